package telnerex.snrconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import javax.swing.JTextField;

import telnerex.client.OSSVMigrationUtil;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.components.JExplorer;
import telnerex.controlpanel.ControlPanelActions;
import telnerex.snrconfig.action.DeleteVolumeAction;
import telnerex.snrconfig.action.DetectVolumesAction;
import telnerex.snrconfig.action.MountVolumeAction;
import telnerex.snrconfig.action.UnmountVolumeAction;
import telnerex.dialog.PropertyDialog2;
import telnerex.treenode.TreenodeStringBank;
import telnerex.treenode.CommNetTreeNode;
import telnerex.cte.component.dock.IContext;
import telnerex.sys.RuntimeContext;

/**
 * Snapshot and replication, as the console reaches it: the Volume Explorer of the Control Panel,
 * a Quick Recovery client's agent, the replication policies and the scratch pools, against the
 * CommServe stand-in's data.
 */
class SnapAndReplicationTest {

	private static IContext context;

	@BeforeAll
	static void console() throws Exception {
		login(load());
		context = RuntimeContext.instance().getMasterCSContext();
	}

	@Test
	void theVolumeExplorerListsTheHostsAndTheVolumesOfTheChosenHost() throws Exception {
		Action explorer = ControlPanelActions.findAction(context, SnrconfigStringBank.Volume_Explorer666.name());
		SwingUtilities.invokeLater(() -> explorer.actionPerformed(null));
		CVSanNameMgr manager = waitFor(() -> showing(CVSanNameMgr.class, null));
		JList<?> hosts = onEdt(() -> find(manager, JList.class).get(0));
		List<String> names = waitFor(() -> hosts.getModel().getSize() < 5 ? null : texts(hosts));
		// the SnapVault secondary filer1 too; the NAS filer2 is no host of the explorer's
		assertEquals(List.of("dbserver", "echohost", "filer1", "fileserver", "qrhost"), names);

		SwingUtilities.invokeLater(() -> hosts.setSelectedIndex(4));
		JTable volumes = onEdt(() -> find(manager, JTable.class).get(0));
		waitFor(() -> volumes.getRowCount() == 3 ? true : null);
		assertEquals(List.of("E:", "F:", ""), mountPoints(volumes));

		// Detect finds the host's device H: and puts it in the database; Delete takes it out again
		SwingUtilities.invokeLater(() -> action(manager, DetectVolumesAction.class).doClick());
		waitFor(() -> mountPoints(volumes).contains("H:") ? true : null);
		SwingUtilities.invokeLater(() -> {
			int row = mountPoints(volumes).indexOf("H:");
			volumes.setRowSelectionInterval(row, row);
			action(manager, DeleteVolumeAction.class).doClick();
		});
		answer(JOptionPane.OK_OPTION, null);
		waitFor(() -> mountPoints(volumes).equals(List.of("E:", "F:", "")) ? true : null);

		// Mount the free volume at E: (taken by another), then at K:; unmount it
		AtomicInteger reloads = new AtomicInteger();
		volumes.getModel().addTableModelListener(e -> reloads.incrementAndGet());
		for (String path : List.of("E:", "K:")) {
			int before = reloads.get();
			click(manager, volumes, "", MountVolumeAction.class);
			SpecifyMountPointDialog specify = waitFor(() -> showing(SpecifyMountPointDialog.class, null));
			ok(specify, () -> find(specify, JTextField.class).get(0).setText(path));
			if (path.equals("E:"))
				assertTrue(answer(JOptionPane.OK_OPTION, null).contains("is used by the volume"));
			// the action ends by reloading the list, off the event thread: the next click waits for it
			waitFor(() -> reloads.get() > before ? true : null);
		}
		waitFor(() -> mountPoints(volumes).equals(List.of("E:", "F:", "k:")) ? true : null);
		click(manager, volumes, "k:", UnmountVolumeAction.class);
		VolumeConfigDialog unmount = waitFor(() -> showing(VolumeConfigDialog.class, null));
		SwingUtilities.invokeLater(() -> {
			JList<?> mounts = find(unmount, JList.class).stream().filter(list -> list.getModel().getSize() == 1).findFirst().get();
			mounts.setSelectedIndex(0);
			button(unmount, SnrconfigStringBank.Remove26Unmount.getI18n()).doClick();
		});
		answer(JOptionPane.OK_OPTION, null);
		SwingUtilities.invokeLater(() -> button(unmount, StringBank.CANCEL.getI18n()).doClick());
		closed(unmount);
		waitFor(() -> mountPoints(volumes).equals(List.of("E:", "F:", "")) ? true : null);
		SwingUtilities.invokeLater(manager::dispose);

		// A double click: the second explorer reloads the client list on the event thread while the
		// reply thread, handing on the first's hosts, reads a client (HostToOSMap.isNasOs); both open
		CountDownLatch clicked = new CountDownLatch(1);
		SwingUtilities.invokeLater(() -> explorer.actionPerformed(null));
		SwingUtilities.invokeLater(() -> explorer.actionPerformed(null));
		SwingUtilities.invokeLater(clicked::countDown);
		assertTrue(clicked.await(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS), "the event thread hangs after a double click");
		waitFor(() -> {
			List<List<String>> shown = new ArrayList<List<String>>();
			for (Window window : Window.getWindows())
				if (window instanceof CVSanNameMgr && window.isShowing())
					shown.add(texts(find((CVSanNameMgr) window, JList.class).get(0)));
			return shown.equals(List.of(names, names)) ? true : null;
		});
		SwingUtilities.invokeLater(() -> List.of(Window.getWindows()).forEach(window -> {
			if (window instanceof CVSanNameMgr)
				window.dispose();
		}));
	}

	@Test
	void aQuickRecoveryClientLoadsItsAgentAndTheReplicationPoliciesAndScratchPoolsAppear() throws Exception {
		assertEquals(List.of("Quick Recovery Agent"), names(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "qrhost")));
		// the agent loads its instance, backup sets and subclients in the background
		CommNetTreeNode agent = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "qrhost", "Quick Recovery Agent");
		for (int tries = 0; tries < 50 && names(agent).isEmpty(); tries++)
			Thread.sleep(200);
		// its subclients come straight under it (the data holds none yet)
		assertTrue(names(agent).isEmpty(), names(agent).toString());
		assertTrue(names(node(StringBank.POLICIES_1.getI18n())).contains(OSSVMigrationUtil.getQRPoliciesTitle()));
		assertTrue(names(node(StringBank.POLICIES_1.getI18n(), OSSVMigrationUtil.getQRPoliciesTitle())).contains("Daily QR"));
	}

	@Test
	void aNewReplicationPolicyIsCreatedAndADuplicateNameIsRefused() throws Exception {
		CommNetTreeNode policies = node(StringBank.POLICIES_1.getI18n(), OSSVMigrationUtil.getQRPoliciesTitle());
		String name = "Weekly QR " + System.nanoTime();
		for (String typed : List.of(name, "Daily QR")) {
			// the policy's own dialog (any other box that shows meanwhile is not it), once its modal loop runs
			SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(policies), OSSVMigrationUtil.getNewPolicyString((ReplicationPolicyMgr) policies)).doClick());
			RepPolicyDlg dialog = waitFor(() -> modalLoopsBegun() ? showing(RepPolicyDlg.class, null) : null);
			JTextField field = onEdt(() -> find(dialog, JTextField.class).get(0));
			SwingUtilities.invokeLater(() -> {
				field.setText(typed);
				button(dialog, StringBank.OK.getI18n()).doClick();
			});
			if (typed.equals(name)) {
				closed(dialog);
			} else {
				String message = answer(JOptionPane.OK_OPTION, null);
				assertEquals(SnrconfigStringBank.snrconfig_RepPolicyDlg_key14.getI18n(), message);
				SwingUtilities.invokeLater(dialog::dispose);
			}
		}
		policies.refresh(null);
		assertTrue(names(policies).contains(name), names(policies).toString());
		CommNetTreeNode created = policies.getChildrens().stream().filter(p -> p.toString().equals(name)).findFirst().get();
		// the row's columns: its name and its engine (the first of the OSSV dialog's, which names it by platform)
		assertEquals(List.of(name, "Software Snapshot for Unix"), created.getProperties().subList(0, 2));

		// Properties: renamed, read back; then Delete, confirmed
		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(created), Utilities.PROPERTIES).doClick());
		// its OK opens a message box: pressed before the dialog's modal loop runs, the box would not return
		RepPolicyDlg properties = waitFor(() -> modalLoopsBegun() ? showing(RepPolicyDlg.class, null) : null);
		SwingUtilities.invokeLater(() -> {
			find(properties, JTextField.class).get(0).setText(name + " renamed");
			button(properties, StringBank.OK.getI18n()).doClick();
		});
		answer(JOptionPane.OK_OPTION, null);
		closed(properties);
		policies.refresh(null);
		assertTrue(names(policies).contains(name + " renamed"), names(policies).toString());
		CommNetTreeNode renamed = policies.getChildrens().stream().filter(p -> p.toString().equals(name + " renamed")).findFirst().get();
		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(renamed), Utilities.DELETE).doClick());
		answer(JOptionPane.YES_OPTION, null);
		for (int tries = 0; tries < 50 && names(policies).contains(name + " renamed"); tries++) {
			Thread.sleep(200);
			policies.refresh(null);
		}
		assertEquals(List.of("Daily QR", "Hourly QR"), names(policies));
	}

	@Test
	void aNewScratchPoolIsCreatedAndDeletedAndAPoolHoldingAVolumeIsNotDeleted() throws Exception {
		CommNetTreeNode pools = node(TreenodeStringBank.Storage_Resources.getI18n(), OSSVMigrationUtil.getVolumePoolsTitle());
		String name = "pool" + System.nanoTime();
		PropertyDialog2 create = (PropertyDialog2) choose(pools, SnrconfigStringBank.Create_Pool.getI18n());
		ok(create, () -> find(create, JTextField.class).get(0).setText(name));
		// the new pool's Add Volume dialog opens next
		AddVolumeToPoolDlg add = waitFor(() -> showing(AddVolumeToPoolDlg.class, null));
		SwingUtilities.invokeLater(() -> button(add, StringBank.CANCEL.getI18n()).doClick());
		closed(add);

		pools.refresh(null);
		assertTrue(names(pools).contains(name), names(pools).toString());
		delete(node(TreenodeStringBank.Storage_Resources.getI18n(), OSSVMigrationUtil.getVolumePoolsTitle(), name));
		// the delete's reload lists scratch1, and the new pool no more
		delete(waitFor(() -> {
			List<CommNetTreeNode> listed = pools.getChildrens();
			return listed.stream().anyMatch(pool -> pool.toString().equals(name)) ? null
					: listed.stream().filter(pool -> pool.toString().equals("scratch1")).findFirst().orElse(null);
		}));
		String refused = answer(JOptionPane.OK_OPTION, null);
		assertTrue(refused.contains("The scratch pool scratch1 still holds volumes."), refused);
	}

	@Test
	void aSubclientsReplicationConfigEntryShowsItsNameAlone() throws Exception {
		CommNetTreeNode subclient = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "defaultBackupSet", "default");
		JPopupMenu menu = onEdt(() -> JExplorer.createPopupMenu(subclient));
		assertTrue(item(menu, StringBank.REPLICATION_CONFIG.getI18n()) != null);
	}

	@Test
	void aPolicyMayTakeAnEngineThatServesTheSamePlatformsOnly() throws Exception {
		// the stand-in's engines: 1 software snapshot and 3 EMC SnapView (Windows), 4 software snapshot for Unix
		ReplicationPolicy windows = new ReplicationPolicy();
		windows.setSnapEngineId(1);
		assertTrue(SnapEngineMgr.areSnapEnginesCompatible(windows, 1, 3));
		assertTrue(!SnapEngineMgr.areSnapEnginesCompatible(windows, 1, 4));
		assertTrue(!SnapEngineMgr.areSnapEnginesCompatible(windows, 1, 99));
	}

	@Test
	void aQuickRecoveryAgentsNewSubclientOpensItsDialogWhichAsksForAPolicy() throws Exception {
		CommNetTreeNode agent = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "qrhost", "Quick Recovery Agent");
		names(agent); // New Subclient takes the backup set the agent's load reads
		waitFor(() -> ((ReplicationApplicationNode) agent).getBackupSetId() > 0 ? true : null);
		ReplicationSubClientPropertyDialog dialog = (ReplicationSubClientPropertyDialog) choose(agent, StringBank.NEW_SUBCLIENT.getI18n());
		SwingUtilities.invokeLater(() -> {
			find(dialog, JTextField.class).get(0).setText("qr1");
			button(dialog, StringBank.OK.getI18n()).doClick();
		});
		assertEquals(SnrconfigStringBank.Need_to_select_a_QR_policy6.getI18n(), answer(JOptionPane.OK_OPTION, null));
		// the policy "Daily QR", the content one volume of qrhost; OK stores it
		SwingUtilities.invokeLater(() -> {
			JComboBox<?> policy = find(dialog, JComboBox.class).stream().filter(combo -> texts(combo).contains("Daily QR")).findFirst().get();
			policy.setSelectedIndex(texts(policy).indexOf("Daily QR"));
			button(dialog, StringBank.ADD_VOLUME_1.getI18n()).doClick();
		});
		AddReplicationContentDialog3 add = waitFor(() -> showing(AddReplicationContentDialog3.class, null));
		JList<?> volumes = onEdt(() -> find(add, JList.class).get(0));
		waitFor(() -> volumes.getModel().getSize() > 0 ? true : null);
		ok(add, () -> volumes.setSelectedIndex(0));
		// the add dialog's OK hides it off the event thread: the volume is in the list once its modal loop has returned
		waitFor(() -> find(dialog, ReplicationSubClientContentPane.class).get(0).getCurrentVolumes().isEmpty() ? null : true);
		AtomicInteger listed = new AtomicInteger();
		agent.addTableModelListener(e -> {
			if (e.getType() == TableModelEvent.INSERT && e.getFirstRow() >= 0 && e.getFirstRow() < agent.getRowCount()
					&& agent.getLogicalChildAt(e.getFirstRow()).toString().equals("qr1"))
				listed.incrementAndGet();
		});
		SwingUtilities.invokeLater(() -> button(dialog, StringBank.OK.getI18n()).doClick());
		closed(dialog);
		// one data stream: saved without the multi-reader flag (0x80000)
		assertEquals(0, dialog.getData().getSubClientPropertiesFlagsItem() & 0x80000L);
		// the save's reply and the auto refresh each load the agent's list again: its node after both
		waitFor(() -> listed.get() >= 2 ? true : null);

		// Properties read the policy and the content back; Delete, confirmed, removes it
		ReplicationSubClientNode qr1 = (ReplicationSubClientNode) waitFor(() -> agent.getChildrens().stream().filter(n -> n.toString().equals("qr1")).findFirst().orElse(null));
		ReplicationSubClientPropertyDialog properties = (ReplicationSubClientPropertyDialog) choose(qr1, Utilities.PROPERTIES);
		assertEquals("Daily QR", onEdt(() -> String.valueOf(find(properties, JComboBox.class).stream()
				.filter(combo -> texts(combo).contains("Daily QR")).findFirst().get().getSelectedItem())));
		assertEquals(1, onEdt(() -> find(properties, ReplicationSubClientContentPane.class).get(0).getCurrentVolumes().size()));
		SwingUtilities.invokeLater(() -> button(properties, StringBank.CANCEL.getI18n()).doClick());
		closed(properties);
		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(qr1), Utilities.DELETE).doClick());
		answer(JOptionPane.YES_OPTION, null);
		// the delete's reply reloads the agent's list
		waitFor(() -> agent.getChildrens().stream().noneMatch(n -> n.toString().equals("qr1")) ? true : null);
	}

	private static List<String> texts(JComboBox<?> combo) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < combo.getItemCount(); i++)
			texts.add(String.valueOf(combo.getItemAt(i)));
		return texts;
	}

	/** Deletes the pool from its menu, confirming. */
	private static void delete(CommNetTreeNode pool) throws Exception {
		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(pool), SnrconfigStringBank.Delete_Pool.getI18n()).doClick());
		answer(JOptionPane.OK_OPTION, null);
	}

	/** The first column of the table's rows (a volume's mount point), in the table's order. */
	private static List<String> mountPoints(JTable table) {
		List<String> mountPoints = new ArrayList<String>();
		for (int row = 0; row < table.getRowCount(); row++)
			mountPoints.add(String.valueOf(table.getValueAt(row, 0)));
		return mountPoints;
	}

	/** Chooses the action in the menu of the volume mounted at the path, once the list shows it. */
	private static void click(CVSanNameMgr manager, JTable volumes, String mountPoint, Class<?> type) throws Exception {
		AbstractButton entry = waitFor(() -> {
			int row = mountPoints(volumes).indexOf(mountPoint);
			if (row < 0)
				return null;
			volumes.setRowSelectionInterval(row, row);
			AbstractButton button = action(manager.getSelectedVolume().getPopupMenu(manager), type);
			return button.isEnabled() ? button : null;
		});
		SwingUtilities.invokeLater(() -> entry.getAction().actionPerformed(null));
	}

	/** The button (or menu entry) of the action. */
	private static AbstractButton action(Container window, Class<?> type) {
		return find(window, AbstractButton.class).stream().filter(button -> type.isInstance(button.getAction())).findFirst().get();
	}

	private static List<String> texts(JList<?> list) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getModel().getSize(); i++)
			texts.add(String.valueOf(list.getModel().getElementAt(i)));
		return texts;
	}

	private static List<String> rows(JTable table) {
		List<String> rows = new ArrayList<String>();
		for (int row = 0; row < table.getRowCount(); row++) {
			StringBuilder text = new StringBuilder();
			for (int column = 0; column < table.getColumnCount(); column++)
				text.append(table.getValueAt(row, column)).append('|');
			rows.add(text.toString());
		}
		return rows;
	}
}
