package telnerex.ida.sharepointV2;

import telnerex.components.StringPath;

/**
 * A path of a SharePoint document browse (the key of its SharePoint item).
 */
public class SharePointV2DocPath extends StringPath {

	public SharePointV2DocPath(String path) {
		// A backslash is passed as the separator.
		super(path, "\\");
	}

	@Override
	public String toString() {
		return getPath();
	}
}
