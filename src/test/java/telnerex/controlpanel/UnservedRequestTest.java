package telnerex.controlpanel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static telnerex.ConsoleDriver.*;

import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.components.JExplorer;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.TreenodeStringBank;

/**
 * A request the CommServe stand-in does not serve is refused with its error, which the console
 * shows in an error box, and the session goes on.
 */
class UnservedRequestTest {

	@BeforeAll
	static void console() throws Exception {
		login(load());
	}

	@Test
	void aFirewallTopologysPushNetworkConfigurationShowsTheStandInsRefusal() throws Exception {
		CommNetTreeNode topology = node(TreenodeStringBank.Firewall_Topologies.getI18n(), "Branch office");
		// The menu item is clicked on the event thread. The refusal then comes back as an error
		// box, not as an exception here.
		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(topology), ControlpanelStringBank.PUSH_FIREWALL.getI18n()).doClick());
		// Presses OK on the box and returns its message.
		assertEquals("The CommServe stand-in does not serve PushFirewallReq", answer(JOptionPane.OK_OPTION, null));
		// The tree keeps both topologies after the refusal, which shows the session goes on.
		assertEquals(List.of("Branch office", "Laptops via DMZ"), names(topology.getParentNode()));
	}
}
