package telnerex.newreports.treenode;

import telnerex.net.IdNameItem;
import telnerex.reports.ReportTaskItem;

import javax.swing.JPanel;

/**
 * A report type that gives the criteria panel of its reports.
 */
public interface GetReportPanelInterface {

	/**
	 * Id and name of the report type.
	 */
	IdNameItem getReportItem();

	/**
	 * The criteria panel for the given report task.
	 */
	JPanel getReportPanel(ReportTaskItem task);

}
