/*
 * Event record holding four int fields (severity, event id, job id, time) and four strings
 * (program, computer, event code, description). The ints default to 0 and the strings to null.
 */
package telnerex.msgs.App;

/**
 * Message class EventInfo of the App subsystem.
 */
public class EventInfo {

	private int severity;
	private int eventId;
	private int jobID;
	/**
	 * An int, so its range is limited to that of a 32-bit signed value; no unit or epoch is
	 * applied in this class.
	 */
	private int time;
	private String program;
	private String computer;
	private String eventCode;
	private String description;

	public int getSeverity() {
		return severity;
	}

	public void setSeverity(int severity) {
		this.severity = severity;
	}

	public int getEventId() {
		return eventId;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}

	public int getJobID() {
		return jobID;
	}

	public void setJobID(int jobID) {
		this.jobID = jobID;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public String getProgram() {
		return program;
	}

	public void setProgram(String program) {
		this.program = program;
	}

	public String getComputer() {
		return computer;
	}

	public void setComputer(String computer) {
		this.computer = computer;
	}

	public String getEventCode() {
		return eventCode;
	}

	public void setEventCode(String eventCode) {
		this.eventCode = eventCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
