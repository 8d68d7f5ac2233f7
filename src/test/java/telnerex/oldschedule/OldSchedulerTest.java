/*
 * Drives the console's Swing screens with the old scheduler and old view scheduler flags on,
 * through ordered tests over one loaded data set. Each test's end state (schedules, policy
 * associations, alerts) is where a later test starts, so @TestMethodOrder with @Order is needed:
 * the filer1 association made by the Order(6) test is what the Order(7) test decouples. Steps run
 * on the event thread through onEdt, or with invokeLater where a modal dialog would block. Results
 * are polled with waitFor until the lambda returns non-null, and data's schedule and task lists
 * are read under its lock.
 */
package telnerex.oldschedule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import java.awt.Container;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer.OrderAnnotation;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.Test;

import telnerex.CX;
import telnerex.commserve.CommCellData;
import telnerex.commserve.JobData;
import telnerex.cte.component.table.NTable;
import telnerex.components.JExplorer;
import telnerex.dialog.DialogStringBank;
import telnerex.dialog.EnterNameDialog;
import telnerex.dialog.PruneOptionDialog;
import telnerex.oldschedule.admin.ArchivePruningDialog;
import telnerex.oldschedule.policy.BackupTemplateDialog;
import telnerex.treenode.TreenodeStringBank;
import telnerex.components.StringBank;
import telnerex.ida.common.backup.BackupTypeOptionDialog;
import telnerex.schedule.ScheduleStringBank;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.SoftwareInstallation;
import telnerex.wizard.ArchivePruningTaskItem;
import telnerex.wizard.BackupTaskItem;

/**
 * The old scheduler (-oldscheduler=true -oldviewscheduler=true): a backup scheduled from the backup
 * options dialog is stored with its task and listed by View Schedules.
 */
@TestMethodOrder(OrderAnnotation.class)
class OldSchedulerTest {

	/**
	 * Loaded once and shared by all the ordered tests; every change one test makes stays for the
	 * next.
	 */
	private static CommCellData data;

	@BeforeAll
	static void startConsole() throws Exception {
		CX.ConsoleParams.oldScheduler = true;
		CX.ConsoleParams.oldViewScheduler = true;
		// The flags are set before load() and login(), which run once for the whole class.
		data = load();
		login(data);
	}

	@Test
	@Order(1)
	void aDailyScheduledBackupIsStoredWithItsTaskAndListedByViewSchedules() throws Exception {
		CommNetTreeNode documents = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "defaultBackupSet", "documents");
		// Queued on the event thread; the options dialog it opens is then found by polling.
		SwingUtilities.invokeLater(() -> documents.menuAction(StringBank.BACKUP.getI18n()));
		BackupTypeOptionDialog options = waitFor(() -> showing(BackupTypeOptionDialog.class, null));
		click(options, StringBank.INCREMENTAL.getI18n());
		// With Schedule ticked, OK opens a ScheduleDetailDialog owned by the options dialog
		// instead of starting a job.
		click(options, StringBank.SCHEDULE.getI18n());
		SwingUtilities.invokeLater(() -> options.okButtonActionPerformed(null));
		ScheduleDetailDialog detail = waitFor(() -> showing(ScheduleDetailDialog.class, options));
		click(detail, StringBank.DAILY_1.getI18n());
		ok(detail, () -> {});
		// The new schedule is found by its task type and the documents subclient's id, under
		// data's lock, so the data's own schedule is never matched.
		ScheduleViewItem stored = waitFor(() -> {
			synchronized (data) {
				return data.getOldSchedules().stream().filter(schedule -> schedule.getTaskItem() instanceof BackupTaskItem
						&& ((BackupTaskItem) schedule.getTaskItem()).getSubClient().getId() == documents.getId()).findFirst().orElse(null);
			}
		});
		// The low three bits of the type hold the frequency: here 2 for daily, 3 for weekly and 4
		// for monthly in the later tests.
		assertEquals(2, stored.getType() & 7); // daily
		BackupTaskItem task = (BackupTaskItem) stored.getTaskItem();
		assertEquals(documents.getId(), task.getSubClient().getId());

		// the CommCell's schedules: the weekly one of the data and the new one
		JobViewDialog all = (JobViewDialog) choose(node(), StringBank.VIEW_SCHEDULES.getI18n());
		// Returns null until the view has at least two rows: the data's own schedule and the new
		// one. Column 6 gives each row's subclient.
		List<Object> subclients = waitFor(() -> all.jobViewTableModel.getRowCount() < 2 ? null
				: IntStream.range(0, all.jobViewTableModel.getRowCount()).mapToObj(row -> all.jobViewTableModel.getValueAt(row, 6)).collect(Collectors.toList()));
		assertTrue(subclients.containsAll(List.of("default", "documents")), subclients.toString());
		ok(all, () -> {});
		// the subclient's: the new one
		JobViewDialog view = (JobViewDialog) choose(documents, StringBank.VIEW_SCHEDULES.getI18n());
		waitFor(() -> row(view, "Daily"));
		assertEquals(1, onEdt(() -> view.jobViewTableModel.getRowCount()));

		// edited to weekly, read back in the list and in the dialog
		click(view, StringBank.EDIT.getI18n());
		ScheduleDetailDialog edit = waitFor(() -> showing(ScheduleDetailDialog.class, null));
		click(edit, StringBank.WEEKLY_1.getI18n());
		// OK is queued because the message box it shows is modal; answer() presses OK on the box
		// and returns its text.
		SwingUtilities.invokeLater(() -> edit.getOkButton().doClick());
		assertEquals(ScheduleStringBank.Please_select_the_days_for_this_schedule.getI18n(), answer(JOptionPane.OK_OPTION, null));
		// Weekly with no day ticked was refused just above; ticking Monday and Friday lets the
		// next OK save.
		click(edit, StringBank.MONDAY_1.getI18n());
		click(edit, StringBank.FRIDAY_1.getI18n());
		ok(edit, () -> {});
		waitFor(() -> row(view, "Weekly"));
		click(view, StringBank.EDIT.getI18n());
		ScheduleDetailDialog shown = waitFor(() -> showing(ScheduleDetailDialog.class, null));
		// The saved days are read back: Friday ticked and Tuesday not.
		assertTrue(onEdt(() -> button(shown, StringBank.WEEKLY_1.getI18n()).isSelected() && button(shown, StringBank.FRIDAY_1.getI18n()).isSelected()
				&& !button(shown, StringBank.TUESDAY_1.getI18n()).isSelected()));
		cancel(shown);

		click(view, StringBank.DISABLE_1.getI18n());
		// Column 10 of the first row shows the disabled state.
		waitFor(() -> StringBank.DISABLED.getI18n().equals(view.jobViewTableModel.getValueAt(0, 10)) ? true : null);
		int jobs = jobs(data).size();
		click(view, StringBank.RUN_IMMIDIATE.getI18n());
		// Even a disabled schedule starts a job on Run immediate; backup level 2 is the
		// incremental chosen when the schedule was made.
		assertEquals(2, waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null).getBackupLevel()); // incremental

		// an alert added to the schedule, then its Delete alert: the alert is deleted, not only unlinked
		click(view, StringBank.ADD_ALERT_1.getI18n());
		telnerex.dialog.PropertyDialogEx alert = waitFor(() -> showing(telnerex.dialog.PropertyDialogEx.class, null));
		ok(alert, () -> find(alert, JTextField.class).get(0).setText("documents missed"));
		// An alert id above zero shows the alert was stored and linked to a schedule.
		waitFor(data, () -> data.getOldSchedules().stream().anyMatch(schedule -> schedule.getAlertName() != null && schedule.getAlertName().getId() > 0) ? true : null);
		click(view, StringBank.DELETE_ALERT.getI18n());
		// An empty alert list shows the alert itself was removed, not only unlinked from the
		// schedule.
		waitFor(data, () -> data.getAlerts().isEmpty() ? true : null);
		// The regex accepts either the text null or an empty cell in the alert column.
		waitFor(() -> String.valueOf(view.jobViewTableModel.getValueAt(0, 9)).matches("null|") ? true : null); // reloaded: the Delete below reads the new selection

		click(view, StringBank.DELETE.getI18n());
		answer(JOptionPane.YES_OPTION, null);
		// the delete answered (a reload may show no rows before), then the view's reload
		waitFor(() -> {
			synchronized (data) {
				return data.getOldSchedules().stream().anyMatch(schedule -> schedule.getId() == stored.getId()) ? null : true;
			}
		});
		waitFor(() -> view.jobViewTableModel.getRowCount() == 0 ? true : null);
		synchronized (data) {
			// Only the data's original schedule is left.
			assertEquals(1, data.getOldSchedules().size());
		}
	}

	@Test
	@Order(2)
	void dataAgingForecastsTheFailedBackupAndPrunesItAsADataAgingJob() throws Exception {
		PruneOptionDialog prune = (PruneOptionDialog) choose(node(), StringBank.ARCHIVE_PRUNING_1.getI18n());
		click(prune, DialogStringBank.Forecast.getI18n());
		ArchivePruningDialog forecast = waitFor(() -> showing(ArchivePruningDialog.class, null));
		assertTrue(onEdt(() -> forecast.getWidth() >= 520 && forecast.getHeight() >= 567), "the forecast window has the size of its content");
		javax.swing.table.TableModel rows = onEdt(() -> find(forecast, NTable.class).get(0).getTable().getModel());
		// Returns null until the forecast has exactly one row, then reads its client (column 0)
		// and subclient (column 4).
		assertEquals(List.of("fileserver", "default"), onEdt(() -> rows.getRowCount() == 1 ? List.of(rows.getValueAt(0, 0), rows.getValueAt(0, 4)) : null));
		int jobs = jobs(data).size();
		click(forecast, OldscheduleStringBank.Prune_Now.getI18n());
		// Counted before Prune Now, so the new job is read at the old count.
		JobData aging = waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
		assertEquals("Data Aging", aging.getJobType());
		// The job with id 1003 must have the lowest bit of its flags set after the prune.
		assertEquals(1, jobs(data).stream().filter(job -> job.getId() == 1003).findFirst().get().getFlags() & 1); // aged

		// data aging scheduled daily: stored and listed among the CommCell's schedules
		AbstractButton scheduleButton = onEdt(() -> button(prune, DialogStringBank.Schedule.getI18n()));
		SwingUtilities.invokeLater(scheduleButton::doClick); // the schedule's dialog is modal
		ScheduleDetailDialog detail = waitFor(() -> showing(ScheduleDetailDialog.class, null));
		click(detail, StringBank.DAILY_1.getI18n());
		ok(detail, () -> {});
		// Any schedule holding an ArchivePruningTaskItem shows the data aging schedule was stored.
		waitFor(() -> {
			synchronized (data) {
				return data.getOldSchedules().stream().anyMatch(schedule -> schedule.getTaskItem() instanceof ArchivePruningTaskItem) ? true : null;
			}
		});
		JobViewDialog all = (JobViewDialog) choose(node(), StringBank.VIEW_SCHEDULES.getI18n());
		// Column 1 of a data aging row reads the same text as the menu item it was made from.
		int row = waitFor(() -> IntStream.range(0, all.jobViewTableModel.getRowCount()) // its Job column reads data aging
				.filter(each -> String.valueOf(all.jobViewTableModel.getValueAt(each, 1)).equals(StringBank.ARCHIVE_PRUNING_1.getI18n())).boxed().findFirst().orElse(null));
		// its Run immediate: a data aging job, as Prune Now's
		int before = jobs(data).size();
		// Here the row is a model row; click() converts it to the view's order before selecting
		// it.
		click(all, row, StringBank.RUN_IMMIDIATE.getI18n());
		assertEquals("Data Aging", waitFor(() -> jobs(data).size() > before ? jobs(data).get(before) : null).getJobType());
		ok(all, () -> {});
	}

	@Test
	@Order(3)
	void schedulePoliciesAreListedReadBackDisabledClonedDeletedAndCreated() throws Exception {
		CommNetTreeNode policies = node(StringBank.POLICIES_1.getI18n(), TreenodeStringBank.Schedule_Policies.getI18n());
		// Before any change the data holds exactly one schedule policy.
		assertEquals(List.of("Daily incremental"), names(policies));
		SchedulePolicyNode daily = (SchedulePolicyNode) node(StringBank.POLICIES_1.getI18n(), TreenodeStringBank.Schedule_Policies.getI18n(), "Daily incremental");
		BackupTemplateDialog properties = (BackupTemplateDialog) choose(daily, StringBank.PROPERTIES.getI18n());
		// Polled until the actions panel has loaded the policy's first action.
		TemplateAction action = (TemplateAction) waitFor(() -> find(properties, BackupTemplateActionsPanel.class).get(0).templateItem.actions.get(0));
		assertEquals(2, action.scheduleItem.getType() & 7); // every day
		// 21 * 3600 is 75600, 21 hours counted in seconds.
		assertEquals(21 * 3600, action.scheduleItem.getValue(5));
		assertEquals(telnerex.wizard.WizardStringBank.Incremental.getI18n(), onEdt(() -> find(properties, BackupTemplateActionsPanel.class).get(0).getValueAt(0, 0)));
		cancel(properties);
		// an alert added to the policy is kept with it and read back in the policy's row
		javax.swing.JDialog alert = choose(daily, StringBank.ADD_ALERT_1.getI18n());
		// choose returns a plain JDialog; the cast lets ok() type the alert's name and press OK.
		ok((telnerex.cte.component.BasicJDialog) alert, () -> find(alert, JTextField.class).get(0).setText("incremental missed"));
		waitFor(() -> daily.getTemplateItem().getAlert() != null && "incremental missed".equals(daily.getTemplateItem().getAlert().getName()) ? true : null);
		// The node's popup menu is built and its Delete alert item clicked; the empty alert list
		// shows the alert was deleted along with the link.
		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(daily), StringBank.DELETE_ALERT.getI18n()).doClick()); // deleted with it
		waitFor(data, () -> data.getAlerts().isEmpty() ? true : null);

		// disabled, and read back as such; cloned (a name in use refused), the clone deleted
		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(daily), StringBank.DISABLE_1.getI18n()).doClick());
		// Polls until the node's template item reads disabled.
		waitFor(() -> daily.getTemplateItem().isEnabled() ? null : true);
		EnterNameDialog clone = (EnterNameDialog) choose(daily, StringBank.CLONE_POLICY.getI18n());
		JTextField name = onEdt(() -> find(clone, JTextField.class).get(0));
		SwingUtilities.invokeLater(() -> {
			name.setText("Daily incremental");
			clone.getOkButton().doClick();
		});
		// A clone under the name already in use is refused with this message, and the dialog stays
		// open for the rename below.
		assertEquals(OldscheduleStringBank.The_name_specified_already_exist6.getI18n(), answer(JOptionPane.OK_OPTION, null));
		ok(clone, () -> name.setText("Nightly"));
		listed(policies, List.of("Daily incremental", "Nightly")); // at once, with no View > Refresh
		// Deleting asks for confirmation, which is answered Yes.
		choose(node(StringBank.POLICIES_1.getI18n(), TreenodeStringBank.Schedule_Policies.getI18n(), "Nightly"), StringBank.DELETE.getI18n());
		answer(JOptionPane.YES_OPTION, null);
		listed(policies, List.of("Daily incremental"));

		// a new policy: Data Protection for the File System agent, then Add opens the schedule of an action
		BackupTemplateDialog created = (BackupTemplateDialog) choose(policies, TreenodeStringBank.New_Schedule_Policy.getI18n());
		List<JComboBox> combos = onEdt(() -> find(created, JComboBox.class));
		onEdt(() -> {
			combos.get(0).setSelectedIndex(0); // the type: data protection
			return null;
		});
		onEdt(() -> {
			// The agents combo holds objects, so the item is found by its text and then selected.
			JComboBox agents = combos.get(1);
			agents.setSelectedItem(IntStream.range(0, agents.getItemCount()).mapToObj(agents::getItemAt)
					.filter(agent -> agent.toString().equals("File System")).findFirst().get());
			return null;
		});
		// The dialog has several text fields; the policy name's is the one whose class is
		// NameTextField.
		JTextField policyName = onEdt(() -> find(created, JTextField.class).stream()
				.filter(field -> field.getClass().getSimpleName().equals("NameTextField")).findFirst().get());
		SwingUtilities.invokeLater(() -> {
			policyName.setText("Weeknights");
			created.getOkButton().doClick();
		});
		// The first OK comes before any action is added and is refused with this message; the
		// dialog stays open.
		assertEquals(OldscheduleStringBank.dialog_BackupTemplateDialog_key9.getI18n(), answer(JOptionPane.OK_OPTION, null)); // no schedule yet
		click(created, StringBank.ADD.getI18n());
		TemplateActionDialog schedule = waitFor(() -> showing(TemplateActionDialog.class, null));
		ok(schedule, () -> {}); // weekly, Sunday to Thursday at 9 PM: a backup's default
		ok(created, () -> {});
		// Unlike the clone and delete above, a newly created policy is listed only after a
		// refresh.
		refresh(policies);
		listed(policies, List.of("Daily incremental", "Weeknights"));
		SchedulePolicyNode weeknights = (SchedulePolicyNode) node(StringBank.POLICIES_1.getI18n(), TreenodeStringBank.Schedule_Policies.getI18n(), "Weeknights");
		assertEquals(List.of(TemplateItem.ST_TYPE_BACKUP, "File System"), List.of(weeknights.getTemplateItem().getType(), weeknights.getTemplateItem().appTypeIdName.getName()));
		// the default scheduler's view of the CommCell's schedules: weekly, every 1 week (not the days' mask)
		telnerex.schedule.ViewSchedulesPanel schedules = new telnerex.schedule.ViewSchedulesPanel(telnerex.schedule.ScheduleContext.createContext(node()));
		javax.swing.JTable rows = onEdt(() -> find((Container) schedules.createFeatureUI(), javax.swing.JTable.class).get(0));
		schedules.loadFeature();
		assertTrue(waitFor(() -> IntStream.range(0, rows.getRowCount()).filter(row -> "SCHEDULE_POLICY".equals(String.valueOf(rows.getValueAt(row, 1))))
				.mapToObj(row -> String.valueOf(rows.getValueAt(row, 3))).filter(pattern -> pattern.startsWith("Weekly")).findFirst().orElse(null)).startsWith("Weekly, every 1 at"));
		BackupTemplateDialog readBack = (BackupTemplateDialog) choose(weeknights, StringBank.PROPERTIES.getI18n());
		ScheduleViewItem saved = waitFor(() -> ((TemplateAction) find(readBack, BackupTemplateActionsPanel.class).get(0).templateItem.actions.get(0)).scheduleItem);
		// Type 3 is weekly, value 1 must read 0x1F, and value 5 is 21 hours in seconds; the same
		// value 1 is checked again after the cancelled edit below.
		assertEquals(List.of(3, 0x1F, 21 * 3600), List.of(saved.getType() & 7, saved.getValue(1), saved.getValue(5)));
		// its action's schedule with no day left ticked is refused; cancelled then, the action keeps its days
		BackupTemplateActionsPanel actions = onEdt(() -> find(readBack, BackupTemplateActionsPanel.class).get(0));
		SwingUtilities.invokeLater(() -> {
			actions.scheduleTb.getTable().setRowSelectionInterval(0, 0);
			button(actions, StringBank.EDIT.getI18n()).doClick();
		});
		TemplateActionDialog edited = waitFor(() -> showing(TemplateActionDialog.class, null));
		SwingUtilities.invokeLater(() -> {
			// Every ticked check box is unticked and OK pressed in one queued task, so the refusal
			// comes from a schedule with no day ticked.
			find(edited, javax.swing.JCheckBox.class).stream().filter(javax.swing.JCheckBox::isSelected).forEach(javax.swing.JCheckBox::doClick);
			edited.getOkButton().doClick();
		});
		assertEquals(ScheduleStringBank.Please_select_the_days_for_this_schedule.getI18n(), answer(JOptionPane.OK_OPTION, null));
		cancel(edited);
		// The cancel must leave the saved action's value unchanged.
		assertEquals(0x1F, saved.getValue(1));
		ok(readBack, () -> {
			find(readBack, JTextField.class).stream().filter(field -> field.getClass().getSimpleName().equals("NameTextField")).findFirst().get().setText("Weeknights full");
			find(readBack, javax.swing.JTextArea.class).get(0).setText("Sunday to Thursday");
		});
		// the save reloads the node's row, then the list (the associations, never shown, count as
		// changed); reopened from the list's new row, the policy's Properties show what was saved
		waitFor(() -> "Sunday to Thursday".equals(weeknights.getTemplateItem().description) ? true : null);
		// The renamed policy must be a new node, not the old weeknights object, since reloading
		// the list builds new child nodes.
		CommNetTreeNode renamed = waitFor(() -> policies.getChildrens().stream()
				.filter(each -> each != weeknights && each.toString().equals("Weeknights full")).findFirst().orElse(null));
		BackupTemplateDialog reopened = (BackupTemplateDialog) choose(renamed, StringBank.PROPERTIES.getI18n());
		assertEquals(List.of("Weeknights full", "Sunday to Thursday"), onEdt(() -> List.of(find(reopened, JTextField.class).stream()
				.filter(field -> field.getClass().getSimpleName().equals("NameTextField")).findFirst().get().getText(), find(reopened, javax.swing.JTextArea.class).get(0).getText())));
		cancel(reopened);
		refresh(policies);
		listed(policies, List.of("Daily incremental", "Weeknights full"));
	}

	@Test
	@Order(4)
	void anUpdateInstallIsScheduledInTheScheduleDialogAndListedAmongTheCommCellsSchedules() throws Exception {
		// Install update opens the ScheduleDetailDialog itself, with no options dialog before it.
		ScheduleDetailDialog detail = (ScheduleDetailDialog) choose(node(), SoftwareInstallation.INSTALL_UPDATE);
		click(detail, StringBank.MONTHLY_1.getI18n());
		ok(detail, () -> find(detail, SchedulePatternPanel.class).get(0).nameTf.setText("Monthly updates"));
		ScheduleViewItem stored = waitFor(() -> {
			synchronized (data) {
				return data.getOldSchedules().stream().filter(schedule -> schedule.getTaskItem() instanceof InstallPatchesTaskItem).findFirst().orElse(null);
			}
		});
		assertEquals(4, stored.getType() & 7); // monthly
		JobViewDialog all = (JobViewDialog) choose(node(), StringBank.VIEW_SCHEDULES.getI18n());
		// Column 1 of a row holds the schedule's task item, so the update row is found by the
		// item's type.
		int row = waitFor(() -> IntStream.range(0, all.jobViewTableModel.getRowCount())
				.filter(each -> all.jobViewTableModel.getValueAt(each, 1) instanceof InstallPatchesTaskItem).boxed().findFirst().orElse(null));
		assertEquals("Monthly updates", String.valueOf(all.jobViewTableModel.getValueAt(row, 0)));
		// its Edit shows the name, and saves a new one in the schedule's place
		click(all, row, StringBank.EDIT.getI18n());
		ScheduleDetailDialog edit = waitFor(() -> showing(ScheduleDetailDialog.class, null));
		assertEquals("Monthly updates", onEdt(() -> find(edit, SchedulePatternPanel.class).get(0).nameTf.getText()));
		// Waits until the update schedules' names are exactly Patch nights, so the edit must
		// replace the old schedule rather than add a second one.
		ok(edit, () -> find(edit, SchedulePatternPanel.class).get(0).nameTf.setText("Patch nights"));
		waitFor(() -> {
			synchronized (data) {
				return data.getOldSchedules().stream().filter(schedule -> schedule.getTaskItem() instanceof InstallPatchesTaskItem)
						.map(schedule -> schedule.getTaskItem().getName()).collect(Collectors.toList()).equals(List.of("Patch nights")) ? true : null;
			}
		});
		// The renamed row is found again by its name, since the save may reorder the view's rows.
		int renamed = waitFor(() -> IntStream.range(0, all.jobViewTableModel.getRowCount())
				.filter(each -> "Patch nights".equals(String.valueOf(all.jobViewTableModel.getValueAt(each, 0)))).boxed().findFirst().orElse(null));
		// its Run immediate: an update install job, as one run now
		int before = jobs(data).size();
		click(all, renamed, StringBank.RUN_IMMIDIATE.getI18n());
		assertEquals("Install Updates", waitFor(() -> jobs(data).size() > before ? jobs(data).get(before) : null).getJobType());
		ok(all, () -> {});
	}

	@Test
	@Order(5)
	void aPolicysScheduleRunsForItsEntityIsListedThereAndDecoupledBecomesTheEntitysOwn() throws Exception {
		CommNetTreeNode documents = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "defaultBackupSet", "documents");
		CommNetTreeNode list = node(StringBank.POLICIES_1.getI18n(), TreenodeStringBank.Schedule_Policies.getI18n());
		// associated with the data's policy (the subclient's Associate with Schedule Policy)
		javax.swing.JDialog associate = choose(documents, StringBank.ASSOCIATE_WITH_SCHEDULE.getI18n());
		JComboBox policies = onEdt(() -> find(associate, JComboBox.class).get(0));
		ok((telnerex.cte.component.BasicJDialog) associate, () -> policies.setSelectedItem(IntStream.range(0, policies.getItemCount()).mapToObj(policies::getItemAt)
				.filter(policy -> policy.toString().equals("Daily incremental")).findFirst().get()));
		// The association is read from the data's policy task, which dailyIncremental() fetches
		// again on each poll.
		waitFor(() -> dailyIncremental().getAssociations().size() == 1 ? true : null);
		// the policies' list shows the new count of associated objects, with no View > Refresh
		waitFor(() -> Integer.valueOf(1).equals(associated(list, "Daily incremental")) ? true : null);
		// Run schedules: a backup job of the documents subclient
		SchedulePolicyNode policy = (SchedulePolicyNode) node(StringBank.POLICIES_1.getI18n(), TreenodeStringBank.Schedule_Policies.getI18n(), "Daily incremental");
		// Run schedules opens a dialog whose OK starts the policy's jobs; the job count is taken
		// before that OK.
		telnerex.dialog.RunSchedulePolicyDialog run = (telnerex.dialog.RunSchedulePolicyDialog) choose(policy, OldscheduleStringBank.Run_schedules.getI18n());
		int jobs = jobs(data).size();
		ok(run, () -> {});
		assertEquals(documents.getId(), waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null).getSubclientId());

		// View Schedules of the subclient lists the policy's schedule; Decouple makes it the subclient's own
		JobViewDialog view = (JobViewDialog) choose(documents, StringBank.VIEW_SCHEDULES.getI18n());
		// Polls until the subclient's view shows one row and that row comes from a policy.
		waitFor(() -> view.jobViewTableModel.getRowCount() == 1 && fromPolicy(view) ? true : null);
		int ran = jobs(data).size();
		// Run immediate on the policy's row must start a job for this subclient.
		click(view, StringBank.RUN_IMMIDIATE.getI18n()); // the policy's schedule runs for the subclient
		assertEquals(documents.getId(), waitFor(() -> jobs(data).size() > ran ? jobs(data).get(ran) : null).getSubclientId());
		click(view, ScheduleStringBank.Decouple.getI18n());
		TemplateDecoupleDialog decouple = waitFor(() -> showing(TemplateDecoupleDialog.class, null));
		ok(decouple, () -> {});
		// After Decouple the policy must have no associations, and the subclient must own a backup
		// schedule.
		waitFor(() -> {
			synchronized (data) {
				return dailyIncremental().getAssociations().isEmpty() && data.getOldSchedules().stream().anyMatch(schedule -> schedule.getTaskItem() instanceof BackupTaskItem
						&& ((BackupTaskItem) schedule.getTaskItem()).getSubClient().getId() == documents.getId()) ? true : null;
			}
		});
		ok(view, () -> {});
		JobViewDialog again = (JobViewDialog) choose(documents, StringBank.VIEW_SCHEDULES.getI18n());
		// A fresh view must show one row that no longer comes from a policy.
		waitFor(() -> again.jobViewTableModel.getRowCount() == 1 && !fromPolicy(again) ? true : null);
		ok(again, () -> {});
	}

	@Test
	@Order(6)
	void aWholeClientOfAnAllAgentsPolicyIsListedByNameWithABlankAgent() throws Exception {
		// Daily incremental (All Agents) ticked at the client filer1 (no agent in the data) in its Properties' Associations tab
		SchedulePolicyNode daily = (SchedulePolicyNode) node(StringBank.POLICIES_1.getI18n(), TreenodeStringBank.Schedule_Policies.getI18n(), "Daily incremental");
		BackupTemplateDialog properties = (BackupTemplateDialog) choose(daily, StringBank.PROPERTIES.getI18n());
		javax.swing.JTree tree = onEdt(() -> {
			// Tab index 1 is Associations; the tree is read from the TemplateAssociationPanel on
			// it.
			find(properties, javax.swing.JTabbedPane.class).get(0).setSelectedIndex(1); // Associations
			return find(find(properties, TemplateAssociationPanel.class).get(0), javax.swing.JTree.class).get(0);
		});
		// Polls until the tree shows filer1's row.
		int client = waitFor(() -> IntStream.range(0, tree.getRowCount()).filter(row -> tree.getPathForRow(row).getLastPathComponent().toString().equals("filer1"))
				.boxed().findFirst().orElse(null));
		onEdt(() -> {
			java.awt.Rectangle row = tree.getRowBounds(client);
			// A press 5 pixels into filer1's row, half way down it, so that the check box then
			// found in the tree is the one on that row.
			tree.dispatchEvent(new java.awt.event.MouseEvent(tree, java.awt.event.MouseEvent.MOUSE_PRESSED, 0, java.awt.event.MouseEvent.BUTTON1_DOWN_MASK,
					row.x + 5, row.y + row.height / 2, 1, false, java.awt.event.MouseEvent.BUTTON1));
			find(tree, javax.swing.JCheckBox.class).get(0).doClick(); // the client's check box
			return null;
		});
		ok(properties, () -> {});
		// the CommCell's schedules: the client's row names the client and no agent, and reads no "null"
		JobViewDialog all = (JobViewDialog) choose(node(), StringBank.VIEW_SCHEDULES.getI18n());
		// Column 2 holds the client and column 3 the agent; for the whole client the agent must be
		// an empty string, not "null".
		assertEquals("", waitFor(() -> IntStream.range(0, all.jobViewTableModel.getRowCount()).filter(row -> "filer1".equals(all.jobViewTableModel.getValueAt(row, 2)))
				.mapToObj(row -> String.valueOf(all.jobViewTableModel.getValueAt(row, 3))).findFirst().orElse(null)));
		ok(all, () -> {});
	}

	@Test
	@Order(7)
	void viewOfAPolicysScheduleShowsItReadOnlyAndTheListStillAnswersDecouple() throws Exception {
		// filer1's row (of Daily incremental since the last test) in the CommCell's schedules
		JobViewDialog all = (JobViewDialog) choose(node(), StringBank.VIEW_SCHEDULES.getI18n());
		javax.swing.JTable table = all.jobViewTable.getTable();
		// The row is looked up in view order because it is selected directly on the table.
		int row = waitFor(() -> IntStream.range(0, table.getRowCount()).filter(each -> "filer1".equals(table.getValueAt(each, 2))).boxed().findFirst().orElse(null));
		onEdt(() -> {
			table.setRowSelectionInterval(row, row);
			button(all, StringBank.VIEW_1.getI18n()).doClick();
			return null;
		});
		ScheduleDetailDialog detail = waitFor(() -> showing(ScheduleDetailDialog.class, null));
		// The title names the policy, Daily is ticked and OK is disabled, so the dialog only shows
		// the schedule.
		assertTrue(onEdt(() -> detail.getTitle().contains("Daily incremental") && button(detail, StringBank.DAILY_1.getI18n()).isSelected()
				&& !detail.getOkButton().isEnabled()), "the policy's daily schedule, read only");
		cancel(detail);
		onEdt(() -> {
			// Decouple is pressed on the same row after the view dialog closed; the row must still
			// be selected for it to act.
			button(all, ScheduleStringBank.Decouple.getI18n()).doClick();
			return null;
		});
		ok(waitFor(() -> showing(TemplateDecoupleDialog.class, null)), () -> {});
		// An empty association list shows that filer1 was decoupled.
		waitFor(() -> dailyIncremental().getAssociations().isEmpty() ? true : null);
		ok(all, () -> {});
	}

	@Test
	@Order(8)
	void aNewReportScheduledFromMyReportsIsKeptAsASavedReportThatMyReportsLists() throws Exception {
		telnerex.treenode.MySavedReportsNode myReports = telnerex.treenode.MySavedReportsNode.instance(telnerex.sys.RuntimeContext.instance().getMasterCSContext());
		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(myReports), TreenodeStringBank.New_Report.getI18n()).doClick());
		telnerex.dialog.NewReportChooserDialog chooser = waitFor(() -> showing(telnerex.dialog.NewReportChooserDialog.class, null));
		// The chooser's OK without a pick takes the first report.
		SwingUtilities.invokeLater(() -> chooser.okButtonActionPerformed(null)); // the first report: Job Summary
		telnerex.dialog.ReportDialog report = waitFor(() -> showing(telnerex.dialog.ReportDialog.class, null));
		SwingUtilities.invokeLater(() -> report.okButtonActionPerformed(null)); // named Job Summary Report, to the schedule dialog
		ScheduleDetailDialog detail = waitFor(() -> showing(ScheduleDetailDialog.class, report));
		ok(detail, () -> {}); // daily, at 8:00 AM
		// The saved report task is found by its task type and its first subtask's name.
		telnerex.msgs.TMMsg.TaskInfo stored = waitFor(data, () -> data.getTasks().stream().filter(task -> task.getTask().getTaskType() == telnerex.msgs.TMMsg.TaskType.SAVED_REPORT
				&& DialogStringBank.Job_Summary_Report.getI18n().equals(task.getSubTasks().get(0).getSubTask().getSubTaskName())).findFirst().orElse(null));
		telnerex.msgs.TMMsg.SubTaskInfo subTask = stored.getSubTasks().get(0);
		// The first three are fixed library constants; 8 * 3600 is 28800, eight hours in seconds.
		assertEquals(List.of(telnerex.net.GUIMessageConstants.JOBS_HISTORY_REPORT, telnerex.msgs.TMMsg.FreqType.Every, 8 * 3600),
				List.of(subTask.getOptions().getAdminOpts().getReportOption().getCommonOpt().getReportType(), subTask.getPattern().getFreq_type(),
						subTask.getPattern().getActive_start_time()));
		// My Reports must list the task under the same task id.
		assertTrue(myReports.getSchedules().stream().anyMatch(task -> task.getTask().getTaskId() == stored.getTask().getTaskId()), "listed in My Reports");
	}

	@Test
	@Order(9)
	void aSchedulePolicyEnabledOrDisabledFromItsMenuGivesItsLockBack() throws Exception {
		// the menu's change is made under the policy's property sheet lock (entity 2231), which another console may take after it
		SchedulePolicyNode daily = (SchedulePolicyNode) node(StringBank.POLICIES_1.getI18n(), TreenodeStringBank.Schedule_Policies.getI18n(), "Daily incremental");
		// The current state is read first, so that the test flips it whichever way the earlier
		// tests left it.
		boolean enabled = onEdt(() -> daily.getTemplateItem().isEnabled());
		SwingUtilities.invokeLater(() -> item(JExplorer.createPopupMenu(daily), (enabled ? StringBank.DISABLE_1 : StringBank.ENABLE_1).getI18n()).doClick());
		waitFor(() -> daily.getTemplateItem().isEnabled() != enabled ? true : null);
		// Lock keys are strings; none may still start with "[2231," once the change is made.
		waitFor(data, () -> data.getLocks().keySet().stream().noneMatch(what -> what.startsWith("[2231,")) ? true : null);
	}

	/** The Associated Objects count the list of schedule policies shows for the policy. */
	private static Object associated(CommNetTreeNode list, String policy) {
		// Column 0 holds the policy's name and column 5 its Associated Objects count; returns null
		// while no row matches.
		return IntStream.range(0, list.getRowCount()).filter(row -> policy.equals(String.valueOf(list.getValueAt(row, 0))))
				.mapToObj(row -> list.getValueAt(row, 5)).findFirst().orElse(null);
	}

	@Test
	@Order(10)
	void theAuxiliaryCopysJobInitiationKeepsItsTitleWhenItsOptionsAreOpenedAgain() throws Exception {
		// Opens the options twice; the second opening checks that the first one's Cancel did not
		// lose the panel's title.
		for (int opened = 0; opened < 2; opened++) { // the first one's Cancel clears its panels
			SwingUtilities.invokeLater(() -> node().menuAction(StringBank.AUXILIARY_COPY.getI18n()));
			telnerex.oldschedule.admin.AuxCopyOptionsDialog options = waitFor(() -> showing(telnerex.oldschedule.admin.AuxCopyOptionsDialog.class, null));
			// Takes the title of the first panel inside JobInitPanel that has a TitledBorder.
			assertEquals(StringBank.JOB_INITATION.getI18n(), onEdt(() -> find(find(options, JobInitPanel.class).get(0), javax.swing.JPanel.class).stream()
					.filter(panel -> panel.getBorder() instanceof javax.swing.border.TitledBorder).map(panel -> String.valueOf(((javax.swing.border.TitledBorder) panel.getBorder()).getTitle())).findFirst().orElse(null)));
			cancel(options);
		}
	}

	/** Refreshes the node on the event thread, as its menu's Refresh does. */
	private static void refresh(CommNetTreeNode node) throws Exception {
		onEdt(() -> {
			// A null argument is passed, as the node's own Refresh call is not shown taking
			// anything else.
			node.refresh(null);
			return null;
		});
	}

	/** Waits until the (refreshed) node lists the names. */
	private static void listed(CommNetTreeNode node, List<String> expected) throws Exception {
		// Compares the whole list in order, so an extra or a missing name keeps the wait going.
		waitFor(() -> names(node).equals(expected) ? true : null);
	}

	/** The data's schedule policy "Daily incremental" (a save stores a new one in its place). */
	private static telnerex.msgs.TMMsg.TaskInfo dailyIncremental() {
		synchronized (data) {
			// Task id 1 in the data is this policy; it is fetched again on each call because a
			// save stores a new task object in its place.
			return data.getTasks().stream().filter(task -> task.getTask().getTaskId() == 1).findFirst().get();
		}
	}

	/** Whether the first row's schedule is a policy's. */
	private static boolean fromPolicy(JobViewDialog view) {
		// Element 2 of the first row's data vector is the task item, and isFromTemplate says
		// whether it came from a policy.
		return ((TaskItem) ((telnerex.wizard.ScheduleDataVector) view.jobViewTableModel.getRowDataAt(0)).elementAt(2)).isFromTemplate();
	}

	/** True when the first row's pattern names the frequency. */
	private static Boolean row(JobViewDialog view, String frequency) {
		// Column 7 holds the pattern text; returns null rather than false, so that waitFor keeps
		// polling.
		return view.jobViewTableModel.getRowCount() > 0 && String.valueOf(view.jobViewTableModel.getValueAt(0, 7)).contains(frequency) ? true : null;
	}

	/** Selects the row (of the model) in the schedules' dialog and clicks the button. */
	private static void click(JobViewDialog view, int row, String text) throws Exception {
		onEdt(() -> {
			// Model row converted to view row before selecting, since the table may be sorted.
			int shown = view.jobViewTable.getTable().convertRowIndexToView(row);
			view.jobViewTable.getTable().setRowSelectionInterval(shown, shown);
			button(view, text).doClick();
			return null;
		});
	}

	/** Clicks the button of the dialog; in the schedules' dialog, on the first row selected. */
	private static void click(Container dialog, String text) throws Exception {
		// The button is found in one event-thread task. Selecting row 0 in a JobViewDialog and
		// clicking happen in a second task, so the click always acts on that first row.
		AbstractButton button = onEdt(() -> button(dialog, text));
		onEdt(() -> {
			if (dialog instanceof JobViewDialog)
				((JobViewDialog) dialog).jobViewTable.getTable().setRowSelectionInterval(0, 0);
			button.doClick();
			return null;
		});
	}
}
