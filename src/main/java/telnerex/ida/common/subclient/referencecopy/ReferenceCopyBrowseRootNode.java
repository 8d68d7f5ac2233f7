/*
 * Builds the root of a reference copy browse tree for one subclient node. The root takes the
 * subclient's client id and gets a single child chosen by newBrowseNode.
 */
package telnerex.ida.common.subclient.referencecopy;

import telnerex.cte.component.dock.IContext;
import telnerex.databrowse.ClientRootNode2;
import telnerex.ida.xChange.mailbox.XmbArchiverApplicationNode;
import telnerex.ida.xChange.mailbox.XmbSubClientNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;

import javax.swing.tree.TreeNode;

/**
 * Root of the preview browse of a reference copy subclient: it holds one browse node for the
 * subclient, of the kind its agent needs.
 */
public class ReferenceCopyBrowseRootNode extends ClientRootNode2 {

	private final CommNetTreeNode subclient;

	public ReferenceCopyBrowseRootNode(IContext context, String name, CommNetTreeNode subclient) {
		super(context, name);
		this.subclient = subclient;
		// Id is an inherited field and is set from the subclient's client id, not its subclient
		// id.
		this.Id = subclient.getEntity().getClientId();
		add(newBrowseNode(subclient));
	}

	public CommNetTreeNode getSubclient() {
		return subclient;
	}

	private static CommNetTreeNode newBrowseNode(CommNetTreeNode subclient) {
		if (subclient instanceof XmbSubClientNode) {
			// An Exchange mailbox subclient is walked up through its ancestors. An archiver
			// application node anywhere above it selects the archiver variant; otherwise the plain
			// mailbox node is used.
			for (TreeNode n = subclient; n != null; n = n.getParent()) {
				if (n instanceof XmbArchiverApplicationNode) {
					return new ReferenceCopyBrowseXmbArchiverSubClientNode(subclient);
				}
			}
			return new ReferenceCopyBrowseXmbSubClientNode(subclient);
		}
		// Every other subclient is browsed as a file system backup set.
		return new FsBrowseBackupSetNode(subclient);
	}
}
