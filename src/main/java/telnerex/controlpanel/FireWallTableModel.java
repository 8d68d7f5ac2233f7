/*
 * Supplies restriction rows to a parent configuration panel: the constructor passes the
 * RestrictionTo class, the row list and the restriction types to the superclass, and the overrides
 * supply the column keys, their classes and the localized header names. refresh and the two
 * deletion methods only forward change notices, the first through the table and the others through
 * the superclass model.
 */
package telnerex.controlpanel;

import telnerex.cte.component.table.NTable;
import telnerex.msgs.App.RestrictionTo;
import telnerex.msgs.App.RestrictionType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class FireWallTableModel extends FireWallConfigPanel {

    public FireWallTableModel(List<RestrictionTo> datas, RestrictionType[] restrictionTypes) {
        super(RestrictionTo.class, datas, restrictionTypes);
    }

    public NTable getTable() {
        return table;
    }

    protected Vector<String> createColumnsForTable() {
        Vector<String> columns = new Vector<String>();
        columns.add("entity");
        columns.add("state");

        return columns;
    }

    protected Class<?>[] getColumnClassesForTable() {
        Class<?>[] colClasses = new Class<?>[] { String.class, Object.class };

        return colClasses;
    }

    protected Map<String, String> getColumnNameMap() {
        Map<String, String> columnNameMap = new HashMap<String, String>();

        columnNameMap.put("client", ControlpanelStringBank.Protection.getI18n());
        columnNameMap.put("state", ControlpanelStringBank.Type.getI18n());

        return columnNameMap;

    }

    public void refresh() {
        table.fireTableDataChanged();
    }

    /**
     * The single-row form reports the range row to row, so both overloads use the same model call.
     */
    public void fireTableRowsDeleted(int row) {
        super.getModel().fireTableRowsDeleted(row, row);
    }

    public void fireTableRowsDeleted(int startRow, int endRow) {
        super.getModel().fireTableRowsDeleted(startRow, endRow);
    }

}
