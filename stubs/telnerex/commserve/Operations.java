package telnerex.commserve;

import telnerex.bizdata.impl.AbstractDataService;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.util.UTF8String;
import telnerex.ida.common.backup.BackupMessageOptions;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.msgs.App.BackupSetInfo;
import telnerex.msgs.App.IDAInfo;
import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIServer;
import telnerex.net.IdIdIdNameItem;
import telnerex.net.UTFOuputStream;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * CommServe stand-in (not the real CommServe): answers the console's GUIServer operations (an
 * OPERATION_REQUEST naming the operation, then its arguments as typed items) from the CommCell
 * held in memory. The entity lists take the arguments as the console's tree nodes pass them:
 * (0, flags, client id, app type, instance id, backup set id[, subclient id]).
 */
class Operations {

	/** Reply sub type of an instance list (the agent and backup set nodes tell it from the others by it). */
	static final int INSTANCE_LIST = 1009;

	/** Reply sub type of a schedule list (read by ScheduleViewParser). */
	static final int SCHEDULE_LIST = 1051;

	private static final int TIME_ZONE_ITEM = 2626;

	/** CommServe parameter: visibility checking of the CommCell (1 on). */
	static final int VISIBILITY_ITEM = 2421;

	/** Item of a lock reply: the lock handle (0 refused), the time, the capabilities, who holds it. */
	static final int LOCK_ITEM = 2666;

	/** The handle of the next lock granted. */
	private static int nextLock = 1;

	/** Response item id of a success. */
	static final int SUCCEEDED = 1;

	private final CommCellData commCell;

	private final StorageAndJobs storageAndJobs;

	private final BackupAndRestore backupAndRestore;

	Operations(CommCellData commCell) {
		this.commCell = commCell;
		this.storageAndJobs = new StorageAndJobs(commCell);
		this.backupAndRestore = new BackupAndRestore(commCell);
	}

	/**
	 * Writes the reply of the operation; returns its sub type (RESPONSE_RETURN: a final reply,
	 * with no end message), or -1 when the stand-in does not serve it.
	 */
	int answer(String operation, List<Object> args, UTFOuputStream out) throws IOException {
		synchronized (commCell) {
			int treeJob = new TreeJobs(commCell).answer(operation, args, out);
			if (treeJob >= 0)
				return treeJob;
			int controls = new CommCellControls(commCell).answer(operation, args, out);
			if (controls >= 0)
				return controls;
			switch (operation) {
				case "getClientList":
					clients(out);
					return GUIServer.OPERATION_REQUEST;
				case "getDrAppId":
					return new BrowseJobs(commCell).drAppId(out);
				case "getAppTypeProperties":
				case "setFSProperty":
				case "controlActivity":
					return new AgentTypeProperties(commCell).answer(operation, args, out);
				case "getAssociations":
				case "setAssociations":
					return new AgentSecurity(commCell).answer(operation, args, out);
				case "appTypeControl": // (client, agent, operation): delete a released agent
					return new AgentLicenses(commCell).answer(args, out);
				case "getTimeZones": {
					String[] zones = timeZones();
					for (int i : listedTimeZones(zones, TimeZone.getTimeZone(commCell.getTimeZone()).getID()))
						writeTimeZone(out, zones, i);
					return GUIServer.OPERATION_REQUEST;
				}
				case "getApplicationList": // of a client or a client configuration policy
					for (IDAInfo agent : new ConfigurationPolicies(commCell).agents()) {
						if (agent.getIdaEntity().getClientId() == arg(args, 2)) {
							out.writeIDNameItem(GUIMessageConstants.APPLICATION_ITEM, agent.getIdaEntity().getApplicationId(), agent.getIdaEntity().getAppName());
							out.writeNameItem(GUIMessageConstants.USER_DESCRIPTION_ITEM, java.util.Objects.toString(agent.getAgentProperties().getUserDescription(), ""));
							new OldRestores(commCell).writeDefaultSet(agent, out);
							AgentTypeProperties.writeIndexOptions(agent, out);
							for (telnerex.msgs.App.NameValueMap property : agent.getPropertyList()) // an Exchange agent's version (12: Exchange 2007)
								if (property.getName().equals("Exchange Version"))
									out.writeIDNameItem(16044, Integer.parseInt(property.getValue()), property.getName());
							new QrAgentAccounts(commCell).write(agent.getIdaEntity().getClientId(), agent.getIdaEntity().getApplicationId(), out);
							new AgentLicenses(commCell).write(agent, out);
							out.writeEndItem(); // the client's node builds an agent's node at its end item
						}
					}
					return GUIServer.OPERATION_REQUEST;
				case "setOracleInstanceForQRAgent":
				case "deleteOracleInstanceForQRAgent":
					return new QrAgentAccounts(commCell).answer(operation, args, out);
				case "getUserDefinedApps":
					return new SnapAndReplication(commCell).userDefinedApps(arg(args, 0), out);
				case "getInstance":
					for (GenericEntity instance : instances(arg(args, 2), arg(args, 3))) {
						out.writeIDNameItem(GUIMessageConstants.INSTANCE_ITEM, instance.getInstanceId(), instance.getInstanceName());
						for (BackupSetInfo set : commCell.getBackupSets()) // an instance shown as its backup set (Oracle): that set's default flag
							if (set.getBackupSetEntity() == instance && InstanceSummaries.standsForInstance(instance))
								out.writeIDItem(GUIMessageConstants.DEFAULT_FLAG_ITEM, set.getCommonBackupSet().getIsDefaultBackupSet() ? 1 : 0);
						out.writeEndItem();
					}
					return INSTANCE_LIST;
				case "getBackupSetList":
					for (BackupSetInfo backupSet : commCell.getBackupSets()) {
						GenericEntity entity = backupSet.getBackupSetEntity();
						if (entity.getClientId() == arg(args, 2) && entity.getApplicationId() == arg(args, 3)
								&& (arg(args, 4) <= 0 || entity.getInstanceId() == arg(args, 4))
								&& !(arg(args, 6) == 1 && backupSet.getCommonBackupSet().getIsDefaultBackupSet())) {
							out.writeIDNameItem(GUIMessageConstants.BACKUP_SET_ITEM, entity.getBackupsetId(), entity.getBackupsetName());
							out.writeEndItem();
						}
					}
					return SnapAndReplication.isQr(arg(args, 3)) ? SnapAndReplication.BACKUP_SET_RETURN : GUIServer.OPERATION_REQUEST;
				case "getSubClients":
					for (SubClientInfo subclient : commCell.getSubclients()) {
						GenericEntity entity = subclient.getSubClientEntity();
						if (entity.getClientId() == arg(args, 2) && entity.getApplicationId() == arg(args, 3)
								&& (arg(args, 4) <= 0 || entity.getInstanceId() == arg(args, 4)) && (arg(args, 5) <= 0 || entity.getBackupsetId() == arg(args, 5))
								&& (arg(args, 6) <= 0 || entity.getSubclientId() == arg(args, 6))) {
							out.writeIDNameItem(GUIMessageConstants.SUB_CLIENT_ITEM, entity.getSubclientId(), entity.getSubclientName());
							out.writeNameItem(GUIMessageConstants.USER_DESCRIPTION_ITEM, subclient.getCommonProperties().getDescription());
							GenericEntity policy = storagePolicy(commCell, subclient);
							if (policy != null)
								out.writeIDNameItem(GUIMessageConstants.SUB_CLIENT_DATA_ARCHIVE_GROUP_ITEM, policy.getStoragePolicyId(), policy.getStoragePolicyName());
							for (telnerex.msgs.App.SubClientContents content : subclient.getContent()) // its paths, as the XML properties carry them
								out.writeIDNameItem(GUIMessageConstants.SUB_CLIENT_FILTER_ITEM, 1, content.getPath());
							if (SnapAndReplication.isQr(arg(args, 3)))
								new SnapAndReplication(commCell).writeSubclient(entity.getSubclientId(), out);
							out.writeEndItem();
						}
					}
					return SnapAndReplication.isQr(arg(args, 3)) ? SnapAndReplication.SUB_CLIENT_RETURN : GUIServer.OPERATION_REQUEST;
				case "backupSetControl":
					// (client, agent, instance, backup set, operation): add, rename or delete a backup set
					return entityControl(backupSetControl(args, out), out);
				case "subClientControl":
					// (client, agent, instance, backup set, subclient, operation): delete a subclient
					DeleteLocks.deleted(commCell, this, ((telnerex.cte.net.IdNameItem) args.get(0)).getId());
					return entityControl(arg(args, 5) != GUIMessageConstants.OPERATION_DELETE ? "The CommServe stand-in does not serve this subclient operation."
							: deleteSubclient(((telnerex.cte.net.IdNameItem) args.get(4)).getId()), out);
				case "setSubClientBegin":
				case "setSubClientEnd":
					// the bounds of a subclient change; the change itself is setSubClient
					return entityControl(null, out);
				case "setSubClient":
					// (lock handle, the subclient as the binary dialogs send it, XML of a class with no plain constructor)
					if (args.size() < 2 || !String.valueOf(args.get(1)).startsWith("<" + telnerex.treenode.SetSubClientNode.class.getName()))
						return entityControl("The CommServe stand-in does not serve this subclient change.", out);
					String error = setSubclient((telnerex.treenode.SetSubClientNode) XMLDecoder.decode((String) args.get(1),
							new telnerex.treenode.SetSubClientNode((telnerex.cte.component.dock.IContext) null)));
					// the change ends the lock it was made under
					if (error == null && commCell.getLockOwners().get(args.get(0)) == this) {
						commCell.getLocks().values().remove(args.get(0));
						commCell.getLockOwners().remove(args.get(0));
					}
					return entityControl(error, out);
				case "getStoragePolicyList":
					// kind 0 lists the storage policies, 1 the storage pools
					for (EntityData policy : arg(args, 0) == 1 ? commCell.getStoragePools() : commCell.getStoragePolicies()) {
						out.writeIDNameItem(GUIMessageConstants.ARCHIVE_GROUP_ITEM, policy.getId(), policy.getName());
						out.writeIDItem(DevicesNode.STORAGE_POLICY_TYPE_ITEM, policy.getType());
						out.writeIDItem(DevicesNode.STORAGE_POLICY_FLAGS_ITEM, policy.getFlags());
						out.writeNameItem(GUIMessageConstants.ARCHIVE_GROUP_DESCRIPTION_ITEM, policy.getDescription() == null ? "" : policy.getDescription());
					}
					return GUIServer.OPERATION_REQUEST;
				case "lock": {
					// a property sheet lock: granted unless another console holds it
					String what = args.toString();
					Integer handle = commCell.getLocks().get(what);
					if (handle == null) {
						handle = nextLock++;
						commCell.getLocks().put(what, handle);
						commCell.getLockOwners().put(handle, this);
					}
					boolean granted = commCell.getLockOwners().get(handle) == this;
					out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, SUCCEEDED, "");
					out.writeIDIDIDNameItem(LOCK_ITEM, new IdIdIdNameItem(granted ? handle : 0, (int) (System.currentTimeMillis() / 1000),
							commCell.getCapabilities(), commCell.getUserName()));
					return GUIMessageConstants.RESPONSE_RETURN;
				}
				case "cancelLock": {
					Integer handle = !args.isEmpty() && args.get(0) instanceof Integer ? (Integer) args.get(0) : commCell.getLocks().get(args.toString());
					if (handle != null && commCell.getLockOwners().get(handle) == this) {
						commCell.getLocks().values().remove(handle);
						commCell.getLockOwners().remove(handle);
					}
					out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, SUCCEEDED, "");
					return GUIMessageConstants.RESPONSE_RETURN;
				}
				case "backup":
					return !args.isEmpty() && args.get(0) instanceof BackupMessageOptions ? new OracleAgent(commCell).backup((BackupMessageOptions) args.get(0), out) : backupAndRestore.backup(args, out);
				case "getPatchConfiguration":
				case "setPatchConfiguration":
					return new PatchConfiguration(commCell).answer(operation, args, out);
				case "getReplicationPairs":
					// the Replication Monitor: the stand-in's CommCell replicates nothing
					out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, SUCCEEDED, "");
					return GUIMessageConstants.RESPONSE_RETURN;
				case "getMediaManagerParams":
					// the media management parameters: the stand-in's CommCell has no libraries, drives or
					// barcode patterns to set them for, and holds none
					return GUIServer.OPERATION_REQUEST;
				case "getLogFileReceipentsEmail":
					// the recipients of the log files the troubleshooting settings send
					for (String recipient : commCell.getLogFileRecipients())
						out.writeNameItem(GUIMessageConstants.USER_EMAIL_ITEM, recipient);
					return GUIServer.OPERATION_REQUEST;
				case "sendTroubleShootSettings": {
					// site, folder, user, password, proxy, from, recipients (";" between), subject, port, use proxy:
					// the stand-in keeps the recipients, the one setting the console reads back
					commCell.getLogFileRecipients().clear();
					for (String recipient : String.valueOf(args.get(6)).split(";"))
						if (!recipient.trim().isEmpty())
							commCell.getLogFileRecipients().add(recipient.trim());
					out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, SUCCEEDED, "");
					return GUIMessageConstants.RESPONSE_RETURN;
				}
				case "getCapabilities":
					// the capabilities of the CommCell (the owner permissions, the security dialogs)
					for (EntityData capability : commCell.getPermissions())
						out.writeIDNameItem(GUIMessageConstants.CAPABILITY_ITEM, capability.getId(), capability.getName());
					return GUIServer.OPERATION_REQUEST;
				case "saveGlobalFilters": {
					// use the CommNet filters, use them on all subclients, the lists by their place
					commCell.setUseQnetGlobalFilter(arg(args, 0) == 1);
					commCell.setUseGlobalFilterForAllSubClients(arg(args, 1) == 1);
					List<?> lists = (List<?>) args.get(2);
					for (int[] list : BinaryRequests.GLOBAL_FILTER_LISTS) {
						List<String> filters = new ArrayList<String>();
						if (list[0] < lists.size())
							for (Object filter : (List<?>) lists.get(list[0]))
								filters.add(String.valueOf(filter));
						commCell.getGlobalFilters().put(list[0], filters);
					}
					out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, SUCCEEDED, "");
					return GUIMessageConstants.RESPONSE_RETURN;
				}
				case "setCSParams":
					// the CommCell's visibility checking and description (CommCell properties)
					commCell.setCsParam(VISIBILITY_ITEM, arg(args, 0), null);
					commCell.setCsParam(GUIMessageConstants.DESCRIPTION_ITEM, null, (String) args.get(1));
					commCell.getCommCellProperties().getGeneralInfo().setDescription((String) args.get(1));
					commCell.getCommCellProperties().getSecurityInfo().setVisibilityCheck(arg(args, 0) == 1);
					out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, SUCCEEDED, "");
					return GUIMessageConstants.RESPONSE_RETURN;
				case "setCSSQLAuthenticationSetting":
					return ControlPanelRequests.sqlAuthentication(commCell, args, out);
				default: {
					int oldScheduler = new OldScheduler(commCell).answer(operation, args, out);
					int oracle = oldScheduler >= 0 ? oldScheduler : new OracleAgent(commCell).answer(operation, args, out);
					return oracle >= 0 ? oracle : storageAndJobs.answer(operation, args, out);
				}
			}
		}
	}

	/** Releases the locks this console holds (when it disconnects). */
	void releaseLocks() {
		synchronized (commCell) {
			commCell.getLockOwners().values().removeIf(owner -> owner == this);
			commCell.getLocks().values().removeIf(handle -> !commCell.getLockOwners().containsKey(handle));
		}
	}

	/** The reply of an entity control: the response item, success or the error given. */
	private static int entityControl(String error, UTFOuputStream out) throws IOException {
		out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, error == null ? SUCCEEDED : 0, error == null ? "" : error);
		return GUIMessageConstants.RESPONSE_RETURN;
	}

	/** Adds (with the next id), renames or deletes (with its subclients) a backup set; returns the error, if any. */
	private String backupSetControl(List<Object> args, UTFOuputStream out) throws IOException {
		GenericEntity wanted = new GenericEntity();
		wanted.setClientId(((telnerex.cte.net.IdNameItem) args.get(0)).getId());
		wanted.setApplicationId(((telnerex.cte.net.IdNameItem) args.get(1)).getId());
		telnerex.cte.net.IdNameItem item = (telnerex.cte.net.IdNameItem) args.get(3);
		BackupSetInfo found = null, sameName = null;
		int nextId = 0;
		for (BackupSetInfo backupSet : commCell.getBackupSets()) {
			GenericEntity entity = backupSet.getBackupSetEntity();
			nextId = Math.max(nextId, entity.getBackupsetId());
			if (entity.getBackupsetId() == item.getId())
				found = backupSet;
			else if (XmlRequests.matches(wanted, entity) && entity.getBackupsetName().equalsIgnoreCase(item.getName()))
				sameName = backupSet;
		}
		switch (arg(args, 4)) {
			case GUIMessageConstants.OPERATION_ADD: {
				List<GenericEntity> instances = instances(wanted.getClientId(), wanted.getApplicationId());
				if (sameName != null || instances.isEmpty())
					return sameName != null ? "A backup set named " + item.getName() + " already exists." : "No such agent.";
				BackupSetInfo added = new BackupSetInfo();
				GenericEntity instance = instances.get(0);
				for (GenericEntity other : instances)
					if (other.getInstanceId() == ((telnerex.cte.net.IdNameItem) args.get(2)).getId())
						instance = other;
				GenericEntity entity = added.getBackupSetEntity();
				inInstanceOf(entity, instance);
				entity.setBackupsetId(nextId + 1);
				entity.setBackupsetName(item.getName());
				entity.set_type_(telnerex.msgs.CvEntities.EntityType.BACKUPSET_ENTITY);
				added.getCommonBackupSet().setOnDemandBackupset((arg(args, 5) & GUIMessageConstants.ON_DEMAND_BACKUP) != 0); // the properties flags sent
				commCell.getBackupSets().add(added);
				out.writeIDNameItem(GUIMessageConstants.BACKUP_SET_ITEM, nextId + 1, item.getName());
				return null;
			}
			case GUIMessageConstants.OPERATION_UPDATE:
				if (found == null || sameName != null)
					return found == null ? "No such backup set." : "A backup set named " + item.getName() + " already exists.";
				// an instance that a backup set stands for (Oracle, SQL) is renamed with it
				boolean instance = InstanceSummaries.standsForInstance(found.getBackupSetEntity());
				found.getBackupSetEntity().setBackupsetName(item.getName());
				if (instance)
					found.getBackupSetEntity().setInstanceName(item.getName());
				for (SubClientInfo subclient : commCell.getSubclients())
					if (subclient.getSubClientEntity().getBackupsetId() == item.getId()) {
						subclient.getSubClientEntity().setBackupsetName(item.getName());
						if (instance)
							subclient.getSubClientEntity().setInstanceName(item.getName());
					}
				return null;
			case GUIMessageConstants.OPERATION_DELETE:
				if (found == null || found.getCommonBackupSet().getIsDefaultBackupSet())
					return found == null ? "No such backup set." : "The default backup set cannot be deleted.";
				commCell.getBackupSets().remove(found);
				commCell.getSubclients().removeIf(subclient -> subclient.getSubClientEntity().getBackupsetId() == item.getId());
				return null;
			default:
				return "The CommServe stand-in does not serve this backup set operation.";
		}
	}

	/** Gives the entity the client, agent and instance (ids and names) of the one it is created under. */
	private static void inInstanceOf(GenericEntity entity, GenericEntity parent) {
		entity.setClientId(parent.getClientId());
		entity.setClientName(parent.getClientName());
		entity.setApplicationId(parent.getApplicationId());
		entity.setAppName(parent.getAppName());
		entity.setInstanceId(parent.getInstanceId());
		entity.setInstanceName(parent.getInstanceName());
	}

	/**
	 * Stores a new subclient (mode 1, in its backup set, with the next id) or the name, description,
	 * content and data storage policy of one (mode 3); returns the error, if any.
	 */
	private String setSubclient(telnerex.treenode.SetSubClientNode sent) {
		SubClientInfo subclient = null;
		int nextId = 0;
		for (SubClientInfo stored : commCell.getSubclients()) {
			GenericEntity entity = stored.getSubClientEntity();
			nextId = Math.max(nextId, entity.getSubclientId());
			if (sent.getMode() == GUIMessageConstants.OPERATION_UPDATE ? entity.getSubclientId() == sent.getSubClientId()
					: entity.getBackupsetId() == sent.getBackupSetId() && entity.getSubclientName().equalsIgnoreCase(sent.getSubClientName()))
				subclient = stored;
		}
		if (sent.getMode() == GUIMessageConstants.OPERATION_ADD) {
			if (subclient != null)
				return "A subclient named " + sent.getSubClientName() + " already exists.";
			BackupSetInfo backupSet = null;
			for (BackupSetInfo stored : commCell.getBackupSets())
				if (stored.getBackupSetEntity().getBackupsetId() == sent.getBackupSetId())
					backupSet = stored;
			if (backupSet == null)
				return "No such backup set.";
			subclient = new SubClientInfo();
			GenericEntity set = backupSet.getBackupSetEntity(), entity = subclient.getSubClientEntity();
			inInstanceOf(entity, set);
			entity.setBackupsetId(set.getBackupsetId());
			entity.setBackupsetName(set.getBackupsetName());
			entity.setSubclientId(nextId + 1);
			entity.set_type_(telnerex.msgs.CvEntities.EntityType.SUBCLIENT_ENTITY);
			subclient.getCommonProperties().setEnableBackup(true);
			commCell.getSubclients().add(subclient);
		} else if (subclient == null) {
			return sent.getMode() == GUIMessageConstants.OPERATION_UPDATE ? "No such subclient." : "The CommServe stand-in does not serve this subclient change.";
		}
		subclient.getSubClientEntity().setSubclientName(sent.getSubClientName());
		subclient.getCommonProperties().setDescription(sent.getDescription());
		subclient.getContent().clear();
		for (telnerex.components.StringPath path : sent.getContent()) {
			telnerex.msgs.App.SubClientContents content = new telnerex.msgs.App.SubClientContents();
			content.setPath(path.getPath());
			subclient.getContent().add(content);
		}
		subclient.getCommonProperties().getStorageDevice().setDataBackupStoragePolicy(null);
		for (EntityData policy : commCell.getStoragePolicies()) {
			if (policy.getId() == sent.getArchiveData()) {
				subclient.getCommonProperties().getStorageDevice().getDataBackupStoragePolicy().setStoragePolicyId(policy.getId());
				subclient.getCommonProperties().getStorageDevice().getDataBackupStoragePolicy().setStoragePolicyName(policy.getName());
			}
		}
		return null;
	}

	/** Deletes the subclient; returns the error, if any (the default subclient stays). */
	private String deleteSubclient(int id) {
		for (SubClientInfo subclient : commCell.getSubclients()) {
			if (subclient.getSubClientEntity().getSubclientId() == id) {
				if (subclient.getCommonProperties().getIsDefaultSubclient())
					return "The default subclient cannot be deleted.";
				commCell.getSubclients().remove(subclient);
				return null;
			}
		}
		return "No such subclient.";
	}

	/** The instances of the client's agent: those its backup sets lie in. */
	private List<GenericEntity> instances(int clientId, int appType) {
		Map<Integer, GenericEntity> instances = new LinkedHashMap<Integer, GenericEntity>();
		for (BackupSetInfo backupSet : commCell.getBackupSets()) {
			GenericEntity entity = backupSet.getBackupSetEntity();
			if (entity.getClientId() == clientId && entity.getApplicationId() == appType)
				instances.putIfAbsent(entity.getInstanceId(), entity);
		}
		return new ArrayList<GenericEntity>(instances.values());
	}

	private void clients(UTFOuputStream out) throws IOException {
		for (ClientData client : commCell.getClients()) {
			out.writeIDNameItem(GUIMessageConstants.CLIENT_ITEM, client.getId(), client.getName());
			out.writeNameItem(GUIMessageConstants.CLIENT_HOSTNAME_ITEM, client.getHostName());
			out.writeNameItem(GUIMessageConstants.CLIENT_DESCRIPTION_ITEM, client.getDescription());
			out.writeIDItem(GUIMessageConstants.OS_ITEM, client.getOsType());
			if (client.getPlatform() != null)
				out.writeNameItem(GUIMessageConstants.PLATFORM_ITEM, client.getPlatform());
			if (client.getVersion() != null)
				out.writeNameItem(GUIMessageConstants.VERSION_ITEM, client.getVersion());
			out.writeIDItem(GUIMessageConstants.VERSION_ID_ITEM, client.getVersionId());
			out.writeLongIDItem(AbstractDataService.CLIENT_ATTRIBUTES_ITEM, client.getAttributes());
			out.writeIDItem(GUIMessageConstants.CAPABILITYFLAGS_ITEM, client.getCapabilities());
		}
		for (EntityData group : commCell.getClientGroups())
			out.writeIDNameItem(telnerex.bizdata.impl.ClientGroupConstants.CLIENT_GROUP_ITEM, group.getId(), group.getName());
	}

	/** The storage policy of the subclient's data: the one it was saved with, else the one the data associates it with; null for none. */
	static telnerex.msgs.CvEntities.StoragePolicyEntity storagePolicy(CommCellData commCell, SubClientInfo subclient) {
		telnerex.msgs.App.StorageDevice device = subclient.getCommonProperties().getStorageDevice(false);
		telnerex.msgs.CvEntities.StoragePolicyEntity saved = device == null ? null : device.getDataBackupStoragePolicy(false);
		if (saved != null && saved.getStoragePolicyId() > 0)
			return saved;
		for (EntityData association : commCell.getSubclientStoragePolicies())
			for (EntityData policy : commCell.getStoragePolicies())
				if (association.getId() == subclient.getSubClientEntity().getSubclientId() && policy.getId() == association.getOwner()) {
					telnerex.msgs.CvEntities.StoragePolicyEntity entity = new telnerex.msgs.CvEntities.StoragePolicyEntity();
					entity.setStoragePolicyId(policy.getId());
					entity.setStoragePolicyName(policy.getName());
					return entity;
				}
		return null;
	}

	/** The stand-in's table of time zones: the Java zone ids in order; a zone's id is its place + 1. */
	static String[] timeZones() {
		String[] zones = TimeZone.getAvailableIDs();
		Arrays.sort(zones);
		return zones;
	}

	/**
	 * The places of the zones the table lists, as a CommServe's lists each zone once: one for each
	 * standard offset and name (Java names many ids alike), the CommServe's own zone for its own,
	 * else the first of them with daylight saving time, or without, as most of them have it.
	 */
	static List<Integer> listedTimeZones(String[] zones, String own) {
		Map<String, List<Integer>> alike = new LinkedHashMap<String, List<Integer>>();
		for (int i = 0; i < zones.length; i++) {
			TimeZone zone = TimeZone.getTimeZone(zones[i]);
			alike.computeIfAbsent(zone.getRawOffset() + " " + zone.getDisplayName(false, TimeZone.LONG, java.util.Locale.ENGLISH),
					name -> new ArrayList<Integer>()).add(i);
		}
		List<Integer> listed = new ArrayList<Integer>();
		for (List<Integer> same : alike.values()) {
			boolean daylight = same.stream().filter(i -> TimeZone.getTimeZone(zones[i]).useDaylightTime()).count() * 2 > same.size();
			listed.add(same.stream().filter(i -> zones[i].equals(own)).findFirst()
					.orElse(same.stream().filter(i -> TimeZone.getTimeZone(zones[i]).useDaylightTime() == daylight).findFirst().get()));
		}
		listed.sort(null);
		return listed;
	}

	/** A TIME_ZONE_ITEM: the zone's id, its standard offset in minutes, its Java id. */
	static void writeTimeZone(UTFOuputStream out, String[] zones, int index) throws IOException {
		int offset = TimeZone.getTimeZone(zones[index]).getRawOffset() / 60000;
		out.writeIDIDNameItem(TIME_ZONE_ITEM, index + 1, offset, zones[index]);
	}

	/** The int argument at the index; 0 when there is none. */
	static int arg(List<Object> args, int index) {
		if (index >= args.size())
			return 0;
		Object value = args.get(index);
		return value instanceof Integer ? (Integer) value : value instanceof Long ? ((Long) value).intValue() : 0;
	}

	// ---- reading the arguments

	/** One argument item: its type and data. */
	static final class Param {
		final int type;

		final byte[] data;

		Param(int type, byte[] data) {
			this.type = type;
			this.data = data;
		}
	}

	/** The arguments, as written by GUIServer: numbers, texts, id-name items, lists, objects (XML). */
	static List<Object> readArgs(List<Param> params) throws IOException {
		List<Object> args = new ArrayList<Object>();
		int[] next = { 0 };
		while (next[0] < params.size()) {
			if (params.get(next[0]).type == GUIMessageConstants.END_ITEM)
				break;
			args.add(readArg(params, next));
		}
		return args;
	}

	private static Object readArg(List<Param> params, int[] next) throws IOException {
		Param param = params.get(next[0]++);
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(param.data));
		switch (param.type) {
			case GUIServer.PARAM_INT_ITEM:
				return in.readInt();
			case GUIServer.PARAM_LONG_ITEM:
				return in.readLong();
			case GUIServer.PARAM_STRING_ITEM:
			case GUIServer.PARAM_NODE_ITEM:
				return UTF8String.newString(param.data);
			case GUIServer.PARAM_ID_NAME_ITEM: {
				int id = in.readInt();
				return new telnerex.cte.net.IdNameItem(id, UTF8String.newString(Arrays.copyOfRange(param.data, 4, param.data.length)));
			}
			case GUIServer.PARAM_ID_ID_NAME_ITEM: {
				int first = in.readInt();
				int second = in.readInt();
				return new telnerex.cte.net.IdIdNameItem(first, second, UTF8String.newString(Arrays.copyOfRange(param.data, 8, param.data.length)));
			}
			case GUIServer.PARAM_BYTES_ITEM:
				return param.data;
			case GUIServer.PARAM_LIST_ITEM: {
				int count = in.readInt();
				List<Object> list = new ArrayList<Object>();
				for (int i = 0; i < count && next[0] < params.size(); i++)
					list.add(readArg(params, next));
				return list;
			}
			case GUIServer.PARAM_OBJECT_ITEM: {
				String xml = new String(param.data, StandardCharsets.UTF_8);
				try {
					return XMLDecoder.decode(xml);
				} catch (RuntimeException e) {
					return xml;
				}
			}
			default:
				return null;
		}
	}
}
