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

/**
 * Browse options dialog. Each constructor fills in the fields it is given, calls
 * initCommCellAwareFields, and then builds the dialog with initDialog or one of the init
 * overloads.
 */
public class BrowseOptionDialogBeta extends PDialog implements BrowseOptionInterface, CommCellAware, SaveasScriptListener
{
    private IContext            context;
        private static final String PRIDICT_MEDIA = StringBank.QUICK_LIST_MEDIA.getI18n();
    private static final String LIST_MEDIA = StringBank.QUICK_LIST_MEDIA.getI18n();

    private static final String INDEX_MEDIA_PREDICTION = DatabrowseStringBank.List_Media_containing_index_required_for_browse.getI18n();
    private static final String RAW_MEDIA_PREDICTION = DatabrowseStringBank.dialog_BrowseOptionDialog_key15.getI18n();

    /**
     * -1 stands for no application type. The application type and id fields below start at this
     * same value.
     */
    public static final int DEFAULT_APPTYPE_ID = -1;

    
    	/*
	     * SharePoint browse type
	     */
    private SharepointBrowseType		spBrowseType = null;
    /**
     * Stays -1 until a SharePoint agent version is known.
     */
    private int sharepointAgentVersion = -1;
    
    protected DataBrowser       dataBrowser;
    protected CommNetTreeNode   topBrowseNode;
    /**
         * application type id
         */
    protected int applicationType = -1;
    private boolean showInDialog = false;
    private boolean	isEZRestore = false;
    private int appId = -1;
    private final ClientsNode   clientsNode;
    private ClientNode          clientNode = null;
    private int instanceId = -1;
	private int backupsetId = -1;

    boolean isSubclientBrowse = false;
    private boolean isForJobBasedBrowse = false;
    private boolean isOnePassRestore;
    private boolean showEmbedded;
    private IdNameItem  subClientItem;

    /**
     * Filled only when the start node is a SharePointV2ApplicationNode, and left at 0 otherwise.
     */
    private int isBackupLevel = 0;		// SharePoint V2 backup level
    /**
     * A subclient id of -1 with an empty name means no subclient has been picked for browsing.
     */
    private IdNameItem               subClientIdForBrowse = new IdNameItem(-1, "");
    /**
     * Records whether shouldHideListMediaButton has been worked out yet, so its false default is
     * not mistaken for a computed answer.
     */
    private boolean shouldHideListMediaButtonDetermined = false;
    private boolean shouldHideListMediaButton;
    private boolean isClientBrowse = false;
    private boolean isBackupHistoryBrowse = false;

    /**
     * Shared instance from BrowseClass.getInstance, not one owned by this dialog.
     */
    private   final BrowseClass browseClass = BrowseClass.getInstance();
    private boolean isClone = false;
    private Long jobId = null;
    private CXJob backupJob = null;
    private String oraControlFileBackupPiece;
    private IdNameItem commcellIdOfJob;

    private boolean showBrowseForVMWare = true;
    private boolean isBrowse = true;
    private int fromTime;
        private int toTime;
        private boolean isUpgradedClientsData;
        private boolean m_isBrowseVolumesOptionApplicable =false;
	private boolean showTableViewOption= false;
    private final RestoreTaskExtendedOptions extendedOptions = new RestoreTaskExtendedOptions();
    
    private boolean enableBrowseChart = false;
    private Date lastAnalysisTimestamp = null;
	private boolean isEraseBackupData = false;
	private DataBrowserDialog.ResultConsumer resultConsumer;
	private DocumentumSubClientSelectionPanel documentumSubClientSelectionPanel;
	private JButton listMediaButton = null;
	private JPanel generalPanel = new JPanel();
	protected BrowseOptionAdvancedBeta advancedOptionsPanel = null;
	protected SearchContentIndex dbSearchCriteriaPanel = null;
	private FilterBasePanel filterBasePanel = null;
	private JPanel mainPanel;
	private JPanel tempPanel;
	private JPanel filterPanel = new JPanel();
	private VirtualServerViewTypePanel vsViewType;
	private BrowseTimeRangePanel trp = null;
	private JRadioButton browseLatestOption = new JRadioButton(DatabrowseStringBank.Browse_the_Latest_Data.getI18n());
	private JRadioButton browseTimeOption = new JRadioButton(DatabrowseStringBank.Specify_Browse_Time.getI18n());
	private final JRadioButton selectBrowseTimeOption = new JRadioButton(DatabrowseStringBank.Select_from_Available_Browse_Times.getI18n());
	/**
	 * The calendar panel is toggled by browseTimeOption, so it is enabled only while a specific
	 * browse time is chosen.
	 */
	private TogglePanel calenderpanel = new TogglePanel(browseTimeOption, BorderFactory.createEmptyBorder(0, 0, 0, 0));
	private JPanel browseTimePanel = new JPanel(new GridBagLayout());
	private JButton advancedBt = new JButton(StringBank.ADVANCED.getI18n());
	private JRadioButton fileLevelBrowse = new JRadioButton(DatabrowseStringBank.IMAGE_FILE_BROWSE.getI18n());
	private JRadioButton volumeLevelBrowse = new JRadioButton(DatabrowseStringBank.IMAGE_VOLUME_BROWSE.getI18n());
	private final JCheckBox oracleTableViewCb = new JCheckBox(DatabrowseStringBank.Table_View.getI18n());
	private final JCheckBox metadataViewCb = new JCheckBox(DatabrowseStringBank.Metadata_View.getI18n());
	private final JCheckBox dbVolumeLevelBrowse = new JCheckBox(DatabrowseStringBank.IMAGE_VOLUME_BROWSE.getI18n());
	private DumpFilePanel dumpFilePanel = null;
	/**
	 * Created with a null argument. It stays unbound until the dialog sets it up.
	 */
	private SelectBrowseTimes selectBrowseTimes = new SelectBrowseTimes(null);
	private BrowseRequest browseRequest = new BrowseRequest();
	/**
	 * The topBrowseNode field is set only after initDialog returns, so initDialog has to work from
	 * its parameter; during that call the field is still null.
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
	 * isBrowseOnDiscoveredVM is set after initDialog, so initDialog still sees it as false.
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
		
		// Anything that reads this flag later sees true, but the dialog setup that has already run
		// did not.
		this.isBrowseOnDiscoveredVM = true;
	}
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
         * appId is stored before init runs, and pack is called afterwards so the window is sized
         * to the panels that init added.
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
         * clientId and appId are used only when they are positive and match an existing child.
         * Otherwise the walk stops at whatever node it has reached.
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
			this.topBrowseNode = this.topBrowseNode.getChildOfId(clientId);
			}
			// If a second id is given, try to go one level further down
			if ((appId != null) && (appId > 0) && this.topBrowseNode.getChildOfId(appId)!=null ) {
			this.topBrowseNode = this.topBrowseNode.getChildOfId(appId);
			}
			
			// This test and the SharePoint test below look at the node that was passed in, not the
			// node reached by the walk.
			if((topBrowseNode != null) && (topBrowseNode instanceof ApplicationNode)){
			this.isSubclientBrowse = true;
			}
			
			if((Object) topBrowseNode instanceof SharePointV2ApplicationNode) {
			    this.isBackupLevel = ((SharePointV2ApplicationNode)(Object)topBrowseNode).getBackupLevel();
			}

			// The entity is taken from the node that was passed in. When it is null, the client id
			// comes from the parent of the node reached by the walk, and the application type
			// comes from the passed node's own id.
			if (entity != null) {
			init(entity.getClientIdNameItem().getId(), entity.getApplicationId(),false);
			}
			else {
	            // This cast assumes the parent is a CommNetTreeNode. A root node with no parent
	            // would fail here.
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

                // The fallback uses the same rules as the client and application constructor: the
                // entity comes from the passed node, the parent from the selected node.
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
         * jobCopy must not be null, because its job id is read during construction.
         */
        public BrowseOptionDialogBeta(CommNetTreeNode topBrowseNode, boolean showEmbedded,
                boolean isSubclientBrowse, boolean isBackupHistoryBrowse, boolean isClone, boolean isBrowse, IdNameItem subClientItem, CXJob jobCopy,
                boolean m_OriginalCopy, int originalClientId, ClientNode.EndUserRestoreOperation operation) 
        {
        	super(topBrowseNode);
        	// m_OriginalCopy is stored as the flag for restoring a V1 job onto a V2 VM.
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
        	// jobId is copied from jobCopy here, so jobId and jobCopy agree from the start.
        	this.jobId = jobCopy.getJobId() ;

        	initCommCellAwareFields();
        	initDialog(topBrowseNode, showEmbedded);
        	this.topBrowseNode = topBrowseNode;
         }

        public BrowseOptionDialogBeta(CommNetTreeNode node, IdNameItem subClientItem, boolean showEmbedded) {
        	super(node);
        	this.subClientItem = subClientItem;
        	this.context = node.getContext();
        	this.clientsNode = ClientsNode.instance(this.context);
        	initCommCellAwareFields();
        	initDialog(node, showEmbedded);
        }

        /**
         * super takes the browser's context, not a node's. The subclient, clone flag and top node
         * are all copied from the browser before init runs.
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
        	// Browse uses the browser's application type as given only when the explorer root has
        	// a client node.
        	if (browser != null && browser.getExplorer().getRootNode() != null
        			&& browser.getExplorer().getRootNode().getClientNode() != null) {
        		init(browser, node, browser.getApplicationType());
        	} else {
        		// an application type of 0 falls back to the default id
        		init(browser, node, browser.getApplicationType() != 0 ? browser.getApplicationType() : -1);
        	}
        }

        /**
         * Delegates with application type -1 and no embedding.
         */
        public BrowseOptionDialogBeta(IContext context) {
        	this(context, -1, false);
        }

        public BrowseOptionDialogBeta(IContext context, int appType, boolean showEmbedded) {
        	super(context);
        	this.context = context;
        	this.clientsNode = ClientsNode.instance(context);
        	initCommCellAwareFields();
        	init(appId, showEmbedded);
        }

        /**
         * Job based browse. The dialog is built embedded first, and then the job time range and
         * time zone option are applied.
         */
        public BrowseOptionDialogBeta(JDialog dialog, Date fromDate, Date toDate, int timeZoneOption, CommNetTreeNode node) {
        	super(node, dialog);
        	this.clientsNode = ClientsNode.instance(node.getContext());
        	initCommCellAwareFields();
        	initDialog(node, true);
        	initForJobBrowse(fromDate, toDate, timeZoneOption, false);
        }

        public CommNetTreeNode getTopBrowseNode() {
                return this.topBrowseNode;
        }

	    /**
	     * Field initializers in Java run before every constructor body wherever they are declared.
	     * So the values set here and below are already in place when the constructors above assign
	     * over them.
	     */
	    private boolean isRefCopyPreview = false;
	    private boolean fullVirtualMachineBackup = false;
	    private boolean volumeImageLevelRestore = false;

	    /**
	     * An empty GUID means no child client. Only the end-user restore constructor sets it.
	     */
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
         * Zero is the default when no copy is set.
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
        Vector<String> namePatternHistoryAdhoc = new Vector<>();
        JComboBox namePatternComboAdhoc = SearchInputPanel.createAutoCompleteTF(namePatternHistoryAdhoc, true);
        boolean browseFromIndividualMailbox;
        UserMailBoxInfo userMailbox;
        /**
         * These job-history flags are static, so every instance of the dialog shares them. A value
         * set by one dialog stays visible to the next until it is reset.
         */
        private static boolean isbackuphistoryJobIncremental = false;
        private static boolean isbackuphistoryForLog = false;
        private static boolean isbackuphistoryJobDifferencial = false;
        private static boolean isExDbIncrementalDiffrentialJob = false;
        private static boolean isbackuphistoryJobSynthetic = false;
        private boolean isCmdLineBkpRestore = false;
        private String db2BackupsetNameForCmdLineByJob = "";
        private static boolean isDbBlockLevelJobBrowse = false;
        private static boolean isSnapshotBackupJob = false;
        private boolean isRestoreFromV1JobOnV2VM = false;
        private int originalClientId = 0;
        private CXJob jobCopy = null;
        private boolean isCopyToOperation = false;
        /**
         * Defaults to NONE. Only the two constructors that take an EndUserRestoreOperation replace
         * it.
         */
        private ClientNode.EndUserRestoreOperation endUserRestoreOperation = ClientNode.EndUserRestoreOperation.NONE;
        private boolean isBrowseOnDiscoveredVM = false;
        private BrowseSQLServerPanel browseSqlServerPanel;
        private boolean isSQLAnalysisServer = false;
        private boolean isSQLRestoreOptionsApplicable = false;
        private BrowseTimeChooserPanel browseTimeChooserPl;
        private ClientInfo clientInfo;
        private SQLIntendedRestoreType sqlIntendedRestoreType = SQLIntendedRestoreType.ADVANCED_RESTORE;
        private FileSystemLiveSyncPanel FSLiveSyncPl;
        private boolean isFSLiveSync;
        private boolean isFSBlockLevelSubclient = false;

        /**
         * This reads the shared static flag, not state belonging to one dialog.
         */
        public static boolean isIsbackuphistoryForLog() {
            return isbackuphistoryForLog;
        }

        public boolean isBrowse() {
            return isBrowse;
        }
    

}
