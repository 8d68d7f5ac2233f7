/*
 * Edits the cluster settings of a client in two tabs: a nodes tab, where other clients are chosen
 * as cluster nodes, and an agents tab, where agents are chosen for the cluster. The constructor
 * fills the candidate node list from the data service and then builds both tabs, whose selected
 * lists are bound to the "clusterGroupAssociation" and "configuredAgents" models of the cluster
 * client properties. Opening the agents tab with nodes selected starts a background agents
 * request, and its response rebuilds both agent lists through checkList. The show-all-agents box
 * fetches the install package list once and adds packages that are not yet listed.
 * updateWithUserInput then writes operation types, OS types and the show-all flag back into the
 * properties.
 */
package telnerex.client;

import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.DataService;
import telnerex.commcell.CommCellAware;
import telnerex.components.AppTypesUtil;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.common.SwingWorkerEx;
import telnerex.cte.common.xml.AppGroupDef;
import telnerex.cte.component.CNFilterListSelectionPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SortedListModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.App.ClientInfo;
import telnerex.msgs.App.ClientProps;
import telnerex.msgs.App.ClusterClientProperties;
import telnerex.msgs.App.GetAgentsListReq;
import telnerex.msgs.App.GetAgentsListRes;
import telnerex.msgs.App.ListOperationType;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.ComponentEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.TMMsg.InstallOSType;
import telnerex.msgs.TMMsg.InstallPackageInfo;
import telnerex.msgs.TMMsg.InstallPackageListReq;
import telnerex.msgs.TMMsg.InstallPackageListResp;
import telnerex.net.GUIMessage;
import telnerex.net.XMLServerObject;
import telnerex.treenode.ClientsNode;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutionException;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Renders the cluster node and agent associations of a cluster client.
 */
public class ClusterGroupAssociationPanel extends BindingPanel implements CommCellAware, ClusterClientProperties.Fields,ClientProps.Fields {

    /**
     * Index of the nodes tab, which init adds first; the tab listener switches back to it when the
     * agents tab is opened with no nodes selected.
     */
    private static final int   FAC = 0;

    /**
     * Used for the data service, the client tree lookup and every server request.
     */
    private IContext           context;
    private CNFilterListSelectionPanel clientAvailablePanel;
    private CNFilterListSelectionPanel agentsListPanel;



    @Override
    public IContext getContext() {
        return context;
    }

    /**
     * Handed to the list factory; both panels then set their own renderer instances on each list.
     */
    private MyCellRenderer cellRenderer = new MyCellRenderer();
    /**
     * Candidate nodes as ClientEntity items, filled by loadClients before init hands this vector
     * to the nodes panel.
     */
    private Vector         clientList = new Vector(25);
    /**
     * Agents from the last agents response; isAgentExists checks it by id so packages are not
     * listed twice.
     */
    private Vector<ComponentEntity> agentList = new Vector<ComponentEntity>(25);
    /**
     * Node selection of the last agents request, kept so an unchanged selection does not trigger
     * another request.
     */
    private List<ClientEntity> oldSelectedClients = new ArrayList<ClientEntity>();
    /**
     * Copy of the configured agents taken at construction; while it is non-empty, checkList moves
     * these agents into the selected list.
     */
    private List<ComponentEntity> packageListFromServer = new ArrayList<ComponentEntity>();
    private ClientInfo clientInfo = null;

    private JTabbedPane pane;
    /**
     * Localized caption set at field initialization, before the constructor body runs.
     */
    private JCheckBox showAllAgentsCB = new JCheckBox(ClientStringBank.ShowAllAgents.getI18n());
    /**
     * Built through createCheckBox with the property name, so its state is tied to that property
     * of the bound properties.
     */
    private JCheckBox forceSyncConfigOnRemoteNodesCB;

    /**
     * Install packages kept for show-all, without CommServe, server-excluded and filtered
     * packages; null until the first fetch.
     */
    private List<ComponentEntity> packageList;
    
    /**
     * Last non-null agents response; unchecking show-all rebuilds the lists from it.
     */
    private GetAgentsListRes resp = null;

    /**
     * Set only when the package request returns a response, so after a failed request the next
     * click on the box tries again.
     */
    private boolean isAllPackagesPopulated = false;
  

    /**
     * Constructor. Creates the UI elements.
     * 
     * @param context IContext instance
     * @param clientInfo client properties
     */
    public ClusterGroupAssociationPanel(IContext context, ClientInfo clientInfo) {
        // The bound models, such as the one read in createNodesPanel, come from the cluster client
        // properties passed here.
        super(clientInfo.getClusterClientProperties());
        this.context = context;
        this.clientInfo = clientInfo;
        // Must run before init, because createNodesPanel passes clientList to the factory as its
        // available items.
        loadClients();
        init();
    }

    private void init() {
        setLayout(new BorderLayout());

        pane = new JTabbedPane();
        forceSyncConfigOnRemoteNodesCB = createCheckBox("forceSyncConfigOnRemoteNodes");

       
        // create nodes panel
        createNodesPanel();

        // create agents panel
        createAgentsPanel();

        // Runs after both panels exist, since the listeners read clientAvailablePanel and
        // agentsListPanel.
        addListeners();

        JPanel JPanelAgent =new JPanel(new GridBagLayout());

        LayoutUtils.addRow(JPanelAgent, showAllAgentsCB, false);
        LayoutUtils.fillRemaining(JPanelAgent, agentsListPanel);
    
        JPanel p2 = new JPanel(new BorderLayout());
        p2.add(clientAvailablePanel, BorderLayout.CENTER);
        p2.add(forceSyncConfigOnRemoteNodesCB, BorderLayout.SOUTH);
        
        // Nodes is added first, so its index matches FAC.
        pane.add(ClientStringBank.Nodes.getI18n(), p2);
        pane.add(StringBank.Agents.getI18n(), JPanelAgent);
        

        add(pane, BorderLayout.CENTER);
        
        
    }
    

    private void addListeners() {
        // Tabs are recognized by their localized title, not by their index.
        pane.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                JTabbedPane sourceTabbedPane = (JTabbedPane) e.getSource();
                int index = sourceTabbedPane.getSelectedIndex();
                if (sourceTabbedPane.getTitleAt(index).equals(StringBank.Agents.getI18n())) {
                // With no node selected there is nothing to ask agents for, so an error is shown
                // and the nodes tab is selected again.
                if(clientAvailablePanel.getSelectedList().size() == 0)
                {  
                    Utilities.showErrorMessage(ClientStringBank.PleaseSelectAlteastOneClient.getI18n()); 
                    sourceTabbedPane.setSelectedIndex(FAC);
                    
                } else {
                        // Runs on every switch to the agents tab; loadAgentsForClients itself
                        // skips the request when the selection has not changed.
                        loadAgentsForClients();
                    }
                }
            }
        });

        showAllAgentsCB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Additions go into the underlying model of the available list, which the panel
                // re-sorts in checkAgentsList.
                SortedListModel m = (SortedListModel) agentsListPanel.availableList.getActualModel();

                // Requires a cached package list; only packages whose id is missing from agentList
                // are added, then the lists are re-sorted.
                if(showAllAgentsCB.isSelected() && isAllPackagesPopulated)
                {
                    
                    for (int i = 0; i < packageList.size(); i++)
                    {
                        if(!isAgentExists(agentList,packageList.get(i)))
                            m.addElement(packageList.get(i));
                    }
                    
                    checkAgentsList();
                }
                // Unchecking rebuilds both lists from the last agents response, which drops the
                // extra packages again. Before the first response there is nothing to rebuild
                // from, and the lists are rebuilt once it arrives.
                if( !showAllAgentsCB.isSelected() && resp != null)
                {
                    checkList(resp);
                }
            
                // Past this point the package list is fetched, which happens on each click until a
                // request has returned a response.
                if(isAllPackagesPopulated) return;

                InstallPackageListReq  installPackageListReq  = new InstallPackageListReq();
                InstallPackageListResp installPackageListResp = null;

                installPackageListReq.setRequestForUninstall(false);
                // Asks for install (not uninstall) packages of the OS family of the cluster
                // client, Windows or otherwise Unix.
                installPackageListReq.setInstallOSType(GUIMessage.isWindowsOS(clientInfo.getClient().getOsInfo().getOsId()) ? InstallOSType.WINDOWS : InstallOSType.UNIX);

                try {
                    // The call waits for the server reply; a RemoteException is only printed,
                    // which leaves the response null.
                    installPackageListResp = (InstallPackageListResp) XMLServerObject.getInstance(context).requestServer(installPackageListReq);
                } catch (RemoteException re) {
                    re.printStackTrace();
                }

                // Replaced before the response is checked, so a failed request leaves an empty
                // list rather than null.
                packageList = new ArrayList<ComponentEntity>();

                if (installPackageListResp != null) {
                    isAllPackagesPopulated = true;
                    for (Object obj : installPackageListResp.getInstallPackageInfo()) {
                        InstallPackageInfo packageInfo  = (InstallPackageInfo) obj;
                        // Looked up for each package and may be null, in which case no package is
                        // skipped as a CommServe package.
                        AppGroupDef        commservePkg = AppTypesUtil.getPackageGroup("PACKAGEGRP_COMMSERVE");

                        // CommServe packages are skipped.
                        if ((commservePkg != null) && commservePkg.isIdExists(packageInfo.getPackageId())) continue;

                        // Packages excluded by the server are skipped.
                        if (installPackageListResp.getExcludePackages().contains(packageInfo.getPackageId())) continue;

                        ComponentEntity componentEntity = new ComponentEntity();

                        componentEntity.setComponentId(packageInfo.getPackageId());
                        componentEntity.setComponentName(packageInfo.getPackageName());
                        
                        // Filtered packages are kept out of both the available list and
                        // packageList.
                        if(filterPackage(componentEntity))
                            continue;
                        
                        // Packages already in agentList are not added to the list, but still go
                        // into packageList so a later check of the box can use them.
                        if(!isAgentExists(agentList,componentEntity)) 
                        m.addElement(componentEntity);

                        packageList.add(componentEntity);
                    }
                    
                    checkAgentsList();
                }
            }
        });
    }
    
    
    /**
     * Linear scan that matches by component id, not by name; an empty list gives false.
     */
    private boolean isAgentExists(Vector<ComponentEntity> list,ComponentEntity componentEntity)
    {
        boolean isExists = false;
        for (ComponentEntity entity : list) {
            if(entity.getComponentId() == componentEntity.getComponentId() )
            { 
              isExists = true;
              break;
            }
         }
        return isExists;
    }

    private void createNodesPanel() {
        // Available items come from clientList; the selected list is bound to the
        // "clusterGroupAssociation" model.
        clientAvailablePanel = UIFactory.createCNFilterDnDPanel(model.getModel("clusterGroupAssociation"), clientList, false, false,
                cellRenderer);
        JSLabel label = new JSLabel();

        // Both captions use the JSLabel font family at 11 points, plain.
        clientAvailablePanel.availableLabel.setFont(new Font(label.getFont().getName(), Font.PLAIN, 11));
        clientAvailablePanel.selectedLabel.setFont(new Font(label.getFont().getName(), Font.PLAIN, 11));

        clientAvailablePanel.availableList.setCellRenderer(new MyCellRenderer());
        clientAvailablePanel.selectedList.setCellRenderer(new MyCellRenderer());

        // The comparator is set before checkList and sort are called, so the first ordering
        // already uses it.
        clientAvailablePanel.setComparator(new TypeComparator());
        clientAvailablePanel.checkList();
        clientAvailablePanel.sort();
        
    }


    private void createAgentsPanel() {
        // agentList is still empty here; agents arrive only after the agents tab is opened and the
        // response is received.
        agentsListPanel = UIFactory.createCNFilterDnDPanel(model.getModel("configuredAgents"), agentList, false, false, cellRenderer);
        agentsListPanel.setClusterClient(true);
        JSLabel label = new JSLabel();

        agentsListPanel.availableLabel.setFont(new Font(label.getFont().getName(), Font.PLAIN, 11));
        agentsListPanel.selectedLabel.setFont(new Font(label.getFont().getName(), Font.PLAIN, 11));

        // AgentCellRenderer casts every value to ComponentEntity, so these lists may only hold
        // ComponentEntity items, including the loading placeholder.
        agentsListPanel.availableList.setCellRenderer(new AgentCellRenderer());
        agentsListPanel.selectedList.setCellRenderer(new AgentCellRenderer());

        agentsListPanel.setComparator(new TypeComparator());

        agentsListPanel.checkList();
        try {
            // If cloning fails, the error is printed and packageListFromServer stays an empty
            // list, so checkList takes its first branch.
            packageListFromServer = Utilities.clone(clientInfo.getClusterClientProperties().getConfiguredAgents());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Appends to clientList, so it adds duplicates if called again after the constructor.
     */
    public void loadClients() {
        IClient[] clist = DataService.getInstance(getContext()).getDataService().getAllClients();
        clientList.addAll(getFilteredClientList(clist));

    }

    /**
     * A client qualifies only if it has a node in the client tree, is not the cluster client
     * itself, has a version above 14, is not a CommServe, has the CommCell package, is not
     * virtual, and has the same OS family as the cluster client. For example, a Unix client is
     * skipped for a Windows cluster client. If the cluster client has no tree node, no client
     * qualifies.
     */
    private Vector<ClientEntity> getFilteredClientList(IClient[] clist) {
        Vector<ClientEntity> list = new Vector<ClientEntity>(clist.length);

        for (IClient client : clist) {
            ClientNode node = (ClientNode) ClientsNode.instance(getContext()).getChildOfId(client.getId());
            // Looked up again in each iteration and gives the same node each time.
            ClientNode selectedClientNode = (ClientNode) ClientsNode.instance(getContext()).getChildOfId(clientInfo.getClient().getClientEntity().getClientId()); 
            if(node!=null && node.getActualId()!= clientInfo.getClient().getClientEntity().getClientId() 
                    && node.getVersionID() > 14 && !node.getIsClientAlsoCommServer() && !node.isCommCellPackageAbsent() 
                    && !node.isVirtual() 
                    && selectedClientNode!=null){
                       if((node.isWindowsOS() && selectedClientNode.isWindowsOS()) || (node.isUnixOS() && selectedClientNode.isUnixOS()) )
                       {
                          ClientEntity ce = new ClientEntity();
                          ce.set_type_(EntityType.CLIENT_ENTITY);
                          // Id and name are taken from the tree node, not from the IClient.
                          ce.setClientId(node.getId());
                          ce.setClientName(node.getName());
                          list.add(ce);
                      }
            }
        }
        return list;

    }
   
  
    /**
     * Implements a custom cell renderer that shows clients and components
     * by name in a plain font.
     */
    private static class MyCellRenderer extends DefaultListCellRenderer {
        public MyCellRenderer() {
            setOpaque(true);
        }

        /**
         * Clients and components are shown by name in a plain font; any other value falls back to
         * the default rendering.
         */
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

            JLabel label = null;

            if (value instanceof ClientEntity) {
                label = ((JLabel) super.getListCellRendererComponent(list, ((ClientEntity) value).getClientName(), index, isSelected, cellHasFocus));
                Font font = label.getFont();
                label.setFont(font.deriveFont(Font.PLAIN));
            } else if (value instanceof ComponentEntity) {
                label = ((JLabel) super.getListCellRendererComponent(list, ((ComponentEntity) value).getComponentName(), index, isSelected,
                        cellHasFocus));
                Font font = label.getFont();
                label.setFont(font.deriveFont(Font.PLAIN));

            } else {
                label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            }

            return label;
        }
    }
    
    /**
     *  Gets the agents list for selected clients.
     */
    private void loadAgentsForClients() {
        // doInBackground returns null when the selection is unchanged, which done() takes as no
        // update; otherwise it returns the server response, or an empty response when the request
        // fails or returns another type.
        SwingWorkerEx worker = new SwingWorkerEx<GetAgentsListRes, Object>() {
            @Override
            protected GetAgentsListRes doInBackground() {
                
                List<ClientEntity> newSelectedClient = new ArrayList<ClientEntity>();
                
                for(int i=0; i< clientAvailablePanel.getSelectedList().size();i++)
                {
                    newSelectedClient.add((ClientEntity)clientAvailablePanel.getSelectedList().get(i));
                }
                //checking whether the selected clients is changed or not
                if(oldSelectedClients.size() == newSelectedClient.size() && oldSelectedClients.containsAll(newSelectedClient))
                {
                     return null;
                }
              
                
                SortedListModel m = (SortedListModel) agentsListPanel.availableList.getActualModel();
                // Placeholder without an id showing a loading text; it stays until checkList
                // clears the model.
                ComponentEntity entity = new ComponentEntity();
                entity.setComponentName(StringBank.LOADING_DOTS.getI18n());
                m.addElement(entity);
              
                // Recorded before the request is sent, so a failed request still counts as loaded
                // for this selection.
                oldSelectedClients.clear();
                oldSelectedClients.addAll(newSelectedClient);
                
                GetAgentsListReq agentsReq = new GetAgentsListReq();
                agentsReq.setClients(newSelectedClient);
                Object response = null;
                try {
                    response = XMLServerObject.getInstance(context).requestSPFromServer(agentsReq);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                if (response instanceof GetAgentsListRes) {
                    return (GetAgentsListRes)response;
                }
                else
                {
                    return new GetAgentsListRes();
                }
            }

            @Override
            protected void done() {
                GetAgentsListRes response;
                try {
                    response = get();
                    // A null result means the selection was unchanged, so the lists and resp stay
                    // as they are.
                    if(response == null) return;
                    resp = response;
                    checkList(resp);
                    
                    // The saved "show all agents" setting is applied by clicking the box, which
                    // also runs the package fetch. The box is cleared first, so each reload
                    // leaves it selected.
                    if(clientInfo.getClusterClientProperties().getShowAllAgents()) {
                        showAllAgentsCB.setSelected(false);
                        showAllAgentsCB.doClick();
                    }

                } catch (InterruptedException e1) {
                    Logger.instance().println(new Object[] { "GetAgentsListReq:" + e1.getMessage() });
                } catch (ExecutionException e1) {
                    Logger.instance().println(new Object[] { "GetAgentsListReq :" + e1.getMessage() });
                }
            }
        };
        worker.execute();
    }
    
   
    /**
     * Updates the list with commonApps and allApps.
     */
    private void checkList(GetAgentsListRes agentListRes) {

        SortedListModel sm = (SortedListModel) agentsListPanel.selectedList.getActualModel();
        SortedListModel m = (SortedListModel) agentsListPanel.availableList.getActualModel();
        m.clear();
        sm.clear();
        agentList.clear();
        List<ComponentEntity> tempComponentList = new ArrayList<ComponentEntity>();
        
        for (ComponentEntity componentCommonEntity : agentListRes.getCommonAgents()) {
            tempComponentList.add(componentCommonEntity);
        }
        // No configured agents: filtered agents are skipped entirely, so they are missing from
        // agentList too.
        if(packageListFromServer.size() ==0)
        {
            sm.clear();
            for (ComponentEntity componentEntity : agentListRes.getAllAgents()) {
                if(filterPackage(componentEntity))
                continue;
                agentList.add(componentEntity);
                if (tempComponentList.contains(componentEntity)) {  
                    componentEntity.setNoApplicationRequired(true);
                }
                m.addElement(componentEntity);
            }
        }
        else{
            // Here every agent goes into agentList, filtered ones included, so isAgentExists still
            // finds them even though they are not shown.
            for (ComponentEntity componentEntity : agentListRes.getAllAgents()) {
                agentList.add(componentEntity);
                if (tempComponentList.contains(componentEntity)) {  
                    componentEntity.setNoApplicationRequired(true);
                }
                if(filterPackage(componentEntity))
                    continue;
                m.addElement(componentEntity);
            }
            // Each configured agent is copied with its id and name only, removed from the
            // available list and added to the selected list. For example, all agents {X, Y} with
            // configured {Y} leaves X available and a copy of Y selected. contains and
            // removeElement depend on how ComponentEntity compares equal.
            for (ComponentEntity componentEntity : packageListFromServer) {
                ComponentEntity entryComp = new ComponentEntity();
                entryComp.setComponentId(componentEntity.getComponentId());
                entryComp.setComponentName(componentEntity.getComponentName());
                if(filterPackage(entryComp))
                    continue;
                
               
               if (tempComponentList.contains(entryComp)) {  
                   entryComp.setNoApplicationRequired(true);
               }
                m.removeElement(entryComp);
                sm.addElement(entryComp);
            }
         }

        checkAgentsList();
        // The box is enabled after each rebuild of the lists.
        showAllAgentsCB.setEnabled(true);
    }
    
    /**
     * Returns true for packages that are not offered in the agents lists.
     */
    private boolean filterPackage(ComponentEntity componentEntity)
    {
        // Returns true only for a fixed set of component ids; it is applied both to agents from
        // the response and to install packages.
        if(( componentEntity.getComponentId() == 1002    ||
                componentEntity.getComponentId() == 1003    ||
                componentEntity.getComponentId() == 1       ||
                componentEntity.getComponentId() == 452     ||
                componentEntity.getComponentId() == 701     ||
                componentEntity.getComponentId() == 551     ||
                componentEntity.getComponentId() == 453     ||
                componentEntity.getComponentId() == 503     ||
                componentEntity.getComponentId() == 552     ||
                componentEntity.getComponentId() == 554     ||
                componentEntity.getComponentId() == 1118    ||
                componentEntity.getComponentId() == 1401    ||
                componentEntity.getComponentId() == 1105    ||
                componentEntity.getComponentId() == 259     ||
                componentEntity.getComponentId() == 257     ||
                componentEntity.getComponentId() == 1112    ||
                componentEntity.getComponentId() == 708
                ))
        return true;
        else 
        return false;
    }

   
    /**
     * Orders two clients or two components by name; a null or mixed pair gives -1, and equals
     * always returns false.
     */
    public static class TypeComparator implements Comparator
    {
        public int compare(Object o1, Object o2)
        {
            if(o1 == null || o2 == null) return -1;
            if(o1 instanceof  ClientEntity  && o2 instanceof ClientEntity)
            {
                ClientEntity c1 = (ClientEntity) o1;
                ClientEntity c2 = (ClientEntity) o2;
                return c1.getClientName().compareTo(c2.getClientName());
            }
            else if(o1 instanceof ComponentEntity && o2 instanceof ComponentEntity)
            {
                ComponentEntity c1 = (ComponentEntity) o1;
                ComponentEntity c2 = (ComponentEntity) o2;
                return c1.getComponentName().compareTo(c2.getComponentName());
            }
            else return -1;
           
        }
        public boolean equals(Object o1)
        {
            return false;
        }
    }
    
    /**
     * Applies the panel's checkList and then sorts with the comparator set in createAgentsPanel.
     */
    private void checkAgentsList() {
        agentsListPanel.checkList();
        agentsListPanel.sort();
        
    }
   
    
    /**
     * Must run before the properties are saved: it sets the list operation types, the OS types and
     * the show-all flag, which done() reads back on the next load.
     */
    public void updateWithUserInput() {
        
        // Only for a virtual client with no node selected is the node association marked CLEAR;
        // the null check comes before the Boolean is unboxed.
        if(clientInfo.getClientProps().getIsVirtualClient(false)!=null && clientInfo.getClientProps().getIsVirtualClient(false))
        {
            if(clientAvailablePanel.getSelectedList().size() == 0)
                clientInfo.getClusterClientProperties().setClusterGroupAssociationOperationType(ListOperationType.CLEAR); 
        }
        
        if(clientInfo.getClientProps().getIsVirtualClient(false)!=null && clientInfo.getClientProps().getIsVirtualClient(false))
        {
            if(agentsListPanel.getSelectedList().size() == 0)
                clientInfo.getClusterClientProperties().setConfiguredAgentsOperationType(ListOperationType.CLEAR);
        }
        
        // The OS family of the cluster client is stamped on every configured agent as "Windows" or
        // "Unix".
        String os = (GUIMessage.isWindowsOS(clientInfo.getClient().getOsInfo().getOsId()) ? "Windows" : "Unix");
        for (ComponentEntity entity : clientInfo.getClusterClientProperties().getConfiguredAgents()) {
            entity.setOsType(os);
        }
        
        clientInfo.getClusterClientProperties().setShowAllAgents(showAllAgentsCB.isSelected());
    
    }

    /**
     * Performs no checks, so input is accepted in every state.
     */
    public boolean isInputValid() {
        return true;
    }


    /**
     * Implements a custom cell renderer for agents. Agents for which no
     * application is required are shown in bold.
     */
    public static class AgentCellRenderer extends DefaultListCellRenderer {
        /**
         * Casts every value to ComponentEntity; agents that checkList marked as needing no
         * application are drawn bold, all others plain.
         */
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            ComponentEntity componentEntity = (ComponentEntity) value;
            JLabel label = ((JLabel) super.getListCellRendererComponent(list, componentEntity.getComponentName(), index, isSelected, cellHasFocus));
            if (componentEntity.getNoApplicationRequired()) {
                label.setFont(label.getFont().deriveFont(Font.BOLD));
            } else {
                label.setFont(label.getFont().deriveFont(Font.PLAIN));
            }
            return label;
        }
    }
}
