/*
 * Topology node for a cascading-proxy layout built from four client groups: external, proxy,
 * perimeter proxy and internal. The constructor sorts the topology's firewall groups into four
 * fields by type, picks four column headers by client type and sets the icon. loadFromServer
 * re-reads the groups after the base load, adds one child per group in a fixed order and then adds
 * a row holding the four group names in the same order as the headers.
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

public class CascadingProxyTopoNode
extends TopologyNode
{
	/**
	 * Each group field stays null until a firewall group of its type is seen; loadFromServer reads
	 * all four with no null check, so the topology must supply one group of each type.
	 */
	ClientGroupEntity external;
	ClientGroupEntity internal;
	ClientGroupEntity proxy;
	ClientGroupEntity perimeterProxy;
	IContext context;
	CommNetTreeNode cascadingProxyNode;

	public CascadingProxyTopoNode(IContext context, FirewallTopologyInfo topoInfo)
	{
		super(context, topoInfo);
		this.context = context;
		// intialize the client groups 
		if (firewallGroups != null)
		{
			// Types outside these four are ignored, and when several groups share a type the last
			// one wins.
			for (FirewallGroup group : firewallGroups)
			{
				switch (group.getFwGroupType())
				{
					case External:
						external = group.getClientGroup();
						break;
					case Internal:
						internal = group.getClientGroup();
						break;
					case Proxies:
						proxy = group.getClientGroup();
						break;
					case Proxy_Perimeter:
						perimeterProxy = group.getClientGroup();
						break;

				}
			}
		}

		// Both header sets follow the same order as the name row built in loadFromServer: external
		// side, the two proxy groups, then internal side.
		switch (TopologyDialog.getClientType(topoInfo))
		{
			case LAPTOP_TOPOLOGY:
				columnNames.addElement(ControlpanelStringBank.Laptop_Client_Group.getI18n());
				columnNames.addElement(ControlpanelStringBank.Cascading_Topology_Proxy_Near_Laptop_Group.getI18n());
				columnNames.addElement(ControlpanelStringBank.Cascading_Topology_Proxy_Near_Infrastructure_Group.getI18n());
				columnNames.addElement(ControlpanelStringBank.Internal_DataCenter_Group.getI18n());
				break;

			default:
				columnNames.addElement(ControlpanelStringBank.ExternalLaptop_Group.getI18n());
				columnNames.addElement(ControlpanelStringBank.Cascading_Topology_Proxy_Near_Group_1.getI18n());
				columnNames.addElement(ControlpanelStringBank.Cascading_Topology_Proxy_Near_Group_2.getI18n());
				columnNames.addElement(ControlpanelStringBank.Internal_Servers_Group.getI18n());
				break;
		}

		super.setTreeIcon(ImageManager.getInstance().getIcon("cascading_proxies_topology.png"));
	}

	public void loadChildren()
	{
		// isLoading is true only for the length of this call; a server load runs only when the
		// node has no children, otherwise the lock is released and status and progress are reset.
		notifyAllExplorers(-7);
		isLoading = true;
		if (this.getChildCount() == 0)
		{
			this.loadFromServer();
		}
		else
		{
			releaseLock();
			notifyAllExplorers(-1);
			RuntimeContext.resetStatusMessage();
			RuntimeContext.setProgress(0);
		}
		isLoading = false;
		notifyAllExplorers(-7);

	}

	public void loadFromServer()
	{
		// The base load runs first, then the same type mapping as the constructor repeats over
		// firewallGroups.
		super.loadFromServer();
		// Initialzie the client groups
		for (FirewallGroup group : firewallGroups)
		{
			switch (group.getFwGroupType())
			{
				case External:
					external = group.getClientGroup();
					break;
				case Internal:
					internal = group.getClientGroup();
					break;
				case Proxies:
					proxy = group.getClientGroup();
					break;
				case Proxy_Perimeter:
					perimeterProxy = group.getClientGroup();
					break;

			}
		}
		
		IDataService dataService = DataService.getInstance(context).getDataService(2);

		// External group
		if (external.getClientGroupId() > 0)
		{
			IClientGroup clientGroup = dataService.getGroup(external.getClientGroupId());
			this.addTreeNodeChildOnly(new GroupNode(context, clientGroup));
		}
		else
		{
			this.addTreeNodeChildOnly(new TopologyMnemonicNode(context, external.getClientGroupId(),
					external.getClientGroupName(), topoInfo));
		}

		// Proxy Group
		if (proxy.getClientGroupId() > 0)
		{
			IClientGroup clientGroup = dataService.getGroup(proxy.getClientGroupId());
			this.addTreeNodeChildOnly(new GroupNode(context, clientGroup));
		}
		else
		{
			this.addTreeNodeChildOnly(new TopologyMnemonicNode(context, proxy.getClientGroupId(),
					proxy.getClientGroupName(), topoInfo));
		}

		// Proxy Perimeter group
		if (perimeterProxy.getClientGroupId() > 0)
		{
			IClientGroup clientGroup = dataService.getGroup(perimeterProxy.getClientGroupId());
			this.addTreeNodeChildOnly(new GroupNode(context, clientGroup));
		}
		else
		{
			this.addTreeNodeChildOnly(new TopologyMnemonicNode(context, perimeterProxy.getClientGroupId(),
					perimeterProxy.getClientGroupName(), topoInfo));
		}

		// Internal Group
		if (internal.getClientGroupId() > 0)
		{
			IClientGroup clientGroup = dataService.getGroup(internal.getClientGroupId());
			this.addTreeNodeChildOnly(new GroupNode(context, clientGroup));
		}
		else
		{
			this.addTreeNodeChildOnly(new TopologyMnemonicNode(context, internal.getClientGroupId(),
					internal.getClientGroupName(), topoInfo));
		}

		// The summary row starts from cleared properties so it holds exactly the four names, in
		// header order.
		cascadingProxyNode = new CommNetTreeNode(getContext());
		cascadingProxyNode.properties.clear();
		cascadingProxyNode.properties.addElement(external.getClientGroupName());
		cascadingProxyNode.properties.addElement(proxy.getClientGroupName());
		cascadingProxyNode.properties.addElement(perimeterProxy.getClientGroupName());
		cascadingProxyNode.properties.addElement(internal.getClientGroupName());
		this.addLogicalChildUnsorted(cascadingProxyNode);

		// Resets the busy cursor once every child and the summary row are added.
		BaseFrame.instance().resetFullBusyCursor();
	}

}
