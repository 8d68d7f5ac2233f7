/*
 * Shows a choice between running with no account and running as a named account, enables the name
 * and password fields to match that choice, and records whether OK was pressed with acceptable
 * input. Callers check isCancelled and then read the choice through isNoUserOptionSelected,
 * getUserName and getPassword.
 */
package telnerex.cte.common.ui;

import telnerex.cte.CteStringBank;
import telnerex.cte.component.LayoutUtils;
import telnerex.dialog.PDialog;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Asks for the user account (name and password) an operation runs as, or for no account.
 */
public class ChangeUserAccountDialog extends PDialog {
	private static final long serialVersionUID = 1L;

	private final JTextField userName = new JTextField(20);
	private final JPasswordField password = new JPasswordField(20);
	private final JRadioButton noUser = new JRadioButton(CteStringBank.No_User.getI18n());
	private final JRadioButton useUser = new JRadioButton(CteStringBank.User_Account.getI18n());
	/**
	 * Stays true unless okButtonActionPerformed finds the input acceptable.
	 */
	private boolean cancelled = true;

	/** @param allowNoUser Whether "no user account" is offered. */
	public ChangeUserAccountDialog(String currentUser, boolean allowNoUser, PDialog parent) {
		super(parent == null ? null : parent.getContext(), parent, CteStringBank.User_Account.getI18n(), true);
		userName.setText(currentUser == null ? "" : currentUser);
		JPanel panel = new JPanel(new GridBagLayout());
		ButtonGroup g = new ButtonGroup();
		g.add(noUser);
		g.add(useUser);
		if (allowNoUser) {
			LayoutUtils.addRow(panel, noUser);
			LayoutUtils.addRow(panel, useUser);
		}
		LayoutUtils.addRow(panel, new JLabel(CteStringBank.User_Name.getI18n()), userName, true);
		LayoutUtils.addRow(panel, new JLabel(CteStringBank.Password.getI18n()), password, true);
		LayoutUtils.fillRemaining(panel);
		// The account option is chosen when no-account is not offered or a current name is given;
		// e.g. allowNoUser true with currentUser null or "" selects no account. Without
		// allowNoUser the radio buttons are never added, so useUser stays selected and the fields
		// stay enabled.
		useUser.setSelected(!allowNoUser || currentUser != null && !currentUser.isEmpty());
		noUser.setSelected(!useUser.isSelected());
		// One listener is enough: both buttons share a ButtonGroup, so every switch changes
		// noUser's state and fires it.
		noUser.addItemListener(e -> updateState());
		// Called directly because the selection above was set before the listener was attached.
		updateState();
		contentPane.remove(tabbedPane);
		contentPane.add(panel);
		removeHelpButton();
		pack();
		setLocationRelativeTo(parent);
	}

	private void updateState() {
		userName.setEnabled(!noUser.isSelected());
		password.setEnabled(!noUser.isSelected());
	}

	@Override
	public boolean validateUserInput() {
		// A name of only spaces counts as empty; the password may be empty.
		return noUser.isSelected() || !userName.getText().trim().isEmpty();
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		if (validateUserInput()) {
			cancelled = false;
		}
		super.okButtonActionPerformed(e);
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public boolean isNoUserOptionSelected() {
		return noUser.isSelected();
	}

	public String getUserName() {
		// With no account selected both getters give empty strings, whatever was typed.
		return noUser.isSelected() ? "" : userName.getText().trim();
	}

	public String getPassword() {
		return noUser.isSelected() ? "" : new String(password.getPassword());
	}
}
