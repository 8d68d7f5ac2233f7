package telnerex.components;

/**
 * Takes the copy a restore reads from (its precedence).
 */
public interface SetCopyPrecedenceInterface {
	/**
	 * Called with the id of the copy to read from.
	 */
	void setCopyId(int copyId);
}
