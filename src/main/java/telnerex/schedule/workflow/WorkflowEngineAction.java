package telnerex.schedule.workflow;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.WorkflowEntity;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.schedule.admin.AdminTaskAction;

import java.awt.Component;

/**
 * Runs a workflow (named by its entity) through the task manager.
 */
public class WorkflowEngineAction extends AdminTaskAction {

	private static final long serialVersionUID = 1L;

	private final WorkflowEntity workflow;

	/** @param parent the component the action was started from, may be null */
	public WorkflowEngineAction(WorkflowEntity workflow, Component parent, IContext context) {
		// parent is not used. The action is named after the workflow and runs a WORKFLOW
		// operation, so workflow must not be null.
		super(context, null, TaskOperationType.WORKFLOW, workflow.getWorkflowName());
		this.workflow = workflow;
	}

	/**
	 * The workflow entity stands as the task's entity.
	 */
	protected GenericEntity getEntity() {
		return workflow;
	}

}
