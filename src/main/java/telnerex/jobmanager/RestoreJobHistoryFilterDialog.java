package telnerex.jobmanager;

import telnerex.treenode.CommNetTreeNode;

/**
 * The restore job history of an agent, instance, backup set or subclient.
 */
public class RestoreJobHistoryFilterDialog extends JobHistoryFilterDialog {

	private static final long serialVersionUID = 1L;

	public RestoreJobHistoryFilterDialog(CommNetTreeNode node, int clientId, int appId, int instanceId, int backupSetId, int subclientId) {
		// Filters the history to restore jobs of the entity given by the five ids; the last
		// argument is always 0 here.
		super(node, FilterOptions.RESTORE_JOBS, clientId, appId, instanceId, backupSetId, subclientId, 0);
	}

}
