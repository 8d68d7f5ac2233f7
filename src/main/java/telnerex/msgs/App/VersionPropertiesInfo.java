package telnerex.msgs.App;

/**
 * Message class VersionPropertiesInfo of the App subsystem.
 */
public class VersionPropertiesInfo {

	/**
	 * All three fields start null; only versionInfo is created on demand by its getter.
	 */
	private String installDirectory;
	private String cryptoLibraryVersion;
	private VersionInfo versionInfo;

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	public String getInstallDirectory() {
		return installDirectory;
	}

	public void setInstallDirectory(String installDirectory) {
		this.installDirectory = installDirectory;
	}

	public String getCryptoLibraryVersion() {
		return cryptoLibraryVersion;
	}

	public void setCryptoLibraryVersion(String cryptoLibraryVersion) {
		this.cryptoLibraryVersion = cryptoLibraryVersion;
	}

	/**
	 * This call never returns null: it creates and stores an empty VersionInfo on first use.
	 */
	public VersionInfo getVersionInfo() {
		return getVersionInfo(true);
	}

	/**
	 * Pass false to check whether versionInfo was ever set without creating one.
	 */
	public VersionInfo getVersionInfo(boolean create) {
		if (versionInfo == null && create) {
			versionInfo = new VersionInfo();
		}
		return versionInfo;
	}

	public void setVersionInfo(VersionInfo versionInfo) {
		this.versionInfo = versionInfo;
	}
}
