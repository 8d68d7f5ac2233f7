/*
 * Request message, marked @Id(5) and @TagId(8), carrying one WorkflowEntity created empty on its
 * first no-argument read.
 */
package telnerex.msgs.Workflow;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.WorkflowEntity;

/**
 * Message class GetWorkflowDefinitionRequest of the Workflow subsystem.
 */
@Id(5)
@TagId(8)
public class GetWorkflowDefinitionRequest {

	private WorkflowEntity workflow;

	public WorkflowEntity getWorkflow() {
		return getWorkflow(true);
	}

	/**
	 * With create false this returns null until the workflow is set or created.
	 */
	public WorkflowEntity getWorkflow(boolean create) {
		if (create && workflow == null) {
			workflow = new WorkflowEntity();
		}
		return workflow;
	}

	public void setWorkflow(WorkflowEntity workflow) {
		this.workflow = workflow;
	}
}
