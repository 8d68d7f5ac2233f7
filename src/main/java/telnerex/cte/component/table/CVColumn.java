package telnerex.cte.component.table;

/**
 * A column of a CVTableModel: its header, preferred width and class, and how a row object shows
 * and takes a value in it.
 */
public abstract class CVColumn<T> {
	private final String name;
	private final int width;
	private final Class<?> type;

	public CVColumn(String name) {
		// Default width 75 and type Object.
		this(name, 75, Object.class);
	}

	public CVColumn(String name, int width, Class<?> type) {
		this.name = name;
		this.width = width;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public int getWidth() {
		return width;
	}

	public Class<?> getType() {
		return type;
	}

	/** @return What the column shows for the row object. */
	public abstract Object getDisplayValue(T row);

	/** Stores an edited value into the row object; columns that can be edited override it. */
	public void setValue(T row, Object value) {
		// Columns that do not override this must not be marked editable, or edits throw.
		throw new UnsupportedOperationException("Column " + name + " can't be edited");
	}
}
