/*
 * Lays out a Find panel: an optional input form above two tabs, one for the results table and one
 * for a selection table that items are copied into with Add to Selection. The Search button reads
 * the form into the panel's OldSearchInput through readInput. doSearch then clears the results and
 * has an OldSearchResult load into the results table. Every panel shares one static name-pattern
 * history. showFindDialog wraps a panel in a non-modal dialog whose Recover Selected button
 * restores the items of whichever tab is showing.
 */
package telnerex.features.supersearch;

import telnerex.cte.component.LayoutUtils;
import telnerex.databrowse.ClientRootNode2;
import telnerex.frame.BaseFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * The Find panel: the search input (name pattern with its history, folder) on the left and, on
 * the right, the tabs of the results and of the items picked from them for a restore.
 */
public class SearchInputPanel extends JPanel {
	/**
	 * Shared by all panels for the life of the class; the name combo box is built on this vector,
	 * and the newest entry goes to index 0.
	 */
	private static final Vector<String> namePatternHistory = new Vector<String>();

	private final OldSearchInput input;
	private final JComboBox namePattern = createAutoCompleteTF(namePatternHistory, true);
	private final JTextField folder = new JTextField(30);
	/**
	 * The results tab acts on its selected rows; the selection tab (true) acts on all of its rows,
	 * which is what Recover Selected restores while that tab is shown.
	 */
	private final SearchResultTable resultTable = new SearchResultTable(false);
	private final SearchResultTable selectedItemsTable = new SearchResultTable(true);
	private final JTabbedPane rightPanel = new JTabbedPane();

	private SearchInputPanel(OldSearchInput input, boolean showInput, boolean jobMode) {
		super(new BorderLayout(5, 5));
		this.input = input;
		resultTable.setTimeZone(input.getContext().getTimeZone());
		selectedItemsTable.setTimeZone(input.getContext().getTimeZone());
		JButton add = new JButton(SupersearchStringBank.Add_To_Selection.getI18n());
		add.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Copies the selected result rows; the model's add skips an item already in the
				// selection, so pressing twice adds nothing new.
				for (Object item : resultTable.getSourcePaths())
					selectedItemsTable.getTableModel().add((ResultItem) item);
			}
		});
		resultTable.addToToolbar(add);
		JButton remove = new JButton(SupersearchStringBank.Remove_From_Selection.getI18n());
		remove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int[] rows = selectedItemsTable.getTable().getSelectedRows();
				// Selected rows are view indices of a sortable table, so each is converted to a
				// model index. Going from the last to the first keeps the view indices still to be
				// handled valid, since removing a row shifts only the rows after it.
				for (int i = rows.length - 1; i >= 0; i--) {
					int row = selectedItemsTable.getTable().convertRowIndexToModel(rows[i]);
					selectedItemsTable.getTableModel().remove(selectedItemsTable.getTableModel().getElementAt(row));
				}
			}
		});
		selectedItemsTable.addToToolbar(remove);
		rightPanel.addTab(SupersearchStringBank.Search_Results.getI18n(), resultTable);
		rightPanel.addTab(SupersearchStringBank.Selected_Items.getI18n(), selectedItemsTable);
		add(rightPanel, BorderLayout.CENTER);

		if (showInput) {
			JPanel inputPanel = new JPanel(new java.awt.GridBagLayout());
			inputPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			((JTextComponent) namePattern.getEditor().getEditorComponent()).setText(input.getNamePattern());
			folder.setText(input.getFolderPath());
			LayoutUtils.addRow(inputPanel, new JLabel(SupersearchStringBank.Name_Pattern.getI18n()), namePattern, true);
			LayoutUtils.addRow(inputPanel, new JLabel(SupersearchStringBank.Look_In.getI18n()), folder, true);
			// The job row shows only when the panel is in job mode and the context actually has a
			// job.
			if (jobMode && input.getContext().getJob() != null)
				LayoutUtils.addRow(inputPanel, new JLabel(SupersearchStringBank.Job_ID.getI18n()), new JLabel(String.valueOf(input.getContext().getJob())), true);
			JButton search = new JButton(SupersearchStringBank.Search.getI18n());
			search.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Passing the panel's own input makes doSearch read the fields first.
					doSearch(SearchInputPanel.this.input, clientRoot());
				}
			});
			JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			buttons.add(search);
			LayoutUtils.addRow(inputPanel, buttons);
			add(inputPanel, BorderLayout.NORTH);
		}
	}

	/**
	 * @param showInput show the input fields above the results (the Find dialog); the data
	 *                  browser shows the results only
	 * @param jobMode   the search is scoped to the job of its context
	 */
	public static SearchInputPanel createSearchPanel(OldSearchInput input, boolean showInput, boolean jobMode) {
		return new SearchInputPanel(input, showInput, jobMode);
	}

	/** An editable combo box that offers the texts entered before (newest first). */
	public static JComboBox createAutoCompleteTF(final Vector<String> history, boolean editable) {
		final JComboBox combo = new JComboBox(history);
		combo.setEditable(editable);
		combo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only an edit committed in the editor (action command comboBoxEdited) is
				// recorded; picking an entry from the list fires a different command and is
				// ignored.
				if (!"comboBoxEdited".equals(e.getActionCommand()))
					return;
				Object text = combo.getEditor().getItem();
				// Blank text is not recorded. An existing copy is removed before inserting at the
				// front, so the history holds no duplicates and the latest entry comes first.
				if (text != null && text.toString().trim().length() > 0) {
					history.remove(text.toString());
					history.add(0, text.toString());
				}
			}
		});
		return combo;
	}

	/** Opens the Find dialog for the context. */
	public static void showFindDialog(SearchContext context) {
		JDialog dialog = new JDialog(BaseFrame.instance(), SupersearchStringBank.Find.getI18n(), false);
		SearchInputPanel panel = createSearchPanel(context.getInitSearchInput(), true, context.getJob() != null);
		final FindRestoreAction restore = new FindRestoreAction(context.getContext(), context.getInitSearchInput());
		final SearchInputPanel p = panel;
		JButton recover = new JButton(SupersearchStringBank.Recover_Selected.getI18n());
		recover.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Tab 0 is the results, so Recover Selected restores the selected result rows; on
				// the Selected Items tab it restores every row of that table.
				restore.setRestoreInput(p.rightPanel.getSelectedIndex() == 0 ? p.resultTable : p.selectedItemsTable);
				restore.actionPerformed(e);
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(recover);
		panel.add(buttons, BorderLayout.SOUTH);
		dialog.getContentPane().add(panel);
		dialog.setSize(new Dimension(760, 520));
		dialog.setLocationRelativeTo(BaseFrame.instance());
		dialog.setVisible(true);
	}

	private ClientRootNode2 clientRoot() {
		Object root = input.getContext().getNode().getRoot();
		return root instanceof ClientRootNode2 ? (ClientRootNode2) root : null;
	}

	private void readInput() {
		Object pattern = namePattern.getEditor().getItem();
		// Blank fields leave the input's earlier pattern or folder unchanged, so clearing a field
		// does not clear the search; a pattern read here is trimmed and moved to the front of the
		// shared history.
		if (pattern != null && pattern.toString().trim().length() > 0) {
			input.setNamePattern(pattern.toString().trim());
			namePatternHistory.remove(pattern.toString().trim());
			namePatternHistory.add(0, pattern.toString().trim());
		}
		if (folder.getText().trim().length() > 0)
			input.setFolderPath(folder.getText().trim());
	}

	/** Runs the search (with what the input fields hold) into the result table. */
	public void doSearch(OldSearchInput searchInput, ClientRootNode2 clientRootNode) {
		// Fields are read only for the panel's own input, and only when the form is shown, because
		// folder is added to the panel only with showInput.
		if (searchInput == input && isAncestorOf(folder))
			readInput();
		// The earlier rows, count and pager are cleared before the new search fills the table
		// through loadChildren.
		resultTable.clear();
		OldSearchResult result = new OldSearchResult(searchInput, clientRootNode);
		result.setResultTable(resultTable);
		result.loadChildren();
	}

	/** The search the panel describes, not run. */
	public OldSearchResult createSearchObject() {
		// Same rule as in doSearch: the fields update the input only when the form is shown.
		if (isAncestorOf(folder))
			readInput();
		return new OldSearchResult(input, clientRoot());
	}

	public SearchResultTable getResultTable() {
		return resultTable;
	}

	public SearchResultTable getSelectedItemsTable() {
		return selectedItemsTable;
	}

	/** The tabs of the results (0) and of the selected items (1). */
	public JComponent getRightPanel() {
		return rightPanel;
	}
}
