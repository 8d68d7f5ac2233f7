/*
 * Drives the running console through its main menu bar and checks what the Swing components show
 * afterwards. It covers the Go menu's back, forward, up, zoom, history, home and bookmark entries
 * against the CommCell browser's selection and root, and Tools > Event Viewer against a rigged
 * event list. It also covers the software configuration dialog, the Tasks and Schedule Summary
 * toggles, and File > Delete and Properties. The tests share the session logged in once by
 * startConsole and the static data, so the event tests rewrite data's event list under its lock
 * and put it back, together with the user's filter, through reset in a finally block. Clicks are
 * queued onto the event dispatch thread with invokeLater or onEdt, and results are awaited with
 * waitFor on lambdas that give null until the expected state appears.
 */
package telnerex.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.components.CNBrowser;
import telnerex.components.StringBank;
import telnerex.msgs.App.EventInfo;
import telnerex.treenode.CommNetTreeNode;

/**
 * The main menu's Go menu (back, forward, up and home move the CommCell browser's selection; bookmarks)
 * and Tools > Event Viewer (the anomalous events of the data, All Events, Search Events, Hide event, Delete).
 */
class MainMenuJobsTest {

	/**
	 * The CommCell data the console was logged in with. The event tests replace its event list in
	 * place, and every change or read of that list in this class holds data's monitor.
	 */
	private static telnerex.commserve.CommCellData data;

	/**
	 * Runs once before any test. The preferences path is set before load and login so the session
	 * works against a temporary file, and the bookmark is written to that file before login so the
	 * session can read it back at start.
	 */
	@BeforeAll
	static void startConsole() throws Exception {
		// the event viewer's filters are kept in the user preferences: this test's own
		java.io.File preferences = java.io.File.createTempFile("userprefs", ".properties");
		// createTempFile makes a new file on each run, and deleteOnExit removes it when the JVM
		// ends.
		preferences.deleteOnExit();
		// Read back at the end of the bookmark test to inspect what the session saved.
		System.setProperty("telnerex.userprefs", preferences.getPath());
		data = load();
		// and the bookmark a session before kept in them, of dbserver
		java.util.Properties kept = new java.util.Properties();
		// One bookmark: its name here and its target below, a tree path joined with backslashes,
		// for example the CommCell name, the localized Client Computers label and dbserver. The
		// bookmark test expects it last in the list and able to select dbserver.
		kept.setProperty("bookMarkNames", "db host");
		kept.setProperty("bookMarkTargets", String.join("\\", data.getCommCellName(), StringBank.CLIENT_COMPUTERS_1.getI18n(), "dbserver"));
		// Properties.store escapes the backslashes of the target, so load reads the path back
		// intact.
		try (java.io.OutputStream out = new java.io.FileOutputStream(preferences)) {
			kept.store(out, null);
		}
		// Login comes after the file is written so the stored bookmark is already there.
		login(data);
	}

	@Test
	void backForwardAndUpMoveTheSelectionOfTheCommCellBrowser() throws Exception {
		CommNetTreeNode clients = node(StringBank.CLIENT_COMPUTERS_1.getI18n());
		CommNetTreeNode fileserver = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver");
		// Two selections in a row build the history, clients then fileserver, so Back has a step
		// to return to.
		select(clients);
		select(fileserver);
		go(StringBank.BACK_1.getI18n());
		// The lambda gives null until clients is selected and clients itself afterwards, so the
		// assertion compares the node the wait returned.
		assertEquals(clients, waitFor(() -> selected() == clients ? clients : null));
		go(StringBank.FORWARD_1.getI18n());
		assertEquals(fileserver, waitFor(() -> selected() == fileserver ? fileserver : null));
		// Up goes from fileserver to its parent, clients, after Forward has put fileserver back.
		go(StringBank.UP.getI18n());
		assertEquals(clients, waitFor(() -> selected() == clients ? clients : null));
	}

	@Test
	void zoomInMakesTheSelectedNodeTheRootOfTheBrowserAndZoomOutGivesTheRootBack() throws Exception {
		CommNetTreeNode clients = node(StringBank.CLIENT_COMPUTERS_1.getI18n());
		CommNetTreeNode fileserver = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver");
		// The original root is read on the EDT before any zoom, because each Zoom In replaces the
		// model's root.
		Object root = onEdt(() -> CNBrowser.instance().getTree().getModel().getRoot());
		select(clients);
		go(StringBank.ZOOM_IN_1.getI18n());
		// selectedRoot gives the root only while row 0 is selected, so this waits until clients is
		// both the new root and selected.
		waitFor(() -> selectedRoot() == clients ? clients : null);
		select(fileserver);
		go(StringBank.ZOOM_IN_1.getI18n());
		waitFor(() -> selectedRoot() == fileserver ? fileserver : null);
		// Zoom Out steps back one level at a time: from fileserver to clients, then to the
		// original root.
		go(StringBank.ZOOM_OUT_1.getI18n());
		waitFor(() -> selectedRoot() == clients ? clients : null);
		go(StringBank.ZOOM_OUT_1.getI18n());
		assertEquals(root, waitFor(() -> selectedRoot() == root ? root : null));
	}

	@Test
	void historyListsTheVisitedNodesAndGoesToTheOneChosen() throws Exception {
		CommNetTreeNode clients = node(StringBank.CLIENT_COMPUTERS_1.getI18n());
		CommNetTreeNode fileserver = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver");
		select(clients);
		select(fileserver);
		go(StringBank.HISTORY_1.getI18n());
		telnerex.jobmanager.HistoryDialog history = waitFor(() -> showing(telnerex.jobmanager.HistoryDialog.class, null));
		// The history list holds path strings, so the path of clients is built with
		// CommTreeBrowser.createPath to match its row's text.
		String path = telnerex.browser.CommTreeBrowser.createPath(new javax.swing.tree.TreePath(clients.getPath()));
		SwingUtilities.invokeLater(() -> {
			javax.swing.ListModel<?> visited = history.getList().getModel();
			// The row is picked and OK pressed in one EDT task, so OK sees the row just chosen.
			// getAsInt throws if clients is missing from the history, and then the selection below
			// never changes.
			history.setSelection(java.util.stream.IntStream.range(0, visited.getSize()).filter(i -> path.equals(visited.getElementAt(i))).findFirst().getAsInt());
			button(history, telnerex.jobmanager.JobmanagerStringBank.OK.getI18n()).doClick();
		});
		assertEquals(clients, waitFor(() -> selected() == clients ? clients : null));
	}

	@Test
	void homeZoomsAllTheWayOutAndSelectsTheCommCellRoot() throws Exception {
		CommNetTreeNode clients = node(StringBank.CLIENT_COMPUTERS_1.getI18n());
		CommNetTreeNode fileserver = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver");
		Object root = onEdt(() -> CNBrowser.instance().getTree().getModel().getRoot());
		select(clients);
		go(StringBank.ZOOM_IN_1.getI18n());
		// Unlike selectedRoot, these waits read the model's root directly and do not require row 0
		// to be selected.
		waitFor(() -> CNBrowser.instance().getTree().getModel().getRoot() == clients ? clients : null);
		select(fileserver);
		go(StringBank.ZOOM_IN_1.getI18n());
		waitFor(() -> CNBrowser.instance().getTree().getModel().getRoot() == fileserver ? fileserver : null);
		go(StringBank.HOME_1.getI18n());
		// Home has to restore the original root and also select it, so the wait needs both
		// conditions at once.
		assertEquals(root, waitFor(() -> CNBrowser.instance().getTree().getModel().getRoot() == root && selected() == root ? root : null));
	}

	@Test
	void addBookmarkRefusesAnEmptyNameAndTheBookmarksGoToTheirNodesUntilDeleted() throws Exception {
		CommNetTreeNode clients = node(StringBank.CLIENT_COMPUTERS_1.getI18n());
		CommNetTreeNode fileserver = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver");
		select(fileserver);
		go(telnerex.internalFrame.InternalFrameStringBank.Add_BookMark.getI18n());
		// An empty name brings up a message answered with OK. The assertion checks the text that
		// answer returned, and the name box is then asked for again.
		name("");
		assertEquals(telnerex.browser.BrowserStringBank.Please_enter_a_name_for_the_bookmark6.getI18n(), answer(javax.swing.JOptionPane.OK_OPTION, null));
		name("my server"); // asked again
		select(clients);
		go(telnerex.internalFrame.InternalFrameStringBank.Add_BookMark.getI18n());
		name("all clients");
		// The Bookmarks menu of the same bar the Go menu belongs to. Its items carry the bookmark
		// names.
		javax.swing.JMenu bookmarks = MainMenuBar.instance(telnerex.sys.RuntimeContext.instance().getMasterCSContext()).getBookMarkMenu();
		// Waiting for all clients, the later bookmark, makes sure both additions are in the menu
		// before my server is taken from it.
		JMenuItem myServer = waitFor(() -> item(bookmarks, "all clients") != null ? item(bookmarks, "my server") : null);
		SwingUtilities.invokeLater(myServer::doClick);
		assertEquals(fileserver, waitFor(() -> selected() == fileserver ? fileserver : null));

		telnerex.dialog.BookmarksDialog organize = organize();
		// The two new bookmarks come before the one read from the preferences, with all clients
		// ahead of my server.
		assertEquals(java.util.List.of("all clients", "my server", "db host"), onEdt(() -> java.util.stream.IntStream.range(0, organize.getList().getModel().getSize())
				.mapToObj(organize.getList().getModel()::getElementAt).collect(java.util.stream.Collectors.toList())));
		SwingUtilities.invokeLater(() -> {
			// Index 0 is all clients, per the order just asserted, so Go has to select clients.
			organize.setSelection(0);
			button(organize, StringBank.GO_1.getI18n()).doClick();
		});
		assertEquals(clients, waitFor(() -> selected() == clients ? clients : null));
		telnerex.dialog.BookmarksDialog delete = organize();
		SwingUtilities.invokeLater(() -> {
			// Index 1 is my server. After Delete it has to leave both the menu and the browser's
			// list of bookmark names.
			delete.setSelection(1);
			button(delete, StringBank.DELETE.getI18n()).doClick();
		});
		waitFor(() -> item(bookmarks, "my server") == null ? bookmarks : null);
		// Copied into an ArrayList so the comparison with List.of holds whatever collection type
		// getBookMarkNames returns.
		assertEquals(java.util.List.of("all clients", "db host"), new java.util.ArrayList<Object>(telnerex.browser.CommTreeBrowser.getBookMarkNames()));
		// the one read back at the start goes to its node; what is left is kept for the next start
		CommNetTreeNode dbserver = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "dbserver");
		// The method reference resolves the db host item here on the test thread; only its doClick
		// runs later on the EDT.
		SwingUtilities.invokeLater(item(bookmarks, "db host")::doClick);
		assertEquals(dbserver, waitFor(() -> selected() == dbserver ? dbserver : null));
		java.util.Properties kept = new java.util.Properties();
		try (java.io.InputStream in = new java.io.FileInputStream(System.getProperty("telnerex.userprefs"))) {
			kept.load(in);
		}
		// The saved names form one value with a newline between them, in menu order, and my server
		// is gone from what the next start reads.
		assertEquals("all clients\ndb host", kept.getProperty("bookMarkNames"));
	}

	@Test
	void allEventsListsTheEventsOfTheFilterOfTheLastDaysAndAHiddenEventStaysOutThroughDelete() throws Exception {
		// allEvents rigs four events: 503 at now minus 1800 s, then the first loaded event at
		// minus 7200 s and the second at minus 9000 s, which show as FAILED_1003 and FULL. The
		// fourth, 500, is 604800 s old. With a 2-day limit, 172800 s, 500 falls outside.
		javax.swing.JTable events = allEvents();
		// the latest first; 500, older than the 2 days shown, not (it would come first)
		assertEquals(java.util.List.of(FAILED_1004, FAILED_1003, FULL), waitFor(() -> descriptions(events, 3)));
		// The status label ends with the limit the viewer applied, which is why 500 is left out.
		assertTrue(onEdt(() -> find(telnerex.frame.BaseFrame.instance(), javax.swing.JLabel.class).stream()
				.anyMatch(label -> label.isShowing() && label.getText().endsWith("Max. days shown: 2"))));
		try {
			// Row 2 is FULL, the third event, which the assertions below call 502. Hiding works on
			// its message, so the event leaves the table.
			menu(events, 2, StringBank.Hide_event.getI18n());
			// The hide dialog is accepted as it comes up; the empty lambda changes nothing in it.
			ok(waitFor(() -> showing(telnerex.dialog.HideEventDialog.class, null)), () -> {});
			assertEquals(java.util.List.of(FAILED_1004, FAILED_1003), waitFor(() -> descriptions(events, 2)), "its message hidden");

			// Row 1 is FAILED_1003, the event with id 501.
			menu(events, 1, StringBank.DELETE.getI18n());
			// the user's filter again, 502 still hidden (it would come before 503)
			assertEquals(java.util.List.of(FAILED_1004), waitFor(() -> descriptions(events, 1)));
			synchronized (data) {
				// The delete reached data: 501 is gone, and the other ids keep their order.
				assertEquals(java.util.List.of(502, 503, 500), data.getEvents().stream().map(EventInfo::getEventId).collect(java.util.stream.Collectors.toList()));
			}
			// The hidden messages are kept in UserPreferences, so they outlast the viewer.
			assertEquals("138", telnerex.controlpanel.userprefs.UserPreferences.instance().getHiddenEventMessages(), "after a restart too");
		} finally {
			// Puts the events and filters back even when an assertion above fails, since the later
			// tests share data and preferences.
			reset();
		}
	}

	@Test
	void deleteInAllEventsSortedByDescriptionDeletesTheSelectedEvent() throws Exception {
		javax.swing.JTable events = allEvents();
		waitFor(() -> descriptions(events, 3));
		try {
			onEdt(() -> { // a click on the Description header
				javax.swing.table.JTableHeader header = events.getTableHeader();
				java.awt.Rectangle cell = header.getHeaderRect(events.getColumnModel().getColumnIndex(telnerex.table.EventTableModel.DESCRIPTION));
				// Sent straight to the header component so its click handling sorts the table as a
				// real click would. onEdt needs a value, hence the return null.
				header.dispatchEvent(new java.awt.event.MouseEvent(header, java.awt.event.MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
						cell.x + cell.width / 2, cell.y + cell.height / 2, 1, false, java.awt.event.MouseEvent.BUTTON1));
				return null;
			});
			// Ascending by text: job 1003's failure comes before job 1004's, and both come before
			// Library.
			assertEquals(java.util.List.of(FAILED_1003, FAILED_1004, FULL), waitFor(() -> descriptions(events, 3)));
			// In sorted view, row 0 is 501; unsorted, row 0 was 503. The ids below show which
			// event the delete removed.
			menu(events, 0, StringBank.DELETE.getI18n());
			waitFor(() -> descriptions(events, 2));
			synchronized (data) {
				assertEquals(java.util.List.of(502, 503, 500), data.getEvents().stream().map(EventInfo::getEventId).collect(java.util.stream.Collectors.toList()), "501 of job 1003 deleted");
			}
		} finally {
			onEdt(() -> { // unsorted, on the anomalous events' tab, as the other tests find the viewer
				// Null sort keys undo the sort. Index 0 of the enclosing tabbed pane is the
				// anomalous events' tab.
				events.getRowSorter().setSortKeys(null);
				((javax.swing.JTabbedPane) SwingUtilities.getAncestorOfClass(javax.swing.JTabbedPane.class, events)).setSelectedIndex(0);
				return null;
			});
			reset();
		}
	}

	@Test
	void searchEventsShowsTheFilterInForceAndFiltersTheViewerItCameFromAndHidingKeepsTheFilter() throws Exception {
		javax.swing.JTable events = allEvents();
		waitFor(() -> descriptions(events, 3));
		// Tab count taken before the search, to show later that the search reused this viewer
		// instead of opening another.
		int tabs = onEdt(telnerex.cte.component.CVFrame.instance().getWorkspace()::getTabCount);
		try {
			telnerex.dialog.SelectEventDialog search = search(events);
			// Four check boxes, taken as information, minor, major and critical. The filter in
			// force ticks the last two.
			assertEquals(java.util.List.of(false, false, true, true), severities(search), "major and critical, the filter in force");
			ok(search, () -> {
				find(search, javax.swing.JCheckBox.class).get(2).doClick(); // critical only
				find(search, telnerex.cte.component.JNumericTextField.class).get(0).setText("1003"); // the job of 501 and 503
			});
			// 502, major, would come before 501
			assertEquals(java.util.List.of(FAILED_1004, FAILED_1003), waitFor(() -> descriptions(events, 2)));
			// The status line starts with the severity names in force, followed by the
			// events-shown text. The job number typed in must not appear in that prefix.
			assertTrue(onEdt(() -> find(telnerex.frame.BaseFrame.instance(), javax.swing.JLabel.class).stream().anyMatch(label -> label.isShowing()
					&& label.getText().trim().startsWith(telnerex.internalFrame.InternalFrameStringBank.Critical5.getI18n() + " " + telnerex.internalFrame.InternalFrameStringBank.Max6_events_shown7.getI18n()))),
					"the severity in force, not the job's digits");
			assertEquals(tabs, (int) onEdt(telnerex.cte.component.CVFrame.instance().getWorkspace()::getTabCount), "no other viewer");
			// Reopening shows the filter just applied: critical only.
			telnerex.dialog.SelectEventDialog again = search(events);
			assertEquals(java.util.List.of(false, false, false, true), severities(again));
			// Cancel leaves the applied filter in place.
			cancel(again);

			// Row 0 is 503. Its event code differs from 501's, so hiding its message leaves 501.
			// The critical-only, job 1003 filter has to survive the hide.
			menu(events, 0, StringBank.Hide_event.getI18n());
			ok(waitFor(() -> showing(telnerex.dialog.HideEventDialog.class, null)), () -> {});
			assertEquals(java.util.List.of(FAILED_1003), waitFor(() -> descriptions(events, 1)), "critical only still");
		} finally {
			reset();
		}
	}

	@Test
	void toolsEventViewerWhileTheViewerIsOpenShowsThatViewer() throws Exception {
		javax.swing.JTable events = allEvents();
		waitFor(() -> descriptions(events, 3));
		try {
			// A second Tools > Event Viewer while the viewer is open. The returned table is not
			// needed.
			allEvents(); // Tools > Event Viewer once more
			String viewer = telnerex.internalFrame.InternalFrameStringBank.Event_Viewer.getI18n();
			javax.swing.JTabbedPane workspace = telnerex.cte.component.CVFrame.instance().getWorkspace();
			// Exactly one workspace tab has the Event Viewer title, so the second click showed the
			// open viewer rather than adding one.
			assertEquals(1, (long) onEdt(() -> java.util.stream.IntStream.range(0, workspace.getTabCount()).filter(tab -> viewer.equals(workspace.getTitleAt(tab))).count()));
			// The rows are unchanged by the second click.
			assertEquals(java.util.List.of(FAILED_1004, FAILED_1003, FULL), waitFor(() -> descriptions(events, 3)));
		} finally {
			reset();
		}
	}

	@Test
	void aHiddenEventStaysApartFromTheSeveritiesOfTheUsersOwnFilterThroughUserPreferences() throws Exception {
		// Switched off for this test and back on in finally, so the other tests run with the
		// global setting on.
		telnerex.controlpanel.userprefs.UserPreferences.instance().setGlobalSettings(false);
		javax.swing.JTable events = allEvents();
		waitFor(() -> descriptions(events, 3));
		try {
			// Row 2 is the FULL event again.
			menu(events, 2, StringBank.Hide_event.getI18n()); // message 138
			ok(waitFor(() -> showing(telnerex.dialog.HideEventDialog.class, null)), () -> {});
			waitFor(() -> descriptions(events, 2));
			// The status text is found by its events-shown phrase and kept, so a failed assertion
			// prints it.
			String status = onEdt(() -> find(telnerex.frame.BaseFrame.instance(), javax.swing.JLabel.class).stream().map(javax.swing.JLabel::getText)
					.filter(text -> text != null && text.contains(telnerex.internalFrame.InternalFrameStringBank.Max6_events_shown7.getI18n())).findFirst().get());
			// Hiding a message does not touch the severities: the status still starts with major
			// and critical.
			assertTrue(status.trim().startsWith(telnerex.internalFrame.InternalFrameStringBank.Major5.getI18n() + " "
					+ telnerex.internalFrame.InternalFrameStringBank.Critical5.getI18n() + " " + telnerex.internalFrame.InternalFrameStringBank.Max6_events_shown7.getI18n()), status);

			// Its result is unused; the call is made before DISPLAY is fired below.
			telnerex.controlpanel.ControlPanelActions.getControlPanelActions(telnerex.sys.RuntimeContext.instance().getMasterCSContext());
			SwingUtilities.invokeLater(() -> telnerex.controlpanel.ControlPanelActions.DISPLAY.actionPerformed(null));
			telnerex.controlpanel.userprefs.UserPreferencesDialog preferences = waitFor(() -> showing(telnerex.controlpanel.userprefs.UserPreferencesDialog.class, null));
			// The preferences dialog's severity buttons are looked up by their labels and match
			// the user's filter: major and critical.
			assertEquals(java.util.List.of(false, false, true, true), onEdt(() -> java.util.stream.Stream.of(StringBank.INFORMATION, StringBank.MINOR_1, StringBank.MAJOR_1, StringBank.CRITICAL_1)
					.map(severity -> button(preferences, severity.getI18n()).isSelected()).collect(java.util.stream.Collectors.toList())), "major and critical");
			// The days field is reached through the label's parent panel, the same way field finds
			// text fields.
			javax.swing.JLabel days = onEdt(() -> find(preferences, javax.swing.JLabel.class).stream()
					.filter(label -> telnerex.controlpanel.ControlpanelStringBank.Maximum_number_of_days_in_Event_Viewer7.getI18n().equals(label.getText())).findFirst().get());
			// 8 days is 691200 s, which reaches 500 at 604800 s old. 502's message stays hidden,
			// so three rows show.
			ok(preferences, () -> find(days.getParent(), telnerex.cte.component.JNumericTextField.class).get(0).setText("8"));
			// the open viewer shows the filter saved, of 8 days (500 of a week ago too), 502 still hidden
			assertEquals(java.util.List.of(FAILED_1004, FAILED_1003, FAILED_1003), waitFor(() -> descriptions(events, 3)));
			assertTrue(onEdt(() -> find(telnerex.frame.BaseFrame.instance(), javax.swing.JLabel.class).stream()
					.anyMatch(label -> label.isShowing() && label.getText().endsWith("Max. days shown: 8"))));
		} finally {
			// Put back before reset, so reset's re-applied filter runs with the global setting on.
			telnerex.controlpanel.userprefs.UserPreferences.instance().setGlobalSettings(true);
			reset();
		}
	}

	@Test
	void addRemoveSoftwareConfigurationIsSavedAndReadBackOnReopening() throws Exception {
		telnerex.dialog.UpdatePatchInfoDialog dialog = softwareConfiguration();
		// The fields are set inside ok's lambda, before the dialog is accepted.
		ok(dialog, () -> {
			button(dialog, telnerex.commcell.CommcellStringBank.protocol_Http.getI18n()).doClick();
			field(dialog, telnerex.commcell.CommcellStringBank.Site_info.getI18n()).setText("mirror.reef.example");
			field(dialog, telnerex.commcell.CommcellStringBank.URL_PREFIX.getI18n()).setText("reef/sp4");
			find(dialog, telnerex.components.BrowseLocationPanel.class).get(0).setOutputLocation("E:\\ReefCache");
		});
		// A fresh open has to show the values that were saved, read back through the same menu
		// entry.
		telnerex.dialog.UpdatePatchInfoDialog reopened = softwareConfiguration();
		assertEquals(java.util.List.of("mirror.reef.example", "reef/sp4", "E:\\ReefCache", true), onEdt(() -> java.util.List.of(
				field(reopened, telnerex.commcell.CommcellStringBank.Site_info.getI18n()).getText(), field(reopened, telnerex.commcell.CommcellStringBank.URL_PREFIX.getI18n()).getText(),
				find(reopened, telnerex.components.BrowseLocationPanel.class).get(0).getOutputLocation(), button(reopened, telnerex.commcell.CommcellStringBank.protocol_Http.getI18n()).isSelected())));
		// Cancel closes it without saving a second time.
		cancel(reopened);
	}

	/** Tools > Add Remove Software > Add Remove Software Configuration, once it shows what the CommServe holds (a protocol chosen). */
	private static telnerex.dialog.UpdatePatchInfoDialog softwareConfiguration() throws Exception {
		// The entry is looked up in the whole bar by its name, then clicked on the EDT.
		SwingUtilities.invokeLater(() -> item(MainMenuBar.instance(telnerex.sys.RuntimeContext.instance().getMasterCSContext()),
				telnerex.treenode.SoftwareInstallation.ADD_REMOVE_SOFTWARE_CONFIG).doClick());
		telnerex.dialog.UpdatePatchInfoDialog dialog = waitFor(() -> showing(telnerex.dialog.UpdatePatchInfoDialog.class, null));
		// The lambda gives true or null, so waitFor keeps polling until either protocol button is
		// selected.
		waitFor(() -> button(dialog, telnerex.commcell.CommcellStringBank.protocol_Http.getI18n()).isSelected()
				|| button(dialog, telnerex.commcell.CommcellStringBank.protocol_Https.getI18n()).isSelected() ? true : null);
		return dialog;
	}

	/** The text field beside the label. */
	private static javax.swing.JTextField field(java.awt.Container dialog, String label) {
		// Takes the first label whose text equals the label, then the first text field in that
		// label's parent. findFirst().get() throws NoSuchElementException when no label matches.
		return find(find(dialog, javax.swing.JLabel.class).stream().filter(each -> label.equals(each.getText())).findFirst().get().getParent(), javax.swing.JTextField.class).get(0);
	}

	@Test
	void viewTasksAndScheduleSummaryShowWhenTickedAndHideWhenUnticked() throws Exception {
		MainMenuBar bar = MainMenuBar.instance(telnerex.sys.RuntimeContext.instance().getMasterCSContext());
		telnerex.cte.component.dock.DockingManager docking = telnerex.cte.component.dock.CVDockableFrameManager.getInstance().getDockMgr();
		String tasks = telnerex.cte.component.dock.Feature.FeatureType.TASK.toString();
		telnerex.cte.component.dock.Workspace workspace = telnerex.frame.BaseFrame.instance().getWorkspace();
		// Open when any workspace document's feature is the TaskSummaryFeature singleton.
		java.util.concurrent.Callable<Boolean> summaryOpen = () -> java.util.Arrays.stream(workspace.getDocumentNames())
				.anyMatch(key -> workspace.getDocument(key).getFeature() == telnerex.schedule.TaskSummaryFeature.instance());
		// Four rounds alternate on, off, on, off. Each state is checked before the next click, so
		// a toggle that works only once fails.
		for (boolean shown : new boolean[] { true, false, true, false }) {
			SwingUtilities.invokeLater(bar.cnTasks::doClick);
			// A frame that is not there counts as not showing.
			waitFor(() -> (docking.getFrame(tasks) != null && docking.getFrame(tasks).isShowing()) == shown ? true : null);
			SwingUtilities.invokeLater(bar.scheduleSummary::doClick);
			// The summary document and the check state of its menu item both have to follow the
			// click.
			waitFor(() -> summaryOpen.call() == shown && bar.scheduleSummary.isSelected() == shown ? true : null);
		}
	}

	@Test
	void fileDeletePropertiesAndTheActionMenuActOnTheSelectedNode() throws Exception {
		CommNetTreeNode operators = node(StringBank.SECURITY.getI18n(), telnerex.treenode.TreenodeStringBank.CommCell_User_Groups.getI18n(), "operators");
		select(operators);
		MainMenuBar bar = MainMenuBar.instance(telnerex.sys.RuntimeContext.instance().getMasterCSContext());
		onEdt(() -> { // the browser's frame activated, as a click in it does: its Action menu in the bar
			javax.swing.JInternalFrame browser = (javax.swing.JInternalFrame) SwingUtilities.getAncestorOfClass(javax.swing.JInternalFrame.class, CNBrowser.instance().getTree());
			// Deselecting first makes setSelected(true) a real change, so the frame is activated
			// again.
			browser.setSelected(false);
			browser.setSelected(true);
			return null;
		});
		// getTaskMenu gives null until the Action menu is in the bar.
		javax.swing.JMenu action = waitFor(bar::getTaskMenu);
		// With operators selected, Delete, Properties and Send Message are all offered.
		assertEquals(java.util.List.of(true, true, true), onEdt(() -> menuState(bar, action)));
		SwingUtilities.invokeLater(bar.defaultPropertiesMenu::doClick);
		// Properties opens a BasicJDialog, which is cancelled at once.
		cancel(waitFor(() -> showing(telnerex.cte.component.BasicJDialog.class, null)));
		SwingUtilities.invokeLater(bar.fileMenu.getItem(MainMenuBar.DELETEINDEX)::doClick);
		// Answering No keeps operators, as the group names below show.
		answer(javax.swing.JOptionPane.NO_OPTION, null);
		CommNetTreeNode groups = node(StringBank.SECURITY.getI18n(), telnerex.treenode.TreenodeStringBank.CommCell_User_Groups.getI18n());
		assertEquals(java.util.List.of("master", "operators"), names(groups));
		// a group of one's own deleted with File > Delete, Yes: the menus act on it no more, and on nothing while none is selected
		telnerex.cte.component.BasicJDialog dialog = (telnerex.cte.component.BasicJDialog) choose(groups, StringBank.NEW_USER_GROUP_1.getI18n());
		ok(dialog, () -> find(dialog, javax.swing.JTextField.class).get(0).setText("Kiln crew"));
		// The new group appears as a child only after the dialog's OK is handled, so it is
		// awaited.
		CommNetTreeNode kiln = waitFor(() -> groups.getChildrens().stream().filter(g -> g.toString().equals("Kiln crew")).findFirst().orElse(null));
		select(kiln);
		SwingUtilities.invokeLater(bar.fileMenu.getItem(MainMenuBar.DELETEINDEX)::doClick);
		answer(javax.swing.JOptionPane.YES_OPTION, null);
		// After Yes, the group has left both the selection and the group names.
		waitFor(() -> selected() != kiln && !names(groups).contains("Kiln crew") ? true : null);
		// With nothing selected, Delete, Properties and Send Message are all gone or disabled.
		assertEquals(java.util.List.of(false, false, false), onEdt(() -> menuState(bar, action)));
	}

	/** Whether File > Delete and File > Properties are enabled, and the Action menu offers Send Message. */
	private static java.util.List<Boolean> menuState(MainMenuBar bar, javax.swing.JMenu action) {
		// JMenu.setSelected fires the menu's selected and deselected events without leaving it
		// open.
		action.setSelected(true); // built as it opens
		action.setSelected(false);
		return java.util.List.of(bar.fileMenu.getItem(MainMenuBar.DELETEINDEX).isEnabled(), bar.defaultPropertiesMenu.isEnabled(),
				item(action, telnerex.features.UserCommunicator.UserCommunicatorStringBank.Send_Message.getI18n()) != null);
	}

	/**
	 * Descriptions as the table shows them. allEvents also writes FAILED_1004 onto 503, whose job
	 * the search test treats as 1003.
	 */
	private static final String FAILED_1004 = "Backup job 1004 failed: the media was full.";
	private static final String FAILED_1003 = "Backup job 1003 failed: the client did not respond.";
	private static final String FULL = "Library DiskLib1 is 85% full.";

	/**
	 * The data's events within the 2 days the viewer shows, 502 (major) first, then 501 and 503
	 * (critical, of another message), and 500 of a week ago; Tools > Event Viewer's All Events.
	 */
	private static javax.swing.JTable allEvents() throws Exception {
		// Times are in whole epoch seconds. With now at 1000000, the rows get 991000, 992800,
		// 998200 and 395200.
		java.util.List<EventInfo> events = load().getEvents();
		int now = (int) (System.currentTimeMillis() / 1000);
		events.get(1).setTime(now - 9000);
		events.get(0).setTime(now - 7200);
		// other and old start as the first event of further load() calls. Then each gets its own
		// id and time, and other also gets its own code and description.
		EventInfo other = load().getEvents().get(0), old = load().getEvents().get(0);
		other.setEventId(503);
		other.setEventCode("19:858");
		other.setDescription(FAILED_1004);
		other.setTime(now - 1800);
		old.setEventId(500);
		old.setTime(now - 7 * 86400);
		events.add(other);
		events.add(old);
		// Both steps run under data's lock, so a reader that also locks data never sees the list
		// half replaced.
		synchronized (data) {
			data.getEvents().clear();
			data.getEvents().addAll(events);
		}
		MainMenuBar bar = MainMenuBar.instance(telnerex.sys.RuntimeContext.instance().getMasterCSContext());
		// Tools > Event Viewer, found in the bar by its action name and clicked on the EDT.
		SwingUtilities.invokeLater(() -> item(bar, MenuBarAction.EVENTVIEWER).doClick());
		String allEvents = telnerex.internalFrame.InternalFrameStringBank.All_Events.getI18n();
		// The showing tabbed pane that has an All Events tab. It is null until the viewer is up.
		javax.swing.JTabbedPane tabs = waitFor(() -> find(telnerex.frame.BaseFrame.instance(), javax.swing.JTabbedPane.class).stream()
				.filter(pane -> pane.isShowing() && pane.indexOfTab(allEvents) >= 0).findFirst().orElse(null));
		return onEdt(() -> {
			tabs.setSelectedIndex(tabs.indexOfTab(allEvents));
			// Re-applying the user's filter starts each test on the same filter, whatever the one
			// before left.
			telnerex.internalFrame.EventFrame.instance(telnerex.sys.RuntimeContext.instance().getMasterCSContext()).setFilterFromUserPreferences();
			// The first JTable inside the selected All Events tab.
			return find((java.awt.Container) tabs.getSelectedComponent(), javax.swing.JTable.class).get(0);
		});
	}

	/** The data's events, the user's filter and the viewer's as they were. */
	private static void reset() throws Exception {
		// The same lock and two-step swap as in allEvents, back to the loaded events.
		synchronized (data) {
			data.getEvents().clear();
			data.getEvents().addAll(load().getEvents());
		}
		// Severity, hidden messages and default filter are each set to null, then the viewer
		// re-applies the preferences.
		telnerex.controlpanel.userprefs.UserPreferences.instance().setEventSeverity(null);
		telnerex.controlpanel.userprefs.UserPreferences.instance().setHiddenEventMessages(null);
		telnerex.controlpanel.userprefs.UserPreferences.instance().setDefaultEventFilter(null);
		onEdt(() -> {
			telnerex.internalFrame.EventFrame.instance(telnerex.sys.RuntimeContext.instance().getMasterCSContext()).setFilterFromUserPreferences();
			return null;
		});
	}

	private static telnerex.dialog.SelectEventDialog search(javax.swing.JTable events) throws Exception {
		// Search Events is reached through row 0's context menu, so the table needs at least one
		// row.
		menu(events, 0, telnerex.internalFrame.InternalFrameStringBank.Search_Events666.getI18n());
		return waitFor(() -> showing(telnerex.dialog.SelectEventDialog.class, null));
	}

	/** Whether information, minor, major and critical are ticked. */
	private static java.util.List<Boolean> severities(telnerex.dialog.SelectEventDialog search) throws Exception {
		return onEdt(() -> find(search, javax.swing.JCheckBox.class).stream().map(javax.swing.JCheckBox::isSelected).collect(java.util.stream.Collectors.toList()));
	}

	@Test
	void theEventViewerListsTheAnomalousEventsOfTheDaysAskedFor() throws Exception {
		MainMenuBar bar = MainMenuBar.instance(telnerex.sys.RuntimeContext.instance().getMasterCSContext());
		SwingUtilities.invokeLater(() -> item(bar, MenuBarAction.EVENTVIEWER).doClick());
		// The label of the anomalous events' tab. Its parent panel holds the days box and the
		// Refresh button.
		javax.swing.JLabel last = waitFor(() -> find(telnerex.frame.BaseFrame.instance(), javax.swing.JLabel.class).stream()
				.filter(label -> label.isShowing() && telnerex.internalFrame.InternalFrameStringBank.Anomalous_Events_In_Last.getI18n().equals(label.getText()))
				.findFirst().orElse(null));
		onEdt(() -> {
			find(last.getParent(), telnerex.cte.component.JNumericTextField.class).get(0).setText("999"); // days
			button(last.getParent(), StringBank.REFRESH.getI18n()).doClick();
			return null;
		});
		// The table is searched for in the grandparent panel and accepted only once it has 2 rows,
		// that is, after the refresh.
		javax.swing.JTable events = waitFor(() -> find(last.getParent().getParent(), javax.swing.JTable.class).stream()
				.filter(table -> table.getRowCount() == 2).findFirst().orElse(null));
		// Column 7 of the model, compared as a Set so the row order does not matter.
		assertEquals(java.util.Set.of("Backup job 1003 failed: the client did not respond.", "Library DiskLib1 is 85% full."),
				onEdt(() -> java.util.Set.of(events.getModel().getValueAt(0, 7), events.getModel().getValueAt(1, 7))));
	}

	/** The descriptions of the table's rows, once it has that many. */
	private static java.util.List<Object> descriptions(javax.swing.JTable table, int rows) {
		// null while the row count differs, so waitFor keeps polling. The column index is found by
		// name and getValueAt works in view order, so sorted or reordered tables still read
		// descriptions.
		return table.getRowCount() != rows ? null : java.util.stream.IntStream.range(0, rows)
				.mapToObj(row -> table.getValueAt(row, table.getColumnModel().getColumnIndex(telnerex.table.EventTableModel.DESCRIPTION))).collect(java.util.stream.Collectors.toList());
	}

	/** Right-clicks the row of the table and chooses the entry of its menu. */
	private static void menu(javax.swing.JTable table, int row, String entry) throws Exception {
		onEdt(() -> {
			java.awt.Rectangle cell = table.getCellRect(row, 0, true);
			// A right press 2 pixels inside the row's first cell, with popupTrigger set to true so
			// the table's popup handling takes it as a menu request.
			table.dispatchEvent(new java.awt.event.MouseEvent(table, java.awt.event.MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
					java.awt.event.InputEvent.BUTTON3_DOWN_MASK, cell.x + 2, cell.y + 2, 1, true, java.awt.event.MouseEvent.BUTTON3));
			return null;
		});
		// All windows are searched, because a popup can sit in a window of its own.
		javax.swing.JPopupMenu popup = waitFor(() -> java.util.Arrays.stream(java.awt.Window.getWindows()).flatMap(window -> find(window, javax.swing.JPopupMenu.class).stream())
				.filter(javax.swing.JPopupMenu::isShowing).findFirst().orElse(null));
		JMenuItem item = onEdt(() -> item(popup, entry));
		SwingUtilities.invokeLater(() -> {
			// The popup is hidden before the click, so the next menu call does not find this one
			// still showing.
			popup.setVisible(false);
			item.doClick();
		});
	}

	/** Types the name in the bookmark's name box and presses its OK. */
	private static void name(String name) throws Exception {
		// The name box is the option pane in a showing window that contains a text field. null
		// until it appears.
		javax.swing.JOptionPane ask = waitFor(() -> java.util.Arrays.stream(java.awt.Window.getWindows()).filter(java.awt.Window::isShowing)
				.flatMap(window -> find(window, javax.swing.JOptionPane.class).stream()).filter(pane -> !find(pane, javax.swing.JTextField.class).isEmpty())
				.findFirst().orElse(null));
		SwingUtilities.invokeLater(() -> {
			find(ask, javax.swing.JTextField.class).get(0).setText(name);
			// The pane's first button is taken as its OK.
			find(ask, javax.swing.JButton.class).get(0).doClick();
		});
		// Waits until the box has closed, so the next step does not find it still open.
		closed(ask);
	}

	/** Go > Organize Bookmarks > Organize BookMarks, and its dialog. */
	private static telnerex.dialog.BookmarksDialog organize() throws Exception {
		go(telnerex.internalFrame.InternalFrameStringBank.Organize_BookMarks.getI18n());
		return waitFor(() -> showing(telnerex.dialog.BookmarksDialog.class, null));
	}

	private static void select(CommNetTreeNode node) throws Exception {
		// Queued on the EDT. The wait below confirms that the node became the selected one.
		SwingUtilities.invokeLater(() -> CNBrowser.instance().expandPath(node.getPath(), true));
		waitFor(() -> selected() == node ? node : null);
	}

	private static Object selected() {
		// null when nothing is selected, otherwise the last node of the selection path.
		return CNBrowser.instance().getTree().getSelectionPath() == null ? null
				: CNBrowser.instance().getTree().getSelectionPath().getLastPathComponent();
	}

	/** The tree's root when its row is the one selected. */
	private static Object selectedRoot() {
		// null unless row 0 is selected, so waits on it also require the selection to be on the
		// top row.
		return CNBrowser.instance().getTree().isRowSelected(0) ? CNBrowser.instance().getTree().getModel().getRoot() : null;
	}

	/** Chooses the entry of the main menu's Go menu. */
	private static void go(String entry) throws Exception {
		// The item is found on the EDT and clicked in a later EDT task, so go returns without
		// waiting for the action to finish.
		JMenuItem item = onEdt(() -> item(MainMenuBar.instance(telnerex.sys.RuntimeContext.instance().getMasterCSContext()).getBrowseMenu(), entry));
		SwingUtilities.invokeLater(item::doClick);
	}
}
