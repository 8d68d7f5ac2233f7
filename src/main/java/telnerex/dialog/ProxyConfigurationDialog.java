/*
 * Builds a modal form for a proxy server, port, user name and a password typed twice. When the ftp
 * flag is set, it also shows an FTP location and a passive-mode box. The fields are prefilled from
 * the constructor arguments, and setVisible(true) is the constructor's last step. Because the
 * dialog is modal, constructing it blocks until it is hidden, and the caller then reads the
 * getters. validateUserInput checks the FTP location, then port-with-server, then the password
 * match, and stops at the first failure with an error message.
 */
package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.dock.IContext;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Edits the proxy the CommServe downloads updates through (server, port, account), and for FTP
 * downloads the FTP location and passive mode too. The constructor shows the dialog.
 */
public class ProxyConfigurationDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final JTextField serverField = new JTextField(25);
	/**
	 * The bounds passed to the document, 0 and 65535, cover the full range of a port number.
	 */
	private final JNumericTextField portField = new JNumericTextField("", new NumericDocument(0L, 65535L));
	private final JTextField userField = new JTextField(25);
	private final JPasswordField passwordField = new JPasswordField(25);
	private final JPasswordField confirmField = new JPasswordField(25);
	private final JTextField ftpLocationField = new JTextField(25);
	private final JCheckBox passiveBox = new JCheckBox(DialogStringBank.Use_passive_FTP.getI18n());
	/**
	 * Fixed at construction, this flag decides both whether the FTP rows are laid out and whether
	 * validateUserInput requires an FTP location.
	 */
	private final boolean ftp;

	public ProxyConfigurationDialog(IContext context, Window owner, String server, int port, String userName) {
		// This short form has no FTP rows: the location is null, passive mode is off and ftp is
		// false.
		this(context, owner, server, port, userName, null, false, false);
	}

	public ProxyConfigurationDialog(IContext context, Window owner, String server, int port, String userName,
			String ftpLocation, boolean passiveFTP, boolean ftp) {
		super(context, owner, DialogStringBank.Proxy_Settings.getI18n(), true);
		this.ftp = ftp;
		removeHelpButton();
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		// Only in FTP mode are the location and passive controls added and filled. Otherwise they
		// stay empty and unselected, so getFTPLocation returns "" and isPassiveFTPSelected returns
		// false.
		if (ftp) {
			GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.FTP_Location.getI18n()), ftpLocationField);
			GridbagHelper.addCheckBox(panel, passiveBox);
			ftpLocationField.setText(ftpLocation == null ? "" : ftpLocation);
			passiveBox.setSelected(passiveFTP);
		}
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Proxy_Server.getI18n()), serverField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Port.getI18n()), portField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.User_Name.getI18n()), userField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Password.getI18n()), passwordField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Confirm_Password.getI18n()), confirmField);
		getCenterPanel().add(panel, BorderLayout.CENTER);
		serverField.setText(server == null ? "" : server);
		// A port of 0 or below shows as an empty field, for example 0 gives "", and getPort maps
		// the empty field back to 0.
		portField.setText(port > 0 ? String.valueOf(port) : "");
		userField.setText(userName == null ? "" : userName);
		pack();
		setLocationRelativeTo(owner);
		setVisible(true);
	}

	@Override
	public boolean validateUserInput() {
		// Whitespace-only text counts as empty, so "  " fails the check the same way "" does.
		if (ftp && ftpLocationField.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.Enter_the_FTP_location.getI18n());
			return false;
		}
		// A port is demanded only when a server is given. An empty server with an empty port
		// passes, and getPort then yields 0.
		if (serverField.getText().trim().length() > 0 && portField.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.Enter_the_proxy_port.getI18n());
			return false;
		}
		// Full contents are compared, whitespace included. Two empty fields match, so leaving both
		// blank passes.
		if (!new String(passwordField.getPassword()).equals(new String(confirmField.getPassword()))) {
			Utilities.showErrorMessage(this, DialogStringBank.Two_password_you_entered_does_not_match.getI18n());
			return false;
		}
		return true;
	}

	public boolean isCancelled() {
		// Any close other than the one isOkButtonClicked reports, such as Cancel or the window's
		// close box, counts as cancelled.
		return !isOkButtonClicked();
	}

	public String getProxyServer() {
		return serverField.getText().trim();
	}

	public int getPort() {
		// Mapping the empty field to 0 here means getIntValue is only asked for a value when there
		// is text.
		return portField.getText().trim().length() == 0 ? 0 : portField.getIntValue();
	}

	public String getUserName() {
		return userField.getText().trim();
	}

	/** @return The password typed, null when none was typed (the stored one stays). */
	public String getPassword() {
		return passwordField.getPassword().length == 0 ? null : new String(passwordField.getPassword());
	}

	public String getFTPLocation() {
		return ftpLocationField.getText().trim();
	}

	public boolean isPassiveFTPSelected() {
		return passiveBox.isSelected();
	}
}
