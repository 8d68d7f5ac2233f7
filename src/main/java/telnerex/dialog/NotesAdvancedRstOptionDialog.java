/*
 * Collects advanced restore options on two tabs: a disaster recovery flag, an optional account to
 * impersonate with its password and confirmation, and a copy precedence. The constructor preloads
 * every value from its arguments. After the modal dialog returns, the caller reads the results
 * through the getters and uses isCancelled to tell whether OK was chosen. Validation checks the
 * account only while impersonation is ticked, then defers to the copy precedence panel. On OK the
 * chosen copy precedence is also pushed to the parent when it implements
 * SetCopyPrecedenceInterface.
 */
package telnerex.dialog;

import telnerex.components.SetCopyPrecedenceInterface;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.dock.IContext;
import telnerex.oldschedule.ida.common.restore.CopyPrecedencePanel;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Advanced restore options of a Lotus Notes agent: disaster recovery, the Windows account the
 * restore impersonates, and the copy precedence (handed to the parent on OK).
 */
public class NotesAdvancedRstOptionDialog extends PDialog {
	private static final long serialVersionUID = 1L;

	/**
	 * Used both as the anchor for placing the dialog and, when it implements
	 * SetCopyPrecedenceInterface, as the receiver of the copy precedence.
	 */
	private final Component parent;
	private final JCheckBox disasterRecoveryBox = new JCheckBox(DialogStringBank.Disaster_Recovery_restore.getI18n());
	private final JCheckBox impersonateBox = new JCheckBox(DialogStringBank.Impersonate_User.getI18n());
	private final JTextField userField = new JTextField(25);
	private final JPasswordField passwordField = new JPasswordField(25);
	private final JPasswordField confirmField = new JPasswordField(25);
	private final CopyPrecedencePanel copyPrecedencePanel;

	public NotesAdvancedRstOptionDialog(IContext context, int appTypeId, String ntUser, String ntPassword, Component parent,
			int copyPrecedence, boolean disasterRecovery) {
		// The owner is the parent itself when it is a window, otherwise the window that contains
		// it.
		super(context, parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent),
				DialogStringBank.Advanced_Restore_Options.getI18n(), true);
		this.parent = parent;
		JPanel general = new JPanel();
		general.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addCheckBox(general, disasterRecoveryBox);
		GridbagHelper.addCheckBox(general, impersonateBox);
		GridbagHelper.addLabelTextField(general, new JLabel(DialogStringBank.User_Name.getI18n()), userField);
		GridbagHelper.addLabelTextField(general, new JLabel(DialogStringBank.Password.getI18n()), passwordField);
		GridbagHelper.addLabelTextField(general, new JLabel(DialogStringBank.Confirm_Password.getI18n()), confirmField);
		GridbagHelper.addGapAtBottom(general);
		copyPrecedencePanel = new CopyPrecedencePanel(copyPrecedence, appTypeId);
		addPanel(DialogStringBank.General.getI18n(), general);
		addPanel(DialogStringBank.Copy_Precedence.getI18n(), copyPrecedencePanel);
		disasterRecoveryBox.setSelected(disasterRecovery);
		// Impersonation starts ticked only when a non-empty user was passed; e.g. a null or ""
		// ntUser leaves it off, with the account fields disabled.
		impersonateBox.setSelected(ntUser != null && ntUser.length() > 0);
		userField.setText(ntUser == null ? "" : ntUser);
		passwordField.setText(ntPassword == null ? "" : ntPassword);
		// The confirmation starts equal to the password, so a saved account passes the match check
		// without being retyped.
		confirmField.setText(ntPassword == null ? "" : ntPassword);
		impersonateBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				enableAccount();
			}
		});
		// Applies the initial tick state to the three account fields; the listener above reacts
		// only to later clicks.
		enableAccount();
		pack();
		setLocationRelativeTo(parent);
	}

	private void enableAccount() {
		boolean on = impersonateBox.isSelected();
		userField.setEnabled(on);
		passwordField.setEnabled(on);
		confirmField.setEnabled(on);
	}

	@Override
	public boolean validateUserInput() {
		if (impersonateBox.isSelected()) {
			// getNTUser trims its result, so a user name of only spaces counts as empty.
			if (getNTUser().length() == 0) {
				Utilities.showErrorMessage(this, DialogStringBank.User_name_cannot_be_empty.getI18n());
				return false;
			}
			// The passwords are compared untrimmed, so a trailing space in only one field makes
			// them differ.
			if (!getNTUserPassword().equals(new String(confirmField.getPassword()))) {
				Utilities.showErrorMessage(this, DialogStringBank.Two_password_you_entered_does_not_match.getI18n());
				return false;
			}
		}
		// Reached with impersonation off as well, so the copy precedence is checked in every case.
		return copyPrecedencePanel.checkForValidValue();
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// The parent is updated only after the base handling, and only when isOkButtonClicked then
		// reports OK.
		super.okButtonActionPerformed(e);
		if (isOkButtonClicked() && parent instanceof SetCopyPrecedenceInterface) {
			((SetCopyPrecedenceInterface) parent).setCopyId(copyPrecedencePanel.getCopyPrecedence());
		}
	}

	public boolean isCancelled() {
		// Any close other than an OK close counts as cancelled.
		return !isOkButtonClicked();
	}

	public boolean isDisasterRecovery() {
		return disasterRecoveryBox.isSelected();
	}

	public boolean isImpersonateSelected() {
		return impersonateBox.isSelected();
	}

	public String getNTUser() {
		return userField.getText().trim();
	}

	public String getNTUserPassword() {
		// Returned untrimmed, the same value that validation compared against the confirmation
		// field.
		return new String(passwordField.getPassword());
	}
}
