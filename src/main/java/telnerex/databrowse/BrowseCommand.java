/*
 * Handler that processes each browse response for a node, then is told the response is complete.
 */
package telnerex.databrowse;

import telnerex.msgs.databrowse.BrowseResponse;

public interface BrowseCommand {
	public void process(BrowseResponse resp, AbstractBrowseNode browseNode);
	public void responseComplete( AbstractBrowseNode browseNode);
}
