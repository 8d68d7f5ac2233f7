package telnerex.alert;

import telnerex.bizdata.impl.DataService;
import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.alert.model.Alert;
import telnerex.cte.alert.model.AlertListItem;
import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdNameItem;
import telnerex.cte.util.Logger;
import telnerex.dialog.PropertyDialogEx;
import telnerex.frame.BaseFrame;
import telnerex.msgs.CvEntities.UserGroupEntity;
import telnerex.net.XMLServerObject;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The alerts of a CommCell as jobs, schedules and events use them: lists the alerts of a kind
 * (asking the CommServe), and defines, changes or deletes one. An alert is known by its name and
 * kind (the alert type a job or an event gives); it notifies the user groups chosen.
 */
public class AlertUtils {

	/** Alert types, as the job panels ask for them. */
	public static final int ALL_TYPES = 0;
	/**
	 * These values are sent to the CommServe unchanged, in GetAlertsReq and as the id of an
	 * alert's type.
	 */
	public static final int AUX_COPY = 2;
	public static final int DATA_PROTECTION = 3;
	public static final int DATA_RECOVERY = 4;
	public static final int EVENT_VIEWER = 5;
	public static final int DATA_VERIFICATION = 6;
	public static final int DATA_AGING = 22;
	public static final int SNAP_TO_TAPE = 30;
	public static final int SRM_DATA_COLLECTION = 51;
	public static final int SRM_REPORT = 52;
	public static final int COMPLIANCE = 53;
	public static final int COMMSERVE_FAILOVER = 74;

	/** Operations of createUpdateAlert and of the save request. */
	public static final int ADD = 1;
	/**
	 * Sent as SetAlertReq's operation.
	 */
	public static final int MODIFY = 2;
	public static final int DELETE = 3;

	/** Severities of an alert, as the console's alert levels. */
	private static final int[] SEVERITIES = { 0, 20, 40, 60 };

	/** Lists the alerts of a type (0: all), or those raised by an event code. */
	@Id(206)
	@TagId(2)
	public static class GetAlertsReq {
		private int alertType;
		private String eventCode;
		public int getAlertType() { return alertType; }
		public void setAlertType(int alertType) { this.alertType = alertType; }
		public String getEventCode() { return eventCode; }
		public void setEventCode(String eventCode) { this.eventCode = eventCode; }
	}

	public static class GetAlertsResp {
		private int errorCode;
		private String errorMessage;
		private List<Alert> alerts = new ArrayList<Alert>();
		public int getErrorCode() { return errorCode; }
		public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
		public String getErrorMessage() { return errorMessage; }
		public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
		public List<Alert> getAlerts() { return alerts; }
	}

	/** Adds, changes or deletes an alert (ADD, MODIFY, DELETE); an event alert carries its event code. */
	@Id(206)
	@TagId(3)
	public static class SetAlertReq {
		private int operation;
		private Alert alert;
		private String eventCode;
		public int getOperation() { return operation; }
		public void setOperation(int operation) { this.operation = operation; }
		public Alert getAlert() { return alert; }
		public void setAlert(Alert alert) { this.alert = alert; }
		public String getEventCode() { return eventCode; }
		public void setEventCode(String eventCode) { this.eventCode = eventCode; }
	}

	public static class SetAlertResp {
		private int errorCode;
		private String errorMessage;
		private int alertId;
		public int getErrorCode() { return errorCode; }
		public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
		public String getErrorMessage() { return errorMessage; }
		public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
		/** The id of the alert saved. */
		public int getAlertId() { return alertId; }
		public void setAlertId(int alertId) { this.alertId = alertId; }
	}

	private final IContext context;

	private AlertUtils(IContext context) {
		this.context = context;
	}

	public static AlertUtils getInstance(IContext context) {
		// The constructor is private; instances come only through the CommCell factory.
		return CommCellFactory.instance(context).createInstance(AlertUtils.class);
	}

	public IContext getContext() {
		return context;
	}

	/** The name of an alert type. */
	public static String getAlertTypeName(int alertType) {
		// Unknown types, ALL_TYPES among them, show as their number, e.g. 0 gives "0".
		switch (alertType) {
		case AUX_COPY:
			return StringBank.AUXILIARY_COPY.getI18n();
		case DATA_PROTECTION:
			return StringBank.DATA_PROTECTION.getI18n();
		case DATA_RECOVERY:
			return StringBank.DATA_RECOVERY.getI18n();
		case EVENT_VIEWER:
			return AlertStringBank.Event_Viewer.getI18n();
		case DATA_VERIFICATION:
			return StringBank.ARCHIVE_CHECK.getI18n();
		case DATA_AGING:
			return StringBank.ERASE_BACKUP_MIGRATED_DATA_1.getI18n();
		case SNAP_TO_TAPE:
			return AlertStringBank.Snap_To_Tape.getI18n();
		case SRM_DATA_COLLECTION:
			return AlertStringBank.SRM_Data_Collection.getI18n();
		case SRM_REPORT:
			return AlertStringBank.SRM_Report.getI18n();
		case COMPLIANCE:
			return AlertStringBank.Compliance.getI18n();
		case COMMSERVE_FAILOVER:
			return AlertStringBank.CommServe_Failover.getI18n();
		default:
			return String.valueOf(alertType);
		}
	}

	/** The name of a severity (the console's alert levels). */
	public static String getSeverityName(int severity) {
		// The names go in SEVERITIES order: index i names SEVERITIES[i]. A value not in the table
		// shows as its number, e.g. 30 gives "30".
		String[] names = { AlertStringBank.Information.getI18n(), AlertStringBank.Minor.getI18n(), AlertStringBank.Major.getI18n(),
				AlertStringBank.Critical.getI18n() };
		for (int i = 0; i < SEVERITIES.length; i++) {
			if (SEVERITIES[i] == severity)
				return names[i];
		}
		return String.valueOf(severity);
	}

	/** A new alert definition of the type: job alerts are of the job management category. */
	public AlertListItem getAlertListItem(int alertType) {
		// Event Viewer alerts get category 2, every other type category 1.
		IdNameItem category = alertType == EVENT_VIEWER ? new IdNameItem(2, AlertStringBank.Event_Viewer.getI18n())
				: new IdNameItem(1, AlertStringBank.Job_Management.getI18n());
		return new AlertListItem(category, new IdNameItem(alertType, getAlertTypeName(alertType)));
	}

	/** The alert definition for the jobs of a task type; null for a task no alert is made for. */
	public AlertListItem getAlertTypeForJob(int taskType) {
		// Any task type not listed gives null.
		switch (taskType) {
		case 2341:
			return getAlertListItem(DATA_PROTECTION);
		case 2343:
			return getAlertListItem(DATA_RECOVERY);
		case 7330:
			return getAlertListItem(AUX_COPY);
		case 7355:
			return getAlertListItem(SNAP_TO_TAPE);
		case 7332:
			return getAlertListItem(DATA_VERIFICATION);
		case 7302:
			return getAlertListItem(DATA_AGING);
		default:
			return null;
		}
	}

	/** The alerts of the type (ALL_TYPES for all), as the CommServe lists them. */
	public List<Alert> getAlerts(int alertType) {
		GetAlertsReq req = new GetAlertsReq();
		req.setAlertType(alertType);
		return request(req);
	}

	/** The alerts the event code raises. */
	public List<Alert> getEventAlerts(String eventCode) {
		GetAlertsReq req = new GetAlertsReq();
		req.setAlertType(EVENT_VIEWER);
		req.setEventCode(eventCode);
		return request(req);
	}

	/**
	 * Never null: a failure gives an empty list. An exception is only logged, while a server error
	 * code is also shown.
	 */
	private List<Alert> request(GetAlertsReq req) {
		try {
			Object o = XMLServerObject.getInstance(context).requestServer(req);
			if (o instanceof GetAlertsResp) {
				GetAlertsResp resp = (GetAlertsResp) o;
				if (resp.getErrorCode() != 0) {
					Utilities.showErrorMessage(resp.getErrorMessage());
				} else {
					// The response's own list, not a copy.
					return resp.getAlerts();
				}
			}
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "AlertUtils: ", e });
		}
		return new ArrayList<Alert>();
	}

	/**
	 * Lets the user define (ADD) or change (MODIFY) an alert of the item's type, then saves it.
	 * @return The alert saved, its name carrying the id the CommServe gave; null when cancelled or
	 *         refused.
	 */
	public Alert createUpdateAlert(AlertListItem item, int action) {
		return createUpdateAlert(item, action, null);
	}

	/** As createUpdateAlert(item, action), for an alert raised by the event code given. */
	public Alert createUpdateAlert(AlertListItem item, int action, String eventCode) {
		Alert alert = null;
		// MODIFY fetches the stored alert again (one request for all alerts of the type), so the
		// dialog edits the CommServe's definition; the last match by id wins.
		if (action == MODIFY && item.getAlertName() != null) {
			for (Alert known : getAlerts(item.getAlertType().getId())) {
				if (known.getAlertDetails().getAlertName().getId() == item.getAlertName().getId()) {
					alert = known;
				}
			}
		}
		// ADD, or a MODIFY whose alert is not found, starts from a new alert built from the item.
		if (alert == null) {
			alert = new Alert(item);
		}
		// The dialog writes name, severity and recipients into this alert only on OK; on cancel it
		// is left as fetched or built.
		AlertDialog dialog = new AlertDialog(alert, action == ADD);
		dialog.setVisible(true);
		if (!dialog.isOkButtonClicked()) {
			return null;
		}
		// null also when the save fails; the alert then still holds the user's edits.
		return save(alert, action, eventCode) ? alert : null;
	}

	/** Deletes the alert. @return Whether the CommServe did. */
	public boolean deleteAlert(Alert alert) {
		return save(alert, DELETE, null);
	}

	private boolean save(Alert alert, int operation, String eventCode) {
		SetAlertReq req = new SetAlertReq();
		req.setOperation(operation);
		req.setAlert(alert);
		req.setEventCode(eventCode);
		try {
			Object o = XMLServerObject.getInstance(context).requestServer(req);
			if (o instanceof SetAlertResp) {
				SetAlertResp resp = (SetAlertResp) o;
				if (resp.getErrorCode() != 0) {
					Utilities.showErrorMessage(resp.getErrorMessage());
					// Also false when the reply is not a SetAlertResp, with no message shown.
					return false;
				}
				// Only ADD takes the id from the reply; the name typed is kept. A new "Backup"
				// with id 0 becomes "Backup" with the id the CommServe gave.
				if (operation == ADD) {
					alert.getAlertDetails().setAlertName(new IdNameItem(resp.getAlertId(), alert.getAlertDetails().getAlertName().getName()));
				}
				return true;
			}
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "AlertUtils: ", e });
			Utilities.showErrorMessage(e.getMessage());
		}
		return false;
	}

	/** The definition of one alert: its name, severity and the user groups it notifies. */
	private class AlertDialog extends PropertyDialogEx {
		private static final long serialVersionUID = 1L;

		private final Alert alert;
		private final JTextField nameField = new JTextField(30);
		/**
		 * Combo index i stands for SEVERITIES[i]; the OK handler maps it back by index.
		 */
		private final JComboBox severityCombo = new JComboBox(new String[] { getSeverityName(SEVERITIES[0]),
				getSeverityName(SEVERITIES[1]), getSeverityName(SEVERITIES[2]), getSeverityName(SEVERITIES[3]) });
		private final DefaultListModel groupModel = new DefaultListModel();
		private final JList groupList = new JList(groupModel);

		AlertDialog(Alert alert, boolean add) {
			super(BaseFrame.instance(), add ? StringBank.ADD_ALERT_1.getI18n() : StringBank.MODIFY_ALERT_1.getI18n(), true);
			this.alert = alert;
			JPanel panel = new JPanel(new GridBagLayout());
			nameField.setText(alert.getAlertDetails().getAlertName().getName());
			LayoutUtils.addRow(panel, new JLabel(StringBank.NAME.getI18n()), nameField, true);
			LayoutUtils.addRow(panel, new JLabel(AlertStringBank.Alert_Type.getI18n()),
					new JLabel(alert.getAlertDetails().getAlertType().getName()), true);
			// A severity not in SEVERITIES shows the first entry, and is saved as SEVERITIES[0] on
			// OK.
			int severity = 0;
			for (int i = 0; i < SEVERITIES.length; i++) {
				if (SEVERITIES[i] == alert.getAlertDetails().getSeverity())
					severity = i;
			}
			severityCombo.setSelectedIndex(severity);
			LayoutUtils.addRow(panel, new JLabel(AlertStringBank.Severity.getI18n()), severityCombo, true);
			List<Integer> selected = new ArrayList<Integer>();
			List<UserGroupEntity> groups = DataService.getInstance(context).getDataService().GetAllAvailableGroups();
			// A null group list gives an empty recipient list.
			for (UserGroupEntity group : groups == null ? new ArrayList<UserGroupEntity>() : groups) {
				IdNameItem item = new IdNameItem(group.getUserGroupId(), group.getUserGroupName());
				// A recipient not among the groups cannot be selected, so it is dropped on OK,
				// since the recipients are rebuilt from the selection.
				for (IdNameItem recipient : alert.getRecipients()) {
					if (recipient.getId() == item.getId())
						selected.add(groupModel.size());
				}
				groupModel.addElement(item);
			}
			int[] indices = new int[selected.size()];
			for (int i = 0; i < indices.length; i++)
				indices[i] = selected.get(i);
			groupList.setSelectedIndices(indices);
			JPanel recipients = new JPanel(new BorderLayout());
			recipients.add(new JLabel(AlertStringBank.AlertRecipient.getI18n()), BorderLayout.NORTH);
			recipients.add(new JScrollPane(groupList), BorderLayout.CENTER);
			LayoutUtils.addRow(panel, recipients, true, true);
			getContentPane().add(panel, BorderLayout.CENTER);
			setSize(460, 380);
			setLocationRelativeTo(BaseFrame.instance());
		}

		@Override
		public boolean validateUserInput() {
			if (nameField.getText().trim().length() == 0) {
				Utilities.showErrorMessage(this, AlertStringBank.Please_enter_an_alert_name.getI18n());
				return false;
			}
			return true;
		}

		@Override
		public void okButtonActionPerformed(java.awt.event.ActionEvent e) {
			// Invalid input returns before anything is written to the alert or super is reached.
			if (!validateUserInput())
				return;
			// The id is kept: 0 for a new alert, the stored one for MODIFY.
			alert.getAlertDetails().setAlertName(new IdNameItem(alert.getAlertDetails().getAlertName().getId(), nameField.getText().trim()));
			alert.getAlertDetails().setSeverity(SEVERITIES[severityCombo.getSelectedIndex()]);
			// Recipients are replaced by the selection, not merged with it.
			alert.getRecipients().clear();
			for (Object o : groupList.getSelectedValuesList())
				alert.getRecipients().add((IdNameItem) o);
			super.okButtonActionPerformed(e);
		}
	}
}
