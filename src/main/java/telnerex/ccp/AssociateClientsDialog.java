/*
 * Builds a dialog for choosing which clients are associated with one policy client, and sends the
 * changes to the server. The constructor loads the candidate clients from ClientsUtil and the
 * currently associated clients from the server, turns the candidates into ClientEntity objects and
 * fills the available and selected lists of a filter panel. Only after that does it lay out the
 * window. When OK is pressed, the selected list is compared with the list the server returned.
 * Clients that were added or removed go out in one operations request, which is sent only when
 * there is at least one change.
 */
package telnerex.ccp;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.impl.Client;
import telnerex.commcell.CommCellAware;
import telnerex.cte.component.CNFilterListSelectionPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SortedListModel;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdNameItem;
import telnerex.cte.util.Logger;
import telnerex.dialog.DialogStringBank;
import telnerex.dialog.PDialog;
import telnerex.ida.common.Utils;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.EVGui.AppCCPGetCCPdefinionResp;
import telnerex.msgs.EVGui.AppCCPGetCCPdefinitionReq;
import telnerex.msgs.EVGui.AppCCPoperationsReq;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * The dialog listens to the selected list's model so the window is revalidated whenever that list
 * changes, and handles the check box's action events in actionPerformed.
 */
public class AssociateClientsDialog extends PDialog implements ListDataListener, CommCellAware
{
    /**
     * The policy client being edited; its id and name go into every request, and its context is
     * what getContext returns.
     */
    private Client client;

    /**
     * Dual list panel: the available list holds candidate clients, and the selected list holds the
     * clients that will be associated when OK is pressed.
     */
    CNFilterListSelectionPanel clientAvailablePanel = new CNFilterListSelectionPanel(true);
    /**
     * When this box is selected, actionPerformed disables the filter panel; when it is cleared,
     * the panel is enabled again.
     */
    public JCheckBox allClientChkBox = new JCheckBox(
            DialogStringBank.Include_All_Clients.getI18n());

    JPanel clientCompPanel = new JPanel();
    protected JPanel clientComponentPanel = new JPanel();

    /**
     * IdNameItem entries from ClientsUtil; gelAllClients replaces the whole Vector.
     */
    public Vector clientsList = new Vector();
    /**
     * ClientEntity copies of clientsList; they fill the available list and the check boxes of
     * layout_GUI.
     */
    public ArrayList clients_list = new ArrayList();

    /**
     * Associations as the server reported them when the dialog opened; getSelectedClients compares
     * the current selection against this baseline.
     */
    public ArrayList clients_Included_list = new ArrayList();

    /**
     * Filled by getSelectedClients with baseline clients that are no longer in the selected list.
     */
    public ArrayList clients_Deleted_list = new ArrayList();

    /**
     * Filled by getSelectedClients with selected clients that are not in the baseline.
     */
    public ArrayList clients_added_list = new ArrayList();

    /**
     * Data is loaded before layout, so the list models are already filled when createClientPanel
     * later sets the renderers and comparator and registers the list listener.
     */
    public AssociateClientsDialog(Client client)
    {
        super(client.getContext());
        setTitle("Associate Clients");
        this.client = client;
        loadClientsFrom();      
        layout_clients();
    }

    /**
     * The order matters: processClientList reads the clientsList that gelAllClients fills, and
     * populateClientList needs both clients_list and clients_Included_list to be ready.
     */
    public void loadClientsFrom()
    {
        //Load Client List From Server
        Logger.instance().println(new Object[]
        { " CCP- load from server: " + CommCellRuntimeContext.DEFAULT_DOMAIN_ID });

        gelAllClients();

        geteExistingAssocaitedClientList();

        processClientList();

        populateClientList(clientAvailablePanel, this.clients_list);

    }

    /**
     * Each call appends to clients_list and does not clear it; for example, an item with id 12 and
     * name hostA becomes a CLIENT_ENTITY with id 12 and name hostA.
     */
    public void processClientList()
    {
        for (int i = 0; i < clientsList.size(); i++)
        {
            IdNameItem clientIdNameItem = (IdNameItem) clientsList.get(i);

            ClientEntity clientEntity = new ClientEntity();
            clientEntity.setClientId(clientIdNameItem.getId());
            clientEntity.setClientName(clientIdNameItem.getName());
            clientEntity.set_type_(EntityType.CLIENT_ENTITY);
            clients_list.add(clientEntity);
        }

    }

    /**
     * Replaces the tabbed content inherited from PDialog with the client panel above a centred
     * button row.
     */
    public void layout_clients()
    {
        JPanel contentPanel = new JPanel(new GridBagLayout());

        btnHolder.setLayout(new FlowLayout(FlowLayout.CENTER));

        // One row with any number of columns and an 8 pixel gap between the buttons.
        buttonPane.setLayout(new GridLayout(1, 0, 8, 0));
        btnHolder.add(buttonPane);
        // The three buttons are taken out and added back so they end up in OK, Cancel, Help order.
        buttonPane.remove(this.okButton);
        buttonPane.remove(this.helpButton);
        buttonPane.remove(this.cancelButton);

        Dimension btnSize = new Dimension(90, 24);
        okButton.setPreferredSize(btnSize);
        okButton.setMnemonic('O');

        cancelButton.setPreferredSize(btnSize);
        cancelButton.setMnemonic('C');

        helpButton.setPreferredSize(btnSize);
        helpButton.setMnemonic('H');

        buttonPane.add(this.okButton);
        buttonPane.add(this.cancelButton);
        buttonPane.add(this.helpButton);

        clientCompPanel.setLayout(new GridBagLayout());

        Utils.addRow(clientCompPanel, createClientPanel(), true);

        Utils.addRow(contentPanel, clientCompPanel, true);
        Utils.addRow(contentPanel, btnHolder, true);

        Utilities.fillRemaining(contentPanel);

        // The inherited tabbed pane is removed so that contentPanel becomes the only content,
        // placed in BorderLayout's centre.
        getContentPane().remove(tabbedPane);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(contentPanel, BorderLayout.CENTER);

        setHelp();

        // pack sizes the window from the preferred sizes, including the fixed 450 by 450 client
        // panel.
        pack();

    }

    /**
     * Other layout with one check box per client in a 300 by 400 scroll pane, built with the same
     * button row as layout_clients.
     */
    public void layout_GUI()
    {
        JPanel contentPanel = new JPanel(new GridBagLayout());

        btnHolder.setLayout(new FlowLayout(FlowLayout.CENTER));

        buttonPane.setLayout(new GridLayout(1, 0, 8, 0));
        btnHolder.add(buttonPane);
        buttonPane.remove(this.okButton);
        buttonPane.remove(this.helpButton);
        buttonPane.remove(this.cancelButton);

        Dimension btnSize = new Dimension(90, 24);
        okButton.setPreferredSize(btnSize);
        okButton.setMnemonic('O');

        cancelButton.setPreferredSize(btnSize);
        cancelButton.setMnemonic('C');

        helpButton.setPreferredSize(btnSize);
        helpButton.setMnemonic('H');

        buttonPane.add(this.okButton);
        buttonPane.add(this.cancelButton);
        buttonPane.add(this.helpButton);

        JScrollPane scp = new JScrollPane();
        scp.setPreferredSize(new Dimension(300, 400));

        JPanel checkBoxPanel = new JPanel(new GridBagLayout());

        // When clients_list is empty the array stays at its default length of one, and the loop
        // below does not run.
        if (this.clients_list.size() > 0)
        {
            assClients = new JCheckBox[this.clients_list.size()];
        }

        for (int i = 0; i < this.clients_list.size(); i++)
        {
            ClientEntity clientEntity = (ClientEntity) this.clients_list.get(i);

            assClients[i] = new JCheckBox(clientEntity.getClientName());

            Utils.addRow(checkBoxPanel, assClients[i]);
            Utils.fillRemaining(checkBoxPanel);

        }

        scp.setViewportView(checkBoxPanel);

        Utils.addRow(contentPanel, scp, false);

        Utils.addRow(contentPanel, btnHolder, true);

        getContentPane().remove(tabbedPane);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(contentPanel, BorderLayout.CENTER);

        setHelp();

        // pack runs after setSize and resets the size to the preferred size, so the 400 by 400
        // size does not last.
        setSize(400, 400);
        pack();
    }

    /**
     * Starts with a single null slot; layout_GUI replaces the array when there are clients.
     */
    public JCheckBox[] assClients = new JCheckBox[1];

    /**
     * Asks the server for this client's policy definition and appends each client in the reply to
     * clients_Included_list. On a RemoteException the message is shown and the list keeps whatever
     * it held before.
     */
    void geteExistingAssocaitedClientList()
    {

        try
        {
            XMLServerObject xmlServer = XMLServerObject.getInstance(this.getContext());

            //Request to get the client list
            AppCCPGetCCPdefinitionReq getCCPListReq = new AppCCPGetCCPdefinitionReq();

            ClientEntity ccp = new ClientEntity();
            ccp.setClientId(this.client.getId());
            ccp.setClientName(this.client.getName());
            ccp.set_type_(EntityType.CLIENT_ENTITY);

            getCCPListReq.setCcp(ccp);

            Object obj = xmlServer.requestServer(getCCPListReq);

            // A reply of any other type throws ClassCastException, which is not caught here.
            AppCCPGetCCPdefinionResp getCCPListResp = (AppCCPGetCCPdefinionResp) obj;

            Iterator clientIter = getCCPListResp.getClientList().iterator();

            while (clientIter.hasNext())
            {
                ClientEntity cli = (ClientEntity) clientIter.next();

                this.clients_Included_list.add(cli);
            }

        } catch (RemoteException e)
        {
            telnerex.components.Utilities.showErrorMessage(e.getMessage());
        }

    }

    public void gelAllClients()
    {
        // The -1 argument is passed through as it stands; the Vector returned becomes the new
        // clientsList.
        clientsList = ClientsUtil.getInstance(getContext()).getClientsNotCCPNotCCPChild(-1);
    }

    /**
     * Becomes true when OK is pressed; nothing in this class sets it back to false.
     */
    public boolean okFlag = false;

    /**
     * Example: baseline {A, B} and selected {B, C} give added [C] and deleted [A], and one request
     * with operation 3 is sent. With no changes, no request is sent. The dialog is hidden in every
     * case, even after a server error.
     */
    public void okButtonActionPerformed(ActionEvent e)
    {
        okFlag = true;

        this.getSelectedClients();

        //Send request to delete and add the clients to the CCP
        AppCCPoperationsReq modifyCCPOperReq = new AppCCPoperationsReq();
        modifyCCPOperReq.setOperation(3);
        ClientEntity ccp = new ClientEntity();
        ccp.setClientId(this.client.getId());
        ccp.setClientName(this.client.getName());
        ccp.set_type_(EntityType.CLIENT_ENTITY);
        modifyCCPOperReq.setCcpName(ccp);

        // The setters are called only for lists that are not empty, so an empty list leaves that
        // request field unset.
        if (this.clients_added_list.size() > 0)
        {
            modifyCCPOperReq.setClientsAdded(clients_added_list);
        }

        if (this.clients_Deleted_list.size() > 0)
        {
            modifyCCPOperReq.setClientsDeleted(clients_Deleted_list);
        }

        if (this.clients_added_list.size() > 0
                || this.clients_Deleted_list.size() > 0)
        {
            this.sendRequest(modifyCCPOperReq);
        }

        setVisible(false);

    }

    private void setHelp()
    {
        createHelpBroker(telnerex.components.Utilities.UNIVERSALHELPMODULE);
        setCurrentID("english-en-us-universl-NO_TOCHEADINGS.txt-AddNewClient");
    }

    /**
     * A GenericResp with a non-empty error message is shown to the user, and any other reply is
     * ignored. A RemoteException is shown only if its message is non-null and non-empty.
     */
    public void sendRequest(AppCCPoperationsReq modifyCCPOperReq)
    {
        Object response = null;
        try
        {
            response = XMLServerObject.getInstance(getContext()).requestServer(modifyCCPOperReq);

            if (response instanceof GenericResp)
            {
                GenericResp optionResp = (GenericResp) response;

                if ((optionResp != null) && (optionResp.getErrorMessage() != null)
                        && (optionResp.getErrorMessage().length() > 0))
                {

                    telnerex.components.Utilities.showErrorMessage(optionResp.getErrorMessage());
                    return;
                }
            }
        } catch (RemoteException ec)
        {

            if ((ec.getMessage() != null) && !ec.getMessage().isEmpty())
            {
                telnerex.components.Utilities.showErrorMessage(ec.getMessage());
            }
            return;
        }
    }

    /**
     * Every entry of clientList goes into the available model and every baseline client into the
     * selected model. The available model comes from the parameter, but the selected model is read
     * from the field; in the one call shown, both refer to the same panel.
     */
    private void populateClientList(CNFilterListSelectionPanel clientAvailablePanel,
            ArrayList clientList)
    {
        IdNameItem allclientItems = new IdNameItem(0, "");

        SortedListModel clientModel = (SortedListModel) clientAvailablePanel.availableList
                .getActualModel();
        ClientEntity cli = null;
        SortedListModel selectedModel = (SortedListModel) this.clientAvailablePanel.selectedList
                .getActualModel();

        for (Iterator i = clientList.iterator(); i.hasNext();)
        {
            cli = (ClientEntity) i.next();

            clientModel.addElement(cli);
        }

        for (Iterator i = this.clients_Included_list.iterator(); i.hasNext();)
        {
            cli = (ClientEntity) i.next();

            selectedModel.addElement(cli);
        }

        clientAvailablePanel.checkList();
        clientAvailablePanel.sort();
    }

    /**
     * Builds a new panel fixed at 450 by 450 that holds the filter list. The labels use JSLabel's
     * font family at plain 11 point, and both lists show client names through MyCellRenderer.
     */
    public JPanel createClientPanel()
    {
        clientComponentPanel = new JPanel();
        clientComponentPanel.setLayout(new GridBagLayout());
        clientComponentPanel.setPreferredSize(new Dimension(450, 450));
        clientComponentPanel.setMaximumSize(new Dimension(450, 450));
        clientComponentPanel.setMinimumSize(new Dimension(450, 450));

        allClientChkBox.setSelected(false);
        allClientChkBox.addActionListener(this);

        JSLabel tempCompLabel = new JSLabel();
        clientAvailablePanel.availableLabel.setText(DialogStringBank.Clients_Available.getI18n());
        clientAvailablePanel.availableLabel.setFont(new Font(tempCompLabel.getFont().getName(),
                tempCompLabel.getFont().PLAIN, 11));

        clientAvailablePanel.selectedLabel.setText(DialogStringBank.Clients_Included.getI18n());
        clientAvailablePanel.selectedLabel.setFont(new Font(tempCompLabel.getFont().getName(),
                tempCompLabel.getFont().PLAIN, 11));

        clientAvailablePanel.availableList.setCellRenderer(new MyCellRenderer());
        clientAvailablePanel.selectedList.setCellRenderer(new MyCellRenderer());

        // The lists sort by client name through IdTypeNameComparator.
        clientAvailablePanel.setComparator(new IdTypeNameComparator());

        JPanel filter = new JPanel(new BorderLayout());
        filter.add(clientAvailablePanel, BorderLayout.CENTER);

        Utilities.fillRemaining(clientComponentPanel, filter);

        Utilities.fillRemaining(clientComponentPanel);

        clientAvailablePanel.checkList();
        // Registering on the selected model makes contentsChanged revalidate the dialog after
        // every add or remove.
        clientAvailablePanel.selectedList.getActualModel().addListDataListener(this);
        // Passing false matches the cleared state of allClientChkBox; actionPerformed makes the
        // same call when the box is cleared.
        telnerex.components.Utilities.disableComponent(clientAvailablePanel, false);

        return clientComponentPanel;
    }

    /**
     * Membership is decided by ClientEntity's equals, through contains. Both result lists are
     * appended to and not cleared, so a second call adds the same entries again.
     */
    public void getSelectedClients()
    {
        SortedListModel selectedModel = (SortedListModel) this.clientAvailablePanel.selectedList
                .getActualModel();

        for (Enumeration e = selectedModel.elements(); e.hasMoreElements();)
        {
            ClientEntity cli = (ClientEntity) e.nextElement();

            if (!this.clients_Included_list.contains(cli))
            {
                this.clients_added_list.add(cli);
            }
        }

        for (Iterator iter = clients_Included_list.iterator(); iter.hasNext();)
        {
            ClientEntity cli = (ClientEntity) iter.next();

            if (!selectedModel.contains(cli))
            {
                this.clients_Deleted_list.add(cli);
            }
        }

    }

    /**
     * Moves every clients_list entry from the selected model back to the available model. Baseline
     * clients that are not in clients_list stay selected.
     */
    private void setSelectedClients()
    {
        SortedListModel selectedModel = null;
        SortedListModel availableModel = null;

        selectedModel = (SortedListModel) clientAvailablePanel.selectedList.getActualModel();
        availableModel = (SortedListModel) clientAvailablePanel.availableList.getActualModel();

        // move every client back from the selected list to the available list
        for (Iterator i = this.clients_list.iterator(); i.hasNext();)
        {
            ClientEntity elem = (ClientEntity) i.next();
            selectedModel.removeElement(elem);

            availableModel.addElement(elem);
        }
        clientAvailablePanel.checkList();
        clientAvailablePanel.sort();
    }

    /**
     * Every server lookup here, through XMLServerObject and ClientsUtil, runs in the edited
     * client's context.
     */
    public IContext getContext()
    {
        return this.client.getContext();
    }

    /**
     * A ClientEntity is drawn as its client name in a plain font; any other value gets the default
     * rendering.
     */
    class MyCellRenderer extends DefaultListCellRenderer
    {
        public MyCellRenderer()
        {
            setOpaque(true);
        }

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index,
                boolean isSelected, boolean cellHasFocus)
        {
            JLabel result = null;

            if (value instanceof ClientEntity)
            {
                result = (JLabel) super.getListCellRendererComponent(list,
                        ((ClientEntity) value).getClientName(), index, isSelected, cellHasFocus);
                Font font = result.getFont();
                font = font.deriveFont(Font.PLAIN);
                result.setFont(font);
            } else
            {
                result = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected,
                        cellHasFocus);
            }

            return result;
        }

    }

    /**
     * Orders two ClientEntity objects by String.compareTo on their names, so alpha before beta
     * gives a negative result. Any pair with a null or a non-ClientEntity returns -1.
     */
    public static class IdTypeNameComparator implements Comparator
    {

        /*
         * (non-Javadoc)
         * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
         */
        public int compare(Object obj1, Object obj2)
        {
            int result = -1;

            if ((obj1 != null) && (obj2 != null) && (obj1 instanceof ClientEntity)
                    && (obj2 instanceof ClientEntity))
            {
                ClientEntity id1 = (ClientEntity) obj1;
                ClientEntity id2 = (ClientEntity) obj2;

                result = id1.getClientName().compareTo(id2.getClientName());
            }

            return result;
        }

        /**
         * Returns false for every argument.
         */
        public boolean equals(Object obj1)
        {
            boolean result = false;

            return result;
        }

    }

    /*
     * (non-Javadoc)
     * @see javax.swing.event.ListDataListener#contentsChanged(javax.swing.event.ListDataEvent)
     */
    public void contentsChanged(ListDataEvent e)
    {
        // Only events from the selected list's model cause a validate and repaint.
        if (e.getSource() == clientAvailablePanel.selectedList
                .getActualModel())
        {
            validate();
            repaint();
        }
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.event.ListDataListener#intervalAdded(javax.swing.event.ListDataEvent)
     */
    public void intervalAdded(ListDataEvent e)
    {
        // Additions are handled exactly like content changes.
        contentsChanged(e);
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.event.ListDataListener#intervalRemoved(javax.swing.event.ListDataEvent)
     */
    public void intervalRemoved(ListDataEvent e)
    {
        // Removals are handled exactly like content changes.
        contentsChanged(e);
    }

    /**
     * Every event, including the check box's, is passed on to PDialog's handler after the check
     * box is processed.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == allClientChkBox)
        {
            if (allClientChkBox.isSelected())
            {
                telnerex.components.Utilities.disableComponent(clientAvailablePanel, true);

                repaint();

            } else
            {
                telnerex.components.Utilities.disableComponent(clientAvailablePanel, false);
            }

        }
        super.actionPerformed(e);
    }

}
