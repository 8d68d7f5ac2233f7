/*
 * Tests of the tree's firewall topology, workflow, workflow folder and virtual app nodes and of
 * the Tools event viewer. They run against the server data loaded once in startConsole. Each test
 * opens a dialog from a node's menu with choose and fills it on the event thread through
 * invokeLater. It answers the option panes the save raises, in the order they come, with answer,
 * and waits for the dialog to close. It then reads the saved values back from the server or from
 * data. data is shared by all tests, so they look up names taken from it instead of fixed ones.
 */
package telnerex.treenode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static telnerex.ConsoleDriver.*;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.commserve.CommCellData;
import telnerex.components.StringBank;
import telnerex.controlpanel.ControlpanelStringBank;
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

	/**
	 * Filled once before all tests; the tests compare the tree's listings against it.
	 */
	private static CommCellData data;

	@BeforeAll
	static void startConsole() throws Exception {
		// The data must be loaded before login, which is given it.
		data = load();
		login(data);
	}

	@Test
	void aFirewallTopologysPropertiesAreSavedAndReadBack() throws Exception {
		CommNetTreeNode topologies = FirewallTopologiesNode.instance(RuntimeContext.instance().getMasterCSContext());
		// The expected names are sorted, so names is expected to list the topologies in name
		// order.
		assertEquals(data.getFirewallTopologies().stream().map(t -> t.getTopologyEntity().getTopologyName()).sorted().collect(Collectors.toList()),
				names(topologies));
		String name = data.getFirewallTopologies().get(0).getTopologyEntity().getTopologyName();
		// get throws when no child has the name, failing the test.
		CommNetTreeNode topology = topologies.getChildrens().stream().filter(node -> node.toString().equals(name)).findFirst().get();
		JDialog dialog = choose(topology, StringBank.PROPERTIES.getI18n());
		JTextArea description = onEdt(() -> find(find(dialog, DescriptionPanel.class).get(0), JTextArea.class).get(0));
		// The text and the OK press are queued in one task, so the field holds the new text when
		// OK reads it.
		SwingUtilities.invokeLater(() -> {
			description.setText("Rerouted through the new link");
			((TopologyDialog) dialog).okButtonActionPerformed(null);
		});
		// the network configuration is not pushed
		answer(JOptionPane.NO_OPTION, null);
		// Waits for the dialog to close, which happens only after the save and the declined push.
		closed(dialog);
		String saved = null;
		// Reads the topologies back from the server instead of the dialog. saved stays null if no
		// topology has the name, which fails the comparison below.
		for (FirewallTopologyInfo info : VPNUtils.getAllTopologies(RuntimeContext.instance().getMasterCSContext()))
			if (info.getTopologyEntity().getTopologyName().equals(name))
				saved = info.getDescription();
		assertEquals("Rerouted through the new link", saved);
	}

	@Test
	void aProxiedTopologyWithTheBlankGatewayIsRefused() throws Exception {
		TopologyDialog dialog = (TopologyDialog) choose(FirewallTopologiesNode.instance(RuntimeContext.instance().getMasterCSContext()),
				TreenodeStringBank.New_Topology.getI18n());
		SwingUtilities.invokeLater(() -> {
			// Field 0 is the topology name; choosing Proxied shows the gateway group combo.
			find(dialog, JTextField.class).get(0).setText("Vendors via gateway");
			find(dialog, javax.swing.JRadioButton.class).stream().filter(b -> b.getText().equals(ControlpanelStringBank.Proxied.getI18n())).findFirst().get().doClick();
			// external and internal groups chosen, the gateway (between them) left on its blank entry
			List<javax.swing.JComboBox> groups = find(dialog, telnerex.cte.component.CVFilterComboBox.class).stream().filter(Component::isShowing).collect(Collectors.toList());
			groups.get(0).setSelectedIndex(0);
			groups.get(2).setSelectedIndex(1);
			dialog.okButtonActionPerformed(null);
		});
		// The refusal is the SelectGroup message with the Proxies_Group name filled in. The dialog
		// stays open, so it is cancelled afterwards.
		assertEquals(java.text.MessageFormat.format(ControlpanelStringBank.SelectGroup.getI18n(), ControlpanelStringBank.Proxies_Group.getI18n()),
				answer(JOptionPane.OK_OPTION, null));
		cancel(dialog);
	}

	@Test
	void aTopologyRenamedToATakenNameIsRefusedAndItsDialogStaysOpenToCorrectIt() throws Exception {
		CommNetTreeNode topologies = FirewallTopologiesNode.instance(RuntimeContext.instance().getMasterCSContext());
		String name = data.getFirewallTopologies().get(0).getTopologyEntity().getTopologyName();
		String taken = data.getFirewallTopologies().get(1).getTopologyEntity().getTopologyName();
		CommNetTreeNode topology = topologies.getChildrens().stream().filter(node -> node.toString().equals(name)).findFirst().get();
		// Topology 0 is renamed to topology 1's name.
		TopologyDialog dialog = (TopologyDialog) choose(topology, StringBank.PROPERTIES.getI18n());
		JTextField field = onEdt(() -> find(dialog, JTextField.class).get(0));
		SwingUtilities.invokeLater(() -> {
			field.setText(taken);
			dialog.okButtonActionPerformed(null);
		});
		answer(JOptionPane.NO_OPTION, null); // the network configuration is not pushed
		// First the push is declined, then this refusal appears; the dialog is still showing
		// afterwards.
		assertEquals("A firewall topology named " + taken + " already exists.", answer(JOptionPane.OK_OPTION, null));
		assertEquals(true, onEdt(() -> dialog.isShowing()));
		// the name corrected, the same dialog saves
		SwingUtilities.invokeLater(() -> {
			field.setText(name);
			dialog.okButtonActionPerformed(null);
		});
		answer(JOptionPane.NO_OPTION, null);
		closed(dialog);
		// The data still holds both topologies in their first order and names, so the refused
		// rename changed nothing.
		assertEquals(List.of(name, taken), data.getFirewallTopologies().stream().map(t -> t.getTopologyEntity().getTopologyName()).collect(Collectors.toList()));
	}

	@Test
	void theWorkflowsAndVirtualAppsNodesListTheCommCells() throws Exception {
		CommNetTreeNode workflows = WorkflowsNode.getInstance(RuntimeContext.instance().getMasterCSContext());
		workflows.populate();
		List<String> names = new ArrayList<String>();
		// Reads the logical children and sorts them before comparing with the sorted workflow
		// names.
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
		closed(dialog);
		// Exactly one workflow folder, "Nightly", is expected, so the data must start with no
		// workflow folder.
		assertEquals(List.of("Nightly"), SmartFolderModel.getSmartFolderList(RuntimeContext.instance().getMasterCSContext(), EntityType.WORKFLOW_ENTITY)
				.stream().map(folder -> folder.getFolderEntity().getSmartFolderName()).collect(Collectors.toList()));
	}

	@Test
	void toolsEventViewerOpensTheEventsOfTheCommCell() throws Exception {
		// Runs the menu action on the event thread; the lambda returns null because onEdt takes a
		// value-returning block.
		onEdt(() -> {
			MenuBarAction.instance(RuntimeContext.instance().getMasterCSContext())
					.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, MenuBarAction.EVENTVIEWER));
			return null;
		});
		// Polls the workspace until a FeatureDocument titled Event_Viewer appears; returning null
		// keeps waitFor polling.
		FeatureDocument events = waitFor(() -> {
			for (Component document : BaseFrame.instance().getWorkspace().getComponents())
				if (document instanceof FeatureDocument && ((FeatureDocument) document).getTitle().equals(InternalFrameStringBank.Event_Viewer.getI18n()))
					return (FeatureDocument) document;
			return null;
		});
		onEdt(() -> {
			// Closes the document by its key, so later tests do not find it in the workspace.
			BaseFrame.instance().getWorkspace().closeDocument(events.getKey());
			return null;
		});
	}
}
