package telnerex.ida.informix;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.oracle.OStatus;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.SubClientNode;

/**
 * An Informix instance (server); its subclients hold dbspaces and logs.
 */
public class InfInstanceNode extends BackupSetNode {

	/**
	 * The id and name go to the superclass in the reverse order.
	 */
	public InfInstanceNode(IContext context, int id, String name) {
		super(context, name, id);
	}

	@Override
	protected SubClientNode newSubClientNode(String name, int id) {
		// Informix subclients use the plain SubClientNode; no Informix-specific node is made.
		return new SubClientNode(getContext(), name, id);
	}

	private IdNameItem status;

	/** The state of the instance; read from the agent the first time. */
	public IdNameItem getOStatus() {
		// A null answer is not cached, so the agent is asked again on the next call.
		if (status == null) {
			status = refreshStatus();
		}
		return status;
	}

	/** Reads the state of the instance from the agent again. */
	public IdNameItem refreshStatus() {
		CvEntity e = getEntity();
		// Replaces the cached state even when the new answer is null.
		status = OStatus.instance(getContext()).getOStatus(e.getClientIdNameItem(), e.getAppTypeIdNameItem(), getIdNameItem());
		return status;
	}
}
