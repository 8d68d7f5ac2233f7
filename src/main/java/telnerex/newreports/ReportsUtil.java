package telnerex.newreports;

import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;
import telnerex.newreports.treenode.GetReportPanelInterface;
import telnerex.reports.treenode.ReportTreeNode;
import telnerex.schedule.CVTask;
import telnerex.schedule.common.CommonTaskUtil;

/**
 * Reports of the task manager: the report type whose criteria panel is being used, and sending
 * report tasks.
 */
public class ReportsUtil {

	/**
	 * Null until setReportInterface is first called; read and written only under the class lock.
	 */
	private static GetReportPanelInterface reportPanelInterface;

	private ReportsUtil() {
	}

	/** Makes the report type the one whose panel getReportPanelInterface gives. */
	public static synchronized void setReportInterface(IContext context, Object reportType) {
		// The id is an enum's ordinal, a number's int value, or 0 for any other type.
		int id = reportType instanceof Enum ? ((Enum<?>) reportType).ordinal() : reportType instanceof Number ? ((Number) reportType).intValue() : 0;
		// A CVEnum's own enum value replaces the ordinal taken above.
		if (reportType instanceof telnerex.cte.common.xml.CVEnum) {
			id = ((telnerex.cte.common.xml.CVEnum) reportType).getEnumValue();
		}
		// Each call replaces the previous report type.
		reportPanelInterface = new ReportTreeNode(new IdNameItem(id, String.valueOf(reportType)));
	}

	public static synchronized GetReportPanelInterface getReportPanelInterface() {
		return reportPanelInterface;
	}

	public static boolean submitTask(CVTask task) {
		// The result is whatever CommonTaskUtil returns for the task.
		return CommonTaskUtil.submitTask(task);
	}

}
