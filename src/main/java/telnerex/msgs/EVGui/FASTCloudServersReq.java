/*
 * Request message holding one integer id that reads as 0 until set. The setter takes an int, so it
 * cannot clear the id back to null.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class FASTCloudServersReq of the EVGui subsystem.
 */
@Id(16)
@TagId(22)
public class FASTCloudServersReq {
	private Integer fastCloudId;

	public int getFastCloudId() {
		return fastCloudId != null ? fastCloudId : 0;
	}

	public void setFastCloudId(int fastCloudId) {
		this.fastCloudId = fastCloudId;
	}
}
