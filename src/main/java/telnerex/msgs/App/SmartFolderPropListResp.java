package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class SmartFolderPropListResp of the App subsystem.
 */
public class SmartFolderPropListResp {

	/**
	 * Starts empty and is never replaced; fill it via getProps.
	 */
	private List<SmartFolderProperty> props = new ArrayList<SmartFolderProperty>();

	public List<SmartFolderProperty> getProps() {
		return props;
	}
}
