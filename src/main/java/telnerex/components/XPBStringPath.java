package telnerex.components;

/**
 * A path in an Exchange public folder.
 */
public class XPBStringPath extends StringPath {

	public XPBStringPath(String path) {
		// Parts are separated by backslashes, in the Windows manner.
		super(path, "\\", WINDOWS_PATH, false);
	}
}
