/*
 * Request, marked Id(6) and TagId(1), carrying passkey settings, a target entity and a passkey
 * string. The two object members are created on first read by their no-argument getters; the
 * passkey string is not.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class AuthorizeForRestoreRequest of the App subsystem.
 */
@Id(6)
@TagId(1)
public class AuthorizeForRestoreRequest {

	private PasskeySettings passkeySettings;
	private GenericEntity entity;
	private String passkey;

	public PasskeySettings getPasskeySettings() {
		// Never null: builds and keeps a new PasskeySettings on first call.
		return getPasskeySettings(true);
	}

	/**
	 * With create false returns null when unset, so a caller can check presence without adding an
	 * empty PasskeySettings.
	 */
	public PasskeySettings getPasskeySettings(boolean create) {
		if (passkeySettings == null && create) {
			passkeySettings = new PasskeySettings();
		}
		return passkeySettings;
	}

	public void setPasskeySettings(PasskeySettings passkeySettings) {
		this.passkeySettings = passkeySettings;
	}

	public GenericEntity getEntity() {
		return getEntity(true);
	}

	public GenericEntity getEntity(boolean create) {
		if (entity == null && create) {
			entity = new GenericEntity();
		}
		return entity;
	}

	public void setEntity(GenericEntity entity) {
		this.entity = entity;
	}

	/**
	 * Plain string, null until set.
	 */
	public String getPasskey() {
		return passkey;
	}

	public void setPasskey(String passkey) {
		this.passkey = passkey;
	}
}
