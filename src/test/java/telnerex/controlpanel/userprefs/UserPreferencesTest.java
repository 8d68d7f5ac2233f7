/*
 * Checks that user preferences are written to a properties file and read back, and that a time
 * zone chosen in the preferences dialog is stored and then used to show event and job times. The
 * first test points user.home at a new temporary directory so that UserPreferences.defaultFile()
 * resolves inside it. The second points the telnerex.userprefs property at a temporary file, seeds
 * it, logs in and drives the dialog, the Event Viewer and a job history through the ConsoleDriver
 * helpers. Each test undoes the system property it changes in a finally block, so later tests in
 * the same JVM see the usual location.
 */
package telnerex.controlpanel.userprefs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import java.awt.Color;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import telnerex.components.StringBank;
import telnerex.controlpanel.ControlPanelActions;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.cte.util.Application;
import telnerex.cte.util.DateUtilities;
import telnerex.frame.BaseFrame;
import telnerex.internalFrame.InternalFrameStringBank;
import telnerex.menu.MainMenuBar;
import telnerex.menu.MenuBarAction;
import telnerex.net.IdNameItem;
import telnerex.sys.RuntimeContext;

class UserPreferencesTest {

	@Test
	void preferencesAreKeptUnderTheUsersHomeAndReadBackAtTheNextStart() throws Exception {
		// The previous home is kept so that the finally block can put it back; otherwise every
		// later read of user.home in this JVM would land in the temporary directory.
		String home = System.getProperty("user.home");
		File dir = Files.createTempDirectory("home").toFile();
		System.setProperty("user.home", dir.getPath());
		try {
			// Nothing exists under the temporary home yet, so this instance holds defaults, and
			// saving dialog sizes starts out on.
			UserPreferences prefs = new UserPreferences(UserPreferences.defaultFile());
			assertTrue(prefs.isSaveDialogSize());
			prefs.setSaveDialogSize(false);
			prefs.setJobRetentionTime(12);
			prefs.setUserdefinedLongDateFormat("dd MMM yyyy");
			prefs.setLookAndFeel(UserPreferences.LookAndFeelEnum.Metal);
			prefs.setDefaultEventFilter(new IdNameItem(500, "Major"));
			prefs.setJobControllerColorHighLightSettings(Map.of("Running", Color.GREEN));
			// A null browser path has to come back as null, not as an empty string.
			prefs.setBrowserPath(null);
			// No save method is called, so the test relies on the setters themselves writing the
			// file under .telnerex in the home.
			assertTrue(new File(dir, ".telnerex/userprefs.properties").isFile());

			// A second instance can only read from disk, so each assertion below shows that a
			// value was written, not just held in memory.
			UserPreferences reloaded = new UserPreferences(UserPreferences.defaultFile());
			assertFalse(reloaded.isSaveDialogSize());
			assertEquals(12, reloaded.getJobRetentionTime());
			assertEquals("dd MMM yyyy", reloaded.getUserdefinedLongDateFormat());
			assertEquals(UserPreferences.LookAndFeelEnum.Metal, reloaded.getLookAndFeel());
			assertEquals(500, reloaded.getDefaultEventFilter().getId());
			assertEquals("Major", reloaded.getDefaultEventFilter().getName());
			assertEquals(Color.GREEN, reloaded.getJobControllerColorHighLightSettings().get("Running"));
			assertNull(reloaded.getBrowserPath());
			// History size was never set, so 20 is what a file without that setting gives back.
			assertEquals(20, reloaded.getHistorySize());
		} finally {
			System.setProperty("user.home", home);
		}
	}

	@Test
	void theUserDefinedTimeZoneListsEachZoneOnceAndTheOneChosenIsReadBack() throws Exception {
		// deleteOnExit removes the file only when the JVM ends; the property set next makes the
		// console use this file instead of the one under the home.
		File file = File.createTempFile("userprefs", ".properties");
		file.deleteOnExit();
		System.setProperty("telnerex.userprefs", file.getPath());
		try {
			Files.writeString(file.toPath(), "lookAndFeel=Metal\n"); // chosen in View > Look and Feel before
			// The login comes after the seeding because the saved look and feel is read at start.
			login(load());
			// the saved look applied at start, its item ticked
			assertTrue(onEdt(() -> item(MainMenuBar.instance(RuntimeContext.instance().getMasterCSContext()), "Metal").isSelected()
					&& javax.swing.UIManager.getLookAndFeel() instanceof javax.swing.plaf.metal.MetalLookAndFeel));
			// Tools > Control panel > User Preferences, Date and Time formats: each zone of the CommServe's table once
			UserPreferencesDialog dialog = open();
			// The first combo box inside the dialog's first TimeZonePanel is taken as the zone
			// list, and it is read on the event thread.
			JComboBox<?> zones = onEdt(() -> find(find(dialog, TimeZonePanel.class).get(0), JComboBox.class).get(0));
			List<String> names = onEdt(() -> java.util.stream.IntStream.range(0, zones.getItemCount()).mapToObj(i -> String.valueOf(zones.getItemAt(i)))
					.collect(Collectors.toList()));
			// (the console's own zone selected as the table's entry of its offset and name, not added)
			assertEquals(Application.instance().getTimezones().values().stream().map(String::valueOf).distinct().collect(Collectors.toList()), names);
			String chosen = "(UTC+05:30) India Standard Time";
			ok(dialog, () -> {
				button(dialog, ControlpanelStringBank.User_defined_time_zone.getI18n()).doClick();
				// The zone is selected by its index in the names read above, so the combo box and
				// that list must share their order.
				zones.setSelectedIndex(names.indexOf(chosen));
			});
			// the next start reads it from the file (written off the event thread) and finds it in the table; the dialog reopened shows it
			waitFor(() -> {
				// Each poll builds a fresh instance from the file and returns null until both
				// conditions hold, the same not-yet value the other waitFor lambdas here return.
				UserPreferences reloaded = new UserPreferences(file);
				// The stored setting must be the user-defined mode, and the stored zone, looked up
				// in Application's table, must print as the chosen name.
				return reloaded.getUserTimeZone() == DateUtilities.UserTimeZone.User_TimeZone
						&& chosen.equals(Application.instance().getTimzone(reloaded.getUserdefinedTimeZone()).toString()) ? true : null;
			});
			UserPreferencesDialog reopened = open();
			assertEquals(chosen, onEdt(() -> String.valueOf(find(find(reopened, TimeZonePanel.class).get(0), JComboBox.class).get(0).getSelectedItem())));
			// Cancel closes the reopened dialog without saving again.
			cancel(reopened);
			// the Event Viewer's and a client's job history's times are shown in it, whatever the JVM's zone: event 501 at 00:10 UTC, job 1001 from 00:00 UTC
			SwingUtilities.invokeLater(() -> item(MainMenuBar.instance(RuntimeContext.instance().getMasterCSContext()), MenuBarAction.EVENTVIEWER).doClick());
			// The label is located first because its parent holds the day-count field and the
			// Refresh button for the event list.
			JLabel last = waitFor(() -> find(BaseFrame.instance(), JLabel.class).stream()
					.filter(label -> label.isShowing() && InternalFrameStringBank.Anomalous_Events_In_Last.getI18n().equals(label.getText())).findFirst().orElse(null));
			onEdt(() -> {
				// A span of 999 days keeps event 501 inside the listed period.
				find(last.getParent(), JNumericTextField.class).get(0).setText("999"); // days
				button(last.getParent(), StringBank.REFRESH.getI18n()).doClick();
				return null;
			});
			// Column 1 holds the event id and column 3 its time: 00:10 UTC plus the chosen +05:30
			// offset gives 5:40:00.
			assertTrue(waitFor(() -> cell(last.getParent().getParent(), 1, "501", 3)).contains("5:40:00"));
			JDialog filter = choose(node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver"), StringBank.VIEW_JOB_HISTORY_1.getI18n());
			SwingUtilities.invokeLater(() -> filter.getRootPane().getDefaultButton().doClick());
			// The job history is searched for in every showing window; in the row whose column 0
			// is 1001, column 7 holds the start, 00:00 UTC plus 5:30 gives 5:30.
			assertTrue(waitFor(() -> Arrays.stream(Window.getWindows()).filter(Window::isShowing).map(window -> cell(window, 0, "1001", 7))
					.filter(Objects::nonNull).findFirst().orElse(null)).contains("5:30"));
		} finally {
			System.clearProperty("telnerex.userprefs");
		}
	}

	/** The text in the model's column of the row whose key column holds the key, in a table of the container; null when none holds it. */
	private static String cell(Container parent, int keyColumn, String key, int column) {
		// Tables are searched in the order find returns them, and the first matching row wins;
		// keys are compared as String.valueOf of the model value, so a numeric id matches its
		// text.
		for (JTable table : find(parent, JTable.class))
			for (int row = 0; row < table.getModel().getRowCount(); row++)
				if (key.equals(String.valueOf(table.getModel().getValueAt(row, keyColumn))))
					return String.valueOf(table.getModel().getValueAt(row, column));
		return null;
	}

	/**
	 * The dialog is opened by firing DISPLAY and then polling until it shows.
	 */
	private static UserPreferencesDialog open() throws Exception {
		// The returned actions are not used; the call is made only for its effect before DISPLAY
		// is fired.
		ControlPanelActions.getControlPanelActions(RuntimeContext.instance().getMasterCSContext());
		// invokeLater keeps the test thread free to poll, which a modal dialog shown by a direct
		// call would block.
		SwingUtilities.invokeLater(() -> ControlPanelActions.DISPLAY.actionPerformed(null));
		return waitFor(() -> showing(UserPreferencesDialog.class, null));
	}
}
