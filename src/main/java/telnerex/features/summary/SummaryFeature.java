package telnerex.features.summary;

import telnerex.cte.component.dock.AbstractFeature;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.CommNetTreeRootNode;

import telnerex.components.CNBrowser;
import telnerex.components.JExplorer;
import telnerex.components.ObserverParams;

import telnerex.features.extendedsummary.ExtendedSummaryWrapper;
import telnerex.msgs.App.ExtendedSummaryResp;
import telnerex.msgs.App.ExtendedSummaryRow;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.newreports.util.ReportSummaryPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * The summary of a tree node as a document: the node's summary panel when it has one, over the
 * node's table view (one row per child, the node's columns; for a node whose view is the
 * extended summary, one row per entity the server summed up), whose selection survives a
 * reload through selectRow.
 */
public class SummaryFeature extends AbstractFeature implements ExplorerNodeFeature {
	/** Name of the summary documents. */
	public static final String SUMMARY = SummaryStringBank.Summary.getI18n();

	/**
	 * Read by the load and follow threads and replaced on the event thread by follow.
	 */
	private volatile CommNetTreeNode node;
	private JTable table;
	private JPanel panel;
	/** The rows of the extended summary the table shows, or null when it shows the children. */
	private List<ExtendedSummaryRow> extendedRows;

	public SummaryFeature() {
		super(FeatureType.COMMCELL_SUMMARY, SUMMARY, null);
	}

	public SummaryFeature(CommNetTreeNode node) {
		this();
		setNode(node);
	}

	public void setNode(CommNetTreeNode node) {
		this.node = node;
	}

	public CommNetTreeNode getNode() {
		return node;
	}

	/** The root of the tree the node was shown from, and the names of the nodes on the way to it. */
	private CommNetTreeRootNode root;
	/**
	 * Captured once, on the first load under a root. path[0] is the root's own name.
	 */
	private String[] path;

	/**
	 * Follows the reloads: the extended summary is read again once its node is reloaded (an auto
	 * refresh, a client's Properties), another node's summary panel shows its properties again (a
	 * pool's counts); a node its parent's refresh emptied and marked unloaded (F5
	 * on Policies, Storage Resources or the CommCell, which repaint the parent once it is done) is
	 * loaded once; a node made anew by a reload above it (its client's, when New Client reloads
	 * Client computers) gives way to the node the tree holds at its path.
	 */
	private final Observer reload = (observable, change) -> {
		// This runs on the thread that notifies, and node is set whenever root is, since load
		// registers this only for a node.
		CommNetTreeNode changed = ((ObserverParams) change).treeNode;
		// A repaint is checked before the reload filter below, because it would otherwise be
		// dropped there.
		if (((ObserverParams) change).updateRow == JExplorer.UPDATE_REPAINT && changed == node.getParent() && node.isVirgin())
			load();
		if (((ObserverParams) change).updateRow != JExplorer.UPDATE_RELOAD)
			return;
		// An unloaded node is left for the repaint above to load.
		if (changed == node && node.isExtendedSummary() && !node.isVirgin())
			load();
		else if (changed == node) // the summary panel shown reads the node's properties again (its counts), asking nothing
			SwingUtilities.invokeLater(() -> {
				Component summary = ((BorderLayout) panel.getLayout()).getLayoutComponent(BorderLayout.NORTH);
				if (summary instanceof ReportSummaryPanel)
					((ReportSummaryPanel) summary).refresh();
			});
		else if (node.getRoot() != root)
			new Thread(() -> follow(changed), "summary-follow").start();
	};

	/**
	 * Shows the node at the path, found by name, once the tree holds one; a node on the way is
	 * loaded only when it lacks the next and lies below the node reloaded (made anew by its reload):
	 * a loaded one is not asked again (SubclientPoliciesNode.populate reloads each time, and told of
	 * that reload, which started another follow, without end); the
	 * reloads of the nodes on the way wait for the walk's end, and it for theirs (a load below a
	 * node being reloaded took it for one without the children it reads: ClientsNode.getChildOfId
	 * added a client that the reload then listed again).
	 */
	private void follow(CommNetTreeNode changed) {
		List<CommNetTreeNode> held = new ArrayList<CommNetTreeNode>();
		CommNetTreeNode now = root;
		try {
			// Starting at 1 skips the root's own name.
			for (int i = 1; now != null && i < path.length; i++) {
				if (now.holdReloads())
					held.add(now);
				CommNetTreeNode parent = now;
				now = named(parent, path[i]);
				// Populating only strictly below the reloaded node keeps this walk from starting
				// another reload of that node.
				if (now == null && parent != changed && parent.isNodeAncestor(changed)) {
					parent.populate();
					now = named(parent, path[i]);
				}
			}
		} finally {
			// Holds are released even when populate throws.
			held.forEach(CommNetTreeNode::releaseReloads);
		}
		CommNetTreeNode found = now;
		if (found != null)
			SwingUtilities.invokeLater(() -> {
				// On the event thread, node may have been followed already, or found replaced
				// again.
				if (node.getRoot() == root || found.getRoot() != root)
					return; // followed already, or made anew again since
				node = found;
				// child() reads extendedRows, so it is cleared before the model changes.
				extendedRows = null;
				// The node itself is the table model.
				table.setModel(found);
				Component summary = ((BorderLayout) panel.getLayout()).getLayoutComponent(BorderLayout.NORTH);
				if (summary != null)
					panel.remove(summary);
				load();
			});
	}

	/** The child of the node with the name, or null. */
	private static CommNetTreeNode named(CommNetTreeNode parent, String name) {
		// With duplicate names, the first child wins.
		return parent.getChildrens().stream().filter(child -> name.equals(child.toString())).findFirst().orElse(null);
	}

	public Component createFeatureUI() {
		// JTable rejects a null model, so the node must be set.
		table = new JTable(node);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// With sorting on, view rows differ from model rows, hence the conversions in
		// getSelectedRow and select.
		table.setAutoCreateRowSorter(true);
		table.addMouseListener(new MouseAdapter() {
			// The popup trigger comes on press on some platforms and on release on others, so both
			// are checked.
			public void mousePressed(MouseEvent e) {
				popup(e);
			}

			public void mouseReleased(MouseEvent e) {
				popup(e);
			}

			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e) && getSelectedRow() >= 0)
					open(child(getSelectedRow()));
			}
		});
		panel = new JPanel(new BorderLayout());
		panel.add(new JScrollPane(table), BorderLayout.CENTER);
		return panel;
	}

	/** The node of the model row: the child, or for an extended summary the child of the row's entity. */
	private CommNetTreeNode child(int row) {
		if (extendedRows == null)
			return node.getLogicalChildAt(row);
		CommNetTreeNode child = null;
		// For an extended summary row this is a linear search by id. The result is null when no
		// child matches.
		for (int i = 0; child == null && i < node.getLogicalChildCount(); i++)
			if (node.getLogicalChildAt(i).getId() == entityId(extendedRows.get(row).getEntity()))
				child = node.getLogicalChildAt(i);
		return child;
	}

	/** The id of the entity itself: of the lowest level it names. */
	private static int entityId(GenericEntity entity) {
		// The most specific non-zero id wins. For example, subclient 0, backupset 12 and client 3
		// gives 12. All zero gives 0.
		if (entity.getSubclientId() != 0)
			return entity.getSubclientId();
		if (entity.getBackupsetId() != 0)
			return entity.getBackupsetId();
		if (entity.getInstanceId() != 0)
			return entity.getInstanceId();
		return entity.getClientId() != 0 ? entity.getClientId() : entity.getClientGroupId();
	}

	/** Shows the extended summary: its columns, one row per entity. */
	private void showExtendedSummary(ExtendedSummaryWrapper summary) {
		ExtendedSummaryResp response = (ExtendedSummaryResp) summary.getXmlObject();
		// Read before setModel clears the selection. An id of 0 means nothing is reselected.
		int row = getSelectedRow();
		int selected = extendedRows != null && row >= 0 && row < extendedRows.size() ? entityId(extendedRows.get(row).getEntity()) : 0;
		extendedRows = response.getRows();
		table.setModel(new AbstractTableModel() {
			public int getRowCount() {
				// The row count comes from the wrapper. Missing trailing values show as empty
				// cells.
				return summary.getRowCount();
			}

			public int getColumnCount() {
				return response.getColumnNames().size();
			}

			public String getColumnName(int column) {
				return response.getColumnNames().get(column);
			}

			public Object getValueAt(int row, int column) {
				List<Object> values = summary.getColumnValues().get(row);
				return column < values.size() ? values.get(column) : null;
			}
		});
		if (selected != 0) // the row selected before, read again
			selectRow(-1, selected, null);
	}

	/** Shows the task menu of the row's node. */
	private void popup(MouseEvent e) {
		int row = table.rowAtPoint(e.getPoint());
		if (!e.isPopupTrigger() || row < 0)
			return;
		// The row under the pointer is selected first, so child() acts on it.
		table.setRowSelectionInterval(row, row);
		if (child(getSelectedRow()) != null)
			JExplorer.createPopupMenu(child(getSelectedRow())).show(table, e.getX(), e.getY());
	}

	/** Opens a double-clicked row: its node in the CommCell browser when the tree shows it, else its default task. */
	private void open(CommNetTreeNode child) {
		if (child == null)
			return;
		// A direct child of the shown node is opened in the browser. Any other node runs its
		// default action, if it has one.
		if (node.getIndex(child) >= 0)
			CNBrowser.instance().expandPath(child.getPath(), true);
		else if (child.getDefaultString() != null)
			child.menuAction(child.getDefaultString());
	}

	public JComponent createTitleBarUI() {
		return node == null ? super.createTitleBarUI() : new NodePathUI(node);
	}

	/**
	 * Loads the node's children off the event thread, then shows them; then its extended summary
	 * or its summary panel (when that has anything to show).
	 */
	public void load() {
		// Root, path and the observer are set up only once, on the first load from a rooted node.
		if (root == null && node != null && node.getRoot() instanceof CommNetTreeRootNode) {
			root = (CommNetTreeRootNode) node.getRoot();
			path = java.util.Arrays.stream(node.getPath()).map(String::valueOf).toArray(String[]::new);
			root.addObserver(reload);
		}
		// Each step compares shown with node on the event thread, so a stale load shows nothing.
		CommNetTreeNode shown = node; // a load for a node followed since shows nothing
		if (shown != null)
			new Thread(() -> whileHeld(shown, () -> {
				if (shown.isVirgin()) {
					shown.populate();
					SwingUtilities.invokeLater(shown::fireTableDataChanged);
				}
				if (shown.isExtendedSummary()) {
					// The lock also blocks a concurrent load until this summary is read.
					synchronized (this) { // one load at a time: the summaries are shown in the order they were read
						ExtendedSummaryWrapper summary = shown.loadxSummary();
						if (summary != null && summary.getXmlObject() instanceof ExtendedSummaryResp)
							SwingUtilities.invokeLater(() -> {
								if (shown == node)
									showExtendedSummary(summary);
							});
					}
					// An extended summary node never shows a summary panel.
					return;
				}
				ReportSummaryPanel summaryPanel = shown.getSummaryPanel();
				// A summary panel holding one component or fewer is not shown.
				if (summaryPanel != null && summaryPanel.getComponentCount() > 1)
					SwingUtilities.invokeLater(() -> {
						Component before = ((BorderLayout) panel.getLayout()).getLayoutComponent(BorderLayout.NORTH);
						if (shown != node)
							return;
						if (before != null)
							panel.remove(before);
						panel.add(summaryPanel, BorderLayout.NORTH);
						panel.revalidate();
					});
			}), "summary-load").start();
	}

	/**
	 * Runs the load of the node shown while the reloads of the nodes on its path wait, as for
	 * follow's walk, held from the root down; not for a node a reload has dropped since (it has no
	 * entity: a follow shows the one made anew).
	 */
	private void whileHeld(CommNetTreeNode shown, Runnable load) {
		List<CommNetTreeNode> held = new ArrayList<CommNetTreeNode>();
		// getPath runs from the root down, so nodes are held in the same order as follow's walk.
		for (javax.swing.tree.TreeNode each : shown.getPath())
			if (each instanceof CommNetTreeNode && ((CommNetTreeNode) each).holdReloads())
				held.add((CommNetTreeNode) each);
		try {
			// A node dropped from root since is not loaded.
			if (root == null || shown.getRoot() == root)
				load.run();
		} finally {
			held.forEach(CommNetTreeNode::releaseReloads);
		}
	}

	@Override
	public void featureClosed() {
		// Without this, root keeps notifying the closed feature.
		if (root != null)
			root.deleteObserver(reload);
		super.featureClosed();
	}

	public void refresh() {
		if (node == null)
			return;
		node.repopulate();
		// Only an extended summary is read again here. Otherwise the summary panel refreshes
		// itself.
		if (node.isExtendedSummary())
			load();
		else if (node.getSummaryPanel() != null)
			node.getSummaryPanel().refresh();
	}

	/** The selected row of the table (in the node's order), -1 for none. */
	public int getSelectedRow() {
		// This is a model index, or -1 when there is no table or no selection.
		if (table == null || table.getSelectedRow() < 0)
			return -1;
		return table.convertRowIndexToModel(table.getSelectedRow());
	}

	/** Selects the row of the child with this id, else the row given. */
	public void selectRow(int row, int id, String columnName) {
		// An id is matched against the entity ids of extended rows, or against child ids
		// otherwise. If nothing matches, the given row is selected, and -1 selects nothing.
		if (node != null && extendedRows != null) {
			for (int i = 0; i < extendedRows.size(); i++) {
				if (entityId(extendedRows.get(i).getEntity()) == id) {
					select(i);
					return;
				}
			}
		} else if (node != null) {
			for (int i = 0; i < node.getLogicalChildCount(); i++) {
				if (node.getLogicalChildAt(i).getId() == id) {
					select(i);
					return;
				}
			}
		}
		select(row);
	}

	/** Selects the row whose value under the column is this name, else the row given. */
	public void selectRow(int row, String name, String columnName) {
		if (table != null && node != null) {
			TableModel model = table.getModel();
			int column = -1;
			// Names must match exactly, and the last column with the name wins.
			for (int c = 0; c < model.getColumnCount(); c++)
				if (model.getColumnName(c).equals(columnName))
					column = c;
			for (int i = 0; column >= 0 && i < model.getRowCount(); i++) {
				// A null name matches nothing. A null cell reads as "null", so only that name
				// matches it.
				if (name != null && name.equals(String.valueOf(model.getValueAt(i, column)))) {
					select(i);
					return;
				}
			}
		}
		select(row);
	}

	private void select(int modelRow) {
		// Out-of-range rows, including -1, are ignored.
		if (table == null || modelRow < 0 || modelRow >= table.getModel().getRowCount())
			return;
		int view = table.convertRowIndexToView(modelRow);
		table.getSelectionModel().setSelectionInterval(view, view);
		table.scrollRectToVisible(table.getCellRect(view, 0, true));
	}
}
