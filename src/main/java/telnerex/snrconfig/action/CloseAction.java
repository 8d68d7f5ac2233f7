/*
 * Provides a Swing action that closes the volume explorer window. It reloads the scratch pool data
 * from the server under a wait cursor, then posts a WINDOW_CLOSING event so the window's own close
 * handling runs.
 */
package telnerex.snrconfig.action;

import telnerex.components.StringBank;
import telnerex.snrconfig.CVSanNameMgr;
import telnerex.snrconfig.RVScratchPoolMgr;
import telnerex.snrconfig.SnrconfigStringBank;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class CloseAction extends AbstractAction
{
    public CloseAction(CVSanNameMgr volmgr)
    {
        _volmgr = volmgr;
        putValue(AbstractAction.NAME, ACTION_NAME);
        putValue(AbstractAction.SMALL_ICON, new ImageIcon(getClass().getResource(ICON_RES)));
        putValue(AbstractAction.SHORT_DESCRIPTION, SnrconfigStringBank.Close_Volume_Explorer.getI18n());
        putValue(AbstractAction.MNEMONIC_KEY, new Integer(108));
    }
    
    public void actionPerformed(ActionEvent e)
    {
       _volmgr.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
       // The load runs synchronously inside actionPerformed, so the cursor is reset only after it
       // returns.
       RVScratchPoolMgr.getInstance(_volmgr.getContext()).loadFromServer(); //so that the scratch pools data is loaded
       _volmgr.setCursor(Cursor.getDefaultCursor());
       // Dispatching WINDOW_CLOSING instead of disposing directly lets the window's registered
       // listeners and close operation decide how to close.
       _volmgr.dispatchEvent(new WindowEvent(_volmgr, WindowEvent.WINDOW_CLOSING));
    }
    
    private CVSanNameMgr _volmgr = null;

    public static final String ACTION_NAME = StringBank.CLOSE.getI18n();
    private static final String ICON_RES = "/images/svm-close.gif";
}
