package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class AppCCPgetAvailAppTypesResp of the EVGui subsystem.
 */
public class AppCCPgetAvailAppTypesResp {
	private List<AppTypes> appTypeList = new ArrayList<AppTypes>();

	public List<AppTypes> getAppTypeList() {
		return appTypeList;
	}
}
