package telnerex.commserve;

import telnerex.msgs.App.CreatePseudoClientRequest;
import telnerex.msgs.App.GenericEntityResponse;

/**
 * CommServe stand-in (not the real CommServe): New Client's SharePoint farm, kept with the
 * properties it was sent with (its web servers and account).
 */
class PseudoClientInstances {

	private final CommCellData commCell;

	PseudoClientInstances(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The farm made: null for another request. */
	Object serve(Object request) {
		if (request instanceof CreatePseudoClientRequest && ((CreatePseudoClientRequest) request).getClientInfo(false) != null
				&& ((CreatePseudoClientRequest) request).getClientInfo().getClientType() == telnerex.msgs.App.ClientType.SHAREPOINT_FARM) {
			Object made = new TreeJobs(commCell).serve(request);
			if (made instanceof GenericEntityResponse)
				commCell.getClient(((GenericEntityResponse) made).getEntity().getClientId()).setPseudoClientProperties(((CreatePseudoClientRequest) request).getClientInfo());
			return made;
		}
		return null;
	}
}
