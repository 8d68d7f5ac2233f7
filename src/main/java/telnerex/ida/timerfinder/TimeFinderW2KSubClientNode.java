package telnerex.ida.timerfinder;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.SubClientNode;

/**
 * A TimeFinder subclient (a subclient with the default name is a placeholder the tree does not show).
 */
public class TimeFinderW2KSubClientNode extends SubClientNode {

	/**
	 * Adds nothing to SubClientNode; the type alone marks a TimeFinder subclient.
	 */
	public TimeFinderW2KSubClientNode(IContext context, String name, int id) {
		super(context, name, id);
	}

}
