/*
 * Sends one deploy request for each workflow and engine pair on a shared worker thread, collecting
 * failures instead of stopping at the first. It then reloads the workflows node and shows either a
 * completion message or all the errors together.
 */
package telnerex.workflow.tasks;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.Workflow.DeployWorkflowRequest;
import telnerex.msgs.Workflow.WorkflowContainer;
import telnerex.net.XMLServerObject;
import telnerex.sys.ThreadPoolManager;
import telnerex.treenode.WorkflowsNode;
import telnerex.workflow.Util;
import telnerex.workflow.WorkflowStringBank;

import java.util.ArrayList;
import java.util.List;

/**
 * Deploys each chosen workflow on each chosen engine, on a worker thread; the failures are shown
 * together at the end and the workflows are reloaded.
 */
public class ProcessBulkDeployment {

	private final BulkDeploymentDialog.BulkDeployment deployment;
	private final IContext context;

	public ProcessBulkDeployment(BulkDeploymentDialog.BulkDeployment deployment, IContext context) {
		this.deployment = deployment;
		this.context = context;
	}

	public void deploy() {
		ThreadPoolManager.runJobInSharedInstance(new Runnable() {
			public void run() {
				List<String> errors = deployAll();
				// Reloaded whether or not any deployment failed.
				WorkflowsNode.getInstance(context).refresh(null);
				if (errors.isEmpty())
					Utilities.showInfoMessage(BaseFrame.getInstance(), WorkflowStringBank.DeploymentComplete.getI18n());
				else
					Utilities.showErrorMessage(BaseFrame.getInstance(), errors);
			}
		});
	}

	/** Sends every deployment; returns one message per failure ("workflow - engine: reason"). */
	List<String> deployAll() {
		// Pairs are sent one after another, with workflows in the outer loop: 2 workflows on 3
		// engines make 6 requests, and each failure adds one line.
		List<String> errors = new ArrayList<String>();
		for (WorkflowContainer workflow : deployment.getWorkflows()) {
			for (ClientEntity engine : deployment.getEngines()) {
				DeployWorkflowRequest request = new DeployWorkflowRequest();
				request.setWorkflow(workflow.getEntity());
				request.setClient(engine);
				// A failed request is recorded, and the loop goes on with the next pair.
				try {
					Util.parseResponse(XMLServerObject.getInstance(context).requestServer(request));
				} catch (Exception e) {
					errors.add(workflow.getEntity().getWorkflowName() + " - " + Util.getClientDisplayName(engine) + ": " + e.getMessage());
				}
			}
		}
		return errors;
	}
}
