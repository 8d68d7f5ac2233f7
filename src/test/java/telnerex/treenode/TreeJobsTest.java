/*
 * Drives the console's Swing screens end to end against one loaded CommCellData. Each test opens a
 * tree node's menu or a dialog, fills its fields on the event thread, answers the message boxes,
 * and then checks two things: the data object, and what the tree and any open tables show. The
 * data is loaded and logged in once before all tests and persists between them, so a test that
 * creates an object under a fixed name relies on that name being free. Component work goes through
 * invokeLater, invokeAndWait or onEdt. Waits poll suppliers that return null until their condition
 * holds. Private helpers open New Client's type list, its creation dialogs and the CommCell's
 * properties on a chosen tab, and flatten tables, trees and lists into strings for comparison.
 */
package telnerex.treenode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import telnerex.ConsoleDriver;

import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.commserve.CommCellData;
import telnerex.components.StringBank;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.ribbon.api.common.JCommandToggleButton;
import telnerex.cte.component.tree.CommNetBrowseBaseNode;
import telnerex.cte.util.EnumUtil;
import telnerex.features.security.SecurityStringBank;
import telnerex.features.security.UserDetailDialogXML;
import telnerex.features.security.UserGroupDetailDialogXML;
import telnerex.features.security.role.RolePropertyDialog;
import telnerex.msgs.App.ClientType;
import telnerex.msgs.Security.Role;
import telnerex.wizard.Wizard;

/**
 * Tree jobs run from the console's menus against the CommServe stand-in: roles and their
 * permissions, users in user groups, new user groups, a new client renamed, retired and deleted.
 */
class TreeJobsTest {

	/**
	 * The one CommCellData for every test. The console logs in against it, and tests read it back
	 * to see what a dialog really saved.
	 */
	private static CommCellData data;

	/**
	 * Runs once for the whole class, so all tests share one session and one data object, and
	 * changes made by one test stay visible to the next.
	 */
	@BeforeAll
	static void startConsole() throws Exception {
		// Kept in the field before logging in, so the object passed to login is the same one the
		// tests inspect later.
		data = load();
		login(data);
	}

	/**
	 * A role saved with one ticked permission must store exactly that permission and update the
	 * open Roles table on the event thread. Its read-back tree must show full, none and partial
	 * states. A later description-only edit must keep the permission, and a second tick must add
	 * to it.
	 */
	@Test
	void aNewRoleKeepsThePermissionTickedInItsCategoryTree() throws Exception {
		CommNetTreeNode roles = node(StringBank.SECURITY.getI18n(), SecurityStringBank.Roles.getI18n());
		// Captured now, so the waits below watch this same open table rather than a document
		// opened later.
		javax.swing.JTable table = shown(roles); // the Roles table left open while New Role reloads it on the menu's pool thread
		// Copy-on-write, because the listener may append from a pool thread while the test thread
		// reads the list at the assertion.
		List<Thread> removedOffEdt = new java.util.concurrent.CopyOnWriteArrayList<Thread>();
		roles.addTableModelListener(e -> {
			// Records only DELETE events fired off the event dispatch thread; insertions and
			// deletions on the event thread are ignored, and the assertion below expects the list
			// to stay empty.
			if (e.getType() == javax.swing.event.TableModelEvent.DELETE && !SwingUtilities.isEventDispatchThread())
				removedOffEdt.add(Thread.currentThread());
		});
		// choose opens the New Role entry and returns the dialog it shows, cast here to reach the
		// role dialog's type.
		RolePropertyDialog dialog = (RolePropertyDialog) choose(roles, SecurityStringBank.New_Role.getI18n());
		JTree tree = onEdt(() -> find(dialog, JTree.class).get(0));
		// The top level of the category tree, read on the event thread; the exact list pins both
		// the names and the order of the three categories.
		assertEquals(List.of("Administration", "Client", "Storage"), onEdt(() -> children(tree, tree.getModel().getRoot())));
		// Both the name and the tick are set inside the callback given to ok, so both are in place
		// when the dialog is confirmed.
		ok(dialog, () -> {
			find(dialog, JTextField.class).get(0).setText("Auditors");
			tick(tree, "Client", "Browse and Recover");
		});
		// Looked up by name in the saved roles; orElseThrow fails at once if the save never
		// reached the data.
		Role saved = data.getRoles().stream().filter(r -> r.getRole().getRoleName().equals("Auditors")).findFirst().orElseThrow();
		// Exactly one permission entry, 4096, must be stored: the one leaf ticked, with nothing
		// else from its category.
		assertEquals(List.of(4096), saved.getCategoryPermission().getCategoriesPermissionList().stream().map(e -> e.getPermissionId())
				.collect(Collectors.toList()));
		// rows joins cells with " | ", so the prefix "Auditors " matches the name cell plus the
		// separator and not a longer name such as "Auditors2".
		waitFor(() -> rows(table).stream().anyMatch(row -> row.startsWith("Auditors ")) ? true : null);
		assertEquals(List.of(), removedOffEdt); // its rows left on the event thread, where the table paints them

		// Reloaded before the lookup, so the read-back dialog opens on the role as it is now
		// listed.
		roles.refresh(null);
		// row returns null until the node lists Auditors, which keeps waitFor polling.
		CommNetTreeNode auditors = waitFor(() -> row(roles, "Auditors"));
		RolePropertyDialog reopened = (RolePropertyDialog) choose(auditors, StringBank.PROPERTIES.getI18n());
		JTree readBack = onEdt(() -> find(reopened, JTree.class).get(0));
		// Browse and Recover was ticked, so it reads back as fully set.
		assertEquals(CommNetBrowseBaseNode.TRISTATE_FULL, onEdt(() -> permission(readBack, "Client", "Browse and Recover").getTriState()));
		// Its sibling Job Management was never ticked, so it stays clear.
		assertEquals(CommNetBrowseBaseNode.TRISTATE_NONE, onEdt(() -> permission(readBack, "Client", "Job Management").getTriState()));
		// The Client category holds one ticked child and at least one unticked one, which makes
		// its own state partial.
		assertEquals(CommNetBrowseBaseNode.TRISTATE_PARTIAL, onEdt(() -> ((CommNetBrowseBaseNode) permission(readBack, "Client", "Job Management").getParent()).getTriState()));
		// the description changed alone, then a permission added: the role keeps the one it had
		ok(reopened, () -> find(reopened, JTextField.class).get(1).setText("Reads the backups"));
		// Waits for a RoleNode (bound as r by the pattern) whose description shows the new text,
		// and returns that node. The earlier node may no longer reflect the saved change.
		CommNetTreeNode described = waitFor(() -> row(roles, "Auditors") instanceof RoleNode r && "Reads the backups".equals(r.getRole().getDescription()) ? r : null);
		RolePropertyDialog added = (RolePropertyDialog) choose(described, StringBank.PROPERTIES.getI18n());
		// Ticks a permission in another category on top of the one already stored.
		ok(added, () -> tick(find(added, JTree.class).get(0), "Administration", "User Management"));
		// Read from the data again instead of reusing the earlier Role object, so the assertions
		// see the latest save.
		saved = data.getRoles().stream().filter(r -> r.getRole().getRoleName().equals("Auditors")).findFirst().orElseThrow();
		assertEquals("Reads the backups", saved.getDescription());
		// The list must hold both ids in this exact order: 8192, the newly ticked one, first and
		// 4096, kept from the first save, second.
		assertEquals(List.of(8192, 4096), saved.getCategoryPermission().getCategoriesPermissionList().stream().map(e -> e.getPermissionId())
				.collect(Collectors.toList()));
	}

	/**
	 * New Role chosen from a role row's menu rather than from the Roles node must still add the
	 * role to the Roles list.
	 */
	@Test
	void aNewRoleMadeFromARolesMenuIsListedInRoles() throws Exception {
		CommNetTreeNode roles = node(StringBank.SECURITY.getI18n(), SecurityStringBank.Roles.getI18n());
		// The row serves only as the place the menu opens from; row returns null until Backup
		// Operator is listed.
		CommNetTreeNode operator = waitFor(() -> row(roles, "Backup Operator"));
		RolePropertyDialog dialog = (RolePropertyDialog) choose(operator, SecurityStringBank.New_Role.getI18n());
		JTree tree = onEdt(() -> find(dialog, JTree.class).get(0));
		ok(dialog, () -> {
			find(dialog, JTextField.class).get(0).setText("Inspectors");
			tick(tree, "Client", "Browse and Recover");
		});
		// Checks the saved data first and the listed row second, so a failure shows which of the
		// two never got the role.
		waitFor(data, () -> data.getRoles().stream().anyMatch(r -> r.getRole().getRoleName().equals("Inspectors")) ? true : null);
		waitFor(() -> row(roles, "Inspectors"));
	}

	/** Ticks the permission of the category as a user does: selects it and presses space. */
	private static void tick(JTree tree, String category, String name) {
		// Fails with an AssertionError if the category or the permission is absent.
		CommNetBrowseBaseNode permission = permission(tree, category, name);
		// The tree path is built from the node's own path, from the root down to the permission.
		tree.setSelectionPath(new javax.swing.tree.TreePath(permission.getPath()));
		// The tree's toggleNode action is called with a null event after the selection is set, as
		// a key binding would fire it once the user has selected the row.
		tree.getActionMap().get("toggleNode").actionPerformed(null);
	}

	/**
	 * Searches only two levels below the root: categories first, then their permissions, comparing
	 * the toString of each node. For "Client" and "Browse and Recover" it returns the child of
	 * Client with that text.
	 */
	private static CommNetBrowseBaseNode permission(JTree tree, String category, String name) {
		Object root = tree.getModel().getRoot();
		for (int i = 0; i < tree.getModel().getChildCount(root); i++) {
			Object parent = tree.getModel().getChild(root, i);
			// The category check sits in the loop condition, so a category with another name ends
			// the inner loop at once.
			for (int j = 0; String.valueOf(parent).equals(category) && j < tree.getModel().getChildCount(parent); j++)
				if (String.valueOf(tree.getModel().getChild(parent, j)).equals(name))
					return (CommNetBrowseBaseNode) tree.getModel().getChild(parent, j);
		}
		// Names both strings, so a renamed permission fails with a readable message instead of a
		// null.
		throw new AssertionError("no permission " + name + " in " + category);
	}

	/**
	 * A new user put in the operators group must show among that group's members. Deleting the
	 * user must then take it out of the users and out of every group, both in the data and in the
	 * tree.
	 */
	@Test
	void aNewUserInAGroupIsListedInTheGroupAndLeavesItWhenDeleted() throws Exception {
		CommNetTreeNode users = node(StringBank.SECURITY.getI18n(), TreenodeStringBank.CommCell_Users.getI18n());
		// The seeded user "operator" must be listed before anything is created, and it serves as
		// the second expected member below.
		assertTrue(names(users).contains("operator"));
		UserDetailDialogXML dialog = (UserDetailDialogXML) choose(users, StringBank.NEW_USER_1.getI18n());
		ok(dialog, () -> {
			List<JTextField> fields = find(dialog, JTextField.class);
			fields.get(0).setText("auditor");
			fields.get(1).setText("Audit Person");
			// Every password field gets the same text, so the password and its confirmation match.
			for (javax.swing.JPasswordField password : find(dialog, javax.swing.JPasswordField.class))
				password.setText("Secret12");
			// The first list of the dialog holds the group names. setSelectedIndex replaces any
			// earlier selection, so only operators ends up chosen.
			JList<?> groups = find(dialog, JList.class).get(0);
			for (int i = 0; i < groups.getModel().getSize(); i++)
				if ("operators".equals(groups.getModel().getElementAt(i)))
					groups.setSelectedIndex(i);
		});
		CommNetTreeNode operators = node(StringBank.SECURITY.getI18n(), TreenodeStringBank.CommCell_User_Groups.getI18n(), "operators");
		UserGroupDetailDialogXML group = (UserGroupDetailDialogXML) choose(operators, StringBank.PROPERTIES.getI18n());
		// selected sorts the chosen members, so the list's own order does not matter, only that
		// the new user and the existing one are both selected.
		assertEquals(List.of("auditor", "operator"), onEdt(() -> selected(find(group, JList.class).get(0))));
		// Closed without saving, so the group itself is left unchanged.
		cancel(group);

		// the stand-in's notification brings the new user into the tree
		CommNetTreeNode auditor = waitFor(() -> users.getChildrens().stream().filter(u -> u.toString().equals("auditor")).findFirst().orElse(null));
		// Run later on the event thread, because the delete shows modal boxes that the test thread
		// must be free to answer.
		SwingUtilities.invokeLater(() -> auditor.menuAction(StringBank.DELETE.getI18n()));
		// The first box asks for confirmation; the second asks for the Delete user phrase to be
		// typed.
		answer(JOptionPane.YES_OPTION, null);
		answer(JOptionPane.OK_OPTION, SecurityStringBank.Delete_user.getI18n());
		// Waits on the data until no user with the name is left, before the groups are checked.
		waitFor(data, () -> data.getUsers().stream().noneMatch(u -> u.getUserEntity().getUserName().equals("auditor")) ? true : null);
		// Every group's member list must have dropped the deleted user, not only the users list.
		assertTrue(data.getGroups().stream().allMatch(g -> g.getUsers().stream().noneMatch(u -> "auditor".equals(u.getUserName()))));
		// Polls until the tree no longer lists the user.
		waitFor(() -> names(users).contains("auditor") ? null : true);
	}

	/**
	 * Each of two groups created in turn must appear under User Groups, with no refresh of the
	 * node in between.
	 */
	@Test
	void twoNewUserGroupsAreListedWithNoRefresh() throws Exception {
		CommNetTreeNode groups = node(StringBank.SECURITY.getI18n(), TreenodeStringBank.CommCell_User_Groups.getI18n());
		assertTrue(names(groups).contains("operators"));
		// The second creation runs while the list already holds the first, so the notification
		// path is exercised twice in a row.
		for (String name : List.of("reviewers", "testers")) {
			UserGroupDetailDialogXML dialog = (UserGroupDetailDialogXML) choose(groups, StringBank.NEW_USER_GROUP_1.getI18n());
			ok(dialog, () -> find(dialog, JTextField.class).get(0).setText(name));
			// the stand-in's notification brings the new group into the tree
			waitFor(() -> names(groups).contains(name) ? true : null);
		}
	}

	/**
	 * A Windows client made through New Client is followed through rename, retire and delete. Open
	 * client, agent and summary tables must keep tracking the nodes the tree holds, and a
	 * configuration policy must keep its client id.
	 */
	@Test
	void aNewClientIsListedRenamedRetiredAndDeleted() throws Exception {
		CommNetTreeNode clients = node(StringBank.CLIENT_COMPUTERS_1.getI18n());
		shown(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver")); // a client's summary and table, left open while the clients reload
		javax.swing.JTable agentTable = shown(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System")); // an agent's table, left open while the clients reload
		// The Client computers table, captured while open, so its rows can be compared after each
		// step.
		javax.swing.JTable summary = shown(clients);
		// The policy takes the next free id. A new client given that same id would collide with
		// it, which the assertion further on checks.
		telnerex.msgs.App.Client policy = new telnerex.msgs.App.Client(); // a client configuration policy, a client of its own, holds the next id
		// The id is one above the largest client id: with ids 2, 3 and 7 the policy gets 8. An
		// empty client list would throw at getAsInt.
		policy.setClientId(data.getClients().stream().mapToInt(c -> c.getId()).max().getAsInt() + 1);
		policy.setClientName("Desktops");
		// Both additions happen under the data object's monitor, so a reader that also locks it
		// sees the policy together with its definition or neither.
		synchronized (data) {
			data.getConfigurationPolicyDefinitions().put(policy.getClientId(), new telnerex.msgs.EVGui.AppCCPGetCCPdefinionResp());
			data.getConfigurationPolicies().add(policy);
		}
		JDialog types = newClient(clients);
		// On each poll where no Wizard is showing, the Windows type is clicked again, so a click
		// that lands before the list is ready is retried. The lambda returns the wizard, or null
		// to keep polling.
		Wizard wizard = waitFor(() -> {
			if (showing(Wizard.class, null) == null)
				find(types, JCommandToggleButton.class).stream().filter(b -> EnumUtil.getI18n(ClientType.WINDOWS).equals(b.getName())).findFirst()
						.orElseThrow().doClick();
			return showing(Wizard.class, null);
		});
		SwingUtilities.invokeLater(() -> {
			// The asterisk and question mark make the name invalid, so the first Finish must be
			// refused.
			find(wizard, JTextField.class).get(0).setText("bad name*?");
			find(wizard, JTextField.class).get(1).setText("laptop01.local");
			button(wizard, telnerex.wizard.WizardStringBank.Finish.getI18n()).doClick();
		});
		String refused = answer(JOptionPane.OK_OPTION, null);
		// The refusal quotes the typed name.
		assertTrue(refused.contains("bad name*?"), refused);
		SwingUtilities.invokeLater(() -> {
			// Only the name changes; the host name typed before is kept.
			find(wizard, JTextField.class).get(0).setText("laptop01");
			button(wizard, telnerex.wizard.WizardStringBank.Finish.getI18n()).doClick();
		});
		closed(wizard);
		// The type list stays open after the wizard closes and is cancelled here.
		cancel((BasicJDialog) types);
		// Waits for the new client to be listed before the id check, so the check runs on data
		// that includes it.
		waitFor(() -> names(clients).contains("laptop01") ? true : null);
		assertTrue(data.getClients().stream().noneMatch(c -> c.getId() == policy.getClientId()), "a client took the policy's id"); // and would show its agents and backup sets
		// the open Client computers table lists it, with no version (the console made it)
		waitFor(() -> rows(summary).contains("laptop01 | laptop01.local | Windows |  | ") ? true : null);
		// the agent's table left open shows the agent the tree holds now: a backup set made there is listed, with no click in the tree
		CommNetTreeNode agent = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System");
		// New Backup Set on the agent's node, while that agent's table is still open from the
		// start of the test.
		JDialog newBackupSet = choose(agent, StringBank.NEW_BACKUP_SET.getI18n());
		// The name field is taken to be the first text component that is still empty; waitFor
		// retries until the dialog has one.
		javax.swing.text.JTextComponent backupSetName = waitFor(() -> find(newBackupSet, javax.swing.text.JTextComponent.class).stream().filter(f -> f.getText().isEmpty()).findFirst().orElse(null));
		SwingUtilities.invokeLater(() -> {
			backupSetName.setText("followed");
			button(newBackupSet, StringBank.OK.getI18n()).doClick();
		});
		closed(newBackupSet);
		// The open agent table must show the new backup set, with the trailing space excluding
		// longer names.
		waitFor(() -> rows(agentTable).stream().anyMatch(row -> row.startsWith("followed ")) ? true : null);

		// Held across the rename, so its id and lock can still be used after the tree drops this
		// node.
		CommNetTreeNode laptop = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "laptop01");
		List<CommNetTreeNode> told = new java.util.concurrent.CopyOnWriteArrayList<CommNetTreeNode>(); // the clients the explorers are told changed, as a rename's refresh tells them
		// Keeps only notifications whose updateRow is -95, together with the node they carry;
		// every other notification on the root is ignored.
		java.util.Observer explorer = (tree, change) -> {
			if (((telnerex.components.ObserverParams) change).updateRow == -95)
				told.add(((telnerex.components.ObserverParams) change).treeNode);
		};
		((CommNetTreeRootNode) clients.getRoot()).addObserver(explorer);
		// Selects the client's row in the summary table so the selection can be checked after the
		// rename. The row number is returned only because onEdt takes a callable that returns a
		// value.
		ConsoleDriver.onEdt(() -> { // its row, selected again after the rename
			int row = rows(summary).indexOf("laptop01 | laptop01.local | Windows |  | ");
			summary.setRowSelectionInterval(row, row);
			return row;
		});
		JDialog properties = choose(laptop, telnerex.components.Utilities.PROPERTIES);
		// The name field is found by its content, laptop01, rather than by its position; the host
		// name field is the second text field.
		JTextField name = waitFor(() -> find(properties, JTextField.class).stream().filter(f -> "laptop01".equals(f.getText())).findFirst().orElse(null));
		SwingUtilities.invokeLater(() -> { // a host name it has cannot be cleared
			find(properties, JTextField.class).get(1).setText("");
			button(properties, StringBank.OK.getI18n()).doClick();
		});
		// An empty host name is refused with the host-name message, and the dialog stays open for
		// the next try.
		assertEquals(telnerex.clientgroup.ClientgroupStringBank.Please_enter_the_host_name.getI18n(), answer(JOptionPane.OK_OPTION, null));
		synchronized (laptop.lock) { // the rename's refresh, after the release of its lock, goes on once the auto refresh has dropped the node
			SwingUtilities.invokeLater(() -> {
				name.setText("laptop02");
				find(properties, JTextField.class).get(1).setText("laptop02.local");
				button(properties, StringBank.OK.getI18n()).doClick();
			});
			// Waits for the properties dialog to close while the node's lock is still held.
			closed(properties);
			// The old node has left the tree once its parent is null, and the monitor is released
			// only after that.
			waitFor(() -> laptop.getParent() == null ? true : null);
		}
		// The rename must reach the data before the tree and the open table are checked.
		waitFor(data, () -> data.getClients().stream().anyMatch(c -> c.getName().equals("laptop02")) ? true : null);
		waitFor(() -> names(clients).contains("laptop02") ? true : null);
		// The summary row must show both the new name and the new host name.
		waitFor(() -> rows(summary).contains("laptop02 | laptop02.local | Windows |  | ") ? true : null);
		// its refresh told the explorers of the client's node the tree holds (nothing, or a NullPointerException, with the node dropped)
		waitFor(() -> told.stream().anyMatch(client -> client.getId() == laptop.getId()) ? true : null);
		((CommNetTreeRootNode) clients.getRoot()).deleteObserver(explorer);
		// The selected row must hold the renamed client: a selection kept after the rows reload.
		waitFor(() -> summary.getSelectedRow() >= 0 && rows(summary).get(summary.getSelectedRow()).startsWith("laptop02 ") ? true : null);

		CommNetTreeNode renamed = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "laptop02");
		// Retire from the renamed node's menu, run later because it opens modal input boxes.
		SwingUtilities.invokeLater(() -> ConsoleDriver.item(telnerex.components.JExplorer.createPopupMenu(renamed), telnerex.client.ClientNode.RETIRE).doClick());
		// Types the wrong word; the next box reports it, and the third answer types the
		// confirmation text from the string bank.
		answer(JOptionPane.OK_OPTION, "retired");
		answer(JOptionPane.OK_OPTION, null); // the typed word is wrong
		answer(JOptionPane.OK_OPTION, telnerex.client.ClientStringBank.Retire_Client_Confirmation_Text.getI18n());
		// Waits until a client listed as laptop02 is a ClientNode marked for delete, and returns
		// that node.
		CommNetTreeNode retired = waitFor(() -> {
			CommNetTreeNode client = clients.getChildrens().stream().filter(c -> c.toString().equals("laptop02")).findFirst().orElse(null);
			return client instanceof telnerex.client.ClientNode && ((telnerex.client.ClientNode) client).isMarkedForDelete() ? client : null;
		});
		// a retired client is not ready, and the CommCell's Push Network Configuration leaves it out
		SwingUtilities.invokeLater(() -> ConsoleDriver.item(telnerex.components.JExplorer.createPopupMenu(retired), telnerex.client.ClientStringBank.Check_Readiness.getI18n()).doClick());
		// Check Readiness must name the client and give being retired as the reason.
		assertEquals("The client laptop02 is not ready: it is retired.", answer(JOptionPane.OK_OPTION, null));
		// Push Network Configuration from the CommCell node's menu, confirmed with Yes.
		SwingUtilities.invokeLater(() -> ConsoleDriver.item(telnerex.components.JExplorer.createPopupMenu(node()), telnerex.controlpanel.ControlpanelStringBank.PUSH_FIREWALL.getI18n()).doClick());
		answer(JOptionPane.YES_OPTION, null);
		String pushed = answer(JOptionPane.OK_OPTION, null);
		// The result must list fileserver among the pushed clients, followed by a comma, and end
		// with laptop02 in the part that was not pushed.
		assertTrue(pushed.startsWith("Network configuration pushed to ") && pushed.contains(" fileserver,") && pushed.contains("not pushed: ") && pushed.endsWith("laptop02."), pushed);
		SwingUtilities.invokeLater(() -> ConsoleDriver.item(telnerex.components.JExplorer.createPopupMenu(retired), telnerex.components.Utilities.DELETE).doClick());
		// The next answers type a wrong name, acknowledge the error it gives, and then type the
		// right name when asked again.
		answer(JOptionPane.YES_OPTION, null); // the archived data of the client will be lost
		answer(JOptionPane.OK_OPTION, "laptop2");
		// A wrong name in the delete confirmation gives the retype message and asks again.
		assertEquals(telnerex.components.ComponentsStringBank.The_input_string_is_incorrect6__Please_retype6.getI18n(), answer(JOptionPane.OK_OPTION, null));
		answer(JOptionPane.OK_OPTION, "laptop02"); // asked again
		// The client must leave the data first, then the tree, then the open summary table.
		waitFor(data, () -> data.getClients().stream().noneMatch(c -> c.getName().equals("laptop02")) ? true : null);
		waitFor(() -> names(clients).contains("laptop02") ? null : true);
		waitFor(() -> rows(summary).stream().anyMatch(row -> row.startsWith("laptop02 ")) ? null : true);
		// the client's document left open shows the summary of the client the tree holds now, alone (not one of a node made anew since)
		java.awt.Container client = telnerex.frame.BaseFrame.instance().getWorkspace().getDocument(new javax.swing.tree.TreePath(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver").getPath()).toString());
		// Polls until the fileserver document holds exactly one summary panel and it is the panel
		// of the fileserver node the tree holds now. A panel left from a replaced node fails the
		// identity check.
		waitFor(() -> {
			List<telnerex.newreports.util.ReportSummaryPanel> panels = find(client, telnerex.newreports.util.ReportSummaryPanel.class);
			CommNetTreeNode now = clients.getChildrens().stream().filter(c -> c.toString().equals("fileserver")).findFirst().orElse(null);
			return panels.size() == 1 && now != null && panels.get(0) == now.getSummaryPanel() ? true : null;
		});
	}

	/**
	 * A Hyper-V client is refused without a name, then without credentials once Enter Credentials
	 * is chosen. With both given it is made. Its properties then rename it and add a description.
	 */
	@Test
	void aVirtualizationClientIsMadeFromNewClientAndAnEmptyNameRefused() throws Exception {
		CommNetTreeNode clients = node(StringBank.CLIENT_COMPUTERS_1.getI18n());
		JDialog types = newClient(clients);
		telnerex.client.VSClientCreationDialog hyperV = opened(types, telnerex.client.ClientStringBank.HyperV.getI18n(), telnerex.client.VSClientCreationDialog.class);
		SwingUtilities.invokeLater(() -> {
			// Row 0, column 1 of the first table takes the access node's name.
			find(hyperV, javax.swing.JTable.class).get(0).setValueAt("sqlserver", 0, 1); // its access node
			hyperV.getOkButton().doClick();
		});
		// The expected text is the bank's pattern for entering a name, filled with the word for
		// Client.
		assertEquals(java.text.MessageFormat.format(telnerex.bizdata.BizdataStringBank.Enter_a_name_0.getI18n(), telnerex.bizdata.BizdataStringBank.Client.getI18n()),
				answer(JOptionPane.OK_OPTION, null));
		SwingUtilities.invokeLater(() -> {
			find(hyperV, JTextField.class).get(0).setText("hv-cluster");
			// Choosing Enter Credentials makes the dialog ask for a user name, which is still
			// empty at this OK.
			find(hyperV, javax.swing.JRadioButton.class).stream().filter(b -> b.getText().equals(telnerex.ida.idas.IdasStringBank.Enter_Credentials.getI18n())).findFirst().orElseThrow().doClick();
			hyperV.getOkButton().doClick(); // no user name
		});
		assertEquals(telnerex.ida.idas.IdasStringBank.PleaseEnterHyperVCredentials.getI18n(), answer(JOptionPane.OK_OPTION, null));
		ok(hyperV, () -> {
			find(hyperV, JTextField.class).get(1).setText("lab\\hvadmin");
			find(hyperV, javax.swing.JPasswordField.class).get(0).setText("secret");
		});
		waitFor(() -> names(clients).contains("hv-cluster") ? true : null);
		cancel((BasicJDialog) types);
		// made with no host name, its Properties rename it and keep a description with none typed
		BasicJDialog properties = (BasicJDialog) choose(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "hv-cluster"), telnerex.components.Utilities.PROPERTIES);
		ok(properties, () -> {
			find(properties, JTextField.class).get(0).setText("hv-cluster2");
			find(properties, JTextField.class).get(4).setText("Hyper-V hosts");
		});
		waitFor(() -> names(clients).contains("hv-cluster2") ? true : null);
		// Both the new name and the description must be saved on one client in the data.
		waitFor(data, () -> data.getClients().stream().anyMatch(c -> c.getName().equals("hv-cluster2") && "Hyper-V hosts".equals(c.getDescription())) ? true : null);
	}

	/**
	 * A XenServer client whose servers are configured through their own dialog must keep the
	 * credentials typed in the main dialog, and must be created.
	 */
	@Test
	void aXenClientWhoseServersAreConfiguredKeepsTheCredentialsTypedAndIsMade() throws Exception {
		CommNetTreeNode clients = node(StringBank.CLIENT_COMPUTERS_1.getI18n());
		JDialog types = newClient(clients);
		telnerex.client.VSClientCreationDialog xen = opened(types, telnerex.client.ClientStringBank.XenServer.getI18n(), telnerex.client.VSClientCreationDialog.class);
		SwingUtilities.invokeLater(() -> {
			List<JTextField> fields = find(xen, JTextField.class); // pool, master server, user name, password
			fields.get(0).setText("xenpool1");
			fields.get(1).setText("xen1.local");
			fields.get(2).setText("root");
			fields.get(3).setText("secret");
			find(xen, javax.swing.JTable.class).get(0).setValueAt("sqlserver", 0, 1); // its access node
			xen.getPriorityPanel().addRow(); // as the cell's editor does when it loses the focus
		});
		// Configure Xen Servers turns on only after the fields and the access node are filled;
		// waitFor returns the button once it is enabled.
		javax.swing.AbstractButton configure = waitFor(() -> {
			javax.swing.AbstractButton button = button(xen, telnerex.ida.idas.IdasStringBank.Configure_Xen_Servers.getI18n());
			return button.isEnabled() ? button : null;
		});
		SwingUtilities.invokeLater(configure::doClick);
		// The servers dialog is confirmed as it opens, with nothing changed.
		ok(waitFor(() -> showing(telnerex.ida.idas.vmw.XenServerConfigurationDialog.class, null)), () -> {});
		// The main dialog's OK, with the values set earlier still in place.
		ok(xen, () -> {});
		waitFor(() -> names(clients).contains("xenpool1") ? true : null);
		cancel((BasicJDialog) types);
	}

	/**
	 * Each virtualization dialog opened twice must keep the size it had the first time and stay
	 * narrower than 800. Its labels must carry no raw Colon key, and Reference Copy must list its
	 * agents by name.
	 */
	@Test
	void newClientsVirtualizationDialogsStandInRowsAtTheirOwnSizesAndReferenceCopyNamesItsAgents() throws Exception {
		JDialog types = newClient(node(StringBank.CLIENT_COMPUTERS_1.getI18n()));
		java.util.Map<String, java.awt.Dimension> sizes = new java.util.HashMap<String, java.awt.Dimension>();
		// Two rounds over the same two vendors, so the second opening of each is compared with the
		// first, with the other vendor's dialog opened in between.
		for (int round = 0; round < 2; round++)
			for (String vendor : List.of(telnerex.client.ClientStringBank.AzureStack.getI18n(), telnerex.client.ClientStringBank.VCenter.getI18n())) {
				telnerex.client.VSClientCreationDialog dialog = opened(types, vendor, telnerex.client.VSClientCreationDialog.class);
				java.awt.Dimension size = onEdt(dialog::getSize);
				assertTrue(size.width < 800, vendor + " " + size); // not all on one row
				// computeIfAbsent stores the first round's size and returns it, so round 1 passes
				// trivially and round 2 must match round 1 exactly.
				assertEquals(sizes.computeIfAbsent(vendor, v -> size), size, vendor); // not the other's size
				assertTrue(find(dialog, javax.swing.JLabel.class).stream().noneMatch(l -> String.valueOf(l.getText()).endsWith("Colon"))); // "vCenter Host name:"
				cancel(dialog);
			}
		telnerex.client.ReferenceCopyClientCreationDialog referenceCopy = opened(types, EnumUtil.getI18n(ClientType.REFERENCE_COPY_CLIENT), telnerex.client.ReferenceCopyClientCreationDialog.class);
		// Each entry's text is read through the list's actual cell renderer, as shown on screen,
		// rather than from the model values.
		List<String> agents = onEdt(() -> find(referenceCopy, com.jidesoft.swing.CheckBoxList.class).stream().flatMap(list -> java.util.stream.IntStream.range(0, list.getModel().getSize())
				.mapToObj(i -> ((javax.swing.JLabel) list.getActualCellRenderer().getListCellRendererComponent(list, list.getModel().getElementAt(i), i, false, false)).getText())).collect(Collectors.toList()));
		assertTrue(agents.contains("Windows File System") && agents.contains("Exchange Mailbox (Classic)"), agents.toString());
		cancel(referenceCopy);
		cancel((BasicJDialog) types);
	}

	/**
	 * New Client must create both kinds of pseudo client, each named after its type label.
	 */
	@Test
	void anAnalyzerAndAnIndexServerClientAreMadeFromNewClient() throws Exception {
		CommNetTreeNode clients = node(StringBank.CLIENT_COMPUTERS_1.getI18n());
		JDialog types = newClient(clients);
		for (String type : List.of(telnerex.schedule.restore.RestoreStringBank.Create_CA_Cloud.getI18n(), telnerex.schedule.restore.RestoreStringBank.Create_Solr_Client.getI18n())) {
			telnerex.ida.common.PseudoClientDialog dialog = opened(types, type, telnerex.ida.common.PseudoClientDialog.class);
			// The name is the type label with its spaces turned into hyphens: "A B" becomes "A-B".
			String name = type.replace(' ', '-');
			ok(dialog, () -> find(dialog, JTextField.class).get(0).setText(name));
			waitFor(() -> names(clients).contains(name) ? true : null);
		}
		cancel((BasicJDialog) types);
	}

	/**
	 * A SharePoint farm made with two web servers and an account must keep both in the saved
	 * client.
	 */
	@Test
	void aSharePointFarmIsMadeWithItsWebServersAndAccount() throws Exception {
		CommNetTreeNode clients = node(StringBank.CLIENT_COMPUTERS_1.getI18n());
		JDialog types = newClient(clients);
		telnerex.ida.sharepoint.NewSharePointFarmDialog farm = opened(types, EnumUtil.getI18n(ClientType.SHAREPOINT_FARM), telnerex.ida.sharepoint.NewSharePointFarmDialog.class);
		ok(farm, () -> {
			List<JTextField> fields = find(farm, JTextField.class);
			fields.get(0).setText("spfarm");
			// A comma-separated list; the saved member servers must come out as web1 and web2,
			// trimmed and in that order.
			fields.get(1).setText("web1, web2");
			fields.get(2).setText("corp\\spadmin");
			find(farm, javax.swing.JPasswordField.class).get(0).setText("secret");
		});
		waitFor(() -> names(clients).contains("spfarm") ? true : null);
		cancel((BasicJDialog) types);
		// Searches every client's pseudo-client properties, skipping clients that have none, for
		// the two member servers and the account's user name.
		waitFor(data, () -> data.getClients().stream().map(c -> c.getPseudoClientProperties()).anyMatch(p -> p != null
				&& p.getPseudoClientInfo().getSharepointPseudoClientProperties().getMemberServers().stream().map(m -> m.getClient().getClientName()).collect(Collectors.toList()).equals(List.of("web1", "web2"))
				&& "corp\\spadmin".equals(p.getClientProps().getSpWebServerProperties().getSpWebServerUserPassword().getUserName())) ? true : null);
	}

	/**
	 * A SAP HANA system client must keep its database user and node list. Its Create HANA Instance
	 * with the first check box cleared must save backup as off and restore as on.
	 */
	@Test
	void aSapHanaClientKeepsItsDatabaseUserNodesAndAnInstancesActivityControl() throws Exception {
		CommNetTreeNode clients = node(StringBank.CLIENT_COMPUTERS_1.getI18n());
		JDialog types = newClient(clients);
		telnerex.ida.sap.SAPHANAInstancePropertyDialog hana = opened(types, EnumUtil.getI18n(ClientType.DISTRIBUTED_DATABASE_CLIENT), telnerex.ida.sap.SAPHANAInstancePropertyDialog.class);
		ok(hana, () -> {
			List<JTextField> fields = find(hana, JTextField.class);
			fields.get(0).setText("hana-system");
			fields.get(1).setText("HDB");
			fields.get(2).setText("SYSTEM");
			// The fourth field, index 3, is left untouched; the fifth takes the node list.
			fields.get(4).setText("hana1, hana2");
		});
		waitFor(() -> names(clients).contains("hana-system") ? true : null);
		cancel((BasicJDialog) types);
		// Searches the instances of all clients for the database user and the two nodes, in order.
		waitFor(data, () -> data.getClients().stream().flatMap(c -> c.getInstances().stream()).anyMatch(i -> "SYSTEM".equals(i.getSaphanaInstance().getDbUser().getUserName())
				&& i.getSaphanaInstance().getNodes().stream().map(n -> n.getClientName()).collect(Collectors.toList()).equals(List.of("hana1", "hana2"))) ? true : null);
		// its Create HANA Instance, with backups turned off in the activity control tab
		BasicJDialog instance = (BasicJDialog) choose(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "hana-system"), telnerex.client.ClientStringBank.Create_HANA_Instance.getI18n());
		ok(instance, () -> {
			find(instance, JTextField.class).get(0).setText("HQ1");
			// The first check box of the instance dialog, cleared.
			find(instance, javax.swing.JCheckBox.class).get(0).setSelected(false);
		});
		// Activity options are joined as "type enabled" strings, so the list must read BACKUP
		// false, then RESTORE true.
		waitFor(data, () -> data.getClients().stream().flatMap(c -> c.getInstances().stream()).anyMatch(i -> "HQ1".equals(i.getInstance().getInstanceName())
				&& i.getInstanceActivityControl().getActivityControlOptions().stream().map(o -> o.getActivityType() + " " + o.getEnableActivityType()).collect(Collectors.toList()).equals(List.of("BACKUP false", "RESTORE true"))) ? true : null);
	}

	/** Chooses New Client and waits for its list of types (one dialog, hidden between two uses). */
	private static JDialog newClient(CommNetTreeNode clients) throws Exception {
		// Run later, because the menu item opens a dialog; the test thread then polls for it.
		SwingUtilities.invokeLater(() -> item(telnerex.components.JExplorer.createPopupMenu(clients), TreenodeStringBank.New_Client.getI18n()).doClick());
		return waitFor(() -> showing(telnerex.client.AddNewClientDialogEx.class, null));
	}

	/** Clicks the type in New Client and waits for the creation dialog it opens. */
	private static <T extends java.awt.Window> T opened(JDialog types, String type, Class<T> dialog) throws Exception {
		// The type is found by its button's name, which holds the translated label, and clicked on
		// the event thread.
		SwingUtilities.invokeLater(() -> find(types, JCommandToggleButton.class).stream().filter(b -> type.equals(b.getName())).findFirst().orElseThrow().doClick());
		return waitFor(() -> showing(dialog, null));
	}

	/** Shows the node's contents as a click on it in the tree does: its document's table. */
	private static javax.swing.JTable shown(CommNetTreeNode node) throws Exception {
		// invokeAndWait finishes the selection before the active document is read on the next
		// line.
		SwingUtilities.invokeAndWait(() -> telnerex.components.CNBrowser.instance().getTree().setSelectionPath(new javax.swing.tree.TreePath(node.getPath())));
		// The first table of the document the selection made active.
		return onEdt(() -> find(telnerex.frame.BaseFrame.instance().getWorkspace().getActiveDocument(), javax.swing.JTable.class).get(0));
	}

	/** The rows of the table as shown, their cells joined by " | ". */
	private static List<String> rows(javax.swing.JTable table) {
		// Null cells append as "null". A row of laptop01, laptop01.local, Windows and two empty
		// cells gives "laptop01 | laptop01.local | Windows |  | ".
		List<String> rows = new java.util.ArrayList<String>();
		for (int row = 0; row < table.getRowCount(); row++) {
			StringBuilder cells = new StringBuilder();
			for (int column = 0; column < table.getColumnCount(); column++)
				cells.append(column == 0 ? "" : " | ").append(table.getValueAt(row, column));
			rows.add(cells.toString());
		}
		return rows;
	}

	/**
	 * A file system subclient given two content paths must store both and show both when reopened.
	 */
	@Test
	void aNewSubclientKeepsTheTwoPathsOfItsContent() throws Exception {
		CommNetTreeNode backupSet = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "shares");
		JDialog dialog = choose(backupSet, StringBank.NEW_SUBCLIENT.getI18n());
		SwingUtilities.invokeLater(() -> find(dialog, JTextField.class).get(0).setText("projects"));
		// Each path goes through its own Add Paths box, which is closed before the next path is
		// added.
		addPath(dialog, "D:\\Projects");
		addPath(dialog, "D:\\Media");
		SwingUtilities.invokeLater(() -> button(dialog, StringBank.OK.getI18n()).doClick());
		closed(dialog);
		waitFor(data, () -> data.getSubclients().stream().anyMatch(sc -> "projects".equals(sc.getSubClientEntity().getSubclientName())) ? true : null);

		waitFor(() -> names(backupSet).contains("projects") ? true : null);
		JDialog reopened = choose(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "shares", "projects"),
				telnerex.components.Utilities.PROPERTIES);
		// The content list is the list with exactly two entries; waitFor retries until the dialog
		// has loaded it.
		JList<?> content = waitFor(() -> find(reopened, JList.class).stream().filter(list -> list.getModel().getSize() == 2).findFirst().orElse(null));
		// Sorted before the comparison, so the list's own order does not matter.
		assertEquals(List.of("D:\\Media", "D:\\Projects"), onEdt(() -> {
			List<String> paths = new java.util.ArrayList<String>();
			for (int i = 0; i < content.getModel().getSize(); i++)
				paths.add(String.valueOf(content.getModel().getElementAt(i)));
			return paths.stream().sorted().collect(Collectors.toList());
		}));
		cancel((BasicJDialog) reopened);
	}

	/**
	 * Summary panels and table cells must show values taken from the data: a version, a
	 * description, an install date and a storage policy.
	 */
	@Test
	void anAgentAndABackupSetShowTheirSummariesAndTheBackupSetsDescription() throws Exception {
		CommNetTreeNode agent = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System");
		assertTrue(onEdt(() -> labels(agent.getSummaryPanel())).contains("11.0"));
		CommNetTreeNode shares = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "shares");
		assertTrue(onEdt(() -> labels(shares.getSummaryPanel())).contains("Shared folders"));
		// Column 1 of the agent's table, on the row of the shares backup set, is its description.
		assertEquals("Shared folders", onEdt(() -> agent.getValueAt(agent.getChildrens().indexOf(shares), 1)));
		// the client's table: the agent's install date and description from the data
		CommNetTreeNode client = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver");
		// The expected text comes from the same formatter applied to the data's timestamp, so both
		// sides are formatted the same way.
		assertEquals(telnerex.cte.component.calender.TimeChooser.formatUnixTime(1769904000), onEdt(() -> client.getValueAt(client.getChildrens().indexOf(agent), 1)));
		assertEquals("Shares and user documents", onEdt(() -> client.getValueAt(client.getChildrens().indexOf(agent), 2)));
		// a SQL subclient's row: the storage policy the data associates it with
		CommNetTreeNode subclient = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "sqlserver", "SQL Server", "SQLPROD", "default");
		CommNetTreeNode instance = subclient.getParentNode();
		// Column 1 of the instance's row for the subclient holds its storage policy.
		assertEquals("Databases-90days", onEdt(() -> instance.getValueAt(instance.getChildrens().indexOf(subclient), 1)));
	}

	/**
	 * A public folder needs a name, must not reuse a taken name, and must be deleted from both the
	 * data and the tree.
	 */
	@Test
	void aPublicFolderIsCreatedListedAndDeleted() throws Exception {
		CommNetTreeNode folders = node(TreenodeStringBank.Public_Folders.getI18n());
		// The data holds one folder to begin with.
		assertEquals(List.of("Weekly checks"), names(folders));
		BasicJDialog dialog = (BasicJDialog) choose(folders, "Create");
		SwingUtilities.invokeLater(() -> dialog.getOkButton().doClick());
		// OK with no name typed is refused, and the dialog stays open for the next OK.
		assertEquals("Folder name cannot be empty", answer(JOptionPane.OK_OPTION, null));
		ok(dialog, () -> find(dialog, JTextField.class).get(0).setText("Monthly checks"));
		waitFor(() -> names(folders).contains("Monthly checks") ? true : null);
		assertTrue(data.getPublicFolders().stream().anyMatch(f -> f.getFolder().getFolderName().equals("Monthly checks")));
		// a name in use is refused, and nothing is added
		BasicJDialog again = (BasicJDialog) choose(folders, "Create");
		SwingUtilities.invokeLater(() -> {
			find(again, JTextField.class).get(0).setText("Weekly checks");
			again.getOkButton().doClick();
		});
		assertEquals("A folder named Weekly checks already exists.", answer(JOptionPane.OK_OPTION, null));
		// After the refused name there are still two folders, in this order.
		assertEquals(List.of("Monthly checks", "Weekly checks"), names(folders));

		// Delete is called through menuAction on the event thread, with no confirmation answered
		// here.
		SwingUtilities.invokeLater(() -> node(TreenodeStringBank.Public_Folders.getI18n(), "Monthly checks").menuAction("Delete"));
		waitFor(data, () -> data.getPublicFolders().stream().noneMatch(f -> f.getFolder().getFolderName().equals("Monthly checks")) ? true : null);
		// Reloaded before the check, so the list is read from the data and not from a cached view.
		folders.refresh(null);
		assertEquals(List.of("Weekly checks"), names(folders));
	}

	/**
	 * A registry key added on the CommCell's properties must be saved, with a valid name required,
	 * and must read back as one row of the keys table.
	 */
	@Test
	void aRegistryKeyAddedInTheCommCellsPropertiesIsSavedAndReadBack() throws Exception {
		CommNetBrowserRootNode root = CommNetBrowserRootNode.instance(telnerex.sys.RuntimeContext.instance().getMasterCSContext());
		telnerex.commcell.CSParamsDialogXML dialog = properties(root, null);
		SwingUtilities.invokeLater(() -> button(find(dialog, telnerex.client.AdvancedSettingsFactory.RegisrtyKeySettingsPanel.class).get(0),
				telnerex.clientgroup.ClientgroupStringBank.add.getI18n()).doClick());
		// Waits for a dialog whose class's simple name is AddRegistryKeyDialog; showing is given
		// the properties dialog as its second argument.
		BasicJDialog add = waitFor(() -> {
			BasicJDialog shown = showing(BasicJDialog.class, dialog);
			return shown != null && shown.getClass().getSimpleName().equals("AddRegistryKeyDialog") ? shown : null;
		});
		SwingUtilities.invokeLater(() -> add.getOkButton().doClick());
		// An empty key name is refused, and the add dialog stays open.
		assertEquals(telnerex.clientgroup.ClientgroupStringBank.PLEASE_ENTER_VALID_KEYNAME.getI18n(), answer(JOptionPane.OK_OPTION, null));
		ok(add, () -> {
			find(add, JTextField.class).get(0).setText("nStandinTestKey");
			find(add, javax.swing.JTextArea.class).get(0).setText("Events kept longer");
			// The combos hold, in order, the module, the type and the value.
			List<javax.swing.JComboBox> combos = find(add, javax.swing.JComboBox.class);
			combos.get(0).setSelectedItem("EventManager");
			combos.get(1).setSelectedItem("INTEGER");
			combos.get(2).setSelectedItem("5");
		});
		// OK with nothing more to change saves the key just added.
		ok(dialog, () -> {
		});
		// The data is read only once the root's lock handle is back to 0.
		waitFor(() -> root.getLockHandle() == 0 ? true : null);
		assertTrue(data.getCommCellProperties().getRegistryKeysInfo().getRegistryKeys().stream().anyMatch(k -> k.getKeyName().equals("nStandinTestKey")));
		telnerex.commcell.CSParamsDialogXML reopened = properties(root, dialog);
		javax.swing.JTable keys = waitFor(() -> find(reopened, telnerex.client.AdvancedSettingsFactory.RegisrtyKeySettingsPanel.class).stream()
				.flatMap(panel -> find(panel, javax.swing.JTable.class).stream()).findFirst().orElse(null));
		// Cells are joined with single spaces: name, module, type, value, an enabled flag and the
		// level the key is set at.
		assertEquals(List.of("nStandinTestKey EventManager INTEGER 5 true " + SecurityStringBank.This_Object.getI18n()), onEdt(() -> {
			List<String> rows = new java.util.ArrayList<String>();
			for (int row = 0; row < keys.getRowCount(); row++) {
				StringBuilder cells = new StringBuilder();
				for (int column = 0; column < keys.getColumnCount(); column++)
					cells.append(column == 0 ? "" : " ").append(keys.getValueAt(row, column));
				rows.add(cells.toString());
			}
			return rows;
		}));
		cancel(reopened);
	}

	/**
	 * A throttle rule for Monday with the send rate stepped once must be saved with throttling on,
	 * and must read back. Its Modify button must follow the selection.
	 */
	@Test
	void aNetworkThrottleRuleOfTheCommCellIsSavedAndReadBack() throws Exception {
		CommNetBrowserRootNode root = CommNetBrowserRootNode.instance(telnerex.sys.RuntimeContext.instance().getMasterCSContext());
		telnerex.commcell.CSParamsDialogXML dialog = properties(root, null, telnerex.client.ClientStringBank.Network_Throttle.getI18n());
		telnerex.client.NetworkThrottleSchedulePanel schedule = waitFor(() -> find(dialog, telnerex.client.NetworkThrottleSchedulePanel.class).stream().findFirst().orElse(null));
		// invokeAndWait turns throttling on before Add is pressed, so the schedule panel is
		// active.
		SwingUtilities.invokeAndWait(() -> button(dialog, telnerex.client.ClientStringBank.ED_Network_Throttle.getI18n()).doClick());
		SwingUtilities.invokeLater(() -> button(schedule, StringBank.ADD.getI18n()).doClick());
		BasicJDialog rule = waitFor(() -> showing(telnerex.client.NetworkThrottleTimeSpecificationDialog.class, null));
		ok(rule, () -> {
			button(rule, "Monday").doClick();
			button(rule, "Throttle Send (Kbps)").doClick();
			// The send spinner is the one holding 1024; one step takes it to 1025.
			javax.swing.JSpinner send = find(rule, javax.swing.JSpinner.class).stream()
					.filter(spinner -> spinner.getValue() instanceof Number && ((Number) spinner.getValue()).intValue() == 1024).findFirst().orElseThrow();
			send.setValue(send.getNextValue());
		});
		// The new rule is listed once its dialog closes.
		assertEquals(1, onEdt(() -> find(schedule, javax.swing.JTable.class).get(0).getRowCount()));
		ok(dialog, () -> {
		});
		// The data is checked only once the root's lock handle is back to 0.
		waitFor(() -> root.getLockHandle() == 0 ? true : null);
		assertTrue(data.getCommCellProperties().getNetworkThrottleInfo().getEnableThrottle());

		telnerex.commcell.CSParamsDialogXML reopened = properties(root, dialog, telnerex.client.ClientStringBank.Network_Throttle.getI18n());
		telnerex.client.NetworkThrottleSchedulePanel readBack = waitFor(() -> find(reopened, telnerex.client.NetworkThrottleSchedulePanel.class).stream().findFirst().orElse(null));
		assertTrue(onEdt(() -> button(reopened, telnerex.client.ClientStringBank.ED_Network_Throttle.getI18n()).isSelected()));
		assertEquals(1, onEdt(() -> find(readBack, javax.swing.JTable.class).get(0).getRowCount()));
		// the rule selected and deselected leaves Modify off; selected, its Modify steps the send rate read back
		javax.swing.JTable rules = onEdt(() -> find(readBack, javax.swing.JTable.class).get(0));
		// Selecting the row and clearing it must leave Modify turned off.
		SwingUtilities.invokeAndWait(() -> rules.setRowSelectionInterval(0, 0));
		SwingUtilities.invokeAndWait(() -> rules.clearSelection());
		assertTrue(onEdt(() -> !button(readBack, StringBank.MODIFY_DOT_1.getI18n()).isEnabled()));
		SwingUtilities.invokeAndWait(() -> rules.setRowSelectionInterval(0, 0));
		SwingUtilities.invokeLater(() -> button(readBack, StringBank.MODIFY_DOT_1.getI18n()).doClick());
		BasicJDialog modified = waitFor(() -> showing(telnerex.client.NetworkThrottleTimeSpecificationDialog.class, null));
		// The stored rate must read back as 1025, so the spinner showing it steps to 1026.
		assertEquals(1026, onEdt(() -> ((Number) find(modified, javax.swing.JSpinner.class).stream()
				.filter(spinner -> spinner.getValue() instanceof Number && ((Number) spinner.getValue()).intValue() == 1025).findFirst().orElseThrow().getNextValue()).intValue()));
		cancel(modified);
		cancel(reopened);
	}

	/**
	 * A log level added on the Logging tab must be saved as the module's debug level key, and must
	 * read back for the CommCell itself.
	 */
	@Test
	void aLogLevelOfTheCommCellIsSavedAndReadBackWhereItIsDefined() throws Exception {
		CommNetBrowserRootNode root = CommNetBrowserRootNode.instance(telnerex.sys.RuntimeContext.instance().getMasterCSContext());
		telnerex.commcell.CSParamsDialogXML dialog = properties(root, null, telnerex.clientgroup.ClientgroupStringBank.Logging.getI18n());
		telnerex.client.LogSettingsPanel logging = waitFor(() -> find(dialog, telnerex.client.LogSettingsPanel.class).stream().findFirst().orElse(null));
		javax.swing.JTable levels = onEdt(() -> find(logging, javax.swing.JTable.class).get(0));
		List<String> modules = new java.util.concurrent.CopyOnWriteArrayList<String>();
		ok(dialog, () -> {
			// Add starts editing the new row's module in a combo of the modules the dictionary holds
			button(logging, StringBank.ADD.getI18n()).doClick();
			// Add appends, so the new row is the last one.
			int row = levels.getRowCount() - 1;
			javax.swing.JComboBox<?> module = (javax.swing.JComboBox<?>) levels.getEditorComponent();
			for (int i = 0; i < module.getItemCount(); i++)
				modules.add(String.valueOf(module.getItemAt(i)));
			// Picking the module ends that edit; the level cell is then edited and committed
			// explicitly.
			module.setSelectedItem("EvMgrS"); // the pick ends the edit, as a user's click does
			levels.editCellAt(row, 1);
			((JTextField) levels.getEditorComponent()).setText("5");
			levels.getCellEditor().stopCellEditing();
		});
		// The module combo must offer at least these three names.
		assertTrue(modules.containsAll(List.of("CVD", "EvMgrC", "EvMgrS")), modules.toString());
		waitFor(() -> root.getLockHandle() == 0 ? true : null);
		// The row becomes a key named after the module with DEBUGLEVEL appended, here
		// EvMgrS_DEBUGLEVEL, valued 5.
		assertTrue(data.getCommCellProperties().getRegistryKeysInfo().getRegistryKeys().stream()
				.anyMatch(k -> k.getKeyName().equals("EvMgrS_DEBUGLEVEL") && k.getValue().equals("5")));

		telnerex.commcell.CSParamsDialogXML reopened = properties(root, dialog, telnerex.clientgroup.ClientgroupStringBank.Logging.getI18n());
		telnerex.client.LogSettingsPanel readBack = waitFor(() -> find(reopened, telnerex.client.LogSettingsPanel.class).stream().findFirst().orElse(null));
		javax.swing.JTable table = onEdt(() -> find(readBack, javax.swing.JTable.class).get(0));
		assertEquals("EvMgrS", onEdt(() -> table.getValueAt(0, 0)));
		// The last column names the level the setting belongs to: this object.
		assertTrue(String.valueOf(onEdt(() -> table.getValueAt(0, table.getColumnCount() - 1))).contains(SecurityStringBank.This_Object.getI18n()));
		cancel(reopened);
	}

	/**
	 * Users Logged In must list exactly one session, this console's.
	 */
	@Test
	void usersLoggedInListsTheSessionOfThisConsole() throws Exception {
		BasicJDialog users = (BasicJDialog) choose(node(), TreenodeStringBank.Users_Logged_In.getI18n());
		javax.swing.JTable table = onEdt(() -> find(users, javax.swing.JTable.class).get(0));
		String console = telnerex.dialog.DialogStringBank.CommCell_Console.getI18n();
		// Waits for a row ending in the console's label, then returns all rows.
		List<String> listed = waitFor(() -> rows(table).stream().anyMatch(row -> row.endsWith(console)) ? rows(table) : null);
		assertEquals(1, listed.size(), listed.toString());
		// The expected form is the user name, then a time with hours of any length, then 0:00:00,
		// then the label, e.g. "user | 12:03:45 | 0:00:00 | label".
		assertTrue(listed.get(0).matches(data.getUserName() + " \\| \\d+:\\d\\d:\\d\\d \\| 0:00:00 \\| " + console), listed.get(0));
		ok(users, () -> {
		});
	}

	/** Opens the CommCell's properties on the registry key tab. */
	private static telnerex.commcell.CSParamsDialogXML properties(CommNetBrowserRootNode root, JDialog before) throws Exception {
		// Registry Key Settings is the tab opened by default.
		return properties(root, before, telnerex.clientgroup.ClientgroupStringBank.RegistryKeySettings.getI18n());
	}

	/** Opens the CommCell's properties on the tab. */
	private static telnerex.commcell.CSParamsDialogXML properties(CommNetBrowserRootNode root, JDialog before, String tab) throws Exception {
		// The previous dialog is passed on to showing, or null when the dialog opens for the first
		// time.
		root.menuAction(telnerex.components.Utilities.PROPERTIES);
		telnerex.commcell.CSParamsDialogXML dialog = waitFor(() -> showing(telnerex.commcell.CSParamsDialogXML.class, before));
		javax.swing.JTabbedPane tabs = onEdt(() -> find(dialog, javax.swing.JTabbedPane.class).get(0));
		// If the tab's title is absent, indexOfTab gives -1.
		SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(tabs.indexOfTab(tab)));
		return dialog;
	}

	/** Adds the path to the subclient's content through its Add Paths button. */
	private static void addPath(JDialog dialog, String path) throws Exception {
		// Run later, because Add Paths opens a modal box that is filled and confirmed below.
		SwingUtilities.invokeLater(() -> button(dialog, telnerex.ida.common.CommonStringBank.Add_Paths.getI18n()).doClick());
		BasicJDialog input = waitFor(() -> showing(telnerex.ida.common.subclient.path.StringPathInputDialog.class, null));
		ok(input, () -> find(input, JTextField.class).get(0).setText(path));
	}

	/** The texts of the labels of the panel, in order. */
	private static List<String> labels(java.awt.Container panel) {
		// A label with no text appears as null.
		return find(panel, javax.swing.JLabel.class).stream().map(javax.swing.JLabel::getText).collect(Collectors.toList());
	}

	/** The row of the table node with the name (its logical child). */
	private static CommNetTreeNode row(CommNetTreeNode node, String name) {
		// populate is called first so the logical children exist. Returns null when the name is
		// missing, so waitFor keeps polling.
		node.populate();
		for (int i = 0; i < node.getLogicalChildCount(); i++)
			if (name.equals(String.valueOf(node.getLogicalChildAt(i))))
				return node.getLogicalChildAt(i);
		return null;
	}

	/**
	 * The names of one level only, in model order.
	 */
	private static List<String> children(JTree tree, Object parent) {
		List<String> names = new java.util.ArrayList<String>();
		for (int i = 0; i < tree.getModel().getChildCount(parent); i++)
			names.add(String.valueOf(tree.getModel().getChild(parent, i)));
		return names;
	}

	/**
	 * Sorted, so the order of the list's selection does not matter.
	 */
	private static List<String> selected(JList<?> list) {
		return list.getSelectedValuesList().stream().map(String::valueOf).sorted().collect(Collectors.toList());
	}
}
