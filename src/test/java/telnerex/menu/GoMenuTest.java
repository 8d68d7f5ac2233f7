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

/** The main menu's Go menu: back, forward and up move the CommCell browser's selection. */
class GoMenuTest {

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
