/*
 * Checks CommCell-wide and per-entity control dialogs end to end: holidays, job error rules and
 * thresholds, security associations, operation window rules and their intervals, CommServe
 * LiveSync, and activity control. A test opens a dialog through a control panel action, a tree
 * node's menu or the root node's Properties. It changes the dialog on the event thread and saves
 * with ok, then opens a new instance and asserts what that instance reads back. The helper methods
 * read tables, labels and buttons and are mostly polled with lambdas that return null until the
 * expected state has loaded. The login and the master CommServe context come from the @BeforeAll
 * method. The static CommCellData is edited directly, under its lock, where a test needs LiveSync
 * settings set up before the dialog opens. Before a node's or the CommCell's properties are
 * reopened, the tests wait for its lock handle to be back at zero.
 */
package telnerex.commcell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.client.ClientStringBank;
import telnerex.commcell.holidays.AddHolidayDialog;
import telnerex.commcell.holidays.SetHolidayDialog;
import telnerex.components.StringBank;
import telnerex.controlpanel.ControlPanelActions;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.CommNetTreeNode;

/**
 * The CommCell's and a client's holidays, operation windows, security associations, LiveSync and
 * job error rules, reached from the console's menus, saved to the CommServe stand-in and read back.
 */
class CommCellControlsTest {

	/**
	 * The master CommServe context, set once in console() and used by the control panel actions
	 * and the root node.
	 */
	private static IContext context;

	/** The stand-in's data. */
	private static telnerex.commserve.CommCellData data;

	@BeforeAll
	static void console() throws Exception {
		// The data is loaded before login because login takes it. The context is read after login.
		data = load();
		login(data);
		context = RuntimeContext.instance().getMasterCSContext();
	}

	/** The descriptions the holiday dialog lists, once its load has ended. */
	private static List<String> holidays(SetHolidayDialog dialog, String expected) throws Exception {
		// The first table with at least one row is the list of holidays. The wait also keeps the
		// read from running before the load has filled the table.
		JTable table = waitFor(() -> find(dialog, JTable.class).stream().filter(t -> t.getRowCount() > 0).findFirst().orElse(null));
		return waitFor(() -> {
			List<String> rows = new ArrayList<String>();
			for (int row = 0; row < table.getRowCount(); row++)
				rows.add(String.valueOf(table.getModel().getValueAt(row, 3)));
			// If an expected description is given, the rows are read again until it is among them,
			// since the dialog can show rows before its load is done. With null, the first read is
			// returned.
			return expected == null || rows.contains(expected) ? rows : null;
		});
	}

	/** Opens the holiday edit dialog with the button, types the description and presses OK. */
	private static void editHoliday(SetHolidayDialog dialog, String button, String description) throws Exception {
		SwingUtilities.invokeLater(() -> button(dialog, button).doClick());
		AddHolidayDialog edit = waitFor(() -> showing(AddHolidayDialog.class, null));
		// JFormattedTextField instances are skipped, so the description is typed into the first
		// plain text field.
		ok(edit, () -> find(edit, JTextField.class).stream().filter(field -> !(field instanceof JFormattedTextField)).findFirst().get().setText(description));
	}

	@Test
	void theControlPanelsHolidaysAreAddedEditedAndRemovedPerCommCellAndPerClient() throws Exception {
		// Called before the static HOLIDAYS action is used; its return value is not kept.
		ControlPanelActions.getControlPanelActions(context);
		SwingUtilities.invokeLater(() -> ControlPanelActions.HOLIDAYS.actionPerformed(null));
		SetHolidayDialog dialog = waitFor(() -> showing(SetHolidayDialog.class, null));
		// The CommCell starts with a single holiday.
		assertEquals(List.of("Christmas"), holidays(dialog, null));
		editHoliday(dialog, StringBank.ADD.getI18n(), "Audit day");
		// Row 0 is Christmas. Selecting it before Edit makes the edit rename it to "Christmas
		// Day".
		onEdt(() -> { find(dialog, JTable.class).get(0).setRowSelectionInterval(0, 0); return null; });
		editHoliday(dialog, StringBank.EDIT.getI18n(), "Christmas Day");
		// The outer dialog's OK, with nothing else to do, saves both changes.
		ok(dialog, () -> {});

		SwingUtilities.invokeLater(() -> ControlPanelActions.HOLIDAYS.actionPerformed(null));
		// The earlier dialog is passed, as in every reopen in this file, so the wait is for a new
		// instance.
		SetHolidayDialog reopened = waitFor(() -> showing(SetHolidayDialog.class, dialog));
		assertEquals(List.of("Christmas Day", "Audit day"), holidays(reopened, "Audit day"));
		ok(reopened, () -> {
			// Row 1 is "Audit day". It is deleted, and the OK saves that.
			find(reopened, JTable.class).get(0).setRowSelectionInterval(1, 1);
			button(reopened, StringBank.DELETE.getI18n()).doClick();
		});

		// the client's own holidays
		SetHolidayDialog client = (SetHolidayDialog) choose(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver"), ClientStringBank.Set_Holidays.getI18n());
		assertEquals(List.of("File server move"), holidays(client, null));
		cancel(client);
		SwingUtilities.invokeLater(() -> ControlPanelActions.HOLIDAYS.actionPerformed(null));
		SetHolidayDialog last = waitFor(() -> showing(SetHolidayDialog.class, reopened));
		// The delete was saved: the CommCell keeps just the edited holiday.
		assertEquals(List.of("Christmas Day"), holidays(last, "Christmas Day"));
		cancel(last);
	}

	@Test
	void aHolidaysEditCancelledAfterItsBlankDescriptionIsRefusedKeepsItsDates() throws Exception {
		ControlPanelActions.getControlPanelActions(context);
		SwingUtilities.invokeLater(() -> ControlPanelActions.HOLIDAYS.actionPerformed(null));
		SetHolidayDialog dialog = waitFor(() -> showing(SetHolidayDialog.class, null));
		holidays(dialog, null);
		JTable table = onEdt(() -> find(dialog, JTable.class).stream().filter(t -> t.getRowCount() > 0).findFirst().get());
		// Column 1 of row 0 is the end date. It is read as text before the edit so it can be
		// compared after the cancel.
		String end = onEdt(() -> String.valueOf(table.getModel().getValueAt(0, 1)));
		onEdt(() -> { table.setRowSelectionInterval(0, 0); return null; });
		SwingUtilities.invokeLater(() -> button(dialog, StringBank.EDIT.getI18n()).doClick());
		AddHolidayDialog edit = waitFor(() -> showing(AddHolidayDialog.class, null));
		// The test waits for modalLoopsBegun before changing the edit dialog, so the changes come
		// after it has started showing.
		waitFor(() -> modalLoopsBegun() ? true : null);
		// ending a day later, with no description
		SwingUtilities.invokeLater(() -> {
			telnerex.cte.component.calender.TimeChooser endChooser = find(edit, telnerex.cte.component.calender.TimeChooser.class).get(1);
			// getUnixTime counts seconds, so 86400 moves the end one day later.
			endChooser.setTime(endChooser.getUnixTime() + 86400);
			find(edit, JTextField.class).stream().filter(field -> !(field instanceof JFormattedTextField)).findFirst().get().setText("");
			edit.getOkButton().doClick();
		});
		// The blank description is refused with this message, and OK closes the box.
		assertEquals(CommcellStringBank.Holiday_Descriptioncannotbeblank.getI18n(), answer(javax.swing.JOptionPane.OK_OPTION, null));
		cancel(edit);
		// Cancelling after the refusal leaves row 0's end date as it was, without the extra day.
		assertEquals(end, onEdt(() -> String.valueOf(table.getModel().getValueAt(0, 1))));
		cancel(dialog);
	}

	/** The first cells of each row of the first agent's rules and thresholds. */
	private static String rows(ErrorRuleDialog dialog) throws Exception {
		return onEdt(() -> {
			StringBuilder rows = new StringBuilder();
			// The first two tables hold the rules and the thresholds of the agent chosen first.
			for (JTable table : find(dialog, JTable.class).subList(0, 2))
				for (int row = 0; row < table.getRowCount(); row++)
					rows.append(table.getValueAt(row, 0)).append(' ').append(table.getValueAt(row, 1)).append(';');
			return rows.toString();
		});
	}

	/** Selects the first row of the table showing and presses the Edit beside it. */
	private static void editFirstRow(ErrorRuleDialog dialog) {
		// Only the table on the tab now showing counts, so the same helper edits a rule or a
		// threshold.
		JTable table = find(dialog, JTable.class).stream().filter(JTable::isShowing).findFirst().get();
		table.setRowSelectionInterval(0, 0);
		// Edit is matched among showing buttons because each tab has an Edit button of its own.
		find(dialog, javax.swing.AbstractButton.class).stream().filter(b -> b.isShowing() && StringBank.EDIT.getI18n().equals(b.getText())).findFirst().get().doClick();
	}

	@Test
	void aClientsJobStatusOnErrorsKeepsAnEditedRuleAndThreshold() throws Exception {
		telnerex.treenode.CommNetTreeNode client = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver");
		ErrorRuleDialog dialog = (ErrorRuleDialog) choose(client, CommcellStringBank.Error_Control.getI18n());
		// The first combo lists the client's agents, and the two asserted entries come first.
		assertEquals(List.of("Windows File System", "Unix File System"), onEdt(() -> {
			javax.swing.JComboBox<?> agents = find(dialog, javax.swing.JComboBox.class).get(0);
			return List.of(agents.getItemAt(0), agents.getItemAt(1));
		}));
		assertEquals("1 C:\\Temp\\*;100 N/A;", rows(dialog));

		// Queued, because the Edit opens a dialog and the test thread has to be free to wait for
		// it.
		SwingUtilities.invokeLater(() -> editFirstRow(dialog));
		ErrorRulePanel.SingleErrorDialog rule = waitFor(() -> showing(ErrorRulePanel.SingleErrorDialog.class, null));
		// The rule's field is found by its current path and replaced with another.
		ok(rule, () -> find(rule, JTextField.class).stream().filter(f -> "C:\\Temp\\*".equals(f.getText())).findFirst().get().setText("D:\\Scratch\\*"));
		// Index 1 is the thresholds tab. It has to show before editFirstRow looks for a showing
		// table.
		onEdt(() -> { find(dialog, javax.swing.JTabbedPane.class).get(0).setSelectedIndex(1); return null; });
		SwingUtilities.invokeLater(() -> editFirstRow(dialog));
		ErrorThresholdPanel.SingleThresholdDialog threshold = waitFor(() -> showing(ErrorThresholdPanel.SingleThresholdDialog.class, null));
		// Raises the threshold's field from 100 to 250.
		ok(threshold, () -> find(threshold, JTextField.class).stream().filter(f -> "100".equals(f.getText())).findFirst().get().setText("250"));
		ok(dialog, () -> {});

		ErrorRuleDialog reopened = (ErrorRuleDialog) choose(client, CommcellStringBank.Error_Control.getI18n());
		// Both edits read back after the outer OK saved them.
		assertEquals("1 D:\\Scratch\\*;250 N/A;", rows(reopened));
		cancel(reopened);
	}

	/** The users and groups of the security panel's table, each with its role. */
	private static List<String> associations(java.awt.Container dialog) throws Exception {
		// Waits until the first SecurityPanelNew is showing, then takes its first table.
		JTable table = waitFor(() -> find(dialog, telnerex.commcell.security.SecurityPanelNew.class).get(0).isShowing()
				? find(find(dialog, telnerex.commcell.security.SecurityPanelNew.class).get(0), JTable.class).get(0) : null);
		return onEdt(() -> {
			List<String> rows = new ArrayList<String>();
			for (int row = 0; row < table.getRowCount(); row++) {
				// Column 0 holds the user or group entity, and column 1 the role.
				telnerex.msgs.CvEntities.GenericEntity who = (telnerex.msgs.CvEntities.GenericEntity) table.getModel().getValueAt(row, 0);
				rows.add(name(who) + " " + table.getModel().getValueAt(row, 1));
			}
			return rows;
		});
	}

	private static String name(telnerex.msgs.CvEntities.GenericEntity who) {
		// An entity with a user name is shown by that name. Otherwise its user group name is used.
		return who.getUserName() != null ? who.getUserName() : who.getUserGroupName();
	}

	/** Adds the users and groups of the names with the role, through the panel's Add dialog. */
	private static void associate(java.awt.Container dialog, String role, String... names) throws Exception {
		telnerex.commcell.security.SecurityPanelNew panel = find(dialog, telnerex.commcell.security.SecurityPanelNew.class).get(0);
		SwingUtilities.invokeLater(() -> button(panel, StringBank.ADD.getI18n()).doClick());
		telnerex.commcell.security.AddAssociationDialog add = waitFor(() -> showing(telnerex.commcell.security.AddAssociationDialog.class, null));
		// The user list fills in asynchronously, so the wait is for a table that has rows.
		JTable users = waitFor(() -> find(add, JTable.class).stream().filter(t -> t.getRowCount() > 0).findFirst().orElse(null));
		ok(add, () -> {
			// Each name adds its row to the selection, so several users can be moved with a single
			// Add.
			for (String name : names)
				for (int row = 0; row < users.getRowCount(); row++)
					if (name.equals(name((telnerex.msgs.CvEntities.GenericEntity) users.getModel().getValueAt(row, 0))))
						users.addRowSelectionInterval(row, row);
			button(add, StringBank.ADD.getI18n()).doClick();
			// Every combo that has an item equal to the role text is set to it.
			for (javax.swing.JComboBox<?> roles : find(add, javax.swing.JComboBox.class))
				for (int i = 0; i < roles.getItemCount(); i++)
					if (String.valueOf(roles.getItemAt(i)).equals(role))
						roles.setSelectedIndex(i);
		});
	}

	@Test
	void aUserGroupsSecurityListsAddsAndRemovesAssociationsAndTheCommCellsReadBack() throws Exception {
		telnerex.treenode.CommNetTreeNode group = node(StringBank.SECURITY.getI18n(), "CommCell User Groups", "operators");
		JDialog dialog = choose(group, StringBank.SECURITY.getI18n());
		// The group starts with one association, the user operator with the Backup Operator role.
		assertEquals(List.of("operator Backup Operator"), associations(dialog));
		associate(dialog, "Master", "admin", "master");
		// Removing operator and pressing OK run in one task, after the two new users were added
		// with the Master role.
		ok((telnerex.cte.component.BasicJDialog) dialog, () -> {
			JTable table = find(find(dialog, telnerex.commcell.security.SecurityPanelNew.class).get(0), JTable.class).get(0);
			for (int row = 0; row < table.getRowCount(); row++)
				if ("operator".equals(name((telnerex.msgs.CvEntities.GenericEntity) table.getModel().getValueAt(row, 0))))
					table.setRowSelectionInterval(row, row);
			button(dialog, telnerex.components.StringBank.REMOVE.getI18n()).doClick();
		});
		JDialog reopened = choose(group, StringBank.SECURITY.getI18n());
		// Sorted before the comparison, because the assertion does not depend on the order the
		// table lists them.
		assertEquals(List.of("admin Master", "master Master"), associations(reopened).stream().sorted().toList());
		cancel((telnerex.cte.component.BasicJDialog) reopened);

		// the CommCell's own, in its properties
		telnerex.treenode.CommNetBrowserRootNode root = telnerex.treenode.CommNetBrowserRootNode.instance(context);
		// The CommCell's Properties are opened through the root node's menu action, not through a
		// tree path.
		root.menuAction(telnerex.components.Utilities.PROPERTIES);
		CSParamsDialogXML properties = waitFor(() -> showing(CSParamsDialogXML.class, null));
		// Index 2 is the tab that holds the CommCell's security panel.
		onEdt(() -> { find(properties, javax.swing.JTabbedPane.class).get(0).setSelectedIndex(2); return null; });
		assertEquals(List.of("master Master"), associations(properties));
		associate(properties, "Backup Operator", "operators");
		ok(properties, () -> {});
		// The CommCell's lock has to be given back before its Properties open again.
		waitFor(() -> root.getLockHandle() == 0 ? true : null);
		root.menuAction(telnerex.components.Utilities.PROPERTIES);
		CSParamsDialogXML again = waitFor(() -> showing(CSParamsDialogXML.class, properties));
		onEdt(() -> { find(again, javax.swing.JTabbedPane.class).get(0).setSelectedIndex(2); return null; });
		// The CommCell keeps its existing association and gains the added group with its role.
		assertEquals(List.of("master Master", "operators Backup Operator"), associations(again));
		cancel(again);
	}

	/**
	 * The names of the operation window rules the dialog lists, once they are the expected ones (in any order: a reload lists them
	 * one by one) and the load has ended: their count shown, the selection cleared (Modify and Delete off).
	 */
	private static List<String> rules(JDialog dialog, String... expected) throws Exception {
		// The first table of the dialog lists the rules, and column 0 is the rule name.
		JTable table = onEdt(() -> find(dialog, JTable.class).get(0));
		return waitFor(() -> {
			List<String> names = new ArrayList<String>();
			for (int row = 0; row < table.getRowCount(); row++)
				names.add(String.valueOf(table.getValueAt(row, 0)));
			List<javax.swing.JLabel> labels = find(dialog, javax.swing.JLabel.class);
			// The count is shown in the label that follows the Total label in the list of labels.
			int total = labels.indexOf(labels.stream().filter(label -> CommcellStringBank.Total_operation_window_rules7.getI18n().equals(label.getText())).findFirst().get());
			// Three checks must hold together: the names, the count shown, and Modify and Delete
			// both off. For example, three expected rules need three rows with those names, the
			// next label reading "3", and no selection.
			return names.size() == expected.length && names.containsAll(List.of(expected)) && String.valueOf(expected.length).equals(labels.get(total + 1).getText())
					&& !button(dialog, StringBank.MODIFY_DOT_1.getI18n()).isEnabled() && !button(dialog, StringBank.DELETE.getI18n()).isEnabled() ? names : null;
		});
	}

	/** Selects the rule of the name and presses the button. */
	private static void onRule(JDialog dialog, String name, String button) {
		// Selects the row whose first cell equals the name, then presses the button.
		JTable table = find(dialog, JTable.class).get(0);
		for (int row = 0; row < table.getRowCount(); row++)
			if (name.equals(table.getValueAt(row, 0)))
				table.setRowSelectionInterval(row, row);
		button(dialog, button).doClick();
	}

	/** Names the rule in the rule dialog the button opens (and ticks the operation), and presses its OK. */
	private static void nameRule(JDialog dialog, Runnable open, String name, String... operations) throws Exception {
		// The opening action is queued so the test thread can wait for the rule dialog it shows.
		SwingUtilities.invokeLater(open);
		telnerex.commcell.operationwindow.OperationTimeSpecificationDialog rule = waitFor(
				() -> showing(telnerex.commcell.operationwindow.OperationTimeSpecificationDialog.class, null));
		// Operations are passed only for a new rule, which also needs an interval. A Modify passes
		// none and keeps the rule's intervals.
		if (operations.length > 0) {
			// a new rule: its operation, and a time interval on Saturdays and Sundays
			SwingUtilities.invokeLater(() -> button(rule, StringBank.ADD.getI18n()).doClick());
			telnerex.commcell.operationwindow.MultipleTimeIntervalDialog interval = waitFor(
					() -> showing(telnerex.commcell.operationwindow.MultipleTimeIntervalDialog.class, null));
			// The interval dialog opens with Weekly selected, and the day boxes are ticked only
			// after that.
			waitFor(() -> button(interval, StringBank.WEEKLY_1.getI18n()).isSelected() ? true : null);
			Thread.sleep(200);
			// Only enabled Saturday and Sunday boxes are ticked.
			ok(interval, () -> find(interval, javax.swing.JCheckBox.class).stream().filter(box -> box.isEnabled()
					&& List.of(StringBank.SATURDAY_1.getI18n(), StringBank.SUNDAY_1.getI18n()).contains(box.getText())).forEach(box -> box.setSelected(true)));
		}
		ok(rule, () -> {
			// The first text field is the rule's name. Each operation is a button, matched by its
			// text, that gets clicked.
			find(rule, JTextField.class).get(0).setText(name);
			for (String operation : operations)
				button(rule, operation).doClick();
		});
	}

	@Test
	void aClientsOperationWindowRulesAreAddedModifiedDeletedAndItIgnoresTheCommCells() throws Exception {
		telnerex.treenode.CommNetTreeNode client = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver");
		JDialog dialog = choose(client, StringBank.OPERATION_WINDOW.getI18n());
		List<Thread> offEdt = new java.util.concurrent.CopyOnWriteArrayList<Thread>();
		// Records any thread that changes the rules table's model off the event thread. The
		// assertion after the reloads expects that none did.
		onEdt(() -> find(dialog, JTable.class).get(0)).getModel().addTableModelListener(e -> {
			if (!SwingUtilities.isEventDispatchThread())
				offEdt.add(Thread.currentThread());
		});
		// The client lists its own rule and the CommCell's rule.
		assertEquals(List.of("Nightly maintenance", "Business hours"), rules(dialog, "Nightly maintenance", "Business hours"));
		// Adds "Weekend freeze" with an interval and the Full Data Management operation.
		nameRule(dialog, () -> button(dialog, StringBank.ADD.getI18n()).doClick(), "Weekend freeze", "Full Data Management");
		rules(dialog, "Nightly maintenance", "Business hours", "Weekend freeze");
		// The Modify passes no operations, so only the rule's name changes.
		nameRule(dialog, () -> onRule(dialog, "Weekend freeze", StringBank.MODIFY_DOT_1.getI18n()), "Weekend hold");
		rules(dialog, "Nightly maintenance", "Business hours", "Weekend hold");
		SwingUtilities.invokeLater(() -> onRule(dialog, "Weekend hold", StringBank.DELETE.getI18n()));
		assertEquals(List.of("Nightly maintenance", "Business hours"), rules(dialog, "Nightly maintenance", "Business hours"));
		// ignoring the CommCell's rules leaves the client's own
		SwingUtilities.invokeLater(() -> button(dialog, CommcellStringBank.Ignore_Operation_Window_Rules_at_Higher_Levels6.getI18n()).doClick());
		// Yes to the box that confirms ignoring higher-level rules.
		answer(javax.swing.JOptionPane.YES_OPTION, null);
		// Only the client's own rule is left, so "Business hours" was the CommCell's.
		assertEquals(List.of("Nightly maintenance"), rules(dialog, "Nightly maintenance"));
		// the rules reloaded on the network thread reach the table on the event thread
		assertEquals(List.of(), offEdt);
		cancel((telnerex.cte.component.BasicJDialog) dialog);

		JDialog reopened = choose(client, StringBank.OPERATION_WINDOW.getI18n());
		assertEquals(List.of("Nightly maintenance"), rules(reopened, "Nightly maintenance"));
		// the box is set when the load ends, after its rules reach the table
		waitFor(() -> button(reopened, CommcellStringBank.Ignore_Operation_Window_Rules_at_Higher_Levels6.getI18n()).isSelected() ? true : null);
		// its one rule deleted: none listed
		SwingUtilities.invokeLater(() -> onRule(reopened, "Nightly maintenance", StringBank.DELETE.getI18n()));
		// With no names expected, rules waits for an empty table and a count label reading "0".
		assertEquals(List.of(), rules(reopened));
		cancel((telnerex.cte.component.BasicJDialog) reopened);
	}

	/** The rule's interval of the rule dialog's table, as its week and days columns read. */
	private static String weeksAndDays(JDialog rule) throws Exception {
		// The intervals table is the first table of the rule dialog that has a row. Columns 2 and
		// 3 hold the weeks and the days.
		JTable intervals = waitFor(() -> find(rule, JTable.class).stream().filter(t -> t.getRowCount() > 0).findFirst().orElse(null));
		return onEdt(() -> intervals.getValueAt(0, 2) + " " + intervals.getValueAt(0, 3));
	}

	@Test
	void aMonthlyIntervalNamesItsWeeksInItsRowAndInTheRulesList() throws Exception {
		// dbserver starts with only the CommCell's rule.
		JDialog dialog = choose(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "dbserver"), StringBank.OPERATION_WINDOW.getI18n());
		rules(dialog, "Business hours");
		SwingUtilities.invokeLater(() -> button(dialog, StringBank.ADD.getI18n()).doClick());
		telnerex.commcell.operationwindow.OperationTimeSpecificationDialog rule = waitFor(
				() -> showing(telnerex.commcell.operationwindow.OperationTimeSpecificationDialog.class, null));
		SwingUtilities.invokeLater(() -> button(rule, StringBank.ADD.getI18n()).doClick());
		telnerex.commcell.operationwindow.MultipleTimeIntervalDialog interval = waitFor(
				() -> showing(telnerex.commcell.operationwindow.MultipleTimeIntervalDialog.class, null));
		waitFor(() -> button(interval, StringBank.WEEKLY_1.getI18n()).isSelected() ? true : null);
		ok(interval, () -> {
			// Monthly, on the Third and the Last Friday (the second row's Friday)
			button(interval, StringBank.MONTHLY_1.getI18n()).doClick();
			com.jidesoft.combobox.CheckBoxListComboBox weeks = find(interval, com.jidesoft.combobox.CheckBoxListComboBox.class).get(0);
			// The weeks are picked among the model's elements by their text, and only "Third" and
			// "Last" are selected.
			weeks.setSelectedObjects(java.util.stream.IntStream.range(0, weeks.getModel().getSize()).mapToObj(weeks.getModel()::getElementAt)
					.filter(week -> List.of("Third", "Last").contains(week.toString())).toArray());
			List<javax.swing.JCheckBox> fridays = find(interval, javax.swing.JCheckBox.class).stream()
					.filter(box -> StringBank.FRIDAY_1.getI18n().equals(box.getText())).toList();
			fridays.get(1).setSelected(true);
		});
		// The interval's row joins the weeks with a comma before the day.
		assertEquals("Third,Last Friday", weeksAndDays(rule));
		ok(rule, () -> {
			find(rule, JTextField.class).get(0).setText("Month end");
			button(rule, "Full Data Management").doClick();
		});
		rules(dialog, "Business hours", "Month end");
		JTable table = onEdt(() -> find(dialog, JTable.class).get(0));
		// In the rules list, column 2 adds the hours after the weeks and the day. The new
		// interval's hours were not changed, and they read 08:00-18:00.
		assertEquals("Third,Last Friday 08:00-18:00", onEdt(() -> java.util.stream.IntStream.range(0, table.getRowCount())
				.filter(row -> "Month end".equals(table.getValueAt(row, 0))).mapToObj(row -> table.getValueAt(row, 2)).findFirst().get()));
		// saved, Modify reads its weeks back
		SwingUtilities.invokeLater(() -> onRule(dialog, "Month end", StringBank.MODIFY_DOT_1.getI18n()));
		telnerex.commcell.operationwindow.OperationTimeSpecificationDialog modify = waitFor(
				() -> showing(telnerex.commcell.operationwindow.OperationTimeSpecificationDialog.class, null));
		assertEquals("Third,Last Friday", weeksAndDays(modify));
		cancel(modify);
		cancel((telnerex.cte.component.BasicJDialog) dialog);
	}

	@Test
	void anIntervalAroundAnotherOnTheSameDayIsRefused() throws Exception {
		JDialog dialog = choose(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "dbserver"), StringBank.OPERATION_WINDOW.getI18n());
		rules(dialog, "Business hours");
		SwingUtilities.invokeLater(() -> button(dialog, StringBank.ADD.getI18n()).doClick());
		telnerex.commcell.operationwindow.OperationTimeSpecificationDialog rule = waitFor(
				() -> showing(telnerex.commcell.operationwindow.OperationTimeSpecificationDialog.class, null));
		// The intervals table of the rule dialog, used below to count the intervals that were
		// kept.
		JTable intervals = onEdt(() -> find(find(rule, telnerex.commcell.operationwindow.MultipleTimeIntervalPanel.class).get(0), JTable.class).get(0));
		String message = null;
		// Saturday 08:00-18:00, then Saturday 07:00-19:00, which holds the first
		for (int[] times : new int[][] { { 8 * 3600, 18 * 3600 }, { 7 * 3600, 19 * 3600 } }) {
			SwingUtilities.invokeLater(() -> button(rule, StringBank.ADD.getI18n()).doClick());
			telnerex.commcell.operationwindow.MultipleTimeIntervalDialog interval = waitFor(
					() -> showing(telnerex.commcell.operationwindow.MultipleTimeIntervalDialog.class, null));
			waitFor(() -> button(interval, StringBank.WEEKLY_1.getI18n()).isSelected() ? true : null);
			// the event that Weekly queued (it enables the weekly days) runs before the one below
			onEdt(() -> null);
			SwingUtilities.invokeLater(() -> {
				telnerex.commcell.operationwindow.OperationWindowTimeZonePanel time = find(interval, telnerex.commcell.operationwindow.OperationWindowTimeZonePanel.class).get(0);
				time.setStartTime(times[0]);
				time.setEndTime(times[1]);
				find(interval, javax.swing.JCheckBox.class).stream()
						.filter(box -> box.isEnabled() && StringBank.SATURDAY_1.getI18n().equals(box.getText())).forEach(box -> box.setSelected(true));
				interval.getOkButton().doClick();
			});
			// Only the second interval, the one that starts at 07:00, is expected to be refused.
			// Its message is kept for the assertion.
			if (times[0] == 7 * 3600)
				message = answer(javax.swing.JOptionPane.OK_OPTION, null);
			// Each pass waits for the interval dialog to close before the next Add.
			closed(interval);
		}
		assertEquals(CommcellStringBank.dialog_MultipleTimeIntervalDialog_key3.getI18n(), message);
		// The refused interval was not added, so the rule holds one.
		assertEquals(1, (int) onEdt(() -> intervals.getRowCount()));
		cancel(rule);
		cancel((telnerex.cte.component.BasicJDialog) dialog);
	}

	/** Adds a weekly interval on the day through the rule dialog's Add; the message that refuses it, else null. */
	private static String addInterval(JDialog rule, int start, int end, String day) throws Exception {
		SwingUtilities.invokeLater(() -> button(rule, StringBank.ADD.getI18n()).doClick());
		telnerex.commcell.operationwindow.MultipleTimeIntervalDialog interval = waitFor(
				() -> showing(telnerex.commcell.operationwindow.MultipleTimeIntervalDialog.class, null));
		waitFor(() -> button(interval, StringBank.WEEKLY_1.getI18n()).isSelected() ? true : null);
		onEdt(() -> null);
		SwingUtilities.invokeLater(() -> {
			telnerex.commcell.operationwindow.OperationWindowTimeZonePanel time = find(interval, telnerex.commcell.operationwindow.OperationWindowTimeZonePanel.class).get(0);
			time.setStartTime(start);
			time.setEndTime(end);
			find(interval, javax.swing.JCheckBox.class).stream().filter(box -> box.isEnabled() && day.equals(box.getText())).forEach(box -> box.setSelected(true));
			interval.getOkButton().doClick();
		});
		// The poll ends with FALSE when the interval dialog has closed, meaning it was accepted.
		// It ends with TRUE when a showing dialog contains a JOptionPane, meaning it was refused.
		// Otherwise it returns null and keeps waiting.
		boolean refused = waitFor(() -> !interval.isShowing() ? Boolean.FALSE : java.util.Arrays.stream(java.awt.Window.getWindows())
				.anyMatch(window -> window.isShowing() && window instanceof JDialog && !find((JDialog) window, javax.swing.JOptionPane.class).isEmpty()) ? Boolean.TRUE : null);
		// A refusal is answered with OK and its text returned. An accepted interval gives null.
		String message = refused ? answer(javax.swing.JOptionPane.OK_OPTION, null) : null;
		closed(interval);
		return message;
	}

	@Test
	void anIntervalAtTheTimeOfOneIntervalAndOnTheDayOfAnotherIsAdded() throws Exception {
		JDialog dialog = choose(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "oraserver"), StringBank.OPERATION_WINDOW.getI18n());
		rules(dialog, "Business hours");
		SwingUtilities.invokeLater(() -> button(dialog, StringBank.ADD.getI18n()).doClick());
		telnerex.commcell.operationwindow.OperationTimeSpecificationDialog rule = waitFor(
				() -> showing(telnerex.commcell.operationwindow.OperationTimeSpecificationDialog.class, null));
		JTable intervals = onEdt(() -> find(find(rule, telnerex.commcell.operationwindow.MultipleTimeIntervalPanel.class).get(0), JTable.class).get(0));
		assertEquals(null, addInterval(rule, 8 * 3600, 18 * 3600, StringBank.SATURDAY_1.getI18n()));
		assertEquals(null, addInterval(rule, 20 * 3600, 22 * 3600, StringBank.MONDAY_1.getI18n()));
		// Monday 09:00-10:00 overlaps neither: Saturday's hours, Monday's evening
		assertEquals(null, addInterval(rule, 9 * 3600, 10 * 3600, StringBank.MONDAY_1.getI18n()));
		// All three intervals were kept.
		assertEquals(3, (int) onEdt(() -> intervals.getRowCount()));
		cancel(rule);
		cancel((telnerex.cte.component.BasicJDialog) dialog);
	}

	/** Opens CommServe LiveSync from the control panel: its setup being installed, the node selection. */
	private static ConfigureCommServeFailoverNodeSelectionDialog liveSync(ConfigureCommServeFailoverNodeSelectionDialog before) throws Exception {
		// Same call as for holidays, made before the static COMMSERVE_FAILOVER action is used.
		ControlPanelActions.getControlPanelActions(context);
		SwingUtilities.invokeLater(() -> ControlPanelActions.COMMSERVE_FAILOVER.actionPerformed(null));
		// before is the earlier dialog, or null the first time, so a reopen waits for a new
		// instance.
		ConfigureCommServeFailoverNodeSelectionDialog dialog = waitFor(() -> showing(ConfigureCommServeFailoverNodeSelectionDialog.class, before));
		// the nodes, and the storage policy of its backups once the policies have loaded
		waitFor(() -> find(dialog, JTable.class).get(0).getRowCount() > 0
				&& "CommServeDR".equals(String.valueOf(find(dialog, javax.swing.JComboBox.class).get(0).getSelectedItem())) ? true : null);
		return dialog;
	}

	@Test
	void commServeLiveSyncListsItsNodesAndIsTurnedOn() throws Exception {
		ConfigureCommServeFailoverNodeSelectionDialog dialog = liveSync(null);
		JTable nodes = onEdt(() -> find(dialog, JTable.class).get(0));
		// Row 0 is the active node and row 1 the passive node, each as name and state.
		assertEquals(List.of("standin Active", "standin-standby Passive"),
				onEdt(() -> List.of(nodes.getValueAt(0, 0) + " " + nodes.getValueAt(0, 1), nodes.getValueAt(1, 0) + " " + nodes.getValueAt(1, 1))));
		String enable = CommcellStringBank.EnableCommServeLiveSync.getI18n();
		// LiveSync starts off.
		assertTrue(!onEdt(() -> button(dialog, enable).isSelected()));
		// The box and the first OK run in one task, so the OK sees LiveSync on.
		SwingUtilities.invokeLater(() -> {
			button(dialog, enable).doClick();
			dialog.getOkButton().doClick();
		});
		// newly on, the first OK shows how its CommServe is reached; the second saves
		assertTrue(answer(javax.swing.JOptionPane.OK_OPTION, null).contains("Network Gateway"));
		// The second OK, with nothing more to change, saves the setting.
		ok(dialog, () -> {});

		ConfigureCommServeFailoverNodeSelectionDialog reopened = liveSync(dialog);
		// The reopened dialog reads LiveSync back as on.
		assertTrue(onEdt(() -> button(reopened, enable).isSelected()));
		cancel(reopened);
	}

	@Test
	void theStoredTestFailoverProxyGroupIsAClientGroupChoiceOnceAnotherProxyGroupIsChosen() throws Exception {
		synchronized (data) { // the CommServe shows the test failover groups, Branch servers its proxy group
			// Turns on the test failover part of the dialog and stores a proxy group with id 1 and
			// the name "Branch servers".
			data.getLiveSync().setEnableTestFailoverGUI(true);
			data.getLiveSync().getMiscSettings().setTestFailoverProxyGroup(new telnerex.msgs.CvEntities.ClientGroupEntity());
			data.getLiveSync().getMiscSettings().getTestFailoverProxyGroup().setClientGroupId(1);
			data.getLiveSync().getMiscSettings().getTestFailoverProxyGroup().setClientGroupName("Branch servers");
		}
		// The finally block turns the test failover part back off and clears the stored group,
		// under the same lock.
		try {
			ConfigureCommServeFailoverNodeSelectionDialog dialog = liveSync(null);
			SwingUtilities.invokeAndWait(() -> {
				// Advanced is enabled only while LiveSync is on. The box is clicked only when
				// Advanced is off, whatever state an earlier test saved.
				if (!button(dialog, StringBank.ADVANCED.getI18n()).isEnabled())
					button(dialog, CommcellStringBank.EnableCommServeLiveSync.getI18n()).doClick();
			});
			SwingUtilities.invokeLater(() -> button(dialog, StringBank.ADVANCED.getI18n()).doClick());
			// The advanced dialog is looked for only once modalLoopsBegun is true.
			CommServeFailoverAdvanceDialog advanced = waitFor(() -> modalLoopsBegun() ? showing(CommServeFailoverAdvanceDialog.class, null) : null);
			// the proxy and the client group, once both have loaded
			List<javax.swing.JComboBox> groups = waitFor(() -> {
				List<javax.swing.JComboBox> combos = find(find(advanced, CommServeFailoverMiscSettingsPanel.class).get(0), javax.swing.JComboBox.class);
				// Combo 0 is the proxy group and combo 1 the client group. Both must be loaded:
				// combo 0 showing the stored group and combo 1 holding more than one item.
				return "Branch servers".equals(String.valueOf(combos.get(0).getSelectedItem())) && combos.get(1).getItemCount() > 1 ? combos : null;
			});
			// Index 2 of the proxy combo is "Data center", as the next assertion checks.
			SwingUtilities.invokeAndWait(() -> groups.get(0).setSelectedIndex(2));
			assertEquals("Data center", onEdt(() -> String.valueOf(groups.get(0).getSelectedItem())));
			// With another proxy group chosen, the stored group "Branch servers" is among the
			// client group's items.
			assertEquals("|Branch servers|DMZ gateways|Laptops", onEdt(() -> {
				StringBuilder items = new StringBuilder();
				// The items are joined with '|'. Item 0 reads as empty text, so the result starts
				// with the separator.
				for (int i = 0; i < groups.get(1).getItemCount(); i++)
					items.append(i == 0 ? "" : "|").append(groups.get(1).getItemAt(i));
				return items.toString();
			}));
			cancel(advanced);
			cancel(dialog);
		} finally {
			synchronized (data) {
				data.getLiveSync().setEnableTestFailoverGUI(false);
				data.getLiveSync().getMiscSettings().setTestFailoverProxyGroup(null);
			}
		}
	}

	@Test
	void aClientsBackupAndAnAgentsRestoreAreTurnedOffReadBackAndTheCommCellsStayOn() throws Exception {
		String clients = StringBank.CLIENT_COMPUTERS_1.getI18n();
		String backup = CommcellStringBank.Enable_Backup.getI18n(), restore = CommcellStringBank.Enable_Restore.getI18n();
		// Each entry is the activity to turn off, followed by the tree path below Client
		// Computers. The first turns off the client's backup and the second the agent's restore.
		for (String[] entity : List.of(new String[] { backup, "dbserver" }, new String[] { restore, "dbserver", "File System" })) {
			String[] path = java.util.Arrays.copyOfRange(entity, 1, entity.length);
			telnerex.dialog.PDialog dialog = entityActivityControl(path);
			ActivityControlPanelXML panel = onEdt(() -> find(dialog, ActivityControlPanelXML.class).get(0));
			onEdt(() -> {
				button(panel, entity[0]).doClick();
				return null;
			});
			ok(dialog, () -> {});
			// The wait is on the client node, path[0], for the agent's save as well.
			waitFor(() -> node(clients, path[0]).getLockHandle() == 0 ? true : null);
		}
		// reopened, each reads the stand-in's: the client's backup and the agent's restore are off
		for (String[] entity : List.of(new String[] { backup, restore, "dbserver" }, new String[] { restore, backup, "dbserver", "File System" })) {
			String[] path = java.util.Arrays.copyOfRange(entity, 2, entity.length);
			telnerex.dialog.PDialog dialog = entityActivityControl(path);
			ActivityControlPanelXML panel = onEdt(() -> find(dialog, ActivityControlPanelXML.class).get(0));
			assertTrue(onEdt(() -> !button(panel, entity[0]).isSelected() && button(panel, entity[1]).isSelected()));
			cancel(dialog);
			waitFor(() -> node(clients, path[0]).getLockHandle() == 0 ? true : null);
		}
		// a second save of the agent, of its backup, keeps the restore the first turned off
		waitFor(() -> node(clients, "dbserver", "File System").getLockHandle() == 0 ? true : null);
		telnerex.dialog.PDialog second = entityActivityControl("dbserver", "File System");
		// Turning the agent's backup off in a second save must not bring back the restore that the
		// first save turned off.
		ok(second, () -> button(find(second, ActivityControlPanelXML.class).get(0), backup).doClick());
		waitFor(() -> node(clients, "dbserver", "File System").getLockHandle() == 0 ? true : null);
		telnerex.dialog.PDialog reopened = entityActivityControl("dbserver", "File System");
		ActivityControlPanelXML read = onEdt(() -> find(reopened, ActivityControlPanelXML.class).get(0));
		// Both activities read back as off.
		assertTrue(onEdt(() -> !button(read, backup).isSelected() && !button(read, restore).isSelected()));
		cancel(reopened);
		CSParamsDialogXML commCell = activityControl(null);
		ActivityControlPanelXML panel = onEdt(() -> find(commCell, ActivityControlPanelXML.class).get(0));
		// The CommCell's own data management and data recovery stay on after the client and agent
		// changes.
		assertTrue(onEdt(() -> button(panel, CommcellStringBank.Enable_Data_Management.getI18n()).isSelected()
				&& button(panel, CommcellStringBank.Enable_Data_Recovery.getI18n()).isSelected()));
		cancel(commCell);
	}

	@Test
	void anAgentOffTheXmlProtocolOpensItsPropertiesAndKeepsItsDescriptionAndActivityControl() throws Exception {
		String backup = CommcellStringBank.Enable_Backup.getI18n();
		telnerex.dialog.PDialog dialog = entityActivityControl("dc01", "Active Directory");
		// This agent's Properties hold an ActivityControlPanel, not an ActivityControlPanelXML.
		ActivityControlPanel panel = onEdt(() -> find(dialog, ActivityControlPanel.class).get(0));
		assertTrue(onEdt(() -> button(panel, backup).isSelected()));
		SecurityPanel security = onEdt(() -> find(dialog, SecurityPanel.class).get(0));
		// The list of available groups loads after the dialog shows, so the test waits for it
		// before moving a group.
		waitFor(() -> security.availableList.getActualModel().getSize() > 0 ? true : null);
		ok(dialog, () -> {
			button(panel, backup).doClick();
			find(dialog, telnerex.cte.component.DescriptionPanel.class).get(0).setDescription("Forest root");
			// Selects "operators" among the available groups, and the add button moves it.
			for (int i = 0; i < security.availableList.getActualModel().getSize(); i++)
				if ("operators".equals(String.valueOf(security.availableList.getActualModel().getElementAt(i))))
					security.availableList.setSelectedIndex(i);
			security.addButton.doClick();
		});
		// The agent's lock is given back before its Properties are reopened.
		waitFor(() -> node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "dc01", "Active Directory").getLockHandle() == 0 ? true : null);
		telnerex.dialog.PDialog reopened = entityActivityControl("dc01", "Active Directory");
		assertTrue(onEdt(() -> !button(find(reopened, ActivityControlPanel.class).get(0), backup).isSelected()
				&& "Forest root".equals(find(reopened, telnerex.cte.component.DescriptionPanel.class).get(0).getDescription())));
		// the group moved to the Security tab's associated groups reads back
		javax.swing.ListModel<?> associated = onEdt(() -> find(reopened, SecurityPanel.class).get(0).associatedList.getActualModel());
		// After the reload, the associated list holds exactly one group, operators.
		waitFor(() -> associated.getSize() == 1 && "operators".equals(String.valueOf(associated.getElementAt(0))) ? true : null);
		cancel(reopened);
	}

	/** The Properties of the client or agent at the path, opened on their Activity control tab. */
	private static telnerex.dialog.PDialog entityActivityControl(String... path) throws Exception {
		List<String> full = new ArrayList<String>(List.of(path));
		// Paths are given from the client down, so Client Computers is put in front.
		full.add(0, StringBank.CLIENT_COMPUTERS_1.getI18n());
		CommNetTreeNode entity = node(full.toArray(new String[0]));
		telnerex.dialog.PDialog dialog = (telnerex.dialog.PDialog) choose(entity, telnerex.components.Utilities.PROPERTIES);
		onEdt(() -> {
			javax.swing.JTabbedPane tabs = find(dialog, javax.swing.JTabbedPane.class).get(0);
			// The tab is found by its localized title, not by its index.
			tabs.setSelectedIndex(tabs.indexOfTab(StringBank.ACTIVITY_CONTROL.getI18n()));
			return null;
		});
		return dialog;
	}

	/** The CommCell's properties opened on their Activity control tab. */
	private static CSParamsDialogXML activityControl(CSParamsDialogXML before) throws Exception {
		telnerex.treenode.CommNetBrowserRootNode root = telnerex.treenode.CommNetBrowserRootNode.instance(context);
		// Waits for any earlier CommCell Properties to give back the root's lock before opening
		// them again.
		waitFor(() -> root.getLockHandle() == 0 ? true : null);
		root.menuAction(telnerex.components.Utilities.PROPERTIES);
		CSParamsDialogXML dialog = waitFor(() -> showing(CSParamsDialogXML.class, before));
		onEdt(() -> {
			javax.swing.JTabbedPane tabs = find(dialog, javax.swing.JTabbedPane.class).get(0);
			tabs.setSelectedIndex(tabs.indexOfTab(telnerex.components.StringBank.ACTIVITY_CONTROL.getI18n()));
			return null;
		});
		return dialog;
	}

	@Test
	void theCommCellsActivityControlListsEveryActivityKeepsChangesAndWantsAFutureReEnableTime() throws Exception {
		CSParamsDialogXML dialog = activityControl(null);
		ActivityControlPanelXML panel = onEdt(() -> find(dialog, ActivityControlPanelXML.class).get(0));
		String auxCopy = CommcellStringBank.Enable_Auxiliary_Copy.getI18n(), dataAging = CommcellStringBank.Enable_Data_Aging.getI18n();
		// The CommCell's panel shows eight activity checkboxes.
		assertEquals(8, (int) onEdt(() -> find(panel, javax.swing.JCheckBox.class).size()));
		assertTrue(!onEdt(() -> button(panel, auxCopy).isSelected()));
		onEdt(() -> {
			button(panel, auxCopy).doClick();
			button(panel, dataAging).doClick();
			return null;
		});
		// data aging off, to be enabled again at a time: a time already passed is refused
		SwingUtilities.invokeLater(() -> find(panel, javax.swing.JButton.class).stream().filter(javax.swing.JButton::isShowing).findFirst().get().doClick());
		TimeSelectionDialogXML time = waitFor(() -> showing(TimeSelectionDialogXML.class, null));
		SwingUtilities.invokeLater(() -> {
			time.tsp.enableAfterDelay.doClick();
			// the time offered is a quarter of an hour ahead
			time.tsp.setDate(time.tsp.getDate() - 17 * 60);
			time.getOkButton().doClick();
		});
		// The time in the past is refused with this warning.
		assertEquals(telnerex.components.StringBank.EnableActivitywarningMessage.getI18n(), answer(javax.swing.JOptionPane.OK_OPTION, null));
		// From the refused time, + 3600 moves it to about 58 minutes ahead, which is accepted.
		ok(time, () -> time.tsp.setDate(time.tsp.getDate() + 3600));
		ok(dialog, () -> {});

		// a second save, of the scheduler alone, keeps the activities it did not change
		String scheduler = CommcellStringBank.Enable_Scheduler.getI18n();
		CSParamsDialogXML second = activityControl(dialog);
		// Only the scheduler box is toggled in this save.
		ok(second, () -> button(find(second, ActivityControlPanelXML.class).get(0), scheduler).doClick());

		CSParamsDialogXML reopened = activityControl(second);
		ActivityControlPanelXML read = onEdt(() -> find(reopened, ActivityControlPanelXML.class).get(0));
		// The auxiliary copy and data aging changes from the first save survive the second save,
		// which turned the scheduler off.
		assertTrue(onEdt(() -> button(read, auxCopy).isSelected() && !button(read, dataAging).isSelected() && !button(read, scheduler).isSelected()));
		cancel(reopened);
	}
}
