/*
 * Swing panel for creating or editing one outgoing firewall route: the remote client or group, the
 * route type, the connection protocol, the force-backup-traffic flag, the streams per tunnel, the
 * port-forwarding host, tunnel port and extra port mappings, and the remote gateway. The
 * constructor builds the controls, fills the remote client combo from the data service and, when
 * editing, copies the parent dialog's selected route into them. Action and item listeners switch
 * whole sections on and off to match the chosen route type and remote entity. Before saving,
 * isHostnameEntered validates the input and getFirewallOutGoingRoutes reads the same controls back
 * into a new route object.
 */
package telnerex.controlpanel;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.IClient;
import telnerex.bizdata.IClientGroup;
import telnerex.bizdata.IDataService;
import telnerex.bizdata.impl.Client;
import telnerex.bizdata.impl.DataService;
import telnerex.client.ClientNode;
import telnerex.clientgroup.GroupNode;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.CVFilterComboBox;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.FirewallOutGoingConnectionProtocol;
import telnerex.msgs.App.FirewallOutGoingRouteType;
import telnerex.msgs.App.FirewallOutGoingRoutes;
import telnerex.msgs.CvEntities.ClientGroupEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.ClientDetail;
import telnerex.treenode.NodeLevel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * <code>FirewallOutgoingRoutesDetailPanel</code> is a panel for viewing and
 * editing a single outgoing firewall route.
 * @see telnerex.controlpanel.FirewallOutgoingRoutesPanel
 * @see telnerex.controlpanel.FirewallOutgoingRoutesDialog
 */
public class FirewallOutgoingRoutesDetailPanel extends JPanel implements ActionListener {
    /**
     * Filled by loadClients with sorted GroupNode items first, then sorted ClientNode items;
     * instanceof GroupNode on its selection decides group-versus-client behaviour throughout the
     * panel.
     */
    private final CVFilterComboBox remoteClientCombo;
    private final FireWallConfigurationDialog configDialog; // instance of the dialog box as this is reused throughout this class as a configuration
    private final JTextField hostNametF;
    private final JNumericTextField gWPorttF;
    private final JNumericTextField tunnelPorttF;
    private JPanel centerPanel;
    private JPanel connPrortoPanel;
    /**
     * Fixed at construction; when true, both constructors of the combo lists and setValues read
     * parent.getSelectedItem(), so a route must be selected in the parent before the panel is
     * built.
     */
    private final boolean isEditing;
    private final JNumericTextField remotePorttF;
    private final JNumericTextField streamsPerTunnelTF;
    /**
     * Holds the port-forward side of each extra mapping as a String; it stays index-aligned with
     * remotePorList, so row i of both lists forms one "gw:remote" pair.
     */
    private final JList gWPortList;
    private final JList remotePorList;
    private final JButton addButton;
    private final JButton deleteButton;
    private final FirewallOutgoingRoutesDialog parent;
    /**
     * Lists gateway candidates built in initUI from vClientList; getFirewallOutGoingRoutes casts
     * its selection to GenericEntity.
     */
    private JComboBox<ClientOrGroupItem> remoteProxyCombo;
    private JPanel southPanel;
    private JPanel centerPanelGrouped;
    private JPanel streamsConfigurationPanel;
    private final List<GenericEntity> vClientList;
    /**
     * Code of the protocol radio that was last deselected (0 regular, 1 authenticated, 3 raw),
     * used to roll back a refused switch to the encrypted protocol; starts at 0 like any int
     * field.
     */
    private int preSelProtocol;
    /**
     * Filled once by initUI and then read by the gateway filter, loadClients and
     * isClientGroupInTopologies, so it must be set before those run.
     */
    List<ClientGroupEntity> allGroupsInTopology;
    private JRadioButton direstRb;
    private JRadioButton portForwardRb;
    private JRadioButton viaGatewayRb;
    private JRadioButton httpRb;
    private JRadioButton httpsRb;
    private JRadioButton httpsAuthOnlyRb;
    private JRadioButton rawRb;
    private JCheckBox dataTrafficCb;

    /**
     * Constructor for initializing the panel.
     *
     * @param parent the parent dialog (FirewallOutgoingRoutesDialog)
     * @param vClientList the list of client groups and clients
     * @param isEditing true if editing an existing outgoing route, otherwise false for adding
     * @param configDialog of type FireWallConfigurationDialog from the Control Panel
     * @param list of FirewallOutgoingRoutes
     */
    public FirewallOutgoingRoutesDetailPanel(FirewallOutgoingRoutesDialog parent, List vClientList, boolean isEditing, FireWallConfigurationDialog configDialog, List<FirewallOutGoingRoutes> list) {
        remoteClientCombo = new CVFilterComboBox();
        hostNametF = new JTextField();
        // Both port fields accept 1 to 65000 through their NumericDocument; tunnel port defaults
        // to 443 and the mapping ports to 8400.
        tunnelPorttF = new JNumericTextField("443", new NumericDocument(1L, 65000L), 2); //$NON-NLS-1$
        gWPorttF = new JNumericTextField("8400", new NumericDocument(1L, 65000L), 2); //$NON-NLS-1$
        remotePorttF = new JNumericTextField("8400", new NumericDocument(1L, 65000L), 2); //$NON-NLS-1$
        // Streams per tunnel is limited to 1 through 8 and defaults to 1.
        streamsPerTunnelTF = new JNumericTextField("1", new NumericDocument(1L, 8L), 2); //$NON-NLS-1$
        gWPortList = new JList(new DefaultListModel());
        remotePorList = new JList(new DefaultListModel());
        addButton = new JButton(FireWallConfigurationDialog.ADD);
        deleteButton = new JButton(FireWallConfigurationDialog.DELETE);
        super.setLayout(new BorderLayout());
        this.parent = parent;
        this.configDialog = configDialog;
        this.isEditing = isEditing;
        this.vClientList = vClientList;
        // Order matters: initUI fills allGroupsInTopology, which loadClients filters against, and
        // setValues can only select entries after loadClients has populated the remote client
        // combo.
        initUI();
        loadClients();
        if(isEditing) {
            setValues();
        }
    }

    /*
     * initialize the GUI
     */
    private void initUI() {
        JPanel namePane = new JPanel();

        // Creates a titled border with an empty title.
        namePane.setBorder(BorderFactory.createTitledBorder("")); //$NON-NLS-1$
        // Lays out the remote client label and combo in one row, fixed at 300 by 20 pixels so the
        // filter combo does not stretch.
        namePane.setLayout(new BoxLayout(namePane, BoxLayout.X_AXIS));
        remoteClientCombo.setEditable(false);

        remoteClientCombo.setPreferredSize(new Dimension(300, 20));
        remoteClientCombo.setMaximumSize(new Dimension(300, 20));
        remoteClientCombo.setMinimumSize(new Dimension(300, 20));

        namePane.add(Box.createHorizontalStrut(5));
        namePane.add(new JLabel(ControlpanelStringBank.Remote_Client.getI18n()));
        namePane.add(Box.createHorizontalStrut(8));
        namePane.add(remoteClientCombo);
        namePane.add(Box.createHorizontalStrut(30));

        // Route type panel
        direstRb = new JRadioButton(ControlpanelStringBank.Direct.getI18n());
        portForwardRb = new JRadioButton(ControlpanelStringBank.Via_Port_Forwarding.getI18n());
        viaGatewayRb = new JRadioButton(ControlpanelStringBank.Via_Gateway.getI18n());

        // Grouping makes the three route types exclusive; getFirewallOutGoingRoutes relies on
        // exactly one being selected and maps an unselected direct and port-forward pair to
        // VIA_PROXY.
        ButtonGroup networkTypeBg = new ButtonGroup();
        networkTypeBg.add(direstRb);
        networkTypeBg.add(portForwardRb);
        networkTypeBg.add(viaGatewayRb);

        // Protocol panel
        httpRb = new JRadioButton(ControlpanelStringBank.Regular.getI18n());
        httpsRb = new JRadioButton(ControlpanelStringBank.Encrypted.getI18n());
        httpsAuthOnlyRb = new JRadioButton(ControlpanelStringBank.Authenticated.getI18n());
        rawRb = new JRadioButton(ControlpanelStringBank.Raw.getI18n());

        // The four protocol radios are exclusive; deselecting one fires its ItemListener below,
        // which records it in preSelProtocol before the encrypted radio's ActionListener runs.
        ButtonGroup protocolBg = new ButtonGroup();
        protocolBg.add(httpRb);
        protocolBg.add(httpsRb);
        protocolBg.add(httpsAuthOnlyRb);
        protocolBg.add(rawRb);

        // HTTP Item Listener
        httpRb.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent arg0) {
                // ItemListeners fire on programmatic setSelected as well, so setValues also
                // updates preSelProtocol while it restores a saved protocol.
                if (arg0.getStateChange() == java.awt.event.ItemEvent.DESELECTED) {
                    preSelProtocol = 0;
                }
            }
        });
        // HTTPSAuthOnly Item Listener
        httpsAuthOnlyRb.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent arg0) {
                if (arg0.getStateChange() == java.awt.event.ItemEvent.DESELECTED) {
                    preSelProtocol = 1;
                }
            }
        });

        // Action Listener for HTTPS/SSL button
        httpsRb.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Asks for confirmation each time the encrypted protocol is clicked into
                // selection; for example, with authenticated selected, clicking encrypted first
                // sets preSelProtocol to 1, and answering No then reselects authenticated.
                if (httpsRb.isSelected()) {
                    final String[] str = new String[]{ StringBank.YES.getI18n(), StringBank.NO.getI18n(), StringBank.HELP.getI18n() };
                    int status = Utilities.showConfirmMessage(BaseFrame.instance(), ControlpanelStringBank.HTTPAuthWarning.getI18n(), StringBank.WARNING.getI18n(), JOptionPane.OK_CANCEL_OPTION,
                            JOptionPane.PLAIN_MESSAGE, str);
                    // The returned status is read as the index of the chosen label in str, so 0 is
                    // Yes and leaves the encrypted protocol selected, as does any other value
                    // reaching the default case.
                    switch (status) {
                        case 1: // "No": restore the previously selected protocol
                            httpsRb.setSelected(false);
                            if (preSelProtocol == 0) {
                                httpRb.setSelected(true);
                            } else if (preSelProtocol == 1) {
                                httpsAuthOnlyRb.setSelected(true);
                            } else {
                                // Reached for preSelProtocol 3 and for any other code, so raw is
                                // the fallback when no earlier deselection was recorded under 0 or
                                // 1.
                                rawRb.setSelected(true);
                            }
                            break;
                        case 2: // "Help"
                            parent.helpButtonActionPerformed(null);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        // Item Listener for RAW protocol
        rawRb.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent arg0) {
                if (arg0.getStateChange() == java.awt.event.ItemEvent.DESELECTED) {
                    // No listener records the encrypted radio, so after it is deselected
                    // preSelProtocol keeps the value from the earlier deselection.
                    preSelProtocol = 3;
                }
            }
        });

        // Force All backup Traffic over the tunnel checkbox
        dataTrafficCb = new JCheckBox(ControlpanelStringBank.Fource_all_backup_restore.getI18n());
        //
        // Main panel
        //
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        //
        // Route Type panel
        //
        JPanel rteTypePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 1, 5));
        rteTypePanel.setBorder(BorderFactory.createTitledBorder(ControlpanelStringBank.Route_Type.getI18n()));
        rteTypePanel.add(direstRb);
        rteTypePanel.add(portForwardRb);
        rteTypePanel.add(viaGatewayRb);

        // Blank spacer label after the route type buttons
        JLabel blankLabel = new JLabel();
        blankLabel.setPreferredSize(new Dimension(100, 20));
        rteTypePanel.add(blankLabel);
        //
        // Protocol panel
        //
        connPrortoPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 1, 5));
        connPrortoPanel.setBorder(BorderFactory.createTitledBorder(ControlpanelStringBank.Connection_Protocol.getI18n()));
        connPrortoPanel.add(httpRb);
        connPrortoPanel.add(httpsRb);
        connPrortoPanel.add(httpsAuthOnlyRb);
        connPrortoPanel.add(rawRb);

        mainPanel.add(namePane);
        mainPanel.add(rteTypePanel);
        mainPanel.add(connPrortoPanel);

        //
        // Data traffic panel
        //

        JPanel dataTrafficPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        dataTrafficPanel.add(dataTrafficCb);
        mainPanel.add(dataTrafficPanel);
        super.add(mainPanel, BorderLayout.NORTH);

        //
        // Streams per tunnel panel
        //
        streamsConfigurationPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 15, 0));
        streamsConfigurationPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
        JLabel configStreamsL = new JLabel(ControlpanelStringBank.Configure_Number_of_Streams.getI18n());
        configStreamsL.setToolTipText(ControlpanelStringBank.Number_Of_Streams_Description.getI18n());
        streamsConfigurationPanel.add(configStreamsL);
        streamsConfigurationPanel.add(streamsPerTunnelTF);
        mainPanel.add(streamsConfigurationPanel);

        //
        // Port Forwarding panel
        //

        centerPanel = new JPanel();
        centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.Y_AXIS));
        // CENTER PANEL
        centerPanel.setBorder(BorderFactory.createTitledBorder(ControlpanelStringBank.PF_Settings.getI18n()));

        // Client panel
        JPanel clientPFPanel = new JPanel();
        clientPFPanel.setLayout(new BoxLayout(clientPFPanel, BoxLayout.Y_AXIS));
        // Hostname
        JPanel port1PFPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
        port1PFPanel.add(new JLabel(ControlpanelStringBank.PF_Hostname.getI18n()));
        port1PFPanel.add(new JLabel("  ")); //$NON-NLS-1$
        port1PFPanel.add(hostNametF);
        JPanel port2PFPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 5));
        port2PFPanel.add(new JLabel(ControlpanelStringBank.PF_Tunnel_Port.getI18n()));
        port2PFPanel.add(new JLabel());
        port2PFPanel.add(tunnelPorttF);
        hostNametF.setPreferredSize(new Dimension(200, 20));
        tunnelPorttF.setPreferredSize(new Dimension(80, 20));

        clientPFPanel.add(port1PFPanel);
        clientPFPanel.add(port2PFPanel);
        centerPanel.add(clientPFPanel);

        // Left column of the mapping editor: the two port inputs and the add and delete buttons,
        // padded with empty rows so its height roughly matches the two lists beside it.
        JPanel groupPFPanel = new JPanel();

        // Creates a border lines segregating the following controls in a separate section
        centerPanelGrouped = new JPanel();
        centerPanelGrouped.setLayout(new BoxLayout(centerPanelGrouped, BoxLayout.Y_AXIS));
        centerPanelGrouped.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.gray));

        JLabel tempLabel = new JLabel("      "); //$NON-NLS-1$
        tempLabel.setPreferredSize(new Dimension(20, 3));
        centerPanelGrouped.add(tempLabel);

        groupPFPanel.setLayout(new GridBagLayout());
        LayoutUtils.addRow(groupPFPanel, new JComponent[] {new JLabel(ControlpanelStringBank.Additional_destination_port_mapping.getI18n()) }, true);
        LayoutUtils.addRow(groupPFPanel, new JComponent[] {new JLabel(ControlpanelStringBank.PF_Port.getI18n()), gWPorttF }, true);
        LayoutUtils.addRow(groupPFPanel, new JComponent[] { new JLabel(ControlpanelStringBank.Destination_Port.getI18n()), remotePorttF }, true);
        LayoutUtils.addRow(groupPFPanel, new JComponent[] {addButton, deleteButton }, false);
        LayoutUtils.addRow(groupPFPanel, new JLabel(), false);
        LayoutUtils.addRow(groupPFPanel, new JLabel(), false);
        LayoutUtils.addRow(groupPFPanel, new JLabel(), false);
        LayoutUtils.addRow(groupPFPanel, new JLabel(), false);

        // Groups panel
        JPanel groupCPFPanel = new JPanel();

        groupCPFPanel.setLayout(new BoxLayout(groupCPFPanel, BoxLayout.X_AXIS));
        JPanel labelPanel = new JPanel();

        labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.X_AXIS));
        labelPanel.add(new JLabel(ControlpanelStringBank.PF_Port.getI18n()));
        labelPanel.add(Box.createHorizontalStrut(40));
        labelPanel.add(new JLabel(ControlpanelStringBank.Destination_Port.getI18n()));
        JPanel panel3 = new JPanel();

        panel3.setLayout(new BoxLayout(panel3, BoxLayout.X_AXIS));
        panel3.add(new JScrollPane(gWPortList));
        panel3.add(Box.createHorizontalStrut(5));
        panel3.add(new JScrollPane(remotePorList));

        // Both list columns share a fixed 160 by 120 area so the mapping lists do not grow with
        // their content.
        panel3.setPreferredSize(new Dimension(160, 120));
        panel3.setMaximumSize(new Dimension(160, 120));
        panel3.setMinimumSize(new Dimension(160, 120));

        JPanel panel2 = new JPanel();

        panel2.setLayout(new BoxLayout(panel2, BoxLayout.Y_AXIS));
        panel2.add(labelPanel);
        panel2.add(Box.createVerticalStrut(4));
        panel2.add(panel3);

        groupCPFPanel.add(groupPFPanel);
        groupCPFPanel.add(Box.createHorizontalStrut(6));
        groupCPFPanel.add(panel2);

        centerPanelGrouped.add(groupCPFPanel);
        centerPanel.add(centerPanelGrouped);

        super.add(centerPanel, BorderLayout.CENTER);

        // Loaded once per panel; the true argument and the source of topologies are defined in
        // VPNUtils.
        allGroupsInTopology = VPNUtils.getAllGroupsInTopology(getContext(), true);

        // Candidate gateways: entities other than the one being configured, without groups already in a topology.
        final List<ClientOrGroupItem> allGroupsInTopologyItems = allGroupsInTopology.stream().map(g -> new ClientOrGroupItem(g)).collect(Collectors.toList());
        // Keeps an entity when its client id differs from the dialog's id (client dialog), or its
        // group id differs (group dialog), or the dialog id is 0, which keeps every entity; for a
        // client dialog with id 7, the entity with client id 7 is dropped.
        List<ClientOrGroupItem> collect = vClientList.stream().filter(r -> (configDialog.isClient() && r.getClientId() != configDialog.getId())
                || (!configDialog.isClient() && r.getClientGroupId() != configDialog.getId())
                || (configDialog.getId() == 0)).map(g -> new ClientOrGroupItem(g)).collect(Collectors.toList());

        // Removes groups already in a topology, compared through ClientOrGroupItem equality,
        // except the group currently stored as this route's remote proxy when editing, so an
        // existing choice remains selectable; the result is sorted with
        // VPNUtils.ClientOrGroupComparator.
        List<ClientOrGroupItem> cleanupReomoteClients = collect.stream().filter(clientorGroup -> !allGroupsInTopologyItems.contains(clientorGroup) ||
                (isEditing && clientorGroup.getClientGroupId() == parent.getSelectedItem().getFireWallOutGoingRouteOptions().getRemoteProxy().getClientGroupId())).sorted(VPNUtils.ClientOrGroupComparator).collect(Collectors.toList());
        remoteProxyCombo = new JComboBox<ClientOrGroupItem>(cleanupReomoteClients.toArray(new ClientOrGroupItem[0]));

        JPanel southPanel1 = new JPanel();
        southPanel1.setLayout(new BoxLayout(southPanel1, BoxLayout.Y_AXIS));
        southPanel1.setBorder(BorderFactory.createTitledBorder(ControlpanelStringBank.Gateway_Settings.getI18n()));

        southPanel = new JPanel();
        southPanel.setLayout(new BoxLayout(southPanel, BoxLayout.X_AXIS));
        // Gateway combo is fixed at 320 by 20 pixels so the horizontal glue after it absorbs any
        // spare width.
        remoteProxyCombo.setPreferredSize(new Dimension(320, 20));
        remoteProxyCombo.setMaximumSize(new Dimension(320, 20));
        remoteProxyCombo.setMinimumSize(new Dimension(320, 20));
        southPanel.add(Box.createHorizontalStrut(5));
        southPanel.add(new JLabel(ControlpanelStringBank.Remote_Gateway.getI18n()));
        southPanel.add(Box.createHorizontalStrut(5));
        southPanel.add(remoteProxyCombo);
        southPanel.add(Box.createHorizontalGlue());

        southPanel1.add(southPanel);

        southPanel1.add(Box.createVerticalStrut(8));
        super.add(southPanel1, BorderLayout.SOUTH);

        // This panel handles the buttons, route-type radios and checkbox in actionPerformed; its
        // final else branch assumes any other source is the delete button, so further
        // registrations here need their own branch first.
        addButton.addActionListener(this);
        deleteButton.addActionListener(this);
        direstRb.addActionListener(this);
        portForwardRb.addActionListener(this);
        viaGatewayRb.addActionListener(this);
        dataTrafficCb.addActionListener(this);

        // When the configured entity is a group that already belongs to a topology, the remote and
        // gateway choices are frozen, and when editing only the radio matching the stored route
        // type stays enabled (DIRECT to direct, VIA_GATEWAY to port forwarding, VIA_PROXY to via
        // gateway).
        if (!configDialog.isClient() && isClientGroupInTopologies()) {
            remoteProxyCombo.setEnabled(false);
            remoteClientCombo.setEnabled(false);
            if (isEditing) {
                FirewallOutGoingRoutes route = parent.getSelectedItem();
                if (route != null) {
                    direstRb.setEnabled(route.getFireWallOutGoingRouteOptions().getRouteType() == FirewallOutGoingRouteType.DIRECT);
                    portForwardRb.setEnabled(route.getFireWallOutGoingRouteOptions().getRouteType() == FirewallOutGoingRouteType.VIA_GATEWAY);
                    viaGatewayRb.setEnabled(route.getFireWallOutGoingRouteOptions().getRouteType() == FirewallOutGoingRouteType.VIA_PROXY);
                }
            }
        }

        // New routes start as direct with the authenticated protocol; the port-forward and gateway
        // sections get true passed to disableComponent while the checkbox and protocol panel get
        // enabled, matching what the direct-radio handler sets.
        if (!isEditing) {
            direstRb.setSelected(true);
            httpsAuthOnlyRb.setSelected(true);
            Utilities.disableComponent(centerPanel, true);
            Utilities.disableComponent(southPanel, true);
            dataTrafficCb.setEnabled(true);
            Utilities.disableComponent(connPrortoPanel, false);
        }

        remoteProxyCombo.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                // The default renderer supplies the label, colours and text first; the code below
                // only adjusts font, text and tooltip.
                JLabel lbl = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value instanceof ClientOrGroupItem) {
                    if (value != null) {
                        ClientOrGroupItem item = (ClientOrGroupItem) value;
                        // Groups are shown in bold with their default text, while clients have
                        // their text replaced with either the display name or the client name,
                        // depending on Utilities.useClientDisplayName().
                        if (item.get_type_() == EntityType.CLIENT_GROUP_ENTITY) {
                            lbl.setFont(getFont().deriveFont(Font.BOLD));
                        } else {
                            lbl.setText(Utilities.useClientDisplayName() ? item.getDisplayName() : item.getClientName());
                        }
                    }
                }
                if (value != null && lbl != null) {
                    // The tooltip always uses toString, so for clients it can differ from the
                    // shown text.
                    lbl.setToolTipText(value.toString());
                }
                return lbl;
            }
        });

        remoteClientCombo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Reacts only while port forwarding is selected: a group target passes true to
                // disableComponent for the port-forward section and empties both mapping lists,
                // while a client target passes false; other route types are left untouched.
                boolean isGroup = remoteClientCombo.getSelectedItem() instanceof GroupNode;
                if (isGroup && portForwardRb.isSelected()) {
                    Utilities.disableComponent(centerPanel, true);
                    clearList();
                } else if (!isGroup && portForwardRb.isSelected()) {
                    Utilities.disableComponent(centerPanel, false);
                }
            }
        });

        remoteClientCombo.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel lbl = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value instanceof GroupNode) {
                    lbl.setFont(getFont().deriveFont(Font.BOLD));
                }
                if (value != null && lbl != null) {
                    lbl.setToolTipText(value.toString());
                }
                return lbl;
            }
        });
    }

    /**
     * Builds a group entity from the dialog's id and name and looks it up in allGroupsInTopology,
     * relying on ClientGroupEntity equality; a client dialog always yields false.
     */
    private boolean isClientGroupInTopologies() {
        ClientGroupEntity entity = new ClientGroupEntity();
        entity.set_type_(EntityType.CLIENT_GROUP_ENTITY);
        entity.setClientGroupId(configDialog.getId());
        entity.setClientGroupName(configDialog.getName());
        return !configDialog.isClient() && allGroupsInTopology.contains(entity);
    }

    /**
     * <code>actionPerformed</code> Button event handler
     * @param evt <code>ActionEvent</code> to handle
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        // Checkbox branch: when checked under direct or port forwarding, the mapping editor gets
        // true; when unchecked under port forwarding it gets false; unchecked under direct or any
        // state under via gateway leaves it as is.
        if (evt.getSource() == dataTrafficCb) {
            if (dataTrafficCb.isSelected() && direstRb.isSelected()) {
                Utilities.disableComponent(centerPanelGrouped, true);
            } else if (dataTrafficCb.isSelected() && portForwardRb.isSelected()) {
                Utilities.disableComponent(centerPanelGrouped, true);
            } else if (!dataTrafficCb.isSelected() && portForwardRb.isSelected()) {
                Utilities.disableComponent(centerPanelGrouped, false);
            }

            // A group target keeps the whole port-forward section off whatever the checkbox state.
            boolean isGroup = remoteClientCombo.getSelectedItem() instanceof GroupNode;
            if (isGroup) {
                Utilities.disableComponent(centerPanel, isGroup);
            }
        } else if (evt.getSource() == viaGatewayRb) {
            // Via gateway forces the checkbox checked and locks it, and switches off port
            // forwarding, protocol and streams; the gateway section receives
            // isClientGroupInTopologies(), so it stays off only for a group already in a topology.
            if (viaGatewayRb.isSelected()) {
                Utilities.disableComponent(centerPanel, true);
                Utilities.disableComponent(southPanel, isClientGroupInTopologies());
                dataTrafficCb.setEnabled(false);
                dataTrafficCb.setSelected(true);
                Utilities.disableComponent(connPrortoPanel, true);
                Utilities.disableComponent(streamsConfigurationPanel, true);
            }
        } else if (evt.getSource() == portForwardRb) {
            if (portForwardRb.isSelected()) {
                // A checked but disabled checkbox can only be left over from the via-gateway
                // state, which forces it on; it is cleared so that switching route type does not
                // keep that forced value.
                if (dataTrafficCb.isSelected() && !dataTrafficCb.isEnabled()) {
                    dataTrafficCb.setSelected(false);
                }

                boolean isGroup = remoteClientCombo.getSelectedItem() instanceof GroupNode;
                // Clears the port-forward section first, then the branch below sets its final
                // state: a group target turns it back off and empties the mapping lists, while a
                // client target leaves it on with the mapping editor following the checkbox.
                Utilities.disableComponent(centerPanel, false);
                Utilities.disableComponent(southPanel, true);
                dataTrafficCb.setEnabled(true);
                if (isGroup) {
                    Utilities.disableComponent(centerPanel, true);
                    clearList();
                } else {
                    Utilities.disableComponent(centerPanel, false);
                    Utilities.disableComponent(centerPanelGrouped, dataTrafficCb.isSelected());
                }
                Utilities.disableComponent(connPrortoPanel, false);
                Utilities.disableComponent(streamsConfigurationPanel, false);
            }
        } else if (evt.getSource() == direstRb) {
            if (direstRb.isSelected()) {
                if (dataTrafficCb.isSelected() && !dataTrafficCb.isEnabled()) {
                    dataTrafficCb.setSelected(false);
                }
                // Direct needs neither the port-forward nor the gateway section, but keeps
                // protocol, streams and the checkbox editable.
                Utilities.disableComponent(centerPanel, true);
                Utilities.disableComponent(southPanel, true);
                dataTrafficCb.setEnabled(true);
                Utilities.disableComponent(connPrortoPanel, false);
                Utilities.disableComponent(streamsConfigurationPanel, false);
            }
        } else if (evt.getSource() == addButton) {
            // Blank inputs are ignored silently, with no message; equal ports show an error
            // instead.
            if (gWPorttF.getText() == null || gWPorttF.getText().trim().length() == 0) {
                return;
            }
            if (remotePorttF.getText() == null || remotePorttF.getText().trim().length() == 0) {
                return;
            }
            if (gWPorttF.getText().equals(remotePorttF.getText())) {
                Utilities.showErrorMessage(ControlpanelStringBank.PF_Remote_Port.getI18n());
                return;
            }
            // both ports must parse as numbers
            Integer.valueOf(gWPorttF.getText());
            Integer.valueOf(remotePorttF.getText());
            DefaultListModel form4Model = ((DefaultListModel) gWPortList.getModel());
            DefaultListModel form5Model = ((DefaultListModel) remotePorList.getModel());
            // Rejects only when the port-forward value appears anywhere in its list and the
            // destination value appears anywhere in the other, not necessarily in the same row;
            // with rows [8400→8500], adding 8400→8500 is refused but 8400→8600 is accepted.
            if (form4Model.contains(gWPorttF.getText()) && form5Model.contains(remotePorttF.getText())) {
                Utilities.showErrorMessage(ControlpanelStringBank.PF_Remote_DuplicatePort.getI18n());
                return;
            }
            // Both lists get an element together, keeping them index-aligned; the values are
            // stored as the raw field text.
            form4Model.addElement(gWPorttF.getText());
            ((DefaultListModel) remotePorList.getModel()).addElement(remotePorttF.getText());
        } // delete selected item button click
        else {
            // Only the port-forward list's selection is consulted; the same index is removed from
            // both lists to keep the pairs aligned, and with nothing selected the click is
            // ignored.
            int selIndex = gWPortList.getSelectedIndex();
            if (selIndex < 0) {
                return;
            }

            DefaultListModel form4Model = ((DefaultListModel) gWPortList.getModel());
            DefaultListModel form5Model = ((DefaultListModel) remotePorList.getModel());
            form4Model.remove(selIndex);
            form5Model.remove(selIndex);
        }
    }

    /**
     * Builds a typed group entity from id and name so it can be compared against
     * allGroupsInTopology entries.
     */
    private ClientGroupEntity getClientGroupEntity(IClientGroup group) {
        ClientGroupEntity entity = new ClientGroupEntity();
        entity.set_type_(EntityType.CLIENT_GROUP_ENTITY);
        entity.setClientGroupId(group.getId());
        entity.setClientGroupName(group.getName());
        return entity;
    }

    private void loadClients() {

        // first add all client groups
        final IDataService dataService = DataService.getInstance(getContext()).getDataService();
        // Both arrays come from the data service of this panel's context; groups are added to the
        // combo before clients.
        IClient[] allClients = dataService.getAllClients();
        IClientGroup[] allClientGroups = dataService.getAllGroups();
        List groups = new Vector();

        for (int j = 0; j < allClientGroups.length; j++) {
            IClientGroup iClientGroup = allClientGroups[j];
            ClientGroupEntity clientGroupEntity = getClientGroupEntity(iClientGroup);
            // A group is offered when no topology holds it, or, while editing, when the route's
            // remote entity has no group id (0 or less) or is this very group; the next check then
            // drops the group being configured when the dialog sits at group level.
            if (!allGroupsInTopology.contains(clientGroupEntity) || (isEditing && (parent.getSelectedItem().getRemoteEntity().getClientGroupId() <= 0 ||
                    parent.getSelectedItem().getRemoteEntity().getClientGroupId() == iClientGroup.getId()))) {
                GroupNode groupNode = new GroupNode(getContext(), allClientGroups[j]);
                if (configDialog != null && (configDialog.getLevel() != NodeLevel.Group || configDialog.getId() != groupNode.getId())) {
                    groups.add(groupNode);
                }
            }
        }

        // Sorts by case-insensitive toString, placing nulls last; clients get the same ordering
        // below.
        Collections.sort(groups, new Comparator<GroupNode>() {
            @Override
            public int compare(GroupNode o1, GroupNode o2) {
                if (o1 == null && o2 != null) {
                    return 1;
                }
                if (o1 != null && o2 == null) {
                    return -1;
                }
                if (o1 != null && o2 != null) {
                    return o1.toString().compareToIgnoreCase(o2.toString());
                }
                return 0;
            }

        });
        for (Object node : groups) {
            remoteClientCombo.addItem(node);
        }

        // now add all other clients
        List vClients = new Vector();

        for (int i = 0; i < allClients.length; i++) {
            IClient client = allClients[i];
            ClientNode clientNode = ClientsUtil.getClientNodeEx(getContext(), (Client) client);
            // Chooses which client id to hide as a target: at CommNetBrowserRoot with dialog id 5
            // the client with id 2 is skipped, at a non-group level with id 7 client 7 is skipped,
            // and at group level no client is skipped.
            int virtualClientId = 0;
            if (configDialog.getLevel() == NodeLevel.CommNetBrowserRoot && configDialog.getId() != 2) {
                virtualClientId = 2;
            } else {
                virtualClientId = configDialog.getId();
            }

            if (configDialog.getLevel() == NodeLevel.Group || virtualClientId != clientNode.getId()) {
                vClients.add(clientNode);
            }
        }

        Collections.sort(vClients, new Comparator<ClientNode>() {
            @Override
            public int compare(ClientNode o1, ClientNode o2) {
                if (o1 == null && o2 != null) {
                    return 1;
                }
                if (o1 != null && o2 == null) {
                    return -1;
                }
                if (o1 != null && o2 != null) {
                    return o1.toString().compareToIgnoreCase(o2.toString());
                }
                return 0;
            }

        });
        for (Object node : vClients) {
            remoteClientCombo.addItem(node);
        }
    }

    /**
     * get the context for this panel
     * @return the context
     */
    public IContext getContext() {
        return configDialog.getContext();
    }

    /**
     * get the combo filter for this panel
     * @return combo filter
     */
    public CVFilterComboBox getRemoteClientCombo() {
        return remoteClientCombo;
    }

    /**
     * validate the hostname
     * @return true if entered
     */
    public boolean isHostnameEntered() {
        // Checks run in order and stop at the first failure, each showing its own message:
        // hostname (only when its field is enabled), then tunnel port presence, then tunnel port
        // value, then a gateway choice when via gateway is selected.
        if (hostNametF.isEnabled() && (hostNametF.getText() == null || hostNametF.getText().trim().length() == 0)) {
            // error!
            Utilities.showErrorMessage(ControlpanelStringBank.PF_Hostname_Cannot_Be_Blank.getI18n());

            return false;
        } else if (tunnelPorttF.getText() == null || tunnelPorttF.getText().trim().length() == 0) {
            Utilities.showErrorMessage(ControlpanelStringBank.PF_Tunnel_Port_Error.getI18n());
            return false;
        } else if (tunnelPorttF.getText().trim().length() > 0 && (Integer.valueOf(tunnelPorttF.getText()) == 0)) // 0 is not a valid tunnel port
        {
            Utilities.showErrorMessage(ControlpanelStringBank.PF_Tunnel_Port_Error.getI18n());
            return false;
        } else if (viaGatewayRb.isSelected() && remoteProxyCombo.getSelectedItem() == null) {
            Utilities.showErrorMessage(ControlpanelStringBank.Remote_Gateway_Not_Selected.getI18n());
            return false;
        }
        return true;
    }

    /**
     * retrieve the outgoing routes associated with this panel
     * @return outgoing routes
     */
    public FirewallOutGoingRoutes getFirewallOutGoingRoutes() {
        FirewallOutGoingRoutes routes = new FirewallOutGoingRoutes();
        // Sets the remote entity from whichever node type is selected; with no selection, or any
        // other item type, the route is returned without a remote entity.
        if (remoteClientCombo.getSelectedItem() instanceof GroupNode) {
            GroupNode item = (GroupNode) remoteClientCombo.getSelectedItem();
            ClientDetail clientDetail = new ClientDetail();
            clientDetail.setIsClient(false);
            clientDetail.setId(item.getActualId());
            clientDetail.setName(item.toString());
            routes.setRemoteEntity(ClientsUtil.getGenericEntityEx(clientDetail, item.toString()));
        } else if (remoteClientCombo.getSelectedItem() instanceof ClientNode) {
            ClientNode item = (ClientNode) remoteClientCombo.getSelectedItem();
            ClientDetail clientDetail = new ClientDetail();
            clientDetail.setIsClient(true);
            clientDetail.setId(item.getActualId());
            clientDetail.setName(item.getClientName());
            routes.setRemoteEntity(ClientsUtil.getGenericEntityEx(clientDetail, item.toString()));

        }
        // Reads the radios back in the same mapping used when loading: port forwarding maps to
        // VIA_GATEWAY, and the via-gateway radio falls through to VIA_PROXY.
        FirewallOutGoingRouteType type = direstRb.isSelected() ? FirewallOutGoingRouteType.DIRECT
                : portForwardRb.isSelected() ? FirewallOutGoingRouteType.VIA_GATEWAY
                        : FirewallOutGoingRouteType.VIA_PROXY;
        routes.getFireWallOutGoingRouteOptions().setRouteType(type);

        // If no protocol radio is selected, no protocol is set on the new route.
        if (httpRb.isSelected()) {
            routes.getFireWallOutGoingRouteOptions().setConnectionProtocol(FirewallOutGoingConnectionProtocol.HTTP);
        } else if (httpsRb.isSelected()) {
            routes.getFireWallOutGoingRouteOptions().setConnectionProtocol(FirewallOutGoingConnectionProtocol.HTTPS);
        } else if (httpsAuthOnlyRb.isSelected()) {
            routes.getFireWallOutGoingRouteOptions().setConnectionProtocol(FirewallOutGoingConnectionProtocol.HTTPS_AuthOnly);
        } else if (rawRb.isSelected()) {
            routes.getFireWallOutGoingRouteOptions().setConnectionProtocol(FirewallOutGoingConnectionProtocol.RAW_PROTOCOL);
        }

        routes.getFireWallOutGoingRouteOptions().setForceAllBackupRestoreDataTraffic(dataTrafficCb.isSelected());

        // Hostname and tunnel port are written only while the hostname field is enabled, so values
        // left in a disabled port-forward section are not saved.
        if (hostNametF.isEnabled()) {
            routes.getFireWallOutGoingRouteOptions().setGatewayHostname(hostNametF.getText());
        }

        if (hostNametF.isEnabled() && tunnelPorttF.getText() != null && tunnelPorttF.getText().trim().length() > 0) {
            routes.getFireWallOutGoingRouteOptions().setGatewayTunnelPort(Integer.valueOf(tunnelPorttF.getText()));
        }
        DefaultListModel portListModel = ((DefaultListModel) gWPortList.getModel());
        DefaultListModel remotePortListModel = ((DefaultListModel) remotePorList.getModel());
        // Enabled lists are written as "gw:remote" strings, e.g. rows 8400 and 8500 become
        // "8400:8500"; an enabled but empty list sets nothing, and a disabled list explicitly sets
        // null.
        if (gWPortList.isEnabled()) {
            if (portListModel.getSize() > 0) {
                List<String> additionalIncomingPortItems = new ArrayList<String>();
                for (int i = 0; i < portListModel.getSize(); i++) {
                    String gwportItem = (String) portListModel.get(i);
                    String remotePortItem = (String) remotePortListModel.get(i);
                    additionalIncomingPortItems.add(gwportItem + ":" + remotePortItem); //$NON-NLS-1$
                }
                routes.getFireWallOutGoingRouteOptions().setAdditionalIncomingPorts(additionalIncomingPortItems);
            }
        } else {
            routes.getFireWallOutGoingRouteOptions().setAdditionalIncomingPorts(null);
        }

        // A disabled gateway combo clears the remote proxy, except for a group already in a
        // topology, whose disabled combo still supplies its selected gateway.
        if (!remoteProxyCombo.isEnabled() && !isClientGroupInTopologies()) {
            routes.getFireWallOutGoingRouteOptions().setRemoteProxy(null);
        } else if (remoteProxyCombo.getSelectedItem() != null) {
            routes.getFireWallOutGoingRouteOptions().setRemoteProxy((GenericEntity) remoteProxyCombo.getSelectedItem());
        }

        // Streams are saved for direct and port-forward routes only, matching the via-gateway
        // handler that switches the streams row off.
        if (!viaGatewayRb.isSelected() && (streamsPerTunnelTF.getText() != null && streamsPerTunnelTF.getText().trim().length() > 0)) {
            routes.getFireWallOutGoingRouteOptions().setNumberOfStreams(Integer.valueOf(streamsPerTunnelTF.getText()));
        }
        // Called last, after every field above is filled, so it sees the complete route.
        FirewallOutgoingRoutesPanel.setRouteSettings(routes, parent.getContext());

        return routes;
    }

    /**
     * Set values when editing a configuration.
     */
    public void setValues() {
        // Requires a selected route in the parent; all values below are copied from it into the
        // controls built by initUI and loadClients.
        final FirewallOutGoingRoutes selectedItem = parent.getSelectedItem();
        //select Remote client in combo
        int count = remoteClientCombo.getModel().getSize();
        for (int i = 0; i < count; i++) {
            Object element = remoteClientCombo.getModel().getElementAt(i);
            // Groups are matched on group id and clients on client id, each only when the stored
            // id is positive; the first match is selected and the loop stops, so an absent target
            // leaves the combo's current selection.
            if (element instanceof GroupNode && selectedItem.getRemoteEntity().getClientGroupId() > 0) {
                GroupNode groupNode = (GroupNode) element;
                if (selectedItem.getRemoteEntity().getClientGroupId() == groupNode.getActualId()) {
                    remoteClientCombo.setSelectedItem(groupNode);
                    break;
                }

            } else if (element instanceof ClientNode && selectedItem.getRemoteEntity().getClientId() > 0) {
                ClientNode clientNode = (ClientNode) element;
                if (selectedItem.getRemoteEntity().getClientId() == clientNode.getActualId()) {
                    remoteClientCombo.setSelectedItem(clientNode);
                    break;
                }

            }
        }
        // Radio setSelected does not fire ActionListeners, so the handlers in actionPerformed do
        // not run here; the enable and disable steps at the end of this method replay their
        // effects instead.
        if (selectedItem.getFireWallOutGoingRouteOptions().getRouteType() == FirewallOutGoingRouteType.DIRECT) {
            direstRb.setSelected(true);
        }

        if (selectedItem.getFireWallOutGoingRouteOptions().getRouteType() == FirewallOutGoingRouteType.VIA_GATEWAY) {
            portForwardRb.setSelected(true);
        }

        if (selectedItem.getFireWallOutGoingRouteOptions().getRouteType() == FirewallOutGoingRouteType.VIA_PROXY) {
            viaGatewayRb.setSelected(true);
        }

        // Any protocol other than HTTP, HTTPS or RAW_PROTOCOL loads as authenticated, the same
        // default a new route gets.
        if (selectedItem.getFireWallOutGoingRouteOptions().getConnectionProtocol() == FirewallOutGoingConnectionProtocol.HTTP) {
            httpRb.setSelected(true);
        } else if (selectedItem.getFireWallOutGoingRouteOptions().getConnectionProtocol() == FirewallOutGoingConnectionProtocol.HTTPS) {
            httpsRb.setSelected(true);
        } else if (selectedItem.getFireWallOutGoingRouteOptions().getConnectionProtocol() == FirewallOutGoingConnectionProtocol.RAW_PROTOCOL) {
            rawRb.setSelected(true);
        } else {
            httpsAuthOnlyRb.setSelected(true);
        }

        dataTrafficCb.setSelected(selectedItem.getFireWallOutGoingRouteOptions().getForceAllBackupRestoreDataTraffic());

        hostNametF.setText(selectedItem.getFireWallOutGoingRouteOptions().getGatewayHostname());
        tunnelPorttF.setText(Integer.toString(selectedItem.getFireWallOutGoingRouteOptions().getGatewayTunnelPort()));

        // Each entry is split at its first colon, e.g. "8400:8500" becomes 8400 in the
        // port-forward list and 8500 in the destination list, keeping both lists index-aligned.
        List<String> additionalPorts = selectedItem.getFireWallOutGoingRouteOptions().getAdditionalIncomingPorts();
        if (additionalPorts != null && additionalPorts.size() > 0) {
            DefaultListModel gwPortListModel = ((DefaultListModel) gWPortList.getModel());
            DefaultListModel remotePortListModel = ((DefaultListModel) remotePorList.getModel());
            for (int i = 0; i < additionalPorts.size(); i++) {
                String port = additionalPorts.get(i);
                String gwPort = port.substring(0, port.indexOf(":"));
                String remotePort = port.substring(port.indexOf(":") + 1);
                gwPortListModel.addElement(gwPort);
                remotePortListModel.addElement(remotePort);
            }
        }
        // The loop does not break, so if several combo entries equal the stored proxy the last one
        // stays selected; a proxy missing from the candidates leaves the combo's default
        // selection.
        if (selectedItem.getFireWallOutGoingRouteOptions().getRemoteProxy(false) != null) {
            final GenericEntity remoteProxy = selectedItem.getFireWallOutGoingRouteOptions().getRemoteProxy();
            int idx = remoteProxyCombo.getModel().getSize();
            for (int i = 0; i < idx; i++) {
                ClientOrGroupItem element = remoteProxyCombo.getModel().getElementAt(i);

                if (element.equals(new ClientOrGroupItem(remoteProxy))) {
                    remoteProxyCombo.setSelectedItem(element);
                }
            }
        }

        // The field keeps its default of 1 when getNumberOfStreams(false) returns null.
        if (selectedItem.getFireWallOutGoingRouteOptions().getNumberOfStreams(false) != null) {
            streamsPerTunnelTF.setText(Integer.toString(selectedItem.getFireWallOutGoingRouteOptions().getNumberOfStreams()));
        }

        // disable/enable some components
        if (viaGatewayRb.isSelected()) {
            Utilities.disableComponent(centerPanel, true);
            Utilities.disableComponent(southPanel, isClientGroupInTopologies());
            dataTrafficCb.setEnabled(false);
            dataTrafficCb.setSelected(true);
            Utilities.disableComponent(connPrortoPanel, true);
            Utilities.disableComponent(streamsConfigurationPanel, true);
        } else if (portForwardRb.isSelected()) {
            if (dataTrafficCb.isSelected() && !dataTrafficCb.isEnabled()) {
                dataTrafficCb.setSelected(false);
            }
            Utilities.disableComponent(centerPanel, false);
            Utilities.disableComponent(southPanel, true);
            dataTrafficCb.setEnabled(true);
            Utilities.disableComponent(connPrortoPanel, false);
            Utilities.disableComponent(streamsConfigurationPanel, false);
        } else if (direstRb.isSelected()) {
            Utilities.disableComponent(centerPanel, true);
            Utilities.disableComponent(southPanel, true);
            dataTrafficCb.setEnabled(true);
            Utilities.disableComponent(connPrortoPanel, false);
            Utilities.disableComponent(streamsConfigurationPanel, false);
        }

        // Applied after the route-type block because that block re-enables the whole port-forward
        // section; the checkbox then decides the mapping editor, as in the checkbox handler.
        if (dataTrafficCb.isSelected() && portForwardRb.isSelected()) {
            Utilities.disableComponent(centerPanelGrouped, true);
        }

        // A group target keeps the mapping editor off regardless of route type or checkbox.
        boolean isGroup = remoteClientCombo != null && remoteClientCombo.getSelectedItem() instanceof GroupNode;
        if (isGroup) {
            Utilities.disableComponent(centerPanelGrouped, isGroup);
        }
    }

    /**
     * Empties both mapping lists together so they stay index-aligned; used when a group becomes
     * the port-forward target.
     */
    private void clearList() {
        DefaultListModel form4Model = ((DefaultListModel) gWPortList.getModel());
        DefaultListModel form5Model = ((DefaultListModel) remotePorList.getModel());
        form4Model.removeAllElements();
        form5Model.removeAllElements();
    }

}
