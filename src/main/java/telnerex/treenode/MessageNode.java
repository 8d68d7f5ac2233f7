package telnerex.treenode;

import telnerex.client.clientbrowse.FileNode;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.xChange.XmbMessageName;

/**
 * A message of a mailbox or public folder in a live browse of an Exchange server.
 */
public class MessageNode extends FileNode {
	private static final long serialVersionUID = 1L;

	private final XmbMessageName messageName;

	public MessageNode(IContext context, XmbMessageName messageName, long size, String typeName, int modificationTime) {
		// String.valueOf shows "null" as the name when messageName is null, while MailBoxNode
		// shows an empty name in that case.
		super(context, String.valueOf(messageName), size, typeName, modificationTime, false);
		this.messageName = messageName;
	}

	public XmbMessageName getMessageName() {
		return messageName;
	}
}
