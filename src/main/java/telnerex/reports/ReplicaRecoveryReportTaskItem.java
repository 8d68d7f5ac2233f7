/*
 * Fixed report type, one that ReportTaskItem.isModifySupported does not list.
 */
package telnerex.reports;

/**
 * Replica recovery report.
 */
public class ReplicaRecoveryReportTaskItem extends ReportTaskItem {

	public ReplicaRecoveryReportTaskItem() {
		super(7733);
	}

}
