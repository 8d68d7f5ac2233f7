/*
 * A modal Swing dialog that lets the user browse a client, several clients or the CommServe
 * through a JBrowseExplorer tree and hand the chosen paths back to the BrowsePath owner it was
 * opened from. Each constructor copies the browse options into fields, builds a root node and then
 * either calls init or builds the same layout inline; the root node and explorer load the tree
 * while the dialog only reacts to selection and buttons. actionPerformed sends OK, Add, Close and
 * New Folder presses to their handlers; OK and Add turn the selection into path objects and push
 * them to the owner through setSrcPaths, where addStrings filters out repeats. New Folder sends a
 * create-directory request and then loops until update, called by the network layer as an
 * observer, sets responseReceived. modelChanged shows or hides the nested PagingPanel when the
 * table model is paged, and dispose releases the root node, queued network commands and the
 * explorer.
 */
package telnerex.client.clientbrowse;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.client.ClientStringBank;
import telnerex.components.ADPath;
import telnerex.components.BackedupDataElement;
import telnerex.components.JBrowseExplorer;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.cte.common.ui.BrowsePath;
import telnerex.cte.common.ui.NetBrowsePath;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.databrowse.DataBrowserDialog;
import telnerex.databrowse.PagedBrowseNode;
import telnerex.dialog.BrowsePathList;
import telnerex.dialog.ChangeBackupAccountDialog;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.XMLBrowseString;
import telnerex.ida.sharepointV2.SharePointV2DocPath;
import telnerex.ida.xChange.XmbFullPath;
import telnerex.ida.xChange.mailbox.XmbArchiverApplicationNode;
import telnerex.msgs.App.BrowseLevelInGUI;
import telnerex.msgs.App.MachineBrowseItem;
import telnerex.msgs.App.MachineBrowseReq;
import telnerex.msgs.App.MachineBrowseResp;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.EVGui.SharePointItem;
import telnerex.msgs.TMMsg.SharePointMetaDataType;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.net.XMLServerObject;
import telnerex.oldschedule.ida.xChange.mailbox.restore.XmbRestoreOptionPanel;
import telnerex.schedule.restore.RestoreDestinationPanel;
import telnerex.schedule.restore.RestoreTaskUtil;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.CommNetTreeRootNode;
import telnerex.treenode.DummyDirNode;
import telnerex.treenode.SubClientNode;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.table.TableModel;
import javax.swing.tree.TreePath;

public class ClientBrowseDialog extends PDialog implements ObserverEx, ActionListener {

    /**
     * When false, setSrcPaths drops any path whose text is already in addStrings, so pressing Add
     * twice on the same node passes it to the owner only once; setRepeatAddedPaths switches this
     * off.
     */
    private boolean repeatAddedPaths = false;
    /**
     * Backslash until a root node supplies its own separator, either in setOptions or right after
     * a CommServerRootNode is built; newFolderButtonActionPerformed joins the folder name to the
     * selected path with its first character.
     */
    protected String separator = "\\";
    JBrowseExplorer explorer = null;
    String selectedPath = null; // Selected path
    /**
     * Written by update on the network side and polled by the wait loop in
     * newFolderButtonActionPerformed; volatile so the loop sees the write made by the other
     * thread.
     */
    protected volatile boolean responseReceived = false;
    /**
     * Every path already handed to the owner across Add presses, compared by toString; null until
     * the first setSrcPaths call and set back to null by clearup.
     */
    Vector addStrings = null;
    /**
     * The owner that receives results; its runtime type decides the delivery: BrowsePathList gets
     * nodes, ExBrowseString gets the whole vector, XMLBrowseString also gets the SharePoint map,
     * and any other type gets one setSrcPath call per path.
     */
    BrowsePath parent = null;
    /**
     * When false, setSelectedPath disables the OK button while the explorer's selected node is a
     * FileNode.
     */
    boolean isFileNodeSelectionAllowed = true;

    /**
     * Root of the shown tree: a ClientRootNode, the ClientsRootNode passed in, or a
     * CommServerRootNode, depending on the constructor; set to null by clearup.
     */
    CommNetTreeRootNode rootNode = null;
    SoftBevelBorder bevelBorder = new SoftBevelBorder(BevelBorder.LOWERED);

    /**
     * appId through m_drivesOnly are copied from constructor arguments and handed to a
     * ClientRootNode or ClientsRootNode by init and setOptions; appId also picks how StringPath
     * parses paths and which layout branches init takes.
     */
    int appId = 0;
    int option = 0;
    int instanceId = 0;
    int backupSetId = 0;
    int refTime = 0;
    boolean folderOnly = false;
    /**
     * Set only by the NetBrowsePath constructor; passed to createDirectory when a folder is made
     * under a CommServerRootNode.
     */
    int fieldOption = 0;
    boolean m_drivesOnly = false;
    boolean m_isMultipleSelection = false;
    /**
     * May be null; when present and isExDbMining is true, paths are built as XmbFullPath instead
     * of StringPath, and a non-null locationOnScreen moves the dialog in init.
     */
    private BrowseInformation browseInformation;
    /**
     * Row 0 of JPanel1, spanning five columns; modelChanged adds pagingPanel here when the table
     * is paged and removes it otherwise.
     */
    private JPanel pagePanelContainer_ = new JPanel();
    private XmbArchiverApplicationNode.MailboxRecord selectedMailbox;
    /**
     * True only when the BrowseInformation constructor sees browse level CONTENT; together with a
     * Linux or Mac client and a file system app it adds the well-known folder nodes.
     */
    public boolean browseIniatiatedFromContentPanel = false;
    protected IContext context;
    /**
     * When set, OK also passes the explorer's single selected node to it as a BackedupDataElement
     * together with the root node.
     */
    private DataBrowserDialog.ResultConsumer resultConsumer;
    private SubClientNode subclientNode;


    /**
     * Button bar: row 0 holds the paging container, row 1 has stretching fillers in columns 0 and
     * 5 around the buttons in columns 2 and 3, plus column 4 once enableWriteMode runs.
     */
    JPanel JPanel1 = new JPanel();
    JSLabel JLabel1 = new JSLabel(ClientStringBank.Current_selected_path7.getI18n());
    JSLabel srcPathLabel = new JSLabel();
    /**
     * actionPerformed matches these buttons by identity; only one of JButton1 and JButton2 is
     * placed, by addMode, and JButton4 is placed only by enableWriteMode.
     */
    JButton JButton1 = new JButton(StringBank.OK.getI18n());
    JButton JButton2 = new JButton(StringBank.ADD.getI18n());
    JButton JButton3 = new JButton(StringBank.CLOSE.getI18n());
    JButton JButton4 = new JButton(ClientStringBank.New_Folder666.getI18n());
    /**
     * Credentials entered in the account dialog on the non-CommServe New Folder path; update sets
     * both to null when the server reports a failed folder creation, so the next attempt asks
     * again.
     */
    private String userName;
    private String userPassword;

    PagingPanel pagingPanel = new PagingPanel();

    /**
     * Only calls the base constructor: explorer, rootNode and the layout stay null or empty, so a
     * subclass must build them before the dialog is used.
     */
    protected ClientBrowseDialog(IContext context) {
        super(context);
    }

    public ClientBrowseDialog(boolean addMode, BrowsePath local, ClientNode clientNode, int refTime, int mask,
                              int instanceId, int iDataAgentInstanceID, String title, boolean folderOnly, int appTypeId) {
        this(addMode, local, clientNode, refTime, mask, instanceId, iDataAgentInstanceID, title, folderOnly, appTypeId, false);
        this.context = clientNode.getContext();
    }

    public ClientBrowseDialog(boolean addMode, BrowsePath local, ClientNode clientNode, int refTime, int mask,
                              int instanceId, int iDataAgentInstanceID, String title, boolean folderOnly, int appTypeId,
                              boolean backupDataOnly) {
        this(addMode, local, clientNode, refTime, mask, instanceId, iDataAgentInstanceID, title, folderOnly, appTypeId, backupDataOnly, false);
        this.context = clientNode.getContext();
    }

    /**
     * clientNode is dereferenced in the base constructor call, so it must not be null. A NetWare
     * client browsed from a NetBrowseString owner gets a root node carrying the owner's user name
     * and password; any other client gets a plain ClientRootNode for the app type.
     */
    public ClientBrowseDialog(boolean addMode, BrowsePath local, ClientNode clientNode, int refTime, int mask,
                              int instanceId, int iDataAgentInstanceID, String title, boolean folderOnly, int appTypeId,
                              boolean backupDataOnly, boolean m_isMultipleSelection) {
        super(clientNode.getContext());
        this.context = clientNode.getContext();
        setTitle(title);
        parent = local;
        appId = appTypeId;
        option = mask;
        this.instanceId = instanceId;
        backupSetId = iDataAgentInstanceID;
        this.folderOnly = folderOnly;
        this.refTime = refTime;
        m_drivesOnly = backupDataOnly;
        this.context = clientNode.getContext();
        this.m_isMultipleSelection = m_isMultipleSelection;

        if (clientNode != null && GUIMessage.isNetwareOS(clientNode.getId())
                && parent instanceof NetBrowseString) {
            rootNode = new ClientRootNode(clientNode, appTypeId,
                    ((NetBrowseString) parent).getUserName(),
                    ((NetBrowseString) parent).getUserPassword());
        } else {
            rootNode = new ClientRootNode(clientNode, appTypeId);
        }

        init(addMode);
    }

    /**
     * Subclient browse: appId and option take the fixed values 1 and 1025, selection is always
     * multiple and the New Folder button is hidden; the root node is built from the subclient's
     * client id with the given BrowseInformation and credentials.
     */
    public ClientBrowseDialog(IContext context, BrowsePath local, ClientNode clientNode, SubClientNode subClient, String title, boolean addMode, BrowseInformation browseInformation, String userName, String password) {
        super(context);
        this.context = context;
        setTitle(title);
        parent = local;
        appId = 1;
        option = 1025;
        instanceId = subClient.getInstanceId();
        backupSetId = subClient.getBackupSetId();
        subclientNode = subClient;
        folderOnly = false;
        refTime = 0;
        m_drivesOnly = false;
        setNewFolderButtonVisible(false);
        m_isMultipleSelection = true;
        this.browseInformation = browseInformation;
        rootNode = new ClientRootNode(clientNode, subClient.getClientId(), appId, false, this.browseInformation, userName, password);
        init(addMode);
    }

    /**
     * Same as the main constructor except that a fresh BrowseInformation records the screen
     * location, which init then shifts and uses to place the dialog.
     */
    public ClientBrowseDialog(boolean addMode, BrowsePath local, ClientNode clientNode, int refTime, int mask,
                              int instanceId, int iDataAgentInstanceID, String title, boolean folderOnly, int appTypeId,
                              boolean backupDataOnly, boolean m_isMultipleSelection, Point location) {
        super(clientNode.getContext());
        this.browseInformation = new BrowseInformation();
        this.browseInformation.locationOnScreen = location;
        this.context = clientNode.getContext();
        setTitle(title);
        parent = local;
        appId = appTypeId;
        option = mask;
        this.instanceId = instanceId;
        backupSetId = iDataAgentInstanceID;
        this.folderOnly = folderOnly;
        this.refTime = refTime;
        m_drivesOnly = backupDataOnly;
        this.context = clientNode.getContext();
        this.m_isMultipleSelection = m_isMultipleSelection;

        if (clientNode != null && GUIMessage.isNetwareOS(clientNode.getId())
                && parent instanceof NetBrowseString) {
            rootNode = new ClientRootNode(clientNode, appTypeId,
                    ((NetBrowseString) parent).getUserName(),
                    ((NetBrowseString) parent).getUserPassword());
        } else {
            rootNode = new ClientRootNode(clientNode, appTypeId);
        }

        init(addMode);
    }

    /**
     * Physical disk browse: the root node is built with the flags false and true, then each disk
     * returned by getPhysicalDisks becomes a DummyDirNode child before init runs, so the first
     * tree load already contains them.
     */
    public ClientBrowseDialog(boolean addMode, BrowsePath local, ClientNode clientNode, int refTime, int mask,
                              int instanceId, int iDataAgentInstanceID, String title, boolean folderOnly, int appTypeId,
                              boolean backupDataOnly, boolean m_isMultipleSelection, boolean isAgentHPUnixOrSolaris) {
        super(clientNode.getContext());
        this.context = clientNode.getContext();
        setTitle(title);
        parent = local;
        appId = appTypeId;
        option = mask;
        this.instanceId = instanceId;
        backupSetId = iDataAgentInstanceID;
        this.folderOnly = folderOnly;
        this.refTime = refTime;
        m_drivesOnly = backupDataOnly;
        this.context = clientNode.getContext();
        this.m_isMultipleSelection = m_isMultipleSelection;

        rootNode = new ClientRootNode(clientNode, appTypeId, false, true);

        List<MachineBrowseItem> disks = getPhysicalDisks(getContext(), clientNode.getId());
        if (disks != null && (disks.size() > 0)) {
            // Plain String comparison, so names sort by character: "disk10" comes before "disk2".
            disks.sort((d1, d2) -> d1.getName().compareTo(d2.getName()));

            for (MachineBrowseItem disk : disks) {
                DummyDirNode diskNode = new DummyDirNode(getContext(), disk.getName(), disk.getFileSize(), StringBank.DRIVE.getI18n(), 0, false, false) {
                    /** Returns SourcePath for selected node **/
                    @Override
                    public String getSourcePath() {
                        // The disk's source path is getSeparator() followed by its trimmed display
                        // name, with no drive letter or colon.
                        return (getSeparator() + toString().trim());
                    }
                };
                rootNode.addTreeNodeChildOnly(diskNode);
            }
        }

        init(addMode);
    }

    /**
     * browseInformation is dereferenced at once, so it must not be null here.
     */
    public ClientBrowseDialog(boolean addMode, BrowsePath local, ClientNode clientNode, int refTime, int mask,
                              int instanceId, int iDataAgentInstanceID, String title, boolean folderOnly, int appTypeId,
                              boolean backupDataOnly, boolean m_isMultipleSelection,
                              BrowseInformation browseInformation) {

        super(clientNode.getContext());
        this.context = clientNode.getContext();
        setTitle(title);
        parent = local;
        appId = appTypeId;
        option = mask;
        this.instanceId = instanceId;
        backupSetId = iDataAgentInstanceID;
        this.folderOnly = folderOnly;
        this.refTime = refTime;
        m_drivesOnly = backupDataOnly;
        this.context = clientNode.getContext();
        this.m_isMultipleSelection = m_isMultipleSelection;
        browseIniatiatedFromContentPanel = browseInformation.getBrowseLevelInGUI() == BrowseLevelInGUI.CONTENT;
        this.browseInformation = browseInformation;

        if (clientNode != null && GUIMessage.isNetwareOS(clientNode.getId())
                && parent instanceof NetBrowseString) {
            rootNode = new ClientRootNode(clientNode, appTypeId,
                    ((NetBrowseString) parent).getUserName(),
                    ((NetBrowseString) parent).getUserPassword());
        } else {
            rootNode = new ClientRootNode(clientNode, appId, false, browseInformation);
            if (GUIMessage.isSharePointServer(this.appId)) {
                // A version of -1 means the client node has not read it yet; loadChildren runs
                // first so the value copied into the root node is filled in.
                if (clientNode.getSharePointVersion() == -1) {
                    clientNode.loadChildren();
                }
                ((ClientRootNode) rootNode).setSharePointAgentVersion(clientNode.getSharePointVersion());
            }
            // Eleven placeholder folder nodes are added in a fixed order for Linux and Mac file
            // system browses started from the content panel; addButtonActionPerformed strips the
            // leading separator from paths matching these names.
            if ((GUIMessage.isLinuxOS(clientNode.getOSType()) || GUIMessage.isMacOs(clientNode.getOSType()))
                    && GUIMessage.isFileSystemIDA(this.appId) && browseIniatiatedFromContentPanel) {
                DummyDirNode dropBox = new DummyDirNode(getContext(), StringBank.DROPBOX.getI18n(), 0, StringBank.FOLDER.getI18n(), 0, false, false);
                DummyDirNode oneDrive = new DummyDirNode(getContext(), StringBank.OneDrive.getI18n(), 0, StringBank.FOLDER.getI18n(), 0, false, false);
                DummyDirNode icloud = new DummyDirNode(getContext(), StringBank.iCloudDrive.getI18n(), 0, StringBank.FOLDER.getI18n(), 0, false, false);
                DummyDirNode googleDrive = new DummyDirNode(getContext(), StringBank.GoogleDrive.getI18n(), 0, StringBank.FOLDER.getI18n(), 0, false, false);
                DummyDirNode edgedrive = new DummyDirNode(getContext(), StringBank.EDGEDRIVE.getI18n(), 0, StringBank.FOLDER.getI18n(), 0, false, false);
                DummyDirNode home = new DummyDirNode(getContext(), StringBank.HOME.getI18n(), 0, StringBank.FOLDER.getI18n(), 0, false, false);
                DummyDirNode desktop = new DummyDirNode(getContext(), StringBank.DESKTOP.getI18n(), 0, StringBank.FOLDER.getI18n(), 0, false, false);
                DummyDirNode docs = new DummyDirNode(getContext(), StringBank.DOCUMENTS.getI18n(), 0, StringBank.FOLDER.getI18n(), 0, false, false);
                DummyDirNode music = new DummyDirNode(getContext(), StringBank.MUSIC.getI18n(), 0, StringBank.FOLDER.getI18n(), 0, false, false);
                DummyDirNode pics = new DummyDirNode(getContext(), StringBank.PICTURES.getI18n(), 0, StringBank.FOLDER.getI18n(), 0, false, false);
                DummyDirNode videos = new DummyDirNode(getContext(), StringBank.VIDEOS.getI18n(), 0, StringBank.FOLDER.getI18n(), 0, false, false);
                rootNode.addTreeNodeChildOnly(dropBox);
                rootNode.addTreeNodeChildOnly(oneDrive);
                rootNode.addTreeNodeChildOnly(icloud);
                rootNode.addTreeNodeChildOnly(googleDrive);
                rootNode.addTreeNodeChildOnly(edgedrive);
                rootNode.addTreeNodeChildOnly(home);
                rootNode.addTreeNodeChildOnly(desktop);
                rootNode.addTreeNodeChildOnly(docs);
                rootNode.addTreeNodeChildOnly(music);
                rootNode.addTreeNodeChildOnly(pics);
                rootNode.addTreeNodeChildOnly(videos);
            }
        }

        init(addMode);
    }

    public ClientBrowseDialog(boolean addMode, BrowsePath local, ClientNode clientNode,
                              int refTime, int mask, int instanceId, int iDataAgentInstanceID,
                              String title,
                              boolean folderOnly, int appTypeId,
                              boolean backupDataOnly, Dialog dialog) {

        this(addMode, local, clientNode, refTime, mask, instanceId, iDataAgentInstanceID, title, folderOnly, appTypeId, backupDataOnly, dialog, null);
    }

    /**
     * Restore browse with an owner dialog: if the owner is a restore option or destination panel,
     * its chosen target mailbox is given to the root node, otherwise null is.
     * m_isMultipleSelection is not set here, so init picks single selection.
     */
    public ClientBrowseDialog(boolean addMode, BrowsePath local, ClientNode clientNode,
                              int refTime, int mask, int instanceId, int iDataAgentInstanceID,
                              String title,
                              boolean folderOnly, int appTypeId,
                              boolean backupDataOnly, Dialog dialog, BrowseInformation browseInformation) {

        super(clientNode.getContext(), dialog);
        this.context = clientNode.getContext();
        setTitle(title);
        parent = local;
        this.appId = appTypeId;
        option = mask;
        this.instanceId = instanceId;
        backupSetId = iDataAgentInstanceID;
        this.folderOnly = folderOnly;
        this.refTime = refTime;
        m_drivesOnly = backupDataOnly;
        this.browseInformation = browseInformation;
        if (parent instanceof XmbRestoreOptionPanel) {
            selectedMailbox = ((XmbRestoreOptionPanel) parent).getSelectedTargetMailbox();
        } else if (parent instanceof RestoreDestinationPanel) {
            selectedMailbox = ((RestoreDestinationPanel) parent).getSelectedTargetMailbox();
        }

        rootNode = new ClientRootNode(clientNode, appTypeId, false, browseInformation, selectedMailbox);

        init(addMode);
    }

    /**
     * Like the previous constructor but the root node also gets the target client's id, so
     * targetClientNode must not be null.
     */
    public ClientBrowseDialog(boolean addMode, BrowsePath local, ClientNode clientNode,
                              int refTime, int mask, int instanceId, int iDataAgentInstanceID,
                              String title,
                              boolean folderOnly, int appTypeId,
                              boolean backupDataOnly, Dialog dialog, BrowseInformation browseInformation, ClientNode targetClientNode) {

        super(clientNode.getContext(), dialog);
        this.context = clientNode.getContext();
        setTitle(title);
        parent = local;
        this.appId = appTypeId;
        option = mask;
        this.instanceId = instanceId;
        backupSetId = iDataAgentInstanceID;
        this.folderOnly = folderOnly;
        this.refTime = refTime;
        m_drivesOnly = backupDataOnly;
        this.browseInformation = browseInformation;
        if (parent instanceof XmbRestoreOptionPanel) {
            selectedMailbox = ((XmbRestoreOptionPanel) parent).getSelectedTargetMailbox();
        } else if (parent instanceof RestoreDestinationPanel) {
            selectedMailbox = ((RestoreDestinationPanel) parent).getSelectedTargetMailbox();
        }

        rootNode = new ClientRootNode(clientNode, appTypeId, false, browseInformation, selectedMailbox, targetClientNode.getId());

        init(addMode);
    }

    /**
     * The BrowseInformation goes only to the root node and is not stored in the field, so
     * getSelectedStringPaths builds StringPath objects and init centres the dialog on the main
     * frame.
     */
    public ClientBrowseDialog(boolean addMode, BrowsePath local, ClientNode clientNode,
                              int refTime, int mask, int instanceId, int iDataAgentInstanceID,
                              String title,
                              boolean folderOnly, int appTypeId,
                              boolean backupDataOnly,
                              Dialog dialog,
                              BrowseInformation browseInformation,
                              final DataBrowserDialog.ResultConsumer consumer
    ) {
        super(clientNode.getContext(), dialog);
        this.context = clientNode.getContext();
        setTitle(title);
        parent = local;
        this.appId = appTypeId;
        option = mask;
        this.instanceId = instanceId;
        backupSetId = iDataAgentInstanceID;
        this.folderOnly = folderOnly;
        this.refTime = refTime;
        m_drivesOnly = backupDataOnly;
        rootNode = new ClientRootNode(clientNode, appTypeId, false, browseInformation, true);
        this.resultConsumer = consumer;

        init(addMode);
    }


    /**
     * Minimal form: not add mode, reference time, instance and backup set all 0, empty title,
     * files allowed.
     */
    public ClientBrowseDialog(BrowsePath local, ClientNode clientNode, int mask, int appTypeId
    ) {
        this(false, local, clientNode, 0, mask, 0, 0, "", false, appTypeId);
        this.context = clientNode.getContext();
    }

    public ClientBrowseDialog(boolean addMode, BrowsePath local, ClientNode clientNode, int refTime, int mask,
                              int iDataAgentInstanceID, String title,
                              boolean folderOnly, int appTypeId) {
        this(addMode, local, clientNode, refTime, mask, 0, iDataAgentInstanceID, title, folderOnly, appTypeId);
        this.context = clientNode.getContext();
    }

    public ClientBrowseDialog(boolean addMode, BrowsePath local, ClientsRootNode clientsRootNode,
                              int refTime, int mask, String title,
                              boolean folderOnly, int appTypeId,
                              boolean backupDataOnly) {
        this(addMode, local, clientsRootNode, refTime, mask, title, folderOnly, appTypeId, backupDataOnly, false);
    }

    /**
     * Multi-client browse: instanceId and backupSetId stay 0, and the supplied root node is used
     * directly, so dispose calls cleanup and nodeCleanup on it.
     */
    public ClientBrowseDialog(boolean addMode, BrowsePath local, ClientsRootNode clientsRootNode,
                              int refTime, int mask, String title,
                              boolean folderOnly, int appTypeId,
                              boolean backupDataOnly, boolean m_isMultipleSelection) {

        super(clientsRootNode.getContext());
        this.context = clientsRootNode.getContext();
        setTitle(title);
        parent = local;
        appId = appTypeId;
        option = mask;
        this.folderOnly = folderOnly;
        this.refTime = refTime;
        m_drivesOnly = backupDataOnly;
        this.m_isMultipleSelection = m_isMultipleSelection;
        rootNode = clientsRootNode;

        init(addMode);
    }

    public ClientBrowseDialog(IContext context, boolean addMode, BrowsePath local, IdNameItem hostClientId,
                              int refTime, int mask, int instanceId, int mediaAgentId,
                              String title,
                              boolean folderOnly, int appTypeId) {
        this(context, addMode, local, hostClientId, refTime, mask, instanceId, mediaAgentId, title, folderOnly, appTypeId, false);
    }

    /**
     * The root node is built first because appId is read back from it rather than taken as an
     * argument.
     */
    public ClientBrowseDialog(IContext context, boolean addMode, BrowsePath local, IdNameItem hostClientId,
                              int refTime, int mask, int instanceId, int mediaAgentId,
                              String title,
                              boolean folderOnly, int appTypeId,
                              boolean backupDataOnly) {
        super(context);
        this.context = context;
        setTitle(title);
        parent = local;
        rootNode = new ClientRootNode(getContext(), hostClientId);
        appId = ((ClientRootNode) rootNode).getAppTypeId();
        option = mask;
        this.instanceId = instanceId;
        backupSetId = mediaAgentId;
        this.folderOnly = folderOnly;
        this.refTime = refTime;
        m_drivesOnly = backupDataOnly;

        init(addMode);
    }

    /**
     * CommServe browse: builds its layout inline instead of calling init, so no setOptions,
     * selection mode, client authentication or saved screen location applies. A NetBrowseString
     * owner supplies user name and password plus the network browser root's name.
     */
    public ClientBrowseDialog(IContext context, boolean addMode, int newAppId, int mask,
                              String title,
                              boolean folderOnly, BrowsePath local) {
        super(context);
        this.context = context;
        parent = local;
        option = mask;
        this.folderOnly = folderOnly;

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSelectedPath(null);
        setTitle(title);
        setModal(true);
        getContentPane().setLayout(new BorderLayout());
        setVisible(false); // hide until completely constructed
        if (local instanceof NetBrowseString) {
            rootNode = new CommServerRootNode(context, newAppId, option,
                    folderOnly,
                    ((NetBrowseString) local).getUserName(),
                    ((NetBrowseString) local).getUserPassword(),
                    CommNetBrowserRootNode.instance(context).toString());
        } else {
            rootNode = new CommServerRootNode(context, newAppId, option, folderOnly);
        }
        // Read right after the root node exists so New Folder joins names with the server's
        // separator.
        separator = rootNode.getSeparator();
        explorer = new JBrowseExplorer(rootNode, this);

        getContentPane().add(BorderLayout.CENTER, explorer);
        getContentPane().add(BorderLayout.SOUTH, JPanel1);

        JButton1.addActionListener(this);
        JButton2.addActionListener(this);
        JButton3.addActionListener(this);
        JButton4.addActionListener(this);

        JPanel1.setLayout(new GridBagLayout());

        srcPathLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(2, 0, 0, 1),
                bevelBorder));
        getContentPane().add(BorderLayout.NORTH, srcPathLabel);
        JPanel1.add(pagePanelContainer_, new GridBagConstraints(0, 0, 5, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0));
        JPanel1.add(new JPanel(), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.EAST, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));

        // Only one of OK and Add is placed in column 2; the other button still has its listener
        // but is never shown.
        if (addMode) {
            JPanel1.add(JButton2, new GridBagConstraints(2, 1, 1, 1, 0.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.NONE,
                    new Insets(5, 0, 5, 20), 0, 0));
        } else {
            JPanel1.add(JButton1, new GridBagConstraints(2, 1, 1, 1, 0.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.NONE,
                    new Insets(5, 0, 5, 20), 0, 0));
        }

        JPanel1.add(JButton3, new GridBagConstraints(3, 1, 1, 1, 0.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(5, 0, 5, 20), 0, 0));
        JPanel1.add(new JPanel(), new GridBagConstraints(5, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));

        pack();
        setSize(new Dimension(765, 530));
        setLocationRelativeTo(BaseFrame.instance());
    }

    /**
     * Same inline layout as the previous constructor but owned by a dialog and centred on it;
     * separator is not refreshed here, so it stays a backslash.
     */
    public ClientBrowseDialog(IContext context, boolean addMode, int newAppId, int mask,
                              String title,
                              boolean folderOnly, BrowsePath local, Dialog dialog) {
        super(context, dialog);
        this.context = context;
        parent = local;
        option = mask;
        this.folderOnly = folderOnly;

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSelectedPath(null);
        setTitle(title);
        setModal(true);
        getContentPane().setLayout(new BorderLayout());
        setVisible(false); // hide until completely constructed
        if (local instanceof NetBrowseString) {
            rootNode = new CommServerRootNode(context, newAppId, option,
                    folderOnly,
                    ((NetBrowseString) local).getUserName(),
                    ((NetBrowseString) local).getUserPassword(),
                    CommNetBrowserRootNode.instance(context).toString());
        } else {
            rootNode = new CommServerRootNode(context, newAppId, option, folderOnly);
        }
        explorer = new JBrowseExplorer(rootNode, this);

        getContentPane().add(BorderLayout.CENTER, explorer);
        getContentPane().add(BorderLayout.SOUTH, JPanel1);

        JButton1.addActionListener(this);
        JButton2.addActionListener(this);
        JButton3.addActionListener(this);
        JButton4.addActionListener(this);

        JPanel1.setLayout(new GridBagLayout());

        srcPathLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(2, 0, 0, 1),
                bevelBorder));
        getContentPane().add(BorderLayout.NORTH, srcPathLabel);
        JPanel1.add(pagePanelContainer_, new GridBagConstraints(0, 0, 5, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0));
        JPanel1.add(new JPanel(), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.EAST, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));

        if (addMode) {
            JPanel1.add(JButton2, new GridBagConstraints(2, 1, 1, 1, 0.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.NONE,
                    new Insets(5, 0, 5, 20), 0, 0));
        } else {
            JPanel1.add(JButton1, new GridBagConstraints(2, 1, 1, 1, 0.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.NONE,
                    new Insets(5, 0, 5, 20), 0, 0));
        }

        JPanel1.add(JButton3, new GridBagConstraints(3, 1, 1, 1, 0.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(5, 0, 5, 20), 0, 0));
        JPanel1.add(new JPanel(), new GridBagConstraints(5, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));

        pack();
        setSize(new Dimension(765, 530));
        setLocationRelativeTo(dialog);

    }

    /**
     * NetBrowsePath browse with an explicit root name and field option; the root node receives
     * this dialog through setParentDialog, and fieldOption is kept for createDirectory.
     */
    public ClientBrowseDialog(IContext context, boolean addMode, int newAppId, int mask,
                              String title,
                              boolean folderOnly, NetBrowsePath local,
                              String rootName, int newFieldOption) {
        super(context);
        this.context = context;
        parent = local;
        option = mask;
        this.folderOnly = folderOnly;
        fieldOption = newFieldOption;

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSelectedPath(null);
        setTitle(title);
        setModal(true);
        getContentPane().setLayout(new BorderLayout());
        setVisible(false); // hide until completely constructed
        rootNode = new CommServerRootNode(context, newAppId, option, folderOnly, local.getUserName(),
                local.getUserPassword(), rootName, newFieldOption);
        ((CommServerRootNode) rootNode).setParentDialog(this);
        separator = rootNode.getSeparator();

        explorer = new JBrowseExplorer(rootNode, this);

        getContentPane().add(BorderLayout.CENTER, explorer);
        getContentPane().add(BorderLayout.SOUTH, JPanel1);

        JButton1.addActionListener(this);
        JButton2.addActionListener(this);
        JButton3.addActionListener(this);
        JButton4.addActionListener(this);

        JPanel1.setLayout(new GridBagLayout());

        srcPathLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(2, 0, 0, 1),
                bevelBorder));
        getContentPane().add(BorderLayout.NORTH, srcPathLabel);
        JPanel1.add(pagePanelContainer_, new GridBagConstraints(0, 0, 5, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0));
        JPanel1.add(new JPanel(), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.EAST, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));

        if (addMode) {
            JPanel1.add(JButton2, new GridBagConstraints(2, 1, 1, 1, 0.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.NONE,
                    new Insets(5, 0, 5, 20), 0, 0));
        } else {
            JPanel1.add(JButton1, new GridBagConstraints(2, 1, 1, 1, 0.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.NONE,
                    new Insets(5, 0, 5, 20), 0, 0));
        }

        JPanel1.add(JButton3, new GridBagConstraints(3, 1, 1, 1, 0.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(5, 0, 5, 20), 0, 0));
        JPanel1.add(new JPanel(), new GridBagConstraints(5, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));

        pack();
        setSize(new Dimension(765, 530));
        setLocationRelativeTo(BaseFrame.instance());
    }

    /**
     * Must be called after explorer exists, since it passes straight through to it.
     */
    public void setSelectionMode(int mode) {
        explorer.setSelectionMode(mode);
    }

    /**
     * Called by the subclient constructor before init, which is why the null check is there even
     * though the button is built with the field.
     */
    public void setNewFolderButtonVisible(boolean visible) {
        if (JButton4 != null)
            JButton4.setVisible(visible);
    }

    /**
     * Runs on the shared thread pool: sets the busy cursor, pushes the options to a client root
     * node, refreshes separator from the root node, resets the cursor and repaints the explorer.
     * Because it is asynchronous, code right after the call may still see the old separator.
     */
    private void setOptions() {
        ThreadPoolManager.runJobInSharedInstance(new Runnable() {
            @Override
            public void run() {
                ClientBrowseDialog.this.setBusyCursor();
                if (rootNode instanceof ClientRootNode) {
                    ((ClientRootNode) rootNode).setOptions(option, instanceId,
                            backupSetId, refTime, folderOnly, m_drivesOnly);
                } else if (rootNode instanceof ClientsRootNode) {
                    ((ClientsRootNode) rootNode).setOptions(option, instanceId,
                            backupSetId, refTime, folderOnly, m_drivesOnly);
                }
                separator = rootNode.getSeparator();
                resetCursor();
                if (explorer != null) explorer.outRepaint();
            }
        });

    }

    /**
     * Shared setup for most constructors, so rootNode and the option fields must be set before it
     * is called. The order is: close and modality settings, options, explorer, content layout,
     * button listeners, button bar, selection mode, authentication flag, size, then location.
     */
    protected void init(boolean addMode) {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSelectedPath(null);

        setModal(true);
        getContentPane().setLayout(new BorderLayout());
        setVisible(false); // hide until completely constructed

        // the explorer loads the root at once on a thread of its own: with these options, not the node's defaults
        if (rootNode instanceof ClientRootNode)
            ((ClientRootNode) rootNode).setOptions(option, instanceId, backupSetId, refTime, folderOnly, m_drivesOnly, false);
        setOptions();

        explorer = new JBrowseExplorer(rootNode, this);
        // Public folder app types hide the explorer's right panel, leaving only the tree visible.
        if (GUIMessage.isXPublicFolderAppType(appId)) explorer.getRightComponent().setVisible(false);
        // For appId 91 only the tree component is placed in the centre, so no table is shown.
        if (appId == 91) {
            getContentPane().add(BorderLayout.CENTER, explorer.getTree());
        } else {
            getContentPane().add(BorderLayout.CENTER, explorer);
        }
        getContentPane().add(BorderLayout.SOUTH, JPanel1);

        JButton1.addActionListener(this);
        JButton2.addActionListener(this);
        JButton3.addActionListener(this);
        JButton4.addActionListener(this);

        JPanel1.setLayout(new GridBagLayout());

        srcPathLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(2, 0, 0, 1),
                bevelBorder));
        // For appId 606 the current-path label is left out of the layout, though setSelectedPath
        // still updates its text.
        if (appId != 606)
            getContentPane().add(BorderLayout.NORTH, srcPathLabel);
        JPanel1.add(pagePanelContainer_, new GridBagConstraints(0, 0, 5, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0));
        JPanel1.add(new JPanel(), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.EAST, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));

        if (addMode) {
            JPanel1.add(JButton2, new GridBagConstraints(2, 1, 1, 1, 0.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.NONE,
                    new Insets(5, 0, 5, 20), 0, 0));
        } else {
            JPanel1.add(JButton1, new GridBagConstraints(2, 1, 1, 1, 0.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.NONE,
                    new Insets(5, 0, 5, 20), 0, 0));
        }

        // Must follow the explorer's construction because setSelectionMode passes the mode on to
        // it.
        if (m_isMultipleSelection) {
            setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        } else {
            setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }
        JPanel1.add(JButton3, new GridBagConstraints(3, 1, 1, 1, 0.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(5, 0, 5, 20), 0, 0));
        JPanel1.add(new JPanel(), new GridBagConstraints(5, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));
        // A locked client node makes the base dialog require client authentication; other root
        // node types never do.
        setNeedClientAuthentication(rootNode instanceof ClientRootNode &&
                ((ClientRootNode) rootNode).getClientNode().isLocked());
        pack();
        setSize(new Dimension(765, 530));
        // The saved Point is shifted in place, 30 pixels down and 250 to the left when x is above
        // 250: (400, 100) becomes (150, 130) while (200, 100) becomes (200, 130);
        // Utilities.computePopupLocation then sets the final position.
        if (browseInformation != null && browseInformation.locationOnScreen != null) {
            Point location = browseInformation.locationOnScreen;
            if (location != null) {
                location.y += 30;
                if (location.x > 250) {
                    location.x -= 250;
                }
                setLocation(Utilities.computePopupLocation(this, location.x, location.y));
            } else {
                setLocationRelativeTo(BaseFrame.instance());
            }
        } else {
            setLocationRelativeTo(BaseFrame.instance());
        }
    }

    public JBrowseExplorer getExplorer() {
        return explorer;
    }

    /**
     * Places the New Folder button in column 4, between Close and the trailing filler; call after
     * construction, before the dialog is shown.
     */
    public void enableWriteMode() {
        JPanel1.add(JButton4, new GridBagConstraints(4, 1, 1, 1, 0.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(5, 0, 5, 20), 0, 0));
    }

    /**
     * Runs the HSM FAT check first, then delivers the selection to the owner, then to
     * resultConsumer, then disposes. Any exception while delivering shows its message and leaves
     * the dialog open.
     */
    @Override
    public void okButtonActionPerformed(ActionEvent e) {
        Vector selectedPaths = null;
        CommNetTreeNode baseNode = explorer.getRootNode();
        if (baseNode != null && baseNode instanceof ClientRootNode &&
                GUIMessage.isHSMFs(((ClientRootNode) baseNode).getAppTypeId())) {
            if (!checkForFileSystemType()) {
                Utilities.showErrorMessage(ClientStringBank.dialog_RestoreSrcBrowseDialog_key14.getI18n());
                return;
            }
        }

        try {
            // A BrowsePathList owner receives the selected tree nodes themselves; every other
            // owner receives parsed path objects through setSrcPaths.
            if (parent instanceof BrowsePathList) {
                selectedPaths = explorer.getSelectedNodes();
                ((BrowsePathList) parent).setBrowsePaths(selectedPaths);
            } else {
                selectedPaths = getSelectedStringPaths();
                setSrcPaths(selectedPaths);
                if (GUIMessage.isSharePointServer(appId) &&
                        parent instanceof XMLBrowseString) {
                    HashMap xmlPaths = getXMLPaths(selectedPaths);
                    ((XMLBrowseString) parent).setXMLPaths(xmlPaths);

                    if (parent instanceof RestoreDestinationPanel) {
                        RestoreDestinationPanel rdp = (RestoreDestinationPanel) parent;
                        if (RestoreTaskUtil.isSharepointDoc(rdp.getTaskEntity(), context)) {

                            // Only the first selection is inspected. When its SharePoint item's
                            // content path is longer than 9 characters and the part from index 9
                            // on lacks "http:", the current destination text is saved in
                            // destPathForSP and the field is replaced by the item's full path.
                            if (selectedPaths.get(0) instanceof SharePointV2DocPath) {
                                SharePointItem spObj = (SharePointItem) xmlPaths.get(((SharePointV2DocPath) selectedPaths.get(0)).toString());
                                if (spObj != null && spObj.getContentPath().length() > 9
                                        && spObj.getContentPath().substring(9) != null
                                        && !spObj.getContentPath().substring(9).contains("http:")) {
                                    rdp.destPathForSP = rdp.destPathField.getText();
                                    rdp.destPathField.setText(spObj.getFullPath());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Utilities.showErrorMessage(ex.getMessage());
            return;
        }
        // Only explorer.getSelectedNode is delivered here, so even with several nodes selected the
        // consumer gets a one-element array.
        if (resultConsumer != null) {
            BackedupDataElement[] result = new BackedupDataElement[1];
            BackedupDataElement backedupDataElement = new BackedupDataElement(explorer.getSelectedNode().getSourcePath());
            backedupDataElement.setDisplayPath(explorer.getSelectedNode().getDisplaySourcePath());
            result[0] = backedupDataElement;
            resultConsumer.setSelectedPaths(result);
            resultConsumer.setBrowseContext(rootNode);
        }
        this.dispose();
    }

    /**
     * Null entries from the explorer are skipped, so the result can be shorter than the selection;
     * each entry is parsed as an XmbFullPath for Exchange database mining and as a StringPath for
     * appId otherwise.
     */
    private Vector getSelectedStringPaths() {
        Vector selectedPaths = explorer.getSelectedStringPaths();
        Vector stringPaths = new Vector();
        String path;
        for (int i = 0; i < selectedPaths.size(); i++) {
            if (selectedPaths.elementAt(i) != null) {
                path = selectedPaths.elementAt(i).toString();
                stringPaths.add(browseInformation != null && browseInformation.isExDbMining() ?
                        new XmbFullPath(path) : StringPath.getStringPath(appId, path, false));
            }
        }
        return stringPaths;
    }

    private HashMap getXMLPaths(Vector selectedPath) {
        return explorer.getXMLPaths(selectedPath, appId);
    }

    /**
     * Returns false as soon as a selected DriveNode or DirNode reports a FAT version, and true
     * otherwise, including when nothing is selected.
     */
    boolean checkForFileSystemType() {
        Vector selectedNodes = explorer.getSelectedNodes();
        CommNetTreeNode selectedNode = null;
        boolean fatFSFlag = false;
        for (int i = 0; i < selectedNodes.size(); i++) {
            selectedNode = (CommNetTreeNode) selectedNodes.get(i);
            if (selectedNode != null && selectedNode instanceof DriveNode) {
                fatFSFlag = GUIMessage.isFATFileSystem(((DriveNode) selectedNode).getVersion());
            } else if (selectedNode != null && selectedNode instanceof DirNode) {
                fatFSFlag = GUIMessage.isFATFileSystem(((DirNode) selectedNode).getVersion());
            }
            if (fatFSFlag) {
                return !fatFSFlag;
            }
        }
        return true;
    }

    /**
     * Unlike OK, Add leaves the dialog open so the user can pick more paths; it applies the same
     * FAT check, trims well-known folder names, warns about SharePoint content databases, then
     * calls setSrcPaths.
     */
    public void addButtonActionPerformed(ActionEvent e) {
        Vector selectedPaths = null;
        CommNetTreeNode baseNode = explorer.getRootNode();
        if (baseNode != null && baseNode instanceof ClientRootNode
                && GUIMessage.isHSMFs(((ClientRootNode) baseNode).getAppTypeId())) {
            if (!checkForFileSystemType()) {
                Utilities.showErrorMessage(ClientStringBank.dialog_RestoreSrcBrowseDialog_key14.getI18n());
                return;
            }
        }
        selectedPaths = getSelectedStringPaths();
        for (int i = 0; i < selectedPaths.size(); i++) {
            if (selectedPaths.elementAt(i) != null) {
                String path = selectedPaths.elementAt(i).toString();

                // Remove the leading separator char from the well-known folder nodes
                boolean footerNode = false;
                // Example: "\Music" minus its first character is "Music"; if that equals the
                // localised MUSIC label, the path object's text becomes "Music".
                if (path.substring(1).equals(StringBank.MUSIC.getI18n())) footerNode = true;
                else if (path.substring(1).equals(StringBank.PICTURES.getI18n())) footerNode = true;
                else if (path.substring(1).equals(StringBank.DESKTOP.getI18n())) footerNode = true;
                else if (path.substring(1).equals(StringBank.DOCUMENTS.getI18n())) footerNode = true;
                else if (path.substring(1).equals(StringBank.VIDEOS.getI18n())) footerNode = true;
                else if (path.substring(1).equals(StringBank.HOME.getI18n())) footerNode = true;
                else if (path.substring(1).equals(StringBank.DROPBOX.getI18n())) footerNode = true;
                else if (path.substring(1).equals(StringBank.OneDrive.getI18n())) footerNode = true;
                else if (path.substring(1).equals(StringBank.iCloudDrive.getI18n())) footerNode = true;
                else if (path.substring(1).equals(StringBank.GoogleDrive.getI18n())) footerNode = true;
                else if (path.substring(1).equals(StringBank.EDGEDRIVE.getI18n())) footerNode = true;

                if (footerNode)
                    ((StringPath) selectedPaths.elementAt(i)).setString(path.substring(1));
            }
        }
        // The map is keyed by the path text, so each selection is looked up by its toString; a
        // warning appears per content database item, but all paths are still added.
        if (GUIMessage.isSharePointServer(appId) && parent instanceof XMLBrowseString) {
            HashMap xmlPaths = getXMLPaths(selectedPaths);

            for (int j = 0; j < selectedPaths.size(); j++) {
                if (selectedPaths.elementAt(j) != null) {
                    String path = selectedPaths.elementAt(j).toString();
                    if ((xmlPaths.get(path) != null)) {
                        Object spItem = xmlPaths.get(path);
                        if (spItem instanceof SharePointItem) {
                            if (((SharePointItem) spItem).getObjectType() == SharePointMetaDataType.SPContentDatabase.getEnumValue()) {
                                Utilities.showWarningMessage(ClientStringBank.Warning_ContentDB.getI18n());
                            }
                        }
                    }
                }
            }
            ((XMLBrowseString) parent).setXMLPaths(xmlPaths);
        }
        setSrcPaths(selectedPaths);
    }

    /**
     * Steps: require a selection that is not the backslash root, check iSeries limits, ask for a
     * name, build the full path, send a create request, wait for update to answer, then reload the
     * node that was selected.
     */
    public void newFolderButtonActionPerformed(ActionEvent e) {
        Object parentNode = null;
        String selPath = explorer.getStringPath();
        CommNetTreeNode selNode = explorer.getSelectedNode();
        // An empty path means nothing is selected, so no folder is created.
        if (selPath.length() == 0) {
            return;
        }
        // For W2K file system types and appIds 1 and 41, the top-level backslash node cannot take
        // a new folder.
        if (
                (GUIMessage.isW2KFileSystemAppType(appId) ||
                        appId == 1 ||
                        appId == 41) &&
                        selPath.equals("\\")) return;
        StringPath srcPath = StringPath.getStringPath(appId, getSelectedPath(), false);
        if (!isCreateNewFolderAllowed(srcPath.toString())) {
            return;
        }
        String path = MessageFormat.format(ClientStringBank.dialog_RestoreSrcBrowseDialog_key13.getI18n(), srcPath.toString());
        String name = Utilities.showInputDialog(
                getContext(), this, path,
                ClientStringBank.Create_new_folder.getI18n(),
                JOptionPane.PLAIN_MESSAGE,
                JOptionPane.YES_NO_OPTION);
        // null means the prompt was cancelled; a blank or all-space name is rejected with an error
        // message.
        if (name == null) return;
        if (name.trim().length() == 0) {
            Utilities.showErrorMessage(ClientStringBank.Invalid_input6.getI18n());
            return;
        }
        String selectedPath = getSelectedPath();
        // Adds the separator only if missing: "C:\data" plus "new" gives "C:\data\new", while
        // "C:\" plus "new" gives "C:\new".
        if (selectedPath.charAt(selectedPath.length() - 1) != separator.charAt(0))
            selectedPath += separator.charAt(0);
        String newFolderPath = selectedPath + name;
        Logger.instance().println("Creating new folder = " + newFolderPath + " for client : " + explorer.getRootNode().getId());
        // Cleared before the request is sent so the wait loop below waits for this response and
        // not an earlier one.
        responseReceived = false;
        String userName = null;
        String password = null;
        // CommServe network browse: credentials come from the server root node; with create
        // impersonation enabled and no usable credentials, the account dialog asks, and cancelling
        // or choosing no user aborts. New credentials are also stored on the root node.
        if (this.rootNode instanceof CommServerRootNode && selNode instanceof NetworkBrowseBaseNode) {
            if (RuntimeContext.isCreateFileImpersonationEnabled()) {
                CommServerRootNode serverRootNode = (CommServerRootNode) explorer.getRootNode();
                if (!isValidCredentials(serverRootNode.getUserName(), serverRootNode.getUserPassword())) {
                    ChangeBackupAccountDialog changeBackupAccountDialog = new ChangeBackupAccountDialog(getContext(),
                            serverRootNode.getUserName(), false, this);
                    changeBackupAccountDialog.setVisible(true);
                    if (changeBackupAccountDialog.isCancelled() || changeBackupAccountDialog.isNoUserOptionSelected()) {
                        Utilities.showErrorMessage(this, ClientStringBank.dialog_RestoreSrcBrowseDialog_key15.getI18n());
                        return;
                    } else {
                        serverRootNode.SetUserInfo(changeBackupAccountDialog.getUserName(), changeBackupAccountDialog.getPassword());
                        userName = changeBackupAccountDialog.getUserName();
                        password = changeBackupAccountDialog.getPassword();
                    }
                }
            }

            CommCellRuntimeContext.instance(getContext()).getGUIServer().createDirectory(true, -1, newFolderPath, fieldOption,
                    userName, password, this);
        } else {
            // Client browse: credentials asked for here are kept in the fields, and the lines
            // after this block read them back, so they are reused for later folders until update
            // clears them.
            if (RuntimeContext.isCreateFileImpersonationEnabled() && !isValidCredentials(getUserName(), getUserPassword())) {
                ChangeBackupAccountDialog changeBackupAccountDialog = new ChangeBackupAccountDialog(getContext(), getUserName(),
                        false, this);
                changeBackupAccountDialog.setVisible(true);
                if (changeBackupAccountDialog.isCancelled() || changeBackupAccountDialog.isNoUserOptionSelected()) {
                    Utilities.showErrorMessage(this, ClientStringBank.dialog_RestoreSrcBrowseDialog_key16.getI18n());
                    return;
                } else {
                    this.userName = changeBackupAccountDialog.getUserName();
                    this.userPassword = changeBackupAccountDialog.getPassword();
                    userName = this.userName;
                    password = this.userPassword;
                }
            }

            userName = getUserName();
            password = getUserPassword();
            CommCellRuntimeContext.instance(getContext()).getGUIServer().createDirectory(explorer.getRootNode().getId(),
                    newFolderPath, userName, password, this);
        }

        Logger.instance().println("Message Sent to the server...");

        // Captured before waiting so the reload afterwards targets the node that was selected when
        // the request went out.
        TreePath paths = explorer.getTree().getTree().getSelectionPath();
        // The caller stays in this loop, checking every 50 ms, until update sets the flag on a
        // response or on a read error.
        while (!responseReceived) {
            try {
                java.lang.Thread.sleep(50);
            } catch (Exception theException) {
                Logger.instance().println("Exception in wait : " + theException);
            }
            java.lang.Thread.yield();
        }
        Logger.instance().println("Message Received from server...");
        // Only the known node types reload their children; the selection path is then set again so
        // the parent stays selected with its new child listed.
        if (paths != null) {
            parentNode = paths.getLastPathComponent();
            if (parentNode instanceof DriveNode) {
                ((DriveNode) parentNode).reloadChildren();
            } else if (parentNode instanceof DirNode) {
                ((DirNode) parentNode).reloadChildren();
            } else if (parentNode instanceof ClientRootNode) {
                ((ClientRootNode) parentNode).reloadChildren();
            } else if (parentNode instanceof NetworkBrowseNode) {
                ((NetworkBrowseNode) parentNode).reloadChildren();
            } else if (parentNode instanceof NetworkBrowseDirNode) {
                ((NetworkBrowseDirNode) parentNode).reloadChildren();
            }
            explorer.getTree().getTree().setSelectionPath(paths);
        } else if (GUIMessage.isUnixAppType(appId)) {
            rootNode.reloadChildren();
            explorer.getTree().getTree().setSelectionPath(paths);
        }
    }

    /**
     * Unix clients always pass; otherwise both values must be non-null and not all spaces, so a
     * user name of "  " counts as missing.
     */
    private boolean isValidCredentials(String userName, String userPassword) {
        if (rootNode instanceof ClientRootNode &&
                ClientsUtil.getInstance(getContext()).isUnixClient(((ClientRootNode) rootNode).getId())) {
            return true;
        }
        return (!isEmpty(userName) && !isEmpty(userPassword));
    }

    private boolean isEmpty(String input) {
        return input == null || input.trim().equals("");
    }

    private String getUserName() {
        return userName;
    }

    private String getUserPassword() {
        return userPassword;
    }

    /**
     * Changes the passed vector in place: duplicates are removed from it before delivery. Walking
     * backwards keeps later indices valid after a removal: with addStrings holding "\a" and the
     * new list ["\a", "\b"], "\b" is recorded and "\a" is removed, so the owner receives ["\b"].
     */
    private void setSrcPaths(Vector newSelectedPaths) {
        if (newSelectedPaths == null)
            return;

        if (!getRepeatAddedPaths()) {
            // On the first call every path is recorded without checking, so duplicates inside that
            // first batch are kept.
            if (addStrings == null) {
                addStrings = new Vector();
                addStrings.addAll(newSelectedPaths);
            } else {
                for (int i = newSelectedPaths.size() - 1; i >= 0; i--) {
                    String newPath = newSelectedPaths.elementAt(i).toString();
                    for (int j = 0; j < addStrings.size(); j++) {
                        if (addStrings.elementAt(j).toString().equals(newPath)) {
                            newPath = null;
                            break;
                        }
                    }

                    if (newPath == null) {
                        newSelectedPaths.remove(i);
                    } else {
                        addStrings.addElement(newPath);
                    }
                }
            }
        }

        // ExBrowseString takes the whole list at once; any other owner gets one setSrcPath call
        // per entry, which requires each entry to be a StringPath.
        if (parent instanceof ExBrowseString) {
            ((ExBrowseString) parent).setSrcPaths(newSelectedPaths);
        } else {
            for (int i = 0; i < newSelectedPaths.size(); i++) {
                setSrcPath((StringPath) newSelectedPaths.elementAt(i));
            }
        }

        if (parent instanceof NetBrowsePath && rootNode instanceof CommServerRootNode) {
            ((CommServerRootNode) rootNode).getUserName();
            ((CommServerRootNode) rootNode).getUserPassword();
        }
    }

    /**
     * For W2K file system types and appIds 1 and 41, a path equal to the backslash root is not
     * passed on to the owner.
     */
    private void setSrcPath(StringPath newSelectedPath) {
        if ((GUIMessage.isW2KFileSystemAppType(appId) || appId == 1 || appId == 41) && newSelectedPath.equals("\\")) return;
        parent.setSrcPath(newSelectedPath);
    }

    /**
     * Order matters: the owner repaints while parent is still set, the root node releases its
     * resources, this dialog's queued network commands are dropped so no reply reaches it after
     * closing, and clearup nulls the references last. A second call finds rootNode and parent null
     * and skips those steps.
     */
    @Override
    public void dispose() {
        if (parent != null && parent instanceof BrowseString) {
            ((BrowseString) parent).repaint();
        }

        if (rootNode != null) {
            rootNode.cleanup();
        }
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().commandQueueCleanup(this);
        if (rootNode != null) rootNode.nodeCleanup();
        clearup();
        ThreadPoolManager.gc();
        super.dispose();
    }

    /**
     * Lets the explorer release its own state, then drops this dialog's references to the tree,
     * owner and recorded paths.
     */
    private void clearup() {
        if (explorer != null) explorer.clearup();
        rootNode = null;
        parent = null;
        explorer = null;
        addStrings = null;
        selectedPath = null;
    }

    public void closeButtonActionPerformed(ActionEvent e) {
        dispose();
    }

    public String getSelectedPath() {
        return selectedPath;
    }

    /**
     * null is treated as "" and the stored value is trimmed, but the label is built from the
     * untrimmed argument.
     */
    public void setSelectedPath(String selectedPathX) {
        if (selectedPathX == null)
            selectedPathX = "";

        selectedPath = selectedPathX.trim();

        if (!isFileNodeSelectionAllowed) {
            if ((explorer != null) && (explorer.getSelectedNode() instanceof FileNode)) {
                if (JButton1 != null) {
                    JButton1.setEnabled(false);
                }
            } else if (JButton1 != null) {
                JButton1.setEnabled(true);
            }
        }
        // For appId 41 the label uses ADPath.replacecvgxCommaWithComma on the path text with no
        // space after the caption; every other appId uses the plain path text after a space.
        String modified_text = "  " + StringBank.CURRENT_SELECTED_1.getI18n() + ADPath.replacecvgxCommaWithComma(
                browseInformation != null && browseInformation.isExDbMining() ?
                        new XmbFullPath(selectedPathX).toString() : StringPath.getStringPath(appId, selectedPathX, false).toString());
        String normal_text = "  " + StringBank.CURRENT_SELECTED_1.getI18n() + " " +
                (browseInformation != null && browseInformation.isExDbMining() ?
                        new XmbFullPath(selectedPathX).toString() : StringPath.getStringPath(appId, selectedPathX, false)).toString();
        if (appId == 41) {
            srcPathLabel.setText(modified_text);
        } else {
            srcPathLabel.setText(normal_text);
        }

    }

    /**
     * Network observer callback for the New Folder request. For a message of type 9 it reads every
     * item and, for item type 2051, reads an id and a name; any id other than 1 clears the stored
     * credentials and shows the name in an error. responseReceived is set on that item or on a
     * read error, so the wait loop always ends on either.
     */
    @Override
    public void update(Observable observable, Object obj) {
        int type, size;
        GUIMessageIterator guiMessageIterator = (GUIMessageIterator) obj;
        int noOfItems = 0;

        switch (guiMessageIterator.getType()) {
            case 9:
                try {
                    noOfItems = guiMessageIterator.getNoOfItems();
                    Logger.instance().println("Number of Items = ", noOfItems);

                    while (guiMessageIterator.next()) {
                        type = guiMessageIterator.getItemType();
                        size = guiMessageIterator.getItemSize();

                        Logger.instance().println("Type = " + type + " Size = " + size);
                        if (type == 2051) {
                            int id = guiMessageIterator.readInt();
                            String name = guiMessageIterator.getUTFString();
                            Logger.instance().println("RESPONSE_ITEM id = " + id + " Name = " + name);
                            responseReceived = true;
                            if (id != 1) {
                                userName = null;
                                userPassword = null;
                                Utilities.showErrorMessage(StringBank.RECEIVED_ERROR_1.getI18n() + " " + name,
                                        ClientStringBank.Error_creating_new_folder.getI18n());
                            }
                        }
                    }
                } catch (IOException ie) {
                    ie.printStackTrace();
                    responseReceived = true;
                }

            default:
        }
        Logger.instance().println("End of response");
    }

    /**
     * Looks up a direct child by its display text; a DriveNode's text gets a trailing backslash
     * first, so "C:" matches the path "C:\". Returns the first match, or null when none matches.
     */
    private CommNetTreeNode getChild(CommNetTreeNode parent, String path) {
        String childPath = null;
        Enumeration enume = parent.children();
        CommNetTreeNode tempNode = null;
        while (enume.hasMoreElements()) {
            tempNode = (CommNetTreeNode) enume.nextElement();
            childPath = tempNode.toString();

            if (tempNode instanceof DriveNode && !childPath.endsWith("\\"))
                childPath += "\\";

            if (childPath.equals(path)) {
                return tempNode;
            }
        }

        return null;
    }

    /**
     * Dispatches by comparing the event source to each button.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == JButton1) {
            okButtonActionPerformed(e);
        } else if (e.getSource() == JButton2) {
            addButtonActionPerformed(e);
        } else if (e.getSource() == JButton3) {
            closeButtonActionPerformed(e);
        } else if (e.getSource() == JButton4) {
            newFolderButtonActionPerformed(e);
        }
    }


    public void setRepeatAddedPaths(boolean b) {
        repeatAddedPaths = b;
    }

    public boolean getRepeatAddedPaths() {
        return repeatAddedPaths;
    }

    /**
     * The paging bar shows only for a PagedBrowseNode model in extended mode with more than one
     * page; otherwise it is removed. Adding the same panel again moves it rather than duplicating
     * it, and revalidate makes the bar's space appear or disappear.
     */
    public void modelChanged(String selectedPath, int appId) {
        TableModel model = explorer.getTable().getModel();
        if (model instanceof PagedBrowseNode) {
            PagedBrowseNode pageNode = (PagedBrowseNode) model;
            pageNode.isExtendedModeFunction();
            pageNode.getNumOfPages();
        }
        if (model instanceof PagedBrowseNode
                && ((PagedBrowseNode) model).isExtendedModeFunction()
                && ((PagedBrowseNode) model).getNumOfPages() > 1) {
            String normal_text = "  " + StringBank.CURRENT_SELECTED_1.getI18n() + " " +
                    StringPath.getStringPath(appId, selectedPath, false).toString();
            pagingPanel.setPanel((PagedBrowseNode) model, normal_text);
            pagePanelContainer_.add(pagingPanel);
            getRootPane().revalidate();
            repaint();
        } else {
            pagePanelContainer_.remove(pagingPanel);
            getRootPane().revalidate();
            repaint();
        }

    }

    @Override
    public IContext getContext() {
        return context;
    }

    public boolean isFileNodeSelectionAllowed() {
        return isFileNodeSelectionAllowed;
    }

    /**
     * iSeries clients cannot get new folders under /QDLS or a QSYS.LIB library: "/QDLS" and
     * "/QDLS/x" match, "/QDLSX" does not, and "/a/QSYS.LIB/b" matches. On a match an error is
     * shown and false is returned.
     */
    private boolean isCreateNewFolderAllowed(String srcPath) {
        CommNetTreeNode clientRootNode = explorer.getRootNode();

        if (clientRootNode != null &&
                Utilities.isISeriesClient(getContext(), appId, clientRootNode.getId()) &&
                (srcPath.matches("/QDLS(/.*|/?)") || srcPath.matches(".*/QSYS.LIB(/.*|/?)"))) {
            Utilities.showErrorMessage(
                    MessageFormat.format(
                            ClientStringBank.Create_new_Folder_not_Supported.getI18n(), srcPath));
            return false;
        }

        return true;
    }

    public void setFileNodeSelectionAllowed(boolean isFileNodeSelectionAllowed) {
        this.isFileNodeSelectionAllowed = isFileNodeSelectionAllowed;
    }

    /**
     * Sends a drive-only machine browse request for the client with requested drive types 8. A
     * RemoteException is printed and yields an empty list; otherwise the response's browse items
     * are returned as they are, so callers check for null as the disk constructor does.
     */
    public static List<MachineBrowseItem> getPhysicalDisks(IContext context, int clientId) {
        List<MachineBrowseItem> disks = new ArrayList<>();

        MachineBrowseReq machineBrowseReq = new MachineBrowseReq();
        ClientEntity client = new ClientEntity();
        client.setClientId(clientId);
        machineBrowseReq.setClientEntity(client);
        machineBrowseReq.setGetDrives(true);
        machineBrowseReq.setRequestedDriveTypes(8L);

        MachineBrowseResp machineResp = null;
        try {
            machineResp = (MachineBrowseResp) XMLServerObject.getInstance(context).requestSPFromServer(machineBrowseReq);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        if ((machineResp != null) && (machineResp instanceof MachineBrowseResp))
            return machineResp.getBrowseItems();
        return disks;
    }

    /**
     * Page selector for a paged table. It holds a fixed pool of MAX_BUTTONS buttons: up to six
     * numbered pages, with "<<" and ">>" reusing the end slots, and the pool is refilled by text
     * rather than rebuilt when the window moves.
     */
    public class PagingPanel extends JPanel {
        PagedBrowseNode browseNode;
        /**
         * Number of pages before the first numbered button, so the numbered buttons show lowestNum
         * + 1 onward.
         */
        int lowestNum = 0;
        Vector buttons;
        JSLabel label = new JSLabel(ClientStringBank.Go_To7.getI18n());
        Font defaultFont;
        Font selectedFont = new Font("Dialog", Font.BOLD | Font.ITALIC, 12);
        int MAX_BUTTONS = 8;
        String selectionPath;

        public PagingPanel() {
            this.setLayout(new GridBagLayout());
            buttons = new Vector();

            ActionListener listener = new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    panelAction(e.getActionCommand());
                }
            };
            for (int i = 0; i < MAX_BUTTONS; i++) {
                JButton btn = new JButton();
                btn.setBorderPainted(false);
                btn.addActionListener(listener);
                buttons.add(btn);
            }
            defaultFont = ((JButton) buttons.elementAt(0)).getFont();
        }

        /**
         * Numeric text selects that page, stored zero-based in the node, so "3" calls setPage(2).
         * Any other text moves the window: ">>" goes forward and everything else goes back.
         */
        void panelAction(String text) {
            int num;
            if (text == null || text.trim().length() == 0)
                return;

            try {
                num = Integer.parseInt(text);
                browseNode.setPage(num - 1);
                setSelectedPage(num);
                setFocus();
            } catch (NumberFormatException e) {
                if (text.equals(">>")) {
                    // check lowest num to see when >> for last page
                    if (lowestNum + (MAX_BUTTONS - 2) * 2 > browseNode.getNumOfPages()) {
                        lowestNum = browseNode.getNumOfPages() - MAX_BUTTONS + 2;
                    } else {
                        lowestNum += MAX_BUTTONS - 2;
                    }
                    ((JButton) buttons.elementAt(0)).setText("<<");
                    for (int i = 0; i < MAX_BUTTONS - 2; i++) {
                        ((JButton) buttons.elementAt(i + 1)).setText(Integer.toString(i + 1 + lowestNum));
                    }

                    JButton btn = (JButton) buttons.elementAt(MAX_BUTTONS - 1);

                    if (lowestNum + MAX_BUTTONS - 2 < browseNode.getNumOfPages()) {
                        btn.setVisible(true);
                        btn.setText(">>");
                    } else
                        btn.setVisible(false);
                } else {
                    // Steps back six pages but not below zero: 14 becomes 8 and 4 becomes 0.
                    lowestNum -= (lowestNum - (MAX_BUTTONS - 2)) < 0 ? lowestNum : (MAX_BUTTONS - 2);

                    // boost is 1 while earlier pages exist, giving slot 0 to "<<" and moving
                    // numbers one slot right. From lowestNum 8 the slots read "<<", 9 to 14, ">>";
                    // at 0 they read 1 to 6 and ">>", and the last slot is hidden.
                    int boost = 0;

                    if (lowestNum > 0) {
                        ((JButton) buttons.elementAt(0)).setText("<<");
                        boost++;
                    }

                    for (int i = boost; i < MAX_BUTTONS - 2 + boost; i++) {
                        ((JButton) buttons.elementAt(i)).setText(Integer.toString(i + 1 + lowestNum - boost));
                    }

                    JButton btn = (JButton) buttons.elementAt(MAX_BUTTONS - 2 + boost);
                    btn.setText(">>");

                    if (boost == 1) {
                        btn.setVisible(true);
                    } else {
                        ((JButton) buttons.elementAt(MAX_BUTTONS - 1)).setVisible(false);
                    }
                }
                setFocus();
            }
        }

        void setSelectedPage(int num) {
        }

        /**
         * Shows the current page in bold italic by comparing each button's text with the node's
         * page plus one, and resets each button's preferred size to its minimum so the bar stays
         * compact.
         */
        void setFocus() {
            JButton btn;
            for (int i = 0; i < buttons.size(); i++) {
                btn = (JButton) buttons.elementAt(i);
                if (btn.getText().equals(Integer.toString(browseNode.getPage() + 1))) {
                    btn.setFont(selectedFont);
                } else {
                    btn.setFont(defaultFont);
                }
                btn.setPreferredSize(btn.getMinimumSize());
            }

        }

        /**
         * Rebuilds only when a different node is passed; the same node just refreshes the
         * highlight. Example: 4 pages gives buttons 1 to 4 with no arrows, while 10 pages gives 1
         * to 6, ">>" and an empty last slot that ">>" fills later.
         */
        public void setPanel(PagedBrowseNode browser, String selectionPath) {
            JButton btn;
            if (browseNode != browser) {
                lowestNum = 0;
                this.browseNode = browser;
                this.selectionPath = selectionPath;
                removeAll();
                int pagesIn = browseNode.getNumOfPages();
                GridBagConstraints constraints = new GridBagConstraints();
                add(label, Utilities.getConstraints(constraints, 1, 0, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                        GridBagConstraints.NONE, new Insets(5, 10, 5, 10)));
                for (int i = 0; i < MAX_BUTTONS - 2 && i < pagesIn; i++) {
                    btn = (JButton) buttons.elementAt(i);
                    btn.setText(Integer.toString(i + 1));
                    add(btn, Utilities.getConstraints(constraints, 2 + i, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                            GridBagConstraints.NONE, new Insets(5, 0, 5, 0)));
                }

                if (pagesIn > MAX_BUTTONS - 2) {
                    btn = (JButton) buttons.elementAt(MAX_BUTTONS - 2);
                    btn.setText(">>");
                    add(btn, Utilities.getConstraints(constraints, MAX_BUTTONS, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                            GridBagConstraints.NONE, new Insets(5, 2, 5, 2)));
                    btn = (JButton) buttons.elementAt(MAX_BUTTONS - 1);
                    btn.setText("");
                    add(btn, Utilities.getConstraints(constraints, MAX_BUTTONS + 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                            GridBagConstraints.NONE, new Insets(5, 0, 5, 0)));
                }

                setSelectedPage(browseNode.getPage() + 1);
            }
            setFocus();
        }
    }
}
