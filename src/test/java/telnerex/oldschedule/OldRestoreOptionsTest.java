/*
 * Drives the running console through its Swing windows to check the older restore options that are
 * opened from a browse of a database agent's backups. Each test browses a subclient, ticks items,
 * and opens the agent's options through restore(). It then either clicks OK and waits for a new
 * entry in the CommCell data's jobs, or clicks Schedule and waits for a new old schedule holding a
 * RestoreTaskItem. The helpers build on one another: restoreNow and schedule start from restore(),
 * and runImmediately and edited work through the View Schedules dialog. The helpers share the
 * static data and made; runImmediately and the Oracle test compare against made, so a schedule
 * call must come first in the same test.
 */
package telnerex.oldschedule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import java.awt.Window;
import java.util.List;
import java.util.stream.IntStream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.CX;
import telnerex.commserve.CommCellData;
import telnerex.commserve.JobData;
import telnerex.components.StringBank;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.databrowse.BrowseOptionDialogBeta;
import telnerex.internalFrame.DataBrowser;
import telnerex.ida.db2.restore.DB2AdvancedRestoreOptionDialog;
import telnerex.ida.db2.restore.DB2RestoreOptionsDialog;
import telnerex.ida.sql.CVSqlRestoreOptionDialog;
import telnerex.ida.sql.CVSqlRstTask;
import telnerex.ida.common.CommonStringBank;
import telnerex.oldschedule.ida.common.restore.FSAdvancedRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.FSRestoreOptionDialog;
import telnerex.oldschedule.ida.common.restore.XChangeDBRestoreExchOptionPanel;
import telnerex.oldschedule.ida.xChange.db.restore.RestoreLogsDialog;
import telnerex.oldschedule.ida.xChange.db.restore.XChangeDBRestoreOptionDialog;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.DB2RstTask;
import telnerex.wizard.RestoreTaskItem;
import telnerex.wizard.WizardStringBank;

/**
 * The old restore options (-oldrestorescheduler=true): a browse's Restore of what a database
 * agent's backups hold opens the agent's restore options (RestoreOptionFactory), which restore
 * now or schedule the restore.
 */
class OldRestoreOptionsTest {

	/**
	 * Loaded once for all tests; its job list and old schedule list only grow, so helpers count
	 * them before acting and take the entry at that old count as the new one.
	 */
	private static CommCellData data;

	@BeforeAll
	static void startConsole() throws Exception {
		// The scheduler flags are set before the data is loaded and the console logged in; one
		// test clears oldScheduler for its own run and sets it back in a finally block.
		CX.ConsoleParams.oldScheduler = true;
		CX.ConsoleParams.oldViewScheduler = true;
		CX.ConsoleParams.oldRestoreScheduler = true;
		data = load();
		login(data);
	}

	@Test
	void aDb2DatabaseIsRestoredNowAndScheduled() throws Exception {
		// The subclient is found by the labels along its tree path, from Client Computers down to
		// the subclient.
		CommNetTreeNode subclient = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "db2server", "DB2", "db2inst1", "SAMPLE", "default");
		// restoreNow ticks SAMPLE, then SAMPLE beneath it, in the browse's list (inTree false),
		// checks that the options opened are the DB2 class, and clicks OK.
		JobData restored = restoreNow(subclient, DB2RestoreOptionsDialog.class, false, "SAMPLE", "SAMPLE"); // the backup set SAMPLE, its database SAMPLE
		// Fields are compared as one list so that a failure shows every mismatching value
		// together.
		assertEquals(List.of("restore", 62, 24, 15), List.of(restored.getCategory(), restored.getApplicationId(), restored.getInstanceId(), restored.getBackupsetId()));
		assertEquals(List.of("\\SAMPLE\\"), restored.getPaths());

		// scheduleRestore also sets made to this task's job summary, which the runImmediately call
		// below compares with the schedule's Edit.
		RestoreTaskItem task = scheduleRestore(subclient, StringBank.DAILY_1.getI18n(), "SAMPLE nightly", "SAMPLE", "SAMPLE");
		assertEquals(List.of(62, 24, 15, 6), List.of(task.getApplication().getId(), task.getInstance().getId(), task.getBackupSet().getId(), task.getDstClient().getId())); // to db2server
		JobData run = runImmediately("SAMPLE nightly", "db2server");
		assertEquals(List.of("restore", 62, List.of("\\SAMPLE\\")), List.of(run.getCategory(), run.getApplicationId(), run.getPaths()));
	}

	@Test
	void aDb2RestoresTargetDatabaseAndRollForwardAreScheduled() throws Exception {
		FSRestoreOptionDialog options = restore(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "db2server", "DB2", "db2inst1", "SAMPLE", "default"), false, "SAMPLE", "SAMPLE");
		// The field edits and the click run on the event dispatch thread; the lambda returns null
		// because onEdt expects a value.
		onEdt(() -> {
			((JTextField) beside(options, CommonStringBank.Target_database.getI18n())).setText("SAMPLE_COPY");
			// doClick toggles the check box, so the scheduled task below is expected to carry
			// false for roll forward.
			button(options, CommonStringBank.Roll_forward.getI18n()).doClick(); // unticked
			return null;
		});
		// The cast holds only because the DB2 options store a DB2RstTask when scheduled.
		DB2RstTask task = (DB2RstTask) schedule(options, StringBank.DAILY_1.getI18n(), "SAMPLE to a copy");
		assertEquals(List.of("SAMPLE_COPY", false), List.of(task.getTargetDatabase(), task.isRollForward()));
	}

	@Test
	void aDb2RestoresAdvancedBuffersAndLogDirectoryAreKeptByItsOk() throws Exception {
		FSRestoreOptionDialog options = restore(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "db2server", "DB2", "db2inst1", "SAMPLE", "default"), false, "SAMPLE", "SAMPLE");
		// The button is looked up on the event dispatch thread but clicked later, because a modal
		// dialog would block onEdt until it closed.
		AbstractButton advancedButton = onEdt(() -> button(options, StringBank.ADVANCED.getI18n()));
		SwingUtilities.invokeLater(advancedButton::doClick); // the advanced options are modal
		// waitFor polls until showing() finds the advanced dialog open; the null argument takes it
		// without matching an owner.
		DB2AdvancedRestoreOptionDialog advanced = waitFor(() -> showing(DB2AdvancedRestoreOptionDialog.class, null));
		// ok() types the three values and presses OK; the assertion below then reads them back
		// from advanced.arg as numbers and text.
		ok(advanced, () -> {
			((JTextField) beside(advanced, CommonStringBank.Number_of_buffers.getI18n())).setText("8");
			((JTextField) beside(advanced, CommonStringBank.Buffer_size.getI18n())).setText("4096");
			((JTextField) beside(advanced, CommonStringBank.Archive_log_directory.getI18n())).setText("/db2/archlogs");
		});
		// Arrays.asList is used rather than List.of because List.of throws on a null element,
		// whereas here a null getter result ends in an ordinary mismatch.
		assertEquals(List.of(8, 4096, "/db2/archlogs"), java.util.Arrays.asList(advanced.arg.getNumberOfBuffers(), advanced.arg.getBufferSize(), advanced.arg.getLogDirTfValue()));
		// The options are cancelled, so neither a job nor a schedule comes from this test.
		cancel(options);
	}

	@Test
	void aSqlServerDatabaseIsRestoredNowAndScheduled() throws Exception {
		CommNetTreeNode subclient = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "sqlserver", "SQL Server", "SQLPROD", "default");
		// inTree true ticks the instance in the browse's tree, so every database under it is
		// restored; the paths below list two of them in that order.
		JobData restored = restoreNow(subclient, CVSqlRestoreOptionDialog.class, true, "SQLPROD"); // the instance ticked in the tree: its databases
		assertEquals(List.of("restore", 81, 23, 23), List.of(restored.getCategory(), restored.getApplicationId(), restored.getInstanceId(), restored.getBackupsetId()));
		assertEquals(List.of("\\orders", "\\customers"), restored.getPaths());

		RestoreTaskItem task = scheduleRestore(subclient, StringBank.MONTHLY_1.getI18n(), "customers monthly", "customers");
		// The exact class is checked, not just RestoreTaskItem, because the view's rows are found
		// below by that class.
		assertEquals(CVSqlRstTask.class, task.getClass());
		assertEquals(List.of(81, 23, 23), List.of(task.getApplication().getId(), task.getInstance().getId(), task.getBackupSet().getId()));
		// List.copyOf turns the source paths into a List, so they compare by order with List.of
		// whatever collection the task returns.
		assertEquals(List.of("\\customers"), List.copyOf(task.getSrcPaths()));
		// node() with no labels is the CommCell's own node, whose View Schedules lists every
		// schedule.
		JobViewDialog all = (JobViewDialog) choose(node(), StringBank.VIEW_SCHEDULES.getI18n());
		// The view may still be filling, so the loop returns null until a row's column 1 holds a
		// SQL restore task. It then gives that row's columns 0, 2, 3 and 5 as text.
		assertEquals(List.of("customers monthly", "sqlserver", "SQL Server", "SQLPROD"), waitFor(() -> {
			for (int row = 0; row < all.jobViewTableModel.getRowCount(); row++)
				if (all.jobViewTableModel.getValueAt(row, 1) instanceof CVSqlRstTask)
					return List.of(String.valueOf(all.jobViewTableModel.getValueAt(row, 0)), String.valueOf(all.jobViewTableModel.getValueAt(row, 2)),
							String.valueOf(all.jobViewTableModel.getValueAt(row, 3)), String.valueOf(all.jobViewTableModel.getValueAt(row, 5)));
			return null;
		}), "the restore listed among the CommCell's schedules by its name, with its client, agent and backup set");
		// ok() with an empty action only presses OK to close the view before the run below opens
		// it again.
		ok(all, () -> {});
		JobData run = runImmediately("customers monthly", "sqlserver");
		assertEquals(List.of("restore", 81, List.of("\\customers")), List.of(run.getCategory(), run.getApplicationId(), run.getPaths()));
	}

	@Test
	void anExchangeDatabaseIsRestoredNowAndScheduled() throws Exception {
		CommNetTreeNode subclient = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "exchserver", "Exchange Database", "defaultBackupSet", "default");
		JobData restored = restoreNow(subclient, XChangeDBRestoreOptionDialog.class, false, "Mailbox Database 01");
		assertEquals(List.of("restore", 53, 36), List.of(restored.getCategory(), restored.getApplicationId(), restored.getBackupsetId()));
		assertEquals(List.of("\\Mailbox Database 01"), restored.getPaths());
		// The message box shown after the job is dismissed with OK before the browse for the
		// schedule is opened.
		answer(JOptionPane.OK_OPTION, null); // the job started

		RestoreTaskItem task = scheduleRestore(subclient, StringBank.DAILY_1.getI18n(), "Mailbox daily", "Mailbox Database 02");
		assertEquals(List.of(53, 36), List.of(task.getApplication().getId(), task.getBackupSet().getId()));
	}

	@Test
	void anExchangeDatabasesLogsRestoreIsScheduledWithTheTimesChosen() throws Exception {
		// The subclient's entity supplies the context and ids from which the log restore's options
		// item is built.
		telnerex.net.CvEntity db = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "exchserver", "Exchange Database", "defaultBackupSet", "default").getEntity();
		// The logs dialog is built directly, not from a browse, with one database path and an
		// empty second vector.
		RestoreLogsDialog logs = onEdt(() -> new RestoreLogsDialog(new java.util.Vector<>(List.of("\\Mailbox Database 01")), new java.util.Vector<>(),
				new telnerex.net.RestoreOptionsItem(db.getContext(), db.getClientId(), db.getApplicationId(), db.getInstanceId(), db.getBackupsetId())));
		onEdt(() -> { // the logs from the first time chosen up to the second
			// The first TimeChooser in component order is the start of the range and the second is
			// its end.
			find(logs, TimeChooser.class).get(0).setTime(new java.util.GregorianCalendar(2026, 11, 1, 10, 0));
			find(logs, TimeChooser.class).get(1).setTime(new java.util.GregorianCalendar(2026, 11, 5, 18, 0));
			return null;
		});
		// Run on a plain thread so the test thread stays free to poll for the modal schedule
		// dialog.
		new Thread(logs::scheduleAction).start(); // its Schedule (the schedule's dialog is modal)
		ScheduleDetailDialog detail = waitFor(() -> showing(ScheduleDetailDialog.class, null));
		// The task is read from the open schedule dialog and the dialog is then cancelled, so no
		// schedule is stored.
		RestoreTaskItem task = (RestoreTaskItem) detail.task;
		cancel(detail);
		// The chosen start time is expected in getFromTime and the end time in getRefTime.
		assertEquals(List.of(logs.getFromTime(), logs.getToTime()), List.of(task.getFromTime(), task.getRefTime()));
	}

	@Test
	void aRestoreScheduledWithTheNewSchedulerPreferenceIsStoredWithItsTask() throws Exception {
		CX.ConsoleParams.oldScheduler = false; // -oldrestorescheduler=true alone
		// The flags are static and JUnit does not fix the order of tests, so the finally block
		// restores oldScheduler for whichever test runs next.
		try {
			RestoreTaskItem task = scheduleRestore(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "sqlserver", "SQL Server", "SQLPROD", "default"),
					StringBank.DAILY_1.getI18n(), "orders daily", "orders");
			assertEquals(List.of(81, List.of("\\orders")), List.of(task.getApplication().getId(), List.copyOf(task.getSrcPaths())));
		} finally {
			CX.ConsoleParams.oldScheduler = true;
		}
	}

	@Test
	void anExchangeDatabasesLogsLocationDroppedInItsAdvancedOptionsIsNotScheduled() throws Exception {
		CommNetTreeNode subclient = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "exchserver", "Exchange Database", "defaultBackupSet", "default");
		FSRestoreOptionDialog options = restore(subclient, false, "Mailbox Database 02");
		AbstractButton advancedButton = onEdt(() -> button(options, StringBank.ADVANCED.getI18n()));
		SwingUtilities.invokeLater(advancedButton::doClick); // the advanced options are modal
		FSAdvancedRestoreOptionDialog advanced = waitFor(() -> showing(FSAdvancedRestoreOptionDialog.class, null));
		// The Exchange options panel is found inside the advanced dialog so that its buttons are
		// searched there only.
		XChangeDBRestoreExchOptionPanel exchange = onEdt(() -> find(advanced, XChangeDBRestoreExchOptionPanel.class).get(0));
		String destination = CommonStringBank.ida_common_restore_XChangeDBRestoreExchOptionPanel_key4.getI18n();
		ok(advanced, () -> {
			// Ticking the destination option first is the step before the separate logs location
			// is chosen and typed.
			button(exchange, destination).doClick();
			button(exchange, CommonStringBank.Restore_logs_to_separate_location.getI18n()).doClick();
			find(exchange, JTextField.class).get(0).setText("E:\\Logs");
			button(exchange, destination).doClick(); // unticked again: no restore to another location
		});
		RestoreTaskItem task = schedule(options, StringBank.DAILY_1.getI18n(), "Mailbox in place");
		// The task is expected to have neither extended option 54 nor 68 set once the destination
		// option is unticked again.
		assertEquals(List.of(false, false), List.of(task.isExtendedOptionSet(54), task.isExtendedOptionSet(68)), "no logs restored to another location");
		// The message given is the task's own destination path, so a failure shows what was
		// stored.
		assertTrue(!"E:\\Logs".equals(task.getDstPath()), task.getDstPath());
	}

	@Test
	void anExchange2007DatabaseIsRestoredOutOfPlaceToAPathPickedInTheClientBrowse() throws Exception {
		CommNetTreeNode subclient = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "exch2007", "Exchange Database", "defaultBackupSet", "default");
		BrowseOptionDialogBeta options = (BrowseOptionDialogBeta) choose(subclient, StringBank.RESTORE.getI18n());
		// The cast gives the null argument the ActionEvent type; the call is posted because the
		// browse it starts must not be waited on from the test thread.
		SwingUtilities.invokeLater(() -> options.okButtonActionPerformed((java.awt.event.ActionEvent) null));
		// Polls until the data browser exists and its root node has loaded, so that tick() finds
		// the tree's items.
		DataBrowser browser = waitFor(() -> options.getDataBrowser() != null && options.getDataBrowser().getRootNode() != null ? options.getDataBrowser() : null);
		// inTree false ticks the storage group's database in the list.
		tick(browser.getExplorer(), false, "First Storage Group", "Mailbox Database"); // the storage group chosen in the tree lists its databases
		SwingUtilities.invokeLater(() -> button(browser.getContentPane(), StringBank.RECOVER_ALL_SELECTED_DOTS_1.getI18n()).doClick());
		XChangeDBRestoreOptionDialog dialog = waitFor(() -> showing(XChangeDBRestoreOptionDialog.class, null));
		// Exchange 2007: the database's destination is a location outside Exchange, picked in the client's browse
		org.jdesktop.swingx.JXTreeTable table = onEdt(() -> find(dialog, org.jdesktop.swingx.JXTreeTable.class).get(0));
		onEdt(() -> {
			// Editing cell (1, 1) and stopping the edit commits the typed text as the database's
			// destination type.
			table.editCellAt(1, 1);
			find((java.awt.Container) table.getEditorComponent(), javax.swing.JTextField.class).get(0).setText("Restore to Non-Exchange Location");
			table.getCellEditor().stopCellEditing();
			return null;
		});
		// Guards the "..." button so that it is clicked at most once, however many polls post a
		// click.
		java.util.concurrent.atomic.AtomicBoolean clicked = new java.util.concurrent.atomic.AtomicBoolean();
		// Each poll starts editing cell (1, 2) if that cell is not being edited. Otherwise it
		// posts a click on the editor's "..." button, until the client browse shows.
		telnerex.client.clientbrowse.ClientBrowseDialog browse = waitFor(() -> { // the location's "..." while its cell is edited
			if (!clicked.get() && (table.getEditingColumn() != 2 || table.getEditingRow() != 1))
				table.editCellAt(1, 2);
			else if (!clicked.get()) {
				java.awt.Component editor = table.getEditorComponent();
				SwingUtilities.invokeLater(() -> {
					// The posted click checks again that the same editor is still up, and
					// getAndSet lets only the first posted click through.
					if (table.getEditorComponent() == editor && !clicked.getAndSet(true))
						button((java.awt.Container) editor, "...").doClick();
				});
			}
			return showing(telnerex.client.clientbrowse.ClientBrowseDialog.class, null);
		});
		CommNetTreeNode root = browse.getExplorer().getRootNode();
		// Waits for the root to list two children and takes the second one as the destination
		// folder.
		CommNetTreeNode folder = waitFor(() -> root.getChildCount() == 2 ? (CommNetTreeNode) root.getChildAt(1) : null);
		// Returns true once the browse has closed. Until then it selects the folder, or, when the
		// folder alone is selected, posts OK that checks the selection again on the event dispatch
		// thread.
		waitFor(() -> { // chosen, and OK while it shows chosen (the root's load, ending, chooses the root)
			if (!browse.isShowing())
				return true;
			if (!browse.getExplorer().getSelectedNodes().equals(List.of(folder)))
				browse.getExplorer().getTree().getTree().setSelectionPath(new javax.swing.tree.TreePath(folder.getPath()));
			else
				SwingUtilities.invokeLater(() -> {
					if (browse.isShowing() && browse.getExplorer().getSelectedNodes().equals(List.of(folder)))
						browse.okButtonActionPerformed(null);
				});
			return null;
		});
		// The count is taken before OK is posted, so the job found afterwards at that index is the
		// one this OK started.
		int jobs = jobs(data).size();
		SwingUtilities.invokeLater(() -> button(dialog, "OK").doClick());
		JobData restored = waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
		assertEquals(List.of("restore", 15, 2731), List.of(restored.getCategory(), restored.getApplicationId(), restored.getBackupsetId()));
		assertEquals(List.of("\\First Storage Group\\Mailbox Database\u0012Restore to Non-Exchange Location\u0012Second Storage Group"), restored.getPaths());
		answer(JOptionPane.OK_OPTION, null); // the job started
	}

	@Test
	void anOracleRestoresScheduleIsEditedWithItsDestinationBackupSetAndTablespace() throws Exception {
		FSRestoreOptionDialog scheduled = restore(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "oraserver", "Oracle", "ORCL"), false, "ORCL", "SYSTEM");
		onEdt(() -> {
			// NO_CATALOG is used as the text of the button to click.
			button(scheduled, telnerex.oldschedule.ida.oracle.restore.OracleRestoreOptionsPanel.NO_CATALOG).doClick();
			return null;
		});
		// The task returned is not needed here; the call is made for the schedule it stores and
		// for the summary it saves in made.
		schedule(scheduled, StringBank.DAILY_1.getI18n(), "SYSTEM daily");
		JobViewDialog all = (JobViewDialog) choose(node(), StringBank.VIEW_SCHEDULES.getI18n());
		String details = edited(all, "SYSTEM daily");
		ok(all, () -> {});
		// Each line of the summary is label, " : ", value and a newline, so the backup set and
		// destination client lines must follow each other.
		assertTrue(details.contains(WizardStringBank.Backup_Set.getI18n() + " : ORCL\n" + WizardStringBank.Destination_Client.getI18n() + " : oraserver\n"), details);
		// made still holds the summary saved when "SYSTEM daily" was scheduled above.
		assertEquals(details, made, "the Edit's job summary names what the one shown while the schedule was made names (the tablespace too)");
	}

	@Test
	void aFileSystemRestoreToAnotherFolderWithNoLevelTypedToRemoveStartsTheJob() throws Exception {
		// inTree true ticks D: in the browse's tree.
		FSRestoreOptionDialog options = restore(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "defaultBackupSet", "documents"), true, "D:");
		int jobs = jobs(data).size();
		// All of the steps, with OK last, run in one event dispatch thread task, so no other event
		// comes between them.
		SwingUtilities.invokeLater(() -> {
			// Toggles Restore to Same Paths before a destination folder is typed.
			button(options, telnerex.ida.common.CommonStringBank.Restore_to_Same_Paths.getI18n()).doClick();
			labelled(options, telnerex.ida.common.CommonStringBank.Destination_folder7.getI18n()).setText("E:\\restored");
			button(options, StringBank.REMOVE.getI18n()).doClick();
			labelled(options, telnerex.ida.common.CommonStringBank.level_from_beginning_of_the_source_path.getI18n()).setText(""); // the levels to remove left empty
			button(options, "OK").doClick();
		});
		// Only the category of the new job is checked: the job starts even with the level to
		// remove left empty.
		assertEquals("restore", waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null).getCategory());
	}

	/** The text field the label of the text given is for. */
	private static javax.swing.JTextField labelled(java.awt.Container dialog, String text) {
		// Takes the first label whose text matches exactly; get() throws if there is none, and the
		// cast fails if the label is for something other than a text field.
		return (javax.swing.JTextField) find(dialog, javax.swing.JLabel.class).stream().filter(label -> text.equals(label.getText())).findFirst().get().getLabelFor();
	}

	/** The component on the row of the label of the text given (Utils.addRow). */
	private static java.awt.Component beside(java.awt.Container dialog, String text) {
		// Throws if no label has the text, and if the label is the last child of its parent the
		// index below is out of range.
		javax.swing.JLabel label = find(dialog, javax.swing.JLabel.class).stream().filter(each -> text.equals(each.getText())).findFirst().get();
		// The parent's children are in the order they were added, so the component right after the
		// label is the one on its row.
		java.util.List<java.awt.Component> row = List.of(label.getParent().getComponents());
		// indexOf here relies on Component's default equals, which compares by identity, so the
		// label found above is located exactly.
		return row.get(row.indexOf(label) + 1);
	}

	/** Browses the subclient's backups (Restore, View Content), ticks the item of the path (ConsoleDriver.tick) and chooses Recover all selected. */
	private static FSRestoreOptionDialog restore(CommNetTreeNode subclient, boolean inTree, String... path) throws Exception {
		// The subclient's Restore opens browse options whose OK is called directly, posted so the
		// test thread can poll for the browser.
		BrowseOptionDialogBeta options = (BrowseOptionDialogBeta) choose(subclient, StringBank.RESTORE.getI18n());
		SwingUtilities.invokeLater(() -> options.okButtonActionPerformed((java.awt.event.ActionEvent) null));
		DataBrowser browser = waitFor(() -> options.getDataBrowser() != null && options.getDataBrowser().getRootNode() != null ? options.getDataBrowser() : null);
		tick(browser.getExplorer(), inTree, path);
		// Windows open before the click are noted, so that only an options dialog opened by this
		// click is returned.
		List<Window> before = onEdt(() -> List.of(Window.getWindows()));
		// the browse's Recover all selected (an Exchange database's: Recover database)
		SwingUtilities.invokeLater(() -> find(browser.getContentPane(), javax.swing.AbstractButton.class).stream().filter(b -> b.isShowing()
				&& List.of(StringBank.RECOVER_ALL_SELECTED_DOTS_1.getI18n(), StringBank.RECOVER_DATABASE.getI18n()).contains(b.getText())).findFirst().get().doClick());
		// Polls until a new showing window is an FSRestoreOptionDialog.
		return (FSRestoreOptionDialog) waitFor(() -> {
			for (Window window : Window.getWindows())
				if (window instanceof FSRestoreOptionDialog && window.isShowing() && !before.contains(window))
					return (JDialog) window;
			return null;
		});
	}

	/** Restores the database now through the agent's options (of the class given): the restore job recorded. */
	private static JobData restoreNow(CommNetTreeNode subclient, Class<?> options, boolean inTree, String... database) throws Exception {
		FSRestoreOptionDialog now = restore(subclient, inTree, database);
		// The agent's options must be of the expected class for the job to be the one that class
		// starts.
		assertEquals(options, now.getClass());
		int jobs = jobs(data).size();
		// OK is posted rather than clicked here, so the test thread can wait for the job to be
		// recorded.
		SwingUtilities.invokeLater(() -> button(now, "OK").doClick());
		return waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
	}

	/** Schedules the database's restore with the pattern and the name given: the restore task stored. */
	private static RestoreTaskItem scheduleRestore(CommNetTreeNode subclient, String pattern, String name, String... database) throws Exception {
		// Always ticks in the list (inTree false), never in the tree.
		return schedule(restore(subclient, false, database), pattern, name);
	}

	/** The job summary shown while the last restore was scheduled. */
	private static String made;

	/** Schedules the restore of the options with the pattern and the name given: the restore task stored. */
	private static RestoreTaskItem schedule(FSRestoreOptionDialog scheduled, String pattern, String name) throws Exception {
		// The schedule count is taken before the click so that the task found afterwards is the
		// one just stored.
		int schedules = data.getOldSchedules().size();
		SwingUtilities.invokeLater(() -> {
			// Schedule is chosen before OK, so OK opens the schedule dialog owned by these options
			// instead of starting a job.
			button(scheduled, StringBank.SCHEDULE.getI18n()).doClick();
			button(scheduled, "OK").doClick();
		});
		ScheduleDetailDialog detail = waitFor(() -> showing(ScheduleDetailDialog.class, scheduled));
		// The summary is saved for runImmediately and the Oracle test to compare with the
		// schedule's Edit.
		made = onEdt(() -> detail.task.getJobDetails());
		SwingUtilities.invokeLater(() -> button(detail, pattern).doClick());
		// ok() types the name and presses OK, which stores the schedule.
		ok(detail, () -> find(detail, SchedulePatternPanel.class).get(0).nameTf.setText(name));
		return waitFor(() -> {
			// The list is read while holding the lock on data, since it may grow from another
			// thread.
			synchronized (data) {
				return data.getOldSchedules().size() > schedules ? (RestoreTaskItem) data.getOldSchedules().get(schedules).getTaskItem() : null;
			}
		});
	}

	/**
	 * The CommCell's View Schedules: the schedule of the name given, its Edit showing that name and
	 * in its job summary the destination client given and what the summary shown while it was made
	 * names, then its Run immediate: the job it starts.
	 */
	private static JobData runImmediately(String name, String destination) throws Exception {
		// Opens View Schedules from the CommCell's node, which lists every schedule.
		JobViewDialog all = (JobViewDialog) choose(node(), StringBank.VIEW_SCHEDULES.getI18n());
		String details = edited(all, name);
		// The destination line must end with a newline, so a client whose name only begins with
		// the one given does not match.
		assertTrue(details.contains(WizardStringBank.Destination_Client.getI18n() + " : " + destination + "\n"), "the destination client in its Edit's job summary: " + details);
		assertEquals(details, made, "the job summary shown while the schedule was made names what its Edit's does");
		int jobs = jobs(data).size();
		// click() needs the schedule's row to exist; edited() has already waited for it.
		click(all, name, StringBank.RUN_IMMIDIATE.getI18n());
		JobData run = waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
		// The view stays open until the job is found and is closed only then.
		ok(all, () -> {});
		return run;
	}

	/** The job summary of the Edit of the schedule of the name given in the schedules' view (its name in the Edit), which is then cancelled. */
	private static String edited(JobViewDialog view, String name) throws Exception {
		// Polls until the row exists, since the view may still be loading its schedules.
		waitFor(() -> row(view, name));
		click(view, name, StringBank.EDIT.getI18n());
		ScheduleDetailDialog edit = waitFor(() -> showing(ScheduleDetailDialog.class, null));
		assertEquals(name, onEdt(() -> find(edit, SchedulePatternPanel.class).get(0).nameTf.getText()), "the schedule's name in its Edit");
		String details = onEdt(() -> edit.task.getJobDetails());
		// The Edit is cancelled, so reading the summary leaves the schedule unchanged.
		cancel(edit);
		return details;
	}

	/** The model row of the schedule of the name given, null while none. */
	private static Integer row(JobViewDialog view, String name) {
		// Column 0 holds the name, and the first row with that name is used; orElse null keeps a
		// waitFor polling.
		return IntStream.range(0, view.jobViewTableModel.getRowCount()).filter(row -> name.equals(String.valueOf(view.jobViewTableModel.getValueAt(row, 0))))
				.boxed().findFirst().orElse(null);
	}

	/** Selects the schedule of the name given and clicks the button. */
	private static void click(JobViewDialog view, String name, String text) throws Exception {
		onEdt(() -> {
			// The model row is turned into a view row, because the table may sort its rows
			// differently; the row must exist, since a null would fail on unboxing.
			int shown = view.jobViewTable.getTable().convertRowIndexToView(row(view, name));
			view.jobViewTable.getTable().setRowSelectionInterval(shown, shown);
			button(view, text).doClick();
			return null;
		});
	}
}
