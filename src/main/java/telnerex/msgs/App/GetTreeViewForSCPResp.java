package telnerex.msgs.App;

/**
 * Message class GetTreeViewForSCPResp of the App subsystem.
 */
public class GetTreeViewForSCPResp {

	private Object clientGroups;
	private Object clients;
	private Object backupSets;

	public Object getClientGroups() {
		return clientGroups;
	}

	public void setClientGroups(Object clientGroups) {
		this.clientGroups = clientGroups;
	}

	public Object getClients() {
		return clients;
	}

	public void setClients(Object clients) {
		this.clients = clients;
	}

	public Object getBackupSets() {
		return backupSets;
	}

	public void setBackupSets(Object backupSets) {
		this.backupSets = backupSets;
	}
}
