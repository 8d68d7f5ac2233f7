package telnerex.ida.imagelevel;

import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.AgentRequest;
import telnerex.ida.common.Utils;
import telnerex.msgs.EVGui.IdName;
import telnerex.net.IdNameItem;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the agent of a client to configure the CXBF (block filter) devices of the volumes given; a busy cursor shows on the owner while it runs.
 */
public class MsgCXBFConfigureDevicesReq {

	private final IContext context;
	private final Component owner;
	private final int clientId;
	private final int appTypeId;
	private final List<IdName> volumes;

	/**
	 * The list of volumes is kept as given, not copied; it must be non-null when sendRequest runs.
	 */
	public MsgCXBFConfigureDevicesReq(IContext context, Component owner, int clientId, int appTypeId, List<IdName> volumes) {
		this.context = context;
		this.owner = owner;
		this.clientId = clientId;
		this.appTypeId = appTypeId;
		this.volumes = volumes;
	}

	/** Sends the request and waits; true when the agent configured the devices. */
	public boolean sendRequest() {
		// Only the volume names go to the agent; the ids of the volumes are not sent.
		List<String> names = new ArrayList<>();
		for (IdName v : volumes) {
			names.add(v.getName());
		}
		IdNameItem reply = new IdNameItem();
		ResponseItemObserver observer = new ResponseItemObserver(context, reply);
		AgentRequest.send(context, "configureCxbfDevices", observer, clientId, appTypeId, names);
		// Blocks the calling thread until the agent has answered.
		Utils.waitFor(observer);
		// Success needs both a zero id and an empty or null name; any text in the reply counts as
		// a failure.
		return reply.getId() == 0 && (reply.getName() == null || reply.getName().length() == 0);
	}
}
