package telnerex.cte.component.tree;

/**
 * Loads the entities of one level under a parent entity.
 */
public interface EntityLoader {
	/** @param status What the caller wants (0 for all). */
	Entity[] getEntities(NodeType nodeType, Entity parentEntity, int status);
}
