package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetAnomalousEventsRequest of the App subsystem.
 */
@Id(31)
@TagId(1)
public class GetAnomalousEventsRequest {

	/**
	 * The value passes through unchecked, so zero and negative values are not rejected here.
	 */
	private int hours;

	public int getHours() {
		return hours;
	}

	public void setHours(int hours) {
		this.hours = hours;
	}
}
