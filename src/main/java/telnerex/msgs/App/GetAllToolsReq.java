package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetAllToolsReq of the App subsystem.
 */
@Id(30)
@TagId(1)
public class GetAllToolsReq {

	/**
	 * This is a primitive flag, so an unset value reads as false.
	 */
	private boolean showPublic;

	public boolean getShowPublic() {
		return showPublic;
	}

	public void setShowPublic(boolean showPublic) {
		this.showPublic = showPublic;
	}
}
