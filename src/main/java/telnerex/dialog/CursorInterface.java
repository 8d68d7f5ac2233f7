package telnerex.dialog;

/**
 * A dialog that its panels ask to show or reset the busy cursor while they work.
 */
public interface CursorInterface {
	/**
	 * Panels call this before work and ResetBusyCursor after it.
	 */
	public void SetBusyCursor();

	public void ResetBusyCursor();
}
