/*
 * Holds an alert's numeric id and its name; the id reads 0 and the name null until set.
 */
package telnerex.msgs.App;

/**
 * Message class AlertEntity of the App subsystem.
 */
public class AlertEntity {

	private long alertId;
	private String alertName;

	public long getAlertId() {
		return alertId;
	}

	public void setAlertId(long alertId) {
		this.alertId = alertId;
	}

	public String getAlertName() {
		return alertName;
	}

	public void setAlertName(String alertName) {
		this.alertName = alertName;
	}
}
