/*
 * Builds and drives a panel listing the Oracle instances registered for one client and application
 * type, with add, edit and delete buttons beside the table. createAuthenticationPanel must run
 * first: it fetches the instance list, wraps it in a QROracleInstancesTableModel and creates the
 * buttons that the other methods use. Selection changes enable edit and delete, and the buttons
 * open the add or edit dialogs or send a delete request to the GUI server with this object as
 * observer. Server replies arrive in update, and a successful result item starts a thread that
 * refetches the list and swaps a new model into the table, so m_instanceList holds the list behind
 * the newest model.
 */
package telnerex.snrconfig;

import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.cte.util.Logger;
import telnerex.dialog.AddOrclInstToQRAgentDialog;
import telnerex.dialog.EditOrclInstForQRAgentDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.oracle.OracleInstanceDataForQRAgent;
import telnerex.net.CvGuiCommError;
import telnerex.net.GUIMessageIterator;
import telnerex.net.GetOracleInstancesForQRAgent;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Observable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class OracleInstancesDisplayManager implements ListSelectionListener, ActionListener, ObserverEx
{
    /**
     * List fetched from the server and shared with the current table model; selected rows index
     * into it, and each refresh replaces it with a new Vector rather than editing it.
     */
    private Vector m_instanceList;
    private JButton addOrclInstBt;
    private JButton editOrclInstBt;
    private JButton deleteOrclInstBt;
    private NTable orclTable;
    private IdNameItem client;
    private IdNameItem appType;
    private JDialog parentDialog;
    private JPanel authenticationPanel;
    /**
     * Passed both to the server fetch and to the placeholder instance that the add action builds.
     */
    private boolean isUnixApptype;
    private IContext context;

    /**
     * Callbacks handed to the add and edit dialogs, giving them the existing instance names, a way
     * to report a change, the observer for server replies and the panel.
     */
    public interface OracleInstanceAddEditListener
    {
        public void oracleInstanceCreatedOrUpdated();

        public String[] getInstanceNameList();

        public ObserverEx getObserver();

        public JPanel getParentPanel();
    }

    /**
     * Only stores the arguments; no fetch happens and no components exist until
     * createAuthenticationPanel is called.
     */
    public OracleInstancesDisplayManager(IContext context, IdNameItem client, IdNameItem appType, boolean isUnixApptype,
                                         JDialog parentDialog)
    {
        this.context = context;
        this.client = client;
        this.appType = appType;
        this.isUnixApptype = isUnixApptype;

        this.parentDialog = parentDialog;
    }

    public void createAuthenticationPanel()
    {
        authenticationPanel = new JPanel(new GridBagLayout());


        m_instanceList = null;

        try
        {
            // If the fetch throws CvGuiCommError, the error is printed and an empty Vector is
            // used, so the table still builds with zero rows and getInstanceNameList returns an
            // empty array.
            m_instanceList = GetOracleInstancesForQRAgent.getOracleInstances(getContext(), client, appType, isUnixApptype);
        }
        catch(CvGuiCommError e)
        {
            System.err.println("Error getting Oracle Instances: " + e);
            m_instanceList = new Vector();
        }

        QROracleInstancesTableModel dm = new QROracleInstancesTableModel(m_instanceList);
        orclTable = new NTable(dm);
        // Selection changes call valueChanged, which is what enables the edit and delete buttons.
        orclTable.getTable().getSelectionModel().addListSelectionListener(this);
        orclTable.setPreferredSize(new Dimension(350, 150));

        GridBagConstraints gridBagConstraints0 = new GridBagConstraints();

        // The table sits at the top left and takes all spare width and height because of the
        // weights of 1.0 and the BOTH fill.
        gridBagConstraints0.weightx = 1.0;
        gridBagConstraints0.weighty = 1.0;
        gridBagConstraints0.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints0.fill = GridBagConstraints.BOTH;
        gridBagConstraints0.insets = new Insets(20, 20, 0, 10);
        authenticationPanel.add(orclTable, gridBagConstraints0);

        JPanel orclButtPanel = new JPanel(new GridBagLayout());

        addOrclInstBt = new JButton(SnrconfigStringBank.Add_Instance.getI18n());
        addOrclInstBt.addActionListener(this);
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        // REMAINDER ends the row after each button, so the three buttons stack vertically in the
        // button panel.
        gridBagConstraints2.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints2.anchor = GridBagConstraints.NORTH;
        gridBagConstraints2.insets = new Insets(0, 0, 0, 0);
        orclButtPanel.add(addOrclInstBt, gridBagConstraints2);

        editOrclInstBt = new JButton(SnrconfigStringBank.Edit_Instance.getI18n());
        editOrclInstBt.addActionListener(this);
        // Edit and delete start disabled because no row is selected yet.
        editOrclInstBt.setEnabled(false);
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints3.anchor = GridBagConstraints.NORTH;
        gridBagConstraints3.insets = new Insets(20, 0, 0, 0);
        orclButtPanel.add(editOrclInstBt, gridBagConstraints3);

        deleteOrclInstBt = new JButton(SnrconfigStringBank.Delete_Instance.getI18n());
        deleteOrclInstBt.addActionListener(this);
        deleteOrclInstBt.setEnabled(false);
        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints4.gridheight = GridBagConstraints.REMAINDER;
        // The last button takes the spare vertical space, so with NORTH anchors the three buttons
        // stay packed at the top of their panel.
        gridBagConstraints4.weighty = 1.0;
        gridBagConstraints4.anchor = GridBagConstraints.NORTH;
        gridBagConstraints4.insets = new Insets(20, 0, 0, 0);
        orclButtPanel.add(deleteOrclInstBt, gridBagConstraints4);

        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        // REMAINDER makes the button panel close the first row, so the description label starts a
        // new row below.
        gridBagConstraints5.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints5.weighty = 1.0;
        gridBagConstraints5.anchor = GridBagConstraints.NORTHEAST;
        gridBagConstraints5.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints5.insets = new Insets(20, 10, 0, 20);
        authenticationPanel.add(orclButtPanel, gridBagConstraints5);

        JSLabel descLabel = new JSLabel(SnrconfigStringBank.dialog_UnixReplicationApplicationPropertyDialog_key5.getI18n());
        GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
        gridBagConstraints6.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints6.gridheight = GridBagConstraints.REMAINDER;
        gridBagConstraints6.anchor = GridBagConstraints.SOUTHWEST;
        gridBagConstraints6.insets = new Insets(10, 20, 10, 20);
        authenticationPanel.add(descLabel, gridBagConstraints6);
    }      //end of createAuthenticationPanel


    /**
     * Returns null until createAuthenticationPanel has run.
     */
    public JPanel getAuthenticationPanel()
    {
        return authenticationPanel;
    }

    /**
     * Both buttons follow the count of selected rows: enabled for one or more, disabled for zero.
     */
    public void valueChanged(ListSelectionEvent e)
    {
        int x = orclTable.getTable().getSelectedRowCount();
        editOrclInstBt.setEnabled(x > 0);
        deleteOrclInstBt.setEnabled(x > 0);
    }

    /**
     * Dispatches on the identity of the button that fired; any other source is ignored.
     */
    public void actionPerformed(ActionEvent e)
    {
        Object obj = e.getSource();

        if (obj == addOrclInstBt)
        {
            addOrclInstAction();
        }
        else if (obj == editOrclInstBt)
        {
            editOrclInstAction();
        }
        else if (obj == deleteOrclInstBt)
        {
            deleteOrclInstAction();
        }

    }     //end of actionPerformed

    private void deleteOrclInstAction()
    {
        // Reached only while a row is selected, because valueChanged keeps the delete button
        // disabled otherwise.
        int i = orclTable.getUnsortedSelectedRow();
        OracleInstanceDataForQRAgent orclInstance = (OracleInstanceDataForQRAgent)m_instanceList.elementAt(i);
        String instanceName = orclInstance.getInstanceIdName().getName();

        // The instance name becomes argument 0 of the localized confirmation pattern.
        String confirmDelete = MessageFormat.format(SnrconfigStringBank.dialog_UnixReplicationApplicationPropertyDialog_key18.getI18n(), instanceName);
        String title = SnrconfigStringBank.Delete_Instance_Confirmation.getI18n();
        int response = JOptionPane.showConfirmDialog(BaseFrame.instance(), confirmDelete, title, JOptionPane.YES_NO_OPTION);

        if (response == JOptionPane.YES_OPTION)
        {
            // The busy cursor is set before the request; the reply is handled later through update
            // and onResponseReturn.
            Utilities.setBusyCursor(authenticationPanel);
            // Passing this as observer routes the server reply to update.
            CommCellRuntimeContext.instance(getContext()).getGUIServer().deleteOracleInstanceForQRAgent(orclInstance, this);
        }
    }    //end of deleteOrclInstAction

    private void editOrclInstAction()
    {
        int i = orclTable.getUnsortedSelectedRow();
        OracleInstanceDataForQRAgent orclInstance = (OracleInstanceDataForQRAgent)m_instanceList.elementAt(i);
        // The edit dialog gets the selected instance object itself, plus a new listener bound to
        // this manager.
        new EditOrclInstForQRAgentDialog(getContext(), parentDialog, orclInstance, new OracleInstanceAddEditListenerImpl()).setVisible(true);
    }

    private void addOrclInstAction()
    {
        // create placeholder oracle instance object with just the client and appType IdNameItem objects
        OracleInstanceDataForQRAgent orclInstance = new OracleInstanceDataForQRAgent(
            getContext(), client, appType, new IdNameItem(-1, ""), isUnixApptype);

        // Unlike the edit dialog, the add dialog is not given the context; it gets it through the
        // placeholder instance.
        new AddOrclInstToQRAgentDialog(parentDialog, orclInstance, new OracleInstanceAddEditListenerImpl()).
            setVisible(true);
    }

    /**
     * Refetches the list with the same empty-list fallback as createAuthenticationPanel, then
     * installs a new model on the event thread. The busy cursor is reset right after the swap is
     * queued, which can be before the swap itself runs.
     */
    void refreshOracleInstanceTable()
    {
        try
        {
            Utilities.setBusyCursor(authenticationPanel);
            m_instanceList = GetOracleInstancesForQRAgent.getOracleInstances(getContext(), client, appType, isUnixApptype);
        }
        catch(CvGuiCommError e)
        {
            System.err.println("Error getting Oracle Instances: " + e);
            m_instanceList = new Vector();
        }

        QROracleInstancesTableModel dm = new QROracleInstancesTableModel(m_instanceList);
        // the table shown takes its new model on the event thread (this runs on a worker thread)
        SwingUtilities.invokeLater(() -> {
        orclTable.setModel(dm);
        // A structure change makes the table rebuild its columns and rows from the new model.
        dm.fireTableStructureChanged();
        });
        Utilities.resetBusyCursor(authenticationPanel);
    }

    /**
     * Only subtype 1024 with type 9 is acted on; subtype 1024 with any other type is dropped
     * silently, and any other subtype is logged with its sequence number.
     */
    public void update(Observable o, Object obj) // obj would be type GUIMessageIterator
    {
        GUIMessageIterator iter = (GUIMessageIterator) obj;
        iter.getType();
        int subType = iter.getSubType();
        
        if (subType == 1024)
        {
            if (iter.getType() == 9)
            {
                Object[] args = { "RESPONSE_RETURN=1024 received" };
                Logger.instance().println(args);
                onResponseReturn(iter);
            }
        }
        else
        {
            Object[] args = { "Unexpected response received, subType=" + subType + ", sequenceNum=" + iter.getSqn() };
            Logger.instance().println(args);
        }

    }     //end of update

    /**
     * Walks every item in the reply; only item type 2051 changes anything, and other item types
     * are just logged.
     */
    private void onResponseReturn(GUIMessageIterator iter)
    {
        iter.getNoOfItems();

        try
        {
            while (iter.next())
            {
                int itemType = iter.getItemType();
                iter.getItemSize();

                switch (itemType)
                {
                    case 2051:
                    {
                        Utilities.setBusyCursor(authenticationPanel);
                        // The int is read before the UTF string; this order must match the layout
                        // of the reply item.
                        int id = iter.readInt();
                        String msg = iter.getUTFString();

                        Object[] objArr = { "RESPONSE_ITEM=" + itemType + ", id=" + id + ", msg=" + msg };
                        Logger.instance().println(objArr);

                        if (id == 1)         // 1 means the operation succeeded
                        {
                            // The refresh runs on a new thread, so its server fetch does not run
                            // on the thread delivering this reply; the model swap itself is queued
                            // back onto the event thread.
                            Thread t = new Thread()
                            {
                                public void run()
                                {
                                    refreshOracleInstanceTable();
                                }
                            };

                            t.start();
                        }
                        else
                        {
                            // On failure the server message is shown to the user and the table is
                            // left unchanged.
                            System.err.println("ERROR in updating Oracle instances under QR Agent: " + msg);
                            Utilities.showErrorMessage(msg);
                        }

                        break;
                    }
                    default:
                        Object[] objArr = new Object[] { "Unknown Item=" + itemType };
                        Logger.instance().println(objArr);
                }

            }     // end of while

        }
        catch (IOException e)
        {
            // An IOException ends the loop, so any items after the failing one are not read.
            e.printStackTrace();
        }

    }

    /**
     * Binds the dialogs to this manager's state; unlike a server reply,
     * oracleInstanceCreatedOrUpdated refreshes on the caller's own thread.
     */
    private class OracleInstanceAddEditListenerImpl implements OracleInstanceAddEditListener
    {
        public String[] getInstanceNameList()
        {
            return OracleInstancesDisplayManager.this.getInstanceNameList();
        }

        public void oracleInstanceCreatedOrUpdated()
        {
            refreshOracleInstanceTable();
        }

        public ObserverEx getObserver()
        {
            return OracleInstancesDisplayManager.this;
        }

        public JPanel getParentPanel()
        {
            return authenticationPanel;
        }
    }

    /**
     * Returns names in list order, so index i matches row i of the model. m_instanceList is null
     * until createAuthenticationPanel runs, so this must be called after it.
     */
    public String[] getInstanceNameList()
    {
        int n = m_instanceList.size();
        String[] nameArr = new String[n];

        for (int i = 0; i < n; i++)
        {
            OracleInstanceDataForQRAgent instData = (OracleInstanceDataForQRAgent)m_instanceList.elementAt(i);
            nameArr[i] = instData.getInstanceIdName().getName();
        }

        return nameArr;
    }

    public IContext getContext()
    {
        return context;
    }
}     // end of class OracleInstancesDisplayManager
