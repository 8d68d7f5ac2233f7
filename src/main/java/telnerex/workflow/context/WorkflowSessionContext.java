/*
 * WorkflowContext backed by one IContext. Each query sends an XML request through the
 * XMLServerObject of that context. The answer goes through Util.parseResponse, which throws when
 * the answer is missing or carries a non-zero error code, and is then cast to the expected
 * response type.
 */
package telnerex.workflow.context;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.Workflow.GetWorkflowEnginesRequest;
import telnerex.msgs.Workflow.GetWorkflowEnginesResponse;
import telnerex.msgs.Workflow.GetWorkflowsRequest;
import telnerex.msgs.Workflow.GetWorkflowsResponse;
import telnerex.msgs.Workflow.WorkflowContainer;
import telnerex.net.XMLServerObject;
import telnerex.workflow.Util;

import java.util.List;

/**
 * Workflow context of a logged-in console: asks the CommServe of its CommCell with XML requests.
 */
public class WorkflowSessionContext extends WorkflowContext {

	private final IContext context;

	public WorkflowSessionContext(IContext context) {
		this.context = context;
	}

	@Override
	public IContext getContext() {
		return context;
	}

	@Override
	public List<WorkflowContainer> getWorkflowDefinitions() throws Exception {
		Object resp = XMLServerObject.getInstance(context).requestServer(new GetWorkflowsRequest());
		// parseResponse throws before the cast, so a failed answer surfaces as its error message.
		return ((GetWorkflowsResponse) Util.parseResponse(resp)).getContainer();
	}

	@Override
	public List<ClientEntity> getWorkflowEngines() throws Exception {
		Object resp = XMLServerObject.getInstance(context).requestServer(new GetWorkflowEnginesRequest());
		return ((GetWorkflowEnginesResponse) Util.parseResponse(resp)).getEngine();
	}

	/** Encrypted as the console sends passwords to the CommServe. */
	@Override
	public byte[] encrypt(byte[] value) {
		// Delegates to XMLServerObject's password encryption, so secret inputs are encrypted the
		// same way as console passwords.
		return XMLServerObject.getEncryptedPassword(value);
	}
}
