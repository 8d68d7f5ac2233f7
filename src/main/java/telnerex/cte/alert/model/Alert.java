package telnerex.cte.alert.model;

import java.util.ArrayList;
import java.util.List;

import telnerex.cte.net.IdNameItem;

/**
 * An alert: its details (name, kind, criteria) and who it notifies.
 */
public class Alert {

	/** What an alert is: its name, kind and criteria. */
	public static class AlertDetails {

		/**
		 * Names start as id 0 with an empty name, so the getters return null only after a setter
		 * has stored null.
		 */
		private IdNameItem alertName = new IdNameItem(0, "");

		private IdNameItem alertCategory = new IdNameItem(0, "");

		private IdNameItem alertType = new IdNameItem(0, "");

		/**
		 * Final with no setter: callers fill the criteria in place through getCriteria.
		 */
		private final List<Integer> criteria = new ArrayList<Integer>();

		private int severity;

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

		/** The ids of the conditions raising the alert. */
		public List<Integer> getCriteria() {
			return criteria;
		}

		public int getSeverity() {
			return severity;
		}

		public void setSeverity(int severity) {
			this.severity = severity;
		}
	}

	private AlertDetails alertDetails = new AlertDetails();

	/**
	 * Final with no setter: recipients are added and removed through getRecipients.
	 */
	private final List<IdNameItem> recipients = new ArrayList<IdNameItem>();

	public Alert() {
	}

	/** An alert of a listed definition. */
	public Alert(AlertListItem item) {
		// The item's IdNameItem objects are shared, not copied. Criteria and recipients start
		// empty and severity starts at 0.
		alertDetails.setAlertName(item.getAlertName());
		alertDetails.setAlertCategory(item.getAlertCategory());
		alertDetails.setAlertType(item.getAlertType());
	}

	public AlertDetails getAlertDetails() {
		return alertDetails;
	}

	public void setAlertDetails(AlertDetails alertDetails) {
		this.alertDetails = alertDetails;
	}

	/** The users and groups notified. */
	public List<IdNameItem> getRecipients() {
		return recipients;
	}

	@Override
	public String toString() {
		// The name may be null after setAlertName(null); it then shows as empty text.
		return alertDetails.getAlertName() == null ? "" : alertDetails.getAlertName().getName();
	}
}
