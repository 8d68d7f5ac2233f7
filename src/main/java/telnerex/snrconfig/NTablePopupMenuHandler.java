package telnerex.snrconfig;

import telnerex.cte.component.table.NTable;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * This class is only a handler for you to register with the NTable for displaying your popups.
 *
 */
public class NTablePopupMenuHandler extends MouseAdapter
{
    private ActionManager _actmgr;
    /**
     * The table on which you are interested in looking for selected items.
     */
    private NTable _ntable;

    /**
     * The table supplies the row and popup source; the manager is handed to the popup source to
     * build the menu.
     */
    public NTablePopupMenuHandler( ActionManager manager, NTable table )
    {
        _actmgr = manager;
        _ntable = table;
    }

    /**
     * Override this, and the mouseReleased below if needed.
     *
     * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
     */
    public void mousePressed( MouseEvent e )
    {
    	// Popup triggers come on press on some platforms and on release on others, so both events
    	// are routed here.
    	showPopup(e);
    }

    /**
     * Override this, and the mousePressed above if needed.
     *
     * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
     */
    public void mouseReleased( MouseEvent e )
    {
    	showPopup(e);
    }

    private boolean showPopup( MouseEvent evt )
    {
		// The row is a view index; the unsorted row maps it back to the model index used for the
		// value lookup.
		int row = _ntable.getRowAtPoint(evt.getPoint());
		int unsorted_row = _ntable.getUnsortedRow( row );
		
		// A click outside any row returns without changing the selection.
		if(row == -1)
		{
			return false;
		}
		
		// The row under the pointer is selected on every press and release, even when no popup
		// follows.
		_ntable.setRowSelectionInterval(row, row);
		
		/* Get the index of the 'context' column */
		int cc = _ntable.getTableModel().getColumnCount();
		/* Check to see if we've actually hit the popup trigger */
		if(evt.isPopupTrigger() == false)
		{
			// The check runs after selection so that an ordinary click still selects the row.
			return false;
		}

		/* Get the popup source for this row (stored in the last column) */
		PopupMenuSource node = (PopupMenuSource)_ntable.getTableModel().getValueAt(unsorted_row, cc);

		// Rows whose popup source is null show no menu.
		if(node == null)
		{
			return false;
		}

		/* Get the popup menu from the selected item. */
		JPopupMenu mp = node.getPopupMenu(_actmgr);
		// The menu opens at the pointer position within the component that received the event.
		mp.show(evt.getComponent(), evt.getX(), evt.getY());
	
		return true;		
    }


}
