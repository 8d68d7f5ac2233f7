/*
 * Lists the security roles under one tree node whose table has Name, Status and Description
 * columns. Instances come only through getInstance, which asks the context's CommCellFactory.
 * loadFromServer clears the children, wraps each role from SecurityUtils in a RoleNode, sorts
 * them, tells explorers and then fires a table insert on the event thread. The RoleNode children
 * call back into refresh after their own changes, so every role action ends with a full reload.
 */
package telnerex.treenode;

import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.features.security.SecurityStringBank;
import telnerex.features.security.SecurityUtils;
import telnerex.features.security.role.RolePropertiesPanel;
import telnerex.features.security.role.RolePropertyDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.Security.Role;
import telnerex.sys.image.ImageManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

@Singleton
public class RolesNode extends CommNetTreeNode {
	private IContext context;

	/**
	 * Private so that callers go through getInstance and the factory.
	 */
	private RolesNode(IContext context) {
		super(context, SecurityStringBank.Roles.getI18n(), false);
		this.context = context;
		setTreeIcon(ImageManager.getInstance().getIcon("rolesNodeIcon"));
		// The column order must match the order in which RoleNode.updateProperties adds its
		// values.
		addColumns();
	}
	private void addColumns() {
		this.columnNames.add(StringBank.NAME.getI18n());
		this.columnNames.add(StringBank.STATUS.getI18n());
		this.columnNames.add(StringBank.DESCRIPTION_1.getI18n());
	}
	public static RolesNode getInstance(IContext context) {
		return CommCellFactory.instance(context).createInstance(RolesNode.class);
	}

	public IContext getContext() {
		return this.context;
	}

	public String[] getPopupStrings() {
		return new String[]{SecurityStringBank.New_Role.getI18n()};
	}

	public void menuAction(String menuAction) {
		if (menuAction.equals(SecurityStringBank.New_Role.getI18n()))
			newRoleAction();
	}

	private void newRoleAction() {
		RolePropertyDialog rolePropertyDialog = new RolePropertyDialog(getContext(), BaseFrame.instance(), SecurityStringBank.New_Role, true, new Role(), OperationType.ADD, RolePropertiesPanel.RolePropetiesScope.ROLE_LEVEL);
		rolePropertyDialog.setVisible(true);
		// Refreshes this node directly, where RoleNode's copy of this action refreshes its parent.
		if (rolePropertyDialog.isOkButtonClicked())
			refresh(null);
	}

	/**
	 * Reloads the children as repopulate does (they leave on the event thread, where the table paints
	 * them, and a reload waits for one under way); the busy cursor wraps the whole reload.
	 */
	public void refresh(Object toBeSelected) {
		// The busy cursor is reset right after repopulate returns.
		Logger.instance().log(Logger.INFO, this, "refresh", new Object[]{"Refreshing Roles node"});
		BaseFrame.instance().setFullBusyCursor();
		repopulate();
		BaseFrame.instance().resetFullBusyCursor();
	}

	public void loadFromServer() {
		// Removing the old children first keeps a reload from doubling the rows.
		removeAll();
		List roles = SecurityUtils.getRolesList(this.context);
		Iterator i = roles.iterator();
		while (i.hasNext())
			addLogicalChild(new RoleNode((Role)i.next(), this.getContext()));
		// Sorting happens after all children are added and before explorers are notified, so they
		// see the final order.
		sortChildren();
		notifyAllExplorers(-1);
		// The loading flags are cleared only once the children are in place.
		this.isLoading = false;
		this.isVirgin = false;
		// The insert event is posted to the event thread. The row count is read when the Runnable
		// runs, not when it is posted.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				RolesNode.this.fireTableRowsInserted(0, RolesNode.this.getRowCount());
			}
		});
	}

	public String[] getMultiSelectPopupString(Vector roles) {
		List list = new ArrayList();
		// The Edit entry carries a leading '*'. The list is built the same way for any selection
		// passed in.
		list.add('*' + StringBank.EDIT.getI18n());
		list.add(StringBank.DELETE.getI18n());
		list.add("");
		list.add(SecurityStringBank.New_Role.getI18n());
		return (String[])list.toArray(new String[0]);
	}

	/**
	 * True only when every selected role is disabled; an empty vector gives true.
	 */
	private boolean allSelectedNodesAreDisabled(Vector<RoleNode> roles) {
		for (RoleNode role : roles) {
			if (!role.getRole().getRole().getFlags().getDisabled())
				return false;
		}
		return true;
	}

	/**
	 * True only when no selected role is disabled; an empty vector also gives true.
	 */
	private boolean allSelectedNodesAreEnabled(Vector<RoleNode> roles) {
		for (RoleNode role : roles) {
			if (role.getRole().getRole().getFlags().getDisabled())
				return false;
		}
		return true;
	}
}
