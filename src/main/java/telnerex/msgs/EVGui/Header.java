/*
 * Holds locale and user ids. Each stays null until it is set, and its getter then returns 0.
 */
package telnerex.msgs.EVGui;

/**
 * Message class Header of the EVGui subsystem.
 */
public class Header {
	private Integer localeId;
	private Integer userId;

	public int getLocaleId() {
		return localeId != null ? localeId : 0;
	}

	public void setLocaleId(int localeId) {
		this.localeId = localeId;
	}

	public int getUserId() {
		return userId != null ? userId : 0;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
