package telnerex.msgs.App;

/**
 * Message class StoragePolicyCopyPrecedence of the App subsystem.
 */
public class StoragePolicyCopyPrecedence {

	private Object precedence;
	private ArchiveGroupCopy archiveGroupCopy;

	public Object getPrecedence() {
		return precedence;
	}

	public void setPrecedence(Object precedence) {
		this.precedence = precedence;
	}

	public ArchiveGroupCopy getArchiveGroupCopy() {
		return archiveGroupCopy;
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
