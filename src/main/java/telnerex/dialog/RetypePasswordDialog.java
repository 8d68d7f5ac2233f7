package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.dock.IContext;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Asks for a password typed twice. The constructor shows the dialog; getText is the password
 * entered, or the given one when the dialog was cancelled.
 */
public class RetypePasswordDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final JPasswordField passwordField = new JPasswordField(20);
	private final JPasswordField confirmField = new JPasswordField(20);
	private String text;

	public RetypePasswordDialog(IContext context, String password) {
		super(context, Utilities.getActiveWindow(), DialogStringBank.Enter_Password.getI18n(), true);
		text = password;
		removeHelpButton();
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Password.getI18n()), passwordField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Confirm_Password.getI18n()), confirmField);
		getCenterPanel().add(panel, BorderLayout.CENTER);
		// Enter presses OK.
		getRootPane().setDefaultButton(okButton);
		pack();
		setLocationRelativeTo(getOwner());
		// The dialog is modal, so the constructor returns only after it closes, and getText is
		// final by then.
		setVisible(true);
	}

	@Override
	public boolean validateUserInput() {
		String pwd = new String(passwordField.getPassword());
		if (!pwd.equals(new String(confirmField.getPassword()))) {
			Utilities.showErrorMessage(this, DialogStringBank.Two_password_you_entered_does_not_match.getI18n());
			return false;
		}
		// The password is taken only when both fields match, and two empty fields match. Cancel
		// keeps the password given.
		text = pwd;
		return true;
	}

	/** @return The password entered on OK, else the one given. */
	public String getText() {
		return text;
	}
}
