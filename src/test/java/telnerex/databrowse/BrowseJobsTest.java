/*
 * Drives the console's data browse features on a subclient: browse options, paged browse trees,
 * Find, the distribution chart, disaster recovery browse, Restore by Job, erase, media prediction
 * and Find Media. Each test opens its dialog through a tree node's menu entry, posts clicks that
 * may open modal windows with invokeLater, and polls for results with waitFor, whose lambdas
 * return null until the state is reached. The CommCellData loaded once in startConsole() is the
 * data the console serves; tests count its jobs to find the job an action submitted, and they read
 * or change its files and DR backup set inside synchronized (data). Browses that set a page size
 * of 3 reset the saved browser page size to 1000 in a finally block, since that preference
 * outlives the test.
 */
package telnerex.databrowse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static telnerex.ConsoleDriver.*;

import java.awt.Component;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import telnerex.commserve.CommCellData;
import telnerex.components.StringBank;
import telnerex.cte.component.CVFrame;
import telnerex.cte.component.FeatureDocument;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.dock.Workspace;
import telnerex.internalFrame.BrowseChartPanel;
import telnerex.internalFrame.DataBrowser;
import telnerex.treenode.CommNetTreeNode;

/**
 * The browse jobs of a subclient's backup data (its Restore and Find entries): the browse options'
 * copy precedence and deleted items, pages, a second browse, find, the distribution chart.
 */
class BrowseJobsTest {

	/**
	 * The CommCell data the console is logged in with; tests count its jobs and read its files and
	 * DR backup set from it.
	 */
	private static CommCellData data;

	@BeforeAll
	static void startConsole() throws Exception {
		// The loaded data is kept in the field as well as passed to login, so tests can inspect
		// the same object the console serves.
		data = load();
		login(data);
	}

	private static CommNetTreeNode documents() {
		// The tree path by node names from Client Computers down to fileserver's documents
		// subclient.
		return node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "defaultBackupSet", "documents");
	}

	@Test
	void theAdvancedOptionsGivePagesDeletedItemsAndTheCopyPrecedenceOfTheSubclientsPolicyWhoseCopiesEnterLists() throws Exception {
		// The Restore entry opens the browse options; the cast assumes choose returns that dialog.
		BrowseOptionDialogBeta dialog = (BrowseOptionDialogBeta) choose(documents(), StringBank.RESTORE.getI18n());
		BrowseOptionAdvancedBeta advanced = onEdt(() -> find(dialog, BrowseOptionAdvancedBeta.class).get(0));
		List<JNumericTextField> numbers = onEdt(() -> find(advanced, JNumericTextField.class));
		// Exactly two numeric fields are expected; any other count fails before the fields are
		// told apart.
		assertEquals(2, numbers.size(), "the page size and the copy precedence (served)");
		onEdt(() -> {
			// The page size field is the one whose text equals the current page size; the
			// assertion right after shows that getPageSize follows the field's text at once.
			numbers.stream().filter(field -> field.getText().equals(String.valueOf(advanced.getPageSize()))).findFirst().get().setText("3");
			assertEquals(3, advanced.getPageSize());
			// doClick toggles the box, so Show Deleted Items must start unticked for it to end
			// ticked.
			find(advanced, JCheckBox.class).stream().filter(box -> box.getText().equals(DatabrowseStringBank.Show_Deleted_Items.getI18n()))
					.findFirst().get().doClick();
			find(advanced, JCheckBox.class).stream().filter(box -> box.getText().equals(DatabrowseStringBank.Browse_from_copy_precedence7.getI18n()))
					.findFirst().get().doClick();
			return null;
		});
		// Enter in the copy precedence lists that precedence's copies, the dialog open
		JNumericTextField precedence = numbers.stream().filter(field -> !field.getText().equals("3")).findFirst().get();
		onEdt(() -> {
			// The tab holding the advanced panel is selected so that the panel is showing and its
			// field can take focus.
			javax.swing.JTabbedPane tabs = (javax.swing.JTabbedPane) SwingUtilities.getAncestorOfClass(javax.swing.JTabbedPane.class, advanced);
			// The tab index is the one whose component contains the advanced panel; getAsInt
			// throws if none does.
			tabs.setSelectedIndex(IntStream.range(0, tabs.getTabCount()).filter(i -> SwingUtilities.isDescendingFrom(advanced, tabs.getComponentAt(i))).findFirst().getAsInt());
			precedence.setText("2");
			return null;
		});
		waitFor(() -> { // the field's action is the focused field's
			if (precedence.isFocusOwner())
				return true;
			precedence.requestFocusInWindow(); // again until the dialog has the focus
			return null;
		});
		// Enter is dispatched straight to the field as a KEY_PRESSED event with no modifiers, once
		// the field owns the focus.
		onEdt(() -> {
			precedence.dispatchEvent(new java.awt.event.KeyEvent(precedence, java.awt.event.KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
					java.awt.event.KeyEvent.VK_ENTER, '\n'));
			return null;
		});
		JTable copies = onEdt(() -> find(advanced, JTable.class).get(0));
		// The poll waits for exactly one row whose second column is "Offsite"; the first column
		// must then name the policy, FileServers-30days.
		assertEquals(List.of("FileServers-30days", "Offsite"), waitFor(() -> copies.getRowCount() == 1 && "Offsite".equals(copies.getValueAt(0, 1))
				? List.of(copies.getValueAt(0, 0), copies.getValueAt(0, 1)) : null));
		// Enter lists the copies but must not confirm the dialog.
		assertTrue(onEdt(dialog::isShowing), "the dialog stays open");
		DataBrowser browser;
		try {
			// The page size reset runs even if browse throws, so later tests do not inherit pages
			// of 3.
			browser = browse(dialog);
		} finally {
			telnerex.controlpanel.userprefs.UserPreferences.instance().setBrowserPageSize(1000); // the browse saved 3; the others expect a page of all
		}
		// D: is expanded first, then Users under it; each expand waits for the node to hold
		// children.
		CommNetTreeNode users = expand(browser, expand(browser, browser.getRootNode(), "D:"), "Users");
		// alice's node is paged, since she has more files than one page holds.
		PagedBrowseNode alice = (PagedBrowseNode) expand(browser, users, "alice");
		// The first page must hold the first three names in name order.
		assertEquals(List.of("budget2027.xlsx", "design.pdf", "logo.png"), waitFor(() -> page(alice, 0, 3)), "by name");
		// With 8 files at 3 a page, the pages hold 3, 3 and 2, which makes 3 pages.
		assertEquals(3, waitFor(() -> alice.getNumOfPages() > 1 ? alice.getNumOfPages() : null), "8 files, 3 a page");
		// Selecting alice shows her rows and the browser's paging bar.
		select(browser, alice);
		javax.swing.JComponent bar = browser.getPagingPanel();
		waitFor(() -> bar.isShowing() && bar.getHeight() > 0 && button(bar, ">").isEnabled() ? bar : null); // laid out at once
		// The click is posted; page then polls until the node reports page 1 with 3 rows.
		SwingUtilities.invokeLater(button(bar, ">")::doClick);
		assertEquals(List.of("minutes.txt", "notes.txt", "photo.jpg"), waitFor(() -> page(alice, 1, 3)));
		SwingUtilities.invokeLater(button(bar, ">")::doClick);
		// The last page holds the remaining 8 - 2 × 3 = 2 files.
		assertEquals(List.of("plan.txt", "schedule.mpp"), waitFor(() -> page(alice, 2, 2)));
		// Two "<" clicks in one EDT task go from page 2 back to page 0.
		SwingUtilities.invokeLater(() -> {
			button(bar, "<").doClick();
			button(bar, "<").doClick();
		});
		assertEquals(List.of("budget2027.xlsx", "design.pdf", "logo.png"), waitFor(() -> page(alice, 0, 3)), "back on the first page");
		CommNetTreeNode bob = expand(browser, users, "bob");
		// bob shows two rows because Show Deleted Items was ticked; one of them is the file
		// deleted after its backup.
		assertEquals(List.of("old-draft.txt", "todo.txt"), waitFor(() -> names(bob).size() == 2 ? names(bob) : null),
				"the file deleted since its backup");
	}

	@Test
	void aSecondBrowseOpensItsOwnTabAndTheFindListsTheMatchingFilesPageByPage() throws Exception {
		Workspace workspace = CVFrame.instance().getWorkspace();
		// The tab count is taken before both browses, so the two new tabs are expected at indexes
		// tabs and tabs + 1.
		int tabs = onEdt(workspace::getTabCount);
		DataBrowser first = browse((BrowseOptionDialogBeta) choose(documents(), StringBank.RESTORE.getI18n()));
		// The Find entry opens the same options dialog class as Restore.
		BrowseOptionDialogBeta find = (BrowseOptionDialogBeta) choose(documents(), StringBank.FIND.getI18n());
		onEdt(() -> {
			// The FileName box is matched by literal text; its pattern field is the component
			// right after it in the same parent.
			JCheckBox name = find(find, JCheckBox.class).stream().filter(box -> "FileName".equals(box.getText())).findFirst().get();
			name.doClick();
			List<Component> row = Arrays.asList(name.getParent().getComponents());
			((JTextField) row.get(row.indexOf(name) + 1)).setText("*.txt, logo*");
			BrowseOptionAdvancedBeta advanced = find(find, BrowseOptionAdvancedBeta.class).get(0);
			// The page size is set to 3 in the same way as in the advanced options test.
			find(advanced, JNumericTextField.class).stream().filter(field -> field.getText().equals(String.valueOf(advanced.getPageSize()))).findFirst().get().setText("3");
			return null;
		});
		DataBrowser found;
		try {
			found = browse(find);
		} finally {
			// The saved page size is reset even if the Find browse throws.
			telnerex.controlpanel.userprefs.UserPreferences.instance().setBrowserPageSize(1000);
		}
		// The two browses must be distinct objects, each with its own tab.
		assertTrue(first != found);
		assertEquals(tabs + 2, (int) onEdt(workspace::getTabCount));
		// The two new tabs hold the two browsers' titles, in the order the browses were opened.
		assertEquals(List.of(first.getTitle(), found.getTitle()), onEdt(() -> IntStream.range(tabs, tabs + 2)
				.mapToObj(i -> ((FeatureDocument) workspace.getComponentAt(i)).getTitle()).collect(Collectors.toList())));
		// 3 a page, all 6 found on the pages
		JTable results = waitFor(() -> find(found.getContentPane(), JTable.class).stream().findFirst().orElse(null));
		// The paging panel is polled for because the results load after the browser opens.
		javax.swing.JComponent pages = waitFor(() -> find(found.getContentPane(), telnerex.ida.common.PagingPanel.class).stream().findFirst().orElse(null));
		// The first page's three paths are copied into a mutable list so the second page can be
		// appended.
		List<Object> paths = new java.util.ArrayList<Object>(waitFor(() -> rows(results, 3)));
		// The label gives the count across all pages, 6, while the table shows only 3.
		assertTrue(onEdt(() -> find(found.getContentPane(), JLabel.class).stream().anyMatch(label -> "6 items found".equals(label.getText()))), "the count of all");
		SwingUtilities.invokeLater(button(pages, ">")::doClick);
		// The poll returns null until the table shows three rows that were not all collected
		// already, which is the second page; 6 results at 3 a page leave exactly 3 there.
		paths.addAll(waitFor(() -> rows(results, 3) == null || paths.containsAll(rows(results, 3)) ? null : rows(results, 3)));
		// A null comparator sorts by natural order; the column holds path strings, so they sort
		// alphabetically.
		paths.sort(null);
		assertEquals(List.of("D:\\Users\\alice\\logo.png", "D:\\Users\\alice\\minutes.txt", "D:\\Users\\alice\\notes.txt",
				"D:\\Users\\alice\\plan.txt", "D:\\Users\\bob\\old-draft.txt", "D:\\Users\\bob\\todo.txt"), paths);
	}

	/** The paths of the table's rows once it has that many. */
	private static List<Object> rows(JTable table, int rows) {
		// Column 1 holds each row's path; returning null unless the row count is exactly right
		// lets callers wait for a given page.
		return table.getRowCount() != rows ? null : IntStream.range(0, rows).mapToObj(row -> table.getValueAt(row, 1)).collect(Collectors.toList());
	}

	@Test
	void aNewBrowseAtAnotherTimeRetitlesTheTabAndItsHeader() throws Exception {
		// A Restore browse is opened first; its title is the one a new browse must replace.
		DataBrowser browser = browse((BrowseOptionDialogBeta) choose(documents(), StringBank.RESTORE.getI18n()));
		String latest = onEdt(browser::getTitle);
		// New Browse reopens the browse options from within this browser.
		SwingUtilities.invokeLater(() -> button(browser.getContentPane(), StringBank.NEW_BROWSE.getI18n()).doClick());
		BrowseOptionDialogBeta dialog = waitFor(() -> showing(BrowseOptionDialogBeta.class, null));
		onEdt(() -> {
			// Specify Browse Time switches the options from the latest data to a time range.
			button(dialog, DatabrowseStringBank.Specify_Browse_Time.getI18n()).doClick();
			return null;
		});
		// The null is cast to ActionEvent to select that overload of okButtonActionPerformed.
		SwingUtilities.invokeLater(() -> dialog.okButtonActionPerformed((java.awt.event.ActionEvent) null));
		// The poll returns null while the title still equals the earlier one.
		String title = waitFor(() -> browser.getTitle().equals(latest) ? null : browser.getTitle());
		// A time-range title reads "Client: fileserver, data from <start> to <end> (<extra>)".
		assertTrue(title.matches("Client: fileserver, data from .+ to .+ \\(.+\\)"), title);
		// The tab's FeatureDocument is found as the one holding a table inside this browser's
		// content pane.
		FeatureDocument document = waitFor(() -> find(CVFrame.instance().getWorkspace(), FeatureDocument.class).stream()
				.filter(each -> find(each, JTable.class).stream().anyMatch(table -> SwingUtilities.isDescendingFrom(table, browser.getContentPane())))
				.findFirst().orElse(null));
		// The tab title may change after the browser's title, so it is polled until the two match.
		assertEquals(title, waitFor(() -> title.equals(document.getTitle()) ? document.getTitle() : null));
		// The document's header label must carry the same title.
		assertTrue(onEdt(() -> find(document, JLabel.class).stream().anyMatch(label -> title.equals(label.getText()))), "the header");
	}

	@Test
	void theDistributionChartShowsTheLargestFilesOfTheBrowsedFolderAndSavesThem() throws Exception {
		DataBrowser browser = browse((BrowseOptionDialogBeta) choose(documents(), StringBank.RESTORE.getI18n()));
		BrowseChartPanel chart = onEdt(() -> find(browser.getContentPane(), BrowseChartPanel.class).get(0));
		onEdt(() -> {
			com.jidesoft.swing.JideToggleButton pie = find(browser.getContentPane(), com.jidesoft.swing.JideToggleButton.class).get(0);
			// The first toggle button is the pie view; doClick toggles it, so it is clicked only
			// when not yet selected.
			if (!pie.isSelected())
				pie.doClick();
			return null;
		});
		// Selecting D: makes the chart show that folder's files.
		select(browser, expand(browser, browser.getRootNode(), "D:"));
		// The poll waits until the labels list photo.jpg and a total size line that starts with a
		// digit.
		List<String> labels = waitFor(() -> {
			List<String> texts = find(chart, JLabel.class).stream().map(JLabel::getText).collect(Collectors.toList());
			return texts.stream().anyMatch(text -> text != null && text.startsWith("photo.jpg"))
					&& texts.stream().anyMatch(text -> text != null && text.matches("Total data size \\d.*")) ? texts : null; // its size after a space
		});
		// Each file label reads as name, " : ", size and an opening bracket, as in "report.docx :
		// 80.00 KB (".
		assertTrue(labels.stream().anyMatch(text -> text.startsWith("report.docx : 80.00 KB (")), labels.toString());

		java.io.File folder = java.nio.file.Files.createTempDirectory("chart").toFile();
		// The MHTML save button is found by its action command, not by its label.
		SwingUtilities.invokeLater(() -> find(chart, javax.swing.JButton.class).stream().filter(save -> "MHTML".equals(save.getActionCommand())).findFirst().get().doClick());
		// The file chooser is found by scanning every showing JDialog for one that contains a
		// JFileChooser.
		javax.swing.JFileChooser chooser = waitFor(() -> {
			for (java.awt.Window window : java.awt.Window.getWindows())
				if (window.isShowing() && window instanceof javax.swing.JDialog && !find((javax.swing.JDialog) window, javax.swing.JFileChooser.class).isEmpty())
					return find((javax.swing.JDialog) window, javax.swing.JFileChooser.class).get(0);
			return null;
		});
		SwingUtilities.invokeLater(() -> {
			// The file is named "chart" in the new folder; the wait below accepts whichever single
			// file appears, not a fixed name.
			chooser.setSelectedFile(new java.io.File(folder, "chart"));
			chooser.approveSelection();
		});
		// The poll waits for exactly one file with a nonzero length, so a file still being created
		// is not read.
		java.io.File saved = waitFor(() -> folder.listFiles().length == 1 && folder.listFiles()[0].length() > 0 ? folder.listFiles()[0] : null);
		String export = new String(java.nio.file.Files.readAllBytes(saved.toPath()));
		saved.delete();
		// The file is deleted before the folder because File.delete does not remove a directory
		// that still has entries.
		folder.delete();
		assertTrue(export.contains("photo.jpg"), export);
		// The summary's client cell comes from the browser's title, which for this browse says the
		// latest data.
		assertTrue(export.contains("Client:</th><td>fileserver, the latest data"), "the summary's client, from the title: " + export);
	}

	@Test
	void theDisasterRecoveryBrowseListsTheDrBackupSetsFilesRecoveredToTheComputerChosenAndItsRefusalEndsTheWaitWithTheError() throws Exception {
		CommNetTreeNode root = telnerex.treenode.CommNetBrowserRootNode.instance(telnerex.sys.RuntimeContext.instance().getMasterCSContext());
		// The root node's Browse and Recover entry opens the browse options of the disaster
		// recovery backup set.
		DataBrowser browser = browse((BrowseOptionDialogBeta) choose(root, telnerex.treenode.CommNetBrowserRootNode.BROWSE_RECOVER));
		// The set's files lie under C:, DR and SET_1007.
		CommNetTreeNode set = expand(browser, expand(browser, expand(browser, browser.getRootNode(), "C:"), "DR"), "SET_1007");
		assertEquals(List.of("commserv.dmp", "history.dmp"), waitFor(() -> names(set).size() == 2 ? names(set) : null));
		// recovered out of place to a computer chosen among the DR restore's destinations: the Windows file system clients
		select(browser, set);
		// The first logical child of the selected set is the file whose restore box is ticked
		// next.
		CommNetBrowseTreeNode dump = (CommNetBrowseTreeNode) waitFor(() -> set.getLogicalChildCount() > 0 ? set.getLogicalChildAt(0) : null);
		onEdt(() -> {
			dump.toggleRestoreCheck();
			return null;
		});
		// Jobs submitted later are appended, so the new job will sit at index jobs.
		int jobs = jobs(data).size();
		SwingUtilities.invokeLater(() -> button(browser.getContentPane(), StringBank.RECOVER_ALL_SELECTED_DOTS_1.getI18n()).doClick());
		telnerex.schedule.common.TaskDialog task = waitFor(() -> showing(telnerex.schedule.common.TaskDialog.class, null));
		telnerex.schedule.restore.RestoreDestinationPanel destination = onEdt(() -> find(task, telnerex.schedule.restore.RestoreDestinationPanel.class).get(0));
		javax.swing.JComboBox<?> clients = onEdt(() -> find(destination, javax.swing.JComboBox.class).get(0));
		// The destination choices are the Windows file system clients, fileserver and then
		// standin.
		assertEquals(List.of("fileserver", "standin"), onEdt(() -> IntStream.range(0, clients.getItemCount()).mapToObj(i -> clients.getItemAt(i).toString()).toList()));
		onEdt(() -> {
			clients.setSelectedIndex(0);
			find(destination, JCheckBox.class).get(0).doClick(); // out of place
			return null;
		});
		SwingUtilities.invokeLater(() -> button(destination, StringBank.BROWSE.getI18n()).doClick()); // fileserver's disk, as its file system agent browses it
		telnerex.client.clientbrowse.ClientBrowseDialog disk = waitFor(() -> showing(telnerex.client.clientbrowse.ClientBrowseDialog.class, null));
		// The browse lists the chosen client's disks; a single root child, D:, is expected.
		assertEquals("D:", waitFor(() -> disk.getExplorer().getRootNode().getChildCount() == 1 ? disk.getExplorer().getRootNode().getChildAt(0).toString() : null));
		onEdt(() -> {
			// The browse dialog is closed through its own handler, and the path is typed straight
			// into the destination field.
			disk.closeButtonActionPerformed(null);
			destination.destPathField.setText("E:\\DR restored");
			return null;
		});
		SwingUtilities.invokeLater(() -> button(task, telnerex.schedule.ScheduleStringBank.OK.getI18n()).doClick());
		// The poll returns null until the job list grows, then takes the first new job.
		telnerex.commserve.JobData job = waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
		// The job must carry the restore category, the chosen client's id and the path typed
		// above.
		assertEquals(List.of("restore", 3, "E:\\DR restored"), List.of(job.getCategory(), job.getDestClientId(), job.getDestPath()));

		telnerex.msgs.CvEntities.GenericEntity dr;
		// The DR backup set is taken out under the data's lock so that the next browse finds none.
		synchronized (data) {
			dr = data.getDrBackupSet();
			data.setDrBackupSet(null);
		}
		try {
			SwingUtilities.invokeLater(() -> item(telnerex.components.JExplorer.createPopupMenu(root), telnerex.treenode.CommNetBrowserRootNode.BROWSE_RECOVER).doClick());
			// The browse ends with a message whose text must mention the missing set; answer
			// presses OK and returns that text.
			assertTrue(answer(javax.swing.JOptionPane.OK_OPTION, null).contains("no disaster recovery backup set"));
		} finally {
			synchronized (data) {
				// The DR backup set is put back even if the assertion fails, so later tests find
				// it again.
				data.setDrBackupSet(dr);
			}
		}
	}

	@Test
	void restoreByJobOfAMacFileSystemJobKeepsTheAppleResourceForkDataRecovered() throws Exception {
		JTable history = restoreByJob("1010"); // macstation's Macintosh File System backup
		// Restore Selected Jobs opens the older restore options dialog.
		telnerex.oldschedule.restore.RestoreOptionDialog options = waitFor(() -> showing(telnerex.oldschedule.restore.RestoreOptionDialog.class, null));
		SwingUtilities.invokeLater(() -> button(options, StringBank.ADVANCED.getI18n()).doClick());
		telnerex.oldschedule.ida.common.restore.RestoreOptionAdvancedDialog advanced = waitFor(() -> showing(telnerex.oldschedule.ida.common.restore.RestoreOptionAdvancedDialog.class, null));
		String apple = telnerex.ida.common.CommonStringBank.Recover_Apple_Resource_Fork_Data.getI18n();
		waitFor(() -> modalLoopsBegun() ? true : null);
		// The Apple resource fork box must be ticked and disabled, giving [true, false].
		assertEquals(List.of(true, false), onEdt(() -> List.of(button(advanced, apple).isSelected(), button(advanced, apple).isEnabled())), "ticked and locked");
		// OK is pressed with nothing changed.
		ok(advanced, () -> {});
		// The restore options must still report the resource fork recovery as on after the
		// advanced dialog closed.
		assertEquals(true, onEdt(() -> options.isAppleResourceRecover()), "OK keeps it on");
		cancel(options);
		onEdt(() -> {
			// The job history window is disposed as well, since neither dialog closes it.
			SwingUtilities.getWindowAncestor(history).dispose();
			return null;
		});
	}

	/** Restore by Job: the CommCell's job history, the job of the id given chosen and Restore Selected Jobs pressed; the history's table. */
	private static JTable restoreByJob(String job) throws Exception {
		CommNetTreeNode root = telnerex.treenode.CommNetBrowserRootNode.instance(telnerex.sys.RuntimeContext.instance().getMasterCSContext());
		// Restore by Job opens the job filter dialog first.
		javax.swing.JDialog filter = choose(root, telnerex.treenode.CommNetBrowserRootNode.RESTORE_BY_JOB);
		// OK in the filter opens the job history dialog.
		SwingUtilities.invokeLater(() -> button(filter, telnerex.jobmanager.JobmanagerStringBank.OK.getI18n()).doClick());
		JTable history = waitFor(() -> {
			javax.swing.JDialog results = showing(javax.swing.JDialog.class, filter);
			// The poll returns null until the history dialog shows a table with at least one row.
			return results == null || find(results, JTable.class).isEmpty() || find(results, JTable.class).get(0).getRowCount() == 0 ? null : find(results, JTable.class).get(0);
		});
		// The row whose first column is the job id is taken; getAsInt throws if the id is missing.
		int row = onEdt(() -> IntStream.range(0, history.getRowCount()).filter(r -> job.equals(String.valueOf(history.getValueAt(r, 0)))).findFirst().getAsInt());
		// The selection and the click run in one posted task because the click opens the modal
		// restore options.
		SwingUtilities.invokeLater(() -> {
			history.setRowSelectionInterval(row, row);
			button(SwingUtilities.getWindowAncestor(history), telnerex.jobmanager.JobmanagerStringBank.Restore_Selected_Jobs.getI18n()).doClick();
		});
		return history;
	}

	@Test
	void restoreByJobOffersTheClientsTheJobsDataCanGoToAndRestoresItsFiles() throws Exception {
		JTable history = restoreByJob("1002");
		telnerex.oldschedule.restore.RestoreOptionDialog options = waitFor(() -> showing(telnerex.oldschedule.restore.RestoreOptionDialog.class, null));
		javax.swing.JComboBox<?> clients = onEdt(() -> find(options, javax.swing.JComboBox.class).get(0));
		// The destination choices offered for job 1002 are fileserver and standin.
		assertEquals(List.of("fileserver", "standin"), onEdt(() -> IntStream.range(0, clients.getItemCount()).mapToObj(i -> clients.getItemAt(i).toString()).toList()));
		int jobs = jobs(data).size();
		// This dialog's button is matched by the literal text "OK".
		SwingUtilities.invokeLater(() -> button(options, "OK").doClick());
		telnerex.commserve.JobData job = waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
		assertEquals("Restore", job.getJobType());
		// The job's paths must include the file backed up by job 1002.
		assertTrue(job.getPaths().contains("D:\\Documents\\report.docx"), job.getPaths().toString());
		// The message shown after submitting is dismissed with OK.
		answer(javax.swing.JOptionPane.OK_OPTION, null);
		onEdt(() -> {
			SwingUtilities.getWindowAncestor(history).dispose();
			return null;
		});
	}

	@Test
	void restoreByJobsAdvancedOptionsKeepNoImpersonationRefusedForItsPasswordAndTakeACopyPrecedence() throws Exception {
		JTable history = restoreByJob("1002");
		telnerex.oldschedule.restore.RestoreOptionDialog options = waitFor(() -> showing(telnerex.oldschedule.restore.RestoreOptionDialog.class, null));
		SwingUtilities.invokeLater(() -> button(options, StringBank.ADVANCED.getI18n()).doClick());
		telnerex.oldschedule.ida.common.restore.RestoreOptionAdvancedDialog advanced = waitFor(() -> showing(telnerex.oldschedule.ida.common.restore.RestoreOptionAdvancedDialog.class, null));
		String impersonate = telnerex.ida.common.CommonStringBank.Impersonate_NT_user.getI18n();
		waitFor(() -> modalLoopsBegun() ? true : null);
		SwingUtilities.invokeLater(() -> { // a user name, no password
			button(advanced, impersonate).doClick();
			// The user name goes into the first text field that is not a password field; the
			// password stays empty and OK is pressed in the same task.
			find(advanced, JTextField.class).stream().filter(field -> !(field instanceof javax.swing.JPasswordField)).findFirst().get().setText("bob");
			advanced.getOkButton().doClick();
		});
		// The refusal message must equal the string bank's text for that key.
		assertEquals(telnerex.ida.common.CommonStringBank.dialog_RestoreOptionAdvancedDialog_key15.getI18n(), answer(javax.swing.JOptionPane.OK_OPTION, null));
		cancel(advanced);
		SwingUtilities.invokeLater(() -> button(options, StringBank.ADVANCED.getI18n()).doClick());
		// The same dialog object is expected to show again when Advanced is pressed a second time.
		waitFor(() -> advanced.isShowing() && modalLoopsBegun() ? true : null);
		assertEquals(false, onEdt(() -> button(advanced, impersonate).isSelected()), "opened again, the impersonation refused is not kept");

		// Change... of the copy precedence: the media agents offered, the synchronous copy 2 taken
		SwingUtilities.invokeLater(() -> button(advanced, StringBank.CHANGE_DOT_1.getI18n()).doClick());
		// Change... opens the copy precedence dialog.
		telnerex.dialog.CopyPrecedenceDialog precedence = waitFor(() -> showing(telnerex.dialog.CopyPrecedenceDialog.class, null));
		javax.swing.JComboBox<?> agents = onEdt(() -> find(precedence, javax.swing.JComboBox.class).get(0));
		// The media agents offered are the any-media-agent entry first and then standin.
		assertEquals(List.of(telnerex.ida.common.CommonStringBank._24ANY_MEDIAAGENT25.getI18n(), "standin"),
				onEdt(() -> IntStream.range(0, agents.getItemCount()).mapToObj(i -> agents.getItemAt(i).toString()).toList()));
		ok(precedence, () -> {
			// The copy precedence option is chosen and 2 typed, then ok confirms.
			button(precedence, StringBank.RESTORE_COPY_PRECEDENCE_1.getI18n()).doClick();
			find(precedence, JTextField.class).get(0).setText("2");
		});
		// The label reads the copy precedence prefix, " 2 " and the synchronous marker joined
		// together.
		assertTrue(onEdt(() -> find(advanced, JLabel.class).stream().anyMatch(label -> (StringBank.RESTORE_FROM_COPY_PRECEDENCE_1.getI18n() + " 2 "
				+ StringBank.SYNCHRONOUS_BRACKET_1.getI18n()).equals(label.getText()))));
		cancel(advanced);
		cancel(options);
		onEdt(() -> {
			SwingUtilities.getWindowAncestor(history).dispose();
			return null;
		});
	}

	@Test
	void eraseBackedUpDataErasesTheFileCheckedInTheEraseBrowse() throws Exception {
		CommNetTreeNode backupSet = node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "fileserver", "File System", "defaultBackupSet");
		// The popup is built for the backup set node and its Erase Backup Data item clicked; the
		// confirmation is answered Yes.
		SwingUtilities.invokeLater(() -> item(telnerex.components.JExplorer.createPopupMenu(backupSet), StringBank.ERASE_BACKUP_DATA_1.getI18n()).doClick());
		answer(javax.swing.JOptionPane.YES_OPTION, null);
		BrowseOptionDialogBeta options = waitFor(() -> showing(BrowseOptionDialogBeta.class, null));
		// The browse options are confirmed unchanged, which opens the erase browser dialog.
		SwingUtilities.invokeLater(() -> options.okButtonActionPerformed((java.awt.event.ActionEvent) null));
		DataBrowserDialog erase = waitFor(() -> showing(DataBrowserDialog.class, null));
		telnerex.components.JBrowseBExplorer explorer = erase.getExplorer();
		// The explorer's root node arrives after the dialog shows, so it is polled for.
		CommNetTreeNode top = waitFor(explorer::getRootNode);
		CommNetTreeNode set = expand(explorer, top, "defaultBackupSet"); // below the agent
		CommNetTreeNode bob = expand(explorer, expand(explorer, expand(explorer, set, "D:"), "Users"), "bob");
		onEdt(() -> {
			// Selecting bob loads his files as logical children.
			explorer.getTree().getTree().setSelectionPath(new TreePath(bob.getPath()));
			return null;
		});
		// bob's first logical child is the file checked for erasing.
		CommNetBrowseTreeNode todo = (CommNetBrowseTreeNode) waitFor(() -> bob.getLogicalChildCount() > 0 ? bob.getLogicalChildAt(0) : null);
		onEdt(() -> {
			todo.toggleRestoreCheck();
			return null;
		});
		// OK in the erase browser submits the erase.
		SwingUtilities.invokeLater(() -> erase.okButtonActionPerformed(null));
		waitFor(() -> {
			synchronized (data) {
				return data.getFiles().stream().noneMatch(file -> file.getPath().equals("D:\\Users\\bob\\todo.txt")) ? true : null;
			}
		});
		synchronized (data) {
			// Only the checked file may go; alice's notes.txt must remain.
			assertTrue(data.getFiles().stream().anyMatch(file -> file.getPath().equals("D:\\Users\\alice\\notes.txt")), "the others stay");
		}
	}

	@Test
	void predictMediaOfTheCheckedFileStartsAMediaPredictionJobOfIt() throws Exception {
		DataBrowser browser = browse((BrowseOptionDialogBeta) choose(documents(), StringBank.RESTORE.getI18n()));
		CommNetTreeNode documentsFolder = expand(browser, expand(browser, browser.getRootNode(), "D:"), "Documents");
		select(browser, documentsFolder);
		// The first logical child of the selected Documents folder is the file checked for media
		// prediction.
		CommNetBrowseTreeNode budget = (CommNetBrowseTreeNode) waitFor(() -> documentsFolder.getLogicalChildCount() > 0 ? documentsFolder.getLogicalChildAt(0) : null);
		onEdt(() -> {
			budget.toggleRestoreCheck();
			return null;
		});
		// The job count is taken before submitting, so the new job is found at index jobs.
		int jobs = jobs(data).size();
		SwingUtilities.invokeLater(() -> button(browser.getContentPane(), StringBank.PREDICT_MEDIA.getI18n()).doClick());
		telnerex.schedule.common.TaskDialog task = waitFor(() -> showing(telnerex.schedule.common.TaskDialog.class, null));
		SwingUtilities.invokeLater(() -> button(task, telnerex.schedule.ScheduleStringBank.OK.getI18n()).doClick());
		telnerex.commserve.JobData job = waitFor(() -> jobs(data).size() > jobs ? jobs(data).get(jobs) : null);
		assertEquals("Media Prediction", job.getJobType());
		assertEquals(1, job.getPaths().size());
		// The job's one path must end with the checked file's name.
		assertTrue(job.getPaths().get(0).endsWith("budget.xlsx"), job.getPaths().toString());

		// the folder's Find searches what it holds
		SwingUtilities.invokeLater(() -> item(telnerex.components.JExplorer.createPopupMenu(documentsFolder), StringBank.FIND.getI18n()).doClick());
		// The first showing JDialog found is taken as the Find dialog, so its title is checked
		// next.
		javax.swing.JDialog find = waitFor(() -> showing(javax.swing.JDialog.class, null));
		assertEquals(telnerex.features.supersearch.SupersearchStringBank.Find.getI18n(), find.getTitle());
		SwingUtilities.invokeLater(() -> button(find, telnerex.features.supersearch.SupersearchStringBank.Search.getI18n()).doClick());
		// The results table is taken at once; its rows are polled for after Search.
		JTable found = onEdt(() -> find(find, JTable.class).get(0));
		// The folder's Find must list exactly its two files, in this order.
		assertEquals(List.of("budget.xlsx", "report.docx"), waitFor(() -> found.getRowCount() == 2 ? List.of(found.getValueAt(0, 0), found.getValueAt(1, 0)) : null));
		onEdt(() -> {
			// The Find dialog is disposed because this test opens no other way to close it.
			find.dispose();
			return null;
		});
	}

	@Test
	void listMediaListsTheMediaHoldingTheSubclientsData() throws Exception {
		// Find Media opens the older BrowseOptionDialog, not the Beta one.
		BrowseOptionDialog dialog = (BrowseOptionDialog) choose(documents(), StringBank.FIND_MEDIA.getI18n());
		SwingUtilities.invokeLater(() -> dialog.getOkButton().doClick());
		// The media list appears in an option pane, so the table is searched for in any showing
		// JDialog that holds a JOptionPane.
		JTable media = waitFor(() -> java.util.Arrays.stream(java.awt.Window.getWindows()).filter(window -> window.isShowing() && window instanceof javax.swing.JDialog
				&& !find((java.awt.Container) window, javax.swing.JOptionPane.class).isEmpty())
				.flatMap(window -> find((java.awt.Container) window, JTable.class).stream()).findFirst().orElse(null));
		// The first column lists the media holding the subclient's data, in the order shown.
		assertEquals(List.of("DL1-V0101", "CL1-B0007"), onEdt(() -> IntStream.range(0, media.getRowCount()).mapToObj(row -> media.getValueAt(row, 0)).toList()));
		// The option pane is dismissed with OK.
		answer(javax.swing.JOptionPane.OK_OPTION, null);
	}

	@Test
	void theFileRecoveryMediaAgentOfAVirtualServerBrowseIsTheInstancesDefault() throws Exception {
		node(StringBank.CLIENT_COMPUTERS_1.getI18n(), "dbserver"); // the clients loaded
		telnerex.msgs.EVGui.VirtaulServerInstanceInfo instance = new telnerex.msgs.EVGui.VirtaulServerInstanceInfo();
		// Only the instance's default Unix FBR media agent is set, with a media agent id of 6.
		instance.setDefaultFBRUnixMediaAgent(new telnerex.msgs.CvEntities.MediaAgentEntity());
		instance.getDefaultFBRUnixMediaAgent().setMediaAgentId(6); // db2server, the Unix client after dbserver
		assertEquals("db2server", onEdt(() -> { // as the browse's media agents panel builds it
			telnerex.components.PriorityAdvancedEntityPanel.FBRMACombo combo = new telnerex.components.PriorityAdvancedEntityPanel.FBRMACombo(
					instance, telnerex.commcell.CommCellAware.DEFAULT);
			// setDafultMASelected picks the instance's default from the combo's entries, whose
			// name is then read.
			combo.setDafultMASelected();
			return combo.getSelectedFBRMAEntity().getMediaAgentName();
		}));
	}

	/** Presses OK in the browse options and waits for the browser it opens, its root loaded. */
	@Test
	void ctrlFInTheBrowsedTreeAsksForTheTextEachTimeAndSelectsTheRowHoldingIt() throws Exception {
		DataBrowser browser = browse((BrowseOptionDialogBeta) choose(documents(), StringBank.RESTORE.getI18n()));
		javax.swing.JTree tree = onEdt(() -> browser.getExplorer().getTree().getTree());
		// The poll waits until the tree shows more than its root row.
		waitFor(() -> tree.getRowCount() > 1 ? true : null);
		// Two searches in turn check that each Ctrl+F asks for new text rather than reusing the
		// last one.
		for (String text : new String[] { "defaultBackupSet", "File System" }) {
			javax.swing.KeyStroke ctrlF = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F, java.awt.event.InputEvent.CTRL_DOWN_MASK);
			// The Ctrl+F action is looked up through the tree's ancestor-of-focused input map and
			// fired with notifyAction, so the tree needs no focus.
			SwingUtilities.invokeLater(() -> SwingUtilities.notifyAction(
					tree.getActionMap().get(tree.getInputMap(javax.swing.JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(ctrlF)), ctrlF,
					new java.awt.event.KeyEvent(tree, java.awt.event.KeyEvent.KEY_PRESSED, 0, ctrlF.getModifiers(), ctrlF.getKeyCode(), (char) 6),
					tree, ctrlF.getModifiers()));
			// The input dialog is found as the first showing JDialog that contains a JOptionPane.
			javax.swing.JOptionPane pane = waitFor(() -> java.util.Arrays.stream(java.awt.Window.getWindows())
					.filter(window -> window.isShowing() && window instanceof javax.swing.JDialog)
					.flatMap(window -> find((javax.swing.JDialog) window, javax.swing.JOptionPane.class).stream()).findFirst().orElse(null));
			SwingUtilities.invokeLater(() -> {
				pane.setInputValue(text);
				// Setting the pane's value to OK closes it and hands the input value to the
				// search.
				pane.setValue(javax.swing.JOptionPane.OK_OPTION);
			});
			// The selection's last path component must read as the text searched for.
			assertEquals(text, waitFor(() -> tree.getSelectionPath() != null && text.equals(String.valueOf(tree.getSelectionPath().getLastPathComponent()))
					? text : null));
		}
	}

	/**
	 * Presses OK in the browse options and waits for the browser it opens to have its root node
	 * loaded.
	 */
	private static DataBrowser browse(BrowseOptionDialogBeta dialog) throws Exception {
		SwingUtilities.invokeLater(() -> dialog.okButtonActionPerformed((java.awt.event.ActionEvent) null));
		// The poll returns null until the dialog has created its browser and that browser has a
		// root node.
		return waitFor(() -> dialog.getDataBrowser() != null && dialog.getDataBrowser().getRootNode() != null ? dialog.getDataBrowser() : null);
	}

	/** Expands the child of the name in the browser's tree and waits for it to hold children. */
	private static CommNetTreeNode expand(DataBrowser browser, CommNetTreeNode parent, String name) throws Exception {
		// Delegates to the explorer overload using the browser's explorer.
		return expand(browser.getExplorer(), parent, name);
	}

	private static CommNetTreeNode expand(telnerex.components.JExplorer explorer, CommNetTreeNode parent, String name) throws Exception {
		// The child is polled for by its toString, since the parent's children may still be
		// loading.
		CommNetTreeNode child = waitFor(() -> IntStream.range(0, parent.getChildCount()).mapToObj(i -> (CommNetTreeNode) parent.getChildAt(i))
				.filter(node -> node.toString().equals(name)).findFirst().orElse(null));
		onEdt(() -> {
			explorer.getTree().getTree().expandPath(new TreePath(child.getPath()));
			return null;
		});
		// A node counts as expanded once it has tree children or logical children (rows),
		// whichever it holds.
		return waitFor(() -> child.getChildCount() + child.getLogicalChildCount() > 0 ? child : null);
	}

	private static void select(DataBrowser browser, CommNetTreeNode node) throws Exception {
		onEdt(() -> {
			// Selecting the node's path shows its rows in the browser's list and paging bar.
			browser.getExplorer().getTree().getTree().setSelectionPath(new TreePath(node.getPath()));
			return null;
		});
	}

	/**
	 * The names of the rows of the node's page, in their order, once it is that page and shows that many
	 * (null while the reply's thread is still making the page states, whose rows getRowCount reads).
	 */
	private static List<String> page(PagedBrowseNode node, int page, int rows) {
		try {
			// Rows are read by logical index within the current page, so page 0 with 3 rows gives
			// indexes 0 to 2.
			return node.getPage() != page || node.getRowCount() != rows ? null
					: IntStream.range(0, rows).mapToObj(i -> node.getLogicalChildAt(i).toString()).collect(Collectors.toList());
		} catch (ArrayIndexOutOfBoundsException pagesBeingMade) {
			return null;
		}
	}

	/** The names of the node's rows (its logical children), sorted. */
	private static List<String> names(CommNetTreeNode node) {
		// Sorting makes the result independent of the order in which the rows arrive.
		return IntStream.range(0, node.getLogicalChildCount()).mapToObj(i -> node.getLogicalChildAt(i).toString()).sorted().collect(Collectors.toList());
	}
}
