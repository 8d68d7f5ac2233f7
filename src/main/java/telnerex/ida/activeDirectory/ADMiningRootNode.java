package telnerex.ida.activeDirectory;

import telnerex.cte.component.dock.IContext;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.ida.xChange.db.XdbMiningRootNode;

/**
 * The root of a live browse (mining) of an Active Directory backup: the object mined, the media agent and the recovery point; its restore is a restore of the objects picked.
 */
public class ADMiningRootNode extends XdbMiningRootNode {

	/**
	 * 0 until setSubClientIdForBrowse is called.
	 */
	private int subClientIdForBrowse;

	public ADMiningRootNode(IContext context, CommNetBrowseTreeNode source, int mediaAgentId, boolean createRecoveryPoint, int rpExpirationDate) {
		super(context, source, mediaAgentId, createRecoveryPoint, rpExpirationDate);
	}

	public int getSubClientIdForBrowse() {
		return subClientIdForBrowse;
	}

	public void setSubClientIdForBrowse(int subClientId) {
		this.subClientIdForBrowse = subClientId;
	}

	/**
	 * The subclient reported is the one chosen for the browse, so it is 0 until that is set.
	 */
	@Override
	public int getSubclientId() {
		return subClientIdForBrowse;
	}
}
