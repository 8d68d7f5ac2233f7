package telnerex.cte.component.table;

import telnerex.cte.CteStringBank;
import telnerex.cte.component.CVJScrollpane;
import telnerex.cte.component.CVJViewPort;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.RowFilter;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import com.jidesoft.grid.TreeTable;
import com.jidesoft.swing.SearchableBar;
import com.jidesoft.swing.TableSearchable;

/**
 * The console's table: a sortable table in a scroll pane that shows a message while empty, with a
 * popup menu (whose default item a double click runs), a search bar that can show only the
 * matching rows, column visibility and grouping of rows by columns. Row and column indexes are
 * "unsorted" (model) or "from view" as the method names say.
 */
public class NTable extends JPanel {
	private static final long serialVersionUID = 1L;

	/** Cell classes (besides text and numbers) the search matches. */
	private static final Set<Class<?>> filterClasses = Collections.synchronizedSet(new HashSet<Class<?>>());

	private final JTable table;
	private final CVJScrollpane scrollPane;
	private final JPopupMenu popup = new JPopupMenu();
	private JMenuItem defaultItem;
	private TableRowSorter<TableModel> sorter;
	private boolean sorting = true;
	private boolean active;
	private boolean groupingSupported = true;
	private boolean groupingEnabled;
	private int[] groupingColumns = new int[0];
	private JPanel searchPanel;
	private SearchBar searchBar;

	/** The search bar, exposing its text field. */
	private static final class SearchBar extends SearchableBar {
		private static final long serialVersionUID = 1L;

		SearchBar(com.jidesoft.swing.Searchable searchable) {
			super(searchable, true);
		}

		javax.swing.JTextField textField() {
			return _textField;
		}
	}
	private final JCheckBox showMatchingOnly = new JCheckBox(CteStringBank.Show_matching_rows_only.getI18n());

	public NTable(TableModel model) {
		this(model, ListSelectionModel.SINGLE_SELECTION);
	}

	public NTable(TableModel model, int selectionMode) {
		super(new BorderLayout());
		table = new TreeTable(model) {
			private static final long serialVersionUID = 1L;

			/** The callers find a column of a CVTableModel by its bean property: getColumn("entity"). */
			@Override
			public void createDefaultColumnsFromModel() {
				// Every column rebuild (setModel, setColumnsVisibility) passes through here, so
				// the identifiers are set again each time.
				super.createDefaultColumnsFromModel();
				if (getModel() instanceof CVTableModel) {
					for (int i = 0; i < getColumnModel().getColumnCount(); i++) {
						TableColumn c = getColumnModel().getColumn(i);
						c.setIdentifier(((CVTableModel<?>) getModel()).getColumnIdentifier(c.getModelIndex()));
					}
				}
			}
		};
		table.setSelectionMode(selectionMode);
		table.setFillsViewportHeight(true);
		// Kept in a field so setSorting can take it off the table and put it back with its sort
		// keys.
		sorter = new TableRowSorter<TableModel>(model);
		table.setRowSorter(sorter);
		scrollPane = new CVJScrollpane(table);
		add(scrollPane, BorderLayout.CENTER);
		// The popup trigger is checked on both press and release, since platforms differ on which
		// of them is the trigger.
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				popup(e);
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				popup(e);
			}

			@Override
			public void mouseClicked(MouseEvent e) {
				// Runs only on a row and only while the item is enabled, which updateTableMenu
				// ties to there being a selection.
				if (e.getClickCount() == 2 && !e.isPopupTrigger() && defaultItem != null && defaultItem.isEnabled()
						&& table.rowAtPoint(e.getPoint()) >= 0) {
					defaultItem.doClick();
				}
			}
		});
		// Ctrl+F works while the table or a component inside it has focus.
		table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
				.put(KeyStroke.getKeyStroke(KeyEvent.VK_F, java.awt.event.InputEvent.CTRL_DOWN_MASK), "ntableSearch");
		table.getActionMap().put("ntableSearch", new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				// The first Ctrl+F creates the search bar and adds it under the table.
				getSearchBar();
				searchBar.focusSearchField();
			}
		});
		table.getSelectionModel().addListSelectionListener(e -> {
			// The menu is updated once per finished selection change, not for each step of a drag.
			if (!e.getValueIsAdjusting()) {
				updateTableMenu();
			}
		});
	}

	/** @param visibleColumns Which model columns are shown at first. */
	public NTable(TableModel model, boolean[] visibleColumns) {
		this(model);
		setColumnsVisibility(visibleColumns);
	}

	/** Lets the search match cells of the class (by their text). */
	public static void registerFilterClass(Class<?> cellClass) {
		// Shared by every NTable. The match is on the exact class, so subclasses must be
		// registered themselves.
		filterClasses.add(cellClass);
	}

	// ---- parts

	public JTable getTable() {
		return table;
	}

	/** @return The table component itself (a TreeTable). */
	public JTable getActualTable() {
		return table;
	}

	public TableModel getModel() {
		return table.getModel();
	}

	public TableModel getTableModel() {
		return table.getModel();
	}

	public void setModel(TableModel model) {
		table.setModel(model);
		// The old sorter is bound to the old model, so a new one is made; its sort keys start
		// empty.
		sorter = new TableRowSorter<TableModel>(model);
		// While sorting is off, the new sorter is kept but not installed, so setSorting(true)
		// installs it later.
		table.setRowSorter(sorting ? sorter : null);
		applyFilter();
	}

	public CVJScrollpane getScrollPane() {
		return scrollPane;
	}

	public JScrollPane getScroller() {
		return scrollPane;
	}

	public CVJViewPort getCVJViewPort() {
		return scrollPane.getCVJViewPort();
	}

	public void setNoItemsToDisplayStringOnViewport(String text) {
		getCVJViewPort().setDisplayParams(true, text);
	}

	/** Shows (or not) "No items to display" while the table is empty. */
	public void showNoItemsToDisplayOnViewport(boolean show) {
		getCVJViewPort().setDisplayParams(show, CteStringBank.No_items_to_display.getI18n());
	}

	// ---- rows and columns

	public int getRowCount() {
		return table.getRowCount();
	}

	public int getColumnCount() {
		return table.getColumnCount();
	}

	/** @return The model row of the selected row, -1 when none is selected. */
	public int getUnsortedSelectedRow() {
		int view = table.getSelectedRow();
		// -1 is returned as is rather than converted, since it is not a view row.
		return view < 0 ? -1 : table.convertRowIndexToModel(view);
	}

	/** @return The model rows of the selected rows. */
	public int[] getUnsortedSelectedRows() {
		int[] rows = table.getSelectedRows();
		// Converted in place; the order stays that of the view.
		for (int i = 0; i < rows.length; i++) {
			rows[i] = table.convertRowIndexToModel(rows[i]);
		}
		return rows;
	}

	public int getUnsortedRow(int viewRow) {
		return viewRow < 0 ? -1 : table.convertRowIndexToModel(viewRow);
	}

	public int getUnsortedColumn(int viewColumn) {
		return viewColumn < 0 ? -1 : table.convertColumnIndexToModel(viewColumn);
	}

	public int getSelectedRowIndexFromView() {
		return table.getSelectedRow();
	}

	public int[] getSelectedRowIndexesFromView() {
		return table.getSelectedRows();
	}

	public int getSelectedRow() {
		return table.getSelectedRow();
	}

	public int[] getSelectedRows() {
		return table.getSelectedRows();
	}

	public int getSelectedRowCount() {
		return table.getSelectedRowCount();
	}

	public ListSelectionModel getSelectionModel() {
		return table.getSelectionModel();
	}

	/** Selects the view rows from index0 to index1. */
	public void setRowSelectionInterval(int index0, int index1) {
		table.setRowSelectionInterval(index0, index1);
	}

	/** Passes a change of the model's rows on to the table. */
	public void tableChanged(javax.swing.event.TableModelEvent e) {
		table.tableChanged(e);
	}

	public int getRowAtPoint(Point p) {
		return table.rowAtPoint(p);
	}

	/** Selects the model row and scrolls to it. */
	public void setSelectedRow(int modelRow) {
		// A model row out of range clears the selection instead of throwing.
		if (modelRow < 0 || modelRow >= table.getModel().getRowCount()) {
			table.clearSelection();
			return;
		}
		int view = table.convertRowIndexToView(modelRow);
		// -1 means the search filter hides the row; the selection is then left as it was.
		if (view >= 0) {
			table.setRowSelectionInterval(view, view);
			table.scrollRectToVisible(table.getCellRect(view, 0, true));
		}
	}

	public void clearSelection() {
		table.clearSelection();
	}

	public void setSelectionMode(int mode) {
		table.setSelectionMode(mode);
	}

	public void setAutoResizeMode(int mode) {
		table.setAutoResizeMode(mode);
	}

	public void addListSelectionListener(ListSelectionListener listener) {
		table.getSelectionModel().addListSelectionListener(listener);
	}

	public void removeListSelectionListener(ListSelectionListener listener) {
		table.getSelectionModel().removeListSelectionListener(listener);
	}

	public void addJTableMouseListener(MouseListener listener) {
		table.addMouseListener(listener);
	}

	/** Redraws the table after its model's rows changed, keeping the sort. */
	public void fireTableDataChanged() {
		// An AbstractTableModel tells all its listeners, the sorter and the table among them; for
		// other models only the sorter is told and the table is repainted.
		if (table.getModel() instanceof AbstractTableModel) {
			((AbstractTableModel) table.getModel()).fireTableDataChanged();
		} else {
			sorter.allRowsChanged();
		}
		table.repaint();
	}

	public void updateTableContents() {
		fireTableDataChanged();
	}

	/** Shows as many rows as given without scrolling. */
	public void setNumberOfRowsVisible(int rows) {
		Dimension d = table.getPreferredScrollableViewportSize();
		// Height is rows times the row height, such as 10 rows of 16 px giving 160 px; the width
		// is kept.
		table.setPreferredScrollableViewportSize(new Dimension(d.width, rows * table.getRowHeight()));
		revalidate();
	}

	private TableColumn column(String name) {
		for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
			TableColumn c = table.getColumnModel().getColumn(i);
			// Matches the header text; the first such column wins, and null is returned when none
			// matches.
			if (name.equals(String.valueOf(c.getHeaderValue()))) {
				return c;
			}
		}
		return null;
	}

	/** Sets the preferred width of the column with that header. */
	public void setColumnWidth(String name, int width) {
		TableColumn c = column(name);
		if (c != null) {
			c.setPreferredWidth(width);
		}
	}

	/** Sets the preferred width of the view column. */
	public void setColumnPreferredWidth(int column, int width) {
		if (column >= 0 && column < table.getColumnModel().getColumnCount()) {
			table.getColumnModel().getColumn(column).setPreferredWidth(width);
		}
	}

	/** Shows the model columns flagged true and hides the others. */
	public void setColumnsVisibility(boolean[] visible) {
		// Rebuilding first brings back hidden columns, so the flags apply to the full set; columns
		// beyond the array's length stay shown.
		table.createDefaultColumnsFromModel();
		// Goes from the last column down, so hiding one doesn't shift the indexes still to handle.
		for (int i = visible.length - 1; i >= 0; i--) {
			if (!visible[i]) {
				com.jidesoft.grid.TableColumnChooser.hideColumn(table, i);
			}
		}
	}

	/** Sizes each column to its widest cell (and header). */
	public void fitToData() {
		for (int c = 0; c < table.getColumnCount(); c++) {
			TableColumn column = table.getColumnModel().getColumn(c);
			TableCellRenderer hr = column.getHeaderRenderer() != null ? column.getHeaderRenderer()
					: table.getTableHeader().getDefaultRenderer();
			// Row -1 renders the header, so the column is never narrower than its title.
			int width = hr.getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, c)
					.getPreferredSize().width;
			// Renders every cell, so the time grows with rows times columns.
			for (int r = 0; r < table.getRowCount(); r++) {
				Component comp = table.prepareRenderer(table.getCellRenderer(r, c), r, c);
				width = Math.max(width, comp.getPreferredSize().width);
			}
			// Adds the spacing and 6 px: a widest cell of 80 px with 1 px spacing gives 87 px.
			column.setPreferredWidth(width + table.getIntercellSpacing().width + 6);
		}
	}

	public void setHorizontalScrollEnabled(boolean enabled) {
		// Only with auto resize off does the table get wider than the viewport and scroll;
		// otherwise the columns are fitted to its width.
		table.setAutoResizeMode(enabled ? JTable.AUTO_RESIZE_OFF : JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
	}

	/** Renders the text columns of the model over as many lines as their text needs. */
	public void setParagraphRenderer(TableModel model) {
		TableCellRenderer paragraph = new TableCellRenderer() {
			// One text area serves every cell, as a renderer is painted one cell at a time.
			private final JTextArea area = new JTextArea();

			public Component getTableCellRendererComponent(JTable t, Object value, boolean selected, boolean focus,
					int row, int column) {
				area.setLineWrap(true);
				area.setWrapStyleWord(true);
				area.setText(value == null ? "" : value.toString());
				area.setFont(t.getFont());
				area.setBackground(selected ? t.getSelectionBackground() : t.getBackground());
				area.setForeground(selected ? t.getSelectionForeground() : t.getForeground());
				// Giving the width first makes the wrapped preferred height fit that column;
				// Short.MAX_VALUE leaves the height open.
				area.setSize(t.getColumnModel().getColumn(column).getWidth(), Short.MAX_VALUE);
				int h = Math.max(t.getRowHeight(), area.getPreferredSize().height);
				// Rows only grow: a row that once got tall stays tall after its text gets shorter.
				if (t.getRowHeight(row) < h) {
					t.setRowHeight(row, h);
				}
				return area;
			}
		};
		// Only model columns whose class is exactly String; a hidden column (view -1) is skipped,
		// and a column rebuild drops this renderer.
		for (int c = 0; c < model.getColumnCount(); c++) {
			if (model.getColumnClass(c) == String.class) {
				int view = table.convertColumnIndexToView(c);
				if (view >= 0) {
					table.getColumnModel().getColumn(view).setCellRenderer(paragraph);
				}
			}
		}
	}

	// ---- sorting and grouping

	public void setSorting(boolean sorting) {
		this.sorting = sorting;
		// With sorting off, sortByColumn does nothing; the sorter keeps its keys for when sorting
		// is turned back on.
		table.setRowSorter(sorting ? sorter : null);
	}

	/** Sorts by the model column. */
	public void sortByColumn(int column, boolean ascending) {
		if (!sorting || column < 0 || column >= table.getModel().getColumnCount()) {
			return;
		}
		// Grouping keys come first so they decide most: grouping by 2 and sorting by 0 descending
		// gives keys (2 ascending, 0 descending).
		List<RowSorter.SortKey> keys = groupKeys();
		keys.add(new RowSorter.SortKey(column, ascending ? SortOrder.ASCENDING : SortOrder.DESCENDING));
		sorter.setSortKeys(keys);
	}

	/** @return The model columns the rows are sorted by (Integer), the first deciding most. */
	public List getSortingColumns() {
		List<Integer> columns = new ArrayList<Integer>();
		for (RowSorter.SortKey k : sorter.getSortKeys()) {
			// UNSORTED keys are left out.
			if (k.getSortOrder() != SortOrder.UNSORTED) {
				columns.add(k.getColumn());
			}
		}
		return columns;
	}

	/** @return Whether the first sort column is in ascending order. */
	public boolean getSortAscending() {
		List<? extends RowSorter.SortKey> keys = sorter.getSortKeys();
		// No sort keys counts as ascending.
		return keys.isEmpty() || keys.get(0).getSortOrder() != SortOrder.DESCENDING;
	}

	public void setGroupingSupported(boolean supported) {
		groupingSupported = supported;
		if (!supported) {
			// Turning support off also drops the grouping keys from the current sort.
			setGroupingEnabled(false);
		}
	}

	/** Keeps the rows of equal grouping-column values together (the grouping columns sort first). */
	public void setGroupingEnabled(boolean enabled) {
		// The keys are rebuilt as grouping keys, then the current other keys in their order, so
		// disabling removes the grouping keys and keeps the rest.
		groupingEnabled = enabled && groupingSupported;
		List<RowSorter.SortKey> keys = groupKeys();
		for (RowSorter.SortKey k : sorter.getSortKeys()) {
			if (!isGroupingColumn(k.getColumn())) {
				keys.add(k);
			}
		}
		sorter.setSortKeys(keys);
	}

	/** The model columns the rows are grouped by. */
	public void setGroupingColumn(int[] columns) {
		// Copied, so later changes to the caller's array have no effect; null means no grouping
		// columns.
		groupingColumns = columns == null ? new int[0] : columns.clone();
		setGroupingEnabled(groupingEnabled);
	}

	private boolean isGroupingColumn(int column) {
		for (int g : groupingColumns) {
			if (g == column) {
				return true;
			}
		}
		return false;
	}

	private List<RowSorter.SortKey> groupKeys() {
		List<RowSorter.SortKey> keys = new ArrayList<RowSorter.SortKey>();
		if (groupingEnabled) {
			for (int g : groupingColumns) {
				// Grouping columns the model doesn't have are ignored.
				if (g >= 0 && g < table.getModel().getColumnCount()) {
					keys.add(new RowSorter.SortKey(g, SortOrder.ASCENDING));
				}
			}
		}
		return keys;
	}

	// ---- search

	/** @return The searchable the search bar uses; subclasses may give their own. */
	protected MyTableSearchable getSearchable() {
		// Called once, when the search bar is first made.
		return new MyTableSearchable(table);
	}

	/**
	 * Type-ahead search in the table; subclasses say which column it runs in (setMainIndex) and
	 * how a row reads (convertElementToString).
	 */
	public static class MyTableSearchable extends TableSearchable {

		public MyTableSearchable(JTable table) {
			super(table);
		}
	}

	/** @return The search bar, shown under the table from now on. */
	public SearchableBar getSearchBar() {
		if (searchBar == null) {
			// Made once, so its listeners are added only once; the first call also puts the panel
			// under the table.
			searchBar = new SearchBar(getSearchable());
			searchPanel = new JPanel(new BorderLayout());
			searchPanel.add(searchBar, BorderLayout.CENTER);
			searchPanel.add(showMatchingOnly, BorderLayout.EAST);
			// The filter is applied again on every change of the box or the search text.
			showMatchingOnly.addActionListener(e -> applyFilter());
			searchBar.textField().getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
				public void insertUpdate(javax.swing.event.DocumentEvent e) {
					applyFilter();
				}

				public void removeUpdate(javax.swing.event.DocumentEvent e) {
					applyFilter();
				}

				public void changedUpdate(javax.swing.event.DocumentEvent e) {
					applyFilter();
				}
			});
			add(searchPanel, BorderLayout.SOUTH);
			revalidate();
		}
		return searchBar;
	}

	/** The buttons the search bar shows (SearchableBar.SHOW_... flags). */
	public void setSearchBarVisibleButtons(int buttons) {
		getSearchBar().setVisibleButtons(buttons);
	}

	/** Sets "show matching rows only" and applies it. */
	public void setShowMatchedOnlySelectState(boolean selected) {
		showMatchingOnly.setSelected(selected);
		applyFilter();
	}

	/** Applies "show matching rows only" again (after the rows or the search text changed). */
	public void setShowMatchingRowsOnlyState() {
		applyFilter();
	}

	private void applyFilter() {
		if (sorter == null) {
			return;
		}
		// Trimmed and lower-cased, so the match ignores case and outer spaces; with no search bar
		// the text is empty.
		final String text = searchBar == null ? "" : String.valueOf(searchBar.getSearchingText()).trim().toLowerCase();
		// With the box cleared or blank text, all rows are shown.
		if (!showMatchingOnly.isSelected() || text.isEmpty()) {
			sorter.setRowFilter(null);
			return;
		}
		sorter.setRowFilter(new RowFilter<TableModel, Integer>() {
			@Override
			public boolean include(Entry<? extends TableModel, ? extends Integer> entry) {
				// A row matches when any model column's text contains the search text; cells of
				// unregistered classes other than text and numbers never match.
				for (int c = 0; c < entry.getValueCount(); c++) {
					Object v = entry.getValue(c);
					if (v != null && (v instanceof String || v instanceof Number || filterClasses.contains(v.getClass()))
							&& v.toString().toLowerCase().contains(text)) {
						return true;
					}
				}
				return false;
			}
		});
	}

	// ---- popup menu

	/** Adds an item to the table's popup menu. */
	public JMenuItem add(JMenuItem item) {
		// A JMenuItem passed to add goes to the popup, not to this panel; other components still
		// go to the panel.
		popup.add(item);
		return item;
	}

	public void addSeparator() {
		popup.addSeparator();
	}

	/** The item a double click on a row runs. */
	public void setDefaultItem(JMenuItem item) {
		defaultItem = item;
		if (item != null) {
			// The bold font stays on the item after another one becomes the default.
			item.setFont(item.getFont().deriveFont(java.awt.Font.BOLD));
		}
	}

	/** Whether the table is the active one of its window (its menu follows its selection). */
	public void setState(boolean active) {
		this.active = active;
	}

	/** Enables the popup items while a row is selected (and the table is active or shown). */
	public void updateTableMenu() {
		// Every item, submenus and the default item included, is disabled while nothing is
		// selected, so a double click then runs nothing.
		boolean enabled = table.getSelectedRowCount() > 0 && (active || isShowing());
		for (Component c : popup.getComponents()) {
			if (c instanceof JMenuItem) {
				c.setEnabled(enabled);
			}
		}
	}

	private void popup(MouseEvent e) {
		// No menu is shown while it has no items.
		if (!e.isPopupTrigger() || popup.getComponentCount() == 0) {
			return;
		}
		int row = table.rowAtPoint(e.getPoint());
		// Right-clicking a row outside the selection selects just that row; right-clicking inside
		// it keeps a multiple selection.
		if (row >= 0 && !table.isRowSelected(row)) {
			table.setRowSelectionInterval(row, row);
		}
		// Needed even when the selection didn't change, as the listener only fires on a change.
		updateTableMenu();
		popup.show(table, e.getX(), e.getY());
	}

	/** Lets go of the table's listeners and menu when its window closes. */
	public void clearup() {
		popup.removeAll();
		defaultItem = null;
		// Removes every selection listener, this table's own menu updating included.
		for (ListSelectionListener l : ((javax.swing.DefaultListSelectionModel) table.getSelectionModel())
				.getListSelectionListeners()) {
			table.getSelectionModel().removeListSelectionListener(l);
		}
		if (table.getModel() instanceof AbstractTableModel) {
			for (TableModelListener l : ((AbstractTableModel) table.getModel()).getTableModelListeners()) {
				// The table and the sorter stay registered, so the table still follows the model.
				if (l != table && l != sorter) {
					table.getModel().removeTableModelListener(l);
				}
			}
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// The panel's flag alone doesn't reach its children, so the table is set as well.
		table.setEnabled(enabled);
	}
}
