package telnerex.ida.xChange.mailbox;

import telnerex.cte.component.dock.IContext;

/**
 * A mailbox in the browse of a subclient of the Exchange mailbox archiver agent.
 */
public class XmbArchiverSubclientBrowseMailBoxNode extends telnerex.treenode.BrowseMailBoxNode {

	public XmbArchiverSubclientBrowseMailBoxNode(IContext context, telnerex.ida.xChange.XmbMailboxName mailbox, long size, String subValue, int dateTime) {
		// All values pass to BrowseMailBoxNode unchanged.
		super(context, mailbox, size, subValue, dateTime);
	}
}
