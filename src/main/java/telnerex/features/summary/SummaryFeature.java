package telnerex.features.summary;

import telnerex.cte.component.dock.AbstractFeature;
import telnerex.treenode.CommNetTreeNode;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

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
		return new JScrollPane(table);
	}

	public JComponent createTitleBarUI() {
		return node == null ? super.createTitleBarUI() : new NodePathUI(node);
	}

	public void load() {
		if (node != null)
			node.populate();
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
