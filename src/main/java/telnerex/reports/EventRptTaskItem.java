/*
 * Fixed report type, one that ReportTaskItem.isModifySupported reports as modifiable.
 */
package telnerex.reports;

/**
 * Event report.
 */
public class EventRptTaskItem extends ReportTaskItem {

	public EventRptTaskItem() {
		super(7705);
	}

}
