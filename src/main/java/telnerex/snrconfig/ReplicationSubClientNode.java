/*
 * Puts a replication subclient into the console tree and handles its context menu actions:
 * properties, volume creation, delete, schedules and job history. A ReplicationSubClientData
 * object holds the subclient's values, and the actions read the client, application type, instance
 * and backup set ids from it. The property and backup actions take a lock first and release it
 * after the dialog's setVisible returns, and both can be started on the shared thread pool.
 * Deletion is sent to the GUI server with this node as the observer, so its outcome comes back
 * through update, which shows any failure and refreshes the node.
 */
package telnerex.snrconfig;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.client.OSSVMigrationUtil;
import telnerex.client.OSSVStringBank;
import telnerex.components.PropertySheetLocker;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.ReplicationDataProtectionJobHistoryFilterDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.backup.BackupTypeOptionDialog;
import telnerex.ida.recdir.NodeLocatorUtility;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.snrconfig.net.MsgGetIsSubclientScheduleExists;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.SubClientNode;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Observable;

import javax.swing.tree.TreeNode;

public class ReplicationSubClientNode extends CommNetTreeNode implements ObserverEx {

    /**
     * Title of the notice that lockPropertySheet shows when another user already holds the lock.
     */
    private static final String PROPERTY_SHEET_ALREADY_LOCKED = SnrconfigStringBank.Property_sheet_already_locked
            .getI18n();
    /**
     * Message pattern, formatted with the name of the user who holds the lock.
     */
    private static final String SCHEDULE_PROPERTY_SHEET_MSG = SnrconfigStringBank
            .snrconfig_ReplicationSubClientNode_key14.getI18n();

    /**
     * Set only through the two-argument constructor; when non-null, getParent returns it in place
     * of the tree parent.
     */
    protected CommNetTreeNode parentNode;
    /**
     * Supplies every id that this node sends to the server, dialogs and lock calls.
     */
    protected ReplicationSubClientData data; // common data

    private boolean isStale = false;

    /**
     * Setting the flag to true rewrites the first properties column with the stale label; setting
     * it to false leaves that column as it is until updatePropertiesVector runs again.
     */
    public void setIsStale(boolean b) {
        isStale = b;
        if (b) {
            properties.set(0, toStaleString());
        }
    }

    /**
     * Wraps the plain node text from the superclass in the localized "volumes no longer exist"
     * pattern.
     */
    public String toStaleString() {
        return MessageFormat.format(SnrconfigStringBank._1001215CONTAIN_VOLUMES_NO_LONGER_EXIST.getI18n(),
                super.toString());
    }

    public boolean isStale() {
        return isStale;
    }

    /**
     * Same as the two-argument form with no explicit parent, so getParent falls back to the tree
     * parent.
     */
    public ReplicationSubClientNode(ReplicationSubClientData data) {

        this(data, null);
    }

    public ReplicationSubClientNode(ReplicationSubClientData data,
                                    CommNetTreeNode parentNode) {

        this.data = data;
        this.parentNode = parentNode;

        allPopulate = false;
        isVirgin = false;
        isLoading = false;
        // Only a positive subclient id sets Id, the label and the property columns; with an id of
        // zero or less the node keeps the superclass defaults.
        if (this.data.getSubClientId() > 0) {
            Id = this.data.getSubClientId();
            setUserObject(this.data.toString());
            updatePropertiesVector();
        }
    }

    public ReplicationSubClientData getSubclientData() {
        return data;
    }

    /**
     * Rebuilds four columns: node text, replication policy text and two empty cells; setIsStale
     * may later overwrite column 0.
     */
    protected void updatePropertiesVector() {

        properties.clear();
        properties.addElement(toString());
        properties.addElement(data.getReplicationPolicy().toString());
        properties.addElement(UTF8String.emptyString);
        properties.addElement(UTF8String.emptyString);
    }

    /**
     * An explicit parent always wins, so getLock, isDotNetBased and getPopupStrings climb from it
     * when it is set.
     */
    public TreeNode getParent() {

        if (parentNode != null)
            return parentNode;
        else
            return super.getParent();
    }

    /**
     * Reads only messages of type 9; each item in them is either handled as a subclient control
     * result or skipped by its size, so the iterator stays on item boundaries.
     */
    public void update(Observable observable, Object arg) {

        GUIMessageIterator msgite;

        // The argument must be a GUIMessageIterator; any other type throws ClassCastException
        // here.
        msgite = (GUIMessageIterator) arg;

        switch (msgite.getType()) {
            case 9:
                try {
                    int no;
                    int i;

                    no = msgite.getNoOfItems();
                    Logger.instance().println(new Object[]{"noOfItems=" + no});

                    for (i = 0; msgite.next(); i++) {
                        int type, size;

                        type = msgite.getItemType();
                        size = msgite.getItemSize();
                        Logger.instance().println(new Object[]{"Received type=" + type + "; size=" + size});

                        switch (type) {
                            // subclient control result
                            case 2051:
                                IdNameItem item = msgite.getIdNameItem();

                                if (item.getId() == 0)        // 0==Failed
                                {
                                    // On failure the item's name is shown as the error text.
                                    Utilities.showErrorMessage(item.getName());
                                }
                                // The refresh runs on success and failure alike, so the node shows
                                // the server's current state either way.
                                gumRefresh();
                                break;
                            default:
                                msgite.skip(size);
                                break;
                        }//end switch

                        // Resets the busy cursor after every item, skipped ones included.
                        BaseFrame.instance().resetFullBusyCursor();
                    }//end for
                } catch (IOException exc) {
                    // A read error is only printed, and the items after it are not processed.
                    exc.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Example: if getLock fails and the user picks OK, the dialog opens with bLock false and no
     * cancelLock follows; if the user picks Cancel, the method returns before any dialog opens.
     */
    protected void propertyAction() {
        boolean doesScheduleExist;
        ReplicationSubClientPropertyDialog dlg;
        boolean bLock = false;

        // Queried before the dialog is built so the dialog can be told whether a schedule exists.
        doesScheduleExist = MsgGetIsSubclientScheduleExists.isSubclientScheduleExists(getContext(), getId(), BaseFrame.instance());

        CopyManagersMgr.getCopyManagerList(getContext(), false);

        if (isMarkedForDelete())        // paused deleted node, no need to really lock, just open it
        {
            // The last argument is the lock flag, so a node marked for delete opens its dialog
            // without holding a lock.
            dlg = new ReplicationSubClientPropertyDialog(this, doesScheduleExist, null, false);
            dlg.setVisible(true);
        } else {
            // The lock request is built from the client id and the application type id; the other
            // numbers are passed as they stand.
            if (getLock(2009, data.getClientId(), 2230, data.getAppType().getId(), 0, 0))
                bLock = true;
            else {
                String title;

                title = StringBank.WARNING.getI18n();

                bLock = false;
                // cancel (2) aborts, otherwise the sheet opens without the lock
                if (Utilities.showOKCancelMessage(getLockErrorMessage(), title, 1) == 2)
                    return;
            }

            // bLock tells the dialog whether this node holds the lock.
            dlg = new ReplicationSubClientPropertyDialog(this, doesScheduleExist, null, bLock);

            dlg.setVisible(true);
        }
        // Releases only a lock that was actually taken, after setVisible returns.
        if (bLock)
            cancelLock(0);
    }

    /**
     * Walks three levels up: the parent of the parent of this node's parent must be a ClientNode,
     * or the cast throws. On success the client's lock handle is copied into this node's lock so
     * that a later cancel refers to the same lock.
     */
    public boolean getLock() {
        boolean ok;
        TreeNode parent;
        ClientNode node;


        parent = getParent().getParent();
        node = (ClientNode) parent.getParent();

        ok = node.lockClient();

        if (ok)
            lock.setLockHandle(node.getLockHandle());

        return ok;

    }

    /**
     * Asks the GUI server for this context to drop the lock held for this node.
     */
    public void cancelLock() {
        CommCellRuntimeContext.instance(getContext()).getGUIServer().cancelLock(this);
    }

    /**
     * The volume creation step runs only while the property sheet lock is held, and the lock is
     * released right after it.
     */
    protected void backupAction() {

        final PropertySheetLocker locker = new PropertySheetLocker(this);
        if (!lockPropertySheet(locker))
            return;

        actualBackupAction();
        locker.cancelLock();
    }

    /**
     * Locks by client id and application type id; when the lock is held elsewhere, it tells the
     * user who holds it and returns false.
     */
    private boolean lockPropertySheet(PropertySheetLocker locker) {
        boolean okay;

        final ReplicationSubClientData subClientData = getSubclientData();
        final int clientId = subClientData.getClientId();
        final int appTypeId = subClientData.getAppType().getId();
        okay = locker.lockIda(clientId, appTypeId);

        if (!okay) {
            String message = MessageFormat.format(SCHEDULE_PROPERTY_SHEET_MSG,
                    locker.getUserWhoLocked());

            Utilities.showInfoMessage(BaseFrame.instance(), message,
                    PROPERTY_SHEET_ALREADY_LOCKED);
        }
        return okay;
    }

    /**
     * Two checks can stop the dialog: a subclient linked to a snapshot volume unit (id above zero)
     * gets an error, and so does one whose policy supports neither snapshots nor Galaxy
     * replication.
     */
    private void actualBackupAction() {
        // if the subclient is associated with a snap creation policy, then use that, not this
        if (getSubclientData().getSnapshotVolumeUnit().getId() > 0) {
            Utilities.showErrorMessage(Utilities.getActiveWindow(), SubClientNode.BACKUP_SUBCLIENT_ERROR_FOR_RECOVERY_DIRECTOR);
            return;
        }

        //Check if QR tab not supported and giving error messages
        ReplicationPolicy replpolicy = getSubclientData().regetReplicationPolicyDetails();
        if (!replpolicy.supportsSnapshot() && !replpolicy.isGalaxyReplicationEnabled()) {
            Utilities.showErrorMessage(OSSVMigrationUtil.getQRVolCreationNotEnabledError(), OSSVMigrationUtil.getQRVolCreationNotEnabledErrorTitle());
            return;
        }

        String headerLabelText = MessageFormat.format(
                SnrconfigStringBank.QR_Volume_Creation_for_subclient_10012.getI18n(), toString());
        BackupTypeOptionDialog dlg = new BackupTypeOptionDialog(headerLabelText, data);
        dlg.setVisible(true);
    }

    /**
     * Blocks deletion only when the subclient has a snapshot volume unit and the locator finds a
     * matching subclient under it; a unit id above zero with no match still goes on to the
     * confirmation.
     */
    protected void deleteAction() {
        StringBuffer warningMessage = new StringBuffer();

        // if the subclient is associated with a snap creation policy, then use that, not this
        if (getSubclientData().getSnapshotVolumeUnit().getId() > 0) {
            int svuId = getSubclientData().getSnapshotVolumeUnit().getId();
            int clientId = data.getClient().getId();
            int appTypeId = data.getAppType().getId();
            int subclientId = getIdNameItem().getId();

            if (NodeLocatorUtility.svuSubclientExists(getContext(), clientId, svuId, appTypeId, subclientId)) {
                Utilities.showErrorMessage(Utilities.getActiveWindow(), SubClientNode.DELETE_SUBCLIENT_ERROR_FOR_RECOVERY_DIRECTOR);
                return;
            }
        }

        // The node text is the only value placed into the confirmation message.
        warningMessage.append(toString());
        // delete only on "yes" (0)
        if (Utilities.showYesNoMessage(MessageFormat.format(SnrconfigStringBank.snrconfig_ReplicationSubClientNode_key12.getI18n(), warningMessage.toString()), StringBank.CONFIRM_DELETE.getI18n(), 3) == 0) {
            mDeleteAction();
        }
    }

    /**
     * Labels are matched by equality against the localized menu strings, and unmatched labels go
     * to the superclass. Delete on a node already marked for delete skips the confirmation and
     * goes straight to mDeleteAction.
     */
    public void menuAction(String label) {

        if (label.equals(Utilities.PROPERTIES))
            executePropertyActionInNewThread();
        else if (label.equals(Utilities.DELETE)) {
            if (isMarkedForDelete())
                mDeleteAction();
            else
                deleteAction();
        } else if (label.equals(Utilities.VIEW_SCHEDULES)) {
            scheduledJobAction();
        } else if (label.equals(getViewBackupHistoryItemString())) {
            // Matched through getViewBackupHistoryItemString, the same method that builds the menu
            // entry, so both the OSSV label and the standard label reach this branch.
            viewBackupHistoryAction();
        } else {
            super.menuAction(label);
        }
    }

    /**
     * Sends operation 2 for this subclient with blank names for instance and backup set; this node
     * is passed as the observer, so the reply arrives in update.
     */
    protected void mDeleteAction() {
        CommCellRuntimeContext.instance(getContext()).getGUIServer().subClientControl(data.getClient(),
                data.getAppType(),
                new IdNameItem(data.getInstanceId(),
                        ""),
                new IdNameItem(data.getBackupSetId(),
                        ""),
                getIdNameItem(),
                2,
                this);
    }

    /**
     * Identifies this subclient by context, client, application type, instance, backup set and its
     * own Id.
     */
    public telnerex.net.CvEntity getEntity() {

        return new telnerex.net.CvEntity(getContext(), data.getClientId(),
                data.getAppType().getId(),
                data.getInstanceId(),
                data.getBackupSetId(),
                Id);
    }

    /**
     * Opens the job history filter for the same ids that getEntity uses.
     */
    protected void viewBackupHistoryAction() {

        ReplicationDataProtectionJobHistoryFilterDialog dlg = new ReplicationDataProtectionJobHistoryFilterDialog(this,
                data.getClientId(),
                data.getAppType().getId(),
                data.getInstanceId(),
                data.getBackupSetId(),
                Id);

        dlg.setVisible(true);
    }

    public static final String BACKUP = SnrconfigStringBank.Create_QR_Volume3s4.getI18n();
    public static final String VIEW_BACKUP_HISTORY = SnrconfigStringBank.View_QR_Volume_Creation_History.getI18n();
    /**
     * Menu for a node marked for delete whose parent shows two or more rows.
     */
    protected static String[] popupStrings3 = {StringBank.DELETE.getI18n(), "", StringBank.PROPERTIES.getI18n()};
    /**
     * Menu for a node marked for delete whose parent shows fewer than two rows.
     */
    protected static String[] popupStrings4 = {StringBank.PROPERTIES.getI18n()};
    protected static String defaultString = Utilities.PROPERTIES;

    /**
     * Chooses among three cases: a node marked for delete gets a fixed list picked by its parent's
     * row count, a stale node gets the full menu with an asterisk before the create entry, and any
     * other node gets the full menu as is. Example: a deleted node whose parent has one row gets
     * only Properties.
     */
    public String[] getPopupStrings() {
        String[] list;

        if (isMarkedForDelete()) {
            CommNetTreeNode parent;

            // The cast requires the parent to be a CommNetTreeNode.
            parent = (CommNetTreeNode) getParent();
            if (parent.getRowCount() < 2) {
                list = popupStrings4;
            } else {
                list = popupStrings3;
            }
        } else {
            if (isStale()) {
                list = new String[]{
                        '*' + getBackupItemString(),
                        "",
                        getViewBackupHistoryItemString(),
                        Utilities.VIEW_SCHEDULES,
                        Utilities.getOperationWindowsMenu(),
                        "",
                        Utilities.DELETE,
                        "",
                        Utilities.PROPERTIES};
            } else {
                list = new String[]{
                        getBackupItemString(),
                        "",
                        getViewBackupHistoryItemString(),
                        Utilities.VIEW_SCHEDULES,
                        Utilities.getOperationWindowsMenu(),
                        "",
                        Utilities.DELETE,
                        "",
                        Utilities.PROPERTIES};
            }
        }
        return list;
    }

    /**
     * OSSV nodes get their own wording; menuAction calls this method too, so the label it matches
     * is the one shown.
     */
    private String getViewBackupHistoryItemString() {
        if (OSSVMigrationUtil.isOSSVNode(this)) {
            return OSSVStringBank.View_OSSV_Volume_Creation_History.getI18n();
        }
        return VIEW_BACKUP_HISTORY;
    }

    /**
     * Makes the same OSSV choice as the history label, for the create entry.
     */
    private String getBackupItemString() {
        if (OSSVMigrationUtil.isOSSVNode(this)) {
            return OSSVStringBank.Create_OSSV_Volume.getI18n();
        }
        return BACKUP;
    }

    /**
     * A node marked for delete returns an empty string in place of a default action.
     */
    public String getDefaultString() {
        if (isMarkedForDelete())
            return "";

        return defaultString;
    }

    public void setPrePostUser(IdNameItem item) {
        data.setPrePostUser(item);
    }

    public IdNameItem getPrePostUser() {
        return data.getPrePostUser();
    }

    public int getAppId() {
        return data.getAppType().getId();
    }

    /**
     * Compares the application type id with 50.
     */
    public boolean isUnixBased() {
        return getAppId() == 50;
    }

    /**
     * Compares the application type id with 47; isDotNetBased depends on this check.
     */
    public boolean isWindowsBased() {
        return getAppId() == 47;
    }

    /**
     * Returns true only when isWindowsBased holds and the parent, explicit or from the tree, is a
     * ReplicationApplicationNode that reports itself as .NET based; any other parent gives false.
     */
    public boolean isDotNetBased() {
        if (!isWindowsBased())
            return false;

        CommNetTreeNode parent;

        parent = parentNode;
        if (parent == null)
            parent = (CommNetTreeNode) getParent();

        if (parent != null) {
            if (parent instanceof ReplicationApplicationNode) {
                if (((ReplicationApplicationNode) parent).isDotNetBased())
                    return true;
            }
        }
        return false;
    }


    /**
     * Runs propertyAction on the shared pool, so its server queries, lock and dialog happen off
     * the calling thread.
     */
    public void executePropertyActionInNewThread() {

        ThreadPoolManager.runJobInSharedInstance(
                new Runnable() {
                    public void run() {
                        propertyAction();
                    }
                }
        );
    }

    /**
     * Runs backupAction on the shared pool in the same way, including its property sheet lock.
     */
    public void executeBackupActionInNewThread() {
        ThreadPoolManager.runJobInSharedInstance(
                new Runnable() {
                    public void run() {
                        backupAction();
                    }
                }
        );
    }

    public long getSubClientPropertiesFlags() {
        return data.getSubClientPropertiesFlagsItem();
    }

    public void setSubClientPropertiesFlags(int f) {
        data.setSubClientPropertiesFlagsItem(f);
    }

    public void setEncryptionType(int i) {
        data.setEncryptionType(i);
    }


    public int getEncryptionType() {
        return data.getEncryptionType();
    }

    public int getTimeStamp() {
        return data.getTimeStamp();
    }

    public void setTimeStamp(int timeStamp) {
        data.setTimeStamp(timeStamp);
    }


    /**
     * Delegates the version check to ClientsUtil for this context, keyed by the client id.
     */
    public boolean isRelease80OrLater() {
        ClientsUtil cu = ClientsUtil.getInstance(getContext());
        return cu.is80OrMoreRecentClient(data.getClientId());
    }
}
