package telnerex.components.gsp;

import java.util.ArrayList;
import java.util.List;

import telnerex.cte.component.tree.EntityTreeNode;

/**
 * A group of a grouped selection panel: its title, its entities, and whether it is shown
 * expanded.
 */
public class GspGroupData {

	private final String name;

	private final List<EntityTreeNode> nodes;

	private final boolean expanded;

	public GspGroupData(String name, List<EntityTreeNode> nodes, boolean expanded) {
		this.name = name;
		// A null list becomes an empty one, so getNodes never returns null; a list that is given
		// is kept as is, so later changes to it show in the group.
		this.nodes = nodes == null ? new ArrayList<EntityTreeNode>() : nodes;
		this.expanded = expanded;
	}

	public String getName() {
		return name;
	}

	public List<EntityTreeNode> getNodes() {
		return nodes;
	}

	public boolean isExpanded() {
		return expanded;
	}

	@Override
	public String toString() {
		return name;
	}
}
