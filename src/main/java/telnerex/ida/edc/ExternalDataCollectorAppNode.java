/*
 * A client tree node for the external data collector agent, which can keep the agent data it was
 * built from.
 */
package telnerex.ida.edc;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.ApplicationNode;

/**
 * The external data collector agent of a client.
 */
public class ExternalDataCollectorAppNode extends ApplicationNode {

	public ExternalDataCollectorAppNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	private ExternalDataCollectorAppData data;

	public ExternalDataCollectorAppNode(IContext context, ExternalDataCollectorAppData data) {
		// A missing app id gives application type id 0; the activity status is then copied from
		// the data.
		this(context, data.getName(), data.getAppId() == null ? 0 : data.getAppId().getApplicationId());
		this.data = data;
		setCurrentActivityStatus(data.getActivityControl());
	}

	public ExternalDataCollectorAppData getApplicationData() {
		return data;
	}
}
