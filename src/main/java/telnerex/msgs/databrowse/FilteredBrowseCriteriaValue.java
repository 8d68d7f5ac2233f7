/*
 * Describes one filter test as a field, an operator and a list of string values. The values list
 * starts empty and is returned live, while the field and the operator have no defaults and read
 * null until set.
 */
package telnerex.msgs.databrowse;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class FilteredBrowseCriteriaValue of the databrowse subsystem.
 */
public class FilteredBrowseCriteriaValue {
	private List<String> values = new ArrayList<String>();
	private FilteredBrowseField field;
	private DataOperator dataOperator;

	public List<String> getValues() {
		return values;
	}

	public void setValues(List<String> values) {
		this.values = values;
	}

	public FilteredBrowseField getField() {
		return field;
	}

	public void setField(FilteredBrowseField field) {
		this.field = field;
	}

	public DataOperator getDataOperator() {
		return dataOperator;
	}

	public void setDataOperator(DataOperator dataOperator) {
		this.dataOperator = dataOperator;
	}
}
