/*
 * Browse node whose only state of its own is a final subclientBrowse flag. The one-argument
 * constructor fixes that flag to false.
 */
package telnerex.ida.xChange.mailbox;

import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Browse of the Exchange mailbox agent (or of a subclient's mailboxes).
 */
public class XmbBrowseAppTypeNode extends AgentBrowseNode {

	public XmbBrowseAppTypeNode(CommNetTreeNode source) {
		super(source);
		this.subclientBrowse = false;
	}

	private final boolean subclientBrowse;

	/**
	 * The flag is taken exactly as given, and only appNode is passed on to the superclass.
	 */
	public XmbBrowseAppTypeNode(CommNetTreeNode appNode, boolean populate, boolean subclientBrowse) {
		super(appNode);
		this.subclientBrowse = subclientBrowse;
	}

	public boolean isSubclientBrowse() {
		return subclientBrowse;
	}
}
