package telnerex.ida.xChange;

/**
 * The flags of a mail message (unread, flagged, has attachments) as shown in the flag column of a mailbox browse.
 */
public class XMessageFlag {

	private final int flags;

	public XMessageFlag(int flags) {
		this.flags = flags;
	}

	public int getFlags() {
		return flags;
	}

	/** The mark shown: '!' flagged, 'U' unread, blank otherwise. */
	public char getChar() {
		// Value 2 is tested first, so flags 3, with both bits set, shows '!'. Other bits do not
		// change the mark.
		if ((flags & 2) != 0) {
			return '!';
		}
		return (flags & 1) != 0 ? 'U' : ' ';
	}

	public String toString() {
		return String.valueOf(getChar());
	}
}
