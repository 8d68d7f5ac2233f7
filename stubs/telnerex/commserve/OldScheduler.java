package telnerex.commserve;

import telnerex.features.finmonths.net.CalendarMessageConstants;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIServer;
import telnerex.net.IdNameItem;
import telnerex.net.UTFOuputStream;
import telnerex.msgs.TMMsg.SubTaskInfo;
import telnerex.msgs.TMMsg.TaskInfo;
import telnerex.msgs.TMMsg.TaskType;
import telnerex.oldschedule.InstallPatchesTaskItem;
import telnerex.oldschedule.ScheduleViewItem;
import telnerex.oldschedule.TemplateItem;
import telnerex.wizard.ArchivePruningTaskItem;
import telnerex.wizard.BackupTaskItem;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * CommServe stand-in (not the real CommServe): the old scheduler's schedules (setSchedule, the
 * schedules of an entity, one schedule's detail, enable, disable, delete, run now), the custom
 * calendars and data aging (its forecast, a run now). A schedule is kept with its task in the
 * CommCell held in memory and listed back in the items the console's ScheduleViewParser reads.
 */
class OldScheduler {

	/** Binary request of one schedule's detail (ScheduleDetailRequest): the schedule id. */
	static final int GET_SCHEDULE_DETAIL = 185;

	/** Binary requests of the schedule policies (TemplateMessanger): the list, one policy, the agents they can be for. */
	static final int GET_POLICIES = 3800, GET_POLICY_DETAIL = 3802, GET_POLICY_TYPES = 3810;

	/** Section of a schedule policy change, and the changes that clone a policy and decouple an entity from it. */
	static final int CHANGE_POLICY = 3806, CLONE = 115, DECOUPLE = 0x41;

	/** Items of a policy: its summary in the list, the policy, an association. */
	private static final int POLICY_SUMMARY_ITEM = 3813, POLICY_ITEM = 3809, POLICY_ASSOCIATION_ITEM = 3808;

	/** Items of a policy's schedule as the console saves it: the schedule, the backup (user, options, domain, 0, agent...). */
	private static final int SCHEDULE_SET_ITEM = 4060, BACKUP_STRUCTURE_ITEM = 4080;

	/** Modes of a schedule operation (JobViewDialog): delete, disable, enable, run now, delete and set the alert. */
	static final int DELETE = 2, DISABLE = 0x100000, ENABLE = 0x200000, RUN_NOW = 0x400000, DELETE_ALERT = 0x800000, ALERT = 0x1000000;

	/** Items of a schedule list: the schedule, the task's name, a backup task and its entity, a data aging task. */
	private static final int SCHEDULE_VIEW_ITEM = 2332, TASK_DESCRIPTION_ITEM = 2333, BACKUP_TASK_ITEM = 2341, CLIENT_ITEM = 2009,
			APP_TYPE_ITEM = 2230, INSTANCE_ITEM = 2011, BACKUP_SET_ITEM = 2012, SUB_CLIENT_ITEM = 2013, TIME_ZONE_ITEM = 2626,
			DATA_AGING_TASK_ITEM = 7300, INSTALL_UPDATES_TASK_ITEM = 5784, DOWNLOAD_UPDATES_TASK_ITEM = 5785;

	/** Section of an update install (InstallPatchesMessage), and the job type it starts. */
	static final int INSTALL_UPDATES = GUIMessageConstants.UPDATE_PATCHES, INSTALL_UPDATES_JOB = 16;

	/** Items of a prunable backup (ArchivePruningDialog), and the job type of data aging. */
	private static final int PRUNABLE_CLIENT_ITEM = 7201, PRUNABLE_AGENT_ITEM = 7202, PRUNABLE_INSTANCE_ITEM = 7203, PRUNABLE_BACKUP_SET_ITEM = 7204,
			PRUNABLE_SUBCLIENT_ITEM = 7205, PRUNABLE_TIME_ITEM = 7206, DATA_AGING_JOB = 17;

	private final CommCellData commCell;

	OldScheduler(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** Writes the reply of the operation; returns its sub type, or -1 when it is not this part's. */
	int answer(String operation, List<Object> args, UTFOuputStream out) throws IOException {
		switch (operation) {
			case "setSchedule":
				return respond(out, save(args.isEmpty() ? null : args.get(0)));
			case "setScheduleOperation":
				return operate(args.isEmpty() ? List.of() : (List<?>) args.get(0), out);
			case "getSchedules": {
				// (the node, a mode, the ids of the node's entity: client, agent, instance, backup set, subclient)
				List<?> ids = args.size() > 2 && args.get(2) instanceof List ? (List<?>) args.get(2) : List.of();
				if (args.size() > 1 && Integer.valueOf(ReportSchedules.REPORTS).equals(args.get(1))) { // the report schedules (Other Reports)
					for (ScheduleViewItem report : ReportSchedules.schedules(commCell, this::schedule))
						write(report, null, out);
					return Operations.SCHEDULE_LIST;
				}
				// a backup's schedule is listed for the entities that hold the backup's, the others' for the CommCell
				for (ScheduleViewItem schedule : commCell.getOldSchedules())
					if (schedule.getTaskItem() instanceof BackupTaskItem ? covers(ids, (BackupTaskItem) schedule.getTaskItem()) : covers(ids, new BackupTaskItem()))
						write(schedule, null, out);
				// and the schedules of the policies associated with such an entity, each with its policy
				for (TaskInfo policy : policies())
					for (GenericEntity association : policy.getAssociations()) {
						GenericEntity entity = OldRestores.under(association, ids); // an entity below the association: its own backup
						if (covers(ids, backup(entity, 0)))
							for (SubTaskInfo subTask : policy.getSubTasks()) {
								ScheduleViewItem schedule = schedule(subTask);
								schedule.setTaskItem(backup(entity, level(subTask)));
								schedule.getTaskItem().setName(subTask.getSubTask().getSubTaskName());
								write(schedule, policy, out);
							}
					}
				return Operations.SCHEDULE_LIST;
			}
			case CalendarMessageConstants.GET_CUSTOM_CALENDARS_OPERATION:
				for (EntityData calendar : commCell.getCustomCalendars()) {
					out.writeIDNameItem(CalendarMessageConstants.CUSTOM_CALENDAR_ITEM, calendar.getId(), calendar.getName());
					out.writeIDItem(CalendarMessageConstants.CUSTOM_CALENDAR_FLAGS_ITEM, calendar.getFlags());
				}
				return GUIServer.OPERATION_REQUEST;
			case "forecastPruningResult":
				// the backups data aging would prune now: one row (client, agent, instance, backup set,
				// subclient, backup time) each; the stand-in's CommCell has no media to recycle
				for (JobData job : prunable(List.of())) {
					GenericEntity entity = subclient(job.getSubclientId());
					out.writeNameItem(PRUNABLE_CLIENT_ITEM, entity.getClientName());
					out.writeNameItem(PRUNABLE_AGENT_ITEM, entity.getAppName());
					out.writeNameItem(PRUNABLE_INSTANCE_ITEM, entity.getInstanceName());
					out.writeNameItem(PRUNABLE_BACKUP_SET_ITEM, entity.getBackupsetName());
					out.writeNameItem(PRUNABLE_SUBCLIENT_ITEM, entity.getSubclientName());
					out.writeIDItem(PRUNABLE_TIME_ITEM, job.getStartTime());
				}
				return GUIServer.OPERATION_REQUEST;
			case "pruneArchiveData":
				// (options, job duration, schedule name, libraries, clients, copies, data path)
				return started(prune(args.size() > 4 && args.get(4) instanceof List ? (List<?>) args.get(4) : List.of()), out);
			default:
				return -1;
		}
	}

	/** Data aging now: the prunable backups of the clients given (all when none) are aged by a data aging job, whose id it returns. */
	long prune(List<?> clients) {
		List<JobData> pruned = prunable(clients);
		pruned.forEach(JobData::setAged);
		JobData job = new JobData(BackupAndRestore.nextJobId(commCell), "admin", new GenericEntity(), DATA_AGING_JOB, "Data Aging", 0);
		job.getPaths().addAll(pruned.stream().map(each -> String.valueOf(each.getId())).collect(java.util.stream.Collectors.toList()));
		commCell.getJobs().add(job);
		return job.getId();
	}

	/** The reply of a job started: its id in the response item. */
	private static int started(long jobId, UTFOuputStream out) throws IOException {
		out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, (int) jobId, "");
		return GUIMessageConstants.RESPONSE_RETURN;
	}

	/**
	 * The backups data aging prunes, of the clients given (IdNameItems; all when none): those not
	 * aged yet that failed, or whose subclient has a later completed full backup (their cycle is
	 * over).
	 */
	private List<JobData> prunable(List<?> clients) {
		List<JobData> prunable = new java.util.ArrayList<JobData>();
		for (JobData job : commCell.getJobs()) {
			if (!"backup".equals(job.getCategory()) || (job.getFlags() & 1) != 0 || subclient(job.getSubclientId()) == null
					|| !clients.isEmpty() && clients.stream().noneMatch(client -> client instanceof telnerex.cte.net.IdNameItem
							&& ((telnerex.cte.net.IdNameItem) client).getId() == job.getClientId()))
				continue;
			boolean superseded = commCell.getJobs().stream().anyMatch(later -> "backup".equals(later.getCategory())
					&& later.getSubclientId() == job.getSubclientId() && later.getStartTime() > job.getStartTime()
					&& (later.getBackupLevel() & 1) != 0 && "Completed".equals(later.getStatus()));
			if ("Failed".equals(job.getStatus()) || superseded)
				prunable.add(job);
		}
		return prunable;
	}

	private GenericEntity subclient(int id) {
		for (telnerex.msgs.App.SubClientInfo subclient : commCell.getSubclients())
			if (subclient.getSubClientEntity().getSubclientId() == id)
				return subclient.getSubClientEntity();
		return null;
	}

	/** The detail of one schedule (binary request 185: its id); -1 when it is not this part's request. */
	int answer(int type, DataInputStream request, UTFOuputStream out) throws IOException {
		switch (type) {
			case GET_SCHEDULE_DETAIL: {
				int id = request.readInt();
				for (ScheduleViewItem schedule : commCell.getOldSchedules())
					if (schedule.getId() == id)
						write(schedule, null, out);
				// a policy's schedule (View of its row): as the policy holds it, a backup of the policy's agent, with the policy
				for (TaskInfo policy : policies())
					for (SubTaskInfo subTask : policy.getSubTasks())
						if (subTask.getSubTask().getSubTaskId() == id) {
							ScheduleViewItem schedule = schedule(subTask);
							String agent = commCell.getAgents().stream().filter(each -> each.getIdaEntity().getApplicationId() == appType(policy))
									.map(each -> each.getIdaEntity().getAppName()).findFirst().orElse("");
							IdNameItem none = new IdNameItem(0, "");
							schedule.setTaskItem(new BackupTaskItem(none, new IdNameItem(appType(policy), agent), none, none, none, level(subTask)));
							schedule.getTaskItem().setName(subTask.getSubTask().getSubTaskName());
							write(schedule, policy, out);
						}
				return Operations.SCHEDULE_LIST;
			}
			case GET_POLICY_TYPES: {
				// the app types a schedule policy can be for: those of the agents installed
				java.util.Map<Integer, String> appTypes = new java.util.LinkedHashMap<Integer, String>();
				for (telnerex.msgs.App.IDAInfo agent : commCell.getAgents())
					appTypes.putIfAbsent(agent.getIdaEntity().getApplicationId(), agent.getIdaEntity().getAppName());
				for (java.util.Map.Entry<Integer, String> appType : appTypes.entrySet())
					out.writeIDNameItem(APP_TYPE_ITEM, appType.getKey(), appType.getValue());
				return type;
			}
			case GET_POLICIES: {
				// (app type, 0 for all; mode): the schedule policies of the task manager, of that agent or of all agents
				int appType = request.readInt();
				for (TaskInfo policy : policies())
					if (appType == 0 || appType(policy) == 0 || appType(policy) == appType) {
						new Alerts(commCell).writePolicyAlert(policy, out);
						writePolicy(POLICY_SUMMARY_ITEM, policy, out);
					}
				return type;
			}
			case GET_POLICY_DETAIL: {
				// (policy id, what): the policy, then each of its schedules (a backup), then its associations
				int id = request.readInt();
				for (TaskInfo policy : policies()) {
					if (policy.getTask().getTaskId() != id)
						continue;
					new Alerts(commCell).writePolicyAlert(policy, out);
					writePolicy(POLICY_ITEM, policy, out);
					writeTimeZone(out); // the time zone of the schedules that follow
					for (SubTaskInfo subTask : policy.getSubTasks())
						writeAction(subTask, out);
					for (GenericEntity entity : policy.getAssociations())
						writeAssociation(id, entity, out);
				}
				return type;
			}
			default:
				return -1;
		}
	}

	/**
	 * An update install (section 7403: operation, CommCell, clients, groups, reboot, description,
	 * schedule flag[, schedule, its name]): one to run now is a job; a scheduled one is kept as a
	 * schedule (an edited one, by its id, in place of the stored one).
	 */
	int installUpdates(List<Operations.Param> items, UTFOuputStream out) throws IOException {
		InstallPatchesTaskItem task = new InstallPatchesTaskItem();
		ScheduleViewItem schedule = null;
		boolean scheduled = false;
		for (Operations.Param item : items) {
			java.nio.ByteBuffer value = java.nio.ByteBuffer.wrap(item.data);
			if (item.type == GUIMessageConstants.OPERATION_ITEM)
				task.setOperation(value.getInt());
			else if (item.type == GUIMessageConstants.REMPATCHUPDATE_CLIENTID_ITEM)
				task.addClientId(value.getInt());
			else if (item.type == GUIMessageConstants.REMPATCHUPDATE_REBOOT_ITEM)
				task.setNeedReboot(value.getInt() == 1);
			else if (item.type == GUIMessageConstants.SCHEDULE_FLAG_ITEM)
				scheduled = value.getInt() == 1;
			else if (item.type == TASK_DESCRIPTION_ITEM)
				task.setName(telnerex.cte.util.UTF8String.newString(item.data));
			else if (item.type == SCHEDULE_SET_ITEM && item.data.length >= 72) {
				// id, mode, type, ..., values[10] from the ninth int
				int[] values = new int[10];
				for (int i = 0; i < values.length; i++)
					values[i] = value.getInt(32 + 4 * i);
				schedule = onDefaultCalendar(commCell, new ScheduleViewItem(value.getInt(0), 0, task.getTaskType(), value.getInt(8), 0, 0, 1, 1, 1, values, ""));
			}
		}
		if (!scheduled)
			return started(installNow(task.getClientList()), out);
		if (schedule == null)
			return respond(out, "The CommServe stand-in cannot read this schedule.");
		schedule.setTaskItem(task);
		return respond(out, save(schedule));
	}

	/** An update install now: an install updates job of each client given (of the CommCell when none); returns the last one's id. */
	long installNow(List<Integer> clientIds) {
		long id = 0;
		for (int clientId : clientIds == null || clientIds.isEmpty() ? List.of(0) : clientIds) {
			GenericEntity client = new GenericEntity();
			client.setClientId(clientId);
			JobData job = new JobData(BackupAndRestore.nextJobId(commCell), "admin", client, INSTALL_UPDATES_JOB, "Install Updates", 0);
			commCell.getJobs().add(job);
			id = job.getId();
		}
		return id;
	}

	/**
	 * A change of a schedule policy (section 3806, led by the policy's item: id, type, what, agent,
	 * name): delete, disable, enable, or a clone under a new name (which no policy may have yet).
	 */
	int changePolicy(List<Operations.Param> items, UTFOuputStream out) throws IOException {
		Operations.Param policyItem = items.stream().filter(item -> item.type == POLICY_ITEM).findFirst().orElse(null);
		if (policyItem == null || policyItem.data.length < 80)
			return respond(out, "The CommServe stand-in cannot read this schedule policy change.");
		java.nio.ByteBuffer data = java.nio.ByteBuffer.wrap(policyItem.data);
		int id = data.getInt(0), what = data.getInt(8);
		TaskInfo policy = policies().stream().filter(each -> each.getTask().getTaskId() == id).findFirst().orElse(null);
		if (id == 0 || policy != null && what != DELETE && what != DISABLE && what != ENABLE && what != CLONE && what != DECOUPLE && what != RUN_NOW && what != ALERT && what != DELETE_ALERT)
			return respond(out, savePolicy(policy, items));
		if (policy == null)
			return respond(out, "No such schedule policy.");
		switch (what) {
			case DELETE:
				commCell.getTasks().remove(policy);
				return respond(out, null);
			case DISABLE:
			case ENABLE:
				policy.getTask().getTaskFlags().setDisabled(what == DISABLE);
				return respond(out, null);
			case ALERT:
			case DELETE_ALERT:
				return respond(out, new Alerts(commCell).setPolicyAlert(policy, what == ALERT ? items : null));
			case CLONE: {
				String name = telnerex.cte.util.UTF8String.newString(policyItem.data, 16, 64).trim();
				if (policies().stream().anyMatch(each -> name(each).equalsIgnoreCase(name)))
					return respond(out, "A schedule policy named " + name + " already exists.");
				TaskInfo clone = (TaskInfo) telnerex.cte.common.xml.XMLDecoder.decode(telnerex.cte.common.xml.XMLEncoder.encode(policy));
				clone.getTask().setTaskId(commCell.getTasks().stream().mapToInt(task -> task.getTask().getTaskId()).max().orElse(0) + 1);
				clone.getTask().setTaskName(name);
				commCell.getTasks().add(clone);
				return respond(out, null);
			}
			case DECOUPLE: {
				// (policy, domain, client, agent, instance, backup set, subclient): the entity leaves
				// the policy and keeps each of the policy's schedules as its own
				Operations.Param association = items.stream().filter(item -> item.type == POLICY_ASSOCIATION_ITEM && item.data.length >= 28).findFirst().orElse(null);
				GenericEntity entity = association == null ? null : policy.getAssociations().stream().filter(each -> {
					java.nio.ByteBuffer ids = java.nio.ByteBuffer.wrap(association.data);
					return each.getClientId() == ids.getInt(8) && each.getApplicationId() == ids.getInt(12) && each.getInstanceId() == ids.getInt(16)
							&& each.getBackupsetId() == ids.getInt(20) && each.getSubclientId() == ids.getInt(24);
				}).findFirst().orElse(null);
				if (entity == null)
					return respond(out, "The entity is not associated with the schedule policy " + name(policy) + ".");
				policy.getAssociations().remove(entity);
				for (SubTaskInfo subTask : policy.getSubTasks()) {
					ScheduleViewItem schedule = schedule(subTask);
					schedule.setId(0);
					BackupTaskItem task = backup(entity, level(subTask));
					task.setName(subTask.getSubTask().getSubTaskName());
					schedule.setTaskItem(task);
					save(schedule);
				}
				return respond(out, null);
			}
			case RUN_NOW: {
				// the schedules chosen (by id) run now for each entity of the policy: a backup job of the schedule's level
				java.util.Set<Integer> chosen = new java.util.HashSet<Integer>();
				for (Operations.Param item : items)
					if (item.type == SCHEDULE_SET_ITEM && item.data.length >= 4)
						chosen.add(java.nio.ByteBuffer.wrap(item.data).getInt(0));
				if (policy.getAssociations().isEmpty())
					return respond(out, "The schedule policy " + name(policy) + " is associated with no entity.");
				BackupAndRestore backups = new BackupAndRestore(commCell);
				for (SubTaskInfo subTask : policy.getSubTasks())
					if (chosen.contains(subTask.getSubTask().getSubTaskId()))
						for (GenericEntity entity : policy.getAssociations())
							backups.backup(List.of(backup(entity, level(subTask))), new UTFOuputStream(new ByteArrayOutputStream()));
				return respond(out, null);
			}
			default:
				return respond(out, "The CommServe stand-in does not serve this schedule policy change.");
		}
	}

	/**
	 * Stores a new policy (no id yet) or the edited one: its name, description and agent, a schedule
	 * (SubTaskInfo) for each schedule item with the name and the backup level that follow it, its
	 * associations. Returns the error, if any (a name in use, no name, no schedule).
	 */
	private String savePolicy(TaskInfo edited, List<Operations.Param> items) {
		Operations.Param policyItem = items.stream().filter(item -> item.type == POLICY_ITEM).findFirst().get();
		String name = telnerex.cte.util.UTF8String.newString(policyItem.data, 16, 64).trim();
		if (name.isEmpty())
			return "A schedule policy needs a name.";
		if (policies().stream().anyMatch(each -> each != edited && name(each).equalsIgnoreCase(name)))
			return "A schedule policy named " + name + " already exists.";
		TaskInfo policy = new TaskInfo();
		policy.getTask().setTaskType(TaskType.SCHEDULE_POLICY);
		policy.getTask().setTaskName(name);
		policy.getTask().setDescription(telnerex.cte.util.UTF8String.newString(policyItem.data, 80, policyItem.data.length - 80));
		telnerex.msgs.CvEntities.AgentTypeEntity agent = new telnerex.msgs.CvEntities.AgentTypeEntity();
		agent.setAppTypeId(java.nio.ByteBuffer.wrap(policyItem.data).getInt(12)); // the agent it is for, 0 for all
		policy.getAppGroup().getAppTypes().add(agent);
		int subTaskId = nextScheduleId(commCell) - 1;
		SubTaskInfo subTask = null;
		for (Operations.Param item : items) {
			java.nio.ByteBuffer data = java.nio.ByteBuffer.wrap(item.data);
			if (item.type == SCHEDULE_SET_ITEM && item.data.length >= 72) {
				// id, mode, type, fire if missed, can be deleted, can be edited, reported, singleton, values[10]
				subTask = new SubTaskInfo();
				subTask.getSubTask().setSubTaskId(++subTaskId);
				subTask.getSubTask().setSubTaskName("");
				subTask.getSubTask().setOperationType(telnerex.msgs.TMMsg.TaskOperationType.BACKUP);
				telnerex.msgs.TMMsg.Pattern pattern = subTask.getPattern();
				boolean weekly = (data.getInt(8) & 7) == 3;
				pattern.setFreq_type(weekly ? telnerex.msgs.TMMsg.FreqType.Weekly : telnerex.msgs.TMMsg.FreqType.Every);
				pattern.setFreq_interval(data.getInt(32)); // every n days or weeks
				if (weekly)
					commCell.getPolicyScheduleDays().put(subTaskId, data.getInt(32 + 4));
				pattern.setActive_start_time(data.getInt(32 + 5 * 4));
				pattern.setActive_start_date(data.getInt(32 + 8 * 4));
				policy.getSubTasks().add(subTask);
			} else if (item.type == TASK_DESCRIPTION_ITEM && subTask != null) {
				subTask.getSubTask().setSubTaskName(telnerex.cte.util.UTF8String.newString(item.data));
			} else if (item.type == BACKUP_STRUCTURE_ITEM && subTask != null && item.data.length >= 8) {
				subTask.getOptions().getBackupOpts().setBackupLevel(data.getInt(4) & 0xF); // (user, options, ...)
			} else if (item.type == POLICY_ASSOCIATION_ITEM && item.data.length >= 32) {
				// (what, CommCell, client, agent, instance, backup set, subclient, group)
				GenericEntity entity = new GenericEntity();
				entity.setClientId(data.getInt(8));
				entity.setApplicationId(data.getInt(12));
				entity.setInstanceId(data.getInt(16));
				entity.setBackupsetId(data.getInt(20));
				entity.setSubclientId(data.getInt(24));
				policy.getAssociations().add(entity);
			}
		}
		if (policy.getSubTasks().isEmpty())
			return "A schedule policy needs a schedule.";
		if (edited == null) {
			policy.getTask().setTaskId(commCell.getTasks().stream().mapToInt(task -> task.getTask().getTaskId()).max().orElse(0) + 1);
			commCell.getTasks().add(policy);
		} else {
			policy.getTask().setTaskId(edited.getTask().getTaskId());
			commCell.getTasks().set(commCell.getTasks().indexOf(edited), policy);
		}
		return null;
	}

	/** The schedule policies (data protection) of the task manager's tasks. */
	private List<TaskInfo> policies() {
		List<TaskInfo> policies = new java.util.ArrayList<TaskInfo>();
		for (TaskInfo task : commCell.getTasks())
			if (task.getTask().getTaskType() == TaskType.SCHEDULE_POLICY)
				policies.add(task);
		return policies;
	}

	/** The name of a policy: the task's, else its first schedule's. */
	private static String name(TaskInfo policy) {
		String name = policy.getTask().getTaskName();
		return name != null && !name.isEmpty() || policy.getSubTasks().isEmpty() ? String.valueOf(name)
				: policy.getSubTasks().get(0).getSubTask().getSubTaskName();
	}

	/**
	 * A policy's item: id, type (a backup policy; for all agents when it names none), flags (the
	 * disabled bit), the agent it was saved for, [associated count,] name (64 bytes), description.
	 */
	private static void writePolicy(int itemType, TaskInfo policy, UTFOuputStream out) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream item = new DataOutputStream(bytes);
		int appType = appType(policy);
		item.writeInt(policy.getTask().getTaskId());
		item.writeInt(TemplateItem.ST_TYPE_BACKUP | (appType == 0 ? TemplateItem.ST_TYPE_GENERIC : 0));
		item.writeInt(policy.getTask().getTaskFlags(false) != null && policy.getTask().getTaskFlags().getDisabled() ? DISABLE : 0);
		item.writeInt(appType);
		if (itemType == POLICY_SUMMARY_ITEM)
			item.writeInt(policy.getAssociations().size());
		item.write(java.util.Arrays.copyOf(text(name(policy)), 64));
		String description = policy.getTask().getDescription();
		item.write(text(description == null ? "" : description));
		out.writeBinaryNameItem(itemType, bytes.toByteArray());
	}

	/** The agent (app type) a policy is for, 0 for all agents. */
	private static int appType(TaskInfo policy) {
		return policy.getAppGroup(false) == null || policy.getAppGroup().getAppTypes().isEmpty() ? 0 : policy.getAppGroup().getAppTypes().get(0).getAppTypeId();
	}

	/**
	 * A schedule of a policy as TemplateMessanger reads it: the schedule (every n days, or every n
	 * weeks on its days, bit 0 Sunday, at the start time), its name, then its backup
	 * (id, agent, level).
	 */
	private void writeAction(SubTaskInfo subTask, UTFOuputStream out) throws IOException {
		ScheduleViewItem schedule = schedule(subTask);
		int[] values = new int[10];
		for (int i = 0; i < values.length; i++)
			values[i] = schedule.getValue(i);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream item = new DataOutputStream(bytes);
		for (int field : new int[] { schedule.getId(), 0, BACKUP_TASK_ITEM, schedule.getType(), 0, 0, 1, 1, 1 })
			item.writeInt(field);
		for (int value : values)
			item.writeInt(value);
		item.writeInt(0);
		item.writeInt(0);
		item.writeInt(CalendarMessageConstants.STANDARD_CALENDAR_ID);
		item.write(text(schedule.toString()));
		out.writeBinaryNameItem(SCHEDULE_VIEW_ITEM, bytes.toByteArray());
		out.writeNameItem(TASK_DESCRIPTION_ITEM, subTask.getSubTask().getSubTaskName());
		bytes.reset();
		item.writeLong(subTask.getSubTask().getSubTaskId());
		item.writeInt(0);
		item.writeInt(level(subTask));
		item.writeInt(0);
		out.writeBinaryNameItem(BACKUP_TASK_ITEM, bytes.toByteArray());
	}

	/** A policy's schedule (every n days, or every n weeks on the days kept for it, at the start time), by the schedule's id. */
	private ScheduleViewItem schedule(SubTaskInfo subTask) {
		telnerex.msgs.TMMsg.Pattern pattern = subTask.getPattern();
		int[] values = new int[10];
		boolean weekly = pattern.getFreq_type() == telnerex.msgs.TMMsg.FreqType.Weekly;
		values[0] = Math.max(1, pattern.getFreq_interval());
		values[1] = weekly ? commCell.getPolicyScheduleDays().getOrDefault(subTask.getSubTask().getSubTaskId(), 0) : 0;
		values[5] = pattern.getActive_start_time();
		values[7] = -1; // no end
		values[8] = pattern.getActive_start_date();
		return onDefaultCalendar(commCell, new ScheduleViewItem(subTask.getSubTask().getSubTaskId(), 0, BACKUP_TASK_ITEM, (weekly ? 3 : 2) | 0x10, 0, 0, 1, 1, 1, values, ""));
	}

	/**
	 * The schedule, on the CommCell's default calendar (the data's calendar flagged default, else
	 * the standard one): a schedule the stand-in makes names none, and ScheduleViewItem asks the
	 * console's calendars for it (CalendarCache), which in one JVM with the console waited 30 s on
	 * the session that was writing the list.
	 */
	static ScheduleViewItem onDefaultCalendar(CommCellData commCell, ScheduleViewItem schedule) {
		schedule.setCustomCalendar(commCell.getCustomCalendars().stream()
				.filter(calendar -> (calendar.getFlags() & CalendarMessageConstants.CUSTOM_CALENDAR_DEFAULT_FLAG) != 0)
				.map(calendar -> new IdNameItem(calendar.getId(), calendar.getName())).findFirst()
				.orElse(telnerex.features.finmonths.CalendarCache.getStandardCalendar()));
		return schedule;
	}

	/** The backup level of a policy's schedule. */
	private static int level(SubTaskInfo subTask) {
		return subTask.getOptions(false) == null ? 0 : subTask.getOptions().getBackupOpts().getBackupLevel();
	}

	/** A backup of the entity (an association of a policy, by its ids; its names from the data) with the options given. */
	private BackupTaskItem backup(GenericEntity entity, int options) {
		GenericEntity named = named(entity);
		String client = named.getClientName() != null ? named.getClientName() // a client the data holds no agent of: its name
				: commCell.getClients().stream().filter(each -> each.getId() == entity.getClientId()).map(ClientData::getName).findFirst().orElse(null);
		return new BackupTaskItem(new IdNameItem(entity.getClientId(), client), new IdNameItem(entity.getApplicationId(), named.getAppName()),
				new IdNameItem(entity.getInstanceId(), named.getInstanceName()), new IdNameItem(entity.getBackupsetId(), named.getBackupsetName()),
				new IdNameItem(entity.getSubclientId(), named.getSubclientName()), options);
	}

	/** The entity itself when it has names, else the first subclient, backup set or agent of the data that its ids (0: any) hold. */
	private GenericEntity named(GenericEntity entity) {
		if (entity.getClientName() != null)
			return entity;
		List<GenericEntity> known = new java.util.ArrayList<GenericEntity>();
		commCell.getSubclients().forEach(each -> known.add(each.getSubClientEntity()));
		commCell.getBackupSets().forEach(each -> known.add(each.getBackupSetEntity()));
		commCell.getAgents().forEach(each -> known.add(each.getIdaEntity()));
		int[] ids = { entity.getClientId(), entity.getApplicationId(), entity.getInstanceId(), entity.getBackupsetId(), entity.getSubclientId() };
		for (GenericEntity each : known) {
			int[] own = { each.getClientId(), each.getApplicationId(), each.getInstanceId(), each.getBackupsetId(), each.getSubclientId() };
			boolean holds = true;
			for (int i = 0; i < ids.length; i++)
				holds &= ids[i] == 0 || ids[i] == own[i];
			if (holds)
				return each;
		}
		return entity;
	}

	/** An association of a policy: policy, domain, client, agent, instance, backup set, subclient, client group. */
	private static void writeAssociation(int policyId, GenericEntity entity, UTFOuputStream out) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream item = new DataOutputStream(bytes);
		for (int field : new int[] { policyId, 0, entity.getClientId(), entity.getApplicationId(), entity.getInstanceId(), entity.getBackupsetId(),
				entity.getSubclientId(), entity.getClientGroupId() })
			item.writeInt(field);
		out.writeBinaryNameItem(POLICY_ASSOCIATION_ITEM, bytes.toByteArray());
	}

	/** Stores a new schedule (the next id) or an edited one in place of the stored; returns the error, if any. */
	private String save(Object sent) {
		if (!(sent instanceof ScheduleViewItem) || ((ScheduleViewItem) sent).getTaskItem() == null)
			return "The CommServe stand-in cannot read this schedule.";
		ScheduleViewItem schedule = (ScheduleViewItem) sent;
		if (schedule.getTaskItem() instanceof telnerex.reports.ReportTaskItem) // a report's schedule: a saved report of the task manager
			return ReportSchedules.save(commCell, schedule);
		if (!(schedule.getTaskItem() instanceof BackupTaskItem || schedule.getTaskItem() instanceof ArchivePruningTaskItem || OldRestores.isRestore(schedule.getTaskItem())
				|| schedule.getTaskItem() instanceof InstallPatchesTaskItem))
			return "The CommServe stand-in schedules only backups, data aging, restores, update installs and reports, not " + schedule.getTaskItem().getClass().getSimpleName() + ".";
		OldRestores.name(commCell, schedule.getTaskItem());
		List<ScheduleViewItem> schedules = commCell.getOldSchedules();
		for (int i = 0; i < schedules.size(); i++) {
			if (schedule.getId() > 0 && schedules.get(i).getId() == schedule.getId()) {
				schedule.setReadWriteProperty(schedules.get(i).getReadWriteProperty());
				schedules.set(i, schedule);
				return null;
			}
		}
		if (schedule.getId() > 0)
			return "No such schedule.";
		schedule.setId(nextScheduleId(commCell));
		schedules.add(schedule);
		return null;
	}

	/** A schedule operation on each schedule sent (by its id and mode). */
	private int operate(List<?> sent, UTFOuputStream out) throws IOException {
		for (Object each : sent) {
			// a policy's schedule (its ids are the policy's, not the CommCell's) runs its entity's backup now
			telnerex.oldschedule.TaskItem task = each instanceof ScheduleViewItem ? ((ScheduleViewItem) each).getTaskItem() : null;
			if (task instanceof BackupTaskItem && task.isFromTemplate() && ((ScheduleViewItem) each).getMode() == RUN_NOW)
				return new BackupAndRestore(commCell).backup(List.of(task), out);
			ScheduleViewItem stored = each instanceof ScheduleViewItem ? find(((ScheduleViewItem) each).getId()) : null;
			if (stored == null)
				return respond(out, "No such schedule.");
			switch (((ScheduleViewItem) each).getMode()) {
				case DELETE:
					commCell.getOldSchedules().remove(stored);
					break;
				case DISABLE:
					stored.setReadWriteProperty(stored.getReadWriteProperty() | DISABLE);
					((ScheduleViewItem) each).setReadWriteProperty(stored.getReadWriteProperty());
					break;
				case ENABLE:
					stored.setReadWriteProperty(stored.getReadWriteProperty() & ~DISABLE);
					((ScheduleViewItem) each).setReadWriteProperty(stored.getReadWriteProperty());
					break;
				case RUN_NOW:
					// the schedule's task runs now: a backup a job of its level, a restore its restore, data aging as Prune
					// Now, an update install as one run now (the reply is the job's)
					if (stored.getTaskItem() instanceof ArchivePruningTaskItem)
						return started(prune(((ArchivePruningTaskItem) stored.getTaskItem()).getClientIdItems()), out);
					if (stored.getTaskItem() instanceof InstallPatchesTaskItem)
						return started(installNow(((InstallPatchesTaskItem) stored.getTaskItem()).getClientList()), out);
					return OldRestores.isRestore(stored.getTaskItem()) ? new BackupAndRestore(commCell).restore((telnerex.wizard.RestoreTaskItem) stored.getTaskItem(), out)
							: new BackupAndRestore(commCell).backup(List.of(stored.getTaskItem()), out);
				case DELETE_ALERT:
					new Alerts(commCell).delete(stored.getAlertName() == null ? null : stored.getAlertName().getName());
					stored.setAlert((telnerex.net.LongIdNameItem) null);
					break;
				case ALERT:
					stored.setAlert(((ScheduleViewItem) each).getAlertName());
					break;
				default:
					return respond(out, "The CommServe stand-in does not serve this schedule operation.");
			}
		}
		return respond(out, null);
	}

	/**
	 * The id of a new schedule: past those of the old scheduler's schedules and of the task
	 * manager's (a policy's schedules among them), one id space, as a schedule's detail is asked
	 * for by its id alone.
	 */
	static int nextScheduleId(CommCellData commCell) {
		return Math.max(commCell.getOldSchedules().stream().mapToInt(ScheduleViewItem::getId).max().orElse(0), commCell.getTasks().stream()
				.flatMap(task -> task.getSubTasks().stream()).mapToInt(subTask -> subTask.getSubTask().getSubTaskId()).max().orElse(0)) + 1;
	}

	private ScheduleViewItem find(int id) {
		for (ScheduleViewItem schedule : commCell.getOldSchedules())
			if (schedule.getId() == id)
				return schedule;
		return null;
	}

	/** Whether the entity of the ids (0: any at that level) holds the backup's. */
	private static boolean covers(List<?> ids, BackupTaskItem task) {
		int[] own = { task.getClient().getId(), task.getApplication().getId(), task.getInstance().getId(), task.getBackupSet().getId(),
				task.getSubClient().getId() };
		for (int i = 0; i < ids.size() && i < own.length; i++)
			if (ids.get(i) instanceof Integer && (Integer) ids.get(i) != 0 && (Integer) ids.get(i) != own[i])
				return false;
		return true;
	}

	/** The items of a schedule and its backup task (and the policy it is of, if any), as ScheduleViewParser reads them, then the end of the schedule. */
	private void write(ScheduleViewItem schedule, TaskInfo policy, UTFOuputStream out) throws IOException {
		telnerex.oldschedule.TaskItem task = schedule.getTaskItem();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream item = new DataOutputStream(bytes);
		int[] fields = { schedule.getId(), schedule.getId(), task.getTaskType(), schedule.getType(), 0, 0, schedule.getFireIfMissedProperty(),
				schedule.getCanBeDeletedProperty(), schedule.getReadWriteProperty() };
		for (int field : fields)
			item.writeInt(field);
		for (int i = 0; i < 10; i++)
			item.writeInt(schedule.getValue(i));
		item.writeInt(schedule.getAdvancedOptions().getFirstId());
		item.writeInt(schedule.getAdvancedOptions().getSecondId());
		item.writeInt(schedule.getCustomCalendar().getId());
		item.write(text(schedule.toString())); // the pattern in words
		out.writeBinaryNameItem(SCHEDULE_VIEW_ITEM, bytes.toByteArray());
		if (schedule.getAlertName() != null)
			out.writeLongIDNameItem(Alerts.ALERT_ID_ITEM, schedule.getAlertName());
		if (schedule.getTimeZoneItem() != null && schedule.getTimeZoneItem().getName() != null)
			out.writeIDIDNameItem(TIME_ZONE_ITEM, schedule.getTimeZoneItem());
		else
			writeTimeZone(out);
		out.writeNameItem(TASK_DESCRIPTION_ITEM, task.getName() == null ? "" : task.getName());
		if (policy != null)
			writePolicy(POLICY_ITEM, policy, out);
		bytes.reset();
		if (task instanceof InstallPatchesTaskItem) {
			// an update install (108) or download (107)
			out.writeBinaryNameItem(((InstallPatchesTaskItem) task).getOperation() == 107 ? DOWNLOAD_UPDATES_TASK_ITEM : INSTALL_UPDATES_TASK_ITEM, new byte[4]);
			out.writeEndItem();
			return;
		}
		if (task instanceof ArchivePruningTaskItem) {
			// data aging: its options, its extra options
			item.writeLong(((ArchivePruningTaskItem) task).getOptions());
			item.writeInt(((ArchivePruningTaskItem) task).getExtraOptions());
			out.writeBinaryNameItem(DATA_AGING_TASK_ITEM, bytes.toByteArray());
			out.writeEndItem();
			return;
		}
		if (OldRestores.writeRestoreTask(schedule.getId(), task, out) || ReportSchedules.writeReportTask(schedule, out))
			return;
		BackupTaskItem backup = (BackupTaskItem) task;
		item.writeLong(backup.getJobId());
		item.writeInt(schedule.getId());
		item.writeInt(backup.getOptions());
		item.writeInt(backup.getApplication().getId());
		out.writeBinaryNameItem(BACKUP_TASK_ITEM, bytes.toByteArray());
		writeEntity(out, CLIENT_ITEM, backup.getClient());
		writeEntity(out, APP_TYPE_ITEM, backup.getApplication());
		writeEntity(out, INSTANCE_ITEM, backup.getInstance());
		writeEntity(out, BACKUP_SET_ITEM, backup.getBackupSet());
		writeEntity(out, SUB_CLIENT_ITEM, backup.getSubClient());
		out.writeEndItem();
	}

	/** The CommServe's time zone, as the schedules without one of their own are in. */
	private void writeTimeZone(UTFOuputStream out) throws IOException {
		String[] zones = Operations.timeZones();
		int own = java.util.Arrays.asList(zones).indexOf(java.util.TimeZone.getTimeZone(commCell.getTimeZone()).getID());
		if (own >= 0)
			Operations.writeTimeZone(out, zones, own);
	}

	private static void writeEntity(UTFOuputStream out, int type, IdNameItem entity) throws IOException {
		if (entity != null && entity.getId() > 0)
			out.writeIDNameItem(type, entity.getId(), entity.getName());
	}

	/** The text in UTF-8, ended by a NUL. */
	private static byte[] text(String text) {
		byte[] utf8 = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
		return java.util.Arrays.copyOf(utf8, utf8.length + 1);
	}

	/** The reply of a change: the response item, success or the error given. */
	private static int respond(UTFOuputStream out, String error) throws IOException {
		out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, error == null ? Operations.SUCCEEDED : 0, error == null ? "" : error);
		return GUIMessageConstants.RESPONSE_RETURN;
	}
}
