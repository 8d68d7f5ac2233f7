package telnerex.components;

import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;

/**
 * The account whose credentials account management changes: its user name and current password,
 * optionally a new user name, the new password with its confirmation, and whether the server skips
 * checking the current password. Checked by {@link #makeMin()} (and {@link #isValidForPreview()}).
 */
public class UserNamePasswordForAccMgmtPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final JTextField userField = new JTextField(20);

	private final JPasswordField oldPasswordField = new JPasswordField(20);

	/** Whether the account also gets a new user name. */
	public final JCheckBox changeUserChkBox = new JCheckBox(ComponentsStringBank.Change_User_Name.getI18n());

	private final JTextField newUserField = new JTextField(20);

	private final JPasswordField passwordField = new JPasswordField(20);

	private final JPasswordField confirmField = new JPasswordField(20);

	private final JCheckBox skipPasswordCheckBox = new JCheckBox(ComponentsStringBank.Skip_Password_Check.getI18n());

	private final boolean passwordRequired;

	/** @param passwordRequired Whether an empty password is refused. */
	public UserNamePasswordForAccMgmtPanel(String userName, boolean passwordRequired) {
		super(new java.awt.GridBagLayout());
		this.passwordRequired = passwordRequired;
		userField.setText(userName == null ? "" : userName);
		LayoutUtils.addRow(this, new JSLabel(ComponentsStringBank.User_Name.getI18n()), userField, true);
		LayoutUtils.addRow(this, new JSLabel(ComponentsStringBank.Old_Password.getI18n()), oldPasswordField, true);
		LayoutUtils.addRow(this, changeUserChkBox, newUserField, true);
		LayoutUtils.addRow(this, new JSLabel(ComponentsStringBank.Password_Label.getI18n()), passwordField, true);
		LayoutUtils.addRow(this, new JSLabel(ComponentsStringBank.Confirm_Password.getI18n()), confirmField, true);
		LayoutUtils.addRow(this, skipPasswordCheckBox, false);
		// Starts disabled because its box starts unticked.
		newUserField.setEnabled(false);
		// The listener honours the panel's own enabled state, so ticking the box on a disabled
		// panel leaves the field off.
		changeUserChkBox.addItemListener(e -> newUserField.setEnabled(isEnabled() && changeUserChkBox.isSelected()));
		// Skipping the check only disables the current password field. Its text is kept and is
		// still returned by getOldPassword.
		skipPasswordCheckBox.addItemListener(e -> oldPasswordField.setEnabled(isEnabled() && !skipPasswordCheckBox.isSelected()));
	}

	public String getUserName() {
		// Trimmed, so a name of only blanks reads as empty.
		return userField.getText().trim();
	}

	public void setUserName(String name) {
		userField.setText(name == null ? "" : name);
	}

	/** The new user name (used when changeUserChkBox is ticked). */
	public String getNewUserName() {
		// Read even when the box is unticked; callers check changeUserChkBox first.
		return newUserField.getText().trim();
	}

	/** The account's current password. */
	public String getOldPassword() {
		return new String(oldPasswordField.getPassword());
	}

	/** The new password. */
	public String getPassword() {
		return new String(passwordField.getPassword());
	}

	/** Whether the server is to change the credentials without checking the current password. */
	public boolean isSkipPasswordCheckSelected() {
		return skipPasswordCheckBox.isSelected();
	}

	/**
	 * @return Whether the account is named well enough for a preview of what would change: a user
	 *         name, and the new one when it is to change (the user is told what is missing).
	 */
	public boolean isValidForPreview() {
		if (getUserName().isEmpty()) {
			Utilities.showErrorMessage(this, ComponentsStringBank.Enter_User_Name.getI18n());
			userField.requestFocusInWindow();
			return false;
		}
		if (changeUserChkBox.isSelected() && getNewUserName().isEmpty()) {
			Utilities.showErrorMessage(this, ComponentsStringBank.Enter_New_User_Name.getI18n());
			newUserField.requestFocusInWindow();
			return false;
		}
		return true;
	}

	/**
	 * @return Whether the entries meet the minimum: the names as for a preview, the current
	 *         password unless its check is skipped, a new password when required, and the same
	 *         new password twice (the user is told what is wrong).
	 */
	public boolean makeMin() {
		// The order of the checks decides which field gets the focus: names first, then the
		// current password, the new password and the confirmation.
		if (!isValidForPreview()) {
			return false;
		}
		// The current password is required only while its check is not skipped.
		if (!isSkipPasswordCheckSelected() && oldPasswordField.getPassword().length == 0) {
			Utilities.showErrorMessage(this, ComponentsStringBank.Enter_Password.getI18n());
			oldPasswordField.requestFocusInWindow();
			return false;
		}
		// passwordRequired governs only emptiness. When it is false, an empty new password with an
		// empty confirmation passes.
		if (passwordRequired && passwordField.getPassword().length == 0) {
			Utilities.showErrorMessage(this, ComponentsStringBank.Enter_Password.getI18n());
			passwordField.requestFocusInWindow();
			return false;
		}
		// Compared character by character, untrimmed, so a trailing blank in only one of the
		// fields fails.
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
		// The dependent fields are worked out again from their boxes, so enabling the panel does
		// not turn on a field its box keeps off.
		oldPasswordField.setEnabled(enabled && !skipPasswordCheckBox.isSelected());
		changeUserChkBox.setEnabled(enabled);
		newUserField.setEnabled(enabled && changeUserChkBox.isSelected());
		passwordField.setEnabled(enabled);
		confirmField.setEnabled(enabled);
		skipPasswordCheckBox.setEnabled(enabled);
	}
}
