/*
 * Models one node of a Swing browse tree over backed-up data, tracks a tri-state restore check
 * mark for it, and turns the checked nodes into restore requests. A check change goes down through
 * setTriState to every logical child and up through notifyFromChild, which recomputes each
 * ancestor from its children's states. Context such as client, app type, instance, backup set,
 * times and restore options is found by walking the class's own parent link to the top node and
 * then to a root that is cast to ClientRootNode2. The tree walks (getBrowseNodes, addSourcePaths,
 * addRealSourcePaths and their node variants) gather source and filter paths. doNewRestore and its
 * sibling builders put those paths into a RestoreOptionsArgument built around
 * getRestoreOptionsItem.
 */
package telnerex.databrowse;

import telnerex.client.ClientNode;
import telnerex.components.BackedupDataElement;
import telnerex.components.RestoreAdditionButtonPane;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.dock.IContext;
import telnerex.features.remotebrowse.RemoteBrowse;
import telnerex.ida.SDM.ServerlessBrowseAppTypeNode;
import telnerex.ida.imagelevel.ImageFSBrowseAppTypeNode;
import telnerex.ida.notes.db.NotesDBBrowseInstanceNode;
import telnerex.ida.notes.doc.NotesDocBrowseBackupSetNode;
import telnerex.ida.oracle.tablebrowse.DBArchiveBrowseNode;
import telnerex.ida.timerfinder.TimeFinderW2KBrowseAppTypeNode;
import telnerex.ida.xChange.db.E14BrowseXdbFileNode;
import telnerex.ida.xChange.db.W2KBrowseXdbFileNode;
import telnerex.ida.xChange.db.XdbBrowseDatabaseNode;
import telnerex.ida.xChange.db.XdbBrowseIndexNode;
import telnerex.ida.xChange.mailbox.XmbArchiverBrowseAppTypeNode;
import telnerex.ida.xChange.mailbox.XmbBrowseBackupSetNode;
import telnerex.ida.xChange.pb.XPBBrowseBackupSetNode;
import telnerex.msgs.IdxMetadata.VirtualServerIdxMetaData;
import telnerex.msgs.TMMsg.AppTypes;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.msgs.databrowse.BrowseAdvancedData;
import telnerex.msgs.databrowse.BrowseItem;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.oldschedule.ida.xChange.db.restore.RestoreLogsDialog;
import telnerex.schedule.CVTask;
import telnerex.schedule.common.TaskDialog;
import telnerex.schedule.mediamanagement.mediaprediction.MediaPredictionTaskUtil;
import telnerex.schedule.restore.RestoreAction;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;
import telnerex.toolbar.LocationBar;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;
import telnerex.treenode.SnapDataTreeNode;
import telnerex.treenode.TreenodeStringBank;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

public class CommNetBrowseTreeNode extends CommNetTreeNode
{
    /**
     * When true, both selection handlers keep at most one fully selected sibling: selecting an
     * unselected node clears the first fully selected sibling that getSelectedNode finds.
     */
    protected boolean allowSingleSelection;
    /**
     * Null until setBrowseItem or setActualBrowseItem is called.
     */
    private BrowseItem browseItem = null;
    /**
     * Keyed by VM GUID; a Hashtable, so putting a null key or value throws NullPointerException.
     */
    private Hashtable<String, BrowseAdvancedData> vmGuidToAdvancedDataMap = new Hashtable<String, BrowseAdvancedData>();
    /**
     * Filled one entry at a time by setVmGuidToMetaDataMap(String, ...), or replaced whole by the
     * Hashtable overload.
     */
    private Hashtable<String, telnerex.msgs.IdxMetadata.VirtualServerIdxMetaData> vmGuidToMetaDataMap = new Hashtable<String, VirtualServerIdxMetaData>();
    /**
     * When set, selectAllRestoreCheck and toggleRestoreCheck return at once and leave the check
     * state unchanged.
     */
    private boolean isRestricted = false;
    /**
     * The values are ordered so that the test getTriState() <= 0 in acrossAppTypeOrBackupSet
     * matches only NOSELECTION. NOTRISTATE is sticky: setTriState ignores a node already in it,
     * and notifyFromChild leaves such children out of its counts.
     */
    public static final byte TRISTATE_NOSELECTION = 0;
    public static final byte TRISTATE_FULLSELECTION = 2;
    public static final byte TRISTATE_PARTSELECTION = 1;
    public static final byte TRISTATE_NOTRISTATE = 3;
    /**
     * Every node starts unselected.
     */
    protected byte triState = TRISTATE_NOSELECTION;
    /**
     * Marks a node that was checked directly rather than through an ancestor or descendant.
     * getBrowseNodes stops descending at such a node. The selection handlers and notifyFromChild
     * reset it whenever the node ends up unselected.
     */
    public boolean isClick = false;
    /**
     * Browse parent, set by the add methods and setParent and separate from the Swing parent that
     * superSetParent sets. Most context getters delegate through it, and null marks the top of the
     * browse chain.
     */
    public CommNetBrowseTreeNode parent;


    /**
     * Handles the list-media and predict-media menu codes here and passes every other code to the
     * superclass. Codes are compared with localized strings, so they must match the text the menu
     * was built from exactly. Where prediction is not allowed, both codes do nothing.
     */
    public void menuAction(String code)
    {
        if(!(code.equals(StringBank.LIST_MEDIA.getI18n())) 
        		&& !(code.equals(StringBank.PREDICT_MEDIA.getI18n())))
        {
            super.menuAction(code);
        }
        else if (isMediaPredictionAllowed()){
            // With the new scheduler, predict media builds a prediction task searching this node's
            // source path, shows it in the task dialog, and submits it only if the user confirms
            // with OK.
            if (code.equals(StringBank.PREDICT_MEDIA.getI18n()) && !UserPreferences.instance().isOldRestoreScheduler()){
                RestoreOptionsItem roi = getRestoreOptionsItem();
                Vector searchPaths = new Vector();
                searchPaths.addElement(getSourcePath());
                roi.setSearchPaths(searchPaths);
                CVTask task = MediaPredictionTaskUtil.createTask(roi);
                if (TaskDialog.showDialog(task) == TaskDialog.OK) {
                	MediaPredictionTaskUtil.submitTask(task);
                }
            }
            else{
                // Otherwise (list media, or predict media under the old scheduler) media is listed
                // for this node's single source path, with an empty second vector.
                Vector sourcePaths = new Vector();
                sourcePaths.addElement(getSourcePath());
                RestoreAdditionButtonPane.listMedia(getRestoreOptionsItem(),
                    sourcePaths, new Vector(), true, null);
            }
        }
    }

    /**
     * getParent() is the Swing tree parent, not the browse parent field. Prediction is allowed
     * only when that parent is not a browse node and the app type is file-system-like.
     */
    public boolean isMediaPredictionAllowed(){
    	if(getParent() instanceof CommNetBrowseTreeNode)
    		return false;
    	else if (GUIMessage.isFileSystemLikeIDA(getAppTypeId()))
    		return true;
    	return false;
    }
    
	/**
	 * Every constructor clears the lock and adds a Selected column name, which matches the one
	 * column reported by getNoOfMaxColumns.
	 */
	public CommNetBrowseTreeNode(IContext context) {
		super(context);
		this.lock = null;
		this.properties.addElement("");
		this.columnNames.addElement(StringBank.SELECTED.getI18n());
	}

    /**
     * The empty property is added only when makesFolderNodeinRoot is true; the refresh argument is
     * not used.
     */
    public CommNetBrowseTreeNode(IContext context, String name, boolean refresh, boolean makesFolderNodeinRoot) {
    	super(context,name);
		this.lock = null;
        if(makesFolderNodeinRoot)
        this.properties.addElement("");
		this.columnNames.addElement(StringBank.SELECTED.getI18n());
	}

    /**
     * Asks the browse parent recursively, so the separator always comes from the top node of the
     * chain, which falls back to the superclass.
     */
    public String getSeparator()
    {
        if(parent != null)
        {
            return parent.getSeparator();
        }
        else
        {
            return super.getSeparator();
        }
    }
    
	public CommNetBrowseTreeNode(IContext context,String name) {
		super(context,name);
		this.lock = null;
		this.properties.addElement("");
		this.columnNames.addElement(StringBank.SELECTED.getI18n());
	}

	public CommNetBrowseTreeNode(IContext context, int nodeAttr,String name) {
		super(context,nodeAttr,name, true);
		this.lock = null;
		this.properties.addElement("");
		this.columnNames.addElement(StringBank.SELECTED.getI18n());
	}

    /**
     * Posts the message to the Swing event thread with invokeLater, so it can be called from any
     * thread; the title is the localized key with a leading space.
     */
    protected void showNoDataMessage()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                Utilities.showInfoMessage(" " + TreenodeStringBank.treenode_CommNetBrowseTreeNode_key1.getI18n() + "",
                    StringBank.NO_DATA_TO_RESTORE_1.getI18n());
            }
        });
    }

    /**
     * Both branches reach the same root, because getRoot already follows the browse parent chain;
     * the root must be a ClientRootNode2.
     */
    public void restoreAll()
    {
        if(parent != null)
        {
            ((ClientRootNode2) parent.getRoot()).restoreAllAction();
        }
        else
        {
            ((ClientRootNode2) getRoot()).restoreAllAction();
        }
    }

	/**
	 * A single column of width 20, in step with getNoOfMaxColumns.
	 */
	public int[] getColumnSizeMap() {
		int[] columnSizeMap = new int[1];
		columnSizeMap[0] = 20;
		return columnSizeMap;
	}

	public int getNoOfMaxColumns() {
		return 1;
	}

    /**
     * Drops the browse parent link before the superclass cleanup, so this node no longer reaches
     * its ancestors through the field.
     */
    public void gc()
    {
        this.parent = null;
        super.gc();
    }

    /**
     * Gives the same argument as getRestoreOptionsArgument, including null for node classes it
     * does not handle.
     */
    public RestoreOptionsArgument restoreAllAutoAction()
    {
        return getRestoreOptionsArgument();
    }

    /**
     * Builds an argument only for the nine node classes listed; for any other node it returns
     * null, which callers must expect. Paths are gathered once from the selection under this node,
     * and then the app type picks the builder.
     */
    public RestoreOptionsArgument getRestoreOptionsArgument()
    {
        RestoreOptionsArgument roa = null;

        if(this instanceof FsBrowseBackupSetNode ||
            this instanceof XmbBrowseBackupSetNode ||
            this instanceof XPBBrowseBackupSetNode ||
            this instanceof NotesDBBrowseInstanceNode ||
            this instanceof TimeFinderW2KBrowseAppTypeNode ||
            this instanceof NotesDocBrowseBackupSetNode ||
            this instanceof ServerlessBrowseAppTypeNode ||
            this instanceof XmbArchiverBrowseAppTypeNode ||
            this instanceof ImageFSBrowseAppTypeNode)
        {
            Vector sourcePaths = new Vector();
            Vector filterPaths = new Vector();
            getSourceFilterPaths(sourcePaths, filterPaths);

            int appTypeId = getAppTypeId();
            if(this instanceof FsBrowseBackupSetNode)
            {
                roa = doNewRestore(sourcePaths, filterPaths);
            }
            else if (appTypeId == 25 ||
                appTypeId == 76 ||
                appTypeId == 87 ||
                appTypeId == 40 ||
                GUIMessage.isSDMLikeIDA(appTypeId) ||
                appTypeId == 48 ||
                appTypeId == 35 ||
                appTypeId == 44 ||
                appTypeId == 82 ||
                appTypeId == 55 ||
                GUIMessage.isSharePointDoc(appTypeId))
            {
                roa = doNewRestore(sourcePaths, filterPaths);
            }
            else
            {
                if(this instanceof NotesDBBrowseInstanceNode)
                {
                    roa = doNotesDbRestore(sourcePaths, filterPaths);
                }
                else if(this instanceof NotesDocBrowseBackupSetNode)
                {
                    roa = doNotesDocRestore(sourcePaths, filterPaths);
                }
                else
                {
                    // Any listed class whose app type matched none of the tests above, and which
                    // is not a Notes node, gets the XMB-style argument with no time fields.
                    roa = doXmbNewRestore(sourcePaths, filterPaths);
                }
            }
        }

        return roa;
    }

    /**
     * Fills the four vectors the caller supplies with the selection under this node. Nothing is
     * added for a site-replication or standalone data-masking root. An error is shown when no
     * clicked node is selected.
     */
    public void getSourceFilterPaths(Vector sourcePaths, Vector filterPaths, Vector sourceNodes, Vector filterNodes)
    {
        // Topmost clicked nodes that are not unselected; their descendants are not included.
        Vector browsNodes = getBrowseNodes(new Vector());

        if(getRoot() instanceof ClientRootNode2 &&
            (((ClientRootNode2) getRoot()).getTaskOperationType() == TaskOperationType.SITE_REPLICATION ||
            ((ClientRootNode2) getRoot()).isDataMaskingStandAloneJob()))
        {
            return;
        }
    	if(browsNodes.size() == 0)
    	{
        	Utilities.showErrorMessage(TreenodeStringBank.Please_select_folder26files_first6.getI18n());
    		return;
    	}
    	CommNetBrowseTreeNode browseNode = null;
	        // For app types 13, 88 and 61, and for an Oracle logical dump (judged from the first
	        // browse node only), paths and nodes come from the fully selected nodes under a
	        // clicked node, and filterPaths and filterNodes are left empty.
	        if(getAppTypeId() == 13 ||
               getAppTypeId() == 88 ||
               getAppTypeId() == 61 ||
               isOracleLogicalDump(browsNodes.elementAt(0)))
        {
            addRealSourcePaths(sourcePaths);
            addRealSourceNodes(sourceNodes);
        }
        else
        {
        	// Each clicked node adds its own path. A partly selected one also adds, as filter
        	// paths, the paths of its unselected descendants. Example with separator "/": clicked
        	// /a is partial, child b is full and child c is unselected, giving source /a and
        	// filter /a/c.
        	for(int i = 0; i < browsNodes.size(); i++)
        	{
        		browseNode = (CommNetBrowseTreeNode) browsNodes.elementAt(i);
        		sourcePaths.addElement(browseNode.getSourcePath());
        		sourceNodes.addElement(browseNode);
        		if(browseNode.getTriState() == CommNetBrowseTreeNode.TRISTATE_PARTSELECTION)// this is partiallyselected node
        		{
        			browseNode.addSourcePaths(filterPaths);
        		}
        		// Runs for every clicked node; addSourceNodes adds nothing for a fully selected
        		// one.
        		browseNode.addSourceNodes(filterNodes);
        	}
        }
    }

    /**
	 * Tells whether the given node is an Oracle logical dump view.
	 */
	private boolean isOracleLogicalDump (Object dbNode)
	{
		// return false for all non Oracle
		if(getAppTypeId() != 22)
			return false;
		// Only a DBArchiveBrowseNode can report a logical dump view; any other object gives false.
		if(dbNode instanceof DBArchiveBrowseNode)
		{
			return ((DBArchiveBrowseNode)dbNode).isLogicalDumpView();
		}
		return false;
	}    

    /**
     * Convenience overload whose node vectors are made and then discarded.
     */
    public void getSourceFilterPaths(Vector sourcePaths, Vector filterPaths)
    {
        this.getSourceFilterPaths(sourcePaths, filterPaths, new Vector(0), new Vector(0));
    }

	/**
	 * Depth-first walk. An unselected node ends the walk at once; a clicked node is added without
	 * looking below it; any other node recurses into its rows. The same vector is passed down and
	 * returned, so the caller's vector is filled in place. Example: this node partial, child A
	 * clicked and full, child B unselected, giving [A].
	 */
	public Vector getBrowseNodes(Vector nodes)
	{
		CommNetBrowseTreeNode treeNode;
		Vector nodesVector = nodes;
		if(triState == CommNetBrowseTreeNode.TRISTATE_NOSELECTION)
		{
			return nodesVector;
		}
		if(this.isClick)
		{
			nodesVector.addElement(this);
		}
		else
		{
            int rowCount = getRowCount2();
            for(int index = 0; index < rowCount; index++)
			{
				treeNode = (CommNetBrowseTreeNode) getLogicalChildAt2(index);
				nodesVector = treeNode.getBrowseNodes(nodesVector);
			}
		}
		return nodesVector;
	}

    /**
     * Like getBrowseNodes, but a clicked node is added only when it is fully selected; a clicked
     * partial node is descended into instead.
     */
    public Vector<CommNetBrowseTreeNode> getBrowseNodesForEraseBackupData(Vector<CommNetBrowseTreeNode> nodes)
    {
        CommNetBrowseTreeNode treeNode;
        Vector nodesVector = nodes;
        if(triState == CommNetBrowseTreeNode.TRISTATE_NOSELECTION)
        {
            return nodesVector;
        }
        if(this.isClick && triState == CommNetBrowseTreeNode.TRISTATE_FULLSELECTION)
        {
            nodesVector.addElement(this);
        }
        else
        {
            int rowCount = getRowCount2();
            for(int index = 0; index < rowCount; index++)
            {
                treeNode = (CommNetBrowseTreeNode) getLogicalChildAt2(index);
                nodesVector = treeNode.getBrowseNodesForEraseBackupData(nodesVector);
            }
        }
        return nodesVector;
    }

    /**
     * Every walk in this class pairs getRowCount2 with getLogicalChildAt2, so a subclass that
     * overrides one should keep the two in step.
     */
    public int getRowCount2()
    {
        return getRowCount();
    }

	/**
	 * Returns the value from the nearest browse ancestor whose class overrides this method, or 0
	 * if no ancestor does; getBackupSetId, getAppTypeId and getSubclientId follow the same
	 * pattern.
	 */
	public int getInstanceId() {
		if (parent != null)
            return parent.getInstanceId();
		else 
			return 0;
	}

	/**
	 * Reads the id of the root, which must be a CommNetTreeNode.
	 */
	public int getClientId() {
		if (parent != null)
			return ((CommNetTreeNode) parent.getRoot()).getId();
		else 
			return ((CommNetTreeNode) getRoot()).getId();
	}

	/**
	 * Follows the browse chain first, so every node returns the Swing root of its top browse node;
	 * the ClientRootNode2 casts elsewhere rely on this.
	 */
	public TreeNode getRoot() {
		if (parent != null)
            return parent.getRoot();
		else 
			return super.getRoot();
	}

	/**
	 * Throws ClassCastException if the root is not a ClientRootNode2; the next few getters share
	 * this cast.
	 */
	public ClientNode getClientNode() {
        if (parent != null)
			return ((ClientRootNode2) parent.getRoot())
				.getClientNode();
		else 
			return ((ClientRootNode2) getRoot()).getClientNode();
	}

    public int getFromTime() {
        if (parent != null)
			return ((ClientRootNode2) parent.getRoot())
				.getFromTime();
		else 
			return ((ClientRootNode2) getRoot()).getFromTime();
	}

	public Long getJobId() {
		if (parent != null)
			return ((ClientRootNode2) parent.getRoot())
				.getJobId();
		else 
			return ((ClientRootNode2) getRoot()).getJobId();
	}

    /**
     * getRestoreOptionsItem passes the backup set id as the argument.
     */
    public int getRefTime(int appId) {
        if (parent != null)
            return ((ClientRootNode2) parent.getRoot())
                .getRefTime(appId);
        else 
            return ((ClientRootNode2) getRoot()).getRefTime(appId);
    }

	/**
	 * An unselected node is first checked through toggleRestoreCheck, which can refuse, for
	 * example on a restricted node or a cross-scope check. The argument then holds this node's
	 * path, plus the unselected descendants as filter paths when the node is partial.
	 */
	protected void xmbRestoreAction()
	{
		if(this.triState == this.TRISTATE_NOSELECTION)
		{
			toggleRestoreCheck();
		}
		Vector paths = new Vector();
		Vector filterPaths = new Vector();
		paths.addElement(getSourcePath());
		if(getTriState() == CommNetBrowseTreeNode.TRISTATE_PARTSELECTION)
		{
			//Also add its children sourcepaths.
			// need to add in filterpaths
			addSourcePaths(filterPaths);
		}

        RestoreOptionsArgument option = doXmbNewRestore(paths, filterPaths);
		if(option != null)
		{
            // The new scheduler runs RestoreAction directly with a null event; the old one shows
            // the option dialog.
            if(!UserPreferences.instance().isOldRestoreScheduler()){
                RestoreAction ra = new RestoreAction(getContext(), option);
                ra.actionPerformed(null);
            }
            else{
                RestoreOptionFactory.getRestoreOptionDialog(
                    getContext(), option).setVisible(true);
            }
		}
	}

	public CommNetBrowseTreeNode(IContext context, String treeName, boolean dummy) {
		super(context,treeName, dummy);
		this.lock = null;
		this.properties.addElement("");
		this.columnNames.addElement(StringBank.SELECTED.getI18n());
	}

    /**
     * Joins separator plus toString() for every node below the top, working from the top down; the
     * top node gives "". Example with "/": top is "", child usr gives "/usr", grandchild bin gives
     * "/usr/bin".
     */
    public String getSourcePath()
    {
		if(parent == null)
			return "";
    	String path = parent.getSourcePath();
    	String str = getSeparator();
    	str = str + toString();
		path = path + str;
		return path;
    }

    public String getDisplaySourcePath()
    {
        return getSourcePath();
    }

    /**
     * Wraps this node's source path in a new element.
     */
    public BackedupDataElement getBackedupDataElement()
    {
        BackedupDataElement bde = new BackedupDataElement(getSourcePath());
        return bde;        
    }


	/**
	 * Reports false for an unselected node even when the field is still true.
	 */
	public boolean isClick() 
	{
		if(triState == TRISTATE_NOSELECTION)
		{
			return false;
		}
		else
		{
			return isClick;
		}
	}

	public int getBackupSetId() {
		if (parent != null)
			return parent.getBackupSetId();
		else 
			return 0;
	}

    /**
     *	@Description   It Unchecks the current node. 
     *				   It is used while doing multiselection. 
     *				   If one node is selected and if another node
     *				   is selected,It is called to unselect the current node.
     *	@Example	   If a node C2 is already selected and if another
     *				   node C3 is also selected,C2 will become unselected.
    */

	public void deSelect() 
	{
		// setTriState also clears every descendant, and then the ancestors recompute their states;
		// isClick is not touched.
		setTriState(CommNetBrowseTreeNode.TRISTATE_NOSELECTION);
		if (parent != null)
			parent.notifyFromChild();
	}

    public CommNetTreeNode getLogicalChildAt2(int index)
    {
        return getLogicalChildAt(index);
    }

    /**
     * Adds the complement of the selection, which is used as filter nodes. A fully selected node
     * adds nothing, an unselected node adds itself whole without descending, and a partial node
     * recurses. Example: partial P with full child X and unselected child Y adds only Y.
     */
    public void addSourceNodes(Vector sourceNodes)
    {
        CommNetBrowseTreeNode browseNode;
        if(getTriState() == CommNetBrowseTreeNode.TRISTATE_FULLSELECTION)
        {
            return;
        }
        else if(getTriState() == CommNetBrowseTreeNode.TRISTATE_NOSELECTION)
        {
            sourceNodes.addElement(this);
        }
        else
        {
            for(int i = 0; i < getRowCount2(); i++)
            {
                browseNode = (CommNetBrowseTreeNode) getLogicalChildAt2(i);

                browseNode.addSourceNodes(sourceNodes);
            }
        }
    }

	/**
	 * Same walk as addSourceNodes, but it adds source paths instead of nodes.
	 */
	public void addSourcePaths(Vector sourcePaths)
	{
		CommNetBrowseTreeNode browseNode;
		if(getTriState() == CommNetBrowseTreeNode.TRISTATE_FULLSELECTION)
		{
			return;
		}
		else if(getTriState() == CommNetBrowseTreeNode.TRISTATE_NOSELECTION)
		{
			sourcePaths.addElement(getSourcePath());
		}
		else
		{
            for(int i = 0; i < getRowCount2(); i++)
			{
				browseNode = (CommNetBrowseTreeNode) getLogicalChildAt2(i);

				browseNode.addSourcePaths(sourcePaths);
			}
		}
	}

    /**
     * True if the raw isClick field is set on this node or any browse ancestor; it reads the field
     * rather than isClick(), so the ancestors' check states are not looked at.
     */
    public boolean isClickSelected()
    {
        boolean isClick = false;
        if(parent != null)
        {
            isClick = parent.isClickSelected();
        }
        if(!isClick)
        {
            isClick = this.isClick;
        }
        return isClick;
    }


	/**
	 * Adds the topmost fully selected nodes that are at or below a clicked node, skips unselected
	 * subtrees and recurses otherwise. A fully selected node with no clicked ancestor is descended
	 * into, so a childless one adds nothing.
	 */
	public void addRealSourceNodes(Vector sourceNodes)
	{
		CommNetBrowseTreeNode browseNode;
		if(getTriState() == CommNetBrowseTreeNode.TRISTATE_NOSELECTION)
		{
			return;
		}
		else if(getTriState() == CommNetBrowseTreeNode.TRISTATE_FULLSELECTION && isClickSelected())
		{
			sourceNodes.addElement(this);
		}
		else
		{
            for(int i = 0; i < getRowCount2(); i++)
			{
				browseNode = (CommNetBrowseTreeNode) getLogicalChildAt2(i);

				browseNode.addRealSourceNodes(sourceNodes);
			}
		}
	}

	/**
	 * Path form of addRealSourceNodes, with the same rules.
	 */
	public void addRealSourcePaths(Vector sourcePaths)
	{
		CommNetBrowseTreeNode browseNode;
		if(getTriState() == CommNetBrowseTreeNode.TRISTATE_NOSELECTION)
		{
			return;
		}
		else if(getTriState() == CommNetBrowseTreeNode.TRISTATE_FULLSELECTION && isClickSelected())
		{
			sourcePaths.addElement(getSourcePath());
		}
		else
		{
            for(int i = 0; i < getRowCount2(); i++)
			{
				browseNode = (CommNetBrowseTreeNode) getLogicalChildAt2(i);

				browseNode.addRealSourcePaths(sourcePaths);
			}
		}
	}

	/**
	 * getPath() counts the nodes from the Swing root to this one, both included. A length below 4
	 * gives 99, otherwise length minus 4; for example length 6 gives 2 and length 3 gives 99.
	 */
	public int getStripLayer()
	{
		int stripLayer = getPath().length;
		if(stripLayer < 4)
			return 99;
		return stripLayer-4;
    }

    /**
     * Every browse node reports -1 unless a subclass overrides this.
     */
    public int getLockHandle()
    {
        return -1;
    }
	/**
	 * Plain superclass insertion: no browse parent is set and no check state is passed on.
	 */
	public void superAdd(CommNetBrowseTreeNode newNode) {
		super.add(newNode);
	}

    /**
     * Add CommNetBrowseTreeNode
     * @param newNode
     */
	public void addUnsorted(CommNetBrowseTreeNode newNode) {
		// Only a fully selected parent passes its state down (setTriState also reaches the new
		// child's own children). The browse parent is set so that the new child's context getters
		// work.
		super.addUnsorted(newNode);
		if(triState == CommNetBrowseTreeNode.TRISTATE_FULLSELECTION)
		{
            newNode.setTriState(this.triState);
		}
		newNode.setParent(this);
	}

    /**
     * Same rules as addUnsorted, with sorted insertion.
     */
    public void add(CommNetBrowseTreeNode newNode) {
		super.add(newNode);
		if(triState == CommNetBrowseTreeNode.TRISTATE_FULLSELECTION)
		{
			newNode.setTriState(triState);
		}
		newNode.setParent(this);
	}
	/**
	 * Superclass logical insertion only, without the parent link or the state passing of
	 * addLogicalChild.
	 */
	public void superAddLogicalChild(CommNetBrowseTreeNode newNode) {
		super.addLogicalChild(newNode);
	}

    public void addLogicalChildUnsorted(CommNetBrowseTreeNode newNode)
	{
		super.addLogicalChildUnsorted(newNode);
		if(triState == CommNetBrowseTreeNode.TRISTATE_FULLSELECTION)
		{
			newNode.setTriState(this.triState);
		}
		newNode.setParent(this);
	}

    public void addLogicalChild(CommNetBrowseTreeNode newNode) 
	{
		super.addLogicalChild(newNode);
		if(triState == CommNetBrowseTreeNode.TRISTATE_FULLSELECTION)
		{
			newNode.setTriState(this.triState);
		}
		newNode.setParent(this);
	}

    /**
     * A child that is not a browse node gets only the superclass insertion; a browse child also
     * gets the parent link and, under a fully selected parent, full selection.
     */
    public void addTreeNodeChildOnly(CommNetTreeNode treeNode)
    {
        super.addTreeNodeChildOnly(treeNode);
        if(treeNode instanceof CommNetBrowseTreeNode)
        {
            ((CommNetBrowseTreeNode)treeNode).parent = this;
            if(triState == CommNetBrowseTreeNode.TRISTATE_FULLSELECTION)
            {
                ((CommNetBrowseTreeNode)treeNode).setTriState(this.triState);
            }
        }
    }


	/**
	 * Returns the first fully selected node among the logical children of the Swing parent, which
	 * may be this node itself, or null if there is none. Needs a Swing parent, and every sibling
	 * must be a browse node or the cast fails.
	 */
	private CommNetBrowseTreeNode getSelectedNode()
	{
		CommNetBrowseTreeNode selectedNode = null;
		CommNetBrowseTreeNode tempNode;
		CommNetTreeNode parent = (CommNetTreeNode)getParent();
		int count=0;
		count = parent.getLogicalChildCount();

		for(int i=0;i<count;i++)
		{
			tempNode=(CommNetBrowseTreeNode) parent.getLogicalChildAt(i);
			if(tempNode.getTriState()==TRISTATE_FULLSELECTION)
			{
				selectedNode = tempNode;
				break;
			}
		}
		return selectedNode;
	}

	/**
	 * If no check box has to be displayed and also
	 * only a single single leaf node is selected for restore
	 * this method has to be called
	 * no need to call getSourcePaths
	 */

	public void setAllowSingleSelection(boolean allowSingleSelection) {
		this.allowSingleSelection = allowSingleSelection;
	}

/**
	 * Method selectAllRestoreCheck.
	 * Fully selects this node (and its children) for restore and
	 * notifies the parent and the explorers of the change.
	 */
	public void selectAllRestoreCheck()
	{

        // Checks run in order: restriction, the sticky NOTRISTATE state, and then the scope check,
        // which can show a dialog and reset the current scope.
        if(isRestricted)
        {
            return;
        }
                if(triState == TRISTATE_NOTRISTATE)
                {
                        return;
                }
		if(acrossAppTypeOrBackupSet())
		{
			return;
		}
		// Set before the state changes, so the node counts as clicked while the notifications
		// below run.
		isClick = true;
		// In multi-select mode the node always ends fully selected. A node whose item is not
		// backed up gives a warning but is still selected.
		if (!allowSingleSelection) {
            if (this instanceof AbstractBrowseNode) {
                if (!((AbstractBrowseNode) this).isSelectedBackedUp()) {
                    Utilities.showWarningMessage(TreenodeStringBank.treenode_CommNetBrowseTreeNode_key4.getI18n());
                }
            }
            setTriState(TRISTATE_FULLSELECTION);
		} else {
			// Single-select mode: an already full node that is the first full sibling returns at
			// once with no notifications. An unselected node is selected and the previous sibling
			// cleared. A partial node changes nothing, but the notifications still run.
			switch (getTriState()) {
				case TRISTATE_FULLSELECTION :
					if (getSelectedNode() == this)
						return;
					break;
				case TRISTATE_NOSELECTION:
					CommNetBrowseTreeNode selectedNode=getSelectedNode();
					setTriState(TRISTATE_FULLSELECTION);
					if(selectedNode!=null){
						selectedNode.setTriState(TRISTATE_NOSELECTION);
					}
                	break;
			}
		}

        // Recomputes every ancestor up to the top of the browse chain.
        if (parent != null) {
            parent.notifyFromChild();
        }

	// For app type 53, the browser is told how many database-level nodes under the nearest
	// XdbBrowseIndexNode are fully selected; nothing is sent when no such ancestor exists.
	if (getAppTypeId() == 53) {
            XdbBrowseIndexNode root = (XdbBrowseIndexNode) getXdbRoot();
            if (root != null)
                ((ClientRootNode2) getRoot()).getBrowser().setSelectionsChanged(getXdbSelectionCount(root));
        }

        // Explorers are notified with -2 before isClick is reset and the location bar refreshed,
        // then with -7 at the end.
        notifyAllExplorers(-2);
        if(this.triState == this.TRISTATE_NOSELECTION) {
            isClick = false;
        }

        LocationBar.instance().refresh();
        notifyAllExplorers(-7);

    }

    /**
     * Same pipeline as selectAllRestoreCheck, except that in multi-select mode a fully selected
     * node becomes unselected and a partial or unselected node becomes fully selected.
     */
    public void toggleRestoreCheck()
	{
        if(isRestricted)
        {
            return;
        }
        if(triState == TRISTATE_NOTRISTATE)
		{
			return;
		}
		if(acrossAppTypeOrBackupSet())
		{
			return;
		}
		isClick = true;
		if (!allowSingleSelection) {
			if(triState == TRISTATE_FULLSELECTION) {
                setTriState(TRISTATE_NOSELECTION);  
            }
			else {
                if (this instanceof AbstractBrowseNode) {
                    if (!((AbstractBrowseNode) this).isSelectedBackedUp()) {
                        Utilities.showWarningMessage(TreenodeStringBank.treenode_CommNetBrowseTreeNode_key4.getI18n());
                    }
                }
                setTriState(TRISTATE_FULLSELECTION);
			}
		} else {
			switch (getTriState()) {
				case TRISTATE_FULLSELECTION :
					if (getSelectedNode() == this)
						return;
					break;
				case TRISTATE_NOSELECTION:
					CommNetBrowseTreeNode selectedNode=getSelectedNode();
					setTriState(TRISTATE_FULLSELECTION);
					if(selectedNode!=null){
						selectedNode.setTriState(TRISTATE_NOSELECTION);
					}
                	break;
			}
		}

        if (parent != null)
        {
            parent.notifyFromChild();
        }

        if (getAppTypeId() == 53)
        {
            XdbBrowseIndexNode root = (XdbBrowseIndexNode) getXdbRoot();
            if (root != null)
                ((ClientRootNode2) getRoot())
                    .getBrowser()
                    .setSelectionsChanged(getXdbSelectionCount(root));
		}

        notifyAllExplorers(-2);
        if(this.triState == this.TRISTATE_NOSELECTION) {
            isClick = false;
        }

        LocationBar.instance().refresh();
        notifyAllExplorers(-7);

    }

    /**
     * Returns this node or the nearest ancestor, found through getParentNode, that is an
     * XdbBrowseIndexNode, or null; the callers' cast therefore only ever sees such a node or null.
     */
    private CommNetTreeNode getXdbRoot()
	{
		if(this instanceof XdbBrowseIndexNode)
				return this;
		CommNetTreeNode xdbRoot = getParentNode();
		while(xdbRoot != null)
		{
			if(xdbRoot instanceof XdbBrowseIndexNode)
				break;
			xdbRoot = xdbRoot.getParentNode();
		}
		return xdbRoot;
	}

	/**
	 * An xdb node counts 1 when fully selected and 0 otherwise, and is not descended into; any
	 * other node sums over its logical children. Example: an index with databases D1 full and D2
	 * partial gives 1.
	 */
	public int getXdbSelectionCount(CommNetBrowseTreeNode node)
	{
		if(node.isXdbNode())
		{
			if(node.getTriState() == TRISTATE_FULLSELECTION)
					return 1;
			return 0;
		}
		else
		{
			int c = 0;
            int count = node.getLogicalChildCount();
			for(int i = 0; i < count; i++)
				c += getXdbSelectionCount((CommNetBrowseTreeNode)node.getLogicalChildAt2(i));
			return c;
		}
	}

	public boolean isXdbNode()
	{
        return (this instanceof XdbBrowseDatabaseNode ||
            this instanceof W2KBrowseXdbFileNode ||
            this instanceof E14BrowseXdbFileNode);
    }

    /**
     * Sets the browser's restore button text according to the
     * application type of the current scope node.
     */
    public void changeRestoreAllButtonText()
    {
        // Leaves the button text alone when there is no current scope node.
        CommNetBrowseTreeNode scopeNode = ((ClientRootNode2) getRoot()).getCurrentScopeNode();
        if(scopeNode != null)
        {
        	ClientRootNode2 clientNode = (ClientRootNode2) getRoot();
        	if(GUIMessage.isDMA(scopeNode.getAppTypeId()))
        	{
        		clientNode.getBrowser().changeButtonText(StringBank.RECOVER_ALL_SELECTED_1.getI18n());
        	}
        	else
        	{
        		clientNode.getBrowser().changeButtonText(StringBank.RESTORE_ALL_SELECTED.getI18n());
        	}
        	
        }
    }

    /**
     * Returns true to refuse a selection that would mix scopes; only the top browse node decides,
     * so nodes below delegate. With no scope node, or an unselected one, the top node's app type,
     * instance and backup set become the scope and the selection is allowed.
     */
    public boolean acrossAppTypeOrBackupSet()
    {
		if(parent != null)
		{
			return parent.acrossAppTypeOrBackupSet();
		}
    	CommNetBrowseTreeNode node = ((ClientRootNode2) getRoot()).getCurrentScopeNode();
    	if(node == null)
    	{
    		((ClientRootNode2) getRoot()).setCurrentScopeNodeWith(getAppTypeId(), getInstanceId(), getBackupSetId());
    	}
    	else if(node.getTriState() <= 0)
    	{
    		((ClientRootNode2) getRoot()).setCurrentScopeNodeWith(getAppTypeId(), getInstanceId(), getBackupSetId());
    	}
    	else
    	{
    		// With a snapshot scope the user is asked; answer 0 (yes) adopts the new scope and
    		// allows the selection, and any other answer refuses it.
    		if(node instanceof SnapDataTreeNode)
    		{
    			if(Utilities.showYesNoMessage(TreenodeStringBank.treenode_CommNetBrowseTreeNode_key6.getI18n() + " ", StringBank.WARNING.getI18n(), JOptionPane.QUESTION_MESSAGE) == 0)
    			{
    				((ClientRootNode2) getRoot()).setCurrentScopeNodeWith(getAppTypeId(), getInstanceId(), getBackupSetId());
    				return false;
    			}
        		return true;
    		}
    		// A different app type gives the cross-selection prompt; otherwise the ids compared
    		// depend on the app type.
    		if(node.getAppTypeId() != getAppTypeId())
    		{
    			return showCrossSelectionMessage(StringBank.APPLICATIONS_1.getI18n());
    		}
    		else
    		{
    			// Notes DB compares instances only, so a different backup set in the same instance
    			// is accepted.
    			if(GUIMessage.isNotesDb(node.getAppTypeId()))	// only the instances are compared for Notes DB
    			{
    				if(node.getInstanceId() != getInstanceId())
    				{
    					return showCrossSelectionMessage(TreenodeStringBank.Partitions.getI18n());
    				}
    			}
    	        else if (GUIMessage.isNotesDoc(node.getAppTypeId()))
                {
                    if(node.getInstanceId() != getInstanceId())
                    {
                        return showCrossSelectionMessage(TreenodeStringBank.Partitions.getI18n());
                    }
                    else if(node.getBackupSetId() != getBackupSetId())
                    {
                        return showCrossSelectionMessage(TreenodeStringBank.backup_set.getI18n());
                    }
                }
                else
                {
                    // Other app types compare the instance first and then the backup set; the
                    // first mismatch decides the prompt's text.
                    if(node.getInstanceId() != getInstanceId())
                    {
                        return showCrossSelectionMessage(TreenodeStringBank.instance.getI18n());
                    }
                    else if(node.getBackupSetId() != getBackupSetId())
                    {
                        return showCrossSelectionMessage(TreenodeStringBank.backup_set.getI18n());
                    }
                }
    		}
    	}
    	// Same scope, or a scope that was just adopted: allowed.
    	return false;
    }
    
    /**
     * The tab name fills {0} of the format; erase-backup-data roots use a different text.
     * Answering yes clears this node's check state and subtree, adopts this node's scope and
     * allows the selection; any other answer refuses it.
     */
    protected boolean showCrossSelectionMessage(String tabName)
    {
    	String messageFormat = TreenodeStringBank.treenode_CommNetBrowseTreeNode_key19.getI18n();
    	if(((ClientRootNode2)getRoot()).isEraseBackupData())
    	{
    		messageFormat = TreenodeStringBank.treenode_CommNetBrowseTreeNode_key20.getI18n();
    	}
    	if(Utilities.showYesNoMessage(
			MessageFormat.format(messageFormat,
			new Object[] {
				tabName
				}), StringBank.WARNING.getI18n(), JOptionPane.QUESTION_MESSAGE) == 0)
		{
			setTriState(CommNetBrowseTreeNode.TRISTATE_NOSELECTION);
			((ClientRootNode2) getRoot()).setCurrentScopeNodeWith(getAppTypeId(), getInstanceId(), getBackupSetId());
			return false;
		}
		else
		{
			return true;
		}
    }
	/**
	 * Sets the state and pushes the same value to every browse child, recursively. A node already
	 * in NOTRISTATE keeps it, and its subtree is not visited. Ancestors are not updated, so
	 * callers must call notifyFromChild on the parent.
	 */
	public void setTriState(byte triState)
	{
		if(this.triState == TRISTATE_NOTRISTATE)
		{
			return;
		}

		this.triState = triState;
		CommNetTreeNode treeNode;
        for(int i = 0; i < getRowCount2(); i++)
		{
			treeNode = getLogicalChildAt2(i);
			if(treeNode instanceof CommNetBrowseTreeNode)
			((CommNetBrowseTreeNode)treeNode).setTriState(triState);
		}
	}
	public byte getTriState() {
		return triState;
	}
	public void setParent(CommNetBrowseTreeNode parent) {
		this.parent = parent;
	}

	//when the treemodel wants to get parent
	public void superSetParent(MutableTreeNode newParent) {
		super.setParent(newParent);
	}

	/**
	 * Recomputes this node from its logical children, leaving NOTRISTATE children out, and then
	 * repeats the step up the browse chain. It assigns the field directly, so nothing is pushed
	 * down and the NOTRISTATE guard is not applied. Example: five children, one NOTRISTATE and
	 * four full, gives full; two full and two unselected gives partial; any partial child gives
	 * partial.
	 */
	public void notifyFromChild()
	{
        int noSelectionCount = 0;
        int fullSelectionCount = 0;
        int noDataFoundCount = 0; 
        CommNetBrowseTreeNode tempNode;

        byte currentState;
        int rowCount = getRowCount2();
        
        for(int i = 0; i < rowCount; i++)
        {
            tempNode = (CommNetBrowseTreeNode) getLogicalChildAt2(i);
            currentState = tempNode.getTriState();
            if(currentState == TRISTATE_NOSELECTION)
            {
                noSelectionCount++;
            }
            else if(currentState == TRISTATE_FULLSELECTION)
            {
                fullSelectionCount++;
            }
            else if(currentState == TRISTATE_NOTRISTATE)
            {
                noDataFoundCount++;
            }
        }
		
		// With no rows, or with only NOTRISTATE rows, both sides are 0, so the node becomes fully
		// selected.
		if(fullSelectionCount == (getRowCount2() - noDataFoundCount) )
		{
            triState = TRISTATE_FULLSELECTION;
        }
        else if(noSelectionCount == (getRowCount2() - noDataFoundCount) )
        {
            triState = TRISTATE_NOSELECTION;
        }
		else
		{
            triState = TRISTATE_PARTSELECTION;
        }
        if(this.triState == this.TRISTATE_NOSELECTION) {
            isClick = false;
        }

        if(parent != null)
        {
            parent.notifyFromChild();
        }
	}

	public int getAppTypeId() {
		if (parent != null)
            return parent.getAppTypeId();
		else 
			return 0;

    }

	public long getRestoreOption() {
		if (parent != null)
			return ((ClientRootNode2) parent.getRoot())
                .getRestoreOption();
		else 
			return ((ClientRootNode2) getRoot()).getRestoreOption();
    }

	/**
	 * At the top of the chain with no root, the latest ref time counts as selected.
	 */
	private boolean isLatestRefTimeSelected() {
		if (parent != null)
			return ((ClientRootNode2) parent.getRoot())
				.isLatestRefTimeSelected();
		else {
			if (getRoot() == null)
				return true;
			else
				return ((ClientRootNode2) getRoot()).isLatestRefTimeSelected();
		}
	}

	public int getActualRefTime() {
		if (parent != null)
			return ((ClientRootNode2) parent.getRoot())
					.getActualRefTime();
		else
			return ((ClientRootNode2) getRoot()).getActualRefTime();
	}

	/**
	 * Clears every child of the browse parent, this node included, using getRowCount rather than
	 * getRowCount2. It then checks this node alone, so the parent recomputes through
	 * toggleRestoreCheck, and restores the whole selection.
	 */
	protected void restoreCurrent()
	{
		if(parent != null)
		{
            for(int i = 0; i < parent.getRowCount(); i++)
			{
				((CommNetBrowseTreeNode) parent.getLogicalChildAt(i)).setTriState(TRISTATE_NOSELECTION);
			}
		}
		if(this.triState == this.TRISTATE_NOSELECTION)
		{
			toggleRestoreCheck();
		}
		restoreAll();
	}

    /**
     * Same behaviour as restoreAction: checks this node if it is unselected and then lets
     * doNewRestore derive the paths from this node.
     */
    public RestoreOptionsArgument restoreMenuAction()
    {
        if(this.triState == this.TRISTATE_NOSELECTION)
        {
            toggleRestoreCheck();
        }
        return doNewRestore(null,null);
    }

	public RestoreOptionsArgument restoreAction()
	{
		if(this.triState == this.TRISTATE_NOSELECTION)
		{
			toggleRestoreCheck();
		}
		return doNewRestore(null,null);
	}

    /**
     * Uses the paths as given, with no time fields added; doXdbNewRestore and doW2KXdbNewRestore
     * build the same argument.
     */
    public RestoreOptionsArgument doXmbNewRestore(Vector sourcePaths, Vector filterPaths)
    {
        RestoreOptionsArgument roa = 
            new RestoreOptionsArgument(getRestoreOptionsItem());
        roa.setSrcPaths(sourcePaths);
        roa.setFilterPaths(filterPaths);
        return roa;

    }

    /**
     * Adds the actual ref time from the root on top of the plain argument.
     */
    public RestoreOptionsArgument doNotesDbRestore(Vector sourcePaths, Vector filterPaths)
    {
        RestoreOptionsArgument roa = 
            new RestoreOptionsArgument(getRestoreOptionsItem());
        roa.setSrcPaths(sourcePaths);
        roa.setFilterPaths(filterPaths);
        roa.setActualReftime(getActualRefTime());
        return roa;
    }

    /**
     * Also carries the actual ref time, like doNotesDbRestore.
     */
    public RestoreOptionsArgument doNotesDocRestore(Vector sourcePaths, Vector filterPaths)
    {
        RestoreOptionsItem roi = getRestoreOptionsItem();
        if(!((ClientRootNode2)getRoot()).getImageRestore())
        {
            roi.option |= (long) 0x00000010;// to turn off the image restore
        }
        RestoreOptionsArgument roa = new RestoreOptionsArgument(roi);
        roa.setSrcPaths(sourcePaths);
        roa.setFilterPaths(filterPaths);
        roa.setActualReftime(getActualRefTime());
        return roa;
    }

    public boolean isImageBrowsing()
    {
        return ((ClientRootNode2)getRoot()).getImageRestore();
    }

    public RestoreOptionsArgument doXdbNewRestore(Vector sourcePaths, Vector filterPaths)
	{
        RestoreOptionsArgument roa = 
            new RestoreOptionsArgument(getRestoreOptionsItem());
        roa.setSrcPaths(sourcePaths);
        roa.setFilterPaths(filterPaths);

        return roa;
	}

	public RestoreOptionsArgument doW2KXdbNewRestore(Vector sourcePaths, Vector filterPaths)
    {
        RestoreOptionsArgument roa = 
            new RestoreOptionsArgument(getRestoreOptionsItem());
        roa.setSrcPaths(sourcePaths);
        roa.setFilterPaths(filterPaths);

        return roa;
	}

    /**
     * Extended options are copied only when the root is a ClientRootNode2.
     */
    public RestoreOptionsArgument doSharePointV2NewRestore(Vector sourcePaths, Vector filterPaths)
    {
        RestoreOptionsArgument roa = 
            new RestoreOptionsArgument(getRestoreOptionsItem());
        roa.setSrcPaths(sourcePaths);
        roa.setFilterPaths(filterPaths);
        if(getRoot() instanceof ClientRootNode2)
        {
            roa.setExtendedOptions(((ClientRootNode2)getRoot()).getExtendedOptions());
        }
        return roa;

        
    }
	/**
	 * A null sourcePaths means the paths are derived from this node, and whatever filterPaths was
	 * passed is replaced by a new vector. App types 13 and 88 take the fully selected nodes under
	 * a clicked node with no filters; the others take this node's path, plus the unselected
	 * descendants as filters when the node is partial.
	 */
	public RestoreOptionsArgument doNewRestore(Vector sourcePaths, Vector filterPaths)
    {
		  int appTypeId = getAppTypeId();
		  
		  if(sourcePaths == null)
		  {
            sourcePaths = new Vector();
            filterPaths = new Vector();
            if(appTypeId != 13 &&
               appTypeId != 88)
            {
                sourcePaths.addElement(getSourcePath());
                if(getTriState() == CommNetBrowseTreeNode.TRISTATE_PARTSELECTION)
                {
                    //Also add its children sourcepaths.
                    // need to add in filterpaths
                    addSourcePaths(filterPaths);
                }
            }
            else
            {
            	addRealSourcePaths(sourcePaths);
            }
		  }
          // The Notes types return early with the paths already settled above.
          if(GUIMessage.isNotesDb(appTypeId)) {
                return doNotesDbRestore(sourcePaths, filterPaths);
            }
			else if(GUIMessage.isNotesDoc(appTypeId))
            {
                return doNotesDocRestore(sourcePaths, filterPaths);
            }
			else {
			  RestoreOptionsItem roi = getRestoreOptionsItem();
			  // The OR forces that bit on and the XOR then flips it off, so it ends 0 whatever it
			  // was, and every other bit is left unchanged.
			  if (!UserPreferences
                .instance().isMultiIndexEnabled()) {
                    // clear the quick recovery flag
                    roi.option |= 0x1000000000000L;
                    roi.option ^= 0x1000000000000L;
			  }
			  RestoreOptionsArgument roa = new RestoreOptionsArgument(roi);
              roa.setRemoteBrowse(getRemoteBrowse());
			  roa.setSrcPaths(sourcePaths);
			  roa.setFilterPaths(filterPaths);
			  // NAS app types hide the retry-count option.
			  if(GUIMessage.isNasAppType(appTypeId))
			  {
				  roa.getJobRetryOptions().setHideNumberOfRetryOption(true);
			  }
              // The switch has no break or default: these ids make the path editable, and other
              // ids leave the setting unchanged.
              switch (appTypeId) {
                  case 10:
                  case 12:
                  case 41:
                  case 58:
                  case 86:
                      roa.setPathEditable(true);
              }
			  TreeNode treeNode = getRoot();
			  if(treeNode instanceof ClientRootNode2)
				roa.setExtendedOptions(((ClientRootNode2)treeNode).getExtendedOptions());

              // A file-system backup set is always marked as restored from browse, but the node
              // itself is stored only when extended option 61 is present.
              if (this instanceof FsBrowseBackupSetNode) {
                  roa.setRestorefromBrowse(true);
                  FsBrowseBackupSetNode bsNode = (FsBrowseBackupSetNode) this;
                  if (roa.getExtendedOptions().isExtendedOptionExists(61))
                      roa.setFsBrowseBackupSetNode(bsNode);
              }

              if (isRemoteBrowse())
                  roa.setRemoteBrowse(getRemoteBrowse());

              return roa;
          }
    }

    /**
     * Builds a new item from the context getters each time it is called. In end-user mode the ref
     * time comes from getRefTime(backup set id). Otherwise it is 0 when the latest time is
     * selected, the actual ref time for the database app group, and getRefTime otherwise.
     */
    public RestoreOptionsItem getRestoreOptionsItem()
    {
        TreeNode treeNode;

        if(parent != null)
        {
            treeNode = parent.getRoot();
        }
        else
        {
            treeNode = getRoot();
        }

        RestoreOptionsItem roi = new RestoreOptionsItem(getContext(), 
            getClientId(), getAppTypeId(), getInstanceId(), getBackupSetId());
        roi.option = getRestoreOption();
        if (RuntimeContext.instance().isEndUserEnabled()) {
        	int timeStamp = getRefTime(getBackupSetId());
            roi.refTime = timeStamp;
        } else {
	        roi.refTime = isLatestRefTimeSelected() ? 
	            0 : AppTypes.APPGRP_DBS.isIdExists(getAppTypeId()) ? getActualRefTime() : getRefTime(getBackupSetId());
        }
        // Example: ref time 1000 and from time 1200 give from time 1000. A ref time of 0 skips the
        // clamp.
        roi.fromTime = getFromTime();

        // Keep the from-time no later than the ref-time.
        if(roi.refTime != 0 && roi.fromTime > roi.refTime)
            roi.fromTime = roi.refTime;

        roi.copyPrecedence = getCopyPrecedence();
        roi.useExactIndex = isUseExactIndex();
        roi.mediaAgentId= getMediaAgent();
        roi.drivePoolId= getDrivePool();
        roi.library= getLibrary();
        // The subclient id is set only when the root is a ClientRootNode2; otherwise the item
        // keeps its constructed value.
        if(treeNode instanceof ClientRootNode2)
        {
            roi.subClientId = ((ClientRootNode2) treeNode).getSubClientIdForBrowse();
        }
        return roi;
    }

	/**
	 * Checks the node first if it is unselected; addRealSourcePaths then counts only fully
	 * selected nodes at or under a clicked node.
	 */
	public void restoreLogAction()
	{
        if(this.triState == this.TRISTATE_NOSELECTION)
		{
			toggleRestoreCheck();
		}
		// The paths of the selected nodes under this node are collected here.
		Vector sourcePaths = new Vector();
		addRealSourcePaths(sourcePaths);
		// Filter paths is always blank for restore activity.
		RestoreLogsDialog logsDialog = new RestoreLogsDialog(sourcePaths, new Vector(), getRestoreOptionsItem());
		logsDialog.setVisible(true);
	}

    /**
     * This getter and the next five fall back to 0, false or null when the root is not a
     * ClientRootNode2, unlike the getters above that cast without checking.
     */
    public int getCopyPrecedence() {
        TreeNode treeNode = getRoot();
        if(treeNode instanceof ClientRootNode2) {
            return ((ClientRootNode2)treeNode).getCopyPrecedence();
        }
        return 0;
    }

   public boolean isShowFullCycle() {
        TreeNode treeNode = getRoot();
        if(treeNode instanceof ClientRootNode2) {
            return ((ClientRootNode2)treeNode).isShowFullCycle();
        }
        return false;
    }

  public String getBrowsePattern() {
        TreeNode treeNode = getRoot();
        if(treeNode instanceof ClientRootNode2) {
            return ((ClientRootNode2)treeNode).getBrowsePattern();
        }
        return null;
    }

    public boolean isUseExactIndex() {
        TreeNode treeNode = getRoot();
        if(treeNode instanceof ClientRootNode2) {
            return ((ClientRootNode2)treeNode).isUseExactIndex();
        }
        return false;
    }
    
	public int getMediaAgent() {
        TreeNode treeNode = getRoot();
        if(treeNode instanceof ClientRootNode2) {
            return ((ClientRootNode2)treeNode).getMediaAgentId();
        }
        return 0;
    }
	
	public int getDrivePool() {
        TreeNode treeNode = getRoot();
        if(treeNode instanceof ClientRootNode2) {
            return ((ClientRootNode2)treeNode).getDrivePoolId();
        }
        return 0;
	}
	
	public int getLibrary() {
        TreeNode treeNode = getRoot();
        if(treeNode instanceof ClientRootNode2) {
            return ((ClientRootNode2)treeNode).getLibrary();
        }
        return 0;
	}
	
	/*
     * The first column reports CommNetBrowseTreeNode as its class.
     */

    public Class<?> getColumnClass(int column)
    {
        if(column == 0)
            return CommNetBrowseTreeNode.class;
        else
            return super.getColumnClass(column);
    }
    
    
    /*
     * Returns the superclass's column class, bypassing the override above.
     */
    public Class<?> getSuperColumnClass(int column)
    {
        return super.getColumnClass(column);
    }

    public int getSubclientId() {
        if (parent != null)
            return parent.getSubclientId();
        else 
            return 0;
    }

    /**
     * Each id is resolved through the browse chain at call time.
     */
    public CvEntity getEntity() {
        int clientId = getClientId();
        int appId = getAppTypeId();
        int instanceId = getInstanceId();
        int backupSetId = getBackupSetId();
        int subClientId = getSubclientId();
        return new CvEntity(getContext(), clientId, appId, instanceId, 
            backupSetId, subClientId);
    }

	/**
	 * Returns one entity for each topmost fully selected node among the logical descendants,
	 * recursing into partial children. This node's own state is ignored, and NOTRISTATE children
	 * match no case and are skipped.
	 */
	public Vector getChildAppIdItems()
	{
		Vector vector = new Vector();
		CommNetBrowseTreeNode treeNode;
        int rowCount = getLogicalChildCount();
        for(int index = 0; index < rowCount; index++)
		{
			treeNode = (CommNetBrowseTreeNode)getLogicalChildAt(index);
			switch(treeNode.getTriState())
			{
				case CommNetBrowseTreeNode.TRISTATE_NOSELECTION:
				{
					break;
				}
				case CommNetBrowseTreeNode.TRISTATE_FULLSELECTION:
				{
					vector.add(treeNode.getEntity());
					break;
				}
				case CommNetBrowseTreeNode.TRISTATE_PARTSELECTION:
				{
					Vector tempVector = treeNode.getChildAppIdItems();
					for(Enumeration enumVector = tempVector.elements(); enumVector.hasMoreElements();)
					{
						vector.add(enumVector.nextElement());
					}
				}
			}
		}
		return vector;
	}

    /**
     * Node form of getChildAppIdItems; super.getLogicalChildAt skips any override of that method
     * in subclasses.
     */
    public Vector getSelectedChildren()
    {
        Vector selectedChildNodes = new Vector();
        Vector tempVector;
        Enumeration elements;
        CommNetBrowseTreeNode treeNode;
        int rowCount = getLogicalChildCount();
        for(int index = 0; index < rowCount; index++)
        {
            treeNode = (CommNetBrowseTreeNode) super.getLogicalChildAt(index);
            switch(treeNode.getTriState())
            {
                case CommNetBrowseTreeNode.TRISTATE_NOSELECTION:
                {
                    break;
                }
                case CommNetBrowseTreeNode.TRISTATE_FULLSELECTION:
                {
                    selectedChildNodes.add(treeNode);
                    break;
                }
                case CommNetBrowseTreeNode.TRISTATE_PARTSELECTION:
                {
                    tempVector = treeNode.getSelectedChildren();
                    for(elements = tempVector.elements(); elements.hasMoreElements();)
                    {
                        selectedChildNodes.add(elements.nextElement());
                    }
                }
            }
        }
        return selectedChildNodes;
    }
    
    // Like getSelectedChildren, but walks the rows through getRowCount2/getLogicalChildAt2.
    public Vector getSelectedChildren2()
    {
        Vector selectedChildNodes = new Vector();
        Vector tempVector;
        Enumeration elements;
        CommNetBrowseTreeNode treeNode;
        getLogicalChildCount();
        int rowCount = getRowCount2();
        for(int index = 0; index < rowCount; index++)
        {
            treeNode = (CommNetBrowseTreeNode) getLogicalChildAt2(index);
            switch(treeNode.getTriState())
            {
                case CommNetBrowseTreeNode.TRISTATE_NOSELECTION:
                {
                    break;
                }
                case CommNetBrowseTreeNode.TRISTATE_FULLSELECTION:
                {
                    selectedChildNodes.add(treeNode);
                    break;
                }
                case CommNetBrowseTreeNode.TRISTATE_PARTSELECTION:
                {
                    tempVector = treeNode.getSelectedChildren();
                    for(elements = tempVector.elements(); elements.hasMoreElements();)
                    {
                        selectedChildNodes.add(elements.nextElement());
                    }
                }
            }
        }
        return selectedChildNodes;
    }
    
    /**
     * Uses the 2-variant hooks at every level, because it recurses into itself.
     */
    public Vector getSelectedChildren_2()
    {
        Vector selectedChildNodes = new Vector();
        Vector tempVector;
        Enumeration elements;
        CommNetBrowseTreeNode treeNode;
        getLogicalChildCount();
        int rowCount = getRowCount2();
        for(int index = 0; index < rowCount; index++)
        {
            treeNode = (CommNetBrowseTreeNode) getLogicalChildAt2(index);
            switch(treeNode.getTriState())
            {
                case CommNetBrowseTreeNode.TRISTATE_NOSELECTION:
                {
                    break;
                }
                case CommNetBrowseTreeNode.TRISTATE_FULLSELECTION:
                {
                    selectedChildNodes.add(treeNode);
                    break;
                }
                case CommNetBrowseTreeNode.TRISTATE_PARTSELECTION:
                {
                    tempVector = treeNode.getSelectedChildren_2();
                    for(elements = tempVector.elements(); elements.hasMoreElements();)
                    {
                        selectedChildNodes.add(elements.nextElement());
                    }
                }
            }
        }
        return selectedChildNodes;
    }

    /**
     * Collects selected leaves. A node with children gathers from its partial and full children,
     * and a childless node adds itself only when fully selected; unselected branches are skipped.
     */
    public Vector<String> getSelectedChildrenExpanded()
    {
    	Vector participants = new Vector();
    	int count = getLogicalChildCount();
    	CommNetBrowseTreeNode node;
    	Vector tempVector;
    	if(count > 0)
    	{
	    	for(int i = 0; i < count; i++)
			{
	    		node = (CommNetBrowseTreeNode) getLogicalChildAt(i);
	    		switch(node.getTriState())
	    		{
		    		case CommNetBrowseTreeNode.TRISTATE_PARTSELECTION:
		    		case CommNetBrowseTreeNode.TRISTATE_FULLSELECTION:
					{
		    			tempVector = node.getSelectedChildrenExpanded();
		    			for(Enumeration enumVector = tempVector.elements();
		    				enumVector.hasMoreElements();)
		    			{
		    				participants.add(enumVector.nextElement());
		    			}
		    			break;
					}
	    		}
			}
    	}
    	else
    	{
    		if(getTriState() == CommNetBrowseTreeNode.TRISTATE_FULLSELECTION)
    		{
    			participants.add(this);
    		}
    	}
    	return participants;    	
    }

    
    /**
     * The count comes from getLogicalChildCount, but the children are fetched through
     * getLogicalChildAt2, and the recursion stays with this variant.
     */
    public Vector<String> getSelectedChildrenExpanded2()
    {
        Vector participants = new Vector();
        int count = getLogicalChildCount();
        CommNetBrowseTreeNode node;
        Vector tempVector;
        if(count > 0)
        {
            for(int i = 0; i < count; i++)
            {
                node = (CommNetBrowseTreeNode) getLogicalChildAt2(i);
                switch(node.getTriState())
                {
                    case CommNetBrowseTreeNode.TRISTATE_PARTSELECTION:
                    case CommNetBrowseTreeNode.TRISTATE_FULLSELECTION:
                    {
                        tempVector = node.getSelectedChildrenExpanded2();
                        for(Enumeration enumVector = tempVector.elements();
                            enumVector.hasMoreElements();)
                        {
                            participants.add(enumVector.nextElement());
                        }
                        break;
                    }
                }
            }
        }
        else
        {
            if(getTriState() == CommNetBrowseTreeNode.TRISTATE_FULLSELECTION)
            {
                participants.add(this);
            }
        }
        return participants;     
    }  
    

	/**
	 * NOTRISTATE falls to the default, so it shows the same empty icon as an unselected node.
	 */
	public Icon getTreeIcon()
	{
		switch(getTriState())
		{
		case CommNetBrowseTreeNode.TRISTATE_PARTSELECTION:
			return ImageManager.getInstance().getIcon("halfIcon");
		case CommNetBrowseTreeNode.TRISTATE_FULLSELECTION:
			return ImageManager.getInstance().getIcon("fullIcon");
		default:
			return ImageManager.getInstance().getIcon("emptyIcon");
		}
	}

	public boolean isOnePassRestore()
	{
		return ((ClientRootNode2)getRoot()).isOnePassRestore();
	}
	
	protected boolean isGUIMountPointFlag(telnerex.net.BrowseItem element) {
		return element.getFlags().getMountPoint();
	}
	
	protected boolean isGUIFileSet(telnerex.net.BrowseItem element) {
		return element.getFlags().getFileSet();
	}
	
	/**
	 * Tests run in priority order: mount point, raw device, file set. For app types without a
	 * status column, only the deleted flag changes the text; for those with one, IBM i clients get
	 * a typed name. Everything else gets the generic folder name.
	 */
	protected String getFolderNameBasedOnFileType (telnerex.net.BrowseItem element) {
		if (isGUIMountPointFlag(element))
			return telnerex.components.StringBank.MOUNT_POINT.getI18n();
		else if (element.getFlags().getRawDevice())
			return telnerex.components.StringBank.RAW_DEVICE.getI18n();
		else if (isGUIFileSet(element))
			return telnerex.components.StringBank.FILE_SET.getI18n();
		else if (!AbstractBrowseNode.isSupportStatusColumn(getAppTypeId())) {
			if (element.getFlags().getDeleted())
				return TreenodeStringBank.Deleted_Folder.getI18n();
		} else {
			if (getClientNode() != null && getClientNode().isiSeriesClient()) {
				return getTypeForIBMi(element);
			}
		}
		return folderName();
	}
	
	/**
	 * Splitting on "/" gives an empty first element for a leading slash, so pathNames[1] is the
	 * first path component. Example: path "/X/Y" becomes ["", "X", "Y"], length 3. A matching name
	 * "A.B" gives "*B"; a name with no dot falls through to folderName().
	 */
	private String getTypeForIBMi(telnerex.net.BrowseItem element)
	{
			String pathNames[] =  element.getPath().split("/");
			if(pathNames.length > 2)
			{
				if(pathNames[1].equals(StringBank.IBMiQSYS.getI18n()) || pathNames[1].equals(StringBank.IBMiConfigObjectPrefix.getI18n()) 
						|| pathNames[1].equals(StringBank.IBMiSecurityObjectPrefix.getI18n()) || pathNames[2].equals(StringBank.IBMiQSYS.getI18n())){
					String type[] = element.getName().split("\\.");
					if(type.length > 1)
						return ("*"+type[type.length-1]);
				}
				else if(pathNames[1].equals(StringBank.QDLS.getI18n()))
				{
					return StringBank.FOLDER.getI18n();
				}
			}
			return folderName();
	}

    /**
     * Counts as remote browsing only with a root session whose id is non-zero.
     */
    protected boolean isRemoteBrowse()
    {
        RemoteBrowse remoteBrowse = getRemoteBrowse();
        return (remoteBrowse != null && remoteBrowse.getSessionId() != 0);
    }

    /**
     * Null when the root is not a ClientRootNode2.
     */
    protected RemoteBrowse getRemoteBrowse()
    {
        TreeNode treeNode = getRoot();
        ClientRootNode2 rootNode = null;
        if (treeNode instanceof ClientRootNode2)
        {
            rootNode = (ClientRootNode2) treeNode;
        }
        return (rootNode == null) ? null : rootNode.getRemoteBrowse();
    }

    /**
     * Unix clients get the directory text, and every other case, including a null client node,
     * gets the folder text.
     */
    protected String folderName()
    {
        ClientNode cn = getClientNode();
        if((cn != null) && (cn.isUnixOS()))
        {
            return StringBank.DIRECTORY.getI18n();
        }
        return StringBank.FOLDER.getI18n();
    }
    
    
    /**
     * Converts the network item through the message class's constructor, while setActualBrowseItem
     * keeps the reference it is given.
     */
    public void setBrowseItem(telnerex.net.BrowseItem item)
	   {
		browseItem = new telnerex.msgs.databrowse.BrowseItem(item);
	   }
    public void setActualBrowseItem(telnerex.msgs.databrowse.BrowseItem item)
 	   {
 		browseItem = item;
 	   }

    public telnerex.msgs.databrowse.BrowseItem getBrowseItem()
	{
		return browseItem;
	}
	
    /**
     * Only an unselected node is invalid; partial and NOTRISTATE nodes pass this test.
     */
    public boolean isNotValidForRestoreAction() {
    	return getTriState() == CommNetBrowseTreeNode.TRISTATE_NOSELECTION;
    }
    
    public boolean isAllChildSelected() {
    	return getTriState() == CommNetBrowseTreeNode.TRISTATE_FULLSELECTION;
    }
    
    /**
     * Changed only through setChildHasData in this class; false by default.
     */
    protected boolean isChildHasData = false;
    
    public boolean isChildHasData()
    {
		return isChildHasData;
   }

   public void setChildHasData(boolean isChildHasData)
   {
	   this.isChildHasData = isChildHasData;
   }
   
	public IdNameItem getCommcellIdOfJob() {
		if (parent != null)
			return ((ClientRootNode2) parent.getRoot())
					.getCommcellIdOfJob();
		else
			return ((ClientRootNode2) getRoot()).getCommcellIdOfJob();
	}
	
        public void setIsRestricted(boolean isRestricted)
        {
            this.isRestricted = isRestricted;
        }
	public boolean isRestricted()
        {
            return isRestricted;
        }

    /**
     * Returns the live map, so changes made by callers show up in this node.
     */
    public Hashtable<String, BrowseAdvancedData> getVmGuidToAdvancedDataMap()
    {
        return vmGuidToAdvancedDataMap;
    }

    public void setvmGuidToAdvancedDataMap(String vmGuid, BrowseAdvancedData browseAdv)
    {
        this.vmGuidToAdvancedDataMap.put(vmGuid, browseAdv);
    }
    /**
     * @return the vmGuidToMetaDataMap
     */
    public Hashtable<String, VirtualServerIdxMetaData> getVmGuidToMetaDataMap()
    {
        return vmGuidToMetaDataMap;
    }

    /**
     * @param vmName
     * @param metaData the metaData to set
     */
    public void setVmGuidToMetaDataMap(String vmName, VirtualServerIdxMetaData metaData)
    {
        this.vmGuidToMetaDataMap.put(vmName, metaData);
    }

    /**
     * Replaces the map object, so later single-entry puts go into the table passed here.
     */
    public void setVmGuidToMetaDataMap(Hashtable<String, VirtualServerIdxMetaData> vmGuidToMetaDataMap)
    {
        this.vmGuidToMetaDataMap = vmGuidToMetaDataMap;
    }
}
