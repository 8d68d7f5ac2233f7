/*
 * Base tree node for the backup data browser. Expanding a node builds a browse request, sends it
 * to the server, and turns the returned items into child nodes through the subclass's handleItem.
 * There are two request paths. An XML BrowseRequest is answered through the inner
 * DataBrowseReceiver, which hands each BrowseResponse to a BrowseCommand. A header-item request is
 * answered through the observer update callback with begin, data and end messages. Each send
 * returns a sequence number that is registered with the root's sequence-id manager, and paged
 * nodes use it to drop stale pages. Response flags and a request counter, shared with the
 * receiver, let waitForIndexRestore block until the answer is settled.
 */
package telnerex.databrowse;

import telnerex.client.ClientNode;
import telnerex.client.clientbrowse.ClientRootNode;
import telnerex.components.ComponentsStringBank;
import telnerex.components.MediaPredictionReturnData;
import telnerex.components.StringBank;
import telnerex.components.UserPassKeyPanel;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.PropertyDialog;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.features.supersearch.OldSearchResult;
import telnerex.features.supersearch.ViewAllVersionAction;
import telnerex.features.supersearch.SearchContext;
import telnerex.features.supersearch.SearchInputPanel;
import telnerex.frame.BaseFrame;
import telnerex.ida.cloudConnector.CloudAppClientUtils;
import telnerex.ida.common.subclient.referencecopy.ReferenceCopyBrowseRootNode;
import telnerex.ida.distributed.DistributedClientUtils;
import telnerex.ida.idas.vmw.VSAppAwareBrowseAppTypeNode;
import telnerex.ida.imagelevel.ImageFSBrowseDriveNode;
import telnerex.ida.sharepoint.SPDBrowseFolderNode;
import telnerex.ida.unixfs.UnixFsBrowseBackupSetNode;
import telnerex.ida.xChange.mailbox.XmbBrowseBackupSetNode;
import telnerex.ida.xChange.op.XopBrowseBackupSetNode;
import telnerex.ida.xChange.op.XopBrowseFolderNode;
import telnerex.ida.xChange.op.XopBrowseMailBoxNode;
import telnerex.internalFrame.BrowseChartPanel;
import telnerex.mediamanagement.mediaprediction.MediaPredictionRequest;
import telnerex.msgs.App.AuthorizeForRestoreRequest;
import telnerex.msgs.App.AuthorizeForRestoreResponse;
import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.msgs.App.DistributedClusterType;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.PasskeyInfo;
import telnerex.msgs.App.PasskeySettings;
import telnerex.msgs.CvEntities.CVTimeRange;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.IdxMetadata.IndexingData;
import telnerex.msgs.TMMsg.AppTypes;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.msgs.databrowse.AdditionalFlag;
import telnerex.msgs.databrowse.AdditionalFlagType;
import telnerex.msgs.databrowse.AggrType;
import telnerex.msgs.databrowse.BrowseData;
import telnerex.msgs.databrowse.BrowseError;
import telnerex.msgs.databrowse.BrowseErrorCode;
import telnerex.msgs.databrowse.BrowseItem;
import telnerex.msgs.databrowse.BrowseMode;
import telnerex.msgs.databrowse.BrowseOperation;
import telnerex.msgs.databrowse.BrowseOptions;
import telnerex.msgs.databrowse.BrowsePaging;
import telnerex.msgs.databrowse.BrowsePath;
import telnerex.msgs.databrowse.BrowsePathParameters;
import telnerex.msgs.databrowse.BrowseRequest;
import telnerex.msgs.databrowse.BrowseResponse;
import telnerex.msgs.databrowse.BrowseSession;
import telnerex.msgs.databrowse.BrowseTimeRange;
import telnerex.msgs.databrowse.FilteredBrowseField;
import telnerex.msgs.databrowse.Query;
import telnerex.msgs.databrowse.QueryType;
import telnerex.msgs.databrowse.itemType;
import telnerex.net.AbstractXmlResponseReceiver;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageIterator;
import telnerex.net.ObserverEx;
import telnerex.net.XMLResponseReceiver;
import telnerex.net.XMLServerObject;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.oldschedule.ida.common.restore.RestoreTaskExtendedOptions;
import telnerex.oldschedule.ida.common.restore.net.RestoreBrowseRequest;
import telnerex.schedule.CVTask;
import telnerex.schedule.common.TaskDialog;
import telnerex.schedule.mediamanagement.mediaprediction.MediaPredictionTaskUtil;
import telnerex.schedule.restore.RestoreAction;
import telnerex.schedule.restore.RestoreTaskUtil;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.treenode.BrowseDirNode;
import telnerex.treenode.BrowseFileNode;
import telnerex.treenode.BrowseMailBoxNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;
import telnerex.treenode.TTFsBrowseBackupSetNode;
import telnerex.treenode.TreenodeStringBank;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Set;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * A <code>TreeNode</code> which is dynamically expanded and contracted within
 * the backup data browser
 *
 * @see ClientRootNode
 * @see BrowseRequestHeaderItem
 *
 */
public abstract class AbstractBrowseNode extends CommNetBrowseTreeNode implements ObserverEx {

    // loading states
    public static final int GETTING_PAGE = 2;

    public static final int NEW_GETTING_PAGE = 3;

    public static final int GETTING_CHILDREN_COUNT = 1;
    // Extended Mode Functions

    public static final int EM_NOTHING = 0; // Do nothing

    /**
     * Extended-mode function codes. They are sent as the browse mode of an XML request or as
     * emFunction of a header item. getEMFuction picks 3 or 4 from these. handleCDRData compares
     * the decoded function with getChildrenCountFunction, which returns 1, to decide whether data
     * items carry bookmarks.
     */
    public static final int EM_GET_COUNT_OF_CHILDREN = 1; // Get count of children

    public static final int EM_GET_CHILDREN = 2; // Get children

    public static final int EM_GET_CHILDREN_FS = 3; //need skipnodecnt for Fs backup set

    public static final int EM_GET_CHILDREN_IMAGE_LEVEL = 4; // Get children for image level

    public static final int EM_COUNT_OF_CHILDREN_IMAGE_LEVEL = 5; // Get count of children for image level

    public static final int EM_GET_CHILDREN_IMAGE_LEVEL_BY_PAGE = 6; //Get children for image level by page

    public static final int EM_GET_CHILDREN_XMBLIKE = 7;

    public static final int EM_GET_COUNT_OF_CHILDREN_XMBLIKE = 8;

    /**
     * Extra option bits ORed into every option this node sends (see getOption and loadChildren).
     * Bit 0x8000000000 turns on restoreIndex in the request options, and bit 0x4000000000 turns
     * the operation into IndexPrediction. menuAction clears it, and runMediaPrediction or
     * handleCDRData set the index-restore bit.
     */
    protected long mediaPredictFlag;

    /**
     * Sent as the request's skipIndexRestore option and as extended option 80 on header items.
     * runMediaPrediction sets it to true when the user declines the index restore for non-magnetic
     * media.
     */
    public boolean skipIndexrestore = false;

    /**
     * When non-null, every add variant in this class routes new children to this panel instead of
     * the tree. loadChartChildren sets it only around a replay of the saved response.
     */
    protected BrowseChartPanel chartPanel = null;

    // The response that was received
    protected BrowseResponse saveBrowseResponse = null;

    /**
     * Decides which responses setAbstractBrowseNode processes. A node with an original node
     * processes only TOPBOTTOM results, and a node without one processes everything else.
     */
    protected AbstractBrowseNode originalNode = null;

    public boolean is90OrUpgradedClient;

    /**
     * When true, the first page request leaves out the pie-chart TOPBOTTOM query and the
     * total-count aggregate query.
     */
    public boolean gotTotalCnt = false;

    /**
     * Set by the receiver when a data result set is not empty. It is read together with the error
     * and prediction flags by waitForIndexRestore and by the end-of-response checks.
     */
    private boolean dataResponseReceived = false;

    private boolean errorResponseReceived = false;

    private boolean predictionResponseReceived = false;

    boolean intermediate = false;

    /**
     * Exposed through the getter and setter; the receiver clears it when a prediction response
     * arrives.
     */
    private boolean shouldSetItemCount = false;

    /**
     * Id of the SUM aggregate query over folder size, set only when the pie-chart queries are
     * added for an Fs or Xmb backup set node. It is exposed so the matching result can be
     * recognised.
     */
    private String folderSizeQueryId = null;

    private long totalFolderSize = 0;

    /**
     * Number of query answers still expected. getBrowseRequestXML sets it to the last query id
     * plus one. Each DataCmd response decrements it, and an error or an empty end sets it to 0.
     */
    private int browseReqCnt = 0;

    public boolean IsExDBBrowseFromCS;

    /**
     * Volatile so that a write by one thread is seen by another without extra locking.
     */
    private volatile boolean receiveEnd = false;

    private boolean isEndCommandReceived;

    /**
     * Sequence number of the response being handled, stored before dispatch so that handlers can
     * read it through getSqn.
     */
    int sqnumber = 0;

    // browse message ids
    public static final int OP_POP_UP = 1;

    /**
     * OP_POP_UP (1) to OP_PERSISTENT_DISPLAY (4) are matched against the id read from a 2327
     * message item in handleCDRData. Pop-up shows an error box, take-down closes it, and the two
     * display ids show text in the explorers; the persistent one keeps the text when the dialog is
     * taken down.
     */
    public static final int OP_TAKE_DOWN = 2;

    public static final int OP_DISPLAY = 3;

    public static final int OP_PERSISTENT_DISPLAY = 4;

    public static final int DEFAULT_PAGE_SIZE = 1000;

    // last child node created while handling browse data
    protected AbstractBrowseNode nnnnChild = null;

    private boolean isSelectedBackedUp = true;

    /**
     * Read by isRestoreIndex: while the restore-index flag is set, the node counts as restoring
     * only while this is below 2.
     */
    int endCount;

    /**
     * Reset to 0 under the node's lock by loadChildrenXML before each new XML request.
     */
    protected int itemCount;

    private boolean isFRNInResp = false;

    private boolean partial = false;

    private String partilReason;

    public boolean isReceiveEnd() {
        return receiveEnd;
    }

    public void setReceiveEnd(boolean receiveEnd) {
        this.receiveEnd = receiveEnd;
    }

    public boolean isExDBBrowseFromCS() {
        return IsExDBBrowseFromCS;
    }

    public void setIsExDBBrowseFromCS(boolean val) {
        IsExDBBrowseFromCS = val;
    }

    public void setShouldSetItemCount(boolean val) {
        shouldSetItemCount = val;
    }

    public boolean getShouldSetItemCount() {
        return shouldSetItemCount;
    }

    public boolean isIntermediate() {
        return intermediate;
    }

    public void setIntermediate(boolean intermediate) {
        this.intermediate = intermediate;
    }

    public void setPartial(boolean partial) {
        this.partial = partial;
    }

    public String getPartilReason() {
        return partilReason;
    }

    public void setPartilReason(String partilReason) {
        this.partilReason = partilReason;
    }

    /**
     * Returns false here; subclasses can override.
     */
    public boolean isObserverEx() {
        return false;
    }

    /**
     * Each constructor clears the column names that the superclass set up, so a browse node starts
     * with no columns until a subclass adds its own.
     */
    public AbstractBrowseNode(IContext context) {
        super(context);
        columnNames.removeAllElements();
    }

    public AbstractBrowseNode(IContext context, String name, boolean hasExplore,
        boolean hasRestore) {
        super(context, name, hasExplore, hasRestore);
        columnNames.removeAllElements();
    }

    public AbstractBrowseNode(IContext context, String name) {
        super(context, name);
        columnNames.removeAllElements();
    }

    public AbstractBrowseNode(IContext context, String name, boolean bl) {
        super(context, name, bl);
        columnNames.removeAllElements();
    }

    public AbstractBrowseNode(IContext context, String name, int id) {
        super(context, name);
        this.Id = id;
        columnNames.removeAllElements();
    }

    /**
     * Requires the root to be a ClientRootNode2; otherwise the cast throws ClassCastException.
     */
    public void expandNode() {
        ((ClientRootNode2) getRoot()).getBrowser().expandNode(this);
    }

    public int[] getColumnSizeMap() {
        return null;
    }

    /**
     * The client id is the id of the tree root, not of this node.
     */
    public int getClientId() {
        CommNetTreeNode cr = (CommNetTreeNode) this.getRoot();
        return cr.getId();
    }

    /**
     * Whether the default page size applies to this node.
     */
    private boolean isSetDefaultPageSize(ClientRootNode2 cr) {
        // Both tests must pass. The app type must be a virtual server IDA, or a Unix app type
        // while the root is not in file-level browse. The node must also be one of the three
        // listed drive or backup-set node types.
        if (!(GUIMessage.isVirtualServerIDA(this.getAppTypeId()) || (GUIMessage.isUnixAppType(this.getAppTypeId()) && !cr.isFileLevelBrowse()))) {
            return false;
        }

        if (!(this instanceof ImageFSBrowseDriveNode)
            && !(this instanceof TTFsBrowseBackupSetNode)
            && !(this instanceof UnixFsBrowseBackupSetNode)) {
            return false;
        }

        return true;
    }

    /**
     * Loads the children for the chart in a dialog
     */
    public void loadChartChildren(BrowseChartPanel panel) {
        // Does nothing without a panel. Otherwise it clears the last-child marker and the loading
        // flag so that the replayed response builds fresh children.
        if (panel == null) {
            return;
        }
        System.out.println("Browse Node: set CHART");
        chartPanel = panel;
        nnnnChild = null;
        isLoading = false;

        // Paged nodes lose their page states and get a new empty child vector, so page bookkeeping
        // from the tree view is not reused for the chart.
        if (this instanceof PagedBrowseNode) {
            ((PagedBrowseNode) this).statesOfPages = null;
            childVector = new Vector<>(20, 5);
        }
        // Replays the last saved TOPBOTTOM response. Because chartPanel is set at this point, the
        // add overrides send every child it creates to the panel.
        if (saveBrowseResponse != null) {
            BrowseCommand command = BrowseFactory.getInstance().createCommand(saveBrowseResponse.getRespType());
            command.process(saveBrowseResponse, this);
        }
        RuntimeContext.setProgress(0);
        System.out.println("Browse Node: unset CHART");
        // Clearing the panel returns later adds to the normal tree.
        chartPanel = null;
    }

    /**
     * Called once upon expanding the node to populate the node.
     */
    @Override
    public void loadChildren() {
        // A chart load that is already in progress returns here, so the callback it triggers does
        // not send a second request to the server.
        if (chartPanel != null && isLoading) {
            //we are called back because of  a request from JAVA GUI so don't send another request to GUI server.
            return;
        }
        isLoading = true;
        System.out.println("Browse Node: loading children " + ((chartPanel == null) ? "in node " : "in chart ") + this.toString());
        // Nodes under a ClientRootNode2 take their options from getOption, which adds forced
        // show-deleted and the media prediction bits. Other roots use the root's option ORed with
        // mediaPredictFlag, or 0 when there is no root.
        if (isBackupDataBrowserNode() == true) {
            ClientRootNode2 cr = getClientRootNode2();

            if (RuntimeContext.isNewProtocolForBrowse()) {
                // Under the new protocol, SharePoint doc types and app type 41 still use the
                // header-item path when browsing remotely. Every other app type uses the XML path.
                if (GUIMessage.isSharePointDoc(getAppTypeId()) || getAppTypeId() == 41) {
                    if (isRemoteBrowse()) {
                        loadChildren(cr, getSourcePath(), this.getOption(cr));
                    } else {
                        loadChildrenXML(cr, getSourcePath(), this.getOption(cr));
                    }
                } else {
                    String sourcePath = getSourcePath();
                    // For SQL Server, or Oracle that is not in logical-dump view, browsing in
                    // archive or logical-dump view starts at the separator instead of this node's
                    // path.
                    if (!isOracleLogicalDump(cr) && (GUIMessage.isSqlServerAppType(getAppTypeId()) || (GUIMessage.isOracleAppType(getAppTypeId()))) && (cr.getArchiveView() || cr.getLogicalDumpView())) {
                        sourcePath = getSeparator();
                    }
                    loadChildrenXML(cr, sourcePath, this.getOption(cr));
                }
            } else {
                loadChildren(cr, getSourcePath(), this.getOption(cr));
            }
        } //if
        else {
            ClientRootNode cr = getClientRootNode();
            // The XML path is used either under the new protocol when there is no root or the root
            // is not a client browse, or for a client browse of app type 78 whose client node
            // passes both version checks. Otherwise the header-item path is used.
            if (RuntimeContext.isNewProtocolForBrowse() && (cr == null || !cr.isClientBrowse()) || (cr != null && cr.getAppTypeId() == 78 && cr.isClientBrowse() && cr.getClientNode() != null && cr.getClientNode().is110OrMoreRecentClient() && cr.getClientNode().isEqualOrHigherThanVersion("5a"))) {
                loadChildrenXML(cr, getSourcePath(), ((cr != null ? cr.getOption() : 0) | mediaPredictFlag));
            } else {
                loadChildren(cr, getSourcePath(), ((cr != null ? cr.getOption() : 0) | mediaPredictFlag));
            }
        }
    }

    /**
     * Oracle app type whose root is in logical-dump view. A null root gives false.
     */
    private boolean isOracleLogicalDump(ClientRootNode2 cr) {
        return (GUIMessage.isOracleAppType(getAppTypeId()) && cr != null && cr.getLogicalDumpView());
    }

    /**
     * Builds the simpler request for a non-backup-data-browser root and sends it for the one given
     * path.
     */
    protected void loadChildrenXML(ClientRootNode cr, String path, long option) {
        BrowseRequest request = this.getBrowseRequestXML(cr, option);
        sendBrowseRequest(path, request);
    }

    /**
     * After sending, the returned sequence number becomes the latest page of a paged node and is
     * registered with the root's sequence-id manager. Responses can then be mapped back to this
     * node, and older pages can be told apart.
     */
    protected int sendBrowseRequest(String path, BrowseRequest request) {
        int sqn = sendRequest(path, request);
        if (this instanceof PagedBrowseNode) {
            ((PagedBrowseNode) this).setPagingSeq(sqn);
        }
        if (this.isBackupDataBrowserNode()) {
            this.getClientRootNode2().getSequenceIdManager().add(sqn, this);
        }
        return sqn;
    }

    /**
     * The request carries exactly one path. For virtual server IDA, the object GUID from the
     * node's browse item indexing metadata is attached as path parameters when all of that
     * metadata is present.
     */
    protected int sendRequest(String path, BrowseRequest request) {
        BrowsePath bpath = new BrowsePath();
        bpath.setPath(path);
        List<BrowsePath> list = new ArrayList<BrowsePath>();
        list.add(bpath);
        request.setPaths(list);

        if (GUIMessage.isVirtualServerIDA(getAppTypeId())) {
            BrowseItem citem = getBrowseItem();
            if (citem != null && citem.getBrowseMetaData(false) != null) {
                IndexingData indexingData = citem.getBrowseMetaData(false).getIndexing(false);
                if (indexingData != null && indexingData.getObjectGUID(false) != null) {
                    BrowsePathParameters pathParams = new BrowsePathParameters();
                    pathParams.setObjectGuid(indexingData.getObjectGUID(false));
                    bpath.setPathParams(pathParams);
                }
            }
        }
        return sendRequest(request);
    }

    protected int sendRequest(BrowseRequest request) {
        return sendRequest(request, getXMLRespReceiver());
    }

    /**
     * The busy cursor is set before the call. A RemoteException is printed and gives sequence
     * number 0.
     */
    private int sendRequest(BrowseRequest request, XMLResponseReceiver receiver) {
        try {
            BaseFrame.instance().setBusyCursor();
            return XMLServerObject.getInstance(getContext()).requestServer(request, receiver);
        } catch (RemoteException re) {
            re.printStackTrace();
            return 0;
        }
    }

    /**
     * A new receiver per request, so each request keeps its own sequence number and passkey state.
     */
    protected XMLResponseReceiver getXMLRespReceiver() {
        return new DataBrowseReceiver();
    }

    /**
     * The request comes from the root's prepared BrowseRequest, and the root's copy is cleared
     * after sending so the next load builds from a fresh one.
     */
    public void loadChildrenXML(ClientRootNode2 cr, String path, long option) {
        BrowseRequest request = this.getBrowseRequestXML(cr, option);
        synchronized (this) {
            this.itemCount = 0;
        }

        sendBrowseRequest(path, request);
        cr.setBrowseRequest(null);
    }

    /**
     * gets a list of <code>BrowsePath</code> objects to be passed to a
     * <code>BrowsePaths</code>
     * <code>List param</code> must be a list of <code>String</code>s
     * @param param the list
     * @return the browse paths
     */
    private List<BrowsePath> getBrowsePaths(java.util.Vector param) {
        // Each element gives one BrowsePath. A non-String element still gives a BrowsePath, with
        // no path set, so the result has the same size as the input.
        List<BrowsePath> list = new ArrayList<BrowsePath>(param.size());
        for (int i = 0; i < param.size(); i++) {
            BrowsePath path = new BrowsePath();
            Object o = param.get(i);
            if (o instanceof String) {
                String str = (String) o;
                path.setPath(str);
            }
            list.add(path);
        }
        return list;
    }

    public boolean isBrowseRequesForListMedia() {
        return true;
    }

    /**
     * Builds an ordinary browse request, then switches it to a prediction operation. With
     * ignoreCurrentJob it becomes AllVersionsMediaPrediction, otherwise IndexPrediction. Paths and
     * filter paths come from the restore request for the current selection, and the session is
     * dropped.
     */
    public BrowseRequest getBrowseRequestForListMedia(boolean ignoreCurrentJob) {
        ClientRootNode2 cr = (ClientRootNode2) this.getRoot();
        BrowseRequest request = this.getBrowseRequestXML(cr, cr.getOption());
        if (ignoreCurrentJob) {
            request.setOpType(BrowseOperation.AllVersionsMediaPrediction);
        } else {
            request.setOpType(BrowseOperation.IndexPrediction);
        }
        request.getOptions().setDoPrediction(true);
        request.getOptions().setInstantSend(false);
        RestoreBrowseRequest rbr = getRestoreRequest();
        request.setPaths(this.getBrowsePaths(rbr.getSourcePath()));
        request.setFilterPaths(this.getBrowsePaths(rbr.getFilterPaths()));
        request.setSession(null);
        cr.setBrowseRequest(null);
        return request;
    }

    /**
     * Applies only to app type 134 whose cloud instance type is Salesforce. Metadata view uses
     * SFMETADATAFILE. Otherwise a file path gets FILEVIEW, an object path gets TBLVIEW, and any
     * other path adds both names to the view list.
     */
    protected void setViewForSalesforce(BrowseRequest request, boolean metadataView) {
        if (134 == getAppTypeId() && CloudAppsInstanceType.SALESFORCE == CloudAppClientUtils.getCloudInstanceType(getContext(), this.getClientId(), this.getInstanceId())) {
            if (metadataView) {
                request.getAdvOptions().setBrowseViewName("SFMETADATAFILE");
            } else {
                if (getBrowseItem() != null && CloudAppClientUtils.isSalesforceFilePath(getBrowseItem().getPath())) {
                    request.getAdvOptions().setBrowseViewName("FILEVIEW");
                } else if (getBrowseItem() != null && CloudAppClientUtils.isSalesforceObjectPath(getBrowseItem().getPath())) {
                    request.getAdvOptions().setBrowseViewName("TBLVIEW");
                } else {
                    request.getAdvOptions().getBrowseViewNameList().add("FILEVIEW");
                    request.getAdvOptions().getBrowseViewNameList().add("TBLVIEW");
                }
            }
        }
    }

    protected BrowseRequest getBrowseRequestXML(ClientRootNode2 cr, long option) {
        // End-user mode with no start time opens the window this many days back. For example, 90
        // days gives 90*24*60*60*1000 = 7,776,000,000 ms, which is subtracted from now and divided
        // by 1000 into seconds. The days value is a long, so the product does not overflow int,
        // and the result is stored on the root.
        if (RuntimeContext.instance().isEndUserEnabled() && cr.getFromTime() == 0) {
            long defaultDaysFor90Days = Integer.valueOf(
                CommCellRuntimeContext.instance(getContext()).getBrowseRecoveryOptions()
                .getDaysToBrowse()).longValue();
            int compensatedTimeStampToFromTime = (int) ((System.currentTimeMillis() - defaultDaysFor90Days * 24 * 60 * 60 * 1000) / 1000);
            Object[] msgArgs
                = new Object[]{"BrowseRequest.fromTime ="
                    + compensatedTimeStampToFromTime};
            Logger.instance().println(msgArgs);
            cr.setFromTime(compensatedTimeStampToFromTime);
        }

        // Session id comes from the parent's browse GUID; a versions request replaces it with an
        // empty id below.
        BrowseSession brs = new BrowseSession();
        brs.setSessionId(this.getBrowseGUIDFromParent());

        // Selects browse mode 6 and an extra count query later in this method.
        boolean isEMTestingTSEnabled = cr.getEndUserRetsoreOperation() == ClientNode.EndUserRestoreOperation.VIRTUAL_SERVER_DISCOVERED_CLIENTS;

        // The root's prepared request object is changed in place, so data that callers left on it,
        // such as the entity and MA read for SQL granular type 3 below, is still there.
        BrowseRequest req = cr.getBrowseRequest();

        req.setOpType(BrowseOperation.Browse);

        //options
        BrowseOptions options = new BrowseOptions();
        // Option bits map to request settings. 0x10 shows deleted files, 0x8000000000 restores the
        // index, 0x4000000000 predicts the index, 0x4000000000000 is an image browse, 8 asks for
        // versions and 0x4000000000000000 includes aged data.
        if ((option & 0x10L) == 0x10L) {
            options.setShowDeletedFiles(true);
        }
        if ((option & 0x8000000000L) == 0x8000000000L) {
            options.setRestoreIndex(true);
        }
        if ((option & 0x4000000000L) == 0x4000000000L) {
            req.setOpType(BrowseOperation.IndexPrediction);
        }
        if ((option & 0x4000000000000L) == 0x4000000000000L) {
            options.setImageBrowse(true);
        }
        // Checked after the prediction bit, so when both bits are set the Versions operation wins
        // over IndexPrediction.
        if ((option & 8L) == 8L) {
            req.setOpType(BrowseOperation.Versions);
            brs.setSessionId("");
        }
        if ((option & 0x4000000000000000L) == 0x4000000000000000L) {
            options.setIncludeAgedData(true);
        }

        // An else-if chain: only the first of extended options 59, 61 and 60 found on the root
        // applies.
        if (cr.getExtendedOptions().isExtendedOptionExists(59)) {
            options.setVsFileBrowse(true);
        } else if (cr.getExtendedOptions().isExtendedOptionExists(61)) {
            options.setVsVolumeBrowse(true);
        } else if (cr.getExtendedOptions().isExtendedOptionExists(60)) {
            options.setVsDiskBrowse(true);
        }
        options.setSkipIndexRestore(skipIndexrestore);
        // Archive or logical-dump view uses the ARCHTABLE_VIEW view, except for SQL Server app
        // types.
        if ((cr.getArchiveView() || cr.getLogicalDumpView()) && !GUIMessage.isSqlServerAppType(getAppTypeId())) {
            req.getAdvOptions().setBrowseViewName("ARCHTABLE_VIEW");
        }
        req.getAdvOptions().setCopyPrecedence(getCopyPrecedence());
        if (cr.getIsForBackupCopyListing()) {
            options.setViewBackupCopy(true);
        }
        // Volume-only browsing for Oracle, app type 125 and the file systems turns on volume
        // browse and turns off live browse. Only the file systems also get the VOLUMEVIEW view
        // name.
        if ((GUIMessage.isOracleAppType(getAppTypeId()) || 125 == getAppTypeId() || GUIMessage.isUnixFileSystem(getAppTypeId()) || GUIMessage.isWindowsFileSystemIDA(getAppTypeId()))
            && cr.isBrowseOnlyVolumesOptionSet()) {
            options.setVsVolumeBrowse(true);
            options.setLiveBrowse(false);
            if (125 != getAppTypeId() && !GUIMessage.isOracleAppType(getAppTypeId())) {
                req.getAdvOptions().setBrowseViewName("VOLUMEVIEW");
            }
        }
        // App type 64 whose cluster type is MongoDB browses the SHARDView view.
        if (getAppTypeId() == 64 && DistributedClientUtils.getClusterType(getContext(), getClientId()) == DistributedClusterType.MONGODB) {
            req.getAdvOptions().setBrowseViewName("SHARDView");
        }
        setViewForSalesforce(req, cr.getMetadataView());

        // Oracle table browse, or any app type 125 request, is a table-view browse unless
        // volume-only browsing is on.
        if (((GUIMessage.isOracleAppType(getAppTypeId()) && cr.isOracleTableBrowse()) || 125 == getAppTypeId())
            && !cr.isBrowseOnlyVolumesOptionSet()) {
            options.setTableViewBrowse(true);
        }
        if (125 == getAppTypeId() && RestoreTaskUtil.isPostgreSQLFSBackupset(getContext(), getClientId(), getInstanceId(), getBackupSetId())) {
            options.setLiveBrowse(false);
        }

        // Runs after the steps that turn live browse off, so extended option 88 or 99 turns it
        // back on. For example, app type 125 with a PostgreSQL FS backup set and option 88 ends
        // with live browse on.
        if (cr.getExtendedOptions().isExtendedOptionExists(88) || cr.getExtendedOptions().isExtendedOptionExists(99)) {
            options.setLiveBrowse(true);
        }

        if (cr.getExtendedOptions().isExtendedOptionExists(90)) {
            options.setIncludeMetadata(true);
        }

        if (cr.isEraseBackupData()) {
            options.setRestoreIndex(true);
        }

        options.setInstantSend(true);

        if (cr.getIsForBackupCopyListing()) {
            options.setViewBackupCopy(true);
        }

        // Also sets instant send, which the pie-chart logic below may switch off again.
        if (cr.isComputeFolderSizeForFilteredBrowse()) {
            options.setComputeFolderSizeForFilteredBrowse(true);
        }

        //time range
        BrowseTimeRange range = new BrowseTimeRange();
        // The end of the range depends on the app type. App types 80, 22 and SQL Server use the
        // actual reference time. Other app types use the per-backup-set reference time, except
        // under a ReferenceCopyBrowseRootNode, which keeps the root's plain reference time.
        range.setFromTime(cr.getFromTime());
        range.setToTime(cr.getRefTime());

        if (getAppTypeId() == 80 || getAppTypeId() == 22 || GUIMessage.isSqlServerAppType(getAppTypeId())) {
            range.setToTime(cr.getActualRefTime());
        } else {
            if (!(cr instanceof ReferenceCopyBrowseRootNode)) {
                range.setToTime(cr.getRefTime(getBackupSetId()));
            }
        }

        // An end before the start is replaced by the actual reference time. For example, from 2000
        // and to 1500 becomes to = actual reference time.
        if (range.getToTime() < range.getFromTime()) {
            range.setToTime(cr.getActualRefTime());
        }

        // A browse by job needs both the job id and its CommCell; if either is missing, nothing is
        // added.
        if (cr.getJobId() != null && cr.getCommcellIdOfJob() != null) {
            req.getAdvOptions().getAdvConfig(true).getBrowseAdvancedConfigBrowseByJob(true).setJobId(cr.getJobId());
            req.getAdvOptions().getAdvConfig(true).getBrowseAdvancedConfigBrowseByJob(true).setCommcellId(cr.getCommcellIdOfJob().getId());
        }

        //entity
        GenericEntity entity = new GenericEntity();
        //agent of the job which is being browsed
        if (cr.getId() > 0) {
            // A positive root id is used as the client; otherwise the root supplies a separate
            // browse client id.
            entity.setClientId(cr.getId());
        } else {
            entity.setClientId(cr.getClientIdForBrowse());
        }

        //Set Destination archieve Id here.
        if (((getAppTypeId() == 78) || GUIMessage.isSqlServerAppType(getAppTypeId())) && cr.getSQLGranularBrowseType() != null && cr.getSQLGranularBrowseType().intValue() == 3) {
            // For SQL granular browse type 3, a positive client id already on the prepared request
            // overrides the one chosen above.
            if (req.getEntity().getClientId() > 0) {
                entity.setClientId(req.getEntity().getClientId());
            }
        }

        entity.setApplicationId(getAppTypeId());
        entity.setInstanceId(getInstanceId());
        entity.setBackupsetId(getBackupSetId());

        //media agent selected to browse client data (can be different from job agent)
        ClientEntity ma = new ClientEntity();
        // The media agent can differ from the job's client. The SQL granular type 3 rule applies
        // to it in the same way.
        ma.setClientId(cr.getMediaAgentId());
        if ((((getAppTypeId() == 78) || GUIMessage.isSqlServerAppType(getAppTypeId())) && cr.getSQLGranularBrowseType() != null && cr.getSQLGranularBrowseType().intValue() == 3)) {
            if (req.getMa().getClientId() > 0) {
                ma.setClientId(req.getMa().getClientId());
            }
        }

        entity.setLibraryId(cr.getLibrary());
        entity.setDrivePoolId(cr.getDrivePoolId());

        entity.setSubclientId(cr.getSubClientIdForBrowse());

        // App type 128 falls back to the root's Documentum subclient id when the browse subclient
        // id is zero or negative.
        if (getAppTypeId() == 128) {
            entity.setSubclientId((cr.getSubClientIdForBrowse() <= 0) ? cr.getDocumentumSubclientId() : (cr.getSubClientIdForBrowse()));
        }

        // Only virtual server IDA gets the Unix FBR media agent name, and only when that feature
        // is allowed and the root has such an entity.
        if (Utilities.isFBRMAAllowed() && GUIMessage.isVirtualServerIDA(getAppTypeId()) && cr != null && cr.getFbrUnixMAEntity() != null) {
            req.getAdvOptions().getAdvConfig().getExtendedConfig().getBrowseAdvancedConfigFBR().setFbrMA(cr.getFbrUnixMAEntity().getMediaAgentName());
        }

        // With iSCSI mount enabled, the server is sent only if the root has one, but the use-mount
        // flag is always copied.
        if (Utilities.isUseISCSIMountEnabled()) {
            if (cr.getISCSIServer() != null) {
                ClientEntity server = new ClientEntity();
                server.setClientId(cr.getISCSIServer().getId());
                server.setClientName(cr.getISCSIServer().getName());
                req.getAdvOptions().getAdvConfig().getExtendedConfig().getBrowseAdvConfigLiveBrowse().setISCSIServer(server);
            }

            req.getAdvOptions().getAdvConfig().getExtendedConfig().getBrowseAdvConfigLiveBrowse().setUseISCSIMount(cr.getUseISCSIMount());
        }

        //queries
        int queryCounter = 0; //query id 

        // This DATA query becomes the first query, with id "0". It is also the one object stored
        // on the root's query list, whether or not it was added to the request.
        Query query = new Query();
        // Extended-mode paging applies unless this is a versions request (bit 8), which adds only
        // a plain DATA query.
        if (this.isExtendedModeFunction() && (option & 8L) == 0) {
            BrowseMode bMode = new BrowseMode();
            if (isEMTestingTSEnabled) {
                bMode.setMode(6);
            } else {
                bMode.setMode(this.getEMFuction());
            }
            // Starts at the node's bookmark and skips 1 when a bookmark exists. Image browses use
            // the global page size; other browses use the root's page size.
            BrowsePaging paging = new BrowsePaging();
            paging.setFirstNode(this.getBrowseBookMark());
            if ((option & 0x4000000000000L) == 0x4000000000000L) {
                paging.setPageSize(GUIMessage.getGlobalPageSize(getContext()));
            } else {
                paging.setPageSize(cr.getPageSize());
            }
            paging.setSkipNode(this.getEMSkipNodeCnt());
            req.setMode(bMode);

            query.setQueryId(String.valueOf(queryCounter));
            query.setType(QueryType.DATA);
            // Paging, sorting and the pie-chart instant-send switch are attached only when the app
            // type and entity support paging and the task is not site replication.
            if (GUIMessage.isPagingSupported(getContext(), getAppTypeId(), entity) && cr.getTaskOperationType() != TaskOperationType.SITE_REPLICATION) {
                query.getDataParam().setPaging(paging);

                // With pie charts enabled, results are held rather than sent at once unless the
                // chart panel already carries a message from the browse.
                if (Utilities.isBrowsePieChartEnabled(cr)) {
                    if (chartPanel == null || chartPanel.getMsgFromBrowse() == null) {
                        options.setInstantSend(false);
                    }
                }

                // The columns the user sorted on take precedence. For Exchange one-pass app types,
                // the node type also chooses whether the query returns mailboxes, folders or file
                // folders.
                if (GUIMessage.isFileSystemIDA(getAppTypeId()) || GUIMessage.isExchangeMailboxLikeAppType(getAppTypeId()) || getAppTypeId() == 134 && CloudAppClientUtils.getCloudInstanceType(getContext(), entity.getClientId(), entity.getInstanceId()) == CloudAppsInstanceType.SALESFORCE || GUIMessage.isVirtualServerIDA(getAppTypeId()) || GUIMessage.isNasAppType(getAppTypeId()) || GUIMessage.isImageIDA(getAppTypeId()) || GUIMessage.isNotes(getAppTypeId()) || GUIMessage.isOracleAppType(getAppTypeId())) {
                    if (getSortByColumns() != null && getSortByColumns().size() > 0) {
                        query.getDataParam().getSortParam().setSortBy(getSortByColumns());
                        query.getDataParam().getSortParam().setAscending((this.getCurrentSortDirection() == CommNetTreeNode.SortDirection.ascending));

                        // create a query based on the node type ( mailbox/folder/file )
                        if (GUIMessage.isExchangeOnePassAppType(getAppTypeId())) {
                            if (this instanceof XopBrowseBackupSetNode) {
                                query.setFileOrFolder(itemType.MAILBOX);
                            } else if (this instanceof XopBrowseMailBoxNode) {
                                query.setFileOrFolder(itemType.FOLDER);
                            } else if (this instanceof XopBrowseFolderNode) {
                                query.setFileOrFolder(itemType.FILEFOLDER);
                            }
                        }

                    } else {
                        //by default sort by deleted and name
                        if (GUIMessage.isExchangeMailboxAppType(getAppTypeId())) {
                            // Without user sort columns, each app family gets a fixed default
                            // order. Mailbox lists sort by flags and name ascending, message lists
                            // by flags and received time descending, image browses by name
                            // descending, and iSeries by extension (newer clients only) then name.
                            if (this instanceof XmbBrowseBackupSetNode || this instanceof BrowseMailBoxNode) {
                                query.getDataParam().getSortParam().getSortBy().add(FilteredBrowseField.Flags);
                                query.getDataParam().getSortParam().getSortBy().add(FilteredBrowseField.FileName);
                                query.getDataParam().getSortParam().setAscending(true);
                            } else {
                                query.getDataParam().getSortParam().getSortBy().add(FilteredBrowseField.Flags);
                                query.getDataParam().getSortParam().getSortBy().add(FilteredBrowseField.ReceivedTime);
                                query.getDataParam().getSortParam().setAscending(false);
                            }

                        } else if (GUIMessage.isExchangeOnePassAppType(getAppTypeId())) {
                            // default sort and type

                            if (this instanceof XopBrowseBackupSetNode) {
                                query.getDataParam().getSortParam().getSortBy().add(FilteredBrowseField.MailboxName);
                                query.getDataParam().getSortParam().setAscending(true);
                                query.setFileOrFolder(itemType.MAILBOX);
                            } else if (this instanceof XopBrowseMailBoxNode) {
                                query.getDataParam().getSortParam().getSortBy().add(FilteredBrowseField.Subject);
                                query.getDataParam().getSortParam().setAscending(true);
                                query.setFileOrFolder(itemType.FOLDER);
                            } else if (this instanceof XopBrowseFolderNode) {
                                query.getDataParam().getSortParam().getSortBy().add(FilteredBrowseField.ReceivedTime);
                                query.getDataParam().getSortParam().setAscending(true);
                                query.setFileOrFolder(itemType.FILEFOLDER);
                            }

                        } else if (GUIMessage.isImageIDA(getAppTypeId())) {
                            query.getDataParam().getSortParam().getSortBy().add(FilteredBrowseField.FileName);
                            query.getDataParam().getSortParam().setAscending(false);
                        } else if ((cr.getClientNode() != null) && (cr.getClientNode().isiSeriesClient())) {
                            // sort by file extension only for newer clients
                            if (cr.getClientNode().is110OrMoreRecentClient()) {
                                query.getDataParam().getSortParam().getSortBy().add(FilteredBrowseField.FileExtension);
                            }
                            query.getDataParam().getSortParam().getSortBy().add(FilteredBrowseField.FileName);
                            query.getDataParam().getSortParam().setAscending(true);
                        } else {
                            query.getDataParam().getSortParam().getSortBy().add(FilteredBrowseField.Flags);
                            query.getDataParam().getSortParam().getSortBy().add(FilteredBrowseField.FileName);
                            query.getDataParam().getSortParam().setAscending(true);
                        }
                    }
                }
            }

            // The root's criteria list filters the data query and is also used by the chart
            // queries.
            query.setWhereClause(cr.getCriteiaList()); //for receiving pie chart data if any
            req.getQueries().add(query);

            // The chart and count queries are added only for the first page: no bookmark and no
            // skip.
            if (this.getBrowseBookMark() == 0 && this.getEMSkipNodeCnt() == 0) {
                // A top-10-by-file-size query is added when the pie chart is enabled, there is no
                // chart message yet, the total count is not known, and the app type is one of the
                // listed file system, NAS or Exchange types. Its id is the literal TOPBOTTOM,
                // which the receiver uses to route and save it.
                if ((chartPanel == null || chartPanel.getMsgFromBrowse() == null) && !gotTotalCnt && Utilities.isBrowsePieChartEnabled(cr)
                    && (AppTypes.APPGRP_UnixFileSystem.isIdExists(getAppTypeId())
                    || GUIMessage.isW2KFileSystemAppType(getAppTypeId())
                    || GUIMessage.isNasAppType(getAppTypeId())
                    || GUIMessage.isExchangeAppType(getAppTypeId()))) {
                    //set top 10 by space used only if flag for browse pie chart is set to true.
                    queryCounter++;
                    Query query1 = new Query();
                    query1.setQueryId(QueryType.TOPBOTTOM.toString()); //query id
                    query1.setType(QueryType.TOPBOTTOM);
                    query1.getTopBottomParam().setAscending(false);
                    query1.getTopBottomParam().setCount(10);
                    query1.getTopBottomParam().setField(FilteredBrowseField.FileSize);
                    query1.setWhereClause(cr.getCriteiaList());
                    req.getQueries().add(query1);

                    //add the sum aggregate here after the topBottom query
                    if (this instanceof FsBrowseBackupSetNode || this instanceof XmbBrowseBackupSetNode) {
                        // The SUM over folder size gets the next numeric id, which is remembered
                        // in folderSizeQueryId. With the data query "0" and TOPBOTTOM counted as
                        // 1, this query gets id "2".
                        queryCounter++;
                        folderSizeQueryId = queryCounter + "";
                        Query query2 = new Query();
                        query2.setQueryId(String.valueOf(queryCounter));
                        query2.setType(QueryType.AGGREGATE);
                        query2.getAggrParam().setAggrType(AggrType.SUM);
                        query2.getAggrParam().setField(FilteredBrowseField.FolderSize);
                        req.getQueries().add(query2);
                    }
                }
            }

            //query 2 - get total # of files for this node
            if (this instanceof PagedBrowseNode && this.getBrowseBookMark() == 0 && this.getEMSkipNodeCnt() == 0 && !gotTotalCnt) {
                // The count is numbered before the paging check, so the counter, and with it
                // browseReqCnt, goes up even when the query is not added.
                queryCounter++;
                Query query1 = new Query();
                query1.setQueryId(String.valueOf(queryCounter));
                query1.setType(QueryType.AGGREGATE);
                query1.getAggrParam().setAggrType(AggrType.COUNT);
                query1.getAggrParam().setField(FilteredBrowseField.FileName);
                query1.setWhereClause(cr.getCriteiaList());
                if (GUIMessage.isPagingSupported(getContext(), getAppTypeId(), entity)) {
                    req.getQueries().add(query1);
                }
            } else if (isEMTestingTSEnabled) {
                queryCounter++;
                //set count of all the items in the current folder
                Query query1 = new Query();
                query1.setQueryId(String.valueOf(queryCounter));
                query1.setType(QueryType.AGGREGATE);
                query1.getAggrParam().setAggrType(AggrType.COUNT);
                query1.getAggrParam().setField(FilteredBrowseField.FileName);
                query1.setWhereClause(cr.getCriteiaList());
                if (GUIMessage.isPagingSupported(getContext(), getAppTypeId(), entity)) {
                    req.getQueries().add(query1);
                }
            }

        } else if ((option & 8L) == 8L) {
            //version window
            query.setQueryId(String.valueOf(queryCounter));
            // Versions request: a single DATA query without paging or sort.
            query.setType(QueryType.DATA);
            req.getQueries().add(query);
        }

        // The root keeps only the main query, which the header-item path later copies into its
        // requests.
        List<Query> queryList = new ArrayList<Query>();
        queryList.add(query);
        cr.setQueryList(queryList);

        req.setSession(brs);
        req.setEntity(entity);
        req.setMa(ma);

        // File system browses that are not volume-only carry the root's mount media agent for live
        // browse.
        if ((GUIMessage.isUnixFileSystem(getAppTypeId()) || GUIMessage.isWindowsFileSystemIDA(getAppTypeId()))
            && !cr.isBrowseOnlyVolumesOptionSet()) {
            ClientEntity mountMaClientEntity = new ClientEntity();
            mountMaClientEntity.setClientId(cr.getMountMa().getId());
            mountMaClientEntity.setClientName(cr.getMountMa().getName());
            req.getAdvOptions().getAdvConfig().getExtendedConfig().getBrowseAdvConfigLiveBrowse().setMountMa(mountMaClientEntity);
        }

        // Exchange one-pass can ask for an alternate index server, passed as an additional flag
        // keyed by IndexServerClientId.
        if (GUIMessage.isExchangeOnePassAppType(getAppTypeId()) && Utilities.isUseAlternateIndexServerEnabled()
            && cr.getIndexServer() != null) {
            AdditionalFlag alterServerFlag = new AdditionalFlag();
            alterServerFlag.setFlagType(AdditionalFlagType.USE_ALTERNATE_INDEX_SERVER);
            alterServerFlag.setKey("IndexServerClientId");
            alterServerFlag.setValue(String.valueOf(cr.getIndexServer().getId()));
            req.getAdvOptions().getAdvConfig().getBrowseAdvancedConfigReq().getAdditionalFlags().add(alterServerFlag);
        }

        req.setTimeRange(range);
        req.setOptions(options);
        // One expected answer per numbered query. For example, data plus TOPBOTTOM plus SUM plus
        // COUNT leaves the counter at 3, so browseReqCnt is 4.
        browseReqCnt = queryCounter + 1;
        return req;
    }

    /**
     * Blocks the caller on this node's monitor until children arrive or an error is flagged. It
     * also stops when nothing was sent and nothing came back, or when every query was answered
     * with data yet no logical children exist and no prediction is pending. It returns only after
     * another thread notifies this node and the condition has turned false; an interrupt is
     * printed and waiting goes on.
     */
    public synchronized void waitForIndexRestore() {
        while (((getChildrens() == null || getChildrens().size() == 0) && !isErrorResponseReceived()) && (getBrowseReqCnt() != 0 || isDataResponseReceived() || isErrorResponseReceived() || isPredictionResponseReceived()) && !(getBrowseReqCnt() == 0 && isDataResponseReceived() && getLogicalChildCount() == 0 && !isErrorResponseReceived() && !isPredictionResponseReceived())) {
            try {
                this.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Simplified XML request for a non-backup-data-browser root. It uses the same option bits
     * except image browse, and takes only the end time and the entity, with the session GUID
     * placed on the entity.
     */
    protected BrowseRequest getBrowseRequestXML(ClientRootNode cr, long option) {
        BrowseRequest req = new BrowseRequest();
        //options
        BrowseOptions options = new BrowseOptions();
        if ((option & 0x10L) == 0x10L) {
            options.setShowDeletedFiles(true);
        }
        if ((option & 0x8000000000L) == 0x8000000000L) {
            options.setRestoreIndex(true);
        }
        if ((option & 0x4000000000000000L) == 0x4000000000000000L) {
            options.setIncludeAgedData(true);
        }
        if ((option & 0x4000000000L) == 0x4000000000L) {
            req.setOpType(BrowseOperation.IndexPrediction);
        }
        if ((option & 8L) == 8L) {
            req.setOpType(BrowseOperation.Versions);
            req.getSession().setSessionId("");
        }
        //time range
        BrowseTimeRange range = new BrowseTimeRange();
        range.setToTime(cr.getRefTime());
        GenericEntity entity = new GenericEntity();
        entity.setClientId(cr.getId());
        entity.setApplicationId(cr.getAppTypeId());
        entity.setInstanceId(cr.getInstanceId());
        entity.setBackupsetId(cr.getBackupSetId());
        entity.setSubclientId(cr.getSubClientIdForBrowse());
        entity.setGUID(this.getBrowseGUIDFromParent());

        req.setOptions(options);
        req.setEntity(entity);
        req.setTimeRange(range);
        return req;
    }

    /**
     * Gets the Option on a <code>ClientRootNode2</code>. It may be possible to
     * override the functionality in the <code>ClientRootNode2</code> too.
     *
     * @param cr the <code>ClientRootNode2</code>
     * @return an <code>long</code>
     */
    protected long getOption(ClientRootNode2 cr) {
        // In end-user or non-GUI mode, app types 67 and 56 force bit 0x10, which
        // getBrowseRequestXML turns into show deleted files. The result also includes the root's
        // option and mediaPredictFlag.
        long opt = 0;

        if (((RuntimeContext.instance().isEndUserEnabled() || telnerex.cte.util.RuntimeContext.isNonGUIVersion()) && (getAppTypeId() == 67 || getAppTypeId() == 56))) {
            opt = 0x10L;
        }

        return cr.getOption() | opt | mediaPredictFlag;
    } // getOption

    /**
     * Reloads the children using the given media prediction flag.
     *
     * @param predictionFlag the media prediction flag
     */
    public void loadChildren(long predictionFlag) {
        // The flag stays set for later loads until menuAction or a reload path changes it.
        mediaPredictFlag = predictionFlag;
        loadChildren();
    } // loadChildren

    /**
     * Only logs a runtime exception as a message; no request is sent.
     */
    protected void dotBrowse(String path) {
        Object[] msgArgs
            = new Object[]{new RuntimeException("Dot browse is no longer supported, please update your code")};
        Logger.instance().println(msgArgs);
    } // dotBrowse

    /**
     * The header item is built from the root, and the extended options are then copied from the
     * root inside sendBrowseRequest. That is why the root's options have to be swapped before the
     * send and put back after it.
     */
    protected void loadChildren(ClientRootNode2 cr, String path, long option) {
        BrowseRequestHeaderItem headerItem = this.getBrowseRequestHeaderItem(cr, option);

        // A chart load sets extended option 89 on the root only for the duration of the send. The
        // root's other extended options are replaced during the send and restored afterwards.
        RestoreTaskExtendedOptions savedOps = this.getClientRootNode2().getExtendedOptions();
        if (this.chartPanel != null) {
            headerItem.setExtendedOption(89, true);

            if (this.getClientRootNode2().getExtendedOptions().isExtendedOptionExists(88)) {
                headerItem.setExtendedOption(88, true);
                Object[] msgArgs
                    = new Object[]{new RuntimeException("Browse Node: setting LIVE BROWSE option for browse request")};
                Logger.instance().println(msgArgs);
            }

            RestoreTaskExtendedOptions ops = new RestoreTaskExtendedOptions();
            ops.setExtendedOption(89, true);
            this.getClientRootNode2().setExtendedOptions(ops);
            Object[] msgArgs
                = new Object[]{new RuntimeException("Browse Node: Setting top n only")};
            Logger.instance().println(msgArgs);
        }

        sendBrowseRequest(path, headerItem);

        if (this.chartPanel != null) {
            this.getClientRootNode2().setExtendedOptions(savedOps);
        }
    } // loadChildren

    /**
     * Header-item counterpart of getBrowseRequestXML. It carries the time window, entity ids,
     * media agent, library, remote-browse settings and the root's query list.
     */
    protected BrowseRequestHeaderItem getBrowseRequestHeaderItem(ClientRootNode2 cr, long option) {

        if (RuntimeContext.instance().isEndUserEnabled() && cr.getFromTime() == 0) {
            long defaultDaysFor90Days = Integer.valueOf(CommCellRuntimeContext.instance(getContext()).getBrowseRecoveryOptions().getDaysToBrowse()).longValue();
            long currentTimeMillis = System.currentTimeMillis();
            // Unlike the XML path, the end-user window is measured back from the root's reference
            // time when one is set. For example, reference time 1,000,000 s becomes 1,000,000,000
            // ms before the window is subtracted.
            if (cr.getRefTime() != 0) {
                currentTimeMillis = cr.getRefTime() * 1000L;
            }
            int compensatedTimeStampToFromTime = (int) ((currentTimeMillis - defaultDaysFor90Days * 24 * 60 * 60 * 1000) / 1000);
            Object[] msgArgs = new Object[]{"headerItem.fromTime =" + compensatedTimeStampToFromTime};
            Logger.instance().println(msgArgs);
            cr.setFromTime(compensatedTimeStampToFromTime);
        }

        BrowseRequestHeaderItem headerItem = new BrowseRequestHeaderItem();
        headerItem.sourceClientId = cr.getId();
        headerItem.option = option;
        headerItem.fromTime = cr.getFromTime();
        headerItem.setQueryList(cr.getQueryList());

        // Same end-time choice and clamping as the XML request: actual reference time for app
        // types 80, 22 and SQL Server, otherwise per backup set, with an end before the start
        // replaced.
        if (getAppTypeId() == 80 || getAppTypeId() == 22 || GUIMessage.isSqlServerAppType(getAppTypeId())) {
            headerItem.refTime = cr.getActualRefTime();
        } else {
            headerItem.refTime = cr.getRefTime(getBackupSetId());
        }

        if (headerItem.refTime < headerItem.fromTime) {
            headerItem.refTime = cr.getActualRefTime();
        }
        // Fallback for when the start is still zero after the root update; this one measures from
        // the current time.
        if (RuntimeContext.instance().isEndUserEnabled() && headerItem.fromTime == 0) {
            long defaultDaysFor90Days = Integer.valueOf(CommCellRuntimeContext.instance(getContext()).getBrowseRecoveryOptions().getDaysToBrowse()).longValue();
            headerItem.fromTime = (int) ((System.currentTimeMillis() - defaultDaysFor90Days * 24 * 60 * 60 * 1000) / 1000);
            System.out.println(headerItem.fromTime);
            Object[] msgArgs = new Object[]{"headerItem.fromTime =" + headerItem.fromTime};
            Logger.instance().println(msgArgs);

        }

        headerItem.appTypeId = getAppTypeId();
        headerItem.instanceId = getInstanceId();
        headerItem.backupSetId = getBackupSetId();
        headerItem.setMediaAgentId(cr.getMediaAgentId());
        headerItem.setLibrary(cr.getLibrary());
        headerItem.setDrivePoolId(cr.getDrivePoolId());
        headerItem.setRemoteBrowse(cr.getRemoteBrowse());
        // Only a remote browse sets a destination client, taken from the parent chain.
        if (isRemoteBrowse()) {
            headerItem.destClientId = this.getFLRDestinationClientId();
        }

        // App type 128 falls back to the Documentum subclient id only when the browse subclient id
        // is exactly zero, unlike the XML path, which also falls back on negative values.
        if (getAppTypeId() == 128) {
            headerItem.setSubclientIdForBrowse((cr.getSubClientIdForBrowse() == 0) ? cr.getDocumentumSubclientId() : (cr.getSubClientIdForBrowse()));
        } else {
            headerItem.setSubclientIdForBrowse(cr.getSubClientIdForBrowse());
        }
        headerItem.setBrowseGUID(this.getBrowseGUIDFromParent());
        return headerItem;
    } // getBrowseRequestHeaderItem

    /**
     * A BrowseFileNode root supplies its own header item. Otherwise toRoot selects the node's
     * restore option instead of the root's browse option.
     */
    private BrowseRequestHeaderItem getBrowseRequestHeaderItem(boolean toRoot) {
        TreeNode root = this.getRoot();

        if (root instanceof BrowseFileNode) {
            return ((BrowseFileNode) root).getBrowseRequestHeaderItem();
        }

        if (isBackupDataBrowserNode()) {
            ClientRootNode2 cr = getClientRootNode2();
            return this.getBrowseRequestHeaderItem(cr, (toRoot ? getRestoreOption() : cr.getOption()));
        }

        ClientRootNode cr = getClientRootNode();
        return this.getBrowseRequestHeaderItem(cr, (toRoot ? getRestoreOption() : cr.getOption()));
    } // getBrowseRequestHeaderItem

    public RestoreBrowseRequest getBrowseRequest() {
        return getRestoreBrowseRequest(false, false);
    }

    public RestoreBrowseRequest getLisMediaRequest() {
        return getRestoreBrowseRequest(true, true);
    }

    public RestoreBrowseRequest getRestoreRequestXML() {
        return getRestoreBrowseRequestXML(true, false);
    }

    private RestoreBrowseRequest getRestoreBrowseRequestXML(boolean toRoot, boolean lisMedia) {
        return null;
    }

    public RestoreBrowseRequest getRestoreRequest() {
        return getRestoreBrowseRequest(true, false);
    }

    /**
     * The caller-facing variants pick the mode: plain browse keeps only this node's path, restore
     * walks to the top, and list-media walks to the top but leaves the paths out.
     */
    private RestoreBrowseRequest getRestoreBrowseRequest(boolean toRoot, boolean lisMedia) {
        BrowseRequestHeaderItem header = this.getBrowseRequestHeaderItem(toRoot);
        RestoreBrowseRequest req = new RestoreBrowseRequest(this.getContext(), header);

        Vector srcPathVec = new Vector();
        Vector filterPathVec = new Vector();

        // Paths are gathered from the topmost browse ancestor so that the whole checked selection
        // becomes source and filter paths, and the destination defaults to the source client.
        if (toRoot) {
            // walk up to the topmost browse node
            AbstractBrowseNode tree = this;
            while (true) {
                if (tree.getParent() instanceof AbstractBrowseNode) {
                    tree = (AbstractBrowseNode) tree.getParent();
                } else {
                    break;
                }
            }

            // collect the source and filter paths starting from the topmost node
            if (!lisMedia) {
                tree.getSourceFilterPaths(srcPathVec, filterPathVec);
                req.setSrcPath(srcPathVec);
                req.setFilterPaths(filterPathVec);
                req.setQueryList(header.getQueryList());
            }
            req.getHeaderItem().destClientId = req.getHeaderItem().sourceClientId;
        } else {
            srcPathVec.add(this.getSourcePath());
            req.setSrcPath(srcPathVec);
        }

        req.setCopyId(this.getCopyPrecedence());
        req.setUseExactIndex(this.isUseExactIndex());
        return req;
    } // getRestoreRequest

    /**
     * Header item for a ClientRootNode root: ids, time and browse information come from that root
     * alone, with no time window or media agent.
     */
    private BrowseRequestHeaderItem getBrowseRequestHeaderItem(ClientRootNode cr, long option) {
        BrowseRequestHeaderItem headerItem = new BrowseRequestHeaderItem();
        headerItem.sourceClientId = cr.getId();
        headerItem.option = option;
        headerItem.refTime = cr.getRefTime();
        headerItem.appTypeId = cr.getAppTypeId();
        headerItem.instanceId = cr.getInstanceId();
        headerItem.backupSetId = cr.getBackupSetId();
        headerItem.setSubclientIdForBrowse(cr.getSubClientIdForBrowse());
        headerItem.setBrowseGUID(getBrowseGUIDFromParent());
        headerItem.setBrowseInformation(cr.getBrowseInformation());
        return headerItem;
    } // getBrowseRequestHeaderItem

    protected void loadChildren(ClientRootNode cr, String path, long option) {
        BrowseRequestHeaderItem headerItem = this.getBrowseRequestHeaderItem(cr, option);
        sendBrowseRequest(path, headerItem);
    } // loadChildren

    /**
     * False when the root is not a ClientRootNode2.
     */
    protected boolean useExactIndex() {
        TreeNode root = this.getRoot();

        if (root instanceof ClientRootNode2) {
            return ((ClientRootNode2) root).isUseExactIndex();
        }
        return false;
    }

    protected int sendBrowseRequest(String path, BrowseRequestHeaderItem headerItem) {
        // Outside versions requests, the extended-mode function, bookmark, skip count and page
        // size are written into the header.
        if (this.isExtendedModeFunction() && (headerItem.option & 8L) == 0) {
            headerItem.emFunction = this.getEMFuction();
            headerItem.emFirstNode = this.getBrowseBookMark();
            headerItem.emSkipNodeCnt = this.getEMSkipNodeCnt();
            headerItem.emPageSize = this.getPageSize();
        }

        // Under a ClientRootNode2, the header takes the root's current extended options, then
        // extended option 80 carries skipIndexrestore.
        if (getRoot() instanceof ClientRootNode2) {
            headerItem.setExtendedOptions(this.getClientRootNode2().getExtendedOptions());
            headerItem.setExtendedOption(80, skipIndexrestore);
            headerItem.setBrowsePattern(getClientRootNode2().getBrowsePattern());
        }

        // A start after the end is moved down to the end. For example, from 5000 and ref 4000
        // sends from 4000.
        if (headerItem.refTime < headerItem.fromTime) {
            headerItem.fromTime = headerItem.refTime;
        }

        int sqn = sendRequest(path, headerItem);
        if (this.isBackupDataBrowserNode()) {
            this.getClientRootNode2().getSequenceIdManager().add(sqn, this);
        }
        return sqn;
    }

    protected int sendRequest(String path, BrowseRequestHeaderItem headerItem) {
        Vector paths = new Vector();
        paths.add(path);
        // The GUI server call returns the sequence number. This node is passed as the observer, so
        // its update method receives the begin, data and end messages.
        return CommCellRuntimeContext.instance(getContext()).getGUIServer().tempRestoreOrBrowse(headerItem, paths, null, null, null, this.getCopyPrecedence(), this.useExactIndex(), this);
    }

    protected int getEMFuction() {
        return this.getEMFuction(0);
    } // getEMFunction

    /**
     * App type 106 always uses the image-level function (4). Other image IDAs use it unless option
     * bit 0x4000000000000 is set, and everything else uses the file system function (3). The
     * no-argument form passes 0, so image IDAs get 4 there.
     */
    protected int getEMFuction(long options) {
        if (this.getAppTypeId() == 106) {
            return EM_GET_CHILDREN_IMAGE_LEVEL;
        }
        return (GUIMessage.isImageIDA(this.getAppTypeId()) && !((options & 0x4000000000000L) == 0x4000000000000L)) ? EM_GET_CHILDREN_IMAGE_LEVEL : EM_GET_CHILDREN_FS;
    } // getEMFunction

    protected int getEMSkipNodeCnt() {
        // if a bookmark was set then we have
        // to send 1 as the skip cnt else zero
        if (this.getBrowseBookMark() == 0) {
            return 0;
        }
        return 1;
    } // getEMSkipNodeCnt

    public boolean isPredictionResponseReceived() {
        return predictionResponseReceived;
    }

    public void menuAction(String command) {
        // Each menu command starts with no media prediction bits, so a restore or find after a
        // prediction reload does not carry index-restore options.
        mediaPredictFlag = 0;

        if (command.equals(StringBank.EXPLORE.getI18n())) {
            exploreAction();
        } else {
            if (command.equals(StringBank.FIND.getI18n())) {
                findAction();
                return;
            }
            if (command.equals(StringBank.RESTORE_SELECTED_1.getI18n())
                || command.equals(StringBank.RESTORE_CURRENT_SELECTED.getI18n())
                || command.equals(StringBank.RESTORE.getI18n())
                || command.equals(TreenodeStringBank.Recover_Current_Selected.getI18n())
                || command.equals(StringBank.RECOVER.getI18n())
                || command.equals(StringBank.RETRIEVE.getI18n())
                || command.equals(StringBank.RETRIEVE_SELECTED.getI18n())
                || command.equals(StringBank.RETRIEVE_CURRENT_SELECTED.getI18n())
                || command.equals(TreenodeStringBank.Recover_Selected.getI18n())) {
                // Restore goes through restoreAction. A null argument, which most app types return
                // here, ends the command; otherwise either the new RestoreAction or the old option
                // dialog is used, depending on the user preference.
                RestoreOptionsArgument restoArg = restoreAction();
                ClientRootNode2 cr2;
                if (restoArg != null) {
                    if (!UserPreferences.instance().isOldRestoreScheduler()) {
                        cr2 = (ClientRootNode2) this.getRoot();
                        new RestoreAction(cr2.getCurrentScopeNode(), this, restoArg).actionPerformed(null);
                    } else {
                        RestoreOptionFactory.getRestoreOptionDialog(getContext(), restoArg).setVisible(true);
                    }
                }
            } else if (command.equals(StringBank.SELECT_SUBSITES.getI18n())) {
                // Checks the restore box on every SharePoint folder sibling whose path contains
                // this node's path.
                TreeNode parentNode = getParent();
                String itemPath = getBrowseItem().getPath();
                if (parentNode != null) {
                    Enumeration enums = parentNode.children();

                    while (enums.hasMoreElements()) {
                        Object obj = enums.nextElement();
                        if (obj instanceof SPDBrowseFolderNode) {
                            SPDBrowseFolderNode node = (SPDBrowseFolderNode) obj;
                            if (node.getBrowseItem().getPath().contains(itemPath)) {
                                node.selectAllRestoreCheck();
                            }
                        }
                    }
                }
            } else if (command.equals(StringBank.RESTORE_ALL_SELECTED.getI18n())
                || command.equals(StringBank.RECOVER_ALL_SELECTED_1.getI18n())
                || command.equals(StringBank.RETRIEVE_ALL_SELECTED.getI18n())) {
                restoreAll();
            } else if (command.equals(StringBank.PREDICT_MEDIA.getI18n())) {
                // Media prediction needs at least one selected source path. The new scheduler
                // sends either an XML list-media request or a task dialog, and the old one asks
                // for precise media directly.
                RestoreBrowseRequest req = getRestoreRequest();

                if (0 == req.getSourcePath().size()) {
                    return; // Nothing selected
                }

                if (!UserPreferences.instance().isOldRestoreScheduler()) {
                    if (isBrowseRequesForListMedia()) {
                        BrowseRequest browseRequest
                            = this.getBrowseRequestForListMedia(false);
                        MediaPredictionTaskUtil.openMediaPredictionDialog(
                            this.getContext(), browseRequest);
                    } else {
                        CVTask task = MediaPredictionTaskUtil.createTask(req);
                        if (TaskDialog.showDialog(task) == TaskDialog.OK) {
                            MediaPredictionTaskUtil.submitTask(task);
                        }
                    }
                } else {
                    MediaPredictionRequest.getPreciseMedia(null, req);
                }
            } else {
                super.menuAction(command);
            }
        }
    } // menuAction

    /** Opens the Find dialog for what the node holds. */
    public void findAction() {
        SearchInputPanel.showFindDialog(SearchContext.createContext(this, true));
    }

    public void searchAndRetrieveAction() {
    }

    // ------------------------------------------------
    // OBSERVER
    // ------------------------------------------------
    public void update(Observable o, Object arg) {
        // The argument must be a GUIMessageIterator. Message type 7 begins, 9 carries data and 8
        // ends. The sequence number is stored first so the handlers see it.
        GUIMessageIterator iter = (GUIMessageIterator) arg;
        sqnumber = iter.getSqn();
        switch (iter.getType()) {
            case 7:
                handleCDRBegin();
                break;

            case 8:
                Object[] msgArgs
                    = new Object[]{"handleCDREnd"};
                Logger.instance().println(msgArgs);
                handleCDREnd();

                // At the end of a header-item browse with no logical children, the "no items" text
                // is shown.
                if (this.getLogicalChildCount() == 0) {
                    displayMsg(StringBank.THERE_ARE_NO_ITEMS_1.getI18n());
                }

                break;

            case 9:
                handleCDRData(iter);
                break;

            default:
                break;
        }
    }

    protected int getSqn() {
        return sqnumber;
    }

    // CONTROL FUNCTIONS
    protected void handleCDRBegin() {
        Object[] msgArgs
            = new Object[]{"handleCDRBegin"};
        Logger.instance().println(msgArgs);

        receivedBeginMessage();
    }

    private JDialog messageDialog = null;

    private JOptionPane pane = null;

    private String displayMessage = null;

    private String displayInfo = null;

    private boolean persistentMsg = false;

    private String displayName;

    /**
     * Set display name
     *
     * @param name
     */
    public void setDisplayName(String name) {
        this.displayName = name;

    }

    /**
     * Pop up a message dialog
     *
     * @param message
     */
    protected void popupMessageDialog(String message) {
        // Shows the text in an error box only while either dialog field is null.
        if (pane == null || messageDialog == null) {
            Utilities.showErrorMessage(message, StringBank.ERROR.getI18n());
        }

    }

    /**
     * Takes down all message dialogs
     *
     */
    protected void takeDownMessageDialog() {
        // The display message is kept when the last display was persistent.
        if (messageDialog != null) {
            messageDialog.setVisible(false);
            messageDialog.dispose();
        }
        messageDialog = null;
        pane = null;
        if (!persistentMsg) {
            displayMessage = null;
        }
    }

    /**
     * Calls back to the current expolorers to display this message. Used at the
     * browse nodes to display message such as "A media agent in this group
     * cannot access the media. Please contact your CallHome provider."
     *
     * @param text
     */
    public void displayMsg(String text) {
        // The explorers are notified with code -30 to redraw the message; getDisplayError returns
        // it afterwards.
        displayMessage = text;
        notifyAllExplorers(-30);
    }

    /**
     * Gets the message about the browse state. Since this message may be
     * displayed at more than one time, it is not reset to null by this
     * function.
     *
     * @return NULL if no message, else the message.
     */
    public String getDisplayError() {
        return displayMessage;
    }

    /**
     * Calls back to the current expolorers to display this error. Used at the
     * browse nodes to display error such as "A media agent in this group cannot
     * access the media. Please contact your CallHome provider."
     *
     * @param displayInfo
     */
    protected void displayInfo(String displayInfo) {
        this.displayInfo = displayInfo;
        notifyAllExplorers(-30);
    }

    public String getDisplayInfo() {
        return displayInfo;
    }

    protected int getDecodedEMFunction() {
        // if EM is on then we at least process GET_COUNT_OF_CHILDREN
        // embedded into GET_CHILDREN.
        return this.getEMFuction(); // use the function
    } // getDecodedEMFunction

    /**
     * Subclasses can override this. When the decoded function equals it, data items are read
     * without a bookmark in handleCDRData.
     */
    protected int getChildrenCountFunction() {
        return EM_GET_COUNT_OF_CHILDREN;
    } // getChildrenCountFunction

    /**
     * Reads the next browse item from the data.
     *
     * @param iter the data
     * @param resp the BrowseItem to fill
     * @param calc whether to calculate the date and time
     * @return the bookmark of the item, 0 if it could not be read
     */
    protected long getRestoreBrowseItem(GUIMessageIterator iter, telnerex.net.BrowseItem resp, boolean calc) {
        // An IOException is printed and gives 0, which then becomes the node's bookmark.
        long id = 0;
        try {
            id = iter.getBrowseItem2(resp, calc);
        } catch (IOException io) {
            io.printStackTrace();
        }
        return id;
    } // getRestoreBrowseItem

    /*
     * Special function for Legal hold, to show deleted items as well
     */
    protected void handleCDRData(GUIMessageIterator iter) {
        // Each data batch clears the persistent flag and the displayed message before the items
        // are read.
        persistentMsg = false;

        Object[] msgArgs
            = new Object[]{"handleCDRData"};
        Logger.instance().println(msgArgs);
        HashSet predictionResponse = null;
        long predictionArg = 0;
        displayMessage = null;
        preDataMessage();
        // Support legal hold for DIA for deleted items also
        final boolean showDeletedFiles
            = isLegalHold() || GUIMessage.isNotesDocDataMigrator(getAppTypeId());
        try {
            // Each item is read by type until the iterator is exhausted, with the progress bar
            // updated after each one.
            int noOfItems = iter.getNoOfItems();

            Object[] msgArgs2
                = new Object[]{"noOfElements=", noOfItems};
            Logger.instance().println(msgArgs2);

            BaseFrame.instance().setBusyCursor();
            boolean emFunction = this.isExtendedModeFunction();
            boolean full = calculateDateTime();
            int childFunction = this.getDecodedEMFunction();
            while (iter.next()) {
                // Item type 2051 ends the browse wait. It resets progress, releases the lock,
                // notifies the explorers and reads an int; when that int is 0, the next string is
                // shown as an error, or printed in non-GUI mode.
                if (iter.getItemType() == 2051) {
                    RuntimeContext.instance();
                    RuntimeContext.setProgress(0);
                    releaseLock();
                    notifyAllExplorers(-1);
                    boolean success = (iter.readInt() != 0);
                    if (!success) {
                        if (telnerex.cte.util.RuntimeContext.isNonGUIVersion()) {
                            System.err.println("BROWSE ERROR: " + iter.getUTFString());
                        } else {
                            Utilities.showErrorMessage(iter.getUTFString());
                        }
                    }
                } else if (iter.getItemType() == 2327) {
                    // Item type 2327 carries a message id and text, dispatched by the OP_
                    // constants.
                    int msgId = iter.readInt();
                    String msg = iter.getUTFString();
                    Object[] msgArgs1
                        = new Object[]{"BROWSE_MESSAGE_ITEM=2327, id=" + msgId + ", name=" + msg};
                    Logger.instance().println(msgArgs1);
                    if (msgId == OP_POP_UP) {
                        popupMessageDialog(msg);
                    } else if (msgId == OP_TAKE_DOWN) {
                        takeDownMessageDialog();
                    } else if (msgId == OP_DISPLAY) {
                        displayMsg(msg);
                    } else if (msgId == OP_PERSISTENT_DISPLAY) {
                        displayMsg(msg);
                        persistentMsg = true;
                    }
                } else if (iter.getItemType() == 2104) {
                    // Item type 2104 adds a prediction item and item type 2105 gives its argument;
                    // both are handled after the loop.
                    if (predictionResponse == null) {
                        predictionResponse = new HashSet();
                    }
                    predictionResponse.add(iter.getTPredictionItem());
                } else if (iter.getItemType() == 2105) {
                    predictionArg = iter.readLong();
                } else {
                    // In extended mode each item's id becomes the bookmark, so after the loop the
                    // bookmark points at the last item for the next page.
                    if (emFunction && childFunction != getChildrenCountFunction()) {
                        telnerex.net.BrowseItem resp1 = new telnerex.net.BrowseItem();
                        // it is the child's responsibility to remember its own skipNode
                        // thus do not set the skipNodeCnt here. i.e. get it from the user
                        // object in the child.
                        this.setBrowseBookMark(getRestoreBrowseItem(iter, resp1, full));
                        // The last-child marker is cleared before handleItem, so the backed-up
                        // flag and display name are applied only to a child that handleItem
                        // actually adds.
                        nnnnChild = null;
                        if (showDeletedFiles) {
                            resp1.getFlags().setDeleted(false);
                        }
                        handleItem(resp1);
                        // special handler for generating and sending properties.
                        Boolean backedUp = resp1.getFlags().getBackedUp(false);
                        if (backedUp != null) {
                            setBackupOrNotFlag(backedUp);
                        }

                        setDisplayNameToLastCreatedNode(resp1.getDisplayName());

                        // check for partial data set
                        if (resp1.getFlags().getPartial() && this instanceof BrowseDirNode) {
                            // A partial directory item marks this node partial and reports it to
                            // the browser; this needs a ClientRootNode2 root.
                            setPartial(true);
                            ((ClientRootNode2) getRoot()).getBrowser().partialNode(this); // tell browser that this is a partial node
                        }
                    } else {
                        // plain browse item without a bookmark
                        nnnnChild = null;
                        // Without extended mode, items are read without a bookmark.
                        telnerex.net.BrowseItem resp1 = new telnerex.net.BrowseItem();
                        telnerex.net.BrowseItem resp1Local = iter.getBrowseItem(resp1, full);

                        Object[] msgArgs3
                            = new Object[]{resp1Local};
                        Logger.instance().println(msgArgs3);

                        if (showDeletedFiles) {
                            resp1Local.getFlags().setDeleted(false);
                        }
                        handleItem(resp1Local);
                        // special handler for generating and sending properties.
                        Boolean backedUp = resp1.getFlags().getBackedUp(false);
                        if (backedUp != null) {
                            setBackupOrNotFlag(backedUp);
                        }

                        setDisplayNameToLastCreatedNode(resp1.getDisplayName());
                    }
                }
                RuntimeContext.setProgress(iter);
            }

            // Paged nodes receive the announced item count to close the page.
            if (this instanceof PagedBrowseNode) {
                ((PagedBrowseNode) this).handleGettingDataEnd(noOfItems);
            }
            RuntimeContext.instance();
            RuntimeContext.setProgress(0);
        } catch (IOException ie) {
            ie.printStackTrace();
        }

        // handle the media prediction results on a worker thread
        if (predictionResponse != null) {
            // Prediction results are processed on a worker thread after the whole batch. In
            // non-GUI mode the index-restore bit is set first, so the reload restores the index.
            final HashSet set = predictionResponse;
            final long predictionArg2 = predictionArg;
            if (telnerex.cte.util.RuntimeContext.isNonGUIVersion()) {
                mediaPredictFlag = 0x8000000000L;
            }
            ThreadPoolManager.getSharedInstance().runJob(new Runnable() {
                public void run() {
                    runMediaPrediction(set, predictionArg2);
                }
            });
        }
        postDataMessage();
    }

    protected void runMediaPrediction(Set prediction, long predictionArg) {
        // Reloading without the index restore needs all four conditions: not end user, GUI mode,
        // at least one non-magnetic medium, and the user declining the index restore. Any other
        // outcome reloads with bit 0x8000000000, which the request builders turn into
        // restoreIndex.
        if (!RuntimeContext.instance().isEndUserEnabled()
            && !telnerex.cte.util.RuntimeContext.isNonGUIVersion()
            && checkMediaType(prediction)
            && !MediaPredictionRequest.isUserRequestedIndexRestore(getContext(), new Vector<MediaPredictionReturnData>(prediction), predictionArg, getPartilReason())) {
            skipIndexrestore = true;
            System.out.println("skipIndexrestore = true");
            synchronized (this) {
                this.removeAll();
                this.loadChildren();
            }
        } else {
            mediaPredictFlag = 0x8000000000L;
            synchronized (this) {
                this.removeAll();
                skipIndexrestore = false;
                System.out.println("skipIndexrestore = false");
                this.loadChildren();
            }
        }
    }

    /**
     * True as soon as one entry's media type equals the localized non-magnetic text. An empty set
     * gives false.
     */
    protected boolean checkMediaType(Set<MediaPredictionReturnData> mediaReturnData) {
        boolean containsNonMagentic = false;
        for (Iterator i = mediaReturnData.iterator(); i.hasNext();) {
            MediaPredictionReturnData mediaPReturnData = (MediaPredictionReturnData) i.next();
            if (mediaPReturnData.getMediaType().equals(ComponentsStringBank.Non_Magnetic.getI18n())) {
                containsNonMagentic = true;
                break;
            }
        }
        return containsNonMagentic;
    }

    public void addLogicalChild(CommNetBrowseTreeNode child) {
        // In chart mode the child is given this node as parent but goes only to the panel, not
        // into the tree's children. In tree mode it is first recorded as the last created child.
        if (chartPanel != null) {
            chartPanel.addLogicalChild(child);
            ((DefaultMutableTreeNode) child).setParent(this);
            child.setParent(this);
            System.out.println("Browse Node: CHART addLogicalChild: " + child.getUserObject());
        } else {
            System.out.println("Browse Node: TREE addLogicalChild: " + child.getUserObject());
            setBackupOrNotFlag(child);
            super.addLogicalChild(child);
        }
    }

    public void addLogicalChildUnsorted(CommNetBrowseTreeNode child) {
        if (chartPanel != null) {
            chartPanel.addLogicalChild(child);
            ((DefaultMutableTreeNode) child).setParent(this);
            child.setParent(this);
            System.out.println("Browse Node: CHART addLogicalChildUnsorted: " + child.getUserObject());
        } else {
            System.out.println("Browse Node: TREE addLogicalChildUnsorted: " + child.getUserObject());
            setBackupOrNotFlag(child);
            super.addLogicalChildUnsorted(child);
        }
    }

    /**
     * Walks up from this node to the nearest FsBrowseBackupSetNode. If there is none, the result
     * is false.
     */
    boolean isLegalHold() {
        TreeNode root = this;

        // walk up to the backup set node
        while (!(root instanceof FsBrowseBackupSetNode) && root != null) {
            root = root.getParent();
        }

        if (root != null && root instanceof FsBrowseBackupSetNode) {
            return ((FsBrowseBackupSetNode) root).isLegalHoldBackupSet();
        }

        return false;
    }

    public void addUnsorted(CommNetBrowseTreeNode child) {
        if (chartPanel != null) {
            chartPanel.addLogicalChild(child);
            ((DefaultMutableTreeNode) child).setParent(this);
            child.setParent(this);
            System.out.println("Browse Node: CHART addUnsorted: " + child.getUserObject());
        } else {
            System.out.println("Browse Node: TREE addUnsorted: " + child.getUserObject());
            setBackupOrNotFlag(child);
            super.addUnsorted(child);
        }

    }

    public void add(CommNetBrowseTreeNode node) {
        if (chartPanel != null) {
            chartPanel.addLogicalChild(node);
            ((DefaultMutableTreeNode) node).setParent(this);
            node.setParent(this);
            System.out.println("Browse Node: CHART add: " + node.getUserObject());
        } else {
            setBackupOrNotFlag(node);
            super.add(node);
            System.out.println("Browse Node: TREE add: " + node.getUserObject());
        }
    }

    public void superAdd(CommNetBrowseTreeNode node) {
        if (chartPanel != null) {
            chartPanel.addLogicalChild(node);
            ((DefaultMutableTreeNode) node).setParent(this);
            node.setParent(this);
            System.out.println("Browse Node: CHART superAdd: " + node.getUserObject());
        } else {
            System.out.println("Browse Node: TREE superAdd: " + node.getUserObject());
            setBackupOrNotFlag(node);
            super.superAdd(node);
        }
    }

    /**
     * Remembers the given child as the last created node, so that the
     * backed up flag and display name read afterwards are applied to it.
     *
     * @param child the child node that was added
     */
    protected void setBackupOrNotFlag(CommNetBrowseTreeNode child) {
        // Only browse-node children are recorded; others leave the marker as it was, which is null
        // during handleCDRData.
        if (child instanceof AbstractBrowseNode) {
            nnnnChild = (AbstractBrowseNode) child;
        }
    } // setBackupOrNotFlag

    /**
     * With no recorded child the flag is dropped.
     */
    protected void setBackupOrNotFlag(boolean backupOrNotFlag) {
        if (nnnnChild != null) {
            nnnnChild.setIsSelectedBackedUp(backupOrNotFlag);
        }
    } // setBackupOrNotFlag

    void setDisplayNameToLastCreatedNode(String name) {
        if (nnnnChild != null) {
            nnnnChild.displayName = name;
        }
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isSelectedBackedUp() {
        return this.isSelectedBackedUp;
    } // isSelectedBackedUp

    public void setIsSelectedBackedUp(boolean isBackedUp) {
        this.isSelectedBackedUp = isBackedUp;
    } // setIsSelectedBackedUp

    /**
     * The check uses the same bits that getOption adds. For example, after runMediaPrediction sets
     * 0x8000000000, an empty answer shows no message because a reload is pending.
     */
    @Override
    protected void showNoDataMessage() {
        // no "no data" message while media prediction or index restore is pending
        if ((mediaPredictFlag & 0x4000000000L) > 0
                || (mediaPredictFlag & 0x8000000000L) > 0) {
            return;
        }

        super.showNoDataMessage();
    } // showNoDataMessage

    /**
     * Called at the end of both paths: observer type 8, and the receiver's responseComplete or
     * passkey cancel.
     */
    protected void handleCDREnd() {
        releaseLock();
        BaseFrame.instance().resetCursor();

        // Reset the status bar
        RuntimeContext.instance();

        RuntimeContext.setProgress(0);
        RuntimeContext.resetStatusMessage();

        receivedEndMessage();
        notifyAllExplorers(-1);
    }

    // helpers
    protected void receivedBeginMessage() {
    }

    protected void receivedEndMessage() {
    }

    protected void preDataMessage() {
    }

    protected void postDataMessage() {
    }

    /**
     * Passed to the item reader; true asks for the date and time to be calculated.
     */
    protected boolean calculateDateTime() {
        return true;
    }

    public int getRefTime() {
        return getActualRefTime();
    }

    /**
     * Answer the command to restore the path we have selected. This command has
     * to be interpreted in some sort of way.
     */
    public RestoreOptionsArgument restoreAction() {
        // An unchecked node is checked first. For state 1, the checked paths below this node
        // become filter paths.
        if (triState == 0) {
            toggleRestoreCheck();
        }

        Vector paths = new Vector();
        Vector filterPaths = new Vector();
        paths.addElement(getSourcePath());

        // put the sub paths for this tree as filter paths
        if (getTriState() == 1) {
            addSourcePaths(filterPaths);
        }

        // do the restore with the current properties
        return restoreWithPaths(paths, filterPaths);
    } // restoreAction

    public RestoreOptionsArgument restoreWithPaths(Vector paths, Vector filterPaths) {
        // Only Notes database app types produce a restore argument here; the others get null.
        if (GUIMessage.isNotesDb(getAppTypeId())) {
            return doNotesDbRestore(paths, filterPaths);
        }
        return null;
    }

    public boolean isBackupDataBrowserNode() {
        if (this.getRoot() instanceof ClientRootNode2) {
            return true;
        }
        return false;
    }

    public ClientRootNode2 getClientRootNode2() {
        TreeNode root = this.getRoot();
        ClientRootNode2 cr = null;
        if (root instanceof ClientRootNode2) {
            // With extended option 99, the root is taken from the nearest
            // VSAppAwareBrowseAppTypeNode ancestor, when there is one.
            if (((ClientRootNode2) root).getExtendedOptions().isExtendedOptionExists(99)) {
                CommNetTreeNode tn = this;
                while (tn != null && !(tn instanceof VSAppAwareBrowseAppTypeNode)) {
                    tn = tn.getParentNode();
                }

                if (tn instanceof VSAppAwareBrowseAppTypeNode) {
                    return ((VSAppAwareBrowseAppTypeNode) tn).getClientRootNode2();
                }
            }
            return ((ClientRootNode2) root);
        } else if (getRoot() instanceof ClientRootNode2) {
            cr = (ClientRootNode2) getRoot();
        }

        return cr;
    }

    public ClientRootNode getClientRootNode() {
        return (super.getClientRootNode());
    }

    /**
     * Turns one parsed browse item into a child node, normally through the add variants of this
     * class.
     */
    protected abstract void handleItem(telnerex.net.BrowseItem resp1);

    //for ida defined query
    protected void handleIdaResult(BrowseData browseData) {
    }

    /**
     * Gets Page Size for this node. Will return global page size for this
     * client.
     *
     * @return the page size
     */
    public int getPageSize() {
        // Global page size for the context; the XML path uses the root's page size unless it is an
        // image browse.
        return GUIMessage.getGlobalPageSize(getContext());
    }

    /**
     * No-op here, so getBrowseBookMark stays 0 and getEMSkipNodeCnt stays 0 unless a subclass
     * keeps the bookmark.
     */
    public void setBrowseBookMark(long id) {
    }

    /**
     * True here, so requests use extended-mode paging unless they ask for versions.
     */
    public boolean isExtendedModeFunction() {

        return true;
    }

    public long getBrowseBookMark() {
        return 0;
    }

    /**
     * Asks parents that are browse nodes in turn; a top with no such parent gives 0.
     */
    public int getFLRDestinationClientId() {
        if (getParent() == null) {
            return 0;
        } else {
            CommNetTreeNode parent = (CommNetTreeNode) getParent();
            if (parent instanceof AbstractBrowseNode) {
                return ((AbstractBrowseNode) parent).getFLRDestinationClientId();
            } else {
                return 0;
            }
        }
    }

    public String getIndexingName() {
        return super.toString();
    }

    public AbstractBrowseNode getOriginalNode() {
        return originalNode;
    }

    public void setOriginalNode(AbstractBrowseNode originalNode) {
        this.originalNode = originalNode;
    }

    @Override
    public String toString() {

        // A non-empty display name set from the last browse item wins over the superclass name.
        if (displayName != null && !displayName.equals("")) {
            return displayName;
        } else {
            return super.toString();
        }
    }

    public void viewAllVersion(long restoreOption) {
        // Bit 8 is forced, both before and after the root's options are merged, so the request
        // asks for versions.
        long option = 8L;
        TreeNode tree = this.getRoot();

        if (tree instanceof ClientRootNode2) {
            option |= ((ClientRootNode2) tree).getOption();
            option |= 8L;
            if (RuntimeContext.isNewProtocolForBrowse()) {
                loadChildrenXML((ClientRootNode2) tree, getSourcePath(), option);
            } else {
                loadChildren((ClientRootNode2) tree, getSourcePath(), option);
            }
        } else {
            // Outside a ClientRootNode2, an AllVersionNode root adds its restore option. The
            // node's toString is then sent as the path, and the header-item form also sets bit 1.
            if (tree instanceof ViewAllVersionAction.AllVersionNode) {
                option |= ((ViewAllVersionAction.AllVersionNode) tree).getRestoreOption();
            }
            if (RuntimeContext.isNewProtocolForBrowse()) {
                BrowseRequest req = this.getBrowseRequestXML(restoreOption | option);
                this.setReqOptionsForVMW(req);
                this.sendBrowseRequest(this.toString(), req);
            } else {
                BrowseRequestHeaderItem headerItem = this.getBrowseRequestHeaderItem();
                headerItem.option |= option;
                headerItem.option |= 1L;
                headerItem.option |= restoreOption;
                sendBrowseRequest(this.toString(), headerItem);
            }
        } // if...else
    } // viewAllVersion

    /**
     * Only app type 106 file nodes with a set root node take that root's copy precedence.
     */
    private void setReqOptionsForVMW(BrowseRequest req) {
        if (this.getAppTypeId() != 106) {
            return;
        }

        if (this instanceof BrowseFileNode) {
            if (((BrowseFileNode) this).getSetClientRootNode() != null) {
                req.getAdvOptions().setCopyPrecedence(((BrowseFileNode) this).getSetClientRootNode().getCopyPrecedence());
            }
        }

    }

    public BrowseRequest getBrowseRequestXML(long restoreOption) {
        BrowseRequest req = new BrowseRequest();

        GenericEntity entity = new GenericEntity();
        entity.setClientId(getClientId());

        BrowseTimeRange range = new BrowseTimeRange();
        range.setFromTime(getFromTime());
        range.setToTime(this.getRefTime());

        int appTypeId = this.getAppTypeId();
        entity.setApplicationId(appTypeId);
        //the instance should be left 0 for older types of client since we dont have instance for them
        if (GUIMessage.isSharePointDoc(appTypeId) || (58 == appTypeId)
                || GUIMessage.isNotesDb(appTypeId)
                || (appTypeId == 128/*documentum*/)) {
            // SharePoint doc, app type 58, Notes DB and app type 128 send their instance id; all
            // others send 0.
            entity.setInstanceId(this.getInstanceId());
        } else {
            entity.setInstanceId(0);
        }

        entity.setBackupsetId(this.getBackupSetId());

        // A subclient id is added only for app type 128 and only when it is non-zero.
        if (appTypeId == 128 /*documentum*/ && this.getSubclientId() != 0) {
            entity.setSubclientId(this.getSubclientId());
        }
        BrowseOptions options = new BrowseOptions();
        if ((restoreOption & 0x10L) == 0x10L) {
            options.setShowDeletedFiles(true);
        }
        if ((restoreOption & 0x8000000000L) == 0x8000000000L) {
            options.setRestoreIndex(true);
        }
        if ((restoreOption & 0x4000000000L) == 0x4000000000L) {
            req.setOpType(BrowseOperation.IndexPrediction);
        }
        if ((restoreOption & 8L) == 8L) {
            req.setOpType(BrowseOperation.Versions);
        }

        req.setOptions(options);
        req.setEntity(entity);
        req.setTimeRange(range);
        return req;
    }

    public BrowseRequestHeaderItem getBrowseRequestHeaderItem() {
        this.getRoot();
        // Header-item counterpart of the request above, with the same instance and subclient rules
        // and with the node's restore option.
        BrowseRequestHeaderItem headerItem = new BrowseRequestHeaderItem();
        headerItem.sourceClientId = this.getClientId();
        headerItem.option = this.getRestoreOption();
        headerItem.fromTime = this.getFromTime();
        headerItem.refTime = this.getActualRefTime();
        headerItem.appTypeId = this.getAppTypeId();

        int appTypeId = this.getAppTypeId();
        //the instance should be left 0 for older types of client since we dont have instance for them
        if (GUIMessage.isSharePointDoc(appTypeId) || (58 == appTypeId)
                || GUIMessage.isNotesDb(appTypeId)
                || (appTypeId == 128/*documentum*/)) {
            headerItem.instanceId = this.getInstanceId();
        } else {
            headerItem.instanceId = 0;
        }

        headerItem.backupSetId = this.getBackupSetId();

        if (headerItem.appTypeId == 128 /*documentum*/ && this.getSubclientId() != 0) {
            headerItem.subclientIdForBrowse = this.getSubclientId();
        }
        return headerItem;
    } // getBrowseRequestHeaderItem

    /**
     * The server's session id is stored on a ClientRootNode2 as its browse GUID, or on an
     * OldSearchResult as its find id; other roots ignore it.
     */
    protected void handleSession(BrowseSession session) {
        if (getRoot() instanceof ClientRootNode2) {
            ClientRootNode2 cr = this.getClientRootNode2();
            cr.setBrowseGUID(session.getSessionId());
        } else if (getRoot() instanceof OldSearchResult) {
            ((OldSearchResult) getRoot()).setFindGUIID(session.getSessionId());
        }
    }

    public static Boolean isSupportStatusColumn(int appTypId) {
        return GUIMessage.isFileSystemIDA(appTypId);
    }

    /**
     * Returns the severity of a failed or deleted item: 3 if the item is
     * both failed and deleted, 2 if it is deleted only, 1 if it is failed
     * only, 0 otherwise.
     */
    public int getFailedIemSeverity() {
        return getFailedIemSeverity(getBrowseItem());
    }

    /**
     * Items that are neither file nor directory rate 2 only when deleted and also a stub or a
     * symbolic link; otherwise the result is 0, as it is for a null item.
     */
    public int getFailedIemSeverity(BrowseItem browseItem) {
        int severityInfo = 0;

        if (browseItem != null) {
            if ((browseItem).getFlags().getFile()) {
                if ((browseItem.getFlags().getDeleted() && browseItem.getFlags().getFailed())) {
                    return new Integer(3);
                } else if ((browseItem).getFlags().getFailed()) {
                    return new Integer(1);
                } else if (browseItem.getFlags().getDeleted()) {
                    return new Integer(2);
                }
            } else if (browseItem != null && browseItem.getFlags().getDirectory()) {
                if (browseItem.getFlags().getDeleted() && browseItem.getFlags().getFailed()) {
                    return new Integer(3);
                } else if (browseItem.getFlags().getFailed()) {
                    return new Integer(1);
                } else if (browseItem.getFlags().getDeleted()) {
                    return new Integer(2);
                }
            } else {
                if ((((browseItem != null) && (browseItem.getFlags().getStub())) && (browseItem.getFlags().getDeleted()))) {
                    return new Integer(2);
                } else if ((((browseItem != null) && (browseItem.getFlags().getSymLink())) && (browseItem.getFlags().getDeleted()))) {
                    return new Integer(2);
                }
            }
        }

        return severityInfo;
    }

    /** In order to store backupset id as id with the restore object,
     * this method is required to seperate the bs id and the string from
     * each other. Using a unicode character 0x12 for BSId and name separation
     * in the string "bsId"+0x12+"Name".
     *@param resp BrowseItem
     *@return backup set id
     */
    public long getRestoreBrowseItem(telnerex.net.BrowseItem resp) {
        long bsId = 0;
        // For example, name "42" + (char) 18 + "Docs" gives 42 and the name "Docs".
        int dCharPos = resp.getName().indexOf((char) 18);
        // A separator at position 0 or none at all leaves the name unchanged and gives 0. A prefix
        // that is not a number also keeps the name, because it is replaced only after parsing
        // succeeds.
        if (dCharPos > 0) {
            try {
                bsId = Long.parseLong(resp.getName().substring(0, dCharPos));
                resp.setName(resp.getName().substring(dCharPos + 1));
            } catch (Exception e) {
                //Ignore
            }
        }

        return bsId;
    }

    public String getNoItemMsg() {
        String msg = StringBank.THERE_ARE_NO_ITEMS_1.getI18n();
        // For app type 106 under a ClientRootNode2, a node other than the browser's top node with
        // extended option 59 gets the specific message. Otherwise any pending display message
        // replaces the default.
        if ((getAppTypeId() == 106) && (getRoot() instanceof ClientRootNode2)) {
            ClientRootNode2 clientRn = this.getClientRootNode2();
            boolean rootNode = (((ClientRootNode2) getRoot()).getBrowser().getTopBrowseNode().getId() == this.getId());
            if (!rootNode && clientRn.getExtendedOptions().isExtendedOptionExists(59)) {
                return DatabrowseStringBank.VMW_NO_ITEM.getI18n();
            } else if (displayMessage != null) {
                return displayMessage;
            }
        }

        return msg;
    }

    public boolean is90OrUpgradedClient() {
        return is90OrUpgradedClient;
    }

    public void setIs90OrUpgradedClient(boolean is90Server) {
        this.is90OrUpgradedClient = is90Server;
    }

    public boolean getFRNInResponse() {
        return isFRNInResp;
    }

    /**
     * True only while the flag equals exactly the index-restore bit and endCount is below 2; a
     * combined flag such as 0x8000000000 | 0x10 gives false.
     */
    public boolean isRestoreIndex() {
        if (mediaPredictFlag == 0x8000000000L) {
            return (endCount < 2);
        }
        return false;

    }

    public String getFolderSizeQueryId() {
        return folderSizeQueryId;
    }

    public long getTotalFolderSize() {
        return totalFolderSize;
    }

    public void setTotalFolderSize(long totalFolderSize) {
        this.totalFolderSize = totalFolderSize;
    }

    public int getBrowseReqCnt() {
        return browseReqCnt;
    }

    public boolean isDataResponseReceived() {
        return dataResponseReceived;
    }

    public boolean isErrorResponseReceived() {
        return errorResponseReceived;
    }

    /**
     * Any positive value counts as present; zero and negatives do not.
     */
    public void setFRNInResponse(long frn) {
        if (frn > 0) {
            isFRNInResp = true;
        } else {
            isFRNInResp = false;
        }

    }

    protected void setDataResponseReceived(boolean dataResponseReceived) {
        this.dataResponseReceived = dataResponseReceived;
    }

    public boolean isEndCommandReceived() {
        return isEndCommandReceived;
    }

    public void setIsEndCommandReceived(boolean isEndCommandReceived) {
        this.isEndCommandReceived = isEndCommandReceived;
    }

    /**
     * Status with four shared constants 0 to 3, which match the severity values of
     * getFailedIemSeverity.
     */
    public static class FileOrFolderStatus implements Serializable, Comparable {

        public static final FileOrFolderStatus SUCCESS = new FileOrFolderStatus(0);

        public static final FileOrFolderStatus FAILED = new FileOrFolderStatus(1);

        public static final FileOrFolderStatus DELETE = new FileOrFolderStatus(2);

        public static final FileOrFolderStatus FAILED_DELETE = new FileOrFolderStatus(3);

        int type = 0;

        public FileOrFolderStatus(int type) {
            this.type = type;
        }

        /**
         * Unknown values map to SUCCESS.
         */
        public static FileOrFolderStatus getFileOrFolderStatus(int value) {
            switch (value) {
                case 0:
                    return SUCCESS;
                case 1:
                    return FAILED;
                case 2:
                    return DELETE;
                case 3:
                    return FAILED_DELETE;
                default:
                    return SUCCESS;
            }
        }

        public int getDataTypes() {
            return type;
        }

        @Override
        public String toString() {
            return String.valueOf(type);
        }

        @Override
        public int compareTo(Object o) {
            // Compares the decimal text of the type with the other object's toString. For the
            // single-digit types 0 to 3 this matches numeric order.
            return String.valueOf(type).compareTo(String.valueOf(o));
        }
    }

    /**
     * Receives the XML answers for one request. It keeps the sequence number, hands each response
     * to setAbstractBrowseNode, and can hold responses while a passkey is renewed.
     */
    public class DataBrowseReceiver extends AbstractXmlResponseReceiver {

        /**
         * While false, responses are held and responseComplete skips handleCDREnd until the
         * passkey dialog is closed or succeeds.
         */
        boolean isPasskeyValidated = true;

        /** Given before the request is sent: a paged node takes it as its latest then, or a quick answer is dropped as an older page's. */
        @Override
        public void setSeqNumber(int seqNumber) {
            if (getSeqNumber() == 0 && AbstractBrowseNode.this instanceof PagedBrowseNode) {
                ((PagedBrowseNode) AbstractBrowseNode.this).setPagingSeq(seqNumber);
            }
            super.setSeqNumber(seqNumber);
        }

        /**
         * The sequence number is stored before the begin handling, so handlers see the matching
         * request.
         */
        @Override
        public void preProcessResponse() {
            sqnumber = getSeqNumber();
            handleCDRBegin();
        }

        @Override
        public void processResponse(final Object resp) {
            // A session response updates the root's GUID, a BrowseResponse goes to the node, and
            // anything else is printed and resets progress.
            sqnumber = getSeqNumber();
            if (resp instanceof BrowseSession) {
                handleSession((BrowseSession) resp);
            } else if (resp instanceof BrowseResponse) {

                // Only with the showPasskeyFeature registry key on, and only when the first
                // message is PASSKEY_AUTH_EXPIRED, is the passkey dialog shown instead of applying
                // the response.
                if (Utilities.getRegistryKeyValue("showPasskeyFeature")) {
                    if (((BrowseResponse) resp).getMessages().size() > 0
                            && ((BrowseResponse) resp).getMessages().get(0).getErrorCode()
                            == BrowseErrorCode.PASSKEY_AUTH_EXPIRED) {
                        isPasskeyValidated = false;
                        final PasskeyInfo info = new PasskeyInfo();
                        final UserPassKeyPanel panel = new UserPassKeyPanel(info, true);
                        panel.setTitle(DatabrowseStringBank.Authorize_for_restore.getI18n());
                        panel.setHelpId("BrowsePasskey");
                        // Closing the window applies the held response and ends the browse, just
                        // as cancel does.
                        final PropertyDialog dialog = panel.getUserDialog(null, -1);
                        dialog.addWindowListener(new WindowAdapter() {
                            public void windowClosing(WindowEvent e) {
                                setAbstractBrowseNode(resp);
                                isPasskeyValidated = true;
                                handleCDREnd();
                            }
                        });
                        SwingUtilities.invokeLater(
                                () -> {
                                    PropertyDialog.OkListener okListener = new PropertyDialog.OkListener() {
                                        @Override
                                        public boolean okClicked() {
                                            // Valid input sends the authorization later on the
                                            // event thread. On success the dialog is hidden and
                                            // the node reloads; on an error the message is shown
                                            // and the dialog is shown again.
                                            if (panel.isUserInputValid()) {
                                                SwingUtilities.invokeLater(
                                                        () -> {
                                                            Object rsp = getRestoreResponse(info);
                                                            if (rsp instanceof GenericResp) {
                                                                Utilities.showErrorMessage(((GenericResp) rsp).getErrorMessage());
                                                            }

                                                            if (rsp instanceof AuthorizeForRestoreResponse) {

                                                                if (((AuthorizeForRestoreResponse) rsp).getError().getErrorCode() != 0) {
                                                                    Utilities.showErrorMessage(((AuthorizeForRestoreResponse) rsp).getError().getErrorMessage());
                                                                    dialog.setVisible(true);
                                                                } else {
                                                                    dialog.setVisible(false);
                                                                    AbstractBrowseNode.this.loadChildren();
                                                                    isPasskeyValidated = true;
                                                                }

                                                            }
                                                        }
                                                );

                                            }

                                            // Returns the flag as it is when OK is clicked, before
                                            // the queued authorization has run.
                                            return isPasskeyValidated;
                                        }
                                    };
                                    PropertyDialog.CancelListener cancelListener = new PropertyDialog.CancelListener() {
                                        @Override
                                        public boolean cancelClicked() {
                                            setAbstractBrowseNode(resp);
                                            isPasskeyValidated = true;
                                            handleCDREnd();
                                            return true;
                                        }
                                    };
                                    dialog.setOkListener(okListener);
                                    dialog.setCancleListener(cancelListener);
                                    dialog.setVisible(true);
                                }
                        );

                    }
                }

                // Held during a passkey prompt; applied later by cancel or close, or replaced by
                // the reload after authorization.
                if (isPasskeyValidated) {
                    setAbstractBrowseNode(resp);
                }
            } else {
                System.out.println("Unknown:" + resp);
                RuntimeContext.setProgress(0);
            }
        }

        public void setAbstractBrowseNode(Object resp) {
            // For a paged node, a response from an older sequence is dropped unless an index
            // restore is running.
            if (AbstractBrowseNode.this instanceof PagedBrowseNode && this.getSeqNumber() != ((PagedBrowseNode) AbstractBrowseNode.this).getLatestSqn() && !isRestoreIndex()) {
                return;
            }
            BrowseFactory browseFactory = BrowseFactory.getInstance();
            if (resp instanceof BrowseResponse) {
                BrowseCommand command = browseFactory.createCommand(((BrowseResponse) resp).getRespType());
                // The XOR skips mismatched responses. A node with an original node processes only
                // TOPBOTTOM results, and one without processes all others.
                if (!((originalNode != null) ^ (((BrowseResponse) resp).getBrowseResult().getQueryId().equals(QueryType.TOPBOTTOM.toString())))) {
                    command.process((BrowseResponse) resp, AbstractBrowseNode.this);
                }
                // TOPBOTTOM results are saved for loadChartChildren to replay into a chart.
                if (((BrowseResponse) resp).getBrowseResult().getQueryId().equals(QueryType.TOPBOTTOM.toString())) {
                    saveBrowseResponse = (BrowseResponse) resp;
                }
                RuntimeContext.setProgress(0);
                // A DataCmd with rows marks data received, and each DataCmd answers one query. For
                // example, 4 expected queries drop to 0 after four data responses.
                if ((command instanceof DataCmd) && ((BrowseResponse) resp).getBrowseResult().getDataResultSet().size() != 0) {
                    dataResponseReceived = true;
                }
                if (command instanceof DataCmd) {
                    browseReqCnt--;
                }

                // An error ends all waiting: the counter goes to 0 and the error flag releases
                // waitForIndexRestore.
                if (command instanceof ErrorCmd) {
                    errorResponseReceived = true;
                    browseReqCnt = 0;
                }
                if (command instanceof PredictionCmd) {
                    predictionResponseReceived = true;
                    shouldSetItemCount = false;
                }
                // An end with no data, error or prediction, or an end after data that added no
                // logical children outside an Exchange DB browse from the CommServe, shows "no
                // items" and clears the counter.
                if ((command instanceof EndCmd) && (!dataResponseReceived) && (!errorResponseReceived) && (!predictionResponseReceived)
                        || (command instanceof EndCmd) && dataResponseReceived && getLogicalChildCount() == 0
                        && !errorResponseReceived && !predictionResponseReceived && !IsExDBBrowseFromCS) {
                    // No items for salesforce has to be displayed second time only since we have two queries going for salesforce file browse
                    if (AbstractBrowseNode.this instanceof TTFsBrowseBackupSetNode && ((TTFsBrowseBackupSetNode) AbstractBrowseNode.this).isSalesforce()) {
                        ((TTFsBrowseBackupSetNode) AbstractBrowseNode.this).noItemResp++;
                        // A Salesforce TTFs backup set shows it only on the second such end,
                        // because its file browse sends two queries.
                        if (((TTFsBrowseBackupSetNode) AbstractBrowseNode.this).noItemResp == 2) {
                            displayInfo(StringBank.THERE_ARE_NO_ITEMS_1.getI18n());
                        }
                    } else {
                        displayInfo(StringBank.THERE_ARE_NO_ITEMS_1.getI18n());
                    }
                    browseReqCnt = 0;
                }
                // Each end clears the prediction flag, so the next browse starts without it.
                if (command instanceof EndCmd) {
                    predictionResponseReceived = false;
                }
            }
            RuntimeContext.setProgress(0);

        }

        @Override
        public final void responseComplete() {
            BaseFrame.instance().resetCursor();

            RuntimeContext.setProgress(0);
            RuntimeContext.resetStatusMessage();

            notifyAllExplorers(-1);
            // Skipped while a passkey prompt is pending, because the cancel, close or reload path
            // ends the browse instead.
            if (isPasskeyValidated) {
                handleCDREnd();
            }
        }

        /**
         * Sends an authorize-for-restore request for this node's client with the entered passkey
         * and a fixed expiration interval. A RemoteException gives null, which the caller treats
         * as neither response type.
         */
        public Object getRestoreResponse(PasskeyInfo currentPasskeyInfo) {
            Object browseResp = null;
            try {
                BaseFrame.instance().setBusyCursor();
                AuthorizeForRestoreRequest req = new AuthorizeForRestoreRequest();
                req.setPasskey(currentPasskeyInfo.getCurrentPasskey());

                PasskeySettings passKeySetting = new PasskeySettings();
                passKeySetting.setEnableAuthorizeForRestore(true);
                CVTimeRange time = new CVTimeRange();
                time.setToTime(1800);
                passKeySetting.setPasskeyExpirationInterval(time);
                req.setPasskeySettings(passKeySetting);

                GenericEntity entity = new GenericEntity();
                entity.setClientId(AbstractBrowseNode.this.getClientId());
                entity.set_type_(EntityType.CLIENT_ENTITY);
                req.setEntity(entity);

                browseResp = XMLServerObject.getInstance(AbstractBrowseNode.this.getContext()).requestServer(req);

            } catch (RemoteException ex) {
                ex.printStackTrace();
            }

            return browseResp;
        }

    }
}
