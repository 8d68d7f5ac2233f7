/*
 * Lists the fields to sort by and holds a direction flag. The list starts empty and is returned
 * live, and getAscending reads false when unset, so an untouched SortParam reports ascending as
 * false.
 */
package telnerex.msgs.databrowse;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class SortParam of the databrowse subsystem.
 */
public class SortParam {
	private List<FilteredBrowseField> sortBy = new ArrayList<FilteredBrowseField>();
	private Boolean ascending;

	public List<FilteredBrowseField> getSortBy() {
		return sortBy;
	}

	public void setSortBy(List<FilteredBrowseField> sortBy) {
		this.sortBy = sortBy;
	}

	public boolean getAscending() {
		return ascending != null ? ascending : false;
	}

	public void setAscending(boolean ascending) {
		this.ascending = ascending;
	}
}
