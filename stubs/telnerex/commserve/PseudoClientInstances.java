package telnerex.commserve;

import telnerex.bizdata.impl.Client;
import telnerex.msgs.App.CreateInstanceRequest;
import telnerex.msgs.App.CreateInstanceResponse;
import telnerex.msgs.App.CreatePseudoClientRequest;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.InstanceInformation;
import telnerex.msgs.CvEntities.InstanceEntity;

/**
 * CommServe stand-in (not the real CommServe): New Client's SharePoint farm, kept with the
 * properties it was sent with (its web servers and account), and the SAP HANA instances of New
 * Client's distributed database client (made with its pseudo client) and of a HANA client's Create
 * HANA Instance, kept on that client with their database user, nodes and activity control. Other
 * new instances are not served.
 */
class PseudoClientInstances {

	/** The application id of the SAP HANA agent. */
	private static final int HANA_APP = 135;

	private final CommCellData commCell;

	PseudoClientInstances(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The farm or HANA instance made: null for another request. */
	Object serve(Object request) {
		if (request instanceof CreatePseudoClientRequest && ((CreatePseudoClientRequest) request).getClientInfo(false) != null
				&& ((CreatePseudoClientRequest) request).getClientInfo().getClientType() == telnerex.msgs.App.ClientType.SHAREPOINT_FARM) {
			Object made = new TreeJobs(commCell).serve(request);
			if (made instanceof GenericEntityResponse)
				commCell.getClient(((GenericEntityResponse) made).getEntity().getClientId()).setPseudoClientProperties(((CreatePseudoClientRequest) request).getClientInfo());
			return made;
		}
		if (!(request instanceof CreateInstanceRequest))
			return null;
		InstanceInformation sent = ((CreateInstanceRequest) request).getInstanceProperties();
		InstanceEntity instance = sent.getInstance();
		if (instance.getApplicationId() != HANA_APP)
			return null;
		ClientData client;
		if (instance.getClientId() > 0) {
			client = commCell.getClient(instance.getClientId());
			if (client == null || (client.getAttributes() & Client.PSEUDO_S_A_P_H_A_N_A) == 0)
				return XmlRequests.error("The client is not a SAP HANA client.");
		} else {
			CreatePseudoClientRequest create = new CreatePseudoClientRequest();
			create.getEntity().setClientName(instance.getClientName());
			Object made = new TreeJobs(commCell).serve(create);
			if (!(made instanceof GenericEntityResponse))
				return made;
			client = commCell.getClient(((GenericEntityResponse) made).getEntity().getClientId());
			client.setAttributes(client.getAttributes() | Client.PSEUDO_S_A_P_H_A_N_A);
		}
		int id = 0;
		for (InstanceInformation kept : client.getInstances()) {
			if (kept.getInstance().getInstanceName().equalsIgnoreCase(instance.getInstanceName()))
				return XmlRequests.error("The client " + client.getName() + " already has an instance " + instance.getInstanceName() + ".");
			id = Math.max(id, kept.getInstance().getInstanceId());
		}
		instance.setClientId(client.getId());
		instance.setClientName(client.getName());
		instance.setInstanceId(id + 1);
		client.getInstances().add(sent);
		CreateInstanceResponse response = new CreateInstanceResponse();
		response.getResponse().setEntity(instance);
		return response;
	}
}
