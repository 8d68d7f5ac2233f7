package telnerex.components;

/**
 * Takes the selection state (none, partly, fully) of an item.
 */
public interface SetTriStateInterface {
	void setTriState(byte state);
}
