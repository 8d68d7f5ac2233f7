/*
 * A checkbox tree under a hidden root, where each top-level node is a group and each leaf is an
 * entity. addGroups asks the EntityLoader for every entity of one type, drops nulls and repeated
 * ids, marks those whose id is in the selected map as fully checked, and builds extra leaves for
 * selected ids the loader did not return. The BaseGspGroupingFilter splits both lists into named
 * groups; when it returns null, a single group of everything is used. The getters walk the group
 * leaves and turn the fully checked ones into IdNameEntity or GenericEntity values, each type and
 * id once.
 */
package telnerex.components.gsp;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.TreePath;

import telnerex.bizdata.IdNameEntity;
import telnerex.cte.component.tree.CommNetBrowseBaseNode;
import telnerex.cte.component.tree.Entity;
import telnerex.cte.component.tree.EntityContext;
import telnerex.cte.component.tree.EntityImpl;
import telnerex.cte.component.tree.EntityLoader;
import telnerex.cte.component.tree.EntityTree;
import telnerex.cte.component.tree.EntityTreeNode;
import telnerex.cte.component.tree.NodeType;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.TMMsg.PolicyType;
import telnerex.net.IdNameItem;

/**
 * Choice of entities (clients, client groups...) shown in groups with check boxes: each call of
 * {@link #loadAndAddGroups} loads one kind of entity with the loader, lets the filter sort them
 * into groups, and adds the groups. Entities given as selected (the current associations) are
 * checked, and kept even when the loader does not return them.
 */
public class GroupedSelectionPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final PolicyType policyType;

	private final EntityLoader loader;

	private final BaseGspGroupingFilter filter;

	/**
	 * Never null: a null argument is replaced by an empty list.
	 */
	private final List<GenericEntity> associations;

	/**
	 * Hidden root whose children are the group nodes, which hold the entity leaves; each load call
	 * appends more groups here.
	 */
	private final CommNetBrowseBaseNode root = new CommNetBrowseBaseNode(0, "", true);

	private final EntityTree tree;

	private final GspTreeModel model;

	private boolean expandGroupsAfterAdd;

	/**
	 * Context given to every entity leaf: the nodes it builds are leaves, restricted entities
	 * cannot be checked, and the entities it reports as selected are the panel's checked
	 * associations at that moment.
	 */
	private final EntityContext entityContext = new EntityContext() {
		public EntityLoader getEntityLoader() {
			return loader;
		}

		public List<EntityTreeNode> getEntityNodes(NodeType nodeType, Entity parentEntity) {
			List<EntityTreeNode> l = new ArrayList<EntityTreeNode>();
			for (Entity e : loader.getEntities(nodeType, parentEntity, 0)) {
				EntityTreeNode n = new EntityTreeNode(e, this, true);
				n.setLeaf(true);
				l.add(n);
			}
			return l;
		}

		public boolean isSelectable(Entity entity) {
			return !entity.isRestricted();
		}

		public boolean isVisibilitySupported() {
			return false;
		}

		public List<GenericEntity> getSelectedEntities() {
			return getSelectedAssociations();
		}

		public List<GenericEntity> getExcludedEntities() {
			return new ArrayList<GenericEntity>();
		}
	};

	public GroupedSelectionPanel(EntityLoader loader, BaseGspGroupingFilter filter) {
		this(null, loader, filter, null);
	}

	/**
	 * @param associations The entities associated now (they are kept in the lists even when the
	 *            loader leaves them out).
	 */
	public GroupedSelectionPanel(PolicyType policyType, EntityLoader loader, BaseGspGroupingFilter filter,
			List<GenericEntity> associations) {
		super(new BorderLayout());
		this.policyType = policyType;
		this.loader = loader;
		this.filter = filter;
		this.associations = associations == null ? new ArrayList<GenericEntity>() : associations;
		tree = new EntityTree(root);
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);
		model = new GspTreeModel(root);
		tree.setModel(model);
		add(new JScrollPane(tree), BorderLayout.CENTER);
		add(tree.getSearchBar(), BorderLayout.SOUTH);
	}

	public PolicyType getPolicyType() {
		return policyType;
	}

	public EntityTree getTree() {
		return tree;
	}

	/** Whether the groups added are shown expanded (whatever the filter says). */
	public void setExpandGroupsAfterAddOption(boolean expand) {
		this.expandGroupsAfterAdd = expand;
	}

	/** Removes every group. */
	public void removeAllGroups() {
		// reload tells the tree about the change made directly on the root.
		root.removeAllChildren();
		model.reload();
	}

	/**
	 * Loads the entities of childType (under an entity of parentType), sorts them by name, checks
	 * those of the map (by id) and adds their groups.
	 */
	public void loadAndAddGroups(EntityType childType, EntityType parentType, Map<Integer, GenericEntity> selected) {
		addGroups(childType, parentType, selected, true);
	}

	/** Loads and adds the groups of childType; sort says whether they are sorted by name. */
	public void loadAndAddGroups(EntityType childType, EntityType parentType, boolean sort) {
		addGroups(childType, parentType, null, sort);
	}

	private void addGroups(EntityType childType, EntityType parentType, Map<Integer, GenericEntity> selected, boolean sort) {
		// The parent entity is built from its type alone.
		NodeType parentNodeType = new NodeType(parentType.getEnumValue(), 0);
		NodeType childNodeType = new NodeType(childType.getEnumValue(), 0);
		EntityImpl parent = new EntityImpl(parentNodeType);
		Entity[] entities = loader.getEntities(childNodeType, parent, 0);
		List<EntityTreeNode> nodes = new ArrayList<EntityTreeNode>();
		Set<Integer> ids = new HashSet<Integer>();
		for (Entity e : entities) {
			// Null entities and repeated ids are skipped; ids also records what the loader
			// returned, for the left-out pass below.
			if (e == null || !ids.add(e.getId())) {
				continue;
			}
			nodes.add(node(e, selected != null && selected.containsKey(e.getId())));
		}
		List<EntityTreeNode> leftOut = new ArrayList<EntityTreeNode>();
		if (selected != null) {
			for (Map.Entry<Integer, GenericEntity> s : selected.entrySet()) {
				if (!ids.contains(s.getKey())) {
					// The name comes from the association's group name for group kinds and its
					// client name otherwise; with no name the id is shown, e.g. id 42 gives "42".
					String name = childType == EntityType.CLIENT_GROUP_ENTITY || childType == EntityType.ALL_CLIENT_GROUPS_ENTITY
							? s.getValue().getClientGroupName()
							: s.getValue().getClientName();
					leftOut.add(node(new EntityImpl(new IdNameItem(s.getKey(), name == null ? String.valueOf(s.getKey()) : name),
							childNodeType, parent), true));
				}
			}
		}
		// Only the loaded nodes are sorted; left-out ones keep the map's iteration order.
		if (sort) {
			Collections.sort(nodes, SortedComboBoxModel.TEXT_ORDER);
		}
		List<GspGroupData> groups;
		boolean isGroupKind = childType == EntityType.CLIENT_GROUP_ENTITY || childType == EntityType.ALL_CLIENT_GROUPS_ENTITY;
		groups = isGroupKind ? filter.filterSortClientComputerGroupsType(nodes, leftOut)
				: filter.filterSortNonGroups(childType, nodes, leftOut);
		// A null result from the filter means no grouping: everything goes into one unexpanded
		// group titled by its kind.
		if (groups == null) {
			List<EntityTreeNode> all = new ArrayList<EntityTreeNode>(nodes);
			all.addAll(leftOut);
			String title = isGroupKind ? IdNameEntity.CLIENT_COMPUTER_GROUPS.getClient().getName()
					: IdNameEntity.CLIENT_COMPUTERS.getClient().getName();
			groups = Collections.singletonList(new GspGroupData(title, all, false));
		}
		for (GspGroupData g : groups) {
			CommNetBrowseBaseNode groupNode = new CommNetBrowseBaseNode(-1, g.getName(), true);
			for (EntityTreeNode n : g.getNodes()) {
				groupNode.add(n);
			}
			root.add(groupNode);
			// Fully checked leaves are also marked selected once they sit in their group.
			for (EntityTreeNode n : g.getNodes()) {
				if (n.getTriState() == CommNetBrowseBaseNode.TRISTATE_FULL) {
					n.setSelected(true);
				}
			}
			// The model is reloaded before expanding, so the new group is known to the tree when
			// expandPath runs.
			model.reload();
			if (g.isExpanded() || expandGroupsAfterAdd) {
				tree.expandPath(new TreePath(new Object[] { root, groupNode }));
			}
		}
		model.reload();
		// With the option on, every group under the root is expanded again, including groups from
		// earlier calls that the final reload collapsed.
		for (int i = 0; i < root.getChildCount(); i++) {
			CommNetBrowseBaseNode g = (CommNetBrowseBaseNode) root.getChildAt(i);
			if (expandGroupsAfterAdd) {
				tree.expandPath(new TreePath(new Object[] { root, g }));
			}
		}
	}

	private EntityTreeNode node(Entity e, boolean selected) {
		if (selected) {
			// Both the entity and its node are marked, so the entity carries the check as well as
			// the tree.
			e.setSelected(true);
		}
		EntityTreeNode n = new EntityTreeNode(e, entityContext, true);
		n.setLeaf(true);
		if (selected) {
			n.applyState(CommNetBrowseBaseNode.TRISTATE_FULL);
		}
		return n;
	}

	/** @return The checked entity nodes of every group. */
	protected List<EntityTreeNode> getSelectedNodes() {
		List<EntityTreeNode> l = new ArrayList<EntityTreeNode>();
		Set<String> seen = new HashSet<String>();
		for (int i = 0; i < root.getChildCount(); i++) {
			javax.swing.tree.TreeNode g = root.getChildAt(i);
			for (int j = 0; j < g.getChildCount(); j++) {
				if (g.getChildAt(j) instanceof EntityTreeNode) {
					EntityTreeNode n = (EntityTreeNode) g.getChildAt(j);
					// The key joins the type code and the id, e.g. "3:17", so an entity listed in
					// two groups is returned once.
					String key = n.getEntity().getNodeType().getNodeType() + ":" + n.getId();
					// Only TRISTATE_FULL counts; partly checked leaves are not returned.
					if (n.getTriState() == CommNetBrowseBaseNode.TRISTATE_FULL && seen.add(key)) {
						l.add(n);
					}
				}
			}
		}
		return l;
	}

	public boolean isAnythingSelected() {
		return !getSelectedNodes().isEmpty();
	}

	/** @return The checked entities as ids and names with their kind. */
	public List<IdNameEntity> getSelectedIdNameEntityList() {
		List<IdNameEntity> l = new ArrayList<IdNameEntity>();
		for (EntityTreeNode n : getSelectedNodes()) {
			EntityType type = kind(n);
			// The entity's toString is used as the name.
			l.add(new IdNameEntity(new IdNameItem(n.getId(), n.getEntity().toString()), type));
		}
		return l;
	}

	/** @return The checked entities as associations (clients or client groups). */
	public List<GenericEntity> getSelectedAssociations() {
		List<GenericEntity> l = new ArrayList<GenericEntity>();
		for (EntityTreeNode n : getSelectedNodes()) {
			GenericEntity g = new GenericEntity();
			EntityType type = kind(n);
			// Group kinds fill the group fields and all other kinds the client fields; the kind is
			// set in both cases.
			if (type == EntityType.CLIENT_GROUP_ENTITY) {
				g.setClientGroupId(n.getId());
				g.setClientGroupName(n.getEntity().toString());
			} else {
				g.setClientId(n.getId());
				g.setClientName(n.getEntity().toString());
			}
			g.set_type_(type);
			l.add(g);
		}
		return l;
	}

	private static EntityType kind(EntityTreeNode n) {
		// ALL_CLIENT_GROUPS_ENTITY becomes CLIENT_GROUP_ENTITY; ALL_CLIENTS, ALL_CLIENT_COMPUTERS
		// and codes with no enum value become CLIENT_ENTITY; other kinds are kept as they are.
		EntityType t = EntityType.getEnumByValue(n.getEntity().getNodeType().getNodeType());
		if (t == EntityType.ALL_CLIENT_GROUPS_ENTITY) {
			return EntityType.CLIENT_GROUP_ENTITY;
		}
		if (t == null || t == EntityType.ALL_CLIENTS || t == EntityType.ALL_CLIENT_COMPUTERS) {
			return EntityType.CLIENT_ENTITY;
		}
		return t;
	}
}
