package telnerex.ida.xChange.op;

import telnerex.cte.component.dock.IContext;

/**
 * A mailbox in a browse of the Exchange online mailbox agent.
 */
public class XopBrowseMailBoxNode extends telnerex.treenode.BrowseMailBoxNode {

	public XopBrowseMailBoxNode(IContext context, telnerex.ida.xChange.XmbMailboxName mailbox, long size, String subValue, int dateTime) {
		// All values pass to BrowseMailBoxNode unchanged.
		super(context, mailbox, size, subValue, dateTime);
	}
}
