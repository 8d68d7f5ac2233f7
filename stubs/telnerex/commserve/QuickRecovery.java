package telnerex.commserve;

import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.GUIMessageConstants;
import telnerex.net.IdNameItem;
import telnerex.net.UTFOuputStream;
import telnerex.oldschedule.ScheduleViewItem;
import telnerex.wizard.BackupTaskItem;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * CommServe stand-in (not the real CommServe): a QR subclient's QR volume creation
 * (ReplicationBackupTaskItem), run now (a job, each volume of the content copied to a free volume
 * of the policy's scratch pool) or scheduled (a schedule of the old scheduler, listed by View
 * Schedules); a volume's device configured or de-configured on its (Unix) host.
 */
class QuickRecovery {

	/** The section of a creation run now; that of a scheduled one (whose sub type an erase shares, told apart by its task item). */
	static final int CREATE_NOW = 11, SCHEDULE = BrowseJobs.ERASE_SECTION;

	/** The section that configures (0x30) or de-configures (0x31) a volume's device on its host; its items. */
	static final int CONFIGURE_DEVICE = 11705, CONFIGURE = 0x30, OPERATION = 4001, DEVICE_NAME = 11633, UNMOUNT = 11780;

	/** The request of the maps (source, destination, mount point) of a subclient's incremental updates, and their item. */
	static final int GET_UPDATE_MAPS = telnerex.net.GUIMessageConstants.MSG_GET_QR_SRC_DST_PAIR, MAP = 11756;

	/** Items: the map of sources to destinations of a creation run now, the header of one, the task of a scheduled one, its schedule, its name, its time zone. */
	private static final int SOURCE_DESTINATION_MAP = 2578, HEADER = 2567, TASK_SET = 4080, SCHEDULE_SET = 4060, TASK_DESCRIPTION = 2333;

	/** The options of a creation: a snapshot, a QR volume, an incremental update of the QR volumes. */
	private static final int SNAPSHOT = 0x40000, CREATE = 0x80000, UPDATE = 0x100000;

	private final CommCellData commCell;

	QuickRecovery(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** Whether the section (its sub type, its items' types) is a QR volume creation. */
	static boolean serves(int subType, List<Integer> itemTypes) {
		return subType == CREATE_NOW && itemTypes.contains(HEADER) || subType == SCHEDULE && itemTypes.contains(TASK_SET) || subType == CONFIGURE_DEVICE;
	}

	/** Runs the creation now or stores its schedule; writes the response (success, or the error). */
	int answer(int subType, List<Operations.Param> items, UTFOuputStream out) throws IOException {
		String error;
		if (subType == CONFIGURE_DEVICE) {
			// the device name: the volume's id, its host's, 0, the OS device name
			byte[] device = find(items, DEVICE_NAME), operation = find(items, OPERATION);
			error = device == null || operation == null ? "The CommServe stand-in cannot read this request."
					: configure(ByteBuffer.wrap(device).getInt(0), ByteBuffer.wrap(operation).getInt() == CONFIGURE,
							find(items, UNMOUNT) != null && ByteBuffer.wrap(find(items, UNMOUNT)).getInt() == 1);
		} else if (subType == CREATE_NOW) {
			// the header: version, options, domain, client, agent, 0, backup set, subclient, priority...
			ByteBuffer header = ByteBuffer.wrap(find(items, HEADER));
			int options = header.getInt(4), subclientId = header.getInt(28);
			error = check(subclientId, options, true);
			if (error == null)
				createNow(subclientId, options, find(items, SOURCE_DESTINATION_MAP));
		} else {
			// the task: user, options, domain, client, agent, instance, backup set, subclient
			ByteBuffer task = ByteBuffer.wrap(find(items, TASK_SET));
			int options = task.getInt(4), subclientId = task.getInt(28);
			error = check(subclientId, options, false);
			if (error == null)
				error = schedule(subclientId, options, items);
		}
		out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, error == null ? 1 : 0, error == null ? "" : error);
		return GUIMessageConstants.RESPONSE_RETURN;
	}

	/**
	 * Null when the subclient may create a QR volume so: it is a QR subclient with volumes; a QR
	 * volume (not a snapshot) needs a policy that creates QR volumes, and a new one made now a free
	 * volume in the policy's scratch pool for each volume of the content.
	 */
	private String check(int subclientId, int options, boolean now) {
		SnapAndReplication.Subclient qr = commCell.getQrSubclients().stream().filter(s -> s.id == subclientId).findFirst().orElse(null);
		if (qr == null || entity(subclientId) == null)
			return "No such QR subclient.";
		long content = commCell.getSnrVolumes().stream().filter(v -> v.subclientId == subclientId).count();
		if (content == 0)
			return "The subclient " + entity(subclientId).getSubclientName() + " has no volumes.";
		if ((options & SNAPSHOT) != 0)
			return null;
		SnapAndReplication.Policy policy = commCell.getReplicationPolicies().stream().filter(p -> p.id == qr.policyId).findFirst().orElse(null);
		if (policy == null || !policy.galaxy)
			return "The replication policy of the subclient does not create QR volumes.";
		if (now && (options & CREATE) != 0 && free(policy.poolId).size() < content)
			return "The scratch pool of the policy " + policy.name + " has fewer free volumes than the subclient has volumes.";
		return null;
	}

	/**
	 * The maps of the subclient's incremental updates (the request's app type item carries the
	 * subclient's id), the latest first; -1 when the request is not this part's.
	 */
	int answer(int type, java.io.DataInputStream request, UTFOuputStream out) throws IOException {
		if (type != GET_UPDATE_MAPS)
			return -1;
		request.readInt(); // item count
		request.readInt(); // the item's type, then its size
		request.readInt();
		int subclientId = request.readInt();
		List<JobData> jobs = commCell.getJobs();
		for (int i = jobs.size() - 1; i >= 0; i--)
			if (jobs.get(i).getSubclientId() == subclientId && "QR Volume Update".equals(jobs.get(i).getJobType()) && !jobs.get(i).getPaths().isEmpty())
				out.writeNameItem(MAP, jobs.get(i).getPaths().get(0).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
		return type + 1;
	}

	/**
	 * A job of the subclient; a new QR volume takes a free scratch volume for each volume of the
	 * content; an incremental update keeps its map of sources to destinations, if it has one
	 * ("1", then source, destination and mount point, each closed by 0x15).
	 */
	private void createNow(int subclientId, int options, byte[] map) {
		JobData job = new JobData(BackupAndRestore.nextJobId(commCell), "backup", entity(subclientId), BackupAndRestore.BACKUP_JOB,
				(options & SNAPSHOT) != 0 ? "Snapshot" : (options & UPDATE) != 0 ? "QR Volume Update" : "QR Volume Creation",
				(options & UPDATE) != 0 ? 2 : 1);
		commCell.getJobs().add(job);
		String pairs = map == null ? "" : new String(map, java.nio.charset.StandardCharsets.ISO_8859_1).replaceAll("\u0000+$", "");
		if ((options & UPDATE) != 0 && pairs.startsWith("1\u0015"))
			job.getPaths().add(pairs.substring(2));
		if ((options & CREATE) != 0) {
			int poolId = commCell.getReplicationPolicies().stream().filter(p -> commCell.getQrSubclients().stream()
					.anyMatch(s -> s.id == subclientId && s.policyId == p.id)).findFirst().get().poolId;
			List<SnapAndReplication.Volume> free = free(poolId);
			int replicaId = commCell.getSnrVolumes().stream().mapToInt(v -> v.replicaId).max().orElse(0);
			for (SnapAndReplication.Volume source : commCell.getSnrVolumes())
				if (source.subclientId == subclientId)
					free.remove(0).replicaId = ++replicaId;
		}
	}

	/** Configures the volume's device (unmounting the volume first if asked to), or de-configures it; null, or the error. */
	private String configure(int volumeId, boolean configure, boolean unmount) {
		for (SnapAndReplication.Volume volume : commCell.getSnrVolumes())
			if (volume.known && volume.id == volumeId) {
				if (volume.configured == configure)
					return "The device of the volume " + volume.deviceId + " is " + (configure ? "configured" : "not configured") + " already.";
				volume.configured = configure;
				if (configure && unmount)
					volume.mountPoint = "";
				return null;
			}
		return "The volume " + volumeId + " does not exist.";
	}

	/** Stores the schedule (a new one, or the one of its id) with its backup task. */
	private String schedule(int subclientId, int options, List<Operations.Param> items) {
		byte[] set = find(items, SCHEDULE_SET);
		if (set == null || set.length < 72)
			return "The CommServe stand-in cannot read this schedule.";
		// id, mode, type, fire if missed, can be deleted, can be edited, reported, singleton, values[10]
		ByteBuffer data = ByteBuffer.wrap(set);
		int[] values = new int[10];
		for (int i = 0; i < values.length; i++)
			values[i] = data.getInt(32 + 4 * i);
		GenericEntity entity = entity(subclientId);
		BackupTaskItem task = new BackupTaskItem(new IdNameItem(entity.getClientId(), entity.getClientName()),
				new IdNameItem(entity.getApplicationId(), entity.getAppName()), new IdNameItem(entity.getInstanceId(), entity.getInstanceName()),
				new IdNameItem(entity.getBackupsetId(), entity.getBackupsetName()), new IdNameItem(subclientId, entity.getSubclientName()), options);
		byte[] name = find(items, TASK_DESCRIPTION);
		task.setName(name == null ? "" : telnerex.cte.util.UTF8String.newString(name).trim());
		ScheduleViewItem schedule = OldScheduler.onDefaultCalendar(commCell, new ScheduleViewItem(data.getInt(0), 0, task.getTaskType(), data.getInt(8), 0, 0, 1, 1, 1, values, ""));
		schedule.setTaskItem(task);
		List<ScheduleViewItem> schedules = commCell.getOldSchedules();
		for (int i = 0; i < schedules.size(); i++)
			if (schedule.getId() > 0 && schedules.get(i).getId() == schedule.getId()) {
				schedules.set(i, schedule);
				return null;
			}
		if (schedule.getId() > 0)
			return "No such schedule.";
		schedule.setId(OldScheduler.nextScheduleId(commCell));
		schedules.add(schedule);
		return null;
	}

	/** The volumes of the scratch pool that hold no QR volume. */
	private List<SnapAndReplication.Volume> free(int poolId) {
		List<SnapAndReplication.Volume> free = new ArrayList<SnapAndReplication.Volume>();
		for (SnapAndReplication.Volume volume : commCell.getSnrVolumes())
			if (poolId != 0 && volume.poolId == poolId && volume.replicaId == 0)
				free.add(volume);
		return free;
	}

	private GenericEntity entity(int subclientId) {
		for (SubClientInfo subclient : commCell.getSubclients())
			if (subclient.getSubClientEntity().getSubclientId() == subclientId)
				return subclient.getSubClientEntity();
		return null;
	}

	private static byte[] find(List<Operations.Param> items, int type) {
		for (Operations.Param item : items)
			if (item.type == type)
				return item.data;
		return null;
	}
}
