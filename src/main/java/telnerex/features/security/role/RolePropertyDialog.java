/*
 * Puts a RolePropertiesPanel in the Permissions tab and keeps a copy of the role's permissions as
 * they were. OK checks the input, takes the panel's selection and decides whether anything
 * changed. At role level it also sends the role operation to the server and closes through the
 * base OK only if that send succeeds. Callers read getSelectedPermissions and hasChanged
 * afterwards.
 */
package telnerex.features.security.role;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.features.security.SecurityStringBank;
import telnerex.features.security.SecurityUtils;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.Security.Role;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Creates or edits a role (sent to the server on OK), or chooses the permissions of an entity's
 * owners (kept for the caller).
 */
public class RolePropertyDialog extends PDialog {
	private final RolePropertiesPanel panel;
	private final OperationType operation;
	private final RolePropertiesPanel.RolePropetiesScope scope;
	private List<GenericEntity> initialPermissions;
	/**
	 * Empty until OK has passed validation.
	 */
	private List<GenericEntity> selectedPermissions = new ArrayList<GenericEntity>();
	private boolean changed;

	public RolePropertyDialog(IContext context, Window parent, SecurityStringBank title, boolean modal, Role role, OperationType operation,
			RolePropertiesPanel.RolePropetiesScope scope) {
		super(context, parent, title.getI18n(), modal);
		this.operation = operation;
		this.scope = scope;
		// Copied before the panel exists, because the panel's getRole clears and refills this same
		// list when the role is sent.
		initialPermissions = new ArrayList<GenericEntity>(role.getCategoryPermission().getCategoriesPermissionList());
		panel = new RolePropertiesPanel(context, role, operation, scope);
		tabbedPane.addTab(SecurityStringBank.Permissions.getI18n(), panel);
		helpButton.setVisible(false);
		setSize(520, 560);
		setLocationRelativeTo(parent);
	}

	public boolean validateUserInput() {
		if (scope == RolePropertiesPanel.RolePropetiesScope.ROLE_LEVEL && panel.getRoleName().length() == 0) {
			Utilities.showErrorMessage(SecurityStringBank.Please_enter_the_role_name.getI18n());
			return false;
		}
		if (panel.getSelectedEntities().isEmpty()) {
			Utilities.showErrorMessage(SecurityStringBank.empty_associations_error.getI18n());
			return false;
		}
		return true;
	}

	public void okButtonActionPerformed(ActionEvent e) {
		if (!validateUserInput())
			return;
		selectedPermissions = panel.getSelectedEntities();
		// Compares the lists' string forms, so the same entities in another order count as a
		// change; role level always counts as changed.
		changed = !selectedPermissions.toString().equals(initialPermissions.toString()) || scope == RolePropertiesPanel.RolePropetiesScope.ROLE_LEVEL;
		if (scope == RolePropertiesPanel.RolePropetiesScope.ROLE_LEVEL
				&& !SecurityUtils.sendRoleOperationRequest(getContext(), Arrays.asList(panel.getRole()), operation))
			return;
		super.okButtonActionPerformed(e);
	}

	/** The permissions chosen (categories and permissions as entities). */
	public List getSelectedPermissions() {
		return selectedPermissions;
	}

	/** Whether OK changed the role. */
	public boolean hasChanged() {
		return changed;
	}
}
