/*
 * A topology node with two sides: the External firewall group becomes oneSide and the Internal
 * group becomes theOtherSide. loadChildren asks the server only when the node has no children yet.
 * loadFromServer then adds two child nodes, one for each side, and one logical row with both group
 * names under the two extra columns that the constructor adds.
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

public class TwowayTopoNode extends TopologyNode {
	/**
	 * Set from the External group. If the list holds more than one External group, the last one
	 * wins.
	 */
	ClientGroupEntity oneSide;
	ClientGroupEntity theOtherSide;

	public TwowayTopoNode(IContext context, FirewallTopologyInfo firewallTopologyInfo) {
		super(context, firewallTopologyInfo);
		// Reads firewallGroups as it stands after the superclass constructor; a null list leaves
		// both sides unset.
		if (this.firewallGroups != null) {
			for (FirewallGroup firewallGroup : this.firewallGroups) {
				switch (firewallGroup.getFwGroupType()) {
					case Internal:
						theOtherSide = firewallGroup.getClientGroup();
						break;
					case External:
						oneSide = firewallGroup.getClientGroup();
						break;
				}
			}
		}
		this.columnNames.addElement(ControlpanelStringBank.One_Side_Group.getI18n());
		this.columnNames.addElement(ControlpanelStringBank.OtherSideGroup.getI18n());
		
		super.setTreeIcon(ImageManager.getInstance().getIcon("twoway_topology.png"));
	}
	@Override
	public void loadChildren()
	{
		// The -7 notifications on entry and exit bracket the isLoading flag. When children already
		// exist, only the lock and status are reset and nothing is fetched.
		notifyAllExplorers(-7);
		isLoading = true;
		if (getChildCount() == 0) {			
			loadFromServer();
		} else {
			releaseLock();
			notifyAllExplorers(-1);
			RuntimeContext.resetStatusMessage();
			RuntimeContext.setProgress(0);
		}
		isLoading = false;
		notifyAllExplorers(-7);
	}
	@Override
	public void loadFromServer() {
		super.loadFromServer();
		// Needs firewallGroups to be non-null, which super.loadFromServer guarantees only on a
		// non-null server result. The list must also contain both an External and an Internal
		// group, because both sides are dereferenced below.
		for (FirewallGroup firewallGroup : this.firewallGroups) {
			switch (firewallGroup.getFwGroupType()) {
				case Internal:
					theOtherSide = firewallGroup.getClientGroup();
					break;
				case External:
					oneSide = firewallGroup.getClientGroup();
					break;
			}
		}
		// A positive group id is looked up as a real client group and wrapped in a GroupNode. An
		// id of zero or less becomes a TopologyMnemonicNode carrying the id, the name and the
		// topology.
		IDataService idataService = DataService.getInstance(this.getContext()).getDataService(2);
		if (this.oneSide.getClientGroupId() > 0) {
			IClientGroup cg = idataService.getGroup(this.oneSide.getClientGroupId());
			GroupNode gn = new GroupNode(getContext(), cg);
			
			this.addTreeNodeChildOnly(gn);
		} else {
			TopologyMnemonicNode tmn = new TopologyMnemonicNode(getContext(), this.oneSide.getClientGroupId(), this.oneSide.getClientGroupName(), this.topoInfo);
			this.addTreeNodeChildOnly(tmn);
		}
		if (this.theOtherSide.getClientGroupId() > 0) {
			IClientGroup cg = idataService.getGroup(this.theOtherSide.getClientGroupId());
			GroupNode gn = new GroupNode(getContext(), cg);
			this.addTreeNodeChildOnly(gn);
		} else {
			TopologyMnemonicNode tmn = new TopologyMnemonicNode(getContext(), this.theOtherSide.getClientGroupId(), this.theOtherSide.getClientGroupName(), this.topoInfo);
			this.addTreeNodeChildOnly(tmn);
		}
		// Properties are cleared first so the row holds exactly two values, one side's name then
		// the other's, matching the two column names added in the constructor.
		CommNetTreeNode stringChildNode = new CommNetTreeNode(this.getContext());
		stringChildNode.properties.clear();
		stringChildNode.properties.addElement(this.oneSide.getClientGroupName());
		stringChildNode.properties.addElement(this.theOtherSide.getClientGroupName());
		addLogicalChildUnsorted(stringChildNode);
		BaseFrame.instance().resetFullBusyCursor();
	}
}
