/*
 * Holds a sortable table over a ResultTableModel, with a toolbar above it and, below it, a count
 * message plus a pager that is added only for a search of more than one page. Items arrive through
 * addItem during a search. setPages records the full count, which then replaces the row count in
 * the message. clear resets the count, rows and pager before a new search. getSourcePaths gives
 * callers the items to act on, mapped from view rows to model rows.
 */
package telnerex.features.supersearch;

import telnerex.cte.component.table.decorator.Capacity;
import telnerex.ida.common.PageLoader;
import telnerex.ida.common.PagingPanel;

import java.awt.BorderLayout;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.table.AbstractTableModel;

/**
 * The items a Find found (or the items picked from them), one row each, with a toolbar, the
 * count found and the pages of a paged find. The source paths are the selected rows of a result table and every row of a selection table.
 */
public class SearchResultTable extends JPanel {
	private final boolean selectionTable;
	private final ResultTableModel model = new ResultTableModel();
	private final JTable table = new JTable(model);
	private final JToolBar toolbar = new JToolBar();
	private final JLabel message = new JLabel(" ");
	private final JPanel south = new JPanel(new BorderLayout());
	private PagingPanel pager;
	/**
	 * -1 means no full count is known; addItem then shows the number of rows loaded so far.
	 */
	private int total = -1;
	private TimeZone timeZone = TimeZone.getDefault();

	public SearchResultTable(boolean selectionTable) {
		super(new BorderLayout());
		this.selectionTable = selectionTable;
		toolbar.setFloatable(false);
		// Sorting is on, so view row indices can differ from model indices and must go through
		// convertRowIndexToModel.
		table.setAutoCreateRowSorter(true);
		add(toolbar, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
		south.add(message, BorderLayout.CENTER);
		add(south, BorderLayout.SOUTH);
	}

	public void setTimeZone(TimeZone timeZone) {
		this.timeZone = timeZone;
	}

	public void addToToolbar(JButton button) {
		toolbar.add(button);
		toolbar.revalidate();
	}

	public JTable getTable() {
		return table;
	}

	public ResultTableModel getTableModel() {
		return model;
	}

	public void addItem(ResultItem item) {
		model.add(item);
		// For example, after setPages(pages, 250) each added item still shows 250 items found;
		// with no count set, adding the fifth item shows 5.
		message.setText((total > 0 ? total : model.getRowCount()) + " " + SupersearchStringBank.Items_Found.getI18n());
	}

	public void clear() {
		model.clear();
		// A single space rather than empty text keeps the label's height when there is no message.
		message.setText(" ");
		total = -1;
		if (pager != null)
			south.remove(pager);
		pager = null;
	}

	/** The count of all the items found and, when they come in more than one page, the pages. */
	public void setPages(PageLoader pages, int total) {
		this.total = total;
		message.setText(total + " " + SupersearchStringBank.Items_Found.getI18n());
		// The pager is made once, and only for more than one page; later calls just update the
		// count until clear removes it.
		if (pages.getNumberOfPages() > 1 && pager == null) {
			pager = new PagingPanel(pages);
			pager.resetPagingPanel();
			south.add(pager, BorderLayout.EAST);
			revalidate();
		}
	}

	public void setMessage(String text) {
		message.setText(text == null || text.length() == 0 ? " " : text);
	}

	/** The items to act on: the selected rows, or every row of a selection table. */
	public Collection getSourcePaths() {
		List<ResultItem> items = new ArrayList<ResultItem>();
		if (selectionTable) {
			items.addAll(model.items);
		} else {
			for (int row : table.getSelectedRows())
				items.add(model.getElementAt(table.convertRowIndexToModel(row)));
		}
		return items;
	}

	/** Rows of result items. */
	public class ResultTableModel extends AbstractTableModel {
		private final List<ResultItem> items = new ArrayList<ResultItem>();
		private final String[] columns = { SupersearchStringBank.Name.getI18n(), SupersearchStringBank.Path.getI18n(),
				SupersearchStringBank.Size.getI18n(), SupersearchStringBank.Modified_Time.getI18n(), SupersearchStringBank.Backup_Time.getI18n() };

		public ResultItem getElementAt(int row) {
			return items.get(row);
		}

		public void add(ResultItem item) {
			// An item equal to one already listed is skipped, so adding the same result twice
			// keeps a single row.
			if (!items.contains(item)) {
				items.add(item);
				fireTableRowsInserted(items.size() - 1, items.size() - 1);
			}
		}

		public void remove(ResultItem item) {
			int row = items.indexOf(item);
			if (row >= 0) {
				items.remove(row);
				fireTableRowsDeleted(row, row);
			}
		}

		public void clear() {
			items.clear();
			fireTableDataChanged();
		}

		public int getRowCount() {
			return items.size();
		}

		public int getColumnCount() {
			return columns.length;
		}

		public String getColumnName(int column) {
			return columns[column];
		}

		public Class getColumnClass(int column) {
			// Column 2 is declared as Capacity, the type its cells hold; folders return null there
			// and show an empty size cell.
			return column == 2 ? Capacity.class : String.class;
		}

		public Object getValueAt(int row, int column) {
			ResultItem item = items.get(row);
			switch (column) {
			case 0:
				return item.getName();
			case 1:
				return item.getPath();
			case 2:
				return item.isFolder() ? null : new Capacity(item.getSize());
			case 3:
				return time(item.getModificationTime());
			default:
				// Column 4 and any higher index fall here and show the backup time.
				return time(item.getBackupTime());
			}
		}

		private String time(int seconds) {
			// Zero or negative seconds mean no time and give an empty cell.
			if (seconds <= 0)
				return "";
			DateFormat format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
			format.setTimeZone(timeZone);
			// Times are seconds since the epoch; the 1000L keeps the product in long, since
			// 3,000,000 seconds times 1000 would already pass the int maximum of 2,147,483,647.
			return format.format(new Date(seconds * 1000L));
		}
	}
}
