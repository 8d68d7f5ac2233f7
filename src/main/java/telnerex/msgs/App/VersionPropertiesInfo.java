package telnerex.msgs.App;

/**
 * Message class VersionPropertiesInfo of the App subsystem.
 */
public class VersionPropertiesInfo {

	private Object installDirectory;
	private Object cryptoLibraryVersion;
	private VersionInfo versionInfo;

	/** Names of the properties, for binding. */
	public interface Fields {
	}

	public Object getInstallDirectory() {
		return installDirectory;
	}

	public void setInstallDirectory(Object installDirectory) {
		this.installDirectory = installDirectory;
	}

	public Object getCryptoLibraryVersion() {
		return cryptoLibraryVersion;
	}

	public void setCryptoLibraryVersion(Object cryptoLibraryVersion) {
		this.cryptoLibraryVersion = cryptoLibraryVersion;
	}

	public VersionInfo getVersionInfo() {
		return versionInfo;
	}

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
