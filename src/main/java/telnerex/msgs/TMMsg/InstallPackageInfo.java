/*
 * Describes one package with an installed flag, a numeric ID and two names. An unset flag reads
 * false, an unset ID reads 0, and both names read null until set.
 */
package telnerex.msgs.TMMsg;

/**
 * Message class InstallPackageInfo of the TMMsg subsystem.
 */
public class InstallPackageInfo {
	/**
	 * Boxed so the value can be absent; the getter folds absent into false.
	 */
	private Boolean isPackageAlreadyInstalled;
	private Integer packageId;
	private String displayName;
	private String packageName;

	public boolean getIsPackageAlreadyInstalled() {
		return isPackageAlreadyInstalled != null ? isPackageAlreadyInstalled : false;
	}

	public void setIsPackageAlreadyInstalled(boolean isPackageAlreadyInstalled) {
		this.isPackageAlreadyInstalled = isPackageAlreadyInstalled;
	}

	/**
	 * An unset ID and an ID explicitly set to 0 both read as 0.
	 */
	public int getPackageId() {
		return packageId != null ? packageId : 0;
	}

	public void setPackageId(int packageId) {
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
