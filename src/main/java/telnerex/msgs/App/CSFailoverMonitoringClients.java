/*
 * Keeps two client lists, selected and available, both starting empty. Only the available list is
 * re-created lazily: after setAvailableClients(null) the no-argument getter returns a new empty
 * list, while after setSelectedClients(null) getSelectedClients returns null.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class CSFailoverMonitoringClients of the App subsystem.
 */
public class CSFailoverMonitoringClients {

	private List<ClientEntity> selectedClients = new ArrayList<ClientEntity>();
	private List<ClientEntity> availableClients = new ArrayList<ClientEntity>();

	public List<ClientEntity> getSelectedClients() {
		return selectedClients;
	}

	public void setSelectedClients(List<ClientEntity> selectedClients) {
		this.selectedClients = selectedClients;
	}

	public List<ClientEntity> getAvailableClients() {
		return getAvailableClients(true);
	}

	public List<ClientEntity> getAvailableClients(boolean create) {
		if (availableClients == null && create) {
			availableClients = new ArrayList<ClientEntity>();
		}
		return availableClients;
	}

	public void setAvailableClients(List<ClientEntity> availableClients) {
		this.availableClients = availableClients;
	}
}
