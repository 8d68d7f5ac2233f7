/*
 * Names an archive group copy by two strings, a storage policy name and a copy name, both null
 * until set.
 */
package telnerex.msgs.App;

/**
 * Message class ArchiveGroupCopy of the App subsystem.
 */
public class ArchiveGroupCopy {

	private String storagePolicyName;
	private String copyName;

	public String getStoragePolicyName() {
		return storagePolicyName;
	}

	public void setStoragePolicyName(String storagePolicyName) {
		this.storagePolicyName = storagePolicyName;
	}

	public String getCopyName() {
		return copyName;
	}

	public void setCopyName(String copyName) {
		this.copyName = copyName;
	}
}
