package telnerex.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.CX;
import telnerex.commserve.CommCellData;
import telnerex.commserve.CommServeStandIn;
import telnerex.components.JExplorer;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.frame.BaseFrame;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Clients, agents, backup sets and subclients of the stand-in's CommCell, from the console's
 * tree: the nodes load each level, and the Properties entries of a client and a subclient open
 * their dialogs, whose changes the stand-in keeps and the reopened dialog reads back. Uses the
 * console a test before it started in this JVM, else starts the stand-in and the console.
 */
class ClientsTest {

	private static final long TIMEOUT_MILLIS = 60000;

	/** The CommCell's data as its file holds it (the names the tree shows). */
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
	void aClientLoadsItsAgentsTheirBackupSetsAndTheirSubclients() throws Exception {
		assertEquals(List.of("File System"), names(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver")));
		assertEquals(List.of("defaultBackupSet", "shares"), names(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System")));
		assertEquals(List.of("default", "documents"),
				names(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "defaultBackupSet")));
		assertEquals(List.of("databases", "default"),
				names(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "dbserver", "File System", "defaultBackupSet")));
	}

	@Test
	void theClientsDescriptionIsSavedAndReadBack() throws Exception {
		CommNetTreeNode client = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "dbserver");
		JDialog dialog = properties(client);
		JTextComponent description = field(dialog, "Database server");
		SwingUtilities.invokeLater(() -> description.setText("Database server, rack 2"));
		close(dialog, client, StringBank.OK.getI18n());

		JDialog reopened = properties(client);
		assertNotNull(field(reopened, "Database server, rack 2"));
		close(reopened, client, StringBank.CANCEL.getI18n());
	}

	@Test
	void aSubclientsDescriptionIsSavedAndReadBackWithItsContent() throws Exception {
		CommNetTreeNode subclient = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "dbserver", "File System", "defaultBackupSet", "databases");
		JDialog dialog = properties(subclient);
		assertNotNull(find(dialog, javax.swing.JList.class).stream()
				.filter(list -> list.getModel().getSize() == 1 && "/var/lib/dumps".equals(list.getModel().getElementAt(0))).findFirst().orElse(null));
		JTextComponent description = field(dialog, "Database dumps");
		SwingUtilities.invokeLater(() -> description.setText("Nightly database dumps"));
		close(dialog, subclient, StringBank.OK.getI18n());
		assertEquals("Nightly database dumps", subclient.getDescription());

		JDialog reopened = properties(subclient);
		assertNotNull(field(reopened, "Nightly database dumps"));
		close(reopened, subclient, StringBank.CANCEL.getI18n());
	}

	@Test
	void aNewSubclientIsListedAfterARefreshAndThenDeleted() throws Exception {
		CommNetTreeNode backupSet = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "defaultBackupSet");
		JDialog dialog = choose(backupSet, StringBank.NEW_SUBCLIENT.getI18n());
		JTextComponent name = field(dialog, "");
		SwingUtilities.invokeLater(() -> name.setText("logs"));
		close(dialog, backupSet, StringBank.OK.getI18n());
		backupSet.refresh(null);
		assertEquals(List.of("default", "documents", "logs"), names(backupSet));

		choose(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "defaultBackupSet", "logs"), Utilities.DELETE);
		answer(null);
		// the delete runs on after the answer: the tree is refreshed once the stand-in holds it no more
		waitFor(() -> data.getSubclients().stream().noneMatch(s -> "logs".equals(s.getSubClientEntity().getSubclientName())) ? true : null);
		waitUntilListed(backupSet, List.of("default", "documents"));
	}

	@Test
	void aNewBackupSetIsListedRenamedAndDeleted() throws Exception {
		CommNetTreeNode agent = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "standin", "File System");
		JDialog dialog = choose(agent, StringBank.NEW_BACKUP_SET.getI18n());
		JTextComponent name = field(dialog, "");
		SwingUtilities.invokeLater(() -> name.setText("archive"));
		close(dialog, agent, StringBank.OK.getI18n());
		agent.refresh(null);
		assertEquals(List.of("archive", "defaultBackupSet"), names(agent));

		CommNetTreeNode backupSet = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "standin", "File System", "archive");
		JDialog properties = properties(backupSet);
		JTextComponent newName = field(properties, "archive");
		SwingUtilities.invokeLater(() -> newName.setText("archive2"));
		close(properties, backupSet, StringBank.OK.getI18n());
		agent.refresh(null);
		assertEquals(List.of("archive2", "defaultBackupSet"), names(agent));

		choose(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "standin", "File System", "archive2"), Utilities.DELETE);
		answer(null);
		answer(StringBank.ERASE_AND_REUSE_MEDIA_1.getI18n());
		answer(null);
		waitFor(() -> data.getBackupSets().stream().noneMatch(b -> "archive2".equals(b.getBackupSetEntity().getBackupsetName())) ? true : null);
		waitUntilListed(agent, List.of("defaultBackupSet"));
	}

	/** The node at the path of names below the CommCell's root, each level loaded on the way. */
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

	private static List<String> names(CommNetTreeNode node) {
		node.populate();
		List<String> names = new ArrayList<String>();
		for (CommNetTreeNode child : node.getChildrens())
			names.add(child.toString());
		names.sort(null);
		return names;
	}

	/** Refreshes the node (as View > Refresh does) until its children are the names. */
	private static void waitUntilListed(CommNetTreeNode node, List<String> names) throws Exception {
		long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
		node.refresh(null);
		while (!names(node).equals(names) && System.currentTimeMillis() < end) {
			Thread.sleep(200);
			node.refresh(null);
		}
		assertEquals(names, names(node));
	}

	/** Answers the next message box: Yes (OK), with the text typed in its field if it has one. */
	private static void answer(String typed) throws Exception {
		JOptionPane pane = waitFor(() -> {
			for (Window window : Window.getWindows())
				if (window.isShowing() && window instanceof JDialog && !find((JDialog) window, JOptionPane.class).isEmpty())
					return find((JDialog) window, JOptionPane.class).get(0);
			return null;
		});
		SwingUtilities.invokeLater(() -> {
			if (typed != null)
				find(pane, JTextComponent.class).get(0).setText(typed);
			pane.setValue(JOptionPane.YES_OPTION);
		});
		waitFor(() -> pane.isShowing() ? null : true);
	}

	private static JDialog properties(CommNetTreeNode node) throws Exception {
		return choose(node, Utilities.PROPERTIES);
	}

	/** Chooses the entry in the node's task menu (or one of its submenus) and waits for the dialog it opens. */
	private static JDialog choose(CommNetTreeNode node, String entry) throws Exception {
		List<Window> before = onEdt(() -> List.of(Window.getWindows()));
		SwingUtilities.invokeLater(() -> {
			JPopupMenu menu = JExplorer.createPopupMenu(node);
			List<JMenuItem> items = find(menu, JMenuItem.class);
			for (Component item : menu.getComponents())
				if (item instanceof JMenu)
					items.addAll(find(((JMenu) item).getPopupMenu(), JMenuItem.class));
			items.stream().filter(item -> !(item instanceof JMenu) && entry.equals(item.getText())).findFirst().get().doClick();
		});
		return waitFor(() -> {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing() && !before.contains(window))
					return (JDialog) window;
			return null;
		});
	}

	/** Closes the dialog with the button and waits until the node's property action has given its lock back. */
	private static void close(JDialog dialog, CommNetTreeNode node, String button) throws Exception {
		SwingUtilities.invokeLater(() -> button(dialog, button).doClick());
		waitFor(() -> !dialog.isShowing() && node.getLockHandle() == 0 ? true : null);
	}

	/** The text field or area of the dialog that shows the text. */
	private static JTextComponent field(Container dialog, String text) throws Exception {
		return waitFor(() -> find(dialog, JTextComponent.class).stream().filter(field -> text.equals(field.getText())).findFirst().orElse(null));
	}

	private static AbstractButton button(Container dialog, String text) {
		return find(dialog, AbstractButton.class).stream().filter(button -> text.equals(button.getText())).findFirst().get();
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

	/** Polls the condition on the event thread until it gives a value. */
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
