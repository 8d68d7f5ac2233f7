/*
 * Tree node for an agent whose children are instance nodes. The constructor hands the name and app
 * type id to InstanceAgentNode. newInstanceNode is the factory hook that makes each child a
 * SqlInstanceNode sharing this node's context. The other members hold agent settings through plain
 * getters and setters with no checks, so any value, null items included, is stored as given.
 */
package telnerex.ida.sql;

import telnerex.cte.component.dock.IContext;
import telnerex.net.IdIdItem;
import telnerex.ida.common.InstanceAgentNode;
import telnerex.net.IdNameItem;
import telnerex.treenode.CommNetTreeNode;

/**
 * The SQL Server agent of the older kind (a backup set per database under each instance), with
 * the agent settings the client list reports.
 */
public class SqlApplicationNode extends InstanceAgentNode {

	private IdNameItem defaultStore;
	private int backupOption;
	private int autoDiscover;
	private IdIdItem discoverSub;
	private IdIdItem schOption;
	private int debugLevel;
	private boolean dataStatics;
	private boolean networkTracing;
	private IdNameItem userNameItem;
	private int vdiTimeOut;

	/**
	 * This constructor takes (appTypeId, name) but the superclass takes (name, appTypeId), so the
	 * call swaps them. W2KSqlApplicationNode passes its arguments through in this constructor's
	 * order.
	 */
	public SqlApplicationNode(IContext context, int appTypeId, String name) {
		super(context, name, appTypeId);
	}

	/**
	 * Creates the child node for an instance id and name. The child shares this node's context.
	 */
	protected CommNetTreeNode newInstanceNode(int id, String name) {
		return new SqlInstanceNode(getContext(), id, name);
	}

	public IdNameItem getDefaultStore() { return defaultStore; }
	public void setDefaultStore(IdNameItem defaultStore) { this.defaultStore = defaultStore; }
	public int getBackupOption() { return backupOption; }
	public void setBackupOption(int backupOption) { this.backupOption = backupOption; }
	public int getAutoDiscover() { return autoDiscover; }
	public void setAutoDiscover(int autoDiscover) { this.autoDiscover = autoDiscover; }
	public IdIdItem getDiscoverSub() { return discoverSub; }
	public void setDiscoverSub(IdIdItem discoverSub) { this.discoverSub = discoverSub; }
	public IdIdItem getSchOption() { return schOption; }
	public void setSchOption(IdIdItem schOption) { this.schOption = schOption; }
	public int getDebugLevel() { return debugLevel; }
	public void setDebugLevel(int debugLevel) { this.debugLevel = debugLevel; }
	public boolean isDataStatics() { return dataStatics; }
	public void setDataStatics(boolean dataStatics) { this.dataStatics = dataStatics; }
	public boolean isNetworkTracing() { return networkTracing; }
	public void setNetworkTracing(boolean networkTracing) { this.networkTracing = networkTracing; }
	public IdNameItem getUserNameItem() { return userNameItem; }
	public void setUserNameItem(IdNameItem userNameItem) { this.userNameItem = userNameItem; }
	public int getVdiTimeOut() { return vdiTimeOut; }
	public void setVdiTimeOut(int vdiTimeOut) { this.vdiTimeOut = vdiTimeOut; }
}
