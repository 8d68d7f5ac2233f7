package telnerex.cte.component.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.tree.TreeNode;

/**
 * A node of an entity selection tree that loads the entities of the levels under it from its
 * context, when first expanded (or at once when not lazy).
 */
public class EntityTreeNode extends CommNetBrowseBaseNode {
	private static final long serialVersionUID = 1L;

	/** The entity of the node. */
	protected Entity nodeData;
	protected EntityContext entityContext;

	private boolean loaded;
	private Boolean leaf;

	public EntityTreeNode(Entity entity, EntityContext context) {
		this(entity, context, true);
	}

	/**
	 * @param lazyLoad Whether children are loaded when the node is first expanded; either way they
	 *            are loaded by populate (the tree calls it for its root and for a node that opens),
	 *            not in the constructor, which runs before a subclass has set its own fields.
	 */
	public EntityTreeNode(Entity entity, EntityContext context, boolean lazyLoad) {
		// The name is taken from the entity's text now; toString reads the entity again, so a
		// later display name shows.
		super(entity.getId(), entity.toString(), true);
		this.nodeData = entity;
		this.entityContext = context;
		setUserObject(entity);
		// An entity already selected starts the node full; parents are not updated here.
		if (entity.isSelected()) {
			setTriState(TRISTATE_FULL);
		}
		// The node registers itself by id in the parent entity's map; a second node for the same
		// entity replaces the first there.
		if (entity instanceof EntityImpl && entity.getParentEntity() instanceof EntityImpl) {
			((EntityImpl) entity.getParentEntity()).getChildrenMap().put(entity.getId(), this);
		}
	}

	public int getId() {
		return nodeData.getId();
	}

	public Entity getEntity() {
		return nodeData;
	}

	public EntityContext getEntityContext() {
		return entityContext;
	}

	/** A restricted entity can't be (un)selected. */
	@Override
	public void toggleSelection() {
		if (nodeData.isRestricted()) {
			return;
		}
		super.toggleSelection();
	}

	/** @return Whether the node is selected fully or partly. */
	public boolean isNodeSelectionState() {
		return getTriState() != TRISTATE_NONE;
	}

	/** Writes the states of the node (and, with recursive, the nodes under it) into their entities. */
	public void updateEntityState(boolean recursive) {
		nodeData.setSelected(getTriState() == TRISTATE_FULL);
		if (recursive) {
			for (int i = 0; i < getChildCount(); i++) {
				if (getChildAt(i) instanceof EntityTreeNode) {
					((EntityTreeNode) getChildAt(i)).updateEntityState(true);
				}
			}
		}
	}

	@Override
	public String toString() {
		return nodeData.toString();
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
		// allowsChildren is what the tree model reads (EntityTree asks allowsChildren), so the
		// handle follows this flag.
		setAllowsChildren(!leaf);
	}

	@Override
	public boolean isLeaf() {
		if (leaf != null) {
			return leaf;
		}
		// Without setLeaf, a level with no child levels is a leaf.
		return nodeData.getNodeType().getChildNodeTypes().isEmpty();
	}

	/** Loads the children when they are not loaded yet. */
	@Override
	public void populate() {
		if (!loaded) {
			// Marked before loading, so a repeat call adds nothing twice; a load that throws is
			// not tried again.
			loaded = true;
			loadChildren();
		}
	}

	/** Same as populate: the tree calls it when the node opens. */
	public void expand() {
		populate();
	}

	/** Adds the nodes of each child level, as the context makes them. */
	public void loadChildren() {
		for (NodeType childType : nodeData.getNodeType().getChildNodeTypes()) {
			List<EntityTreeNode> nodes = entityContext.getEntityNodes(childType, nodeData);
			// A context may give null for a level; that level is skipped.
			if (nodes == null) {
				continue;
			}
			for (EntityTreeNode node : nodes) {
				// Added before updateNodeState, which reads this node as the parent.
				addChild(node);
				node.updateNodeState();
			}
		}
		if (entityContext.isVisibilitySupported()) {
			populateNodeAccordingToVisibility();
		}
	}

	/** Leaves out the children whose entities are hidden. */
	protected void populateNodeAccordingToVisibility() {
		// Goes from the end, so removing a child doesn't shift the ones still to check.
		for (int i = getChildCount() - 1; i >= 0; i--) {
			TreeNode c = getChildAt(i);
			// Only EntityImpl entities can be hidden; others always stay.
			if (c instanceof EntityTreeNode && ((EntityTreeNode) c).nodeData instanceof EntityImpl
					&& !((EntityImpl) ((EntityTreeNode) c).nodeData).isVisible()) {
				remove(i);
			}
		}
	}

	public void addChild(EntityTreeNode child) {
		add(child);
	}

	/** Orders the children by their text. */
	@SuppressWarnings("unchecked")
	public void sortChildren() {
		// children is null until the first child is added. The tree model is not told of the new
		// order here.
		if (children == null) {
			return;
		}
		List<javax.swing.tree.TreeNode> sorted = new ArrayList<javax.swing.tree.TreeNode>(children);
		Collections.sort(sorted, telnerex.cte.component.SortedComboBoxModel.TEXT_ORDER);
		children.clear();
		children.addAll(sorted);
	}

	/** Takes the node's state from its entity (selected) or, otherwise, from its parent. */
	public void updateNodeState() {
		if (nodeData.isSelected()) {
			setTriState(TRISTATE_FULL);
		} else {
			// A parent of another kind counts as no parent.
			applyStateFromParent(getParent() instanceof CommNetBrowseBaseNode ? (CommNetBrowseBaseNode) getParent() : null);
		}
	}

	/** A node under a fully selected parent is selected too. */
	public void applyStateFromParent(CommNetBrowseBaseNode parent) {
		// Only a full parent passes its state on; otherwise the node keeps its own.
		if (parent != null && parent.getTriState() == TRISTATE_FULL) {
			applyState(TRISTATE_FULL);
		}
	}

	/** Writes the states of the whole subtree into the entities. */
	public void updateEntityState() {
		updateEntityState(true);
	}

	/** Tells a parent that shows only selected children that the selection changed. */
	public void resetSelectedIndex() {
		// Only a parent that hides unselected children needs telling.
		if (getParent() instanceof UnselectedChildrenHidable) {
			((UnselectedChildrenHidable) getParent()).resetSelectedIndex();
		}
	}
}
