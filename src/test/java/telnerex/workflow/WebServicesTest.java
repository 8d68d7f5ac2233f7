/*
 * Drives the Workflows node's Web Services dialog through the console's Swing windows, against one
 * CommCellData that is loaded and logged into once for both tests. The first test checks that an
 * added service returns after reopening and that an empty or case-differing name is refused. The
 * second test removes the service's workflow straight from that data, so a later rename is
 * refused. All Swing work runs on the event thread through invokeLater or onEdt. Each lambda
 * handed to waitFor returns null until its condition holds and the wanted value once it does.
 */
package telnerex.workflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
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

import telnerex.commserve.CommCellData;
import telnerex.msgs.Workflow.WorkflowContainer;
import telnerex.treenode.CommNetTreeNode;

/**
 * Workflows > Web Services: a service added (its name, workflow and description) is kept by the
 * CommServe stand-in and listed again when the dialog reopens; an empty name or one listed is refused,
 * and a rename that the stand-in refuses keeps the service.
 */
class WebServicesTest {

	/**
	 * Both tests use this data. The second test edits it directly, and only inside synchronized
	 * (data).
	 */
	private static CommCellData data;

	@BeforeAll
	static void console() throws Exception {
		// The data must be loaded before login, which takes it.
		data = load();
		login(data);
	}

	@Test
	void anAddedWebServiceIsListedAgainAndAnEmptyOrListedNameIsRefused() throws Exception {
		CommNetTreeNode workflows = node("Workflows");
		// the workflows a service can run
		workflows.populate();
		JDialog dialog = choose(workflows, WorkflowStringBank.WebServices.getI18n());
		// The empty name is sent first, and the message box that follows must carry Invalid_Name.
		fill(dialog, WorkflowStringBank.Add.getI18n(), "", "Empty");
		// answer presses OK on that message box; its returned text is compared.
		assertEquals(WorkflowStringBank.Invalid_Name.getI18n(), answer(JOptionPane.OK_OPTION, null));
		fill(dialog, WorkflowStringBank.Add.getI18n(), "ApproveRestore", "Runs the approval from the portal");
		// Exactly one row is expected, so no service may be listed at this point and the refused
		// add must have left none.
		waitFor(() -> rows(dialog).size() == 1 ? true : null);
		// a name listed is refused, the service listed kept
		fill(dialog, WorkflowStringBank.Add.getI18n(), "approverestore", "Replaces the first");
		// The name differs only in letter case, so this assertion expects the refusal to ignore
		// case.
		assertEquals(WorkflowStringBank.WebService_Already_Exists.getI18n(), answer(JOptionPane.OK_OPTION, null));
		// The click is posted to the event thread; closed then waits until the dialog is gone.
		SwingUtilities.invokeLater(() -> button(dialog, WorkflowStringBank.Close.getI18n()).doClick());
		closed(dialog);

		JDialog reopened = choose(workflows, WorkflowStringBank.WebServices.getI18n());
		// The middle column is the workflow that fill chose. A single row shows the case-differing
		// name neither replaced nor joined the first.
		assertEquals(List.of("ApproveRestore | Daily job summary | Runs the approval from the portal"), onEdt(() -> rows(reopened)));
		SwingUtilities.invokeLater(() -> button(reopened, WorkflowStringBank.Close.getI18n()).doClick());
		closed(reopened);
	}

	@Test
	void aRenameThatTheCommServeRefusesKeepsTheServiceListed() throws Exception {
		CommNetTreeNode workflows = node("Workflows");
		workflows.populate();
		JDialog dialog = choose(workflows, WorkflowStringBank.WebServices.getI18n());
		// This is the row text that rows() builds for the service about to be added.
		String nightly = "NightlyCheck | Daily job summary | Checks the night's jobs";
		fill(dialog, WorkflowStringBank.Add.getI18n(), "NightlyCheck", "Checks the night's jobs");
		// This snapshot of the rows is kept so it can be compared after the refused rename.
		List<String> listed = waitFor(() -> rows(dialog).contains(nightly) ? rows(dialog) : null);
		WorkflowContainer workflow;
		synchronized (data) { // another console deletes the workflow that the service runs
			// get() throws if the data holds no workflow of that name.
			workflow = data.getWorkflows().stream().filter(held -> held.getEntity().getWorkflowName().equals("Daily job summary")).findFirst().get();
			data.getWorkflows().remove(workflow);
		}
		// Selects the NightlyCheck row, found by its index in the snapshot, so that Edit opens on
		// it.
		onEdt(() -> {
			find(dialog, JTable.class).get(0).setRowSelectionInterval(listed.indexOf(nightly), listed.indexOf(nightly));
			return null;
		});
		fill(dialog, WorkflowStringBank.Edit.getI18n(), "MorningCheck", "Checks the night's jobs");
		assertEquals("No such workflow: Daily job summary", answer(JOptionPane.OK_OPTION, null));
		// The refused rename must leave the list exactly as it was.
		assertEquals(listed, onEdt(() -> rows(dialog)));
		// The workflow is put back first and NightlyCheck is dropped, so the first test still
		// finds one row whichever order the tests run in.
		synchronized (data) {
			data.getWorkflows().add(0, workflow);
			data.getWebServices().removeIf(service -> service.getName().equals("NightlyCheck"));
		}
		SwingUtilities.invokeLater(() -> button(dialog, WorkflowStringBank.Close.getI18n()).doClick());
		closed(dialog);
	}

	/** Presses the button (Add, or Edit) and fills the service's fields (the first workflow) in the box it opens. */
	private static void fill(JDialog dialog, String button, String name, String description) throws Exception {
		SwingUtilities.invokeLater(() -> button(dialog, button).doClick());
		// The box is the showing JDialog, other than the Web Services dialog, that holds a combo
		// box; its option pane is returned.
		JOptionPane box = waitFor(() -> {
			for (java.awt.Window window : java.awt.Window.getWindows())
				if (window.isShowing() && window != dialog && window instanceof JDialog && !find((JDialog) window, JComboBox.class).isEmpty())
					return find((JDialog) window, JOptionPane.class).get(0);
			return null;
		});
		SwingUtilities.invokeLater(() -> {
			// The first text field is taken as the name and the second as the description.
			List<JTextField> fields = find(box, JTextField.class, false);
			fields.get(0).setText(name);
			fields.get(1).setText(description);
			find(box, JComboBox.class).get(0).setSelectedItem("Daily job summary");
			// Setting the pane's value ends it as if OK were pressed, and closed then waits for it
			// to go.
			box.setValue(JOptionPane.OK_OPTION);
		});
		closed(box);
	}

	/**
	 * Builds one string per table row, joining columns 0 to 2 with " | ", the form the assertions
	 * compare.
	 */
	private static List<String> rows(JDialog dialog) {
		JTable table = find(dialog, JTable.class).get(0);
		List<String> rows = new ArrayList<String>();
		for (int row = 0; row < table.getRowCount(); row++)
			rows.add(table.getValueAt(row, 0) + " | " + table.getValueAt(row, 1) + " | " + table.getValueAt(row, 2));
		return rows;
	}
}
