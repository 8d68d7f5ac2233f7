package telnerex.msgs.databrowse;

/**
 * Message class ApplicationMiningBrowseReq of the databrowse subsystem.
 */
public class ApplicationMiningBrowseReq {
	private SPBrowseReq spBrowseReq;

	public SPBrowseReq getSpBrowseReq() {
		return getSpBrowseReq(true);
	}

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
