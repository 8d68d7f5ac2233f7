package telnerex.table;

/**
 * The header and the cell class of one table column.
 */
public class TableColumnTitleClassPair {
	private final String title;
	private final Class<?> type;

	/**
	 * Both are kept as given; neither is checked for null.
	 */
	public TableColumnTitleClassPair(String title, Class<?> type) {
		this.title = title;
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public Class<?> getType() {
		return type;
	}
}
