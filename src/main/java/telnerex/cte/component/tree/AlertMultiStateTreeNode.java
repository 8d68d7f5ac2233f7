package telnerex.cte.component.tree;

/**
 * An entity tree node of an alert or query selection: choosing a node chooses the entity alone,
 * not the entities under it.
 */
public class AlertMultiStateTreeNode extends MultiStateTreeNode {
	private static final long serialVersionUID = 1L;

	public AlertMultiStateTreeNode(Entity entity, EntityContext context) {
		super(entity, context);
	}

	@Override
	public void toggleSelection() {
		if (nodeData.isRestricted()) {
			return;
		}
		isClick = true;
		// Unlike the base toggle, applyState is not called, so the children keep their states.
		setTriState(getTriState() == TRISTATE_FULL ? TRISTATE_NONE : TRISTATE_FULL);
		// The entity follows the node at once.
		nodeData.setSelected(getTriState() == TRISTATE_FULL);
		updateParents();
	}
}
