/*
 * Drives the console's Swing UI through each Control Panel entry and through the Properties of the
 * CommCell root and of a user node. Most tests open a dialog, change one value, confirm it, reopen
 * the same dialog and check that the value was read back. Actions and button clicks are posted
 * with SwingUtilities.invokeLater and not awaited, because a modal dialog's setVisible blocks its
 * caller until the dialog closes. Reads and writes of component state go through onEdt or ok
 * instead. Every test takes its actions and tree nodes from the one context that console() sets
 * before any test runs.
 */
package telnerex.controlpanel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JSpinner;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.commcell.CSParamsDialogXML;
import telnerex.commcell.globalfilter.FilterPanel;
import telnerex.commcell.globalfilter.GlobalFilterSettings;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.features.security.UserDetailDialogXML;
import telnerex.frame.GalaxyControlPanelNew;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.UserNode;
import telnerex.treenode.UsersNode;

/**
 * The Control Panel, the CommCell's properties and a user's properties, opened as the console
 * opens them, saved to the CommServe stand-in and read back from it. Uses the console already
 * logged in in this JVM (the console keeps per-JVM singletons), else logs one in.
 */
class ControlPanelTest {

	/**
	 * The master CommServe context, taken once from the RuntimeContext singleton after login;
	 * static so that every test instance shares it.
	 */
	private static IContext context;

	@BeforeAll
	static void console() throws Exception {
		login(load());
		// This is read only after login has returned, so the context comes from the logged-in
		// console.
		context = RuntimeContext.instance().getMasterCSContext();
	}

	@Test
	void theControlPanelsSystemEntrySavesTheThresholdsAndReadsThemBackFromTheCommServe() throws Exception {
		// The action gets a null event and runs on the EDT; the test thread goes on to poll for
		// the panel rather than blocking on it.
		SwingUtilities.invokeLater(() -> ControlPanelActions.CONTROL_PANEL.actionPerformed(null));
		GalaxyControlPanelNew panel = waitFor(() -> showing(GalaxyControlPanelNew.class, null));
		// The button is matched by its localised label, so the string bank's text must equal what
		// the panel shows.
		AbstractButton system = onEdt(() -> button(panel, ControlpanelStringBank.System.getI18n()));

		SwingUtilities.invokeLater(system::doClick);
		SystemDialog dialog = waitFor(() -> showing(SystemDialog.class, null));
		JSpinner events = onEdt(() -> find(dialog, JSpinner.class).get(0));
		// Adding 100 makes the saved value differ from the loaded one; for example, a spinner
		// showing 500 is set to 600, and only a real save can make the reopened dialog show 600.
		int kept = onEdt(() -> (Integer) events.getValue()) + 100;
		// The spinner is changed inside ok, together with the dialog, so the change is part of the
		// confirm that saves it.
		ok(dialog, () -> events.setValue(kept));

		// The same System button is clicked again, so the reopened dialog loads the thresholds
		// afresh.
		SwingUtilities.invokeLater(system::doClick);
		SystemDialog reopened = waitFor(() -> showing(SystemDialog.class, dialog));
		// getValue returns an Integer, which is cast to int so that assertEquals compares two
		// ints.
		assertEquals(kept, (int) onEdt(() -> find(reopened, JSpinner.class).get(0).getValue()));
		cancel(reopened);
	}

	@Test
	void theControlPanelsMailServerEntryKeepsAChangedSmtpServer() throws Exception {
		CommNetBrowserRootNode root = CommNetBrowserRootNode.instance(context);
		// Unlike the System button, this action is looked up by the enum constant's name() and not
		// by its localised label.
		Action mail = ControlPanelActions.findAction(context, ControlpanelStringBank.EMail_Webserver_FTP_Server.name());
		// The nanoTime suffix gives each run a new host name, so a name left by an earlier run
		// cannot satisfy the assertions.
		String server = "smtp" + System.nanoTime() + ".standin.local";
		SwingUtilities.invokeLater(() -> mail.actionPerformed(null));
		MailServerSettingsDialog dialog = waitFor(() -> showing(MailServerSettingsDialog.class, null));
		// The SMTP field is the text field whose text equals root.alertMailServer before the
		// change; if no field shows that value, get() throws NoSuchElementException.
		JTextField field = onEdt(() -> find(dialog, JTextField.class).stream().filter(f -> f.getText().equals(root.alertMailServer))
				.findFirst().get());
		ok(dialog, () -> field.setText(server));

		SwingUtilities.invokeLater(() -> mail.actionPerformed(null));
		MailServerSettingsDialog reopened = waitFor(() -> showing(MailServerSettingsDialog.class, dialog));
		// Besides the dialog, the root node's alertMailServer field must hold the new name once OK
		// has saved it.
		assertEquals(server, root.alertMailServer);
		assertTrue(onEdt(() -> find(reopened, JTextField.class).stream().anyMatch(f -> f.getText().equals(server))));
		cancel(reopened);

		// a mail size limit cleared saves as none
		SwingUtilities.invokeLater(() -> mail.actionPerformed(null));
		MailServerSettingsDialog cleared = waitFor(() -> showing(MailServerSettingsDialog.class, reopened));
		// The mail size limit field is emptied and the dialog confirmed with no other change.
		ok(cleared, () -> cleared.mailSizeLimitField.setText(""));
		SwingUtilities.invokeLater(() -> mail.actionPerformed(null));
		MailServerSettingsDialog none = waitFor(() -> showing(MailServerSettingsDialog.class, cleared));
		// The reopened field shows the cleared limit as the decimal text "0.0", not as an empty
		// field.
		assertEquals("0.0", onEdt(() -> none.mailSizeLimitField.getText()));
		cancel(none);
	}

	@Test
	void theCommCellsPropertiesKeepAChangedDescription() throws Exception {
		CommNetBrowserRootNode root = CommNetBrowserRootNode.instance(context);
		// The nanoTime suffix keeps the description unique to this run.
		String description = "Changed at " + System.nanoTime();
		root.menuAction(Utilities.PROPERTIES);
		CSParamsDialogXML dialog = waitFor(() -> showing(CSParamsDialogXML.class, null));
		JTextArea text = onEdt(() -> find(dialog, JTextArea.class).get(0));
		// Checking that the current text differs first means the later equality can only come from
		// this save.
		assertNotEquals(description, onEdt(text::getText));
		ok(dialog, () -> text.setText(description));
		// the property sheet's lock is released after the dialog closes
		waitFor(() -> root.getLockHandle() == 0 ? true : null);

		// Properties is reopened only after the poll above has seen getLockHandle() return 0.
		root.menuAction(Utilities.PROPERTIES);
		CSParamsDialogXML reopened = waitFor(() -> showing(CSParamsDialogXML.class, dialog));
		assertEquals(description, onEdt(() -> find(reopened, JTextArea.class).get(0).getText()));
		cancel(reopened);
	}

	@Test
	void theSecurityNodesUsersOpenTheirPropertiesAndKeepAChangedDescription() throws Exception {
		UsersNode users = UsersNode.instance(context);
		// populate loads the users under the Security node; the count is then polled because the
		// children may arrive after it returns.
		users.populate();
		// The poll waits for at least two children; the last one is taken and cast to UserNode,
		// which throws ClassCastException if that child is not a user.
		waitFor(() -> users.getLogicalChildCount() > 1 ? true : null);
		UserNode user = (UserNode) users.getLogicalChildAt(users.getLogicalChildCount() - 1);
		String description = "Changed at " + System.nanoTime();
		user.menuAction(Utilities.PROPERTIES);
		UserDetailDialogXML dialog = waitFor(() -> showing(UserDetailDialogXML.class, null));
		// the fields: user name, full name, email, description
		JTextField text = onEdt(() -> find(dialog, JTextField.class).get(3));
		// Index 3 is the description field in the field order given above.
		ok(dialog, () -> text.setText(description));
		// As with the CommCell sheet, the user's lock handle must read 0 before Properties is
		// opened again.
		waitFor(() -> user.getLockHandle() == 0 ? true : null);

		user.menuAction(Utilities.PROPERTIES);
		UserDetailDialogXML reopened = waitFor(() -> showing(UserDetailDialogXML.class, dialog));
		// The reopened dialog is read at the same index, 3.
		assertEquals(description, onEdt(() -> find(reopened, JTextField.class).get(3).getText()));
		cancel(reopened);
	}

	@Test
	void theUserAccountManagementEntryOpens() throws Exception {
		// The action is looked up by the enum constant's name(), as the mail server entry is.
		Action accounts = ControlPanelActions.findAction(context, ControlpanelStringBank.USER_ACCOUNT_MANAGEMENT.name());
		SwingUtilities.invokeLater(() -> accounts.actionPerformed(null));
		// The dialog only has to appear; cancel closes it without saving anything.
		cancel(waitFor(() -> showing(UserAccountManagement.class, null)));
	}

	@Test
	void theCredentialsManagerKeepsAChangedDescription() throws Exception {
		// the User group of the control panel holds it, not the master user's list
		ControlPanelActions.getControlPanelActions(context);
		// The static action is read only after the call above, whose return value is discarded.
		Action credentials = ControlPanelActions.CREDENTIALS_MANAGER;
		SwingUtilities.invokeLater(() -> credentials.actionPerformed(null));
		UserCredentialsManagerDialog dialog = waitFor(() -> showing(UserCredentialsManagerDialog.class, null));
		// The accounts load after the dialog shows, so the table is polled until its first row's
		// first column reads "svc-backup".
		JTable table = waitFor(() -> find(dialog, JTable.class, true).stream().filter(t -> t.getRowCount() > 0 && "svc-backup".equals(t.getValueAt(0, 0))).findFirst().orElse(null));
		String description = "Changed at " + System.nanoTime();
		// Row 0 is selected on the EDT so that Edit acts on that account.
		onEdt(() -> { table.setRowSelectionInterval(0, 0); return null; });
		// The Edit button is matched by the shared string bank's localised label.
		AbstractButton edit = onEdt(() -> button(dialog, telnerex.components.StringBank.EDIT.getI18n()));
		// Edit opens the record's dialog, so the click is posted and not awaited.
		SwingUtilities.invokeLater(edit::doClick);
		UserCredentialsInfoDialog record = waitFor(() -> showing(UserCredentialsInfoDialog.class, null));
		// The description is set through DescriptionPanel.setDescription inside ok, which confirms
		// the record.
		ok(record, () -> find(record, telnerex.cte.component.DescriptionPanel.class, true).get(0).setDescription(description));

		// Row 0 is still selected in the manager, so Edit reopens the same record.
		SwingUtilities.invokeLater(edit::doClick);
		UserCredentialsInfoDialog reopened = waitFor(() -> showing(UserCredentialsInfoDialog.class, record));
		assertEquals(description, onEdt(() -> find(reopened, telnerex.cte.component.DescriptionPanel.class, true).get(0).getDescription()));
		cancel(reopened);
		// The record's dialog is closed first, then the manager that opened it.
		cancel(dialog);
	}

	@Test
	void theGlobalFiltersKeepAnAddedFilter() throws Exception {
		Action filters = ControlPanelActions.findAction(context, ControlpanelStringBank.Global_Filters.name());
		// A Windows-style path whose nanoTime suffix makes it unique; "\\" is passed to StringPath
		// as its separator.
		String filter = "D:\\Temp" + System.nanoTime();
		SwingUtilities.invokeLater(() -> filters.actionPerformed(null));
		GlobalFilterSettings dialog = waitFor(() -> showing(GlobalFilterSettings.class, null));
		FilterPanel panel = onEdt(() -> find(dialog, FilterPanel.class).get(0));
		// The filter is added through FilterPanel.addGlobalFilter rather than by typing into the
		// UI.
		ok(dialog, () -> panel.addGlobalFilter(new StringPath(filter, "\\")));

		SwingUtilities.invokeLater(() -> filters.actionPerformed(null));
		GlobalFilterSettings reopened = waitFor(() -> showing(GlobalFilterSettings.class, dialog));
		// No category is chosen here, so any FilterPanel in the reopened dialog may hold the
		// filter.
		assertTrue(onEdt(() -> find(reopened, FilterPanel.class).stream().anyMatch(p -> Arrays.asList(p.getGlobalFilters()).contains(filter))));
		cancel(reopened);
	}

	@Test
	void aGlobalFilterModifiedToAFolderBelowItIsKept() throws Exception {
		Action filters = ControlPanelActions.findAction(context, ControlpanelStringBank.Global_Filters.name());
		// deeper is the filter with "/logs" appended; for example "/srv/keep123" gives
		// "/srv/keep123/logs".
		String filter = "/srv/keep" + System.nanoTime(), deeper = filter + "/logs";
		SwingUtilities.invokeLater(() -> filters.actionPerformed(null));
		GlobalFilterSettings dialog = waitFor(() -> showing(GlobalFilterSettings.class, null));
		// the Unix file system's filters, one added and selected
		FilterPanel panel = onEdt(() -> unixFilters(dialog));
		// The add, the row selection and the Modify click run as one EDT task; Modify opens a
		// modal input dialog, so the task is posted and not awaited.
		SwingUtilities.invokeLater(() -> {
			panel.addGlobalFilter(new StringPath(filter, "/"));
			// The filter just added must be the table's last row; the row is found by its first
			// column.
			JTable rows = find(panel, JTable.class).stream().filter(t -> t.getRowCount() > 0 && filter.equals(t.getValueAt(t.getRowCount() - 1, 0))).findFirst().get();
			rows.setRowSelectionInterval(rows.getRowCount() - 1, rows.getRowCount() - 1);
			button(panel, telnerex.components.StringBank.MODIFY_1.getI18n()).doClick();
		});
		telnerex.ida.common.subclient.path.StringPathInputDialog input = waitFor(() -> showing(telnerex.ida.common.subclient.path.StringPathInputDialog.class, null));
		// The input dialog's first text field receives the deeper path, and ok confirms it.
		ok(input, () -> find(input, JTextField.class).get(0).setText(deeper));
		// deeper also starts with filter, so a result of exactly [deeper] shows that the modify
		// replaced the filter rather than adding a second entry.
		assertEquals(List.of(deeper), onEdt(() -> Arrays.stream(panel.getGlobalFilters()).filter(f -> f.startsWith(filter)).toList()));
		// Nothing more is changed; the outer dialog is only confirmed so that it saves.
		ok(dialog, () -> {});

		SwingUtilities.invokeLater(() -> filters.actionPerformed(null));
		GlobalFilterSettings reopened = waitFor(() -> showing(GlobalFilterSettings.class, dialog));
		// The Unix category is chosen again in the reopened dialog before its filters are read.
		assertTrue(onEdt(() -> Arrays.asList(unixFilters(reopened).getGlobalFilters()).contains(deeper)));
		cancel(reopened);
	}

	@Test
	void theVirtualServerAndWorkstationBackupAgentFiltersAreChosenAndKeepTheirOwnFilter() throws Exception {
		Action filters = ControlPanelActions.findAction(context, ControlpanelStringBank.Global_Filters.name());
		// Two separate nanoTime calls give two different Windows-style paths.
		String vmware = "C:\\vm" + System.nanoTime(), wba = "C:\\wba" + System.nanoTime();
		String virtualServer = telnerex.commcell.CommcellStringBank.Virtual_Server_Filters.getI18n();
		String workstation = telnerex.commcell.CommcellStringBank.Workstation_Backup_Agent_Filters.getI18n();
		SwingUtilities.invokeLater(() -> filters.actionPerformed(null));
		GlobalFilterSettings dialog = waitFor(() -> showing(GlobalFilterSettings.class, null));
		// Both additions happen inside one ok, so a single save carries both categories.
		ok(dialog, () -> {
			filters(dialog, virtualServer).addGlobalFilter(new StringPath(vmware, "\\"));
			filters(dialog, workstation).addGlobalFilter(new StringPath(wba, "\\"));
		});

		SwingUtilities.invokeLater(() -> filters.actionPerformed(null));
		GlobalFilterSettings reopened = waitFor(() -> showing(GlobalFilterSettings.class, dialog));
		// Each category's list is cut down to the two test values, so a filter saved under the
		// wrong category shows up; for example, wba kept under the virtual server category would
		// give [vmware, wba] as the first list.
		assertEquals(List.of(List.of(vmware), List.of(wba)), onEdt(() -> List.of(
				Arrays.stream(filters(reopened, virtualServer).getGlobalFilters()).filter(f -> f.equals(vmware) || f.equals(wba)).toList(),
				Arrays.stream(filters(reopened, workstation).getGlobalFilters()).filter(f -> f.equals(vmware) || f.equals(wba)).toList())));
		cancel(reopened);
	}

	/** Chooses the Unix file system in the global filters' categories: its filter panel. */
	private static FilterPanel unixFilters(GlobalFilterSettings dialog) {
		// The Unix category is named by the TabNames constant.
		return filters(dialog, telnerex.components.TabNames.UNIX_FILTERS);
	}

	/** Chooses the category in the global filters' categories: its filter panel. */
	private static FilterPanel filters(GlobalFilterSettings dialog, String category) {
		// Selection is by value in the dialog's first JList; this reads and changes Swing state,
		// so callers run it through onEdt or ok.
		find(dialog, JList.class).get(0).setSelectedValue(category, true);
		// The dialog may hold several FilterPanels; the one showing after the selection is taken
		// as that category's panel.
		return find(dialog, FilterPanel.class).stream().filter(FilterPanel::isShowing).findFirst().get();
	}

	@Test
	void theInternetOptionsShowTheCommCellsProxyAndKeepAChangedOne() throws Exception {
		Action internet = ControlPanelActions.findAction(context, ControlpanelStringBank.INTERNET_SETTINGS.name());
		SwingUtilities.invokeLater(() -> internet.actionPerformed(null));
		telnerex.components.InternetSettingsDialog dialog = waitFor(() -> showing(telnerex.components.InternetSettingsDialog.class, null));
		// Fields 0 and 1 are the proxy host and port, in the order the assertions below use.
		java.util.List<JTextField> fields = onEdt(() -> find(dialog, JTextField.class));
		// The dialog must open showing the CommCell's current proxy, "proxy.corp.local" on port
		// 3128.
		assertEquals(java.util.List.of("proxy.corp.local", "3128"), onEdt(() -> java.util.List.of(fields.get(0).getText(), fields.get(1).getText())));
		// Both fields are changed inside one ok, so one save carries both host and port.
		ok(dialog, () -> {
			fields.get(0).setText("gate.pier.local");
			fields.get(1).setText("8118");
		});
		SwingUtilities.invokeLater(() -> internet.actionPerformed(null));
		telnerex.components.InternetSettingsDialog reopened = waitFor(() -> showing(telnerex.components.InternetSettingsDialog.class, dialog));
		java.util.List<JTextField> read = onEdt(() -> find(reopened, JTextField.class));
		// The reopened dialog must show the new host and port at the same two indexes.
		assertEquals(java.util.List.of("gate.pier.local", "8118"), onEdt(() -> java.util.List.of(read.get(0).getText(), read.get(1).getText())));
		cancel(reopened);
	}
}
