package telnerex.components;

/**
 * A folder and the network share it is reached through.
 */
public class DirSharePairItem {
	private final String directory;
	private final String share;

	public DirSharePairItem(String directory, String share) {
		this.directory = directory;
		this.share = share;
	}

	public String getDirectory() {
		return directory;
	}

	public String getShare() {
		return share;
	}

	@Override
	public String toString() {
		// A list or combo box shows this text, such as "D:\docs (docs)".
		return directory + " (" + share + ")";
	}
}
