package telnerex.cte.component.tree;

/**
 * A three-state node of an entity: its state and the entity's selection follow each other.
 */
public class MultiStateTreeNode extends CommNetBrowseBaseNode {
	private static final long serialVersionUID = 1L;

	/** The entity of the node. */
	protected Entity nodeData;
	protected EntityContext entityContext;

	public MultiStateTreeNode(Entity entity, EntityContext context) {
		super(entity.getId(), entity.toString(), true);
		this.nodeData = entity;
		this.entityContext = context;
		setUserObject(entity);
		if (entity.isSelected()) {
			setTriState(TRISTATE_FULL);
		}
	}

	public Entity getEntity() {
		return nodeData;
	}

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
				if (getChildAt(i) instanceof MultiStateTreeNode) {
					((MultiStateTreeNode) getChildAt(i)).updateEntityState(true);
				}
			}
		}
	}

	@Override
	public String toString() {
		return nodeData.toString();
	}
}
