package telnerex.reports;

/**
 * Data migration (archive) job report.
 */
public class MigrationRptTaskItem extends ReportTaskItem {

	public MigrationRptTaskItem() {
		// The no-argument form always uses 7717; the other accepts any type.
		super(7717);
	}

	public MigrationRptTaskItem(int reportType) {
		super(reportType);
	}

}
