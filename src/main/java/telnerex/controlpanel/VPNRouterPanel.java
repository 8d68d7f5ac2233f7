/*
 * Edits a VpnRouter value through a checkbox that turns VPN routing on or off and two
 * VPNRouterConfigPanel instances, one for the allow list (type 1) and one for the deny list (type
 * 0). One constructor starts from a new VpnRouter with routing off and empty lists, and the other
 * edits a VpnRouter passed in by the caller. The checkbox enables or disables both list panels.
 * isInputValid rejects a checked box when both lists are empty. saveChanges writes the checkbox
 * state and both panels' rows back into vpnRouterInfo, which getVpnRouterInfo returns. At client
 * level, parent must be a VPNConfigDialog, because init casts it.
 */
package telnerex.controlpanel;

import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.VerticalFlowLayout;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.msgs.App.VpnRouter;
import telnerex.msgs.CvEntities.ClientGroupEntity;
import telnerex.treenode.NodeLevel;

import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class VPNRouterPanel extends JPanel {
	private JCheckBox vpnRouterMaker;
	private VPNRouterConfigPanel vpnRouterWhiteList;
	private VPNRouterConfigPanel vpnRouterBlackList;
	private IContext context;
	/**
	 * Both branches of the client-level code set the same marker text, and the item listener
	 * reapplies it on every checkbox change.
	 */
	private String checkboxText = "";

	/**
	 * Starts as the config flag of vpnRouterInfo and, at client level, follows the checkbox. It is
	 * handed to getInheritConfigInfoMsg when the panel is built.
	 */
	private boolean inheritFromClientGroup;
	/**
	 * Left null by the first constructor. Both this value and the flag are passed to
	 * getInheritConfigInfoMsg.
	 */
	private List<ClientGroupEntity>  inheritedClientGroupName;
	private PDialog parent;
	private VpnRouter vpnRouterInfo;

	private final NodeLevel nodeLevel;

	public VPNRouterPanel(IContext context, PDialog parentDialog, NodeLevel nodeLevel) {
		this.context = context;
		this.parent = parentDialog;

		this.vpnRouterInfo = new VpnRouter();
		vpnRouterInfo.setConfigVPNRouter(false);
		inheritFromClientGroup = vpnRouterInfo.getConfigVPNRouter();

		// Empty lists give both config panels something to iterate when they seed their tables.
		vpnRouterInfo.setAllowList(new ArrayList<>());
		vpnRouterInfo.setDenyList(new ArrayList<>());

		this.nodeLevel = nodeLevel;

		init();
	}

	public VPNRouterPanel(IContext context, PDialog parentDialog, VpnRouter vpnRouter, NodeLevel nodeLevel) {
		this.context = context;
		this.parent = parentDialog;
		this.vpnRouterInfo = vpnRouter;
		this.nodeLevel = nodeLevel;

		inheritFromClientGroup = vpnRouterInfo.getConfigVPNRouter();
		inheritedClientGroupName = vpnRouterInfo.getInheritedFromClientGroup();

		init();
	}

	private void init() {

		setLayout(new GridBagLayout());

		JPanel infoTextPanel = new JPanel(new GridBagLayout());
		JTextArea infoText = null;

		if(nodeLevel == NodeLevel.Client) {
			// The cast fails with ClassCastException if a client-level panel's parent is not a
			// VPNConfigDialog.
			String msg = ((VPNConfigDialog)parent).getInheritConfigInfoMsg(inheritFromClientGroup, inheritedClientGroupName);
			if(!msg.isEmpty()) {
				checkboxText = ControlpanelStringBank.vpnRouterMarker.getI18n();

				infoText = new JTextArea(msg);

				// The text area takes the panel's background colour.
				infoText.setBackground(getBackground());

			} else {
				checkboxText = ControlpanelStringBank.vpnRouterMarker.getI18n();
			}


			vpnRouterMaker = new JCheckBox(checkboxText);
			vpnRouterMaker.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if(nodeLevel == NodeLevel.Group && ((VPNConfigDialog)parent).isClientGroupInFWTopology()) {
						vpnRouterMaker.setEnabled(false);
					}
					// A selected checkbox enables both list panels, and any other state disables
					// them.
					Utilities.disableComponent(vpnRouterWhiteList, e.getStateChange() != ItemEvent.SELECTED);
					Utilities.disableComponent(vpnRouterBlackList, e.getStateChange() != ItemEvent.SELECTED);

					inheritFromClientGroup = vpnRouterMaker.isSelected();
					vpnRouterMaker.setText(checkboxText);

				}
			});

			vpnRouterMaker.setSelected(inheritFromClientGroup);
			if(nodeLevel == NodeLevel.Group && ((VPNConfigDialog)parent).isClientGroupInFWTopology()) {
				vpnRouterMaker.setEnabled(false);
			}

			JComponent list[] = new JComponent[] { vpnRouterMaker };
			LayoutUtils.addRow(infoTextPanel, list, 0, true);

			// The info text is added only when the message was non-empty and the checkbox starts
			// unchecked. Toggling the box later does not add or remove it.
			if(infoText != null && !vpnRouterMaker.isSelected()) {
				LayoutUtils.addRow(infoTextPanel, infoText);
			}

		} else {
			// Outside client level, the checkbox starts from the stored flag. The listener is
			// added afterwards, so setting the initial state fires no event.
			vpnRouterMaker = new JCheckBox(ControlpanelStringBank.vpnRouterMarker.getI18n());
			vpnRouterMaker.setSelected(vpnRouterInfo.getConfigVPNRouter());
			vpnRouterMaker.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					Utilities.disableComponent(vpnRouterWhiteList, e.getStateChange() != ItemEvent.SELECTED);
					Utilities.disableComponent(vpnRouterBlackList, e.getStateChange() != ItemEvent.SELECTED);
				}
			});
		}

		// 1 = allow list, 0 = deny list
		vpnRouterWhiteList = new VPNRouterConfigPanel(1, context, parent, vpnRouterInfo.getAllowList());
		// Each list panel starts disabled unless the stored flag is true, which matches the
		// checkbox's starting state in both branches.
		Utilities.disableComponent(vpnRouterWhiteList, !vpnRouterInfo.getConfigVPNRouter());

		vpnRouterBlackList = new VPNRouterConfigPanel(0, context, parent, vpnRouterInfo.getDenyList());
		Utilities.disableComponent(vpnRouterBlackList, !vpnRouterInfo.getConfigVPNRouter());

		if(nodeLevel == NodeLevel.Client) {
			JPanel p = new JPanel(new VerticalFlowLayout(0, 0, 0, true, false));

			LayoutUtils.addRow(p, vpnRouterMaker, true, false);

			p.add(infoTextPanel, "North");

			LayoutUtils.addRow(this, p, true, false);
		} else {
			LayoutUtils.addRow(this, new JComponent[]{vpnRouterMaker}, 10, false);
		}

		LayoutUtils.addRow(this, vpnRouterWhiteList, true, true);
		LayoutUtils.addRow(this, vpnRouterBlackList, true, true);
	}

	public boolean isInputValid() {

		// An unchecked box is always valid, even with both lists empty. A checked box needs at
		// least one rule in either list; otherwise an error is shown and false is returned.
		if (vpnRouterMaker.isSelected()) {
			if(vpnRouterWhiteList.getVpnRouterList().isEmpty() &&
					vpnRouterBlackList.getVpnRouterList().isEmpty()) {
				Utilities.showErrorMessage(VPNRouterPanel.this, ControlpanelStringBank.vpnRouterEmptyMsg.getI18n());
				return false;
			}
		}
		return true;
	}

	public VpnRouter getVpnRouterInfo() {
		 return vpnRouterInfo;
	}

	/**
	 * Both list fields are replaced by the panels' live model vectors, so later table edits would
	 * also show in vpnRouterInfo. Call isInputValid first if an enabled router with no rules must
	 * be refused.
	 */
	public void saveChanges() {
		vpnRouterInfo.setConfigVPNRouter(vpnRouterMaker.isSelected());
		vpnRouterInfo.setDenyList(vpnRouterBlackList.getVpnRouterList());
		vpnRouterInfo.setAllowList( vpnRouterWhiteList.getVpnRouterList());
	}
}
