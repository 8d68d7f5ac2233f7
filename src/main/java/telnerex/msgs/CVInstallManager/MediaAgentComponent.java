/*
 * Holds one FilePath for the index cache directory; getIndexCacheDirectory() creates and stores an
 * empty FilePath on first call, while passing false returns null if none was set.
 */
package telnerex.msgs.CVInstallManager;

import telnerex.msgs.App.FilePath;

/**
 * Message class MediaAgentComponent of the CVInstallManager subsystem.
 */
public class MediaAgentComponent {
	private FilePath indexCacheDirectory;

	public FilePath getIndexCacheDirectory() {
		return getIndexCacheDirectory(true);
	}

	public FilePath getIndexCacheDirectory(boolean create) {
		if (create && indexCacheDirectory == null) {
			indexCacheDirectory = new FilePath();
		}
		return indexCacheDirectory;
	}

	public void setIndexCacheDirectory(FilePath indexCacheDirectory) {
		this.indexCacheDirectory = indexCacheDirectory;
	}
}
