package telnerex.ida.common.subclient;

/**
 * A data path of a storage policy copy: the id the server knows it by and its display name.
 */
public class DataPath {

	private final int dataPathId;
	private final String name;

	public DataPath(int dataPathId, String name) {
		this.dataPathId = dataPathId;
		this.name = name;
	}

	public int getDataPathId() {
		return dataPathId;
	}

	public String toString() {
		// The name is returned so lists and combo boxes show it.
		return name;
	}
}
