package telnerex.schedule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.CX;
import telnerex.commserve.CommCellData;
import telnerex.commserve.CommServeStandIn;
import telnerex.commserve.JobData;
import telnerex.components.StringBank;
import telnerex.components.JExplorer;
import telnerex.dialog.DialogStringBank;
import telnerex.dialog.NewReportChooserDialog;
import telnerex.dialog.ReportDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.TMMsg.TaskInfo;
import telnerex.msgs.TMMsg.TaskType;
import telnerex.net.GUIMessageConstants;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.schedule.common.TaskDialog;
import telnerex.schedule.restore.RestoreAction;
import telnerex.schedule.restore.RestoreDestinationPanel;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FeatureTreeNode;
import telnerex.treenode.MySavedReportsNode;
import telnerex.treenode.TreenodeStringBank;

/**
 * Backups, restores, scheduled backups and scheduled reports under the new scheduler (the console's
 * default start): each a task in its task dialog, sent to the stand-in on OK.
 */
class TasksTest {

	private static final long TIMEOUT_MILLIS = 60000;

	private static CommCellData data;

	@BeforeAll
	static void startConsole() throws Exception {
		try (InputStream in = new FileInputStream(CommServeStandIn.DEFAULT_DATA_FILE)) {
			data = CommServeStandIn.load(in);
		}
		CommServeStandIn standIn = new CommServeStandIn(data, 0);
		Thread server = new Thread(standIn::serve, "stand-in");
		server.setDaemon(true);
		server.start();
		Thread console = new Thread(() -> CX.main(new String[] { "localhost", String.valueOf(standIn.getPort()),
				"-username=" + data.getUserName(), "-password=" + data.getPassword() }), "console start");
		console.setDaemon(true);
		console.start();
		waitFor(() -> BaseFrame.isCreated() && BaseFrame.instance().isShowing() ? true : null);
	}

	@Test
	void backingUpAllSubclientsOfABackupSetStartsAJobOfTheChosenLevelForEach() throws Exception {
		CommNetTreeNode backupSet = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "defaultBackupSet");
		int jobs = jobs().size();
		TaskDialog dialog = open(() -> item(JExplorer.createPopupMenu(backupSet), StringBank.BACKUP_ALL_SUBCLIENTS.getI18n()).doClick());
		click(dialog, StringBank.DIFFERENTIAL.getI18n());
		click(dialog, ScheduleStringBank.OK.getI18n());
		List<JobData> started = waitFor(() -> jobs().size() >= jobs + 2 ? jobs().subList(jobs, jobs().size()) : null);
		assertEquals(List.of(101, 102), started.stream().map(JobData::getSubclientId).sorted().collect(Collectors.toList()));
		assertTrue(started.stream().allMatch(job -> job.getCategory().equals("backup") && job.getBackupLevel() == 4), "differential");
	}

	@Test
	void aRestoreOfTheSelectedPathsToAnotherClientAndPathStartsARestoreJobWithThatDestination() throws Exception {
		RestoreOptionsArgument selection = new RestoreOptionsArgument(RuntimeContext.instance().getMasterCSContext(), 3, 33, 21, 11);
		selection.setSrcPaths(new Vector<String>(List.of("\\D:\\Documents\\budget.xlsx", "\\E:\\nowhere")));
		int jobs = jobs().size();
		TaskDialog dialog = open(() -> new RestoreAction(RuntimeContext.instance().getMasterCSContext(), selection).actionPerformed(null));
		RestoreDestinationPanel destination = onEdt(() -> find(dialog, RestoreDestinationPanel.class).get(0));
		JComboBox<?> clients = onEdt(() -> find(destination, JComboBox.class).get(0));
		onEdt(() -> {
			clients.setSelectedItem(IntStream.range(0, clients.getItemCount()).mapToObj(clients::getItemAt)
					.filter(client -> client.toString().equals("standin")).findFirst().get());
			find(destination, JCheckBox.class).get(0).doClick(); // out of place
			destination.destPathField.setText("C:\\restored");
			return null;
		});
		click(dialog, ScheduleStringBank.OK.getI18n());
		JobData job = waitFor(() -> jobs().size() > jobs ? jobs().get(jobs) : null);
		assertEquals("restore", job.getCategory());
		assertEquals(List.of("\\D:\\Documents\\budget.xlsx"), job.getPaths());
		assertEquals(2, job.getDestClientId());
		assertEquals("C:\\restored", job.getDestPath());
	}

	@Test
	void aScheduledBackupIsStoredAndListedInTheSubclientsSchedules() throws Exception {
		CommNetTreeNode documents = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "defaultBackupSet", "documents");
		int jobs = jobs().size();
		TaskDialog dialog = open(() -> item(JExplorer.createPopupMenu(documents), StringBank.BACKUP.getI18n()).doClick());
		click(dialog, ScheduleStringBank.Schedule.getI18n());
		click(dialog, ScheduleStringBank.OK.getI18n());
		TaskInfo stored = waitFor(() -> {
			synchronized (data) {
				return data.getTasks().stream().filter(task -> "documents".equals(task.getSubTasks().get(0).getSubTask().getSubTaskName()))
						.findFirst().orElse(null);
			}
		});
		assertEquals(jobs, jobs().size());
		assertEquals(1, stored.getSubTasks().get(0).getOptions().getBackupOpts().getBackupLevel()); // full, the default

		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(documents), StringBank.VIEW_SCHEDULES.getI18n()).doClick());
		waitFor(() -> find(BaseFrame.instance(), JTable.class).stream().anyMatch(table -> table.isShowing() && table.getColumnCount() == 4
				&& table.getColumnName(3).equals(ScheduleStringBank.Schedule.getI18n())
				&& IntStream.range(0, table.getRowCount()).anyMatch(row -> "documents".equals(table.getValueAt(row, 0)))) ? true : null);
	}

	@Test
	void aNewReportFromMyReportsIsStoredAsAScheduledSavedReportAndListed() throws Exception {
		MySavedReportsNode myReports = MySavedReportsNode.instance(RuntimeContext.instance().getMasterCSContext());
		Thread loader = new Thread(myReports::populate, "my reports"); // as the browser loads a node: its loader releases no lock
		loader.setDaemon(true);
		loader.start();
		assertTrue(waitFor(() -> myReports.getLogicalChildCount() == 1 ? myReports.getLogicalChildAt(0) : null) instanceof FeatureTreeNode,
				"the saved reports' schedule view");
		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(myReports), TreenodeStringBank.New_Report.getI18n()).doClick());
		NewReportChooserDialog chooser = waitFor(() -> showing(NewReportChooserDialog.class));
		SwingUtilities.invokeLater(() -> chooser.okButtonActionPerformed(null)); // the first report: Job Summary
		ReportDialog report = waitFor(() -> showing(ReportDialog.class));
		SwingUtilities.invokeLater(() -> report.okButtonActionPerformed(null));
		click(waitFor(() -> showing(TaskDialog.class)), ScheduleStringBank.OK.getI18n());
		TaskInfo stored = waitFor(() -> myReports.getSchedules().stream().filter(task -> task.getTask().getTaskType() == TaskType.SAVED_REPORT)
				.findFirst().orElse(null));
		assertEquals(DialogStringBank.Job_Summary_Report.getI18n(), stored.getSubTasks().get(0).getSubTask().getSubTaskName());
		assertEquals(GUIMessageConstants.JOBS_HISTORY_REPORT,
				stored.getSubTasks().get(0).getOptions().getAdminOpts().getReportOption().getCommonOpt().getReportType());
	}

	private static <T extends Window> T showing(Class<T> type) {
		for (Window window : Window.getWindows())
			if (type.isInstance(window) && window.isShowing())
				return type.cast(window);
		return null;
	}

	private static List<JobData> jobs() {
		synchronized (data) {
			return new ArrayList<JobData>(data.getJobs());
		}
	}

	/** Runs the action (it shows a modal task dialog) and waits for the dialog. */
	private static TaskDialog open(Runnable action) throws Exception {
		SwingUtilities.invokeLater(action);
		return waitFor(() -> {
			for (Window window : Window.getWindows())
				if (window instanceof TaskDialog && window.isShowing())
					return (TaskDialog) window;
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

	private static void click(Container dialog, String text) throws Exception {
		AbstractButton button = onEdt(() -> find(dialog, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get());
		SwingUtilities.invokeLater(button::doClick);
	}

	private static CommNetTreeNode node(String... path) {
		CommNetTreeNode node = CommNetBrowserRootNode.instance(RuntimeContext.instance().getMasterCSContext());
		for (String name : path) {
			node.populate();
			CommNetTreeNode parent = node;
			node = parent.getChildrens().stream().filter(child -> child.toString().equals(name)).findFirst()
					.orElseThrow(() -> new AssertionError(name + " not in " + parent.getChildrens()));
		}
		return node;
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
