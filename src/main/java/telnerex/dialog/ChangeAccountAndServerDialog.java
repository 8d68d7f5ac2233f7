/*
 * Edits a user name, a password typed twice and a server name, prefilled from the given values
 * with null taken as empty. The server row can be relabelled with setServerNameLbTxt or hidden
 * with setShowServerField, and hiding it also drops it from validation and from hasDataChanged.
 * validateUserInput needs a non-empty trimmed user, matching passwords and, while shown, a
 * non-empty server.
 */
package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.dock.IContext;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Edits the account (and, where the application needs one, the server) an application is
 * reached with; hasDataChanged tells whether OK changed anything.
 */
public class ChangeAccountAndServerDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final JTextField userField = new JTextField(25);
	private final JPasswordField passwordField = new JPasswordField(25);
	private final JPasswordField confirmField = new JPasswordField(25);
	private final JTextField serverField = new JTextField(25);
	private final JLabel serverLabel = new JLabel(DialogStringBank.Server_Name.getI18n());
	private final String oldUser;
	private final String oldPassword;
	private final String oldServer;
	private boolean showServer = true;

	public ChangeAccountAndServerDialog(IContext context, Window owner, String title, String userName,
			String password, String server) {
		super(context, owner, title, true);
		// Nulls become "" so the equals checks in hasDataChanged never meet null.
		oldUser = userName == null ? "" : userName;
		oldPassword = password == null ? "" : password;
		oldServer = server == null ? "" : server;
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.User_Name.getI18n()), userField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Password.getI18n()), passwordField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Confirm_Password.getI18n()), confirmField);
		GridbagHelper.addLabelTextField(panel, serverLabel, serverField);
		getCenterPanel().add(panel, BorderLayout.CENTER);
		userField.setText(oldUser);
		passwordField.setText(oldPassword);
		// The confirm field starts with the same password, so an unchanged password passes the
		// match check.
		confirmField.setText(oldPassword);
		serverField.setText(oldServer);
		pack();
		setLocationRelativeTo(owner);
	}

	public void setServerNameLbTxt(String text) {
		serverLabel.setText(text);
		// Repacked because the new label text can change the label's width.
		pack();
	}

	public void setShowServerField(boolean show) {
		showServer = show;
		serverLabel.setVisible(show);
		serverField.setVisible(show);
		// GridBagLayout leaves hidden components out, so pack shrinks the dialog when the row is
		// hidden.
		pack();
	}

	/** Binds the help button to the agent's help module and the given topic. */
	public void setHelpLinkData(int appId, String helpId) {
		createHelpBroker(Utilities.getHelpModuleExtension(appId));
		setCurrentID(helpId);
	}

	@Override
	public boolean validateUserInput() {
		if (getUserName().length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.User_name_cannot_be_empty.getI18n());
			return false;
		}
		// An empty password passes as long as the confirm field is empty too.
		if (!getPassword().equals(new String(confirmField.getPassword()))) {
			Utilities.showErrorMessage(this, DialogStringBank.Two_password_you_entered_does_not_match.getI18n());
			return false;
		}
		if (showServer && getServer().length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.Server_name_cannot_be_empty.getI18n());
			return false;
		}
		return true;
	}

	/** @return Whether OK closed the dialog with a value other than the given ones. */
	public boolean hasDataChanged() {
		// Example: user "admin" unchanged and password changed from "" to "x" gives true; with the
		// server row hidden, a changed server text alone gives false; without OK the result is
		// always false.
		return isOkButtonClicked() && (!oldUser.equals(getUserName()) || !oldPassword.equals(getPassword())
				|| (showServer && !oldServer.equals(getServer())));
	}

	public String getUserName() {
		return userField.getText().trim();
	}

	/**
	 * Not trimmed, so leading and trailing spaces are part of the password.
	 */
	public String getPassword() {
		return new String(passwordField.getPassword());
	}

	public String getServer() {
		return serverField.getText().trim();
	}
}
