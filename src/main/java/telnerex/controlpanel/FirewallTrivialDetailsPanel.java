/*
 * Shows the network settings of one FirewallTrivialDetails object, towards the CommServe or the
 * MediaAgents, and writes every change straight back into it. The constructor fills the radio
 * buttons and the proxy combo from the details and wires one shared listener to all of them. It
 * ends with updateDetails, which normalises the details and calls enableFields. enableFields
 * combines the panel-wide enabled flag with the current selections, so the connection choices are
 * editable only when the computers are not always on the same network. isValidGalaxyProxy reads
 * the proxy back from the details, so it relies on updateDetails having run after the last change.
 */
package telnerex.controlpanel;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.LayoutUtils;
import telnerex.msgs.App.FirewallClientNetworkType;
import telnerex.msgs.App.FirewallConnectionType;
import telnerex.msgs.App.FirewallTrivialDetails;
import telnerex.msgs.CvEntities.GenericEntity;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * The basic network settings towards the CommServe or the MediaAgents: whether the computers are
 * always on the same network and, when not, whether the tunnel opens directly or through a proxy.
 * Each choice is written into the details at once.
 */
public class FirewallTrivialDetailsPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final FirewallTrivialDetails details;
	private final boolean isCommServe;
	private final JRadioButton sameNetwork = new JRadioButton(ControlpanelStringBank.Always_same_network.getI18n());
	private final JRadioButton otherNetwork = new JRadioButton(ControlpanelStringBank.Not_always_same_network.getI18n());
	private final JRadioButton direct = new JRadioButton(ControlpanelStringBank.connectDirectly.getI18n());
	private final JRadioButton viaProxy = new JRadioButton(ControlpanelStringBank.Via_Proxy.getI18n());
	private final JLabel proxyLabel = new JLabel(ControlpanelStringBank.Remote_Proxy.getI18n());
	private final JComboBox proxyCombo = new JComboBox();
	/**
	 * Panel-wide switch set by enableComponent; enableFields ANDs it with the selections, so the
	 * selections survive a disable and enable round trip.
	 */
	private boolean enabled = true;

	/**
	 * @param isCommServe Whether the settings are those towards the CommServe (else the MediaAgents).
	 * @param proxies The clients and groups that can be a proxy.
	 */
	public FirewallTrivialDetailsPanel(FirewallTrivialDetails details, boolean isCommServe, List<GenericEntity> proxies) {
		super(new GridBagLayout());
		this.details = details;
		this.isCommServe = isCommServe;
		ButtonGroup network = new ButtonGroup();
		network.add(sameNetwork);
		network.add(otherNetwork);
		ButtonGroup connection = new ButtonGroup();
		connection.add(direct);
		connection.add(viaProxy);
		// The first entry is a plain text item for no proxy; updateDetails turns it into a null
		// proxy entity.
		proxyCombo.addItem(StringBank.NONE_1.getI18n());
		for (GenericEntity proxy : proxies)
			proxyCombo.addItem(new ClientOrGroupItem(proxy));
		// Any network type other than NOT_ALWAYS_SAME_NETWORK, including an unset one, starts on
		// the same-network button; likewise any connection type other than OPEN_TUNNEL_VIA_PROXY
		// starts on direct.
		sameNetwork.setSelected(details.getNetworkType() != FirewallClientNetworkType.NOT_ALWAYS_SAME_NETWORK);
		otherNetwork.setSelected(details.getNetworkType() == FirewallClientNetworkType.NOT_ALWAYS_SAME_NETWORK);
		direct.setSelected(details.getConnectionType() != FirewallConnectionType.OPEN_TUNNEL_VIA_PROXY);
		viaProxy.setSelected(details.getConnectionType() == FirewallConnectionType.OPEN_TUNNEL_VIA_PROXY);
		// A non-editable JComboBox only selects an item equal to the given one, so a stored proxy
		// that is not among the offered proxies leaves the first entry selected.
		if (details.getProxyEntity() != null)
			proxyCombo.setSelectedItem(new ClientOrGroupItem(details.getProxyEntity()));

		ActionListener update = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateDetails();
			}
		};
		for (JRadioButton button : new JRadioButton[] { sameNetwork, otherNetwork, direct, viaProxy })
			button.addActionListener(update);
		proxyCombo.addActionListener(update);

		LayoutUtils.addRow(this, sameNetwork, true);
		LayoutUtils.addRow(this, otherNetwork, true);
		JPanel connectionPanel = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(connectionPanel, direct, true);
		LayoutUtils.addRow(connectionPanel, viaProxy, true);
		LayoutUtils.addRow(connectionPanel, new JComponent[] { proxyLabel, proxyCombo }, 20);
		LayoutUtils.addRow(this, new JComponent[] { connectionPanel }, 20, true);
		LayoutUtils.fillRemaining(this);
		setBorder(BorderFactory.createTitledBorder(isCommServe ? StringBank.CommServe_Connectivity.getI18n()
				: StringBank.MediaAgent_Connectivity.getI18n()));
		// Runs once before any user action so the details hold explicit values: an unset network
		// type becomes ALWAYS_SAME_NETWORK, and a stored proxy is cleared unless the via-proxy
		// button is selected and the combo matched it.
		updateDetails();
	}

	private void updateDetails() {
		details.setNetworkType(sameNetwork.isSelected() ? FirewallClientNetworkType.ALWAYS_SAME_NETWORK
				: FirewallClientNetworkType.NOT_ALWAYS_SAME_NETWORK);
		details.setConnectionType(viaProxy.isSelected() ? FirewallConnectionType.OPEN_TUNNEL_VIA_PROXY
				: FirewallConnectionType.OPEN_TUNNEL_DIRECTLY);
		Object proxy = proxyCombo.getSelectedItem();
		// The proxy is kept only when the tunnel goes via a proxy and the selection is a
		// GenericEntity; the text entry for none and a direct connection both store null.
		details.setProxyEntity(viaProxy.isSelected() && proxy instanceof GenericEntity ? (GenericEntity) proxy : null);
		enableFields();
	}

	private void enableFields() {
		sameNetwork.setEnabled(enabled);
		otherNetwork.setEnabled(enabled);
		// Same network disables the connection choices: with otherNetwork off, direct, viaProxy
		// and the proxy combo are all disabled while their selections stay as they were.
		boolean connection = enabled && otherNetwork.isSelected();
		direct.setEnabled(connection);
		viaProxy.setEnabled(connection);
		proxyLabel.setEnabled(connection && viaProxy.isSelected());
		proxyCombo.setEnabled(connection && viaProxy.isSelected());
	}

	/** Enables the settings (they are edited only when the configuration is the computer's own). */
	public void enableComponent(boolean enable) {
		enabled = enable;
		enableFields();
	}

	/** A connection through a proxy needs the proxy: tells the user when none is chosen. */
	public boolean isValidGalaxyProxy() {
		// All three conditions must hold, so a via-proxy selection left over under the
		// same-network choice is not reported.
		if (otherNetwork.isSelected() && viaProxy.isSelected() && details.getProxyEntity() == null) {
			Utilities.showErrorMessage(this, ControlpanelStringBank.Remote_Proxy1.getI18n());
			return false;
		}
		return true;
	}

	public boolean isCommServe() {
		return isCommServe;
	}
}
