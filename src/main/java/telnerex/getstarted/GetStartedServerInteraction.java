package telnerex.getstarted;

import telnerex.msgs.App.GetAssociatedEntitiesProcIndividualReq;

/**
 * Builds the getting-started requests to the CommServe.
 */
public class GetStartedServerInteraction {
	private GetStartedServerInteraction() {
	}

	/** One part of an associated-entities request, naming the list it asks for. */
	public static GetAssociatedEntitiesProcIndividualReq getAssociatedEntitiesProcIndividualReq(GetStartedEnums list) {
		GetAssociatedEntitiesProcIndividualReq req = new GetAssociatedEntitiesProcIndividualReq();
		// name() gives the constant's exact identifier, whatever toString returns.
		req.setAssociationType(list.name());
		return req;
	}
}
