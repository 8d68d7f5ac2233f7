/*
 * Holds two UserPassword values, userPass2 and userPass3, each built empty on first read through
 * its no-argument getter.
 */
package telnerex.msgs.GuiServer;

import telnerex.msgs.Common.UserPassword;

/**
 * Message class CredsUserPassword of the GuiServer subsystem.
 */
public class CredsUserPassword {
	private UserPassword userPass2;
	private UserPassword userPass3;

	public UserPassword getUserPass2() {
		return getUserPass2(true);
	}

	/**
	 * Pass false to read the field without creating it; the result may then be null.
	 */
	public UserPassword getUserPass2(boolean create) {
		if (create && userPass2 == null) {
			userPass2 = new UserPassword();
		}
		return userPass2;
	}

	public void setUserPass2(UserPassword userPass2) {
		this.userPass2 = userPass2;
	}

	public UserPassword getUserPass3() {
		return getUserPass3(true);
	}

	public UserPassword getUserPass3(boolean create) {
		if (create && userPass3 == null) {
			userPass3 = new UserPassword();
		}
		return userPass3;
	}

	public void setUserPass3(UserPassword userPass3) {
		this.userPass3 = userPass3;
	}
}
