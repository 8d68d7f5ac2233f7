/*
 * Modal dialog that edits or creates a user held in a UserNode. layoutFields builds one General
 * tab of label and field pairs. The modify constructor then fills the fields from the node, while
 * the add constructor leaves them blank with the account enabled. On OK the login and the password
 * match are checked, the fields are copied into the node, and the GUI server's setUser is called
 * with the node's mode and values before the dialog closes.
 */
package telnerex.features.security;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.net.IdNameItem;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.UserNode;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * A CommCell user under the old security: login, full name, mail, pager, description, password
 * and state, saved through the user node (its mode says add or modify).
 */
public class UserDetailDialog extends PDialog {

	/** Where the dialog was opened from. */
	public enum CreatedFrom {
		MENU, ASSOCIATION, WIZARD
	}

	private final UserNode node;
	private final JTextField login = new JTextField(25);
	private final JTextField fullName = new JTextField(25);
	private final JTextField email = new JTextField(25);
	private final JTextField pager = new JTextField(25);
	private final JTextField description = new JTextField(25);
	private final JPasswordField password = new JPasswordField(25);
	private final JPasswordField confirm = new JPasswordField(25);
	private final JCheckBox enabled = new JCheckBox(SecurityStringBank.Enabled.getI18n());

	/** Modifies the user; editable when the node's lock was taken. */
	public UserDetailDialog(UserNode node, boolean editable) {
		super(node.getContext(), BaseFrame.instance(), StringBank.PROPERTIES.getI18n() + " - " + node.getLoginName(), true);
		this.node = node;
		// Fields are filled after layout, and the password fields are never filled, so they start
		// empty when modifying.
		layoutFields(editable, false);
		login.setText(node.getLoginName());
		fullName.setText(node.getFullName());
		email.setText(node.getEmail());
		pager.setText(node.getPager());
		description.setText(node.getDesc());
		enabled.setSelected(node.isEnabled());
	}

	/** Adds a user. */
	public UserDetailDialog(UserNode node, CreatedFrom from) {
		super(node.getContext(), BaseFrame.instance(), SecurityStringBank.New_User.getI18n(), true);
		this.node = node;
		layoutFields(true, true);
		enabled.setSelected(true);
	}

	private void layoutFields(boolean editable, boolean adding) {
		JPanel fields = new JPanel(new GridLayout(0, 2, 10, 5));
		fields.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		// Each row pairs a label constant with its field. The password fields pass the JTextField
		// cast because JPasswordField extends it, and the label cast needs every first entry to
		// implement I18nAware.
		Object[][] rows = { { StringBank.USER_NAME, login }, { SecurityStringBank.Full_Name, fullName }, { SecurityStringBank.Email, email },
				{ SecurityStringBank.Pager, pager }, { StringBank.DESCRIPTION_1, description }, { SecurityStringBank.Password, password },
				{ SecurityStringBank.Confirm_Password, confirm } };
		for (Object[] row : rows) {
			fields.add(new JLabel(((telnerex.cte.I18nAware) row[0]).getI18n()));
			fields.add((JTextField) row[1]);
			((JTextField) row[1]).setEditable(editable);
		}
		// This runs after the loop, so it overrides the loop's setting: the login can be typed
		// only when adding.
		login.setEditable(adding);
		fields.add(enabled);
		enabled.setEnabled(editable);
		JPanel page = new JPanel();
		page.add(fields);
		tabbedPane.addTab(StringBank.GENERAL.getI18n(), page);
		okButton.setEnabled(editable);
		helpButton.setVisible(false);
		pack();
		setLocationRelativeTo(BaseFrame.instance());
	}

	public boolean validateUserInput() {
		if (login.getText().trim().length() == 0) {
			Utilities.showErrorMessage(SecurityStringBank.Please_enter_the_user_name.getI18n());
			return false;
		}
		// Two empty fields match, so leaving both blank passes and a password stays optional.
		if (!Arrays.equals(password.getPassword(), confirm.getPassword())) {
			Utilities.showErrorMessage(SecurityStringBank.Passwords_do_not_match.getI18n());
			return false;
		}
		return true;
	}

	public void okButtonActionPerformed(ActionEvent e) {
		if (!validateUserInput())
			return;
		node.setLoginName(login.getText().trim());
		node.setFullName(fullName.getText().trim());
		node.setEmail(email.getText().trim());
		node.setPager(pager.getText().trim());
		node.setDesc(description.getText().trim());
		node.setEnabled(enabled.isSelected());
		// An empty password field leaves the node's password as it was, so modifying a user
		// without typing one keeps the old value.
		if (password.getPassword().length > 0)
			node.setPassword(new String(password.getPassword()));
		// The IdNameItem pairs the node id with the full name, not the login, and the enabled flag
		// is sent as 1 or 0.
		CommCellRuntimeContext.instance(getContext()).getGUIServer().setUser(node.getMode(), new IdNameItem(node.getId(), node.getFullName()),
				node.getCurrentPassword(), node.getPassword(), node.getDesc(), node.getLoginName(), node.getEmail(), node.getAgingRule(), 0,
				node.isEnabled() ? 1 : 0, node.getMemberGroups(), node);
		super.okButtonActionPerformed(e);
	}
}
