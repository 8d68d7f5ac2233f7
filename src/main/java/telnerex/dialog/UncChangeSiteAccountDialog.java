/*
 * Dialog for the user name and password of the account used for UNC paths, working on a
 * ChangeSiteAccountInterface holder. The user field is prefilled from holder.getSiteAccount, while
 * both password fields start empty. validateUserInput checks the input and, when it passes, writes
 * both values into the holder. addHelpLink binds help after construction.
 */
package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.dock.IContext;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Edits the account used to reach UNC paths: user and password typed twice. OK hands them to
 * the holder.
 */
public class UncChangeSiteAccountDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final ChangeSiteAccountInterface holder;
	private final JTextField userField = new JTextField(25);
	private final JPasswordField passwordField = new JPasswordField(25);
	private final JPasswordField confirmField = new JPasswordField(25);

	public UncChangeSiteAccountDialog(IContext context, ChangeSiteAccountInterface holder) {
		super(context, Utilities.getActiveWindow(), DialogStringBank.Impersonate_User.getI18n(), true);
		this.holder = holder;
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.User_Name.getI18n()), userField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Password.getI18n()), passwordField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Confirm_Password.getI18n()), confirmField);
		getCenterPanel().add(panel, BorderLayout.CENTER);
		String account = holder.getSiteAccount();
		// A null account shows as an empty field.
		userField.setText(account == null ? "" : account);
		pack();
		setLocationRelativeTo(getOwner());
	}

	/** Binds the help button to the agent's help module and the given topic. */
	public void addHelpLink(int appId, String helpId) {
		createHelpBroker(Utilities.getHelpModuleExtension(appId));
		setCurrentID(helpId);
	}

	@Override
	public boolean validateUserInput() {
		// The password is compared as typed, untrimmed. Two empty fields match, so an empty
		// password is accepted.
		String pwd = new String(passwordField.getPassword());
		if (userField.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.User_name_cannot_be_empty.getI18n());
			return false;
		}
		if (!pwd.equals(new String(confirmField.getPassword()))) {
			Utilities.showErrorMessage(this, DialogStringBank.Two_password_you_entered_does_not_match.getI18n());
			return false;
		}
		// Writing to the holder is the last step, so the holder changes only when both checks
		// pass, and again each time they pass.
		holder.setAccount(userField.getText().trim());
		holder.setPassword(pwd);
		return true;
	}
}
