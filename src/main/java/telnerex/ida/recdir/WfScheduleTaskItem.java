/*
 * Schedule entry for a workflow. It extends TaskItem with the workflow and the client it runs for,
 * both as id/name pairs.
 */
package telnerex.ida.recdir;

import telnerex.net.IdNameItem;

/**
 * A scheduled workflow: the workflow and the client it runs for.
 */
public class WfScheduleTaskItem extends telnerex.oldschedule.TaskItem {

	@Override
	public String toString() {
		// Empty text while no workflow is set. The client is not part of the displayed text.
		return workflowItem == null ? "" : workflowItem.getName();
	}

	private IdNameItem clientItem;

	public IdNameItem getClientItem() {
		return clientItem;
	}

	public void setClientItem(IdNameItem clientItem) {
		this.clientItem = clientItem;
	}

	private IdNameItem workflowItem;

	public IdNameItem getWorkflowItem() {
		return workflowItem;
	}

	public void setWorkflowItem(IdNameItem workflowItem) {
		this.workflowItem = workflowItem;
	}
}
