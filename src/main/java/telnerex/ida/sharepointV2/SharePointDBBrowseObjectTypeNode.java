package telnerex.ida.sharepointV2;

import telnerex.treenode.BrowseRecoveryPoints;
import telnerex.ida.common.browse.AgentBrowseNode;
import telnerex.msgs.EVGui.SharePointItem;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.treenode.CommNetTreeNode;

import java.util.Vector;

/**
 * A SharePoint object in a browse (a content database, a site collection...): its metadata says which; a content database lists its recovery points and restores granularly.
 */
public class SharePointDBBrowseObjectTypeNode extends AgentBrowseNode {

	private SharePointItem metaData = new SharePointItem();

	public SharePointDBBrowseObjectTypeNode(CommNetTreeNode source) {
		super(source);
	}

	public SharePointItem getMetaData() {
		return metaData;
	}

	public void setMetaData(SharePointItem metaData) {
		// Null becomes an empty item, so getMetaData never returns null.
		this.metaData = metaData == null ? new SharePointItem() : metaData;
	}

	/** Shows the recovery points of the content database. */
	public void listRps() {
		// The action runs with a null event, on this node's context, entity and source node.
		new BrowseRecoveryPoints(getContext(), getEntity(), getSourceNode()).actionPerformed(null);
	}

	/** Opens the restore of the items picked in the content database. */
	public void restoreGranular() {
		RestoreOptionsArgument arg = restoreAction();
		// With no restore argument, nothing opens.
		if (arg != null) {
			telnerex.oldschedule.ida.common.restore.RestoreOptionFactory.getRestoreOptionDialog(getContext(), arg).setVisible(true);
		}
	}
}
