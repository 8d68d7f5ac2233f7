/*
 * Request message carrying three integer ids: a CommCell id, a locale id and an event id. Each is
 * boxed and starts null, and each getter maps null to 0, so a request built without setters reads
 * as ids 0, 0, 0.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetMsgIDsForEventReq of the EVGui subsystem.
 */
@Id(30)
@TagId(22)
public class GetMsgIDsForEventReq {
	private Integer commCellId;
	private Integer cvLocaleId;
	private Integer eventID;

	public int getCommCellId() {
		return commCellId != null ? commCellId : 0;
	}

	public void setCommCellId(int commCellId) {
		this.commCellId = commCellId;
	}

	public int getCvLocaleId() {
		return cvLocaleId != null ? cvLocaleId : 0;
	}

	public void setCvLocaleId(int cvLocaleId) {
		this.cvLocaleId = cvLocaleId;
	}

	public int getEventID() {
		return eventID != null ? eventID : 0;
	}

	public void setEventID(int eventID) {
		this.eventID = eventID;
	}
}
