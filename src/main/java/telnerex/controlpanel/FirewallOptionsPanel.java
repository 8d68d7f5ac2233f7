/*
 * Builds a Swing form that loads a FirewallOptions object into widgets, lets the user edit it, and
 * writes the edits back into that same object. initUI lays out the interval fields, outgoing
 * protocol radios and option checkboxes, then decodes the stored extended-properties XML. For a
 * Client or CommNetBrowserRoot node whose client is also a comm or web server, it adds four
 * remote-proxy entries and fills their combos through a SwingWorker that asks the server for proxy
 * clients. Callers run isUserInputValid before setValues, because setValues parses the port fields
 * with Integer.parseInt and an empty one would throw. The parent dialog supplies the port
 * restriction dialog that the bind checkbox and setValues both consult.
 */
package telnerex.controlpanel;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.ClientNode;
import telnerex.components.IdDisplayNameNameItem;
import telnerex.components.Utilities;
import telnerex.cte.common.SwingWorker;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.TitledComponent;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.FirewallExtendedProperties;
import telnerex.msgs.App.FirewallOptions;
import telnerex.msgs.App.FirewallOutGoingConnectionProtocol;
import telnerex.msgs.App.FirewallTPPM;
import telnerex.msgs.App.GetFirewallProxyClientsForTppmReq;
import telnerex.msgs.App.GetFirewallProxyClientsForTppmReqType;
import telnerex.msgs.App.GetFirewallProxyClientsForTppmResp;
import telnerex.msgs.App.PortRange;
import telnerex.msgs.App.TPPMType;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.NodeLevel;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

/**
 * Every widget is a field so that the listeners, the background worker, setValues and
 * enableComponent can still reach it after initUI returns.
 */
public class FirewallOptionsPanel extends JPanel {
    /**
     * Shows 180 until initUI copies in a stored value; the document refuses non-numeric input, and
     * isUserInputValid still rejects blank or non-positive text before saving.
     */
    private final JNumericTextField keepAliveIntervaltF = new JNumericTextField("180",
            new NumericDocument(1, 2147483647L), 2);
    /**
     * Shows 30 until a stored tunnel init value replaces it; it is validated and saved the same
     * way as the keep-alive field.
     */
    private final JNumericTextField tunnelAliveIntervaltF = new JNumericTextField("30",
            new NumericDocument(1, 2147483647L), 2);
    /**
     * The object being edited; setValues changes it in place, so the caller sees the result
     * through its own reference rather than through a return value.
     */
    private final FirewallOptions firewallOptions;
    /**
     * When this is selected at load time, the lockdown checkbox is visible; its listener keeps
     * that link as the user toggles it.
     */
    private final JCheckBox dmZCheckBox = new JCheckBox(ControlpanelStringBank.dmz.getI18n());
    private final JCheckBox bindCheckBox = new JCheckBox(ControlpanelStringBank.Bindallservicestoopenportsonly.getI18n());
    /**
     * Selecting it forces forceSSL on and disables forceSSL; its row is added only for ids that
     * are not a CommCell.
     */
    private final JCheckBox lockdownCheckBox = new JCheckBox(ControlpanelStringBank.LockdownCommCell.getI18n());
    private final JCheckBox roamingclient = new JCheckBox(ControlpanelStringBank.Roamingclient.getI18n());
    /**
     * Client or group id passed to ClientsUtil and ClientsNode to decide which rows appear and
     * whether the proxy section is built.
     */
    private final int id;
    private final IContext context;
    private final NodeLevel nodeLevel;
    /**
     * The next fields form four parallel proxy entries (GUI server, IIS, reports, custom reports),
     * each made of a checkbox, a remote proxy combo, a port field and a panel that holds the combo
     * and the port; each quartet is handled in matching blocks of initUI, setValues,
     * isUserInputValid and enableComponent.
     */
    JCheckBox accessGuiServer = new JCheckBox(ControlpanelStringBank.access_guiserver.getI18n());
    JCheckBox accessIIS = new JCheckBox(ControlpanelStringBank.access_iis.getI18n());
    JComboBox guiServerRemoteProxyCombo = new JComboBox();
    JComboBox iisRemoteProxyCombo = new JComboBox();
    JNumericTextField guiServerPortNum = new JNumericTextField();
    JNumericTextField iisPortNum = new JNumericTextField();
    JPanel accessGuiServerPanel = new JPanel();
    JPanel accessIISPanel1 = new JPanel();
    JPanel accessReportsPanel = new JPanel();
    JCheckBox accessReports = new JCheckBox(ControlpanelStringBank.access_reports.getI18n());
    JComboBox reportsRemoteProxyCombo = new JComboBox();
    JNumericTextField reportsPortNum = new JNumericTextField();
    JPanel accessCustomReportsPanel = new JPanel();
    JCheckBox accessCustomReports = new JCheckBox(ControlpanelStringBank.access_custom_reports.getI18n());
    JComboBox reportsCustomRemoteProxyCombo = new JComboBox();
    JNumericTextField reportsCustomPortNum = new JNumericTextField();
    /**
     * Stored by reference from the caller; the bind listener reads its size at click time, so
     * later changes the caller makes to the list are seen.
     */
    private List<PortRange> portList;
    JCheckBox forceSSL = new JCheckBox(ControlpanelStringBank.Force_SSL_for_incoming_tunnels.getI18n());
    /**
     * All four radios share one ButtonGroup and start unselected; if no stored protocol matches,
     * none is selected and setValues leaves the default protocol unset.
     */
    JRadioButton httpRb;
    JRadioButton httpsRb;
    JRadioButton httpsAuthOnlyRb;
    JRadioButton rawRb;
    /**
     * Supplies the port restriction dialog used by the bind listener and setValues, and the
     * group-topology flag read by enableComponent.
     */
    FireWallConfigurationDialog parent;
    /**
     * Null means the loaded extended properties held no wildcard flag; no widget edits it, it is
     * only carried into the XML that setValues writes.
     */
    private Boolean useWildCardProxy;
    /**
     * Set only when the proxy section is added to the panel; setValues touches the TPPM list only
     * when this is true.
     */
    boolean tppmVisible = false;
    private boolean visited;

    /**
     * The fields must be assigned before initUI runs, because initUI reads id, context, nodeLevel,
     * firewallOptions, portList and parent.
     */
    public FirewallOptionsPanel(FirewallOptions firewallOptions, int id, IContext context,
                                NodeLevel nodeLevel, List<PortRange> portList, FireWallConfigurationDialog parent) {
        this.firewallOptions = firewallOptions;
        this.id = id;
        this.context = context;
        this.nodeLevel = nodeLevel;
        this.portList = portList;
        this.parent = parent;
        setLayout(new GridBagLayout());
        initUI();
    }

    /**
     * Lays out the rows, loads stored values, wires the listeners and, when the node qualifies,
     * starts the proxy-list fetch; the loading step must come before lockdown visibility is
     * derived from the DMZ checkbox.
     */
    private void initUI() {

        LayoutUtils.addRow(this, new JComponent[]{new JLabel(ControlpanelStringBank.Keep_alive_Interval_seconds.getI18n()),
                        keepAliveIntervaltF},
                false);
        LayoutUtils.addRow(this, new JComponent[]{new JLabel(ControlpanelStringBank.Tunnel_Init_Interval_seconds.getI18n()),
                        tunnelAliveIntervaltF},
                false);
        httpRb = new JRadioButton(ControlpanelStringBank.Regular.getI18n());
        httpsAuthOnlyRb = new JRadioButton(ControlpanelStringBank.Authenticated.getI18n());
        httpsRb = new JRadioButton(ControlpanelStringBank.Encrypted.getI18n());
        rawRb = new JRadioButton(ControlpanelStringBank.Raw.getI18n());
        // The group lets at most one protocol be selected at a time, but it does not force one to
        // be selected.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(httpRb);
        buttonGroup.add(httpsRb);
        buttonGroup.add(httpsAuthOnlyRb);
        buttonGroup.add(rawRb);
        JPanel httpPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 1, 5));
        httpPanel.add(this.httpRb);
        httpPanel.add(this.httpsRb);
        httpPanel.add(this.httpsAuthOnlyRb);
        httpPanel.add(this.rawRb);
        LayoutUtils.addRow(this, new JSLabel(ControlpanelStringBank.Default_outgoing_tunnel_protocol.getI18n()), httpPanel);
        LayoutUtils.addRow(this, forceSSL, false);
        LayoutUtils.addRow(this, bindCheckBox, false);

        // For a CommCell id, the DMZ row appears only at group level and the lockdown row never
        // appears; for any other id, both rows are added.
        boolean isCommCell = ClientsUtil.getInstance(context).isCommCell(id);
        if(!isCommCell || nodeLevel==NodeLevel.Group) {
            LayoutUtils.addRow(this, dmZCheckBox, false);
        }
        if(!isCommCell) {
            LayoutUtils.addRow(this, lockdownCheckBox, false);
        }
        // Roaming is hidden at the browser root and for a Client that is also a comm server;
        // because of the && short-circuit, getClientForId is looked up only when the level is
        // Client.
        if((nodeLevel == NodeLevel.CommNetBrowserRoot) ||
                (nodeLevel == NodeLevel.Client && ClientsNode.instance(context).getClientForId(id).getIsClientAlsoCommServer())) {
            //do nothing
        } else {
            LayoutUtils.addRow(this, roamingclient, false);
        }
        lockdownCheckBox.setToolTipText(ControlpanelStringBank.LockdownCommServerMessage.getI18n());


        // With null options every widget keeps its constructor default, and no extended properties
        // are decoded.
        if (firewallOptions != null) {
            // The false-argument getter serves as a presence test: only a non-null value replaces
            // the 180 default, so an unset value leaves 180 in the field.
            if (firewallOptions.getKeepAliveSeconds(false) != null) {
                keepAliveIntervaltF.setText(Integer.toString(firewallOptions.getKeepAliveSeconds()));
            }
            if (firewallOptions.getTunnelInitSeconds(false) != null) {
                tunnelAliveIntervaltF.setText(Integer.toString(firewallOptions.getTunnelInitSeconds()));
            }
            forceSSL.setSelected(firewallOptions.getForeceSSL());
            dmZCheckBox.setSelected(firewallOptions.getIsDMZ());
            bindCheckBox.setSelected(firewallOptions.getBindOpenPortsOnly());
            lockdownCheckBox.setSelected(firewallOptions.getLockdown());
            roamingclient.setSelected(firewallOptions.getIsRoamingClient());
            // Mirrors the lockdown listener so that a stored lockdown shows forceSSL greyed out
            // from the start.
            if(lockdownCheckBox.isSelected()){
                forceSSL.setEnabled(false);
            }
            // An empty XML string skips decoding; any exception from decoding or from the getters
            // is printed, and the radios and useWildCardProxy keep whatever state they had
            // reached.
            try {
                if(!firewallOptions.getExtendedProperties().isEmpty()) {
                    FirewallExtendedProperties firewallExtendedProperties = (FirewallExtendedProperties) XMLDecoder.decode(firewallOptions.getExtendedProperties());
                    if (firewallExtendedProperties.getDefaultOutgoingProtocol() == FirewallOutGoingConnectionProtocol.HTTP) {
                        httpRb.setSelected(true);
                    } else if (firewallExtendedProperties.getDefaultOutgoingProtocol() == FirewallOutGoingConnectionProtocol.HTTPS) {
                        httpsRb.setSelected(true);
                    } else if (firewallExtendedProperties.getDefaultOutgoingProtocol() == FirewallOutGoingConnectionProtocol.HTTPS_AuthOnly) {
                        httpsAuthOnlyRb.setSelected(true);
                    } else if (firewallExtendedProperties.getDefaultOutgoingProtocol() == FirewallOutGoingConnectionProtocol.RAW_PROTOCOL) {
                        rawRb.setSelected(true);
                    }
                    // Copied only when the flag is present, so a missing flag stays null and is
                    // not written back by setValues.
                    if (firewallExtendedProperties.getUseWildcardProxy(false) != null) {
                        useWildCardProxy = firewallExtendedProperties.getUseWildcardProxy();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Lockdown stays hidden unless DMZ was stored as selected; the DMZ listener updates this
        // afterwards.
        lockdownCheckBox.setVisible(dmZCheckBox.isSelected());

        // When the user selects lockdown, it shows a warning, checks forceSSL and disables it;
        // deselecting re-enables forceSSL but leaves it checked.
        lockdownCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // The CommCell warning takes priority, so at most one warning is shown for each
                // click.
                if (lockdownCheckBox.isSelected()) {
                    if (isCommCell) {
                        Utilities.showWarningMessage(ControlpanelStringBank.LockdownCommServerMessageforCs.getI18n());
                    }
                    else if (dmZCheckBox.isSelected()) {
                        Utilities.showWarningMessage(ControlpanelStringBank.LockdownCommServerMessageforDMZChecked.getI18n());
                    }
                }
                if (lockdownCheckBox.isSelected()){
                    forceSSL.setSelected(true);
                }
                forceSSL.setEnabled(!lockdownCheckBox.isSelected());
            }
        });

        // Unchecking DMZ hides lockdown, and the call to setLockDown(false) also clears its
        // selection, because DMZ is already unchecked when setLockDown tests it.
        dmZCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                lockdownCheckBox.setVisible(dmZCheckBox.isSelected());
                if (dmZCheckBox.isSelected() && lockdownCheckBox.isSelected()) {
                    if (!isCommCell) {
                        Utilities.showWarningMessage(ControlpanelStringBank.LockdownCommServerMessageforDMZwhenLockdownChecked.getI18n());
                    }
                }
                if (!dmZCheckBox.isSelected())
                    setLockDown(false);

            }
        });

        // With no extra ports, checking bind is rejected and the box is unchecked again; with
        // exactly one port, deleting open ports is disabled so that the port bind depends on
        // stays; with two or more, nothing else changes. Unchecking always re-enables deletion.
        bindCheckBox.addActionListener(new ActionListener() {
                                           @Override
                                           public void actionPerformed(ActionEvent e) {
                                               if (bindCheckBox.isSelected()) {
                                                   if (portList.isEmpty()) {
                                                       Utilities.showErrorMessage(ControlpanelStringBank.no_additional_ports_firewall_error.getI18n());
                                                       bindCheckBox.setSelected(false);
                                                   } else if (portList.size() == 1) {
                                                       parent.getFirewallPortRestrictionDialog().enableOpenPortDelete(false);
                                                   }

                                               } else {
                                                   parent.getFirewallPortRestrictionDialog().enableOpenPortDelete(true);
                                               }
                                           }
                                       }
        );
        // The section and its four sub-panels are built on every path, but the section is added to
        // this panel only under the condition checked near the end of initUI.
        JPanel networkProxySettings = new JPanel(new GridBagLayout());
        networkProxySettings.setBorder(new TitledBorder(ControlpanelStringBank.network_proxy_settings.getI18n()));
        accessGuiServerPanel.setLayout(new GridBagLayout());
        JSLabel remoteProxyGUIServer = new JSLabel(ControlpanelStringBank.Remote_Proxy.getI18n());
        JSLabel guiServerPort = new JSLabel(ControlpanelStringBank.port_number.getI18n());
        LayoutUtils.addRowLeftAlign(accessGuiServerPanel, remoteProxyGUIServer, guiServerRemoteProxyCombo, GridBagConstraints.NORTHWEST, true, 0, 0);
        LayoutUtils.addRowLeftAlign(accessGuiServerPanel, guiServerPort, guiServerPortNum, GridBagConstraints.NORTHWEST, false, 0, 0);
        addComboRenderer(guiServerRemoteProxyCombo);

        // The GUI server entry is added for a Client or root node whose client is also a comm
        // server; the reports entry below uses the same test.
        if(((nodeLevel == NodeLevel.Client)|| (nodeLevel ==NodeLevel.CommNetBrowserRoot)) && ClientsNode.instance(context).getClientForId(id).getIsClientAlsoCommServer()) {
            LayoutUtils.addRow(networkProxySettings, new TitledComponent(accessGuiServer, accessGuiServerPanel), true);
        }
        accessIISPanel1.setLayout(new GridBagLayout());
        JSLabel remoteProxyIISServer = new JSLabel(ControlpanelStringBank.Remote_Proxy.getI18n());
        JSLabel iisPort = new JSLabel(ControlpanelStringBank.port_number.getI18n());
        LayoutUtils.addRowLeftAlign(accessIISPanel1, remoteProxyIISServer, iisRemoteProxyCombo, GridBagConstraints.NORTHWEST, true, 0, 0);
        LayoutUtils.addRowLeftAlign(accessIISPanel1, iisPort, iisPortNum, GridBagConstraints.NORTHWEST, false, 0, 0);
        addComboRenderer(iisRemoteProxyCombo);
        // The IIS entry is added when the client is also a web server; the custom reports entry
        // below uses the same test.
        if((nodeLevel == NodeLevel.Client || (nodeLevel == NodeLevel.CommNetBrowserRoot)) && ClientsNode.instance(context).getClientForId(id).IsClientAlsoWebServer()) {
            LayoutUtils.addRow(networkProxySettings, new TitledComponent(accessIIS, accessIISPanel1), true);
        }
        accessReportsPanel.setLayout(new GridBagLayout());
        JSLabel remoteProxyReports = new JSLabel(ControlpanelStringBank.Remote_Proxy.getI18n());
        JSLabel reportsPort = new JSLabel(ControlpanelStringBank.port_number.getI18n());
        LayoutUtils.addRowLeftAlign(accessReportsPanel, remoteProxyReports, reportsRemoteProxyCombo, GridBagConstraints.NORTHWEST, true, 0, 0);
        LayoutUtils.addRowLeftAlign(accessReportsPanel, reportsPort, reportsPortNum, GridBagConstraints.NORTHWEST, false, 0, 0);
        addComboRenderer(reportsRemoteProxyCombo);
        if((nodeLevel == NodeLevel.Client || (nodeLevel == NodeLevel.CommNetBrowserRoot)) && ClientsNode.instance(context).getClientForId(id).getIsClientAlsoCommServer()) {
            LayoutUtils.addRow(networkProxySettings, new TitledComponent(accessReports, accessReportsPanel), true);
        }
        accessCustomReportsPanel.setLayout(new GridBagLayout());
        JSLabel remoteProxyCustomReports = new JSLabel(ControlpanelStringBank.Remote_Proxy.getI18n());
        JSLabel customReportsPort = new JSLabel(ControlpanelStringBank.port_number.getI18n());
        LayoutUtils.addRowLeftAlign(accessCustomReportsPanel, remoteProxyCustomReports, reportsCustomRemoteProxyCombo, GridBagConstraints.NORTHWEST, true, 0, 0);
        LayoutUtils.addRowLeftAlign(accessCustomReportsPanel, customReportsPort, reportsCustomPortNum, GridBagConstraints.NORTHWEST, false, 0, 0);
        addComboRenderer(reportsCustomRemoteProxyCombo);
        if((nodeLevel == NodeLevel.Client || (nodeLevel == NodeLevel.CommNetBrowserRoot)) && ClientsNode.instance(context).getClientForId(id).IsClientAlsoWebServer()) {
            LayoutUtils.addRow(networkProxySettings, new TitledComponent(accessCustomReports, accessCustomReportsPanel), true);
        }
        // construct makes both server requests and returns their results; finished builds the
        // combo models from that result and applies the stored TPPM entries to the four entries.
        SwingWorker<Vector<List<IdNameItem>>> getProxyList = new SwingWorker<Vector<List<IdNameItem>>>() {
            @Override
            public Vector<List<IdNameItem>> construct() {
                // finished reads the result by position, so slot 0 must stay the DMZ list (GUI
                // server, reports) and slot 1 the web console list (IIS, custom reports).
                Vector<List<IdNameItem>> proxylists = new Vector<List<IdNameItem>>(2);//order is dmz, webConsole;
                proxylists.add(0, getProxyTypeList(GetFirewallProxyClientsForTppmReqType.DMZ));
                proxylists.add(1, getProxyTypeList(GetFirewallProxyClientsForTppmReqType.WEBCONSOLE));
                return proxylists;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void finished() {
                Vector<List<IdNameItem>> proxyListVector = get();
                List<IdNameItem> dmzProxyList = proxyListVector.get(0);
                List<IdNameItem> webProxyList = proxyListVector.get(1);
                // Each combo gets its own model even when two of them share a list, because a
                // Swing combo model holds the selected item and a shared model would tie the two
                // selections together.
                SortedComboBoxModel guiServerProxyModel = new SortedComboBoxModel(dmzProxyList.toArray());
                SortedComboBoxModel iisProxyModel = new SortedComboBoxModel(webProxyList.toArray());
                SortedComboBoxModel reportsProxyModel = new SortedComboBoxModel(dmzProxyList.toArray());
                SortedComboBoxModel reportsCustomProxyModel = new SortedComboBoxModel(webProxyList.toArray());

                guiServerRemoteProxyCombo.setModel(guiServerProxyModel);
                iisRemoteProxyCombo.setModel(iisProxyModel);
                reportsRemoteProxyCombo.setModel(reportsProxyModel);
                reportsCustomRemoteProxyCombo.setModel(reportsCustomProxyModel);

                // Each stored entry is matched by its type; for example, a REPORTS entry whose
                // proxy client id is 7 selects the reports combo item with id 7 and puts its
                // stored port in the field. If no id matches, the combo keeps its default
                // selection.
                List<FirewallTPPM> firewallTppm = firewallOptions.getTppm();
                for (FirewallTPPM tppm : firewallTppm) {
                    if (tppm.getTppmType() == TPPMType.COMMSERVE) {
                        accessGuiServer.setSelected(tppm.getEnable());

                        // This is a linear scan over the sorted model, and the first item with a
                        // matching id wins.
                        for (int i = 0; i < guiServerProxyModel.getSize(); i++) {
                            IdNameItem item = (IdNameItem) guiServerProxyModel.getElementAt(i);
                            if (item.getId() == tppm.getProxyInformation().getProxyEntity().getClientId()) {
                                guiServerRemoteProxyCombo.setSelectedIndex(i);
                                break;
                            }
                        }
                        guiServerPortNum.setText(String.valueOf(tppm.getProxyInformation().getPortNumber()));
                    } else if (tppm.getTppmType() == TPPMType.WEB_SERVER_FOR_IIS_SERVER) {
                        accessIIS.setSelected(tppm.getEnable());

                        for (int i = 0; i < iisProxyModel.getSize(); i++) {
                            IdNameItem item = (IdNameItem) iisProxyModel.getElementAt(i);
                            if (item.getId() == tppm.getProxyInformation().getProxyEntity().getClientId()) {
                                iisRemoteProxyCombo.setSelectedIndex(i);
                                break;
                            }
                        }
                        iisPortNum.setText(String.valueOf(tppm.getProxyInformation().getPortNumber()));
                    } else if (tppm.getTppmType() == TPPMType.REPORTS) {

                        accessReports.setSelected(tppm.getEnable());

                        for (int i = 0; i < reportsProxyModel.getSize(); i++) {
                            IdNameItem item = (IdNameItem) reportsProxyModel.getElementAt(i);
                            if (item.getId() == tppm.getProxyInformation().getProxyEntity().getClientId()) {
                                reportsRemoteProxyCombo.setSelectedIndex(i);
                                break;
                            }
                        }
                        reportsPortNum.setText(String.valueOf(tppm.getProxyInformation().getPortNumber()));
                    } else if (tppm.getTppmType() == TPPMType.CUSTOM_REPORT_ENGINE) {
                        accessCustomReports.setSelected(tppm.getEnable());
                        for (int i = 0; i < reportsCustomProxyModel.getSize(); i++) {
                            IdNameItem item = (IdNameItem) reportsCustomProxyModel.getElementAt(i);
                            if (item.getId() == tppm.getProxyInformation().getProxyEntity().getClientId()) {
                                reportsCustomRemoteProxyCombo.setSelectedIndex(i);
                                break;
                            }
                        }

                        reportsCustomPortNum.setText(String.valueOf(tppm.getProxyInformation().getPortNumber()));
                    }
                }
                // Each entry's combo and port are greyed out unless its checkbox ended up selected
                // from the stored data.
                Utilities.disableComponent(accessGuiServerPanel, !accessGuiServer.isSelected());
                Utilities.disableComponent(accessIISPanel1, !accessIIS.isSelected());
                Utilities.disableComponent(accessReportsPanel, !accessReports.isSelected());
                Utilities.disableComponent(accessCustomReportsPanel, !accessCustomReports.isSelected());
            }
        };
        // The proxy section, and with it the server fetch, appears only for a Client or root node
        // that passes is10OrMoreRecentClient and is a web or comm server; in every other case
        // tppmVisible stays false.
        if(((nodeLevel == NodeLevel.Client) || (nodeLevel == NodeLevel.CommNetBrowserRoot)) && ClientsUtil.getInstance(context).is10OrMoreRecentClient(id)) {
            ClientNode c = ClientsNode.instance(context).getClientForId(id);
            if (c.IsClientAlsoWebServer() || c.getIsClientAlsoCommServer()) {
                tppmVisible = true;
                LayoutUtils.addRow(this, networkProxySettings);
                getProxyList.start();
            }
        }
        // Runs last, after every row has been added.
        LayoutUtils.fillRemaining(this);

    }

    /**
     * Puts a tooltip on each rendered row equal to its toString text, so the full proxy name can
     * be read; a null combo is ignored.
     */
    private void addComboRenderer(JComboBox jComboBox) {
        if (jComboBox == null) {
            return;
        }
        jComboBox.setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList jList, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(jList, value, index, isSelected, cellHasFocus);
                if (value != null && label != null) {
                    label.setToolTipText(value.toString());
                }
                return label;
            }
        });
    }


    /**
     * Always returns a list and never null: an unexpected or null response, or a RemoteException,
     * gives an empty list. A null type sends the request with no flag set. Only RemoteException is
     * caught.
     */
    private List<IdNameItem> getProxyTypeList(GetFirewallProxyClientsForTppmReqType requestType) {
        GetFirewallProxyClientsForTppmReq req = new GetFirewallProxyClientsForTppmReq();
        if (requestType != null) {
            req.setRequestFlag(requestType.getEnumValue());
        }
        try {
            XMLServerObject server = XMLServerObject.getInstance(context);
            Object ret = server.requestServer(req);
            if (ret != null && ret instanceof GetFirewallProxyClientsForTppmResp) {
                GetFirewallProxyClientsForTppmResp resp = (GetFirewallProxyClientsForTppmResp) ret;
                return getProxyIdNameItems(resp.getProxyEntities());
            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return new ArrayList<IdNameItem>();
    }

    /**
     * Each item prefers the alias-based name from ClientsUtil; for example, an alias of "  " trims
     * to empty, so the entity's own client name is shown instead. The id and the raw name are kept
     * alongside the display name.
     */
    protected List<IdNameItem> getProxyIdNameItems(List<GenericEntity> proxyEntities) {
        List<IdNameItem> items = new ArrayList<>();
        for (GenericEntity entry : proxyEntities) {
            String displayNameFromAlias = ClientsUtil.getInstance(context).getClientNameEx(entry.getClientId());
            String display = (displayNameFromAlias == null || displayNameFromAlias.trim().length() == 0) ? entry.getClientName() : displayNameFromAlias;
            IdDisplayNameNameItem item = new IdDisplayNameNameItem(entry.getClientId(), entry.getClientName(), display);
            items.add(item);
        }
        return items;
    }

    /**
     * Blank interval fields keep the previously stored values. The TPPM list is edited only when
     * the proxy section was shown, and the extended-properties XML is rebuilt on every call.
     */
    public void setValues() {
        if (this.firewallOptions != null) {
            if (keepAliveIntervaltF.getText() != null && keepAliveIntervaltF.getText().trim().length() > 0) {
                firewallOptions.setKeepAliveSeconds(Integer.valueOf(keepAliveIntervaltF.getText()));
            }
            if (tunnelAliveIntervaltF.getText() != null && tunnelAliveIntervaltF.getText().trim().length() > 0) {
                firewallOptions.setTunnelInitSeconds(Integer.valueOf(tunnelAliveIntervaltF.getText()));
            }
            firewallOptions.setForeceSSL(forceSSL.isSelected());
            firewallOptions.setIsDMZ(dmZCheckBox.isSelected());
            firewallOptions.setLockdown(lockdownCheckBox.isSelected());
            firewallOptions.setBindOpenPortsOnly(bindCheckBox.isSelected());
            firewallOptions.setIsRoamingClient(roamingclient.isSelected());
            if (tppmVisible) {
                // A snapshot is built with the FirewallTPPM copy constructor before the entries
                // are edited in place, so that changesInTppm can compare the before and after
                // state of each type.
                List<FirewallTPPM> originalList = firewallOptions.getTppm().stream().map(t -> new FirewallTPPM(t)).collect(Collectors.toList());

                // When checked, every existing entry of the type is updated, because the loop does
                // not break; if no entry exists, a new enabled one is appended. When unchecked,
                // matching entries are only disabled, so their proxy and port stay stored.
                if (accessGuiServer.isSelected()) {
                    boolean guiServerExists = false;
                    for (FirewallTPPM tppm : firewallOptions.getTppm()) {
                        if (tppm.getTppmType() == TPPMType.COMMSERVE) {
                            tppm.setEnable(true);
                            tppm.getProxyInformation().setPortNumber(Integer.parseInt(guiServerPortNum.getText()));
                            tppm.getProxyInformation().setProxyEntity(getGenericEntity(guiServerRemoteProxyCombo.getSelectedItem()));
                            guiServerExists = true;
                        }
                    }
                    if (!guiServerExists) {
                        FirewallTPPM tppm = new FirewallTPPM();
                        tppm.setTppmType(TPPMType.COMMSERVE);
                        tppm.setEnable(true);
                        tppm.getProxyInformation().setPortNumber(Integer.parseInt(guiServerPortNum.getText()));
                        tppm.getProxyInformation().setProxyEntity(getGenericEntity(guiServerRemoteProxyCombo.getSelectedItem()));
                        firewallOptions.getTppm().add(tppm);
                    }
                } else {
                    for (FirewallTPPM tppm : firewallOptions.getTppm()) {
                        if (tppm.getTppmType() == TPPMType.COMMSERVE) {
                            tppm.setEnable(false);
                        }
                    }
                } if (accessIIS.isSelected()) {
                    boolean iisServerExists = false;
                    for (FirewallTPPM tppm : firewallOptions.getTppm()) {
                        if (tppm.getTppmType() == TPPMType.WEB_SERVER_FOR_IIS_SERVER) {
                            tppm.setEnable(true);
                            tppm.getProxyInformation().setPortNumber(Integer.parseInt(iisPortNum.getText()));
                            tppm.getProxyInformation().setProxyEntity(getGenericEntity(iisRemoteProxyCombo.getSelectedItem()));
                            iisServerExists = true;
                        }
                    }
                    if (!iisServerExists) {
                        FirewallTPPM tppm = new FirewallTPPM();
                        tppm.setTppmType(TPPMType.WEB_SERVER_FOR_IIS_SERVER);
                        tppm.setEnable(true);
                        tppm.getProxyInformation().setPortNumber(Integer.parseInt(iisPortNum.getText()));
                        tppm.getProxyInformation().setProxyEntity(getGenericEntity(iisRemoteProxyCombo.getSelectedItem()));
                        firewallOptions.getTppm().add(tppm);
                    }
                } else {
                    for (FirewallTPPM tppm : firewallOptions.getTppm()) {
                        if (tppm.getTppmType() == TPPMType.WEB_SERVER_FOR_IIS_SERVER) {
                            tppm.setEnable(false);
                        }
                    }
                } if (accessReports.isSelected()) {
                    boolean reportsExists = false;
                    for (FirewallTPPM tppm : firewallOptions.getTppm()) {
                        if (tppm.getTppmType() == TPPMType.REPORTS) {
                            tppm.setEnable(true);
                            tppm.getProxyInformation().setPortNumber(Integer.parseInt(reportsPortNum.getText()));
                            tppm.getProxyInformation().setProxyEntity(getGenericEntity(reportsRemoteProxyCombo.getSelectedItem()));
                            reportsExists = true;
                        }
                    }
                    if (!reportsExists) {
                        FirewallTPPM tppm = new FirewallTPPM();
                        tppm.setTppmType(TPPMType.REPORTS);
                        tppm.setEnable(true);
                        tppm.getProxyInformation().setPortNumber(Integer.parseInt(reportsPortNum.getText()));
                        tppm.getProxyInformation().setProxyEntity(getGenericEntity(reportsRemoteProxyCombo.getSelectedItem()));
                        firewallOptions.getTppm().add(tppm);
                    }
                } else {
                    for (FirewallTPPM tppm : firewallOptions.getTppm()) {
                        if (tppm.getTppmType() == TPPMType.REPORTS) {
                            tppm.setEnable(false);
                        }
                    }
                }

                if (accessCustomReports.isSelected()) {
                    boolean customReportsExists = false;
                    for (FirewallTPPM tppm : firewallOptions.getTppm()) {
                        if (tppm.getTppmType() == TPPMType.CUSTOM_REPORT_ENGINE) {
                            tppm.setEnable(true);
                            tppm.getProxyInformation().setPortNumber(Integer.parseInt(reportsCustomPortNum.getText()));
                            tppm.getProxyInformation().setProxyEntity(getGenericEntity(reportsCustomRemoteProxyCombo.getSelectedItem()));
                            customReportsExists = true;
                        }
                    }
                    if (!customReportsExists) {
                        FirewallTPPM tppm = new FirewallTPPM();
                        tppm.setTppmType(TPPMType.CUSTOM_REPORT_ENGINE);
                        tppm.setEnable(true);
                        tppm.getProxyInformation().setPortNumber(Integer.parseInt(reportsCustomPortNum.getText()));
                        tppm.getProxyInformation().setProxyEntity(getGenericEntity(reportsCustomRemoteProxyCombo.getSelectedItem()));
                        firewallOptions.getTppm().add(tppm);
                    }
                } else {
                    for (FirewallTPPM tppm : firewallOptions.getTppm()) {
                        if (tppm.getTppmType() == TPPMType.CUSTOM_REPORT_ENGINE) {
                            tppm.setEnable(false);
                        }
                    }
                }
                // A message appears only when the entry is checked and differs from the snapshot;
                // for example, enabling IIS where no entry existed gives absent versus present, so
                // changesInTppm returns true and the restart message is shown.
                if (accessIIS.isSelected() && (changesInTppm(originalList, firewallOptions.getTppm(), TPPMType.WEB_SERVER_FOR_IIS_SERVER))) {
                    Utilities.showInfoMessage(ControlpanelStringBank.TomcatRestartMessage.getI18n());
                }

                if (accessGuiServer.isSelected() && changesInTppm(originalList, firewallOptions.getTppm(), TPPMType.COMMSERVE)) {
                    Utilities.showInfoMessage(ControlpanelStringBank.TPPMConfigureMessage.getI18n());
                }
            }
        }
        // Built fresh rather than from the decoded XML, so it holds only the protocol, the
        // configure-automatically flag taken from the port restriction dialog, and the wildcard
        // flag when one was loaded.
        FirewallExtendedProperties firewallExtendedProperties = new FirewallExtendedProperties();
        if (httpRb.isSelected()) {
            firewallExtendedProperties.setDefaultOutgoingProtocol(FirewallOutGoingConnectionProtocol.HTTP);
        } else if (httpsRb.isSelected()) {
            firewallExtendedProperties.setDefaultOutgoingProtocol(FirewallOutGoingConnectionProtocol.HTTPS);
        } else if (httpsAuthOnlyRb.isSelected()) {
            firewallExtendedProperties.setDefaultOutgoingProtocol(FirewallOutGoingConnectionProtocol.HTTPS_AuthOnly);
        } else if (rawRb.isSelected()) {
            firewallExtendedProperties.setDefaultOutgoingProtocol(FirewallOutGoingConnectionProtocol.RAW_PROTOCOL);
        }
        firewallExtendedProperties.setConfigureAutomatically(this.parent.getFirewallPortRestrictionDialog().getIsConfigureAutomaticallySelected());
        if (useWildCardProxy != null) {
            firewallExtendedProperties.setUseWildcardProxy(useWildCardProxy);
        }
        try {
            // An encoding failure is printed, and the options keep their previous
            // extended-properties string.
            firewallOptions.setExtendedProperties(XMLEncoder.encodeWithoutXmlHeader(firewallExtendedProperties));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes the first entry of the given type from each list. It reports no change only when both
     * lists have such an entry and the entries are equal by FirewallTPPM.equals; an entry that is
     * present in one list and absent in the other counts as a change.
     */
    private boolean changesInTppm(List<FirewallTPPM> originalList, List<FirewallTPPM> newList, TPPMType tppmType) {
        FirewallTPPM firewallTPPMOriginal = null;
        FirewallTPPM firewallTPPMNew = null;
        boolean tppmExistsOriginal = false;
        boolean tppmExistsNew = false;
        for (FirewallTPPM tppm : originalList) {
            if (tppm.getTppmType() == tppmType) {
                firewallTPPMOriginal = tppm;
                tppmExistsOriginal = true;
                break;
            }
        }
        for (FirewallTPPM tppm : newList) {
            if (tppm.getTppmType() == tppmType) {
                firewallTPPMNew = tppm;
                tppmExistsNew = true;
                break;
            }
        }
        if (tppmExistsOriginal == tppmExistsNew && firewallTPPMOriginal.equals(firewallTPPMNew)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Callers pass only the selections of checked entries, and isUserInputValid has already
     * rejected a null selection for those. The display name is copied only for
     * IdDisplayNameNameItem, which is the type getProxyIdNameItems produces.
     */
    private GenericEntity getGenericEntity(Object selectedItem) {
        IdNameItem item = (IdNameItem) selectedItem;
        GenericEntity entity = new GenericEntity();
        entity.set_type_(EntityType.CLIENT_ENTITY);
        entity.setClientId(item.getId());
        entity.setClientName(item.getName());
        if (item instanceof IdDisplayNameNameItem) {
            entity.setDisplayName(((IdDisplayNameNameItem) item).getDisplayName());
        }
        return entity;
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and returns false. Both
     * intervals must be non-blank and above 0. Each checked entry needs a proxy selected and a
     * non-empty, non-zero port, with the entry's label passed as the message format argument.
     * Unchecked entries are not checked.
     */
    public boolean isUserInputValid() {
        if (keepAliveIntervaltF.getText() == null || keepAliveIntervaltF.getText().trim().length() == 0 || (Integer.valueOf(keepAliveIntervaltF.getText()) <= 0)) {
            Utilities.showErrorMessage(ControlpanelStringBank.Keep_alive_Interval_seconds_1.getI18n());
            return false;
        }
        if (tunnelAliveIntervaltF.getText() == null || tunnelAliveIntervaltF.getText().trim().length() == 0 || (Integer.valueOf(tunnelAliveIntervaltF.getText()) <= 0)) {
            Utilities.showErrorMessage(ControlpanelStringBank.Tunnel_Init_Interval_seconds_1.getI18n());
            return false;
        }

        if (accessGuiServer.isSelected()) {
            if (guiServerRemoteProxyCombo.getSelectedItem() == null) {
                Utilities.showErrorMessage(MessageFormat.format(ControlpanelStringBank.remote_proxy_error.getI18n(), ControlpanelStringBank.GUIServer.getI18n()));
                return false;
            } else if (guiServerPortNum.getText().isEmpty() || Integer.parseInt(guiServerPortNum.getText()) == 0) {
                Utilities.showErrorMessage(MessageFormat.format(ControlpanelStringBank.empty_port_number_error.getI18n(), ControlpanelStringBank.GUIServer.getI18n()));
                return false;
            }
        }

        if (accessIIS.isSelected()) {
            if (iisRemoteProxyCombo.getSelectedItem() == null) {
                Utilities.showErrorMessage(MessageFormat.format(ControlpanelStringBank.remote_proxy_error.getI18n(), ControlpanelStringBank.WebServer.getI18n()));
                return false;
            } else if (iisPortNum.getText().isEmpty() || Integer.parseInt(iisPortNum.getText()) == 0) {
                Utilities.showErrorMessage(MessageFormat.format(ControlpanelStringBank.empty_port_number_error.getI18n(), ControlpanelStringBank.WebServer.getI18n()));
                return false;
            }
        }

        if (accessReports.isSelected()) {
            if (reportsRemoteProxyCombo.getSelectedItem() == null) {
                Utilities.showErrorMessage(MessageFormat.format(ControlpanelStringBank.remote_proxy_error.getI18n(), ControlpanelStringBank.Reports.getI18n()));
                return false;
            } else if (reportsPortNum.getText().isEmpty() || Integer.parseInt(reportsPortNum.getText()) == 0) {
                Utilities.showErrorMessage(MessageFormat.format(ControlpanelStringBank.empty_port_number_error.getI18n(), ControlpanelStringBank.Reports.getI18n()));
                return false;
            }
        }
        if (accessCustomReports.isSelected()) {
            if (reportsCustomRemoteProxyCombo.getSelectedItem() == null) {
                Utilities.showErrorMessage(MessageFormat.format(ControlpanelStringBank.remote_proxy_error.getI18n(), ControlpanelStringBank.CustomReportEngine.getI18n()));
                return false;
            } else if (reportsCustomPortNum.getText().isEmpty() || Integer.parseInt(reportsCustomPortNum.getText()) == 0) {
                Utilities.showErrorMessage(MessageFormat.format(ControlpanelStringBank.empty_port_number_error.getI18n(), ControlpanelStringBank.CustomReportEngine.getI18n()));
                return false;
            }
        }
        return true;
    }

    /**
     * This does nothing while DMZ is selected; otherwise it sets lockdown's selection and its
     * visibility to the same value, so passing true with DMZ unchecked shows the checkbox checked.
     */
    public void setLockDown(boolean boo) {
        if(!dmZCheckBox.isSelected()) {
            lockdownCheckBox.setSelected(boo);
            lockdownCheckBox.setVisible(boo);
        }
    }

    /**
     * The blanket enable or disable must come first; the narrower disables that follow would be
     * undone if the order were reversed. Proxy panels stay greyed out while their checkboxes are
     * off, and DMZ stays locked when the parent reports a client group in the firewall topology.
     */
    public void enableComponent(boolean status) {
        Utilities.disableComponent(this, !status);
        if (status) {
            Utilities.disableComponent(accessGuiServerPanel, !accessGuiServer.isSelected());
            Utilities.disableComponent(accessIISPanel1, !accessIIS.isSelected());
            Utilities.disableComponent(accessReportsPanel, !accessReports.isSelected());
            Utilities.disableComponent(accessCustomReportsPanel, !accessCustomReports.isSelected());
            if(parent.isClientGroupInFWTopology()){
                dmZCheckBox.setEnabled(false);
            }
        }
    }

    /**
     * Returns the live checkbox and not a copy, so changes made through it are what setValues
     * saves.
     */
    public JCheckBox getBindAllCB() {
        return bindCheckBox;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }
}
