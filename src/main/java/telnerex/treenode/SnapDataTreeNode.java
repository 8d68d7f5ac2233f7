/*
 * Base node of the snapshot browse tree: it holds the table columns, the popup menu and the
 * Explore, Recover and Copyback actions. Each action first collects snapshot records from the
 * whole subtree through getBrowseDatas, which recurses through children until leaf nodes return
 * their stored records. trimBrowseData then keeps one record per mount point. Recover turns the
 * records into a recovery task and submits it, while Copyback fills a dialog and submits a job on
 * a new thread. A node with no client or application id of its own takes it from its parent, and
 * scope checks are decided at the topmost node.
 */
package telnerex.treenode;

import telnerex.client.ClientNode;
import telnerex.components.SnapShotBrowseData;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.databrowse.ClientRootNode2;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.frame.BaseFrame;
import telnerex.ida.oracle.OSnapAppTypeNode;
import telnerex.ida.sql.SqlSnapAppTypeNode;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.ida.common.restore.RestoreOptionFactory;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.snrconfig.CopybackOptionsDialog;
import telnerex.snrconfig.CopybackOptionsTableModel;
import telnerex.snrconfig.RVRole;
import telnerex.snrconfig.ReplicationApplicationNode;
import telnerex.snrconfig.ReplicationCopybackTaskItem;
import telnerex.snrconfig.ReplicationRecoverTaskItem;
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.net.EnumSNRVolumes;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.tree.TreeNode;

/*
 * Base class for SnapManager browse tree
 */
public class SnapDataTreeNode extends CommNetBrowseTreeNode {

    public static final String COPYBACK = StringBank.COPYBACK_1.getI18n();
    private static String defaultString = StringBank.EXPLORE.getI18n();
    private boolean isRecoverable = false;
    private int m_qrAppId; //if recovery happens, must record application id
    /**
     * Volume role code; a destination-snapshot role removes Recover from the popup.
     */
    private int m_volumeRole = 0;
    /**
     * Setting this to true also clears isRecoverable.
     */
    private boolean snapvaultVolume = false;
    // track the snapengine's type for browsing searches, etc.
    private int snapEngineType = 0;

    /**
     * Columns become folderType (if given) then creation time, and properties become label then
     * destVolumes; subclasses remove entries by index, so they rely on this order.
     */
    public SnapDataTreeNode(IContext context, String label, String folderType, boolean recoverable,
                            String destVolumes, int qrAppId) {
        super(context, label);
        m_qrAppId = qrAppId;
        isVirgin = false;
        isRecoverable = recoverable;
        if (folderType != null) {
            columnNames.addElement(folderType);
        }
        columnNames.addElement(StringBank.CREATION_TIME_1.getI18n());

        properties.addElement(label);
        properties.addElement(destVolumes);
    }

    public void removePropertiesName(int i) {
        properties.remove(i);
    }

    public void removeColumnName(int i) {
        columnNames.remove(i);
        // once we remove the column we just get rid
        // of the check box selection column
        if (i == 0) {
            this.showSelectionColumn = false;
        }
    }

    @Override
    public int getNoOfMaxColumns() {
        // Returns 0 once column 0 has been removed; otherwise the base class decides.
        if (!this.showSelectionColumn) {
            return 0;
        }
        return super.getNoOfMaxColumns();
    }

    boolean showSelectionColumn = true;


    /**
     * Compares against the localized texts that getPopupStrings offers, so both must use the same
     * StringBank entries; text that matches none of them does nothing.
     */
    public void menuAction(String menuText) {
        if (menuText.equals(StringBank.EXPLORE.getI18n())) {
            exploreAction();
        } else if (menuText.equals(StringBank.RECOVER.getI18n())) {
            recoverAction();
        } else if (menuText.equals(COPYBACK)) {
            copybackAction();
        } else if (menuText.equals(StringBank.RESTORE_ALL_SELECTED.getI18n())) {
            RestoreOptionsArgument arg = restoreAllAutoAction();
            if (arg != null) {
                RestoreOptionFactory.getRestoreOptionDialog(getContext(), arg).setVisible(true);
            }
        }
    }

    /**
     * The decision is made at the top node. If the root has no scope node, or its scope has
     * tri-state 0, this node becomes the scope and the result is false. If another node is the
     * scope, the user is asked: an answer of 1 returns true and leaves the scope unchanged, and
     * any other answer moves the scope here. If this node is already the scope, the result is
     * false.
     */
    public boolean acrossAppTypeOrBackupSet() {
        if (parent != null) {
            return parent.acrossAppTypeOrBackupSet();
        }
        CommNetBrowseTreeNode currentScopeNode = ((ClientRootNode2) getRoot()).getCurrentScopeNode();
        if (currentScopeNode == null || currentScopeNode.getTriState() == 0) {
            ((ClientRootNode2) getRoot()).setCurrentScopeNode(this);
            return false;
        } else if (currentScopeNode != this) {
            if (Utilities.showYesNoMessage(TreenodeStringBank.treenode_SnapDataTreeNode_key2.getI18n(),
                    StringBank.WARNING.getI18n(), 3) == 1) {
                return true;
            }
            ((ClientRootNode2) getRoot()).setCurrentScopeNode(this);
        }
        return false;
    }

    /**
     * Delegates to the topmost SnapDataTreeNode ancestor. There, tri-state 2 recovers the whole
     * subtree in one job; otherwise each selected child runs its own Recover. The return value is
     * null.
     */
    public RestoreOptionsArgument restoreAllAutoAction() {
        if (getParent() instanceof SnapDataTreeNode) {
            return ((SnapDataTreeNode) getParent()).restoreAllAutoAction();
        }
        if (getTriState() == 2) {
            recoverAction();
        } else {
            Vector selectedLeaves = getSelectedChildren();
            for (int i = 0; i < selectedLeaves.size(); i++) {
                SnapDataTreeNode snapTreeNode = (SnapDataTreeNode) selectedLeaves.elementAt(i);
                snapTreeNode.menuAction(StringBank.RECOVER.getI18n());
            }
        }
        return null;
    }

    /**
     * Brings up the copyback dialog
     */
    protected void copybackAction() {
        Vector browseData = new Vector();
        getBrowseDatas(browseData);

        // Only the first record per mount point id is kept, giving the dialog one row per mount
        // point; an empty result ends the action before any dialog opens.
        browseData = trimBrowseData(browseData);
        if (browseData.size() == 0) {
            return;
        }

        final ArrayList cpybkList = new ArrayList();
        for (int i = 0; i < browseData.size(); i++) {
            SnapShotBrowseData bd = (SnapShotBrowseData) browseData.elementAt(i);
            SNRVolume destVol = bd.getDestVolume();
            SNRVolume sourceVolume = bd.getSourceSNRVolume();
            SNRHost host = sourceVolume.getFirstAssociatedHost();

            // The destination volume supplies the policy id and also becomes the copyback source;
            // cpbkDest is left null for the dialog to fill in.
            int qrPolId = destVol.getReplicationPolicyID().getId();

            CopybackOptionsTableModel.CopybackData cbd = new CopybackOptionsTableModel.CopybackData();
            cbd.includeForCopyBack = true;
            cbd.originalSourceHost = host;
            cbd.originalSourceVol = sourceVolume;
            cbd.cpbkSource = destVol;
            cbd.cpbkDest = null;
            cbd.qrPolId = qrPolId;

            cpybkList.add(cbd);
        }

        String title = TreenodeStringBank.Select_volumes_for_Copyback.getI18n();

        final CopybackOptionsDialog cpdialog = new CopybackOptionsDialog(getContext(), BaseFrame.instance(), title,
                cpybkList);
        cpdialog.setVisible(true);

        // The choices are read after setVisible returns; startSuspended is held in a final local
        // so the anonymous thread can use it.
        final boolean startSuspended = cpdialog.startJobInSuspendedState();
        if (cpdialog.isOkClicked()) {
            // Submission runs on its own thread, so this method returns without waiting for the
            // job.
            new Thread() {
                public void run() {
                    ReplicationCopybackTaskItem.submitCopybackJob(cpybkList, m_qrAppId, startSuspended);
                }
            }.start();
        }
    }

    /**
     * Called when the menu "Recover" is selected
     */
    private void recoverAction() {
        boolean genericEnablerSnap = false;
        Vector browseData = new Vector();
        getBrowseDatas(browseData);

        browseData = trimBrowseData(browseData); //get all leaf volumes
        if (browseData.size() == 0) {
            return;
        }
        // Only the first kept record's destination client is used for the whole job.
        SnapShotBrowseData bd = (SnapShotBrowseData) browseData.elementAt(0);
        int destClientId = bd.getDestClient().getId();
        genericEnablerSnap = true;
        // Each record is replaced in place by an item made of the source volume id, the mount
        // point id and the mount point text, so after this loop the vector holds IdIdNameItem
        // entries. genericEnablerSnap stays true only if every record is a generic enabler
        // snapshot.
        for (int i = 0; i < browseData.size(); i++) {
            SnapShotBrowseData volumeData = (SnapShotBrowseData) browseData.elementAt(i);
            IdNameItem mp = volumeData.getCurrentMountPoint();
            IdIdNameItem item = new IdIdNameItem(volumeData.getSrcVolume().getId(), mp.getId(), mp.toString());
            browseData.set(i, item);
            if (!volumeData.isGenericEnablerSnapshot()) {
                genericEnablerSnap = false;
            }
        }
        IdIdNameItem first = (IdIdNameItem) browseData.elementAt(0);

        ClientNode destClient = (ClientNode) ClientsNode.instance(getContext()).getChildOfId(destClientId);
        destClient.getChildOfClass(ReplicationApplicationNode.class);

        int controllerId = 0;
        // The policy id comes from the volume looked up by the first entry's source volume id.
        SNRVolume sourceVolume = EnumSNRVolumes.getSNRVolume(getContext(), bd.getSrcVolume().getId());

        int qrPolId = sourceVolume.getReplicationPolicyID().getId();

        // This may prompt the user, and it runs before the task is built.
        boolean keepDBInDoubt = keepDbInLoadingState(bd);

        ReplicationRecoverTaskItem task = new ReplicationRecoverTaskItem(destClientId, browseData, qrPolId, this.m_qrAppId, genericEnablerSnap);

        task.setVSSSnapshot(bd.isVSSSnapshot());
        task.setKeepDbInLoadingState(keepDBInDoubt);
        // A returned id of 3 or 0 shows its own error and ends the action; any other value ends it
        // silently.
        int jobId = task.submitTask();
        if (jobId == 3) {
            Utilities.showErrorMessage(TreenodeStringBank.treenode_SnapDataTreeNode_key3.getI18n(),
                    StringBank.ERROR.getI18n());
            return;
        }
        if (jobId == 0) {
            Utilities.showErrorMessage(TreenodeStringBank.Unable_to_queue_this_replica_recovery_job6.getI18n(),
                    StringBank.ERROR.getI18n());
            return;
        }
    }

    public void refreshVolumes() {
        for (int i = 0; i < getRowCount(); i++) {
            ((SnapDataTreeNode) getLogicalChildAt(i)).refreshVolumes();
        }
    }

    public void setClientId(int id) {
        clientId = id;
    }

    private int clientId = 0;

    public int getClientId() {
        // A positive id set on this node takes precedence; 0 means the id is inherited from the
        // parent, which must itself be a SnapDataTreeNode for the cast to succeed.
        if (clientId > 0) {
            return clientId;
        }
        return ((SnapDataTreeNode) getParent()).getClientId();
    }

    public void setAppTypeId(int id) {
        appTypeId = id;
    }

    private int appTypeId = 0;

    public int getAppTypeId() {
        // Same inheritance rule as getClientId.
        if (appTypeId > 0) {
            return appTypeId;
        }
        return ((SnapDataTreeNode) getParent()).getAppTypeId();
    }


    /**
     * Keeps the first record for each mount point id and preserves order; for mount ids 5, 7, 5
     * the result holds the records for 5 and 7. Each record is checked against every record
     * already kept.
     */
    private Vector trimBrowseData(Vector data) {
        Vector l = new Vector();
        for (int i = 0; i < data.size(); i++) {
            SnapShotBrowseData bd = (SnapShotBrowseData) data.elementAt(i);
            boolean unique = true;
            for (int j = 0; j < l.size(); j++) {
                SnapShotBrowseData bd1 = (SnapShotBrowseData) l.elementAt(j);
                if (bd.getCurrentMountPoint().getId() == bd1.getCurrentMountPoint().getId()) {
                    unique = false;
                    break;
                }
            }
            if (unique) {
                l.addElement(bd);
            }
        }
        return l;
    }

    /**
     * Each child adds its records; leaf nodes override this to add their stored records, which
     * ends the recursion.
     */
    public void getBrowseDatas(Vector container) {
        for (int i = 0; i < getRowCount(); i++) {
            ((SnapDataTreeNode) getLogicalChildAt(i)).getBrowseDatas(container);
        }
    }

    public String[] getPopupStrings() {
        // Returns null when the root is in EZ operation.
        if (getRoot() instanceof CommNetTreeNode) {
            if (((CommNetTreeNode) getRoot()).isEZOperation()) {
                return null;
            }
        }
        // Explore is always offered. Recover needs a recoverable node whose role is not a
        // destination snapshot role, and Copyback needs only a recoverable node. The instance
        // initializer reads the enclosing node's fields.
        ArrayList labels = new ArrayList() {
            {
                add(StringBank.EXPLORE.getI18n());
                if (isRecoverable && !RVRole.isDestinationSnapshotRole(m_volumeRole)) {
                    add(StringBank.RECOVER.getI18n());
                }
                if (isRecoverable) {
                    add(StringBank.COPYBACK_1.getI18n());
                }
            }
        };
        return (String[]) labels.toArray(new String[0]);
    }

    public String getDefaultString() {
        return defaultString;
    }

    public boolean keepDbInLoadingState(SnapShotBrowseData bd) {
        // If it's not SQL or Oracle, don't prompt the user.
        TreeNode snapAppType = getParent();
        // Skips every SnapDataTreeNode ancestor to reach the first node above the snapshot
        // subtree, whose type decides the prompt.
        while (snapAppType instanceof SnapDataTreeNode) {
            snapAppType = snapAppType.getParent();
        }
        if (snapAppType instanceof SqlSnapAppTypeNode) {
            // VSS snapshots keep the database in loading state without asking the user.
            if (bd.isVSSSnapshot()) {
                return true;
            }
            String msg = TreenodeStringBank.treenode_SnapDataTreeNode_key7.getI18n();
            String title = TreenodeStringBank.Specify_database_state.getI18n();
            int requestedInDoubtState = Utilities.showYesNoMessage(BaseFrame.instance(), msg, title);
            // True only when the user picks yes.
            return (requestedInDoubtState == JOptionPane.YES_OPTION);

        } else if (snapAppType instanceof OSnapAppTypeNode) {
            String msg = TreenodeStringBank.treenode_SnapDataTreeNode_key10.getI18n();
            String title = TreenodeStringBank.Specify_database_state.getI18n();
            int requestedInDoubtState = Utilities.showYesNoMessage(BaseFrame.instance(), msg, title);
            return (requestedInDoubtState == JOptionPane.YES_OPTION);
        }

        return false;
    }

    public void setVolumeRole(int role) {
        m_volumeRole = role;
    }

    public int getVolumeRole() {
        return m_volumeRole;
    }

    public void toggleRestoreCheck() {
        // Snapvault volumes ignore restore toggles.
        if (isSnapvaultVolume()) {
            return;
        }
        super.toggleRestoreCheck();
    }

    public boolean isSnapvaultVolume() {
        return snapvaultVolume;
    }

    public void setSnapvaultVolume(boolean v) {
        snapvaultVolume = v;
        // Turning snapvault on clears recoverable, which removes Recover and Copyback from the
        // popup; turning it off leaves recoverable as it was.
        if (v) {
            setIsRecoverable(false);
        }
    }

    public int getSnapEngineType() {
        return snapEngineType;
    }

    public void setSnapEngineType(int snapEngineType) {
        this.snapEngineType = snapEngineType;
    }

    public boolean isIsRecoverable() {
        return isRecoverable;
    }

    public void setIsRecoverable(boolean isRecoverable) {
        this.isRecoverable = isRecoverable;
    }

}
