package telnerex.msgs.databrowse;

/**
 * Message class SPBrowseReq of the databrowse subsystem.
 */
public class SPBrowseReq {
	private SharepointBrowseType spBrowseType;

	public SharepointBrowseType getSpBrowseType() {
		return spBrowseType;
	}

	public void setSpBrowseType(SharepointBrowseType spBrowseType) {
		this.spBrowseType = spBrowseType;
	}
}
