package telnerex.commserve;

import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.TMMsg.CreateTaskReq;
import telnerex.msgs.TMMsg.FreqType;
import telnerex.msgs.TMMsg.GetTaskDetailReq;
import telnerex.msgs.TMMsg.GetTaskDetailResp;
import telnerex.msgs.TMMsg.Pattern;
import telnerex.msgs.TMMsg.SubTaskInfo;
import telnerex.msgs.TMMsg.TaskInfo;
import telnerex.msgs.TMMsg.TaskType;
import telnerex.net.GUIMessageConstants;
import telnerex.net.SortedIdNameItemOnName;
import telnerex.net.UTFOuputStream;
import telnerex.oldschedule.ScheduleViewItem;
import telnerex.reports.CommonRptTaskItem;
import telnerex.reports.ReportTaskItem;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * CommServe stand-in (not the real CommServe): the report schedules, as the old scheduler's list
 * of the reports (Reports > Other Reports) reads them: the task manager's saved reports, each with
 * its report type and its owner, a user of the data (the login user's, who stores them through
 * My Reports, when the data names none); My Reports lists the login user's own. A report the old
 * scheduler schedules is kept as such a saved report, and a task's detail is the data's task.
 */
class ReportSchedules {

	/** The mode of getSchedules that asks for the report schedules (OtherReportsNode.loadSchedules). */
	static final int REPORTS = 0x20000000;

	/** Items of a report schedule: the report (job id, task id), its report type, the schedule's flags, its owner (encrypted). */
	private static final int REPORT_ITEM = 7340, REPORT_TYPE_ITEM = 7341, SCHEDULE_FLAG_ITEM = 4312, OWNER_ITEM = 2401;

	private ReportSchedules() {
	}

	/** The saved reports of the data, a schedule of each subtask (as the schedule given makes it), its report and owner on it. */
	static List<ScheduleViewItem> schedules(CommCellData commCell, Function<SubTaskInfo, ScheduleViewItem> schedule) {
		List<ScheduleViewItem> schedules = new ArrayList<ScheduleViewItem>();
		for (TaskInfo task : commCell.getTasks())
			if (task.getTask().getTaskType() == TaskType.SAVED_REPORT)
				for (SubTaskInfo subTask : task.getSubTasks()) {
					ScheduleViewItem report = schedule.apply(subTask);
					report.setTaskItem(new CommonRptTaskItem(subTask.getOptions().getAdminOpts().getReportOption().getCommonOpt().getReportType()));
					report.getTaskItem().setName(subTask.getSubTask().getSubTaskName());
					report.getTaskItem().setTaskId(task.getTask().getTaskId());
					GenericEntity owner = owner(commCell, task);
					report.setOwner(new SortedIdNameItemOnName(owner.getUserId(), owner.getUserName()));
					schedules.add(report);
				}
		return schedules;
	}

	/**
	 * A report's schedule of the old scheduler (setSchedule, My Reports' New Report) kept as the
	 * login user's saved report, as the task manager stores one: its name, report type and pattern
	 * (every n days, or every n weeks on its days, from its start); the error, if any.
	 */
	static String save(CommCellData commCell, ScheduleViewItem schedule) {
		int type = schedule.getType() & 7; // 2 daily, 3 weekly
		if (type != 2 && type != 3)
			return "The CommServe stand-in keeps a report's schedule daily or weekly only.";
		SubTaskInfo subTask = new SubTaskInfo();
		subTask.getSubTask().setSubTaskName(schedule.getTaskItem().getName());
		subTask.getOptions().getAdminOpts().getReportOption().getCommonOpt().setReportType(schedule.getTaskItem().getTaskType());
		Pattern pattern = subTask.getPattern();
		pattern.setFreq_type(type == 3 ? FreqType.Weekly : FreqType.Every);
		pattern.setFreq_interval(Math.max(1, schedule.getValue(0)));
		pattern.setActive_start_time(schedule.getValue(5));
		pattern.setActive_start_date(schedule.getValue(8));
		CreateTaskReq request = new CreateTaskReq();
		request.getTaskInfo().getTask().setTaskType(TaskType.SAVED_REPORT);
		request.getTaskInfo().getSubTasks().add(subTask);
		new Schedules(commCell).create(request);
		if (type == 3)
			commCell.getPolicyScheduleDays().put(subTask.getSubTask().getSubTaskId(), schedule.getValue(1));
		return null;
	}

	/** A task's detail (GetTaskDetailReq, which a saved report's View asks by the task's id): the task of the data. */
	static Object detail(CommCellData commCell, GetTaskDetailReq request) {
		for (TaskInfo task : commCell.getTasks())
			if (task.getTask().getTaskId() == request.getTaskId()) {
				GetTaskDetailResp response = new GetTaskDetailResp();
				response.setTaskInfo(task);
				return response;
			}
		return XmlRequests.error("No task has the id " + request.getTaskId() + ".");
	}

	/** Whether the saved report is the login user's. */
	static boolean isOwn(CommCellData commCell, TaskInfo task) {
		return owner(commCell, task).getUserId() == commCell.getUserId();
	}

	/** The owner the task's data names, else the login user. */
	private static GenericEntity owner(CommCellData commCell, TaskInfo task) {
		telnerex.msgs.App.SecurityAssociations security = task.getTask().getSecurityAssociations(false);
		if (security != null && security.getOwnerAssociations(false) != null && !security.getOwnerAssociations(false).getOwners().isEmpty())
			return security.getOwnerAssociations(false).getOwners().get(0);
		GenericEntity user = new GenericEntity();
		user.setUserId(commCell.getUserId());
		user.setUserName(commCell.getUserName());
		return user;
	}

	/** A report schedule's task as ScheduleViewParser reads it (a saved report), then the end of the schedule; false for another task. */
	static boolean writeReportTask(ScheduleViewItem schedule, UTFOuputStream out) throws IOException {
		if (!(schedule.getTaskItem() instanceof ReportTaskItem))
			return false;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream item = new DataOutputStream(bytes);
		item.writeLong(0);
		item.writeInt(schedule.getTaskItem().getTaskId());
		out.writeBinaryNameItem(REPORT_ITEM, bytes.toByteArray());
		out.writeIDItem(REPORT_TYPE_ITEM, schedule.getTaskItem().getTaskType());
		out.writeIDItem(SCHEDULE_FLAG_ITEM, GUIMessageConstants.EV_SCHED_SAVED_REPORT);
		bytes.reset();
		item.writeInt(schedule.getOwner().getId());
		item.write(schedule.getOwner().getName().getBytes(java.nio.charset.StandardCharsets.UTF_8));
		ControlPanelRequests.writeEncrypted(out, OWNER_ITEM, bytes.toByteArray());
		out.writeEndItem();
		return true;
	}
}
