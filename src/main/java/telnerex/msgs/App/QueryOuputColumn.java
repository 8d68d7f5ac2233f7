/*
 * Describes one query output column: its name and friendly name, data type, supported operation
 * types as strings, extra details, and whether it is filterable or a primary key. The extra
 * details are created on first no-argument read. The list starts empty, but the setter can replace
 * it with any list, null included.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class QueryOuputColumn of the App subsystem.
 */
public class QueryOuputColumn {

	/**
	 * setSupportedOpTypes replaces this list wholesale, so a list obtained earlier from the getter
	 * is no longer the one this column holds.
	 */
	private List<String> supportedOpTypes = new ArrayList<String>();
	private ColumnAdditionalDetails columnAdditionalDetails;
	private String columnName;
	private String columnFriendlyName;
	private LMDataType lmDataType;
	/**
	 * Both flags default to false, so a column whose message omits them is neither filterable nor
	 * a key.
	 */
	private boolean isColumnFilterable;
	private boolean isPrimaryKey;

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	public List<String> getSupportedOpTypes() {
		return supportedOpTypes;
	}

	public void setSupportedOpTypes(List<String> supportedOpTypes) {
		this.supportedOpTypes = supportedOpTypes;
	}

	public ColumnAdditionalDetails getColumnAdditionalDetails() {
		return getColumnAdditionalDetails(true);
	}

	public ColumnAdditionalDetails getColumnAdditionalDetails(boolean create) {
		if (columnAdditionalDetails == null && create) {
			columnAdditionalDetails = new ColumnAdditionalDetails();
		}
		return columnAdditionalDetails;
	}

	public void setColumnAdditionalDetails(ColumnAdditionalDetails columnAdditionalDetails) {
		this.columnAdditionalDetails = columnAdditionalDetails;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getColumnFriendlyName() {
		return columnFriendlyName;
	}

	public void setColumnFriendlyName(String columnFriendlyName) {
		this.columnFriendlyName = columnFriendlyName;
	}

	public LMDataType getLmDataType() {
		return lmDataType;
	}

	public void setLmDataType(LMDataType lmDataType) {
		this.lmDataType = lmDataType;
	}

	public boolean getIsColumnFilterable() {
		return isColumnFilterable;
	}

	public void setIsColumnFilterable(boolean isColumnFilterable) {
		this.isColumnFilterable = isColumnFilterable;
	}

	public boolean getIsPrimaryKey() {
		return isPrimaryKey;
	}

	public void setIsPrimaryKey(boolean isPrimaryKey) {
		this.isPrimaryKey = isPrimaryKey;
	}
}
