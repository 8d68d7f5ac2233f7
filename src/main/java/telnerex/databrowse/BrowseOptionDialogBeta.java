/*
 * Collects browse, find, list-media and clone options for a chosen backup tree node and turns them
 * into a browse tree root that a data browser window opens. The constructors set the context,
 * client lookup and flags, then go through init and generateGraphics, which lay out the time
 * range, advanced, filter and agent-specific tabs. On OK, okButtonActionPerformed checks the input
 * and runs handleDumpFile and validateBrowseRequestType. It then builds the root through getRoot
 * and getClientRoot and hands the node, times and search input to a DataBrowser or a result
 * consumer. Job-level flags from setvalues are static and shared by all instances.
 */
package telnerex.databrowse;
import telnerex.client.ClientNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.features.remotebrowse.DumpFilePanel;
import telnerex.features.supersearch.SearchInputPanel;
import telnerex.ida.common.AppIdUtils;
import telnerex.ida.common.browse.FilterBasePanel;
import telnerex.ida.db.dbArchive.SearchContentIndex;
import telnerex.ida.sharepointV2.SharePointV2ApplicationNode;
import telnerex.internalFrame.DataBrowser;
import telnerex.jobmanager.CXJob;
import telnerex.msgs.App.ClientInfo;
import telnerex.msgs.Ida.UserMailBoxInfo;
import telnerex.msgs.databrowse.BrowseRequest;
import telnerex.msgs.databrowse.SharepointBrowseType;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.ida.common.restore.RestoreTaskExtendedOptions;
import telnerex.schedule.common.SaveasScriptListener;
import telnerex.schedule.restore.SQLIntendedRestoreType;
import telnerex.schedule.restore.filesystem.FileSystemLiveSyncPanel;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.ClientApplicationTypeNode;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import java.awt.GridBagLayout;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import telnerex.cte.component.LayoutUtils;
import telnerex.dialog.PropertyDialog2;
import telnerex.net.GUIMessage;
import telnerex.table.TableStringBank;
import java.awt.Container;
import java.awt.event.ActionEvent;
import javax.swing.ButtonGroup;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.TitledComponent;
import telnerex.cte.component.events.CTEAction;
import telnerex.frame.BaseFrame;
import telnerex.ida.cloudConnector.CloudAppClientUtils;
import telnerex.ida.common.GenericObject;
import telnerex.ida.db2.DB2BackupSetNode;
import telnerex.ida.db2.DB2SubClientNode;
import telnerex.ida.distributed.DistributedClientUtils;
import telnerex.ida.mySql.MySqlStringBank;
import telnerex.ida.nas.NasBackupSetNode;
import telnerex.ida.nas.NasSubClientNode;
import telnerex.ida.sql.SqlStringBank;
import telnerex.ida.xChange.ExchangeUserMailBoxNode;
import telnerex.ida.xChange.op.XopBrowseMailBoxNode;
import telnerex.ida.xChange.pb.XPBApplicationNode;
import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.databrowse.Criteria;
import telnerex.msgs.databrowse.FilteredBrowseCriteriaValue;
import telnerex.msgs.databrowse.FilteredBrowseField;
import telnerex.oem.OEMType;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.BrowseAppTypeNode;
import telnerex.treenode.SubClientNode;
import telnerex.treenode.TTSubClientNode;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JScrollPane;
import telnerex.CX;
import telnerex.bizdata.ClientsUtil;
import telnerex.ida.activeDirectory.ADBackupSetNode;
import telnerex.ida.activeDirectory.ADBrowseDirNode;
import telnerex.ida.activeDirectory.ADFsBrowseBackupSetNode;
import telnerex.ida.activeDirectory.ADSubClientNode;
import telnerex.ida.mySql.MySqlInstanceNode;
import telnerex.ida.mySql.MySqlSubClientNode;
import telnerex.ida.notes.db.NotesDBBackupSetNode;
import telnerex.ida.notes.doc.NotesDocBrowseDBNode;
import telnerex.ida.notes.doc.NotesDocBrowseDataNode;
import telnerex.ida.notes.doc.NotesDocSubClientNode;
import telnerex.ida.oracle.OInstanceNode;
import telnerex.ida.oracle.OSubClientNode;
import telnerex.ida.sharepoint.SPDBrowseFolderNode;
import telnerex.ida.sharepointV2.SharePointDBBrowseObjectTypeNode;
import telnerex.ida.sharepointV2.SharePointV2SubClientNode;
import telnerex.ida.sql.CVSqlApplicationNode;
import telnerex.ida.sql.CVSqlInstanceNode;
import telnerex.ida.sql.CVSqlSubclientNode;
import telnerex.ida.sql.SqlBackupSetNode;
import telnerex.ida.sybase.SybaseInstanceNode;
import telnerex.ida.xChange.pb.XPBBackupSetNode;
import telnerex.ida.xChange.pb.XPBBrowseBackupSetNode;
import telnerex.ida.xChange.pb.XPBSubClientNode;
import telnerex.schedule.backup.BackupTaskUtil;
import telnerex.schedule.restore.RestoreStringBank;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.features.remotebrowse.RemoteBrowse;
import telnerex.ida.common.subclient.referencecopy.ReferenceCopyBrowseRootNode;
import telnerex.ida.fsdm.HSMInstanceNode;
import telnerex.ida.xChange.db.XdbApplicationNode;
import telnerex.ida.xChange.mailbox.XmbArchiverApplicationNode;
import java.util.GregorianCalendar;
import telnerex.frame.NotesGUI;
import telnerex.ida.SDM.ServerlessBrowseAppTypeNode;
import telnerex.ida.activeDirectory.ADBrowseAppTypeNode;
import telnerex.ida.common.services.DbSubClientNode;
import telnerex.ida.db2.DB2BrowseInstanceNode;
import telnerex.ida.distributed.DistributedInstanceNode;
import telnerex.ida.fsdm.HSMBrowseApplicationNode;
import telnerex.ida.fsdm.HSMBrowseDirNode;
import telnerex.ida.fsdm.HSMBrowseDriveNode;
import telnerex.ida.fsdm.HSMSubClientNode;
import telnerex.ida.idas.vmw.VSAppAwareBrowseAppTypeNode;
import telnerex.ida.imagelevel.ImageFSBrowseAppTypeNode;
import telnerex.ida.nas.NasBrowseAppTypeNode;
import telnerex.ida.notes.db.NotesDBSubClientNode;
import telnerex.ida.postgresql.PostgreSQLBackupSetNode;
import telnerex.ida.postgresql.PostgreSQLInstanceNode;
import telnerex.ida.sap.HanaBackupsetNode;
import telnerex.ida.sybase.SybaseIQInstanceNode;
import telnerex.ida.timerfinder.TimeFinderW2KBrowseAppTypeNode;
import telnerex.ida.unixfs.UnixBrowseAppTypeNode;
import telnerex.ida.unixfs.UnixFsBrowseRootNode;
import telnerex.ida.xChange.db.W2KXdbSubClientNode;
import telnerex.ida.xChange.mailbox.XmbArchiverBrowseAppTypeNode;
import telnerex.ida.xChange.mailbox.XmbSubClientNode;
import telnerex.ida.xChange.pb.XPBBrowseAppTypeNode;
import telnerex.msgs.App.DistributedClusterType;
import telnerex.msgs.TMMsg.AppTypes;
import telnerex.schedule.restore.vm.VSLiveSyncBrowseAppTypeNode;
import telnerex.treenode.BrowseDirNode;
import telnerex.treenode.BrowseDriveNode;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.DocumentumSubClientNode;
import telnerex.treenode.FsBrowseBackupSetNode;
import telnerex.treenode.InstanceNode;
import telnerex.treenode.TTBrowseAppTypeNode;
import telnerex.treenode.VSInstanceNode;
import java.util.SimpleTimeZone;
import telnerex.cte.CteStringBank;
import telnerex.cte.util.Application;
import telnerex.cte.util.CVTimezone;
import telnerex.cte.util.DateUtilities;
import telnerex.ida.cloudConnector.SalesforceBrowseInstanceNode;
import telnerex.ida.distributed.browse.HadoopBackupSetBrowseNode;
import telnerex.ida.fsdm.HSMBackupSetNode;
import telnerex.ida.notes.doc.NotesDocBrowseInstanceNode;
import telnerex.ida.postgresql.PostgresBrowseInstanceNode;
import telnerex.sys.LicenseType;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.TimeZone;
import telnerex.client.ClientStringBank;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.wizard.IWizardController;
import telnerex.features.FeatureStringBank;
import telnerex.features.vmProvisioning.VMLabPoliciesNode;
import telnerex.features.vmProvisioning.VMLabWizardController;
import telnerex.features.vmProvisioning.VMProvisioningWizardDialog;
import telnerex.features.vmProvisioning.VMRestoreAsLabWizardController;
import telnerex.ida.idas.vmw.VMWIDAContext;
import telnerex.ida.informix.InfInstanceNode;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.CvEntities.VMAllocationPolicyType;
import telnerex.msgs.databrowse.DataOperator;
import telnerex.msgs.databrowse.FilteredBrowseRelativeTimeRangeType;
import javax.swing.JOptionPane;
import telnerex.components.TreeUtils;
import telnerex.features.FeatureFactory;
import telnerex.features.supersearch.OldSearchInput;
import telnerex.features.supersearch.SearchContext;
import telnerex.ida.imagelevel.ImageFSBrowseDriveNode;
import telnerex.ida.oracle.OVolumeBrowseInstanceNode;
import telnerex.menu.MainMenuBar;
import telnerex.msgs.databrowse.LogicalOperator;
import telnerex.schedule.restore.RestoreOptionsProvider;
import telnerex.schedule.restore.vm.wizard.VSARestoreUtilities;
import telnerex.toolbar.LocationBar;
import telnerex.treenode.NewApplicationNode;
import telnerex.treenode.TTBackupSetNode;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.LinkedList;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;
import telnerex.cte.common.xml.FieldType;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.ida.filerepl.ReplicationSetNode;
import telnerex.ida.oracle.OApplicationNode;
import telnerex.mediamanagement.mediaprediction.MediaPredictionRequest;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.TMMsg.GetIsClientFreshlyInstalledOnOrBeforeReleaseReq;
import telnerex.msgs.TMMsg.GetIsClientFreshlyInstalledOnOrBeforeReleaseResp;
import telnerex.net.BrowseItem;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.XMLServerObject;
import telnerex.oldschedule.ida.common.restore.net.RestoreBrowseRequest;
import telnerex.bizdata.IClient;
import telnerex.cte.net.CVRemoteExecption;
import telnerex.features.remotebrowse.RemotebrowseStringBank;
import telnerex.features.supersearch.OldSearchResult;
import telnerex.features.supersearch.SearchPathFormatter;
import telnerex.ida.cloudConnector.CCDummyInstanceNode;
import telnerex.ida.cloudConnector.CloudAppBackupsetNode;
import telnerex.ida.cloudConnector.CloudAppSubclientNode;
import telnerex.ida.xChange.db.XdbBrowseAppTypeNode;
import telnerex.msgs.App.GetExchDbV2UpgradeTimeReq;
import telnerex.msgs.App.GetExchDbV2UpgradeTimeResp;
import telnerex.msgs.Ida.VMAllocationPolicy;
import telnerex.msgs.databrowse.BrowseOperation;
import telnerex.msgs.databrowse.BrowsePath;
import telnerex.net.AbstractXmlResponseReceiver;
import java.rmi.RemoteException;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.swing.JLabel;
import com.jgoodies.binding.adapter.BasicComponentFactory;
import com.jgoodies.binding.list.SelectionInList;
import telnerex.msgs.CvEntities.SubClientEntity;
import telnerex.schedule.restore.vm.VSLiveSyncBrowseBackupSetNode;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import telnerex.components.SortedDateTime;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.util.EnumUtil;
import telnerex.msgs.EVGui.CDRGetBrowseTimesReq;
import telnerex.msgs.EVGui.CDRGetBrowseTimesResp;
import telnerex.msgs.databrowse.FilterType;
import telnerex.msgs.databrowse.FilterTypeForImportance;
import java.awt.Component;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Besides being the dialog, it is handed as "this" to the panels it builds (BrowseTimeRangePanel,
 * BrowseOptionAdvancedBeta, DumpFilePanel, the subclient panel) and serves as the save-as-script
 * listener. Several values are cached lazily in fields that start at -1 (appId, instanceId,
 * backupsetId). getRoot reads those fields directly, so the order in which getClientRoot and
 * getRoot run matters.
 */
public class BrowseOptionDialogBeta extends PDialog implements BrowseOptionInterface, CommCellAware, SaveasScriptListener
{
    /**
     * Assigned by the constructors from the node, the browser or the given context, and returned
     * by getContext; the PDialog superclass also receives a node or context of its own.
     */
    private IContext            context;


        /**
         * actionPerformed compares the action command with these constants using ==, so only the
         * very String object stored here matches. The list media button is built from a CTEAction
         * named with PRIDICT_MEDIA, and in list media mode okButton carries LIST_MEDIA. Both come
         * from the same string bank entry, and the PRIDICT_MEDIA test runs first.
         */
        private static final String PRIDICT_MEDIA = StringBank.QUICK_LIST_MEDIA.getI18n();
    private static final String LIST_MEDIA = StringBank.QUICK_LIST_MEDIA.getI18n();

    /**
     * Labels for the two radio choices in the popup that actionPerformed shows for
     * file-system-like app types; the raw media choice starts selected.
     */
    private static final String INDEX_MEDIA_PREDICTION = DatabrowseStringBank.List_Media_containing_index_required_for_browse.getI18n();
    private static final String RAW_MEDIA_PREDICTION = DatabrowseStringBank.dialog_BrowseOptionDialog_key15.getI18n();

    /**
     * -1 is what applicationType, appId, instanceId and backupsetId hold before anything is known.
     * It is also the app type value that init and generateGraphics test for when none was given.
     */
    public static final int DEFAULT_APPTYPE_ID = -1;

    
    	/*
	     * SharePoint browse type
	     */
    private SharepointBrowseType		spBrowseType = null;
    /**
     * Set through setSharePointAgentVersion. Only when spBrowseType is OfflineMining do
     * handleDumpFile pass it to the dump file panel and getRoot pass it to an
     * XPBBrowseBackupSetNode; -1 means no version was given.
     */
    private int sharepointAgentVersion = -1;
    
    /**
     * When non-null, okButtonActionPerformed updates this browser instead of creating one, and
     * generateGraphics takes the previous ClientRootNode2 from its root so that earlier panel
     * choices come back. dispose and the LIST_MEDIA branch drop the reference.
     */
    protected DataBrowser       dataBrowser;
    /**
     * initDialog assigns it before generateGraphics runs, and generateGraphics reads it
     * throughout; most constructors assign the same node again afterwards. The
     * ClientApplicationTypeNode and subclient constructors may move it down to a matching child.
     */
    protected CommNetTreeNode   topBrowseNode;
    /**
         * application type id
     * The application type we originally requested to browse.
         */
    protected int applicationType = -1;
    /**
     * Set by initForJobBrowse and setShowDialog. When true, okButtonActionPerformed shows a new
     * browser in a modeless JDialog (or the live sync dialog) instead of opening it through the
     * feature factory.
     */
    private boolean showInDialog = false;
    /**
     * okButtonActionPerformed passes the negation of this to the DataBrowser constructors. When it
     * is true, a new browser also has list media, new browse and on-premise restore turned off.
     */
    private boolean	isEZRestore = false;
    
    /**
     * The real application id that was chosen.
     */
    private int appId = -1;
    /**
     * Per-context instance from ClientsNode.instance; init uses it to turn a client id into a
     * ClientNode when the tree is not climbed.
     */
    private final ClientsNode   clientsNode;
    /**
     * Resolved by init(int,int,boolean), either by climbing from topBrowseNode in browse mode or
     * by looking up the id. generateGraphics and getClientRoot have late fallbacks while it is
     * still null. getClientId, getTitleString and predictRawMedia read it directly.
     */
    private ClientNode          clientNode = null;
    /**
     * Lazy caches for getInstanceId and getBackupsetId, where -1 means not resolved yet. getRoot
     * and hideNodes read these fields directly and rely on getClientRoot having called both
     * getters first.
     */
    private int instanceId = -1;
	private int backupsetId = -1;

    /**
     * Set by several constructors. For app type 128 it decides whether generateGraphics builds the
     * subclient selection panel, and it lets getClientRoot use subClientIdForBrowse as that type's
     * subclient id.
     */
    boolean isSubclientBrowse = false;
    /**
     * Only initForJobBrowse sets this. From then on getFromTime and getToTime return the stored
     * fromTime and toTime (after their zero-return rules), the root is marked as job based, and
     * getTitleString rewrites the calendars from those seconds.
     */
    private boolean isForJobBasedBrowse = false;
    /**
     * Stored by setOnePassRestore and copied onto every root that getClientRoot builds, except on
     * the app id 1000 path.
     */
    private boolean isOnePassRestore;
    
    /**
     * for displaying EZ backup stuff.
     */
    private boolean showEmbedded;
    /**
     * Subclient to preselect in the app type 128 selection panel; null when the caller gives none.
     */
    private IdNameItem  subClientItem;

    /**
     * Stays 0 unless a SharePointV2ApplicationNode or setBackupLevel gives another level.
     * getBackupLevel reports whether it is above 0, and generateGraphics builds the remote browse
     * panel only while it is 0.
     */
    private int isBackupLevel = 0;		// SharePoint V2 backup level
    /**
     * Starts with id -1 and an empty name. The last branch of getRoot copies the id onto the node
     * only when it is above -1, while other branches copy it when it is not 0. saveAsScriptAction
     * sends 0 in place of -1.
     */
    private IdNameItem               subClientIdForBrowse = new IdNameItem(-1, "");
    /**
     * Decided once, on the first state change of the guest files radio, by asking for the instance
     * vendor. After that the second field holds the answer and the first flag stops further
     * lookups.
     */
    private boolean shouldHideListMediaButtonDetermined = false;
    private boolean shouldHideListMediaButton;
    private boolean isClientBrowse = false;
    private boolean isBackupHistoryBrowse = false;

    /**
     * Shared BrowseClass instance. In end-user mode getRoot fires a BrowseEvent on it, and the
     * frame built in okButtonActionPerformed listens on it to update its own title.
     */
    private   final BrowseClass browseClass = BrowseClass.getInstance();
    /**
     * Clone mode changes the title and passes false as the advanced panel's second argument. It
     * blocks table view for isOracleAppType types, 125 file-system backup sets and 104, and stops
     * FsBrowseBackupSetNode expansion for app type 125.
     */
    private boolean isClone = false;
    
    /**
     * the job id used by this UI.
     */
    private Long jobId = null;
    /**
     * Only the first job constructor stores the job here; getClientRoot then attaches it to the
     * root.
     */
    private CXJob backupJob = null;
    /**
     * Set through setOraControlFileBackupPiece and copied to the root only when it is non-null and
     * non-empty.
     */
    private String oraControlFileBackupPiece;
    /**
     * Commcell of the job for a job browse; it travels to the root and the search input together
     * with jobId.
     */
    private IdNameItem commcellIdOfJob;

    private boolean showBrowseForVMWare = true;
    /**
     * true for browse, false for find. It changes the title, the tab order, whether filter
     * criteria are required, the name pattern fields and which DataBrowser constructor runs.
     */
    private boolean isBrowse = true;
    /**
     * Epoch seconds of the job window, set by initForJobBrowse; setFromTime also overwrites
     * fromTime. For example, a start Date whose getTime() is 90,000 ms is stored as 90.
     */
    private int fromTime;
        private int toTime;
        /**
         * Set by validateBrowseRequestType just before getRoot runs and copied into the root by
         * getClientRoot, so okButtonActionPerformed must call them in that order.
         */
        private boolean isUpgradedClientsData;
        /**
         * The shown code only ever sets this to true, because setBrowseVolumeOption and
         * init(DataBrowser, ...) guard their calls. When it is true, generateGraphics adds the
         * file/volume level choice and the selection is passed to the root.
         */
        private boolean m_isBrowseVolumesOptionApplicable =false;
    //show View Option in Advanced Browse Option Panel. 
	private boolean showTableViewOption= false;
    /**
     * A single option set shared by the inner virtual server panel, getClientRoot, the search
     * input and the save-as-script request. Options are keyed by integer ids, and values stay for
     * the life of the dialog unless overwritten.
     */
    private final RestoreTaskExtendedOptions extendedOptions = new RestoreTaskExtendedOptions();
    
    private boolean enableBrowseChart = false;
    private Date lastAnalysisTimestamp = null;
	private boolean isEraseBackupData = false;
	/**
	 * When set, OK opens a DataBrowserDialog that reports to this consumer instead of showing a
	 * data browser.
	 */
	private DataBrowserDialog.ResultConsumer resultConsumer;
	/**
	 * Built once for app type 128 and reused if generateGraphics runs again. getRoot takes the
	 * restore-menu path when it is null.
	 */
	private DocumentumSubClientSelectionPanel documentumSubClientSelectionPanel;
	/**
	 * Created in generateGraphics. The virtual server panel disables it while guest files is
	 * selected for one vendor, and setOfflineBrowseComponents hides it.
	 */
	private JButton listMediaButton = null;
  // *** Tabbed Pane
	private JPanel generalPanel = new JPanel();
	/**
	 * Reused from a previous root when one exists, so its settings persist. Most methods use it
	 * without a null check, so generateGraphics must have run first.
	 */
	protected BrowseOptionAdvancedBeta advancedOptionsPanel = null;
	protected SearchContentIndex dbSearchCriteriaPanel = null;
	/**
	 * null when no filter tab is offered. okButtonActionPerformed cleans its criteria, and
	 * getClientRoot copies them to the root.
	 */
	private FilterBasePanel filterBasePanel = null;
	private JPanel mainPanel;
	private JPanel tempPanel;
	private JPanel filterPanel = new JPanel();
	/**
	 * Only created for app type 106, or when the reused data browser has that type; isDisk, isFile
	 * and isVolume return false without it.
	 */
	private VirtualServerViewTypePanel vsViewType;

  // *    Browse File Aging
	private BrowseTimeRangePanel trp = null;

    // GUI components
	private JRadioButton browseLatestOption = new JRadioButton(DatabrowseStringBank.Browse_the_Latest_Data.getI18n());
	/**
	 * Selecting it enables the time range panel, and the SQL time chooser when that path is
	 * active, through the listener added in generateGraphics. getToTime and getFromTime read panel
	 * times only while it is selected.
	 */
	private JRadioButton browseTimeOption = new JRadioButton(DatabrowseStringBank.Specify_Browse_Time.getI18n());
	/**
	 * Toggle for the replication browse time list. It is not in the ButtonGroup that holds the
	 * other two radios; getToTime uses the list's time when neither of those is selected.
	 */
	private final JRadioButton selectBrowseTimeOption = new JRadioButton(DatabrowseStringBank.Select_from_Available_Browse_Times.getI18n());
	private TogglePanel calenderpanel = new TogglePanel(browseTimeOption, BorderFactory.createEmptyBorder(0, 0, 0, 0));
	private JPanel browseTimePanel = new JPanel(new GridBagLayout());
	private JButton advancedBt = new JButton(StringBank.ADVANCED.getI18n());
	/**
	 * init puts these two radios in one ButtonGroup. For app type 125 and isOracleAppType types
	 * they are not laid out, and dbVolumeLevelBrowse drives them instead.
	 */
	private JRadioButton fileLevelBrowse = new JRadioButton(DatabrowseStringBank.IMAGE_FILE_BROWSE.getI18n());
	private JRadioButton volumeLevelBrowse = new JRadioButton(DatabrowseStringBank.IMAGE_VOLUME_BROWSE.getI18n());
	/**
	 * Table view choice. getClientRoot ignores it for DB archive subclients, and for isDB2AppType
	 * types it is enabled only when table browse is allowed.
	 */
	private final JCheckBox oracleTableViewCb = new JCheckBox(DatabrowseStringBank.Table_View.getI18n());
	private final JCheckBox metadataViewCb = new JCheckBox(DatabrowseStringBank.Metadata_View.getI18n());
	private final JCheckBox dbVolumeLevelBrowse = new JCheckBox(DatabrowseStringBank.IMAGE_VOLUME_BROWSE.getI18n());
	/**
	 * initCommCellAwareFields creates a placeholder, which generateGraphics replaces when a remote
	 * browse panel applies. getClientRoot, handleDumpFile and okButtonActionPerformed call it
	 * without a null check.
	 */
	private DumpFilePanel dumpFilePanel = null;
	/**
	 * Starts with a null node, so isFeatureSupported is false and no server request is made;
	 * generateGraphics replaces it with one built for topBrowseNode.
	 */
	private SelectBrowseTimes selectBrowseTimes = new SelectBrowseTimes(null);
  /**
   * Browse request handed to the save-as-script button of the dialog.
   */
	private BrowseRequest browseRequest = new BrowseRequest();
	/**
	 * isBrowse and isClone must be set before initDialog, because generateGraphics reads them for
	 * the title and tabs. initCommCellAwareFields also runs first, so the placeholder
	 * dumpFilePanel exists even when no remote browse panel is built.
	 */
	public BrowseOptionDialogBeta(final boolean isClone, boolean results, CommNetTreeNode topBrowseNode, boolean isBrowse) {
		super(topBrowseNode);
		this.context = topBrowseNode.getContext();
		this.clientsNode = ClientsNode.instance(this.context);
		this.isBrowse = isBrowse;
        this.isClone = isClone;
        initCommCellAwareFields();
		this.initDialog(topBrowseNode, results);
		this.topBrowseNode = topBrowseNode;
	}
	/**
	 * Used for browse on a discovered VM. endUserRestoreOperation and childClientGUID are set
	 * before initDialog, so the virtual server panel and getClientRoot see them.
	 * isBrowseOnDiscoveredVM is set only after initDialog, so panels built during it read false,
	 * while the later check in okButtonActionPerformed reads true.
	 */
	public BrowseOptionDialogBeta(final boolean isClone, boolean results, CommNetTreeNode topBrowseNode, boolean isBrowse, ClientNode.EndUserRestoreOperation endUserRestoreOperation, final String childClientGUID) {
		super(topBrowseNode);
		this.context = topBrowseNode.getContext();
		this.clientsNode = ClientsNode.instance(this.context);
		this.isBrowse = isBrowse;
        this.isClone = isClone;
        this.endUserRestoreOperation = endUserRestoreOperation;
        this.childClientGUID = childClientGUID;
        initCommCellAwareFields();
		this.initDialog(topBrowseNode, results);
		this.topBrowseNode = topBrowseNode;
		
		this.isBrowseOnDiscoveredVM = true;
	}
	/**
	 * Marks the browse-and-copy flow before initDialog, so generateGraphics uses the copy title
	 * and border text and okButtonActionPerformed uses the copy variant of the DataBrowser
	 * constructor.
	 */
	public BrowseOptionDialogBeta(final boolean isClone, boolean results, CommNetTreeNode topBrowseNode, boolean isBrowse, boolean IscopyToOperation) {
		super(topBrowseNode);
		this.context = topBrowseNode.getContext();
		this.clientsNode = ClientsNode.instance(this.context);
		this.isBrowse = isBrowse;
		this.isCopyToOperation = IscopyToOperation;
        this.isClone = isClone;
        initCommCellAwareFields();
		this.initDialog(topBrowseNode, results);
		this.topBrowseNode = topBrowseNode;
	}

	
        /**
         * Skips initDialog: the app id comes from CvEntity.getAppIdItem and the client id from
         * AppIdUtils. recoverTypeFSDataArch is passed as init's last flag, which relabels the two
         * radios and makes generateGraphics build the list media layout (list media title, OK
         * wired to LIST_MEDIA). isBrowse keeps its field default of true.
         */
        @SuppressWarnings("deprecation")
        public BrowseOptionDialogBeta( boolean recoverTypeFSDataArch, CommNetTreeNode topBrowseNode) {
                super(topBrowseNode);
                this.context = topBrowseNode.getContext();
                this.clientsNode = ClientsNode.instance(this.context);
                initCommCellAwareFields();
                this.topBrowseNode = topBrowseNode;
                CvEntity appIdItem  = CvEntity.getAppIdItem(topBrowseNode);
                appId =  appIdItem.getApplicationId();
                init(AppIdUtils.getClientId(topBrowseNode).getId(), appIdItem.getApplicationId(), recoverTypeFSDataArch);
                pack();
        }

        /**
         * Starts at a ClientApplicationTypeNode and may move topBrowseNode down by the given ids.
         * The instanceof tests below still look at the node passed in, while the parent fallback
         * uses the node after the move.
         */
        public BrowseOptionDialogBeta( ClientApplicationTypeNode topBrowseNode, Integer clientId, Integer appId
			,boolean isBrowse) {
			super(topBrowseNode);
			this.isBrowse = isBrowse;
			this.context = topBrowseNode.getContext();
			this.clientsNode = ClientsNode.instance(this.context);
			initCommCellAwareFields();
			this.topBrowseNode = topBrowseNode;
			this.applicationType = topBrowseNode.getId();
			final CvEntity entity = topBrowseNode.getEntity();

			// If a first id is given, try to get the matching child node
			if ((clientId != null) && (clientId > 0) && this.topBrowseNode.getChildOfId(clientId)!=null) {
			// Example: with clientId 7 and a child whose id is 7, the start moves to that child; a
			// null id, an id of 0 or a missing child leaves the start where it was.
			this.topBrowseNode = this.topBrowseNode.getChildOfId(clientId);
			}
			// If a second id is given, try to go one level further down
			if ((appId != null) && (appId > 0) && this.topBrowseNode.getChildOfId(appId)!=null ) {
			this.topBrowseNode = this.topBrowseNode.getChildOfId(appId);
			}
			
			if((topBrowseNode != null) && (topBrowseNode instanceof ApplicationNode)){
			this.isSubclientBrowse = true;
			}
			
			if((Object) topBrowseNode instanceof SharePointV2ApplicationNode) {
			    this.isBackupLevel = ((SharePointV2ApplicationNode)(Object)topBrowseNode).getBackupLevel();
			}

			// Client and app ids come from the entity when there is one. Otherwise the parent of
			// the current start node supplies the client id, and applicationType (the passed
			// node's own id) is used as the app id.
			if (entity != null) {
			init(entity.getClientIdNameItem().getId(), entity.getApplicationId(),false);
			}
			else {
	            CommNetTreeNode parent = (CommNetTreeNode)this.topBrowseNode.getParent();
	            init(parent.getId(), this.applicationType,false);
			}
        }


        @SuppressWarnings("deprecation")
        public BrowseOptionDialogBeta( CommNetTreeNode topBrowseNode, Integer subclientId ) {
                super(topBrowseNode);
                this.isBrowse = true;
                this.context = topBrowseNode.getContext();
                this.clientsNode = ClientsNode.instance(this.context);
                initCommCellAwareFields();
                this.topBrowseNode = topBrowseNode;
                this.applicationType = topBrowseNode.getId();
                CvEntity entity = topBrowseNode.getEntity();
                
                // If an Id is given, try to get the matching child node.
                if ((subclientId != null) && (subclientId > 0) && this.topBrowseNode.getChildOfId(subclientId)!=null) {
                this.topBrowseNode = this.topBrowseNode.getChildOfId(subclientId);
                }
                if((topBrowseNode != null) && (topBrowseNode instanceof ApplicationNode)){
                this.isSubclientBrowse = true;
                }
                
                if(topBrowseNode instanceof SharePointV2ApplicationNode) {
                    isBackupLevel = ((SharePointV2ApplicationNode)topBrowseNode).getBackupLevel();
                }

                if (entity != null) {
                init(entity.getClientIdNameItem().getId(), entity.getApplicationId(),false);
                } else {
                        CommNetTreeNode parent = (CommNetTreeNode)this.topBrowseNode.getParent();
                        init(parent.getId(), this.applicationType,false);
                }
        }
    
        /**
         * Delegates with isBrowse set to true.
         */
        public BrowseOptionDialogBeta(CommNetTreeNode node, boolean showEmbedded) {
                this(node, showEmbedded, true);
        }

        /**
         * dataBrowser is assigned before initDialog, so generateGraphics can reuse the previous
         * root's advanced and time panels and take the app type from the browser when p_apptype is
         * -1.
         */
        public BrowseOptionDialogBeta(DataBrowser dataBrowser, CommNetTreeNode topBrowseNode, boolean showEmbedded, boolean isBrowse) {
                super(topBrowseNode);
                this.context = topBrowseNode.getContext();
                this.clientsNode = ClientsNode.instance(this.context);
                this.isBrowse = isBrowse;
                initCommCellAwareFields();
                this.dataBrowser = dataBrowser;
                this.initDialog(topBrowseNode, showEmbedded);
                this.topBrowseNode = topBrowseNode;
        }

        public BrowseOptionDialogBeta(CommNetTreeNode topBrowseNode, boolean showEmbedded, boolean isBrowse) {
                super(topBrowseNode);
                this.context = topBrowseNode.getContext();
                this.clientsNode = ClientsNode.instance(this.context);
                this.isBrowse = isBrowse;
                initCommCellAwareFields();
    		this.initDialog(topBrowseNode, showEmbedded);
    		this.topBrowseNode = topBrowseNode;
        }
        
       
        /**
         * spBrowseType is set before initCommCellAwareFields, so the placeholder dump file panel
         * is the offline mining variant when the type is OfflineMining.
         */
        public BrowseOptionDialogBeta(CommNetTreeNode topBrowseNode, 
        					boolean showEmbedded, boolean isBrowse,SharepointBrowseType spBrowseType) {

        	super(topBrowseNode);
        	this.context = topBrowseNode.getContext();
        	this.clientsNode = ClientsNode.instance(this.context);
        	
        	this.spBrowseType = spBrowseType;
        	this.isBrowse = isBrowse;
        	this.initCommCellAwareFields();
        	this.initDialog(topBrowseNode, showEmbedded);
        	this.topBrowseNode = topBrowseNode;
        }

      
        public BrowseOptionDialogBeta(CommNetTreeNode topBrowseNode, boolean showEmbedded,
                        boolean isSubclientBrowse, boolean isBackupHistoryBrowse, boolean isClone, boolean isBrowse, IdNameItem subClientItem) {
                super(topBrowseNode);
                this.isSubclientBrowse = isSubclientBrowse;
                this.isBackupHistoryBrowse = isBackupHistoryBrowse;
                this.context = topBrowseNode.getContext();
                this.clientsNode = ClientsNode.instance(this.context);
                this.isClone = isClone;
                this.isBrowse = isBrowse;
                this.subClientItem = subClientItem;
                initCommCellAwareFields();
        	initDialog(topBrowseNode, showEmbedded);
        	this.topBrowseNode = topBrowseNode;
        }
        
        /**
         * jobCopy must be non-null because its job id is read here. It is stored before
         * initDialog, whose first check reads getJobCopy. m_OriginalCopy and originalClientId are
         * only stored and exposed through getters.
         */
        public BrowseOptionDialogBeta(CommNetTreeNode topBrowseNode, boolean showEmbedded,
                boolean isSubclientBrowse, boolean isBackupHistoryBrowse, boolean isClone, boolean isBrowse, IdNameItem subClientItem, CXJob jobCopy,
                boolean m_OriginalCopy, int originalClientId, ClientNode.EndUserRestoreOperation operation) 
        {
        	super(topBrowseNode);
        	this.isRestoreFromV1JobOnV2VM = m_OriginalCopy ;
        	this.originalClientId = originalClientId ;
            this.jobCopy = jobCopy;
            this.endUserRestoreOperation = operation;
        	this.isSubclientBrowse = isSubclientBrowse;
        	this.isBackupHistoryBrowse = isBackupHistoryBrowse;
        	this.context = topBrowseNode.getContext();
        	this.clientsNode = ClientsNode.instance(this.context);
        	this.isClone = isClone;
        	this.isBrowse = isBrowse;
        	this.subClientItem = subClientItem;
        	this.jobId = jobCopy.getJobId() ;

        	initCommCellAwareFields();
        	initDialog(topBrowseNode, showEmbedded);
        	this.topBrowseNode = topBrowseNode;
         }

        /**
         * Does not set isBrowse, so it stays true, and relies on initDialog to set topBrowseNode.
         */
        public BrowseOptionDialogBeta(CommNetTreeNode node, IdNameItem subClientItem, boolean showEmbedded) {
        	super(node);
        	this.subClientItem = subClientItem;
        	this.context = node.getContext();
        	this.clientsNode = ClientsNode.instance(this.context);
        	initCommCellAwareFields();
        	initDialog(node, showEmbedded);
        }

        /**
         * Reopens the options for an existing browser. The subclient id, clone flag and top node
         * come from the browser, and init(DataBrowser, ...) restores the previous root's volume,
         * table view and copy precedence settings.
         */
        public BrowseOptionDialogBeta(DataBrowser browser, ClientRootNode2 node) {
        	super(browser.getContext());
        	this.subClientIdForBrowse = browser.getSubclientIdForBrowse();
        	this.isBrowse = true;
        	this.context = browser.getContext();
        	this.clientsNode = ClientsNode.instance(this.context);
        	this.isClone = browser.isClone();
        	initCommCellAwareFields();
        	this.topBrowseNode = browser.getTopBrowseNode();
        	// This branch only decides how an app type of 0 is passed on; both paths end in the
        	// same init.
        	if (browser != null && browser.getExplorer().getRootNode() != null
        			&& browser.getExplorer().getRootNode().getClientNode() != null) {
        		init(browser, node, browser.getApplicationType());
        	} else {
        		// an application type of 0 falls back to the default id
        		init(browser, node, browser.getApplicationType() != 0 ? browser.getApplicationType() : -1);
        	}
        }

        public BrowseOptionDialogBeta(IContext context) {
        	this(context, -1, false);
        }

        /**
         * Entry with a context only. With no tree node, getAppId returns applicationType only when
         * the isVMWareEZScreens console flag is on. The boolean goes to init's FSDistributed flag,
         * which makes generateGraphics build the list media layout.
         */
        public BrowseOptionDialogBeta(IContext context, int appType, boolean showEmbedded) {
        	super(context);
        	this.context = context;
        	this.clientsNode = ClientsNode.instance(context);
        	initCommCellAwareFields();
        	init(appType, showEmbedded);
        }

        /**
         * Job browse opened from another dialog. initDialog builds the layout, then
         * initForJobBrowse pins the times; timeZoneOption reaches initForJobBrowse as its copy
         * precedence argument.
         */
        public BrowseOptionDialogBeta(JDialog dialog, Date fromDate, Date toDate, int timeZoneOption, CommNetTreeNode node) {
        	super(node, dialog);
        	this.context = node.getContext();
        	this.clientsNode = ClientsNode.instance(node.getContext());
        	initCommCellAwareFields();
        	initDialog(node, true);
        	initForJobBrowse(fromDate, toDate, timeZoneOption, false);
        }

        public CommNetTreeNode getTopBrowseNode() {
                return this.topBrowseNode;
        }

	    private boolean isRefCopyPreview = false;
	    private boolean fullVirtualMachineBackup = false;
	    private boolean volumeImageLevelRestore = false;

	    private String childClientGUID = "";

        public int getOriginalClientid() {
	    	return this.originalClientId ;
	    }
	
        public boolean getIsRestoreFromV1JobOnV2VM() {
            return this.isRestoreFromV1JobOnV2VM ;
        }
        
        public SharepointBrowseType getSpBrowseType() {
	    	return spBrowseType;
	    }

	    public void setSpBrowseType(SharepointBrowseType spBrowseType) {
	    	this.spBrowseType = spBrowseType;
	    }

        /**
         * Stored and exposed only; 0 by default.
         */
        private int copyId = 0;

        public int getCopyId() {
            return copyId;
        }

        public void setCopyId(int copyId) {
            this.copyId = copyId;
        }
        protected boolean isSQLAzureInstance = false;
        protected boolean isSQLAwsInstance = false;
        protected boolean isSQLUnix = false;
        public void setIsSQLCloudInstance(boolean isSQLAwsInstance) {
            this.isSQLAzureInstance = isSQLAwsInstance;
        }
        private boolean isAgedJobBrowse = false;
        private boolean isViewBackupItems = false;
        private boolean isBackupCopyListing = false;
        /**
         * History list for the autocomplete combo on the next line. okButtonActionPerformed reads
         * the combo's editor text as the find name pattern.
         */
        Vector<String> namePatternHistoryAdhoc = new Vector<>();
        JComboBox namePatternComboAdhoc = SearchInputPanel.createAutoCompleteTF(namePatternHistoryAdhoc, true);
        boolean browseFromIndividualMailbox;
        UserMailBoxInfo userMailbox;
        /**
         * These flags are static. setvalues writes them for one job, and every later dialog
         * instance, job based or not, reads the values of the last job passed to setvalues until
         * it is called again.
         */
        private static boolean isbackuphistoryJobIncremental = false;
        private static boolean isbackuphistoryForLog = false;
        private static boolean isbackuphistoryJobDifferencial = false;
        private static boolean isExDbIncrementalDiffrentialJob = false;
        private static boolean isbackuphistoryJobSynthetic = false;
        /**
         * Set in generateGraphics when the top node's user object is the "(command line)" marker
         * for isDB2AppType or isOracleAppType types. getRoot uses it to label and empty the
         * instance node.
         */
        private boolean isCmdLineBkpRestore = false;
        /**
         * Filled in getRoot from the command-line node's entity and used as the user object of the
         * DB2BrowseInstanceNode.
         */
        private String db2BackupsetNameForCmdLineByJob = "";
        private static boolean isDbBlockLevelJobBrowse = false;
        private static boolean isSnapshotBackupJob = false;
        private boolean isRestoreFromV1JobOnV2VM = false;
        private int originalClientId = 0;
        private CXJob jobCopy = null;
        private boolean isCopyToOperation = false;
        /**
         * Field initializers run before each constructor body, so the constructors that take an
         * operation can replace this NONE default. Copy precedence and live browse are applied to
         * the root only while the value stays NONE.
         */
        private ClientNode.EndUserRestoreOperation endUserRestoreOperation = ClientNode.EndUserRestoreOperation.NONE;
        private boolean isBrowseOnDiscoveredVM = false;
        /**
         * Built only when isSQLRestoreOptionsApplicable; RestoreOptionsProviderImpl reads its
         * restore type at the time it is asked.
         */
        private BrowseSQLServerPanel browseSqlServerPanel;
        private boolean isSQLAnalysisServer = false;
        private boolean isSQLRestoreOptionsApplicable = false;
        /**
         * Built lazily on the SQL restore path and kept if generateGraphics runs again. While that
         * path is active, getToTime, getRoot and okButtonActionPerformed take times from it
         * instead of trp.
         */
        private BrowseTimeChooserPanel browseTimeChooserPl;
        private ClientInfo clientInfo;
        private SQLIntendedRestoreType sqlIntendedRestoreType = SQLIntendedRestoreType.ADVANCED_RESTORE;

    // FS Live Sync
        private FileSystemLiveSyncPanel FSLiveSyncPl;
        /**
         * Set together with FSLiveSyncPl through updateFSLiveSyncDetails. It forces a page size of
         * 1000 in getClientRoot and sends the in-dialog launch through
         * launchDataBrowseForFSLiveSync.
         */
        private boolean isFSLiveSync;
        private boolean isFSBlockLevelSubclient = false;

        public static boolean isIsbackuphistoryForLog() {
            return isbackuphistoryForLog;
        }

        public boolean isBrowse() {
            return isBrowse;
        }

    /**
     * Static, and it always returns true. The job constructors call it inside their this(...)
     * argument list, so the flags are set before the delegated constructor runs generateGraphics,
     * and its true value lands in the isBackupHistoryBrowse parameter.
     */
    public static boolean setvalues(CXJob job) {
        // Levels are compared as localized display strings from the string bank, so the job's
        // level text must match them exactly.
        isbackuphistoryJobIncremental = job.getBackupLevel().equals(StringBank.INCREMENTAL.getI18n());

        if (GUIMessage.isVirtualServerIDA(job.getAppType().getId())) {
            // Virtual server jobs may report incremental followed by the _3Snap4 text; that
            // combined string also counts as incremental.
            StringBuffer sbBuffer = new StringBuffer(StringBank.INCREMENTAL.getI18n());
            sbBuffer.append(TableStringBank._3Snap4.getI18n());
            if (sbBuffer.toString().equals(job.getBackupLevel())) {
                isbackuphistoryJobIncremental = true;
            }
        }

        isbackuphistoryForLog = job.getBackupLevel().equals(StringBank.TRANSACTION_LOG.getI18n()) ||
            job.getBackupLevel().equals(StringBank.TRANSACTION_LOG_NO_TRUNCATION.getI18n());

        isbackuphistoryJobDifferencial = job.getBackupLevel().equals(StringBank.DIFFERENTIAL.getI18n());

        // True only for incremental or differential jobs of types that isExchangeDBAppType
        // accepts; isExDbIncrementalDiffBrowse also requires a history browse.
        isExDbIncrementalDiffrentialJob = (isbackuphistoryJobIncremental || isbackuphistoryJobDifferencial) &&
            GUIMessage.isExchangeDBAppType(job.getAppType().getId());

        isbackuphistoryJobSynthetic = job.getBackupLevel().equals(StringBank.SYNTHETIC_FULL.getI18n());

        // For app types 125 and 104 a synthetic full also counts as block level. For other types a
        // block-level job counts only when it is not incremental.
        if (job.getAppType().getId() == 125 || job.getAppType().getId() == 104) {
            // show as Block Level in case of Regular BLR or Synthetic Backup
            isDbBlockLevelJobBrowse = job.isBlockLevel() || job.getBackupLevel().equals(StringBank.SYNTHETIC_FULL.getI18n()) ? true : false;
        } else {
            isDbBlockLevelJobBrowse = job.isBlockLevel() && !isbackuphistoryJobIncremental;
        }

        // Only job type id 59 sets isSnapshotBackupJob, which getFromTime and the app type 104
        // partial-selection rule read.
        isSnapshotBackupJob = job.getJobTypeName().getId() == 59;
        return true;
    }

    /**
     * Arguments passed to the long constructor: showEmbedded and isSubclientBrowse are true,
     * isBackupHistoryBrowse is setvalues' true, isClone receives showToTimeOptionInSQLRestore and
     * isBrowse receives isFileSystemIDAView. The job also serves as jobCopy. Afterwards iOptId
     * becomes the copy precedence in initForJobBrowse.
     */
    public BrowseOptionDialogBeta(CXJob job, int iOptId, CommNetTreeNode node,
                                  boolean isCopyPrecedenceNavigationEnabled,
                                  boolean isLogParsingEnabled,
                                  boolean showToTimeOptionInSQLRestore,
                                  boolean isFileSystemIDAView) {
        this(node,
             true,
             true, // isShowAdvanceButton,
             setvalues(job),
             showToTimeOptionInSQLRestore,
             isFileSystemIDAView,
             job.getSubClient(),
             job,
             false,
             0,
             ClientNode.EndUserRestoreOperation.NONE);

        // Assigned after the delegated constructor has finished; it replaces the id taken from
        // jobCopy with the same job's id. backupJob is stored only here.
        this.jobId = new Long(job.getJobId());
        this.commcellIdOfJob = job.getCommcell();
        this.backupJob = job;

        Date start = job.getStartedTimeAsDate();
        Date end = job.getEndTimeAsDate();

        // Pins the browse window to the job's start and end times; isAged goes to the advanced
        // panel.
        initForJobBrowse(start, end, iOptId, job.isAged());
    }

    /**
     * Same as the constructor above, except that isRestoreToDiskEnabled lands in m_OriginalCopy,
     * dialogId in originalClientId, and backupJob stays null.
     */
    public BrowseOptionDialogBeta(CXJob job,
                                  int iOptId,
                                  CommNetTreeNode node,
                                  boolean isCopyPrecedenceNavigationEnabled,
                                  boolean isLogParsingEnabled,
                                  boolean showToTimeOptionInSQLRestore,
                                  boolean isFileSystemIDAView,
                                  boolean isRestoreToDiskEnabled,
                                  int dialogId,
                                  ClientNode.EndUserRestoreOperation enumEndUserRestoreOperation) {

        this(node, true,
             true, // isShowAdvanceButton,
             setvalues(job),
             showToTimeOptionInSQLRestore,
             isFileSystemIDAView,
             job.getSubClient(), job, isRestoreToDiskEnabled, dialogId, enumEndUserRestoreOperation);
        this.jobId = new Long(job.getJobId());
        this.commcellIdOfJob = job.getCommcell();
        Date start = job.getStartedTimeAsDate();
        Date end = job.getEndTimeAsDate();
        initForJobBrowse(start, end, iOptId, job.isAged());
    }


    /**
     * Handle all the actions.
     *
     * @param ae ActionEvent
     */
    @Override
    public void actionPerformed(ActionEvent ae) {
        // The browse radios and the advanced button are handled as no-ops, so their events never
        // reach super.actionPerformed. Predict media offers the raw or index choice only for
        // file-system-like app types, and LIST_MEDIA closes this dialog before predicting.
        Object source = ae.getSource();

        if (source == browseLatestOption || source == browseTimeOption || source == selectBrowseTimeOption ||
            source == advancedBt) {
            // nothing to do for the browse option buttons
        } else if (ae.getActionCommand() == PRIDICT_MEDIA) {
            // Types that are not file-system-like have no index prediction choice and go straight
            // to raw media.
            if (!GUIMessage.isFileSystemLikeIDA( applicationType)) {
                predictRawMedia();
            } else {
                final JRadioButton rawMedia = new JRadioButton(RAW_MEDIA_PREDICTION, true);
                final JRadioButton indexMedia = new JRadioButton(INDEX_MEDIA_PREDICTION);

                ButtonGroup btgrp = new ButtonGroup();
                btgrp.add(rawMedia);
                btgrp.add(indexMedia);

                // Modal PropertyDialog2 holding the two choices. setVisible blocks until it
                // closes, and then isOkButtonClicked decides whether anything runs.
                final PropertyDialog2 menuBoxCont = new PropertyDialog2(
                    getContext(), this,
                    PRIDICT_MEDIA, true) {
                    /**
                     * Retrieves the name of the dialogue for help framework use.
                     *
                     * @return the name of the dialogue.
                     */
                    @Override
                    public String getDialogClassName() {
                        return "PredictMediaDialog";
                    }

                };

                Container quickListCont = menuBoxCont.getCenterPanel();
                quickListCont.setLayout(new GridBagLayout());

                LayoutUtils.addRow(quickListCont, null, rawMedia);
                LayoutUtils.addRow(quickListCont, null, indexMedia);
                LayoutUtils.fillRemaining(quickListCont);

                menuBoxCont.pack();
                menuBoxCont.setVisible(true);
                if (menuBoxCont.isOkButtonClicked()) {
                    if (rawMedia.isSelected()) {
                        predictRawMedia();
                    } else {
                        predictIndexMedia();
                    }
                }
            }

        } else if (ae.getActionCommand() == LIST_MEDIA) {
            // The dialog is hidden and disposed first. dispose clears dataBrowser, while
            // predictRawMedia still uses topBrowseNode, clientNode, trp and advancedOptionsPanel,
            // which remain set.
            setVisible(false);
            dispose();
            predictRawMedia();
        } else {
            super.actionPerformed(ae);
        }
    }

    /**
     * dispose the dialog.
     */
    @Override
    public void dispose() {
        // Drops the reference to the browser so this dialog no longer holds it; the browser itself
        // is not closed here.
        if (dataBrowser != null) {
            dataBrowser = null;
        }
        super.dispose();
    }

    protected void generateGraphics( int appType) {
        generateGraphics(appType, false);
    }

    /**
     * Gets the flag whether the SQL Restore options needs to be shown or not
     *
     * @return true if the SQL Restore options are applicable
     */
    public boolean isSQLRestoreOptionsApplicable() {
        return isSQLRestoreOptionsApplicable;
    }

  /**
   * Builds the whole dialog body for one app type: the title, the time tab, the advanced, filter,
   * virtual server, SQL and search index tabs, the buttons and agent-specific rows.
   * init(int,boolean) calls it after setting applicationType, the volume option and the table view
   * flag, and the second argument selects the list media layout. It also resolves a missing
   * clientNode and, through getRoot, builds a root once.
   */
  protected void generateGraphics(int p_apptype, boolean isListMediaOption) {

    if (isListMediaOption) {

      setTitle(DatabrowseStringBank.ListMedia_Options.getI18n());
    }
    // Instant VM Convert is part of Clone Operation
    else if (isClone) {
      // App type 81 gets the instant clone title; every other clone gets the general clone title.
      if (p_apptype == 81) {
        setTitle(StringBank.Instant_Clone_Options.getI18n());
      } else {
        setTitle(StringBank.CloneOptions.getI18n());
      }
    } else if (isBrowse && !isCopyToOperation) {
      setTitle(DatabrowseStringBank.Browse_Options.getI18n());
    } else if (!isBrowse) {
      setTitle(DatabrowseStringBank.Find_Options.getI18n());
    } else if (isCopyToOperation) {
      setTitle(StringBank.Browse_And_Copy_Options.getI18n());
    } else {
      setTitle(DatabrowseStringBank.Browse_Options.getI18n());
    }
    // Every condition must hold: not list media, app type 81, browse, not a clone, none of
    // isSQLAnalysisServer, isSQLAwsInstance or isSQLAzureInstance, the feature enabled, and not a
    // DB archive subclient. For example, a clone of app type 81 leaves this false, so trp stays
    // the time source.
    isSQLRestoreOptionsApplicable = (!isListMediaOption
            && (p_apptype == 81)
            && isBrowse && !isClone && !isSQLAnalysisServer && !isSQLAwsInstance && !isSQLAzureInstance
            && Utilities.isSQLRestoreOptionsEnabled()
            && !isDBArchiveSubclient());
    // Needs a file system app type and a SubClientNode that uses block-level backups;
    // getClientRoot copies the result to the root.
    isFSBlockLevelSubclient = GUIMessage.isFileSystemIDA(p_apptype) 
                              && (this.topBrowseNode instanceof SubClientNode)
                              && ((SubClientNode)topBrowseNode).isUseBlockLevelBackups();

    ClientRootNode2 browseRoot = null;
    // Previous root, if any: taken from the data browser, or from the tree root of topBrowseNode
    // when that is a ClientRootNode2. Its stored panels and criteria are reused below.
    if (dataBrowser != null) {
      browseRoot = (ClientRootNode2) (dataBrowser.getRootNode().getRoot());
    } else if (topBrowseNode != null) {
      if (topBrowseNode.getRoot() != null && topBrowseNode.getRoot() instanceof ClientRootNode2) {
        browseRoot = (ClientRootNode2) topBrowseNode.getRoot();
      }

    }

    // mainPanel sits in a scroll pane inside generalPanel, whose preferred size is fixed, so
    // taller content scrolls.
    mainPanel = new JPanel(new GridBagLayout());
    mainPanel.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 20));

    generalPanel.setBorder(BorderFactory.createTitledBorder(isCopyToOperation ? StringBank.Copy_To_Title.getI18n()
            : DatabrowseStringBank.restoreTitle.getI18n()));
    generalPanel.setLayout(new BorderLayout());
    generalPanel.setPreferredSize(new Dimension(790, 475));

    generalPanel.add(new JScrollPane(mainPanel));
    CommNetTreeNode root = null;

    if (topBrowseNode != null)

    {
      root = (CommNetTreeNode) topBrowseNode.getRoot();
    }

    if ((browseRoot != null) && (browseRoot.getAdvancedOptionsPanel() != null)) {
      this.advancedOptionsPanel = browseRoot.getAdvancedOptionsPanel();
    } else {
      // Builds the advanced panel only when the root node holds none, so a reopened dialog keeps
      // the options set last time. Here a missing clientNode counts as not a pseudo AG client;
      // the fallback lookup of clientNode runs near the end of the method, after this use.
      this.advancedOptionsPanel = new BrowseOptionAdvancedBeta(this, (!isListMediaOption && !isClone && (clientNode == null || !clientNode.isPseudoMSSQLAG())));
    }
    // Hides the system databases option in the cases that rule out the SQL restore path, and also
    // for pseudo AG clients. clientNode may still be null at this point, which the guard allows.
    if (p_apptype == 81 && (isSQLAnalysisServer || isSQLAwsInstance || isSQLAzureInstance || (clientNode != null && clientNode.isPseudoMSSQLAG()) || isDBArchiveSubclient()) && advancedOptionsPanel != null) {
      advancedOptionsPanel.setIncludeSystemDatabasesVisible(false);
    }

    // browse path can be specified only for file system subclients/backupsets and NAS nodes,
    // and never for reference copy clients
    advancedOptionsPanel.setCanSpecifyBrowsePath((clientNode == null
            || !clientNode.isRefrenceCopyClient())
            && (this.topBrowseNode instanceof SubClientNode
            && GUIMessage.isFileSystemIDA(p_apptype) || this.topBrowseNode instanceof BackupSetNode
            && !(this.topBrowseNode instanceof DB2BackupSetNode)
            && GUIMessage.isFileSystemIDA(p_apptype)
            || this.topBrowseNode instanceof NasBackupSetNode
            || this.topBrowseNode instanceof NasSubClientNode));

    //Add virtual server tab
    if (((!isListMediaOption && (p_apptype == 106))
            || (dataBrowser != null && dataBrowser.getApplicationType() == 106))) {
      // The virtual server tab is added before the time tab, so it becomes the first tab.
      vsViewType = new VirtualServerViewTypePanel();
      tabbedPane.add(StringBank.VIRTUAL_SERVER_1.getI18n(), vsViewType);
    }

    // The SQL Server tab needs the advanced panel, which it receives along with clientNode.
    if (isSQLRestoreOptionsApplicable) {
      if (advancedOptionsPanel != null) {
        browseSqlServerPanel = new BrowseSQLServerPanel(clientNode, this, advancedOptionsPanel);
        browseSqlServerPanel.setPreferredSize(new Dimension(790, 475));
        tabbedPane.add(SqlStringBank.SQL_Server.getI18n(), browseSqlServerPanel);
      }
    }

    // Rebuilds the button row in order: OK relabeled as view content, cancel, the optional list
    // media button, then help.
    buttonPane.removeAll();
    okButton.setText(DatabrowseStringBank.viewContent.getI18n());
    buttonPane.add(okButton);
    buttonPane.add(cancelButton);


    // The list media button is built from a CTEAction named with PRIDICT_MEDIA, with this dialog
    // as listener. In list media mode the button is not added, and okButton carries the LIST_MEDIA
    // command instead.
    listMediaButton = new JButton(new CTEAction(PRIDICT_MEDIA, this));
    if (!OEMType.isLittleQOem() && !RuntimeContext.instance().isEndUserEnabled() && !isDBArchiveSubclient()) {
      if (!isListMediaOption) {
        buttonPane.add(listMediaButton);
      } else {
        okButton.setActionCommand(LIST_MEDIA);
      }

      //Exchange 1pass entry points do not provide access to list media
      //without 1pass integration.
      if (GUIMessage.isExchangeOnePassAppType(appId)) {
        // Tests the appId field rather than p_apptype. The button added just above is taken out
        // again here.
        if (!Utilities.isOnePassIntegration()) {
          buttonPane.remove(listMediaButton);
        }
      }
    }

    buttonPane.add(helpButton);

    // Disabled only for app types 27 and 31, the two that appTypeDoesNotSupportAdvanced lists.
    advancedBt.setEnabled(!appTypeDoesNotSupportAdvanced(p_apptype));
    // Rebuilt for the real top node. It fetches replication browse times from the server only for
    // an exact ReplicationSetNode, and list media is disabled in that case.
    selectBrowseTimes = new SelectBrowseTimes(topBrowseNode);
    if (selectBrowseTimes.isFeatureSupported()) {
      listMediaButton.setEnabled(false);
    }

    // Table view option for DBAchive subclients.
    if (this.showTableViewOption() && isDBArchiveSubclient()) {
      JSLabel viewLabel  = new JSLabel(DatabrowseStringBank.BrowseType.getI18n());
      JSLabel dbArchiveViewOption = new JSLabel(DatabrowseStringBank.archiveView.getI18n());
      LayoutUtils.addRow(mainPanel, viewLabel, dbArchiveViewOption, false);
    }
    // A previous root keeps its time panel and radio state. A previous job-based browse always
    // reopens with the time option selected and latest cleared.
    if (browseRoot != null && (browseRoot.getBrowseTimeRangePanel() != null)) {
      trp = browseRoot.getBrowseTimeRangePanel();
      browseLatestOption.setSelected(browseRoot.isLatestBackupSelected() && !browseRoot.isJobBasedBrowse());
      browseTimeOption.setSelected(browseRoot.isTimeRangeSelected() || browseRoot.isJobBasedBrowse());
    } else {
      if (p_apptype == -1 && topBrowseNode != null) {
        // A p_apptype of -1 with a node means the type comes from dataBrowser, which must be set
        // in that case.
        trp = new BrowseTimeRangePanel(this.topBrowseNode, dataBrowser.getApplicationType(), isBrowse, this);
      } else {
        // isOracleAppType types show times in the client's own zone: the zone name from the client
        // properties is matched against the known CVTimezone list, and null is passed when nothing
        // matches.
        if (GUIMessage.isOracleAppType(getAppId())) {
          ClientInfo clientInfo = this.clientNode.loadClientProperties();
          trp = new BrowseTimeRangePanel(this.topBrowseNode, p_apptype, isBrowse, this, getTimeZoneFromClientTimeZone(clientInfo.getClient().getTimeZone().getTimeZoneName()));
        } else {
          trp = new BrowseTimeRangePanel(this.topBrowseNode, p_apptype, isBrowse, this, isBackupHistoryBrowse);
        }
      }
      // Shown but disabled until the time option is selected.
      trp.setVisible(true);
      trp.setEnabled(false);
    }
    String browseTimeLb = DatabrowseStringBank.Time_Range.getI18n();
    // On the SQL restore path a time chooser replaces trp in the layout and the tab label becomes
    // Time. setTimeRangePanelStatusForSQL runs before that tab exists, so indexOfTab finds
    // nothing, and only its radio text and instance recovery selection take effect now.
    if (isSQLRestoreOptionsApplicable) {
      if (browseTimeChooserPl == null) {
        if (clientInfo == null) {
          clientInfo = clientNode.loadClientProperties();
        }
        browseTimeChooserPl = new BrowseTimeChooserPanel(isBackupHistoryBrowse, true, getTimeZoneFromClientTimeZone(clientInfo.getClient().getTimeZone().getTimeZoneName()), false);
      }
      browseTimeChooserPl.setVisible(true);
      browseTimeChooserPl.setEnabled(false);
      LayoutUtils.addRow(mainPanel, browseLatestOption, browseTimeOption, true);
      LayoutUtils.addRowLeftAlign(mainPanel, null, browseTimeChooserPl, GridBagConstraints.NORTHWEST, false, 0, 5);
      browseTimeLb = DatabrowseStringBank.Time.getI18n();
      setTimeRangePanelStatusForSQL(sqlIntendedRestoreType);
    } else {
      LayoutUtils.addRow(mainPanel, browseLatestOption, browseTimeOption, true);
      LayoutUtils.addRowLeftAlign(mainPanel, null, trp, GridBagConstraints.NORTHWEST, true, 0, 5);
    }

    // Enables or disables the time panel, and on the SQL path the time chooser, together with the
    // radio. trp then decides whether its start time stays editable.
    browseTimeOption.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.DESELECTED) {
          trp.setEnabled(false);
          if (browseTimeChooserPl != null && isSQLRestoreOptionsApplicable) {
            browseTimeChooserPl.setEnabled(false);
          }
        } else {
          trp.setEnabled(true);
          if (browseTimeChooserPl != null && isSQLRestoreOptionsApplicable) {
            browseTimeChooserPl.setEnabled(true);
          }
        }
        trp.enableDisableStartTime(p_apptype);
      }
    });

    if (selectBrowseTimes.isFeatureSupported()) {
      LayoutUtils.addRow(mainPanel, null, selectBrowseTimes.getPanel(), true);
    }
    // tempPanel gathers agent-specific rows (volume level, table view, metadata view, dump file).
    // It is added to mainPanel near the end unless showEmbedded is set.
    tempPanel = new JPanel(new GridBagLayout());

    // Documentum subclient selection
    if (p_apptype == 128) {
        // A non-subclient browse gets the panel preselected with subClientItem, and a backup
        // history browse gets it with no preselection. List media and a subclient browse outside
        // history get no panel. Once built, the panel is kept.
        if (!isListMediaOption && !isSubclientBrowse) {
            if (documentumSubClientSelectionPanel == null) {
                documentumSubClientSelectionPanel = new DocumentumSubClientSelectionPanel(
                        this,
                        getContext(),
                        this.topBrowseNode.getEntity().getClientId(),
                        this.topBrowseNode.getBackupSetId(),
                        subClientItem);
            }
            LayoutUtils.addRow(tempPanel, documentumSubClientSelectionPanel, true);

        } else if (isBackupHistoryBrowse) {
            if (documentumSubClientSelectionPanel == null) {
                documentumSubClientSelectionPanel = new DocumentumSubClientSelectionPanel(
                        this,
                        getContext(),
                        this.topBrowseNode.getEntity().getClientId(),
                        this.topBrowseNode.getBackupSetId(),
                        null);
            }
            LayoutUtils.addRow(tempPanel, documentumSubClientSelectionPanel, true);
        }
    }

    JPanel dummyPanel = new JPanel(new GridBagLayout());

    LayoutUtils.setMarginOn(dummyPanel, false);
    // The type used for filters: p_apptype when given; otherwise, for a data browser whose root
    // has no client node, the root's id; otherwise 0.
    int appTypeID = 0;
    if (p_apptype != -1) {
      appTypeID = p_apptype;
    } else if (dataBrowser != null) {
      if (dataBrowser.getExplorer().getRootNode().getClientNode() == null) {
        // Restore from apptype (Unlisted System)
        appTypeID = dataBrowser.getExplorer().getRootNode().getId();
      }
    }

    final int appTypeNo = appTypeID;

    JScrollPane filterScrollPane = new JScrollPane(filterPanel);
    // An entity that carries only a client id is enough to look up the ClientNode; without a top
    // node, -1 is passed to the lookup.
    GenericEntity entity = new GenericEntity();
    entity.setClientId(topBrowseNode != null
            ? topBrowseNode.getEntity().getClientId() : -1);
    ClientNode aClientNode = (ClientNode)ClientsNode.instance(getContext()).getTreeNodeOfAppIdItem(entity);

    GenericObject clientProps = new GenericObject();

    // Extra client properties for the filter panel: the cloud instance type for app type 134 and
    // the cluster type for app type 64.
    if (applicationType == 134) {
      clientProps.setcInstanceType(CloudAppClientUtils.getCloudInstanceType(getContext(), entity.getClientId(),
              getInstanceId()));
    }

    if (applicationType == 64) {
      clientProps.setdClusterType(DistributedClientUtils.getClusterType(getContext(), entity.getClientId()));
    }

    // Types with full filter support get a panel in both browse and find, except a 134 instance of
    // the SALESFORCE type. Find-only types get one only in find mode, prefilled with the mailbox
    // name for mailbox nodes. Other types not marked unsupported get one in find mode. Otherwise,
    // in find mode, name-pattern nodes and image-level types get only a name pattern row.
    if (aClientNode != null && GUIMessage.isFilterBrowseSupported(appTypeNo)) {
      boolean isBrowseSupported = true;

      if(applicationType == 134
              && clientProps.getcInstanceType() == CloudAppsInstanceType.SALESFORCE) {
        isBrowseSupported = false;
      }

      if(isBrowseSupported) {
          filterBasePanel = new FilterBasePanel(filterPanel, dummyPanel,
                  appTypeNo, isBrowse, aClientNode.getVersionID(), aClientNode.isRefrenceCopyClient(), clientProps);
      }
    } else if (aClientNode != null && GUIMessage.isFilterBrowseSupportedOnlyForFind(appTypeNo) && !isBrowse) {
      if (this.topBrowseNode instanceof ExchangeUserMailBoxNode
              || this.topBrowseNode instanceof XopBrowseMailBoxNode) {
        // The preselected criterion is MailboxName equal to the selected mailbox node's name.
        List<AbstractMap.SimpleImmutableEntry<FilteredBrowseField, FilteredBrowseCriteriaValue>> selectedCriteriaList=
                new ArrayList<>();
        FilteredBrowseField mailBoxName = FilteredBrowseField.MailboxName;
        FilteredBrowseCriteriaValue mailBoxNameValue = new FilteredBrowseCriteriaValue();
        mailBoxNameValue.getValues().add(this.topBrowseNode.getIdNameItem().getName());
        selectedCriteriaList.add(new AbstractMap.SimpleImmutableEntry<FilteredBrowseField, FilteredBrowseCriteriaValue>(mailBoxName, mailBoxNameValue));
        filterBasePanel = new FilterBasePanel(filterPanel, dummyPanel,
                appTypeNo, isBrowse, aClientNode.getVersionID(), aClientNode.isRefrenceCopyClient(), new GenericObject(),
                selectedCriteriaList);
      } else {
        filterBasePanel = new FilterBasePanel(filterPanel, dummyPanel,
                appTypeNo, isBrowse, aClientNode.getVersionID(), aClientNode.isRefrenceCopyClient());
      }
    } else if (aClientNode != null && !GUIMessage.isFilterBrowseNotSupported(appTypeNo)) {
      if (!isBrowse) {
        filterBasePanel = new FilterBasePanel(filterPanel, dummyPanel,
                appTypeNo, isBrowse, aClientNode.getVersionID(), aClientNode.isRefrenceCopyClient());
      }
    } else if ((showNamePatternCriteria(topBrowseNode) || GUIMessage.isImageLevelLikeIDA(p_apptype)) && !isBrowse) {
      LayoutUtils.addRow(mainPanel, new TitledComponent(StringBank.NAME_PATTERN.getI18n(), namePatternComboAdhoc));
    }

    filterPanel.setLayout(new GridBagLayout());
    filterPanel.setBorder(BorderFactory.createTitledBorder(isCopyToOperation ? StringBank.Copy_To_Title.getI18n()
            : DatabrowseStringBank.restoreTitle.getI18n()));

    // dummyPanel holds only what FilterBasePanel put into it, and an empty one is left out of the
    // layout.
    if (dummyPanel.getComponentCount() != 0) {
      LayoutUtils.addRow(filterPanel, dummyPanel, new JPanel(), true, true);
    }

    // When filters exist, a new tempPanel is placed in the filter tab, and the rows added further
    // down (volume level, table view, dump file) go into this new panel.
    if (filterBasePanel != null) {
      tempPanel = new JPanel(new GridBagLayout());
      LayoutUtils.setMarginOn(tempPanel, false);

      LayoutUtils.addRow(filterPanel, tempPanel, new JSLabel(DatabrowseStringBank.Filter_Criteria_Note.getI18n()));
    }

    // In browse mode the order is time, advanced, then filter; find mode puts the filter tab
    // first. Any virtual server or SQL tab added earlier stays ahead of these.
    if (this.isBrowse) {
      tabbedPane.add(browseTimeLb, generalPanel);
      tabbedPane.add(DatabrowseStringBank.Advanced_Options.getI18n(), advancedOptionsPanel);
      if (filterBasePanel != null) {
        tabbedPane.add(DatabrowseStringBank.filter.getI18n(), filterScrollPane);
        if (browseRoot != null) {
          // Re-adds each criterion kept on the previous root, so a reopened dialog shows the
          // earlier filters.
          java.util.List<Criteria> criteiaList = browseRoot.getCriteiaList();

          for (int i = 0; i < criteiaList.size(); i++) {
            filterBasePanel.filterBrowsePattenPanel(criteiaList.get(i).getCriteria().getField().name(), true,
                    criteiaList.get(i).getCriteria());
          }
        }
      }
    } else {
      if (filterBasePanel != null) {
        tabbedPane.add(DatabrowseStringBank.filter.getI18n(), filterScrollPane);
      }
      tabbedPane.add(DatabrowseStringBank.Time_Range.getI18n(), generalPanel);
      tabbedPane.add(DatabrowseStringBank.Advanced_Options.getI18n(), advancedOptionsPanel);
    }

    // For isExchangeOnePassAppType types the Time_Range tab is removed and the dialog grows by 50
    // by 150 pixels. When the tab was labeled Time instead, indexOfTab returns -1 and nothing is
    // removed.
    if (GUIMessage.isExchangeOnePassAppType(p_apptype)) {
      this.advancedOptionsPanel.setBorder(null);
      int index = tabbedPane.indexOfTab(DatabrowseStringBank.Time_Range.getI18n());
      if (index != -1) {
        tabbedPane.remove(index);
      }

      setPreferredSize(new Dimension(getPreferredSize().width + 50, getPreferredSize().height + 150));
    }

    // DB archive subclients get a content index search panel, shown as a tab except for app type
    // 81 and isOracleAppType types.
    if (isDBArchiveSubclient()) {
      dbSearchCriteriaPanel = new SearchContentIndex(getContext(), this.topBrowseNode);
      if (p_apptype != 81 && !GUIMessage.isOracleAppType(p_apptype)) {
        tabbedPane.add(DatabrowseStringBank.Search_Index.getI18n(), dbSearchCriteriaPanel);
      }
    }

    //add the volume level option
    if (this.isBrowseVolumesOptionApplicable()) {
      // Selecting volume level disables page size and relative time, sets volumeImageLevelRestore
      // (which disableStartTime reads) and informs the media agent panel; selecting file level
      // undoes this. In both cases trp re-checks its start time.
      volumeLevelBrowse.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          if (e.getStateChange() == ItemEvent.SELECTED) {
            advancedOptionsPanel.enablePageSize(false);
            volumeImageLevelRestore = true;

            advancedOptionsPanel.setMediaAgentForVolumeLevelRestore(false);
            //volume level restore option does not have relative time
            if (trp != null) {
              trp.setEnableRelativeTime(false);
            }

          } else {
            advancedOptionsPanel.enablePageSize(true);
            volumeImageLevelRestore = false;
            if (trp != null) {
              trp.setEnableRelativeTime(true);
            }
          }
          if (trp != null) {
            trp.enableDisableStartTime(p_apptype);
          }
        }
      });
      // When isMeditechBackupset holds for a TTSubClientNode, file level is cleared and locked, so
      // only volume level remains.
      if (this.topBrowseNode instanceof TTSubClientNode
              && GUIMessage.isMeditechBackupset(getContext(), this.topBrowseNode)) {
        volumeLevelBrowse.setSelected(true);
        fileLevelBrowse.setSelected(false);
        fileLevelBrowse.setEnabled(false);
      } else {
        volumeLevelBrowse.setSelected(false);
        fileLevelBrowse.setSelected(true);
      }
      // For Unix image-level types, an isHPOS client is locked to volume level. Other clients
      // default to file level, and volume level is offered only in browse mode.
      if (GUIMessage.isUnixImageLevelLikeIDA(p_apptype)) {
        if (aClientNode != null && GUIMessage.isHPOS(aClientNode.getOSType())) {
          volumeLevelBrowse.setSelected(true);
          fileLevelBrowse.setEnabled(false);
          volumeLevelBrowse.setEnabled(false);
        } else {
          fileLevelBrowse.setSelected(true);

          fileLevelBrowse.setEnabled(true);

          // volume level browse is not offered for image level find
          if (GUIMessage.isImageLevelLikeIDA(p_apptype) && !isBrowse) {
            volumeLevelBrowse.setEnabled(false);
          } else {
            volumeLevelBrowse.setEnabled(true);
          }
        }
      }

      // For app type 125 and isOracleAppType types one checkbox stands in for the radio pair.
      // Checking it selects volume level and clears table view, unchecking it selects file level,
      // and checking table view clears it.
      if (p_apptype == 125 || GUIMessage.isOracleAppType(p_apptype)) {
        dbVolumeLevelBrowse.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
            if (dbVolumeLevelBrowse.isSelected()) {
              volumeLevelBrowse.setSelected(true);
              oracleTableViewCb.setSelected(false);
            } else {
              fileLevelBrowse.setSelected(true);
            }
          }
        });
        oracleTableViewCb.addItemListener(new ItemListener() {
          public void itemStateChanged(ItemEvent e) {
            if (oracleTableViewCb.isSelected()) {
              dbVolumeLevelBrowse.setSelected(false);
            }
          }
        });
        LayoutUtils.addRow(tempPanel, dbVolumeLevelBrowse, true);
      } else {
        LayoutUtils.addRow(tempPanel, volumeLevelBrowse, true);
        LayoutUtils.addRow(tempPanel, fileLevelBrowse, true);
      }
    }

    // A find on app type 106 has no page size choice.
    if (!isBrowse && appTypeNo == 106) {
      advancedOptionsPanel.enablePageSize(false);
    }
    // *********************** SalesForce Storage Server Specifics *****************************

    if (isSalesforceCloudApp()) {
      // The troubleshoot checkbox follows the metadata view checkbox: it is enabled only while
      // metadata view is checked and cleared when it becomes disabled. The direct call with null
      // applies this to the initial state.
      LayoutUtils.addRowLeftAlign(tempPanel, null, metadataViewCb, GridBagConstraints.NORTHWEST, false, 0, 0);

      ActionListener actionListener = new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          advancedOptionsPanel.getTroubleShootCheckbox().setEnabled(metadataViewCb.isSelected());
          if (!advancedOptionsPanel.getTroubleShootCheckbox().isEnabled()) {
            advancedOptionsPanel.getTroubleShootCheckbox().setSelected(false);
          }
        }
      };
      metadataViewCb.addActionListener(actionListener);
      actionListener.actionPerformed(null);
    }
    //*****************************************************************************************

    if (showTableViewOption()) {

      // The table view row is skipped for DB archive and logical dump subclients. App type 125
      // relabels it as table level browse, and 104 adds a note row below it.
      if (!isDBArchiveSubclient() && !isLogicalDumpSubclient()) {
        if (125 == p_apptype) {
          oracleTableViewCb.setText(DatabrowseStringBank.Table_Level_Browse.getI18n());
        }
        LayoutUtils.addRowLeftAlign(tempPanel, null, oracleTableViewCb, GridBagConstraints.NORTHWEST, false, 0, 0);
        if (104 == p_apptype) {
          JSLabel mySQLNote = new JSLabel(MySqlStringBank.MYSQL_TABLE_NOTE.getI18n());
          LayoutUtils.addRowLeftAlign(tempPanel, null, mySQLNote, GridBagConstraints.NORTHWEST, false, 0, 0);
        }
      }
      // isDB2AppType types enable table view when the subclient, or any DB2SubClientNode under the
      // backup set, allows table browse; the loop stops at the first one that does. Any other node
      // leaves it disabled.
      if (GUIMessage.isDB2AppType(p_apptype)) {
        boolean isTableBrowseAllowed = Boolean.FALSE;
        CommNetTreeNode node = topBrowseNode;
        if (node instanceof DB2BackupSetNode) {
          for (Object o : ((DB2BackupSetNode) node).getChildVector()) {
            if (o instanceof DB2SubClientNode) {
              isTableBrowseAllowed = ((DB2SubClientNode) o).getDB2SubClientData().isEnableTableBrowse();
              if (isTableBrowseAllowed) {
                break;
              }
            }
          }
        } else if (node instanceof DB2SubClientNode) {
          isTableBrowseAllowed = ((DB2SubClientNode) node).getDB2SubClientData().isEnableTableBrowse();
        }
        oracleTableViewCb.setEnabled(isTableBrowseAllowed);
      }
    }

    //add the remote browse panel

    if ((topBrowseNode != null) && (isBackupLevel == 0) &&
            !GUIMessage.isSharePointDataMigratorIda(p_apptype)) {

      // The license flag and the app node are read before the panel is built; regArray stays null
      // when the entity or app node is missing.
      boolean isMiningSetForSubclient = topBrowseNode.isRemoteBrowseLicenseAvailable();
      ApplicationNode regArray = null;
      if (topBrowseNode.getEntity() != null) {
        CommNetTreeNode client = ClientsNode.instance(getContext())
                .getApplicationNodeFromAppIdItem(topBrowseNode.getEntity());
        if (client != null && client instanceof ApplicationNode) {
          regArray = (ApplicationNode)client;
        }
      }
      try {
        // OfflineMining with a client for which is110OrMoreRecentClient and
        // isEqualOrHigherThanVersion both hold uses the variant with the extra flag; all other
        // cases use the plain constructor.
        if (spBrowseType != null &&
                (spBrowseType == SharepointBrowseType.OfflineMining &&
                        aClientNode != null &&
                        aClientNode.is110OrMoreRecentClient() && aClientNode.isEqualOrHigherThanVersion("5a"))) {
          dumpFilePanel = new DumpFilePanel(topBrowseNode.getEntity().getClientId(), p_apptype,
                  topBrowseNode.getEntity().getInstanceId(),
                  topBrowseNode.getEntity().getBackupsetId(),
                  isMiningSetForSubclient, this, getContext(), Boolean.TRUE);
        } else {
          dumpFilePanel = new DumpFilePanel(topBrowseNode.getEntity().getClientId(), p_apptype,
                  topBrowseNode.getEntity().getInstanceId(),
                  topBrowseNode.getEntity().getBackupsetId(),
                  isMiningSetForSubclient, this, getContext());
        }

        // The browse dump checkbox is enabled for isWindows2008OSOrAbove clients or
        // isSharePointDoc types, and then only when there is no app node or its offline mining
        // license is consumed.
        if (((aClientNode != null) && GUIMessage.isWindows2008OSOrAbove(aClientNode.getOSType())) ||
                GUIMessage.isSharePointDoc(p_apptype)) {
          if (regArray == null || regArray.getOfflineMiningLicenseValue().isConsumed()) {
            dumpFilePanel.enableBrowseDumpCb(true);
          } else {
            dumpFilePanel.enableBrowseDumpCb(false);
          }
        } else {
          dumpFilePanel.enableBrowseDumpCb(false);
        }

        if (regArray instanceof XPBApplicationNode) {
        }

        //remote browse option is shown only for browse
        if (dumpFilePanel.getRemoteBrowse().isShowDumpPanel() && isBrowse) {
          LayoutUtils.addRow(tempPanel, null, dumpFilePanel.getPanel(), true);
        }

      } catch (RuntimeException ex) {
        // A failure while building the panel is printed and then ignored. dumpFilePanel keeps
        // whatever was last assigned to it, at worst the placeholder.
        ex.printStackTrace();
      }
    }

    // In embedded mode the agent-specific rows are left out of the main panel.
    if (!showEmbedded) {
      LayoutUtils.addRow(mainPanel, tempPanel, true);
    }
    LayoutUtils.fillRemaining(mainPanel);

    // Setup Panel for Calendar
    calenderpanel.setLayout(new GridBagLayout());

    // Only the latest and time radios share this ButtonGroup; selectBrowseTimeOption stays outside
    // it.
    browseLatestOption.setMnemonic('B');
    browseLatestOption.addActionListener(selfActionListener);
    browseTimeOption.addActionListener(selfActionListener);
    selectBrowseTimeOption.addActionListener(selfActionListener);
    LayoutUtils.addRowNoFillLeftAligned(browseTimePanel, null, calenderpanel);
    advancedBt.setMnemonic('A');
    advancedBt.addActionListener(selfActionListener);
    ButtonGroup buttonsGroup = new ButtonGroup();
    buttonsGroup.add(browseLatestOption);
    buttonsGroup.add(browseTimeOption);

    // Late fallback that finds clientNode from the entity's client id; the advanced panel above
    // was built while clientNode could still be null.
    if (clientNode == null && topBrowseNode != null) {
      clientNode = ClientsNode.instance(getContext()).getClientForId(topBrowseNode.getEntity().getClientId());
    }

    // getRoot here is this dialog's own method: it builds a full browse root from the current
    // options and toggles the busy cursor, so laying out the dialog has that side effect. The
    // save-as-script button is hidden when the result is an app type node.
    if(clientNode != null) {
      // hide save as script button for browsing applications.
      if ((getRoot() instanceof BrowseAppTypeNode)){
        saveAsScriptButton.setVisible(false);
      }
    }

    // Save as script is wired to browseRequest only for types that support it, and never in
    // end-user mode.
    if(GUIMessage.isSaveAsScriptForBrowseSupported(appTypeNo) && !RuntimeContext.instance().isEndUserEnabled()) {

      setSaveAsScriptButton(browseRequest, this);
    }

    // For block-level subclients, selecting file level shows the mount media agent panel and
    // deselecting it hides the panel; media agent use for volume level restore starts enabled.
    if(topBrowseNode != null && (topBrowseNode instanceof SubClientNode)
            && ((SubClientNode) topBrowseNode).isUseBlockLevelBackups()) {
      if(fileLevelBrowse != null && volumeLevelBrowse != null) {
        fileLevelBrowse.addItemListener(new ItemListener() {
          @Override
          public void itemStateChanged(ItemEvent e) {

            if (advancedOptionsPanel != null) {
              if (e.getStateChange() == ItemEvent.SELECTED) {
                advancedOptionsPanel.setMediaAgentForVolumeLevelRestore(true);
                advancedOptionsPanel.getMediaAgentsPanel().showMountMaPanel(true);
              } else {
                advancedOptionsPanel.getMediaAgentsPanel().showMountMaPanel(false);
              }
            }
          }
        });

        if(advancedOptionsPanel != null) {
          advancedOptionsPanel.setMediaAgentForVolumeLevelRestore(true);
        }
      }
    }

    // isDB2AppType and isOracleAppType command-line job trees are recognized by their "(command
    // line)" user object.
    if ((topBrowseNode != null) && (GUIMessage.isDB2AppType(p_apptype) ||
            GUIMessage.isOracleAppType(p_apptype))) {
      if (topBrowseNode.getUserObject().equals("(command line)")) {
        isCmdLineBkpRestore = true;
      }
    }
    // A locked client requires client authentication.
    setNeedClientAuthentication(aClientNode != null && aClientNode.isLocked());
  }

    public void setSQLIntendedRestoreTypeSelected(SQLIntendedRestoreType sqlIntendedRestoreType) {
        this.sqlIntendedRestoreType = sqlIntendedRestoreType;
    }

    public SQLIntendedRestoreType getSQLIntendedRestoreType() {
        return sqlIntendedRestoreType;
    }

    /**
     * Instance recovery disables the Time tab and forces the latest option. The radio reads
     * "backup time" for advanced restore and "as of" otherwise. The tab is only affected once it
     * has been added.
     */
    public void setTimeRangePanelStatusForSQL(SQLIntendedRestoreType restoreType) {
        if(browseTimeOption != null) {
            int indexOfTimeTab = tabbedPane.indexOfTab(DatabrowseStringBank.Time.getI18n());
            if(indexOfTimeTab >= 0) {
                tabbedPane.setEnabledAt(indexOfTimeTab, restoreType != SQLIntendedRestoreType.INSTANCE_RECOVERY);
            }
            if(restoreType == SQLIntendedRestoreType.INSTANCE_RECOVERY) {
                browseLatestOption.setSelected(true);
            }
            browseTimeOption.setText(restoreType == SQLIntendedRestoreType.ADVANCED_RESTORE ? RestoreStringBank.Backup_Time_Colon.getI18n() : RestoreStringBank.As_Of_Colon.getI18n());
        }
    }

    /**
     * Asks CloudAppClientUtils about the top node's entity, which must exist.
     */
    public boolean isSalesforceCloudApp() {
        return CloudAppClientUtils.isSalesforceCloudAppInstance(getContext(), topBrowseNode.getEntity());
    }    
    
    /**
     * && binds tighter than ||, so there are two alternatives: an isOracleAppType type with an
     * OSubClientNode that is a DB archive subclient, or an isSqlServerAppType type with a
     * CVSqlSubclientNode whose subclient object is one.
     */
    public boolean isDBArchiveSubclient(){
        int appId = getAppId();
        return GUIMessage.isOracleAppType(appId) && topBrowseNode instanceof OSubClientNode && ((OSubClientNode)topBrowseNode).isDBArchiveSubClient() ||
                GUIMessage.isSqlServerAppType(appId) && topBrowseNode instanceof CVSqlSubclientNode && ((CVSqlSubclientNode)topBrowseNode).getSubclientObject().isDBArchiveSubclient();
    }
    
    public boolean isLogicalDumpSubclient() {
        if (topBrowseNode != null) {
            return BackupTaskUtil.isLogicalDumpSubclient(getContext(), topBrowseNode.getEntity());
        } else {
            return false;
        }
    }
    
    /**
     * A null node matches none of these instanceof tests and gives false.
     */
    private boolean showNamePatternCriteria(CommNetTreeNode node){
        return node instanceof NotesDocBrowseDBNode ||
            node instanceof NotesDocBrowseDataNode ||
            node instanceof NotesDocSubClientNode ||
            node instanceof XPBBackupSetNode ||
            node instanceof XPBBrowseBackupSetNode ||
            node instanceof XPBSubClientNode ||
            node instanceof MySqlSubClientNode ||
            node instanceof SPDBrowseFolderNode ||
            node instanceof ADBrowseDirNode ||
            node instanceof ADBackupSetNode ||
            node instanceof ADSubClientNode ||
            node instanceof ADFsBrowseBackupSetNode ||
            node instanceof SharePointDBBrowseObjectTypeNode ||
            node instanceof SharePointV2ApplicationNode ||            
            node instanceof SharePointV2SubClientNode;
    }
    
    /**
     * True when app type 13 applies, either directly or through the data browser, and
     * isIntelliSnapSupportedForNASVendor holds for the top node's client.
     */
    public boolean isLiveBrowseForNAS(int appId) {
        return (appId == 13 || (dataBrowser != null && dataBrowser.getApplicationType() == 13))
                 && ClientsUtil.getInstance(getContext()).isIntelliSnapSupportedForNASVendor(topBrowseNode.getEntity().getClientId());
    }
    
    public boolean isBackupHistoryBrowse() {
        return isBackupHistoryBrowse;
    }
    
    /**
     * True for a full VM restore, for a volume image-level restore, or for a version 10+ client of
     * app type 78 that is not a farm node or has farm find disabled.
     */
    public boolean disableStartTime() {
        return fullVirtualMachineBackup || volumeImageLevelRestore || (is10orMoreSharepointClient() && 
                (!isSharePointFarm() || !Utilities.isFindForFarmEnabled()));
    }
    
    public JButton getAdvancedBtn() {
        return advancedBt;
    }
    
    /**
     * Lazy: once resolved to anything other than -1, the value sticks, even if topBrowseNode
     * changes later. Resolution depends on the node class; for example, an OInstanceNode takes its
     * parent's id and a NotesDBBackupSetNode its grandparent's. Without a node the value stays -1
     * unless the isVMWareEZScreens flag lets applicationType in.
     */
    private  int getAppId() {
        if(appId != -1)
            return appId;
        
        if (topBrowseNode != null) {
            if (topBrowseNode instanceof OInstanceNode) {
                appId = ((CommNetTreeNode)topBrowseNode.getParent()).getId();
            } else if (topBrowseNode instanceof ClientApplicationTypeNode) {
                if (topBrowseNode instanceof SqlBackupSetNode || topBrowseNode instanceof SharePointV2ApplicationNode) {
                    appId = applicationType;
                } else
                    appId = topBrowseNode.getId();
            } else if (topBrowseNode instanceof NotesDBBackupSetNode || topBrowseNode instanceof DB2BackupSetNode) {
                appId = ((CommNetTreeNode)topBrowseNode.getParent().getParent()).getId();
            } else if (topBrowseNode instanceof SybaseInstanceNode) {
                appId = ((SybaseInstanceNode)topBrowseNode).getAppTypeId();
            } else if (topBrowseNode instanceof MySqlInstanceNode) {
                appId = ((MySqlInstanceNode)topBrowseNode).getAppTypeId();
            } else if (topBrowseNode instanceof CVSqlApplicationNode) {
                appId = ((CVSqlApplicationNode)topBrowseNode).getAppTypeId();
            } else if (topBrowseNode instanceof CVSqlInstanceNode) {
                appId = ((CVSqlInstanceNode)topBrowseNode).getApplicationId();
            }
            else if (topBrowseNode instanceof SubClientNode) {
                appId = ((SubClientNode)topBrowseNode).getAppId();
            } else {
                if  ( topBrowseNode.getEntity()!=null )
                    appId = topBrowseNode.getEntity().getApplicationId();
                else {
                    // no entity: fall back to the parent node's id
                    CommNetTreeNode parent = (CommNetTreeNode) topBrowseNode.getParent();
                    if(parent != null)
                        appId = parent.getId();
                }
                    
            }
        } else {
            if(CX.ConsoleParams.isVMWareEZScreens)
            appId = getAppID();
        }
        
        return appId;
    }
    
    /**
     * Returns applicationType, the requested type, which can differ from the type getAppId
     * resolves; getRoot later overwrites applicationType with the resolved value.
     */
    public int getAppID() {
        return applicationType;
    }

    @Override

    public int getAppType() {
        return getAppID();
    }
    
    public boolean getBackupLevel()
    {
        return isBackupLevel>0;
    }
    
    /**
     * Updates the cache only from an entity with a non-zero backup set id; otherwise it returns
     * the last value, initially -1.
     */
    private int getBackupsetId() {
        CvEntity entity = topBrowseNode.getEntity();
        if(entity != null && entity.getBackupsetId() != 0)
            backupsetId = entity.getBackupsetId();
        
        return backupsetId;
    }
    

    @Override

    public int getClientId() {
        return clientNode.getId();
    }
    
    /**
     * Builds a new ClientRootNode2 from the current options on each call: times, deleted and aged
     * items, volume and table view, remote browse, backup set, subclient ids, page size, media
     * agents, copy precedence, filters and extended options. It also fills the appId and
     * instanceId caches that getRoot reads.
     */
    private ClientRootNode2 getClientRoot() {
        if (is11ExDbIncrementalDiffBrowse()) {
            /* Keep the deleted items option in sync with the full cycle toggle */
            advancedOptionsPanel.setShowDeletedItems(advancedOptionsPanel.isShowFullCycleSelected());
        }
        boolean hideDeletedItems           = !advancedOptionsPanel.showDeletedItems();
        boolean volumeLevel                = volumeLevelBrowse.isSelected();
        boolean oracleTableView            = isDBArchiveSubclient() ? false : oracleTableViewCb.isSelected();
        boolean metadataView               = metadataViewCb.isSelected();
        boolean showAgedData               = advancedOptionsPanel.showAgedData();
        int toTime                         = getToTime();
        int appId                          = getAppId();
        // Called only for its caching side effect, because getRoot reads the instanceId field
        // directly.
        getInstanceId();
        ClientRootNode2 rootNode           = null;

        // App id 1000 takes its own population path and skips the remote browse, subclient and
        // mailbox settings below; page size and the settings after it still apply.
        if(this.appId == 1000){
            rootNode = new ClientRootNode2(clientNode, toTime, getFromTime(), 
                hideDeletedItems, volumeLevel, oracleTableView, showAgedData, advancedOptionsPanel.getBrowseType());
            rootNode.setEraseBackupData(isEraseBackupData); 
            rootNode.populateClientRootNode2ForDRData();
            if(topBrowseNode != null) {
                rootNode.setBackupSetId(getBackupsetId());
            }
        }
        else {
            if (isRefCopyPreview()) {
                rootNode = new ReferenceCopyBrowseRootNode(getContext(), "Root", topBrowseNode);
            } else {
                
                // When no client is resolved, the first logical child of the clients node is used.
                if (clientNode == null) {
                    clientNode = (ClientNode) ClientsNode.instance(getContext()).getLogicalChildAt(0);
                }
                rootNode = new ClientRootNode2(clientNode, toTime, getFromTime(), 
                    hideDeletedItems, volumeLevel, oracleTableView, showAgedData, advancedOptionsPanel.getBrowseType());
            
            }
            // Extended option 98 or 99 makes the options get copied onto the root early; the full
            // set is assigned again further down in any case.
            if(rootNode != null && getExtendedOptions() != null && (getExtendedOptions().isExtendedOptionExists(98) || getExtendedOptions().isExtendedOptionExists(99))) {
                rootNode.setExtendedOptions(getExtendedOptions());
            }
            rootNode.setClientBrowse(isClientBrowse);
            rootNode.setOnePassRestore(isOnePassRestore);
            rootNode.setEraseBackupData(isEraseBackupData);
            rootNode.setUpgradedClientsData(isUpgradedClientsData);
            if (isDBArchiveSubclient()) {
                rootNode.setArchiveView(true);
            } else if (isLogicalDumpSubclient()) {
                rootNode.setLogicalDumpView(true);
            }
            if (oraControlFileBackupPiece != null && !oraControlFileBackupPiece.isEmpty()) {
                rootNode.setOraControlFileBackupPiece(oraControlFileBackupPiece);
            }
            if (backupJob != null) {
                rootNode.setBackupJob(backupJob);
            }
            // Thanks to the placeholder from initCommCellAwareFields, dumpFilePanel is set here
            // even when no remote browse panel was built.
            RemoteBrowse remoteBrowse = dumpFilePanel.getRemoteBrowse();
            BrowseRequest request = dumpFilePanel.getbrowseRequest();
            if (remoteBrowse.isInitSuccessful()) {
                rootNode.setRemoteBrowse(remoteBrowse);
            }
            if (spBrowseType!=null  && spBrowseType == SharepointBrowseType.OfflineMining)
            {
                rootNode.setRemoteBrowse(remoteBrowse);
                rootNode.setBrowseRequest(request);
            }
            
            /* setting whether it's rp archive browse or not */
            rootNode.setRpArchiveBrowse(remoteBrowse.isArchiveRPBrowse());
            if (topBrowseNode != null) {
                rootNode.setBackupSetId(getBackupsetId());
            }
            
            rootNode.setSubclientBrowse(advancedOptionsPanel.includeMetaData());
            getExtendedOptions().setExtendedOption(90,
                            advancedOptionsPanel.includeMetaData());
            // Up to three sources set the subclient id, and the last one that applies wins: the
            // selection panel, then the data browser's subclient, then a subclient browse of app
            // type 128 outside history.
            if(documentumSubClientSelectionPanel != null && documentumSubClientSelectionPanel.isSubClientListSelected()) {
                rootNode.setDocumentumSubclientId(documentumSubClientSelectionPanel.getSubClientId());
            }
            if((dataBrowser != null) && (dataBrowser.getSubclientIdForBrowse() != null) && dataBrowser.getSubclientIdForBrowse().getId() > 0) {
                rootNode.setDocumentumSubclientId(dataBrowser.getSubclientIdForBrowse().getId());
            }
            
            if(appId == 128 && isSubclientBrowse && (!isBackupHistoryBrowse) && getSubClientIdForBrowse().getId() != 0){
               rootNode.setDocumentumSubclientId(getSubClientIdForBrowse().getId());
            } 

            if (GUIMessage.isExchangeOnePassAppType(appId)) {
                rootNode.setUserMailbox(userMailbox);
                rootNode.setBrowseFromIndividualMailbox(browseFromIndividualMailbox);
            }
            
            // For a discovered-client end-user browse on app type 106 that is neither a full VM
            // restore nor from an index V2 VM, only the child matching childClientGUID is added,
            // instead of populating all children.
            if (appId == 106 && endUserRestoreOperation == ClientNode.EndUserRestoreOperation.VIRTUAL_SERVER_DISCOVERED_CLIENTS && !fullVirtualMachineBackup && vsViewType != null
                    && !vsViewType.getIsBrowseFromIndexV2VM()) {
                rootNode.add(Utilities.getLogicalChild(rootNode.getClientNode().getChildVector(), childClientGUID));
                rootNode.setEndUserRestoreOperation(endUserRestoreOperation);
                rootNode.setChildClientGUID(childClientGUID);
            } else {
                rootNode.populateClientRootNode2();
            }
        }
        
        // Paging types use the advanced panel's size; FS live sync forces 1000, and Unix volume
        // level uses the global size. The preference stores pageSize before the Unix override:
        // with an advanced size of 500 and Unix volume level, the root gets the global size while
        // 500 is remembered.
        if (GUIMessage.isPagingSupported(getContext(), appId,
            (topBrowseNode!= null)? topBrowseNode.getEntity():null)) {
            int pageSize = advancedOptionsPanel.getPageSize();
            
            if(isFSLiveSync) {
                pageSize = 1000;
            }
            rootNode.setPageSize(pageSize);
            if(GUIMessage.isUnixAppType(appId) && volumeLevelBrowse.isSelected()) {
                rootNode.setPageSize(GUIMessage.getGlobalPageSize(getContext()));
            }
            UserPreferences.instance().setBrowserPageSize(pageSize);
        } else {
            rootNode.setPageSize(GUIMessage.getGlobalPageSize(getContext()));
        }
        
        // setting the media agents selected in the advanced options
        if (advancedOptionsPanel.getMediaAgentsPanel() != null) {
            // Copies the media agent, mount MA and FBR entity; the iSCSI and index servers are set
            // only when their id is positive.
            rootNode.setMediaAgentId(advancedOptionsPanel.getMediaAgentsPanel().getMediaAgent());

            IdNameItem mountMa = advancedOptionsPanel.getMediaAgentsPanel().getMountMa();
            if (mountMa != null) {
                rootNode.setMountMa(mountMa);
            }

            rootNode.setFbrUnixMAEntity(advancedOptionsPanel.getMediaAgentsPanel().getSelectedFBRMAEntity());
            
            IdNameItem scsiServer = advancedOptionsPanel.getMediaAgentsPanel().getScsiServer();
            if (scsiServer != null && scsiServer.getId() > 0) {
                rootNode.setISCSIServer(scsiServer);
            }

            IdNameItem indexServer = advancedOptionsPanel.getMediaAgentsPanel().getIndexServer();
            if (indexServer != null && indexServer.getId() > 0) {
                rootNode.setIndexServer(indexServer);
            }
        }
        
               

        // The copy precedence from the advanced options is only applied when this is not an end user restore
        if (endUserRestoreOperation == ClientNode.EndUserRestoreOperation.NONE) {
            rootNode.setCopyPrecedence(advancedOptionsPanel.getCopyPrecedence());
        }

        /*
         * Creating criteria list that is already added by user
         */
        if (filterBasePanel != null) {
            ArrayList criteriaList = filterBasePanel.getCriteriaList();
            if (criteriaList.size() != 0) {
                try {
                    rootNode.setCriteiaList(criteriaList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        rootNode.setIsBrowseVolumesOptionApplicable(isBrowseVolumesOptionApplicable());
        
        // Extended option 88 follows the live browse checkbox, except for app type 106, where it
        // is always cleared.
        if(appId == 106) {
            getExtendedOptions().setExtendedOption(88,
                    false);
        } else {
            getExtendedOptions().setExtendedOption(88,
                    advancedOptionsPanel.getLiveBrowseCB().isSelected());
        }
        rootNode.setExtendedOptions(
               getExtendedOptions());
        if (endUserRestoreOperation == ClientNode.EndUserRestoreOperation.NONE)
        {
            rootNode.setLiveBrowse(advancedOptionsPanel.getLiveBrowseCB().isSelected());
        }
        
        /*
         * Granular browse options for SQL
         */
        if(topBrowseNode instanceof CVSqlInstanceNode  || topBrowseNode instanceof CVSqlSubclientNode || 
	        (topBrowseNode != null && topBrowseNode.getParent() instanceof CVSqlInstanceNode) || applicationType == 81){
             
            // These apply when the top node is a SQL instance or subclient, its parent is an
            // instance, or applicationType is 81; instance recovery is recorded only on the SQL
            // restore path.
            rootNode.setSQLGranularBrowseType(advancedOptionsPanel.getSQLGranularBrowseType());
            rootNode.setIncludeSqlSystemDatabases(advancedOptionsPanel.isIncludeSqlSystemDatabasesSelected());
            if(isSQLRestoreOptionsApplicable) {
            	rootNode.setInstanceRecoveryForSql(this.sqlIntendedRestoreType == SQLIntendedRestoreType.INSTANCE_RECOVERY);
            }
            rootNode.setShowDeletedItems(advancedOptionsPanel.showDeletedItems());
        }
        if(isSalesforceCloudApp()) {
            rootNode.setMetadataView(metadataView);
        }
        rootNode.setIsFSLiveSync(isFSLiveSync);
        rootNode.setIsFSBlockLevelSubclient(isFSBlockLevelSubclient);
        return rootNode;
    }
    
    @Override
    public IContext getContext() {
        return context;
    }
    
    @Override
    public CvEntity getCvEntity() {
        // Virtual server entities are replaced by the parent VM instance entity when its client,
        // application and instance ids are all positive. Discovered-client end-user browses and
        // index V2 clients use the node's own entity, and without a top node the PDialog default
        // applies.
        if (topBrowseNode != null) {
            if (topBrowseNode.getEntity() != null
                    && GUIMessage.isVirtualServerIDA(topBrowseNode.getEntity().getApplicationId())) {
                CvEntity parentVMinstanceEntity = null;
                if ((endUserRestoreOperation == ClientNode.EndUserRestoreOperation.VIRTUAL_SERVER_DISCOVERED_CLIENTS)
                        || ClientsUtil.getInstance(context).isIndexingV2VSA(topBrowseNode.getEntity().getClientId())) { //For end user the entity is taken from the same instance
                    parentVMinstanceEntity = topBrowseNode.getEntity();
                } else {
                    parentVMinstanceEntity = Utilities.getParentVMinstanceEntity(topBrowseNode.getEntity());
                }
                
                if (parentVMinstanceEntity != null && parentVMinstanceEntity.getClientId() > 0
                        && parentVMinstanceEntity.getApplicationId() > 0 && parentVMinstanceEntity.getInstanceId() > 0) {
                    return parentVMinstanceEntity;
                }
            }
            return topBrowseNode.getEntity();
        }
        return super.getCvEntity();
    }
    
    public DataBrowser getDataBrowser() {
        return dataBrowser;
    }
    
    @Override
    public String getDialogClassName() {
        String dialogClassName = "BrowseOptionDialogBeta";
        // The help class name changes when the title equals the LIST_MEDIA string.
        if (getTitle().equals(StringBank.LIST_MEDIA.getI18n())) {
            dialogClassName = "ListMediaDialog";
        }
        return dialogClassName;
    }
    
    @Override
    public RestoreTaskExtendedOptions getExtendedOptions() {
        return extendedOptions;
    }
    
    /**
     * Rules run in order, and the first match returns 0, meaning no lower bound. Matches are:
     * version 10+ app type 78 outside a farm; job browse of app 5 at log or differential level;
     * job browse of 106 at incremental or differential level; ExDB 11+ history with full cycle or
     * V2; job snapshot of 125 or 104; synthetic 125. Otherwise: the stored start for job browse, 0
     * for latest or SQL time, else trp's start.
     */
    protected int getFromTime() {

        if (is10orMoreSharepointClient() && (!isSharePointFarm() || !Utilities.isFindForFarmEnabled())) {
            return 0;
        }
        if (isForJobBasedBrowse && appId == 5 && (isbackuphistoryForLog || isbackuphistoryJobDifferencial)) {
            return 0;
        }
        if (isForJobBasedBrowse && appId == 106 && (isbackuphistoryJobIncremental || isbackuphistoryJobDifferencial)) {
            return 0;
        }
        if (is11ExDbIncrementalDiffBrowse() && ( advancedOptionsPanel.isShowFullCycleSelected() || isExdbV2Backup())) {
            return 0;
        }
        if (isForJobBasedBrowse && isSnapshotBackupJob && (appId == 125 || appId == 104)) {
            return 0;
        }
        if (isbackuphistoryJobSynthetic && appId == 125) {
            return 0;
        }
        if (isForJobBasedBrowse) {
            return fromTime;
        }
        return browseLatestOption.isSelected() ? 0
            : (browseTimeOption.isSelected() && isSQLRestoreOptionsApplicable) ? 0 : trp.getFromTime();
    }
    
    /**
     * Only SharePointV2 subclient and application nodes count as a farm; getFromTime and
     * disableStartTime use this.
     */
    protected boolean isSharePointFarm() {
        if (topBrowseNode instanceof SharePointV2SubClientNode || topBrowseNode instanceof SharePointV2ApplicationNode) {
            return true;
        }
        return false;
    }
    
    @Override
    public GregorianCalendar getGTime() {
        return trp.getGTime();
    }
    
    /**
     * Lazy like getAppId: once the value is not -1 it sticks. A CVSqlApplicationNode resolves to
     * 0, and app type 134 with a data browser takes the instance of the browser's top node.
     */
    public int getInstanceId() {
        if (instanceId != -1)
            return instanceId;

        if (topBrowseNode != null) {
            if ((topBrowseNode instanceof NotesDBBackupSetNode) || (topBrowseNode instanceof DB2BackupSetNode))
                instanceId = ((CommNetTreeNode) topBrowseNode.getParent()).getId();
            else {
                if (topBrowseNode instanceof SybaseInstanceNode) {
                    instanceId = ((SybaseInstanceNode) topBrowseNode).getId();
                } else if (topBrowseNode instanceof MySqlInstanceNode) {
                    instanceId = ((MySqlInstanceNode) topBrowseNode).getId();
                } else if (topBrowseNode instanceof HSMInstanceNode) {
                    instanceId = topBrowseNode.getId();
                } else if (topBrowseNode instanceof CVSqlInstanceNode) {
                    instanceId = ((CVSqlInstanceNode) topBrowseNode).getId();
                } else if (topBrowseNode instanceof CVSqlApplicationNode) {
                    instanceId = 0;
                } else if (dataBrowser != null && applicationType == 134) {
                    instanceId = dataBrowser.getTopBrowseNode().getInstanceId();
                } else {
                    CvEntity entity = topBrowseNode.getEntity();
                    if (entity != null) {
                        instanceId = entity.getInstanceId();
                    }
                }
            }
        }

        return instanceId;
    }
    
    public JPanel getMainPanel() {
        return mainPanel;
    }
    
    /**
     * Also points the topBrowseNode field at its argument. The entity's app id, or else the
     * parent's id, is the default; a DB2 backup set uses the grandparent's id, and
     * application-level nodes use their own id.
     */
    private int getParentAppId(CommNetTreeNode topBrowseNode1) {
        topBrowseNode = topBrowseNode1;
        int parentAppId = -1;
        if(topBrowseNode.getEntity() != null) {
            parentAppId = topBrowseNode.getEntity().getApplicationId();
        }
        else if(topBrowseNode.getParent()!= null) {
            parentAppId =  ((CommNetTreeNode)topBrowseNode.getParent()).getId() ;
        }

        if (topBrowseNode instanceof DB2BackupSetNode) {
            parentAppId = ((CommNetTreeNode) topBrowseNode.getParent().getParent()).getId();
        } else if (topBrowseNode instanceof XdbApplicationNode) {
            parentAppId = topBrowseNode.getId();
        } else if (topBrowseNode instanceof CVSqlApplicationNode) {
            parentAppId = topBrowseNode.getId();
        } else if (topBrowseNode instanceof CVSqlInstanceNode) {
            parentAppId = ((CVSqlInstanceNode) topBrowseNode).getApplicationId();
        } else if(topBrowseNode instanceof ApplicationNode || topBrowseNode instanceof XmbArchiverApplicationNode) {
            parentAppId = topBrowseNode.getId();
        }
        return parentAppId;
    }
    
    /**
     * Builds the client root and walks down from it to the node where the browse should start,
     * pruning sibling branches with hideNodes so that only the selected instance or backup set
     * shows. The branch taken depends on the top node's class and the resolved appId, and
     * subclient ids are attached along the way. At the end the resolved appId is stored in
     * applicationType.
     */
    public CommNetTreeNode getRoot() {
        BaseFrame.instance().setFullBusyCursor();

        // update the browse time in the client node for end user UI.
        if (RuntimeContext.instance().isEndUserEnabled() ) {
            // End-user mode announces the chosen times, with null standing for latest and for no
            // start when getToTime or getFromTime returns 0.
            SimpleTimeZone tz = (browseTimeChooserPl != null && isSQLRestoreOptionsApplicable) ? browseTimeChooserPl.getSelectedTimeZone() : trp.getSelectedTimeZone();
            GregorianCalendar toTime =null;
            if (getToTime() != 0) {
            	toTime = (browseTimeChooserPl != null && isSQLRestoreOptionsApplicable) ?browseTimeChooserPl.getGTime() : trp.getGTime();
            }
            GregorianCalendar fromTime = null;
            if (getFromTime()!= 0) { 
            	fromTime = (browseTimeChooserPl != null && isSQLRestoreOptionsApplicable) ?browseTimeChooserPl.getEmptyGTime() : trp.getGFromTime();
            }
            
            BrowseEvent be = new BrowseEvent(this);
            be.setFromTime(fromTime);
            be.setToTime(toTime);
            be.setTZ(tz);

            // get the event fired
            browseClass.fireBrowseEvent(be);
            
            // noteslistener execs the change in the eclient GUI
            if (clientNode != null)
                NotesGUI.instance(getContext()).changeTime(clientNode.getName(), be.getFromTime(), be.getToTime());
        }

        ClientRootNode2 clientRoot = getClientRoot();
        CommNetTreeNode node = clientRoot;
        // Full cycle is recorded on the root for isExchangeDBAppType types on 11+ clients when it
        // is selected.
        if ( is11OrMoreClient() && GUIMessage.isExchangeDBAppType(appId) && advancedOptionsPanel.isShowFullCycleSelected()) {
            clientRoot.setShowFullCycle(true);
        }
        if ( advancedOptionsPanel.isbrowseCopyPrecedenceOptionSelected() ) {
            clientRoot.setCopyPrecedence( advancedOptionsPanel.getCopyPrecedence() );
        }
        clientRoot.setJobId(jobId);
        clientRoot.setSubClientIdForBrowse(getSubClientIdForBrowse().getId());

        clientRoot.setCommcellIdOfJob(commcellIdOfJob);
            
        // set command line backup/restore info
        if ( ( topBrowseNode != null ) && ( GUIMessage.isDB2AppType(appId) || GUIMessage.isOracleAppType(appId) ) ) {
            // Command-line job trees take their instance and backup set scope from the node; for
            // isDB2AppType types the backup set name is kept to label the instance node.
            if ( topBrowseNode.getUserObject().equals("(command line)") ) { // command line job tree
                clientRoot.setCmdLineBackupRestore(true);
                clientRoot.setBackupSetId(topBrowseNode.getBackupSetId());
                clientRoot.setInstanceIdForCommandLine(topBrowseNode.getInstanceId());
                clientRoot.setCurrentScopeNodeWith(appId, topBrowseNode.getInstanceId(), (topBrowseNode.getBackupSetId()));
                
                if ( GUIMessage.isDB2AppType(appId) ) {
                    db2BackupsetNameForCmdLineByJob = topBrowseNode.getEntity().getBackupsetName();
                }
            }
        }
        
        // don't browse for reference copy
        if (isRefCopyPreview()) {
            return node;
        }
        
        // Navigation calls getChildOfId level by level: client root, app type, instance, backup
        // set. The file system step and the chain that follows are separate if statements, so a
        // file system node can take one more step below.
        if ( topBrowseNode != null ) {
            if ( topBrowseNode instanceof HSMBrowseDriveNode || topBrowseNode instanceof HSMBrowseDirNode ){
                //do nothing, no extra branches needed
            } else if ( topBrowseNode instanceof UnixFsBrowseRootNode
                    || topBrowseNode instanceof BrowseDirNode
                    || topBrowseNode instanceof BrowseDriveNode ) { // file system branches
                if ( ! (GUIMessage.isDocumentumIda(appId) || appId == 64) ) {
                    node = node.getChildOfId( appId ); // iDa
                }
            }
            
            // An OInstanceNode starts at its app node, pruned so that only the instance remains.
            if ( topBrowseNode instanceof OInstanceNode ) {
                node = node.getChildOfId( appId );//oracle
                hideNodes(node);
            } else if (topBrowseNode instanceof HanaBackupsetNode) {
                CommNetTreeNode appNode = node.getChildOfId( appId );
                hideNodes(appNode);
                node = appNode.getChildOfId( instanceId ); // hana
            } else if (appId == 134) {
                // For app type 134, the step to the app node happens only when the root's entity
                // has no app id. The app node is then pruned, the instance entered, and for the
                // SALESFORCE instance type the backup set too; getClientRoot filled backupsetId
                // beforehand.
                if (node.getEntity() == null || node.getEntity().getApplicationId() == 0) {
                    node = node.getChildOfId( appId ); // iDa
                }
                hideNodes(node);
                node = node.getChildOfId( instanceId ); // instance
                
                // navigate to the appropriate leaf node
                if ( CloudAppsInstanceType.SALESFORCE == CloudAppClientUtils.getCloudInstanceType( getContext(), clientNode.getId(), instanceId ) ) {
                    node = node.getChildOfId( backupsetId );
                }
            } else if ( appId == 64 ) {
                // For app type 64, a HADOOP instance node becomes the start, and a user browse
                // path is applied when the instance is an FsBrowseBackupSetNode.
                node = node.getChildOfId( appId ); // iDa
                hideNodes(node);
                CommNetTreeNode instNode = node.getChildOfId( instanceId );
                if (instNode != null) {
                    instNode.subClientIdForBrowse = getSubClientIdForBrowse().getId();
                	if ( instNode instanceof DistributedInstanceNode ) {
                		if( ((DistributedInstanceNode)instNode).getInstanceVendor() == DistributedClusterType.HADOOP ) {
                			node = instNode;
                		}
                	}
                	if( advancedOptionsPanel.canSpecifyBrowsePath()
                            && advancedOptionsPanel.getBrowsePath()!=null && advancedOptionsPanel.getBrowsePath().trim().length()>0
                            && instNode instanceof FsBrowseBackupSetNode ) {
                		//get the browse path set by user
                		((FsBrowseBackupSetNode)instNode).setStartBrowsePath(advancedOptionsPanel.getStartBrowsePath());
                    }
                }
            } else if ( topBrowseNode instanceof ClientApplicationTypeNode ) {
                // Application-level nodes: a SQL app node steps to its app, a SqlBackupSetNode
                // keeps the root and resets appId to applicationType, a SharePointV2 node on 8.0+
                // clients goes to its backup set after populating and pruning, and other nodes
                // populate and step to the app.
                if ( topBrowseNode instanceof CVSqlApplicationNode ) {
                    node = node.getChildOfId( appId ); // iDa
                } else if (topBrowseNode instanceof SqlBackupSetNode) {
                    appId = applicationType;
                }
    			else if ( topBrowseNode instanceof SharePointV2ApplicationNode ) {
    				CvEntity ent = topBrowseNode.getEntity();
    				if (ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(ent.getClientId())) {
	    				node.populate();
	                    CommNetTreeNode appNode = node.getChildOfId( ent.getApplicationId() );
	                    appNode.populate();
	    				hideNodes(appNode);
	
	    				CommNetTreeNode bsetNode = appNode.getChildOfId( ent.getBackupsetId() );
	                    node = bsetNode;
    				} else {
	    				node.populate();
	    				CommNetTreeNode appNode = node.getChildOfId( ent.getApplicationId() );
	                    node = appNode;
    				}
    			}
                else {
                    node.populate();
                    node = node.getChildOfId( appId ); // iDa
                }                
            } else if ( topBrowseNode instanceof NotesDBBackupSetNode || topBrowseNode instanceof DB2BackupSetNode ) {
                // go to the backup set under the instance
                CommNetTreeNode instNode = node.getChildOfId( appId ).getChildOfId( instanceId );
                hideNodes(instNode);
                node = instNode.getChildOfId( topBrowseNode.getId() );
                if (getSubClientIdForBrowse().getId() != 0) {
                    node.subClientIdForBrowse = getSubClientIdForBrowse().getId();
                }
            } else if ( topBrowseNode instanceof SybaseInstanceNode ) { 
                // Sybase instance nodes step to the app and then to the instance, without pruning.
                CommNetTreeNode appNode = node.getChildOfId( appId ); // Sybase iDa
                node = appNode.getChildOfId( instanceId );
            } else if ( topBrowseNode instanceof PostgreSQLInstanceNode || topBrowseNode instanceof PostgreSQLBackupSetNode
                    || topBrowseNode instanceof DbSubClientNode
                    || topBrowseNode instanceof OSubClientNode
                    || appId == 125 || appId == 61
                    || topBrowseNode instanceof MySqlInstanceNode || topBrowseNode instanceof MySqlSubClientNode ) {
                // go to the instance node
                CommNetTreeNode appNode = node.getChildOfId( appId );
                // For these database nodes, the app's children are pruned to the instance, which
                // then becomes the start.
                hideNodes(appNode);
                node = appNode.getChildOfId( instanceId );
          } else if (topBrowseNode instanceof SybaseIQInstanceNode) { 
        	  CommNetTreeNode appNode = node.getChildOfId( appId ); // Sybase iDa
              node = appNode.getChildOfId( instanceId );
          } else if ( topBrowseNode instanceof W2KXdbSubClientNode ) {
              node = node.getChildOfId( appId );
          } else if (topBrowseNode instanceof InstanceNode) {
              // Records the instance-level subclient on the top node; when no subclient is chosen,
              // the subclient panel's choice is used instead.
              node = node.getChildOfId( appId ); // iDa
              
              //Set the instance level subclient id for browse
              topBrowseNode.setSubClientIdForBrowse(getSubClientIdForBrowse().getId());

              // allow documentum subclient selection for 
              // subclient level browse from restore menu
              if (getSubClientIdForBrowse().getId() == 0 && clientRoot.getDocumentumSubclientId() != 0) {
            	  clientRoot.setSubClientIdForBrowse(clientRoot.getDocumentumSubclientId());
              }

          } else if ( topBrowseNode instanceof DocumentumSubClientNode ) {
                // The backup set step happens from the restore menu (no panel) or when the panel's
                // subclient list is selected; the subclient id is copied in the same cases when it
                // is not 0.
                node = node.getChildOfId( appId ); // iDa

                // navigate to the appropriate leaf node
				if (documentumSubClientSelectionPanel == null /* From restore menu */) {
                    node = node.getChildOfId( ((DocumentumSubClientNode)topBrowseNode).getBackupSetId() );
                }
				else if (documentumSubClientSelectionPanel.isSubClientListSelected()) {
                    node = node.getChildOfId( ((DocumentumSubClientNode)topBrowseNode).getBackupSetId() );
				}
	
	            if (documentumSubClientSelectionPanel == null /* From restore menu */) {
	            	if (getSubClientIdForBrowse().getId() != 0)
	                    //only subclient selected
	                	node.subClientIdForBrowse = getSubClientIdForBrowse().getId();
				} else if (getSubClientIdForBrowse().getId() != 0 &&
						documentumSubClientSelectionPanel.isSubClientListSelected()) {
	                //only subclient selected
	                node.subClientIdForBrowse = getSubClientIdForBrowse().getId();
				}
			} else if ( (appId == 600) || (appId == 603) || (appId == 605) ) {
				// App types 600, 603 and 605 go to the top node's backup set and turn on the
				// browse chart.
				node = node.getChildOfId( appId ).getChildOfId(topBrowseNode.getBackupSetId());
                node.setEnableBrowseChart(true);
			} else if ( topBrowseNode instanceof NotesDocSubClientNode ) {
				// A NotesDocSubClientNode goes through app, instance and backup set, prunes, and
				// records the subclient.
				node = node.getChildOfId( appId ).getChildOfId( instanceId ).getChildOfId(topBrowseNode.getBackupSetId());
                hideNodes(node);
				node.subClientIdForBrowse = getSubClientIdForBrowse().getId();
            } else if ( topBrowseNode instanceof NotesDBSubClientNode && instanceId > 0) {
                // A NotesDBSubClientNode with a positive instance id prunes under the instance
                // and, when backup sets are supported, also marks the subclient on its backup set
                // node.
                node = node.getChildOfId( appId ).getChildOfId( instanceId );
                hideNodes(node);
                if (getSubClientIdForBrowse().getId() != 0) {
                    //only subclient selected
                    node.subClientIdForBrowse = getSubClientIdForBrowse().getId();
                	
                    if (Utilities.isBackupsetSupported(appId) )
                    	//Browsing notesdb at subclient level
                    	node.getChildOfId( ((NotesDBSubClientNode)topBrowseNode).getBackupSetId() ).setSubClientIdForBrowse(getSubClientIdForBrowse().getId());
                    }
            } else if ( topBrowseNode instanceof CVSqlInstanceNode ||
                    ( instanceId > 0 && Utilities.isInstanceSupported( getContext(), appId, clientRoot.getClientNode().getEntity().getClientId() ) ) ) {

            	// browse for a specific instance
                clientRoot.setActualRefTime(getToTime());

                // Generic branch for a CVSqlInstanceNode or any type with instance support.
                // Pruning is skipped for HSM subclient or backup set nodes and for a VS instance
                // on app type 106. A command-line DB2 job browse empties the instance node and
                // labels it with the backup set name.
                boolean getInstOnly = false;
                // App type 58 at an HSM application node goes straight to the instance and skips
                // the later instance step.
                if ( instanceId > 0 && node instanceof HSMBrowseApplicationNode && 58 == appId) {
                	node = node.getChildOfId( instanceId ); // hsm instance level node
                	getInstOnly = true;
                }
                else {
                    node = node.getChildOfId( appId ); // iDa class level nodes
                }
                
				if ( appId == 134 ) {
					hideNodes(node);
				}
				
            	if (GUIMessage.isDocumentumIda(appId) )
            		node = node.getChildOfId( backupsetId );
            	else if (getInstOnly == false)
            		node = node.getChildOfId( instanceId );
                
                if (node != null) {
                	if (allowNodes(topBrowseNode) == false && (!(topBrowseNode instanceof VSInstanceNode) || appId != 106)) {
                		hideNodes( node );
                	}
                }

                // delete all nodes that are not pertinent to correct list in right hand panel
                if ( GUIMessage.isDB2AppType(appId) && isCmdLineBkpRestore && isForJobBasedBrowse  && (node instanceof DB2BrowseInstanceNode) ) {
                    ((DB2BrowseInstanceNode)node).setUserObject(db2BackupsetNameForCmdLineByJob);
                    node.removeAll();
                }
                
                // The backup set step happens only when that child exists; otherwise the start
                // stays at the instance.
                if ( Utilities.isBackupsetSupported(appId) && getBackupsetId() != -1 ) {
                    if (node.getChildOfId( getBackupsetId() ) != null) {
                        node = node.getChildOfId( getBackupsetId() );
                    }
                }
                
                if (getSubClientIdForBrowse().getId() != 0 && node != null) {
                    //only subclient selected
                    node.subClientIdForBrowse = getSubClientIdForBrowse().getId();
                }
			
            } else if (topBrowseNode instanceof CommNetBrowserRootNode) {
                    // A browser root node is used as it is, and the client root built above is not
                    // returned.
                    node = topBrowseNode;
            }
            else {
                // bs is the id of the level that holds the browse point: the node itself, or its
                // parent for subclients and history browses; a SharePointV2 subclient uses the
                // parent's actual id.
                int bs = topBrowseNode.getId();

                if ( topBrowseNode instanceof SubClientNode || this.isBackupHistoryBrowse) {
                    bs = ((CommNetTreeNode)topBrowseNode.getParent()).getId();
                }
                // for SharePoint V2 use the parent's actual id
                if (topBrowseNode instanceof SharePointV2SubClientNode) {
                	bs = ((CommNetTreeNode)topBrowseNode.getParent()).getActualId();
                }
                if (topBrowseNode instanceof XmbSubClientNode)
                    bs = ((CommNetTreeNode)topBrowseNode.getParent()).getId();
                if (topBrowseNode instanceof HSMSubClientNode)
                    bs = ((CommNetTreeNode)topBrowseNode.getParent()).getId();

                // The app node's class picks the step. Archiver and PB types go to the backup set
                // when supported; NAS, TT, live sync, app aware, Unix and AD browse types prune
                // and then step to bs; proxy and image types stay at the app node; all others step
                // to bs.
                CommNetTreeNode appNode = node.getChildOfId( appId ); // iDa classes
                if (appNode instanceof XmbArchiverBrowseAppTypeNode || appNode instanceof XPBBrowseAppTypeNode ) {
                    node = node.getChildOfId( appId ); // iDa class
                    if ( Utilities.isBackupsetSupported(appId)
                            && bs != -1) {
                        if (node.getChildOfId( bs ) != null)
                            node = node.getChildOfId( bs );
                    }
                    if (appNode instanceof XPBBrowseAppTypeNode) {
                        hideNodes(appNode);
                    }
                } 
                // hide the other nodes of the agent and go to the selected one
                else if (appNode instanceof NasBrowseAppTypeNode
                        || appNode instanceof TTBrowseAppTypeNode ||
                        appNode instanceof VSLiveSyncBrowseAppTypeNode ||
                        appNode instanceof VSAppAwareBrowseAppTypeNode || appNode instanceof UnixBrowseAppTypeNode || appNode instanceof ADBrowseAppTypeNode) {                    
                    hideNodes(appNode);
                    node = appNode.getChildOfId( bs ); // iDa instances
                }
                else if(AppTypes.APPGRP_ProxyHostImageLevelIDA.isIdExists(appId)
                		|| AppTypes.APPGRP_ProxyHostOnlyAppType.isIdExists(appId)
                		|| (AppTypes.APPGRP_ImageIDA.isIdExists(appId) && ((appNode instanceof ImageFSBrowseAppTypeNode) 
                               || (appNode instanceof ServerlessBrowseAppTypeNode) || (appNode instanceof TimeFinderW2KBrowseAppTypeNode)))) {
                    node = node.getChildOfId( appId ); // iDa instances                 
                }else {
                    if (appNode != null) {
                        node = appNode.getChildOfId( bs ); // iDa instances
                    }
                }
                
                // set file system browse options
                if ( ( AppTypes.APPGRP_UnixFileSystem.isIdExists(appId) || GUIMessage.isW2KFileSystemAppType(appId) || GUIMessage.isNasAppType(appId) ) && enableBrowseChart ){
                    node.setEnableBrowseChart(true);
                }
                if (node != null && getSubClientIdForBrowse().getId() > -1) {
                    //only subclient selected
                    node.subClientIdForBrowse = getSubClientIdForBrowse().getId();
                }
                // Every FsBrowseBackupSetNode under the app node receives the user's start path;
                // appNode must exist at this point.
                if(advancedOptionsPanel.canSpecifyBrowsePath() 
            			&& advancedOptionsPanel.getBrowsePath()!=null && advancedOptionsPanel.getBrowsePath().trim().length()>0) {
                	//set, if user selected to see the browse path
            		for(int index=0;index< appNode.getLogicalChildCount();index++) {
            			CommNetTreeNode tmp = appNode.getLogicalChildAt(index);            			
            			if(tmp instanceof FsBrowseBackupSetNode){
            				//set the start browse path
            				((FsBrowseBackupSetNode)tmp).setStartBrowsePath(advancedOptionsPanel.getStartBrowsePath());
            			}
            		}
            	}                
            }
        }                
        // applicationType takes the resolved appId, so getAppID and the DataBrowser set up
        // afterwards see the resolved type.
        clientRoot.setActualRefTime(getToTime());
        applicationType = appId;
         BaseFrame.instance().resetFullBusyCursor();
         
         if ( node != null )
             node.setEZOperation(showEmbedded);
         
         if ( advancedOptionsPanel.isbrowseCopyPrecedenceOptionSelected() ) {
         }

         if (node instanceof XPBBrowseBackupSetNode){
        	 if( spBrowseType != null && spBrowseType == SharepointBrowseType.OfflineMining ){
        	    ((XPBBrowseBackupSetNode)node).setSharepointAgentVersion(sharepointAgentVersion);		 
        	 }
         }
         return node;
    }
	private boolean allowNodes(CommNetTreeNode node) {
		return ((node instanceof HSMSubClientNode) || (node instanceof HSMBackupSetNode));
	}


	public IdNameItem getSubClientIdForBrowse() {
		return subClientIdForBrowse;
	}


	/**
	 * The message depends on which times are set. Both null: latest data. Only fromTime: data from
	 * that time. Only toTime: the start is rebuilt from getFromTime, giving a range or, when it is
	 * 0, a single time. Both: a range, whose calendars a job browse overwrites with the stored
	 * seconds. The SQL path adds the intended restore type text.
	 */
	public String getTitleString(CommNetTreeNode clientName, GregorianCalendar toTime, GregorianCalendar fromTime, SimpleTimeZone simpleTimeZone) {
		String titleString = "";
		String toTimeString, fromTimeString;
		String client = clientNode.toString();
		String restoreTypeStr = "";
		if(isSQLRestoreOptionsApplicable) {
			restoreTypeStr = sqlIntendedRestoreType == SQLIntendedRestoreType.RESTORE_IN_PLACE ? RestoreStringBank.SQL_Restore_In_Place.getI18n()
					: sqlIntendedRestoreType == SQLIntendedRestoreType.RESTORE_OUT_OF_PLACE ? RestoreStringBank.SQL_Restore_Out_Place.getI18n()
							: sqlIntendedRestoreType == SQLIntendedRestoreType.RESTORE_TO_DISK ? RestoreStringBank.SQL_Restore_To_Disk.getI18n() 
									: sqlIntendedRestoreType == SQLIntendedRestoreType.ADVANCED_RESTORE ? RestoreStringBank.SQL_Advanced_Restore.getI18n()
											:	RestoreStringBank.SQL_Instance_Recovery.getI18n();
		}
		if (toTime == null) {
			if (fromTime == null) {
				if(isSQLRestoreOptionsApplicable)
					titleString = MessageFormat.format(SqlStringBank.SQL_Latest_Data_With_Restore_Type.getI18n(), client, restoreTypeStr);
				else
					titleString = MessageFormat.format(StringBank.THE_LATEST_DATA_1.getI18n(), client);
			} else {
				fromTimeString = getFormatedDate(fromTime,simpleTimeZone);
				titleString = MessageFormat.format(StringBank.DATA_FOR_4.getI18n(), client, fromTimeString, simpleTimeZone.getID());
			}
		} else if (fromTime == null) {
			toTimeString = getFormatedDate(toTime,simpleTimeZone);
			// Cloned so that clear() leaves the caller's calendar untouched.
			GregorianCalendar fTime = (GregorianCalendar) toTime.clone();
			fTime.clear();
			// Converts seconds to milliseconds in long arithmetic: 90 seconds becomes 90,000 ms,
			// while an int product would overflow above 2,147,483 seconds.
			fTime.setTimeInMillis(getFromTime() * 1000L);
			if (fTime.getTimeInMillis() == 0) {
				if(isSQLRestoreOptionsApplicable)
					titleString = MessageFormat.format(SqlStringBank.SQL_To_Time_With_Restore_Type.getI18n(), client, toTimeString, simpleTimeZone.getID(), restoreTypeStr);
				else
					titleString = MessageFormat.format(StringBank.DATA_FOR_3.getI18n(), client, toTimeString, simpleTimeZone.getID());
			} else {
				fromTimeString = getFormatedDate(fTime,simpleTimeZone);
				if(isSQLRestoreOptionsApplicable)
					titleString = MessageFormat.format(SqlStringBank.SQL_To_Time_With_Restore_Type.getI18n(), client, toTimeString, simpleTimeZone.getID(), restoreTypeStr);
				else
					titleString = MessageFormat.format(StringBank.DATA_FOR_2.getI18n(), client, fromTimeString, toTimeString, simpleTimeZone.getID());

			}
		} else {
			// These calendars are changed in place, so the caller's objects end up holding the job
			// times.
			if(isForJobBasedBrowse){
				toTime.clear();
				toTime.setTimeInMillis(getToTime() * 1000L);
				fromTime.clear();
				fromTime.setTimeInMillis(getFromTime() * 1000L);
			}
			toTimeString = getFormatedDate(toTime,simpleTimeZone);
			fromTimeString = getFormatedDate(fromTime,simpleTimeZone);
			titleString = MessageFormat.format(StringBank.DATA_FOR_2.getI18n(), client, fromTimeString, toTimeString, simpleTimeZone.getID());
		}
		return titleString;
	}
	// Maps a client or CommServe time zone id to the matching CVTimezone
	private TimeZone getTimeZoneFromClientTimeZone(TimeZone simpleTimeZone){
		// Strips a leading Client_Time_Zone or CommServe_Time_Zone label plus one space from the
		// ID and looks up the rest. For example, an ID made of the client label, a space and Z
		// yields the CVTimezone whose ID is Z. IDs without either label are returned unchanged,
		// and an unmatched name gives null.
		CVTimezone clientTimeZone=null;
		String givenTimeZone=simpleTimeZone.getID();
		if(simpleTimeZone.getID().startsWith(CteStringBank.Client_Time_Zone.getI18n()+" ")){
			String clientTimeZn=CteStringBank.Client_Time_Zone.getI18n()+" ";
			int timeZonePos = simpleTimeZone.getID().indexOf(CteStringBank.Client_Time_Zone.getI18n()+" ");
			// startsWith already put the label at index 0, so the name begins right after the
			// label and its space.
			if(timeZonePos>-1){
				givenTimeZone = simpleTimeZone.getID().substring(timeZonePos + clientTimeZn.length());
			}
		}else if(simpleTimeZone.getID().startsWith(CteStringBank.CommServe_Time_Zone.getI18n()+" ")){
			String clientTimeZn=CteStringBank.CommServe_Time_Zone.getI18n()+" ";
			int timeZonePos = simpleTimeZone.getID().indexOf(CteStringBank.CommServe_Time_Zone.getI18n()+" ");
			if(timeZonePos>-1){
				givenTimeZone = simpleTimeZone.getID().substring(timeZonePos + clientTimeZn.length());
			}
		}else{
			return simpleTimeZone;
		}
		
		for (Iterator iterator = Application.instance().getTimezones().values().iterator();iterator!=null && iterator.hasNext();) {
			Object object = iterator.next();
			if(object instanceof CVTimezone){
				CVTimezone cvTimeZone=(CVTimezone) object;
				if(cvTimeZone.getID().equals(givenTimeZone)){
					clientTimeZone=cvTimeZone;
					break;
				}
			
		}
		}
		return clientTimeZone;
	}

	// Looks up the CVTimezone with the given id
	private TimeZone getTimeZoneFromClientTimeZone(String givenTimeZone) {
		// Returns the first CVTimezone whose ID equals the name, or null; generateGraphics passes
		// the result as it is to the time panels.
		CVTimezone clientTimeZone=null;
		for (Iterator iterator = Application.instance().getTimezones().values().iterator();iterator!=null && iterator.hasNext();) {
			Object object = iterator.next();
			if(object instanceof CVTimezone){
				CVTimezone cvTimeZone=(CVTimezone) object;
				if(cvTimeZone.getID().equals(givenTimeZone)){
					clientTimeZone=cvTimeZone;
					break;
				}	
		}
		}
		return clientTimeZone;
	}

	/**
	 * isOracleAppType types first map the zone through the label lookup. With the user date
	 * format, the time is formatted from epoch seconds (milliseconds divided by 1000); otherwise a
	 * short DateFormat is used. In end-user mode no zone is applied: displayTimeZn stays null and
	 * DateFormat keeps its default zone.
	 */
	private String getFormatedDate(GregorianCalendar gregorianCalendar,SimpleTimeZone simpleTimeZone) {
		String dateString = "";
		TimeZone clientTimeZone=null;
		if(GUIMessage.isOracleAppType(getAppId())){
			clientTimeZone=getTimeZoneFromClientTimeZone(simpleTimeZone);
		}
		if ( DateUtilities.useUserDateFormat ) {
			String dateTimePattern = DateUtilities.instance().getUserSpecificDateAndTimeFormat();
			TimeZone displayTimeZn = null;
			if (!RuntimeContext.instance().isEndUserEnabled()) {
				if(clientTimeZone!=null){
					displayTimeZn = clientTimeZone;
				}else
				displayTimeZn =  simpleTimeZone;
			} 
			dateString = DateUtilities.getFormattedDate( (gregorianCalendar.getTime().getTime())/1000, dateTimePattern, displayTimeZn );

		} else {
			DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
			if( !RuntimeContext.instance().isEndUserEnabled() ) {
				if(clientTimeZone!=null){
					dateFormat.setTimeZone( clientTimeZone );
				} else {
				dateFormat.setTimeZone(simpleTimeZone);	//set to the client timezone.
				}
			}
			Date d = gregorianCalendar.getTime();
			dateString = dateFormat.format(d);
		}
		
		return dateString;
	}

	/**
	 * A job browse returns the stored end and latest returns 0, meaning no upper bound. The time
	 * option reads the SQL chooser or trp, and with neither radio selected the replication time
	 * list decides.
	 */
	protected int getToTime() {
		if(isForJobBasedBrowse){
			return toTime;
		}
		
		if (browseLatestOption.isSelected())
			return (0);
		else
			if (browseTimeOption.isSelected()){
						return (browseTimeChooserPl != null && isSQLRestoreOptionsApplicable ? browseTimeChooserPl.getTime() : trp.getToTime());
				}
			else
				return (selectBrowseTimes.getSelectedTime());
	}

	// to handle dump file
	private boolean handleDumpFile() {
		// Returning false stops the OK flow, and invalid dump file input stops it at once. The
		// offline mining path only refreshes the request and times. Otherwise, when an init
		// request is needed: app type 41 asks for confirmation (a return of 1 stops), a
		// workstation agent whose archive RP browse failed stops, and a failed init request makes
		// the result false. Exceptions are printed and leave the result as it was.
		boolean ok = true;
		try {
			if (dumpFilePanel.isUserInputValid()) {
					dumpFilePanel.updateRemoteBrowse();
					RemoteBrowse remoteBrowse = dumpFilePanel.getRemoteBrowse();
					if ((this.dumpFilePanel.getbrowseRequest()) != null
							&& spBrowseType != null
							&& this.spBrowseType == SharepointBrowseType.OfflineMining) {
							this.dumpFilePanel.setSharePointAgentVersion(this.sharepointAgentVersion);
							this.dumpFilePanel.updatebrowseRequest();
							remoteBrowse.setEndTime(getToTime());
							remoteBrowse.setStartTime(getFromTime());
							int destinationClientId = selectBrowseTimes.getDestinationClientId();
							remoteBrowse.setCurrentDestinationClientIdForCDRRepset(destinationClientId);
					} else {

						remoteBrowse.setEndTime(getToTime());
						remoteBrowse.setStartTime(getFromTime());
						
						int destinationClientId = selectBrowseTimes.getDestinationClientId();
						
						remoteBrowse.setCurrentDestinationClientIdForCDRRepset(destinationClientId);
							if (remoteBrowse.isRequiredToSendInitRequest()) {
								boolean cursorSet = false;
								if (remoteBrowse.getApptype() == 41) {
									int rv = Utilities
											.showYesNoMessage(DatabrowseStringBank.dialog_BrowseOptionDialog_key32.getI18n(), StringBank.NOTE.getI18n(),
													1);
									if (rv == 1) {
										return false;
									}
									cursorSet = true;
									setBusyCursor();
								} else if (remoteBrowse.isWorkstationAgent()) {
									if (remoteBrowse
											.isArchiveRPBrowseFailed())
										return false;
								}
								if (!remoteBrowse.sendInitRequest(this)) {

									ok = false;

								}
								if (cursorSet)
									resetCursor();
							}

					}
			} else {
				return false;
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return ok;
	}

	// removes the child nodes that do not match the selected instance or backup set
	private void hideNodes(CommNetTreeNode node) {
		// Walks the children from last to first, so removing one does not shift the indexes still
		// to visit: with ids 5, 7, 9 and instanceId 7 it removes index 2, then index 0.
		// App-type-level nodes keep only the backupsetId child (for 64, the instanceId child,
		// except Hadoop sets); other nodes keep the instance child.
		if (node instanceof DistributedInstanceNode) {
			return;
		}
		for (int i = node.getRowCount() - 1; i >= 0; --i) {
			CommNetTreeNode childNode = node.getLogicalChildAt(i);

			// && binds tighter than ||, so the appId != 134 test applies only to
			// TTBrowseAppTypeNode.
			if (node instanceof NasBrowseAppTypeNode || node instanceof TTBrowseAppTypeNode && appId != 134
					|| node instanceof VSLiveSyncBrowseAppTypeNode || node instanceof VSAppAwareBrowseAppTypeNode
					|| node instanceof UnixBrowseAppTypeNode || node instanceof NotesDocBrowseInstanceNode
					|| node instanceof OInstanceNode || node instanceof XPBBrowseAppTypeNode || node instanceof DB2BrowseInstanceNode
					|| node instanceof ADBrowseAppTypeNode) {
				if (appId == 64 && !(childNode instanceof HadoopBackupSetBrowseNode)) {
						if (childNode.getId() != instanceId) {
							node.remove(childNode);
						}
				} else if (childNode.getId() != backupsetId) {
					node.remove(childNode);
				}
			} else if (childNode.getId() != instanceId) {
				node.remove(childNode);
			} else if ((topBrowseNode.getId() == backupsetId)
					|| ((childNode instanceof PostgresBrowseInstanceNode || (topBrowseNode instanceof DbSubClientNode
							|| topBrowseNode instanceof OSubClientNode || childNode instanceof SalesforceBrowseInstanceNode)) && topBrowseNode
							.getParentNode().getId() == backupsetId)) {
				// Inside the kept instance, grandchildren are pruned to backupsetId when the top
				// node is that backup set, or when its parent is and either the child or the top
				// node is one of the listed database kinds.
				for (int j = 0; j < childNode.getRowCount(); j++) {
					CommNetTreeNode grandchildNode = childNode
							.getLogicalChildAt(j);
					if (grandchildNode.getId() != backupsetId) {
						childNode.remove(grandchildNode);
					}
				}
			}
		}
	}

	/**
	 * Restores options from a previous root: the volume option, table view, copy precedence, and
	 * the browser's subclient id when it was 0. The root's id serves as the client id for init.
	 */
	private void init(DataBrowser treeBrowser, ClientRootNode2 rootNode2, int subSystemId) {
		this.dataBrowser = treeBrowser;
		rootNode2.getActualRefTime();
			boolean browseVolumesOptionApplicable = rootNode2.isBrowseVolumesOptionApplicable();
			if (browseVolumesOptionApplicable) {
				setIsBrowseVolumesOptionApplicable(browseVolumesOptionApplicable);
			}
			if(rootNode2.isOracleTableBrowse()){
				setShowTableViewOption(true);
			}
			if (subSystemId == -1 && treeBrowser.isShowTableViewOption()) {
				setShowTableViewOption(true);
			}
			init(rootNode2.getId(), subSystemId, false);
			advancedOptionsPanel.setCopyPrecedence(rootNode2.getCopyPrecedence());
			// Sends a synthetic event for the latest radio through actionPerformed, which handles
			// that source in its browse option branch.
			actionPerformed(new ActionEvent(this.browseLatestOption, 0,
					this.browseLatestOption.getActionCommand()));
			if ((rootNode2.getDocumentumSubclientId() != 0)) {
				if (treeBrowser
								.getSubclientIdForBrowse() != null
						&& treeBrowser
								.getSubclientIdForBrowse().getId() == 0) {
					treeBrowser.getSubclientIdForBrowse().setId(rootNode2.getDocumentumSubclientId());
				}
			}

	}

	/**
	 * applicationType, the volume option and the table view flag are set before generateGraphics,
	 * which reads them. The file and volume radios get their ButtonGroup here, and the dialog is
	 * then packed and centered on the main frame.
	 */
	protected void init(int subSystemId, boolean FSDistributed) {

		if (FSDistributed) {
			browseLatestOption.setText(DatabrowseStringBank.Latest_Backup.getI18n());
			browseTimeOption.setText(DatabrowseStringBank.Time_Range.getI18n());
		}
		this.applicationType = subSystemId;
		setBrowseVolumeOption(subSystemId);
		initTableViewOptionApplicablity(subSystemId);
		browseLatestOption.setSelected(true);
		ButtonGroup browseOptionsSelected = new ButtonGroup();
		browseOptionsSelected.add(fileLevelBrowse);
		browseOptionsSelected.add(volumeLevelBrowse);
		generateGraphics(subSystemId, FSDistributed);
		pack();
		setLocationRelativeTo(BaseFrame.instance());
	}

	/**
	 * In browse mode with a node, the client is found by climbing the tree; otherwise by id. For
	 * NAS clients, live browse is then enabled when snap backups are on or the snap management
	 * licence check holds; by then the advanced panel exists.
	 */
	protected void init(int clientId, int subSystemId, boolean FSDistributed) {
		if (topBrowseNode != null && isBrowse)
			clientNode = getClientNode(topBrowseNode);
		else
			clientNode = clientsNode.getClientForId(clientId);
		init(subSystemId, FSDistributed);
		if ((clientNode != null) && (clientNode.isNasClient()))
			advancedOptionsPanel.getLiveBrowseCB().setEnabled((clientNode.getEnableSnapBackups() > 0) || (LicenseType.instance(getContext()).isNetAppSnapManagementLicensed()) );
	}

	/**
	 * Climbs parent links until it reaches a ClientNode, so the node must lie under one.
	 */
	private ClientNode getClientNode(CommNetTreeNode node) {
		CommNetTreeNode parentNode = node.getParentNode();
		while (!(parentNode instanceof ClientNode)) {
			parentNode = parentNode.getParentNode();
		}
		return (ClientNode) parentNode;
	}
	/**
	 * Creates a placeholder dump file panel with zero ids (app type 78 for the offline mining
	 * variant), so the field is set before any init runs; generateGraphics may replace it with a
	 * real one.
	 */
	public void initCommCellAwareFields() {
		if (spBrowseType != null
				&& spBrowseType == SharepointBrowseType.OfflineMining)
			dumpFilePanel = new DumpFilePanel(0, 78,
					0, 0, true, this, getContext(), true);
		else
			dumpFilePanel = new DumpFilePanel(0, 0, 0, 0, true, this, getContext());
	}

    
    /**
     * Resolves the client and app ids of the start node and calls init. The first check returns
     * before any layout when the job copy's instance name equals the Google_Cloud string and that
     * operation is disabled. DB2 backup sets take the client from three levels up and the app from
     * two levels up. SQL instance and subclient nodes also record the isSQLAzureInstance,
     * isSQLAnalysisServer, isSQLAwsInstance and isSQLUnix flags.
     */
    private void initDialog(CommNetTreeNode aBrowseTopNode, boolean restoreOracleIndex) {
        
    	if (!Utilities.isGoogleCloudOperationEnabled() && getJobCopy() != null && getJobCopy().getInstance() != null && getJobCopy().getInstance().getName().equals(ClientStringBank.Google_Cloud.getI18n())){
			Utilities.showInfoMessage(ClientStringBank.Google_Cloud_Warning.getI18n());
			return;
		}
    	
    	this.topBrowseNode = aBrowseTopNode;
        int appId = -1; 

        if (topBrowseNode.getEntity() != null){
            appId = topBrowseNode.getEntity().getApplicationId();
        }else {
        	if(topBrowseNode.getParent() != null) {
        		appId = ((CommNetTreeNode)topBrowseNode.getParent()).getId();
        	} 
        }
        
        if (topBrowseNode instanceof DB2BackupSetNode){
        	appId = ((CommNetTreeNode)topBrowseNode.getParent().getParent()).getId();
        }
        int clientId = 0;

        if (topBrowseNode instanceof DB2BackupSetNode){
        	clientId = ((CommNetTreeNode)topBrowseNode.getParent().getParent().getParent()).getId();
        	appId = ((CommNetTreeNode)topBrowseNode.getParent().getParent()).getId();
        }
        
        else if (topBrowseNode instanceof XdbApplicationNode){
            appId = topBrowseNode.getId();
            clientId = ((CommNetTreeNode)topBrowseNode.getParent()).getId();
        }else if (topBrowseNode instanceof CVSqlApplicationNode) {
        	appId = topBrowseNode.getId();
            clientId = ((CommNetTreeNode)topBrowseNode.getParent()).getId();
        }else if(topBrowseNode instanceof CVSqlInstanceNode) {
			appId = ((CVSqlInstanceNode)topBrowseNode).getApplicationId();
			clientId = ((CVSqlInstanceNode)topBrowseNode).getClientId();
			isSQLAzureInstance = ((CVSqlInstanceNode)topBrowseNode).isSQLAzureInstance();
			isSQLAnalysisServer = ((CVSqlInstanceNode)topBrowseNode).isSQLAnalysisServer();
			isSQLAwsInstance = ((CVSqlInstanceNode)topBrowseNode).isSQLAWSInstance();
			isSQLUnix = ((CVSqlInstanceNode)topBrowseNode).isSQLUnix();
        }else if(topBrowseNode instanceof CVSqlSubclientNode) {
        	if(topBrowseNode.getParent() instanceof CVSqlInstanceNode) {
        		isSQLAzureInstance = ((CVSqlInstanceNode)topBrowseNode.getParent()).isSQLAzureInstance();
        		isSQLAnalysisServer = ((CVSqlInstanceNode)topBrowseNode.getParent()).isSQLAnalysisServer();
        		isSQLAwsInstance = ((CVSqlInstanceNode)topBrowseNode.getParent()).isSQLAWSInstance();
        		isSQLUnix = ((CVSqlInstanceNode)topBrowseNode.getParent()).isSQLUnix();
        	}
        }else if ((topBrowseNode instanceof ApplicationNode) || ( topBrowseNode instanceof XmbArchiverApplicationNode)){
            clientId = ((CommNetTreeNode) topBrowseNode.getParent()).getId();
            appId = topBrowseNode.getId();
        }else {
        	// For any other node, the client comes from AppIdUtils, or else from the parent's id.
        	IdNameItem clientIdItem = AppIdUtils.getClientId(topBrowseNode);
        	if (clientIdItem == null) {
        		clientId  = ((CommNetTreeNode)topBrowseNode.getParent()).getId();
        	}else{
            	clientId = clientIdItem.getId();
        	}
        }
        if((appId == 13 || appId == 88) && (topBrowseNode instanceof NasBackupSetNode || topBrowseNode instanceof NasSubClientNode)) {
        }
        init(clientId, appId, false);
        // Re-centers the dialog after init for these two node types.
        if (topBrowseNode instanceof DB2BackupSetNode){
        	resetGForOInstance();
            
        } else if( topBrowseNode instanceof InfInstanceNode){
        	resetGForInfInstance();
        }
    }
    
    /**
     * Switches to job browse. The Dates become epoch seconds (a getTime() of 90,000 ms gives 90),
     * trp shows them as an absolute range, and the radios and time fields are locked. On the SQL
     * restore path the chooser is set to the job end and fromTime becomes 0. aCopyPrecedence goes
     * to the advanced panel.
     */
    private void initForJobBrowse(Date aBrowseFromTime, Date aBrowseTillTimeDate, int aCopyPrecedence, boolean isAgedJobBrowse){
        isForJobBasedBrowse = true;
        this.isAgedJobBrowse = isAgedJobBrowse;
        // Only types that isOracleAppType rejects switch trp to the commServerTimeZone; the others
        // keep their client zone.
        if(!GUIMessage.isOracleAppType(getAppId())){
        	trp.setSelectedTimeZone(Application.commServerTimeZone);
        }
		fromTime = (int)(aBrowseFromTime.getTime()/1000);
		TimeChooser tc = new TimeChooser();
		tc.setTimeZone(Application.commServerTimeZone);
		tc.setTime((int)(aBrowseFromTime.getTime()/1000)) ;
		toTime =  (int)(aBrowseTillTimeDate.getTime()/1000);
        trp.setStartTime(fromTime);
        trp.setEndTime(toTime);
        trp.setAbsoluteTime();
        //with SQL restore options, browse up to the job end time in a fixed time chooser
        if(browseTimeChooserPl!=null && isSQLRestoreOptionsApplicable){
        	browseTimeOption.setSelected(true);
        	browseTimeChooserPl.setTime(toTime);
        	browseTimeChooserPl.setVisible(true);
        	browseTimeChooserPl.setEnabled(false);
        	fromTime = 0;
        }
        if(browseSqlServerPanel!=null && isSQLRestoreOptionsApplicable){
        	browseSqlServerPanel.hideInstanceRecovery(true);
        }
        advancedOptionsPanel.setCopyPrecedence(aCopyPrecedence);
        showInDialog = true;
        browseLatestOption.setVisible(false);
        browseLatestOption.setEnabled(false);
        browseTimeOption.setEnabled(false);
        trp.setVisible(true);
        trp.setEnabled(false);
        trp.setEnableStartTime(false);
        trp.setEnableFromTime(false);
        
        if(is11ExDbIncrementalDiffBrowse()&&isExdbV2Backup()) {
        	advancedOptionsPanel.disableFullCycleOption();
        }
        
        advancedOptionsPanel.setAgedJobBrowse(isAgedJobBrowse);
        pack();
    }
    
	/**
	 * Sets whether the table view option is shown; -1 keeps the current setting.
	 */
	private void initTableViewOptionApplicablity(int appType) {
		// -1 rewrites the flag with its current value, which a constructor or init(DataBrowser,
		// ...) may already have set.
		if (appType == -1) {
			setShowTableViewOption(showTableViewOption());
		}else{
			setShowTableViewOption(isTableLevelRestoreSupportedForApptype(appType));
		}
	}



	public boolean isBrowseVolumesOptionApplicable() {
        return m_isBrowseVolumesOptionApplicable;
    }

    public boolean isDisk() {
        if(vsViewType != null) {
            return vsViewType.isDisk();
        } else {
            return false;
        }
    }

    public boolean isEnableBrowseChart() {
        return enableBrowseChart;
    }
    public boolean isEraseBackupData() {
        return isEraseBackupData;
    }
    public boolean isEZRestore() {
        return isEZRestore;
    }
    public boolean isFile() {
        if(vsViewType != null) {
            return vsViewType.isFile();
        } else {
            return false;
        }
    }
    /**
     * Multi-index search applies when the user preference is on, the app type is a DMA type, or a
     * start time is set.
     */
    private boolean isMultiIndexSearch(){
    	return UserPreferences.instance().isMultiIndexEnabled() || GUIMessage.isDMA(getAppType()) || getFromTime() > 0;
    }
    
    
    public boolean isShowBrowseForVMWare() {
        return showBrowseForVMWare;
    }

    /**
     * Decides table-level restore per app type. isOracleAppType types qualify outside clone. 125
     * qualifies except clones and file-system backup sets that are not block level (history
     * follows the job flag). isDB2AppType types qualify on 11+ clients. 104 qualifies via
     * is11LinuxClient for a MySqlSubClientNode or via the job flag in history. 5 qualifies for
     * block-level database subclients.
     */
    private boolean isTableLevelRestoreSupportedForApptype(int appType) {
		if (!isClone &&  GUIMessage.isOracleAppType(appType)) {
			return Boolean.TRUE;
		}
		if(appType == 125){
			CommNetTreeNode entity = topBrowseNode;
			if(entity instanceof DbSubClientNode){
				entity = entity.getParentNode();
			}
			if(entity instanceof PostgreSQLBackupSetNode){
				if(isClone){
					return false;
				}
				PostgreSQLBackupSetNode backupNode = (PostgreSQLBackupSetNode) entity;
				if(backupNode.isFSBackupSet()){
					if(isBackupHistoryBrowse){
						return isDbBlockLevelJobBrowse;
					}else{
						CommNetTreeNode logicalChildAt = entity.getLogicalChildAt(0);
						if(logicalChildAt instanceof DbSubClientNode){
							DbSubClientNode dbChild = (DbSubClientNode) logicalChildAt;
							if(!dbChild.getSubClientData().isBlockLevel()){
								return Boolean.FALSE;
							}
						}
					}
				}
			}
			return Boolean.TRUE;
		}else if(GUIMessage.isDB2AppType(appType)){
			CommNetTreeNode topBrowseNode2 = topBrowseNode;
			ClientsUtil utilInstance = ClientsUtil.getInstance(getContext());
			if(utilInstance.is11OrMoreRecentClient(topBrowseNode2.getClientNode().getId())){
				return Boolean.TRUE;
			}
		}else if (appType ==104) {
			if(this.isClone){
				return false;
			}
			if(this.isBackupHistoryBrowse){
				return isDbBlockLevelJobBrowse;
			}
			
			return (topBrowseNode instanceof MySqlSubClientNode) //only subclient is considered
					&& is11LinuxClient(); 
		}else if(appType==5){
			CommNetTreeNode entity = topBrowseNode;
			if(entity instanceof DbSubClientNode){
				DbSubClientNode dbChild = (DbSubClientNode) entity;
				if(dbChild.getSubClientData().isBlockLevel()){
					return Boolean.TRUE;
				}
			}
		}
		return Boolean.FALSE;
	}
    
    public boolean isVolume() {
        if(vsViewType != null) {
            return vsViewType.isVolume();
        } else {
            return false;
        }
    }

    
    /** Check to see if all mandatory fields are completed or not*/
    public boolean makeMin(){
    	// Reads the SQL chooser (start 0) or trp. A start after a set end is rejected; for
    	// example, start 200 and end 100 shows the error, while an end of 0 or -1 skips the check.
    	// When a browse path can be given and is selected, an empty path fails without a message.
    	int startTime=0;
    	int endTime = 0;
    	if(browseTimeChooserPl!=null && isSQLRestoreOptionsApplicable){
    		startTime= 0;
    		endTime = browseTimeChooserPl.getTime();
    	}else{
    		startTime = trp.getFromTime();
    		endTime = trp.getToTime();
    	}
	    	if(endTime != -1 && endTime!=0 && startTime>endTime){
	    		Utilities.showErrorMessage(StringBank.THE_START_TIME_MUST_BE_EARLIER_THAN_THE_END_TIME.getI18n());
	    		return false;
	    	}
    	if (!advancedOptionsPanel.canSpecifyBrowsePath()){
    		return true;
    	}
       
    	if (advancedOptionsPanel.isBrowsePathSelected()){
    		if (advancedOptionsPanel.getStartBrowsePath() == null
    	        	|| advancedOptionsPanel.getStartBrowsePath().trim().length() <= 0){
    	        		return false;
    	    		}
    	        }
        
        return true;
    }
    
    
    /**
     * The OK flow checks times and path, cleans the filter criteria, requires a name pattern for
     * find on 106, offers the lab policy wizard when no policy exists, and runs the dump file and
     * upgrade checks. Only then does it hide the dialog and build the root. Any early return
     * leaves the dialog open.
     */
    @Override
    public void okButtonActionPerformed(ActionEvent e){

        if (!makeMin()){
            return;
        }
        
        if (filterBasePanel != null){
	        ArrayList <Criteria> criterias = filterBasePanel.getCriteriaList();
	        ArrayList <Criteria> removeCriterias = new ArrayList <Criteria>();
	        if(criterias.size() !=0) {
	            //remove the empty criterias.
		        for (Criteria aCriteria : criterias) {
		        	// Date and time criteria are rebuilt from the time range panel's checkboxes.
		        	// Start only gives values [start] with operator GT; end only gives [end] with
		        	// LT; both give [start, end] with the operator unchanged. With neither checked
		        	// and the relative TimeRange marker among the values, the criterion is
		        	// dropped.
		        	if (filterBasePanel.checkForDatTimeFilters(aCriteria.getCriteria().getField())) {
		        		//rebuild the values from the selected time bounds.
		        		if (filterBasePanel.getTimeRangePanel(aCriteria.getCriteria().getField()).getStartTimeCb().isSelected() 
		        				|| filterBasePanel.getTimeRangePanel(aCriteria.getCriteria().getField()).getEndTimeCb().isSelected()) {
		        			aCriteria.getCriteria().getValues().clear();
		        			if (filterBasePanel.getTimeRangePanel(aCriteria.getCriteria().getField()).getStartTimeCb().isSelected()) {
		        				aCriteria.getCriteria().getValues().add(Integer.toString(filterBasePanel.getTimeRangePanel(aCriteria.getCriteria().getField()).getStartTime()));
		        			}else {
		        				aCriteria.getCriteria().setDataOperator(DataOperator.LT);
		        			}
		        			if(filterBasePanel.getTimeRangePanel(aCriteria.getCriteria().getField()).getEndTimeCb().isSelected()){
		        				aCriteria.getCriteria().getValues().add(Integer.toString(filterBasePanel.getTimeRangePanel(aCriteria.getCriteria().getField()).getEndTime()));
		        			}else {
		        				aCriteria.getCriteria().setDataOperator(DataOperator.GT);
		        			}
		
		        		}else if(aCriteria.getCriteria().getValues().contains(FilteredBrowseRelativeTimeRangeType.TimeRange.toString())){
		        			removeCriterias.add(aCriteria);
		        		}
		        	}
		            
		            // Criteria without any values are dropped too.
		            if (aCriteria.getCriteria().getValues().size() == 0)
		                removeCriterias.add(aCriteria);
		        }
	            // If every criterion was dropped, find mode outside a job browse shows an error
	            // and moves to the filter tab; otherwise the empty ones are removed and the flow
	            // goes on.
	            if (criterias.size() <= removeCriterias.size()){
	                if (!isBrowse && !isForJobBasedBrowse){
	                    Utilities.showErrorMessage(DatabrowseStringBank.filters_criteria_error.getI18n());
	                    goToTab(this.tabbedPane.indexOfTab(DatabrowseStringBank.filters.getI18n()));
	                    tabbedPane.requestFocus();
	                    return;
	                }
	                criterias.removeAll(removeCriterias);
	            } else {
	                criterias.removeAll(removeCriterias);
	            }
	        } else if (!isBrowse) {
	            // Find mode needs at least one criterion whenever a filter panel exists.
	            Utilities.showErrorMessage(DatabrowseStringBank.filters_criteria_error1.getI18n());
	            goToTab(this.tabbedPane.indexOfTab(DatabrowseStringBank.filters.getI18n()));
	            tabbedPane.requestFocus();
	            return;
	        }
        }
		if (!isBrowse && getAppId() == 106) {
			if ("".equals(vsViewType.getNamePattern())) {
				Utilities
						.showErrorMessage(
								DatabrowseStringBank.ProvidePatternOrFileName
										.getI18n());
				return;
			}
		}

		//offer to create a virtual lab policy in case none is found.
		if (getAppId() == 106 && vsViewType.virtualLabRestore != null && vsViewType.virtualLabRestore.isSelected()) {
			// With lab restore chosen and no lab policy for the vendor, the user may start the
			// policy wizard, and in either case OK stops there. Exceptions in this block are
			// ignored, and the OK flow continues.
			try {
				IWizardController wizardController = null;
				VSVendor vendor = VMWIDAContext.getInstanceVendor(CvEntity.getAppIdItem(topBrowseNode));
				List benefits = getVirtualLabPolicies(vendor);

				if (benefits == null || benefits.isEmpty()) {
					
					String msg = DatabrowseStringBank.No_Virtual_Lab_Policy.getI18n();
					if(vendor == VSVendor.MICROSOFT)
						msg = DatabrowseStringBank.No_Virtual_Lab_Policy_Microsoft.getI18n();
					else if(vendor == VSVendor.VMW) 
						msg = DatabrowseStringBank.No_Virtual_Lab_Policy_VW.getI18n();
					int option = Utilities.showYesNoMessage(Utilities.getActiveWindow(), 
							msg,
							StringBank.CONFIRM.getI18n());
					if(option != JOptionPane.YES_OPTION)
						return;
					String label = FeatureStringBank.VirtualLabPolicy.getI18n();
					VMProvisioningWizardDialog wizardDlg = new VMProvisioningWizardDialog(
							BaseFrame.instance(), label, true, 530, 460);
					wizardController = null;
					if(vendor == VSVendor.VMW)
						wizardController = new VMRestoreAsLabWizardController(-1, VMAllocationPolicyType.VMW_BACKUP_LABTEMPLATE, null , false);
					else if(vendor == VSVendor.MICROSOFT) 
						wizardController = new VMRestoreAsLabWizardController(-1, VMAllocationPolicyType.MICROSOFT_BACKUP_LABTEMPLATE, null , false);
						
					
					((VMLabWizardController) wizardController).initPageVectors(
							wizardDlg, VMLabPoliciesNode.getInstance(getContext()));

					((VMLabWizardController) wizardController).addPages();
					wizardDlg.setWizardController(wizardController);
					wizardDlg.setDisposeOnClose(false);
					wizardDlg.setVisible(true);
					return;
				}
			} catch (Exception ex) {
				// ignore
			} 
		}

        // validateBrowseRequestType runs before the dump file result is checked. It sets
        // isUpgradedClientsData, which getClientRoot reads during getRoot, and the busy cursor is
        // reset before the decision.
        Utilities.setBusyCursor(this);
        boolean shouldProceed = handleDumpFile();


        validateBrowseRequestType();

        Utilities.resetBusyCursor(this);
        if (!shouldProceed){
            return;
        }
        setVisible(false);  
        // The dialog is hidden before getRoot builds the root and the browser opens.
        okButtonActionPerformed(getRoot());

    }
	
	/**
	 * Provider handed to the root: it returns the SQL panel's current choice when asked, or
	 * ADVANCED_RESTORE when there is no panel.
	 */
	private class RestoreOptionsProviderImpl implements RestoreOptionsProvider {

		public SQLIntendedRestoreType getIntendedRestoreTypeForSql() {
			if (browseSqlServerPanel != null) {
				return browseSqlServerPanel.getBrowseSqlRestoreOptions();
			} else {
				return SQLIntendedRestoreType.ADVANCED_RESTORE;
			}
		}
		
	}

	/**
	 * Opens or updates the browser for a built node. Times are null for latest and no start, and
	 * the search input comes from the node's search context. The root receives job, media agent,
	 * criteria and panel state. Then one of three outcomes runs: a DataBrowserDialog for a result
	 * consumer, an update of dataBrowser, or a new DataBrowser.
	 */
	public void okButtonActionPerformed(CommNetTreeNode node) {
		
		final SimpleTimeZone timeZone;
		final GregorianCalendar toTime;
		final GregorianCalendar fromTime;
		
		if (vsViewType != null) {
			vsViewType.populateOptions();
		}
		
			if (browseTimeChooserPl != null && isSQLRestoreOptionsApplicable) {
				timeZone = browseTimeChooserPl.getSelectedTimeZone();	
			}
			else {
				timeZone = trp.getSelectedTimeZone();
			}

			// A 0 from getToTime or getFromTime means unbounded and becomes null; otherwise the
			// calendar comes from the SQL chooser or trp.
			toTime = getToTime() != 0 ? ( browseTimeChooserPl !=  null && isSQLRestoreOptionsApplicable ? (browseTimeChooserPl.getGTime()) : (trp.getGTime()) ) : null ;
			fromTime = getFromTime() != 0 ? ( browseTimeChooserPl != null && isSQLRestoreOptionsApplicable ? (browseTimeChooserPl.getEmptyGTime()) : (trp.getGFromTime()) ) : null ;
		
		
		SearchContext context ;
		if (topBrowseNode != null) {
			context = SearchContext.createContext(topBrowseNode,true);
		} else {
			context = SearchContext.createContext(node,true);
		}
		
		OldSearchInput searchInput = context.getInitSearchInput();
		
		// Name-pattern nodes that are not isSharePointDoc use the combo text. Types that are
		// neither isImageLevelLikeIDA nor isDocumentumIda, as well as isSharePointDoc types, use
		// "*". The remaining image-level and isDocumentumIda types use the combo text.
		// isSharePointDoc types add the combo text as criteria further down.
		if (showNamePatternCriteria(topBrowseNode) &&
				!GUIMessage.isSharePointDoc(appId)) {
			searchInput.setNamePattern(((JTextField)
					namePatternComboAdhoc.getEditor().
					getEditorComponent()).getText());
		} else if ((!GUIMessage.isSharePointDoc(appId) &&
				!GUIMessage.isImageLevelLikeIDA(appId) &&
				!GUIMessage.isDocumentumIda(appId)) ||
				GUIMessage.isSharePointDoc(appId)) {
			searchInput.setNamePattern("*");
		} else {
			searchInput.setNamePattern(((JTextField)
					namePatternComboAdhoc.getEditor().
					getEditorComponent()).getText());
		}
		
		searchInput.setIsViewBackupItems(isViewBackupItems);
		searchInput.setIsBackupCopyListing(isBackupCopyListing);
		
		// With a node, the root is that node's tree root; otherwise a new root is built.
		ClientRootNode2 root;
		if (node != null) {
			root = (ClientRootNode2)node.getRoot();
		} else {
			root = getClientRoot();
		}
		
		if (root != null) {
			
			// Remembers the proxy and iSCSI server per subclient in the user preferences, storing
			// -1 when no iSCSI server is chosen.
			telnerex.cte.net.IdNameItem mountMa = root.getMountMa();
			if(mountMa != null){
			UserPreferences.instance().setProxyOriSCSIServer(true,  mountMa.getId(), topBrowseNode.getEntity().getSubclientId());
			}
			IdNameItem iscsiServer = root.getISCSIServer();
			if(iscsiServer !=null && iscsiServer.getId() >0){
			UserPreferences.instance().setProxyOriSCSIServer(false, iscsiServer.getId(), topBrowseNode.getEntity().getSubclientId());
			}else{
				UserPreferences.instance().setProxyOriSCSIServer(false, -1, topBrowseNode.getEntity().getSubclientId());
			}
			
			if (browseSqlServerPanel != null) {
				root.setRestoreOptionsProvider(new RestoreOptionsProviderImpl());
			}
			
			if (isBrowseVolumesOptionApplicable()) {
				root.setFileLevelBrowse(fileLevelBrowse.isSelected());
				root.setVolumeLevelBrowse(volumeLevelBrowse.isSelected());
			}
			
			// Job browses are marked on the root together with whether the job was a synthetic
			// full.
			if(isForJobBasedBrowse) {
				root.setIsJobBasedBrowse(true);
				root.setFromSyntheticJobBrowse(isbackuphistoryJobSynthetic);
			} else {
				root.setIsJobBasedBrowse(false);
			}
			
			// App type 104 blocks partial selection for block-level or snapshot history jobs, or
			// when the subclient uses snap or block-level backups.
			if ( appId == 104 ) {
				if ( isBackupHistoryBrowse ) {
					root.setBlockPartialSelection(isDbBlockLevelJobBrowse || isSnapshotBackupJob);
				}else {
					if(topBrowseNode instanceof MySqlSubClientNode) {
						root.setBlockPartialSelection(((MySqlSubClientNode)topBrowseNode).isSnapOrBlockLevelEnabled());
					}
				}
			}
			
			if(isBackupCopyListing){
				root.setIsForBackupCopyListing(true);
			}else{
				root.setIsForBackupCopyListing(false);
			}
			
			
			// Folder size computation is only ever switched on here; nothing here switches it off.
			if(trp.isComputeFolderSizSelected()){
				root.setComputeFolderSizeForFilteredBrowse(true);
			}
			
			//Setting data browser rootnode with the given jobId
			if(jobId != null){
				root.setJobId(jobId);
				root.setCommcellIdOfJob(commcellIdOfJob);
			}
			
			searchInput.setCriteriaList(root.getCriteiaList());
			// isSharePointDoc types add two OR criteria, FileName and DocTitle_SharePoint, holding
			// the same typed value.
			if(GUIMessage.isSharePointDoc(appId)) {
				List<String> values = new LinkedList<>();
			values.add(((JTextField)
					namePatternComboAdhoc.getEditor().
					getEditorComponent()).getText());
				
				FilteredBrowseCriteriaValue criteriaValue = new FilteredBrowseCriteriaValue();
				criteriaValue.setField( FilteredBrowseField.FileName);
				criteriaValue.setValues(values);
				Criteria criteria = new Criteria();
				criteria.setCriteria(criteriaValue);
				criteria.setConnector(LogicalOperator.OR);
				searchInput.getCriteriaList().add(criteria);
				
				FilteredBrowseCriteriaValue criteriaValue1 = new FilteredBrowseCriteriaValue();
				criteriaValue1.setField( FilteredBrowseField.DocTitle_SharePoint);
				criteriaValue1.setValues(values);
				Criteria criteria1 = new Criteria();
				criteria1.setCriteria(criteriaValue1);
				criteria1.setConnector(LogicalOperator.OR);
				searchInput.getCriteriaList().add(criteria1);
			}
			
			// Virtual server finds add a FileName criterion only for a non-empty pattern.
			if (GUIMessage.isVirtualServerIDA(appId)) {
				List<String> values = new ArrayList<>();
				if (vsViewType.getNamePattern() != null && !vsViewType.getNamePattern().isEmpty()) {
					values.add(vsViewType.getNamePattern());
					FilteredBrowseCriteriaValue criteriaValue = new FilteredBrowseCriteriaValue();
					criteriaValue.setField(FilteredBrowseField.FileName);
					criteriaValue.setValues(values);
					Criteria criteria = new Criteria();
					criteria.setCriteria(criteriaValue);
					searchInput.getCriteriaList().add(criteria);
				}
			}
			
			if (isBackupHistoryBrowse && (root.getCriteiaList()!=null) 
					&& hasFieldInFilters(FilteredBrowseField.FailedObject, root.getCriteiaList())) {
				searchInput.setViewFailedFile(true);
			}
			
			context.setMediaAgent(root.getMediaAgentId());
			if (root.getIndexServer() != null) {
				context.setIndexServer(root.getIndexServer());
			}
		}
		
		// App type 128 replaces the search criteria with the filter panel's list.
		if ((128 == appId)
				&& (filterBasePanel != null))
		{
			searchInput.setCriteriaList(filterBasePanel.getCriteriaList());
		}
		
		// Storing the time panel, radio state and advanced panel on the root lets a reopened
		// dialog pick them up through browseRoot in generateGraphics.
		root.setBrowseTimeRangePanel(trp);
		root.setLatestBackupSelected(browseLatestOption.isSelected());
		root.setTimeRangeSelected(browseTimeOption.isSelected());
		root.setAdvancedOptionsPanel(advancedOptionsPanel);
		searchInput.setBrowseTime(getFromTime(), getToTime(), 0);
		
		if(GUIMessage.isUnixAppType(appId) && volumeLevelBrowse.isSelected()) {
			searchInput.setPageSize(GUIMessage.getGlobalPageSize(getContext()));
		} else {
			searchInput.setPageSize(advancedOptionsPanel.getPageSize());
		}
		
		searchInput.setExtendedOptions(getExtendedOptions());
		
		context.setImageBrowseSelected(!advancedOptionsPanel.showDeletedItems());
		
		context.setCopyPrecedence(advancedOptionsPanel.getCopyPrecedence());
		
		// An empty browse path means no folder; otherwise the start path is used.
		String folder = advancedOptionsPanel.getBrowsePath().trim().length() == 0 ? "" : advancedOptionsPanel.getStartBrowsePath();
		
		if (folder != null && !folder.equals(""))
			searchInput.setFolderPath(folder);
		
		if (appId == 106 && !isBrowse) {
			searchInput.setVmPattern(vsViewType.getVmPattern());
			searchInput.setVolumePattern(vsViewType.getVolumePattern());
			searchInput.setFolderPath(vsViewType.getSearchFolder());
		}
		
		// Admin jobs do not restrict the search to the job.
		if ((root.getJobId() != null) && (root.getCommcellIdOfJob() != null) && (!root.isAdminJob())) {
			searchInput.setJobId(root.getJobId());
			searchInput.setCommcellIdOfJob(root.getCommcellIdOfJob());
		}
		
		
		DataBrowser browser = dataBrowser;

		
		// A result consumer gets a DataBrowserDialog. An existing browser is updated: find
		// rebuilds its result table, and browse sets the new root and title. Otherwise a new
		// DataBrowser is made.
		if (resultConsumer != null) {

			DataBrowserDialog dialog = new DataBrowserDialog(this, DatabrowseStringBank.Browse_Content.getI18n(),
					node, toTime, fromTime, timeZone, resultConsumer);
			dialog.setEraseBackupData(isEraseBackupData());
			
			if(appId == 81) {
				dialog.setEnableNewBrowse(false);
			}
			
			dialog.setVisible(true);
		}
		else if (dataBrowser != null)   {
			if (!isBrowse){
				dataBrowser.getContentPane().removeAll();
				dataBrowser.createResultTable(dataBrowser.getRootNode(), toTime, fromTime, timeZone,
					!isEZRestore(), isClone, folder, searchInput);
			}
			else {
				dataBrowser.setRoot(node, toTime, fromTime, timeZone);
				if (applicationType > 0) {
					dataBrowser.setApplicationType(applicationType);
				}
				dataBrowser.setBrowseDialog(this);
				String title = getTitleString(node, toTime, fromTime, timeZone);
				
				dataBrowser.setSubclientIdForBrowse(getSubClientIdForBrowse());
				dataBrowser.setShowTableViewOption(showTableViewOption);
				if (topBrowseNode != null) {
					dataBrowser.setTopBrowseNode(topBrowseNode);
				}
				dataBrowser.setTitle(title);
				browser = dataBrowser;
				
				/* Clear all the issues from databrowser for every new browse */	
				dataBrowser.clearWarnings();
				if(appId == 81) {
					dataBrowser.setEnableNewBrowse(false);
				}
				
				if (RuntimeContext.instance().isEndUserEnabled() && dataBrowser != null)
					dataBrowser.expandFirstPath();				
			}
		}
		else {
			VSVendor vendor = null;
			// When the vendor lookup fails, VSVendor.VMW is used.
			if (appId == 106 && topBrowseNode != null) {
				try {
					vendor = VMWIDAContext.getInstanceVendor(CvEntity.getAppIdItem(topBrowseNode));
				} catch (Exception e) {
					vendor = VSVendor.VMW;
				}
			}
			
			// For browse on a discovered VM, keep only the drive node that matches the root's item
			if((endUserRestoreOperation == ClientNode.EndUserRestoreOperation.VIRTUAL_SERVER_DISCOVERED_CLIENTS && fullVirtualMachineBackup) || !VSARestoreUtilities.isEndUserForVSA(clientNode.getId(), getContext()) && isBrowseOnDiscoveredVM) {
				((CommNetBrowseTreeNode)node).loadChildren();
				// Outside index V2, the root item's id is set to 0 to find the child, which then
				// becomes the only child kept. The drive node whose name equals the root item's
				// name replaces the children, or a new empty drive node does when none matches.
				if (!Utilities.isIndexingV2DiscoveredClient(getCvEntity(),root)) {
					IdNameItem idnameItem = root.getIdNameItem();
					idnameItem.setId(0);
					Vector tempChildren = new Vector<>();
					if (node.getChild(idnameItem) != null) {
						tempChildren.add(node.getChild(idnameItem));
						node.setChild(tempChildren);
						ImageFSBrowseDriveNode driveNode = new ImageFSBrowseDriveNode(this.getContext());
						for (ImageFSBrowseDriveNode childDriveNode : (Vector<ImageFSBrowseDriveNode>) node
								.getChildVector()) {
							if (childDriveNode.getIdNameItem().getName().equals(root.getIdNameItem().getName())) {
								driveNode = childDriveNode;
								break;
							}
						}
						node.getChildVector().removeAllElements();
						node.getChildVector().addElement(driveNode);
					}
				}
			}
			
			// Browse uses the vendor-aware constructor on app type 106, the copy-to constructor
			// for copy operations, and the plain one otherwise; find passes isBrowse as a string.
			if (isBrowse){				
				if (appId == 106) {
					dataBrowser = new DataBrowser(node, toTime, fromTime, timeZone, !isEZRestore(),isClone, searchInput, vendor);
				}else if (isCopyToOperation)
					dataBrowser = new DataBrowser(node, toTime, fromTime, timeZone, !isEZRestore(), isClone, searchInput,true);
				else
					dataBrowser = new DataBrowser(node, toTime, fromTime, timeZone, !isEZRestore(), isClone, searchInput);
			}
			else {
				if (appId == 106) {
					dataBrowser = new DataBrowser(node, toTime, fromTime, timeZone, !isEZRestore(),isClone, String.valueOf(isBrowse), searchInput, vendor);
				} else {
					dataBrowser = new DataBrowser(node, toTime, fromTime, timeZone, !isEZRestore(),isClone, String.valueOf(isBrowse), searchInput);
				}
			}
			browser =dataBrowser;
			browser.setApplicationType(applicationType);
			browser.setBrowseDialog(this);
			BackupSetNode backupSetNode = null;
			if (topBrowseNode instanceof BackupSetNode ) {
				backupSetNode = (BackupSetNode) topBrowseNode;
			}
			else if( topBrowseNode instanceof TTSubClientNode && topBrowseNode.getParentNode() instanceof TTBackupSetNode) {
				backupSetNode = (TTBackupSetNode) topBrowseNode.getParentNode();
			}
			
			// AD object recovery is enabled for backup sets where isADAppwareBackupSet holds,
			// whether that is the top node or the TTBackupSetNode parent of a TT subclient.
			if ( backupSetNode != null && backupSetNode.isADAppwareBackupSet() && Utilities.enableRecoverADobjects()) {
				browser.setEnableRecoverADObjects(true);
			}
			
			
			browser.setLastAnalysisTimestamp(lastAnalysisTimestamp);
			
			// List media is hidden after a successful remote browse init or for offline mining,
			// and also for one-pass types without integration.
			if(dumpFilePanel.getRemoteBrowse().isInitSuccessful() || (spBrowseType != null && spBrowseType == SharepointBrowseType.OfflineMining))
				browser.setShowListMedia(false);
			
			if (GUIMessage.isExchangeOnePassAppType(appId) && !Utilities.isOnePassIntegration()) {
				browser.setShowListMedia(false);
			}			
			
			if(GUIMessage.isDocumentumIda(appId)) {
				if (topBrowseNode instanceof NewApplicationNode) {
					browser.setEnableListMedia(false);
				}
			}
			
			// EZ restore, or a version 10+ app type 78 client browsing a dump or offline, turns
			// off list media, new browse and on-premise restore.
			if(isEZRestore() || (is10orMoreSharepointClient() && (dumpFilePanel.getRemoteBrowse().isInitSuccessful()
					|| (spBrowseType != null && spBrowseType == SharepointBrowseType.OfflineMining)))) {
				browser.setEnableListMedia(false);
				browser.setEnableNewBrowse(false);
				browser.setEnableOnPremiseRestore(false);
			}
			
			if (advancedOptionsPanel.canSpecifyBrowsePath()
					&& advancedOptionsPanel.getBrowsePath().trim().length() != 0
					&& node instanceof FsBrowseBackupSetNode) {
				browser.setStartBrowsePath(advancedOptionsPanel.getStartBrowsePath());
			}
			
			if (appId == 106 && vendor == VSVendor.MICROSOFT) {
				if (vsViewType != null && vsViewType.fileViewRb.isSelected()) {
					browser.setShowListMedia(false);
				}
			}
			
			if (!isBrowse && BackupTaskUtil.isSharepointDatabase(getContext(), this.topBrowseNode.getEntity())) 
			{
				browser.disableRecoverAll(false);
			}
			
			String title = getTitleString(node, toTime, fromTime, timeZone);
			browser.setShowTableViewOption(showTableViewOption);
			browser.setTitle(title);
			if(appId == 81) {
				browser.setEnableNewBrowse(false);
			}
			// End-user mode opens a standalone frame, and closing it ends the JVM in browse mode.
			// Otherwise the browser opens as a feature window, or, with showInDialog, in the live
			// sync dialog or a modeless dialog.
			if (!showEmbedded) {
				if (RuntimeContext.instance().isEndUserEnabled()) {
					final JFrame frame = new JFrame(title);
					// In end-user mode appId becomes the actual id of the node's first child.
					if (node.getChildCount() > 0)
						appId = ((CommNetTreeNode)node.getChildAt(0)).getActualId();
					browseClass.addBrowseEventListener(new BrowseEventListener() {
						public void browseEventOccurred(BrowseEvent event) {
							frame.setTitle(getTitleString(null, event.getToTime(), event.getFromTime(), event.getTZ()));
						}
					});
					frame.setContentPane(dataBrowser.getContentPane());
					frame.setIconImage(RuntimeContext.instance().getCommCellImage());
					frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
					frame.addWindowListener(new WindowAdapter() {
						public void windowClosed(WindowEvent e) {
							if (isBrowse) {
								System.exit(0);		
							}
						}
					});
					frame.setIconImage(RuntimeContext.instance().getCommCellImage());
					
					// Centers an 800x600 frame, clamped to the screen: on a 1920x1080 screen it
					// goes to (560, 240); on a 700x500 screen it goes to (0, 0) with size 700x500.
					Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
					frame.setLocation(Math.max(0, screenSize.width / 2 - 400), Math.max(0, screenSize.height / 2 - 300));
					frame.setSize(Math.min(800, screenSize.width), Math.min(600, screenSize.height));
					
					// Shown later on the event thread, after which the first path is expanded.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							frame.setVisible(true);
							dataBrowser.expandFirstPath();
						}
					});
				} else {
					if (!showInDialog) {
						FeatureFactory.getFactory().showFeature(browser.createFeature(), true);
					} else {
						if (isFSLiveSync) {
							launchDataBrowseForFSLiveSync(node);
						} else {
						JDialog dialog = new JDialog(BaseFrame.instance(), false);
						dialog.getContentPane().add(browser.getContentPane());
						dialog.setTitle(browser.getTitle());
						dialog.pack();
						dialog.setLocationRelativeTo(this);
						if (node instanceof FsBrowseBackupSetNode && dataBrowser != null) {
							dataBrowser.expandNode(node);
						}
						dialog.setVisible(true);
						// After the modeless dialog opens, the main menu tree and location bar are
						// reset.
						MainMenuBar.instance().resetTree();
						LocationBar.instance().setTree(null);						
					}
				}
				}
			}
			
			browser.setSubclientIdForBrowse(getSubClientIdForBrowse());
			if (topBrowseNode != null) {
				browser.setTopBrowseNode(topBrowseNode);
			}			
			browser.outRepaint();
		}
		
			// Expansion after opening in browse mode: a virtual server backup set with option 60
			// expands the node, and FsBrowseBackupSetNodes expand except in clone mode for 125.
			if (browser != null && isBrowse) {
				if (getExtendedOptions().isExtendedOptionExists(60) && 
						appId == 106 && topBrowseNode instanceof BackupSetNode) {
					browser.expandNode(node);
				}
				else if (node instanceof FsBrowseBackupSetNode && (!isClone || appId!=125)) {
					browser.expandNode(node);
					
					// App type 135 names the backup set entity and its first browse node after the
					// HanaBackupsetNode, whether that is the top node or its parent.
					if (appId == 135) {
						if (topBrowseNode instanceof HanaBackupsetNode)
						{
							String name = ((HanaBackupsetNode) topBrowseNode).getUserObject().toString();
							node.getEntity().setBackupsetId(backupsetId);
							node.getEntity().setBackupsetName(name);
							
							if (node.getLogicalChildCount() > 0)
							{
								CommNetTreeNode treeNode = node.getLogicalChildAt(0);
								if (treeNode instanceof AbstractBrowseNode)
								{
									((AbstractBrowseNode)treeNode).setDisplayName(name);
								}
							}
						}
						else if (topBrowseNode.getParent() != null && topBrowseNode.getParent() instanceof  HanaBackupsetNode) {
							String name = ((HanaBackupsetNode) topBrowseNode.getParent()).getUserObject().toString();
							node.getEntity().setBackupsetId(backupsetId);
							node.getEntity().setBackupsetName(name);
							
							if (node.getLogicalChildCount() > 0)
							{
								CommNetTreeNode treeNode = node.getLogicalChildAt(0);
								if (treeNode instanceof AbstractBrowseNode)
								{
									((AbstractBrowseNode)treeNode).setDisplayName(name);
								}
							}
							
						}
					}
					
					if ((isLogicalDumpSubclient() && (node instanceof FsBrowseBackupSetNode)) || (node instanceof OVolumeBrowseInstanceNode)) {
						((FsBrowseBackupSetNode)node).toggleRestoreCheck();
					}

					// App type 125 with exactly one child expands it and toggles restore on a
					// child that is a volume browse.
					if (appId == 125) {
						CommNetTreeNode gp = node;
						gp.populate();
						if (gp.getChildCount() == 1) {
							CommNetTreeNode childNode = gp.getLogicalChildAt(0);
							browser.expandNode(childNode);
							if (childNode instanceof FsBrowseBackupSetNode && ((FsBrowseBackupSetNode)childNode).isVolumeBrowse()) {
								((FsBrowseBackupSetNode)childNode).toggleRestoreCheck();
							}
						}
					}
					
					// SALESFORCE cloud instances expand the path from the explorer's tree root to
					// the node.
					if(appId == 134)
					{
						CloudAppsInstanceType instanceType = CloudAppClientUtils.getCloudInstanceType(getContext(), getClientId(), getInstanceId());
						if(instanceType==CloudAppsInstanceType.SALESFORCE) {
							
							TreeNode[] nodes = browser.getExplorer().getPathToRootOnly(node);
					        TreePath path = new TreePath(nodes);

					        TreePath path1 = TreeUtils.getPathFromRoot((DefaultMutableTreeNode)browser.getExplorer().getTree().getTree().getModel().getRoot(), path);
					        browser.getExplorer().getTree().getTree().expandPath(path1);
						}					
					}
				}
			}
	}

	/**
	 * Builds a throwaway browse node that ignores items, used only to get a browse request
	 * parented on getRoot's node, which must be an AbstractBrowseNode. It sets a header option bit
	 * when isMultiIndexSearch holds and sends the request for index media prediction.
	 */
	private void predictIndexMedia()
	{
		AbstractBrowseNode abn = new AbstractBrowseNode(getContext()) {
			@Override
			protected void handleItem(BrowseItem item) {}
		};
		abn.parent=(AbstractBrowseNode)getRoot();
		RestoreBrowseRequest browseRequest = abn.getBrowseRequest();
		BrowseRequestHeaderItem head = browseRequest.getHeaderItem();
		if (isMultiIndexSearch()) {
			// multi-index search flag
			head.option |= 0x1000000000000L;
		}
		MediaPredictionRequest.getIndexMedia(browseRequest);
	}

	/**
	 * The entity comes from the top node, or is patched from clientNode when that fails, and a
	 * negative app id becomes 0. Database quick-list types without a start time ask for one, with
	 * the chooser set to -604800 seconds (3600*24*7, one week). The prompt repeats while the start
	 * is after a set end, and cancel abandons the prediction.
	 */
	private void predictRawMedia()
	{
		CvEntity entity = new CvEntity(getContext(), 0, applicationType, 0, 0, 0);
		
		if (topBrowseNode != null) {
			try{
				
				
				if (topBrowseNode.getEntity() != null)
				{
					entity = topBrowseNode.getEntity();
				} else
				{
					entity = CvEntity.getAppIdItem(topBrowseNode);
				}				
			}catch(Exception ex) {
				entity.setClientId(clientNode.getId());
				if (topBrowseNode != null && topBrowseNode instanceof BackupSetNode) {
					entity.setBackupsetId(topBrowseNode.getId());
				}
			}
		} else {
			entity.setClientIdNameItem(clientNode.getIdNameItem());
		}
		if (entity.getApplicationId() < 0) {
			entity.setApplicationId(0);
		}
		
		// get the calendar time selection.
		int fromTime = getFromTime();
		if (GUIMessage.isQuickListMediaForDBiDA(entity.getAppTypeIdNameItem().getId())&& fromTime<=0)
 {
			// display time chooser to select the From Time
			JPanel panel = new JPanel(new GridBagLayout());
			TimeChooser timeChooser = new TimeChooser();
			LayoutUtils.addRow(panel, null, timeChooser);

			ClientInfo ci = clientNode.loadClientProperties();

			TimeZonePanel tzPanel = new TimeZonePanel(true);

			tzPanel.setBrowseTimeZone(trp.getSelectedTimeZone());
			tzPanel.setBrowseTimeZone();

			tzPanel.addTimZoneListener(timeChooser);

			// for Oracle, show the CommServe and client time zones
			if (GUIMessage.isOracleAppType(getAppId())) {
				tzPanel.setCommServerClientTimeZones(Application.commServerTimeZone.toString(),
						ci.getClient().getTimeZone().getTimeZoneName(), true);
                tzPanel.restTimeZoneFromSchedule(true);
			}

			LayoutUtils.addRow(panel, null, tzPanel);

			int daybefore = -(3600 * 24 * 7);
			timeChooser.setTime(daybefore);

			boolean repeat = true;
			while (repeat) {

				if (JOptionPane.showOptionDialog(this, panel,
						DatabrowseStringBank.Select_From_Time.getI18n(),
						JOptionPane.OK_CANCEL_OPTION,
						JOptionPane.PLAIN_MESSAGE, null, null, null) == JOptionPane.OK_OPTION)
				{
					timeChooser.setTimeZone(tzPanel
							.getSelectedTimeZone());
					int time = timeChooser.getUnixTime();
					// A start later than a set end is refused, and the prompt is shown again.
					if (getToTime() > 0 && time > getToTime()) {

						Utilities.showErrorMessage(StringBank.THE_FROM_TIME_MUST_BE_EARLIER_THAN_THE_TO_TIME.getI18n());

					} else {
						repeat = false;
						fromTime = time;
					}
				} else {

					return;
				}
			}

		}
		MediaPredictionRequest.getRawMedia(fromTime, getToTime(), advancedOptionsPanel.getCopyPrecedence(), entity, 0, this);
	}
	
	void resetGForInfInstance()
	{
		setLocationRelativeTo(BaseFrame.instance());
	}
	
	void resetGForOInstance()
	{
		//display the dialog at the center of parent frame
		setLocationRelativeTo(BaseFrame.instance());
	}
	
	public void setAppID(int applicationType)
	{
		this.applicationType = applicationType;
	}
	
	public void setBackupLevel(int isBackupLevel) {
		this.isBackupLevel = isBackupLevel;
	}
	
	/**
	 * Only sets the flag when the result is valid and never clears it. File system block-level
	 * subclients outside history qualify; otherwise app type 13 does not, 65, 75, 76 and 87 do,
	 * and 125 does for a non-clone file-system backup set whose first subclient (or the history
	 * job) is block level.
	 */
	private void setBrowseVolumeOption(int appId){
		//code specific to certain apptype where volumes option is by default STRATEGY::BLOCK
		boolean isValid = false;
		if ((GUIMessage.isFileSystemIDA(appId))
				&& (topBrowseNode instanceof telnerex.treenode.SubClientNode)
				&& !isBackupHistoryBrowse)
		{
			if (((telnerex.treenode.SubClientNode)topBrowseNode).isUseBlockLevelBackups())
			{			
				isValid = true;
			} 
		} else
		{
			switch (appId)
			{
				case 13:
					isValid = false;
					break;
				case 65:
				case 75:
				case 76:
				case 87:
					isValid = true;
					break;
				case 125:
					if (topBrowseNode instanceof PostgreSQLBackupSetNode && !isClone)
					 {
						PostgreSQLBackupSetNode postgresBNode = (PostgreSQLBackupSetNode) topBrowseNode;
						if (postgresBNode.isFSBackupSet())
						{
							if (isBackupHistoryBrowse) {
								isValid = isDbBlockLevelJobBrowse;
							} else {
								// Populates the node so its first logical child exists to inspect.
								topBrowseNode.populate();
								final CommNetTreeNode child = topBrowseNode.getLogicalChildAt(0);
								if (child instanceof DbSubClientNode) {
									final DbSubClientNode dSCN = (DbSubClientNode) child;
									isValid = dSCN.getSubClientData().isBlockLevel();
								}
							}
						}
					}
					break;					
			}
		}
		if(isValid){
			setIsBrowseVolumesOptionApplicable(isValid);
		}	
	}
	
	public void setDataBrowser(DataBrowser dataBrowser) {
		this.dataBrowser = dataBrowser;
	}

	public void setEnableBrowseChart(boolean enableBrowseChart) {
		this.enableBrowseChart = enableBrowseChart;
	}
	
	/**
	 * Rebuilds the button row without list media or save as script; it must run after
	 * generateGraphics, which rebuilds that row itself.
	 */
	public void setEraseBackupData(boolean isEraseBackupData) {
		this.isEraseBackupData = isEraseBackupData;
		if (this.isEraseBackupData) {
			buttonPane.removeAll();
			buttonPane.add (okButton);
			buttonPane.add (cancelButton);
			buttonPane.add (helpButton);
			setTitle(StringBank.ERASE_BACKUP_MIGRATED_DATA_1.getI18n());
		}
	}
	
	public void setExtendedOption(int i, boolean b)
	{
		extendedOptions.setExtendedOption(i, b);
	}

	public void setSharePointAgentVersion(int version) {
		this.sharepointAgentVersion = version;
	}
	
	public void setEZRestore(boolean value)
	{
		this.isEZRestore = value;
	}
	
	/** set time from value received from time chooser*/
	@Override
	public void setFromTime(int formTime, int second, GregorianCalendar gc) {
		this.fromTime = formTime;
	}

	private void setIsBrowseVolumesOptionApplicable(boolean m_isBrowseVolumesOptionApplicable) {
		this.m_isBrowseVolumesOptionApplicable = m_isBrowseVolumesOptionApplicable;
	}

	
	public void setLastAnalysisTimestamp(Date lastAnalysisTimestamp) {
		this.lastAnalysisTimestamp = lastAnalysisTimestamp;
	}
	
	public void setOnePassRestore(boolean isOnePassRestore)
	{
		this.isOnePassRestore = isOnePassRestore;
	}

	public void setResultConsumer(DataBrowserDialog.ResultConsumer resultConsumer) {
		this.resultConsumer = resultConsumer;
	}

	/**
	 * Rules run in order, and later ones override earlier ones, ending with on-demand backup sets,
	 * replication sets, find mode (selected except for app 13) and turbo subclients of 64. For
	 * example, a find on app type 5 ends up selected whatever the image browse default.
	 * getParentAppId also sets topBrowseNode to the same node again.
	 */
	public void setShowDeletedStatus(JCheckBox showDeletedStatus) {
		int appType = getParentAppId(topBrowseNode);
		// A NAS turbo backup set leaves the checkbox unselected and editable; otherwise it follows
		// the client's NDMP image browse support and is editable only when both browse modes are
		// supported.
		if((appType == 13 || appType== 88) && (topBrowseNode instanceof NasBackupSetNode || topBrowseNode instanceof NasSubClientNode)){
			/* NAS: depends on a turbo backup set or on the client's NDMP image browse capabilities */
			ClientNode nasClient = null;
			boolean isNasTurboClient = false;
			
			if (topBrowseNode instanceof NasBackupSetNode) {
				nasClient = (ClientNode)((NasBackupSetNode)topBrowseNode).getParent().getParent();
				isNasTurboClient = ((NasBackupSetNode)topBrowseNode).isNasTurboBackupset;
			} else {
				nasClient = ((NasSubClientNode)topBrowseNode).getClientNode();
			}
			
			if (isNasTurboClient) {
				showDeletedStatus.setSelected(false);
				showDeletedStatus.setEnabled(true);
			} else {
				showDeletedStatus.setSelected(!nasClient.getNDMPCapabilities().isImageBrowseSupported());
				showDeletedStatus.setEnabled(nasClient.getNDMPCapabilities().isImageBrowseSupported() && nasClient.getNDMPCapabilities().isNoimageBrowseSupported());
			}
		}else if(appType==125  || appType == 104){
			
			showDeletedStatus.setSelected(false);
			showDeletedStatus.setEnabled(false);
		}
		else if (appType == 134 && (isSalesForceOrIbmOrAlibabaCloud() || isAmazonS3OrAzure())) {
	        showDeletedStatus.setSelected(false);
			showDeletedStatus.setEnabled(true);
		} else if (isSQLRestoreOptionsApplicable && topBrowseNode instanceof CVSqlInstanceNode 
				&& appType==81) {
		
			showDeletedStatus.setSelected(!GUIMessage.isImageBrowseSelected(appType, 0)
					&& (sqlIntendedRestoreType != SQLIntendedRestoreType.INSTANCE_RECOVERY) );
			
			showDeletedStatus.setEnabled(GUIMessage.isImageBrowseEnabled(appType, 0));
		}	
		else {
			showDeletedStatus.setSelected(!GUIMessage.isImageBrowseSelected(appType, 0));
			showDeletedStatus.setEnabled(GUIMessage.isImageBrowseEnabled(appType, 0));
		}
		
		if (topBrowseNode instanceof DB2BackupSetNode) {
			resetGForOInstance ();
		} else if (topBrowseNode instanceof InfInstanceNode){
			resetGForInfInstance ();
		}
		
		
		// Database browses of app 78 on version 10+ clients hide the option entirely.
		if (is10OrMoreClient() 
				&& appType == 78 
				&& BackupTaskUtil.isSharepointDatabase(getContext(), topBrowseNode.getEntity()))
		{
			//  this browse is for sharepoint database browse and show deleted option is not available
			showDeletedStatus.setSelected(false);
			showDeletedStatus.setVisible(false);
		}
		
		if ( topBrowseNode instanceof OSubClientNode || 
				topBrowseNode instanceof OInstanceNode ||
				topBrowseNode instanceof OApplicationNode) {
			showDeletedStatus.setSelected(false);
			showDeletedStatus.setEnabled(false);
			showDeletedStatus.setVisible(false);
		}

		if ( topBrowseNode instanceof NasSubClientNode) {
			TreeNode parent = topBrowseNode.getParent();
			if ((parent instanceof BackupSetNode) && (((BackupSetNode)parent).isNasTurboBackupset())) {
				showDeletedStatus.setSelected(false);
				showDeletedStatus.setEnabled(true);
			}
		}

		if ( topBrowseNode instanceof BackupSetNode) {
			if (((BackupSetNode)topBrowseNode).isOnDemand()) {
				showDeletedStatus.setSelected(true);
				showDeletedStatus.setEnabled(false);
			}
		}
		if(topBrowseNode instanceof ReplicationSetNode && GUIMessage.isFileReplicationOrWorkstationAgent(appType)){
			showDeletedStatus.setSelected(false);
			showDeletedStatus.setEnabled(true);
		}
		//media creation should always  include deleted items
		if (!isBrowse && appType != 13) {
			showDeletedStatus.setSelected(true);
		}

		if (appType == 64 &&
				topBrowseNode instanceof SubClientNode &&
				((SubClientNode)topBrowseNode).isTurboSubClient()) {
			showDeletedStatus.setSelected(true);
			showDeletedStatus.setEnabled(true);
		}
	}

	/**
	 * Is cloud apps instance node e.g. salesforce
	 */
	private boolean isSalesForceOrIbmOrAlibabaCloud() {
		
		// True for three of the cloud instance types; the type is UNKNOWN outside app type 134.
		CloudAppsInstanceType type = getCloudAppsTypeOfTopBrowseNode();
		if(type == CloudAppsInstanceType.SALESFORCE ||
				type == CloudAppsInstanceType.IBM_COS ||
				type == CloudAppsInstanceType.ALIBABA_OSS) {
			return true;
		}
		return false;	
	}
		
	/**
	 * True for four cloud instance types; the type is UNKNOWN outside app type 134.
	 */
	public boolean isAmazonS3OrAzure() {
	    CloudAppsInstanceType type = getCloudAppsTypeOfTopBrowseNode();
	    if (type == CloudAppsInstanceType.AMAZON_S3 || type == CloudAppsInstanceType.AZURE_BLOB || 
                type == CloudAppsInstanceType.GOOGLE_CLOUD || type == CloudAppsInstanceType.AZURE_DATA_LAKE) {
            return true;
        }
		return false;
	}
	
	public void setShowDialog(boolean showInDialog) {
		this.showInDialog = showInDialog;		
	}

	public void setIsViewBackupItems(boolean isViewBackupItems) {
		this.isViewBackupItems = isViewBackupItems;	}

	public boolean isViewBackupItems() {
		return isViewBackupItems;
	}

	private void setShowTableViewOption(boolean showTableViewOption)
	{
		this.showTableViewOption = showTableViewOption;
	}

	/**
	 * Also copies the id onto topBrowseNode; item must be non-null.
	 */
	public void setSubClientIdForBrowse(IdNameItem item) {
		this.subClientIdForBrowse = item;
		if (topBrowseNode != null) {
			topBrowseNode.setSubClientIdForBrowse(item.getId());
		}
	}

	private boolean showTableViewOption()
	{
		return showTableViewOption;
	}
	
	/**
	 * List media uses the fixed module 511111 and its topic; otherwise the module is the app type,
	 * and the topic includes that module's help extension.
	 */
	private void updateHelp(boolean showList) {
		
		final int moduleId;
		if (showList) {
			moduleId = 511111;
		} else {
			moduleId = getAppID ();
		}
		createHelpBroker(Utilities.getHelpModuleTitle(moduleId));
		if (showList) {
			setCurrentID("english-en-us-universl-NO_TOCHEADINGS.txt-ListMedia");
		} else {
			setCurrentID("english-en-us-" +
					Utilities.getHelpModuleExtension(moduleId) +
					"-NO_TOCHEADINGS.txt-BrowseOptionsDialog");
		}
	}

	/**
	 * Asks the server whether the client was freshly installed on or before release 13 (14 for
	 * isSqlServerAppType types) and reads its upgrade time, converted to UTC. For SQL types, a to
	 * time at or after the upgrade with a from time before it sets isUpgradedClientsData; upgrade
	 * 1000, to 2000 and from 500 give true. An upgrade time of 0 sets nothing.
	 */
	private void validateBrowseRequestType() {
		String pitwarningmsg = null;

		if (GUIMessage.isSAPApptype(applicationType) ||
				(GUIMessage.isSqlServerAppType(applicationType)
						&& (getSubClientIdForBrowse().getId() > 0 || isForJobBasedBrowse))) {
			int releaseNo = 13;
			if (GUIMessage.isSqlServerAppType(applicationType)) {
				pitwarningmsg = null;
				releaseNo = 14;
			} else {
				pitwarningmsg = StringBank.Browse_PIT_Warning_For_Oracle_SAP.getI18n();
			}
			long upgrade_time = 0;
			GetIsClientFreshlyInstalledOnOrBeforeReleaseReq req = new GetIsClientFreshlyInstalledOnOrBeforeReleaseReq();
			
			req.setReleaseID(releaseNo); 
			IdNameItem clientIdName = AppIdUtils.getClientId(topBrowseNode);
			ClientEntity ce = new ClientEntity();
			ce.setClientId(clientIdName.getId());
			ce.setClientName(clientIdName.getName());
			req.setClientEntity(ce);
			
			GetIsClientFreshlyInstalledOnOrBeforeReleaseResp resp = null;
			try
			{
				Object obj = XMLServerObject.getInstance(getContext()).requestServer(req);
				
				if (obj instanceof GetIsClientFreshlyInstalledOnOrBeforeReleaseResp)
				{
					resp = (GetIsClientFreshlyInstalledOnOrBeforeReleaseResp)obj;
				}		
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			if (null != resp && resp.getUpgradeTime() != 0)
			{
				upgrade_time = Utilities.convertToUtc(resp.getUpgradeTime(), Application.commServerTimeZone);
			}			
			
			// && binds tighter than ||: either an upgrade exists and the to time is before it, or
			// a from time is set and is before it.
			boolean fromTimesetAndBeforeUpgrade = upgrade_time > 0 && getToTime() < upgrade_time || getFromTime() > 0 && getFromTime()  < upgrade_time; 
			
			boolean toTimeSetAndBeforeUpgrade = getToTime() < upgrade_time;

			if (GUIMessage.isSqlServerAppType(applicationType)){

				if ( (!toTimeSetAndBeforeUpgrade) && (fromTimesetAndBeforeUpgrade) ){
					isUpgradedClientsData = true;  // fromtime is set and is before upgrade
				}
			}
			
			if (getToTime() != 0 && toTimeSetAndBeforeUpgrade && pitwarningmsg != null){
				Utilities.showWarningMessage(Utilities.getActiveWindow(), pitwarningmsg);
			}
		}
	}

	/**
	 * Is the apptype supports the advanced option or not .
	 * @param appType
	 * @return true- If it does not support the advanced option, else false- If it supports
	 */
	public static boolean appTypeDoesNotSupportAdvanced (int appType) {
	    switch(appType){
	        case 27: 
	        case 31: 
	            return true;
	        default:
	            return false;
	    }
	}
	
	/**
	 * Adapter for a data operator value model: an unset operator reads as LT, and written values
	 * pass straight to the subject.
	 */
	public static ValueModel ValueToListConverterForDataOperator (final ValueModel valueModel,
			 final FilteredBrowseCriteriaValue filteredBrowseCriteriaValue, FieldType fieldType) {
				 
		return new AbstractConverter(valueModel) {
			
			public Object convertFromSubject(Object subjectValue) {
				
				DataOperator dataOperator = (DataOperator) subjectValue;
				if(dataOperator == null) {
					dataOperator = DataOperator.LT;
				}
				return dataOperator;
			}

			@Override
			public void setValue(Object newValue) {
				DataOperator dataOperator = (DataOperator) newValue;
				subject.setValue(dataOperator);
			}

		};
	}

    /**
     * Builds the root, then asks a second, newly built client root for its option bits. Browse
     * sends the node's browse request XML, and find builds a search input the way
     * okButtonActionPerformed does. The request then gets the source path, subclient (-1 sent as
     * 0), node type, backup set and times. An app type node is refused with NOT_APPLICABLE.
     */
    @Override
    public void saveAsScriptAction() throws RemoteException {

        /*** Update VS options from their panels ***/
        if (vsViewType != null)
            vsViewType.populateOptions();

        CommNetTreeNode root = getRoot();
        long browseOption = getClientRoot().getOption();
        String startPath = null;
        if (advancedOptionsPanel.getBrowsePath().trim().length() != 0) {
            startPath = advancedOptionsPanel.getStartBrowsePath();
        } else {
            startPath = ""; //Instead of null
        }

        BrowseRequest browseRequestXML = null;
        String sourcePath = null;

        if (root instanceof BrowseAppTypeNode) {
            throw new CVRemoteExecption(-1, StringBank.NOT_APPLICABLE.getI18n());
        }

        if (isBrowse & !(root instanceof XdbBrowseAppTypeNode)) {
            browseRequestXML = ((AbstractBrowseNode) root).getBrowseRequestXML(getClientRoot(), browseOption);
            sourcePath = ((AbstractBrowseNode) root).getSourcePath();
            browseRequestXML.setOpType(BrowseOperation.Browse);
        } else { //Find
            SearchContext ctx = SearchContext.createContext(root, true);
            OldSearchInput input = new OldSearchInput(ctx);
            input.setNamePattern("*");
            ClientRootNode2 clientRootNode = (ClientRootNode2) root.getRoot();
            if (clientRootNode != null) {
                input.setCriteriaList(clientRootNode.getCriteiaList());
            }

            if (isBackupHistoryBrowse) {

                if (clientRootNode != null && (clientRootNode.getCriteiaList() != null) &&
                        hasFieldInFilters(FilteredBrowseField.FailedObject, clientRootNode.getCriteiaList()))
                    input.setViewFailedFile(true);
            }

            input.setBrowseTime(getFromTime(), getToTime(), 0);
            if (GUIMessage.isUnixAppType(appId) && volumeLevelBrowse.isSelected())
                input.setPageSize(GUIMessage.getGlobalPageSize(getContext()));
            else
                input.setPageSize(advancedOptionsPanel.getPageSize());
            input.setExtendedOptions(getExtendedOptions());
            if (appId == 106) {
                input.setVmPattern(vsViewType.getVmPattern());
                input.setVolumePattern(vsViewType.getVolumePattern());
                input.setFolderPath(vsViewType.getSearchFolder());
            } else {
                input.setFolderPath(startPath);
            }
            ctx.setImageBrowseSelected(!advancedOptionsPanel.showDeletedItems());
            ctx.setCopyPrecedence(advancedOptionsPanel.getCopyPrecedence());

            OldSearchResult result = new OldSearchResult(input, clientRootNode);
            browseRequestXML = result.createBrowseRequestXMLObject(input, browseOption);
            sourcePath = SearchPathFormatter.getInstance(ctx).format(input);
        }
        browseRequestXML.setProcessingInstructionInfo(browseRequest.getProcessingInstructionInfo());
        BrowsePath path = new BrowsePath();
        path.setPath(sourcePath);

        List<BrowsePath> pathList = new ArrayList<>();
        pathList.add(path);

        browseRequestXML.setPaths(pathList);
        browseRequestXML.getEntity().setSubclientId(subClientIdForBrowse.getId() == -1 ? 0 : subClientIdForBrowse.getId());
        if (topBrowseNode != null) {
            browseRequestXML.getEntity().set_type_(topBrowseNode.getEntity().get_type_());
            browseRequestXML.getEntity().setBackupsetId(topBrowseNode.getBackupSetId());
        }
        browseRequestXML.getTimeRange().setToTime(getToTime());
        browseRequestXML.getTimeRange().setFromTime(getFromTime());

        XMLServerObject.getInstance(getContext()).requestServer(browseRequestXML,
                new AbstractXmlResponseReceiver());
    }

    @Override
    public boolean validateUserInput() {
        return true;
    }

    public boolean isRefCopyPreview() {
        return isRefCopyPreview;
    }

    public void setRefCopyPreview(boolean isRefCopyPreview) {
        this.isRefCopyPreview = isRefCopyPreview;
    }

    /**
     * Index 2 is the filter tab in browse order when no virtual server or SQL tab comes before it.
     */
    public void enableFilter(boolean shouldEnable) {
        if (filterBasePanel != null && isBrowse) {
            tabbedPane.setEnabledAt(2, shouldEnable);
        }
    }

    /**
     * Returns true at the first criterion with the field; an empty list gives false.
     */
    public static boolean hasFieldInFilters(FilteredBrowseField fieldName, List<Criteria> criteriaList) {

        boolean found = false;
        for (Criteria crit : criteriaList) {
            if (crit.getCriteria().getField().equals(fieldName))
                return true;
        }
        return found;

    }

    /**
     * Reads the appId field, which getAppId fills lazily, so it is false while that field is still
     * -1.
     */
    public boolean is10orMoreSharepointClient(){
        if((is10OrMoreClient()) && ((78 == appId))){
            return true;
        }
        return false;
    }

    /**
     * True only when there is a top node with a client node and ClientsUtil reports a version 10+
     * client.
     */
    public boolean is10OrMoreClient() {
        if (topBrowseNode != null && topBrowseNode.getClientNode() != null &&
                ClientsUtil.getInstance(topBrowseNode.getContext()).is10OrMoreRecentClient(
                        topBrowseNode.getClientNode().getId())) {
            return true;
        }
        return false;
    }

    public boolean is11OrMoreClient() {
        if (topBrowseNode != null && topBrowseNode.getClientNode() != null &&
                ClientsUtil.getInstance(topBrowseNode.getContext()).is11OrMoreRecentClient(
                        topBrowseNode.getClientNode().getId())) {
            return true;
        }
        return false;
    }

    private boolean is11LinuxClient() {
        if (is11OrMoreClient()) {
            IClient client = ClientsUtil.getInstance(getContext()).getClient(topBrowseNode.getClientNode().getId());
            return (client != null && GUIMessage.isLinuxOS(client.getOsType()));
        }
        return false;
    }
    
    /**
     * A dump file root hides the tabs, puts the dump panel at the west edge, hides list media and
     * save as script, and shrinks the dialog by 30 pixels; otherwise only the dump panel is
     * hidden.
     */
    public void setOfflineBrowseComponents(boolean isDumpFileRoot ) {
        if (dumpFilePanel != null) {
            if (isDumpFileRoot) {
                dumpFilePanel.selectBrowseDumpCb(isDumpFileRoot);
                tabbedPane.setVisible(false);
                tabbedPane.setTitleAt(0, RemotebrowseStringBank.Offline_Browse.getI18n());
                contentPane.add(dumpFilePanel.getPanel(), BorderLayout.WEST);

                listMediaButton.setVisible(false);
                saveAsScriptButton.setVisible(false);
                setPreferredSize(new Dimension(getPreferredSize().width, getPreferredSize().height - 30));
                pack();
            } else {
                dumpFilePanel.getPanel().setVisible(false);
            }
        }
    }

    public boolean isExDbIncrementalDiffBrowse() {
        return (isBackupHistoryBrowse && isExDbIncrementalDiffrentialJob);
    }

    public boolean is11ExDbIncrementalDiffBrowse(){
        return (isExDbIncrementalDiffBrowse() && (is11OrMoreClient()));
    }

    public void setIsBackupCopyListing(boolean isBackupCopyListing) {
        this.isBackupCopyListing = isBackupCopyListing;
    }

    public void setOraControlFileBackupPiece(String oraControlFileBackupPiece) {
        this.oraControlFileBackupPiece = oraControlFileBackupPiece;
    }

    /**
     * Prefers the data browser's top node. Only app type 134 is inspected: subclient, dummy
     * instance and backup set nodes report their type, and everything else stays UNKNOWN.
     */
    public CloudAppsInstanceType getCloudAppsTypeOfTopBrowseNode() {
        CommNetTreeNode topBrowseNode = null;
        if (dataBrowser != null)
            topBrowseNode = dataBrowser.getTopBrowseNode();
        else
            topBrowseNode = this.topBrowseNode;
        CloudAppsInstanceType cloudAppsInstanceType = CloudAppsInstanceType.UNKNOWN;
        if (applicationType == 134) {
            if (topBrowseNode instanceof CloudAppSubclientNode)
                cloudAppsInstanceType = ((CloudAppSubclientNode) topBrowseNode).getCloudAppsInstanceType();
            if (topBrowseNode instanceof CCDummyInstanceNode)
                cloudAppsInstanceType = ((CCDummyInstanceNode) topBrowseNode).getCloudInstanceType();
            if (topBrowseNode instanceof CloudAppBackupsetNode)
                cloudAppsInstanceType = ((CloudAppBackupsetNode) topBrowseNode).getInstanceInfo().getCloudAppsInstance().getInstanceType();

        }
        return cloudAppsInstanceType;
    }
    
    /************VIRTUAL SERVER INSTANCE PANEL******************/
    public class VirtualServerViewTypePanel extends JPanel implements ItemListener {
        /**
         * Panel for app type 106. In browse mode it offers the intended restore type (full VM with
         * an optional target type, VM files, attach disk, guest files or volumes, disks, app
         * aware, lab); in find mode it offers name and folder patterns. populateOptions writes the
         * choice into the dialog's extendedOptions.
         */
        private final JRadioButton fileViewRb = new JRadioButton(
                DatabrowseStringBank.Individual_files26folders.getI18n());
        private final JRadioButton volumeViewRb = new JRadioButton(DatabrowseStringBank.Entire_Volume.getI18n());
        private final JRadioButton diskViewRb = new JRadioButton("<html>"
                + DatabrowseStringBank.dialog_BrowseOptionDialog_key27.getI18n() + "<br>"
                + DatabrowseStringBank.dialog_BrowseOptionDialog_key31.getI18n() + "</html>", true);

        //Full VM restore Options
        private final JRadioButton fullVMRestore = new JRadioButton(
                "<html><b>" + DatabrowseStringBank.Full_VM.getI18n() + "</b></html>");
        private final JRadioButton vmFilesRestore = new JRadioButton("<html><b>"
                + DatabrowseStringBank.VM_files.getI18n() + "</b>" + "<br>"
                + DatabrowseStringBank.VM_files_Key1.getI18n() + "</html>");
        private final JRadioButton attachToExistingVMRestore = new JRadioButton("<html><b>"
                + DatabrowseStringBank.Attach_Disk_to_VM.getI18n() + "</b>" + "<br>"
                + DatabrowseStringBank.Attach_Disk_to_VM_Key1.getI18n() + "</html>");
        private final JRadioButton appAwareRestore = new JRadioButton("<html><b>"
                + DatabrowseStringBank.App_Aware_Restore.getI18n() + "</b>" + "<br>"
                + DatabrowseStringBank.App_Aware_Restore_VM_Key1.getI18n() + "</html>");
        protected final JRadioButton virtualLabRestore = new JRadioButton("<html><b>"
                + DatabrowseStringBank.Virtual_Lab_Restore.getI18n() + "</b>" + "<br>"
                + DatabrowseStringBank.Virtual_Lab_Restore_Key1.getI18n() + "</html>");

        private final JPanel attachToExistingVMRestorePanel = new JPanel(new GridBagLayout());
        private final Vector<String> namePatternHistory = new Vector<String>();
        private final Vector<String> vmPatternHistory = new Vector<String>();
        private final Vector<String> volumePatternHistory = new Vector<String>();

        private final JTextField vmPatternCombo = new JTextField();
        private final JTextField volumePatternCombo = new JTextField();
        private final JTextField namePatternCombo = new JTextField();
        private final JTextField searchFolderCombo = new JTextField();
        private final JLabel fullVMRestoreNote = new JLabel("<html><br></html>");
        private final JLabel attachDiskRestoretoExistingInstanceAmazonNote = new JLabel("<html><br>"
                + DatabrowseStringBank.Attach_disk_to_existing_Instance_Note_Amazon.getI18n() + "</html>");
        private final JLabel attachDiskRestoretoNewInstanceAmazonNote = new JLabel("<html><br>"
                + DatabrowseStringBank.Attach_disk_to_new_Instance_Note_Amazon.getI18n() + "</html>");
        private final JLabel attachDiskRestoretoExistingVMAzureNote = new JLabel("<html><br>"
                + DatabrowseStringBank.Attach_disk_to_existing_VM_Note_Azure.getI18n() + "</html>");
        private final JLabel attachDiskRestoretoExistingVMAzureStackNote = new JLabel("<html><br>"
                + DatabrowseStringBank.Attach_disk_to_existing_VM_Note_Azure_Stack.getI18n() + "</html>");

        private final JLabel attachDiskRestoretoExistingVMOpenStackNote = new JLabel("<html><br>"
                + DatabrowseStringBank.Attach_disk_to_existing_VM_Note_OpenStack.getI18n() + "</html>");

        /**
         * Created only when more than one target type is allowed; populateOptions then reads its
         * selection.
         */
        private JComboBox fullvmRestoreInstance = null;
        /**
         * Existing or new instance choice for attaching, created for one vendor only.
         */
        private JComboBox restoreDiskType = null;
        private VSVendor vendor = VSVendor.NONE;
        private boolean isFullVMInstanceTypeAvlbl = false;

        /**
         * Client id used for the version checks. It is replaced by the parent VM instance's
         * client, except for discovered-client end-user browses.
         */
        private int topBrowseNodeParentId ;
        /**
         * True when the top node belongs to a VM instance that has a parent instance. It hides the
         * legacy options, and getClientRoot then populates the root normally.
         */
        private boolean isBrowseFromIndexV2VM = false;

        public boolean getIsBrowseFromIndexV2VM() {
            return isBrowseFromIndexV2VM;
        }


        public VirtualServerViewTypePanel() {
            super(new GridBagLayout());
            final ButtonGroup group = new ButtonGroup();
           
            // The vendor comes from the top node's entity. For entities under a VM instance the
            // parent instance id replaces the instance id first, unless a live sync backup set
            // sits under the VMInstance app node. Any failure falls back to VSVendor.VMW.
            vendor = null;
            if (topBrowseNode != null) {
            	try {
            		CvEntity appIdItem;
                    topBrowseNodeParentId = topBrowseNode.getClientNode().getId();
                    appIdItem = CvEntity.getAppIdItem(topBrowseNode);  
                    
            		if(appIdItem != null) {

                        SubClientEntity appIdItemTobeSent = new SubClientEntity();
                        appIdItemTobeSent.setInstanceId(appIdItem.getInstanceId());
                        appIdItemTobeSent.setClientId(appIdItem.getClientId());
                        appIdItemTobeSent.setApplicationId(appIdItem.getApplicationId());
                        appIdItemTobeSent.setSubclientId(appIdItem.getSubclientId());
                        appIdItemTobeSent.setBackupsetId(appIdItem.getBackupsetId());
                        
                        SubClientEntity parentInfo = Utilities.getParentEntityForVMInstance(BrowseOptionDialogBeta.this.context, appIdItemTobeSent);
            				if(parentInfo!=null && parentInfo.getInstanceId()>0) {
            					if (endUserRestoreOperation != ClientNode.EndUserRestoreOperation.VIRTUAL_SERVER_DISCOVERED_CLIENTS)
            						topBrowseNodeParentId = parentInfo.getClientId();
            					
                            	boolean setVMInstanceAsPseudoClient = true;
                            	/*
                            	 * For Backupset we set the pseudo value as the instance is displayed on Tree 
                            	 * So except for Backupset rest to set as parent instance in ID
                            	 * 
                            	 */
                            	if (Utilities.isVSAVMLiveSyncEnabled()) {
                            		if (topBrowseNode instanceof VSLiveSyncBrowseBackupSetNode && topBrowseNode.getParent() != null && topBrowseNode.getParent() instanceof VSLiveSyncBrowseAppTypeNode) {
                            			VSLiveSyncBrowseAppTypeNode parentNode = (VSLiveSyncBrowseAppTypeNode) topBrowseNode.getParent();
                            			if (parentNode.getIdNameItem().getName().equals("VMInstance")) 
                            				setVMInstanceAsPseudoClient = false;
                            		}
                            	}

                            	if (setVMInstanceAsPseudoClient) 
                            		appIdItem.setInstanceId(parentInfo.getInstanceId());
                            		
            					isBrowseFromIndexV2VM = true;
            				}

                        vendor = VMWIDAContext.getInstanceVendor(appIdItem);
                        
                    } else {
                    	vendor = VMWIDAContext.getInstanceVendor(appIdItem);
                    }

            	}catch(Exception ex) {
            		vendor = VSVendor.VMW;
            		ex.printStackTrace();
            	}
            } else if (CX.ConsoleParams.isVMWareEZScreens) {
                vendor = VSVendor.VMW;
            }

            
            group.add(fileViewRb);
            group.add(volumeViewRb);
            group.add(fullVMRestore);
            group.add(vmFilesRestore);
            group.add(attachToExistingVMRestore);
            group.add(diskViewRb);
            group.add(virtualLabRestore);

            // The app aware radio joins the ButtonGroup only when app mining is enabled.
            if(Utilities.isVSAAppMiningEnabled())
            	group.add(appAwareRestore);
            
            // if the vendor supports FBRMA Pane then listen to the event to notify the snapshot panes
            if(VMWIDAContext.isFBRMAApplicable(vendor)){
                // For vendors that use an FBRMA, the FBR media agent entity is visible only while
                // guest files is selected.
                fileViewRb.addItemListener(new ItemListener() {
                    @Override
                    public void itemStateChanged(ItemEvent evt) {
                        if(advancedOptionsPanel!= null && advancedOptionsPanel.getMediaAgentsPanel()!=null){
                        	advancedOptionsPanel.getMediaAgentsPanel().setFBRMAEntityVisible(evt.getStateChange() ==
                                    ItemEvent.SELECTED);
                        }
                    }
                });
            }

            
            // Full VM options exist for version 10+ clients or index V2 VMs. The restore-as list
            // starts with the vendor's own type and adds each conversion target the vendor allows
            // that has an instance in instancesMap; the convert-to-all setting adds every listed
            // type that is present.
            if (isBrowse) {
                ClientsUtil clientsUtil = ClientsUtil.getInstance(BrowseOptionDialogBeta.this.getContext());
            	if (clientsUtil.is10OrMoreRecentClient(topBrowseNodeParentId) || isBrowseFromIndexV2VM == true) {
            	
            	
            		HashSet<String> fullvmRestoreAllowedTypes = new HashSet<String>(); /* This to display only compatible hypervisor for restore in fullVmRestore */
            		if (vendor == VSVendor.VMW || vendor == VSVendor.MICROSOFT || vendor == VSVendor.AMAZON
            				|| vendor == VSVendor.AZURE || vendor == VSVendor.AZURE_V2 || vendor == VSVendor.AZURE_STACK
            				|| vendor == VSVendor.ORACLE_VM || vendor == VSVendor.NUTANIX || vendor == VSVendor.VCLOUD
            				|| vendor == VSVendor.REDHAT) {
            			Map instancesMap = clientsUtil.getVSAclientsPerInstance(null, topBrowseNode.getClientNode().getId());
            			if (instancesMap != null) {
            		boolean isHyperVRestorePossible = false;
	            	boolean isAzureClassicRestorePossible = false;
	            	boolean isAzureRestorePossible = false;
	            	boolean isAmazonRestorePossible = false;
	            	boolean isOpenstackRestorePossible = false;
	            	boolean isAzureStackRestorePossible = false;
	            	boolean isOracleCloudRestorePossible = false;
	            	boolean isNutanixRestorePossible = false;
	            	
	            	boolean isGoogleCloudRestorePossible  = false;
					boolean isVMwareRestorePossible = false;
					
					boolean isvCloudRestorePossible = false;
					boolean isRedHatRestorePossible = false;
	            	
	            	switch (vendor) {
					case VMW:
						fullvmRestoreAllowedTypes.add("VMware vCenter");
						isHyperVRestorePossible = true;
						isAzureClassicRestorePossible = true;
						isAzureRestorePossible = true;
						isAmazonRestorePossible = true;
						isOpenstackRestorePossible = true;
						isOracleCloudRestorePossible = true;
						isAzureStackRestorePossible = true;
						isGoogleCloudRestorePossible = true;
						isNutanixRestorePossible = true;
						
						break;
					case MICROSOFT:
						fullvmRestoreAllowedTypes.add("Microsoft Hyper-V");
						isAzureClassicRestorePossible = true;
						isAzureRestorePossible = true;
						isAmazonRestorePossible= true;
						isAzureStackRestorePossible = Utilities.isConversionToAzureStackEnabled();
						isVMwareRestorePossible = true;
						break;
					case AMAZON:
						fullvmRestoreAllowedTypes.add("Amazon");
						isAzureClassicRestorePossible = true;
						isAzureRestorePossible = true;
						isAzureStackRestorePossible = Utilities.isConversionToAzureStackEnabled();
						isGoogleCloudRestorePossible = Utilities.isAWSToGoogleCloudConversionEnabled();
						isVMwareRestorePossible = Utilities.isAmazonToVMWareConversionEnabled();
						break;
					case AZURE:
						fullvmRestoreAllowedTypes.add("Azure Classic");
						isAzureRestorePossible = true;
						isAzureStackRestorePossible = Utilities.isConversionToAzureStackEnabled();
						isHyperVRestorePossible = true;
						isAmazonRestorePossible = Utilities.isAzureToAmazonConversionEnabled();
						isVMwareRestorePossible = true;
						break;
					case AZURE_V2:
						fullvmRestoreAllowedTypes.add("Azure Resource Manager");
						isHyperVRestorePossible = true;
						isAzureStackRestorePossible = true;
						isAmazonRestorePossible = Utilities.isAzureToAmazonConversionEnabled();
						isVMwareRestorePossible = true;
						break;
					case AZURE_STACK:
						fullvmRestoreAllowedTypes.add("Azure Stack Hub");
						isAzureRestorePossible = true;						
						break;
					case ORACLE_VM:
						fullvmRestoreAllowedTypes.add("Oracle VM");
						isAzureRestorePossible = true;
						isOracleCloudRestorePossible = true;
						break;
						
					case NUTANIX:
						fullvmRestoreAllowedTypes.add("Nutanix AHV");
						isGoogleCloudRestorePossible = Utilities.isNutanixToGoogleCloudConversionEnabled();
						isAzureRestorePossible = true;	
						isVMwareRestorePossible = true;
						break;
					case VCLOUD:
						fullvmRestoreAllowedTypes.add("vCloud Director");
						isvCloudRestorePossible = true;
						isVMwareRestorePossible = true;
						break;
					case REDHAT:
						fullvmRestoreAllowedTypes.add("Red Hat");
						isNutanixRestorePossible = Utilities.isRhevToNutanixConversionEnabled();
						break;
						
                    default:
                        break;
					}
	            	
	            	
	            	if(isHyperVRestorePossible) {
	            		if (isHyperVRestorePossible && instancesMap.containsKey("Microsoft Hyper-V")) {
	            			fullvmRestoreAllowedTypes.add("Microsoft Hyper-V");
						}
	            	}
					if (isAmazonRestorePossible && instancesMap.containsKey("Amazon")) {
						fullvmRestoreAllowedTypes.add("Amazon");
					}
					
					if(isAzureClassicRestorePossible && instancesMap.containsKey("Azure Classic")){
						fullvmRestoreAllowedTypes.add("Azure Classic");
						
					}

					if(isAzureRestorePossible && instancesMap.containsKey("Azure Resource Manager")){
						fullvmRestoreAllowedTypes.add("Azure Resource Manager");
					}
					if(isAzureStackRestorePossible && instancesMap.containsKey("Azure Stack Hub")){
						fullvmRestoreAllowedTypes.add("Azure Stack Hub");						
					}
					
					if (isOpenstackRestorePossible && instancesMap.containsKey("OpenStack")) {
						fullvmRestoreAllowedTypes.add("OpenStack");
					
					}					
					if(isOracleCloudRestorePossible && instancesMap.containsKey("Oracle Cloud")){
						fullvmRestoreAllowedTypes.add("Oracle Cloud");						
					}					
                    
					if (isNutanixRestorePossible && instancesMap.containsKey("Nutanix AHV")) {
						fullvmRestoreAllowedTypes.add("Nutanix AHV");
					}
					
					if (isGoogleCloudRestorePossible && instancesMap.containsKey("Google Cloud")) {
						fullvmRestoreAllowedTypes.add("Google Cloud");
					}
					
					if(isVMwareRestorePossible && instancesMap.containsKey("VMware vCenter")) {
						fullvmRestoreAllowedTypes.add("VMware vCenter");
					}
					
					if (isvCloudRestorePossible && instancesMap.containsKey("vCloud Director")) {
						fullvmRestoreAllowedTypes.add("vCloud Director");
					}
					
					if (isRedHatRestorePossible && instancesMap.containsKey("Red Hat")) {
						fullvmRestoreAllowedTypes.add("Red Hat");
					}
	            	
					
					if (Utilities.isVMconversionToAllEnabled()) {
						if (instancesMap.containsKey("Red Hat"))
							fullvmRestoreAllowedTypes.add("Red Hat");
						if (instancesMap.containsKey("FusionCompute"))
							fullvmRestoreAllowedTypes.add("FusionCompute");
						if (instancesMap.containsKey("Nutanix AHV"))
							fullvmRestoreAllowedTypes.add("Nutanix AHV");
						if (instancesMap.containsKey("Oracle VM"))
							fullvmRestoreAllowedTypes.add("Oracle VM");
						if (instancesMap.containsKey("Microsoft Hyper-V"))
							fullvmRestoreAllowedTypes.add("Microsoft Hyper-V");
						if (instancesMap.containsKey("Amazon"))
							fullvmRestoreAllowedTypes.add("Amazon");
						if (instancesMap.containsKey("Azure Classic"))
							fullvmRestoreAllowedTypes.add("Azure Classic");
						if (instancesMap.containsKey("Azure Resource Manager"))
							fullvmRestoreAllowedTypes.add("Azure Resource Manager");
						if (instancesMap.containsKey("Azure Stack Hub"))
							fullvmRestoreAllowedTypes.add("Azure Stack Hub");
						if (instancesMap.containsKey("OpenStack"))
							fullvmRestoreAllowedTypes.add("OpenStack");
						if (instancesMap.containsKey("Oracle Cloud"))
							fullvmRestoreAllowedTypes.add("Oracle Cloud");
						if (instancesMap.containsKey("Nutanix AHV"))
							fullvmRestoreAllowedTypes.add("Nutanix AHV");
						if (instancesMap.containsKey("Google Cloud"))
							fullvmRestoreAllowedTypes.add("Google Cloud");
						if (instancesMap.containsKey("VMware vCenter"))
							fullvmRestoreAllowedTypes.add("VMware vCenter");
						if (instancesMap.containsKey("vCloud Director"))
							fullvmRestoreAllowedTypes.add("vCloud Director");
					}
	            	                    	
					// A combo is offered only when there is at least one target besides the
					// vendor's own type; for example, the own type plus one present target gives
					// two sorted entries with the own type preselected. A single entry keeps the
					// plain radio.
					if(fullvmRestoreAllowedTypes.size() > 1){
						Vector allowedTypes = new Vector(fullvmRestoreAllowedTypes);
						Collections.sort(allowedTypes);
						fullvmRestoreInstance = BasicComponentFactory.createComboBox(new SelectionInList(allowedTypes));
						
						switch (vendor) {
						case VMW:
							fullvmRestoreInstance.setSelectedItem("VMware vCenter");
							break;
						case MICROSOFT:
							fullvmRestoreInstance.setSelectedItem("Microsoft Hyper-V");
							break;
						case AMAZON:
							fullvmRestoreInstance.setSelectedItem("Amazon");
							break;
						case AZURE:
							fullvmRestoreInstance.setSelectedItem("Azure Classic");
							break;
						case AZURE_V2:
							fullvmRestoreInstance.setSelectedItem("Azure Resource Manager");
							break;
						case AZURE_STACK:
							fullvmRestoreInstance.setSelectedItem("Azure Stack Hub");
							break;
					    case ORACLE_VM:
					    	fullvmRestoreInstance.setSelectedItem("Oracle VM");
					    	break;
					    case NUTANIX:
					    	fullvmRestoreInstance.setSelectedItem("Nutanix AHV");
					    	break;
					    case VCLOUD:
					    	fullvmRestoreInstance.setSelectedItem("vCloud Director");
					    	break;
					    case REDHAT:
					    	fullvmRestoreInstance.setSelectedItem("Red Hat");
					    	break;
                        default:
                            break;
                    }
						
						isFullVMInstanceTypeAvlbl = true;
					}
            			}
            		}
				
				if (isFullVMInstanceTypeAvlbl) {
					JPanel fullVmRestoreTypePanel = new JPanel(new GridBagLayout());
					JPanel fullVmRestoreTypePanelNew = new JPanel(new GridBagLayout());
					JPanel fullVmRestoreTypePanelNewNew = new JPanel(new GridBagLayout());
					fullVMRestore.setText("<html><b>"+ DatabrowseStringBank.Full_VM.getI18n() + "</b>" + "</html>");
					LayoutUtils.addRow(fullVmRestoreTypePanel, new JComponent[] {
							new JLabel(DatabrowseStringBank.Restore_As.getI18n()), fullvmRestoreInstance }, 5, 5);
					LayoutUtils.addRow(fullVmRestoreTypePanelNew, new JComponent[] {
							fullVMRestore, fullVmRestoreTypePanel },1, false, 5);
					LayoutUtils.addRowWithoutInsets(fullVmRestoreTypePanelNewNew, fullVmRestoreTypePanelNew,new JPanel(),true);
					
					LayoutUtils.addRow(this, new JComponent[] {
							fullVmRestoreTypePanelNewNew }, 15, false, 1);
					// The panel listens to the combo so it can update the full VM note for the
					// chosen target.
					fullvmRestoreInstance.addItemListener(this);

				} else {			
					LayoutUtils.addRow(this, fullVMRestore);
				}
				
				LayoutUtils.addRow(this, new JComponent[]{fullVMRestoreNote}, 36, false, -15);
					
				LayoutUtils.addRow(this, vmFilesRestore);
				
				// For this vendor, attaching asks whether to use an existing or a new instance,
				// and the two notes swap with the selection.
				if(vendor == VSVendor.AMAZON){
					
					this.restoreDiskType = new JComboBox<>();
					this.restoreDiskType.addItem(DatabrowseStringBank.Existing_INSTANCE.getI18n());
					this.restoreDiskType.addItem(DatabrowseStringBank.NEW_INSTANCE.getI18n());
					JPanel panel = new JPanel(new GridBagLayout());
					attachToExistingVMRestore.setText("<html><b>"+ DatabrowseStringBank.Attach_Volume_to.getI18n() + "</b>" + "</html>");
					LayoutUtils.addRow(panel, new JComponent[]{attachToExistingVMRestore,this.restoreDiskType},0,false,0);
					LayoutUtils.setTopInset(panel, 0);
					
					LayoutUtils.addRow(this.attachToExistingVMRestorePanel,new JComponent[]{panel},15,false,0);
					LayoutUtils.addRow(this.attachToExistingVMRestorePanel,new JComponent[]{attachDiskRestoretoExistingInstanceAmazonNote},36,false,-15);
					LayoutUtils.addRow(this.attachToExistingVMRestorePanel,new JComponent[]{attachDiskRestoretoNewInstanceAmazonNote},36,false,-15);
					attachDiskRestoretoNewInstanceAmazonNote.setVisible(false);
					
					this.restoreDiskType.addItemListener(new ItemListener() {
						
						@Override
						public void itemStateChanged(ItemEvent evt) {
							if (evt.getStateChange() == ItemEvent.SELECTED && evt.getSource() == restoreDiskType) {
								attachDiskRestoretoExistingInstanceAmazonNote.setVisible(restoreDiskType.getSelectedItem() == DatabrowseStringBank.Existing_INSTANCE.getI18n());
								attachDiskRestoretoNewInstanceAmazonNote.setVisible(restoreDiskType.getSelectedItem() == DatabrowseStringBank.NEW_INSTANCE.getI18n());
							}
								
						}
					});	
					
					
				} else if(vendor == VSVendor.AZURE ||vendor == VSVendor.AZURE_V2 || vendor == VSVendor.AZURE_STACK) {
					LayoutUtils.addRow(this.attachToExistingVMRestorePanel,attachToExistingVMRestore);
					LayoutUtils.addRow(this.attachToExistingVMRestorePanel,new JComponent[]{attachDiskRestoretoExistingVMAzureNote},36,false,-15);
				attachToExistingVMRestore.setText("<html><b>"+ DatabrowseStringBank.Attach_Disk_to_VM.getI18n() + "</b>"+ "</html>");
					attachDiskRestoretoExistingVMAzureNote.setVisible(false);
				}
				else if(vendor == VSVendor.OPENSTACK)
				{
					LayoutUtils.addRow(this.attachToExistingVMRestorePanel,attachToExistingVMRestore);
					LayoutUtils.addRow(this.attachToExistingVMRestorePanel, new JComponent[] { attachDiskRestoretoExistingVMOpenStackNote }, 36, false, -15);
					attachToExistingVMRestore.setText("<html><b>"+ DatabrowseStringBank.Attach_Volume_to_Existing_Instance.getI18n() + "</b>"+ "</html>");
					attachDiskRestoretoExistingVMOpenStackNote.setVisible(false);
				}
				else  {
					LayoutUtils.addRow(this.attachToExistingVMRestorePanel,attachToExistingVMRestore);
				}
				
				LayoutUtils.setTopInset(this.attachToExistingVMRestorePanel, 0);
				LayoutUtils.addRow(VirtualServerViewTypePanel.this,new JComponent[]{this.attachToExistingVMRestorePanel},0,false,0);        

				// Tracks the dialog's fullVirtualMachineBackup, which disableStartTime reads, and
				// makes trp re-check its start time. setSelected(true) comes after the listener is
				// added so the flag starts true.
				fullVMRestore.addItemListener(new ItemListener() {
					@Override
					public void itemStateChanged(ItemEvent e) {
						if (e.getStateChange() == ItemEvent.SELECTED) {
							fullVirtualMachineBackup = true;
						} else {
							fullVirtualMachineBackup = false;
						}
						
						if(trp != null) {
							trp.enableDisableStartTime(106);
						}
					}
				});
                fullVMRestore.setSelected(true);
                this.fileViewRb.setText("<html><b>"+ DatabrowseStringBank.Guest_Files.getI18n() + "</b>"+ "<br>"
                        + DatabrowseStringBank.Guest_Files_Key1.getI18n() + "</html>");
                this.volumeViewRb.setText("<html><b>"+ DatabrowseStringBank.Guest_Volumes.getI18n() + "</b>"+ "<br>"
                        + DatabrowseStringBank.Guest_Volumes_Key1.getI18n() + "</html>");
            }
            
            LayoutUtils.addRow(this, fileViewRb);
            LayoutUtils.addRow(this, volumeViewRb);

            if(vendor == VSVendor.VMW && Utilities.isVSAAppMiningEnabled()) {
            	LayoutUtils.addRow(this, appAwareRestore);
            }
            
            // Clients older than version 10 and not from index V2 get the legacy VM files radio,
            // selected by default.
            if (ClientsUtil.getInstance(BrowseOptionDialogBeta.this.getContext()).is10OrMoreRecentClient(topBrowseNodeParentId) == false && isBrowseFromIndexV2VM == false) {
            	diskViewRb.setText("<html><b>" + DatabrowseStringBank.VM_files.getI18n() + "</b>" + "<br>"
            			+ DatabrowseStringBank.VM_files_HyperV_key_legacy.getI18n() + "<br>" + DatabrowseStringBank.VM_files_HyperV_note_legacy.getI18n()				
						+ "</html>");
            	LayoutUtils.addRow(this, diskViewRb);
                diskViewRb.setSelected(true);
            } 
            
            if ((vendor == VSVendor.VMW || vendor == VSVendor.MICROSOFT) && Utilities.isRestoreAsLabEnabled()) {
                LayoutUtils.addRow(this, virtualLabRestore);
            }

            } else {
                // Find mode: app type 106 asks for a file name and folder; other types ask for a
                // VM pattern (except image level), a volume pattern, a folder and a name pattern.
                if (getAppId() == 106) {
                    LayoutUtils.addRow(this, new JLabel(StringBank.FIND_FILES_NOTE.getI18n()));
                    LayoutUtils.addRow(this, new TitledComponent(StringBank.FILE_NAME_1.getI18n(), namePatternCombo));
                    LayoutUtils.addRow(this, new TitledComponent(StringBank.Search_With_Folders.getI18n(),
                                                                 searchFolderCombo));
                } else {
                    if (!GUIMessage.isImageLevelLikeIDA(getAppId())) {
                        LayoutUtils.addRow(this, new TitledComponent(StringBank.VM_Name_Pattern.getI18n(),
                                                                     vmPatternCombo));
                    }
                    LayoutUtils.addRow(this, new TitledComponent(StringBank.Volume_Name_Pattern.getI18n(),
                                                                 volumePatternCombo));
                    if (GUIMessage.isNasAppType(applicationType)) {
                        LayoutUtils.addRow(this, new TitledComponent(StringBank.FOLDER.getI18n(), searchFolderCombo));
                    }
                    LayoutUtils.addRow(this, new TitledComponent(StringBank.FOLDER.getI18n(), searchFolderCombo));
                    LayoutUtils.addRow(this, new TitledComponent(StringBank.NAME_PATTERN.getI18n(),
                                                                 namePatternCombo));
                }
            }
            LayoutUtils.fillRemaining(this);
            if (isBrowse) {
                this.setBorder(BorderFactory.createTitledBorder(DatabrowseStringBank.Type_of_Intended_Restore
                        .getI18n()));
            } else {
                if (getAppId() == 106) {
                    this
                            .setBorder(BorderFactory.createTitledBorder(StringBank.SEARCH_FOR_GUEST_FILES_FOR_VSA
                                    .getI18n()));
                } else {
                    this.setBorder(BorderFactory.createTitledBorder(DatabrowseStringBank.Type_of_Intended_Find
                            .getI18n()));
                }
            }
            // Preselects radios from the dialog's extended options, using the same ids
            // populateOptions writes, so options set before the panel is built select the matching
            // radio.
            RestoreTaskExtendedOptions eo = getExtendedOptions();
            fileViewRb.setSelected(eo.isExtendedOptionExists(59));
            volumeViewRb.setSelected(eo.isExtendedOptionExists(61));
            diskViewRb.setSelected(eo.isExtendedOptionExists(60));
            fullVMRestore.setSelected(eo.isExtendedOptionExists(91));
            vmFilesRestore.setSelected(eo.isExtendedOptionExists(92));
            attachToExistingVMRestore.setSelected(eo.isExtendedOptionExists(93));
            appAwareRestore.setSelected(eo.isExtendedOptionExists(99));
            virtualLabRestore.setSelected(eo.isExtendedOptionExists(101));
            
            // The entire volume radio is hidden for version 10+ clients, the MICROSOFT vendor and
            // index V2 VMs.
            if (ClientsUtil.getInstance(BrowseOptionDialogBeta.this.getContext()).is10OrMoreRecentClient(topBrowseNodeParentId)
				|| vendor == VSVendor.MICROSOFT || isBrowseFromIndexV2VM == true )
            {
                volumeViewRb.setVisible(false); 
            }
            
            setFullVMRestoreNote(vendor);

            //Cross Hypervisor Restore / Restore As location handling
            if(vendor != VSVendor.VMW){
            	attachToExistingVMRestorePanel.setVisible(false);
            	
            	String sGuestNoteKey1;
            	if(vendor == VSVendor.XEN_SERVER){
                    sGuestNoteKey1 = DatabrowseStringBank.Guest_Files_Xen.getI18n();
                }else if(vendor == VSVendor.AMAZON){
                    sGuestNoteKey1 = DatabrowseStringBank.Guest_Files_Amazon_New.getI18n();                    
                }else if(vendor == VSVendor.REDHAT){
                    sGuestNoteKey1 = DatabrowseStringBank.Guest_Files_RHEV.getI18n();
                } else if(vendor == VSVendor.ORACLE_VM){
                	sGuestNoteKey1 = DatabrowseStringBank.Guest_Files_OracleVM.getI18n();
                } else if(vendor == VSVendor.AZURE || vendor == VSVendor.AZURE_V2 || vendor == VSVendor.AZURE_STACK){
                	sGuestNoteKey1 = DatabrowseStringBank.Guest_Files_Restore_note_Azure.getI18n();
                } else if(vendor == VSVendor.NUTANIX){
                 	sGuestNoteKey1 = DatabrowseStringBank.Guest_Files_NUTANIX.getI18n();
                } else if(vendor == VSVendor.FUSIONCOMPUTE) {
                	sGuestNoteKey1 = DatabrowseStringBank.Guest_Files_FusionCompute.getI18n();
                } else if(vendor == VSVendor.OPENSTACK){
                	sGuestNoteKey1 = DatabrowseStringBank.Guest_Files_Openstack.getI18n();
                } else if(vendor == VSVendor.ORACLE_CLOUD || vendor == VSVendor.GOOGLE_CLOUD){
                	sGuestNoteKey1 = DatabrowseStringBank.Guest_Files_OracleCloud.getI18n();
                }else if(vendor == VSVendor.VCLOUD){
                	sGuestNoteKey1 = DatabrowseStringBank.Guest_Files_Key1.getI18n();
                }                
                else {
                    sGuestNoteKey1 = DatabrowseStringBank.Guest_Files_HyperV.getI18n();
                }
            	
            	String sVMNoteKey2;
            	if(vendor == VSVendor.XEN_SERVER){
            		sVMNoteKey2 = DatabrowseStringBank.VM_files_Xen.getI18n();
            	}else if(vendor == VSVendor.AZURE || vendor == VSVendor.AZURE_V2){
            		sVMNoteKey2 = DatabrowseStringBank.VM_Files_Restore_Note_Azure.getI18n();
            	} else if(vendor == VSVendor.OPENSTACK){
            		sVMNoteKey2 =  DatabrowseStringBank.VM_Files_Restore_Note_Openstack.getI18n();
            	} else if (vendor == VSVendor.MICROSOFT) {
                    sVMNoteKey2 = DatabrowseStringBank.VM_files_HyperV.getI18n();
                } else {
            		sVMNoteKey2 = DatabrowseStringBank.VM_files_Key2.getI18n();
            	}
            	
            	if(vendor == VSVendor.AMAZON || vendor == VSVendor.OPENSTACK || vendor == VSVendor.ORACLE_CLOUD ) {
            		this.fullVMRestore.setText("<html><b>"+ DatabrowseStringBank.Full_VM_Restore_Amazon.getI18n() + "</b></html>");
            	}
            	else{
            		this.fullVMRestore.setText("<html><b>"+ DatabrowseStringBank.Full_VM.getI18n() + "</b></html>");
            	}
            	
                this.fileViewRb.setText("<html><b>"+ DatabrowseStringBank.Guest_Files.getI18n() + "</b>"+ "<br>"
                        + sGuestNoteKey1 + "</html>");
                
                if(vendor == VSVendor.OPENSTACK){
                this.vmFilesRestore.setText("<html><b>"+ DatabrowseStringBank.Cinder_Volumes.getI18n() + "</b>"+ "<br>"
                        + sVMNoteKey2 + "</html>");
                } else {
                	this.vmFilesRestore.setText("<html><b>"+ DatabrowseStringBank.VM_files.getI18n() + "</b>"+ "<br>"
                                + sVMNoteKey2 + "</html>");
                }
                if(vendor == VSVendor.XEN_SERVER){
                    this.vmFilesRestore.setVisible(Utilities.isVMFileRestoreForAllEnabled());
                    this.volumeViewRb.setVisible(false);                    
                }

            }
            if(vendor == VSVendor.AMAZON) {

            	attachToExistingVMRestorePanel.setVisible(true);
                this.diskViewRb.setVisible(false);
                this.fileViewRb.setVisible(true);
                this.vmFilesRestore.setVisible(Utilities.isVMFileRestoreForAllEnabled());
                this.volumeViewRb.setVisible(false);
                fullVMRestore.setSelected(true);
            } else if(vendor == VSVendor.AZURE ||vendor == VSVendor.AZURE_V2 || vendor == VSVendor.AZURE_STACK) {
            	if(Utilities.isAzureStackDiskAttachEnabled() || vendor != VSVendor.AZURE_STACK){
            		attachToExistingVMRestorePanel.setVisible(true);
            		attachDiskRestoretoExistingVMAzureNote.setVisible(true);
            	}
                this.diskViewRb.setVisible(false);
                this.fileViewRb.setVisible(true);
                this.vmFilesRestore.setVisible(true);
                if(vendor == VSVendor.AZURE_STACK)
                this.vmFilesRestore.setVisible(Utilities.isVMFileRestoreForAllEnabled());
                this.volumeViewRb.setVisible(false);
                fullVMRestore.setSelected(true);
            } 
            if(vendor == VSVendor.ORACLE_VM) {
            	attachToExistingVMRestorePanel.setVisible(false);
            	diskViewRb.setVisible(false);
            	fileViewRb.setVisible(true);
            	vmFilesRestore.setVisible(Utilities.isVMFileRestoreForAllEnabled());
            	volumeViewRb.setVisible(false);
            	fullVMRestore.setSelected(true);
            }

            if(vendor == VSVendor.ORACLE_CLOUD) {
                attachToExistingVMRestorePanel.setVisible(false);
                diskViewRb.setVisible(false);
                fileViewRb.setVisible(true);
                vmFilesRestore.setVisible(Utilities.isVMFileRestoreForAllEnabled());
                volumeViewRb.setVisible(false);
                fullVMRestore.setSelected(true);
            }
            
            if(vendor == VSVendor.REDHAT){
				attachToExistingVMRestorePanel.setVisible(false);
	            diskViewRb.setVisible(false);
	            fileViewRb.setVisible(true);
	            vmFilesRestore.setVisible(Utilities.isVMFileRestoreForAllEnabled());
	            volumeViewRb.setVisible(false);
	            fullVMRestore.setSelected(true);
			}
            if(vendor == VSVendor.NUTANIX){
            	attachToExistingVMRestorePanel.setVisible(false);
            	diskViewRb.setVisible(false);
            	if(Utilities.isVSAGuestFileLevelRestoreEnabled())
            		fileViewRb.setVisible(true);
            	else
            		fileViewRb.setVisible(false);
            	vmFilesRestore.setVisible(Utilities.isVMFileRestoreForAllEnabled());
            	volumeViewRb.setVisible(false);
            	fullVMRestore.setSelected(true);
          	           	
            	
			}            
            if(vendor == VSVendor.OPENSTACK){
            	attachDiskRestoretoExistingVMOpenStackNote.setVisible(true);
            	attachToExistingVMRestorePanel.setVisible(true);
            	diskViewRb.setVisible(true);
            	if(Utilities.isOpenstackGuestFileLevelRestoreEnabled())
            		fileViewRb.setVisible(true);
            	else
            		fileViewRb.setVisible(false);
                vmFilesRestore.setVisible(true);
            	volumeViewRb.setVisible(false);
            	fullVMRestore.setSelected(true);
			} 
            if(vendor == VSVendor.DOCKER){
            	attachToExistingVMRestorePanel.setVisible(false);
            	diskViewRb.setVisible(false);
            	fileViewRb.setVisible(false);
            	vmFilesRestore.setVisible(Utilities.isVMFileRestoreForAllEnabled());
            	volumeViewRb.setVisible(false);
            	fullVMRestore.setSelected(true);
            	
            }            
            if (vendor == VSVendor.FUSIONCOMPUTE) {
            	attachToExistingVMRestorePanel.setVisible(false);
            	diskViewRb.setVisible(false);
            	fileViewRb.setVisible(true);
            	vmFilesRestore.setVisible(Utilities.isVMFileRestoreForAllEnabled());
            	volumeViewRb.setVisible(false);
            	fullVMRestore.setSelected(true);
			}
            if(vendor == VSVendor.GOOGLE_CLOUD){
            	attachToExistingVMRestorePanel.setVisible(false);
                diskViewRb.setVisible(false);
                fileViewRb.setVisible(true);
                vmFilesRestore.setVisible(Utilities.isVMFileRestoreForAllEnabled());
                volumeViewRb.setVisible(false);
                fullVMRestore.setSelected(true);
            }
            if(vendor == VSVendor.ALIBABA_CLOUD){
            	attachToExistingVMRestorePanel.setVisible(false);
            	diskViewRb.setVisible(false);
            	fileViewRb.setVisible(false);
            	vmFilesRestore.setVisible(Utilities.isVMFileRestoreForAllEnabled());
            	volumeViewRb.setVisible(false);
            	fullVMRestore.setSelected(true);

			}
            
            if(vendor == VSVendor.VCLOUD){
            	vmFilesRestore.setVisible(Utilities.isVMFileRestoreForAllEnabled());
            }
            
            
            // Index V2, discovered-client and discovered-VM browses keep only the full VM, guest
            // files and app aware options.
            if(isBrowseFromIndexV2VM || endUserRestoreOperation == ClientNode.EndUserRestoreOperation.VIRTUAL_SERVER_DISCOVERED_CLIENTS || BrowseOptionDialogBeta.this.isBrowseOnDiscoveredVM)
        	{
        		attachToExistingVMRestorePanel.setVisible(false);
        		diskViewRb.setVisible(false);
        		vmFilesRestore.setVisible(false);
        		volumeViewRb.setVisible(false);
        		virtualLabRestore.setVisible(false);        		
        	}
            
            // Decided once: for the MICROSOFT vendor on app type 106, list media is disabled while
            // guest files is selected.
            fileViewRb.addChangeListener(new ChangeListener() {
                @Override
                public void stateChanged(final ChangeEvent ce) {
                    if(!shouldHideListMediaButtonDetermined) {
                        shouldHideListMediaButtonDetermined = true;
                        shouldHideListMediaButton = false;
                        if(getAppId() == 106 && topBrowseNode != null) {
                            try {
                                if (VMWIDAContext.getInstanceVendor(CvEntity.getAppIdItem(topBrowseNode)) == VSVendor.MICROSOFT) {
                                    shouldHideListMediaButton = true;
                                }
                            } catch(Exception ex) {
                                //do nothing here
                            }
                        }
                    }

                    if(shouldHideListMediaButton && listMediaButton != null) {
                        listMediaButton.setEnabled(!fileViewRb.isSelected());
                    }
                }

            });
            
            // update the snapshot panel for FBRMA enabled
            if(VMWIDAContext.isFBRMAApplicable(vendor) && !fileViewRb.isSelected()){                
                if(advancedOptionsPanel!=null && advancedOptionsPanel.getMediaAgentsPanel()!=null){
                	advancedOptionsPanel.getMediaAgentsPanel().setFBRMAEntityVisible(false);
                }
            }
			
        }
        private void setFullVMRestoreNote(VSVendor vendor) {
            String note = "";
            switch(vendor) {
                case VMW:
                    note = DatabrowseStringBank.Full_VM_Key1.getI18n();
                    break;
                case MICROSOFT:
                    note = DatabrowseStringBank.Full_VM_HyperV.getI18n();
                    break;
                case AMAZON:
                    note = DatabrowseStringBank.Full_VM_Note_Amazon.getI18n();
                    break;
                case AZURE:
                case AZURE_V2:
                    note = DatabrowseStringBank.Full_VM_Azure.getI18n();
                    break;
                case AZURE_STACK:
                    note = DatabrowseStringBank.Full_VM_AzureStack.getI18n();
                    break;
                case ORACLE_VM:
                    note = DatabrowseStringBank.Full_VM_Restore_OracleVM.getI18n();
                    break;
                case NUTANIX :
                    note = DatabrowseStringBank.Full_VM_Nutanix.getI18n();
                    break;
                case VCLOUD :
                    note = DatabrowseStringBank.Full_VM_Note_VCloud.getI18n();
                    break;
                case REDHAT :
                    note = DatabrowseStringBank.Full_VM_Restore_RedHat.getI18n();
                    break;
                case DOCKER:
                    note = DatabrowseStringBank.Full_VM_Note_Docker.getI18n();
                    break;
                case FUSIONCOMPUTE:
                    note = DatabrowseStringBank.Full_VM_Restore_FusionCompute.getI18n();
                    break;
                case OPENSTACK:
                    note = DatabrowseStringBank.Full_VM_Note_OpenStack.getI18n();
                    break;
                case ORACLE_CLOUD:
                    note = DatabrowseStringBank.Full_VM_Restore_OracelCloud.getI18n();
                    break;
                case GOOGLE_CLOUD:
                    note = DatabrowseStringBank.Full_VM_Restore_GoogleCloud.getI18n();
                    break;
                case XEN_SERVER:
                    note = DatabrowseStringBank.Full_VM_Xen.getI18n();
                    break;
		case ALIBABA_CLOUD:
		    note = DatabrowseStringBank.Full_VM_Note_Alibaba_Cloud.getI18n();
                    break;
     	    	    default:
                    note = DatabrowseStringBank.Full_VM_Key1.getI18n();
            }
            fullVMRestoreNote.setText("<html><br>" + note + "</html");
        }

        public String getNamePattern() {
            return namePatternCombo.getText();
        }

        public String getSearchFolder() {
            return searchFolderCombo.getText();
        }

        public String getVmPattern() {
            return vmPatternCombo.getText();
        }

        public String getVolumePattern() {
            return volumePatternCombo.getText();
        }

        public boolean isDisk() {
            return diskViewRb.isSelected();
        }

        public boolean isFile() {
            return fileViewRb.isSelected();
        }

        public boolean isVolume() {
            return volumeViewRb.isSelected();
        }

        /**
         * Writes the selection as extended option ids: 59 guest files, 61 volumes, 60 disks or any
         * whole-VM choice, 91 full VM, app aware or lab, 92 VM files, 93 attach, 99 app aware, 101
         * lab. 102 is reset, then set for a new-instance attach. A full VM restore to a non-own
         * target sets one target id; those ids are only set to true here.
         */
        public void populateOptions() {
            RestoreTaskExtendedOptions options = getExtendedOptions();
            options.setExtendedOption(59,
                    fileViewRb.isSelected());
            options.setExtendedOption(61,
                    volumeViewRb.isSelected());
            options.setExtendedOption(60,
                    (diskViewRb.isSelected() || fullVMRestore.isSelected() || vmFilesRestore.isSelected() ||
                     attachToExistingVMRestore.isSelected() || appAwareRestore.isSelected() || virtualLabRestore.isSelected()));
            options.setExtendedOption(91, (fullVMRestore.isSelected()
                                                || appAwareRestore.isSelected() || virtualLabRestore.isSelected()));
            options.setExtendedOption(92, vmFilesRestore.isSelected());
            options.setExtendedOption(93,
                    attachToExistingVMRestore.isSelected());
            options.setExtendedOption(102,false);
            options.setExtendedOption(99, appAwareRestore.isSelected());
            options.setExtendedOption(101, virtualLabRestore.isSelected());
            if(attachToExistingVMRestore.isSelected() && (vendor == VSVendor.AMAZON) && (restoreDiskType != null)){
                String instanceSelected = (String)restoreDiskType.getSelectedItem();
                options.setExtendedOption(102, (instanceSelected != null &&
                        instanceSelected.equalsIgnoreCase(DatabrowseStringBank.NEW_INSTANCE.getI18n())));
            }
            if(fullVMRestore.isSelected() && (vendor == VSVendor.VMW || 
                             vendor == VSVendor.MICROSOFT || 
                             vendor == VSVendor.AMAZON || 
                             vendor == VSVendor.AZURE || 
                             vendor == VSVendor.AZURE_V2 || 
                             vendor == VSVendor.AZURE_STACK ||
                             vendor == VSVendor.ORACLE_VM || 
                             vendor == VSVendor.NUTANIX || 
                             vendor == VSVendor.VCLOUD) 
                                    && (fullvmRestoreInstance != null)){
                String instanceSelected = (String)fullvmRestoreInstance.getSelectedItem();
                if(instanceSelected != null){
                //Handling only Non Default Instances of V2.
                //Default Instances are those which are in the boundary of the combination of Vendor and instance type.
                    if (vendor != VSVendor.MICROSOFT && instanceSelected.equalsIgnoreCase("Microsoft Hyper-V")) {
                        options.setExtendedOption(94, true);
                    } else if (vendor != VSVendor.AZURE && instanceSelected.equalsIgnoreCase("Azure Classic")) {
                        options.setExtendedOption(95, true);
                    } else if (vendor != VSVendor.AMAZON && instanceSelected.equalsIgnoreCase("Amazon")) {
                        options.setExtendedOption(96, true);
                    } else if (vendor != VSVendor.AZURE_V2 && instanceSelected.equalsIgnoreCase("Azure Resource Manager")) {
                        options.setExtendedOption(100, true);
                    } else if (vendor != VSVendor.AZURE_STACK && instanceSelected.equalsIgnoreCase("Azure Stack Hub")) {
                        options.setExtendedOption(115, true);
                    } else if (vendor != VSVendor.OPENSTACK && instanceSelected.equalsIgnoreCase("OpenStack")) {
                        options.setExtendedOption(103, true);
                    } else if (vendor != VSVendor.FUSIONCOMPUTE && instanceSelected.equalsIgnoreCase("FusionCompute")) {
                        options.setExtendedOption(105, true);
                    } else if (vendor != VSVendor.REDHAT && instanceSelected.equalsIgnoreCase("Red Hat")) {
                        options.setExtendedOption(104, true);
                    } else if (vendor != VSVendor.NUTANIX && instanceSelected.equalsIgnoreCase("Nutanix AHV")) {
                        options.setExtendedOption(108, true);
                    } else if (vendor != VSVendor.ORACLE_VM && instanceSelected.equalsIgnoreCase("Oracle VM")) {
                        options.setExtendedOption(109, true);
                    } else if (vendor != VSVendor.XEN_SERVER && instanceSelected.equalsIgnoreCase("Xen")) {
                        options.setExtendedOption(110, true);
                    } else if (vendor != VSVendor.ORACLE_CLOUD && instanceSelected.equalsIgnoreCase("Oracle Cloud")) {
                        options.setExtendedOption(111, true);
                    } else if (vendor != VSVendor.GOOGLE_CLOUD && instanceSelected.equalsIgnoreCase("Google Cloud")) {
                        options.setExtendedOption(114, true);
                    } else if (vendor != VSVendor.VMW && instanceSelected.equalsIgnoreCase("VMware vCenter")) {
                        options.setExtendedOption(116, true);
                    } else if (vendor != VSVendor.VCLOUD && instanceSelected.equalsIgnoreCase("vCloud Director")) {
                        options.setExtendedOption(117, true);
                    }
                }
            }
        }

        @Override
        public void itemStateChanged(ItemEvent e) {
            // Maps the chosen target name back to a vendor for the note; unknown names fall back
            // to VSVendor.VMW.
            if(e != null && e.getSource() == fullvmRestoreInstance && e.getStateChange() == ItemEvent.SELECTED && fullvmRestoreInstance.getSelectedItem() != null){
                String instance = fullvmRestoreInstance.getSelectedItem().toString();
                VSVendor v = VSVendor.VMW;
                if(instance.equalsIgnoreCase("Microsoft Hyper-V")){ v = VSVendor.MICROSOFT;       }
                else if(instance.equalsIgnoreCase("Azure Classic")) v = VSVendor.AZURE;
                else if(instance.equalsIgnoreCase("Azure Resource Manager")) v = VSVendor.AZURE_V2;
                else if(instance.equalsIgnoreCase("Azure Stack Hub")) v = VSVendor.AZURE_STACK;
                else if(instance.equalsIgnoreCase("VMware vCenter")) v = VSVendor.VMW;
                else if(instance.equalsIgnoreCase("Amazon")) v = VSVendor.AMAZON;
                else if(instance.equalsIgnoreCase("FusionCompute")) v = VSVendor.FUSIONCOMPUTE;
                else if(instance.equalsIgnoreCase("OpenStack")) v = VSVendor.OPENSTACK;
                else if(instance.equalsIgnoreCase("Red Hat")) v = VSVendor.REDHAT;
                else if(instance.equalsIgnoreCase("Nutanix AHV")) v = VSVendor.NUTANIX;
                else if(instance.equalsIgnoreCase("Oracle Cloud")) v = VSVendor.ORACLE_CLOUD;
                else if(instance.equalsIgnoreCase("Google Cloud")) v = VSVendor.GOOGLE_CLOUD;
                else if(instance.equalsIgnoreCase("vCloud Director")) v = VSVendor.VCLOUD;
                setFullVMRestoreNote(v);
            }
        }
    }

    public boolean isCopyToOperationFlagSet() {
        return isCopyToOperation;
    }

    public boolean isClone() {
        return this.isClone;
    }

    public Long getJobId() {
        return this.jobId;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    /**
     * Asks the server for the V2 upgrade time, using the top node's id as the subclient id, and
     * returns true when that time is positive and before the stored toTime; a remote failure gives
     * false.
     */
    public boolean isExdbV2Backup() {
        GetExchDbV2UpgradeTimeReq getExchDbV2UpgradeTime = new GetExchDbV2UpgradeTimeReq();
        getExchDbV2UpgradeTime.setSubclientId(topBrowseNode.getId());
        try {
            long upgradeTime = ((GetExchDbV2UpgradeTimeResp) XMLServerObject.getInstance(getContext())
                    .requestSPFromServer(getExchDbV2UpgradeTime)).getV2UpgradeTime();
            return (upgradeTime > 0 && upgradeTime < toTime);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Copies every policy through its copy constructor; collect keeps the list order even though
     * the stream is parallel.
     */
    private List<VMAllocationPolicy> getVirtualLabPolicies(VSVendor vendor) {
        List<VMAllocationPolicy> labPolicies = null;
        List<VMAllocationPolicy> vaultPolicies = null;
        if (vendor == VSVendor.MICROSOFT)
            vaultPolicies = VMLabPoliciesNode.getInstance(context).getRestoreLabPolicies(vendor, true);
        else
            vaultPolicies = VMLabPoliciesNode.getInstance(context).getRestoreLabPolicies(true);
        Stream<VMAllocationPolicy> stream = vaultPolicies.parallelStream();
        labPolicies = stream.map(VMAllocationPolicy::new).collect(Collectors.toList());
        return labPolicies;
    }

    public void setBrowseType(boolean isVL) {
        if (isVL) {
            if (volumeLevelBrowse != null)
                volumeLevelBrowse.setSelected(true);
        } else {
            if (fileLevelBrowse != null)
                fileLevelBrowse.setSelected(true);

        }
    }

    public void updateFSLiveSyncDetails(FileSystemLiveSyncPanel FSLiveSyncPl, boolean isFSLiveSync) {
        this.FSLiveSyncPl = FSLiveSyncPl;
        this.isFSLiveSync = isFSLiveSync;
    }

    /**
     * Needs the live sync panel, a data browser and a node; after launching, it resets the main
     * tree and location bar.
     */
    public void launchDataBrowseForFSLiveSync(CommNetTreeNode backupsetNode) {
        if (FSLiveSyncPl != null && dataBrowser != null && backupsetNode != null) {
            FSLiveSyncPl.launchBackupBrowseDialog(backupsetNode, this.dataBrowser);
            MainMenuBar.instance().resetTree();
            LocationBar.instance().setTree(null);
        }
    }

    public CXJob getJobCopy() {
        return this.jobCopy;
    }

	/**
	 * Offers replication browse times from the server in a combo inside a TogglePanel driven by
	 * selectBrowseTimeOption. Only an exact ReplicationSetNode enables it, since getClass().equals
	 * excludes subclasses, and in that case the constructor fetches the times at once.
	 */
	private class SelectBrowseTimes {
        /**
         * Represents a drop down list of times for browse of replicated data.
         */
        private final CommNetTreeNode browseNode;
        private JPanel selectTimesPanel;
        private JComboBox selectTimesCombo;

        private final List<SortedDateTime> availableBrowseTimes = new ArrayList<>();

        SelectBrowseTimes(CommNetTreeNode browseNode) {
            this.browseNode = browseNode;
            if (isFeatureSupported())  initComponents();
        }

        private void createCombo() {
            selectTimesCombo = new JComboBox<>(availableBrowseTimes.toArray());
        }

        private void createPanel() {
            selectTimesPanel = new TogglePanel(selectBrowseTimeOption);
            selectTimesPanel.setLayout(new GridBagLayout());
            GridbagHelper.addPanel(selectTimesPanel, selectTimesCombo);
        }

        private void fetchBrowseTimesFromBackend() {
            CDRGetBrowseTimesReq req = new CDRGetBrowseTimesReq();
            req.setRepsetAppId(browseNode.getEntity().createAppId());
            Object response = XMLServerObject.getInstance(getContext()).sendRequestAndHandleError(req, BaseFrame.instance(), null);
            if (response instanceof CDRGetBrowseTimesResp) {
                // Each returned long is narrowed to int seconds for SortedDateTime.
                for (final long browseTime : (List<Long>) (List) ((CDRGetBrowseTimesResp) response).getBrowseTimes()) {
                    availableBrowseTimes.add(new SortedDateTime((int) browseTime, true));
                }
            }
        }

        /**
         * 0 when the feature is off; otherwise the replication set's destination host id, which
         * handleDumpFile passes on to remote browse.
         */
        int getDestinationClientId() {
            return (isFeatureSupported()) 
                    ? ((ReplicationSetNode) (Object) browseNode).getReplicationSetData().getDestinationHostId() 
                    : 0;
        }
        
        JPanel getPanel() {
            return selectTimesPanel;
        }

        /**
         * No selection gives 0, the same value that latest uses elsewhere.
         */
        int getSelectedTime() {
            SortedDateTime dt = (SortedDateTime) selectTimesCombo.getSelectedItem();
            return (dt != null) ? dt.getTimeStamp() : 0;
        }

        private void initComponents() {
            fetchBrowseTimesFromBackend();
            createCombo();
            createPanel();
        }

        /*
         * Check if the specified browse component(node) supports Browse at selected time.
         */
        boolean isFeatureSupported() {
            return (browseNode != null && (browseNode.getClass().equals(ReplicationSetNode.class)));
        }
    }

    /**
     * Shows localized names for relative time range, data operator and filter type values; other
     * values keep the default text.
     */
    class FilterBrowseComponentRenderer extends DefaultListCellRenderer {
		@Override
		public Component getListCellRendererComponent(
				JList list, Object value, int index,
				boolean isSelected, boolean cellHasFocus) {
			JLabel l = (JLabel) super.getListCellRendererComponent(list, value,
					index, isSelected, cellHasFocus);

            // Do special renders.
            if (value instanceof FilteredBrowseRelativeTimeRangeType) {
                l.setText(EnumUtil.getI18n((FilteredBrowseRelativeTimeRangeType) value));
            } else if (value instanceof DataOperator) {
                l.setText(EnumUtil.getI18n((DataOperator) value));
            } else if (value instanceof FilterType) {
                l.setText(EnumUtil.getI18n((FilterType) value));
            }else if (value instanceof FilterTypeForImportance){
                l.setText(EnumUtil.getI18n((FilterTypeForImportance) value));
            }

			return l;
		}
	}
    

}
