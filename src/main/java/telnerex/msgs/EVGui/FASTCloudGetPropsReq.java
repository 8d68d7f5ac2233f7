/*
 * Request message with a single integer id. The getter returns 0 until setFastCloudId has been
 * called.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class FASTCloudGetPropsReq of the EVGui subsystem.
 */
@Id(15)
@TagId(22)
public class FASTCloudGetPropsReq {
	private Integer fastCloudId;

	public int getFastCloudId() {
		return fastCloudId != null ? fastCloudId : 0;
	}

	public void setFastCloudId(int fastCloudId) {
		this.fastCloudId = fastCloudId;
	}
}
