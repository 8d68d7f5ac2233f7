/*
 * Forwards a browse response's progress value and response type to the data browser that owns the
 * node's client root, when that root and its browser exist; responseComplete does nothing.
 */
package telnerex.databrowse;

import telnerex.msgs.databrowse.BrowseResponse;

public class ProgressCmd implements BrowseCommand {

    /* (non-Javadoc)
     * @see telnerex.databrowse.BrowseCommand#process(telnerex.msgs.databrowse.BrowseResponse, telnerex.databrowse.AbstractBrowseNode)
     */
    public void process(BrowseResponse response, AbstractBrowseNode node) {
        ClientRootNode2 root = node.getClientRootNode2();
        // Both checks are needed because a node can sit outside a ClientRootNode2 tree or before a
        // browser is attached.
        if (root!=null && root.getBrowser()!= null)  {
            root.getBrowser().displayProgress(response.getProgress(), response.getRespType());
        }

    }
    
    public void responseComplete(AbstractBrowseNode node){}

}
