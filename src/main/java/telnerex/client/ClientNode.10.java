package telnerex.client;
import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.impl.Client;
import telnerex.commcell.ActivityController;
import telnerex.commcell.ActivityControllerXML;
import telnerex.commcell.ActivityStatusListener;
import telnerex.commcell.CommCellAware;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.ActionInNewThread;
import telnerex.features.preimaging.net.MsgDockClient;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.OperationStatus;
import telnerex.msgs.TMMsg.InstallPackageInfo;
import telnerex.net.ObserverEx;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeRootNode;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class ClientNode extends CommNetTreeRootNode 
implements ObserverEx, ActivityStatusListener{
	
    private Client client;
	protected List<InstallPackageInfo> installPackageInfoList = null;
    ActivityController	 controller;
    private ActivityControllerXML controllerXML = null;

	/**
	 * Loads only once; after resetInstallPackageInfoList the next call fetches the list again.
	 */
	public void loadInstallPackageInfoList() {
		// lazy load the installpackageinfo when needed
		if (null == installPackageInfoList) {
			installPackageInfoList =  this.getInstallPackageInfoList();
		}
	}

	/**
	 * Clearing to null makes the next load or isPackageAvailable call fetch a fresh list.
	 */
	public void resetInstallPackageInfoList() {
		installPackageInfoList = null; 
	}	
	
	//to check for vssprovider package 
public boolean isVSSProviderPresent() {
		// Stays -1 unless an installed package with one of the two ids is found; the loop stops at
		// the first match.
		int talliedIndex =-1;
		int packageId_1_5 = 453;
		int packageId_2_0 = 455;
		// Does not load the list lazily, so it returns false until loadInstallPackageInfoList has
		// run or the list is otherwise set.
		if(installPackageInfoList != null)
		for(int i=0; i< installPackageInfoList.size();i++)
			if(installPackageInfoList.get(i).getIsPackageAlreadyInstalled())
				if(installPackageInfoList.get(i).getPackageId() == packageId_1_5 || installPackageInfoList.get(i).getPackageId() == packageId_2_0) {
					talliedIndex=i;
					break;
				}	
		if(-1 !=talliedIndex)
			return true;
		else 
			return false;
	}
	public String getDisplayName(){
      // Falls back to toString when no client object is attached.
      if(this.client != null){
    	  return this.client.getDisplayName();
      }
      else {
    	  return this.toString();
      }
	}

/**
 * Loads the list on first use. A null result yields false and is fetched again on the next call.
 */
public boolean isPackageAvailable(int packageId) {
   if(installPackageInfoList == null){
	   installPackageInfoList = this.getInstallPackageInfoList();
   }
   return (installPackageInfoList != null && installPackageInfoList.stream().anyMatch(info -> info.getPackageId() == packageId && info.getIsPackageAlreadyInstalled() == true));
}		
	
	class ClientIconUpdater
    {

	/*the NasClient icons follow a different naming convention where _uninstalled is used for disabled icons.*/
	private void setIconsForNasClient()
		{
	        applyStatusForTheClientNode("NAS_16","NAS_16_uninstalled");
	    }
	private void setIconsForPseudoClientRac(){
		applyStatusForTheClientNode("racInstalledIcon","racUnInstalledIcon");
	}
	private void setIconsForPseudoClientDAG(){
		applyStatusForTheClientNode("dagServerIcon","");
	}
    // activity 1 is backup, 2 is restore
    private void setIconsForPseudoClientDb2DPF(){
    	// Both activities disabled and both enabled map to the same "AllActivity" icon.
    	if(isMarkedForDelete())
    		setTreeIcon(ImageManager.getInstance().getIcon("db2DPFUnInstalledIcon"));
    	else if( !controller.getCurrentStatus(1) && !controller.getCurrentStatus(2) ){
    		setTreeIcon(ImageManager.getInstance().getIcon("db2DPFInstalledIconAllActivity"));
    	}
    	else if( controller.getCurrentStatus(1) && controller.getCurrentStatus(2)) {
    		setTreeIcon(ImageManager.getInstance().getIcon("db2DPFInstalledIconAllActivity"));
    	}
    	else if(controller.getCurrentStatus(1)){
    		setTreeIcon(ImageManager.getInstance().getIcon("db2DPFBackupIcon"));
    	}
    	else if(controller.getCurrentStatus(2)){
    			setTreeIcon(ImageManager.getInstance().getIcon("db2DPFRestoreIcon"));
    	}
}


    private void setIconsForVirtualClient()
    {
    	if( controller.getCurrentStatus(1) && controller.getCurrentStatus(2))
    		setTreeIcon(ImageManager.getInstance().getIcon("virtualClientAllActivtyEnabled"));
    	else if(controller.getCurrentStatus(2))
    		setTreeIcon(ImageManager.getInstance().getIcon("virtualClientRestoreEnabled"));
    	else if(controller.getCurrentStatus(1))
    		setTreeIcon(ImageManager.getInstance().getIcon("virtualClientBackupEnabled"));
    	else
    		setTreeIcon(ImageManager.getInstance().getIcon("virtualClientAllActivtyDisabled"));
	 }

    private void setIconsForPreconfiguredClient()
    {
    	if( controller.getCurrentStatus(1) && controller.getCurrentStatus(2))
    		setTreeIcon(ImageManager.getInstance().getIcon("Preimage_Client_All_Enabled_16x16"));
    	else if(controller.getCurrentStatus(1))
    		setTreeIcon(ImageManager.getInstance().getIcon("Preimage_Client_Backup_Enabled_16x16"));
    	else if(controller.getCurrentStatus(2))
    		setTreeIcon(ImageManager.getInstance().getIcon("Preimage_Client_Restore_Enabled_16x16"));
    	else
    		setTreeIcon(ImageManager.getInstance().getIcon("Preimage_Client_All_Disabled_16x16"));
	 }

    private void setIconsForRegularClient()
    {
    	applyStatusForTheClientNode("Generic_Client_16", "Generic_Client_16_uninstalled");
    }
    
    void updateIconStatus(ClientNode clientNode){
    	
    	// Pseudo-client checks run before restore-only and delete, so those states do not change a
    	// pseudo client's icon here.
    	if(clientNode.isClientMarkedPsuedoRac()){
    		 setIconsForPseudoClientRac();
    	 }
    			else  if(clientNode.isClientMarkedPsuedoDb2DPF()){
    				 setIconsForPseudoClientDb2DPF();
    			 }
    			else  if(clientNode.isPseudoDAGClient()){
    				 setIconsForPseudoClientDAG();
    			 }
    			else if(clientNode.getClient().isRestoreOnly()) {
    				clientNode.setTreeIcon(ImageManager.getInstance().getIcon("clientNodeRestoreOnlyIcon"));
    			}
    			else if(clientNode.isNasClient()){
    				 setIconsForNasClient();
    			 }
    			 else if(clientNode.isMarkedForDelete()){
    				 clientNode.setTreeIcon(ImageManager.getInstance().getIcon(getOSIconName() + "_uninstalled"));
    			 }
    			 else if(clientNode.isVirtual()){
    				 setIconsForVirtualClient();
    			 }
    			 else if(clientNode.isPreconfiguredClient()){
    				 setIconsForPreconfiguredClient();
    			 }
    			 else if(clientNode.isSpecialClient()) {                
                    if(isVirtualClientWithTemplate())
                    {
                        setTreeIcon(ImageManager.getInstance().getIcon("VMClientWithTemplates"));
                    }
                    else if(isVirtualClient())
                    {
                    	// A virtual client that has not been backed up gets its own icon before
                    	// the plain special client icon.
                    	if(!isVirtualClientBackedup())
                    	{
                    		setTreeIcon(ImageManager.getInstance().getIcon("VMClientNotBackedup"));
                    		
                    	}
                    	else
                    	{
                    		String availableUid = "specialClient";
                    		clientNode.setTreeIcon(ImageManager.getInstance().getIcon(availableUid));
                    	}
                    }
                    //For refrence copy node
                    else if(clientNode.isRefrenceCopyClient())
                    {
                    	clientNode.setTreeIcon(ImageManager.getInstance().getIcon(getOSIconName()));
                    }
                    else
                    {
                        clientNode.setTreeIcon(ImageManager.getInstance().getIcon("specialClient"));
                    }
                }
    		    else        
    		    	setIconsForRegularClient();
        }
    }


	public class ClientIconUpdaterXML
    {

	private void setIconsForNasClient()
	{
		// Uses the "rac_client" image for NAS clients. If only restore is enabled, the
		// backup-disabled overlay is shown.
		if( controllerXML.getCurrentStatus(1) && controllerXML.getCurrentStatus(2))
			setTreeIcon(ImageManager.getInstance().getIcon("rac_client"));
		else if(controllerXML.getCurrentStatus(2))
			setTreeIcon(ImageManager.getInstance().getOverlayedImage("rac_client","backup_activity_disabled",true));
		else if(controllerXML.getCurrentStatus(1))
			setTreeIcon(ImageManager.getInstance().getOverlayedImage("rac_client","restore_activity_disabled",true));
		else
			setTreeIcon(ImageManager.getInstance().getOverlayedImage("rac_client", "disabled_overlay",true));
	 }

	private void setIconsForPseudoClientRac(){
		applyStatusForTheClientNodeXML("unix_rac_client","unix_rac_client_inactive");
	}
	 
	private void setIconsForOpenVMS(){
		applyStatusForTheClientNodeXML("open_vms_client","open_vms_client_inactive");
	}

	private void setIconsForiSeries(){
		applyStatusForTheClientNodeXML("ibm_iseries_client","ibm_iseries_client_inactive");
	}

	private void setIconsForPseudoClientDAG(){
		applyStatusForTheClientNodeXML("dag_client","dag_client_inactive");
	}
	private void setIconsForExchangePseudoClient(){
		applyStatusForTheClientNodeXML("exchange_client_active","exchange_client_inactive");
	}
	private void setIconsForPseudoClientDb2DPF(){
    	
    	// Marked-for-delete takes priority over the activity state. If no status matches, the icon
    	// is left unchanged.
    	if(isMarkedForDelete())
    		setTreeIcon(ImageManager.getInstance().getIcon("db2_dpf_client_inactive"));
    	else if( !controllerXML.getCurrentStatus(1) && !controllerXML.getCurrentStatus(2) )
    		setTreeIcon(ImageManager.getInstance().getOverlayedImage("db2_dpf_client", "disabled_overlay",true));
    	else if( controllerXML.getCurrentStatus(1) && controllerXML.getCurrentStatus(2))
    		setTreeIcon(ImageManager.getInstance().getIcon("db2_dpf_client"));
    	else if(controllerXML.getCurrentStatus(1))
			setTreeIcon(ImageManager.getInstance().getOverlayedImage("db2_dpf_client","restore_activity_disabled",true));
    	else if(controllerXML.getCurrentStatus(2))
    		setTreeIcon(ImageManager.getInstance().getOverlayedImage("db2_dpf_client","backup_activity_disabled",true));
}

    private void setIconsForVirtualClient()
    {
    	if( controllerXML.getCurrentStatus(1) && controllerXML.getCurrentStatus(2))
    		setTreeIcon(ImageManager.getInstance().getIcon("virtualClientAllActivtyEnabled"));
    	else if(controllerXML.getCurrentStatus(2))
    		setTreeIcon(ImageManager.getInstance().getIcon("virtualClientRestoreEnabled"));
    	else if(controllerXML.getCurrentStatus(1))
    		setTreeIcon(ImageManager.getInstance().getIcon("virtualClientBackupEnabled"));
    	else
    		setTreeIcon(ImageManager.getInstance().getIcon("virtualClientAllActivtyDisabled"));
	 }

    private void setIconsForPreconfiguredClient()
    {
    	if( controllerXML.getCurrentStatus(1) && controllerXML.getCurrentStatus(2))
    		setTreeIcon(ImageManager.getInstance().getIcon("Preimage_Client_All_Enabled_16x16"));
    	else if(controllerXML.getCurrentStatus(1))
    		setTreeIcon(ImageManager.getInstance().getIcon("Preimage_Client_Backup_Enabled_16x16"));
    	else if(controllerXML.getCurrentStatus(2))
    		setTreeIcon(ImageManager.getInstance().getIcon("Preimage_Client_Restore_Enabled_16x16"));
    	else
    		setTreeIcon(ImageManager.getInstance().getIcon("Preimage_Client_All_Disabled_16x16"));
	 }

    private void setIconsForRegularClient()
    {
    	applyStatusForTheClientNodeXML(getOSIconName(), getOSIconName()+"_inactive");
    }
    
    public void updateIconStatus(ClientNode clientNode){
   	 // Computed before any branch so the content store check can be used further down; it calls
   	 // out on every icon update even when an earlier branch wins.
   	 boolean isContentStoreLogicalClient = ClientsUtil.getInstance(getContext()).isContentStoreLogicalClient(clientNode.getId());
   	 
   	 // Branch order decides which icon wins when a client matches several types, e.g. an NFS
   	 // object store client that is also virtual gets the NFS icon. Keep more specific types above
   	 // the general ones.
   	 if(clientNode.isNFSObjectStoreClient() ) {
   		 applyStatusForTheClientNodeXML("nfs_client", "nfs_client_inactive");
   	 }else if(clientNode.isNutanixClient()  ) {
		 applyStatusForTheClientNodeXML("nutanix_client_active", "nutanix_client_inactive");
	 }else if(clientNode.isEdgeDriveClient()) {
		 applyStatusForTheClientNodeXML("edge_drive_client", "edge_drive_client_inactive");
    	} else if(clientNode.isClientMarkedPsuedoRac()){
   		 setIconsForPseudoClientRac();
   	 } else  if(clientNode.isClientMarkedPsuedoSAPHANA()){
		 applyStatusForTheClientNodeXML("hanaclient", "hanaclientgray");
   	 } else  if(clientNode.isClientMarkedPseudoMSSQLAG()){
   		 applyStatusForTheClientNodeXML("alwaysonclient", "alwaysonclientgray");
   	 } else  if(clientNode.isClientMarkedPsuedoDb2DPF()){
   		 setIconsForPseudoClientDb2DPF();
   	 } else  if(clientNode.isPseudoExchange()){
   		 setIconsForExchangePseudoClient();
		} else if (clientNode.isopenVMSClient()) {
			setIconsForOpenVMS();
		} else if(clientNode.isiSeriesClient()){
    		setIconsForiSeries();
    	} else if(clientNode.getClient().isRestoreOnly()) {
			String overlayUid = "RO";
			 clientNode.setTreeIcon(ImageManager.getInstance().
					 getOverlayedImage(getOSIconName() + "_inactive", overlayUid, true, 12, 0));
		}  else if(clientNode.isMarkedForDelete()){    		 
			 clientNode.setTreeIcon(ImageManager.getInstance().getIcon(getOSIconName() + "_inactive"));
		}  else if(clientNode.isVirtual()){   	
    		// A virtual client with a cluster OS icon uses that icon and its "_inactive" form
    		// instead of the generic virtual client icons.
    		if(getClusterOSIconName() != null) {
    			applyStatusForTheClientNodeXML(getClusterOSIconName(), getClusterOSIconName() + "_inactive");
    		} else {
    			setIconsForVirtualClient();
    		}
			
		}  else if(clientNode.isPreconfiguredClient()){
			setIconsForPreconfiguredClient();
		}  else if(clientNode.isNasClient()){
    		 setIconsForNasClient();
		} else if(isContentStoreLogicalClient) {
			applyStatusForTheClientNodeXML("content_store_client", "content_store_client_inactive");
		} else  if(clientNode.isSpecialClient())
        {
            // Starts at "specialClient" and is only replaced for template VMs or reference copy
            // clients; it is used by the HAC cluster and default branches below.
            String availableUid = "specialClient";
            if(isVirtualClientWithTemplate())
            {
            	availableUid = "VMClientWithTemplates";
            }else if(isVirtualClient())
            {
            	availableUid = "specialClient";
            }
            //For refrence copy node
            else if(clientNode.isRefrenceCopyClient())
            {
            	availableUid = getOSIconName();
            }
            
			// Index server, ctree server and index server pool clients ignore the uid chosen above
			// and use their own icons.
			if (clientNode.isIndexServerClient()) {
				if (getClientStatus() == OperationStatus.SUCCESS) {
						// Status 1 is backup and status 2 is restore. If only backup is enabled
						// the restore-disabled overlay is shown, and the reverse. If both are
						// disabled the plain icon is still shown.
						if (controllerXML.getCurrentStatus(1)
								&& controllerXML.getCurrentStatus(2)) {
							clientNode.setTreeIcon(ImageManager.getInstance()
									.getIcon("index_server_client"));
						} else if (controllerXML.getCurrentStatus(1)) {
							clientNode.setTreeIcon(ImageManager.getInstance().getOverlayedImage(
									"index_server_client", "restore_activity_disabled", true));
						} else if (controllerXML.getCurrentStatus(2)) {
							clientNode.setTreeIcon(ImageManager.getInstance().getOverlayedImage(
									"index_server_client", "backup_activity_disabled", true));
						} else {
							clientNode.setTreeIcon(ImageManager.getInstance().getIcon("index_server_client"));
						}
				} else {
					clientNode.setTreeIcon(ImageManager.getInstance().getOverlayedImage(
							"index_server_client", "disabled_overlay", true));
				}
			} else if (clientNode.isCtreeServerClient()) {
				clientNode.setTreeIcon(ImageManager.getInstance().getIcon("ctree_server_client"));
			} else if (clientNode.isIndexServerPoolClient()) {	
				if (getClientStatus() != OperationStatus.SUCCESS) {
					clientNode.setTreeIcon(ImageManager.getInstance().getOverlayedImage(
							"isp_configured", "disabled_overlay", true));
				} else {
					clientNode.setTreeIcon(ImageManager.getInstance().getIcon("isp_configured"));
				}
			} else if (clientNode.isHACClusterClient() && getClientStatus() != OperationStatus.SUCCESS) {
				clientNode.setTreeIcon(ImageManager.getInstance().getOverlayedImage(
						availableUid, "disabled_overlay", true));
			} else if (clientNode.getClient().getVirtualServerDiscoveredClientIgnoreCommCellPackages()) {
				clientNode.setTreeIcon(ImageManager.getInstance().getIcon(getOSIconName()));
			} else {
				applyStatusForTheClientNodeXML(availableUid, "");
			}
        }
   	 else        
   		setIconsForRegularClient();
   	 
   	 if(isLocked())
   	 {
   		 // The lock overlay is composed onto whatever icon the branches above set, so this step
   		 // must stay last; it assumes that icon is an ImageIcon and fails with a
   		 // ClassCastException otherwise.
   		 ImageIcon normalIcon = (ImageIcon)clientNode.getTreeIcon();
   		 ImageIcon lockIcon = ImageManager.getInstance().getIcon("locked_overlay");
   		 ImageIcon finalIcon= ImageManager.getInstance().getOverlayedImage(normalIcon, lockIcon,true);
   		 clientNode.setTreeIcon(finalIcon);
   	 }
       
   }
}

   /**
    * Forwards context and display name to the enclosing node so it can be registered as a separate
    * observer.
    */
   class ClientObserver implements ObserverEx{

		@Override
		public IContext getContext() {
			return ClientNode.this.getContext();
		}
		public String toString(){
			return ClientNode.this.toString();	
		}
	 }

   /**
    * Runs the dock request off the UI thread, then refreshes the node whatever the outcome.
    */
   private class CompleteRegistrationAction extends ActionInNewThread implements CommCellAware
   {
		public CompleteRegistrationAction(IContext context)
        {
            this.context = context;
        }
        public IContext getContext()
        {
            return  this.context;
        }

        public void actionPerformedInNewThread(ActionEvent e)
        {

            List errorList = new ArrayList();

            MsgDockClient dockReq = new MsgDockClient((IContext)getContext(), ClientNode.this.getId(),errorList);

            dockReq.sendRequest();
            // Called even when errorList is empty.
            Utilities.showErrorMessage(BaseFrame.instance()
                    ,errorList);

            // An empty error list means the dock succeeded; roaming is set up only then and only
            // if the client has WBA.
            if(errorList.size() == 0 )
            {
                // configure roaming only after a successful dock
                if(isWBAInstalledOnClient())
                {
                    configureRoamingClient(getContext(), ClientNode.this.getId());
                }
            }

        	// Refreshes even after a failed dock so the tree shows the current state.
        	ClientNode.this.refresh(null);
        }
        private IContext context;
    }
	
	
    public enum FindVSAClientType
    {
        NONE,
        DISCOVERED_VM,
        VIRTUALIZATION_CLIENT,
        DISCOVERED_VM_AND_VIRTUALIZATION_CLIENT;
    }

}
