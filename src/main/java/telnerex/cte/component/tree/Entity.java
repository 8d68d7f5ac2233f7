package telnerex.cte.component.tree;

import java.util.List;

/**
 * An item of an entity selection tree (a client, a group, a backup set...): its type, id,
 * parent, children and whether the user selected it.
 */
public interface Entity {
	NodeType getNodeType();

	int getId();

	Entity getParentEntity();

	List<Entity> getChildren();

	/**
	 * Read when a tree node is made or loaded, to start it fully selected.
	 */
	boolean isSelected();

	void setSelected(boolean selected);

	/** Marks the entity as (not) part of the saved associations. */
	void setAssociationSelectionState(boolean associated);

	/** @return Whether the user may not change the entity's selection. */
	boolean isRestricted();
}
