/*
 * Shows and saves the ROMS settings of the CommServe through two requests that share a message id
 * and differ by tag. The constructor builds the page and calls load. load asks for a ROMSConfig,
 * maps its monitor status to the status and message labels, and copies its values into the
 * checkboxes and the heartbeat spinner. enableFields keeps the alert, heartbeat and McAfee fields
 * editable only while ROMS is ticked. On OK, saveChanges sends a fresh ROMSConfig built from the
 * fields, and the dialog closes only when that succeeds.
 */
package telnerex.controlpanel;

import telnerex.components.Utilities;
import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.net.XMLServerObject;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * The ROMS Configuration entry of the Control Panel: whether the CommCell is monitored by the
 * remote operations monitoring service, whether alert messages and heartbeats are sent to it
 * (every so many minutes), and the monitoring status the CommServe reports.
 */
public class ROMSConfigurationDialog extends PDialog {
	private static final long serialVersionUID = 1L;

	/** The monitoring states the CommServe reports. */
	public static final int NOT_MONITORED = 0, MONITORED = 1, NO_LICENSE = 2, NOT_REACHABLE = 3;

	/** Reads the ROMS settings of the CommServe. */
	@Id(215)
	@TagId(1)
	public static class GetROMSConfigReq {
	}

	/** The ROMS settings (the answer to GetROMSConfigReq, and what SetROMSConfigReq saves). */
	public static class ROMSConfig {
		private boolean romsEnabled;
		private boolean sendAlertMessages;
		private int heartbeatInterval;
		private boolean mcAfeeEnabled;
		/**
		 * One of NOT_MONITORED, MONITORED, NO_LICENSE or NOT_REACHABLE; load shows any other value
		 * as not monitored.
		 */
		private int monitorStatus;
		/**
		 * Zero means success: load discards a config with a non-zero code, and saveChanges shows
		 * errorMessage for it.
		 */
		private int errorCode;
		private String errorMessage;
		public boolean getRomsEnabled() { return romsEnabled; }
		public void setRomsEnabled(boolean romsEnabled) { this.romsEnabled = romsEnabled; }
		public boolean getSendAlertMessages() { return sendAlertMessages; }
		public void setSendAlertMessages(boolean sendAlertMessages) { this.sendAlertMessages = sendAlertMessages; }
		/** In minutes. */
		public int getHeartbeatInterval() { return heartbeatInterval; }
		public void setHeartbeatInterval(int heartbeatInterval) { this.heartbeatInterval = heartbeatInterval; }
		public boolean getMcAfeeEnabled() { return mcAfeeEnabled; }
		public void setMcAfeeEnabled(boolean mcAfeeEnabled) { this.mcAfeeEnabled = mcAfeeEnabled; }
		public int getMonitorStatus() { return monitorStatus; }
		public void setMonitorStatus(int monitorStatus) { this.monitorStatus = monitorStatus; }
		public int getErrorCode() { return errorCode; }
		public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
		public String getErrorMessage() { return errorMessage; }
		public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
	}

	/** Saves the ROMS settings; the answer is a ROMSConfig carrying the error, if any. */
	@Id(215)
	@TagId(2)
	public static class SetROMSConfigReq {
		private ROMSConfig config;
		public ROMSConfig getConfig() { return config; }
		public void setConfig(ROMSConfig config) { this.config = config; }
	}

	private final JCheckBox enableRoms = new JCheckBox(ControlpanelStringBank.ROM_Enabled.getI18n());
	private final JCheckBox sendAlerts = new JCheckBox(ControlpanelStringBank.Sending_alert_messages.getI18n());
	/**
	 * Starts at 60 with a range of 1 to 100000; load keeps the 60 when the server reports an
	 * interval of 0 or less.
	 */
	private final JSpinner heartbeat = new JSpinner(new SpinnerNumberModel(60, 1, 100000, 1));
	private final JCheckBox mcAfee = new JCheckBox(ControlpanelStringBank.McAfee_Enabled.getI18n());
	private final JLabel status = new JLabel();
	private final JLabel message = new JLabel();

	/** Whether the console offers ROMS (a console setting; the licence is checked apart). */
	public static boolean isROMSEnabled() {
		// The console setting is cast to Boolean, with Boolean.FALSE passed as the value to use by
		// default.
		return (Boolean) Utilities.getConsoleSettingKeyValue("bEnableROMS", Boolean.FALSE);
	}

	public ROMSConfigurationDialog(IContext context) {
		super(context, BaseFrame.instance(), ControlpanelStringBank.ROMS_Configuration.getI18n(), true);
		JPanel page = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(page, new JLabel(ControlpanelStringBank.Monitor_Status.getI18n()), status, true);
		LayoutUtils.addRow(page, enableRoms, true);
		LayoutUtils.addRow(page, new JComponent[] { sendAlerts }, 20);
		LayoutUtils.addRow(page, new JLabel(ControlpanelStringBank.Heartbeat_Interval.getI18n()), heartbeat, 20);
		LayoutUtils.addRow(page, new JComponent[] { mcAfee }, 20);
		LayoutUtils.addRow(page, message, true);
		LayoutUtils.fillRemaining(page);
		tabbedPane.addTab(ControlpanelStringBank.ROMS_Configuration.getI18n(), page);
		// Keeps the dependent fields in step with the ROMS checkbox as the user toggles it.
		enableRoms.addItemListener(e -> enableFields());
		// Runs before pack so the status and message texts set by load count toward the dialog
		// size.
		load();
		pack();
	}

	private void load() {
		ROMSConfig config = null;
		try {
			Object o = XMLServerObject.getInstance(getContext()).requestServer(new GetROMSConfigReq());
			// A reply of another type, a non-zero error code or an exception all leave config null
			// and lead to the unable-to-obtain text.
			if (o instanceof ROMSConfig && ((ROMSConfig) o).getErrorCode() == 0)
				config = (ROMSConfig) o;
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "ROMSConfigurationDialog: ", e });
		}
		if (config == null) {
			status.setText(ControlpanelStringBank.Unable_to_obtain_ROMS_details.getI18n());
			// A blank ROMSConfig has every flag false and an interval of 0, so the fields come up
			// cleared with the default heartbeat of 60.
			config = new ROMSConfig();
		} else {
			switch (config.getMonitorStatus()) {
			case MONITORED:
				status.setText(ControlpanelStringBank.Monitored.getI18n());
				break;
			case NO_LICENSE:
				status.setText(ControlpanelStringBank.Not_Monitored_No_License.getI18n());
				// Only the no-licence and unreachable cases fill the second message label; the
				// others leave it empty.
				message.setText(ControlpanelStringBank.ROMS_Available_Message.getI18n());
				break;
			case NOT_REACHABLE:
				status.setText(ControlpanelStringBank.ROMS_Not_Reachable.getI18n());
				message.setText(ControlpanelStringBank.ROMS_Web_Service_Unreachable_Message.getI18n());
				break;
			default:
				status.setText(ControlpanelStringBank.Not_Monitored.getI18n());
			}
		}
		enableRoms.setSelected(config.getRomsEnabled());
		sendAlerts.setSelected(config.getSendAlertMessages());
		if (config.getHeartbeatInterval() > 0)
			heartbeat.setValue(config.getHeartbeatInterval());
		mcAfee.setSelected(config.getMcAfeeEnabled());
		// Called directly because setSelected fires the item listener only when the state changes;
		// for example, setting false on an already clear checkbox fires nothing.
		enableFields();
	}

	private void enableFields() {
		sendAlerts.setEnabled(enableRoms.isSelected());
		heartbeat.setEnabled(enableRoms.isSelected());
		mcAfee.setEnabled(enableRoms.isSelected());
	}

	@Override
	public boolean saveChanges() {
		// Built fresh, so monitorStatus, errorCode and errorMessage go out as 0 or null.
		ROMSConfig config = new ROMSConfig();
		config.setRomsEnabled(enableRoms.isSelected());
		config.setSendAlertMessages(sendAlerts.isSelected());
		// The spinner value is an Integer because its SpinnerNumberModel was built from int
		// values.
		config.setHeartbeatInterval((Integer) heartbeat.getValue());
		config.setMcAfeeEnabled(mcAfee.isSelected());
		SetROMSConfigReq req = new SetROMSConfigReq();
		req.setConfig(config);
		try {
			Object o = XMLServerObject.getInstance(getContext()).requestServer(req);
			// Only a ROMSConfig reply with a non-zero code counts as failure; any other reply,
			// including null, is taken as success.
			if (o instanceof ROMSConfig && ((ROMSConfig) o).getErrorCode() != 0) {
				Utilities.showErrorMessage(this, ((ROMSConfig) o).getErrorMessage());
				return false;
			}
			return true;
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "ROMSConfigurationDialog: ", e });
			Utilities.showErrorMessage(this, e.getMessage());
			return false;
		}
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// A failed save keeps the dialog open with its fields as edited.
		if (saveChanges())
			super.okButtonActionPerformed(e);
	}
}
