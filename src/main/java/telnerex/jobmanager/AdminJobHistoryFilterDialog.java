package telnerex.jobmanager;

import telnerex.treenode.CommNetTreeNode;

/**
 * The administration job history of the CommCell or a backup set; in restore-by-jobs mode, its
 * backup jobs, offered for a restore.
 */
public class AdminJobHistoryFilterDialog extends JobHistoryFilterDialog {

	private static final long serialVersionUID = 1L;

	public AdminJobHistoryFilterDialog(CommNetTreeNode node, boolean restoreByJob) {
		// The ids come from the node's entity. Subclient and client group are left at 0.
		super(node, restoreByJob ? FilterOptions.BACKUP_JOBS : FilterOptions.ADMIN_JOBS, node.getEntity().getClientId(), node.getEntity().getApplicationId(), node.getEntity().getInstanceId(), node.getEntity().getBackupsetId(), 0, 0);
		// This is set after super has built the UI. It is read only when OK opens the results,
		// which is why setting it here still takes effect.
		this.restoreByJobs = restoreByJob;
	}

	public AdminJobHistoryFilterDialog(CommNetTreeNode node, boolean restoreByJob, boolean includeAgedJobs) {
		super(node, restoreByJob ? FilterOptions.BACKUP_JOBS : FilterOptions.ADMIN_JOBS, node.getEntity().getClientId(), node.getEntity().getApplicationId(), node.getEntity().getInstanceId(), node.getEntity().getBackupsetId(), 0, 0);
		this.restoreByJobs = restoreByJob;
		// This sets only the check box's initial state; the user can still change it before OK.
		setIncludeAgedJobs(includeAgedJobs);
	}

}
