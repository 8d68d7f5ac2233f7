package telnerex.databrowse;

import telnerex.CX;
import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.FSTextField;
import telnerex.components.SortedDateTime;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.PropertyDialog;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.CTEAction;
import telnerex.cte.util.Application;
import telnerex.dialog.PropertyDialog2;
import telnerex.features.FeatureFactory;
import telnerex.features.remotebrowse.DumpFilePanel;
import telnerex.features.remotebrowse.RemoteBrowse;
import telnerex.frame.BaseFrame;
import telnerex.frame.NotesGUI;
import telnerex.ida.SDM.ServerlessBrowseAppTypeNode;
import telnerex.ida.common.AppIdUtils;
import telnerex.ida.common.browse.FilterBasePanel;
import telnerex.ida.common.services.DbSubClientNode;
import telnerex.ida.db2.DB2BackupSetNode;
import telnerex.ida.db2.DB2SubClientNode;
import telnerex.ida.filerepl.ReplicationSetNode;
import telnerex.ida.fsdm.HSMInstanceNode;
import telnerex.ida.fsdm.HSMSubClientNode;
import telnerex.ida.idas.vmw.VMWIDAContext;
import telnerex.ida.imagelevel.ImageFSBrowseAppTypeNode;
import telnerex.ida.informix.InfInstanceNode;
import telnerex.ida.mySql.MySqlInstanceNode;
import telnerex.ida.nas.NasBackupSetNode;
import telnerex.ida.nas.NasBrowseAppTypeNode;
import telnerex.ida.nas.NasSubClientNode;
import telnerex.ida.notes.db.NotesDBBackupSetNode;
import telnerex.ida.notes.db.NotesDBSubClientNode;
import telnerex.ida.notes.doc.NotesDocBackupSetNode;
import telnerex.ida.notes.doc.NotesDocBrowseInstanceNode;
import telnerex.ida.oracle.OApplicationNode;
import telnerex.ida.oracle.OInstanceNode;
import telnerex.ida.oracle.OSubClientNode;
import telnerex.ida.postgresql.PostgreSQLBackupSetNode;
import telnerex.ida.postgresql.PostgreSQLInstanceNode;
import telnerex.ida.sharepointV2.SharePointV2ApplicationNode;
import telnerex.ida.sharepointV2.SharePointV2SubClientNode;
import telnerex.ida.sql.CVSqlApplicationNode;
import telnerex.ida.sql.CVSqlInstanceNode;
import telnerex.ida.sql.SqlBackupSetNode;
import telnerex.ida.sybase.SybaseIQInstanceNode;
import telnerex.ida.sybase.SybaseInstanceNode;
import telnerex.ida.timerfinder.TimeFinderW2KBrowseAppTypeNode;
import telnerex.ida.unixfs.UnixBrowseAppTypeNode;
import telnerex.ida.xChange.db.W2KXdbSubClientNode;
import telnerex.ida.xChange.db.XdbApplicationNode;
import telnerex.ida.xChange.mailbox.XmbArchiverApplicationNode;
import telnerex.ida.xChange.mailbox.XmbArchiverBrowseAppTypeNode;
import telnerex.ida.xChange.mailbox.XmbBrowseBackupSetNode;
import telnerex.ida.xChange.mailbox.XmbSubClientNode;
import telnerex.ida.xChange.pb.XPBBrowseAppTypeNode;
import telnerex.internalFrame.DataBrowser;
import telnerex.mediamanagement.mediaprediction.MediaPredictionRequest;
import telnerex.menu.MainMenuBar;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.EVGui.CDRGetBrowseTimesReq;
import telnerex.msgs.EVGui.CDRGetBrowseTimesResp;
import telnerex.msgs.TMMsg.AppTypes;
import telnerex.msgs.TMMsg.GetIsClientFreshlyInstalledOnOrBeforeReleaseReq;
import telnerex.msgs.TMMsg.GetIsClientFreshlyInstalledOnOrBeforeReleaseResp;
import telnerex.msgs.databrowse.Criteria;
import telnerex.net.BrowseItem;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.oem.OEMType;
import telnerex.oldschedule.ida.common.restore.RestoreMediaAgentPanel;
import telnerex.oldschedule.ida.common.restore.RestoreTaskExtendedOptions;
import telnerex.oldschedule.ida.common.restore.net.RestoreBrowseRequest;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.LicenseType;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.toolbar.LocationBar;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.ClientApplicationTypeNode;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.DocumentumSubClientNode;
import telnerex.treenode.FsBrowseBackupSetNode;
import telnerex.treenode.InstanceNode;
import telnerex.treenode.NewApplicationNode;
import telnerex.treenode.SubClientNode;
import telnerex.treenode.TTBrowseAppTypeNode;
import telnerex.treenode.VSInstanceNode;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.SimpleTimeZone;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.tree.TreeNode;

/**
 * Dialog that collects the browse options (client, browse time, page size and
 * advanced settings) before the data browser is opened.
 */

public class BrowseOptionDialog extends PropertyDialog2 implements BrowseOptionInterface  , CommCellAware {
    /**
     * Context for this dialog. getContext returns this field rather than the superclass's, so most
     * constructors assign it before calling initCommCellAwareFields, which reads it.
     */
    private IContext context;

    public IContext getContext(){
       return this.context;
    }
    /**
     * Creates a placeholder DumpFilePanel with all ids zero, so dumpFilePanel is non-null for
     * handleDumpFile and getClientRoot even when generateGraphics never builds a real one. Also
     * seeds the page size from the user's saved preference for this context. It has to run before
     * init, because generateGraphics may replace both the panel and the page size.
     */
    public void initCommCellAwareFields(){
        dumpFilePanel = new DumpFilePanel(0, 0, 0, 0, true, this , getContext());
        this.pageSizeField.setInt(UserPreferences.instance().getBrowserPageSize(getContext()));

    }
    /**
     * Built with new String, so it is a separate object from LIST_MEDIA although both hold the
     * same bank text. actionPerformed compares action commands with ==, so keeping separate
     * objects lets the list media button and the OK button in list-media mode reach different
     * branches.
     */
    private final static String PRIDICT_MEDIA = new String(StringBank.QUICK_LIST_MEDIA.getI18n());

    private final static String SPECIFY_BROWSE_PATH_ = DatabrowseStringBank.Specify_Browse_Path7.getI18n();
    private final static String LIST_MEDIA = StringBank.QUICK_LIST_MEDIA.getI18n();
    private final static String INDEX_MEDIA_PREDICTION = DatabrowseStringBank.List_Media_containing_index_required_for_browse.getI18n();
    private final static String RAW_MEDIA_PREDICTION = DatabrowseStringBank.dialog_BrowseOptionDialog_key15.getI18n();
    /**
     * Marks "no specific application type". Callers pass it to init when the start node gives no
     * type; initTableViewOptionApplicablity keeps the current table view flag for it; it is also
     * the default id of subClientIdForBrowse.
     */
    public final static int DEFAULT_APPTYPE_ID = -1;

    /**
     * Copy to read from: 0 until a job browse, a DataBrowser root or the advanced dialog sets it.
     * getClientRoot and predictRawMedia pass it on.
     */
    protected int copyPrecedence = 0;

    protected DataBrowser dataBrowser;
    protected CommNetTreeNode topBrowseNode;
    /**
     * Set by init from the start node. getRoot overwrites it with the cached appId at its end, so
     * later calls see the id used for the tree walk.
     */
    protected int applicationType = DEFAULT_APPTYPE_ID;

    /**
     * Source of the selected browse time zone. generateGraphics wires it to timeZoneList, and
     * getAdvancedDialog shares it with the advanced dialog unless end-user mode is on.
     */
    TimeZonePanel timeZonePanel = new TimeZonePanel(true);

    /**
     * Set only in initDialog, for file-system subclients and backup sets and for NAS backup sets.
     * browsePathCb and browsePathTf are created only when it is true, so every use of them checks
     * this flag first.
     */
    private boolean canSpecifyBrowsePath = false;
    private JCheckBox browsePathCb = null;
    private FSTextField browsePathTf = null;

    /**
     * Start of the browse range in unix seconds, where 0 means no lower bound. gFromTime holds the
     * same instant as a calendar for titles and browse events.
     */
    int fromTime;
    GregorianCalendar gFromTime;

    /**
     * When true, a newly created DataBrowser opens in a modeless JDialog instead of as a feature.
     * initForJobBrowse and setShowDialog set it.
     */
    boolean showInDialog = false;
    private boolean isEraseBackupData = false;
    /**
     * When set, OK opens a DataBrowserDialog that reports to this consumer instead of using or
     * creating a DataBrowser.
     */
    private DataBrowserDialog.ResultConsumer resultConsumer;
    private boolean isEZRestore = false;
    private boolean DRdata = false;

    JRadioButton databaseBrowse = new JRadioButton(StringBank.DATABASE.getI18n());

    JRadioButton ffgBrowse = new JRadioButton(DatabrowseStringBank.File26File_Group.getI18n());
    ButtonGroup buttonGroup = new ButtonGroup();

    /**
     * Makes validateBrowseRequestType run for isSqlServerAppType types even without a chosen
     * subclient. It also makes getTitleString use the stored fromTime instead of one month before
     * the end time.
     */
    private boolean isForJobBasedBrowse = false;

    private boolean showEmbedded;
    private boolean isOnePassRestore;
    private DocumentumSubClientSelectionPanel documentumSubClientSelectionPanel;
    boolean isSubclientBrowse =false;

    private IdNameItem subClientItem;
    /**
     * A value above 0 keeps generateGraphics from building the dump file panel. Only the
     * SharePointV2ApplicationNode constructor and setBackupLevel set it.
     */
    int isBackupLevel=0;
    /**
     * Set by validateBrowseRequestType on OK and copied onto the root by getClientRoot.
     */
    private boolean isUpgradedClientsData;
    
    /**
     * Starts with no tree node, so topBrowseNode stays null, the default application type is used
     * and the dialog is not in list-media mode.
     */
    public BrowseOptionDialog(IContext context){
        super(context);
        this.context = context;
        initCommCellAwareFields();
        this.init(BrowseOptionDialog.DEFAULT_APPTYPE_ID, false);
    }

    public BrowseOptionDialog(Date fromTime, Date endTime, int copyPrecedence, CommNetTreeNode entity, boolean isSubClientBrowse) {
       this(fromTime, endTime, copyPrecedence, entity, isSubClientBrowse, false); 
    }
    
    /**
     * Maps isSubClientBrowse to showAdvancedOptions and passes false for showTimeRange, so
     * isSubclientBrowse ends up false. It then switches the dialog to a job browse over the given
     * times.
     */
    public BrowseOptionDialog(Date fromTime, Date endTime, int copyPrecedence, CommNetTreeNode entity, boolean isSubClientBrowse, boolean isBackupHistoryBrowse) {
        this(entity, isSubClientBrowse, false ,isBackupHistoryBrowse);
        initForJobBrowse(fromTime, endTime, copyPrecedence);
    }

    public BrowseOptionDialog(Date fromTime, Date endTime, int copyPrecedence, CommNetTreeNode entity, boolean isSubClientBrowse,
            boolean isBackupHistoryBrowse, boolean isClone) {
        this(entity, isSubClientBrowse, false ,isBackupHistoryBrowse);
        this.isClone = isClone;
        initForJobBrowse(fromTime, endTime, copyPrecedence);
    }

    public BrowseOptionDialog(long jobId, Date fromTime, Date endTime, int copyPrecedence, CommNetTreeNode entity, boolean isSubClientBrowse,
            boolean isBackupHistoryBrowse, boolean isClone) {
        this(entity, isSubClientBrowse, false ,isBackupHistoryBrowse);
        this.isClone = isClone;
        // Boxed here; getRoot copies it onto the root with setJobId. The other constructors leave
        // it null.
        this.jobId = new Long(jobId);
        initForJobBrowse(fromTime, endTime, copyPrecedence);
    }

    /**
     * Keeps the given subclient item through the constructor that stores it, then applies the job
     * browse times.
     */
    public BrowseOptionDialog(Date fromTime, Date endTime, int copyPrecedence, CommNetTreeNode entity, IdNameItem subClientItem, boolean isSubClientBrowse) {
        this(entity,subClientItem ,isSubClientBrowse);
        initForJobBrowse(fromTime, endTime, copyPrecedence);
    }
    
    /**
     * Delegates with showAdvancedOptions true, then applies the job browse times.
     */
    public BrowseOptionDialog(Date fromTime, Date endTime, int copyPrecedence, CommNetTreeNode entity) {
        this(entity, true);
        initForJobBrowse(fromTime, endTime, copyPrecedence);
    }

    /**
     * Switches the dialog to a fixed job time window. Both Dates are turned into unix seconds by
     * dividing milliseconds by 1000, so 1,700,000,000,500 ms becomes 1,700,000,000 s. The results
     * land where getToTime and getFromTime read them back.
     */
    private void initForJobBrowse(Date fromTime, Date endTime, int copyPrecedence) {
        this.isForJobBasedBrowse = true;
        browseTimeOption.doClick(); // so the time picker will be enabled.
        timeZonePanel.setBrowseTimeZone(Application.commServerTimeZone);
        // The end time goes into the browse time chooser, which getToTime reads while
        // browseTimeOption is selected.
        timeZoneList.setTime((int) (endTime.getTime() / 1000));
        this.fromTime = (int) (fromTime.getTime() / 1000);
        // A throwaway chooser in the CommServe time zone, used only to turn fromTime into the
        // gFromTime calendar that titles and browse events use.
        TimeChooser tc = new TimeChooser();
            tc.setTimeZone(Application.commServerTimeZone);
        tc.setTime((int) (fromTime.getTime() / 1000));
        gFromTime = tc.getTime();
        this.copyPrecedence = copyPrecedence;
        showInDialog = true;
    }

    /**
     * Owned by another dialog. Runs the same start-node setup as the tree-node constructors with
     * showAdvancedOptions true, then the job browse time setup.
     */
    public BrowseOptionDialog(JDialog owner, Date fromTime, Date endTime, int copyPrecedence, CommNetTreeNode entity) {
        super(entity, owner);
        initCommCellAwareFields();
        initDialog(entity, true);
        initForJobBrowse(fromTime, endTime, copyPrecedence);
    }

    /**
     * Client-level browse: init selects the combo entry whose text matches the client. For NAS
     * clients the deleted-items box is unchecked when image browse is supported and can be changed
     * only when both image and no-image browse are supported. For example, image true and no-image
     * false leaves it unchecked and locked, which forces an image browse.
     */
    public BrowseOptionDialog(ClientNode clientNode) {
        super(clientNode);
        this.context = clientNode.getContext();
        initCommCellAwareFields();
        init(clientNode.toString(), BrowseOptionDialog.DEFAULT_APPTYPE_ID);

        if (clientNode.isNasClient()) {
            showDeletedItems.setSelected(!clientNode.getNDMPCapabilities()
                    .isImageBrowseSupported());
            showDeletedItems.setEnabled(clientNode.getNDMPCapabilities()
                    .isImageBrowseSupported()
                    && clientNode.getNDMPCapabilities()
                    .isNoimageBrowseSupported());
            // Live browse needs snap backups enabled on the client or a NetApp snap management
            // license.
            this.liveBrowseCB.setEnabled(clientNode.getEnableSnapBackups() > 0 || LicenseType.instance(getContext()).
                    isNetAppSnapManagementLicensed());
        }
    }

    /**
     * isClientBrowse is set after the full setup and copied onto the root by getClientRoot.
     */
    public BrowseOptionDialog(boolean clientBrowse ,ClientNode clientNode) {
        this(clientNode);
        this.isClientBrowse = clientBrowse;
    }
    public BrowseOptionDialog(ClientNode clientNode, int applicationType, boolean showEmbedded) {

        super(clientNode);
        this.context = clientNode.getContext();
        initCommCellAwareFields();
        // Set before init because generateGraphics reads it to skip the client row and the temp
        // panel; getAdvancedDialog then places that temp panel inside the advanced dialog.
        this.showEmbedded = showEmbedded;
        init(clientNode.toString(), applicationType);
        if (clientNode.isNasClient()) {
            showDeletedItems.setSelected(!clientNode.getNDMPCapabilities()
                    .isImageBrowseSupported());
            showDeletedItems.setEnabled(clientNode.getNDMPCapabilities()
                    .isImageBrowseSupported()
                    && clientNode.getNDMPCapabilities()
                    .isNoimageBrowseSupported());
            this.liveBrowseCB.setEnabled(clientNode.getEnableSnapBackups() > 0 || LicenseType.instance(getContext()).
                    isNetAppSnapManagementLicensed());
        }
    }

    public BrowseOptionDialog(ClientNode clientNode, boolean showEmbedded) {
        this(clientNode, BrowseOptionDialog.DEFAULT_APPTYPE_ID, showEmbedded);
    }

    /**
     * List-media mode. appId is cached here so getAppId returns it without walking the tree. init
     * with listMedia true relabels the time options and makes OK send the LIST_MEDIA command.
     */
    public BrowseOptionDialog(boolean listMedia,    CommNetTreeNode topBrowseNode) {
        super(topBrowseNode);
        this.context = topBrowseNode.getContext();
        initCommCellAwareFields();
        this.topBrowseNode = topBrowseNode;

        this.setTitle(StringBank.LIST_MEDIA.getI18n());

        CvEntity entity = CvEntity.getAppIdItem(topBrowseNode);
        appId = entity.getApplicationId();
        init(AppIdUtils.getClientId(topBrowseNode).toString(), entity.getApplicationId(), listMedia);

        getAdvancedDialog().setTitle(DatabrowseStringBank.Advanced_List_Media_Options.getI18n());
        // The advanced dialog's browse-as-filesystem option is turned off while listing media.
        getAdvancedDialog().subBrowseAsFilesystem.setEnabled(!listMedia);
        getAdvancedDialog().pack();

        pack();
        // generateGraphics sets the browse options title during init, so the list media title is
        // applied again; getDialogClassName depends on this exact title.
        setTitle(StringBank.LIST_MEDIA.getI18n());
    }

    /**
     * When DRdata is true, init disables the client combo and getClientRoot builds the root on a
     * ClientNode named after the CommCell instead of the selected client.
     */
    public BrowseOptionDialog(boolean listMedia, CommNetTreeNode topBrowseNode, boolean DRdata) {
        super(topBrowseNode);
        this.context = topBrowseNode.getContext();
        initCommCellAwareFields();
        // Set before init, which reads it to lock the client combo.
        this.DRdata = DRdata;
        this.topBrowseNode = topBrowseNode;

        this.setTitle(DatabrowseStringBank.Browse_Options.getI18n());

        CvEntity entity = CvEntity.getAppIdItem(topBrowseNode);
        appId = entity.getApplicationId();
        init(AppIdUtils.getClientId(topBrowseNode).toString(), entity.getApplicationId(), listMedia);
        pack();
    }

    /**
     * Derives the application type and client name from the start node, calls init, locks the
     * client combo, then adjusts the deleted-items box for the node kind. The adjustments run in
     * order and later ones override earlier ones; for example an on-demand backup set ends checked
     * and locked whatever the NAS rules chose.
     */
    private void initDialog(CommNetTreeNode topBrowseNode ,boolean showAdvancedOptions) {
        this.topBrowseNode = topBrowseNode;
               int appType=-1;
               // The type comes from the node's entity when there is one, else from the parent's
               // id.
               if (this.topBrowseNode.getEntity() != null) {
                   appType = this.topBrowseNode.getEntity().getApplicationId();
               } else if (this.topBrowseNode.getParent() != null) {
                   appType = ((CommNetTreeNode) this.topBrowseNode.getParent()).getId();
               }
               
            // For DB2BackupSetNode the type is taken from the grandparent's id instead.
            if (this.topBrowseNode instanceof DB2BackupSetNode ) {
                appType = ((CommNetTreeNode) this.topBrowseNode.getParent()
                        .getParent()).getId();
            }
        
	    // Only file-system subclients, file-system backup sets other than DB2 ones, and any NAS
	    // backup set may set a starting browse path.
	    if ((this.topBrowseNode instanceof SubClientNode) && GUIMessage.isFileSystemIDA(appType)) {
 	        canSpecifyBrowsePath = true;	    
	    }
            if ((this.topBrowseNode instanceof BackupSetNode) && !(this.topBrowseNode instanceof DB2BackupSetNode) && GUIMessage.isFileSystemIDA(appType)) {
               canSpecifyBrowsePath = true;
           }
            if (this.topBrowseNode instanceof NasBackupSetNode) {
                canSpecifyBrowsePath = true;
            }
	    
	    // The name string init matches against each combo entry's toString, so it has to equal the
	    // client node's text. Each node kind climbs a different number of parents to reach it. The
	    // fallback uses AppIdUtils.getClientId, or the parent when that returns null.
	    String commCell = null;
	    int applicationTypeId = appType;
            if (this.topBrowseNode instanceof DB2BackupSetNode ) {
                commCell = (this.topBrowseNode.getParent().getParent().getParent()).toString();
                applicationTypeId = ((CommNetTreeNode) this.topBrowseNode.getParent().getParent()).getId();
            } else if(this.topBrowseNode instanceof XdbApplicationNode) {
	            applicationTypeId = this.topBrowseNode.getId();
	            commCell = this.topBrowseNode.getParent().toString();
            }else if(this.topBrowseNode instanceof CVSqlApplicationNode) {
                applicationTypeId = this.topBrowseNode.getId();
                commCell = this.topBrowseNode.getParent().toString();
            }else if(this.topBrowseNode instanceof CVSqlInstanceNode) {
                applicationTypeId = ((CVSqlInstanceNode) this.topBrowseNode).getApplicationId();
                commCell = (this.topBrowseNode.getParent().getParent()).toString();
            } else if (this.topBrowseNode instanceof ApplicationNode
                    || this.topBrowseNode instanceof XmbArchiverApplicationNode) {
	    	    commCell = this.topBrowseNode.getParent().toString();
	    	    applicationTypeId = this.topBrowseNode.getId();
	        }else {
	    	    IdNameItem idItem = AppIdUtils.getClientId(this.topBrowseNode);
	            if(idItem == null){
	        	commCell = this.topBrowseNode.getParent().toString();
	            }else{
	        	commCell = idItem.toString();
	            }
	        }
	    
	    this.init(commCell , applicationTypeId);
         // Disabled after init, because init builds a new combo; the start node fixes the client.
         clientComputerList.setEnabled(false);	
         if ((applicationTypeId == 13 || applicationTypeId == 88) && ((topBrowseNode instanceof NasBackupSetNode) || (topBrowseNode instanceof NasSubClientNode))) {
        	 boolean isTurbNasBackupset = false;
        	 ClientNode clientNode;

        	 //To check if the clentNode is turbo NAS backupset or not and the reason we are doing this if condition is
        	 //the instance of the topBrowseNode is backupset node or the sub client node and either NasBackupSetNode or NasSubClientNode
        	 //we cannot directly type caste to nasBackupset node and get the turbo backupset or not
        	 if(topBrowseNode instanceof NasBackupSetNode) {
        		 clientNode = (ClientNode) ((NasBackupSetNode)topBrowseNode).getParent().getParent();
                     isTurbNasBackupset = ((NasBackupSetNode)topBrowseNode).isNasTurboBackupset;
        	 } else {
        		 // A NasSubClientNode never takes the turbo branch here. The later check of its
        		 // parent's isNasTurboBackupset covers that case.
        		 clientNode = ((NasSubClientNode) topBrowseNode).getClientNode();
        	 }
        	 if(isTurbNasBackupset) {
        		 //For NDMP we have to go for image level browse but for T-NAS it can be both file level and image level
        		 //so we will put it in autodetect
        		 this.showDeletedItems.setSelected(false);
        		 showDeletedItems.setEnabled(true);
        		 this.liveBrowseCB.setEnabled(clientNode.getEnableSnapBackups() > 0 || LicenseType.instance(getContext()).
                            isNetAppSnapManagementLicensed());
        	 }else {
        		 this.showDeletedItems.setSelected(!clientNode.getNDMPCapabilities().isImageBrowseSupported());
        		 showDeletedItems.setEnabled(clientNode.getNDMPCapabilities().isImageBrowseSupported() && clientNode.getNDMPCapabilities().isNoimageBrowseSupported());
        		 this.liveBrowseCB.setEnabled(clientNode.getEnableSnapBackups() > 0 || LicenseType.instance(getContext()).
                            isNetAppSnapManagementLicensed());
        	 }

         }else{
             // Non-NAS cases use the GUIMessage defaults for the type, passing 0 as the second
             // argument.
             this.showDeletedItems.setSelected(!GUIMessage.isImageBrowseSelected(applicationTypeId, 0));
             showDeletedItems.setEnabled(GUIMessage.isImageBrowseEnabled(applicationTypeId, 0));
         }


             // These reset methods hide the deleted-items box and page size and relabel the time
             // as a point in time.
             if (this.topBrowseNode instanceof DB2BackupSetNode ) {
                 resetGForOInstance();
             } else if (this.topBrowseNode instanceof InfInstanceNode ) {
                 resetGForInfInstance();
             }
             
             // The deleted-items box is hidden outright for these node kinds, so getClientRoot
             // always sees it unchecked and requests an image browse.
             if ((this.topBrowseNode instanceof OSubClientNode) || (this.topBrowseNode instanceof OInstanceNode) || 
                     (this.topBrowseNode instanceof OApplicationNode)) {
                 showDeletedItems.setSelected(false);
                 showDeletedItems.setEnabled(false);
                 showDeletedItems.setVisible(false);
             }
         /* Uncheck deleted items for a subclient under a NAS Turbo backupSet */
         if ((topBrowseNode instanceof NasSubClientNode) ) {
            final TreeNode nodeParent = topBrowseNode.getParent();
            if (nodeParent instanceof BackupSetNode) {
                if (((BackupSetNode) nodeParent).isNasTurboBackupset()) {
                    showDeletedItems.setSelected(false);
                    showDeletedItems.setEnabled(true);
                }
            }
         }
        // On-demand backup sets force the box checked and locked, so imageLevelBrowse in
        // getClientRoot is false.
        if ((topBrowseNode instanceof BackupSetNode) ) {
            if (((BackupSetNode) topBrowseNode).isOnDemand()) {
                showDeletedItems.setSelected(true);
                showDeletedItems.setEnabled(false);
            }
         }
         // Replication sets whose type passes isFileReplicationOrWorkstationAgent start unchecked
         // but can be changed.
         if ((this.topBrowseNode instanceof ReplicationSetNode) && (GUIMessage.isFileReplicationOrWorkstationAgent(applicationTypeId))) {
            showDeletedItems.setSelected(false);
            showDeletedItems.setEnabled(true);
         }
     } 

   /**
    * Marks the dialog as a job-based browse. topBrowseNode is stored again after initDialog, which
    * already set it.
    */
   public BrowseOptionDialog(CommNetTreeNode topBrowseNode, boolean showAdvancedOptions) {
       super(topBrowseNode);
        this.context = topBrowseNode.getContext();
    initCommCellAwareFields();
       initDialog(topBrowseNode,showAdvancedOptions);
           isForJobBasedBrowse = true;
           this.topBrowseNode = topBrowseNode;
       }

    /**
     * subClientItem is stored before initDialog so it is in place while the dialog is built.
     */
    public BrowseOptionDialog(CommNetTreeNode topBrowseNode,IdNameItem subClientItem ,  boolean showAdvancedOptions) {
        super(topBrowseNode);
        this.subClientItem = subClientItem ;
        this.context = topBrowseNode.getContext();
        initCommCellAwareFields();
        initDialog(topBrowseNode, showAdvancedOptions);
    }

    public BrowseOptionDialog(CommNetTreeNode topBrowseNode,   boolean showAdvancedOptions, boolean showTimeRange) {
    	this(topBrowseNode , showAdvancedOptions , showTimeRange , false);
    }

    public BrowseOptionDialog(CommNetTreeNode topBrowseNode,   boolean showAdvancedOptions, boolean showTimeRange , boolean isBackupHistoryBrowse) {
       super(topBrowseNode);
       // showTimeRange is stored as isSubclientBrowse. Both flags are set before initDialog
       // because generateGraphics reads isSubclientBrowse for the application type 128 subclient
       // row and isBackupHistoryBrowse for the deleted-items row.
       this.isSubclientBrowse =showTimeRange;
        this.isBackupHistoryBrowse = isBackupHistoryBrowse;
        this.context = topBrowseNode.getContext();
           initCommCellAwareFields();
       initDialog(topBrowseNode, showAdvancedOptions);
   }

   /**
    * Clone variant: isClone is set before initDialog so generateGraphics uses the clone title,
    * skips the per-type option rows and disables list media.
    */
   public BrowseOptionDialog(boolean isClone , boolean showAdvancedOptions, CommNetTreeNode topBrowseNode) {
       super(topBrowseNode);
       this.context = topBrowseNode.getContext();
       this.isClone = isClone;
       initCommCellAwareFields();
       initDialog(topBrowseNode, showAdvancedOptions);
       if (this.isClone) {
           setTitle(StringBank.CLONE_ENV_BROWSE_OPTIONS.getI18n());
       } else {
           setTitle(DatabrowseStringBank.Browse_Options.getI18n());
       }
       isForJobBasedBrowse = true;
       this.topBrowseNode = topBrowseNode;
   }

    /**
     * Uses the node's own client node and type id, with no deleted-items adjustments beyond init's
     * defaults.
     */
    public BrowseOptionDialog(NotesDocBackupSetNode topBrowseNode, boolean showTimeRange) {
        super(topBrowseNode);
        this.context = topBrowseNode.getContext();
        initCommCellAwareFields();
        this.topBrowseNode = topBrowseNode;
		this.init(topBrowseNode.getClientNode().toString(),
        		topBrowseNode.getAppTypeId());

        clientComputerList.setEnabled(false);
    }

    /**
     * An ApplicationNode start marks isSubclientBrowse before init, which changes whether the
     * application type 128 subclient row is laid out.
     */
    public BrowseOptionDialog(ClientApplicationTypeNode topBrowseNode) {
        super(topBrowseNode);
            if (topBrowseNode != null
                    && topBrowseNode instanceof ApplicationNode) {
                isSubclientBrowse = true;
            }
            this.context = topBrowseNode.getContext();
        initCommCellAwareFields();
        this.topBrowseNode = topBrowseNode;
        // applicationType is set before init so that SharePointV2ApplicationNode's backup level
        // and the fallback init branch can use the node id; init then overwrites it with the
        // entity's type when there is an entity.
        applicationType = topBrowseNode.getId();
        CvEntity entity = topBrowseNode.getEntity();
        // Read before init because generateGraphics skips the dump file panel when it is above 0.
        if (topBrowseNode instanceof SharePointV2ApplicationNode) {
            isBackupLevel = ((SharePointV2ApplicationNode)topBrowseNode).getBackupLevel();
        }
        
        if (entity != null) {
            init(entity.getClientIdNameItem().getName(), entity.getApplicationId());
        } else {
            init(this.topBrowseNode.getParent().toString(), applicationType);
        }
        showDeletedItems.setEnabled(GUIMessage.isImageBrowseEnabled(
				applicationType, 0));
        
        if ((this.topBrowseNode instanceof OSubClientNode) || (this.topBrowseNode instanceof OInstanceNode) || 
                (this.topBrowseNode instanceof OApplicationNode)) {
            showDeletedItems.setSelected(false);
            showDeletedItems.setEnabled(false);
            showDeletedItems.setVisible(false);
        }
        clientComputerList.setEnabled(false);
    }

    public BrowseOptionDialog(ClientApplicationTypeNode topBrowseNode,int activeNodeIndex) {
        super(topBrowseNode);
        this.context = topBrowseNode.getContext();
        initCommCellAwareFields();
        this.topBrowseNode = topBrowseNode;
        applicationType = topBrowseNode.getId();
        CvEntity entity = topBrowseNode.getEntity();
        // The start node becomes the child with the given id, while the entity and application
        // type still come from the original node.
        this.topBrowseNode = this.topBrowseNode.getChildOfId(activeNodeIndex);
        if (entity != null) {
            init(entity.getClientIdNameItem().getName(), entity.getApplicationId());
        } else {
            init(this.topBrowseNode.getParent().toString(), applicationType);
        }
        showDeletedItems.setEnabled(GUIMessage.isImageBrowseEnabled(
                applicationType, 0));
        // Image-level-like types force the deleted-items box unchecked and locked, so the browse
        // is always image level.
        if (GUIMessage.isImageLevelLikeIDA(applicationType)) {
        	showDeletedItems.setSelected(false);
        	showDeletedItems.setEnabled(false);
        }
        clientComputerList.setEnabled(false);
    }


    /**
     * Reopens options for an existing DataBrowser. The subclient item comes from the browser, and
     * the root gives the time, page size and browse flags. The default type is used when the
     * browser's root has no client node.
     */
    public BrowseOptionDialog(DataBrowser dataBrowser,
        ClientRootNode2 inputRoot) {
        super(dataBrowser.getContext());
        subClientIdForBrowse=dataBrowser.getSubclientIdForBrowse();
        this.context = dataBrowser.getContext();
        initCommCellAwareFields();
        if (dataBrowser == null || 
                dataBrowser.getExplorer().getRootNode().getClientNode()== null) {
        init(dataBrowser, inputRoot, DEFAULT_APPTYPE_ID);
        } else {
        	init(dataBrowser, inputRoot, dataBrowser.getApplicationType());
        }
        isForJobBasedBrowse = true;
        topBrowseNode = dataBrowser.getTopBrowseNode();
    }

    /**
     * Copies the state of an earlier browse root back into the controls. A refTime of 0 means
     * latest data and selects the latest option; any other value selects the time option and sets
     * the time chooser.
     */
    private void init(DataBrowser dataBrowser, ClientRootNode2 inputRoot,
        int  applicationType) {
        this.dataBrowser = dataBrowser;

        // The copy precedence is set before init so the advanced dialog starts with it.
        copyPrecedence = inputRoot.getCopyPrecedence();

        int refTime = inputRoot.getActualRefTime();

        boolean isBrowseVolumesOptionApplicable =
            inputRoot.isBrowseVolumesOptionApplicable();
        if (isBrowseVolumesOptionApplicable)
        	this.setIsBrowseVolumesOptionApplicable(isBrowseVolumesOptionApplicable);
        // The table view option is kept when the old root browsed tables, or when no type is known
        // and the browser had the option on.
        if (inputRoot.isOracleTableBrowse()){
			this.setShowTableViewOption(true);
		}
        if(applicationType == DEFAULT_APPTYPE_ID && dataBrowser.isShowTableViewOption() ){
        	this.setShowTableViewOption(true);
        }
        getClientList();
            init(inputRoot.toString(), applicationType);
        
        fromTime = inputRoot.getFromTime();

        pageSizeField.setInt(inputRoot.getPageSize());
        timeZoneList.setTime(refTime);
        
        
        if (refTime == 0) {
            browseLatestOption.setSelected(true);
        } else {
            browseTimeOption.setSelected(true);
        }
        
            // A synthetic click on the latest option makes actionPerformed enable the time
            // choosers exactly when the time option is selected, matching the radio state just
            // set.
            this.actionPerformed(new ActionEvent(browseLatestOption, 0,
             browseLatestOption.getActionCommand()));
        
        // The box means the opposite of image restore: a root with image restore on leaves it
        // unchecked.
        if(showDeletedItems != null){
        	if(inputRoot != null){
        	showDeletedItems.setSelected(!inputRoot.getImageRestore());
        	}
        }
        // The root's subclient id is copied into the browser's subclient item only while that
        // item's id is still 0.
        if (inputRoot.getDocumentumSubclientId() != 0 && 
                null != dataBrowser.getSubclientIdForBrowse() && 
                dataBrowser.getSubclientIdForBrowse().getId() == 0) {
            dataBrowser.getSubclientIdForBrowse().setId(inputRoot.getDocumentumSubclientId());
        }
    }


    protected void init(String clientId, int applicationType) {
        init(clientId, applicationType, false);
    }

    /**
     * Builds the dialog first, then selects the combo entry whose text equals clientId. With no
     * match the combo keeps its current selection. Selecting an entry fires the item listener,
     * which calls clientChanged.
     */
    protected void init(String clientId, int applicationType, boolean listMedia) {

        init(applicationType, listMedia);
        Object client = null;
        
        for (int i =0;i<comboModel.getSize(); i++) {
            if (clientId.toString().equals(comboModel.getElementAt(i).toString())) {
                client = comboModel.getElementAt(i);
                break;
            }
        }

        if (client != null) {
            clientComputerList.setSelectedItem(client);
        }
    }

    /**
     * Order matters: the application type is stored before the volume and table view checks read
     * it. The combo exists before clientChanged and generateGraphics use it. Latest data is
     * selected before generateGraphics disables the time choosers.
     */
    protected void init(int applicationType, boolean listMedia) {

        // In list-media mode the options read as media for the latest data and for a time range,
        // and the time label reads "data before".
        if (listMedia) {
            browseLatestOption.setText(DatabrowseStringBank.Media_For_the_latest_Data.getI18n());
            browseTimeOption.setText(DatabrowseStringBank.Specify_Time_Range.getI18n());
            browseToLabel.setText(DatabrowseStringBank.Data_Before.getI18n());
        }

        this.applicationType = applicationType;
        
        setBrowseVolumeOption(applicationType);
        initTableViewOptionApplicablity(applicationType);
        // A new model and combo are made on every call, so earlier selections and listeners do not
        // carry over.
        comboModel = new SortedComboBoxModel();

        updateClientList();

        clientComputerList = new SComboBox(comboModel);

        clientComputerList.addItemListener(new ItemListener() {
    	    public void itemStateChanged(ItemEvent itemevent)
    	    {
     		clientChanged();
    	    }
    	});
        // Called once directly because no item event fires for the initial selection.
        clientChanged();

        // For disaster recovery data the client is fixed, since getClientRoot ignores the combo.
        if (DRdata)
        	clientComputerList.setEnabled(false);

        browseLatestOption.setSelected(true);

        // The file and volume buttons are grouped so only one can be selected. The group stays
        // reachable through the buttons' models although this reference is local.
        ButtonGroup tmpBG = new ButtonGroup();
        tmpBG.add(fileLevelBrowse);
        tmpBG.add(volumeLevelBrowse);

        generateGraphics(applicationType, listMedia);
        pack();
    }

    /**
     * Refills the combo model with only the ClientNode children of the populated clients node. It
     * does nothing while the model is null.
     */
    protected void updateClientList() {
        
        if (this.comboModel != null) {
        this.comboModel.removeAllElements();
       
            ClientsNode clientsNode = ClientsNode.instance(getContext());
        clientsNode.populate();

        for (int i = 0; i < clientsNode.getRowCount(); i++) {
            CommNetTreeNode node = clientsNode.getLogicalChildAt(i);
            if (node instanceof ClientNode) {
                this.comboModel.addElement(node);
            }
        }
    }
    }

    /**
     * Application types 27 and 31 return true, which disables the Advanced button; any other type
     * returns false.
     */
    public static boolean appTypeDoesNotSupportAdvanced(int applicationType) {
        switch (applicationType) {
            case 27: return true;
            case 31: return true;
            default:
                return false;
        }
    }

    protected void generateGraphics(int applicationType) {
        generateGraphics(applicationType, false);
    }

    /**
     * Set false when the user cancels the restore type prompt for application type 106. setVisible
     * then keeps the dialog hidden.
     */
    private boolean showBrowseForVMWare = true;

    public boolean isShowBrowseForVMWare() {
		return showBrowseForVMWare;
	}
    /**
     * Lays out the dialog for the given type. Rows go into a scrolling main panel, per-type
     * options into tempPanel, and the time options into a toggle panel. For application type 106
     * it first asks for the restore type; cancelling returns early, skipping the remaining rows,
     * listeners and time setup.
     */
    protected void generateGraphics(int applicationType, boolean listMedia) {
        if (isClone) {
            setTitle(StringBank.CLONE_ENV_BROWSE_OPTIONS.getI18n());
        } else {
            setTitle(DatabrowseStringBank.Browse_Options.getI18n());
        }

        // layout all
        mainPanel = new JPanel(new GridBagLayout());
        mainPanel.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 20));

        // The main panel scrolls inside the center panel so long option lists stay reachable.
        getCenterPanel().setLayout(new BorderLayout());
        getCenterPanel().add(new JScrollPane(mainPanel));

        // The button row is rebuilt so repeated calls do not stack buttons.
        m_buttonPanel.removeAll();
        m_buttonPanel.add(okButton);
        m_buttonPanel.add(cancelButton);
        m_buttonPanel.add(advancedBt);

        // The list media button is added only outside OEMType.isLittleQOem() and end-user mode. In
        // list-media mode the OK button carries the LIST_MEDIA command instead.
        listMediaButton = new JButton(new CTEAction(PRIDICT_MEDIA, this));
        if (!OEMType.isLittleQOem() && RuntimeContext.instance().isEndUserEnabled() == false) {
        if (listMedia == false) {
                m_buttonPanel.add(listMediaButton);
            } else {
                okButton.setActionCommand(LIST_MEDIA);
            }
        }

        m_buttonPanel.add(helpButton);

        // Advanced is disabled for the types appTypeDoesNotSupportAdvanced names.
        advancedBt.setEnabled(BrowseOptionDialog.appTypeDoesNotSupportAdvanced(applicationType) == false);
		// Rebuilt for the current start node. It counts as supported only for a node whose class
		// is exactly ReplicationSetNode, and then it fetches the available times from the server
		// during construction.
		selectBrowseTimes = new SelectBrowseTimes(topBrowseNode);
		if (selectBrowseTimes.isFeatureSupported() || isClone) {
            listMediaButton.setEnabled(false);
        }

        browseLatestOption.setBorder(BorderFactory.createEmptyBorder(0, 15, 0, 0));
        LayoutUtils.addRow(mainPanel, null, browseLatestOption);
        // The time chooser panel folds open and closed with the time option.
        tzTogglePanel = new TogglePanel(browseTimeOption, browseTimePanel);
		LayoutUtils.addRow(mainPanel, null, tzTogglePanel, true);
		if (selectBrowseTimes.isFeatureSupported()) {
			LayoutUtils.addRow(mainPanel, null, selectBrowseTimes.getPanel(), true);
		}

        tempPanel = new JPanel(new GridBagLayout());
        LayoutUtils.setMarginOn(tempPanel, false);

        // Per-type options appear only for a normal browse, not for list media or clones.
        if (listMedia == false && isClone==false) {
            if (applicationType != 81) {
                JPanel tempPanel2 = tempPanel;  // EZ needs a custom MA panel.

				// In end-user mode or select-times mode the media agent panel is built on a
				// detached panel that is never added to the dialog. mediaAgentsPanel stays
				// non-null, so getClientRoot still reads a media agent from it.
				if (RuntimeContext.instance().isEndUserEnabled() == true
												|| selectBrowseTimes.isFeatureSupported()) {
                    tempPanel2 = new JPanel(new GridBagLayout());
                }

                mediaAgentsPanel = new RestoreMediaAgentPanel(getContext(), tempPanel2, applicationType, false);
                }

            // The client row is omitted for clones and embedded use. In end-user mode it appears
            // only when more than one client exists.
            if(isClone != true && showEmbedded == false) {
				if (RuntimeContext.instance().isEndUserEnabled() == false ||
                			clientComputerList.getModel().getSize() > 1) {
					LayoutUtils.addRow(mainPanel, clComputerLabel, clientComputerList, true);
            }
            }
            // Only created when a browse path is allowed; the field starts disabled until the box
            // is ticked.
            if (canSpecifyBrowsePath) {
                browsePathCb = new JCheckBox(SPECIFY_BROWSE_PATH_);
                browsePathTf = FSTextField.getTextField(applicationType);
                browsePathTf.setEnabled(false);
                browsePathCb.addActionListener(selfActionListener);
                LayoutUtils.addRow(tempPanel, browsePathCb, browsePathTf, true);
            }
			// The deleted-items row is shown for ordinary browses outside type 81, end-user mode,
			// select-times mode, isSAPApptype types and backup history browses. Types that pass
			// isFileReplicationOrWorkstationAgent always show it.
			if ((( applicationType != 81 ) &&
				(RuntimeContext.instance().isEndUserEnabled() == false) &&
				(selectBrowseTimes.isFeatureSupported() == false) &&
				(GUIMessage.isSAPApptype(applicationType) == false) &&
				(isBackupHistoryBrowse == false)) || GUIMessage.isFileReplicationOrWorkstationAgent(applicationType)) {
                LayoutUtils.addRow(tempPanel, null, showDeletedItems, true);
            }

            // Live browse is offered only for application type 13.
            if(applicationType == 13) {
                LayoutUtils.addRow(tempPanel, null, liveBrowseCB, true);
            }

            if(applicationType == 128 && !isSubclientBrowse) {
                                if (documentumSubClientSelectionPanel==null){
                                    
                                }
                LayoutUtils.addRow(tempPanel, documentumSubClientSelectionPanel, false);
            }

            // With paging the page size row is shown. Without it the field is forced to the global
            // page size, which getClientRoot also uses in that case.
            if( GUIMessage.isPagingSupported( getContext(), applicationType, topBrowseNode != null ? topBrowseNode. getEntity() : null ) && listMedia==false) {
                JPanel temp = new JPanel(new FlowLayout(FlowLayout.LEFT));
                temp.add(this.pageLb);
                temp.add(this.pageSizeField);

                pageSizeField.setPreferredSize(new Dimension(60, 20));
                LayoutUtils.addRow(tempPanel, null, temp, true);
            } else {
                // Keeps the field's value consistent with what getClientRoot will send.
                pageSizeField.setInt(GUIMessage.getGlobalPageSize(getContext()));
            }

            // File level is the default. For unix image-level-like types, clients whose OS type
            // passes GUIMessage.isHPOS are locked to volume level; other clients can pick either.
            if (isBrowseVolumesOptionApplicable()) {
                fileLevelBrowse.setSelected(true);
                //note: this should be processed only if selected client's OS is unix
                if(GUIMessage.isUnixImageLevelLikeIDA(applicationType)){
                	ClientsNode clientsNode = ClientsNode.instance(getContext());
        		ClientNode clientNode = clientsNode.getClientForId(topBrowseNode.getEntity().getClientId());
                            if (clientNode != null && GUIMessage.isHPOS(clientNode.getOSType()))
                            {
        			volumeLevelBrowse.setSelected(true);
        			fileLevelBrowse.setEnabled(false);
        			volumeLevelBrowse.setEnabled(false);
        		}
        		else
        		{
        			fileLevelBrowse.setSelected(true);
        			fileLevelBrowse.setEnabled(true);
        			volumeLevelBrowse.setEnabled(true);
        		}
                }
                LayoutUtils.addRow(tempPanel, null, fileLevelBrowse);
                LayoutUtils.addRow(tempPanel, null, volumeLevelBrowse);
            }

            // For DB2 types the table view box is enabled only if the DB2 subclient or any DB2
            // subclient under the backup set has table browse enabled. The loop stops at the first
            // such subclient.
            if (showTableViewOption()) {
				LayoutUtils.addRow(tempPanel, null, oracleTableViewCb);

                if (GUIMessage.isDB2AppType(applicationType)) {
                	boolean isTableLevelBrowseEnable = Boolean.FALSE;
                	if(topBrowseNode instanceof DB2BackupSetNode) {
	                	DB2BackupSetNode node = (DB2BackupSetNode)topBrowseNode;
						for (Object object : node.getChildVector()) {
							if (object instanceof DB2SubClientNode) {
								DB2SubClientNode subClientNode = (DB2SubClientNode) object;
								isTableLevelBrowseEnable = subClientNode.getDB2SubClientData().isEnableTableBrowse();
								if (isTableLevelBrowseEnable)
									break;
							}
						}
                	}
                	else if (topBrowseNode instanceof DB2SubClientNode) {
                		DB2SubClientNode node = (DB2SubClientNode)topBrowseNode;
                		isTableLevelBrowseEnable = node.getDB2SubClientData().isEnableTableBrowse();
                    }
                	oracleTableViewCb.setEnabled(isTableLevelBrowseEnable);
                   
                }
            }

            // A real dump file panel replaces the placeholder only when there is a start node,
            // backup level is 0 and the type is not a SharePoint data migrator.
            if (topBrowseNode != null && isBackupLevel == 0 && !GUIMessage.isSharePointDataMigratorIda(applicationType)) {
                boolean remoteBrowseLicenseAvailable = topBrowseNode.isRemoteBrowseLicenseAvailable();

                ApplicationNode node = null;
                if (topBrowseNode.getEntity() != null) {
                    CommNetTreeNode appNode = ClientsNode.instance(getContext()).getApplicationNodeFromAppIdItem(topBrowseNode.getEntity());
                    if (appNode != null && appNode instanceof ApplicationNode) {
                        node = (ApplicationNode) appNode;
                    }

                }
                // If the DumpFilePanel constructor throws, the placeholder from
                // initCommCellAwareFields stays and the exception is only printed.
                try {
                    dumpFilePanel = new DumpFilePanel(topBrowseNode.getEntity().getClientId(), applicationType, topBrowseNode.getEntity().getInstanceId(), topBrowseNode.getEntity().getBackupsetId(),
                            remoteBrowseLicenseAvailable , this , getContext());
                    ClientsNode clientsNode = ClientsNode.instance( getContext());
                    ClientNode clientNode = clientsNode.getClientForId(topBrowseNode.getEntity().getClientId());
                    // The browse-dump box is enabled for clients passing isWindows2008OSOrAbove or
                    // for isSharePointDoc types. It also needs either no application node or one
                    // whose offline mining license is consumed.
                    if (((null != clientNode && GUIMessage.isWindows2008OSOrAbove(clientNode.getOSType())) || GUIMessage.isSharePointDoc( applicationType) ) && (null == node || node.getOfflineMiningLicenseValue().isConsumed() == true )) {
                        dumpFilePanel.enableBrowseDumpCb(true);
                    } else {
                        dumpFilePanel.enableBrowseDumpCb(false);
                    }
                    
                    // The panel row is added only when the remote browse says the dump panel
                    // should show.
                    if (dumpFilePanel.getRemoteBrowse().isShowDumpPanel()) {
                        LayoutUtils.addRow(tempPanel, null, dumpFilePanel.getPanel(), true);
                    }

                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
		}
        // For application type 81 the user picks database or file/file group browse, which
        // getBrowseType turns into 1 or 2.
        if ((applicationType == 81) && (listMedia == false) && isClone==false) {
            buttonGroup.add(databaseBrowse);
            buttonGroup.add(ffgBrowse);
            databaseBrowse.setSelected(true);
            LayoutUtils.addRow(tempPanel, databaseBrowse, ffgBrowse);
		} else {
            // Outside that case database stays selected, so getBrowseType yields 1 for type 81.
            databaseBrowse.setSelected(true);
        }

        // In embedded mode tempPanel is not added here; getAdvancedDialog places it above the
        // advanced options instead.
        if (!showEmbedded) {
            LayoutUtils.addRow(mainPanel, tempPanel, true);
        }
        
        // Application type 106 asks for the intended restore type in a separate dialog before this
        // one is shown.
        if (applicationType == 106) {
        	
        	vsViewType = new VirtualServerViewTypePanel();
        	String result = PropertyDialog.showInDialog(null, vsViewType, DatabrowseStringBank.Restore_Types.getI18n());
        	// Cancelling stops the layout here and makes setVisible refuse to show the dialog.
        	if(result == PropertyDialog.CANCEL) {
        		showBrowseForVMWare = false;
        		return;
        	}
        }

        LayoutUtils.fillRemaining(mainPanel);

        // layout times
        calenderpanel.setLayout(new GridBagLayout());

        // Mnemonics and label targets for keyboard access.
        clComputerLabel.setDisplayedMnemonic('C');
        clComputerLabel.setLabelFor(clientComputerList);

        // actionPerformed has branches for these sources, which enable the time choosers only for
        // the time option.
        browseLatestOption.setMnemonic('B');
        browseLatestOption.addActionListener(selfActionListener);
        browseTimeOption.addActionListener(selfActionListener);
		selectBrowseTimeOption.addActionListener(selfActionListener);

        LayoutUtils.addRowNoFillLeftAligned(browseTimePanel, null, browseToLabel);

        // The time zone picker is left out in end-user mode.
        LayoutUtils.addRowNoFillLeftAligned(calenderpanel, null, timeZoneList);
        if (RuntimeContext.instance().isEndUserEnabled() == false) {
        LayoutUtils.addRowNoFillLeftAligned(calenderpanel, null, timeZonePanel);
        }
        LayoutUtils.addRowNoFillLeftAligned(browseTimePanel, null, calenderpanel);

        advancedBt.setMnemonic('A');
        advancedBt.addActionListener(selfActionListener);

        // Time zone changes are pushed into the browse time chooser; the browse time zone is set
        // afterwards so the chooser gets it through that listener.
        timeZonePanel.addTimZoneListener(timeZoneList);
        timeZonePanel.setBrowseTimeZone();

        // The three time choices are mutually exclusive, which getToTime relies on to pick its
        // source.
        ButtonGroup bg = new ButtonGroup();
        bg.add(browseLatestOption);
        bg.add(browseTimeOption);
		bg.add(selectBrowseTimeOption);
        showDeletedItems.setMnemonic('I');
        liveBrowseCB.setMnemonic('L');
        // Page size steps by 500.
        pageSizeField.setIncrementalValue(500);
        pageLb.setLabelFor(pageSizeField.getTextField());
        pageLb.setDisplayedMnemonic('P');

        // Latest data is selected at this point, so the time controls start disabled.
        setTimeChoosersEnabled(false);
        setLocationRelativeTo(BaseFrame.instance());

    }
    public void setAppID(int appId) {
        applicationType = appId;
    }
    public void setPageEnabled(boolean enabled) {
        pageLb.setEnabled(enabled);
        pageSizeField.setEnabled(enabled);
    }

    public int getAppType() {
        return getAppID();
    }

    public int getAppID() {
        return applicationType;
    }

    /**
     * List media uses the fixed help module id 511111; otherwise the module comes from the
     * application type. The topic id is built from that module's extension.
     */
    private void updateHelp(boolean listMedia) {
    	int harbourId;
        if (listMedia) {
        	harbourId = 511111;
        }else{
        	harbourId = getAppID();
        }
        createHelpBroker(Utilities.getHelpModuleTitle(harbourId));

        if (listMedia) {
            setCurrentID("english-en-us-universl-NO_TOCHEADINGS.txt-ListMedia");
        } else {
            setCurrentID("english-en-us-" + Utilities.getHelpModuleExtension(harbourId) + "-" + "NO_TOCHEADINGS.txt-BrowseOptionsDialog");
        }
    }
 
    /**
     * Replaces the combo model with every logical child of the populated clients node, unlike
     * updateClientList, which keeps only ClientNode entries.
     */
    public synchronized void getClientList() {
        ClientsNode clientsNode = ClientsNode.instance(getContext());
        clientsNode.populate();
        comboModel = new SortedComboBoxModel();
        for (int i = 0; i < clientsNode.getRowCount(); i++) {
            CommNetTreeNode node = clientsNode.getLogicalChildAt(i);
            comboModel.addElement(node);
        }
    }

    /**
     * Built once on first use and cached. It gets this dialog, the application type and copy
     * precedence as they are at that moment, so later changes reach it only through
     * advancedAction's setters.
     */
    public BrowseOptionAdvancedDialog2 getAdvancedDialog() {
        if (advancedDialog == null) {
			advancedDialog = new BrowseOptionAdvancedDialog2(getContext(), this, applicationType, copyPrecedence,this);
            // Shares this dialog's time zone panel except in end-user mode.
            if (RuntimeContext.instance().isEndUserEnabled() == false) {
                advancedDialog.setTimeZonePanel(timeZonePanel);
            }

            // Keeps the cached instance for reuse on later Advanced clicks, since the method
            // returns it whenever the field is non-null.
            advancedDialog.setDisposeOnClose(false);

            // Embedded mode moves this dialog's option panel into the advanced dialog above its
            // own options.
            if(showEmbedded) {
                JPanel mp = advancedDialog.getMainPanel();
                JPanel tp = new JPanel(new GridBagLayout());
                LayoutUtils.addRow(tp, null, tempPanel);
                LayoutUtils.addRow(tp, null, mp);
                advancedDialog.setContentPane(tp);
            }
        }

        return advancedDialog;
    }

    /**
     * Pushes the current end time, start time, time zone text and copy precedence into the
     * advanced dialog before showing it. When setVisible returns, a cancelled dialog leaves
     * copyPrecedence unchanged; otherwise its value is taken.
     */
    protected void advancedAction() {
        BrowseOptionAdvancedDialog2 advDialog = getAdvancedDialog();
        advDialog.setTime(getToTime(), fromTime);
        advDialog.setTimeZoneString(timeZonePanel.getSelectedTimeZoneItem().toString());
        advDialog.setCopyPrecedence(copyPrecedence);
        advDialog.pack();
        advDialog.setVisible(true);

        if (advDialog.isCancelled()) {
            return;
        }

        copyPrecedence = advDialog.getCopyPrecedence();
    }


    /**
     * The time option stays enabled whatever the argument is, so the user can always switch back
     * to a chosen time.
     */
    protected void setTimeChoosersEnabled(boolean set) {
        timeZoneList.setEnabled(set);
        browseToLabel.setEnabled(set);
        browseTimePanel.setEnabled(set);
        timeZonePanel.setEnabled(set);
        browseTimeOption.setEnabled(true);
    }

    /**
     * Returns 0 for latest data. The time option gives the chooser's instant in seconds, so
     * 1,700,000,000,999 ms gives 1,700,000,000. Select-times mode gives the chosen entry's
     * timestamp, or 0 when none is chosen.
     */
    protected int getToTime() {
        if (browseLatestOption.isSelected()) {
            return 0;
        } else if (browseTimeOption.isSelected()) {
            return (int) ( timeZoneList.getTime().getTime().getTime()     / 1000);
        } else {
			return selectBrowseTimes.getSelectedTime();
        }
    }


    /**
     * Stores the start time both as seconds and as a calendar, for getFromTime and the titles.
     */
    public void
    setFromTime(int nFromTime, int a_hours, GregorianCalendar gcaltime) {
        fromTime = nFromTime;
        gFromTime = gcaltime;
    }

    public void setFromTime2(int nFromTime, int hours, GregorianCalendar calTime ) {
        fromTime = nFromTime;
        gFromTime = calTime;
    }
    
    public GregorianCalendar getGTime() {
        return timeZoneList.getTime();
    }

    /**
     * Latest data has no lower bound, so the stored start time is ignored while that option is
     * selected.
     */
    protected int getFromTime() {
        if (browseLatestOption.isSelected()) {
            return 0;
        }

        return this.fromTime;
    }

    /**
     * A failed browse path check returns at once and leaves the dialog open.
     */
    public void okButtonActionPerformed(ActionEvent event)
    {
      if (!makeMin())
      {
          return;
      }

      // The dump file handling and upgrade check may call the server, so the busy cursor covers
      // both.
      Utilities.setBusyCursor(this);

      boolean doOkButtonAction = handleDumpFile();
      // Runs even when the dump file step failed; it only sets isUpgradedClientsData or shows a
      // warning.
      validateBrowseRequestType();
      Utilities.resetBusyCursor(this);


      // A refused or failed remote browse init keeps the dialog open.
      if (doOkButtonAction == false) return;

      // The dialog is hidden before getRoot builds and walks the browse tree.
      setVisible(false);
      okButtonActionPerformed(getRoot());
    }

   /**
    * Checks SAP and SQL Server browse requests against the client's upgrade time:
    * shows the point-in-time warning for SAP and flags upgraded client data for SQL Server.
    */
   private void validateBrowseRequestType() {
       // Runs for isSAPApptype types, and for isSqlServerAppType types when a subclient is chosen
       // or the browse is job based.
       if (GUIMessage.isSAPApptype(applicationType) || (GUIMessage.isSqlServerAppType(applicationType) &&  (this.getSubClientIdForBrowse().getId() > 0 || isForJobBasedBrowse)) ) {
            String oracleMsg = StringBank.Browse_PIT_Warning_For_Oracle_SAP.getI18n();
            // Release 13 is asked about by default and 14 for isSqlServerAppType types; the
            // warning text is dropped for the latter, so only the other types ever see it.
            int releaseId = 13;
            if(GUIMessage.isSqlServerAppType(applicationType)){
                releaseId = 14;
                oracleMsg = null;
            }
            
            long upgradeTime = 0;
            GetIsClientFreshlyInstalledOnOrBeforeReleaseReq req  = new GetIsClientFreshlyInstalledOnOrBeforeReleaseReq();
            req.setReleaseID(releaseId);
            
            IdNameItem clientIdNameItem = AppIdUtils.getClientId(topBrowseNode);
            ClientEntity clientIdentity = new ClientEntity() ;
            clientIdentity.setClientId(clientIdNameItem.getId());
            clientIdentity.setClientName(clientIdNameItem.getName());
            req.setClientEntity(clientIdentity );
            
            GetIsClientFreshlyInstalledOnOrBeforeReleaseResp resp = null;
            // A failed request or a reply of another type leaves resp null, so upgradeTime stays
            // 0.
            try {
                Object reqObj = XMLServerObject.getInstance(getContext()).requestServer(req);
                
                if(reqObj instanceof GetIsClientFreshlyInstalledOnOrBeforeReleaseResp ){
                    resp = (GetIsClientFreshlyInstalledOnOrBeforeReleaseResp)reqObj;
                 }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A non-zero upgrade time is turned from CommServe local time into UTC.
            if(resp != null && resp.getUpgradeTime() != 0 ){
                upgradeTime = Utilities.convertToUtc(resp.getUpgradeTime(), Application.commServerTimeZone);
            }
            
            // False only when there is no upgrade time, the end time is not before it and the
            // start is unset or not before it. With upgradeTime 0, end 0 and start 0 it is false;
            // any positive upgrade time makes it true.
            boolean isPollicyAppliedAfterUpgrade = (upgradeTime <= 0 && getToTime() >= upgradeTime && (getFromTime() <= 0 || getFromTime() >= upgradeTime)) ? false : true;
            // True when the end time is earlier than the upgrade. Latest data has end 0, so with
            // upgrade 1,600,000,000 it is true.
            boolean isBrowseTimeBeforePollicyAppliedAfterUpgrade = (getToTime()< upgradeTime) ? true : false;
            // With upgrade 1,600,000,000 and end 1,700,000,000, the end is not before the upgrade
            // and a policy applies, so the root is marked as upgraded client data.
            if(GUIMessage.isSqlServerAppType(applicationType) && !isBrowseTimeBeforePollicyAppliedAfterUpgrade && isPollicyAppliedAfterUpgrade ){
                isUpgradedClientsData = true;
            }
            
            if (isPollicyAppliedAfterUpgrade && oracleMsg != null) {
                Utilities.showWarningMessage( Utilities.getActiveWindow(), oracleMsg);
            }
       }
   }

   /**
    * Returns false to keep the dialog open. Input is checked first, then the remote browse gets
    * image mode, times and the replication destination client. The init request is sent only when
    * the remote browse asks for it.
    */
   private boolean handleDumpFile() {
        boolean doOkButtonAction = true;
        boolean setBusyCursor = false;
        try {
            if (dumpFilePanel.isUserInputValid()) {
                dumpFilePanel.updateRemoteBrowse();
                
                RemoteBrowse remoteBrowse = dumpFilePanel.getRemoteBrowse();
                // Image browse is the inverse of the deleted-items box.
                remoteBrowse.setImageBrowse(!showDeletedItems.isSelected());
                remoteBrowse.setEndTime(getToTime());
                remoteBrowse.setStartTime(getFromTime());
				remoteBrowse.setCurrentDestinationClientIdForCDRRepset(selectBrowseTimes.getDestinationClientId());
                if (remoteBrowse.isRequiredToSendInitRequest()) {
                    // For application type 41 the user confirms first; answering No stops OK
                    // without sending the init request.
                    if (remoteBrowse.getApptype() == 41) {
                        int userResp =Utilities.showYesNoMessage(DatabrowseStringBank.dialog_BrowseOptionDialog_key32.getI18n(),
                            StringBank.NOTE.getI18n(), JOptionPane.INFORMATION_MESSAGE);
                        if (userResp == JOptionPane.NO_OPTION) {
                            return false;
                        }
                        setBusyCursor = true;
                        setBusyCursor();
                        
                    } else {
                        // A workstation agent whose archive recovery point browse already failed
                        // stops OK without a new init.
                        if (remoteBrowse.isWorkstationAgent() && remoteBrowse.isArchiveRPBrowseFailed()) {
                            return false;
                        }
                    }
                    // A failed init keeps the dialog open; the cursor is still reset below.
                    if (!remoteBrowse.sendInitRequest(this)) {
                        doOkButtonAction = false;
                    }
                    if (setBusyCursor) {
                    	resetCursor();
                    }
                }
            } else {
                doOkButtonAction = false;
            }
        } catch (Throwable e) {
            // Any throwable is printed and the current flag is returned, which is still true if
            // the failure came before it was set false.
            e.printStackTrace();
        }
        return doOkButtonAction;
   }

  /**
   * Returns false only when a browse path is allowed, the box is ticked, the text is not blank and
   * getPath cannot resolve it. A blank field passes, and so does an unticked box whatever it
   * holds.
   */
  public boolean makeMin()
    {
       if(!canSpecifyBrowsePath)
          {
          return true;
          }

       if (browsePathCb.isSelected())
          {
          if ((browsePathTf.getText().trim().length() != 0) && (browsePathTf.getPath() == null))
             {
             return false;
             }
          }

      return true;
      }

    /**
     * Drops the reference to the data browser before the superclass disposes the window.
     */
    public void dispose() {
        if (dataBrowser != null) {
            dataBrowser = null;
        }
        super.dispose();
    }

    public void setDataBrowser(DataBrowser dataBrowser) {
        this.dataBrowser = dataBrowser;
    }

    /**
     * Cached application id; -1 means not yet computed, and getAppId then works it out from the
     * start node.
     */
    int appId = -1;
    /**
     * Tests the start node's kind in order and the first match wins, so a node matching several
     * tests gets the earlier rule. With no start node it uses applicationType only when
     * isVMWareEZScreens is set; otherwise it stays -1 and is worked out again on the next call.
     */
    private int getAppId() {
        if (appId != -1) {
            return appId;
        }

        if (topBrowseNode != null) {
            /*
             * This Special case is required because of the way how clienApplicationType Node is designed.
             * Since some clienApplicationTypeNodes like instanceNode can have instances below them
             * So they should point to them selves else application Id will point to application like say CVSqlApplicationNode
             */
            if (topBrowseNode instanceof OInstanceNode) {
                // For OInstanceNode the id comes from the parent.
                appId = ((CommNetTreeNode)topBrowseNode.getParent()).getId();
                } else if (topBrowseNode instanceof ClientApplicationTypeNode) {
                    /*
                     * special condition since sql backupset has its own Id with gAppNodeId.
                     */
                    if (topBrowseNode instanceof SqlBackupSetNode) {
                        appId = applicationType;
                    } else {
                        appId = topBrowseNode.getId();
                    }
                    
            } else if ((topBrowseNode instanceof NotesDBBackupSetNode)|| (topBrowseNode instanceof DB2BackupSetNode)) {
                appId = ((CommNetTreeNode) topBrowseNode.getParent().getParent()).getId();

            } else if (topBrowseNode instanceof SybaseInstanceNode) {
                appId = ((SybaseInstanceNode) topBrowseNode).getAppTypeId();
            } else if (topBrowseNode instanceof MySqlInstanceNode) {
                appId = ((MySqlInstanceNode) topBrowseNode).getAppTypeId();
            } else if (topBrowseNode instanceof CVSqlApplicationNode) {
                appId = ((CVSqlApplicationNode) topBrowseNode).getAppTypeId();
            } else if (topBrowseNode instanceof CVSqlInstanceNode) {
                appId = ((CVSqlInstanceNode) topBrowseNode).getApplicationId();
            } else if (topBrowseNode instanceof SubClientNode) {
                appId = ((SubClientNode) topBrowseNode).getAppId();

            } else if (topBrowseNode.getEntity() != null) {
                appId = topBrowseNode.getEntity().getApplicationId();
            } else if (topBrowseNode.getParent() != null) {

                CommNetTreeNode parent = (CommNetTreeNode) topBrowseNode.getParent();
                if(parent != null){
                    appId = parent.getId();
                }
            }
        }else if(CX.ConsoleParams.isVMWareEZScreens){
            // With no start node the stored application type is used for these screens.
            appId = getAppID();
        }


        return appId;
    }

    /**
     * Caches filled by getInstanceId and getBackupsetId; -1 means unknown. hideNodes and getRoot
     * read the fields directly, so those getters must have run first.
     */
    int instanceId = -1;
    int backupsetId = -1;
    /**
     * Same caching as getAppId. CVSqlApplicationNode gives 0, and a node without an entity leaves
     * -1.
     */
    private int getInstanceId() {
        if (instanceId != -1) {
            return instanceId;
        }

        if (topBrowseNode != null) {
            if ((topBrowseNode instanceof NotesDBBackupSetNode)|| (topBrowseNode instanceof DB2BackupSetNode)) {
                instanceId = ((CommNetTreeNode)topBrowseNode.getParent()).getId();
            } else if (topBrowseNode instanceof SybaseInstanceNode) {
                instanceId = ((SybaseInstanceNode)topBrowseNode).getId();
            } else if (topBrowseNode instanceof MySqlInstanceNode) {
                instanceId =((MySqlInstanceNode)topBrowseNode).getId();
            } else if (topBrowseNode instanceof HSMInstanceNode) {
                instanceId = topBrowseNode.getId();
            } else if (topBrowseNode instanceof CVSqlInstanceNode) {
                instanceId =((CVSqlInstanceNode)topBrowseNode).getId();
            } else if (topBrowseNode instanceof CVSqlApplicationNode) {
                instanceId = 0; // there is no instance Node;
            } else {
                CvEntity entity = topBrowseNode.getEntity();
                if ( entity != null) {
                    instanceId = entity.getInstanceId();
                }
            }
      }

        return instanceId;
    }

    /**
     * Updates the cache only when the entity has a non-zero backup set id; otherwise the earlier
     * value, -1 at first, is returned. It needs a start node, and every caller checks for one
     * first.
     */
    private int getBackupsetId() {
        CvEntity entity = topBrowseNode.getEntity();
        if (entity != null && entity.getBackupsetId() != 0) {
            backupsetId = entity.getBackupsetId();
        }

        return backupsetId;
    }

    /**
     * Returns 1 except for application 81 with file/file group chosen, which gives 2.
     */
    int getBrowseType() {

        int browseType = 1;
        
        if (getAppId() == 81) {
            browseType =   databaseBrowse.isSelected() ? 1 : 2;  
        }

        return browseType;
    }

    /**
     * Builds the unfiltered browse root for the chosen client and options. Calling getAppId and
     * getInstanceId here also fills the caches getRoot and hideNodes use.
     */
    private ClientRootNode2 getClientRoot() {
        // Deleted items checked means a non-image browse.
        final boolean imageLevelBrowse =!showDeletedItems.isSelected();
		final boolean volumeBrowse = volumeLevelBrowse.isSelected();
		final boolean oracleTableBrowse = oracleTableViewCb.isSelected();
		final boolean useAdvancedSearch = liveBrowseCB.isSelected();
        
    	final ClientNode clientForBrowse;
        clientForBrowse = (ClientNode) clientComputerList.getSelectedItem();

        int refreshTime = getToTime();
        int appIdForBrowse = getAppId();
        getInstanceId();
        
        ClientRootNode2 root = null;
        
        if (DRdata) {
        	// For disaster recovery data the root uses a new ClientNode named after the CommCell
        	// with the value 2, instead of the combo's client.
        	ClientNode RC = new ClientNode(getContext(), CommCellRuntimeContext.instance(getContext()).getCommCellName(), 2);
        	root = new ClientRootNode2(RC, refreshTime, getFromTime(), imageLevelBrowse, 
					  volumeBrowse, oracleTableBrowse, false, getBrowseType());
        	root.setEraseBackupData(isEraseBackupData);
        	root.populateClientRootNode2ForDRData();
        	if (topBrowseNode != null) {
                root.setBackupSetId(getBackupsetId());
            }
		} else {
	        // The combo's selection is cast to ClientNode here.
	        root = new ClientRootNode2(clientForBrowse, refreshTime, getFromTime(), imageLevelBrowse, 
										  volumeBrowse, oracleTableBrowse, false, getBrowseType());
	        root.setClientBrowse(this.isClientBrowse);
	        root.setOnePassRestore(this.isOnePassRestore);
	        root.setEraseBackupData(isEraseBackupData);
	        root.setUpgradedClientsData(isUpgradedClientsData);
	        // The remote browse is attached only after a successful init; its archive flag is
	        // copied in either case.
	        RemoteBrowse rb = dumpFilePanel.getRemoteBrowse();
	        if (rb.isInitSuccessful()) {
	        	if(showDeletedItems != null)
	        	rb.setImageBrowse(!showDeletedItems.isSelected());
	            root.setRemoteBrowse(rb);
	        }
	        root.setRpArchiveBrowse(rb.isArchiveRPBrowse());
	        if (topBrowseNode != null) {
	            root.setBackupSetId(getBackupsetId());
	        }
		    // getAdvancedDialog creates the advanced dialog if needed, so on this branch the
		    // exact-index choice below always comes from that dialog. Extended option 90 follows
		    // the same include-metadata choice.
		    root.setSubclientBrowse(getAdvancedDialog().isIncludeMetadata());
		getExtendedOptions().setExtendedOption(90, getAdvancedDialog().isIncludeMetadata());
	        // Documentum subclient ids are applied in order and later ones win: the selection
	        // panel, then the data browser's id when above 0, then this dialog's id for a type 128
	        // subclient browse.
	        if (documentumSubClientSelectionPanel != null) {
                    if (documentumSubClientSelectionPanel.isSubClientListSelected()){
                             root.setDocumentumSubclientId(documentumSubClientSelectionPanel.getSubClientId());
                             
                        }
                }
    
                if (dataBrowser != null && (null != this.dataBrowser.getSubclientIdForBrowse() && this.dataBrowser.getSubclientIdForBrowse().getId() > 0)) {
                    root.setDocumentumSubclientId(this.dataBrowser.getSubclientIdForBrowse().getId());
                }
    
                if ((appIdForBrowse == 128) && this.isSubclientBrowse && !(getSubClientIdForBrowse().getId() == 0)) {
                    // documentum subclient browse is Initiated by double click
                    root.setDocumentumSubclientId(getSubClientIdForBrowse().getId());
                }
                
            root.populateClientRootNode2();

        }

		// With paging the field's value is used and saved as the user's preference; without it the
		// global page size is used.
		if (GUIMessage.isPagingSupported(getContext(), appIdForBrowse, topBrowseNode != null ? topBrowseNode.getEntity() : null)) {
            int pageSize = pageSizeField.getIntValue();
            root.setPageSize(pageSize);
            UserPreferences.instance().setBrowserPageSize(pageSize);
        } else {
            root.setPageSize(GUIMessage.getGlobalPageSize(getContext()));
        }

        // The media agent and mount choices apply only when a media agent panel was built.
        if (mediaAgentsPanel != null) {
			root.setMediaAgentId(mediaAgentsPanel.getMediaAgent());
            root.setMountMa(mediaAgentsPanel.getMountMa());
        }

        root.setCopyPrecedence(copyPrecedence);

		// Criteria with no values are removed first. The rest are written out as XML and set on
		// the root only when some remain.
		if (GUIMessage.isFilterBrowseSupported(appIdForBrowse) && filterBasePanel != null) {
            List list = new ArrayList(); 
			criteriaList = filterBasePanel.getCriteriaList();
            if(criteriaList.size() != 0) {
                for (Criteria crit : criteriaList) {
                    if (crit.getCriteria().getValues().size() == 0) {
                        list.add(crit);
                    }
                }
                if (list.size() > 0) {criteriaList.removeAll(list);
                }
                if (criteriaList.size() != 0) {
                    try {
                        RuntimeContext.writeXMLItem(XMLEncoder.encode(criteriaList, true));
                        root.setCriteiaList((ArrayList) criteriaList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

		// Without an advanced dialog the exact-index setting comes from the browser root node.
		root.setUseExactIndex( advancedDialog == null ?
						   CommNetBrowserRootNode.instance(getContext()).isUseExactIdex() : advancedDialog.isUseExactIndex() );

        root.setIsBrowseVolumesOptionApplicable(isBrowseVolumesOptionApplicable());
        
        // Extended option 88 carries the live browse choice, which is also set directly on the
        // root.
        getExtendedOptions().setExtendedOption(88, useAdvancedSearch);
        
        root.setExtendedOptions(getExtendedOptions());
        
        root.setLiveBrowse(liveBrowseCB.isSelected());

        return root;
    }


    /**
     * Builds the root with getClientRoot, then walks down by application, instance and backup set
     * ids to the node matching the start node, pruning sibling nodes for some kinds. It relies on
     * the appId and instanceId fields getClientRoot filled, and it copies appId into
     * applicationType at the end.
     */
    public CommNetTreeNode getRoot() {
        BaseFrame.instance().setFullBusyCursor();

        // In end-user mode the chosen times are broadcast as a BrowseEvent and sent to NotesGUI
        // for the selected client before the root is built.
        if (RuntimeContext.instance().isEndUserEnabled()) {
            clientChanged();

            SimpleTimeZone tz = timeZonePanel.getSelectedTimeZone();
            GregorianCalendar to = null, from = null;

            if (getToTime() != 0) {
                to = timeZoneList.getTime();
            }

            if(getFromTime() != 0){
                from = gFromTime;
            }

            BrowseEvent event = new BrowseEvent(this);
            event.setFromTime(from);
            event.setToTime(to);
            event.setTZ(tz);

            browseClass.fireBrowseEvent(event);

			NotesGUI.instance(getContext()).changeTime(((ClientNode) clientComputerList.getSelectedItem()).getName(), event.getFromTime(),
                                                                                                              		   event.getToTime());
        }

        ClientRootNode2 inputRoot = getClientRoot();
        CommNetTreeNode root = inputRoot;
            // The job id and subclient id go on the client-level root, whichever node is returned.
            inputRoot.setJobId(jobId);
            inputRoot.setSubClientIdForBrowse(getSubClientIdForBrowse().getId());
            if (topBrowseNode != null) {

            // Each branch descends with getChildOfId from the client root. The branches are tested
            // in order, so the more specific node kinds come first.
            if (topBrowseNode instanceof OInstanceNode) {
                root = root.getChildOfId(appId);
            } else if (topBrowseNode instanceof ClientApplicationTypeNode) {
                
                // A SqlBackupSetNode is not descended here; appId is just set to applicationType.
                if (topBrowseNode instanceof CVSqlApplicationNode) {
                    //we can directly use topBrowseNode and and not the appId  since because the child of this node are instances not subclients
                    root= root.getChildOfId( appId);
                } else if (topBrowseNode instanceof SqlBackupSetNode) {
                    /*
                     * special condition since sql backupset has its own Id with gAppNodeId.
                     */
                    appId = applicationType;
                                    } else if (topBrowseNode instanceof SharePointV2ApplicationNode) {
                                        /* SharePoint V2: descend by the entity's application id,
                                         * and further by backup set for 8.0 or newer clients
                                         */
                                        CvEntity sharePoint2010Entity = topBrowseNode.getEntity();
                                      
                                        // Clients passing is80OrMoreRecentClient go down to the
                                        // backup set level, older ones stop at the application
                                        // level. populate is called before each lookup.
                                        if (ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient( sharePoint2010Entity.getClientId())) {
                                                root.populate();
                                                root = root.getChildOfId(sharePoint2010Entity.getApplicationId());
                                                root.populate();
                                                root = root.getChildOfId(sharePoint2010Entity.getBackupsetId());
                                            
                                        } else {                    
                                            root.populate();
                                            root = root.getChildOfId(sharePoint2010Entity.getApplicationId());
                                        } 
                } else {
                    // Other application-type nodes descend one level by appId after populating.
                    root.populate();
                    root = root.getChildOfId(appId);
                }

            } else if ((topBrowseNode instanceof NotesDBBackupSetNode)|| (topBrowseNode instanceof DB2BackupSetNode)) {

                // Goes application, then instance, then the start node's own id.
                root = root.getChildOfId(appId).getChildOfId(instanceId).getChildOfId(topBrowseNode.getId());
                if (getSubClientIdForBrowse().getId() != 0) {
                                    root.subClientIdForBrowse = getSubClientIdForBrowse().getId();
                }
            } else if (topBrowseNode instanceof SybaseInstanceNode) {


                root = root.getChildOfId(appId).getChildOfId(instanceId);

            } else if (topBrowseNode instanceof MySqlInstanceNode) {
                root = root.getChildOfId(appId).getChildOfId(instanceId);

            } else if (topBrowseNode instanceof PostgreSQLInstanceNode||topBrowseNode instanceof PostgreSQLBackupSetNode
                    ||topBrowseNode instanceof DbSubClientNode) {
                // Sibling instances are pruned under the application node before descending to the
                // instance.
                CommNetTreeNode appNode = root.getChildOfId(appId);
                hideNodes(appNode);
                root = appNode.getChildOfId(instanceId);

            }else if (topBrowseNode instanceof SybaseIQInstanceNode) {
                root = root.getChildOfId(appId).getChildOfId(instanceId);
            } else if (topBrowseNode instanceof W2KXdbSubClientNode) {
                //clientNode+appNode
                root = root.getChildOfId(appId);
            } else if(topBrowseNode instanceof InstanceNode) {
                // The subclient id is also set on the start node; when it is 0 the root's
                // documentum subclient id is used instead.
                root= root.getChildOfId(appId);
                topBrowseNode.setSubClientIdForBrowse(getSubClientIdForBrowse().getId());
                if (0==this.getSubClientIdForBrowse().getId() &&  inputRoot.getDocumentumSubclientId() != 0){
                    inputRoot.setSubClientIdForBrowse(inputRoot.getDocumentumSubclientId());
                }
 
            } else if (topBrowseNode instanceof DocumentumSubClientNode) {
                // Descends to the subclient's backup set when there is no selection panel or when
                // the panel's list is selected.
                root = root.getChildOfId(appId);
                if (documentumSubClientSelectionPanel == null) {
                    root = root
                    .getChildOfId(((DocumentumSubClientNode) topBrowseNode)
                    .getBackupSetId());
                } else if (documentumSubClientSelectionPanel
                    .isSubClientListSelected()) {
                root = root
                    .getChildOfId(((DocumentumSubClientNode) topBrowseNode)
                    .getBackupSetId());

                }
                if (documentumSubClientSelectionPanel == null) {
                    if (0!=  this.getSubClientIdForBrowse().getId()){
                        root.subClientIdForBrowse=getSubClientIdForBrowse().getId();
                    }
                } else if (0!=  this.getSubClientIdForBrowse().getId()&& documentumSubClientSelectionPanel
                    .isSubClientListSelected()) {
                    root.subClientIdForBrowse=getSubClientIdForBrowse().getId();

                }
             } else if (appId == 600 || appId == 603 || appId == 605) {
                 // Application ids 600, 603 and 605 go straight to the start node's backup set and
                 // turn on the browse chart.
                 root = root.getChildOfId(appId).getChildOfId(topBrowseNode.getBackupSetId());
                 root.setEnableBrowseChart(true);
             } else if (topBrowseNode instanceof NotesDBSubClientNode && instanceId > 0) {
                 // Other instances are pruned, and the subclient id is also set on the backup set
                 // child when the type supports backup sets.
                 root = root.getChildOfId(appId).getChildOfId(instanceId);
                 hideNodes(root);
                 if (0 != this.getSubClientIdForBrowse().getId()) {
                     root.subClientIdForBrowse = getSubClientIdForBrowse().getId();
                     if (Utilities.isBackupsetSupported(appId)) {
                         root.getChildOfId(((NotesDBSubClientNode) topBrowseNode).getBackupSetId())
                                 .setSubClientIdForBrowse(getSubClientIdForBrowse().getId());
                     }
                 }
             } else if (topBrowseNode instanceof CVSqlInstanceNode 
            		 || (instanceId > 0 && Utilities.isInstanceSupported(getContext(),appId, inputRoot.getClientNode().getEntity().getClientId()))) {
                 
                 // Instance-based types walk to the instance. Application 106 prunes siblings
                 // unless the start is a VSInstanceNode, then descends to the backup set only when
                 // that child exists.
                 inputRoot.setActualRefTime(getToTime());
                 root = root.getChildOfId(appId).getChildOfId(instanceId);
                 			 
                 if(!(this.topBrowseNode instanceof VSInstanceNode) && appId == 106)
                 {
                    hideNodes(root);
                 }
                        if ((Utilities.isBackupsetSupported(appId))) {
                            if (this.getBackupsetId() != -1&& null != root.getChildOfId(this.getBackupsetId())){
                                
                                root = root.getChildOfId(this.getBackupsetId());
                                
                            }
                        }
                
                if (0 != this.getSubClientIdForBrowse().getId()) {
                                    root.subClientIdForBrowse = getSubClientIdForBrowse().getId();
                } 

            } else if(topBrowseNode instanceof CommNetBrowserRootNode){
              // A browser root start node is used as is, without the new client root.
              root=topBrowseNode;
            }else{
                // Default walk: subclient-like nodes are replaced by their parent's id so the walk
                // ends at the backup set. SharePointV2SubClientNode uses the parent's actual id
                // instead.
                int topBrowseNodeId = topBrowseNode.getId();

                if ((topBrowseNode instanceof SubClientNode)) {
                    topBrowseNodeId = ((CommNetTreeNode) topBrowseNode.getParent()).getId();
                }

                if ((topBrowseNode instanceof SharePointV2SubClientNode)) {
                           topBrowseNodeId = ((CommNetTreeNode) topBrowseNode.getParent()).getActualId();
                }
                if ((topBrowseNode instanceof XmbSubClientNode)) {
                    topBrowseNodeId = ((CommNetTreeNode) topBrowseNode.getParent()).getId();
                }
                if ((topBrowseNode instanceof HSMSubClientNode)) {
					topBrowseNodeId = ((CommNetTreeNode) topBrowseNode.getParent()).getId();
  				}

                CommNetTreeNode appNode = root.getChildOfId(appId);

                // These app nodes descend to the backup set only when the type supports backup
                // sets and that child exists.
                if (appNode instanceof XmbArchiverBrowseAppTypeNode || (appNode instanceof XPBBrowseAppTypeNode)) {
                    root = root.getChildOfId(appId);
                    if((Utilities.isBackupsetSupported(appId))){
                       if(topBrowseNodeId != -1&& null != root.getChildOfId(topBrowseNodeId)){
                           root = root.getChildOfId(topBrowseNodeId);
                       }
                    }
                } else if (appNode instanceof NasBrowseAppTypeNode||appNode instanceof TTBrowseAppTypeNode || appNode instanceof UnixBrowseAppTypeNode) {

                    // NAS, TT and Unix app nodes are pruned to the chosen backup set before
                    // descending.
                    hideNodes( appNode);
                    root = appNode.getChildOfId(topBrowseNodeId);
                } else {
                    // Proxy-host and some image-level types stop at the application node.
                    if ((AppTypes.APPGRP_ProxyHostImageLevelIDA.isIdExists(appId)
                            || AppTypes.APPGRP_ProxyHostOnlyAppType.isIdExists(appId))
                            || (AppTypes.APPGRP_ImageIDA.isIdExists(appId) && ((appNode instanceof ImageFSBrowseAppTypeNode)
                                    || (appNode instanceof ServerlessBrowseAppTypeNode) || appNode instanceof TimeFinderW2KBrowseAppTypeNode))) {
                        root = root.getChildOfId(appId);
                    } else {
                        root = appNode.getChildOfId(topBrowseNodeId);
                    }

                }

                // The browse chart is set only for unix, W2K file-system and NAS types when
                // enabled on this dialog.
                if ((AppTypes.APPGRP_UnixFileSystem.isIdExists(appId) || GUIMessage.isW2KFileSystemAppType(appId) || GUIMessage.isNasAppType(appId)) && this.enableBrowseChart) {
                root.setEnableBrowseChart(true);
                }
                // The default subclient id is -1, which passes this != 0 test, so it is copied
                // onto the node as well.
                if ((root != null) && (0 != this.getSubClientIdForBrowse().getId())) {
                                    root.subClientIdForBrowse = getSubClientIdForBrowse().getId();
                }
                // FS agent browse option:
                // set the default base directory
                if (canSpecifyBrowsePath)
                {
                    // The chosen start path is set on every FsBrowseBackupSetNode under the
                    // application node, not only the one returned.
                    if ((browsePathTf.getText().trim().length() != 0))
                    {
                        for (int i = 0; i < appNode.getLogicalChildCount(); i++)
                        {
                            CommNetTreeNode node = appNode.getLogicalChildAt(i);

                            if (node instanceof FsBrowseBackupSetNode)
                            {
                                ((FsBrowseBackupSetNode) node).setStartBrowsePath(browsePathTf.getPath().getPath());
                            }
                        }
                    }
                }
            }

        }

        // The end time is recorded on the client root whichever branch ran.
        inputRoot.setActualRefTime(getToTime());
        // From here on applicationType holds the id used for the walk.
        applicationType = appId;
        BaseFrame.instance().resetFullBusyCursor();
        if (root != null) {
            root.setEZOperation(showEmbedded);
        }

        return root;
    }

    /**
     * Shows the browse for the built root. A result consumer gets a DataBrowserDialog built from a
     * fresh getRoot call, an existing DataBrowser is re-rooted, and otherwise a new DataBrowser is
     * made and shown as a frame, feature or dialog.
     */
    public void okButtonActionPerformed(CommNetTreeNode root)
    {
        // The restore type choices become extended options before any root or browser is built.
        if (vsViewType != null) {
        	vsViewType.populateOptions();
        }
        SimpleTimeZone tz = timeZonePanel.getSelectedTimeZone();
        GregorianCalendar to = null, from = null;

        // Latest data passes a null end; the start calendar is passed only when a start time is
        // set.
        if (getToTime() != 0) {
            to = timeZoneList.getTime();
        }

        if (getFromTime()!= 0) {
            from = gFromTime;
        }
            if (resultConsumer != null) {

				DataBrowserDialog browser = new DataBrowserDialog(this,DatabrowseStringBank.Browse_Content.getI18n(), getRoot(), to, from, tz,resultConsumer);
				browser.setEraseBackupData(isEraseBackupData());
				
				if (appId == 81) {
					browser.setEnableNewBrowse(false);					
				}
				
				browser.setVisible(true);
				

            } else {
                if (dataBrowser != null) {

                    dataBrowser.setRoot(root, to, from, tz);

                    // The application type is passed on only when it is positive.
                    if (applicationType > 0) {
                        dataBrowser.setApplicationType(applicationType);
                    }
                    String pageTitle = getTitleString(root, to, from, tz);
                    
                    dataBrowser.setSubclientIdForBrowse(this.getSubClientIdForBrowse());
                    dataBrowser.setTopBrowseNode(this.topBrowseNode);
                    dataBrowser.setShowTableViewOption(showTableViewOption);
                    dataBrowser.setTitle(pageTitle);
					if (appId == 81) {
    					dataBrowser.setEnableNewBrowse(false);					
    				}
                    if (RuntimeContext.instance().isEndUserEnabled()
                        && dataBrowser != null) {
                        dataBrowser.expandFirstPath();
                    }


                } else {
                	// Application 106 builds the browser with the instance's vendor; if the lookup
                	// throws, VSVendor.VMW is kept.
                	if (this.appId == 106) {

                		VSVendor vendor = VSVendor.VMW ;
                		if (topBrowseNode != null) {
                			try {
								vendor = VMWIDAContext.getInstanceProperty(CvEntity.getAppIdItem(topBrowseNode)).getVendor();
							} catch (Exception e) {}
               			}

					    dataBrowser = new DataBrowser(root, to, from, tz, !this.isEZRestore() , this.isClone , vendor);

					    // With VSVendor.MICROSOFT and the guest file view chosen, list media is
					    // hidden.
					    if (vendor == VSVendor.MICROSOFT && vsViewType != null) {
					    	if (vsViewType.fileViewRb.isSelected()) {
							    dataBrowser.setShowListMedia(false);
					    	}
					    }
                    } else {
                        dataBrowser = new DataBrowser(root, to, from, tz, !this.isEZRestore() , this.isClone);
                    }
                    dataBrowser.setApplicationType(applicationType);
                    dataBrowser.setLastAnalysisTimestamp(lastAnalysisTimestamp);
                    // A successful remote browse init hides list media.
                    if(dumpFilePanel.getRemoteBrowse().isInitSuccessful()){
                        
                        dataBrowser.setShowListMedia(false);
                    }
                    if (GUIMessage.isDocumentumIda(appId) && topBrowseNode instanceof NewApplicationNode) {
                        dataBrowser.setEnableListMedia(false);
                    }
                    // EZ restore disables both list media and new browse.
                    if(this.isEZRestore()){
						dataBrowser.setEnableListMedia(false);
						dataBrowser.setEnableNewBrowse(false);
                    }
						// The start path is set on the browser only when the walk ended at a
						// file-system backup set.
						if (canSpecifyBrowsePath) {
							if ((browsePathTf.getText().trim().length() != 0) && root instanceof FsBrowseBackupSetNode) {
								dataBrowser.setStartBrowsePath(browsePathTf.getPath()
										.getPath());
							}
						}
						
						String pageTitle = this.getTitleString(root, to, from, tz);
						this.dataBrowser.setShowTableViewOption(this.showTableViewOption);
						this.dataBrowser.setTitle(pageTitle);
						
    					if (appId == 81) {
        					dataBrowser.setEnableNewBrowse(false);					
        				}

                    if (showEmbedded == false) {

                        // End-user mode shows the browser in its own frame, and closing that frame
                        // ends the process with System.exit(0).
                        if (RuntimeContext.instance().isEndUserEnabled()) {
                            final JFrame frame = new JFrame(pageTitle);

                            // appId takes the first child's actual id when the root has children.
                            if (root.getChildCount() > 0) {
                                CommNetTreeNode cn = (CommNetTreeNode) root.getChildAt(0);
                                appId = cn.getActualId();
							}

                            // Each later browse event retitles the frame with the event's times
                            // and zone.
                            browseClass.addBrowseEventListener(new BrowseEventListener() {
															   public void browseEventOccurred(BrowseEvent e) {
																String title = getTitleString(null, e.getToTime(), e.getFromTime(), e.getTZ());
																   frame.setTitle(title);
                                                               }
                                                           });

                            frame.setContentPane(dataBrowser.getContentPane());
							frame.setIconImage(RuntimeContext.instance().getCommCellImage());
							
                            frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                            frame.addWindowListener(new WindowAdapter() {
                                public void windowClosed(WindowEvent e) {
                                    System.exit(0);
                                }
                            });
							frame.setIconImage(RuntimeContext.instance().getCommCellImage());							
                            // Centered and at most 800 by 600: on a 1920 by 1080 screen the frame
                            // sits at (560, 240), and on a 1024 by 768 screen at (112, 84).
                            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                            frame.setLocation(Math.max(0, screenSize.width / 2
																  - 400), 
											  Math.max(0, screenSize.height / 2
																  - 300));

                            frame.setSize(Math.min(800, screenSize.width),
										  Math.min(600, screenSize.height));

                            // Shown later on the event thread, and the first path is expanded
                            // after the frame is visible.
                            SwingUtilities.invokeLater(new Runnable(){
							
							public void run() {							
								frame.setVisible(true);
								dataBrowser.expandFirstPath();
							}							
							});

                        } else {
                            if (showInDialog == false) {

                                FeatureFactory.getFactory().showFeature(this.dataBrowser.createFeature(), true);
                            } else {
								// A modeless dialog owned by the main frame. After showing it, the
								// main menu tree and location bar are reset.
								JDialog browseDialog = new JDialog(
                                										BaseFrame.instance(), false);
								browseDialog.getContentPane().add(this.dataBrowser.getContentPane());
								browseDialog.setTitle(this.dataBrowser.getTitle());
								browseDialog.pack();

								browseDialog.setLocationRelativeTo(	this );
								
								if (root instanceof FsBrowseBackupSetNode && this.dataBrowser != null) {
                                    this.dataBrowser.expandNode(root);
                                }
								
								browseDialog.setVisible(true);

                                MainMenuBar.instance().resetTree();
                                LocationBar.instance().setTree(null);
                            }

                        }
                    }

                    // Set after showing so the browser keeps the start node and subclient choice
                    // for later option changes.
                    dataBrowser.setSubclientIdForBrowse(this.getSubClientIdForBrowse());
					dataBrowser.setTopBrowseNode( this.topBrowseNode);

                dataBrowser.outRepaint();

                }
            }

            // Expands the root for application 106 backup sets when extended option 60 is set, and
            // for any file-system backup set root.
            if (dataBrowser != null) {
						if (getExtendedOptions().isExtendedOptionExists(60)
								&& appId == 106
								&& (topBrowseNode instanceof BackupSetNode)) {
                	dataBrowser.expandNode(root);
            	}
            	else if (root instanceof FsBrowseBackupSetNode) {
            		dataBrowser.expandNode(root);
                }
            }

        
    }

    /**
     * Builds the browse title from the selected client's text and times in SHORT date-time format.
     * The chosen zone is used except in end-user mode. No end time gives the latest-data text;
     * both times give DATA_FOR_2.
     */
    public String getTitleString(CommNetTreeNode root, GregorianCalendar to, 
        GregorianCalendar from, SimpleTimeZone tz) {
        ClientNode cn = (ClientNode) clientComputerList.getSelectedItem();
        String pageTitle = "";
        String cnName = cn.toString();
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.SHORT,
            DateFormat.SHORT);

        if(RuntimeContext.instance().isEndUserEnabled() == false) {
            format.setTimeZone(tz);
        }


        if (to == null) {
            pageTitle = MessageFormat.format(StringBank.THE_LATEST_DATA_1.getI18n(),
                                             cnName);
        } else if (from == null) {
            String toTimeString = format.format(to.getTime());
            // With only an end time, the start shown is one month earlier, or the stored fromTime
            // for job browses.
            GregorianCalendar fromTime = (GregorianCalendar)to.clone();
            if(!isForJobBasedBrowse)
                            fromTime.add(Calendar.MONTH, -1);
                        else{
                            fromTime.clear();
                            // Multiplied by 1000L as a long; 1,700,000,000 times 1000 would
                            // overflow an int.
                            fromTime.setTimeInMillis(this.fromTime*1000L);
                        }
            // A stored fromTime of 0 leaves the calendar at millisecond 0, so the single-time
            // DATA_FOR_3 text is used.
            if (fromTime.getTimeInMillis() == 0) {
                pageTitle = MessageFormat.format(StringBank.DATA_FOR_3.getI18n(),
                    cnName, toTimeString, tz.getID());

            } else {
                String fromTimeString = format.format(fromTime.getTime());

                pageTitle = MessageFormat.format(StringBank.DATA_FOR_2.getI18n(),
                    cnName, fromTimeString, toTimeString, tz.getID());


            }
        } else {
            String fromTimeString = format.format(from.getTime());
            String toTimeString = format.format(to.getTime());
            pageTitle = MessageFormat.format(StringBank.DATA_FOR_2.getI18n(),
                cnName, fromTimeString, toTimeString, tz.getID());
        }


        return pageTitle;
    }

    /**
     * Hides the deleted-items box and page size and relabels the time as a point in time.
     * initDialog calls it for DB2 backup sets.
     */
    void resetGForOInstance() {
//      remove the deleted items.
        showDeletedItems.setVisible(false);
//      remove the page size.
        pageLb.setVisible(false);
        pageSizeField.setVisible(false);

        browseToLabel.setText(DatabrowseStringBank.Browse_to_Point15In15Time7.getI18n());

        setLocationRelativeTo(BaseFrame.instance());
    }
    void resetGForInfInstance() {
        //      remove the deleted items.
          showDeletedItems.setVisible(false);
        //      remove the page size.
          pageLb.setVisible(false);
          pageSizeField.setVisible(false);

          browseToLabel.setText(DatabrowseStringBank.Browse_to_Point15In15Time7.getI18n());

          setLocationRelativeTo(BaseFrame.instance());
      }

    /**
     * Routes button events. The three time options toggle the time choosers, Advanced runs on a
     * pool thread and the path box toggles its field. The two list media commands predict media;
     * everything else goes to the superclass.
     */
    public void actionPerformed(ActionEvent ae) {


        if (ae.getSource() == browseLatestOption || ae.getSource() == browseTimeOption || ae.getSource() == selectBrowseTimeOption) {
            this.setTimeChoosersEnabled(browseTimeOption.isSelected());
        } else if (ae.getSource() == advancedBt) {
            executeAdvancedActionInNewThread();
        } else if (ae.getSource() == browsePathCb) {
            browsePathTf.setEnabled(browsePathCb.isSelected());
        } else if (ae.getActionCommand() == PRIDICT_MEDIA) {
            if (!GUIMessage.isFileSystemLikeIDA(applicationType)) {
                predictRawMedia();
            } else {
                JRadioButton rmp = new JRadioButton(RAW_MEDIA_PREDICTION, true);
                JRadioButton imp = new JRadioButton(INDEX_MEDIA_PREDICTION);
                ButtonGroup bg = new ButtonGroup();
                bg.add(rmp);
                bg.add(imp);
                // The dialog class name identifies this prompt separately from the browse dialog.
                PropertyDialog2 pdConfirm = new PropertyDialog2(getContext(),this, PRIDICT_MEDIA, true) {
                    public String getDialogClassName() {
                        return "PredictMediaDialog";
                    }
                };

                Container cp = pdConfirm.getCenterPanel();
                cp.setLayout(new GridBagLayout());
                LayoutUtils.addRow(cp, null, rmp);
                LayoutUtils.addRow(cp, null, imp);
                LayoutUtils.fillRemaining(cp);
                pdConfirm.pack();
                pdConfirm.setVisible(true);

                if (pdConfirm.isOkButtonClicked()) {
                    if (rmp.isSelected()) {
                        predictRawMedia();
                    } else {
                        predictIndexMedia();
                    }
                }
            }
        } else if (ae.getActionCommand() == LIST_MEDIA) {
            this.setVisible(false);
            this.dispose();
            predictRawMedia();
        } else{ super.actionPerformed(ae);
                  }
    }

    /**
     * A throwaway browse node that ignores items is hung under the full browse root from getRoot,
     * only to produce a browse request for the index media prediction.
     */
    private void predictIndexMedia() {
        AbstractBrowseNode fn = new AbstractBrowseNode(getContext()) {
            protected void handleItem(BrowseItem item) {}
        };

        fn.parent = (AbstractBrowseNode) getRoot();

        RestoreBrowseRequest rbr = fn.getBrowseRequest();
        BrowseRequestHeaderItem rhi = rbr.getHeaderItem();

        // Sets bit 48 (0x1000000000000) of the header option for multi-index searches.
        if (isMultiIndexSearch() == true) {
            rhi.option |= 0x1000000000000L;
        }

        MediaPredictionRequest.getIndexMedia(rbr);
    }

    /**
     * True when multi-index is enabled in preferences, the type passes isDMA or a start time is
     * set.
     */
    private boolean isMultiIndexSearch() {
        return UserPreferences.instance().isMultiIndexEnabled() ||
               GUIMessage.isDMA(getAppType()) || getFromTime() > 0;
    }

    /**
     * Builds the entity from the start node; if that throws, it falls back to the selected client
     * and any backup set id. With no start node the entity takes the selected client. A negative
     * application id becomes 0.
     */
    private void predictRawMedia() {

        CvEntity ce = new CvEntity(getContext(), 0, applicationType, 0, 0, 0);
        if (topBrowseNode != null) {
            try {
                if (topBrowseNode.getEntity() != null) {
                    ce = topBrowseNode.getEntity();
                } else {
                    ce = CvEntity.getAppIdItem(topBrowseNode);
                }
            } catch(Exception ex) {
                ce.setClientId(((ClientNode) clientComputerList.getSelectedItem()).getIdNameItem().getId());
                if (topBrowseNode != null && topBrowseNode instanceof BackupSetNode) {
                    ce.setBackupsetId(topBrowseNode.getId());
                }
            }
        } else if(clientComputerList != null && clientComputerList.getSelectedItem() != null) {
            ce.setClientIdNameItem(((ClientNode) clientComputerList.getSelectedItem()).getIdNameItem());
        }

        if (ce.getApplicationId() < 0) {
            ce.setApplicationId(0);
        }
        int startTime = getFromTime();

        // isQuickListMediaForDBiDA types with no start time prompt for one. The chooser starts at
        // -604,800, which is seven days in seconds.
        if (GUIMessage.isQuickListMediaForDBiDA(ce.getAppTypeIdNameItem().getId()) && startTime <= 0) {
            JPanel panel = new JPanel(new GridBagLayout());
            TimeChooser timeChooser = new TimeChooser();
            timeChooser.setTimeZone(timeZonePanel.getSelectedTimeZone());
            LayoutUtils.addRow(panel, null, timeChooser);

            TimeZonePanel tzPanel = new TimeZonePanel(true);
            tzPanel.setBrowseTimeZone(timeZonePanel.getSelectedTimeZone());
            tzPanel.setBrowseTimeZone();
            tzPanel.addTimZoneListener(timeChooser);

            LayoutUtils.addRow(panel, null, tzPanel);

            timeChooser.setTime(- (7 * 24 * 3600));
            // Prompts again until the start is not after a positive end time; cancelling returns
            // without a request. With end 1,700,000,000 a start of 1,700,100,000 shows an error
            // and prompts again.
            while (true) {
                if (JOptionPane.OK_OPTION != JOptionPane.showOptionDialog(BrowseOptionDialog.this, panel, DatabrowseStringBank.Select_From_Time.getI18n(),
                                                                  JOptionPane.OK_CANCEL_OPTION,
                                                                  JOptionPane.PLAIN_MESSAGE, null, null, null)) {
                    return;
                }

                timeChooser.setTimeZone(tzPanel.getSelectedTimeZone());
                startTime = timeChooser.getUnixTime();

                if (getToTime() > 0 && startTime > getToTime()) {
                    Utilities.showErrorMessage(StringBank.THE_FROM_TIME_MUST_BE_EARLIER_THAN_THE_TO_TIME.getI18n());
                } else {
                    break;
                }
            }

        }
        // The raw media request gets the start, the end, the copy precedence and this dialog.
        MediaPredictionRequest.getRawMedia(startTime, getToTime(), copyPrecedence, ce, 0, this);
    }
    
    /**
     * Types 65, 75, 76 and 87 switch the volume option on. Other types leave the flag unchanged,
     * so an earlier true is not reset.
     */
    private void setBrowseVolumeOption(final int appId)
	{
		boolean isIs = false;
		
		switch(appId)
		{
		case 65:
		case 75:
		case 76:
		case 87:
			isIs = true;
			break;
			
		case 13:
			isIs = false;
			break;
			
		default:
			isIs = false;
		}
		
		if (isIs != false)
		{
			setIsBrowseVolumesOptionApplicable(isIs);
		}
	}    
    
	/**
	 * Returns the image flag of the node if it is a NasBackupSetNode, else of its nearest such
	 * ancestor, or false if none. The node must not be null.
	 */
	private boolean isNASImageBackupSet(CommNetTreeNode node)
	{
        if(node instanceof NasBackupSetNode)
        {
        	return ((NasBackupSetNode)node).getImageBackupSet();
        }
        else
        {
        	while((node = node.getParentNode()) != null)
        	{
                if(node instanceof NasBackupSetNode)
                {
                	return isNASImageBackupSet(node);
                }        		
        	}
        }
        
    	return false;
	}
	/**
	 * Resets the deleted-items box for the newly selected client: NDMP capabilities for NAS
	 * clients, GUIMessage defaults for the type otherwise. A null selection changes nothing. Later
	 * setup steps may override the result.
	 */
	private void clientChanged() {
        ClientNode clientNode = (ClientNode)clientComputerList.getSelectedItem();

        if (clientNode == null) {
            return;
        }

        if(clientNode.isNasClient()) {
            this.showDeletedItems.setSelected(
                    !clientNode.getNDMPCapabilities().isImageBrowseSupported());

        showDeletedItems.setEnabled(clientNode.getNDMPCapabilities()
                .isImageBrowseSupported()
                && clientNode.getNDMPCapabilities().isNoimageBrowseSupported());
        } else {
                    showDeletedItems.setSelected( !GUIMessage.isImageBrowseSelected(getAppID(), 0));
                    showDeletedItems.setEnabled( GUIMessage.isImageBrowseEnabled(getAppID(), 0));
        }
    }

    /**
     * Runs advancedAction as a job on ThreadPoolManager's shared instance rather than inside the
     * button's event handler.
     */
    public void executeAdvancedActionInNewThread() {
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            public void run() {
                advancedAction();
            }
        });
    }

   private void setIsBrowseVolumesOptionApplicable
   (boolean isBrowseVolumesOptionApplicable)
   {
       this.m_isBrowseVolumesOptionApplicable = 
			   isBrowseVolumesOptionApplicable;
   }

  private boolean isBrowseVolumesOptionApplicable()
   {
       return this.m_isBrowseVolumesOptionApplicable;
   }

    public void setResultConsumer(DataBrowserDialog.ResultConsumer resultConsumer) {
        this.resultConsumer = resultConsumer;
    }

    public boolean isEraseBackupData() {
        return isEraseBackupData;
    }

    public void setEraseBackupData(boolean isEraseBackupData) {
        this.isEraseBackupData = isEraseBackupData;
        // Erasing data rebuilds the buttons without list media.
        if (isEraseBackupData) {
            this.m_buttonPanel.removeAll();
            this.m_buttonPanel.add(okButton);
            this.m_buttonPanel.add(cancelButton);
            this.m_buttonPanel.add(advancedBt);
            this.m_buttonPanel.add(helpButton);
        }
    }

    /** Label present right at the top of the panel */
    JSLabel clComputerLabel = new JSLabel(
        StringBank.CLIENT_COMPUTER2.getI18n());

    /** Model for the client combo */
    protected SortedComboBoxModel comboModel;

    /** Client combo */
    SComboBox clientComputerList;
    
    /** Radio button which selects Browse Latest Data */
    JRadioButton browseLatestOption = new JRadioButton(
        DatabrowseStringBank.Browse_the_Latest_Data.getI18n());

    /** Radio button which selects Browse Specified Data */
    JRadioButton browseTimeOption = new JRadioButton(
        DatabrowseStringBank.Specify_Browse_Time.getI18n());

	/** Radio button which selects one of the available browse times */
	private final JRadioButton selectBrowseTimeOption = new JRadioButton(
		DatabrowseStringBank.Select_from_Available_Browse_Times.getI18n());

    /**
     * Folds the time controls with the time option, with no border.
     */
    TogglePanel calenderpanel = new TogglePanel(browseTimeOption,
        BorderFactory.createEmptyBorder(0, 0, 0, 0));

    /** Panel to hold the browse time elements */
    JPanel browseTimePanel = new JPanel(new GridBagLayout());

    /** Label to the left of the time chooser */
    JSLabel browseToLabel = new JSLabel(
        DatabrowseStringBank.Browse_Data_Before7.getI18n());

    /** Time chooser for when it is chosen to browse at a certain time */
    TimeChooser timeZoneList = new TimeChooser();

    /** Advanced button */
    JButton advancedBt = new JButton(StringBank.ADVANCED.getI18n());

    /** Check box to show deleted items */
    JCheckBox showDeletedItems = new JCheckBox(
        DatabrowseStringBank.Show_Deleted_Items.getI18n());
    
    /** Check box to use live browse */
    JCheckBox liveBrowseCB = new JCheckBox(
            DatabrowseStringBank.LIVE_BROWSE.getI18n());
    
    /** RADIO button to in fileLevelBrowse */
    JRadioButton fileLevelBrowse = new JRadioButton(
        DatabrowseStringBank.IMAGE_FILE_BROWSE.getI18n());
    
    /** RADIO button to in volumeLevelBrowse */
    JRadioButton volumeLevelBrowse = new JRadioButton(
        DatabrowseStringBank.IMAGE_VOLUME_BROWSE.getI18n());
    
    /** Check box to enable table level  view  */
	private final JCheckBox oracleTableViewCb = new JCheckBox(DatabrowseStringBank.Table_View.getI18n());
	/**
	 * Replaced first by initCommCellAwareFields' placeholder and then, when allowed, by
	 * generateGraphics.
	 */
	private DumpFilePanel dumpFilePanel = null;
	/**
	 * A placeholder with no node is never supported, so it builds no panel. generateGraphics
	 * replaces it for the real start node.
	 */
	private SelectBrowseTimes selectBrowseTimes = new SelectBrowseTimes(null);
	private FilterBasePanel filterBasePanel = null;
	
    /** Page size for the browse */
    JSLabel pageLb = new JSLabel(DatabrowseStringBank.Page_Size7.getI18n());
    /**
     * Starts at 1000 and allows 1 to Integer.MAX_VALUE. The length argument is 10, the digit count
     * of 2147483647.
     */
    JNumericTextField pageSizeField = new JNumericTextField(Integer.toString(
        1000), Integer.toString(Integer.MAX_VALUE).length(),
                                                            new NumericDocument(1,
        Integer.MAX_VALUE));

    /** The advancedDialog */
    BrowseOptionAdvancedDialog2 advancedDialog;


    /**
     * Null for list media, clones and application 81, and then getClientRoot sets no media agent.
     */
    protected RestoreMediaAgentPanel mediaAgentsPanel = null;

    private boolean m_isBrowseVolumesOptionApplicable = false;
	private JPanel mainPanel;
	private JPanel tempPanel;

	public boolean isEZRestore() {
		return isEZRestore;
	}

	public void setEZRestore(boolean isEZRestore) {
		this.isEZRestore = isEZRestore;
	}

    public JPanel getMainPanel() {
        return this.mainPanel;
    }

    public JButton getAdvancedBtn() {
        return this.advancedBt;
    }

    public DataBrowser getDataBrowser() {
        return dataBrowser;
    }

    /**
     * The list media title gives a separate class name, so the constructor has to leave that exact
     * title set.
     */
    public String getDialogClassName() {
		String className = super.getDialogClassName();
		if (getTitle().equals(StringBank.LIST_MEDIA.getI18n())) {
			className = "ListMediaDialog";
		}
		return className;
    }

    public void setOnePassRestore(boolean isOnePassRestore) {
        this.isOnePassRestore = isOnePassRestore;
    }

    /**
     * Oracle types support table level unless cloning. Type 125 is refused only when the backup
     * set, or a DbSubClientNode's parent, is a file-system backup set. DB2 needs a client passing
     * is10OrMoreRecentClient. Other types get false.
     */
    private boolean isTableLevelRestoreSupportedForApptype(int appType){
        
        if (!isClone && GUIMessage.isOracleAppType(appType)  ){
                                return Boolean.TRUE;
                        } else if ( appType == 125 ){
			  CommNetTreeNode patNode = topBrowseNode;
			  if ( topBrowseNode instanceof DbSubClientNode ){
				patNode = topBrowseNode.getParentNode();
			  }

			  if (patNode instanceof PostgreSQLBackupSetNode){
				PostgreSQLBackupSetNode backupNode = (PostgreSQLBackupSetNode)patNode;
				if (backupNode.isFSBackupSet()){
					return Boolean.FALSE;
				}
			  }
			  return Boolean.TRUE;
                        } else if ( GUIMessage.isDB2AppType(appType)){
	                    //Get version of the client and check whether it supports table level restore
			  CommNetTreeNode patNode = topBrowseNode;
	                    if ( ClientsUtil.getInstance(getContext()).is10OrMoreRecentClient( patNode.getClientNode().getId())){
	                            return Boolean.TRUE;
	                        }
			}
			return Boolean.FALSE;

                }

    /**
     * The default type keeps the current flag, such as one already set from a DataBrowser root;
     * other types recompute it.
     */
    private void initTableViewOptionApplicablity(int appType){

    	if(appType == DEFAULT_APPTYPE_ID){
    		this.setShowTableViewOption(this.showTableViewOption());
    	} else{
    		this.setShowTableViewOption(this.isTableLevelRestoreSupportedForApptype(appType));
        }
    }
    
    private boolean showTableViewOption = false;
    /**
     * Extended options shared by the restore type panel, getClientRoot and setExtendedOption; the
     * root receives this same object.
     */
    private final RestoreTaskExtendedOptions extendedOptions = 
		new RestoreTaskExtendedOptions();
    private boolean enableBrowseChart = false;
    private boolean isClone=false;
    private Date lastAnalysisTimestamp = null;

	private void setShowTableViewOption(boolean value){
        this.showTableViewOption = value;
    }

    private boolean showTableViewOption(){
        return this.showTableViewOption;
    }


		public RestoreTaskExtendedOptions getExtendedOptions() {
			return extendedOptions;
		}

    
    public void setShowDialog(boolean showInDialog) {
 		this.showInDialog = showInDialog ;
	}

    /**
     * Restore type panel for application 106, backed by the dialog's extended options, start node
     * and application type. Newer clients (is10OrMoreRecentClient) see full VM, VM files and
     * attach options with guest labels; older ones see the disk view.
     */
    public class  VirtualServerViewTypePanel extends JPanel{
    private final JRadioButton fileViewRb = new JRadioButton(
            DatabrowseStringBank.Individual_files26folders.getI18n());
    private final JRadioButton volumeViewRb = new JRadioButton(
        DatabrowseStringBank.Entire_Volume.getI18n());
    private final JRadioButton diskViewRb = 
		new JRadioButton("<html>" + 
				DatabrowseStringBank.dialog_BrowseOptionDialog_key27.getI18n()+"<br>"+DatabrowseStringBank.dialog_BrowseOptionDialog_key31.getI18n() + "</html>", true);

    private final JRadioButton fullVMRestore = new JRadioButton("<html><b>" + DatabrowseStringBank.Full_VM.getI18n() + "</b>" + "<br>" +
                                DatabrowseStringBank.Full_VM_Key1.getI18n() + "</html>");
    private final JRadioButton vmFilesRestore = new JRadioButton("<html><b>" + DatabrowseStringBank.VM_files.getI18n() + "</b>" + "<br>" +
                DatabrowseStringBank.VM_files_Key1.getI18n() + "</html>");
    private final JRadioButton attachToExistingVMRestore = new JRadioButton("<html><b>" + DatabrowseStringBank.Attach_Disk_to_VM.getI18n() + "</b>" + "<br>" +
                DatabrowseStringBank.Attach_Disk_to_VM_Key1.getI18n() + "</html>");

    
    public VirtualServerViewTypePanel() {
            super(new GridBagLayout());
        
            ButtonGroup bg = new ButtonGroup();
            // A failed vendor lookup falls back to VSVendor.VMW; with no start node the vendor
            // stays null unless isVMWareEZScreens is set.
            VSVendor vendor = null;
            if (topBrowseNode != null) {
            	try {
					vendor = VMWIDAContext.getInstanceProperty(CvEntity.getAppIdItem(topBrowseNode)).getVendor();
				} catch (Exception e) {
					vendor = VSVendor.VMW;
					e.printStackTrace();
				}
            } else if(CX.ConsoleParams.isVMWareEZScreens){
            	vendor = VSVendor.VMW;
            }
            bg.add(fileViewRb);
            bg.add(volumeViewRb);
            bg.add(fullVMRestore);
            bg.add(vmFilesRestore);
            bg.add(attachToExistingVMRestore);
            bg.add(diskViewRb);
            
                if( ClientsUtil.getInstance(getContext()).is10OrMoreRecentClient( topBrowseNode.getClientNode().getId()) ){
                        LayoutUtils.addRow(this, fullVMRestore);
                        LayoutUtils.addRow(this, vmFilesRestore);
		    		  	LayoutUtils.addRow(this, attachToExistingVMRestore);
					    fullVMRestore.setSelected(true);
					    fileViewRb.setText("<html><b>" + DatabrowseStringBank.Guest_Files.getI18n() + "</b>" + "<br>" +
				                DatabrowseStringBank.Guest_Files_Key1.getI18n() + "</html>");
					    volumeViewRb.setText("<html><b>" + DatabrowseStringBank.Guest_Volumes.getI18n() + "</b>" + "<br>" +
				                DatabrowseStringBank.Guest_Volumes_Key1.getI18n() + "</html>");
                    }
        
            LayoutUtils.addRow(this, fileViewRb);
            LayoutUtils.addRow(this, volumeViewRb);
		    if( ! ClientsUtil.getInstance(getContext()).is10OrMoreRecentClient( topBrowseNode.getClientNode().getId()) ){
					LayoutUtils.addRow(this, diskViewRb);
				    diskViewRb.setSelected(true);
				}
		    
            LayoutUtils.fillRemaining(this);
            setBorder(BorderFactory.createTitledBorder(DatabrowseStringBank.Type_of_Intended_Restore.getI18n()));

            // Saved options override the defaults. In a ButtonGroup, setSelected(false) on the
            // selected button leaves it selected, so a missing option keeps the default and a set
            // option moves the selection.
            final RestoreTaskExtendedOptions opt = 
				getExtendedOptions();
            fileViewRb.setSelected(opt.isExtendedOptionExists(59));
	        volumeViewRb.setSelected(opt.isExtendedOptionExists(61));
			diskViewRb.setSelected(opt.isExtendedOptionExists(60));
            fullVMRestore.setSelected(opt.isExtendedOptionExists(91));
            vmFilesRestore.setSelected(opt.isExtendedOptionExists(92));
            attachToExistingVMRestore.setSelected(opt.isExtendedOptionExists(93));
            
            // For vendors other than VSVendor.VMW the volume and attach options are hidden and the
            // labels use the alternate texts.
            if (vendor != VSVendor.VMW) {
            	volumeViewRb.setVisible(vendor == VSVendor.VMW);
            	attachToExistingVMRestore.setVisible(vendor == VSVendor.VMW);
            	fullVMRestore.setText("<html><b>" + DatabrowseStringBank.Full_VM.getI18n() + "</b>" + "<br>" +
                        DatabrowseStringBank.Full_VM_HyperV.getI18n() + "</p>" + "</html>");
            	fileViewRb.setText("<html><b>" + DatabrowseStringBank.Guest_Files.getI18n() + "</b>" + "<br>" +
                        DatabrowseStringBank.Guest_Files_HyperV.getI18n() + "</html>");
            	vmFilesRestore.setText("<html><b>" + DatabrowseStringBank.VM_files.getI18n() + "</b>" + "<br>" +
                        DatabrowseStringBank.VM_files_HyperV.getI18n() + "</html>");
            }
            // Backup history browses allow only the guest file view.
            if (applicationType == 106 && isBackupHistoryBrowse) {
            	volumeViewRb.setEnabled(false);
            	fullVMRestore.setVisible(false);
            	vmFilesRestore.setVisible(false);
            	attachToExistingVMRestore.setVisible(false);
            	diskViewRb.setEnabled(false);
            	fileViewRb.setSelected(true);
            }
            
            // Works out only once, on the first change, whether the vendor is VSVendor.MICROSOFT
            // for application 106. After that it keeps list media disabled while the file view is
            // selected.
            fileViewRb.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					if (! shouldHideListMediaButtonDetermined) {
						shouldHideListMediaButtonDetermined = true;
						shouldHideListMediaButton = false;
						if (getAppId() == 106 && topBrowseNode != null) {
							try {
								boolean isMicrosoft = VMWIDAContext.getInstanceProperty(
										CvEntity.getAppIdItem(topBrowseNode)).getVendor()
											== VSVendor.MICROSOFT;
								if (isMicrosoft) {
									shouldHideListMediaButton = true;
								}
							} catch (Exception e1) {
							}
						}
					}
					if (shouldHideListMediaButton && listMediaButton != null) {
						listMediaButton.setEnabled(! fileViewRb.isSelected());
					}
				}
			});
        
        }
        
		public void populateOptions() {
        	final RestoreTaskExtendedOptions extendedOptions = getExtendedOptions();
        	extendedOptions.setExtendedOption(59, fileViewRb.isSelected());
    		extendedOptions.setExtendedOption(61, volumeViewRb.isSelected());
    		// Option 60 is set for the disk view and for any of the full VM, VM files or attach
    		// choices.
    		extendedOptions.setExtendedOption(60, 
    				diskViewRb.isSelected() || fullVMRestore.isSelected() || vmFilesRestore.isSelected() || attachToExistingVMRestore.isSelected());
    		extendedOptions.setExtendedOption(91, fullVMRestore.isSelected());
    		extendedOptions.setExtendedOption(92, vmFilesRestore.isSelected());
    		extendedOptions.setExtendedOption(93, attachToExistingVMRestore.isSelected());
    		
        }
        
        public boolean isFile() {
        	return fileViewRb.isSelected();
        }
        
        public boolean isVolume() {
        	return volumeViewRb.isSelected();
        }
        
        public boolean isDisk() {
           	return diskViewRb.isSelected();
        }
    }
    
    /**
     * False when no restore type panel was built; the same applies to isVolume and isDisk.
     */
    public boolean isFile(){
    	if(vsViewType != null)
    	return vsViewType.isFile();
    	else 
    		return false;
    }
    
    public boolean isVolume(){
    	if(vsViewType != null)
    	return vsViewType.isVolume();
    	else
    		return false;
    }
    
    public boolean isDisk(){
    	if(vsViewType != null)
    	return vsViewType.isDisk();
    	else
    		return false;
    }

    public void setExtendedOption(int extOptNum, boolean value) {
		extendedOptions.setExtendedOption(extOptNum, value);
    }
	private VirtualServerViewTypePanel vsViewType;
	
	public void setBackupLevel(int backupLevel) {
        isBackupLevel = backupLevel;
    }
    
    /**
     * True when the backup level is above 0.
     */
    public boolean getBackupLevel() {
        return (isBackupLevel > 0) ? true : false;
    }
    /**
     * Available browse times for a replication set, fetched from the server when constructed for a
     * supported node; getToTime uses the selection in select-times mode.
     */
    private class SelectBrowseTimes {

		private final CommNetTreeNode browseNode;
		private JPanel selectTimesPanel;
		private JComboBox selectTimesCombo;

		
		private final List<SortedDateTime> availableBrowseTimes = new ArrayList<SortedDateTime>();

		
		SelectBrowseTimes(CommNetTreeNode node) {
			this.browseNode = node;
			if (isFeatureSupported()) {
				initComponents();
			}
		}

		
		private void initComponents() {
			fetchBrowseTimesFromBackend();
			createCombo();
			createPanel();
		}

		
		private void createPanel() {
			selectTimesPanel = new TogglePanel(selectBrowseTimeOption);
			selectTimesPanel.setLayout(new GridBagLayout());
			GridbagHelper.addPanel(selectTimesPanel, selectTimesCombo);
		}
		
		/**
		 * Only a CDRGetBrowseTimesResp reply adds times; any other result leaves the list empty.
		 */
		private void fetchBrowseTimesFromBackend() {
			CDRGetBrowseTimesReq request = new CDRGetBrowseTimesReq();
			request.setRepsetAppId(browseNode.getEntity().createAppId());
			Object obj = XMLServerObject.getInstance(getContext()) .sendRequestAndHandleError(request, BaseFrame.instance(), null);
			
			if (obj instanceof CDRGetBrowseTimesResp) {
				CDRGetBrowseTimesResp response = (CDRGetBrowseTimesResp)obj;
				for (Long browseTime : (List<Long>) (List) response.getBrowseTimes()) {
					availableBrowseTimes.add(new SortedDateTime(browseTime.intValue(), true));
				}
			}
		}
		
		/**
		 * Adds now and 23 hours earlier: with now 1,700,000,000 that gives 1,699,917,200.
		 */
		private void insertDummyBrowseTimes() {
			int unixTime = (int)(System.currentTimeMillis() / 1000);
			availableBrowseTimes.add(new SortedDateTime(unixTime, true));
			availableBrowseTimes.add(new SortedDateTime(unixTime - 23 * 3600, true));
			  
		}

		
		private void createCombo() {
			selectTimesCombo = new JComboBox(availableBrowseTimes.toArray());
		}

		
		/**
		 * Matches the exact class only, so subclasses of ReplicationSetNode are not supported.
		 */
		boolean isFeatureSupported() {
			return browseNode != null && browseNode.getClass().equals(ReplicationSetNode.class);
		}

		
		JPanel getPanel() {
			return selectTimesPanel;
		}

		/**
		 * 0 when nothing is selected, the same value getToTime uses for latest data.
		 */
		int getSelectedTime() {
			SortedDateTime sdt = (SortedDateTime)selectTimesCombo.getSelectedItem();
			if (sdt != null) {
				return sdt.getTimeStamp();
			}
			return 0;
		}
		
		/**
		 * The destination host of the replication set, or 0 when not supported.
		 */
		int getDestinationClientId() {
			return isFeatureSupported() ? ((ReplicationSetNode)browseNode).getReplicationSetData().getDestinationHostId() : 0;
		}
	}


	/**
	 * @return the subClientIdForBrowse
	 */
	public IdNameItem getSubClientIdForBrowse() {
		return subClientIdForBrowse;
	}


	/**
	 * @param subClientIdForBrowse the subClientIdForBrowse to set
	 */
	public void setSubClientIdForBrowse(IdNameItem subClientIdForBrowse) {
		this.subClientIdForBrowse = subClientIdForBrowse;
	}

    /**
     * Starts with id -1 and an empty name. Checks written as > 0 treat that as unset, while checks
     * written as != 0 treat it as set.
     */
    public IdNameItem subClientIdForBrowse = new IdNameItem(DEFAULT_APPTYPE_ID, "");

    /**
     * Depth-first search for an XmbBrowseBackupSetNode that is an only child and passes the
     * archiver check; the first one found becomes the explorer's root. dataBrowser must be
     * non-null.
     */
    private void isLeafNode(CommNetTreeNode root) {
        for (int i = 0; i < root.getChildrens().size(); i++) {
            CommNetTreeNode node = (CommNetTreeNode) root.getChildAt(i);
            if (node instanceof XmbBrowseBackupSetNode &&(root.getChildCount() <=1)
            && GUIMessage.isExchangeMailboxArchiver(node.getActualId())) {

                dataBrowser.getExplorer().setRootNode(node);
                return;
            } else {
                isLeafNode(node);
    }
        }
    }
    
    public void setEnableBrowseChart(boolean enableBrowseChart) {
        this.enableBrowseChart = enableBrowseChart;
    }
    
    public boolean isEnableBrowseChart() {
        return enableBrowseChart;
    }

	/**
	 * Prunes children so only the chosen instance or backup set stays visible. It loops backwards
	 * because removing a child shifts the indexes after it. It reads the instanceId and
	 * backupsetId caches, so getClientRoot must have filled them.
	 */
	private void hideNodes(CommNetTreeNode sqlServerNode ) {
		int childSize = sqlServerNode.getRowCount();
		for (int i = childSize - 1; i >= 0; --i) {
			CommNetTreeNode childNode = sqlServerNode
					.getLogicalChildAt(i);

    		// Other node kinds keep only the child matching instanceId. Under it, other backup
    		// sets are removed when the start node is the chosen backup set or a DbSubClientNode
    		// under it.
    		if(! (sqlServerNode instanceof NasBrowseAppTypeNode) && !(sqlServerNode instanceof TTBrowseAppTypeNode) && !(sqlServerNode instanceof UnixBrowseAppTypeNode) &&
    				! (sqlServerNode instanceof NotesDocBrowseInstanceNode)) {

   				if (childNode.getId() != this.instanceId) {
   					sqlServerNode.remove(childNode);
   				} else if(topBrowseNode.getId() == backupsetId 
   						||((topBrowseNode instanceof DbSubClientNode)&& (topBrowseNode.getParentNode().getId() == backupsetId))){
   					for (int j = 0; j < childNode.getRowCount(); j++) {
   						CommNetTreeNode subChildNode = childNode
       							.getLogicalChildAt(j);
   						if(subChildNode.getId() != this.backupsetId ){
   							childNode.remove(subChildNode);
   						}
   					}
   				}
   			} else {
   				// NAS, TT, Unix and NotesDoc nodes keep only the child matching backupsetId.
   				if (childNode.getId() != this.backupsetId) {
   					sqlServerNode.remove(childNode);
   				}
   			}
   		}
   	}

    public void setLastAnalysisTimestamp(Date tstamp) {
            this.lastAnalysisTimestamp = tstamp;
    }
    
	/**
	 * Uses the start node's entity when there is one.
	 */
	public CvEntity getCvEntity() {
		if (topBrowseNode != null) {
			return topBrowseNode.getEntity();
		} else {
			return super.getCvEntity();
		}
	}
	
	public boolean isAppIdBasedDialog(){
		return true;
	}
    
    /**
     * Shows or hides the time choices and client row here and in the advanced dialog, creating the
     * latter if needed.
     */
    public void showTimeRange(boolean show) {
        browseLatestOption.setVisible(show);
        tzTogglePanel.setVisible(show);
        clComputerLabel.setVisible(show);
        clientComputerList.setVisible(show);
        
        getAdvancedDialog().showTimeRange(show);
        pack();
    }

	/**
	 * Filled lazily by the file view listener of the restore type panel.
	 */
	boolean shouldHideListMediaButtonDetermined = false;
	boolean shouldHideListMediaButton;
	private JButton listMediaButton = null;
	private TogglePanel tzTogglePanel;
	private boolean isClientBrowse=false;
	private boolean isBackupHistoryBrowse=false;

	/**
	 * Shared event source; every end-user frame adds its own listener to it.
	 */
	private final BrowseClass browseClass = BrowseClass.getInstance();
	private ArrayList<Criteria> criteriaList = new ArrayList<Criteria>();
    

       
	/**
	 * Returns 0 when no client is selected.
	 */
	public int getClientId() {
		ClientNode clientNode = (ClientNode)clientComputerList.getSelectedItem();
		if (clientNode == null) {
			return 0;
		}
		return clientNode.getId();
	}
        private Long jobId = null;
        /**
         * Any request to show becomes a hide once the restore type prompt was cancelled.
         */
        @Override
        public void setVisible(boolean visible) {
            boolean show = visible;
            if (!showBrowseForVMWare) {
                show = false;
            }
            super.setVisible(show);
        }
}
