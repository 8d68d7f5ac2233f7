package telnerex.components;

/**
 * Told to reload what it shows.
 */
public interface RefreshListener {
	/**
	 * Takes no argument, so the implementer decides what to reload.
	 */
	void refresh();
}
