/*
 * Tree node of the NDS agent, app type 10 by default. It makes plain BackupSetNode children and
 * holds a tree name and a user name.
 */
package telnerex.ida.NDS;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The Novell Directory Services agent (10) of a client.
 */
public class NDSApplicationNode extends ApplicationNode {

	public NDSApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	/**
	 * Both factory overrides return plain BackupSetNode instances, one with and one without a
	 * default app node.
	 */
	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id) {
		return new BackupSetNode(context, name, id);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id, CommNetTreeNode defaultAppNode) {
		return new BackupSetNode(context, name, id, defaultAppNode);
	}

	public NDSApplicationNode(IContext context, String name) {
		this(context, name, 10);
	}

	/**
	 * Tree and user names start empty, not null, until they are set.
	 */
	private String treeName = "";

	public String getTreeName() {
		return treeName;
	}

	public void setTreeName(String treeName) {
		this.treeName = treeName;
	}

	private String userName = "";

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
