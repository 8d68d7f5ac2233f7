package telnerex.table;

/**
 * A table holder that records its selected rows before the table changes.
 */
public interface SelectionSnapshotInterface {
	/**
	 * Called before the rows change, while the old selection still exists.
	 */
	void takeSnapshot();
}
