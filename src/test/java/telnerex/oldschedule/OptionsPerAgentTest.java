package telnerex.oldschedule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static telnerex.ConsoleDriver.*;

import java.awt.Container;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.CX;
import telnerex.commserve.CommCellData;
import telnerex.commserve.JobData;
import telnerex.components.StringBank;
import telnerex.net.GUIMessage;
import telnerex.ida.common.backup.BackupTypeOptionDialog;
import telnerex.ida.common.backup.BackupTypeOptionPanel;
import telnerex.oldschedule.backup.DB2BackupTypeOptionPanel;
import telnerex.oldschedule.backup.SqlBackupTypeOptionPanel;
import telnerex.oldschedule.backup.XBackupOptionPanel;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.BackupTaskItem;

/**
 * The old scheduler's options per agent (-oldscheduler=true): a SQL Server subclient's Backup opens
 * the SQL panel, runs a transaction log backup now and schedules a differential one; a DB2
 * subclient's opens the DB2 panel and runs a delta backup now; an Exchange database subclient's
 * opens the Exchange panel, runs a full backup now and schedules a pre-selected one. A schedule
 * policy associated with a client is listed in the View Schedules of its subclients.
 */
class OptionsPerAgentTest {

	private static CommCellData data;

	@BeforeAll
	static void startConsole() throws Exception {
		CX.ConsoleParams.oldScheduler = true;
		CX.ConsoleParams.oldViewScheduler = true;
		data = load();
		login(data);
	}

	@Test
	void aSqlSubclientRunsALogBackupNowAndSchedulesADifferentialOne() throws Exception {
		CommNetTreeNode database = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "sqlserver", "SQL Server", "SQLPROD", "default");
		BackupTypeOptionDialog now = backup(database);
		assertEquals(SqlBackupTypeOptionPanel.class, onEdt(() -> find(now, BackupTypeOptionPanel.class, true).get(0).getClass()));
		click(now, StringBank.TRANSACTION_LOG.getI18n());
		int jobs = jobs(data).size();
		SwingUtilities.invokeLater(() -> now.okButtonActionPerformed(null));
		JobData log = waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
		assertEquals(16, log.getBackupLevel()); // transaction log
		assertEquals(database.getId(), log.getSubclientId());

		BackupTypeOptionDialog scheduled = backup(database);
		click(scheduled, StringBank.DIFFERENTIAL.getI18n());
		click(scheduled, StringBank.SCHEDULE.getI18n());
		SwingUtilities.invokeLater(() -> scheduled.okButtonActionPerformed(null));
		ScheduleDetailDialog detail = waitFor(() -> showing(ScheduleDetailDialog.class, scheduled));
		click(detail, StringBank.DAILY_1.getI18n());
		ok(detail, () -> {});
		JobViewDialog view = (JobViewDialog) choose(database, StringBank.VIEW_SCHEDULES.getI18n());
		assertEquals("SQLPROD", waitFor(() -> view.jobViewTableModel.getRowCount() == 1 ? view.jobViewTableModel.getValueAt(0, 5) : null));
		assertEquals("SQLPROD", view.jobViewTableModel.getValueAt(0, 4)); // the instance
		synchronized (data) {
			BackupTaskItem task = (BackupTaskItem) data.getOldSchedules().get(data.getOldSchedules().size() - 1).getTaskItem();
			assertEquals(4, task.getOptions() & 7); // differential
		}
		ok(view, () -> {});
	}

	@Test
	void aDb2SubclientOfAnInstancesBackupSetRunsADeltaBackupNow() throws Exception {
		CommNetTreeNode database = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "db2server", "DB2", "db2inst1", "SAMPLE", "default");
		BackupTypeOptionDialog now = backup(database);
		assertEquals(DB2BackupTypeOptionPanel.class, onEdt(() -> find(now, BackupTypeOptionPanel.class, true).get(0).getClass()));
		click(now, DB2BackupTypeOptionPanel.DELTA);
		int jobs = jobs(data).size();
		SwingUtilities.invokeLater(() -> now.okButtonActionPerformed(null));
		JobData delta = waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
		assertEquals(4, delta.getBackupLevel()); // differential
		assertEquals(List.of(24, 15, 107), List.of(delta.getInstanceId(), delta.getBackupsetId(), delta.getSubclientId()));
	}

	@Test
	void anExchangeDatabaseSubclientRunsAFullBackupNowAndSchedulesAPreselectedOne() throws Exception {
		CommNetTreeNode subclient = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "exchserver", "Exchange Database", "defaultBackupSet", "default");
		BackupTypeOptionDialog now = backup(subclient);
		assertEquals(XBackupOptionPanel.class, onEdt(() -> find(now, BackupTypeOptionPanel.class, true).get(0).getClass()));
		click(now, StringBank.FULL.getI18n());
		int jobs = jobs(data).size();
		SwingUtilities.invokeLater(() -> now.okButtonActionPerformed(null));
		JobData full = waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
		assertEquals(List.of(1, 36, 220), List.of(full.getBackupLevel(), full.getBackupsetId(), full.getSubclientId()));

		BackupTypeOptionDialog scheduled = backup(subclient);
		click(scheduled, GUIMessage.PROVISION_STRING);
		click(scheduled, StringBank.SCHEDULE.getI18n());
		SwingUtilities.invokeLater(() -> scheduled.okButtonActionPerformed(null));
		ScheduleDetailDialog detail = waitFor(() -> showing(ScheduleDetailDialog.class, scheduled));
		click(detail, StringBank.DAILY_1.getI18n());
		ok(detail, () -> {});
		JobViewDialog view = (JobViewDialog) choose(subclient, StringBank.VIEW_SCHEDULES.getI18n());
		assertEquals("default", waitFor(() -> view.jobViewTableModel.getRowCount() == 1 ? String.valueOf(view.jobViewTableModel.getValueAt(0, 6)) : null));
		synchronized (data) {
			BackupTaskItem task = (BackupTaskItem) data.getOldSchedules().get(data.getOldSchedules().size() - 1).getTaskItem();
			assertEquals(0x1000000, task.getOptions() & 0x1000001); // pre-selected backup type
		}
		ok(view, () -> {});
	}

	@Test
	void aPolicyAssociatedWithAClientIsListedInItsSubclientsSchedules() throws Exception {
		synchronized (data) { // the data's policy associated with the DB2 client as a whole (the console's association tree lists no client to tick)
			telnerex.msgs.CvEntities.GenericEntity client = new telnerex.msgs.CvEntities.GenericEntity();
			client.setClientId(6);
			client.setClientName("db2server");
			data.getTasks().get(0).getAssociations().add(client);
		}
		CommNetTreeNode subclient = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "db2server", "DB2", "db2inst1", "SAMPLE", "default");
		JobViewDialog view = (JobViewDialog) choose(subclient, StringBank.VIEW_SCHEDULES.getI18n());
		assertEquals(List.of("Daily incremental", "default"), waitFor(() -> {
			for (int row = 0; row < view.jobViewTableModel.getRowCount(); row++)
				if (String.valueOf(view.jobViewTableModel.getValueAt(row, 0)).equals("Daily incremental"))
					return List.of("Daily incremental", String.valueOf(view.jobViewTableModel.getValueAt(row, 6)));
			return null;
		}));
		ok(view, () -> {});
	}

	private static BackupTypeOptionDialog backup(CommNetTreeNode node) throws Exception {
		SwingUtilities.invokeLater(() -> node.menuAction(StringBank.BACKUP.getI18n()));
		return waitFor(() -> showing(BackupTypeOptionDialog.class, null));
	}

	private static void click(Container dialog, String text) throws Exception {
		AbstractButton button = onEdt(() -> button(dialog, text));
		onEdt(() -> {
			button.doClick();
			return null;
		});
	}
}
