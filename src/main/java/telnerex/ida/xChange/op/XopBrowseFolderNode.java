package telnerex.ida.xChange.op;

import telnerex.cte.component.dock.IContext;

/**
 * A mail folder in a browse of the Exchange online mailbox agent.
 */
public class XopBrowseFolderNode extends telnerex.treenode.BrowseFolderNode {

	public XopBrowseFolderNode(IContext context) {
		// Takes only the context and adds nothing to BrowseFolderNode.
		super(context);
	}
}
