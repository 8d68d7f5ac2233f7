package telnerex.wizard;

/**
 * Constants shared by the schedule task items.
 */
public interface ScheduleConstants {

	/** Separates the key=value pairs of a task option string (the same character TaskItem writes). */
	String TASK_DESCRIPTION_SEP_STR = "\u0013";

}
