package telnerex.table;

import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

/**
 * A table model over a vector of rows: each row is a Vector of cell values, or a row object
 * whose cells a subclass reads in getValueAt.
 */
public class NTableModel extends AbstractTableModel {
	private static final long serialVersionUID = 1L;

	/** The rows. */
	protected Vector data;
	/** The column headers. */
	protected Vector columnNames;

	public NTableModel() {
		this(new Vector(), new Vector());
	}

	public NTableModel(Vector columnNames, Vector data) {
		this.columnNames = columnNames != null ? columnNames : new Vector();
		this.data = data != null ? data : new Vector();
	}

	public int getRowCount() {
		return data.size();
	}

	public int getColumnCount() {
		return columnNames.size();
	}

	@Override
	public String getColumnName(int column) {
		return String.valueOf(columnNames.get(column));
	}

	@Override
	public Class<?> getColumnClass(int column) {
		// The class of the first non-null cell in the column across Vector rows, Object when there
		// is none; it can change as rows come and go.
		for (Object row : data) {
			if (row instanceof Vector && column < ((Vector) row).size() && ((Vector) row).get(column) != null) {
				return ((Vector) row).get(column).getClass();
			}
		}
		return Object.class;
	}

	public Object getValueAt(int row, int column) {
		Object r = data.get(row);
		if (r instanceof Vector) {
			Vector v = (Vector) r;
			return column < v.size() ? v.get(column) : null;
		}
		// A row that isn't a Vector shows itself in column 0 and null elsewhere.
		return column == 0 ? r : null;
	}

	@Override
	public void setValueAt(Object value, int row, int column) {
		Object r = data.get(row);
		if (r instanceof Vector) {
			Vector v = (Vector) r;
			// Pads a short row with nulls up to the column; a row that isn't a Vector ignores the
			// value.
			if (v.size() <= column) {
				v.setSize(column + 1);
			}
			v.set(column, value);
			fireTableCellUpdated(row, column);
		}
	}

	/** @return The cells of the row (the row object itself when it is not a Vector). */
	public Vector getRowDataAt(int row) {
		Object r = data.get(row);
		if (r instanceof Vector) {
			return (Vector) r;
		}
		// A new wrapper: changing it doesn't change the model.
		Vector v = new Vector();
		v.add(r);
		return v;
	}

	/** Adds a row without telling the table (call fireTableDataChanged after a batch). */
	public void addRow(Vector row) {
		addRowObject(row, false);
	}

	/** Adds a row and updates the table. */
	public void addRowNFresh(Vector row) {
		addRowObject(row, true);
	}

	/**
	 * Adds a row (its cells, or a row object), telling the table when asked; off the event thread
	 * the row is added there and the table always told, as it reads the rows at once.
	 */
	protected void addRowObject(Object row, boolean tell) {
		// Only a quiet add on the event thread skips the event; every other path fires it.
		if (!tell && SwingUtilities.isEventDispatchThread()) {
			data.add(row);
			return;
		}
		onEventThread(() -> {
			data.add(row);
			// The index is read on the event thread after the add, so it is the row just added.
			fireTableRowsInserted(data.size() - 1, data.size() - 1);
		});
	}

	/** Tells the table that the rows changed. */
	public void refresh() {
		fireTableDataChanged();
	}

	public void removeRow(int row) {
		onEventThread(() -> {
			// A bad index throws; off the event thread this arrives as an IllegalStateException.
			data.remove(row);
			fireTableRowsDeleted(row, row);
		});
	}

	public void removeAllRows() {
		onEventThread(() -> {
			data.clear();
			fireTableDataChanged();
		});
	}

	/** Rows inserted; a range the rows do not hold (a caller passes the row count of none) redraws them all. */
	@Override
	public void fireTableRowsInserted(int firstRow, int lastRow) {
		// With 5 rows, (5, 5) lies outside them and redraws everything.
		if (firstRow < 0 || firstRow > lastRow || lastRow >= getRowCount()) {
			fireTableDataChanged();
			return;
		}
		super.fireTableRowsInserted(firstRow, lastRow);
	}

	/** Tells the table on the event thread, where it reads the rows (a reply read on the network thread changes them too). */
	@Override
	public void fireTableChanged(TableModelEvent e) {
		// Off the event thread the caller blocks until the listeners have run.
		onEventThread(() -> super.fireTableChanged(e));
	}

	/** Runs the change of rows on the event thread and waits for it. */
	public static void onEventThread(Runnable change) {
		if (SwingUtilities.isEventDispatchThread()) {
			change.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(change);
		} catch (InterruptedException e) {
			// The interrupt flag is kept; the change stays queued and may still run after this
			// returns.
			Thread.currentThread().interrupt();
		} catch (InvocationTargetException e) {
			// An exception from the change reaches the caller, with its cause kept.
			throw new IllegalStateException(e.getCause());
		}
	}

	/** @return A DefaultTableModel view of the same rows, whose moveRow moves them. */
	public DefaultTableModel getActualModel() {
		return new DefaultTableModel() {
			private static final long serialVersionUID = 1L;

			@Override
			public int getRowCount() {
				return data == null ? 0 : data.size();
			}

			@Override
			public int getColumnCount() {
				return columnNames.size();
			}

			@Override
			public Object getValueAt(int row, int column) {
				return NTableModel.this.getValueAt(row, column);
			}

			@Override
			public void moveRow(int start, int end, int to) {
				// Copied before the clear, since subList is a view. end is inclusive and to is the
				// new index of start: with 5 rows, moveRow(0, 1, 3) leaves 3, inserts at 3, and
				// the rows end up at 3 and 4.
				Vector moved = new Vector(data.subList(start, end + 1));
				data.subList(start, end + 1).clear();
				data.addAll(Math.min(to, data.size()), moved);
				NTableModel.this.fireTableDataChanged();
			}
		};
	}
}
