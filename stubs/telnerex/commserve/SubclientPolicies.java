package telnerex.commserve;

import java.util.ArrayList;
import java.util.List;

import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.msgs.App.BackupSetInfo;
import telnerex.msgs.App.CloneSubclientPolicyReq;
import telnerex.msgs.App.CloneSubclientPolicyResp;
import telnerex.msgs.App.CreateSubclientPolicyReq;
import telnerex.msgs.App.CreateSubclientPolicyResp;
import telnerex.msgs.App.DeleteSubclientPolicyReq;
import telnerex.msgs.App.DeleteSubclientPolicyResp;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.GetSubClientPolicyInfoRequest;
import telnerex.msgs.App.GetSubClientPolicyInfoResponse;
import telnerex.msgs.App.GetTreeViewForSCPReq;
import telnerex.msgs.App.GetTreeViewForSCPResp;
import telnerex.msgs.App.SCPIdaType;
import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.App.SubclientPolicyInfo;
import telnerex.msgs.App.UpdateSubClientPropertiesRequest;
import telnerex.msgs.App.UpdateSubClientPropertiesResponse;
import telnerex.msgs.App.UpdateSubclientPolicyReq;
import telnerex.msgs.App.UpdateSubclientPolicyResp;
import telnerex.msgs.CvEntities.BackupSetEntity;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.ClientGroupEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.CvEntities.SubclientPolicyEntity;

/**
 * CommServe stand-in (not the real CommServe): subclient policies. A policy is a backup set of the
 * subclient policy agent (application 1030, instance 1) on the CommServe client, listed with the
 * other backup sets; its templates are that backup set's subclients. The stand-in keeps the
 * policy's own part (agent type, description, associated backup sets) in the CommCell's
 * subclient policies, and a backup set belongs to one policy at most.
 */
class SubclientPolicies {

	static final int COMMSERVE_CLIENT = 2, APPLICATION = 1030, INSTANCE = 1;

	/** The error code the console reads as "a backup set is already associated". */
	private static final int ALREADY_ASSOCIATED = 111;

	private final CommCellData commCell;

	SubclientPolicies(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The response to the request, or null when this class does not serve it. */
	Object serve(Object request) {
		if (request instanceof GetTreeViewForSCPReq)
			return treeView((GetTreeViewForSCPReq) request);
		if (request instanceof GetSubClientPolicyInfoRequest) {
			GetSubClientPolicyInfoResponse response = new GetSubClientPolicyInfoResponse();
			// a policy the CommCell does not hold (deleted meanwhile) comes back as no policy, which
			// the console takes for a missing one
			response.setSubclientPolicy(find(((GetSubClientPolicyInfoRequest) request).getSubclientPolicyEntity().getSubclientPolicyId()));
			return response;
		}
		if (request instanceof CreateSubclientPolicyReq) {
			CreateSubclientPolicyResp response = new CreateSubclientPolicyResp();
			SubclientPolicyInfo sent = ((CreateSubclientPolicyReq) request).getSubclientPolicy();
			GenericResp refused = check(sent.getSubclientPolicyEntity().getSubclientPolicyName(), 0, sent.getAssociations());
			if (refused != null)
				response.setError(refused);
			else
				response.setSubclientPolicy(add(sent));
			return response;
		}
		if (request instanceof UpdateSubclientPolicyReq)
			return update(((UpdateSubclientPolicyReq) request).getSubclientPolicy());
		if (request instanceof CloneSubclientPolicyReq)
			return cloned((CloneSubclientPolicyReq) request);
		if (request instanceof DeleteSubclientPolicyReq) {
			DeleteSubclientPolicyResp response = new DeleteSubclientPolicyResp();
			int id = ((DeleteSubclientPolicyReq) request).getSubclientPolicyEntity().getSubclientPolicyId();
			if (find(id) == null) {
				response.setError(failure(1, "No such subclient policy."));
			} else {
				commCell.getSubclientPolicies().remove(find(id));
				commCell.getBackupSets().removeIf(set -> set.getBackupSetEntity().getBackupsetId() == id);
				commCell.getSubclients().removeIf(subclient -> subclient.getSubClientEntity().getBackupsetId() == id);
			}
			return response;
		}
		// the template dialog's snapshot engines and proxy hosts: the stand-in's CommCell has none
		if (request instanceof telnerex.msgs.EVGui.GetSnapShotEngineReq)
			return new telnerex.msgs.EVGui.GetSnapShotEngineResp();
		if (request instanceof telnerex.msgs.EVGui.GetProxyHostReq)
			return new telnerex.msgs.EVGui.GetProxyHostResp();
		if (request instanceof UpdateSubClientPropertiesRequest) {
			SubClientInfo sent = ((UpdateSubClientPropertiesRequest) request).getSubClientProperties();
			if (sent.getStatus() == 1 && sent.getSubClientEntity().getApplicationId() == APPLICATION)
				return removeTemplate(sent.getSubClientEntity());
		}
		return null;
	}

	/** The client groups or the clients of the CommCell, the clients of a group, or the backup sets of a client, for the agent type. */
	private Object treeView(GetTreeViewForSCPReq request) {
		GetTreeViewForSCPResp response = new GetTreeViewForSCPResp();
		GenericEntity root = request.getRootEntity();
		boolean windows = request.getIdaType() == SCPIdaType.WINDOWS;
		if (root.get_type_() == EntityType.COMMCELL_ENTITY) {
			for (EntityData group : commCell.getClientGroups()) {
				ClientGroupEntity entity = new ClientGroupEntity();
				entity.setClientGroupId(group.getId());
				entity.setClientGroupName(group.getName());
				entity.set_type_(EntityType.CLIENT_GROUP_ENTITY);
				response.getClientGroups().add(entity);
			}
			for (ClientData client : commCell.getClients()) {
				if ("Windows".equalsIgnoreCase(client.getPlatform()) == windows) {
					ClientEntity entity = new ClientEntity();
					entity.setClientId(client.getId());
					entity.setClientName(client.getName());
					entity.setDisplayName(client.getName());
					entity.set_type_(EntityType.CLIENT_ENTITY);
					response.getClients().add(entity);
				}
			}
		} else if (root.get_type_() == EntityType.CLIENT_ENTITY) {
			for (BackupSetInfo set : commCell.getBackupSets()) {
				GenericEntity stored = set.getBackupSetEntity();
				if (stored.getClientId() == root.getClientId() && stored.getApplicationId() != APPLICATION) {
					BackupSetEntity entity = new BackupSetEntity();
					entity.setClientId(stored.getClientId());
					entity.setClientName(stored.getClientName());
					entity.setApplicationId(stored.getApplicationId());
					entity.setInstanceId(stored.getInstanceId());
					entity.setBackupsetId(stored.getBackupsetId());
					entity.setBackupsetName(stored.getBackupsetName());
					entity.set_type_(EntityType.BACKUPSET_ENTITY);
					response.getBackupSets().add(entity);
				}
			}
		} else if (root.get_type_() != EntityType.CLIENT_GROUP_ENTITY) {
			// the groups of the stand-in's CommCell list no members
			return XmlRequests.error("No such entity for the association tree.");
		}
		return response;
	}

	/** Saves the description and the associations of a policy, its name and agent type staying. */
	private UpdateSubclientPolicyResp update(SubclientPolicyInfo sent) {
		UpdateSubclientPolicyResp response = new UpdateSubclientPolicyResp();
		SubclientPolicyInfo stored = find(sent.getSubclientPolicyEntity().getSubclientPolicyId());
		GenericResp refused = stored == null ? failure(1, "No such subclient policy.")
				: check(sent.getSubclientPolicyEntity().getSubclientPolicyName(), stored.getSubclientPolicyEntity().getSubclientPolicyId(), sent.getAssociations());
		if (refused != null) {
			response.setError(refused);
			return response;
		}
		stored.setDescription(sent.getDescription());
		stored.setAssociations(new ArrayList<GenericEntity>(sent.getAssociations()));
		if (sent.getSecurityAssociations(false) != null)
			stored.setSecurityAssociations(sent.getSecurityAssociations(false));
		stored.setModifiedTime(System.currentTimeMillis() / 1000);
		return response;
	}

	/** A copy of the policy under the new name, with copies of its templates and no associations. */
	private CloneSubclientPolicyResp cloned(CloneSubclientPolicyReq request) {
		CloneSubclientPolicyResp response = new CloneSubclientPolicyResp();
		SubclientPolicyInfo source = find(request.getSubclientPolicyEntity().getSubclientPolicyId());
		GenericResp refused = source == null ? failure(1, "No such subclient policy.") : check(request.getClonedScpName(), 0, List.of());
		if (refused != null) {
			response.setError(refused);
			return response;
		}
		SubclientPolicyInfo copy = (SubclientPolicyInfo) XMLDecoder.decode(XMLEncoder.encode(source));
		copy.getSubclientPolicyEntity().setSubclientPolicyName(request.getClonedScpName());
		copy.getAssociations().clear();
		int newId = add(copy).getSubclientPolicyEntity().getSubclientPolicyId();
		int subclientId = 0;
		List<SubClientInfo> templates = new ArrayList<SubClientInfo>();
		for (SubClientInfo subclient : commCell.getSubclients()) {
			subclientId = Math.max(subclientId, subclient.getSubClientEntity().getSubclientId());
			if (subclient.getSubClientEntity().getBackupsetId() == source.getSubclientPolicyEntity().getSubclientPolicyId())
				templates.add((SubClientInfo) XMLDecoder.decode(XMLEncoder.encode(subclient)));
		}
		for (SubClientInfo template : templates) {
			template.getSubClientEntity().setSubclientId(++subclientId);
			template.getSubClientEntity().setBackupsetId(newId);
			template.getSubClientEntity().setBackupsetName(request.getClonedScpName());
			commCell.getSubclients().add(template);
		}
		return response;
	}

	/** Stores a new policy under the next backup set id, with the backup set that lists it. */
	private SubclientPolicyInfo add(SubclientPolicyInfo policy) {
		int id = 0;
		for (BackupSetInfo set : commCell.getBackupSets())
			id = Math.max(id, set.getBackupSetEntity().getBackupsetId());
		SubclientPolicyEntity entity = policy.getSubclientPolicyEntity();
		entity.setSubclientPolicyName(entity.getSubclientPolicyName().trim());
		entity.setSubclientPolicyId(id + 1);
		entity.set_type_(EntityType.SUBCLIENT_POLICY_ENTITY);
		policy.setModifiedTime(System.currentTimeMillis() / 1000);
		commCell.getSubclientPolicies().add(policy);
		BackupSetInfo set = new BackupSetInfo();
		BackupSetEntity setEntity = set.getBackupSetEntity();
		setEntity.setClientId(COMMSERVE_CLIENT);
		setEntity.setApplicationId(APPLICATION);
		setEntity.setAppName("Subclient Policy");
		setEntity.setInstanceId(INSTANCE);
		setEntity.setBackupsetId(id + 1);
		setEntity.setBackupsetName(entity.getSubclientPolicyName());
		setEntity.set_type_(EntityType.BACKUPSET_ENTITY);
		for (ClientData client : commCell.getClients())
			if (client.getId() == COMMSERVE_CLIENT)
				setEntity.setClientName(client.getName());
		set.getCommonBackupSet().setUserDescription(policy.getDescription());
		commCell.getBackupSets().add(set);
		return policy;
	}

	/** Removes a template (a subclient of a policy); the default template stays. */
	private Object removeTemplate(GenericEntity template) {
		SubClientInfo found = null;
		for (SubClientInfo subclient : commCell.getSubclients())
			if (subclient.getSubClientEntity().getSubclientId() == template.getSubclientId() && find(subclient.getSubClientEntity().getBackupsetId()) != null)
				found = subclient;
		UpdateSubClientPropertiesResponse response = new UpdateSubClientPropertiesResponse();
		GenericEntityResponse result = new GenericEntityResponse();
		result.setEntity(template);
		if (found == null || found.getCommonProperties().getIsDefaultSubclient()) {
			result.setErrorCode(1);
			result.setErrorString(found == null ? "No such subclient template." : "The default subclient template cannot be deleted.");
		} else {
			commCell.getSubclients().remove(found);
		}
		response.getResponse().add(result);
		return response;
	}

	/** The refusal of a name already taken by another policy, or of a backup set (or client) another policy holds; null when neither. */
	private GenericResp check(String name, int id, List<GenericEntity> associations) {
		if (name == null || (name = name.trim()).isEmpty())
			return failure(1, "The policy needs a name.");
		for (SubclientPolicyInfo other : commCell.getSubclientPolicies()) {
			if (other.getSubclientPolicyEntity().getSubclientPolicyId() == id)
				continue;
			if (other.getSubclientPolicyEntity().getSubclientPolicyName().equalsIgnoreCase(name))
				return failure(1, "A subclient policy named " + name + " already exists.");
			for (GenericEntity held : other.getAssociations())
				for (GenericEntity asked : associations)
					// a client association holds every backup set of the client
					if (held.getBackupsetId() != 0 && held.getBackupsetId() == asked.getBackupsetId() || held.getClientId() != 0
							&& held.getClientId() == asked.getClientId() && (held.getBackupsetId() == 0 || asked.getBackupsetId() == 0))
						return failure(ALREADY_ASSOCIATED, (asked.getBackupsetId() == 0 ? "The client " : "The backup set " + asked.getBackupsetName() + " of ") + asked.getClientName()
								+ " is already associated with the subclient policy " + other.getSubclientPolicyEntity().getSubclientPolicyName() + ".");
		}
		return null;
	}

	private SubclientPolicyInfo find(int id) {
		for (SubclientPolicyInfo policy : commCell.getSubclientPolicies())
			if (policy.getSubclientPolicyEntity().getSubclientPolicyId() == id)
				return policy;
		return null;
	}

	private static GenericResp failure(int code, String message) {
		GenericResp failure = new GenericResp();
		failure.setErrorCode(code);
		failure.setErrorMessage(message);
		return failure;
	}
}
