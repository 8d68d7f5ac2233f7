package telnerex.commserve;

import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.TMMsg.CreateTaskReq;
import telnerex.msgs.TMMsg.GetTaskListReq;
import telnerex.msgs.TMMsg.GetTaskListResp;
import telnerex.msgs.TMMsg.SubTaskInfo;
import telnerex.msgs.TMMsg.TaskInfo;
import telnerex.msgs.TMMsg.TaskType;

import java.util.List;

/**
 * CommServe stand-in (not the real CommServe): the task manager's schedules and schedule policies,
 * kept in the CommCell held in memory: listed by entity, stored when the console creates or edits
 * one.
 */
class Schedules {

	private final CommCellData commCell;

	Schedules(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The tasks of the filter's entity (all when it names none); the login user's saved reports when it asks for them. */
	GetTaskListResp list(GetTaskListReq request) {
		GetTaskListResp response = new GetTaskListResp();
		GenericEntity filter = request.getFilter().getEntity(false);
		boolean savedReports = request.getFilter().getSavedReports();
		for (TaskInfo task : commCell.getTasks()) {
			if ((task.getTask().getTaskType() == TaskType.SAVED_REPORT) != savedReports || savedReports && !ReportSchedules.isOwn(commCell, task))
				continue;
			boolean matches = filter == null || XmlRequests.matches(filter, new GenericEntity()); // a filter naming no entity lists all
			for (GenericEntity entity : task.getAssociations())
				matches = matches || XmlRequests.matches(filter, entity);
			if (matches)
				response.getTaskDetail().add(task);
		}
		return response;
	}

	/**
	 * Stores a schedule policy, a saved report or a task with a schedule (a new one gets its ids, an
	 * edited one takes the place of the stored one); false for a task to run now (no task type).
	 */
	boolean create(CreateTaskReq request) {
		TaskInfo task = request.getTaskInfo();
		if (task.getTask().getTaskType() == null)
			return false;
		List<TaskInfo> tasks = commCell.getTasks();
		int taskId = 0, subTaskId = OldScheduler.nextScheduleId(commCell) - 1; // one id space with the old scheduler's schedules
		for (TaskInfo stored : tasks)
			taskId = Math.max(taskId, stored.getTask().getTaskId());
		for (SubTaskInfo subTask : task.getSubTasks()) {
			if (subTask.getSubTask().getSubTaskId() <= 0)
				subTask.getSubTask().setSubTaskId(++subTaskId);
		}
		for (int i = 0; i < tasks.size(); i++) {
			if (task.getTask().getTaskId() > 0 && tasks.get(i).getTask().getTaskId() == task.getTask().getTaskId()) {
				tasks.set(i, task);
				return true;
			}
		}
		task.getTask().setTaskId(taskId + 1);
		tasks.add(task);
		return true;
	}
}
