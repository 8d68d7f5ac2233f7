package telnerex.msgs.App;

/**
 * Message class SecurityInfo of the App subsystem.
 */
public class SecurityInfo {

	private Object securityAssociationsInfo;
	private Object commCellSecurityInfo;
	private boolean visibilityCheck;

	/** Names of the properties, for binding. */
	public interface Fields {
	}

	public Object getSecurityAssociationsInfo() {
		return securityAssociationsInfo;
	}

	public void setSecurityAssociationsInfo(Object securityAssociationsInfo) {
		this.securityAssociationsInfo = securityAssociationsInfo;
	}

	public Object getCommCellSecurityInfo() {
		return commCellSecurityInfo;
	}

	public void setCommCellSecurityInfo(Object commCellSecurityInfo) {
		this.commCellSecurityInfo = commCellSecurityInfo;
	}

	public boolean getVisibilityCheck() {
		return visibilityCheck;
	}

	public void setVisibilityCheck(boolean visibilityCheck) {
		this.visibilityCheck = visibilityCheck;
	}
}
