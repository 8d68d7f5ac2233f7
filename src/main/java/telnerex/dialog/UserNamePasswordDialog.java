/*
 * Prompt for a user name and password, optionally with a confirmation field. The constructor lays
 * out the fields, prefills the user name and then makes the dialog visible itself. Callers read
 * isCancelled, getUserName and getPassword afterwards.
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
 * Asks for a user name and password; the constructor shows the dialog and the getters give
 * what was entered on OK.
 */
public class UserNamePasswordDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final JTextField userField = new JTextField(25);
	private final JPasswordField passwordField = new JPasswordField(25);
	private final JPasswordField confirmField = new JPasswordField(25);
	/**
	 * Decides both whether the confirm field is added and whether validateUserInput compares it.
	 */
	private final boolean confirmPassword;

	/**
	 * @param confirmPassword Whether the password is typed a second time to confirm it.
	 */
	public UserNamePasswordDialog(IContext context, Window owner, String userName, boolean confirmPassword) {
		super(context, owner, DialogStringBank.Enter_User_Account_Details.getI18n(), true);
		this.confirmPassword = confirmPassword;
		removeHelpButton();
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.User_Name.getI18n()), userField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Password.getI18n()), passwordField);
		if (confirmPassword) {
			GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Confirm_Password.getI18n()), confirmField);
		}
		getCenterPanel().add(panel, BorderLayout.CENTER);
		// A null user name starts an empty field.
		userField.setText(userName == null ? "" : userName);
		pack();
		setLocationRelativeTo(owner);
		// Shown last, after layout and prefill, so the dialog appears complete.
		setVisible(true);
	}

	@Override
	public boolean validateUserInput() {
		if (userField.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.User_name_cannot_be_empty.getI18n());
			return false;
		}
		// Compares getPassword, untrimmed, with the confirm field. This check is skipped when no
		// confirm field was added.
		if (confirmPassword && !getPassword().equals(new String(confirmField.getPassword()))) {
			Utilities.showErrorMessage(this, DialogStringBank.Two_password_you_entered_does_not_match.getI18n());
			return false;
		}
		return true;
	}

	public boolean isCancelled() {
		// True for any close that isOkButtonClicked does not report as OK.
		return !isOkButtonClicked();
	}

	public String getUserName() {
		// Trimmed as in validation, so " admin " is returned as "admin".
		return userField.getText().trim();
	}

	public String getPassword() {
		return new String(passwordField.getPassword());
	}
}
