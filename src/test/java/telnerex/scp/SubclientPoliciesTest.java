/*
 * Drives Policies > Subclient Policies through Swing, against one CommCellData loaded and logged
 * into before any test. Policies are created in the New Subclient Policy dialog and read back
 * through SubclientPolicyUtils. They are then changed in Properties, cloned and deleted from the
 * explorer's popup menu. Templates within a policy get their content and exclusion filters saved
 * and read back. The helpers create, child, clients and addPaths fill dialogs on the event thread
 * and hand back the error shown, if any. Tests share the data and delete most of the policies they
 * create, so the name lists the others expect hold.
 */
package telnerex.scp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.bizdata.scp.FileSystemType;
import telnerex.commserve.CommCellData;
import telnerex.net.IdNameItem;
import telnerex.components.StringBank;
import telnerex.cte.component.tree.EntityTree;
import telnerex.cte.component.tree.EntityTreeNode;
import telnerex.dialog.EnterNameDialog;
import telnerex.msgs.App.SubclientPolicyInfo;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.treenode.CommNetTreeNode;

/**
 * Policies > Subclient Policies against the stand-in's CommCell: a new policy with an association,
 * its properties read back, clone (a taken name refused) and delete.
 */
class SubclientPoliciesTest {

	/**
	 * Loaded once and shared; tests poll its subclient policies to see creations and deletions
	 * land.
	 */
	private static CommCellData data;

	@BeforeAll
	static void startConsole() throws Exception {
		data = load();
		login(data);
	}

	/**
	 * The Subclient Policies node under Policies, looked up again on each call.
	 */
	private static CommNetTreeNode policies() {
		return node(StringBank.POLICIES_1.getI18n(), ScpStringBank.Subclient_Policies.getI18n());
	}

	/** The node of the tree under the node with the text. */
	private static EntityTreeNode child(EntityTreeNode parent, String text) {
		// The children are populated before the scan. The first child whose text matches is
		// returned; with none, the error names both the text and the parent.
		parent.populate();
		for (int i = 0; i < parent.getChildCount(); i++)
			if (parent.getChildAt(i).toString().equals(text))
				return (EntityTreeNode) parent.getChildAt(i);
		throw new AssertionError(text + " not under " + parent);
	}

	/** The Client Computers node of the dialog's association tree. */
	private static EntityTreeNode clients(JDialog dialog) {
		// The first EntityTree of the dialog holds the associations; Client Computers sits under
		// its Windows node.
		EntityTreeNode root = (EntityTreeNode) find(dialog, EntityTree.class).get(0).getModel().getRoot();
		return child(child(root, FileSystemType.Windows.toString()), StringBank.CLIENT_COMPUTERS_1.getI18n());
	}

	/** New Subclient Policy of the name, Windows, its default template on a storage policy, with the backup set of the client; the error shown when refused. */
	private static String create(String name, String client, String backupSet, boolean refused) throws Exception {
		// Fields are found by position: the first text field is the name, the first combo box the
		// type, and cell (0, 2) of the first table the template's storage policy.
		JDialog dialog = choose(policies(), ScpStringBank.New_Subclient_Policy.getI18n());
		onEdt(() -> {
			find(dialog, JTextField.class).get(0).setText(name);
			find(dialog, JComboBox.class).get(0).setSelectedItem(FileSystemType.Windows);
			find(dialog, JTable.class).get(0).getModel().setValueAt(new IdNameItem(2, "FileServers-30days"), 0, 2);
			// Toggling the backup set under the client makes it the policy's association.
			child(child(clients(dialog), client), backupSet).toggleSelection();
			return null;
		});
		// OK runs later on the event thread, since a refusal opens a modal box that this thread
		// must answer.
		SwingUtilities.invokeLater(() -> ((SubclientPolicyPropertiesDialogXML) dialog).getOkButton().doClick());
		// A refusal's box is answered OK and its text returned; otherwise null. closed waits for
		// the dialog to go in either case.
		String error = refused ? answer(JOptionPane.OK_OPTION, null) : null;
		closed(dialog);
		return error;
	}

	@Test
	void aNewPolicyWithABackupSetIsCreatedReadBackClonedAndDeleted() throws Exception {
		assertEquals(List.of("Windows file servers"), names(policies()));
		// a name another policy has, with spaces around it, is refused as the name itself
		assertTrue(create(" Windows file servers ", "fileserver", "defaultBackupSet", true).contains("A subclient policy named Windows file servers already exists."));
		// a backup set another policy holds is refused, then the policy is created with a free one
		assertTrue(create("Branch files", "fileserver", "shares", true).contains("already associated with the subclient policy Windows file servers"));
		assertEquals(List.of("Windows file servers"), names(policies()));
		// Null means no error box came, so the policy is created.
		assertEquals(null, create("Branch files", "fileserver", "defaultBackupSet", false));
		// Polls until the list shows two policies; the names then come back sorted.
		assertEquals(List.of("Branch files", "Windows file servers"), waitFor(() -> names(policies()).size() == 2 ? names(policies()) : null));
		SubclientPolicyNode created = (SubclientPolicyNode) node(StringBank.POLICIES_1.getI18n(), ScpStringBank.Subclient_Policies.getI18n(), "Branch files");
		SubclientPolicyInfo info = SubclientPolicyUtils.getSubclientPolicyInfo(created.getContext(), created.getPolicy());
		// Each association is formatted as client/backup set, so one entry means only the ticked
		// backup set is held.
		assertEquals(List.of("fileserver/defaultBackupSet"), info.getAssociations().stream()
				.map((GenericEntity e) -> e.getClientName() + "/" + e.getBackupsetName()).collect(Collectors.toList()));
		// A new policy holds one template, named Default, on the storage policy chosen in create.
		assertEquals(List.of(StringBank.DEFAULT.getI18n()), names(created));
		assertEquals("FileServers-30days", ((SubclientTemplateNode) created.getChildrens().get(0)).getSubclientTemplate().getStoragePolicy().getName());

		// Properties: the association is shown, another backup set is added and the description saved
		JDialog properties = choose(created, StringBank.PROPERTIES.getI18n());
		onEdt(() -> {
			EntityTreeNode clients = clients(properties);
			// The saved association shows fully ticked; a backup set of the client standin is
			// added next.
			assertEquals(EntityTreeNode.TRISTATE_FULL, child(child(clients, "fileserver"), "defaultBackupSet").getTriState());
			child(child(clients, "standin"), "defaultBackupSet").toggleSelection();
			find(properties, javax.swing.JTextArea.class).get(0).setText("Files of the branch office");
			return null;
		});
		ok((SubclientPolicyPropertiesDialogXML) properties, () -> {
		});
		info = SubclientPolicyUtils.getSubclientPolicyInfo(created.getContext(), created.getPolicy());
		assertEquals("Files of the branch office", info.getDescription());
		// Client names are sorted because the associations' order is not relied on.
		assertEquals(List.of("fileserver", "standin"), info.getAssociations().stream().map(GenericEntity::getClientName).sorted().collect(Collectors.toList()));

		// a name another policy has is refused, then the clone under a new name is listed
		JDialog clone = choose(created, StringBank.CLONE.getI18n());
		JTextField name = onEdt(() -> find(clone, JTextField.class).get(0));
		// The name is set and OK pressed in one event-thread task; the refusal box naming the
		// taken name is answered next.
		SwingUtilities.invokeLater(() -> {
			name.setText("Windows file servers");
			((EnterNameDialog) clone).getOkButton().doClick();
		});
		assertTrue(answer(JOptionPane.OK_OPTION, null).contains("Windows file servers"));
		// The same dialog then takes a free name, and OK closes it.
		ok((EnterNameDialog) clone, () -> name.setText("Branch files copy"));
		assertEquals(List.of("Branch files", "Branch files copy", "Windows file servers"), names(policies()));

		SwingUtilities.invokeLater(() -> item(telnerex.components.JExplorer.createPopupMenu(created), StringBank.DELETE.getI18n()).doClick());
		// Yes to the delete's question (a box the refused clone left open may come before it);
		// the stand-in has deleted it before the list is loaded again
		for (int tries = 0; data.getSubclientPolicies().size() != 2; tries++) {
			assertTrue(tries < 3, "the policy is not deleted");
			answer(JOptionPane.YES_OPTION, null);
			for (int i = 0; i < 50 && data.getSubclientPolicies().size() != 2; i++)
				Thread.sleep(100);
		}
		assertEquals(List.of("Branch files copy", "Windows file servers"), names(policies()));
	}

	@Test
	void aClientWithEveryBackupSetTickedStaysAssociatedAfterPropertiesAndAnotherPolicyIsRefusedIt() throws Exception {
		// echohost has one backup set: ticked, the client is the association
		assertEquals(null, create("Echo hosts", "echohost", "defaultBackupSet", false));
		SubclientPolicyNode policy = waitFor(() -> names(policies()).contains("Echo hosts")
				? (SubclientPolicyNode) node(StringBank.POLICIES_1.getI18n(), ScpStringBank.Subclient_Policies.getI18n(), "Echo hosts") : null);
		JDialog properties = choose(policy, StringBank.PROPERTIES.getI18n());
		onEdt(() -> {
			// Only echohost's backup set is ticked; exchserver's stays unticked.
			assertEquals(EntityTreeNode.TRISTATE_FULL, child(child(clients(properties), "echohost"), "defaultBackupSet").getTriState());
			assertEquals(EntityTreeNode.TRISTATE_NONE, child(child(clients(properties), "exchserver"), "defaultBackupSet").getTriState());
			return null;
		});
		ok((SubclientPolicyPropertiesDialogXML) properties, () -> {
		});
		// With every backup set of echohost ticked, the association is kept as the client itself.
		assertEquals(List.of("echohost"), SubclientPolicyUtils.getSubclientPolicyInfo(policy.getContext(), policy.getPolicy()).getAssociations()
				.stream().map(GenericEntity::getClientName).collect(Collectors.toList()));
		// A second policy asking for the same client is refused, naming the policy that holds it.
		assertTrue(create("Echo again", "echohost", "defaultBackupSet", true).contains("The client echohost is already associated with the subclient policy Echo hosts"));

		SwingUtilities.invokeLater(() -> item(telnerex.components.JExplorer.createPopupMenu(policy), StringBank.DELETE.getI18n()).doClick());
		answer(JOptionPane.YES_OPTION, null);
		// Waits until no policy of that name is left in the data.
		waitFor(data, () -> data.getSubclientPolicies().stream().noneMatch(p -> p.getSubclientPolicyEntity().getSubclientPolicyName().equals("Echo hosts")) ? true : null);
	}

	@Test
	void aContentPolicysPropertiesAreSaved() throws Exception {
		assertEquals(null, create("Content files", "echohost", "defaultBackupSet", false));
		SubclientPolicyNode policy = waitFor(() -> names(policies()).contains("Content files")
				? (SubclientPolicyNode) node(StringBank.POLICIES_1.getI18n(), ScpStringBank.Subclient_Policies.getI18n(), "Content files") : null);
		synchronized (data) { // a content policy (status bit 0x40000): its dialog has no association tab
			data.getSubclientPolicies().stream().filter(p -> p.getSubclientPolicyEntity().getSubclientPolicyName().equals("Content files"))
					.findFirst().get().setStatus(0x40000);
		}
		JDialog properties = choose(policy, StringBank.PROPERTIES.getI18n());
		// Only the description is edited before OK; the saved value is read back through
		// SubclientPolicyUtils.
		ok((SubclientPolicyPropertiesDialogXML) properties, () -> find(properties, javax.swing.JTextArea.class).get(0).setText("Content of the hosts"));
		assertEquals("Content of the hosts", SubclientPolicyUtils.getSubclientPolicyInfo(policy.getContext(), policy.getPolicy()).getDescription());

		SwingUtilities.invokeLater(() -> item(telnerex.components.JExplorer.createPopupMenu(policy), StringBank.DELETE.getI18n()).doClick());
		answer(JOptionPane.YES_OPTION, null);
		waitFor(data, () -> data.getSubclientPolicies().stream().noneMatch(p -> p.getSubclientPolicyEntity().getSubclientPolicyName().equals("Content files")) ? true : null);
	}

	@Test
	void aPolicysTabLeftOpenFollowsOneReloadOfTheListAndAsksForNoOther() throws Exception {
		CommNetTreeNode policies = policies();
		CommNetTreeNode policy = node(StringBank.POLICIES_1.getI18n(), ScpStringBank.Subclient_Policies.getI18n(), "Windows file servers");
		onEdt(() -> { // the policy's tab, as a click on it in the tree opens it, left open
			// Showing the policy's contents on the event thread opens its tab, whose table is
			// found next.
			telnerex.frame.BaseFrame.instance().showContents(policy);
			return null;
		});
		JTable tab = waitFor(() -> find(telnerex.frame.BaseFrame.instance().getWorkspace().getActiveDocument(), JTable.class).stream().findFirst().orElse(null));
		// The number of policies, which one reload is expected to request info for.
		int listed = waitFor(data, () -> data.getSubclientPolicies().size());
		// A copy-on-write list, since the listener may be called from any thread while this thread
		// reads the list.
		List<Thread> removedOffEdt = new java.util.concurrent.CopyOnWriteArrayList<Thread>(); // the tables read the rows on the event thread
		// Records every thread that removes rows from the list's model outside the event thread;
		// the list is expected to stay empty.
		policies.addTableModelListener(e -> {
			if (e.getType() == javax.swing.event.TableModelEvent.DELETE && !SwingUtilities.isEventDispatchThread())
				removedOffEdt.add(Thread.currentThread());
		});
		java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger(); // the policy requests the stand-in logs
		java.io.PrintStream out = System.out;
		// println(String) is overridden to count the logged info requests and still prints each
		// line through the original stream.
		System.setOut(new java.io.PrintStream(out, true) {
			public void println(String line) {
				if (line.contains("GetSubClientPolicyInfoRequest"))
					asked.incrementAndGet();
				super.println(line);
			}
		});
		try {
			// Takes a null argument and reloads the list once.
			policies.refresh(null); // one reload of the list (as a policy's New, Clone or Delete reload it)
			// Waits until the tab's model is a new SubclientPolicyNode under the policies node,
			// not the old one it showed.
			SubclientPolicyNode followed = waitFor(() -> tab.getModel() != policy && tab.getModel() instanceof SubclientPolicyNode shown
					&& shown.getParent() == policies ? shown : null);
			// Exactly one request per listed policy: the reload requested no extra info for the
			// open tab.
			assertEquals(listed, asked.get()); // one reload's worth when the tab shows the policy the tree holds
			SubclientPolicyUtils.getSubclientPolicyInfo(followed.getContext(), followed.getPolicy()); // the next request: none came before it
			// One direct request raises the count by one, so no request was still pending from the
			// reload.
			assertEquals(listed + 1, asked.get());
			assertEquals(List.of(), removedOffEdt);
		} finally {
			// The original stream is put back even when an assertion fails, so later tests print
			// as usual.
			System.setOut(out);
		}
	}

	@Test
	void aTemplatesContentAndFiltersAreSavedAndReadBackACoveredPathRefusedAndTheTemplateDeleted() throws Exception {
		CommNetTreeNode policy = node(StringBank.POLICIES_1.getI18n(), ScpStringBank.Subclient_Policies.getI18n(), "Windows file servers");
		JDialog dialog = choose(policy, StringBank.NEW_SUBCLIENT.getI18n());
		ContentPanel content = onEdt(() -> {
			find(dialog, JTextField.class).get(0).setText("projects");
			// The storage policy combo sits inside NewStorageDevicePanel and is chosen by its
			// text; with no match, the selection is left unchanged.
			JComboBox<?> storagePolicy = find(find(dialog, telnerex.ida.common.subclient.NewStorageDevicePanel.class).get(0), JComboBox.class).get(0);
			for (int i = 0; i < storagePolicy.getItemCount(); i++)
				if (storagePolicy.getItemAt(i).toString().equals("FileServers-30days"))
					storagePolicy.setSelectedIndex(i);
			find(find(dialog, FiltersPanel.class).get(0), JComboBox.class).get(0).setSelectedIndex(2); // global filters: the CommCell's setting
			return find(dialog, ContentPanel.class).get(0);
		});
		// closed waits for the paths box to go, so the path is in the content before the next add.
		closed(addPaths(content, "D:\\Projects"));
		// a path under one the content has is refused
		telnerex.dialog.PDialog covered = addPaths(content, "D:\\Projects\\2026");
		// The covered path is refused with a message naming the path that already holds it.
		assertTrue(answer(JOptionPane.OK_OPTION, null).contains("already holds D:\\Projects"));
		closed(covered);
		// two exclusions on the Filters tab, a wild card and a folder under the content
		SwingUtilities.invokeLater(() -> button(find(dialog, FiltersPanel.class).get(0), StringBank.ADD.getI18n()).doClick());
		// The exclusions box is found as a PDialog owned by the template dialog.
		telnerex.dialog.PDialog exclusions = waitFor(() -> showing(telnerex.dialog.PDialog.class, dialog));
		SwingUtilities.invokeLater(() -> {
			// The two exclusions go in one text area, separated by a newline.
			find(exclusions, javax.swing.JTextArea.class).get(0).setText("*.tmp\nD:\\Projects\\cache");
			exclusions.okButtonActionPerformed(null);
		});
		closed(exclusions);
		ok((SubclientTemplatePropertiesDialog) dialog, () -> {
		});
		// The policy now holds two templates: Default and projects.
		assertEquals(2, waitFor(() -> policy.getLogicalChildCount() == 2 ? 2 : null));

		SubclientTemplateNode template = (SubclientTemplateNode) node(StringBank.POLICIES_1.getI18n(), ScpStringBank.Subclient_Policies.getI18n(),
				"Windows file servers", "projects");
		JDialog properties = choose(template, StringBank.PROPERTIES.getI18n());
		// The saved content is read back from the Properties' content panel as plain path strings.
		assertEquals(List.of("D:\\Projects"), onEdt(() -> java.util.Arrays.stream(find(properties, ContentPanel.class).get(0).getContent())
				.map(telnerex.components.StringPath::getPath).collect(Collectors.toList())));
		assertEquals("FileServers-30days", template.getSubclientTemplate().getStoragePolicy().getName());
		// Index 2 of the global filters combo, set at creation, is read back unchanged.
		assertEquals(2, onEdt(() -> find(find(properties, FiltersPanel.class).get(0), JComboBox.class).get(0).getSelectedIndex()));
		assertEquals(List.of("*.tmp", "D:\\Projects\\cache"), onEdt(() -> {
			javax.swing.ListModel<?> excluded = find(find(properties, FiltersPanel.class).get(0), javax.swing.JList.class).get(0).getModel();
			// Entries that are GlobalFilterPath are dropped, leaving only the template's own
			// exclusions.
			return java.util.stream.IntStream.range(0, excluded.getSize()).mapToObj(excluded::getElementAt)
					.filter(path -> !(path instanceof telnerex.commcell.globalfilter.GlobalFilterPath)).map(String::valueOf).collect(Collectors.toList());
		}));
		cancel((SubclientTemplatePropertiesDialog) properties);

		// The policy node is taken from the template, so its model can be watched while the
		// template is deleted.
		CommNetTreeNode parent = (CommNetTreeNode) template.getParent();
		List<Thread> removedOffEdt = new java.util.concurrent.CopyOnWriteArrayList<Thread>(); // the policy's table reads its rows on the event thread
		parent.addTableModelListener(e -> {
			if (e.getType() == javax.swing.event.TableModelEvent.DELETE && !SwingUtilities.isEventDispatchThread())
				removedOffEdt.add(Thread.currentThread());
		});
		SwingUtilities.invokeLater(() -> item(telnerex.components.JExplorer.createPopupMenu(template), StringBank.DELETE.getI18n()).doClick());
		answer(JOptionPane.YES_OPTION, null);
		// the policy's node reloads its templates (without loading them again here)
		assertEquals(List.of(StringBank.DEFAULT.getI18n()), waitFor(() -> parent.getLogicalChildCount() == 1 ? List.of(parent.getLogicalChildAt(0).toString()) : null));
		assertEquals(List.of(), removedOffEdt);
	}

	@Test
	void anExclusionOutsideTheContentIsNotAddedUnasked() throws Exception {
		CommNetTreeNode policy = node(StringBank.POLICIES_1.getI18n(), ScpStringBank.Subclient_Policies.getI18n(), "Windows file servers");
		JDialog dialog = choose(policy, StringBank.NEW_SUBCLIENT.getI18n());
		ContentPanel content = onEdt(() -> find(dialog, ContentPanel.class).get(0));
		closed(addPaths(content, "D:\\Projects"));
		SwingUtilities.invokeLater(() -> button(find(dialog, FiltersPanel.class).get(0), StringBank.ADD.getI18n()).doClick());
		telnerex.dialog.PDialog exclusions = waitFor(() -> showing(telnerex.dialog.PDialog.class, dialog));
		SwingUtilities.invokeLater(() -> {
			find(exclusions, javax.swing.JTextArea.class).get(0).setText("E:\\Elsewhere");
			exclusions.okButtonActionPerformed(null);
		});
		// the warning offers it to be added anyway; cancelled, it is not added
		cancel(waitFor(() -> showing(telnerex.dialog.AddFilterPathWarningDialog.class, null)));
		assertEquals(List.of(), onEdt(() -> {
			javax.swing.ListModel<?> excluded = find(find(dialog, FiltersPanel.class).get(0), javax.swing.JList.class).get(0).getModel();
			return java.util.stream.IntStream.range(0, excluded.getSize()).mapToObj(excluded::getElementAt)
					.filter(path -> !(path instanceof telnerex.commcell.globalfilter.GlobalFilterPath)).map(String::valueOf).collect(Collectors.toList());
		}));
		cancel((SubclientTemplatePropertiesDialog) dialog);
	}

	/** Add Paths on the content panel, the path typed in its box and OK pressed; the box's dialog. */
	private static telnerex.dialog.PDialog addPaths(ContentPanel content, String path) throws Exception {
		// The Add Paths click runs later, since it opens a box this thread has to fill.
		SwingUtilities.invokeLater(() -> button(content, telnerex.ida.common.CommonStringBank.Add_Paths.getI18n()).doClick());
		// The paths box is the PDialog owned by the window that holds the content panel.
		telnerex.dialog.PDialog paths = waitFor(() -> showing(telnerex.dialog.PDialog.class, SwingUtilities.getWindowAncestor(content)));
		SwingUtilities.invokeLater(() -> {
			// The path is typed and OK pressed in one event-thread task. The box is returned
			// without waiting, so the caller can answer a refusal first and then wait for it to
			// close.
			find(paths, javax.swing.JTextArea.class).get(0).setText(path);
			paths.okButtonActionPerformed(null);
		});
		return paths;
	}
}
