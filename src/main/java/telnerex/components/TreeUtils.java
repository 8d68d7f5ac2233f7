package telnerex.components;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Text paths of the CommCell browser tree: node names joined with a backslash, root first.
 */
public final class TreeUtils {

	/** The separator of the names in a text path. */
	public static final String pathSeparator = "\\";

	private TreeUtils() {
	}

	/** @return The names of the path's nodes joined with {@link #pathSeparator}. */
	public static String getStringPath(TreePath path) {
		// A null path gives an empty text, not null.
		if (path == null) {
			return "";
		}
		StringBuilder b = new StringBuilder();
		for (Object o : path.getPath()) {
			if (b.length() > 0) {
				b.append(pathSeparator);
			}
			// Each node is written by its toString. A name holding the separator cannot be
			// followed back by getTreePath.
			b.append(o);
		}
		return b.toString();
	}

	/** @return The child of that name (tree children first, then logical children), or null. */
	public static CommNetTreeNode getNode(CommNetTreeNode parent, String name) {
		if (parent == null || name == null) {
			return null;
		}
		// Both searches compare the child's text to name exactly, with case counting.
		for (Enumeration<?> e = parent.children(); e.hasMoreElements();) {
			Object c = e.nextElement();
			if (c instanceof CommNetTreeNode && name.equals(String.valueOf(c))) {
				return (CommNetTreeNode) c;
			}
		}
		// Logical children are searched only when no tree child matched.
		if (parent.getChildVector() != null) {
			for (Object c : parent.getChildVector()) {
				if (c instanceof CommNetTreeNode && name.equals(String.valueOf(c))) {
					return (CommNetTreeNode) c;
				}
			}
		}
		return null;
	}

	/**
	 * @return The path of the nodes named by the text path (populating the nodes along it), or
	 *         the path as far as it could be followed.
	 */
	public static TreePath getTreePath(CommNetBrowserRootNode root, String path) {
		if (root == null) {
			return null;
		}
		List<Object> nodes = new ArrayList<Object>();
		nodes.add(root);
		if (path != null) {
			// StringTokenizer skips empty names, so leading or doubled separators are ignored.
			StringTokenizer st = new StringTokenizer(path, pathSeparator);
			if (st.hasMoreTokens()) {
				// The first name is skipped without being compared to the root's name.
				st.nextToken(); // the root's own name
			}
			CommNetTreeNode current = root;
			while (st.hasMoreTokens()) {
				String name = st.nextToken();
				// Each node along the path is populated before its children are searched.
				current.populate();
				CommNetTreeNode next = getNode(current, name);
				if (next == null) {
					// Stops at the first name not found. The result is the longest part found, and
					// always holds at least the root.
					break;
				}
				nodes.add(next);
				current = next;
			}
		}
		return new TreePath(nodes.toArray());
	}

	/**
	 * @return The path under root whose nodes have the names of the given path's nodes (the
	 *         given path may be of another tree); as far as it could be followed.
	 */
	public static TreePath getPathFromRoot(DefaultMutableTreeNode root, TreePath path) {
		if (root == null) {
			return null;
		}
		List<Object> nodes = new ArrayList<Object>();
		nodes.add(root);
		// With no path, only the root is returned.
		if (path == null) {
			return new TreePath(root);
		}
		Object[] names = path.getPath();
		// The first name is skipped only when it equals the root's text, so the given path may
		// start with or without the root.
		int start = String.valueOf(names[0]).equals(String.valueOf(root)) ? 1 : 0;
		TreeNode current = root;
		for (int i = start; i < names.length; i++) {
			TreeNode next = null;
			String name = String.valueOf(names[i]);
			for (int c = 0; c < current.getChildCount(); c++) {
				TreeNode child = current.getChildAt(c);
				// The very same node matches first, otherwise the text. The first child with that
				// text wins.
				if (child == names[i] || name.equals(String.valueOf(child))) {
					next = child;
					break;
				}
			}
			if (next == null) {
				break;
			}
			nodes.add(next);
			current = next;
		}
		return new TreePath(nodes.toArray());
	}
}
