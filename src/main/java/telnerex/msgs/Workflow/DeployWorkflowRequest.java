/*
 * Request message, marked @Id(7) and @TagId(8), pairing a WorkflowEntity with a ClientEntity. Each
 * is created empty by its no-argument getter on first read, and each can be checked without
 * creation by passing false.
 */
package telnerex.msgs.Workflow;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.WorkflowEntity;

/**
 * Message class DeployWorkflowRequest of the Workflow subsystem.
 */
@Id(7)
@TagId(8)
public class DeployWorkflowRequest {

	private WorkflowEntity workflow;
	private ClientEntity client;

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

	public ClientEntity getClient() {
		return getClient(true);
	}

	/**
	 * With create false this returns null while no client exists, leaving the field untouched.
	 */
	public ClientEntity getClient(boolean create) {
		if (create && client == null) {
			client = new ClientEntity();
		}
		return client;
	}

	public void setClient(ClientEntity client) {
		this.client = client;
	}
}
