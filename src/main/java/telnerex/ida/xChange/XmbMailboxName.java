package telnerex.ida.xChange;

/**
 * A mailbox as a browse lists it: its path, display and alias names and e-mail address (the last part of the path, "Display Name [alias] address").
 */
public class XmbMailboxName {

	private final String pathName;
	private final String displayName;
	private final String aliasName;
	private final String emailAddress;
	private int appTypeId;

	public XmbMailboxName(String pathName) {
		this.pathName = pathName == null ? "" : pathName;
		// Both slash kinds separate parts, and only the last part is parsed. For example "org/Box
		// A [boxa] rest" gives display "Box A", alias "boxa" and address "rest".
		String last = this.pathName.replace('/', '\\');
		last = last.substring(last.lastIndexOf('\\') + 1);
		int open = last.indexOf('[');
		int close = last.indexOf(']', open + 1);
		// A '[' at index 0, or one with no ']' after it, falls back to the whole part for display
		// and alias. The address is then kept only if an '@' appears after the first character.
		if (open > 0 && close > open) {
			displayName = last.substring(0, open).trim();
			aliasName = last.substring(open + 1, close).trim();
			emailAddress = last.substring(close + 1).trim();
		} else {
			displayName = last;
			aliasName = last;
			emailAddress = last.indexOf('@') > 0 ? last : "";
		}
	}

	public XmbMailboxName(String pathName, int appTypeId) {
		this(pathName);
		this.appTypeId = appTypeId;
	}

	public String getPathName() {
		return pathName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getAliasName() {
		return aliasName;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public int getAppTypeId() {
		return appTypeId;
	}

	public String toString() {
		return displayName;
	}
}
