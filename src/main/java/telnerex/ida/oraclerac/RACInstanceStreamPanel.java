package telnerex.ida.oraclerac;

import telnerex.ida.common.Utils;
import telnerex.ida.oracle.OInstanceNode;
import telnerex.ida.oracle.OracleInstance;
import telnerex.ida.oracle.OracleStringBank;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Number of streams each database instance of a RAC runs a restore (or backup) with, kept by the
 * id of the client the instance runs on.
 */
public class RACInstanceStreamPanel extends JPanel {

	private final OInstanceNode instance;
	/**
	 * Shared with the caller and replaced by getInstanceStreamCounts. Keyed by client id, so two
	 * instances on one client share one count.
	 */
	private final LinkedHashMap<Integer, Integer> counts;
	/** The client id of each row's instance. */
	private final List<Integer> rowKeys = new ArrayList<Integer>();
	private final int maxStreams;
	private final DefaultTableModel model = new DefaultTableModel(new Object[] { OracleStringBank.Instance_Name.getI18n(),
			OracleStringBank.Streams.getI18n() }, 0) {
		public boolean isCellEditable(int row, int column) {
			// Only the stream count column can be edited.
			return column == 1;
		}
	};

	public RACInstanceStreamPanel(OInstanceNode instance, LinkedHashMap<Integer, Integer> counts, int maxStreams) {
		this.instance = instance;
		this.counts = counts;
		this.maxStreams = maxStreams;
		Utils.fillRemaining(this, new JScrollPane(new JTable(model)));
		refreshAll();
	}

	/** Reads the RAC's database instances again; an instance keeps its count, a new one gets 1. */
	public void refreshAll() {
		// Both are cleared together so rowKeys stays index-aligned with the table rows.
		model.setRowCount(0);
		rowKeys.clear();
		// Without an instance node the table stays empty.
		if (instance == null) {
			return;
		}
		for (OracleInstance db : OracleRACUtils.getRACInstances(instance.getContext(), instance.getClientId(), instance.getAppTypeId(),
				instance.getId())) {
			Integer key = Integer.valueOf(db.getClient().getId());
			Integer count = counts.get(key);
			rowKeys.add(key);
			model.addRow(new Object[] { db.getInstanceName(), count == null ? Integer.valueOf(1) : count });
		}
	}

	public LinkedHashMap<Integer, Integer> getInstanceStreamCounts() {
		LinkedHashMap<Integer, Integer> result = new LinkedHashMap<Integer, Integer>();
		for (int i = 0; i < model.getRowCount(); i++) {
			// Call only after isValidEntry passed: a count that is not a whole number throws
			// NumberFormatException here. Rows with the same client keep the later count.
			result.put(rowKeys.get(i), Integer.valueOf(Integer.parseInt(model.getValueAt(i, 1).toString().trim())));
		}
		// Updates the caller's map in place to match the table, dropping clients no longer listed.
		counts.clear();
		counts.putAll(result);
		return result;
	}

	/** Each count must be a whole number from the minimum to the maximum. */
	public boolean isValidEntry(String operation, int minimum, boolean tableRestore) {
		for (int i = 0; i < model.getRowCount(); i++) {
			int n;
			try {
				n = Integer.parseInt(model.getValueAt(i, 1).toString().trim());
			} catch (NumberFormatException e) {
				// -1 fails the range check whenever minimum is 0 or more.
				n = -1;
			}
			// A table restore allows one stream at most. Example: minimum 1 and maxStreams 4
			// accept 1 to 4, but only 1 for a table restore.
			if (n < minimum || n > maxStreams || tableRestore && n > 1) {
				JOptionPane.showMessageDialog(this, operation + ": " + OracleStringBank.Invalid_number_of_streams_for.getI18n() + " "
						+ model.getValueAt(i, 0));
				return false;
			}
		}
		return true;
	}
}
