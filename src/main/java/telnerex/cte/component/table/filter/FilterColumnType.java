package telnerex.cte.component.table.filter;

/**
 * A table cell value that a column filter can keep in a file: it is written as one line of text
 * and read back from it.
 */
public abstract class FilterColumnType {

	/** Separates the parts of a value in its saved form. */
	protected static final String separator = "\t";

	public abstract Object getObjectFromString(String value);

	/**
	 * The text written for this value; getObjectFromString reads it back.
	 */
	public abstract String getStringToSaveInFile();
}
