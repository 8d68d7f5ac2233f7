/*
 * Lets the user browse a Cassandra cluster's keyspaces and data centers and pick items for a
 * subclient's content list. showDialog lays out the window and starts a background request, which
 * asks the gateway node's client to browse the cluster. When the request finishes, done() groups
 * the result into three cached collections once and builds the checkbox tree. Switching the view
 * combo rebuilds the tree from those caches only, with no new request. Pressing OK turns each
 * checked node into a CassandraContent and runs it through verifyAndAddContent, which checks for
 * overlap with existing entries before adding it.
 */
package telnerex.client.clientbrowse;

import com.jidesoft.swing.CheckBoxTree;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.SwingWorkerEx;
import telnerex.cte.component.CVJViewPort;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.dialog.PropertyDialog;
import telnerex.ida.IdaStringBank;
import telnerex.ida.common.subclient.control.CassandraContentPanel;
import telnerex.ida.distributed.DistributedClientUtils;
import telnerex.ida.idas.IdasStringBank;
import telnerex.msgs.App.CassandraBrowseItem;
import telnerex.msgs.App.CassandraContent;
import telnerex.msgs.App.CassandraSubclientProps;
import telnerex.msgs.App.DistributedClusterInstance;
import telnerex.msgs.App.DistributedClusterType;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.MachineBrowseItem;
import telnerex.msgs.App.MachineBrowseReq;
import telnerex.msgs.App.MachineBrowseResp;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.SubClientEntity;
import telnerex.net.XMLServerObject;
import telnerex.sys.image.ImageManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class CassandraClientBrowseDialog extends PropertyDialog {

    /**
     * Checkbox tree over root; OK reads its checkbox selection model, not the ordinary tree
     * selection, to decide what gets added.
     */
    private CheckBoxTree explorer = null;
    /**
     * Shows a status text while loading, or the server's error message; initTree replaces it with
     * the explorer.
     */
    private final CVJViewPort viewPort = new CVJViewPort(true, StringBank.LOADING_DOTS.getI18n());
    private final JScrollPane jsp = new JScrollPane();
    private final JComboBox<String> viewCombo = new JComboBox();
    private ClientEntity browseClient;
    private SubClientEntity browseEntity;
    private String clusterName;
    /**
     * Stays null until a browse succeeds; the load methods return early while it is null.
     */
    private CassandraBrowseItem cassandraContents;
    /**
     * The same root node is kept for the life of the dialog; initTree clears and refills its
     * children on every view change.
     */
    private CassandraContentNode root;
    private final String VIEW_BY_DATACENTER = IdaStringBank.Group_By_Datacenter.getI18n();
    private final String VIEW_BY_KEYSPACE = IdaStringBank.Group_By_Keyspaces.getI18n();
    /**
     * Label of the grouping node in the data-center view; contents are matched against
     * SIMPLE_STRATEGY_FULL instead.
     */
    private final String SIMPLE_STRATEGY = "SimpleStrategy";
    private final String SIMPLE_STRATEGY_FULL = "org.apache.cassandra.locator.SimpleStrategy";
    private CassandraContentPanel parentPanel = null;
    private CassandraSubclientProps cassScProps;
    /**
     * Data-center name to a Vector of CassandraContent in that data center; built once by
     * genDataCenterMap and null before the browse completes.
     */
    private HashMap<String, Vector> dCContentList = null;
    /**
     * Keyspace name to a Vector of CassandraContent for that keyspace; null until genKeySpaceMap
     * runs.
     */
    private HashMap<String, Vector> ksContentList = null;
    /**
     * Contents whose replication strategy equals SIMPLE_STRATEGY_FULL exactly; null until
     * genSimpleStrategy runs.
     */
    private Vector<CassandraContent> simpleStrategyKS = null;

    public CassandraClientBrowseDialog(IContext context, SubClientEntity browseEntity,
            CassandraContentPanel parent, CassandraSubclientProps cassScProps) {
        super(context);
        this.browseEntity = browseEntity;
        this.cassScProps = cassScProps;
        // Instance properties are looked up by the subclient's instance id; both the browse client
        // and the cluster name come from their Cassandra config.
        DistributedClusterInstance distributedInstanceProp = DistributedClientUtils.getDistributedInstanceProp(DistributedClusterType.CASSANDRA, browseEntity.getInstanceId());
        //browse is done through the client of the gateway node
        this.browseClient = distributedInstanceProp.getClusterConfig().getCassandraConfig().getGateway().getNode().getClientNode();
        this.clusterName = distributedInstanceProp.getClusterConfig().getCassandraConfig().getClusterName();
        // An empty configured cluster name falls back to the client name, which then labels the
        // title, the root node and conflict messages.
        if (clusterName.isEmpty()) {
            this.clusterName = browseEntity.getClientName();
        }
        this.parentPanel = parent;
        root = new CassandraContentNode(clusterName, CassandraContentNode.CLUSTER, false);
        explorer = new CheckBoxTree(root);
        explorer.setRootVisible(true);
        explorer.setCellRenderer(new CassandraTreeCellRenderer());
        explorer.setExpandsSelectedPaths(true);
        // Each combo change rebuilds the tree, so initTree can run before data arrives; the null
        // checks in the load methods then leave the tree empty.
        viewCombo.addActionListener(e -> {
            initTree();
        });
    }

    /**
     * Expands only the root, so just the first level (data centers or keyspaces) is shown open;
     * nothing is expanded when the root has no children.
     */
    private void expand(JTree t) {
        TreeNode root = (TreeNode) t.getModel().getRoot();
        TreePath treePath = new TreePath(root);
        if (root.getChildCount() > 0) {
            t.expandPath(treePath);
        }
    }

    /**
     * The fetch is started before setVisible, so loading runs while the dialog is on screen and
     * done() fills the tree later.
     */
    public void showDialog() {
        initDialog();
        GetBrowseDataTask task = new GetBrowseDataTask();
        task.execute();
        setVisible(true);
    }

    private void initDialog() {
        String title = MessageFormat.format(IdaStringBank.Cassandra_Browse_Title.getI18n(), (Object[]) new String[]{clusterName});
        setTitle(title);
        contentPane.setLayout(new BorderLayout(5, 5));
        viewCombo.addItem(VIEW_BY_DATACENTER);
        // The keyspace view is offered only when this console key is enabled; otherwise the combo
        // holds only the data-center view.
        if (Utilities.isConsoleKeyEnabled("bEnableCassandraKeySpace")) {
            viewCombo.addItem(VIEW_BY_KEYSPACE);
        }
        viewCombo.setRenderer(new CobmoBoxRendered());
        JPanel pn = new JPanel(new BorderLayout());
        pn.add(viewCombo, BorderLayout.WEST);
        contentPane.add(pn, BorderLayout.NORTH);
        jsp.setViewport(viewPort);
        contentPane.add(jsp, BorderLayout.CENTER);
        // Button panel grid: row 0 holds the note spanning six columns, and row 1 holds an empty
        // filler in columns 0-2 with OK, Cancel and Help in columns 3-5.
        GridBagConstraints gc = new GridBagConstraints();
        JPanel pnlButtons = new JPanel(new GridBagLayout());
        okButton.setPreferredSize(PDialog.prefSize);
        cancelButton.addActionListener(this);
        cancelButton.setPreferredSize(PDialog.prefSize);
        helpButton.setPreferredSize(PDialog.prefSize);
        gc.insets = new Insets(5, 5, 5, 5);
        gc.gridy = 1;
        gc.gridx = 3;
        gc.anchor = GridBagConstraints.CENTER;
        pnlButtons.add(okButton, gc);
        gc.gridy = 1;
        gc.gridx = 4;
        gc.anchor = GridBagConstraints.CENTER;
        pnlButtons.add(cancelButton, gc);
        gc.gridy = 1;
        gc.gridx = 5;
        gc.anchor = GridBagConstraints.CENTER;
        pnlButtons.add(helpButton, gc);

        gc.gridy = 0;
        gc.gridx = 0;
        gc.gridwidth = 6;
        gc.anchor = GridBagConstraints.FIRST_LINE_START;
        pnlButtons.add(new JLabel(IdaStringBank.Simple_Strategy_NOTE.getI18n()), gc);

        // The empty label takes all spare width (weightx 1.0), which pushes the three buttons to
        // the right.
        gc.gridy = 1;
        gc.gridx = 0;
        gc.gridwidth = 3;
        gc.weightx = 1.0;
        gc.anchor = GridBagConstraints.CENTER;
        pnlButtons.add(new JLabel(), gc);

        // A minimum size is set before pack so the packed dialog is at least 500 by 600.
        this.setMinimumSize(new Dimension(500, 600));
        this.getContentPane().add(pnlButtons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(parentPanel);
    }

    //Fetches the Cassandra browse content from the browse client.
    private class GetBrowseDataTask extends SwingWorkerEx<MachineBrowseResp, Integer> {

        /**
         * Set when the request throws or returns no browse items; done() then shows errorString
         * instead of building the tree.
         */
        private boolean isErrorDuringLoad = false;
        private String errorString = StringBank.UnknownError.getI18n();

        @Override
        protected MachineBrowseResp doInBackground() throws Exception {
            // Starts as an empty response, so the size check below also flags a request that threw
            // or returned a type other than MachineBrowseResp.
            MachineBrowseResp rp = new MachineBrowseResp();
            MachineBrowseReq req = new MachineBrowseReq();
            req.setClientEntity(browseClient);
            // Browses from "/" with the Cassandra cluster type and the subclient, so the server
            // returns the cluster's contents instead of a file listing.
            req.setPath("/");
            req.getDistAppsProperties().setClusterType(DistributedClusterType.CASSANDRA);
            req.getDistAppsProperties().setSubclient(browseEntity);
            // The combo stays disabled during the request; the finally block re-enables it on
            // success and on failure.
            viewCombo.setEnabled(false);
            viewPort.setDisplayString(StringBank.LOADING_DATA_DOTS.getI18n());
            Object requestServer;
            try {
                requestServer = XMLServerObject.getInstance(getContext()).requestServer(req);
                if (requestServer instanceof MachineBrowseResp) {
                    rp = (MachineBrowseResp) requestServer;
                } else if (requestServer instanceof GenericResp) {
                    // A GenericResp leaves rp empty, so the size check below flags an error and
                    // this server message is what the user sees.
                    errorString = ((GenericResp) requestServer).getErrorMessage();
                }
            } catch (Exception e) {
                isErrorDuringLoad = true;
                e.printStackTrace();
            } finally {
                viewCombo.setEnabled(true);
            }
            if (rp.getBrowseItems().size() == 0) {
                isErrorDuringLoad = true;
            }
            return rp;
        }

        @Override
        protected void done() {
            MachineBrowseResp ssp = null;
            try {
                // get() returns the response built in doInBackground; only the Cassandra item of
                // the first browse item is used.
                ssp = get();
                if (!isErrorDuringLoad) {
                    cassandraContents = ssp.getBrowseItems().get(0).getCassandraItem();
                    // The three caches must be built before initTree, since the load methods read
                    // them and return early while they are null.
                    genKeySpaceMap();
                    genDataCenterMap();
                    genSimpleStrategy();
                    initTree();
                } else {
                    // On error the combo stays disabled, so the user cannot switch views over
                    // missing data.
                    viewCombo.setEnabled(false);
                    viewPort.setDisplayString(errorString);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initTree() {
        // The combo always holds at least the data-center entry, so a selected item is present
        // here.
        String selectedItem = viewCombo.getSelectedItem().toString();
        viewCombo.setEnabled(false);
        viewPort.setDisplayString(StringBank.LOADING_DATA_DOTS.getI18n());
        root.removeAllChildren();
        if (selectedItem.equals(VIEW_BY_DATACENTER)) {
            loadDataCenterView();
        } else if (selectedItem.equals(VIEW_BY_KEYSPACE)) {
            loadKeySpaceView();
        }
        // Sorting happens after all children are attached, because sort() detaches and re-adds
        // them in comparator order, recursing into each child.
        root.sort();
        expand(explorer);
        viewCombo.setEnabled(true);
        jsp.setViewportView(explorer);
        ((DefaultTreeModel) explorer.getModel()).reload(root);
    }

    /**
     * Builds one node per data center, each holding keyspace leaves that display strategy and
     * factor. For example, content {keyspace a, dc1, factor 3} gives dc1 with the child "a
     * (<strategy>, 3)". Keyspaces using SimpleStrategy are then also gathered under one extra
     * node.
     */
    private void loadDataCenterView() {
        if (cassandraContents == null) {
            return;
        }
        // When this returns, the SimpleStrategy loop below is skipped too; once done() has run,
        // all three caches are set together.
        if (dCContentList == null) {
            return;
        }
        //build data center node.
        for (String d : dCContentList.keySet()) {
            CassandraContentNode dNode = new CassandraContentNode(d, CassandraContentNode.DATA_CENTER, false);
            Vector nodes = dCContentList.get(d);
            for (Object contentGroup : nodes) {
                CassandraContent content = (CassandraContent) contentGroup;
                CassandraContentNode ksNode = new CassandraContentNode(content.getKeyspaceName(), CassandraContentNode.KEYSPACE, true);
                ksNode.setRepFactor(content.getRepFactor());
                ksNode.setRepStrategy(content.getRepStrategy());
                dNode.add(ksNode);
            }
            root.add(dNode);
        }
        //add simple strategy root node
        CassandraContentNode ssNode = new CassandraContentNode(SIMPLE_STRATEGY, CassandraContentNode.SIMPLE_STRATEGY, false);
        for (CassandraContent content : simpleStrategyKS) {
            CassandraContentNode ksNode = new CassandraContentNode(content.getKeyspaceName(), CassandraContentNode.KEYSPACE, true);
            ksNode.setRepFactor(content.getRepFactor());
            ksNode.setRepStrategy(content.getRepStrategy());
            ssNode.add(ksNode);
        }
        // The SimpleStrategy node appears only when at least one keyspace uses that strategy.
        if (ssNode.getChildCount() > 0) {
            root.add(ssNode);
        }
    }

    /**
     * Builds one node per keyspace. A content without a data center gives the keyspace node its
     * own strategy and factor; each content with a data center becomes a data-center leaf under
     * it. For example, keyspace b replicated in dc1 and dc2 shows as b with two children.
     */
    private void loadKeySpaceView() {
        if (cassandraContents == null) {
            return;
        }
        if (ksContentList == null) {
            return;
        }
        if (simpleStrategyKS == null) {
            return;
        }
        //build ks node.
        for (String ksName : ksContentList.keySet()) {
            CassandraContentNode ksNode = new CassandraContentNode(ksName, CassandraContentNode.KEYSPACE, false);
            for (Iterator iterator = ksContentList.get(ksName).iterator();
                    iterator.hasNext();) {
                CassandraContent cassandraContent = (CassandraContent) iterator.next();
                if (cassandraContent.getDataCenter().isEmpty()) {
                    //set strategy and repFactor to ksNode when DataCenter is not applicable
                    ksNode.setShowDetail(true);
                    // If a keyspace has several contents without a data center, the last one read
                    // sets the displayed strategy and factor.
                    ksNode.setRepFactor(cassandraContent.getRepFactor());
                    ksNode.setRepStrategy(cassandraContent.getRepStrategy());
                } else {
                    CassandraContentNode dNode = new CassandraContentNode(cassandraContent.getDataCenter(), CassandraContentNode.DATA_CENTER, true);
                    dNode.setRepFactor(cassandraContent.getRepFactor());
                    dNode.setRepStrategy(cassandraContent.getRepStrategy());
                    ksNode.add(dNode);
                }
            }
            root.add(ksNode);
        }
    }

    @Override
    public void okButtonActionPerformed(ActionEvent ae) {
        // Each checked path is added in order; the first one that fails stops the loop. Entries
        // added before it stay in the content list, and the dialog stays open.
        TreePath[] selectionPaths = explorer.getCheckBoxTreeSelectionModel().getSelectionPaths();

        // Null when nothing is checked; the dialog then stays open and nothing is added.
        if (selectionPaths == null) {
            return;
        }
        for (TreePath treePath : selectionPaths) {
            CassandraContentNode node = ((CassandraContentNode) treePath.getLastPathComponent());
            if (node != null) {
                if (!addContentNode(node)) {
                    return;
                }
            }
        }
        // The dialog is hidden only after every checked node was added.
        this.setVisible(false);
        if (this.disposeOnClose) {
            this.dispose();
        }
    }

    /**
     * Maps a node to the content it stands for. A CLUSTER node gives a content with only the
     * cluster name set, meaning the whole cluster. A SimpleStrategy node adds each child keyspace
     * in turn and stops at the first failure. An empty SimpleStrategy node, or any other type,
     * returns false, which also stops the OK loop without showing a message.
     */
    private boolean addContentNode(CassandraContentNode node) {

        if (node.getNodeType() == CassandraContentNode.CLUSTER) {
            CassandraContent addCont = new CassandraContent();
            addCont.setClusterName(clusterName);
            return verifyAndAddContent(this.cassScProps.getContentList(), addCont);
        }
        if (node.getNodeType() == CassandraContentNode.DATA_CENTER) {
            return addDataCenterNode(node);
        }
        if (node.getNodeType() == CassandraContentNode.KEYSPACE) {
            return addKeyspaceNode(node);
        }
        if (node.getNodeType() == CassandraContentNode.SIMPLE_STRATEGY && node.getChildCount() > 0) {
            for (int i = 0; i < node.getChildCount(); i++) {
                if (!addKeyspaceNode((CassandraContentNode) node.getChildAt(i))) {
                    return false;
                }
            }
            return true;
        }
        return false;

    }

    /**
     * Under a keyspace node (keyspace view), the content carries that keyspace plus the leaf's
     * factor and strategy; directly under the root (data-center view) it is a data-center-only
     * entry. For example, dc1 under keyspace b gives {b, dc1, factor, strategy}, while dc1 under
     * the root gives {dc1}.
     */
    private boolean addDataCenterNode(CassandraContentNode dcNode) {
        String ks = "";
        CassandraContentNode parentNode = (CassandraContentNode) dcNode.getParent();
        if (parentNode != null && parentNode.getNodeType() == CassandraContentNode.KEYSPACE) {
            ks = parentNode.getNodeName();
        }
        CassandraContent addCont = new CassandraContent();
        addCont.setDataCenter(dcNode.getNodeName());
        if (!ks.isEmpty()) {
            addCont.setKeyspaceName(ks);
            addCont.setRepFactor(dcNode.getRepFactor());
            addCont.setRepStrategy(dcNode.getRepStrategy());
        }
        return verifyAndAddContent(this.cassScProps.getContentList(), addCont);
    }

    /**
     * Under a data-center node, the content gets that data center and the factor. Under the root
     * or the SimpleStrategy node it is keyspace-only. The strategy is copied in either case.
     */
    private boolean addKeyspaceNode(CassandraContentNode ksNode) {
        String dc = "";
        CassandraContentNode parentNode = (CassandraContentNode) ksNode.getParent();
        if (parentNode != null && parentNode.getNodeType() == CassandraContentNode.DATA_CENTER) {
            dc = parentNode.getNodeName();
        }
        CassandraContent addCont = new CassandraContent();
        addCont.setKeyspaceName(ksNode.getNodeName());
        if (!dc.isEmpty()) {
            addCont.setDataCenter(dc);
            addCont.setRepFactor(ksNode.getRepFactor());
        }
        addCont.setRepStrategy(ksNode.getRepStrategy());
        return verifyAndAddContent(this.cassScProps.getContentList(), addCont);
    }

    /**
     * Groups the browse contents by keyspace name, skipping contents with an empty keyspace; it
     * runs only once because a non-null map returns at once.
     */
    private void genKeySpaceMap() {
        if (ksContentList != null) {
            return;
        }
        ksContentList = new HashMap<>();
        if (cassandraContents == null) {
            return;
        }
        for (CassandraContent content : (List<CassandraContent>) (List) cassandraContents.getContentList()) {
            if (content.getKeyspaceName().isEmpty()) {
                continue;
            }
            Vector tio = ksContentList.get(content.getKeyspaceName());
            if (tio == null) {
                tio = new Vector();
                ksContentList.put(content.getKeyspaceName(), tio);
            }
            tio.add(content);
        }
    }

    /**
     * Groups the browse contents by data-center name, skipping contents with an empty data center;
     * like the keyspace map, it is built only once.
     */
    private void genDataCenterMap() {
        if (dCContentList != null) {
            return;
        }
        dCContentList = new HashMap<>();
        if (cassandraContents == null) {
            return;
        }
        for (CassandraContent content : (List<CassandraContent>) (List) cassandraContents.getContentList()) {
            if (content.getDataCenter().isEmpty()) {
                continue;
            }
            Vector tio = dCContentList.get(content.getDataCenter());
            if (tio == null) {
                tio = new Vector();
                dCContentList.put(content.getDataCenter(), tio);
            }
            tio.add(content);
        }
    }

    private void genSimpleStrategy() {
        if (simpleStrategyKS != null) {
            return;
        }
        simpleStrategyKS = new Vector<>();
        if (cassandraContents == null) {
            return;
        }
        for (CassandraContent content : (List<CassandraContent>) (List) cassandraContents.getContentList()) {
            // Only the fully qualified strategy name matches; a content holding the short name
            // "SimpleStrategy" is not collected.
            if (content.getRepStrategy().equals(SIMPLE_STRATEGY_FULL)) {
                simpleStrategyKS.add(content);
            }
        }
    }

    /**
     * Builds the user-facing description, for example "<cluster label> : c1, <keyspace label> : a,
     * <data center label> : dc1", leaving out any part that is empty.
     */
    private String cassandraContentString(CassandraContent cassandraContent) {
        String str = IdaStringBank.Cluster_Name.getI18n() + " : " + clusterName;
        if (!cassandraContent.getKeyspaceName().isEmpty()) {
            str += ", " + IdaStringBank.Keyspace.getI18n() + " : " + cassandraContent.getKeyspaceName();
        }
        if (!cassandraContent.getDataCenter().isEmpty()) {
            str += ", " + IdasStringBank.Data_Center.getI18n() + " : " + cassandraContent.getDataCenter();
        }
        return str;
    }

    private void showCassandraConflictError(CassandraContent confiltContent, CassandraContent cassandraContent) {
        // The message describes only the content being added, not the existing entry it clashed
        // with.
        String msg = MessageFormat.format(IdaStringBank.Cassandra_Content_Confilict.getI18n(), cassandraContentString(cassandraContent));
        Utilities.showErrorMessage(msg);
    }

    /**
     * Four content forms are possible: whole cluster (both fields empty), data-center-only,
     * keyspace-only, and keyspace with data center. An existing whole-cluster entry blocks any
     * addition. The whole cluster can be added only to an empty list. The rest of the checks make
     * sure no pair of entries covers the same keyspace in the same data center. On success the
     * parent panel is told first, then the content is appended to the subclient's list, so later
     * nodes in the same OK pass are checked against it.
     */
    private boolean verifyAndAddContent(List<CassandraContent> subClientContents, CassandraContent addContent) {
        //check if it`s conflicts with clusterName.
        for (CassandraContent scContent : subClientContents) {
            if (scContent.getKeyspaceName().isEmpty() && scContent.getDataCenter().isEmpty()) {
                showCassandraConflictError(scContent, addContent);
                return false;
            }
        }
        //Adding the whole cluster
        if (addContent.getKeyspaceName().isEmpty() && addContent.getDataCenter().isEmpty()) {
            // Any existing entry of another form already covers part of the cluster, so adding the
            // whole cluster conflicts.
            if (subClientContents.size() > 0) {
                showCassandraConflictError(subClientContents.get(0), addContent);
                return false;
            }
        } else if (addContent.getKeyspaceName().isEmpty()) {
            //check if it`s conflict with dataCeter
            for (CassandraContent scContent : subClientContents) {
                if (scContent.getDataCenter().equals(addContent.getDataCenter())) {
                    showCassandraConflictError(scContent, addContent);
                    return false;
                }
            }
            //check if it`s conflict with keyspace
            for (Object obj : getdCContentList().get(addContent.getDataCenter())) {
                CassandraContent dcContent = (CassandraContent) obj;
                for (CassandraContent scContent : subClientContents) {
                    if (scContent.getKeyspaceName().equals(dcContent.getKeyspaceName())
                            && (scContent.getDataCenter().isEmpty()
                            || scContent.getDataCenter().equals(addContent.getDataCenter()))) {
                        showCassandraConflictError(scContent, addContent);
                        return false;
                    }
                }
            }
        } else if (addContent.getDataCenter().isEmpty()) {
            //check if it`s conflict with KeySpace
            for (CassandraContent scContent : subClientContents) {
                if (scContent.getKeyspaceName().equals(addContent.getKeyspaceName())) {
                    showCassandraConflictError(scContent, addContent);
                    return false;
                }
            }
            //check if it`s conflict with data center
            for (Object obj : getKsContentList().get(addContent.getKeyspaceName())) {
                CassandraContent ksContent = (CassandraContent) obj;
                for (CassandraContent scContent : subClientContents) {
                    if (scContent.getDataCenter().equals(ksContent.getDataCenter())
                            && (scContent.getKeyspaceName().isEmpty()
                            || scContent.getKeyspaceName().equals(addContent.getKeyspaceName()))) {
                        showCassandraConflictError(scContent, addContent);
                        return false;
                    }
                }
            }
        } else {
            //check keyspace and data center
            for (CassandraContent scContent : subClientContents) {
                // A keyspace/data-center pair conflicts with keyspace-only of the same keyspace,
                // data-center-only of the same data center, or the exact same pair.
                if ((scContent.getKeyspaceName().equals(addContent.getKeyspaceName())
                        && scContent.getDataCenter().isEmpty())
                        || (scContent.getDataCenter().equals(addContent.getDataCenter())
                        && scContent.getKeyspaceName().isEmpty())
                        || (scContent.getKeyspaceName().equals(addContent.getKeyspaceName())
                        && scContent.getDataCenter().equals(addContent.getDataCenter()))) {
                    showCassandraConflictError(scContent, addContent);
                    return false;
                }
            }
        }
        parentPanel.addNewContent(addContent);
        subClientContents.add(addContent);
        return true;
    }

    /**
     * Combo renderer that puts an icon next to each view label, matching the icons the tree uses
     * for data centers and keyspaces.
     */
    private class CobmoBoxRendered extends DefaultListCellRenderer {

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            this.setText(value.toString());
            if (value.toString().equals(VIEW_BY_DATACENTER)) {
                this.setIcon(ImageManager.getInstance().getIcon("unix_cluster_client"));
            } else if (value.toString().equals(VIEW_BY_KEYSPACE)) {
                this.setIcon(ImageManager.getInstance().getIcon("sqlInstanceIcon"));
            }
            return this;
        }

    }

    /**
     * Tree node holding a name, a type, and the replication strategy and factor. It also acts as
     * the comparator for sorting its own children: the SimpleStrategy node goes last, nodes with
     * children go before leaves, and the rest sort by name ignoring case. For example, dc2 with
     * children, a SimpleStrategy node and a leaf dc1 sort as dc2, dc1, SimpleStrategy.
     */
    private class CassandraContentNode extends DefaultMutableTreeNode implements Comparator<CassandraContentNode> {

        private String repStrategy;
        private int repFactor;
        private String nodeName;
        private int nodeType;
        private boolean showDetail = false;
        /**
         * Type codes that addContentNode and the tree renderer use to tell nodes apart.
         */
        public static final int DATA_CENTER = 0;
        public static final int KEYSPACE = 1;
        public static final int SIMPLE_STRATEGY = 2;
        public static final int CLUSTER = 3;

        public CassandraContentNode(String data, int nodeType, boolean showDetail) {
            super(data);
            // The name is fixed at construction from the user object; changing the user object
            // later does not change nodeName or the displayed text.
            this.nodeName = this.userObject.toString();
            this.nodeType = nodeType;
            this.showDetail = showDetail;
        }

        @Override
        public String toString() {
            // With details on, the text reads "name (strategy, factor)"; a strategy that was never
            // set prints as "null".
            if (showDetail) {
                return nodeName + " (" + getRepStrategy() + ", " + getRepFactor() + ")";
            } else {
                return nodeName;
            }
        }

        public String getRepStrategy() {
            return repStrategy;
        }

        public void setRepStrategy(String repStrategy) {
            this.repStrategy = repStrategy;
        }

        public int getRepFactor() {
            return repFactor;
        }

        public void setRepFactor(int repFactor) {
            this.repFactor = repFactor;
        }

        public int getNodeType() {
            return nodeType;
        }

        @Override
        public int compare(CassandraContentNode o1, CassandraContentNode o2) {
            int o1c = o1.getChildCount();
            int o2c = o2.getChildCount();
            if (o1.getNodeType() == SIMPLE_STRATEGY) {
                return 1;
            }
            if (o2.getNodeType() == SIMPLE_STRATEGY) {
                return -1;
            }
            if ((o1c > 0 && o2c > 0) || (o1c == 0 && o2c == 0)) {
                return o1.nodeName.compareToIgnoreCase(o2.nodeName);
            } else if (o1c > 0) {
                return -1;
            }
            return 1;
        }

        public void sort() {
            ArrayList<CassandraClientBrowseDialog.CassandraContentNode> newChild = new ArrayList<>();
            // Always takes index 0, because removeFromParent shifts the remaining children down;
            // each child is sorted recursively before it is detached.
            while (this.getChildCount() != 0) {
                CassandraContentNode tmp = (CassandraContentNode) this.getChildAt(0);
                tmp.sort();
                tmp.removeFromParent();
                newChild.add(tmp);
            }
            Collections.sort(newChild, this);
            for (CassandraClientBrowseDialog.CassandraContentNode tmp : newChild) {
                this.add(tmp);
            }
        }

        public String getNodeName() {
            return nodeName;
        }

        public void setShowDetail(boolean showDetail) {
            this.showDetail = showDetail;
        }

    }

    /**
     * Uses each node's toString as its text, so detail nodes show strategy and factor, and picks
     * an icon by node type.
     */
    private class CassandraTreeCellRenderer extends DefaultTreeCellRenderer {

        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            JLabel renderer = (JLabel) super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
            renderer.setText(value.toString());
            if (value instanceof CassandraContentNode) {
                CassandraContentNode cassandraNode = (CassandraContentNode) value;
                int nodeType = cassandraNode.getNodeType();
                if (nodeType == CassandraContentNode.DATA_CENTER) {
                    renderer.setIcon(ImageManager.getInstance().getIcon("unix_cluster_client"));
                } else if (nodeType == CassandraContentNode.KEYSPACE) {
                    renderer.setIcon(ImageManager.getInstance().getIcon("sqlInstanceIcon"));
                } else if (nodeType == CassandraContentNode.SIMPLE_STRATEGY) {
                    renderer.setIcon(ImageManager.getInstance().getIcon("bookMarkIcon12"));
                } else if (nodeType == CassandraContentNode.CLUSTER) {
                    renderer.setIcon(ImageManager.getInstance().getIcon("cassandra_instance"));
                }
            }
            return renderer;
        }
    }

    /**
     * Null until the browse completes; verifyAndAddContent reads it only after nodes were built
     * from the loaded data.
     */
    private HashMap<String, Vector> getdCContentList() {
        return dCContentList;
    }

    private HashMap<String, Vector> getKsContentList() {
        return ksContentList;
    }

}
