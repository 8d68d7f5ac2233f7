package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class MonitoringClients of the App subsystem.
 */
public class MonitoringClients {

	private List<?> availableClients = new ArrayList<Object>();
	private List<ClientEntity> selectedClients = new ArrayList<ClientEntity>();

	public List<?> getAvailableClients() {
		return availableClients;
	}

	public List<?> getAvailableClients(boolean create) {
		if (availableClients == null && create) {
			availableClients = new ArrayList<Object>();
		}
		return availableClients;
	}

	public void setAvailableClients(List<?> availableClients) {
		this.availableClients = availableClients;
	}

	public List<ClientEntity> getSelectedClients() {
		return selectedClients;
	}

	public void setSelectedClients(List<ClientEntity> selectedClients) {
		this.selectedClients = selectedClients;
	}
}
