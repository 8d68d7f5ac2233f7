package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GlobalFiltersInfo of the App subsystem.
 */
public class GlobalFiltersInfo {

	private List<GenericGlobalFilters> globalFiltersInfoList = new ArrayList<GenericGlobalFilters>();

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	public List<GenericGlobalFilters> getGlobalFiltersInfoList() {
		return globalFiltersInfoList;
	}

	/**
	 * Unlike the initial empty list, a list set here may be null, and the getter then returns
	 * null.
	 */
	public void setGlobalFiltersInfoList(List<GenericGlobalFilters> globalFiltersInfoList) {
		this.globalFiltersInfoList = globalFiltersInfoList;
	}
}
