package telnerex.ida.common.subclient.control;

import telnerex.components.StringBank;
import telnerex.ida.common.Utils;
import telnerex.msgs.App.CassandraContent;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Content of a Cassandra subclient: the keyspaces (per data center) picked in the browse dialog.
 */
public class CassandraContentPanel extends javax.swing.JPanel {

	private final List<CassandraContent> content = new ArrayList<CassandraContent>();
	/**
	 * The table is read-only, and rows are added only by addNewContent, so the rows keep the same
	 * order as the content list.
	 */
	private final DefaultTableModel model = new DefaultTableModel(new Object[] { StringBank.NAME.getI18n(),
			telnerex.ida.common.CommonStringBank.Data_Center.getI18n() }, 0) {
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};

	public CassandraContentPanel() {
		Utils.fillRemaining(this, new JScrollPane(new JTable(model)));
	}

	/** Adds a keyspace unless the same keyspace and data center are already there. */
	public void addNewContent(CassandraContent c) {
		// A duplicate is a match on both keyspace and data center, and either value may be null.
		for (CassandraContent existing : content) {
			if (same(existing.getKeyspaceName(), c.getKeyspaceName()) && same(existing.getDataCenter(), c.getDataCenter())) {
				return;
			}
		}
		content.add(c);
		model.addRow(new Object[] { c.getKeyspaceName(), c.getDataCenter() });
	}

	private static boolean same(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	public List<CassandraContent> getContent() {
		// This is the live list. Changing it directly does not change the table.
		return content;
	}
}
