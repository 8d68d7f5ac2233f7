package telnerex.features;

import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.App.GenericResp;
import telnerex.net.XMLServerObject;

/**
 * Sends an XML request of a feature: the reply, or null when the request failed or the server
 * answered an error (which is shown to the user).
 */
public final class ServerRequest {

	private ServerRequest() {
	}

	public static Object send(IContext context, Object request) {
		try {
			Object reply = XMLServerObject.getInstance(context).requestServer(request);
			// A GenericResp with a nonzero error code counts as failure: its message is shown and
			// null returned, so callers never get an error reply.
			if (reply instanceof GenericResp && ((GenericResp) reply).getErrorCode() != 0) {
				Utilities.showErrorMessage(((GenericResp) reply).getErrorMessage());
				return null;
			}
			return reply;
		} catch (Exception e) {
			// The request's class name identifies the failed call in the log; request is taken as
			// non-null here.
			Logger.instance().println(new Object[] { request.getClass().getSimpleName(), " failed: ", e });
			Utilities.showErrorMessage(e.getMessage());
			return null;
		}
	}

	/** Whether the server took the request. */
	public static boolean succeeded(IContext context, Object request) {
		return send(context, request) != null;
	}
}
