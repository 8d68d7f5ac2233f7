/*
 * Delegates identity, paths and item handling to a wrapped backup set browse node. The constructor
 * copies the wrapped node's id, display string and column names, then registers this node as its
 * wrapper. From then on each browse item and id query goes to the wrapped node.
 */
package telnerex.treenode;

import telnerex.databrowse.PagedBrowseNode;
import telnerex.net.BrowseItem;
import telnerex.net.CvEntity;

//Wraps a backup set browse node so that its children are shown a page at a time
//with links to page through the rest
public class PagedFsBrowseBackupSetNode extends PagedBrowseNode {

    private TTFsBrowseBackupSetNode fsBrowseBackupSetNode;

    public PagedFsBrowseBackupSetNode(OneDriveBrowseBackupSetNode fsBrowseBackupSetNode) {
        super(fsBrowseBackupSetNode.getContext(), fsBrowseBackupSetNode.toString(), true);
        this.Id = fsBrowseBackupSetNode.getId();
        this.fsBrowseBackupSetNode = fsBrowseBackupSetNode;
        // Links the wrapped node back to this one, so each holds a reference to the other.
        fsBrowseBackupSetNode.setWrapperNode(this);

        // Columns are copied once here, so later changes to the wrapped node's columns are not
        // picked up.
        this.columnNames.addAll(fsBrowseBackupSetNode.getColumnNames());
        properties.addElement(fsBrowseBackupSetNode.toString());
    }

    @Override
    protected void handleItem2(BrowseItem item) {
        // Every item the paged browse delivers is handled by the wrapped node.
        fsBrowseBackupSetNode.handleItem(item);
    }

    @Override
    public int getAppTypeId() {
        return fsBrowseBackupSetNode.getAppTypeId();
    }

    public CvEntity getAppId() {
        return fsBrowseBackupSetNode.getAppId();
    }

    @Override
    public int getInstanceId() {
        return fsBrowseBackupSetNode.getInstanceId();
    }

    @Override
    public int getBackupSetId() {
        return fsBrowseBackupSetNode.getBackupSetId();
    }

    @Override
    public String getSeparator() {
        return fsBrowseBackupSetNode.getSeparator();
    }

    @Override
    public String getSourcePath() {
        return fsBrowseBackupSetNode.getSourcePath();
    }

    @Override
    public String getDisplaySourcePath() {
        // The display source path is the separator, not the wrapped node's source path.
        return this.getSeparator();
    }

    @Override
    public String getDisplayName() {
        // The display name matches the user object passed to the superclass in the constructor.
        return fsBrowseBackupSetNode.toString();
    }
}
