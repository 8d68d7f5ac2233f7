/*
 * Represents one installed agent under a client in the console tree, and keeps the agent's
 * activity state, properties and icon current. In setParent the node builds one of two activity
 * controllers, chosen by whether the agent type uses the XML protocol. That controller then drives
 * the tree icon and the offline state of the backup set children. Parameters arrive as server
 * packets through extractParams, while getAppTypeParams blocks on the node's monitor until
 * releaseLockPrivate wakes it. Menu commands lead to the history dialogs, delete, license release,
 * reconfigure, full backup and the property dialog; the XML property dialog reads fresh agent
 * properties and takes an edit lock first.
 */
package telnerex.treenode;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.impl.Client;
import telnerex.client.ClientNode;
import telnerex.commcell.ActivityController;
import telnerex.commcell.ActivityControllerXML;
import telnerex.commcell.ActivityStatusListener;
import telnerex.components.DirSharePairItem;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.CVRemoteExecption;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.DialogStringBank;
import telnerex.frame.BaseFrame;
import telnerex.ida.cloudConnector.CCDummyInstanceNode;
import telnerex.ida.cloudConnector.CloudAppClientUtils;
import telnerex.ida.cloudConnector.RDSUtils;
import telnerex.ida.common.application.ApplicationPropertyDialog;
import telnerex.ida.common.application.ApplicationPropertyDialogXML;
import telnerex.ida.common.application.CloudDatabaseApplicationPropertyDialog;
import telnerex.ida.common.backup.BackupTypeOptionDialog;
import telnerex.ida.onepass.wizard.ExchangeOnePassClientCreation;
import telnerex.ida.xChange.XChangeStringBank;
import telnerex.jobmanager.BackupJobHistoryFilterDialog;
import telnerex.jobmanager.RestoreJobHistoryFilterDialog;
import telnerex.mediamanagement.ArchiveJobExistanceCheck;
import telnerex.msgs.App.Associations;
import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GetAgentPropertiesRequest;
import telnerex.msgs.App.GetAgentPropertiesResponse;
import telnerex.msgs.App.GetInstancePropertiesRequest;
import telnerex.msgs.App.GetInstancePropertiesResponse;
import telnerex.msgs.App.IDAInfo;
import telnerex.msgs.App.ListOptions;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.IDAEntity;
import telnerex.msgs.TMMsg.ClientReconfigurationReq;
import telnerex.msgs.TMMsg.LicInfo;
import telnerex.msgs.TMMsg.ReleaseLicenseReq;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.net.XMLServerObject;
import telnerex.schedule.admin.DiscoverPSTAction;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.LicenseType;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.sys.image.ImageManager;

import java.io.IOException;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.tree.MutableTreeNode;

/**
 * This class that is able to display for each application that is installed
 *
 */
@SuppressWarnings("unchecked")
public class ClientApplicationTypeNode extends CommNetTreeNode
        implements ActivityStatusListener, ObserverEx {

    /**
     * Starting activity value, read by createController as the controller's current values until
     * setCurrentActivityStatus stores one from an activity item.
     */
    private int currentActivityStateValues = 515;
    /**
     * Filled from the item of type 2626 in a type-9 parameter packet; stays null until such a
     * packet has been read.
     */
    public IdIdNameItem timeZoneItem;
    /**
     * A backslash by default; setSeparator replaces it only with a non-blank string.
     */
    protected String pathSeparator = "\\";
    protected int pathOrder;
    protected boolean isCaseSensitive;
    protected String version = UTF8String.emptyString;
    protected String installedDate = UTF8String.emptyString;
    /**
     * Stays -1 until setPriority stores the value read from an item of type 8512.
     */
    protected int appTypePriority = -1;
    /**
     * Written by extractParams from the item of type 15978, and by the synchronized setter.
     */
    private int timeStamp;
    protected String defaultString = Utilities.EXPLORE;
    /**
     * Set from items 9016 and 9017 of a parameter packet, where any non-zero int means true.
     */
    protected boolean BackupDeletedItemRetension = false;
    protected boolean BackupHiddenMailbox = false;
    protected IdNameItem m_userNameItem = new IdNameItem(0, "");
    protected String m_prepostPassword = UTF8String.emptyString;
    protected boolean m_useSnapShotWriter = false;

    private int qsnapMaxCacheSize = 0;
    private int qsnapMinCacheSize = 0;

    /**
     * Set through setDefaultFlag, which maps any non-zero int to true.
     */
    boolean defaultFlag = false;
    private boolean enableSqlInstanceAutoDiscovery = false;
    boolean needMoreConfig = false;
    private boolean isSRMDCEnabled = false;
    private boolean isDPEnabled = false;
    private boolean isEnableAgentForSRM = false;
    private boolean isSRMmigrated = false;
    private int exchangeServerId = 0;
    private boolean backup;
    private boolean restore;
    protected int appTypeId;
    protected IDAInfo idaInfo;
    /**
     * Share and directory pairs that extractParams collects from items of type 16001, with one
     * entry per distinct pair.
     */
    public ArrayList dirSharePair = new ArrayList();
    /**
     * Set to true by deleteAction once the user has confirmed and the archive check has passed;
     * refreshClientAfterAgentDelete sets it back to false.
     */
    protected boolean isDeleteActioPerformed = false;
    private boolean isSkipOneTouchBackup = false;
    /**
     * setParent builds only one of these two controllers, chosen by the agent's protocol, so the
     * other stays null unless setCurrentActivityStatus or setBackupandRestore creates it on
     * demand.
     */
    protected ActivityController controller = null;
    protected ActivityControllerXML controllerXML = null;

    /**
     * Two localized message parts joined by a line break, so they show as one two-line message.
     */
    public static final String SUBCLIENT_CREATION_ERROR_FOR_RECOVERY_DIRECTOR = TreenodeStringBank.treenode_ClientApplicationTypeNode_key7.getI18n()
            + "\n" + TreenodeStringBank.treenode_ClientApplicationTypeNode_key8.getI18n();

    public void setUseSnapShotWriter(boolean flag) {
        m_useSnapShotWriter = flag;
    }
    
    public int getQsnapMaxCacheSize() {
        return qsnapMaxCacheSize;
    }

    public void setQsnapMaxCacheSize(int qsnapMaxCacheSize) {
        this.qsnapMaxCacheSize = qsnapMaxCacheSize;
    }
    
    public int getQsnapMinCacheSize() {
        return qsnapMinCacheSize;
    }

    public void setQsnapMinCacheSize(int qsnapMinCacheSize) {
        this.qsnapMinCacheSize = qsnapMinCacheSize;
    }

    public void setSRMDCEnabled(boolean b) {
        isSRMDCEnabled = b;
    }
    
    public boolean isSRMDCEnabled() {
        return isSRMDCEnabled;
    }
    
    public void setDPEnabled(boolean b) {
        isDPEnabled = b;
    }
    
    public boolean isDPEnabled() {
        return isDPEnabled;
    }
    
    public boolean isSkipOneTouchBackup() {
        return isSkipOneTouchBackup;
    }

    public void setSkipOneTouchBackup(boolean flag) {
        isSkipOneTouchBackup = flag;
    }
    
    public boolean getUseSnapShotWriter() {
        return m_useSnapShotWriter;
    }

    @Override
    public boolean isCaseSensitive() {
        return isCaseSensitive;
    }

    /**
     * Only a non-zero value has an effect, and it turns the flag on; zero leaves the current
     * value, so this setter cannot clear the flag.
     */
    public void setCaseSensitive(int caseSensitive) {
        if (caseSensitive != 0)
            this.isCaseSensitive = true;
    }

    public void setBackupDeletedItemRetension(boolean backupDeletedItemRetension) {
        BackupDeletedItemRetension = backupDeletedItemRetension;
    }

    public void setBackupHiddenMailbox(boolean backupHiddenMailbox) {
        BackupHiddenMailbox = backupHiddenMailbox;
    }

    public boolean getBackupDeletedItemRetension() {
        return BackupDeletedItemRetension;
    }

    public boolean getBackupHiddenMailbox() {
        return BackupHiddenMailbox;
    }

    public void setUserNameItem(IdNameItem item) {
        m_userNameItem = item;
    }

    public IdNameItem getUserNameItem() {
        return m_userNameItem;
    }

    public void setPrePostPassword(String password) {
        m_prepostPassword = password;
    }

    public String getPrePostPassword() {
        return m_prepostPassword;
    }

    @Override
    public String getSeparator() {
        return pathSeparator;
    }

    public void setSeparator(String separator) {
        // A blank or whitespace-only separator is ignored and the previous one is kept; a null
        // separator throws on trim.
        if (separator.trim().length() > 0)
            pathSeparator = separator;
    }

    @Override
    public int getOrder() {
        return pathOrder;
    }

    public void setOrder(int order) {
        this.pathOrder = order;
    }

    public void setIdaInfo(IDAInfo idaInfo) {
        this.idaInfo = idaInfo;
    }

    public IDAInfo getIdaInfo() {
        return idaInfo;
    }

    /**
     * Client object set through setClientForNode; the NAS, reference-copy and dataguard checks
     * read it and treat null as false.
     */
    Client clientNode;

    public ClientApplicationTypeNode(IContext context) {
        super(context);
    }

    public ClientApplicationTypeNode(IContext context, String name) {
        super(context, name);
    }

    public ClientApplicationTypeNode(IContext context, String name, int appTypeId) {
        super(context, name);
        this.appTypeId = appTypeId;
    }

    public ClientApplicationTypeNode(IContext context, String name, boolean isFolder, int appTypeId) {
        super(context, name, isFolder);
        this.appTypeId = appTypeId;
    }

    public ClientApplicationTypeNode(IContext context, String name, boolean isFolder) {
        super(context, name, isFolder);
    }

    /**
     * Uses the node id as the application type id as well, so appTypeId and getId() agree for
     * nodes built here.
     */
    public ClientApplicationTypeNode(IContext context, int id, String name, boolean isFolder) {
        super(context, id, name, isFolder);
        this.appTypeId = id;
    }

    @Override
    public void setParent(MutableTreeNode newParent) {
        // The parent is attached first because building a controller reads the ancestor client
        // node for the entity's client id. XML agent types then get an ActivityControllerXML and
        // the XML icon logic, and the rest get an ActivityController. Each re-parenting builds a
        // new controller.
        super.setParent(newParent);
        if (GUIMessage.isXMLProtocolIDA(appTypeId)) {
            createControllerXML();
            setIconAccordingToStatusXML(getId());
        } else {
            createController();
            setIconAccordingToStatus();
        }
    }

    @Override
    public String getDefaultString() {
        // Returns the explore command unless defaultString is reassigned.
        return defaultString;
    }

    public void viewBackupHistoryAction() {
        // Delegates to the pooled version, so the menu handler returns at once.
        viewBackupHistoryActionInNewThread();
    }

    public void viewBackupHistoryActionInNewThread() {
        // Builds and shows the backup job history dialog on a pooled thread, filtered by the
        // client, agent, instance, backup set and subclient ids of this node's entity.
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            @Override
            public void run() {
                CvEntity entity = getEntity();
                new BackupJobHistoryFilterDialog(ClientApplicationTypeNode.this,
                        entity.getClientId(), entity.getApplicationId(), entity.getInstanceId(),
                        entity.getBackupsetId(), entity.getSubclientId()).setVisible(true);
            }
        });
    }

    public void viewRestoreHistoryAction() {
        viewRestoreHistoryActionInNewThread();
    }

    public void viewRestoreHistoryActionInNewThread() {
        // Same as the backup history action, but it opens the restore job history dialog with the
        // same entity filter.
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            @Override
            public void run() {
                CvEntity entity = getEntity();
                new RestoreJobHistoryFilterDialog(ClientApplicationTypeNode.this,
                        entity.getClientId(), entity.getApplicationId(), entity.getInstanceId(),
                        entity.getBackupsetId(), entity.getSubclientId()).setVisible(true);
            }
        });
    }

    public void cleanClient()
    {
    	// Cleaning the client here means only the license release, confirmation included.
    	freeLicense();
    }
    
    public void freeLicense()
	{
    	// A result of 1 from the yes/no dialog aborts; any other answer goes on to send the
    	// release.
    	if (1 == Utilities.showYesNoMessage(DialogStringBank.Releasing_Licenses_Confirmation.getI18n(), StringBank.CONFIRM
                .getI18n())) {
            return;
        }
    	ReleaseLicenseReq obj = new ReleaseLicenseReq();
		ClientEntity clientEntity = new ClientEntity();
		// The client comes from getClientNode, which looks it up by entity id and falls back to
		// the tree ancestor.
		clientEntity.setClientId(getClientNode().getIdNameItem().getId());
		clientEntity.setClientName(getClientNode().getIdNameItem().getName());
		clientEntity.set_type_(EntityType.CLIENT_ENTITY);
		obj.setClientEntity(clientEntity);
		
		LicInfo licinfo = new LicInfo();	
		// The license entry names only this agent type, with license type 0 and an empty license
		// name.
		licinfo.setAppType(getId());
		licinfo.setLicenseType(0);
		licinfo.setLicenseName("");
		// The list holds a single entry, so one request releases this agent's license alone.
		Vector list = new Vector();
		list.add(licinfo);
		obj.setLicenseTypes(list);
		
		sendRequest(obj);
	}
    
    public void sendRequest(ReleaseLicenseReq req) {
        Object response = null;

        try {
            // Any non-empty error text in a GenericResp is shown. The client's agents are reloaded
            // after any reply, error or not, while a RemoteException skips the reload and shows
            // its message when there is one.
            response = XMLServerObject.getInstance(getContext()).requestServer(req);
            if(response instanceof GenericResp){
            	GenericResp genericResp = (GenericResp) response;
        	
	        	if((genericResp != null) && (genericResp.getErrorMessage()!= null && genericResp.getErrorMessage().length()>0)){
	        		Utilities.showErrorMessage(genericResp.getErrorMessage());
	        	}
            }
            reloadClientAgents();
        } catch (RemoteException remoteException) {
            if (remoteException.getMessage() != null && remoteException.getMessage() != "") {
                Utilities.showErrorMessage(remoteException.getMessage());
            }
        }
    }
    
    public void reconfigureIDAAgent(){    	
    	// The request names this client and only this agent type in its application list.
    	ClientEntity clientEntity = new ClientEntity();
    	clientEntity.setClientId(getClientID());
    	IDAEntity appEntity = new IDAEntity();
    	appEntity.setApplicationId(getId());
    	ClientReconfigurationReq reqPacket = new ClientReconfigurationReq();
    	reqPacket.setClientInfo(clientEntity);
    	reqPacket.getAppTypes().add(appEntity);
    	
    	try {
    		XMLServerObject.getInstance(getContext()).requestServer(reqPacket);
	        // The agents are reloaded only when the request returned without a remote exception.
	        reloadClientAgents();
		} catch (RemoteException e) {
			if(e instanceof CVRemoteExecption){
				// A CVRemoteExecption with error id 1 is shown as a warning; every other remote
				// error is shown as an error.
				if(((CVRemoteExecption)e).getErrorId()==1)
					Utilities.showWarningMessage(e.getMessage());
				else
					Utilities.showErrorMessage(e.getMessage());
	        }else{
		        Utilities.showErrorMessage(e.getMessage());	        	
	        }
		}
	}    
    
    public int getClientID() {
       // Resolves through the nearest ClientNode ancestor; with no such ancestor
       // getParentClientNode returns null and this call throws.
       return getParentClientNode().getId();
    }

    public String getClientComputerName() {
       // Uses the text of the direct parent node, whatever type that node is.
       return getParent().toString();
    }

    protected void initMenuPositions() {
    }

    public ClientNode getParentClientNode() {
        return (ClientNode) findClientNode(this);
    }

    private CommNetTreeNode findClientNode(CommNetTreeNode node) {
        // Walks up getParentNode one level per call until it meets a ClientNode. The starting node
        // itself counts, and reaching the root without one yields null.
        if (node instanceof ClientNode) {
            return (ClientNode) node;
        }
        CommNetTreeNode parent = node.getParentNode();
        if (parent != null) {
            return findClientNode(parent);
        } else {
            return null;
        }
    }

    public Vector getItemsToSend() {
        // id type / id pairs for the client and the agent
        Vector vec = new Vector();
        // Four entries, each id preceded by a constant; for example, client 12 and agent 33 give
        // [2009, 12, 2230, 33]. propertyActionXML hands this vector to the XML controller.
        vec.addElement(new Integer(2009));
        vec.addElement(new Integer(getClientID()));
        vec.addElement(new Integer(2230));
        vec.addElement(new Integer(getId()));
        return vec;
    }

    public void updateProperties() {
        // Rebuilds the row from scratch in a fixed order (name, installed date, description), so
        // explorers redrawn by the -1 notice read current values. The version, date, description
        // and priority setters all call this method.
        properties.clear();
        properties.addElement(this.toString());
        properties.addElement(getInstalledDate());
        properties.addElement(getDescription());
        notifyAllExplorers(-1);
    }

    public void setVersion(String version) {
        this.version = version;
        updateProperties();
    }

    public String getVersion() {
        return (version);
    }

    public void setInstalledDate(String installedDate) {
        this.installedDate = installedDate;
        // The stored string is logged before the property row is refreshed.
        Object[] oArr2 = {"Unix time string =  ", this.installedDate};
        Logger.instance().println(oArr2);
        updateProperties();
    }

    public void setInstalledDate(int installedDateSec) {
        // Converts seconds of Unix time to display text with TimeChooser, then goes through the
        // string setter so both overloads log and refresh alike.
        String installedDate = TimeChooser.formatUnixTime(installedDateSec);
        setInstalledDate(installedDate);
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
        updateProperties();
    }

    public String getInstalledDate() {
        return (installedDate);
    }

    public void setPriority(int appTypePriority) {
        this.appTypePriority = appTypePriority;
        updateProperties();
    }

    public int getPriority() {
        return (appTypePriority);
    }

    /**
     * Reads one parameter packet. Type 8 carries no items, and type 9 is read item by item, each
     * recognised item type setting one field while the status bar shows progress. Both types end
     * in releaseLockPrivate, which wakes getAppTypeParams; any other packet type returns without
     * releasing.
     */
    public void extractParams(Observable obj, Object arg) {
        GUIMessageIterator iter = (GUIMessageIterator) arg;
        // Rewinds so the items are read from the first one, whatever position the iterator was
        // left at.
        iter.reset();
        switch (iter.getType()) {
        case 8:
            break;

        case 9:
            try {
                int noOfItems = iter.getNoOfItems();
                Object[] oArr1 = {"noOfItems=", noOfItems};
                Logger.instance().println(oArr1);
                while (iter.next()) {
                    int type = iter.getItemType();
                    int size = iter.getItemSize();
                    Object[] oArr = {"Type = ", type, " Size = ", size};
                    Logger.instance().println(oArr);

                    if (type == 2626) {
                        timeZoneItem = iter.getIdIdNameItem();
                        Object[] oArr2 = {"TimeZoneItem=", timeZoneItem};
                        Logger.instance().println(oArr2);
                    } else if (type == 15978) {
                        int id = iter.readInt();
                        timeStamp = id;
                        Object[] oArr2 = {"BACKUPSET_TIMESTAMP_ITEM=" + type + ", id=" + id};
                        Logger.instance().println(oArr2);
                    } else if (type == 7460) {
                        int id = iter.readInt();
                        // Besides storing the value, this builds the legacy controller if needed
                        // and refreshes the status and icon.
                        setCurrentActivityStatus(id);
                        Object[] oArr2 = {"ACTIVITY_ITEM=" + type + ", id=" + id};
                        Logger.instance().println(oArr2);
                    } else if (type == 8510) {
                        iter.skip(4);// skip the leading 4 bytes before the version string
                        String version = iter.getUTFString();
                        Object[] oArr2 = {"Version = ", version};
                        Logger.instance().println(oArr2);
                        setVersion(version);
                    } else if (type == 8511) {
                        int installedDateInSeconds = iter.readInt();
                        Object[] oArr2 = {"UnixInstalledDate = ", installedDateInSeconds};
                        Logger.instance().println(oArr2);
                        setInstalledDate(installedDateInSeconds);
                    } else if (type == 16001) {
                        Object[] oArr2 = {"DIRECTORY_SHARE_PAIR_ITEM"};
                        Logger.instance().println(oArr2);

                        // Split at the first U+0015 character; for example, "S1" U+0015 "D:\dir"
                        // gives share "S1" and directory "D:\dir". A pair already in the list, as
                        // DirSharePairItem equality judges it, is not added again.
                        String dsPair = iter.getString();
                        String FIELD_DELIMITER = new String(new char[] { '\u0015' });
                        int delimiterIndex = dsPair.indexOf(FIELD_DELIMITER);
                        String share = dsPair.substring(0, delimiterIndex);
                        String directory = dsPair.substring(delimiterIndex + 1);
                        DirSharePairItem pair = new DirSharePairItem(share, directory);
                        if (dirSharePair.contains(pair) == false) {
                            dirSharePair.add(pair);
                        }
                    } else if (type == 8512) {
                        int priority = iter.readInt();
                        Object[] oArr2 = {"priority = ", priority};
                        Logger.instance().println(oArr2);
                        setPriority(priority);
                    } else if (type == 9016) {
                        // Any non-zero int turns the option on.
                        if (iter.readInt() == 0) {
                            setBackupDeletedItemRetension(false);
                        } else {
                            setBackupDeletedItemRetension(true);
                        }
                    } else if (type == 9017) {
                        if (iter.readInt() == 0) {
                            setBackupHiddenMailbox(false);
                        } else {
                            setBackupHiddenMailbox(true);
                        }
                    } else if (type == 2407) {
                        String szDescription = iter.getUTFString();
                        setDescription(szDescription);
                    } else if (type == 9404) {
                        // Only the exact value 1 counts as migrated.
                        setSRMMigrated(iter.readInt() == 1);
                    }

                    // Percentage of items read so far, with integer division rounding down; for
                    // example, item 3 of 12 gives 25.
                    int progress = (100 * iter.getCurrentItemNo()) / iter.getNoOfItems();
                    RuntimeContext.instance().getStatusBar().setProgress(progress);
                } // while iter.next()
                // Cleared once every item has been read.
                RuntimeContext.instance().getStatusBar().setProgress(0);
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
            break;
        default:
            return;
        } // switch packet type
        releaseLockPrivate();
    } // method extractParams

    /**
     * Releases the loading lock and notifies all explorers.
     */
    private synchronized void releaseLockPrivate() {
        // Synchronized on this node, the same monitor getAppTypeParams waits on, so notify may be
        // called here. Both flags mark the load as done before the waiter is woken and the
        // explorers get the -30 notice.
        isLoading = false;
        isVirgin = false;
        try {
            this.notify(); // wakes up the thread waiting in getAppTypeParams
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyAllExplorers(-30);
    }

    /**
     * Matches the command text against the localized menu labels. Backup history also answers to
     * the migration and job history labels, and restore history to the recovery history label. The
     * full backup runs only when the confirmation returns 0, and any unmatched command goes to the
     * parent class.
     */
    @Override
    public void menuAction(String command) {
        if (command.equals(Utilities.EXPLORE)) {
            exploreAction();
        } else if (command.equals(Utilities.VIEW_BACKUP_HISTORY)
                || command.equals(StringBank.MIGRATION_HISTORY.getI18n())
                || command.equals(TreenodeStringBank.JobHistory.getI18n())) {
            viewBackupHistoryAction();
        } else if (command.equals(Utilities.VIEW_RESTORE_HISTORY)
                || command.equals(StringBank.RECOVERY_HISTORY.getI18n())) {
            viewRestoreHistoryAction();
        } else if (command.equals(Utilities.VIEW_SCHEDULES)) {
            scheduledJobAction();
        } else if (command.equals(Utilities.DELETE)) {
            deleteAction();
        } else if (command.equals(TreenodeStringBank.Full_iDataAgent_Backup.getI18n())) {
            if (Utilities.showYesNoMessage(
                    TreenodeStringBank.treenode_ClientApplicationTypeNode_key2.getI18n() + " ",
                    TreenodeStringBank.Full_iDataAgent_Backup.getI18n(),
                    3) == 0) {
                backupIDataAgent();
            }
        } else if (command.equals(Utilities.CLEANCLIENT)) {
        	cleanClient();
        } else if (command.equals(Utilities.RECONFIGURE)){
        	reconfigureIDAAgent();
        } else if (command.equalsIgnoreCase(XChangeStringBank.Discover_PSTs.getI18n())) {
        	// Runs the PST discovery action directly, passing a null event.
        	new DiscoverPSTAction(this).actionPerformed(null);
        } else {
            super.menuAction(command);
        }
    } // method menuAction

    /**
     * Observer for the server replies to deleteAction, which passes this node to the control call.
     * Type 8 ends the exchange: explorers are told, the lock is released and the progress bar is
     * cleared. In a type-9 packet, an item of type 2051 with id 0 carries an error text to show,
     * and any other id refreshes the node.
     */
    @Override
    public void update(Observable obj, Object arg) {
        GUIMessageIterator iter = (GUIMessageIterator) arg;
        switch (iter.getType()) {
        case 8:
            notifyAllExplorers(-1);
            releaseLock();
            RuntimeContext.instance().getStatusBar().setProgress(0);
            break;

        case 9:
            try {

                int noOfItems = iter.getNoOfItems();
                Object[] oArr1 = {"Number of Items = " + noOfItems};
                Logger.instance().println(oArr1);

                int currentItemNo = 0;
                while (iter.next()) {
                    int type = iter.getItemType();
                    int size = iter.getItemSize();
                    Object[] oArr = {"Type = " + type + " Size = " + size};
                    Logger.instance().println(oArr);

                    if (type == 2051) {
                        IdNameItem idNameItem = iter.getIdNameItem();
                        if (idNameItem.getId() == 0) {
                            Utilities.showErrorMessage(idNameItem.getName());
                        } else {
                            // deleteAction returns success
                            gumRefresh();
                        }
                    } else {
                        // Unknown items are discarded so the iterator stays aligned on the next
                        // item.
                        iter.discard();
                        Object[] oArr2 = {" Unreconized type = " + type};
                        Logger.instance().println(oArr2);
                    }
                    // Computed before the counter is incremented, so four items show 0, 25, 50 and
                    // 75.
                    int progress = (100 * currentItemNo) / noOfItems;
                    RuntimeContext.instance().getStatusBar().setProgress(progress);
                    currentItemNo++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;

        default:
            break;
        } // switch packet type
    } // method update

    @Override
    public void gumRefresh() {
        // Runs the inherited refresh on a pooled thread, so callers such as the reply handler in
        // update do not wait for it.
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            @Override
            public void run() {
                superGumRefresh();
            }
        });
    }

    protected void superGumRefresh() {
        // Calls the inherited refresh directly; calling gumRefresh from the pooled job would only
        // queue another job.
        super.gumRefresh();
    }

    public void deleteAction() {
        // Stops if the user declines the delete or the archive job check returns false.
        if (Utilities.confirmDeleteOperation(getContext(), toString()) == false) {
            return;
        }

        CvEntity entity = getEntity();
        List<CvEntity> alist = new ArrayList<CvEntity>();
        alist.add(entity);
        boolean agent = ArchiveJobExistanceCheck.instance().archiveJobExistanceCheck(getContext(),
                alist, null);
        if (agent == false) {
            return;
        }

        isDeleteActioPerformed = true;
        // An entity that names a backup set but no subclient is deleted through the backup set
        // control call, and any other through the agent control call. Both pass operation 2 and
        // this node as observer, so the reply reaches update.
        if (entity != null
                && (entity.getBackupsetId() > 0 && entity.getSubclientId() <= 0)) {
            CommCellRuntimeContext
                    .instance(getContext())
                    .getGUIServer()
                    .backupSetControl(entity.getClientIdNameItem(),
                            entity.getAppTypeIdNameItem(), entity.getInstanceIdNameItem(),
                            entity.getBackupSetIdNameItem(), 2, this);
        } else {
            CommCellRuntimeContext
                    .instance(getContext())
                    .getGUIServer()
                    .appTypeControl(getClientNode().getIdNameItem(),
                            getIdNameItem(), 2, this);
        }
    } // method deleteAction
    
    /**
     * On the Swing thread, refreshes the client node after the agent was deleted,
     * loads its agents again and clears the delete flag.
     */
    protected void refreshClientAfterAgentDelete() {
        // All in one Swing task: the client node is refreshed before its agents are reloaded, and
        // the delete flag is cleared last.
        SwingUtilities.invokeLater(() -> {
            getParentClientNode().refresh(getParent());
            reloadClientAgents();
            isDeleteActioPerformed = false;
        });
    }

    /**
     * Loads the client's agents again on the Swing thread, as a release, reconfigure or delete of
     * this agent changes them (gumRefresh's refresh(null) of the client reloads nothing).
     */
    private void reloadClientAgents() {
        // A node with no client ancestor reloads nothing.
        ClientNode client = getParentClientNode();
        if (client != null)
            SwingUtilities.invokeLater(client::reloadChildren);
    }

    public int getCurrentActivityStatus() {

        // Returns the last raw activity value stored by setCurrentActivityStatus, or the starting
        // value.
        return currentActivityStateValues;
    }

    public boolean getBackup() {

        return backup;
    }

    public boolean getRestore() {

        return restore;
    }

    public void setBackup(boolean backup) {

        this.backup = backup;
        // The XML controller must already exist (setParent or setBackupandRestore builds it); the
        // flag is kept both here and in the controller.
        controllerXML.setBackup(backup);

    }

    public void setRestore(boolean restore) {

        this.restore = restore;
        // Same precondition as setBackup: the XML controller must exist before this call.
        controllerXML.setRestore(restore);

    }

    public void setBackupandRestore() {
        // Builds the XML controller only when it is missing, seeding it with the current backup
        // and restore flags.
        if (controllerXML == null)
            createControllerXML();
    }

    /**
     * Update icons and sets the Backup / Restore as per the status
     */
    public void updatestatusforGUI() {
        updateStatusXML();
    }

    public void setClientForNode(Client client) {
        clientNode = client;
    }

    public Client getClientForNode() {
        return clientNode;
    }

    public void setCurrentActivityStatus(int id) {
     // Keeps the raw value, builds the legacy controller on first use and hands it the value.
     // updateStatus then sets the children's offline state and redraws the icon.
     int activity = id;
     this.currentActivityStateValues = id;
     if(controller == null)
         createController();
     
     controller.setCurrentValues(activity);
     updateStatus();
    }

    protected void createController() {
         // The first constructor argument is picked by agent type in this order: content index
         // types 515, EDC types 1, DAG-associated clients 2, all others 3.
         if (GUIMessage.isContentIndexAppType(getId())) {
             controller = new ActivityController(515,
                     getCurrentActivityStatus(),this, new Vector(), 7453,getContext());
        } else if (GUIMessage.isExMbContentIndexAppType(getId())) {
            controller = new ActivityController(515,
                    getCurrentActivityStatus(),this, new Vector(), 7453,getContext());
        } else if(GUIMessage.isEDCApptype(getId())){
            controller = new ActivityController(
                    1,
                    getCurrentActivityStatus(),this, new Vector(), 7453,getContext());
        } else if(isDAGAssociatedClient()) {
            controller = new ActivityController(
                    2,
                    getCurrentActivityStatus(),this, new Vector(), 7453,getContext());
        } else {
    
            controller = new ActivityController(
                    3,
                    getCurrentActivityStatus(),this, new Vector(), 7453,getContext());
        }
        // The entity carries the CommCell id and this agent's id; it gets a client id only when a
        // client node lies above.
        GenericEntity entity = new GenericEntity();
        entity.setCommCellId(getCommCellId());
        entity.setApplicationId(getId());
        // when adding to toplevel this becomes null !!
        if (getParentClientNode() != null) {
            entity.setClientId(getClientID());
        }
        controller.setEntity(entity);
        // A node already marked for delete starts its controller in the uninstalled state.
        if (super.isMarkedForDelete()) {
            controller.setUninstalledState(true);
        }
    }
    
    private boolean isDAGAssociatedClient() {
        // True only for agent id 53 under a client node whose Client reports DAG association; any
        // other id or a missing client node gives false.
        if( this.getId() != 53 ) {
            return false;
        }
        ClientNode clientNode = getParentClientNode();
        if( clientNode == null ) {
            return false;
        }
        return clientNode.getClient().isDAGAssociatedClient();
    }

    public boolean isNasFC() {
    	
    	// True when the node's Client has OS type 16, 17, 19 or 29, or passes one of the three
    	// ClientsUtil checks on its id. A node without a Client gives false.
    	Client cl = getClientForNode();
    	 
    	 if(clientNode!=null && (cl != null)) {
    		 if(cl.getOsType() == 16 || 
        			 cl.getOsType() == 19 ||
        			 cl.getOsType() == 17	||
        			 cl.getOsType() == 29	||
        			 ClientsUtil.getInstance(getContext()).isIsilon(cl.getId()) ||
        			 ClientsUtil.getInstance(getContext()).isDellScalableFileSystem(cl.getId()) ||
        			 ClientsUtil.getInstance(getContext()).isHuawei(cl.getId())
        		) {
        		 return true;
        	 }
         }
    	return false;
    }
    
    public boolean isNasIsilon() {
	   	Client cl = getClientForNode();
    	// Needs both OS type 19 and ClientsUtil's isIsilon check on the client id.
    	if(cl != null && cl.getOsType() == 19 &&
    	        ClientsUtil.getInstance(getContext()).isIsilon(cl.getId())) {
   		 return true;
   	 }
    	return false;
    }
    
    public boolean isNasDellScalableFileSystem() {
       Client cl = getClientForNode();
       // Needs the same OS type 19 test together with ClientsUtil's isDellScalableFileSystem
       // check.
       if(cl != null && cl.getOsType() == 19 &&
               ClientsUtil.getInstance(getContext()).isDellScalableFileSystem(cl.getId())) {
            return true;
        }
        return false;
    }
    
    private boolean isReferenceCopyClient() {
        // A node without a Client object is not treated as a reference copy client.
        Client cl = getClientForNode();
        if(cl == null) {
            return false;
        }
        return cl.isReferenceCopyClient();
    }

    @Override
    public ActivityController getController() {
        return (controller);
    }

    public ActivityControllerXML getControllerXML() {
        return (controllerXML);
    }

    @Override
    public void updateStatus() {

        // Backup set children go offline unless both activity 1 and activity 2 are enabled on the
        // legacy controller; the icon is redrawn afterwards.
        setChildrenOffline(isOffline());
        setIconAccordingToStatus();
    }

    @Override
    public void updateStatusXML() {
        
        // The XML counterpart of updateStatus, using the XML controller's flags and this node's
        // id.
        setChildrenOffline(isOfflineXML());
        setIconAccordingToStatusXML(getId());
    }
    
    private boolean isDataguardClient() {
        Client cl = getClientForNode();
        if(cl!=null){
            return cl.isDataguardClient();
        }else{
            return false;
        }
     }

    protected void setIconAccordingToStatus() {

        // The icon pair comes from the first test that matches, top to bottom, so the order
        // decides when an id passes several tests. A reference copy client that is neither a
        // Windows nor a Unix file system type gets no icon from this chain. An empty uninstalled
        // name means a grayscale copy of the normal icon when the node is marked for delete.
        if (isReferenceCopyClient()) {
            if (GUIMessage.isWindowsFileSystemIDA(getId()))
                applyStatusForTheApptypeNodeXML("windows_16", "windows_16_uninstalled");
            else if (GUIMessage.isUnixAppType(getId()))
                applyStatusForTheApptypeNodeXML("unix_16", "unix_16_uninstalled");
        }
        else if (getId() == 47 || getId() == 50)
            applyStatusForTheApptypeNode("QRappTypeNodeIcon", "QRappTypeNodeUninstalledIcon");
        else if (getId() == 72)
            applyStatusForTheApptypeNode("qrdInstalledIcon", "qrdUnInstalledIcon");
        else if(isDataguardClient())
            applyStatusForTheApptypeNode("dataguard", "");
        else if (getId() == 80)
            applyStatusForTheApptypeNode("racInstalledIcon", "racUnInstalledIcon");
        else if (getId() == 103)
            applyStatusForTheApptypeNode("db2DPFInstalledIconAllActivity", "db2DPFUnInstalledIcon");
        else if (GUIMessage.isExchangeMailboxArchiver(getId()))
            applyStatusForTheApptypeNode("Exchange_Archiver_16",
                    "Exchange_Archiver_uninstall_16");
        else if (GUIMessage.isXPublicFolderAppType(getId()))
            applyStatusForTheApptypeNode("AgentView_PublicDolder_16",
                    "AgentView_PublicFolder_inactive_16");
        else if (GUIMessage.isExchangeComplainceArchiver(getId()))
            applyStatusForTheApptypeNode("Compliance_Archiver_16",
                    "Compliance_Archiver_uninstall_16");
        else if (GUIMessage.isExchangeMailboxAppType(getId()))
            applyStatusForTheApptypeNode("AgentView_MailBox_16",
                    "AgentView_MailBox_uninstall_16");
        else if (GUIMessage.isExchangeOnePassAppType(getId()))
            applyStatusForTheApptypeNode("Agent_MailBox_New_16",
                    "Agent_MailBox_New_uninstall_16");
        else if (GUIMessage.isExchangeDBAppType(getId()))
            applyStatusForTheApptypeNode("Agent_Exchange_db_New_16",
                    "Agent_Exchange_db_New_uninstall_16");
        else if (GUIMessage.isSharePointDoc(getId()))
            applyStatusForTheApptypeNode("AgentView_SharePoint_16",
                    "AgentView_SharePoint_16_Uninstalled");
        else if (GUIMessage.isDocumentumIda(getId()))
            applyStatusForTheApptypeNode("AgentView_Documentum_16",
                    "AgentView_Documentum_uninstall_16");
        else if (GUIMessage.isVirtualServerIDA(getId()))
            applyStatusForTheApptypeNode("AgentView_VirtualServer_16",
                    "AgentView_VirtualServer_uninstalled_16");
        else if(GUIMessage.isFSDMA(getId()))
            applyStatusForTheApptypeNode("AgentView_Archiver_16",
                        "AgentView_Archiver_uninstall_16");
        else if(GUIMessage.isDMA(getId()))
                applyStatusForTheApptypeNode("AgentView_Archiver_16",
                            "AgentView_Archiver_uninstall_16");
        else if(GUIMessage.isFileReplicationAgent(getId()))
            applyStatusForTheApptypeNode("AgentView_CDR_16",
                        "AgentView_CDR_uninstall_16");
        else if (GUIMessage.isWorkstationAgent(getId()))
            applyStatusForTheApptypeNode("Work_Station_BE_RE_16X16",
                    "Work_Station_uninstalled_16X16");else if (GUIMessage.isImageLevelLikeIDA(getId()))
        applyStatusForTheApptypeNode("AgentView_ImageLevel_16",
                "AgentView_ImageLevel_Uninstall_16");
        else if (getId() == 41)
            applyStatusForTheApptypeNode("AgentView_DirectoryService_16","");
        else
            applyStatusForTheApptypeNode(
                    isDBGroup(getId()) ? "DBappTypeNodeIcon" : "appTypeNodeIcon",
                    isDBGroup(getId()) ? "DBappTypeNodeUninstalledIcon" : "appTypeNodeUninstalledIcon");
        
         // Runs after the chain, so NAS agent types always end with the NAS icons whatever branch
         // ran before.
         if(GUIMessage.isNasAppType(getId())){
             applyStatusForTheApptypeNode("NAS_Agent","NAS_Agent_uninstalled");
         }
     }

    protected   void setIconAccordingToStatusXML(int appTypeId) {
        // Same first-match order as the legacy method, with these differences: clients that pass
        // isNasFC join reference copy clients in the Windows/Unix branch, and the APPGRP_ORACLE
        // group and id 134 have their own icon pairs. The id 134 test reads getId() rather than
        // the argument.
        if(isReferenceCopyClient() || isNasFC()) {
            if(GUIMessage.isWindowsFileSystemIDA(appTypeId))
                applyStatusForTheApptypeNodeXML("windows_16", 
                                                "windows_16_uninstalled");
            else if(GUIMessage.isUnixAppType(appTypeId))
                applyStatusForTheApptypeNodeXML("unix_16", "unix_16_uninstalled");
        }
        else if(appTypeId == 47 || appTypeId == 50)
        {
            applyStatusForTheApptypeNodeXML("QRappTypeNodeIcon",
                                            "QRappTypeNodeUninstalledIcon");
        }
        else if(appTypeId == 72)
        {
            applyStatusForTheApptypeNodeXML("qrdInstalledIcon",
                                            "qrdUnInstalledIcon");
        }
        else if(appTypeId == 103)
        {
            applyStatusForTheApptypeNodeXML("db2DPFInstalledIconAllActivity",
                                            "db2DPFUnInstalledIcon");
        }
        else if(GUIMessage.isExchangeMailboxArchiver(appTypeId))
        {
            applyStatusForTheApptypeNodeXML("Exchange_Archiver_16",
                    "Exchange_Archiver_uninstall_16");
        }
        else if(GUIMessage.isXPublicFolderAppType(appTypeId))
        {
            applyStatusForTheApptypeNodeXML("AgentView_PublicDolder_16",
                    "AgentView_PublicFolder_inactive_16");
        }
        else if(GUIMessage.isExchangeComplainceArchiver(appTypeId))
        {
            applyStatusForTheApptypeNodeXML("Compliance_Archiver_16",
                                         "");
        }
        else if(GUIMessage.isExchangeMailboxAppType(appTypeId))
        {
            applyStatusForTheApptypeNodeXML("AgentView_MailBox_16",
                    "AgentView_MailBox_uninstall_16");
        }
        else if(GUIMessage.isExchangeOnePassAppType(appTypeId))
        {
            applyStatusForTheApptypeNodeXML("Agent_MailBox_New_16",
                    "Agent_MailBox_New_uninstall_16");
        }
        else if (GUIMessage.isExchangeDBAppType(appTypeId))
        {
            applyStatusForTheApptypeNode("Agent_Exchange_db_New_16",
                    "Agent_Exchange_db_New_uninstall_16");
        }
        else if (GUIMessage.isSharePointDoc(appTypeId))
            applyStatusForTheApptypeNodeXML("AgentView_SharePoint_16",
                                            "AgentView_SharePoint_16_Uninstalled");
        else if (GUIMessage.isDocumentumIda(appTypeId))
            applyStatusForTheApptypeNodeXML("AgentView_Documentum_16",
                    "AgentView_Documentum_uninstall_16");
        else if (GUIMessage.isVirtualServerIDA(appTypeId))
            applyStatusForTheApptypeNodeXML("AgentView_VirtualServer_16", 
                    "AgentView_VirtualServer_uninstalled_16");
        else if(GUIMessage.isFSDMA(appTypeId))
            applyStatusForTheApptypeNodeXML("AgentView_Archiver_16",
                        "AgentView_Archiver_uninstall_16");
        else if(GUIMessage.isDMA(appTypeId))
            applyStatusForTheApptypeNodeXML("AgentView_Archiver_16",
                        "AgentView_Archiver_uninstall_16");
        else if(GUIMessage.isFileReplicationAgent(appTypeId))
            applyStatusForTheApptypeNodeXML("AgentView_CDR_16",
                        "AgentView_CDR_uninstall_16");
        else if (GUIMessage.isWorkstationAgent(appTypeId))
            applyStatusForTheApptypeNodeXML("Work_Station_BE_RE_16X16",
                                        "Work_Station_uninstalled_16X16");else if (GUIMessage.isImageLevelLikeIDA(appTypeId))
        applyStatusForTheApptypeNodeXML("AgentView_ImageLevel_16",
                "AgentView_ImageLevel_Uninstall_16");
        else if (appTypeId == 41)
            applyStatusForTheApptypeNodeXML("AgentView_DirectoryService_16",
                                            "AgentView_DirectoryService_uninstalled_16");
        else if (GUIMessage.APPGRP_ORACLE.isIdExists(appTypeId))
            applyStatusForTheApptypeNodeXML("oracleApplication", "uninstalledoracleAgent");
        else if(getId() == 134)
        	applyStatusForTheApptypeNodeXML("cloud_apps", "cloud_apps_uninstalled");
        else
            applyStatusForTheApptypeNodeXML(
                    isDBGroup(appTypeId) ? "DBappTypeNodeIcon" : "appTypeNodeIcon",
                    isDBGroup(appTypeId) ? "DBappTypeNodeUninstalledIcon" : "appTypeNodeUninstalledIcon");
                                                                     
        // Overrides whatever icon the chain above set.
        if(GUIMessage.isNasAppType(appTypeId)){
            applyStatusForTheApptypeNodeXML("NAS_Agent","NAS_Agent_uninstalled");
        }
        
    }

    private void setActivityBasedOnParent() {
    
        // Copies only disabled states from the parent client's controller, for activities 1, 2 and
        // 512; an enabled parent leaves this node's settings alone. The parent must be a
        // ClientNode, or the cast throws, and this node's legacy controller must exist.
        ClientNode clientNode = (ClientNode) getParent();
       if (clientNode != null) {
          ActivityController clientController = clientNode.getController();
          boolean backupVaules = clientController
                   .getCurrentStatus(1);
          boolean restoreValues = clientController
                   .getCurrentStatus(2);
          boolean archiveValue = clientController
                   .getCurrentStatus(512);

          // set only if parent is disabled
          if (backupVaules == false) {
             controller.setActivityStatus(1,
                        backupVaules);
          }
          if (restoreValues == false) {
             controller.setActivityStatus(2,
                        restoreValues);
          }
          if (archiveValue == false) {
             controller.setActivityStatus(512,
                        archiveValue);
          }
       }
    }

    /**
     * Nothing is done while an activity change is in progress.
     */
    @Override
    public void activityControlInProgress(int activity, boolean enable) {
    }

    @Override
    public void activityControlInProgress(int[] activity, boolean enable) {
    }
    
    @Override
    public void setMarkedForDelete(boolean flag) {
        // Keeps the controller's uninstalled state in step with the delete mark.
        super.setMarkedForDelete(flag);
        setUninstalled(flag);
    }

    public void setUninstalled(boolean flag) {
        if (controller != null) // controller can be null
            controller.setUninstalledState(flag);
    }

    @Override
    public void loadProperties() {
    }

    public synchronized void getAppTypeParams(Observer obs) {
        // Asks the GUI server for this agent's properties, with obs as the observer, then blocks
        // on this node's monitor. wait gives up the monitor, so releaseLockPrivate can take it and
        // notify once extractParams has handled a type 8 or 9 packet.
        int appTypeId = this.getId();
        int clientId = getClientID();
        CommCellRuntimeContext.instance(getContext()).getGUIServer()
                .getAppTypeProperties(CommCellRuntimeContext.DEFAULT_DOMAIN_ID, clientId,
                        appTypeId, obs);
        try {
            this.wait(); // wait until releaseLockPrivate notifies
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setChildrenOffline(boolean enable) {
        // Only BackupSetNode children are touched; other child types keep their state.
        int size = super.getChildCount();
        for (int i = 0; i < size; i++) {
            Object ch = super.getChildAt(i);
            if (ch instanceof BackupSetNode)
                ((BackupSetNode) ch).setOffline(enable);
        }
    }

    public boolean isOffline() {
        // Online only when both activity 1 and activity 2 are enabled; for example, 1 on and 2 off
        // gives offline. This needs the legacy controller to exist.
        if ((controller.getCurrentStatus(1) == true && controller
                .getCurrentStatus(2) == true)) {
            return false;
        } else
            return true;
    }
    public boolean isOfflineXML() {
        // Same rule applied to the XML controller's backup and restore flags; needs that
        // controller to exist.
        if ((controllerXML.getBackup() == true && controllerXML
                .getRestore() == true)) {
            return false;
        } else
            return true;
    }    

    @Override
    public void add(CommNetTreeNode newNode) {

    	// Dummy cloud instance nodes of the git types, and of the two other instance types tested
    	// here, are dropped without being added.
    	if(newNode instanceof  CCDummyInstanceNode) {
    		CloudAppsInstanceType instanceType = ((CCDummyInstanceNode) newNode).getCloudInstanceType();
    		if (CloudAppClientUtils.isGitType(instanceType) || instanceType == CloudAppsInstanceType.AMAZON_DYNAMODB || instanceType == CloudAppsInstanceType.GCP_SPANNER)
    			return;
    	}
    
        super.add(newNode);
        // A new backup set child takes this node's offline state from the controller that matches
        // the agent's protocol.
        if (newNode instanceof BackupSetNode) {
            if(GUIMessage.isXMLProtocolIDA(appTypeId)) {
                ((BackupSetNode) newNode).setOffline(isOfflineXML());
            }else{
                ((BackupSetNode) newNode).setOffline(isOffline());
            }
        }
    }

    @Override
    public CvEntity getEntity() {
    	
        // The entity is built at agent level.
        return getEntity(EntityType.APPTYPE_ENTITY);
    }

    @Override
    public ClientNode getClientNode() {

        // Resolved from the client registry by entity id; a client configuration policy is in none
        // of its lists, so the agent of a policy finds the policy it lies under, up the tree.
        ClientNode client = ClientsNode.instance(getContext()).getClientForId(
                getEntity().getClientId());
        return client != null ? client : super.getClientNode();
    }

    protected int getOptions() {

        // No option bits are handed to BackupTypeOptionDialog from here.
        return 0x0;

    }

    protected int getAvailableBackupOptions() {
        // Bit mask of backup choices offered. 199 has bit 2 set (199 & 2 = 2), so backupIDataAgent
        // keeps the dialog's default selection.
        return 199;
    }

    public void backupIDataAgent() {
        String backupOption = MessageFormat.format(TreenodeStringBank.Backup_Options_for_10012
                .getI18n(), toString());
        // The lower levels are filled with id-0 placeholder items labelled all partitions, not
        // applicable and all subclients.
        BackupTypeOptionDialog bod = new BackupTypeOptionDialog(getContext(), 
                backupOption, getOptions(),
                getClientNode().getIdNameItem(), 
                getIdNameItem(),
                new IdNameItem(0, TreenodeStringBank.All_Partitions.getI18n()),
                new IdNameItem(0, StringBank.NOT_APPLICABLE.getI18n()),
                new IdNameItem(0, StringBank.ALL_SUBCLIENTS.getI18n()));
        int iAvailableBackupOptions = getAvailableBackupOptions();
        // When the mask lacks bit 2, for example with 5 (5 & 2 = 0), selection 1 is made before
        // the mask is applied and the dialog is shown.
        if ((iAvailableBackupOptions & 2) == 0) {
            bod.setCurrentSelection(1);
        }
        bod.setAvailableBackupOptions(iAvailableBackupOptions);
        bod.setVisible(true);// Display the dialog and execute the logic
    }

    /**
     * Synchronized with the setter; extractParams writes the field directly.
     */
    public synchronized int getTimeStamp() {
        return timeStamp;
    }

    public synchronized void setTimeStamp(int stamp) {
        timeStamp = stamp;
    }

    public void setSqlInstanceAutoDiscoveryOption(boolean enableSqlInstanceAutoDiscovery) {
        this.enableSqlInstanceAutoDiscovery = enableSqlInstanceAutoDiscovery;
    }

    public boolean getSqlInstanceAutoDiscoveryOption() {
        return enableSqlInstanceAutoDiscovery;
    }

    public boolean isNeedMoreConfig() {

        return needMoreConfig;
    }

    public void setNeedMoreConfig(boolean needMoreConfig) {

        this.needMoreConfig = needMoreConfig;
    }

    public void setDefaultFlag(int def) {
        // Any non-zero value maps to true.
        if (def == 0) {
            defaultFlag = false;
        } else {
            defaultFlag = true;
        }
    }

    public boolean getDefaultFlag() {
        return defaultFlag;
    }
    
    public boolean isEnableAgentForSRM() {
        return this.isEnableAgentForSRM;
    }
    
    public void setEnableAgentForSRM(boolean enable) {
        this.isEnableAgentForSRM = enable;
    }
        
    public boolean isSRMMigrated() {
        return this.isSRMmigrated;
    }
    
    public void setSRMMigrated(boolean b) {
        this.isSRMmigrated = b;
    }
    
    /**
     * 0. Check if WinSRMDC agent is installed 
     * 1. Check if client SRMDC is enabled
     * 2. Check if current agent is Windows Filesystem agent
     * 3, If 1&2 are true, then we have SRM agent
     */
    public boolean isWinSRMEnabled() {
        // Id 600 returns true before the SRM data collection flag is consulted.
        if(this.getId() == 600) {
            return true;
        }
        if(isSRMDCEnabled()) {
            if(GUIMessage.isW2KFileSystemAppType(this.getId())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Adds nothing here.
     */
    public void addSRMNodes() { }
    
    public void setExchangeServerId(int id) {
        exchangeServerId = id;
    }
    
    public int getExchangeServerId() {
        return exchangeServerId;
    }
    
    /**
     * Requests agent properties at the given level through one APPTYPE entity that names only the
     * client id; propertyActionXML picks its own agent out of the returned list. A
     * GenericEntityResponse with a positive error code shows its text. Error replies and other
     * reply types give null, while remote failures reach the caller.
     */
    protected GetAgentPropertiesResponse applicationProperties(ListPropertyLevels level, String clientName, int clientId) throws Exception {
        GetAgentPropertiesResponse getAgentPropertiesResponse = null;
        Object response = null;
        GetAgentPropertiesRequest getAgentPropertiesRequest = new GetAgentPropertiesRequest();
        Associations association = new Associations();
        List<GenericEntity> entityList = new ArrayList<GenericEntity>();
        GenericEntity genericEntity = new GenericEntity();
        genericEntity.setClientId(clientId);
        genericEntity.set_type_(EntityType.APPTYPE_ENTITY);
        entityList.add(genericEntity);
        association.setEntity(entityList);
        
        ListOptions filterOptions = new ListOptions();
        filterOptions.setPropertyLevel(level);
        getAgentPropertiesRequest.setFilterOptions(filterOptions);
        getAgentPropertiesRequest.setAssociation(association);
        response = XMLServerObject.getInstance(getContext()).requestServer(getAgentPropertiesRequest);
        if (response instanceof GetAgentPropertiesResponse) {
            getAgentPropertiesResponse = (GetAgentPropertiesResponse) response;
        } else if (response instanceof GenericEntityResponse) {
            if ( ((GenericEntityResponse) response).getErrorCode() > 0) {
                Utilities.showErrorMessage(((GenericEntityResponse) response).getErrorString());
                getAgentPropertiesResponse = null;
            }
        }
        return getAgentPropertiesResponse;
    }
    
    /**
     * Opens the XML property dialog, editable or read-only depending on the delete mark, licensing
     * and whether the edit lock can be taken.
     */
    protected void propertyActionXML() throws Exception {
        JDialog dlg = null;
        boolean hasLock = false;

        // Every return path after this line must reset the busy cursor. The OnePass return resets
        // it before its modal dialog shows and releases the lock once the dialog has closed.
        BaseFrame.instance().setFullBusyCursor();
        // Hands the client and agent id pairs to the XML controller before any dialog uses it.
        this.getControllerXML().setItemsToSend(getItemsToSend());
        ClientNode cNode = ClientsNode.instance(getContext()).getClientForId(
                getEntity().getClientId());
        IDAInfo idaInfo = getIdaInfo();
        // Read anew on each open, as a client's properties are: a save leaves in the cached info
        // only the activities it changed.
        GetAgentPropertiesResponse read = applicationProperties(ListPropertyLevels.ExtentedProperties,
                idaInfo.getIdaEntity().getClientName(), idaInfo.getIdaEntity().getClientId());
        // Replaces the cached info with the returned entry whose application id matches; with no
        // reply or no match the cached info is kept.
        for (IDAInfo agent : read == null ? new ArrayList<IDAInfo>() : read.getAgentProperties())
            if (agent.getIdaEntity().getApplicationId() == idaInfo.getIdaEntity().getApplicationId())
                setIdaInfo(idaInfo = agent);
        // A deleted agent on a client whose CommCell package is absent gets a dialog without
        // taking the lock. The dialog is editable only when selective deletion is licensed, and
        // then the tabs of an uninstalled agent are disabled.
        if (idaInfo.getAgentProperties().getIsMarkedDeleted() && cNode.isCommCellPackageAbsent()) {
            if (!LicenseType.instance(getContext()).isSelectiveDeletionLicensed()) {
                dlg = newApplicationPropertyDialog(this, idaInfo, false);
            } else {
                dlg = newApplicationPropertyDialog(this, idaInfo, true);
                if (dlg instanceof ApplicationPropertyDialogXML)
                    ((ApplicationPropertyDialogXML) dlg).disableTabsifUninstalled();
                else if (dlg instanceof ApplicationPropertyDialog)
                    ((ApplicationPropertyDialog) dlg).disableTabsifUninstalled();
            }
        } else if (getLock(2009, ((CommNetTreeNode) getParent()).getId(),
                2230, getId(), 0, 0) == true) {
            // The lock is taken on the parent node's id and this agent's id, with the same
            // constants as getItemsToSend. OnePass agent types open their own creation flow
            // instead of the property dialog, and release the lock once it returns.
            hasLock = true;
            if (GUIMessage.isExchangeOnePassAppType(getId())) {
                BaseFrame.instance().resetFullBusyCursor();
                new ExchangeOnePassClientCreation(this, getContext(), idaInfo, controllerXML);
                cancelLock(0);
                return;
            }
            dlg = newApplicationPropertyDialog(this, idaInfo, true);
        } else {
            // The lock was refused: a result of 2 from the warning ends without any dialog, and
            // any other result opens the dialog read-only.
            hasLock = false;
            if (Utilities.showOKCancelMessage(getLockErrorMessage(), StringBank.WARNING.getI18n(),
                    1) == 2) {
                BaseFrame.instance().resetFullBusyCursor();
                return;
            } else {
                dlg = newApplicationPropertyDialog(this, idaInfo, false);
            }
        }
        BaseFrame.instance().resetFullBusyCursor();
        // The lock taken above is released only after setVisible returns.
        dlg.setVisible(true);
        if (hasLock) {
            // Release lock
            cancelLock(0);
        }
    }
    
    protected void createControllerXML() {
        // Same type-based choice of first argument as createController. The XML controller is
        // seeded with the current backup and restore flags, and its entity also carries the
        // APPTYPE type.
        if (GUIMessage.isContentIndexAppType(getId())) {
            controllerXML = new ActivityControllerXML(515,
        		 backup,restore, this, new Vector(), 7453,getContext());
       } else if (GUIMessage.isExMbContentIndexAppType(getId())) {
            controllerXML = new ActivityControllerXML(515,
                  backup,restore, this, new Vector(), 7453,getContext());
       } else if(GUIMessage.isEDCApptype(getId())){
            controllerXML = new ActivityControllerXML(
                    1,
                   backup,restore, this, new Vector(), 7453,getContext());
       } else if(isDAGAssociatedClient()) {
            controllerXML = new ActivityControllerXML(
                    2,
                   backup,restore, this, new Vector(), 7453,getContext());
       } else {
          controllerXML = new ActivityControllerXML(
                    3,
                    backup,restore, this, new Vector(), 7453,getContext());
       }
       GenericEntity entity = new GenericEntity();
       entity.setCommCellId(getCommCellId());
       entity.setApplicationId(getId());
       entity.set_type_(EntityType.APPTYPE_ENTITY);
       // when adding to toplevel this becomes null !!
       if (getParentClientNode() != null) {
          entity.setClientId(getClientID());
       }
       controllerXML.setEntity(entity);
       if (super.isMarkedForDelete()) {
          controllerXML.setUninstalledStateXML(true);
       }
    }    
    
    protected void propertyAction1() {
        // XML agent types go to propertyActionXML and the others to propertyAction, which does
        // nothing here; exceptions from either are only printed.
        try {
            if(GUIMessage.isXMLProtocolIDA(appTypeId))
                propertyActionXML();
            else
                propertyAction();
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    protected void propertyAction() throws Exception { 
     }    
        
    protected JDialog newApplicationPropertyDialog(ClientApplicationTypeNode agentNode, IDAInfo info, boolean isEnable) throws Exception {
        // EDC-discovered clients always get a read-only dialog, whatever the caller asked for.
        if (getClientNode().isEdcDiscoveredClient()) {
            isEnable = false;
        }
        // A client accepted by RDSUtils.isPseudoAmazonClient, with agent id 22, 104 or 125, gets
        // the cloud database dialog. Every other case gets the XML application dialog, and both
        // are bound to the XML controller.
        if (RDSUtils.isPseudoAmazonClient(getContext(), info.getIdaEntity().getClientId())
                && (info.getIdaEntity().getApplicationId() == 22
                        || info.getIdaEntity().getApplicationId() == 104
                        || info.getIdaEntity().getApplicationId() == 125)) {
    		return new CloudDatabaseApplicationPropertyDialog(agentNode, info, getContext(),
    				isEnable, controllerXML, false);
        }
        return new ApplicationPropertyDialogXML(agentNode, info, getContext(), isEnable, controllerXML);
    }    
    
    /**
     * Asks for the instances of one agent on one client at the given level. Error replies with a
     * positive code, other reply types and any exception all give null, and the errors are shown
     * to the user here, so callers only need the null check.
     */
    protected GetInstancePropertiesResponse InstanceNodeList(ListPropertyLevels level, int clientId, int applicationId) {
        GetInstancePropertiesResponse getInstancePropertiesResponse = null;
        Object response = null;
        try {
            GetInstancePropertiesRequest request = new GetInstancePropertiesRequest();
           
            ListOptions listOptions = new ListOptions();
            listOptions.setPropertyLevel(level);
            request.setFilterOptions(listOptions);
            
            GenericEntity entity = new GenericEntity();
            entity.setClientId(clientId);
            entity.setApplicationId(applicationId);
            entity.set_type_(EntityType.INSTANCE_ENTITY);
            ArrayList<GenericEntity> entityList = new ArrayList<GenericEntity>();
            entityList.add(entity);
            Associations associations = new Associations();
            associations.setEntity(entityList);
            request.setAssociation(associations);
            response = XMLServerObject.getInstance(getContext()).requestServer(request);
            if (response instanceof GetInstancePropertiesResponse) {
                getInstancePropertiesResponse = (GetInstancePropertiesResponse) response;
            } else if (response instanceof GenericEntityResponse) {
                if ( ((GenericEntityResponse) response).getErrorCode() > 0) {
                    Utilities.showErrorMessage(((GenericEntityResponse) response).getErrorString());
                    getInstancePropertiesResponse = null;
                }
            }
        } catch (Exception e) {
            Utilities.showErrorMessage(e.getMessage());
            getInstancePropertiesResponse = null;
        }
        return getInstancePropertiesResponse;
    }    
    
    @Override
    public Object loadSummary() {
        // Points the shared summary request at this agent before the inherited load runs.
        GenericEntity entity = new GenericEntity();
        entity.setClientId(getClientID());
        entity.setApplicationId(getId());
        entity.set_type_(EntityType.APPTYPE_ENTITY);
        summaryRequest.setEntity(entity);
        return super.loadSummary();
    }        
    
    public boolean isDBGroup(int appType) {
        // True for ids in any of the three application groups tested; the icon methods then pick
        // the database icon pair.
        return GUIMessage.APPGRP_DBS.isIdExists(appType) || GUIMessage.APPGRP_SAP_FOR_ORACLE.isIdExists(appType)
                || GUIMessage.APPGRP_POSTGRES.isIdExists(appType);
    }

    public void applyStatusForTheApptypeNodeXML(String contextIcon, String unInstalledIcon) {
        // When marked for delete, the uninstalled icon is used, or a grayscale copy of the normal
        // icon if that name is empty. Otherwise the overlay follows the XML controller: both flags
        // off adds the disabled overlay, both on adds none, backup only adds the restore-disabled
        // overlay and restore only the backup-disabled one. Without a controller the plain icon is
        // used.
        if(isMarkedForDelete()){
            if(unInstalledIcon.equals("")){
                setTreeIcon(new ImageIcon(
                        ImageManager.getInstance().createGrayscaleImage(ImageManager.getInstance().getIcon(contextIcon).getImage())));
            }else{
                setTreeIcon(ImageManager.getInstance().getIcon(unInstalledIcon));
            }
            
        }else if(controllerXML != null ){
            if((controllerXML.getBackup() == false) && (controllerXML.getRestore() == false)){
            	setTreeIcon(ImageManager.getInstance().getOverlayedImage(
                        contextIcon, "disabled_overlay", true));
            }else if(controllerXML.getBackup() == true && (controllerXML.getRestore() == true)){
               setTreeIcon(ImageManager.getInstance().getOverlayedImage(
                          contextIcon, "", true));
            }else if(controllerXML.getBackup() == true){
                setTreeIcon(ImageManager.getInstance().getOverlayedImage(
                        contextIcon, "restore_activity_disabled", true));
             }else if(controllerXML.getRestore() == true){
                setTreeIcon(ImageManager.getInstance().getOverlayedImage(
                        contextIcon, "backup_activity_disabled", true));
             }
            
        }else{
            setTreeIcon(ImageManager.getInstance().getOverlayedImage(
                    contextIcon, "", true));            
        }
    }
   
    
    public void applyStatusForTheApptypeNode(String contextIcon, String unInstalledIcon) {
        // Same rules as the XML version, reading activities 1 and 2 from the legacy controller
        // instead of the XML flags.
        if(isMarkedForDelete()){
            if(unInstalledIcon.equals("")){
                setTreeIcon(new ImageIcon(
                        ImageManager.getInstance().createGrayscaleImage(ImageManager.getInstance().getIcon(contextIcon).getImage())));
            }else{
                setTreeIcon(ImageManager.getInstance().getIcon(unInstalledIcon));
            }
            
        }else if(controller != null ){
            if((controller.getCurrentStatus(1) == false)
                    && (controller.getCurrentStatus(2) == false)){
               setTreeIcon(ImageManager.getInstance().getOverlayedImage(
                          contextIcon, "disabled_overlay", true));
            }else if((controller.getCurrentStatus(1)== true)
                     && (controller.getCurrentStatus(2) == true) ){
                setTreeIcon(ImageManager.getInstance().getOverlayedImage(
                          contextIcon, "", true));
            }else if((controller.getCurrentStatus(1)== true)){
               setTreeIcon(ImageManager.getInstance().getOverlayedImage(
                       contextIcon, "restore_activity_disabled", true));
            }else if((controller.getCurrentStatus(2) == true)){
                setTreeIcon(ImageManager.getInstance().getOverlayedImage(
                        contextIcon, "backup_activity_disabled", true));
             }
            
        }else{
            setTreeIcon(ImageManager.getInstance().getOverlayedImage(
                    contextIcon, "", true));            
        }
   }   

}
