package telnerex.msgs.TMMsg;

/**
 * Message class InstallPackageInfo of the TMMsg subsystem.
 */
public class InstallPackageInfo {
	private Boolean isPackageAlreadyInstalled;
	private Boolean packageId;
	private String displayName;
	private String packageName;

	public boolean getIsPackageAlreadyInstalled() {
		return isPackageAlreadyInstalled != null ? isPackageAlreadyInstalled : false;
	}

	public void setIsPackageAlreadyInstalled(Boolean isPackageAlreadyInstalled) {
		this.isPackageAlreadyInstalled = isPackageAlreadyInstalled;
	}

	public boolean getPackageId() {
		return packageId != null ? packageId : false;
	}

	public void setPackageId(Boolean packageId) {
		this.packageId = packageId;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
