package telnerex.commserve;

import java.io.IOException;
import java.util.List;

import telnerex.cte.net.IdNameItem;
import telnerex.msgs.App.IDAInfo;
import telnerex.msgs.CvEntities.IDAEntity;
import telnerex.msgs.TMMsg.ClientReconfigurationReq;
import telnerex.msgs.TMMsg.GenericResp;
import telnerex.msgs.TMMsg.LicInfo;
import telnerex.msgs.TMMsg.ReleaseLicenseReq;
import telnerex.net.GUIMessageConstants;
import telnerex.net.UTFOuputStream;

/**
 * CommServe stand-in (not the real CommServe): Release License of a client's
 * agents (ReleaseLicenseReq, of one agent or of those ticked in the client's dialog) marks them
 * deleted, and the client's agent list gives them so (CONTROL_STATE_ITEM; the XML agent list their
 * isMarkedDeleted); the Delete of such an agent (appTypeControl, operation 2) removes it with its
 * backup sets and subclients; Reconfigure (ClientReconfigurationReq: the agents sent, or with none
 * the client and all its agents) brings them back unmarked.
 */
class AgentLicenses {

	private final CommCellData commCell;

	AgentLicenses(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The response to the request, or null when this class does not serve it. */
	Object serve(Object request) {
		if (request instanceof ReleaseLicenseReq) {
			ReleaseLicenseReq release = (ReleaseLicenseReq) request;
			for (LicInfo license : release.getLicenseTypes())
				if (agent(release.getClientEntity().getClientId(), license.getAppType()) == null)
					return XmlRequests.error("No such agent: " + license.getAppType() + ".");
			for (LicInfo license : release.getLicenseTypes())
				agent(release.getClientEntity().getClientId(), license.getAppType()).getAgentProperties().setIsMarkedDeleted(true);
			return new GenericResp();
		}
		if (request instanceof ClientReconfigurationReq) {
			ClientReconfigurationReq reconfigure = (ClientReconfigurationReq) request;
			int clientId = reconfigure.getClientInfo().getClientId();
			ClientData client = commCell.getClient(clientId);
			if (client == null && reconfigure.getAppTypes().isEmpty()) // a client configuration policy's agents are sent by type
				return XmlRequests.error("No such client.");
			for (IDAEntity sent : reconfigure.getAppTypes())
				if (agent(clientId, sent.getApplicationId()) == null)
					return XmlRequests.error("No such agent: " + sent.getApplicationId() + ".");
			if (reconfigure.getAppTypes().isEmpty())
				client.setAttributes(client.getAttributes() & ~telnerex.bizdata.impl.Client.MARKED_FOR_DELETE);
			for (IDAInfo agent : new ConfigurationPolicies(commCell).agents())
				if (agent.getIdaEntity().getClientId() == clientId && (reconfigure.getAppTypes().isEmpty()
						|| reconfigure.getAppTypes().stream().anyMatch(sent -> sent.getApplicationId() == agent.getIdaEntity().getApplicationId())))
					agent.getAgentProperties().setIsMarkedDeleted(false);
			return new GenericResp();
		}
		return null;
	}

	/** appTypeControl (client, agent, operation): deletes a released agent with its backup sets and subclients; the reply's sub type. */
	int answer(List<Object> args, UTFOuputStream out) throws IOException {
		int clientId = ((IdNameItem) args.get(0)).getId(), appType = ((IdNameItem) args.get(1)).getId();
		IDAInfo agent = agent(clientId, appType);
		String error = Operations.arg(args, 2) != GUIMessageConstants.OPERATION_DELETE ? "The CommServe stand-in does not serve this agent operation."
				: agent == null ? "No such agent."
				: !agent.getAgentProperties().getIsMarkedDeleted() ? "Release the license of " + agent.getIdaEntity().getAppName() + " before deleting it." : null;
		if (error == null) {
			if (!commCell.getAgents().remove(agent) && commCell.getConfigurationPolicyAgents().remove(agent)) // a policy's: its definition's type goes too
				commCell.getConfigurationPolicyDefinitions().get(clientId).getAppTypeList().removeIf(app -> app.getAppTypeId() == appType);
			commCell.getBackupSets().removeIf(set -> set.getBackupSetEntity().getClientId() == clientId && set.getBackupSetEntity().getApplicationId() == appType);
			commCell.getSubclients().removeIf(subclient -> subclient.getSubClientEntity().getClientId() == clientId
					&& subclient.getSubClientEntity().getApplicationId() == appType);
		}
		out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, error == null ? Operations.SUCCEEDED : 0, error == null ? "" : error);
		return GUIMessageConstants.RESPONSE_RETURN;
	}

	/** Item CONTROL_STATE_ITEM of the client's agent list: the agent is marked deleted (its license released). */
	void write(IDAInfo agent, UTFOuputStream out) throws IOException {
		if (agent.getAgentProperties().getIsMarkedDeleted())
			out.writeIDItem(GUIMessageConstants.CONTROL_STATE_ITEM, 1);
	}

	/** The client's agent of the app type, or null. */
	private IDAInfo agent(int clientId, int appType) {
		return new AgentTypeProperties(commCell).agent(clientId, appType);
	}
}
