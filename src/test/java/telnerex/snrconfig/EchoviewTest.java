/*
 * Exercises the Echoview screens for host echohost: the Quick Recovery agent's appliance and
 * device dialogs, and the Volume Explorer's protection menu for volumes M: and N:. Tests reach the
 * screens through agent or echohostVolumes. They start actions with invokeLater so modal boxes can
 * open, then answer those boxes or poll for results from the test thread with answer and waitFor.
 * Private helpers turn lists, combos and tables into string lists so that assertions compare plain
 * text. state and click first select a volume's row by its mount point, so getSelectedVolume
 * reports that volume. The appliance test ends with the devices back on evapp1, the row the device
 * test expects.
 */
package telnerex.snrconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.components.StringBank;
import telnerex.controlpanel.ControlPanelActions;
import telnerex.cte.component.dock.IContext;
import telnerex.snrconfig.action.EchoviewProtectAction;
import telnerex.snrconfig.action.EchoviewResumeAction;
import telnerex.snrconfig.action.EchoviewSuspendAction;
import telnerex.snrconfig.action.EchoviewTerminateAction;
import telnerex.snrconfig.action.MountEchoviewSnapshotAction;
import telnerex.snrconfig.action.RefreshAction;
import telnerex.snrconfig.action.RollbackEchoviewSnapshotAction;
import telnerex.snrconfig.action.UnmountEchoviewSnapshotAction;
import telnerex.snrconfig.action.VolumeConfigAction;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.CommNetTreeNode;

/**
 * Echoview, as the console reaches it: the EchoView Configuration menu of an Echoview host's Quick
 * Recovery agent (appliances, devices) and the Echoview Protection menu of its volumes in the
 * Volume Explorer, against the CommServe stand-in's data (host echohost).
 */
class EchoviewTest {

	/**
	 * The master CommServe context, set after login; echohostVolumes looks up the Volume Explorer
	 * action with it.
	 */
	private static IContext context;

	/**
	 * Loaded once; the rollback test counts its jobs to find the one the rollback starts.
	 */
	private static telnerex.commserve.CommCellData data;

	@BeforeAll
	static void console() throws Exception {
		data = load();
		login(data);
		context = RuntimeContext.instance().getMasterCSContext();
	}

	/**
	 * The agent node whose menu holds the EchoView Configuration entries.
	 */
	private static CommNetTreeNode agent() {
		return node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "echohost", "Quick Recovery Agent");
	}

	@Test
	void appliancesAreAddedDeletedAndChangedForTheClient() throws Exception {
		JDialog dialog = choose(agent(), SnrconfigStringBank.Manage_EchoView_Appliances.getI18n());
		JList<?> list = onEdt(() -> find(dialog, JList.class).get(0));
		assertEquals(List.of("evapp1", "evapp2"), texts(list));
		// evapp2 selected while an add reloads the list
		onEdt(() -> {
			list.setSelectedIndex(1);
			return null;
		});
		// evapp3 is new; EVAPP1 differs from evapp1 only in case and is expected to be refused as
		// existing.
		for (String name : List.of("evapp3", "EVAPP1")) {
			SwingUtilities.invokeLater(() -> button(dialog, StringBank.ADD.getI18n()).doClick());
			// The input box is any other showing JDialog holding a JOptionPane; its pane is
			// returned so its value can be set.
			JOptionPane input = waitFor(() -> {
				for (java.awt.Window window : java.awt.Window.getWindows())
					if (window.isShowing() && window != dialog && window instanceof JDialog && !find((JDialog) window, JOptionPane.class).isEmpty())
						return find((JDialog) window, JOptionPane.class).get(0);
				return null;
			});
			SwingUtilities.invokeLater(() -> {
				// setInputValue supplies the typed name, and setting the value to OK closes the
				// box as the OK button would.
				input.setInputValue(name);
				input.setValue(JOptionPane.OK_OPTION);
			});
			closed(input);
		}
		// The refusal for EVAPP1 comes after its input box has closed, so it is answered once the
		// loop is done.
		assertTrue(answer(JOptionPane.OK_OPTION, null).contains("exists already"));
		waitFor(() -> texts(list).equals(List.of("evapp1", "evapp2", "evapp3")) ? true : null);
		// the reload leaves no row selected, and Delete disabled
		assertEquals(List.of(-1, false), onEdt(() -> List.of(list.getSelectedIndex(), button(dialog, StringBank.DELETE.getI18n()).isEnabled())));
		// evapp1 holds the client's devices and a volume: its delete is refused
		for (String name : List.of("evapp3", "evapp1")) {
			// Each name's row is looked up when clicked, since the list reloads; Yes answers the
			// delete question.
			SwingUtilities.invokeLater(() -> {
				list.setSelectedIndex(texts(list).indexOf(name));
				button(dialog, StringBank.DELETE.getI18n()).doClick();
			});
			answer(JOptionPane.YES_OPTION, null);
		}
		// Only evapp1's delete is refused; evapp3's goes through, leaving evapp1 and evapp2.
		assertTrue(answer(JOptionPane.OK_OPTION, null).contains("still has devices or volumes"));
		waitFor(() -> texts(list).equals(List.of("evapp1", "evapp2")) ? true : null);

		// Change: the client's devices and volumes go from evapp1 to evapp2; then back (evapp2 now
		// has them), and once more from evapp2, which no longer has them: refused
		for (String[] change : new String[][] { { "evapp1", "evapp2" }, { "evapp2", "evapp1" }, { "evapp2", "evapp1" } }) {
			SwingUtilities.invokeLater(() -> button(dialog, StringBank.CHANGE.getI18n()).doClick());
			ChangeEchoviewApplianceDialog changeDialog = waitFor(() -> showing(ChangeEchoviewApplianceDialog.class, null));
			// The block picks the source appliance in the first combo and the target in the second
			// before ok confirms the dialog.
			ok(changeDialog, () -> {
				List<JComboBox> combos = find(changeDialog, JComboBox.class);
				select(combos.get(0), change[0]);
				select(combos.get(1), change[1]);
			});
			// Only the evapp1-to-evapp2 change is checked here; the move back is checked after the
			// loop.
			if (change[0].equals("evapp1"))
				assertTrue(configuredDevices().contains("view1|echo1|evapp2|"));
		}
		// The third change, from evapp2 which no longer holds devices, is refused with this
		// message, so the device row stays on evapp1.
		assertTrue(answer(JOptionPane.OK_OPTION, null).contains("uses no devices or volumes"));
		assertTrue(configuredDevices().contains("view1|echo1|evapp1|"));
		SwingUtilities.invokeLater(dialog::dispose);
	}

	@Test
	void aViewDeviceIsConfiguredWithAnEchoDeviceOnAnAppliance() throws Exception {
		JDialog dialog = choose(agent(), SnrconfigStringBank.Configure_Echo_and_View_Devices.getI18n());
		// Configure opens AddEchoviewDeviceDialog, a separate window found by its type.
		SwingUtilities.invokeLater(() -> button(dialog, StringBank.CONFIGURE.getI18n()).doClick());
		AddEchoviewDeviceDialog add = waitFor(() -> showing(AddEchoviewDeviceDialog.class, null));
		// Combos in order: view device, echo device, appliance.
		List<JComboBox> combos = onEdt(() -> find(add, JComboBox.class));
		// view1 and echo1 are configured already: only view0 and echo0 are offered
		assertEquals(List.of("view0"), texts(combos.get(0)));
		assertEquals(List.of("echo0"), texts(combos.get(1)));
		// OK with nothing chosen must be refused with the view-device message.
		SwingUtilities.invokeLater(() -> add.getOkButton().doClick());
		assertEquals(SnrconfigStringBank.You_must_select_a_View_Device.getI18n(), answer(JOptionPane.OK_OPTION, null));
		ok(add, () -> {
			select(combos.get(0), "view0");
			select(combos.get(1), "echo0");
			select(combos.get(2), "evapp1");
		});
		SwingUtilities.invokeLater(dialog::dispose);
		closed(dialog);
		// Rows are sorted by view device, and each joins its cells with a trailing bar.
		assertEquals(List.of("view0|echo0|evapp1|", "view1|echo1|evapp1|"), configuredDevices());
	}

	@Test
	void aVolumeIsProtectedSuspendedResumedAndTerminatedAndItsSnapshotMountedUnmountedAndRolledBack() throws Exception {
		CVSanNameMgr manager = echohostVolumes();
		JTable volumes = onEdt(() -> find(manager, JTable.class).get(0));
		// M: starts out unprotected.
		assertEquals(SnrconfigStringBank.Unprotected.getI18n(), state(manager, volumes, "M:"));

		// Protect M: on evapp1, chosen among the appliances (the request only says it was sent)
		click(manager, volumes, "M:", EchoviewProtectAction.class);
		answer(JOptionPane.OK_OPTION, null);
		// The appliance chooser is the showing dialog that holds both a JList and a JOptionPane,
		// which tells it apart from message boxes.
		JOptionPane chooser = waitFor(() -> {
			for (java.awt.Window window : java.awt.Window.getWindows())
				if (window.isShowing() && window instanceof JDialog && !find((JDialog) window, JList.class).isEmpty()
						&& !find((JDialog) window, JOptionPane.class).isEmpty())
					return find((JDialog) window, JOptionPane.class).get(0);
			return null;
		});
		SwingUtilities.invokeLater(() -> {
			JList<?> appliances = find(chooser, JList.class).get(0);
			appliances.setSelectedIndex(texts(appliances).indexOf("evapp1"));
			chooser.setValue(JOptionPane.OK_OPTION);
		});
		// "request sent", and the reply's "completed", which shows over it (and closes with it) when it comes first:
		// boxes are answered, the first of those shown in the event that reads them, until the completed one has shown
		String[] completed = java.text.MessageFormat.format(SnrconfigStringBank.Echoview_operation_10012_completed_for_volume_10112.getI18n(),
				SnrconfigStringBank.Protect.getI18n(), "\n").split("\n");
		// Each round waits for a showing pane, sets OK on the first and records every shown
		// message; once the completed one has been seen, a round finding no pane gives an empty
		// list and ends the loop.
		for (boolean seen = false;;) {
			// A copy of seen, since the lambda may only capture an effectively final variable.
			boolean done = seen;
			List<String> shown = waitFor(() -> {
				List<JOptionPane> panes = java.util.Arrays.stream(java.awt.Window.getWindows())
						.filter(window -> window.isShowing() && window instanceof JDialog && !find((JDialog) window, JOptionPane.class).isEmpty())
						.map(window -> find((JDialog) window, JOptionPane.class).get(0)).collect(java.util.stream.Collectors.toList());
				if (panes.isEmpty())
					return done ? List.<String>of() : null;
				panes.get(0).setValue(JOptionPane.OK_OPTION);
				return panes.stream().map(pane -> String.valueOf(pane.getMessage())).collect(java.util.stream.Collectors.toList());
			});
			if (shown.isEmpty())
				break;
			seen |= shown.stream().anyMatch(message -> message.startsWith(completed[0]) && message.endsWith(completed[1]));
		}
		// Refresh reloads the list so the new state of M: can be read.
		SwingUtilities.invokeLater(() -> action(manager, RefreshAction.class).doClick());
		waitFor(() -> SnrconfigStringBank.Protected.getI18n().equals(state(manager, volumes, "M:")) ? true : null);

		// Suspend, resume, terminate: each reloads the list
		for (Class<?> type : List.of(EchoviewSuspendAction.class, EchoviewResumeAction.class, EchoviewTerminateAction.class)) {
			click(manager, volumes, "M:", type);
			answer(JOptionPane.OK_OPTION, null);
			answer(JOptionPane.OK_OPTION, null);
			// Suspend leads to Suspended, resume to Protected, terminate to Unprotected.
			String expected = type == EchoviewSuspendAction.class ? StringBank.SUSPENDED_1.getI18n()
					: type == EchoviewResumeAction.class ? SnrconfigStringBank.Protected.getI18n() : SnrconfigStringBank.Unprotected.getI18n();
			waitFor(() -> expected.equals(state(manager, volumes, "M:")) ? true : null);
		}

		// Mount N:'s snapshot at M: (taken), then at S:; unmount it
		for (String path : List.of("M:", "S:")) {
			click(manager, volumes, "N:", MountEchoviewSnapshotAction.class);
			MountSnapshotDialog mount = waitFor(() -> showing(MountSnapshotDialog.class, null));
			// The second text field is the mount path.
			ok(mount, () -> find(mount, JTextField.class).get(1).setText(path));
			String message = answer(JOptionPane.OK_OPTION, null);
			// The mount at M: must be refused as in use; the one at S: passes. The message is
			// shown if the assertion fails.
			assertTrue(path.equals("S:") || message.contains("used by another volume"), message);
		}
		waitFor(() -> mountPoints(volumes).contains("S:") ? true : null);
		assertEquals(SnrconfigStringBank.Mounted_Snapshot.getI18n(), state(manager, volumes, "S:"));
		click(manager, volumes, "S:", UnmountEchoviewSnapshotAction.class);
		// Unmount asks Yes, then reports with OK; afterwards only M: and N: are listed.
		answer(JOptionPane.YES_OPTION, null);
		answer(JOptionPane.OK_OPTION, null);
		waitFor(() -> mountPoints(volumes).equals(List.of("M:", "N:")) ? true : null);

		// Roll N: back onto itself (the dialog's default destination): the stand-in starts the restore job of N:
		int jobs = jobs(data).size();
		click(manager, volumes, "N:", RollbackEchoviewSnapshotAction.class);
		RollbackOptionsDialog rollback = waitFor(() -> showing(RollbackOptionsDialog.class, null));
		// An empty block leaves every option at its default before ok confirms.
		ok(rollback, () -> {
		});
		telnerex.commserve.JobData job = waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
		assertEquals(List.of("N:"), job.getPaths());
		SwingUtilities.invokeLater(manager::dispose);
	}

	@Test
	void aProtectedVolumesApplianceIsAssignedInItsProperties() throws Exception {
		CVSanNameMgr manager = echohostVolumes();
		JTable volumes = onEdt(() -> find(manager, JTable.class).get(0));
		click(manager, volumes, "N:", VolumeConfigAction.class);
		VolumeConfigDialog properties = waitFor(() -> showing(VolumeConfigDialog.class, null));
		// The appliance field is found by its current text, so N: must be on evapp1 beforehand.
		JTextField appliance = onEdt(() -> find(properties, JTextField.class).stream().filter(field -> field.getText().equals("evapp1")).findFirst().get());
		// The assign button is found by the simple class name of its action.
		SwingUtilities.invokeLater(() -> find(properties, AbstractButton.class).stream()
				.filter(button -> button.getAction() != null && button.getAction().getClass().getSimpleName().equals("AssignEchoApplianceAction")).findFirst().get()
				.doClick());
		JOptionPane chooser = waitFor(() -> {
			for (java.awt.Window window : java.awt.Window.getWindows())
				if (window.isShowing() && window != properties && window instanceof JDialog && !find((JDialog) window, JOptionPane.class).isEmpty())
					return find((JDialog) window, JOptionPane.class).get(0);
			return null;
		});
		SwingUtilities.invokeLater(() -> {
			JList<?> appliances = find(chooser, JList.class).get(0);
			appliances.setSelectedIndex(texts(appliances).indexOf("evapp2"));
			chooser.setValue(JOptionPane.OK_OPTION);
		});
		waitFor(() -> appliance.getText().equals("evapp2") ? true : null);
		// Properties are closed with Cancel, yet the refresh below expects evapp2, so the
		// assignment holds without an OK.
		SwingUtilities.invokeLater(() -> button(properties, StringBank.CANCEL.getI18n()).doClick());
		closed(properties);
		// read back from the stand-in's list
		SwingUtilities.invokeLater(() -> action(manager, RefreshAction.class).doClick());
		waitFor(() -> {
			// state is called only to select N:'s row so that getSelectedVolume reports it.
			state(manager, volumes, "N:");
			return manager.getSelectedVolume() != null && manager.getSelectedVolume().getEchoviewApplianceId() != null
					&& manager.getSelectedVolume().getEchoviewApplianceId().getName().equals("evapp2") ? true : null;
		});
		SwingUtilities.invokeLater(manager::dispose);
	}

	/** The Volume Explorer, opened from the Control Panel, showing echohost's volumes. */
	private static CVSanNameMgr echohostVolumes() throws Exception {
		// The action is looked up by the enum constant's name, not its translated text.
		Action explorer = ControlPanelActions.findAction(context, SnrconfigStringBank.Volume_Explorer666.name());
		SwingUtilities.invokeLater(() -> explorer.actionPerformed(null));
		CVSanNameMgr manager = waitFor(() -> showing(CVSanNameMgr.class, null));
		JList<?> hosts = onEdt(() -> find(manager, JList.class).get(0));
		// The host list fills after the window shows, so echohost is awaited before it is selected
		// by its text.
		waitFor(() -> texts(hosts).contains("echohost") ? true : null);
		SwingUtilities.invokeLater(() -> hosts.setSelectedIndex(texts(hosts).indexOf("echohost")));
		JTable volumes = onEdt(() -> find(manager, JTable.class).get(0));
		// Ready only when exactly M: and N: are listed, the starting state the volume tests rely
		// on.
		waitFor(() -> mountPoints(volumes).equals(List.of("M:", "N:")) ? true : null);
		return manager;
	}

	/** The rows of the client's configured devices, as the Configure Echo and View Devices dialog lists them. */
	private static List<String> configuredDevices() throws Exception {
		JDialog dialog = choose(agent(), SnrconfigStringBank.Configure_Echo_and_View_Devices.getI18n());
		JTable table = onEdt(() -> find(dialog, JTable.class).get(0));
		// Rows are read on the event thread before the dialog is disposed.
		List<String> rows = onEdt(() -> rows(table));
		SwingUtilities.invokeLater(dialog::dispose);
		closed(dialog);
		return rows;
	}

	private static void select(JComboBox<?> combo, String text) {
		// indexOf gives -1 for unknown text, which setSelectedIndex takes as no selection.
		combo.setSelectedIndex(texts(combo).indexOf(text));
	}

	/** The Echoview state of the volume mounted at the path, once the list shows it. */
	private static String state(CVSanNameMgr manager, JTable volumes, String mountPoint) {
		int row = mountPoints(volumes).indexOf(mountPoint);
		// Null while the mount point is not listed, so waitFor callers keep polling.
		if (row < 0)
			return null;
		volumes.setRowSelectionInterval(row, row);
		return manager.getSelectedVolume().getEchoviewStateDescription();
	}

	/** Chooses the action in the menu of the volume mounted at the path, once it is enabled there. */
	private static void click(CVSanNameMgr manager, JTable volumes, String mountPoint, Class<?> type) throws Exception {
		// Polled until the row exists and its menu entry for the action is enabled; the entry's
		// action is then run on the event thread.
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

	private static AbstractButton action(java.awt.Container window, Class<?> type) {
		// For a popup menu, entries inside each JMenu are added too, since a JMenu holds them in
		// its own popup rather than as child components.
		List<AbstractButton> buttons = new ArrayList<AbstractButton>(find(window, AbstractButton.class));
		if (window instanceof javax.swing.JPopupMenu)
			for (java.awt.Component child : ((javax.swing.JPopupMenu) window).getComponents())
				if (child instanceof javax.swing.JMenu)
					for (java.awt.Component entry : ((javax.swing.JMenu) child).getMenuComponents())
						if (entry instanceof AbstractButton)
							buttons.add((AbstractButton) entry);
		// The first button whose action is an instance of type; get throws if none matches,
		// failing the test.
		return buttons.stream().filter(button -> type.isInstance(button.getAction())).findFirst().get();
	}

	private static List<String> mountPoints(JTable table) {
		List<String> mountPoints = new ArrayList<String>();
		for (int row = 0; row < table.getRowCount(); row++)
			mountPoints.add(String.valueOf(table.getValueAt(row, 0)));
		return mountPoints;
	}

	private static List<String> texts(JList<?> list) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getModel().getSize(); i++)
			texts.add(String.valueOf(list.getModel().getElementAt(i)));
		return texts;
	}

	private static List<String> texts(JComboBox<?> combo) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < combo.getItemCount(); i++)
			texts.add(String.valueOf(combo.getItemAt(i)));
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
