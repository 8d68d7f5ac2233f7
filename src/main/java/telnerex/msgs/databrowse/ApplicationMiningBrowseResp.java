/*
 * Response wrapper around one SPBrowseResp, mirroring ApplicationMiningBrowseReq;
 * getSpBrowseResp() creates it empty when absent, getSpBrowseResp(false) does not.
 */
package telnerex.msgs.databrowse;

/**
 * Message class ApplicationMiningBrowseResp of the databrowse subsystem.
 */
public class ApplicationMiningBrowseResp {
	private SPBrowseResp spBrowseResp;

	public SPBrowseResp getSpBrowseResp() {
		return getSpBrowseResp(true);
	}

	public SPBrowseResp getSpBrowseResp(boolean create) {
		if (create && spBrowseResp == null) {
			spBrowseResp = new SPBrowseResp();
		}
		return spBrowseResp;
	}

	/**
	 * Null is accepted and restores the lazy default on the next no-argument get.
	 */
	public void setSpBrowseResp(SPBrowseResp spBrowseResp) {
		this.spBrowseResp = spBrowseResp;
	}
}
