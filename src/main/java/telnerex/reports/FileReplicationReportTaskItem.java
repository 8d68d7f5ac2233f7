/*
 * Fixed report type, one that ReportTaskItem.isModifySupported does not list.
 */
package telnerex.reports;

/**
 * File replication report.
 */
public class FileReplicationReportTaskItem extends ReportTaskItem {

	public FileReplicationReportTaskItem() {
		super(7792);
	}

}
