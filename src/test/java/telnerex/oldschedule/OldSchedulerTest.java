package telnerex.oldschedule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import java.awt.Container;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.CX;
import telnerex.commserve.CommCellData;
import telnerex.components.StringBank;
import telnerex.ida.common.backup.BackupTypeOptionDialog;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.BackupTaskItem;

/**
 * The old scheduler (-oldscheduler=true -oldviewscheduler=true): a backup scheduled from the backup
 * options dialog is stored with its task and listed by View Schedules.
 */
class OldSchedulerTest {

	private static CommCellData data;

	@BeforeAll
	static void startConsole() throws Exception {
		CX.ConsoleParams.oldScheduler = true;
		CX.ConsoleParams.oldViewScheduler = true;
		data = load();
		login(data);
	}

	@Test
	void aDailyScheduledBackupIsStoredWithItsTaskAndListedByViewSchedules() throws Exception {
		CommNetTreeNode documents = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "defaultBackupSet", "documents");
		SwingUtilities.invokeLater(() -> documents.menuAction(StringBank.BACKUP.getI18n()));
		BackupTypeOptionDialog options = waitFor(() -> showing(BackupTypeOptionDialog.class, null));
		click(options, StringBank.INCREMENTAL.getI18n());
		click(options, StringBank.SCHEDULE.getI18n());
		SwingUtilities.invokeLater(() -> options.okButtonActionPerformed(null));
		ScheduleDetailDialog detail = waitFor(() -> showing(ScheduleDetailDialog.class, options));
		click(detail, StringBank.DAILY_1.getI18n());
		ok(detail, () -> {});
		ScheduleViewItem stored = waitFor(() -> {
			synchronized (data) {
				return data.getOldSchedules().isEmpty() ? null : data.getOldSchedules().get(0);
			}
		});
		assertEquals(2, stored.getType() & 7); // daily
		BackupTaskItem task = (BackupTaskItem) stored.getTaskItem();
		assertEquals(documents.getId(), task.getSubClient().getId());

		JDialog view = choose(node(), StringBank.VIEW_SCHEDULES.getI18n());
		JobViewDialog schedules = (JobViewDialog) view;
		List<String> row = waitFor(() -> schedules.jobViewTableModel.getRowCount() == 0 ? null
				: List.of(String.valueOf(schedules.jobViewTableModel.getValueAt(0, 6)), String.valueOf(schedules.jobViewTableModel.getValueAt(0, 7))));
		System.out.println("ROW " + row);
		assertEquals("documents", row.get(0));
	}

	private static void click(Container dialog, String text) throws Exception {
		AbstractButton button = onEdt(() -> button(dialog, text));
		onEdt(() -> {
			button.doClick();
			return null;
		});
	}
}
