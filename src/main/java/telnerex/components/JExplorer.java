/*
 * A horizontal split of a JTree and an NTable over one CommNetTreeNode hierarchy: selecting a tree
 * node makes it the table's model, so the table lists its children. Nodes not yet loaded
 * (isVirgin) are populated on a daemon thread, and the tree model is then told of the change on
 * the event thread, keeping expansion and selection. Right-clicks build a menu from popup strings;
 * whether the tree or the table was pressed last decides which node getSelectedNode reports. As an
 * Observer of the root node, it maps each ObserverParams update type to a reload, expansion,
 * repaint or table refresh on the event thread.
 */
package telnerex.components;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import telnerex.cte.component.table.NTable;
import telnerex.cte.util.Logger;
import telnerex.tree.CommTreeCellRenderer;
import telnerex.internalFrame.CommonActionHandler;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.CommNetTreeRootNode;

/**
 * The explorer of a CommCell tree: the tree on the left, and on the right the table of the
 * selected node's children (a node is the table model of its children's rows). Selecting or
 * expanding a node loads its children off the event thread. Right-clicking shows the node's task
 * menu (its popup strings); a chosen entry goes to the CommonActionHandler, which runs it off the
 * event thread (opening the views it knows first) and hands it to the node's menuAction. The explorer observes
 * the tree's root (CommNetTreeRootNode) to follow the changes nodes announce.
 */
public class JExplorer extends JSplitPane implements Observer {

	private static final long serialVersionUID = 1L;

	/** Update types nodes announce (CommNetTreeNode.notifyAllExplorers). */
	public static final int UPDATE_RELOAD = -1, UPDATE_STALE = -2, UPDATE_EXPLORE = -4, UPDATE_REPAINT = -7,
			UPDATE_PAGE = -20, UPDATE_DATA_END = -30;

	/** When true, no task menu is shown on right-click. */
	public boolean noPopupMenu;

	protected final Object owner;

	protected CommNetTreeNode rootNode;

	protected DefaultTreeModel treeModel;

	protected final JTree jtree;

	protected final ExplorerTree treeView;

	protected final NTable table;

	/** The node whose children the table shows. */
	protected CommNetTreeNode tableNode;

	/** Whether the table (rather than the tree) was used last: it then decides the selection. */
	private boolean tableFocused;

	/**
	 * The one root this explorer is registered with, so that a root change can unregister from the
	 * old one; exit also clears it.
	 */
	private CommNetTreeRootNode observedRoot;

	public JExplorer(telnerex.treenode.CommNetBrowserRootNode root, telnerex.internalFrame.CommNetBrowser browser) {
		this((CommNetTreeNode) root, browser);
	}

	protected JExplorer(CommNetTreeNode root, Object owner) {
		super(JSplitPane.HORIZONTAL_SPLIT);
		this.owner = owner;
		this.rootNode = root;
		// asksAllowsChildren is true, so leafness follows getAllowsChildren rather than child
		// count, which lets unloaded nodes show an expand handle.
		treeModel = new DefaultTreeModel(root, true);
		jtree = new JTree(treeModel);
		jtree.setCellRenderer(new CommTreeCellRenderer());
		jtree.setShowsRootHandles(true);
		jtree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		treeView = new ExplorerTree(jtree);
		table = new NTable(root);
		// tableNode starts as the root, matching the table's initial model.
		tableNode = root;
		setLeftComponent(treeView);
		setRightComponent(table);
		setDividerLocation(220);
		setContinuousLayout(true);
		setOneTouchExpandable(true);

		jtree.addTreeSelectionListener(e -> {
			// A tree selection gives the decision back to the tree for getSelectedNode.
			tableFocused = false;
			Object n = e.getNewLeadSelectionPath() == null ? null : e.getNewLeadSelectionPath().getLastPathComponent();
			if (n instanceof CommNetTreeNode) {
				showNode((CommNetTreeNode) n);
			}
		});
		jtree.addTreeWillExpandListener(new TreeWillExpandListener() {
			public void treeWillExpand(TreeExpansionEvent e) {
				Object n = e.getPath().getLastPathComponent();
				// Only unloaded nodes are fetched on expansion; a loaded node expands from the
				// children it has.
				if (n instanceof CommNetTreeNode && ((CommNetTreeNode) n).isVirgin()) {
					load((CommNetTreeNode) n, null);
				}
			}

			public void treeWillCollapse(TreeExpansionEvent e) {
			}
		});
		jtree.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				tableFocused = false;
				if (e.isPopupTrigger()) {
					treePopup(e);
				}
			}

			public void mouseReleased(MouseEvent e) {
				if (e.isPopupTrigger()) {
					treePopup(e);
				}
			}
		});
		table.addJTableMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				tableFocused = true;
				if (e.isPopupTrigger()) {
					tablePopup(e);
				}
			}

			public void mouseReleased(MouseEvent e) {
				if (e.isPopupTrigger()) {
					tablePopup(e);
				}
			}

			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e)) {
					openTableRow();
				}
			}
		});
		observe(root);
		// Selecting row 0, the visible root, fires the selection listener, which lists the root's
		// children in the table.
		jtree.setSelectionRow(0);
	}

	/** Observes the root of the node's tree (where nodes announce their changes). */
	protected void observe(CommNetTreeNode node) {
		TreeNode r = node == null ? null : node.getRoot();
		// Registering twice with the same root is avoided; a node whose root is not a
		// CommNetTreeRootNode leaves the current registration unchanged.
		if (r instanceof CommNetTreeRootNode && r != observedRoot) {
			if (observedRoot != null) {
				observedRoot.deleteObserver(this);
			}
			observedRoot = (CommNetTreeRootNode) r;
			observedRoot.addObserver(this);
		}
	}

	public ExplorerTree getTree() {
		return treeView;
	}

	public NTable getTable() {
		return table;
	}

	public Object getOwner() {
		return owner;
	}

	public CommNetTreeNode getRootNode() {
		return rootNode;
	}

	/** Shows the tree from another root. */
	public void setRootNode(CommNetTreeNode root) {
		this.rootNode = root;
		// A fresh model is needed because the old one still holds the previous root.
		treeModel = new DefaultTreeModel(root, true);
		jtree.setModel(treeModel);
		observe(root);
		showNode(root);
		jtree.setSelectionRow(0);
	}

	/** Shows the node's children in the table, loading them first when needed. */
	protected void showNode(final CommNetTreeNode node) {
		if (node == null) {
			return;
		}
		tableNode = node;
		// The table switches at once, possibly still empty; the callback below refreshes it when
		// loading ends.
		table.setModel(node);
		if (node.isVirgin()) {
			load(node, () -> {
				// The user may have moved to another node during loading, so the table is only
				// refreshed if it still shows this node.
				if (tableNode == node) {
					table.fireTableDataChanged();
				}
			});
		}
	}

	/** Loads the node's children off the event thread, then shows them (and runs after). */
	protected void load(final CommNetTreeNode node, final Runnable after) {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		Thread t = new Thread(() -> {
			try {
				// A populate that throws a RuntimeException is only logged; the cursor is still
				// reset, the tree is still notified and after still runs.
				node.populate();
			} catch (RuntimeException ex) {
				Logger.instance().println(new Object[] { "JExplorer: loading ", node, " failed: ", ex });
			}
			SwingUtilities.invokeLater(() -> {
				setCursor(Cursor.getDefaultCursor());
				structureChanged(node);
				if (after != null) {
					after.run();
				}
			});
		}, "explorer-load");
		// As a daemon thread, a slow load does not keep the JVM running.
		t.setDaemon(true);
		t.start();
	}

	/** Tells the tree the node's children changed, keeping it expanded and selected as it was. */
	protected void structureChanged(CommNetTreeNode node) {
		// Nodes outside the current root, e.g. after setRootNode, are ignored.
		if (node == null || treeModel == null || !isInTree(node)) {
			return;
		}
		TreePath path = new TreePath(getPathToRootOnly(node));
		// nodeStructureChanged can collapse the node and drop selections below it, so the
		// expansion and selection are captured first and restored afterwards.
		boolean expanded = jtree.isExpanded(path);
		TreePath selection = jtree.getSelectionPath();
		treeModel.nodeStructureChanged(node);
		if (expanded) {
			jtree.expandPath(path);
		}
		// The old selection is restored only if its node is still under the root.
		if (selection != null && isInTree((TreeNode) selection.getLastPathComponent())) {
			jtree.setSelectionPath(selection);
		}
	}

	private boolean isInTree(TreeNode node) {
		// Walks up the parents, so a detached node or a node of another tree gives false.
		for (TreeNode n = node; n != null; n = n.getParent()) {
			if (n == rootNode) {
				return true;
			}
		}
		return false;
	}

	/** @return The nodes from the explorer's root to the node (the whole path when the node is not under it). */
	public TreeNode[] getPathToRootOnly(CommNetTreeNode node) {
		List<TreeNode> l = new ArrayList<TreeNode>();
		for (TreeNode n = node; n != null; n = n.getParent()) {
			// Each node is prepended, so the array runs root first; stopping at rootNode trims
			// ancestors above it, e.g. for A > B > C with rootNode B, the result for C is [B, C].
			l.add(0, n);
			if (n == rootNode) {
				break;
			}
		}
		return l.toArray(new TreeNode[0]);
	}

	/** Loads, expands and selects the node. */
	public void expandNode(final CommNetTreeNode node) {
		if (node == null) {
			return;
		}
		// Selecting the path also makes the node the table's node through the selection listener.
		Runnable show = () -> {
			TreePath path = new TreePath(getPathToRootOnly(node));
			jtree.expandPath(path);
			jtree.setSelectionPath(path);
			jtree.scrollPathToVisible(path);
		};
		if (node.isVirgin()) {
			load(node, show);
		} else {
			show.run();
		}
	}

	/** @return The node the user works on: the chosen row of the table when it was used last, else the tree's. */
	public CommNetTreeNode getSelectedNode() {
		// The table decides only while it was pressed last and has chosen rows; otherwise the tree
		// selection is used, then tableNode, then the root.
		if (tableFocused) {
			Vector<CommNetTreeNode> rows = getSelectedTableNodes();
			if (rows.size() == 1) {
				return rows.get(0);
			}
			if (rows.size() > 1) {
				// Several rows come back as one combined node whose tasks are the ones all of them
				// share.
				return new MulSelActionNode(rows);
			}
		}
		TreePath p = jtree.getSelectionPath();
		if (p != null && p.getLastPathComponent() instanceof CommNetTreeNode) {
			return (CommNetTreeNode) p.getLastPathComponent();
		}
		return tableNode != null ? tableNode : rootNode;
	}

	/** @return The nodes of the chosen table rows. */
	protected Vector<CommNetTreeNode> getSelectedTableNodes() {
		Vector<CommNetTreeNode> v = new Vector<CommNetTreeNode>();
		if (tableNode == null) {
			return v;
		}
		// Row indices are used directly as child positions of tableNode, and indices out of range
		// are skipped.
		for (int row : table.getUnsortedSelectedRows()) {
			if (row >= 0 && row < tableNode.getLogicalChildCount()) {
				v.add(tableNode.getLogicalChildAt(row));
			}
		}
		return v;
	}

	/** @return The chosen table rows' nodes, or the tree's chosen nodes when no row is chosen. */
	public Vector getSelectedNodes() {
		Vector<CommNetTreeNode> v = getSelectedTableNodes();
		if (v.isEmpty()) {
			TreePath[] paths = jtree.getSelectionPaths();
			if (paths != null) {
				for (TreePath p : paths) {
					if (p.getLastPathComponent() instanceof CommNetTreeNode) {
						v.add((CommNetTreeNode) p.getLastPathComponent());
					}
				}
			}
		}
		return v;
	}

	public void setSelectionMode(int mode) {
		// List selection modes map onto tree ones: single to single, single interval to
		// contiguous, anything else to discontiguous.
		jtree.getSelectionModel().setSelectionMode(mode == ListSelectionModel.SINGLE_SELECTION
				? TreeSelectionModel.SINGLE_TREE_SELECTION
				: mode == ListSelectionModel.SINGLE_INTERVAL_SELECTION ? TreeSelectionModel.CONTIGUOUS_TREE_SELECTION
						: TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		table.setSelectionMode(mode);
	}

	public void setTableSelectionMode(int mode) {
		table.setSelectionMode(mode);
	}

	/** Reloads the selected node's children. */
	public void refresh() {
		// Only the tree's selection counts here, never the table rows, with the root as fallback.
		final CommNetTreeNode node = getSelectedNodeInTree();
		Thread t = new Thread(() -> {
			// repopulate runs off the event thread; the tree and table are updated back on it.
			node.repopulate();
			SwingUtilities.invokeLater(() -> {
				structureChanged(node);
				if (tableNode == node) {
					table.fireTableDataChanged();
				}
			});
		}, "explorer-refresh");
		t.setDaemon(true);
		t.start();
	}

	protected CommNetTreeNode getSelectedNodeInTree() {
		TreePath p = jtree.getSelectionPath();
		return p != null && p.getLastPathComponent() instanceof CommNetTreeNode ? (CommNetTreeNode) p.getLastPathComponent()
				: rootNode;
	}

	/** Repaints the tree and the table (after nodes changed how they look). */
	public void outRepaint() {
		jtree.repaint();
		table.repaint();
		table.getTable().repaint();
	}

	/** Stops following the tree's changes. */
	public void exit() {
		if (observedRoot != null) {
			observedRoot.deleteObserver(this);
			observedRoot = null;
		}
	}

	/** Lets go of the nodes shown. */
	public void clearup() {
		// exit stops node announcements first; the empty model then replaces the node as the
		// table's model.
		exit();
		tableNode = null;
		table.setModel(new javax.swing.table.DefaultTableModel());
	}

	/** Follows a node's announced change ({@link ObserverParams}). */
	@Override
	public void update(Observable o, Object arg) {
		if (!(arg instanceof ObserverParams)) {
			return;
		}
		final CommNetTreeNode node = ((ObserverParams) arg).treeNode;
		final int type = ((ObserverParams) arg).updateRow;
		Runnable r = () -> nodeChanged(node, type);
		// Observable notifications may arrive on any thread, so the Swing work runs directly on
		// the event thread or is posted to it.
		if (SwingUtilities.isEventDispatchThread()) {
			r.run();
		} else {
			SwingUtilities.invokeLater(r);
		}
	}

	/** Shows a node's change: reload, open (explore), repaint, or new rows. */
	protected void nodeChanged(CommNetTreeNode node, int type) {
		if (node == null) {
			return;
		}
		switch (type) {
		case UPDATE_EXPLORE:
			expandNode(node);
			break;
		case UPDATE_REPAINT:
			outRepaint();
			break;
		// A reload or stale mark rebuilds the node in the tree and refreshes the table if the
		// table lists the node's children.
		case UPDATE_RELOAD:
		case UPDATE_STALE:
			structureChanged(node);
			if (node == tableNode) {
				table.fireTableDataChanged();
			}
			break;
		default:
			// Other codes, e.g. UPDATE_PAGE (-20), only refresh the table when it shows that node.
			if (node == tableNode) {
				table.fireTableDataChanged();
			} else if (type >= 0) {
				structureChanged(node);
			}
		}
	}

	/** Opens a double-clicked row: its node in the tree, or its default task. */
	protected void openTableRow() {
		Vector<CommNetTreeNode> rows = getSelectedTableNodes();
		if (rows.size() != 1) {
			return;
		}
		CommNetTreeNode child = rows.get(0);
		// A row that is in the tree and may have children opens as a tree node; any other row runs
		// its default string as a task, and nothing happens when it has none.
		if (child.getParent() != null && isInTree(child) && child.getAllowsChildren()) {
			expandNode(child);
		} else {
			String action = child.getDefaultString();
			if (action != null) {
				child.menuAction(action);
			}
		}
	}

	private void treePopup(MouseEvent e) {
		TreePath p = jtree.getPathForLocation(e.getX(), e.getY());
		if (p == null) {
			return;
		}
		// Selecting the clicked path first makes the menu act on that node and, through the
		// selection listener, resets tableFocused.
		jtree.setSelectionPath(p);
		showPopup(getSelectedNode(), e.getComponent(), e.getX(), e.getY());
	}

	private void tablePopup(MouseEvent e) {
		int viewRow = table.getTable().rowAtPoint(e.getPoint());
		// Right-clicking an unselected row selects only that row; right-clicking an already
		// selected row keeps a multi-row selection.
		if (viewRow >= 0 && !table.getTable().isRowSelected(viewRow)) {
			table.getTable().setRowSelectionInterval(viewRow, viewRow);
		}
		// With no rows chosen, the menu is that of the node whose children are listed.
		CommNetTreeNode node = getSelectedTableNodes().isEmpty() ? tableNode : getSelectedNode();
		showPopup(node, e.getComponent(), e.getX(), e.getY());
	}

	/** Shows the node's task menu. */
	protected void showPopup(final CommNetTreeNode node, Component c, int x, int y) {
		if (noPopupMenu || node == null) {
			return;
		}
		JPopupMenu menu = createPopupMenu(node);
		// A node without popup strings gives an empty menu, which is not shown.
		if (menu.getComponentCount() > 0) {
			menu.show(c, x, y);
		}
	}

	/**
	 * @return The task menu of the node from its popup strings: "" a separator, a leading '*' a
	 *         disabled entry, "Name->" opens a submenu and "<-" closes it.
	 */
	public static JPopupMenu createPopupMenu(final CommNetTreeNode node) {
		JPopupMenu menu = new JPopupMenu();
		String[] strings = node.getPopupStrings();
		if (strings == null) {
			return menu;
		}
		// The stack holds the open submenus, innermost on top; new entries go to the top one, or
		// to the menu itself when the stack is empty.
		java.util.Deque<JMenu> stack = new java.util.ArrayDeque<JMenu>();
		for (String s : strings) {
			if (s == null) {
				continue;
			}
			if (s.equals("<-")) {
				// poll on an empty stack returns null, so a stray "<-" is ignored.
				stack.poll();
				continue;
			}
			if (s.isEmpty()) {
				if (stack.isEmpty()) {
					menu.addSeparator();
				} else {
					stack.peek().addSeparator();
				}
				continue;
			}
			// The '*' is tested before the "->" suffix, e.g. "*Tools->" makes a disabled submenu
			// named "Tools".
			boolean disabled = s.charAt(0) == '*';
			String text = disabled ? s.substring(1) : s;
			if (text.endsWith("->")) {
				JMenu sub = new JMenu(text.substring(0, text.length() - 2));
				sub.setEnabled(!disabled);
				if (stack.isEmpty()) {
					menu.add(sub);
				} else {
					stack.peek().add(sub);
				}
				stack.push(sub);
				continue;
			}
			// "label->command": the entry shows the label and runs the command
			int sep = text.indexOf(telnerex.cte.component.table.MyPopupMenu.menuNameSeperator);
			// The command starts two characters after the separator index; when the separator is
			// absent or at position 0, the whole text is both the label and the command.
			String command = sep > 0 ? text.substring(sep + 2) : text;
			JMenuItem item = new JMenuItem(sep > 0 ? text.substring(0, sep) : text);
			item.setEnabled(!disabled);
			// Each entry captures its own command and item, and runs the command against the node
			// the menu was built for.
			item.addActionListener(ev -> new CommonActionHandler().performAction(command, node, item));
			if (stack.isEmpty()) {
				menu.add(item);
			} else {
				stack.peek().add(item);
			}
		}
		return menu;
	}

	/**
	 * Several chosen rows acting as one: its tasks are those all the nodes have, and a task runs on
	 * each of them.
	 */
	public static class MulSelActionNode extends CommNetTreeNode {

		private static final long serialVersionUID = 1L;

		private final List<CommNetTreeNode> nodes;

		public MulSelActionNode(List<CommNetTreeNode> nodes) {
			// The node's name is the row count, e.g. "3"; an empty list gives a null context and
			// no tasks.
			super(nodes.isEmpty() ? null : nodes.get(0).getContext(), String.valueOf(nodes.size()), false);
			this.nodes = new ArrayList<CommNetTreeNode>(nodes);
			Set<String> common = null;
			for (CommNetTreeNode n : nodes) {
				Set<String> s = new LinkedHashSet<String>();
				if (n.getPopupStrings() != null) {
					for (String p : n.getPopupStrings()) {
						// Separators, submenu openers and submenu ends are dropped, so the shared
						// tasks form a flat list; a disabled entry keeps its '*' and only matches
						// entries that are disabled on every node.
						if (p != null && !p.isEmpty() && !p.endsWith("->") && !p.equals("<-")) {
							s.add(p);
						}
					}
				}
				if (common == null) {
					common = s;
				} else {
					// The intersection keeps the first node's order, e.g. {Backup, Restore} and
					// {Restore, Backup, Delete} give {Backup, Restore}.
					common.retainAll(s);
				}
			}
			setPopupStrings(common == null ? new String[0] : common.toArray(new String[0]));
		}

		public List<CommNetTreeNode> getNodes() {
			return nodes;
		}

		@Override
		public void menuAction(String action) {
			// The task runs on each node in row order.
			for (CommNetTreeNode n : nodes) {
				n.menuAction(action);
			}
		}
	}

	/** @return The children of the node shown in the tree. */
	protected static List<CommNetTreeNode> treeChildren(CommNetTreeNode node) {
		List<CommNetTreeNode> l = new ArrayList<CommNetTreeNode>();
		// Children that are not CommNetTreeNode are skipped.
		for (Enumeration<?> e = node.children(); e.hasMoreElements();) {
			Object c = e.nextElement();
			if (c instanceof CommNetTreeNode) {
				l.add((CommNetTreeNode) c);
			}
		}
		return l;
	}
}
