/*
 * User and domain are prefilled from the constructor arguments, with null shown as empty, and both
 * password fields start blank. The caller reads the result through the getters: user and domain
 * come back trimmed and the password exactly as typed. Validation requires a user name and two
 * matching password entries, while the domain and password may be empty. A help topic is optional
 * and is bound through setHelpLink.
 */
package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.I18nAware;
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
 * Asks for a user account of a domain: user name, domain and password typed twice.
 */
public class EnterUserPasswordDomainDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final JTextField userField = new JTextField(25);
	private final JTextField domainField = new JTextField(25);
	private final JPasswordField passwordField = new JPasswordField(25);
	private final JPasswordField confirmField = new JPasswordField(25);

	public EnterUserPasswordDomainDialog(IContext context, Window owner, I18nAware title, String userName,
			String domain) {
		// The title arrives as an I18nAware and is resolved to its localized text here.
		super(context, owner, title.getI18n(), true);
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.User_Name.getI18n()), userField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Domain.getI18n()), domainField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Password.getI18n()), passwordField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Confirm_Password.getI18n()), confirmField);
		getCenterPanel().add(panel, BorderLayout.CENTER);
		userField.setText(userName == null ? "" : userName);
		domainField.setText(domain == null ? "" : domain);
		pack();
		setLocationRelativeTo(owner);
	}

	/** Binds the help button to the agent's help module and the given topic. */
	public void setHelpLink(int appId, String helpId) {
		// The broker is created for the agent's help module before the topic id is set on it.
		createHelpBroker(Utilities.getHelpModuleExtension(appId));
		setCurrentID(helpId);
	}

	@Override
	public boolean validateUserInput() {
		// The name is checked after trimming, so a name of only spaces is refused.
		if (getUserName().length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.User_name_cannot_be_empty.getI18n());
			return false;
		}
		// Compared untrimmed and exactly, so an empty password passes when the confirmation is
		// empty too.
		if (!getPassword().equals(new String(confirmField.getPassword()))) {
			Utilities.showErrorMessage(this, DialogStringBank.Two_password_you_entered_does_not_match.getI18n());
			return false;
		}
		return true;
	}

	public String getUserName() {
		return userField.getText().trim();
	}

	public String getDomainName() {
		// The domain is never validated, so this may return an empty string.
		return domainField.getText().trim();
	}

	public String getPassword() {
		// Builds a new String from the field's characters on each call.
		return new String(passwordField.getPassword());
	}
}
