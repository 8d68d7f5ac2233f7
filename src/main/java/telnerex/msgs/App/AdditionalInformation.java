/*
 * Extra connection details: Azure credentials, a database name and a connect string.
 */
package telnerex.msgs.App;

/**
 * Message class AdditionalInformation of the App subsystem.
 */
public class AdditionalInformation {

	private AzureCredentialInfo azureCredInfo;
	private String dbName;
	private String connectString;

	public AzureCredentialInfo getAzureCredInfo() {
		return getAzureCredInfo(true);
	}

	/**
	 * The Azure credentials are the only field created on demand, and the two strings stay null
	 * until set. getAzureCredInfo(false) leaves an unset value null.
	 */
	public AzureCredentialInfo getAzureCredInfo(boolean create) {
		if (azureCredInfo == null && create) {
			azureCredInfo = new AzureCredentialInfo();
		}
		return azureCredInfo;
	}

	public void setAzureCredInfo(AzureCredentialInfo azureCredInfo) {
		this.azureCredInfo = azureCredInfo;
	}

	public String getDbName() {
		return dbName;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public String getConnectString() {
		return connectString;
	}

	public void setConnectString(String connectString) {
		this.connectString = connectString;
	}
}
