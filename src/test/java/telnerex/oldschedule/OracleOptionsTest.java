package telnerex.oldschedule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import java.awt.Window;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.CX;
import telnerex.commserve.CommCellData;
import telnerex.commserve.JobData;
import telnerex.components.StringBank;
import telnerex.ida.common.backup.BackupTypeOptionDialog;
import telnerex.ida.common.backup.BackupTypeOptionPanel;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.BackupTaskItem;

/**
 * The old scheduler's Oracle options (-oldscheduler=true): an Oracle subclient's Backup opens the
 * Oracle panel with the instance's state, previews the RMAN script of the options, runs an
 * incremental backup now and schedules a full one.
 */
class OracleOptionsTest {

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
	void anOracleSubclientPreviewsItsScriptRunsAnIncrementalNowAndSchedulesAFull() throws Exception {
		CommNetTreeNode subclient = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "oraserver", "Oracle", "ORCL", "default");
		BackupTypeOptionDialog now = backup(subclient);
		BackupTypeOptionPanel panel = onEdt(() -> find(now, BackupTypeOptionPanel.class, true).get(0));
		assertEquals(OBackupTypeOptionPanel.class, panel.getClass());
		String status = onEdt(() -> ((OBackupTypeOptionPanel) panel).uiStatusLb.getText());
		assertTrue(status.contains("OPEN"), status);
		click(now, StringBank.FULL.getI18n());
		click(now, OldscheduleStringBank.Script_Preview.getI18n());
		assertTrue(script().contains("backup incremental level = 0"));

		click(now, StringBank.INCREMENTAL.getI18n());
		onEdt(() -> {
			((OBackupTypeOptionPanel) panel).setIncrementalLevel(2);
			((OBackupTypeOptionPanel) panel).uiCummulativeCb.setSelected(true);
			return null;
		});
		click(now, OldscheduleStringBank.Script_Preview.getI18n());
		assertTrue(script().contains("backup incremental level = 2 cumulative"));
		int jobs = jobs(data).size();
		SwingUtilities.invokeLater(() -> now.okButtonActionPerformed(null));
		JobData incremental = waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
		assertEquals(2, incremental.getBackupLevel());
		assertEquals(List.of(31, 31, 210), List.of(incremental.getInstanceId(), incremental.getBackupsetId(), incremental.getSubclientId()));

		BackupTypeOptionDialog scheduled = backup(subclient);
		click(scheduled, StringBank.FULL.getI18n());
		click(scheduled, StringBank.SCHEDULE.getI18n());
		SwingUtilities.invokeLater(() -> scheduled.okButtonActionPerformed(null));
		ScheduleDetailDialog detail = waitFor(() -> showing(ScheduleDetailDialog.class, scheduled));
		click(detail, StringBank.DAILY_1.getI18n());
		ok(detail, () -> {});
		JobViewDialog view = (JobViewDialog) choose(subclient, StringBank.VIEW_SCHEDULES.getI18n());
		assertEquals("ORCL", waitFor(() -> view.jobViewTableModel.getRowCount() == 1 ? view.jobViewTableModel.getValueAt(0, 5) : null));
		synchronized (data) {
			BackupTaskItem task = (BackupTaskItem) data.getOldSchedules().get(data.getOldSchedules().size() - 1).getTaskItem();
			assertEquals(1, task.getOptions() & 3); // full
			assertEquals(210, task.getSubClient().getId());
		}
		ok(view, () -> {});
	}

	/** The text of the script preview's box, which is then closed. */
	private static String script() throws Exception {
		JOptionPane pane = waitFor(() -> {
			for (Window window : Window.getWindows())
				if (window.isShowing() && window instanceof JDialog && !find((JDialog) window, JTextArea.class).isEmpty()
						&& !find((JDialog) window, JOptionPane.class).isEmpty())
					return find((JDialog) window, JOptionPane.class).get(0);
			return null;
		});
		String text = onEdt(() -> find(pane, JTextArea.class).get(0).getText());
		SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.OK_OPTION));
		closed(pane);
		return text;
	}

	private static BackupTypeOptionDialog backup(CommNetTreeNode node) throws Exception {
		SwingUtilities.invokeLater(() -> node.menuAction(StringBank.BACKUP.getI18n()));
		return waitFor(() -> showing(BackupTypeOptionDialog.class, null));
	}

	private static void click(java.awt.Container dialog, String text) throws Exception {
		javax.swing.AbstractButton button = onEdt(() -> button(dialog, text));
		onEdt(() -> {
			button.doClick();
			return null;
		});
	}
}
