package telnerex.commserve;

import telnerex.msgs.App.BackupSetInfo;
import telnerex.msgs.App.IDAInfo;
import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.IdIdIdNameItem;
import telnerex.net.UTFOuputStream;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * CommServe stand-in (not the real CommServe): snapshot and replication (telnerex.snrconfig). Answers
 * the Volume Explorer's hosts and volumes, the snap engines, copy managers, replication policies
 * and scratch pools from the CommCell data, and keeps what the console adds, changes and deletes.
 */
class SnapAndReplication {

	/** Requests (plain values: the domain id, then an id) and the sub types of their replies. */
	static final int GET_SAN_HOSTS = 11600, SAN_HOSTS_REPLY = 11601, GET_SAN_VOLUMES = 11603, SAN_VOLUMES_REPLY = 11604,
			GET_SAN_VOLUME = 11683, GET_SCRATCH_POOLS = 11621, SCRATCH_POOLS_REPLY = 11622, GET_SCRATCH_VOLUMES = 11637,
			SCRATCH_VOLUMES_REPLY = 11638, GET_REPLICATION_POLICIES = 11640, REPLICATION_POLICIES_REPLY = 11641,
			GET_SNAP_ENGINES = 11651, SNAP_ENGINES_REPLY = 11652, GET_COPY_MANAGERS = 11692, COPY_MANAGERS_REPLY = 11693,
			GET_COST_CATEGORIES = 11728, COST_CATEGORIES_REPLY = 11729, GET_ECHOVIEW_ENABLER_INSTALLED = 11717;

	/** Sections (items, the first the operation: 1 add, 2 delete, 3 update) that change the data. */
	static final int MANAGE_VOLUME = 11616, MANAGE_POOL = 11636, MANAGE_SCRATCH_VOLUME = 11639, MANAGE_POLICY = 11647,
			DETECT_VOLUMES = 11617, MANAGE_MOUNT_POINT = 11623;

	/** A volume's snap parameters: the request, its reply and the section that sets or deletes them. */
	static final int GET_SNAP_PARAMS = 11664, SNAP_PARAMS_REPLY = 11665, MANAGE_SNAP_PARAMS = 11666;

	/** Whether a schedule of the data backs up the QR subclient (item 4009), answered with item 4300. */
	static final int SUBCLIENT_HAS_SCHEDULE = 11830;

	static final List<Integer> SECTIONS = List.of(MANAGE_VOLUME, MANAGE_POOL, MANAGE_SCRATCH_VOLUME, MANAGE_POLICY, DETECT_VOLUMES,
			MANAGE_MOUNT_POINT, MANAGE_SNAP_PARAMS, SUBCLIENT_HAS_SCHEDULE);

	/** The operation that stores a QR subclient, and the sub types of a QR agent's backup set and subclient lists. */
	static final String SET_SUBCLIENT = "setReplicationSubClient";

	static final int BACKUP_SET_RETURN = 1010, SUB_CLIENT_RETURN = 1011;

	/** Items of a QR subclient: the subclient, its backup set, a volume of its content. */
	private static final int SUBCLIENT = 2013, BACKUP_SET = 2012, CONTENT_VOLUME = 11679;

	/** A volume's snap parameters: the clients that mount, sync and snap, and the hints (name items). */
	private static final int MOUNT_CLIENT = 11672, SYNC_CLIENT = 11674, SNAP_CLIENT = 11673;

	private static final List<Integer> HINTS = List.of(11658, 11659, 11660, 11661, 11662, 11663, 11734);

	/** The app types of the Quick Recovery agents (Windows, Unix). */
	static final int QR_WINDOWS = 47, QR_UNIX = 50;

	private static final int ADD = 1, DELETE = 2, UPDATE = 3, MOUNT_POINTS = 15, CONFIGURE = 48;

	/** A mount point's flag of a mount point that is given up. */
	private static final int MOUNT_POINT_DELETED = 2;

	/** Items of the replies and the sections. */
	private static final int HOST = 11602, VOLUME_ID = 11618, DEVICE_ID = 11615, ID_TYPE = 11606, LUN = 11607, BLOCK_COUNT = 11614,
			BLOCK_SIZE = 11619, FILE_SYSTEM = 11675, MOUNT_POINT = 11653, STATE = 11630, ROLE = 11631, SCRATCH_VOLUME = 11624,
			POOL = 11625, REPLICA_VOLUME = 11626, POLICY = 11642, CONFIGURED = 11703, OS_DEVICE = 11704, ENGINE = 11643,
			ENGINE_TYPE = 11746, OS_TYPE = 8501, MULTI_SNAPS = 11654, CROSS_HOST_MOUNT = 11655, SAME_HOST_MOUNT = 11656,
			RETENTION = 11644, GALAXY = 11645, COPY_MANAGER = 11646, COPY_MANAGER_TYPE = 11741, DESTINATION_SNAPS = 11699,
			DESTINATION_SNAP_COUNT = 11700, AVAILABLE = 11634, SCRATCH_COUNT = 11635, POOL_TYPE = 11740, MEDIA_AGENT = 2048,
			COPY_MANAGER_ID = 11119, DESCRIPTION = 11031, ENABLED = 11162, CM_TYPE = 11702, ECHOVIEW = 11718, OPERATION = 4001,
			END = 2052, RESPONSE = 2051, DEVICE_NAME = 11633, COST_CATEGORY = 11730, COST_CATEGORY_PRICE = 11788,
			USER_DEFINED_APP = 2;

	private final CommCellData commCell;

	SnapAndReplication(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** Writes the reply of a plain request; returns its sub type, or -1 when it is not one of these. */
	int answer(int type, DataInputStream request, UTFOuputStream out) throws IOException {
		switch (type) {
			case GET_SAN_HOSTS:
				// the hosts: the clients with a Quick Recovery agent or with volumes
				for (ClientData client : commCell.getClients()) {
					if (hasQrAgent(client.getId()) || commCell.getSnrVolumes().stream().anyMatch(v -> v.clientId == client.getId())) {
						out.writeIDNameItem(HOST, client.getId(), client.getName());
						out.writeIDItem(ECHOVIEW, commCell.getEchoviewClients().contains(client.getId()) ? 1 : 0);
						out.writeEndItem();
					}
				}
				return SAN_HOSTS_REPLY;
			case GET_SAN_VOLUMES:
			case GET_SAN_VOLUME:
			case GET_SCRATCH_VOLUMES: {
				request.readInt(); // domain id
				int id = request.readInt();
				for (Volume volume : commCell.getSnrVolumes()) {
					if (volume.known && (type == GET_SAN_VOLUMES ? volume.clientId == id && volume.poolId == 0
							: type == GET_SAN_VOLUME ? volume.id == id : volume.poolId == id))
						writeVolume(volume, out);
				}
				return type == GET_SCRATCH_VOLUMES ? SCRATCH_VOLUMES_REPLY : SAN_VOLUMES_REPLY;
			}
			case GET_REPLICATION_POLICIES:
				for (Policy policy : commCell.getReplicationPolicies()) {
					out.writeIDNameItem(POLICY, policy.id, policy.name);
					out.writeIDNameItem(ENGINE, policy.snapEngineId, "");
					out.writeIDItem(RETENTION, policy.retentionSeconds);
					out.writeIDItem(GALAXY, policy.galaxy ? 1 : 0);
					out.writeIDItem(COPY_MANAGER, policy.copyManagerId);
					out.writeIDItem(COPY_MANAGER_TYPE, policy.copyManagerType);
					if (policy.poolId != 0)
						out.writeIDNameItem(POOL, policy.poolId, name(commCell.getScratchPools(), policy.poolId));
					out.writeIDItem(DESTINATION_SNAPS, policy.destinationSnaps ? 1 : 0);
					out.writeIDItem(DESTINATION_SNAP_COUNT, policy.destinationSnapCount);
					out.writeEndItem();
				}
				return REPLICATION_POLICIES_REPLY;
			case GET_SNAP_ENGINES:
				// an engine: id and name, its engine type (type), OS type (owner), its mount bits (flags)
				for (EntityData engine : commCell.getSnapEngines()) {
					out.writeIDNameItem(ENGINE, engine.getId(), engine.getName());
					out.writeIDNameItem(OS_TYPE, engine.getOwner(), "");
					out.writeIDItem(ENGINE_TYPE, engine.getType());
					out.writeIDItem(MULTI_SNAPS, engine.getFlags() & 1);
					out.writeIDItem(SAME_HOST_MOUNT, (engine.getFlags() >> 1) & 1);
					out.writeIDItem(CROSS_HOST_MOUNT, (engine.getFlags() >> 2) & 1);
					out.writeEndItem();
				}
				return SNAP_ENGINES_REPLY;
			case GET_COPY_MANAGERS:
				// a copy manager: its MediaAgent (owner), its type (type), enabled (flags 1)
				for (EntityData copyManager : commCell.getCopyManagers()) {
					out.writeIDNameItem(COPY_MANAGER_ID, copyManager.getId(), copyManager.getName());
					out.writeIDNameItem(MEDIA_AGENT, copyManager.getOwner(), name(commCell.getClients(), copyManager.getOwner()));
					out.writeIDItem(CM_TYPE, copyManager.getType());
					out.writeIDItem(ENABLED, copyManager.getFlags() & 1);
					if (copyManager.getDescription() != null)
						out.writeNameItem(DESCRIPTION, copyManager.getDescription());
					out.writeEndItem();
				}
				return COPY_MANAGERS_REPLY;
			case GET_SNAP_PARAMS: {
				request.readInt(); // domain id
				Volume volume = find(commCell.getSnrVolumes(), request.readInt());
				if (volume == null)
					return -1;
				out.writeIDItem(VOLUME_ID, volume.id);
				out.writeIDNameItem(ENGINE, volume.snapEngineId, "");
				out.writeIDItem(MOUNT_CLIENT, volume.mountClientId);
				out.writeIDItem(SYNC_CLIENT, volume.syncClientId);
				out.writeIDItem(SNAP_CLIENT, volume.snapClientId);
				for (int i = 0; i < HINTS.size(); i++)
					out.writeNameItem(HINTS.get(i), volume.hints[i]);
				out.writeEndItem();
				return SNAP_PARAMS_REPLY;
			}
			case GET_ECHOVIEW_ENABLER_INSTALLED:
				request.readInt(); // domain id
				out.writeIDNameItem(RESPONSE, 1, "");
				out.writeIDItem(ECHOVIEW, commCell.getEchoviewClients().contains(request.readInt()) ? 1 : 0);
				return telnerex.net.GUIMessageConstants.RESPONSE_RETURN;
			case GET_COST_CATEGORIES:
				// a cost category: its price (flags)
				for (EntityData category : commCell.getCostCategories()) {
					out.writeIDNameItem(COST_CATEGORY, category.getId(), category.getName());
					out.writeIDItem(COST_CATEGORY_PRICE, category.getFlags());
					out.writeEndItem();
				}
				return COST_CATEGORIES_REPLY;
			case GET_SCRATCH_POOLS:
				for (Pool pool : commCell.getScratchPools()) {
					long volumes = commCell.getSnrVolumes().stream().filter(v -> v.poolId == pool.id).count();
					long available = commCell.getSnrVolumes().stream().filter(v -> v.poolId == pool.id && v.replicaId == 0).count();
					out.writeIDNameItem(POOL, pool.id, pool.name);
					out.writeIDItem(AVAILABLE, (int) available);
					out.writeIDItem(SCRATCH_COUNT, (int) volumes);
					out.writeIDNameItem(ENGINE, pool.snapEngineId, "");
					out.writeIDItem(POOL_TYPE, pool.poolType);
					out.writeEndItem();
				}
				return SCRATCH_POOLS_REPLY;
			default:
				return -1;
		}
	}

	/** The applications the user defined on the client (an operation's reply: id and name each). */
	int userDefinedApps(int clientId, UTFOuputStream out) throws IOException {
		for (EntityData app : commCell.getUserDefinedApps()) {
			if (app.getOwner() == clientId)
				out.writeIDNameItem(USER_DEFINED_APP, app.getId(), app.getName());
		}
		return telnerex.net.GUIServer.OPERATION_REQUEST;
	}

	/** The sub type of a section's reply: the volumes a detection found, else the response. */
	static int replyType(int subType) {
		return subType == DETECT_VOLUMES ? SAN_VOLUMES_REPLY : telnerex.net.GUIMessageConstants.RESPONSE_RETURN;
	}

	/** The items of a section's bodies (the first of each type), and every item of the repeated type. */
	static Map<Integer, byte[]> items(List<byte[]> bodies, int repeated, List<byte[]> repeats) throws IOException {
		Map<Integer, byte[]> items = new LinkedHashMap<Integer, byte[]>();
		for (byte[] body : bodies) {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
			if (in.available() >= 4)
				in.readInt();
			while (in.available() >= 8) {
				int type = in.readInt();
				byte[] data = new byte[in.readInt()];
				in.readFully(data);
				items.putIfAbsent(type, data);
				if (type == repeated)
					repeats.add(data);
			}
		}
		return items;
	}

	/**
	 * Carries out a section (the bodies of its messages: item count, then the items); writes the
	 * reply's items (after the response item, for all but a detection). Returns null, or the error
	 * to refuse it with.
	 */
	String manage(int subType, List<byte[]> bodies, UTFOuputStream out) throws IOException {
		if (Echoview.SECTIONS.contains(subType))
			return new Echoview(commCell).manage(subType, bodies, out);
		List<byte[]> mountPoints = new ArrayList<byte[]>();
		Map<Integer, byte[]> items = items(bodies, MOUNT_POINT, mountPoints);
		int operation = number(items, OPERATION);
		if (subType == DETECT_VOLUMES) {
			// the devices the host sees: the volumes of the data, in the database or not (id -1)
			for (Volume volume : commCell.getSnrVolumes()) {
				if (volume.clientId == number(items, HOST) && volume.poolId == 0)
					writeVolume(volume, out);
			}
			return null;
		}
		out.writeIDNameItem(RESPONSE, 1, "");
		switch (subType) {
			case MANAGE_POLICY:
				return managePolicy(operation, items, out);
			case MANAGE_POOL:
				return managePool(operation, items, out);
			case MANAGE_SCRATCH_VOLUME:
				return manageScratchVolume(operation, items, out);
			case MANAGE_MOUNT_POINT:
				return manageMountPoint(operation, items, out);
			case MANAGE_SNAP_PARAMS:
				return manageSnapParams(operation, items);
			case SUBCLIENT_HAS_SCHEDULE: {
				int subclientId = number(items, 4009);
				out.writeIDItem(4300, (int) commCell.getOldSchedules().stream().filter(schedule -> schedule.getTaskItem() instanceof telnerex.wizard.BackupTaskItem
						&& ((telnerex.wizard.BackupTaskItem) schedule.getTaskItem()).getSubClient().getId() == subclientId).count());
				return null;
			}
			default:
				return manageVolume(operation, items, mountPoints, out);
		}
	}

	/** Sets (add, update) or clears (delete) the snap parameters of a volume. */
	private String manageSnapParams(int operation, Map<Integer, byte[]> items) {
		Volume volume = find(commCell.getSnrVolumes(), number(items, VOLUME_ID));
		if (volume == null)
			return "The volume " + number(items, VOLUME_ID) + " does not exist.";
		boolean delete = operation == DELETE;
		volume.snapEngineId = delete ? 0 : number(items, ENGINE);
		volume.mountClientId = delete ? 0 : number(items, MOUNT_CLIENT);
		volume.syncClientId = delete ? 0 : number(items, SYNC_CLIENT);
		volume.snapClientId = delete ? 0 : number(items, SNAP_CLIENT);
		for (int i = 0; i < HINTS.size(); i++)
			volume.hints[i] = delete ? "" : text(items, HINTS.get(i));
		return null;
	}

	/** Writes a QR subclient's policy and the volumes of its content, as the subclient list carries them. */
	void writeSubclient(int subclientId, UTFOuputStream out) throws IOException {
		for (Subclient subclient : commCell.getQrSubclients()) {
			if (subclient.id == subclientId) {
				Policy policy = find(commCell.getReplicationPolicies(), subclient.policyId);
				out.writeIDNameItem(POLICY, subclient.policyId, policy == null ? "" : policy.name);
			}
		}
		for (Volume volume : commCell.getSnrVolumes()) {
			if (volume.subclientId == subclientId)
				out.writeIDNameItem(CONTENT_VOLUME, volume.id, "");
		}
	}

	/** Stores a QR subclient (new when its id is -1 or 0): its name, policy and content; answers with the result. */
	int saveSubclient(List<Operations.Param> params, UTFOuputStream out) throws IOException {
		Map<Integer, byte[]> items = new LinkedHashMap<Integer, byte[]>();
		List<Integer> content = new ArrayList<Integer>();
		for (Operations.Param param : params) {
			items.putIfAbsent(param.type, param.data);
			if (param.type == CONTENT_VOLUME)
				content.add(number(Map.of(CONTENT_VOLUME, param.data), CONTENT_VOLUME));
		}
		String error;
		synchronized (commCell) {
			error = storeSubclient(items, content);
		}
		out.writeIDNameItem(RESPONSE, error == null ? 1 : 0, error == null ? "" : error);
		return telnerex.net.GUIMessageConstants.RESPONSE_RETURN;
	}

	private String storeSubclient(Map<Integer, byte[]> items, List<Integer> content) {
		int id = number(items, SUBCLIENT), backupSetId = number(items, BACKUP_SET);
		String name = text(items, SUBCLIENT).trim();
		if (number(items, POLICY) <= 0)
			return "A QR subclient needs a replication policy.";
		SubClientInfo subclient = null;
		int nextId = 0;
		for (SubClientInfo stored : commCell.getSubclients()) {
			GenericEntity entity = stored.getSubClientEntity();
			nextId = Math.max(nextId, entity.getSubclientId());
			if (entity.getSubclientId() == id)
				subclient = stored;
			else if (entity.getBackupsetId() == backupSetId && entity.getSubclientName().equalsIgnoreCase(name))
				return "A subclient named " + name + " already exists.";
		}
		if (id > 0 && subclient == null)
			return "No such subclient.";
		if (subclient == null) {
			BackupSetInfo backupSet = null;
			for (BackupSetInfo stored : commCell.getBackupSets())
				if (stored.getBackupSetEntity().getBackupsetId() == backupSetId)
					backupSet = stored;
			if (backupSet == null)
				return "No such backup set.";
			subclient = new SubClientInfo();
			GenericEntity set = backupSet.getBackupSetEntity(), entity = subclient.getSubClientEntity();
			entity.setClientId(set.getClientId());
			entity.setClientName(set.getClientName());
			entity.setApplicationId(set.getApplicationId());
			entity.setAppName(set.getAppName());
			entity.setInstanceId(set.getInstanceId());
			entity.setInstanceName(set.getInstanceName());
			entity.setBackupsetId(set.getBackupsetId());
			entity.setBackupsetName(set.getBackupsetName());
			entity.setSubclientId(id = nextId + 1);
			entity.set_type_(telnerex.msgs.CvEntities.EntityType.SUBCLIENT_ENTITY);
			commCell.getSubclients().add(subclient);
		}
		subclient.getSubClientEntity().setSubclientName(name);
		Subclient qr = null;
		for (Subclient stored : commCell.getQrSubclients())
			if (stored.id == id)
				qr = stored;
		if (qr == null) {
			qr = new Subclient();
			qr.id = id;
			commCell.getQrSubclients().add(qr);
		}
		qr.policyId = number(items, POLICY);
		for (Volume volume : commCell.getSnrVolumes()) {
			if (volume.subclientId == id)
				volume.subclientId = 0;
			if (content.contains(volume.id))
				volume.subclientId = id;
		}
		return null;
	}

	private String managePolicy(int operation, Map<Integer, byte[]> items, UTFOuputStream out) throws IOException {
		int id = number(items, POLICY);
		String name = text(items, POLICY);
		Policy policy = operation == ADD ? new Policy() : find(commCell.getReplicationPolicies(), id);
		if (policy == null)
			return "The replication policy " + name + " does not exist.";
		if (operation == DELETE) {
			commCell.getReplicationPolicies().remove(policy);
			return null;
		}
		if (name.trim().isEmpty())
			return "A replication policy needs a name.";
		for (Policy other : commCell.getReplicationPolicies()) {
			if (other != policy && other.name.equalsIgnoreCase(name))
				return "A replication policy named " + name + " exists already.";
		}
		if (find(commCell.getSnapEngines(), number(items, ENGINE)) == null)
			return "The snap engine " + number(items, ENGINE) + " does not exist.";
		policy.name = name;
		policy.snapEngineId = number(items, ENGINE);
		policy.retentionSeconds = number(items, RETENTION);
		policy.galaxy = number(items, GALAXY) == 1;
		policy.copyManagerId = number(items, COPY_MANAGER);
		policy.copyManagerType = number(items, COPY_MANAGER_TYPE);
		policy.poolId = number(items, POOL);
		policy.destinationSnaps = number(items, DESTINATION_SNAPS) == 1;
		policy.destinationSnapCount = number(items, DESTINATION_SNAP_COUNT);
		if (operation == ADD) {
			policy.id = nextId(commCell.getReplicationPolicies());
			commCell.getReplicationPolicies().add(policy);
		}
		out.writeIDNameItem(POLICY, policy.id, policy.name);
		return null;
	}

	private String managePool(int operation, Map<Integer, byte[]> items, UTFOuputStream out) throws IOException {
		int id = number(items, POOL);
		String name = text(items, POOL);
		Pool pool = operation == ADD ? new Pool() : find(commCell.getScratchPools(), id);
		if (pool == null)
			return "The scratch pool " + name + " does not exist.";
		if (operation == DELETE) {
			if (commCell.getSnrVolumes().stream().anyMatch(v -> v.poolId == id))
				return "The scratch pool " + pool.name + " still holds volumes.";
			if (commCell.getReplicationPolicies().stream().anyMatch(p -> p.poolId == id))
				return "The scratch pool " + pool.name + " is used by a replication policy.";
			commCell.getScratchPools().remove(pool);
			return null;
		}
		if (name.trim().isEmpty())
			return "A scratch pool needs a name.";
		for (Pool other : commCell.getScratchPools()) {
			if (other != pool && other.name.equalsIgnoreCase(name))
				return "A scratch pool named " + name + " exists already.";
		}
		pool.name = name;
		if (items.containsKey(ENGINE))
			pool.snapEngineId = number(items, ENGINE);
		if (items.containsKey(POOL_TYPE))
			pool.poolType = number(items, POOL_TYPE);
		if (operation == ADD) {
			pool.id = nextId(commCell.getScratchPools());
			commCell.getScratchPools().add(pool);
		}
		out.writeIDNameItem(POOL, pool.id, pool.name);
		return null;
	}

	private String manageScratchVolume(int operation, Map<Integer, byte[]> items, UTFOuputStream out) throws IOException {
		if (operation == ADD) {
			Volume volume = find(commCell.getSnrVolumes(), number(items, VOLUME_ID));
			Pool pool = find(commCell.getScratchPools(), number(items, POOL));
			if (volume == null || pool == null)
				return "The volume or the scratch pool does not exist.";
			if (volume.poolId != 0)
				return "The volume " + volume.deviceId + " is in a scratch pool already.";
			if (!volume.mountPoint.isEmpty())
				return "The volume " + volume.deviceId + " is mounted at " + volume.mountPoint + ".";
			volume.poolId = pool.id;
			volume.scratchVolumeId = nextScratchVolumeId();
			out.writeIDItem(SCRATCH_VOLUME, volume.scratchVolumeId);
			return null;
		}
		Volume volume = null;
		for (Volume v : commCell.getSnrVolumes()) {
			if (v.poolId != 0 && v.scratchVolumeId == number(items, SCRATCH_VOLUME))
				volume = v;
		}
		if (volume == null)
			return "The scratch volume " + number(items, SCRATCH_VOLUME) + " does not exist.";
		if (operation == DELETE) {
			if (volume.replicaId != 0)
				return "The scratch volume " + volume.deviceId + " holds a replica.";
			volume.poolId = 0;
			volume.scratchVolumeId = 0;
		} else {
			volume.replicaId = 0; // released: the replica it held is given up
			volume.state = 0;
		}
		return null;
	}

	private String manageVolume(int operation, Map<Integer, byte[]> items, List<byte[]> mountPoints, UTFOuputStream out)
			throws IOException {
		Volume volume = find(commCell.getSnrVolumes(), number(items, VOLUME_ID));
		if (operation != CONFIGURE && (volume == null || !volume.known))
			return "The volume " + number(items, VOLUME_ID) + " does not exist.";
		if (operation == DELETE) {
			if (volume.poolId != 0)
				return "The volume " + volume.deviceId + " is in a scratch pool.";
			volume.known = false; // its device stays on the host: a detection finds it again
			return null;
		}
		if (operation == MOUNT_POINTS) {
			// the mount points sent (three ids, the client's second, the flags third, then the path)
			volume.mountPoint = "";
			for (byte[] data : mountPoints) {
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
				in.readInt();
				int clientId = in.readInt();
				if (clientId == volume.clientId && (in.readInt() & MOUNT_POINT_DELETED) == 0)
					volume.mountPoint = name3(data);
			}
			return null;
		}
		if (operation == CONFIGURE) {
			// a detected device: the volume of the host with that device id, else a new one
			volume = null;
			for (Volume v : commCell.getSnrVolumes()) {
				if (v.clientId == number(items, HOST) && v.deviceId.equals(text(items, DEVICE_ID)))
					volume = v;
			}
			if (volume != null && volume.known)
				return "The volume " + volume.deviceId + " is in the database already.";
			if (volume == null) {
				volume = new Volume();
				volume.id = nextId(commCell.getSnrVolumes());
				volume.clientId = number(items, HOST);
				commCell.getSnrVolumes().add(volume);
			}
			volume.known = true;
		}
		if (items.containsKey(DEVICE_ID))
			volume.deviceId = text(items, DEVICE_ID);
		if (items.containsKey(LUN))
			volume.lun = number(items, LUN);
		if (items.containsKey(BLOCK_SIZE))
			volume.blockSize = number(items, BLOCK_SIZE);
		if (items.containsKey(BLOCK_COUNT))
			volume.blockCount = new DataInputStream(new ByteArrayInputStream(items.get(BLOCK_COUNT))).readLong();
		if (items.containsKey(FILE_SYSTEM))
			volume.fileSystem = text(items, FILE_SYSTEM);
		if (items.containsKey(CONFIGURED))
			volume.configured = number(items, CONFIGURED) != 0;
		out.writeIDItem(VOLUME_ID, volume.id);
		return null;
	}

	/**
	 * Mounts a volume (its device name: three ids, the client's second, then the OS device name) at
	 * the path (the reply carries the mount point made), or unmounts the host's volume mounted at
	 * the path.
	 */
	private String manageMountPoint(int operation, Map<Integer, byte[]> items, UTFOuputStream out) throws IOException {
		String path = name3(items.get(MOUNT_POINT));
		for (Volume volume : commCell.getSnrVolumes()) {
			if (operation == ADD && volume.known && volume.clientId == id3(items.get(DEVICE_NAME), 1)
					&& volume.osDeviceName.equals(name3(items.get(DEVICE_NAME)))) {
				for (Volume other : commCell.getSnrVolumes()) {
					if (other.known && other.clientId == volume.clientId && other.mountPoint.equalsIgnoreCase(path))
						return "The mount point " + path + " is used by the volume " + other.deviceId + ".";
				}
				volume.mountPoint = path;
				out.writeIDIDIDNameItem(MOUNT_POINT, new IdIdIdNameItem(volume.id, volume.clientId, 0, path));
				return null;
			}
			if (operation == DELETE && volume.known && volume.clientId == number(items, HOST) && volume.mountPoint.equalsIgnoreCase(path)) {
				volume.mountPoint = "";
				return null;
			}
		}
		return "No volume of the host has the mount point " + path + ".";
	}

	/** An id of an id-id-id-name item (0 to 2). */
	private static int id3(byte[] data, int index) {
		return data == null ? 0 : java.nio.ByteBuffer.wrap(data).getInt(index * 4);
	}

	/** The name of an id-id-id-name item. */
	private static String name3(byte[] data) {
		return data == null ? "" : text(Map.of(MOUNT_POINT, java.util.Arrays.copyOfRange(data, 8, data.length)), MOUNT_POINT);
	}

	/** A volume as the Volume Explorer and the scratch pools read it, closed by the end item. */
	private void writeVolume(Volume volume, UTFOuputStream out) throws IOException {
		out.writeIDNameItem(HOST, volume.clientId, name(commCell.getClients(), volume.clientId));
		out.writeIDItem(VOLUME_ID, volume.known ? volume.id : -1);
		out.writeNameItem(DEVICE_ID, volume.deviceId);
		out.writeIDIDIDNameItem(DEVICE_NAME, new IdIdIdNameItem(volume.id, volume.clientId, 0, volume.osDeviceName));
		out.writeIDItem(ID_TYPE, volume.idType);
		out.writeIDItem(LUN, volume.lun);
		out.writeLongIDItem(BLOCK_COUNT, volume.blockCount);
		out.writeIDItem(BLOCK_SIZE, volume.blockSize);
		out.writeNameItem(FILE_SYSTEM, volume.fileSystem);
		if (!volume.mountPoint.isEmpty())
			out.writeIDIDIDNameItem(MOUNT_POINT, new IdIdIdNameItem(volume.id, volume.clientId, 0, volume.mountPoint));
		out.writeIDItem(STATE, volume.state);
		out.writeIDItem(ROLE, volume.role);
		out.writeIDItem(CONFIGURED, volume.configured ? 1 : 0);
		out.writeIDItem(telnerex.net.GUIMessageConstants.QR_VOLUME_TYPE_ITEM, volume.volumeType);
		out.writeIDNameItem(OS_DEVICE, volume.id, volume.osDeviceName);
		if (volume.poolId != 0) {
			out.writeIDItem(SCRATCH_VOLUME, volume.scratchVolumeId);
			out.writeIDNameItem(POOL, volume.poolId, name(commCell.getScratchPools(), volume.poolId));
			out.writeIDItem(REPLICA_VOLUME, volume.replicaId == 0 ? -1 : volume.replicaId);
		}
		new Echoview(commCell).writeProtection(volume.id, out);
		out.writeEndItem();
	}

	static boolean isQr(int appType) {
		return appType == QR_WINDOWS || appType == QR_UNIX;
	}

	private boolean hasQrAgent(int clientId) {
		for (IDAInfo agent : commCell.getAgents()) {
			int appType = agent.getIdaEntity().getApplicationId();
			if (agent.getIdaEntity().getClientId() == clientId && (appType == QR_WINDOWS || appType == QR_UNIX))
				return true;
		}
		return false;
	}

	private int nextScratchVolumeId() {
		int max = 0;
		for (Volume volume : commCell.getSnrVolumes())
			max = Math.max(max, volume.scratchVolumeId);
		return max + 1;
	}

	private static int number(Map<Integer, byte[]> items, int type) {
		byte[] data = items.get(type);
		return data == null || data.length < 4 ? 0 : ((data[0] & 255) << 24) | ((data[1] & 255) << 16) | ((data[2] & 255) << 8) | (data[3] & 255);
	}

	/** The text of an item: a name item's whole data, or what follows the id of an id-name item. */
	private static String text(Map<Integer, byte[]> items, int type) {
		byte[] data = items.get(type);
		if (data == null)
			return "";
		int from = type == DEVICE_ID || type == FILE_SYSTEM || HINTS.contains(type) ? 0 : 4;
		int end = data.length;
		while (end > from && data[end - 1] == 0)
			end--;
		return new String(data, from, end - from, StandardCharsets.UTF_8);
	}

	private static String name(List<?> entities, int id) {
		Object entity = find(entities, id);
		return entity instanceof ClientData ? ((ClientData) entity).getName() : entity instanceof Pool ? ((Pool) entity).name : "";
	}

	@SuppressWarnings("unchecked")
	static <T> T find(List<T> list, int id) {
		for (T item : list) {
			if (idOf(item) == id)
				return item;
		}
		return null;
	}

	private static int idOf(Object item) {
		return item instanceof EntityData ? ((EntityData) item).getId() : item instanceof ClientData ? ((ClientData) item).getId()
				: item instanceof Volume ? ((Volume) item).id : item instanceof Pool ? ((Pool) item).id : ((Policy) item).id;
	}

	private static int nextId(List<?> list) {
		int max = 0;
		for (Object item : list)
			max = Math.max(max, idOf(item));
		return max + 1;
	}

	/**
	 * A volume of a host (the client): its device, size and file system, where it is mounted, its
	 * state and role, the scratch pool it was given to and the replica it holds there.
	 */
	public static class Volume {
		int id, clientId, idType = 1, lun, blockSize = 512, state, role, poolId, scratchVolumeId, replicaId;

		/** Local (1), or a filer's NAS volume: SnapVault primary (2), secondary (3)... (SNRVolume.VOLUME_TYPE_*). */
		int volumeType = 1;

		/** The QR subclient whose content it is, and its snap parameters: engine, clients, hints. */
		int subclientId, snapEngineId, mountClientId, syncClientId, snapClientId;

		String[] hints = { "", "", "", "", "", "", "" };

		long blockCount;

		String deviceId = "", fileSystem = "", mountPoint = "", osDeviceName = "";

		/** In the CommServe's database (false: a device of the host that only a detection finds). */
		boolean configured, known = true;
	}

	/** A QR subclient's replication policy (its name and place are those of the subclient of the same id). */
	public static class Subclient {
		int id, policyId;
	}

	/** A scratch pool: its snap engine and what it is kept for (1 any, 2 SnapVault, 3 SnapMirror). */
	public static class Pool {
		int id, snapEngineId, poolType = 1;

		String name = "";
	}

	/** A replication policy: its snap engine, retention, copy manager, scratch pool and snapshots kept. */
	public static class Policy {
		int id, snapEngineId, retentionSeconds, copyManagerId, copyManagerType, poolId, destinationSnapCount;

		String name = "";

		boolean galaxy, destinationSnaps;
	}
}
