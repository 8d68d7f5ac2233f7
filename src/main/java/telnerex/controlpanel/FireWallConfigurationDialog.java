/*
 * Shows and edits the firewall settings of a client, client group, media agent or the root node,
 * and builds the request that stores them on the server. The constructor works out the node level,
 * the display name and whether a group belongs to a smart topology. It then fills the shared
 * fields, either from a supplied FireWallConfiguration through loadModelFromData or from a server
 * request through requestData, and only then calls createPanel, because every panel is built from
 * those fields. The config and portlist lists are the same objects held by the table model, the
 * port dialog and the options panel, so edits made in any of them reach the outgoing request.
 * computeChanges and saveChange collect the panel values into a SetFirewallConfigReq and keep its
 * configuration in response, and saveChange also sends it for some node levels.
 */
package telnerex.controlpanel;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.IClientGroup;
import telnerex.client.ClientNode;
import telnerex.clientgroup.GroupNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.CVFilterComboBox;
import telnerex.cte.component.CVTabbedPane;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.VerticalFlowLayout;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.dialog.PDialog;
import telnerex.mediamanagement.treenode.MediaAgentNode;
import telnerex.msgs.App.FWTrivialConfig;
import telnerex.msgs.App.FireWallConfiguration;
import telnerex.msgs.App.FirewallClientNetworkType;
import telnerex.msgs.App.FirewallConnectionType;
import telnerex.msgs.App.FirewallExtendedProperties;
import telnerex.msgs.App.FirewallOptions;
import telnerex.msgs.App.FirewallOutGoingRoutes;
import telnerex.msgs.App.GetFirewallConfigReq;
import telnerex.msgs.App.PortRange;
import telnerex.msgs.App.ReachMeVia;
import telnerex.msgs.App.RestrictionTo;
import telnerex.msgs.App.RestrictionType;
import telnerex.msgs.App.SetFirewallConfigReq;
import telnerex.msgs.CvEntities.ClientGroupEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.ClientDetail;
import telnerex.net.XMLServerObject;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FirewallTopologiesNode;
import telnerex.treenode.NodeLevel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Acts as ActionListener for its own Add/Edit/Delete buttons and for OK/CANCEL commands, and uses
 * the tabbedPane field it inherits as the advanced tab set.
 */
public class FireWallConfigurationDialog extends PDialog implements ActionListener, CommCellAware {

  /**
   * These localized strings are both the button labels and the action commands that
   * actionPerformed matches. The buttons are created with these same String instances, so their
   * default action commands are these objects.
   */
  public static final String ADD = StringBank.ADD.getI18n();
  public static final String DELETE = StringBank.DELETE.getI18n();
  public static final String EDIT = StringBank.EDIT.getI18n();

  private final NTable table = null;
  /**
   * Replaced by RestrictionType.values() once data is loaded, and handed to FireWallTableModel as
   * the set of states a row can take.
   */
  private RestrictionType status[] = new RestrictionType[2];
  private FireWallTableModel fireWallModel;
  /**
   * Restriction rows taken from the response. The same list is given to the table model, to
   * FireWallManagementDialog and to the outgoing request, so add, edit and delete all change this
   * one list.
   */
  private List<RestrictionTo> config = new ArrayList<RestrictionTo>();

  private List<FirewallOutGoingRoutes> firewallOutGoingRoutesDataList = new ArrayList<FirewallOutGoingRoutes>();

  private FirewallOptions firewallOptions;

  private List<RestrictionTo> clientGroupConfig = new ArrayList<RestrictionTo>();
  private JButton[] buttons;

  private JCheckBox inheritConfig;

  private JPanel connectPanel;
  private JPanel portPanel;

  private ClientDetail client;

  private FirewallOutgoingRoutesPanel outgoingRoutesPanel;
  private FirewallOptionsPanel firewallOptionsPanel;
  private final FireWallSummaryPanel fireWallSummaryPanel = new FireWallSummaryPanel();
  private FireWallPortRestrictionDialog portdialog;

  /**
   * Incoming port ranges from the response, shared with the options panel and the port dialog. A
   * lone range with a zero start or end port is cleared on load.
   */
  private List<PortRange> portlist = new ArrayList<PortRange>();

  /**
   * Proxy entities from the response, shared with the outgoing-routes and basic-mode panels and
   * sent back unchanged as the proxy entities.
   */
  private List<GenericEntity> vClientList = new ArrayList<GenericEntity>();

  /**
   * Starts as the response's configure-firewall-settings flag, then follows the selection of
   * inheritConfig, and is written back as that same flag.
   */
  private boolean inheritFromClientGroup;
  private List<String> inheritedClientGroupName;
  private List<String> inheritedSmartTopologies;
  private JPanel topPanel;

  /**
   * Chosen once in createPanel and set again on every toggle of the checkbox, so the label stays
   * fixed.
   */
  private String checkboxText = "";

  private final NodeLevel nodeLevel;
  private final IContext context;

  // the client id associated with this configuration data
  private final int id;

  // the client name
  private final String name;

  // is this data associated with a client ( or else a client group)
  private final boolean isClient;

  // the response we get back from the server
  private FireWallConfiguration response;

  private JRadioButton trivialConfiguration = new JRadioButton(StringBank.Basic.getI18n());
  private JRadioButton advancedConfiguration = new JRadioButton(StringBank.ADVANCED.getI18n());

  private CVTabbedPane trivialTabbedPane = new CVTabbedPane();

  /**
   * Initial selection of the basic radio button. It is read only while createPanel runs, and
   * saving reads the radio button instead.
   */
  private boolean isTrivialConfiguration;
  private final FireWallSummaryPanel fireWallSummaryPanelForTrivialConfig = new FireWallSummaryPanel();

  /**
   * Holds the CommServe and MediaAgent detail objects shown in the two basic-mode panels. It is
   * sent back as the same reference, so edits made in those panels travel with it.
   */
  private FWTrivialConfig firewallTrivialConfig;

  private FirewallTrivialDetailsPanel trivialDetailsForCS = null;
  private FirewallTrivialDetailsPanel trivialDetailsForMA = null;
  /**
   * Loaded once in the constructor. isClientGroupInFWTopology checks membership against this list,
   * so groups added to a topology later are not seen by this dialog.
   */
  private List<ClientGroupEntity> allGroupsInTopology = null;

  private JCheckBox reachMeViaCB = new JCheckBox(ControlpanelStringBank.ReachMeViaThisProxy.getI18n());
  private CVFilterComboBox proxyDropdown = null;
  private ReachMeVia reachMeVia = null;

  /**
   * Set only for client groups, from the first firewall topology parent of the group.
   */
  private boolean isPartOfSmartTopology = false;

  /**
   * Passes no configuration, so the data is fetched from the server while the dialog is built.
   */
  public FireWallConfigurationDialog(CommNetTreeNode node, ClientDetail client) {
    this(node, client, null);
  }

  public FireWallConfigurationDialog(CommNetTreeNode node, ClientDetail client, FireWallConfiguration response) {
    this(node.getContext(), client, response, getNodeLevel(node));
  }

  /**
   * Maps the tree node's class to a NodeLevel with instanceof tests, in the order shown. Any other
   * node class gives Unknown, and an Unknown dialog gets no enable checkbox.
   */
  private static NodeLevel getNodeLevel(CommNetTreeNode node) {
    if (node instanceof CommNetBrowserRootNode)
      return NodeLevel.CommNetBrowserRoot;
    if (node instanceof GroupNode)
      return NodeLevel.Group;
    if (node instanceof ClientNode)
      return NodeLevel.Client;
    if (node instanceof MediaAgentNode)
      return NodeLevel.MediaAgent;

    return NodeLevel.Unknown;
  }

  /**
   * The order matters. nodeLevel and client must be set before requestData, which uses them to
   * build the request. createPanel must run last because it reads every loaded field and would
   * dereference unset panels and lists.
   */
  public FireWallConfigurationDialog(IContext context, ClientDetail client, FireWallConfiguration response, NodeLevel nodeLevel) {
    super(context);
    this.context = context;

    this.nodeLevel = nodeLevel;
    status = RestrictionType.values();

    this.client = client;
    this.id = client.getId();

    // Uses the name resolved by ClientsUtil when that helper is available, and otherwise falls
    // back to the name carried by ClientDetail.
    ClientsUtil instance = ClientsUtil.getInstance(context);
    if (instance != null) {
      name = instance.getClientNameEx(id);
    } else {
      name = client.getName();
    }

    this.isClient = client.getIsClient();

    allGroupsInTopology = VPNUtils.getAllGroupsInTopology(context, true);

    // Only a group is checked against smart topologies, and only through its first firewall
    // topology parent. Clients keep isPartOfSmartTopology false.
    if (!client.getIsClient()) {
      IClientGroup deviceManagedGrp = VPNUtils.getGroup(context, client.getId());
      if (deviceManagedGrp != null) {
        if (!deviceManagedGrp.getFWTopologyParent().isEmpty()) {
          isPartOfSmartTopology = FirewallTopologiesNode.isSmartTopology(context, deviceManagedGrp.getFWTopologyParent().get(0));
        }
      }
    }

    // A supplied configuration is used as it is, with no server round trip. Otherwise requestData
    // fetches one.
    if (response != null) {
      this.response = response;
      loadModelFromData(response);
    } else {
      requestData(client);
    }
    createPanel();
  }

  /**
   * Builds the dialog's component tree from the loaded fields. The result is topPanel: the enable
   * checkbox on top, and below it either a card panel that switches between basic and advanced
   * tabs, or just the advanced tabs.
   */
  private void createPanel() {

    topPanel = new JPanel(new BorderLayout());

    // Must exist before initConnectPanel, which adds this model directly as the table component of
    // the connectivity tab.
    fireWallModel = new FireWallTableModel(config, status);

    outgoingRoutesPanel = new FirewallOutgoingRoutesPanel(vClientList, firewallOutGoingRoutesDataList, this);
    firewallOptionsPanel = new FirewallOptionsPanel(firewallOptions, id, context, nodeLevel, portlist, this);

    // The port dialog receives the same portlist, so ports it adds or removes are the ones the
    // options panel sees.
    portdialog = new FireWallPortRestrictionDialog(this, portlist);

    portPanel = portdialog.getPanel();
    initConnectPanel();

    // create tab
    trivialDetailsForCS = new FirewallTrivialDetailsPanel(firewallTrivialConfig.getFirewallTrivialDetailsCS(), true, vClientList);
    trivialDetailsForMA = new FirewallTrivialDetailsPanel(firewallTrivialConfig.getFirewallTrivialDetailsMA(), false, vClientList);

    JPanel checkboxPanel = new JPanel(new GridBagLayout());
    JTextArea inheritClientGroupConfigInfo = null;
    // Only the four listed levels get the checkbox. For Unknown, inheritConfig stays null and no
    // enable/disable pass is made.
    if ((nodeLevel == NodeLevel.Client) || (nodeLevel == NodeLevel.CommNetBrowserRoot) || (nodeLevel == NodeLevel.MediaAgent) || (nodeLevel == NodeLevel.Group)) {
      if (nodeLevel == NodeLevel.Group) {
        // A group that belongs to a firewall topology or a smart topology gets a label that embeds
        // the inherited topology message. Any other group gets the plain enable label.
        if ((isClientGroupInFWTopology()) || (isPartOfSmartTopology)) {
          // show topology names
          String inheritClientGroupConfigMsg = ControlpanelStringBank.Inherit_From_Topo_Config_Info.getI18n();
          inheritClientGroupConfigMsg = MessageFormat.format(inheritClientGroupConfigMsg, inheritedClientGroupName);
          checkboxText = ControlpanelStringBank.Use_Local_Settings.getI18n();
          checkboxText = MessageFormat.format(checkboxText, inheritClientGroupConfigMsg);
        } else {
          checkboxText = ControlpanelStringBank.Enable_Firewall_Configuration.getI18n();
        }

      } else {
        // For non-group levels the label is always the enable text. What differs is the extra info
        // area, which appears when the entity inherits from client groups (a non-empty message) or
        // else from smart topologies.
        String inheritDmcConfigInfoMsg = getInheritConfigInfoMsg();
        if (!inheritDmcConfigInfoMsg.isEmpty()) {
          checkboxText = ControlpanelStringBank.Enable_Firewall_Configuration.getI18n();
          inheritClientGroupConfigInfo = new JTextArea(inheritDmcConfigInfoMsg);
          inheritClientGroupConfigInfo.setBackground(this.getBackground());

        } else {
          // inheritedSmartTopologies must be non-null here, because its size is read directly.
          if (inheritedSmartTopologies.size() > 0) {
            checkboxText = ControlpanelStringBank.Enable_Firewall_Configuration.getI18n();
            inheritClientGroupConfigInfo = new JTextArea(getInheritedSmartTopologiesMsg());
            inheritClientGroupConfigInfo.setBackground(this.getBackground());
          } else {
            checkboxText = ControlpanelStringBank.Enable_Firewall_Configuration.getI18n();
          }
        }
      }
      inheritConfig = new JCheckBox(checkboxText);
      // The listener reads the checkbox directly, so running enableDisableComponents before
      // updating inheritFromClientGroup does not change the result.
      inheritConfig.addItemListener(new ItemListener() {
        @Override
        public void itemStateChanged(ItemEvent e) {
          enableDisableComponents();
          inheritFromClientGroup = inheritConfig.isSelected();
          inheritConfig.setText(checkboxText);
        }
      });
      // setSelected fires the item listener only when the state actually changes. The explicit
      // call below makes sure the enable pass also runs when the loaded flag equals the default of
      // false.
      inheritConfig.setSelected(inheritFromClientGroup);
      enableDisableComponents();

      LayoutUtils.addRow(checkboxPanel, new JComponent[] { inheritConfig }, 0, true);

      // The inherit info area is added only when the checkbox starts unselected. It is not added
      // or removed when the user toggles the checkbox later.
      if (inheritClientGroupConfigInfo != null && !inheritConfig.isSelected()) {
        LayoutUtils.addRow(checkboxPanel, new JComponent[] { inheritClientGroupConfigInfo });
      }
    }
    topPanel.add(checkboxPanel, BorderLayout.NORTH);

    tabbedPane.addTab(ControlpanelStringBank.FIREWALL_CONNECTIVITY.getI18n(), connectPanel);
    tabbedPane.addTab(ControlpanelStringBank.Incoming_Ports.getI18n(), portPanel);
    tabbedPane.addTab(ControlpanelStringBank.Outgoing_Routes.getI18n(), outgoingRoutesPanel);

    tabbedPane.addTab(ControlpanelStringBank.Options.getI18n(), new JScrollPane(firewallOptionsPanel));
    // Group and client dialogs get no Summary tab. Media agent, root and Unknown dialogs get one.
    if (nodeLevel != NodeLevel.Group && nodeLevel != NodeLevel.Client) {
      tabbedPane.addTab(ControlpanelStringBank.Summary.getI18n(), fireWallSummaryPanel);
    }
    // Lock-down editing is switched off for clients that are not also the CommServe, and for media
    // agents. Other levels leave the options panel's own setting.
    if (nodeLevel == NodeLevel.Client) {
      ClientNode clientNode = ClientsNode.instance(context).getClientForId(client.getId());
      if (clientNode != null && !clientNode.getIsClientAlsoCommServer()) {
        firewallOptionsPanel.setLockDown(false);
      }
    } else if (nodeLevel == NodeLevel.MediaAgent) {
      firewallOptionsPanel.setLockDown(false);
    }
    // The getter called with false works as a presence test. When no tunnel port is stored, the
    // port dialog keeps its own default.
    if (firewallOptions != null && firewallOptions.getTunnelconnectionPort(false) != null) {
      portdialog.setTunnelconnectionsOnPortVal(firewallOptions.getTunnelconnectionPort());
    }

    // With no extended properties, automatic configuration defaults to the opposite of the
    // checkbox flag. For example, a loaded flag of true gives setConfigureAutomatically(false).
    // Otherwise the decoded XML value wins, and if that value is missing the same default applies,
    // except for topology groups, which default to false. A decode failure is printed and leaves
    // the port dialog unchanged.
    if (firewallOptions != null && firewallOptions.getExtendedProperties().isEmpty()) {
      portdialog.setConfigureAutomatically(!inheritFromClientGroup);
    } else {
      try {
        FirewallExtendedProperties firewallExtendedProperties = (FirewallExtendedProperties) XMLDecoder.decode(firewallOptions.getExtendedProperties());
        Boolean configureAutomatically = firewallExtendedProperties.getConfigureAutomatically(false);

        if (nodeLevel != NodeLevel.Group) {
          portdialog.setConfigureAutomatically((configureAutomatically == null) ? !inheritFromClientGroup : configureAutomatically);
        } else {
          if (isClientGroupInFWTopology()) {
            portdialog.setConfigureAutomatically((configureAutomatically == null) ? false : configureAutomatically);
          } else {
            portdialog.setConfigureAutomatically((configureAutomatically == null) ? !inheritFromClientGroup : configureAutomatically);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // The basic/advanced choice is hidden for media agents, for clients that are also a media
    // agent or CommServe, and for the root. Other clients need is10OrMoreRecentClient, and groups
    // and Unknown always show it. For example, an ordinary client that fails the version check
    // gets only the advanced tabs.
    boolean shouldDisplayTrivialConfiguration = true;

    if ((nodeLevel == NodeLevel.Client) || (nodeLevel == NodeLevel.MediaAgent)) {
      ClientNode clientNode = ClientsNode.instance(context).getClientForId(client.getId());

      if (clientNode != null) {
        if ((nodeLevel == NodeLevel.MediaAgent) || (clientNode.isClientAlsoMediaAgent()) || (clientNode.getIsClientAlsoCommServer())) {
          shouldDisplayTrivialConfiguration = false;
        } else {
          shouldDisplayTrivialConfiguration = ClientsUtil.getInstance(context).is10OrMoreRecentClient(client.getId());
        }
      } else {
        shouldDisplayTrivialConfiguration = ClientsUtil.getInstance(context).is10OrMoreRecentClient(client.getId());
      }
    }
    if (nodeLevel == NodeLevel.CommNetBrowserRoot) {
      shouldDisplayTrivialConfiguration = false;
    }

    if (shouldDisplayTrivialConfiguration) {
      JPanel centerPanel = new JPanel(new GridBagLayout());

      ButtonGroup configButtonGroup = new ButtonGroup();
      configButtonGroup.add(trivialConfiguration);
      configButtonGroup.add(advancedConfiguration);

      trivialTabbedPane.addTab(StringBank.CommServe_Connectivity.getI18n(), trivialDetailsForCS);
      trivialTabbedPane.addTab(StringBank.MediaAgent_Connectivity.getI18n(), trivialDetailsForMA);

      LayoutUtils.addRow(centerPanel, trivialConfiguration, advancedConfiguration);

      // basic and advanced tabs share one area and are switched by card
      final JPanel tabPanel = new JPanel(new CardLayout());
      // These card names must match the strings passed to CardLayout.show below and in the radio
      // listener.
      tabPanel.add("Trivial", trivialTabbedPane);
      tabPanel.add("Standard", tabbedPane);
      LayoutUtils.fillRemaining(centerPanel, tabPanel);

      if (nodeLevel != NodeLevel.Group && nodeLevel != NodeLevel.Client) {
        trivialTabbedPane.addTab(ControlpanelStringBank.Summary.getI18n(), fireWallSummaryPanelForTrivialConfig);
      }
      topPanel.add(centerPanel, BorderLayout.CENTER);

      // A summary is fetched from the server each time the Summary tab is selected. Index 0 never
      // triggers a fetch, and Summary is always added after the two detail tabs.
      trivialTabbedPane.addChangeListener(new ChangeListener() {
        @Override
        public void stateChanged(ChangeEvent e) {

          if ((trivialTabbedPane != null) && (trivialTabbedPane.getSelectedIndex() > 0)) {
            if (trivialTabbedPane.getTitleAt(trivialTabbedPane.getSelectedIndex()).equals(ControlpanelStringBank.Summary.getI18n())) {
              fireWallSummaryPanelForTrivialConfig.retrieveSummary(client, getContext());
            }
          }
        }

      });

      // The radios are set before their listener is added, so no warning appears while the dialog
      // opens.
      trivialConfiguration.setSelected(isTrivialConfiguration);
      advancedConfiguration.setSelected(!isTrivialConfiguration);

      // Because both radios share a ButtonGroup, choosing Advanced deselects the basic radio and
      // fires this listener too. Every switch therefore shows a warning and flips the card.
      trivialConfiguration.addItemListener(new ItemListener() {
        @Override
        public void itemStateChanged(ItemEvent evt) {
          if (trivialConfiguration.isSelected()) {
            // changing from advance to basic
            Utilities.showWarningMessage(ControlpanelStringBank.advanced_to_basic_firewall_warning.getI18n());
            ((CardLayout) tabPanel.getLayout()).show(tabPanel, "Trivial");
          } else {
            Utilities.showWarningMessage(ControlpanelStringBank.basic_to_advanced_firewall_warning.getI18n());
            ((CardLayout) tabPanel.getLayout()).show(tabPanel, "Standard");
          }

        }
      });

      // Shows the card that matches the loaded mode.
      if (trivialConfiguration.isSelected()) {
        ((CardLayout) tabPanel.getLayout()).show(tabPanel, "Trivial");
      } else {
        ((CardLayout) tabPanel.getLayout()).show(tabPanel, "Standard");
      }
    } else {
      topPanel.add(tabbedPane, BorderLayout.CENTER);
    }

    // Selecting Summary fetches it from the server. Selecting Options marks the options panel as
    // visited, a flag the panel keeps for itself.
    tabbedPane.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {

        if ((tabbedPane != null) && (tabbedPane.getSelectedIndex() > 0)) {
          if (tabbedPane.getTitleAt(tabbedPane.getSelectedIndex()).equals(ControlpanelStringBank.Summary.getI18n())) {
            fireWallSummaryPanel.retrieveSummary(client, getContext());
          } else if (tabbedPane.getTitleAt(tabbedPane.getSelectedIndex()).equals(ControlpanelStringBank.Options.getI18n())) {
            firewallOptionsPanel.setVisited(true);
          }
        }
      }

    });
    // Only removals are handled. When the last port range is removed, the bind-all option in the
    // options panel is unchecked.
    portdialog.addListDataListener(new ListDataListener() {
      @Override
      public void contentsChanged(ListDataEvent e) {
      }

      @Override
      public void intervalAdded(ListDataEvent e) {
      }

      @Override
      public void intervalRemoved(ListDataEvent e) {
        if (portlist.isEmpty()) {
          firewallOptionsPanel.getBindAllCB().setSelected(false);
        }

      }

    });
    pack();
  }

  /**
   * Syncs every editor with the checkbox. The radios follow it, but a group inside a firewall
   * topology always has the checkbox and the basic radio disabled. The connectivity, port, routes,
   * options and basic-mode panels are editable only while the checkbox is selected. It needs the
   * checkbox, both basic-mode panels, the three tab panels, the options panel and the port dialog
   * to exist, so it is only called after createPanel has built them.
   */
  private void enableDisableComponents() {

    trivialConfiguration.setEnabled(inheritConfig.isSelected());
    advancedConfiguration.setEnabled(inheritConfig.isSelected());

    if ((nodeLevel == NodeLevel.Group) && (isClientGroupInFWTopology())) {
      inheritConfig.setEnabled(false);
      trivialConfiguration.setEnabled(false);
    }
    trivialDetailsForCS.enableComponent(inheritConfig.isSelected());
    trivialDetailsForMA.enableComponent(inheritConfig.isSelected());

    telnerex.cte.component.Utilities.disableComponent(connectPanel, !inheritConfig.isSelected());
    telnerex.cte.component.Utilities.disableComponent(portPanel, !inheritConfig.isSelected());
    telnerex.cte.component.Utilities.disableComponent(outgoingRoutesPanel, !inheritConfig.isSelected());

    firewallOptionsPanel.enableComponent(inheritConfig.isSelected());

    enableEditButtons();
    outgoingRoutesPanel.enableAddButton();
    portdialog.enableDisableComponents();


  }

  /**
   * Returns an empty string unless inheritFromClientGroup is false and at least one inherited
   * group name exists. Otherwise the joined names go into the Inherit_Config_Info pattern.
   */
  private String getInheritConfigInfoMsg() {
    String inheritClientGroupConfigMsg = "";

    if (!inheritFromClientGroup && inheritedClientGroupName != null && inheritedClientGroupName.size() > 0) {
      StringBuffer commaSeperatedDmcNames = getInheritClientGroupsMsg();
      inheritClientGroupConfigMsg = ControlpanelStringBank.Inherit_Config_Info.getI18n();
      inheritClientGroupConfigMsg = MessageFormat.format(inheritClientGroupConfigMsg, commaSeperatedDmcNames.toString());
    }
    return inheritClientGroupConfigMsg;
  }

  /**
   * Joins the inherited group names with ";" and no trailing separator. For ["g1","g2","g3"],
   * tempCount reaches 2 only at the last name, which equals size-1, so the result is "g1;g2;g3".
   * Under the same conditions as getInheritConfigInfoMsg, the buffer stays empty.
   */
  private StringBuffer getInheritClientGroupsMsg() {
    StringBuffer commaSeperatedDmcNames = new StringBuffer("");
    if (!inheritFromClientGroup && inheritedClientGroupName != null && inheritedClientGroupName.size() > 0) {

      int tempCount = 0;
      for (String applicationType : inheritedClientGroupName) {
        commaSeperatedDmcNames.append(applicationType);
        if (tempCount++ != (inheritedClientGroupName.size() - 1)) {
          commaSeperatedDmcNames.append(";");
        }
      }
    }
    return commaSeperatedDmcNames;
  }

  /**
   * Uses the same ";" join as getInheritClientGroupsMsg for smart topology names, then formats the
   * result into Inherit_From_Topo_Config_Info. An empty list yields "".
   */
  private String getInheritedSmartTopologiesMsg() {

    String inheritClientGroupConfigMsg = "";
    if (inheritedSmartTopologies != null && inheritedSmartTopologies.size() > 0) {
      StringBuffer topoNamesBuffer = new StringBuffer("");
      int tempCount = 0;
      for (String applicationType : inheritedSmartTopologies) {
        topoNamesBuffer.append(applicationType);
        if (tempCount++ != (inheritedSmartTopologies.size() - 1)) {
          topoNamesBuffer.append(";");
        }
      }
      inheritClientGroupConfigMsg = topoNamesBuffer.toString();
    }
    if (inheritedSmartTopologies.size() > 0) {

      inheritClientGroupConfigMsg = MessageFormat.format(ControlpanelStringBank.Inherit_From_Topo_Config_Info.getI18n(), inheritClientGroupConfigMsg);

    }

    return inheritClientGroupConfigMsg;

  }

  /**
   * Builds the connectivity tab: two description labels at the top, the restriction table in the
   * centre, Add/Edit/Delete buttons on the right and a small spacer at the bottom. It also sets
   * the dialog title.
   */
  private void initConnectPanel() {
    connectPanel = new JPanel(new BorderLayout());
    // set Layout
    final VerticalFlowLayout rightFlowLayout = new VerticalFlowLayout(0, 10, 10, true, false);
    JPanel rightPanel = new JPanel(rightFlowLayout);

    final VerticalFlowLayout flowLayout = new VerticalFlowLayout(0, 15, 5, true, false);
    JPanel topPanel = new JPanel(flowLayout);

    JLabel topLabel = new JLabel(ControlpanelStringBank.connectivity_desc.getI18n());
    topPanel.add(topLabel);

    JLabel topLabel1 = new JLabel(ControlpanelStringBank.connectivity_desc1.getI18n());
    topPanel.add(topLabel1);

    // set buttons
    buttons = new JButton[] { new JButton(ADD), new JButton(EDIT), new JButton(DELETE) };
    for (int i = 0; i < buttons.length; i++) {
      rightPanel.add(buttons[i]);
      buttons[i].addActionListener(this);
    }
    setTitle(ControlpanelStringBank.FireWall_ClientGroup.getI18n());
    connectPanel.add(topPanel, BorderLayout.NORTH);
    // Adding with no constraint puts the table in BorderLayout's CENTER region.
    connectPanel.add(fireWallModel);
    connectPanel.add(rightPanel, BorderLayout.EAST);

    VerticalFlowLayout verticalLayout = new VerticalFlowLayout(0, 14, 4, true, false);
    final JPanel parentPanel = new JPanel(verticalLayout);
    JLabel nextLine = new JLabel("");

    // A 20x4 empty label that serves only as bottom padding.
    nextLine.setPreferredSize(new Dimension(20, 4));
    parentPanel.add(nextLine);
    connectPanel.add(parentPanel, BorderLayout.SOUTH);
  }

  /**
   * An inherited configuration forces the checkbox on and locks it. Because the state may change,
   * the checkbox listener and its enable pass can run here. Nothing happens when the level has no
   * checkbox.
   */
  public void setIsInherited(final boolean isInherited) {
    if (inheritConfig != null) {
      inheritConfig.setSelected(isInherited);
      inheritConfig.setEnabled(!isInherited);
    }
  }

  public JComponent getPanel() {
    return topPanel;
  }

  /**
   * Clients are always false. For a group, the method builds a ClientGroupEntity from the dialog's
   * id and name and looks for it in allGroupsInTopology, so the outcome depends on how
   * ClientGroupEntity defines equality.
   */
  public boolean isClientGroupInFWTopology() {
    ClientGroupEntity selectedGroup = null;
    if (!client.getIsClient()) {
      selectedGroup = new ClientGroupEntity();
      selectedGroup.set_type_(EntityType.CLIENT_GROUP_ENTITY);
      selectedGroup.setClientGroupId(client.getId());
      selectedGroup.setClientGroupName(client.getName());
      if (allGroupsInTopology.contains(selectedGroup)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only disables, for topology groups. No code in this method enables the buttons again.
   */
  public void enableEditButtons() {

    if (this.isClientGroupInFWTopology()) {
      for (int i = 0; i < buttons.length; i++) {
        buttons[i].setEnabled(false);
      }
    }
  }

  /**
   * Request the data we need before creating the dialog
   **/
  private void requestData(ClientDetail client) {
    GetFirewallConfigReq fireWallReq = new GetFirewallConfigReq();
    fireWallReq.setEntity(getGenericEntity(client));

    // A group is fetched only when its id is non-zero, and every other level is always fetched.
    // For example, a group with id 0 makes all three terms false, so no request is sent and the
    // empty fallback below is used.
    boolean shouldGetData = ((fireWallReq.getEntity().getClientGroupId() != 0) && (nodeLevel == NodeLevel.Group));
    shouldGetData |= ((nodeLevel != NodeLevel.Client) && (nodeLevel != NodeLevel.Group));
    shouldGetData |= (nodeLevel == NodeLevel.Client);

    if (shouldGetData) {
      if (response == null) {
        try {
          response = ((FireWallConfiguration) XMLServerObject.getInstance(getContext()).requestServer(fireWallReq));
        } catch (RemoteException e) {
          // On a remote failure the error is shown and loading continues with an empty
          // configuration.
          Utilities.showErrorMessage(e.getMessage());
        }
      }
    }
    if (response == null) {
      response = new FireWallConfiguration();
    }
    // This runs even when the request was skipped or failed to be sent; in that case an empty
    // configuration is read.
    config = response.getRestrictionTo();
    portlist = response.getPortRange();

    // A single range with a zero start or end port counts as "no ports", so a lone 8400–0 entry is
    // cleared. Lists with two or more ranges are kept as they are.
    if ((portlist != null) && (portlist.size() == 1)) {
      PortRange portRange = portlist.get(0);
      if ((portRange != null)) {
        if ((portRange.getEndPort() == 0) || (portRange.getStartPort() == 0)) {
          portlist.clear();
        }

      }
    }
    status = RestrictionType.values();
    firewallOutGoingRoutesDataList = response.getFirewallOutGoingRoutes();
    firewallOptions = response.getFirewallOptions();
    vClientList = response.getProxyEntities();
    inheritFromClientGroup = response.getConfigureFirewallSettings();
    inheritedClientGroupName = response.getInheritedFromClientGroup();
    inheritedSmartTopologies = response.getInheritedFromSmartTopology();
    // Unlike loadModelFromData, this takes the basic-mode flag as returned, with no group default.
    isTrivialConfiguration = response.getIsTrivialConfig();

    firewallTrivialConfig = response.getFwTrivialConfig();

    reachMeVia = response.getReachMeVia();
  }

  /**
   * Load the state of the dialog using data received from the server
   **/
  private void loadModelFromData(FireWallConfiguration response) {
    config = response.getRestrictionTo();
    portlist = response.getPortRange();

    // For removing empty port
    if ((portlist != null) && (portlist.size() == 1)) {
      PortRange portRange = portlist.get(0);
      if ((portRange != null)) {
        if ((portRange.getEndPort() == 0) || (portRange.getStartPort() == 0)) {
          portlist.clear();
        }
      }
    }

    status = RestrictionType.values();
    firewallOutGoingRoutesDataList = response.getFirewallOutGoingRoutes();
    firewallOptions = response.getFirewallOptions();
    vClientList = response.getProxyEntities();
    inheritFromClientGroup = response.getConfigureFirewallSettings();
    inheritedClientGroupName = response.getInheritedFromClientGroup();
    inheritedSmartTopologies = response.getInheritedFromSmartTopology();
    reachMeVia = response.getReachMeVia();

    if (nodeLevel == NodeLevel.Group) {
      if (response.getIsTrivialConfig(false) == null) {
        isTrivialConfiguration = true;
      } else {
        isTrivialConfiguration = response.getIsTrivialConfig();
      }

      if (response.getFwTrivialConfig(false) == null) {
        // create trivial details
        response.getFwTrivialConfig().getFirewallTrivialDetailsCS().setNetworkType(FirewallClientNetworkType.ALWAYS_SAME_NETWORK);
        response.getFwTrivialConfig().getFirewallTrivialDetailsCS().setConnectionType(FirewallConnectionType.OPEN_TUNNEL_DIRECTLY);
        response.getFwTrivialConfig().getFirewallTrivialDetailsMA().setNetworkType(FirewallClientNetworkType.ALWAYS_SAME_NETWORK);
        response.getFwTrivialConfig().getFirewallTrivialDetailsMA().setConnectionType(FirewallConnectionType.OPEN_TUNNEL_DIRECTLY);
      }
      firewallTrivialConfig = response.getFwTrivialConfig();
    } else {
      isTrivialConfiguration = response.getIsTrivialConfig();
      // load trivial configuration details to this class's memory
      firewallTrivialConfig = response.getFwTrivialConfig();
    }

  }

  /**
   * Fills the client fields or the client group fields, chosen by ClientDetail's isClient flag, so
   * the same id travels as either kind of entity.
   */
  private GenericEntity getGenericEntity(ClientDetail client) {
    GenericEntity entity = new GenericEntity();
    if (client.getIsClient()) {
      entity.setClientId(client.getId());
      entity.setClientName(client.getName());
    } else {
      entity.setClientGroupId(client.getId());
      entity.setClientGroupName(client.getName());
    }
    return entity;
  }

  /**
   * Fails only when smart topologies are enabled, the reach-me-via box is ticked and the dropdown
   * exists with nothing selected. In that case an error is shown and the method returns false.
   */
  public boolean isReachMeViaValid() {
    if (telnerex.components.Utilities.isSmartTopologiesEnabled()) {
      if (reachMeViaCB.isSelected()) {
        if (proxyDropdown != null && proxyDropdown.getSelectedItem() == null) {
          telnerex.cte.component.Utilities.showErrorMessage(ControlpanelStringBank.ReachMeVia_Is_Invalid.getI18n());
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Builds the save request without sending it, and keeps its configuration in response for
   * getfirewallConfiguration. setValues must run first so that firewallOptions holds the user's
   * input. A missing tunnel port becomes 8403. Route settings are cleared on every route, and
   * empty routes, port ranges and restrictions are sent as null rather than as empty lists.
   */
  public void computeChanges() {
    firewallOptionsPanel.setValues();
    if (portdialog != null) {
      Integer tunnilconnectionPort = portdialog.getTunnelconnectionsOnPortVal();
      if (tunnilconnectionPort == null) {
        tunnilconnectionPort = 8403;
      }
      firewallOptions.setTunnelconnectionPort(tunnilconnectionPort);
    }
    if ((firewallOutGoingRoutesDataList != null) && (firewallOutGoingRoutesDataList.size() > 0)) {
      for (FirewallOutGoingRoutes routes : firewallOutGoingRoutesDataList) {
        if (routes != null) {
          routes.setRouteSettings(null);
        }
      }
    }
    // make req
    SetFirewallConfigReq fireWallReq = new SetFirewallConfigReq();
    fireWallReq.getFireWallConfiguration().setFirewallOptions(firewallOptions);
    fireWallReq.getFireWallConfiguration()
        .setFirewallOutGoingRoutes(
            ((firewallOutGoingRoutesDataList == null) || (firewallOutGoingRoutesDataList.size() == 0)) ? null : firewallOutGoingRoutesDataList);
    fireWallReq.setEntity(getGenericEntity(client));
    fireWallReq.getFireWallConfiguration()
        .setPortRange(((portdialog.portRange == null) || (portdialog.portRange.size() == 0)) ? null : portdialog.portRange);
    fireWallReq.getFireWallConfiguration().setRestrictionTo(((config == null) || (config.size() == 0)) ? null : config);
    fireWallReq.getFireWallConfiguration().setConfigureFirewallSettings(inheritFromClientGroup);
    fireWallReq.getFireWallConfiguration().setIsTrivialConfig(trivialConfiguration.isSelected());
    fireWallReq.getFireWallConfiguration().setFwTrivialConfig(firewallTrivialConfig);
    fireWallReq.getFireWallConfiguration().setProxyEntities(vClientList);
    response = fireWallReq.getFireWallConfiguration();
  }

  /**
   * Builds the same request as computeChanges. For groups, for clients on the new protocol and for
   * Unknown, the request is only stored in response for the caller to send. For example, a Client
   * under the new protocol is not sent here.
   */
  public void saveChange() {

    firewallOptionsPanel.setValues();
    if (portdialog != null) {
      Integer tunnilconnectionPort = portdialog.getTunnelconnectionsOnPortVal();
      if (tunnilconnectionPort == null) {
        tunnilconnectionPort = 8403;
      }
      firewallOptions.setTunnelconnectionPort(tunnilconnectionPort);
    }
    if ((firewallOutGoingRoutesDataList != null) && (firewallOutGoingRoutesDataList.size() > 0)) {
      for (FirewallOutGoingRoutes routes : firewallOutGoingRoutesDataList) {
        if (routes != null) {
          routes.setRouteSettings(null);
        }
      }
    }
    // make req
    SetFirewallConfigReq fireWallReq = new SetFirewallConfigReq();
    fireWallReq.getFireWallConfiguration().setFirewallOptions(firewallOptions);
    fireWallReq.getFireWallConfiguration()
        .setFirewallOutGoingRoutes(
            ((firewallOutGoingRoutesDataList == null) || (firewallOutGoingRoutesDataList.size() == 0)) ? null : firewallOutGoingRoutesDataList);
    fireWallReq.setEntity(getGenericEntity(client));
    fireWallReq.getFireWallConfiguration()
        .setPortRange(((portdialog.portRange == null) || (portdialog.portRange.size() == 0)) ? null : portdialog.portRange);
    fireWallReq.getFireWallConfiguration().setRestrictionTo(((config == null) || (config.size() == 0)) ? null : config);
    fireWallReq.getFireWallConfiguration().setConfigureFirewallSettings(inheritFromClientGroup);
    fireWallReq.getFireWallConfiguration().setIsTrivialConfig(trivialConfiguration.isSelected());
    fireWallReq.getFireWallConfiguration().setFwTrivialConfig(firewallTrivialConfig);
    fireWallReq.getFireWallConfiguration().setProxyEntities(vClientList);
    response = fireWallReq.getFireWallConfiguration();

    // send the data right away for clients (old protocol), media agents and the root node
    if ((!UserPreferences.instance().isNewProtocol() && (nodeLevel == NodeLevel.Client)) //
        || (nodeLevel == NodeLevel.MediaAgent) || (nodeLevel == NodeLevel.CommNetBrowserRoot) //
    ) {
      try {
        XMLServerObject.getInstance(getContext()).requestServer(fireWallReq);
      } catch (RemoteException e) {
        Utilities.showErrorMessage(e.getMessage());
      }
      // The dialog is hidden after sending, even when the request failed.
      this.setVisible(false);
    }
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    if (e.getActionCommand() == ADD) {
      addAction();
    } else if (e.getActionCommand() == EDIT) {
      editAction();

    } else if (e.getActionCommand() == DELETE) {
      deleteAction();
    } else if (e.getActionCommand() == BasicJDialog.OK) {
      // The OK path sends a smaller request than saveChange: only the entity, port ranges,
      // restrictions and, when the checkbox exists, its state.
      SetFirewallConfigReq fireWallReq = new SetFirewallConfigReq();
      fireWallReq.setEntity(getGenericEntity(client));
      fireWallReq.getFireWallConfiguration().setPortRange(portdialog.portRange);
      fireWallReq.getFireWallConfiguration().setRestrictionTo(config);
      if (inheritConfig != null)
        fireWallReq.getFireWallConfiguration().setConfigureFirewallSettings(inheritConfig.isSelected());

      try {
        XMLServerObject.getInstance(getContext()).requestServer(fireWallReq);
      } catch (RemoteException e1) {
        Utilities.showErrorMessage(e1.getMessage());
      }

      this.setVisible(false);
    }

    else if (e.getActionCommand() == BasicJDialog.CANCEL) {
      this.setVisible(false);
    }
  }

  /**
   * Returns the checkbox state, the same value that saving sends as the
   * configure-firewall-settings flag.
   */
  public boolean configFireWall() {
    return inheritConfig.isSelected();
  }

  private void addAction() {
    // The management dialog receives the shared config list, so a row it adds becomes part of the
    // next request.
    FireWallManagementDialog firewallDlg = new FireWallManagementDialog(false, this, config);
    firewallDlg.setVisible(true);
  }

  /**
   * Opens the editor only when a row is selected, but always re-counts restricted entries
   * afterwards. When none remain, it clears the port dialog and its port ranges, since ports apply
   * only to restricted entries.
   */
  private void editAction() {
    if (fireWallModel.getTable().getUnsortedSelectedRow() > -1) {
      FireWallManagementDialog firewallDlg = new FireWallManagementDialog(true, this, config);
      firewallDlg.setVisible(true);
    }
    int restrictedApp = 0;

    for (RestrictionTo rsrcto : config) {
      if (rsrcto.getState() == RestrictionType.RESTRICTED) {
        ++restrictedApp;
      }
    }
    if ((restrictedApp == 0)) {
      portdialog.clearAllData();
      if (portdialog.portRange != null)
        portdialog.portRange.clear();

    }

  }

  /**
   * Selected view rows are converted to model indices, sorted, and then removed from highest to
   * lowest. For a selection of [3,1], row 3 goes first, so removing it cannot shift row 1. Each
   * entry is removed by object from config and from clientGroupConfig.
   */
  private void deleteAction() {
    int[] rows = fireWallModel.getTable().getUnsortedSelectedRows();
    int count = 1;
    Arrays.sort(rows);

    for (int i = rows.length - 1; i >= 0; i--) {
      if (rows[i] > -1) {
        final RestrictionTo rsrcto = fireWallModel.tableModel.getDatas().get(rows[i]);
        int restrictedApp = 0;
        for (RestrictionTo rsrcto1 : config) {
          if (rsrcto1.getState() == RestrictionType.RESTRICTED) {
            ++restrictedApp;
          }
        }
        config.remove(rsrcto);
        fireWallModel.fireTableRowsDeleted(rows[i]);
        if (clientGroupConfig != null) {
          clientGroupConfig.remove(rsrcto);
        }

      }
    }

  }

  @Override
  public IContext getContext() {
    return context;
  }

  /**
   * In basic mode, an invalid CommServe proxy selects tab 0 and an invalid MediaAgent proxy
   * selects tab 1, each returning false. When both proxies are valid, or in advanced mode, the
   * result comes from the options panel's own check.
   */
  public boolean isFirewallOptionsValid() {
    if ((trivialConfiguration.isSelected()) && !trivialDetailsForCS.isValidGalaxyProxy()) {
      trivialTabbedPane.setSelectedIndex(0);
      return false;
    } else if ((trivialConfiguration.isSelected()) && !trivialDetailsForMA.isValidGalaxyProxy()) {
      trivialTabbedPane.setSelectedIndex(1);
      return false;
    } else {

      return firewallOptionsPanel.isUserInputValid();

    }
  }

  /**
   * Restriction counts as enabled when any row is RESTRICTED. That flag and the basic-mode flag
   * are passed to the port dialog, which makes the final decision.
   */
  public boolean isIncomigPortOptionsValid() {
    boolean isRestrictionEnabled = false;
    if (fireWallModel.getModel().getRowCount() > -1) {
      for (Object restriction : fireWallModel.getModel().getDatas()) {
        if (((RestrictionTo) restriction).getState() == RestrictionType.RESTRICTED) {
          isRestrictionEnabled = true;
          break;
        }
      }
    }
    return (portdialog.isTunnelconnectionsOnPorValid(isRestrictionEnabled, trivialConfiguration.isSelected()));

  }

  /**
   * The index refers to the advanced tab set, not to the basic-mode tabs.
   */
  public void setSelectedTab(final int i) {
    tabbedPane.setSelectedIndex(i);
  }

  /**
   * Maps the selected view row to the model row. Returns null when nothing is selected.
   */
  public RestrictionTo getSelectedItem() {

    final int row = fireWallModel.getTable().getUnsortedSelectedRow();
    if (row > -1) {

      return fireWallModel.tableModel.getDatas().get(row);

    }
    return null;
  }

  /**
   * Clears the tabs and disposes the routes panel and the port dialog, printing any exception so
   * the nulling below still runs. After this call the nulled fields make the dialog unusable.
   */
  @Override
  public void dispose() {
    if (table != null) {
      table.clearup();
    }
    try {

      if (tabbedPane != null) {
        tabbedPane.removeAll();
      }
      if (outgoingRoutesPanel != null) {
        outgoingRoutesPanel.dispose();
      }
      if (portdialog != null) {
        portdialog.dispose();
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

    outgoingRoutesPanel = null;
    firewallOptionsPanel = null;

    connectPanel = null;
    portPanel = null;
    portdialog = null;

    firewallOutGoingRoutesDataList = null;
    clientGroupConfig = null;
    tabbedPane = null;

    fireWallModel = null;

    firewallOptions = null;
    status = null;
    client = null;
    response = null;
    super.dispose();
  }

  public FireWallTableModel getFireWallModel() {
    return fireWallModel;
  }

  public ClientDetail getClient() {
    return client;
  }

  public List<RestrictionTo> getRestrictionToList() {
    return config;
  }

  public int getId() {
    return id;
  }

  public NodeLevel getLevel() {
    return nodeLevel;
  }

  /**
   * Overrides the component name with the client or group name resolved in the constructor.
   */
  @Override
  public String getName() {
    return name;
  }

  public boolean isClient() {
    return isClient;
  }

  /**
   * Returns the loaded configuration until computeChanges or saveChange replaces it with the
   * configuration they built.
   */
  public FireWallConfiguration getfirewallConfiguration() {
    return response;
  }

  public FirewallOptionsPanel getFirewallOptionsPanel() {
    return firewallOptionsPanel;
  }

  public FireWallPortRestrictionDialog getFirewallPortRestrictionDialog() {
    return portdialog;
  }

}
