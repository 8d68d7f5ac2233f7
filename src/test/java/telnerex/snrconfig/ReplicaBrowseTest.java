/*
 * Checks the replica browse of the Quick Recovery host's volumes, opened either from the host's
 * agent (byClient) or from the policy Daily QR (byPolicy). Each test picks a row and clicks a menu
 * entry through pick, which queues the click on the event thread so the test thread stays free to
 * meet the dialogs and message boxes that follow, found with showing and answered with answer.
 * Job-starting actions are checked by counting jobs(data) before the click and reading the job at
 * that index once the list grows. The CommCellData is loaded once and shared by every test, so a
 * change one test makes, such as F:'s deleted QR volume, stays in the data the others read.
 */
package telnerex.snrconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.CX;
import telnerex.client.OSSVMigrationUtil;
import telnerex.commserve.CommCellData;
import telnerex.commserve.JobData;
import telnerex.components.StringBank;
import telnerex.databrowse.DataBrowserDialog;
import telnerex.treenode.CommNetTreeNode;

/**
 * The replicas of the Quick Recovery host's volumes, browsed from its agent (Browse) and from a
 * replication policy (View replicas), and what the browse does with them, against the CommServe
 * stand-in's data: QR volumes of E: and F:, snapshots of E: (may be made active) and F: (active).
 */
class ReplicaBrowseTest {

	/**
	 * Loaded once in console; the tests read its job list to find the job an action starts.
	 */
	private static CommCellData data;

	@BeforeAll
	static void console() throws Exception {
		// Loaded before login, which is handed this same data.
		data = load();
		login(data);
	}

	@Test
	void aQrVolumeIsRecoveredAsAJobAndARecoveredOneIsNotDeleted() throws Exception {
		ReplicaBrowseDialog browse = byClient();
		// The job count before the action: a new job lands at this index, e.g. 3 jobs before means
		// the recovery is jobs(data).get(3).
		int jobs = jobs(data).size();
		pick(browse, "E:", StringBank.QR_VOLUME_1.getI18n(), StringBank.RECOVER.getI18n());
		// the confirmation asks its question on a line of its own
		String question = waitFor(() -> {
			// Scans every window, because the confirmation is a separate JDialog; the browse
			// itself is skipped, and only a showing dialog with a JTextArea counts. The lambda
			// returns null until one appears.
			for (Window window : Window.getWindows())
				if (window.isShowing() && window != browse && window instanceof JDialog && !find((JDialog) window, JTextArea.class).isEmpty())
					return find((JDialog) window, JTextArea.class).get(0).getText();
			return null;
		});
		// The host name ends the text's first line and the question stands alone on the next.
		assertTrue(question.endsWith(" on qrhost.\nDo you want to proceed?"), question);
		// Yes to the confirmation, then OK to the message box that follows it.
		answer(JOptionPane.YES_OPTION, null);
		answer(JOptionPane.OK_OPTION, null);
		JobData job = waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
		assertEquals("QR Volume Recovery", job.getJobType());
		// the list is loaded again: the QR volume is in use; opened again, it is not deleted
		waitFor(() -> rows(browse).contains("true|E:|" + StringBank.QR_VOLUME_1.getI18n()) ? true : null);
		SwingUtilities.invokeLater(browse::dispose);
		ReplicaBrowseDialog again = byClient();
		// A fresh dialog still shows the row as in use, so the state comes from the data and not
		// from the first dialog's table.
		assertTrue(onEdt(() -> rows(again)).contains("true|E:|" + StringBank.QR_VOLUME_1.getI18n()));
		pick(again, "E:", StringBank.QR_VOLUME_1.getI18n(), StringBank.DELETE.getI18n());
		// answer returns the text of the box it dismisses; deleting the recovered volume is
		// refused.
		assertEquals(SnrconfigStringBank.Recovered_QR_volumes_cannot_be_deleted6.getI18n(), answer(JOptionPane.OK_OPTION, null));
		SwingUtilities.invokeLater(again::dispose);
	}

	@Test
	void aQrVolumeIsCopiedBackToAVolumeOfTheHostAsAJob() throws Exception {
		ReplicaBrowseDialog browse = byClient();
		int jobs = jobs(data).size();
		pick(browse, "E:", StringBank.QR_VOLUME_1.getI18n(), StringBank.COPYBACK_1.getI18n());
		CopybackOptionsDialog options = waitFor(() -> showing(CopybackOptionsDialog.class, null));
		// OK before a destination is set is refused
		SwingUtilities.invokeLater(() -> button(options, StringBank.OK.getI18n()).doClick());
		// The refusal from pressing OK before any destination is set.
		assertEquals(SnrconfigStringBank.snrconfig_CopybackOptionsDialog_key5.getI18n(), answer(JOptionPane.OK_OPTION, null));
		// Selects the first row of the options table so Set Destination applies to it; the lambda
		// returns true only because onEdt needs a value.
		onEdt(() -> {
			find(options, JTable.class).get(0).setRowSelectionInterval(0, 0);
			return true;
		});
		chooseVolume(onEdt(() -> button(options, SnrconfigStringBank.Set_Destination.getI18n())), "E:");
		SwingUtilities.invokeLater(() -> button(options, StringBank.OK.getI18n()).doClick());
		answer(JOptionPane.YES_OPTION, null);
		JobData job = waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
		assertEquals("QR Copyback", job.getJobType());
		assertEquals(List.of("30 -> 1"), job.getPaths());
		SwingUtilities.invokeLater(browse::dispose);
	}

	@Test
	void aNasReplicasFileIsBrowsedAndRecoveredInPlaceAsAJob() throws Exception {
		// -oldscheduler=true: the NAS recovery options dialog
		CX.ConsoleParams.oldScheduler = true;
		ReplicaBrowseDialog browse = byClient();
		int jobs = jobs(data).size();
		// Leaves the browse window open with the recovery requested; the options dialog that
		// follows depends on the scheduler flag.
		DataBrowserDialog browser = recoverNasFile(browse);
		QrBrowseNasRestoreOptionsDialog options = waitFor(() -> showing(QrBrowseNasRestoreOptionsDialog.class, null));
		SwingUtilities.invokeLater(() -> button(options, StringBank.OK.getI18n()).doClick());
		JobData job = waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
		assertEquals("QR File Recovery", job.getJobType());
		assertEquals(List.of("/Databases/sales.mdf"), job.getPaths());
		// Both windows are disposed in one event-thread task, the file browser first.
		SwingUtilities.invokeLater(() -> {
			browser.dispose();
			browse.dispose();
		});
	}

	@Test
	void aNasReplicasFileIsRecoveredAsATaskUnderTheNewScheduler() throws Exception {
		CX.ConsoleParams.oldScheduler = false;
		ReplicaBrowseDialog browse = byClient();
		int jobs = jobs(data).size();
		DataBrowserDialog browser = recoverNasFile(browse);
		// With the new scheduler the recovery opens a TaskDialog, whose OK label comes from the
		// schedule string bank.
		telnerex.schedule.common.TaskDialog options = waitFor(() -> showing(telnerex.schedule.common.TaskDialog.class, null));
		SwingUtilities.invokeLater(() -> button(options, telnerex.schedule.ScheduleStringBank.OK.getI18n()).doClick());
		JobData job = waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
		assertEquals("QR File Recovery", job.getJobType());
		assertEquals(List.of("/Databases/sales.mdf"), job.getPaths());
		// the source client's QR agent, its instance and backup set
		assertEquals(List.of(7, 47, 25, 14), List.of(job.getClientId(), job.getApplicationId(), job.getInstanceId(), job.getBackupsetId()));
		SwingUtilities.invokeLater(() -> {
			browser.dispose();
			browse.dispose();
		});
	}

	/** Browse Files of E:'s NAS replica, sales.mdf ticked, Recover all selected: the browse window. */
	private static DataBrowserDialog recoverNasFile(ReplicaBrowseDialog browse) throws Exception {
		// A null type matches E:'s row whatever its type; pick then uses the NAS menu for a NAS
		// replica.
		pick(browse, "E:", null, SnrconfigStringBank.Browse_Files.getI18n());
		DataBrowserDialog browser = waitFor(() -> showing(DataBrowserDialog.class, null));
		// The tree root is read on the event thread and searched depth-first for the NAS volume
		// node.
		CommNetTreeNode volume = onEdt(() -> nasVolume((CommNetTreeNode) find(browser, JTree.class).get(0).getModel().getRoot()));
		volume.populate();
		// Wrapped in waitFor because Databases may not be listed as soon as populate returns; the
		// lambda gives null until it is.
		CommNetTreeNode folder = waitFor(() -> volume.getChildrens().stream().filter(child -> child.toString().equals("Databases")).findFirst().orElse(null));
		folder.populate();
		CommNetTreeNode file = waitFor(() -> {
			// Searches the folder's logical children, returning null while sales.mdf is not yet
			// there.
			for (int i = 0; i < folder.getLogicalChildCount(); i++)
				if (folder.getLogicalChildAt(i).toString().equals("sales.mdf"))
					return folder.getLogicalChildAt(i);
			return null;
		});
		// Ticking the file and clicking Recover all selected share one event-thread task, so the
		// click always sees the tick.
		SwingUtilities.invokeLater(() -> {
			((telnerex.databrowse.CommNetBrowseTreeNode) file).toggleRestoreCheck();
			button(browser, StringBank.RECOVER_ALL_SELECTED_DOTS_1.getI18n()).doClick();
		});
		return browser;
	}

	/** The NAS volume node of the browse's tree. */
	private static CommNetTreeNode nasVolume(CommNetTreeNode node) {
		// Depth-first: the first QrBrowseNasVolumeNode found, the node itself before its children,
		// or null when the subtree holds none.
		if (node instanceof QrBrowseNasVolumeNode)
			return node;
		for (int i = 0; i < node.getChildCount(); i++) {
			CommNetTreeNode found = nasVolume((CommNetTreeNode) node.getChildAt(i));
			if (found != null)
				return found;
		}
		return null;
	}

	@Test
	void aDeletedQrVolumeIsReleasedAndLeavesTheList() throws Exception {
		ReplicaBrowseDialog browse = byClient();
		pick(browse, "F:", StringBank.QR_VOLUME_1.getI18n(), StringBank.DELETE.getI18n());
		answer(JOptionPane.OK_OPTION, null);
		// Matching "|F:|" with the bars on both sides takes any type of F:'s row; the wait ends
		// once none is left.
		waitFor(() -> rows(browse).stream().noneMatch(row -> row.contains("|F:|")) ? true : null);
		SwingUtilities.invokeLater(browse::dispose);
		ReplicaBrowseDialog again = byClient();
		// A new dialog also lacks F:, so the delete reached the data and is not only a table
		// update.
		assertTrue(onEdt(() -> rows(again)).stream().noneMatch(row -> row.contains("|F:|")));
		SwingUtilities.invokeLater(again::dispose);
	}

	@Test
	void anEchoviewSnapshotIsRolledBackToAVolumeAsAJob() throws Exception {
		// byPolicy shows the source snapshots, which the Rollback needs to find F:'s snapshot row.
		ReplicaBrowseDialog browse = byPolicy();
		int jobs = jobs(data).size();
		pick(browse, "F:", StringBank.SNAPSHOT_2.getI18n(), SnrconfigStringBank.Rollback.getI18n());
		RollbackOptionsDialog options = waitFor(() -> showing(RollbackOptionsDialog.class, null));
		SwingUtilities.invokeLater(() -> button(options, StringBank.OK.getI18n()).doClick());
		// OK before a destination volume is chosen is refused with this message.
		assertEquals(SnrconfigStringBank.You_must_select_a_destination_volume6.getI18n(), answer(JOptionPane.OK_OPTION, null));
		chooseVolume(onEdt(() -> button(options, StringBank.SELECT_1.getI18n())), "F:");
		SwingUtilities.invokeLater(() -> button(options, StringBank.OK.getI18n()).doClick());
		JobData job = waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
		assertEquals("QR Rollback", job.getJobType());
		assertEquals(List.of("34 -> 2"), job.getPaths());
		SwingUtilities.invokeLater(browse::dispose);
	}

	@Test
	void aPolicysSnapshotIsMadeActiveAndAnotherDeleted() throws Exception {
		// Opened directly instead of through byPolicy so the default hidden state of the source
		// snapshots can be checked first.
		CommNetTreeNode policy = node(StringBank.POLICIES_1.getI18n(), OSSVMigrationUtil.getQRPoliciesTitle(), "Daily QR");
		ReplicaBrowseDialog browse = (ReplicaBrowseDialog) choose(policy, OSSVMigrationUtil.getBrowseVolumesString());
		waitFor(() -> rows(browse).isEmpty() ? null : true);
		// the snapshots the policy's engine takes on the source are hidden until asked for
		assertTrue(rows(browse).stream().noneMatch(row -> row.endsWith(StringBank.SNAPSHOT_2.getI18n())), rows(browse).toString());
		SwingUtilities.invokeLater(() -> browse.uiHideSourceSnaps.setSelected(false));
		// F:'s snapshot row, not in use, appears once the checkbox is cleared and the list
		// reloads.
		waitFor(() -> rows(browse).contains("false|F:|" + StringBank.SNAPSHOT_2.getI18n()) ? true : null);

		pick(browse, "E:", StringBank.SNAPSHOT_2.getI18n(), StringBank.MAKE_SNAPSHOT_ACTIVE_1.getI18n());
		// 301 and 302 are replica ids as the list's model holds them; snapshot scans the model,
		// not the sorted view.
		waitFor(() -> snapshot(browse, 301) != null && snapshot(browse, 301).isSnapshotActive() ? true : null);
		pick(browse, "F:", StringBank.SNAPSHOT_2.getI18n(), StringBank.DELETE.getI18n());
		answer(JOptionPane.OK_OPTION, null);
		// Requiring 301 to be present keeps an empty list mid-reload from passing for 302 being
		// gone.
		waitFor(() -> snapshot(browse, 302) == null && snapshot(browse, 301) != null ? true : null);
		SwingUtilities.invokeLater(browse::dispose);

		// opened again: the one active, the other gone
		ReplicaBrowseDialog again = (ReplicaBrowseDialog) choose(policy, OSSVMigrationUtil.getBrowseVolumesString());
		// A new dialog hides source snapshots again, so it is unticked before 301 and 302 are
		// checked.
		SwingUtilities.invokeLater(() -> again.uiHideSourceSnaps.setSelected(false));
		waitFor(() -> snapshot(again, 301) != null && snapshot(again, 301).isSnapshotActive() && snapshot(again, 302) == null ? true : null);
		SwingUtilities.invokeLater(again::dispose);
	}

	@Test
	void aSubclientsAddApplicationListsTheApplicationsOnTheHostsVolumes() throws Exception {
		CommNetTreeNode agent = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "qrhost", "Quick Recovery Agent");
		ReplicationSubClientPropertyDialog dialog = (ReplicationSubClientPropertyDialog) choose(agent, StringBank.NEW_SUBCLIENT.getI18n());
		// the applications are those the policy's engine can take: a policy comes first
		SwingUtilities.invokeLater(() -> {
			// Every combo is scanned and whichever lists Daily QR gets it selected; the Add App
			// click in the same task runs only after the policy is set.
			for (JComboBox<?> policy : find(dialog, JComboBox.class))
				for (int i = 0; i < policy.getItemCount(); i++)
					if (String.valueOf(policy.getItemAt(i)).equals("Daily QR"))
						policy.setSelectedIndex(i);
			button(dialog, StringBank.ADD_APP_1.getI18n()).doClick();
		});
		ReplicationClientAppChooserDialog2 chooser = waitFor(() -> showing(ReplicationClientAppChooserDialog2.class, null));
		ReplicationAddAppsPanel apps = onEdt(() -> find(chooser, ReplicationAddAppsPanel.class).get(0));
		// Column 1 of the apps panel, read row by row on the event thread.
		List<String> names = onEdt(() -> {
			List<String> cells = new ArrayList<String>();
			for (int row = 0; row < apps.getRowCount(); row++)
				cells.add(String.valueOf(apps.getValueAt(row, 1)));
			return cells;
		});
		assertEquals(List.of("Exchange", "SQL Server"), names);
		SwingUtilities.invokeLater(() -> button(chooser, StringBank.CANCEL.getI18n()).doClick());
		// The chooser must be gone before the subclient dialog's Cancel is clicked.
		closed(chooser);
		SwingUtilities.invokeLater(() -> button(dialog, StringBank.CANCEL.getI18n()).doClick());
		closed(dialog);
	}

	@Test
	void aRoleWordedForSnapVaultLeavesTheVolumesRoleChoicesAsTheyWere() throws Exception {
		// a browse shows a NAS snapshot's role with SnapVault wording; the role choices stay one a role
		List<RVRole> roles = List.of(RVRole.getPossibleRoles());
		assertEquals(StringBank.SNAPSHOT_2.getI18n(), RVRole.getRole(2).toString());
		// The role at index 2 is asked for its SnapVault wording; the assertions that follow show
		// the shared choices keep their order and their text.
		RVRole.getRole(2).getCopyForSnapvault(true, false);
		assertEquals(roles, List.of(RVRole.getPossibleRoles()));
		assertEquals(StringBank.SNAPSHOT_2.getI18n(), RVRole.getPossibleRoles()[2].toString());
	}

	/** View replicas of the policy Daily QR, with the source snapshots shown. */
	private static ReplicaBrowseDialog byPolicy() throws Exception {
		CommNetTreeNode policy = node(StringBank.POLICIES_1.getI18n(), OSSVMigrationUtil.getQRPoliciesTitle(), "Daily QR");
		ReplicaBrowseDialog browse = (ReplicaBrowseDialog) choose(policy, OSSVMigrationUtil.getBrowseVolumesString());
		SwingUtilities.invokeLater(() -> browse.uiHideSourceSnaps.setSelected(false));
		// The lambda returns null until some row ends with the snapshot type, so this waits for
		// the reload the checkbox causes.
		waitFor(() -> rows(browse).stream().anyMatch(row -> row.endsWith(StringBank.SNAPSHOT_2.getI18n())) ? true : null);
		return browse;
	}

	/** The agent's Browse, once its list is loaded. */
	private static ReplicaBrowseDialog byClient() throws Exception {
		CommNetTreeNode agent = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "qrhost", "Quick Recovery Agent");
		ReplicaBrowseDialog browse = (ReplicaBrowseDialog) choose(agent, StringBank.BROWSE.getI18n());
		// Waits until the table has any row, so callers never pick from a list still loading.
		waitFor(() -> rows(browse).isEmpty() ? null : true);
		return browse;
	}

	/**
	 * Selects a row of the source volume and type (null: any) whose menu (an Echoview snapshot's,
	 * a NAS replica's or the usual one, as the dialog picks it) has the entry enabled, then
	 * chooses the entry.
	 */
	private static void pick(ReplicaBrowseDialog browse, String source, String type, String entry) throws Exception {
		// Retried until a row both matches and has the entry enabled; rows are read again on each
		// try, so a reload between tries is seen.
		JMenuItem item = waitFor(() -> {
			JTable table = browse._repVolList.getTable();
			List<String> rows = rows(browse);
			for (int row = 0; row < rows.size(); row++) {
				// With type null the match is "|E:|" followed by anything, i.e. any type of that
				// source.
				if (!rows.get(row).contains("|" + source + "|" + (type == null ? "" : type)))
					continue;
				table.setRowSelectionInterval(row, row);
				// getUnsortedSelectedRow maps the selected view row back to the model row the
				// volume is read from.
				SNRVolume volume = browse._repvolModel.getVolume(browse._repVolList.getUnsortedSelectedRow());
				// The menu is chosen the way the dialog chooses it: Echoview QR volume first, then
				// NAS replication volume, else the single-selection menu.
				JMenuItem found = item(volume.isEchoviewQrVolume() ? browse.getMenuForEchoviewSnapshotSingleSelection()
						: browse.isNasReplicationVolume(volume) ? browse.getMenuForNasSelection() : browse.getMenuForSingleSelection(), entry);
				if (found != null && found.isEnabled())
					return found;
			}
			return null;
		});
		// Clicked on the event thread later, so a modal dialog the entry opens does not block this
		// thread.
		SwingUtilities.invokeLater(item::doClick);
	}

	/** Picks the volume mounted at the path in the volume choice the button opens. */
	private static void chooseVolume(AbstractButton select, String mountPoint) throws Exception {
		SwingUtilities.invokeLater(select::doClick);
		VolumeSelectionDialog volumes = waitFor(() -> showing(VolumeSelectionDialog.class, null));
		// The dialog's first table, whose column 0 is matched to the mount point.
		JTable table = onEdt(() -> find(volumes, JTable.class).get(0));
		// Returns null until a row with that mount point is listed, then selects it.
		waitFor(() -> {
			for (int row = 0; row < table.getRowCount(); row++)
				if (String.valueOf(table.getValueAt(row, 0)).equals(mountPoint)) {
					table.setRowSelectionInterval(row, row);
					return true;
				}
			return null;
		});
		SwingUtilities.invokeLater(() -> button(volumes, StringBank.SELECT_1.getI18n()).doClick());
		// Waits for the volume dialog to close before the caller goes on.
		closed(volumes);
	}

	/** The rows shown: in use, the source volume's mount point, the type. */
	private static List<String> rows(ReplicaBrowseDialog browse) {
		// Reads the view's rows, so the order is the table's current sort.
		JTable table = browse._repVolList.getTable();
		List<String> rows = new ArrayList<String>();
		for (int row = 0; row < table.getRowCount(); row++)
			rows.add(table.getValueAt(row, 0) + "|" + String.valueOf(table.getValueAt(row, 2)).split("\\[")[0] + "|" + table.getValueAt(row, 5));
		return rows;
	}

	/** The replica of the id the list holds, or null. */
	private static SNRVolume snapshot(ReplicaBrowseDialog browse, int replicaId) {
		// Scans the model by replication volume id; null when no row holds it, as after a delete.
		for (int row = 0; row < browse._repvolModel.getRowCount(); row++)
			if (browse._repvolModel.getVolume(row).getReplicationVolumeID() == replicaId)
				return browse._repvolModel.getVolume(row);
		return null;
	}
}
