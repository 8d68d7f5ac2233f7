package telnerex.cte.alert.model;

import telnerex.cte.net.IdNameItem;

/**
 * An alert definition as listed: its kind (category and type), its name and its status bits.
 */
public class AlertListItem {

	/**
	 * The defaults are id 0 with an empty name, so toString gives "" until a name is set.
	 */
	private IdNameItem alertName = new IdNameItem(0, "");

	private IdNameItem alertCategory = new IdNameItem(0, "");

	private IdNameItem alertType = new IdNameItem(0, "");

	private int status;

	public AlertListItem() {
	}

	/**
	 * The name keeps its id-0 default here.
	 */
	public AlertListItem(IdNameItem alertCategory, IdNameItem alertType) {
		this.alertCategory = alertCategory;
		this.alertType = alertType;
	}

	public IdNameItem getAlertName() {
		return alertName;
	}

	public void setAlertName(IdNameItem alertName) {
		this.alertName = alertName;
	}

	public IdNameItem getAlertCategory() {
		return alertCategory;
	}

	public void setAlertCategory(IdNameItem alertCategory) {
		this.alertCategory = alertCategory;
	}

	public IdNameItem getAlertType() {
		return alertType;
	}

	public void setAlertType(IdNameItem alertType) {
		this.alertType = alertType;
	}

	/** The status bits (e.g. 4: the alert is made for a job). */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public String toString() {
		// alertName is null only if a setter stored null.
		return alertName == null ? "" : alertName.getName();
	}
}
