package telnerex.snrconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.client.OSSVMigrationUtil;
import telnerex.commserve.CommCellData;
import telnerex.commserve.JobData;
import telnerex.components.StringBank;
import telnerex.ida.common.backup.BackupTypeOptionDialog;
import telnerex.oldschedule.JobViewDialog;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.treenode.CommNetTreeNode;

/**
 * Quick Recovery against the CommServe stand-in's data: a QR subclient's QR volumes, created now
 * and on a schedule.
 */
class QuickRecoveryTest {

	/**
	 * The data the console logged in with; jobs(data) reads the jobs started against it.
	 */
	private static CommCellData data;

	@BeforeAll
	static void console() throws Exception {
		// a QR volume creation is scheduled by the old scheduler's dialog (-oldscheduler=true)
		telnerex.CX.ConsoleParams.oldScheduler = true;
		// Both flags are static and set before load and login; they hold for the rest of the JVM's
		// run.
		telnerex.CX.ConsoleParams.oldViewScheduler = true;
		data = load();
		login(data);
	}

	@Test
	void aQrSubclientCreatesItsQrVolumeNowAndOnASchedule() throws Exception {
		// a subclient of the policy that creates QR volumes (in scratch1, whose one volume is free) holds one volume
		String policy = "Hourly QR";
		CommNetTreeNode agent = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "qrhost", "Quick Recovery Agent");
		names(agent); // New Subclient takes the backup set the agent's load reads
		// Polls until the agent's load has set a backup set ID above 0.
		waitFor(() -> ((telnerex.snrconfig.ReplicationApplicationNode) agent).getBackupSetId() > 0 ? true : null);
		ReplicationSubClientPropertyDialog dialog = (ReplicationSubClientPropertyDialog) choose(agent, StringBank.NEW_SUBCLIENT.getI18n());
		// The dialog has several combo boxes; the policy box is the one offering the policy.
		JComboBox<?> combo = waitFor(() -> find(dialog, JComboBox.class).stream().filter(c -> texts(c).contains(policy)).findFirst().orElse(null));
		// a name with spaces around it is refused, and the box says why; the name trimmed is saved below
		SwingUtilities.invokeLater(() -> {
			find(dialog, JTextField.class).get(0).setText(" qrvolumes ");
			button(dialog, StringBank.OK.getI18n()).doClick();
		});
		// The dialog stays open after the refusal, so the same dialog is filled again.
		assertEquals("No leading and trailing spaces allowed", answer(JOptionPane.OK_OPTION, null));
		SwingUtilities.invokeLater(() -> {
			find(dialog, JTextField.class).get(0).setText("qrvolumes");
			// An absent policy would give -1 and leave no policy selected.
			combo.setSelectedIndex(texts(combo).indexOf(policy));
			button(dialog, StringBank.ADD_VOLUME_1.getI18n()).doClick();
		});
		AddReplicationContentDialog3 add = waitFor(() -> showing(AddReplicationContentDialog3.class, null));
		JList<?> volumes = onEdt(() -> find(add, JList.class).get(0));
		// The volume list fills after the dialog shows; selecting index 0 earlier would select
		// nothing.
		waitFor(() -> volumes.getModel().getSize() > 0 ? true : null);
		ok(add, () -> volumes.setSelectedIndex(0));
		// the add dialog's OK hides it off the event thread: the volume is in the list once its modal loop has returned
		waitFor(() -> find(dialog, ReplicationSubClientContentPane.class).get(0).getCurrentVolumes().isEmpty() ? null : true);
		// its table shown in the workspace, as a click on it in the tree shows it
		SwingUtilities.invokeAndWait(() -> telnerex.components.CNBrowser.instance().getTree().setSelectionPath(new javax.swing.tree.TreePath(agent.getPath())));
		// The tree selection above ran through invokeAndWait, so it is done before this counter's
		// listener is added.
		java.util.concurrent.atomic.AtomicInteger listed = new java.util.concurrent.atomic.AtomicInteger();
		agent.addTableModelListener(e -> {
			// The first row is checked against the current row count before getLogicalChildAt
			// reads it.
			if (e.getType() == javax.swing.event.TableModelEvent.INSERT && e.getFirstRow() >= 0 && e.getFirstRow() < agent.getRowCount()
					&& agent.getLogicalChildAt(e.getFirstRow()).toString().equals("qrvolumes"))
				listed.incrementAndGet();
		});
		SwingUtilities.invokeLater(() -> button(dialog, StringBank.OK.getI18n()).doClick());
		closed(dialog);
		// the save's reply and the stand-in's auto refresh each load the agent's list again: it lists the new subclient once
		waitFor(() -> listed.get() >= 2 ? true : null);
		// Two loads, yet the agent lists the new subclient only once.
		assertEquals(List.of("qrvolumes"), names(agent));
		ReplicationSubClientNode subclient = (ReplicationSubClientNode) waitFor(
				() -> agent.getChildrens().stream().filter(n -> n.toString().equals("qrvolumes")).findFirst().orElse(null));
		// a new subclient with the name in another case is refused, and the box says why
		ReplicationSubClientPropertyDialog same = (ReplicationSubClientPropertyDialog) choose(agent, StringBank.NEW_SUBCLIENT.getI18n());
		SwingUtilities.invokeLater(() -> {
			find(same, JTextField.class).get(0).setText("QRVOLUMES");
			button(same, StringBank.OK.getI18n()).doClick();
		});
		// QRVOLUMES matches the saved name only when case is ignored.
		assertEquals("A subclient with this name already exists.", answer(JOptionPane.OK_OPTION, null));
		cancel(same);

		// Create QR Volume, now: a job of the subclient
		int jobs = jobs(data).size();
		BackupTypeOptionDialog now = create(subclient);
		// click runs on the event thread and waits, since the Backup choice opens no box.
		click(now, ReplicationSubClientNode.BACKUP);
		// Called directly with a null event, posted to the event thread, as it may block on a
		// modal box.
		SwingUtilities.invokeLater(() -> now.okButtonActionPerformed(null));
		// The new job sits at the old count's index.
		JobData job = waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
		assertEquals(subclient.getId(), job.getSubclientId());
		assertEquals("QR Volume Creation", job.getJobType());

		// the scratch pool's one free volume holds it now: a second creation is refused
		BackupTypeOptionDialog again = create(subclient);
		click(again, ReplicationSubClientNode.BACKUP);
		SwingUtilities.invokeLater(() -> again.okButtonActionPerformed(null));
		String refused = answer(JOptionPane.OK_OPTION, null);
		assertTrue(refused.contains("fewer free volumes"), refused);
		// The refused creation starts no job: the count stays one above the start.
		assertEquals(jobs + 1, jobs(data).size());

		// Create QR Volume on a schedule: View Schedules lists it
		BackupTypeOptionDialog scheduled = create(subclient);
		click(scheduled, ReplicationSubClientNode.BACKUP);
		// With Schedule chosen, OK opens the schedule dialog owned by this one.
		click(scheduled, StringBank.SCHEDULE.getI18n());
		SwingUtilities.invokeLater(() -> scheduled.okButtonActionPerformed(null));
		ScheduleDetailDialog detail = waitFor(() -> showing(ScheduleDetailDialog.class, scheduled));
		click(detail, StringBank.DAILY_1.getI18n());
		// Empty setup: OK with only the Daily choice made.
		ok(detail, () -> {});
		JobViewDialog view = (JobViewDialog) choose(subclient, StringBank.VIEW_SCHEDULES.getI18n());
		javax.swing.table.TableModel rows = onEdt(() -> find(view, javax.swing.JTable.class).get(0).getModel());
		// One row; column 1 holds the job type, column 6 the subclient.
		waitFor(() -> rows.getRowCount() == 1 ? true : null);
		assertEquals(List.of("QR Copy : Full", "qrvolumes"), onEdt(() -> List.of(String.valueOf(rows.getValueAt(0, 1)), String.valueOf(rows.getValueAt(0, 6)))));
		ok(view, () -> {});
	}

	@Test
	void theAgentsAuthenticationTabListsItsAccountsAndKeepsThem() throws Exception {
		CommNetTreeNode agent = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "qrhost", "Quick Recovery Agent");
		ReplicationApplicationPropertyDialog dialog = (ReplicationApplicationPropertyDialog) choose(agent, telnerex.components.Utilities.PROPERTIES);
		// the data's Exchange account, Oracle instance and NAS discovery account
		assertTrue(onEdt(() -> cells(dialog).containsAll(List.of("HARBOUR\\exsnap", "exchserver", "QRORA", "sys"))));
		assertTrue(onEdt(() -> texts(dialog).contains("HARBOUR\\ndmpadmin")));
		// the SQL row's Edit: a user and its password twice
		SwingUtilities.invokeLater(() -> {
			// The table whose model is the dialog itself; row 1 is its second account row.
			find(dialog, JTable.class).stream().filter(table -> table.getModel() == dialog).findFirst().get().setRowSelectionInterval(1, 1);
			button(dialog, StringBank.EDIT.getI18n()).doClick();
		});
		telnerex.dialog.ChangeAccountAndServerDialog account = waitFor(() -> showing(telnerex.dialog.ChangeAccountAndServerDialog.class, null));
		// Values in fill's order: the text fields, then the two password fields.
		ok(account, () -> fill(account, "DOCKS\\sqlquiesce", "", "Quay7", "Quay7"));
		// an Oracle instance added, listed as the stand-in reads it back
		SwingUtilities.invokeLater(() -> button(dialog, SnrconfigStringBank.Add_Instance.getI18n()).doClick());
		telnerex.dialog.AddOrclInstToQRAgentDialog instance = waitFor(() -> showing(telnerex.dialog.AddOrclInstToQRAgentDialog.class, null));
		ok(instance, () -> fill(instance, "PAYROLL", "D:\\oracle\\19c", "payops", "Berth3", "Berth3"));
		waitFor(() -> cells(dialog).contains("PAYROLL") ? true : null);
		// the NAS account changed
		SwingUtilities.invokeLater(() -> button(dialog, StringBank.CHANGE.getI18n()).doClick());
		telnerex.dialog.EnterUserPasswordDomainDialog nas = waitFor(() -> showing(telnerex.dialog.EnterUserPasswordDomainDialog.class, null));
		ok(nas, () -> fill(nas, "nasscan", "MARINA", "Tide5", "Tide5"));
		ok(dialog, () -> {});
		// Reopening waits for the agent's lock handle to return to 0 after the save.
		waitFor(() -> agent.getLockHandle() == 0 ? true : null);
		ReplicationApplicationPropertyDialog reopened = (ReplicationApplicationPropertyDialog) choose(agent, telnerex.components.Utilities.PROPERTIES);
		assertTrue(onEdt(() -> cells(reopened).containsAll(List.of("DOCKS\\sqlquiesce", "PAYROLL", "payops")) && texts(reopened).contains("MARINA\\nasscan")));
		cancel(reopened);
	}

	@Test
	void theAgentsIndexOptionsReadBackAfterItsClientListsItsAgentsAgain() throws Exception {
		CommNetTreeNode client = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "qrhost");
		String full = telnerex.ida.common.CommonStringBank.Create_new_index_on_full_backup.getI18n();
		String fail = telnerex.ida.common.CommonStringBank.Convert_to_full_backup_on_indexing_failures.getI18n();
		// true turns the first box on and the second off, false swaps them, so each pass changes
		// both.
		for (boolean ticked : List.of(true, false)) { // one box ticked and the other not, then the other way round
			// Looked up again on each pass, since the refresh replaces the agent node.
			CommNetTreeNode agent = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "qrhost", "Quick Recovery Agent");
			ReplicationApplicationPropertyDialog dialog = (ReplicationApplicationPropertyDialog) choose(agent, telnerex.components.Utilities.PROPERTIES);
			ok(dialog, () -> {
				button(dialog, full).setSelected(ticked);
				button(dialog, fail).setSelected(!ticked);
			});
			waitFor(() -> agent.getLockHandle() == 0 ? true : null);
			onEdt(() -> { // qrhost chosen in the CommCell browser, then View > Refresh (F5): its agent list read again, as at a restart
				telnerex.components.CNBrowser.instance().getTree().setSelectionPath(new javax.swing.tree.TreePath(client.getPath()));
				telnerex.menu.MainMenuBar.instance(telnerex.sys.RuntimeContext.instance().getMasterCSContext()).getRefreshItem().doClick();
				return null;
			});
			// The refreshed agent is a new node; the old one may still be listed until it is
			// replaced.
			CommNetTreeNode reloaded = waitFor(() -> client.getChildrens().stream().filter(n -> n != agent && n.toString().equals("Quick Recovery Agent")).findFirst().orElse(null));
			ReplicationApplicationPropertyDialog reopened = (ReplicationApplicationPropertyDialog) choose(reloaded, telnerex.components.Utilities.PROPERTIES);
			// Read from the new node's dialog, so the values come from the reloaded agent.
			assertEquals(List.of(ticked, !ticked), onEdt(() -> List.of(button(reopened, full).isSelected(), button(reopened, fail).isSelected())));
			cancel(reopened);
		}
	}

	/** Fills the dialog's text fields, then its password fields, in their order. */
	private static void fill(java.awt.Container dialog, String... values) {
		// JPasswordField extends JTextField; password fields are appended after the plain ones, so
		// values fill text fields first. More values than fields throw; fewer leave the rest
		// unchanged.
		List<JTextField> fields = new java.util.ArrayList<JTextField>(find(dialog, JTextField.class, false));
		fields.addAll(find(dialog, javax.swing.JPasswordField.class));
		for (int i = 0; i < values.length; i++)
			fields.get(i).setText(values[i]);
	}

	/** The texts of the cells of the dialog's tables. */
	private static List<String> cells(java.awt.Container dialog) {
		List<String> cells = new java.util.ArrayList<String>();
		for (JTable table : find(dialog, JTable.class))
			for (int row = 0; row < table.getRowCount(); row++)
				for (int column = 0; column < table.getColumnCount(); column++)
					cells.add(String.valueOf(table.getValueAt(row, column)));
		return cells;
	}

	/** The texts of the dialog's text fields. */
	private static List<String> texts(java.awt.Container dialog) {
		// toList gives an unmodifiable list.
		return find(dialog, JTextField.class).stream().map(JTextField::getText).toList();
	}

	@Test
	void aVolumesAdvancedSnapParametersAreStoredWithTheSubclientAndReadBack() throws Exception {
		// New Subclient (its policy chosen), Add Volume: the second volume's (the first may be another subclient's) Advanced
		// (after its warning) takes a mount command
		CommNetTreeNode agent = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "qrhost", "Quick Recovery Agent");
		names(agent); // New Subclient takes the backup set the agent's load reads
		waitFor(() -> ((telnerex.snrconfig.ReplicationApplicationNode) agent).getBackupSetId() > 0 ? true : null);
		ReplicationSubClientPropertyDialog dialog = (ReplicationSubClientPropertyDialog) choose(agent, StringBank.NEW_SUBCLIENT.getI18n());
		JComboBox<?> combo = waitFor(() -> find(dialog, JComboBox.class).stream().filter(c -> texts(c).contains("Hourly QR")).findFirst().orElse(null));
		SwingUtilities.invokeLater(() -> {
			find(dialog, JTextField.class).get(0).setText("qrparams");
			combo.setSelectedIndex(texts(combo).indexOf("Hourly QR"));
			button(dialog, StringBank.ADD_VOLUME_1.getI18n()).doClick();
		});
		AddReplicationContentDialog3 add = waitFor(() -> showing(AddReplicationContentDialog3.class, null));
		JList<?> volumes = onEdt(() -> find(add, JList.class).get(0));
		// At least two volumes, since the second one is taken.
		waitFor(() -> volumes.getModel().getSize() > 1 ? true : null);
		SwingUtilities.invokeLater(() -> {
			volumes.setSelectedIndex(1);
			button(add, StringBank.ADVANCED.getI18n()).doClick();
		});
		// The warning that shows before the Advanced dialog.
		answer(JOptionPane.OK_OPTION, null);
		AddReplicationContentDialog advanced = waitFor(() -> showing(AddReplicationContentDialog.class, null));
		ok(advanced, () -> advanced.mountTf.setText("mount.sh"));
		ok(add, () -> {});
		// The add dialog's OK hides it off the event thread; the volume shows once its modal loop
		// has returned.
		waitFor(() -> find(dialog, ReplicationSubClientContentPane.class).get(0).getCurrentVolumes().isEmpty() ? null : true);
		java.util.concurrent.atomic.AtomicInteger listed = new java.util.concurrent.atomic.AtomicInteger();
		agent.addTableModelListener(e -> {
			if (e.getType() == javax.swing.event.TableModelEvent.INSERT && e.getFirstRow() >= 0 && e.getFirstRow() < agent.getRowCount()
					&& agent.getLogicalChildAt(e.getFirstRow()).toString().equals("qrparams"))
				listed.incrementAndGet();
		});
		SwingUtilities.invokeLater(() -> button(dialog, StringBank.OK.getI18n()).doClick());
		closed(dialog);
		// the save's reply and the auto refresh each load the agent's list again: its node after both
		waitFor(() -> listed.get() >= 2 ? true : null);
		CommNetTreeNode subclient = waitFor(() -> agent.getChildrens().stream().filter(n -> n.toString().equals("qrparams")).findFirst().orElse(null));

		// Properties, the volume's Advanced: the mount command reads back
		ReplicationSubClientPropertyDialog properties = (ReplicationSubClientPropertyDialog) choose(subclient, telnerex.components.Utilities.PROPERTIES);
		ReplicationSubClientContentPane content = onEdt(() -> find(properties, ReplicationSubClientContentPane.class).get(0));
		SwingUtilities.invokeLater(() -> {
			// The subclient's one volume; its Edit shows the same warning first.
			find(content, JList.class).get(0).setSelectedIndex(0);
			content._editContent.doClick();
		});
		answer(JOptionPane.OK_OPTION, null);
		AddReplicationContentDialog readBack = waitFor(() -> showing(AddReplicationContentDialog.class, null));
		assertEquals("mount.sh", onEdt(readBack.mountTf::getText));
		cancel(readBack);
		SwingUtilities.invokeLater(() -> button(properties, StringBank.CANCEL.getI18n()).doClick());
		closed(properties);
	}

	@Test
	void aScratchPoolTakesAnUnmountedVolumeOfAHostReleasesAndGivesItBackAndIsRenamed() throws Exception {
		RVScratchPool pool = (RVScratchPool) node(telnerex.treenode.TreenodeStringBank.Storage_Resources.getI18n(),
				OSSVMigrationUtil.getVolumePoolsTitle(), "scratch1");
		// Count before the test; the steps below bring it back to this.
		int total = pool.getTotalVolumesCount();
		// The pool's tab must be open for its summary labels to show.
		SwingUtilities.invokeLater(() -> telnerex.components.CNBrowser.instance().expandPath(pool.getPath(), true)); // its tab open
		// Labels of the showing summary panels in component order, so a value follows its title.
		java.util.concurrent.Callable<List<String>> summary = () -> find(telnerex.frame.BaseFrame.instance(), telnerex.newreports.util.ReportSummaryPanel.class).stream()
				.filter(javax.swing.JComponent::isShowing).flatMap(panel -> find(panel, javax.swing.JLabel.class).stream()).map(javax.swing.JLabel::getText).collect(java.util.stream.Collectors.toList());
		// The title of the pool list's second column, which the summary also shows as a label.
		String totalVolumes = String.valueOf(((CommNetTreeNode) pool.getParent()).getColumnNames().get(1));
		waitFor(() -> summary.call().contains(totalVolumes) ? true : null);
		AddVolumeToPoolDlg add = (AddVolumeToPoolDlg) choose(pool, StringBank.ADD_VOLUME_1.getI18n());
		JComboBox<?> hosts = onEdt(() -> find(add, JComboBox.class).get(0));
		assertEquals(List.of("dbserver", "echohost", "fileserver", "qrhost"), onEdt(() -> texts(hosts)));
		// Index 3 is qrhost, per the list just checked.
		SwingUtilities.invokeLater(() -> hosts.setSelectedIndex(3));
		JTable volumes = onEdt(() -> find(add, JTable.class).get(0));
		// qrhost's volume 1 is mounted at E: (refused), its volume 4 is not mounted
		for (String mountPoint : List.of("E:", "")) {
			// "" is the row of a volume with no mount point.
			waitFor(() -> row(volumes, mountPoint) >= 0 ? true : null);
			SwingUtilities.invokeLater(() -> {
				volumes.setRowSelectionInterval(row(volumes, mountPoint), row(volumes, mountPoint));
				button(add, StringBank.ADD.getI18n()).doClick();
			});
			if (mountPoint.equals("E:")) {
				assertTrue(answer(JOptionPane.OK_OPTION, null).contains("is mounted at E:"));
				// A second box follows the refusal and is answered too.
				answer(JOptionPane.OK_OPTION, null);
			}
		}
		SwingUtilities.invokeLater(() -> button(add, StringBank.CANCEL.getI18n()).doClick());
		closed(add);
		// Volume 4, the unmounted one, is now a child of the pool.
		SNRVolume added = waitFor(() -> pool.getChildrens().stream().filter(v -> ((SNRVolume) v).getVolumeID() == 4).map(v -> (SNRVolume) v).findFirst().orElse(null));
		// The summary's value label must follow: with total 5, the label after the title must read
		// "6".
		assertEquals(total + 1, pool.getTotalVolumesCount());
		// the open summary follows the pool's count
		waitFor(() -> { List<String> labels = summary.call(); return String.valueOf(total + 1).equals(labels.get(labels.indexOf(totalVolumes) + 1)) ? true : null; });

		// Release gives the QR volumes of the pool's volumes up: all are free
		for (CommNetTreeNode volume : List.copyOf(pool.getChildrens())) {
			// The loop runs over a copy, so a reload of the pool's children during the releases
			// cannot disturb it.
			SwingUtilities.invokeLater(() -> volume.menuAction(SnrconfigStringBank.Release.getI18n()));
			answer(JOptionPane.OK_OPTION, null);
		}
		// Every volume is free, the added one included.
		waitFor(() -> pool.getAvailableVolumesCount() == total + 1 ? true : null);

		// Delete takes the volume out of the pool again
		SwingUtilities.invokeLater(() -> added.menuAction(telnerex.components.Utilities.DELETE));
		answer(JOptionPane.OK_OPTION, null);
		waitFor(() -> pool.getTotalVolumesCount() == total && pool.getChildrens().stream().noneMatch(v -> v == added) ? true : null);

		// Properties: an empty name is refused; the new name reads back, then the old one again
		for (String name : List.of("", "scratch one", "scratch1")) {
			SwingUtilities.invokeLater(() -> pool.menuAction(telnerex.components.Utilities.PROPERTIES));
			ScratchPoolDlg properties = waitFor(() -> showing(ScratchPoolDlg.class, null));
			SwingUtilities.invokeLater(() -> {
				find(properties, JTextField.class).get(0).setText(name);
				button(properties, StringBank.OK.getI18n()).doClick();
			});
			if (name.isEmpty()) {
				assertEquals(SnrconfigStringBank.Invalid_scratch_pool_name6.getI18n(), answer(JOptionPane.OK_OPTION, null));
				// The dialog stays open after the refusal; Cancel closes it with the name
				// unchanged.
				SwingUtilities.invokeLater(() -> button(properties, StringBank.CANCEL.getI18n()).doClick());
			}
			closed(properties);
			// The last pass restores scratch1, the name other tests look the pool up by.
			if (!name.isEmpty())
				waitFor(() -> pool.toString().equals(name) ? true : null);
		}
	}

	@Test
	void aNewPoolsAddVolumeListsTheSnapVaultSecondaryHostAndTakesItsVolume() throws Exception {
		CommNetTreeNode pools = node(telnerex.treenode.TreenodeStringBank.Storage_Resources.getI18n(), OSSVMigrationUtil.getVolumePoolsTitle());
		// nanoTime keeps the name unused in data shared by every test of the session.
		String name = "vault" + System.nanoTime();
		telnerex.dialog.PropertyDialog2 create = (telnerex.dialog.PropertyDialog2) choose(pools, SnrconfigStringBank.Create_Pool.getI18n());
		ok(create, () -> find(create, JTextField.class).get(0).setText(name));
		AddVolumeToPoolDlg add = waitFor(() -> showing(AddVolumeToPoolDlg.class, null));
		// a new pool is SnapVault-only: the SnapVault secondary filer (the client cache's capabilities), not the NAS filer
		JComboBox<?> hosts = onEdt(() -> find(add, JComboBox.class).get(0));
		assertEquals(List.of("filer1"), onEdt(() -> texts(hosts)));
		SwingUtilities.invokeLater(() -> hosts.setSelectedIndex(0));
		JTable volumes = onEdt(() -> find(add, JTable.class).get(0));
		waitFor(() -> row(volumes, "") >= 0 ? true : null);
		SwingUtilities.invokeLater(() -> {
			volumes.setRowSelectionInterval(row(volumes, ""), row(volumes, ""));
			button(add, StringBank.OK.getI18n()).doClick();
		});
		closed(add);
		pools.refresh(null);
		RVScratchPool pool = (RVScratchPool) waitFor(() -> pools.getChildrens().stream().filter(p -> p.toString().equals(name)).findFirst().orElse(null));
		// The pool's volumes are loaded before its children are read.
		pool.refreshVolumes();
		assertEquals(List.of(2711), pool.getChildrens().stream().map(v -> ((SNRVolume) v).getVolumeID()).collect(java.util.stream.Collectors.toList()));
	}

	@Test
	void aUnixHostsVolumeHasItsDeviceConfiguredAndDeconfigured() throws Exception {
		javax.swing.Action explorer = telnerex.controlpanel.ControlPanelActions.findAction(telnerex.sys.RuntimeContext.instance().getMasterCSContext(),
				SnrconfigStringBank.Volume_Explorer666.name());
		SwingUtilities.invokeLater(() -> explorer.actionPerformed(null));
		CVSanNameMgr manager = waitFor(() -> showing(CVSanNameMgr.class, null));
		JList<?> hosts = onEdt(() -> find(manager, JList.class).get(0));
		// Five hosts are listed before index 0 is selected.
		waitFor(() -> hosts.getModel().getSize() == 5 ? true : null);
		SwingUtilities.invokeLater(() -> hosts.setSelectedIndex(0)); // dbserver, a Linux host
		JTable volumes = onEdt(() -> find(manager, JTable.class).get(0));

		// Configure: an empty extent size is refused; then the device is configured
		pick(manager, volumes, false, telnerex.snrconfig.action.ConfigureDeviceAction.class);
		ConfigureCxbfDeviceDialog configure = waitFor(() -> showing(ConfigureCxbfDeviceDialog.class, null));
		JTextField extent = onEdt(() -> find(configure, JTextField.class).get(1));
		// Kept so it can be put back once the empty value is refused.
		String size = onEdt(extent::getText);
		SwingUtilities.invokeLater(() -> {
			extent.setText("");
			configure.getOkButton().doClick();
		});
		String refused = answer(JOptionPane.OK_OPTION, null);
		assertTrue(refused.startsWith("You must enter a valid"), refused);
		ok(configure, () -> extent.setText(size));
		assertEquals("Successfully configured device.", answer(JOptionPane.OK_OPTION, null));
		// Still one row, now configured.
		waitFor(() -> volumes.getRowCount() == 1 && volume(volumes).isDeviceConfigured() ? true : null);

		// De-configure, confirmed
		pick(manager, volumes, true, telnerex.snrconfig.action.DeconfigureDeviceAction.class);
		answer(JOptionPane.OK_OPTION, null);
		assertEquals("Successfully de-configured device.", answer(JOptionPane.OK_OPTION, null));
		waitFor(() -> volumes.getRowCount() == 1 && !volume(volumes).isDeviceConfigured() ? true : null);
		SwingUtilities.invokeLater(manager::dispose);
	}

	/** Chooses the action in the menu of the host's one volume, once the list shows it configured or not. */
	private static void pick(CVSanNameMgr manager, JTable volumes, boolean configured, Class<?> type) throws Exception {
		AbstractButton entry = waitFor(() -> {
			// Waits until the host's one volume shows the expected state; the menu is built for
			// the selected row.
			if (volumes.getRowCount() != 1 || volume(volumes).isDeviceConfigured() != configured)
				return null;
			volumes.setRowSelectionInterval(0, 0);
			return find(manager.getSelectedVolume().getPopupMenu(manager), AbstractButton.class).stream()
					.filter(button -> type.isInstance(button.getAction()) && button.isEnabled()).findFirst().orElse(null);
		});
		SwingUtilities.invokeLater(() -> entry.getAction().actionPerformed(null));
	}

	private static SNRVolume volume(JTable volumes) {
		// Model row 0, since the host lists one volume.
		return ((VolumeListTableModel) volumes.getModel()).getVolume(0);
	}

	private static int row(JTable volumes, String mountPoint) {
		for (int row = 0; row < volumes.getRowCount(); row++)
			if (String.valueOf(volumes.getValueAt(row, 0)).equals(mountPoint))
				return row;
		// -1 when no row has the mount point.
		return -1;
	}

	private static BackupTypeOptionDialog create(ReplicationSubClientNode subclient) throws Exception {
		// Opens the create-volume dialog from the subclient's popup menu entry.
		SwingUtilities.invokeLater(() -> item(telnerex.components.JExplorer.createPopupMenu(subclient), telnerex.client.OSSVStringBank.Create_OSSV_Volume.getI18n()).doClick());
		return waitFor(() -> showing(BackupTypeOptionDialog.class, null));
	}

	private static void click(java.awt.Container dialog, String text) throws Exception {
		// Found and clicked on the event thread, waiting for the click; used only for controls
		// that open no modal box.
		AbstractButton button = onEdt(() -> button(dialog, text));
		onEdt(() -> {
			button.doClick();
			return null;
		});
	}

	private static List<String> texts(JComboBox<?> combo) {
		List<String> texts = new java.util.ArrayList<String>();
		for (int i = 0; i < combo.getItemCount(); i++)
			texts.add(String.valueOf(combo.getItemAt(i)));
		return texts;
	}
}
