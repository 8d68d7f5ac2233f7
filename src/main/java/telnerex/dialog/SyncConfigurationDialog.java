package telnerex.dialog;

import telnerex.cte.component.dock.IContext;
import telnerex.treenode.SubClientNode;

/**
 * The replication (live sync) configuration of a subclient: opens the live sync dialog of the
 * subclient, which picks the destination and the recovery options of the synchronised copy.
 */
public class SyncConfigurationDialog {
	private final IContext context;
	private final SubClientNode subclient;

	/**
	 * Building this object is what opens the live sync dialog. It has no window of its own, and
	 * the constructor runs the subclient's action directly.
	 */
	public SyncConfigurationDialog(IContext context, SubClientNode subclient) {
		this.context = context;
		this.subclient = subclient;
		subclient.liveSyncForFileSystemAction();
	}

	public IContext getContext() {
		return context;
	}

	public SubClientNode getSubclient() {
		return subclient;
	}
}
