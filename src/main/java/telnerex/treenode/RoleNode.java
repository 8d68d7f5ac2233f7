/*
 * Shows one security role as a row and tree entry, with its name, enabled state and description as
 * its property values, and acts on it from its popup menu. Each menu action opens a
 * RolePropertyDialog or sends a role operation through SecurityUtils, then asks the parent node to
 * refresh so the role list is read again. enableDisableAction and deleteAction take a list of
 * roles, so the same code serves one role or a multi-selection.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.features.logMonitoring.LMStringBank;
import telnerex.features.security.SecurityStringBank;
import telnerex.features.security.SecurityUtils;
import telnerex.features.security.role.RolePropertiesPanel;
import telnerex.features.security.role.RolePropertyDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.Security.Role;
import telnerex.net.CvEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoleNode extends CommNetTreeNode {
	private IContext context;
	private Role role;

	public RoleNode(Role role, IContext context) {
		// The role's id and name come from the nested role entry, so the Role must carry that
		// entry when the node is built.
		super(context, role.getRole().getRoleId(), role.getRole().getRoleName(), false);
		this.context = context;
		this.role = role;
		// Must run after this.role is set, since it reads the role's name, flags and description.
		updateProperties();
	}

	@Override
	public String[] getPopupStrings() {
		// Menu text is matched in menuAction by the same localized strings, so an entry added here
		// needs a matching branch there.
		List list = new ArrayList();
		list.add(SecurityStringBank.New_Role.getI18n());
		list.add(StringBank.DELETE.getI18n());
		list.add("");
		list.add(StringBank.PROPERTIES.getI18n());
		return (String[])list.toArray(new String[0]);
	}

	@Override
	public void menuAction(String menuAction) {
		// Dispatches on the localized label, so a label that matches none of the branches does
		// nothing.
		if (menuAction.equals(StringBank.PROPERTIES.getI18n()))
			editRoleAction();
		else if (menuAction.equals(StringBank.DELETE.getI18n()))
			deleteAction(Arrays.asList(new Role[]{this.role}));
		else if (menuAction.equals(StringBank.ENABLE_1.getI18n()))
			enableDisableAction(false, Arrays.asList(new Role[]{this.role}), OperationType.ENABLE);
		else if (menuAction.equals(StringBank.DISABLE_1.getI18n()))
			enableDisableAction(true, Arrays.asList(new Role[]{this.role}), OperationType.DISABLE);
		else if (menuAction.equals(SecurityStringBank.New_Role.getI18n()))
			newRoleAction();
	}

	public void newRoleAction() {
		// A fresh Role in ADD mode gives the dialog an empty role to fill in.
		RolePropertyDialog rolePropertyDialog = new RolePropertyDialog(getContext(), BaseFrame.instance(), SecurityStringBank.New_Role, true, new Role(), OperationType.ADD, RolePropertiesPanel.RolePropetiesScope.ROLE_LEVEL);
		rolePropertyDialog.setVisible(true);
		// A cancelled dialog leaves the tree as it was; only OK reloads the parent's list.
		if (rolePropertyDialog.isOkButtonClicked())
			getParentNode().refresh(null);
	}

	/**
	 * disableFlag is the state to reach: true for DISABLE, false for ENABLE.
	 */
	public void enableDisableAction(boolean disableFlag, List<Role> roles, OperationType operationType) {
		List newAllRole = new ArrayList();
		for (Role role : roles)
			if (role.getRole().getFlags().getDisabled() != disableFlag) {
				// The flag is set on the caller's Role objects themselves, before the request is
				// sent.
				role.getRole().getFlags().setDisabled(disableFlag);
				newAllRole.add(role);
			}
		// The request is sent even when no role changed, and the parent is refreshed whatever it
		// returns.
		SecurityUtils.sendRoleOperationRequest(getContext(), newAllRole, operationType);
		getParentNode().refresh(null);
	}

	public void deleteAction(List<Role> roles) {
		int res = Utilities.showYesNoMessage(BaseFrame.instance(), SecurityStringBank.confirm_delete_message.getI18n(), LMStringBank.Confirm_Delete.getI18n());
		// A reply of 1 ends the action before any request is sent.
		if (res == 1) return;
		// A failed request skips the refresh, so the list stays as it was.
		if (!SecurityUtils.sendRoleOperationRequest(getContext(), roles, OperationType.DELETE)) return;
		getParentNode().refresh(null);
	}

	private void editRoleAction() {
		// The dialog edits the Role that SecurityUtils returns for this role's entry, not the
		// node's own copy.
		Role rRole = SecurityUtils.getRoleProperties(getContext(), this.role.getRole());
		RolePropertyDialog rpd = new RolePropertyDialog(getContext(), BaseFrame.instance(), SecurityStringBank.Edit_Role, true, rRole, OperationType.MODIFY, RolePropertiesPanel.RolePropetiesScope.ROLE_LEVEL);
		rpd.setVisible(true);
		// The refresh needs both OK and an actual change, so OK with no edits leaves the tree
		// alone.
		if (rpd.isOkButtonClicked() && rpd.hasChanged())
			getParentNode().refresh(null);
	}

	private void updateProperties() {
		// The three values follow the order of the Name, Status and Description columns that
		// RolesNode adds. Status holds true when the role is enabled, the inverse of its disabled
		// flag.
		this.properties.add(this.role.getRole().getRoleName());
		this.properties.add(new Boolean(!this.role.getRole().getFlags().getDisabled()));
		this.properties.add(this.role.getDescription());
	}

	public Role getRole() {
		return this.role;
	}

	public String getDefaultString() {
		return StringBank.PROPERTIES.getI18n();
	}

	public CvEntity getEntity() {
		// Builds a ROLE_ENTITY from the node's id and display text, which the constructor took
		// from the role id and name.
		CvEntity entity = new CvEntity(getContext());
		entity.set_type_(EntityType.ROLE_ENTITY);
		entity.setRoleId(getId());
		entity.setRoleName(toString());
		return entity;
	}
}
