/*
 * Reports a partial browse result. It collects the response's error messages under a localized
 * header, one per line, and stores the text on the node or its backup-set parent as the partial
 * reason. The browser then shows the text and flags the node.
 */
package telnerex.databrowse;

import telnerex.msgs.databrowse.BrowseError;
import telnerex.msgs.databrowse.BrowseResponse;
import telnerex.treenode.BrowseDirNode;
import telnerex.treenode.TTFsBrowseBackupSetNode;

import java.util.List;

public class PartialCmd implements BrowseCommand {

	@Override
	public void process(BrowseResponse resp, AbstractBrowseNode abstractBrowseNode) {
		// A response whose message list is null or empty changes nothing.
		if (resp.getMessages() != null && resp.getMessages().size() != 0)
        {
            StringBuilder errorMsg = new StringBuilder(DatabrowseStringBank.partial_message_header.getI18n());
            for (BrowseError e : (List<BrowseError>) (List) resp.getMessages())
                errorMsg.append(e.getErrorMessage()).append("\n");

            // Directory and backup-set nodes keep the flag themselves. Other nodes pass it to a
            // backup-set parent, or nobody is marked, but the message is still shown.
            if ((abstractBrowseNode instanceof BrowseDirNode)
                    || (abstractBrowseNode instanceof TTFsBrowseBackupSetNode)) {
                abstractBrowseNode.setPartial(true);
                abstractBrowseNode.setPartilReason(errorMsg.toString());
            } else if (abstractBrowseNode.getParent() instanceof TTFsBrowseBackupSetNode) {
                ((AbstractBrowseNode) abstractBrowseNode.getParent()).setPartial(true);
                ((AbstractBrowseNode) abstractBrowseNode.getParent()).setPartilReason(errorMsg.toString());
            }
            abstractBrowseNode.getClientRootNode2().getBrowser().displayMsg(errorMsg.toString());
            abstractBrowseNode.getClientRootNode2().getBrowser().partialNode(abstractBrowseNode);
        }
	}

	@Override
	public void responseComplete(AbstractBrowseNode abstractBrowseNode) {
	}

}
