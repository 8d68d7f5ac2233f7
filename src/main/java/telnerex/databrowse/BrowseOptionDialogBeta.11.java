package telnerex.databrowse;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.IClient;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.CVRemoteExecption;
import telnerex.dialog.PDialog;
import telnerex.features.remotebrowse.DumpFilePanel;
import telnerex.features.remotebrowse.RemotebrowseStringBank;
import telnerex.features.supersearch.OldSearchInput;
import telnerex.features.supersearch.OldSearchResult;
import telnerex.features.supersearch.SearchContext;
import telnerex.features.supersearch.SearchPathFormatter;
import telnerex.features.vmProvisioning.VMLabPoliciesNode;
import telnerex.ida.cloudConnector.CCDummyInstanceNode;
import telnerex.ida.cloudConnector.CloudAppBackupsetNode;
import telnerex.ida.cloudConnector.CloudAppSubclientNode;
import telnerex.ida.common.browse.FilterBasePanel;
import telnerex.ida.xChange.db.XdbBrowseAppTypeNode;
import telnerex.internalFrame.DataBrowser;
import telnerex.jobmanager.CXJob;
import telnerex.menu.MainMenuBar;
import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.msgs.App.GetExchDbV2UpgradeTimeReq;
import telnerex.msgs.App.GetExchDbV2UpgradeTimeResp;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.Ida.UserMailBoxInfo;
import telnerex.msgs.Ida.VMAllocationPolicy;
import telnerex.msgs.databrowse.BrowseOperation;
import telnerex.msgs.databrowse.BrowsePath;
import telnerex.msgs.databrowse.BrowseRequest;
import telnerex.msgs.databrowse.Criteria;
import telnerex.msgs.databrowse.FilteredBrowseField;
import telnerex.net.AbstractXmlResponseReceiver;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.schedule.common.SaveasScriptListener;
import telnerex.schedule.restore.RestoreOptionsProvider;
import telnerex.schedule.restore.SQLIntendedRestoreType;
import telnerex.schedule.restore.filesystem.FileSystemLiveSyncPanel;
import telnerex.toolbar.LocationBar;
import telnerex.treenode.BrowseAppTypeNode;
import telnerex.treenode.CommNetTreeNode;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ItemListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class BrowseOptionDialogBeta extends PDialog implements BrowseOptionInterface, CommCellAware,
        SaveasScriptListener {
    private IContext context;
    protected DataBrowser dataBrowser;
    protected CommNetTreeNode topBrowseNode;
    protected int applicationType = -1;
    private int appId = -1;
    private IdNameItem subClientIdForBrowse = new IdNameItem(-1, "");
    private boolean isBackupHistoryBrowse = false;
    private boolean isClone = false;
    private Long jobId = null;
    private String oraControlFileBackupPiece;

    private boolean isBrowse = true;

    private int toTime;
    private JButton listMediaButton = null;
    protected BrowseOptionAdvancedBeta advancedOptionsPanel = null;
    private FilterBasePanel filterBasePanel = null;
    private VirtualServerViewTypePanel vsViewType;
    private JRadioButton fileLevelBrowse = new JRadioButton(
            DatabrowseStringBank.IMAGE_FILE_BROWSE.getI18n());
    private JRadioButton volumeLevelBrowse = new JRadioButton(
            DatabrowseStringBank.IMAGE_VOLUME_BROWSE.getI18n());
    private DumpFilePanel dumpFilePanel = null;
    private BrowseRequest browseRequest = new BrowseRequest();
    private boolean isRefCopyPreview = false;

    private boolean isBackupCopyListing = false;

    boolean browseFromIndividualMailbox;
    UserMailBoxInfo userMailbox; 

    private static boolean isExDbIncrementalDiffrentialJob = false;
    private CXJob jobCopy = null;
    private boolean isCopyToOperation = false;
    private BrowseSQLServerPanel browseSqlServerPanel;

    // FS Live Sync
    private FileSystemLiveSyncPanel FSLiveSyncPl;
    private boolean isFSLiveSync;

    @Override
    public void saveAsScriptAction() throws RemoteException {

        /*** Update VS options from their panels ***/
        if (vsViewType != null)
            vsViewType.populateOptions();

        CommNetTreeNode root = getRoot();
        long browseOption = getClientRoot().getOption();
        String startPath = null;
        // The trimmed browse path decides whether a start path is used at all, but the value taken
        // is getStartBrowsePath(), not getBrowsePath(). A blank path gives an empty string, so the
        // find branch never passes null to setFolderPath.
        if (advancedOptionsPanel.getBrowsePath().trim().length() != 0) {
            startPath = advancedOptionsPanel.getStartBrowsePath();
        } else {
            startPath = ""; //Instead of null
        }

        BrowseRequest browseRequestXML = null;
        String sourcePath = null;

        // Script generation is refused for BrowseAppTypeNode roots before any request is built.
        // The CVRemoteExecption is thrown with code -1.
        if (root instanceof BrowseAppTypeNode) {
            throw new CVRemoteExecption(-1, StringBank.NOT_APPLICABLE.getI18n());
        }

        // Non-short-circuit '&' evaluates both operands, which is harmless here because the
        // instanceof check has no side effects. Any root that is not an XdbBrowseAppTypeNode is
        // cast to AbstractBrowseNode, so such a root must be of that type or this throws
        // ClassCastException.
        if (isBrowse & !(root instanceof XdbBrowseAppTypeNode)) {
            browseRequestXML = ((AbstractBrowseNode) root).getBrowseRequestXML(getClientRoot(), browseOption);
            sourcePath = ((AbstractBrowseNode) root).getSourcePath();
            browseRequestXML.setOpType(BrowseOperation.Browse);
        } else { //Find
            SearchContext ctx = SearchContext.createContext(root, true);
            OldSearchInput input = new OldSearchInput(ctx);
            input.setNamePattern("*");
            // The cast assumes the tree root above the selected node is a ClientRootNode2; the
            // null check only covers an absent root, not a different type.
            ClientRootNode2 clientRootNode = (ClientRootNode2) root.getRoot();
            if (clientRootNode != null) {
                input.setCriteriaList(clientRootNode.getCriteiaList());
            }

            if (isBackupHistoryBrowse) {

                // The failed-file view is turned on only for backup-history browses whose criteria
                // include FailedObject. The null test must stay, because hasFieldInFilters
                // iterates the list directly.
                if (clientRootNode != null && (clientRootNode.getCriteiaList() != null) &&
                        hasFieldInFilters(FilteredBrowseField.FailedObject, clientRootNode.getCriteiaList()))
                    input.setViewFailedFile(true);
            }

            input.setBrowseTime(getFromTime(), getToTime(), 0);
            // Volume-level browse on a Unix app type takes the global page size instead of the one
            // entered in the advanced panel.
            if (GUIMessage.isUnixAppType(appId) && volumeLevelBrowse.isSelected())
                input.setPageSize(GUIMessage.getGlobalPageSize(getContext()));
            else
                input.setPageSize(advancedOptionsPanel.getPageSize());
            input.setExtendedOptions(getExtendedOptions());
            // For app id 106 the VM, volume and folder patterns come from the virtual-server
            // panel, so vsViewType must be non-null on this path. Other app ids search from
            // startPath.
            if (appId == 106) {
                input.setVmPattern(vsViewType.getVmPattern());
                input.setVolumePattern(vsViewType.getVolumePattern());
                input.setFolderPath(vsViewType.getSearchFolder());
            } else {
                input.setFolderPath(startPath);
            }
            // Image browse is the inverse of "show deleted items"; these context settings are
            // applied before the result object builds the request from it.
            ctx.setImageBrowseSelected(!advancedOptionsPanel.showDeletedItems());
            ctx.setCopyPrecedence(advancedOptionsPanel.getCopyPrecedence());

            OldSearchResult result = new OldSearchResult(input, clientRootNode);
            browseRequestXML = result.createBrowseRequestXMLObject(input, browseOption);
            sourcePath = SearchPathFormatter.getInstance(ctx).format(input);
        }
        // Both the browse and find branches converge here, so the request always carries the
        // processing instructions held by this dialog's browseRequest. It also always carries
        // exactly one path, built from sourcePath.
        browseRequestXML.setProcessingInstructionInfo(browseRequest.getProcessingInstructionInfo());
        BrowsePath path = new BrowsePath();
        path.setPath(sourcePath);

        List<BrowsePath> pathList = new ArrayList<>();
        pathList.add(path);

        browseRequestXML.setPaths(pathList);
        // A subclient id of -1 means none was chosen and is sent as 0.
        browseRequestXML.getEntity().setSubclientId(subClientIdForBrowse.getId() == -1 ? 0 : subClientIdForBrowse.getId());
        if (topBrowseNode != null) {
            browseRequestXML.getEntity().set_type_(topBrowseNode.getEntity().get_type_());
            browseRequestXML.getEntity().setBackupsetId(topBrowseNode.getBackupSetId());
        }
        // The time range is set after the request is built, so the dialog's from/to times override
        // any range chosen while building it.
        browseRequestXML.getTimeRange().setToTime(getToTime());
        browseRequestXML.getTimeRange().setFromTime(getFromTime());

        // The request is sent with a default response receiver; the reply is not inspected here.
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

    public void enableFilter(boolean shouldEnable) {
        if (filterBasePanel != null && isBrowse) {
            // Tab index 2 is taken to be the filter tab, which only exists when a filter panel was
            // added in browse mode.
            tabbedPane.setEnabledAt(2, shouldEnable);
        }
    }

    /**
     * Returns true on the first criterion whose field equals fieldName, and false for an empty
     * list. The list and each criterion's nested objects must be non-null.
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
     * True only for app id 78 on a client that passes the 10-or-later check.
     */
    public boolean is10orMoreSharepointClient(){
        if((is10OrMoreClient()) && ((78 == appId))){
            return true;
        }
        return false;
    }

    /**
     * False when there is no top browse node or it has no client node, so callers get false rather
     * than an exception.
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

    /**
     * The client lookup here relies on is11OrMoreClient having already proven topBrowseNode and
     * its client node non-null. An unknown client yields false.
     */
    private boolean is11LinuxClient() {
        if (is11OrMoreClient()) {
            IClient client = ClientsUtil.getInstance(getContext()).getClient(topBrowseNode.getClientNode().getId());
            return (client != null && GUIMessage.isLinuxOS(client.getOsType()));
        }
        return false;
    }
    
    /**
     * Switching to a dump-file root hides the tabs, list-media and save-as-script buttons and
     * shrinks the dialog by 30 pixels before repacking. It does nothing when no dump-file panel
     * exists. listMediaButton must have been created for this path.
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

    /**
     * The incremental/differential flag is static and therefore shared by all dialog instances; it
     * only counts during a backup-history browse.
     */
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

    private class RestoreOptionsProviderImpl implements RestoreOptionsProvider {
        /**
         * Without a SQL Server panel the intended restore type defaults to ADVANCED_RESTORE.
         */
        public SQLIntendedRestoreType getIntendedRestoreTypeForSql() {
            if (browseSqlServerPanel != null)
                return browseSqlServerPanel.getBrowseSqlRestoreOptions();
            return SQLIntendedRestoreType.ADVANCED_RESTORE;
        }
    }

    /**
     * The data browser's top node takes precedence over this dialog's own field when both exist.
     * The instance type is resolved only for application type 134; anything else, or an unmatched
     * node class, stays UNKNOWN.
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
        private final JRadioButton fileViewRb = new JRadioButton(
                DatabrowseStringBank.Individual_files26folders.getI18n());
        private final JRadioButton volumeViewRb = new JRadioButton(DatabrowseStringBank.Entire_Volume.getI18n());
        private final JRadioButton diskViewRb = new JRadioButton("<html>"
                + DatabrowseStringBank.dialog_BrowseOptionDialog_key27.getI18n() + "<br>"
                + DatabrowseStringBank.dialog_BrowseOptionDialog_key31.getI18n() + "</html>", true);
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

        private JComboBox fullvmRestoreInstance = null;
        private JComboBox restoreDiskType = null;
        private VSVendor vendor = VSVendor.NONE;
        private boolean isFullVMInstanceTypeAvlbl = false;

        private int topBrowseNodeParentId ;
        private boolean isBrowseFromIndexV2VM = false;

        public boolean getIsBrowseFromIndexV2VM() {
            return isBrowseFromIndexV2VM;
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
     * A V2 upgrade time counts only when it is positive and earlier than toTime. topBrowseNode
     * must be non-null. A remote failure is printed and treated as not V2.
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
     * Microsoft vendors ask for lab policies filtered by vendor; every other vendor gets the
     * unfiltered list. Each policy is copied through the VMAllocationPolicy copy constructor.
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

    /**
     * true selects volume-level browse and false selects file-level browse.
     */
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
     * Opening the live-sync browse needs a panel, a data browser and a backupset node; otherwise
     * nothing happens. Afterwards the main tree is reset and the location bar's tree is cleared.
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

}
