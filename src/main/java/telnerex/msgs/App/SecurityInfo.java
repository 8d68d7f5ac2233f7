/*
 * Bundles a list of security associations, an entity security object and three switches. Both
 * nested objects are created on the first no-argument read and kept, so reading alone makes them
 * non-null.
 */
package telnerex.msgs.App;

/**
 * Message class SecurityInfo of the App subsystem.
 */
public class SecurityInfo {

	private SecurityAssociationForEntityList securityAssociationsInfo;
	private EntitySecurity commCellSecurityInfo;
	private boolean visibilityCheck;
	private boolean useSecureAgentInstall;
	private boolean enablePasswordCheck;

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	public SecurityAssociationForEntityList getSecurityAssociationsInfo() {
		return getSecurityAssociationsInfo(true);
	}

	/**
	 * With create false this returns null when nothing is held, which lets callers test for
	 * presence without creating an empty list object.
	 */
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
		return getCommCellSecurityInfo(true);
	}

	/**
	 * Same rule as above: true creates and stores, false only reads.
	 */
	public EntitySecurity getCommCellSecurityInfo(boolean create) {
		if (commCellSecurityInfo == null && create) {
			commCellSecurityInfo = new EntitySecurity();
		}
		return commCellSecurityInfo;
	}

	public void setCommCellSecurityInfo(EntitySecurity commCellSecurityInfo) {
		this.commCellSecurityInfo = commCellSecurityInfo;
	}

	/**
	 * The three switches are primitive and read false until set, so unset cannot be told apart
	 * from false.
	 */
	public boolean getVisibilityCheck() {
		return visibilityCheck;
	}

	public void setVisibilityCheck(boolean visibilityCheck) {
		this.visibilityCheck = visibilityCheck;
	}

	public boolean getUseSecureAgentInstall() {
		return useSecureAgentInstall;
	}

	public void setUseSecureAgentInstall(boolean useSecureAgentInstall) {
		this.useSecureAgentInstall = useSecureAgentInstall;
	}

	public boolean getEnablePasswordCheck() {
		return enablePasswordCheck;
	}

	public void setEnablePasswordCheck(boolean enablePasswordCheck) {
		this.enablePasswordCheck = enablePasswordCheck;
	}
}
