package telnerex.treenode;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.CX;
import telnerex.commserve.CommCellData;
import telnerex.commserve.CommServeStandIn;
import telnerex.components.JExplorer;
import telnerex.components.StringBank;
import telnerex.controlpanel.VPNUtils;
import telnerex.cte.component.DescriptionPanel;
import telnerex.cte.component.FeatureDocument;
import telnerex.features.virtualapp.VAppNode;
import telnerex.frame.BaseFrame;
import telnerex.internalFrame.InternalFrameStringBank;
import telnerex.menu.MenuBarAction;
import telnerex.msgs.App.FirewallTopologyInfo;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.Workflow.WorkflowContainer;
import telnerex.smartfolder.SmartFolderModel;
import telnerex.smartfolder.SmartFolderPropertiesDialog;
import telnerex.sys.RuntimeContext;

/**
 * The tree's other top-level nodes (firewall topologies, workflows and their folders, virtual apps) and the Tools
 * menu against the stand-in's CommCell. Uses the console a test before it started in this JVM,
 * else starts the stand-in and the console.
 */
class OtherNodesTest {

	private static final long TIMEOUT_MILLIS = 60000;

	private static CommCellData data;

	@BeforeAll
	static void startConsole() throws Exception {
		try (InputStream in = new FileInputStream(CommServeStandIn.DEFAULT_DATA_FILE)) {
			data = CommServeStandIn.load(in);
		}
		if (!BaseFrame.isCreated()) {
			CommServeStandIn standIn = new CommServeStandIn(data, 0);
			Thread server = new Thread(standIn::serve, "stand-in");
			server.setDaemon(true);
			server.start();
			Thread console = new Thread(() -> CX.main(new String[] { "localhost", String.valueOf(standIn.getPort()),
					"-username=" + data.getUserName(), "-password=" + data.getPassword() }), "console start");
			console.setDaemon(true);
			console.start();
		}
		waitFor(() -> BaseFrame.isCreated() && BaseFrame.instance().isShowing() ? true : null);
	}

	@Test
	void aFirewallTopologysPropertiesAreSavedAndReadBack() throws Exception {
		CommNetTreeNode topologies = FirewallTopologiesNode.instance(RuntimeContext.instance().getMasterCSContext());
		assertEquals(data.getFirewallTopologies().stream().map(t -> t.getTopologyEntity().getTopologyName()).sorted().collect(Collectors.toList()),
				names(topologies));
		String name = data.getFirewallTopologies().get(0).getTopologyEntity().getTopologyName();
		CommNetTreeNode topology = topologies.getChildrens().stream().filter(node -> node.toString().equals(name)).findFirst().get();
		JDialog dialog = choose(topology, StringBank.PROPERTIES.getI18n());
		JTextArea description = onEdt(() -> find(find(dialog, DescriptionPanel.class).get(0), JTextArea.class).get(0));
		SwingUtilities.invokeLater(() -> {
			description.setText("Rerouted through the new link");
			((TopologyDialog) dialog).okButtonActionPerformed(null);
		});
		// the network configuration is not pushed
		JOptionPane push = waitFor(() -> {
			for (Window window : Window.getWindows())
				if (window.isShowing() && window instanceof JDialog && !find((Container) window, JOptionPane.class).isEmpty())
					return find((Container) window, JOptionPane.class).get(0);
			return null;
		});
		SwingUtilities.invokeLater(() -> push.setValue(JOptionPane.NO_OPTION));
		waitFor(() -> dialog.isShowing() ? null : true);
		String saved = null;
		for (FirewallTopologyInfo info : VPNUtils.getAllTopologies(RuntimeContext.instance().getMasterCSContext()))
			if (info.getTopologyEntity().getTopologyName().equals(name))
				saved = info.getDescription();
		assertEquals("Rerouted through the new link", saved);
	}

	@Test
	void theWorkflowsAndVirtualAppsNodesListTheCommCells() throws Exception {
		CommNetTreeNode workflows = WorkflowsNode.getInstance(RuntimeContext.instance().getMasterCSContext());
		workflows.populate();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < workflows.getLogicalChildCount(); i++)
			names.add(workflows.getLogicalChildAt(i).toString());
		names.sort(null);
		assertEquals(data.getWorkflows().stream().map(WorkflowContainer::getEntity).map(e -> e.getWorkflowName()).sorted()
				.collect(Collectors.toList()), names);
		assertEquals(data.getVirtualApps().stream().map(app -> app.getVAppName()).sorted().collect(Collectors.toList()),
				names(VAppNode.getInstance(RuntimeContext.instance().getMasterCSContext())));
	}

	@Test
	void aFolderCreatedUnderWorkflowsIsStoredAndListed() throws Exception {
		CommNetTreeNode workflows = WorkflowsNode.getInstance(RuntimeContext.instance().getMasterCSContext());
		workflows.populate();
		JDialog dialog = choose(workflows, StringBank.Create_Folder.getI18n());
		JTextField name = onEdt(() -> find(dialog, JTextField.class).get(0));
		SwingUtilities.invokeLater(() -> {
			name.setText("Nightly");
			((SmartFolderPropertiesDialog) dialog).okButtonActionPerformed(null);
		});
		waitFor(() -> dialog.isShowing() ? null : true);
		assertEquals(List.of("Nightly"), SmartFolderModel.getSmartFolderList(RuntimeContext.instance().getMasterCSContext(), EntityType.WORKFLOW_ENTITY)
				.stream().map(folder -> folder.getFolderEntity().getSmartFolderName()).collect(Collectors.toList()));
	}

	@Test
	void toolsEventViewerOpensTheEventsOfTheCommCell() throws Exception {
		onEdt(() -> {
			MenuBarAction.instance(RuntimeContext.instance().getMasterCSContext())
					.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, MenuBarAction.EVENTVIEWER));
			return null;
		});
		FeatureDocument events = waitFor(() -> {
			for (Component document : BaseFrame.instance().getWorkspace().getComponents())
				if (document instanceof FeatureDocument && ((FeatureDocument) document).getTitle().equals(InternalFrameStringBank.Event_Viewer.getI18n()))
					return (FeatureDocument) document;
			return null;
		});
		onEdt(() -> {
			BaseFrame.instance().getWorkspace().closeDocument(events.getKey());
			return null;
		});
	}

	private static List<String> names(CommNetTreeNode node) {
		node.populate();
		return node.getChildrens().stream().map(CommNetTreeNode::toString).sorted().collect(Collectors.toList());
	}

	/** Chooses the entry in the node's task menu and waits for the dialog it opens. */
	private static JDialog choose(CommNetTreeNode node, String entry) throws Exception {
		List<Window> before = onEdt(() -> List.of(Window.getWindows()));
		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(node), entry).doClick());
		return waitFor(() -> {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing() && !before.contains(window))
					return (JDialog) window;
			return null;
		});
	}

	private static JMenuItem item(MenuElement menu, String text) {
		for (MenuElement element : menu.getSubElements()) {
			if (element instanceof JMenuItem && !(element instanceof JMenu) && text.equals(((JMenuItem) element).getText()))
				return (JMenuItem) element;
			JMenuItem found = item(element, text);
			if (found != null)
				return found;
		}
		return null;
	}

	private static <T> List<T> find(Container parent, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : parent.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				found.addAll(find((Container) child, type));
		}
		return found;
	}

	private static <T> T waitFor(Callable<T> condition) throws Exception {
		long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
		while (System.currentTimeMillis() < end) {
			T value = onEdt(condition);
			if (value != null)
				return value;
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}

	private static <T> T onEdt(Callable<T> call) throws Exception {
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Exception> failure = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(call.call());
			} catch (Exception e) {
				failure.set(e);
			}
		});
		if (failure.get() != null)
			throw failure.get();
		return result.get();
	}
}
