package telnerex.ida.db2;

import telnerex.bizdata.impl.DataResponseObserver;
import telnerex.components.StringBank;
import telnerex.ida.common.CommonStringBank;
import telnerex.net.GUIMessageIterator;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.wizard.DB2RstTask;

import java.awt.BorderLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The backup images of a DB2 database a restore can start from, read with getDB2BackupImages.
 */
public class DB2BackupImagesPane extends JPanel {

	private final DefaultTableModel model = new DefaultTableModel(new Object[] { CommonStringBank.Backup_Image.getI18n(), StringBank.JOB_ID.getI18n() }, 0) {
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};
	private final JTable table = new JTable(model);

	public DB2BackupImagesPane() {
		super(new BorderLayout());
		// Single selection, so getSelectedImage answers for at most one row.
		table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	/** Reads the images of the task's database (item 13156 is an image time stamp, 2 a job id). */
	public void load(final DB2RstTask task, int fromTime, int toTime) {
		// Earlier rows are dropped before the new read.
		model.setRowCount(0);
		DataResponseObserver observer = new DataResponseObserver(task.getContext(), false) {
			private String stamp;

			protected void readItem(GUIMessageIterator it, int type) throws Exception {
				// A row needs a time stamp followed by a job id. A job id with no pending stamp
				// falls to the skip below.
				if (type == 13156) {
					stamp = it.getString();
				} else if (type == 2 && stamp != null) {
					addImage(stamp, String.valueOf(it.getIdNameItem().getId()));
					// Cleared so the next job id pairs only with a new stamp.
					stamp = null;
				} else {
					// Any other item is skipped by its size, which keeps the reader on item
					// boundaries.
					it.skip(it.getItemSize());
				}
			}
		};
		CommCellRuntimeContext.instance(observer.getContext()).getGUIServer().getDB2BackupImages(task, fromTime, toTime, observer);
	}

	public void addImage(String timeStamp, String jobId) {
		model.addRow(new Object[] { timeStamp, jobId });
	}

	/** The time stamp of the chosen image, or null when none is chosen. */
	public String getSelectedImage() {
		int row = table.getSelectedRow();
		// Column 0 holds the time stamp. The table has no sorter, so view rows match model rows.
		return row < 0 ? null : (String) model.getValueAt(row, 0);
	}
}
