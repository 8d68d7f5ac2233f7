package telnerex.schedule;

import telnerex.bizdata.appgroup.IGroupContext;
import telnerex.commcell.CommCellAware;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.TMMsg.ReportOption;
import telnerex.msgs.TMMsg.RestoreOption;
import telnerex.msgs.TMMsg.SubTaskInfo;
import telnerex.msgs.TMMsg.Task;
import telnerex.msgs.TMMsg.TaskInfo;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;

import java.util.List;

/**
 * A task of the task manager as the console edits it: the TaskInfo message sent to the server, the
 * sub task (job) being edited, the entity the task is for and the application group it belongs to.
 */
public class CVTask implements CommCellAware {

	private final IContext context;
	private final TaskInfo taskInfo;
	private SubTaskInfo job;
	private IGroupContext appGroupContext;
	private GenericEntity entity;
	private boolean editing;
	private Object userObject;

	public CVTask(IContext context, TaskInfo taskInfo) {
		this(context, taskInfo, (IGroupContext) null, null);
	}

	public CVTask(IContext context, TaskInfo taskInfo, IGroupContext appGroupContext, SubTaskInfo job) {
		this.context = context;
		// A null TaskInfo becomes an empty one, so getTaskInfo never returns null.
		this.taskInfo = taskInfo == null ? new TaskInfo() : taskInfo;
		this.appGroupContext = appGroupContext;
		this.job = job;
	}

	public CVTask(IContext context, TaskInfo taskInfo, IGroupContext appGroupContext, SubTaskInfo job, boolean editing) {
		this(context, taskInfo, appGroupContext, job);
		this.editing = editing;
	}

	/** A task for one entity (the entity is also the task's first association). */
	public CVTask(IContext context, TaskInfo taskInfo, GenericEntity entity, SubTaskInfo job) {
		// The entity given takes precedence over the task's associations in getEntity.
		this(context, taskInfo, (IGroupContext) null, job);
		this.entity = entity;
	}

	public IContext getContext() {
		return context;
	}

	public TaskInfo getTaskInfo() {
		return taskInfo;
	}

	public Task getTask() {
		return taskInfo.getTask();
	}

	public IGroupContext getAppGroupContext() {
		return appGroupContext;
	}

	/** The sub task edited: the one given, else the task's first sub task (created when there is none). */
	public SubTaskInfo getJob() {
		// Resolved once and then kept: later changes to the sub task list do not change which job
		// is returned. A new sub task is added to the list getSubTasks returns.
		if (job == null) {
			List<SubTaskInfo> subTasks = taskInfo.getSubTasks();
			if (subTasks.isEmpty()) {
				subTasks.add(new SubTaskInfo());
			}
			job = subTasks.get(0);
		}
		return job;
	}

	/** Replaces the edited sub task, in the task's sub task list too. */
	public void setJob(SubTaskInfo newJob) {
		List<SubTaskInfo> subTasks = taskInfo.getSubTasks();
		// With no job yet, or a job no longer in the list, newJob is appended unless the list
		// already holds it.
		int index = job == null ? -1 : subTasks.indexOf(job);
		if (index >= 0) {
			subTasks.set(index, newJob);
		} else if (!subTasks.contains(newJob)) {
			subTasks.add(newJob);
		}
		job = newJob;
	}

	/** The entity the task is for: the one given, else the task's first association. */
	public GenericEntity getEntity() {
		// Cached once found; while there are no associations this keeps returning null.
		if (entity == null && !taskInfo.getAssociations().isEmpty()) {
			entity = taskInfo.getAssociations().get(0);
		}
		return entity;
	}

	/** The source of a backup or restore task: its entity, as a CvEntity of the task's CommCell. */
	public CvEntity getSourceAppId() {
		GenericEntity source = getEntity();
		// A CvEntity is returned as is. Any other entity is converted, and the result replaces the
		// cached entity, so getEntity returns the converted one from then on.
		if (source == null || source instanceof CvEntity) {
			return (CvEntity) source;
		}
		CvEntity cvEntity = new CvEntity(context, new IdNameItem(source.getClientId(), source.getClientName()),
				new IdNameItem(source.getApplicationId(), source.getAppName()), new IdNameItem(source.getInstanceId(), source.getInstanceName()),
				new IdNameItem(source.getBackupsetId(), source.getBackupsetName()), new IdNameItem(source.getSubclientId(), source.getSubclientName()),
				new IdNameItem(source.getClientGroupId(), source.getClientGroupName()));
		entity = cvEntity;
		return cvEntity;
	}

	public RestoreOption getRestoreOptions() {
		// Goes through getJob, so a task without sub tasks gets one.
		return getJob().getOptions().getRestoreOptions();
	}

	public ReportOption getReportOption() {
		// Goes through getJob, so a task without sub tasks gets one.
		return getJob().getOptions().getAdminOpts().getReportOption();
	}

	public void setReportOption(ReportOption reportOption) {
		getJob().getOptions().getAdminOpts().setReportOption(reportOption);
	}

	public boolean isEditing() {
		return editing;
	}

	public void setEditing(boolean editing) {
		this.editing = editing;
	}

	/** The browse node the task was started from. */
	public Object getUserObject() {
		return userObject;
	}

	public void setUserObject(Object userObject) {
		this.userObject = userObject;
	}

	public String toString() {
		// The name column shows this; a missing name shows as empty.
		String name = getJob().getSubTask().getSubTaskName();
		return name == null ? "" : name;
	}

}
