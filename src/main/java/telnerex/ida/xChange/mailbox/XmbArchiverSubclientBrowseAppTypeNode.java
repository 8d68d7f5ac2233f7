package telnerex.ida.xChange.mailbox;

import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of the mailboxes of one subclient of the Exchange mailbox archiver agent.
 */
public class XmbArchiverSubclientBrowseAppTypeNode extends AgentBrowseNode {

	public XmbArchiverSubclientBrowseAppTypeNode(CommNetTreeNode source) {
		super(source);
	}

	public XmbArchiverSubclientBrowseAppTypeNode(CommNetTreeNode appNode, boolean subclientBrowse) {
		super(appNode);
	}

	/**
	 * Off unless set; when on, the browse includes the items' metadata.
	 */
	private boolean includeMetaDataBrowse;

	/** The browse also lists the metadata (the messages' properties) of the archived items. */
	public boolean isIncludeMetaDataBrowse() {
		return includeMetaDataBrowse;
	}

	public void setIncludeMetaDataBrowse(boolean include) {
		this.includeMetaDataBrowse = include;
	}
}
