package telnerex.msgs.App;

/**
 * Message class GetCommCellPropertiesResp of the App subsystem.
 */
public class GetCommCellPropertiesResp {

	private Object commCellInfo;

	public Object getCommCellInfo() {
		return commCellInfo;
	}

	public void setCommCellInfo(Object commCellInfo) {
		this.commCellInfo = commCellInfo;
	}
}
