/*
 * Opens the job history filter for workflow jobs, so only the admin history request is sent, with
 * every id 0.
 */
package telnerex.jobmanager;

import telnerex.treenode.CommNetTreeNode;

/**
 * The job history of the workflows.
 */
public class WorkflowJobHistoryFilterDialog extends JobHistoryFilterDialog {

	private static final long serialVersionUID = 1L;

	public WorkflowJobHistoryFilterDialog(CommNetTreeNode workflowsNode) {
		super(workflowsNode, FilterOptions.WORKFLOW_JOBS, 0, 0, 0, 0, 0, 0);
	}

}
