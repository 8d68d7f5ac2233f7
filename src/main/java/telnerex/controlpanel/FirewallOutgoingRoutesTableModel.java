/*
 * Concrete route table that fixes FirewallOutGoingRoutes as the row class and declares the two
 * String columns, remoteEntity and routeSettings, that the base panel adds.
 */
package telnerex.controlpanel;

import telnerex.cte.component.table.NTable;
import telnerex.msgs.App.FirewallOutGoingRoutes;

import java.util.List;
import java.util.Vector;

public class FirewallOutgoingRoutesTableModel extends FireWallTablePanel {

    public FirewallOutgoingRoutesTableModel(List<FirewallOutGoingRoutes> datas) {
        super(FirewallOutGoingRoutes.class, datas);
    }

    public NTable getTable() {
        return table;
    }

    protected Vector<String> createColumnsForTable() {
        Vector<String> columns = new Vector<String>();
        columns.add("remoteEntity");
        columns.add("routeSettings");

        return columns;
    }

    /**
     * One class per column, indexed by the base model's getColumnClass, so its length must match
     * the two columns.
     */
    protected Class[] getColumnClassesForTable() {
        Class<?>[] colClasses = new Class<?>[] { String.class, String.class };

        return colClasses;
    }

}
