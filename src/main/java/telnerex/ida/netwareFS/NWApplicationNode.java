/*
 * Represents a NetWare file system agent node whose backup set factories create plain
 * BackupSetNode objects; it also stores a user name.
 */
package telnerex.ida.netwareFS;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The NetWare file system agent of a client.
 */
public class NWApplicationNode extends ApplicationNode {

	public NWApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	/**
	 * There is no agent-specific backup set type, so the generic node is used.
	 */
	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id) {
		return new BackupSetNode(context, name, id);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id, CommNetTreeNode defaultAppNode) {
		return new BackupSetNode(context, name, id, defaultAppNode);
	}

	/**
	 * Same as the main constructor with the int and name arguments swapped; it delegates to it.
	 */
	public NWApplicationNode(IContext context, int appTypeId, String name) {
		this(context, name, appTypeId);
	}

	private String userName = "";

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
