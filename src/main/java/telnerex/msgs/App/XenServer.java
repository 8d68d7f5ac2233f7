package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class XenServer of the App subsystem.
 */
public class XenServer {

	/**
	 * There is no setter: servers are added to this list in place. It starts empty and is never
	 * null.
	 */
	private List<XenServerInfo> xenservers = new ArrayList<XenServerInfo>();

	public List<XenServerInfo> getXenservers() {
		return xenservers;
	}
}
