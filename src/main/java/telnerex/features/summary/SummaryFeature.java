package telnerex.features.summary;

import telnerex.cte.component.dock.AbstractFeature;
import telnerex.treenode.CommNetTreeNode;

import telnerex.components.CNBrowser;
import telnerex.components.JExplorer;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

/**
 * The summary of a tree node as a document: the node's table view (one row per child, the
 * node's columns), whose selection survives a reload through selectRow.
 */
public class SummaryFeature extends AbstractFeature implements ExplorerNodeFeature {
	/** Name of the summary documents. */
	public static final String SUMMARY = SummaryStringBank.Summary.getI18n();

	private CommNetTreeNode node;
	private JTable table;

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

	public Component createFeatureUI() {
		table = new JTable(node);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setAutoCreateRowSorter(true);
		table.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				popup(e);
			}

			public void mouseReleased(MouseEvent e) {
				popup(e);
			}

			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e) && getSelectedRow() >= 0)
					open(node.getLogicalChildAt(getSelectedRow()));
			}
		});
		return new JScrollPane(table);
	}

	/** Shows the task menu of the row's node. */
	private void popup(MouseEvent e) {
		int row = table.rowAtPoint(e.getPoint());
		if (!e.isPopupTrigger() || row < 0)
			return;
		table.setRowSelectionInterval(row, row);
		JExplorer.createPopupMenu(node.getLogicalChildAt(getSelectedRow())).show(table, e.getX(), e.getY());
	}

	/** Opens a double-clicked row: its node in the CommCell browser when the tree shows it, else its default task. */
	private void open(CommNetTreeNode child) {
		if (node.getIndex(child) >= 0)
			CNBrowser.instance().expandPath(child.getPath(), true);
		else if (child.getDefaultString() != null)
			child.menuAction(child.getDefaultString());
	}

	public JComponent createTitleBarUI() {
		return node == null ? super.createTitleBarUI() : new NodePathUI(node);
	}

	/** Loads the node's children off the event thread, then shows them. */
	public void load() {
		if (node != null && node.isVirgin())
			new Thread(() -> {
				node.populate();
				SwingUtilities.invokeLater(node::fireTableDataChanged);
			}, "summary-load").start();
	}

	public void refresh() {
		if (node != null)
			node.repopulate();
	}

	/** The selected row of the table (in the node's order), -1 for none. */
	public int getSelectedRow() {
		if (table == null || table.getSelectedRow() < 0)
			return -1;
		return table.convertRowIndexToModel(table.getSelectedRow());
	}

	/** Selects the row of the child with this id, else the row given. */
	public void selectRow(int row, int id, String columnName) {
		if (node != null) {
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
			int column = node.getColumnNames().indexOf(columnName);
			for (int i = 0; column >= 0 && i < node.getRowCount(); i++) {
				if (name != null && name.equals(String.valueOf(node.getValueAt(i, column)))) {
					select(i);
					return;
				}
			}
		}
		select(row);
	}

	private void select(int modelRow) {
		if (table == null || modelRow < 0 || modelRow >= table.getModel().getRowCount())
			return;
		int view = table.convertRowIndexToView(modelRow);
		table.getSelectionModel().setSelectionInterval(view, view);
		table.scrollRectToVisible(table.getCellRect(view, 0, true));
	}
}
