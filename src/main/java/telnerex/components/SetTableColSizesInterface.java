package telnerex.components;

/**
 * Sets the widths of its table's columns.
 */
public interface SetTableColSizesInterface {
	/**
	 * Called when the columns' widths are to be set again.
	 */
	void setTableColSizes();
}
