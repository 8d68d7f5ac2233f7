/*
 * Wraps a list of XMLSchema entries. The list starts empty, the getter returns the live list, and
 * the setter replaces it with whatever is passed, null included.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class QueryParamsList of the App subsystem.
 */
public class QueryParamsList {

	private List<XMLSchema> queryParamsList = new ArrayList<XMLSchema>();

	public List<XMLSchema> getQueryParamsList() {
		return queryParamsList;
	}

	public void setQueryParamsList(List<XMLSchema> queryParamsList) {
		this.queryParamsList = queryParamsList;
	}
}
