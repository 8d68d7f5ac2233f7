package telnerex.cte.component.tree;

import telnerex.msgs.CvEntities.GenericEntity;

import java.util.List;

/**
 * What an entity tree works with: its loader, the tree nodes of a level, and the selection the
 * tree starts from.
 */
public interface EntityContext {
	EntityLoader getEntityLoader();

	/** @return The tree nodes of the entities of the level under the parent. */
	List<EntityTreeNode> getEntityNodes(NodeType nodeType, Entity parentEntity);

	boolean isSelectable(Entity entity);

	/** @return Whether hidden entities are left out of the tree. */
	boolean isVisibilitySupported();

	/**
	 * The entities chosen and, next, those left out, as the selection the tree starts from.
	 */
	List<GenericEntity> getSelectedEntities();

	List<GenericEntity> getExcludedEntities();
}
