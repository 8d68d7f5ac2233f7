/*
 * Edits a UserPassword in place. Every change in the user, password or confirm field rewrites the
 * trimmed user name and the password, as UTF-8 bytes, into the object passed in. The confirm
 * password is rewritten too when the panel was built with confirm set. The caller keeps that
 * object and reads it after editing.
 */
package telnerex.ida.idas.vmw;

import telnerex.components.StringBank;
import telnerex.ida.common.Utils;
import telnerex.msgs.Common.UserPassword;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * User name and password (typed twice when asked) edited straight into a UserPassword.
 */
public class UserPasswordPanel extends JPanel implements DocumentListener {

	private final UserPassword credentials;
	private final JTextField userTf = new JTextField(20);
	private final JPasswordField passwordTf = new JPasswordField(20);
	private final JPasswordField confirmTf = new JPasswordField(20);
	private final boolean confirm;

	public UserPasswordPanel(UserPassword credentials, boolean confirm) {
		this.credentials = credentials;
		this.confirm = confirm;
		// A null user name shows as an empty field. The password fields start empty, so the first
		// edit of any field overwrites the object's password with the field's text, empty if
		// nothing was typed there.
		userTf.setText(credentials.getUserName() == null ? "" : credentials.getUserName());
		Utils.addRow(this, new JLabel(StringBank.USER_NAME.getI18n()), userTf);
		Utils.addRow(this, new JLabel(StringBank.PASSWORD.getI18n()), passwordTf);
		if (confirm) {
			Utils.addRow(this, new JLabel(StringBank.CONFIRM_PASSWORD.getI18n()), confirmTf);
		}
		userTf.getDocument().addDocumentListener(this);
		passwordTf.getDocument().addDocumentListener(this);
		// The confirm field is listened to even when it is not shown; it then stays empty and
		// update skips it.
		confirmTf.getDocument().addDocumentListener(this);
	}

	/** A password is valid when it is not empty. */
	public static boolean isValidPassword(UserPassword credentials) {
		return credentials != null && credentials.getPassword() != null && credentials.getPassword().length > 0;
	}

	private void update() {
		// Only the user name is trimmed; the passwords are stored exactly as typed.
		credentials.setUserName(userTf.getText().trim());
		credentials.setPassword(new String(passwordTf.getPassword()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
		if (confirm) {
			credentials.setConfirmPassword(new String(confirmTf.getPassword()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
		}
	}

	public void insertUpdate(DocumentEvent e) {
		update();
	}

	public void removeUpdate(DocumentEvent e) {
		update();
	}

	public void changedUpdate(DocumentEvent e) {
		update();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// The state is passed on to all three fields, including the confirm field whether or not
		// it is shown.
		userTf.setEnabled(enabled);
		passwordTf.setEnabled(enabled);
		confirmTf.setEnabled(enabled);
	}
}
