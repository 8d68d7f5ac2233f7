/*
 * Builds a two-column, multi-select table of outgoing firewall routes inside a GridBag panel.
 * Subclasses supply the column classes, which the constructor reads once and serves through the
 * model's getColumnClass. The constructor then adds a remote-entity column and a route-settings
 * column, wraps the model in an NTable and installs a renderer that shows client-group names in
 * bold. Callers change the route list themselves and then call the fireTableRowsDeleted methods so
 * the view catches up.
 */
package telnerex.controlpanel;

import telnerex.components.Utilities;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.table.CVTableModel;
import telnerex.cte.component.table.NTable;
import telnerex.msgs.App.FirewallOutGoingRoutes;
import telnerex.msgs.CvEntities.GenericEntity;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;

public abstract class FireWallTablePanel extends JPanel {

    protected CVTableModel<FirewallOutGoingRoutes> tableModel;
    protected NTable table;

    public FireWallTablePanel(Class<FirewallOutGoingRoutes> columnClazz, List<FirewallOutGoingRoutes> datas) {
        super(new GridBagLayout());
        // These abstract methods run from this constructor, before any subclass field
        // initializers, so overrides must not depend on subclass fields.
        createColumnsForTable();
        // Captured once; getColumnClass indexes this array by column, so it needs one entry for
        // each of the two columns added below.
        final Class<?>[] colClasses = getColumnClassesForTable();
        tableModel = new CVTableModel<FirewallOutGoingRoutes>(columnClazz, new ArrayList<FirewallOutGoingRoutes>(), datas) {
            public Class getColumnClass(int columnIndex) {
                return colClasses[columnIndex];
            }

            @Override
            public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                super.setValueAt(aValue, rowIndex, columnIndex);
            }
        };

        tableModel.addColumn(new CVTableModel.ReflectionCVColumn<FirewallOutGoingRoutes>(FirewallOutGoingRoutes.class,
                "remoteEntity") {

            public Object getDisplayValue(FirewallOutGoingRoutes entity) {
                GenericEntity e = entity.getRemoteEntity();
                // Shows the group name when a positive group id is set; otherwise shows the client
                // name, and a null remote entity shows an empty value.
                if (e != null && e.getClientGroupId(false) != null && e.getClientGroupId() > 0) {
                    return e.getClientGroupName();
                } else {
                    return e != null ? e.getClientName() : "";
                }
            }

        });

        tableModel.addColumn(new CVTableModel.ReflectionCVColumn<FirewallOutGoingRoutes>(FirewallOutGoingRoutes.class,
                "routeSettings") {
            public Object getDisplayValue(FirewallOutGoingRoutes entity) {
                // Shows the stored settings text as is;
                // FirewallOutgoingRoutesPanel.setRouteSettings is what fills it from the route
                // options.
                return entity.getRouteSettings();
            }
        });

        table = new NTable(tableModel);
        table.setGroupingSupported(false);
        // Multiple-interval selection is what lets the owning panel delete several routes at once.
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        LayoutUtils.fillRemaining(this, table);

        // client groups are shown in bold, clients in plain font
        table.getTable().getColumn("remoteEntity").setCellRenderer(new DefaultTableCellRenderer() {
            public Component getTableCellRendererComponent(JTable t, Object value, boolean selected, boolean focused, int row, int column) {
                GenericEntity entity = null;
                FirewallOutGoingRoutes route = null;
                // The renderer receives a view row; converting it lets it index getDatas() even
                // when the table is sorted, and -1 leaves the route null so the default rendering
                // below is used.
                int unsortedRow = getTable().getUnsortedRow(row);
                if (unsortedRow != -1)
                    route = tableModel.getDatas().get(unsortedRow);
                if (route != null) {
                    entity = route.getRemoteEntity();
                }

                // A positive group id wins: the group name is drawn in bold regardless of any
                // client id on the same entity.
                if (entity != null && entity.getClientGroupId(false) != null && entity.getClientGroupId() > 0) {
                    JLabel lbl = (JLabel) super.getTableCellRendererComponent(t, entity.getClientGroupName(), selected, focused, row, column);
                    lbl.setFont(lbl.getFont().deriveFont(Font.BOLD));
                    return lbl;
                } else {
                    // A client with a positive id gets its display name or client name, chosen by
                    // Utilities.useClientDisplayName(), in a plain font.
                    if (entity != null && entity.getClientId(false) != null && entity.getClientId() > 0) {
                        JLabel lbl = (JLabel) super.getTableCellRendererComponent(t, Utilities.useClientDisplayName()?entity.getDisplayName():entity.getClientName(), selected, focused,
                                row, column);
                        lbl.setFont(lbl.getFont().deriveFont(Font.PLAIN));
                        return lbl;
                    }
                }
                // Rows with no route, or entities with neither a positive group id nor a positive
                // client id, render the column's own value with the default font.
                return super.getTableCellRendererComponent(t, value, selected, focused, row, column);
            }
        });

    }

    public NTable getTable() {
        return table;
    }

    /**
     * Called after the caller has already removed the route from the list; the index is the list
     * position the caller used, not a view row.
     */
    public void fireTableRowsDeleted(int row) {
        tableModel.fireTableRowsDeleted(row, row);
    }

    public void fireTableRowsDeleted(int startRow, int endRow) {
        tableModel.fireTableRowsDeleted(startRow, endRow);
    }

    /**
     * Returns the columns for the table.
     * 
     * @return The columns for the table.
     */
    protected abstract Vector<String> createColumnsForTable();

    /**
     *Returns the classes for the columns.
     * 
     * @return The classes for the columns
     */
    protected abstract Class[] getColumnClassesForTable();

}
