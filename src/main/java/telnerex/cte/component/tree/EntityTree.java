/*
 * Shows a Swing tree whose nodes are drawn as a three-state check box plus text. The root is
 * populated on construction, and a will-expand listener populates each node just before it opens.
 * A mouse press on the box area, or the space key on the selected row, goes through toggle, which
 * flips the node, repaints and publishes the node through the selection value model. The search
 * bar is built on first request and shared by anyone who asks for it.
 */
package telnerex.cte.component.tree;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;
import com.jidesoft.swing.SearchableBar;
import com.jidesoft.swing.TreeSearchable;
import com.jidesoft.swing.TristateCheckBox;

/**
 * A tree of three-state check box nodes: clicking a node's box (or pressing space) toggles it;
 * entity nodes load their children when opened. The selection value model changes with every
 * toggle (its value is the toggled node).
 */
public class EntityTree extends JTree {
	private static final long serialVersionUID = 1L;

	/**
	 * The true flag makes the holder compare old and new values by identity, so only a different
	 * object counts as a change.
	 */
	private final ValueHolder selectionValueModel = new ValueHolder(null, true);
	private SearchableBar searchBar;
	/**
	 * The one box both paints every row and gives the width that isTriStateClick measures clicks
	 * against.
	 */
	private final TristateCheckBox checkBox = new TristateCheckBox();

	public EntityTree(EntityTreeNode root, boolean rootVisible) {
		// EntityTreeNode is a CommNetBrowseBaseNode; the cast picks the main constructor instead
		// of recursing.
		this((CommNetBrowseBaseNode) root);
		setRootVisible(rootVisible);
	}

	public EntityTree(MultiStateTreeNode root) {
		this((CommNetBrowseBaseNode) root);
	}

	public EntityTree(CommNetBrowseBaseNode root) {
		super(new DefaultTreeModel(root, true));
		// The root's first level is loaded here, since the will-expand listener never runs for a
		// root that starts open.
		root.populate();
		setCellRenderer(new Renderer());
		setShowsRootHandles(true);
		addTreeWillExpandListener(new TreeWillExpandListener() {
			public void treeWillExpand(TreeExpansionEvent e) {
				Object node = e.getPath().getLastPathComponent();
				if (node instanceof CommNetBrowseBaseNode) {
					// The model only learns of children added straight to the node if they are
					// reported; for example 0 children before and 3 after fires
					// nodeStructureChanged, while an already loaded node fires nothing.
					int before = ((TreeNode) node).getChildCount();
					((CommNetBrowseBaseNode) node).populate();
					if (((TreeNode) node).getChildCount() != before) {
						((DefaultTreeModel) getModel()).nodeStructureChanged((TreeNode) node);
					}
				}
			}

			public void treeWillCollapse(TreeExpansionEvent e) {
			}
		});
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// Presses on the text only select the row; only presses over the box toggle.
				if (isTriStateClick(e)) {
					toggle(getPathForLocation(e.getX(), e.getY()));
				}
			}
		});
		getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), "toggleNode");
		getActionMap().put("toggleNode", new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(java.awt.event.ActionEvent e) {
				toggle(getSelectionPath());
			}
		});
	}

	private void toggle(TreePath path) {
		// A null path comes from a press outside any row or space with no selection; plain nodes
		// and a disabled tree are ignored too.
		if (path == null || !(path.getLastPathComponent() instanceof CommNetBrowseBaseNode) || !isEnabled()) {
			return;
		}
		CommNetBrowseBaseNode node = (CommNetBrowseBaseNode) path.getLastPathComponent();
		node.toggleSelection();
		repaint();
		// Resetting to null first makes the identity check report a change even when the same node
		// is toggled twice in a row.
		selectionValueModel.setValue(null);
		selectionValueModel.setValue(node);
	}

	/** @return Whether the mouse event hit a node's check box. */
	public boolean isTriStateClick(MouseEvent e) {
		TreePath path = getPathForLocation(e.getX(), e.getY());
		if (path == null) {
			return false;
		}
		Rectangle r = getPathBounds(path);
		// With row bounds at x=40 and a box 18 wide, presses with x below 58 hit the box.
		return r != null && e.getX() < r.x + checkBox.getPreferredSize().width;
	}

	/** @return A value model whose value is the node last toggled (it changes on every toggle). */
	public ValueModel getSelectionValueModel() {
		return selectionValueModel;
	}

	/** Opens the children of the root. */
	public void expandRootChilds() {
		Object root = getModel().getRoot();
		expandPath(new TreePath(root));
		// Only the root's direct children are opened, each expandPath loading that child's level
		// through the listener.
		for (int i = 0; i < ((TreeNode) root).getChildCount(); i++) {
			expandPath(new TreePath(new Object[] { root, ((TreeNode) root).getChildAt(i) }));
		}
	}

	/** Opens (or closes) every node. */
	public void expandAll(boolean expand) {
		TreeUtils.expandAll(this, expand);
	}

	/** @return The search bar of the tree (made on first use). */
	public SearchableBar getSearchBar() {
		if (searchBar == null) {
			searchBar = new SearchableBar(new TreeSearchable(this), true);
		}
		return searchBar;
	}

	/** The buttons the search bar shows (SearchableBar.SHOW_... flags). */
	public void setSearchbarButtons(int buttons) {
		getSearchBar().setVisibleButtons(buttons);
	}

	/** Draws each node as its three-state check box and text. */
	private class Renderer extends JPanel implements TreeCellRenderer {
		private static final long serialVersionUID = 1L;
		private final JLabel label = new JLabel();

		Renderer() {
			super(new BorderLayout(2, 0));
			setOpaque(false);
			checkBox.setOpaque(false);
			add(checkBox, BorderLayout.WEST);
			add(label, BorderLayout.CENTER);
		}

		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
				boolean leaf, int row, boolean hasFocus) {
			label.setText(String.valueOf(value));
			if (value instanceof CommNetBrowseBaseNode) {
				int s = ((CommNetBrowseBaseNode) value).getTriState();
				checkBox.setState(s == CommNetBrowseBaseNode.TRISTATE_FULL ? TristateCheckBox.STATE_SELECTED
						: s == CommNetBrowseBaseNode.TRISTATE_PARTIAL ? TristateCheckBox.STATE_MIXED
								: TristateCheckBox.STATE_UNSELECTED);
			}
			// Restricted entities get a disabled box, matching EntityTreeNode.toggleSelection,
			// which ignores them.
			boolean restricted = value instanceof EntityTreeNode
					&& ((EntityTreeNode) value).getEntity().isRestricted();
			checkBox.setEnabled(tree.isEnabled() && !restricted);
			label.setEnabled(tree.isEnabled());
			// The label is opaque only when selected, so the selection colour shows just on
			// selected rows.
			label.setOpaque(selected);
			label.setBackground(javax.swing.UIManager.getColor("Tree.selectionBackground"));
			label.setForeground(javax.swing.UIManager.getColor(selected ? "Tree.selectionForeground" : "Tree.textForeground"));
			return this;
		}
	}
}
