/*
 * Holds the field, count and direction of a top/bottom query. The count reads 0 and ascending
 * reads false when unset, while the field reads null, so a fresh object reports count 0, ascending
 * false and no field.
 */
package telnerex.msgs.databrowse;

/**
 * Message class TopBottomParam of the databrowse subsystem.
 */
public class TopBottomParam {
	private Boolean ascending;
	private Integer count;
	private FilteredBrowseField field;

	public boolean getAscending() {
		return ascending != null ? ascending : false;
	}

	public void setAscending(boolean ascending) {
		this.ascending = ascending;
	}

	public int getCount() {
		return count != null ? count : 0;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public FilteredBrowseField getField() {
		return field;
	}

	public void setField(FilteredBrowseField field) {
		this.field = field;
	}
}
