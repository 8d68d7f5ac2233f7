package telnerex.ida.fasttrax;

import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of a FastTrax Exchange 2000 / 2003 database agent.
 */
public class FastraxW2KXdbBrowseAppTypeNode extends FastraxXdbBrowseAppTypeNode {

	/**
	 * Inherits getRealContent, which returns the picked paths unchanged.
	 */
	public FastraxW2KXdbBrowseAppTypeNode(CommNetTreeNode appNode) {
		super(appNode);
	}
}
