package telnerex.ida.groupwise;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.xChange.db.XdbApplicationNode;
import telnerex.ida.xChange.db.XdbBrowseAppTypeNode;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The GroupWise agent: its agent node (an Exchange-database-like agent of databases) and its browse.
 */
public class GWIDA {

	/**
	 * No instances; the class only holds the nested types and the factory.
	 */
	private GWIDA() {
	}

	/** The GroupWise agent of a client. */
	public static class GWApplicationNode extends XdbApplicationNode {
		public GWApplicationNode(IContext context, String name) {
			// Always app type 32.
			super(context, name, 32);
		}
	}

	/** Browse of a GroupWise agent. */
	public static class GWAppTypeBrowseNode extends XdbBrowseAppTypeNode {
		public GWAppTypeBrowseNode(CommNetTreeNode appNode) {
			super(appNode);
		}
	}

	/**
	 * Returns the GroupWise node, typed as ApplicationNode.
	 */
	public static ApplicationNode createAppNode(IContext context, String name) {
		return new GWApplicationNode(context, name);
	}
}
