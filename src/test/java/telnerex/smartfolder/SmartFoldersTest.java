/*
 * Builds workflow folders through the Workflows node's Create Folder dialog and checks what each
 * folder lists, what its Properties dialog reads back, and, for one folder, its deletion. All
 * tests share one login and one set of loaded data made in startConsole, so each folder gets its
 * own name. Fields are set inside onEdt blocks. OK and Preview go through invokeLater so a modal
 * box can open while the test thread keeps polling with waitFor. Folders are found again by
 * scanning the Workflows node's logical children for SFWorkflowNode rows whose text is the folder
 * name.
 */
package telnerex.smartfolder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.clientgroup.ClientgroupStringBank;
import telnerex.commserve.CommCellData;
import telnerex.components.JExplorer;
import telnerex.components.StringBank;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.WorkflowsNode;

/**
 * Folders of workflows against the stand-in's CommCell: a rule-based folder previewed, created,
 * listing the workflows its rule matches, its rule read back, deleted.
 */
class SmartFoldersTest {

	/**
	 * Set once in startConsole; the modified-time tests read workflow timestamps from it to build
	 * their rules.
	 */
	private static CommCellData data;

	/**
	 * Runs once for the class, so every test uses the same console session and the same data.
	 */
	@BeforeAll
	static void startConsole() throws Exception {
		data = load();
		login(data);
	}

	/** The logical children (the workspace's rows) of the node, loaded. */
	private static List<String> rows(CommNetTreeNode node) {
		// populate comes first so the count covers the loaded children; the result is each child's
		// toString in index order.
		node.populate();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < node.getLogicalChildCount(); i++)
			names.add(node.getLogicalChildAt(i).toString());
		return names;
	}

	/** The folder's node, by its row under Workflows as the node holds them now. */
	private static SmartFolderNode folder(String name) {
		CommNetTreeNode workflows = WorkflowsNode.getInstance(RuntimeContext.instance().getMasterCSContext());
		// Only SFWorkflowNode rows count, so a workflow with the same name is not taken for the
		// folder; the folder node is reached through the row.
		for (int i = 0; i < workflows.getLogicalChildCount(); i++)
			if (workflows.getLogicalChildAt(i) instanceof SFWorkflowNode && workflows.getLogicalChildAt(i).toString().equals(name))
				return ((SFWorkflowNode) workflows.getLogicalChildAt(i)).getSmartFolderNode();
		// Null means no folder row has this name yet; callers poll it with waitFor both to wait
		// for creation and, after a delete, for removal.
		return null;
	}

	@Test
	void aFolderByCreatorPreviewsAndListsTheMatchingWorkflowsAndKeepsItsRule() throws Exception {
		CommNetTreeNode workflows = WorkflowsNode.getInstance(RuntimeContext.instance().getMasterCSContext());
		// The node is loaded before its Create Folder entry is used; the last test instead leaves
		// the loading to the dialog.
		workflows.populate();
		JDialog dialog = choose(workflows, StringBank.Create_Folder.getI18n());
		// Smart_Group switches the dialog to rules; the first child of the first RuleComponent is
		// its property combo, and Creator is picked by its display text.
		RuleComponent rule = onEdt(() -> {
			find(dialog, JTextField.class).get(0).setText("By admin");
			button(dialog, ClientgroupStringBank.Smart_Group.getI18n()).doClick();
			RuleComponent first = find(dialog, RuleComponent.class).get(0);
			JComboBox<?> property = (JComboBox<?>) first.getComponent(0);
			for (int i = 0; i < property.getItemCount(); i++)
				if (property.getItemAt(i).toString().equals("Creator"))
					property.setSelectedIndex(i);
			return first;
		});
		onEdt(() -> {
			// The value field is looked up in a later event-thread call, after the Creator
			// selection has been handled.
			find(rule, JTextField.class).get(0).setText("admin");
			return null;
		});
		// Preview opens a modal PDialog owned by the create dialog, so it is clicked through
		// invokeLater while waitFor picks that dialog up.
		SwingUtilities.invokeLater(() -> button(dialog, ClientgroupStringBank.PREVIEW.getI18n()).doClick());
		JDialog preview = waitFor(() -> showing(telnerex.dialog.PDialog.class, dialog));
		JTable table = onEdt(() -> find(preview, JTable.class).get(0));
		// With exactly one row the first cell is compared; otherwise the row count is, so a wrong
		// count shows as a number in the failure.
		assertEquals("Daily job summary", onEdt(() -> table.getRowCount() == 1 ? table.getValueAt(0, 0) : table.getRowCount()));
		onEdt(() -> {
			preview.dispose();
			return null;
		});
		// OK is invoked on the dialog directly; invokeLater keeps any box it shows from blocking
		// the test, and closed waits for the dialog to go.
		SwingUtilities.invokeLater(() -> ((SmartFolderPropertiesDialog) dialog).okButtonActionPerformed(null));
		closed(dialog);

		// the folder as the Workflows node lists it anew (as after a restart), its Properties before it is opened
		SmartFolderNode folder = waitFor(() -> folder("By admin"));
		JDialog properties = choose(folder, StringBank.PROPERTIES.getI18n());
		// The first text field of the first rule holds the rule's value, so this reads back the
		// Creator value saved with the folder.
		assertEquals("admin", onEdt(() -> find(find(properties, RuleComponent.class).get(0), JTextField.class).get(0).getText()));
		cancel((SmartFolderPropertiesDialog) properties);
		// rows populates the folder here, after its Properties have been opened; only the workflow
		// created by admin matches.
		assertEquals(List.of("Daily job summary"), rows(folder));

		// answer confirms the delete question with Yes and returns its text, which must name the
		// folder.
		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(folder), StringBank.DELETE.getI18n()).doClick());
		assertTrue(answer(JOptionPane.YES_OPTION, null).contains("By admin"));
		// waitFor needs a non-null result, so "gone" maps to true and "still there" to null.
		waitFor(() -> folder("By admin") == null ? true : null);
		// Besides the tree, a folder list fetched from the model must no longer hold the name.
		assertTrue(SmartFolderModel.getSmartFolderList(RuntimeContext.instance().getMasterCSContext(), EntityType.WORKFLOW_ENTITY).stream()
				.noneMatch(f -> f.getFolderEntity().getSmartFolderName().equals("By admin")));
	}

	@Test
	void aFolderByModifiedTimeShowsItsDateInItsPropertiesAndKeepsIt() throws Exception {
		// The rule's date is the modified time of Daily job summary, an int given to setTime and
		// later compared with getUnixTime.
		int modified = data.getWorkflows().stream().filter(w -> w.getEntity().getWorkflowName().equals("Daily job summary")).findFirst().get().getModifiedTime();
		CommNetTreeNode workflows = WorkflowsNode.getInstance(RuntimeContext.instance().getMasterCSContext());
		workflows.populate();
		JDialog dialog = choose(workflows, StringBank.Create_Folder.getI18n());
		onEdt(() -> {
			find(dialog, JTextField.class).get(0).setText("Modified that day");
			button(dialog, ClientgroupStringBank.Smart_Group.getI18n()).doClick();
			RuleComponent first = find(dialog, RuleComponent.class).get(0);
			JComboBox<?> property = (JComboBox<?>) first.getComponent(0);
			for (int i = 0; i < property.getItemCount(); i++)
				if (property.getItemAt(i).toString().equals("Modified Time"))
					property.setSelectedIndex(i);
			// The date chooser is looked up inside the first rule once Modified Time is selected.
			find(first, TimeChooser.class).get(0).setTime(modified);
			return null;
		});
		SwingUtilities.invokeLater(() -> ((SmartFolderPropertiesDialog) dialog).okButtonActionPerformed(null));
		closed(dialog);

		// its Properties show the date of the rule, and their OK keeps it
		SmartFolderNode folder = waitFor(() -> folder("Modified that day"));
		JDialog properties = choose(folder, StringBank.PROPERTIES.getI18n());
		assertEquals(modified, onEdt(() -> find(find(properties, RuleComponent.class).get(0), TimeChooser.class).get(0).getUnixTime()));
		SwingUtilities.invokeLater(() -> ((SmartFolderPropertiesDialog) properties).okButtonActionPerformed(null));
		closed(properties);
		// the folder that the OK reloads lists the workflow of that day
		assertEquals("Daily job summary", waitFor(() -> folder.getLogicalChildCount() == 1 ? folder.getLogicalChildAt(0).toString() : null));
	}

	@Test
	void aFolderByModifiedTimeBetweenTwoDatesListsTheWorkflowsOfThoseDays() throws Exception {
		// Every workflow's modified time, sorted ascending, so the first and last entries are the
		// earliest and latest.
		List<Integer> days = data.getWorkflows().stream().map(w -> w.getModifiedTime()).sorted().collect(java.util.stream.Collectors.toList());
		CommNetTreeNode workflows = WorkflowsNode.getInstance(RuntimeContext.instance().getMasterCSContext());
		workflows.populate();
		JDialog dialog = choose(workflows, StringBank.Create_Folder.getI18n());
		RuleComponent rule = onEdt(() -> {
			find(dialog, JTextField.class).get(0).setText("Modified those days");
			button(dialog, ClientgroupStringBank.Smart_Group.getI18n()).doClick();
			RuleComponent first = find(dialog, RuleComponent.class).get(0);
			JComboBox<?> property = (JComboBox<?>) first.getComponent(0);
			for (int i = 0; i < property.getItemCount(); i++)
				if (property.getItemAt(i).toString().equals("Modified Time"))
					property.setSelectedIndex(i);
			// The rule's second child is its filter combo; between is picked by display text.
			JComboBox<?> filter = (JComboBox<?>) first.getComponent(1);
			for (int i = 0; i < filter.getItemCount(); i++)
				if (filter.getItemAt(i).toString().equals("between"))
					filter.setSelectedIndex(i);
			return first;
		});
		// between offers a date from and a date to
		List<TimeChooser> dates = waitFor(() -> find(rule, TimeChooser.class).size() == 2 ? find(rule, TimeChooser.class) : null);
		onEdt(() -> {
			// The bounds are the earliest and latest times, and both workflows are expected, so
			// each bound must count as inside the range.
			dates.get(0).setTime(days.get(0));
			dates.get(1).setTime(days.get(days.size() - 1));
			((SmartFolderPropertiesDialog) dialog).okButtonActionPerformed(null);
			return null;
		});
		closed(dialog);

		SmartFolderNode folder = waitFor(() -> folder("Modified those days"));
		assertEquals(List.of("Daily job summary", "Restore approval"), rows(folder));
		JDialog properties = choose(folder, StringBank.PROPERTIES.getI18n());
		// Both choosers are read back in order, the from date first.
		assertEquals(List.of(days.get(0), days.get(days.size() - 1)),
				onEdt(() -> find(find(properties, RuleComponent.class).get(0), TimeChooser.class).stream().map(TimeChooser::getUnixTime).collect(java.util.stream.Collectors.toList())));
		cancel((SmartFolderPropertiesDialog) properties);
	}

	@Test
	void aFolderOfChosenWorkflowsListsThemAndItsPropertiesReadThemBack() throws Exception {
		// the dialog loads the workflows of a Workflows node not loaded yet
		CommNetTreeNode workflows = WorkflowsNode.getInstance(RuntimeContext.instance().getMasterCSContext());
		JDialog dialog = choose(workflows, StringBank.Create_Folder.getI18n());
		// The panel holds an available and a selected list; members move across by selecting rows
		// in availableList and pressing its Add button.
		telnerex.cte.component.CXFilterDnDPanel members = onEdt(() -> find(dialog, telnerex.cte.component.CXFilterDnDPanel.class).get(0));
		// Both conditions are awaited, the two workflows listed and the list enabled, before any
		// row is selected.
		waitFor(() -> members.availableList.getModel().getSize() == 2 && members.availableList.isEnabled() ? true : null);
		onEdt(() -> {
			find(dialog, JTextField.class).get(0).setText("Mail and approvals");
			// Rows 0 and 1 are both available workflows.
			members.availableList.setSelectionInterval(0, 1);
			button(members, telnerex.cte.CteStringBank.Add.getI18n()).doClick();
			((SmartFolderPropertiesDialog) dialog).okButtonActionPerformed(null);
			return null;
		});
		closed(dialog);
		// Properties of the folder before it is opened ask for its members
		SmartFolderNode folder = waitFor(() -> folder("Mail and approvals"));
		JDialog properties = choose(folder, StringBank.PROPERTIES.getI18n());
		telnerex.cte.component.CXFilterDnDPanel read = onEdt(() -> find(properties, telnerex.cte.component.CXFilterDnDPanel.class).get(0));
		waitFor(() -> read.getSelectedList().size() == 2 ? true : null); // the lists are filled off the event thread
		// toString of the selected list gives its entries in order, bracketed and comma-separated.
		assertEquals("[Daily job summary, Restore approval]", onEdt(() -> read.getSelectedList().toString()));
		cancel((SmartFolderPropertiesDialog) properties);
		assertEquals(List.of("Daily job summary", "Restore approval"), rows(folder));

		// its name with spaces around it is refused as the name itself, the dialog staying
		JDialog again = choose(workflows, StringBank.Create_Folder.getI18n());
		// invokeLater because the refusal box is modal; answer closes it with OK and returns its
		// text, which quotes the trimmed name.
		SwingUtilities.invokeLater(() -> {
			find(again, JTextField.class).get(0).setText(" Mail and approvals ");
			((SmartFolderPropertiesDialog) again).okButtonActionPerformed(null);
		});
		assertEquals("A folder named Mail and approvals already exists.", answer(JOptionPane.OK_OPTION, null));
		// The refused OK leaves the dialog showing, and cancel then closes it.
		assertTrue(onEdt(again::isShowing));
		cancel((SmartFolderPropertiesDialog) again);
	}
}
