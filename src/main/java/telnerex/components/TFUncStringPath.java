package telnerex.components;

/**
 * A network share path of a Telnerex file (DataVault) share.
 */
public class TFUncStringPath extends UncStringPath {

	public TFUncStringPath(String path, boolean wildCard) {
		super(path, wildCard);
	}

	/** @return The path, with the wildcard indicator ("\\/\\/") added when it is a wildcard path. */
	public String getFullPathWithWildcardIndicatorAdded() {
		// The indicator is added only to the returned text; nothing is written back to the path.
		String p = getPath();
		return isWildCard() ? p + "\\/\\/" : p;
	}
}
