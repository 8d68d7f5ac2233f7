/*
 * Drives the running console's tree, menus and dialogs through the ConsoleDriver helpers to check
 * how clients, agents, backup sets and subclients load, change, get created and get deleted. The
 * class logs in once with the CommCellData it loads and keeps that data in a static field, so a
 * test can poll both sides: the data for the server-side result of an action, such as a removed
 * subclient or a released lock, and the tree for what the console shows. Most actions are queued
 * on the event thread with invokeLater, which leaves the test thread free to answer the boxes they
 * raise and then wait for the outcome. Dialogs are shut through close, which also waits for the
 * node's lock handle to return to zero before the next step touches that node. The main method is
 * a second console started in its own JVM by the cross-console test, and consoleSettings adds
 * console keys for a test and removes them again in that test's finally block.
 */
package telnerex.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import java.awt.Container;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.commserve.CommCellData;
import telnerex.components.JExplorer;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.BasicJDialog;
import telnerex.treenode.CommNetTreeNode;

/**
 * Clients, agents, backup sets and subclients of the stand-in's CommCell, from the console's
 * tree: the nodes load each level, and the Properties entries of a client and a subclient open
 * their dialogs, whose changes the stand-in keeps and the reopened dialog reads back. Uses the
 * console a test before it started in this JVM, else starts the stand-in and the console.
 */
class ClientsTest {

	/** The CommCell's data as its file holds it (the names the tree shows). */
	private static CommCellData data;

	/**
	 * Runs once for the class. The data is loaded before login because login takes it, and every
	 * later wait on server-side state reads this same object.
	 */
	@BeforeAll
	static void startConsole() throws Exception {
		data = load();
		login(data);
	}

	@Test
	void aClientLoadsItsAgentsTheirBackupSetsAndTheirSubclients() throws Exception {
		// Each assertion goes one level deeper than the one before: the client's agents, the
		// agent's backup sets, then a backup set's subclients. The last two assertions compare the
		// subclients of two different clients, fileserver and dbserver.
		assertEquals(List.of("File System"), names(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver")));
		assertEquals(List.of("defaultBackupSet", "shares"), names(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System")));
		assertEquals(List.of("default", "documents"),
				names(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "defaultBackupSet")));
		assertEquals(List.of("databases", "default"),
				names(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "dbserver", "File System", "defaultBackupSet")));
	}

	@Test
	void aClientsViewLogFileListsTheLogFilesOfItsFolderAndShowsTheOneChosen() throws Exception {
		// The dialog is searched for the JList that holds exactly two entries. That is the list of
		// the folder's log files; other lists in the dialog do not match that size.
		JDialog dialog = choose(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver"), Utilities.VIEW_LOG_FILE);
		javax.swing.JList<?> list = waitFor(() -> find(dialog, javax.swing.JList.class).stream().filter(l -> l.getModel().getSize() == 2).findFirst().orElse(null));
		// The list model is read on the event thread through onEdt. Element 1 is the second file,
		// and it is the one opened below.
		java.io.File chosen = onEdt(() -> (java.io.File) list.getModel().getElementAt(1));
		assertEquals(List.of("clBackup.log", "cvd.log"), onEdt(() -> List.of(((java.io.File) list.getModel().getElementAt(0)).getName(), chosen.getName())));
		// Queued, not awaited, so the test thread stays free to poll for the content viewer that
		// the approval opens.
		SwingUtilities.invokeLater(() -> {
			javax.swing.JFileChooser chooser = find(dialog, javax.swing.JFileChooser.class).get(0);
			chooser.setSelectedFile(chosen);
			chooser.approveSelection();
		});
		telnerex.components.CVContentViewer viewer = waitFor(() -> showing(telnerex.components.CVContentViewer.class, null));
		// The viewer can show before its text has loaded, so the poll returns null until the text
		// area holds the expected job line.
		waitFor(() -> find(viewer, javax.swing.JTextArea.class).get(0).getText().contains("Job 1001: backup of documents completed") ? true : null);
		// Once the log is shown, a dialog holding a file chooser shows again. The poll calls
		// showing three times and succeeds only when the showing dialog contains a JFileChooser.
		JDialog again = waitFor(() -> showing(JDialog.class, null) != null && !find(showing(JDialog.class, null), javax.swing.JFileChooser.class).isEmpty() ? showing(JDialog.class, null) : null);
		SwingUtilities.invokeLater(() -> find(again, javax.swing.JFileChooser.class).get(0).cancelSelection());
		// The chooser dialog is cancelled and awaited shut before the viewer is disposed.
		closed(again);
		SwingUtilities.invokeLater(viewer::dispose);
	}

	@Test
	void aClientsServicesRestartAndItsConfigurationIsShared() throws Exception {
		CommNetTreeNode client = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "sqlserver");
		// Stop Restart Services, Yes: the menu's action ends once the request is answered with no error box
		java.util.concurrent.FutureTask<Void> restart = new java.util.concurrent.FutureTask<Void>(
				() -> item(JExplorer.createPopupMenu(client), StringBank.Stop_Restart_Services.getI18n()).doClick(), null);
		// Queued rather than run with invokeAndWait: the action raises a Yes/No box, and the test
		// thread has to be free to answer it.
		SwingUtilities.invokeLater(restart);
		answer(JOptionPane.YES_OPTION, null);
		// get fails with a TimeoutException if the action has not ended within TIMEOUT_MILLIS. An
		// exception thrown by the click comes back wrapped in an ExecutionException.
		restart.get(TIMEOUT_MILLIS, java.util.concurrent.TimeUnit.MILLISECONDS);
		// No JDialog of any window is left showing, which means the answered request raised no
		// error box.
		assertTrue(onEdt(() -> java.util.Arrays.stream(java.awt.Window.getWindows()).noneMatch(window -> window.isShowing() && window instanceof JDialog)));
		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(client), telnerex.client.ClientStringBank.Push_Client.getI18n()).doClick());
		BasicJDialog share = waitFor(() -> showing(telnerex.mediamanagement.dialog.PushClient.class, null));
		// ok types the host into the dialog's first text component and presses OK. The step passes
		// if the share dialog closes.
		ok(share, () -> find(share, JTextComponent.class).get(0).setText("sqlbackup.corp.local"));
	}

	@Test
	void theClientsDescriptionIsSavedAndReadBack() throws Exception {
		CommNetTreeNode client = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "dbserver");
		JDialog dialog = properties(client);
		// The description field is found by the text it shows, which is also the check that the
		// loaded description is "Database server".
		JTextComponent description = field(dialog, "Database server");
		SwingUtilities.invokeLater(() -> description.setText("Database server, rack 2"));
		// Closing with OK saves the description. close returns only after the node's lock handle
		// is back to zero, so the reopen below does not start while the save still holds the lock.
		close(dialog, client, StringBank.OK.getI18n());

		JDialog reopened = properties(client);
		// field returns null until a text component shows the saved text, so a description that
		// was not kept makes this fail.
		assertNotNull(field(reopened, "Database server, rack 2"));
		close(reopened, client, StringBank.CANCEL.getI18n());
	}

	@Test
	void aSubclientsDescriptionIsSavedAndReadBackWithItsContent() throws Exception {
		CommNetTreeNode subclient = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "dbserver", "File System", "defaultBackupSet", "databases");
		JDialog dialog = properties(subclient);
		// The subclient's content is shown as a list holding the single path /var/lib/dumps.
		assertNotNull(find(dialog, javax.swing.JList.class).stream()
				.filter(list -> list.getModel().getSize() == 1 && "/var/lib/dumps".equals(list.getModel().getElementAt(0))).findFirst().orElse(null));
		JTextComponent description = field(dialog, "Database dumps");
		SwingUtilities.invokeLater(() -> description.setText("Nightly database dumps"));
		close(dialog, subclient, StringBank.OK.getI18n());
		// The node itself holds the new description right after OK, before any reload of the tree.
		assertEquals("Nightly database dumps", subclient.getDescription());

		// its backup set loaded again lists it still: it was saved in the backup set's instance
		node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "dbserver", "File System", "defaultBackupSet").refresh(null);
		// Looked up again after the refresh instead of reusing the subclient variable, so the
		// reopened properties belong to the reloaded node.
		CommNetTreeNode reloaded = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "dbserver", "File System", "defaultBackupSet", "databases");
		JDialog reopened = properties(reloaded);
		assertNotNull(field(reopened, "Nightly database dumps"));
		close(reopened, reloaded, StringBank.CANCEL.getI18n());
	}

	@Test
	void aNewSubclientIsListedAndThenDeleted() throws Exception {
		CommNetTreeNode backupSet = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "defaultBackupSet");
		JDialog dialog = choose(backupSet, StringBank.NEW_SUBCLIENT.getI18n());
		// Matching the empty text picks the first blank text component of the new-subclient dialog
		// as the name field.
		JTextComponent name = field(dialog, "");
		SwingUtilities.invokeLater(() -> name.setText("logs"));
		close(dialog, backupSet, StringBank.OK.getI18n());
		// The new name shows up in the list without any manual refresh. waitUntilListed fails if
		// the list differs once its wait is over.
		waitUntilListed(backupSet, List.of("default", "documents", "logs"));

		choose(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "defaultBackupSet", "logs"), Utilities.DELETE);
		// Yes to the box that confirms the delete.
		answer(JOptionPane.YES_OPTION, null);
		// the delete runs on after the answer: the tree is refreshed once the stand-in holds it no more
		waitFor(data, () -> data.getSubclients().stream().noneMatch(s -> "logs".equals(s.getSubClientEntity().getSubclientName())) ? true : null);
		waitUntilListed(backupSet, List.of("default", "documents"));
	}

	@Test
	void aDeleteOfASubclientOrOfABackupSetEndsItsClientsLock() throws Exception {
		// Creates a subclient only to delete it. The name contains a space, so the node lookup and
		// the delete both have to cope with a name like that.
		CommNetTreeNode backupSet = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "defaultBackupSet");
		JDialog dialog = choose(backupSet, StringBank.NEW_SUBCLIENT.getI18n());
		JTextComponent name = field(dialog, "");
		SwingUtilities.invokeLater(() -> name.setText("site surveys"));
		close(dialog, backupSet, StringBank.OK.getI18n());
		choose(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "defaultBackupSet", "site surveys"), Utilities.DELETE);
		// After the Yes, the delete goes on in the background. The poll waits for the subclient to
		// be gone from the data and for the client's lock, keyed "[fileserver]", to be gone from
		// data.getLocks().
		answer(JOptionPane.YES_OPTION, null);
		// the client's lock the delete was made under has ended: another console's lock of the client is granted
		waitFor(data, () -> data.getSubclients().stream().noneMatch(s -> "site surveys".equals(s.getSubClientEntity().getSubclientName()))
				&& !data.getLocks().containsKey("[fileserver]") ? true : null);

		// The second half repeats the check for a backup set, on another client's agent, with the
		// lock keyed "[filer2]".
		CommNetTreeNode agent = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "filer2", "NDMP");
		JDialog newSet = choose(agent, StringBank.NEW_BACKUP_SET.getI18n());
		JTextComponent setName = field(newSet, "");
		SwingUtilities.invokeLater(() -> setName.setText("vol scratch"));
		close(newSet, agent, StringBank.OK.getI18n());
		choose(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "filer2", "NDMP", "vol scratch"), Utilities.DELETE);
		// Deleting a backup set takes three Yes answers, and the middle one goes to the box that
		// asks about erasing and reusing media.
		answer(JOptionPane.YES_OPTION, null);
		answer(JOptionPane.YES_OPTION, StringBank.ERASE_AND_REUSE_MEDIA_1.getI18n());
		answer(JOptionPane.YES_OPTION, null);
		waitFor(data, () -> data.getBackupSets().stream().noneMatch(b -> "vol scratch".equals(b.getBackupSetEntity().getBackupsetName()))
				&& !data.getLocks().containsKey("[filer2]") ? true : null);
	}

	@Test
	void aNewSubclientNamedAsAnotherIsRefusedAndItsDialogStays() throws Exception {
		CommNetTreeNode backupSet = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "defaultBackupSet");
		JDialog dialog = choose(backupSet, StringBank.NEW_SUBCLIENT.getI18n());
		JTextComponent name = field(dialog, "");
		// The name and the OK click run in one event-thread task, so the click sees the duplicate
		// name already typed.
		SwingUtilities.invokeLater(() -> {
			name.setText("documents");
			button(dialog, StringBank.OK.getI18n()).doClick();
		});
		// answer returns the text of the box it answered. The refusal names the clashing
		// subclient, "documents".
		assertEquals("A subclient named documents already exists.", answer(JOptionPane.OK_OPTION, null));
		// The refusal leaves the new-subclient dialog open so the name can be changed. It is
		// cancelled below.
		assertTrue(dialog.isShowing());
		close(dialog, backupSet, StringBank.CANCEL.getI18n());
		// The refused name added nothing: the backup set still lists only its two subclients.
		assertEquals(List.of("default", "documents"), names(backupSet));
	}

	@Test
	void aNewBackupSetIsListedRenamedAndDeleted() throws Exception {
		CommNetTreeNode agent = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "standin", "File System");
		// A CopyOnWriteArrayList, because the listener can be called on any thread while the test
		// thread reads the list at the end.
		List<Thread> offEdt = new java.util.concurrent.CopyOnWriteArrayList<Thread>();
		// Records each thread that fires a DELETE table event off the event thread. The final
		// assertion expects that no thread was recorded.
		agent.addTableModelListener(e -> {
			if (e.getType() == javax.swing.event.TableModelEvent.DELETE && !SwingUtilities.isEventDispatchThread())
				offEdt.add(Thread.currentThread());
		});
		// made as an on demand backup set, it is one
		JDialog dialog = choose(agent, telnerex.treenode.TreenodeStringBank.New_On_Demand_Backup_Set.getI18n());
		JTextComponent name = field(dialog, "");
		SwingUtilities.invokeLater(() -> name.setText("archive"));
		close(dialog, agent, StringBank.OK.getI18n());
		waitUntilListed(agent, List.of("archive", "defaultBackupSet"));

		CommNetTreeNode backupSet = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "standin", "File System", "archive");
		// The node is cast to BackupSetNode because only that type offers isOnDemand.
		assertTrue(((telnerex.treenode.BackupSetNode) backupSet).isOnDemand());
		JDialog properties = properties(backupSet);
		// In the backup set's properties, the name field is the one that shows "archive". Renaming
		// it to "archive2" is checked through the agent's list.
		JTextComponent newName = field(properties, "archive");
		SwingUtilities.invokeLater(() -> newName.setText("archive2"));
		close(properties, backupSet, StringBank.OK.getI18n());
		waitUntilListed(agent, List.of("archive2", "defaultBackupSet"));

		choose(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "standin", "File System", "archive2"), Utilities.DELETE);
		answer(JOptionPane.YES_OPTION, null);
		answer(JOptionPane.YES_OPTION, StringBank.ERASE_AND_REUSE_MEDIA_1.getI18n());
		answer(JOptionPane.YES_OPTION, null);
		// The poll waits until the data holds no backup set named "archive2", and only then checks
		// the tree. The tree is refreshed only after the server-side delete.
		waitFor(data, () -> data.getBackupSets().stream().noneMatch(b -> "archive2".equals(b.getBackupSetEntity().getBackupsetName())) ? true : null);
		waitUntilListed(agent, List.of("defaultBackupSet"));
		// the auto refreshes emptied the agent's table on the event thread
		assertEquals(List.of(), offEdt);
	}

	@Test
	void aNewBackupSetOfTheNasAndTheActiveDirectoryAgentIsListed() throws Exception {
		// Each row holds a client, an agent and a new backup set name. The same create-and-list
		// steps run for both agents.
		for (String[] agentAndSet : new String[][] { { "filer2", "NDMP", "volumes" }, { "dc01", "Active Directory", "forest" } }) {
			CommNetTreeNode agent = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), agentAndSet[0], agentAndSet[1]);
			JDialog dialog = choose(agent, StringBank.NEW_BACKUP_SET.getI18n());
			JTextComponent name = field(dialog, "");
			SwingUtilities.invokeLater(() -> name.setText(agentAndSet[2]));
			close(dialog, agent, StringBank.OK.getI18n());
			// Each agent lists its defaultBackupSet before the new set.
			waitUntilListed(agent, List.of("defaultBackupSet", agentAndSet[2]));
		}
	}

	@Test
	void releasedAgentsAreListedMarkedDeletedDeletedWithTheirBackupSetsAndReconfigured() throws Exception {
		// an agent's Release License: listed marked deleted; its Delete removes it with its backup sets and subclients
		CommNetTreeNode exch2007 = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "exch2007");
		// The agent's CLEANCLIENT entry; the Yes answers its confirmation.
		choose(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "exch2007", "Exchange Database"), Utilities.CLEANCLIENT);
		answer(JOptionPane.YES_OPTION, null);
		// The agent stays listed, marked deleted. agent() returns null until the mark shows, so
		// the poll waits for it before choosing Delete.
		choose(waitFor(() -> agent(exch2007, "Exchange Database", true)), Utilities.DELETE);
		// OK to the box whose text names the agent, then Yes to the confirmation after it.
		answer(JOptionPane.OK_OPTION, "Exchange Database");
		answer(JOptionPane.YES_OPTION, null);
		// The poll waits until no agent, backup set or subclient in the data has client id 273.
		waitFor(data, () -> data.getAgents().stream().noneMatch(a -> a.getIdaEntity().getClientId() == 273)
				&& data.getBackupSets().stream().noneMatch(b -> b.getBackupSetEntity().getClientId() == 273)
				&& data.getSubclients().stream().noneMatch(s -> s.getSubClientEntity().getClientId() == 273) ? true : null);
		// The client node ends up with no children at all.
		waitFor(() -> exch2007.getChildrens().isEmpty() ? true : null);

		// the agents ticked in the client's Release License for Client: listed marked deleted; Reconfigure lists them unmarked
		CommNetTreeNode exchserver = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "exchserver");
		assertEquals(List.of("Exchange Database"), names(exchserver));
		// Cast to BasicJDialog for getOkButton. The client's action opens a dialog with one toggle
		// per agent.
		BasicJDialog dialog = (BasicJDialog) choose(exchserver, ClientStringBank.De15configure_Client.getI18n());
		SwingUtilities.invokeLater(() -> {
			// Ticking the agent and pressing OK run in one event-thread task, so OK sees the tick.
			button(dialog, "Exchange Database").setSelected(true);
			dialog.getOkButton().doClick();
		});
		answer(JOptionPane.YES_OPTION, null);
		closed(dialog);
		// The ticked agent is listed again, now marked deleted. The Reconfigure entry of its own
		// popup menu then clears the mark.
		CommNetTreeNode released = waitFor(() -> agent(exchserver, "Exchange Database", true));
		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(released), Utilities.RECONFIGURE).doClick());
		waitFor(() -> agent(exchserver, "Exchange Database", false));
	}

	/** The client's agent of the name, loaded, if marked deleted as asked, else null. */
	private static CommNetTreeNode agent(CommNetTreeNode client, String name, boolean markedDeleted) {
		// Returns null, rather than throwing, when no child matches both the name and the mark.
		// This lets callers poll it with waitFor until the mark changes.
		return client.getChildrens().stream().filter(agent -> agent.toString().equals(name) && agent.isMarkedForDelete() == markedDeleted).findFirst().orElse(null);
	}

	@Test
	void aBackupSetMadeInASecondConsoleIsListedInThisOne() throws Exception {
		CommNetTreeNode agent = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "dbserver", "File System");
		// Before the second console runs, the agent lists only its default backup set.
		assertEquals(List.of("defaultBackupSet"), names(agent));
		// Starts a new JVM from the same java.home and class path. It runs this class's main with
		// the port this console used. Its output is discarded and its errors are inherited, so a
		// failure's stack trace shows in this run.
		Process second = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				ClientsTest.class.getName(), telnerex.CX.ConsoleParams.port).redirectOutput(ProcessBuilder.Redirect.DISCARD)
				.redirectError(ProcessBuilder.Redirect.INHERIT).start();
		// waitFor with a timeout returns false if the process is still alive after five minutes.
		assertTrue(second.waitFor(5, java.util.concurrent.TimeUnit.MINUTES));
		// Exit code 0 is set only by main's System.exit(0), after its tree listed the new set.
		assertEquals(0, second.exitValue());
		// This console was not told of the change, so the set appears here only through its own
		// auto refresh.
		waitUntilListed(agent, List.of("defaultBackupSet", "exports"));
	}

	/** The second console: logs in to the stand-in on the port, makes the backup set exports of dbserver's File System, and ends. */
	public static void main(String[] args) {
		// Catches Throwable so any failure, including an assertion error, ends the process with
		// exit code 1, which the test checks.
		try {
			CommCellData data = load();
			// The console's entry point runs on its own thread so this thread can go on to drive
			// it. The user name and password come from the same loaded data as in the first JVM.
			new Thread(() -> telnerex.CX.main(new String[] { "localhost", args[0], "-username=" + data.getUserName(), "-password=" + data.getPassword() })).start();
			waitFor(() -> telnerex.frame.BaseFrame.isCreated() && telnerex.frame.BaseFrame.instance().isShowing() ? true : null);
			CommNetTreeNode agent = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "dbserver", "File System");
			JDialog dialog = choose(agent, StringBank.NEW_BACKUP_SET.getI18n());
			JTextComponent name = field(dialog, "");
			SwingUtilities.invokeLater(() -> name.setText("exports"));
			close(dialog, agent, StringBank.OK.getI18n());
			// Waits until its own tree lists the set before exiting, so the creation has finished
			// before this JVM ends.
			waitFor(() -> names(agent).contains("exports") ? true : null);
			// An explicit exit ends the JVM even while Swing threads are still running.
			System.exit(0);
		} catch (Throwable e) {
			e.printStackTrace();
			System.exit(1);
		}
	}

	@Test
	void anNfsObjectStoresScriptCarriesTheClientNameTyped() throws Exception {
		telnerex.treenode.CommNetBrowserRootNode root = telnerex.treenode.CommNetBrowserRootNode.instance(telnerex.sys.RuntimeContext.instance().getMasterCSContext());
		// The console setting that offers the NFS object store client type.
		List<String> settings = List.of("bEnableNFSObjectStore=1");
		// Only the path is made inside a fresh temporary directory. The file itself is written by
		// the save.
		java.io.File script = java.nio.file.Files.createTempDirectory("nfs").resolve("nfsstore1.xml").toFile();
		// The finally block takes the setting back out, so later tests read the console settings
		// without it.
		try {
			consoleSettings(root, settings, true);
			SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(node(StringBank.CLIENT_COMPUTERS_1.getI18n())), telnerex.treenode.TreenodeStringBank.New_Client.getI18n()).doClick());
			BasicJDialog types = waitFor(() -> showing(AddNewClientDialogEx.class, null));
			String type = telnerex.cte.util.EnumUtil.getI18n(telnerex.msgs.App.EdgeSystemDriveTypes.NFS_OBJECT_STORE);
			// The client type's toggle button is matched by its component name, which equals the
			// type's localized text. orElseThrow fails the test if no button matches.
			SwingUtilities.invokeLater(() -> find(types, telnerex.cte.component.ribbon.api.common.JCommandToggleButton.class).stream().filter(b -> type.equals(b.getName())).findFirst().orElseThrow().doClick());
			BasicJDialog dialog = waitFor(() -> showing(NFSObjectStoreClientDialog.class, null));
			// the client name typed in the General tab, then Save as Script to the file chosen
			javax.swing.JTabbedPane tabs = onEdt(() -> find(dialog, javax.swing.JTabbedPane.class).get(0));
			// The name field is the first text component inside the General tab's component, not
			// the first one in the whole dialog.
			JTextComponent name = onEdt(() -> find((Container) tabs.getComponentAt(tabs.indexOfTab(StringBank.GENERAL.getI18n())), JTextComponent.class).get(0));
			SwingUtilities.invokeLater(() -> {
				// The name is typed with a space on each side. The assertion below expects the
				// script to hold it without them, as clientName="nfsstore1".
				name.setText(" nfsstore1 ");
				button(dialog, StringBank.SAVE_AS_SCRIPT.getI18n()).doClick();
			});
			// The chooser is searched in every showing JDialog, since it shows in a window of its
			// own.
			javax.swing.JFileChooser chooser = waitFor(() -> java.util.Arrays.stream(java.awt.Window.getWindows()).filter(window -> window.isShowing() && window instanceof JDialog)
					.flatMap(window -> find((JDialog) window, javax.swing.JFileChooser.class).stream()).findFirst().orElse(null));
			SwingUtilities.invokeLater(() -> {
				chooser.setSelectedFile(script);
				chooser.approveSelection();
			});
			// OK to the box that follows the save.
			answer(JOptionPane.OK_OPTION, null);
			// The file's content is passed as the failure message, so a failed match prints what
			// was written.
			assertTrue(java.nio.file.Files.readString(script.toPath()).contains("clientName=\"nfsstore1\""), java.nio.file.Files.readString(script.toPath()));
			cancel(dialog);
			cancel(types);
		} finally {
			consoleSettings(root, settings, false);
		}
	}

	@Test
	void theCommCellsNetworkThrottleIsTurnedOnWhenTheCommServeGaveNoThrottle() throws Exception {
		// the CommCell's properties by the older requests, where the stand-in answers the throttle's with an error
		telnerex.treenode.CommNetBrowserRootNode root = telnerex.treenode.CommNetBrowserRootNode.instance(telnerex.sys.RuntimeContext.instance().getMasterCSContext());
		// Both keys are added for the test and removed in finally. The comment above says what
		// they change.
		List<String> settings = List.of("bEnableXMLProtocolForCommcell=0", "bDisableNetworkConfiguration=1");
		try {
			consoleSettings(root, settings, true);
			JDialog dialog = properties(root);
			javax.swing.JTabbedPane tabs = onEdt(() -> find(dialog, javax.swing.JTabbedPane.class).get(0));
			// invokeAndWait switches to the throttle tab before the search, so the checkbox on
			// that tab is showing.
			SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(tabs.indexOfTab(ClientStringBank.Network_Throttle.getI18n())));
			// Only a showing button with the throttle text counts, which rules out components on
			// tabs not shown.
			javax.swing.AbstractButton enable = waitFor(() -> find(dialog, javax.swing.AbstractButton.class).stream()
					.filter(box -> box.isShowing() && ClientStringBank.ED_Network_Throttle.getI18n().equals(box.getText())).findFirst().orElse(null));
			// The click is made and finished on the event thread before its state is read back.
			SwingUtilities.invokeAndWait(enable::doClick);
			assertTrue(onEdt(enable::isSelected));
			close(dialog, root, StringBank.CANCEL.getI18n());
		} finally {
			consoleSettings(root, settings, false);
		}
	}

	/** Adds the CommServe's console settings or takes them back, and refreshes the CommCell, which reads them again. */
	private static void consoleSettings(telnerex.treenode.CommNetBrowserRootNode root, List<String> settings, boolean added) throws Exception {
		// The settings list is changed while holding data's lock, as the other direct changes to
		// data in these tests are.
		synchronized (data) {
			if (added)
				data.getConsoleSettings().addAll(settings);
			else
				data.getConsoleSettings().removeAll(settings);
		}
		// The refresh makes the console read the CommServe's settings again. It runs with
		// invokeAndWait, so it has been started before the poll below.
		SwingUtilities.invokeAndWait(() -> root.refresh(null));
		// Only the last setting is checked, by its key before '='. For example,
		// "bDisableNetworkConfiguration=1" gives "bDisableNetworkConfiguration". The poll waits
		// until isConsoleKeyEnabled for that key equals added.
		String last = settings.get(settings.size() - 1);
		waitFor(() -> Utilities.isConsoleKeyEnabled(last.substring(0, last.indexOf('='))) == added ? true : null);
	}

	/** Waits until the node lists the names: the auto refresh after a change reloads it, with no View > Refresh. */
	private static void waitUntilListed(CommNetTreeNode node, List<String> names) throws Exception {
		// The poll ends either when the names match or after half of TIMEOUT_MILLIS. The
		// assertEquals after it then reports the names that differ, rather than a timeout.
		long end = System.currentTimeMillis() + TIMEOUT_MILLIS / 2;
		waitFor(() -> names(node).equals(names) || System.currentTimeMillis() > end ? true : null);
		assertEquals(names, names(node));
	}

	private static JDialog properties(CommNetTreeNode node) throws Exception {
		// Opens the node's Properties through its menu and returns the dialog that choose waited
		// for.
		return choose(node, Utilities.PROPERTIES);
	}

	/** Closes the dialog with the button and waits until the node's property action has given its lock back. */
	private static void close(JDialog dialog, CommNetTreeNode node, String button) throws Exception {
		SwingUtilities.invokeLater(() -> button(dialog, button).doClick());
		// Waits for the dialog to hide and for the node's lock handle to be 0. The next action on
		// the same node then starts after the lock is given back.
		waitFor(() -> !dialog.isShowing() && node.getLockHandle() == 0 ? true : null);
	}

	/** The text field or area of the dialog that shows the text. */
	private static JTextComponent field(Container dialog, String text) throws Exception {
		// Matches by exact text. Empty text selects a blank field, and the lambda returns null
		// until a matching field shows.
		return waitFor(() -> find(dialog, JTextComponent.class).stream().filter(field -> text.equals(field.getText())).findFirst().orElse(null));
	}
}
