/*
 * Shows a dialog for picking the destination and the system state components of a restore, then
 * submits the restore request. The constructor first calls loadData, which asks the GUI server for
 * system state data with this dialog as observer. It then blocks on the dialog's monitor until
 * update receives message type 8 and calls notifyEnd. Type 9 messages carry the items whose size
 * fills the shared SystemStateRestoreData. Only when that value is nonzero are the panels built
 * and shown, and okButtonActionPerformed writes the user's choices back into the same object
 * before starting the restore.
 */
package telnerex.oldschedule.ida.systemstate.restore;

import telnerex.components.StringBank;
import telnerex.components.SystemStateComponentsPanel;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.PDialog;
import telnerex.dialog.ProgressDialog;
import telnerex.ida.systemstate.SystemstateStringBank;
import telnerex.net.BrowseItem;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.GUIMessageIterator;
import telnerex.net.ObserverEx;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ida.common.restore.RestoreDestinationPanel;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Observable;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class SystemStateDataRestoreDialog extends PDialog implements ObserverEx
{
    /**
     * Source of the context, client ids, times and copy settings, used both to fetch the component
     * data and to build the restore request.
     */
    private RestoreOptionsItem rstOptions;//currentRestoreOptions
    
    RestoreDestinationPanel m_restoreDestinationPanel = null; // restore destination panel
    SystemStateComponentsPanel m_systemStatePanel = null;
    JPanel m_contentPanel = null;
    
    /**
     * The caller's object: it is read to prefill the panels and overwritten in place on OK, so the
     * caller can read the chosen values back from it.
     */
    SystemStateRestoreData m_restoreData = null;

    /**
     * Plain holder passed between the caller and the dialog; options and
     * availableComponentsForRestore go unchanged to SystemStateComponentsPanel, and a zero in
     * availableComponentsForRestore stops the dialog from being built.
     */
    public static class SystemStateRestoreData
    {
        public long options = 0;

        public int destinationClientId = 0; // restore destination client Id

        public String destinationPath = UTF8String.emptyString; // restore path

        public long availableComponentsForRestore = 0;
    }

    public SystemStateDataRestoreDialog(JDialog parent, RestoreOptionsItem rstOptions, SystemStateRestoreData restoreData)
    {
        // The super call receives rstOptions.getContext() directly because the field is assigned
        // only after super returns; getContext() relies on that field, so loadData must run after
        // the assignment below.
        super(rstOptions.getContext(), parent, SystemstateStringBank.Restoring_the_system_state_components.getI18n(), true);
        this.rstOptions = rstOptions;
        m_restoreData = restoreData;
        
        getContentPane().removeAll();
        // Blocks until the server reply has been read, so availableComponentsForRestore is set
        // before the check below.
        loadData();

        // With nothing to restore the user only gets an information message, and the dialog is
        // disposed without being built or shown.
        if (restoreData.availableComponentsForRestore == 0)
        {
            Utilities.showInfoMessage(SystemstateStringBank.dialog_SystemStateDataRestoreDialog_key2.getI18n(), StringBank.INFORMATION.getI18n());
            dispose();
            return;
        }
        initComponents();
        getContentPane().add(m_contentPanel, BorderLayout.CENTER);
        getContentPane().add(btnHolder, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(parent);
        setVisible(true);
    }

    public void initComponents()
    {
        GridBagConstraints cons = new GridBagConstraints();

        m_contentPanel = new JPanel(new GridBagLayout());

        m_restoreDestinationPanel = new RestoreDestinationPanel(1,
            rstOptions.appTypeId, rstOptions.srcClientId);

        // Stopped use of allowable destionation
        m_restoreDestinationPanel.setDestinationCmpAllowed(false);

        m_restoreDestinationPanel.setDestinationClient(m_restoreData.destinationClientId);

        m_restoreDestinationPanel.setRestoreDestinationPath(m_restoreData.destinationPath);

        // System State Components Panel
        m_systemStatePanel = new SystemStateComponentsPanel(m_restoreData.availableComponentsForRestore, m_restoreData.options);

        // If destination path is given / valid, we override options view
        if (m_restoreData.destinationPath!= null && m_restoreData.destinationPath.length() > 0)
        {
            // A prefilled path makes the components panel show its selected options and become
            // editable; with a null or empty path the panel is left as its constructor set it up.
            m_systemStatePanel.setSelectedOptions();
            m_systemStatePanel.enableEditing();
        }

        // Registers the components panel as a listener on the restore path, so it can react to
        // path edits made after opening.
        m_restoreDestinationPanel.addActionListenerForRestorePath(m_systemStatePanel);

        m_restoreDestinationPanel.setPreferredSize(new Dimension(400, 200));

        m_contentPanel.add(m_restoreDestinationPanel, Utilities.getConstraints(
            cons, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0d, 1.0d, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(10, 10, 10, 10)));

        if (m_restoreData.availableComponentsForRestore != 0)
        {
            m_contentPanel.add(m_systemStatePanel, Utilities.getConstraints(
                cons, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 1.0d, 1.0d, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                new Insets(0, 10, 10, 10)));
        }
        int idaType = rstOptions.appTypeId;
        String help = Utilities.getHelpModuleTitle(idaType);
        String helpFileName = Utilities.getHelpModuleExtension(idaType);
        createHelpBroker(help);
        // The help topic id is built from the module extension for this app type, e.g. extension X
        // gives english-en-us-X-NO_TOCHEADINGS.txt-SystemStateComponentsDetailsDialog.
        setCurrentID("english-en-us-" + helpFileName + "-NO_TOCHEADINGS.txt-SystemStateComponentsDetailsDialog");
    }

    public void okButtonActionPerformed(ActionEvent e)
    {
         // destination path validity
        if (!m_restoreDestinationPanel.checkDataValidity())
        {
            // Returns without closing, so the dialog stays open for correction.
            Utilities.showErrorMessage(this, SystemstateStringBank.You_enter_valid_restore_path.getI18n());
            return;
        }
        String dstPath = m_restoreDestinationPanel.getDstPath();
        
        int dstComputer = m_restoreDestinationPanel.getDestClientId();
        
        long selectedOption = m_systemStatePanel.getSelectedSystemStateComponents(); 
  
        // Zero means no component was chosen; the restore is refused and the dialog stays open.
        if (selectedOption == 0)
        {
            Utilities.showErrorMessage(this, SystemstateStringBank.dialog_SystemStateDataRestoreDialog_key5.getI18n());
            return;
        }
        
        m_restoreData.destinationClientId = dstComputer;
        // The chosen components are combined with a fixed flag bit before being stored and sent as
        // the request option, e.g. a selection of 0x5 becomes 0x1000005.
        m_restoreData.options =  selectedOption | 0x1000000L;
        m_restoreData.destinationPath = dstPath;
        
        ProgressDialog waitDialog = new ProgressDialog(getContext(), StringBank.RESTORE_PROGRESS.getI18n(),
            StringBank.SEARCHING_FOR_FILES.getI18n(), false, m_restoreData.destinationClientId);

        // The list of items to restore holds a single root entry, a lone backslash.
        String iDataPath = "\\";
        Vector<String> itemsToRestore = new Vector<String>();

        itemsToRestore.add(iDataPath);
        
        BrowseRequestHeaderItem browseRequestHeaderItem = new BrowseRequestHeaderItem();
        browseRequestHeaderItem.sourceClientId = rstOptions.srcClientId;
        browseRequestHeaderItem.destClientId = m_restoreData.destinationClientId;
        browseRequestHeaderItem.destPath = m_restoreData.destinationPath;
        browseRequestHeaderItem.option = m_restoreData.options;
        browseRequestHeaderItem.refTime = rstOptions.refTime;
        browseRequestHeaderItem.appTypeId = rstOptions.appTypeId;
        browseRequestHeaderItem.instanceId = 0;
        browseRequestHeaderItem.backupSetId = rstOptions.backupSetId;
        browseRequestHeaderItem.fromTime = rstOptions.fromTime;
        browseRequestHeaderItem.preserveOrStripLevel = 1;
        browseRequestHeaderItem.setMediaAgentId(0);
        browseRequestHeaderItem.setDrivePoolId(0);
        // Hands the request and waitDialog to the GUI server; instance id, media agent and drive
        // pool are sent as zero, and the other values come from rstOptions or from the values just
        // saved.
        CommCellRuntimeContext.instance(getContext()).getGUIServer().restoreOrBrowse(browseRequestHeaderItem, itemsToRestore,
            null, UTF8String.emptyString, UTF8String.emptyString, rstOptions.copyPrecedence, -1, false, 0, rstOptions.useExactIndex, false, waitDialog);

        // Disposed right after the request is handed off; progress display is left to waitDialog.
        dispose();
    }
    
    /**
     * Must be synchronized because wait needs this dialog's monitor. Waiting releases the monitor,
     * which lets notifyEnd, called from update, take it and wake this thread. Any exception,
     * including an interrupt, is swallowed and the method simply returns.
     */
    private synchronized void loadData()
    {
        CommCellRuntimeContext.instance(getContext()).getGUIServer().getSystemStateData(rstOptions, this);
        
        // block until update() signals the end of the reply
        try
        {
            wait();
        }
        catch(Exception ex)
        {
        }
    }

    private synchronized void notifyEnd()
    {
        try
        {
            notifyAll();            
        }
        catch(Exception ex)
        {
        }
    }
    
    /**
     * Each matching item overwrites the previous value, so the last such item in the reply decides
     * availableComponentsForRestore.
     */
    private void addDatabase(BrowseItem item)
    {
        m_restoreData.availableComponentsForRestore = item.getSize();
    }

    /**
     * Callback from the GUI server. Type 8 ends loadData's wait, and type 9 is read item by item.
     * An item of type 2051 with status 0 shows its text as an error, while items of type 2004 or
     * 2001 record their size. Other message types are ignored, and an exception silently stops
     * reading the remaining items.
     */
    public void update(Observable obs, Object arb)
    {
        GUIMessageIterator iterator = (GUIMessageIterator) arb;

        switch (iterator.getType())
        {
            case 8:
                notifyEnd();
                break;
            case 9:
                
                try
                {
                    iterator.getNoOfItems();
    
                    while (iterator.next())
                    {                
                        int itemType = iterator.getItemType();
                        if (itemType == 2051)
                        {
                            int status = iterator.readInt();
                            if (status == 0)
                            {
                                String statusText = iterator.getUTFString();
                                Utilities.showErrorMessage(statusText);
                            }                
                        }
                        else if (itemType == 2004)
                        {
                            BrowseItem item = iterator.getBrowseItem();
                            addDatabase(item);
                        }
                        else if (itemType == 2001)
                        {
                            BrowseItem item = iterator.getBrowseItem();
                            addDatabase(item);
                        }
                    }
                }
                catch(Exception ex)
                {
                }

                break;
        }
    }

    /**
     * Reads through rstOptions, so it only works after the constructor has assigned that field.
     */
    public IContext getContext()
    {
        return rstOptions.getContext();
    }
}
