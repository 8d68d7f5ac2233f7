/*
 * Opens the job history filtered to administration jobs for the given client's id, with the five
 * remaining ids passed as zero.
 */
package telnerex.jobmanager;

import telnerex.treenode.CommNetTreeNode;

/**
 * The administration job history of a client.
 */
public class AdminJobHistoryClientFilterDialog extends JobHistoryFilterDialog {

	private static final long serialVersionUID = 1L;

	public AdminJobHistoryClientFilterDialog(CommNetTreeNode clientNode) {
		super(clientNode, FilterOptions.ADMIN_JOBS, clientNode.getId(), 0, 0, 0, 0, 0);
	}

}
