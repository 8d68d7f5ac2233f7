/*
 * Hosts the outgoing-route table with Add, Edit and Delete buttons and keeps the list of routes in
 * step with it. Before the table is built, createText fills each route's settings string, which
 * the second table column displays. Add and Edit open a FirewallOutgoingRoutesDialog that shares
 * the same list and table panel, and Delete removes routes from the list before reporting the
 * removed rows. setRouteSettings builds the localized summary from the route options and, for
 * proxy routes, refreshes the gateway's stored names from the data service.
 */
package telnerex.controlpanel;

import telnerex.bizdata.IClient;
import telnerex.bizdata.IClientGroup;
import telnerex.bizdata.impl.DataService;
import telnerex.components.StringBank;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.VerticalFlowLayout;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.FirewallOutGoingConnectionProtocol;
import telnerex.msgs.App.FirewallOutGoingRouteType;
import telnerex.msgs.App.FirewallOutGoingRoutes;
import telnerex.msgs.CvEntities.GenericEntity;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

public class FirewallOutgoingRoutesPanel extends JPanel implements ActionListener {

    private JButton[] buttons;

    private FirewallOutgoingRoutesTableModel outgoingRoutesTableModel;
    private FireWallConfigurationDialog parent;
    private final List vClientList;

    /**
     * Shared with the table panel and with every dialog opened from here; adds, replacements and
     * removals all act on this one list.
     */
    List<FirewallOutGoingRoutes> dataList = new ArrayList<FirewallOutGoingRoutes>();

    public FirewallOutgoingRoutesPanel(List vClientList, List<FirewallOutGoingRoutes> dataList, FireWallConfigurationDialog parent) {
        this.parent = parent;
        this.dataList = dataList;
        this.vClientList = vClientList;
        initUI();
    }

    private void initUI() {
        // Runs before the table panel is created, so the settings column already holds the
        // computed text when the table is first shown.
        createText(dataList, parent.getContext());
        this.outgoingRoutesTableModel = new FirewallOutgoingRoutesTableModel(dataList);
        this.setLayout(new BorderLayout());

        JPanel buttonPanel = new JPanel(new VerticalFlowLayout(0, 0, 10, true, false));

        // Order matters: the mnemonics are matched by index, and enableAddButton refers to index 0
        // (Add) and index 2 (Delete).
        buttons = new JButton[] { new JButton(FireWallConfigurationDialog.ADD), new JButton(FireWallConfigurationDialog.EDIT), new JButton(FireWallConfigurationDialog.DELETE) };
        char[] mnemonics = { 'A', 'E', 'D' };
        for (int i = 0; i < buttons.length; i++) {
            buttonPanel.add(buttons[i]);
            buttons[i].addActionListener(this);
            buttons[i].setMnemonic(mnemonics[i]);
        }

        // Added without a constraint, so BorderLayout places the table in CENTER, with the buttons
        // to the east.
        this.add(this.outgoingRoutesTableModel);
        this.add(buttonPanel, BorderLayout.EAST);
    }

    public void actionPerformed(ActionEvent actionevent) {
        // Add passes row -1 with editing off so the dialog appends; Edit passes the selected list
        // position so the dialog replaces that element.
        if (actionevent.getActionCommand() == FireWallConfigurationDialog.ADD) {
            (new FirewallOutgoingRoutesDialog(-1, vClientList, false, parent, dataList, outgoingRoutesTableModel)).setVisible(true);
        } else if (actionevent.getActionCommand() == FireWallConfigurationDialog.DELETE) {
            deleteAction();
        } else if (actionevent.getActionCommand() == FireWallConfigurationDialog.EDIT) {
            int selectedRow = this.outgoingRoutesTableModel.getTable().getUnsortedSelectedRow();
            // With nothing selected the index is -1 and Edit does nothing.
            if (selectedRow > -1) {
                FirewallOutgoingRoutesDialog firewallOutgoingRoutesDialog = new FirewallOutgoingRoutesDialog(selectedRow, vClientList, true, parent, dataList, outgoingRoutesTableModel);
                firewallOutgoingRoutesDialog.setVisible(true);
            }
        }
    }

    private void deleteAction() {
        boolean confirmed = false;
        int[] selectedRows = this.outgoingRoutesTableModel.getTable().getUnsortedSelectedRows();
        // Sorted ascending so the reverse loop below visits the highest index first; for example
        // the selection {4, 1, 2} becomes {1, 2, 4} and is removed as 4, 2, 1.
        Arrays.sort(selectedRows);
        FirewallOutGoingRoutes route = null;

        // delete from the highest row down so the remaining indices stay valid; confirm only once
        for (int i = selectedRows.length - 1; i >= 0; i--) {
            if (selectedRows[i] > -1) {

                // The route is taken from the model's data by position and then removed from
                // dataList by object, so the model data and dataList must hold the same routes in
                // the same order.
                route = this.outgoingRoutesTableModel.tableModel.getDatas().get(selectedRows[i]);
                if (!confirmed) {
                    // Asked only for the first row handled; an answer of 0 confirms, and any other
                    // answer returns before anything is removed, so with three rows selected a
                    // refusal deletes none.
                    int serverConfirm = Utilities.showConfirmMessage(StringBank.ARE_YOU_SURE_DELETE.getI18n(), StringBank.DELETE.getI18n(), 1, 0);
                    if (serverConfirm == 0) {
                        confirmed = true;
                        dataList.remove(route);
                        // After each removal the table is told about that single row at the same
                        // list position.
                        this.outgoingRoutesTableModel.fireTableRowsDeleted(selectedRows[i]);
                    } else {
                        return;
                    }
                } else {
                    dataList.remove(route);
                    this.outgoingRoutesTableModel.fireTableRowsDeleted(selectedRows[i]);
                }
            }
        }

    }

    /**
     * A null or empty list returns at once; otherwise each route's settings string is rebuilt in
     * place.
     */
    public static void createText(List<FirewallOutGoingRoutes> dataList, IContext context) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        for (FirewallOutGoingRoutes route : dataList) {
            setRouteSettings(route, context);
        }
    }

    /**
     * Builds a comma-separated summary and stores it on the route; for example, a DIRECT route
     * over HTTPS with gateway host gw and tunnel port 8443 gives the localized text for Direct,
     * Encrypted, gw, 8443.
     */
    public static void setRouteSettings(FirewallOutGoingRoutes route, IContext context) {

        if (route == null)
            return;
        StringBuffer settingBuf = new StringBuffer();
        if (route.getFireWallOutGoingRouteOptions().getRouteType() == FirewallOutGoingRouteType.DIRECT)
            settingBuf.append(ControlpanelStringBank.Direct.getI18n());

        if (route.getFireWallOutGoingRouteOptions().getRouteType() == FirewallOutGoingRouteType.VIA_GATEWAY)
            settingBuf.append(ControlpanelStringBank.Via_Port_Forwarding.getI18n());

        boolean isGatewayForced = false;
        // Proxy routes omit the protocol part. The gateway is looked up by group id when that id
        // is non-zero, otherwise by client id, and a null lookup returns without storing any text,
        // so the route keeps its previous settings string.
        if (route.getFireWallOutGoingRouteOptions().getRouteType() == FirewallOutGoingRouteType.VIA_PROXY) {
            isGatewayForced = true;
            GenericEntity genericGateway = route.getFireWallOutGoingRouteOptions().getRemoteProxy();
            String name = "";
            if (genericGateway.getClientGroupId() != 0) {
                IClientGroup obj = DataService.getInstance(context).getDataService().getGroup(genericGateway.getClientGroupId());
                if (obj == null)
                    return;
                else {
                    // The group name stored on the route's gateway entity is refreshed when it
                    // differs, so building the text also updates the route.
                    name = obj.getName();
                    if (!genericGateway.getClientGroupName().equals(name))
                        genericGateway.setClientGroupName(name);
                }
            } else {
                IClient obj = DataService.getInstance(context).getDataService().getClient(genericGateway.getClientId());
                if (obj == null)
                    return;
                else {
                    // The shown name follows the display-name preference, but both the stored
                    // client name and the stored display name are refreshed from the client.
                    name = telnerex.components.Utilities.useClientDisplayName()?obj.getDisplayName():obj.getName();
                    if (!genericGateway.getClientName().equals(obj.getName()))
                        genericGateway.setClientName(obj.getName());
                    if (!genericGateway.getDisplayName().equals(obj.getDisplayName()))
                        genericGateway.setDisplayName(obj.getDisplayName());
                }
            }

            settingBuf.append(ControlpanelStringBank.Via_Gateway.getI18n() + " " + name);
        }

        if (!isGatewayForced) {
            if (route.getFireWallOutGoingRouteOptions().getConnectionProtocol() == FirewallOutGoingConnectionProtocol.HTTP) {
                if (settingBuf.toString() != null)
                    settingBuf.append(", ");
                settingBuf.append(ControlpanelStringBank.Regular.getI18n());
            } else if (route.getFireWallOutGoingRouteOptions().getConnectionProtocol() == FirewallOutGoingConnectionProtocol.HTTPS) {
                if (settingBuf.toString() != null)
                    settingBuf.append(", ");
                settingBuf.append(ControlpanelStringBank.Encrypted.getI18n());
            } else if (route.getFireWallOutGoingRouteOptions().getConnectionProtocol() == FirewallOutGoingConnectionProtocol.HTTPS_AuthOnly) {
                if (settingBuf.toString() != null)
                    settingBuf.append(", ");
                settingBuf.append(ControlpanelStringBank.Authenticated.getI18n());
            }
        }

        // After the route type and protocol, a forced backup/restore flag, a gateway hostname that
        // is not blank after trimming and a positive tunnel port each add one more comma-separated
        // part, in that order.
        if (route.getFireWallOutGoingRouteOptions().getForceAllBackupRestoreDataTraffic()) {
            if (settingBuf.toString() != null)
                settingBuf.append(", ");
            settingBuf.append(ControlpanelStringBank.data_forced_to_tunnel.getI18n());

        }
        if (route.getFireWallOutGoingRouteOptions().getGatewayHostname() != null && route.getFireWallOutGoingRouteOptions().getGatewayHostname().trim().length() > 0) {
            if (settingBuf.toString() != null)
                settingBuf.append(", ");
            settingBuf.append(route.getFireWallOutGoingRouteOptions().getGatewayHostname());
        }
        if (route.getFireWallOutGoingRouteOptions().getGatewayTunnelPort(false) != null && route.getFireWallOutGoingRouteOptions().getGatewayTunnelPort() > 0) {
            if (settingBuf.toString() != null)
                settingBuf.append(", ");
            settingBuf.append(Integer.toString(route.getFireWallOutGoingRouteOptions().getGatewayTunnelPort()));
        }
        route.setRouteSettings(settingBuf.toString());

    }

    /**
     * The size is read before clear() empties the list, so rows 0 to size-1 can be reported as
     * deleted; a null or empty list does nothing.
     */
    public void clearAllData() {
        if (this.dataList != null && this.dataList.size() > 0) {
            int size = this.dataList.size();
            this.dataList.clear();
            this.outgoingRoutesTableModel.fireTableRowsDeleted(0, size - 1);
        }
    }

    /**
     * Drops only the parent and table references; the panel must not be used afterwards, because
     * the button handlers and enableAddButton dereference them.
     */
    public void dispose() {

        parent = null;
        outgoingRoutesTableModel = null;

    }

    /**
     * Disables Add (index 0) and Delete (index 2) only when the parent reports a client group in
     * the firewall topology; it never enables them, and Edit is left as it is.
     */
    public void enableAddButton() {

        if (this.parent.isClientGroupInFWTopology()) {
            this.buttons[0].setEnabled(false);
            this.buttons[2].setEnabled(false);
        }
    }
}
