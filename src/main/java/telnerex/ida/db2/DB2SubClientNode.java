package telnerex.ida.db2;

import telnerex.components.DB2SubClientData;
import telnerex.cte.component.dock.IContext;
import telnerex.treenode.SubClientNode;

/**
 * A DB2 subclient with its DB2 properties (table level browse, log backup...).
 */
public class DB2SubClientNode extends SubClientNode {

	public DB2SubClientNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	private DB2SubClientData db2SubClientData;

	/** The DB2 properties of the subclient; created empty the first time they are asked for. */
	public DB2SubClientData getDB2SubClientData() {
		if (db2SubClientData == null) {
			db2SubClientData = new DB2SubClientData();
		}
		return db2SubClientData;
	}

	/**
	 * Setting null does not stick: the next get creates fresh empty data.
	 */
	public void setDB2SubClientData(DB2SubClientData data) {
		this.db2SubClientData = data;
	}
}
