/*
 * Request message carrying one utf8IdName. Its no-argument getter creates and stores an empty
 * utf8IdName when none is set, so reading it never yields null.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class FASTCloudDeleteReq of the EVGui subsystem.
 */
@Id(14)
@TagId(22)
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
