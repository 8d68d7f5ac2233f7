/*
 * Request, annotated with TagId 18 like BrowseAdvancedConfigReq, that wraps one SPBrowseReq
 * created empty on the first no-argument get.
 */
package telnerex.msgs.databrowse;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class ApplicationMiningBrowseReq of the databrowse subsystem.
 */
@Id(1)
@TagId(18)
public class ApplicationMiningBrowseReq {
	private SPBrowseReq spBrowseReq;

	public SPBrowseReq getSpBrowseReq() {
		return getSpBrowseReq(true);
	}

	/**
	 * With create false this returns null when nothing was set.
	 */
	public SPBrowseReq getSpBrowseReq(boolean create) {
		if (create && spBrowseReq == null) {
			spBrowseReq = new SPBrowseReq();
		}
		return spBrowseReq;
	}

	public void setSpBrowseReq(SPBrowseReq spBrowseReq) {
		this.spBrowseReq = spBrowseReq;
	}
}
