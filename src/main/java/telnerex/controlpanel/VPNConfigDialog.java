/*
 * Dialog that edits the VPN settings of one client or client group in two tabs, one for client
 * rules and one for router settings. The constructor loads settings from the server when the
 * entity has a non-zero id and then builds the panels from them. Loading also keeps XML encodings
 * of each section. saveChanges validates and saves each panel, compares the new encodings with
 * those copies, and sends only the sections that differ. The remote access section is not edited
 * here; callers set it through setRemoteClientAccess before saving.
 */
package telnerex.controlpanel;

import telnerex.bizdata.IClient;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.VerticalFlowLayout;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.GetVpnSettingsReq;
import telnerex.msgs.App.RemoteClientAccess;
import telnerex.msgs.App.SetVpnSettingsReq;
import telnerex.msgs.App.VpnClient;
import telnerex.msgs.App.VpnClientRules;
import telnerex.msgs.App.VpnRouter;
import telnerex.msgs.App.VpnSettings;
import telnerex.msgs.CvEntities.ClientGroupEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.ClientDetail;
import telnerex.net.XMLServerObject;
import telnerex.treenode.NodeLevel;

import java.awt.BorderLayout;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.JPanel;

/**
 * VPN Dialog
 * 
 */
public class VPNConfigDialog extends PDialog implements CommCellAware{
    private static final long serialVersionUID = 1L;
          
    public static final String ADD = StringBank.ADD.getI18n();
    public static final String DELETE = StringBank.DELETE.getI18n();
    public static final String EDIT = StringBank.EDIT.getI18n();
    
    /**
     * Holds the id and name of the client or group. getIsClient tells isClientGroupInFWTopology
     * which kind it is.
     */
    private ClientDetail client;	
    private boolean inheritFromClientGroup;
    private List<String> inheritedClientGroupName;
    private JPanel topPanel;
    /**
     * Groups that VPNUtils reports for the topology, read once in the constructor and used only by
     * isClientGroupInFWTopology.
     */
    private List<ClientGroupEntity> allGroupsInTopology=null;  
    private final NodeLevel nodeLevel;
    private final IContext context;

    private VPNClientsPanel vpnClientsPanel=null;
    private VPNRouterPanel vpnRouterPanel=null;
   
    private RemoteClientAccess remoteClientAccess;
       
    /**
     * XML encodings of each section taken right after a successful load. They stay null when
     * nothing was loaded, and saveChanges then counts that section as changed.
     */
    private String vpnClientsStr, vpnRoutersStr, remoteClientAccessStr;
    
    /**
     * Set false when loading gets error code 5 back, and reported by hasVPNRights.
     */
    private boolean hasPermission=true;
    
    /**
     * Holds the settings passed in, or those returned by the server after loading. After
     * saveChanges it holds only the sections that changed.
     */
    private VpnSettings vpnSettings;
    
    public void setRemoteClientAccess(RemoteClientAccess remoteClientAccess) {
        this.remoteClientAccess = remoteClientAccess;
    }

    public VPNClientsPanel getVpnClientsPanel() {
        return vpnClientsPanel;
    }
    
    public VPNRouterPanel getVpnRouterPanel() {
        return vpnRouterPanel;
    }
    
    public VPNConfigDialog(IContext context_, ClientDetail client_, VpnSettings vpnSettings, NodeLevel nodeLevel_) {
        super(context_);
        this.context = context_;
        this.nodeLevel = nodeLevel_;
         
        allGroupsInTopology = VPNUtils.getAllGroupsInTopology(context_, true);
        this.client = client_;
        this.vpnSettings = vpnSettings;
        // Id 0 skips the server call and the panels use the settings passed in, or defaults if
        // none are given.
        if (client.getId() > 0)
            hasPermission = loadVPNSettings();         
        createPanel();        
    }

    public boolean hasVPNRights(){ return hasPermission; }
    
  
    private void createPanel(){      
        topPanel = new JPanel(new BorderLayout());
         
        // Client VPN Panel
        if (vpnSettings != null)
            vpnClientsPanel = new VPNClientsPanel(this.context, this, vpnSettings.getVpnClient(), this.nodeLevel);
        else
            vpnClientsPanel = new VPNClientsPanel(this.context, this, this.nodeLevel);        
        
        // Router VPN Panel
        if (vpnSettings != null)
            vpnRouterPanel = new VPNRouterPanel(this.context, this, vpnSettings.getVpnRouter(), this.nodeLevel);
        else
            vpnRouterPanel = new VPNRouterPanel(this.context, this, this.nodeLevel); 
        
        final JPanel centerPanel = new JPanel(new VerticalFlowLayout(0, 14, 4, false, false));
        topPanel.add(centerPanel, BorderLayout.NORTH);
        // The tabbed pane is inherited from PDialog. The client tab comes first, then the router
        // tab.
        tabbedPane.addTab(ControlpanelStringBank.vpnClient, vpnClientsPanel);
        tabbedPane.addTab(ControlpanelStringBank.vpnRouter, vpnRouterPanel);
        topPanel.add(tabbedPane, BorderLayout.CENTER); 
        pack();
    }  
    
   /**
   * Getting displayinfo info
   */ 
   public String getInheritConfigInfoMsg(boolean inherit, List<ClientGroupEntity> inheritGroups)
   { 
	   // The message is filled only when inherit is false and at least one group is given; in
	   // every other case the empty string comes back, and VPNClientsPanel then shows no text.
	   String inheritInfoMsg="";
       if(inherit==false && inheritGroups!=null && inheritGroups.size() > 0) {           
            inheritInfoMsg = MessageFormat.format(ControlpanelStringBank.Inherit_VPN_Config_Info.getI18n(),                             
                    getInheritClientGroupsMsg(inherit, inheritGroups));// Inherit_VPN_Config_Info
        }

       return inheritInfoMsg;
    }
   
   
   /**
    * Joins group names with ";" but not after the last one. For groups A, B and C, cnt is 0 and 1
    * for A and B, which are not equal to 2, so each gets a separator, giving "A;B;C".
    */
   public String getInheritClientGroupsMsg(boolean inherit, List<ClientGroupEntity> inheritGroups)
   { 
       StringBuffer buf = new StringBuffer("");
       if(inherit==false && inheritGroups!=null && inheritGroups.size() > 0) {           
           int cnt=0;
           for (ClientGroupEntity group : inheritGroups)
           {
              buf.append(group.getClientGroupName());
              if(cnt++ != inheritGroups.size()-1)
                   buf.append(";");
           }          
        }

       return buf.toString();
    }
   
   /**
    * Returns false for a client. For a group, it builds an entity from the detail's id and name
    * and checks it with List.contains, so the answer depends on how ClientGroupEntity defines
    * equality.
    */
   public boolean isClientGroupInFWTopology()
   {
     ClientGroupEntity group = null;
       if(this.client.getIsClient() == false)
       {
           group = new ClientGroupEntity();
           group.set_type_(EntityType.CLIENT_GROUP_ENTITY);
           group.setClientGroupId(this.client.getId());
           group.setClientGroupName(this.client.getName());
        
       if(allGroupsInTopology.contains(group))           
           return true;
       else
           return false;
       }
       
       else
           return false;
   }

    public JPanel getPanel() { return topPanel; }      
             
    public boolean loadVPNSettings() {
        boolean ret = true;
        GetVpnSettingsReq req = new GetVpnSettingsReq();
        GenericEntity entity = new GenericEntity();
        
        // The request names a group entity at group level and a client entity at all other levels,
        // using the same id and name; sendVPNSettings builds it the same way.
        if (this.nodeLevel == NodeLevel.Group) {
            entity.set_type_(EntityType.CLIENT_GROUP_ENTITY);
            entity.setClientGroupId(this.client.getId());
            entity.setClientGroupName(this.client.getName());
        } else {
            entity.set_type_(EntityType.CLIENT_ENTITY);
            entity.setClientId(this.client.getId());
            entity.setClientName(this.client.getName());
        }     
        
        req.setEntity(entity);
        
        try {   
            Object objResp = XMLServerObject.getInstance(context).requestServer(req);
            
            if ((objResp!=null) && (objResp instanceof GenericResp)) {
                GenericResp resp = (GenericResp)objResp;

                // Error code 5 shows no message but makes the method return false, which the
                // constructor keeps as the permission flag.
                if (resp != null && resp.getErrorCode() != 0 && resp.getErrorCode() != 5)
                    Utilities.showErrorMessage(resp.getErrorMessage());
                
                if(resp.getErrorCode() == 5)
                    ret = false;
            }
            else if((objResp!=null) && (objResp instanceof GenericEntityResponse))
            {
                GenericEntityResponse resp = (GenericEntityResponse)objResp;

                if (resp != null && resp.getErrorCode() != 0 && resp.getErrorCode() != 5)
                    Utilities.showErrorMessage(resp.getErrorString());
                
                if(resp.getErrorCode() == 5)
                    ret = false;
            }
            else {
                // Any other response is taken to be the settings themselves and replaces the
                // constructor's vpnSettings.
                vpnSettings = (VpnSettings)objResp;
             
                // Each rule's router entity gets its name filled from a local lookup: client name
                // and display name for a client router, group name for any other type.
                if(vpnSettings.getVpnClient() != null && vpnSettings.getVpnClient().getVpnClientRules() != null){
                    for(VpnClientRules rules : vpnSettings.getVpnClient().getVpnClientRules()){
                        GenericEntity obj = rules.getRouter(false);
                        if(obj != null){
                            if(obj.get_type_() == EntityType.CLIENT_ENTITY){ //router of rules is a client
                                IClient vpnclient = VPNUtils.getClient(context, obj.getClientId());
                                if(vpnclient != null){
                                    obj.setClientName(vpnclient.getName());
                                    obj.setDisplayName(vpnclient.getDisplayName());
                                }
                            }
                            else{ //group router
                                obj.setClientGroupName(VPNUtils.getGroup(context, obj.getClientGroupId()).getName());
                            }
                        }
                    }
                }
                
                // The copies are encoded after the names are filled in. The panels edit these same
                // objects, so saveChanges compares like with like.
                vpnClientsStr = XMLEncoder.encode(vpnSettings.getVpnClient());
                vpnRoutersStr = XMLEncoder.encode(vpnSettings.getVpnRouter());        
                remoteClientAccessStr = XMLEncoder.encode(this.vpnSettings.getRemoteClientAccess());
            }    
        }
        catch (RemoteException ex) {
            // Failures are caught here, so the method still returns true unless code 5 came back.
            Utilities.showErrorMessage(ex.getMessage());
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        
        return ret;
    }  
    
    /**
   * Save the changes into data object and then database
   * 
   */ 
   @Override
   public boolean saveChanges(){
        boolean isSettingsChanged = false;
        VpnSettings tmpSettings = new VpnSettings();

        // Get VPN Client settings
        if (vpnClientsPanel.isInputValid() ==false)  
            return false;
        
        vpnClientsPanel.saveChanges();
        VpnClient vpnClient = getVpnClientsPanel().getVPNClientsInfo();
                
        try {
            // An equal encoding leaves the client section out of tmpSettings. If encoding throws,
            // the section is also left out and the error is only printed.
            if (vpnClientsStr == null || !vpnClientsStr.equals(XMLEncoder.encode(vpnClient))) {
                VpnClient tmpClient = new VpnClient();
                tmpClient.setConfigVPNClient(vpnClient.getConfigVPNClient());
                tmpClient.setVpnClientRules(vpnClient.getVpnClientRules());
                tmpSettings.setVpnClient(tmpClient);
                isSettingsChanged = true;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        
        // Get IP white list and black list settings
        if (vpnRouterPanel.isInputValid() ==false)  
            return false;
        
        vpnRouterPanel.saveChanges();
        VpnRouter vpnRouter = getVpnRouterPanel().getVpnRouterInfo();     
        
        try {
            // Uses the same rule as the client section: only a router section whose encoding
            // differs is copied, and only its allow list, deny list and config flag are taken.
            if (vpnRoutersStr == null || !vpnRoutersStr.equals(XMLEncoder.encode(vpnRouter))) {
                VpnRouter tmpRouter = new VpnRouter();
                tmpRouter.setAllowList(vpnRouter.getAllowList());
                tmpRouter.setDenyList(vpnRouter.getDenyList());
                tmpRouter.setConfigVPNRouter(vpnRouter.getConfigVPNRouter());
                
                tmpSettings.setVpnRouter(tmpRouter);
                isSettingsChanged = true;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        
        // Get remote client access settings
        try {
            // The remote access object from setRemoteClientAccess is compared with the loaded copy
            // and passed along unchanged if it differs.
            if (remoteClientAccessStr==null || !remoteClientAccessStr.equals(XMLEncoder.encode(remoteClientAccess))){
                tmpSettings.setRemoteClientAccess(remoteClientAccess);
                isSettingsChanged = true;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }     

        // From here getVPNSetting returns the partial settings.
        this.vpnSettings = tmpSettings;        
        // An entity with id 0 is never sent; the caller takes the changes through getVPNSetting.
        if (client.getId() == 0 )
            return true;
            
        // With nothing changed, the method returns true without a server call and without hiding
        // the dialog.
        if (isSettingsChanged) {
            if (sendVPNSettings(tmpSettings))
                return true;
            else
                return false;
        }
        
        return true;
   }
   
    private boolean sendVPNSettings(VpnSettings tmpSettings)
    {    
        SetVpnSettingsReq req = new SetVpnSettingsReq();  
        req.setEntityVpnSettings(tmpSettings);
        
        GenericEntity entity = new GenericEntity();
        
        if (this.nodeLevel == NodeLevel.Group) {
            entity.set_type_(EntityType.CLIENT_GROUP_ENTITY);
            entity.setClientGroupId(this.client.getId());
            entity.setClientGroupName(this.client.getName());
        } else {
            entity.set_type_(EntityType.CLIENT_ENTITY);
            entity.setClientId(this.client.getId());
            entity.setClientName(this.client.getName());
        }     
        
        req.setEntity(entity);
        
        GenericEntityResponse resp = null;
        
        try {             
            Object objResp= XMLServerObject.getInstance(context).requestServer(req);
            
             // A response of any other type leaves resp null and counts as success.
             if(objResp!= null && (objResp instanceof GenericEntityResponse))
            {
                resp = (GenericEntityResponse)objResp;
            }
            
            if (resp != null && resp.getErrorCode() > 0){
                Utilities.showErrorMessage(resp.getErrorString());
                return false;
            }       		
        } 
        catch (RemoteException ex){
            Utilities.showErrorMessage(ex.getMessage());
            return false;
        }	
  		
        // The dialog is hidden only after a successful send.
        setVisible(false);
        return true;
    }
    
    public VpnSettings getVPNSetting(){
        return this.vpnSettings;
    }
}
