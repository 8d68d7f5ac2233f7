package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetProxyHostReq of the EVGui subsystem.
 */
@Id(32)
@TagId(22)
public class GetProxyHostReq {
	/**
	 * An int here, unlike the AgentTypeEntity appType of other requests; unset reads as 0.
	 */
	private Integer appType;

	public int getAppType() {
		return appType != null ? appType : 0;
	}

	public void setAppType(int appType) {
		this.appType = appType;
	}
}
