package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GlobalFiltersInfo of the App subsystem.
 */
public class GlobalFiltersInfo {

	private List<GenericGlobalFilters> globalFiltersInfoList = new ArrayList<GenericGlobalFilters>();

	/** Names of the properties, for binding. */
	public interface Fields {
	}

	public List<GenericGlobalFilters> getGlobalFiltersInfoList() {
		return globalFiltersInfoList;
	}

	public void setGlobalFiltersInfoList(List<GenericGlobalFilters> globalFiltersInfoList) {
		this.globalFiltersInfoList = globalFiltersInfoList;
	}
}
