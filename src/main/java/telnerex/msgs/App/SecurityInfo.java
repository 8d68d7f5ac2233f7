package telnerex.msgs.App;

/**
 * Message class SecurityInfo of the App subsystem.
 */
public class SecurityInfo {

	private SecurityAssociationForEntityList securityAssociationsInfo;
	private EntitySecurity commCellSecurityInfo;
	private boolean visibilityCheck;

	/** Names of the properties, for binding. */
	public interface Fields {
	}

	public SecurityAssociationForEntityList getSecurityAssociationsInfo() {
		return securityAssociationsInfo;
	}

	public SecurityAssociationForEntityList getSecurityAssociationsInfo(boolean create) {
		if (securityAssociationsInfo == null && create) {
			securityAssociationsInfo = new SecurityAssociationForEntityList();
		}
		return securityAssociationsInfo;
	}

	public void setSecurityAssociationsInfo(SecurityAssociationForEntityList securityAssociationsInfo) {
		this.securityAssociationsInfo = securityAssociationsInfo;
	}

	public EntitySecurity getCommCellSecurityInfo() {
		return commCellSecurityInfo;
	}

	public EntitySecurity getCommCellSecurityInfo(boolean create) {
		if (commCellSecurityInfo == null && create) {
			commCellSecurityInfo = new EntitySecurity();
		}
		return commCellSecurityInfo;
	}

	public void setCommCellSecurityInfo(EntitySecurity commCellSecurityInfo) {
		this.commCellSecurityInfo = commCellSecurityInfo;
	}

	public boolean getVisibilityCheck() {
		return visibilityCheck;
	}

	public void setVisibilityCheck(boolean visibilityCheck) {
		this.visibilityCheck = visibilityCheck;
	}
}
