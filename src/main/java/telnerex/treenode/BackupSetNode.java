/*
 * Models one backup set in the console tree: it loads the set's subclients as child nodes, builds
 * its right-click menus and carries out the chosen actions. Loading takes one of two paths.
 * populateSubClients reads XML SubClientInfo through setValue. The older protocol sends a request
 * with this node as observer and decodes the reply in update and handleSubclientsReturn, where
 * per-subclient values pile up in fields until an end item turns them into a SubClientNode. Both
 * paths finish in refreshNode. getAllTasksMenus, getViewsMenu and getPopupStrings return localized
 * labels that menuAction matches back to dialogs, deletes, browses and replication features.
 */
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
import telnerex.bizdata.impl.scp.SubClientDataServiceXml;
import telnerex.components.StringPath;
import telnerex.ida.unixfs.HadoopBackupSetNode;
import telnerex.ida.unixfs.UnixSubClientNode;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.SubClientContents;
import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.CvEntities.SubClientEntity;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageIterator;
import telnerex.sys.RuntimeContext;
import java.util.Iterator;
import java.util.Observable;
import javax.swing.SwingUtilities;
import telnerex.bizdata.ClientsUtil;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.util.EnumUtil;
import telnerex.cte.util.Logger;
import telnerex.cte.util.SecureCryptor;
import telnerex.ida.SDM.ServerlessSubClientNode;
import telnerex.ida.common.MonikerUtils;
import telnerex.ida.nas.NasSubClientNode;
import telnerex.ida.timerfinder.TimeFinderW2KSubClientNode;
import telnerex.ida.xChange.pb.XPBSubClientNode;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.EVGui.VMSubclientDiskFilterList;
import telnerex.msgs.EVGui.VmWareTransportMode;
import telnerex.msgs.Ida.RulesInformation;
import telnerex.msgs.Ida.StubPruningOptions;
import telnerex.msgs.QSMGui.SubclientSRMProperties;
import telnerex.msgs.VirtualServer.SSHKeyDetails;
import telnerex.msgs.VirtualServer.VMArchivingRules;
import telnerex.msgs.VirtualServer.VMSubClientEntity;
import telnerex.msgs.VirtualServer.VSSnapInfo;
import telnerex.net.GUIMessageConstants;
import telnerex.net.MiningApplicationInfoItem;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import telnerex.client.ClientStringBank;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.databrowse.DatabrowseStringBank;
import telnerex.dialog.Dialog2StringBank;
import telnerex.features.remotebrowse.RemotebrowseStringBank;
import telnerex.ida.IdaStringBank;
import telnerex.ida.xChange.mailbox.XmbBackupSetNode;
import telnerex.jobmanager.BackupJobHistoryFilterDialog;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.sys.ThreadPoolManager;
import java.text.MessageFormat;
import telnerex.databrowse.BrowseOptionDialogBeta;
import telnerex.dialog.RegistryRestoreDialog;
import telnerex.ida.common.backup.BackupTypeOptionDialog;
import telnerex.ida.common.subclient.path.StringPathInputDialog;
import telnerex.ida.vsa.VSAReplicationConfigureDlg;
import telnerex.jobmanager.AdminJobHistoryFilterDialog;
import telnerex.jobmanager.RestoreJobHistoryFilterDialog;
import telnerex.mediamanagement.ArchiveJobExistanceCheck;
import telnerex.msgs.App.Associations;
import telnerex.msgs.App.DeleteBackupsetsRequest;
import telnerex.msgs.App.GenericResponse;
import telnerex.msgs.App.Get3DFSShareReq;
import telnerex.msgs.App.Get3DFSShareResp;
import telnerex.msgs.App.TDFSSPType;
import telnerex.msgs.CvEntities.BackupSetEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.databrowse.SharepointBrowseType;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.schedule.admin.ContentIndexingAction;
import telnerex.schedule.restore.RestoreAction;
import java.awt.event.ActionEvent;
import telnerex.features.supersearch.Util;
import telnerex.ida.IdaUtils;
import telnerex.ida.sap.SapHanaUtils;
import telnerex.sys.LicenseType;
import java.util.Arrays;
import telnerex.components.ArchivePrunAction;
import telnerex.cte.component.table.MyPopupMenu;
import telnerex.features.FeatureFactory;
import telnerex.ida.common.Utils;
import telnerex.ida.distributed.DistributedClientUtils;
import telnerex.ida.filerepl.VSABlockLevelReplicationMonitor;
import telnerex.ida.filerepl.VSAReplicationMonitor;
import telnerex.ida.fsdm.HSMInstanceNode;
import telnerex.ida.idas.vmw.VMWIDAContext;
import telnerex.ida.objectserver.Manage3dfsShareDialog;
import telnerex.ida.postgresql.PostgreSQLInstanceNode;
import telnerex.schedule.admin.EraseDataAction;
import telnerex.sys.image.ImageManager;
import java.rmi.RemoteException;
import telnerex.bizdata.scp.IContentProvider;
import telnerex.cte.component.CVTabbedPane;
import telnerex.cte.component.events.ActionInNewThread;
import telnerex.features.snapsduringbackup.ShowPopupImpl;
import telnerex.features.snapsduringbackup.SnapsDuringBackupDialog;
import telnerex.ida.cloudConnector.CCDummyInstanceNode;
import telnerex.ida.common.subclient.SubclientContentProvider;
import telnerex.ida.dataclass.DataClassificationAppNode;
import telnerex.ida.db2.DB2InstanceNode;
import telnerex.ida.informix.InfInstanceNode;
import telnerex.ida.oracle.OInstanceNode;
import telnerex.ida.xChange.mailbox.XmbEraseBackupDataDialog;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.msgs.EVGui.GetSnapsOfSnapBackupEntry;
import telnerex.msgs.EVGui.GetSnapsOfSnapBackupReq;
import telnerex.msgs.EVGui.GetSnapsOfSnapBackupResponse;
import telnerex.msgs.EVGui.GetVolumesOfSnapBackupEntry;
import telnerex.msgs.EVGui.GetVolumesOfSnapBackupReq;
import telnerex.msgs.EVGui.GetVolumesOfSnapBackupResponse;
import telnerex.msgs.EVGui.RelationShipTreeForSMVolumes;
import telnerex.net.MsgSelectiveDeletion;
import telnerex.net.SelectiveDeletionTaskItem;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.schedule.admin.EraseDataByBrowseAction;
import java.awt.event.ActionListener;
import javax.swing.JOptionPane;

public class BackupSetNode extends CommNetTreeNode implements ObserverEx {
    /**
     * Localized message pattern shown by deleteAction when this set belongs to a replication set;
     * MessageFormat fills argument 0 with that replication set's name.
     */
    private static final String ASSOCIATED_REPLICATION_SET_ERROR = TreenodeStringBank.treenode_BackupSetNode_key21.getI18n();
    /**
     * Question asked by prunData before it erases migrated data for every subclient of the set.
     */
    private static final String DO_YOU_WANT_TO_ERASE_ALL_MIGRATED_DATA_FOR_ALL_SUBCLIENTS_ = TreenodeStringBank.treenode_BackupSetNode_key19.getI18n();
    /**
     * Views menu label offered only for legal hold sets; menuAction matches it to open the
     * information management job history.
     */
    private static final String INFORMATION_MANAGEMENT_HISTORY = TreenodeStringBank.Information_Management_History.getI18n();

    /**
     * Static, so every backup set node shares this value; getDefaultString returns it as the
     * node's default action label.
     */
    protected static String defaultString = Utilities.EXPLORE;
    /**
     * Backup set modification time as last read, either from BackupSetInfo in setValues or from
     * the time stamp item in the legacy stream. Each new subclient node is stamped with it before
     * its dialog opens, and setValue copies it onto reference copy subclients.
     */
    protected int timeStamp = 0;
    /**
     * Menu label returned by getBrowseSnapsMenu when the client has snap backup enabled;
     * menuAction matches it to run BrowseSnaps for this set's entity.
     */
    public static final String BROWSE_SNAPS_DURING_BACKUP = TreenodeStringBank.List_Snaps.getI18n();

    /**
     * Yes/no question with the set's name as argument 0; both deleteAction and mDeleteAction ask
     * it before they ask for typed confirmation text.
     */
    public static final String DELETE_BACKUPSET_WARNING = TreenodeStringBank.treenode_BackupSetNode_key17.getI18n();
    /**
     * Confirmation text backupAction shows before backing up all subclients of a set that is not
     * on demand and not a data migrator set.
     */
    public static final String BACKUPSET_BACKUP_MSG = TreenodeStringBank.treenode_BackupSetNode_key16.getI18n();
    /**
     * DECONFIGURE and RECONFIGURE are the labels IdaUtils may return for sets that stand for an
     * instance; menuAction compares against these constants.
     */
    public static final String DECONFIGURE = StringBank.DECONFIGURE.getI18n();
    public static final String RECONFIGURE = ComponentsStringBank.ReConfigure.getI18n();

    /**
     * Cached virtual server instance properties. isReplicationSupported and
     * isVMWareBlockLevelReplicationAllowed fill it with a remote call only when the instance node
     * in the tree gives no vendor, and reuse it afterwards so that call happens once per node.
     */
    protected VirtaulServerInstanceInfo vsInstanceInfo = null;


    /**
     * True for on-demand sets. It is set from bit 0x4 of the properties flag or by setOnDemand; it
     * skips the backup confirmation, hides the backup task and picks the on-demand icons.
     */
    private boolean onDemand;

    /**
     * True for the default backup set of the agent; such a set cannot be deleted and gets no
     * Delete menu item.
     */
    boolean defaultFlag = false;
    /**
     * Set by setFanInbackupset, where only the value 1 makes it true.
     */
    boolean fanInbackupset = false;

    boolean setArchiveBit = false;
    
    /** TreeNode. ParentNode */
    protected CommNetTreeNode parentNode = null;
    /**
     * Names of subclients seen with the marked-for-delete item, plus the dummy TimeFinder default
     * subclient. hasMarkedForDeleteName compares a new name against these, ignoring case.
     */
    protected Vector<String> markForDeleteName = new Vector<>();
    /**
     * While true, each data storage policy item is also shown under the index policy folder and
     * the index policy item only copies the data policy name; when false, the index item adds its
     * own device node.
     */
    protected boolean dataIndexSame = true;

    
    /** Boolean value that tells whether this Node is offline. */
    protected boolean offline = false;

    /** Backup set properties flags. */
    protected int backupSetPropertiesFlag = 0;
    /**
     * Subclient policy from the SUBCLIENT_POLICY_ITEM; while its id is above 0, hasSubclientPolicy
     * is true and New Subclient is left out of All Tasks.
     */
    private IdNameItem subclientPolicy;
    /**
     * Replication set this backup set belongs to; a non-zero id hides backup, delete and new
     * subclient menu items and makes deleteAction show the replication set message.
     */
    private IdNameItem flrReplicationSet;
    /**
     * Hours value kept for callers through setDBHours and getDBHours; starts at 1.
     */
    private int DBhours = 1;
    /**
     * Mirrors bit 0x40 of backupSetPropertiesFlag; setMyBackupSet keeps both in step.
     */
    private boolean myBackupSet;
    // legal hold backupset
    private boolean legalHoldFlag;
    /**
     * Mirrors bit 0x100 of the flag word; a silo set gets no Delete item in any menu list.
     */
    private boolean siloFlag;
    private boolean isSCIndexEnabled = false;
    /**
     * Chooses the archive icons over the backup set ones in setIcon and is copied to each
     * subclient in setValue; it also hides the browse snaps item.
     */
    private boolean isFileArchivingSupported=false;
    private String dcDBFileLoc = new String();
    /**
     * When true, isSystemStateBackupSupported answers false.
     */
    private boolean subclientWildCardContent = false;
    public boolean isMiningSupported = false;
    public boolean isNasTurboBackupset = false;
    /**
     * Set only through setBackupsetInfo; isADAppwareBackupSet reads the AD app-aware flag from it
     * and answers false while it is null.
     */
    private BackupSetInfo backupsetInfo;
    public boolean isClientNonNdmpFiler = false;
	/** The selected subclient. */
    private IdNameItem selectedSubclient;
    /**
     * True only while hasDDBSubclient is inside getChildrens; if a load finishes during that call,
     * refreshNode releases the waiting threads and clears the flag.
     */
    private boolean hasDDBSubclientCalledForMenuCreation = false;
    /**
     * Set by the Copy To menu item just before browseAction, which then builds the browse dialog
     * with the extra copy-to argument.
     */
    private boolean isCopyToOperation = false;    
    
    /**
     * Read once per node at construction; the SSH key and application credential items are decoded
     * only when this is true.
     */
    private boolean isSshVSAEnabled = false ;
    private boolean isMeditech;
        
    /**
     * Whether an agent 106 set belongs to a discovered Indexing V2 instance; when true, snaps, new
     * subclients, replication and block replication are all refused.
     * bIndexingV2DiscoveredVMInstanceQueried makes getAllTasksMenus compute it only once.
     */
    private boolean bIndexingV2DiscoveredVMInstance = false;
    private boolean bIndexingV2DiscoveredVMInstanceQueried = false;
    
    /**
     * Set by setValue when an XML subclient is a DDB subclient that is not a manual one.
     */
    private boolean defaultDDBSubClientExists = false;
    /**
     * Instance id cached by getOldDefaultInstanceId; handleInstanceReturn writes it from the
     * INSTANCE item. A value of 0 means not yet known.
     */
    int m_instanceId = 0;
    /**
     * Scratch content tree with the seven folders of getContentNode, filled by storage policy and
     * filter items of the subclient now being decoded. At the end item it is handed to that
     * subclient and replaced with a fresh one.
     */
    DefaultMutableTreeNode tempNode = getContentNode();
    /**
     * Pre and post script paths of the record being decoded. preSnap and postSnap are cleared
     * after each subclient; the other four are cleared only by resetValues.
     */
    String preIfind = null;
    String postIfind = null;
    String preBackup = null;
    String postBackup = null;
    String preSnap = null;
    String postSnap = null;
    /**
     * User name decrypted from the encrypted account item and copied into the node's ntUser at the
     * end item.
     */
    String uncUser = "";
    String dataStoragePolicy = UTF8String.emptyString;
    String indexStoragePolicy = UTF8String.emptyString;
    /**
     * Last full, incremental and differential times start at -1 and resetValues sets them to 0;
     * the synthetic full time starts at 0. The stream carries each of them in the id part of an
     * id-name item.
     */
    int lastFullBackupTime = -1;
    int lastIncrBackupTime = -1;
    int lastDiffBackupTime = -1;
    int lastSynFullTime = 0;
    /**
     * Name and id of the subclient now being decoded, taken from the generic id-name item 2013;
     * getNode uses both, so that item has to come before the end item of its record.
     */
    String subClientName = null;
    int subClientId = -1;
    /**
     * Node being filled. In the stream path getNode assigns it at each end item; in the XML path
     * populateSubClients assigns it per entry.
     */
    SubClientNode newNode = null;
    /**
     * Marked-for-delete state of the current record, set from item 7501 and cleared by
     * resetValues.
     */
    boolean isMarkedForDelete = false;
    boolean xQTree = false;
    int systemState = 0;
    int systemStateOnFullBackup = 0;
    int bkpDeletedFiles = 0;
    /**
     * 1 makes a Unix subclient a BMR subclient; reset to 0 after each Unix record.
     */
    int srFlag = 0;
    IdNameItem bootServerName = new IdNameItem(0, "");
    String bootServerDir = UTF8String.emptyString;
    /**
     * Subclient flag word from item 9055. For file system, NAS and HSM agents the end item moves
     * its rule bits into the archiving rules; the rest goes to the node and the field is reset to
     * 0.
     */
    long propertiesFlags = 0L;
    boolean ddbBackupFlagItem = false;
    /**
     * isRefCopy and isRefCopyBackupDone come from bits 0x20 and 0x4000 of the extended flags item.
     */
    boolean isRefCopy = false;
    boolean isRefCopyBackupDone = false;
    /**
     * Collects the data path entries of item 8379 for one subclient; after the end item gives it
     * to the node, a new instance replaces it.
     */
    AppToDataPathItems appToDataPathItemsFromServer = new AppToDataPathItems();
    /**
     * Proxy host from item 9610; its id -1 is the starting value, and resetValues restores the
     * same -1.
     */
    IdNameItem proxyHost = new IdNameItem(-1, "");
    /**
     * Snapshot volume unit of the current record; it goes back to null after each end item.
     */
    IdNameItem snapshotVolumeUnit = null;
    boolean useHotspot = false;
    IdNameItem prepostUser = new IdNameItem(0, "");
    /**
     * Initial compression and single instancing values are 4 and 1; resetValues sets both to 0,
     * not to these.
     */
    int compression_where_item = 4;
    int singleInstncingWhere = 1;
    /**
     * Activity value for the current record; it starts at 1 but the end item sets it to 0, so
     * later records without an activity item get 0.
     */
    protected int activityControll = 1;
    /**
     * Delayed-enable setting read with getEnableSubclientActivityAfterDelay; set back to null
     * after each record.
     */
    private EnableSubclientActivityAfterDelay enableSubclientActivityAfterDelay;
    /**
     * Encryption type, starting at 2 and set to 0 after each record.
     */
    protected int encryptType = 2;
    int networkAgents = 2;
    int networkThrottle = 0;
    /**
     * Default subclient marker of the current record. When above 0 and no content arrived, the end
     * item adds the agent's base path as content; it is reset to 0 after each record.
     */
    protected int defaultFlagItem = 0;
    /**
     * Billable department item; set back to null after each record.
     */
    IdIdNameItem m_department = null;
    int useSourceForSnap = 0;
    int snapFailureAction = 0;
    int isSnapEnabled = 0;
    int snapEngineId = 0;
    int numberofStreamsforSnapBackup = 0;
    IdNameItem snapProxyIdName = new IdNameItem(0, "");
    int CIEngineId;
    /**
     * Snap proxy hosts gathered from generic item 9292. The end item copies them into a new list
     * before clearing, but only inside the snap-properties branch; resetValues also clears them.
     */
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
    /**
     * Decoded from the XML item when it holds a VirtualServerSubclientProp; handed to the node
     * together with the backup set disk filter choice.
     */
    private VirtualServerSubclientProp virtualServerSubclientProp;
    int useNasCatalog = 0;
    int honorArchiverRet = 0;
    /**
     * NAS catalog backup set and subclient items; both start as id 0 with an empty name.
     */
    IdNameItem nasBackupsetItem = new IdNameItem(0, "");
    IdNameItem nasSubclientItem = new IdNameItem(0, "");
    IdNameItem sqlClientEntity = new IdNameItem(0, "");
    private boolean isOutOfPlaceRestoreEnabledForVSA = false;
    /**
     * RDS information decoded from item 9794; resetValues replaces it with an empty RDSSubclient.
     */
    private RDSSubclient rdsScInfo = new RDSSubclient();
    private static final String BACKUPSET_MIGRATE_MSG = TreenodeStringBank.treenode_BackupSetNode_key20.getI18n();

    /**
     * Stores the raw flag word and raises the matching booleans: 0x4 on demand, 0x40 my backup
     * set, 0x80 legal hold, 0x100 silo, 0x200 CDR FSDM, 0x20000 out-of-place VSA restore. A clear
     * bit leaves an already true boolean as it was. Example: 0x44 sets onDemand and myBackupSet
     * and nothing else.
     */
    public synchronized void setBackupSetPropertiesFlag(int flag) {
        backupSetPropertiesFlag = flag;
        if ((backupSetPropertiesFlag & 4) != 0) {
            setOnDemand(true);
        }
        // The setters for 0x40, 0x80 and 0x100 also pass their bit to Utilities.setBit on the
        // stored word, so the stored word and the booleans move together.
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
     * Delegates with no explicit parent and then turns off tree children whatever the id is, so
     * subclients only appear as logical children.
     */
    public BackupSetNode(IContext context, String name, int id) {
        this(context, name, id, null);
        BackupSetNode.super.setAllowsChildren(false);
    }

    /**
     * A positive id is a real backup set, so tree children are turned off and subclients are
     * attached with addLogicalChild; an id of 0 or less keeps children allowed.
     * parentBackupsetNode, when given, overrides the tree parent in getParent.
     */
    public BackupSetNode(IContext context, String name, int id, CommNetTreeNode parentBackupsetNode) {
        super(context, name, true);
        isSshVSAEnabled = Utilities.isSshVSAEnabled() ;
        parentNode = parentBackupsetNode;
        if (id > 0) {
            BackupSetNode.super.setAllowsChildren(false);
        }
        Id = id;
        // The table has the subclient name, storage policy and an advanced description column.
        // properties holds this set's own row values with the name at index 0; setName and
        // setDescription depend on that position.
        columnNames.addElement(StringBank.SUBCLIENT_NAME.getI18n());
        columnNames.addElement(StringBank.STORAGE_POLICY.getI18n());
        addAdvancedColumn(StringBank.DESCRIPTION_1.getI18n());
        properties.addElement(name);
        setBackupSetProperties();
    }

    /**
     * Same setup as the four-argument constructor, with the NAS turbo flag set first so later
     * checks such as isSomePropertiesApplicable see it.
     */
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
     * Same setup again, also keeping whether the client is a non-NDMP filer.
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
    /**
     * Only chooses the icon; setIcon runs again whenever the marked-for-delete or offline state
     * changes.
     */
    private void setBackupSetProperties() {
        setIcon();
    }

    /** The description also stands in the backup set's row of its agent's table, after the name. */
    @Override
    public void setDescription(String description) {
        super.setDescription(description);
        // setSize(1) drops everything after the name, so repeated calls still leave exactly two
        // values: the name and the formatted description.
        properties.setSize(1);
        properties.addElement(getFormattedDescription(description));
    }

    /**
     * Takes only the modified time, narrowed to int; a null info leaves timeStamp unchanged.
     */
    private void setValues(BackupSetInfo info) {
        if (info == null) {
            return;
        }
        timeStamp = (int) info.getModifiedTime();
    }

    /**
     * Sends a synchronous properties request for this set's id and returns the first BackupSetInfo
     * of the reply. The time stamp is taken from it only when reference copy subclients apply. An
     * empty reply whose first error has a non-zero code shows that error; every other failure,
     * including a reply of another type, returns null with no message.
     */
    public BackupSetInfo loadBackupSetProperties() {
        GetBackupsetPropertiesRequest request = new GetBackupsetPropertiesRequest();
        GenericEntity entity = new GenericEntity();
        entity.setBackupsetId(getActualId());
        request.getAssociation().getEntity().add(entity);
        Object response = XMLServerObject.sendRquestObject(getContext(), request, new GetBackupsetPropertiesResponse(), false);
        if (response instanceof GetBackupsetPropertiesResponse
                && ((GetBackupsetPropertiesResponse) response).getBackupsetProperties().size() > 0) {
            BackupSetInfo info = ((GetBackupsetPropertiesResponse) response).getBackupsetProperties().get(0);
            if (isRefCopySubclientApplicable()) {
                setValues(info);
            }
            return info;
        }
        if (response instanceof GetBackupsetPropertiesResponse && ((GetBackupsetPropertiesResponse) response).getErrors().size() > 0) {
            GenericEntityResponse error = ((GetBackupsetPropertiesResponse) response).getErrors().get(0);
            if (error.getErrorCode() != 0L) {
                Utilities.showErrorMessage(BaseFrame.instance(), error.getErrorString());
            }
        }
        return null;
    }

    /**
     * Relies on getDefaultSubClient finding a default subclient, since that method returns null
     * when none of the children is default.
     */
    public IdNameItem getDefaultArchiveGroup() {
        return getDefaultSubClient().getDataArchiveGroup();
    }

    public IdNameItem getDefaultIndexArchiveGroup() {
        return getDefaultSubClient().getIndexArchiveGroup();
    }

    /**
     * Compares ignoring case. It shows the duplicate-name error itself before returning true, so
     * callers only need to stop.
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
     * An explicit parent given at construction wins over the tree parent. getAppTypeId,
     * getClientName, getCreatIndex, getDomainId and propertyAction all climb through this method,
     * so it decides which nodes they read.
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
     * Updates the user object, which toString and getName return, and replaces the first table
     * value; the constructors guarantee index 0 exists.
     */
    public void setName(String name) {
        setUserObject(name);
        properties.remove(0);
        properties.insertElementAt(name, 0);
    }

    /**
     * Any non-zero flag marks the set as default.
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
     * Any non-zero bit sets the archive bit flag.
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
     * Builds an unsaved subclient, id -1 and empty name, under this set and stamps it with the
     * set's time stamp. The property dialog opens only when the client lock was obtained, so no
     * dialog appears if another session holds it.
     */
    public void createDBArchiveSubclientAction() {
        SubClientNode subclient = new SubClientNode(getContext(), "", -1, this, "");
        subclient.setTimeStamp(timeStamp);
        subclient.setDBArchiveSubClient(true);
        if (subclient.getLock()) {
            new SubClientPropertyDialog(subclient).setVisible(true);
        }
    }

    /**
     * Same pattern without any subclient type: create with id -1, stamp, and open the dialog only
     * after the client lock succeeds.
     */
    public void newAction() {
        SubClientNode subclient = new SubClientNode(getContext(), "", -1, this, "");
        subclient.setTimeStamp(timeStamp);
        if (subclient.getLock()) {
            new SubClientPropertyDialog(subclient).setVisible(true);
        }
    }

    public void newOnDemandAction() {
        // The on-demand marker is set before locking so the dialog opens already configured for an
        // on-demand subclient.
        SubClientNode ondemandsc = new SubClientNode(getContext(), "", -1, this, "");
        ondemandsc.setOndemandSubclient(true);
        ondemandsc.setTimeStamp(timeStamp);
        if (ondemandsc.getLock()) {
            new SubClientPropertyDialog(ondemandsc).setVisible(true);
        }
    }

    /**
     * Opens the property dialog in smart copy mode; the true argument is passed the same way as in
     * the DDB variant.
     */
    public void newSmartCopyAction() {
        SubClientNode subclient = new SubClientNode(getContext(), "", -1, this, "");
        subclient.setTimeStamp(timeStamp);
        if (subclient.getLock()) {
            new SubClientPropertyDialog(subclient, true, SubClientType.SMARTCOPY).setVisible(true);
        }
    }
    
    
    /**
     * The dialog depends on the protocol: with the new subclient protocol enabled for this client
     * and agent, the XML dialog is shown through a FileSystem DDB context that also receives the
     * lock result; otherwise the legacy dialog opens with DDB type. In both branches nothing opens
     * without the lock.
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
     * A marked-for-delete set whose client lacks the CommCell package opens read-only without
     * locking. Otherwise it locks on the ids of the grandparent, parent and this node; on failure
     * an OK/Cancel box appears, where Cancel, returning 2, stops and OK opens the dialog
     * read-only. The lock is cancelled right after setVisible returns, so it is held only while
     * setVisible blocks.
     */
    public void propertyAction() {
        boolean bLock = false;
        ClientNode client = ClientsNode.instance(getContext()).getClientForId(getEntity().getClientId());

            if(isMarkedForDelete() && (client.isCommCellPackageAbsent())){
                    createPropertyDialog(false).setVisible(true);
                }
                else{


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

        if (bLock) {
            cancelLock(0);
        }
    }

    /**
     * Agent 106 uses BackupSetDialog, which also receives whether the instance is a discovered
     * Indexing V2 one; every other agent gets the generic properties dialog.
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
     * Locks the whole client, not this set. The client comes from ClientsNode, or for a client
     * configuration policy from getClientNode. On success the client's lock handle is stored in
     * this node's lock object.
     */
    public boolean getLock(){
	ClientNode client = ClientsNode.instance(getContext()).getClientForId(getClientId());
	client = client != null ? client : getClientNode(); // a client configuration policy's
	boolean isLocked = client.lockClient();
	if (isLocked) this.lock.setLockHandle(client.getLockHandle());
	return isLocked;
    }

    @Override
    public void cancelLock() {
        CommCellRuntimeContext.instance(getContext()).getGUIServer().cancelLock(this);
    }

    /**
     * populate runs first so the children are present. Returns the first logical child flagged
     * default, or null; the cast expects every row to be a SubClientNode.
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
     * Without an entity the grandparent's text stands for the client name; any exception on the
     * way, such as a missing parent, yields null.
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
     * Without an entity the parent's text stands for the agent name, and an exception yields an
     * empty string.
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
         * 0 when the entity cannot be built; getEntity may block the first time while it looks up
         * the instance id.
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
     * Without an entity the parent node's id is taken as the agent type, and with no parent the
     * result is 0.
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
     * getEntity fills a missing instance id through getOldDefaultInstanceId, so this can wait on
     * the server the first time.
     */
    public synchronized int getDefaultInstanceId() {
        return getEntity().getInstanceId();
    }
	/**
	 * Returns the cached id when non-zero. Otherwise it asks the GUI server for the instance of
	 * the parent's client and agent with this node as observer, then waits on its own monitor.
	 * handleInstanceReturn stores the INSTANCE item and its end-of-reply case calls notify; both
	 * run under this monitor, which wait releases. Without an INSTANCE item the result stays 0 and
	 * the next call asks again.
	 */
	public synchronized int getOldDefaultInstanceId()
	{
		if (this.m_instanceId != 0)
		{
			return m_instanceId;
		}
		CvEntity cvEntity = ((CommNetTreeNode) getParent()).getEntity();
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getInstance(0, 0,
				cvEntity.getClientId(), cvEntity.getApplicationId(), this);

		try
		{
			this.wait();
		}
		catch (Exception excep)
		{
			excep.printStackTrace();
		}

		return m_instanceId;
	}


	/**
	 * Clears selectedSubclient so getNode builds new nodes. With the new protocol the load is
	 * synchronous through populateSubClients; otherwise an asynchronous request is sent and the
	 * reply arrives through update. The second argument is the first constant for agents where
	 * isSomePropertiesApplicable holds and the second constant otherwise, the same one
	 * loadSelectedSubClientProperty always sends.
	 */
	@Override
	public void loadFromServer()
	{
		selectedSubclient = null;

		if (SubClientDataHelper.isEnableSubclientNewProtocol(getContext(), getClientId(), getAppTypeId()))
		{
			populateSubClients();
		}
		else
		{
			CommCellRuntimeContext.instance(getContext()).getGUIServer().getSubClients(0,
					(isSomePropertiesApplicable() ? 67108864
							: 536870912),
					getClientId(), getAppTypeId(), getDefaultInstanceId(), Id, this);
		}
	}


	/**
	 * Load selected sub client property.
	 * 
	 * @param selectedSubclient
	 *           the selected subclient
	 */
	public synchronized void loadSelectedSubClientProperty(IdNameItem selectedSubclient)
	{
		if (selectedSubclient != null)
		{

			this.selectedSubclient = selectedSubclient;
			resetValues();
			CommCellRuntimeContext
					.instance(getContext())
					.getGUIServer()
					.getSubClients(0, 536870912, getClientId(), getAppTypeId(),
							getDefaultInstanceId(), Id, this, selectedSubclient.getId());
			try
			{
				this.wait();
			}
			catch (Exception excep)
			{
				excep.printStackTrace();
			}
		}
	}


	/**
	 * XML loading path. For reference-copy-capable clients the backup set properties are reloaded
	 * first so timeStamp is current before the nodes are stamped. Each SubClientInfo with an
	 * entity becomes a node filled by setValue. The finally block runs refreshNode even after an
	 * exception, which releases the lock and resets the cursor.
	 */
	private void populateSubClients()
	{
		List<SubClientInfo> subClients = null;
		try
		{
			if(isRefCopySubclientApplicable()) {
				loadBackupSetProperties();
			}

			subClients = SubClientDataServiceXml.getInstance(getContext()).getSubClients(
					getEntity(), ListPropertyLevels.ExtentedProperties);
			
			// A Hadoop set takes the whole list itself; clearing it afterwards makes the generic
			// loop below add nothing.
			if (this instanceof HadoopBackupSetNode)
			{
				((HadoopBackupSetNode)this).populateHadoopSubclients(subClients);
				subClients.clear();	
			}
			
			if (subClients != null && subClients.size() > 0)
			{
				int val = 0;
				int size = subClients.size();
				for (SubClientInfo clientInfo : subClients)
				{
					if (clientInfo != null)
					{
						SubClientEntity entity = clientInfo.getSubClientEntity(false);
						
						if (entity == null)
							continue;

						// A blank subclient name falls back to the id as text; for example an
						// unnamed subclient with id 42 is named "42".
						newNode = newSubClientNode( (entity.getSubclientName() != null && entity.getSubclientName().trim().length() != 0)?entity.getSubclientName():(""+entity.getSubclientId()), entity.getSubclientId());

						// Special users get nodes filled with properties but never attached to
						// this set.
						if (!GUIMessage.isSpecialUser())
						{
							addLogicalChild(newNode);
						}
						setValue(newNode, clientInfo);
						newNode.setPropertiesVector();
					}
					// Progress runs from 0 up to below 100 because val is incremented after use;
					// with 4 entries the bar shows 0, 25, 50 and 75, and refreshNode sets it back
					// to 0.
					RuntimeContext.instance().getStatusBar().setProgress(100 * val / size);
					val++;
				}
			}
		}
		finally
		{
			refreshNode();
			BaseFrame.instance().resetCursor();
		}
	} // populateSubClients method

	/**
	 * Copies an XML SubClientInfo into a subclient node. Reference copy subclients also get the
	 * extended flags, the set's time stamp and the reference copy marker. A DDB subclient that is
	 * not manual marks this set as having a default DDB subclient. One-touch details are applied
	 * only to Unix subclient nodes.
	 */
	public void setValue(SubClientNode n, SubClientInfo si) {
		SubClientNode newSCl = n;
		if (si.getCommonProperties().getIsReferenceCopySubclient()) {
			newSCl.setSubClientExtendedPropertyFlag(si.getCommonProperties().getSubClientPropertiesFlag());
			newSCl.setTimeStamp(getTimeStamp());
			newSCl.setRefCopyBackup(true);
		}
		if (si.getCommonProperties() != null) {
			// The storage policy name and device node are set only when the data policy id is
			// above 1; for 0 or 1 the node keeps no policy.
			if (si.getCommonProperties().getStorageDevice() != null && si.getCommonProperties().getStorageDevice().getDataBackupStoragePolicy() != null 
					&& si.getCommonProperties().getStorageDevice().getDataBackupStoragePolicy().getStoragePolicyId() > 1) {
				newSCl.setDataStoragePolicyName(si.getCommonProperties().getStorageDevice().getDataBackupStoragePolicy().getStoragePolicyName());
				newSCl.setDeviceNode(new DeviceNode(getContext(), new IdNameItem(si.getCommonProperties().getStorageDevice().getDataBackupStoragePolicy().getStoragePolicyId(), si.getCommonProperties().getStorageDevice().getDataBackupStoragePolicy().getStoragePolicyName())));
			}
			newSCl.setDescription(si.getCommonProperties().getDescription());
			newSCl.setSnapEnabledOption(si.getCommonProperties().getSnapCopyInfo().getIsSnapBackupEnabled());
			// The snap proxy is set only when its client id is found in ClientsNode; otherwise the
			// node keeps its previous value.
			ClientNode clnt = ClientsNode.instance(getContext()).getClientForId(si.getCommonProperties().getSnapCopyInfo().getSnapToTapeProxyToUse().getClientId());
			if (clnt != null)
			{
				newSCl.setSnapProxyIdName(new IdNameItem(clnt.getId(), clnt.getName()));
			}
			boolean isDefaultDatasubclient = si.getCommonProperties().getIsDefaultSubclient();
			newSCl.setDefaultFlag(isDefaultDatasubclient ? 1 : 0);
			newSCl.setSnapshotVolumeUnit(new IdNameItem(si.getCommonProperties().getAssociatedSnapShotSCId().getSubclientId(),si.getCommonProperties().getAssociatedSnapShotSCId().getSubclientName()));
			newSCl.setIndexingBackupSubClient(si.getCommonProperties().getIndexingBackupSubClient());
		}
		newSCl.setBackupSystemState(si.getFsSubClientProp().getBackupSystemState()?1:0);
		newSCl.setIsVssSelected(si.getFsSubClientProp().getUseVSS());
		newSCl.setEnableDdbBackup(si.getFsSubClientProp().getIsDDBSubclient());
		newSCl.setIsSystemStateSubClient(si.getCommonProperties().getIsSystemStateSubclient());
		newSCl.setActivityControll(si.getCommonProperties().getEnableBackup()?1:0);
		// Block level backup is on only when the value equals 1.
		newSCl.setUseBlockLevelBackups((si.getFsSubClientProp().getBlockLevelBackup() == 1) ? true : false);
		newSCl.setTurboSubClient(si.getFsSubClientProp().getEnableOnePass());
		newSCl.setSelectedSnapEngineId(si.getCommonProperties().getSnapCopyInfo().getSnapToTapeSelectedEngine().getSnapShotEngineId());
		newSCl.setMarkedForDelete(si.getCommonProperties().getIsSubclientUninstalled());
		newSCl.setOndemandSubclient(si.getCommonProperties().getOnDemandSubClient());
		newSCl.setOnePassFunctionalityEnabled(si.getFsSubClientProp().getDiskCleanupRules().getEnableArchivingWithRules());
		newSCl.setArchiverNativeSnapEnabled(si.getFsSubClientProp().getDiskCleanupRules().getUseNativeSnapshotToPreserveFileAccessTime());
		newSCl.setIsManualDDBSubclient(si.getFsSubClientProp().getIsManualDDBSubclient());
		if (si.getFsSubClientProp().getIsDDBSubclient() && !si.getFsSubClientProp().getIsManualDDBSubclient()) {
			setDefaultDDBSubClientExists(true);
		}
		if (si.getFsSubClientProp().getOneTouchSubclient() && newSCl instanceof UnixSubClientNode) {
			IdNameItem item = new IdNameItem(si.getFsSubClientProp().getOneTouchServer().getClientId(), si.getFsSubClientProp().getOneTouchServer().getClientName());
			((UnixSubClientNode)newSCl).setBootServerInfo(item, si.getFsSubClientProp().getOneTouchServerDirectory());
			((UnixSubClientNode)newSCl).setBMRSubClient(si.getFsSubClientProp().getOneTouchSubclient());
		}
		newSCl.setISeriesSubClientContentPropertiesFlags(si.getFsSubClientProp().getCustomSubclientContentFlags());
		newSCl.setBackupConfigNodes(si.getFsSubClientProp().getBackupConfiguration());
		newSCl.setNSAutoMountEnabled(si.getFsSubClientProp().getEnableNetworkShareAutoMount());
		newSCl.setFileArchivingSupported(isFileArchivingSupported());
	}
	/**
	 * SubClientDataHelper filters the list first; every remaining path that is non-null and not
	 * blank becomes a content child with folder type 1, which newDefaultMutableTreeNode leaves
	 * unmarked.
	 */
	public void setContent(DefaultMutableTreeNode node,List<SubClientContents> contentList) {
		List<SubClientContents> content = SubClientDataHelper.getContent(contentList);

		if (content != null && content.size() > 0)
		{
			String path = null;

			for (Iterator<SubClientContents> iterator = content.iterator(); iterator.hasNext();)
			{
				path = iterator.next().getPath();

				if (path != null && path.trim().length() > 0)
					node.add(newDefaultMutableTreeNode(path, 1));
			}
		}
	}

	/**
	 * Shared completion of both load paths. It releases the lock, wakes threads waiting on a menu
	 * build that started this load, sorts, tells explorers, resets progress, shows the object
	 * count, schedules the table insert event and reports an ADD with null nodes to every state
	 * change listener.
	 */
	private void refreshNode()
	{
		releaseLock();

		if (hasDDBSubclientCalledForMenuCreation)
		{
			releaseWaitingThreads();
			hasDDBSubclientCalledForMenuCreation = false;
		}

		sortChildren();
		notifyAllExplorers(-1);

		RuntimeContext.instance().getStatusBar().setProgress(0);

		// Tree children are counted first; sets whose tree children are turned off fall back to
		// the logical count. With neither, the status message is left unchanged.
		int count = getChildCount();
		int lcount = getLogicalChildCount();

		if (count > 0)
			RuntimeContext
					.instance()
					.getStatusBar()
					.setStatusMessage(
							count + " " + " " + StringBank.OBJECTS_1.getI18n() + ""); // NOI18N

		else if (lcount > 0)
			RuntimeContext
					.instance()
					.getStatusBar()
					.setStatusMessage(
							lcount + " " + " " + StringBank.OBJECTS_1.getI18n() + ""); // NOI18N

		// The table event is queued to the Swing thread because this can run on a server callback
		// or pool thread.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				fireTableRowsInserted(0, getRowCount());
			}
		});

		for (Iterator<CommNetTreeNodeStateChangeListener> it = CommNetTreeNode
				.getNodeStateChangeListeners().iterator(); it.hasNext();)
		{
			it.next().stateChanged(null, null,
					"ADD");
		}
	} // refreshNode method


	/**
	 * Creates the new default mutable tree node.
	 * 
	 * @param path
	 *           the path
	 * @param folderType
	 *           the folder type
	 * @return the default mutable tree node
	 */
	protected DefaultMutableTreeNode newDefaultMutableTreeNode(String path, int folderType)
	{
		StringPath stringPath = StringPath.getStringPath(getAppTypeId(), path, false);

		if (folderType == 15)
			stringPath.setSymbolicLink(true);
		else if (folderType == 1)
			;
		else if (folderType == 18)
		{
			if (stringPath.hasWildCard(stringPath.getPath()))
			{
				stringPath.setWildCard(true);
			}
		}
		if (folderType == 18)
		{

			stringPath.setLocalContent(true);
		}

		return new DefaultMutableTreeNode(stringPath);
	} // newDefaultMutableTreeNode method

	/**
	 * The single point where subclient nodes are created, so an override can return the typed
	 * nodes that the instanceof checks in handleSubclientsReturn look for.
	 */
	protected SubClientNode newSubClientNode(String path, int id)
	{
		return new SubClientNode(getContext(), path, id);
	}

	/**
	 * The separator alone; the end item uses it as the content of a default subclient that
	 * received none.
	 */
	public String getBasePath()
	{
		return getSeparator();
	}

	/** Method to update data recieved from the server. */
	@Override
	public synchronized void update(Observable ob, Object obj)
	{
		GUIMessageIterator returnIter = (GUIMessageIterator) obj;
		if (returnIter.getSubType() == 1009)
		{
			handleInstanceReturn(returnIter);
		}
		else if (returnIter.getSubType() == 1024)
		{
			handleResponseReturn(returnIter);
		}
		else
			handleSubclientsReturn(returnIter);
	}

    /**
     * Decodes the legacy item stream. Type 8 ends the reply and runs refreshNode; type 9 carries
     * items. Items set locals or fields for the current subclient until the end item 2052 closes
     * the record. getNode then supplies the node, everything gathered is pushed into it, some
     * values are reset and tempNode is replaced. Values not reset there carry over into the next
     * record of the same message.
     */
    private void handleSubclientsReturn(GUIMessageIterator msg) {
        // These locals live for the whole message, not per record. numberOfDataStreams starts at
        // -1 meaning not received, and is applied only when 0 or more.
        int numberOfDataStreams = -1;
        int numberOfSynthFullVersions = 0;
        int synthFullRetentionDays = 0;
        int delItemsSynthFullRetentionDays = 0;
        int deletedStubRetentionDays = -1;
        List<String> includeFilters = new ArrayList<String>();
        List<String> excludeFilters = new ArrayList<String>();
        String vmQuiesceUserName = "";
        String vmQuiesceUserPassword = "";
        SSHKeyDetails sshKeyDetails = new SSHKeyDetails();
        int useSshKeyFlag;
        String sshKeyFilePath = "";
        UserPassword passPhraseUser = new UserPassword();
        String passPhrase = "";
        UserPassword applCreds = new UserPassword();
        String applUserName = "";
        String applPassword = "";
        boolean vmPerformDSFreespaceCheck = true;
        boolean vmCBTEnabled = true;
        int vmDSFreespaceRequired = 0;
        boolean useBackupsetVMDiskFilters = true;
        Integer optionType = null;
        boolean preserveAccessTime = false;
        boolean excludeFromSLA = false;
        long iseriesSCContentProperty = 0;
        int syncAllLibForBackup = 0;
        String targetReleaseForBackup = "";
        int saveActiveWaitTime = 0;
        String syncQue = "";
        int isCustomSubClientContent = 0;
        int backupLibObjSAVFDta = 0;
        int backupLibObjSplFDta = 0;
        int backupLibObjQDta = 0;
        int backupLibObjPvtAut = 0;
        String libSyncChkPoint = "";
        boolean includeRDM = false;
        boolean includeIndPD = false;
        long ignoreStrikeBeforeDate = 0L;
        IdNameItem timezone = null;

        switch (msg.getType()) {
            case 8:
                refreshNode();
                break;
            case 9:
                try {
                    String str = null;
                    byte[] temp = null;
                    // The item count is the denominator of the progress bar in the generic branch.
                    int noOfItems = msg.getNoOfItems();
                    Logger.instance().println(new Object[]{
                                "noOfItems=", Integer.valueOf(noOfItems)});

                    // Defaults for the archiving rule values when a record lacks the item. They
                    // are not reset between records, so a later record inherits an earlier
                    // record's value.
                    int lowDiskSpace = 50;
                    int highDiskSpace = 70;
                    int stubRetentionTime = 365;
                    int fileSizeHW = 1;
                    int modifyDaysOld = 90;
                    int createdDaysOld = 0;
                    int maxFileSize = 0;
                    int createIndexAfter = 100;
                    int messageRetentionTime = 30;
                    int keepPastExpiry = 0;
                    int pastExpiryDays = 730;
                    int messageMinimumSize = 1024;
                    String excludeFilterString = UTF8String.emptyString;
                    String includeFilterString = UTF8String.emptyString;

                    int messageRetentionModifiedTime = 1024;
                    int dmDocumentNumVersions = 0;
                    String dmDocumentOwners = "";
                    String dmDocumentSiteGroups = "";
                    String dmDocumentTypes = "";
                    int globalFilterState = 0;
                    int mySchedulePolicy = 0;
                    boolean ocsEnabled = false;
                    boolean decoupled = false;
                    String ocsUserName = "";
                    int levelBackup = 0;
                    int autovsSnap = 0;

                    StringBuilder xmlString = new StringBuilder();
                    StringBuilder vmDynamicContentXmlString = new StringBuilder();
                    StringBuilder vmDiskFilterXmlString = new StringBuilder();
                    StringBuilder snapInfoXmlString = new StringBuilder();

                    int bufferSize = 0;
                    String vmFilterContent = "";
                    String description = "";
                    int skipMetafileCr = 0;
                    Object obj = null;

                    int srmDCFlag = -1;

                    int miningClientId = 0;
                    MiningApplicationInfoItem miningApplicationInfo = null;
                    String sqlInstanceNameForMining = "";
                    String userNameForSqlMining = "";

                    boolean vsUseJournaling = true;
                    boolean vsCreateSnapshot = true;
                    boolean vsUseHardwareSnapshot = false;

                    VmWareTransportMode vmWareTransportMode = null;
                    long snapFlags = 0;
                    int itemIndex = 0;

                    long fsAttr = 0;
                    boolean enableStubbing = false;
                    boolean isSubclientTurbo = false;
                    IdNameItem netAppSnapToTapeProxy = null;
                    IdNameItem turboNASProxyAgent = null;
                    boolean netAppSnapToTape = false;
                    IdNameItem filerItem = new IdNameItem(0, "");
                    int subclientScanFlags = 0;
                    int explorerBasedRecall = 0;
                    boolean doNotCreateStub = false;
                    boolean useQueryString = false;
                    String queryString = UTF8String.emptyString;
                    String celCifsPath = "";
                    String DMProxyStubPath = "";
                    int celeraHttpPort = 0;
                    IdNameItem fPolicyPrimaryItem = new IdNameItem(0, "");
                    IdNameItem fPolicySecondaryItem = new IdNameItem(0, "");
                    boolean useBlockLevelBackup = false;
                    boolean useMetadataCollection = false;
                    boolean deleteSnapAfterBackup = false;
                    int vssProperties = 0;
                    boolean enableAccessCtrl = false;
                    long extPropertiesFlag = 0;
                    int filterModifiedFiles = 0;
                    int modifiedDate = 0;
                    String modifiedZone = "";
                    String vssDestination = "";
                    Vector ddb = new Vector(4);
                    int stubPruningOption = 0;
                    int optimizeIndexForIncremental = 0;
                    int keepOlderVersionsDays = 0;
                    int sourceDiskRetain = 0;
                    String unicodeFileHistory = null;

                    while (msg.next()) {

                        int itemType = msg.getItemType();
                        int itemLength = msg.getItemSize();
                        Logger.instance().println(new Object[]{
                                    "type=" + itemType + " size=" + itemLength});

                        // skip(4) steps over the end item's four byte payload without reading it.
                        if (itemType == 2052) {
                            Logger.instance().println(new Object[]{"END_ITEM"});
                            msg.skip(4);

                            newNode = getNode();
                            newNode.setFullBackupTime(lastFullBackupTime);
                            newNode.setIncrBackupTime(lastIncrBackupTime);
                            newNode.setDiffBackupTime(lastDiffBackupTime);
                            newNode.setSyntheticFullTime(lastSynFullTime);
                            newNode.setOcsUserName(ocsUserName);
                            newNode.setOcsEnabled(ocsEnabled);
                            newNode.setDescription(description);
                            newNode.setBufferSize(bufferSize);
                            newNode.setXmlObject(obj);
                            newNode.setTurboSubClient(isSubclientTurbo);
                            newNode.setSnapToTapeProxyIdName(netAppSnapToTapeProxy);
                            newNode.setSnapToTapeProxyEnabled(netAppSnapToTape);
                            newNode.setNasProxyAgentIdName(turboNASProxyAgent);
                            newNode.setUseBlockLevelBackups(useBlockLevelBackup);
                            newNode.setEnableMetaDataCollection(useMetadataCollection);
                            newNode.setDeleteSnapshotAfterBackup(deleteSnapAfterBackup);
                            newNode.setNasCifsPath(celCifsPath);
                            newNode.setNasProxyStubPath(DMProxyStubPath);
                            newNode.setNasPortNum(celeraHttpPort);
                            newNode.setNasProxyPrimaryClientIdName(fPolicyPrimaryItem);
                            newNode.setNasProxySecondaryClientIdName(fPolicySecondaryItem);
                            newNode.setEnableOnePassPreserveAccesstime(preserveAccessTime);
                            newNode.setSqlServerClient(sqlClientEntity);
                            newNode.setExplorerBasedRecall(explorerBasedRecall == 1);
                            newNode.setSubclientScanFlags(subclientScanFlags);
                            newNode.setUseVssOptions(vssProperties);
                            newNode.setEnableAccessControl(enableAccessCtrl);
                            newNode.setOnlyBackupFilesModifiedorAddedAfter(filterModifiedFiles, modifiedDate, modifiedZone);

                            // A default subclient that is not decoupled and received no content
                            // item gets the agent's base path as its only content, so it never
                            // shows an empty content folder.
                            if (defaultFlagItem > 0
                                    && ((DefaultMutableTreeNode) tempNode.getChildAt(2))
                                    .getChildCount() == 0 && !decoupled) {
                                ((DefaultMutableTreeNode) tempNode.getChildAt(2))
                                        .add(new DefaultMutableTreeNode(StringPath
                                .getStringPath(getAppTypeId(),
                                        getBasePath(), true)));
                            }

                            newNode.setContent(tempNode);

                            // Filter lists become arrays and are then cleared so the next record
                            // starts with none.
                            String[] filters = new String[includeFilters.size()];
                            newNode.setIncludePolicyFilters(includeFilters.toArray(filters));
                            newNode.setDecoupled(decoupled);

                            filters = new String[excludeFilters.size()];
                            newNode.setExcludePolicyFilters(excludeFilters.toArray(filters));

                            includeFilters.clear();
                            excludeFilters.clear();

                            newNode.setPreIfind(preIfind);
                            newNode.setPostIfind(postIfind);
                            newNode.setPreBackup(preBackup);
                            newNode.setPostBackup(postBackup);
                            newNode.setPreSnap(preSnap);
                            newNode.setPostSnap(postSnap);
                            newNode.setUserNameItem(prepostUser);
                            newNode.setDefaultFlag(defaultFlagItem);
                            // The raw flag word is applied to the data path items before they are
                            // handed over, and a new instance replaces the field for the next
                            // record.
                            appToDataPathItemsFromServer.setAllUseFlags(propertiesFlags);
                            newNode.setAppToDataPathItemsFromServer(appToDataPathItemsFromServer);
                            appToDataPathItemsFromServer = new AppToDataPathItems();
                            newNode.setCompressionWhere(compression_where_item);
                            newNode.setSingleInstancingWhere(singleInstncingWhere);

                            newNode.setNetworkAgents(networkAgents);
                            newNode.setNetworkThrottle(networkThrottle);
                            newNode.setActivityControll(activityControll);
                            newNode.setEnableSubclientActivityAfterDelay(enableSubclientActivityAfterDelay);
                            newNode.setEncryptionType(encryptType);
                            newNode.setDepartment(m_department);
                            newNode.setBackupSystemState(systemState);
                            newNode.setBackupSystemStateOnFullBackupOnly(systemStateOnFullBackup);
                            newNode.setBkpDeletedFilesForWorkStationBackups(bkpDeletedFiles);
                            newNode.setGlobalFilterStateItem(globalFilterState);
                            newNode.setTimeStamp(timeStamp);
                            // levelBackup is mapped to the view level enum through EnumUtil by its
                            // int value.
                            newNode.setVsBackupType((GUIMessageConstants.VirtualServerBackupViewLevelType) EnumUtil.getEnum(
                                    GUIMessageConstants.VirtualServerBackupViewLevelType.values(), levelBackup));
                            // Each XML buffer is decoded into a fresh object; an empty buffer or a
                            // parse failure leaves the empty object, which is still set on the
                            // node. The finally clears the buffer so the next record does not
                            // append to it.
                            VMArchivingRules rules = new VMArchivingRules();
                            try {
                                if (xmlString != null && xmlString.length() != 0) {
                                    XMLDecoder.decode(xmlString.toString(), rules);
                                }
                            } catch (Exception e) {
                                Logger.instance().println(new Object[]{
                                            "Unable to parse string into XML structure VMArchivingRules: " + xmlString});
                                e.printStackTrace();
                            } finally {
                                xmlString.setLength(0);
                            }
                            newNode.setVMArchivingRules(rules);
                            VMSubClientEntity vmSubClientEntity = new VMSubClientEntity();
                            try {
                                if (vmDynamicContentXmlString != null && vmDynamicContentXmlString.length() != 0) {
                                    XMLDecoder.decode(vmDynamicContentXmlString.toString(), vmSubClientEntity);
                                }
                            } catch (Exception e) {
                                Logger.instance().println(new Object[]{
                                            "Unable to parse string into XML structure VMSubClientEntity: " + vmDynamicContentXmlString});
                                e.printStackTrace();
                            } finally {
                                vmDynamicContentXmlString.setLength(0);
                            }
                            newNode.setVMDynamicContentEntity(vmSubClientEntity);

                            // Unlike the StringBuilder buffers, the VM filter text is a String and
                            // is cleared by assigning an empty string.
                            VMSubClientEntity vmFilterSubClientEntity = new VMSubClientEntity();
                            try {
                                if (vmFilterContent != null && !vmFilterContent.isEmpty()) {
                                    XMLDecoder.decode(vmFilterContent, vmFilterSubClientEntity);
                                }
                            } catch (Exception e) {
                                Logger.instance().println(new Object[]{
                                            "Unable to parse string into XML structure VMSubClientEntity: " + vmFilterContent});
                                e.printStackTrace();
                            } finally {
                                vmFilterContent = "";
                            }
                            newNode.setVmSubclientFiltersEntity(vmFilterSubClientEntity);

                            VMSubclientDiskFilterList subclientDiskFilterList = new VMSubclientDiskFilterList();
                            try {
                                if (vmDiskFilterXmlString != null && vmDiskFilterXmlString.length() != 0) {
                                    XMLDecoder.decode(vmDiskFilterXmlString.toString(), subclientDiskFilterList);
                                }
                            } catch (Exception e) {
                                Logger.instance().println(new Object[]{
                                            "Unable to parse string into XML structure VMSubclientDiskFiltersList: " + vmDiskFilterXmlString});
                                e.printStackTrace();
                            } finally {
                                vmDiskFilterXmlString.setLength(0);
                            }
                            newNode.setVmSubclientDiskFiltersList(subclientDiskFilterList);

                            VSSnapInfo vsSnapInfo = new VSSnapInfo();
                            try {
                                if (snapInfoXmlString != null && snapInfoXmlString.length() != 0) {
                                    XMLDecoder.decode(snapInfoXmlString.toString(), vsSnapInfo);
                                }
                                Logger.instance().println(new Object[]{"VSSnapInfoItem :..: " + vsSnapInfo.toString()});
                            } catch (Exception e) {
                                Logger.instance().println(new Object[]{
                                    "Unable to parse string into XML structure VSSnapInfoItem: " + snapInfoXmlString});
                                e.printStackTrace();
                            } finally {
                                snapInfoXmlString.setLength(0);
                            }
                            newNode.setVSSnapInfo(vsSnapInfo);
                            newNode.setVsDiskLevelSnap(autovsSnap);
                            newNode.setTransportMode(vmWareTransportMode);
                            newNode.setVmSnapFlags(snapFlags);
                            newNode.setSRMDCFlag(srmDCFlag);
                            newNode.setEnableStubbing(enableStubbing);
                            newNode.setEnableDdbBackup(ddbBackupFlagItem);
                            newNode.setVssDestination(vssDestination);
                            newNode.setDDBPath(ddb);

                            newNode.setRefCopyBackup(isRefCopy); // If reference copy option is selected or not.
                            newNode.setRefCopyBackupCompleted(isRefCopyBackupDone);
                            newNode.setSubClientExtendedPropertyFlag(extPropertiesFlag);
                            newNode.setFilerIdName(filerItem);
                            newNode.setOptionType(optionType);
                            newNode.setPruneArchivedItems(pastExpiryDays);
                            // For file system, NAS and HSM agents the archiving rules are built
                            // here. Bit 0x800 of the flags gives do-not-create-stub, and the bits
                            // in the rule mask move from propertiesFlags into the rules. Example:
                            // flags 0x0A01 and the mask give 0x0A00 for the rules, and the XOR
                            // leaves 0x0001 for the subclient.
                            if (GUIMessage.isFileSystemIDA(getAppTypeId())
                                    || GUIMessage.isNasAppType(getAppTypeId())
                                    || GUIMessage.isHSMFs(getAppTypeId())) {
                                doNotCreateStub = (propertiesFlags & 0x800L) == 0x800L;
                                // Rule based flags are handed to the rules and taken out of the subclient flags
                                long onlyRulesbasedpropflag = propertiesFlags & 0x2000000400050a00L;
                                propertiesFlags = propertiesFlags ^ onlyRulesbasedpropflag;
                                RulesInformation rulesInfo = new RulesInformation();
                                rulesInfo.setFileSizeHW(fileSizeHW);
                                // Access age comes from the message retention value and file size
                                // from fileSizeHW, which item 9057 sets to the same number as
                                // messageMinimumSize.
                                rulesInfo.setAccessDaysOld(messageRetentionTime);
                                rulesInfo.setModifyDaysOld(modifyDaysOld);
                                rulesInfo.setCreatedTimeOlderThanDays(createdDaysOld);
                                rulesInfo.setDoNotCreateStub(doNotCreateStub);
                                rulesInfo.setStubRetentionDaysOld(stubRetentionTime);
                                rulesInfo.setLowDiskSpace(lowDiskSpace);
                                rulesInfo.setHighDiskSpace(highDiskSpace);
                                rulesInfo.setCreateIndexAfter(createIndexAfter);
                                rulesInfo.setPropertiesFlags(onlyRulesbasedpropflag);
                                rulesInfo.setExtendedPropertiesFlags(extPropertiesFlag);
                                rulesInfo.setMaximumFileSize(maxFileSize);
                                rulesInfo.setPruneArchiveItems(keepPastExpiry == 1);
                                rulesInfo.setAfterNumberofDaysofDeletion(pastExpiryDays);
                                rulesInfo.setIsDcQuerySelected(useQueryString);
                                rulesInfo.setQueryString(queryString);
                                rulesInfo.setStubPruningOptions((StubPruningOptions) EnumUtil.getEnum(
                                        StubPruningOptions.values(), stubPruningOption));
                                newNode.setRulesInfo(rulesInfo);
                            }
                            newNode.setSubClientPropertiesFlags(propertiesFlags);
                            newNode.setKeepPastExpiry(keepPastExpiry);
                            newNode.setPastExpiryDays(pastExpiryDays);
                            newNode.setVmQuiesceUserName(vmQuiesceUserName);
                            newNode.setVmQuiesceUserPassword(vmQuiesceUserPassword);
                            // Only with SSH VSA enabled. Use of the SSH key comes from bit 0x40 of
                            // the snap flags; the passphrase fills both password and confirmation.
                            // getBytes encodes with the platform default charset.
                            if (isSshVSAEnabled) {
                                sshKeyDetails.setSshKeyFilePath(sshKeyFilePath);
                                sshKeyDetails.setUseSSHKey((snapFlags & 0x40L) == 0x40L);
                                passPhraseUser.setPassword(passPhrase.getBytes());
                                passPhraseUser.setConfirmPassword(passPhrase.getBytes());
                                sshKeyDetails.setPassPhrase(passPhraseUser);
                                newNode.setSshKeyDetails(sshKeyDetails);
                                applCreds.setUserName(applUserName);
                                applCreds.setPassword(applPassword.getBytes());
                                newNode.setApplCreds(applCreds);
                            }
                            newNode.setSubClientTimeZone(timezone);
                            newNode.setVmPerformDSFreespaceCheck(vmPerformDSFreespaceCheck);
                            newNode.setVMCBTEnabled(vmCBTEnabled);
                            newNode.setVmDSFreespaceRequired(vmDSFreespaceRequired);
                            newNode.setIncludeIndependentDisks(includeIndPD);
                            newNode.setIncludeRawDeviceMaps(includeRDM);
                            if (numberOfDataStreams >= 0) {
                                newNode.setNumberOfDataStreams(numberOfDataStreams);
                            }
                            newNode.setExcludeFromSLA(excludeFromSLA);
                            newNode.setIgnoreStrikeBeforeDate(ignoreStrikeBeforeDate);
                            // For agent 78 the turbo flag is passed as the extend storage policy
                            // retention value, 1 or 0, and older versions are kept only when the
                            // day count is above 0.
                            if (78 == getAppTypeId()) {
                                newNode.setNumberOfSynFullVesrion(numberOfSynthFullVersions);
                                if (keepOlderVersionsDays > 0) {
                                    newNode.setOlderVersion(keepOlderVersionsDays);
                                }
                                newNode.setExtendStoragePolicyRetention(isSubclientTurbo ? 1 : 0);
                                newNode.setPastExpiryDays(pastExpiryDays);
                                newNode.setSourceDiskRetainItem(sourceDiskRetain);
                            }
                            if (GUIMessage.isFileSystemIDA(getAppTypeId())) {
                                newNode.setNumberOfSynFullVesrion(numberOfSynthFullVersions);
                                newNode.SetRetentionForOldSynthFullVersionInDays(synthFullRetentionDays);
                                newNode.setRetentionForDelItemsInSynthFullVersionInDays(delItemsSynthFullRetentionDays);
                                newNode.setRetentionForDelStubsInDays(deletedStubRetentionDays);
                            }
                            newNode.setOptimizeIndexCreationForIncrementalBackup(optimizeIndexForIncremental);
                            // Per-record resets; activityControll and encryptType go to 0, not to
                            // their field start values of 1 and 2.
                            m_department = null;
                            activityControll = 0;
                            enableSubclientActivityAfterDelay = null;
                            defaultFlagItem = 0;

                            encryptType = 0;
                            propertiesFlags = 0;

                            systemState = 0;
                            systemStateOnFullBackup = 0;

                            newNode.ntUser = uncUser;

                            preSnap = null;
                            postSnap = null;

                            filterModifiedFiles = 0;
                            modifiedDate = 0;
                            modifiedZone = "";
                            optimizeIndexForIncremental = 0;

                            // NAS nodes take the qtree flag and the Unicode file history value;
                            // the history is then cleared for every record.
                            if (newNode instanceof NasSubClientNode) {
                                // nas subclient
                                ((NasSubClientNode) newNode).setXQTree(xQTree);
                                ((NasSubClientNode) newNode).setUnicodeFH(unicodeFileHistory);
                            }
                            unicodeFileHistory = null;

                            newNode.setProxyHost(proxyHost);
                            newNode.setProxyMiningClientId(miningClientId);
                            if (miningApplicationInfo != null) {
                                newNode.setMiningSubClientId(miningApplicationInfo.subClientId);
                                newNode.setMiningBackupSetId(miningApplicationInfo.backupSetId);
                                newNode.setMiningClientId(miningApplicationInfo.clientId);
                                newNode.setMiningInstanceId(miningApplicationInfo.instanceId);
                                newNode.setMiningAgentId(miningApplicationInfo.appTypeId);
                            }
                            newNode.setSqlInstanceNameForOffileMining(sqlInstanceNameForMining);
                            newNode.setUserNameForSqlOffliineMining(userNameForSqlMining);

                            newNode.setSnapshotVolumeUnit(snapshotVolumeUnit);
                            snapshotVolumeUnit = null;
                            // Unix nodes take the BMR flag, where 1 means BMR, together with boot
                            // server and file system flags; srFlag is reset only here, fsAttr
                            // after every record.
                            if (newNode instanceof UnixSubClientNode) {
                                // unix subclient
                                UnixSubClientNode node = (UnixSubClientNode) newNode;
                                node.setBMRSubClient(srFlag == 1);
                                node.setBootServerInfo(bootServerName, bootServerDir);
                                node.setUnixFsSubclientPropertyFlags(fsAttr);
                                srFlag = 0;
                            }
                            fsAttr = 0;
                            if (newNode instanceof ServerlessSubClientNode) {
                                // serverless subclient
                                ((ServerlessSubClientNode) newNode).setUseHotSpot(useHotspot);
                            }

                            // Agent 82 takes the watermark, retention, size and filter string
                            // values.
                            if (82 == getAppTypeId()) {
                                newNode.setHighWMDiskSpace(highDiskSpace);
                                newNode.setMessageRetentionTime(messageRetentionTime);
                                newNode.setMessageMinimumSize(messageMinimumSize);
                                newNode.setStubRetentionTime(stubRetentionTime);
                                newNode.setIncludeFilterString(includeFilterString);
                                newNode.setExcludeFilterString(excludeFilterString);
                            }

                            if (GUIMessage.isSharePointDataMigratorIda(getAppTypeId())) {
                                newNode.setMessageRetentionModifiedTime(messageRetentionModifiedTime);
                                newNode.setMessageMinimumSize(messageMinimumSize);
                                newNode.setDmDocumentNumVersions(dmDocumentNumVersions);
                                newNode.setDmDocumentOwners(dmDocumentOwners);
                                newNode.setDmDocumentSiteGroups(dmDocumentSiteGroups);
                                newNode.setDmDocumentTypes(dmDocumentTypes);
                                newNode.setStubRetentionTime(stubRetentionTime);
                            }
                            newNode.setCreateIndexAfter(createIndexAfter);

                            // A TimeFinder node named like the localized default is recorded in
                            // markForDeleteName and never attached. Otherwise a marked record is
                            // flagged and its name recorded; it is attached unless the user is
                            // special or a selected subclient is being reloaded, whose node is
                            // already a child.
                            if (newNode instanceof TimeFinderW2KSubClientNode
                                    && subClientName.equals(StringBank.DEFAULT.getI18n())) {
                                // Dummy TimeFinder SubClient. Do not add the node.
                                markForDeleteName.addElement(subClientName);
                            } else {
                                if (isMarkedForDelete) {
                                    newNode.setMarkedForDelete(true);
                                    markForDeleteName.addElement(subClientName);
                                }
                                if (!GUIMessage.isSpecialUser() && !isLoadingSelectedNode()) {
                                    addLogicalChild(newNode);
                                }
                            }

                            // Agent 93 gets no storage policy names but instead its content
                            // indexing engine id and name.
                            if (93 != getAppTypeId()) {
                                newNode.setDataStoragePolicyName(dataStoragePolicy);
                                newNode.setIndexStoragePolicyName(indexStoragePolicy);
                            }
                            newNode.setMySchedulePolicy(mySchedulePolicy);
                            // The cast expects newSubClientNode to return an XPBSubClientNode for
                            // SharePoint data migrator agents.
                            if (GUIMessage.isSharePointDataMigratorIda(getAppTypeId())) {
                                ((XPBSubClientNode) newNode).updateMigrationRulesForSharepointDM();
                            }

                            if (getAppTypeId() == 93) {
                                newNode.setCIEngineId(CIEngineId);
                                newNode.setCIEngineName(CIEngineName);
                            }

                            // Snap and virtual server values apply to file system agents, agent
                            // 106, or DB2 and NAS agents on clients at 9.0 or newer. Since &&
                            // binds tighter than ||, the version check qualifies only the DB2 and
                            // NAS pair.
                            if (GUIMessage.isFileSystemIDA(getAppTypeId())
                                    || 106 == getAppTypeId()
                                    || (GUIMessage.isDB2OnlyAppType(getAppTypeId()) || GUIMessage.isNasAppType(getAppTypeId()))
                                    && ClientsUtil.getInstance(getContext()).is90OrMoreRecentClient(getClientId())) {
                                // The hosts are copied into a new list because the field is
                                // cleared right after, in the same branch.
                                List<IdNameItem> snapProxyItems = new ArrayList<IdNameItem>();
                                for (int index = 0; index < snapProxyHostsIdNames.size(); index++) {
                                    snapProxyItems.add(snapProxyHostsIdNames.get(index));
                                }
                                newNode.setUseSourceForSnap(useSourceForSnap);
                                newNode.setSnapFailureAction(snapFailureAction);
                                newNode.setSnapEnabledOption(isSnapEnabled > 0);
                                newNode.setSelectedSnapEngineId(snapEngineId);

                                newNode.setSnapProxyIdName(snapProxyIdName);
                                newNode.setSnapProxyHostsIdNames(snapProxyItems);
                                newNode.setNumberofStreamsforSnapBackup(numberofStreamsforSnapBackup);
                                newNode.setCommonBaseFolderForDDRSnap(commBaseFolderForDDRSnap);
                                newNode.setMinSizeForHash(minSizeForHash);
                                newNode.setBlockSizeForHash(blockSizeForHash);
                                newNode.setVerifyDataBeforeSync(verifyDataBeforeSync);
                                newNode.setGenDataVerificationAfterBackupCompletes(genDataVerificationAfterBackupCompletes);
                                newNode.setEsxServer(esxServerName);
                                newNode.setUseJournaling(vsUseJournaling);
                                newNode.setCreateSnapshot(vsCreateSnapshot);
                                newNode.setUseHardwareSnapshot(vsUseHardwareSnapshot);
                                newNode.setEsxServerUserName(esxServerUserName);
                                newNode.setEsxServerPassword(esxServerPassword);
                                newNode.setVirtualServerHostName(virtualServerHostName);
                                newNode.setRdsScInfo(rdsScInfo);
                                if (virtualServerSubclientProp != null) {
                                    virtualServerSubclientProp.setUseBackupSetDiskFilters(useBackupsetVMDiskFilters);
                                }
                                newNode.setVirtualServerSubclientProp(virtualServerSubclientProp);
                                newNode.setUseNasCatalog(useNasCatalog);
                                newNode.setNasCatalogBackupsetItem(nasBackupsetItem);
                                newNode.setNasCatalogSubclientItem(nasSubclientItem);
                                newNode.setHonorArchiverRet(honorArchiverRet > 0);
                                snapProxyHostsIdNames.clear();
                            }

                            if (newNode instanceof NasSubClientNode) {
                                ((NasSubClientNode) newNode).setSkipMetafileCr(skipMetafileCr != 0);
                            }
                            // iSeries values are applied only for agent 38 but reset after every
                            // record, so they never leak into the next subclient.
                            if (38 == getAppTypeId()) {
                                newNode.setISeriesSubClientContentPropertiesFlags(iseriesSCContentProperty);
                                newNode.setSysncAllLibForBackup(syncAllLibForBackup == 1);
                                newNode.setIsCustomSubclientContent(isCustomSubClientContent == 1);
                                newNode.setTargetReleaseForBackupData(targetReleaseForBackup);
                                newNode.setActiveWaitTime(saveActiveWaitTime);
                                newNode.setSyncQue(syncQue);
                                newNode.setBackupQueueData(backupLibObjQDta == 1);
                                newNode.setBackupSaveFileData(backupLibObjSAVFDta == 1);
                                newNode.setBackupSpooledFileData(backupLibObjSplFDta == 1);
                                newNode.setBackupPrivateAuthority(backupLibObjPvtAut == 1);
                                newNode.setLibSyncChkPoint(libSyncChkPoint);
                            }
                            iseriesSCContentProperty = 0;
                            syncAllLibForBackup = 0;
                            targetReleaseForBackup = "";
                            saveActiveWaitTime = 0;
                            syncQue = "";
                            isCustomSubClientContent = 0;
                            backupLibObjSAVFDta = 0;
                            backupLibObjSplFDta = 0;
                            backupLibObjQDta = 0;
                            backupLibObjPvtAut = 0;
                            libSyncChkPoint = "";
                            // A fresh content tree for the next record; the old one now belongs to
                            // the node just finished.
                            tempNode = getContentNode();

                            // Resetting some of the properties value if required.
                            if (isSomePropertiesApplicable()) {
                                // For agents where isSomePropertiesApplicable holds, every carried
                                // field is cleared after each record.
                                resetValues();
                            }
                        } else if (itemType == 9320) {
                            levelBackup = msg.readInt();
                        } else if (itemType == 9528) {
                            // XML arrives as UTF fragments; consecutive items of the same type are
                            // appended and decoded together at the end item.
                            str = msg.getUTFString();
                            xmlString.append(str);
                            Logger.instance().println(new Object[]{
                             "VM_ARCHIVE_RULES_ITEM = " + str});
                        } else if (itemType == 9804) {
                            str = msg.getUTFString();
                            vmDynamicContentXmlString.append(str);
                            Logger.instance().println(new Object[]{
                             "VM_DYNAMIC_CONTENT_ITEM = " + str});
                        } else if (itemType == 16079) {
                            filterModifiedFiles = msg.readInt();
                            Logger.instance().println(new Object[]{
                             "ONLY_BACKUP_FILES_CREATEDORMODIFIED_ONAND_AFTER_ITEM = " + filterModifiedFiles});
                        } else if (itemType == 16080) {
                            modifiedDate = msg.readInt();
                            Logger.instance().println(new Object[]{
                             "ONLY_BACKUP_FILES_CREATEDORMODIFIED_ONAND_AFTER_DATE_ITEM = " + modifiedDate});
                        } else if (itemType == 16096) {
                            modifiedZone = msg.getUTFString();
                            Logger.instance().println(new Object[]{
                             "BACKUP_FILE_TIMEZONE_NAME_ITEM = " + modifiedZone});
                        } else if (itemType == 9604) {
                            vmFilterContent += msg.getUTFString();
                            Logger.instance().println(new Object[]{
                             "VM_FILTER_ITEM = " + vmFilterContent});
                        } else if (itemType == 9605) {
                            str = msg.getUTFString();
                            vmDiskFilterXmlString.append(str);
                            Logger.instance().println(new Object[]{
                             "VM_DISKFILTER_ITEM = " + str});
                        } else if (itemType == 9729) {
                            str = msg.getUTFString();
                            snapInfoXmlString.append(str);
                            Logger.instance().println(new Object[]{
                             "VIRTUAL_SERVER_SNAPINFO_ITEM = " + str});
                        } else if (itemType == 16095) {
                            optimizeIndexForIncremental = msg.readInt();
                            Logger.instance().println(new Object[]{"USE_INCREMENTAL_ITEM = " + optimizeIndexForIncremental});
                        } else if (itemType == 9630) {
                            vmQuiesceUserName = msg.getUTFString();
                            Logger.instance().println(new Object[]{"VM_QUIESCE_USER_NAME_ITEM = " + vmQuiesceUserName});
                        } else if (itemType == 9631) {
                            vmQuiesceUserPassword = msg.getUTFString();
                            Logger.instance().println(new Object[]{"VM_QUIESCE_USER_PASSWORD_ITEM"});
                        } else if (itemType == 64 && isSshVSAEnabled) {
                            useSshKeyFlag = msg.getUTFString() == "1" ? 1 : 0;
                            Logger.instance().println(new Object[]{"USE_SSHKEY"});
                        } else if (itemType == 9683 && isSshVSAEnabled) {
                            sshKeyFilePath = msg.getUTFString();
                            Logger.instance().println(new Object[]{"VM_SSHKEY_FILEPATH_ITEM"});
                        } else if (itemType == 9684 && isSshVSAEnabled) {
                            passPhrase = msg.getUTFString();
                            Logger.instance().println(new Object[]{"VM_SSHKEY_PASPHRASE_ITEM"});
                        } else if (itemType == 9681 && isSshVSAEnabled) {
                            applUserName = msg.getUTFString();
                            Logger.instance().println(new Object[]{"VM_APPLICATION_USER_NAME_ITEM"});
                        } else if (itemType == 9682 && isSshVSAEnabled) {
                            applPassword = msg.getUTFString();
                            Logger.instance().println(new Object[]{"VM_APPLICATION_PASSWORD_ITEM"});
                        } else if (itemType == 9632) {
                            vmPerformDSFreespaceCheck = msg.readBool();
                            Logger.instance().println(new Object[]{"VM_PERFORM_DS_FREESPACE_CHK_ITEM = " + vmPerformDSFreespaceCheck});
                        } else if (itemType == 9778) {
                            includeIndPD = msg.readBool();
                            Logger.instance().println(new Object[]{"VM_INCLUDE_INDEPENDENT_DISKS = " + includeIndPD});
                        } else if (itemType == 9777) {
                            includeRDM = msg.readBool();
                            Logger.instance().println(new Object[]{"VM_INCLUDE_RAW_DEVICE_MAPS = " + includeRDM});
                        } else if (itemType == 9633) {
                            vmDSFreespaceRequired = msg.readInt();
                            Logger.instance().println(new Object[]{"VM_DS_FREESPACE_REQUIRED_ITEM = " + vmDSFreespaceRequired});
                        } else if (itemType == 9756) {
                            useBackupsetVMDiskFilters = msg.readBool();
                            Logger.instance().println(new Object[]{"VIRTUAL_SERVER_USE_BACKUPSET_VM_DISK_FILTERS_ITEM = " + useBackupsetVMDiskFilters});
                        } else if (itemType == 16117) {
                            vmCBTEnabled = msg.readBool();
                            Logger.instance().println(new Object[]{"VM_CBT_ENABLE_ITEM = " + vmCBTEnabled});
                        } else if (itemType == 9321) {
                            autovsSnap = msg.readInt();
                        } else if (itemType == 9478) {
                            int transportMode = msg.readInt();
                            // Maps the int to the transport mode enum through EnumUtil.
                            vmWareTransportMode = EnumUtil.getEnum(VmWareTransportMode.class, transportMode);
                        } else if (itemType == 9499) {
                            snapFlags = msg.readLong();
                        } else if (itemType == 9820) {
                            timezone = msg.getIdNameItem();
                        } else if (itemType == 8381) {
                            // value is not used
                            msg.readInt();
                        } else if (itemType == 8382) {
                            // value is not used
                            msg.readInt();
                        } else if (itemType == 9407) {
                            srmDCFlag = msg.readInt();
                            Logger.instance().println(new Object[]{"SRM_DATA_COLLECTION_ITEM  = ", srmDCFlag});
                        } else if (itemType == 9445) {
                            bufferSize = msg.readInt();
                        } else if (itemType == 9002) {
                            // Decoded XML is kept in obj and handed to the node with setXmlObject
                            // at the end item; a VirtualServerSubclientProp is also kept on its
                            // own. obj is not cleared between records.
                            str = msg.getUTFString();
                            Logger.instance().println(new Object[]{
                                        "XML_ITEM  = " + str});
                            if (str != null && str.length() > 0) {
                                try {
                                    obj = XMLDecoder.decode(str);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (obj instanceof SubclientSRMProperties) {
                                SubclientSRMProperties p = (SubclientSRMProperties) obj;
                                p.getBillableEntity().getEntityName();
                                if (p.getLastAnalysisTime(false) != null) {
                                    p.getLastAnalysisTime();
                                }
                                if (p.getLastModificationTime(false) != null) {
                                    p.getLastModificationTime();
                                }
                                if (p.getFileFilterType(false) != null) {
                                    p.getFileFilterType();
                                }
                                if (p.getFileFilters(false) != null) {
                                    p.getFileFilters();
                                }
                            }
                            if (obj instanceof VirtualServerSubclientProp) {
                                virtualServerSubclientProp = (VirtualServerSubclientProp) obj;
                            }
                        } else if (itemType == 9794) {
                            str = msg.getUTFString();
                            Logger.instance().println(new Object[]{"SUB_CLIENT_RDS_INFO  = " + str});
                            if (str != null && str.length() > 0) {
                                try {
                                    obj = XMLDecoder.decode(str);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The RDS item reuses obj, so a later XML item's value replaces it for
                            // setXmlObject.
                            if (obj instanceof RDSSubclient) {
                                rdsScInfo = (RDSSubclient) obj;
                            }
                        } else if (itemType == 15101) {
                            subclientPolicy = msg.getIdNameItem();
                            Logger.instance().println(new Object[]{
                                        "SUBCLIENT_POLICY_ITEM  = " + subclientPolicy});
                        } else if (itemType == 1982) {
                            m_department = msg.getIdIdNameItem();
                            Logger.instance().println(new Object[]{
                                        "BILLABLE_DEPARTMENT_ITEM  = ", m_department});
                        } else if (itemType == 4315) {
                            mySchedulePolicy = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "MY_SCHEDULE_POLICY_ITEM  = ", mySchedulePolicy});
                        } else if (itemType == 2051) {
                            // error message
                            IdNameItem errMsg = msg.getIdNameItem();
                            // Only an error with id 0 shows its text; every error item triggers
                            // gumRefresh.
                            if (errMsg.getId() == 0) {
                                Utilities.showErrorMessage(errMsg.getName());
                            }
                            gumRefresh();
                        } else if (itemType == 9610) {
                            proxyHost = msg.getIdNameItem();
                            Logger.instance().println(new Object[]{
                                        "Received PROXY_HOST_NAME_ITEM=" + itemType
                                        + ", id=" + proxyHost.getId()
                                        + ", name=" + proxyHost.getName()});
                        } else if (itemType == 15001) {
                            snapshotVolumeUnit = msg.getIdNameItem();
                            Logger.instance().println(new Object[]{
                                        "SNAPSHOT_VOLUME_UNIT_NAME_ITEM=" + itemType
                                        + ", id=" + snapshotVolumeUnit.getId()
                                        + ", name=" + snapshotVolumeUnit.getName()});
                        } else if (itemType == 4015) {
                            numberOfDataStreams = msg.readInt();
                            Logger.instance().println(new Object[]{
                                    "SUB_CLIENT_BACKUP_STREAMS_SET_ITEM = " + numberOfDataStreams});
                        } else if (itemType == 9762) {
                            sourceDiskRetain = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "RETAIN_ON_SOURCE_INDEFINITELY_ITEM = " + sourceDiskRetain});
                        } else if (itemType == 9583) {
                            numberOfSynthFullVersions = msg.readInt();
                            Logger.instance().println(new Object[]{
                                    "SUB_CLIENT_NUMBER_OF_SYNTH_FULL_VERSIONS_ITEM = " + numberOfSynthFullVersions});
                        } else if (itemType == 9763) {
                            keepOlderVersionsDays = msg.readInt();
                            Logger.instance().println(new Object[]{
                                    "KEEP_OLDER_VERSIONS_FOR_DAYS_ITEM = " + keepOlderVersionsDays});
                        } else if (itemType == 9593) {
                            synthFullRetentionDays = msg.readInt();
                            Logger.instance().println(new Object[]{
                                    "SUB_CLIENT_NUMBER_OF_DAYS_SYNTH_FULL_REGULAR_ITEM = " + synthFullRetentionDays});
                        } else if (itemType == 9594) {
                            delItemsSynthFullRetentionDays = msg.readInt();
                            Logger.instance().println(new Object[]{
                                    "SUB_CLIENT_NUMBER_OF_DAYS_SYNTH_FULL_DELETED_ITEM = " + delItemsSynthFullRetentionDays});
                        } else if (itemType == 16210) {
                            deletedStubRetentionDays = msg.readInt();
                            Logger.instance().println(new Object[]{
                                    "SUB_CLIENT_RETENTION_DAYS_USER_DELETED_STUB = " + deletedStubRetentionDays});
                        } else if (itemType == 8519) {
                            defaultFlagItem = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "DEFAULT_FLAG_ITEM = " + defaultFlagItem});
                        } else if (itemType == 4165) {
                            networkAgents = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "NETWORK_AGENT_SET_ITEM = " + networkAgents});
                        } else if (itemType == 15971) {
                            networkThrottle = msg.readInt();
                        } else if (itemType == 4102) {
                            compression_where_item = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "COMPRESSION_WHERE_SET_ITEM = " + compression_where_item});
                        } else if (itemType == 15947) {
                            singleInstncingWhere = msg.readInt();
                        } else if (itemType == 5750) {
                            // Any non-zero value turns the qtree flag on.
                            xQTree = msg.readInt() != 0;
                        } else if (itemType == 7991) {
                            unicodeFileHistory = msg.getString();
                            Object[] unicodeLog = {"Received UNICODE_FILE_HISTORY = " + unicodeFileHistory};
                        } else if (itemType == 15973) {
                            // Query text pieces are concatenated until the record ends; the value
                            // is not reset between records.
                            queryString += msg.getString();
                        } else if (itemType == 15974) {
                            useQueryString = msg.readBool();
                        } else if (itemType == 8554) {
                            systemState = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "Received SYSTEM_STATE_ITEM = " + systemState});
                        } else if (itemType == 9568) {
                            systemStateOnFullBackup = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "Received SUB_CLIENT_SYSTEM_STATE_ON_FULL_BACKUP_ITEM = " + systemStateOnFullBackup});
                        } else if (itemType == 8581) {
                            bkpDeletedFiles = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "Recieved BKUP_WKSTA_DEL_FILES_ITEM = " + bkpDeletedFiles});
                        } else if (itemType == 7460) {
                            activityControll = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "ACTIVITY_ITEM  = " + activityControll});
                        } else if (itemType == 7990) {
                            enableSubclientActivityAfterDelay = msg.getEnableSubclientActivityAfterDelay();
                            Logger.instance().println(new Object[]{
                                        "ENABLE_SUBCLIENT_ACTIVITY_AFTER_DELAY_ITEM  = " + enableSubclientActivityAfterDelay});
                        } else if (itemType == 9061) {
                            encryptType = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "FOUR_WAY_ENCRYPTION_FLAG  = " + encryptType});
                        } else if (itemType == 9055) {
                            propertiesFlags = msg.readLong();
                            Logger.instance().println(new Object[]{
                                        "SUBCLIENT_PROPERTIES_FLAGS_ITEM=" + itemType
                                        + ", id=0x" + Long.toHexString(propertiesFlags)});
                        } else if (itemType == 9639) {
                            decoupled = (msg.readInt() == 1);
                            Logger.instance().println(new Object[]{
                                        "SUBCLIENT_DECOUPLE_SCP_CONTENT_ITEM=" + decoupled
                                    });
                        } else if (itemType == 9658) {
                            vssDestination = msg.getString();
                            Logger.instance().println(new Object[]{"GUIMessage.VSS_DESTINATION_ITEM =", vssDestination});
                        } else if (itemType == 9656) {
                            // There can be multiple DDB_PATH_ITEM occurrences, hence they are collected in a vector
                            String tempStr = msg.getString();
                            ddb.add(tempStr);
                            Logger.instance().println(new Object[]{"GUIMessage.DDB_PATH_ITEM =", tempStr});
                        } else if (itemType == 9585) {
                            ddbBackupFlagItem = msg.readInt() == 1;
                            Logger.instance().println(new Object[]{"GUIMessage.DDB_BACKUP_FLAG_ITEM =", ddbBackupFlagItem});
                        } else if (itemType == 9523) {
                            extPropertiesFlag = msg.readLong();
                            Logger.instance().println(new Object[]{"GUIMessage.SUBCLIENT_PROPERTIES_FLAGS_EXTENDED_ITEM =", extPropertiesFlag });
                            // Bit 0x20 marks a reference copy subclient and bit 0x4000 records
                            // that its first backup has finished.
                            isRefCopy = (extPropertiesFlag & 0x20L) == 0x20L;
                            isRefCopyBackupDone = (extPropertiesFlag & 0x4000L) == 0x4000L;
                            Logger.instance().println(new Object[]{"GUIMessage.REFERENCECOPY_SUBCLIENT =", isRefCopy });
                            Logger.instance().println(new Object[]{"GUIMessage.REFERENCECOPY_SUBCLIENT_FIRSTBACKUP_DONE =", isRefCopyBackupDone });
                        } else if (itemType == 9494) {
                            fsAttr = msg.readLong();
                            Logger.instance().println(new Object[]{
                                        "UNIX_FS_SUBCLIENT_PROPERTY=" + itemType
                                        + ", id=0x" + Long.toHexString(fsAttr)});
                        } else if (itemType == 8379) {
                            // The data path collection reads its own item data from the message.
                            appToDataPathItemsFromServer.addItem(msg);
                        } else if (itemType == 15052) {
                            srFlag = msg.readInt();
                        } else if (itemType == 15050) {
                            bootServerName = msg.getIdNameItem();
                        } else if (itemType == 15051) {
                            bootServerDir = msg.getUTFString();
                        } else if (itemType == 7501) {
                            if (msg.readInt() != 0) {
                                isMarkedForDelete = true;
                            } else {
                                isMarkedForDelete = false;
                            }
                        } else if (itemType == 2401) {
                            // encrypted account name: 4 leading bytes followed by the user name
                            byte[] buf = new byte[itemLength];
                            // The payload is read whole and decrypted, then the first four bytes
                            // are dropped and the rest becomes the user name. Example: nine
                            // decrypted bytes leave a five byte name.
                            msg.readFully(buf);

                            buf = SecureCryptor.instance().decrypt(buf);
                            DataInputStream dataStream = new DataInputStream(new ByteArrayInputStream(buf));

                            int userLength = buf.length;
                            dataStream.skip(4);
                            userLength -= 4;

                            buf = new byte[userLength];

                            dataStream.readFully(buf);
                            uncUser = UTF8String.newString(buf);
                        } else if (itemType == 9070) {
                            useHotspot = msg.readInt() == 1;
                        } else if (itemType == 9460) {
                            miningClientId = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "MINING_PROXY_CLIENT_ITEM =", miningClientId});
                        } else if (itemType == 9467) {
                            miningApplicationInfo = msg.getMiningApplicationInfoItem();
                            Logger.instance().println(new Object[]{
                                        "MINING_APPLICATION_INFO_ITEM = ", miningApplicationInfo});
                        } else if (itemType == 9472) {
                            sqlInstanceNameForMining = msg.getUTFString();
                            Logger.instance().println(new Object[]{
                                        "MINING_APPLICATION_INFO_ITEM = ", sqlInstanceNameForMining});
                        } else if (itemType == 9473) {
                            userNameForSqlMining = msg.getUTFString();
                            Logger.instance().println(new Object[]{
                                        "MINING_APPLICATION_INFO_ITEM = ", userNameForSqlMining});
                        } else if (itemType == 9051) {
                            lowDiskSpace = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        " LOW_DISK_SPACE_WATERMARK Id = ", lowDiskSpace});
                        } else if (itemType == 9052) {
                            highDiskSpace = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        " HIGH_DISK_SPACE_WATERMARK Id = ", highDiskSpace});
                        } else if (itemType == 9477) {
                            maxFileSize = msg.readInt();
                        } else if (itemType == 9056) {
                            messageRetentionTime = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        " MSG_RETENTION_TIME = " + messageRetentionTime});
                        } else if (itemType == 9065) {
                            modifyDaysOld = msg.readInt();
                            // The modified-days value feeds both the archiving rules and the
                            // SharePoint modified time.
                            messageRetentionModifiedTime = modifyDaysOld;
                        } else if (itemType == 9520) {
                            createdDaysOld = msg.readInt();
                        } else if (itemType == 9057) {
                            messageMinimumSize = msg.readInt();
                            // The minimum message size also becomes the file size watermark of the
                            // archiving rules.
                            fileSizeHW = messageMinimumSize;
                            Logger.instance().println(new Object[]{
                                        " MSG_MINIMUM_SIZE_ITEM = " + messageMinimumSize});
                        } else if (itemType == 9058) {
                            stubRetentionTime = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        " Stub Retention time = " + stubRetentionTime});
                        } else if (itemType == 9059) {
                            createIndexAfter = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        " Create Index Interval = " + createIndexAfter});
                        } else if (itemType == 16045) {
                            keepPastExpiry = msg.readInt();
                            Logger.instance().println(new Object[]{
                                      " IS_KEEP_PAST_EXPIRY_ITEM  = " + keepPastExpiry});
                        } else if (itemType == 16071) {
                            optionType = msg.readInt();
                            Logger.instance().println(new Object[]{
                                      " optionType = " + optionType});
                        } else if (itemType == 16046) {
                            pastExpiryDays = msg.readInt();
                            Logger.instance().println(new Object[]{
                                     " PAST_EXPIRY_DAYS_ITEM   = " + pastExpiryDays});
                        } else if (itemType == 5513) {
                            // Decrypted id-name pair of the pre/post command user; only its id and
                            // name are logged.
                            prepostUser = msg.getDecryptedIdNameItem();
                            Logger.instance().println(new Object[]{
                                        "PRE_POST_USER_NAME_ITEM = " + prepostUser.getId()});
                            Logger.instance().println(new Object[]{
                                        "PRE_POST_USER_NAME_ITEM = " + prepostUser.getName()});
                        } else if (itemType == 15978) {
                            // The set's own time stamp, later copied onto every subclient built
                            // from this reply.
                            this.timeStamp = msg.readInt();
                            Logger.instance().println(new Object[]{
                                    "BACKUPSET_TIMESTAMP_ITEM=" + itemType
                                    + ", id=" + timeStamp});
                        } else if (itemType == 9060) {
                            // nothing is read for this item
                        } else if (itemType == 15951) {
                            dmDocumentNumVersions = msg.readInt();
                        } else if (itemType == 15948) {
                            dmDocumentOwners = msg.getString();
                        } else if (itemType == 15949) {
                            dmDocumentSiteGroups = msg.getString();
                        } else if (itemType == 15950) {
                            dmDocumentTypes = msg.getString();
                        } else if (itemType == 9297) {
                            globalFilterState = msg.readInt();
                        } else if (itemType == 9313) {
                            ocsEnabled = msg.readInt() == 1;
                        } else if (itemType == 9314) {
                            ocsUserName = msg.getDecryptedUTFString();
                        } else if (itemType == 2407) {
                            description = msg.getUTFString();
                        } else if (itemType == 9450) {
                            skipMetafileCr = msg.readInt();
                        } else if (itemType == 15354) {
                            String commonBaseFolder = msg.getUTFString();
                            Logger.instance().println(new Object[]{
                                        "FLR_COMMON_BASE_FOLDER_ITEM=", commonBaseFolder });
                            commBaseFolderForDDRSnap = commonBaseFolder;
                        } else if (itemType == 9466) {
                            verifyDataBeforeSync = (msg.readInt() == 1);
                            Logger.instance().println(new Object[]{
                                        "FLR_DATA_VERIFICATION_BEFORE_SYNC_ITEM=", verifyDataBeforeSync });
                        } else if (itemType == 9475) {
                            genDataVerificationAfterBackupCompletes = (msg.readInt() == 1);
                        } else if (itemType == 15396) {
                            blockSizeForHash = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "HASH_BLOCK_SIZE_ITEM=", blockSizeForHash });
                        } else if (itemType == 15395) {
                            minSizeForHash = msg.readInt();
                            Logger.instance().println(new Object[]{
                                        "HASH_MIN_FILE_SIZE_ITEM=", minSizeForHash });
                        } else if (itemType == 15356) {
                            // Bits in this value only move the three virtual server options away
                            // from their defaults: 0x4000 turns journaling off, 0x80000 turns
                            // snapshot creation off and 0x800000 turns hardware snapshot on.
                            int spp = msg.readInt();
                            if ((spp & 0x4000) == 0x4000) {
                                vsUseJournaling = false;
                            }
                            if ((spp & 0x80000) == 0x80000) {
                                vsCreateSnapshot = false;
                            }
                            if ((spp & 0x800000) == 0x800000) {
                                vsUseHardwareSnapshot = true;
                            }
                        } else if (itemType == 9374) {
                            esxServerName = msg.getString();
                            Logger.instance().println(new Object[]{
                                        "VIRTUAL_SERVER_ESX_SERVER_NAME=", esxServerName});
                        } else if (itemType == 9373) {
                            esxServerUserName = msg.getString();
                            Logger.instance().println(new Object[]{
                                        "VIRTUAL_SERVER_USER_NAME_ITEM=", esxServerUserName});
                        } else if (itemType == 9375) {
                            esxServerPassword = msg.getDecriptedPassword();
                            Logger.instance().println(new Object[]{
                                        "VIRTUAL_SERVER_PASSWORD_ITEM"});
                        } else if (itemType == 9410) {
                            virtualServerHostName = msg.getString();
                            Logger.instance().println(new Object[]{
                                        "VIRTUAL_SERVER_HOST_OR_CLUSTER=", virtualServerHostName});
                        } else if (itemType == 9497) {
                            enableStubbing = msg.readInt() == 1;
                            Logger.instance().println(new Object[]{
                                    "GUIMessage.ENABLE_STUBBING_ITEM =", enableStubbing });
                        } else if (itemType == 9519) {
                            isSubclientTurbo = msg.readInt() == 1;
                            Logger.instance().println(new Object[]{
                                    "IS_SUBCLIENT_TURBO_ITEM = " + isSubclientTurbo });
                        } else if (itemType == 10238) {
                            netAppSnapToTapeProxy = msg.getIdNameItem();
                            Logger.instance().println(new Object[]{
                                    "NETAPP_SNAP_TO_TAPE_PROXY_ITEM =", netAppSnapToTapeProxy });
                        } else if (itemType == 10239) {
                            netAppSnapToTape = msg.readInt() == 1;
                            Logger.instance().println(new Object[]{
                                    "NETAPP_SNAP_TO_TAPE_PROXY_FLAG =", netAppSnapToTape });
                        } else if (itemType == 9545) {
                            turboNASProxyAgent = msg.getIdNameItem();
                            Logger.instance().println(new Object[]{
                                    "TURBO_NAS_PROXY_CLIENT_ITEM =", turboNASProxyAgent });
                        } else if (itemType == 9543) {
                            celCifsPath = msg.getString();
                            Logger.instance().println(new Object[]{
                                      "CELERA_CIFS_PATH_ITEM = " + celCifsPath});
                        } else if (itemType == 10201) {
                            DMProxyStubPath = msg.getString();
                            Logger.instance().println(new Object[]{
                                      "DM_PROXY_STUB_PATH_ITEM = " + DMProxyStubPath});
                        } else if (itemType == 9542) {
                            celeraHttpPort = msg.readInt();
                            Logger.instance().println(new Object[]{
                                      "CELERA_NAS_HTTP_PORT_ITEM = " + celeraHttpPort});
                        } else if (itemType == 9540) {
                            fPolicyPrimaryItem = msg.getIdNameItem();
                            Logger.instance().println(new Object[]{
                                      "FPOLICY_PRIMARY_CLIENT_ITEM = " + fPolicyPrimaryItem.getId() + ":" + fPolicyPrimaryItem.getName()});
                        } else if (itemType == 9541) {
                            fPolicySecondaryItem = msg.getIdNameItem();
                            Logger.instance().println(new Object[]{
                                      "FPOLICY_SECONDARY_CLIENT_ITEMM = " + fPolicySecondaryItem.getId() + ":" + fPolicySecondaryItem.getName()});
                        } else if (itemType == 16059) {
                            explorerBasedRecall = msg.readInt();
                            Logger.instance().println(new Object[]{"EXPLORER_BASED_END_USER_RECALL_ENABLED_ITEM =", explorerBasedRecall});
                        } else if (itemType == 10194) {
                            useBlockLevelBackup = (msg.readInt() == 1);
                            Logger.instance().println(new Object[]{"USE_BLOCK_LEVEL_BACKUPS=", useBlockLevelBackup});
                        } else if (itemType == 10198) {
                            useMetadataCollection = (msg.readInt() == 1);
                            Logger.instance().println(new Object[]{"ENABLE_METADATA_COLLECTION=", useMetadataCollection});
                        } else if (itemType == 10195) {
                            deleteSnapAfterBackup = (msg.readInt() == 1);
                            Logger.instance().println(new Object[]{"DELETE_SNAPSHOT_AFTER_BACKUP=", deleteSnapAfterBackup});
                        } else if (itemType == 9561) {
                            subclientScanFlags = msg.readInt();
                        } else if (itemType == 9606) {
                            vssProperties = msg.readInt();
                        } else if (itemType == 9658) {
                            preserveAccessTime = (msg.readInt() == 1);
                            Logger.instance().println(new Object[]{"ENABLE_ONEPASS_PRESERVE_ACCESS_TIME=", preserveAccessTime ? 1 : 0});
                        } else if (itemType == 9637) {
                            enableAccessCtrl = (msg.readInt() == 1);
                        } else if (itemType == 16091) {
                            useNasCatalog = msg.readInt();
                            Logger.instance().println(new Object[]{"USE_NAS_CATALOG=", useNasCatalog});
                        } else if (itemType == 16092) {
                            nasBackupsetItem = msg.getIdNameItem();
                            Logger.instance().println(new Object[]{"GUIMessage.NAS_CATALOG_BACKUPSET name=", nasBackupsetItem.getName()});
                        } else if (itemType == 16093) {
                            nasSubclientItem = msg.getIdNameItem();
                            Logger.instance().println(new Object[]{"GUIMessage.NAS_CATALOG_SUBCLIENT name =", nasSubclientItem.getName()});
                        } else if (itemType == 16097) {
                            honorArchiverRet = msg.readInt();
                            Logger.instance().println(new Object[]{"HONOR_ARCHIVER_AGENT_RETENTION_ITEM=", honorArchiverRet});
                        } else if (itemType == 17108) {
                            stubPruningOption = msg.readInt();
                            Logger.instance().println(new Object[]{" Stub Pruning Option = " + stubPruningOption});
                        } else if (itemType == 9707) {
                            excludeFromSLA = msg.readInt() == 1;
                            Logger.instance().println(new Object[]{"EXCLUDE_FROM_SLA = " + excludeFromSLA});
                        } else if (itemType == 9791) {
                            ignoreStrikeBeforeDate = msg.readLong();
                            Logger.instance().println(new Object[]{"IGNORE_STRIKE_BEFORE_DATE = " + ignoreStrikeBeforeDate});
                        } else if (itemType == 16077) {
                            sqlClientEntity = msg.getIdNameItem();
                            Logger.instance().println(new Object[]{"GUIMessage.SHAREPOINT_SQL_CLIENT_ITEM name=", sqlClientEntity.getName()});
                        } else if (itemType == 16252) {
                            iseriesSCContentProperty = msg.readInt();
                            Logger.instance().println(new Object[]{"ISERIES_SC_CONTENT_SELECTION_ITEM  =", iseriesSCContentProperty});
                        } else if (itemType == 16253) {
                            syncAllLibForBackup = msg.readInt();
                            Logger.instance().println(new Object[]{"ISERIES_BACKUP_SYNC_LIB_ITEM   =", syncAllLibForBackup});
                        } else if (itemType == 16251) {
                            isCustomSubClientContent = msg.readInt();
                            Logger.instance().println(new Object[]{"ISERIES_SC_CUSTOM_ITEM    =", isCustomSubClientContent});
                        } else if (itemType == 16254) {
                            targetReleaseForBackup = msg.getString();
                            Logger.instance().println(new Object[]{"ISERIES_TARGET_RELEASE_ITEM  =", targetReleaseForBackup});
                        } else if (itemType == 16255) {
                            saveActiveWaitTime = msg.readInt();
                            Logger.instance().println(new Object[]{"ISERIES_SAVE_ACTIVE_WAIT_ITME  =", saveActiveWaitTime});
                        } else if (itemType == 16260) {
                            syncQue = msg.getString();
                            Logger.instance().println(new Object[]{"ISERIES_SYNC_QUEUE_ITEM  =", syncQue});
                        } else if (itemType == 16256) {
                            backupLibObjSAVFDta = msg.readInt();
                            Logger.instance().println(new Object[]{"ISERIES_BACKUP_LIBOBJ_SAVFDTA_ITEM   =", backupLibObjSAVFDta});
                        } else if (itemType == 16257) {
                            backupLibObjSplFDta = msg.readInt();
                            Logger.instance().println(new Object[]{"ISERIES_BACKUP_LIBOBJ_SPLFDTA_ITEM    =", backupLibObjSplFDta});
                        } else if (itemType == 16258) {
                            backupLibObjQDta = msg.readInt();
                            Logger.instance().println(new Object[]{"ISERIES_BACKUP_LIBOBJ_QDTA_ITEM    =", backupLibObjQDta});
                        } else if (itemType == 16259) {
                            backupLibObjPvtAut = msg.readInt();
                            Logger.instance().println(new Object[]{"ISERIES_BACKUP_LIBOBJ_PVTAUT_ITEM    =", backupLibObjPvtAut});
                        } else if (itemType == 16261) {
                            libSyncChkPoint = msg.getString();
                            Logger.instance().println(new Object[]{"ISERIES_LIB_SYNC_CHECKPOINT_ITEM    =", libSyncChkPoint});
                        } else {
                            // remaining items carry an id followed by a name
                            int ignoreId = 0;
                            // Generic layout is a four byte id followed by itemLength minus 4 name
                            // bytes. A read failure is logged and the loop continues without
                            // counting the item toward progress.
                            try {
                                ignoreId = msg.readInt();

                                temp = new byte[itemLength - 4];
                                msg.readFully(temp);
                                str = UTF8String.newString(temp, 0, itemLength - 4);
                            } catch (Exception e) {
                                Logger.instance().println(new Object[]{
                                            "Exception :" + e.getMessage()});
                                continue;
                            }

                            switch (itemType) {
                                // Subclient name and id used by getNode; this item has to come
                                // before the end item of its record.
                                case 2013:
                                    subClientName = str;
                                    subClientId = ignoreId;
                                    Logger.instance().println(new Object[]{
                                                "SubClientName = ", str,
                                                " Id = ", ignoreId});
                                    break;
                                // The data policy goes into folder 0, and while dataIndexSame
                                // holds a second device node for it also goes into folder 1.
                                case 2014: {
                                    Logger.instance().println(new Object[]{
                                                "Data Archive group Name = ", str,
                                                " Id = ", ignoreId});
                                    IdNameItem item = new IdNameItem(ignoreId, str);
                                    dataStoragePolicy = item.getName();

                                    DeviceNode node = new DeviceNode(getContext(), item);
                                    ((DefaultMutableTreeNode) tempNode.getChildAt(0)).add(node);

                                    if (dataIndexSame) {
                                        item = new IdNameItem(ignoreId, str);
                                        ((DefaultMutableTreeNode) tempNode.getChildAt(1)).add(new DeviceNode(getContext(), item));
                                    }
                                    break;
                                }
                                case 2015:
                                    Logger.instance().println(new Object[]{
                                                "Index Archive group Name = ", str,
                                                " Id = ", ignoreId});
                                    if (dataIndexSame == false) {
                                        IdNameItem item = new IdNameItem(ignoreId, str);
                                        indexStoragePolicy = item.getName();
                                        ((DefaultMutableTreeNode) tempNode.getChildAt(1)).add(new DeviceNode(getContext(), item));
                                    } else {
                                        indexStoragePolicy = dataStoragePolicy;
                                    }
                                    break;

                                // The id picks the target folder in tempNode, laid out by
                                // getContentNode as 0 data policy, 1 index policy, 2 content, 3
                                // included, 4 excluded, 5 symbolic link and 6 local content.
                                // Example: 15 goes to folder 5, 1 and 21 to content, 23 and 3 to
                                // excluded, 22 and 2 to included, 18 to local content; 11 and 12
                                // only set the filter strings.
                                case 2017:
                                    Logger.instance().println(new Object[]{"SUB_CLIENT_FILTER_ITEM="
                                                + itemType + ", id=" + ignoreId + ", name=" + str});
                                    if (ignoreId == 15) {
                                        ((DefaultMutableTreeNode) tempNode.getChildAt(5)).add(newDefaultMutableTreeNode(str, 15));
                                    } else if (ignoreId == 1) {
                                        // The three bracketed system entries are never shown as
                                        // content; moniker strings are localized unless the user
                                        // language is English.
                                        if (!("\\[System State]".equals(str))
                                                && !("\\[System State BCD]".equals(str))
                                                && !("\\[OCS]".equals(str))) {
                                            if (!System.getProperty("user.language").equals("en") && MonikerUtils.isMonikerString(str)) {
                                                str = MonikerUtils.getLocalizedMonikerString(str);
                                            }
                                            ((DefaultMutableTreeNode) tempNode.getChildAt(2)).add(newDefaultMutableTreeNode(str, 1));
                                        }
                                    } else if (ignoreId == 21
                                            && !("\\[System State]".equals(str))
                                            && !("\\[System State BCD]".equals(str))
                                            && !("\\[OCS]".equals(str))) {
                                        ((DefaultMutableTreeNode) tempNode.getChildAt(2)).add(newDefaultMutableTreeNode(str, 21));
                                    }

                                    if (ignoreId == 23) {
                                        ((DefaultMutableTreeNode) tempNode.getChildAt(4)).add(newDefaultMutableTreeNode(str, 23));
                                    }
                                    if (ignoreId == 3) {
                                        ((DefaultMutableTreeNode) tempNode.getChildAt(4)).add(newDefaultMutableTreeNode(str, 3));
                                    }
                                    if (ignoreId == 22) {
                                        ((DefaultMutableTreeNode) tempNode.getChildAt(3)).add(newDefaultMutableTreeNode(str, 22));
                                    }
                                    if (ignoreId == 2) {
                                        ((DefaultMutableTreeNode) tempNode.getChildAt(3)).add(newDefaultMutableTreeNode(str, 2));
                                    } else if (ignoreId == 11) {
                                        includeFilterString = str;
                                    } else if (ignoreId == 12) {
                                        excludeFilterString = str;
                                    } else if (ignoreId == 18) {
                                        ((DefaultMutableTreeNode) tempNode.getChildAt(6)).add(newDefaultMutableTreeNode(str, 18));
                                    }
                                    break;
                                // Scan filters are collected by id, 3 into excludes and 2 into
                                // includes, and become arrays at the end item.
                                case 15998:
                                    Logger.instance().println(new Object[]{"SUB_CLIENT_SCP_FILTER_ITEM="
                                            + itemType + ", id=" + ignoreId + ", name=" + str});
                                    if (ignoreId == 3) {
                                        excludeFilters.add(str);
                                    }
                                    if (ignoreId == 2) {
                                        includeFilters.add(str);
                                    }
                                    break;

                                case 2390:
                                    preIfind = str;
                                    Logger.instance().println(new Object[]{
                                                "preIfind=", preIfind});
                                    break;
                                case 2391:
                                    postIfind = str;
                                    Logger.instance().println(new Object[]{
                                                "postIfind=", postIfind});
                                    break;
                                case 2392:
                                    preBackup = str;
                                    Logger.instance().println(new Object[]{
                                                "preBackup=", preBackup});
                                    break;
                                case 2393:
                                    postBackup = str;
                                    Logger.instance().println(new Object[]{
                                                "postBackup=", postBackup});
                                    break;
                                case 2386:
                                    preSnap = str;
                                    Logger.instance().println(new Object[]{
                                                "preSnap=", preSnap});
                                    break;
                                case 2387:
                                    postSnap = str;
                                    Logger.instance().println(new Object[]{
                                                "postSnap=", postSnap});
                                    break;
                                // Backup times travel in the id part of the item; the name part is
                                // ignored.
                                case 8524:
                                    lastFullBackupTime = ignoreId;
                                    break;
                                case 8525:
                                    lastIncrBackupTime = ignoreId;
                                    break;
                                case 8526:
                                    lastDiffBackupTime = ignoreId;
                                    break;

                                case 8046:
                                    Logger.instance().println(new Object[]{
                                                "LAST_SYNTHETIC_FULL_TIME_ITEM=", ignoreId});
                                    lastSynFullTime = ignoreId;
                                    break;

                                case 15923:
                                    Logger.instance().println(new Object[]{
                                                "FAST_CONTENT_INDEX_ENGINE_ITEM=", ignoreId});
                                    CIEngineId = ignoreId;
                                    CIEngineName = str;
                                    break;
                                case 9291:
                                    Logger.instance().println(new Object[]{
                                                "SNAP_TO_TAPE_USE_SOURCE_ITEM=", ignoreId});
                                    useSourceForSnap = ignoreId;
                                    break;

                                case 15904:
                                    Logger.instance().println(new Object[]{"SNAP_FAILURE_ACTION_ITEM=", ignoreId});
                                    snapFailureAction = ignoreId;
                                    break;

                                case 9293:
                                    Logger.instance().println(new Object[]{
                                                "SNAP_TO_TAPE_PROXY_TO_USE_ITEM=", ignoreId});
                                    // The snap proxy item replaces the previous one, while
                                    // SNAP_TO_TAPE_PROXY_HOST entries below accumulate.
                                    snapProxyIdName = new IdNameItem();
                                    snapProxyIdName.setId(ignoreId);
                                    snapProxyIdName.setName(str);
                                    break;
                                case 9292: {
                                    Logger.instance().println(new Object[]{
                                                "SNAP_TO_TAPE_PROXY_HOST_ITEM=", ignoreId});
                                    IdNameItem proxyHostItem = new IdNameItem(ignoreId, str);
                                    snapProxyHostsIdNames.add(proxyHostItem);
                                    break;
                                }
                                case 15907:
                                    Logger.instance().println(new Object[]{
                                                "ENABLE_SNAP_BACKUPS_ITEM=", ignoreId});
                                    isSnapEnabled = ignoreId;
                                    break;
                                case 9299:
                                    Logger.instance().println(new Object[]{
                                                "SNAP_TO_TAPE_SELECTED_ENGINE_ITEM=", ignoreId});
                                    snapEngineId = ignoreId;
                                    break;
                                case 22010:
                                    Logger.instance().println(new Object[]{
                                                "SUB_CLIENT_BACKUP_STREAMS_SET_ITEM_FOR_SNAP_BACKUP=", ignoreId});
                                    numberofStreamsforSnapBackup = ignoreId;
                                    break;
                                case 9529:
                                    Logger.instance().println(new Object[]{"GUIMessage.USE_GLOBAL_FILER_ITEM=", ignoreId});
                                    // Only the id of the filer item is kept; its name stays empty.
                                    filerItem = new IdNameItem();
                                    filerItem.setId(ignoreId);
                                    break;

                                default:
                                    Logger.instance().println(new Object[]{
                                                "Unreconized type = ", itemType});
                            }
                            // Progress moves only in the generic branch; for example item 50 of
                            // 200 shows 25.
                            RuntimeContext.instance().getStatusBar().setProgress((
                                    100 * itemIndex) / noOfItems);
                        }
                        itemIndex++;
                    }
                } catch (IOException e) {
                    Logger.instance().println(new Object[]{e});
                }
                break;
            default:
                break;
        }
    }

	/**
	 * Only type 9 replies are read. An error item with id 0 shows its text, every error item
	 * schedules gumRefresh on the Swing thread, and all other items are discarded.
	 */
	private void handleResponseReturn(GUIMessageIterator it)
	{
		switch(it.getType())
		{
			case 9:			
				try
				{
					while(it.next())				
					{
						int itemType = it.getItemType();		

						it.getItemSize();				
						if(itemType == 2051)
						{
							IdNameItem item = it.getIdNameItem();
							if(item.getId() == 0)
								Utilities.showErrorMessage(item.getName());
							
							SwingUtilities.invokeLater(
									new Runnable()
									{
										public void run()
										{
											gumRefresh();
										}
									}
									);	
						}
						else
						{
							it.discard();
						}
					}
				}
				catch(IOException ex)
				{
					ex.printStackTrace();
				}
				break;
		}
	}
	
	/**
	 * Type 9 replies are read item by item: the INSTANCE item stores its id in m_instanceId and
	 * progress advances per item. Type 8 ends the reply, wakes the thread waiting in
	 * getOldDefaultInstanceId and resets progress.
	 */
	private void handleInstanceReturn(GUIMessageIterator it)
	{
		switch(it.getType())
		{
		case 9:			
			try
			{
				int count = 0;
				int MAXNOOFTHREADS = it.getNoOfItems();
				Object args[] = { "Number of items=" + MAXNOOFTHREADS };
				Logger.instance().println(args);
				while(it.next())				
				{
					int itemType = it.getItemType();		

					it.getItemSize();				
					if(itemType == 2011)
					{
						IdNameItem instance = it.getIdNameItem();
						m_instanceId = instance.getId();
						Object parameters[] = { "INSTANCE_ITEM Id = " + instance.getId() + " " + "Name = " + instance.getName() };
						Logger.instance().println(parameters);
					}
					else if(itemType == 2052)
					{
						it.discard();
					}
					// Progress uses the count before incrementing; with 4 items it shows 0, 25, 50
					// and 75.
					int status = (count++*100)/MAXNOOFTHREADS;
					RuntimeContext.instance().getStatusBar().setProgress(status);
				}
				
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			break;
		case 8:	
			// notify needs this node's monitor, which update holds because it is synchronized.
			notify();
			RuntimeContext.instance().getStatusBar().setProgress(0);
			break;
		}
	}
	
	/**
	 * Clears the fields that carry across stream records, used before a single subclient reload
	 * and after each record for agents where isSomePropertiesApplicable holds. Several values
	 * differ from the field start values: backup times become 0 rather than -1, compression and
	 * single instancing 0 rather than 4 and 1, network agents 0 rather than 2.
	 */
	private void resetValues()
	{
		numberofStreamsforSnapBackup = 0;
		snapEngineId = 0;
		isSnapEnabled = 0;
		if (snapProxyHostsIdNames != null)
		{
			snapProxyHostsIdNames.clear();
		}
		snapProxyIdName = new IdNameItem();
		snapFailureAction = 0;
		useSourceForSnap = 0;						
		CIEngineId = 0;
		CIEngineName = "";
		lastSynFullTime = 0;
		lastDiffBackupTime = 0;
		lastIncrBackupTime = 0;
		lastFullBackupTime = 0;
		postSnap = "";
		preSnap = "";
		postBackup = "";
		preBackup = "";
		postIfind = "";
		preIfind = "";
		indexStoragePolicy = "";
		dataStoragePolicy = "";
		subClientName = "";
		subClientId   = 0;	
		honorArchiverRet = 0;
		nasBackupsetItem = new IdNameItem(0,"");
		useNasCatalog=0;
		virtualServerHostName = "";
		esxServerPassword = "";
		esxServerUserName = "";
		esxServerName = "";
		minSizeForHash = 0;
		blockSizeForHash = 0;
		genDataVerificationAfterBackupCompletes = false;
		verifyDataBeforeSync = false;
		commBaseFolderForDDRSnap = "";
		prepostUser = new IdNameItem(0,"");
		useHotspot = false;
		uncUser = "";
		isMarkedForDelete = false;
		bootServerDir = "";
		bootServerName = new IdNameItem(0, "");
		srFlag = 0;		
		appToDataPathItemsFromServer = new AppToDataPathItems();
		isRefCopy=false;
		isRefCopyBackupDone=false;
		ddbBackupFlagItem =false;
		propertiesFlags = 0;
		encryptType = 0;
		activityControll = 0;
		enableSubclientActivityAfterDelay = null;
		bkpDeletedFiles=0;
		systemStateOnFullBackup = 0;
		systemState=0;
		xQTree=false;
		singleInstncingWhere = 0;
		compression_where_item = 0;
		networkThrottle = 0;
		networkAgents = 0;
		defaultFlagItem = 0;
		snapshotVolumeUnit = null;
		proxyHost = new IdNameItem(-1,"");
		m_department = null;
		subclientPolicy = null;
		virtualServerSubclientProp = null;
		rdsScInfo = new RDSSubclient();
	}
	
	/**
	 * True for agent 106, and for agent 13 when the set is not NAS turbo and the NAS minimum
	 * properties setting is on.
	 */
	private boolean isSomePropertiesApplicable()
	{
		if (getAppTypeId() == 106)
			return true;
		else if (getAppTypeId() == 13 && isNasTurboBackupset() == false && Utilities.isEnableNasMinProperties())
			return true;
		else
			return false;	
	}
	
	private boolean isLoadingSelectedNode()
	{
		return (isSomePropertiesApplicable() && selectedSubclient != null);
	}
	
	/**
	 * When reloading one subclient, agent 106 looks up the child by the decoded id and name, other
	 * agents by selectedSubclient; otherwise a new node is created from the decoded name and id.
	 */
	private SubClientNode getNode()
	{
		if (isLoadingSelectedNode())
		{
			if (getAppTypeId() == 106)
				newNode = (SubClientNode)getLogicalChild(new IdNameItem(subClientId, subClientName));
			else
				newNode = (SubClientNode)getLogicalChild(selectedSubclient);
		}
		else
		{
			newNode = newSubClientNode(subClientName, subClientId);
		}
		
		return newNode;
	}
	
	/**
	 * Builds a new content tree with seven folders in fixed order; the child indexes used in
	 * handleSubclientsReturn depend on this order.
	 */
	public static DefaultMutableTreeNode getContentNode()
	{
		DefaultMutableTreeNode node = new DefaultMutableTreeNode();		

		node.add(new DefaultMutableTreeNode(StringBank.STORAGE_POLICY_DATA_1.getI18n()));
		node.add(new DefaultMutableTreeNode(StringBank.STORAGE_POLICY_INDEX_1.getI18n()));
		node.add(new DefaultMutableTreeNode(StringBank.CONTENT.getI18n()));
		node.add(new DefaultMutableTreeNode(StringBank.FILTER_INCLUDED_1.getI18n()));
		node.add(new DefaultMutableTreeNode(StringBank.FILTER_EXCLUDED_1.getI18n()));
		node.add(new DefaultMutableTreeNode(StringBank.SYMBOLIC_LINKING.getI18n()));
		node.add(new DefaultMutableTreeNode(StringBank.LOCAL_CONTENT.getI18n()));	
		return node;
	}
	
	/**
	 * Dispatches the label the user picked by exact comparison with the same localized strings the
	 * menu builders return. Google Cloud virtual servers stop here when that operation is
	 * disabled. Labels not matched are passed to the superclass.
	 */
	@Override
	public void menuAction(final String s)
	{
		if (GUIMessage.isVirtualServerIDA(getAppTypeId()))
		{
			if (Utilities.getVirtualServerVendor(getEntity()) == VSVendor.GOOGLE_CLOUD)
			{
				if (!Utilities.isGoogleCloudOperationEnabled())
				{
					Utilities.showInfoMessage(ClientStringBank.Google_Cloud_Warning.getI18n());
					return;
				}
			}
		}
		
		if (s.equals(Utilities.VIEW_SCHEDULES))
		{
			scheduledJobAction();
		}		
		else if(s.equals(IdaStringBank.MIGRATE_TO_CLOUD.getI18n()))
		{
			openMigrateToCloudWizard();
		}
		else if(s.equals(Utilities.DELETE))
		{
			// A marked-for-delete set goes straight to typed confirmation; other sets pass the
			// default, lock, legal hold and 3DFS checks of deleteAction first.
			if(isMarkedForDelete())
			{
				mDeleteAction();
			}
			else
			{
				deleteAction();
			}
		}
		else if(s.equals(Utilities.PROPERTIES)) 
		{
		     // Properties, new subclient and history actions run on the shared thread pool so that
		     // locking and server calls do not block the caller's thread.
		     executePropertyActionInNewThread();
		}
		else if(s.equals(StringBank.NEW_SUBCLIENT.getI18n()))		
		{
			executeNewActionInNewThread();
		}				
		else if(s.equals(StringBank.New_On_Demand_Subclient.getI18n()))		
		{
			executeNewOnDemandActionInNewThread();
		}				
		else if(s.equals(StringBank.SMART_COPY.getI18n()))		
		{
			executeNewSmartCopyActionInNewThread();
		}				
		else if(s.equals(StringBank.DDB.getI18n()))		
		{
			executeNewDDBActionInNewThread();
		}					
		else if (s.equals(StringBank.FULL_IDA_RESTORE.getI18n()) || s.equals(StringBank.FULL_TREE_RESTORE_1.getI18n()))
		{
			restoreAction();
		}		
		else if ((s.equals(StringBank.RESTORE.getI18n()))||
				 (s.equals(StringBank.RECOVER.getI18n()))||
				 (s.equals(StringBank.BROWSE.getI18n()))||
				 (s.equals(StringBank.BROWSE_BACKUP_DATA.getI18n())) )
		{
			browseAction(false, false, true);
		}
		else if (s.equals(ClientStringBank.Full_Data_Recovery.getI18n()))
		{
			ClientNode.drDataRestoreAction(getContext());
		}
		else if (s.equals(StringBank.FIND.getI18n()))
		{
			   browseAction(false, false, false);
		}
		else if (s.equals(getReplicateVMString()))
		{
			replicationAction(false, false,TaskOperationType.SITE_REPLICATION);		
		}		
		else if (s.equals(getReplicationMonitorString()))
		{
			replicationMonitorAction();
		}
		else if (s.equals(StringBank.Block_Replication_Status.getI18n()))
		{
			blockReplicationMonitorAction();
		}
		else if(s.equals(StringBank.RESTORE_BY_JOB.getI18n())|| s.equals(StringBank.RECOVER_BY_JOBS.getI18n()))
		{	
			restoreByJobs();		    
		}
		else if(s.equals(StringBank.RUN_FLA.getI18n()))
		{
			createContextIndexingJobAsFla();
		} 
		else if (s.equals(BROWSE_SNAPS_DURING_BACKUP))
		{
			new BrowseSnaps(getEntity(), 0,0,0,0,CommCellRuntimeContext.DEFAULT_DOMAIN_ID).actionPerformed(null);
		}
		else if(s.equals(Utilities.EXPLORE))		
		{
			exploreAction();
		}
		else if(s.equals(Utilities.VIEW_BACKUP_HISTORY) || s.equals(StringBank.MIGRATION_HISTORY.getI18n()))
    	{
    		viewBackupHistoryAction();
    	}
		else if(s.equals(INFORMATION_MANAGEMENT_HISTORY))
    	{
    		viewIMJobHistoryAction();
    	}
		else if(s.equals(Utilities.VIEW_RESTORE_HISTORY) || s.equals(StringBank.RECOVERY_HISTORY.getI18n()))
    	{
    		viewRestoreHistoryAction();
    	}								
		
		else if(s.equals(XmbBackupSetNode.ERASE_ALL_MIGRATED_DATA))
    	{
			prunData();
    	}		
		else if((UserPreferences.instance().isOldScheduler()) && (s.equals(StringBank.BACKUP_ALL_SUBCLIENTS.getI18n()) || 
				s.equals(StringBank.MIGRATE_ALL_SUBCLIENTS_1.getI18n()) || 
				s.equals(StringBank.BACKUP.getI18n()) ||
				s.equals(StringBank.MIGRATE_1.getI18n()) ||
				s.equals(StringBank.ARCHIVE_1.getI18n()) ||
				s.equals(TreenodeStringBank.Backup_Now.getI18n())))
		{
			backupAction();
		}		
		else if (s.equals(StringBank.ERASE_BACKUP_DATA_1.getI18n()))
		{
			ThreadPoolManager.runJobInSharedInstance(new Runnable()
			{
				@Override
				public void run()
				{
					new EraseAction().actionPerformed(null);
				}

				
			});
		}
        else if(s.equals(RemotebrowseStringBank.Office365_Migration.getI18n()))
        {
            offlineBrowseAction();
        }
		else if (s.equals(getCopyToString()))
		{
			// The flag is set before browseAction so it builds the copy-to variant of the browse
			// dialog.
			this.isCopyToOperation = true;
			browseAction(false, false, true);
		}
		else if(s.equals(DatabrowseStringBank.ListRecoveryPoints.getI18n()) && isADAppwareBackupSet())
		{
			CvEntity entity = getEntity();
			entity.setApplicationId(41);
			new BrowseRecoveryPoints(getContext(), entity, this).actionPerformed(null);
		}        
        else if (s.equals(DECONFIGURE))
        {
            deconfigureAction();
        }
        else if (s.equals(RECONFIGURE))
        {
            reconfigureAction();
        }
        else if (s.equals(Dialog2StringBank.MANAGE_3DFS_SHARE.getI18n()))
        {
            open3dfsShare();
        }
		else
		{
			super.menuAction(s);
		}
	}

	/**
	 * Data migrator agents get the erase selections title; every other agent, including public
	 * folder and mailbox agents, gets the erase backup data title.
	 */
	public String getEraseDataDialogTitle(int appTypeId)
	{
		String modifiedTitle = new String(StringBank.ERASE_BACKUP_DATA_1.getI18n());
		
		if(GUIMessage.isXPublicFolderAppType(appTypeId))
		{
			modifiedTitle = StringBank.ERASE_BACKUP_DATA_1.getI18n();
		}
		if(GUIMessage.isDMA(appTypeId))
		{
			modifiedTitle = StringBank.ERASE_SELECTIONS.getI18n();
		}
		if(GUIMessage.isExchangeMailboxAppType(appTypeId))
		{
			modifiedTitle = StringBank.ERASE_BACKUP_DATA_1.getI18n();
		}
		return modifiedTitle;
	}
	
	/**
	 * Answer 0 of the yes/no box is yes. The loop keeps asking until the typed text matches the
	 * expected string, trimmed and ignoring case, or the user cancels, which returns null; a wrong
	 * entry shows an error and asks again.
	 */
	protected void mDeleteAction()
	{
		if( 0 == Utilities.showYesNoMessage( MessageFormat.format(DELETE_BACKUPSET_WARNING,  toString()), StringBank.CONFIRM_DELETE.getI18n()) )		
		{
			// Keep asking until the user types the confirmation text or cancels.
			String warningMessage = TreenodeStringBank.treenode_BackupSetNode_key18.getI18n();
			String userInput = StringBank.ERASE_AND_REUSE_MEDIA_1.getI18n();
			warningMessage = MessageFormat.format(warningMessage, toString(), userInput);
			while(true)
			{
				String confirmation = Utilities.showInputDialog(getContext(), BaseFrame.instance(), 
						warningMessage,
						StringBank.ENTER_CONFIRMATION_TEXT_1.getI18n(), 
						2, 
						0);
				if (confirmation == null)
					return;
				if (confirmation.length() != 0 && confirmation.trim().equalsIgnoreCase(userInput))
				{
					Object args[] = {"Delete Confirmed by user : " + confirmation};
					Logger.instance().println(args);
					deleteBackupset();
					return;
				}
				Utilities.showErrorMessage(TreenodeStringBank.The_input_string_is_incorrect6__Please_retype6.getI18n());
			}
		}
   }
	
	protected void restoreByJobs()
   {
		new BackupJobHistoryFilterDialog(true, this, getClientId(), getAppTypeId(), getDefaultInstanceId(), Id, 0).showDialogForRestore();
     }

    /**
     * Creates a content indexing job by running the content indexing action
     * with an empty action event.
     */
    public void createContextIndexingJobAsFla()
    {
    	ActionEvent actionEvent=null;
		ContentIndexingAction action=new ContentIndexingAction(this, true);
		action.actionPerformed(actionEvent);
    }

    /**
     * Asks for a starting path and stops if none is given. Agent 91 accepts only the
     * computer-and-drive form, for example a path of the form \\host01\C:\data. When image browse
     * is not selected the restore option is 16. Paths outside [System State] get wildcard
     * auto-detection, and the scheduler preference picks the old dialog or the new action.
     */
    protected void partRestoreAction() {
	String dialogTitle = StringBank.PLEASE_PROVIDE_STARTING_PATH_1.getI18n();
	StringPathInputDialog sdlg = StringPathInputDialog.getDialog(
		getContext(), getAppTypeId(), StringBank.RESTORE.getI18n(),
		dialogTitle, null);

	if (getAppTypeId() == 91) {
	    sdlg.setAllowedPattern("\\\\\\\\[-\\d\\w]+\\\\[a-zA-Z][:][\\\\]?.*");
	    sdlg.setAllowedPatternError(TreenodeStringBank.Path_should_follow_12929computername29drive291.getI18n());
	}

	sdlg.setWildCardEnabled(true);

	StringPath srcPath = sdlg.getPath();
	Object[] params1 = { "ssrcPath=", srcPath };
	Logger.instance().println(params1);

	if (srcPath == null) {
	    return;
	}

	RestoreOptionsItem restoreOptionsItem = new RestoreOptionsItem(
		getContext(), getClientId(), getAppTypeId(),
		getDefaultInstanceId(), Id);

	if (!GUIMessage.isImageBrowseSelected(getAppTypeId(), 0)) {
	    restoreOptionsItem.option = 16L;
	}

	System.out.println("Calling from BackupSetNode...............................partRestoreAction()");
	RestoreOptionsArgument restoreArg = new RestoreOptionsArgument(restoreOptionsItem, legalHoldFlag);
	restoreArg.setExpertRestor(true);
	
	Vector<StringPath> srcPathList = new Vector<StringPath>();
	srcPathList.add(srcPath);
	restoreArg.setSrcPaths(srcPathList);

	if (!srcPath.getPath().startsWith("\\[System State]")) {
	    restoreArg.setAutoDetectWildCard(true);
	}

	if (UserPreferences.instance().isOldRestoreScheduler()) {
	    RestoreOptionFactory
		    .getRestoreOptionDialog(getContext(), restoreArg).setVisible(true);
	} else {
	    (new RestoreAction(getContext(), restoreArg))
		    .actionPerformed(null);
	}
    }
    
    /**
     * Builds a browse dialog with fixed extended options for the replication setup, then resolves
     * the virtual server instance node; the configure dialog opens only when that node's vendor is
     * known.
     */
    public void replicationAction(boolean invokedFromVSInstance, boolean isViewReplicationClientMenu, TaskOperationType operation) {
    	BrowseOptionDialogBeta dialog = new BrowseOptionDialogBeta(false, false, this, isViewReplicationClientMenu);
    	dialog.setAppID(this.getAppTypeId());
    	dialog.setShowDialog(true);
        dialog.setExtendedOption(91, true);
        dialog.setExtendedOption(59, false);
        dialog.setExtendedOption(60, true);
        dialog.setExtendedOption(98, true);
        CvEntity vsInstanceEntity = getEntity();
        // Zeroing the backup set and subclient ids turns the entity into an instance key for
        // getTreeNodeOfAppIdItem.
        vsInstanceEntity.setBackupsetId(0);
    	vsInstanceEntity.setSubclientId(0);
    	
        CommNetTreeNode vsNode = ClientsNode.instance(getContext()).getTreeNodeOfAppIdItem(vsInstanceEntity);
        if (vsNode instanceof VSInstanceNode) {
        VSInstanceNode instanceNode = ((VSInstanceNode)vsNode);
            if (instanceNode.getInstanceVendor() != null) {
                VSAReplicationConfigureDlg replicationDlg = new VSAReplicationConfigureDlg(super.getContext(), dialog, instanceNode.getInstanceVendor());
                replicationDlg.init();
            }
        }
    }
    
    /**
	 * give user a chance to confirm to delete associated 3DFS Network shares
	 * @return  0 -- delete them 1 -- don't delete
	 */
    protected int confirmNetworkShareDeletion() {
    	// Failure to fetch shares shows a message and returns 0, as does a set with no shares,
    	// which asks nothing; otherwise the yes/no answer is returned.
    	int ret = 0;
    	String backupsetName = this.toString();
    	BackupSetEntity bset = new BackupSetEntity();
    	bset.setClientId(this.getClientId());
    	bset.setBackupsetId(this.getIdNameItem().getId());
    	bset.setBackupsetName(this.getIdNameItem().getName());
    	bset.set_type_(EntityType.BACKUPSET_ENTITY);
    	Get3DFSShareReq req = new Get3DFSShareReq();
    	req.setOpType(TDFSSPType.Get3DFSSharesForBackupSetId);
    	req.setBackupset(bset);
    	int errorCode = 0;
    	try {
    		Object rsp = XMLServerObject.getInstance(getContext()).requestServer(req);
    		if (rsp instanceof Get3DFSShareResp ) {
    			Get3DFSShareResp resp = (Get3DFSShareResp)rsp;
    			errorCode = resp.getErrorResp().getErrorCode();
    			if (errorCode != 0) { //can not get network shares 3dfs
        			Utilities.showErrorMessage(Dialog2StringBank.Failed_to_Share_Info.getI18n());
        		} else if (resp.getTdfsShares().size() == 0) { //no 3dfs shares
        			return ret;
        		} else {//ask user to confirm deletion
        			String confirmMsg = MessageFormat.format(TreenodeStringBank.treenode_BackupSetNode_key26.getI18n(), resp.getTdfsShares().size(), backupsetName) ;
        			ret = Utilities.showYesNoMessage(confirmMsg, StringBank.CONFIRM_DELETE.getI18n(),	3);
        		}
        	} else {
        		Utilities.showErrorMessage(Dialog2StringBank.Failed_to_Share_Info.getI18n());
        	}
    	} catch (Exception e) {
    		Utilities.showErrorMessage(Dialog2StringBank.Failed_to_Share_Info.getI18n());
    	}
    	return ret;
    }
    
    /**
     * Checks run in this order: default set, client lock, replication set message, legal hold,
     * 3DFS share confirmation, yes/no question and finally the typed confirmation text.
     */
    protected void deleteAction() {
	if (isDefault()) {
	    Utilities.showErrorMessage(TreenodeStringBank.Cannot_delete_default_backup_set6.getI18n());
	    return;
	}

	boolean locked = getLock();
	if (locked == false) {
	    return;
	}
	/*
	 * If this backupset is associated to a replication set, the user
	 * is shown a message naming that replication set.
	 */
	if (hasFlrReplicationSet()) {
	    String summary = MessageFormat.format(
		    ASSOCIATED_REPLICATION_SET_ERROR,
		    getFlrReplicationSet().getName());

	    Utilities.showErrorMessage(BaseFrame.instance(), summary);

	}
	/*
	 * A legal hold backup set cannot be deleted.
	 */
	if (this.isLegalHoldBKSet()) {
		Utilities.showErrorMessage(TreenodeStringBank.treenode_BackupSetNode_key25.getI18n());
		return;
	}
	//if the backup set contains 3DFS shares, ask the user to confirm deleting them.
	if (this.is3dfsShareSupported()) {
		if (0 != confirmNetworkShareDeletion())	return;  //don't delete shares
	}

	int returnValue = Utilities.showYesNoMessage(MessageFormat.format(DELETE_BACKUPSET_WARNING,this.toString()),StringBank.CONFIRM_DELETE.getI18n());
	if (returnValue == 0) {
	    // Ask user to type the confirmation text before deleting
	    String userInput = TreenodeStringBank.treenode_backupsetNodeConfirmDelete2.getI18n();
	    String confirmationMessage=new String(StringBank.ERASE_AND_REUSE_MEDIA_1.getI18n());
	    
	    Object[] args2 = {toString(),confirmationMessage};
	    String strMsg = TreenodeStringBank.treenode_backupsetNodeConfirmDelete1.getI18n() + MessageFormat.format(userInput, args2);
	    userInput = UTF8String.emptyString;

	    // userInput is set back to empty after each wrong entry so the loop asks again; null from
	    // the dialog cancels. The expected text is compared trimmed and ignoring case.
	    while (userInput.length() == 0) {
		userInput = Utilities.showInputDialog(getContext(),
		    BaseFrame.instance(),
		    strMsg, 
		    StringBank.ENTER_CONFIRMATION_TEXT_1
			    .getI18n(), 2,
		    0);

		if (userInput == null) {
		    return;
		} else if (userInput.length() == 0
			|| !userInput.trim().equalsIgnoreCase(
				confirmationMessage)) {
		    Utilities.showErrorMessage(TreenodeStringBank.The_input_string_is_incorrect6__Please_retype6.getI18n());
		} else {
		    Object[] args = { "Delete Confirmed by user : "
			    + userInput };
		    Logger.instance().println(args);
		    deleteBackupset();
		    return;
		}
		userInput = UTF8String.emptyString;
	    }
	}
    }

    /**
     * Deletion goes through only when ArchiveJobExistanceCheck allows it. A request failure shows
     * the exception message; the first response with error code 0 refreshes the tree, and any
     * other code shows its error string.
     */
    private void deleteBackupset() {
	DeleteBackupsetsRequest req = new DeleteBackupsetsRequest();
	Associations ass = new Associations();
	ArrayList<GenericEntity> listEntities = new ArrayList<GenericEntity>();
	GenericEntity entity = new GenericEntity();
	entity.set_type_(EntityType.BACKUPSET_ENTITY);
	entity.setClientId(getClientId());
	entity.setInstanceId(getInstanceId());
	entity.setClientName(getClientName());
	entity.setApplicationId(getAppTypeId());
	entity.setAppName(getAppTypeName());
	entity.setBackupsetId(getBackupSetId());
	entity.setBackupsetName(getName());
	listEntities.add(entity);

	ass.setEntity(listEntities);
	req.setAssociation(ass);

	// stop here unless the archive job check allows the deletion
	List<GenericEntity> genericEntityList = new ArrayList<GenericEntity>();
	genericEntityList.add(entity);
	if(!ArchiveJobExistanceCheck.instance().archiveJobExistanceCheck(
		   getContext(), genericEntityList, null))
		return;
	
	GenericResponse gResp = null;
	try {
	    XMLServerObject serverObj = XMLServerObject.getInstance(getContext());
	    gResp = (GenericResponse) serverObj.requestServer(req);
	} catch (Exception ex) {
	    Utilities.showErrorMessage(ex.getMessage());
	    return;
	}
	GenericEntityResponse genericEntityResponse = gResp
		.getResponse().get(0);
	if (genericEntityResponse.getErrorCode() == 0) {
	    gumRefresh();
	} else {
	    Utilities.showErrorMessage(genericEntityResponse.getErrorString());
	}
	
    }
 
    
    
    /**
     * The history dialogs are opened from the shared thread pool.
     */
    protected void viewRestoreHistoryAction() {
    	ThreadPoolManager.runJobInSharedInstance(new Runnable() {
			public void run() {
				viewRestoreHistoryActionInNewThread();
			}
		});
	
    }
    
    protected void viewRestoreHistoryActionInNewThread() {
    	new RestoreJobHistoryFilterDialog(this, this.getClientId(),
    			this.getAppTypeId(), this.getDefaultInstanceId(), Id, 0).setVisible(true);
	} 
    
    protected void viewBackupHistoryAction() {
    	ThreadPoolManager.runJobInSharedInstance(new Runnable() {
			public void run() {
				viewBackupHistoryActionInNewThread();
			}
    	});
	
    }
    private void viewIMJobHistoryAction() {
    	ThreadPoolManager.runJobInSharedInstance(new Runnable() {
			public void run() {

				new AdminJobHistoryFilterDialog(BackupSetNode.this, false, true).setVisible(true);
	
		  	}
    	});
    }
    
    protected void viewBackupHistoryActionInNewThread() {
    	new BackupJobHistoryFilterDialog(this,
    			this.getClientId(), this.getAppTypeId(), this.getDefaultInstanceId(), Id, 0)
    			.setVisible(true);
    }

    /**
     * Only OK, value 0, continues to the registry restore dialog.
     */
    protected void restoreAction() {
	String msg = StringBank.YOU_HAVE_CHOSEN_WARNING.getI18n() + " ";
	int yesNo = Utilities.showOKCancelMessage(msg, StringBank.CONFIRMATION_1.getI18n(), 3);
	if (yesNo != 0) {
	    return;
	}

	RegistryRestoreDialog dlg = new RegistryRestoreDialog(this);
	dlg.setVisible(true);
    }
    
    /**
     * 16 when the agent creates an index and the set is not a data migrator one, else 0.
     */
    public int getDefaultOption() {
	int defaultOption = 0;
	if (getCreatIndex() == true && !isDMA()) {
		defaultOption = (defaultOption + 16);
	}
	
	return defaultOption;
    }
    
    /**
     * The title names this set; agent 93 uses the content indexing template. The subclient choice
     * is all subclients, id 0.
     */
    protected BackupTypeOptionDialog createBackupDialog() {
    	String templateName = isDMA() ? 
    			StringBank.MIGRATE_OPTIONS_2.getI18n() : StringBank.BACKUP_OPTIONS_2.getI18n();
	
		if (getAppTypeId() == 93) {
				templateName = new String(StringBank.CONTENT_INDEX_OPTIONS_FOR_ALL_SUBCLIENTS_OF.getI18n());
			}
			
		String title = MessageFormat.format(templateName, this); 

	int defaultOption = getDefaultOption();

	BackupTypeOptionDialog bkDlg = new BackupTypeOptionDialog(getContext(),
		title, defaultOption,
		new IdNameItem(getClientId(), getClientName()),
		new IdNameItem(getAppTypeId(), getAppTypeName()),
		getDefaultInstanceId(), getIdNameItem(), 
		new IdNameItem(0, StringBank.ALL_SUBCLIENTS.getI18n()));
	bkDlg.setDefault(false);

	return bkDlg;
    }
    
    /**
     * On-demand sets skip the confirmation since option stays 0. Agent 88 limits the dialog to
     * backup options value 3 with selection 1.
     */
    public void backupAction() {
	int option = 0;
	if(!isOnDemand()) {
	    String confirmationMsg = isDMA() ? BACKUPSET_MIGRATE_MSG
		    : BACKUPSET_BACKUP_MSG;
	    String title = isDMA() ? StringBank.MIGRATE_ALL_SUBCLIENTS_1
		    .getI18n() : StringBank.BACKUP_ALL_SUBCLIENTS.getI18n();
	    option = Utilities.showYesNoMessage(confirmationMsg, title);
	}
	if(option == 0) {
	    BackupTypeOptionDialog bkDlg = createBackupDialog();
	    bkDlg.setOnDemand(isOnDemand());
		// limit the available backup options for this agent
	    if (getAppTypeId() == 88) {
	    	bkDlg.setAvailableBackupOptions(3);
	    	bkDlg.setCurrentSelection(1);
	    }
	
	    if (bkDlg != null)
		bkDlg.setVisible(true);
	}
	
    }
  
    /**
     * SharePoint version mapping: 23 or more gives 2013, 20 to 22 gives 0, -1 to 19 gives -1, and
     * below -1 the version is not set. Example: 21 gives 0.
     */
    public void offlineBrowseAction() {
    	BrowseOptionDialogBeta dlg = new BrowseOptionDialogBeta(this, true, true,
				SharepointBrowseType.OfflineMining);
		dlg.setAppID(this.getEntity().getApplicationId());
		ClientNode client = (ClientNode) ClientsNode
				.instance(getContext())
				.getChildOfId(this.getClientId());
		if (client.getSharePointVersion() >= -1) {
			int nVersion = -1;
			if (client.getSharePointVersion() >= 23) 
				nVersion = 2013;				
			else if (client.getSharePointVersion() >= 20)
				nVersion = 0;
			dlg.setSharePointAgentVersion(nVersion);
		}
		dlg.setOfflineBrowseComponents(true);
		dlg.setVisible(true);
	}
    
    /**
     * When the entity has no instance id, getOldDefaultInstanceId fills it, which can wait on the
     * server; getClientId and getAppTypeId depend on this.
     */
    @Override
    public CvEntity getEntity() {
		CvEntity ret = getEntity(EntityType.BACKUPSET_ENTITY);
		if (ret != null) {
			if (ret.getInstanceId() <= 0)
				ret.setInstanceIdNameItem(new IdNameItem(getOldDefaultInstanceId(), ""));
		}
		return ret;
	}
    
    protected boolean isDeleteMenuExists() {
    	
        if(this.isDefault()) {
            return false;
        } else {
            return true;
        }

    }
    
    /**
     * Returns null when snap backup is not enabled for the client, so the menu slot stays empty.
     */
    public static String getBrowseSnapsMenu(int clientId, IContext context) {          
    	ClientsUtil clientUtil = ClientsUtil.getInstance(context);

    	if(clientUtil.isSnapBackupEnabled(clientId)) {
    		return BROWSE_SNAPS_DURING_BACKUP;
    	} else {
    		return null;
    	}
    }
    
    /**
     * True only for Oracle, SAP or DB2 agents on Windows clients older than 10.
     */
    public boolean snapnotSupported(int appType, int clientId,IContext context) {
    	boolean snapnotSupported=false;
    	if(GUIMessage.isOracleAppType(appType) || GUIMessage.isSAPApptype(appType) ||  GUIMessage.isDB2AppType(appType))
    	{
    		ClientNode  clientNode = (ClientNode) ClientsNode.instance(getContext()).getChildOfId(getClientId());
    		if(!ClientsUtil.getInstance(context).is10OrMoreRecentClient(clientId) &&
    			clientNode.isWindowsOS()) {
    			snapnotSupported=true;
    		}    
		}
    	
		return snapnotSupported;
    }
    
/**
 * Offered only when clone snaps are enabled and the client is at 10 or newer.
 */
public static String getCloneEnvMenu(int clientId, IContext context) {
    	
    	ClientsUtil clientUtil = ClientsUtil.getInstance(context);
    	
    	if(clientUtil.isSnapBackupEnabledClone(clientId) && clientUtil.is10OrMoreRecentClient(clientId)) {
    		return StringBank.CREATE_CLONE.getI18n();
    	}else {
    		return null;
    	}
    }

	/**
	 * Returns null here, so no migrate-to-cloud item appears unless an override adds one.
	 */
	public String getMigrateToCloudMenu(IContext context, int nAppTypeId, int nClientId) {
		return null;
	}
	
	/**
	 * Agent 124 uses the migrate wording for the task.
	 */
	protected String getBackupTaskString() {
		if (getAppTypeId() == 124) {
			return StringBank.MIGRATE_ALL_SUBCLIENTS_1.getI18n();
		}
		return StringBank.BACKUP_ALL_SUBCLIENTS.getI18n();
	}

	/**
	 * Computes once per node whether an agent 106 set is a discovered Indexing V2 instance, which
	 * later checks read. Special users get restore items only, data migrator agents and agent 88
	 * get fixed lists, and every other agent gets the long list plus advanced subclient items.
	 * Empty strings act as separators; items ending in "->" and a later "<-" bracket a group.
	 */
	@Override
	protected List getAllTasksMenus() {
		if(getAppTypeId() == 106 && !bIndexingV2DiscoveredVMInstanceQueried){
			bIndexingV2DiscoveredVMInstance = Utilities.isIndexingV2DiscoveredClient(getEntity(), getContext());
			bIndexingV2DiscoveredVMInstanceQueried = true;
		}
		if (GUIMessage.isSpecialUser())	{
			return new ArrayList<String>(Arrays.asList(new String[]{
					!GUIMessage.isSnapSupported(getAppTypeId())?getBrowseSnapsMenu(getClientId(), getContext()):null,
							StringBank.RESTORE.getI18n(),
							!GUIMessage.isIndexFreeRestoreSupported(getContext(), getAppTypeId(), getClientId()) ? null : (GUIMessage.isDMA(getAppTypeId()) ? StringBank.RECOVER_BY_JOBS.getI18n() :StringBank.RESTORE_BY_JOB.getI18n())
			}));
		}
		if( GUIMessage.isDMA(getAppTypeId()))
		{
			return new ArrayList<String>(Arrays.asList(new String[]{
					isMarkedForDelete() ?null :StringBank.MIGRATE_ALL_SUBCLIENTS_1.getI18n(),
							isMarkedForDelete() ?null :"",
									(getAppTypeId()!= 82 && GUIMessage.isSharePointDataMigratorIda(getAppTypeId())== false
									&& LicenseType.instance(getContext()).isSelectiveDeletionLicensed() 
									&& !isMarkedForDelete())
									?StringBank.ERASE_ALL_MIGRATED_DATA.getI18n() :null,
									StringBank.RESTORE.getI18n(),
									GUIMessage.isFileSystemLikeIDA(getAppTypeId())  ? StringBank.FIND.getI18n() :null,
									Util.isCIFindMenu( this ),
									(isDefault() || isSiloBackupSet())?null: StringBank.DELETE.getI18n(),
											(isMarkedForDelete() || getAppTypeId() == 82
											|| GUIMessage.isSharePointDataMigratorIda(getAppTypeId())) ? null : StringBank.CONFIGURE.getI18n(),
											GUIMessage.isFileSystemIDA(getAppTypeId())?null: Utilities.getFindMediaMenuString(),
											"",
											StringBank.NEW_SUBCLIENT.getI18n(),	
											isArchivingSubclientApplicable() ? StringBank.NEW_ARCHIVE_SUBCLIENT.getI18n() : null,
													Utilities.getOperationWindowsMenu()
			}));
		}

		// True when the grandparent client is a virtual client; it hides full restore.
		boolean isVirtualParent = false;
		if(getParent()!=null && getParent().getParent() != null && getParent().getParent() instanceof ClientNode)
			isVirtualParent  = ((ClientNode)getParent().getParent()).isVirtual();

		if(88 == getAppTypeId())
		{
			return new ArrayList<String>(Arrays.asList(new String[]{
					isMarkedForDelete() ?null :StringBank.BACKUP_ALL_SUBCLIENTS.getI18n(),
							isMarkedForDelete() ?null :"",
									StringBank.RESTORE.getI18n(),
									GUIMessage.isFileSystemLikeIDA(getAppTypeId()) ? StringBank.FIND.getI18n() :null,
									Util.isCIFindMenu( this ),
									StringBank.RESTORE.getI18n(),
									!GUIMessage.isIndexFreeRestoreSupported(getContext(), getAppTypeId(), getClientId()) ? null : StringBank.RESTORE_BY_JOB.getI18n(),
											(isDeleteMenuExists() && !isSiloBackupSet()) ? Utilities.DELETE: null,
													(isSystemDataPre70() && !isMarkedForDelete() && !isOnDemand() && !isVirtualParent)?StringBank.FULL_IDA_RESTORE.getI18n():null,
															GUIMessage.isFileSystemIDA(getAppTypeId())?null: Utilities.getFindMediaMenuString(),
																	Utilities.getOperationWindowsMenu()
			}));
		}

		// A client not found in ClientsNode (a client configuration policy) is the one the backup set
		// lies under; the iSeries and NFS object store checks below call it without a guard.
		ClientNode cliNode = (ClientNode) ClientsNode.instance(getContext()).getChildOfId(getClientId() );
		// getClientNode is the fallback for a client configuration policy.
		cliNode = cliNode != null ? cliNode : getClientNode();
		boolean isRefCopy = cliNode == null ? false : cliNode.isRefrenceCopyClient();
		Utilities.isCopyToSupported(getContext(), this);
		// Most entries are null when the set is on demand, marked for delete, in a replication set
		// or on an edge drive client. The agent type and client version decide the remaining
		// replication, clone, snap, find, erase and new subclient entries.
		ArrayList <String>menuList = new ArrayList<String>(Arrays.asList(new String[]{
				(isOnDemand() || hasFlrReplicationSet())?null: (cliNode!=null && cliNode.isEdgeDriveClient() ? null : (bIndexingV2DiscoveredVMInstance ? TreenodeStringBank.BACKUP_SUBCLIENT.getI18n() :getBackupTaskString())),
						(isMarkedForDelete() || hasFlrReplicationSet())?null:"",
								(GUIMessage.isSAPApptype(getAppTypeId()) && !is90OrRecent())?null :(cliNode!=null && cliNode.isEdgeDriveClient() ? null : StringBank.RESTORE.getI18n()),
								cliNode.isiSeriesClient()?ClientStringBank.Full_Data_Recovery.getI18n():null,
										isReplicationSupported() ?getReplicationString() + "->" : null,
												isReplicationConfigureSupported()?getReplicateVMString():null,
														isReplicationSupported() ?getReplicationMonitorString() : null,
																isReplicationSupported() ? "<-": null,
																		is3dfsShareSupported()?Dialog2StringBank.MANAGE_3DFS_SHARE.getI18n():null,
																				isVMWareBlockLevelReplicationAllowed() ?getBlockReplicationString() + "->" : null,
																						isVMWareBlockLevelReplicationAllowed() ?getBlockReplicationMonitorString() : null,
																								isVMWareBlockLevelReplicationAllowed() ? "<-": null,
																										(GUIMessage.isOracleAppType(getAppTypeId()) || SapHanaUtils.isCloneSupported(getContext(),this))? getCloneEnvMenu(getClientId(), getContext()):null,
																										getMigrateToCloudMenu(getContext(), getAppTypeId(), getClientId()),
																										(cliNode!=null) && (isFileArchivingSupported || cliNode.isEdgeDriveClient() 
																										|| GUIMessage.isCloudConnectorAppType(getAppTypeId())) 
																										? null :(GUIMessage.isXPublicFolderAppType(getAppTypeId()) || GUIMessage.isSharePointDoc(getAppTypeId()) ||
																												3  == getAppTypeId() || snapnotSupported(getAppTypeId(), getClientId(), getContext())||
																												(128 == getAppTypeId()) || isVSASnapAllowed() == false)?null:getBrowseSnapsMenu(getClientId(), getContext()),
																												isADAppwareBackupSet()&& Utilities.enableRecoverADobjects() ? DatabrowseStringBank.ListRecoveryPoints.getI18n():null,
																														GUIMessage.isFileSystemLikeIDA(getAppTypeId()) ? 
																																(cliNode != null && cliNode.isEdgeDriveClient() ? null : StringBank.FIND.getI18n()) : null,
																																		Util.isCIFindMenu( this ),
																																		!GUIMessage.isIndexFreeRestoreSupported(getContext(), getAppTypeId(), getClientId()) ? null :
																																			(( cliNode!= null && cliNode.isEdgeDriveClient()) ?null: (GUIMessage.isDMA(getAppTypeId()) ? TreenodeStringBank.Recover_by_Jobs.getI18n() : StringBank.RESTORE_BY_JOB.getI18n())),
																																			(isActuallyInstance())? IdaUtils.getDeconfigureOrReconfigureMenu(getAppTypeId(), isMarkedForDelete()): null,
																																					(isDeleteMenuExists()&&!hasFlrReplicationSet()&& !isSiloBackupSet()&& !cliNode.isNFSObjectStoreClient() ) ?Utilities.DELETE : null,
																																							(isSystemDataPre70() && !isMarkedForDelete() && !isOnDemand() && !hasFlrReplicationSet()&& !isVirtualParent && isSystemDataPre70()) ? StringBank.FULL_IDA_RESTORE.getI18n() : null,
																																									GUIMessage.isFileSystemIDA(getAppTypeId())?null: Utilities.getFindMediaMenuString(),
																																									( cliNode!= null && cliNode.isEdgeDriveClient()) ? null : Utilities.getOperationWindowsMenu(),
																																									(cliNode!= null && !cliNode.isEdgeDriveClient() && GUIMessage.isSelectiveDeletionSupported(getAppTypeId()) 
																																											&& 91 != getAppTypeId() && !GUIMessage.isNasAppType(getAppTypeId()))
																																											|| GUIMessage.isXPublicFolderAppType(getAppTypeId())
																																											|| GUIMessage.isSharePointDoc(getAppTypeId()) || (getAppTypeId() == 66)?StringBank.ERASE_BACKUP_DATA_1.getI18n():null,
																																											"",
																																											(isMarkedForDelete() || hasSubclientPolicy() || hasFlrReplicationSet()|| isRefCopy || (cliNode!= null &&cliNode.isEdgeDriveClient()) || !isNewVSASubclientSupported() || isADAppwareBackupSet()) ?null:StringBank.NEW_SUBCLIENT.getI18n(),
																																													Utilities.isOpenVmsClient(getContext(), getAppTypeId(), getClientId())?StringBank.New_On_Demand_Subclient.getI18n():null,
																																													isLogicalDumpSubclientApplicable() ? StringBank.NEW_LOGICAL_DUMP_SUBCLIENT.getI18n() : null,
																																															isArchivingSubclientApplicable() ? StringBank.NEW_ARCHIVE_SUBCLIENT.getI18n() : null
		}));
		// Advanced subclient items follow the main list.
		List list1 = getAdvanceSubclientMenu();
		List list = new ArrayList();
		list.addAll(menuList);
		list.addAll(list1);
		return list;
	}

	/**
	 * True when the agent has no backup sets or this node's backup set id is 0; only then are
	 * deconfigure and reconfigure offered and carried out.
	 */
	protected boolean isActuallyInstance() 
	{
		return !Utilities.isBackupsetSupported(getAppTypeId()) || (getBackupSetId() == 0) ;
	}

	protected void deconfigureAction() 
	{
		if(isActuallyInstance())
			IdaUtils.deconfigureInstance(getContext(), getEntity(), BackupSetNode.this);
	}

	protected void reconfigureAction() 
	{
		if(isActuallyInstance())
		{
			IdaUtils.reconfigureInstance(getContext(), getEntity(), BackupSetNode.this);
		}
	}

	/**
	 * Only agent 106 is limited: it needs an entity with a client id, and a discovered Indexing V2
	 * instance cannot get new subclients.
	 */
	private boolean isNewVSASubclientSupported()
	{
		if(getAppTypeId() != 106)
			return true;
		CvEntity backupset = getEntity();
		if(backupset == null || backupset.getClientId() == 0)
			return false;
		if(bIndexingV2DiscoveredVMInstance)			// Cannot create subclient on discovered Indexing V2 App	
			return false;
		return true;
	}

	/**
	 * Other agents are always allowed. For agent 106 the vendor of the instance node decides:
	 * Amazon depends on the EC2 snap setting; Xen, Red Hat, OpenStack, Oracle Cloud, Alibaba and
	 * an unknown vendor are refused; every other vendor is allowed.
	 */
	private boolean isVSASnapAllowed()
	{
		if(getAppTypeId() != 106)
			return true;
		if(bIndexingV2DiscoveredVMInstance)			// Cannot snap discovered Indexing V2 App	
			return false;
		CvEntity backupset = getEntity();
		if(backupset == null)
			return false;	

		GenericEntity entity_dst = new GenericEntity();		// Resolve the VSA instance node by looking up ClientsNode with this node's client, app and instance
		entity_dst.setClientId(backupset.getClientId());
		entity_dst.setApplicationId(backupset.getApplicationId());
		entity_dst.setInstanceId(backupset.getInstanceId());
		CommNetTreeNode vsa_instance = ClientsNode.instance(getContext()).getTreeNodeOfAppIdItem(entity_dst);
		if(vsa_instance instanceof VSInstanceNode == false) 
			return false;
		if(((VSInstanceNode)vsa_instance).getInstanceVendor() != null && ((VSInstanceNode)vsa_instance).getInstanceVendor() == VSVendor.AMAZON)
		{
			if(Utilities.isAmazonEC2SnapEnabled())
				return true;
			else
				return false;
		}
		else if(((VSInstanceNode)vsa_instance).getInstanceVendor()!= null && ((VSInstanceNode)vsa_instance).getInstanceVendor() != VSVendor.XEN_SERVER && ((VSInstanceNode)vsa_instance).getInstanceVendor() != VSVendor.REDHAT 
				&& ((VSInstanceNode)vsa_instance).getInstanceVendor() != VSVendor.OPENSTACK && ((VSInstanceNode)vsa_instance).getInstanceVendor() != VSVendor.ORACLE_CLOUD 
				&& ((VSInstanceNode)vsa_instance).getInstanceVendor() != VSVendor.ALIBABA_CLOUD)
		{
			return true;
		}
		else
		return false;
	}

	/**
	 * True only for Indexing V2 clients that are not reference copy clients themselves, with an
	 * agent type that supports it and the setting enabled.
	 */
	private boolean isRefCopySubclientApplicable() 
	{
		if (getEntity() == null)
			return false;
		ClientNode client_node = (ClientNode) ClientsNode.instance(getContext())
				.getChildOfId(getEntity().getClientId());
		if (client_node != null && client_node.getClient().isIndexingV2()) {
			return !client_node.isRefrenceCopyClient()
					&& GUIMessage.isRefCopySubclientApplicable(getAppTypeId())
					&& Utilities.isNewRefCopyScStubDeletedItemsEnabled();
		}
		return false;
	}

	/**
	 * Reference copy clients get just Smart Copy. File system like, SharePoint document and NAS
	 * clients get a group holding DDB and Smart Copy when they apply. A group with only its
	 * opening and closing markers, size 2, is dropped.
	 */
	private List getAdvanceSubclientMenu()
	{
		List advSubclientMenu = new ArrayList();
		ClientNode cliNode = (ClientNode) ClientsNode.instance(getContext()).getChildOfId(getClientId() );	
		boolean isRefCopy = cliNode == null ? false : cliNode.isRefrenceCopyClient();
		if(isRefCopy)
		{
			advSubclientMenu.add(StringBank.SMART_COPY.getI18n());
		}
		else if(GUIMessage.isFileSystemLikeIDA(getAppTypeId()) 	|| (GUIMessage.isSharePointDoc(getAppTypeId())) || ClientsUtil.getInstance(getContext()).isNasClient(getClientId()))
		{
			advSubclientMenu.add(StringBank.New_Advance_subclient.getI18n() + "->");
			// DDB is offered for default sets of 9.0 or newer media agents with the advanced file
			// system option, and only when no DDB subclient exists yet or configuring more is
			// enabled.
			if(isRefCopy == false && isMediaAgentType() && is90OrRecent() && isDefault() && (GUIMessage.isFileSystemLikeIDA(getAppTypeId())  && isFSadvancedOptionInstalledOnFileSystemAgent()) &&( !hasDDBSubclient() || telnerex.mediamanagement.Util.isConfigureDDBSubclientsEnabled(getContext())))

				advSubclientMenu.add(StringBank.DDB.getI18n());
			if(isRefCopySubclientApplicable()) {
			advSubclientMenu.add(StringBank.SMART_COPY.getI18n());
			}
			advSubclientMenu.add("<-");
			if(advSubclientMenu.size() == 2)
				advSubclientMenu.clear();
		}
		return advSubclientMenu;

	}
	/**
	 * The flag is true while getChildrens runs, so a load started by it releases waiting threads
	 * in refreshNode. The cast expects every child to be a SubClientNode.
	 */
	protected boolean hasDDBSubclient()
	{
		//called for the menus creation
		hasDDBSubclientCalledForMenuCreation = true;
		Iterator itr = getChildrens().iterator();
		hasDDBSubclientCalledForMenuCreation = false;
		for(;itr.hasNext();)
		{
			SubClientNode scNode = (SubClientNode) itr.next();
			if(scNode.isEnableDdbBackup())
			{
				return true;
			}
		}
		return false;
	}

	public boolean isFSadvancedOptionInstalledOnFileSystemAgent() {
		if(getAppTypeId() == 106)
			return true;
		return ClientsUtil.getInstance(getContext()).isAdvancedFSOptionsInstalled(getClientId());
	}

	protected boolean isMediaAgentType()
	{		
		return ClientsUtil.getInstance(getContext()).isMediaAgent(getClientId()) && GUIMessage.isFileSystemIDA(getAppTypeId());	
	}

	protected boolean is90OrRecent()
	{
		return ClientsUtil.getInstance(getContext()).is90OrMoreRecentClient(getClientId());
	}

	private boolean isNetWareorLinuxorNDSFS(int appTypId)	{
		return ( (GUIMessage.isNetwareOrLinuxOesFileSystem(appTypId)|| appTypId == 10) ? true : false) ;
	}

	public boolean isOnCommcell()
	{
		return ClientsUtil.getInstance(getContext()).isCommCell(getClientId());
	}

	protected boolean isDMA()
	{
		return GUIMessage.isDMA(getAppTypeId());
	}

	/**
	 * Special users get no views menu. Schedules are hidden for marked sets, and for sets in a
	 * replication set except on data migrator agents and agent 88; legal hold sets add the
	 * information management history item.
	 */
	protected List getViewsMenu()
	{
		if (GUIMessage.isSpecialUser())
			return null;
		ClientNode cliNode = (ClientNode) ClientsNode.instance(getContext()).getChildOfId(getClientId() );
		cliNode = cliNode != null ? cliNode : getClientNode(); // a client configuration policy's
		return new ArrayList<String>(Arrays.asList(new String[]{
				isDMA() ? StringBank.MIGRATION_HISTORY.getI18n() :
					((!Utilities.isEdgeDriveEnabled() && (cliNode == null || cliNode.isEdgeDriveClient())) ? null : StringBank.VIEW_BACKUP_HISTORY.getI18n()),
				(Utilities.isEdgeDriveEnabled() && (cliNode == null || cliNode.isEdgeDriveClient())) ? null :
					(isDMA() ? StringBank.RECOVERY_HISTORY.getI18n() : StringBank.VIEW_RESTORE_HISTORY.getI18n()),
				isLegalHoldBKSet() ? INFORMATION_MANAGEMENT_HISTORY : null,
				(!GUIMessage.isDMA(getAppTypeId()) && 88 != getAppTypeId())
					? ((!isMarkedForDelete() && !hasFlrReplicationSet()) ? StringBank.VIEW_SCHEDULES.getI18n() : null)
					: (isMarkedForDelete() ? null : StringBank.VIEW_SCHEDULES.getI18n())
		}));
	}

	protected String getPropertyMenu()
	{
		if (GUIMessage.isSpecialUser())
			return null;
		return Utilities.PROPERTIES;
	}
    
    /**
     * Restricted right-click menus give file system and SharePoint document agents short fixed
     * lists; EDC-discovered clients and agent type 600 get fixed menus. Everything else is tasks
     * plus views with some items removed, and Properties is added only when the client is found
     * and is not an edge drive client.
     */
    @Override
	public String[] getPopupStrings() {
        if (RuntimeContext.isRightClickMenuOptionsRestricted()) {
            if (GUIMessage.isFileSystemIDA(getAppTypeId())) {
                ClientNode client = (ClientNode) ClientsNode.instance(this.getContext())
                        .getChildOfId(getClientId());
                String[] menuStr = {
                        StringBank.ALL_TASKS.getI18n() + "->",
                        (isOnDemand() || hasFlrReplicationSet()) ? null : ((client != null && client.isEdgeDriveClient()) ? null : getBackupTaskString()),
                        (isMarkedForDelete() || hasFlrReplicationSet()) ? null : "",
                        ((GUIMessage.isSAPApptype(getAppTypeId()) && !is90OrRecent()) ? null : ((client != null && client.isEdgeDriveClient()) ? null : StringBank.RESTORE.getI18n())),
                        !GUIMessage.isIndexFreeRestoreSupported(this.getContext(), getAppTypeId(), getClientId()) ? null : ((client != null && client.isEdgeDriveClient()) ? null : (GUIMessage.isDMA(getAppTypeId()) ? TreenodeStringBank.Recover_by_Jobs.getI18n() : StringBank.RESTORE_BY_JOB.getI18n())) };
                return menuStr;
            } else if (GUIMessage.isSharePointDoc(getAppTypeId())) {
                String[] menuStr = { StringBank.ALL_TASKS.getI18n() + "->",
                        StringBank.BACKUP_ALL_SUBCLIENTS.getI18n(), StringBank.FIND.getI18n() };
                return menuStr;
            }
        }
        
        if (this.getParent() != null && this.getParent().getParent() != null && this.getParent().getParent() instanceof ClientNode
                    && ((ClientNode) this.getParent().getParent()).isEdcDiscoveredClient()) {
            String[] edcMenu = { ("*" + StringBank.ALL_TASKS.getI18n() + "->"), "<-", StringBank.VIEW_1.getI18n() + "->",
                    Utilities.VIEW_BACKUP_HISTORY, Utilities.VIEW_RESTORE_HISTORY, Utilities.SCHEDULES, "<-", Utilities.PROPERTIES };
            return edcMenu;
        }
        // application type 600 only offers creating a new subclient
        if (this.getEntity() != null && this.getEntity().getApplicationId() == 600) {

            ArrayList<String> l = new ArrayList<String>()
            {{
                add((isMarkedForDelete()) ? null : StringBank.NEW_SUBCLIENT.getI18n());
            }};

            String[] edcMenu = new String[l.size()];
            l.toArray(edcMenu);

            return edcMenu;
        }
        ArrayList<String> menuItems = Utils.getCombinedMenus(getAllTasksMenus(), getViewsMenu());
        ClientNode thisClientNode = (ClientNode) ClientsNode.instance(this.getContext()).getChildOfId(getClientId());
        thisClientNode = thisClientNode != null ? thisClientNode : getClientNode(); // a client configuration policy's
        GenericEntity entity = new GenericEntity();
        entity.setClientId(this.getEntity().getClientId());
        entity.setApplicationId(this.getEntity().getApplicationId());
        entity.setInstanceId(this.getEntity().getInstanceId());
        CommNetTreeNode instanceNode = null;
        // Restore is removed for agent 106 sets under a discovered Indexing V2 instance.
        if( (this.getAppTypeId() == 106) && 
        	((instanceNode = ClientsNode.instance(this.getContext()).getTreeNodeOfAppIdItem(entity)) instanceof VSInstanceNode) 
        	&& ((VSInstanceNode)instanceNode).isIndexingV2DiscoveredClient()) {
        	
        	menuItems.remove(StringBank.RESTORE.getI18n());
        }        
        // Agent 135 loses restore and new subclient when the database agents are hidden.
        if(this.getAppTypeId() == 135) 
        	if(!Utilities.isShowDBAgentsInUI()) {
        		menuItems.remove(StringBank.RESTORE.getI18n());
        		menuItems.remove(StringBank.NEW_SUBCLIENT.getI18n());
        }
        
        if (thisClientNode != null && !thisClientNode.isEdgeDriveClient()) {
            menuItems.add(getPropertyMenu());
        }            
        return menuItems.toArray(new String[menuItems.size()]);
    }
    
    /**
     * Method getDefaultString().
     * 
     * @return String
     */
    public String getDefaultString() {
        return defaultString;
    }
    
    
    /**
     * Needs the feature setting, a set that is not a discovered Indexing V2 one, and a virtual
     * server agent on a client at 11 or newer. The vendor comes from the instance node when known;
     * otherwise the cached or freshly fetched instance properties decide, and only VMware
     * qualifies.
     */
    private boolean isVMWareBlockLevelReplicationAllowed() {
        boolean isVMWareBlockLevelReplicationEnabled = Utilities.isVMwareBlockLevelReplicationEnabled();
        if(!isVMWareBlockLevelReplicationEnabled)
            return false;
        
        if (this.bIndexingV2DiscoveredVMInstance) {
        	return false;
        }
        
        if (ClientsUtil.getInstance(getContext()).is11OrMoreRecentClient(this.getClientId())
        		&& GUIMessage.isVirtualServerIDA(getAppTypeId())) {
            if (vsInstanceInfo == null) {
                CvEntity entity = getEntity();
                entity.setBackupsetId(0);
                entity.setSubclientId(0);

                CommNetTreeNode obj = ClientsNode.instance(getContext())
                        .getTreeNodeOfAppIdItem(entity);

                if (obj != null && obj instanceof VSInstanceNode
                        && ((VSInstanceNode) obj).getInstanceVendor() != null) {
                    if(((VSInstanceNode) obj).getInstanceVendor() == VSVendor.VMW)
                        return true;
                    else
                        return false;
                }
                try {
                    vsInstanceInfo = VMWIDAContext.getInstanceProperty(getEntity());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            if (vsInstanceInfo == null) {
                return false;
            }
            
            if (vsInstanceInfo.getVendor() == VSVendor.VMW) {
                return true;
            }
        }
        return false;
    }

    protected  String getCopyToString(){
        return StringBank.Copy_To.getI18n();
            
    }

    protected String getBlockReplicationString() {
        return  StringBank.VMWARE_BLOCK_LEVEL_REPLICATION_CONFIG.getI18n();
    }
    
    protected String getBlockReplicationMonitorString() {
        return StringBank.REPLICATION_MONITOR.getI18n() + MyPopupMenu.menuNameSeperator + StringBank.Block_Replication_Status.getI18n();
    }

    public void blockReplicationMonitorAction() {
        VSABlockLevelReplicationMonitor fe = new VSABlockLevelReplicationMonitor(this);
        FeatureFactory.getFactory().showFeature(fe.createFeature(), false);
    }

    protected boolean isReplicationConfigureSupported() {
        return isReplicationSupported();   
    }

    
    /**
     * Edge drive and NFS object store clients are excluded. Otherwise it needs an Indexing V2
     * client, a Unix file system or agent 33, and a Windows, Solaris, AIX, Linux, Cassandra or,
     * for agents other than 13, NAS client.
     */
    protected boolean is3dfsShareSupported() {
        ClientNode cn = getClientNode();
        
        if (cn.isEdgeDriveClient() || cn.isNFSObjectStoreClient()) {
            return false;
        }
        
        if (Utilities.isV2IndexingClient(getContext(), cn.getId()) &&
            (GUIMessage.isUnixFileSystem(getAppTypeId()) || getAppTypeId() == 33) &&
            (GUIMessage.isWindowsOS(cn.getOSType()) || GUIMessage.isSolarisOS(cn.getOSType()) ||
                GUIMessage.isAixOS(cn.getOSType()) || (GUIMessage.isNasOS(cn.getOSType()) && (getAppTypeId() != 13)) ||
                GUIMessage.isLinuxOS(cn.getOSType()) || DistributedClientUtils.isCassandraClient(getContext(), cn.getId()))) {
            
            return true;
        }
        
        return false;
    }

    private void open3dfsShare() {
        BackupSetEntity entity = new BackupSetEntity();
        entity.setClientId(getClientId());
        entity.setInstanceId(getInstanceId());
        entity.setClientName(getClientName());
        entity.setApplicationId(getAppTypeId());
        entity.setAppName(getAppTypeName());
        entity.setBackupsetId(getBackupSetId());
        entity.setBackupsetName(getName());
        entity.set_type_(EntityType.BACKUPSET_ENTITY);

        Manage3dfsShareDialog dlg = new Manage3dfsShareDialog(getContext(), entity);
        dlg.showDialog();
    }
    
    /**
     * Needs the VSA replication setting, a client at 10 or newer, agent 106 and an instance that
     * is not a discovered one. The instance node's vendor accepts VMware, Azure variants, Hyper-V
     * with Livesync and Amazon with Livesync; the cached properties path accepts VMware, Hyper-V
     * with Livesync and the three Azure vendors.
     */
    protected boolean isReplicationSupported(){
        if (!Utilities.isVSAReplicationAllowed()) {
            return false;
        }
        if (!ClientsUtil.getInstance(getContext()).is10OrMoreRecentClient(this.getClientId())) {
            return false;
        }
        if (getAppTypeId() != 106) {
        	return false;
        }
        
        if (this.bIndexingV2DiscoveredVMInstance) {
        	return false;
        }
        if (vsInstanceInfo == null) {
            CvEntity entity = getEntity();
            if (entity == null)
                return false;
            entity.setBackupsetId(0);
            entity.setSubclientId(0);


            CommNetTreeNode obj = ClientsNode.instance(getContext())
                    .getTreeNodeOfAppIdItem(entity);

            if (obj != null && obj instanceof VSInstanceNode
                    && ((VSInstanceNode) obj).getInstanceVendor() != null) {
                VSVendor tempVendor = ((VSInstanceNode) obj).getInstanceVendor();
                if (tempVendor == VSVendor.VMW
                        || (tempVendor == VSVendor.MICROSOFT && Utilities.isHypervLivesyncEnabled())
                        || tempVendor == VSVendor.AZURE
                        || tempVendor == VSVendor.AZURE_V2
                        || tempVendor == VSVendor.AZURE_STACK
                        || (tempVendor == VSVendor.AMAZON && Utilities.isAmazonLivesyncEnabled()))
                    return true;
                else
                    return false;
            }
            try {
                vsInstanceInfo = VMWIDAContext.getInstanceProperty(getEntity());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        if (vsInstanceInfo == null) {
            return false;
        }
        
        if ((vsInstanceInfo.getVendor() == VSVendor.VMW)
                || (vsInstanceInfo.getVendor() == VSVendor.MICROSOFT && Utilities.isHypervLivesyncEnabled())
                || (vsInstanceInfo.getVendor() == VSVendor.AZURE)
                || (vsInstanceInfo.getVendor() == VSVendor.AZURE_V2)
                || (vsInstanceInfo.getVendor() == VSVendor.AZURE_STACK))
            return true;
        return false;
    }
    
    /**
     * The application node is the parent or the grandparent; the cast expects one of them to be an
     * ApplicationNode. On-demand sets never create an index.
     */
    public boolean getCreatIndex() {
        ApplicationNode appNode = null;
        if (this.getParent() instanceof ApplicationNode)
            appNode = (ApplicationNode) this.getParent();
        else
            appNode = (ApplicationNode) this.getParent().getParent();
        
        if(isOnDemand()) {
        	return false;
        }
        return appNode.getCreatIndex();
    }
    
    /**
     * Under HSM and PostgreSQL instance nodes the application node is two levels up.
     */
    public int getDomainId(){
        if (this.getParent() instanceof HSMInstanceNode  || ((this.getParent()) instanceof PostgreSQLInstanceNode))
            return ((ApplicationNode) this.getParent().getParent()).getDomainId();
        return ((ApplicationNode) this.getParent()).getDomainId();
    }

    protected String getReplicationString() {
        return  StringBank.REPLICATION.getI18n();
    }
    
    protected String getReplicateVMString() {
        return  StringBank.REPLICATION_CONFIG.getI18n();
    }
    
    protected String getReplicationMonitorString() {
        return StringBank.REPLICATION_MONITOR.getI18n();
    }
    
    public void replicationMonitorAction() {
        VSAReplicationMonitor fe = new VSAReplicationMonitor(this);
        FeatureFactory.getFactory().showFeature(fe.createFeature(), false);
    }     
    
    /**
     * Method setIcon().
     */
    public void setIcon() {
    	boolean bIsSPDocLibraryClient = true;
    	try {
    		CommNetTreeNode parentNode = getParentNode();
    		bIsSPDocLibraryClient = (parentNode != null);
    		if (bIsSPDocLibraryClient)  {
    			CvEntity entity = parentNode.getEntity();
    			if (entity != null) {
    				bIsSPDocLibraryClient = ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(entity.getClientId());
    				bIsSPDocLibraryClient &= GUIMessage.isSharePointDoc(entity.getApplicationId());
    			}
    		}
    	} catch (Exception ex) {
    		ex.printStackTrace();
    	}

        if (bIsSPDocLibraryClient) {
        	if (super.isMarkedForDelete()) 
        		super.setTreeIcon(ImageManager.getInstance().getIcon("sharepoint_document_backupsets_uninstalled"));
        	else
        		super.setTreeIcon(ImageManager.getInstance().getIcon("sharepoint_document")); 
        } else if (super.isMarkedForDelete()) {
        	if( isOnDemand() ) {
				super.setTreeIcon(ImageManager.getInstance().getIcon("onDemandOfflineBackupSetIcon"));
			} else {
				super.setTreeIcon(ImageManager.getInstance()
						.getIcon(isFileArchivingSupported() ? "archiveSetNodeOfflineIcon" : "backupSetNodeOfflineIcon"));
			}
        } else {
			if( isOnDemand() ) {
				super.setTreeIcon(ImageManager.getInstance().getIcon("onDemandBackupSetIcon"));
			} else {
				super.setTreeIcon(ImageManager.getInstance()
						.getIcon(isFileArchivingSupported() ? "archiveSetNodeIcon" : "backupSetNodeIcon"));
			}
        }
    }

    /**
     * Method setMarkedForDelete
     * 
     * @param markedForDelete boolean
     */
    @Override
	public void setMarkedForDelete(boolean markedForDelete) {
        super.setMarkedForDelete(markedForDelete);
        this.setIcon();
    }
    
    /**
     * Sets whether this node is offline and passes the state on to its subclients.
     * 
     * @param offline
     *            Boolean value that tells whether this Node is offline.
     */
    public void setOffline(boolean offline) {
        // Already existing children are updated here; add passes the state to children attached
        // later.
        this.offline = offline;
        this.setIcon();

        setChildrenOffline(offline);
    }

    /**
     * Sets the offline state of every child subclient node.
     * 
     * @param offline
     *            Boolean value that tells whether the children are offline.
     */
    public void setChildrenOffline(boolean offline) {
        // Walks tree children only, not logical children.
        for (int i = 0; i < super.getChildCount(); i++) {
            TreeNode node = super.getChildAt(i);
            if (node instanceof SubClientNode)
                ((SubClientNode) node).setOffline(offline);
        }
    }

    /**
     * Method add.
     * 
     * @param node
     *            CommNetTreeNode.
     */
    @Override
    public void add(CommNetTreeNode node) {
        super.add(node);
        if (node instanceof SubClientNode) {
            ((SubClientNode) node).setOffline(offline);
        }
    }
    
    /**
     * The new subclient actions all run on the shared thread pool so that locking and the dialog
     * do not tie up the caller's thread.
     */
    public void executeNewActionInNewThread()
    {
    	ThreadPoolManager.runJobInSharedInstance(new Runnable(){
    		@Override
			public void run()
    		{
    			newAction();
    		}
    	});
    }
    
    public void executeNewOnDemandActionInNewThread()
    {
    	ThreadPoolManager.runJobInSharedInstance(new Runnable(){
    		@Override
			public void run()
    		{
    			newOnDemandAction();
    		}
    	});
    }
    
    public void executeNewSmartCopyActionInNewThread()
    {
    	ThreadPoolManager.runJobInSharedInstance(new Runnable(){
    		@Override
			public void run()
    		{
    			newSmartCopyAction();
    		}
    	});
    }
    

    public void executeNewDDBActionInNewThread()
    {
    	ThreadPoolManager.runJobInSharedInstance(new Runnable(){
    		@Override
			public void run()
    		{
    			newDDBAction();
    		}
    	});
    }

    public void executeNewDBArchiveSubclientActionInNewThread()
    {
        ThreadPoolManager.runJobInSharedInstance(new Runnable(){
            @Override
            public void run()
            {
                createDBArchiveSubclientAction();
            }
        });
    }

    
    public void executePropertyActionInNewThread()
    {
    	ThreadPoolManager.runJobInSharedInstance(new Runnable(){
    		@Override
			public void run()
    		{
    			propertyAction();
    		}
    	});
    }

    /**
     * Empty here; menuAction calls it for the migrate-to-cloud label.
     */
    protected void openMigrateToCloudWizard(){

    }
    
    /**
     * @return the subclientPolicy
     */
    public IdNameItem getSubclientPolicy() {
        return subclientPolicy;
    }
    /**
     * @param subclientPolicy the subclientPolicy to set
     */
    public void setSubclientPolicy(IdNameItem subclientPolicy) {
        this.subclientPolicy = subclientPolicy;
    }
    
    /**
     * A policy counts only when its id is above 0.
     */
    public boolean hasSubclientPolicy(){
    	return this.subclientPolicy != null && this.subclientPolicy.getId() > 0;
    }

    /**
     * True as soon as one logical child is a subclient that is not the default one.
     */
    public boolean hasUserDefinedSubclients() {
        for(int i = 0; i < this.getLogicalChildCount(); i++) {
            CommNetTreeNode nd = this.getLogicalChildAt(i);
            if(nd instanceof SubClientNode) {
                if(!((SubClientNode)nd).isDefault()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isOnDemand() {
        return onDemand;
    }

    
    public boolean isMiningSupported() {
        return isMiningSupported;
    }
    
    public void setMiningSupported(boolean isMiningSupported) {
        this.isMiningSupported = isMiningSupported;
    }


	/**
	 * Clients older than 7.0 and NetWare, Linux OES and agent 10 sets count as pre-7.0 system
	 * data; others test bit 0x20. Example: flag 0x24 gives true.
	 */
	public boolean isSystemDataPre70() {
		if(!ClientsUtil.getInstance(getContext()).is70OrMoreRecentClient(this.getClientId()))
			return true;
		int SYSTEMDATA_PRE4_70 = 0x00000020;
		if(isNetWareorLinuxorNDSFS(this.getAppTypeId()))
			return true;
		else
			return ((this.backupSetPropertiesFlag & SYSTEMDATA_PRE4_70) > 0);
	}

    /**
     * @param onDemand the onDemand to set
     */
    public void setOnDemand(boolean onDemand) {
        this.onDemand = onDemand;
    }

    /**
     * Yes, value 0, erases through ArchivePrunAction with the old scheduler, else through
     * EraseDataAction.
     */
    protected void prunData(){
    	int ans = Utilities.showYesNoMessage(DO_YOU_WANT_TO_ERASE_ALL_MIGRATED_DATA_FOR_ALL_SUBCLIENTS_, StringBank.ERASE_ALL_MIGRATED_DATA.getI18n(), 3);
    	if(ans == 0){
        	if (UserPreferences.instance().isOldScheduler()) {
            	ArchivePrunAction action = new ArchivePrunAction(getContext());
            	action.performAction(this);
        	}
        	else {
        		new EraseDataAction(this).actionPerformed(null);
        	}
    	}
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }
    public IdNameItem getFlrReplicationSet() {
        return flrReplicationSet;
    }

    public void setFlrReplicationSet(IdNameItem flrReplicationSet) {
        this.flrReplicationSet = flrReplicationSet;
    }
    /**
     * A replication set with id 0 counts as none.
     */
    public boolean hasFlrReplicationSet(){
        return ((flrReplicationSet!=null) && (flrReplicationSet.getId()!=0));
    }
  
    /**
     * Check data classification enabled on client node.
     * 
     * @param clientId
     * @return true if data classification enabled for client, otherwise false.
     */
    public boolean hasDataClassification(int clientId)
    {
        ClientsNode clientListNode = ClientsNode.instance(getContext());
        ClientNode clientNode = (ClientNode)clientListNode.getChildOfId(clientId);
        
        if(clientNode != null) {
            //populate client if it's not initialized
            clientNode.populate();
            DataClassificationAppNode dcAppNode
                            = (DataClassificationAppNode)clientNode.getChildOfClass(DataClassificationAppNode.class);
            if( dcAppNode != null) {
                return true;
            } else {
                return clientNode.isDCInstalled();
            }
        }
       return false;
    }
    
    public void setDBHours(int hours)
    {
        this.DBhours = hours;
    }
    
    public int getDBHours()
    {
        return this.DBhours;
    }
    
    /**
     * Keeps the boolean and bit 64, that is 0x40, of the flag word in step; the legal hold and
     * silo setters do the same with 128 and 256.
     */
    public void setMyBackupSet(boolean flag)
    {
        this.myBackupSet = flag;
        backupSetPropertiesFlag = Utilities.setBit(backupSetPropertiesFlag,64,flag);
    }

    public boolean isMyBackupSet()
    {
        return myBackupSet;
    }

    public void setMyLegalHoldBackupSet(boolean legalHoldFlag)
    {
        this.legalHoldFlag = legalHoldFlag;
        backupSetPropertiesFlag = Utilities.setBit(backupSetPropertiesFlag,128,legalHoldFlag);
    }

    public boolean isLegalHoldBKSet()
    {
        return legalHoldFlag;
    }

	public void setSiloBackupSet(boolean siloFlag){
		this.siloFlag = siloFlag;
		backupSetPropertiesFlag = Utilities.setBit(backupSetPropertiesFlag,256,siloFlag);

	}

    public boolean isSiloBackupSet() {
        return siloFlag;
    }

    public String getDcDBFileLoc() {
        return dcDBFileLoc;
    }

    public void setDcDBFileLoc(String dcDBFileLoc) {
        this.dcDBFileLoc = dcDBFileLoc;
    }
    public void setCdrFsdmBackupset( boolean isCdrFsdmBackupset )
    {
    	this.isCdrFsdmBackupset = isCdrFsdmBackupset;
    }
    
    public boolean isCdrFsdmBackupset()
    {
    	return isCdrFsdmBackupset;
    }

    public void setOutOfPlaceRestoreEnabledForVSA(boolean isOutOfPlaceRestoreEnabledForVSA) {
        this.isOutOfPlaceRestoreEnabledForVSA = isOutOfPlaceRestoreEnabledForVSA;
    }
    
    public boolean isOuttOfPlaceRestoreEnabledForVSA() {
        return this.isOutOfPlaceRestoreEnabledForVSA;
    }

    /**
     * Only changes the id; whether tree children are allowed stays as the constructor set it.
     */
    public void setBackupSetId(int backupSetId) {
        Id=backupSetId;
    }

    public boolean isSubclientWildCardContent()
    {
        return subclientWildCardContent;
    }

    public void setSubclientWildCardContent(boolean wildCardContent)
    {
        this.subclientWildCardContent = wildCardContent;
    }

    /**
     * @return Returns the fanInbackupset.
     */
    public boolean isFanInbackupset() {
        return fanInbackupset;
    }

    /**
     * @param value 1 marks this backupset as fan-in, any other value clears it.
     */
    public void setFanInbackupset(int value) {
        if (value == 1)
            this.fanInbackupset = true;
        else
            this.fanInbackupset = false;
    }
    public boolean isWinSRMEnabled(){
		
    	if(getParentNode() instanceof ApplicationNode) {
			if (((ApplicationNode)getParentNode()).isWinSRMEnabled())
				return true;
		}
		return false;
	}
    
    public boolean isSRMDCEnabled(){
		 
    	if(getParentNode() instanceof ApplicationNode) {
 			if (((ApplicationNode)getParentNode()).isSRMDCEnabled())
 				return true;
 		}
  		return false;
  	}
    
    public boolean isNasTurboBackupset(){
        return this.isNasTurboBackupset;
    }
    
    public void setNasTurboBackupset(boolean nasTurboBackupset){
        this.isNasTurboBackupset = nasTurboBackupset;
    }
    
    /**
     * The loop does not stop at the first match, so the last default subclient wins; null when
     * none is default. The cast expects every logical child to be a SubClientNode.
     */
    public static IContentProvider getDefaultSubclientContent(CommNetTreeNode node) {
        IContentProvider scp = null;
        for (int i = 0 ; i < node.getLogicalChildCount() ; i++) {
            SubClientNode subclientNode = (SubClientNode) node.getLogicalChildAt(i);
            
            if (subclientNode.isDefault())
                scp = new SubclientContentProvider(subclientNode);
        }
        return scp;
    }

    public void setImageBackupSet(boolean flag) {
        
    }
    
    /**
     * Instance-type subclasses are summarized as instances with getId as the instance id;
     * everything else is summarized as this backup set.
     */
    @Override
    public Object loadSummary(){
        GenericEntity entity=new GenericEntity();
        CvEntity bsEntity=getEntity();
        entity.setApplicationId(bsEntity.getApplicationId());
        entity.setClientId(bsEntity.getClientId());
        
        if(this instanceof OInstanceNode || this instanceof DB2InstanceNode || this instanceof InfInstanceNode
                || this instanceof InstanceNode || this instanceof CCDummyInstanceNode){
            entity.set_type_(EntityType.INSTANCE_ENTITY);
            entity.setInstanceId(getId());
        }else{
            entity.setBackupsetId(getId());
            entity.set_type_(EntityType.BACKUPSET_ENTITY);
        }
        
        summaryRequest.setEntity(entity);
        return super.loadSummary();
    }

    public void setBackupsetInfo(BackupSetInfo backupsetInfo) {
        this.backupsetInfo = backupsetInfo;
    }

    
    public BackupSetInfo getBackupsetInfo() {
        return this.backupsetInfo;
    }

    /**
     * The copy-to variant of the dialog is used after Copy To. With showBrowseOnly the OK action
     * runs at once; otherwise the dialog shows only when isShowBrowseForVMWare allows it.
     */
    public void browseAction(boolean showRestoreFrameOnly, boolean showBrowseOnly, boolean showTimeRangeInBrowse) {
        
        BrowseOptionDialogBeta browseOptionDialog = null;
        
        if(isCopyToOperation()){
            browseOptionDialog = new BrowseOptionDialogBeta(showRestoreFrameOnly, false, this,showTimeRangeInBrowse,true);
        }
        else{
            browseOptionDialog = new BrowseOptionDialogBeta(showRestoreFrameOnly, false, this,showTimeRangeInBrowse);
        }
        
        browseOptionDialog.setAppID(this.getAppTypeId());
        browseOptionDialog.setEnableBrowseChart(showBrowseOnly);
        

        if(showBrowseOnly) {
            browseOptionDialog.okButtonActionPerformed((ActionEvent) null);
            
        } else {
            if(browseOptionDialog.isShowBrowseForVMWare()) 
                browseOptionDialog.setVisible(true);
        }
    }
    
    private boolean isCopyToOperation()
    {
        return this.isCopyToOperation;
    }

    /**
     * Only Oracle agents whose application node has the XML agent properties flag set.
     */
    private boolean isArchivingSubclientApplicable()
    {
        if (GUIMessage.isOracleAppType(getAppTypeId()) && getParentNode() instanceof ApplicationNode)
        {
            if(((ApplicationNode)getParentNode()).getAgentPropertiesFlagXML())
            {
                return true;
            }
        }
        
        return false;
    }
    
    protected boolean isLogicalDumpSubclientApplicable()
    {
        if (GUIMessage.isOracleAppType(getAppTypeId()) && ClientsUtil.getInstance(getContext()).is11OrMoreRecentClient(getClientId()))
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * Windows file system sets that are not on demand, not replicated, not wildcard content, not
     * NAS turbo and on a non-virtual client qualify; clients at 10 or newer also need the advanced
     * file system option.
     */
    public boolean isSystemStateBackupSupported()
    {
        if (GUIMessage.isW2KFileSystemAppType(getAppTypeId()) && !this.isOnDemand() && !hasFlrReplicationSet() 
                                                   && getClientNode() != null && !getClientNode().isVirtual() && !isSubclientWildCardContent() && !isNasTurboBackupset())
        {
        	if( ClientsUtil.getInstance(getContext()).is10OrMoreRecentClient(getClientId()) )
			{
				if( getClientNode().getClient().isAdvancedFSOptionsInstalled() )
				{
					return true;
				}
			}
			else
			{
				return true;
			}
        }
        
        return false;
    }
    
    /**
     * The console setting defaults to false; it also needs a file system agent other than 63, a
     * client that is not NAS and a version of 11 or newer.
     */
    public static boolean isTrueUpOptionsSupported(  IContext context, int appTypeId, int clientId )
    {
        boolean doInitFlag = (Boolean)Utilities.getConsoleSettingKeyValue("bShowTrueUpOptions", false);

        return (    doInitFlag  
                && GUIMessage.isFileSystemIDA(appTypeId) 
                && appTypeId!=63 
                && !ClientsUtil.getInstance(context).isNasClient(clientId) 
                && ClientsUtil.getInstance(context).is11OrMoreRecentClient(clientId) 
                );
    } 
    
    /**
     * XML protocol agents read the XML flag of the application node; others need bit 2 of its
     * agent flags.
     */
    public static boolean isTrueUpOptionsSupportedForOnePass( IContext context, Object node)    
    {
        if(node!=null && node instanceof BackupSetNode)
        {
            BackupSetNode workBackupSetNode = (BackupSetNode) node;             
            if( isTrueUpOptionsSupported(context, workBackupSetNode.getAppTypeId(), workBackupSetNode.getClientId()) && workBackupSetNode.getParent() instanceof ApplicationNode )
            {
                if( GUIMessage.isXMLProtocolIDA(workBackupSetNode.getAppTypeId()) )
                    return (((ApplicationNode)workBackupSetNode.getParent()).getAgentPropertiesFlagXML());
                else    
                    return ((((ApplicationNode)workBackupSetNode.getParent()).getAgentPropertiesFlag() & 2) == 2);
            }
        }
        return false;
    }
    
    public boolean isADAppwareBackupSet()
    {
    	return backupsetInfo != null ? backupsetInfo.getFsBackupSet().getIsAdAppAwareBkpSet() : false ;
    }

    /**
     * The erase confirmation returns only on NO_OPTION; every other answer continues. The old
     * scheduler uses the mailbox erase dialog, the new one erases by browse.
     */
    class EraseAction implements ActionListener
    {
        @Override
        public void actionPerformed( ActionEvent evt )
        {
            String message = TreenodeStringBank.treenode_ApplicationNode_key19.getI18n();
            String title = StringBank.ERASE_SELECTIONS.getI18n();

            int result = Utilities.showYesNoMessage(message, getEraseDataDialogTitle(getId()));

            if(result == JOptionPane.NO_OPTION)
            {
                return;
            }

            if(UserPreferences.instance().isOldScheduler())
            {
                XmbEraseBackupDataDialog erDialog = new XmbEraseBackupDataDialog(BackupSetNode.this);
                erDialog.setVisible(true);
                processRequest(erDialog);
            }
            else
            {
                new EraseDataByBrowseAction(BackupSetNode.this).actionPerformed(null);
            }
        }

        /**
         * No selection ends it. Run immediately submits the deletion and shows any failure;
         * otherwise a schedule dialog opens, and cancelling it reopens the erase dialog and
         * repeats until OK or an empty selection.
         */
        private void processRequest(XmbEraseBackupDataDialog erDialog)
        {
            String[] selectedItems = erDialog.getSelectedPaths();
            if(selectedItems ==  null)
                return;
            SelectiveDeletionTaskItem task = new SelectiveDeletionTaskItem(getClientId(), getId(), selectedItems);
            task.setAlertId(erDialog.getAlertId());
            task.setClientName(getClient().getName());
            task.setAppTypeName(getIdNameItem().getName());
            if(erDialog.isRunImmediately())
            {
                try {
                    task.selectiveDeletesubmit();
                } catch (MsgSelectiveDeletion.SelectiveDeletionFailedException e) {
                    Utilities.showErrorMessage(e.getMessage());
                }
            }
            else
            {
                ScheduleDetailDialog schDialog = new ScheduleDetailDialog(task);
                schDialog.setSourceDialog(erDialog);
                schDialog.setVisible(true);

                if(!schDialog.isOkButtonClicked())
                {
                    erDialog.setVisible(true);
                    processRequest(erDialog);
                }
                else
                {
                    erDialog.setVisible(false);
                    erDialog.dispose();
                }
            }
        }

        /**
         * Id and name of the grandparent node, taken as the client.
         */
        public IdNameItem getClient()
        {
            return ((CommNetTreeNode)getParent().getParent()).getIdNameItem();
        }
    }

    public boolean isMeditech() {
        return isMeditech;
    }

    public void setMeditech(boolean isMeditech) {
        this.isMeditech = isMeditech;
    }

    public boolean getDefaultDDBSubClientExists() {
        return defaultDDBSubClientExists;
    }

    public void setDefaultDDBSubClientExists(boolean defaultDDBSubClientExists) {
        this.defaultDDBSubClientExists = defaultDDBSubClientExists;
    }

    public boolean isSCIndexEnabled() {
        return isSCIndexEnabled;
    }

    public void setSCIndexEnabled( boolean value) {
        this.isSCIndexEnabled = value;
    }

    public boolean isFileArchivingSupported() {
        return isFileArchivingSupported;
    }

    public void setFileArchivingSupported( boolean supported ) {
        this.isFileArchivingSupported = supported;
    }

    /**
     * Fetches the snaps and volumes of one entity, copy and job and shows them in
     * SnapsDuringBackupDialog; the refresh listener fetches again and redraws the table.
     */
    public static final class BrowseSnaps extends ActionInNewThread {
        private CvEntity appIdItem;
        private int copyIdItem = 0;
        private int jobIdItem = 0;
        private int mediaAgentItem = 0;
        private int controlHostId = 0;
        private int commcellId = 0;
        /**
         * These lists are refilled in place rather than replaced, so the same list objects passed
         * to the dialog get the new contents.
         */
        List <GetVolumesOfSnapBackupEntry> snapVolumes = new ArrayList<GetVolumesOfSnapBackupEntry>();
        List <GetSnapsOfSnapBackupEntry> snaps = new ArrayList<GetSnapsOfSnapBackupEntry>();
        RelationShipTreeForSMVolumes volumeLevelTree = null;
        
        public BrowseSnaps( CvEntity appIdItem, int copyIdItem, int jobIdItem, int mediaAgentItem, int controlHostId, int commcellId) {
            this.appIdItem = appIdItem;
            this.copyIdItem = copyIdItem;
            this.jobIdItem = jobIdItem;
            this.mediaAgentItem = mediaAgentItem;
            this.controlHostId = controlHostId;
            this.commcellId = commcellId;
            
            
        }
        /**
         * The busy cursor covers the fetch and the dialog.
         */
        public void actionPerformedInNewThread(ActionEvent event) {
            Utilities.setBusyCursor(BaseFrame.instance());
            actualAction();
            Utilities.resetBusyCursor(BaseFrame.instance());
        }

        private void actualAction() {
            fetchSnapsFromBackend();
            final SnapsDuringBackupDialog dialog = new SnapsDuringBackupDialog( BaseFrame.instance(), snaps, snapVolumes, volumeLevelTree, appIdItem,
                                                                                copyIdItem, jobIdItem, mediaAgentItem, controlHostId, commcellId);
            dialog.initDialog(new ShowPopupImpl.RefreshListener() {
                public void refreshSnaps() {
                    fetchSnapsFromBackend();
                    dialog.refreshTable();                    
                }
            });
            dialog.setVisible(true);
        }
        
        /**
         * Same fetch and dialog setup, but returns the volume and disk panels as tabs instead of
         * showing the dialog.
         */
        public CVTabbedPane getVolumeDiskPanel() {
            fetchSnapsFromBackend();
            final SnapsDuringBackupDialog dialog = new SnapsDuringBackupDialog( BaseFrame.instance(), snaps, snapVolumes, volumeLevelTree, appIdItem,
                                                                                copyIdItem, jobIdItem, mediaAgentItem, controlHostId, commcellId);
            dialog.initDialog(new ShowPopupImpl.RefreshListener() {
                public void refreshSnaps() {
                    fetchSnapsFromBackend();
                    dialog.refreshTable();                    
                }
            });
            CVTabbedPane tabPane = new CVTabbedPane();
            tabPane.add(MediamanagementStringBank.Volume_View, dialog.getVolPanel());
            tabPane.add(MediamanagementStringBank.Disk_View, dialog.getSnapPanel());
            return tabPane;
        }
        
        /**
         * Sends the volume request, then the snap request, with the same job, copy, host and
         * CommCell ids. A reply of another type empties the matching list; volumeLevelTree keeps
         * its previous value in that case.
         */
        private void fetchSnapsFromBackend() {

            GetVolumesOfSnapBackupReq volumeReq = new GetVolumesOfSnapBackupReq();
            if ( appIdItem!= null ) {
                volumeReq.setAppId(appIdItem.createAppId());
            } else {
                volumeReq.setAppId(null);
            }
            volumeReq.setJobId(jobIdItem);
            volumeReq.setCopyId(copyIdItem);
            volumeReq.setControlHostId(controlHostId);
            volumeReq.setCommCellId(commcellId);
            Object obj = XMLServerObject.getInstance( appIdItem.getContext() ).sendRequestAndHandleError(volumeReq, BaseFrame.instance(), null);
            if (obj instanceof GetVolumesOfSnapBackupResponse) {
                GetVolumesOfSnapBackupResponse volumeResp = (GetVolumesOfSnapBackupResponse) obj;
                snapVolumes.clear();
                snapVolumes.addAll(volumeResp.getListOfVolumes());
                volumeLevelTree = volumeResp.getVolumeLevelTree();
            } else
                snapVolumes.clear();
            
            GetSnapsOfSnapBackupReq snapReq = new GetSnapsOfSnapBackupReq();
            if ( appIdItem!= null ) {
                snapReq.setAppId(appIdItem.createAppId());
            } else {
                snapReq.setAppId(null);
            }
            snapReq.setJobId(jobIdItem);
            snapReq.setCopyId(copyIdItem);
            snapReq.setControlHostId(controlHostId);
            snapReq.setCommCellId(commcellId);
            obj = XMLServerObject.getInstance( appIdItem.getContext() ).sendRequestAndHandleError(snapReq, BaseFrame.instance(), null);
            if (obj instanceof GetSnapsOfSnapBackupResponse) {
                GetSnapsOfSnapBackupResponse snapResp = (GetSnapsOfSnapBackupResponse) obj;
                snaps.clear();
                snaps.addAll(snapResp.getListOfSnaps());
            } else 
                snaps.clear();
        }
    }
}
