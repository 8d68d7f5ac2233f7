/*
 * Table model that lists replication volumes, one row per volume; the application text and source
 * volume for each row are kept in two lists parallel to the volume list. Row values are built on
 * the first request from the volume and its first associated host, cached per volume, and dropped
 * when updateTableRows loads new rows. updateTableRows also removes permanent replicas before
 * loading.
 */
package telnerex.snrconfig;

import telnerex.components.SortedDateTime;
import telnerex.components.StringBank;
import telnerex.cte.component.table.decorator.Capacity;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import javax.swing.table.AbstractTableModel;

public class ReplicationVolumeTableModel extends AbstractTableModel {

    public static final String IN_USE = SnrconfigStringBank.In_Use.getI18n();
    public static final String SOURCE_CLIENT = StringBank.SOURCE_CLIENT_1.getI18n();
    public static final String SOURCE_VOLUME = StringBank.SOURCE_VOLUME_1.getI18n();
    public static final String MOUNTED_ON = SnrconfigStringBank.Mounted_On.getI18n();
    public static final String MOUNT_PATH = StringBank.MOUNT_PATH_1.getI18n();
    public static final String TYPE = StringBank.TYPE.getI18n();
    public static final String CAPACITY = StringBank.CAPACITY_1.getI18n();
    public static final String CREATION_TIME = SnrconfigStringBank.Point15In15Time.getI18n();
    public static final String APPLICATIONS = StringBank.APPLICATIONS_1.getI18n();
    /**
     * The column order here must match the order in which getValueAt adds the row values.
     */
    public static final String _columnNames[] = {IN_USE, CREATION_TIME, SOURCE_VOLUME, MOUNTED_ON, MOUNT_PATH, TYPE, APPLICATIONS, CAPACITY};

    public static final String[] getColumnNames() {
        return _columnNames;
    }

    /**
     * _volumes, _applications and _sourceVols are read by the same row index.
     */
    private ArrayList _volumes = new ArrayList();
    /**
     * Cache from each volume object to its list of row values.
     */
    private HashMap _tableData = new HashMap();
    private ArrayList _applications = new ArrayList();
    private ArrayList _sourceVols = new ArrayList();

    private static final DateFormat df = DateFormat.getDateTimeInstance();

    /**
     * The Boolean type of the first column lets a JTable draw it as a check box; the last column
     * is typed as Capacity.
     */
    private static final TableColumnPair _columns[] = {
            new TableColumnPair(_columnNames[0], Boolean.class),
            new TableColumnPair(_columnNames[1], String.class),
            new TableColumnPair(_columnNames[2], String.class),
            new TableColumnPair(_columnNames[3], String.class),
            new TableColumnPair(_columnNames[4], String.class),
            new TableColumnPair(_columnNames[5], String.class),
            new TableColumnPair(_columnNames[6], String.class),
            new TableColumnPair(_columnNames[7], Capacity.class)
    };

    public Class getColumnClass(int column) {
        return _columns[column].getType();
    }

    public int getColumnCount() {
        return _columns.length;
    }

    public String getColumnName(int arg) {
        return _columns[arg].getTitle();
    }


    public int getRowCount() {
        return _volumes.size();
    }

    public Object getValueAt(int row, int column) {

        // All three lists must hold at least row+1 entries.
        SNRVolume vol = (SNRVolume) _volumes.get(row);
        String app = (String) _applications.get(row);
        String sourceVol = (String) _sourceVols.get(row);

        ArrayList data = (ArrayList) _tableData.get(vol);

        if (data == null) {
            data = new ArrayList();
            // Only the first associated host feeds the Mounted On and mount path columns; with no
            // hosts, both are empty.
            List snrHosts = vol.getAssociatedHosts();
            SNRHost host = null;
            if ((snrHosts != null) && (snrHosts.size() > 0))
                host = (SNRHost) snrHosts.get(0);
            data.add((vol.isRecoveryVolume() ? Boolean.TRUE : Boolean.FALSE));
            Date date = vol.getPointInTime();
            // Converts milliseconds to whole seconds for SortedDateTime; for example, 1,700,000 ms
            // gives 1700. A missing date leaves the cell null.
            data.add((date != null ? new SortedDateTime((int) (date.getTime() / 1000), true) : null));
            data.add(sourceVol);
            data.add((host != null ? host.toString() : ""));
            data.add((host != null ? vol.getDisplayText(host.getClientID()) : ""));
            data.add(vol.getRole());
            data.add(app);
            data.add(vol.getCapacity());
            _tableData.put(vol, data);
        }
        return data.get(column);
    }

    public void resetTableData() {
        _tableData.clear();
    }

    public void updateTableRows(List volumes, List applications, List sourceVolumes) {
        // permanent replica volumes are removed from the lists and not shown
        _volumes.clear();
        _applications.clear();
        _sourceVols.clear();
        SNRVolume vol = null;
        // Walks the three lists together, stops when any of them runs out, and removes permanent
        // replica rows through the iterators, so the caller's lists are shortened as well.
        for (ListIterator vIt = volumes.listIterator(),
                     aIt = applications.listIterator(),
                     sIt = sourceVolumes.listIterator();
             vIt.hasNext() && aIt.hasNext() && sIt.hasNext(); ) {
            vol = (SNRVolume) vIt.next();
            aIt.next();
            sIt.next();
            if (vol.getRole().equals(RVRole.PERMANENT_REPLICA)) {
                vIt.remove();
                aIt.remove();
                sIt.remove();
            }
        }

        // The filtered caller lists are copied into the model's own lists.
        _volumes.addAll(volumes);
        _applications.addAll(applications);
        _sourceVols.addAll(sourceVolumes);

        fireTableDataChanged();
        // Clears the cache so every row is rebuilt on the next getValueAt.
        resetTableData();
    }

    public SNRVolume getVolume(int i) {
        return (SNRVolume) _volumes.get(i);
    }
}
