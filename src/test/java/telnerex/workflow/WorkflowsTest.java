package telnerex.workflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.commserve.CommCellData;
import telnerex.components.JExplorer;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.TreenodeStringBank;
import telnerex.treenode.WorkflowNode;
import telnerex.treenode.WorkflowsNode;
import telnerex.workflow.tasks.BulkImportDialog;

/**
 * Workflows against the stand-in's CommCell: a new workflow saved from the editor with its graph,
 * exported to a file and imported back under another name; an existing one edited under its lock;
 * an activity package deleted.
 */
class WorkflowsTest {

	/**
	 * The tests of this class share this data, loaded once, so a change one test makes is seen by
	 * the others.
	 */
	private static CommCellData data;

	@BeforeAll
	static void startConsole() throws Exception {
		data = load();
		login(data);
	}

	/** The workflows' names as the node lists them now. */
	private static List<String> workflows() {
		CommNetTreeNode node = WorkflowsNode.getInstance(RuntimeContext.instance().getMasterCSContext());
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < node.getLogicalChildCount(); i++)
			if (node.getLogicalChildAt(i).getClass() == WorkflowNode.class)
				names.add(node.getLogicalChildAt(i).toString());
		// Sorted so the list can be compared with a sorted expected list.
		names.sort(null);
		return names;
	}

	/** Chooses the file in the file chooser the next dialog shows and approves it. */
	private static void chooseFile(File file) throws Exception {
		JDialog dialog = waitFor(() -> {
			for (java.awt.Window window : java.awt.Window.getWindows())
				if (window instanceof JDialog && window.isShowing() && !find((JDialog) window, JFileChooser.class).isEmpty())
					return (JDialog) window;
			return null;
		});
		SwingUtilities.invokeLater(() -> {
			JFileChooser chooser = find(dialog, JFileChooser.class).get(0);
			chooser.setSelectedFile(file);
			// With multi selection on, the chooser reads the array of selected files, so that is
			// set as well.
			if (chooser.isMultiSelectionEnabled())
				chooser.setSelectedFiles(new File[] { file });
			chooser.approveSelection();
		});
		closed(dialog);
	}

	@Test
	void aNewWorkflowIsSavedWithItsGraphExportedAndImportedBackUnderAnotherName() throws Exception {
		CommNetTreeNode node = WorkflowsNode.getInstance(RuntimeContext.instance().getMasterCSContext());
		node.populate();
		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(node), TreenodeStringBank.Workflow.getI18n()).doClick());
		CVGraphEditorFrame editor = waitFor(() -> showing(CVGraphEditorFrame.class, null));
		// the tool bar's buttons show their names
		assertEquals(List.of(WorkflowStringBank.AddActivity.getI18n(), WorkflowStringBank.Delete.getI18n(), WorkflowStringBank.Save.getI18n()),
				onEdt(() -> find(find(editor, javax.swing.JToolBar.class).get(0), AbstractButton.class).stream().map(AbstractButton::getText).toList()));
		com.mxgraph.view.mxGraph graph = onEdt(() -> find(editor, com.mxgraph.swing.mxGraphComponent.class).get(0).getGraph());
		// "Dropped step" is added first and deleted before "Mail the summary" is added, so three
		// activities remain.
		for (String activity : List.of("Dropped step", "Check the night's jobs", "Mail the summary", "Pick expired tapes")) {
			if (activity.equals("Mail the summary"))
				onEdt(() -> { // the first deleted: its place is free again
					// Vertex 0 is "Dropped step", the only one added so far.
					graph.setSelectionCell(graph.getChildVertices(graph.getDefaultParent())[0]);
					button(editor, WorkflowStringBank.Delete.getI18n()).doClick();
					return null;
				});
			// The button is matched by tool tip or by text, whichever carries the name.
			SwingUtilities.invokeLater(() -> find(editor, AbstractButton.class).stream()
					.filter(b -> WorkflowStringBank.AddActivity.getI18n().equals(b.getToolTipText()) || WorkflowStringBank.AddActivity.getI18n().equals(b.getText()))
					.findFirst().get().doClick());
			// Waits for a showing dialog that holds an option pane; the input box is that pane.
			JOptionPane input = waitFor(() -> showing(JDialog.class, null) == null ? null : find(showing(JDialog.class, null), JOptionPane.class).stream().findFirst().orElse(null));
			SwingUtilities.invokeLater(() -> {
				find(input, JTextField.class).get(0).setText(activity);
				// The OK button is found by the look and feel's own label for it.
				button(input, javax.swing.UIManager.getString("OptionPane.okButtonText")).doClick();
			});
			closed(input);
		}
		// each activity drawn where no other is, its name readable
		Object[] activities = onEdt(() -> graph.getChildVertices(graph.getDefaultParent()));
		assertEquals(List.of("Check the night's jobs", "Mail the summary"), onEdt(() -> List.of(graph.getLabel(activities[0]), graph.getLabel(activities[1]))));
		assertTrue(onEdt(() -> !graph.getCellBounds(activities[0]).getRectangle().intersects(graph.getCellBounds(activities[1]).getRectangle())));
		// a click in the middle of an activity (not the last added, which Add left selected) selects it: Delete removes that one
		onEdt(() -> {
			java.awt.Component control = find(editor, com.mxgraph.swing.mxGraphComponent.class).get(0).getGraphControl();
			com.mxgraph.view.mxCellState middle = graph.getView().getState(activities[1]);
			// A move, then a press and release at the centre, sent straight to the graph control
			// on the event thread.
			for (int id : new int[] { MouseEvent.MOUSE_MOVED, MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
				control.dispatchEvent(new MouseEvent(control, id, System.currentTimeMillis(), id == MouseEvent.MOUSE_PRESSED ? MouseEvent.BUTTON1_DOWN_MASK : 0,
						(int) middle.getCenterX(), (int) middle.getCenterY(), 1, false, id == MouseEvent.MOUSE_MOVED ? MouseEvent.NOBUTTON : MouseEvent.BUTTON1));
			button(editor, WorkflowStringBank.Delete.getI18n()).doClick();
			return null;
		});
		// activities[1], "Mail the summary", was the one deleted.
		assertEquals(List.of("Check the night's jobs", "Pick expired tapes"),
				onEdt(() -> Arrays.stream(graph.getChildVertices(graph.getDefaultParent())).map(graph::getLabel).toList()));
		onEdt(() -> {
			// Field 0 is the workflow's name, field 1 its description.
			find(editor, JTextField.class).get(0).setText("Nightly check");
			find(editor, JTextField.class).get(1).setText("Looks at the jobs of the night");
			find(editor, AbstractButton.class).stream()
					.filter(b -> WorkflowStringBank.Save.getI18n().equals(b.getToolTipText()) || WorkflowStringBank.Save.getI18n().equals(b.getText()))
					.findFirst().get().doClick();
			return null;
		});
		// Waits until the saved name is listed, then checks the workflow already there is still
		// listed.
		assertTrue(waitFor(() -> workflows().contains("Nightly check") ? workflows() : null).contains("Daily job summary"));
		onEdt(() -> {
			editor.dispose();
			return null;
		});

		// Export writes the definition, its graph with it; Import Definitions reads it back under another name
		File file = Files.createTempDirectory("workflows").resolve("Nightly check.xml").toFile();
		WorkflowNode saved = waitFor(() -> {
			for (int i = 0; i < node.getLogicalChildCount(); i++)
				if (node.getLogicalChildAt(i).toString().equals("Nightly check") && node.getLogicalChildAt(i) instanceof WorkflowNode)
					return (WorkflowNode) node.getLogicalChildAt(i);
			return null;
		});
		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(saved), WorkflowNode.EXPORT).doClick());
		chooseFile(file);
		// The activity's label in the file shows the graph was exported with the definition.
		assertTrue(waitFor(() -> file.length() > 0 ? Files.readString(file.toPath()) : null).contains("Check the night"));

		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(node), TreenodeStringBank.Import_Definitions.getI18n()).doClick());
		chooseFile(file);
		BulkImportDialog imports = waitFor(() -> showing(BulkImportDialog.class, null));
		JTable rows = onEdt(() -> find(imports, JTable.class).get(0));
		// its taken name is skipped, as its status says, and sends nothing
		assertEquals(WorkflowStringBank.Workflow_Already_Exists.getI18n(), onEdt(() -> rows.getValueAt(0, 3)));
		onEdt(() -> {
			button(imports, WorkflowStringBank.Import.getI18n()).doClick();
			return null;
		});
		answer(JOptionPane.OK_OPTION, null);
		assertEquals(WorkflowStringBank.Skipped.getI18n(), onEdt(() -> rows.getValueAt(0, 3)));
		// the Cancel button turns back into Import once the box is closed
		JButton importAgain = waitFor(() -> find(imports, JButton.class).stream()
				.filter(button -> WorkflowStringBank.Import.getI18n().equals(button.getText())).findFirst().orElse(null));
		onEdt(() -> {
			// Column 0 holds the name to import under; a free one lets this second import go
			// through.
			rows.setValueAt("Nightly check again", 0, 0);
			importAgain.doClick();
			return null;
		});
		answer(JOptionPane.OK_OPTION, null);
		assertEquals(WorkflowStringBank.Imported.getI18n(), onEdt(() -> rows.getValueAt(0, 3)));
		onEdt(() -> {
			imports.dispose();
			return null;
		});
		node.refresh(null);
		// The 4 names: the two listed before this test, the saved one and the imported one.
		assertEquals(List.of("Daily job summary", "Nightly check", "Nightly check again", "Restore approval"),
				waitFor(() -> workflows().size() == 4 ? workflows() : null));
		// The stored definition of the import keeps the graph read from the file.
		assertTrue(data.getWorkflowDefinitions().stream().filter(kept -> kept.getWorkflow().getWorkflowName().equals("Nightly check again"))
				.findFirst().get().getGraph().contains("Check the night"));
	}

	@Test
	void anExistingWorkflowIsEditedUnderItsLockWhichAnotherConsoleHoldingItRefuses() throws Exception {
		CommNetTreeNode node = WorkflowsNode.getInstance(RuntimeContext.instance().getMasterCSContext());
		node.populate();
		WorkflowNode daily = waitFor(() -> {
			for (int i = 0; i < node.getLogicalChildCount(); i++)
				if (node.getLogicalChildAt(i).toString().equals("Daily job summary") && node.getLogicalChildAt(i) instanceof WorkflowNode)
					return (WorkflowNode) node.getLogicalChildAt(i);
			return null;
		});
		// Keys held before the editor opens, so the lock it takes is the one key not among them.
		java.util.Set<String> before = new java.util.HashSet<String>(data.getLocks().keySet());
		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(daily), WorkflowNode.EDIT).doClick());
		CVGraphEditorFrame editor = waitFor(() -> showing(CVGraphEditorFrame.class, null));
		String lock = data.getLocks().keySet().stream().filter(key -> !before.contains(key)).findFirst().get();
		assertTrue(onEdt(() -> editor.getGraphXml()).contains("Collect the day"));
		onEdt(() -> {
			JTextField description = find(editor, JTextField.class).get(1);
			assertEquals("Sends the daily job summary by mail", description.getText());
			description.setText("Sends the daily job summary by mail at six");
			find(editor, AbstractButton.class).stream().filter(b -> WorkflowStringBank.Save.getI18n().equals(b.getToolTipText()) || WorkflowStringBank.Save.getI18n().equals(b.getText()))
					.findFirst().get().doClick();
			editor.dispose();
			return null;
		});
		assertEquals("Sends the daily job summary by mail at six", data.getWorkflows().get(0).getDescription());
		// The lock must be released once the editor is disposed.
		waitFor(data, () -> data.getLocks().containsKey(lock) ? null : true);

		// another console holds the lock: the editor opens read only
		data.getLocks().put(lock, 9999);
		data.getLockOwners().put(9999, new Object());
		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(daily), WorkflowNode.EDIT).doClick());
		// The refusal names the user from the data.
		assertEquals(String.format(WorkflowStringBank.WorkflowLocked.getI18n(), data.getUserName()), answer(JOptionPane.OK_OPTION, null));
		CVGraphEditorFrame readOnly = waitFor(() -> showing(CVGraphEditorFrame.class, null));
		onEdt(() -> {
			assertEquals("Sends the daily job summary by mail at six", find(readOnly, JTextField.class).get(1).getText());
			assertTrue(find(readOnly, AbstractButton.class).stream().noneMatch(b -> (WorkflowStringBank.Save.getI18n().equals(b.getToolTipText()) || WorkflowStringBank.Save.getI18n().equals(b.getText())) && b.isEnabled()));
			readOnly.dispose();
			return null;
		});
		// Freed so the other tests of this class can still edit this workflow.
		data.getLocks().remove(lock);
	}

	@Test
	void anActivityPackageIsDeletedFromTheEnginesList() throws Exception {
		CommNetTreeNode node = WorkflowsNode.getInstance(RuntimeContext.instance().getMasterCSContext());
		node.populate();
		JDialog packages = choose(node, WorkflowStringBank.ActivityPackages.getI18n());
		JTable table = onEdt(() -> find(packages, JTable.class).get(0));
		onEdt(() -> {
			assertEquals(2, table.getRowCount());
			// Row 1 is "ReportActivities", as the confirmation message shows.
			table.setRowSelectionInterval(1, 1);
			return null;
		});
		SwingUtilities.invokeLater(() -> button(packages, WorkflowStringBank.Delete.getI18n()).doClick());
		assertEquals(String.format(WorkflowStringBank.ConfirmDelete.getI18n(), "ReportActivities"), answer(JOptionPane.YES_OPTION, null));
		waitFor(() -> table.getRowCount() == 1 ? true : null);
		assertEquals(List.of("MailActivities"), data.getActivityPackages().stream().map(p -> p.getPackageName()).toList());
		onEdt(() -> {
			packages.dispose();
			return null;
		});
	}
}
