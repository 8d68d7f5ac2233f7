package telnerex.commserve;

import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.WorkflowEntity;
import telnerex.msgs.Workflow.GetWorkflowDefinitionResponse;
import telnerex.msgs.Workflow.SetWorkflowRequest;
import telnerex.msgs.Workflow.SetWorkflowResponse;
import telnerex.msgs.Workflow.WorkflowContainer;

/**
 * CommServe stand-in (not the real CommServe): saving a workflow (the editor's Save, Import
 * Definitions). A workflow of the id sent is changed; with id 0 a new one is added under the next
 * id, created by the logged-in user; a name another workflow has is refused. Its definition and graph are
 * kept for the definition request. The workflow engines and the activity packages imported on
 * them (Activity Packages: listed and deleted).
 */
class Workflows {

	private final CommCellData commCell;

	Workflows(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The response to the request, or null when this class does not serve it. */
	Object serve(Object request) {
		if (!(request instanceof SetWorkflowRequest))
			return null;
		SetWorkflowRequest sent = (SetWorkflowRequest) request;
		SetWorkflowResponse response = new SetWorkflowResponse();
		String name = sent.getWorkflow().getWorkflowName() == null ? "" : sent.getWorkflow().getWorkflowName().trim();
		if (name.isEmpty()) {
			response.setErrorCode(1);
			response.setErrorMessage("The workflow needs a name.");
			return response;
		}
		WorkflowContainer found = null;
		int id = 0;
		for (WorkflowContainer workflow : commCell.getWorkflows()) {
			WorkflowEntity entity = workflow.getEntity();
			id = Math.max(id, entity.getWorkflowId());
			if (sent.getWorkflow().getWorkflowId() > 0 && entity.getWorkflowId() == sent.getWorkflow().getWorkflowId())
				found = workflow;
			else if (entity.getWorkflowName().equalsIgnoreCase(name)) {
				response.setErrorCode(1);
				response.setErrorMessage("A workflow named " + name + " already exists.");
				return response;
			}
		}
		if (found == null && sent.getWorkflow().getWorkflowId() > 0) {
			response.setErrorCode(1);
			response.setErrorMessage("No such workflow.");
			return response;
		}
		if (found == null) {
			found = new WorkflowContainer();
			found.getEntity().setWorkflowId(id + 1);
			found.getEntity().set_type_(EntityType.WORKFLOW_ENTITY);
			found.getCreator().setUserId(commCell.getUserId());
			found.getCreator().setUserName(commCell.getUserName());
			found.getCreator().set_type_(EntityType.USER_ENTITY);
			commCell.getWorkflows().add(found);
		}
		found.getEntity().setWorkflowName(name);
		found.setDescription(sent.getDescription());
		found.setModifiedTime((int) (System.currentTimeMillis() / 1000));
		int workflowId = found.getEntity().getWorkflowId();
		commCell.getWorkflowDefinitions().removeIf(kept -> kept.getWorkflow().getWorkflowId() == workflowId);
		GetWorkflowDefinitionResponse kept = new GetWorkflowDefinitionResponse();
		kept.setWorkflow(found.getEntity());
		kept.setDefinition(sent.getDefinition());
		kept.setGraph(sent.getGraph());
		commCell.getWorkflowDefinitions().add(kept);
		response.setWorkflow(found.getEntity());
		return response;
	}
}
