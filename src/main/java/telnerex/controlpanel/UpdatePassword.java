/*
 * A modal dialog with three masked fields: the old passphrase, a new one and its confirmation. OK
 * first checks the input, then copies the old and new passphrases into fields and sets the
 * modified flag, and only then lets the base dialog close. The owner reads the flag and the two
 * arrays after the dialog returns. The confirmation is only compared, never stored.
 */
package telnerex.controlpanel;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Asks for the old passphrase of an encryption key provider and a new one (typed twice); after
 * OK the owner reads them (isPassphraseModified, getOldPassword, getNewPassword).
 */
public class UpdatePassword extends PDialog {
	private final JPasswordField oldField = new JPasswordField(20);
	private final JPasswordField newField = new JPasswordField(20);
	private final JPasswordField confirmField = new JPasswordField(20);
	private boolean passphraseModified = false;
	private char[] oldPassword;
	private char[] newPassword;

	public UpdatePassword(IContext context) {
		super(context, BaseFrame.instance(), ControlpanelStringBank.Update_Passphrase.getI18n(), true);
		setDisposeOnClose(false);
		JPanel panel = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(4, 6, 4, 6);
		c.anchor = GridBagConstraints.WEST;
		addRow(panel, c, 0, ControlpanelStringBank.oldPassphrase.getI18n(), oldField);
		addRow(panel, c, 1, ControlpanelStringBank.newPassphrase.getI18n(), newField);
		addRow(panel, c, 2, ControlpanelStringBank.confirmPassphrase.getI18n(), confirmField);
		addPanel(ControlpanelStringBank.Passphrase.getI18n(), panel);
		pack();
		setLocationRelativeTo(getOwner());
	}

	private static void addRow(JPanel panel, GridBagConstraints c, int row, String label, JPasswordField field) {
		c.gridy = row;
		c.gridx = 0;
		panel.add(new JLabel(label), c);
		c.gridx = 1;
		panel.add(field, c);
	}

	/** The old passphrase must be given, and the new one typed the same twice. */
	public boolean isUserInputValid() {
		// Both old and new must be non-empty; an empty confirmation with a non-empty new
		// passphrase falls through to the mismatch check below.
		if (oldField.getPassword().length == 0 || newField.getPassword().length == 0) {
			Utilities.showErrorMessage(this, ControlpanelStringBank.pleaseEnterPassPhrase.getI18n());
			return false;
		}
		// Arrays.equals compares the characters one by one, so "abc" against "abd" or against "ab"
		// fails.
		if (!Arrays.equals(newField.getPassword(), confirmField.getPassword())) {
			Utilities.showErrorMessage(this, ControlpanelStringBank.Passphrase_and_confirm_passphrase_do_not_match.getI18n());
			return false;
		}
		return true;
	}

	public boolean saveChanges() {
		// JPasswordField.getPassword returns a fresh array on each call, so these arrays keep what
		// was typed even if the fields change later.
		oldPassword = oldField.getPassword();
		newPassword = newField.getPassword();
		passphraseModified = true;
		return true;
	}

	/**
	 * The base handler, which ends the dialog as OK, runs only after validation and saving both
	 * succeed; invalid input leaves the dialog open with its error shown.
	 */
	public void okButtonActionPerformed(java.awt.event.ActionEvent e) {
		if (isUserInputValid() && saveChanges())
			super.okButtonActionPerformed(e);
	}

	/** Whether a new passphrase was given (OK pressed with valid input). */
	public boolean isPassphraseModified() {
		// Stays false when the dialog is cancelled, since only saveChanges sets it.
		return passphraseModified;
	}

	public char[] getOldPassword() {
		// Null until OK is pressed with valid input.
		return oldPassword;
	}

	public char[] getNewPassword() {
		return newPassword;
	}
}
