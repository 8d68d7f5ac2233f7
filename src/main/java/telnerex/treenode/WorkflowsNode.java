/*
 * Heads the workflow section of a console tree. The constructor installs shared workflow session
 * and property-type registries for its context. Loading fills the node with a
 * workflow-interactions child, optional smart-folder entries and one node per workflow definition,
 * and keeps a name-keyed cache of those definitions for lookups, export, import and deployment.
 * getPopupStrings builds the menu labels, and menuAction dispatches on the chosen label by
 * comparing it with the same localized constants. CommCell, user-group and credential lists are
 * cached under the node's lock and refilled after loadFromServer resets them. Callers obtain the
 * node through getInstance, which delegates to the CommCellFactory of the context.
 */
package telnerex.treenode;

import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.schema.util.SchemaUtils;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.CVFrame;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.features.security.SecurityUtils;
import telnerex.frame.BaseFrame;
import telnerex.jobmanager.WorkflowJobHistoryFilterDialog;
import telnerex.msgs.App.CredentialRecordInfo;
import telnerex.msgs.App.GetCredentialRecordInfoReq;
import telnerex.msgs.App.GetCredentialRecordResp;
import telnerex.msgs.App.GroupInfo;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.SmartFolder;
import telnerex.msgs.App.UserGroupFilterFlag;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.CommCellEntity;
import telnerex.msgs.CvEntities.CredentialEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.UserGroupEntity;
import telnerex.msgs.CvEntities.WorkflowEntity;
import telnerex.msgs.EVGui.CN2CommcellInfo;
import telnerex.msgs.EVGui.CN2GetRegCommcellsReq;
import telnerex.msgs.EVGui.CN2GetRegCommcellsResp;
import telnerex.msgs.Workflow.ActivitySchema;
import telnerex.msgs.Workflow.SetActivityRequest;
import telnerex.msgs.Workflow.StartDataAging;
import telnerex.msgs.Workflow.WorkflowContainer;
import telnerex.msgs.Workflow.WorkflowDefinition;
import telnerex.net.CvEntity;
import telnerex.net.XMLServerObject;
import telnerex.schedule.workflow.WorkflowEngineSchedulesPanel;
import telnerex.smartfolder.SFWorkflowNode;
import telnerex.smartfolder.SmartFolderModel;
import telnerex.smartfolder.SmartFolderNode;
import telnerex.smartfolder.SmartFolderPropertiesDialog;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.sys.image.ImageManager;
import telnerex.workflow.CVGraphEditorFrame;
import telnerex.workflow.EngineSelector;
import telnerex.workflow.PackageManagement;
import telnerex.workflow.Util;
import telnerex.workflow.WebServiceManagement;
import telnerex.workflow.WorkflowStringBank;
import telnerex.workflow.context.WorkflowContext;
import telnerex.workflow.context.WorkflowSessionContext;
import telnerex.workflow.properties.EmailApprovalProperties;
import telnerex.workflow.properties.type.PropertyTypeMap;
import telnerex.workflow.tasks.BulkDeploymentDialog;
import telnerex.workflow.tasks.BulkExportDialog;
import telnerex.workflow.tasks.BulkImportDialog;
import telnerex.workflow.tasks.BulkImportRow;
import telnerex.workflow.tasks.ProcessBulkDeployment;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The parent node for the workflow section.
 */
@Singleton
public class WorkflowsNode extends CommNetTreeNode {

    /**
     * Labels are resolved once, when the class loads. menuAction matches the selected text against
     * these same strings, so a menu entry and its handler stay linked only while both use the
     * constant.
     */
    private static final String NEW_WORKFLOW = TreenodeStringBank.New_Workflow.getI18n();
    private static final String WORKFLOW = TreenodeStringBank.Workflow.getI18n();
    private static final String NEW_BL_WORKFLOW = TreenodeStringBank.BusinessFilters.getI18n();
    private static final String PACKAGE_MANAGER = WorkflowStringBank.ActivityPackages.getI18n();
    private static final String WEBSERVICES = WorkflowStringBank.WebServices.getI18n();
    private static final String IMPORT_ACTIVITY = WorkflowStringBank.ImportActivity.getI18n();
    private static final String IMPORT_DEFINITIONS =
            TreenodeStringBank.Import_Definitions.getI18n();
    private static final String EXPORT_DEFINITIONS =
            TreenodeStringBank.Export_Definitions.getI18n();
    private static final String BULK_DEPLOY = WorkflowStringBank.BulkDeployment.getI18n();

    private static final String PROPERTIES = StringBank.PROPERTIES.getI18n();
    private static final String EMAIL_APPROVAL_PROPERTIES =
            WorkflowStringBank.EmailApproval.getI18n();
    private static final String SCHEDULES = StringBank.VIEW_SCHEDULES.getI18n();
    private static final String JOB_HISTORY = StringBank.VIEW_JOB_HISTORY_1.getI18n();
    private static final String DATA_AGING = WorkflowStringBank.DataAging.getI18n();
    private static final String CREATE_FOLDER = StringBank.Create_Folder.getI18n();

    /**
     * Maps each workflow name to its definition in insertion order, so getAllWorkflows returns
     * definitions in the order the session context listed them. A later definition with the same
     * name replaces the earlier map entry, but both still get a tree node. Only loadFromServer
     * fills it.
     */
    private final Map<String, WorkflowContainer> workflowContainers = new LinkedHashMap<String, WorkflowContainer>();

    /**
     * Lazy caches where null means not fetched yet. loadFromServer rebuilds commCellList and sets
     * the other two back to null.
     */
    private List<CommCellEntity> commCellList;
    private List<UserGroupEntity> userGroupList;
    private List<CredentialEntity> credentials;

    /**
     * The registries are set before anything else reads them. A failure is only printed, so the
     * node is still built with its columns and icon.
     */
    private WorkflowsNode(IContext context) {
        super(context, StringBank.Workflows.getI18n(), true);

        try {
            WorkflowContext.setInstance(new WorkflowSessionContext(context));
            PropertyTypeMap.setInstance(new PropertyTypeMap(context));
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // Headers are in display order. updateSummary sizes columns by index (0, 1, 2, 3, 5, 6),
        // so reordering these lines changes which header each width applies to.
        columnNames.addElement(WorkflowStringBank.WorkflowName.getI18n());
        columnNames.addElement(WorkflowStringBank.Version.getI18n());
        columnNames.addElement(WorkflowStringBank.Creator.getI18n());
        columnNames.addElement(WorkflowStringBank.Modified.getI18n());
        columnNames.addElement(WorkflowStringBank.Deployed_on.getI18n());
        columnNames.addElement(WorkflowStringBank.Description.getI18n());
        columnNames.addElement(WorkflowStringBank.UpdateAvailable.getI18n());
        columnNames.addElement(WorkflowStringBank.Tags.getI18n());

        super.setTreeIcon(ImageManager.getInstance().getIcon("workflow_process.png"));
    }

    /**
     * Returns the String[] that represents the pop up menu for the Workflows tree node.
     *
     * @return - the popup list for the Workflows tree node.
     */
    @Override
    public String[] getPopupStrings() {
        // In this list an entry ending in "->" opens a submenu and "<-" closes the most recent
        // one. SoftwareInstallation.getPopupMenu interprets these markers and the leading '*'.
        ArrayList<String> list = new ArrayList<String>();
        list.add(StringBank.ALL_TASKS.getI18n() + "->");
        // In business-logic mode, New Workflow becomes a submenu with a plain entry and a
        // business-logic entry. Otherwise it is a single entry. menuAction treats NEW_WORKFLOW and
        // WORKFLOW the same way.
        if (Utilities.isBusinessLogicWorkflows()) {
            list.add(TreenodeStringBank.New_Workflow.getI18n() + "->");
            list.add(WORKFLOW);
            list.add(NEW_BL_WORKFLOW);
            list.add("<-");
        } else {
            list.add(NEW_WORKFLOW);
        }

        list.add(IMPORT_ACTIVITY);

        list.add(IMPORT_DEFINITIONS);
        list.add(EXPORT_DEFINITIONS);
        list.add(BULK_DEPLOY);

        // Master users get the plain label. Everyone else gets the same label with a leading '*'.
        // The Web Services and Data Aging entries below follow the same rule.
        if (RuntimeContext.instance().isMasterUser()) {
            list.add(PACKAGE_MANAGER);
        } else {
            list.add('*' + PACKAGE_MANAGER);
        }

        if (RuntimeContext.instance().isMasterUser()) {
            list.add(WEBSERVICES);
        } else {
            list.add('*' + WEBSERVICES);
        }

        list.add(EMAIL_APPROVAL_PROPERTIES);

        // Data Aging is added only when the prune-jobs menu switch is on. The master-user check
        // then picks the plain or '*' form.
        if (Utilities.isWorkflowPruneJobsMenuEnabled()) {
            if (RuntimeContext.instance().isMasterUser()) {
                list.add(DATA_AGING);
            } else {
                list.add('*' + DATA_AGING);
            }
        }

        if (Utilities.isFolderCreationEnabled()) {
            list.add(CREATE_FOLDER);
        }

        list.add("<-");

        list.add(StringBank.VIEW_1.getI18n() + "->");
        list.add(SCHEDULES);
        list.add(JOB_HISTORY);
        list.add("<-");

        // Properties always carries the '*' marker. No branch of menuAction here handles
        // PROPERTIES, so only the superclass call could act on it.
        list.add('*' + PROPERTIES);

        return SoftwareInstallation.getPopupMenu(this, list.toArray(new String[list.size()]));
    }

    @Override
    public void loadChildren() {
        // Children are fetched only on the first expansion, when the node is empty. Explorers are
        // notified with the same code before and after that load. Once children exist, expanding
        // only releases the lock and clears the status and progress.
        if (getChildCount() == 0) {
            notifyAllExplorers(-7);
            loadFromServer();
            notifyAllExplorers(-7);
        } else {
            releaseLock();
            notifyAllExplorers(-1);
            RuntimeContext.resetStatusMessage();
            RuntimeContext.instance().setProgress(0);
        }
    }

    /**
     * Loads the workflow nodes, the workflow folders and the list of CommCells.
     */
    @Override
    @SuppressWarnings("unchecked")
    public synchronized void loadFromServer() {
        // This block runs only while the node has no children, but the CommCell list below is
        // rebuilt on every call.
        if (getChildCount() == 0) {
            // Have to load up the Workflow interactions subnodes
            addTreeNodeChildOnly(new WorkflowInteractionsNode(getContext()));
            try {
                // Each smart folder adds two entries: the real SmartFolderNode as a tree child,
                // and an SFWorkflowNode logical child. The SFWorkflowNode wraps a synthetic
                // WorkflowContainer holding only the folder's name, owner and description, so the
                // folder can appear as a row among the workflows. These containers are never put
                // into workflowContainers, so getWorkflow and the bulk dialogs never see them.
                if (Utilities.isFolderCreationEnabled()) {
                    List<SmartFolder> smartFolderList = SmartFolderModel.getSmartFolderList(getContext(), EntityType.WORKFLOW_ENTITY);
                    if (smartFolderList != null) {
                        for (SmartFolder smartFolder : smartFolderList) {
                            SmartFolderNode smartFolderNode = new SmartFolderNode(getContext(), smartFolder);
                            addTreeNodeChildOnly(smartFolderNode);
                            WorkflowContainer smartFolderWorkflow = new WorkflowContainer();
                            smartFolderWorkflow.getEntity().setWorkflowName(
                                    smartFolder.getFolderEntity().getSmartFolderName());
                            smartFolderWorkflow.getCreator().setUserName(smartFolder.getOwnerName());
                            smartFolderWorkflow.setDescription(smartFolder.getDescription());
                            addLogicalChildUnsorted(new SFWorkflowNode(getContext(), smartFolderWorkflow, smartFolderNode));
                        }
                    }
                }

                // The cache is cleared right before refilling so it matches the nodes added in
                // this pass. If an exception occurs mid-loop, the cache and the children stay
                // partly filled and the catch only reports the failure.
                workflowContainers.clear();
                for (WorkflowContainer workflow : WorkflowContext.getInstance()
                        .getWorkflowDefinitions()) {
                    addLogicalChildUnsorted(new WorkflowNode(getContext(), workflow));
                    workflowContainers.put(workflow.getEntity().getWorkflowName(), workflow);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Utilities.showErrorMessage(TreenodeStringBank.Workflow_Load_Failure_Message
                        .getI18n());
            }
            // This clean-up sits after the try/catch, so the lock, status, progress and cursors
            // are reset whether or not loading failed.
            notifyAllExplorers(-1);
            releaseLock();
            RuntimeContext.resetStatusMessage();
            RuntimeContext.instance().setProgress(0);
            BaseFrame.instance().resetCursor();
            BaseFrame.instance().resetFullBusyCursor();
        }

        // The current CommCell always goes first. When isWorkflowLoadCommCells is on, registered
        // CommCells are appended after it; for example, two registered CommCells give three
        // entries with the current one at index 0. Failures are only printed, so the list may end
        // up holding just the current CommCell, or nothing if reading the current one failed.
        commCellList = new ArrayList<CommCellEntity>();
        try {
            CommCellEntity currentCommcell = new CommCellEntity();

            currentCommcell.setCommCellId(CommCellRuntimeContext.instance(getContext())
                    .getCommCell().getId());
            currentCommcell.setCommCellName(CommCellRuntimeContext.instance(getContext())
                    .getCommCell().getName());
            commCellList.add(currentCommcell);

            if (Utilities.isWorkflowLoadCommCells()) {
                CN2GetRegCommcellsResp commCells = (CN2GetRegCommcellsResp) XMLServerObject
                        .getInstance(getContext()).requestServer(new CN2GetRegCommcellsReq());
                // The double cast through a raw List reinterprets the element type of the returned
                // list. An element of another type would throw ClassCastException inside the loop,
                // and the catch below would print it.
                for (CN2CommcellInfo info : (List<CN2CommcellInfo>) (List) commCells.getCommcellsList()) {
                    commCellList.add(info.getCommCell());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Resetting these two fields makes the next getUserGroups or getCredentials call fetch
        // fresh data after a reload.
        userGroupList = null;
        credentials = null;
    }

    @Override
    public void populate() {
        super.populate();
    }

    /**
     * Handles the actions set up by the pop up menu.
     *
     * @param context - the action being performed by the user.
     */
    @Override
    public void menuAction(String context) {
        // The superclass handles the action first. Every branch then uses equals, so context must
        // not be null, and the match is exact and case-sensitive.
        super.menuAction(context);
        if (context.equals(NEW_WORKFLOW) || context.equals(WORKFLOW)) {
            CVGraphEditorFrame.createEditor(new WorkflowDefinition(), new WorkflowEntity(), 0, 0, super.getContext());
        } else if (context.equals(NEW_BL_WORKFLOW)) {
            // The business-logic preset turns on API mode, sets processing to "Request" and lists
            // the processes that execute it. Apart from these settings, it opens the same editor
            // as a plain workflow.
            WorkflowDefinition definition = new WorkflowDefinition();
            definition.setBusinessLogic(true);
            definition.setApiMode(true);
            definition.setBusinessLogicProcessing("Request");
            definition.setBusinessLogicExecutedBy("evmgrs,webserver");
            CVGraphEditorFrame.createEditor(definition, new WorkflowEntity(), 0, 0, super.getContext());
        } else if(context.equals(IMPORT_ACTIVITY)){
            importActivity();
        } else if (context.equals(IMPORT_DEFINITIONS)) {
            importDefinitions();
        } else if (context.equals(EXPORT_DEFINITIONS)) {
            (new BulkExportDialog(getAllWorkflows(), super.getContext())).setVisible(true);
        } else if (context.equals(BULK_DEPLOY)) {
            // The engine list is fetched before the dialog opens. isDeployAction is read right
            // after setVisible returns, which only works if the dialog blocks until it closes.
            // Deployment runs only when the user chose to deploy.
            try {
                List<ClientEntity> engines = WorkflowContext.getInstance().getWorkflowEngines();
                BulkDeploymentDialog deployDialog = new BulkDeploymentDialog(getAllWorkflows(), engines, super.getContext());
                deployDialog.setVisible(true);
                if(deployDialog.isDeployAction())
                    (new ProcessBulkDeployment(deployDialog.getBulkDeployment(), super.getContext())).deploy();
            } catch (Exception e) {
                e.printStackTrace();
                Utilities.showErrorMessage(e.getMessage());
            }
        } else if (context.equals(PACKAGE_MANAGER)) {
            (new PackageManagement(super.getContext(), BaseFrame.getInstance())).setVisible(true);
        } else if (context.equals(WEBSERVICES)) {
            (new WebServiceManagement(super.getContext(), BaseFrame.getInstance())).setVisible(true);
        } else if (context.equals(SCHEDULES)) {
            new WorkflowEngineSchedulesPanel(this);
        } else if (context.equals(JOB_HISTORY)) {
            new WorkflowJobHistoryFilterDialog(this).setVisible(true);
        } else if (context.equals(EMAIL_APPROVAL_PROPERTIES)) {
            try {
                new EmailApprovalProperties(this).setVisible(true);
            } catch (Exception e) {
                e.printStackTrace();
                Utilities.showErrorMessage(e.getMessage());
            }
        } else if (context.equals(DATA_AGING)) {
            // The engine is chosen on the calling thread, and a null result sends nothing. The
            // StartDataAging request runs on the shared thread pool so the server round trip does
            // not hold the caller. Errors from that request are shown from the worker thread.
            try {
                final ClientEntity engine = EngineSelector.selectEngine(WorkflowStringBank.DataAging.getI18n(), true,
                        super.getContext(), BaseFrame.getInstance());
                if (engine != null) {
                    ThreadPoolManager.runJobInSharedInstance(new Runnable() {
                        @Override
                        public void run() {
                            StartDataAging msg = new StartDataAging();
                            msg.setClient(engine);
                            XMLServerObject server = XMLServerObject.getInstance(
                                    WorkflowsNode.this.getContext());
                            try {
                                Util.parseResponse(server.requestServer(msg));
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utilities.showErrorMessage(e.getMessage());
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                Utilities.showErrorMessage(e.getMessage());
            }
        } else if (context.equals(CREATE_FOLDER)) {
            // Children are reloaded through refresh only when the folder dialog was not cancelled,
            // so a newly created folder appears in the tree.
            SmartFolderPropertiesDialog propertiesDialog = new SmartFolderPropertiesDialog(
                    getContext(), BaseFrame.instance(), null, true,
                    this, EntityType.WORKFLOW_ENTITY);
            propertiesDialog.setVisible(true);
            if (!propertiesDialog.isCancelled()) {
                this.refresh(null);
            }
        }
    }

    /**
     * Opens a multi-select file chooser with an XML filter added. The default accept-all filter
     * stays available, so other file types can still be picked. Nothing happens unless at least
     * one file is approved.
     */
    private void importDefinitions() {
        JFileChooser importDialog = new JFileChooser();
        importDialog.setMultiSelectionEnabled(true);

        String fileExt = "xml";
        javax.swing.filechooser.FileFilter filter = new FileNameExtensionFilter(String.format(
                "%1$s (*.%1$s)", fileExt), fileExt);
        importDialog.addChoosableFileFilter(filter);

        if (importDialog.showOpenDialog(CVFrame.getInstance()) == JFileChooser.APPROVE_OPTION &&
                importDialog.getSelectedFiles() != null && importDialog.getSelectedFiles().length > 0) {

            List<String> list = new ArrayList<>();
            Vector<BulkImportRow> rowData = new Vector<>();

            // Every import row receives the same list of existing workflow names, all lowercased;
            // for example, MyFlow becomes myflow. Smart-folder entries are not in the list because
            // they are not in the cache.
            for (WorkflowContainer workflowContainer : getAllWorkflows()) {
                list.add(workflowContainer.getEntity().getWorkflowName().toLowerCase());
            }

            for (File file : importDialog.getSelectedFiles()) {
                rowData.add(new BulkImportRow(file, list));
            }

            new BulkImportDialog(rowData, super.getContext()).setVisible(true);
        }
    }

    /**
     * Static and synchronized, so concurrent first calls for a context go through the factory one
     * at a time.
     */
    public static synchronized WorkflowsNode getInstance(IContext context) {
        return CommCellFactory.instance(context).createInstance(WorkflowsNode.class);
    }

    /**
     * Refreshes the information in the children of this tree node.
     *
     * @param info - Information to utilize while refreshing.
     */
    @Override
    public void refresh(final Object info) {
        // info is ignored. Every refresh reloads all children.
        reloadChildren();
    }

    /**
     * Returns the workflow that matches the name supplied.
     *
     * @param name - the name of the workflow desired.
     * @return - the workflow that matches the name supplied or null if no match..
     */
    public WorkflowContainer getWorkflow(String name) {
        // Uses an exact, case-sensitive name lookup. It returns null before the first load, for
        // unknown names and for smart-folder names.
        return workflowContainers.get(name);
    }

    /**
     * Returns a new array of the cached definitions in load order. The array is empty before the
     * first load.
     */
    public WorkflowContainer[] getAllWorkflows() {
        return workflowContainers.values().toArray(
                new WorkflowContainer[workflowContainers.size()]);
    }

    /**
     * Changes the column widths to a reasonable value depending on the table contents.
     *
     * @param tab - the component containing the summary table.
     */
    public void updateSummary(JComponent tab) {
        // Only NTable components are sized. Indices follow the constructor's header order: 0 name,
        // 1 version, 2 creator, 3 modified, 5 description, 6 update available. Deployed on (4) and
        // Tags (7) keep their default widths.
        if (tab == null) {
            return;
        }

        if (tab instanceof NTable) {
            JTable table = ((NTable) tab).getActualTable();
            table.getColumnModel().getColumn(0).setPreferredWidth(200);
            table.getColumnModel().getColumn(1).setMaxWidth(100);
            table.getColumnModel().getColumn(2).setMaxWidth(150);
            table.getColumnModel().getColumn(3).setMinWidth(150);
            table.getColumnModel().getColumn(5).setPreferredWidth(300);
            table.getColumnModel().getColumn(6).setMaxWidth(250);
        }
    }

    /**
     * When the cache is null, populate is called to fill it. The method returns whatever the field
     * holds afterwards, which is still null if that call did not reach loadFromServer.
     */
    public synchronized List<CommCellEntity> getCommCells() {
        if (commCellList == null) {
            populate();
        }
        return commCellList;
    }

    /**
     * The first call caches the list-level entities of all user groups. The field is assigned
     * before the fetch, so if the fetch throws, later calls return the empty list without retrying
     * until loadFromServer resets it.
     */
    public synchronized List<UserGroupEntity> getUserGroups() {
        if (userGroupList == null) {
            userGroupList = new ArrayList<UserGroupEntity>();
            List<GroupInfo> list = SecurityUtils.getUserGroupsList(getContext(),
                    ListPropertyLevels.ListOnly, UserGroupFilterFlag.ALL);
            for (GroupInfo group : list) {
                userGroupList.add(group.getUserGroupEntity());
            }
        }
        return userGroupList;
    }

    @SuppressWarnings("unchecked")
    public synchronized List<CredentialEntity> getCredentials() {
        // Follows the same lazy pattern. Here every failure is only logged, so an empty list stays
        // cached until loadFromServer resets it.
        if (credentials == null) {
            credentials = new ArrayList<CredentialEntity>();
            GetCredentialRecordInfoReq req = new GetCredentialRecordInfoReq();
            req.setPropertyLevel(ListPropertyLevels.ListOnly);

            try {
                Object resp = XMLServerObject.getInstance(getContext()).requestServer(req);
                // A reply of any type other than GetCredentialRecordResp is logged as encoded XML,
                // and no credentials are added.
                if (resp != null && resp instanceof GetCredentialRecordResp) {
                    for (CredentialRecordInfo info : (List<CredentialRecordInfo>) (List) ((GetCredentialRecordResp) resp)
                            .getCredentialRecordInfo()) {
                        credentials.add(info.getCredentialRecord());
                    }
                } else if (resp == null) {
                    System.err.println("GetCredentialRecordResp is null");
                } else {
                    System.err.println("unable to get credentials - "
                            + XMLEncoder.encode(resp));
                }
            } catch (Exception e) {
                System.err.println("failed to get credentials");
                e.printStackTrace();
            }
        }

        return credentials;
    }

    /**
     * Imports a single activity from one chosen XML file. The method returns quietly if the dialog
     * is cancelled or the selection is not a regular file.
     */
    public void importActivity() {
        try {
            JFileChooser file = new JFileChooser();

            javax.swing.filechooser.FileFilter filter = new FileNameExtensionFilter(String.format(
                    "%1$s (*.%1$s)", "xml"), "xml");
            file.addChoosableFileFilter(filter);

            if (file.showOpenDialog(CVFrame.getInstance()) != JFileChooser.APPROVE_OPTION ||
                    file.getSelectedFile() == null
                    || !file.getSelectedFile().isFile()) {
                return;
            }

            SetActivityRequest req = (SetActivityRequest) XMLDecoder.decode(
                    Util.readStream(new FileInputStream(file.getSelectedFile())),
                    new SetActivityRequest());
            // Both ids are zeroed before sending, so the request carries no existing activity or
            // activity-set id from the file.
            req.getActivity().getActivity().setActivityId(0);
            req.getActivitySet().setActivitySetId(0);

            // A non-empty inline schema string is converted to a structured ActivitySchema, and
            // the raw string is then cleared so that only the structured form is sent. If parsing
            // fails, an empty schema is used instead. An empty string skips this step and leaves
            // the activity as decoded.
            if (req.getActivity().getSchema().length() > 0) {
                ActivitySchema schema;
                try {
                    schema = SchemaUtils.getActivitySchema(req.getActivity().getSchema(),
                            req.getActivity().getActivity().getActivityName(),
                            Util.getSchemaTypeSystem());
                } catch (Exception e) {
                    e.printStackTrace();
                    schema = new ActivitySchema();
                }

                // The outputs and inputs sections are named explicitly, even when the schema is
                // the empty fallback.
                schema.getOutputs().setName("outputs");
                schema.getInputs().setName("inputs");

                req.getActivity().setActivitySchema(schema);
                req.getActivity().setSchema(null);
            }

            XMLServerObject server = XMLServerObject.getInstance(getContext());

            try {
                // The success message appears only if parseResponse returns without throwing.
                // Server errors are shown in their own message here rather than in the outer
                // catch.
                Util.parseResponse(server.requestServer(req));
                Utilities.showInfoMessage(WorkflowStringBank.ImportComplete.getI18n());
            } catch (Exception e) {
                e.printStackTrace();
                Utilities.showErrorMessage(CVFrame.getInstance(), e.getMessage());
            }

        } catch (Exception e) {
            // The outer catch covers reading and decoding the file, such as a missing file or XML
            // that is not a SetActivityRequest, and shows the message in a plain dialog.
            e.printStackTrace();
            JOptionPane.showMessageDialog(CVFrame.getInstance(), e.getMessage());
        }
    }

    @Override
    public CvEntity getEntity() {
        // Returns a new entity typed ALL_WORKFLOW for this node's context. It stands for the whole
        // workflow section rather than any single workflow.
        CvEntity entity = new CvEntity(getContext());
        entity.set_type_(EntityType.ALL_WORKFLOW);
        return entity;
    }
}
