/*
 * Lists a subclient node's content paths for IContentProvider callers by walking the node's
 * content tree and taking each leaf below its root.
 */
package telnerex.ida.common.subclient;

import telnerex.bizdata.scp.IContentProvider;
import telnerex.components.StringPath;
import telnerex.treenode.SubClientNode;

import java.util.ArrayList;
import java.util.List;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The content of a subclient node (its content paths) for the callers that take a content provider.
 */
public class SubclientContentProvider implements IContentProvider {

	private final SubClientNode node;

	public SubclientContentProvider(SubClientNode node) {
		this.node = node;
	}

	public String getName() {
		return node.toString();
	}

	/** The paths of the subclient's content tree (its leaves). */
	public StringPath[] getContent() {
		List<StringPath> paths = new ArrayList<>();
		DefaultMutableTreeNode root = node.getContent();
		if (root != null) {
			java.util.Enumeration e = root.depthFirstEnumeration();
			while (e.hasMoreElements()) {
				DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
				// The root itself is skipped even when it has no children, so empty content gives
				// an empty array; leaves with null user objects are skipped too.
				if (n != root && n.isLeaf() && n.getUserObject() != null) {
					Object o = n.getUserObject();
					// Other user objects are turned into a path from their text, using the node's
					// app type id.
					paths.add(o instanceof StringPath ? (StringPath) o : StringPath.getStringPath(node.getAppTypeId(), o.toString(), false));
				}
			}
		}
		return paths.toArray(new StringPath[0]);
	}

	public boolean isBackupSystemState() {
		for (StringPath p : getContent()) {
			// This is a case-insensitive substring test, so a path such as "\System State" counts.
			if (p.getPath().toLowerCase().contains("system state")) {
				return true;
			}
		}
		return false;
	}

	public boolean isOcsBackup() {
		return node.isOcsEnabled();
	}
}
