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

	public List<ClientEntity> getAvailableClients() {
		return availableClients;
	}
}
