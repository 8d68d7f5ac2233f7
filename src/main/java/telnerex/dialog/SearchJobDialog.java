/*
 * Search window for a single job: the user types a job id, and Search asks the GUI server for that
 * job's detail. The reply fills a read-only table with one row per backup or restore history item.
 * okButtonActionPerformed never calls the base handler, so the dialog stays open for further
 * searches until Close. The reply arrives through an Observer, and rows are handed to the Swing
 * event thread.
 */
package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.jobmanager.CXJob;
import telnerex.jobmanager.JobHistoryFilterDialog;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * Finds a job by its id and shows what the CommServe knows of it: type, client, agent,
 * subclient, level, status and times.
 */
public class SearchJobDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	/**
	 * Accepts whole numbers from 1 up to Long.MAX_VALUE, so a non-empty text is expected to parse
	 * as a long below.
	 */
	private final JNumericTextField jobIdField = new JNumericTextField("", new NumericDocument(1L, Long.MAX_VALUE));
	private final DefaultTableModel model = new DefaultTableModel(new Object[] { DialogStringBank.Job_ID.getI18n(),
			DialogStringBank.Job_Type.getI18n(), DialogStringBank.Client.getI18n(), DialogStringBank.Agent.getI18n(),
			DialogStringBank.Subclient.getI18n(), DialogStringBank.Backup_Level.getI18n(), DialogStringBank.Status.getI18n(),
			DialogStringBank.Start_Time.getI18n(), DialogStringBank.End_Time.getI18n() }, 0) {
		private static final long serialVersionUID = 1L;

		@Override
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};

	public SearchJobDialog(IContext context) {
		super(context, Utilities.getActiveWindow(), DialogStringBank.Search_Jobs.getI18n(), false);
		removeHelpButton();
		okButton.setText(DialogStringBank.Search.getI18n());
		cancelButton.setText(DialogStringBank.Close.getI18n());
		JPanel criteria = new JPanel();
		criteria.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addLabelTextField(criteria, new JLabel(DialogStringBank.Job_ID.getI18n()), jobIdField);
		getCenterPanel().add(criteria, BorderLayout.NORTH);
		getCenterPanel().add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
		// Pressing Enter in the dialog runs the search.
		getRootPane().setDefaultButton(okButton);
		setSize(800, 300);
		setLocationRelativeTo(getOwner());
	}

	/** Search keeps the dialog open and lists the job found. */
	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		if (jobIdField.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.Please_enter_a_job_ID.getI18n());
			return;
		}
		// Clears the previous search's rows before the new request is sent.
		model.setRowCount(0);
		// The date format is fetched once per search and shared by every row of the reply.
		final DateFormat format = JobHistoryFilterDialog.userFormat();
		long jobId = Long.parseLong(jobIdField.getText().trim());
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getJobDetail(false, jobId, new Observer() {
			public void update(Observable o, Object arg) {
				// Any reply argument that is not a message iterator is ignored.
				if (!(arg instanceof GUIMessageIterator)) {
					return;
				}
				GUIMessageIterator it = (GUIMessageIterator) arg;
				try {
					while (it.next()) {
						int type = it.getItemType();
						// Only backup and restore history items make a row; other item types are
						// read past.
						if (type == GUIMessageConstants.BACKUP_JOB_HISTORY_ITEM
								|| type == GUIMessageConstants.RESTORE_JOB_HISTORY_ITEM) {
							final CXJob job = CXJob.read(it);
							// Rows are added on the Swing event thread via invokeLater, since the
							// model backs a visible JTable.
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									model.addRow(new Object[] { job.getJobId(), job.getJobTypeName().getName(),
											job.getClient().getName(), job.getAppType().getName(),
											job.getSubClient().getName(), job.getBackupLevel(), job.getStatus(),
											CXJob.format(format, job.getStartedTimeAsDate()), CXJob.format(format, job.getEndTimeAsDate()) });
								}
							});
						}
					}
				} catch (IOException ex) {
					// A read failure ends the loop and is only logged. Rows queued before it still
					// appear.
					Logger.instance().println(new Object[] { "Job search reply: ", ex });
				}
			}
		});
	}
}
