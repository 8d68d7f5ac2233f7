package telnerex.commserve;

import telnerex.net.GUIMessageConstants;
import telnerex.net.IdIdIdNameItem;
import telnerex.net.UTFOuputStream;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * CommServe stand-in (not the real CommServe): the replicas (QR volumes and snapshots) of the Quick
 * Recovery hosts' volumes, as the console browses them by policy or by client, and what it does
 * with them: recover, copy back, delete a snapshot, make a snapshot active or inactive, roll back
 * to an Echoview snapshot, browse a NAS replica's files and recover them; and the applications on
 * a host's volumes. Recoveries, copybacks and rollbacks are recorded as jobs.
 */
class Replicas {

	/** Requests: the replicas of a policy or of a client, the applications of a client's volumes. */
	static final int BY_POLICY = 11685, BY_CLIENT = GUIMessageConstants.MSG_GET_REPLICATION_VOLUMES_BY_CLIENT, CLIENT_APPS = 11676,
			CLIENT_APPS_REPLY = 11677, SNAPVAULT_HOSTS = 11747, DELETE_SNAPSHOT = GUIMessageConstants.MSG_DELETE_SNAPSHOT, MAKE_SNAPSHOT_ACTIVE = 139;

	/** The replication policy and replica items, which tell a recovery, copyback or rollback from a restore. */
	static final int POLICY = 11642, REPLICA = 11626;

	/** The role of a snapshot, and the kind of volume a NAS (SnapVault) replica is on. */
	private static final int SNAPSHOT = 2, SNAPVAULT_SECONDARY = 3;

	/** Items of the replies and requests. */
	private static final int HOST = 11602, VOLUME_ID = 11618, DEVICE_ID = 11615, LUN = 11607, BLOCK_COUNT = 11614, BLOCK_SIZE = 11619,
			MOUNT_POINT = 11653, DEVICE_NAME = 11633, SCRATCH_VOLUME = 11624, POOL = 11625, POINT_IN_TIME = 11627,
			CREATION_TIME = 11628, STATE = 11630, ROLE = 11631, PRIMARY_VOLUME = 11632, PRIMARY_VOLUME_NAME = 11697, FILE_SYSTEM = 11675,
			RECOVERED = 11688, ACTIVE = 11695, ACTIVATED = 11696, JOB_ID = 2180, VOLUME_TYPE = 11742, ENGINE_TYPE = 11746,
			SOURCE_MOUNT_POINT = 11796, ECHOVIEW_QR_VOLUME = 11713, SOURCE_BLOCK_COUNT = 11798, SOURCE_BLOCK_SIZE = 11799, APPS = 11690, APP = 11678,
			RESPONSE = 2051, START_SUSPENDED = 2590, BROWSE_PATH = 2321, BROWSE_ENTRY = 2001, RECOVER_PAIR = 9075, COPYBACK_PAIRS = 9076;

	/** The restore headers (a browse of a NAS replica sends the second). */
	private static final List<Integer> HEADERS = List.of(3322, 3320, 9706);

	private final CommCellData commCell;

	Replicas(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** Writes the reply of a plain request; returns its sub type, or -1 when it is not one of these. */
	int answer(int type, DataInputStream request, UTFOuputStream out) throws IOException {
		switch (type) {
			case BY_POLICY:
			case BY_CLIENT: {
				request.readInt(); // domain id
				int id = request.readInt();
				for (Replica replica : listed()) {
					SnapAndReplication.Volume source = volume(replica.sourceVolumeId);
					if (type == BY_POLICY ? replica.policyId == id : source != null && source.clientId == id)
						writeReplica(replica, out);
				}
				return 11604;
			}
			case SNAPVAULT_HOSTS: {
				// the hosts that hold a NAS (SnapVault) replica, as the hosts' list carries them
				request.readInt(); // domain id
				java.util.Set<Integer> hosts = new java.util.TreeSet<Integer>();
				for (Replica replica : listed())
					if (replica.volumeType == SNAPVAULT_SECONDARY)
						hosts.add(volume(replica.volumeId).clientId);
				for (int clientId : hosts) {
					out.writeIDNameItem(HOST, clientId, clientName(clientId));
					out.writeEndItem();
				}
				return 11601;
			}
			case CLIENT_APPS: {
				// the applications on the client's volumes: an application and a volume each
				request.readInt(); // domain id
				int clientId = request.readInt();
				for (EntityData app : commCell.getVolumeApps()) {
					SnapAndReplication.Volume volume = volume(app.getOwner());
					if (volume != null && volume.known && volume.clientId == clientId) {
						out.writeIDNameItem(APP, app.getId(), app.getName());
						out.writeIDItem(VOLUME_ID, volume.id);
						out.writeEndItem();
					}
				}
				return CLIENT_APPS_REPLY;
			}
			case DELETE_SNAPSHOT: {
				// job id, domain, client, source volume, volume, policy, NAS, snap volume, engine type, replica, ...
				request.readLong();
				for (int i = 0; i < 8; i++)
					request.readInt();
				Replica replica = find(request.readInt());
				String error = replica == null ? "The snapshot does not exist."
						: replica.role != SNAPSHOT ? "Only a snapshot is deleted here."
								: replica.recovered ? "The snapshot is recovered; it is not deleted." : null;
				if (error == null) {
					commCell.getReplicas().remove(replica);
					volume(replica.volumeId).replicaId = 0;
				}
				return respond(error, out);
			}
			case MAKE_SNAPSHOT_ACTIVE: {
				request.readInt(); // domain id
				request.readInt(); // the client that snaps
				int volumeId = request.readInt();
				boolean active = request.readInt() == 1;
				Replica replica = null;
				for (Replica listed : listed())
					if (listed.volumeId == volumeId)
						replica = listed;
				String error = replica == null || replica.role != SNAPSHOT ? "The volume " + volumeId + " holds no snapshot."
						: !replica.activated ? "The snapshot cannot be activated." : replica.active == active ? "The snapshot is "
								+ (active ? "active" : "inactive") + " already." : null;
				if (error == null)
					replica.active = active;
				return respond(error, out);
			}
			default:
				return -1;
		}
	}

	/**
	 * A recovery (pairs of source volume and replica volume) or a copyback (a text of replica
	 * volume and destination volume pairs) of a policy's replicas, the rollback to an Echoview
	 * snapshot, or a NAS replica's browse (a path, no policy) or file recovery (paths): recorded as
	 * a job; a recovered replica is marked. Returns the reply's sub type: the browse's, the job id,
	 * or the response that refuses it.
	 */
	int recover(List<Operations.Param> params, UTFOuputStream out) throws IOException {
		synchronized (commCell) {
			int policyId = 0;
			ByteBuffer header = null;
			List<int[]> pairs = new ArrayList<int[]>();
			boolean copyback = false, suspended = false;
			int[] rollback = new int[2]; // an Echoview snapshot's volume and the volume it rolls back to
			List<String> paths = new ArrayList<String>(); // the folder of a NAS replica to browse, or its files to recover
			for (Operations.Param param : params) {
				ByteBuffer data = ByteBuffer.wrap(param.data);
				if (param.type == POLICY)
					policyId = data.getInt();
				else if (HEADERS.contains(param.type))
					header = data;
				else if (param.type == PRIMARY_VOLUME)
					rollback[0] = data.getInt();
				else if (param.type == REPLICA)
					rollback[1] = data.getInt();
				else if (param.type == START_SUSPENDED)
					suspended = data.getInt() == 1;
				else if (param.type == BROWSE_PATH)
					paths.add(telnerex.cte.util.UTF8String.newString(param.data).split("\u0015")[0].trim()); // the path, less its kind
				else if (param.type == RECOVER_PAIR)
					pairs.add(new int[] { data.getInt(), data.getInt() });
				else if (param.type == COPYBACK_PAIRS) {
					// "1", then source, destination and new path id for each pair (each closed by 21)
					copyback = true;
					String[] parts = new String(param.data, StandardCharsets.UTF_8).trim().split("\u0015");
					for (int i = 1; i + 1 < parts.length; i += 3)
						pairs.add(new int[] { Integer.parseInt(parts[i].trim()), Integer.parseInt(parts[i + 1].trim()) });
				}
			}
			if (header != null && !paths.isEmpty())
				return policyId == 0 ? browse(rollback[1], paths.get(0), out) : recoverFiles(header, rollback[1], paths, suspended, out);
			if (header != null && rollback[0] != 0)
				return rollback(header, rollback, suspended, out);
			if (header == null || pairs.isEmpty())
				return respond("No volumes to " + (copyback ? "copy back." : "recover."), out);
			List<Replica> replicas = new ArrayList<Replica>();
			for (int[] pair : pairs) {
				Replica replica = null;
				for (Replica listed : listed())
					if (listed.volumeId == (copyback ? pair[0] : pair[1]) && (copyback || listed.sourceVolumeId == pair[0]))
						replica = listed;
				if (replica == null || replica.policyId != policyId)
					return respond("The volume " + (copyback ? pair[0] : pair[1]) + " holds no replica of the policy.", out);
				if (!copyback && replica.recovered)
					return respond("The replica on volume " + pair[1] + " is recovered already.", out);
				SnapAndReplication.Volume destination = volume(pair[1]);
				if (copyback && (destination == null || !destination.known || destination.poolId != 0))
					return respond("The copyback destination " + pair[1] + " is no volume of a host.", out);
				replicas.add(replica);
			}
			JobData job = job(header, copyback ? "QR Copyback" : "QR Volume Recovery", suspended);
			for (int[] pair : pairs)
				job.getPaths().add(pair[0] + " -> " + pair[1]);
			if (!copyback)
				replicas.forEach(replica -> replica.recovered = true);
			out.writeLongIDItem(JOB_ID, job.getId());
			return GUIMessageConstants.JOB_ID_RETURN;
		}
	}

	/** The files and folders one level below the path (folders separated by "/") in the replica's files. */
	private int browse(int replicaId, String path, UTFOuputStream out) throws IOException {
		Replica replica = find(replicaId);
		if (replica == null)
			return respond("The replica " + replicaId + " does not exist.", out);
		List<String> parent = parts(path);
		java.util.Map<String, Boolean> entries = new java.util.LinkedHashMap<String, Boolean>();
		for (String file : replica.files.split(";")) {
			List<String> parts = parts(file);
			if (parts.size() > parent.size() && parts.subList(0, parent.size()).equals(parent))
				entries.merge(parts.get(parent.size()), parts.size() > parent.size() + 1, Boolean::logicalOr);
		}
		for (java.util.Map.Entry<String, Boolean> entry : entries.entrySet()) {
			java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
			java.io.DataOutputStream item = new java.io.DataOutputStream(bytes);
			item.writeInt(entry.getValue() ? telnerex.net.GUIMessageIterator.DIR_TYPE : telnerex.net.GUIMessageIterator.FILE_TYPE);
			item.writeInt(replica.pointInTime);
			item.writeLong(0);
			item.writeInt(0);
			item.writeInt(0);
			item.writeInt(0);
			item.write(entry.getKey().getBytes(StandardCharsets.UTF_8));
			out.writeBinaryNameItem(BROWSE_ENTRY, bytes.toByteArray());
		}
		return 6;
	}

	/** Recovers files (or folders) of a NAS replica: recorded as a job with the paths, to the destination path given. */
	private int recoverFiles(ByteBuffer header, int replicaId, List<String> paths, boolean suspended, UTFOuputStream out) throws IOException {
		Replica replica = find(replicaId);
		if (replica == null)
			return respond("The replica " + replicaId + " does not exist.", out);
		for (String path : paths) {
			if (!holds(replica, path))
				return respond("The replica holds no " + path + ".", out);
		}
		JobData job = job(header, "QR File Recovery", suspended);
		job.getPaths().addAll(paths);
		out.writeLongIDItem(JOB_ID, job.getId());
		return GUIMessageConstants.JOB_ID_RETURN;
	}

	private static boolean holds(Replica replica, String path) {
		boolean held = false;
		for (String file : replica.files.split(";"))
			held |= parts(file).size() >= parts(path).size() && parts(file).subList(0, parts(path).size()).equals(parts(path));
		return held;
	}

	/** The paths of a restore task of a client's QR agent: all, when a NAS replica of one of its volumes holds them; else none. */
	List<String> nasFiles(int clientId, List<String> paths) {
		for (Replica replica : listed()) {
			SnapAndReplication.Volume source = volume(replica.sourceVolumeId);
			if (replica.volumeType == SNAPVAULT_SECONDARY && source != null && source.clientId == clientId && !paths.isEmpty()
					&& paths.stream().allMatch(path -> holds(replica, path)))
				return paths;
		}
		return new ArrayList<String>();
	}

	private static List<String> parts(String path) {
		List<String> parts = new ArrayList<String>();
		for (String part : path.split("[/\\\\]"))
			if (!part.isEmpty())
				parts.add(part);
		return parts;
	}

	/** Rolls a volume back to an Echoview snapshot (to its source volume when none is given): recorded as a job. */
	private int rollback(ByteBuffer header, int[] volumes, boolean suspended, UTFOuputStream out) throws IOException {
		Replica snapshot = null;
		for (Replica listed : listed())
			if (listed.volumeId == volumes[0] && listed.role == SNAPSHOT && listed.echoview)
				snapshot = listed;
		if (snapshot == null)
			return respond("The volume " + volumes[0] + " holds no Echoview snapshot.", out);
		SnapAndReplication.Volume destination = volume(volumes[1] == 0 ? snapshot.sourceVolumeId : volumes[1]);
		if (destination == null || !destination.known || destination.poolId != 0)
			return respond("The volume " + volumes[1] + " is no volume of a host to roll back.", out);
		JobData job = job(header, "QR Rollback", suspended);
		job.getPaths().add(snapshot.volumeId + " -> " + destination.id);
		out.writeLongIDItem(JOB_ID, job.getId());
		return GUIMessageConstants.JOB_ID_RETURN;
	}

	/** A job of the kind for the header's client and agent (its backup set of the agent), to the header's destination client. */
	private JobData job(ByteBuffer header, String kind, boolean suspended) {
		header.getLong(); // options
		header.getInt(); // CommCell
		int clientId = header.getInt();
		header.getInt(); // backup set
		int destClientId = header.getInt();
		header.getInt(); // reference time
		header.getInt(); // from time
		int appType = header.getInt();
		byte[] destPath = new byte[header.remaining() >= 12 + 1024 ? 1024 : 0];
		if (destPath.length > 0)
			header.position(header.position() + 12); // instance, user, strip level
		header.get(destPath);
		telnerex.msgs.CvEntities.GenericEntity entity = new telnerex.msgs.CvEntities.GenericEntity();
		entity.setClientId(clientId);
		entity.setApplicationId(appType);
		for (telnerex.msgs.App.BackupSetInfo backupSet : commCell.getBackupSets()) {
			telnerex.msgs.CvEntities.GenericEntity set = backupSet.getBackupSetEntity();
			if (set.getClientId() == clientId && set.getApplicationId() == appType && entity.getInstanceId() == 0) {
				entity.setInstanceId(set.getInstanceId());
				entity.setBackupsetId(set.getBackupsetId());
			}
		}
		JobData job = new JobData(BackupAndRestore.nextJobId(commCell), "restore", entity, BackupAndRestore.RESTORE_JOB, kind, 0);
		job.setDestination(destClientId, new String(destPath, StandardCharsets.UTF_8).trim());
		if (suspended)
			job.setStatus("Suspended");
		commCell.getJobs().add(job);
		return job;
	}

	/** The replicas whose volumes still hold them (a released scratch volume gives its replica up). */
	private List<Replica> listed() {
		List<Replica> listed = new ArrayList<Replica>();
		for (Replica replica : commCell.getReplicas()) {
			SnapAndReplication.Volume volume = volume(replica.volumeId);
			if (volume != null && volume.replicaId == replica.id)
				listed.add(replica);
		}
		return listed;
	}

	/** A replica as the replica browse reads it: the volume holding it, closed by the end item. */
	private void writeReplica(Replica replica, UTFOuputStream out) throws IOException {
		SnapAndReplication.Volume volume = volume(replica.volumeId), source = volume(replica.sourceVolumeId);
		out.writeIDNameItem(HOST, volume.clientId, clientName(volume.clientId));
		out.writeIDItem(VOLUME_ID, volume.id);
		out.writeNameItem(DEVICE_ID, volume.deviceId);
		out.writeIDItem(LUN, volume.lun);
		out.writeLongIDItem(BLOCK_COUNT, volume.blockCount);
		out.writeIDItem(BLOCK_SIZE, volume.blockSize);
		out.writeNameItem(FILE_SYSTEM, volume.fileSystem);
		out.writeIDIDIDNameItem(DEVICE_NAME, new IdIdIdNameItem(volume.id, volume.clientId, 0, volume.osDeviceName));
		if (!volume.mountPoint.isEmpty())
			out.writeIDIDIDNameItem(MOUNT_POINT, new IdIdIdNameItem(volume.id, volume.clientId, 0, volume.mountPoint));
		if (volume.poolId != 0) {
			out.writeIDItem(SCRATCH_VOLUME, volume.scratchVolumeId);
			out.writeIDNameItem(POOL, volume.poolId, poolName(volume.poolId));
		}
		out.writeIDItem(REPLICA, replica.id);
		out.writeIDItem(POINT_IN_TIME, replica.pointInTime);
		out.writeIDItem(CREATION_TIME, replica.pointInTime);
		out.writeIDItem(STATE, replica.state);
		out.writeIDItem(ROLE, replica.role);
		out.writeIDItem(PRIMARY_VOLUME, replica.sourceVolumeId);
		if (source != null) {
			out.writeNameItem(PRIMARY_VOLUME_NAME, clientName(source.clientId));
			if (!source.mountPoint.isEmpty())
				out.writeNameItem(SOURCE_MOUNT_POINT, source.mountPoint);
			out.writeLongIDItem(SOURCE_BLOCK_COUNT, source.blockCount);
			out.writeIDItem(SOURCE_BLOCK_SIZE, source.blockSize);
		}
		SnapAndReplication.Policy policy = null;
		for (SnapAndReplication.Policy each : commCell.getReplicationPolicies())
			if (each.id == replica.policyId)
				policy = each;
		out.writeIDNameItem(POLICY, replica.policyId, policy == null ? "" : policy.name);
		for (EntityData engine : commCell.getSnapEngines())
			if (policy != null && engine.getId() == policy.snapEngineId)
				out.writeIDItem(ENGINE_TYPE, engine.getType());
		out.writeIDItem(RECOVERED, replica.recovered ? 1 : 0);
		out.writeIDItem(ACTIVATED, replica.activated ? 1 : 0);
		out.writeIDItem(ACTIVE, replica.active ? 1 : 0);
		out.writeIDItem(VOLUME_TYPE, replica.volumeType);
		out.writeIDItem(ECHOVIEW_QR_VOLUME, replica.echoview ? 1 : 0);
		out.writeNameItem(APPS, replica.apps);
		out.writeEndItem();
	}

	private int respond(String error, UTFOuputStream out) throws IOException {
		out.writeIDNameItem(RESPONSE, error == null ? 1 : 0, error == null ? "" : error);
		return GUIMessageConstants.RESPONSE_RETURN;
	}

	private Replica find(int id) {
		for (Replica replica : listed())
			if (replica.id == id)
				return replica;
		return null;
	}

	private SnapAndReplication.Volume volume(int id) {
		for (SnapAndReplication.Volume volume : commCell.getSnrVolumes())
			if (volume.id == id)
				return volume;
		return null;
	}

	private String clientName(int id) {
		for (ClientData client : commCell.getClients())
			if (client.getId() == id)
				return client.getName();
		return "";
	}

	private String poolName(int id) {
		for (SnapAndReplication.Pool pool : commCell.getScratchPools())
			if (pool.id == id)
				return pool.name;
		return "";
	}

	/**
	 * A replica of a host's volume (the source) on another volume, made by a replication policy: a
	 * QR volume (role 1) or a snapshot (role 2), when it was taken (seconds since 1970), whether a
	 * snapshot can be made active and is, whether it was recovered, whether an Echoview appliance
	 * took it, the applications it holds.
	 */
	public static class Replica {
		int id, sourceVolumeId, volumeId, policyId, role = 1, state, pointInTime;

		/** The kind of the volume it is on: 1 local, 3 a NAS (SnapVault) secondary. */
		int volumeType = 1;

		boolean activated, active, recovered, echoview;

		String apps = "";

		/** The files of a NAS replica, browsed and recovered by file (paths separated by ";"). */
		String files = "";
	}
}
