/*
 * Dialog that lets the user choose which agent (application) types are associated with one CCP
 * client. The constructor asks the server for all available types, then for the types the client
 * already has, and removes those from the available list by type id. Both lists fill a filtered
 * two-list selection panel before the layout is built. On OK, the selected list is compared with
 * the list loaded at start to work out added and removed types, and one request carrying those
 * changes is sent. Server calls use XMLServerObject with the client's context, and a
 * RemoteException is shown as an error message.
 */
package telnerex.ccp;

import telnerex.bizdata.impl.Client;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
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
import telnerex.msgs.EVGui.AppCCPgetAvailAppTypesReq;
import telnerex.msgs.EVGui.AppCCPgetAvailAppTypesResp;
import telnerex.msgs.EVGui.AppCCPoperationsReq;
import telnerex.msgs.EVGui.AppTypes;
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
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**Dialog for associating agents with a CCP client.
 */
public class AssociateAgentstoCCPDialog  extends PDialog implements   ListDataListener, CommCellAware
{
    private   Client client;
    
    CNFilterListSelectionPanel agentsAvailablePanel = new CNFilterListSelectionPanel(true);
    JPanel clientCompPanel = new JPanel();
    
    protected JPanel agentComponentPanel = new JPanel();

    /**
     * Types still available to add; after loading, it excludes those already associated.
     */
    public ArrayList    agent_list = new ArrayList();

    public ArrayList    agent_list_deleted = new ArrayList();

    public ArrayList    agent_list_added = new ArrayList();

    /**
     * Types associated with the client when the dialog opened; this is the baseline the OK handler
     * compares against.
     */
    public ArrayList agent_Included_list = new ArrayList();

    public AssociateAgentstoCCPDialog(Client client)
    {
        // The client supplies the context, so it must not be null.
        super(client.getContext());
        setTitle(StringBank.Associate_Agents.getI18n());
        this.client=client;

        // Order matters: the available list must be filled before the associated types are removed
        // from it, and both lists must be complete before they are copied into the list models.
        loadAgents();
        geteExistingAssocaitedClientList();
        populateAgentList(agentsAvailablePanel,this.agent_list);
        layout_Agents();
    }

    public void loadAgents(){
        Logger.instance().println(new Object[]{" CCP- load agents available for CCP " + CommCellRuntimeContext.DEFAULT_DOMAIN_ID});
        this.getAgentList();
    }

    public void layout_Agents() 
    {
        JPanel area         = new JPanel( new GridBagLayout() );
        
        btnHolder.setLayout( new FlowLayout( FlowLayout.CENTER ) );        
        buttonPane.setLayout( new GridLayout( 1,0, 8,0 ) );
        btnHolder.add(buttonPane);
        // The three buttons are removed and added again so that they show in the order OK, Cancel,
        // Help, each 90x24, in a single row with 8-pixel gaps.
        buttonPane.remove( okButton );
        buttonPane.remove( helpButton );
        buttonPane.remove( cancelButton );
        Dimension btnD = new Dimension(90,24);
        okButton.setPreferredSize(btnD);
        okButton.setMnemonic('O');
        cancelButton.setPreferredSize(btnD);
        cancelButton.setMnemonic('C');
        helpButton.setPreferredSize(btnD);
        helpButton.setMnemonic('H');
        buttonPane.add(okButton);
        buttonPane.add(cancelButton);
        buttonPane.add(helpButton);

        agentComponentPanel.setLayout( new GridBagLayout());
        Utils.addRow(agentComponentPanel,createAgentPanel(),true);

        
        Utils.addRow(area, agentComponentPanel,true);
        Utils.addRow( area, btnHolder,true );
        Utilities.fillRemaining(area);
        // The inherited tabbed pane is replaced by a BorderLayout holding the agent panel and the
        // buttons.
        getContentPane().remove(tabbedPane);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(area,BorderLayout.CENTER);
        setHelp();
        pack();
    }
    
    void geteExistingAssocaitedClientList(){
     
        try {
            Object     obj      = null;
            List<AppTypes> list = null;
            XMLServerObject server = XMLServerObject.getInstance(getContext());
            AppCCPGetCCPdefinitionReq bq = new AppCCPGetCCPdefinitionReq();

            ClientEntity  ccp    = new ClientEntity();
            ccp.setClientId(client.getId());
            ccp.setClientName(client.getName());
            ccp.set_type_(EntityType.CLIENT_ENTITY);
            bq.setCcp(ccp);

            obj = server.requestServer(bq);
            // The response is cast without a type check; only RemoteException is caught here, so
            // any other failure propagates to the caller.
            list = (List<AppTypes>) (List) ((AppCCPGetCCPdefinionResp) obj).getAppTypeList();

            // Each associated type is kept in the baseline list, and its first match by app type
            // id is removed from the available list; the break stops after one removal.
            for (AppTypes assoc :list){
                agent_Included_list.add(assoc);
                
                for( int i=0; i < agent_list.size();i++  ){
                    if(assoc.getAppTypeId()== ((AppTypes)agent_list.get(i)).getAppTypeId()){
                        agent_list.remove(i);
                        break;
                    }
                }
            }

        } catch (RemoteException ex) {
            telnerex.components.Utilities.showErrorMessage(ex.getMessage());
        }
    }

    /**
     * Appends every type returned by the server to agent_list; on RemoteException the list stays
     * as it was and an error is shown.
     */
    void getAgentList(){
        
        Object obj = null;
        List<AppTypes> list= null;
        try{
            XMLServerObject server = XMLServerObject.getInstance(getContext());
            AppCCPgetAvailAppTypesReq bq = new AppCCPgetAvailAppTypesReq();

            obj = server.requestServer(bq);
            list = (List<AppTypes>) (List) ((AppCCPgetAvailAppTypesResp) obj).getAppTypeList();
            
            for ( AppTypes i : list)
            {
                agent_list.add( i );
            }
        
        }
        catch(RemoteException e) {
            telnerex.components.Utilities.showErrorMessage(e.getMessage());
        }
    }

    public boolean okFlag = false;
    /**
     * Builds operation 3 for this client and sends it only when something was added or removed;
     * with no changes, no request is sent and the dialog just closes.
     */
    public void okButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
    
        okFlag = true;
        // Must run first, because it computes the added and deleted lists that the request
        // carries.
        getSelectedAgents();

        AppCCPoperationsReq req = new AppCCPoperationsReq();
        req.setOperation(3);
        ClientEntity ccp  = new ClientEntity();
        ccp.setClientId(client.getId());
        ccp.setClientName(client.getName());
        ccp.set_type_(EntityType.CLIENT_ENTITY);

        req.setCcpName(ccp);

        if(agent_list_added.size()>0){
            req.setAppTypesAdded(agent_list_added);
        }
        if(agent_list_deleted.size()>0){
            req.setAppTypesDeleted(agent_list_deleted);
        }

        if(agent_list_added.size()>0 || agent_list_deleted.size()>0){
            sendRequest(req);
        }
        
        setVisible(false);
    }
    private void setHelp()
    {
        createHelpBroker( telnerex.components.Utilities.UNIVERSALHELPMODULE );
        setCurrentID( "english-en-us-universl-NO_TOCHEADINGS.txt-AddNewClient" );
    }
    
    public void sendRequest(AppCCPoperationsReq pReq)
    {
        GenericResp resp = null;
        try 
        {
            Object obj = XMLServerObject.getInstance(getContext()).requestServer(pReq);

            // Only GenericResp replies are checked, and an error is shown only when their message
            // is non-empty; any other reply is ignored.
            if (obj instanceof GenericResp)
            {
                resp = (GenericResp) obj;
                if (resp != null) 
                {
                    if (resp.getErrorMessage() != null &&
                            resp.getErrorMessage().length() > 0) 
                    {
                        telnerex.components.Utilities.showErrorMessage(resp.getErrorMessage());
                    } 
                
                } 
            }
        }
        catch(RemoteException ex) 
        {
            // A RemoteException with a null or empty message is dropped without any message.
            if (ex.getMessage() != null && !ex.getMessage().isEmpty())
                telnerex.components.Utilities.showErrorMessage(ex.getMessage());
        
        }
    } 
    /**
     * The available model receives this.agent_list and the selected model of agentsAvailablePanel
     * receives the baseline list; the list argument is not read.
     */
    private void populateAgentList(CNFilterListSelectionPanel listPanel, ArrayList list)
    {
        IdNameItem requiredItem = new IdNameItem(0, "");
        SortedListModel adminModel = (SortedListModel) listPanel.availableList.getActualModel();
        SortedListModel userModel = null;
        

        userModel = (SortedListModel)agentsAvailablePanel.selectedList.getActualModel();

        for(AppTypes  item : (ArrayList<AppTypes>)this.agent_list)
        {
            adminModel.addElement(item);
        }

        for(AppTypes  item : (ArrayList<AppTypes>)this.agent_Included_list)
        {
            userModel.addElement(item);
        }

        listPanel.checkList();
        listPanel.sort();
    }

    
    public JPanel createAgentPanel(){
        
        // The field is replaced with a new fixed 450x450 panel, so later reads of
        // agentComponentPanel see this new panel.
        agentComponentPanel = new JPanel();
        agentComponentPanel.setLayout(new GridBagLayout());
        agentComponentPanel.setPreferredSize(new Dimension(450, 450));
        agentComponentPanel.setMaximumSize(new Dimension(450, 450));
        agentComponentPanel.setMinimumSize(new Dimension(450, 450));

        JSLabel l = new JSLabel();
        agentsAvailablePanel.availableLabel.setText(DialogStringBank.Agents_Available.getI18n());
        agentsAvailablePanel.availableLabel.setFont(new Font(l.getFont().getName(), Font.PLAIN, 11));
        agentsAvailablePanel.selectedLabel.setText(DialogStringBank.Clients_Included.getI18n());
        agentsAvailablePanel.selectedLabel.setFont(new Font(l.getFont().getName(), Font.PLAIN, 11));
        agentsAvailablePanel.availableList.setCellRenderer(new MyCellRenderer());
        agentsAvailablePanel.selectedList.setCellRenderer(new MyCellRenderer());
        // Uses the comparator nested in AssociateClientsDialog, not the one declared below.
        agentsAvailablePanel.setComparator(new AssociateClientsDialog.IdTypeNameComparator());

        JPanel newClientPanel = new JPanel( new BorderLayout() );
        newClientPanel.add( agentsAvailablePanel,BorderLayout.CENTER );

       
        Utilities.fillRemaining(agentComponentPanel, newClientPanel);
        Utilities.fillRemaining(agentComponentPanel);
        agentsAvailablePanel.checkList();
        // Changes to the selected model drive the contentsChanged handler below.
        agentsAvailablePanel.selectedList.getActualModel().addListDataListener(this);
        telnerex.components.Utilities.disableComponent(agentsAvailablePanel, false);
       
        return agentComponentPanel;
    }

 /**
  * Added holds selected types missing from the baseline, and deleted holds baseline types no
  * longer selected. Membership uses contains, so it depends on how AppTypes defines equality. Only
  * the added list is cleared before it is refilled.
  */
 public void getSelectedAgents(){
             SortedListModel selectedModel = (SortedListModel)agentsAvailablePanel.selectedList.getActualModel();
             agent_list_added.clear();
             for(Enumeration newElements = selectedModel.elements(); newElements.hasMoreElements();){
                 AppTypes obj = (AppTypes)newElements.nextElement();
                if(!agent_Included_list.contains(obj)){
                    agent_list_added.add(obj);
                }
                 
             }

         for( AppTypes obj :(ArrayList<AppTypes>) agent_Included_list){
             if(selectedModel.contains(obj)== false){
                agent_list_deleted.add(obj);
            }
         }
        }

    /**
     * Moves every type in agent_list from the selected model back to the available model, then
     * refreshes and sorts the panel.
     */
    private void setSelectedClients()
        {
        IdNameItem reqItem = null;
        Enumeration newElements = null;
        SortedListModel selectedModel = (SortedListModel)agentsAvailablePanel.selectedList.getActualModel();
        SortedListModel availableModel = (SortedListModel)agentsAvailablePanel.availableList.getActualModel();
        for(AppTypes obj : (ArrayList<AppTypes>)agent_list)
        {
            selectedModel.removeElement(obj);
            availableModel.addElement(obj);
        }
        agentsAvailablePanel.checkList();
        agentsAvailablePanel.sort();
    }


    
    public IContext getContext() {
        return client.getContext();
    }

    class MyCellRenderer extends DefaultListCellRenderer 
    {
        public MyCellRenderer(){
            super();
            setOpaque(true);
        }

        /**
         * AppTypes values show their name in a plain font; any other value is rendered by the
         * default behaviour.
         */
        public  Component getListCellRendererComponent(JList list,Object value,int index,boolean isSelected,boolean cellHasFocus) {
            JLabel lbl = null;
            if(value instanceof AppTypes)
            {
                lbl = ( JLabel )super.getListCellRendererComponent(list, ((AppTypes)value).getName(), index, isSelected, cellHasFocus);
                lbl.setFont(lbl.getFont().deriveFont(Font.PLAIN));
            }
            else
                lbl = (JLabel)super.getListCellRendererComponent(list, value,index, isSelected,cellHasFocus );

            return lbl;
        }
    }

    public static class IdTypeNameComparator implements Comparator
    {
        public IdTypeNameComparator()
        {
        }

        /**
         * Returns -1 when either argument is null or not an AppTypes, whatever the order.
         * Otherwise it compares names, so "Alpha" against "Beta" gives a negative value.
         */
        public int compare(Object obj1, Object obj2)
        {
            int retVal = -1;

            if((obj1 == null) || (obj2 == null) || ( !(obj1 instanceof AppTypes)) || ( !(obj2 instanceof AppTypes)))
                return retVal;

            AppTypes item1 = (AppTypes)obj1;
            AppTypes item2 = (AppTypes)obj2;
            retVal = item1.getName().compareTo(item2.getName());
            return retVal;
        }

        /**
         * Always false, so no two comparator instances are ever equal, even to themselves.
         */
        public boolean equals(Object obj)
        {
            return false;
            
        }
    }

    public void contentsChanged(ListDataEvent e) 
    {

       // Only changes from the selected list's model trigger a relayout and repaint.
       if(e.getSource() == agentsAvailablePanel.selectedList.getActualModel())
        {
            validate();
            repaint();
        }
    }

    /**
     * Added and removed intervals are handled the same way as content changes.
     */
    public void intervalAdded(ListDataEvent e) 
    {
        contentsChanged(e);
    }

    public void intervalRemoved(ListDataEvent e) 
    {
        contentsChanged(e);
    }

}
