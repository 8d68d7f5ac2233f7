/*
 * Dialog for adding a new outgoing route or replacing an existing one in the list shared with the
 * route table. The constructor stores the row, the editing flag, the parent dialog, the table
 * panel and the list, then builds a detail panel inside a fixed-size center panel. On OK it takes
 * a route from the detail panel, rejects it if an equal route is already listed, then appends it
 * or replaces the row and tells the table that its data changed. Cancel only hides the dialog.
 */
package telnerex.controlpanel;

import telnerex.components.Utilities;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;
import telnerex.msgs.App.FirewallOutGoingRoutes;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class FirewallOutgoingRoutesDialog extends PropertyDialog2 {

    private FirewallOutgoingRoutesDetailPanel outgoingRoutesDetailPanel;
    private final FirewallOutgoingRoutesTableModel model;
    private List<FirewallOutGoingRoutes> outGoingRoutesList = new ArrayList<FirewallOutGoingRoutes>();
    private final FireWallConfigurationDialog configDialog;
    private JPanel topPanel;
    private boolean isEditing = false;
    private final int selectedRow;
    List vClientList;
    JPanel portPanel;

    public FirewallOutgoingRoutesDialog(int selectedRow, List vClientList, boolean isEditing, FireWallConfigurationDialog configDialog, List<FirewallOutGoingRoutes> outGoingRoutesList,
            FirewallOutgoingRoutesTableModel model) {
        super(configDialog.getContext());
        this.selectedRow = selectedRow;
        this.isEditing = isEditing;
        this.configDialog = configDialog;
        this.model = model;
        this.outGoingRoutesList = outGoingRoutesList;
        this.vClientList = vClientList;
        this.initUI();
        super.setResizable(false);
    }

    private void initUI() {
        this.outgoingRoutesDetailPanel = new FirewallOutgoingRoutesDetailPanel(this, vClientList, isEditing, configDialog, outGoingRoutesList);
        this.topPanel = getCenterPanel();
        this.topPanel.setLayout(new GridBagLayout());
        // Fixed preferred size; pack() below sizes the dialog around it, and the constructor then
        // makes it non-resizable.
        this.topPanel.setPreferredSize(new Dimension(480, 530));
        LayoutUtils.addRow(this.topPanel, this.outgoingRoutesDetailPanel, false);
        LayoutUtils.fillRemaining(this.topPanel);
        super.setTitle(ControlpanelStringBank.Route_Settings.getI18n());
        this.pack();
    }

    public IContext getContext() {
        return this.configDialog.getContext();
    }

    public void actionPerformed(ActionEvent actionevent) {
        if (actionevent.getActionCommand() == BasicJDialog.OK) {
            if (!outgoingRoutesDetailPanel.isHostnameEntered()) {
                return;
            }

            // Nothing is written to the shared list until both checks pass, so an early return
            // keeps the dialog open with the list unchanged.
            FirewallOutGoingRoutes firewallOutGoingRoutes = outgoingRoutesDetailPanel.getFirewallOutGoingRoutes();
            if (!isUserInputValid(firewallOutGoingRoutes)) {
                return;
            }
            // In add mode the panel passes row -1 and this branch appends; in edit mode
            // selectedRow comes from getUnsortedSelectedRow, so it is a list position and set
            // replaces that element.
            if (!isEditing) {
                outGoingRoutesList.add(firewallOutGoingRoutes);
            } else {
                outGoingRoutesList.set(selectedRow, firewallOutGoingRoutes);
            }

            // A full data-changed notice covers both an appended row and a replaced row.
            this.model.tableModel.fireTableDataChanged();
            setVisible(false);
        } else if (actionevent.getActionCommand() == BasicJDialog.CANCEL) {
            setVisible(false);
        } else {
            super.actionPerformed(actionevent);
        }
    }

    /**
     * Scans the whole list and stops at the first route that counts as equal, shows the localized
     * duplicate message and returns false; an empty list always passes.
     */
    private boolean isUserInputValid(FirewallOutGoingRoutes firewallRoute) {
        boolean dumplicateClient = false;
        for (FirewallOutGoingRoutes route : outGoingRoutesList) {
            if (isEqual(route, firewallRoute)) {
                dumplicateClient = true;
                break;
            }
        }
        if (dumplicateClient) {
            Utilities.showErrorMessage(ControlpanelStringBank.Duplicate_outgoingRoute.getI18n());
            return false;
        }

        return true;
    }

    /**
     * Routes are compared by encoding both with XMLEncoder and comparing the strings ignoring
     * case, so values that differ only in letter case count as equal; if encoding throws, the
     * trace is printed and the routes count as different.
     */
    private boolean isEqual(FirewallOutGoingRoutes o1, FirewallOutGoingRoutes o2) {
        try {
            String xml1 = XMLEncoder.encode(o1);
            String xml2 = XMLEncoder.encode(o2);
            return xml1.equalsIgnoreCase(xml2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only meaningful for an editing dialog: add mode stores -1, and List.get(-1) throws.
     */
    public FirewallOutGoingRoutes getSelectedItem() {
        return this.model.tableModel.getDatas().get(this.selectedRow);
    }
}
