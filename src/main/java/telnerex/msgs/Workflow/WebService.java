/*
 * Describes a web service by name and description and ties it to one workflow entity, which the
 * no-argument getter creates empty on first access.
 */
package telnerex.msgs.Workflow;

import telnerex.msgs.CvEntities.WorkflowEntity;

/**
 * Message class WebService of the Workflow subsystem.
 */
public class WebService {

	private String name;
	private String description;
	private WorkflowEntity workflow;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public WorkflowEntity getWorkflow() {
		return getWorkflow(true);
	}

	/**
	 * With create false, null means no workflow is attached.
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
