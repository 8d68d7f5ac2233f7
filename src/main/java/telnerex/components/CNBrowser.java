package telnerex.components;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * The CommCell browser (navigation) tree of the console, for code that changes what it shows:
 * reloading its model and expanding/selecting paths. The navigation pane hands its tree over with
 * {@link #setTree}.
 */
public final class CNBrowser {

	private static final CNBrowser INSTANCE = new CNBrowser();

	private JTree tree;

	private CNBrowser() {
	}

	public static CNBrowser instance() {
		return INSTANCE;
	}

	public JTree getTree() {
		return tree;
	}

	public void setTree(JTree tree) {
		this.tree = tree;
	}

	/** Shows the tree under that root, keeping the expanded path of the selection. */
	public void updateTreeModel(final TreeNode root) {
		// The tree may only be changed on the event thread. From any other thread the call is
		// re-posted and returns before the change is made.
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					updateTreeModel(root);
				}
			});
			return;
		}
		if (tree == null) {
			// With no tree handed over, a new tree is made that is shown nowhere; a later setTree
			// replaces it.
			tree = new JTree(new DefaultTreeModel(root));
			return;
		}
		TreePath selection = tree.getSelectionPath();
		TreeModel model = tree.getModel();
		// When the root is the same object, the existing model is reloaded rather than replaced.
		// The reload fires a structure change that collapses the tree, hence the re-expansion
		// below.
		if (model instanceof DefaultTreeModel && ((DefaultTreeModel) model).getRoot() == root) {
			((DefaultTreeModel) model).reload(root);
		} else {
			tree.setModel(new DefaultTreeModel(root));
		}
		if (selection != null) {
			tree.expandPath(selection.getParentPath());
			tree.setSelectionPath(selection);
		}
	}

	/** Expands the path, and selects (and scrolls to) it when asked. */
	public void expandPath(TreePath path, boolean select) {
		if (tree == null || path == null) {
			return;
		}
		tree.expandPath(path);
		if (select) {
			tree.setSelectionPath(path);
			tree.scrollPathToVisible(path);
		}
	}

	/** Expands the path of those nodes (root first). */
	public void expandPath(Object[] nodes, boolean select) {
		if (nodes != null && nodes.length > 0) {
			// TreePath rejects a null or empty array, so those are ignored here.
			expandPath(new TreePath(nodes), select);
		}
	}
}
