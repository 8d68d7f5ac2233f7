/*
 * Request message holding a locale name string, which stays null unless set. No default or format
 * check is applied here.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetAboutMessageReq of the EVGui subsystem.
 */
@Id(18)
@TagId(22)
public class GetAboutMessageReq {
	private String localeName;

	public String getLocaleName() {
		return localeName;
	}

	public void setLocaleName(String localeName) {
		this.localeName = localeName;
	}
}
