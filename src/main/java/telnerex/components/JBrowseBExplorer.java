package telnerex.components;

import telnerex.databrowse.DataBrowserInterface;

import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.treenode.CommNetTreeNode;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

/**
 * The explorer of backed-up data (data browse): the explorer of the browse tree, whose table
 * selection may hold several rows acting as one node. The table's Selected column (of class
 * CommNetBrowseTreeNode) shows each row's check state; a click checks or clears the row for the
 * restore (toggleRestoreCheck), as does a click on a node's check box (its icon) in the tree.
 */
public class JBrowseBExplorer extends JExplorer {

	private static final long serialVersionUID = 1L;

	/** @param owner The data browser window (frame or dialog) showing the explorer. */
	public JBrowseBExplorer(CommNetTreeNode root, Object owner) {
		super(root, owner);
		final JTable t = getTable().getTable();
		// One check box is shared by every cell of the Selected column; the renderer resets its
		// state for each row before painting.
		final JCheckBox check = new JCheckBox();
		check.setHorizontalAlignment(SwingConstants.CENTER);
		t.setDefaultRenderer(CommNetBrowseTreeNode.class, (table, value, selected, focus, row, column) -> {
			// The renderer's row is a view index; rowNode maps it to the model.
			CommNetBrowseTreeNode node = rowNode(row);
			// Checked for any state but TRISTATE_NOSELECTION, so a partly selected node also shows
			// checked; greyed out for TRISTATE_NOTRISTATE.
			check.setSelected(node != null && node.getTriState() != CommNetBrowseTreeNode.TRISTATE_NOSELECTION);
			check.setEnabled(node != null && node.getTriState() != CommNetBrowseTreeNode.TRISTATE_NOTRISTATE);
			check.setBackground(selected ? table.getSelectionBackground() : table.getBackground());
			return check;
		});
		t.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				int column = t.columnAtPoint(e.getPoint());
				CommNetBrowseTreeNode node = rowNode(t.rowAtPoint(e.getPoint()));
				// Only a click in a column of class CommNetBrowseTreeNode, on a row that has a
				// browse node, toggles the check.
				if (column < 0 || t.getColumnClass(column) != CommNetBrowseTreeNode.class || node == null) {
					return;
				}
				node.toggleRestoreCheck();
				// Both tree and table show the check state, so both are repainted.
				outRepaint();
			}
		});
		final JTree tree = getTree().getTree();
		tree.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// the tree shows a browse node's check state as its icon, at the start of its row: a click there checks or clears it
				TreePath path = tree.getPathForLocation(e.getX(), e.getY());
				if (path != null && path.getLastPathComponent() instanceof CommNetBrowseTreeNode) {
					CommNetBrowseTreeNode node = (CommNetBrowseTreeNode) path.getLastPathComponent();
					// Only clicks over the icon toggle; clicks on the label just select the node
					// as usual.
					if (e.getX() < tree.getPathBounds(path).x + node.getTreeIcon().getIconWidth()) {
						node.toggleRestoreCheck();
						outRepaint();
					}
				}
			}
		});
	}

	/** Shows the node's children and tells the data browser its table's model changed (paging, chart). */
	@Override
	protected void showNode(CommNetTreeNode node) {
		super.showNode(node);
		// The data browser's paging and chart always follow the node the table shows.
		modelChanged(UPDATE_RELOAD);
	}

	/** A page count or the end of the data of the table's node changes the data browser's paging and chart. */
	@Override
	protected void nodeChanged(CommNetTreeNode node, int type) {
		super.nodeChanged(node, type);
		// Only page and data-end changes of the shown node reach the data browser; other changes
		// do not.
		if (node != null && node == tableNode && (type == UPDATE_PAGE || type == UPDATE_DATA_END)) {
			modelChanged(type);
		}
	}

	/** Tells the data browser later: the explorer is its own once constructed. */
	private void modelChanged(int type) {
		if (owner instanceof DataBrowserInterface && tableNode != null) {
			// The path is taken now, because tableNode may change before the deferred call runs.
			String path = tableNode.toString();
			// Deferred, because the superclass constructor's first showNode runs before this
			// object is fully built.
			SwingUtilities.invokeLater(() -> ((DataBrowserInterface) owner).modelChanged(path, type));
		}
	}

	/** The browse node of a table row (a view index). */
	private CommNetBrowseTreeNode rowNode(int viewRow) {
		if (tableNode == null || viewRow < 0) {
			return null;
		}
		// Sorting can reorder the view, so the view row is mapped to the model's child index.
		int row = getTable().getTable().convertRowIndexToModel(viewRow);
		// Rows past the loaded children give null.
		CommNetTreeNode node = row < tableNode.getLogicalChildCount() ? tableNode.getLogicalChildAt(row) : null;
		return node instanceof CommNetBrowseTreeNode ? (CommNetBrowseTreeNode) node : null;
	}

	/** @return The chosen node when it is a browse node of a database (else null). */
	public CommNetBrowseTreeNode getSelectedXdbNode() {
		CommNetTreeNode n = getSelectedNode();
		return n instanceof CommNetBrowseTreeNode ? (CommNetBrowseTreeNode) n : null;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		getTree().setEnabled(enabled);
		getTable().setEnabled(enabled);
	}
}
