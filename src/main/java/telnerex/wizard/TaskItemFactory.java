package telnerex.wizard;

import telnerex.cte.util.Logger;
import telnerex.net.GUIMessage;
import telnerex.oldschedule.TaskItem;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Gives a task read from the schedule list the class its agent needs: a plain restore task of an
 * Oracle or DB2 agent becomes an OracleRstTask or DB2RstTask with the same values; any other task
 * is returned as it is.
 */
public class TaskItemFactory {

	private TaskItemFactory() {
	}

	public static TaskItem getTaskItem(TaskItem task) {
		// The exact class is compared, so a task that is already an OracleRstTask or DB2RstTask
		// comes back as it is.
		if (task == null || task.getClass() != RestoreTaskItem.class) {
			return task;
		}
		RestoreTaskItem restore = (RestoreTaskItem) task;
		// With no application, appType is 0.
		int appType = restore.getApplication() == null ? 0 : restore.getApplication().getId();
		if (GUIMessage.isOracleAppType(appType)) {
			return copy(restore, new OracleRstTask());
		}
		if (GUIMessage.isDB2AppType(appType)) {
			return copy(restore, new DB2RstTask());
		}
		return task;
	}

	/** Copies every field a restore task holds (its own and TaskItem's) into the specialised task. */
	public static RestoreTaskItem copy(RestoreTaskItem from, RestoreTaskItem to) {
		try {
			// Only RestoreTaskItem and its superclasses are walked, so fields declared in the
			// target's own class keep their defaults. Field values are copied as references.
			for (Class<?> c = RestoreTaskItem.class; c != Object.class; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					// Static fields are shared anyway, and final fields are left as the target's
					// constructor set them.
					if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
						f.setAccessible(true);
						f.set(to, f.get(from));
					}
				}
			}
			return to;
		} catch (IllegalAccessException e) {
			Logger.instance().println(new Object[] { "TaskItemFactory: cannot convert the restore task: " + e });
			// If the copy fails, the original task is returned and the half-filled target is
			// dropped.
			return from;
		}
	}

}
