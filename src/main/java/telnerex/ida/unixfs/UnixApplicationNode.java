/*
 * Unix file-system application node. Its backup-set factory overrides build UnixBackupSetNode, and
 * it stores four settings that callers set and read, with no logic of its own around them.
 */
package telnerex.ida.unixfs;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;

/**
 * The Unix file system agent of a client: its backup sets hold Unix subclients; it keeps the OnePass (OCS), cache pruning and edge drive settings.
 */
public class UnixApplicationNode extends ApplicationNode {

	public UnixApplicationNode(IContext context, String name, int appTypeId) {
		super(context, name, appTypeId);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id) {
		// Backup sets made here are UnixBackupSetNode, so the subclients they create are
		// UnixSubClientNode.
		return new UnixBackupSetNode(context, name, id);
	}

	@Override
	protected BackupSetNode newBackupSetNode(IContext context, String name, int id, CommNetTreeNode defaultAppNode) {
		return new UnixBackupSetNode(context, name, id, defaultAppNode);
	}

	/**
	 * Same as the main constructor, with the int and String arguments in the other order.
	 */
	public UnixApplicationNode(IContext context, int appTypeId, String name) {
		this(context, name, appTypeId);
	}

	public void setOCSEnabled(boolean enabled) {
		this.oCSEnabled = enabled;
	}

	/**
	 * Reads the same field as getSRMDCEnabled.
	 */
	public boolean isSRMDCEnabled() {
		return sRMDCEnabled;
	}

	/**
	 * False until setOCSEnabled is called; isOCSEnabled and getOCSEnabled both return it.
	 */
	private boolean oCSEnabled;

	public boolean isOCSEnabled() {
		return oCSEnabled;
	}

	public boolean getOCSEnabled() {
		return oCSEnabled;
	}

	/**
	 * 0 until set, and stored as given with no range check.
	 */
	private int cachePruningTime;

	public int getCachePruningTime() {
		return cachePruningTime;
	}

	public void setCachePruningTime(int cachePruningTime) {
		this.cachePruningTime = cachePruningTime;
	}

	/**
	 * False by default; both getters read this field.
	 */
	private boolean objSrvEdgeDriveBased;

	public boolean isObjSrvEdgeDriveBased() {
		return objSrvEdgeDriveBased;
	}

	public boolean getObjSrvEdgeDriveBased() {
		return objSrvEdgeDriveBased;
	}

	public void setObjSrvEdgeDriveBased(boolean objSrvEdgeDriveBased) {
		this.objSrvEdgeDriveBased = objSrvEdgeDriveBased;
	}

	private boolean sRMDCEnabled;

	public boolean getSRMDCEnabled() {
		return sRMDCEnabled;
	}

	public void setSRMDCEnabled(boolean sRMDCEnabled) {
		this.sRMDCEnabled = sRMDCEnabled;
	}
}
