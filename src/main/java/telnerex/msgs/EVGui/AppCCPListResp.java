package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class AppCCPListResp of the EVGui subsystem.
 */
public class AppCCPListResp {
	private List<ccpClientObject> ccpList = new ArrayList<ccpClientObject>();

	public List<ccpClientObject> getCcpList() {
		return ccpList;
	}
}
