package telnerex.msgs.EVGui;

import telnerex.msgs.Common.UserPassword;

/**
 * Message class RightManagementService of the EVGui subsystem.
 */
public class RightManagementService {
	/** Marker for the panels that bind to this message's fields. */
	public interface Fields {
	}

	/**
	 * getRmsCredentails() creates and keeps empty credentials when none are set.
	 * getRmsCredentails(false) returns null then.
	 */
	private UserPassword rmsCredentails;

	public UserPassword getRmsCredentails() {
		return getRmsCredentails(true);
	}

	public UserPassword getRmsCredentails(boolean create) {
		if (create && rmsCredentails == null) {
			rmsCredentails = new UserPassword();
		}
		return rmsCredentails;
	}

	public void setRmsCredentails(UserPassword rmsCredentails) {
		this.rmsCredentails = rmsCredentails;
	}
}
