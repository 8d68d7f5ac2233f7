/*
 * A tree node for one firewall topology. The constructor fills the row values in column order:
 * name, type label, a Laptops or Servers label, then description. The popup menu offers three
 * actions: delete, properties and push firewall, and menuAction picks one by comparing the menu's
 * localized label text. Both menuAction and refresh end with the same cleanup: notify explorers
 * with -1, release the lock, and reset the status message, progress and cursors. topoInfo can be
 * replaced by loadFromServer or by the properties dialog. firewallGroups stays null until
 * loadFromServer gets a non-null server result.
 */
package telnerex.treenode;

import telnerex.bizdata.IDataService;
import telnerex.bizdata.impl.DataService;
import telnerex.components.CNBrowser;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.controlpanel.VPNUtils;
import telnerex.cte.common.xml.Text;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.DeleteFirewallTopologyReq;
import telnerex.msgs.App.FirewallGroup;
import telnerex.msgs.App.FirewallTopologyDisplayType;
import telnerex.msgs.App.FirewallTopologyInfo;
import telnerex.msgs.App.TopologyExtendedProperties;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.CvEntities.ProcessingInstructionInfo;
import telnerex.msgs.EVGui.PushFirewallReq;
import telnerex.msgs.EVGui.PushFirewallResp;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.lang.reflect.Field;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.tree.TreeNode;

public class TopologyNode extends CommNetTreeNode {
	/**
	 * The topology this row shows. loadFromServer replaces it with the server copy, and an
	 * accepted properties dialog replaces it with the dialog's result.
	 */
	protected FirewallTopologyInfo topoInfo;
	private IContext context;
	/**
	 * Null until loadFromServer succeeds. The Properties action checks for null to decide whether
	 * to load the full topology before opening the dialog.
	 */
	protected List<FirewallGroup> firewallGroups;

	public TopologyNode(IContext context, FirewallTopologyInfo firewallTopologyInfo) {
		super(firewallTopologyInfo.getTopologyEntity().getTopologyName());
		this.topoInfo = firewallTopologyInfo;
		this.context = context;
		this.properties.clear();
		this.properties.add(firewallTopologyInfo.getTopologyEntity().getTopologyName());
		try {
			// Reflection looks up the public field named after the enum constant and reads its
			// Text annotation as the display label. Any failure, including a field without the
			// annotation, falls back to adding the enum value itself, so a type column is always
			// filled.
			Field field = ((Object) firewallTopologyInfo.getTopologyType()).getClass().getField(firewallTopologyInfo.getTopologyType().name());
			this.properties.add(field.getAnnotation(Text.class).text());
		} catch (Exception e) {
			e.printStackTrace();
			this.properties.add(firewallTopologyInfo.getTopologyType());
		}

		try {
			// Only LAPTOP_TOPOLOGY gives the Laptops label. Any other display type, and any
			// failure to decode or cast the extended properties, gives Servers, so exactly one
			// label is added here.
			if (((TopologyExtendedProperties) XMLDecoder.decode(firewallTopologyInfo.getExtendedProperties())).getDisplayType() == FirewallTopologyDisplayType.LAPTOP_TOPOLOGY) {
				this.properties.add(ControlpanelStringBank.Laptops.getI18n());
			} else {
				this.properties.add(ControlpanelStringBank.Servers.getI18n());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			this.properties.add(ControlpanelStringBank.Servers.getI18n());
		}
		this.properties.add(firewallTopologyInfo.getDescription());

	}

	/**
	 * Orders nodes by topology name with case-sensitive String.compareTo. A pair where either
	 * object is not a TopologyNode compares as equal. Because this is an inner class, each
	 * instance needs an enclosing TopologyNode.
	 */
	public class TopoNodeComparator implements Comparator {

		public int compare(Object o1, Object o2) {
			if ((o1 instanceof TopologyNode) && (o2 instanceof TopologyNode)) {
				TopologyNode first = (TopologyNode) o1;
				TopologyNode second = (TopologyNode) o2;
				return first.topoInfo.getTopologyEntity().getTopologyName().compareTo(second.topoInfo.getTopologyEntity().getTopologyName());
			}

			return 0;
		}

	}

	@Override
	public void loadFromServer() {
		// Replaces topoInfo and firewallGroups with the server copy only on a non-null result.
		FirewallTopologyInfo firewallTopologyDetails = VPNUtils.getFirewallTopologyDetails(this.context, topoInfo.getTopologyEntity().getTopologyId());
		// On a null result the old topoInfo is kept and firewallGroups is left as it was, which
		// may still be null.
		if (firewallTopologyDetails != null) {
			this.topoInfo = firewallTopologyDetails;
			this.firewallGroups = this.topoInfo.getFirewallGroups();
		}

	}

	@Override
	public String[] getPopupStrings() {
		// The items are added only when firewall topology is enabled; otherwise an empty array
		// goes to SoftwareInstallation.getPopupMenu. menuAction matches on these same label
		// strings, so the two must stay in step.
		ArrayList list = new ArrayList();
		if (Utilities.isFirewallTopologyEnabled()) {
			list.add(StringBank.DELETE.getI18n());
			list.add(ControlpanelStringBank.PUSH_FIREWALL.getI18n());
			list.add(StringBank.PROPERTIES.getI18n());
		}
		return SoftwareInstallation.getPopupMenu(this, (String[]) list.toArray(new String[list.size()]));
	}

	@Override
	public synchronized void refresh(Object args) {
		// Reloads the children, then runs the same explorer notify, lock release and status/cursor
		// reset that ends menuAction.
		reloadChildren();
		notifyAllExplorers(-1);

		releaseLock();

		RuntimeContext.resetStatusMessage();
		RuntimeContext.setProgress(0);
		BaseFrame.instance().resetCursor();
		BaseFrame.instance().resetFullBusyCursor();
	}

	@Override
	public void menuAction(String menuAction) {
		// An action string that matches no label skips every branch but still runs the cleanup at
		// the end.
		if (menuAction.equals(StringBank.DELETE.getI18n())) {
			deleteNode();
		} else if (menuAction.equals(StringBank.PROPERTIES.getI18n())) {
			// Fetches the groups before the dialog opens so the dialog gets the full topology. If
			// the fetch returns null, the dialog gets the existing topoInfo.
			if (firewallGroups == null) {
				loadFromServer();
			}
			TopologyDialog topologyDialog = new TopologyDialog(this.context, BaseFrame.instance(), ControlpanelStringBank.Network_Topology.getI18n(), true, this.topoInfo);
			topologyDialog.setVisible(true);
			if (topologyDialog.isCancelled()) {
				// do nothing
			} else {
				this.topoInfo = topologyDialog.getTopologyInfo();
				// Only when the name, topology type, wildcard-proxy setting and client type are
				// all unchanged is this node repopulated in place. Otherwise the parent path is
				// expanded and the parent refreshed so its children are rebuilt.
				if (!topologyDialog.isNameChanged() && !topologyDialog.isTopoTypeChanged() && !topologyDialog.isUseWildcardProxyChanged() && !topologyDialog.isClientTypeChanged()) {
					repopulate();
				} else {
					CNBrowser.instance().expandPath(this.getParentNode().getBrowsePath(), false);
					this.getParentNode().refresh(null);
				}
			}

		} else if (menuAction.equals(ControlpanelStringBank.PUSH_FIREWALL.getI18n())) {

			try {
				PushFirewallReq pushReq = new PushFirewallReq();
				pushReq.setTopoInfo(this.topoInfo);
				PushFirewallResp pushFirewallResp = (PushFirewallResp) XMLServerObject.getInstance(this.getContext()).requestServer(pushReq);
				// A null response or a null error object shows nothing. Error code 0 shows the
				// server's string as information; any other code shows it as an error.
				if (pushFirewallResp != null && pushFirewallResp.getError() != null) {
					if (pushFirewallResp.getError().getErrorCode() == 0) {
						Utilities.showInfoMessage(pushFirewallResp.getError().getErrorString(), "");
					} else {
						Utilities.showErrorMessage(pushFirewallResp.getError().getErrorString(), "");
					}
				}
			} catch (Exception ex) {
				Utilities.showErrorMessage(ex.getMessage());
			}

		}
		// Reached after every action, including a cancelled dialog and a declined delete
		// confirmation, so the lock and busy cursor are always released.
		notifyAllExplorers(-1);

		releaseLock();

		RuntimeContext.resetStatusMessage();
		RuntimeContext.setProgress(0);
		BaseFrame.instance().resetCursor();
		BaseFrame.instance().resetFullBusyCursor();
	}

	protected void deleteNode() {
		// Only an answer of 0 goes on to delete; any other answer returns with nothing sent to the
		// server.
		int ans = Utilities.showConfirmMessage(this.getSummaryPanel(), StringBank.DELETE_TOPOLOGY_WARNING_MSG.getI18n(), StringBank.CONFIRM.getI18n(), 3,
				0);
		if (ans != 0)
			return;

		DeleteFirewallTopologyReq req = new DeleteFirewallTopologyReq();
		req.setTopology(this.topoInfo.getTopologyEntity());
		ProcessingInstructionInfo pii = new ProcessingInstructionInfo();
		// The request carries the current user entity inside its processing instructions.
		pii.setUser(CommCellRuntimeContext.instance(this.getContext()).getUserEntity());
		req.setProcessingInstructionInfo(pii);
		try {
			Object obj = XMLServerObject.getInstance(this.context).requestServer(req);
			// A response that is not a GenericResp skips both the parent reload and the group
			// cleanup. An error code above 0 shows the message and returns before the group
			// cleanup.
			if (obj instanceof GenericResp) {
				GenericResp resp = (GenericResp) obj;
				if (resp.getErrorCode() > 0) {
					Utilities.showErrorMessage(resp.getErrorMessage());
					return;
				} else {
					TreeNode tn = this.getParent();
					if (tn instanceof CommNetTreeRootNode) {
						CommNetTreeRootNode parentChild = ((CommNetTreeRootNode) tn);
						parentChild.reloadChildren();
					}
				}
				// removing Parent information in the group objects
				IDataService idataService = null;
				// For each firewall group with a positive client group id, the cached client group
				// drops this topology's name as a firewall-topology parent. Groups with zero or
				// negative ids are skipped.
				idataService = DataService.getInstance(this.getContext()).getDataService(3);
				for (FirewallGroup group : this.topoInfo.getFirewallGroups()) {
					if (group.getClientGroup().getClientGroupId() > 0) {
						idataService.getGroup(group.getClientGroup().getClientGroupId()).removeFWTopologyParent(this.topoInfo.getTopologyEntity().getTopologyName());
					}

				}

			}
		} catch (RemoteException e) {
			// Only RemoteException is caught here; other exceptions propagate to the caller.
			Utilities.showErrorMessage(e.getMessage());
		}

	}

	@Override
	public CommNetTreeNode getLogicalChildAt(int childIndex) {
		return this;
	}
}
