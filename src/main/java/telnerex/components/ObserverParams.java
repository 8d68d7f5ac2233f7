package telnerex.components;

import telnerex.treenode.CommNetTreeNode;

/**
 * What a tree observable hands its observers: the node that changed and how its row changed.
 */
public class ObserverParams {

	/** The node the notification is about. */
	public CommNetTreeNode treeNode;

	/** The kind of row update (the notifier's own codes). */
	public int updateRow;

	@Override
	public String toString() {
		// Prints "null" for a node that is not set.
		return "ObserverParams[" + treeNode + ", " + updateRow + "]";
	}
}
