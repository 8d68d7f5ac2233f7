package telnerex.msgs.App;

import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class AuthorizeForRestoreRequest of the App subsystem.
 */
public class AuthorizeForRestoreRequest {

	private PasskeySettings passkeySettings;
	private GenericEntity entity;
	private Object passkey;

	public PasskeySettings getPasskeySettings() {
		return passkeySettings;
	}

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
		return entity;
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

	public Object getPasskey() {
		return passkey;
	}

	public void setPasskey(Object passkey) {
		this.passkey = passkey;
	}
}
