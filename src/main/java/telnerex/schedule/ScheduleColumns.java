/*
 * Three table columns for CVTask rows: sub task name, operation type and schedule text. Each cell
 * reads getJob(), which adds a first sub task when the task has none, so showing a row can change
 * its task.
 */
package telnerex.schedule;

import telnerex.cte.component.table.CVTableModel;

/**
 * The columns of the task tables: a schedule policy's sub tasks (name, operation, schedule).
 */
public class ScheduleColumns {

	private ScheduleColumns() {
	}

	public static final CVTableModel.ReflectionCVColumn[] SUBTASK_COLUMNS = {
		new CVTableModel.ReflectionCVColumn<CVTask>(CVTask.class, ScheduleStringBank.Name.getI18n()) {
			public Object getDisplayValue(CVTask task) {
				return task.toString();
			}
		},
		new CVTableModel.ReflectionCVColumn<CVTask>(CVTask.class, ScheduleStringBank.Operation.getI18n()) {
			public Object getDisplayValue(CVTask task) {
				Object operation = task.getJob().getSubTask().getOperationType();
				// A null operation shows as an empty cell rather than "null".
				return operation == null ? "" : operation.toString();
			}
		},
		new CVTableModel.ReflectionCVColumn<CVTask>(CVTask.class, ScheduleStringBank.Schedule.getI18n()) {
			public Object getDisplayValue(CVTask task) {
				return SchedulePattern.getDisplayString(task.getJob().getPattern(), task);
			}
		}
	};

}
