/*
 * Modal dialog that edits or creates a user group held in a UserGroupNode. Both constructors build
 * the same General tab through layoutFields. On OK the name is checked, the name and state are
 * copied into the node, and the node is sent with its users to the GUI server's setUserGroup
 * before the dialog closes. In modify mode the name is fixed and the node's lock decides whether
 * anything can change; in add mode every field is editable.
 */
package telnerex.features.security;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.net.IdNameItem;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.UserGroupNode;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * A CommCell user group under the old security: name, state and members, saved through the group
 * node (its mode says add or modify).
 */
public class GroupDetailDialog extends PDialog {

	/** Where the dialog was opened from. */
	public enum CreatedFrom {
		MENU, ASSOCIATION, WIZARD
	}

	private final UserGroupNode node;
	private final JTextField name = new JTextField(25);
	private final JCheckBox enabled = new JCheckBox(SecurityStringBank.Enabled.getI18n());

	/** Modifies the group; editable when the node's lock was taken. */
	public GroupDetailDialog(UserGroupNode node, boolean editable) {
		super(node.getContext(), BaseFrame.instance(), StringBank.PROPERTIES.getI18n() + " - " + node.getName(), true);
		this.node = node;
		name.setText(node.getName());
		// The name of an existing group cannot be changed; the field stays editable only in the
		// add constructor.
		name.setEditable(false);
		enabled.setSelected(node.isEnabled());
		layoutFields(editable);
	}

	/** Adds a group. */
	public GroupDetailDialog(UserGroupNode node, CreatedFrom from) {
		super(node.getContext(), BaseFrame.instance(), SecurityStringBank.New_User_Group.getI18n(), true);
		this.node = node;
		enabled.setSelected(true);
		layoutFields(true);
	}

	private void layoutFields(boolean editable) {
		JPanel fields = new JPanel(new GridLayout(0, 2, 10, 5));
		fields.add(new JLabel(SecurityStringBank.Group_Name.getI18n()));
		fields.add(name);
		fields.add(enabled);
		enabled.setEnabled(editable);
		// The member list holds the node's users as they are when the dialog is built, for reading
		// only; a null list gives an empty one.
		JList users = new JList(node.getUsers() == null ? new Object[0] : node.getUsers().toArray());
		JScrollPane members = new JScrollPane(users);
		members.setBorder(BorderFactory.createTitledBorder(SecurityStringBank.Users.getI18n()));
		JPanel page = new JPanel(new BorderLayout(5, 5));
		page.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		page.add(fields, BorderLayout.NORTH);
		page.add(members, BorderLayout.CENTER);
		tabbedPane.addTab(StringBank.GENERAL.getI18n(), page);
		// When the lock was not taken, OK is disabled, so a read-only view can never save.
		okButton.setEnabled(editable);
		helpButton.setVisible(false);
		setSize(420, 380);
		setLocationRelativeTo(BaseFrame.instance());
	}

	public boolean validateUserInput() {
		if (name.getText().trim().length() == 0) {
			Utilities.showErrorMessage(SecurityStringBank.Please_enter_the_group_name.getI18n());
			return false;
		}
		return true;
	}

	public void okButtonActionPerformed(ActionEvent e) {
		if (!validateUserInput())
			return;
		// The node is updated first because the server call reads the name back from it; a failed
		// check returns before this point and keeps the dialog open.
		node.setName(name.getText().trim());
		node.setEnabled(enabled.isSelected());
		CommCellRuntimeContext.instance(getContext()).getGUIServer().setUserGroup(new IdNameItem(node.getId(), node.getName()), node.getUsers(), node);
		super.okButtonActionPerformed(e);
	}
}
