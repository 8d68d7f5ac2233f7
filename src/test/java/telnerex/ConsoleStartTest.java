package telnerex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import java.awt.Window;
import java.text.MessageFormat;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicInternalFrameUI;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import telnerex.commserve.ClientData;
import telnerex.commserve.CommCellData;
import telnerex.commserve.CommServeStandIn;
import telnerex.commserve.JobData;
import telnerex.components.CNBrowser;
import telnerex.components.ComponentsStringBank;
import telnerex.components.StringBank;
import telnerex.cte.component.FeatureDocument;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.DialogStringBank;
import telnerex.dialog.ProgressDialog;
import telnerex.features.security.activedir.SecurityNode;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.backup.BackupTypeOptionDialog;
import telnerex.internalFrame.CommNetBrowser;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.oldschedule.ida.common.restore.net.RestoreBrowseRequest;
import telnerex.msgs.App.UserInfo;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.LoginDialog;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.UsersNode;

/**
 * The console's start against the CommServe stand-in, in one JVM (the console keeps per-JVM
 * singletons): a wrong password from the command line is refused, the login dialog asks again,
 * and the main window shows the stand-in's CommCell.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ConsoleStartTest {

	/**
	 * One minute, the wait allowed for the console thread and the network thread to end.
	 */
	private static final long TIMEOUT_MILLIS = 60000;

	/**
	 * The data standIn serves, and the source of every expected value below.
	 */
	private static CommCellData commCell;
	private static CommServeStandIn standIn;
	/**
	 * Thread running the console's start; set by the first test and checked in stop.
	 */
	private static Thread console;

	@BeforeAll
	static void startStandIn() throws Exception {
		commCell = load();
		standIn = serve(commCell);
	}

	@AfterAll
	static void stop() throws Exception {
		// While the start still waits in a dialog, closing it would make the console exit the JVM.
		if (console != null && !console.isAlive())
			SwingUtilities.invokeAndWait(() -> {
				for (Window window : Window.getWindows())
					window.dispose();
			});
		// Closed even when windows were left open.
		standIn.close();
	}

	@Test
	@Order(1)
	void aWrongPasswordIsRefusedWithTheServersMessageAndTheLoginDialogAsksAgain() throws Exception {
		// Start is given the password "wrong"; the message that answer reports must equal the
		// server's refusal text word for word.
		console = start(standIn, commCell, "wrong");
		assertEquals("Invalid user name or password.", answer(JOptionPane.OK_OPTION, null));

		LoginDialog login = waitFor(() -> showing(LoginDialog.class, null));
		JTextField user = find(login, JTextField.class, false).get(0);
		JPasswordField password = find(login, JPasswordField.class, true).get(0);
		// The second prompt keeps the user name but not the rejected password.
		assertEquals(commCell.getUserName(), onEdt(user::getText));
		assertEquals("", onEdt(() -> new String(password.getPassword())));
		// Clicked through invokeLater rather than invokeAndWait: the click opens a modal message,
		// and waiting for the click on this thread would leave nobody to answer that message.
		SwingUtilities.invokeLater(() -> {
			user.setText("");
			password.setText(commCell.getPassword());
			login.getRootPane().getDefaultButton().doClick();
		});
		// A blank user name is refused without a login, and the login dialog stays up for another
		// try.
		assertEquals(ComponentsStringBank.You_need_to_enter_username6.getI18n(), answer(JOptionPane.OK_OPTION, null));
		assertTrue(onEdt(login::isShowing));

		// The password typed before is still in its field, so only the user name is filled in now.
		SwingUtilities.invokeLater(() -> {
			user.setText(commCell.getUserName());
			login.getRootPane().getDefaultButton().doClick();
		});
		waitFor(() -> BaseFrame.isCreated() && BaseFrame.instance().isShowing() ? true : null);
		assertFalse(onEdt(login::isShowing));
		// The start thread must finish within the timeout once the main window is up.
		console.join(TIMEOUT_MILLIS);
		assertFalse(console.isAlive());
	}

	@Test
	@Order(2)
	void theMainWindowShowsTheStandInsCommCellAndItsClients() throws Exception {
		// Tests of the same order have no fixed order among themselves, so each one waits for the
		// main window itself.
		BaseFrame frame = waitFor(() -> BaseFrame.isCreated() && BaseFrame.instance().isShowing() ? BaseFrame.instance() : null);
		IContext context = RuntimeContext.instance().getMasterCSContext();
		CommNetBrowserRootNode root = CommNetBrowserRootNode.instance(context);
		assertEquals(commCell.getCommCellName(), root.toString());
		List<JTree> trees = onEdt(() -> find(frame, JTree.class, true));
		// Some tree in the frame must use this very root node, compared by identity.
		assertTrue(trees.stream().anyMatch(tree -> tree.getModel().getRoot() == root), "tree roots");

		CommNetTreeNode clients = null;
		// The client computers node is found by its shown label; if labels repeat, the last match
		// wins.
		for (CommNetTreeNode node : root.getChildrens())
			if (node.toString().equals(StringBank.CLIENT_COMPUTERS_1.getI18n()))
				clients = node;
		assertNotNull(clients, root.getChildrens().toString());
		assertEquals(clientNames(), names(clients));
	}

	/** With no click in the tree, File > Delete, File > Properties and the Action menu act on the CommCell shown selected. */
	@Test
	@Order(2)
	void rightAfterLoginTheFileAndActionMenusActOnTheCommCell() throws Exception {
		waitFor(() -> BaseFrame.isCreated() && BaseFrame.instance().isShowing() ? true : null);
		// The menu bar of the master CommServe context, the one the login opened.
		telnerex.menu.MainMenuBar bar = telnerex.menu.MainMenuBar.instance(RuntimeContext.instance().getMasterCSContext());
		JMenu action = waitFor(bar::getTaskMenu);
		onEdt(() -> { // built as it opens
			action.setSelected(true);
			action.setSelected(false);
			return null;
		});
		// The Action menu for the CommCell must offer Control Panel.
		assertNotNull(onEdt(() -> item(action, StringBank.CONTROL_PANEL.getI18n())));
		JMenu file = bar.getFileMenu();
		// Delete must be disabled when the selection is the CommCell itself.
		assertFalse(onEdt(() -> file.getItem(telnerex.menu.MainMenuBar.DELETEINDEX).isEnabled()), "the CommCell's Delete");
		// Properties opens a modal dialog, so it is clicked later on the event thread, and the
		// dialog is cancelled from this thread.
		SwingUtilities.invokeLater(item(file, StringBank.PROPERTIES.getI18n())::doClick);
		cancel(waitFor(() -> showing(telnerex.commcell.CSParamsDialogXML.class, null)));
	}

	/** The docked CommCell Browser's title bar shows no close or iconify button: its tree stays. */
	@Test
	@Order(2)
	void theDockedCommCellBrowserShowsNoCloseOrIconifyButton() throws Exception {
		waitFor(() -> BaseFrame.isCreated() && BaseFrame.instance().isShowing() ? true : null);
		List<String> shown = waitFor(() -> { // the title bar's buttons, once laid out
			CommNetBrowser browser = find(BaseFrame.instance(), CommNetBrowser.class, true).get(0);
			List<String> names = new ArrayList<String>();
			// Only buttons that are showing and have a width count; an empty list means the title
			// bar is not laid out yet, and the wait goes on.
			for (JButton button : find(((BasicInternalFrameUI) browser.getUI()).getNorthPane(), JButton.class, true))
				if (button.isShowing() && button.getWidth() > 0)
					names.add(button.getAccessibleContext().getAccessibleName());
			return names.isEmpty() ? null : names;
		});
		// The accessible names checked are the literal words Close and Iconify.
		assertFalse(shown.contains("Close") || shown.contains("Iconify"), shown.toString());
	}

	/** The stand-in's clients' names, sorted. */
	private static List<String> clientNames() {
		List<String> expected = new ArrayList<String>();
		for (ClientData client : commCell.getClients())
			expected.add(client.getName());
		// Sorted in natural String order so the list can be compared with a sorted list.
		expected.sort(null);
		return expected;
	}

	@Test
	@Order(3)
	void selectingATreeNodeShowsItsChildrenAndTheirPropertiesInTheWorkspace() throws Exception {
		IContext context = RuntimeContext.instance().getMasterCSContext();
		CommNetTreeNode security = SecurityNode.instance(context);
		// Populated so that its children, among them the users node, exist before the search.
		security.populate();
		CommNetTreeNode users = null;
		for (CommNetTreeNode node : security.getChildrens())
			if (node instanceof UsersNode)
				users = node;
		// An effectively final copy: users is reassigned in the loop, so the lambdas cannot
		// capture it.
		CommNetTreeNode selected = users;
		SwingUtilities.invokeLater(() -> CNBrowser.instance().expandPath(selected.getPath(), true));
		// Waits until the active document belongs to the users node and its table has one row per
		// user of the CommCell data.
		JTable table = waitFor(() -> {
			FeatureDocument document = BaseFrame.instance().getWorkspace().getActiveDocument();
			if (document == null || !selected.toString().equals(document.getTitle()))
				return null;
			JTable shown = find(document, JTable.class, true).get(0);
			return shown.getRowCount() == commCell.getUsers().size() ? shown : null;
		});
		List<String> fullNames = new ArrayList<String>();
		for (int row = 0; row < table.getRowCount(); row++) {
			// A copy of the loop index for the lambda, for the same reason as selected.
			int r = row;
			// Column 1 is read as the user's full name.
			fullNames.add(onEdt(() -> String.valueOf(table.getModel().getValueAt(r, 1))));
		}
		List<String> expected = new ArrayList<String>();
		for (UserInfo user : commCell.getUsers())
			expected.add(user.getFullName());
		// Both sides are sorted, so the table's row order does not matter.
		expected.sort(null);
		fullNames.sort(null);
		assertEquals(expected, fullNames);
	}

	@Test
	@Order(4)
	void selectingClientComputersShowsTheStandInsClientsInTheSummary() throws Exception {
		CommNetTreeNode clients = node(StringBank.CLIENT_COMPUTERS_1.getI18n());
		SwingUtilities.invokeLater(() -> CNBrowser.instance().expandPath(clients.getPath(), true));
		List<String> names = waitFor(() -> {
			FeatureDocument document = BaseFrame.instance().getWorkspace().getActiveDocument();
			if (document == null || !clients.toString().equals(document.getTitle()))
				return null;
			TableModel model = find(document, JTable.class, true).get(0).getModel();
			List<String> shown = new ArrayList<String>();
			// The column is found by its header text, not by its position; an empty result keeps
			// the wait going.
			for (int column = 0; column < model.getColumnCount(); column++)
				if (model.getColumnName(column).equals(StringBank.CLIENT_NAME.getI18n()))
					for (int row = 0; row < model.getRowCount(); row++)
						shown.add(String.valueOf(model.getValueAt(row, column)));
			return shown.isEmpty() ? null : shown;
		});
		names.sort(null);
		assertEquals(clientNames(), names);
	}

	@Test
	@Order(20)
	void aBackupOfASubclientReachesTheCommServeAsAJobOfTheLevelChosen() throws Exception {
		CX.ConsoleParams.oldScheduler = true; // -oldscheduler=true: the backup options dialog
		CommNetTreeNode documents = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "defaultBackupSet", "documents");
		// Job count before the backup; the new job is expected at this index.
		int jobs = jobs(commCell).size();
		documents.menuAction(StringBank.BACKUP.getI18n());
		BackupTypeOptionDialog dialog = waitFor(() -> showing(BackupTypeOptionDialog.class, null));
		// Picks the Incremental radio button by its label.
		onEdt(() -> find(dialog, JRadioButton.class, true).stream().filter(b -> StringBank.INCREMENTAL.getI18n().equals(b.getText()))
				.findFirst().get()).doClick();
		// OK is pressed later on the event thread, so this thread is free to wait for the job.
		SwingUtilities.invokeLater(() -> dialog.okButtonActionPerformed(null));
		// Waits until the server records one more job than before, then takes that job.
		JobData job = waitFor(() -> jobs(commCell).size() > jobs ? jobs(commCell).get(jobs) : null);
		assertEquals("backup", job.getCategory());
		assertEquals(documents.getId(), job.getSubclientId());
		assertEquals(2, job.getBackupLevel()); // incremental
		closed(dialog);
	}

	@Test
	@Order(21)
	void aRestoreOfSelectedFilesReachesTheCommServeAsARestoreJob() throws Exception {
		IContext context = RuntimeContext.instance().getMasterCSContext();
		GenericEntity documents = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "defaultBackupSet", "documents").getEntity();
		BrowseRequestHeaderItem header = new BrowseRequestHeaderItem();
		// The same client is both source and destination of the restore.
		header.sourceClientId = header.destClientId = documents.getClientId();
		header.appTypeId = documents.getApplicationId();
		header.instanceId = documents.getInstanceId();
		header.backupSetId = documents.getBackupsetId();
		header.setSubclientIdForBrowse(documents.getSubclientId());
		RestoreBrowseRequest request = new RestoreBrowseRequest(context, header);
		// Two paths, a file and a folder with a trailing backslash, must reach the job unchanged
		// and in this order.
		request.setSrcPath(new Vector<String>(List.of("\\D:\\Documents\\budget.xlsx", "\\D:\\Users\\")));
		int jobs = jobs(commCell).size();
		request.send(new ProgressDialog(context, "", "", false, documents.getClientId()));
		// The submit message must name the new job's id.
		String message = answer(JOptionPane.OK_OPTION, null);
		JobData job = jobs(commCell).get(jobs);
		assertEquals(MessageFormat.format(DialogStringBank.Job_Submitted.getI18n(), job.getId()), message);
		assertEquals("restore", job.getCategory());
		assertEquals(List.of("\\D:\\Documents\\budget.xlsx", "\\D:\\Users\\"), job.getPaths());
	}

	/** Last: File > Exit tells the exit listeners (the connection closes) and ends with code 0. */
	@Test
	@Order(100)
	void fileExitClosesTheConnectionAndEndsTheProgram() throws Exception {
		Thread network = CommCellRuntimeContext.instance(RuntimeContext.instance().getMasterCSContext()).getNetworkThread();
		// The first menu of the bar is File.
		JMenu file = onEdt(() -> BaseFrame.instance().getJMenuBar().getMenu(0));
		JMenuItem exit = onEdt(() -> find(file.getPopupMenu(), JMenuItem.class, true).stream()
				.filter(item -> StringBank.EXIT.getI18n().equals(item.getText())).findFirst().get());
		// Stays -1 if System.exit is never called, which fails the check for code 0.
		AtomicInteger status = new AtomicInteger(-1);
		// Every permission is allowed except exit, which records its code and throws, so the JVM
		// keeps running the test.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int code) {
				status.set(code);
				throw new SecurityException("exit " + code);
			}
		});
		try {
			// The exception must surface from doClick, which runs on the event thread.
			onEdt(() -> assertThrows(SecurityException.class, exit::doClick));
		} finally {
			// Removed in finally so that a failing check does not leave the exit-blocking manager
			// installed.
			System.setSecurityManager(null);
		}
		assertEquals(0, status.get());
		// The network thread, taken before exit, must end; that shows the connection was closed.
		network.join(TIMEOUT_MILLIS);
		assertFalse(network.isAlive());
	}
}
