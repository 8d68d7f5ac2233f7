package telnerex.msgs.EVGui;

/**
 * Message class GetProxyHostReq of the EVGui subsystem.
 */
public class GetProxyHostReq {
	private Integer appType;

	public int getAppType() {
		return appType != null ? appType : 0;
	}

	public void setAppType(Integer appType) {
		this.appType = appType;
	}
}
