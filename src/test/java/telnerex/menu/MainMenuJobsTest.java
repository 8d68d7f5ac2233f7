package telnerex.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static telnerex.ConsoleDriver.*;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.components.CNBrowser;
import telnerex.components.StringBank;
import telnerex.treenode.CommNetTreeNode;

/**
 * The main menu's Go menu (back, forward and up move the CommCell browser's selection) and Tools >
 * Event Viewer (the anomalous events of the data).
 */
class MainMenuJobsTest {

	@BeforeAll
	static void startConsole() throws Exception {
		login(load());
	}

	@Test
	void backForwardAndUpMoveTheSelectionOfTheCommCellBrowser() throws Exception {
		CommNetTreeNode clients = node(StringBank.CLIENT_COMPUTERS_1.getI18n());
		CommNetTreeNode fileserver = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver");
		select(clients);
		select(fileserver);
		go(StringBank.BACK_1.getI18n());
		assertEquals(clients, waitFor(() -> selected() == clients ? clients : null));
		go(StringBank.FORWARD_1.getI18n());
		assertEquals(fileserver, waitFor(() -> selected() == fileserver ? fileserver : null));
		go(StringBank.UP.getI18n());
		assertEquals(clients, waitFor(() -> selected() == clients ? clients : null));
	}

	@Test
	void zoomInMakesTheSelectedNodeTheRootOfTheBrowserAndZoomOutGivesTheRootBack() throws Exception {
		CommNetTreeNode fileserver = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver");
		Object root = onEdt(() -> CNBrowser.instance().getTree().getModel().getRoot());
		select(fileserver);
		go(StringBank.ZOOM_IN_1.getI18n());
		waitFor(() -> CNBrowser.instance().getTree().getModel().getRoot() == fileserver ? fileserver : null);
		go(StringBank.ZOOM_OUT_1.getI18n());
		assertEquals(root, waitFor(() -> CNBrowser.instance().getTree().getModel().getRoot() == root ? root : null));
	}

	@Test
	void historyListsTheVisitedNodesAndGoesToTheOneChosen() throws Exception {
		CommNetTreeNode clients = node(StringBank.CLIENT_COMPUTERS_1.getI18n());
		CommNetTreeNode fileserver = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver");
		select(clients);
		select(fileserver);
		go(StringBank.HISTORY_1.getI18n());
		telnerex.jobmanager.HistoryDialog history = waitFor(() -> showing(telnerex.jobmanager.HistoryDialog.class, null));
		String path = telnerex.browser.CommTreeBrowser.createPath(new javax.swing.tree.TreePath(clients.getPath()));
		SwingUtilities.invokeLater(() -> {
			javax.swing.ListModel<?> visited = history.getList().getModel();
			history.setSelection(java.util.stream.IntStream.range(0, visited.getSize()).filter(i -> path.equals(visited.getElementAt(i))).findFirst().getAsInt());
			button(history, telnerex.jobmanager.JobmanagerStringBank.OK.getI18n()).doClick();
		});
		assertEquals(clients, waitFor(() -> selected() == clients ? clients : null));
	}

	@Test
	void addBookmarkAsksANameAndRefusesAnEmptyOne() throws Exception {
		select(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver"));
		go(telnerex.internalFrame.InternalFrameStringBank.Add_BookMark.getI18n());
		javax.swing.JOptionPane ask = waitFor(() -> java.util.Arrays.stream(java.awt.Window.getWindows()).filter(w -> w.isShowing() && w instanceof javax.swing.JDialog)
				.flatMap(w -> find((javax.swing.JDialog) w, javax.swing.JOptionPane.class).stream()).findFirst().orElse(null));
		SwingUtilities.invokeLater(() -> find(ask, javax.swing.JButton.class).get(0).doClick()); // OK with no name
		String enterAName = telnerex.browser.BrowserStringBank.Please_enter_a_name_for_the_bookmark6.getI18n();
		waitFor(() -> ask.isShowing() ? null : ask);
		assertEquals(enterAName, answer(javax.swing.JOptionPane.OK_OPTION, null));
		assertEquals(enterAName, answer(javax.swing.JOptionPane.CANCEL_OPTION, null), "asked again");
	}

	@Test
	void theEventViewerListsTheAnomalousEventsOfTheDaysAskedFor() throws Exception {
		MainMenuBar bar = MainMenuBar.instance(telnerex.sys.RuntimeContext.instance().getMasterCSContext());
		SwingUtilities.invokeLater(() -> item(bar, MenuBarAction.EVENTVIEWER).doClick());
		javax.swing.JLabel last = waitFor(() -> find(telnerex.frame.BaseFrame.instance(), javax.swing.JLabel.class).stream()
				.filter(label -> label.isShowing() && telnerex.internalFrame.InternalFrameStringBank.Anomalous_Events_In_Last.getI18n().equals(label.getText()))
				.findFirst().orElse(null));
		onEdt(() -> {
			find(last.getParent(), telnerex.cte.component.JNumericTextField.class).get(0).setText("999"); // days
			button(last.getParent(), StringBank.REFRESH.getI18n()).doClick();
			return null;
		});
		javax.swing.JTable events = waitFor(() -> find(last.getParent().getParent(), javax.swing.JTable.class).stream()
				.filter(table -> table.getRowCount() == 2).findFirst().orElse(null));
		assertEquals(java.util.Set.of("Backup job 1003 failed: the client did not respond.", "Library DiskLib1 is 85% full."),
				onEdt(() -> java.util.Set.of(events.getModel().getValueAt(0, 7), events.getModel().getValueAt(1, 7))));
	}

	private static void select(CommNetTreeNode node) throws Exception {
		SwingUtilities.invokeLater(() -> CNBrowser.instance().expandPath(node.getPath(), true));
		waitFor(() -> selected() == node ? node : null);
	}

	private static Object selected() {
		return CNBrowser.instance().getTree().getSelectionPath() == null ? null
				: CNBrowser.instance().getTree().getSelectionPath().getLastPathComponent();
	}

	/** Chooses the entry of the main menu's Go menu. */
	private static void go(String entry) throws Exception {
		JMenuItem item = onEdt(() -> item(MainMenuBar.instance(telnerex.sys.RuntimeContext.instance().getMasterCSContext()).getBrowseMenu(), entry));
		SwingUtilities.invokeLater(item::doClick);
	}
}
