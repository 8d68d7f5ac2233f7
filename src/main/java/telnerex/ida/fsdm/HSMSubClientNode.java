package telnerex.ida.fsdm;

import telnerex.treenode.BackupSetNode;
import telnerex.net.IdNameItem;
import telnerex.cte.component.dock.IContext;
import telnerex.treenode.SubClientNode;

/**
 * A data migrator subclient (its content is migrated by the rules of the subclient).
 */
public class HSMSubClientNode extends SubClientNode {

	public HSMSubClientNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	/** The agent (app type) of the subclient. */
	public int getAppId() {
		// Same value as getAppTypeId.
		return getAppTypeId();
	}

	/** The archive set (backup set) of the subclient. */
	public IdNameItem getBackupSet() {
		return getEntity().getBackupSetIdNameItem();
	}

	/** The flags of the archive set of the subclient (0 when it is not in the tree). */
	public int getBackupsetPropertiesFlag() {
		// Also 0 when the parent is null, since instanceof is false for null.
		return getParent() instanceof BackupSetNode ? ((BackupSetNode) getParent()).getBackupSetPropertiesFlag() : 0;
	}
}
