package telnerex.msgs.App;

/**
 * Message class QueryOuputColumn of the App subsystem.
 */
public class QueryOuputColumn {

	private Object supportedOpTypes;
	private Object columnAdditionalDetails;
	private String columnName;
	private String columnFriendlyName;

	/** Names of the properties, for binding. */
	public interface Fields {
	}

	public Object getSupportedOpTypes() {
		return supportedOpTypes;
	}

	public void setSupportedOpTypes(Object supportedOpTypes) {
		this.supportedOpTypes = supportedOpTypes;
	}

	public Object getColumnAdditionalDetails() {
		return columnAdditionalDetails;
	}

	public void setColumnAdditionalDetails(Object columnAdditionalDetails) {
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
}
