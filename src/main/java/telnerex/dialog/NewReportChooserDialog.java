/*
 * Lists a fixed set of report kinds as IdNameItem entries in a single-selection list, each entry
 * pairing a report type constant with its display text. OK, or a double click on an entry, closes
 * this chooser. It then opens a ReportDialog for a new ReportTaskItem of the chosen type, named
 * after the entry.
 */
package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.net.GUIMessageConstants;
import telnerex.net.IdNameItem;
import telnerex.reports.ReportTaskItem;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * New Report: picks the kind of report; OK opens the report's dialog.
 */
public class NewReportChooserDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	/**
	 * Each row is {report type id, string bank entry}. The constructor casts column 0 to Integer
	 * and column 1 to DialogStringBank, so a new row must keep that order and those types; the
	 * list shows the rows in this order.
	 */
	private static final Object[][] REPORTS = {
			{ GUIMessageConstants.JOBS_HISTORY_REPORT, DialogStringBank.Job_Summary_Report },
			{ GUIMessageConstants.SCHEDULE_VIEW_REPORT, DialogStringBank.Job_Schedule_Report },
			{ GUIMessageConstants.EVENT_REPORT, DialogStringBank.Event_Report },
			{ GUIMessageConstants.STORAGE_ASSOCIATION_REPORT, DialogStringBank.CommCell_Configuration_Report },
			{ GUIMessageConstants.COMMCELL_GROWTH_REPORT, DialogStringBank.CommCell_Growth_Report },
			{ GUIMessageConstants.COMMCELL_READINESS_REPORT, DialogStringBank.CommCell_Readiness_Report },
			{ GUIMessageConstants.JOBS_ON_MEDIA_REPORT, DialogStringBank.Jobs_on_Media_Report },
			{ GUIMessageConstants.DATA_RETENTION_FORECAST_REPORT, DialogStringBank.Data_Retention_Forecast_Report },
			{ GUIMessageConstants.DRIVE_AND_LIBRARY_DETAILS_REPORT, DialogStringBank.Library_and_Drive_Report },
			{ GUIMessageConstants.LICENSE_SUMMARY_REPORT, DialogStringBank.License_Summary_Report },
			{ GUIMessageConstants.GUI_AUDIT_REPORT, DialogStringBank.Audit_Trail_Report },
			{ GUIMessageConstants.USER_CAPABILITY_REPORT, DialogStringBank.User_Capability_Report } };

	private final JList reports;

	public NewReportChooserDialog(IContext context) {
		super(context, Utilities.getActiveWindow(), DialogStringBank.New_Report.getI18n(), true);
		removeHelpButton();
		IdNameItem[] items = new IdNameItem[REPORTS.length];
		for (int i = 0; i < REPORTS.length; i++) {
			items[i] = new IdNameItem((Integer) REPORTS[i][0], ((DialogStringBank) REPORTS[i][1]).getI18n());
		}
		reports = new JList(items);
		reports.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The first report is preselected, so OK works without a click; the null check in the OK
		// handler still covers the case where nothing is selected.
		reports.setSelectedIndex(0);
		reports.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// A double click on an entry acts as OK; the event passed is null, which the OK
				// handler never reads.
				if (e.getClickCount() == 2 && reports.getSelectedIndex() >= 0) {
					okButtonActionPerformed(null);
				}
			}
		});
		getCenterPanel().setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		getCenterPanel().add(new JScrollPane(reports), BorderLayout.CENTER);
		setSize(350, 350);
		setLocationRelativeTo(getOwner());
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		IdNameItem report = (IdNameItem) reports.getSelectedValue();
		if (report == null) {
			Utilities.showErrorMessage(this, DialogStringBank.Select_a_report.getI18n());
			return;
		}
		// The chooser is marked OK and closed before the report dialog is created, so it is not
		// left open behind that dialog.
		actionCommand = OK;
		closeDialog();
		// The new task takes the entry's id as its report type; e.g. picking the third entry
		// creates a task of type EVENT_REPORT named with the Event Report text.
		ReportTaskItem task = new ReportTaskItem(report.getId());
		task.setName(report.getName());
		new ReportDialog(getContext(), task).setVisible(true);
	}
}
