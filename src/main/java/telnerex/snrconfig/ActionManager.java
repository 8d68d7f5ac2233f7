/*
 * Maps a version id string to the Swing Action for it.
 */
package telnerex.snrconfig;

import javax.swing.Action;

public interface ActionManager {
    
    public Action getAction(String versionId);

}
