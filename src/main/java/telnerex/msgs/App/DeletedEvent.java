/*
 * Records a deleted event as two int values, a commcell id and an event id, each of which is zero
 * until set.
 */
package telnerex.msgs.App;

/**
 * Message class DeletedEvent of the App subsystem.
 */
public class DeletedEvent {

	private int commcellId;
	private int eventId;

	public int getCommcellId() {
		return commcellId;
	}

	public void setCommcellId(int commcellId) {
		this.commcellId = commcellId;
	}

	public int getEventId() {
		return eventId;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}
}
