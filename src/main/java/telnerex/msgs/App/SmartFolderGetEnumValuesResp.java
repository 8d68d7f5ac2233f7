package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class SmartFolderGetEnumValuesResp of the App subsystem.
 */
public class SmartFolderGetEnumValuesResp {

	/**
	 * Never null; callers add values to the list getEnumValues returns.
	 */
	private List<EnumValueLabel> enumValues = new ArrayList<EnumValueLabel>();

	public List<EnumValueLabel> getEnumValues() {
		return enumValues;
	}
}
