/*
 * Holds one optional authorization type.
 */
package telnerex.msgs.App;

/**
 * Message class AdvancedPrivacySettings of the App subsystem.
 */
public class AdvancedPrivacySettings {

	private AuthorizationType authType;

	public AuthorizationType getAuthType() {
		return authType;
	}

	/**
	 * With create true a null field is set to the first declared AuthorizationType constant and
	 * kept; the no-argument getAuthType never creates and may return null.
	 */
	public AuthorizationType getAuthType(boolean create) {
		if (authType == null && create) {
			authType = AuthorizationType.values()[0];
		}
		return authType;
	}

	public void setAuthType(AuthorizationType authType) {
		this.authType = authType;
	}
}
