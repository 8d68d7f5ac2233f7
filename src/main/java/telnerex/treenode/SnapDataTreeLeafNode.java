/*
 * Holds the raw snapshot browse records for one entry of the snapshot tree and shows them as table
 * rows. Records are added with addBrowseData before loading. loadChildren then wraps each record
 * in a SnapShotBrowseDataNode child, keeping their order, and getValueAt reads those children by
 * row to fill four named columns. getBrowseDatas hands the raw records to the parent's recursive
 * collection, so that is where the base class's Recover and Copyback actions get their data.
 */
package telnerex.treenode;

import telnerex.components.SnapShotBrowseData;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.snrconfig.RVRole;
import telnerex.snrconfig.ReplicationVolumeTableModel;
import telnerex.snrconfig.SNRVolume;

import java.util.Vector;

public class SnapDataTreeLeafNode extends SnapDataTreeNode {

    public static final String SOURCE_VOLUME = StringBank.SOURCE_VOLUME_1.getI18n();
    public static final String DESTINATION_VOLUME = StringBank.DESTINATION_VOLUME_2.getI18n();

    /**
     * Set only by the six-argument constructor; while false, the node allows no children and
     * refuses restore toggles.
     */
    private boolean m_allowTriState = false;

    @Override
    public void toggleRestoreCheck() {
        // Restore toggles are refused for snapshot-role volumes, snapvault volumes and nodes
        // without tri-state support, which covers every node built by the five-argument
        // constructor.
        if (RVRole.isSnapshotRole(getVolumeRole()) || isSnapvaultVolume() || !m_allowTriState) {
            return;
        }
        super.toggleRestoreCheck();
    }

    @Override
    public int getNoOfMaxColumns() {
        return 0;
    }

    @Override
    public void setTriState(byte state) {
        this.triState = state;
    }

    public SnapDataTreeLeafNode(telnerex.cte.component.dock.IContext context, String label, boolean recoverable,
                                String destVolumes, int appTypeId, boolean allowTriState) {
        // The five-argument setup turns children off; they are turned back on only when tri-state
        // is allowed.
        this(context, label, recoverable, destVolumes, appTypeId);
        m_allowTriState = allowTriState;
        if (m_allowTriState) {
            setAllowsChildren(true);
        }
    }

    public SnapDataTreeLeafNode(telnerex.cte.component.dock.IContext context, String label, boolean recoverable,
                                String destVolumes, int appTypeId) {
        super(context, label, null, recoverable, destVolumes, appTypeId);
        setAllowsChildren(false);
        // The base constructor left a creation-time column and the properties label and
        // destVolumes; clearing the columns and removing index 0 leaves only destVolumes as a
        // property before the four leaf columns are added.
        columnNames.clear();
        properties.remove(0);
        columnNames.add(ReplicationVolumeTableModel.IN_USE);
        columnNames.add(ReplicationVolumeTableModel.CREATION_TIME);
        columnNames.add(SOURCE_VOLUME);
        columnNames.add(DESTINATION_VOLUME);
        browseDatas = new Vector();
        // Marks the node as not loaded, so loadChildren builds the rows from the records later.
        isVirgin = true;
    }

    /**
     * The row selects a loaded child, and the column is matched by name, not position. In-use and
     * creation time come from values the child stored when it was built. The two volume columns
     * read the child's browse record on each call and fall back to the not-available text when the
     * volume is null. Any other column name returns the child's source volume.
     */
    public Object getValueAt(int row, int col) {
        SnapShotBrowseDataNode node = (SnapShotBrowseDataNode) getLogicalChildAt(row);
        String colName = getColumnName(col);
        if (colName.equals(ReplicationVolumeTableModel.IN_USE)) {
            return node.inUse();
        } else if (colName.equals(ReplicationVolumeTableModel.CREATION_TIME)) {
            return node.getSnapTime();
        } else if (colName.equals(SOURCE_VOLUME)) {
            SNRVolume srcVolume = node.getBrowseData().getSourceSNRVolume();
            String retValue = StringBank.NOT_AVAILABLE_1.getI18n();
            if (srcVolume != null) {
                retValue = srcVolume.getDisplayText2();
            }
            return retValue;
        } else if (colName.equals(DESTINATION_VOLUME)) {
            SNRVolume destVolume = node.getBrowseData().getDestVolume();
            String retValue = StringBank.NOT_AVAILABLE_1.getI18n();
            if (destVolume != null) {
                retValue = destVolume.getDisplayText2();
            }
            return retValue;
        } else {
            return node.getSrcVolume();
        }
    }

    @Override
    public Class getColumnClass(int col) {
        try {
            // The column type comes from the value in row 0; if that value is null or the lookup
            // throws, the class of the column name is used.
            Object obj = getValueAt(0, col);
            if (obj != null)
                return obj.getClass();
        } catch (Exception e) {
        }
        return columnNames.elementAt(col).getClass();
    }

    private Vector browseDatas = null;

    public void addBrowseData(telnerex.components.SnapShotBrowseData bd) {
        browseDatas.addElement(bd);
    }

    public void getBrowseDatas(Vector container) {
        container.addAll(browseDatas);
    }

    public void refreshVolumes() {
        // Loops over the loaded child count but indexes browseDatas, so it relies on loadChildren
        // having made one child per record in the same order.
        for (int i = 0; i < getRowCount(); i++) {
            ((SnapShotBrowseData) browseDatas.elementAt(i)).refreshVolumes();
        }
    }

    public void loadChildren() {
        isVirgin = false;
        isLoading = false;
        for (int i = 0; i < browseDatas.size(); i++) {
            SnapShotBrowseData bd = (SnapShotBrowseData) browseDatas.elementAt(i);
            // Unsorted insertion keeps rows in the order the records were added.
            addLogicalChildUnsorted(new SnapShotBrowseDataNode(bd));
        }
        // Children are all added before the lock is released and explorers are notified, so
        // listeners see the full set of rows.
        releaseLock();
        notifyAllExplorers(-1);
    }

}
