package telnerex.dialog;

/**
 * Told when a check list of a panel changes, so the owner can check its state again.
 */
public interface CheckListListener {
	/**
	 * Called after each change; the owner rereads the list state itself.
	 */
	public void checkList();
}
