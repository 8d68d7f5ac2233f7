/*
 * Drives the console's control panel dialogs end to end: each test runs a dialog's Action, fills
 * its fields and presses its buttons on the Swing event thread, answers each message box that
 * follows, and then reopens the dialog or reads the shared CommCellData to see what was kept. The
 * static context and data are set once before the tests and shared by all of them, so a test that
 * plants entries in data removes or resets them. Component work is queued with
 * SwingUtilities.invokeLater or run through onEdt, while the test thread waits with waitFor. The
 * lambdas passed to waitFor return null until their condition holds. Fields are told apart only by
 * their index in the list that find returns.
 */
package telnerex.controlpanel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import java.util.List;

import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.components.StringBank;
import telnerex.components.UserNamePasswordForAccMgmtPanel;
import telnerex.controlpanel.audittrailxml.AuditTrailDialogXml;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.dock.IContext;
import telnerex.features.security.activedir.ExternalDomainsNode;
import telnerex.sys.RuntimeContext;

/**
 * The control panel's jobs of the audit trail, accounts, key servers, tools, identity and OAuth
 * apps, DR plan, SCOM, SNMP, SQL authentication, test mail and arrays, run as the console runs them
 * against the CommServe stand-in and read back. Uses the console already logged in in this JVM,
 * else logs one in.
 */
class ControlPanelJobsTest {

	/**
	 * Master CommServe context taken from RuntimeContext once the console is logged in; the tests
	 * use it to look up control panel actions and the singleton tree nodes.
	 */
	private static IContext context;

	/**
	 * CommCellData loaded in the setup and given to login. Tests change it under synchronized
	 * (data) to act as another console, and read it back to check what a dialog saved.
	 */
	private static telnerex.commserve.CommCellData data;

	/**
	 * Runs once before all tests, in a fixed order: load the data, log in with it, and only then
	 * fetch the master context.
	 */
	@BeforeAll
	static void console() throws Exception {
		data = load();
		login(data);
		context = RuntimeContext.instance().getMasterCSContext();
	}

	@Test
	void theNameServersNodeListsTheCommCellsDomains() throws Exception {
		// The node is obtained on the test thread, but its load from the server runs on the event
		// thread; onEdt is given a value-returning lambda, hence the return null.
		ExternalDomainsNode domains = ExternalDomainsNode.instance(context);
		onEdt(() -> {
			domains.loadFromServer();
			return null;
		});
		// Both domain names are expected, in this order and with nothing else listed.
		assertEquals(List.of("corp.local", "ldap.local"), names(domains));
	}

	/**
	 * Queues the action with a null event instead of calling it directly. If the dialog is modal,
	 * showing it would block the thread that runs the action, so the test thread only waits until
	 * a window of the wanted type is showing and returns that window.
	 */
	private static <T extends java.awt.Window> T open(Action action, Class<T> type) throws Exception {
		SwingUtilities.invokeLater(() -> action.actionPerformed(null));
		return waitFor(() -> showing(type, null));
	}

	/**
	 * Collects every JNumericTextField of the dialog on the event thread; the tests read the four
	 * that come back as the retention levels, from longest to shortest.
	 */
	private static List<JNumericTextField> retentions(AuditTrailDialogXml dialog) throws Exception {
		return onEdt(() -> find(dialog, JNumericTextField.class));
	}

	@Test
	void theAuditTrailRefusesARisingRetentionAndKeepsDescendingOnes() throws Exception {
		AuditTrailDialogXml dialog = open(ControlPanelActions.AUDIT_TRAIL_XML, AuditTrailDialogXml.class);
		List<JNumericTextField> fields = retentions(dialog);
		// The levels start out strictly descending: 365, 180, 90, 30.
		assertEquals(List.of("365", "180", "90", "30"), onEdt(() -> fields.stream().map(JTextField::getText).toList()));
		// the low retention above the medium one is refused, the dialog stays open
		SwingUtilities.invokeLater(() -> {
			// Index 3 gets 120, which is above index 2's 90. The text is set and OK is pressed in
			// the same queued task, so the press sees the new value.
			fields.get(3).setText("120");
			dialog.getOkButton().doClick();
		});
		// The message box's text, returned by answer, must be the dialog's retention error.
		assertEquals(ControlpanelStringBank.dialog_AuditingDialog_key1.getI18n(), answer(JOptionPane.OK_OPTION, null));
		// Descending with an equal pair (100 and 100) is accepted, so each level only has to be no
		// higher than the one before it.
		ok(dialog, () -> {
			fields.get(0).setText("300");
			fields.get(1).setText("200");
			fields.get(2).setText("100");
			fields.get(3).setText("100");
		});

		// Reopening reads the values back, which shows that the four edits were saved and not just
		// left in the fields.
		AuditTrailDialogXml reopened = open(ControlPanelActions.AUDIT_TRAIL_XML, AuditTrailDialogXml.class);
		List<JNumericTextField> kept = retentions(reopened);
		assertEquals(List.of("300", "200", "100", "100"), onEdt(() -> kept.stream().map(JTextField::getText).toList()));
		// Closes without saving, so the next run of this dialog finds the same values.
		cancel(reopened);
	}

	@Test
	void theDrPlanSettingsLoadAndKeepAChangedThreadCount() throws Exception {
		// Actions are looked up by the enum constant's name, not by its translated text.
		Action settings = ControlPanelActions.findAction(context, ControlpanelStringBank.DR_PLAN_SETTINGS.name());
		DRPlanSettingsDialog dialog = open(settings, DRPlanSettingsDialog.class);
		List<JSpinner> spinners = onEdt(() -> find(dialog, JSpinner.class));
		// Four spinners; index 1 starts at 8 and is the only one changed, to 12.
		assertEquals(List.of(4, 8, 30, 60), onEdt(() -> spinners.stream().map(JSpinner::getValue).toList()));
		ok(dialog, () -> spinners.get(1).setValue(12));

		DRPlanSettingsDialog reopened = open(settings, DRPlanSettingsDialog.class);
		// Spinners are looked up again in the reopened dialog, not taken from the old list.
		assertEquals(12, onEdt(() -> find(reopened, JSpinner.class).get(1).getValue()));
		cancel(reopened);
	}

	@Test
	void scomKeepsItsServerAndUserChecksThePasswordsTestsAndImports() throws Exception {
		Action scom = ControlPanelActions.findAction(context, ControlpanelStringBank.SCOM_Configuration.name());
		SCOMConfigurationDialog dialog = open(scom, SCOMConfigurationDialog.class);
		// Fields 0 and 1 are the server and user, and fields 2 and 3 are the password and its
		// confirmation.
		List<JTextField> fields = onEdt(() -> find(dialog, JTextField.class));
		// secret1 against secret2 must be refused with the mismatch message before anything is
		// saved.
		SwingUtilities.invokeLater(() -> {
			fields.get(0).setText("scom.corp.local");
			fields.get(1).setText("CORP\\scom");
			fields.get(2).setText("secret1");
			fields.get(3).setText("secret2");
			dialog.getOkButton().doClick();
		});
		assertEquals(telnerex.dialog.DialogStringBank.Passwords_do_not_match.getI18n(), answer(JOptionPane.OK_OPTION, null));
		// After the confirmation is made to match, the dialog is expected to accept the OK.
		ok(dialog, () -> fields.get(3).setText("secret1"));

		SCOMConfigurationDialog reopened = open(scom, SCOMConfigurationDialog.class);
		// Only the server and user are read back; the password fields are not compared.
		assertEquals(List.of("scom.corp.local", "CORP\\scom"), onEdt(() -> find(reopened, JTextField.class).subList(0, 2).stream().map(JTextField::getText).toList()));
		// a configured SCOM can be tested and its management pack imported
		SwingUtilities.invokeLater(() -> onEdtClick(reopened, ControlpanelStringBank.Test_Configuration.getI18n()));
		assertTrue(answer(JOptionPane.OK_OPTION, null).contains("scom.corp.local"));
		SwingUtilities.invokeLater(() -> onEdtClick(reopened, ControlpanelStringBank.Import_Management_Pack.getI18n()));
		// Polls every text component of the dialog until one shows the import status text; the
		// ternary yields null, meaning keep waiting, until then.
		waitFor(() -> find(reopened, javax.swing.text.JTextComponent.class).stream().anyMatch(status -> "Management pack imported".equals(status.getText())) ? true : null);
		cancel(reopened);
	}

	@Test
	void snmpv3RefusesAnEmptyHostAndKeepsAnAddedConfiguration() throws Exception {
		// The list dialog stays open for the whole test; each Add press opens a new entry dialog
		// above it.
		Snmpv3SettingDialog settings = open(ControlPanelActions.findAction(context, ControlpanelStringBank.SNMPV3_Configuration.name()), Snmpv3SettingDialog.class);
		// The Add button is found once on the event thread and reused for all three Add presses.
		javax.swing.AbstractButton add = onEdt(() -> button(settings, StringBank.ADD.getI18n()));
		SwingUtilities.invokeLater(add::doClick);
		// OK on an untouched entry dialog must fail on the empty host name.
		Snmpv3InfoDialog empty = waitFor(() -> showing(Snmpv3InfoDialog.class, null));
		SwingUtilities.invokeLater(() -> empty.getOkButton().doClick());
		assertEquals(telnerex.features.FeatureStringBank.HostName_cannot_be_empty.getI18n(), answer(JOptionPane.OK_OPTION, null));
		cancel(empty);

		SwingUtilities.invokeLater(add::doClick);
		Snmpv3InfoDialog dialog = waitFor(() -> showing(Snmpv3InfoDialog.class, null));
		// Fields 0 to 3 are the host, the user name, and the auth password and its confirmation.
		List<JTextField> fields = onEdt(() -> find(dialog, JTextField.class));
		ok(dialog, () -> {
			fields.get(0).setText("nms.corp.local");
			fields.get(1).setText("snmpuser");
			fields.get(2).setText("authpass1");
			fields.get(3).setText("authpass1");
		});
		// The settings dialog's first table lists the saved entries.
		JTable table = onEdt(() -> find(settings, JTable.class).get(0));
		// Waits until exactly one row exists, then reads its host, user and protocol; no protocol
		// is picked in the entry dialog, and HMAC_MD5 is expected there.
		assertEquals(List.of("nms.corp.local", "snmpuser", "HMAC_MD5"),
				waitFor(() -> table.getRowCount() == 1 ? List.of(table.getValueAt(0, 0), table.getValueAt(0, 1), table.getValueAt(0, 2)) : null));

		// a host the CommServe refuses (one configured meanwhile elsewhere) keeps the dialog open
		telnerex.msgs.App.SNMPV3Info elsewhere = new telnerex.msgs.App.SNMPV3Info();
		// An entry with the second host name and id 99 is put straight into data, so the open list
		// does not show it, but the save of that host is refused with text containing "already".
		elsewhere.setHostName("nms2.corp.local");
		elsewhere.setId(99);
		data.getSnmpv3Infos().add(elsewhere);
		SwingUtilities.invokeLater(add::doClick);
		Snmpv3InfoDialog again = waitFor(() -> showing(Snmpv3InfoDialog.class, null));
		List<JTextField> againFields = onEdt(() -> find(again, JTextField.class));
		SwingUtilities.invokeLater(() -> {
			againFields.get(0).setText("nms2.corp.local");
			againFields.get(1).setText("snmpuser");
			againFields.get(2).setText("authpass1");
			againFields.get(3).setText("authpass1");
			again.getOkButton().doClick();
		});
		assertTrue(answer(JOptionPane.OK_OPTION, null).contains("already"));
		// read after the OK press has run to its end, past the message box's own event loop
		java.util.concurrent.CompletableFuture<Boolean> open = new java.util.concurrent.CompletableFuture<Boolean>();
		// The outer task runs after the events already queued; the inner one is queued behind
		// whatever the OK handler queued, so isShowing is read on the event thread only after that
		// handler is done. The future carries the value to the test thread, and the 30 second
		// limit makes the test fail instead of hanging.
		SwingUtilities.invokeLater(() -> SwingUtilities.invokeLater(() -> open.complete(again.isShowing())));
		assertTrue(open.get(30, java.util.concurrent.TimeUnit.SECONDS));
		cancel(again);
		// The settings list is closed directly; there is nothing in it to cancel.
		settings.dispose();
	}

	@Test
	void theMailServersTestMailAnswersWithItsServer() throws Exception {
		MailServerSettingsDialog dialog = open(ControlPanelActions.findAction(context, ControlpanelStringBank.EMail_Webserver_FTP_Server.name()),
				MailServerSettingsDialog.class);
		// The test-mail button is found by its translated label.
		javax.swing.AbstractButton test = onEdt(() -> button(dialog, StringBank.testMail.getI18n()));
		SwingUtilities.invokeLater(test::doClick);
		// The test press brings up two message boxes in a row: the first one's text is not
		// checked, and the second must contain the root node's alertMailServer value.
		answer(JOptionPane.OK_OPTION, null);
		assertTrue(answer(JOptionPane.OK_OPTION, null).contains(telnerex.treenode.CommNetBrowserRootNode.instance(context).alertMailServer));
		// OK closes the dialog with no message box when every save succeeded
		ok(dialog, () -> {
		});
	}

	@Test
	void theSqlAuthenticationKeepsAnImpersonatedUser() throws Exception {
		Action sql = ControlPanelActions.findAction(context, ControlpanelStringBank.SQL_IDA_AGENT.name());
		SQLAuthenticationDialog dialog = open(sql, SQLAuthenticationDialog.class);
		// Radio button index 1 is the choice that needs a user name; text fields 0 and 1 are the
		// user and password.
		List<JRadioButton> choices = onEdt(() -> find(dialog, JRadioButton.class));
		List<JTextField> fields = onEdt(() -> find(dialog, JTextField.class));
		SwingUtilities.invokeLater(() -> {
			choices.get(1).doClick();
			// Choosing that option with an empty user must be refused with the user name message.
			fields.get(0).setText("");
			dialog.getOkButton().doClick();
		});
		assertEquals(ControlpanelStringBank.Please_enter_a_username.getI18n(), answer(JOptionPane.OK_OPTION, null));
		ok(dialog, () -> {
			fields.get(0).setText("CORP\\sqladmin");
			fields.get(1).setText("sqlpass");
		});
		// The root node's SQL authentication object is polled instead of read once, as the saved
		// user may reach it after the dialog has closed.
		waitFor(() -> "CORP\\sqladmin".equals(telnerex.treenode.CommNetBrowserRootNode.instance(context).getSQLAuthenticaionObject().userName) ? true : null);

		SQLAuthenticationDialog reopened = open(sql, SQLAuthenticationDialog.class);
		// The reopened dialog shows the saved user in its first text field.
		assertEquals("CORP\\sqladmin", onEdt(() -> find(reopened, JTextField.class).get(0).getText()));
		cancel(reopened);
	}

	/** The first column of the dialog's table (on the event thread). */
	private static List<String> firstColumn(java.awt.Container dialog) {
		return column(dialog, 0);
	}

	/**
	 * Reads one column of the container's first JTable, row by row, with String.valueOf, so a null
	 * cell becomes "null" and an empty table gives an empty list. The caller must be on the event
	 * thread (inside onEdt or a waitFor lambda); a container with no table makes get(0) throw.
	 */
	private static List<String> column(java.awt.Container dialog, int column) {
		JTable table = find(dialog, JTable.class).get(0);
		List<String> names = new java.util.ArrayList<String>();
		for (int row = 0; row < table.getRowCount(); row++)
			names.add(String.valueOf(table.getValueAt(row, column)));
		return names;
	}

	@Test
	void keyManagementServersListAddModifyAndDeleteAKmipServer() throws Exception {
		Action servers = ControlPanelActions.findAction(context, ControlpanelStringBank.Key_Management_Servers.name());
		KeyManagementServersDialog dialog = open(servers, KeyManagementServersDialog.class);
		// The list is matched as a whole through its toString, so any row containing the name
		// passes.
		assertTrue(onEdt(() -> firstColumn(dialog)).toString().contains("Vault KMIP"));
		// A passphrase server dialog is opened and cancelled first, which sets up the size check
		// on the KMIP dialog that opens next.
		cancel(addKeyServer(dialog, telnerex.msgs.App.EncKeyProviderType.PASSPHRASE));
		EncryptionKeyServerDialog add = addKeyServer(dialog, telnerex.msgs.App.EncKeyProviderType.KMIP);
		// not at the narrower size the passphrase dialog kept
		assertTrue(onEdt(() -> add.getWidth() >= add.getPreferredSize().width), () -> add.getSize().toString());
		List<JTextField> fields = onEdt(() -> find(add, JTextField.class));
		// Field 1 already holds the type name before anything is typed.
		assertEquals("KMIP", onEdt(() -> fields.get(1).getText()));
		// a server without a name is refused
		SwingUtilities.invokeLater(() -> add.getOkButton().doClick());
		// OK with no name must be refused with the provider name message.
		assertEquals(ControlpanelStringBank.keyProviderName_Msg.getI18n(), answer(JOptionPane.OK_OPTION, null));
		// Indexes 0, 3 and 4 get the name, host and port, and indexes 5, 6 and 9 get the three
		// file paths; the other fields are left as they are.
		ok(add, () -> {
			fields.get(0).setText("Lab KMIP");
			fields.get(3).setText("kmip.lab.local");
			((JNumericTextField) fields.get(4)).setText("5696");
			fields.get(5).setText("C:\\Keys\\lab.pem");
			fields.get(6).setText("C:\\Keys\\lab.key");
			fields.get(9).setText("C:\\Keys\\labca.pem");
		});
		// Finds the first name containing the new server's name and its index in a freshly read
		// column; orElse(null) keeps the wait going until the row shows up. The Integer is then
		// unboxed into row.
		int row = waitFor(() -> firstColumn(dialog).stream().filter(name -> name.contains("Lab KMIP")).findFirst().map(firstColumn(dialog)::indexOf).orElse(null));
		// The same row index serves the edit, the second edit and the delete, since the list is
		// expected to keep its order.
		EncryptionKeyServerDialog edit = keyServerAction(dialog, row, StringBank.EDIT.getI18n());
		List<JTextField> editFields = onEdt(() -> find(edit, JTextField.class));
		assertEquals("kmip.lab.local", onEdt(() -> editFields.get(3).getText()));
		// Only the host is changed; the second edit dialog must show the new host.
		ok(edit, () -> editFields.get(3).setText("kmip2.lab.local"));
		EncryptionKeyServerDialog modified = keyServerAction(dialog, row, StringBank.EDIT.getI18n());
		assertEquals("kmip2.lab.local", onEdt(() -> find(modified, JTextField.class).get(3).getText()));
		cancel(modified);
		// Delete opens no server dialog, so the helper returns null and the test answers the
		// confirmation with Yes.
		keyServerAction(dialog, row, StringBank.DELETE.getI18n());
		answer(JOptionPane.YES_OPTION, null);
		// Inverted wait: null while the name is still listed, true once it is gone.
		waitFor(() -> firstColumn(dialog).toString().contains("Lab KMIP") ? null : true);
		// an AWS KMS server: its Region lists the CommServe's regions, and the one chosen is kept, edited
		EncryptionKeyServerDialog aws = addKeyServer(dialog, telnerex.msgs.App.EncKeyProviderType.AWS_KMS);
		// The region list must hold exactly these four names in this order, read from the combo
		// box on the event thread.
		assertEquals(List.of("Asia Pacific (Tokyo)", "EU (Frankfurt)", "US East (N. Virginia)", "US West (Oregon)"),
				onEdt(() -> java.util.stream.IntStream.range(0, aws.regionCmbBox.getItemCount()).mapToObj(i -> String.valueOf(aws.regionCmbBox.getItemAt(i))).toList()));
		ok(aws, () -> {
			find(aws, JTextField.class).get(0).setText("Pier KMS");
			// The access-information button is pressed before the region and the keys are set, all
			// in one task before OK.
			button(aws, ControlpanelStringBank.EnterAccessInformation.getI18n()).doClick();
			aws.regionCmbBox.setSelectedItem("EU (Frankfurt)");
			aws.accessKeyTextField.setText("AKIAPIER");
			aws.secretAccessKeyTextField.setText("pier-secret");
			aws.verifySecretAccessKeyTextField.setText("pier-secret");
		});
		int awsRow = waitFor(() -> firstColumn(dialog).stream().filter(name -> name.contains("Pier KMS")).findFirst().map(firstColumn(dialog)::indexOf).orElse(null));
		EncryptionKeyServerDialog awsEdit = keyServerAction(dialog, awsRow, StringBank.EDIT.getI18n());
		// The edit dialog must show the chosen region and the access key again.
		assertEquals(List.of("EU (Frankfurt)", "AKIAPIER"), onEdt(() -> List.of(awsEdit.regionCmbBox.getSelectedItem(), awsEdit.accessKeyTextField.getText())));
		ok(awsEdit, () -> awsEdit.regionCmbBox.setSelectedItem("US East (N. Virginia)"));
		EncryptionKeyServerDialog awsModified = keyServerAction(dialog, awsRow, StringBank.EDIT.getI18n());
		assertEquals("US East (N. Virginia)", onEdt(() -> awsModified.regionCmbBox.getSelectedItem()));
		cancel(awsModified);
		keyServerAction(dialog, awsRow, StringBank.DELETE.getI18n());
		answer(JOptionPane.YES_OPTION, null);
		waitFor(() -> firstColumn(dialog).toString().contains("Pier KMS") ? null : true);
		cancel(dialog);
		KeyManagementServersDialog reopened = open(servers, KeyManagementServersDialog.class);
		// After both added servers are deleted, the reopened list has one row again, as it did at
		// the start.
		assertEquals(1, onEdt(() -> firstColumn(reopened).size()));
		cancel(reopened);
	}

	/** Add, then the type in its menu: the new server's dialog. */
	private static EncryptionKeyServerDialog addKeyServer(KeyManagementServersDialog dialog, telnerex.msgs.App.EncKeyProviderType type) throws Exception {
		// Add opens a popup menu rather than a dialog; the wait below picks the menu item whose
		// text is the type's translated name and that is showing, so it holds until the popup is
		// up.
		SwingUtilities.invokeLater(() -> onEdtClick(dialog, StringBank.ADD.getI18n()));
		javax.swing.JMenuItem item = waitFor(() -> find(dialog.jidePopup.getContentPane(), javax.swing.JMenuItem.class).stream()
				.filter(each -> each.isShowing() && each.getText().equals(telnerex.cte.util.EnumUtil.getI18n(type))).findFirst().orElse(null));
		SwingUtilities.invokeLater(item::doClick);
		return waitFor(() -> showing(EncryptionKeyServerDialog.class, null));
	}

	/** Selects the row of the key servers as a click does, and presses the button; the server's dialog when one opens. */
	private static EncryptionKeyServerDialog keyServerAction(KeyManagementServersDialog dialog, int row, String button) throws Exception {
		// The row is selected and then a synthetic MOUSE_CLICKED at (5, 5) with a click count of 1
		// is dispatched, so listeners on mouse clicks see the row chosen as well as selection
		// listeners do; then the named button is pressed, all on the event thread.
		SwingUtilities.invokeLater(() -> {
			JTable table = find(dialog, JTable.class).get(0);
			table.setRowSelectionInterval(row, row);
			table.dispatchEvent(new java.awt.event.MouseEvent(table, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
			onEdtClick(dialog, button);
		});
		// Delete opens only a confirmation, not a server dialog, so nothing is waited for in that
		// case.
		return button.equals(StringBank.DELETE.getI18n()) ? null : waitFor(() -> showing(EncryptionKeyServerDialog.class, null));
	}

	/**
	 * Must be called on the event thread: it finds the button by its text and clicks it at once.
	 */
	private static void onEdtClick(java.awt.Container parent, String text) {
		button(parent, text).doClick();
	}

	@Test
	void quickAccessToolsAddAWorkflowToolListItBackAndDeleteIt() throws Exception {
		Action tools = ControlPanelActions.findAction(context, ControlpanelStringBank.Tools.name());
		telnerex.controlpanel.usability.UsabilityDialog dialog = open(tools, telnerex.controlpanel.usability.UsabilityDialog.class);
		SwingUtilities.invokeLater(() -> onEdtClick(dialog, StringBank.ADD.getI18n()));
		telnerex.controlpanel.usability.ToolsConfigurationPanel.CommandDialog add = waitFor(
				() -> showing(telnerex.controlpanel.usability.ToolsConfigurationPanel.CommandDialog.class, null));
		// a tool without an alias is refused
		SwingUtilities.invokeLater(() -> add.getOkButton().doClick());
		// OK with no alias must be refused with a message that names the alias field.
		assertTrue(answer(JOptionPane.OK_OPTION, null).contains(StringBank.Alias.getI18n()));
		// Combo boxes are found once; index 1 gets its first item, and the alias goes in the first
		// text field.
		List<javax.swing.JComboBox> combos = onEdt(() -> find(add, javax.swing.JComboBox.class));
		ok(add, () -> {
			find(add, JTextField.class).get(0).setText("Job summary now");
			combos.get(1).setSelectedIndex(0);
		});
		waitFor(() -> firstColumn(dialog).contains("Job summary now") ? true : null);
		// The tool list is closed and reopened to read the tool back as it was saved.
		cancel(dialog);

		telnerex.controlpanel.usability.UsabilityDialog reopened = open(tools, telnerex.controlpanel.usability.UsabilityDialog.class);
		// The index is looked up twice in the same wait: once to test it, once to return it.
		int row = waitFor(() -> firstColumn(reopened).indexOf("Job summary now") >= 0 ? firstColumn(reopened).indexOf("Job summary now") : null);
		// its creator is the user who added it; for every OS type
		assertEquals(data.getUserName(), onEdt(() -> column(reopened, 6).get(row)));
		// Column 4 must show ALL for the new tool.
		assertEquals("ALL", onEdt(() -> column(reopened, 4).get(row)));
		SwingUtilities.invokeLater(() -> {
			// Delete is pressed with no confirmation expected; the wait below only checks that the
			// row is gone.
			find(reopened, JTable.class).get(0).setRowSelectionInterval(row, row);
			onEdtClick(reopened, StringBank.DELETE.getI18n());
		});
		waitFor(() -> firstColumn(reopened).contains("Job summary now") ? null : true);
		cancel(reopened);
	}

	@Test
	void quickAccessToolsTellsThatTheDeleteOfAToolDeletedMeanwhileFailed() throws Exception {
		Action tools = ControlPanelActions.findAction(context, ControlpanelStringBank.Tools.name());
		telnerex.controlpanel.usability.UsabilityDialog dialog = open(tools, telnerex.controlpanel.usability.UsabilityDialog.class);
		SwingUtilities.invokeLater(() -> onEdtClick(dialog, StringBank.ADD.getI18n()));
		telnerex.controlpanel.usability.ToolsConfigurationPanel.CommandDialog add = waitFor(
				() -> showing(telnerex.controlpanel.usability.ToolsConfigurationPanel.CommandDialog.class, null));
		List<javax.swing.JComboBox> combos = onEdt(() -> find(add, javax.swing.JComboBox.class));
		ok(add, () -> {
			find(add, JTextField.class).get(0).setText("Deleted meanwhile");
			combos.get(1).setSelectedIndex(0);
		});
		// The row of the new tool is needed before data is changed behind the dialog's back.
		int row = waitFor(() -> firstColumn(dialog).indexOf("Deleted meanwhile") >= 0 ? firstColumn(dialog).indexOf("Deleted meanwhile") : null);
		// another console deletes it first: the stand-in no longer knows the tool
		synchronized (data) {
			// The tool is removed from data by its alias, so the open list still shows it, but the
			// delete must fail with a message saying no tool has that id.
			data.getTools().removeIf(tool -> "Deleted meanwhile".equals(tool.getToolInfo().getAliasName()));
		}
		SwingUtilities.invokeLater(() -> {
			find(dialog, JTable.class).get(0).setRowSelectionInterval(row, row);
			onEdtClick(dialog, StringBank.DELETE.getI18n());
		});
		assertTrue(answer(JOptionPane.OK_OPTION, null).contains("No tool has the id"));
		cancel(dialog);
	}

	/** The texts the list shows (through its renderer). */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static List<String> shown(javax.swing.JList list) {
		// Renders each item with isSelected and hasFocus false so that selection does not change
		// the text, and casts the renderer's component to JLabel, which throws if the renderer
		// returns any other kind of component; it must be run on the event thread.
		List<String> texts = new java.util.ArrayList<String>();
		for (int i = 0; i < list.getModel().getSize(); i++)
			texts.add(((javax.swing.JLabel) list.getCellRenderer().getListCellRendererComponent(list, list.getModel().getElementAt(i), i, false, false)).getText());
		return texts;
	}

	@Test
	void oauthAppsAddAnAppWithAWebConsoleAndListItBack() throws Exception {
		Action oauth = ControlPanelActions.findAction(context, ControlpanelStringBank.OAuth_Application_Settings.name());
		OAuthAppSettingsDialog dialog = open(oauth, OAuthAppSettingsDialog.class);
		SwingUtilities.invokeLater(() -> onEdtClick(dialog, StringBank.ADD.getI18n()));
		OAuthAppSettingsAEDialog add = waitFor(() -> showing(OAuthAppSettingsAEDialog.class, null));
		List<JTextField> fields = onEdt(() -> find(add, JTextField.class));
		SwingUtilities.invokeLater(() -> onEdtClick(add, StringBank.BROWSE.getI18n()));
		OAuthAppSettingsBrowseDialog browse = waitFor(() -> showing(OAuthAppSettingsBrowseDialog.class, null));
		javax.swing.JList<?> consoles = onEdt(() -> find(browse, javax.swing.JList.class).get(0));
		// The browse dialog offers exactly one web console, read as its renderer shows it.
		assertEquals(List.of("https://standin.corp.local/webconsole"), onEdt(() -> shown(consoles)));
		// Picking that console and closing the browse dialog must copy it into the add dialog's
		// own list.
		ok(browse, () -> consoles.setSelectedIndex(0));
		assertEquals(List.of("https://standin.corp.local/webconsole"), onEdt(() -> shown(find(add, javax.swing.JList.class).get(0))));
		// a mail address that is not one is refused
		SwingUtilities.invokeLater(() -> {
			fields.get(0).setText("portal-app");
			fields.get(1).setText("not a mail");
			fields.get(2).setText("s3cret");
			add.getOkButton().doClick();
		});
		// The expected text is built the way the dialog builds it: the Invalid pattern with the
		// e-mail field's label put into its placeholder.
		assertEquals(java.text.MessageFormat.format(ControlpanelStringBank.Invalid.getI18n(), StringBank.EMAILS.getI18n()), answer(JOptionPane.OK_OPTION, null));
		ok(add, () -> fields.get(1).setText("owner@corp.local"));
		// The new application appears in column 3 of the list, checked by waiting until it shows
		// up.
		waitFor(() -> column(dialog, 3).contains("portal-app") ? true : null);
		cancel(dialog);

		OAuthAppSettingsDialog reopened = open(oauth, OAuthAppSettingsDialog.class);
		assertTrue(onEdt(() -> column(reopened, 3)).contains("portal-app"));
		// a key another application has is refused
		SwingUtilities.invokeLater(() -> onEdtClick(reopened, StringBank.ADD.getI18n()));
		OAuthAppSettingsAEDialog again = waitFor(() -> showing(OAuthAppSettingsAEDialog.class, null));
		List<JTextField> fields2 = onEdt(() -> find(again, JTextField.class));
		SwingUtilities.invokeLater(() -> onEdtClick(again, StringBank.BROWSE.getI18n()));
		OAuthAppSettingsBrowseDialog browse2 = waitFor(() -> showing(OAuthAppSettingsBrowseDialog.class, null));
		ok(browse2, () -> find(browse2, javax.swing.JList.class).get(0).setSelectedIndex(0));
		SwingUtilities.invokeLater(() -> {
			// The same name as the saved application, with a different mail and secret, must be
			// refused with a message that names it.
			fields2.get(0).setText("portal-app");
			fields2.get(1).setText("other@corp.local");
			fields2.get(2).setText("s3cret2");
			again.getOkButton().doClick();
		});
		assertTrue(answer(JOptionPane.OK_OPTION, null).contains("portal-app"));
		cancel(again);
		cancel(reopened);
	}

	@Test
	void userAccountManagementPreviewsAndChangesTheSavedCredentialsOfAnAccount() throws Exception {
		Action accounts = ControlPanelActions.findAction(context, ControlpanelStringBank.USER_ACCOUNT_MANAGEMENT.name());
		UserAccountManagement dialog = open(accounts, UserAccountManagement.class);
		// The first account panel is used; its text fields 0 to 4 are the user, the old password,
		// the new user and the new password twice.
		UserNamePasswordForAccMgmtPanel account = onEdt(() -> find(dialog, UserNamePasswordForAccMgmtPanel.class).get(0));
		List<JTextField> fields = onEdt(() -> find(account, JTextField.class));
		javax.swing.AbstractButton preview = onEdt(() -> button(dialog, StringBank.Preview.getI18n()));
		// a preview needs the account's user name
		SwingUtilities.invokeLater(preview::doClick);
		assertEquals(telnerex.components.ComponentsStringBank.Enter_User_Name.getI18n(), answer(JOptionPane.OK_OPTION, null));
		SwingUtilities.invokeLater(() -> {
			fields.get(0).setText("CORP\\svc-backup");
			preview.doClick();
		});
		// the preview lists the credentials saved with that account
		telnerex.wizard.UserAccPreviewTreeViewDialog changes = waitFor(() -> showing(telnerex.wizard.UserAccPreviewTreeViewDialog.class, null));
		// Row 1 of the preview tree is the saved credential, shown as its name with the full
		// account name in brackets.
		assertEquals("svc-backup (CORP\\svc-backup)", onEdt(() -> String.valueOf(find(changes, javax.swing.JTree.class).get(0).getPathForRow(1).getLastPathComponent())));
		// The preview is closed on the event thread; onEdt needs a returned value, hence the null.
		onEdt(() -> {
			changes.dispose();
			return null;
		});
		SwingUtilities.invokeLater(() -> {
			fields.get(1).setText("old-secret");
			// The change-user box is ticked before the new user name is typed, in the same task as
			// the OK press.
			account.changeUserChkBox.setSelected(true);
			fields.get(2).setText("CORP\\svc-backup2");
			fields.get(3).setText("new-secret");
			fields.get(4).setText("new-secret");
			dialog.getOkButton().doClick();
		});
		// The result message must begin with "1 ".
		assertTrue(answer(JOptionPane.OK_OPTION, null).startsWith("1 "));
		closed(dialog);
		synchronized (data) {
			// The first credential in data now carries the new user name.
			assertEquals("CORP\\svc-backup2", data.getCredentials().get(0).getRecord().getUserName());
		}

		// the account's old password must be the saved one
		UserAccountManagement again = open(accounts, UserAccountManagement.class);
		List<JTextField> fields2 = onEdt(() -> find(find(again, UserNamePasswordForAccMgmtPanel.class).get(0), JTextField.class));
		SwingUtilities.invokeLater(() -> {
			fields2.get(0).setText("CORP\\svc-backup2");
			fields2.get(1).setText("wrong");
			fields2.get(3).setText("other");
			fields2.get(4).setText("other");
			again.getOkButton().doClick();
		});
		// The first message box is answered No, and the second must say the old password does not
		// match.
		answer(JOptionPane.NO_OPTION, null);
		assertTrue(answer(JOptionPane.OK_OPTION, null).contains("does not match"));
		closed(again);
	}

	@Test
	void replicationKeepsItsStreamsRetryAndAlert() throws Exception {
		Action replication = ControlPanelActions.findAction(context, ControlpanelStringBank.Workstation.name());
		telnerex.components.WorkstationSettingsDialog dialog = open(replication, telnerex.components.WorkstationSettingsDialog.class);
		List<JSpinner> spinners = onEdt(() -> find(dialog, JSpinner.class));
		// numbers typed, OK pressed with the cursor still in the field: one out of range is refused, the dialog stays open
		JTextField retry = ((JSpinner.DefaultEditor) spinners.get(1).getEditor()).getTextField();
		SwingUtilities.invokeLater(() -> {
			retry.setText("5000");
			dialog.getOkButton().doClick();
		});
		// 5000 is outside 1 to 1440 and must be refused with the range message built from those
		// two bounds.
		assertEquals(java.text.MessageFormat.format(telnerex.components.ComponentsStringBank.Number_Out_Of_Range.getI18n(), "1", "1440"),
				answer(JOptionPane.OK_OPTION, null));
		ok(dialog, () -> {
			// Spinner 0 gets 7 by value, the retry count gets 120 as typed text, and the first
			// check box is cleared.
			spinners.get(0).setValue(7);
			retry.setText("120");
			find(dialog, javax.swing.JCheckBox.class).get(0).setSelected(false);
		});

		telnerex.components.WorkstationSettingsDialog reopened = open(replication, telnerex.components.WorkstationSettingsDialog.class);
		// All three are read back from the reopened dialog as one list: 7, 120, false.
		assertEquals(List.of(7, 120, false), onEdt(() -> List.of(find(reopened, JSpinner.class).get(0).getValue(), find(reopened, JSpinner.class).get(1).getValue(),
				find(reopened, javax.swing.JCheckBox.class).get(0).isSelected())));
		cancel(reopened);
	}

	@Test
	void userPreferencesShowTheEventSeveritiesIcons() throws Exception {
		telnerex.controlpanel.userprefs.UserPreferencesDialog dialog = open(ControlPanelActions.findAction(context, ControlpanelStringBank.User_Preference.name()),
				telnerex.controlpanel.userprefs.UserPreferencesDialog.class);
		List<javax.swing.JLabel> labels = onEdt(() -> find(dialog, javax.swing.JLabel.class));
		// Icons are compared with ==, so each label must hold the very Icon instance that
		// ImageManager returns for that name; the name is the failure message.
		for (String severity : List.of("infoIcon", "minorIcon", "majorIcon", "criticalIcon"))
			assertTrue(labels.stream().anyMatch(label -> label.getIcon() == telnerex.sys.image.ImageManager.getInstance().getIcon(severity)), severity);
		// No label may show a Swing class name as its text; String.valueOf turns a null text into
		// "null" instead of throwing.
		assertTrue(labels.stream().noneMatch(label -> String.valueOf(label.getText()).startsWith("javax.swing.")));
		cancel(dialog);
	}

	/** The metrics dialog's check box of the configuration's property (labelled as its panel labels it). */
	private static javax.swing.JCheckBox checkBox(DiagnosticsAndUsage dialog, String property) {
		// The label text comes from the first BindingPanel's label for the property; the check box
		// with that exact text is returned, and get throws when none has it.
		String label = find(dialog, telnerex.cte.binder.forms.BindingPanel.class).get(0).getLabel(property);
		return find(dialog, javax.swing.JCheckBox.class).stream().filter(box -> label.equals(box.getText())).findFirst().get();
	}

	@Test
	void privateMetricsReportingKeepsTheUploadUrlForLinks() throws Exception {
		Action metrics = ControlPanelActions.findAction(context, ControlpanelStringBank.Metrics_Reporting.name());
		DiagnosticsAndUsage dialog = open(metrics, DiagnosticsAndUsage.class);
		SwingUtilities.invokeLater(() -> {
			// Clicked only when not ticked, so the box ends up ticked whatever was saved before;
			// an unconditional click would untick a box already on.
			if (!checkBox(dialog, "commcellDiagUsage").isSelected())
				checkBox(dialog, "commcellDiagUsage").doClick();
			dialog.useUploadUrlForLinks.doClick();
			dialog.getOkButton().doClick();
		});
		// no client group chosen: refused
		assertEquals(ControlpanelStringBank.ClientGroupError.getI18n(), answer(JOptionPane.OK_OPTION, null));
		// Selecting all client groups clears the client group error, so this OK must succeed.
		ok(dialog, () -> find(dialog, telnerex.cte.component.CNFilterListSelectionPanel.class).get(0).includeAllCheckBox.doClick());

		DiagnosticsAndUsage reopened = open(metrics, DiagnosticsAndUsage.class);
		// The reopened dialog must have kept the upload-URL-for-links option ticked.
		assertTrue(onEdt(() -> reopened.useUploadUrlForLinks.isSelected()));
		cancel(reopened);
	}

	@Test
	void privateMetricsForwardingKeepsTheCloudServer() throws Exception {
		// The survey configuration at index 1 is changed in place and reset in the finally block,
		// so later tests see it as before.
		telnerex.msgs.EVGui.CommCellSurveyConfiguration survey = data.getSurveyConfigurations().get(1);
		telnerex.msgs.EVGui.MetricsTieringHttpServer cloud = new telnerex.msgs.EVGui.MetricsTieringHttpServer();
		// Only the first server is marked public; the second is expected back with isPublic false.
		cloud.setIsPublic(true);
		cloud.setHttpServerURL("https://cloud.metrics.example/");
		telnerex.msgs.EVGui.MetricsTieringHttpServer own = new telnerex.msgs.EVGui.MetricsTieringHttpServer();
		own.setHttpServerURL("http://reports.corp.local/");
		synchronized (data) {
			// forwarding on, to the cloud and to a URL of one's own
			survey.setMetricsReportPackageInstalled(true);
			survey.setTieringActive(true);
			survey.getHttpServerInfo().getScrubCommCells().setCCIDs("");
			survey.getHttpServerInfo().getRestrictQuery().setQueryIds("");
			survey.getHttpServerInfo().getHttpServer().addAll(List.of(cloud, own));
		}
		// The finally block runs even if the dialog or an assertion fails, so forwarding is always
		// switched off again.
		try {
			DiagnosticsAndUsage dialog = open(ControlPanelActions.findAction(context, ControlpanelStringBank.Metrics_Reporting.name()), DiagnosticsAndUsage.class);
			ok(dialog, () -> find(dialog, telnerex.cte.component.CNFilterListSelectionPanel.class).get(0).includeAllCheckBox.setSelected(true));
			synchronized (data) {
				// Sorting in reverse makes the "true" entry come before the "false" one whatever
				// order the save used.
				assertEquals(List.of("true https://cloud.metrics.example/", "false http://reports.corp.local/"),
						data.getSurveyConfigurations().get(1).getHttpServerInfo().getHttpServer().stream()
								.map(server -> server.getIsPublic() + " " + server.getHttpServerURL()).sorted(java.util.Comparator.reverseOrder()).toList());
			}
		} finally {
			synchronized (data) {
				survey.setMetricsReportPackageInstalled(false);
				survey.setTieringActive(false);
				survey.getHttpServerInfo().getHttpServer().clear();
				// Puts the original object back at index 1 in case the save replaced that entry in
				// the list.
				data.getSurveyConfigurations().set(1, survey);
			}
		}
	}

	@Test
	void cloudMetricsKeepsTheCollectionTimeOfToday() throws Exception {
		Action metrics = ControlPanelActions.findAction(context, ControlpanelStringBank.Diag_usage.name());
		DiagnosticsAndUsage dialog = open(metrics, DiagnosticsAndUsage.class);
		ok(dialog, () -> {
			find(dialog, telnerex.cte.component.CNFilterListSelectionPanel.class).get(0).includeAllCheckBox.setSelected(true);
			// 10 * 3600 + 30 * 60 is 37800 seconds, that is 10:30.
			find(dialog, telnerex.cte.component.calender.HourChooser.class).get(0).setTime(10 * 3600 + 30 * 60);
		});

		DiagnosticsAndUsage reopened = open(metrics, DiagnosticsAndUsage.class);
		java.util.Calendar time = onEdt(() -> find(reopened, telnerex.cte.component.calender.HourChooser.class).get(0).getTime());
		// The time read back must fall in the current UTC year, at hour 10 and minute 30.
		assertEquals(List.of(java.time.LocalDate.now(java.time.ZoneOffset.UTC).getYear(), 10, 30),
				List.of(time.get(java.util.Calendar.YEAR), time.get(java.util.Calendar.HOUR_OF_DAY), time.get(java.util.Calendar.MINUTE)));
		cancel(reopened);
	}

	@Test
	void theCredentialManagerRefusesANameInUse() throws Exception {
		// Called first, with its result unused, before the static CREDENTIALS_MANAGER action is
		// run.
		ControlPanelActions.getControlPanelActions(context);
		SwingUtilities.invokeLater(() -> ControlPanelActions.CREDENTIALS_MANAGER.actionPerformed(null));
		UserCredentialsManagerDialog manager = waitFor(() -> showing(UserCredentialsManagerDialog.class, null));
		// The isEmpty check stops firstColumn from throwing while the manager has no table yet.
		waitFor(() -> !find(manager, JTable.class).isEmpty() && firstColumn(manager).contains("svc-backup") ? true : null);
		SwingUtilities.invokeLater(() -> onEdtClick(manager, StringBank.ADD.getI18n()));
		UserCredentialsInfoDialog add = waitFor(() -> showing(UserCredentialsInfoDialog.class, null));
		UserCredentialsInfoGeneralPanel general = onEdt(() -> find(add, UserCredentialsInfoGeneralPanel.class).get(0));
		List<JTextField> fields = onEdt(() -> find(general, JTextField.class));
		SwingUtilities.invokeLater(() -> {
			javax.swing.JComboBox<?> type = find(general, javax.swing.JComboBox.class).get(0);
			// Picks the type item whose text is LINUXACCOUNT; the loop does not break, so the last
			// match would win.
			for (int i = 0; i < type.getItemCount(); i++)
				if (String.valueOf(type.getItemAt(i)).equals("LINUXACCOUNT"))
					type.setSelectedIndex(i);
			// The name differs from the listed svc-backup only in case and must be refused with a
			// message naming it.
			fields.get(0).setText("SVC-backup");
			fields.get(1).setText("root");
			add.getOkButton().doClick();
		});
		assertTrue(answer(JOptionPane.OK_OPTION, null).contains("SVC-backup"));
		cancel(add);
		// Compared ignoring case, the name must still appear exactly once, so the refused entry
		// was not added.
		assertEquals(1, onEdt(() -> firstColumn(manager).stream().filter("svc-backup"::equalsIgnoreCase).count()));
		cancel(manager);
	}

	/** An identity provider's metadata, as a file to upload. */
	private static java.io.File idpMetadata() throws Exception {
		// A temp file removed when the JVM exits.
		java.io.File file = java.io.File.createTempFile("idp", ".xml");
		file.deleteOnExit();
		// An EntityDescriptor with an entityID, a signing key, and logout and sign-on service
		// locations.
		java.nio.file.Files.writeString(file.toPath(), "<EntityDescriptor entityID=\"https://idp.corp.local/saml\">"
				+ "<IDPSSODescriptor protocolSupportEnumeration=\"urn:oasis:names:tc:SAML:2.0:protocol\">"
				+ "<KeyDescriptor use=\"signing\"><KeyInfo><X509Data><X509Certificate>MIIBszCCARygAwIBAgIJAK</X509Certificate></X509Data></KeyInfo></KeyDescriptor>"
				+ "<SingleLogoutService Binding=\"urn:oasis:names:tc:SAML:2.0:bindings:HTTP-Redirect\" Location=\"https://idp.corp.local/logout\"/>"
				+ "<SingleSignOnService Binding=\"urn:oasis:names:tc:SAML:2.0:bindings:HTTP-Redirect\" Location=\"https://idp.corp.local/sso\"/>"
				+ "</IDPSSODescriptor></EntityDescriptor>");
		return file;
	}

	/**
	 * Presses Add and then the popup item with exactly the given text; unlike the key-server
	 * helper, it does not check that the item is showing, and it returns without waiting for the
	 * dialog.
	 */
	private static void addApp(ExternalApplicationSettingsDialog dialog, String type) throws Exception {
		SwingUtilities.invokeLater(() -> onEdtClick(dialog, StringBank.ADD.getI18n()));
		javax.swing.JMenuItem item = waitFor(() -> find(dialog.jidePopup.getContentPane(), javax.swing.JMenuItem.class).stream()
				.filter(entry -> entry.getText().equals(type)).findFirst().orElse(null));
		SwingUtilities.invokeLater(item::doClick);
	}

	@Test
	void identityManagementAddsASamlAppFromIdpMetadataAndARegularApp() throws Exception {
		Action identity = ControlPanelActions.findAction(context, ControlpanelStringBank.External_Application_Settings.name());
		ExternalApplicationSettingsDialog dialog = open(identity, ExternalApplicationSettingsDialog.class);
		// A Regular dialog is opened and cancelled first, which sets up the size check on the SAML
		// dialog.
		addApp(dialog, ControlpanelStringBank.Regular.getI18n());
		cancel(waitFor(() -> showing(ExternalApplicationSettingsAEDialog.class, null)));
		addApp(dialog, ControlpanelStringBank.SAML.getI18n());
		ExternalApplicationSettingsAEDialog saml = waitFor(() -> showing(ExternalApplicationSettingsAEDialog.class, null));
		// not at the smaller size the Regular dialog kept
		assertTrue(onEdt(() -> saml.getHeight() >= saml.getPreferredSize().height), () -> saml.getSize().toString());
		// no metadata file yet: refused
		SwingUtilities.invokeLater(() -> {
			// A name but no metadata file: the refusal's text is not checked.
			saml.appName.setText("Corp SSO");
			saml.getOkButton().doClick();
		});
		answer(JOptionPane.OK_OPTION, null);
		SAMLPanel panel = onEdt(() -> find(saml, SAMLPanel.class).get(0));
		// The SAML panel's Browse buttons, in the order found; the first one loads the identity
		// provider's metadata.
		List<javax.swing.AbstractButton> browse = onEdt(() -> find(panel, javax.swing.AbstractButton.class).stream()
				.filter(b -> StringBank.BROWSE.getI18n().equals(b.getText())).toList());
		SwingUtilities.invokeLater(browse.get(0)::doClick);
		// The chooser is found by scanning every showing JDialog for one that contains a
		// JFileChooser.
		javax.swing.JFileChooser chooser = waitFor(() -> {
			for (java.awt.Window window : java.awt.Window.getWindows())
				if (window.isShowing() && window instanceof javax.swing.JDialog && !find((javax.swing.JDialog) window, javax.swing.JFileChooser.class).isEmpty())
					return find((javax.swing.JDialog) window, javax.swing.JFileChooser.class).get(0);
			return null;
		});
		java.io.File metadata = idpMetadata();
		SwingUtilities.invokeLater(() -> {
			// Choosing the file and approving it acts as the user's pick; both run on the event
			// thread.
			chooser.setSelectedFile(metadata);
			chooser.approveSelection();
		});
		// Waits until a field of the panel shows the entityID read from the file.
		waitFor(() -> find(panel, JTextField.class).stream().anyMatch(f -> "https://idp.corp.local/saml".equals(f.getText())) ? true : null);
		// the service provider's key pair, from a key store of the user's
		java.io.File keyStore = java.io.File.createTempFile("spkeys", ".jks"), spMetadata = new java.io.File(keyStore.getPath().replace(".jks", ".xml"));
		keyStore.delete();
		keyStore.deleteOnExit();
		spMetadata.deleteOnExit();
		// Runs the JDK's own keytool to make an RSA key pair under alias sp in a JKS store with
		// one password for store and key; it must exit with 0.
		assertEquals(0, new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", keyStore.getPath(), "-storetype", "JKS",
				"-alias", "sp", "-keyalg", "RSA", "-dname", "CN=standin", "-storepass", "storepass", "-keypass", "storepass").start().waitFor());
		SwingUtilities.invokeLater(() -> {
			// Fields are told apart by the hint text they show or by being password fields, and
			// every password field gets the store password.
			for (JTextField field : find(panel, JTextField.class)) {
				if (field instanceof javax.swing.JPasswordField)
					field.setText("storepass");
				else if (field.getText().equals(telnerex.ida.fsdm.FsdmStringBank.Enter_File_Path.getI18n()))
					field.setText(keyStore.getPath());
				else if (field.getText().equals(ControlpanelStringBank.Enter_Alias_Name.getI18n()))
					field.setText("sp");
				else if (field.getText().equals(ControlpanelStringBank.Enter_Dest_File_Path.getI18n()))
					field.setText(spMetadata.getPath());
			}
			saml.getOkButton().doClick();
		});
		// no user group associated: confirmed
		assertEquals(ControlpanelStringBank.GROUP_ASSOCIATION_MSG.getI18n(), answer(JOptionPane.YES_OPTION, null));
		closed(saml);
		// The service provider metadata file must have been written and not be empty.
		assertTrue(spMetadata.length() > 0);
		waitFor(() -> column(dialog, 1).contains("Corp SSO") ? true : null);

		addApp(dialog, ControlpanelStringBank.Regular.getI18n());
		ExternalApplicationSettingsAEDialog regular = waitFor(() -> showing(ExternalApplicationSettingsAEDialog.class, null));
		// A Regular application needs only its name to be saved.
		ok(regular, () -> regular.appName.setText("Reports portal"));
		waitFor(() -> column(dialog, 1).contains("Reports portal") ? true : null);

		// a Commcell from its XML, no user associated
		addApp(dialog, StringBank.Commcell.getI18n());
		ExternalApplicationSettingsAEDialog commcell = waitFor(() -> showing(ExternalApplicationSettingsAEDialog.class, null));
		java.io.File csMetadata = java.io.File.createTempFile("csmeta", ".xml");
		csMetadata.deleteOnExit();
		// Commcell metadata whose entityID is the name the list is expected to show.
		java.nio.file.Files.writeString(csMetadata.toPath(), "<CS><CommServGUID CommServGUID=\"G-1\" entityID=\"branch-cs\"/><X509Certificate X509Certificate=\"MIIB\"/>"
				+ "<RedirectUrl RedirectUrl=\"https://branch-cs/webconsole\"/><WebServiceUrl WebServiceUrl=\"https://branch-cs/ws\"/><CommcellId CommcellId=\"7\"/></CS>");
		SwingUtilities.invokeLater(() -> onEdtClick(commcell, StringBank.BROWSE.getI18n()));
		javax.swing.JFileChooser csChooser = waitFor(() -> {
			for (java.awt.Window window : java.awt.Window.getWindows())
				if (window.isShowing() && window instanceof javax.swing.JDialog && !find((javax.swing.JDialog) window, javax.swing.JFileChooser.class).isEmpty())
					return find((javax.swing.JDialog) window, javax.swing.JFileChooser.class).get(0);
			return null;
		});
		SwingUtilities.invokeLater(() -> {
			csChooser.setSelectedFile(csMetadata);
			csChooser.approveSelection();
		});
		// The chooser must close before OK is pressed in the Commcell dialog.
		closed(csChooser);
		SwingUtilities.invokeLater(commcell.getOkButton()::doClick);
		answer(JOptionPane.YES_OPTION, null);
		waitFor(() -> column(dialog, 1).contains("branch-cs") ? true : null);
		cancel(dialog);

		ExternalApplicationSettingsDialog reopened = open(identity, ExternalApplicationSettingsDialog.class);
		// All three applications must be listed after reopening.
		assertTrue(onEdt(() -> column(reopened, 1)).containsAll(List.of("Corp SSO", "Reports portal", "branch-cs")));
		cancel(reopened);
	}

	@Test
	void anAlertAddedIsListedModifiedAndDeleted() throws Exception {
		telnerex.alert.GalaxyAlert alerts = open(ControlPanelActions.findAction(context, ControlpanelStringBank.Alerts.name()), telnerex.alert.GalaxyAlert.class);
		SwingUtilities.invokeLater(() -> button(alerts, StringBank.ADD_ALERT_1.getI18n()).doClick());
		// the alert type asked: Data recovery
		JOptionPane type = waitFor(() -> {
			for (java.awt.Window window : java.awt.Window.getWindows())
				if (window.isShowing() && window instanceof javax.swing.JDialog && !find((javax.swing.JDialog) window, JOptionPane.class).isEmpty())
					return find((javax.swing.JDialog) window, JOptionPane.class).get(0);
			return null;
		});
		SwingUtilities.invokeLater(() -> {
			type.setInputValue(telnerex.alert.AlertUtils.getAlertTypeName(telnerex.alert.AlertUtils.DATA_RECOVERY));
			type.setValue(JOptionPane.OK_OPTION);
		});
		// The alert's property dialog is looked for with the alerts window passed to showing,
		// where the other lookups pass null.
		telnerex.dialog.PropertyDialogEx add = waitFor(() -> showing(telnerex.dialog.PropertyDialogEx.class, alerts));
		ok(add, () -> {
			find(add, JTextField.class).get(0).setText("quarry restore watch");
			// The alert gets a name and list item 1, which the modify dialog must show again.
			find(add, javax.swing.JList.class).get(0).setSelectedIndex(1);
		});
		waitFor(() -> column(alerts, 0).contains("quarry restore watch") ? true : null);

		SwingUtilities.invokeLater(() -> {
			find(alerts, JTable.class).get(0).setRowSelectionInterval(0, 0);
			button(alerts, StringBank.MODIFY_ALERT_1.getI18n()).doClick();
		});
		telnerex.dialog.PropertyDialogEx modify = waitFor(() -> showing(telnerex.dialog.PropertyDialogEx.class, alerts));
		assertEquals(1, onEdt(() -> find(modify, javax.swing.JList.class).get(0).getSelectedIndex()));
		// Combo index 3 must make column 2 read Critical; comparing the whole column also checks
		// that exactly one alert exists.
		ok(modify, () -> find(modify, javax.swing.JComboBox.class).get(0).setSelectedIndex(3));
		waitFor(() -> column(alerts, 2).equals(List.of(telnerex.alert.AlertStringBank.Critical.getI18n())) ? true : null);

		SwingUtilities.invokeLater(() -> {
			find(alerts, JTable.class).get(0).setRowSelectionInterval(0, 0);
			button(alerts, StringBank.DELETE_ALERT.getI18n()).doClick();
		});
		answer(JOptionPane.YES_OPTION, null);
		// The column empties once the confirmed delete has gone through.
		waitFor(() -> column(alerts, 0).isEmpty() ? true : null);
		SwingUtilities.invokeLater(() -> alerts.getOkButton().doClick());
		closed(alerts);
	}

	@Test
	void anArrayEditThatTheCommServeRefusesStaysInItsDialogAndIsNotListed() throws Exception {
		// An array entered in data directly, so the array list shows it when it opens.
		telnerex.features.filerManagement.FilerElement array = new telnerex.features.filerManagement.FilerElement();
		array.setArrayId("array1");
		array.setControlId(7);
		array.setHostname("filer1.corp.local");
		synchronized (data) { // another console added it
			data.getArrays().add(array);
		}
		telnerex.features.filerManagement.FilerUserNameMangementXML arrays = open(ControlPanelActions.findAction(context, ControlpanelStringBank.Array_Management.name()),
				telnerex.features.filerManagement.FilerUserNameMangementXML.class);
		SwingUtilities.invokeLater(() -> {
			find(arrays, JTable.class).get(0).setRowSelectionInterval(0, 0);
			button(arrays, StringBank.EDIT.getI18n()).doClick();
		});
		telnerex.features.filerManagement.FilerManagementDialogXML edit = waitFor(() -> showing(telnerex.features.filerManagement.FilerManagementDialogXML.class, null));
		SwingUtilities.invokeLater(() -> {
			// Field 1 of the edit dialog holds the host name; the third argument of find is false.
			find(edit, JTextField.class, false).get(1).setText("filer9.corp.local");
			edit.getOkButton().doClick();
		});
		// The message box is answered without its text being checked.
		answer(JOptionPane.OK_OPTION, null); // the stand-in serves no array save
		// Yields null once the dialog has closed, which would fail the comparison; the edited host
		// must still be in the field.
		assertEquals("filer9.corp.local", onEdt(() -> edit.isShowing() ? find(edit, JTextField.class, false).get(1).getText() : null));
		cancel(edit);
		// The list still shows the old host in column 1 of its first row, so the refused edit did
		// not reach it.
		assertEquals("filer1.corp.local", onEdt(() -> find(arrays, JTable.class).get(0).getValueAt(0, 1)));
		SwingUtilities.invokeLater(() -> arrays.getOkButton().doClick());
		closed(arrays);
		synchronized (data) {
			// The array is taken out of data again so that no other test finds it.
			data.getArrays().remove(array);
		}
	}
}
