package telnerex.oldschedule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static telnerex.ConsoleDriver.*;

import java.awt.Window;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.CX;
import telnerex.commserve.CommCellData;
import telnerex.commserve.JobData;
import telnerex.components.StringBank;
import telnerex.databrowse.BrowseOptionDialogBeta;
import telnerex.ida.db2.restore.DB2RestoreOptionsDialog;
import telnerex.ida.sql.CVSqlRestoreOptionDialog;
import telnerex.ida.sql.CVSqlRstTask;
import telnerex.oldschedule.ida.common.restore.FSRestoreOptionDialog;
import telnerex.oldschedule.ida.xChange.db.restore.XChangeDBRestoreOptionDialog;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.RestoreTaskItem;

/**
 * The old restore options (-oldrestorescheduler=true): a browse's Restore of what a database
 * agent's backups hold opens the agent's restore options (RestoreOptionFactory), which restore
 * now or schedule the restore.
 */
class OldRestoreOptionsTest {

	private static CommCellData data;

	@BeforeAll
	static void startConsole() throws Exception {
		CX.ConsoleParams.oldScheduler = true;
		CX.ConsoleParams.oldViewScheduler = true;
		CX.ConsoleParams.oldRestoreScheduler = true;
		data = load();
		login(data);
	}

	@Test
	void aDb2DatabaseIsRestoredNowAndScheduled() throws Exception {
		CommNetTreeNode subclient = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "db2server", "DB2", "db2inst1", "SAMPLE", "default");
		JobData restored = restoreNow(subclient, "SAMPLE", DB2RestoreOptionsDialog.class);
		assertEquals(List.of("restore", 62, 24, 15), List.of(restored.getCategory(), restored.getApplicationId(), restored.getInstanceId(), restored.getBackupsetId()));
		assertEquals(List.of("\\SAMPLE\\"), restored.getPaths());

		RestoreTaskItem task = scheduleRestore(subclient, "SAMPLE", StringBank.DAILY_1.getI18n());
		assertEquals(List.of(62, 24, 15), List.of(task.getApplication().getId(), task.getInstance().getId(), task.getBackupSet().getId()));
	}

	@Test
	void aSqlServerDatabaseIsRestoredNowAndScheduled() throws Exception {
		CommNetTreeNode subclient = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "sqlserver", "SQL Server", "SQLPROD", "default");
		JobData restored = restoreNow(subclient, "orders", CVSqlRestoreOptionDialog.class);
		assertEquals(List.of("restore", 81, 23, 23), List.of(restored.getCategory(), restored.getApplicationId(), restored.getInstanceId(), restored.getBackupsetId()));
		assertEquals(List.of("\\orders"), restored.getPaths());

		RestoreTaskItem task = scheduleRestore(subclient, "customers", StringBank.MONTHLY_1.getI18n());
		assertEquals(CVSqlRstTask.class, task.getClass());
		assertEquals(List.of(81, 23, 23), List.of(task.getApplication().getId(), task.getInstance().getId(), task.getBackupSet().getId()));
		assertEquals(List.of("\\customers"), List.copyOf(task.getSrcPaths()));
		JobViewDialog all = (JobViewDialog) choose(node(), StringBank.VIEW_SCHEDULES.getI18n());
		assertEquals(List.of("sqlserver", "SQL Server", "SQLPROD"), waitFor(() -> {
			for (int row = 0; row < all.jobViewTableModel.getRowCount(); row++)
				if (all.jobViewTableModel.getValueAt(row, 1) instanceof CVSqlRstTask)
					return List.of(String.valueOf(all.jobViewTableModel.getValueAt(row, 2)), String.valueOf(all.jobViewTableModel.getValueAt(row, 3)),
							String.valueOf(all.jobViewTableModel.getValueAt(row, 5)));
			return null;
		}), "the restore listed among the CommCell's schedules with its client, agent and backup set");
		ok(all, () -> {});
	}

	@Test
	void anExchangeDatabaseIsRestoredNowAndScheduled() throws Exception {
		CommNetTreeNode subclient = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "exchserver", "Exchange Database", "defaultBackupSet", "default");
		JobData restored = restoreNow(subclient, "Mailbox Database 01", XChangeDBRestoreOptionDialog.class);
		assertEquals(List.of("restore", 53, 36), List.of(restored.getCategory(), restored.getApplicationId(), restored.getBackupsetId()));
		assertEquals(List.of("\\Mailbox Database 01"), restored.getPaths());
		answer(JOptionPane.OK_OPTION, null); // the job started

		RestoreTaskItem task = scheduleRestore(subclient, "Mailbox Database 02", StringBank.DAILY_1.getI18n());
		assertEquals(List.of(53, 36), List.of(task.getApplication().getId(), task.getBackupSet().getId()));
	}

	/** Browses the subclient's backups (Restore, View Content) and chooses Restore current selected on the row of the name. */
	@Test
	void anExchange2007DatabaseIsRestoredOutOfPlaceToAPathPickedInTheClientBrowse() throws Exception {
		CommNetTreeNode subclient = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "exch2007", "Exchange Database", "defaultBackupSet", "default");
		BrowseOptionDialogBeta options = (BrowseOptionDialogBeta) choose(subclient, StringBank.RESTORE.getI18n());
		SwingUtilities.invokeLater(() -> options.okButtonActionPerformed((java.awt.event.ActionEvent) null));
		CommNetTreeNode agent = waitFor(() -> options.getDataBrowser() != null ? (CommNetTreeNode) options.getDataBrowser().getRootNode() : null);
		CommNetTreeNode group = waitFor(() -> agent.getChildCount() == 2 ? (CommNetTreeNode) agent.getChildAt(0) : null);
		group.populate();
		telnerex.databrowse.CommNetBrowseTreeNode database = waitFor(() -> group.getLogicalChildCount() == 1 ? (telnerex.databrowse.CommNetBrowseTreeNode) group.getLogicalChildAt(0) : null);
		SwingUtilities.invokeLater(() -> {
			database.toggleRestoreCheck();
			// the browse's Recover all selected, in the console's workspace
			find(telnerex.frame.BaseFrame.instance(), javax.swing.AbstractButton.class).stream()
					.filter(b -> b.isShowing() && StringBank.RECOVER_ALL_SELECTED_DOTS_1.getI18n().equals(b.getText())).findFirst().get().doClick();
		});
		XChangeDBRestoreOptionDialog dialog = waitFor(() -> showing(XChangeDBRestoreOptionDialog.class, null));
		// Exchange 2007: the database's destination is a location outside Exchange, picked in the client's browse
		org.jdesktop.swingx.JXTreeTable table = onEdt(() -> find(dialog, org.jdesktop.swingx.JXTreeTable.class).get(0));
		onEdt(() -> {
			table.editCellAt(1, 1);
			find((java.awt.Container) table.getEditorComponent(), javax.swing.JTextField.class).get(0).setText("Restore to Non-Exchange Location");
			table.getCellEditor().stopCellEditing();
			table.editCellAt(1, 2);
			return null;
		});
		SwingUtilities.invokeLater(() -> button((java.awt.Container) table.getEditorComponent(), "...").doClick());
		telnerex.client.clientbrowse.ClientBrowseDialog browse = waitFor(() -> showing(telnerex.client.clientbrowse.ClientBrowseDialog.class, null));
		CommNetTreeNode root = browse.getExplorer().getRootNode();
		CommNetTreeNode folder = waitFor(() -> root.getChildCount() == 2 ? (CommNetTreeNode) root.getChildAt(1) : null);
		onEdt(() -> {
			browse.getExplorer().getTree().getTree().setSelectionPath(new javax.swing.tree.TreePath(folder.getPath()));
			return null;
		});
		SwingUtilities.invokeLater(() -> browse.okButtonActionPerformed(null));
		closed(browse);
		int jobs = jobs(data).size();
		SwingUtilities.invokeLater(() -> button(dialog, "OK").doClick());
		JobData restored = waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
		assertEquals(List.of("restore", 15, 2731), List.of(restored.getCategory(), restored.getApplicationId(), restored.getBackupsetId()));
		assertEquals(List.of("\\First Storage Group\\Mailbox Database\u0012Restore to Non-Exchange Location\u0012Second Storage Group"), restored.getPaths());
		answer(JOptionPane.OK_OPTION, null); // the job started
	}

	private static FSRestoreOptionDialog restore(CommNetTreeNode subclient, String name) throws Exception {
		BrowseOptionDialogBeta options = (BrowseOptionDialogBeta) choose(subclient, StringBank.RESTORE.getI18n());
		SwingUtilities.invokeLater(() -> options.okButtonActionPerformed((java.awt.event.ActionEvent) null));
		CommNetTreeNode top = waitFor(() -> options.getDataBrowser() != null ? (CommNetTreeNode) options.getDataBrowser().getRootNode() : null);
		CommNetTreeNode row = waitFor(() -> {
			for (int i = 0; i < top.getLogicalChildCount(); i++)
				if (top.getLogicalChildAt(i).toString().equals(name))
					return top.getLogicalChildAt(i);
			return null;
		});
		List<Window> before = onEdt(() -> List.of(Window.getWindows()));
		SwingUtilities.invokeLater(() -> row.menuAction(StringBank.RESTORE_CURRENT_SELECTED.getI18n()));
		return (FSRestoreOptionDialog) waitFor(() -> {
			for (Window window : Window.getWindows())
				if (window instanceof FSRestoreOptionDialog && window.isShowing() && !before.contains(window))
					return (JDialog) window;
			return null;
		});
	}

	/** Restores the database now through the agent's options (of the class given): the restore job recorded. */
	private static JobData restoreNow(CommNetTreeNode subclient, String database, Class<?> options) throws Exception {
		FSRestoreOptionDialog now = restore(subclient, database);
		assertEquals(options, now.getClass());
		int jobs = jobs(data).size();
		SwingUtilities.invokeLater(() -> button(now, "OK").doClick());
		return waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
	}

	/** Schedules the database's restore with the pattern named: the restore task stored. */
	private static RestoreTaskItem scheduleRestore(CommNetTreeNode subclient, String database, String pattern) throws Exception {
		FSRestoreOptionDialog scheduled = restore(subclient, database);
		int schedules = data.getOldSchedules().size();
		SwingUtilities.invokeLater(() -> {
			button(scheduled, StringBank.SCHEDULE.getI18n()).doClick();
			button(scheduled, "OK").doClick();
		});
		ScheduleDetailDialog detail = waitFor(() -> showing(ScheduleDetailDialog.class, scheduled));
		SwingUtilities.invokeLater(() -> button(detail, pattern).doClick());
		ok(detail, () -> {});
		return waitFor(() -> {
			synchronized (data) {
				return data.getOldSchedules().size() > schedules ? (RestoreTaskItem) data.getOldSchedules().get(schedules).getTaskItem() : null;
			}
		});
	}
}
