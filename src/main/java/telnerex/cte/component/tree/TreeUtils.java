package telnerex.cte.component.tree;

import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Opening and closing tree nodes in bulk.
 */
public class TreeUtils {

	private TreeUtils() {
	}

	public static void expandAll(JTree tree) {
		expandAll(tree, true);
	}

	/** Opens (or closes) every node of the tree. */
	public static void expandAll(JTree tree, boolean expand) {
		Object root = tree.getModel().getRoot();
		if (root != null) {
			// MAX_VALUE levels: no depth limit.
			expand(tree, new TreePath(root), expand, Integer.MAX_VALUE);
		}
	}

	/**
	 * Opens the nodes under the path down to the given number of levels (from the level
	 * startLevel on).
	 */
	public static void expandNodesBasedonOnLevels(EntityTree tree, TreePath path, int levels, int startLevel, boolean expand) {
		if (path != null) {
			// Example: levels 3 and startLevel 1 open 2 levels under the path; when levels ≤
			// startLevel, only the path itself opens.
			expand(tree, path, expand, levels - startLevel);
		}
	}

	private static void expand(JTree tree, TreePath path, boolean expand, int levels) {
		Object node = path.getLastPathComponent();
		if (levels > 0 && node instanceof TreeNode) {
			// Loaded before its children are walked, so lazy nodes open all the way down; closing
			// loads nothing.
			if (expand && node instanceof CommNetBrowseBaseNode) {
				((CommNetBrowseBaseNode) node).populate();
			}
			TreeNode t = (TreeNode) node;
			for (int i = 0; i < t.getChildCount(); i++) {
				expand(tree, path.pathByAddingChild(t.getChildAt(i)), expand, levels - 1);
			}
		}
		// Children are handled first, and the parent after them.
		if (expand) {
			tree.expandPath(path);
		} else if (path.getParentPath() != null) {
			// The root itself is never collapsed.
			tree.collapsePath(path);
		}
	}
}
