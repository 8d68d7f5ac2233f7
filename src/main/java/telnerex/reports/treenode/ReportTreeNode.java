package telnerex.reports.treenode;

import telnerex.net.IdNameItem;
import telnerex.newreports.treenode.GetReportPanelInterface;
import telnerex.reports.ReportTaskItem;

import javax.swing.JPanel;

/**
 * A report type of the reports tree: its id and name, and the panel that shows (and lets the
 * schedule dialog modify) the criteria of a scheduled report of that type.
 */
public class ReportTreeNode implements GetReportPanelInterface {

	private final IdNameItem report;

	public ReportTreeNode(IdNameItem report) {
		this.report = report;
	}

	public IdNameItem getReportItem() {
		return report;
	}

	/**
	 * No panel is built here: it is the task's own display component, the same for every report
	 * type.
	 */
	public JPanel getReportPanel(ReportTaskItem task) {
		return task.getDisplayComponent();
	}

	/**
	 * The tree shows the report's name, so report must not be null.
	 */
	public String toString() {
		return report.getName();
	}

}
