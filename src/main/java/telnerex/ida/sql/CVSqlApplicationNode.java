/*
 * A client's SQL agent node in the tree, named and numbered from the SqlIDAObject's application id
 * item, with its delete mark and description copied from it; newInstanceNode makes each child a
 * CVSqlInstanceNode in the same context.
 */
package telnerex.ida.sql;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.InstanceAgentNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The SQL Server agent (type 81) of a client; its children are the SQL instances.
 */
public class CVSqlApplicationNode extends InstanceAgentNode {

	private final SqlIDAObject idaObject;

	public CVSqlApplicationNode(IContext context, SqlIDAObject idaObject) {
		super(context, idaObject.m_appIdItem.getAppTypeIdNameItem().getName(), idaObject.m_appIdItem.getApplicationId());
		this.idaObject = idaObject;
		setMarkedForDelete(idaObject.m_markedForDelete);
		setDescription(idaObject.description);
	}

	public SqlIDAObject getIdaObject() {
		return idaObject;
	}

	public int getAppTypeId() {
		// A constant, not read from idaObject.
		return 81;
	}

	protected CommNetTreeNode newInstanceNode(int id, String name) {
		return new CVSqlInstanceNode(getContext(), id, name);
	}
}
