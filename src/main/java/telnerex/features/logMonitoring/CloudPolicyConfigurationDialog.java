/*
 * Modal dialog that reads the cloud upload configuration from the server when it is built and
 * shows it on one General Information tab. On OK it writes the edited values back into that same
 * config object and sends the object in a set request. Because the config fetched in the
 * constructor is shared between loading and saving, fields the dialog does not show go back as
 * received. The dialog closes only once the server accepts the request.
 */
package telnerex.features.logMonitoring;

import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.features.ServerRequest;
import telnerex.frame.BaseFrame;
import telnerex.msgs.LogMonitoring.CloudPolicyConfig;
import telnerex.msgs.LogMonitoring.GetCloudPolicyConfigReq;
import telnerex.msgs.LogMonitoring.GetCloudPolicyConfigResp;
import telnerex.msgs.LogMonitoring.SetCloudPolicyConfigReq;
import telnerex.net.XMLServerObject;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/**
 * Cloud policy configuration (control panel): whether monitored log data is uploaded to the cloud,
 * where to, with which account and how often. OK saves it.
 */
public class CloudPolicyConfigurationDialog extends PDialog {
	private final CloudPolicyConfig config;
	private final JCheckBox enabled = new JCheckBox(LMStringBank.Upload_To_Cloud.getI18n());
	private final JTextField url = new JTextField(30);
	private final JTextField user = new JTextField(30);
	private final JPasswordField password = new JPasswordField(30);
	/**
	 * The interval, in minutes, starts at 60 and is bounded from 1 to 10080 (seven days) in steps
	 * of 1.
	 */
	private final JSpinner interval = new JSpinner(new SpinnerNumberModel(60, 1, 10080, 1));

	public CloudPolicyConfigurationDialog(IContext context) {
		super(context, BaseFrame.instance(), LMStringBank.Cloud_Policy_Configuration.getI18n(), true);
		Object reply = ServerRequest.send(context, new GetCloudPolicyConfigReq());
		// Any other reply, including none, leaves a fresh empty config, so the dialog still opens
		// and a save sends only what the user enters.
		config = reply instanceof GetCloudPolicyConfigResp ? ((GetCloudPolicyConfigResp) reply).getConfig(true) : new CloudPolicyConfig();
		enabled.setSelected(config.getEnabled());
		url.setText(config.getUploadUrl());
		user.setText(config.getUserName());
		// A stored interval of zero or less keeps the spinner's 60, which is then the value OK
		// saves.
		if (config.getUploadIntervalMinutes() > 0)
			interval.setValue(config.getUploadIntervalMinutes());
		JPanel page = new JPanel(new GridBagLayout());
		page.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		LayoutUtils.addRow(page, enabled);
		LayoutUtils.addRow(page, new JLabel(LMStringBank.Upload_URL.getI18n()), url, true);
		LayoutUtils.addRow(page, new JLabel(LMStringBank.User_Name.getI18n()), user, true);
		LayoutUtils.addRow(page, new JLabel(LMStringBank.Password.getI18n()), password, true);
		LayoutUtils.addRow(page, new JLabel(LMStringBank.Upload_Interval_Minutes.getI18n()), interval, true);
		tabbedPane.addTab(LMStringBank.General_Information.getI18n(), page);
		helpButton.setVisible(false);
		pack();
	}

	public boolean validateUserInput() {
		if (enabled.isSelected() && url.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, LMStringBank.Enter_Upload_URL.getI18n());
			return false;
		}
		return true;
	}

	public void okButtonActionPerformed(ActionEvent e) {
		if (!validateUserInput())
			return;
		config.setEnabled(enabled.isSelected());
		config.setUploadUrl(url.getText().trim());
		config.setUserName(user.getText().trim());
		// The password box is never filled from the server, so leaving it empty keeps the password
		// already in config; only typed text is encrypted and set.
		if (password.getPassword().length > 0)
			config.setPassword(XMLServerObject.getEncryptedPassword(new String(password.getPassword())));
		config.setUploadIntervalMinutes((Integer) interval.getValue());
		SetCloudPolicyConfigReq req = new SetCloudPolicyConfigReq();
		req.setConfig(config);
		if (ServerRequest.succeeded(getContext(), req))
			super.okButtonActionPerformed(e);
	}
}
