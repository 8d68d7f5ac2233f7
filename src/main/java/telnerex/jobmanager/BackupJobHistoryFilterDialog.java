package telnerex.jobmanager;

import telnerex.treenode.CommNetTreeNode;

/**
 * The backup job history of an agent, instance, backup set or subclient.
 */
public class BackupJobHistoryFilterDialog extends JobHistoryFilterDialog {

	private static final long serialVersionUID = 1L;

	public BackupJobHistoryFilterDialog(CommNetTreeNode node, int clientId, int appId, int instanceId, int backupSetId, int subclientId) {
		// Unlike the admin dialogs, the category here is always backup jobs.
		super(node, FilterOptions.BACKUP_JOBS, clientId, appId, instanceId, backupSetId, subclientId, 0);
	}

	/** @param restoreByJobs whether the listed jobs are offered for a restore by jobs */
	public BackupJobHistoryFilterDialog(boolean restoreByJobs, CommNetTreeNode node, int clientId, int appId, int instanceId, int backupSetId, int subclientId) {
		super(node, FilterOptions.BACKUP_JOBS, clientId, appId, instanceId, backupSetId, subclientId, 0);
		this.restoreByJobs = restoreByJobs;
	}

	/** Opens the filter for a restore by jobs: the jobs found can be restored. */
	public void showDialogForRestore() {
		// This must be set before the dialog shows, because the results window is built on OK and
		// only then gets its restore button.
		restoreByJobs = true;
		setTitle(JobmanagerStringBank.Restore_By_Jobs.getI18n());
		// The dialog is application modal, so this call returns only after the dialog closes.
		setVisible(true);
	}

}
