package telnerex.components;

/**
 * Takes and gives the selection state (none, partly, fully) of an item.
 */
public interface SetTriStateInterface {
	/**
	 * getTriState gives the state back in the same byte form that setTriState takes.
	 */
	void setTriState(byte state);

	byte getTriState();
}
