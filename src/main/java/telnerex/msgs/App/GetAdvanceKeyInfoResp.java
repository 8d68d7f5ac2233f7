package telnerex.msgs.App;

/**
 * Message class GetAdvanceKeyInfoResp of the App subsystem.
 */
public class GetAdvanceKeyInfoResp {

	private Object keyInfoList;

	public Object getKeyInfoList() {
		return keyInfoList;
	}

	public void setKeyInfoList(Object keyInfoList) {
		this.keyInfoList = keyInfoList;
	}
}
