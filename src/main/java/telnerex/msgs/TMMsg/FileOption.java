/*
 * Two string lists, source items and filter items, each starting empty. Getters hand out the live
 * list, and setters store the caller's list reference instead of copying its entries.
 */
package telnerex.msgs.TMMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class FileOption of the TMMsg subsystem.
 */
public class FileOption {
	private List<String> sourceItem = new ArrayList<String>();
	private List<String> filterItem = new ArrayList<String>();

	public List<String> getSourceItem() {
		return sourceItem;
	}

	public void setSourceItem(List<String> sourceItem) {
		this.sourceItem = sourceItem;
	}

	public List<String> getFilterItem() {
		return filterItem;
	}

	public void setFilterItem(List<String> filterItem) {
		this.filterItem = filterItem;
	}
}
