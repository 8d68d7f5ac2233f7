package telnerex.msgs.App;

/**
 * Message class GetClientPropertiesRequest of the App subsystem.
 */
public class GetClientPropertiesRequest {

	private Association association;

	public Association getAssociation() {
		return association;
	}

	public Association getAssociation(boolean create) {
		if (association == null && create) {
			association = new Association();
		}
		return association;
	}

	public void setAssociation(Association association) {
		this.association = association;
	}
}
