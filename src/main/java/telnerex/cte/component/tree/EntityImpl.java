package telnerex.cte.component.tree;

import telnerex.net.IdNameItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An entity of a selection tree made from an id and name; it keeps its children (and their tree
 * nodes) by id.
 */
public class EntityImpl implements Entity {
	private final IdNameItem item;
	private final NodeType nodeType;
	private final Entity parent;
	private final List<Entity> children = new ArrayList<Entity>();
	/**
	 * Filled by EntityTreeNode's constructor; the LinkedHashMap keeps the order the nodes were
	 * made in.
	 */
	private final Map<Integer, EntityTreeNode> childrenMap = new LinkedHashMap<Integer, EntityTreeNode>();
	private boolean selected;
	private boolean associated;
	private boolean restricted;
	private boolean visible = true;
	private boolean levelVisible = true;
	private String displayName;

	/** The root entity of a hierarchy. */
	public EntityImpl(NodeType nodeType) {
		// The root has id 0 and no parent.
		this(new IdNameItem(0, ""), nodeType, null);
	}

	public EntityImpl(IdNameItem item, NodeType nodeType, Entity parent) {
		this.item = item;
		this.nodeType = nodeType;
		this.parent = parent;
		// A child adds itself to an EntityImpl parent, so getChildren holds every child made under
		// it; making the same entity twice adds it twice.
		if (parent instanceof EntityImpl) {
			((EntityImpl) parent).children.add(this);
		}
	}

	/** @return The child of the parent with that id, null when it has none. */
	public static Entity getChildEntity(Entity parent, int id) {
		if (parent == null) {
			return null;
		}
		// The first child with the id is returned.
		for (Entity child : parent.getChildren()) {
			if (child.getId() == id) {
				return child;
			}
		}
		return null;
	}

	/** Selects (or clears) the entity and everything under it. */
	public static void selectLeafNode(Entity entity, boolean selected) {
		// Only the entities change; tree nodes keep their states.
		entity.setSelected(selected);
		for (Entity child : entity.getChildren()) {
			selectLeafNode(child, selected);
		}
	}

	public NodeType getNodeType() {
		return nodeType;
	}

	public int getId() {
		return item.getId();
	}

	public String getNodeName() {
		return item.getName();
	}

	public Entity getParentEntity() {
		return parent;
	}

	/**
	 * The list itself: changes made through it change the entity.
	 */
	public List<Entity> getChildren() {
		return children;
	}

	/** @return The tree nodes made for the children, by child id. */
	public Map<Integer, EntityTreeNode> getChildrenMap() {
		return childrenMap;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setAssociationSelectionState(boolean associated) {
		this.associated = associated;
	}

	public boolean isAssociated() {
		return associated;
	}

	public boolean isRestricted() {
		return restricted;
	}

	public void setRestricted(boolean restricted) {
		this.restricted = restricted;
	}

	public boolean isVisible() {
		// Hidden when either the entity or its whole level is hidden.
		return visible && levelVisible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/** Whether the entity's level is shown (a level can be hidden as a whole). */
	public void setLevelVisible(boolean levelVisible) {
		this.levelVisible = levelVisible;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@Override
	public String toString() {
		// A display name that is set and not empty is shown instead of the item's name.
		return displayName != null && !displayName.isEmpty() ? displayName : item.getName();
	}
}
