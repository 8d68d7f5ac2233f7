/*
 * Collects an account's user name and password, plus a confirmation of the password, with an
 * optional note shown above the fields. The show flags decide which rows appear, and each setter
 * stores its flag and rebuilds the layout at once, so they can be called in any order after
 * construction. isUserInputValid checks only the rows shown, stopping at the first problem with a
 * message and focus on that field. commit copies the shown entries into the UserPassword and does
 * nothing when none was given.
 */
package telnerex.components;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LabelLikeTextArea;
import telnerex.cte.component.LayoutUtils;
import telnerex.msgs.Common.UserPassword;

/**
 * Entry of an account: user name, password and its confirmation (each may be hidden), with an
 * optional note above them. OK writes them into the UserPassword.
 */
public class UserPasswordPanel extends AbstractInputPanel {

	private static final long serialVersionUID = 1L;

	private final UserPassword userPassword;

	private final JTextField userField = new JTextField(20);

	private final JPasswordField passwordField = new JPasswordField(20);

	private final JPasswordField confirmField = new JPasswordField(20);

	/**
	 * By default every row shows except the note, which also needs details to be non-null before
	 * it appears.
	 */
	private boolean showUsername = true;

	private boolean showConfirmPassword = true;

	private boolean showDetails;

	private String details;

	public UserPasswordPanel(UserPassword userPassword) {
		this(userPassword, true);
	}

	public UserPasswordPanel(UserPassword userPassword, boolean showConfirmPassword) {
		this.userPassword = userPassword;
		this.showConfirmPassword = showConfirmPassword;
		// A null UserPassword, or one with no name, leaves the user field empty; the panel still
		// works, but commit then stores nothing.
		if (userPassword != null && userPassword.getUserName() != null) {
			userField.setText(userPassword.getUserName());
		}
		layoutFields();
	}

	public void setShowUsername(boolean show) {
		this.showUsername = show;
		layoutFields();
	}

	public void setShowConfirmPassword(boolean show) {
		this.showConfirmPassword = show;
		layoutFields();
	}

	/** Shows (or hides) the note above the fields. */
	public void setShowPasswordDetails(boolean show, String text) {
		this.showDetails = show;
		this.details = text;
		layoutFields();
	}

	/**
	 * removeAll comes first so that a second call does not add the rows twice, and revalidate
	 * makes the changed rows get laid out again. The field objects are kept, so text typed before
	 * a flag changes survives.
	 */
	private void layoutFields() {
		removeAll();
		if (showDetails && details != null) {
			LayoutUtils.addRow(this, new LabelLikeTextArea(details), true);
		}
		if (showUsername) {
			LayoutUtils.addRow(this, new JSLabel(ComponentsStringBank.User_Name.getI18n()), userField, true);
		}
		LayoutUtils.addRow(this, new JSLabel(ComponentsStringBank.Password_Label.getI18n()), passwordField, true);
		if (showConfirmPassword) {
			LayoutUtils.addRow(this, new JSLabel(ComponentsStringBank.Confirm_Password.getI18n()), confirmField, true);
		}
		LayoutUtils.fillRemaining(this);
		revalidate();
	}

	public String getUserName() {
		return userField.getText().trim();
	}

	public char[] getPassword() {
		return passwordField.getPassword();
	}

	@Override
	public boolean isUserInputValid() {
		// A hidden row is not checked: with showConfirmPassword false, the password "abc" with an
		// empty confirmation passes.
		if (showUsername && getUserName().isEmpty()) {
			Utilities.showErrorMessage(this, ComponentsStringBank.Enter_User_Name.getI18n());
			userField.requestFocusInWindow();
			return false;
		}
		char[] p = passwordField.getPassword();
		if (p.length == 0) {
			Utilities.showErrorMessage(this, ComponentsStringBank.Enter_Password.getI18n());
			passwordField.requestFocusInWindow();
			return false;
		}
		if (showConfirmPassword && !Arrays.equals(p, confirmField.getPassword())) {
			Utilities.showErrorMessage(this, ComponentsStringBank.Passwords_Do_Not_Match.getI18n());
			confirmField.requestFocusInWindow();
			return false;
		}
		return true;
	}

	@Override
	protected void commit() {
		if (userPassword == null) {
			return;
		}
		// With the name row hidden, the UserPassword keeps whatever name it already had.
		if (showUsername) {
			userPassword.setUserName(getUserName());
		}
		// The password is stored as UTF-8 bytes, and the same array is given as the confirmation,
		// so the two always agree in the UserPassword.
		byte[] pw = new String(passwordField.getPassword()).getBytes(StandardCharsets.UTF_8);
		userPassword.setPassword(pw);
		if (showConfirmPassword) {
			userPassword.setConfirmPassword(pw);
		}
	}
}
