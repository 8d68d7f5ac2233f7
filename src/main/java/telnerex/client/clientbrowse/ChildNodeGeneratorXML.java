/*
 * Contract for turning one machine browse item into a tree node.
 */
package telnerex.client.clientbrowse;

import telnerex.msgs.App.MachineBrowseItem;
import telnerex.treenode.CommNetTreeNode;

public interface ChildNodeGeneratorXML {
	
	public CommNetTreeNode createNode(MachineBrowseItem item);
}
