package telnerex.msgs.App;

/**
 * Message class GetAllToolsReq of the App subsystem.
 */
public class GetAllToolsReq {

	private boolean showPublic;

	public boolean getShowPublic() {
		return showPublic;
	}

	public void setShowPublic(boolean showPublic) {
		this.showPublic = showPublic;
	}
}
