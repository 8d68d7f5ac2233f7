package telnerex.ida;

import java.util.HashMap;

/**
 * A parent of a client browse that takes the XML (SharePoint item) of each path picked.
 */
public interface XMLBrowseString {


	/**
	 * A raw map: the signature fixes neither key nor value type.
	 */
	void setXMLPaths(HashMap xmlPaths);
}
