/*
 * Response with three lists: ClientGroupEntity client groups, ClientEntity clients and
 * BackupSetEntity backup sets. Each starts empty and has no setter, so entries are added through
 * the list its getter returns.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.BackupSetEntity;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.ClientGroupEntity;

/**
 * Message class GetTreeViewForSCPResp of the App subsystem.
 */
public class GetTreeViewForSCPResp {

	private List<ClientGroupEntity> clientGroups = new ArrayList<ClientGroupEntity>();
	private List<ClientEntity> clients = new ArrayList<ClientEntity>();
	private List<BackupSetEntity> backupSets = new ArrayList<BackupSetEntity>();

	public List<ClientGroupEntity> getClientGroups() {
		return clientGroups;
	}

	public List<ClientEntity> getClients() {
		return clients;
	}

	public List<BackupSetEntity> getBackupSets() {
		return backupSets;
	}
}
