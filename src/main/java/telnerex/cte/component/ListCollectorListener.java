package telnerex.cte.component;

/**
 * Told when a ListCollector has received the whole list (or an error).
 */
public interface ListCollectorListener {
	/**
	 * Called after waiting threads are released and any error dialog is closed.
	 */
	void receivedEndOfList(ListCollector listCollector);
}
