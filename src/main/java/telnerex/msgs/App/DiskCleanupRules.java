/*
 * Carries two boolean switches, one for archiving with rules and one for using a native snapshot
 * to preserve file access times. Both are primitive fields, so they read false until set and can
 * never be null.
 */
package telnerex.msgs.App;

/**
 * Message class DiskCleanupRules of the App subsystem.
 */
public class DiskCleanupRules {

	private boolean enableArchivingWithRules;
	private boolean useNativeSnapshotToPreserveFileAccessTime;

	public boolean getEnableArchivingWithRules() {
		return enableArchivingWithRules;
	}

	public void setEnableArchivingWithRules(boolean enableArchivingWithRules) {
		this.enableArchivingWithRules = enableArchivingWithRules;
	}

	public boolean getUseNativeSnapshotToPreserveFileAccessTime() {
		return useNativeSnapshotToPreserveFileAccessTime;
	}

	public void setUseNativeSnapshotToPreserveFileAccessTime(boolean useNativeSnapshotToPreserveFileAccessTime) {
		this.useNativeSnapshotToPreserveFileAccessTime = useNativeSnapshotToPreserveFileAccessTime;
	}
}
