/*
 * Joins every error message of a browse response, in order and with no separator, into one string
 * and shows it on the node; search-result nodes receive it through their own displayMsg.
 */
package telnerex.databrowse;

import telnerex.features.supersearch.OldSearchResult;
import telnerex.msgs.databrowse.BrowseError;
import telnerex.msgs.databrowse.BrowseResponse;

import java.util.List;

public class ErrorCmd implements BrowseCommand {

	@Override
	public void process(BrowseResponse resp, AbstractBrowseNode abstractBrowseNode) {
		StringBuilder str = new StringBuilder();

		String errMsg;
        // The raw double cast reads the response's generic message list as BrowseError items; each
        // element is cast as the loop takes it.
        for (BrowseError e : (List<BrowseError>) (List) resp.getMessages()) {
            errMsg = e.getErrorMessage();
            str.append(errMsg);
        }

        errMsg = str.toString();

        if (abstractBrowseNode instanceof OldSearchResult) {
            ((OldSearchResult) abstractBrowseNode).displayMsg(errMsg);
        } else {
            abstractBrowseNode.displayMsg(errMsg);
        }

	}

	@Override
	public void responseComplete(AbstractBrowseNode abstractBrowseNode) {

	}

}
