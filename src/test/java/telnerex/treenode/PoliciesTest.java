package telnerex.treenode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.bizdata.impl.Client;
import telnerex.commserve.ClientData;
import telnerex.commserve.CommCellData;
import telnerex.commserve.EntityData;
import telnerex.commserve.JobData;
import telnerex.components.JExplorer;
import telnerex.controlpanel.ControlPanelActions;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.controlpanel.JobManagerDialogXML;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.TableFeature;
import telnerex.frame.BaseFrame;
import telnerex.frame.GalaxyControlPanelNew;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.msgs.TMMsg.TaskInfo;
import telnerex.schedule.ScheduleStringBank;

/**
 * Storage Resources, Policies, schedules and the job history against the stand-in's CommCell,
 * from the console's tree and its task menus. Uses the console a test before it started in this
 * JVM, else starts the stand-in and the console.
 */
class PoliciesTest {

	/** The CommCell's data as its file holds it. */
	private static CommCellData data;

	/**
	 * Runs once for the class, so `data` is set before any test reads it; `login` takes that same
	 * data.
	 */
	@BeforeAll
	static void startConsole() throws Exception {
		data = load();
		login(data);
	}

	@Test
	void storageResourcesListTheMediaAgentsAndLibrariesAndAPolicyItsCopies() throws Exception {
		// Media agents are those with the `Client.MEDIA_AGENT` bit set in their attributes. They
		// are kept in the data's order, unsorted, while libraries and pools are sorted, so the
		// tree must list agents in file order.
		List<String> mediaAgents = new ArrayList<String>();
		for (ClientData client : data.getClients())
			if ((client.getAttributes() & Client.MEDIA_AGENT) != 0)
				mediaAgents.add(client.getName());
		String storage = TreenodeStringBank.Storage_Resources.getI18n();
		assertEquals(mediaAgents, names(node(storage, StringBank.MediaAgents.getI18n())));
		List<String> libraries = data.getLibraries().stream().map(EntityData::getName).sorted().collect(Collectors.toList());
		assertEquals(libraries, names(node(storage, MediamanagementStringBank.Libraries.getI18n())));
		// Every library is expected under the first media agent too; `get(0)` throws if the data
		// has no media agent.
		assertEquals(libraries, names(node(storage, StringBank.MediaAgents.getI18n(), mediaAgents.get(0))));
		// the data holds storage pools: the login reply says so, and Storage Pools lists them
		assertEquals(data.getStoragePools().stream().map(EntityData::getName).sorted().collect(Collectors.toList()), names(node(storage, StringBank.StoragePools.getI18n())));

		// Takes the second storage policy, so the data needs at least two.
		EntityData policy = data.getStoragePolicies().get(1);
		CommNetTreeNode node = node(StringBank.POLICIES_1.getI18n(), MediamanagementStringBank.Storage_Policies.getI18n(), policy.getName());
		// the list's row: name and description
		assertEquals(List.of(policy.getName(), policy.getDescription()), node.getProperties());
		// Children are loaded before counting; the copies are expected in data order, filtered by
		// `owner == policy id`.
		node.populate();
		List<String> copies = new ArrayList<String>();
		for (int i = 0; i < node.getLogicalChildCount(); i++)
			copies.add(node.getLogicalChildAt(i).toString());
		assertEquals(data.getCopies().stream().filter(copy -> copy.getOwner() == policy.getId()).map(EntityData::getName)
				.collect(Collectors.toList()), copies);
	}

	@Test
	void findMediaListsTheMediaWhoseBarcodeMatches() throws Exception {
		JDialog find = choose(node(TreenodeStringBank.Storage_Resources.getI18n()), TreenodeStringBank.Find_Media.getI18n());
		// The table is fetched before the search, so the wait reads the same table that the search
		// fills.
		JTable media = onEdt(() -> find(find, JTable.class).get(0));
		SwingUtilities.invokeLater(() -> {
			// The lowercase pattern `hb7*` is expected to match barcodes starting with `HB7`, so
			// the search must ignore case and treat `*` as any rest.
			find(find, JTextField.class).get(0).setText("hb7*");
			button(find, MediamanagementStringBank.Find.getI18n()).doClick();
		});
		List<String> expected = data.getMedia().stream().map(telnerex.msgs.MediaManager.MediaInfo::getBarcode).filter(barcode -> barcode.startsWith("HB7")).toList();
		waitFor(() -> column(media, 0).equals(expected) ? true : null);
		// OK is clicked on the event thread; `closed` follows so the next test does not meet this
		// dialog.
		SwingUtilities.invokeLater(() -> ((telnerex.cte.component.BasicJDialog) find).getOkButton().doClick());
		closed(find);
	}

	@Test
	void aNewSchedulePolicyIsStoredAndListedAndAClientShowsItsSchedules() throws Exception {
		FeatureTreeNode policies = (FeatureTreeNode) node(StringBank.POLICIES_1.getI18n(), ScheduleStringBank.schedulePolicy.getI18n());
		// Populated before `createFeatureUI`, so the list the wait reads is the feature's table
		// holding the current policies.
		policies.populate();
		JTable list = onEdt(() -> find((Container) policies.getFeature().createFeatureUI(), JTable.class).get(0));
		JDialog dialog = choose(policies, TableFeature.ADD);
		SwingUtilities.invokeLater(() -> {
			find(dialog, JTextField.class).get(0).setText("Monthly full");
			// The first text field takes the new policy's name.
			button(dialog, ScheduleStringBank.OK.getI18n()).doClick();
		});
		// the list is asked from the CommServe again after the new policy is stored
		waitFor(() -> column(list, 0).contains("Monthly full") ? true : null);

		List<String> expected = new ArrayList<String>();
		// Expected holds the first subtask name of each task whose first association is
		// `fileserver`. The isEmpty check skips tasks with no association and keeps `get(0)` from
		// throwing.
		for (TaskInfo task : data.getTasks())
			if (!task.getAssociations().isEmpty() && task.getAssociations().get(0).getClientName().equals("fileserver"))
				expected.add(task.getSubTasks().get(0).getSubTask().getSubTaskName());
		CommNetTreeNode client = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver");
		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(client), StringBank.VIEW_SCHEDULES.getI18n()).doClick());
		// Matches a showing table with four columns whose fourth header is Schedule and whose
		// first column equals expected in order.
		waitFor(() -> find(BaseFrame.instance(), JTable.class).stream().anyMatch(table -> table.isShowing() && table.getColumnCount() == 4
				&& table.getColumnName(3).equals(ScheduleStringBank.Schedule.getI18n()) && column(table, 0).equals(expected)) ? true : null);
	}

	@Test
	void aClientsJobHistoryListsItsJobs() throws Exception {
		List<String> expected = new ArrayList<String>();
		List<String> running = new ArrayList<String>(); // no end time yet
		// Expected ids are strings in data order; `running` holds those whose end time is 0.
		for (JobData job : data.getJobs())
			if (job.getClientId() == 3) {
				expected.add(String.valueOf(job.getId()));
				if (job.getEndTime() == 0)
					running.add(String.valueOf(job.getId()));
			}
		JDialog filter = choose(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver"), StringBank.VIEW_JOB_HISTORY_1.getI18n());
		// Windows already open are noted, so the job list's new window can be told apart from
		// them.
		List<Window> before = onEdt(() -> List.of(Window.getWindows()));
		SwingUtilities.invokeLater(() -> filter.getRootPane().getDefaultButton().doClick());
		// The new window's table is recognised by its row count equalling the expected job count.
		JTable jobs = waitFor(() -> {
			for (Window window : Window.getWindows())
				if (window.isShowing() && !before.contains(window))
					for (JTable table : find((Container) window, JTable.class))
						if (table.getRowCount() == expected.size())
							return table;
			return null;
		});
		List<String> ids = onEdt(() -> column(jobs, 0));
		// Ids are sorted as strings ("12" before "9") while expected keeps data order, so the
		// check holds only when the data lists these jobs in that string order.
		ids.sort(null);
		assertEquals(expected, ids);
		// a running job shows no end time, the others theirs; Search by JobID likewise
		assertEquals(running, onEdt(() -> unended(jobs)));
		telnerex.dialog.SearchJobDialog search = (telnerex.dialog.SearchJobDialog) choose(node(), TreenodeStringBank.Job_Search.getI18n());
		SwingUtilities.invokeLater(() -> {
			// Searches for the first running job; `get(0)` needs at least one job without an end
			// time.
			find(search, JTextField.class).get(0).setText(running.get(0));
			search.getOkButton().doClick();
		});
		JTable found = onEdt(() -> find(search, JTable.class).get(0));
		// The wait ends once exactly one row is found, and that row must also have a blank end
		// time.
		assertEquals(running, waitFor(() -> found.getRowCount() == 1 ? unended(found) : null));
		// its start in the user's format and zone, as the job history shows it
		int row = onEdt(() -> column(jobs, 0).indexOf(running.get(0)));
		// Column 7 (the start) of that job's row in the history must equal the search's only row.
		assertEquals(onEdt(() -> jobs.getValueAt(row, 7)), onEdt(() -> found.getValueAt(0, 7)));
		cancel(search);
	}

	/** The ids of the table's jobs whose end time is blank. */
	private static List<String> unended(JTable table) {
		// A row counts only when its column 8 equals `""`; a null cell is not counted. The id
		// comes from column 0 via `String.valueOf`.
		List<String> ids = new ArrayList<String>();
		for (int row = 0; row < table.getRowCount(); row++)
			if ("".equals(table.getValueAt(row, 8)))
				ids.add(String.valueOf(table.getValueAt(row, 0)));
		return ids;
	}

	@Test
	void theJobManagementSettingsAreSavedAndReadBack() throws Exception {
		// The action is run on the event thread; its event argument is null.
		SwingUtilities.invokeLater(() -> ControlPanelActions.CONTROL_PANEL.actionPerformed(null));
		GalaxyControlPanelNew panel = waitFor(() -> showing(GalaxyControlPanelNew.class, null));
		AbstractButton jobManagement = onEdt(() -> button(panel, ControlpanelStringBank.Job_Management.getI18n()));
		SwingUtilities.invokeLater(jobManagement::doClick);
		JobManagerDialogXML dialog = waitFor(() -> showing(JobManagerDialogXML.class, null));
		String interval = String.valueOf(data.getJobManagementSettings().getGeneralSettings().getJobAliveCheckIntervalInMinutes());
		// The interval field is the one whose text equals the stored interval; `get()` throws if
		// no field shows it. Example: interval 5 → "7" is typed and must be shown after reopening.
		JTextField field = onEdt(() -> find(dialog, JTextField.class).stream().filter(f -> f.getText().equals(interval)).findFirst().get());
		String kept = String.valueOf(Integer.parseInt(interval) + 2);
		ok(dialog, () -> field.setText(kept));

		SwingUtilities.invokeLater(jobManagement::doClick);
		JobManagerDialogXML reopened = waitFor(() -> showing(JobManagerDialogXML.class, dialog));
		// Only some text field of the reopened dialog needs to hold the new value.
		assertTrue(onEdt(() -> find(reopened, JTextField.class).stream().anyMatch(f -> f.getText().equals(kept))));
		cancel(reopened);
	}

	@Test
	void viewRefreshOnPoliciesKeepsItsNodesWhichLoadAgainAsTheyOpen() throws Exception {
		CommNetTreeNode policies = node(StringBank.POLICIES_1.getI18n());
		// The names are recorded before the refresh, to compare with after it.
		List<String> shown = names(policies);
		CommNetTreeNode subclientPolicies = node(StringBank.POLICIES_1.getI18n(), telnerex.scp.ScpStringBank.Subclient_Policies.getI18n());
		List<String> listed = names(subclientPolicies);
		CommNetTreeNode storagePolicies = node(StringBank.POLICIES_1.getI18n(), MediamanagementStringBank.Storage_Policies.getI18n());
		List<String> storage = names(storagePolicies);
		// `onEdt` takes a lambda with a result, so these blocks return null.
		onEdt(() -> { // Storage Policies' tab, as a click on it in the tree opens it, left open
			BaseFrame.instance().showContents(storagePolicies);
			return null;
		});
		// The tab's table is the one whose model is the Storage Policies node itself.
		JTable tab = waitFor(() -> find(BaseFrame.instance().getWorkspace().getActiveDocument(), JTable.class).stream()
				.filter(table -> table.getModel() == storagePolicies).findFirst().orElse(null));
		onEdt(() -> { // Policies chosen in the CommCell browser, then View > Refresh (F5)
			telnerex.components.CNBrowser.instance().getTree().setSelectionPath(new javax.swing.tree.TreePath(policies.getPath()));
			telnerex.menu.MainMenuBar.instance(telnerex.sys.RuntimeContext.instance().getMasterCSContext()).getRefreshItem().doClick();
			return null;
		});
		// The refresh is taken as done once Subclient Policies has no loaded children or no longer
		// hangs under Policies.
		waitFor(() -> subclientPolicies.getLogicalChildCount() == 0 || subclientPolicies.getParent() != policies ? true : null); // emptied (or dropped)
		assertEquals(shown, names(policies));
		assertEquals(listed, names(subclientPolicies)); // loaded again as it opens
		// The tab's first column is sorted before the comparison, and the wait ends when its row
		// count matches.
		assertEquals(storage, waitFor(() -> tab.getRowCount() == storage.size() ? column(tab, 0).stream().sorted().collect(Collectors.toList()) : null)); // the open tab's node, loaded again by the tab
	}

	/**
	 * Null cells come out as "null" through `String.valueOf`.
	 */
	private static List<String> column(JTable table, int column) {
		List<String> values = new ArrayList<String>();
		for (int row = 0; row < table.getRowCount(); row++)
			values.add(String.valueOf(table.getValueAt(row, column)));
		return values;
	}
}
