package telnerex.commserve;

import telnerex.msgs.App.BackupSetInfo;
import telnerex.msgs.App.Client;
import telnerex.msgs.App.ClientInfo;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GetClientPropertiesRequest;
import telnerex.msgs.App.GetClientPropertiesResponse;
import telnerex.msgs.App.IDAInfo;
import telnerex.msgs.App.UpdateClientPropertiesRequest;
import telnerex.msgs.App.UpdateClientPropertiesResponse;
import telnerex.msgs.EVGui.AppCCPGetCCPdefinionResp;
import telnerex.msgs.EVGui.AppCCPGetCCPdefinitionReq;
import telnerex.msgs.EVGui.AppCCPListReq;
import telnerex.msgs.EVGui.AppCCPListResp;
import telnerex.msgs.EVGui.AppCCPoperationsReq;
import telnerex.msgs.EVGui.AppTypes;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.EVGui.ccpClientObject;
import telnerex.msgs.CvEntities.BackupSetEntity;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * CommServe stand-in (not the real CommServe): client configuration policies, pseudo-clients
 * listed with the status 0x10000 beside the clients they can be made from (status 0x40000); each
 * keeps its description, the clients associated with it and its agents (app types), each agent
 * the default instance and backup set of its type. Operation 1
 * creates one, 115 clones a client's agents or another policy, 3 changes its clients and agents.
 * A policy's Properties (GetClientPropertiesRequest, UpdateClientPropertiesRequest naming it) read
 * and keep its description, host name, job results directory and activity control.
 */
class ConfigurationPolicies {

	static final int POLICY = 0x10000, CLIENT = 0x40000;

	private final CommCellData commCell;

	ConfigurationPolicies(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The response to the request, or null when this class does not serve it. */
	Object serve(Object request) {
		if (request instanceof AppCCPListReq) {
			AppCCPListResp response = new AppCCPListResp();
			for (Client policy : commCell.getConfigurationPolicies())
				response.getCcpList().add(listed(POLICY, policy));
			for (ClientData client : commCell.getClients()) {
				Client listed = new Client();
				listed.setClientId(client.getId());
				listed.setClientName(client.getName());
				response.getCcpList().add(listed(CLIENT, listed));
			}
			return response;
		}
		if (request instanceof AppCCPGetCCPdefinitionReq) {
			Client policy = find(((AppCCPGetCCPdefinitionReq) request).getCcp().getClientId());
			return policy == null ? failure("No such client configuration policy.") : commCell.getConfigurationPolicyDefinitions().get(policy.getClientId());
		}
		if (request instanceof AppCCPoperationsReq)
			return operate((AppCCPoperationsReq) request);
		if (request instanceof GetClientPropertiesRequest && properties(((GetClientPropertiesRequest) request).getAssociation().getEntity()) != null) {
			GetClientPropertiesResponse response = new GetClientPropertiesResponse();
			response.getClientProperties().add(properties(((GetClientPropertiesRequest) request).getAssociation().getEntity()));
			return response;
		}
		if (request instanceof UpdateClientPropertiesRequest && properties(((UpdateClientPropertiesRequest) request).getAssociation().getEntity()) != null) {
			ClientInfo sent = ((UpdateClientPropertiesRequest) request).getClientProperties(), kept = properties(((UpdateClientPropertiesRequest) request).getAssociation().getEntity());
			kept.getClient().getClientEntity().setHostName(sent.getClient().getClientEntity().getHostName());
			kept.getClient().setClientDescription(sent.getClient().getClientDescription());
			kept.getClient().getJobResulsDir().setPath(sent.getClient().getJobResulsDir().getPath());
			EntityActivity.merge(kept.getClientProps().getClientActivityControl().getActivityControlOptions(), sent.getClientProps().getClientActivityControl(false));
			UpdateClientPropertiesResponse response = new UpdateClientPropertiesResponse();
			response.getResponse().add(new GenericEntityResponse());
			return response;
		}
		return null;
	}

	/** The Properties of the policy the first entity names, kept as saved (the policy itself, its host name, job results directory and activity control); null for no policy. */
	private ClientInfo properties(java.util.List<GenericEntity> named) {
		Client policy = named.isEmpty() ? null : find(named.get(0).getClientId());
		return policy == null ? null : commCell.getConfigurationPolicyProperties().computeIfAbsent(policy.getClientId(), id -> {
			ClientInfo info = new ClientInfo();
			info.setClient(policy);
			policy.getClientEntity().setClientId(id);
			policy.getClientEntity().setClientName(policy.getClientName());
			policy.getClientEntity().set_type_(telnerex.msgs.CvEntities.EntityType.CLIENT_ENTITY);
			policy.getTimeZone().setTimeZoneName(commCell.getTimeZone());
			return info;
		});
	}

	/** The summary of a policy, listed as a client: the agents (app types) it holds. */
	telnerex.msgs.EVGui.SummPageGetClientInfo summary(int id) {
		telnerex.msgs.EVGui.SummPageGetClientInfo info = new telnerex.msgs.EVGui.SummPageGetClientInfo();
		info.setAgents(commCell.getConfigurationPolicyDefinitions().get(id).getAppTypeList().size());
		return info;
	}

	/** The clients' agents, then the policies', listed as a client's agents are: one of each agent type a policy's definition holds, kept as its Properties save it. */
	java.util.List<IDAInfo> agents() {
		java.util.List<IDAInfo> agents = new java.util.ArrayList<IDAInfo>(commCell.getAgents());
		for (Client policy : commCell.getConfigurationPolicies())
			for (AppTypes app : commCell.getConfigurationPolicyDefinitions().get(policy.getClientId()).getAppTypeList()) {
				IDAInfo agent = commCell.getConfigurationPolicyAgents().stream().filter(kept -> kept.getIdaEntity().getClientId() == policy.getClientId()
						&& kept.getIdaEntity().getApplicationId() == app.getAppTypeId()).findFirst().orElse(null);
				if (agent != null) {
					agents.add(agent);
					continue;
				}
				agent = new IDAInfo();
				agent.getIdaEntity().setClientId(policy.getClientId());
				agent.getIdaEntity().setClientName(policy.getClientName());
				agent.getIdaEntity().setApplicationId(app.getAppTypeId());
				agent.getIdaEntity().setAppName(app.getName());
				agent.getIdaEntity().set_type_(telnerex.msgs.CvEntities.EntityType.APPTYPE_ENTITY);
				agent.getAgentProperties().setUserDescription("");
				agent.getAgentProperties().setAppTypePathnameSeperator("");
				agent.getAgentProperties().setAppTypePathnameOrder("");
				for (IDAInfo installed : commCell.getAgents()) // the version and path form of that agent type as installed
					if (installed.getIdaEntity().getApplicationId() == app.getAppTypeId()) {
						agent.getAgentProperties().setAgentVersion(installed.getAgentProperties().getAgentVersion());
						agent.getAgentProperties().setAppTypePathnameSeperator(installed.getAgentProperties().getAppTypePathnameSeperator());
					}
				commCell.getConfigurationPolicyAgents().add(agent);
				agents.add(agent);
			}
		return agents;
	}

	private Object operate(AppCCPoperationsReq request) {
		int operation = request.getOperation();
		String name = request.getCcpName().getClientName();
		if (operation == 3) {
			Client policy = find(request.getCcpName().getClientId());
			if (policy == null)
				return failure("No such client configuration policy.");
			AppCCPGetCCPdefinionResp definition = commCell.getConfigurationPolicyDefinitions().get(policy.getClientId());
			for (ClientEntity removed : request.getClientsDeleted())
				definition.getClientList().removeIf(client -> client.getClientId() == removed.getClientId());
			definition.getClientList().addAll(request.getClientsAdded());
			for (AppTypes removed : request.getAppTypesDeleted())
				definition.getAppTypeList().removeIf(app -> app.getAppTypeId() == removed.getAppTypeId());
			definition.getAppTypeList().addAll(request.getAppTypesAdded());
			return new GenericResp();
		}
		if (operation != 1 && operation != 115)
			return failure("The stand-in does not serve the client configuration policy operation " + operation + ".");
		if (name == null || (name = name.trim()).isEmpty())
			return failure("Enter a name for the policy.");
		int id = 0;
		for (ClientData client : commCell.getClients()) {
			id = Math.max(id, client.getId());
			if (client.getName().equalsIgnoreCase(name))
				return failure("A client named " + name + " already exists.");
		}
		for (Client policy : commCell.getConfigurationPolicies()) {
			id = Math.max(id, policy.getClientId());
			if (policy.getClientName().equalsIgnoreCase(name))
				return failure("A client configuration policy named " + name + " already exists.");
		}
		AppCCPGetCCPdefinionResp definition = new AppCCPGetCCPdefinionResp();
		if (operation == 115) {
			int source = request.getCloneName().getClientId();
			if (find(source) != null) {
				AppCCPGetCCPdefinionResp copied = commCell.getConfigurationPolicyDefinitions().get(source);
				definition.getAppTypeList().addAll(copied.getAppTypeList());
			} else {
				boolean known = false;
				for (ClientData client : commCell.getClients())
					known |= client.getId() == source;
				if (!known)
					return failure("No such client or policy to make the policy from.");
				for (IDAInfo agent : commCell.getAgents()) {
					if (agent.getIdaEntity().getClientId() == source) {
						AppTypes app = new AppTypes();
						app.setAppTypeId(agent.getIdaEntity().getApplicationId());
						app.setName(agent.getIdaEntity().getAppName());
						definition.getAppTypeList().add(app);
					}
				}
			}
		}
		Client policy = new Client();
		policy.setClientId(id + 1);
		policy.setClientName(name);
		policy.setClientDescription(request.getDescription());
		commCell.getConfigurationPolicies().add(policy);
		commCell.getConfigurationPolicyDefinitions().put(id + 1, definition);
		for (AppTypes app : definition.getAppTypeList())
			addDefaultBackupSet(policy, app);
		return new GenericResp();
	}

	/**
	 * Gives the policy's agent of the type the default instance and backup set that the type's
	 * agents installed have (next ids): its node reads its instance and lists its backup sets as a
	 * client's does. A type of named instances only (a database's) has none of its own.
	 */
	private void addDefaultBackupSet(Client policy, AppTypes app) {
		BackupSetInfo installed = null;
		int instanceId = 0, backupSetId = 0;
		for (BackupSetInfo set : commCell.getBackupSets()) {
			instanceId = Math.max(instanceId, set.getBackupSetEntity().getInstanceId());
			backupSetId = Math.max(backupSetId, set.getBackupSetEntity().getBackupsetId());
			if (set.getBackupSetEntity().getApplicationId() == app.getAppTypeId() && set.getCommonBackupSet().getIsDefaultBackupSet()
					&& "DefaultInstanceName".equals(set.getBackupSetEntity().getInstanceName()))
				installed = set;
		}
		if (installed == null)
			return;
		BackupSetInfo added = new BackupSetInfo();
		BackupSetEntity entity = added.getBackupSetEntity();
		entity.setClientId(policy.getClientId());
		entity.setClientName(policy.getClientName());
		entity.setApplicationId(app.getAppTypeId());
		entity.setAppName(app.getName());
		entity.setInstanceId(instanceId + 1);
		entity.setInstanceName(installed.getBackupSetEntity().getInstanceName());
		entity.setBackupsetId(backupSetId + 1);
		entity.setBackupsetName(installed.getBackupSetEntity().getBackupsetName());
		entity.set_type_(telnerex.msgs.CvEntities.EntityType.BACKUPSET_ENTITY);
		added.getCommonBackupSet().setIsDefaultBackupSet(true);
		added.getCommonBackupSet().setUserDescription(installed.getCommonBackupSet().getUserDescription());
		commCell.getBackupSets().add(added);
	}

	private static ccpClientObject listed(int status, Client client) {
		ccpClientObject listed = new ccpClientObject();
		listed.setStatus(status);
		listed.setClient(client);
		return listed;
	}

	private Client find(int id) {
		for (Client policy : commCell.getConfigurationPolicies())
			if (policy.getClientId() == id)
				return policy;
		return null;
	}

	/** The error reply the policy dialogs show (its message). */
	private static GenericResp failure(String message) {
		GenericResp failure = new GenericResp();
		failure.setErrorCode(1);
		failure.setErrorMessage(message);
		return failure;
	}
}
