/*
 * Edits the CommServe thresholds and the media password on two tabs. The constructor reads the
 * thresholds from the CommCell root node. On OK, validateUserInput checks the fields before
 * saveChanges sends a SetSystemThresholdsReq. Once the server accepts it, the sent values are
 * written back into the root node, and only then is a media password change sent, if any of the
 * three password fields holds text. A password failure therefore leaves the thresholds saved and
 * the dialog open on the password tab.
 */
package telnerex.controlpanel;

import telnerex.msgs.App.SetSystemThresholdsReq;
import telnerex.msgs.App.SetSystemThresholdsResp;
import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.CommNetBrowserRootNode;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * The System entry of the Control Panel: the threshold values of the CommServe (event retention,
 * database space check interval, GUI inactivity timeout), as the CommCell root node has them, and
 * the change of the media password.
 */
public class SystemDialog extends PDialog {
	private static final long serialVersionUID = 1L;

	private final CommNetBrowserRootNode root;
	private final JSpinner eventCount = new JSpinner(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 100));
	private final JSpinner eventDays = new JSpinner(new SpinnerNumberModel(0, 0, 36500, 1));
	private final JSpinner checkHours = new JSpinner(new SpinnerNumberModel(0, 0, 1000, 1));
	private final JSpinner checkMinutes = new JSpinner(new SpinnerNumberModel(0, 0, 59, 1));
	private final JCheckBox allowTimeout = new JCheckBox(ControlpanelStringBank.Allow_GUI_connections_to_timeout.getI18n());
	private final JSpinner timeoutMinutes = new JSpinner(new SpinnerNumberModel(0, 0, 100000, 1));
	private final JPasswordField oldPassword = new JPasswordField(20);
	private final JPasswordField newPassword = new JPasswordField(20);
	private final JPasswordField confirmPassword = new JPasswordField(20);

	public SystemDialog(IContext context, boolean runWithLock) {
		super(context, BaseFrame.instance(), ControlpanelStringBank.System.getI18n(), true);
		root = CommNetBrowserRootNode.instance(context);
		// Negative values stored in the root node are shown as 0, matching the spinners' minimum.
		eventCount.setValue(Math.max(0, root.maxEventLogSize));
		eventDays.setValue(Math.max(0, root.maxEventRetentionDays));
		// The root node holds the interval in minutes; it is split into hours and minutes, so 135
		// becomes 2 hours and 15 minutes.
		checkHours.setValue(Math.max(0, root.dbSpaceCheckInterval) / 60);
		checkMinutes.setValue(Math.max(0, root.dbSpaceCheckInterval) % 60);
		// A timeout above 0 means timeouts are allowed; 0 or less leaves the box clear and the
		// minutes at 0.
		allowTimeout.setSelected(root.GUITimeout > 0);
		timeoutMinutes.setValue(Math.max(0, root.GUITimeout));
		allowTimeout.addItemListener(e -> timeoutMinutes.setEnabled(allowTimeout.isSelected()));
		// Set once by hand because the item listener only reacts to later changes.
		timeoutMinutes.setEnabled(allowTimeout.isSelected());

		JPanel thresholds = new JPanel(new GridBagLayout());
		JPanel events = new JPanel(new GridBagLayout());
		events.setBorder(BorderFactory.createTitledBorder(ControlpanelStringBank.Event_Retention_Criteria.getI18n()));
		LayoutUtils.addRow(events, new JComponent[] { new JLabel(ControlpanelStringBank.Maximum_number_of_Events_retained_in_Event_Log8.getI18n()),
				eventCount, new JLabel(ControlpanelStringBank.Maximum_number_of_Events_retained_in_Event_Log9.getI18n()) });
		LayoutUtils.addRow(events, new JComponent[] { new JLabel(ControlpanelStringBank.Maximum_number_of_event_log_retention_days1.getI18n()),
				eventDays, new JLabel(ControlpanelStringBank.Maximum_number_of_event_log_retention_days2.getI18n()) });
		LayoutUtils.addRow(thresholds, events, true);
		LayoutUtils.addRow(thresholds, new JComponent[] { new JLabel(ControlpanelStringBank.Database_space_check_interval7.getI18n()), checkHours,
				new JLabel(ControlpanelStringBank.Hour3s4.getI18n()), checkMinutes, new JLabel(ControlpanelStringBank.Minute3s4.getI18n()) });
		LayoutUtils.addRow(thresholds, allowTimeout, true);
		LayoutUtils.addRow(thresholds, new JLabel(ControlpanelStringBank.GUI_Timeout_in_minutes7.getI18n()), timeoutMinutes, 20);
		LayoutUtils.fillRemaining(thresholds);
		tabbedPane.addTab(ControlpanelStringBank.Threshold_Values.getI18n(), thresholds);

		JPanel media = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(media, new JLabel(ControlpanelStringBank.Enter_Old_Media_Password7.getI18n()), oldPassword, true);
		LayoutUtils.addRow(media, new JLabel(ControlpanelStringBank.Enter_New_Media_Password7.getI18n()), newPassword, true);
		LayoutUtils.addRow(media, new JLabel(ControlpanelStringBank.Confirm_New_Media_Password7.getI18n()), confirmPassword, true);
		LayoutUtils.fillRemaining(media);
		tabbedPane.addTab(ControlpanelStringBank.Change_Media_Password.getI18n(), media);
		pack();
	}

	private int checkInterval() {
		// Recombines the two spinners into minutes; for example, 2 hours and 15 minutes give 135.
		return (Integer) checkHours.getValue() * 60 + (Integer) checkMinutes.getValue();
	}

	private boolean isMediaPasswordChanged() {
		// Text in any one of the three fields counts as a request to change the password.
		return newPassword.getPassword().length > 0 || confirmPassword.getPassword().length > 0 || oldPassword.getPassword().length > 0;
	}

	@Override
	public boolean validateUserInput() {
		// An interval of 0 hours and 0 minutes is rejected; goToTab shows the tab holding the
		// field before the error.
		if (checkInterval() == 0) {
			goToTab(0);
			Utilities.showErrorMessage(this, ControlpanelStringBank.dialog_CSParamsDialog_key49.getI18n());
			return false;
		}
		// A timeout of 0 is rejected only while timeouts are allowed, since an unticked box sends
		// 0 anyway.
		if (allowTimeout.isSelected() && (Integer) timeoutMinutes.getValue() == 0) {
			goToTab(0);
			Utilities.showErrorMessage(this, ControlpanelStringBank.dialog_CSParamsDialog_key81.getI18n());
			return false;
		}
		// The old password is not checked here; the server call in saveChanges judges it.
		if (isMediaPasswordChanged()) {
			if (newPassword.getPassword().length == 0) {
				goToTab(1);
				Utilities.showErrorMessage(this, ControlpanelStringBank.Please_enter_a_valid_password6.getI18n());
				return false;
			}
			// Arrays.equals compares the two char arrays element by element.
			if (!Arrays.equals(newPassword.getPassword(), confirmPassword.getPassword())) {
				goToTab(1);
				Utilities.showErrorMessage(this, ControlpanelStringBank.Media_password_and_confirm_password_do_not_match6.getI18n());
				return false;
			}
		}
		return true;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// Validation runs before anything is sent, and any failure keeps the dialog open.
		if (!validateUserInput())
			return;
		if (saveChanges())
			super.okButtonActionPerformed(e);
	}

	/** Sends the thresholds (kept in the root node once saved), then the media password when given. */
	@Override
	public boolean saveChanges() {
		SetSystemThresholdsReq req = new SetSystemThresholdsReq();
		req.setMaxEventLogSize((Integer) eventCount.getValue());
		req.setMaxEventRetentionDays((Integer) eventDays.getValue());
		req.setDbSpaceCheckInterval(checkInterval());
		// An unticked box sends a timeout of 0, whatever the spinner shows.
		req.setGuiTimeout(allowTimeout.isSelected() ? (Integer) timeoutMinutes.getValue() : 0);
		try {
			Object o = XMLServerObject.getInstance(getContext()).requestServer(req);
			if (o instanceof SetSystemThresholdsResp && ((SetSystemThresholdsResp) o).getErrorCode() != 0) {
				Utilities.showErrorMessage(this, ((SetSystemThresholdsResp) o).getErrorMessage());
				return false;
			}
		} catch (Exception ex) {
			Logger.instance().println(new Object[] { "SystemDialog: ", ex });
			Utilities.showErrorMessage(this, ex.getMessage());
			return false;
		}
		// Reached only when the reply was not a failed SetSystemThresholdsResp, so the root node
		// holds what the server accepted and the dialog shows the new values next time.
		root.maxEventLogSize = req.getMaxEventLogSize();
		root.maxEventRetentionDays = req.getMaxEventRetentionDays();
		root.dbSpaceCheckInterval = req.getDbSpaceCheckInterval();
		root.GUITimeout = req.getGuiTimeout();

		if (isMediaPasswordChanged()) {
			IdNameItem result = new IdNameItem();
			ResponseItemObserver observer = new ResponseItemObserver(getContext(), result);
			CommCellRuntimeContext.instance(getContext()).getGUIServer().setMediaPassword(oldPassword.getPassword(), newPassword.getPassword(), observer);
			// The result is read only after Utils.waitFor returns for the observer.
			Utils.waitFor(observer);
			// An id of 0 marks a failure; the name carries the server's message, and the generic
			// invalid-password text is used when the name is null or empty.
			if (result.getId() == 0) {
				goToTab(1);
				Utilities.showErrorMessage(this, result.getName() == null || result.getName().length() == 0
						? ControlpanelStringBank.Please_enter_a_valid_password6.getI18n() : result.getName());
				return false;
			}
		}
		return true;
	}
}
