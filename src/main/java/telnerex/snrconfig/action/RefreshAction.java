package telnerex.snrconfig.action;

import telnerex.components.StringBank;
import telnerex.snrconfig.CVSanNameMgr;
import telnerex.snrconfig.SnrconfigStringBank;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * Action to refresh the volume and Host list
 */
public class RefreshAction extends AbstractAction {
    
    
    public static final String	ACTION_NAME	= StringBank.REFRESH.getI18n();
    private static final String	ICON_RES	= "/images/svm-refresh.gif";
    private CVSanNameMgr        _volmgr     = null;
    
    /**
     * Constructor.
     */
    public RefreshAction(CVSanNameMgr mgr) {
    	_volmgr = mgr;
	    putValue(Action.NAME, ACTION_NAME);
	    putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource(ICON_RES)));
	    putValue(Action.SHORT_DESCRIPTION, SnrconfigStringBank.Refresh_Volume_Manager_Display.getI18n());
	    putValue(Action.MNEMONIC_KEY, new Integer('R'));
        // F5 with no modifiers triggers the action, in addition to the 'R' mnemonic.
        putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F5,0));
    }
    
    /**
     * Gets invoked when the corresponding object(menu) are clicked.
     * Reload the mount point info.
     * @param ae the Action Event
     */
    public void actionPerformed(ActionEvent ae) {
        // Delegates straight to the manager. Any threading or busy handling is up to loadVolumes.
        _volmgr.loadVolumes();
    }
	
}
