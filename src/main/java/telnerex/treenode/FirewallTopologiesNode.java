/*
 * Lists the CommCell's firewall topologies under one node per context, obtained through
 * CommCellFactory. loadFromServer rebuilds the children from VPNUtils.getAllTopologies, picking a
 * node class by topology type, then sorts them, clears the loading flags, releases the lock and
 * notifies the explorers. The New Topology menu item opens a TopologyDialog and repopulates once
 * setVisible returns.
 */
package telnerex.treenode;

import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.controlpanel.VPNUtils;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.FirewallTopologyInfo;
import telnerex.msgs.App.TopologyType;
import telnerex.sys.image.ImageManager;

/**
 * The Firewall Topologies node: a node per firewall topology of the CommCell, of the kind of the
 * topology (one-way, two-way, cascading proxies, proxied).
 */
@Singleton
public class FirewallTopologiesNode extends CommNetTreeRootNode {

	/**
	 * Private, so instances are made only through instance() and the factory.
	 */
	private FirewallTopologiesNode(IContext context) {
		super(context, TreenodeStringBank.Firewall_Topologies.getI18n(), true);
		setTreeIcon(ImageManager.getInstance().getIcon("firewallTopologiesIcon"));
		columnNames.add(StringBank.NAME.getI18n());
		columnNames.add(TreenodeStringBank.Topology_Type.getI18n());
		columnNames.add(TreenodeStringBank.Topology_Display_Type.getI18n());
		columnNames.add(StringBank.DESCRIPTION_1.getI18n());
	}

	public static FirewallTopologiesNode instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(FirewallTopologiesNode.class);
	}

	/** Whether the topology of that name is a smart topology. */
	public static boolean isSmartTopology(IContext context, String topologyName) {
		// Each call fetches the whole list. Names must match exactly, the first match decides, and
		// an unknown name gives false.
		for (FirewallTopologyInfo info : VPNUtils.getAllTopologies(context)) {
			if (info.getTopologyEntity().getTopologyName().equals(topologyName))
				return info.getIsSmartTopology();
		}
		return false;
	}

	public void loadFromServer() {
		// Clearing first keeps a reload from adding the topologies twice; children go in unsorted
		// and are sorted once at the end.
		removeAll();
		for (FirewallTopologyInfo info : VPNUtils.getAllTopologies(getContext()))
			addUnsorted(createNode(info));
		sortChildren();
		// The flags and the lock are settled before explorers are notified, so they see a finished
		// load.
		isLoading = false;
		isVirgin = false;
		releaseLock();
		notifyAllExplorers(-1);
	}

	private CommNetTreeNode createNode(FirewallTopologyInfo info) {
		if (info.getTopologyType() == TopologyType.OneWay)
			return new OnewayTopoNode(getContext(), info);
		if (info.getTopologyType() == TopologyType.TwoWay)
			return new TwowayTopoNode(getContext(), info);
		if (info.getTopologyType() == TopologyType.CascadingProxies)
			return new CascadingProxyTopoNode(getContext(), info);
		// Any type other than the three above, including a null type, gets the generic
		// TopologyNode.
		return new TopologyNode(getContext(), info);
	}

	public String[] getPopupStrings() {
		return new String[] { TreenodeStringBank.New_Topology.getI18n() };
	}

	public void menuAction(String action) {
		if (action.equals(TreenodeStringBank.New_Topology.getI18n())) {
			TopologyDialog dialog = new TopologyDialog(getContext(), BaseFrame.instance(), TreenodeStringBank.New_Topology.getI18n(), true, null);
			dialog.setVisible(true);
			repopulate();
		}
	}
}
