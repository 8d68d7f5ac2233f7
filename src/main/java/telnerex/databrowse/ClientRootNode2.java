/*
 * Builds the root of a per-client data browse tree and holds the browse and restore settings that
 * the browse code reads from it. The constructors record times and flags and OR feature bits into
 * two 64-bit option words, browseOption and restoreOption. populateClientRootNode2 wraps each of
 * the client's application nodes in an app-type browse node, chosen by class or by cloud instance
 * type. setCurrentScopeNodeWith then finds the app-type, instance or backup-set node that a
 * restore acts on, and restoreAllAction checks the selection under it and starts a restore flow.
 * Set the flags before populating, and pick a scope before restoring.
 */
package telnerex.databrowse;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.components.StringBank;
import telnerex.components.TabNameToHelpIdMap;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdNameItem;
import telnerex.cte.util.Application;
import telnerex.cte.util.Logger;
import telnerex.cte.util.ObjectCache;
import telnerex.features.remotebrowse.RemoteBrowse;
import telnerex.ida.NDS.NDSApplicationNode;
import telnerex.ida.NDS.NDSBrowseAppTypeNode;
import telnerex.ida.SDM.ServerlessApplicationNode;
import telnerex.ida.SDM.ServerlessBrowseAppTypeNode;
import telnerex.ida.activeDirectory.ADApplicationNode;
import telnerex.ida.activeDirectory.ADBrowseAppTypeNode;
import telnerex.ida.cloudConnector.CCApplicationNode;
import telnerex.ida.cloudConnector.CCDummyInstanceNode;
import telnerex.ida.cloudConnector.CloudAppClientUtils;
import telnerex.ida.cloudConnector.CloudAppsBrowseNode;
import telnerex.ida.cloudConnector.browse.oci.OCIBrowseAppTypeNode;
import telnerex.ida.db2.DB2ApplicationNode;
import telnerex.ida.db2.DB2BrowseAppTypeNode;
import telnerex.ida.distributed.DistibutedApplicationNode;
import telnerex.ida.distributed.browse.HadoopBackupSetBrowseNode;
import telnerex.ida.fasttrax.FastraxW2KXdbApplicationNode;
import telnerex.ida.fasttrax.FastraxW2KXdbBrowseAppTypeNode;
import telnerex.ida.fasttrax.FastraxXdbApplicationNode;
import telnerex.ida.fasttrax.FastraxXdbBrowseAppTypeNode;
import telnerex.ida.filerepl.FileReplicationApplicationNode;
import telnerex.ida.filerepl.appbrowse.FLRBrowseAppTypeNode;
import telnerex.ida.filerepl.appbrowse.RecoveryPointAppBrowseNode;
import telnerex.ida.fsdm.HSMApplicationNode;
import telnerex.ida.fsdm.HSMBrowseApplicationNode;
import telnerex.ida.groupwise.GWIDA;
import telnerex.ida.idas.vmw.VSAppAwareBrowseAppTypeNode;
import telnerex.ida.idas.vmw.VSAppAwareClientRootNode2;
import telnerex.ida.idas.vmw.VSApplicationNode;
import telnerex.ida.imagelevel.ImageFSApplicationNode;
import telnerex.ida.imagelevel.ImageFSBrowseAppTypeNode;
import telnerex.ida.imagelevel.ImageFSBrowseDriveNode;
import telnerex.ida.informix.InfApplicationNode;
import telnerex.ida.informix.InfBrowseAppTypeNode;
import telnerex.ida.mySql.MySqlApplicationNode;
import telnerex.ida.mySql.MySqlBrowseAppTypeNode;
import telnerex.ida.mySql.MySqlBrowseInstanceNode;
import telnerex.ida.nas.NasApplicationNode;
import telnerex.ida.nas.NasBackupSetNode;
import telnerex.ida.nas.NasBrowseAppTypeNode;
import telnerex.ida.netwareFS.NWApplicationNode;
import telnerex.ida.netwareFS.NWBrowseAppTypeNode;
import telnerex.ida.notes.db.NotesDBApplicationNode;
import telnerex.ida.notes.db.NotesDBBrowseAppTypeNode;
import telnerex.ida.notes.doc.NotesDocApplicationNode;
import telnerex.ida.notes.doc.NotesDocBrowseAppTypeNode;
import telnerex.ida.oracle.OApplicationNode;
import telnerex.ida.oracle.OBrowseAppTypeNode;
import telnerex.ida.oracle.OBrowseInstanceNode;
import telnerex.ida.postgresql.PostgreSQLApplicationNode;
import telnerex.ida.postgresql.PostgresBrowseAppTypeNode;
import telnerex.ida.postgresql.PostgresBrowseBackupSetNode;
import telnerex.ida.sharepoint.SharePointApplicationNode;
import telnerex.ida.sharepoint.SharePointBrowseAppTypeNode;
import telnerex.ida.sharepointV2.SharePointV2ApplicationNode;
import telnerex.ida.sharepointV2.SharePointV2BrowseAppTypeNode;
import telnerex.ida.sql.CVSqlApplicationNode;
import telnerex.ida.sql.CVSqlBrowseAppTypeNode;
import telnerex.ida.sql.SqlApplicationNode;
import telnerex.ida.sql.SqlBrowseAppTypeNode;
import telnerex.ida.sybase.SybaseApplicationNode;
import telnerex.ida.sybase.SybaseBrowseAppTypeNode;
import telnerex.ida.timerfinder.TimeFinderW2KApplicationNode;
import telnerex.ida.timerfinder.TimeFinderW2KBrowseAppTypeNode;
import telnerex.ida.unixfs.UnixApplicationNode;
import telnerex.ida.unixfs.UnixBrowseAppTypeNode;
import telnerex.ida.xChange.ExchangeOnePassApplicationNode;
import telnerex.ida.xChange.db.W2KXdbApplicationNode;
import telnerex.ida.xChange.db.W2KXdbBrowseAppTypeNode;
import telnerex.ida.xChange.db.XdbApplicationNode;
import telnerex.ida.xChange.db.XdbBrowseAppTypeNode;
import telnerex.ida.xChange.db.XdbBrowseIndexNode;
import telnerex.ida.xChange.mailbox.XmbApplicationNode;
import telnerex.ida.xChange.mailbox.XmbArchiverApplicationNode;
import telnerex.ida.xChange.mailbox.XmbArchiverBrowseAppTypeNode;
import telnerex.ida.xChange.mailbox.XmbArchiverSubclientBrowseAppTypeNode;
import telnerex.ida.xChange.mailbox.XmbBrowseAppTypeNode;
import telnerex.ida.xChange.pb.XPBApplicationNode;
import telnerex.ida.xChange.pb.XPBBrowseAppTypeNode;
import telnerex.internalFrame.DataBrowser;
import telnerex.jobmanager.CXJob;
import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.msgs.CvEntities.MediaAgentEntity;
import telnerex.msgs.Ida.UserMailBoxInfo;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.msgs.databrowse.BrowseRequest;
import telnerex.msgs.databrowse.Criteria;
import telnerex.msgs.databrowse.Query;
import telnerex.net.GUIMessage;
import telnerex.net.SequenceIdManager;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.oldschedule.ida.common.restore.RestoreTaskExtendedOptions;
import telnerex.schedule.restore.RestoreAction;
import telnerex.schedule.restore.RestoreOptionsProvider;
import telnerex.schedule.restore.vm.VSLiveSyncBrowseAppTypeNode;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.BrowseAppTypeNode;
import telnerex.treenode.BrowseDirNode;
import telnerex.treenode.BrowseDriveNode;
import telnerex.treenode.BrowseFileNode;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.CommNetTreeRootNode;
import telnerex.treenode.DocumentumBrowseAppTypeNode;
import telnerex.treenode.NewApplicationNode;
import telnerex.treenode.SubclientBrowseBackupSetNode;
import telnerex.treenode.TTApplicationNode;
import telnerex.treenode.TTBrowseAppTypeNode;
import telnerex.treenode.TreenodeStringBank;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.tree.TreeNode;

/**
 * Root node of a data browse for a client. When expanded, it shows the
 * application types to expand and actually browse data.
 **/
public class ClientRootNode2 extends CommNetTreeRootNode {
	
    /**
     * Operating-system code 0. The main constructor assigns it to osType, which getOsType returns.
     */
    public static final int OS_MS		= 0;
    /**
     * Shared context-menu entries returned by getPopupStrings; menuAction reacts to the EXPLORE
     * and NEW_BROWSE entries. The array is static and is returned directly, so a caller that
     * changes an element changes it for every root.
     */
    private static final String[] popupStrings = {Utilities.EXPLORE,"",
		StringBank.NEW_BROWSE.getI18n()};
    
    /**
     * Browse node that restoreAllAction acts on. It stays null until setCurrentScopeNodeWith or
     * setCurrentScopeNode assigns it, and both of those deselect the previous node first. A null
     * value makes restoreAllAction report that nothing was selected.
     */
    private CommNetBrowseTreeNode currentScopeNode;
    
	int backupsetIdForReftimeCalc = -1; 	
	
    /** Backup copy precedence */
    int				copyPrecedence;
    /** Page size for chunking*/
    int				pageSize   = 1000;   

    /** Latest backup time */
    int				refTime;    
    /** Field to hold the fromTime needed for browse*/
    int 			fromTime;
    
    /** Job ID for the selected Job. */
    Long 			jobId = null;
    
	/** This is a remote browse.  This contains a tree of data for the top folder we are looking at. */
	private RemoteBrowse 	remoteBrowse = null;
      
	/** Determines if this is a subclient browse or client browse. by default is false */
	private boolean 		subclientBrowse=false;

	/** Determines if this is a backup archive like  DB2 log backup, etc*/
	private boolean			rpArchiveBrowse;
	/**
	 * Backup set id handed to FLRBrowseAppTypeNode when the tree is populated, and matched against
	 * backup sets under isDB2AppType children during a command-line restore. Set it through
	 * setBackupSetId before either step.
	 */
	private int				backupSetId;
	
	/** Subclient id used when browsing in context of Documentum */
	private int 			documentumSubclientId;
	
	/** To view the data from archiver */
	private boolean 		archiveView=false;
	
	/** To view the data from which is logical dump of backup media */
	private boolean 		logicalDumpView = false;

	/** To view the metadata of documentum or FS data */
	private boolean metaDataView = false;
	private boolean showAllMetaData = false;
	private boolean isClientBrowse = false;

	/**Pattern used for browse*/
	private String browsePattern;
	
    /** Determines Operating System, 0 for MS */
    int				osType;        
 	
    /**
     * Defaults to true, but every constructor path overwrites it. When it is false, the main
     * constructor ORs 0x10 into both option words. getImageRestore returns it.
     */
    boolean imageBrowsing = true;
    
    /** Determines whether age data should be displayed or not*/
    boolean includeAged = false;
    
    /**  Ptr back to our main data browser so we can set the 
		 cursor, etc */
    private DataBrowser dataBrowser;
    
    /** Browse options */ 
    long browseOption  = 1;

    /** Restore options */
    long restoreOption;

    int order;
    
    /** The separator used for NTFS in all modules. */
    String separator = "\\" ;
    
    /** The client node that holds this tree */
    ClientNode clientNode;

    /** Timezone of commserver */
    TimeZone tZ                        = Application.commServerTimeZone; 
    
    /** Flag to know whether browse only volumes is set or not. */
    private boolean m_browseOnlyVolumes = false;	
    /**
     * Stored only through its setter. Unlike isBrowseOnlyVolumesApplicable, it is not computed
     * from an application type.
     */
    private boolean m_isBrowseVolumesOptionApplicable = false;
    
    /** Flag to use the exact index for browse */
    boolean useExactIndex = false ; 
    
    /**Local MediaAgent id */
    private int mediaAgentId = 0;
    
    /**
     * Starts as a non-null item with id 0, so getMountMa returns an object until setMountMa
     * replaces it.
     */
    private IdNameItem mountMa  = new IdNameItem(0, "");
            
    /**Drive pool id set during list media */
    private int drivePoolId;
    
    /**For list media query */
    private int library;
    
    /**For list media query, erase backup data check box */
    private boolean isEraseBackupData = false;
    
    /**TO search on multiple index search servers instead of primary index search server */
    private boolean isMultiIndexSearch = false;
    
    /**
     * Created on first use by getSequenceIdManager; later calls return that same instance.
     */
    SequenceIdManager seqManager     = null;
    
    /**To keep track of browse Type*/
    private int	 browseType;
    
    /**To keep track of restore Type*/
    private	boolean	isOnePassRestore;

    private boolean isLimitBrowseForRestoring = false;
    /**True if this is an Oracle table level browse*/
    private boolean oracleTableBrowse = false;

    /**
     * Starts as a fresh instance, and setExtendedOptions replaces it. OtherNode.addNode tests it
     * for extended options 98 and 99 behind a null check, and restoreAllAction tests it for
     * options 59 and 99.
     */
    private RestoreTaskExtendedOptions   extendedOptions = new RestoreTaskExtendedOptions();
    
    private boolean showFullCycle=false;
    private boolean isBackupCopyListing=false;
    private boolean computeFolderSizeForFilteredBrowse=false;
        
    /**
     * This is used for browse options advanced panel (beta) changes
     */
    private CXJob backupJob = null;
    /**
     * This panel and the flags that follow up to sqlGranularBrowseType are plain holders filled by
     * their setters; in this class only their getters read them.
     */
    private BrowseOptionAdvancedBeta advancedBeta = null;
    private BrowseTimeRangePanel browseTimeRangePanel = null;
    private boolean isPieChartRequested = false;
    private boolean isJobBasedBrowse = false;
    private boolean isTimeRangeSelected = false;
    private boolean isLatestBackupSelected = false;
    private boolean liveBrowseSelected = false;
    private TaskOperationType operationType;
    /**
     * Boxed, so getSQLGranularBrowseType returns null until a value is set.
     */
    private Integer sqlGranularBrowseType;
    public telnerex.net.IdNameItem getIndexServer() {
		return indexServer;
	}
	public void setIndexServer(telnerex.net.IdNameItem indexServer) {
		this.indexServer = indexServer;
	}

	/**
	 * Typed telnerex.net.IdNameItem, which is a different class from the imported
	 * telnerex.cte.net.IdNameItem used by mountMa. commcellIdOfJob and iSCSIServer use the same
	 * fully qualified type as this field.
	 */
	private telnerex.net.IdNameItem indexServer = null;
    public CXJob getBackupJob() {
		return backupJob;
	}
	public void setBackupJob(CXJob backupJob) {
		this.backupJob = backupJob;
	}

	private boolean isAdminJob = false;

	public boolean isAdminJob() {
		return isAdminJob;
	}
	public void setAdminJob(boolean isAdminJob) {
		this.isAdminJob = isAdminJob;
	}

	public boolean isShowFullCycle() {
		return showFullCycle;
	}
	public void setShowFullCycle(boolean showFullCycle) {
		this.showFullCycle = showFullCycle;
	}    
    /**
     * Instance id that the command-line restore in restoreAllAction uses to pick the instance node
     * under each isDB2AppType application child of clientNode.
     */
    private int				instanceIdForCommandLine;

	public int getInstanceIdForCommandLine() {
		return instanceIdForCommandLine;
	}
	public void setInstanceIdForCommandLine(int instanceIdForCommandLine) {
		this.instanceIdForCommandLine = instanceIdForCommandLine;
	}

	/**
	 * When true, restoreAllAction skips the isNotValidForRestoreAction check. With the new restore
	 * scheduler it also runs the command-line restore paths instead of the interactive one.
	 */
	private boolean isCmdLineBackupRestore = false;
	
	private CommNetTreeNode instNodeUsedForCmdLineRestore = null;
	private CommNetTreeNode appNodeUsedForCmdLineRestore = null;
	/**
	 * Placeholders that the command-line restore replaces with the matched instance node and its
	 * application node. The instance's id-name item then becomes the destination instance of the
	 * restore.
	 */
	private CommNetTreeNode instNodeForCmdLineRetore = new CommNetTreeNode();
	private CommNetTreeNode appTypeNodeForCmdLineRetore = new CommNetTreeNode();
	
	public boolean isCmdLineBackupRestore() {
		return isCmdLineBackupRestore;
	}
	public void setCmdLineBackupRestore(boolean isCmdLineBackupRestore) {
		this.isCmdLineBackupRestore = isCmdLineBackupRestore;
	}
    
    private boolean isFileLevelBrowse = false;
	
	public boolean isFileLevelBrowse() {
		return isFileLevelBrowse;
	}
	public void setFileLevelBrowse(boolean isFileLevelBrowse) {
		this.isFileLevelBrowse = isFileLevelBrowse;
	}
	

	private boolean isVolumeLevelBrowse = false;
	
	public boolean isVolumeLevelBrowse() {
		return isVolumeLevelBrowse;
	}
	public void setVolumeLevelBrowse(boolean isVolumeLevelBrowse) {
		this.isVolumeLevelBrowse = isVolumeLevelBrowse;
	}
	public boolean isTimeRangeSelected() {
		return isTimeRangeSelected;
	}
	public void setTimeRangeSelected(boolean isTimeRangeSelected) {
		this.isTimeRangeSelected = isTimeRangeSelected;
	}
	public boolean isLatestBackupSelected() {
		return isLatestBackupSelected;
	}
	public void setTaskOperationType(TaskOperationType operationType){
		this.operationType = operationType;
	}
	
	public TaskOperationType getTaskOperationType(){
		return this.operationType;
	}
	public void setLatestBackupSelected(boolean isLatestBackupSelected) {
		this.isLatestBackupSelected = isLatestBackupSelected;
	}
	public BrowseTimeRangePanel getBrowseTimeRangePanel() {
		return browseTimeRangePanel;
	}
    
	public void setSQLGranularBrowseType(Integer sqlGranularBrowseType){
		this.sqlGranularBrowseType = sqlGranularBrowseType;
	}
	public Integer getSQLGranularBrowseType(){
		return this.sqlGranularBrowseType;
	}
	public void setBrowseTimeRangePanel(BrowseTimeRangePanel browseTimeRangePanel) {
		this.browseTimeRangePanel = browseTimeRangePanel;
	}
	public BrowseOptionAdvancedBeta getAdvancedOptionsPanel() {
		return advancedBeta;
	}
	public void setAdvancedOptionsPanel(BrowseOptionAdvancedBeta advancedBeta) {
		this.advancedBeta = advancedBeta;
	}
	public void setIsJobBasedBrowse(boolean isJobBasedBrowse){
		this.isJobBasedBrowse = isJobBasedBrowse;
	}
	
	public boolean isJobBasedBrowse(){
		return isJobBasedBrowse;
	}
	public void setPieChartSelected(boolean isPieChartRequested){
		this.isPieChartRequested = isPieChartRequested;
	}
	public boolean isPieChartRequested(){
		return isPieChartRequested;
	}	
    
    /**
     * Client browse with no volume-only or table-level option and with browse type 0.
     */
    public ClientRootNode2(ClientNode client, int refTime,int fromTime, boolean imageBrowsing,boolean includeAged) {
    	this(client, refTime,fromTime,imageBrowsing,false,false,includeAged,0);
    }

    /**
     * Builds a root with no client, so clientNode stays null. populateClientRootNode2 and
     * OtherNode read clientNode, so they need a root built with a client.
     */
    public ClientRootNode2(int refTime,int fromTime, boolean imageBrowsing,boolean includeAged) {
    	this(null, refTime,fromTime,imageBrowsing, false, false, includeAged, 0);
    }
    public ClientRootNode2(ClientNode client, int refTime,int fromTime,boolean imageBrowsing,boolean browseOnlyVolumes,boolean oracleTableBrowse, boolean includeAged, int browseType) {
        // A null client gives a root with no context, an empty name and id 0.
        this(client != null ? client.getContext() : null, client != null ? client.toString() : "", client != null ? client.getId() : 0,refTime,fromTime,imageBrowsing,browseOnlyVolumes,oracleTableBrowse,includeAged,browseType);
        // Assigned only after the delegated constructor returns, so code inside that constructor
        // sees clientNode as null. The tree icon is copied from the client when one is given.
        clientNode = client;
		if(client!=null)
			setTreeIcon(client.getTreeIcon());
    }
    /**
     * Root named by the caller with id 0, both times 0, image browsing on and aged data included,
     * so the aged-data bit is set in both option words.
     */
    public ClientRootNode2(IContext ctx, String name)
    {
    	this(ctx,name,0,0,0,true,false,false,true, 0);
    }
	/**
	 * Main constructor, reached by every other constructor. Example: with imageBrowsing false and
	 * includeAged true, browseOption goes from its initial 1 to 0x4000000000000011, and
	 * restoreOption goes from 0 to 0x4000000000000010. Image browsing outside end-user mode leaves
	 * the 0x10 bits clear.
	 */
	public ClientRootNode2(IContext ctx, String name, int id, int refTime, int fromtime, boolean imageBrowsing,boolean browseOnlyVolumes, boolean oracleTableBrowse, boolean includeAged, int browseType)
    {      
		super(ctx,name,true);
		// Must run before the isBrowseOnlyVolumesApplicable check below, which reads this flag.
		// This call is the only place the flag is written.
		setBrowseOnlyVolumesOption(browseOnlyVolumes);
		this.oracleTableBrowse = oracleTableBrowse;
		this.Id = id;
        this.refTime = refTime;
        this.fromTime=fromtime;
        this.imageBrowsing = imageBrowsing;
        
        // Non-image browse and end-user mode set the 0x10 browse and restore option.
        if (!this.imageBrowsing || RuntimeContext.instance().isEndUserEnabled()) {
            this.browseOption |= 0x10L;
            this.restoreOption |= 0x10L;
        }
        
        this.includeAged = includeAged;
        // includeAged ORs bit 62 (0x4000000000000000) into both words. Only a full replacement
        // through setBrowseOption or setRestoreOption removes it later.
        if (includeAged) {
            this.browseOption |= 0x4000000000000000L;
            this.restoreOption |= 0x4000000000000000L;
        }
        
        // Tests this root's own id against the image-level application type checks. When the test
        // passes and volume-only browsing was requested, the browse word gains 0x4000000000000.
        if (isBrowseOnlyVolumesApplicable(this))
        {
        	if (this.isBrowseOnlyVolumesOptionSet()){
        		setBrowseAndRestoreOptionsForBrowseOnlyVolumes();
        	}
        }
        if(this.isOracleTableBrowse()){
        	setBrowseAndRestoreOptionsForOracleTableBrowse();        	
        }
        // Registers a single Name column in the inherited column list.
        columnNames.addElement(StringBank.NAME.getI18n());
        this.osType = OS_MS;
        
        // browseType is passed on only to CVSqlBrowseAppTypeNode when the tree is populated.
        this.browseType=browseType;

    }
	/** This method is used to add the TTBrowseAppTypeNodes when requested for DR data **/
    public void populateClientRootNode2ForDRData() {
    	
    	// Synthetic application node with id 1000 and an empty name, parented to clientNode, which
    	// must already be set. 1000 is also the id that add() exempts from its icon lookup.
    	TTApplicationNode app = new TTApplicationNode(getContext(),"",1000);
    	app.setParent(clientNode);
    	add(new TTBrowseAppTypeNode(app));
    	
    }
    /**
     * Requires clientNode. Outside end-user mode each application node is populated, so instance
     * children exist before the cloud-type checks read the first child. In end-user mode only the
     * archiver, mailbox, NotesDoc and W2KXdb index branches can add nodes, because every other
     * type goes through OtherNode, which is skipped there.
     */
    public void populateClientRootNode2() {
        
    	// Fills the client's application children before the loop reads them.
    	clientNode.populate();

    	for (int i = 0; i < clientNode.getRowCount(); i++) 
        {
    		CommNetTreeNode node = clientNode.getLogicalChildAt(i);
            if(!RuntimeContext.instance().isEndUserEnabled()) 
            {
                node.populate();
            }
            // Exact class comparisons here, as in most branches, mean that subclasses fall through
            // to later tests. The archiver gets a subclient-aware node when isSubclientBrowse is
            // set, and gets its default backup set in both cases.
            if(node.getClass() == XmbArchiverApplicationNode.class) {
            	if(isSubclientBrowse()) {
            		XmbArchiverSubclientBrowseAppTypeNode appTypeNode = new XmbArchiverSubclientBrowseAppTypeNode(node,isSubclientBrowse());
            		appTypeNode.setInstanceId(node.getInstanceId());
            		appTypeNode.setBackupSetId(((XmbArchiverApplicationNode)node).getDefaultBackupSetId());
            		add(appTypeNode);
            	} else {
            		XmbArchiverBrowseAppTypeNode appTypeNode = new XmbArchiverBrowseAppTypeNode(node);
            		appTypeNode.setInstanceId(node.getInstanceId());
            		appTypeNode.setBackupSetId(((XmbArchiverApplicationNode)node).getDefaultBackupSetId());
            		add(appTypeNode);
            	}
            } else if(node.getClass() == XmbApplicationNode.class || isMailTypeCloud(node) || (node.getClass() == ExchangeOnePassApplicationNode.class)) {
                XmbBrowseAppTypeNode appTypeNode = new XmbBrowseAppTypeNode(node,true,isSubclientBrowse());
                appTypeNode.setInstanceId(node.getInstanceId());
                add(appTypeNode);
            } else if(node.getClass() == NotesDocApplicationNode.class) {
                NotesDocBrowseAppTypeNode n = new NotesDocBrowseAppTypeNode(node);
                n.setInstanceId(((NotesDocApplicationNode)node).getInstanceId());
                add(n);
            }else if((node.getClass() == W2KXdbApplicationNode.class) && (ClientsUtil.getInstance(getContext()).is11OrMoreRecentClient(clientNode.getClient().getId())) ) {
                XdbBrowseIndexNode n = new XdbBrowseIndexNode(node);
                n.setInstanceId(node.getInstanceId());
                n.setBackupSetId(((W2KXdbApplicationNode)node).getBackupSetId());
                add(n);
                
            } else if(!RuntimeContext.instance().isEndUserEnabled()){
            	// OtherNode is an inner class, so its add calls go to this root's add override.
            	new OtherNode().addNode(node);
            }
    	}

    	// Children are sorted once, after all adds, and the inherited isVirgin flag is cleared to
    	// mark the root as populated.
    	sortChildren();
    	isVirgin = false;
    }
    
    /**
     * True only for a node of exact class CCApplicationNode with id 134 whose first child is a
     * CCDummyInstanceNode of type GOOGLE_MAIL. The child-count test runs first, so an unpopulated
     * node returns false instead of reading a missing child.
     */
    private boolean isMailTypeCloud(CommNetTreeNode node) {
        if(node.getClass() == CCApplicationNode.class && node.getId() == 134 && node.getChildCount() > 0 && 
                node.getChildAt(0) instanceof CCDummyInstanceNode && ((CCDummyInstanceNode)node.getChildAt(0)).getCloudInstanceType() == CloudAppsInstanceType.GOOGLE_MAIL) {
            return true;
        }
        return false;
    }
    
    /**
     * Matches any CCApplicationNode with id 134, whatever its instances. OtherNode tests the
     * AMAZON_RDS and OCI_DATABASE variants first, so here it only catches the remaining instance
     * types.
     */
    private boolean isCloudApps(CommNetTreeNode node) {
        if(node.getClass() == CCApplicationNode.class && node.getId() == 134) {
            return true;
        }
        return false;
    }
    
    /**
     * Same shape as isMailTypeCloud, but for a first instance of type AMAZON_RDS.
     */
    private boolean isRDSCloudApp(CommNetTreeNode node) {
        if (node.getClass() == CCApplicationNode.class && node.getId() == 134 && node.getChildCount() > 0 && 
                node.getChildAt(0) instanceof CCDummyInstanceNode && ((CCDummyInstanceNode)node.getChildAt(0)).getCloudInstanceType() == CloudAppsInstanceType.AMAZON_RDS) {
            return true;
        }
        return false;
    }
    
    /**
     * Same shape as isMailTypeCloud, but for a first instance of type OCI_DATABASE.
     */
    private boolean isOCIService(CommNetTreeNode node) {
        if (node.getClass() == CCApplicationNode.class && node.getId() == 134 && node.getChildCount() > 0 &&
                node.getChildAt(0) instanceof CCDummyInstanceNode && ((CCDummyInstanceNode)node.getChildAt(0)).getCloudInstanceType() == CloudAppsInstanceType.OCI_DATABASE) {
            return true;
        }
        return false;
    }
    
    /**
     * Maps each application node not handled in populateClientRootNode2 to its browse node. The
     * tests run in order and the first match wins; a node that matches none of them is not added.
     */
    class OtherNode {
    	void addNode(CommNetTreeNode node) {
    		// Extended option 98 routes VSApplicationNode to the live-sync browse node. Option 99
    		// is tested next without any class check and turns every remaining node into an
    		// app-aware browse node, so no later branch runs while 99 is set.
    		if (node.getClass() == VSApplicationNode.class && getExtendedOptions() != null && getExtendedOptions().isExtendedOptionExists(98)) {
        		add(new VSLiveSyncBrowseAppTypeNode(node, m_browseOnlyVolumes));
        		
    		} else if (getExtendedOptions() != null && getExtendedOptions().isExtendedOptionExists(99)) {
        		
        		add (new VSAppAwareBrowseAppTypeNode(node));
    			
    		} else if (isRDSCloudApp(node)){
    		    add(new CloudAppsBrowseNode(node));
    		} else if (isOCIService(node)) {
    		    add(new OCIBrowseAppTypeNode(node));
    		} else if (node.getClass() == TTApplicationNode.class || node.getClass() == VSApplicationNode.class || isCloudApps(node)) {
        		add( new TTBrowseAppTypeNode(node,m_browseOnlyVolumes));
    		} else if (node.getClass() == NewApplicationNode.class) {
    			((NewApplicationNode)node).setDocumentumSubclientId(getDocumentumSubclientId());
    			
            	// The subclient id is pushed into the NewApplicationNode before it is wrapped, and
            	// clientNode decides whether the node is built for Unix.
            	add(new DocumentumBrowseAppTypeNode(node,clientNode.isUnixOS())); 			
            } else if(node.getClass() == UnixApplicationNode.class || node.getClass() == DistibutedApplicationNode.class) {
            	add(new UnixBrowseAppTypeNode(node,m_browseOnlyVolumes));
            }
            else if(node instanceof OApplicationNode) {
            	// instanceof, here and in the following database branches, also accepts
            	// subclasses. The file replication agent found on the client is passed along with
            	// the table, archive, logical-dump and volume-only flags.
            	add(new OBrowseAppTypeNode(node,getFileReplicationAgentNode(clientNode),oracleTableBrowse, getArchiveView(), getLogicalDumpView(),m_browseOnlyVolumes));
            } 
            else if(node instanceof DB2ApplicationNode){
            	// oracleTableBrowse is also the table-level switch passed to DB2BrowseAppTypeNode,
            	// SybaseBrowseAppTypeNode, MySqlBrowseAppTypeNode and PostgresBrowseAppTypeNode.
            	add(new DB2BrowseAppTypeNode(node,oracleTableBrowse));
            }
            else if (node instanceof InfApplicationNode) {
            	add(new InfBrowseAppTypeNode(node));
            }
            else if (node instanceof NasApplicationNode) {
            	// With volume-only browsing, every logical child is cast to NasBackupSetNode and
            	// flagged before wrapping, so a child of another class would throw
            	// ClassCastException here.
            	if(m_browseOnlyVolumes){
                	//This will find all the Nas Backupset instance and set the browseonlyvolumes flag as well.
            		for(int i=0; i<node.getRowCount(); i++)
                	{
                		CommNetTreeNode backupSet = node.getLogicalChildAt(i);
                		((NasBackupSetNode)backupSet).setVolumeBrowse(m_browseOnlyVolumes);
                	}
            		
            	}            	
            	add(new NasBrowseAppTypeNode(node,m_browseOnlyVolumes));
            }
            else if (node instanceof NWApplicationNode) {
            	add(new NWBrowseAppTypeNode(node));
            }
            else if (node instanceof NDSApplicationNode){
            	add(new NDSBrowseAppTypeNode(node));            	
            }
            else if (node instanceof ADApplicationNode){
            	add(new ADBrowseAppTypeNode(node));            	
            } else if(node.getClass() == NotesDBApplicationNode.class) {
            	add(new NotesDBBrowseAppTypeNode(node));
            } else if(node.getClass() == FastraxW2KXdbApplicationNode.class) {
            	// Instance and backup set ids are copied from the application node, as in the Xdb,
            	// FastraxXdb and SharePoint branches.
            	FastraxW2KXdbBrowseAppTypeNode n = new FastraxW2KXdbBrowseAppTypeNode(node);
            	n.setInstanceId(node.getInstanceId());
            	n.setBackupSetId(node.getBackupSetId());
            	add(n);
            } else if(node.getClass() == W2KXdbApplicationNode.class) {
                W2KXdbBrowseAppTypeNode n = new W2KXdbBrowseAppTypeNode(node,getFileReplicationAgentNode(clientNode));
                n.setInstanceId(node.getInstanceId());
                n.setBackupSetId(node.getBackupSetId());
                add(n);
            } else if(node.getClass() == SharePointV2ApplicationNode.class) {
                SharePointV2BrowseAppTypeNode n = new SharePointV2BrowseAppTypeNode(node);
                // The V2 browse node receives the database version of its application node.
                n.setSharePointDBVersion(((SharePointV2ApplicationNode)node).getSharePointDBVersion());
                add(n);
            } else if(node.getClass() == SharePointApplicationNode.class) {
              SharePointBrowseAppTypeNode n = new SharePointBrowseAppTypeNode(node);
            	n.setInstanceId(node.getInstanceId());
            	n.setBackupSetId(node.getBackupSetId());                
            	addLogicalChild(n);
            } 
            else if(node.getClass() == FastraxXdbApplicationNode.class) {
            	FastraxXdbBrowseAppTypeNode n = new FastraxXdbBrowseAppTypeNode(node);
            	n.setInstanceId(node.getInstanceId());
            	n.setBackupSetId(node.getBackupSetId());
            	add(n);
            }
            else if(node.getClass() == XdbApplicationNode.class) {
            	XdbBrowseAppTypeNode n = new XdbBrowseAppTypeNode(node);
            	n.setInstanceId(node.getInstanceId());
            	n.setBackupSetId(node.getBackupSetId());
            	add(n);
            }
            else if(node.getClass() == GWIDA.GWApplicationNode.class) {
                // GWAppTypeBrowseNode is held in an XdbBrowseAppTypeNode variable, which compiles
                // only because it is a subtype. It gets the same id copying as the Xdb branch.
                XdbBrowseAppTypeNode n = new GWIDA.GWAppTypeBrowseNode(node);
                n.setInstanceId(node.getInstanceId());
                n.setBackupSetId(node.getBackupSetId());
                add(n);
            }
            else if(node instanceof HSMApplicationNode){
            	HSMBrowseApplicationNode h = new HSMBrowseApplicationNode(node);
            	add(h);
            } 
            else if(node.getClass() == TimeFinderW2KApplicationNode.class) {
            	//app types 76 and 87 are browsed like image level file systems.
            	if(node.getId() == 76 || node.getId() == 87 ) {
            		// Types 76 and 87 pass only when volume-only browsing is set and the id passes
            		// the image-level checks. That case also ORs the volume-only bit into this
            		// root's browse word, a side effect that applies to the whole tree.
            		if(isBrowseOnlyVolumesApplicable(node))
            		{
            			   	setBrowseAndRestoreOptionsForBrowseOnlyVolumes();
            			   	add(new ServerlessBrowseAppTypeNode(node));
            		}
            		else
            			add(new ImageFSBrowseAppTypeNode(node));
            	}
            	else
            		add(new TimeFinderW2KBrowseAppTypeNode( (TimeFinderW2KApplicationNode)node));
            	
            } 
            else if(node.getClass() == ApplicationNode.class) {
            	// Matches the exact ApplicationNode class only; subclasses without a branch of
            	// their own are not added.
            	add(new BrowseAppTypeNode(node));
            }
            else if(node.getClass() == XPBApplicationNode.class) {
            	// Receives whatever remoteBrowse holds at populate time, which may be null.
            	add(new XPBBrowseAppTypeNode((XPBApplicationNode)node, remoteBrowse));
            } 
            else if (node.getClass() == ServerlessApplicationNode.class) {
            	add(new ServerlessBrowseAppTypeNode(node));            	
            } 
            else if (node.getClass() == ImageFSApplicationNode.class) {
            	
            	// Same volume-only choice as the 76 and 87 case, including the side effect on
            	// browseOption.
            	if(isBrowseOnlyVolumesApplicable(node)){
            		//setting the Browse and restore option for BROWSE_ONLY_VOLUMES
            		setBrowseAndRestoreOptionsForBrowseOnlyVolumes();
            		add(new ServerlessBrowseAppTypeNode(node));
            	}
            	else
            		add(new ImageFSBrowseAppTypeNode(node));            	
            } 
            else if (node instanceof SqlApplicationNode)
            { 
            	SqlBrowseAppTypeNode  sqlAppNode = new SqlBrowseAppTypeNode((SqlApplicationNode)node, getFileReplicationAgentNode(clientNode));
            	add(sqlAppNode);
            }
            else if (node instanceof SybaseApplicationNode){
            	add(new SybaseBrowseAppTypeNode(node, oracleTableBrowse));
            }
            else if (node instanceof MySqlApplicationNode) {
            	add(new MySqlBrowseAppTypeNode(node,oracleTableBrowse));
            }
            else if (node instanceof PostgreSQLApplicationNode) {
            	add(new PostgresBrowseAppTypeNode(node,oracleTableBrowse,m_browseOnlyVolumes));
            }
            else if (node instanceof CVSqlApplicationNode){
            	// Takes browseType, the file replication agent and the archive view flag.
            	CVSqlBrowseAppTypeNode cvSqlBrowseAppTypeNode = new CVSqlBrowseAppTypeNode(node,
			browseType, getFileReplicationAgentNode(clientNode),getArchiveView());
            	add(cvSqlBrowseAppTypeNode);
            }
            else if (node instanceof FileReplicationApplicationNode) {
				// rpArchiveBrowse and backupSetId must be set before populating, because their
				// values are copied into the node here.
				add(new FLRBrowseAppTypeNode(node, remoteBrowse, rpArchiveBrowse, backupSetId));
			}
    	}
    
    }
    
	/**
	 * Fetches the client's child with id 84 and casts it, so a child with that id of another class
	 * would throw ClassCastException. The result goes to the OApplicationNode, W2KXdb,
	 * SqlApplicationNode and CVSql browse nodes.
	 */
	private FileReplicationApplicationNode getFileReplicationAgentNode(
			ClientNode clientNode2) {
		return (FileReplicationApplicationNode) clientNode2.getChildOfId(84);
	}
	
	public void setClientBrowse(boolean isClientBrowse) {
		this.isClientBrowse = isClientBrowse;
	}
	
	private MediaAgentEntity fbrUnixMAEntity = null;
	/** Changes to support FBR unix agent, as required Unix agent is in MA */
	public void setFbrUnixMAEntity(MediaAgentEntity fbrUnixMAEntity){
		this.fbrUnixMAEntity = fbrUnixMAEntity;
	}
	public MediaAgentEntity getFbrUnixMAEntity(){
		return this.fbrUnixMAEntity;
	}
	
	/**
	 * Only browseOption receives bit 0x4000000000000; restoreOption is unchanged. OR makes
	 * repeated calls harmless, and only setBrowseOption can remove the bit.
	 */
	private void setBrowseAndRestoreOptionsForBrowseOnlyVolumes()
	{
		browseOption |= 0x4000000000000L;
	}
	
    /** Overrides the add method to set the tree icon of non BrowseTreeNodes added to this tree. */
    public void add(CommNetTreeNode node) {
    // Nodes that are not CommNetBrowseTreeNode and whose id is not 1000 take their icon from the
    // global clients tree. The lookup finds the client whose id equals this root's id, then that
    // client's child with the node's id. Any exception in the lookup, including one from a missing
    // node, is printed, and the node is still added.
    if( (!(node instanceof CommNetBrowseTreeNode)) && (node.getId() != 1000) ) {
    		try {
    			node.setTreeIcon(ClientsNode.instance(getContext()).getChildOfId(getId()).getChildOfId(node.getId()).getTreeIcon());
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    }
	super.add(node);
    }

    
    /**
     * Returns the clientNode that holds this tree.
     */
    public ClientNode getClientNode() {
        return clientNode;
    }

    /** Sets the current scope node this item represents. 
     * if the scope node cannot be identified, the current scope node is cleared */
    public void setCurrentScopeNodeWith(int appTypeId, int scopeNodeId) {
    	// Passes instance id -1 to the three-argument form.
    	setCurrentScopeNodeWith(appTypeId, -1, scopeNodeId);
    }
  
	/**
	 * Searches this root's direct children for the first one whose id equals appTypeId, and stops
	 * there whether or not a scope is found. Depending on the app type, the scope is the app-type
	 * node itself, a backup set under an instance, a backup set directly under the app-type node,
	 * or an instance node. The previous scope is deselected and cleared first, so a failed search
	 * leaves currentScopeNode null.
	 */
	public void setCurrentScopeNodeWith(int appTypeId, int instanceId, int scopeNodeId) {
		if ( currentScopeNode != null ) {
			currentScopeNode.deSelect();
			currentScopeNode=null;
		}
		
		for(int i=0;i<getRowCount();i++)
		{
			CommNetTreeNode appNode = getLogicalChildAt(i);
			// Only the first child with this id is examined, because every branch below ends with
			// break.
			if ( appNode.getId() == appTypeId ) {
			
			//for these app types the appNode is the scopeNode
			if ( appTypeId == 25 || appTypeId == 76 || appTypeId == 87 || appTypeId == 40
					|| appTypeId == 9 || appTypeId == 15 || appTypeId == 71 || appTypeId == 69
					|| appTypeId == 53 || appTypeId == 27 || appTypeId == 31 || appTypeId == 32
					|| GUIMessage.isSDMLikeIDA(appTypeId) || appTypeId == 48 
					|| GUIMessage.isArchiver(appTypeId) || 
							(GUIMessage.isFileReplicationAgent(appTypeId) && getRemoteBrowse() == null) ) {
				// The app-type node itself is the scope for the listed ids and families. The file
				// replication agent qualifies only while no remote browse is set; otherwise it
				// falls through to the later rules. The cast requires the node to be a
				// CommNetBrowseTreeNode.
				currentScopeNode = (CommNetBrowseTreeNode)appNode;
				break;
			}

			if (GUIMessage.isDB2DPFAppType(appTypeId)){
				//instance nodes are added to this node
				//we need to get appnode since appTypeNode has other children
				CommNetTreeNode instNode = appNode.getChildOfId(instanceId);
				// The instance is looked up by instanceId on the app-type node, and its logical
				// children are searched for scopeNodeId.
				for(int index=0;index<instNode.getRowCount(); index++){
					CommNetBrowseTreeNode backupSetNode = (CommNetBrowseTreeNode)instNode.getLogicalChildAt(index);
					if(backupSetNode.getId() == scopeNodeId){
						currentScopeNode = backupSetNode;
						break;
					}
				}
				// Ends the outer search even when no backup set matched, which leaves the scope
				// null and triggers the log message below.
				break;
			}

			//for app types running several instances, the backup set under the instance is the scopeNode
			if ( Utilities.isInstanceSupported(getContext(), appTypeId, getId()) 
					&& !(appTypeId == 134 && !CloudAppClientUtils.isSalesforceCloudAppInstance(getContext(), getClientNode().getId(),appTypeId, instanceId) )
					&&!(appTypeId == 135) 
					&& Utilities.isBackupsetSupported(appTypeId)) {
				// This rule covers app types with instances and backup sets. It excludes 135, and
				// excludes 134 unless CloudAppClientUtils.isSalesforceCloudAppInstance accepts the
				// instance. DocumentumBrowseAppTypeNode keeps its backup sets directly under
				// itself, so they are searched there; other types look under the instance node.
				if(appNode instanceof DocumentumBrowseAppTypeNode){
					for(int index=0;index<appNode.getRowCount(); index++){
						CommNetBrowseTreeNode backupSetNode = (CommNetBrowseTreeNode)appNode.getLogicalChildAt(index);
						if(backupSetNode.getId() == scopeNodeId){
							currentScopeNode = backupSetNode;
							break;
						}
					}
					break;
				}
				// Example: setCurrentScopeNodeWith(type, 7, 12) selects the backup set with id 12
				// under instance 7 of the matching app-type node.
				CommNetTreeNode instNode = appNode.getChildOfId(instanceId);
				for(int index=0;index<instNode.getRowCount(); index++){
					CommNetBrowseTreeNode backupSetNode = (CommNetBrowseTreeNode)instNode.getLogicalChildAt(index);
					if(backupSetNode.getId() == scopeNodeId){
						currentScopeNode = backupSetNode;
						if (isCmdLineBackupRestore && GUIMessage.isDB2AppType(appTypeId)){
						}
						break;
					}
				}
				break;
			}
			else
			{
				// For these app types the instance node serves as the scopeNode
				if (GUIMessage.isNotesDb(appTypeId) ||
					GUIMessage.isOracleAppType(appTypeId) ||
					appTypeId == 135 ||
					(getArchiveView() && GUIMessage.isSqlServerAppType(appTypeId)) ||
					appTypeId == 3 ||
					GUIMessage.isSAPApptype(appTypeId) ||
					appTypeId == 134
					)
				{
					// These types use the instance node as the scope, so the search below compares
					// children against instanceId. Example: appTypeId 3, instanceId 5 and
					// scopeNodeId 9 select the direct child with id 5.
					scopeNodeId = instanceId;
				}
                else if(appTypeId == 64) {
                    // For type 64, the instance id replaces scopeNodeId unless the first child is
                    // a HadoopBackupSetBrowseNode. With no children the replacement happens, and
                    // the search finds nothing.
                    if(appNode.getRowCount() <= 0 || !(appNode.getChildAt(0) instanceof HadoopBackupSetBrowseNode)) {
                        scopeNodeId = instanceId;
                    }
                }
				
				// Each direct child is cast to CommNetBrowseTreeNode before its id is compared.
				for (int j = 0; j < appNode.getRowCount(); j++) {
					CommNetBrowseTreeNode backupSetNode = (CommNetBrowseTreeNode)appNode.getLogicalChildAt(j);
					if(backupSetNode.getId() == scopeNodeId ) {
						currentScopeNode = backupSetNode;
						break;
					}
				}

				break;
			}
		}
	}

	if ( currentScopeNode==null ) {

		// A failed search only logs. Callers must cope with a null scope, which restoreAllAction
		// reports to the user.
		Object objs[] = {"Cannot find scopeNode.  Something wrong."};
		Logger.instance().println(objs);
    }

    }

	/**
	 * Unlike setCurrentScopeNodeWith, no lookup happens: the old scope is deselected and the given
	 * node, possibly null, is stored.
	 */
	public void setCurrentScopeNode(CommNetBrowseTreeNode scopeNode) {
	
		if ( currentScopeNode != null ) {
			currentScopeNode.deSelect();
		}
	
		currentScopeNode = scopeNode;

	}

	public CommNetBrowseTreeNode getCurrentScopeNode() {
		return currentScopeNode;
	}

	
	/**
	 * Entry point for restoring what is selected under the current scope node. It refreshes the
	 * clone and on-premise flags from ObjectCache, then runs a sequence of checks, each of which
	 * may show a message and return. It then starts one of three flows: command-line restores, the
	 * new scheduler's RestoreAction, or the old scheduler's option dialog.
	 */
	public void restoreAllAction() {
		// Each flag is re-read on every call and reset to false when the cache holds no value, so
		// a value from an earlier call does not linger.
		if(ObjectCache.get(StringBank.CREATE_CLONE.toString()) != null){
			iscreateClone=(Boolean) ObjectCache.get(StringBank.CREATE_CLONE.toString());
		}else {
			iscreateClone=false;
		}
		
		if(ObjectCache.get(StringBank.RESTORE_OnPremise.toString()) != null){
			isSPMigrate=(Boolean) ObjectCache.get(StringBank.RESTORE_OnPremise.toString());
		}else {
			isSPMigrate=false;
		}
		
		// A null scope always stops here; an invalid scope is tolerated only for command-line
		// restores. The message depends on whether a clone was requested.
		if(currentScopeNode == null || (currentScopeNode.isNotValidForRestoreAction() && !isCmdLineBackupRestore)) {
		    if(iscreateClone)
			Utilities.showErrorMessage(TreenodeStringBank.Please_select_data_you_wish_to_Create_Clone.getI18n());
		    else
			Utilities.showErrorMessage(TreenodeStringBank.Please_select_data_you_wish_to_recover6.getI18n());
		    
		    return;
		}
	
		// For virtual server app types with extended option 59, a selected ImageFSBrowseDriveNode
		// whose children are all selected triggers a confirmation. An answer of 1 cancels the
		// restore.
		if (GUIMessage.isVirtualServerIDA(currentScopeNode.getAppTypeId()) && getExtendedOptions().isExtendedOptionExists(59)) 
		{
			Vector  vect=currentScopeNode.getSelectedChildren();
			Boolean showMsg = false;
			for(Object browseVirtualMachineNode:vect)
			{
				if(browseVirtualMachineNode instanceof ImageFSBrowseDriveNode && ((ImageFSBrowseDriveNode)browseVirtualMachineNode).isAllChildSelected())
				{
					showMsg = true;
					break;
				}
			}
			if(showMsg)
			{
				
				if(Utilities.showConfirmMessage(TreenodeStringBank.Suggestion_To_Use_Full_Or_VMDK_Restore_Instead_Of_Guest.getI18n(), TreenodeStringBank.Restore_Type_Change.getI18n(), 1, 0)==1)
					return;
			}
			
		}
		

		if((currentScopeNode instanceof PostgresBrowseBackupSetNode)){
			//In case of PostgreSQL, if there is FS+Table level backup, and the entire DB is selected for restore, then don't allow restore
			if(((PostgresBrowseBackupSetNode)currentScopeNode).isTableLevelBrowse() && ((PostgresBrowseBackupSetNode)currentScopeNode).isFsBackupSet() && currentScopeNode.isAllChildSelected()){
				Utilities.showErrorMessage(TreenodeStringBank.select_filelevel_for_entire_dbrestore.getI18n());
				return;
			}
		}
		
		if((currentScopeNode instanceof MySqlBrowseInstanceNode)){
			//In case of MySQL, if table level browse is used, and the entire DB is selected for restore, then don't allow restore
			if(((MySqlBrowseInstanceNode)currentScopeNode).isTableBrowse() && currentScopeNode.isAllChildSelected()){
				Utilities.showErrorMessage(TreenodeStringBank.select_filelevel_for_entire_dbrestore.getI18n());
				return;
			}
		}

		// When metadata browse is included, checkMailBoxOrMetaData refuses a selection that mixes
		// metadata items and mailbox items. The archiver subclient node below applies the same
		// rule.
		if (currentScopeNode instanceof SubclientBrowseBackupSetNode) {
			if (((SubclientBrowseBackupSetNode) currentScopeNode).isIncludeMetaDataBrowse()) {
				if (!checkMailBoxOrMetaData()) {
					return;
				}
			}
		}
		if ((currentScopeNode instanceof XmbArchiverSubclientBrowseAppTypeNode)) {
			if (((XmbArchiverSubclientBrowseAppTypeNode) currentScopeNode).isIncludeMetaDataBrowse()) {
				if (!checkMailBoxOrMetaData()) {
					return;
				}
			}
		}
		// The new-scheduler flow applies unless user preferences choose the old scheduler or the
		// scope is a RecoveryPointAppBrowseNode. Both of those cases use the old dialog flow at
		// the end.
		if (!UserPreferences.instance().isOldRestoreScheduler() && !(currentScopeNode instanceof RecoveryPointAppBrowseNode)) {
			if (isCmdLineBackupRestore) {
				// The command-line flow walks every application child of clientNode, and each
				// isDB2AppType or isOracleAppType child triggers a restore.
				for(int index=0;index<clientNode.getRowCount();index++){
					CommNetTreeNode backupSetNode = clientNode.getLogicalChildAt(index);
					if (GUIMessage.isDB2AppType(backupSetNode.getActualId())){
						// The instance comes from getInstanceIdForCommandLine, and its backup set
						// whose id equals backupSetId is then searched for.
						CommNetTreeNode instanceNode = backupSetNode.getChildOfId(getInstanceIdForCommandLine());
						for(int subIndex=0;subIndex<instanceNode.getRowCount(); subIndex++){
							CommNetTreeNode nextBackupSetNode = instanceNode.getLogicalChildAt(subIndex);
							if(nextBackupSetNode.getId() == backupSetId){
								instNodeForCmdLineRetore = instanceNode;
								// The scope node is re-parented to the matched instance, the
								// instance to its application node, and that node to this root, so
								// the restore sees a parent chain that ends at this root.
								currentScopeNode.setParent(instNodeForCmdLineRetore);
								appTypeNodeForCmdLineRetore = backupSetNode;
								((CommNetTreeNode)currentScopeNode.getParent()).setParent(appTypeNodeForCmdLineRetore);
								((CommNetTreeNode)currentScopeNode.getParent().getParent()).setParent(this);
								break;
							}
						}
						// The automatic options are adjusted to a non-one-pass restore with
						// restore type 0, targeting this client and the matched instance.
						RestoreOptionsArgument options = currentScopeNode.restoreAllAutoAction();
						if (options != null) {
						    options.setOnePassRestore(false);
						    options.getDB2Task().setRestoreType(0);
						    options.getDB2Task().setDestClient(clientNode.getIdNameItem());
						    options.getDB2Task().setDestInstance(this.instNodeForCmdLineRetore.getIdNameItem());
						    // The action runs, and then the application node is re-parented to
						    // clientNode, undoing the link to this root made above.
						    RestoreAction restoreAction = new RestoreAction(getContext(), options);
						    restoreAction.actionPerformed(null);
						    ((CommNetTreeNode)currentScopeNode.getParent().getParent()).setParent(clientNode);
						}
					} else if (GUIMessage.isOracleAppType(backupSetNode.getActualId())) {
						// For isOracleAppType children, an OBrowseInstanceNode scope is flagged as
						// command-line before a RestoreAction is built from it.
						if (currentScopeNode != null && (currentScopeNode instanceof OBrowseInstanceNode)) {
							((OBrowseInstanceNode) (currentScopeNode)).setCommanLineRestore(true);
						}
						RestoreAction restoreAction = new RestoreAction(currentScopeNode);
					    restoreAction.actionPerformed(null);
					}
				}
			} else {
    			// Interactive flow. The scope is replaced by the app-aware restore node when
    			// extended option 99 is set; if that lookup throws, its message is shown and
    			// nothing is restored.
    			CommNetBrowseTreeNode tempRestoreScopeNode = currentScopeNode;
    			RestoreTaskExtendedOptions tempExtendedOptions = this.getExtendedOptions();
    			
    			if (tempExtendedOptions != null){
    				if(tempExtendedOptions.isExtendedOptionExists(99) ){
    					
    					try {
    						tempRestoreScopeNode = VSAppAwareClientRootNode2.getAppAwareRestoreNode(currentScopeNode, tempExtendedOptions);
						} catch (Exception e) {
							Utilities.showErrorMessage(e.getMessage());
							return;
						}
    					
    				}
    			}
    				
    			// Copy_All_Selected in ObjectCache selects the copy-to form of RestoreAction. Like
    			// the clone flag, it is reset to false when absent.
    			if (ObjectCache.get(StringBank.Copy_All_Selected.toString()) != null) {
    				isCopyToOperation = (Boolean) ObjectCache.get(StringBank.Copy_All_Selected.toString());
    			} else {
    				isCopyToOperation = false;
    			}
    			if (isCopyToOperation){
    				RestoreAction restoreAction = new RestoreAction(tempRestoreScopeNode,isCopyToOperation);
    				restoreAction.actionPerformed(null);
    			} else{
    				RestoreAction restoreAction = new RestoreAction(tempRestoreScopeNode);
    				restoreAction.actionPerformed(null);
    			}
			}
		} else {
				// Old-scheduler flow: the scope builds its own options, and a null result aborts.
				// The flag from setOnePassRestore is applied before the option dialog opens.
				RestoreOptionsArgument restoreArgument = currentScopeNode.restoreAllAutoAction();
				if(restoreArgument == null)
					return;
				// setting one pass restore flag.
				restoreArgument.setOnePassRestore(isOnePassRestore);
				if (restoreArgument != null) 
				{
					RestoreOptionFactory.getRestoreOptionDialog(getContext(), restoreArgument).setVisible(true);
				}
		}

	}
	
	/**
	 * Returns true when the selection under the scope holds at most one node or only one kind of
	 * node. Drive, file and directory nodes count as metadata, and everything else counts as
	 * mailbox items. Example: one BrowseDirNode plus two other nodes gives counts 1 and 2, so an
	 * error is shown and false is returned. An empty selection gives 0 and 0 and returns true.
	 */
	public boolean checkMailBoxOrMetaData() {
		Vector dataVector = new Vector();
		int mailBoxItems = 0;
		int metaDataItems = 0;
		// The scope must be non-null here; restoreAllAction calls this only after its null check.
		Vector<CommNetBrowseTreeNode> selectedChildNodes = (currentScopeNode.getSelectedChildren());
		if (selectedChildNodes.size() == 1)
			return true;

		for (int i = 0; i < selectedChildNodes.size(); i++) {
			CommNetBrowseTreeNode selNode = selectedChildNodes.get(i);

			if (selNode instanceof BrowseDriveNode)
				metaDataItems++;
			else if (selNode instanceof BrowseFileNode)
				metaDataItems++;
			else if (selNode instanceof BrowseDirNode)
				metaDataItems++;
			else
				mailBoxItems++;

		}
		if (mailBoxItems > 0 && metaDataItems > 0) {
			Utilities.showErrorMessage(TreenodeStringBank.selectMetaDataOrMailBox.getI18n());
			return false;
		} else
			return true;
	}
	
	/**
	 * Written from ObjectCache on each interactive restoreAllAction call.
	 */
	private boolean isCopyToOperation = false;
	
	/**
	 * Dialog cached across changeTimeAction calls and disposed by cleanup.
	 */
	private BrowseOptionDialogBeta browseOptionDialogBeta = null;

	public DataBrowser getBrowser() {
		return dataBrowser;
	}
	
	  /**
	   * Returns the whole browse option word, including bits ORed in by the constructor, by
	   * setMultiIndexSearch and by the volume-only helper.
	   */
	  public long getOption() {
       return browseOption;
    }
	   
	  public long getRestoreOption() {
       return restoreOption;
    }
	  public void setBrowser(DataBrowser browser) {
	    dataBrowser = browser;
    }
	public int getOsType() {
	    return osType;
	}    
	public void setBrowseDialog(BrowseOptionDialogBeta browseOptionDialogBeta) {
		if(this.browseOptionDialogBeta == null)
		return;
		this.browseOptionDialogBeta = browseOptionDialogBeta;
	}

	/**
	 * Indicates whether the browse option dialog was cancelled.
	 */
	boolean isCanceled = false;

	/**
	 * Shows the browse option dialog, either reusing the cached one with the current data browser
	 * or building a new one. The anonymous subclass records cancel and window-close in isCanceled.
	 * If that flag is true when setVisible returns, the cached dialog is dropped so that the next
	 * call builds a fresh one.
	 */
	public void changeTimeAction() {
		if (browseOptionDialogBeta != null) {
			browseOptionDialogBeta.setDataBrowser(dataBrowser);
			browseOptionDialogBeta.setVisible(true);
		}
		else {
			// Reset before building, so a cancel recorded for an earlier dialog does not discard
			// this one.
			isCanceled = false;
			browseOptionDialogBeta = new BrowseOptionDialogBeta(dataBrowser, this) {
				// The cancel is recorded before the dialog's own handling runs.
				public void cancelButtonActionPerformed(ActionEvent evt) {
					isCanceled = true;
					super.cancelButtonActionPerformed(evt);
				}

			    // Closing the window counts as a cancel.
			    public void windowClosing(WindowEvent evt) {
			    	isCanceled = true;
			        super.windowClosing(evt);
			    }

				/**
				 * This method returns the help ID extension for the requested tab.
				 *
				 * @param tabId the index of the tab that is selected.
				 * @return the help ID extension for the requested tab.
				 */
				public String getHelpIdExtensionForTab(int tabId) {
					String helpIdExt = null;

					// The tab title is mapped to a help id. An unmapped tab logs an error and
					// falls back to its index, so tab 2 yields "2".
					String tabName = tabbedPane.getTitleAt(tabId);
					if (tabName != null) {
						helpIdExt = TabNameToHelpIdMap.getInstance()
								.getHelpId(tabName);
					}

					if (helpIdExt == null) {
						Object objs[] = {"Error: In " + this.getClass() + ", tabId=" + tabId + " does not have help id"};
						Logger.instance().println(objs);
						helpIdExt = tabId + "";
					}

					return helpIdExt;
				}
				
				public String getDialogClassName()
				{
					// The title is compared with the localized LIST_MEDIA text. A list-media
					// dialog reports ListMediaDialog, and any other title reports
					// BrowseOptionDialogBeta.
					String className = "BrowseOptionDialogBeta";
					if(this.getTitle().equals(StringBank.LIST_MEDIA.getI18n()))
						className = "ListMediaDialog";
					return className;
				}
			};
			
			browseOptionDialogBeta.setDisposable(false);
			browseOptionDialogBeta.setVisible(true);
		}
    
		if (isCanceled) {
			browseOptionDialogBeta=null;
		}
	}

	/**
	 * Resources used by this class are cleaned up.
	 */
	public void cleanup() {

		// The cached dialog is disposed and forgotten before the inherited cleanup runs.
		if (browseOptionDialogBeta != null) {
			browseOptionDialogBeta.dispose();
			browseOptionDialogBeta=null;
		}

		super.cleanup();
	}

    /**
     * Returns the time stored by setActualRefTime, not the refTime field that the no-argument
     * getRefTime returns.
     */
    public int getRefTime(int backupsetId)
    {
		return getActualRefTime();
    }

    public int getFromTime()
    {
		return fromTime;
    }  

    public boolean getImageRestore()
    {
		return imageBrowsing;
    }

    public void menuAction(String cmd)
    {     
		// Commands other than EXPLORE and the localized NEW_BROWSE text are ignored.
		if (cmd.equals(Utilities.EXPLORE)) { 
		    exploreAction(); 
		} 
		else if (cmd.equals(StringBank.NEW_BROWSE.getI18n()))
		{
			changeTimeAction();
		}
    }
    
    public String[] getPopupStrings()
    {
		// Returns no menu when the tree root is a CommNetTreeNode in EZ-operation mode; otherwise
		// returns the shared static array.
		TreeNode root = getRoot();
		if ((root instanceof CommNetTreeNode) 
			&& ((CommNetTreeNode)root).isEZOperation()) {
			// no popup menu for EZ operations
			return null;
		}
    	return popupStrings;      
    }

    public int getOrder() {return order;}
    public String getSeparator() {return separator;}

	public String getDefaultString()
	{
		// Matches the EXPLORE entry that menuAction handles.
		return Utilities.EXPLORE;
	}

    //
    // Page Size for Data Chunks
    public void setPageSize(int pageSize) {
        // The default chunk size is 1000.
        this.pageSize = pageSize;
    }
    
    public int getPageSize() {
        return pageSize;
    }
    //
    // Backup Copy Precedence
    public void setCopyPrecedence(int copyPrecedence) {
        this.copyPrecedence = copyPrecedence;
    }
    
    public int getCopyPrecedence() {
        return copyPrecedence;
    }
    
    /**This method is used to set browsePattern*/
    public void setBrowsePattern(String browsePattern){
    	this.browsePattern = browsePattern;
    }
    
    /**This method is used to get browsePattern*/
    public String getBrowsePattern(){
    	return browsePattern;
    }
    
    /**This attribute holds the list of criteria for media browse*/
    private List<Criteria> criteriaList = new ArrayList<Criteria>();
    /**
     * Both lists start empty. Their setters store the caller's list as given, so later changes to
     * that list show through the getters.
     */
    private List<Query> queryList = new ArrayList<Query>();
    
    /** This method sets the list of Criteria ***/
    public void setCriteiaList(List<Criteria> cList){
    	this.criteriaList = cList;
    }
    
    /** This method returns the list of Criteria ***/
    public List<Criteria> getCriteiaList(){
    	return criteriaList;
    }

    public List<Query> getQueryList() {
		return queryList;
	}
	public void setQueryList(List<Query> queryList) {
		this.queryList = queryList;
	}

	//
    // TimeZone
    public void setTimeZone(TimeZone tZ) {
        // Replaces the default taken from Application.commServerTimeZone at construction.
        this.tZ = tZ;
    }
    
    public TimeZone getTimeZone() {
        return tZ;
    }
    
    public void setIsBrowseVolumesOptionApplicable (boolean browseVolOptAplicable) {
    	this.m_isBrowseVolumesOptionApplicable = browseVolOptAplicable;
    }
    
    public boolean isBrowseVolumesOptionApplicable () {
    	return m_isBrowseVolumesOptionApplicable;
    }
    
    /**
     * Fixed at construction, because the setter is private and is called only by the main
     * constructor.
     */
    public boolean isBrowseOnlyVolumesOptionSet () {
    	return m_browseOnlyVolumes;
    }
    
    private void setBrowseOnlyVolumesOption (boolean browseOnlyVolOpt) {
    	this.m_browseOnlyVolumes = browseOnlyVolOpt;
    }

    public void setUseExactIndex(boolean useIndex) {
	useExactIndex = useIndex;
    }
    
    public boolean isUseExactIndex () {
	return useExactIndex;
    }
    
    public void setMediaAgentId(int mediaAgentId) {
    	this.mediaAgentId = mediaAgentId;
	}
	
	public int getMediaAgentId() {
		return mediaAgentId;
	}
	public void setDrivePoolId(int drivePoolId) {
    	this.drivePoolId = drivePoolId;
	}
	
	public int getDrivePoolId() {
		return drivePoolId;
	}
	
	public int getLibrary() {
		return library;
	}
	public void setLibrary(int library) {
		this.library = library;
	}
	
	public boolean isEraseBackupData() {
		return isEraseBackupData;
	}
	public void setEraseBackupData(boolean isEraseBackupData) {
		this.isEraseBackupData = isEraseBackupData;
	}		
	
	/**
	 * Replaces the whole word, dropping any bits set by the constructor or by setMultiIndexSearch.
	 * setBrowseOption does the same for the browse word.
	 */
	public void setRestoreOption(long restoreOptions) {
		restoreOption = restoreOptions;
	}

	/**
	 * True only when volume-only browsing was requested and the node's id passes the Windows or
	 * Unix image-level checks. With the flag clear, the result is false for every node.
	 */
	public boolean isBrowseOnlyVolumesApplicable(CommNetTreeNode node)
	{	

		// check the application type 
		//and check the browse browseOnlyVolumes option is set
		int appTypeId = node.getId();
		if (isBrowseOnlyVolumesOptionSet() && (GUIMessage.isWindowsImageLevelLikeIDA(appTypeId ) || GUIMessage.isUnixImageLevelLikeIDA(appTypeId )))
			return true;
		return false;
	}
	public boolean isMultiIndexSearch() {
		return isMultiIndexSearch;
	}

	public void setMultiIndexSearch(boolean isMultiIndexSearch) {
		this.isMultiIndexSearch = isMultiIndexSearch;
		// Sets or clears bit 0x1000000000000 in both words and leaves the other bits alone.
		if(this.isMultiIndexSearch){
			this.restoreOption |= 0x1000000000000L;
			this.browseOption |= 0x1000000000000L;
		}else{
			// set then toggle to clear the flag
			this.restoreOption |= 0x1000000000000L;
			// Example: 0x11 becomes 0x1000000000011 after the OR and 0x11 again after the XOR. A
			// word that already had the bit ends the same way, so the result does not depend on
			// the starting state.
			this.restoreOption ^= 0x1000000000000L;
			this.browseOption |= 0x1000000000000L;
			this.browseOption ^= 0x1000000000000L;
			
		}
	}

	
	/**
	 * Defaults to 0, which isLatestRefTimeSelected treats as the latest backup.
	 */
	private int actualReftime;
	public void setActualRefTime(int actualReftime){
		this.actualReftime = actualReftime;
	}
	
	public boolean isLatestRefTimeSelected()
	{
		// Zero or negative means latest: -1 and 0 give true, and 100 gives false.
		return (actualReftime <=0);
	}
	
	public int getActualRefTime(){
		return actualReftime;
	}
	public void setFromTime(int fromTime){
		this.fromTime = fromTime;
	}
	public void setRefTime(int refTime){
		this.refTime = refTime;
	}

	public SequenceIdManager getSequenceIdManager() {
		if(seqManager == null) {
            seqManager = new SequenceIdManager();
		}
		return seqManager;
	}

    public void setOnePassRestore(boolean isOnePassRestore){
    	this.isOnePassRestore = isOnePassRestore;
    }
    
    public boolean isOnePassRestore(){
    	return isOnePassRestore;
    }
    /**This will return true if this is an Oracle table level browse: in this case only Table level backupsets need to be displayed*/
    public boolean isOracleTableBrowse(){
    	return oracleTableBrowse;
    }
    
    private void setBrowseAndRestoreOptionsForOracleTableBrowse()
	{
	}
    
    public void setExtendedOptions(RestoreTaskExtendedOptions options) {
    	this.extendedOptions = options;
    }
    
    public RestoreTaskExtendedOptions getExtendedOptions() {
    	return extendedOptions;
    }

	/**
	 * Use this to get a remote browse directory to navigate the tree.
	 */
	public synchronized RemoteBrowse getRemoteBrowse() 
	{
		return remoteBrowse;
	}

	/**
	 * Use this to set up a tree for navigation.  The tree is needed to navigate the data folder contents.
	 */
	public synchronized void setRemoteBrowse(RemoteBrowse rm)
	{
		// Read when the tree is populated, for XPB and file replication nodes, and by the file
		// replication rule in setCurrentScopeNodeWith, so set it before those calls.
		this.remoteBrowse = rm;
	}

	public boolean isSubclientBrowse() {
		return subclientBrowse;
	}
	public void setSubclientBrowse(boolean subclientBrowse) {
		// Read when archiver and mailbox nodes are built, so it must be set before
		// populateClientRootNode2.
		this.subclientBrowse = subclientBrowse;
	}
    public int getRefTime() {
        return refTime;
    }

	public void setRpArchiveBrowse(boolean rpArchiveBrowse) {
		// Copied into FLRBrowseAppTypeNode at populate time.
		this.rpArchiveBrowse = rpArchiveBrowse;
	}

	public void setBackupSetId(int backupSetId) {
		this.backupSetId = backupSetId;
	}

	/**
	 * @param documentumSubclientId the documentumSubclientId to set
	 */
	public void setDocumentumSubclientId(int documentumSubclientId) {
		// Pushed into NewApplicationNode when OtherNode wraps it.
		this.documentumSubclientId = documentumSubclientId;
	}
	
	/**
	 * @return the documentumSubclientId
	 */
	public int getDocumentumSubclientId() {
		return documentumSubclientId;
	}
	public void setBrowseOption(long options) {
		// Replaces the whole browse word, including the bits set by the constructor.
		browseOption = options;
	}

	private boolean 		isUpgradedClientsData;
	/*	Sets if the clients selected for browse was upgraded  */
	public void setUpgradedClientsData(boolean upgradedClientsData) {
		this.isUpgradedClientsData = upgradedClientsData;
	}
	public boolean isUpgradedClientsData(){
		return isUpgradedClientsData;
	}
	/**
	 * @param jobId the jobId to set
	 */
	public void setJobId(Long jobId) {
		this.jobId = jobId;
	}
	public Long getJobId() {
		return jobId;
	}	
	private BrowseRequest browseRequest = null;
	public void setBrowseRequest(BrowseRequest browseRequest){
		this.browseRequest = browseRequest;
	}
	public BrowseRequest getBrowseRequest(){
		// Created on first access, so this getter never returns null, even after
		// setBrowseRequest(null).
		if(browseRequest==null)
			setBrowseRequest(new BrowseRequest());
		return browseRequest;
	}
	
	/**To determine if stand alone data masking job needs to be performed*/
	private boolean isDataMaskingStandAloneJob = false;
	/**To set if stand alone data masking job needs to be performed*/
	public void setDataMaskingStandAloneJob(boolean conditionForDataMasking){
		this.isDataMaskingStandAloneJob = conditionForDataMasking;
	}
	/**To determine if stand alone data masking job needs to be performed*/
	public boolean isDataMaskingStandAloneJob(){
		return this.isDataMaskingStandAloneJob;
	}
	
	/**To set the controlfile backup pieceid*/
	private String oraControlFileBackupPiece;
	/**To set the controlfile backup pieceid*/
	public void setOraControlFileBackupPiece(String controlFileBackupPiece){
		this.oraControlFileBackupPiece = controlFileBackupPiece;
	}
	/**To get the controlfiles backup piece id*/
	public String getOraControlFileBackupPiece(){
		return this.oraControlFileBackupPiece;
	}
	
	/**
	 * Starts at -1 until setClientIdForBrowse assigns it.
	 */
	private int clientIdForBrowse = -1;

	public void setClientIdForBrowse(int clientIdForBrowse) {
		this.clientIdForBrowse = clientIdForBrowse;
	}

	public int getClientIdForBrowse() {
		return clientIdForBrowse;
	}
	/** To view the data from archiver */	
	public void setArchiveView(boolean archiveView) {
		// Also read by OtherNode for the OApplicationNode and CVSql nodes, and by
		// setCurrentScopeNodeWith, where it makes isSqlServerAppType types use the instance as the
		// scope.
		this.archiveView = archiveView;
	}
	
	public boolean getArchiveView() {
		return archiveView;
	}
	
	/** To view the data from which is logical dump of backup media */	
	public void setLogicalDumpView(boolean logicalDumpView) {
		// Passed to OBrowseAppTypeNode when the tree is populated.
		this.logicalDumpView = logicalDumpView;
	}
	
	public boolean getLogicalDumpView() {
		return logicalDumpView;
	}
	
	/** To view the metaData associated with FS data */	
	public void setMetadataView(boolean metaDataView) {
		this.metaDataView = metaDataView;
	}
	
	public boolean getMetadataView() {
		return metaDataView;
	}
	
	/** To view all the metadata (system & users) associated with FS data*/	
	public void setShowAllMetadata(boolean showAllMetaData) {
		this.showAllMetaData = showAllMetaData;
	}
	
	public boolean getShowAllMetadata() {
		return showAllMetaData;
	}	
	
	telnerex.net.IdNameItem commcellIdOfJob;
	
	public void setCommcellIdOfJob(telnerex.net.IdNameItem commcellIdOfJob) {
        this.commcellIdOfJob = commcellIdOfJob;
	}
	public telnerex.net.IdNameItem getCommcellIdOfJob(){
	    return this.commcellIdOfJob;
	}
	public IdNameItem getMountMa() {
		return mountMa;
	}

	public void setMountMa(IdNameItem mountMa) {
		this.mountMa = mountMa;
	}
	
	public void setIsForBackupCopyListing(boolean isBackupCopyListing){
		this.isBackupCopyListing=isBackupCopyListing;
	}
	public boolean getIsForBackupCopyListing(){
		return this.isBackupCopyListing;
	}
	/**
	 * @return the computeFolderSizeForFilteredBrowse
	 */
	public boolean isComputeFolderSizeForFilteredBrowse() {
		return computeFolderSizeForFilteredBrowse;
	}
	/**
	 * @param computeFolderSizeForFilteredBrowse the computeFolderSizeForFilteredBrowse to set
	 */
	public void setComputeFolderSizeForFilteredBrowse(
		boolean computeFolderSizeForFilteredBrowse) {
		this.computeFolderSizeForFilteredBrowse = computeFolderSizeForFilteredBrowse;
	}
	public void setLiveBrowse(boolean liveBrowseSelected)
	{
		this.liveBrowseSelected = liveBrowseSelected;
	}
	public boolean getLiveBrowse()
	{
		return liveBrowseSelected;
	}
    /**
     * restoreAllAction overwrites this from ObjectCache on every call, so a value given to
     * setIscreateClone lasts only until then. It also chooses the message shown for a missing
     * selection.
     */
    private boolean iscreateClone;
    public boolean isIscreateClone() {
        return iscreateClone;
    }
    public void setIscreateClone(boolean iscreateClone) {
        this.iscreateClone = iscreateClone;
    }
    /**
     * Written only by restoreAllAction from ObjectCache; there is no setter.
     */
    private boolean isSPMigrate;
    public boolean isIsSPMigrate() {
        return isSPMigrate;
    }
    
	boolean browseFromIndividualMailbox;
	UserMailBoxInfo userMailbox;
	
	public boolean isBrowseFromIndividualMailbox() {
		return browseFromIndividualMailbox;
	}
	public void setBrowseFromIndividualMailbox(boolean browseFromIndividualMailbox) {
		this.browseFromIndividualMailbox = browseFromIndividualMailbox;
	}
	
	public UserMailBoxInfo getUserMailbox() {
		return userMailbox;
	}
	public void setUserMailbox(UserMailBoxInfo userMailbox) {
		this.userMailbox = userMailbox;
	}
	public void setBrowseType(int browseType){
		// Only CVSql browse nodes built by a later populate see the new value.
		this.browseType = browseType;
	}
    
	private boolean blockPartialSelection;
	
	public boolean isBlockPartialSelection() {
		return blockPartialSelection;
	}
	
	public void setBlockPartialSelection(boolean blockPartialSelection) {
		this.blockPartialSelection = blockPartialSelection;
	}
   
	private boolean isFromSyntheticJobBrowse;
	
	public boolean isFromSyntheticJobBrowse() {
		return isFromSyntheticJobBrowse;
	}
	
	public void setFromSyntheticJobBrowse(boolean isFromSyntheticJobBrowse) {
		this.isFromSyntheticJobBrowse = isFromSyntheticJobBrowse;
	}
	
	/**
	 * Boxed, and the setter accepts null, so the getter can return null.
	 */
	private Boolean useISCSIMount = false;
	public Boolean getUseISCSIMount() {
		
		return useISCSIMount;
	}

	public void setUseISCSIMount(Boolean getMountType) {
		this.useISCSIMount = getMountType;
	}
	
	private RestoreOptionsProvider restoreOptionsProvider;
	/**
	 * Defaults to NONE until a setter call changes it.
	 */
	private ClientNode.EndUserRestoreOperation endUserRestoreOperation = ClientNode.EndUserRestoreOperation.NONE;

	public void setEndUserRestoreOperation(ClientNode.EndUserRestoreOperation endUserRestoreOperation) {
		this.endUserRestoreOperation = endUserRestoreOperation;
	}

	public ClientNode.EndUserRestoreOperation getEndUserRetsoreOperation() {
		return endUserRestoreOperation;
	}
	
	/**
	 * Starts as an empty string rather than null.
	 */
	private String childClientGUID = "";
	
	public void setChildClientGUID(String guId){
		this.childClientGUID = guId;
	}
	
	public String getChildClientGUID(){
		return this.childClientGUID;
	}
	

	/**To hold the iSCSIServer**/
	private telnerex.net.IdNameItem iSCSIServer = null;

	public telnerex.net.IdNameItem getISCSIServer() {
		return iSCSIServer;
	}

	public void setISCSIServer(telnerex.net.IdNameItem getInfo) {
		this.iSCSIServer = getInfo;
	}
	
	public void setRestoreOptionsProvider(RestoreOptionsProvider restoreOptionsProvider) {
		this.restoreOptionsProvider = restoreOptionsProvider;
	}
	public RestoreOptionsProvider getRestoreOptionsProvider() {
		return this.restoreOptionsProvider;
	}

	private boolean includeSqlSystemDatabases  = false;
	/*To allow MSSQL to get iadata for system dbs */
	public void setIncludeSqlSystemDatabases(boolean includeSqlSystemDatabases) {
		this.includeSqlSystemDatabases = includeSqlSystemDatabases;
		
	}
	public boolean isIncludeSqlSystemDatabasesSet() {
		return includeSqlSystemDatabases ;
	}
	
	private boolean isInstanceRecoverySetForSql = false;
	/*this for MSSQL GL browse in case of  INSTANCE Recovery & PointInTime Restore*/
	public void setInstanceRecoveryForSql(boolean isInstanceRecoverySetForSql) {
		this.isInstanceRecoverySetForSql=isInstanceRecoverySetForSql;
		
	}
	public boolean isInstanceRecoveryForSqlSet() {
		return isInstanceRecoverySetForSql;
	}
	
	private boolean showDeletedItems  = false;
	/* to enable restore of deleted items */
	public void setShowDeletedItems(boolean showDeletedItems) {
		this.showDeletedItems = showDeletedItems;
		
	}
	public boolean isShowDeletedItemsSet() {
		return showDeletedItems;
	}
	
	private boolean isFSLiveSync  = false;
	/* to enable restore of FSLiveSync */
	public void setIsFSLiveSync(boolean isFSLiveSync) {
      this.isFSLiveSync = isFSLiveSync;
      
	}

	public boolean isFSLiveSync() {
     return this.isFSLiveSync;
	}

	private boolean isFSBlockLevelSubclient  = false;
	/* to enable restore of FSBlockLevelSubclient */
	public void setIsFSBlockLevelSubclient(boolean isFSBlockLevelSubclient) {
      this.isFSBlockLevelSubclient = isFSBlockLevelSubclient;
      
	}

	public boolean isFSBlockLevelSubclient() {
     return this.isFSBlockLevelSubclient;
	}
}
