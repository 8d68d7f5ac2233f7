/*
 * Builds a check box tree of permission categories from the category map of SecurityUtils and
 * marks the role's saved categories and permissions in it. It also turns the tree's check states
 * back into category and permission entities. At role level the constructor puts name, description
 * and enabled fields above the editable tree, and at client-owners level it shows only the tree.
 * At entity level it adds nothing, so the caller places a tree taken from getRolePropertiesTree.
 * getRole writes the fields and the selection back into the Role object given, or into a new one
 * when it was null.
 */
package telnerex.features.security.role;

import telnerex.components.StringBank;
import telnerex.components.gsp.GspTreeModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.tree.CommNetBrowseBaseNode;
import telnerex.cte.component.tree.EntityTree;
import telnerex.features.security.SecurityStringBank;
import telnerex.features.security.SecurityUtils;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.PermissionEntity;
import telnerex.msgs.Security.Category;
import telnerex.msgs.Security.Role;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The permissions of a role (or of the owners of an entity) as a tree of permission categories
 * with three-state check boxes; at role level also the role's name, description and state.
 */
public class RolePropertiesPanel extends JPanel {

	/** Where the permissions are edited: a role, an association's custom role, an entity's owners. */
	public enum RolePropetiesScope {
		ROLE_LEVEL, ENTITY_LEVEL, CLIENT_OWNERS_LEVEL
	}

	private final IContext context;
	private final Role role;
	private final OperationType operation;
	private final RolePropetiesScope scope;
	/** Value of the EntityType of the entity the role is made for (entity level), 0 when none. */
	private final int entityType;
	private final JTextField name = new JTextField(30);
	private final JTextField description = new JTextField(30);
	private final JCheckBox enabled = new JCheckBox(SecurityStringBank.Enabled.getI18n());
	private EntityTree editableTree;
	private EntityTree readOnlyTree;

	public RolePropertiesPanel(IContext context, Role role, OperationType operation, RolePropetiesScope scope) {
		this(context, role, operation, scope, 0);
	}

	public RolePropertiesPanel(IContext context, Role role, OperationType operation, RolePropetiesScope scope, int entityType) {
		super(new BorderLayout(5, 5));
		this.context = context;
		// A null role becomes an empty Role, so the fields and trees below always read from an
		// object.
		this.role = role == null ? new Role() : role;
		this.operation = operation;
		this.scope = scope;
		this.entityType = entityType;
		if (scope == RolePropetiesScope.ROLE_LEVEL) {
			JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
			fields.add(new JLabel(StringBank.NAME.getI18n()));
			fields.add(name);
			fields.add(new JLabel(StringBank.DESCRIPTION_1.getI18n()));
			fields.add(description);
			fields.add(enabled);
			// The role entity may be absent here, hence the null checks on it below.
			Role entity = this.role.getRole(false);
			name.setText(entity == null || entity.getRoleName() == null ? "" : entity.getRoleName());
			// The name can only be typed when adding; an existing role keeps its name.
			name.setEditable(operation == OperationType.ADD);
			description.setText(this.role.getDescription() == null ? "" : this.role.getDescription());
			// Shown as enabled unless the flags say disabled; a missing entity or missing flags
			// count as enabled.
			enabled.setSelected(entity == null || entity.getFlags(false) == null || !Boolean.TRUE.equals(entity.getFlags().getDisabled()));
			add(fields, BorderLayout.NORTH);
			add(new JScrollPane(getRolePropertiesTree(false)), BorderLayout.CENTER);
		} else if (scope == RolePropetiesScope.CLIENT_OWNERS_LEVEL) {
			add(new JScrollPane(getRolePropertiesTree(false)), BorderLayout.CENTER);
		}
	}

	public IContext getContext() {
		return context;
	}

	/** The permission tree, editable or read only (two trees, each built once). */
	public EntityTree getRolePropertiesTree(boolean readOnly) {
		if (readOnly) {
			if (readOnlyTree == null)
				readOnlyTree = buildTree(false);
			return readOnlyTree;
		}
		if (editableTree == null)
			editableTree = buildTree(true);
		return editableTree;
	}

	private EntityTree buildTree(boolean editable) {
		Set<Integer> categories = new HashSet<Integer>();
		Set<Integer> permissions = new HashSet<Integer>();
		// Splits the saved entries: those typed as categories go by category id into one set, and
		// every other entry is taken as a permission by its permission id.
		for (GenericEntity e : role.getCategoryPermission().getCategoriesPermissionList()) {
			if (e.get_type_() == EntityType.CATEGORY_ENTITY)
				categories.add(e.getCategoryId());
			else
				permissions.add(e.getPermissionId());
		}
		CommNetBrowseBaseNode root = new CommNetBrowseBaseNode(0, SecurityStringBank.Permissions.getI18n(), true);
		for (Category category : SecurityUtils.getAllCategories().values()) {
			// Only categories that have no parent in the parent map hang off the root; their
			// subcategories are added by the recursion in categoryNode.
			if (!SecurityUtils.getCategoriesParentMap().containsKey(category.getCategoryId()))
				root.addChild(categoryNode(category, categories, permissions, false));
		}
		// once the tree is whole, each saved permission shows in the categories above it
		for (Enumeration<?> e = root.depthFirstEnumeration(); e.hasMoreElements();) {
			CommNetBrowseBaseNode node = (CommNetBrowseBaseNode) e.nextElement();
			if (node instanceof PermissionNode && node.isSelected())
				node.setSelected(true);
		}
		EntityTree tree = new EntityTree(root);
		tree.setModel(new GspTreeModel(root, true));
		// The read-only tree is disabled as well as not editable, so its boxes can't be clicked.
		tree.setEnabled(editable);
		tree.setEditable(editable);
		tree.expandRootChilds();
		return tree;
	}

	private CommNetBrowseBaseNode categoryNode(Category category, Set<Integer> categories, Set<Integer> permissions, boolean inSelected) {
		// Selection passes down: once category 5 is saved, every subcategory and permission below
		// 5 is checked, even if none was saved one by one.
		boolean selected = inSelected || categories.contains(category.getCategoryId());
		CategoryNode node = new CategoryNode(category);
		for (Category child : category.getCategoriesList())
			node.addChild(categoryNode(child, categories, permissions, selected));
		for (PermissionEntity permission : category.getPermissionsList()) {
			PermissionNode leaf = new PermissionNode(permission);
			node.addChild(leaf);
			// A permission is checked when any category above it is saved or when its own id was
			// saved.
			if (selected || permissions.contains(permission.getPermissionId()))
				leaf.applyState(CommNetBrowseBaseNode.TRISTATE_FULL);
		}
		return node;
	}

	/** The fully selected categories, and the selected permissions of partly selected ones. */
	public List getSelectedEntities() {
		List<GenericEntity> list = new ArrayList<GenericEntity>();
		// Always reads the editable tree, building it here if the constructor did not.
		EntityTree tree = getRolePropertiesTree(false);
		collect((CommNetBrowseBaseNode) tree.getModel().getRoot(), list);
		return list;
	}

	private static void collect(CommNetBrowseBaseNode node, List<GenericEntity> list) {
		for (int i = 0; i < node.getChildCount(); i++) {
			CommNetBrowseBaseNode child = (CommNetBrowseBaseNode) node.getChildAt(i);
			// An unchecked node is skipped together with everything under it.
			if (child.getTriState() == CommNetBrowseBaseNode.TRISTATE_NONE)
				continue;
			// A fully checked category becomes one category entity and its children are not
			// listed. For example, with category A full and category B partly checked with
			// permission 3 on, the result is A plus permission 3.
			if (child instanceof CategoryNode && child.getTriState() == CommNetBrowseBaseNode.TRISTATE_FULL) {
				GenericEntity e = new GenericEntity();
				e.set_type_(EntityType.CATEGORY_ENTITY);
				e.setCategoryId(child.getId());
				e.setCategoryName(child.getName());
				list.add(e);
			} else if (child instanceof PermissionNode) {
				GenericEntity e = new GenericEntity();
				e.set_type_(EntityType.PERMISSION_ENTITY);
				e.setPermissionId(child.getId());
				e.setPermissionName(child.getName());
				list.add(e);
			} else {
				// A partly checked category is descended into, to collect its full subcategories
				// and its checked permissions.
				collect(child, list);
			}
		}
	}

	/** The role with the name, description, state and permissions entered. */
	public Role getRole() {
		// Name, type, flags and description are written only at role level; other scopes change
		// only the permission list.
		if (scope == RolePropetiesScope.ROLE_LEVEL) {
			Role entity = role.getRole();
			entity.setRoleName(name.getText().trim());
			entity.set_type_(EntityType.ROLE_ENTITY);
			entity.getFlags().setDisabled(!enabled.isSelected());
			role.setDescription(description.getText().trim());
		}
		// The saved list is cleared and refilled in place, so the Role given to the constructor
		// now holds the tree's current selection.
		role.getCategoryPermission().getCategoriesPermissionList().clear();
		role.getCategoryPermission().getCategoriesPermissionList().addAll(getSelectedEntities());
		return role;
	}

	public String getRoleName() {
		return name.getText().trim();
	}

	public RolePropetiesScope getScope() {
		return scope;
	}

	public OperationType getOperation() {
		return operation;
	}

	private static class CategoryNode extends CommNetBrowseBaseNode {
		CategoryNode(Category category) {
			// A category without a name shows its id as its text.
			super(category.getCategoryId(), category.getCategoryName() == null ? Integer.toString(category.getCategoryId()) : category.getCategoryName(), true);
		}
	}

	private static class PermissionNode extends CommNetBrowseBaseNode {
		PermissionNode(PermissionEntity permission) {
			super(permission.getPermissionId(), permission.getPermissionName(), false);
		}
	}
}
