package telnerex.components;

/**
 * A browsed item of unknown type: its name, size and modification time.
 */
public class UnknownBrowseInfoHolder {
	/** The item's name. */
	public String string;
	public long size;
	public int modificationTime;

	public UnknownBrowseInfoHolder(String name, long size, int modificationTime) {
		this.string = name;
		this.size = size;
		this.modificationTime = modificationTime;
	}

	@Override
	public String toString() {
		// The name is the shown text, so a null name makes toString return null.
		return string;
	}
}
