package telnerex.commserve;

import telnerex.msgs.App.CreateFirewallTopologyReq;
import telnerex.msgs.App.CreateFirewallTopologyResp;
import telnerex.msgs.App.DeleteFirewallTopologyReq;
import telnerex.msgs.App.FirewallTopologyInfo;
import telnerex.msgs.App.GetAllFirewallTopologyReq;
import telnerex.msgs.App.GetAllFirewallTopologyResp;
import telnerex.msgs.App.GetFirewallTopologyDetailsReq;
import telnerex.msgs.App.GetFirewallTopologyDetailsResp;
import telnerex.msgs.App.GetVirtualAppsReq;
import telnerex.msgs.App.GetVirtualAppsResp;
import telnerex.msgs.App.UpdateFirewallTopologyReq;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.CvEntities.FWTopologyEntity;
import telnerex.msgs.Workflow.GetWorkflowDefinitionRequest;
import telnerex.msgs.Workflow.GetWorkflowDefinitionResponse;
import telnerex.msgs.Workflow.GetWorkflowsRequest;
import telnerex.msgs.Workflow.GetWorkflowsResponse;
import telnerex.msgs.Workflow.WorkflowContainer;

import java.util.List;

/**
 * CommServe stand-in (not the real CommServe): the XML requests of the tree's other top-level
 * nodes (firewall topologies, workflows, virtual apps), answered from the CommCell held in
 * memory; the topologies the console creates, changes or deletes are stored.
 */
class OtherNodes {

	private final CommCellData commCell;

	OtherNodes(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The response to the request, or null when this class does not serve it. */
	Object serve(Object request) {
		if (request instanceof GetAllFirewallTopologyReq) {
			GetAllFirewallTopologyResp response = new GetAllFirewallTopologyResp();
			response.getFirewallTopologies().addAll(commCell.getFirewallTopologies());
			return response;
		}
		if (request instanceof GetFirewallTopologyDetailsReq) {
			FirewallTopologyInfo found = find(((GetFirewallTopologyDetailsReq) request).getTopology());
			if (found == null)
				return XmlRequests.error("No such firewall topology.");
			GetFirewallTopologyDetailsResp response = new GetFirewallTopologyDetailsResp();
			response.setTopologyInfo(found);
			return response;
		}
		if (request instanceof CreateFirewallTopologyReq)
			return create(((CreateFirewallTopologyReq) request).getFirewallTopology());
		if (request instanceof UpdateFirewallTopologyReq)
			return update(((UpdateFirewallTopologyReq) request).getFirewallTopology());
		if (request instanceof DeleteFirewallTopologyReq) {
			FirewallTopologyInfo found = find(((DeleteFirewallTopologyReq) request).getTopology());
			if (found == null)
				return failure("No such firewall topology.");
			commCell.getFirewallTopologies().remove(found);
			return new GenericResp();
		}
		// the client groups' topology properties: the stand-in's CommCell has no client groups
		if (request instanceof telnerex.msgs.Api.GetTopologyRelevantPropsForAllClientGroups) {
			telnerex.msgs.Api.GetTopologyRelevantPropsForAllClientGroups response = new telnerex.msgs.Api.GetTopologyRelevantPropsForAllClientGroups();
			response.setError(new telnerex.msgs.Api.Error());
			return response;
		}
		// the client groups on a side of a topology; those with firewall settings of their own (none here)
		if (request instanceof telnerex.msgs.App.GetAllClientGroupsInTopologyReq) {
			telnerex.msgs.App.GetAllClientGroupsInTopologyResp response = new telnerex.msgs.App.GetAllClientGroupsInTopologyResp();
			for (FirewallTopologyInfo topology : commCell.getFirewallTopologies())
				for (telnerex.msgs.App.FirewallGroup group : topology.getFirewallGroups())
					if (group.getClientGroup().getClientGroupId() > 0)
						response.getClientGroups().add(group.getClientGroup());
			return response;
		}
		if (request instanceof telnerex.msgs.Api.GetNonTopologyFWConfiguredCGList) {
			telnerex.msgs.Api.GetNonTopologyFWConfiguredCGList response = new telnerex.msgs.Api.GetNonTopologyFWConfiguredCGList();
			response.setError(new telnerex.msgs.Api.Error());
			return response;
		}
		// the smart folders and the properties and filters their rules can use
		Object smartFolders = new SmartFolders(commCell).serve(request);
		if (smartFolders != null)
			return smartFolders;
		if (request instanceof GetWorkflowsRequest) {
			GetWorkflowsResponse response = new GetWorkflowsResponse();
			response.getContainer().addAll(commCell.getWorkflows());
			return response;
		}
		if (request instanceof GetWorkflowDefinitionRequest)
			return definition((GetWorkflowDefinitionRequest) request);
		if (request instanceof GetVirtualAppsReq) {
			GetVirtualAppsResp response = new GetVirtualAppsResp();
			response.getVirtualApps().addAll(commCell.getVirtualApps());
			return response;
		}
		return null;
	}

	/** The stored topology of the entity's id, or of its name when it gives no id. */
	private FirewallTopologyInfo find(FWTopologyEntity entity) {
		for (FirewallTopologyInfo topology : commCell.getFirewallTopologies()) {
			FWTopologyEntity stored = topology.getTopologyEntity();
			if (entity.getTopologyId() > 0 ? entity.getTopologyId() == stored.getTopologyId()
					: stored.getTopologyName().equalsIgnoreCase(entity.getTopologyName()))
				return topology;
		}
		return null;
	}

	private FirewallTopologyInfo named(String name) {
		for (FirewallTopologyInfo topology : commCell.getFirewallTopologies())
			if (topology.getTopologyEntity().getTopologyName().equalsIgnoreCase(name))
				return topology;
		return null;
	}

	/** Stores a new topology under the next id, which the response gives back. */
	private Object create(FirewallTopologyInfo sent) {
		CreateFirewallTopologyResp response = new CreateFirewallTopologyResp();
		if (named(sent.getTopologyEntity().getTopologyName()) != null) {
			response.getError().setErrorCode(1);
			response.getError().setErrorMessage("A firewall topology named " + sent.getTopologyEntity().getTopologyName() + " already exists.");
			return response;
		}
		int id = 0;
		for (FirewallTopologyInfo topology : commCell.getFirewallTopologies())
			id = Math.max(id, topology.getTopologyEntity().getTopologyId());
		sent.getTopologyEntity().setTopologyId(id + 1);
		commCell.getFirewallTopologies().add(sent);
		response.getTopology().setTopologyId(id + 1);
		response.getTopology().setTopologyName(sent.getTopologyEntity().getTopologyName());
		return response;
	}

	/** Stores the topology in place of the one of its id. */
	private Object update(FirewallTopologyInfo sent) {
		List<FirewallTopologyInfo> topologies = commCell.getFirewallTopologies();
		FirewallTopologyInfo found = find(sent.getTopologyEntity());
		FirewallTopologyInfo sameName = named(sent.getTopologyEntity().getTopologyName());
		if (found == null)
			return failure("No such firewall topology.");
		if (sameName != null && sameName != found)
			return failure("A firewall topology named " + sent.getTopologyEntity().getTopologyName() + " already exists.");
		topologies.set(topologies.indexOf(found), sent);
		return new GenericResp();
	}

	/** The workflow's entity and description, with the definition and graph it was saved with. */
	private Object definition(GetWorkflowDefinitionRequest request) {
		GetWorkflowDefinitionResponse response = new GetWorkflowDefinitionResponse();
		for (WorkflowContainer workflow : commCell.getWorkflows()) {
			if (workflow.getEntity().getWorkflowId() == request.getWorkflow().getWorkflowId()
					|| workflow.getEntity().getWorkflowName().equalsIgnoreCase(request.getWorkflow().getWorkflowName())) {
				response.setWorkflow(workflow.getEntity());
				response.setDescription(workflow.getDescription());
				for (GetWorkflowDefinitionResponse kept : commCell.getWorkflowDefinitions())
					if (kept.getWorkflow().getWorkflowId() == workflow.getEntity().getWorkflowId()) {
						response.setDefinition(kept.getDefinition());
						response.setGraph(kept.getGraph());
					}
				return response;
			}
		}
		response.setErrorCode(1);
		response.setErrorMessage("No such workflow.");
		return response;
	}

	/** The error reply the topology requests read (a positive error code). */
	private static GenericResp failure(String message) {
		GenericResp failure = new GenericResp();
		failure.setErrorCode(1);
		failure.setErrorMessage(message);
		return failure;
	}
}
