/*
 * Lets a component supply its context menu, built against the given action manager.
 */
package telnerex.snrconfig;

import javax.swing.JPopupMenu;

public abstract interface PopupMenuSource
{
    public abstract JPopupMenu getPopupMenu(ActionManager actionManager);
}
