/*
 * Browse node for one instance. It takes its name and id from an IdNameItem and adds the name to
 * its properties. It reports that id as its instance id, along with the app type id it was given.
 */
package telnerex.ida.sql;

import telnerex.cte.component.dock.IContext;
import telnerex.databrowse.AbstractBrowseNode;
import telnerex.net.IdNameItem;

/**
 * Browse of an instance of the older SQL Server agent: its databases.
 */
public class SqlBrowseInstanceNode extends AbstractBrowseNode {

	private final int appTypeId;

	public SqlBrowseInstanceNode(IContext context, IdNameItem instance, int appTypeId) {
		super(context, instance.getName(), instance.getId());
		this.appTypeId = appTypeId;
		properties.addElement(instance.getName());
	}

	@Override
	public int getAppTypeId() {
		return appTypeId;
	}

	@Override
	public int getInstanceId() {
		// Id is the id of the IdNameItem given to the constructor.
		return Id;
	}

	@Override
	protected void handleItem(telnerex.net.BrowseItem item) {
		telnerex.ida.common.browse.AgentBrowseNode.addBrowseItem(this, item);
	}
}
