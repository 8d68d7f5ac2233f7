package telnerex.msgs.EVGui;

/**
 * Message class FASTCloudDeleteReq of the EVGui subsystem.
 */
public class FASTCloudDeleteReq {
	private utf8IdName fastCloud;

	public utf8IdName getFastCloud() {
		return getFastCloud(true);
	}

	public utf8IdName getFastCloud(boolean create) {
		if (create && fastCloud == null) {
			fastCloud = new utf8IdName();
		}
		return fastCloud;
	}

	public void setFastCloud(utf8IdName fastCloud) {
		this.fastCloud = fastCloud;
	}
}
