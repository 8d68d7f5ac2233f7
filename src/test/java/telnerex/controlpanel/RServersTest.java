/*
 * Opens the R servers dialog from the control panel and adds two clients through the entity
 * picker. It confirms with OK, then reopens the dialog to check that the same clients are listed
 * in the same order.
 */
package telnerex.controlpanel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static telnerex.ConsoleDriver.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.components.StringBank;
import telnerex.sys.RuntimeContext;

/** Control panel > R keeps the clients added as R servers and reads them back. */
class RServersTest {

	@BeforeAll
	static void console() throws Exception {
		login(load());
	}

	@Test
	void theAddedRServersReadBack() throws Exception {
		Action r = ControlPanelActions.findAction(RuntimeContext.instance().getMasterCSContext(), ControlpanelStringBank.RServer.name());
		SwingUtilities.invokeLater(() -> r.actionPerformed(null));
		RServersDialog dialog = waitFor(() -> showing(RServersDialog.class, null));
		SwingUtilities.invokeLater(() -> button(dialog, ControlpanelStringBank.addClient.getI18n()).doClick());
		AddEntityDialog pick = waitFor(() -> showing(AddEntityDialog.class, null));
		SwingUtilities.invokeLater(() -> {
			JList<?> clients = find(pick, JList.class).get(0);
			List<String> names = items(clients.getModel());
			// Selected by position in the picker's list, so where the names sit in that list does
			// not matter.
			clients.setSelectedIndices(new int[] { names.indexOf("dbserver"), names.indexOf("fileserver") });
			button(pick, StringBank.OK.getI18n()).doClick();
		});
		closed(pick);
		List<String> added = onEdt(() -> items(find(dialog, JList.class).get(0).getModel()));
		// The dialog's list holds just the two picked clients, dbserver before fileserver.
		assertEquals(List.of("dbserver", "fileserver"), added);
		// OK pressed with no further change; the reopened dialog must then show these clients.
		ok(dialog, () -> {
		});

		SwingUtilities.invokeLater(() -> r.actionPerformed(null));
		RServersDialog reopened = waitFor(() -> showing(RServersDialog.class, dialog));
		assertEquals(added, onEdt(() -> items(find(reopened, JList.class).get(0).getModel())));
		cancel(reopened);
	}

	/**
	 * Each element is turned into text with String.valueOf, so names compare whatever the element
	 * type is.
	 */
	private static List<String> items(ListModel<?> model) {
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < model.getSize(); i++)
			items.add(String.valueOf(model.getElementAt(i)));
		return items;
	}
}
