/*
 * Agent tree node for Active Directory. Both backup-set factory overrides create ADBackupSetNode,
 * so backup sets built under this agent make AD subclients. It also keeps a user name.
 */
package telnerex.ida.activeDirectory;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The Active Directory agent (41) of a client: its backup sets hold the AD subclients.
 */
public class ADApplicationNode extends ApplicationNode {

	public ADApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id) {
		return new ADBackupSetNode(context, name, id);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id, CommNetTreeNode defaultAppNode) {
		return new ADBackupSetNode(context, name, id, defaultAppNode);
	}

	public ADApplicationNode(IContext context, String name) {
		// The two-argument form fixes the agent type id at 41.
		this(context, name, 41);
	}

	/**
	 * Starts empty rather than null; the setter stores whatever it is given, null included.
	 */
	private String userName = "";

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
