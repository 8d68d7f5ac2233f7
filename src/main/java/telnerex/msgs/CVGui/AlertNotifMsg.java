/*
 * Carries one alert notification as plain and HTML text, with esclationLevel and notifType
 * numbers.
 */
package telnerex.msgs.CVGui;

/**
 * Message class AlertNotifMsg of the CVGui subsystem.
 */
public class AlertNotifMsg {
	private String notifMessageHtml;
	private String notifMessage;
	/**
	 * Both Integer fields stay null until set, and their getters turn null into 0; the setters
	 * take int, so a set value can't be cleared back to null.
	 */
	private Integer esclationLevel;
	private Integer notifType;

	public String getNotifMessageHtml() {
		return notifMessageHtml;
	}

	public void setNotifMessageHtml(String notifMessageHtml) {
		this.notifMessageHtml = notifMessageHtml;
	}

	public String getNotifMessage() {
		return notifMessage;
	}

	public void setNotifMessage(String notifMessage) {
		this.notifMessage = notifMessage;
	}

	public int getEsclationLevel() {
		return esclationLevel != null ? esclationLevel : 0;
	}

	public void setEsclationLevel(int esclationLevel) {
		this.esclationLevel = esclationLevel;
	}

	public int getNotifType() {
		return notifType != null ? notifType : 0;
	}

	public void setNotifType(int notifType) {
		this.notifType = notifType;
	}
}
