/*
 * Sends a client's configuration to a host, using a user name and password typed by the user. The
 * host field starts with the client's host name. OK checks that a host is given, builds a
 * PushClientConfigurationReq from the fields, and lets the base OK handling run only when the
 * server reports success. On any failure the dialog stays open with its input.
 */
package telnerex.mediamanagement.dialog;

import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.features.ServerRequest;
import telnerex.frame.BaseFrame;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.msgs.App.PushClientConfigurationReq;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.XMLServerObject;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Share Client Configuration: sends the client's configuration to the client's host, reached with
 * the account given.
 */
public class PushClient extends PDialog {
	private final GenericEntity client;
	private final JTextField hostName = new JTextField(25);
	private final JTextField userName = new JTextField(25);
	private final JPasswordField password = new JPasswordField(25);

	public PushClient(IContext context, GenericEntity client) {
		super(context, BaseFrame.instance(), MediamanagementStringBank.Share_Client_Configuration.getI18n() + ": " + client.getClientName(), true);
		this.client = client;
		hostName.setText(client.getHostName());
		JPanel page = new JPanel(new GridBagLayout());
		page.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		LayoutUtils.addRow(page, new JLabel(MediamanagementStringBank.Host_Name.getI18n()), hostName, true);
		LayoutUtils.addRow(page, new JLabel(MediamanagementStringBank.User_Name.getI18n()), userName, true);
		LayoutUtils.addRow(page, new JLabel(MediamanagementStringBank.Password.getI18n()), password, true);
		tabbedPane.addTab(MediamanagementStringBank.Share_Client_Configuration.getI18n(), page);
		helpButton.setVisible(false);
		pack();
		setLocationRelativeTo(BaseFrame.instance());
	}

	public boolean validateUserInput() {
		// A blank or whitespace-only host name shows an error and nothing is sent.
		if (hostName.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, MediamanagementStringBank.Enter_Host_Name.getI18n());
			return false;
		}
		return true;
	}

	public void okButtonActionPerformed(ActionEvent e) {
		if (!validateUserInput())
			return;
		PushClientConfigurationReq req = new PushClientConfigurationReq();
		req.setClient(client);
		// The host and user name are sent trimmed, the same way validation checks the host.
		req.setHostName(hostName.getText().trim());
		req.setUserName(userName.getText().trim());
		// The password is added only when one was typed, and then in the form returned by
		// XMLServerObject.getEncryptedPassword. An empty password leaves it unset in the request.
		if (password.getPassword().length > 0)
			req.setPassword(XMLServerObject.getEncryptedPassword(new String(password.getPassword())));
		// When the request fails, the base OK handling is skipped and the dialog remains open.
		if (ServerRequest.succeeded(getContext(), req))
			super.okButtonActionPerformed(e);
	}
}
