package telnerex.msgs.EVGui;

/**
 * Message class GetMsgIDsForEventReq of the EVGui subsystem.
 */
public class GetMsgIDsForEventReq {
	private Integer commCellId;
	private Integer cvLocaleId;
	private Integer eventID;

	public int getCommCellId() {
		return commCellId != null ? commCellId : 0;
	}

	public void setCommCellId(Integer commCellId) {
		this.commCellId = commCellId;
	}

	public int getCvLocaleId() {
		return cvLocaleId != null ? cvLocaleId : 0;
	}

	public void setCvLocaleId(Integer cvLocaleId) {
		this.cvLocaleId = cvLocaleId;
	}

	public int getEventID() {
		return eventID != null ? eventID : 0;
	}

	public void setEventID(Integer eventID) {
		this.eventID = eventID;
	}
}
