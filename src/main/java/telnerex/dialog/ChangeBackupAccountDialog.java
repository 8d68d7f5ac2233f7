/*
 * Offers two grouped radio buttons, the local system account or a user, with the name and password
 * fields enabled only while the user option is selected. The user option starts selected when a
 * non-blank name is given or the last authentication failed. Values are captured only in
 * validateUserInput, so getUserName and getPassword are meant to be read after OK; isCancelled is
 * just the negation of isOkButtonClicked.
 */
package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.dock.IContext;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Picks the account a job runs as on the client: no user (the local system account) or a user
 * with password, typed twice.
 */
public class ChangeBackupAccountDialog extends PropertyDialog2 implements ActionListener {
	private static final long serialVersionUID = 1L;

	private final JRadioButton noUserOption = new JRadioButton(DialogStringBank.Use_Local_System_Account.getI18n());
	private final JRadioButton userOption = new JRadioButton(DialogStringBank.Impersonate_User.getI18n());
	private final JTextField userField = new JTextField(20);
	private final JPasswordField passwordField = new JPasswordField(20);
	private final JPasswordField confirmField = new JPasswordField(20);
	/**
	 * Stays null until validateUserInput accepts the input.
	 */
	private String userName;
	private String password;

	public ChangeBackupAccountDialog(IContext context, String userName) {
		// The shorter constructors chain to the full one with no owner window, so
		// setLocationRelativeTo(null) centres the dialog on screen.
		this(context, userName, false, null);
	}

	/** The help button shows the given topic. */
	public ChangeBackupAccountDialog(IContext context, String userName, String helpId) {
		this(context, userName, false, null);
		setCurrentID(helpId);
	}

	public ChangeBackupAccountDialog(IContext context, String userName, boolean authenticationFailed) {
		this(context, userName, authenticationFailed, null);
	}

	/**
	 * @param authenticationFailed Whether the account used last was refused; the dialog says so.
	 */
	public ChangeBackupAccountDialog(IContext context, String userName, boolean authenticationFailed, Window parent) {
		super(context, parent, DialogStringBank.Change_User_Account.getI18n(), true);
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		// The warning label is added above the options only after a refused account.
		if (authenticationFailed) {
			GridbagHelper.addPanel(panel, new JLabel(DialogStringBank.Account_not_authenticated.getI18n()));
		}
		ButtonGroup group = new ButtonGroup();
		group.add(noUserOption);
		group.add(userOption);
		noUserOption.addActionListener(this);
		userOption.addActionListener(this);
		GridbagHelper.addCheckBox(panel, noUserOption);
		GridbagHelper.addCheckBox(panel, userOption);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.User_Name.getI18n()), userField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Password.getI18n()), passwordField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Confirm_Password.getI18n()), confirmField);
		GridbagHelper.addGapAtBottom(panel);
		getCenterPanel().add(panel, BorderLayout.CENTER);

		// A blank name counts as none: "  " shows an empty field and selects no user, unless
		// authentication failed, in which case the user option is selected with an empty name so a
		// new account can be typed.
		boolean hasUser = userName != null && userName.trim().length() > 0;
		userField.setText(hasUser ? userName : "");
		(hasUser || authenticationFailed ? userOption : noUserOption).setSelected(true);
		// Needed after the initial selection because setSelected fires no action event, so
		// actionPerformed would not enable the fields.
		enableFields();
		pack();
		setLocationRelativeTo(parent);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == noUserOption || e.getSource() == userOption) {
			enableFields();
		} else {
			// Other sources go to the base dialog's button handling.
			super.actionPerformed(e);
		}
	}

	private void enableFields() {
		boolean user = userOption.isSelected();
		userField.setEnabled(user);
		passwordField.setEnabled(user);
		confirmField.setEnabled(user);
	}

	/** A user needs a name and a password typed the same twice. */
	@Override
	public boolean validateUserInput() {
		if (userOption.isSelected()) {
			// The password is not trimmed, so a password of only spaces passes the empty check.
			String pwd = new String(passwordField.getPassword());
			if (userField.getText().trim().length() == 0) {
				Utilities.showErrorMessage(this, DialogStringBank.User_name_cannot_be_empty.getI18n());
				return false;
			}
			if (pwd.length() == 0) {
				Utilities.showErrorMessage(this, DialogStringBank.dialog_ChangeBackupAccountDialog_key10.getI18n());
				return false;
			}
			if (!pwd.equals(new String(confirmField.getPassword()))) {
				Utilities.showErrorMessage(this, DialogStringBank.Two_password_you_entered_does_not_match.getI18n());
				return false;
			}
			// The fields are copied only after every check passed, so the getters hold the last
			// accepted values.
			userName = userField.getText().trim();
			password = pwd;
		} else {
			// No user is stored as "" for the name and null for the password.
			userName = "";
			password = null;
		}
		return true;
	}

	public boolean isCancelled() {
		return !isOkButtonClicked();
	}

	/** @return Whether the local system account (no user) was chosen. */
	public boolean isNoUserOptionSelected() {
		return noUserOption.isSelected();
	}

	/** @return The user chosen on OK, "" for no user. */
	public String getUserName() {
		return userName;
	}

	/** @return The password chosen on OK, null for no user. */
	public String getPassword() {
		return password;
	}
}
