/*
 * Request that bundles a workflow entity, a definition, a description and a graph string. The two
 * object fields are filled lazily: the no-argument getters build an empty instance the first time
 * they see null, while the boolean overloads let a caller check presence without that side effect.
 * The two strings have no such default and stay null until set.
 */
package telnerex.msgs.Workflow;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.WorkflowEntity;

/**
 * Message class SetWorkflowRequest of the Workflow subsystem.
 */
@Id(6)
@TagId(8)
public class SetWorkflowRequest {

	private WorkflowEntity workflow;
	private String description;
	private WorkflowDefinition definition;
	private String graph;

	public WorkflowEntity getWorkflow() {
		return getWorkflow(true);
	}

	public WorkflowEntity getWorkflow(boolean create) {
		if (create && workflow == null) {
			workflow = new WorkflowEntity();
		}
		return workflow;
	}

	public void setWorkflow(WorkflowEntity workflow) {
		this.workflow = workflow;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public WorkflowDefinition getDefinition() {
		return getDefinition(true);
	}

	/**
	 * With create false, returns null when no definition was given.
	 */
	public WorkflowDefinition getDefinition(boolean create) {
		if (create && definition == null) {
			definition = new WorkflowDefinition();
		}
		return definition;
	}

	public void setDefinition(WorkflowDefinition definition) {
		this.definition = definition;
	}

	public String getGraph() {
		return graph;
	}

	public void setGraph(String graph) {
		this.graph = graph;
	}
}
