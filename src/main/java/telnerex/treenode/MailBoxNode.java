package telnerex.treenode;

import telnerex.client.clientbrowse.DirNode;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.xChange.XmbMailboxName;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * A mailbox in a live browse of an Exchange server (or in the destination browse of an
 * Exchange restore); its folders are read from the server when it is opened.
 */
public class MailBoxNode extends DirNode {
	private static final long serialVersionUID = 1L;

	private final XmbMailboxName mailboxName;
	private GenericEntity subClientEntity;
	private String parentGuid;
	private boolean restoreDestination;

	public MailBoxNode(IContext context, XmbMailboxName mailboxName, long size, String typeName, int modificationTime) {
		// A null mailbox name gives an empty display name, but the field keeps the null, so
		// getMailboxName can return null. The two false arguments mean the node is not a
		// folders-only browse and not a tri-state tree.
		super(context, mailboxName == null ? "" : mailboxName.toString(), size, typeName, modificationTime, false, false);
		this.mailboxName = mailboxName;
	}

	/**
	 * A mailbox of the destination browse of a restore.
	 *
	 * @param restoreDestination the node is a restore destination
	 * @param subClientEntity the subclient the mailboxes are browsed with
	 * @param parentGuid the GUID of the mailbox's parent in the server's directory
	 */
	public MailBoxNode(IContext context, XmbMailboxName mailboxName, long size, String typeName, int modificationTime,
			boolean restoreDestination, GenericEntity subClientEntity, String parentGuid) {
		// The shorter constructor sets up the name and the display. When it is used alone, the
		// three restore fields stay null, null and false.
		this(context, mailboxName, size, typeName, modificationTime);
		this.restoreDestination = restoreDestination;
		this.subClientEntity = subClientEntity;
		this.parentGuid = parentGuid;
	}

	public XmbMailboxName getMailboxName() { return mailboxName; }
	public GenericEntity getSubClientEntity() { return subClientEntity; }
	public String getParentGuid() { return parentGuid; }
	public boolean isRestoreDestination() { return restoreDestination; }
}
