package telnerex.msgs.App;

/**
 * Message class GetAnomalousEventsRequest of the App subsystem.
 */
public class GetAnomalousEventsRequest {

	private int hours;

	public int getHours() {
		return hours;
	}

	public void setHours(int hours) {
		this.hours = hours;
	}
}
