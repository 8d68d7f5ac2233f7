/*
 * Builds a modal dialog that creates a user group (ADD) or edits an existing one, including its
 * member users. The constructor fills the name, description and enabled state from the GroupInfo.
 * It lists every user from SecurityUtils.getUsersList and preselects the current members by user
 * id. On OK, a non-empty name is required; the edits and the selected users are then written into
 * the same GroupInfo and sent as one operation. The listener and the base OK handling run only if
 * the request succeeds.
 */
package telnerex.features.security;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.GroupInfo;
import telnerex.msgs.App.UserInfo;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.msgs.CvEntities.UserGroupEntity;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Observer;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * Creates or modifies a CommCell user group (the XML security): name, description, state and
 * member users; OK sends the user group operation and tells the listener.
 */
public class UserGroupDetailDialogXML extends PDialog {
	/**
	 * Edited in place on OK and then sent and handed to the listener.
	 */
	private final GroupInfo group;
	private final OperationType operation;
	private final Observer listener;
	private final JTextField name = new JTextField(25);
	private final JTextField description = new JTextField(25);
	private final JCheckBox enabled = new JCheckBox(SecurityStringBank.Enabled.getI18n());
	/**
	 * Row i of this list is always allUsers.get(i), because it is built from allUsers in order.
	 */
	private final JList users;
	private final List<UserInfo> allUsers;

	public UserGroupDetailDialogXML(IContext context, GroupInfo group, GroupDetailDialog.CreatedFrom from, OperationType operation, boolean editable,
			Observer listener) {
		// For ADD the title doesn't touch the group entity, so a new group needs no name.
		super(context, BaseFrame.instance(), operation == OperationType.ADD ? SecurityStringBank.New_User_Group.getI18n()
				: StringBank.PROPERTIES.getI18n() + " - " + group.getUserGroupEntity().getUserGroupName(), true);
		this.group = group;
		this.operation = operation;
		this.listener = listener;
		JPanel fields = new JPanel(new GridLayout(0, 2, 10, 5));
		fields.add(new JLabel(SecurityStringBank.Group_Name.getI18n()));
		fields.add(name);
		fields.add(new JLabel(StringBank.DESCRIPTION_1.getI18n()));
		fields.add(description);
		fields.add(enabled);
		UserGroupEntity entity = group.getUserGroupEntity(false);
		name.setText(entity == null || entity.getUserGroupName() == null ? "" : entity.getUserGroupName());
		// The name can only be typed for a new group; an existing group keeps its name.
		name.setEditable(editable && operation == OperationType.ADD);
		description.setText(group.getDescription() == null ? "" : group.getDescription());
		description.setEditable(editable);
		// A new group starts enabled; otherwise its stored state is shown.
		enabled.setSelected(operation == OperationType.ADD || group.getEnabled());
		enabled.setEnabled(editable);

		allUsers = new ArrayList<UserInfo>();
		// The list comes back untyped, so each entry is cast to UserInfo.
		for (Object o : SecurityUtils.getUsersList(context, null))
			allUsers.add((UserInfo) o);
		users = new JList(allUsers.stream().map(u -> u.getUserEntity().getUserName()).toArray());
		users.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		users.setEnabled(editable);
		// Members are matched by user id. For example, member ids {2} and allUsers ids [4, 2]
		// select index 1.
		Set<Integer> member = new HashSet<Integer>();
		for (UserEntity u : group.getUsers())
			member.add(u.getUserId());
		List<Integer> selected = new ArrayList<Integer>();
		for (int i = 0; i < allUsers.size(); i++) {
			if (member.contains(allUsers.get(i).getUserEntity().getUserId()))
				selected.add(i);
		}
		users.setSelectedIndices(selected.stream().mapToInt(Integer::intValue).toArray());
		JScrollPane userPane = new JScrollPane(users);
		userPane.setBorder(BorderFactory.createTitledBorder(SecurityStringBank.Users.getI18n()));

		JPanel page = new JPanel(new BorderLayout(5, 5));
		page.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		page.add(fields, BorderLayout.NORTH);
		page.add(userPane, BorderLayout.CENTER);
		tabbedPane.addTab(StringBank.GENERAL.getI18n(), page);
		// Without edit rights OK is disabled and the dialog can only be cancelled.
		okButton.setEnabled(editable);
		helpButton.setVisible(false);
		setSize(460, 480);
		setLocationRelativeTo(BaseFrame.instance());
	}

	public boolean validateUserInput() {
		// Only the trimmed name is checked; a name of spaces alone is refused.
		if (name.getText().trim().length() == 0) {
			Utilities.showErrorMessage(SecurityStringBank.Please_enter_the_group_name.getI18n());
			return false;
		}
		return true;
	}

	public void okButtonActionPerformed(ActionEvent e) {
		if (!validateUserInput())
			return;
		UserGroupEntity entity = group.getUserGroupEntity();
		entity.setUserGroupName(name.getText().trim());
		entity.set_type_(EntityType.USERGROUP_ENTITY);
		group.setDescription(description.getText().trim());
		group.setEnabled(enabled.isSelected());
		// The member list becomes exactly the selected users, so deselecting removes a member.
		group.getUsers().clear();
		for (int i : users.getSelectedIndices())
			group.getUsers().add(allUsers.get(i).getUserEntity());
		// If the request fails, the dialog stays open while the GroupInfo already carries the
		// edits.
		if (!SecurityUtils.sendUserGroupOperationRequest(getContext(), Arrays.asList(group), operation))
			return;
		if (listener != null)
			listener.update(null, group);
		super.okButtonActionPerformed(e);
	}
}
