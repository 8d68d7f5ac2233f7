/*
 * Wraps one set of security associations, created empty on the first no-argument read and kept
 * afterwards. getSecurityAssociations(false) reads without creating and returns null when nothing
 * is held.
 */
package telnerex.msgs.App;

/**
 * Message class SecurityAssociation of the App subsystem.
 */
public class SecurityAssociation {

	private SecurityAssociations securityAssociations;

	public SecurityAssociations getSecurityAssociations() {
		return getSecurityAssociations(true);
	}

	public SecurityAssociations getSecurityAssociations(boolean create) {
		if (securityAssociations == null && create) {
			securityAssociations = new SecurityAssociations();
		}
		return securityAssociations;
	}

	public void setSecurityAssociations(SecurityAssociations securityAssociations) {
		this.securityAssociations = securityAssociations;
	}
}
