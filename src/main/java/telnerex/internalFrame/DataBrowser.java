/*
 * Hosts a backup-data browse window that shows a client's node tree either in a tree-and-table
 * explorer (isBrowse true) or in a flat search result table (isBrowse false). The flat-view and
 * tree-view buttons clear the content pane and rebuild it through createResultTable or
 * createExplorer. Each build stores rootNode and registers this frame and the time zone on the
 * ClientRootNode2 at the tree's root. It also wires restore, new-browse, predict-media, erase and
 * granular-recovery controls that read the current selection. Chart, paging and progress panels
 * follow the node tree's callbacks, and closing the docked feature sends a stop request for the
 * browse or find session.
 */
package telnerex.internalFrame;

import com.jidesoft.alert.Alert;
import com.jidesoft.grid.TableColumnChooser;
import com.jidesoft.swing.JideButton;
import com.jidesoft.swing.JideSplitPane;
import com.jidesoft.swing.JideSwingUtilities;
import com.jidesoft.swing.JideToggleButton;
import com.jidesoft.swing.PaintPanel;

import telnerex.CX;
import telnerex.bizdata.ClientsUtil;
import telnerex.browser.CommTreeBrowser;
import telnerex.client.ClientNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.ADPath;
import telnerex.components.ArchivePrunAction;
import telnerex.components.JBrowseBExplorer;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.CVFrame;
import telnerex.cte.component.CVJScrollpane;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.JSTextArea;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.AbstractFeature;
import telnerex.cte.component.dock.Context;
import telnerex.cte.component.dock.Feature;
import telnerex.cte.component.dock.FeatureContext;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.dock.IFeatureFactory;
import telnerex.cte.component.events.CTEAction;
import telnerex.cte.component.events.WRActionListener;
import telnerex.cte.component.progressbar.CVProgressBar;
import telnerex.cte.component.search.FindAction;
import telnerex.cte.component.search.TreeFindAction;
import telnerex.cte.help.CVHelp;
import telnerex.cte.util.Logger;
import telnerex.cte.util.ObjectCache;
import telnerex.databrowse.AbstractBrowseNode;
import telnerex.databrowse.BrowseOptionDialogBeta;
import telnerex.databrowse.ClientRootNode2;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.databrowse.DataBrowserInterface;
import telnerex.databrowse.DatabrowseStringBank;
import telnerex.databrowse.PagedBrowseNode;
import telnerex.dialog.AboutDialog2;
import telnerex.features.FeatureFactory;
import telnerex.features.supersearch.FindRestoreAction;
import telnerex.features.supersearch.ListPreciseMediaAction;
import telnerex.features.supersearch.OldSearchInput;
import telnerex.features.supersearch.OldSearchResult;
import telnerex.features.supersearch.ResultItem;
import telnerex.features.supersearch.SearchContext;
import telnerex.features.supersearch.SearchInputPanel;
import telnerex.features.supersearch.SearchResultTable;
import telnerex.frame.BaseFrame;
import telnerex.frame.UIPersistenceUtils;
import telnerex.ida.activeDirectory.ADFSLiveBrowseDialog;
import telnerex.ida.activeDirectory.ADFsBrowseBackupSetNode;
import telnerex.ida.activeDirectory.ADMiningNode;
import telnerex.ida.activeDirectory.ADMiningRootNode;
import telnerex.ida.common.MoreDataPanel;
import telnerex.ida.common.PageLoader;
import telnerex.ida.common.PagingPanel;
import telnerex.ida.db2.DB2BrowseAppTypeNode;
import telnerex.ida.db2.DB2BrowseBackupSetNode;
import telnerex.ida.distributed.DistributedClientUtils;
import telnerex.ida.imagelevel.ImageFSApplicationNode;
import telnerex.ida.mySql.MySqlBrowseInstanceNode;
import telnerex.ida.notes.doc.NotesDocBrowseDataNode;
import telnerex.ida.oracle.OBrowseAppTypeNode;
import telnerex.ida.oracle.OBrowseInstanceNode;
import telnerex.ida.oracle.tablebrowse.OracleTableBrowseInstanceNode;
import telnerex.ida.sharepoint.SPDBrowseFolderNode;
import telnerex.ida.sharepointV2.SharePointDBBrowseAppTypeNode;
import telnerex.ida.sharepointV2.SharePointDBBrowseObjectTypeNode;
import telnerex.ida.sql.CVSQLSPGranularBrowseDatabaseNode;
import telnerex.ida.sql.CVSqlBrowseDatabaseNode;
import telnerex.ida.sql.CVSqlBrowseInstanceNode;
import telnerex.ida.xChange.XChangeStringBank;
import telnerex.ida.xChange.db.XdbApplicationNode;
import telnerex.ida.xChange.db.XdbBrowseDatabaseNode;
import telnerex.ida.xChange.db.XdbBrowseIndexNode;
import telnerex.ida.xChange.db.XdbLiveBrowseDialog;
import telnerex.ida.xChange.db.XdbMiningNode;
import telnerex.ida.xChange.db.XdbMiningRootNode;
import telnerex.ida.xChange.pb.XPBBrowseAppTypeNode;
import telnerex.ida.xChange.pb.XPBBrowseBackupSetNode;
import telnerex.jobmanager.JobmanagerStringBank;
import telnerex.mediamanagement.mediaprediction.MediaPredictionRequest;
import telnerex.menu.MainMenuBar;
import telnerex.msgs.App.DistributedClusterType;
import telnerex.msgs.App.SharepointBackupSetType;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.IdxMetadata.ExchBackupOption;
import telnerex.msgs.TMMsg.AppTypes;
import telnerex.msgs.TMMsg.SharePointMetaDataType;
import telnerex.msgs.TMMsg.VSAAlternateViewType;
import telnerex.msgs.databrowse.AppMiningType;
import telnerex.msgs.databrowse.BrowseItem;
import telnerex.msgs.databrowse.BrowseOperation;
import telnerex.msgs.databrowse.BrowsePath;
import telnerex.msgs.databrowse.BrowseProgress;
import telnerex.msgs.databrowse.BrowseRequest;
import telnerex.msgs.databrowse.BrowseResponseType;
import telnerex.msgs.databrowse.BrowseSession;
import telnerex.net.CancelRequest;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.MsgSelectiveDeletion;
import telnerex.net.SelectiveDeletionTaskItem;
import telnerex.net.SelfAppIdItem;
import telnerex.net.XMLServerObject;
import telnerex.oem.OEMType;
import telnerex.oldschedule.JobDurationPanel;
import telnerex.oldschedule.ida.common.restore.net.RestoreBrowseRequest;
import telnerex.schedule.CVTask;
import telnerex.schedule.common.TaskDialog;
import telnerex.schedule.mediamanagement.mediaprediction.MediaPredictionTaskUtil;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.sys.image.ImageManager;
import telnerex.toolbar.LocationBar;
import telnerex.treenode.BrowseAppTypeNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.CommNetTreeRootNode;
import telnerex.treenode.DBArchiveBrowseNode;
import telnerex.treenode.FsBrowseBackupSetNode;
import telnerex.treenode.PagedFsBrowseBackupSetNode;
import telnerex.treenode.SubclientBrowseBackupSetNode;
import telnerex.treenode.TTFsBrowseBackupSetNode;
import telnerex.treenode.TreenodeStringBank;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager2;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.Vector;
import java.util.concurrent.Executors;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Description: Data Browser internal Frame to view the records in a tree style
 */

public class DataBrowser extends CommInternalFrame implements  ActionListener, IFeatureFactory, DataBrowserInterface, CommCellAware, PageLoader {

	/**
	 * Context taken from the node passed to a constructor or build method; getContext returns it,
	 * and the frame creates actions, dialogs, ClientsUtil lookups and server requests against it.
	 */
	private IContext context;
	/**
	 * Localized text that is also an action command: actionPerformed compares the incoming command
	 * with this constant using ==, so the branch only matches when the event carries this same
	 * String instance.
	 */
	private static final String ERASE_DATA = StringBank.ERASE_DATA.getI18n();
	/**
	 * Same reference-compared command text as ERASE_DATA, used for the predict-media button and
	 * its branch in actionPerformed.
	 */
	private static final String PREDICT_MEDIA = StringBank.PREDICT_MEDIA.getI18n();
	
	/**
	 * Tree-and-table view used in browse mode; it stays null until createExplorer or the vendor
	 * constructor builds it. expandNode and setCurrentSelected return early while it is null, and
	 * createExplorer takes its short re-show path once it exists.
	 */
	private JBrowseBExplorer explorer;
	/**
	 * Result table of the search input panel in flat mode; outRepaint repaints it and the feature
	 * context records its layout whenever isBrowse is false.
	 */
	private SearchResultTable resultTable;
	private SearchResultTable selectedItemsTable;
	
	/**
	 * True while the explorer is shown and false while the flat result table is shown. It picks
	 * the target of outRepaint, displayMsg and getFeatureContext, and actionPerformed ignores
	 * new-browse, predict-media and node menu commands while it is false.
	 */
	boolean isBrowse = true;
	/**
	 * Node the current view is built from. In end-user mode it can sit below the node given to the
	 * constructor, because createRootNodeForAddin walks down single-child chains. Its getRoot() is
	 * cast to ClientRootNode2 throughout, so that root type is a precondition.
	 */
	private CommNetTreeNode rootNode =null;
    /**
     * Browse or find GUID captured in featureClosed; sendStopMessage does nothing while it is
     * null.
     */
    private String sessionId=null;
    
    /**
     * Fixed task menu items. setMenuState re-adds them on each call in default states, and
     * isFixedString enables or disables them when a popup string matches their text.
     */
    private JMenuItem explore = new JMenuItem(StringBank.EXPLORE.getI18n());
    private final JMenuItem changeTime = new JMenuItem(StringBank.NEW_BROWSE_1.getI18n());
    private final JMenuItem restore = new JMenuItem(InternalFrameStringBank.Restore_Current_Selected666.getI18n());
    private final JMenuItem restoreAll = new JMenuItem(StringBank.RECOVER_ALL_SELECTED_DOTS_1.getI18n());
    /**
     * Added hidden by createExplorer and shown only through setEnableRecoverADObjects(true);
     * clicks go to restoreGrannular.
     */
    private final JButton btnRecoverADObjects   = new JButton(StringBank.RECOVER_AD_OBJECTS.getI18n());
    private final JButton btnRecoverSelected   = new JButton(StringBank.RECOVER_ALL_SELECTED_DOTS_1.getI18n());
    /**
     * Added only for SQL granular browse, qualifying Exchange database browses or SharePoint farm
     * find; setSelectionsChanged toggles its enabled state for app type 53.
     */
    private final JButton btnRecoverGrannular   = new JButton(StringBank.RESTORE_GRANNULAR_DOTS.getI18n());
    /**
     * Placed in dumpPanel by setCurrentSelected for qualifying SharePoint backup sets; its handler
     * sets isSPMigrate to true before starting the restore thread.
     */
    private final JButton btnMigrateOnPremise   = new JButton(StringBank.RESTORE_OnPremise.getI18n());
    
    /**
     * Carries the NEW_BROWSE action command, so clicks reach actionPerformed, which runs
     * changeTimeAction on a shared pool thread.
     */
    private final JButton btnNewBrowse  = new JButton(StringBank.NEW_BROWSE_1.getI18n());
    private final JButton btnListRPs  = new JButton(DatabrowseStringBank.ListRecoveryPoints.getI18n());
    /**
     * Switches from the explorer to the flat result table; setCurrentSelected enables, disables or
     * hides it depending on the selected node and the app type.
     */
    private final JideButton flatViewBtn = new JideButton(ImageManager.getInstance().getIcon("agentsIcon"));
    /**
     * Added only in flat mode, outside end-user mode; clicking it rebuilds the explorer view.
     */
    private final JButton treeViewBtn = new JButton(ImageManager.getInstance().getIcon("TreeIcon"));
    /**
     * Label at the top of the explorer showing the formatted selected path;
     * setCurrentSelected(String) sets its text and tooltip.
     */
    private final JSLabel currentSelected = new JSLabel(StringBank.CURRENT_SELECTED_1.getI18n()+" ");
    /**
     * Recover button of the flat view; disableRecoverAll shows and enables it, or hides and
     * disables it.
     */
    JButton btnRecoverSelected4Find   = new JButton(StringBank.RECOVER_ALL_SELECTED_DOTS_1.getI18n());
    
    /**
     * Raw path from the last setCurrentSelected(String,int) call; it is handed to
     * createResultTable as the window identifier when switching to flat view.
     */
    String currentSelectedPath = "";
    
    /**
     * Docking wrapper made by createFeature; setTitle forwards titles to it while it is non-null,
     * and featureClosed clears it.
     */
    private DataBrowserFeature feature;
    /**
     * Progress widgets below are recreated by each full build; displayProgress shows them while a
     * browse runs and hides them on an End response.
     */
    private JPanel progressBarPanel = null;
    private JPanel pPanel = null;
    private CVProgressBar progressBar;
    private JSLabel warningLabel;
    private JSLabel progress;
    
    /**
     * Added in flat mode only for Exchange one-pass app types; it restores every item matching the
     * query of the first result row.
     */
    private JButton btnRecoverAllMatching = new JButton(XChangeStringBank.RECOVER_ALL_MATCHING_DOTS.getI18n());
    
    /**
     * Short date and time format whose time zone is reset to the browse time zone by each build
     * and by setRoot.
     */
    DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
    
    SoftBevelBorder bevelBorder = new SoftBevelBorder(SoftBevelBorder.LOWERED);
    JPanel bpanel = new JPanel();
    /**
     * -1 means unset; actionSelectiveDelete then takes the app type from the selected nodes
     * instead.
     */
    int m_applicationType = -1;
    
    /**
     * Null until a build creates it for non-LittleQ OEM consoles outside end-user mode;
     * setEnableListMedia and setShowListMedia skip it while it is null.
     */
    private JButton predictMdeiaBtn;
    
    /**
     * Subclient that scopes the browse; id -1 with an empty name means none. expandNode copies its
     * id onto each node before expanding it, and setCurrentSelected appends its name to the label
     * when the name is non-empty.
     */
    public IdNameItem subclientIdForBrowse = new IdNameItem(-1, ""); 
    
	private  CommNetTreeNode topBrowseNode = null;
	/**
	 * BrowseChartPanel in the split pane under the explorer, or null when the chart is not
	 * offered. featureClosed nulls it, and updateBrowseChart returns early while it is null.
	 */
	private JPanel chartPanel = null;
	/**
	 * Toggle that shows or hides the chart; updateBrowseChart saves its selected state to user
	 * preferences each time it runs with a browse node.
	 */
	private JideToggleButton browsePieBtn = new JideToggleButton(ImageManager.getInstance().getIcon("reportViewerIcon12"));
	
	/**
	 * Bottom area of the explorer view; modelChanged puts either the paging panel or the more-data
	 * panel in its CENTER slot.
	 */
	JPanel bottemPanel;
	
	/**
	 * Paging controls that call back into this frame through the PageLoader methods
	 * getSelectedPage, setSelectedPage and getNumberOfPages.
	 */
	private PagingPanel pagingPanel = new PagingPanel(this);
	
	/**
	 * More-data controls used instead of paging when the table model is an Exchange mining node.
	 */
	private MoreDataPanel moreDataPanel = new MoreDataPanel(this);
	
	private boolean isClone= false;
	/**
	 * Set by whichever button starts the restore thread: false for Recover All Selected, true for
	 * the on-premise migrate button.
	 */
	private boolean isSPMigrate = false;
	
	/**
	 * ObjectCache keys under which restoreActionInNewThread stores the clone and migrate flags
	 * before each restore.
	 */
	String CreateClone = StringBank.CREATE_CLONE.toString();
	String SPMigrate = StringBank.RESTORE_OnPremise.toString();
	
	/**
	 * Entries of the VM view selector; buildVMBrowsePanel swaps in Hyper-V labels for Microsoft
	 * vendors, and the list renderer picks icons by matching these texts by position.
	 */
	String[] vmStrings = {StringBank.Default_View.getI18n(), StringBank.Hosts_and_Clusters.getI18n(), StringBank.VMs_and_Templates.getI18n(), StringBank.Datastores.getI18n()};
	/**
	 * View type picked by getBrowsePath from the selector index; getSelectedView exposes it.
	 */
	private VSAAlternateViewType selectedView = VSAAlternateViewType.DEFAULT;
	private VSVendor vendor;
	/**
	 * Find input of the flat view, stored at the end of createResultTable; featureClosed reads its
	 * find GUID when the frame closes in flat mode.
	 */
	private OldSearchInput oldSearchInput = null;
	/**
	 * Set only by the eight-argument constructor; it relabels the restore controls to Copy All
	 * Selected and is cached under isCopyToString before each restore.
	 */
	private boolean isCopyToOperation=false;
	
	/**
	 * ObjectCache key for the copy-to flag; it uses toString rather than the localized text, like
	 * the keys above.
	 */
	protected String isCopyToString = StringBank.Copy_All_Selected.toString();
	
	@Override
    public IContext getContext() {
        return this.context;
    }
	
	public CommNetTreeNode getRootNode() {
		return rootNode;
	}

	public CommNetTreeNode getTopBrowseNode() {
		return topBrowseNode;
	}

	/**
	 * Stores the node's clone() rather than the node itself and gives the clone the original's
	 * parent, so getParent and the path to the root still work on the stored copy.
	 */
	public void setTopBrowseNode(CommNetTreeNode topBrowseNode) {
		this.topBrowseNode = (CommNetTreeNode)topBrowseNode.clone();
		this.topBrowseNode.setParent(topBrowseNode.getParent());
	}

	public PagingPanel getPagingPanel() {
		return pagingPanel;
	}
	
	private boolean isFSLiveSync;

	/**
	 * Repaints only the active view: the explorer in browse mode, otherwise the result table.
	 */
	public void outRepaint() {
		if (isBrowse)
			explorer.outRepaint();
		else
			resultTable.repaint();
	}

	/**
	 * Appends the formatted starting path to whatever title is current, so each call adds one more
	 * suffix.
	 */
	public void setStartBrowsePath(String browsePath) {
		String pathLoc = MessageFormat.format(InternalFrameStringBank._3_Starting_from_10012_4.getI18n(), browsePath);
		String title = this.getTitle();
		setTitle(title+" "+ pathLoc);
	}


/**
 * Delegates with showSnapBrowse true and isClone false; the chain ends in the vendor constructor
 * with a null vendor, so isHyperVVSA is false for this frame.
 */
public DataBrowser(CommNetTreeNode rootNode,GregorianCalendar refTime
	       ,GregorianCalendar fromTime, SimpleTimeZone tZ) {
		
		this(rootNode,refTime,fromTime,tZ,true,false);
	   }

/**
 * Sets isCopyToOperation before building, because createExplorer reads it near its end to relabel
 * the restore controls as Copy All Selected.
 */
public DataBrowser(CommNetTreeNode rootNode,GregorianCalendar refTime
    ,GregorianCalendar fromTime, SimpleTimeZone tZ, boolean showSnapBrowse, boolean isClone, OldSearchInput oldSearchInput, boolean isCopyToOperation) {
	
	super(rootNode);
	this.isCopyToOperation = isCopyToOperation;
	createExplorer(rootNode, refTime, fromTime, tZ, showSnapBrowse, isClone, oldSearchInput);
	
}

/**
 * Builds the explorer view and keeps oldSearchInput in the flat-view button's closure for a later
 * switch to the result table.
 */
public DataBrowser(CommNetTreeNode rootNode,GregorianCalendar refTime
	    ,GregorianCalendar fromTime, SimpleTimeZone tZ, boolean showSnapBrowse, boolean isClone, OldSearchInput oldSearchInput) {
		
		super(rootNode);
		createExplorer(rootNode, refTime, fromTime, tZ, showSnapBrowse, isClone, oldSearchInput);
		
	}
	
	/**
	 * The vendor is stored before the build so isHyperVVSA and the VM view helpers already see it.
	 */
	public DataBrowser(CommNetTreeNode rootNode,GregorianCalendar refTime
	    ,GregorianCalendar fromTime, SimpleTimeZone tZ, boolean showSnapBrowse, boolean isClone, OldSearchInput oldSearchInput, VSVendor vendor) {
		
		super(rootNode);
		this.vendor = vendor;
		createExplorer(rootNode, refTime, fromTime, tZ, showSnapBrowse, isClone, oldSearchInput);
		
	}

	   /**
	    * Delegates to the vendor constructor, which lays out the frame itself instead of calling
	    * createExplorer, so no flat-view button, progress widgets or top selection panel are
	    * created for this frame.
	    */
	   public DataBrowser(CommNetTreeNode rootNode,GregorianCalendar refTime
	       ,GregorianCalendar fromTime, SimpleTimeZone tZ, boolean showSnapBrowse, boolean isClone) {
			
			this(rootNode,refTime,fromTime,tZ,showSnapBrowse,isClone, (VSVendor)null);
		}

	/**
	 * Builds the flat search view: it clears isBrowse, picks rootNode, creates a SearchInputPanel
	 * from oldSearchInput, adds the recover, predict-media, help and about controls, and then
	 * forces the first search. oldSearchInput and its search context must be non-null, since both
	 * are used without checks.
	 */
	public void createResultTable(final CommNetTreeNode rootNode, final GregorianCalendar refTime
	       ,final GregorianCalendar fromTime, final SimpleTimeZone tZ, final boolean showSnapBrowse, 
	       boolean isClone, String windowIdentifier, final OldSearchInput oldSearchInput)
	{
		this.isBrowse = false;
		this.context = rootNode.getContext();
		this.isClone = isClone;
		
		warningLabel = new JSLabel();
    	progress = new JSLabel();
    	progressBar = new CVProgressBar();
        progressBar.setIndeterminate(true);
        progressBarPanel = new JPanel(new BorderLayout());
		
		getContentPane().setLayout(new BorderLayout());
		JPanel panel = new JPanel(new BorderLayout());
		
		// In end-user mode the root is narrowed only on the frame's first build; once rootCreated
		// is set, later builds use the node passed in as it is.
		if (RuntimeContext.instance().isEndUserEnabled() && !rootCreated ) {
			this.rootNode = createRootNodeForAddin(rootNode);
			rootCreated=true;
		} else {
			this.rootNode = rootNode;
		}
		
		if (this.rootNode.getEntity() != null 
				&& ClientsUtil.getInstance(getContext()).is10OrMoreRecentClient(this.rootNode.getEntity().getClientId())
				&& (this.rootNode instanceof FsBrowseBackupSetNode && ((FsBrowseBackupSetNode)this.rootNode).getAppTypeId() == 106
				|| this.rootNode instanceof CommNetBrowseTreeNode && ((CommNetBrowseTreeNode)this.rootNode).getAppTypeId() == 106
				|| this.rootNode instanceof BrowseAppTypeNode && ((BrowseAppTypeNode)this.rootNode).getEntity().getApplicationId()== 106)) {
		
			JPanel pathPanel = new JPanel(new BorderLayout());
			pathPanel.add(panel, BorderLayout.CENTER);
		}
		
		
		int sizeFlag = 0;
		if (this.rootNode instanceof FsBrowseBackupSetNode && GUIMessage.showSizeDistributions(((FsBrowseBackupSetNode)this.rootNode).getAppTypeId())
				|| this.rootNode instanceof CommNetBrowseTreeNode && GUIMessage.showSizeDistributions(((CommNetBrowseTreeNode)this.rootNode).getAppTypeId())
				|| this.rootNode instanceof BrowseAppTypeNode && GUIMessage.showSizeDistributions(((BrowseAppTypeNode)this.rootNode).getEntity().getApplicationId())) {
			sizeFlag = 1;
		}
		
		// Starts the view with no browse GUID on the root node.
		this.rootNode.setBrowseGUID(null);
		final JPanel internalBottemPanel = new JPanel(new BorderLayout());
		
        this.setFrameIcon(ImageManager.getInstance().getIcon("dataBrowserIcon12"));
       
        dateFormat.setTimeZone(tZ);
        // The tree's root must be a ClientRootNode2 or the cast throws; registering this frame and
        // the time zone on it lets the node tree call back into this browser.
        final ClientRootNode2 clientRootNode = (ClientRootNode2)this.rootNode.getRoot();
        clientRootNode.setBrowser(this);
        clientRootNode.setTimeZone(tZ);
        
        // The time zone is also given to the search context so results are shown in the browse
        // time zone.
        oldSearchInput.getContext().setTimeZone(tZ);
        
        
        // explorer is non-null only when switching from the tree view, so the search context then
        // takes its path information from the node selected in the tree.
        SearchContext searchCtx = oldSearchInput.getContext();
        if (searchCtx != null && explorer != null) {
        	SearchContext.updatePathInfo(explorer.getSelectedNode(), searchCtx);
        }
        
         
        
        // The third argument is true only when the search names a job and the job option is
        // neither BACKUP_CI_ALL nor OFFLINE_CI_ALL.
        final SearchInputPanel inputPanel = SearchInputPanel.createSearchPanel(oldSearchInput, false, searchCtx.getJob()!=null &&
				searchCtx.getSearchJobOption() !=SearchContext.SearchByJobOptions.BACKUP_CI_ALL.ordinal()
				&& searchCtx.getSearchJobOption() !=SearchContext.SearchByJobOptions.OFFLINE_CI_ALL.ordinal());
        
        
        resultTable = inputPanel.getResultTable();
        this.progressBar.setVisible(false);
        
		progressBarPanel.add(warningLabel,BorderLayout.WEST);
		progressBarPanel.add(this.progress,BorderLayout.EAST);
		
		pPanel = new JPanel(new BorderLayout());
        pPanel.add(this.progressBar,BorderLayout.EAST);
        
        progressBarPanel.add(pPanel,BorderLayout.SOUTH);
        
        final JComponent resultPanel = inputPanel.getRightPanel();
		panel.add(resultPanel, BorderLayout.CENTER);
		
		//adding to this internal frame
        getContentPane().add(panel);
        
        // These menu items are fields that outlive view switches, so listeners are added only when
        // none exist yet.
        if (changeTime.getActionListeners().length == 0) {
        	changeTime.addActionListener(this);
        }
        if (restore.getActionListeners().length == 0) {
        	restore.addActionListener(this);
        }
        
        restoreAll.setIcon(ImageManager.getInstance().getIcon("dataBrowserTaskMenuRestoreIcon"));
        if (restoreAll.getActionListeners().length == 0) {
        	restoreAll.addActionListener(this);
        }
        
        JPanel viewModePanel = new JPanel(new BorderLayout());
        
        treeViewBtn.setToolTipText(InternalFrameStringBank.TreeView.getI18n());
        treeViewBtn.setPreferredSize(new Dimension(22, 24));
        // The listener captures this call's arguments. Because explorer already exists,
        // createExplorer takes its short path that re-adds the existing explorer, and that path
        // does not set isBrowse, so it is set here afterwards.
        treeViewBtn.addActionListener(new ActionListener(){
	        	public void actionPerformed(ActionEvent e) {
	        		getContentPane().removeAll();
	        		createExplorer(rootNode, refTime, fromTime, tZ, showSnapBrowse, isClone, oldSearchInput);	
	        		getContentPane().validate();
	        		isBrowse = true;
	        	}
	    }); 
        // End-user mode offers no way back to the tree from the flat view.
        if (!RuntimeContext.instance().isEndUserEnabled()) {
        	resultTable.addToToolbar(treeViewBtn);
        }
               
        JPanel messagePanel1 = new JPanel(new GridBagLayout());
        // Flat-view counterpart of message; displayMsg writes here when isBrowse is false.
        messageFind = new JSTextArea();
		messageFind.setLineWrap(true);
		messageFind.setWrapStyleWord(true);
		messageFind.setEditable(false);
		LayoutUtils.addRow(messagePanel1, new JComponent[] {messageFind}, 0, true, 0);
		
        panel.add(progressBarPanel, BorderLayout.NORTH);
        panel.add(internalBottemPanel, BorderLayout.SOUTH); 		
		
		JPanel buttonPanel = new JPanel();
        
        internalBottemPanel.add(buttonPanel, BorderLayout.SOUTH);
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 7, 5));
        
        internalBottemPanel.add(messagePanel1, BorderLayout.NORTH);
        
		//keeping as same background color
        messageFind.setBackground(messagePanel1.getParent().getBackground());
       
        // The recover button is left out for chart-enabled roots and for the failed-files view.
        if (!this.rootNode.isEnableBrowseChart()
    			&& !oldSearchInput.isViewFailedFile()) {
        	 buttonPanel.add(btnRecoverSelected4Find);
        }
       
        // One restore action per build, bound to the current search input; the handler below fills
        // it with rows before running it.
        final FindRestoreAction farAction = new FindRestoreAction(getContext(), oldSearchInput);
        // Only the first existing listener is removed, so a rebuild replaces the previous handler
        // as long as the button carries a single listener.
        if (btnRecoverSelected4Find.getActionListeners().length > 0) {
        	btnRecoverSelected4Find.removeActionListener(btnRecoverSelected4Find.getActionListeners()[0]);
        }
        btnRecoverSelected4Find.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		
        		System.err.println("tab selected:"+ ((JTabbedPane)resultPanel).getSelectedIndex());
        		
        		// Tab 0 of the right panel holds the search results; any other tab holds the
        		// selected-items table, whose rows are restored instead. The right panel is cast
        		// to JTabbedPane, so it must be one.
        		if(((JTabbedPane)resultPanel).getSelectedIndex()==0){
        			farAction.setRestoreInput(resultTable);
        		}else{
        			farAction.setRestoreInput(inputPanel.getSelectedItemsTable());
        		}
        		farAction.actionPerformed(e);
        	}
        });
        
        // Flat-view media prediction is offered outside LittleQ OEM, outside the failed-files view
        // and outside end-user mode; the checks below then drop it for Oracle, SAP, DB2, live
        // browse and unsupported app types.
        if (!OEMType.isLittleQOem() && !oldSearchInput.isViewFailedFile()
        		&& !RuntimeContext.instance().isEndUserEnabled()) {
        	final ListPreciseMediaAction lpmAction = new ListPreciseMediaAction(getContext(), oldSearchInput);
        	
	        JButton tempBtn = new JButton(PREDICT_MEDIA);
	        // Builds one BrowsePath per selected ResultItem (the path stays unset when the item's
	        // path is not a String), then turns the current search input into a browse request
	        // with operation IndexPrediction and those paths, and opens the media prediction
	        // dialog with it.
	        tempBtn.addActionListener(new ActionListener() {
	        	public void actionPerformed(ActionEvent e) {
	        		
	        		Collection list = null;
	        		
	        		if(((JTabbedPane)resultPanel).getSelectedIndex() ==0)//result table
	        		{
	        			lpmAction.setRestoreInput(resultTable);
	        			list= resultTable.getSourcePaths();
	        		}
	        		else//selected table
	        		{
	        			lpmAction.setRestoreInput(inputPanel.getSelectedItemsTable());
	        			list= inputPanel.getSelectedItemsTable().getSourcePaths();
	        		}
	        		// Sized to the selection up front; for example three selected rows give three
	        		// BrowsePath entries in source order.
	        		ArrayList browsePathList = new ArrayList(list.size());
	        		
	        		for(Iterator iter = list.iterator(); iter.hasNext();){
	        			BrowsePath browsePath = new BrowsePath();
	        			ResultItem searchItem = (ResultItem)iter.next();
	        			Object p = searchItem.getPath();
	        			if (p instanceof String) {
	        				browsePath.setPath((String)p);
	        			}
	        			browsePathList.add(browsePath);
	        		}
	        		OldSearchResult searchResult = new OldSearchResult(oldSearchInput, clientRootNode);
	        		BrowseRequest browseRequest = searchResult.createBrowseRequestXMLObject(oldSearchInput,0);
	        		browseRequest.setOpType(BrowseOperation.IndexPrediction);
	        		browseRequest.setPaths(browsePathList);
	        		
	        		MediaPredictionTaskUtil.openMediaPredictionDialog(getContext(), browseRequest);
	        		
	        	}
	        });
	        buttonPanel.add(tempBtn);
	        // Starts disabled; only the AbstractBrowseNode and XPB branches below can enable it.
	        tempBtn.setEnabled(false);
	        
	        if (rootNode instanceof OBrowseAppTypeNode && GUIMessage.isOracleAppType(((OBrowseAppTypeNode)rootNode).getId())) {
	        	buttonPanel.remove(tempBtn);
	        }
	        
	        if (rootNode instanceof OBrowseInstanceNode) {
	        	OBrowseInstanceNode tempNode = (OBrowseInstanceNode)rootNode;
	        	if (GUIMessage.isOracleAppType(tempNode.getAppTypeId())
	        			|| GUIMessage.isSAPApptype(tempNode.getAppTypeId())) {
	        		buttonPanel.remove(tempBtn);
	        	}
	        }
	        if (rootNode instanceof OracleTableBrowseInstanceNode) {
	        	OracleTableBrowseInstanceNode tempNode = (OracleTableBrowseInstanceNode)rootNode;
	        	if (GUIMessage.isOracleAppType(tempNode.getAppTypeId())
	        			|| GUIMessage.isSAPApptype(tempNode.getAppTypeId())) {
	        		buttonPanel.remove(tempBtn);
	        	}
	        }
	        
	        if (rootNode instanceof DB2BrowseBackupSetNode
	        		&& GUIMessage.isDB2AppType(((DB2BrowseBackupSetNode)rootNode).getAppTypeId())) {
	        	buttonPanel.remove(tempBtn);
	        }
	        
	        if (rootNode instanceof DB2BrowseAppTypeNode && GUIMessage.isDB2AppType(((OBrowseAppTypeNode)rootNode).getId())) {
	        	buttonPanel.remove(tempBtn);
	        }
	        
	        // For AbstractBrowseNode roots the button is removed when the app type is in the
	        // list-media-not-supported group and the root has no browse chart, and enabled
	        // otherwise. Exchange one-pass types also lose it without one-pass integration and
	        // gain the recover-all-matching button.
	        if (rootNode instanceof AbstractBrowseNode) {
	        	AbstractBrowseNode tempNode = (AbstractBrowseNode)rootNode;
	        	if (AppTypes.APPGRP_LIST_MEDIA_NOT_SUPPORTED.isIdExists(tempNode.getAppTypeId()) &&
	        			!this.rootNode.isEnableBrowseChart()) {
	        		buttonPanel.remove(tempBtn);
				} else {
					tempBtn.setEnabled(true);
				}
	        	
	        	if(GUIMessage.isExchangeOnePassAppType(tempNode.getAppTypeId()) && !Utilities.isOnePassIntegration())
	        	       buttonPanel.remove(tempBtn);
	        	if(GUIMessage.isExchangeOnePassAppType(tempNode.getAppTypeId()))
	        	{
	        		
	        		buttonPanel.add(btnRecoverAllMatching);
	        		
	        	}
	        }
	        
	        if (rootNode instanceof XPBBrowseAppTypeNode) {
	        	XPBBrowseAppTypeNode tempNode = (XPBBrowseAppTypeNode)rootNode;
	        	if (AppTypes.APPGRP_LIST_MEDIA_NOT_SUPPORTED.isIdExists(tempNode.getId()) &&
	        			!this.rootNode.isEnableBrowseChart()) {
	        		buttonPanel.remove(tempBtn);
				} else {
					tempBtn.setEnabled(true);
				}
	        }
		
			// Clone mode keeps the button disabled whatever the checks above decided.
			if (isClone) {
				tempBtn.setEnabled(false);
			}
			
			// Live browse removes the button even if it was enabled above.
			if (clientRootNode !=null && clientRootNode.getLiveBrowse()) {
	        	buttonPanel.remove(tempBtn);
	        }
        
        }
        
        
        // Separate restore action for the recover-all-matching button so its input does not mix
        // with the recover-selected action.
        final FindRestoreAction allMatchingAction = new FindRestoreAction(getContext(), oldSearchInput);
        if (btnRecoverAllMatching.getActionListeners().length > 0) {
        	btnRecoverAllMatching.removeActionListener(btnRecoverAllMatching.getActionListeners()[0]);
        }
        
        btnRecoverAllMatching.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		// Nothing happens on an empty table; otherwise the first row's app type, client,
        		// instance and query become the parameters for restoring every match.
        		if (resultTable.getTable().getRowCount() > 0) {
        				allMatchingAction.setRestoreInput(resultTable);
	        			int row = 0; 
	        			ResultItem item = resultTable.getTableModel().getElementAt(row);
	    
	        			allMatchingAction.restoreAllMatching(e,item.getAppTypeId(), item.getClientId(), item.getInstanceId(), item.getQuery());
        		}
		
        	}
        });
        
        
        // Action commands are localized texts that actionPerformed and the node menu actions
        // compare against, so they are set again on each build.
        btnRecoverSelected.setMnemonic('R');
        changeTime.setActionCommand(StringBank.NEW_BROWSE.getI18n());
        restore.setActionCommand(StringBank.RESTORE_CURRENT_SELECTED.getI18n());
        restoreAll.setActionCommand(StringBank.RESTORE_ALL_SELECTED.getI18n());
        btnRecoverSelected.setActionCommand(StringBank.RESTORE_ALL_SELECTED.getI18n());
        btnRecoverGrannular.setActionCommand(StringBank.RESTORE_GRANNULAR_DATA.getI18n());
        btnMigrateOnPremise.setActionCommand(StringBank.RESTORE_OnPremise.getI18n());
        
        //for clone
        if (isClone) {
        	// In clone mode both restore controls show and send CREATE_CLONE instead of the
        	// restore command.
        	restoreAll.setText(StringBank.CREATE_CLONE.getI18n());
            restoreAll.setActionCommand(StringBank.CREATE_CLONE.getI18n());
            btnRecoverSelected.setText(StringBank.CREATE_CLONE.getI18n());
            btnRecoverSelected.setActionCommand(StringBank.CREATE_CLONE.getI18n());
		}  
        
        // End-user mode adds an optional erase-data button plus help and about buttons; help
        // builds a main-module help id on first use when the helper has no current id.
        if(RuntimeContext.instance().isEndUserEnabled()){
			final CVHelp helper = new CVHelp(this);
			helper.createHelpBroker(null);
			
			if(!CX.ConsoleParams.hideEraseData)
				buttonPanel.add(new JButton(new CTEAction(ERASE_DATA, this)));
		    JPanel panel5 = new JPanel();
			JButton help = new JButton(new CTEAction(StringBank.HELP.getI18n()){
			    public void actionPerformed(ActionEvent e){
			    	if(helper.getHelpBroker()==null || helper.getCurrentID()==null || helper.getCurrentID().equals(""))
			    	{
			    		helper.createHelpBroker(Utilities.MAINHELPMODULE);
			    		// The id is the fixed help prefix joined with DataBrowser, then an
			    		// underscore and ADDIN_PREFIX.
			    		String helpString = "english-en-us-main-nt-NO_TOCHEADINGS.txt-"+DataBrowser.class.getSimpleName();
			    		String actualCurrentID = helpString +"_" + StringBank.ADDIN_PREFIX; 
			    		Object args[]={ "Actual help link : "+actualCurrentID};
			    		Logger.instance().println(args);
			    		helper.setCurrentID(actualCurrentID);
			    	}
			    	helper.displayHelp();			    	
			    }
			});		

			JButton about = new JButton(new CTEAction(InternalFrameStringBank.About.getI18n()){
			    public void actionPerformed(ActionEvent e){
			    	new AboutDialog2().setVisible(true);
			    }
			});
			panel5.add(help);			
			panel5.add(about);
			internalBottemPanel.add(panel5, BorderLayout.EAST);
		}
        
        // force a search to occur
        inputPanel.doSearch(oldSearchInput, clientRootNode);
        // Kept after the first search so featureClosed can read the find GUID of this input.
        this.oldSearchInput = oldSearchInput;
	
        
	}
	
	/**
	 * Builds or re-shows the tree view. When an explorer already exists, as after switching back
	 * from flat view, it only rebuilds a split pane around the existing explorer, selection panel
	 * and bottom panel and returns. Otherwise it sets the mode fields, creates the explorer with a
	 * root chosen by node type, builds the selection bar, progress widgets, button strip and
	 * menus, and attaches all listeners.
	 */
	protected void createExplorer(CommNetTreeNode rootNode,GregorianCalendar refTime
		       ,GregorianCalendar fromTime, SimpleTimeZone tZ, boolean showSnapBrowse, boolean isClone, OldSearchInput oldSearchInput) {
		
		// Short path: rootNode, the buttons and their listeners from the first build are reused as
		// they are.
		if(explorer!=null){
			
			JPanel panel = new JPanel(new BorderLayout());
			JideSplitPane splitPane = new JideSplitPane(JideSplitPane.VERTICAL_SPLIT);
			getContentPane().add(splitPane);
			
			
			// Roots of app type 106 on clients reported as version 10 or newer get an extra
			// wrapping panel; other roots go straight into the split pane.
			if (this.rootNode.getEntity() != null 
					&& ClientsUtil.getInstance(getContext()).is10OrMoreRecentClient(this.rootNode.getEntity().getClientId())
					&& (this.rootNode instanceof FsBrowseBackupSetNode && ((FsBrowseBackupSetNode)this.rootNode).getAppTypeId() == 106
					|| this.rootNode instanceof CommNetBrowseTreeNode && ((CommNetBrowseTreeNode)this.rootNode).getAppTypeId() == 106
					|| this.rootNode instanceof BrowseAppTypeNode && ((BrowseAppTypeNode)this.rootNode).getEntity().getApplicationId()== 106)) {
			
				JPanel pathPanel = new JPanel(new BorderLayout());
				pathPanel.add(panel, BorderLayout.CENTER);
				
				splitPane.add(pathPanel);
				
			} else {
				splitPane.add(panel);
			}
			
			// sizeFlag 1 marks roots whose app type shows size distributions, which makes the
			// chart eligible even when the root has no browse chart.
			int sizeFlag = 0;
			if (this.rootNode instanceof FsBrowseBackupSetNode && GUIMessage.showSizeDistributions(((FsBrowseBackupSetNode)this.rootNode).getAppTypeId())
					|| this.rootNode instanceof CommNetBrowseTreeNode && GUIMessage.showSizeDistributions(((CommNetBrowseTreeNode)this.rootNode).getAppTypeId())
					|| this.rootNode instanceof BrowseAppTypeNode && GUIMessage.showSizeDistributions(((BrowseAppTypeNode)this.rootNode).getEntity().getApplicationId())) {
				sizeFlag = 1;
			}
			
			 
			
			// The chart panel from the first build is reused; when featureClosed has nulled it, a
			// new one is made with the same slice handler.
			if (!RuntimeContext.instance().isEndUserEnabled() && (Utilities.isBrowsePieChartEnabled(this.rootNode))
					&& (this.rootNode.isEnableBrowseChart() || sizeFlag != 0)) {
				if (chartPanel != null) {
		    		splitPane.add(chartPanel);
		    	} else {
		    		// A chart slice click selects its node in the tree: the event source is the
		    		// node, its parent path is expanded so the node is visible, then the node
		    		// becomes the selection.
		    		splitPane.add(chartPanel = new BrowseChartPanel(new ActionListener() { 
		    			public void actionPerformed(ActionEvent e) {
		    				CommNetTreeNode pageNode = (CommNetTreeNode)e.getSource();
		    				TreePath path = new TreePath(explorer.getPathToRootOnly(pageNode));
		    				explorer.getTree().getTree().expandPath(path.getParentPath());
		    				explorer.getTree().getTree().setSelectionPath(path);
		    			}
		    		}));
		    	}
				splitPane.setDragResizable(true);
				splitPane.setOneTouchExpandable(true);
				chartPanel.setPreferredSize(new Dimension(300, 300));
	    	} 
        
			// Adding these components to the new panel takes them out of the old, discarded panel,
			// as Swing allows a component only one parent.
			panel.add(explorer, BorderLayout.CENTER);
			panel.add(currentSelectionPanel, BorderLayout.NORTH);
			currentSelectionPanel.add(currentSelected,BorderLayout.WEST);
			panel.add(bottemPanel, BorderLayout.SOUTH);
			return;
		}
		
		isBrowse = true;
		context = rootNode.getContext();
		this.isClone = isClone;
		// False when the tree's root is not a ClientRootNode2.
		isFSLiveSync = rootNode.getRoot() instanceof ClientRootNode2? ((ClientRootNode2)rootNode.getRoot()).isFSLiveSync(): false;
		
		getContentPane().setLayout(new BorderLayout());
		JPanel panel = new JPanel(new BorderLayout());
		final JideSplitPane splitPane = new JideSplitPane(JideSplitPane.VERTICAL_SPLIT);
		getContentPane().add(splitPane);
		// End-user mode narrows the root past single-child levels, once per frame.
		if (RuntimeContext.instance().isEndUserEnabled() && !rootCreated ) {
			this.rootNode = createRootNodeForAddin(rootNode);
			rootCreated=true;
		} else {
			this.rootNode = rootNode;
		}
		
		// Roots of app type 106 on clients reported as version 10 or newer get an extra wrapping
		// panel; other roots go straight into the split pane.
		if (this.rootNode.getEntity() != null 
				&& ClientsUtil.getInstance(getContext()).is10OrMoreRecentClient(this.rootNode.getEntity().getClientId())
				&& (this.rootNode instanceof FsBrowseBackupSetNode && ((FsBrowseBackupSetNode)this.rootNode).getAppTypeId() == 106
				|| this.rootNode instanceof CommNetBrowseTreeNode && ((CommNetBrowseTreeNode)this.rootNode).getAppTypeId() == 106
				|| this.rootNode instanceof BrowseAppTypeNode && ((BrowseAppTypeNode)this.rootNode).getEntity().getApplicationId()== 106)) {
		
			JPanel pathPanel = new JPanel(new BorderLayout());
			pathPanel.add(panel, BorderLayout.CENTER);
			
			splitPane.add(pathPanel);
			
		} else {
			splitPane.add(panel);
		}
		
		// sizeFlag 1 marks roots whose app type shows size distributions, which makes the chart
		// and the pie toggle eligible below.
		int sizeFlag = 0;
		if (this.rootNode instanceof FsBrowseBackupSetNode && GUIMessage.showSizeDistributions(((FsBrowseBackupSetNode)this.rootNode).getAppTypeId())
				|| this.rootNode instanceof CommNetBrowseTreeNode && GUIMessage.showSizeDistributions(((CommNetBrowseTreeNode)this.rootNode).getAppTypeId())
				|| this.rootNode instanceof BrowseAppTypeNode && GUIMessage.showSizeDistributions(((BrowseAppTypeNode)this.rootNode).getEntity().getApplicationId())) {
			sizeFlag = 1;
		}
		
		//for live browse instance recovery
		if(this.rootNode instanceof CVSqlBrowseInstanceNode) {
			((CVSqlBrowseInstanceNode)this.rootNode).setIsInstanceRecovery(((ClientRootNode2)this.rootNode.getRoot()).isInstanceRecoveryForSqlSet());
		}
		
		// The chart is added outside end-user mode, for roots that allow pie charts, not in live
		// sync, and only for chart-enabled or size-distribution roots.
		if (!RuntimeContext.instance().isEndUserEnabled() && (Utilities.isBrowsePieChartEnabled(this.rootNode))
				&& !isFSLiveSync &&
				(this.rootNode.isEnableBrowseChart() || sizeFlag != 0)) {
    		splitPane.add(chartPanel = new BrowseChartPanel(new ActionListener() { 
    			public void actionPerformed(ActionEvent e) {
    				CommNetTreeNode pageNode = (CommNetTreeNode)e.getSource();
    				TreePath path = new TreePath(explorer.getPathToRootOnly(pageNode));
    				explorer.getTree().getTree().expandPath(path.getParentPath());
    				explorer.getTree().getTree().setSelectionPath(path);
    			}
    		}));
    		splitPane.setOneTouchExpandable(true);
			chartPanel.setPreferredSize(new Dimension(300, 300));
    	} 
		
		// Starts the view with no browse GUID on the root node.
		this.rootNode.setBrowseGUID(null);
		
		
		bottemPanel = new JPanel(new BorderLayout());
		
        this.setFrameIcon(ImageManager.getInstance().getIcon("dataBrowserIcon12"));
       
        // The cast below needs the tree's root to be a ClientRootNode2; registering this frame and
        // the time zone lets the node tree call back into this browser.
        dateFormat.setTimeZone(tZ);
        ((ClientRootNode2)this.rootNode.getRoot()).setBrowser(this);
        ((ClientRootNode2)this.rootNode.getRoot()).setTimeZone(tZ);
        
        // Snapshot browses of file-system backup sets (not app type 1000, no chart, not subclient
        // or archive nodes), MySQL instances and paged backup sets root the explorer at the parent
        // node; all other roots are shown directly.
        if (showSnapBrowse
        		&& this.rootNode instanceof FsBrowseBackupSetNode && 
        		((FsBrowseBackupSetNode)this.rootNode).getAppTypeId() != 1000 
        		&& !this.rootNode.isEnableBrowseChart()
        		&& !(this.rootNode instanceof SubclientBrowseBackupSetNode)
        		&& !(this.rootNode instanceof DBArchiveBrowseNode)) {
        	explorer = new JBrowseBExplorer((CommNetTreeNode)this.rootNode.getParent(), this);
        } else if (this.rootNode instanceof  MySqlBrowseInstanceNode) {
        	explorer = new JBrowseBExplorer((CommNetTreeNode)this.rootNode.getParent(), this);
        }
        else if (this.rootNode instanceof PagedFsBrowseBackupSetNode) {
			explorer = new JBrowseBExplorer((CommNetTreeNode)this.rootNode.getParent(), this);
        } else {
        	explorer = new JBrowseBExplorer(this.rootNode, this);
        }
        // Must follow the explorer's creation, because expandNode returns early while explorer is
        // null.
        expandAndSelectDefault();
       
		// Single-interval selection in the table; updateBrowseChart narrows it to single selection
		// when the chart is shown.
		explorer.setTableSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		setTableMenuHandler(explorer.getTable());
		explorer.getTable().setGroupingSupported(false);
		
		// Installs tree search with the two TreeFindAction variants, selected by their boolean
		// argument.
		FindAction.install(explorer.getTree().getTree(), 
				new Action[] {
						new TreeFindAction(true),
						new TreeFindAction(false),						
				});
        explore.addActionListener(this);
        changeTime.addActionListener(this);
        restore.addActionListener(this);       
        restoreAll.setIcon(ImageManager.getInstance().getIcon("dataBrowserTaskMenuRestoreIcon"));
        restoreAll.addActionListener(this);
        // The node selected right after construction seeds the task menu through its popup
        // strings.
        final CommNetTreeNode node = explorer.getSelectedNode();
        setMenuState(node.getPopupStrings());
        
        topPanel = new JPanel(new BorderLayout());
	   	currentSelectionPanel = new JPanel(new BorderLayout());
	   	progressBarPanel = new JPanel(new BorderLayout());
        
	   	
	   //global list view(flat view)
  	        
        flatViewBtn.setToolTipText(InternalFrameStringBank.FlatView.getI18n());
        flatViewBtn.setPreferredSize(new Dimension(26,26));
        // Rebuilds as the flat result table, passing the last raw selected path as window
        // identifier; isBrowse is cleared again after createResultTable returns.
        flatViewBtn.addActionListener(new ActionListener(){
    	        	public void actionPerformed(ActionEvent e) {
    	        		getContentPane().removeAll();
    	        		createResultTable(rootNode, refTime, fromTime, tZ, showSnapBrowse, isClone, currentSelectedPath, oldSearchInput);	
    	        		getContentPane().validate();
    	        		isBrowse = false;
    	        	}
    	    }); 

    
		JPanel messagePanel = new JPanel(new GridBagLayout());
		
		message = new JSTextArea();
		message.setLineWrap(true);
		message.setWrapStyleWord(true);
		message.setEditable(false);
		
		progress = new JSLabel();
		warningLabel = new JSLabel();
		
		progressBar = new CVProgressBar();
        progressBar.setIndeterminate(true);
        progressBar.setVisible(false);
        
        progress.setHorizontalAlignment(JSLabel.RIGHT);
        
         
        currentSelectionPanel.add(currentSelected,BorderLayout.LINE_START);
        flatViewBtn.setButtonStyle(JideButton.TOOLBOX_STYLE);
        bpanel.add(flatViewBtn);
        
        // Live-sync views leave out the view-mode buttons and give the selection bar a fixed
        // height of 26 pixels.
        if(isFSLiveSync) {
        	currentSelectionPanel.setPreferredSize(new Dimension(currentSelectionPanel.getWidth(), 26));
        } else {
        	currentSelectionPanel.add(bpanel,BorderLayout.EAST);
        }
        
		progressBarPanel.add(warningLabel,BorderLayout.LINE_START);
        progressBarPanel.add(progress,BorderLayout.LINE_END);
		
        pPanel = new JPanel(new BorderLayout());
        pPanel.add(progressBar,BorderLayout.EAST);
        
        progressBarPanel.add(pPanel,BorderLayout.SOUTH);
		LayoutUtils.addRow(messagePanel, new JComponent[] {message}, 0, true, 0);
		
		topPanel.add(currentSelectionPanel,BorderLayout.NORTH);
	    topPanel.add(progressBarPanel,BorderLayout.CENTER);
	    
	    panel.add(topPanel, BorderLayout.NORTH);
		panel.add(explorer, BorderLayout.CENTER);		
		panel.add(bottemPanel, BorderLayout.SOUTH);
		
		dumpPanel = new JPanel();
		bottemPanel.add(dumpPanel, BorderLayout.SOUTH);
		bottemPanel.add(messagePanel, BorderLayout.NORTH);
		
		message.setBackground(messagePanel.getParent().getBackground());
		progress.setBackground(messagePanel.getParent().getBackground());
		
		// SQL instance roots take their granular type, system-database and deleted-item options
		// from the client root before the buttons are chosen.
		if (this.rootNode instanceof CVSqlBrowseInstanceNode) {
			((CVSqlBrowseInstanceNode)this.rootNode).setGranularBrowse(((ClientRootNode2)this.rootNode.getRoot()).getSQLGranularBrowseType());
			((CVSqlBrowseInstanceNode)this.rootNode).setIncludeSqlSystemDatabases(((ClientRootNode2)this.rootNode.getRoot()).isIncludeSqlSystemDatabasesSet());
			((CVSqlBrowseInstanceNode)this.rootNode).setShowDeletedItems(((ClientRootNode2)this.rootNode.getRoot()).isShowDeletedItemsSet());
		}
		
		// True for SQL instance roots in granular browse that are neither Analysis Services nor
		// Azure instances; such views omit Recover All Selected and show the granular button.
		boolean isSQLGranBrowse = this.rootNode instanceof CVSqlBrowseInstanceNode && ((CVSqlBrowseInstanceNode)this.rootNode).isGranularBrowse() && !((CVSqlBrowseInstanceNode)this.rootNode).getInstanceData().isSqlAnalysiServer() && !((CVSqlBrowseInstanceNode)this.rootNode).getInstanceData().isSqlAzureInstance();
		dumpPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 7, 5));
		
		// Added hidden; setEnableRecoverADObjects reveals it when a node asks for it.
		dumpPanel.add(btnRecoverADObjects);
		setEnableRecoverADObjects(false);
		btnRecoverADObjects.addActionListener(new ActionListener()	{
				public void actionPerformed(ActionEvent e)
				{
					restoreGrannular();
				}
			});
		// Recover All Selected is left out for chart-enabled roots, SQL granular browse and live
		// sync.
		if (!this.rootNode.isEnableBrowseChart() && !isSQLGranBrowse && !isFSLiveSync) {
			dumpPanel.add(btnRecoverSelected);
			if(this.rootNode instanceof XdbBrowseIndexNode) {
				if(Utilities.isXchangeGrannularRecoveryEnabled()){
					btnRecoverSelected.setText(StringBank.RECOVER_DATABASE.getI18n());	
				}
			}
		}
		// App types 81 and 78 relabel the granular button.
		if (this.rootNode.getEntity().getApplicationId() == 81 || this.rootNode.getEntity().getApplicationId() == 78) {
			btnRecoverGrannular.setText(StringBank.RestoreGranularDots.getI18n());
		}
		
		// Farm find is on when its global flag is set, the root is a SharePoint DB app-type node
		// of app type 78, the client passes is110OrMoreRecentClient and a node is selected.
		boolean isSP_FarmEnabled = Utilities.isFindForFarmEnabled() && this.rootNode instanceof SharePointDBBrowseAppTypeNode && this.rootNode.getClientNode()!=null  && this.rootNode.getClientNode().is110OrMoreRecentClient() && this.rootNode.getEntity().getApplicationId() == 78 && node!=null; 
		
		// The granular button appears for SQL granular browse, for app type 53 on clients passing
		// is110OrMoreRecentClient with Exchange granular recovery on and a root other than a
		// mining root, and for SharePoint farm find.
		if (isSQLGranBrowse || this.rootNode.getClientNode()!=null  && this.rootNode.getClientNode().is110OrMoreRecentClient() && this.rootNode.getEntity().getApplicationId() == 53 && Utilities.isXchangeGrannularRecoveryEnabled() && !(this.rootNode instanceof XdbMiningRootNode) || isSP_FarmEnabled) {
			dumpPanel.add(btnRecoverGrannular);
		}
		
		if (isSP_FarmEnabled) {
			dumpPanel.add(btnListRPs);
		}
		
		
		
		// Media prediction in the explorer is offered outside LittleQ OEM and end-user mode; the
		// checks below remove it for Oracle, SAP, DB2, unsupported types, live browse and
		// block-level browses.
		if (!OEMType.isLittleQOem() && !RuntimeContext.instance().isEndUserEnabled()) {
        	
	        predictMdeiaBtn = new JButton(new CTEAction(PREDICT_MEDIA, this));
	        dumpPanel.add(predictMdeiaBtn);
	        predictMdeiaBtn.setEnabled(false);
	        
	        if (rootNode instanceof OBrowseAppTypeNode && GUIMessage.isOracleAppType(((OBrowseAppTypeNode)rootNode).getId())) {
	        	dumpPanel.remove(predictMdeiaBtn);
	        }
	        
	        if (rootNode instanceof OBrowseInstanceNode) {
	        	OBrowseInstanceNode tempNode = (OBrowseInstanceNode)rootNode;
	        	if (GUIMessage.isOracleAppType(tempNode.getAppTypeId())
	        			|| GUIMessage.isSAPApptype(tempNode.getAppTypeId())) {
	        		dumpPanel.remove(predictMdeiaBtn);
	        	}
	        }
	        if (rootNode instanceof OracleTableBrowseInstanceNode) {
	        	OracleTableBrowseInstanceNode tempNode = (OracleTableBrowseInstanceNode)rootNode;
	        	if (GUIMessage.isOracleAppType(tempNode.getAppTypeId())
	        			|| GUIMessage.isSAPApptype(tempNode.getAppTypeId())) {
	        		dumpPanel.remove(predictMdeiaBtn);
	        	}
	        }
	        
	        if (rootNode instanceof DB2BrowseBackupSetNode
	        		&& GUIMessage.isDB2AppType(((DB2BrowseBackupSetNode)rootNode).getAppTypeId())) {
	        	dumpPanel.remove(predictMdeiaBtn);
	        }
	        
	        if (rootNode instanceof DB2BrowseAppTypeNode && GUIMessage.isDB2AppType(((OBrowseAppTypeNode)rootNode).getId())) {
	        	dumpPanel.remove(predictMdeiaBtn);
	        }
	        
	        // For AbstractBrowseNode roots the button stays only for file-system-like or
	        // cloud-connector types outside the not-supported group, or for chart-enabled roots;
	        // && binds before the trailing ||, so a chart-enabled root keeps it whatever its type.
	        if (rootNode instanceof AbstractBrowseNode) {
	        	AbstractBrowseNode tempNode = (AbstractBrowseNode)rootNode;
	        	if ((GUIMessage.isFileSystemLikeIDA(tempNode.getAppTypeId())
	        			|| GUIMessage.isCloudConnectorAppType(tempNode.getAppTypeId()))
	        			&& !AppTypes.APPGRP_LIST_MEDIA_NOT_SUPPORTED.isIdExists(tempNode.getAppTypeId())
	        			|| this.rootNode.isEnableBrowseChart()) {
					predictMdeiaBtn.setEnabled(true);
				} else {
					dumpPanel.remove(predictMdeiaBtn);
				}
			}
			
			// Clone mode keeps the button disabled whatever was decided above.
			if (isClone) {
				predictMdeiaBtn.setEnabled(false);
			}
			
			// These flags default to false when the tree's root is not a ClientRootNode2.
			boolean isLiveBrowse = false;
			boolean isFSBlockLevel = false;
			boolean isVolumeLevel = false;
			if (this.rootNode.getRoot() instanceof ClientRootNode2) {
				ClientRootNode2 clientRootNode0 = (ClientRootNode2)this.rootNode.getRoot();
				isLiveBrowse = clientRootNode0.getLiveBrowse();
				isFSBlockLevel = clientRootNode0.isFSBlockLevelSubclient();
				isVolumeLevel = clientRootNode0.isVolumeLevelBrowse();
			}
			
			// Live sync, live browse and block-level subclients without volume-level browse remove
			// the button.
			if (isFSLiveSync || isLiveBrowse || (isFSBlockLevel && !isVolumeLevel)) {
				dumpPanel.remove(predictMdeiaBtn);
			}
			
        }
		
        // Removes the first existing listener before adding the restore handler, so a build that
        // reuses the button does not start two restores per click.
        if (btnRecoverSelected.getActionListeners().length > 0) {
        	btnRecoverSelected.removeActionListener(btnRecoverSelected.getActionListeners()[0]);
        }
        
        
        
        // Clears isSPMigrate so a plain recover is not treated as an on-premise migration left
        // over from an earlier click.
        btnRecoverSelected.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		isSPMigrate = false; 
        		restoreActionInNewThread();
        	}
        });
        
        if (btnRecoverGrannular.getActionListeners().length > 0) {
        	btnRecoverGrannular.removeActionListener(btnRecoverSelected.getActionListeners()[0]);
        }
        btnRecoverGrannular.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		restoreGrannular();
        	}
        });
        
        btnListRPs.addActionListener(new ActionListener() { 
        	public void actionPerformed(ActionEvent e) {
        		listRecoveryPoints();
        	}
        });
        
        btnMigrateOnPremise.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		
        		isSPMigrate = true; 
        		restoreActionInNewThread();
			}
        });
        
		
		// New Browse is left out for chart-enabled roots and live sync.
		if (!this.rootNode.isEnableBrowseChart() && !isFSLiveSync) {
			dumpPanel.add(btnNewBrowse);
	    }
        
        
        // The pie toggle is wired only outside end-user mode, for roots with size distributions
        // and no browse chart that allow pie charts; the chart then starts hidden with one-touch
        // expansion off until the toggle shows it.
        if (!RuntimeContext.instance().isEndUserEnabled() && !this.rootNode.isEnableBrowseChart() && sizeFlag != 0
				&& (Utilities.isBrowsePieChartEnabled(this.rootNode))) { 
        	browsePieBtn.addActionListener(new ActionListener() {
    			public void actionPerformed(ActionEvent e) {
    				TableModel model =  explorer.getTable().getModel();
    				updateBrowseChart(model, splitPane);
    			}
    		});
        	
        	
        	// When the grandparent is a ClientRootNode2 with extended option 88, the pie toggle is
        	// not added to the toolbar; otherwise it is added first in bpanel unless live sync is
        	// on.
        	if( (this.rootNode.getParent() != null) 
    				&& (this.rootNode.getParent().getParent() != null) 
    				&& (this.rootNode.getParent().getParent() instanceof ClientRootNode2)  
    				&& ( ( (ClientRootNode2) this.rootNode.getParent().getParent()).getExtendedOptions().isExtendedOptionExists( 88 ) ) 
    		){
        		

        	} else {
        		if (!isFSLiveSync) {
            		browsePieBtn.setPreferredSize(new Dimension(26,26));
    		        browsePieBtn.setButtonStyle(JideButton.TOOLBOX_STYLE);
    		        browsePieBtn.setToolTipText(InternalFrameStringBank.Browse_Pie_Chart.getI18n());
    		        bpanel.add(browsePieBtn,0);
            	}

        	}
        	
        	// The chart stays hidden until the toggle is selected.
        	if (chartPanel != null) {
        		chartPanel.setVisible(false);
        	}
        	
        	splitPane.setOneTouchExpandable(false);
        }
        
        // Adds this frame as listener only once, since the button is a field that survives
        // rebuilds.
        if (btnNewBrowse.getActionListeners().length == 0) {
        	btnNewBrowse.addActionListener(this);
        }
        
        //Hide browse button for the DR backup set
        if(this.rootNode instanceof FsBrowseBackupSetNode 
        		&& ( (FsBrowseBackupSetNode)this.rootNode).getAppTypeId()==1000 
        ) {
        	// The backup set of app type 1000 gets a fixed user object and loses New Browse.
        	this.rootNode.setUserObject("DR-Backupset");
        	dumpPanel.remove(btnNewBrowse);
        }
        
        // SQL granular browse has no New Browse.
        if (this.rootNode instanceof CVSqlBrowseInstanceNode && ((CVSqlBrowseInstanceNode)this.rootNode).isGranularBrowse()) {
        	dumpPanel.remove(btnNewBrowse);
        }
        
        if (browsePieBtn != null) {
	        // AD backup sets of app type 41 hide the pie toggle; every other root shows it.
	        if (this.rootNode instanceof ADFsBrowseBackupSetNode && ((ADFsBrowseBackupSetNode)this.rootNode).getAppTypeId()==41) {
	        	browsePieBtn.setVisible(false);
	        } else {
	        	browsePieBtn.setVisible(true);
	        }
        }
        // Gives the base frame a tree browser over the explorer's tree with bookmarks turned off.
        CommTreeBrowser tmpBrowser = new CommTreeBrowser(this.getContext(),explorer.getTree().getTree());
        tmpBrowser.setSupportsBookMark(false);
		setBrowser(tmpBrowser);
        
		btnRecoverSelected.setMnemonic('R');
		// The second call replaces the first, so New Browse ends up with mnemonic L.
		btnNewBrowse.setMnemonic('B');
		btnNewBrowse.setMnemonic('L');
        changeTime.setActionCommand(StringBank.NEW_BROWSE.getI18n());
        restore.setActionCommand(StringBank.RESTORE_CURRENT_SELECTED.getI18n());
        restoreAll.setActionCommand(StringBank.RESTORE_ALL_SELECTED.getI18n());
        btnRecoverSelected.setActionCommand(StringBank.RESTORE_ALL_SELECTED.getI18n());
        btnNewBrowse.setActionCommand(StringBank.NEW_BROWSE.getI18n());
        
        //clone checking
        if (isClone) {
        	// SQL instance clones use the Instant Clone label and command; other clones use
        	// CREATE_CLONE.
        	if (rootNode instanceof CVSqlBrowseInstanceNode) {
        		restoreAll.setText(JobmanagerStringBank.Instant_Clone.getI18n());
        		restoreAll.setActionCommand(JobmanagerStringBank.Instant_Clone.getI18n());
        		btnRecoverSelected.setText(JobmanagerStringBank.Instant_Clone.getI18n());
        		btnRecoverSelected.setActionCommand(JobmanagerStringBank.Instant_Clone.getI18n());
			} else {
	        	restoreAll.setText(StringBank.CREATE_CLONE.getI18n());
	            restoreAll.setActionCommand(StringBank.CREATE_CLONE.getI18n());
	            btnRecoverSelected.setText(StringBank.CREATE_CLONE.getI18n());
	            btnRecoverSelected.setActionCommand(StringBank.CREATE_CLONE.getI18n());
			}
		}  
        
        // Runs after the clone relabeling, so a copy-to frame shows Copy All Selected even when
        // isClone is also set.
        if( isCopyToOperation ){
        	restoreAll.setText(StringBank.Copy_All_Selected.getI18n());
            restoreAll.setActionCommand(StringBank.Copy_All_Selected.getI18n());
            btnRecoverSelected.setText(StringBank.Copy_All_Selected.getI18n());
            btnRecoverSelected.setActionCommand(StringBank.Copy_All_Selected.getI18n());
        }
        
        
        // Points the shared location bar at this frame's tree.
        LocationBar.instance().setTree(explorer.getTree().getTree(), false);

        explorer.getTable().getTable().addKeyListener(new KeyAdapter(){
        	public void keyPressed(KeyEvent e) {
        		// Key code 10 is Enter; it toggles the restore check of the node that is currently
        		// selected.
        		if ((e.getKeyCode() == 10) && explorer.getSelectedNode() instanceof CommNetBrowseTreeNode) {
        			((CommNetBrowseTreeNode)explorer.getSelectedNode()).toggleRestoreCheck();
        		}
				// Passes the key on after toggling, so other key handling still runs.
				super.keyPressed(e);
			}

		});
        
        
        // End-user mode adds an optional erase-data button plus help and about buttons at the
        // right of the bottom panel.
        if(RuntimeContext.instance().isEndUserEnabled()){
			final CVHelp helper = new CVHelp(this);
			helper.createHelpBroker(null);
			
			if(!CX.ConsoleParams.hideEraseData)
				dumpPanel.add(new JButton(new CTEAction(ERASE_DATA, this)));
		    JPanel panel3 = new JPanel();
			JButton help = new JButton(new CTEAction(StringBank.HELP.getI18n()){
			    public void actionPerformed(ActionEvent e){
			    	if(helper.getHelpBroker()==null || helper.getCurrentID()==null || helper.getCurrentID().equals(""))
			    	{
			    		helper.createHelpBroker(Utilities.MAINHELPMODULE);
			    		// The help id is the fixed help prefix joined with DataBrowser, then an
			    		// underscore and ADDIN_PREFIX.
			    		String helpString = "english-en-us-main-nt-NO_TOCHEADINGS.txt-"+DataBrowser.class.getSimpleName();
			    		String actualCurrentID = helpString +"_" + StringBank.ADDIN_PREFIX; 
			    		Object args[]={ "Actual help link : "+actualCurrentID};
			    		Logger.instance().println(args);
			    		helper.setCurrentID(actualCurrentID);
			    	}
			    	helper.displayHelp();			    	
			    }
			});		

			JButton about = new JButton(new CTEAction(InternalFrameStringBank.About.getI18n()){
			    public void actionPerformed(ActionEvent e){
			    	new AboutDialog2().setVisible(true);
			    }
			});
			panel3.add(help);			
			panel3.add(about);
			bottemPanel.add(panel3, BorderLayout.EAST);
		}
        
        // If the user last left the chart on, doClick selects the toggle and fires its listener,
        // which calls updateBrowseChart with the table model and shows the chart.
        if (browsePieBtn != null && chartPanel != null && !isFSLiveSync) {
        	browsePieBtn.setEnabled(true);
        	if(UserPreferences.instance().showBrowsePieChart()){
        		browsePieBtn.doClick();
        	}
        }
	}

	/**
	 * Follows the first child from the tree model's root down to a leaf and expands that leaf;
	 * does nothing in flat view.
	 */
	public void expandFirstPath() {
	    if (isBrowse) {
		TreeNode root = (TreeNode)explorer.getTree().getTree().getModel().getRoot();
		while (root.getChildCount() > 0) {
		    root = root.getChildAt(0);		  
		}
		expandNode((CommNetTreeNode)root);
	    }
    }


    /**
     * Releases the node tree and the explorer; afterwards rootNode and explore are null, so this
     * must be the frame's last use.
     */
    public void clearup(){
		super.clearup();
		((CommNetTreeNode)rootNode.getRoot()).nodeCleanup();
		explorer.clearup();
		rootNode = null;
		explore = null;
	}

	public int getApplicationType() {
		return m_applicationType;
	}

	public void setApplicationType(int type) {
		m_applicationType = type;
	}

	/**
	 * Replaces the root without rebuilding the frame. The explorer observes the new tree root; in
	 * end-user mode the root is narrowed first, file-system backup sets and children of app-type
	 * nodes are shown from their parent, and other roots are shown directly. Outside end-user mode
	 * the menu bar and location bar are pointed at the tree.
	 */
	public void setRoot(CommNetTreeNode rootNode, GregorianCalendar refTime
	       ,GregorianCalendar fromTime, SimpleTimeZone tZ) {
	    this.rootNode = rootNode;
        if(explorer!=null) {
        	((CommNetTreeRootNode) this.rootNode.getRoot()).addObserver(explorer);
        }
        dateFormat.setTimeZone(tZ);

        // Unlike the builds, this narrows the root on every call regardless of rootCreated.
        if (RuntimeContext.instance().isEndUserEnabled()) {
			this.rootNode = createRootNodeForAddin(this.rootNode);
			this.rootNode.setBrowseGUID(null);
			
			if(explorer != null){
				explorer.setRootNode(this.rootNode);
			}
		} else if((this.rootNode instanceof FsBrowseBackupSetNode || this.rootNode.getParent() instanceof BrowseAppTypeNode) && explorer != null ){
	    	explorer.setRootNode((CommNetTreeNode)this.rootNode.getParent());
	    }else{
		    this.rootNode.setBrowseGUID(null);
		    if(explorer!=null)
		    	explorer.setRootNode(this.rootNode);
	    }
	    
	    expandAndSelectDefault();
	    
        ((ClientRootNode2) this.rootNode.getRoot()).setBrowser(this);
        ((ClientRootNode2) this.rootNode.getRoot()).setTimeZone(tZ);

	    if (!RuntimeContext.instance().isEndUserEnabled() && explorer != null) {
		    MainMenuBar.instance(rootNode).setTree(explorer.getTree().getTree());
		    LocationBar.instance().setTree(explorer.getTree().getTree(), false);
	    }
	    // Schedules a repaint within 100 milliseconds so the new tree shows.
	    repaint(100L);
	}

	/**
	 * Descends through single-child nodes, stopping right after stepping into the first
	 * AbstractBrowseNode child, then goes one level further if that node has one child and a
	 * source path of a backslash, a slash or \MB. Example: root has one child A, A has one child B
	 * that is an AbstractBrowseNode; the loop moves to A, then to B and stops. If B's path is /
	 * and B has one child C, C is returned.
	 */
	private CommNetTreeNode createRootNodeForAddin(CommNetTreeNode oldRootNode) {
		boolean isOneChildOnly = false;
		CommNetTreeNode newNode = oldRootNode;
		while(!isOneChildOnly && newNode.getChildCount()==1) {
			if(newNode.getChildAt(0) instanceof AbstractBrowseNode)
				isOneChildOnly = true;
			newNode = (CommNetTreeNode)newNode.getChildAt(0);
		}
		String rootName = newNode.getSourcePath()!= null?newNode.getSourcePath():"";
		if(newNode.getChildCount()==1 && 
				(rootName.equals("\\") || rootName.equals("/") || rootName.equals("\\MB"))) {
			newNode = (CommNetTreeNode)newNode.getChildAt(0);
		}
		return newNode;
	}

	/**
	 * Dispatches by action command: New Browse re-enables recovery and runs changeTimeAction on
	 * the shared pool, erase data runs actionSelectiveDelete there, predict media opens one of
	 * three media prediction flows, and any other command in browse mode goes to the selected
	 * node's menuAction.
	 */
	public void actionPerformed(ActionEvent e) {
	    String actionCommand = e.getActionCommand();
	    if(actionCommand.equals(StringBank.NEW_BROWSE.getI18n()) && isBrowse) {	
	    	ThreadPoolManager.runJobInSharedInstance( new Runnable(){
			    public void run(){	
			    	btnRecoverSelected.setEnabled(true);
			    	changeTimeAction();
			    }
			});
	    }
	    else if( actionCommand==ERASE_DATA )
	    	ThreadPoolManager.runJobInSharedInstance( new Runnable(){
			    public void run()
			    {
			    	actionSelectiveDelete();
			    }
			});
	    else if( actionCommand==PREDICT_MEDIA )
	    {
	    	JDialog parent = null;
			if( !isBrowse )
				return;
			
			RestoreBrowseRequest rbr;
			AbstractBrowseNode node;
	       	// With a multi-selection the first selected node supplies both the restore request and
	       	// the node; the selection must be an AbstractBrowseNode or the cast throws.
	       	if (explorer.getSelectedNode() instanceof JBrowseBExplorer.MulSelActionNode) {
	       		rbr = ((AbstractBrowseNode)( explorer.getSelectedNodes() ).get(0)).getRestoreRequest();
	       		node = ((AbstractBrowseNode)( explorer.getSelectedNodes() ).get(0));
	       		
			} else {
				rbr = ((AbstractBrowseNode)explorer.getSelectedNode()).getRestoreRequest();
				node = ((AbstractBrowseNode)explorer.getSelectedNode());
			}
			// Nodes that browse for list media send a browse request to the prediction dialog.
			// Otherwise the newer scheduler creates a task and submits it after the task dialog
			// returns OK, and the old scheduler asks for precise media with the enclosing dialog,
			// if any, as parent. Each path returns early when the restore request has no source
			// paths.
			if( node.isBrowseRequesForListMedia() )
	       	{
				if( rbr.getSourcePath().size()==0 )
					return;
				BrowseRequest browseRequest = node.getBrowseRequestForListMedia(false);
				MediaPredictionTaskUtil.openMediaPredictionDialog(getContext(), browseRequest );
	       	}
			else if( !UserPreferences.instance().isOldRestoreScheduler() )
			{
		    	if( rbr.getSourcePath().size()==0 )
					return;
		    	CVTask task = MediaPredictionTaskUtil.createTask( rbr );
		    	if( TaskDialog.showDialog(task) == TaskDialog.OK )
		    		MediaPredictionTaskUtil.submitTask(task);
			}
			else
			{
				if( rbr.getSourcePath().size()==0 )
					return;
				Window w = SwingUtilities.getWindowAncestor( predictMdeiaBtn );
				if( w instanceof JDialog )
					parent = (JDialog)w;
		     	MediaPredictionRequest.getPreciseMedia( parent, rbr );
			}
	    }
	    else if(isBrowse) {
	        explorer.getSelectedNode().menuAction(e.getActionCommand());
		}
	}
	
	/**
	 * Asks for confirmation, where any answer other than 0 cancels. It then collects the paths of
	 * the browse nodes under the current scope node and submits a selective deletion task for the
	 * client with an alert id and default retry options. An error is shown, and nothing is
	 * submitted, when no node is selected or the submit fails.
	 */
	void actionSelectiveDelete()
	{
		if( Utilities.showYesNoMessage( InternalFrameStringBank.treenode_ApplicationNode_key19.getI18n(), StringBank.ERASE_BACKUP_DATA_1.getI18n() ) != 0 )
			return;
		ClientRootNode2 crn = (ClientRootNode2)rootNode.getRoot();
		CommNetBrowseTreeNode selNode = crn.getCurrentScopeNode();
		Vector nodes = new Vector();
		if( selNode!=null )
			nodes = selNode.getBrowseNodesForEraseBackupData( nodes );
		if( selNode==null || nodes.size() == 0 )
		{
			Utilities.showErrorMessage( InternalFrameStringBank.Please_select_folder26files_first6.getI18n() );
			return;
		}
		SelectiveDeletionTaskItem task;
		int appType = m_applicationType;
		ArrayList data = new ArrayList();
		for( int i = 0 ; i < nodes.size() ; i++ )
		{
			CommNetBrowseTreeNode node = ((CommNetBrowseTreeNode)nodes.get(i));
			// Keeps the frame's app type when set; otherwise the first selected node with a
			// positive app type decides it.
			if( appType<=0 )
				appType = node.getAppTypeId();
			// One entry per node, in selection order; their count sets the array size below.
			data.add( node.getBackedupDataElement().getPath() ); 
		}
		String [] sDataArr = new String[data.size()];
		data.toArray(sDataArr);
        
        if(sDataArr == null)
			return;
	    // The task is built for the client root's id, with the client root's text as client name.
	    task = new SelectiveDeletionTaskItem( crn.getId(), appType, sDataArr );
	    task.setClientName( crn.toString() );
		ArchivePrunAction archivePrunAction=new ArchivePrunAction(getContext());
		task.setAlertId(archivePrunAction.getAlert().getAlertId());
		task.setJobRetryOptions( new JobDurationPanel.JobDurationObject() );

		try{
			task.selectiveDeletesubmit();
	
		}
		catch (MsgSelectiveDeletion.SelectiveDeletionFailedException e) {
			
			Utilities.showErrorMessage(e.getMessage());
			return;
		}
	}

	public void changeButtonText( String newText )
	{
	}

	/**
	 * Rebuilds the task menu. The fixed items are re-added in default states, with only New Browse
	 * enabled. Each popup string then either sets a fixed item's state through isFixedString or
	 * becomes a new item. A leading * marks a disabled entry, and one separator goes before the
	 * first new item; for example {"*Extra", "Other"} adds Extra disabled and Other enabled after
	 * one separator.
	 */
	public void setMenuState( String[] strings)
	{
	    explore.setEnabled(false);
	    changeTime.setEnabled(true);
	    restore.setEnabled(false);
	    restoreAll.setEnabled(false);
	    taskMenu.removeAll();

	    taskMenu.add(explore);
	    taskMenu.add(new JSeparator());
	    taskMenu.add(changeTime);
	    taskMenu.add(restore);
	    taskMenu.add(restoreAll);	    
	    // A null array leaves just the fixed items.
	    if (strings == null) return;
	    int separatorCount = 0;
	    for (int i=0; i < strings.length; i++) {
		String string = strings[i];
		if (string == null) continue;
		if (isFixedString(string))
		    continue;
		separatorCount++;
		if (separatorCount == 1) taskMenu.add(new JSeparator());
		boolean enableMenuItem = true;
		if (string.charAt(0) == '*') {
		    string = string.substring(1);
		    enableMenuItem = false;
		}
		JMenuItem item = new JMenuItem(string);
		item.setEnabled(enableMenuItem);
		item.addActionListener(new WRActionListener(this));
		taskMenu.add(item);
	    }
	}

	/**
	 * Returns true for empty strings and for texts that match a fixed item, setting that item
	 * enabled unless the text starts with *; any other text returns false so the caller adds it as
	 * a new item.
	 */
	private boolean isFixedString(String s) {
	    if (s.length() == 0) return true;
	    boolean status = true;
	    if (s.charAt(0) == '*') {
		s = s.substring(1);
		status = false;
	    }
	    if (s.equals( explore.getText()) ) {
		explore.setEnabled(status);	       
	    } else if (s.equals(StringBank.RESTORE_CURRENT_SELECTED.getI18n()) || s.equals( restore.getText() )) {
		restore.setEnabled(status);
	    } else if (s.equals(StringBank.RESTORE_ALL_SELECTED.getI18n()) || s.equals( restoreAll.getText() )) {
		restoreAll.setEnabled(status);
	    } else if (s.equals(StringBank.NEW_BROWSE.getI18n()) || s.equals( restoreAll.getText() )) {
			changeTime.setEnabled(status);
		}else return false;
	    return true;
 	}

	/**
	 * Disables the recover and migrate buttons on the calling thread. A new thread then publishes
	 * the clone, copy-to and migrate flags to ObjectCache, sets the clone flag on the client root,
	 * runs restoreAction and re-enables both buttons, so a second click cannot start another
	 * restore until the first returns.
	 */
	public void restoreActionInNewThread(){
		
        Thread t = new Thread() {
        	public void run()
        	{
        	
        		ObjectCache.put(CreateClone, isClone);
        		
        		if(rootNode!=null && rootNode.getRoot() instanceof ClientRootNode2){
        			((ClientRootNode2)rootNode.getRoot()).setIscreateClone(isClone);
        		}
        		
        		ObjectCache.put(isCopyToString, isCopyToOperation);
        		ObjectCache.put(SPMigrate, isSPMigrate);
        		restoreAction();
        		btnMigrateOnPremise.setEnabled(true);
        		btnRecoverSelected.setEnabled(true);
        		
        	}
        	};
        	
        	btnRecoverSelected.setEnabled(false);
        	btnMigrateOnPremise.setEnabled(false);
        	t.start();	
	}
	
	
	/**
	 * Mining roots run their own mining restore; any other root delegates to its client root's
	 * restoreAllAction.
	 */
	public void restoreAction() {
	    ClientRootNode2 clientRoot = (ClientRootNode2)rootNode.getRoot();
	    if( rootNode instanceof XdbMiningRootNode) {
	    	XdbMiningRootNode rootNode = ((XdbMiningRootNode) this.rootNode);
	    	rootNode.doMiningRestore();
	    }
	    else if( rootNode instanceof ADMiningRootNode ) {
	    	ADMiningRootNode rootNode = (ADMiningRootNode)this.rootNode;
	    	rootNode.doMiningRestore();
	    } else if( clientRoot != null )
		clientRoot.restoreAllAction();
	}
	
	/**
	 * Needs exactly one selected child of a SharePoint DB app-type root. Content-database nodes
	 * list their own recovery points, site collections defer to their parent, and any other object
	 * type shows the error. Roots of other types do nothing.
	 */
	public void listRecoveryPoints() {
		
		if(rootNode == null){
			return;
		}
		if (rootNode instanceof SharePointDBBrowseAppTypeNode) {
			SharePointDBBrowseAppTypeNode selectedAppNode = ((SharePointDBBrowseAppTypeNode) rootNode);
			Vector selcetedSQLItems = selectedAppNode.getSelectedChildren();

			if(selcetedSQLItems.isEmpty() || selcetedSQLItems.size() > 1 ){
				Utilities.showErrorMessage(InternalFrameStringBank.Sql_RP_Error.getI18n());
				return;
			}
			if(selcetedSQLItems.get(0) instanceof SharePointDBBrowseObjectTypeNode){
				SharePointDBBrowseObjectTypeNode selectedNode = ((SharePointDBBrowseObjectTypeNode)selcetedSQLItems.get(0));
				SharePointDBBrowseObjectTypeNode appNode = null;
				Vector<SharePointDBBrowseObjectTypeNode> objectVector;
				objectVector = selectedNode.getBrowseNodes(new Vector<SharePointDBBrowseObjectTypeNode>());
				// The first node returned by getBrowseNodes decides which object type is handled.
				appNode = objectVector.get(0);
				if(appNode.getMetaData().getObjectType() == SharePointMetaDataType.SPContentDatabase.getEnumValue()){
					appNode.listRps();

				} else if(appNode.getMetaData().getObjectType() == SharePointMetaDataType.SiteCollection.getEnumValue()){
					((SharePointDBBrowseObjectTypeNode)appNode.getParent()).listRps();
				} else {
					Utilities.showErrorMessage(InternalFrameStringBank.Sql_RP_Error.getI18n());
					return;
				}
			}


		}
	}
	
	/**
	 * Picks the granular recovery flow by root type. Exchange index roots open a media agent
	 * dialog that builds a mining tree, SharePoint and SQL roots delegate to their single selected
	 * child, and TTFs backup sets open an AD live browse dialog.
	 */
	public void restoreGrannular() {
		if (rootNode != null) {
			if (rootNode instanceof XdbBrowseIndexNode) {
				CommNetBrowseTreeNode selectedNode = explorer.getSelectedXdbNode();
				if( selectedNode == null ) {
					Utilities.showErrorMessage(TreenodeStringBank.Please_select_data_you_wish_to_recover6.getI18n());	
					return;
				}
				if (selectedNode != null && selectedNode.isXdbNode()) {
					AppMiningType appType = null;
					// Databases that do not support mining are refused; block backups use block
					// mining and others snap mining, and non-database selections leave appType
					// null.
					if (selectedNode instanceof XdbBrowseDatabaseNode) {
						if(!((XdbBrowseDatabaseNode)selectedNode).isMiningSupported()) {
							Utilities.showErrorMessage(DatabrowseStringBank.Mining_Not_Supported_Msg.getI18n());
							return;
						}
						if (((XdbBrowseDatabaseNode)selectedNode).getDbInfo().getBkpOpt() == ExchBackupOption.BLOCK_BKP) {
							appType= AppMiningType.APP_BLOCK_MINING;
						} else {
							appType = AppMiningType.APP_SNAP_MINING;
						}
					}
					final CommNetBrowseTreeNode finalSelectedNode = selectedNode;
					XdbLiveBrowseDialog liveBrowseDialog = new XdbLiveBrowseDialog (getContext(), rootNode, DatabrowseStringBank.Select_Media_Agent_For_RecovingMessages.getI18n(),false, appType) {

						// On OK this builds the mining root for the chosen media agent,
						// recovery-point flag and expiry date, and applies the dialog's page size
						// to its client root. It also gives the root the frame's subclient and
						// creates the first mining node under it before hiding the dialog.
						public void okButtonActionPerformed(ActionEvent e) {
							XdbMiningRootNode mRNode = new XdbMiningRootNode(getContext(), finalSelectedNode, getMediaAgentId(),getCreateRecoveryPointFlag(),getRpExpirationDate());
							int pageSize = getPageSize();
							ClientRootNode2 clientRoot = (ClientRootNode2)mRNode.getParent();
							clientRoot.setPageSize(pageSize);
							mRNode.setSubClientIdForBrowse(DataBrowser.this.subclientIdForBrowse.getId());
							CommNetTreeNode mNode = new XdbMiningNode(getContext(), mRNode,"", "");
							setVisible(false);
						}
						
						public String getDialogClassName() {
							return  "XdbLiveBrowseRecoverMessageDialog";
						}
					};
					liveBrowseDialog.setVisible(true);
				}
			} else if (rootNode instanceof SharePointDBBrowseAppTypeNode) {
				SharePointDBBrowseAppTypeNode selectedAppNode = ((SharePointDBBrowseAppTypeNode) rootNode);
				Vector selcetedSQLItems = selectedAppNode.getSelectedChildren();

				if(selcetedSQLItems.isEmpty() || selcetedSQLItems.size() > 1 ){
					Utilities.showErrorMessage(InternalFrameStringBank.Sql_Blocl_Level_Browse_Node_Error.getI18n());
					return;
				}
				if(selcetedSQLItems.get(0) instanceof SharePointDBBrowseObjectTypeNode){
					SharePointDBBrowseObjectTypeNode selectedNode = ((SharePointDBBrowseObjectTypeNode)selcetedSQLItems.get(0));
					SharePointDBBrowseObjectTypeNode appNode = null;
					Vector<SharePointDBBrowseObjectTypeNode> objectVector;
					objectVector = selectedNode.getBrowseNodes(new Vector<SharePointDBBrowseObjectTypeNode>());
					appNode = objectVector.get(0);
					if(appNode.getMetaData().getObjectType() == SharePointMetaDataType.SPContentDatabase.getEnumValue()){
						appNode.restoreGranular();

					} else if(appNode.getMetaData().getObjectType() == SharePointMetaDataType.SiteCollection.getEnumValue()){
						((SharePointDBBrowseObjectTypeNode)appNode.getParent()).restoreGranular();
					} else {
						Utilities.showErrorMessage(InternalFrameStringBank.Sql_Blocl_Level_Browse_Node_Error.getI18n());
						return;
					}
				}


			} else if (rootNode instanceof CVSqlBrowseInstanceNode) {
				CVSqlBrowseInstanceNode sqlNode = ((CVSqlBrowseInstanceNode) rootNode);
				Vector selcetedSQLItems = sqlNode.getSelectedChildren();

				// Granular recovery needs exactly one selected item; zero or several show the same
				// error.
				if(selcetedSQLItems.isEmpty() || selcetedSQLItems.size() > 1 ){
					Utilities.showErrorMessage(InternalFrameStringBank.Sql_Blocl_Level_Browse_Node_Error.getI18n());
					return;
				}
				if(selcetedSQLItems.get(0) instanceof CVSqlBrowseDatabaseNode){
					CVSqlBrowseDatabaseNode dbNode =  (CVSqlBrowseDatabaseNode)selcetedSQLItems.get(0);
					// In granular browse the database node gets granular browse type 3 before
					// recovery starts.
					if((sqlNode).isGranularBrowse()) {
						dbNode.setGranularBrowseType(3);
					}
					dbNode.restoreGrannular();
				} else if(selcetedSQLItems.get(0) instanceof CVSQLSPGranularBrowseDatabaseNode){
					CVSQLSPGranularBrowseDatabaseNode dbNode =  (CVSQLSPGranularBrowseDatabaseNode)selcetedSQLItems.get(0);
					if((sqlNode).isGranularBrowse()) {
						dbNode.setGranularBrowseType(3);
					}
					dbNode.restoreGranular();
				}
			}
			else if (rootNode instanceof TTFsBrowseBackupSetNode ) {
				// Needs at least one selected child; the first selected child seeds the AD mining
				// root built on OK.
				CommNetBrowseTreeNode selectedNode = (CommNetBrowseTreeNode)rootNode; 
				final Vector selCVNodes = selectedNode.getSelectedChildren();
	    		if(selCVNodes == null || selCVNodes.isEmpty()) {
	    			Utilities.showErrorMessage(TreenodeStringBank.Please_select_data_you_wish_to_recover6.getI18n() ); 
	    			return;
	    		}
				ADFSLiveBrowseDialog liveDlg = new ADFSLiveBrowseDialog(this.getContext(),rootNode,DatabrowseStringBank.Select_Media_Agent_For_RecovingMessages.getI18n(),false, AppMiningType.APP_SNAP_MINING) {
					public void okButtonActionPerformed(ActionEvent e) {
						ADMiningRootNode admRootNode = new ADMiningRootNode(this.getContext(), (CommNetBrowseTreeNode)selCVNodes.get(0),getMediaAgentId(), getCreateRecoveryPointFlag(),getRpExpirationDate());
						admRootNode.setSubClientIdForBrowse(DataBrowser.this.getSubclientIdForBrowse().getId());
						new ADMiningNode(this.getContext(), admRootNode,"");
						setVisible(false);
					}
					public String getDialogClassName() {
			        	return  "ADFSLiveBrowseDialog";
			        }
				};
				liveDlg.setVisible(true);
			}
		}		
	}

	/**
	 * Formats the selected path for the label by app type and updates which view buttons apply.
	 * App type 41 turns its special comma encoding back into commas, image-level types and 76, 87
	 * and 106 keep the first part from splitIntoNameAndFRN, and 603 replaces the first UNC-NT_
	 * with a single backslash. A non-empty subclient name is appended in parentheses.
	 */
	public void setCurrentSelected(String currentSelected, int appTypeId) {
	    // The flat view has no explorer, so nothing is updated there.
	    if (explorer == null) return;
	    String prefix = "  "+StringBank.CURRENT_SELECTED_1.getI18n()+" ";
	    String sp=StringPath.getStringPath(appTypeId,currentSelected, false).toString();
	    String selectedStr=sp;
	    this.currentSelectedPath=currentSelected;
	    
	    if( appTypeId==41 )
			selectedStr=ADPath.replacecvgxCommaWithComma(sp); 
		
		else if (GUIMessage.isImageIDA(appTypeId) 
				 || appTypeId == 76 
				 || appTypeId == 87 
				 ||appTypeId==106 ) {
			Vector resultVector = new Vector(2);
			if (ImageFSApplicationNode.splitIntoNameAndFRN(currentSelected, resultVector)) {
				selectedStr= (String)resultVector.elementAt(0);
			}
		} else if(appTypeId == 603) {
			selectedStr= sp.replaceFirst("UNC-NT_", "\\\\");
		}
		
		if (getSubclientIdForBrowse().getName().length() != 0) {
			selectedStr += " (" + StringBank.SUBCLIENT2.getI18n()
					+ getSubclientIdForBrowse().getName() + ") ";
		}
		setCurrentSelected(prefix + selectedStr);
		
		//disabling flat view for notes
		selectedNode = explorer.getSelectedNode();
		
		// Outside Notes documents, flat view follows the browse item's directory flag and stays
		// enabled when flags are missing. Notes documents allow it only on Notes data nodes, and
		// end-user mode hides it.
		if (!GUIMessage.isNotesDoc(appTypeId) && (selectedNode instanceof CommNetBrowseTreeNode)){
			
			BrowseItem browseItem = ((CommNetBrowseTreeNode)selectedNode).getBrowseItem();
			if(browseItem!=null && browseItem.getFlags()!=null)
				flatViewBtn.setEnabled(browseItem.getFlags().getDirectory());
			else
				flatViewBtn.setEnabled(true);
				
		}else if(GUIMessage.isNotesDoc(appTypeId)){
			if(RuntimeContext.instance().isEndUserEnabled()){
				flatViewBtn.setVisible(false);
			}else
			flatViewBtn.setEnabled(selectedNode instanceof NotesDocBrowseDataNode);
		}
		
		// SharePoint site-collection backup sets disable flat view. Office 365 sets with
		// on-premise restores enabled get the migrate button; adding it again only moves it within
		// dumpPanel, so repeated selections do not duplicate it.
		if(GUIMessage.isSharePointDoc(appTypeId)){
			if(selectedNode instanceof XPBBrowseBackupSetNode || selectedNode instanceof SPDBrowseFolderNode) {
				SharepointBackupSetType backupsetType = null;
				if(selectedNode instanceof XPBBrowseBackupSetNode){
					backupsetType = ((XPBBrowseBackupSetNode)selectedNode).getSharepointBackupsetType();
				}else if(selectedNode instanceof SPDBrowseFolderNode){
					backupsetType = ((SPDBrowseFolderNode)selectedNode).getSharepointBackupsetType();
				}
				if(backupsetType != null && backupsetType.equals(SharepointBackupSetType.SITE_COLLECTION)){
					flatViewBtn.setEnabled(false);
				}		
				if(Utilities.isOnPremRestoresEnabled() && backupsetType!=null && backupsetType.equals(SharepointBackupSetType.OFFICE365)){
					dumpPanel.add(btnMigrateOnPremise);
				}
					
			}
			if(selectedNode instanceof SharePointDBBrowseAppTypeNode || selectedNode instanceof SharePointDBBrowseObjectTypeNode){
				flatViewBtn.setEnabled(false);
			}
					
		}
		
		// Oracle, Documentum and app types 125 and 135 disable flat view.
		if(GUIMessage.isOracleAppType(appTypeId) 
				|| GUIMessage.isDocumentumIda(appTypeId) 
				|| 125 == appTypeId  || 135 == appTypeId ) {
			flatViewBtn.setEnabled(false);
		}
		
		
		
		// Extended option 88 on the grandparent client root disables flat view.
		if( (rootNode.getParent() != null) 
				&& (rootNode.getParent().getParent() != null) 
				&& (rootNode.getParent().getParent() instanceof ClientRootNode2)  
				&& ( ( (ClientRootNode2) rootNode.getParent().getParent()).getExtendedOptions().isExtendedOptionExists( 88 ) )
		){
			flatViewBtn.setEnabled(false);
			
		}
		
		// Virtual server types hide flat view entirely.
		if(GUIMessage.isVirtualServerIDA(appTypeId)) {
			flatViewBtn.setVisible(false);
		}
		
	}


	/**
	 * Gives the view-mode panel z-order 0 and the label 1 when the label came first, so the
	 * buttons are painted above the label. It then sets the text, a tooltip wrapped at 500 pixels,
	 * and the same text on the chart.
	 */
	public void setCurrentSelected(String currentSelected) {
		if(currentSelectionPanel != null && currentSelectionPanel.getComponentZOrder(this.currentSelected)<currentSelectionPanel.getComponentZOrder(bpanel)){
			currentSelectionPanel.setComponentZOrder(this.currentSelected,1);
			currentSelectionPanel.setComponentZOrder(bpanel,0);
		}
	    
	    this.currentSelected.setText(currentSelected);
	    this.currentSelected.setToolTipText("<html><p width=\"500\">"+currentSelected+ "</p></html>");
	    if (chartPanel != null) {
    		((BrowseChartPanel)chartPanel).setCurrentSelected( currentSelected );
    	}
	}
	
	/**
	 * Finds the node with the same ids under the client root and expands that copy. Exchange
	 * database application nodes match by their own id; other nodes match by their parent's id as
	 * agent, then their own id as application. Nothing happens when the application node is not
	 * found.
	 */
	public void expand(CommNetTreeNode node) {
	    if (node == null) return;
		if(node instanceof XdbApplicationNode) {
			int AppId = node.getId();
		    CommNetTreeNode childNode =  ((ClientRootNode2)this.rootNode.getRoot()).getChildOfId(AppId);
		    expandNode(childNode);
			return;
		}
	    int agentId = ((CommNetTreeNode)node.getParent()).getId();
	    int AppId = node.getId();
	    ClientRootNode2 clientRootNode = (ClientRootNode2)this.rootNode.getRoot();
	    CommNetTreeNode agentNode = clientRootNode.getChildOfId(agentId);
	    CommNetTreeNode appNode = agentNode.getChildOfId(AppId);
		if (appNode != null) expandNode(appNode);
	}

	/**
	 * Gives the node the frame's subclient id before the explorer expands it, then refreshes the
	 * chart for that node.
	 */
	public void expandNode(CommNetTreeNode node) {
	    if(explorer==null)
	    	return;
		if (node != null)
			node.setSubClientIdForBrowse(getSubclientIdForBrowse().getId());

		explorer.expandNode(node);
		updateBrowseChart(node);
	}
	
	/**
	 * For backup-data browser nodes, browses once per subclient of the client's application
	 * instance. Each pass clears the children, sets that subclient on the tree root, expands, and
	 * polls once a second until loading ends, collecting the children. The node then gets every
	 * collected child and the root's subclient id goes back to 0; the calling thread is blocked
	 * while loading.
	 */
	public void expandNodeForVM(CommNetTreeNode node, ClientNode clientNode) {
		if (node == null || !(node instanceof AbstractBrowseNode) ) 
			return;
		
		Logger.instance().println(new Object[]{"expandNodeForVM"});
		
		if (((AbstractBrowseNode)node).isBackupDataBrowserNode()) {
			Vector subclients = ClientsUtil.getInstance(getContext()).getSubClients(clientNode, node.getEntity().getApplicationId(), node.getEntity().getInstanceId());
			ArrayList lst = new ArrayList();
			for(IdNameItem item : (Vector<IdNameItem>)subclients) {
			
				Logger.instance().println(new Object[]{"sending subclient browse for : " + item.getName()});
				node.removeAllChildren();
				node.setVirgin(true);
				((CommNetTreeNode)node.getRoot()).setSubClientIdForBrowse(item.getId());
				explorer.expandNode(node);
				while(node.isLoading())
				{
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				lst.addAll(node.getChildrens());
			}
			// Collected children from all subclients replace whatever the last pass left.
			node.removeAllChildren();
			for(CommNetTreeNode child : (ArrayList<CommNetTreeNode>)lst)
					node.add(child);
			((CommNetTreeNode)node.getRoot()).setSubClientIdForBrowse(0);
		}
	}


	public void setBrowseDialog(BrowseOptionDialogBeta browseDlg) {
		((ClientRootNode2)this.rootNode.getRoot()).setBrowseDialog(browseDlg);
	}
	
	private void changeTimeAction() {
	   ((ClientRootNode2)this.rootNode.getRoot()).changeTimeAction();
	}
  
  /**
   * When the client root has a remote browse, its de-init request goes out on a new single-thread
   * executor so the caller does not wait for the server; the client root is then cleaned up before
   * the base cleanup.
   */
  public void cleanup() {
  	if (this.rootNode != null) {
		final ClientRootNode2 rn = (ClientRootNode2) this.rootNode.getRoot();
		if (rn.getRemoteBrowse() != null) {
				Runnable r1 = new Runnable() {
					public void run() {
						rn.getRemoteBrowse().sendDeInitRequest(BaseFrame.instance());
					}
				};
			Executors.newSingleThreadExecutor().execute( r1);	
			}
		rn.cleanup();
	}
    super.cleanup();
	}
    
	/**
	 * Called when the table model changes. The paging panel takes the bottom CENTER slot when the
	 * model needs paging and is not an Exchange mining model in browse mode, and is removed
	 * otherwise. The chart is then refreshed, and mining models show or remove the more-data panel
	 * in the same slot.
	 */
	public void modelChanged(String string, int count) {
		TableModel tModel = explorer.getTable().getModel();
		if(pagingPanel.isPagingPanelRequired(tModel)){
			if(isBrowse && !(tModel instanceof XdbMiningNode) && !(tModel instanceof XdbMiningRootNode)) {
				bottemPanel.add(pagingPanel, BorderLayout.CENTER);
				bottemPanel.revalidate();
				this.revalidate();
			} else{
				bottemPanel.remove(pagingPanel);
				bottemPanel.revalidate();
				this.revalidate();
			}
		}else{
			bottemPanel.remove(pagingPanel);
			bottemPanel.revalidate();
			this.revalidate();
		}
		
		updateBrowseChart(tModel);
		
		if (tModel instanceof XdbMiningNode || tModel instanceof XdbMiningRootNode) {
			if(moreDataPanel.isPagingRequired(tModel)) {
				bottemPanel.add(moreDataPanel, BorderLayout.CENTER);
				bottemPanel.revalidate();
				this.revalidate();
			
			} else {
				bottemPanel.remove(moreDataPanel);
				bottemPanel.revalidate();
				this.revalidate();
			}
		}
	}

	/**
	 * Hides the progress widgets by reporting an End response with no progress data.
	 */
	public void disableAlert() {
		displayProgress(null, BrowseResponseType.End);
	}

	/**
	 * When partial data arrives with the chart on, clicking the toggle turns it off, and its
	 * listener then hides the chart.
	 */
	public void partialNode(Object r) {
		if(browsePieBtn != null && browsePieBtn.isVisible() && browsePieBtn.isSelected()  ){
			browsePieBtn.doClick();
        }
	}
	
	private void updateBrowseChart(Object r) {
		updateBrowseChart( r, null);
		
	}
	
	/**
	 * Shows or hides the chart for a page node. It returns early in end-user mode, without chart
	 * or toggle, or when the root does not allow pie charts; a non-browse-node argument only
	 * re-enables one-touch expansion. The toggle state is saved to preferences. When it is off the
	 * chart is hidden and its top-10 list cleared; when on, the Selected column is hidden for
	 * chart-enabled roots, selection becomes single and the chart is drawn.
	 */
	private void updateBrowseChart(Object r, JideSplitPane splitPane) {
		if (RuntimeContext.instance().isEndUserEnabled()) {
    		return;
    	} 
    	
	    if (chartPanel == null || browsePieBtn == null) {
	    	return;
	    }
	    if (rootNode == null || !(Utilities.isBrowsePieChartEnabled(rootNode))) {
	    	return;
	    }

	    // Any argument that is not a browse node, such as a plain table model, stops here.
	    if (!(r instanceof CommNetBrowseTreeNode) || r == null){
	    	if (splitPane != null) {
	    		splitPane.setOneTouchExpandable(true);
	    	}
	    	return;
	    }
	    
	    UserPreferences.instance().setShowBrowsePieChart(browsePieBtn.isSelected());
	    if (!browsePieBtn.isSelected()) {
	    	chartPanel.setVisible(false);
	    	if (splitPane != null) {
	    		splitPane.setOneTouchExpandable(false);
	    	}
        	((BrowseChartPanel) chartPanel).top10children = new ArrayList();
	    	return;
	    }
	    CommNetBrowseTreeNode pageNode = (CommNetBrowseTreeNode)r;
    
	    // Hide selection column if present in table model
	    if( explorer.getTable().getModel().getColumnCount() > 2 ) {
	    	// Scans header texts in view order and stops at Size, so only a Selected column before
	    	// Size is found; for example headers Name, Selected, Size give Selected's model index.
	    	int selectedColModelIdx = -1;
	    	int sizeColModelIdx = -1;
	    	TableColumnModel tcModel = explorer.getTable().getTable().getColumnModel(); 
	    	int colCount = tcModel.getColumnCount();
	    	for( int i = 0; i < colCount; i++ ) {
	    		TableColumn tc = tcModel.getColumn(i);
	    		String headerValue = tc.getHeaderValue().toString();
	    		if( headerValue.equalsIgnoreCase( StringBank.SELECTED.getI18n() ) ) {
	    			selectedColModelIdx = tc.getModelIndex();
	    		}
	    		else if( headerValue.equalsIgnoreCase( StringBank.SIZE.getI18n() )) {
	    			sizeColModelIdx = tc.getModelIndex();
	    			break;
	    		}
	    	}
	    	
	    	if( (selectedColModelIdx >= 0) && (rootNode.isEnableBrowseChart()) )
		    	TableColumnChooser.hideColumn( explorer.getTable().getTable(), selectedColModelIdx);
	    }
	    explorer.setTableSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    
	    if (splitPane != null) {
    		splitPane.setOneTouchExpandable(true);
    	}
		chartPanel.setVisible(true);
		((BrowseChartPanel)chartPanel).updateChartPanel(pageNode);
	}

        /**
         * Points the shared menu bar and location bar at this frame's tree while it is active.
         */
        public void internalFrameActivated(InternalFrameEvent event) {
                super.internalFrameActivated(event);
		if (explorer != null) {
			MainMenuBar.instance(this.getContext()).setTree(explorer.getTree().getTree());
			LocationBar.instance().setTree(explorer.getTree().getTree(), false);
		}
	}

	/**
	 * Detaches the shared menu bar and location bar from the tree when another frame takes focus.
	 */
	public void internalFrameDeactivated(InternalFrameEvent event) {
	    super.internalFrameDeactivated(event);
	    MainMenuBar.instance(this.getContext()).resetTree();
	    LocationBar.instance().setTree(null);
	}
        
    /**
     * Sends a cancel request for the client root's sequence ids before the normal close handling,
     * then calls ThreadPoolManager.gc.
     */
    public void internalFrameClosed(InternalFrameEvent event)
    {
    	ClientRootNode2 clientRoot = (ClientRootNode2)rootNode.getRoot();
        new CancelRequest(this.getContext(),clientRoot.getSequenceIdManager()).sendCancelRequest();
        super.internalFrameClosed(event);
        ThreadPoolManager.gc();
    }

    public void updateLocationBar() {
	    LocationBar.instance().setTree(explorer.getTree().getTree(), false);
    }

    public void setInitialSelection(TreePath path) {
	explorer.getTree().getTree().expandPath(path);
	explorer.getTree().getTree().setSelectionPath(path);
    }
    
    /**
     * LittleQ OEM consoles leave the button's state unchanged, and clone mode always ends
     * disabled.
     */
    public void setEnableListMedia(boolean isEnable) {
    	if (predictMdeiaBtn == null) {
    		return;
    	}
    	if (!OEMType.isLittleQOem()) {
    		predictMdeiaBtn.setEnabled(isEnable);
    	}
		if (isClone) {
			predictMdeiaBtn.setEnabled(false);
		}
	}
    
    /**
     * true shows and enables the flat-view recover button; false hides and disables it.
     */
    public void disableRecoverAll(boolean isDisable){
    	btnRecoverSelected4Find.setEnabled(isDisable);
    	btnRecoverSelected4Find.setVisible(isDisable);
    }
    
    public void setShowListMedia(boolean isShow) {
		if (predictMdeiaBtn != null) {
			predictMdeiaBtn.setVisible(isShow);
		}
	}
    
    public void setEnableNewBrowse(boolean isEnable) {
		btnNewBrowse.setEnabled(isEnable);
	}
    
    public void setEnableOnPremiseRestore(boolean isEnable) {
		btnMigrateOnPremise.setVisible(isEnable);
	}
    public void setEnableRecoverADObjects(boolean isEnable) {
    	btnRecoverADObjects.setVisible(isEnable);
    }
    
    public void removeAllMenuItems() {
    	taskMenu.removeAll();
    }
    
    /**
     * Enables or disables the explorer, its tree and its table together.
     */
    public void setEnableSelection(boolean isEnable) {
		explorer.setEnabled(isEnable);
		explorer.getTree().setEnabled(isEnable);
		explorer.getTable().getTable().setEnabled(isEnable);
	}
    
    
    public JBrowseBExplorer getExplorer(){
		return explorer;
	}


	/**
	 * Also updates the docked feature's name and title. When the active workspace document's name
	 * starts with the data browser feature type before its $, that document is retitled too, and
	 * the chart gets the title last. The active document name is expected to contain a $.
	 */
	public void setTitle(String title) {
		super.setTitle(title);
		if(feature!=null)	{
			feature.putValue(Action.NAME, title);
			feature.putValue("Title", title);
			FeatureFactory.getFactory().showFeature(feature, false);
			 String activeWindowName = CVFrame.instance().getWorkspace().getActiveDocumentName(); 
			 String type = activeWindowName.substring(0, activeWindowName.indexOf("$")); 
			 if(type.equalsIgnoreCase(Feature.FeatureType.DATA_BROWSER.toString())){ 
				 CVFrame.instance().getWorkspace().getActiveDocument().setTitle(title); 
			 }
		}
		
		if(chartPanel != null) {
			((BrowseChartPanel)chartPanel).setDataBrowserTitle(title);
		}
		
		
	}


	/**
	 * Creates a new feature each call and keeps it so setTitle can update it.
	 */
	public Feature createFeature() {
		feature =  new DataBrowserFeature(getContext());
		return feature;
	}
	
	/**
	 * Sends a Stop browse request for sessionId on a new thread; a RemoteException is printed and
	 * the request is dropped.
	 */
	public void sendStopMessage()	{
		if(sessionId!=null){
				new Thread(){
				
				public void run(){
				
				BrowseSession session = new BrowseSession();
				session.setSessionId(sessionId);
				
				BrowseRequest breq = new BrowseRequest();
				breq.setOpType(BrowseOperation.Stop);
				breq.setSession(session);
				
				try	{ XMLServerObject.getInstance(getContext()).requestServer(breq); }
				catch(RemoteException e) {
					e.printStackTrace();
				}
				}
			}.start();
			
		}
	}
	
	/**
	 * Docking wrapper whose UI is the frame's content pane; its title and icon are read from the
	 * frame when it is created.
	 */
	class DataBrowserFeature extends AbstractFeature{
			
			private FeatureContext context = null;
		
			public DataBrowserFeature(IContext ctx){
				super(Feature.FeatureType.DATA_BROWSER, DataBrowser.this.getTitle(), DataBrowser.this.getFrameIcon());
			}
			
			public Component createFeatureUI() {
				return DataBrowser.this.getContentPane();
			}

			public void refresh() {
				DataBrowser.this.refresh(null);
			}

			public Map<String, Action[]> getActionGroups() {
				return null;
			}

			public JComponent createTitleBarUI() {
				return new JLabel(DataBrowser.this.getTitle(),DataBrowser.this.getFrameIcon(),SwingConstants.LEFT	);
			}
			
			/**
			 * Built once and cached until featureClosed: records the table layout of the explorer
			 * table in browse mode or the result table in flat mode.
			 */
			@Override
			public FeatureContext getFeatureContext() {
				if(context==null){
					Context ctx =  new Context();

					if(isBrowse){
					UIPersistenceUtils.pupulateTableInfo(ctx, explorer.getTable().getTable());
					}else
					UIPersistenceUtils.pupulateTableInfo(ctx, resultTable.getTable());
					
					context = FeatureContext.createContext(this, ctx, Feature.FeatureType.DATA_BROWSER );
				}
				
				return context;
			}
			
			/**
			 * Runs cleanup first, then drops the chart, context and feature references, reads the
			 * session id (the root node's browse GUID from its parent in browse mode, otherwise
			 * the find GUID) and sends a stop when one exists.
			 */
			public void featureClosed(){
				DataBrowser.this.cleanup();
				
				super.featureClosed();
				DataBrowser.this.chartPanel = null;
				context = null;
				DataBrowser.this.feature = null;
				
				if(DataBrowser.this.isBrowse) {
					sessionId = DataBrowser.this.getRootNode().getBrowseGUIDFromParent();
				} else {
					sessionId = DataBrowser.this.oldSearchInput.getFindGuid();
				}
				if (sessionId != null) {
					sendStopMessage();
				}
			}
		}

	public IdNameItem getSubclientIdForBrowse() {
		return subclientIdForBrowse ;
	}
	
	public void setSubclientIdForBrowse(IdNameItem subclientIdForBrowse) {
		this.subclientIdForBrowse = subclientIdForBrowse;
	}
	
	public JPanel getBottemPanel() {
		return bottemPanel;
	}
	
	/**
	 * Takes the paging panel out of the bottom panel without revalidating.
	 */
	public void removePaging() {
		bottemPanel.remove(pagingPanel);
    }
    
    public void refreshPaging() {
    	pagingPanel.resetPagingPanel();
    }
   	
   	private boolean showTableViewOption = false;

	public boolean isShowTableViewOption() {
		return showTableViewOption;
	}

	public void setShowTableViewOption(boolean showTableViewOption) {
		this.showTableViewOption = showTableViewOption;
	}
	  
	  public void setLastAnalysisTimestamp(java.util.Date ts) {
	}
	  
	/**
	 * Reports page 0 when the table model is not paged.
	 */
	public int getSelectedPage()
	{
		TableModel tModel = explorer.getTable().getModel();
		return (tModel instanceof PagedBrowseNode)?((PagedBrowseNode)tModel).getPage():0;
	}
	public void setSelectedPage( int page )
	{
		TableModel tModel = explorer.getTable().getModel();
		if(tModel instanceof PagedBrowseNode)
			((PagedBrowseNode)tModel).setPage( page );
	}
	/**
	 * Reports zero pages when the table model is not paged.
	 */
	public int getNumberOfPages()
	{
		TableModel tModel = explorer.getTable().getModel();
		return (tModel instanceof PagedBrowseNode)?((PagedBrowseNode)tModel).getNumOfPages():0;
	}
   	
	/**
	 * Chooses the icon by comparing the entry text with vmStrings by position, using Hyper-V icons
	 * for Microsoft vendors.
	 */
	private class VMBrowseListCellRenderer extends DefaultListCellRenderer {

		@Override
		public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus) {
			super.getListCellRendererComponent(list, value, index, isSelected,
					cellHasFocus);

			setText(value.toString());
			
			if (isHyperVVSA()) {
				if (value.toString().equals(vmStrings[0])) {
					setIcon(ImageManager.getInstance().getIcon(
							"dataBrowserIcon12"));
				} else if (value.toString().equals(vmStrings[1])) {
					setIcon(ImageManager.getInstance().getIcon("HyperVVMIcon"));
				} else if (value.toString().equals(vmStrings[2])) {
					setIcon(ImageManager.getInstance().getIcon("HyperVVMsIcon"));
				} else if (value.toString().equals(vmStrings[3])) {
					setIcon(ImageManager.getInstance().getIcon("HyperVStroageIcon"));
				}
			} else {

				if (value.toString().equals(vmStrings[0])) {
					setIcon(ImageManager.getInstance().getIcon(
							"dataBrowserIcon12"));
				} else if (value.toString().equals(vmStrings[1])) {
					setIcon(ImageManager.getInstance().getIcon(
							"HostsAndClustersIcon"));
				} else if (value.toString().equals(vmStrings[2])) {
					setIcon(ImageManager.getInstance().getIcon(
							"VMsAndTemplaesIcon"));
				} else if (value.toString().equals(vmStrings[3])) {
					setIcon(ImageManager.getInstance().getIcon(
							"vmDataStoreIcon"));
				}
			}
			return this;
		}

	}

	/**
	 * Builds a combo box of VM views. Each choice maps to a start path through getBrowsePath and
	 * reloads the browse through loadView; all choices share one timer list, so a newer choice
	 * cancels pending ones.
	 */
	private JPanel buildVMBrowsePanel() {

		if (isHyperVVSA()) {
			vmStrings = new String[] {StringBank.Default_View.getI18n(), StringBank.HYPER_V_VMS.getI18n(),
					StringBank.HYPER_V_HOSTS_AND_VMS.getI18n(), StringBank.HYPER_V_STORAGE.getI18n()};
		}

		final JComboBox viewSelector = new JComboBox(vmStrings);
		final List<Timer> tList = new ArrayList<Timer>();
		viewSelector.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int selectedIndex = viewSelector.getSelectedIndex();
				loadView(getBrowsePath(selectedIndex), tList);
			}
		});

		selectedView = VSAAlternateViewType.DEFAULT;
		viewSelector.setRenderer(new VMBrowseListCellRenderer());

		JPanel viewSelPanel = new JPanel(new BorderLayout());
		viewSelPanel.add(viewSelector, BorderLayout.WEST);

		return viewSelPanel;
	}

	/**
	 * Maps the selector index to a view type and a start path under a fixed prefix; index 0 gives
	 * an empty path, and any other index leaves the view type unchanged with an empty path. For
	 * Microsoft vendors index 1 leads to VMs and 2 to Hosts, the reverse of other vendors.
	 */
	private String getBrowsePath(int selectedIndex) {
		String browsePath = "";

		if (isHyperVVSA()) {
			switch (selectedIndex) {
			case 0:
				selectedView = VSAAlternateViewType.DEFAULT;
				break;
			case 1:
				selectedView = VSAAlternateViewType.HOSTS_AND_CLUSTERS;
				browsePath = "{20d03aa2-7726-42d8-8381-fdda7a8a1c47}\\VMs";
				break;
			case 2:
				selectedView = VSAAlternateViewType.VMS_AND_TEMPLATES;
				browsePath = "{20d03aa2-7726-42d8-8381-fdda7a8a1c47}\\Hosts";
				break;
			case 3:
				selectedView = VSAAlternateViewType.DATASTORES;
				browsePath = "{20d03aa2-7726-42d8-8381-fdda7a8a1c47}\\Storage";
				break;
			default:
				break;
			}
		} else {

			switch (selectedIndex) {
			case 0:
				selectedView = VSAAlternateViewType.DEFAULT;
				break;
			case 1:
				selectedView = VSAAlternateViewType.HOSTS_AND_CLUSTERS;
				browsePath = "{20d03aa2-7726-42d8-8381-fdda7a8a1c47}\\Hosts";
				break;
			case 2:
				selectedView = VSAAlternateViewType.VMS_AND_TEMPLATES;
				browsePath = "{20d03aa2-7726-42d8-8381-fdda7a8a1c47}\\VMs";
				break;
			case 3:
				selectedView = VSAAlternateViewType.DATASTORES;
				browsePath = "{20d03aa2-7726-42d8-8381-fdda7a8a1c47}\\Datastores";
				break;
			default:
				break;
			}
		}
		return browsePath;
	}
	
	/**
	 * True only for a non-null vendor equal to MICROSOFT.
	 */
	protected boolean isHyperVVSA() {
		if(getVendor() != null 
 			   && (getVendor() == VSVendor.MICROSOFT)
 			   ) {
			return true;
		}
		return false;
	}
	
	public VSVendor getVendor () {
		return this.vendor;
	}

	/**
	 * If the root is idle, applies the start path, deselects and reloads each file-system backup
	 * set under an app-type root, or the backup-set root itself, which is then expanded. While the
	 * root is loading, pending timers are stopped and a new 100 ms timer retries until loading
	 * ends, so only the latest choice is applied.
	 */
	private void loadView(final String browsePath, final List<Timer> tList) {
		if (!rootNode.isLoading()) {
			if (rootNode instanceof BrowseAppTypeNode) {
				for (CommNetTreeNode cNode : rootNode.getChildrens()) {
					if (cNode instanceof FsBrowseBackupSetNode) {
						((FsBrowseBackupSetNode) cNode)
								.setStartBrowsePath(browsePath);
						((FsBrowseBackupSetNode) cNode).deSelect();
						cNode.reloadChildren();
					}
				}
			} else if (rootNode instanceof FsBrowseBackupSetNode) {
				((FsBrowseBackupSetNode) rootNode).setStartBrowsePath(browsePath);
				((FsBrowseBackupSetNode) rootNode).deSelect();
				rootNode.reloadChildren();
				expandNode(rootNode);
			}
		} else {
			// Stopping older timers keeps an earlier view choice from applying after a newer one.
			if (tList.size() != 0) {
				for (int i = 0; i < tList.size(); i++) {
					Timer t1 = tList.get(i);
					if (t1.isRunning())
						t1.stop();
				}
				tList.clear();
			}
			final Timer t = new Timer(100, null);
			t.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (!rootNode.isLoading()) {
						t.stop();
						if (rootNode instanceof BrowseAppTypeNode) {
							for (CommNetTreeNode cNode : rootNode.getChildrens()) {
								if (cNode instanceof FsBrowseBackupSetNode) {
									((FsBrowseBackupSetNode) cNode)
											.setStartBrowsePath(browsePath);
									((FsBrowseBackupSetNode) cNode).deSelect();
									cNode.reloadChildren();
								}
							}
						} else if (rootNode instanceof FsBrowseBackupSetNode) {
							((FsBrowseBackupSetNode) rootNode)
									.setStartBrowsePath(browsePath);
							((FsBrowseBackupSetNode) rootNode).deSelect();
							rootNode.reloadChildren();
							expandNode(rootNode);
						}

					}
				}
			});
			t.start();
			tList.add(t);
		}
	}
	
	public VSAAlternateViewType getSelectedView() {
		return selectedView;
	}
	
	/**
	 * Builds the explorer view directly rather than through createExplorer. It ignores
	 * rootCreated, creates no progress widgets or view-mode buttons, puts the selection label at
	 * the top and the buttons in the bottom panel's centre.
	 */
	public DataBrowser(CommNetTreeNode rootNode,GregorianCalendar refTime
		    ,GregorianCalendar fromTime, SimpleTimeZone tZ, boolean showSnapBrowse, boolean isClone, VSVendor vendor) {
		super(rootNode);
		context = rootNode.getContext();
		this.isClone = isClone;
		this.vendor = vendor;
		
		getContentPane().setLayout(new BorderLayout());
		JPanel panel = new JPanel(new BorderLayout());
		final JideSplitPane splitPane = new JideSplitPane(JideSplitPane.VERTICAL_SPLIT);
		getContentPane().add(splitPane);
		// Narrows the root on every call in end-user mode, without the rootCreated guard.
		if (RuntimeContext.instance().isEndUserEnabled()) {
			this.rootNode = createRootNodeForAddin(rootNode);
		} else {
			this.rootNode = rootNode;
		}
		
		if (this.rootNode.getEntity() != null 
				&& ClientsUtil.getInstance(getContext()).is10OrMoreRecentClient(this.rootNode.getEntity().getClientId())
				&& (this.rootNode instanceof FsBrowseBackupSetNode && ((FsBrowseBackupSetNode)this.rootNode).getAppTypeId() == 106
				|| this.rootNode instanceof CommNetBrowseTreeNode && ((CommNetBrowseTreeNode)this.rootNode).getAppTypeId() == 106
				|| this.rootNode instanceof BrowseAppTypeNode && ((BrowseAppTypeNode)this.rootNode).getEntity().getApplicationId()== 106)) {
		
			JPanel pathPanel = new JPanel(new BorderLayout());
			pathPanel.add(panel, BorderLayout.CENTER);
			
			splitPane.add(pathPanel);
			
		} else {
			splitPane.add(panel);
		}
		
		int sizeFlag = 0;
		if (this.rootNode instanceof FsBrowseBackupSetNode && GUIMessage.showSizeDistributions(((FsBrowseBackupSetNode)this.rootNode).getAppTypeId())
				|| this.rootNode instanceof CommNetBrowseTreeNode && GUIMessage.showSizeDistributions(((CommNetBrowseTreeNode)this.rootNode).getAppTypeId())
				|| this.rootNode instanceof BrowseAppTypeNode && GUIMessage.showSizeDistributions(((BrowseAppTypeNode)this.rootNode).getEntity().getApplicationId())) {
			sizeFlag = 1;
		}
		
		// Unlike createExplorer, the chart is added here without checking whether the root allows
		// pie charts.
		if (!RuntimeContext.instance().isEndUserEnabled() && (this.rootNode.isEnableBrowseChart() || sizeFlag != 0)) {
    		splitPane.add(chartPanel = new BrowseChartPanel(new ActionListener() { 
    			public void actionPerformed(ActionEvent e) {
    				CommNetTreeNode pageNode = (CommNetTreeNode)e.getSource();
    				TreePath path = new TreePath(explorer.getPathToRootOnly(pageNode));
    				explorer.getTree().getTree().expandPath(path.getParentPath());
    				explorer.getTree().getTree().setSelectionPath(path);
    			}
    		}));
    		splitPane.setOneTouchExpandable(true);
			chartPanel.setPreferredSize(new Dimension(300, 300));
    	} 
		
		this.rootNode.setBrowseGUID(null);
		
		bottemPanel = new JPanel(new BorderLayout());
		
        this.setFrameIcon(ImageManager.getInstance().getIcon("dataBrowserIcon12"));
       
        dateFormat.setTimeZone(tZ);
        ((ClientRootNode2)this.rootNode.getRoot()).setBrowser(this);
        ((ClientRootNode2)this.rootNode.getRoot()).setTimeZone(tZ);
        
        // File-system backup sets in snapshot browse (not app type 1000, no chart, not a subclient
        // node) root the explorer at their parent; other roots are shown directly.
        if (showSnapBrowse
        		&& this.rootNode instanceof FsBrowseBackupSetNode && 
        		((FsBrowseBackupSetNode)this.rootNode).getAppTypeId() != 1000 
        		&& !this.rootNode.isEnableBrowseChart()
        		&& !(this.rootNode instanceof SubclientBrowseBackupSetNode)) {
        	explorer = new JBrowseBExplorer((CommNetTreeNode)this.rootNode.getParent(), this);
        } else {
        	explorer = new JBrowseBExplorer(this.rootNode, this);
        }
       
		explorer.setTableSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		setTableMenuHandler(explorer.getTable());
		explorer.getTable().setGroupingSupported(false);
		panel.add(explorer, BorderLayout.CENTER);
		
		FindAction.install(explorer.getTree().getTree(), 
				new Action[] {
						new TreeFindAction(true),
						new TreeFindAction(false),						
				});
        explore.addActionListener(this);
        changeTime.addActionListener(this);
        restore.addActionListener(this);       
        restoreAll.setIcon(ImageManager.getInstance().getIcon("dataBrowserTaskMenuRestoreIcon"));
        restoreAll.addActionListener(this);
        setMenuState(explorer.getSelectedNode().getPopupStrings());
        
        // Gives the label a small top gap and a lowered bevel, with the window color as an opaque
        // background.
        currentSelected.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(2, 0, 0, 1), bevelBorder));
        panel.add(currentSelected, BorderLayout.NORTH);
        currentSelected.setBackground(SystemColor.window);
        currentSelected.setOpaque(true);
        
		panel.add(bottemPanel, BorderLayout.SOUTH);
		
		JPanel buttonPanel = new JPanel();
		bottemPanel.add(buttonPanel, BorderLayout.CENTER);
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 7, 5));
		
		// Recover All Selected is left out for chart-enabled roots.
		if (!this.rootNode.isEnableBrowseChart()) {
			buttonPanel.add(btnRecoverSelected);
		}
		
		// Media prediction is offered outside LittleQ OEM and end-user mode; the checks below
		// remove it for Oracle, SAP, DB2 and unsupported app types.
		if (!OEMType.isLittleQOem() && !RuntimeContext.instance().isEndUserEnabled()) {
        	
	        predictMdeiaBtn = new JButton(new CTEAction(PREDICT_MEDIA, this));
	        buttonPanel.add(predictMdeiaBtn);
	        predictMdeiaBtn.setEnabled(false);
	        
	        if (rootNode instanceof OBrowseAppTypeNode && GUIMessage.isOracleAppType(((OBrowseAppTypeNode)rootNode).getId())) {
	        	buttonPanel.remove(predictMdeiaBtn);
	        }
	        
	        if (rootNode instanceof OBrowseInstanceNode) {
	        	OBrowseInstanceNode tempNode = (OBrowseInstanceNode)rootNode;
	        	if (GUIMessage.isOracleAppType(tempNode.getAppTypeId())
	        			|| GUIMessage.isSAPApptype(tempNode.getAppTypeId())) {
	        		buttonPanel.remove(predictMdeiaBtn);
	        	}
	        }
	        
	        if (rootNode instanceof DB2BrowseBackupSetNode
	        		&& GUIMessage.isDB2AppType(((DB2BrowseBackupSetNode)rootNode).getAppTypeId())) {
	        	buttonPanel.remove(predictMdeiaBtn);
	        }
	        
	        if (rootNode instanceof DB2BrowseAppTypeNode && GUIMessage.isDB2AppType(((OBrowseAppTypeNode)rootNode).getId())) {
	        	buttonPanel.remove(predictMdeiaBtn);
	        }
	        
	        if (rootNode instanceof AbstractBrowseNode) {
	        	AbstractBrowseNode tempNode = (AbstractBrowseNode)rootNode;
	        	if (AppTypes.APPGRP_LIST_MEDIA_NOT_SUPPORTED.isIdExists(tempNode.getAppTypeId()) &&
	        			!this.rootNode.isEnableBrowseChart()) {
	        		buttonPanel.remove(predictMdeiaBtn);
				} else {
					predictMdeiaBtn.setEnabled(true);
				}
			}
			
			if (this.isClone) {
				predictMdeiaBtn.setEnabled(false);
			}
        }
		
        // Clears isSPMigrate so a plain recover is not treated as an on-premise migration.
        btnRecoverSelected.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		isSPMigrate = false; 
        		restoreActionInNewThread();
        	}
        });
        
		if (!this.rootNode.isEnableBrowseChart()) {
			buttonPanel.add(btnNewBrowse);
	    }
        
        // The pie toggle is wired only for roots with size distributions and no browse chart that
        // allow pie charts; the chart starts hidden.
        if (!RuntimeContext.instance().isEndUserEnabled() && !this.rootNode.isEnableBrowseChart() && sizeFlag != 0
				&& (Utilities.isBrowsePieChartEnabled(this.rootNode))) { 
        	browsePieBtn.addActionListener(new ActionListener() {
    			public void actionPerformed(ActionEvent e) {
    				TableModel model =  explorer.getTable().getModel();
    				updateBrowseChart(model, splitPane);
    			}
    		});
        	
        	if (chartPanel != null) {
        		chartPanel.setVisible(false);
        	}
        	
        	splitPane.setOneTouchExpandable(false);
        }
        
        // Added without a guard, since this constructor runs once per frame.
        btnNewBrowse.addActionListener(this);
        
        //Hide browse button for the DR backup set
        if(this.rootNode instanceof FsBrowseBackupSetNode 
        		&& ( (FsBrowseBackupSetNode)this.rootNode).getAppTypeId()==1000 
        ) {
        	this.rootNode.setUserObject("DR-Backupset");
        	buttonPanel.remove(btnNewBrowse);
        }
        
        if (browsePieBtn != null) {
	        if (this.rootNode instanceof ADFsBrowseBackupSetNode && ((ADFsBrowseBackupSetNode)this.rootNode).getAppTypeId()==41) {
	        	browsePieBtn.setVisible(false);
	        } else {
	        	browsePieBtn.setVisible(true);
	        }
        }
        CommTreeBrowser tmpBrowser = new CommTreeBrowser(this.getContext(),explorer.getTree().getTree());
        tmpBrowser.setSupportsBookMark(false);
		setBrowser(tmpBrowser);
        
		btnRecoverSelected.setMnemonic('R');
		btnNewBrowse.setMnemonic('B');
		btnNewBrowse.setMnemonic('L');
        changeTime.setActionCommand(StringBank.NEW_BROWSE.getI18n());
        restore.setActionCommand(StringBank.RESTORE_CURRENT_SELECTED.getI18n());
        restoreAll.setActionCommand(StringBank.RESTORE_ALL_SELECTED.getI18n());
        btnRecoverSelected.setActionCommand(StringBank.RESTORE_ALL_SELECTED.getI18n());
        btnNewBrowse.setActionCommand(StringBank.NEW_BROWSE.getI18n());
        
        //for clone
        if (this.isClone) {
        	restoreAll.setText(StringBank.CREATE_CLONE.getI18n());
            restoreAll.setActionCommand(StringBank.CREATE_CLONE.getI18n());
            btnRecoverSelected.setText(StringBank.CREATE_CLONE.getI18n());
            btnRecoverSelected.setActionCommand(StringBank.CREATE_CLONE.getI18n());
		}  
        
        LocationBar.instance().setTree(explorer.getTree().getTree(), false);

        explorer.getTable().getTable().addKeyListener(new KeyAdapter(){
        	public void keyPressed(KeyEvent e) {
        		if ((e.getKeyCode() == 10) && explorer.getSelectedNode() instanceof CommNetBrowseTreeNode) {
        			((CommNetBrowseTreeNode)explorer.getSelectedNode()).toggleRestoreCheck();
        		}
				super.keyPressed(e);
			}

		});
        
        if(RuntimeContext.instance().isEndUserEnabled()){
			final CVHelp helper = new CVHelp(this);
			helper.createHelpBroker(null);
			
			if(!CX.ConsoleParams.hideEraseData)
				buttonPanel.add(new JButton(new CTEAction(ERASE_DATA, this)));
		    JPanel panel2 = new JPanel();
			JButton help = new JButton(new CTEAction(StringBank.HELP.getI18n()){
			    public void actionPerformed(ActionEvent e){
			    	if(helper.getHelpBroker()==null || helper.getCurrentID()==null || helper.getCurrentID().equals(""))
			    	{
			    		helper.createHelpBroker(Utilities.MAINHELPMODULE);
			    		String helpString = "english-en-us-main-nt-NO_TOCHEADINGS.txt-"+DataBrowser.class.getSimpleName();
			    		String actualCurrentID = helpString +"_" + StringBank.ADDIN_PREFIX; 
			    		Object args[]={ "Actual help link : "+actualCurrentID};
			    		Logger.instance().println(args);
			    		helper.setCurrentID(actualCurrentID);
			    	}
			    	helper.displayHelp();			    	
			    }
			});		

			JButton about = new JButton(new CTEAction(InternalFrameStringBank.About.getI18n()){
			    public void actionPerformed(ActionEvent e){
			    	new AboutDialog2().setVisible(true);
			    }
			});
			panel2.add(help);			
			panel2.add(about);
			bottemPanel.add(panel2, BorderLayout.EAST);
		}
	}
	
    /**
     * Set after the first end-user narrowing so later builds of the same frame do not narrow
     * again.
     */
    boolean rootCreated = false;
    
    /**
     * Selection bar of the explorer holding the label and the view-mode buttons; createExplorer
     * builds it and its short path re-adds it.
     */
    JPanel currentSelectionPanel = null;
	JPanel topPanel = null;
	/**
	 * Button strip at the bottom of the explorer view; setCurrentSelected adds the migrate button
	 * to it.
	 */
	JPanel dumpPanel = null;
	
	/**
	 * Explorer message area written by displayMsg in browse mode.
	 */
	JSTextArea message = null;
	JSTextArea messageFind = null;
	
	CVJScrollpane msgPanel;
	
	/**
	 * Node read from the explorer in setCurrentSelected(String,int) to decide flat-view and
	 * migrate controls.
	 */
	CommNetTreeNode selectedNode = null; 

    /**
     * Opens the frame directly in flat search mode.
     */
    public DataBrowser(CommNetTreeNode node,GregorianCalendar refTime
	    ,GregorianCalendar fromTime, SimpleTimeZone tZ, boolean showSnapBrowse, boolean isClone, String windowIdentifier, OldSearchInput oldSearchInput) {
	super(node);
	createResultTable(node, refTime, fromTime, tZ, showSnapBrowse, isClone, windowIdentifier, oldSearchInput);
	
    }
    
    /**
     * Opens in flat search mode with the vendor stored first so isHyperVVSA sees it.
     */
    public DataBrowser(CommNetTreeNode node,GregorianCalendar refTime
            ,GregorianCalendar fromTime, SimpleTimeZone tZ, boolean showSnapBrowse, boolean isClone, String windowIdentifier, OldSearchInput oldSearchInput, VSVendor vendor) {
    	super(node);
    	this.vendor = vendor;
    	createResultTable(node, refTime, fromTime, tZ, showSnapBrowse, isClone, windowIdentifier, oldSearchInput);
    	
        }
    
    /**
     * Sets the start path on each logical child that is a file-system backup set; an empty path
     * does nothing.
     */
    private void setFolderPath(CommNetTreeNode rn, String path) {
    	if (path.length()==0 ) return ;
    	int clSz =rn.getLogicalChildCount();
    	for (int i =0; i <clSz; i++) {
    		CommNetTreeNode cNode = rn.getLogicalChildAt(i);
    		if ( cNode instanceof FsBrowseBackupSetNode) {
    				((FsBrowseBackupSetNode)cNode).setStartBrowsePath(path);
    		} 
    	}
    }
    
    /**
     * Writes to the explorer message area, and to the chart when it is a BrowseChartPanel, in
     * browse mode; otherwise writes to the flat view's message area.
     */
    public void displayMsg(String msg) {
    	if (isBrowse) {
			message.setText(msg)  ;
			if (chartPanel != null) {
				if (chartPanel instanceof BrowseChartPanel) {
					((BrowseChartPanel)chartPanel).setMsgFromBrowse(msg);
				}
			}
		}
			else {
				messageFind.setText(msg);
			}
	}
    /**
     * Clears the message by passing an empty string to displayMsg.
     */
    public void clearWarnings() {
    	displayMsg("");
	} 
    
    /**
     * Processed-item counts take precedence over status messages. A count shows as Processed N
     * items with grouping, for example 1234567 as 1,234,567 in an English locale, set through
     * invokeLater. Otherwise a non-empty status shows as a warning with an icon. An End response
     * hides all three widgets afterwards.
     */
    public void displayProgress(final BrowseProgress progressBean, final BrowseResponseType responseType) {
    	progressBar.setBgBottom(Color.DARK_GRAY);
    	progressBar.setBgTop(Color.WHITE);
    	
    	progressBar.setPreferredSize(new java.awt.Dimension(200,16));
    	progressBar.setVisible(true);
		progress.setVisible(true);
		
		warningLabel.setFont(new java.awt.Font("SansSerif", Font.ITALIC, 12));
	    
		progress.setFont(new java.awt.Font("SansSerif", Font.ITALIC, 12));
		warningLabel.setHorizontalAlignment(JSLabel.CENTER);
	    if (progressBean!= null)
	    {
	    	if(progressBean.getProcessedItems(false)!=null)
	    	{
	    		progressBar.setVisible(true);
	    		progress.setVisible(true);
				long itemsCount = progressBean.getProcessedItems();
				
				DecimalFormat dataFormat = (DecimalFormat)NumberFormat.getNumberInstance();
				dataFormat.applyPattern("###,###.###");
				String str = dataFormat.format(itemsCount);
				final String msg=DatabrowseStringBank.Processed+" "+str+" "+DatabrowseStringBank.items + " ";
				SwingUtilities.invokeLater(new Runnable()	{ public void run()	{ progress.setText(msg); }	});
			}
			else if(progressBean.getStatusMessage(false)!=null)
			{
				progressBar.setVisible(true);
				String msgBuffer = progressBean.getStatusMessage();
				if(!msgBuffer.isEmpty()){
		        	warningLabel.setVisible(true);
		        	warningLabel.setIcon(ImageManager.getInstance().getIcon("warningGeneric.png"));
					warningLabel.setText(msgBuffer);
		        }
			}
	    	
	    }
		// End is checked after any progress data, so a final update still ends with everything
		// hidden.
		if(responseType!=null && responseType==BrowseResponseType.End){
			progress.setVisible(false);
			warningLabel.setVisible(false);
			progressBar.setVisible(false);
		}
    }
    
    
    
    /**
     * Shows a movable, resizable popup above the progress panel that never times out, with the
     * given text, and disables New Browse; either button in the popup hides it.
     */
    private void createAlert(String text) {
    	alert.getContentPane().setLayout(new java.awt.BorderLayout());
    	alert.getContentPane().add(createSampleAlert(text, new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	            alert.hidePopup();
	        }
	    }));
    
    	alert.setOwner(progressBarPanel);
    	alert.setResizable(true);
    	alert.setMovable(true);
    	alert.setTimeout(0);
    	alert.setTransient(false);
    	alert.setPopupBorder(BorderFactory.createLineBorder(new java.awt.Color(10, 30, 106)));
    	alert.DISTANCE_TO_SCREEN_BORDER = 0;
    	alert.showPopup(SwingConstants.TOP, progressBarPanel);
    	btnNewBrowse.setEnabled(false);
    }
    
    Alert alert = new Alert();
    
    /**
     * Builds the alert body with the message in the centre and a close button at the line end. It
     * is sized to the explorer's width and the progress panel's height and painted over a
     * translucent vertical gradient, and both buttons get the same listener.
     */
    public JComponent createSampleAlert(final String text, ActionListener action) {
    	JPanel _actionPanel = new JPanel(new GridLayout(1, 2, 0, 0));
    	JideButton ok = createButton(ImageManager.getInstance().getIcon("delete.png"));
    	ok.addActionListener(action);
    	_actionPanel.add(ok);
    
    	JPanel panel = new JPanel(new BorderLayout(6, 6));
    
    	JPanel buttons = new JPanel(new GridLayout(1, 2, 0, 0));
    	JideButton cancel = createButton(ImageManager.getInstance().getIcon("close.png"));
    	cancel.addActionListener(action);
    	buttons.add(cancel);
    	final JLabel message= new JLabel(text);
    	message.addMouseListener(new MouseAdapter() {
    		public void mouseEntered(MouseEvent e) {
    			message.setText(text);
    		}
    		public void mouseExited(MouseEvent e) {
    			message.setText(text);
    		}
    	});
    	    
    	
    	PaintPanel alertPanel = new PaintPanel(
    		new BorderLayout(6, 6));
    		alertPanel.setBorder(BorderFactory.createEmptyBorder(6, 7, 7, 7));
    		alertPanel.add(message, BorderLayout.CENTER);
    		alertPanel.add(JideSwingUtilities.createTopPanel(buttons), BorderLayout.LINE_END);
    		alertPanel.add(panel, BorderLayout.LINE_START);
    	// Makes every child transparent so the gradient background shows through.
    	for (int i = 0; i < alertPanel.getComponentCount(); i++) {
    		JideSwingUtilities.setOpaqueRecursively(alertPanel.getComponent(i), false);
    	}
    	alertPanel.setOpaque(false);
    		alertPanel.setPreferredSize(new Dimension((int) explorer.getSize().getWidth(),(int) progressBarPanel.getSize().getHeight()));
    		alertPanel.setBackgroundPaint(new GradientPaint(0, 0, new java.awt.Color(231, 229, 224, 50), 0, alertPanel.getPreferredSize().height, new java.awt.Color(212, 208, 200, 200)));
    		return alertPanel;
    }

    
    private static JideButton createButton(Icon icon) {
        return new JideButton(icon);
    }
   	
   public boolean isClone() {
		return isClone;
	}
   
   /**
    * For app type 53 with Exchange granular recovery on, the granular button is enabled only while
    * at most one item is selected; other app types leave it unchanged.
    */
   public void setSelectionsChanged(int count) {
	   if (Utilities.isXchangeGrannularRecoveryEnabled() && rootNode.getEntity().getApplicationId() == 53) { 
		   if (count > 1) {
			   btnRecoverGrannular.setEnabled(false);
		   } else {
			   btnRecoverGrannular.setEnabled(true);
		   }
	   }
	   
   }

public void enableMoreDataBtn(boolean moreDataVisible) {
	moreDataPanel.enableMoreDataBtn(moreDataVisible);
}
   
public class playPanel extends JPanel {
	
	int blockType;
	
	public playPanel(LayoutManager2 mgr)
	{
		super(mgr);
	}
	
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		g.setColor(new Color(0xFF, 0x0A, 0xFA, 70));
	}
}

/**
 * For clones, preselects data: app type 104 checks and expands the root, 125 populates the root
 * and checks and expands its first child, and DB2 types check the root. For app type 64, Cassandra
 * clusters populate three levels below the root and expand each node on the fourth, while Hadoop
 * clusters only populate the root.
 */
private void expandAndSelectDefault() {
	if (isClone) {
		if (rootNode.getEntity().getApplicationId() == 104) {
			if (rootNode instanceof CommNetBrowseTreeNode) {
				((CommNetBrowseTreeNode)rootNode).toggleRestoreCheck();
				expandNode(rootNode);
			}
		} else if (rootNode.getEntity().getApplicationId() == 125) {
			if (rootNode.isVirgin()) {
				rootNode.populate();
			}
			if (rootNode.getChildCount() > 0) {
				CommNetTreeNode tmpNode = rootNode.getChildrens().get(0);
				tmpNode.populate();
				if (tmpNode instanceof CommNetBrowseTreeNode) {
					((CommNetBrowseTreeNode)tmpNode).toggleRestoreCheck();
					expandNode(tmpNode);
				}
			}
		} else if (GUIMessage.isDB2AppType(rootNode.getEntity().getApplicationId())) {
			((CommNetBrowseTreeNode)rootNode).toggleRestoreCheck();
		}
	}
	// expand the nodes of a cassandra cluster
	if( 64 == rootNode.getEntity().getApplicationId() ) {
		CvEntity aEntity = rootNode.getEntity();
		DistributedClusterType type = DistributedClientUtils.getclusterTypeFromAppItem(new SelfAppIdItem(aEntity, null));
		if (type == DistributedClusterType.CASSANDRA) {
			rootNode.populate();
			for( CommNetTreeNode child2 : rootNode.getChildrens() ){
				child2.populate();
				for( CommNetTreeNode child3 : child2.getChildrens() ){
					child3.populate();
					for (CommNetTreeNode child4: child3.getChildrens())
						expandNode(child4);
					}
			}
		} else if (type == DistributedClusterType.HADOOP) {
			rootNode.populate();
			for( CommNetTreeNode child2 : rootNode.getChildrens() ){
			
			}
		}
	}
}
}
