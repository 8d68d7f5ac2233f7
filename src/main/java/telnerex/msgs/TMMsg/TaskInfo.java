/*
 * Bundles a Task, its SubTaskInfo entries, an AppGroupSelection and associated entities. The task
 * and group are created on their first no-argument read. The two lists exist from construction,
 * have no setters and are changed in place through their getters. A copy constructor round-trips
 * another instance through XML.
 */
package telnerex.msgs.TMMsg;

import java.util.ArrayList;
import java.util.List;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class TaskInfo of the TMMsg subsystem.
 */
public class TaskInfo {
	private AppGroupSelection appGroup;
	private List<SubTaskInfo> subTasks = new ArrayList<SubTaskInfo>();
	private Task task;
	private List<GenericEntity> associations = new ArrayList<GenericEntity>();

	public TaskInfo() {
	}

	/**
	 * A deep copy of other, made through its XML form.
	 */
	public TaskInfo(TaskInfo other) {
		// Field initializers run before this body, so both lists already exist, empty, when the
		// decoder fills this object.
		XMLDecoder.decode(XMLEncoder.encode(other), this);
	}

	public AppGroupSelection getAppGroup() {
		return getAppGroup(true);
	}

	public AppGroupSelection getAppGroup(boolean create) {
		if (create && appGroup == null) {
			appGroup = new AppGroupSelection();
		}
		return appGroup;
	}

	public void setAppGroup(AppGroupSelection appGroup) {
		this.appGroup = appGroup;
	}

	/**
	 * Returns the list held by this message, not a copy. Callers add or remove subtasks on it
	 * directly.
	 */
	public List<SubTaskInfo> getSubTasks() {
		return subTasks;
	}

	public Task getTask() {
		return getTask(true);
	}

	public Task getTask(boolean create) {
		if (create && task == null) {
			task = new Task();
		}
		return task;
	}

	public void setTask(Task task) {
		this.task = task;
	}

	public List<GenericEntity> getAssociations() {
		return associations;
	}
}
