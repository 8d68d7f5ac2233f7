package telnerex.client;
import telnerex.bizdata.impl.Client;
import telnerex.clientgroup.ClientPropertyDialog;
import telnerex.clientgroup.ClientPropertyDialogXML;
import telnerex.clientgroup.GroupNode;
import telnerex.clientgroup.ZooKeeperClusterNode;
import telnerex.clientgroup.ZooKeeperClustersNode;
import telnerex.commcell.ActivityController;
import telnerex.commcell.ActivityStatusListener;
import telnerex.components.ProgressIndicatorDialog;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.FeatureDocument;
import telnerex.cte.component.dock.Feature;
import telnerex.cte.util.Logger;
import telnerex.features.summary.SummaryFeature;
import telnerex.frame.BaseFrame;
import telnerex.jobmanager.JobHistoryFilterDialog;
import telnerex.msgs.App.ClientInfo;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GetAgentPropertiesResponse;
import telnerex.msgs.App.IDAInfo;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.net.GUIMessage;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.treenode.ClientApplicationTypeNode;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.CommNetTreeRootNode;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Observable;
import java.util.Vector;
import javax.swing.SwingUtilities;

/**
 * Tree node for one client computer. It loads the client's agents as child nodes, opens the client
 * property dialog, and listens for activity status and server replies.
 */
public class ClientNode extends CommNetTreeRootNode implements ObserverEx, ActivityStatusListener {

    private ClientInfo clientInfo;
    private CommNetTreeNode _srmRootNode = null;
    private String logFileLocation;
    private int currentSelectedRow;
    ActivityController controller;
    private Client client;

    boolean failToAccess;

    @SuppressWarnings("unchecked")
    public void propertyAction(Vector<Enum> inTabNames) {
        if (isRequiredToShowPropertiesOfPhysicalClient()) {
            overwritePropertiesWithPhysicalClientProperties();
        }
      BaseFrame.instance().setFullBusyCursor();
      boolean lock = false;
      if (UserPreferences.instance().isNewProtocol()) {
        // Asynchronous path: the properties are loaded in request() and the dialog is built in
        // update(). The method therefore returns before the dialog is shown.
        if (Utilities.isAsynchronizedRequest())
        {
          new ProgressIndicatorDialog(getContext())
          {

            protected String getKey()
            {
              // The key is unique per client id.
              return "client" + getId();
            }

            protected String getMessage()
            {
              return "Loading Client Computer Properties...";
            }

            protected void preRequest()
            {
            }

            protected Object request()
            {
              return loadClientProperties(this);
            }
            // Mirrors the synchronous branch below, but has no HAC cluster or pseudo SAP HANA
            // handling. A null result returns without resetting the busy cursor.
            protected void update(Object object)
            {
              ClientInfo clientInfo = (ClientInfo)object;
              boolean lock = false;
              if (clientInfo == null)
              {
                return;
              }

              ClientPropertyDialogXML propertyDialogXML;
              if (getLock(2009, getId(), 0, 0, 0, 0)) {
                lock = true;
                if(inTabNames!=null)
                {
                  propertyDialogXML = new ClientPropertyDialogXML(ClientNode.this, clientInfo, lock, isNasClient(),failToAccess,inTabNames);
                }else
                {
                   propertyDialogXML = new ClientPropertyDialogXML(ClientNode.this, clientInfo, lock, isNasClient(),failToAccess);
                }
              } else {
                lock = false;
                if (Utilities.showOKCancelMessage(getLockErrorMessage(),
                    StringBank.WARNING.getI18n(), 1) == 2) {
                  BaseFrame.instance().resetFullBusyCursor();
                  return;
                } else {
                  if(inTabNames!=null){
                    propertyDialogXML = new ClientPropertyDialogXML(ClientNode.this, clientInfo, lock, isNasClient(),failToAccess,inTabNames);
                  }else
                  {
                    propertyDialogXML = new ClientPropertyDialogXML(ClientNode.this, clientInfo, lock, isNasClient(),failToAccess);
                  }
                }
              }
              propertyDialogXML.setVisible(true);
              BaseFrame.instance().resetFullBusyCursor();
              // The lock is released only when it was taken here. A refresh runs only if the
              // dialog ended with OK, so a read-only open never triggers one.
              if(lock){
                cancelLock(0);
                if (propertyDialogXML.getActionCommand() == BasicJDialog.OK) {
                  refreshAfterPropertyChanges();
                }
              }
            }

            protected void cancelRequest()
            {
            }

          };
        } else {
          clientInfo = loadClientProperties();
          // A null load returns early and leaves the busy cursor set.
          if (clientInfo == null) {
            return;
          }

          final ClientPropertyDialogXML propertyDialogXML;
          if (getLock(2009, getId(), 0, 0, 0, 0)) {
            lock = true;
            if(inTabNames!=null)
            {
              propertyDialogXML = new ClientPropertyDialogXML(this, clientInfo, lock, isNasClient(),failToAccess,inTabNames);
            }else
              {
                // An HAC cluster client is not shown in this dialog. Its properties come from the
                // matching ZooKeeper cluster node instead. The lock taken above is not cancelled
                // on this return.
                if (this.client.isHACClusterClient())
                {
                  processHACNode(StringBank.PROPERTIES.getI18n());
                  return;
                }else if(isClientMarkedPsuedoSAPHANA() && !Utilities.isShowDBAgentsInUI())
                {
                  // Lock is cleared so the dialog opens read-only and the lock is not cancelled
                  // afterwards. It still stays held on the server.
                  lock =false; // just opening properties window but not writing on it
                }
                propertyDialogXML = new ClientPropertyDialogXML(this, clientInfo, lock, isNasClient(),failToAccess);
            }
          } else {
            lock = false;
            if (Utilities.showOKCancelMessage(getLockErrorMessage(),
                StringBank.WARNING.getI18n(), 1) == 2) {
              BaseFrame.instance().resetFullBusyCursor();
              return;
            } else {
              if(inTabNames!=null){
                propertyDialogXML = new ClientPropertyDialogXML(this, clientInfo, lock, isNasClient(),failToAccess,inTabNames);
              }else
              {
                if (this.client.isHACClusterClient())
                {
                  processHACNode(StringBank.PROPERTIES.getI18n());
                  return;
                }
                propertyDialogXML = new ClientPropertyDialogXML(this, clientInfo, lock, isNasClient(),failToAccess);
              }
            }
          }
          try {
            // invokeAndWait blocks until the modal dialog closes, so the lock release and OK check
            // below see its final state. It must not run on the event thread, because
            // invokeAndWait throws an Error there.
            SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        propertyDialogXML.setVisible(true);
                    }
                });
          } catch (InterruptedException e) {
            e.printStackTrace();
          } catch (InvocationTargetException e) {
            e.printStackTrace();
          }

          BaseFrame.instance().resetFullBusyCursor();
          if(lock){
            cancelLock(0);
            if (propertyDialogXML.getActionCommand() == BasicJDialog.OK) {
              refreshAfterPropertyChanges();
            }
          }
        }
      } else {
        // Legacy protocol path. The dialog reads the node's own properties, so those are fetched
        // first.
        getSelfProperty();
        final ClientPropertyDialog propertyDialog;
        // A client marked for delete opens with the editable flag set, but without taking the
        // lock.
        if (isMarkedForDelete()) {
          propertyDialog = new ClientPropertyDialog(this, true, isNasClient(),failToAccess);
        } else if (getLock(2009, getId(), 0, 0, 0, 0)) {
          lock = true;
          propertyDialog = new ClientPropertyDialog(this, true, isNasClient(),failToAccess);
        } else {
          lock = false;
          if (Utilities.showOKCancelMessage(getLockErrorMessage(),
              StringBank.WARNING.getI18n(), 1) == 2) {
            BaseFrame.instance().resetFullBusyCursor();
            return;
          } else {
            propertyDialog = new ClientPropertyDialog(this, false, isNasClient(),failToAccess);
          }
        }
        // The controller must have its items before the dialog is shown.
        controller.setItemsToSend(getItemsToSend());
        try {
          SwingUtilities.invokeAndWait(new Runnable() {
                  public void run() {
                      propertyDialog.setVisible(true);
                  }
              });
        } catch (InterruptedException e) {
          e.printStackTrace();
        } catch (InvocationTargetException e) {
          e.printStackTrace();
        }

        BaseFrame.instance().resetFullBusyCursor();
        if(lock){
          cancelLock(0);
        }
      }
    }

    /**
     * Delegates a menu action to the ZooKeeper cluster node whose id equals this client's id. The
     * cluster list is refreshed first if it was never loaded. Nothing happens if no such node
     * exists.
     */
    protected void processHACNode(String string){
       ZooKeeperClustersNode node = ZooKeeperClustersNode.instance(getContext());
       if(node.isVirgin())
       {
         node.refresh();
       }
       ZooKeeperClusterNode haClusterNodeClusterNode =(ZooKeeperClusterNode) node.getChildOfId(getId());
       
       if(null != haClusterNodeClusterNode)
       {
         haClusterNodeClusterNode.menuAction(string);
       }
     }
    /**
     * Refreshes the parent and this node after a property change, then restores the summary-table
     * selection. A pending currentSelectedRow other than -1 takes priority over the live
     * selection. It is reset to -1 once the row is reselected.
     */
    public void refreshAfterPropertyChanges() {
        boolean isGroupChild = false;
        if (getParent() instanceof GroupNode) {
            isGroupChild = true;
        }
        if (getParent() instanceof ClientsNode || isGroupChild || isIndexServerClient() || isCtreeServerClient() || isComputeServerClient()) {
            int selectedRow = -1;
            FeatureDocument doc = (FeatureDocument) BaseFrame.getInstance().getWorkspace().getActiveDocument();
            SummaryFeature summaryFeature = null;
            if (doc != null) {
                Feature feature = doc.getFeature();
                if (feature instanceof SummaryFeature) {
                    summaryFeature = (SummaryFeature) feature;
                    if (currentSelectedRow == -1) {
                        selectedRow = summaryFeature.getSelectedRow();
                    } else {
                        selectedRow = currentSelectedRow;
                    }
                }
            }

            ((CommNetTreeRootNode) (getParent())).notifyAllExplorers(-1);
            ((CommNetTreeRootNode) (getParent())).notifyAllExplorers(-7);
            notifyAllExplorers(-95);
            // Reselection is deferred to the event thread so it runs after the explorer
            // notifications are handled.
            if (summaryFeature != null && selectedRow != -1) {
                final SummaryFeature summary = summaryFeature;
                final int row = selectedRow;
                SwingUtilities.invokeLater(new Runnable() {

                    public void run() {
                        if (summary != null) {
                            summary.selectRow(row, Id, StringBank.CLIENT_NAME.getI18n());
                        }
                        currentSelectedRow = -1;
                    }
                });
            }
        }

    }

    private int getSelectedRow() {
        int selectedRow = -1;
        FeatureDocument doc = (FeatureDocument) BaseFrame.getInstance().getWorkspace().getActiveDocument();
        Object activeTable = null;
        if (doc != null) {
            Feature feature = doc.getFeature();
            if (feature instanceof SummaryFeature) {
                SummaryFeature summaryFeature = (SummaryFeature) feature;
                selectedRow = summaryFeature.getSelectedRow();
            }
        }
        return selectedRow;
    }

    private void viewJobHistory() {
        viewJobHistoryInNewThread();
    }

    private void viewJobHistoryInNewThread() {
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {

            public void run() {
                new JobHistoryFilterDialog(ClientNode.this, Id, 0, 0, 0, 0).setVisible(true);
            }
        });
    }

    private void upgradeAction() {
    }

    /**
     * Marking for delete also marks the node as uninstalled, and unmarking clears it.
     */
    public void setMarkedForDelete(boolean markedForDelete) {
        super.setMarkedForDelete(markedForDelete);
        setUninstalled(markedForDelete);
    }

    public synchronized void reloadChildren() {
        repopulate();
    }

    public void populate() {
        // HAC cluster clients have no agent children in this tree.
        if (this.client.isHACClusterClient())
            return;
        super.populate();
    }

    /**
     * isLoading is set before the server call. loadFromServer waits on it, and it is cleared
     * elsewhere when the application list reply arrives.
     */
    public void loadChildren() {
        
        if (this.client.isHACClusterClient())
            return;
        
        _srmRootNode = null;
        isLoading = true;
        loadFromServer();
    }

    @SuppressWarnings("unchecked")
    public synchronized void loadFromServer() {
        GetAgentPropertiesResponse clientNodeXML = null;
        boolean status = true;
        try {
            status = false;
            clientNodeXML = getClientNodeXML(ListPropertyLevels.ExtentedProperties, getClient()
                .getName(), getClient().getId());
            if (clientNodeXML != null && clientNodeXML.getAgentProperties(false) != null) {
                // the application list is requested only when an agent outside the XML protocol is present
                for (IDAInfo idaInfo : (List<IDAInfo>) (List) clientNodeXML.getAgentProperties()) {
                    if (idaInfo.getIdaEntity(false) != null) {
                        if (idaInfo.getIdaEntity().getApplicationId(false) != null) {
                            if (!GUIMessage.isXMLProtocolIDA(idaInfo.getIdaEntity().getApplicationId())) {
                                status = true;
                                break;
                            }
                        }
                    }
                }
            }else if (clientNodeXML != null) {
                String errorMsg = "";
                List<GenericEntityResponse> errors = (List<GenericEntityResponse>) (List) clientNodeXML.getErrors();
                for (GenericEntityResponse info : errors) {
                    errorMsg = errorMsg + info.getErrorString();
                }
                if(errorMsg!= ""){
                    Utilities.showErrorMessage(errorMsg);
                }
                status = true;
            }
            // The call is asynchronous with this node as observer. The wait loop releases the
            // monitor, so the reply can clear isLoading. Each wait lasts at most one minute before
            // isLoading is checked again.
            if (status) {
                Logger.instance().println("Options 536870912    " + Id
                    + "    " + 0);
                CommCellRuntimeContext
                .instance(getContext()).getGUIServer().getApplicationList(0,
                    536870912, Id, 0, this);
                try {
                    while (isLoading) // wait while loading is in progress
                        wait(1 * 60 * 1000);
                } catch (Exception e) { }
            }
        } finally {
            // Runs even after an exception or timeout, so child nodes and finishLoading are never
            // skipped.
            if (clientNodeXML != null && clientNodeXML.getAgentProperties(false) != null) {
                AgentFactory agentFactory = new AgentFactory(getContext(), client, this);
                for (IDAInfo idaInfo : (List<IDAInfo>) (List) clientNodeXML.getAgentProperties()) {
                    if (idaInfo.getIdaEntity(false) != null) {
                        if (idaInfo.getIdaEntity().getApplicationId(false) != null
                                && (GUIMessage.isXMLProtocolIDA(idaInfo.getIdaEntity().getApplicationId())||idaInfo.getIdaEntity().getApplicationId()==53)) {

                            // The path separator follows the client OS. For NAS or non-NDMP pseudo
                            // clients it is chosen per agent instead: type 33 uses a backslash and
                            // type 29 a forward slash.
                            String seperator = "/";
                            if (isUnixOS())
                                seperator = "/";
                            else
                                seperator = "\\";
                            CommNetTreeNode childNode = agentFactory.getApplicationNode(idaInfo);
                            if(childNode instanceof ClientApplicationTypeNode){
                                if( client ==null || client.getPsudoClientInfo()==null || client.getPsudoClientInfo().getClientType()==null)
                                {
                                }else if(this.client !=null && this.client.getPsudoClientInfo() != null
                                        && this.client.getPsudoClientInfo().getClientType() != null
                                        && ( this.client.getPsudoClientInfo().getClientType() == telnerex.msgs.App.ClientType.NAS || this.client.getPsudoClientInfo().getClientType()== telnerex.msgs.App.ClientType.NON_NDMP_CLIENT)
                                   ) {
                                    if (((ClientApplicationTypeNode)childNode).getId() == 33 ) {
                                        seperator = "\\";
                                    }else if (((ClientApplicationTypeNode)childNode).getId() == 29) {
                                        seperator = "/";
                                    }
                                }
                                ((ClientApplicationTypeNode)childNode).setSeparator(seperator);
                                // SQL Server agent nodes inherit this client's client-group id.
                                if( childNode.getEntity() != null && GUIMessage.isSqlServerAppType(childNode.getEntity().getApplicationId()))
                                {
                                    childNode.getEntity().setClientGroupIdForGUI(getEntity().getClientGroupIdForGUI());
                                }
                                add(childNode);
                            }else {
                                add(childNode);
                            }
                        }
                    }
                }
            }

            finishLoading();// Call finishloading() always
        }
    }

    public synchronized void update(Observable obs, Object arg) {
        new ClientObserver().update(obs, arg);
    }

    private void addSRMStorageDevicesNode() {
        int numOfStorageDevices = 0;
        if (numOfStorageDevices <= 0) {
            return;
        }
        return;
    }

    /**
     * Sorts and announces the children, then releases the lock. The table update is posted to the
     * event thread.
     */
    private void finishLoading() {
        RuntimeContext.instance().getStatusBar().setProgress(0);
        sortChildren();
        addSRMStorageDevicesNode();
        notifyAllExplorers(-1);
        int size = getChildCount();
        if (size > 0)
            RuntimeContext.instance().getStatusBar().setStatusMessage(
                size + " " + StringBank.OBJECTS_1.getI18n());

        releaseLock();

        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                fireTableRowsInserted(0, getRowCount());
            }
        });
    }

    private void setLogFileLocation(String loc) {
        logFileLocation = loc;
    }

    public synchronized boolean lockClient() {
        return lock.getLock(this);
    }

    public void cancelLock() {
        CommCellRuntimeContext.instance(this.getContext()).getGUIServer().cancelLock(this);
    }

}
