/*
 * Request carrying one subclient id.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetExchDbV2UpgradeTimeReq of the App subsystem.
 */
@Id(44)
@TagId(1)
public class GetExchDbV2UpgradeTimeReq {

	/**
	 * Plain int, 0 until set, with no range check here.
	 */
	private int subclientId;

	public int getSubclientId() {
		return subclientId;
	}

	public void setSubclientId(int subclientId) {
		this.subclientId = subclientId;
	}
}
