/*
 * Pairs a long precedence with the ArchiveGroupCopy it applies to. The copy is created on the
 * first no-argument read, while the precedence is a plain long that reads 0 until set.
 */
package telnerex.msgs.App;

/**
 * Message class StoragePolicyCopyPrecedence of the App subsystem.
 */
public class StoragePolicyCopyPrecedence {

	private long precedence;
	private ArchiveGroupCopy archiveGroupCopy;

	public long getPrecedence() {
		return precedence;
	}

	public void setPrecedence(long precedence) {
		this.precedence = precedence;
	}

	public ArchiveGroupCopy getArchiveGroupCopy() {
		return getArchiveGroupCopy(true);
	}

	public ArchiveGroupCopy getArchiveGroupCopy(boolean create) {
		if (archiveGroupCopy == null && create) {
			archiveGroupCopy = new ArchiveGroupCopy();
		}
		return archiveGroupCopy;
	}

	public void setArchiveGroupCopy(ArchiveGroupCopy archiveGroupCopy) {
		this.archiveGroupCopy = archiveGroupCopy;
	}
}
