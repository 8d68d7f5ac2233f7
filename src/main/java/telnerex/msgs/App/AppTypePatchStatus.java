package telnerex.msgs.App;

/**
 * Message class AppTypePatchStatus of the App subsystem.
 */
public class AppTypePatchStatus {

	private int isBaseLineDeltaSP;
	private boolean baselineUpdates;
	private PackageInfo packageInfo;
	private Object baselineStatus;

	public int getIsBaseLineDeltaSP() {
		return isBaseLineDeltaSP;
	}

	public void setIsBaseLineDeltaSP(int isBaseLineDeltaSP) {
		this.isBaseLineDeltaSP = isBaseLineDeltaSP;
	}

	public boolean getBaselineUpdates() {
		return baselineUpdates;
	}

	public void setBaselineUpdates(boolean baselineUpdates) {
		this.baselineUpdates = baselineUpdates;
	}

	public PackageInfo getPackageInfo() {
		return packageInfo;
	}

	public PackageInfo getPackageInfo(boolean create) {
		if (packageInfo == null && create) {
			packageInfo = new PackageInfo();
		}
		return packageInfo;
	}

	public void setPackageInfo(PackageInfo packageInfo) {
		this.packageInfo = packageInfo;
	}

	public Object getBaselineStatus() {
		return baselineStatus;
	}

	public void setBaselineStatus(Object baselineStatus) {
		this.baselineStatus = baselineStatus;
	}
}
