package telnerex.components;

import java.util.Arrays;

import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;

/**
 * User name, password and confirmation of an account (of account management), checked by
 * {@link #makeMin()}.
 */
public class UserNamePasswordForAccMgmtPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final JTextField userField = new JTextField(20);

	private final JPasswordField passwordField = new JPasswordField(20);

	private final JPasswordField confirmField = new JPasswordField(20);

	private final boolean passwordRequired;

	/** @param passwordRequired Whether an empty password is refused. */
	public UserNamePasswordForAccMgmtPanel(String userName, boolean passwordRequired) {
		super(new java.awt.GridBagLayout());
		this.passwordRequired = passwordRequired;
		userField.setText(userName == null ? "" : userName);
		LayoutUtils.addRow(this, new JSLabel(ComponentsStringBank.User_Name.getI18n()), userField, true);
		LayoutUtils.addRow(this, new JSLabel(ComponentsStringBank.Password_Label.getI18n()), passwordField, true);
		LayoutUtils.addRow(this, new JSLabel(ComponentsStringBank.Confirm_Password.getI18n()), confirmField, true);
	}

	public String getUserName() {
		return userField.getText().trim();
	}

	public void setUserName(String name) {
		userField.setText(name == null ? "" : name);
	}

	public String getPassword() {
		return new String(passwordField.getPassword());
	}

	/**
	 * @return Whether the entries meet the minimum: a user name, a password when required, and
	 *         the same password twice (the user is told what is wrong).
	 */
	public boolean makeMin() {
		if (getUserName().isEmpty()) {
			Utilities.showErrorMessage(this, ComponentsStringBank.Enter_User_Name.getI18n());
			userField.requestFocusInWindow();
			return false;
		}
		if (passwordRequired && passwordField.getPassword().length == 0) {
			Utilities.showErrorMessage(this, ComponentsStringBank.Enter_Password.getI18n());
			passwordField.requestFocusInWindow();
			return false;
		}
		if (!Arrays.equals(passwordField.getPassword(), confirmField.getPassword())) {
			Utilities.showErrorMessage(this, ComponentsStringBank.Passwords_Do_Not_Match.getI18n());
			confirmField.requestFocusInWindow();
			return false;
		}
		return true;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		userField.setEnabled(enabled);
		passwordField.setEnabled(enabled);
		confirmField.setEnabled(enabled);
	}
}
