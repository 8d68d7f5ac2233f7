/*
 * Shows a one-way firewall topology as a tree node whose children are its external and internal
 * client groups plus one summary node. The constructor picks the External and Internal entities
 * out of the firewall groups the superclass sets up. It also chooses the two column headings from
 * the topology's client type. loadChildren fetches only when the node has no children.
 * loadFromServer reloads through the superclass, rescans the groups and adds one child per group
 * and then the summary node.
 */
package telnerex.treenode;

import telnerex.bizdata.IClientGroup;
import telnerex.bizdata.IDataService;
import telnerex.bizdata.impl.DataService;
import telnerex.clientgroup.GroupNode;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.FirewallGroup;
import telnerex.msgs.App.FirewallTopologyInfo;
import telnerex.msgs.CvEntities.ClientGroupEntity;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;

public class OnewayTopoNode extends TopologyNode {

    /**
     * Null until a firewall group of type External is seen; internal below follows the same rule
     * for type Internal.
     */
    ClientGroupEntity external;
    ClientGroupEntity internal;

    public OnewayTopoNode(IContext context, FirewallTopologyInfo fwTopoInfo) {
        super(context, fwTopoInfo);
        if (firewallGroups != null) {
            for (FirewallGroup fwGroup : firewallGroups) {
                // Groups of other types are ignored, and if two groups share a type the later one
                // in the list wins.
                switch (fwGroup.getFwGroupType()) {
                    case External:
                        external = fwGroup.getClientGroup();
                        break;
                    case Internal:
                        internal = fwGroup.getClientGroup();
                        break;
                }
            }
        }

        // Only LAPTOP_TOPOLOGY labels the columns as laptop and data-center groups. Every other
        // client type reaches default, which labels them as servers and external DMZ group.
        switch (TopologyDialog.getClientType(fwTopoInfo)) {
            default:
                columnNames.addElement(ControlpanelStringBank.Servers.getI18n());
                columnNames.addElement(ControlpanelStringBank.External_DMZ_Group.getI18n());
                break;
            case LAPTOP_TOPOLOGY:
                columnNames.addElement(ControlpanelStringBank.Laptop_Client_Group.getI18n());
                columnNames.addElement(ControlpanelStringBank.Internal_DataCenter_Group.getI18n());
                break;
        }
        super.setTreeIcon(ImageManager.getInstance().getIcon("oneway_topology.png"));
    }

    @Override
    public void loadChildren() {
        notifyAllExplorers(-7);
        isLoading = true;
        // Children are fetched only when the node is empty, so a second expansion reuses the
        // existing nodes. The else branch just releases the lock and clears the status message and
        // progress without contacting the server.
        if (getChildCount() == 0) {
            loadFromServer();
        }
        else {
            releaseLock();
            notifyAllExplorers(-1);
            RuntimeContext.resetStatusMessage();
            RuntimeContext.setProgress(0);
        }
        // isLoading is true only between the two notifications that bracket this call.
        isLoading = false;
        notifyAllExplorers(-7);
    }

    @Override
    public void loadFromServer() {
        super.loadFromServer();

        // Rescans after the superclass load so that external and internal match whatever
        // firewallGroups holds once that load is done.
        for (FirewallGroup fwGroup : firewallGroups) {
            switch (fwGroup.getFwGroupType()) {
                case External:
                    external = fwGroup.getClientGroup();
                    break;
                case Internal:
                    internal = fwGroup.getClientGroup();
                    break;
            }
        }

        // 2 selects the client group data service
        IDataService dataService = DataService.getInstance(getContext()).getDataService(2);
        IClientGroup ext;
        IClientGroup intern;

        // A positive id is a real client group, fetched from the data service and shown as a
        // GroupNode. An id of zero or less, say 0, gets a TopologyMnemonicNode built from the id
        // and name the topology itself carries.
        if (external.getClientGroupId() > 0) {
            ext = dataService.getGroup(external.getClientGroupId());
            addTreeNodeChildOnly(new GroupNode(getContext(), ext));
        }
        else {
            addTreeNodeChildOnly(
                    new TopologyMnemonicNode(getContext(), external.getClientGroupId(), external.getClientGroupName(), topoInfo));
        }

        if (internal.getClientGroupId() > 0) {
            intern = dataService.getGroup(internal.getClientGroupId());
            addTreeNodeChildOnly(new GroupNode(getContext(), intern));
        }
        else {
            addTreeNodeChildOnly(
                    new TopologyMnemonicNode(getContext(), internal.getClientGroupId(), internal.getClientGroupName(), topoInfo));
        }

        // The summary node's properties are cleared and then set to exactly two values, the
        // external name then the internal name. It is added unsorted after the two group nodes.
        CommNetTreeNode commNetNode = new CommNetTreeNode(getContext());
        commNetNode.properties.clear();

        commNetNode.properties.addElement(external.getClientGroupName());
        commNetNode.properties.addElement(internal.getClientGroupName());

        addLogicalChildUnsorted(commNetNode);

        BaseFrame.instance().resetFullBusyCursor();
    }

}
