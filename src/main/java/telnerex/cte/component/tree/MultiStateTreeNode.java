package telnerex.cte.component.tree;

/**
 * A three-state node of an entity: its state and the entity's selection follow each other, and
 * it loads the entities of the levels under it when first expanded.
 */
public class MultiStateTreeNode extends EntityTreeNode {
	private static final long serialVersionUID = 1L;

	public MultiStateTreeNode(Entity entity, EntityContext context) {
		// Always lazy: children load when the node first opens.
		super(entity, context, true);
	}
}
