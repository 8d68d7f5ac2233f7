/*
 * Shows a dialog with rows for user name, password and confirmation. On OK it checks that the name
 * is not blank and that both password fields hold the same characters. Only then does it hand the
 * trimmed name and the password to the holder and let the base dialog's OK handling run.
 */
package telnerex.components;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Arrays;

import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.ChangeSiteAccountInterface;
import telnerex.dialog.PropertyDialog2;

/**
 * Asks for an account (user name, password and confirmation); OK hands them to the holder.
 */
public class SimpleUserNamePasswordDialog extends PropertyDialog2 {

	private static final long serialVersionUID = 1L;

	private final ChangeSiteAccountInterface holder;

	private final JTextField userField = new JTextField(22);

	private final JPasswordField passwordField = new JPasswordField(22);

	private final JPasswordField confirmField = new JPasswordField(22);

	public SimpleUserNamePasswordDialog(IContext context, Window owner, String userName, ChangeSiteAccountInterface holder) {
		super(context, owner, ComponentsStringBank.Account_Credentials.getI18n(), true);
		this.holder = holder;
		// A null name starts as an empty field.
		userField.setText(userName == null ? "" : userName);
		JPanel p = getCenterPanel();
		p.setLayout(new java.awt.GridBagLayout());
		LayoutUtils.addRow(p, new JSLabel(ComponentsStringBank.User_Name.getI18n()), userField, true);
		LayoutUtils.addRow(p, new JSLabel(ComponentsStringBank.Password_Label.getI18n()), passwordField, true);
		LayoutUtils.addRow(p, new JSLabel(ComponentsStringBank.Confirm_Password.getI18n()), confirmField, true);
		LayoutUtils.fillRemaining(p);
		pack();
		setLocationRelativeTo(owner);
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// A name of only spaces is rejected too. Returning before super keeps the dialog as it is.
		if (userField.getText().trim().isEmpty()) {
			Utilities.showErrorMessage(this, ComponentsStringBank.Enter_User_Name.getI18n());
			return;
		}
		// Arrays.equals compares the char contents, so two empty fields match and an empty
		// password is accepted.
		if (!Arrays.equals(passwordField.getPassword(), confirmField.getPassword())) {
			Utilities.showErrorMessage(this, ComponentsStringBank.Passwords_Do_Not_Match.getI18n());
			return;
		}
		if (holder != null) {
			// Only the name is trimmed; the password is passed exactly as typed.
			holder.setAccount(userField.getText().trim());
			holder.setPassword(new String(passwordField.getPassword()));
		}
		super.okButtonActionPerformed(e);
	}
}
