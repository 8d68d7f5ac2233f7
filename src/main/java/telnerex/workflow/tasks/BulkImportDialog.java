/*
 * Shows one table row per definition file, with name, file, size and status, and runs the import
 * on a shared worker thread. Starting swaps the Import button's action for Cancel and disables
 * Close. The worker imports row by row, repaints after each row, reloads the workflows node,
 * reports completed or cancelled, and then restores both buttons. Cancel only sets a flag that the
 * worker checks between rows. Only the name column is editable, and renaming a row clears its
 * result so the next run sends it.
 */
package telnerex.workflow.tasks;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.dialog.PropertyDialog2;
import telnerex.frame.BaseFrame;
import telnerex.sys.ThreadPoolManager;
import telnerex.table.NTableModel;
import telnerex.treenode.WorkflowsNode;
import telnerex.workflow.WorkflowStringBank;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Lists workflow definition files to import and imports them on a worker thread; the button
 * toggles between Import and Cancel. The workflows are reloaded afterwards.
 */
public class BulkImportDialog extends PropertyDialog2 {

	private final Vector<BulkImportRow> rows;
	private final ImportModel model = new ImportModel();
	private final JButton importButton = new JButton();
	private final Action importAction;
	private final Action cancelAction;
	/**
	 * Once true, the status column shows import results instead of the pre-check; nothing sets it
	 * back to false.
	 */
	private boolean imported;
	/**
	 * Written by the Cancel action on the event thread and read by the worker, hence volatile.
	 */
	private volatile boolean cancelImport;

	public BulkImportDialog(Vector<BulkImportRow> rows, IContext context) {
		super(context);
		this.rows = rows;
		NTable table = new NTable(model);
		// Columns are 0 name, 1 file name, 2 size and 3 status, as in ImportModel.
		table.getActualTable().getColumnModel().getColumn(2).setMaxWidth(70);
		table.getActualTable().getColumnModel().getColumn(3).setPreferredWidth(200);
		importAction = new AbstractAction(WorkflowStringBank.Import.getI18n()) {
			public void actionPerformed(ActionEvent evt) {
				processImport();
			}
		};
		cancelAction = new AbstractAction(StringBank.CANCEL.getI18n()) {
			public void actionPerformed(ActionEvent evt) {
				if (Utilities.showConfirmMessage(BulkImportDialog.this, WorkflowStringBank.CancelImportMessage.getI18n(),
						WorkflowStringBank.CancelImport.getI18n(), JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
					cancelImport = true;
			}
		};
		importButton.setAction(importAction);
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(importButton);
		buttonPanel.add(okButton);
		buttonPanel.add(helpButton);
		okButton.setText(WorkflowStringBank.Close.getI18n());
		// The dialog's default content is replaced by the table and a right-aligned button row
		// holding Import/Cancel, Close and Help.
		getContentPane().removeAll();
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(table);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		setTitle(WorkflowStringBank.ImportDefinitions.getI18n());
		setSize(new Dimension(700, 300));
		setLocationRelativeTo(BaseFrame.getInstance());
	}

	private void processImport() {
		// Rows already imported keep their status and are not sent again; every other row goes
		// back to NONE.
		for (BulkImportRow row : rows)
			row.resetImport();
		cancelImport = false;
		importButton.setAction(cancelAction);
		okButton.setEnabled(false);
		imported = true;
		// The flag is checked after each row, so a cancel lets the row being sent finish first.
		// Later rows stay at NONE, which shows as an empty status.
		ThreadPoolManager.runJobInSharedInstance(new Runnable() {
			public void run() {
				for (BulkImportRow row : rows) {
					row.processImport(getContext());
					model.fireTableDataChanged();
					if (cancelImport)
						break;
				}
				// The workflows are reloaded even after a cancel, so the rows already imported
				// appear.
				WorkflowsNode.getInstance(getContext()).refresh(null);
				if (cancelImport)
					Utilities.showWarningMessage(BulkImportDialog.this, WorkflowStringBank.ImportCanceled.getI18n());
				else
					JOptionPane.showMessageDialog(BulkImportDialog.this, WorkflowStringBank.ImportComplete.getI18n());
				importButton.setAction(importAction);
				okButton.setEnabled(true);
			}
		});
	}

	private class ImportModel extends NTableModel {

		@Override
		public String getColumnName(int column) {
			switch (column) {
			case 0:
				return WorkflowStringBank.WorkflowName.getI18n();
			case 1:
				return WorkflowStringBank.FileName.getI18n();
			case 2:
				return WorkflowStringBank.Size.getI18n();
			default:
				return WorkflowStringBank.Status.getI18n();
			}
		}

		@Override
		public Class<?> getColumnClass(int column) {
			// Size is typed Long so the table treats it as a number.
			return column == 2 ? Long.class : String.class;
		}

		@Override
		public boolean isCellEditable(int row, int column) {
			// Only the name is editable, and only for a row whose file decoded into a request.
			return column == 0 && rows.get(row).isEditable();
		}

		@Override
		public void setValueAt(Object value, int row, int column) {
			if (column == 0)
				rows.get(row).setName(String.valueOf(value));
		}

		@Override
		public int getColumnCount() {
			return 4;
		}

		@Override
		public int getRowCount() {
			return rows == null ? 0 : rows.size();
		}

		@Override
		public Object getValueAt(int row, int column) {
			BulkImportRow r = rows.get(row);
			switch (column) {
			case 0:
				return r.getName();
			case 1:
				return r.getFileName();
			case 2:
				return r.getSize();
			default:
				// Shows the pre-check text before the first run and the import result afterwards.
				return imported ? r.getImportStatus() : r.getStatus();
			}
		}
	}
}
