package telnerex.dialog;

import telnerex.jobmanager.FilterOptions;
import telnerex.jobmanager.JobHistoryFilterDialog;
import telnerex.treenode.CommNetTreeNode;

/**
 * The history filter of the data protection (backup) jobs of a replication application or
 * subclient.
 */
public class ReplicationDataProtectionJobHistoryFilterDialog extends JobHistoryFilterDialog {
	private static final long serialVersionUID = 1L;

	public ReplicationDataProtectionJobHistoryFilterDialog(CommNetTreeNode node, int clientId, int appId, int instanceId,
			int backupSetId, int subclientId) {
		// Only backup jobs are listed, limited to the ids given.
		super(node, FilterOptions.BACKUP_JOBS, clientId, appId, instanceId, backupSetId, subclientId, 0);
		setTitle(DialogStringBank.Data_Protection_Job_History_Filter.getI18n());
	}
}
