package telnerex.commserve;

import telnerex.bizdata.impl.Client;
import telnerex.msgs.App.CheckReadinessReq;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.PushFirewallReq;
import telnerex.msgs.EVGui.PushFirewallResp;

import java.util.ArrayList;
import java.util.List;

/**
 * CommServe stand-in (not the real CommServe, which commands other machines): Push Network
 * Configuration of the CommCell or a client (the clients it reaches: those not retired), the
 * Check Readiness of a client or a client configuration policy (a client is ready when the data
 * holds it and it is not retired; a policy when its clients are).
 */
class NetworkAndLogs {

	private final CommCellData commCell;

	NetworkAndLogs(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The response to the request, or null when this class does not serve it. */
	Object serve(Object request) {
		if (request instanceof PushFirewallReq && ((PushFirewallReq) request).getFromClient(false) != null)
			return push(((PushFirewallReq) request).getFromClient().getId());
		if (request instanceof CheckReadinessReq)
			return readiness(((CheckReadinessReq) request).getEntity());
		return null;
	}

	/** Pushes the network configuration to the client, or to every client when the CommCell or the CommServe is named. */
	private PushFirewallResp push(int id) {
		PushFirewallResp response = new PushFirewallResp();
		response.setError(new telnerex.msgs.EVGui.Error());
		ClientData named = commCell.getClient(id);
		boolean all = id == commCell.getCommCellProperties().getCommCellEntity().getCommCellId() || named != null && (named.getAttributes() & Client.COMM_SERVER) != 0;
		List<String> pushed = new ArrayList<String>(), skipped = new ArrayList<String>();
		for (ClientData client : commCell.getClients())
			if (all || client == named)
				((client.getAttributes() & Client.MARKED_FOR_DELETE) == 0 ? pushed : skipped).add(client.getName());
		if (pushed.isEmpty()) {
			response.getError().setErrorCode(1);
			response.getError().setErrorString(named == null ? "No client has the id " + id + "." : "The client " + named.getName() + " is retired.");
		} else
			response.getError().setErrorString("Network configuration pushed to " + pushed.size() + " client(s): " + String.join(", ", pushed) + "."
					+ (skipped.isEmpty() ? "" : " Retired, not pushed: " + String.join(", ", skipped) + "."));
		System.out.println("push network configuration: " + response.getError().getErrorString());
		return response;
	}

	private GenericResp readiness(GenericEntity entity) {
		GenericResp response = new GenericResp();
		String name = entity.getClientName() == null ? "client " + entity.getClientId() : entity.getClientName();
		telnerex.msgs.App.Client policy = commCell.getConfigurationPolicies().stream().filter(kept -> kept.getClientId() == entity.getClientId()).findFirst().orElse(null);
		List<String> notReady = new ArrayList<String>();
		if (policy != null) {
			List<telnerex.msgs.CvEntities.ClientEntity> clients = commCell.getConfigurationPolicyDefinitions().get(policy.getClientId()).getClientList();
			if (clients.isEmpty())
				return error(response, "The client configuration policy " + name + " has no clients to check.");
			for (telnerex.msgs.CvEntities.ClientEntity client : clients)
				if (notReady(client.getClientId()) != null)
					notReady.add(client.getClientName() + " (" + notReady(client.getClientId()) + ")");
			if (!notReady.isEmpty())
				return error(response, "The client configuration policy " + name + " is not ready: " + String.join(", ", notReady) + ".");
		} else if (notReady(entity.getClientId()) != null)
			return error(response, "The client " + name + " is not ready: " + notReady(entity.getClientId()) + ".");
		return response;
	}

	/** Why the client is not ready, or null when it is. */
	private String notReady(int id) {
		ClientData client = commCell.getClient(id);
		return client == null ? "the CommServe knows no such client" : (client.getAttributes() & Client.MARKED_FOR_DELETE) != 0 ? "it is retired" : null;
	}

	private static GenericResp error(GenericResp response, String message) {
		response.setErrorCode(1);
		response.setErrorMessage(message);
		return response;
	}
}
