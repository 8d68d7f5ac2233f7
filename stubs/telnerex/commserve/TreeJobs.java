package telnerex.commserve;

import telnerex.bizdata.impl.Client;
import telnerex.msgs.App.CheckOwnedEntitiesRequest;
import telnerex.msgs.App.CheckOwnedEntitiesResponse;
import telnerex.msgs.App.CreatePseudoClientRequest;
import telnerex.msgs.App.DeleteClientRequest;
import telnerex.msgs.App.DeleteClientResponse;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GroupInfo;
import telnerex.msgs.App.RetireClientRequest;
import telnerex.msgs.App.RetireClientResponse;
import telnerex.msgs.App.UserInfo;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.msgs.CvEntities.UserGroupEntity;
import telnerex.msgs.Security.GetCategoriesRequest;
import telnerex.msgs.Security.GetCategoriesResponse;

/**
 * CommServe stand-in (not the real CommServe): the tree jobs of clients, users and roles (new
 * client, retire, rename and delete of a client, the permission categories of the roles, what a
 * user owns, the members of the user groups, the public folders), served from the CommCell held
 * in memory.
 */
class TreeJobs {

	/** The text item of the replies to the console's plain string requests (Utilities.requestStrings). */
	static final int RESULT_STRING_ITEM = 4107;

	/** The characters a client name may hold. */
	private static final String CLIENT_NAME = "[A-Za-z0-9_.\\-$ ]+";

	private final CommCellData commCell;

	TreeJobs(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The response to the request, or null when this class does not serve it. */
	Object serve(Object request) {
		// the agents take their install dates and descriptions from the data (once: a date set stays)
		for (telnerex.msgs.App.IDAInfo install : commCell.getAgentInstalls())
			for (telnerex.msgs.App.IDAInfo agent : commCell.getAgents())
				if (agent.getIdaEntity().getClientId() == install.getIdaEntity().getClientId()
						&& agent.getIdaEntity().getApplicationId() == install.getIdaEntity().getApplicationId()
						&& agent.getAgentProperties().getInstallDate() == 0) {
					agent.getAgentProperties().setInstallDate(install.getAgentProperties().getInstallDate());
					agent.getAgentProperties().setUserDescription(install.getAgentProperties().getUserDescription());
				}
		for (telnerex.msgs.App.IDAInfo agent : commCell.getAgents()) // the data gives the others no description
			if (agent.getAgentProperties().getUserDescription() == null)
				agent.getAgentProperties().setUserDescription("");
		if (request instanceof GetCategoriesRequest) {
			GetCategoriesResponse response = new GetCategoriesResponse();
			response.getCategories().addAll(commCell.getPermissionCategories());
			return response;
		}
		if (request instanceof CheckOwnedEntitiesRequest) {
			// the stand-in keeps no owners of its entities: no user or group owns any
			CheckOwnedEntitiesResponse response = new CheckOwnedEntitiesResponse();
			response.setOwnsEntities(false);
			return response;
		}
		if (request instanceof telnerex.msgs.App.SetCommCellPropertiesReq) {
			// the registry keys saved on the CommCell are defined in it; the console sends the keys
			// added, changed and deleted: they are applied to the stored ones (XmlRequests then stores them)
			telnerex.msgs.App.RegistryKeysInfo keys = ((telnerex.msgs.App.SetCommCellPropertiesReq) request).getCommCellInfo().getRegistryKeysInfo(false);
			if (keys == null)
				return null;
			telnerex.msgs.App.RegistryKeysInfo stored = commCell.getCommCellProperties().getRegistryKeysInfo(false);
			java.util.List<telnerex.msgs.App.RegistryKeyInfo> all = new java.util.ArrayList<telnerex.msgs.App.RegistryKeyInfo>(
					stored == null ? java.util.List.<telnerex.msgs.App.RegistryKeyInfo>of() : stored.getRegistryKeys());
			for (telnerex.msgs.App.RegistryKeyInfo key : keys.getRegistryKeys()) {
				all.removeIf(old -> old.getKeyName().equalsIgnoreCase(key.getKeyName())
						&& String.valueOf(old.getRelativepath()).equalsIgnoreCase(String.valueOf(key.getRelativepath())));
				if (key.getDeleted() != 0)
					continue;
				if (key.getSourceEntity() == null || key.getSourceEntity().get_type_() == null) {
					GenericEntity here = new GenericEntity();
					here.set_type_(EntityType.ROOT_ENTITY);
					key.setSourceEntity(here);
				}
				all.add(key);
			}
			keys.setRegistryKeys(all);
			return null;
		}
		// the registry key and logging dialogs ask for the dictionary of advanced settings and the
		// packages on the client: the stand-in's clients hold no install packages
		if (request instanceof telnerex.msgs.App.GetAdvanceKeyInfoReq) {
			telnerex.msgs.App.GetAdvanceKeyInfoResp response = new telnerex.msgs.App.GetAdvanceKeyInfoResp();
			response.getKeyInfoList().addAll(commCell.getAdvancedSettings());
			return response;
		}
		if (request instanceof telnerex.msgs.EVGui.RegistryTaskReq) {
			// the registry keys set on a client: the stand-in keeps those of the CommCell, on its
			// CommServe's client; its other clients have none
			ClientData client = commCell.getClient(((telnerex.msgs.EVGui.RegistryTaskReq) request).getClient().getClientId());
			telnerex.msgs.EVGui.RegistryTaskResp response = new telnerex.msgs.EVGui.RegistryTaskResp();
			response.setClient(((telnerex.msgs.EVGui.RegistryTaskReq) request).getClient());
			telnerex.msgs.App.RegistryKeysInfo stored = commCell.getCommCellProperties().getRegistryKeysInfo(false);
			if (client != null && (client.getAttributes() & Client.COMM_SERVER) != 0 && stored != null) {
				for (telnerex.msgs.App.RegistryKeyInfo key : stored.getRegistryKeys()) {
					telnerex.msgs.EVGui.RegistryKeyInfo sent = new telnerex.msgs.EVGui.RegistryKeyInfo();
					sent.setKeyName(key.getKeyName());
					sent.setType(key.getType());
					sent.setValue(key.getValue());
					sent.setRelativepath(key.getRelativepath());
					sent.setEnabled(key.getEnabled());
					sent.setComment(key.getComment());
					sent.setSourceEntity(key.getSourceEntity());
					response.getRegKeys().add(sent);
				}
			}
			return response;
		}
		if (request instanceof CreatePseudoClientRequest)
			return createClient((CreatePseudoClientRequest) request);
		if (request instanceof telnerex.msgs.CVInstallManager.CreateDummyClientReq)
			return createClient((telnerex.msgs.CVInstallManager.CreateDummyClientReq) request);
		if (request instanceof RetireClientRequest) {
			RetireClientResponse response = new RetireClientResponse();
			response.setResponse(retire(((RetireClientRequest) request).getClient()));
			return response;
		}
		if (request instanceof telnerex.msgs.EVGui.GetPublicFolderReq) {
			telnerex.msgs.EVGui.GetPublicFolderResp response = new telnerex.msgs.EVGui.GetPublicFolderResp();
			response.getFolders().addAll(commCell.getPublicFolders());
			return response;
		}
		if (request instanceof telnerex.msgs.EVGui.CreatePublicFolderReq)
			return saveFolder(((telnerex.msgs.EVGui.CreatePublicFolderReq) request).getFolder(), null, true);
		if (request instanceof telnerex.msgs.EVGui.SetPublicFolderReq) {
			telnerex.msgs.EVGui.PublicFolder folder = ((telnerex.msgs.EVGui.SetPublicFolderReq) request).getFolder();
			return saveFolder(folder.getFolder(), folder, false);
		}
		if (request instanceof telnerex.msgs.EVGui.DeletePublicFolderReq)
			return saveFolder(((telnerex.msgs.EVGui.DeletePublicFolderReq) request).getFolder(), null, false);
		if (request instanceof DeleteClientRequest) {
			DeleteClientResponse response = new DeleteClientResponse();
			for (GenericEntity named : ((DeleteClientRequest) request).getAssociation().getEntity())
				response.getResponse().add(delete(named));
			return response;
		}
		return null;
	}

	/** Writes the reply of the GUI server operation; returns its sub type, or -1 when this class does not serve it. */
	int answer(String operation, java.util.List<Object> args, telnerex.net.UTFOuputStream out) throws java.io.IOException {
		if (!"changeClientNames".equals(operation))
			return -1;
		// lock handle, domain, client id, then the new client name, host name and CommServe host name ("" for unchanged)
		ClientData client = commCell.getClient(Operations.arg(args, 2));
		String name = String.valueOf(args.get(3)).trim(), host = String.valueOf(args.get(4)).trim();
		String refused = client == null ? "No such client." : !name.isEmpty() && !name.matches(CLIENT_NAME) ? "The client name " + name + " is not valid."
				: null;
		for (ClientData other : commCell.getClients())
			if (other != client && other.getName().equalsIgnoreCase(name))
				refused = "A client named " + name + " already exists.";
		if (refused != null) {
			out.writeIDNameItem(telnerex.net.GUIMessageConstants.RESPONSE_ITEM, 0, refused);
			return telnerex.net.GUIMessageConstants.RESPONSE_RETURN;
		}
		if (!host.isEmpty())
			client.setHostName(host);
		if (!name.isEmpty()) {
			client.setName(name);
			for (telnerex.msgs.App.IDAInfo agent : commCell.getAgents())
				if (agent.getIdaEntity().getClientId() == client.getId())
					agent.getIdaEntity().setClientName(name);
			for (telnerex.msgs.App.BackupSetInfo set : commCell.getBackupSets())
				if (set.getBackupSetEntity().getClientId() == client.getId())
					set.getBackupSetEntity().setClientName(name);
			for (telnerex.msgs.App.SubClientInfo subclient : commCell.getSubclients())
				if (subclient.getSubClientEntity().getClientId() == client.getId())
					subclient.getSubClientEntity().setClientName(name);
		}
		out.writeIDNameItem(telnerex.net.GUIMessageConstants.RESPONSE_ITEM, Operations.SUCCEEDED, "");
		return telnerex.net.GUIMessageConstants.RESPONSE_RETURN;
	}

	/** A new client of the name and host name sent, with no agents; a name in use or with other characters is refused. */
	private Object createClient(CreatePseudoClientRequest request) {
		boolean unix = request.getClientInfo(false) != null && request.getClientInfo().getClientType() == telnerex.msgs.App.ClientType.UNIX;
		Object created = createClient(request.getEntity().getClientName(), request.getEntity().getHostName(), unix);
		if (created instanceof String)
			return XmlRequests.error((String) created);
		GenericEntityResponse response = new GenericEntityResponse();
		response.setEntity((GenericEntity) created);
		return response;
	}

	/** The same from the older protocol's request (New Client when the user preferences turn the new protocol off). */
	private telnerex.msgs.EVGui.GenericResp createClient(telnerex.msgs.CVInstallManager.CreateDummyClientReq request) {
		telnerex.msgs.App.Client client = request.getClientComposition().getClientInfo().getClient();
		Object created = createClient(client.getClientEntity().getClientName(), client.getClientEntity().getHostName(),
				"UNIX".equals(client.getOsInfo().getType()));
		telnerex.msgs.EVGui.GenericResp response = new telnerex.msgs.EVGui.GenericResp();
		response.setErrorCode(created instanceof String ? 1 : 0);
		if (created instanceof String)
			response.setErrorMessage((String) created);
		return response;
	}

	/** Adds the client; returns its entity, or why it is refused. */
	private Object createClient(String sentName, String hostName, boolean unix) {
		String name = sentName == null ? "" : sentName.trim();
		if (!name.matches(CLIENT_NAME))
			return "The client name " + name + " is not valid: use letters, digits, spaces and _ . - $ only.";
		int id = 0;
		for (ClientData client : commCell.getClients()) {
			if (client.getName().equalsIgnoreCase(name))
				return "A client named " + name + " already exists.";
			id = Math.max(id, client.getId());
		}
		for (telnerex.msgs.App.Client policy : commCell.getConfigurationPolicies()) // a policy is a client of its own: its id is taken
			id = Math.max(id, policy.getClientId());
		ClientData client = new ClientData();
		client.setId(id + 1);
		client.setName(name);
		client.setHostName(hostName == null ? "" : hostName); // a pseudo client (virtualization, index server...) is sent with none
		client.setOsType(unix ? 25 : 48);
		client.setPlatform(unix ? "Unix" : "Windows");
		commCell.getClients().add(client);
		GenericEntity entity = new GenericEntity();
		entity.set_type_(EntityType.CLIENT_ENTITY);
		entity.setClientId(client.getId());
		entity.setClientName(name);
		return entity;
	}

	/** Marks the client for delete (the console then offers Delete on it). */
	private GenericEntityResponse retire(GenericEntity named) {
		ClientData client = named == null ? null : commCell.getClient(named.getClientId());
		GenericEntityResponse response = new GenericEntityResponse();
		response.setEntity(named);
		if (client == null || (client.getAttributes() & Client.COMM_SERVER) != 0) {
			response.setErrorCode(1);
			response.setErrorString(client == null ? "No such client." : "The CommServe cannot be retired.");
		} else {
			client.setAttributes(client.getAttributes() | Client.MARKED_FOR_DELETE);
		}
		return response;
	}

	/** Deletes a client marked for delete, with its agents, backup sets and subclients. */
	private GenericEntityResponse delete(GenericEntity named) {
		ClientData client = commCell.getClient(named.getClientId());
		GenericEntityResponse response = new GenericEntityResponse();
		response.setEntity(named);
		if (client == null || (client.getAttributes() & Client.MARKED_FOR_DELETE) == 0) {
			response.setErrorCode(1);
			response.setErrorString(client == null ? "No such client." : "Retire the client " + client.getName() + " before deleting it.");
			return response;
		}
		commCell.getClients().remove(client);
		commCell.getAgents().removeIf(agent -> agent.getIdaEntity().getClientId() == client.getId());
		commCell.getBackupSets().removeIf(set -> set.getBackupSetEntity().getClientId() == client.getId());
		commCell.getSubclients().removeIf(subclient -> subclient.getSubClientEntity().getClientId() == client.getId());
		return response;
	}

	/**
	 * Adds the public folder of the name (create), keeps the folder sent with its entries in place of
	 * the one of its name (set), or removes the folder of the name (delete: no folder sent).
	 */
	private telnerex.msgs.EVGui.GenericResp saveFolder(telnerex.msgs.CvEntities.PublicFolderEntity named, telnerex.msgs.EVGui.PublicFolder sent,
			boolean create) {
		telnerex.msgs.EVGui.GenericResp response = new telnerex.msgs.EVGui.GenericResp();
		String name = named == null || named.getFolderName() == null ? "" : named.getFolderName().trim();
		int index = -1;
		for (int i = 0; i < commCell.getPublicFolders().size(); i++)
			if (commCell.getPublicFolders().get(i).getFolder().getFolderName().equalsIgnoreCase(name))
				index = i;
		String refused = name.isEmpty() ? "The folder has no name." : create && index >= 0 ? "A folder named " + name + " already exists."
				: !create && index < 0 ? "No such folder: " + name : null;
		if (refused != null) {
			response.setErrorCode(1);
			response.setErrorMessage(refused);
			return response;
		}
		if (create) {
			telnerex.msgs.EVGui.PublicFolder folder = new telnerex.msgs.EVGui.PublicFolder();
			folder.setFolder(named);
			commCell.getPublicFolders().add(folder);
		} else if (sent != null) {
			commCell.getPublicFolders().set(index, sent);
		} else {
			commCell.getPublicFolders().remove(index);
		}
		response.setErrorCode(0);
		return response;
	}

	/** Lists the user in the groups its properties name, and in no other (in none once deleted). */
	void keepMembers(UserInfo user, boolean deleted) {
		UserEntity entity = user.getUserEntity();
		for (GroupInfo group : commCell.getGroups()) {
			group.getUsers().removeIf(member -> member.getUserId() == entity.getUserId() || entity.getUserName().equalsIgnoreCase(member.getUserName()));
			for (UserGroupEntity named : deleted ? java.util.List.<UserGroupEntity>of() : user.getAssociatedUserGroups())
				if (named.getUserGroupId() == group.getUserGroupEntity().getUserGroupId()
						|| group.getUserGroupEntity().getUserGroupName().equalsIgnoreCase(named.getUserGroupName())) {
					UserEntity member = new UserEntity();
					member.setUserId(entity.getUserId());
					member.setUserName(entity.getUserName());
					member.set_type_(EntityType.USER_ENTITY);
					group.getUsers().add(member);
				}
		}
	}

	/** Names the group in the properties of the users it lists, and of no other (of none once deleted). */
	void keepMembers(GroupInfo group, boolean deleted) {
		UserGroupEntity entity = group.getUserGroupEntity();
		for (UserInfo user : commCell.getUsers()) {
			user.getAssociatedUserGroups().removeIf(named -> named.getUserGroupId() == entity.getUserGroupId()
					|| entity.getUserGroupName().equalsIgnoreCase(named.getUserGroupName()));
			for (UserEntity member : deleted ? java.util.List.<UserEntity>of() : group.getUsers())
				if (member.getUserId() == user.getUserEntity().getUserId() || user.getUserEntity().getUserName().equalsIgnoreCase(member.getUserName())) {
					UserGroupEntity named = new UserGroupEntity();
					named.setUserGroupId(entity.getUserGroupId());
					named.setUserGroupName(entity.getUserGroupName());
					named.set_type_(EntityType.USERGROUP_ENTITY);
					user.getAssociatedUserGroups().add(named);
				}
		}
	}

	// ---- the tree notifications (GUM auto refresh) after a create, rename or delete

	/** The clients, backup sets, subclients, users and user groups as they stand, each under a key of its ids and name. */
	static java.util.Map<String, GenericEntity> tree(CommCellData commCell) {
		java.util.Map<String, GenericEntity> tree = new java.util.HashMap<String, GenericEntity>();
		synchronized (commCell) {
			for (ClientData client : commCell.getClients()) {
				GenericEntity entity = new GenericEntity();
				entity.set_type_(EntityType.CLIENT_ENTITY);
				entity.setClientId(client.getId());
				tree.put("client " + client.getId() + " " + client.getName() + " " + client.getAttributes(), entity);
			}
			for (telnerex.msgs.App.BackupSetInfo set : commCell.getBackupSets())
				tree.put("backup set " + set.getBackupSetEntity().getBackupsetId() + " " + set.getBackupSetEntity().getBackupsetName(),
						set.getBackupSetEntity());
			for (telnerex.msgs.App.SubClientInfo subclient : commCell.getSubclients())
				tree.put("subclient " + subclient.getSubClientEntity().getSubclientId() + " " + subclient.getSubClientEntity().getSubclientName(),
						subclient.getSubClientEntity());
			for (UserInfo user : commCell.getUsers())
				tree.put("user " + user.getUserEntity().getUserId() + " " + user.getUserEntity().getUserName(), user.getUserEntity());
			for (GroupInfo group : commCell.getGroups()) {
				UserGroupEntity entity = new UserGroupEntity();
				entity.set_type_(EntityType.USERGROUP_ENTITY);
				entity.setUserGroupId(group.getUserGroupEntity().getUserGroupId());
				tree.put("user group " + entity.getUserGroupId() + " " + group.getUserGroupEntity().getUserGroupName(), entity);
			}
		}
		return tree;
	}

	/** The entities created, renamed or deleted since the tree was taken (each parent once), as an auto refresh; null for none. */
	static telnerex.msgs.EVGui.AutoRefresh changes(CommCellData commCell, java.util.Map<String, GenericEntity> before) {
		java.util.Map<String, GenericEntity> after = tree(commCell);
		java.util.Map<String, GenericEntity> changed = new java.util.LinkedHashMap<String, GenericEntity>();
		for (java.util.Map<String, GenericEntity>[] pair : java.util.List.of(new java.util.Map[] { before, after }, new java.util.Map[] { after, before }))
			for (java.util.Map.Entry<String, GenericEntity> entry : pair[0].entrySet())
				if (!pair[1].containsKey(entry.getKey())) {
					GenericEntity entity = entry.getValue();
					changed.put(entity.get_type_() + " " + entity.getClientId() + " " + entity.getApplicationId() + " " + entity.getInstanceId() + " "
							+ (entity.get_type_() == EntityType.SUBCLIENT_ENTITY ? entity.getBackupsetId() : 0), entity);
				}
		if (changed.isEmpty())
			return null;
		telnerex.msgs.EVGui.AutoRefresh refresh = new telnerex.msgs.EVGui.AutoRefresh();
		refresh.getEntities().addAll(changed.values());
		return refresh;
	}
}
