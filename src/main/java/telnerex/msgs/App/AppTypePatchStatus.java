/*
 * Reports patch status for an app type: an int delta flag, a baseline updates string, a package
 * info object created on first read, and a baseline status.
 */
package telnerex.msgs.App;

/**
 * Message class AppTypePatchStatus of the App subsystem.
 */
public class AppTypePatchStatus {

	private int isBaseLineDeltaSP;
	private String baselineUpdates;
	private PackageInfo packageInfo;
	private UpdateStatus baselineStatus;

	public int getIsBaseLineDeltaSP() {
		return isBaseLineDeltaSP;
	}

	public void setIsBaseLineDeltaSP(int isBaseLineDeltaSP) {
		this.isBaseLineDeltaSP = isBaseLineDeltaSP;
	}

	public String getBaselineUpdates() {
		return baselineUpdates;
	}

	public void setBaselineUpdates(String baselineUpdates) {
		this.baselineUpdates = baselineUpdates;
	}

	public PackageInfo getPackageInfo() {
		// Never returns null: the first call builds and keeps a new PackageInfo.
		return getPackageInfo(true);
	}

	/**
	 * With create false returns null when unset, leaving the object unchanged.
	 */
	public PackageInfo getPackageInfo(boolean create) {
		if (packageInfo == null && create) {
			packageInfo = new PackageInfo();
		}
		return packageInfo;
	}

	public void setPackageInfo(PackageInfo packageInfo) {
		this.packageInfo = packageInfo;
	}

	/**
	 * Unlike packageInfo, baselineStatus is not created on read and stays null until set.
	 */
	public UpdateStatus getBaselineStatus() {
		return baselineStatus;
	}

	public void setBaselineStatus(UpdateStatus baselineStatus) {
		this.baselineStatus = baselineStatus;
	}
}
