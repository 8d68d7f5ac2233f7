package telnerex.cte.component;

import javax.swing.JTree;

import com.jidesoft.swing.TreeSearchable;

/**
 * Type-ahead search over the shown rows of a tree.
 */
public class JTreeKeySearcher {
	private final TreeSearchable searchable;

	public JTreeKeySearcher(JTree tree) {
		// Creating the TreeSearchable attaches the search to the tree.
		searchable = new TreeSearchable(tree);
	}

	/** Stops searching the tree. */
	public void uninstall() {
		searchable.uninstallListeners();
	}
}
