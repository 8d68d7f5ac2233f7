/*
 * Carries passkey settings: a flag for authorizing restores and an expiration interval that the
 * no-argument getter creates on first read, so that getter never returns null.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.CVTimeRange;

/**
 * Message class PasskeySettings of the App subsystem.
 */
public class PasskeySettings {

	private boolean enableAuthorizeForRestore;
	/**
	 * Null until set or read through getPasskeyExpirationInterval(true);
	 * getPasskeyExpirationInterval(false) returns null here, which shows whether a value was ever
	 * supplied.
	 */
	private CVTimeRange passkeyExpirationInterval;

	public boolean getEnableAuthorizeForRestore() {
		return enableAuthorizeForRestore;
	}

	public void setEnableAuthorizeForRestore(boolean enableAuthorizeForRestore) {
		this.enableAuthorizeForRestore = enableAuthorizeForRestore;
	}

	public CVTimeRange getPasskeyExpirationInterval() {
		return getPasskeyExpirationInterval(true);
	}

	public CVTimeRange getPasskeyExpirationInterval(boolean create) {
		if (passkeyExpirationInterval == null && create) {
			passkeyExpirationInterval = new CVTimeRange();
		}
		return passkeyExpirationInterval;
	}

	public void setPasskeyExpirationInterval(CVTimeRange passkeyExpirationInterval) {
		this.passkeyExpirationInterval = passkeyExpirationInterval;
	}
}
