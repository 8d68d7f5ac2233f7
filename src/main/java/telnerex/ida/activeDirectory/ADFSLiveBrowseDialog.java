package telnerex.ida.activeDirectory;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.xChange.db.XdbLiveBrowseDialog;
import telnerex.msgs.databrowse.AppMiningType;
import telnerex.treenode.CommNetTreeNode;

/**
 * The choice of the media agent (and recovery point) a live browse of an Active Directory backup mines with.
 */
public class ADFSLiveBrowseDialog extends XdbLiveBrowseDialog {

	public ADFSLiveBrowseDialog(IContext context, CommNetTreeNode root, String title, boolean modal, AppMiningType miningType) {
		// Every argument goes unchanged to XdbLiveBrowseDialog.
		super(context, root, title, modal, miningType);
	}
}
