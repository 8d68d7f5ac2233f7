/*
 * Finishes a browse response. It counts the end when index restore is on, and lets a paged node
 * record how many items arrived. It then notifies explorers and turns off the browser alert for
 * every node except all-version nodes.
 */
package telnerex.databrowse;

import telnerex.features.supersearch.ViewAllVersionAction;
import telnerex.msgs.databrowse.BrowseResponse;

public class EndCmd implements BrowseCommand {

	@Override
	public void process(BrowseResponse resp, AbstractBrowseNode abstractBrowseNode) {
		if (abstractBrowseNode.isRestoreIndex()) {
			abstractBrowseNode.endCount += 1;
		}
        if (abstractBrowseNode instanceof PagedBrowseNode &&  abstractBrowseNode.itemCount > 0) {
        	((PagedBrowseNode) abstractBrowseNode).handleGettingDataEnd(abstractBrowseNode.itemCount);
        }
        abstractBrowseNode.notifyAllExplorers(-30);
        if (abstractBrowseNode instanceof AbstractBrowseNode && !(abstractBrowseNode instanceof ViewAllVersionAction.AllVersionNode)) {
            ClientRootNode2 clientRootNode2 = abstractBrowseNode.getClientRootNode2();
            // A node with no root or no browser stops here, so the alert call only runs when both
            // exist.
            if (clientRootNode2 == null || clientRootNode2.getBrowser() == null) {
                return;
            }
            clientRootNode2.getBrowser().disableAlert();
        }
	}

	@Override
	public void responseComplete(AbstractBrowseNode abstractBrowseNode) {
		
	}

}
