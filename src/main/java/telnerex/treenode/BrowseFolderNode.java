/*
 * Represents a folder in a mailbox browse tree and lists its messages and subfolders in a table.
 * Source paths and folder chains are built recursively by walking up through parent folders to the
 * mailbox node. Instance, app-type and backup-set ids are read from nodes at fixed depths of the
 * tree path. The cloud-connector-mail app type has no flag column, so the columns, properties,
 * widths and column classes all shift together. handleItem2 turns each browse item into a child
 * folder node or a message node, and any of the four restore or retrieve menu labels triggers
 * xmbRestoreAction.
 */
package telnerex.treenode;

import telnerex.components.BackedupDataElement;
import telnerex.components.SlashStringPath;
import telnerex.components.SortedDateTime;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.databrowse.ClientRootNode2;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.databrowse.PagedBrowseNode;
import telnerex.features.supersearch.Util;
import telnerex.ida.common.subclient.referencecopy.ReferenceCopyBrowseXmbArchiverSubClientNode;
import telnerex.ida.common.subclient.referencecopy.ReferenceCopyBrowseXmbSubClientNode;
import telnerex.ida.xChange.XMessageFlag;
import telnerex.ida.xChange.XmbMessageName;
import telnerex.ida.xChange.mailbox.XmbArchiverBrowseAppTypeNode;
import telnerex.ida.xChange.mailbox.XmbBackedupDataElement;
import telnerex.ida.xChange.mailbox.XmbBrowseAppTypeNode;
import telnerex.msgs.IdxMetadata.GmailMessageMetadata;
import telnerex.net.BrowseItem;
import telnerex.net.GUIMessage;
import telnerex.net.RestoreOptionsItem;

import java.util.Observer;
import java.util.Vector;

import javax.swing.tree.TreeNode;

public class BrowseFolderNode extends PagedBrowseNode implements Observer {
    /**
     * This is resolved once, when the class loads, and shared by every instance.
     */
    private static String defaultString = StringBank.EXPLORE.getI18n();

    public BrowseFolderNode(IContext ctx) {
        super(ctx);
    }

    /**
     * For cloud-connector-mail app types the "!flag" column and the SortedDateTime property are
     * both skipped. This keeps the column count aligned with getColumnSizeMap and getColumnClass.
     */
    public BrowseFolderNode(IContext ctx, StringPath name, long size, String modDate, int typeIcon, int applicationId) {
        super(ctx, name.toString(), true);
        setUserObject(name);
        columnNames.addElement("...");
        if (!GUIMessage.isCloudConnectorMailAppType(applicationId))
            columnNames.addElement("!flag");
        columnNames.addElement("!emailAttachment");
        columnNames.addElement(StringBank.FROM_1.getI18n());
        columnNames.addElement(StringBank.TO_1.getI18n());
        columnNames.addElement(StringBank.SUBJECT_1.getI18n());
        columnNames.addElement(StringBank.TYPE.getI18n());
        columnNames.addElement(TreenodeStringBank.Received26Sent.getI18n());
        columnNames.addElement(StringBank.SIZE.getI18n());
        properties.addElement(name);
        properties.addElement(modDate);
        if (!GUIMessage.isCloudConnectorMailAppType(applicationId))
            properties.addElement(new SortedDateTime(typeIcon));
        properties.addElement(new Capacity(size));
    }

    /**
     * The path is built recursively: parent path + "\" + own path. For example, a parent path
     * "\mb" and a folder "Inbox" give "\mb\Inbox". The cast needs the user object to be a
     * StringPath, as the full constructor sets it.
     */
    public String getSourcePath() {
        String myPath = parent.getSourcePath();
        myPath += "\\" + ((StringPath) getUserObject()).getPath();
        return myPath;
    }

    public String getDisplaySourcePath() {
        String myPath = parent.getDisplaySourcePath();
        myPath += "\\" + ((StringPath) getUserObject()).getPath();
        return myPath;
    }

    /**
     * The child is added without sorting and is given triState 2 when this folder has it. Its
     * parent is then set to this node.
     */
    public void add(CommNetBrowseTreeNode child) {
        super.addUnsorted(child);
        if (triState == 2) {
            child.setTriState(triState);
        }
        child.setParent(this);
    }

    /**
     * Table rows and tree children are counted separately, so the total is their sum.
     */
    public int getActualRowCount() {
        return getRowCount() + getChildCount();
    }

    /**
     * This mirrors add, but for logical (table-row) children rather than tree children.
     */
    public void addLogicalChildUnsorted(CommNetBrowseTreeNode child) {
        super.addLogicalChild(child);
        if (triState == 2) {
            child.setTriState(triState);
        }
        child.setParent(this);
    }

    public void menuAction(String action) {
        if (action.equals(StringBank.RESTORE.getI18n()) || action.equals(StringBank.RETRIEVE.getI18n()) ||
                action.equals(StringBank.RETRIEVE_CURRENT_SELECTED.getI18n()) ||
                action.equals(StringBank.RESTORE_CURRENT_SELECTED.getI18n()))
            xmbRestoreAction();
        else
            super.menuAction(action);
    }

    /**
     * State 2 contributes nothing, and state 0 adds this folder's own path. Any other state
     * recurses into the logical children first and then the tree children, so only their selected
     * parts are collected.
     */
    public void addSourcePaths(Vector v) {
        if (getTriState() != 2) {
            if (getTriState() == 0) {
                v.addElement(getSourcePath());
            } else {
                int i;
                for (i = 0; i < childVector.size(); i++) {
                    CommNetBrowseTreeNode child = (CommNetBrowseTreeNode) getLogicalChildAt(i);
                    child.addSourcePaths(v);
                }
                for (i = 0; i < getChildCount(); i++) {
                    CommNetBrowseTreeNode child = (CommNetBrowseTreeNode) getChildAt(i);
                    child.addSourcePaths(v);
                }
            }
        }
    }

    /**
     * The climb passes through folder parents until it reaches the first ancestor that is not a
     * folder. That ancestor must be a BrowseMailBoxNode, or the cast throws.
     */
    public BrowseMailBoxNode getMailBoxNode() {
        if (parent instanceof BrowseFolderNode) {
            return ((BrowseFolderNode) parent).getMailBoxNode();
        } else
            return (BrowseMailBoxNode) parent;
    }

    /**
     * Each level prepends its own name. For example, Sub.getOnlyFolders("") gives "Sub", and the
     * parent Inbox then receives "\Sub" and returns "Inbox\Sub" once its parent is the mailbox.
     */
    public String getOnlyFolders(String part) {
        String folders = toString() + part.trim();
        if (parent instanceof BrowseFolderNode) {
            part = "\\" + folders;
            return ((BrowseFolderNode) parent).getOnlyFolders(part);
        } else {
            return folders;
        }
    }

    public int[] getColumnSizeMap() {
        // There are seven widths for the full column set. The cloud-connector set drops one width
        // to match its missing flag column.
        int[] temp = {20, 25, 20, 100, 100, 140, 160};
        if (GUIMessage.isCloudConnectorMailAppType(getAppTypeId())) {
            int[] temp1 = {20, 20, 100, 100, 140, 160};
            return temp1;
        }
        return temp;
    }

    public int getNoOfMaxColumns() {
        if (GUIMessage.isCloudConnectorMailAppType(getAppTypeId()))
            return 2;
        return 3;
    }

    public int getRowCount2() {
        return getTotalChildCount();
    }

    public CommNetTreeNode getLogicalChildAt2(int index) {
        return getTotalChildAt(index);
    }

    /**
     * The lookups are checked in order: the archiver app-type node at depth 1 comes first, then
     * reference-copy subclient nodes at depths 5 or 6. Lengths are checked before indexing at 5
     * and 6, but depth 1 is assumed to exist. The final fallback casts depth 1 to
     * XmbBrowseAppTypeNode.
     */
    public int getInstanceId() {
        TreeNode[] temp = getPath();
        if (temp[1] instanceof XmbArchiverBrowseAppTypeNode)
            return ((XmbArchiverBrowseAppTypeNode) temp[1]).getInstanceId();
        else if (temp.length > 5 && temp[5] instanceof ReferenceCopyBrowseXmbSubClientNode)
            return ((ReferenceCopyBrowseXmbSubClientNode) temp[5]).getInstanceId();
        else if (temp.length > 6 && temp[6] instanceof ReferenceCopyBrowseXmbSubClientNode)
            return ((ReferenceCopyBrowseXmbSubClientNode) temp[6]).getInstanceId();
        else if (temp.length > 5 && temp[5] instanceof ReferenceCopyBrowseXmbArchiverSubClientNode)
            return ((ReferenceCopyBrowseXmbArchiverSubClientNode) temp[5]).getInstanceId();
        else {
            return ((XmbBrowseAppTypeNode) temp[1]).getInstanceId();
        }
    }

    /**
     * This follows the same depth checks as getInstanceId. When no reference-copy node matches,
     * the id of the depth-1 node is used.
     */
    public int getAppTypeId() {
        TreeNode[] temp = getPath();
        if (temp.length > 5 && temp[5] instanceof ReferenceCopyBrowseXmbSubClientNode)
            return ((ReferenceCopyBrowseXmbSubClientNode) temp[5]).getAppTypeId();
        else if (temp.length > 6 && temp[6] instanceof ReferenceCopyBrowseXmbSubClientNode)
            return ((ReferenceCopyBrowseXmbSubClientNode) temp[6]).getAppTypeId();
        else if (temp.length > 5 && temp[5] instanceof ReferenceCopyBrowseXmbArchiverSubClientNode)
            return ((ReferenceCopyBrowseXmbArchiverSubClientNode) temp[5]).getAppTypeId();
        else {
            return ((CommNetTreeNode) temp[1]).getId();
        }
    }

    /**
     * Archivers read the id from a depth-5 reference-copy archiver node or from the depth-1
     * archiver node. Other app types try depths 5 and 6 and then fall back to the depth-2 node.
     */
    public int getBackupSetId() {
        TreeNode[] temp = getPath();
        if (GUIMessage.isArchiver(getAppTypeId())) {
            if (temp.length > 5 && temp[5] instanceof ReferenceCopyBrowseXmbArchiverSubClientNode)
                return ((ReferenceCopyBrowseXmbArchiverSubClientNode) temp[5]).getBackupSetId();
            return ((XmbArchiverBrowseAppTypeNode) temp[1]).getBackupSetId();
        } else {
            if (temp.length > 5 && temp[5] instanceof ReferenceCopyBrowseXmbSubClientNode)
                return ((ReferenceCopyBrowseXmbSubClientNode) temp[5]).getBackupSetId();
            else if (temp.length > 6 && temp[6] instanceof ReferenceCopyBrowseXmbSubClientNode)
                return ((ReferenceCopyBrowseXmbSubClientNode) temp[6]).getBackupSetId();
            return ((CommNetTreeNode) temp[2]).getBackupSetId();
        }
    }

    /**
     * The checks run in order. EZ operation returns null, erase-backup mode returns a single empty
     * entry, archivers get the retrieve labels, and browse-chart mode returns an empty array.
     * Otherwise the restore labels are returned.
     */
    public String[] getPopupStrings() {

        TreeNode root = getRoot();
        if (root instanceof CommNetTreeNode && ((CommNetTreeNode) root).isEZOperation())
            return null;
        if (root != null && root instanceof ClientRootNode2 && ((ClientRootNode2) root).isEraseBackupData())
            return new String[]{""};
        if (GUIMessage.isArchiver(getAppTypeId()))
            return new String[]{"", StringBank.RETRIEVE_CURRENT_SELECTED.getI18n(),
                    StringBank.RETRIEVE_ALL_SELECTED.getI18n(), StringBank.FIND.getI18n(),
                    Util.isCIFindMenu(this)};
        else {
            if (isEnableBrowseChart())
                return new String[]{};

            return new String[]{"", StringBank.RESTORE_CURRENT_SELECTED.getI18n(),
                    StringBank.RESTORE_ALL_SELECTED.getI18n(), StringBank.FIND.getI18n(),
                    Util.isCIFindMenu(this)};
        }
    }

    public String getDefaultString() {
        return defaultString;
    }

    /**
     * Column 1 is the flag only when the flag column exists. Column 6 always maps to Capacity.
     */
    public Class getColumnClass(int column) {
        if (!GUIMessage.isCloudConnectorMailAppType(getAppTypeId()) && column == 1)
            return XMessageFlag.class;
        else if (column == 6)
            return Capacity.class;
        else
            return super.getColumnClass(column);
    }

    /**
     * Directories become folder nodes, added through addTreeNodeChildOnly. Their size comes from
     * the indexing metadata folder size when present, otherwise from the item size. Files, mount
     * points and stubs become message nodes, added as logical rows.
     */
    protected void handleItem2(BrowseItem item) {
        if (item.getFlags().getDirectory()) {
            String type;
            if (item.getFlags().getDeleted())
                type = TreenodeStringBank.Deleted_Folder.getI18n();
            else
                type = StringBank.FOLDER.getI18n();
            Long size;
            if (item.getBrowseMetaData() != null && item.getBrowseMetaData().getIndexing() != null)
                size = item.getBrowseMetaData().getIndexing().getFolderSize();
            else
                size = item.getSize();
            BrowseFolderNode browseNode = new BrowseFolderNode(getContext(), new SlashStringPath(item.getName(), item.getName()), size.longValue(),
                    type, item.getModificationTime(), getAppTypeId());
            addTreeNodeChildOnly(browseNode);
        } else if (item.getFlags().getFile() || item.getFlags().getMountPoint() || item.getFlags().getStub()) {
            XmbMessageName xmbMsgName = null;
            GmailMessageMetadata mailMessageMetadata;
            // The attachment flag starts from the mount-point flag. Cloud-connector mail replaces
            // it with attachment flag > 0 from the Google metadata.
            boolean isAttached = item.getFlags().getMountPoint();
            // The message name is built from Exchange data, from Google mail metadata, or from the
            // item name alone, depending on the app type.
            if (GUIMessage.isExchangeMailboxAppType(getAppTypeId()))
                xmbMsgName = new XmbMessageName(item.getBrowseMetaData().getExchData(), item.getName());
            else if (GUIMessage.isCloudConnectorMailAppType(getAppTypeId())) {
                mailMessageMetadata = item.getBrowseMetaData().getCloudconnectorData().getGoogleData().getMailMessageMetadata();
                isAttached = mailMessageMetadata.getAttachmentFlag() > 0 ? true : false;
                xmbMsgName = new XmbMessageName(mailMessageMetadata, item.getName());
            } else
                xmbMsgName = new XmbMessageName(item.getName(), getAppTypeId());

            String msgType = null;
            // A deleted mail or stub is checked before the plain one; a mount point with neither
            // flag leaves msgType null.
            if (item.getFlags().getFile() && item.getFlags().getDeleted())
                msgType = StringBank.DELETE_MAIL.getI18n();
            else if (item.getFlags().getFile())
                msgType = StringBank.MAIL.getI18n();
            else if (item.getFlags().getStub() && item.getFlags().getDeleted())
                msgType = StringBank.DELETED_STUB.getI18n();
            else if (item.getFlags().getStub())
                msgType = StringBank.STUB.getI18n();
            BrowseMessageNode node = new BrowseMessageNode(getContext(), xmbMsgName, item.getSize(),
                    StringBank.MESSAGE_1.getI18n(), item.getModificationTime(), isAttached,
                    msgType, getAppTypeId());
            node.setBrowseItem(item);
            addLogicalChild(node);
            // Explorers are told the index of the last row after the add.
            notifyAllExplorers(getRowCount() - 1);
        }
    }

    /**
     * The element carries type 2, the name of the owning mailbox, and the folder chain from
     * getOnlyFolders("").
     */
    public BackedupDataElement getBackedupDataElement() {
        XmbBackedupDataElement data = new XmbBackedupDataElement(getSourcePath());
        data.setType(2);
        data.setMailbox(getMailBoxNode().toString());
        data.setFolder(getOnlyFolders(""));
        return data;
    }

    /**
     * Archivers defer to the superclass. Other app types return 8 while a size request is in
     * progress, and 7 otherwise.
     */
    protected int getEMFuction() {
        if (GUIMessage.isArchiver(getAppTypeId()))
            return super.getEMFuction();
        else {
            if (isGettingSize)
                return 8;
            return 7;
        }
    }

    public RestoreOptionsItem getRestoreOptionsItem() {
        RestoreOptionsItem restoreOptions = super.getRestoreOptionsItem();
        if (GUIMessage.isXchangeDMA(getAppTypeId()))
            restoreOptions.option |= 0x10L;
        return restoreOptions;
    }
}
