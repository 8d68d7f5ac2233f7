/*
 * Response carrying an error code and message plus a WorkflowEntity, a description, a
 * WorkflowDefinition and a graph string. The entity and definition are created empty on their
 * first no-argument read. The strings stay null until set, and the code starts at 0.
 */
package telnerex.msgs.Workflow;

import telnerex.msgs.CvEntities.WorkflowEntity;

/**
 * Message class GetWorkflowDefinitionResponse of the Workflow subsystem.
 */
public class GetWorkflowDefinitionResponse {

	/**
	 * A primitive int, so a response never given a code reports 0, the same as one explicitly set
	 * to 0.
	 */
	private int errorCode;
	private String errorMessage;
	private WorkflowEntity workflow;
	private String description;
	private WorkflowDefinition definition;
	private String graph;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public WorkflowEntity getWorkflow() {
		return getWorkflow(true);
	}

	/**
	 * Calling the no-argument getter on a response read for display still stores a new empty
	 * WorkflowEntity. Pass false to inspect without changing the object.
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
	 * Same rule for the definition: create false returns null when none was set or created, create
	 * true fills and keeps a new one.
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
