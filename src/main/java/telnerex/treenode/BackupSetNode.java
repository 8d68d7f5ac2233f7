package telnerex.treenode;
import telnerex.bizdata.subclient.SubClientDataHelper;
import telnerex.client.ClientNode;
import telnerex.components.ComponentsStringBank;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.BackupSetPropertiesDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.ICContext;
import telnerex.ida.common.subclient.SubClientPropertyDialog;
import telnerex.ida.common.subclient.SubClientPropertyDialogXml;
import telnerex.ida.common.subclient.SubClientType;
import telnerex.ida.common.subclient.SubclientContextFactory;
import telnerex.ida.idas.BackupSetDialog;
import telnerex.msgs.App.BackupSetInfo;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GetBackupsetPropertiesRequest;
import telnerex.msgs.App.GetBackupsetPropertiesResponse;
import telnerex.msgs.App.RDSSubclient;
import telnerex.msgs.App.VirtualServerSubclientProp;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.VirtaulServerInstanceInfo;
import telnerex.net.AppToDataPathItems;
import telnerex.net.CvEntity;
import telnerex.net.EnableSubclientActivityAfterDelay;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class BackupSetNode extends CommNetTreeNode implements ObserverEx {
    private static final String ASSOCIATED_REPLICATION_SET_ERROR = TreenodeStringBank.treenode_BackupSetNode_key21.getI18n();
    private static final String DO_YOU_WANT_TO_ERASE_ALL_MIGRATED_DATA_FOR_ALL_SUBCLIENTS_ = TreenodeStringBank.treenode_BackupSetNode_key19.getI18n();
    private static final String INFORMATION_MANAGEMENT_HISTORY = TreenodeStringBank.Information_Management_History.getI18n();

    protected static String defaultString = Utilities.EXPLORE;
    protected int timeStamp = 0;
    public static final String BROWSE_SNAPS_DURING_BACKUP = TreenodeStringBank.List_Snaps.getI18n();

    public static final String DELETE_BACKUPSET_WARNING = TreenodeStringBank.treenode_BackupSetNode_key17.getI18n();
    public static final String BACKUPSET_BACKUP_MSG = TreenodeStringBank.treenode_BackupSetNode_key16.getI18n();
    public static final String DECONFIGURE = StringBank.DECONFIGURE.getI18n();
    public static final String RECONFIGURE = ComponentsStringBank.ReConfigure.getI18n();

    protected VirtaulServerInstanceInfo vsInstanceInfo = null;


    private boolean onDemand;

    boolean defaultFlag = false;
    boolean fanInbackupset = false;

    boolean setArchiveBit = false;
    protected CommNetTreeNode parentNode = null;
    protected Vector<String> markForDeleteName = new Vector<>();
    protected boolean dataIndexSame = true;

    protected boolean offline = false;
    protected int backupSetPropertiesFlag = 0;
    private IdNameItem subclientPolicy;
    private IdNameItem flrReplicationSet;
    private int DBhours = 1;
    private boolean myBackupSet;
    private boolean legalHoldFlag;
    private boolean siloFlag;
    private boolean isSCIndexEnabled = false;
    private boolean isFileArchivingSupported=false;
    private String dcDBFileLoc = new String();
    private boolean subclientWildCardContent = false;
    public boolean isMiningSupported = false;
    public boolean isNasTurboBackupset = false;
    private BackupSetInfo backupsetInfo;
    public boolean isClientNonNdmpFiler = false;
    private IdNameItem selectedSubclient;
    private boolean hasDDBSubclientCalledForMenuCreation = false;
    private boolean isCopyToOperation = false;    
    
    private boolean isSshVSAEnabled = false ;
    private boolean isMeditech;
        
    private boolean bIndexingV2DiscoveredVMInstance = false;
    private boolean bIndexingV2DiscoveredVMInstanceQueried = false;
    
    private boolean defaultDDBSubClientExists = false;
    int m_instanceId = 0;
    DefaultMutableTreeNode tempNode = getContentNode();
    String preIfind = null;
    String postIfind = null;
    String preBackup = null;
    String postBackup = null;
    String preSnap = null;
    String postSnap = null;
    String uncUser = "";
    String dataStoragePolicy = UTF8String.emptyString;
    String indexStoragePolicy = UTF8String.emptyString;
    int lastFullBackupTime = -1;
    int lastIncrBackupTime = -1;
    int lastDiffBackupTime = -1;
    int lastSynFullTime = 0;
    String subClientName = null;
    int subClientId = -1;
    SubClientNode newNode = null;
    boolean isMarkedForDelete = false;
    boolean xQTree = false;
    int systemState = 0;
    int systemStateOnFullBackup = 0;
    int bkpDeletedFiles = 0;
    int srFlag = 0;
    IdNameItem bootServerName = new IdNameItem(0, "");
    String bootServerDir = UTF8String.emptyString;
    long propertiesFlags = 0L;
    boolean ddbBackupFlagItem = false;
    boolean isRefCopy = false;
    boolean isRefCopyBackupDone = false;
    AppToDataPathItems appToDataPathItemsFromServer = new AppToDataPathItems();
    IdNameItem proxyHost = new IdNameItem(-1, "");
    IdNameItem snapshotVolumeUnit = null;
    boolean useHotspot = false;
    IdNameItem prepostUser = new IdNameItem(0, "");
    int compression_where_item = 4;
    int singleInstncingWhere = 1;
    protected int activityControll = 1;
    private EnableSubclientActivityAfterDelay enableSubclientActivityAfterDelay;
    protected int encryptType = 2;
    int networkAgents = 2;
    int networkThrottle = 0;
    protected int defaultFlagItem = 0;
    IdIdNameItem m_department = null;
    int useSourceForSnap = 0;
    int snapFailureAction = 0;
    int isSnapEnabled = 0;
    int snapEngineId = 0;
    int numberofStreamsforSnapBackup = 0;
    IdNameItem snapProxyIdName = new IdNameItem(0, "");
    int CIEngineId;
    List<IdNameItem> snapProxyHostsIdNames = new ArrayList<>();
    protected String CIEngineName = UTF8String.emptyString;
    private String commBaseFolderForDDRSnap;
    private int minSizeForHash;
    private int blockSizeForHash;
    private boolean verifyDataBeforeSync;
    private boolean genDataVerificationAfterBackupCompletes;
    protected String esxServerName = UTF8String.emptyString;
    protected String esxServerUserName = UTF8String.emptyString;
    protected String esxServerPassword = UTF8String.emptyString;
    protected String virtualServerHostName = "";
    private boolean isCdrFsdmBackupset;
    private boolean ccpFlag = false;
    private VirtualServerSubclientProp virtualServerSubclientProp;
    int useNasCatalog = 0;
    int honorArchiverRet = 0;
    IdNameItem nasBackupsetItem = new IdNameItem(0, "");
    IdNameItem nasSubclientItem = new IdNameItem(0, "");
    IdNameItem sqlClientEntity = new IdNameItem(0, "");
    private boolean isOutOfPlaceRestoreEnabledForVSA = false;
    private RDSSubclient rdsScInfo = new RDSSubclient();
    private static final String BACKUPSET_MIGRATE_MSG = TreenodeStringBank.treenode_BackupSetNode_key20.getI18n();

    /**
     * Each bit only ever switches its property on. A cleared bit leaves an earlier true value in
     * place, so re-sending a smaller flag word does not turn a property off. For example, 0x44
     * sets both on-demand and "my backup set"; a later 0x4 still leaves "my backup set" true.
     */
    public synchronized void setBackupSetPropertiesFlag(int flag) {
        backupSetPropertiesFlag = flag;
        if ((backupSetPropertiesFlag & 4) != 0) {
            setOnDemand(true);
        }
        if (((backupSetPropertiesFlag & (0x40))) != 0) {
            this.setMyBackupSet(true);
        }
        if (((backupSetPropertiesFlag & (0x80))) != 0) {
            this.setMyLegalHoldBackupSet(true);
        }

        if (((backupSetPropertiesFlag & (0x100))) != 0) {
            this.setSiloBackupSet(true);
        }
        
        if (((backupSetPropertiesFlag & (0x200))) != 0) {
            this.setCdrFsdmBackupset(true);
        }        
        
        if (((backupSetPropertiesFlag & (0x20000))) != 0) {
            this.setOutOfPlaceRestoreEnabledForVSA(true);
        }
    }

    public int getBackupSetPropertiesFlag() {
        return backupSetPropertiesFlag;
    }

    /**
     * Always a leaf, even when id is not positive. The four-argument constructor only does this
     * for positive ids.
     */
    public BackupSetNode(IContext context, String name, int id) {
        this(context, name, id, null);
        BackupSetNode.super.setAllowsChildren(false);
    }

    public BackupSetNode(IContext context, String name, int id, CommNetTreeNode parentBackupsetNode) {
        super(context, name, true);
        isSshVSAEnabled = Utilities.isSshVSAEnabled() ;
        parentNode = parentBackupsetNode;
        // Only a backup set with a positive id is made a leaf. Any other id keeps children
        // allowed.
        if (id > 0) {
            BackupSetNode.super.setAllowsChildren(false);
        }
        Id = id;
        columnNames.addElement(StringBank.SUBCLIENT_NAME.getI18n());
        columnNames.addElement(StringBank.STORAGE_POLICY.getI18n());
        addAdvancedColumn(StringBank.DESCRIPTION_1.getI18n());
        properties.addElement(name);
        setBackupSetProperties();
    }

    public BackupSetNode(IContext context, String name, int id, boolean isNasTurboBackupset, CommNetTreeNode parentBackupsetNode) {
        super(context, name, true);
        isSshVSAEnabled = Utilities.isSshVSAEnabled() ;
        parentNode = parentBackupsetNode;
        this.isNasTurboBackupset = isNasTurboBackupset;

        if (id > 0) {
            BackupSetNode.super.setAllowsChildren(false);
        }
        Id = id;
        columnNames.addElement(StringBank.SUBCLIENT_NAME.getI18n());
        columnNames.addElement(StringBank.STORAGE_POLICY.getI18n());
        addAdvancedColumn(StringBank.DESCRIPTION_1.getI18n());
        properties.addElement(name);
        setBackupSetProperties();
    }
    /**
     * Unlike the other constructors, this one sets the non-NDMP filer flag before
     * setBackupSetProperties runs. setIcon can therefore already see it.
     */
    public BackupSetNode(IContext context, String name, int id, boolean isNasTurboBackupset, CommNetTreeNode parentBackupsetNode, boolean isClientNonNdmpFiler) {
        super(context, name, true);
        parentNode = parentBackupsetNode;
        this.isNasTurboBackupset = isNasTurboBackupset;
        this.isClientNonNdmpFiler = isClientNonNdmpFiler;
        isSshVSAEnabled = Utilities.isSshVSAEnabled() ;
        if (id > 0) {
            BackupSetNode.super.setAllowsChildren(false);
        }
        Id = id;
        columnNames.addElement(StringBank.SUBCLIENT_NAME.getI18n());
        columnNames.addElement(StringBank.STORAGE_POLICY.getI18n());
        addAdvancedColumn(StringBank.DESCRIPTION_1.getI18n());
        properties.addElement(name);
        setBackupSetProperties();
    }
    private void setBackupSetProperties() {
        setIcon();
    }

    private void setValues(BackupSetInfo info) {
        if (info == null) {
            return;
        }
        // The modified time is narrowed to int. New subclients created from this node later copy
        // this value as their timestamp.
        timeStamp = (int) info.getModifiedTime();
    }

    /**
     * Asks the server for this backup set's properties and returns only the first entry in the
     * response. The timestamp is refreshed only when ref-copy subclients apply. Returns null when
     * there is no properties entry or the call fails. An error dialog is shown only for the first
     * reported error, and only when its code is non-zero.
     */
    public BackupSetInfo loadBackupSetProperties() {
        GetBackupsetPropertiesRequest request = new GetBackupsetPropertiesRequest();
        GenericEntity entity = new GenericEntity();
        entity.setBackupsetId(getActualId());
        request.getAssociation().getEntity().add(entity);
        Object response = XMLServerObject.sendRquestObject(getContext(), request, new GetBackupsetPropertiesResponse(), false);
        if (response instanceof GetBackupsetPropertiesResponse
                && ((GetBackupsetPropertiesResponse) response).getBackupsetProperties().size() > 0) {
            BackupSetInfo info = (BackupSetInfo) ((GetBackupsetPropertiesResponse) response).getBackupsetProperties().get(0);
            if (isRefCopySubclientApplicable()) {
                setValues(info);
            }
            return info;
        }
        if (response instanceof GetBackupsetPropertiesResponse && ((GetBackupsetPropertiesResponse) response).getErrors().size() > 0) {
            GenericEntityResponse error = (GenericEntityResponse) ((GetBackupsetPropertiesResponse) response).getErrors().get(0);
            if (error.getErrorCode() != 0L) {
                Utilities.showErrorMessage(BaseFrame.instance(), error.getErrorString());
            }
        }
        return null;
    }

    /**
     * Relies on a default subclient existing, because getDefaultSubClient can return null.
     */
    public IdNameItem getDefaultArchiveGroup() {
        return getDefaultSubClient().getDataArchiveGroup();
    }

    public IdNameItem getDefaultIndexArchiveGroup() {
        return getDefaultSubClient().getIndexArchiveGroup();
    }

    /**
     * The name match ignores case. A hit also shows the error message before returning true, so
     * callers must not show their own.
     */
    public boolean hasMarkedForDeleteName(String name) {
        for (int i = 0; i < markForDeleteName.size(); i++) {
            String sname = markForDeleteName.elementAt(i).toString();
            if (sname.equalsIgnoreCase(name)) {
                Utilities.showErrorMessage(StringBank.A_SUBCLIENT_1.getI18n());
                return true;
            }
        }
        return false;
    }

    /**
     * A nested backup set reports its explicit parent instead of its tree parent. The fallback
     * paths in getClientName, getAppTypeName and getAppTypeId walk up from here.
     */
    @Override
    public TreeNode getParent() {
        if (parentNode != null) {
            return parentNode;
        } else {
            return super.getParent();
        }
    }

    public String getName() {
        return toString();
    }

    /**
     * Keeps column 0 of the properties row in step with the displayed node name. This assumes the
     * constructor already put the name at index 0.
     */
    public void setName(String name) {
        setUserObject(name);
        properties.remove(0);
        properties.insertElementAt(name, 0);
    }

    /**
     * Any non-zero value counts as default.
     */
    public void setDefaultFlag(int flag) {
        if (flag == 0) {
            defaultFlag = false;
        } else {
            defaultFlag = true;
        }
    }

    public boolean getDefaultFlag() {
        return defaultFlag;
    }

    /**
     * Any non-zero value sets the archive bit.
     */
    public void setSetArchiveBit(int bit) {
        if (bit == 0) {
            setArchiveBit = false;
        } else {
            setArchiveBit = true;
        }
    }

    public boolean getSetArchiveBit() {
        return setArchiveBit;
    }

    /**
     * Each "new" action builds an unsaved subclient with id -1 and an empty name. It stamps it
     * with this backup set's timestamp and opens the editor only if the subclient lock succeeds.
     */
    public void createDBArchiveSubclientAction() {
        SubClientNode subclient = new SubClientNode(getContext(), "", -1, this, "");
        subclient.setTimeStamp(timeStamp);
        subclient.setDBArchiveSubClient(true);
        if (subclient.getLock()) {
            new SubClientPropertyDialog(subclient).setVisible(true);
        }
    }

    public void newAction() {
        SubClientNode subclient = new SubClientNode(getContext(), "", -1, this, "");
        subclient.setTimeStamp(timeStamp);
        if (subclient.getLock()) {
            new SubClientPropertyDialog(subclient).setVisible(true);
        }
    }

    public void newOnDemandAction() {
        SubClientNode ondemandsc = new SubClientNode(getContext(), "", -1, this, "");
        ondemandsc.setOndemandSubclient(true);
        ondemandsc.setTimeStamp(timeStamp);
        if (ondemandsc.getLock()) {
            new SubClientPropertyDialog(ondemandsc).setVisible(true);
        }
    }

    public void newSmartCopyAction() {
        SubClientNode subclient = new SubClientNode(getContext(), "", -1, this, "");
        subclient.setTimeStamp(timeStamp);
        if (subclient.getLock()) {
            new SubClientPropertyDialog(subclient, true, SubClientType.SMARTCOPY).setVisible(true);
        }
    }
    
    
    /**
     * The DDB subclient dialog uses the XML-based dialog when the new subclient protocol is
     * enabled for this client and app type, and the legacy dialog otherwise. Either way, nothing
     * opens unless the subclient lock is obtained.
     */
    public void newDDBAction() {
        SubClientNode subclient = new SubClientNode(getContext(), "", -1, this, "");       
        subclient.setTimeStamp(timeStamp);
        
        if (SubClientDataHelper.isEnableSubclientNewProtocol(getContext(), this.getClientId(), this.getAppTypeId())) {
            boolean lock = subclient.getLock();
            boolean enableSubclientNewProtocolForDDBSubclient = lock;
            if (enableSubclientNewProtocolForDDBSubclient) {
                SubClientPropertyDialogXml.showDialog(SubclientContextFactory.getControlContext(ICContext.ContextType.FileSystem, SubClientType.DDB, subclient, lock));
            }
        } else {
            if (subclient.getLock()) {
                new SubClientPropertyDialog(subclient, true, SubClientType.DDB).setVisible(true);
            }
        }
    }
    

    /**
     * Decides whether the properties dialog opens with a lock held. If the backup set is marked
     * for delete and the client's package is absent, the dialog opens unlocked and no lock is
     * requested. Otherwise a lock is requested on the grandparent, parent and this node's ids. If
     * that fails, the user may cancel (result 2) or carry on with an unlocked dialog.
     */
    public void propertyAction() {
        boolean bLock = false;
        ClientNode client = ClientsNode.instance(getContext()).getClientForId(getEntity().getClientId());

            if(isMarkedForDelete() && (client.isCommCellPackageAbsent())){
                    createPropertyDialog(false).setVisible(true);
                }
                else{


        // The ids come from two levels up the tree, so this depends on getParent(), which prefers
        // parentNode when it is set.
        if (getLock(2009, ((CommNetTreeNode) getParent().getParent()).getId(), 2230, ((CommNetTreeNode) getParent()).getId(),
                2012, getId())) {
            bLock = true;

        } else {
            bLock = false;
            if (Utilities.showOKCancelMessage(getLockErrorMessage(), StringBank.WARNING.getI18n(), 1)
                    == 2) {
                return;
            }
        }

        createPropertyDialog(bLock).setVisible(true);
        }

        // Only a lock this method acquired is released, so a dialog opened without a lock never
        // cancels someone else's lock.
        if (bLock) {
            cancelLock(0);
        }
    }

    /**
     * App type 106 gets the dedicated backup set dialog, which also receives the
     * discovered-VM-instance flag. Every other app type uses the generic properties dialog.
     */
    public JDialog createPropertyDialog(boolean bLock) {
        if(getAppTypeId() == 106){
            return new BackupSetDialog(this,bLock, bIndexingV2DiscoveredVMInstance);
        }
        else{
            return new BackupSetPropertiesDialog(this, bLock);
        }
    }
    
    /**
     * Locks the whole client, not just this backup set. The client's lock handle is copied here
     * only when the lock succeeds.
     */
    public boolean getLock(){
	ClientNode client = ClientsNode.instance(getContext()).getClientForId(getClientId());
	boolean isLocked = client.lockClient();
	if (isLocked) this.lock.setLockHandle(client.getLockHandle());
	return isLocked;
    }

    @Override
    public void cancelLock() {
        CommCellRuntimeContext.instance(getContext()).getGUIServer().cancelLock(this);
    }

    /**
     * Loads the children first so the search sees current subclients. Returns the first child
     * flagged as default, or null when there is none.
     */
    public SubClientNode getDefaultSubClient() {
        populate();
        SubClientNode subClientNode = null;
        for (int i = 0; i < getRowCount(); i++) {
            SubClientNode subClient = (SubClientNode) getLogicalChildAt(i);

            if (subClient.isDefault()) {
                subClientNode = subClient;
                break;
            }
        }
        return subClientNode;
    }

    public boolean isDefault() {
        return defaultFlag;
    }

    /**
     * Without an entity, the name is taken from the grandparent node's text. Null is returned if
     * that walk throws.
     */
    public String getClientName() {
        CvEntity entity = getEntity();
        if (entity != null) {
            return entity.getClientIdNameItem().getName();
        } else {
            try {
                return getParent().getParent().toString();
            } catch (Exception e) {
                return null;
            }
        }
    }
 

    /**
     * Without an entity, the parent node's text is used. An empty string is returned if that walk
     * throws.
     */
    public String getAppTypeName() {
        CvEntity entity = getEntity();
        if (entity != null) {
            return entity.getAppTypeIdNameItem().getName();
        } else {
            try {
                return getParent().toString();
            } catch (Exception e) {
                return "";
            }
        }
    }
    
        /**
         * Returns 0 when no entity is attached.
         */
        public int getClientId() {
        
        CvEntity entity = getEntity();
        if (entity == null){
            return 0 ;
        }else{
            return entity.getClientId();
        }
        
    }

    /**
     * Without an entity, the parent node's id is used as the app type id, or 0 at the tree root.
     */
    public int getAppTypeId() {
        CvEntity entity = getEntity() ;
        if(entity != null){
            return entity.getApplicationId() ;
        }else{
            if(this.getParent() == null){
            return 0 ;
            }else{
                return ((CommNetTreeNode)getParent()).getId() ;
            }
        }
    }

    @Override
    public void loadChildren() {
        loadFromServer();
    }

    /**
     * Requires an entity; unlike the other getters there is no null fallback here.
     */
    public synchronized int getDefaultInstanceId() {
        return getEntity().getInstanceId();
    }
}
