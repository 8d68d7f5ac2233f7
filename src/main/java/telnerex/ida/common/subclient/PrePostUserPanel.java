/*
 * Keeps the account that pre and post processes run as, together with its password, and shows it
 * as a label with a Change button. A null or blank user name means the local system account, and
 * updateLabel refreshes the label after each change. On OK with matching passwords, the Change
 * form replaces the user (keeping its id) and the password. isUserInputValid checks the name
 * afterwards, and collectGarbage clears the password.
 */
package telnerex.ida.common.subclient;

import telnerex.cte.component.JSLabel;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.net.IdNameItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * "Run as" setting of pre/post processes: the local system account, or a user entered with its
 * password through the Change button.
 */
public class PrePostUserPanel extends JPanel implements ActionListener {

	private final IContext context;
	private final JSLabel runAsLabel = new JSLabel(CommonStringBank.Run_As.getI18n());
	private final JSLabel impersonationModeLabel = new JSLabel();
	private final JButton changeUserButton = new JButton(StringBank.CHANGE.getI18n());
	private IdNameItem user;
	private String password = "";
	private boolean prePostAllowed = true;

	public PrePostUserPanel(IContext context, IdNameItem user) {
		this.context = context;
		// A missing user becomes id 0 with an empty name, which counts as the local system
		// account.
		this.user = user == null ? new IdNameItem(0, "") : user;
		changeUserButton.addActionListener(this);
		Utils.addRow(this, runAsLabel, impersonationModeLabel, false);
		Utils.addRow(this, null, changeUserButton, false);
		updateLabel();
	}

	public IContext getContext() {
		return context;
	}

	private boolean isLocalSystem() {
		return user.getName() == null || user.getName().trim().length() == 0;
	}

	private void updateLabel() {
		impersonationModeLabel.setText(isLocalSystem() ? CommonStringBank.Local_System_Account.getI18n() : user.getName());
	}

	public JSLabel getRunAsLabel() {
		return runAsLabel;
	}

	public JSLabel getImpersonationModeLabel() {
		return impersonationModeLabel;
	}

	public JButton getChangeUserButton() {
		return changeUserButton;
	}

	public IdNameItem getUserIdNameItem() {
		return user;
	}

	public String getUserPassword() {
		return password;
	}

	/** A user, when one is set, must look like domain\\user or user@domain or a plain name. */
	public boolean checkForNameValidity() {
		return isLocalSystem() || user.getName().matches("[^\\s\\\\@]+([\\\\@][^\\s\\\\@]+)?");
	}

	public boolean isUserInputValid() {
		if (!checkForNameValidity()) {
			JOptionPane.showMessageDialog(this, CommonStringBank.Invalid_user_name.getI18n());
			return false;
		}
		return true;
	}

	/** Nothing is typed in this panel itself: the user and password are taken when Change is used. */
	public void updateUserInput() {
		updateLabel();
	}

	public void collectGarbage() {
		password = "";
	}

	public void enableOrDisablePrePost(boolean allow) {
		prePostAllowed = allow;
		changeUserButton.setEnabled(allow);
	}

	public void actionPerformed(ActionEvent e) {
		// Checked in addition to the disabled button, so the form never opens while pre/post
		// processing is not allowed.
		if (!prePostAllowed) {
			return;
		}
		JTextField name = new JTextField(isLocalSystem() ? "" : user.getName(), 20);
		JPasswordField pw = new JPasswordField(20);
		JPasswordField confirm = new JPasswordField(20);
		JPanel panel = new JPanel();
		Utils.addRow(panel, new JLabel(StringBank.USER_NAME.getI18n()), name);
		Utils.addRow(panel, new JLabel(StringBank.PASSWORD.getI18n()), pw);
		Utils.addRow(panel, new JLabel(StringBank.CONFIRM_PASSWORD.getI18n()), confirm);
		int answer = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this), panel, CommonStringBank.Run_As.getI18n(),
				JOptionPane.OK_CANCEL_OPTION);
		// Cancel leaves the current user and password as they were.
		if (answer != JOptionPane.OK_OPTION) {
			return;
		}
		// Passwords that differ show a message and also keep the old values; the form is not
		// reopened.
		if (!new String(pw.getPassword()).equals(new String(confirm.getPassword()))) {
			JOptionPane.showMessageDialog(this, CommonStringBank.Passwords_do_not_match.getI18n());
			return;
		}
		// The id is kept and the name trimmed; a name left blank switches back to the local system
		// account, while the entered password is still stored.
		user = new IdNameItem(user.getId(), name.getText().trim());
		password = new String(pw.getPassword());
		updateLabel();
	}
}
