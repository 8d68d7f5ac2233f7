/*
 * Builds and runs a dialog for adding or editing one firewall restriction, a RestrictionTo that
 * pairs a source client or client group with a RESTRICTED or BLOCKED state. The constructor takes
 * the table model and restriction list from the owning FireWallConfigurationDialog, then
 * initComponents fills the "from" combo with sorted groups followed by sorted clients, leaving out
 * candidates that are not valid. On OK, actionPerformed either changes the config dialog's
 * selected restriction in place or appends a new one to the shared list. It then tells the shared
 * table model to redraw.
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
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.CVFilterComboBox;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.EnumUtil;
import telnerex.dialog.PropertyDialog2;
import telnerex.msgs.App.RestrictionTo;
import telnerex.msgs.App.RestrictionType;
import telnerex.msgs.CvEntities.ClientGroupEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.EVGui.ClientDetail;
import telnerex.treenode.NodeLevel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

public class FireWallManagementDialog extends PropertyDialog2
{

    /**
     * Holds GroupNode and ClientNode items, groups first. It is read-only, and in edit mode it is
     * disabled so only the state can change.
     */
    CVFilterComboBox from = new CVFilterComboBox();
    SComboBox tostate = new SComboBox();
    FireWallTableModel model;
    /**
     * Replaced in the constructor by the list from configDialog.getRestrictionToList(), so
     * additions on OK go into that list.
     */
    List<RestrictionTo> config = new ArrayList<RestrictionTo>();
    List<RestrictionTo> configPortList = new ArrayList<RestrictionTo>();
    /**
     * Single restriction object filled on OK in add mode. It is appended to config only when not
     * editing.
     */
    RestrictionTo sendInfo = new RestrictionTo();
    FireWallConfigurationDialog configDialog;
    JPanel panel;
    FireWallPortRestrictionDialog dialog;

    private JPanel topPanel;
    /**
     * Fixed at construction. It chooses whether OK writes to configDialog.getSelectedItem() or to
     * sendInfo, and whether existing restrictions hide candidates.
     */
    private final boolean isEditing;

	JPanel portPanel;

    public FireWallManagementDialog(boolean editing,FireWallConfigurationDialog configDialog,List<RestrictionTo> portList)
    {
        super(configDialog.getContext());
        this.isEditing = editing;
        this.configDialog = configDialog;
        model = configDialog.getFireWallModel();
        this.config = configDialog.getRestrictionToList();
        initComponents();
    }

    /**
     * Builds a ClientGroupEntity from the group's id and name so the group can be checked against
     * the topology group list with contains.
     */
    private ClientGroupEntity getClientGroupEntity(IClientGroup grp)
    {
        ClientGroupEntity entity = new ClientGroupEntity();
        entity.set_type_(EntityType.CLIENT_GROUP_ENTITY);
        entity.setClientGroupId(grp.getId());
        entity.setClientGroupName(grp.getName());
        return entity;
    }

    private void initComponents()
    {
        panel = new JPanel(new GridBagLayout());
        topPanel = getCenterPanel();
        topPanel.setLayout(new GridBagLayout());
        from.setEditable(false);
        from.setPreferredSize(new Dimension(300, 20));
        tostate.setPreferredSize(new Dimension(300, 20));
        LayoutUtils.addRow(panel, new JSLabel(StringBank.FROM_1.getI18n()), from, true);
        LayoutUtils.addRow(panel, new JSLabel(StringBank.STATE_1.getI18n()), tostate, true);
        tostate.addItem(RestrictionType.RESTRICTED);
        tostate.addItem(RestrictionType.BLOCKED);
        tostate.setRenderer(new DefaultListCellRenderer()
        {

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index,
                    boolean isSelected,
                    boolean cellHasFocus)
            {
                return super.getListCellRendererComponent(list, value instanceof Enum ? EnumUtil.getI18n((Enum) value) : value, index, isSelected, cellHasFocus);
            }
        });
        IDataService ds = DataService.getInstance(getContext()).getDataService();
        IClient allClients[] = ds.getAllClients();
        IClientGroup groups[] = ds.getAllGroups();
        // Groups returned here are dropped from the candidates, so they can never be picked as a
        // source.
        List<ClientGroupEntity> allGroupsList = VPNUtils.getAllGroupsInTopology(getContext(), true);
        List<GroupNode> groupList = new Vector<GroupNode>();
        // groups that already have a restriction are skipped when adding a new one
        boolean allow = true;
        for (int i = 0; i < groups.length; i++)
        {
            IClientGroup grp = groups[i];
            if (!allGroupsList.contains(getClientGroupEntity(grp)))
            {

                GroupNode group = new GroupNode(getContext(), grp);
                // The config != null and config == null branches use different ids. The first
                // compares configDialog.getId() with getActualId, and the second with getId.
                if (config != null)
                {
                    for(RestrictionTo getFrom : config){
                       // In add mode, a group already named by any restriction in config sets
                       // allow false. In edit mode allow stays true, so the group being edited is
                       // still listed.
                       if(!isEditing && getFrom.getEntity().getClientGroupId() == group.getId()){
                            allow = false;
                       }
                    }
                    // && binds tighter than ||, so a group is added when allowed and the level is
                    // Client, CommNetBrowserRoot or MediaAgent. At Group level it is also added,
                    // but only when its actual id differs from the configured group's id, so a
                    // group cannot restrict itself.
                    if(allow && configDialog.getLevel() == NodeLevel.Group && configDialog.getId() != group.getActualId() || allow && configDialog.getLevel() == NodeLevel.Client || allow && configDialog.getLevel() == NodeLevel.CommNetBrowserRoot || allow && configDialog.getLevel() == NodeLevel.MediaAgent){
                        groupList.add(group);
                    }
                    // allow carries over between iterations, so it must be reset before the next
                    // group.
                    allow = true;
                }
                else if (configDialog.getId() != group.getId())
                {
                    groupList.add(group);
                }

            }
        }
        // Sorts by display text, ignoring case, with nulls last. For example "beta" and "Alpha"
        // give Alpha, beta, then null.
        Collections.sort(groupList, new Comparator<GroupNode>()
        {
            public int compare(GroupNode a, GroupNode b)
            {
                if (a == null && b != null)
                {
                    return 1;
                }
                else if (a != null && b == null)
                {
                    return -1;
                }
                else if (a != null && b != null)
                {
                    return a.toString().compareToIgnoreCase(b.toString());
                }
                return 0;
            }
        });
        // Groups are added before clients, so the combo shows every group above every client.
        for (GroupNode node : groupList)
        {
            from.addItem(node);
        }
        List<ClientNode> clientList = new Vector<ClientNode>();
        for (int i = 0; i < allClients.length; i++)
        {
                    // Reset per client. Otherwise one client that already has a restriction would
                    // hide all later clients.
                    allow = true;
            IClient iClient = allClients[i];
            ClientNode client = ClientsUtil.getClientNodeEx(getContext(), (Client) iClient);
            if (config != null)
            {
                for(RestrictionTo getFrom : config){
                    if(!isEditing && getFrom.getEntity().getClientId() == client.getId()){
                        allow = false;
                    }
                }
                // Same precedence as for groups: an allowed client is listed if its id differs
                // from configDialog.getId(), or if the configured level is Group.
                if(allow && configDialog.getId() != client.getId() || allow && configDialog.getLevel() == NodeLevel.Group ){
                    clientList.add(client);
                    allow = true;
                }
            }
            else
            {
                if (configDialog.getId() != client.getId())
                {
                    clientList.add(client);
                }
            }
        }
        Collections.sort(clientList, new Comparator<ClientNode>()
        {
            public int compare(ClientNode a, ClientNode b)
            {
                if (a == null && b != null)
                {
                    return 1;
                }
                else if (a != null && b == null)
                {
                    return -1;
                }
                else if (a != null && b != null)
                {
                    return a.toString().compareToIgnoreCase(b.toString());
                }
                return 0;
            }
        });
        for (ClientNode node : clientList)
        {
            from.addItem(node);
        }
        // configPortList gets a reference to sendInfo, so it sees the entity and state set later
        // on OK.
        configPortList.add(sendInfo);
        LayoutUtils.addRow(topPanel, new JComponent[] {panel}, 10, true, 10);
        // The title always uses the ADD_FIREWALL text plus the configured node's name, even in
        // edit mode.
        setTitle(ControlpanelStringBank.ADD_FIREWALL.getI18n() + " (" + configDialog.getName() + ")");
        LayoutUtils.fillRemaining(topPanel);

        if (isEditing)
        {
            from.setEnabled(false);
            // Maps the stored state to RestrictionType by name. valueOf throws
            // IllegalArgumentException if the name has no matching constant.
            tostate.setSelectedItem(RestrictionType.valueOf(configDialog.getSelectedItem().getState().toString()));
            // Selects the first combo item whose actual id matches the edited entity. Groups are
            // matched on clientGroupId and clients on clientId. If nothing matches, the combo
            // keeps its default selection.
            int count = from.getModel().getSize();
            for (int i = 0; i < count; i++)
            {
                Object obj = from.getModel().getElementAt(i);
                if (obj instanceof GroupNode)
                {
                    GroupNode node = ((GroupNode) obj);
                    if (configDialog.getSelectedItem().getEntity().getClientGroupId() == node.getActualId())
                    {
                        from.setSelectedItem(node);

                        break;
                    }
                }
                else if (obj instanceof ClientNode)
                {
                    ClientNode node = ((ClientNode) obj);
                    if (configDialog.getSelectedItem().getEntity().getClientId() == node.getActualId())
                    {
                        from.setSelectedItem(node);
                        break;
                    }
                }
            }
        }
        from.setRenderer(new DefaultListCellRenderer()
        {

            @Override
            public Component getListCellRendererComponent(JList list, Object value,
                    int index,
                    boolean isSelected,
                    boolean cellHasFocus)
            {
                // Calls super first so selection colours are kept, then marks groups in bold and
                // sets the tooltip to the full text, since the 300-pixel combo may cut off long
                // names.
                JLabel c = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                if (value instanceof GroupNode)
                {
                    c.setFont(getFont().deriveFont(Font.BOLD));
                }
                if(value != null && c != null)
                {
                    c.setToolTipText(value.toString());
                }

                return c;
            }
        });
        pack();
    }

    /**
     * Returns the owning configuration dialog's context, the same one passed to the super
     * constructor. The data service and node lookups in initComponents use it.
     */
    @Override
    public IContext getContext()
    {
        return configDialog.getContext();
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // On OK, the selected node becomes a ClientDetail, with isClient false for groups and true
        // for clients, and then a generic entity. Groups use toString as their name, while clients
        // use getClientName.
        if (e.getActionCommand() == BasicJDialog.OK)
        {
            if (from.getSelectedItem() instanceof GroupNode)
            {
                GroupNode node = (GroupNode) from.getSelectedItem();
                ClientDetail detail = new ClientDetail();
                detail.setIsClient(false);
                detail.setId(node.getActualId());
                detail.setName(node.toString());
                // In edit mode the config dialog's selected restriction is changed directly, so
                // nothing is appended and the list order stays the same.
                if (isEditing)
                {
                    configDialog.getSelectedItem().setEntity(ClientsUtil.getGenericEntityEx(detail, node.toString()));
                }
                else
                {

                    sendInfo.setEntity(ClientsUtil.getGenericEntityEx(detail, node.toString()));
                }

            }
            else if (from.getSelectedItem() instanceof ClientNode)
            {
                ClientNode node = (ClientNode) from.getSelectedItem();
                ClientDetail detail = new ClientDetail();
                detail.setIsClient(true);
                detail.setId(node.getActualId());
                detail.setName(node.getClientName());
                if (isEditing)
                {
                    configDialog.getSelectedItem().setEntity(ClientsUtil.getGenericEntityEx(detail, node.toString()));
                }
                else
                {
                    sendInfo.setEntity(ClientsUtil.getGenericEntityEx(detail, node.toString()));
                }
            }
            // The entity is set only when the selection is a GroupNode or ClientNode, but state
            // and insertion in add mode happen whatever the selection is.
            if (!isEditing)
            {
                sendInfo.setState((RestrictionType) tostate.getSelectedItem());
                config.add(sendInfo);
           }
            else
            {
                configDialog.getSelectedItem().setState((RestrictionType) tostate.getSelectedItem());
            }
            // The restriction objects were changed directly, so the shared table model must be
            // told to redraw before the dialog hides.
            model.tableModel.fireTableDataChanged();
            this.setVisible(false);
        }
        else if (e.getActionCommand() == BasicJDialog.CANCEL)
        {
            // Cancel only hides the dialog. In edit mode nothing has been changed yet, and in add
            // mode sendInfo was never added.
            this.setVisible(false);

        }
        else
        {
            // Any other command goes to PropertyDialog2's default handling.
            super.actionPerformed(e);
        }

    }

}
