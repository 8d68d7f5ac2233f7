package telnerex.cte.component.dock;

import telnerex.cte.net.IdNameItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Where a feature's data comes from: the path of tree items it was opened on and the saved
 * settings of its table.
 */
public class Context {
	private List<IdNameItem> path = new ArrayList<IdNameItem>();
	private String tableSettings;

	public List<IdNameItem> getPath() {
		// This is the list itself, so changing it changes the feature's key.
		return path;
	}

	public void setPath(List<? extends IdNameItem> path) {
		// The path is copied so later changes to the caller's list do not reach it; null becomes
		// empty.
		this.path = path != null ? new ArrayList<IdNameItem>(path) : new ArrayList<IdNameItem>();
	}

	public String getTableSettings() {
		return tableSettings;
	}

	public void setTableSettings(String tableSettings) {
		this.tableSettings = tableSettings;
	}

	/** @return The path as text (names joined by "/"). */
	@Override
	public String toString() {
		// Items A and B give "/A/B". An empty path gives "".
		StringBuilder sb = new StringBuilder();
		for (IdNameItem i : path) {
			sb.append('/').append(i.getName());
		}
		return sb.toString();
	}
}
