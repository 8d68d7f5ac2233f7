/*
 * Drives the console's old-scheduler backup dialogs and checks both the jobs and schedules they
 * produce and the sizes the dialogs open at. Each test finds a tree node, opens its Backup dialog
 * from the node's menu on the event thread, and clicks buttons by their localized text. It queues
 * OK as a later event so the test thread can wait for a new job or a Schedule Details dialog. The
 * CommCellData is loaded once and shared by all tests, and its old schedules are read under its
 * lock.
 */
package telnerex.oldschedule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.stream.IntStream;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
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
import telnerex.oldschedule.policy.BackupTemplateDialog;
import telnerex.treenode.TreenodeStringBank;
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

	/**
	 * Set once in startConsole and read by every test; schedule lists are read inside synchronized
	 * (data) blocks.
	 */
	private static CommCellData data;

	@BeforeAll
	static void startConsole() throws Exception {
		// Both flags are set before load and login, so the session starts with the old scheduler
		// and the old View Schedules.
		CX.ConsoleParams.oldScheduler = true;
		CX.ConsoleParams.oldViewScheduler = true;
		data = load();
		login(data);
	}

	@Test
	void aSqlSubclientRunsALogBackupNowAndSchedulesADifferentialOne() throws Exception {
		CommNetTreeNode database = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "sqlserver", "SQL Server", "SQLPROD", "default");
		BackupTypeOptionDialog now = backup(database);
		// Only the class of the first option panel found is compared, which shows which
		// agent-specific panel the dialog built.
		assertEquals(SqlBackupTypeOptionPanel.class, onEdt(() -> find(now, BackupTypeOptionPanel.class, true).get(0).getClass()));
		click(now, StringBank.TRANSACTION_LOG.getI18n());
		// The count is taken before OK, so the job at that index is the one OK creates: with 3
		// jobs before, the lambda yields null until a fourth exists and then returns
		// jobs(data).get(3).
		int jobs = jobs(data).size();
		// OK is queued rather than awaited, so the test thread goes straight on to wait for the
		// job itself.
		SwingUtilities.invokeLater(() -> now.okButtonActionPerformed(null));
		JobData log = waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
		assertEquals(16, log.getBackupLevel()); // transaction log
		assertEquals(database.getId(), log.getSubclientId());

		BackupTypeOptionDialog scheduled = backup(database);
		click(scheduled, StringBank.DIFFERENTIAL.getI18n());
		click(scheduled, StringBank.SCHEDULE.getI18n());
		SwingUtilities.invokeLater(() -> scheduled.okButtonActionPerformed(null));
		// Choosing Schedule makes OK open Schedule Details instead of starting a job, so the test
		// waits for that dialog.
		ScheduleDetailDialog detail = waitFor(() -> showing(ScheduleDetailDialog.class, scheduled));
		click(detail, StringBank.DAILY_1.getI18n());
		ok(detail, () -> {});
		JobViewDialog view = (JobViewDialog) choose(database, StringBank.VIEW_SCHEDULES.getI18n());
		// Waits until exactly one schedule row is listed, then reads its column 5.
		assertEquals("SQLPROD", waitFor(() -> view.jobViewTableModel.getRowCount() == 1 ? view.jobViewTableModel.getValueAt(0, 5) : null));
		assertEquals("SQLPROD", view.jobViewTableModel.getValueAt(0, 4)); // the instance
		synchronized (data) {
			// The last old schedule is taken as the one just created; size() and get() are read
			// under data's lock as one guarded step.
			BackupTaskItem task = (BackupTaskItem) data.getOldSchedules().get(data.getOldSchedules().size() - 1).getTaskItem();
			// Only the low three bits are compared, so any other option bits may be set: options
			// 0x24 & 7 gives 4.
			assertEquals(4, task.getOptions() & 7); // differential
		}
		ok(view, () -> {});

		// after the SQL window, the File System's opens large enough for its options, the SQL one's
		// after it too, and each keeps the size the user left it at
		CommNetTreeNode documents = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "defaultBackupSet", "documents");
		BackupTypeOptionDialog files = backup(documents);
		// The File System dialog must open at least as tall as its preferred size, even though the
		// SQL dialog was opened before it.
		assertTrue(onEdt(() -> files.getHeight() >= files.getPreferredSize().height), () -> files.getSize().toString());
		// resized and closed in one event thread step, so that no late native resize comes between
		Dimension resized = onEdt(() -> {
			files.setSize(files.getWidth() + 40, files.getHeight() + 30);
			Dimension size = files.getSize();
			files.cancelButtonActionPerformed(null);
			return size;
		});
		// The earlier dialog must be gone before the next Backup, since backup() waits for a
		// showing BackupTypeOptionDialog and a stale one could be found instead.
		closed(files);
		BackupTypeOptionDialog sql = backup(database);
		assertTrue(onEdt(() -> sql.getWidth() >= sql.getPreferredSize().width), () -> sql.getSize().toString());
		cancel(sql);
		BackupTypeOptionDialog again = backup(documents);
		// The size set by hand survives closing and reopening, even with the SQL dialog opened in
		// between.
		assertEquals(resized, onEdt(again::getSize));
		cancel(again);
		// NDMP's and Active Directory's agents share a panel: NDMP's size set by hand is its own, and
		// opens no lower than its options need
		BackupTypeOptionDialog ndmp = backup(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "filer2", "NDMP", "defaultBackupSet", "default"));
		Dimension needed = onEdt(ndmp::getPreferredSize);
		onEdt(() -> {
			// Width goes 50 above the preferred size and height 70 below it. With a preferred
			// 400x300 it is set to 450x230 and must reopen at 450x300: the width is kept and the
			// height is raised back to what the options need.
			ndmp.setSize(needed.width + 50, needed.height - 70);
			ndmp.cancelButtonActionPerformed(null);
			return null;
		});
		closed(ndmp);
		BackupTypeOptionDialog directory = backup(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "dc01", "Active Directory", "defaultBackupSet", "default"));
		// Active Directory shares NDMP's panel but opens at its own preferred size, not at NDMP's
		// hand-set size.
		assertEquals(onEdt(directory::getPreferredSize), onEdt(directory::getSize));
		cancel(directory);
		BackupTypeOptionDialog ndmpAgain = backup(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "filer2", "NDMP", "defaultBackupSet", "default"));
		assertEquals(new Dimension(needed.width + 50, needed.height), onEdt(ndmpAgain::getSize));
		cancel(ndmpAgain);
	}

	@Test
	void aDb2SubclientOfAnInstancesBackupSetRunsADeltaBackupNow() throws Exception {
		CommNetTreeNode database = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "db2server", "DB2", "db2inst1", "SAMPLE", "default");
		BackupTypeOptionDialog now = backup(database);
		assertEquals(DB2BackupTypeOptionPanel.class, onEdt(() -> find(now, BackupTypeOptionPanel.class, true).get(0).getClass()));
		// The delta option is clicked by the panel's own DELTA text constant.
		click(now, DB2BackupTypeOptionPanel.DELTA);
		int jobs = jobs(data).size();
		SwingUtilities.invokeLater(() -> now.okButtonActionPerformed(null));
		JobData delta = waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
		assertEquals(4, delta.getBackupLevel()); // differential
		// The three ids are compared as one list, so a failure shows all of them.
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
		// The pre-selected option's button carries the GUIMessage.PROVISION_STRING text.
		click(scheduled, GUIMessage.PROVISION_STRING);
		click(scheduled, StringBank.SCHEDULE.getI18n());
		SwingUtilities.invokeLater(() -> scheduled.okButtonActionPerformed(null));
		ScheduleDetailDialog detail = waitFor(() -> showing(ScheduleDetailDialog.class, scheduled));
		click(detail, StringBank.DAILY_1.getI18n());
		ok(detail, () -> {});
		JobViewDialog view = (JobViewDialog) choose(subclient, StringBank.VIEW_SCHEDULES.getI18n());
		// String.valueOf lets a non-String cell compare as text.
		assertEquals("default", waitFor(() -> view.jobViewTableModel.getRowCount() == 1 ? String.valueOf(view.jobViewTableModel.getValueAt(0, 6)) : null));
		synchronized (data) {
			BackupTaskItem task = (BackupTaskItem) data.getOldSchedules().get(data.getOldSchedules().size() - 1).getTaskItem();
			// One mask tests two bits at once: the result equals 0x1000000 only when that bit is
			// set and bit 0 is clear.
			assertEquals(0x1000000, task.getOptions() & 0x1000001); // pre-selected backup type
		}
		ok(view, () -> {});
	}

	@Test
	void aPolicyAssociatedWithAClientIsListedInItsSubclientsSchedules() throws Exception {
		// a new DB2 policy with a schedule, its Associations tree ticked at the DB2 client
		BackupTemplateDialog created = (BackupTemplateDialog) choose(node(StringBank.POLICIES_1.getI18n(), TreenodeStringBank.Schedule_Policies.getI18n()),
				TreenodeStringBank.New_Schedule_Policy.getI18n());
		// The combo at index 1 is the agent list; get() throws if no item's text is DB2.
		onEdt(() -> {
			find(created, JComboBox.class).get(0).setSelectedIndex(0); // the type: data protection
			JComboBox agents = find(created, JComboBox.class).get(1);
			agents.setSelectedItem(IntStream.range(0, agents.getItemCount()).mapToObj(agents::getItemAt)
					.filter(agent -> agent.toString().equals("DB2")).findFirst().get());
			// The name is typed into the first text field whose class is named NameTextField.
			find(created, JTextField.class).stream().filter(field -> field.getClass().getSimpleName().equals("NameTextField")).findFirst().get().setText("DB2 nightly");
			return null;
		});
		click(created, StringBank.ADD.getI18n());
		// Add opens a TemplateActionDialog, which is accepted unchanged.
		ok(waitFor(() -> showing(TemplateActionDialog.class, null)), () -> {});
		JTree tree = onEdt(() -> {
			find(created, JTabbedPane.class).get(0).setSelectedIndex(1); // Associations
			return find(find(created, TemplateAssociationPanel.class).get(0), JTree.class).get(0);
		});
		// The client's icon pixels are taken before ticking so a change can be detected
		// afterwards.
		int[] unticked = onEdt(() -> pixels(tree, "db2server"));
		onEdt(() -> {
			Rectangle row = tree.getRowBounds(row(tree, "db2server"));
			// A left-button press is dispatched 5 pixels into the client's row, halfway down,
			// before the tree's first check box is clicked.
			tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, row.x + 5, row.y + row.height / 2, 1, false, MouseEvent.BUTTON1));
			find(tree, JCheckBox.class).get(0).doClick(); // the client's check box
			return null;
		});
		// The tick is checked through the drawn icon, since the pixels are all the test compares.
		assertFalse(java.util.Arrays.equals(unticked, onEdt(() -> pixels(tree, "db2server"))), "the ticked client's box is drawn ticked");
		ok(created, () -> {});
		// the CommCell's schedules: the policy's, of the client and its agent
		JobViewDialog all = (JobViewDialog) choose(node(), StringBank.VIEW_SCHEDULES.getI18n());
		// Scans every row for the policy's name and returns columns 2 and 3; it yields null until
		// the row appears.
		assertEquals(List.of("db2server", "DB2"), waitFor(() -> {
			for (int row = 0; row < all.jobViewTableModel.getRowCount(); row++)
				if (String.valueOf(all.jobViewTableModel.getValueAt(row, 0)).equals("DB2 nightly"))
					return List.of(String.valueOf(all.jobViewTableModel.getValueAt(row, 2)), String.valueOf(all.jobViewTableModel.getValueAt(row, 3)));
			return null;
		}));
		ok(all, () -> {});
		CommNetTreeNode subclient = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "db2server", "DB2", "db2inst1", "SAMPLE", "default");
		JobViewDialog view = (JobViewDialog) choose(subclient, StringBank.VIEW_SCHEDULES.getI18n());
		// The subclient's own View Schedules must list the client's policy, with column 6 holding
		// the subclient.
		assertEquals(List.of("DB2 nightly", "default"), waitFor(() -> {
			for (int row = 0; row < view.jobViewTableModel.getRowCount(); row++)
				if (String.valueOf(view.jobViewTableModel.getValueAt(row, 0)).equals("DB2 nightly"))
					return List.of("DB2 nightly", String.valueOf(view.jobViewTableModel.getValueAt(row, 6)));
			return null;
		}));
		ok(view, () -> {});
	}

	/**
	 * Returns the first visible row whose last path component reads the name; getAsInt throws
	 * NoSuchElementException when none does, for example under a collapsed parent.
	 */
	private static int row(JTree tree, String name) {
		return IntStream.range(0, tree.getRowCount()).filter(index -> tree.getPathForRow(index).getLastPathComponent().toString().equals(name)).findFirst().getAsInt();
	}

	/** The pixels of the icon (the check box) the tree draws on the row of the name. */
	private static int[] pixels(JTree tree, String name) {
		// The renderer is asked for an unselected, collapsed, non-leaf, unfocused cell, and its
		// component is cast to a JLabel to get the icon.
		int row = row(tree, name);
		javax.swing.Icon icon = ((javax.swing.JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree, tree.getPathForRow(row).getLastPathComponent(),
				false, false, false, row, false)).getIcon();
		// The image has exactly the icon's size, so getRGB returns width times height ints, row by
		// row: a 16x16 icon gives 256.
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(icon.getIconWidth(), icon.getIconHeight(), java.awt.image.BufferedImage.TYPE_INT_ARGB);
		icon.paintIcon(tree, image.getGraphics(), 0, 0);
		return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
	}

	private static BackupTypeOptionDialog backup(CommNetTreeNode node) throws Exception {
		// The menu action runs on the event thread, and the method returns once a Backup dialog is
		// showing.
		SwingUtilities.invokeLater(() -> node.menuAction(StringBank.BACKUP.getI18n()));
		return waitFor(() -> showing(BackupTypeOptionDialog.class, null));
	}

	private static void click(Container dialog, String text) throws Exception {
		// The lookup and the click run as separate event-thread steps; doClick fires the button's
		// listeners there.
		AbstractButton button = onEdt(() -> button(dialog, text));
		onEdt(() -> {
			button.doClick();
			return null;
		});
	}
}
