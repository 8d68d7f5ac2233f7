/*
 * Implements BrowseCommand with empty process and responseComplete methods, so every browse
 * response and completion is ignored.
 */
package telnerex.databrowse;

import telnerex.msgs.databrowse.BrowseResponse;

public class DummyCmd implements BrowseCommand {

    public void process(BrowseResponse resp, AbstractBrowseNode node) {
    }

    public void responseComplete(AbstractBrowseNode parentNode) {
    }
}
