/*
 * Drives the console's old-scheduler Oracle dialogs end to end through Swing, against one
 * CommCellData loaded and logged into before any test runs. Each test picks a tree node by its
 * path and opens a dialog from its menu. It presses buttons on the event thread and polls for the
 * windows, jobs and schedules that follow. Job and schedule counts are read before OK, so the new
 * entry is the one at that old count's index. Tests share the data, so the test that renames
 * TESTDB renames it back. The helpers backup, restore, script and click wrap the common
 * menu-to-dialog steps.
 */
package telnerex.oldschedule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import java.awt.Window;
import java.util.List;
import java.util.stream.IntStream;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.CX;
import telnerex.databrowse.BrowseOptionDialogBeta;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.databrowse.DatabrowseStringBank;
import telnerex.ida.oracle.OracleStringBank;
import telnerex.internalFrame.DataBrowser;
import telnerex.newreports.util.ReportSummaryPanel;
import telnerex.oldschedule.ida.common.restore.AdvancedRestoreOptionsStartupPanel;
import telnerex.oldschedule.ida.oracle.restore.OracleAdvancedRestoreOptionDialog;
import telnerex.oldschedule.ida.oracle.restore.OracleRestoreOptionDialog;
import telnerex.oldschedule.ida.oracle.restore.OracleRestoreOptionsPanel;
import telnerex.commserve.CommCellData;
import telnerex.commserve.JobData;
import telnerex.components.StringBank;
import telnerex.ida.common.backup.BackupTypeOptionDialog;
import telnerex.ida.common.backup.BackupTypeOptionPanel;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.BackupTaskItem;

/**
 * The old scheduler's Oracle options (-oldscheduler=true -oldrestorescheduler=true): an Oracle
 * subclient's Backup opens the Oracle panel with the instance's state, previews the RMAN script of
 * the options, runs an incremental backup now and schedules a full one; a browse of the instance's
 * backup opens the Oracle restore options, which refuse a restore without a catalog connect, run
 * one now and schedule one. An instance's summary is served from the data and reads a rename in the
 * instance's Properties back.
 */
class OracleOptionsTest {

	/**
	 * Loaded once and shared by every test; jobs and old schedules are read back from it,
	 * sometimes under its monitor.
	 */
	private static CommCellData data;

	@BeforeAll
	static void startConsole() throws Exception {
		// The flags are set before load and login, so they are already on when the console and
		// every test start.
		CX.ConsoleParams.oldScheduler = true;
		CX.ConsoleParams.oldViewScheduler = true;
		CX.ConsoleParams.oldRestoreScheduler = true;
		data = load();
		login(data);
	}

	@Test
	void anOracleSubclientPreviewsItsScriptRunsAnIncrementalNowAndSchedulesAFull() throws Exception {
		// The path runs from Client Computers through the client, the agent and the instance ORCL
		// down to its subclient default.
		CommNetTreeNode subclient = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "oraserver", "Oracle", "ORCL", "default");
		BackupTypeOptionDialog now = backup(subclient);
		// The panel is looked up on the event thread. The class check after it shows that the
		// Oracle subclient got the Oracle subtype, whose fields the next steps read.
		BackupTypeOptionPanel panel = onEdt(() -> find(now, BackupTypeOptionPanel.class, true).get(0));
		assertEquals(OBackupTypeOptionPanel.class, panel.getClass());
		// ORCL is expected to report an OPEN state, unlike TESTDB in the mounted-instance test.
		String status = onEdt(() -> ((OBackupTypeOptionPanel) panel).uiStatusLb.getText());
		assertTrue(status.contains("OPEN"), status);
		// Full is chosen before the preview so the script shows level 0; the incremental preview
		// further on shows level 2 cumulative.
		click(now, StringBank.FULL.getI18n());
		click(now, OldscheduleStringBank.Script_Preview.getI18n());
		assertTrue(script().contains("backup incremental level = 0"));

		click(now, StringBank.INCREMENTAL.getI18n());
		// Level and cumulative are set straight on the panel's members rather than by a button
		// text. The null return fits onEdt's value-returning form.
		onEdt(() -> {
			((OBackupTypeOptionPanel) panel).setIncrementalLevel(2);
			((OBackupTypeOptionPanel) panel).uiCummulativeCb.setSelected(true);
			return null;
		});
		click(now, OldscheduleStringBank.Script_Preview.getI18n());
		assertTrue(script().contains("backup incremental level = 2 cumulative"));
		// The count is taken before OK, so the new job is at that index: with 4 jobs before,
		// jobs(data).get(4) is the incremental.
		int jobs = jobs(data).size();
		// OK runs later on the event thread, so this thread stays free to poll, even if OK blocks
		// on a modal box.
		SwingUtilities.invokeLater(() -> now.okButtonActionPerformed(null));
		JobData incremental = waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
		assertEquals(2, incremental.getBackupLevel());
		// The job carries the ids of instance, backup set and subclient, in that order.
		assertEquals(List.of(31, 31, 210), List.of(incremental.getInstanceId(), incremental.getBackupsetId(), incremental.getSubclientId()));

		// A second dialog on the same subclient schedules the full backup instead of running it.
		BackupTypeOptionDialog scheduled = backup(subclient);
		click(scheduled, StringBank.FULL.getI18n());
		click(scheduled, StringBank.SCHEDULE.getI18n());
		SwingUtilities.invokeLater(() -> scheduled.okButtonActionPerformed(null));
		// With Schedule chosen, OK opens a ScheduleDetailDialog owned by the backup dialog instead
		// of starting a job.
		ScheduleDetailDialog detail = waitFor(() -> showing(ScheduleDetailDialog.class, scheduled));
		click(detail, StringBank.DAILY_1.getI18n());
		ok(detail, () -> {});
		// View Schedules on the subclient is expected to list the one new schedule, with the
		// subclient's name in column 6.
		JobViewDialog view = (JobViewDialog) choose(subclient, StringBank.VIEW_SCHEDULES.getI18n());
		assertEquals("default", waitFor(() -> view.jobViewTableModel.getRowCount() == 1 ? view.jobViewTableModel.getValueAt(0, 6) : null));
		// The list is read while holding the data's monitor, so its size and last element are
		// taken together.
		synchronized (data) {
			BackupTaskItem task = (BackupTaskItem) data.getOldSchedules().get(data.getOldSchedules().size() - 1).getTaskItem();
			// Only the low two bits of the options are compared.
			assertEquals(1, task.getOptions() & 3); // full
			assertEquals(210, task.getSubClient().getId());
		}
		ok(view, () -> {});
	}

	@Test
	void aMountedInstancesBackupWarnsThatOnlyAnOfflineBackupCanRunAndCancelRunsNothing() throws Exception {
		// TESTDB is the instance whose database is mounted, not open.
		BackupTypeOptionDialog dialog = backup(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "oraserver", "Oracle", "TESTDB", "default"));
		int jobs = jobs(data).size();
		SwingUtilities.invokeLater(() -> dialog.okButtonActionPerformed(null));
		// Cancel on the warning leaves the backup dialog showing and starts no job, as the next
		// two checks show.
		assertEquals(OracleStringBank.The_database_is_mounted_and_not_open_Only_an_offline_backup_can_run.getI18n(), answer(JOptionPane.CANCEL_OPTION, null));
		assertTrue(onEdt(dialog::isShowing));
		assertEquals(jobs, jobs(data).size());
		// The dialog is closed so the next test does not find it still showing.
		cancel(dialog);
	}

	@Test
	void anInstancesSummaryIsServedFromTheDataAndReadsARenameInItsPropertiesBack() throws Exception {
		// an Oracle instance sums up as the backup set that stands for it; a DB2 instance, which holds its databases, by its names
		assertEquals("Test database, mounted", summary(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "oraserver", "Oracle", "TESTDB"), "User description"));
		// The DB2 instance's summary is read under a different label, Instance name.
		assertEquals("db2inst1", summary(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "db2server", "DB2", "db2inst1"), "Instance name"));
		// the DB2 instance lists its database in the tree; ORCL, the data's default backup set, is ticked so in its Properties
		CommNetTreeNode db2inst1 = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "db2server", "DB2", "db2inst1");
		// Polls until the tree has loaded exactly one child under the DB2 instance.
		assertEquals("SAMPLE", waitFor(() -> db2inst1.getChildCount() == 1 ? db2inst1.getChildAt(0).toString() : null));
		telnerex.dialog.BackupSetPropertiesDialog orcl = (telnerex.dialog.BackupSetPropertiesDialog) choose(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "oraserver", "Oracle", "ORCL"), StringBank.PROPERTIES.getI18n());
		// Passes only if one check box has the Default Backup Set text and is ticked.
		assertTrue(onEdt(() -> find(orcl, javax.swing.JCheckBox.class).stream().anyMatch(box -> box.getText().equals(telnerex.dialog.DialogStringBank.Default_Backup_Set.getI18n()) && box.isSelected())));
		cancel(orcl);

		// After the rename, the summary still shows the same description, read from the data
		// rather than from the tree's name.
		CommNetTreeNode renamed = rename(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "oraserver", "Oracle", "TESTDB"), "QA");
		assertEquals("Test database, mounted", summary(renamed, "User description"));
		rename(renamed, "TESTDB"); // (as the other tests know it)
	}

	/** Renames the Oracle instance in its Properties; returns its node, listed again under the new name. */
	private static CommNetTreeNode rename(CommNetTreeNode instance, String name) throws Exception {
		// The first editable text field of Properties is taken as the name field; ok is given that
		// edit to make.
		telnerex.dialog.BackupSetPropertiesDialog properties = (telnerex.dialog.BackupSetPropertiesDialog) choose(instance, StringBank.PROPERTIES.getI18n());
		ok(properties, () -> find(properties, javax.swing.JTextField.class).stream().filter(javax.swing.JTextField::isEditable).findFirst().get().setText(name));
		return node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "oraserver", "Oracle", name);
	}

	/** The value beside the label in the summary of the node's tab, the node selected in the tree. */
	private static String summary(CommNetTreeNode node, String label) throws Exception {
		// invokeAndWait returns only after the selection is set, so the active document already
		// follows the new selection when polling starts.
		SwingUtilities.invokeAndWait(() -> telnerex.components.CNBrowser.instance().getTree().setSelectionPath(new TreePath(node.getPath())));
		return waitFor(() -> {
			// Only the summary panel whose titled border carries the node's text is read. Its
			// labels are in order, and the value is the label right after the given one: for [User
			// description, Test database, mounted] that is the second. Null keeps waitFor polling
			// until that panel and label appear.
			for (ReportSummaryPanel panel : find(telnerex.frame.BaseFrame.instance().getWorkspace().getActiveDocument(), ReportSummaryPanel.class))
				if (((javax.swing.border.TitledBorder) panel.getBorder()).getTitle().equals(node.toString())) {
					List<String> labels = find(panel, javax.swing.JLabel.class).stream().map(javax.swing.JLabel::getText).toList();
					if (labels.contains(label))
						return labels.get(labels.indexOf(label) + 1);
				}
			return null;
		});
	}

	@Test
	void aBrowseOfTheOracleBackupRestoresNowThroughTheOracleOptionsAndSchedulesARestore() throws Exception {
		CommNetTreeNode instance = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "oraserver", "Oracle", "ORCL");
		// The path ticks the tablespace USERS under ORCL in the browse.
		OracleRestoreOptionDialog now = restore(instance, "ORCL", "USERS");
		JList<?> tableSpaces = onEdt(() -> find(now, JList.class).get(0));
		// Waits until the list holds five entries, then checks SYSTEM and USERS are among them.
		assertTrue(waitFor(() -> tableSpaces.getModel().getSize() == 5 ? IntStream.range(0, 5).mapToObj(i -> String.valueOf(tableSpaces.getModel().getElementAt(i))).toList() : null)
				.containsAll(List.of("SYSTEM", "USERS")));
		// The ticked tablespace comes preselected; null keeps waitFor polling until some selection
		// appears.
		assertEquals(List.of("USERS"), waitFor(() -> tableSpaces.getSelectedValuesList().isEmpty() ? null : tableSpaces.getSelectedValuesList()));
		assertTrue(onEdt(() -> !button(now, OracleStringBank.Entire_Database.getI18n()).isSelected()));
		int jobs = jobs(data).size();
		SwingUtilities.invokeLater(() -> now.okButtonActionPerformed(null));
		// A first OK without a catalog connect is refused with this message, answered OK, and the
		// dialog stays open.
		assertEquals(OracleStringBank.Please_enter_the_Catalog_Connect6.getI18n(), answer(JOptionPane.OK_OPTION, null));
		// NO_CATALOG serves as the text of the button that is clicked.
		click(now, OracleRestoreOptionsPanel.NO_CATALOG);
		SwingUtilities.invokeLater(() -> now.okButtonActionPerformed(null));
		answer(JOptionPane.YES_OPTION, null); // the open database is shut down for the restore
		JobData restore = waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
		assertEquals("restore", restore.getCategory());
		// The restore job carries the ids of client, application and instance.
		assertEquals(List.of(8, 22, 31), List.of(restore.getClientId(), restore.getApplicationId(), restore.getInstanceId()));
		assertEquals(List.of("USERS"), restore.getPaths()); // the tablespace ticked, not the entire database

		// (the restore options reload the agent's instances: the node is looked up again)
		OracleRestoreOptionDialog scheduled = restore(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "oraserver", "Oracle", "ORCL"), "ORCL");
		click(scheduled, OracleRestoreOptionsPanel.NO_CATALOG);
		click(scheduled, StringBank.SCHEDULE.getI18n());
		// The count is read on the event thread before OK; the new task is then the schedule at
		// that index.
		int schedules = onEdt(() -> data.getOldSchedules().size());
		SwingUtilities.invokeLater(() -> scheduled.okButtonActionPerformed(null));
		ScheduleDetailDialog detail = waitFor(() -> showing(ScheduleDetailDialog.class, scheduled));
		click(detail, StringBank.DAILY_1.getI18n());
		ok(detail, () -> {});
		telnerex.wizard.OracleRstTask task = waitFor(data, () -> data.getOldSchedules().size() > schedules
				? (telnerex.wizard.OracleRstTask) data.getOldSchedules().get(schedules).getTaskItem() : null);
		assertEquals(31, task.getInst().getId());
		// node() with no path opens View Schedules for every schedule; ORCL is looked for in
		// column 4 of any row.
		JobViewDialog all = (JobViewDialog) choose(node(), StringBank.VIEW_SCHEDULES.getI18n());
		assertEquals("ORCL", waitFor(() -> IntStream.range(0, all.jobViewTableModel.getRowCount()).mapToObj(row -> all.jobViewTableModel.getValueAt(row, 4))
				.filter("ORCL"::equals).findFirst().orElse(null)));
		ok(all, () -> {});
	}

	@Test
	void theOracleRestoresAdvancedOptionsOpenWithTheirStartupTab() throws Exception {
		OracleRestoreOptionDialog options = restore(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "oraserver", "Oracle", "ORCL"), "ORCL");
		// The click runs later because the advanced dialog may be modal and would block this
		// thread.
		SwingUtilities.invokeLater(() -> options.advancedButton.doClick());
		// the Startup tab asks for the default task priority, which the stand-in refuses: the dialog opens all the same
		OracleAdvancedRestoreOptionDialog advanced = waitFor(() -> showing(OracleAdvancedRestoreOptionDialog.class, null));
		// Exactly one startup panel is expected in the advanced dialog.
		assertEquals(1, (int) onEdt(() -> find(advanced, AdvancedRestoreOptionsStartupPanel.class).size()));
		// The advanced dialog is closed first, since it was opened over the options dialog.
		cancel(advanced);
		cancel(options);
	}

	/** Browses the instance's backup, ticks the item of the path (in its parent's table) and opens its restore options. */
	private static OracleRestoreOptionDialog restore(CommNetTreeNode instance, String... path) throws Exception {
		// Restore on the instance opens the browse options.
		BrowseOptionDialogBeta options = (BrowseOptionDialogBeta) choose(instance, StringBank.RESTORE.getI18n());
		// OK reads the time range: it waits for the dialog's tabs, the last of what the dialog builds
		waitFor(() -> find(options, JTabbedPane.class).stream()
				.anyMatch(tabs -> tabs.indexOfTab(DatabrowseStringBank.Advanced_Options.getI18n()) >= 0) ? true : null);
		// The cast of null selects the ActionEvent overload of okButtonActionPerformed.
		SwingUtilities.invokeLater(() -> options.okButtonActionPerformed((java.awt.event.ActionEvent) null));
		// Waits until the browser exists and has a root node, and then until the root has its
		// first child.
		DataBrowser browser = waitFor(() -> options.getDataBrowser() != null && options.getDataBrowser().getRootNode() != null ? options.getDataBrowser() : null);
		CommNetBrowseTreeNode orcl = waitFor(() -> browser.getRootNode().getChildCount() > 0
				? (CommNetBrowseTreeNode) browser.getRootNode().getChildAt(0) : null);
		onEdt(() -> {
			// Expanding the instance's item on the event thread loads its children, which the next
			// line waits for.
			browser.getExplorer().getTree().getTree().expandPath(new TreePath(orcl.getPath()));
			return null;
		});
		waitFor(() -> orcl.getLogicalChildCount() == 2 ? true : null); // the tablespaces SYSTEM and USERS
		// The items of the path are ticked in the browser's explorer.
		tick(browser.getExplorer(), false, path);
		// Recover All Selected opens the Oracle restore options for the ticked items; the click
		// runs later so this thread can wait for them.
		SwingUtilities.invokeLater(() -> button(browser.getContentPane(), StringBank.RECOVER_ALL_SELECTED_DOTS_1.getI18n()).doClick());
		return waitFor(() -> showing(OracleRestoreOptionDialog.class, null));
	}

	/** The text of the script preview's box, which is then closed. */
	private static String script() throws Exception {
		// The preview box is recognised as a showing JDialog that holds both a text area and an
		// option pane.
		JOptionPane pane = waitFor(() -> {
			for (Window window : Window.getWindows())
				if (window.isShowing() && window instanceof JDialog && !find((JDialog) window, JTextArea.class).isEmpty()
						&& !find((JDialog) window, JOptionPane.class).isEmpty())
					return find((JDialog) window, JOptionPane.class).get(0);
			return null;
		});
		String text = onEdt(() -> find(pane, JTextArea.class).get(0).getText());
		// Setting the pane's value closes its box; closed waits for it to go before the text is
		// returned.
		SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.OK_OPTION));
		closed(pane);
		return text;
	}

	private static BackupTypeOptionDialog backup(CommNetTreeNode node) throws Exception {
		// The menu action runs later on the event thread, so the dialog it opens does not block
		// this thread.
		SwingUtilities.invokeLater(() -> node.menuAction(StringBank.BACKUP.getI18n()));
		return waitFor(() -> showing(BackupTypeOptionDialog.class, null));
	}

	private static void click(java.awt.Container dialog, String text) throws Exception {
		// The button is found in one event-thread task and clicked in the next; doClick runs the
		// button's listeners before returning.
		javax.swing.AbstractButton button = onEdt(() -> button(dialog, text));
		onEdt(() -> {
			button.doClick();
			return null;
		});
	}
}
