package telnerex.client;
import telnerex.bizdata.impl.Client;
import telnerex.clientgroup.ClientGroupsNode;
import telnerex.commcell.ActivityStatusListener;
import telnerex.components.CVContentViewer;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.CteStringBank;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.FreeLicenseDialog;
import telnerex.features.licensing.DeleteWarningForUnlicensedClient;
import telnerex.frame.BaseFrame;
import telnerex.mediamanagement.ArchiveJobExistanceCheck;
import telnerex.mediamanagement.treenode.MediaAgentNode;
import telnerex.mediamanagement.treenode.MediaAgentsNode;
import telnerex.msgs.App.ClientInfo;
import telnerex.msgs.App.DeleteClientRequest;
import telnerex.msgs.App.DeleteClientResponse;
import telnerex.msgs.App.EncryptionSettings;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.ConsoleSettingMap;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeRootNode;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Tree node for one client; it watches server messages and activity status, and its getters mostly
 * read the underlying Client.
 */
public class ClientNode extends CommNetTreeRootNode implements ObserverEx, ActivityStatusListener {

    String clientHostName;
    int cacheLowWaterMark = -1;
    int cacheAgingThreshold = -1;
    int domainId = CommCellRuntimeContext.DEFAULT_DOMAIN_ID;
    String defaultInterface = UTF8String.emptyString;
    String dirPath;
    int restoreAppTypeId = 0;
    public String clientCsHostName = null;
    public int serverClockSkew = -1;
    public String installDir = null;
    public String timeZoneStr = null;
    int encryptRestoreAccess = -1;
    int encryptDrToolAccess = -1;
    public String clientName;
    public String oldClientName = null;
    public String oldHostName = null;
    public String oldCsHostName = null;
    private ClientInfo clientInfo;
    boolean gotSelfProperties;

    public boolean isImageLevelLikeAgentExists() {

        // Waits in 500 ms steps while a load is running, so that the children counted below are
        // not a half-filled list.
        synchronized(this) {

            while(isLoading) {

                try {

                    wait(500);

                }

                catch(InterruptedException ie) {

                    ie.printStackTrace();

                }
            }
        }

        populate();

        for(int i = 0; i < getRowCount(); i++) {

            // Child nodes marked for delete are skipped, so an agent that is still being removed
            // does not count.
            if(GUIMessage.isImageLevelLikeIDA(getLogicalChildAt(i).getId()) && !((ApplicationNode) (getLogicalChildAt(i))).isMarkedForDelete()) {

                return true;

            }
        }

        return false;
    }

    

    private Client client;
    
    private final Object selfLock;

    public int getRestoreAppTypeId() {
        return this.restoreAppTypeId;
    }

    public String getShortName() {
        // Gives the part of the display name before the first dot, in lower case. For example,
        // "Host1.corp.local" becomes "host1". The name must not be empty, or nextToken throws.
        return new StringTokenizer(this.toString(), ".").nextToken().toLowerCase();
    }

    public Vector getItemsToSend() {
        Vector<Integer> vector = new Vector<Integer>();
        // The message always holds two entries: the code 2009, then this client's id.
        vector.addElement(new Integer(2009));
        vector.addElement(new Integer(this.getId()));
        return vector;
    }

    public String getVersion() {
        String string = this.client.getVersion();
        // The version never comes back as null; an unknown version becomes "".
        if(string == null) {
            string = "";
        }
        return string;
    }

    public String getClientVersionForSharePoint() {
        // Returns null until getSelfProperty has loaded clientInfo on the new protocol.
        if (this.clientInfo != null)
            return this.clientInfo.getClient().getVersionInfo().getVersion();
        return null;
    }


    public String getName() {
        return this.toString();
    }

    public void setDirPath(final String dirPath) {
        this.dirPath = dirPath;
    }
    public int getEncryptFlag() {
        return this.client.getEncryptFlag();
    }

    public int getEncryptRestoreAccess() {
        return this.encryptRestoreAccess;
    }

    public void setEncryptRestoreAccess(int access) {
        this.encryptRestoreAccess = access;
    }
    public int getEncryptDrToolAccess() {
        return this.encryptDrToolAccess;
    }

    public void setEncryptDrToolAccess(final int access) {
        this.encryptDrToolAccess = access;
    }

    public boolean isEncryptionOn() {
        return this.client.getEncryptionSettings() != EncryptionSettings.OFF;
    }

    public boolean isRSAPubKeyPresent() {
        // Bit 0x2 of the encrypt flag marks an RSA public key as present. For example, a flag of 6
        // has both this bit and the 0x4 bit set.
        return (this.getEncryptFlag() & 0x2L) != 0x0L;
    }

    public boolean isSynthFullOptionOn() {
        // Bit 0x4 of the same encrypt flag holds the synthetic full option.
        return (this.getEncryptFlag() & 0x4L) != 0x0L;
    }

    
    
    public String getDirPath() {
        if(this.dirPath != null) {
            return this.dirPath;
        }
        return "";
    }

    public void setDefaultInterface(final String defaultInterface) {
        this.defaultInterface = defaultInterface;
    }

    public String getDefaultInterface() {
        return this.defaultInterface;
    }

    public void setDomainId(final int domainId) {
        this.domainId = domainId;
    }

    public boolean isNAS_OS() {
        if(this.getOSType() == 16) {
            return true;
        }
        return false;
    }

    public boolean isEMCNAS() {
        if(this.getOSType() == 17) {
            return true;
        }
        return false;
    }

    public boolean isCenteraNAS() {
        if(this.getOSType() == 55) {
            return true;
        }
        return false;
    }

    public boolean isDinoStorNAS() {
        if(this.getOSType() == 19) {
            return true;
        }
        return false;
    }

    public boolean isChameleon() {
        if(this.getOSType() == 18) {
            return true;
        }
        return false;
    }

    public boolean isGENERIC_FILER_OS() {
        // Uses the same OS type, 19, as isDinoStorNAS, so both methods always agree.
        if(this.getOSType() == 19) {
            return true;
        }
        return false;
    }
    
    public boolean isDotNetOS() {
        int osType = this.getOSType();
        return osType == 34 || osType == 35 || osType == 46;
    }

    public boolean isBLUEARC_FILER_OS() {
        if(this.getOSType() == 29) {
            return true;
        }
        return false;
    }

    public boolean isHITACHI_FILER_OS() {
        if(this.getOSType() == 45) {
            return true;
        }
        return false;
    }

    public boolean isUnixOS() {
        return GUIMessage.isUnixOS(this.getOSType());
    }

    
    public boolean isNetwareOS() {
        return GUIMessage.isNetwareOS(this.getOSType());
    }

    
    public boolean isSolarisOS() {
        int osType = this.getOSType();
        switch(osType) {
            case 7:
            case 14:
            case 15:
            case 38:
            case 47:
            case 100: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public boolean isNasClient() {
        return this.client.isNasClient();
    }

    public boolean isWinXPClient() {
        int osType = this.getOSType();
        switch(osType) {
            case 24:
            case 27: {
                return true;
            }
        }
        return false;
    }

    public boolean isNetworkShareClient(final int n) {
        // Looks up another client by id, not this one. The result is false when that id is not
        // under ClientsNode.
        final ClientNode clientNode = (ClientNode) ClientsNode.instance(getContext()).getChildOfId(n);
        return clientNode != null && clientNode.getClientType() == telnerex.msgs.App.ClientType.NON_NDMP_CLIENT;
    }


    @SuppressWarnings("checkstyle:MissingSwitchDefault")
    public boolean isWindowsOS()
    {
        int nOST = getOSType();
        // OS types known to be Windows; anything else is left to GUIMessage
        switch(nOST)
		{
			case 2:
			case 3:
			case 4:
			case 5:
			case 24:
			case 27:
			case 34:
			case 35:
			case 46:
			case 48:
			case 62:
			case 63:
			case 64:
			case 65:
			case 66:
			case 67:
			case 93:
			case 94:
			case 210:
				return true;

			default:
				break;
		}
        boolean ret = GUIMessage.isWindowsOS(getOSType());
        return(ret);
    }

    public int getDomainId() {
        return this.domainId;
    }

    public static String hardCodeSUNOS(final String s) {
        return s;
    }

    
    public void setHostName(String hostName) {
        this.clientHostName = hostName;
    }

    public String getHostName() {
        return this.clientHostName;
    }

    public boolean getIsClientAlsoCommServer() {
        return this.client.isCommServer();
    }

    public boolean isClientAlsoMediaAgent() {
        return this.client.isMediaAgent();
    }

    public boolean IsClientAlsoWebServer() {
        return this.client.isWebServer();
    }

    public String getTimeZoneStr() {
        return this.timeZoneStr;
    }

    public void setTimeZoneStr(String timeZoneStr) {
        this.timeZoneStr = timeZoneStr;
    }

    public String getInstallDir() {
        return this.installDir;
    }

    public void setInstallDir(String installDir) {
        this.installDir = installDir;
    }

    public String getClientCsHostName() {
        return this.clientCsHostName;
    }

    public void setClientCsHostName(String clientCsHostName) {
        this.clientCsHostName = clientCsHostName;
    }

    public int getServerClockSkew() {
        return this.serverClockSkew;
    }

    public void setServerClockSkew(int n) {
        this.serverClockSkew = n;
    }

    /**
     * Slot 1 of properties holds the OS version. The slot is removed and then reinserted so that
     * the other positions keep their indexes.
     */
    public void setOSVersion(String s) {
        this.properties.remove(1);
        this.properties.insertElementAt(s, 1);
    }

    public String getOSVersion() {
        return this.client.getOsVersion();
    }

    public int getOSType() {
        return this.client.getOsType();
    }

    public void setPlatform(String replace) {
        // A platform that is null or contains "??" is stored as "", so an unreadable value is
        // never shown. It goes into slot 2 of properties.
        if(replace == null || replace.indexOf("??") >= 0) {
            replace = "";
        }
        this.properties.remove(2);
        this.properties.insertElementAt(replace, 2);
    }

    public String getPlatform() {
        return this.client.getPlatform();
    }

    public int getPriority() {
        return this.client.getPriority();
    }

    public void setCacheAgingThreshold(int cacheAgingThreshold) {
        this.cacheAgingThreshold = cacheAgingThreshold;
    }

    public int getCacheAgingThreshold() {
        return this.cacheAgingThreshold;
    }

    public void setCacheLowWaterMark(int cacheLowWaterMark) {
        this.cacheLowWaterMark = cacheLowWaterMark;
    }

    public boolean isNASNetworkShareClientCreationEnabled() {
        // The console key may be missing; the feature then counts as off.
        Boolean b = (Boolean)ConsoleSettingMap.instance(RuntimeContext.instance().getMasterCSContext()).
                getConsoleKeyValue("bEnableAddNewNASAndNetworkShareClient");
        if(b != null) {
            return b;
        } else {
            return false;
        }
    }

    private void deleteAction() {
        GenericEntity genericEntity = new GenericEntity();
        genericEntity.set_type_(EntityType.CLIENT_ENTITY);
        genericEntity.setClientId(this.getId());
        genericEntity.setCommCellId(this.getCommCellId());
        final List list = new ArrayList();
        list.add(genericEntity);

        // HAC cluster clients take their own delete path and then refresh the client list, the
        // client groups and the GUM view. The archive-job check and the confirm dialog are skipped
        // for them.
        if(this.client.isHACClusterClient()) {
            this.processHACNode(CteStringBank.Delete.getI18n());
            ClientsNode.instance(getContext()).refresh(null);
            ClientGroupsNode.instance(getContext()).refreshNodes(this.getId(), false);
            gumRefresh();
            return;
        }
        // A false result stops the delete before any license or confirmation step runs.
        if(!ArchiveJobExistanceCheck.instance().archiveJobExistanceCheck(getContext(), list, null)) {
            return;
        }
        boolean isVSAInstalled = false;
        // The VSA flag is a shared setting in Utilities that stays set while the confirm dialog is
        // shown. It is cleared again on both the confirm and the cancel branch. On the unlicensed
        // branch it is left set.
        if(this.isVSAInstalled()) {
            Utilities.setIsVSAInstalled(true);
            isVSAInstalled = true;
        }
        // Unlicensed clients first get a warning about their associated virtual clients. The plain
        // confirm dialog is shown only when no such warning is needed.
        if(this.isUnlicensedClient()) {
            this.deleteActionForUnlicenedClient();
        } else if(Utilities.confirmDeleteOperation(getContext(), this.toString())) {
            if(isVSAInstalled == true) {
                Utilities.setIsVSAInstalled(false);
            }
            this.sendActualDeleteMessage();
        } else if(isVSAInstalled == true) {
            Utilities.setIsVSAInstalled(false);
        }
    }

    private void sendActualDeleteMessage() {
        // The choice between the XML request and the legacy GUI-server call follows the user
        // preference for the new protocol.
        if(UserPreferences.instance().isNewProtocol()) {
            try {
                DeleteClientRequest deleteclientrequest = new DeleteClientRequest();
                GenericEntity genericentity = new GenericEntity();
                genericentity.setClientId(getActualId());
                genericentity.setClientName(getName());
                deleteclientrequest.getAssociation().getEntity().add(genericentity);
                
                deleteclientrequest.getProcessingInstructionInfo().setUser(CommCellRuntimeContext.instance(getContext()).getUserEntity());
                deleteclientrequest.getProcessingInstructionInfo().setLocale(
                                                   RuntimeContext.instance().getLoggedInLocaleInfo());   
                Object obj = XMLServerObject.getInstance(getContext()).requestServer(deleteclientrequest);
                if(obj instanceof DeleteClientResponse) {
                    DeleteClientResponse deleteClientResponse = (DeleteClientResponse)obj;
                    // Only the first entity response is read, because the request carries a single
                    // client. A non-zero error code shows the server's message. Zero refreshes the
                    // client list.
                    if(deleteClientResponse.getResponse(false) != null) {
                        GenericEntityResponse errorResp = (GenericEntityResponse) deleteClientResponse.getResponse().get(0);
                        if(errorResp.getErrorCode() != 0L) {
                            Utilities.showErrorMessage(BaseFrame.instance(), errorResp.getErrorString());
                        } else {
                            ClientsNode.instance(getContext()).refreshClients(getId(), false);
                        }
                    }
                }
                
            } catch(RemoteException ex) {
                Utilities.showErrorMessage(BaseFrame.instance(), ex.getMessage());
            }
        } else {
            // On the old protocol, 2 is the control code sent with this node's id and name. The
            // node is passed as the observer for the reply.
            CommCellRuntimeContext.instance(getContext()).getGUIServer().clientControl(getIdNameItem(), 2, this);
        }
    }

    private void deleteActionForUnlicenedClient() {
        DeleteWarningForUnlicensedClient deleteVirtualClientFrame = new DeleteWarningForUnlicensedClient(getContext(), getIdNameItem(),
                BaseFrame.instance());
        deleteVirtualClientFrame.loadAssociatedVirtualClients();
        if(deleteVirtualClientFrame.isWarningRequired()) {
            deleteVirtualClientFrame.showWarning();
            if(deleteVirtualClientFrame.isContinueDelete()) {
                this.sendActualDeleteMessage();
            }
        } else if(Utilities.confirmDeleteOperation(getContext(), this.toString())) {
            this.sendActualDeleteMessage();
        }
    }

    public void cleanClient() {
        if(this.isNasClient()) {
            // NAS clients pass 13 in the slot where other clients pass 0. The other arguments are
            // the same for both.
            Utilities.cleanClient(getContext(), this.toString(), this.toString(), this.getId(), 4, 13, 0, 1);
        } else {
            Utilities.cleanClient(getContext(), this.toString(), this.toString(), this.getId(), 4, 0, 0, 1);
        }
    }

    public void freeLicense() {
        FreeLicenseDialog freeLicDialog = new FreeLicenseDialog(this.client, false);
        // The dialog is disposed without showing when it asks not to be displayed.
        if(freeLicDialog.doNotDisplay) {
            freeLicDialog.setVisible(false);
            freeLicDialog.dispose();
        } else {
            freeLicDialog.setVisible(true);
        }
    }

    public String getOldClientName() {
        return this.oldClientName;
    }

    public void setOldClientName(String oldClientName) {
        this.oldClientName = oldClientName;
    }

    public String getOldHostName() {
        return this.oldHostName;
    }

    public void setOldHostName(String oldHostName) {
        this.oldHostName = oldHostName;
    }

    public String getOldCsHostName() {
        return this.oldCsHostName;
    }

    public void setOldCsHostName(String oldCsHostName) {
        this.oldCsHostName = oldCsHostName;
    }

    public String getClientName() {
        return this.clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public IdNameItem getNasProxyMediaAgent() {
        return this.client.getNasProxyMediaAgent();
    }

    protected void logFileAction() {
        // The busy cursor stays on only while the log path is fetched. It is reset before the file
        // dialog opens, and also when the path lookup fails.
        BaseFrame.instance().setFullBusyCursor();
        CVContentViewer logFile = new CVContentViewer(getContext(), StringBank.LOG_FILE_2.getI18n(), 0);
        if(GUIMessage.isUnixOS(this.getOSType())) {
            logFile.setUnixFS(true);
        } else if(GUIMessage.isNetwareOS(this.getOSType())) {
            logFile.setNetwareFS(true);
        }
        logFile.setFileSelectionNotifier(new FilSelectionInformer(logFile, getContext()));
        logFile.setITEM(4105);
        logFile.setClientID(this.getId());
        String path = new Utilities(getContext()).getLogFilePath(4105, this.getId());
        BaseFrame.instance().resetFullBusyCursor();
        // A missing log path is only logged, and no dialog is opened.
        if(path == null) {
            Object[] objects = { "Error in getting Log File Path" };
            Logger.instance().println(objects);
        } else {
            String fileName = logFile.showOpenDialog(logFile, path, true, GUIMessage.isUnixOS(this.getOSType()), GUIMessage.isNetwareOS(this.getOSType()));
            if(fileName != null) {
                logFile.setClientName(this.toString());
                logFile.openFile(fileName, this.getId());
            }
        }
    }

    public int getCacheLowWaterMark() {
        return this.cacheLowWaterMark;
    }

    public void installAction() {
    }

    public void uninstallAction() {
    }

    /**
     * Loads the client's own properties once per node. On the new protocol this reloads clientInfo
     * on each call, because gotSelfProperties is only set on the old-protocol path.
     */
    public void getSelfProperty() {
        if(this.gotSelfProperties) {
            return;
        }
        if(UserPreferences.instance().isNewProtocol()) {
            clientInfo = loadClientProperties();
        } else {
            // Cleared before each request on the old protocol so that the reply can record a fresh
            // failure.
            failToAccess = false;
            synchronized(selfLock) {
                CommCellRuntimeContext.instance(getContext()).getGUIServer().getClientSelfProperty(Id, this);
                try {
                    // Blocks until releaseSelfLock() calls notify, so the server reply must call
                    // releaseSelfLock or this thread never wakes. gotSelfProperties is only set
                    // once that wait returns without an exception.
                    selfLock.wait();
                    gotSelfProperties = true;
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Wakes the thread waiting in getSelfProperty. The synchronized block on selfLock is required,
     * because notify throws unless the monitor is held.
     */
    public void releaseSelfLock() {
        synchronized(selfLock) {
            try {
                selfLock.notify();
            } catch(Exception e) {
                e.printStackTrace();
            }
        } 
    }

    boolean failToAccess;

    MediaAgentNode mediaAgentNode;

    public void mediaAgentPropertyAction() {
        this.mediaAgentNode = (MediaAgentNode) MediaAgentsNode.instance(getContext()).getChild(this.getIdNameItem());
        // If the media agent is not found, the media agents are loaded once and the lookup is
        // retried. When it is still missing, nothing happens.
        if(this.mediaAgentNode == null) {
            MediaAgentsNode.instance(getContext()).loadMediaAgents();
            this.mediaAgentNode = (MediaAgentNode) MediaAgentsNode.instance(getContext()).getChild(this.getIdNameItem());
        }
        if(this.mediaAgentNode != null) {
            this.mediaAgentNode.getMediaAgentProperties();
        }
    }
}
