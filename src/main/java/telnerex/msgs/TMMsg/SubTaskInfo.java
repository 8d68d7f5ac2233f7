package telnerex.msgs.TMMsg;

/**
 * Message class SubTaskInfo of the TMMsg subsystem.
 */
public class SubTaskInfo {
	private TaskOptions options;
	private SubTask subTask;
	private Pattern pattern;

	public TaskOptions getOptions() {
		return getOptions(true);
	}

	public TaskOptions getOptions(boolean create) {
		if (create && options == null) {
			options = new TaskOptions();
		}
		return options;
	}

	public void setOptions(TaskOptions options) {
		this.options = options;
	}

	public SubTask getSubTask() {
		return getSubTask(true);
	}

	public SubTask getSubTask(boolean create) {
		if (create && subTask == null) {
			subTask = new SubTask();
		}
		return subTask;
	}

	public void setSubTask(SubTask subTask) {
		this.subTask = subTask;
	}

	public Pattern getPattern() {
		return getPattern(true);
	}

	public Pattern getPattern(boolean create) {
		if (create && pattern == null) {
			pattern = new Pattern();
		}
		return pattern;
	}

	public void setPattern(Pattern pattern) {
		this.pattern = pattern;
	}
}
