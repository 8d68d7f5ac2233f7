package telnerex.commserve;

import telnerex.msgs.App.PushClientConfigurationReq;
import telnerex.msgs.EVGui.ServiceControlRequest;

/**
 * CommServe stand-in (not the real CommServe, which commands the client machines): a client's
 * Stop Restart Services (ServiceControlRequest) and Share Client Configuration
 * (PushClientConfigurationReq), answered for a client of the CommCell as the console reads the
 * reply (an error code, 0 when done); a client it does not hold, or a share with no host, is
 * refused with an error.
 */
class ClientServices {

	private final CommCellData commCell;

	ClientServices(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The response to the request, or null when this class does not serve it. */
	Object serve(Object request) {
		if (request instanceof ServiceControlRequest) {
			telnerex.msgs.EVGui.GenericResp response = new telnerex.msgs.EVGui.GenericResp();
			if (commCell.getClient(((ServiceControlRequest) request).getClient().getClientId()) == null) {
				response.setErrorCode(1);
				response.setErrorMessage("No such client: " + ((ServiceControlRequest) request).getClient().getClientName() + ".");
			}
			return response;
		}
		if (!(request instanceof PushClientConfigurationReq))
			return null;
		PushClientConfigurationReq push = (PushClientConfigurationReq) request;
		telnerex.msgs.App.GenericResp response = new telnerex.msgs.App.GenericResp();
		String error = commCell.getClient(push.getClient().getClientId()) == null ? "No such client: " + push.getClient().getClientName() + "."
				: push.getHostName() == null || push.getHostName().trim().isEmpty() ? "The client configuration is shared with no host." : null;
		if (error != null) {
			response.setErrorCode(1);
			response.setErrorMessage(error);
		}
		return response;
	}
}
