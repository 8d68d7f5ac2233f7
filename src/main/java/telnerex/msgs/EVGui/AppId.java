/*
 * Identifies an item through five name fields and five matching numeric ids. Names are returned as
 * stored, null when unset, while each id getter turns an unset id into 0.
 */
package telnerex.msgs.EVGui;

/**
 * Message class AppId of the EVGui subsystem.
 */
public class AppId {
	private String clientName;
	private String applicationName;
	private String instanceName;
	private String backupsetName;
	private String subclientName;
	/**
	 * Ids are nullable Integers, but the setters take int, so once an id is set it can't be
	 * cleared back to unset through this class.
	 */
	private Integer clientId;
	private Integer apptypeId;
	private Integer instanceId;
	private Integer backupsetId;
	private Integer subclientId;

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public String getBackupsetName() {
		return backupsetName;
	}

	public void setBackupsetName(String backupsetName) {
		this.backupsetName = backupsetName;
	}

	public String getSubclientName() {
		return subclientName;
	}

	public void setSubclientName(String subclientName) {
		this.subclientName = subclientName;
	}

	/**
	 * Example: on a new AppId getClientId() returns 0; after setClientId(12) it returns 12, and a
	 * stored 0 can't be told apart from unset.
	 */
	public int getClientId() {
		return clientId != null ? clientId : 0;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}

	public int getApptypeId() {
		return apptypeId != null ? apptypeId : 0;
	}

	public void setApptypeId(int apptypeId) {
		this.apptypeId = apptypeId;
	}

	public int getInstanceId() {
		return instanceId != null ? instanceId : 0;
	}

	public void setInstanceId(int instanceId) {
		this.instanceId = instanceId;
	}

	public int getBackupsetId() {
		return backupsetId != null ? backupsetId : 0;
	}

	public void setBackupsetId(int backupsetId) {
		this.backupsetId = backupsetId;
	}

	public int getSubclientId() {
		return subclientId != null ? subclientId : 0;
	}

	public void setSubclientId(int subclientId) {
		this.subclientId = subclientId;
	}
}
