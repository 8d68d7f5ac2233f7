/*
 * Provides a Swing action that opens a CVSanNameMgr window for one client and CommCell context.
 * The client id and the context are kept in the action's own value map, under CLIENT_ID and
 * COMMCELL_ID. When clicked, the action may first ask for confirmation, then chooses an owner
 * window and creates the manager. It attaches the registered window listeners and shows the window
 * later on the event queue. Once setVisible returns, those listeners are detached again.
 */
package telnerex.snrconfig;

import telnerex.client.OSSVMigrationUtil;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlPanelActions;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class LaunchSNRAction extends telnerex.controlpanel.ControlPanelActions.ActionImpl implements CommCellAware
{
    /**
     * Localized string used as the value-map key for the client id, so getClientId must read it
     * back with the same key.
     */
    private static final String CLIENT_ID = SnrconfigStringBank.CLIENT_ID.getI18n();

    private static final String ICON_RES = "/images/VolumeExplorer.gif";
    /**
     * Value-map key holding the IContext; set in the constructor and replaced by setClientId.
     */
    private static final String COMMCELL_ID = "CommCellId";
    private boolean _showWarning = true;
    private boolean _showHostPane = true;
    /**
     * Owner for the manager window. When null at click time it is filled from the focused modal
     * dialog, and that value stays for later clicks.
     */
    private Dialog mOwnerDialog=null;
    
    public void SetParantDialog( Dialog parentDlg ){  
    	mOwnerDialog= parentDlg;    	
    }
   
    public static final Action getInstance(final IContext context)
    {
        return new LaunchSNRAction(context);
       
    }
    /**
     * Same as the one-argument factory, but fixes the owner dialog so no focused-dialog lookup
     * happens on click.
     */
    public static final Action getInstance(final IContext context, final Dialog parentDlg){
        LaunchSNRAction ldAction= new LaunchSNRAction(context);
        ldAction.SetParantDialog(parentDlg);
        return ldAction;
            
}
    

    /**
     * Listeners handed to each manager window this action opens; null entries are skipped when
     * they are attached.
     */
    private ArrayList _windowListners = new ArrayList();

    private LaunchSNRAction(final IContext context)
    {
        super(context,
              SnrconfigStringBank.Volume_Explorer666,
              SnrconfigStringBank.View_and_Configure_Disk_Volumes.getI18n(), ControlPanelActions.Images.VolumeExporer);
        // Alt+V mnemonic for menus and buttons built from this action.
        putValue(MNEMONIC_KEY, new Integer('V'));
        putValue(COMMCELL_ID, context);
    }

    /**
     * Replaces both the client id and the context, so a reused action can target another client.
     */
    public final void setClientId(final IContext context, final int clientID)
    {
        putValue(CLIENT_ID, new Integer(clientID));
        putValue(COMMCELL_ID, context);
    }

    private final int getClientId()
    {
        Integer clientID = (Integer) getValue(CLIENT_ID);
        // Returns 0 when setClientId was never called.
        return (clientID != null)?clientID.intValue():0;
    }

    private final void setShowWarning(boolean showWarning)
    {
        _showWarning = showWarning;
    }

    private final boolean showWarning()
    {
        return _showWarning;
    }

    public final void setShowHostPane(boolean showHost)
    {
        _showHostPane = showHost;
    }

    private final boolean showHostPane()
    {
        return _showHostPane;
    }

    public void addWindowListener(WindowListener wl)
    {
        _windowListners.add(wl);
    }
    
    /**
     * Shows the optional warning and stops unless the user answers Yes. It then picks an owner:
     * the preset dialog, else the focused modal dialog, else the main frame. Finally it builds the
     * manager with the host-pane flag, client id and context.
     */
    public void actionPerformed(final ActionEvent _e)
    {
        int ok = JOptionPane.YES_OPTION;
        
        // The confirmation appears only when the local flag is on and OSSVMigrationUtil asks for
        // the warning; otherwise ok stays YES_OPTION.
        if (showWarning() && OSSVMigrationUtil.showVolumeExplorerLaunchWarning())
            ok = JOptionPane.showConfirmDialog(BaseFrame.instance(),
                                               SnrconfigStringBank.snrconfig_LaunchSNRAction_key4.getI18n(),
                                               StringBank.VOLUME_EXPLORER_1.getI18n(),
                                               JOptionPane.YES_NO_OPTION,
                                               JOptionPane.WARNING_MESSAGE);
   
        if (ok == JOptionPane.YES_OPTION)
        {            
        	 // A dialog found here is stored in mOwnerDialog, so later clicks reuse it even after
        	 // focus moves.
        	 if( null == mOwnerDialog ){ 
        		 mOwnerDialog = Utilities.getModalDialogWithCurrentFocus();
        	 }
        	     CVSanNameMgr devMgr = null;
                 if (mOwnerDialog == null)                	 
                    devMgr = CVSanNameMgr.getInstance(BaseFrame.instance(), showHostPane(), getClientId(), getContext());
                 else
                    devMgr = CVSanNameMgr.getInstance(mOwnerDialog, showHostPane(), getClientId(), getContext());

            // Listeners are attached before the window is made visible, so they receive its
            // opening events.
            Iterator it = _windowListners.iterator();
            while (it.hasNext())
            {
                WindowListener wl = (WindowListener) it.next();
                if (wl != null)
                    devMgr.addWindowListener(wl);
            }

            // Final copy so the anonymous Runnable can capture it.
            final CVSanNameMgr f_devMgr = devMgr;

            // Showing the window is deferred to the event queue. The listeners are removed only
            // after setVisible returns, so they do not remain attached to this manager afterwards.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    f_devMgr.setVisible(true);
                   
                    
                    Iterator it = _windowListners.iterator();
                    while (it.hasNext())
                    {
                        WindowListener wl = (WindowListener) it.next();
                        if (wl != null)
                            f_devMgr.removeWindowListener(wl);
                    }
                }
            });
        }
    }

    public IContext getContext()
    {
        // The cast assumes COMMCELL_ID was only ever set to an IContext, as the constructor and
        // setClientId do.
        return (IContext) getValue(COMMCELL_ID);
    }
}
