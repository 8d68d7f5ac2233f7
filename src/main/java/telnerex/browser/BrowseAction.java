/*
 * Swing action that forwards each performed event to a registered BrowseListener, holding that
 * listener only weakly so the action does not keep it reachable.
 */
package telnerex.browser;

import java.awt.event.ActionEvent;
import java.lang.ref.WeakReference;

import javax.swing.AbstractAction;

public class BrowseAction extends AbstractAction {
    /**
     * Weak reference: once the listener is garbage collected, get() yields null and events are
     * silently dropped.
     */
    private WeakReference listener = null;
    public BrowseAction() {
    }

    public void setBrowseListener(BrowseListener bl) {
        listener = new WeakReference(bl);
    }

    public BrowseListener getBrowseListener() {
        BrowseListener bl = null;
        Object tmp = listener.get();
        if(tmp == null)
            bl = null;
        else
            bl = (BrowseListener)tmp;
        
        return bl;
    }
    
    public void actionPerformed(ActionEvent e) {
        Object tmp = listener.get();
        BrowseListener bl = null;
        if(tmp != null) {
            bl = (BrowseListener)tmp;
            bl.browse(e);
        }
    }
}
