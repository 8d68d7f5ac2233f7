package telnerex.msgs.App;

/**
 * Message class PackageInfo of the App subsystem.
 */
public class PackageInfo {

	/**
	 * Null until set; the setter stores it unchanged.
	 */
	private String packageName;

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
