package telnerex.toolbar;

import telnerex.dialog.DialogStringBank;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

/**
 * The main window's location bar: shows the path of the node selected in the active browser's
 * tree; picking a level of the path selects that node in the tree when the tree allows it.
 */
public class LocationBar extends JToolBar implements TreeSelectionListener, ActionListener {
	private static final long serialVersionUID = 1L;

	private static LocationBar instance;

	private final DefaultComboBoxModel model = new DefaultComboBoxModel();
	private final JComboBox location = new JComboBox(model);
	private JTree tree;
	private boolean navigable = true;
	private boolean updating;

	private LocationBar() {
		setFloatable(false);
		setLayout(new BorderLayout(5, 0));
		add(new JLabel(DialogStringBank.Location.getI18n() + " "), BorderLayout.WEST);
		add(location, BorderLayout.CENTER);
		location.addActionListener(this);
	}

	/**
	 * One bar for the whole process, created on first use.
	 */
	public static synchronized LocationBar instance() {
		if (instance == null) {
			instance = new LocationBar();
		}
		return instance;
	}

	/** Follows the selection of the tree (none when null); picking a level selects it. */
	public void setTree(JTree tree) {
		setTree(tree, true);
	}

	/** Follows the selection of the tree; navigable tells whether picking a level selects it. */
	public void setTree(JTree tree, boolean navigable) {
		if (this.tree != null) {
			// Stops listening to the old tree so it no longer rewrites the bar.
			this.tree.removeTreeSelectionListener(this);
		}
		this.tree = tree;
		this.navigable = navigable;
		if (tree != null) {
			tree.addTreeSelectionListener(this);
		}
		// With no tree the combo is disabled and empty.
		location.setEnabled(tree != null);
		updateModel();
	}

	/** Rebuilds the list from the tree's selected path, the selected node last and shown. */
	public void updateModel() {
		// Clearing and selecting items fire action events on the combo; the flag keeps
		// actionPerformed from selecting nodes in the tree while the list is rebuilt.
		updating = true;
		try {
			model.removeAllElements();
			TreePath path = tree == null ? null : tree.getSelectionPath();
			if (path != null) {
				for (int i = 0; i < path.getPathCount(); i++) {
					model.addElement(new Level(path, i));
				}
				// The last level is the selected node itself.
				model.setSelectedItem(model.getElementAt(model.getSize() - 1));
			}
		} finally {
			// Reset in finally, or an exception would leave the bar ignoring every pick.
			updating = false;
		}
	}

	/** Shows the current names of the nodes, after they were renamed or reloaded. */
	public void refresh() {
		updateModel();
		location.repaint();
	}

	public void valueChanged(TreeSelectionEvent e) {
		updateModel();
	}

	public void actionPerformed(ActionEvent e) {
		if (updating || !navigable || tree == null) {
			return;
		}
		Object selected = location.getSelectedItem();
		if (selected instanceof Level) {
			TreePath target = ((Level) selected).getPath();
			// Skips a pick of the node already selected, which would only fire another selection
			// and rebuild.
			if (!target.equals(tree.getSelectionPath())) {
				tree.setSelectionPath(target);
				tree.scrollPathToVisible(target);
			}
		}
	}

	/** One level of the selected path, shown indented under its parent. */
	private static class Level {
		private final TreePath path;
		private final int depth;

		Level(TreePath full, int index) {
			// The first index + 1 nodes: for [Root, A, B] and index 1 the path is [Root, A], shown
			// as "   A".
			Object[] nodes = new Object[index + 1];
			System.arraycopy(full.getPath(), 0, nodes, 0, index + 1);
			path = new TreePath(nodes);
			depth = index;
		}

		TreePath getPath() {
			return path;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < depth; i++) {
				// Three spaces per level below the root.
				sb.append("   ");
			}
			return sb.append(path.getLastPathComponent()).toString();
		}
	}
}
