/*
 * Report settings made of an int report type, which reads 0 when unset, and a ReportSavedTo block.
 * That block is created by the no-arg getter on first access, or returned as null by
 * getSavedTo(false).
 */
package telnerex.msgs.TMMsg;

/**
 * Message class ReportCommonOption of the TMMsg subsystem.
 */
public class ReportCommonOption {
	private Integer reportType;
	private ReportSavedTo savedTo;

	public int getReportType() {
		return reportType != null ? reportType : 0;
	}

	public void setReportType(int reportType) {
		this.reportType = reportType;
	}

	public ReportSavedTo getSavedTo() {
		return getSavedTo(true);
	}

	public ReportSavedTo getSavedTo(boolean create) {
		if (create && savedTo == null) {
			savedTo = new ReportSavedTo();
		}
		return savedTo;
	}

	public void setSavedTo(ReportSavedTo savedTo) {
		this.savedTo = savedTo;
	}
}
