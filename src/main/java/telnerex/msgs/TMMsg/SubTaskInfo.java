/*
 * Groups a SubTask with its JobOption and Pattern. Each of the three parts is created empty by its
 * no-argument getter the first time it is read. The copy constructor duplicates a whole instance
 * by encoding it and decoding into the new one.
 */
package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.common.xml.XMLEncoder;

/**
 * Message class SubTaskInfo of the TMMsg subsystem.
 */
public class SubTaskInfo {
	private JobOption options;
	private SubTask subTask;
	private Pattern pattern;

	public SubTaskInfo() {
	}

	/**
	 * A deep copy of other, made through its XML form.
	 */
	public SubTaskInfo(SubTaskInfo other) {
		// Encoding runs first, so other is only read. This object then gets its values from the
		// decoder rather than by direct field assignment.
		XMLDecoder.decode(XMLEncoder.encode(other), this);
	}

	public JobOption getOptions() {
		return getOptions(true);
	}

	/**
	 * Passing false lets a caller test whether options exist without creating them. The
	 * no-argument form always leaves a non-null object behind.
	 */
	public JobOption getOptions(boolean create) {
		if (create && options == null) {
			options = new JobOption();
		}
		return options;
	}

	public void setOptions(JobOption options) {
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
