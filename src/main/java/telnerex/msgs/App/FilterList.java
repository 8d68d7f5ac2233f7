/*
 * A list of filter strings together with a ListOperationType; both are stored as given, without
 * validation.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class FilterList of the App subsystem.
 */
public class FilterList {

	private List<String> filters = new ArrayList<String>();
	/**
	 * Null until set, and not checked against the contents of filters.
	 */
	private ListOperationType opType;

	public List<String> getFilters() {
		return filters;
	}

	public void setFilters(List<String> filters) {
		this.filters = filters;
	}

	public ListOperationType getOpType() {
		return opType;
	}

	public void setOpType(ListOperationType opType) {
		this.opType = opType;
	}
}
