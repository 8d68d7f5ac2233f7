package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class CSFailoverMonitoringClients of the App subsystem.
 */
public class CSFailoverMonitoringClients {

	private List<ClientEntity> selectedClients = new ArrayList<ClientEntity>();
	private List<?> availableClients = new ArrayList<Object>();

	public List<ClientEntity> getSelectedClients() {
		return selectedClients;
	}

	public void setSelectedClients(List<ClientEntity> selectedClients) {
		this.selectedClients = selectedClients;
	}

	public List<?> getAvailableClients() {
		return availableClients;
	}

	public void setAvailableClients(List<?> availableClients) {
		this.availableClients = availableClients;
	}
}
