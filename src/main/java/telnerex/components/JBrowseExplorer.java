package telnerex.components;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.tree.TreeNode;

import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.CommNetTreeRootNode;

/**
 * The explorer of a client's live file system (client browse): the chosen nodes are read back as
 * paths on the client.
 */
public class JBrowseExplorer extends JExplorer {

	private static final long serialVersionUID = 1L;

	public JBrowseExplorer(CommNetTreeRootNode root, Object owner) {
		super(root, owner);
	}

	/** @return The path on the client of the chosen node ("" for the root). */
	public String getStringPath() {
		return getStringPath(getSelectedNode());
	}

	/** @return The path on the client of the node: the names below the root joined with its separator. */
	public String getStringPath(CommNetTreeNode node) {
		if (node == null) {
			return "";
		}
		// A root without a separator falls back to "\\".
		String sep = rootNode.getSeparator();
		if (sep == null || sep.isEmpty()) {
			sep = "\\";
		}
		TreeNode[] path = getPathToRootOnly(node);
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < path.length; i++) {
			// The root's own name is left out, so the path starts below it.
			if (path[i] == rootNode) {
				continue;
			}
			String name = String.valueOf(path[i]);
			// Exactly one separator between names: "C:" then "temp" gives "C:\temp", and "C:\"
			// then "\temp" also gives "C:\temp".
			if (b.length() > 0 && !b.toString().endsWith(sep) && !name.startsWith(sep)) {
				b.append(sep);
			}
			if (b.toString().endsWith(sep) && name.startsWith(sep)) {
				name = name.substring(sep.length());
			}
			b.append(name);
		}
		return b.toString();
	}

	/** @return The paths on the client of the chosen nodes. */
	public Vector getSelectedStringPaths() {
		Vector<String> v = new Vector<String>();
		for (Object n : getSelectedNodes()) {
			// The root is skipped, since its path would be "".
			if (n instanceof CommNetTreeNode && n != rootNode) {
				v.add(getStringPath((CommNetTreeNode) n));
			}
		}
		return v;
	}

	/**
	 * @return The XML items of the chosen nodes (SharePoint objects, kept by the nodes as their
	 *         user object) by the nodes' paths.
	 */
	public HashMap getXMLPaths(Vector selectedPaths, int appId) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		for (Object n : getSelectedNodes()) {
			if (!(n instanceof CommNetTreeNode)) {
				continue;
			}
			CommNetTreeNode node = (CommNetTreeNode) n;
			Object item = node.getUserObject();
			// Nodes with no user object, or with a plain String one, have no XML item.
			if (item == null || item instanceof String) {
				continue;
			}
			String path = getStringPath(node);
			map.put(path, item);
			// The item is also stored under the StringPath form of the path, so a lookup by either
			// form finds it.
			Object sp = StringPath.getStringPath(appId, path, false);
			if (sp != null) {
				map.put(sp.toString(), item);
			}
		}
		return map;
	}
}
