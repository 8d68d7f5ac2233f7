package telnerex.ida.common;

import telnerex.client.ClientNode;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.treenode.CommNetTreeNode;

import javax.swing.tree.TreeNode;

/**
 * Finds the ids of the entity a tree node stands for.
 */
public class AppIdUtils {

	private AppIdUtils() {
	}

	/** The client of the node: from its entity, else from the client node above it. */
	public static IdNameItem getClientId(CommNetTreeNode node) {
		CvEntity entity = node.getEntity();
		// A client id of 0 or less counts as missing; the walk then starts at the node itself.
		if (entity != null && entity.getClientId() > 0) {
			return entity.getClientIdNameItem();
		}
		for (TreeNode n = node; n != null; n = n.getParent()) {
			if (n instanceof ClientNode) {
				ClientNode client = (ClientNode) n;
				return new IdNameItem(client.getId(), client.toString());
			}
		}
		// Neither source gave a client: id 0 with an empty name, never null.
		return new IdNameItem(0, "");
	}
}
