/*
 * Callback interface that receives the ActionEvent a BrowseAction forwards when it fires.
 */
package telnerex.browser;

import java.awt.event.ActionEvent;

public interface BrowseListener {
    public void browse(ActionEvent e);
}
