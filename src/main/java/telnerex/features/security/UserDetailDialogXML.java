/*
 * Builds a modal dialog that creates a user (ADD) or shows and edits an existing one, then sends
 * the edits to the server on OK. The constructor copies the user's fields into text boxes and
 * preselects the user's groups in a list of all CommCell groups, matching them by group id. On OK,
 * validateUserInput checks the name and password. The fields and selected groups are then written
 * back into the same UserInfo object, and SecurityUtils sends the operation. Only after the
 * request succeeds is the listener told and the base OK handling run.
 */
package telnerex.features.security;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.GroupInfo;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.UserGroupFilterFlag;
import telnerex.msgs.App.UserInfo;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.msgs.CvEntities.UserGroupEntity;
import telnerex.net.XMLServerObject;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.nio.charset.StandardCharsets;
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
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * Creates or modifies a CommCell user (the XML security): name, full name, mail, description,
 * password, state and user groups; OK sends the user operation and tells the listener.
 */
public class UserDetailDialogXML extends PDialog {
	/**
	 * Edited in place on OK; the same object is sent to the server and passed to the listener.
	 */
	private final UserInfo user;
	private final OperationType operation;
	private final Observer listener;
	private final JTextField name = new JTextField(25);
	private final JTextField fullName = new JTextField(25);
	private final JTextField email = new JTextField(25);
	private final JTextField description = new JTextField(25);
	private final JPasswordField password = new JPasswordField(25);
	private final JPasswordField confirm = new JPasswordField(25);
	private final JCheckBox enabled = new JCheckBox(SecurityStringBank.Enabled.getI18n());
	/**
	 * Index i of this list always names allGroups.get(i), since the list is built from allGroups
	 * in order.
	 */
	private final JList groups;
	private final List<GroupInfo> allGroups;

	public UserDetailDialogXML(IContext context, UserInfo user, UserDetailDialog.CreatedFrom from, boolean editable, OperationType operation,
			Observer listener, boolean readOnly) {
		// The ternary keeps user.getUserEntity() out of the ADD title, so a new user needs no name
		// yet.
		super(context, BaseFrame.instance(), operation == OperationType.ADD ? SecurityStringBank.New_User.getI18n()
				: StringBank.PROPERTIES.getI18n() + " - " + user.getUserEntity().getUserName(), true);
		this.user = user;
		this.operation = operation;
		this.listener = listener;
		// Fields and the group list take input only when the caller allows editing and the dialog
		// is not read-only.
		boolean edit = editable && !readOnly;
		JPanel fields = new JPanel(new GridLayout(0, 2, 10, 5));
		// Each row pairs a label text with its field; the password boxes are JTextField
		// subclasses, so the casts below hold for all six rows.
		Object[][] rows = { { StringBank.USER_NAME, name }, { SecurityStringBank.Full_Name, fullName }, { SecurityStringBank.Email, email },
				{ StringBank.DESCRIPTION_1, description }, { SecurityStringBank.Password, password }, { SecurityStringBank.Confirm_Password, confirm } };
		for (Object[] row : rows) {
			fields.add(new JLabel(((telnerex.cte.I18nAware) row[0]).getI18n()));
			fields.add((JTextField) row[1]);
			((JTextField) row[1]).setEditable(edit);
		}
		fields.add(enabled);
		enabled.setEnabled(edit);
		// Overrides the loop's setEditable(edit): an existing user's name can't be changed, so
		// this must stay after the loop.
		name.setEditable(edit && operation == OperationType.ADD);
		// The entity or its name may be null here (for a new user), and then the name box starts
		// empty.
		UserEntity entity = user.getUserEntity(false);
		name.setText(entity == null || entity.getUserName() == null ? "" : entity.getUserName());
		fullName.setText(user.getFullName() == null ? "" : user.getFullName());
		email.setText(user.getEmail() == null ? "" : user.getEmail());
		description.setText(user.getDescription() == null ? "" : user.getDescription());
		// A new user starts enabled; otherwise the stored state is shown.
		enabled.setSelected(operation == OperationType.ADD || user.getEnableUser());

		allGroups = SecurityUtils.getUserGroupsList(context, ListPropertyLevels.ListOnly, UserGroupFilterFlag.ALL);
		groups = new JList(allGroups.stream().map(g -> g.getUserGroupEntity().getUserGroupName()).toArray());
		groups.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		groups.setEnabled(edit);
		// Group membership is matched by id, not by object, because the list comes from a separate
		// server query. For example, member ids {3, 7} and allGroups ids [7, 5, 3] give selected
		// indices [0, 2].
		Set<Integer> member = new HashSet<Integer>();
		for (UserGroupEntity g : user.getAssociatedUserGroups())
			member.add(g.getUserGroupId());
		List<Integer> selected = new ArrayList<Integer>();
		for (int i = 0; i < allGroups.size(); i++) {
			if (member.contains(allGroups.get(i).getUserGroupEntity().getUserGroupId()))
				selected.add(i);
		}
		groups.setSelectedIndices(selected.stream().mapToInt(Integer::intValue).toArray());
		JScrollPane groupPane = new JScrollPane(groups);
		groupPane.setBorder(BorderFactory.createTitledBorder(SecurityStringBank.User_Groups.getI18n()));

		JPanel page = new JPanel(new BorderLayout(5, 5));
		page.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		page.add(fields, BorderLayout.NORTH);
		page.add(groupPane, BorderLayout.CENTER);
		tabbedPane.addTab(StringBank.GENERAL.getI18n(), page);
		// Without edit rights OK stays disabled, so the dialog can only be cancelled.
		okButton.setEnabled(edit);
		helpButton.setVisible(false);
		setSize(460, 520);
		setLocationRelativeTo(BaseFrame.instance());
	}

	public boolean validateUserInput() {
		if (name.getText().trim().length() == 0) {
			Utilities.showErrorMessage(SecurityStringBank.Please_enter_the_user_name.getI18n());
			return false;
		}
		// && binds before ||, so input fails when adding with an empty password, or in any
		// operation when the two boxes differ. Editing with both boxes empty passes and keeps the
		// old password (see the length check in the OK handler).
		if (operation == OperationType.ADD && password.getPassword().length == 0 || !Arrays.equals(password.getPassword(), confirm.getPassword())) {
			Utilities.showErrorMessage(SecurityStringBank.Passwords_do_not_match.getI18n());
			return false;
		}
		return true;
	}

	public void okButtonActionPerformed(ActionEvent e) {
		if (!validateUserInput())
			return;
		// The entity gets the trimmed name and the user entity type before the request is built.
		UserEntity entity = user.getUserEntity();
		entity.setUserName(name.getText().trim());
		entity.set_type_(EntityType.USER_ENTITY);
		user.setUserName(name.getText().trim());
		user.setFullName(fullName.getText().trim());
		user.setEmail(email.getText().trim());
		user.setDescription(description.getText().trim());
		user.setEnableUser(enabled.isSelected());
		// An empty password box leaves the stored password as it is; a typed one is sent encrypted
		// from its UTF-8 bytes.
		if (password.getPassword().length > 0)
			user.setPassword(XMLServerObject.getEncryptedPassword(new String(password.getPassword()).getBytes(StandardCharsets.UTF_8)));
		// Membership is replaced wholesale by the current selection, so unselecting a group
		// removes the user from it.
		user.getAssociatedUserGroups().clear();
		for (int i : groups.getSelectedIndices())
			user.getAssociatedUserGroups().add(allGroups.get(i).getUserGroupEntity());
		// On failure the dialog stays open, but the user object already holds the edits made
		// above.
		if (!SecurityUtils.sendUserOperationRequest(getContext(), Arrays.asList(user), operation))
			return;
		// The listener is optional; it receives the updated user as the argument.
		if (listener != null)
			listener.update(null, user);
		super.okButtonActionPerformed(e);
	}
}
