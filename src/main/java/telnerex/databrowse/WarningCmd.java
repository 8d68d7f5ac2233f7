/*
 * Joins the error text of every message in a browse response and shows the result in the browser
 * of the node's client root, when one is attached; responseComplete does nothing.
 */
package telnerex.databrowse;

import telnerex.msgs.databrowse.BrowseError;
import telnerex.msgs.databrowse.BrowseResponse;

import java.util.List;

public class WarningCmd implements BrowseCommand {

    /* (non-Javadoc)
     * @see telnerex.databrowse.BrowseCommand#process(telnerex.msgs.databrowse.BrowseResponse, telnerex.databrowse.AbstractBrowseNode)
     * Shows the collected warning messages in the browser
     */
    public void process(BrowseResponse response, AbstractBrowseNode node) {
        StringBuilder sb = new StringBuilder();
        // The raw List cast treats each message as a BrowseError; the texts are appended with no
        // separator between them.
        for(BrowseError item : (List<BrowseError>) (List) response.getMessages()){
            sb.append( item.getErrorMessage());
        }
        if (node.getClientRootNode2().getBrowser()!= null)
        	node.getClientRootNode2().getBrowser().displayMsg(sb.toString());
    }
    public void responseComplete(AbstractBrowseNode node){}

}
