/*
 * Builds and handles the incoming-ports part of the firewall configuration: a tunnel port field,
 * an automatic-restriction checkbox, and a list of additional open port ranges that can be added
 * with two spinners and deleted. The ranges shown and the portRange list passed in hold the same
 * PortRange objects and change together. addRange swaps reversed bounds and refuses ranges that
 * are out of bounds or overlap. The configuration dialog reads the values through the getters and
 * calls isTunnelconnectionsOnPorValid to check the tunnel port against the fixed service ports and
 * the listed ranges.
 */
package telnerex.controlpanel;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.msgs.App.PortRange;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The "Incoming ports" part of the firewall configuration: the port the machine listens on for
 * tunnel connections, and the additional open port ranges (kept in {@link #portRange}, the port
 * list of the configuration dialog, which the options panel reads too).
 */
public class FireWallPortRestrictionDialog {
	/** Bounds of an additional open port. */
	public static final int MIN_PORT = 1024;
	/**
	 * Both spinners start at MIN_PORT and are bounded by these two values.
	 */
	public static final int MAX_PORT = 65000;
	/** The CVD and EvMgrC ports, which the tunnel port must not take. */
	public static final int CVD_PORT = 8400;
	/**
	 * isTunnelconnectionsOnPorValid refuses either of these as the tunnel port.
	 */
	public static final int EVMGRC_PORT = 8402;

	/** The open port ranges (shared with the configuration dialog). */
	public List<PortRange> portRange;

	private final FireWallConfigurationDialog parent;
	private final JPanel panel = new JPanel(new GridBagLayout());
	private final JTextField tunnelPortField = new JTextField(8);
	private final JCheckBox configureAutomaticallyCb = new JCheckBox(ControlpanelStringBank.restrictTrafficAutomatically.getI18n());
	/**
	 * Holds a RangeItem for each range, each wrapping the same PortRange object that is in
	 * portRange; addRange and deleteRange change both, so the view and the shared list agree.
	 */
	private final DefaultListModel listModel = new DefaultListModel();
	private final JList rangeList = new JList(listModel);
	private final JSpinner fromSpinner = new JSpinner(new SpinnerNumberModel(MIN_PORT, MIN_PORT, MAX_PORT, 1));
	private final JSpinner toSpinner = new JSpinner(new SpinnerNumberModel(MIN_PORT, MIN_PORT, MAX_PORT, 1));
	private final JButton addButton = new JButton(StringBank.ADD.getI18n());
	private final JButton deleteButton = new JButton(StringBank.DELETE.getI18n());
	/**
	 * When false, deleting the last remaining range is refused.
	 */
	private boolean openPortDeleteAllowed = true;

	/** A range as the list shows it. */
	private static final class RangeItem {
		final PortRange range;
		RangeItem(PortRange range) { this.range = range; }
		public String toString() {
			// A one-port range such as 3000 to 3000 shows as "3000"; 3000 to 3010 shows as "3000 -
			// 3010".
			return range.getStartPort() == range.getEndPort() ? String.valueOf(range.getStartPort())
					: range.getStartPort() + " - " + range.getEndPort();
		}
	}

	public FireWallPortRestrictionDialog(FireWallConfigurationDialog parent, List<PortRange> portlist) {
		this.parent = parent;
		// The caller's list object itself is kept, so ranges added or deleted here appear in it at
		// once; with a null list the view starts empty and later changes go only to the view.
		this.portRange = portlist;
		if (portlist != null)
			for (PortRange r : portlist)
				listModel.addElement(new RangeItem(r));
		layoutPanel();
		addButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addRange();
			}
		});
		deleteButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteRange();
			}
		});
		rangeList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				enableDisableComponents();
			}
		});
		// Sets the initial button states, so Delete starts disabled until a range is selected.
		enableDisableComponents();
	}

	private void layoutPanel() {
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(3, 5, 3, 5);
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0;
		c.gridy = 0;
		panel.add(new JLabel(ControlpanelStringBank.listen_for_tunnel_Connection.getI18n()), c);
		c.gridx = 1;
		panel.add(tunnelPortField, c);
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 2;
		panel.add(configureAutomaticallyCb, c);

		JPanel ports = new JPanel(new BorderLayout(5, 5));
		ports.setBorder(BorderFactory.createTitledBorder(ControlpanelStringBank.additional_open_ports.getI18n()));
		ports.add(new JLabel(ControlpanelStringBank.additional_incoming_ports.getI18n()), BorderLayout.NORTH);
		ports.add(new JScrollPane(rangeList), BorderLayout.CENTER);
		JPanel edit = new JPanel(new FlowLayout(FlowLayout.LEFT));
		edit.add(fromSpinner);
		edit.add(new JLabel("-"));
		edit.add(toSpinner);
		edit.add(addButton);
		edit.add(deleteButton);
		ports.add(edit, BorderLayout.SOUTH);
		c.gridy = 2;
		c.weightx = 1;
		c.weighty = 1;
		c.fill = GridBagConstraints.BOTH;
		panel.add(ports, c);
	}

	public JPanel getPanel() { return panel; }
	public FireWallConfigurationDialog getParent() { return parent; }

	public void addListDataListener(ListDataListener l) {
		listModel.addListDataListener(l);
	}

	private void addRange() {
		int from = ((Number) fromSpinner.getValue()).intValue();
		int to = ((Number) toSpinner.getValue()).intValue();
		// Reversed bounds are swapped: 5000 then 4000 gives the range 4000 to 5000.
		if (to < from) {
			int t = from;
			from = to;
			to = t;
		}
		if (from < MIN_PORT || to > MAX_PORT) {
			Utilities.showErrorMessage(panel, ControlpanelStringBank.PORT_RANGE.getI18n());
			return;
		}
		for (int i = 0; i < listModel.size(); i++) {
			PortRange r = ((RangeItem) listModel.get(i)).range;
			// Closed ranges overlap when each starts no later than the other ends. With 4000–4010
			// listed, 4010–4020 is refused because both contain 4010, while 4011–4020 is accepted.
			if (from <= r.getEndPort() && to >= r.getStartPort()) {
				Utilities.showErrorMessage(panel, ControlpanelStringBank.overlapping_port_ranges.getI18n());
				return;
			}
		}
		PortRange r = new PortRange();
		r.setStartPort(from);
		r.setEndPort(to);
		if (portRange != null)
			portRange.add(r);
		listModel.addElement(new RangeItem(r));
		enableDisableComponents();
	}

	private void deleteRange() {
		int[] sel = rangeList.getSelectedIndices();
		if (sel.length == 0)
			return;
		// When deleting the last range is barred, a selection that covers every row is refused as
		// a whole and nothing is removed.
		if (!openPortDeleteAllowed && sel.length >= listModel.size()) {
			Utilities.showErrorMessage(panel, ControlpanelStringBank.Cannot_delete_all_ports.getI18n());
			return;
		}
		// Removing from the highest selected index down keeps the lower indices valid; going
		// upward would shift rows and remove the wrong ones.
		for (int i = sel.length - 1; i >= 0; i--) {
			RangeItem item = (RangeItem) listModel.get(sel[i]);
			if (portRange != null)
				portRange.remove(item.range);
			listModel.remove(sel[i]);
		}
		enableDisableComponents();
	}

	/** With "bind all services to open ports only", the last range may not be deleted. */
	public void enableOpenPortDelete(boolean enable) {
		openPortDeleteAllowed = enable;
		enableDisableComponents();
	}

	public void enableDisableComponents() {
		// The buttons follow the panel's enabled state at call time, so this must be called again
		// after the panel is enabled or disabled.
		boolean on = panel.isEnabled();
		addButton.setEnabled(on);
		boolean selected = !rangeList.isSelectionEmpty();
		// Delete needs a selection and, when deleting the last range is barred, at least two
		// ranges in the list.
		deleteButton.setEnabled(on && selected && (openPortDeleteAllowed || listModel.size() > 1));
	}

	public void clearAllData() {
		// Only the view and the tunnel field are cleared; the portRange list and the checkbox keep
		// their contents.
		listModel.clear();
		tunnelPortField.setText("");
	}

	/** The tunnel port entered, or null when the field is blank or not a number. */
	public Integer getTunnelconnectionsOnPortVal() {
		String t = tunnelPortField.getText().trim();
		if (t.length() == 0)
			return null;
		try {
			// A sign is accepted, so "-5" gives -5, which isTunnelconnectionsOnPorValid then
			// refuses.
			return Integer.valueOf(t);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public void setTunnelconnectionsOnPortVal(Integer port) {
		tunnelPortField.setText(port == null ? "" : String.valueOf(port));
	}

	public boolean getIsConfigureAutomaticallySelected() {
		return configureAutomaticallyCb.isSelected();
	}

	public void setConfigureAutomatically(boolean selected) {
		configureAutomaticallyCb.setSelected(selected);
	}

	/**
	 * Checks the tunnel port: it may only be blank (the default port is then used) when no
	 * route is restricted or the simple configuration is used; it must be a port number other
	 * than the CVD and EvMgrC ports and outside the additional open ranges.
	 */
	public boolean isTunnelconnectionsOnPorValid(boolean isRestrictionEnabled, boolean isTrivialConfiguration) {
		String t = tunnelPortField.getText().trim();
		if (t.length() == 0) {
			if (isRestrictionEnabled && !isTrivialConfiguration) {
				Utilities.showErrorMessage(panel, ControlpanelStringBank.listen_for_tunnel_Connection_1.getI18n());
				return false;
			}
			return true;
		}
		Integer port = getTunnelconnectionsOnPortVal();
		// The tunnel port may be anything from 1 to 65535, so unlike the additional ranges it may
		// lie below 1024 or above 65000; text that does not parse also fails here.
		if (port == null || port.intValue() <= 0 || port.intValue() > 65535) {
			Utilities.showErrorMessage(panel, ControlpanelStringBank.listen_for_tunnel_Connection_1.getI18n());
			return false;
		}
		if (port.intValue() == CVD_PORT || port.intValue() == EVMGRC_PORT) {
			Utilities.showErrorMessage(panel, ControlpanelStringBank.CVDorEvMgrCportnumbers.getI18n());
			return false;
		}
		for (int i = 0; i < listModel.size(); i++) {
			PortRange r = ((RangeItem) listModel.get(i)).range;
			// Only the ranges in the list view are checked: port 4005 fails against a listed
			// 4000–4010.
			if (port.intValue() >= r.getStartPort() && port.intValue() <= r.getEndPort()) {
				Utilities.showErrorMessage(panel, ControlpanelStringBank.additional_port_range_error.getI18n());
				return false;
			}
		}
		return true;
	}

	/** Nothing to release: the panel belongs to the configuration dialog. */
	public void dispose() {
	}
}
