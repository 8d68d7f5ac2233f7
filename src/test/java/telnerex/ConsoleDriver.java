/*
 * Lets the UI tests run the console as a user would. It loads the CommCell data, serves it from a
 * CommServeStandIn on a daemon thread, and starts the console's main on another thread. Tests then
 * find components, click, answer message boxes and wait for windows through this class. Reads of
 * Swing state go through onEdt, which queues a call on the event thread and waits for it with a
 * timeout. waitFor repeats such calls every 50 ms until one returns something other than null.
 * Clicks that may open a modal dialog are queued with invokeLater and not awaited, and the driver
 * then polls for the new window. Presses inside a dialog wait for modalLoopsBegun first.
 */
package telnerex;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import telnerex.commserve.CommCellData;
import telnerex.commserve.CommServeStandIn;
import telnerex.commserve.JobData;
import telnerex.components.JExplorer;
import telnerex.cte.component.BasicJDialog;
import telnerex.frame.BaseFrame;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * Drives the console in the tests, as a user would: starts the CommServe stand-in and the console
 * on a loopback port, waits on the event thread, finds components, chooses task menu entries and
 * answers message boxes.
 */
public final class ConsoleDriver {

	/**
	 * Bounds both a whole waitFor loop and each single onEdt call. 60000 ms means a hung event
	 * thread fails the test after one minute instead of blocking it.
	 */
	public static final long TIMEOUT_MILLIS = 60000;

	private ConsoleDriver() {
	}

	/** The CommCell's data as its file holds it. */
	public static CommCellData load() throws Exception {
		try (InputStream in = new FileInputStream(CommServeStandIn.DEFAULT_DATA_FILE)) {
			return CommServeStandIn.load(in);
		}
	}

	/** Starts a stand-in serving the data on a free loopback port. */
	public static CommServeStandIn serve(CommCellData data) throws Exception {
		// start reads the chosen port back from getPort and passes it to the console's arguments.
		CommServeStandIn standIn = new CommServeStandIn(data, 0);
		Thread server = new Thread(standIn::serve, "stand-in");
		// A daemon thread, like the console's, so neither one keeps the JVM running once the tests
		// finish.
		server.setDaemon(true);
		server.start();
		return standIn;
	}

	/** Starts the console against the stand-in with the user of the data and the password. */
	public static Thread start(CommServeStandIn standIn, CommCellData data, String password) {
		// main runs on this new thread with host, port and credentials as arguments, so the test
		// thread goes on at once.
		Thread console = new Thread(() -> CX.main(new String[] { "localhost", String.valueOf(standIn.getPort()),
				"-username=" + data.getUserName(), "-password=" + password }), "console start");
		console.setDaemon(true);
		console.start();
		return console;
	}

	/** Uses the console a test before it started in this JVM, else logs one in to a stand-in serving the data. */
	public static void login(CommCellData data) throws Exception {
		if (!BaseFrame.isCreated())
			start(serve(data), data, data.getPassword());
		// Returns only once the main frame exists and is on screen; until then the condition
		// yields null, which waitFor treats as not yet.
		waitFor(() -> BaseFrame.isCreated() && BaseFrame.instance().isShowing() ? true : null);
	}

	/** The stand-in's jobs, as they stand. */
	public static List<JobData> jobs(CommCellData data) {
		synchronized (data) {
			return new ArrayList<JobData>(data.getJobs());
		}
	}

	/**
	 * The node at the path of names below the CommCell's root, each level loaded on the way; off the
	 * event thread it waits for each (an auto refresh may be loading the level again).
	 */
	public static CommNetTreeNode node(String... path) {
		// Starts at the master context's root node. Each name must equal a child's toString
		// exactly.
		CommNetTreeNode node = CommNetBrowserRootNode.instance(RuntimeContext.instance().getMasterCSContext());
		for (String name : path) {
			// Each level is populated before its children are searched, so the child list exists.
			node.populate();
			CommNetTreeNode parent = node;
			Callable<CommNetTreeNode> child = () -> parent.getChildrens().stream().filter(each -> each.toString().equals(name)).findFirst().orElse(null);
			try {
				// On the event thread the lookup runs only once, because waitFor called there
				// would queue its check behind itself and time out. On any other thread it is
				// polled.
				node = SwingUtilities.isEventDispatchThread() ? child.call() : waitFor(child);
			} catch (Exception | AssertionError e) {
				// A timeout or any other failure becomes null, so the assertion reports the
				// missing name together with the children that were there.
				node = null;
			}
			assertNotNull(node, name + " in " + parent.getChildrens());
		}
		return node;
	}

	/** The names of the node's children, loaded, sorted; read on the event thread, where an auto refresh reloads them. */
	public static List<String> names(CommNetTreeNode node) {
		// populate runs on the caller's thread; the names are then read and sorted on the event
		// thread.
		node.populate();
		Callable<List<String>> names = () -> node.getChildrens().stream().map(CommNetTreeNode::toString).sorted().collect(Collectors.toList());
		try {
			return SwingUtilities.isEventDispatchThread() ? names.call() : onEdt(names);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Chooses the entry in the node's task menu (or one of its submenus) and waits for the dialog it opens. */
	public static JDialog choose(CommNetTreeNode node, String entry) throws Exception {
		// The windows already open are recorded first, so the dialog found afterwards is the one
		// this click opened.
		List<Window> before = onEdt(() -> List.of(Window.getWindows()));
		// Queued and not awaited, so an entry whose action blocks does not hold this thread.
		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(node), entry).doClick());
		return waitFor(() -> {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing() && !before.contains(window) && modalLoopsBegun())
					return (JDialog) window;
			return null;
		});
	}

	/**
	 * Whether each modal dialog that a thread other than the event thread shows has handed its
	 * modal loop to the event thread. Such a dialog (a task menu entry's, shown on a pool thread)
	 * shows before that: a button pressed in between runs outside its loop, and a message box that
	 * the button opens then never returns once answered (the dialog's loop runs inside the box's).
	 * Asked on the event thread, as waitFor asks, which it leaves out.
	 */
	public static boolean modalLoopsBegun() {
		// A thread still counts as showing a dialog when its stack holds java.awt.Dialog.show and
		// its state is anything but WAITING. A single such thread makes the answer false. The
		// calling thread is skipped.
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet())
			if (thread.getKey() != Thread.currentThread()
					&& Arrays.stream(thread.getValue()).anyMatch(frame -> frame.getClassName().equals("java.awt.Dialog") && frame.getMethodName().equals("show"))
					&& thread.getKey().getState() != Thread.State.WAITING)
				return false;
		return true;
	}

	/** The entry of the menu or its submenus with the text. */
	public static JMenuItem item(MenuElement menu, String text) {
		for (MenuElement element : menu.getSubElements()) {
			// JMenu entries are searched but never returned themselves. The search is depth first,
			// and the first leaf item with equal text wins.
			if (element instanceof JMenuItem && !(element instanceof JMenu) && text.equals(((JMenuItem) element).getText()))
				return (JMenuItem) element;
			JMenuItem found = item(element, text);
			if (found != null)
				return found;
		}
		// null when no item at any depth has the text.
		return null;
	}

	/** Answers the next message box with the option, the text typed in its field if it has one; returns its message. */
	public static String answer(int option, String typed) throws Exception {
		// Polls for a showing dialog that holds a JOptionPane. Like choose, it also waits for
		// every modal loop to begin, so the answer is given inside the box's own loop.
		JOptionPane pane = waitFor(() -> {
			for (Window window : Window.getWindows())
				if (window.isShowing() && window instanceof JDialog && !find((JDialog) window, JOptionPane.class).isEmpty() && modalLoopsBegun())
					return find((JDialog) window, JOptionPane.class).get(0);
			return null;
		});
		// The message is read on the event thread before the answer is queued, while the pane is
		// still showing.
		String message = onEdt(() -> String.valueOf(pane.getMessage()));
		// Queued, not awaited: setting the value ends the call that showed the box, and that call
		// may go on to open more dialogs. Only the first text component gets the typed text; a
		// null typed leaves any field untouched.
		SwingUtilities.invokeLater(() -> {
			if (typed != null)
				find(pane, JTextComponent.class).get(0).setText(typed);
			pane.setValue(option);
		});
		closed(pane);
		return message;
	}

	/** Makes the change in the (modal) dialog and presses its OK button; waits until it closes. */
	public static void ok(BasicJDialog dialog, Runnable change) throws Exception {
		// OK is pressed only once every modal loop has begun, for the reason modalLoopsBegun
		// describes.
		waitFor(() -> modalLoopsBegun() ? true : null);
		SwingUtilities.invokeLater(() -> {
			change.run();
			dialog.getOkButton().doClick();
		});
		closed(dialog);
	}

	/** Cancels the dialog and waits until it closes. */
	public static void cancel(BasicJDialog dialog) throws Exception {
		// Queued, because cancelling may run code that blocks; closed then waits for the window to
		// go.
		SwingUtilities.invokeLater(() -> dialog.cancelButtonActionPerformed(null));
		closed(dialog);
	}

	/** Waits until the component is no longer showing. */
	public static void closed(Component component) throws Exception {
		// Done once the component stops showing. A component that never showed passes on the first
		// check.
		waitFor(() -> component.isShowing() ? null : true);
	}

	/** The showing window of the type, other than the one given. */
	public static <T extends Window> T showing(Class<T> type, Window other) {
		// Returns the first match in Window.getWindows order. other leaves out one instance, such
		// as a dialog a test used before.
		for (Window window : Window.getWindows())
			if (type.isInstance(window) && window.isShowing() && window != other)
				return type.cast(window);
		return null;
	}

	public static AbstractButton button(Container parent, String text) {
		// Depth first over the container. The first button whose text is equal wins, and finding
		// none fails the test with an AssertionError.
		for (AbstractButton button : find(parent, AbstractButton.class))
			if (text.equals(button.getText()))
				return button;
		throw new AssertionError("no button " + text);
	}

	public static <T> List<T> find(Container parent, Class<T> type) {
		return find(parent, type, true);
	}

	/** The components of the type under parent; with subclasses false, exactly of the type. */
	public static <T> List<T> find(Container parent, Class<T> type, boolean subclasses) {
		List<T> found = new ArrayList<T>();
		for (Component child : parent.getComponents()) {
			// With subclasses false, a component matches only when its runtime class is exactly
			// the type.
			if (subclasses ? type.isInstance(child) : child.getClass() == type)
				found.add(type.cast(child));
			// Every container child is also searched below, even when it matched, so nested
			// matches are found too. Parents come before their children, in getComponents order.
			if (child instanceof Container)
				found.addAll(find((Container) child, type, subclasses));
		}
		return found;
	}

	/**
	 * Ticks a browse item as a user does: chooses in the explorer's tree each node of the path but
	 * the last, each under the one before, then clicks the last's box, in the tree (the node's icon)
	 * or in the table (its row's Selected cell).
	 */
	public static void tick(JExplorer explorer, boolean inTree, String... path) throws Exception {
		JTable table = explorer.getTable().getTable();
		JTree tree = explorer.getTree().getTree();
		int row = -1;
		// Each name is looked for only in tree rows below the previous name's row, so a name
		// repeated under different parents resolves in path order. In table mode the last name is
		// left out here, because it is ticked in the table.
		for (int i = 0; i < path.length - (inTree ? 0 : 1); i++) {
			int after = row;
			String name = path[i];
			// Polled, because choosing the previous node may expand or load the rows below it.
			row = waitFor(() -> IntStream.range(after + 1, tree.getRowCount()).filter(r -> name.equals(String.valueOf(tree.getPathForRow(r).getLastPathComponent())))
					.boxed().findFirst().orElse(null));
			int chosen = row;
			// Selecting through onEdt means the selection has taken effect before the next name is
			// searched.
			onEdt(() -> {
				tree.setSelectionRow(chosen);
				return null;
			});
		}
		int node = row;
		MouseEvent click = inTree ? waitFor(() -> {
			// laid out, and its content listed in the table, as the user sees it before ticking it
			Rectangle box = tree.isShowing() && table.getRowCount() > 0 ? tree.getRowBounds(node) : null;
			// Aims 2 pixels in from the row's left edge, at half its height. For bounds x 10, y
			// 40, height 20 the click lands at 12, 50. A height of 0 means the row is not laid out
			// yet, so polling goes on.
			return box == null || box.height == 0 ? null : new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, box.x + 2, box.y + box.height / 2, 1, false, MouseEvent.BUTTON1);
		}) : waitFor(() -> {
			for (int r = 0; r < table.getRowCount(); r++)
				if (path[path.length - 1].equals(String.valueOf(table.getValueAt(r, 1)))) {
					Rectangle cell = table.getCellRect(r, 0, false);
					return new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + cell.width / 2, cell.y + cell.height / 2, 1, false, MouseEvent.BUTTON1);
				}
			return null;
		});
		onEdt(() -> {
			// Dispatched straight to the component on the event thread as a one-click
			// MOUSE_CLICKED with button 1.
			click.getComponent().dispatchEvent(click);
			return null;
		});
	}

	/** Polls the condition on the event thread until it gives a value. */
	public static <T> T waitFor(Callable<T> condition) throws Exception {
		// Each check runs on the event thread and this thread then sleeps 50 ms, so a condition is
		// tried roughly every 50 ms plus the check's own time.
		long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
		while (System.currentTimeMillis() < end) {
			T value = onEdt(condition);
			if (value != null)
				return value;
			Thread.sleep(50);
		}
		// On timeout, the simple class names of the windows still showing go into the failure
		// message.
		List<String> windows = new ArrayList<String>();
		for (Window window : Window.getWindows())
			if (window.isShowing())
				windows.add(window.getClass().getSimpleName());
		throw new AssertionError("timed out; showing: " + windows);
	}

	/** waitFor of a condition on the stand-in's data, read under the lock the stand-in changes it under. */
	public static <T> T waitFor(CommCellData data, Callable<T> condition) throws Exception {
		return waitFor(() -> {
			synchronized (data) {
				return condition.call();
			}
		});
	}

	/** Runs the call on the event thread; one that the event thread does not reach in time (it hangs) fails. */
	public static <T> T onEdt(Callable<T> call) throws Exception {
		// The FutureTask is queued with invokeLater, and get waits up to TIMEOUT_MILLIS. A stuck
		// event thread then surfaces here as a TimeoutException.
		FutureTask<T> task = new FutureTask<T>(call);
		SwingUtilities.invokeLater(task);
		try {
			return task.get(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
		} catch (ExecutionException e) {
			// An Exception thrown by the call is rethrown as itself, so tests see the real cause.
			// An Error such as AssertionError stays wrapped in the ExecutionException.
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}
}
