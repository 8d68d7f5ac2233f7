/*
 * Lets the user pick a status, a number of days back and whether aged jobs count, then lists the
 * matching jobs of one entity in a separate result window. The constructor stores the entity and
 * category in a FilterOptions. OK copies the fields into it, closes the filter and calls
 * showHistory, which opens the result table and hands requestHistory an observer. requestHistory
 * sends one to three server requests, depending on the category, all to that observer. The
 * observer parses backup and restore history items and adds rows on the event thread, and with
 * restoreByJobs set, selected rows can be passed on to a restore.
 */
package telnerex.jobmanager;

import telnerex.cte.util.DateUtilities;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IGUIServer;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.restore.RestoreOptionDialog;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.CommNetTreeNode;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * The job history of an entity: the filter (status, how many days back, aged jobs) and, on OK,
 * the jobs the server reports in a table. The filter can also be saved on the server.
 */
public class JobHistoryFilterDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	/**
	 * Supplies the context used to reach the server, and appears in the result window's title.
	 */
	protected final CommNetTreeNode node;
	protected final FilterOptions options;
	/** Whether the listed backup jobs are offered for a restore by jobs. */
	protected boolean restoreByJobs;
	/**
	 * Item order must stay Any, Completed, Failed, Killed, because readFields stores the selected
	 * index as FilterOptions status constant 0 to 3.
	 */
	private final JComboBox<String> statusCombo = new JComboBox<String>(new String[] { JobmanagerStringBank.Any_Status.getI18n(),
			JobmanagerStringBank.Completed.getI18n(), JobmanagerStringBank.Failed.getI18n(), JobmanagerStringBank.Killed.getI18n() });
	/**
	 * Days back range from 0 to 3650, and 0 means the time range has no start.
	 */
	private final JSpinner daysSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 3650, 1));
	private final JCheckBox agedCheckBox = new JCheckBox(JobmanagerStringBank.Include_Aged_Jobs.getI18n());

	public JobHistoryFilterDialog(CommNetTreeNode node, int clientId, int appId, int instanceId, int backupSetId, int subclientId) {
		this(node, FilterOptions.ALL_JOBS, clientId, appId, instanceId, backupSetId, subclientId, 0);
	}

	public JobHistoryFilterDialog(CommNetTreeNode node, int jobCategory, int clientId, int appId, int instanceId, int backupSetId,
			int subclientId, int clientGroupId) {
		// The dialog is owned by the main frame once that frame exists, otherwise it has no owner.
		// The result window later takes the same owner.
		super(BaseFrame.isCreated() ? (Window) BaseFrame.instance() : null, JobmanagerStringBank.Job_History_Filter.getI18n(),
				ModalityType.APPLICATION_MODAL);
		this.node = node;
		// Entity and category are fixed here. Status, days and the aged flag are read from the
		// fields only on OK or Save.
		options = new FilterOptions();
		options.setJobCategory(jobCategory);
		options.setClientId(clientId);
		options.setAppId(appId);
		options.setInstanceId(instanceId);
		options.setBackupSetId(backupSetId);
		options.setSubclientId(subclientId);
		options.setClientGroupId(clientGroupId);
		buildUI();
	}

	private void buildUI() {
		JPanel fields = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(5, 10, 5, 10);
		gbc.anchor = GridBagConstraints.WEST;
		fields.add(new JLabel(JobmanagerStringBank.Job_Status.getI18n()), gbc);
		gbc.gridx = 1;
		fields.add(statusCombo, gbc);
		gbc.gridx = 0;
		gbc.gridy = 1;
		fields.add(new JLabel(JobmanagerStringBank.Days_Back.getI18n()), gbc);
		gbc.gridx = 1;
		fields.add(daysSpinner, gbc);
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.gridwidth = 2;
		fields.add(agedCheckBox, gbc);
		JButton ok = new JButton(JobmanagerStringBank.OK.getI18n());
		JButton save = new JButton(JobmanagerStringBank.Save_Filter.getI18n());
		JButton cancel = new JButton(JobmanagerStringBank.Cancel.getI18n());
		ok.addActionListener(e -> {
			// The fields are read first so that showHistory sees the user's choices. The filter
			// then closes, and the result appears as its own window.
			readFields();
			dispose();
			showHistory();
		});
		// Saving leaves the filter open, so the user can still press OK.
		save.addActionListener(e -> saveFilter());
		cancel.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(save);
		buttons.add(cancel);
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(ok);
		pack();
		setLocationRelativeTo(getOwner());
	}

	/** Whether aged jobs are listed too (the check box's initial state). */
	protected void setIncludeAgedJobs(boolean include) {
		// Lets subclasses preset the check box. The value reaches the options only when readFields
		// runs.
		agedCheckBox.setSelected(include);
	}

	private void readFields() {
		options.setStatusFilter(statusCombo.getSelectedIndex());
		// The spinner's number model holds Integer values, so the cast holds.
		options.setDaysBack((Integer) daysSpinner.getValue());
		options.setIncludeAgedJobs(agedCheckBox.isSelected());
	}

	private void saveFilter() {
		String name = JOptionPane.showInputDialog(this, JobmanagerStringBank.Filter_Name.getI18n());
		// Cancel gives null and a blank name is ignored; in either case nothing is saved.
		if (name == null || name.trim().length() == 0) {
			return;
		}
		readFields();
		options.setName(name.trim());
		server().saveFilter(options, null);
	}

	private IGUIServer server() {
		return CommCellRuntimeContext.instance(node.getContext()).getGUIServer();
	}

	/**
	 * Asks the history of the filter's jobs. The requests carry, in order: status filter, client,
	 * agent, instance, backup set, subclient, start and end of the time range (0: no limit) and
	 * the job category; the replies hold one job history item per job.
	 */
	protected void requestHistory(FilterOptions filter, Observer receiver) {
		// Computed once so every request of this filter shares the same start. The end of the
		// range is always sent as 0.
		int from = filter.getFromTime();
		int category = filter.getJobCategory();
		// ALL_JOBS passes all three checks and sends three requests to the same receiver. Every
		// other category sends one request, and WORKFLOW_JOBS goes through the admin request.
		// Example: RESTORE_JOBS sends only getRestoreHistory.
		if (category == FilterOptions.BACKUP_JOBS || category == FilterOptions.ALL_JOBS) {
			server().getBackupHistory(filter.getStatusFilter(), filter.getClientId(), filter.getAppId(), filter.getInstanceId(),
					filter.getBackupSetId(), filter.getSubclientId(), from, 0, category, filter.isIncludeAgedJobs(), receiver);
		}
		if (category == FilterOptions.RESTORE_JOBS || category == FilterOptions.ALL_JOBS) {
			server().getRestoreHistory(filter.getStatusFilter(), filter.getClientId(), filter.getAppId(), filter.getInstanceId(),
					filter.getBackupSetId(), filter.getSubclientId(), from, 0, category, 0, 0, 0, 0, 0, receiver);
		}
		if (category == FilterOptions.ADMIN_JOBS || category == FilterOptions.WORKFLOW_JOBS || category == FilterOptions.ALL_JOBS) {
			// The admin request takes its ids in a different order from the two above: instance,
			// client, subclient, with no agent or backup set.
			server().getAdminJobHistory(0, filter.getStatusFilter(), filter.getInstanceId(), filter.getClientId(), filter.getSubclientId(),
					filter.isIncludeAgedJobs(), from, 0, category, filter.getClientGroupId(), receiver);
		}
	}

	/** Restores the data of the chosen jobs (rows of the result table) through the restore options dialog. */
	private void restoreJobs(JDialog results, List<CXJob> jobs, int[] rows) {
		// With nothing selected, the user is told and no restore starts.
		if (rows.length == 0) {
			JOptionPane.showMessageDialog(results, JobmanagerStringBank.Select_Jobs_To_Restore.getI18n());
			return;
		}
		CXJob[] selected = new CXJob[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Row indices address the jobs list directly. This works because the table has no
			// sorter, and each job is added to the list and to the model together.
			selected[i] = jobs.get(rows[i]);
		}
		// the data of the jobs chosen (the first one's client and agent), not the filter's, which may be the whole CommCell
		RestoreOptionsItem item = new RestoreOptionsItem(node.getContext(), selected[0].getClient().getId(), selected[0].getAppType().getId(),
				selected[0].getInstance().getId(), selected[0].getBackupSet().getId());
		// The dialog gets every chosen job, together with the options built from the first one.
		new RestoreOptionDialog(selected, item, false).setVisible(true);
	}

	/** The user's date and time format, in the zone the user chose to see dates in. */
	public static DateFormat userFormat() {
		DateFormat format = new SimpleDateFormat(DateUtilities.instance().getUserSpecificDateAndTimeFormat());
		// Dates are shown in the zone DateUtilities gives, which need not be the JVM's default
		// zone.
		format.setTimeZone(DateUtilities.getTimeZone());
		return format;
	}

	/** Opens the result window and asks the server for the jobs. */
	protected void showHistory() {
		final DefaultTableModel model = new DefaultTableModel(new Object[] { JobmanagerStringBank.Job_ID.getI18n(),
				JobmanagerStringBank.Job_Type.getI18n(), JobmanagerStringBank.Client.getI18n(), JobmanagerStringBank.Agent.getI18n(),
				JobmanagerStringBank.Subclient.getI18n(), JobmanagerStringBank.Backup_Level.getI18n(), JobmanagerStringBank.Status.getI18n(),
				JobmanagerStringBank.Start_Time.getI18n(), JobmanagerStringBank.End_Time.getI18n() }, 0) {
			private static final long serialVersionUID = 1L;

			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		// Mirrors the table rows one for one, and like the model it is only touched on the event
		// thread.
		final List<CXJob> jobs = new ArrayList<CXJob>();
		final JTable table = new JTable(model);
		// Modeless, so the user can keep working while rows arrive.
		final JDialog results = new JDialog(getOwner(), JobmanagerStringBank.Job_History.getI18n() + " - " + node, ModalityType.MODELESS);
		results.getContentPane().add(new JScrollPane(table));
		// The restore button exists only for a restore by jobs; otherwise the result is a
		// read-only list.
		if (restoreByJobs) {
			JButton restore = new JButton(JobmanagerStringBank.Restore_Selected_Jobs.getI18n());
			restore.addActionListener(e -> restoreJobs(results, jobs, table.getSelectedRows()));
			JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			buttons.add(restore);
			results.getContentPane().add(buttons, BorderLayout.SOUTH);
		}
		results.setSize(900, 400);
		results.setLocationRelativeTo(getOwner());
		// Shown before the request so rows appear as the replies come in.
		results.setVisible(true);
		final DateFormat format = userFormat();
		requestHistory(options, new Observer() {
			public void update(Observable o, Object arg) {
				if (!(arg instanceof GUIMessageIterator)) {
					return;
				}
				GUIMessageIterator it = (GUIMessageIterator) arg;
				try {
					while (it.next()) {
						int type = it.getItemType();
						if (type == GUIMessageConstants.BACKUP_JOB_HISTORY_ITEM || type == GUIMessageConstants.RESTORE_JOB_HISTORY_ITEM) {
							// Parsing runs on the notifying thread. Only the list and model
							// updates are posted to the event thread, which keeps the two in step.
							final CXJob job = CXJob.read(it);
							SwingUtilities.invokeLater(() -> {
								jobs.add(job);
								model.addRow(new Object[] { job.getJobId(), job.getJobTypeName().getName(),
									job.getClient().getName(), job.getAppType().getName(), job.getSubClient().getName(), job.getBackupLevel(),
									job.getStatus(), CXJob.format(format, job.getStartedTimeAsDate()), CXJob.format(format, job.getEndTimeAsDate()) });
							});
						} else {
							// Items of any other type are discarded, so the table lists only
							// backup and restore history items.
							it.discard();
						}
					}
				} catch (IOException e) {
					// A read error is logged. Rows already posted stay, and the rest of that reply
					// is lost.
					Logger.instance().println(new Object[] { "Job history reply: " + e });
				}
			}
		});
	}

}
