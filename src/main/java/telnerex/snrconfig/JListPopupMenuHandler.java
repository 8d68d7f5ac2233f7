/*
 * Mouse listener for a JList that selects the item under the pointer and, on a popup trigger,
 * shows the context menu that item builds from the stored action manager.
 */
package telnerex.snrconfig;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;

public class JListPopupMenuHandler extends MouseAdapter
{
    private ActionManager _actmgr;

    public JListPopupMenuHandler(ActionManager am)
    {
	_actmgr = am;
    }

    /**
     * Both press and release are routed here because platforms raise the popup trigger on
     * different ones of these events.
     */
    public void mousePressed(MouseEvent e)
    {
	showPopup(e);
    }

    public void mouseReleased(MouseEvent e)
    {
	showPopup(e);
    }

    public boolean showPopup(MouseEvent e)
    {
	JList lst = (JList) e.getComponent();
	// -1 means no item was found, as in an empty list; otherwise the item is selected even on a
	// non-trigger event, and model elements must implement PopupMenuSource for the cast below.
	int index = lst.locationToIndex(e.getPoint());
        if (index == -1)
	    return false;

	lst.setSelectedIndex(index);
	if (e.isPopupTrigger()) {
	    PopupMenuSource source = (PopupMenuSource) lst.getModel().getElementAt(index);
	    if (source != null) {
		source.getPopupMenu(_actmgr).show(lst, e.getX(), e.getY());
		return true;
	    }
	}
	return false;
    }
}
