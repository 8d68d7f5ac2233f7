/*
 * Pairs a user entity with locale info. The user is created empty on the first plain getUser call,
 * while the locale stays null until set.
 */
package telnerex.msgs.CvEntities;

import telnerex.i18n.CVLocaleInfo;

/**
 * Message class ProcessingInstructionInfo of the CvEntities subsystem.
 */
public class ProcessingInstructionInfo {
	private UserEntity user;
	private CVLocaleInfo locale;

	public UserEntity getUser() {
		return getUser(true);
	}

	/**
	 * With false, returns the user as it stands, null included.
	 */
	public UserEntity getUser(boolean create) {
		if (create && user == null) {
			user = new UserEntity();
		}
		return user;
	}

	public void setUser(UserEntity user) {
		this.user = user;
	}

	public CVLocaleInfo getLocale() {
		return locale;
	}

	public void setLocale(CVLocaleInfo locale) {
		this.locale = locale;
	}
}
