package telnerex.msgs.App;

/**
 * Message class CloneSubclientPolicyReq of the App subsystem.
 */
public class CloneSubclientPolicyReq {

	private String clonedScpName;

	public String getClonedScpName() {
		return clonedScpName;
	}

	public void setClonedScpName(String clonedScpName) {
		this.clonedScpName = clonedScpName;
	}
}
