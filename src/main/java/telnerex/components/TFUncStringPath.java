package telnerex.components;

/**
 * A network share path of a Telnerex file (DataVault) share.
 */
public class TFUncStringPath extends UncStringPath {

	public TFUncStringPath(String path, boolean wildCard) {
		super(path, wildCard);
	}
}
