package telnerex.msgs.App;

/**
 * Message class EventInfo of the App subsystem.
 */
public class EventInfo {

	private Object severity;
	private Object eventId;
	private int jobID;
	private Object time;
	private Object program;
	private Object computer;
	private Object eventCode;
	private Object description;

	public Object getSeverity() {
		return severity;
	}

	public void setSeverity(Object severity) {
		this.severity = severity;
	}

	public Object getEventId() {
		return eventId;
	}

	public void setEventId(Object eventId) {
		this.eventId = eventId;
	}

	public int getJobID() {
		return jobID;
	}

	public void setJobID(int jobID) {
		this.jobID = jobID;
	}

	public Object getTime() {
		return time;
	}

	public void setTime(Object time) {
		this.time = time;
	}

	public Object getProgram() {
		return program;
	}

	public void setProgram(Object program) {
		this.program = program;
	}

	public Object getComputer() {
		return computer;
	}

	public void setComputer(Object computer) {
		this.computer = computer;
	}

	public Object getEventCode() {
		return eventCode;
	}

	public void setEventCode(Object eventCode) {
		this.eventCode = eventCode;
	}

	public Object getDescription() {
		return description;
	}

	public void setDescription(Object description) {
		this.description = description;
	}
}
