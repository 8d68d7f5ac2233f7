/*
 * Builds a read-only table of the node's logical children and makes it the frame's only content,
 * inside a scroll pane. The first column holds each child's string form. Further columns take
 * their headings from the children's column names and their cells from each child's properties,
 * read from index 1 on. Calling generateSummary again replaces the earlier table.
 */
package telnerex.reports.reportFrames.commnet;

import telnerex.reports.ReportsStringBank;
import telnerex.treenode.CommNetTreeNode;

import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The summary of the CommNet node: a table of the CommCells it monitors, with their properties.
 */
public class CommNetNodeSummaryFrame extends CNSummaryFrame {

	private final CommNetTreeNode node;

	public CommNetNodeSummaryFrame(CommNetTreeNode node) {
		this.node = node;
	}

	public void generateSummary() {
		// Called before the loop reads getRowCount and the children.
		node.populate();
		Vector<Object> columns = new Vector<Object>();
		columns.add(ReportsStringBank.CommCell.getI18n());
		Vector<Vector<Object>> rows = new Vector<Vector<Object>>();
		for (int i = 0; i < node.getRowCount(); i++) {
			CommNetTreeNode child = node.getLogicalChildAt(i);
			if (child == null) {
				continue;
			}
			Vector names = child.getColumnNames();
			// Names are appended only past the columns already present, so the headings grow to
			// the longest child's name list, and index 0 stays under the CommCell heading.
			// Example: with 1 column and 4 names, names 1 to 3 are added; a later child with 3
			// names adds nothing.
			for (int c = columns.size(); c < names.size(); c++) {
				columns.add(names.get(c));
			}
			Vector<Object> row = new Vector<Object>();
			row.add(child.toString());
			Vector values = child.getProperties();
			// Starts at 1 because column 0 holds child.toString(). DefaultTableModel pads a short
			// row with nulls and cuts a long row to the column count.
			for (int c = 1; c < values.size(); c++) {
				row.add(values.get(c));
			}
			rows.add(row);
		}
		JTable table = new JTable(new DefaultTableModel(rows, columns) {
			private static final long serialVersionUID = 1L;

			public boolean isCellEditable(int row, int column) {
				return false;
			}
		});
		// Clearing first and revalidating after means a repeated call shows one new table rather
		// than stacking tables.
		getContentPane().removeAll();
		getContentPane().add(new JScrollPane(table));
		getContentPane().revalidate();
	}

}
