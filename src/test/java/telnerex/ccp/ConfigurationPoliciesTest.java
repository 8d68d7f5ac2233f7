package telnerex.ccp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.client.ClientStringBank;
import telnerex.commserve.CommCellData;
import telnerex.components.JExplorer;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.treenode.CommNetTreeNode;

/**
 * Policies > Client Configuration Policies against the stand-in's CommCell: a policy made from a
 * client, a name already taken refused, the policies listed under the node and offered to make
 * another from, each policy's entry listing the agents of its definition; a policy's agent and
 * backup set offering the menu of the client's agent they were made from.
 */
@org.junit.jupiter.api.TestMethodOrder(org.junit.jupiter.api.MethodOrderer.MethodName.class) // the first lists the policies it made alone
class ConfigurationPoliciesTest {

	private static CommCellData data;

	@BeforeAll
	static void startConsole() throws Exception {
		data = load();
		// Reuses the console if one already runs in this JVM, and starts one otherwise.
		login(data);
	}

	/** The node, once Policies has added it (its feature check runs in the background). */
	private static CommNetTreeNode policies() throws Exception {
		// Gives null until the node appears; node itself fails if Policies is missing.
		return waitFor(() -> node(StringBank.POLICIES_1.getI18n()).getChildrens().stream()
				.filter(node -> node instanceof ClientConfigurationPoliciesNode).findFirst().orElse(null));
	}

	/** New Client Configuration Policy named so, from the choice (a radio button's text) and the item of its list; the error shown when refused. */
	private static String create(String name, String from, String source, boolean refused) throws Exception {
		CommNetTreeNode policies = policies();
		NewCCPDialog dialog = (NewCCPDialog) choose(policies, ClientStringBank.New_Client_Configuration_Policy.getI18n());
		// The name, the choice and OK go in one queued task, because OK may open a modal error
		// box.
		SwingUtilities.invokeLater(() -> {
			find(dialog, JTextField.class).get(0).setText(name);
			button(dialog, from).doClick();
			// The source is looked up in both lists; the labelled break leaves both loops at the
			// first match.
			SComboBoxes: for (javax.swing.JComboBox<?> box : List.of(dialog.cppClients, dialog.cppPolicy))
				for (int i = 0; i < box.getItemCount(); i++)
					if (box.getItemAt(i).toString().equals(source)) {
						box.setSelectedIndex(i);
						break SComboBoxes;
					}
			dialog.getOkButton().doClick();
		});
		// The dialog closes even when the name is refused; the error box follows it.
		closed(dialog);
		return refused ? answer(JOptionPane.OK_OPTION, null) : null;
	}

	@Test
	void aPolicyMadeFromAClientIsOfferedToMakeAnotherItsNameCannotBeTakenAgainAndItsEntryListsItsAgents() throws Exception {
		CommNetTreeNode policies = policies();
		names(policies); // the node loaded, as selecting it does
		create("Laptops", ClientStringBank.CCP_FROM_EXISTING_CLIENT.getI18n(), "fileserver", false);
		assertTrue(create("Laptops", ClientStringBank.CCP_FROM_EXISTING_CLIENT.getI18n(), "fileserver", true).contains("Laptops already exists"));
		// The name is trimmed before the check, so " Laptops " is refused as Laptops.
		assertTrue(create(" Laptops ", ClientStringBank.CCP_FROM_EXISTING_CLIENT.getI18n(), "fileserver", true).contains("policy named Laptops already exists"));
		List<Boolean> offEventThread = new java.util.concurrent.CopyOnWriteArrayList<Boolean>(); // the list reloaded where its table reads it
		// Records, for each change of the table, whether it came off the event thread.
		policies.addTableModelListener(change -> offEventThread.add(!SwingUtilities.isEventDispatchThread()));
		create("Laptops copy", ClientStringBank.CCP_FROM_EXISTING_POLICY.getI18n(), "Laptops", false);
		// The list reloads in the background, so the test waits for both names.
		waitFor(() -> names(policies).equals(List.of("Laptops", "Laptops copy")) ? true : null); // listed under the node
		// distinct reduces the records to one value: every change came on the event thread.
		assertEquals(List.of(false), offEventThread.stream().distinct().collect(java.util.stream.Collectors.toList()));

		NewCCPDialog dialog = (NewCCPDialog) choose(policies(), ClientStringBank.New_Client_Configuration_Policy.getI18n());
		List<String> offered = onEdt(() -> {
			List<String> names = new ArrayList<String>();
			for (int i = 0; i < dialog.cppPolicy.getItemCount(); i++)
				names.add(dialog.cppPolicy.getItemAt(i).toString());
			return names;
		});
		assertEquals(List.of("Laptops", "Laptops copy"), offered);
		SwingUtilities.invokeLater(() -> button(dialog, StringBank.CANCEL.getI18n()).doClick());
		closed(dialog);

		// each policy's entry lists the agents its definition holds, as many as its summary counts (the summary's label is its field's name)
		create("Servers", ClientStringBank.CCP_FROM_EXISTING_CLIENT.getI18n(), "oraserver", false);
		assertEquals(List.of("File System"), agents("Laptops"));
		assertEquals(List.of("Oracle"), agents("Servers"));
		// its Check Readiness answers for its clients: one the CommServe does not know is not ready
		synchronized (data) {
			telnerex.msgs.CvEntities.ClientEntity gone = new telnerex.msgs.CvEntities.ClientEntity();
			gone.setClientId(4242);
			gone.setClientName("gone");
			data.getConfigurationPolicyDefinitions().get(data.getConfigurationPolicies().stream().filter(p -> p.getClientName().equals("Servers")).findFirst().orElseThrow().getClientId()).getClientList().add(gone);
		}
		CommNetTreeNode servers = node(StringBank.POLICIES_1.getI18n(), ClientStringBank.Client_Configuration_Policies.getI18n(), "Servers");
		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(servers), ClientStringBank.Check_Readiness.getI18n()).doClick());
		assertEquals("The client configuration policy Servers is not ready: gone (the CommServe knows no such client).", answer(JOptionPane.OK_OPTION, null));
		create("Mail", ClientStringBank.CCP_FROM_EXISTING_CLIENT.getI18n(), "exchserver", false);
		assertEquals(List.of("Exchange Database"), agents("Mail"));

		// a policy's agent reads its instance and lists the default backup set of its type, as a client's agent does
		CommNetTreeNode agent = node(StringBank.POLICIES_1.getI18n(), ClientStringBank.Client_Configuration_Policies.getI18n(), "Laptops", "File System");
		agent.populate();
		// Waits for the agent's rows; row 0, column 0 is the backup set's name.
		assertEquals("defaultBackupSet", waitFor(() -> agent.getRowCount() > 0 ? String.valueOf(agent.getValueAt(0, 0)) : null));

		// a policy's agent offers the menu of the client's agent it was made from, and its backup set Properties; the agent's
		// Properties keep a change of the policy's agent alone; the policy is no client computer
		CommNetTreeNode mail = node(StringBank.POLICIES_1.getI18n(), ClientStringBank.Client_Configuration_Policies.getI18n(), "Mail", "Exchange Database");
		// The entries are compared in order, the entries of submenus included.
		assertEquals(entries(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "exchserver", "Exchange Database")), entries(mail));
		assertTrue(entries(node(StringBank.POLICIES_1.getI18n(), ClientStringBank.Client_Configuration_Policies.getI18n(), "Mail", "Exchange Database",
				"defaultBackupSet")).contains(Utilities.PROPERTIES));
		telnerex.dialog.PDialog properties = (telnerex.dialog.PDialog) choose(mail, Utilities.PROPERTIES);
		ok(properties, () -> find(properties, JTextArea.class).get(0).setText("Mail of the policy"));
		// After the save the lock handle goes back to 0, and only then is the dialog opened again.
		waitFor(() -> mail.getLockHandle() == 0 ? true : null);
		telnerex.dialog.PDialog reopened = (telnerex.dialog.PDialog) choose(mail, Utilities.PROPERTIES);
		assertEquals("Mail of the policy", onEdt(() -> find(reopened, JTextArea.class).get(0).getText()));
		cancel(reopened);
		// None of the policies may show among the client computers.
		assertTrue(names(node(StringBank.CLIENT_COMPUTERS_1.getI18n())).stream().noneMatch(List.of("Laptops", "Laptops copy", "Servers", "Mail")::contains));
	}

	@Test
	void aPolicysAgentBackupSetReleasedAgentAndPropertiesWorkAsAClientsDo() throws Exception {
		// a new backup set of a policy's agent is listed with no F5; its backup set's Find and New subclient open as filer2's
		names(policies());
		create("Filers", ClientStringBank.CCP_FROM_EXISTING_CLIENT.getI18n(), "filer2", false);
		CommNetTreeNode ndmp = node(StringBank.POLICIES_1.getI18n(), ClientStringBank.Client_Configuration_Policies.getI18n(), "Filers", "NDMP");
		// The agent's backup sets must be loaded before New Backup Set.
		waitFor(() -> names(ndmp).contains("defaultBackupSet") ? true : null); // the agent's backup sets loaded
		JDialog newSet = choose(ndmp, StringBank.NEW_BACKUP_SET.getI18n());
		ok((telnerex.cte.component.BasicJDialog) newSet, () -> find(newSet, JTextField.class).get(0).setText("tide set"));
		waitFor(() -> names(ndmp).contains("tide set") ? true : null);
		CommNetTreeNode set = node(StringBank.POLICIES_1.getI18n(), ClientStringBank.Client_Configuration_Policies.getI18n(), "Filers", "NDMP", "tide set");
		choose(set, StringBank.FIND.getI18n());
		// Find shows a message box first; the browse options dialog opens after it.
		answer(JOptionPane.OK_OPTION, null); // the backup set has no storage policy, as filer2's
		cancel(waitFor(() -> showing(telnerex.databrowse.BrowseOptionDialogBeta.class, null)));
		telnerex.cte.component.BasicJDialog newSubclient = (telnerex.cte.component.BasicJDialog) choose(set, StringBank.NEW_SUBCLIENT.getI18n());
		ok(newSubclient, () -> {
			// Non-editable text fields are skipped; the first editable one takes the name.
			find(newSubclient, JTextField.class).stream().filter(JTextField::isEditable).findFirst().get().setText("pier logs");
			((javax.swing.DefaultListModel<Object>) find(newSubclient, javax.swing.JList.class).get(0).getModel()).addElement(new telnerex.components.StringPath("/pier/logs", "/"));
		});
		waitFor(() -> names(set).contains("pier logs") ? true : null);
		// its Properties read its content back
		telnerex.cte.component.BasicJDialog pier = (telnerex.cte.component.BasicJDialog) choose(node(StringBank.POLICIES_1.getI18n(),
				ClientStringBank.Client_Configuration_Policies.getI18n(), "Filers", "NDMP", "tide set", "pier logs"), Utilities.PROPERTIES);
		// The list model's toString prints its elements in brackets.
		assertEquals("[/pier/logs]", onEdt(() -> find(pier, javax.swing.JList.class).get(0).getModel().toString()));
		cancel(pier);

		// a released agent of a policy opens its Properties, is reconfigured, released again and deleted; the policy's Properties keep a change
		create("Archive", ClientStringBank.CCP_FROM_EXISTING_CLIENT.getI18n(), "exch2007", false);
		CommNetTreeNode archive = node(StringBank.POLICIES_1.getI18n(), ClientStringBank.Client_Configuration_Policies.getI18n(), "Archive");
		// release returns the agent once it is listed as marked for delete.
		CommNetTreeNode released = release(archive, node(StringBank.POLICIES_1.getI18n(), ClientStringBank.Client_Configuration_Policies.getI18n(), "Archive", "Exchange Database"));
		cancel((telnerex.cte.component.BasicJDialog) choose(released, Utilities.PROPERTIES));
		// Reconfigure makes the agent unmarked again, and the next wait finds it that way.
		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(released), Utilities.RECONFIGURE).doClick());
		choose(release(archive, waitFor(() -> archive.getChildrens().stream().filter(agent -> !agent.isMarkedForDelete()).findFirst().orElse(null))), Utilities.DELETE);
		// Delete asks for the agent's name to be typed, then for a Yes.
		answer(JOptionPane.OK_OPTION, "Exchange Database");
		answer(JOptionPane.YES_OPTION, null);
		waitFor(() -> archive.getChildrens().isEmpty() ? true : null);
		// the auto refresh looks the policy up among the clients: it stays a policy alone, no client computer
		assertTrue(archive == onEdt(() -> telnerex.treenode.ClientsNode.instance(archive.getContext()).getClientForId(archive.getId())));
		assertTrue(!names(node(StringBank.CLIENT_COMPUTERS_1.getI18n())).contains("Archive"));
		telnerex.dialog.PDialog properties = (telnerex.dialog.PDialog) choose(archive, Utilities.PROPERTIES);
		ok(properties, () -> find(properties, JTextField.class).get(4).setText("Mail archive policy")); // with no host name: a policy has none
		telnerex.dialog.PDialog reopened = (telnerex.dialog.PDialog) choose(archive, Utilities.PROPERTIES);
		assertEquals(List.of("Archive", "", "Mail archive policy"), onEdt(() -> List.of(0, 1, 4).stream()
				.map(field -> find(reopened, JTextField.class).get(field).getText()).collect(java.util.stream.Collectors.toList())));
		cancel(reopened);
	}

	/** Release License of the policy's agent, Yes; the agent, once listed released. */
	private static CommNetTreeNode release(CommNetTreeNode policy, CommNetTreeNode agent) throws Exception {
		choose(agent, Utilities.CLEANCLIENT);
		answer(JOptionPane.YES_OPTION, null);
		// Waits until the release shows in the policy's list.
		return waitFor(() -> policy.getChildrens().stream().filter(CommNetTreeNode::isMarkedForDelete).findFirst().orElse(null));
	}

	/** The texts of the node's menu entries, those of its submenus after each. */
	private static List<String> entries(CommNetTreeNode node) throws Exception {
		return onEdt(() -> entries(JExplorer.createPopupMenu(node)));
	}

	private static List<String> entries(MenuElement menu) {
		List<String> texts = new ArrayList<String>();
		for (MenuElement element : menu.getSubElements()) {
			// A JMenu is a JMenuItem too, so a submenu's text comes before its entries.
			if (element instanceof JMenuItem)
				texts.add(((JMenuItem) element).getText());
			texts.addAll(entries(element));
		}
		return texts;
	}

	/** The agent types the policy's table lists, once its summary's count of agents is listed. */
	private static List<String> agents(String policy) throws Exception {
		CommNetTreeNode policies = policies();
		CommNetTreeNode entry = waitFor(() -> policies.getChildrens().stream().filter(node -> node.toString().equals(policy)).findFirst().orElse(null));
		entry.populate();
		return waitFor(() -> {
			// The label after "Agents" holds the count; the test waits until it equals the rows
			// listed, so a half-loaded table is not read.
			List<String> labels = find(entry.getSummaryPanel(), javax.swing.JLabel.class).stream().map(javax.swing.JLabel::getText).collect(java.util.stream.Collectors.toList());
			if (!labels.get(labels.indexOf("Agents") + 1).equals(String.valueOf(entry.getRowCount())))
				return null;
			List<String> types = new ArrayList<String>();
			for (int row = 0; row < entry.getRowCount(); row++)
				types.add(String.valueOf(entry.getValueAt(row, 0)));
			return types;
		});
	}
}
