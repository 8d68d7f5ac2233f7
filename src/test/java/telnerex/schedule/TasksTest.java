/*
 * Logs in once for the whole class, and all tests share the CommCell data, so each test counts the
 * jobs already recorded and looks only at those added after. State such as a renamed schedule
 * carries over between tests. An action that shows a modal TaskDialog is posted with invokeLater
 * and then polled for with waitFor, since a direct call would block the test thread. Swing reads
 * and writes go through onEdt. Assertions then inspect the jobs and tasks the data records after
 * OK, or the rows the views show.
 */
package telnerex.schedule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import java.awt.Container;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.commserve.CommCellData;
import telnerex.commserve.JobData;
import telnerex.components.StringBank;
import telnerex.components.JExplorer;
import telnerex.dialog.DialogStringBank;
import telnerex.dialog.NewReportChooserDialog;
import telnerex.dialog.ReportDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.TMMsg.TaskInfo;
import telnerex.msgs.TMMsg.TaskType;
import telnerex.net.GUIMessageConstants;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.schedule.common.TaskDialog;
import telnerex.schedule.restore.RestoreAction;
import telnerex.schedule.restore.RestoreDestinationPanel;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FeatureTreeNode;
import telnerex.treenode.MySavedReportsNode;
import telnerex.treenode.SoftwareInstallation;
import telnerex.treenode.TreenodeStringBank;

/**
 * Backups, restores, scheduled backups and scheduled reports under the new scheduler (the console's
 * default start): each a task in its task dialog, sent to the stand-in on OK.
 */
class TasksTest {

	/**
	 * Reads of the data's tasks below hold its monitor, since the console changes the data while
	 * the test reads it.
	 */
	private static CommCellData data;

	@BeforeAll
	static void startConsole() throws Exception {
		data = load();
		login(data);
	}

	@Test
	void backingUpAllSubclientsOfABackupSetStartsAJobOfTheChosenLevelForEach() throws Exception {
		CommNetTreeNode backupSet = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "defaultBackupSet");
		// Baseline count; jobs at this index and beyond were started by this test.
		int jobs = jobs(data).size();
		TaskDialog dialog = open(() -> item(JExplorer.createPopupMenu(backupSet), StringBank.BACKUP_ALL_SUBCLIENTS.getI18n()).doClick());
		click(dialog, StringBank.DIFFERENTIAL.getI18n());
		click(dialog, ScheduleStringBank.OK.getI18n());
		// Waits until there are two new jobs, one per subclient, and then takes only the part of
		// the list after the baseline.
		List<JobData> started = waitFor(() -> jobs(data).size() >= jobs + 2 ? jobs(data).subList(jobs, jobs(data).size()) : null);
		// The subclient ids are sorted because the two jobs may be recorded in either order.
		assertEquals(List.of(101, 102), started.stream().map(JobData::getSubclientId).sorted().collect(Collectors.toList()));
		// Backup level 4 is the value expected for the Differential choice.
		assertTrue(started.stream().allMatch(job -> job.getCategory().equals("backup") && job.getBackupLevel() == 4), "differential");
	}

	@Test
	void aRestoreOfTheSelectedPathsToAnotherClientAndPathStartsARestoreJobWithThatDestinationAndNotWithoutAPath() throws Exception {
		RestoreOptionsArgument selection = new RestoreOptionsArgument(RuntimeContext.instance().getMasterCSContext(), 3, 33, 21, 11);
		// Only the first path is expected in the job; the E: path is dropped.
		selection.setSrcPaths(new Vector<String>(List.of("\\D:\\Documents\\budget.xlsx", "\\E:\\nowhere")));
		int jobs = jobs(data).size();
		TaskDialog dialog = open(() -> new RestoreAction(RuntimeContext.instance().getMasterCSContext(), selection).actionPerformed(null));
		RestoreDestinationPanel destination = onEdt(() -> find(dialog, RestoreDestinationPanel.class).get(0));
		JComboBox<?> clients = onEdt(() -> find(destination, JComboBox.class).get(0));
		onEdt(() -> {
			// The destination client is picked by its display text; the job later carries client
			// id 2.
			clients.setSelectedItem(IntStream.range(0, clients.getItemCount()).mapToObj(clients::getItemAt)
					.filter(client -> client.toString().equals("standin")).findFirst().get());
			find(destination, JCheckBox.class).get(0).doClick(); // out of place
			return null;
		});
		click(dialog, ScheduleStringBank.OK.getI18n());
		// With no destination path, OK is refused with this message before anything is sent.
		assertEquals(telnerex.snrconfig.SnrconfigStringBank.You_must_enter_a_valid_destination_path6.getI18n(), answer(javax.swing.JOptionPane.OK_OPTION, null));
		waitFor(() -> dialog.getMostRecentFocusOwner() == destination.destPathField ? true : null); // its tab shown, focused once the dialog is
		// No job may have started.
		assertEquals(jobs, jobs(data).size(), "no path, no job");
		onEdt(() -> {
			destination.destPathField.setText("C:\\restored");
			return null;
		});
		click(dialog, ScheduleStringBank.OK.getI18n());
		// get(jobs) is the first job after the baseline.
		JobData job = waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
		assertEquals("restore", job.getCategory());
		assertEquals(List.of("\\D:\\Documents\\budget.xlsx"), job.getPaths());
		assertEquals(2, job.getDestClientId());
		assertEquals("C:\\restored", job.getDestPath());
	}

	@Test
	void aScheduledBackupIsStoredAndListedInTheSubclientsSchedules() throws Exception {
		CommNetTreeNode documents = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "defaultBackupSet", "documents");
		int jobs = jobs(data).size();
		TaskDialog dialog = open(() -> item(JExplorer.createPopupMenu(documents), StringBank.BACKUP.getI18n()).doClick());
		// Schedule instead of running now, so OK stores a task rather than starting a job.
		click(dialog, ScheduleStringBank.Schedule.getI18n());
		click(dialog, ScheduleStringBank.OK.getI18n());
		TaskInfo stored = waitFor(() -> {
			synchronized (data) {
				// The stored task is matched by the name of its first subtask.
				return data.getTasks().stream().filter(task -> "documents".equals(task.getSubTasks().get(0).getSubTask().getSubTaskName()))
						.findFirst().orElse(null);
			}
		});
		// A scheduled backup starts no job.
		assertEquals(jobs, jobs(data).size());
		assertEquals(1, stored.getSubTasks().get(0).getOptions().getBackupOpts().getBackupLevel()); // full, the default

		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(documents), StringBank.VIEW_SCHEDULES.getI18n()).doClick());
		// Of the frame's tables, the schedules list is the one that has four columns, with
		// Schedule as the fourth, and a documents row.
		JTable list = waitFor(() -> find(BaseFrame.instance(), JTable.class).stream().filter(table -> table.isShowing() && table.getColumnCount() == 4
				&& table.getColumnName(3).equals(ScheduleStringBank.Schedule.getI18n()) && rows(table).contains("documents")).findFirst().orElse(null));

		// the row's menu: Edit shows the schedule, and its OK saves it renamed in its place
		onEdt(() -> {
			java.awt.Rectangle cell = list.getCellRect(rows(list).indexOf("documents"), 0, true);
			// A right-button press 2 pixels inside the row's first cell, with popupTrigger set to
			// true, makes the table show its row menu.
			list.dispatchEvent(new java.awt.event.MouseEvent(list, java.awt.event.MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
					java.awt.event.InputEvent.BUTTON3_DOWN_MASK, cell.x + 2, cell.y + 2, 1, true, java.awt.event.MouseEvent.BUTTON3));
			return null;
		});
		// The popup menu is looked up in every window, since it may be in a window of its own.
		javax.swing.JPopupMenu menu = waitFor(() -> java.util.Arrays.stream(java.awt.Window.getWindows()).flatMap(window -> find(window, javax.swing.JPopupMenu.class).stream())
				.filter(javax.swing.JPopupMenu::isShowing).findFirst().orElse(null));
		TaskDialog edit = open(() -> {
			// The menu is hidden before Edit is clicked so that it does not stay up behind the
			// modal dialog.
			menu.setVisible(false);
			item(menu, ViewSchedulesPanel.EDIT).doClick();
		});
		onEdt(() -> {
			find(edit, JTextField.class).get(0).setText("documents on Sundays");
			return null;
		});
		click(edit, ScheduleStringBank.OK.getI18n());
		// The row is renamed in place; the old name must disappear, not remain beside the new one.
		waitFor(() -> rows(list).contains("documents on Sundays") && !rows(list).contains("documents") ? true : null);
		synchronized (data) {
			// Exactly one task carries the new name, and it has the stored task's id, so the edit
			// replaced the schedule rather than adding one.
			assertEquals(List.of(stored.getTask().getTaskId()), data.getTasks().stream()
					.filter(task -> "documents on Sundays".equals(task.getSubTasks().get(0).getSubTask().getSubTaskName())).map(task -> task.getTask().getTaskId())
					.collect(Collectors.toList()));
		}

		// View Schedules again, from another tab, shows that view again: no second one
		int tabs = onEdt(() -> BaseFrame.instance().getWorkspace().getTabCount());
		// The feature of the view opened above, captured to compare with what the second request
		// shows.
		telnerex.cte.component.dock.Feature view = onEdt(() -> BaseFrame.instance().getWorkspace().getActiveDocument().getFeature());
		onEdt(() -> {
			BaseFrame.instance().getWorkspace().setSelectedIndex(0);
			return null;
		});
		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(documents), StringBank.VIEW_SCHEDULES.getI18n()).doClick());
		// Waits until the active document's feature has the same name; assertSame then proves it
		// is the same object.
		telnerex.cte.component.dock.Feature shown = waitFor(() -> BaseFrame.instance().getWorkspace().getActiveDocument().getFeature().getName().equals(view.getName())
				? BaseFrame.instance().getWorkspace().getActiveDocument().getFeature() : null);
		assertSame(view, shown);
		// An unchanged tab count shows no second view was opened.
		assertEquals(tabs, (int) onEdt(() -> BaseFrame.instance().getWorkspace().getTabCount()));
	}

	@Test
	void archivePruningAndInstallUpdateRunImmediatelyEachStartTheirJob() throws Exception {
		// Each entry pairs a menu item's text with the job type its task must start.
		for (String[] entry : new String[][] { { StringBank.ARCHIVE_PRUNING_1.getI18n(), "Data Aging" }, { SoftwareInstallation.INSTALL_UPDATE, "Install Updates" },
				{ StringBank.EXPRESS_RECOVERY_BACKUP_1.getI18n(), "DR Backup" } }) {
			int jobs = jobs(data).size();
			TaskDialog dialog = open(() -> item(JExplorer.createPopupMenu(node()), entry[0]).doClick()); // the CommCell's All tasks
			click(dialog, ScheduleStringBank.OK.getI18n()); // Run Immediately, the default
			// The job type of the first new job must match the entry.
			assertEquals(entry[1], waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null).getJobType());
		}
	}

	@Test
	void aClientsTasksRunImmediatelyEachStartAJobOfTheirOwnOperationBookedUnderTheClient() throws Exception {
		CommNetTreeNode dbserver = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "dbserver");
		// Each entry pairs a menu item on dbserver with the job type expected.
		for (String[] entry : new String[][] { { telnerex.client.ClientStringBank.Send_Log_Files.getI18n(), "Send Log Files" },
				{ StringBank.RUN_FLA.getI18n(), "Content Indexing" }, { SoftwareInstallation.UNINSTALL_SOFTWARE, "Uninstall Software" },
				{ SoftwareInstallation.INSTALL_UPDATE, "Install Updates" } }) {
			int jobs = jobs(data).size();
			click(open(() -> item(JExplorer.createPopupMenu(dbserver), entry[0]).doClick()), ScheduleStringBank.OK.getI18n());
			JobData job = waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
			// Each job must carry client id 4, the one expected for dbserver.
			assertEquals(List.of(entry[1], 4), List.of(job.getJobType(), job.getClientId()));
		}
	}

	@Test
	void aNewReportFromMyReportsIsStoredAsASavedReportListedInItsViewEditedAndReadBack() throws Exception {
		MySavedReportsNode myReports = MySavedReportsNode.instance(RuntimeContext.instance().getMasterCSContext());
		// The Reports node's first row must be My Reports.
		assertEquals(TreenodeStringBank.My_Reports.getI18n(), telnerex.treenode.ReportsNode.instance(RuntimeContext.instance().getMasterCSContext()).getValueAt(0, 0));
		myReports.populate();
		// The first child is taken as the view that lists the saved reports.
		FeatureTreeNode view = (FeatureTreeNode) myReports.getChildAt(0); // the saved reports' schedule view, shown in the tree
		view.populate(); // as the browser loads the node selected
		onEdt(() -> { BaseFrame.instance().showContents(view); return null; });
		// The table is taken from the feature's UI, so the rows read later are the ones this view
		// shows.
		JTable list = onEdt(() -> find((Container) view.getFeature().createFeatureUI(), JTable.class).get(0));
		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(myReports), TreenodeStringBank.New_Report.getI18n()).doClick());
		NewReportChooserDialog chooser = waitFor(() -> showing(NewReportChooserDialog.class, null));
		SwingUtilities.invokeLater(() -> chooser.okButtonActionPerformed(null)); // the first report: Job Summary
		ReportDialog report = waitFor(() -> showing(ReportDialog.class, null));
		SwingUtilities.invokeLater(() -> report.okButtonActionPerformed(null));
		click(waitFor(() -> showing(TaskDialog.class, null)), ScheduleStringBank.OK.getI18n());
		// Among the My Reports schedules, the one of type SAVED_REPORT is the report just stored.
		TaskInfo stored = waitFor(() -> myReports.getSchedules().stream().filter(task -> task.getTask().getTaskType() == TaskType.SAVED_REPORT)
				.findFirst().orElse(null));
		assertEquals(DialogStringBank.Job_Summary_Report.getI18n(), stored.getSubTasks().get(0).getSubTask().getSubTaskName());
		assertEquals(GUIMessageConstants.JOBS_HISTORY_REPORT,
				stored.getSubTasks().get(0).getOptions().getAdminOpts().getReportOption().getCommonOpt().getReportType());
		// The view must list exactly that one report.
		waitFor(() -> rows(list).equals(List.of(DialogStringBank.Job_Summary_Report.getI18n())) ? true : null);

		// The row is selected so that Edit acts on it.
		onEdt(() -> { list.setRowSelectionInterval(0, 0); return null; });
		JDialog edit = choose(view, ViewSchedulesPanel.EDIT);
		// The new name and OK are applied in a single event-thread task.
		SwingUtilities.invokeLater(() -> {
			find(edit, JTextField.class).get(0).setText("Daily jobs");
			button(edit, ScheduleStringBank.OK.getI18n()).doClick();
		});
		waitFor(() -> rows(list).equals(List.of("Daily jobs")) ? true : null);

		myReports.refresh(); // My Reports loaded anew reads the report back from the CommServe, in a view of its own
		FeatureTreeNode again = (FeatureTreeNode) myReports.getChildAt(0);
		again.populate();
		onEdt(() -> { BaseFrame.instance().showContents(again); return null; });
		// The new node's feature, not the earlier view's, must be the one shown.
		assertSame(again.getFeature(), onEdt(() -> BaseFrame.instance().getWorkspace().getActiveDocument().getFeature()));
		JTable reread = onEdt(() -> find((Container) again.getFeature().createFeatureUI(), JTable.class).get(0));
		// The name edited above must be read back from the CommServe.
		waitFor(() -> rows(reread).equals(List.of("Daily jobs")) ? true : null);
	}

	@Test
	void otherReportsListsTheSavedReportsOfOtherUsersWithTheirOwnerAndARowsViewShowsItsTask() throws Exception {
		CommNetTreeNode other = node(TreenodeStringBank.Reports.getI18n(), TreenodeStringBank.Other_Reports.getI18n());
		other.populate(); // as the browser loads the node selected
		// The single row holds the name, an empty second column and the owner.
		assertEquals(List.of("Nightly job summary", "", "operator"), waitFor(() -> other.getRowCount() == 1
				? IntStream.range(0, 3).mapToObj(column -> other.getValueAt(0, column)).collect(Collectors.toList()) : null));
		// the row's View: the report's task as the data holds it (its name, every day from 2026-12-07 06:00 UTC)
		TaskDialog view = open(() -> item(JExplorer.createPopupMenu(other.getChildrens().get(0)), TreenodeStringBank.View666.getI18n()).doClick());
		// The expected start is epoch seconds plus 21600, which is six hours, scaled to
		// milliseconds for Date.
		assertEquals(List.of("Nightly job summary", telnerex.msgs.TMMsg.FreqType.Every, new java.util.Date((1796601600L + 21600) * 1000)),
				onEdt(() -> List.of(find(view, JTextField.class).get(0).getText(), find(view, JComboBox.class).get(0).getSelectedItem(),
						find(view, javax.swing.JSpinner.class).get(0).getValue())));
		click(view, ScheduleStringBank.Cancel.getI18n());
		// After Cancel, the view dialog must actually close.
		closed(view);
	}

	private static List<Object> rows(JTable table) {
		// Values of the first column, row by row in the table's view order.
		return IntStream.range(0, table.getRowCount()).mapToObj(row -> table.getValueAt(row, 0)).collect(Collectors.toList());
	}

	@Test
	void browsingTheRestoreDestinationListsTheClientsFoldersAndTheOnePickedBecomesThePath() throws Exception {
		RestoreOptionsArgument selection = new RestoreOptionsArgument(RuntimeContext.instance().getMasterCSContext(), 3, 33, 21, 11);
		selection.setSrcPaths(new Vector<String>(List.of("\\D:\\Documents\\budget.xlsx")));
		TaskDialog dialog = open(() -> new RestoreAction(RuntimeContext.instance().getMasterCSContext(), selection).actionPerformed(null));
		RestoreDestinationPanel destination = onEdt(() -> find(dialog, RestoreDestinationPanel.class).get(0));
		onEdt(() -> {
			// The destination client stays fileserver, and only the out-of-place option is turned
			// on.
			find(destination, JCheckBox.class).get(0).doClick(); // out of place, on fileserver
			return null;
		});
		// Browse opens a ClientBrowseDialog onto the destination client's folders.
		click(destination, StringBank.BROWSE.getI18n());
		ClientBrowseDialog browse = waitFor(() -> showing(ClientBrowseDialog.class, null));
		CommNetTreeNode root = browse.getExplorer().getRootNode();
		// The root's only child is expected to be the drive.
		CommNetTreeNode drive = waitFor(() -> root.getChildCount() == 1 ? (CommNetTreeNode) root.getChildAt(0) : null);
		onEdt(() -> {
			// Expanding the drive is what makes its folders load.
			browse.getExplorer().getTree().getTree().expandPath(new TreePath(drive.getPath()));
			return null;
		});
		// The drive must show two children, the first of which is Documents.
		CommNetTreeNode folder = waitFor(() -> drive.getChildCount() == 2 ? (CommNetTreeNode) drive.getChildAt(0) : null);
		assertEquals("Documents", folder.toString());
		onEdt(() -> {
			browse.getExplorer().getTree().getTree().setSelectionPath(new TreePath(folder.getPath()));
			return null;
		});
		SwingUtilities.invokeLater(() -> browse.okButtonActionPerformed(null));
		// The picked folder becomes the path D:\Documents, without the leading backslash that the
		// source paths carry.
		assertEquals("D:\\Documents", waitFor(() -> destination.destPathField.getText().isEmpty() ? null : destination.destPathField.getText()));
		// Cancel leaves without starting a restore.
		click(dialog, ScheduleStringBank.Cancel.getI18n());
	}

	/** Runs the action (it shows a modal task dialog) and waits for the dialog. */
	private static TaskDialog open(Runnable action) throws Exception {
		SwingUtilities.invokeLater(action);
		return waitFor(() -> showing(TaskDialog.class, null));
	}

	private static void click(Container dialog, String text) throws Exception {
		// The button is looked up on the event thread, and its click is posted later so that a
		// modal dialog it opens does not block the test.
		AbstractButton button = onEdt(() -> button(dialog, text));
		SwingUtilities.invokeLater(button::doClick);
	}
}
