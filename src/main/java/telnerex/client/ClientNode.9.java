package telnerex.client;
import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.Client;
import telnerex.clientgroup.ClientGroupsNode;
import telnerex.commcell.ActivityController;
import telnerex.commcell.ActivityControllerXML;
import telnerex.commcell.ActivityStatusListener;
import telnerex.components.ComponentsStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.frame.BaseFrame;
import telnerex.ida.distributed.DistibutedApplicationNode;
import telnerex.msgs.App.AddApplicationTypeRequest;
import telnerex.msgs.App.AddApplicationTypeResponse;
import telnerex.msgs.App.ClientAppType;
import telnerex.msgs.App.ClientInfo;
import telnerex.msgs.App.CreateInstanceRequest;
import telnerex.msgs.App.CreateInstanceResponse;
import telnerex.msgs.App.DistributedClusterType;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.InstanceInformation;
import telnerex.msgs.App.OperationStatus;
import telnerex.msgs.App.RetireClientRequest;
import telnerex.msgs.App.RetireClientResponse;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.InstanceEntity;
import telnerex.msgs.TMMsg.InstallOSType;
import telnerex.msgs.TMMsg.InstallPackageInfo;
import telnerex.msgs.TMMsg.InstallPackageListReq;
import telnerex.msgs.TMMsg.InstallPackageListResp;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.net.XMLServerObject;
import telnerex.oem.OEMType;
import telnerex.oem.OemStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.LicenseType;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeRootNode;
import telnerex.treenode.TreenodeStringBank;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class ClientNode extends CommNetTreeRootNode implements ObserverEx, ActivityStatusListener {

	private int sharePointVersion = 23;
	ActivityController controller;
	public static final Map<String, Integer> VER_MAP = new HashMap<>();
	private ClientInfo clientInfo;
	private ActivityControllerXML controllerXML;
	private DistributedClusterType distributedClusterType;
	private static Set<IdNameItem> allExchAppIds = new HashSet<>();
	private Client client;

    public enum FindVSAClientType {
        NONE,
        DISCOVERED_VM,
        VIRTUALIZATION_CLIENT,
        DISCOVERED_VM_AND_VIRTUALIZATION_CLIENT,
    }

    public boolean isopenVMSClient()
    {
        return client.isOpenVMSClient();
    }

	/**
	 * Waits until the node has finished loading, then populates it.
	 */
	public boolean isSrmNasAgentOnlyInstalled()
	{
		// Polls every 500 ms until the background load clears isLoading, so that populate() runs
		// on finished data. An interrupt is printed and polling goes on, so the thread can block
		// here for as long as loading lasts.
		synchronized(this)
		{
			while(isLoading)
			{

					try
					{
						this.wait(500);
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}

			}
		}
		populate();
		// Always returns false; the call is only useful for the populate() side effect.
		return false;
	}

    public String getVersionFromReleaseID(int releaseId){
	    for(Map.Entry<String, Integer> entry: VER_MAP.entrySet()){
	        // Release ids are compared as ints. With no match the result is the empty string
	        // rather than null.
	        if(releaseId==Integer.parseInt(entry.getValue().toString())){
                return entry.getKey().toString();
            }
        }
        return "";
    }
    public boolean isClusterClient()
    {
        // Bit 0x2 of the client flag marks a cluster client.
        return Utilities.isFlagSet(client.getClientFlag(), 0x2L);
    }

    public boolean isPseudoCloudConnectorClient(){
        return client.isPseudoCloudConnectorClient();
    }
    public boolean isPseudoAmazonClient(){
        return client.getPsudoClientInfo() != null && client.getPsudoClientInfo().getClientAppType() == ClientAppType.CLOUDDB;
    }
    public boolean isPseudoVS()
    {
        return client.isPseudoVS();
    }

    public boolean isRefrenceCopyClient()
    {
        return client.isReferenceCopyClient();
    }

    public boolean isPersonalWorkStation()
    {
        return client.isPersonalWorkstation();
    }

    public boolean isUnknownOS()
    {
        switch (getOSType())
        {
            // OS type 116 is the only value treated as unknown.
            case 116:
                return true;
            default:
                return false;
        }
    }

    private  String getClusterOSIconName()
    {
        if(isWindowsOS())
            return "windows_cluster_client";
        else if(GUIMessage.isAIXUnixOS(getOSType()))
            return "aix_cluster_client";
        else  if(GUIMessage.isUnixOS(getOSType()))
            return "unix_cluster_client";
        return null;
    }
    private  String getOSIconName()
    {
        // Checks run in order and the first match wins, so reference copy, unknown OS and NAS
        // icons take priority over the OS-specific ones. The generic Unix test comes after the
        // specific Unix flavours, so only other Unix systems fall back to the linux icon.
        if(isRefrenceCopyClient())
            return "reference_copy_client";
        if(isUnknownOS())
            return "unknown_client";

        if(isNasClient())
            return "rac_client";
        else if(isWindowsOS())
            return "windows_client";
        else if(GUIMessage.isMacOs(getOSType()))
            return "osx_client";
        else if(GUIMessage.isHPUnixOS(getOSType()))
            return "hpux_client";
        else if(GUIMessage.isAIXUnixOS(getOSType()))
            return "aix_client";
        else if(GUIMessage.isFreeBSDOS(getOSType()))
            return "bsd_client";
        else if(GUIMessage.isLinuxOS(getOSType()))
            return "linux_client";
        else if(isSolarisOS())
            return "solaris_client";
        else if(GUIMessage.isUnixOS(getOSType()))
            return "linux_client";
        return "Generic_Client_16";

    }


    public boolean isPseudoVmwareClient()
    {
        return client.isPseudoVmwareClient();
    }

    public void applyStatusForTheClientNode(String iconName, String deletedIconName)
    {

        // A client marked for delete always shows the deleted or grayscale icon, whatever its
        // activity status is.
        if(isMarkedForDelete())
        {
            if(deletedIconName.equals("")) // no icon passed explicitly , hence created a disabled icon
                this.setTreeIcon(new ImageIcon(ImageManager.getInstance().createGrayscaleImage((ImageManager.getInstance().getIcon(iconName).getImage()))));
            else
                this.setTreeIcon(ImageManager.getInstance().getIcon(deletedIconName));
            return ;

        }

        // Status 1 and status 2 are read as two activity switches. Both off adds the disabled
        // overlay, both on shows the plain icon, and when only one is on the overlay shows the
        // other as disabled: status 1 alone marks restore as disabled, status 2 alone marks backup
        // as disabled.
        if(!controller.getCurrentStatus(1) && !controller.getCurrentStatus(2) )
        {
           this.setTreeIcon(ImageManager.getInstance().getOverlayedImage(iconName, "disabled_overlay", true));
           return ;
        }

        if(controller.getCurrentStatus(1) && controller.getCurrentStatus(2) )
        {
            setTreeIcon(ImageManager.getInstance().getIcon(iconName));
            return ;
        }

        if(controller.getCurrentStatus(1))
        {
            setTreeIcon(ImageManager.getInstance().getOverlayedImage(iconName, "restore_activity_disabled", true));
            return ;
        }

        if(controller.getCurrentStatus(2))
        {
            setTreeIcon(ImageManager.getInstance().getOverlayedImage(iconName, "backup_activity_disabled", true));
            return ;
        }

    }

    /**
     * Same icon rules as applyStatusForTheClientNode, but reads status from controllerXML instead
     * of controller.
     */
    public void applyStatusForTheClientNodeXML(String iconName, String deletedIconName)
    {

        if(isMarkedForDelete())
        {
            if(deletedIconName.equals("")) // no icon passed explicitly , hence created a disabled icon
                this.setTreeIcon(new ImageIcon(ImageManager.getInstance().createGrayscaleImage((ImageManager.getInstance().getIcon(iconName).getImage()))));
            else
                this.setTreeIcon(ImageManager.getInstance().getIcon(deletedIconName));
            return ;

        }

        if(!controllerXML.getCurrentStatus(1) && !controllerXML.getCurrentStatus(2) )
        {
           this.setTreeIcon(ImageManager.getInstance().getOverlayedImage(iconName, "disabled_overlay", true));
           return ;
        }

        if(controllerXML.getCurrentStatus(1) && controllerXML.getCurrentStatus(2) )
        {
            setTreeIcon(ImageManager.getInstance().getIcon(iconName));
            return ;
        }

        if(controllerXML.getCurrentStatus(1))
        {
            setTreeIcon(ImageManager.getInstance().getOverlayedImage(iconName, "restore_activity_disabled", true));
            return ;
        }

        if(controllerXML.getCurrentStatus(2))
        {
            setTreeIcon(ImageManager.getInstance().getOverlayedImage(iconName, "backup_activity_disabled", true));
            return ;
        }

    }



    public boolean isLocked()
    {
        return client.isLocked();
    }

    public boolean isGrcMigratedClient()
    {
        return client.isGrcMigratedClient();
    }

    public boolean isRemoteCommcellClientForRestore()
    {
        return client.isRemoteCommcellClientForRestore();
    }

    /*
     * Function checks if the send log files allowed for pseudo client
     */
    private boolean isSendLogSupportedForPseudoClient()
    {
        if (isPsuedoClient() || isPseudoDistributedClient() || isNasClient() || isopenVMSClient())
        {
            return true;
        }
        return false;
    }

    public boolean isSupportSendLogFiles()
    {
        // Send-log is offered for pseudo, distributed, NAS or OpenVMS clients, or for any client
        // that has the CommCell package, but never for Indexing V2 VSA clients.
        return (isSendLogSupportedForPseudoClient() || !isCommCellPackageAbsent()) && !isIndexingV2VSA();
    }

    public boolean isPseudoClientWithNamesCanHaveSpaces()
    {
        return isEdgeDriveClient() || isPseudoCloudConnectorClient();
    }

    public boolean isBlockLevelCacheDirApplicable()
    {
        // Never applies to cluster clients. Otherwise the client must be version 11.0 or newer,
        // also be a media agent, and carry a Unix or Windows file system agent; children with ids
        // 38 and 64 are skipped.
        if(isClusterClient())
            return false;
        if(is110OrMoreRecentClient() && isClientAlsoMediaAgent())
        {
            for(int j=0; j< getRowCount(); ++j)
            {
               int applicationID = getLogicalChildAt(j).getId();
               if(applicationID == 38)
                   continue;

               if(applicationID == 64)
                   continue;

                /*
                    only for unix and windows filesystem ida
                 */
                if(GUIMessage.isUnixFileSystem(applicationID) || GUIMessage.isWindowsFileSystemIDA(applicationID))
                {
                    return true;

                }
            }
        }
        return false;
    }


    public telnerex.msgs.App.ClientType getClientType()
    {
        // Loads the properties lazily. The result is null if they still cannot be loaded.
        if(clientInfo == null)
            getSelfProperty();
        return clientInfo != null?clientInfo.getPseudoClientInfo().getClientType(): null;
    }

    public OperationStatus getClientStatus()
    {
        OperationStatus clientStatus = OperationStatus.FAIL;
        // Each link in the pseudo-client cluster chain is null-checked; if any link is missing the
        // status stays FAIL.
        if(client != null && client.getPsudoClientInfo() != null && client.getPsudoClientInfo().getDistributedClusterInstanceProperties() != null && client.getPsudoClientInfo().getDistributedClusterInstanceProperties().getClusterConfig() !=null && client.getPsudoClientInfo().getDistributedClusterInstanceProperties().getClusterConfig().getCloudInfo() !=null && client.getPsudoClientInfo().getDistributedClusterInstanceProperties().getClusterConfig().getCloudInfo().getStatus() != null)
            clientStatus = client.getPsudoClientInfo().getDistributedClusterInstanceProperties().getClusterConfig().getCloudInfo().getStatus();
        return clientStatus;
    }
    public boolean isCtreeServerClient()
    {
        return client.isCtreeServerClient();
    }

    public boolean isIndexServerClient()
    {
        return client.isIndexServerClient();
    }

    public boolean isIndexServerPoolClient()
    {
        return client.isIndexServerPoolClient();
    }

    public boolean isIndexingV2VSA()
    {
        return client.isIndexingV2VSA();
    }

    public boolean isHACClusterClient()
    {
        return client.isHACClusterClient();
    }

    public boolean isComputeServerClient()
    {
        return client.isComputeServerClient();
    }

    private List<InstallPackageInfo> getInstallPackageInfoList() {
		/*
              Prepare Request Message
            */
        InstallPackageListReq installPackageListReq = new InstallPackageListReq();
        // Asks only for installed packages, physical nodes included, using the uninstall listing
        // mode. Returns null when the request fails with RemoteException or the server returns
        // nothing.
        installPackageListReq.setRequestForUninstall(true);
        installPackageListReq.setInstallOSType(InstallOSType.WINDOWS);
        installPackageListReq.setIncludePackagesOfPhysicalNodes(true);
        installPackageListReq.setIncludeOnlyInstalledPackages(true);
        ClientEntity clientEntity = new ClientEntity();
        clientEntity.setClientId(getClient().getId());
        installPackageListReq.setClientEntity(clientEntity);
        InstallPackageListResp installPackageListResp = null;
        /*
          Send Request to CS
          */
        try {
            installPackageListResp = (InstallPackageListResp) XMLServerObject.getInstance(getContext()).requestServer(installPackageListReq);
        } catch (RemoteException e) {
            Logger.instance().println(e);
            e.printStackTrace();
        }

        if (null == installPackageListResp) {
            return null;
        } else {
            return installPackageListResp.getInstallPackageInfo();
        }

    }


    private void createApplicationType(String appTypeName){
        // send request to CS..
        try {
            AddApplicationTypeRequest request = new AddApplicationTypeRequest();

            request.setClientId(getClient().getId());
            // If no known application name matches appTypeName, the request goes out with no app
            // type set.
            Optional<IdNameItem> appid = allExchAppIds.stream().filter(app->{ return  app.getName().equals(appTypeName);}).findFirst();
            if(appid.isPresent()){
                request.setAppType(appid.get().getId());
            }

            request.getProcessingInstructionInfo().setUser(CommCellRuntimeContext.instance(getContext()).getUserEntity());
            request.getProcessingInstructionInfo().setLocale(RuntimeContext.instance().getLoggedInLocaleInfo());

            Object obj = XMLServerObject.getInstance(getContext()).requestServer(request);

            if(obj instanceof AddApplicationTypeResponse){
                AddApplicationTypeResponse response = (AddApplicationTypeResponse)obj;
                // An error code greater than zero shows the message. Otherwise this node, the
                // client groups and the GUI are refreshed.
                if(response.getError().getErrorCode() > 0){ // show error message
                    Utilities.showErrorMessage( response.getError().getErrorMessage());
                }else
                {
                    this.refresh(this);
                    ClientGroupsNode.instance(getContext()).refreshNodes(getId(), false);
                    gumRefresh();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Utilities.showErrorMessage(StringBank.UnknownError.getI18n());
        }
    }

    private void processRetireRequest()
    {
        String retire_client_with_National_Id = ClientStringBank.Retire_Client_Confirmation_New.getI18n();

        // retire text for virtualization clients
        FindVSAClientType foundentitytype = findIsDiscoveredVMOrVcOrBoth();

        if(foundentitytype == FindVSAClientType.VIRTUALIZATION_CLIENT || foundentitytype == FindVSAClientType.DISCOVERED_VM_AND_VIRTUALIZATION_CLIENT)
            retire_client_with_National_Id   = ClientStringBank.Retire_VSA_Client_Confirmation.getI18n();

        // Builds a constant name such as "OEM_NAME_" plus the effective OEM type; valueOf throws
        // if OemStringBank has no entry for that type.
        String msgTxt = OemStringBank.valueOf("OEM_NAME_" + OEMType.getEffectiveOEMType()).getI18n();
        // Placeholder {0} receives the word the user must type and {1} receives the OEM product
        // name, so both confirmation strings must keep these two placeholders.
        retire_client_with_National_Id = MessageFormat.format(retire_client_with_National_Id, ClientStringBank.Retire_Client_Confirmation_Text.getI18n(), msgTxt);

        String input = UTF8String.emptyString;
        /*
        show input dialog with the retire confirmation string
        till user enters correct "retire_client_string" text , or user cancels
         */
        while( input.length() == 0)
        {
            input = Utilities.showInputDialog(getContext(), BaseFrame.instance(), retire_client_with_National_Id, StringBank.Retire_Client_Text.getI18n(), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
            if( null == input )
                return;
            if( input.length() != 0 && input.trim().equalsIgnoreCase(ClientStringBank.Retire_Client_Confirmation_Text.getI18n()))
            {
                Logger.instance().println("Retire Confirmed by user : " +  input );
                break;
            }
            else
            {
                Utilities.showErrorMessage(ComponentsStringBank.The_input_string_is_incorrect6__Please_retype6.getI18n());
                input = UTF8String.emptyString;
            }
        }

        RetireClientRequest retireClientRequest = new RetireClientRequest ();
        // Only id and name travel to the server, after the user has typed the confirmation text; a
        // null response or one of another type is dropped without any message.
        ClientEntity clientEntity = new ClientEntity();
        clientEntity.setClientId(getClient().getId());
        clientEntity.setClientName(getClient().toString());
        retireClientRequest.setClient(clientEntity);
        try
        {
            XMLServerObject service = XMLServerObject.getInstance(getContext());
            Object res = service.requestServer(retireClientRequest);

            // getResponse(false) is checked first so that getResponse() below is only called once
            // a response body exists.
            if (res instanceof RetireClientResponse && ((RetireClientResponse)res).getResponse(false) != null)
            {
                GenericEntityResponse genericEntityResponse =   ((RetireClientResponse)res).getResponse();
                if (genericEntityResponse.getErrorCode() != 0)
                    Utilities.showErrorMessage(BaseFrame.instance(), genericEntityResponse.getErrorString());
                else
                    ClientsNode.instance(getContext()).refreshClients(getId(), false);
            }
        }
        catch (RemoteException ex)
        {
            Utilities.showErrorMessage(BaseFrame.instance(), ex.getMessage());
        }
    }

    public void setDistributedClusterType(DistributedClusterType distributedClusterType) {
        this.distributedClusterType = distributedClusterType;
    }

    public DistributedClusterType getDistributedClusterType()
    {
        // Cached after the first lookup; a value set through the setter is returned as is.
        if(distributedClusterType == null)
            distributedClusterType = getDistributedClusterType1();

        return distributedClusterType;
    }


    private DistributedClusterType getDistributedClusterType1()
    {
        DistributedClusterType distributedClusterType =  DistributedClusterType.UNKNOWN;

        // Only pseudo distributed clients are looked up. The method waits for loading and
        // populates the node, then takes the type from the first child with id 64 that is a
        // DistibutedApplicationNode, and otherwise returns UNKNOWN.
        if(isPseudoDistributedClient())
        {
            synchronized(this)
            {
                while(isLoading)
                {

                        try
                        {
                            this.wait(500);
                        } catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }

                }
            }
            populate();
            for(int i=0;i<getRowCount();++i)
            {
                if( 64 == getLogicalChildAt(i).getId() && getLogicalChildAt(i) instanceof DistibutedApplicationNode)
                {
                    distributedClusterType = (((DistibutedApplicationNode)getLogicalChildAt(i)).getType());
                    break;
                }
            }
        }
        return distributedClusterType;
    }

    public void setSharePointVersion(int version)
    {
    	sharePointVersion = version;
    }

    public int getSharePointVersion()
    {
    	return sharePointVersion;
    }


    private void createRacOnDemandInstance()
    {
        // Goes ahead only after an explicit Yes.
        if(JOptionPane.showConfirmDialog(BaseFrame.instance(), TreenodeStringBank.treenode_OApplicationNode_key4.getI18n(), TreenodeStringBank.Create_On_Demand_Instance.getI18n(),JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
            return;

        XMLServerObject service = null;
        InstanceInformation instance = new InstanceInformation();
        CreateInstanceRequest envelope = new CreateInstanceRequest();
        service = XMLServerObject.getInstance(getContext());
        try
        {
            InstanceEntity entity = new InstanceEntity();
            entity.setClientId(getId());
            // Application id 80 is sent together with the Oracle RAC on-demand flag.
            entity.setApplicationId(80);
            entity.setInstanceName(TreenodeStringBank.On_Demand_Instance.getI18n());
            entity.set_type_(EntityType.INSTANCE_ENTITY);
            instance.setInstance(entity);
            instance.getOracleRACInstance().setIsOnDemand(true);

            envelope.setInstanceProperties(instance);
            Object res = service.requestServer(envelope);

            if (res instanceof CreateInstanceResponse)
            {

                GenericEntityResponse genericEntityResponse =  ((CreateInstanceResponse)res).getResponse();
                // An error is shown, but the GUI is refreshed in either case.
                if( genericEntityResponse.getErrorCode() > 0)
                    Utilities.showErrorMessage(genericEntityResponse.getErrorString());
                gumRefresh();
            }
            else if (res instanceof GenericEntityResponse)
            {
                if( ((GenericEntityResponse) res).getErrorCode() > 0)
                {
                    Utilities.showErrorMessage(((GenericEntityResponse) res).getErrorString());
                    res = null;
                    return;
                }
            }
        }
        catch (Exception ex)
        {
            Utilities.showErrorMessage(ex.getMessage());
        }
    }

    public boolean isHostnameSupported()
    {
        return  (!isEdgeDriveClient() && !isClientMarkedPsuedoRac() &&
                 !isClientMarkedPsuedoDb2DPF() && !isRefrenceCopyClient() && !isClientMarkedPsuedoSAPHANA()) && !isPseudoCloudConnectorClient();
    }

    public boolean isPackageInstalled(int appId)
    {
        // Properties are loaded from the server only when the cached component list is empty, so a
        // client that truly has no components reloads on every call.
        if(client.getClientConfiguration().getComponents().isEmpty())
        {
            clientInfo = loadClientProperties();
            client.setClientConfiguration(clientInfo.getClientConfiguration());
        }

        return  client.getClientConfiguration().getComponents().stream().anyMatch(app -> {return  app.getComponentId() == appId;});
    }

    /**
     * Returns false when the version is null, has no "SP", or has no second token.
     */
    public boolean isSPLevelhigherThan(String spLevelkey){
        String libStr = client.getVersion();
        if(libStr!=null)
        {
            if(libStr.contains("SP"))
            {
                String[] strs = libStr.split(" ");
                if(strs.length < 2)
                    return false;

                // The version text is split on spaces and its second token is read as the SP part,
                // for example "11 SP8.0-" gives "SP8.0-". Dropping the "SP" prefix and any
                // trailing "+" or "-" leaves "8.0", and the part before the first dot, 8, is
                // compared.
                String SPWithVersion = strs[1];

                //sp is like "SP1.0", "SP5.0+","SP8.0-"
                if(SPWithVersion.endsWith("+")|| SPWithVersion.endsWith("-"))
                    SPWithVersion = SPWithVersion.substring(2, SPWithVersion.length()-1);
                else
                    SPWithVersion = SPWithVersion.substring(2);

                String[] versions = SPWithVersion.split("\\.");
                if(versions.length >0)
                    SPWithVersion = versions[0];
                
                try {
                    int v = Integer.valueOf(SPWithVersion);
                    int spv = Integer.valueOf(spLevelkey);
                    // The comparison is strict: SP 8 against a key of "8" gives false, against "7"
                    // gives true. A token that is not numeric is logged and counts as not higher.
                    if(v>spv)
                    {
                        return true;
                    }
                }
                catch (NumberFormatException ne)
                {
                    Logger.instance().println("Error in SP version format"+ libStr);
                }
            }
        }
        return false;
    }

    public String validateClientIntellisnapEnabling(IClient irClient)
    {
        // Checks run in order and the first failure message is returned; an empty string means
        // IntelliSnap can be enabled.
        if(!LicenseType.isSnapBackupPresent())
            return ComponentsStringBank.Error_IntelliSnap_SnapBackupLicense.getI18n();

        if(irClient.isNasClient())
        {
            if(!ClientsUtil.getInstance(getContext()).isIntelliSnapSupportedForNASVendor(getId()))
                return ComponentsStringBank.Error_IntelliSnap_Vendor.getI18n();
        }

        // The NAS check uses this node rather than irClient, unlike the other checks here.
        boolean isDPFPsudoClient = ((irClient.isClientMarkedPsuedoDAG() || isNasClient() || irClient.isClientMarkedPsuedoDPF()) ? true : false);
        boolean isRacDpfClientChecked = isDPFPsudoClient || irClient.isClientMarkedPsuedoRac()||isPseudoVS();

        if(!isRacDpfClientChecked)
        {
            // Windows clients at version 10 or newer also need a VSS provider, read from the
            // package list loaded just before; other clients only need a snap media agent
            // installed.
            if(isWindowsOS() && ClientsUtil.getInstance(getContext()).is10OrMoreRecentClient(getId()))
            {
                loadInstallPackageInfoList();

                if(0 == irClient.getSnapMa_installed() || !isVSSProviderPresent())
                    return ClientStringBank.components_AdvancedClientLevelPanel_key17.getI18n();
            }
            else
            {
                if(0 == irClient.getSnapMa_installed())
                    return ClientStringBank.components_AdvancedClientLevelPanel_key16.getI18n();
            }
        }


        return "";
    }

}
