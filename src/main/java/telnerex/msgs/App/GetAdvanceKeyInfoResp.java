package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetAdvanceKeyInfoResp of the App subsystem.
 */
public class GetAdvanceKeyInfoResp {

	private List<AdvanceKeyInfo> keyInfoList = new ArrayList<AdvanceKeyInfo>();

	/**
	 * Returns the live list, which is empty but not null at construction.
	 */
	public List<AdvanceKeyInfo> getKeyInfoList() {
		return keyInfoList;
	}
}
