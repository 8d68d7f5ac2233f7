/*
 * Shows storage settings as tabs built from panelList, an ordered list of title and panel pairs
 * that starts with the policy, data transfer and deduplication panels. Callers may swap or append
 * entries with setPanelList, then must call addPanelsToTab to rebuild every tab from the list.
 * setStorageDevicePanelData fills the policy combo and the current values and records the initial
 * policy. isStoragePolicyChanged compares against that policy by id. Radio button choices are set
 * and read as their array index.
 */
package telnerex.ida.common.subclient;

import telnerex.components.StringBank;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.net.IdNameItem;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.SpinnerNumberModel;

/**
 * Storage device settings of a subclient or subclient policy, as tabs: the data storage policy,
 * the data transfer options (software compression, network agents, throttling) and where
 * signatures for deduplication are generated. Callers may replace a tab with their own panel.
 */
public class NewStorageDevicePanel extends JPanel {

	/** Software compression choices, by the value sent to the server. */
	private static final CommonStringBank[] COMPRESSION = { CommonStringBank.On_Client, CommonStringBank.On_MediaAgent,
			CommonStringBank.Use_Storage_Policy_Settings, CommonStringBank.Off };
	/** Signature generation choices, by the value sent to the server. */
	private static final CommonStringBank[] SIGNATURE = { CommonStringBank.Off, CommonStringBank.On_Client,
			CommonStringBank.On_MediaAgent, CommonStringBank.Use_Storage_Policy_Settings, CommonStringBank.Single_Instance_on_IBM_i };

	private final Window owner;
	private final int appType;
	private final boolean isTemplate;
	private final boolean isIbm;
	private final JTabbedPane tabbedPane = new JTabbedPane();
	private final JComboBox policyCombo = new JComboBox();
	private final JRadioButton[] compression = new JRadioButton[COMPRESSION.length];
	private final JRadioButton[] signature = new JRadioButton[SIGNATURE.length];
	/**
	 * The streams spinner is limited to 1 through 4 and starts at 1; the throttle spinner runs
	 * from 0 upward in steps of 100.
	 */
	private final JSpinner networkAgents = new JSpinner(new SpinnerNumberModel(1, 1, 4, 1));
	private final JSpinner networkThrottle = new JSpinner(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 100));
	private final JLabel networkAgentsLabel = new JLabel(CommonStringBank.Number_of_Data_Transfer_Streams.getI18n());
	private final List<Object[]> panelList = new ArrayList<Object[]>();
	/**
	 * The default of 1 matches the data transfer panel's position as the second entry in
	 * panelList; this class only stores and returns the value.
	 */
	private int softwareCompressionPanelIndex = 1;
	private IdNameItem initialPolicy;

	public NewStorageDevicePanel(Window owner) {
		this(owner, 0, false, false);
	}

	public NewStorageDevicePanel(Window owner, int appType, boolean isTemplate, boolean isIbm) {
		super(new BorderLayout());
		this.owner = owner;
		this.appType = appType;
		this.isTemplate = isTemplate;
		this.isIbm = isIbm;
		add(tabbedPane, BorderLayout.CENTER);
		ButtonGroup cg = new ButtonGroup();
		for (int i = 0; i < COMPRESSION.length; i++) {
			compression[i] = new JRadioButton(COMPRESSION[i].getI18n());
			cg.add(compression[i]);
		}
		// Defaults until data is set: compression index 0 (On_Client) and signature index 1
		// (On_Client).
		compression[0].setSelected(true);
		ButtonGroup sg = new ButtonGroup();
		for (int i = 0; i < SIGNATURE.length; i++) {
			signature[i] = new JRadioButton(SIGNATURE[i].getI18n());
			sg.add(signature[i]);
		}
		signature[1].setSelected(true);
		// Index 4, the IBM i single instance choice, is hidden unless isIbm, but it stays in the
		// button group.
		signature[4].setVisible(isIbm);
		panelList.add(new Object[] { StringBank.DATA_STORAGE_POLICY_1.getI18n(), createPolicyPanel() });
		panelList.add(new Object[] { CommonStringBank.Data_Transfer_Option.getI18n(), createTransferPanel() });
		panelList.add(new Object[] { CommonStringBank.Deduplication.getI18n(), createDedupPanel() });
		addPanelsToTab();
		// The streams row starts hidden; callers show it with showNetworkAgent(true).
		showNetworkAgent(false);
	}

	public Window getOwnerWindow() {
		return owner;
	}

	public int getAppType() {
		return appType;
	}

	public boolean isTemplate() {
		return isTemplate;
	}

	private JPanel createPolicyPanel() {
		JPanel p = new JPanel();
		Utils.addRow(p, new JLabel(StringBank.DATA_STORAGE_POLICY_1.getI18n()), policyCombo);
		Utils.fillRemaining(p);
		return p;
	}

	private JPanel createTransferPanel() {
		JPanel p = new JPanel();
		Utils.addRow(p, new JLabel(CommonStringBank.Software_Compression.getI18n()));
		for (JRadioButton rb : compression) {
			Utils.addRow(p, null, rb, false, 20);
		}
		Utils.addRow(p, networkAgentsLabel, networkAgents, false);
		Utils.addRow(p, new JLabel(CommonStringBank.Throttle_Network_Bandwidth_MB_HR.getI18n()), networkThrottle, false);
		Utils.fillRemaining(p);
		return p;
	}

	private JPanel createDedupPanel() {
		JPanel p = new JPanel();
		Utils.addRow(p, new JLabel(CommonStringBank.Generate_Signature.getI18n()));
		for (JRadioButton rb : signature) {
			Utils.addRow(p, null, rb, false, 20);
		}
		Utils.fillRemaining(p);
		return p;
	}

	/** Puts the caller's panel in place of the tab at the index given. */
	public void setPanelList(StringBank title, JPanel panel, int index) {
		Object[] entry = new Object[] { title.getI18n(), panel };
		// An index within the list replaces that entry and any larger index appends, so index 5 on
		// a three-entry list becomes entry 3; the tabs change only after addPanelsToTab.
		if (index < panelList.size()) {
			panelList.set(index, entry);
		} else {
			panelList.add(entry);
		}
	}

	/** The index of the tab holding the data transfer (software compression) options. */
	public void setSoftwareCompressionPanelIndex(int index) {
		softwareCompressionPanelIndex = index;
	}

	public int getSoftwareCompressionPanelIndex() {
		return softwareCompressionPanelIndex;
	}

	/** (Re)builds the tabs from the panel list. */
	public void addPanelsToTab() {
		// Removing every tab first makes repeated calls rebuild the tabs instead of duplicating
		// them.
		tabbedPane.removeAll();
		for (Object[] entry : panelList) {
			tabbedPane.addTab((String) entry[0], (Component) entry[1]);
		}
	}

	public JTabbedPane getTabbedPanel() {
		return tabbedPane;
	}

	/** Keeps the tabs from shrinking below their content when shown in a taller dialog. */
	public void addDummyComponent() {
		// Each entry's component is cast to JPanel, which holds because both the built-in panels
		// and setPanelList's parameter are JPanels.
		for (Object[] entry : panelList) {
			((JPanel) entry[1]).add(new JLabel(" "), Utils.getRightConstraints());
		}
	}

	/** Fills the policy list and the current settings. */
	public void setStorageDevicePanelData(Vector policies, IdNameItem selected, int softwareCompression, int agents,
			int throttle, boolean enabled) {
		policyCombo.removeAllItems();
		if (policies != null) {
			for (Object p : policies) {
				policyCombo.addItem(p);
			}
		}
		initialPolicy = selected;
		// A null selection looks for id 0; selectPolicy clears the selection first, so when no
		// item has that id the combo is left with nothing selected.
		selectPolicy(selected == null ? 0 : selected.getId());
		// An out-of-range compression value leaves the current choice; streams are clamped to 1
		// through 4, so 7 becomes 4 and 0 becomes 1, and a negative throttle becomes 0.
		if (softwareCompression >= 0 && softwareCompression < compression.length) {
			compression[softwareCompression].setSelected(true);
		}
		networkAgents.setValue(Integer.valueOf(Math.max(1, Math.min(4, agents))));
		networkThrottle.setValue(Integer.valueOf(Math.max(0, throttle)));
		// Only the policy combo follows the enabled flag; the radio buttons and spinners keep
		// their own state.
		policyCombo.setEnabled(enabled);
	}

	private void selectPolicy(int id) {
		policyCombo.setSelectedIndex(-1);
		for (int i = 0; i < policyCombo.getItemCount(); i++) {
			IdNameItem item = idNameItem(policyCombo.getItemAt(i));
			if (item != null && item.getId() == id) {
				policyCombo.setSelectedIndex(i);
				return;
			}
		}
	}

	/** Selects a policy; copy type 1 is the data policy, the only one this panel holds. */
	public void setSelectedPolicy(int copyType, int policyId) {
		// Other copy types are ignored; for type 1 the new selection also becomes the baseline, so
		// isStoragePolicyChanged reports false right afterwards.
		if (copyType == 1) {
			selectPolicy(policyId);
			initialPolicy = getSelectedDataStoragePolicyIdName();
		}
	}

	public Object getSelectedDataStoragePolicy() {
		return policyCombo.getSelectedItem();
	}

	public IdNameItem getSelectedDataStoragePolicyIdName() {
		return idNameItem(policyCombo.getSelectedItem());
	}

	/** The id and name of a listed policy: an IdNameItem, or a Storage Policies node (DevicesNode lists those). */
	private static IdNameItem idNameItem(Object item) {
		// Tree nodes give their id and name through getIdNameItem; anything else that is not an
		// IdNameItem yields null, which selectPolicy skips.
		if (item instanceof telnerex.treenode.CommNetTreeNode)
			return ((telnerex.treenode.CommNetTreeNode) item).getIdNameItem();
		return item instanceof IdNameItem ? (IdNameItem) item : null;
	}

	public boolean isStoragePolicyChanged() {
		IdNameItem now = getSelectedDataStoragePolicyIdName();
		// A missing initial policy and a missing selection both count as id 0, so with neither set
		// the result is false.
		int before = initialPolicy == null ? 0 : initialPolicy.getId();
		return (now == null ? 0 : now.getId()) != before;
	}

	public int getSoftwareCompression() {
		for (int i = 0; i < compression.length; i++) {
			if (compression[i].isSelected()) {
				return i;
			}
		}
		// Falls back to index 0 when no button is selected; getSingleInstancingWhere does the
		// same.
		return 0;
	}

	public int getNetworkAgent() {
		return ((Integer) networkAgents.getValue()).intValue();
	}

	public int getNetworkThrottle() {
		return ((Integer) networkThrottle.getValue()).intValue();
	}

	public void showNetworkAgent(boolean show) {
		networkAgents.setVisible(show);
		networkAgentsLabel.setVisible(show);
	}

	public void enableNetworkAgent(boolean enable) {
		networkAgents.setEnabled(enable);
	}

	public void setSingleInstancingOption(int where) {
		if (where >= 0 && where < signature.length) {
			signature[where].setSelected(true);
		}
	}

	public int getSingleInstancingWhere() {
		for (int i = 0; i < signature.length; i++) {
			if (signature[i].isSelected()) {
				return i;
			}
		}
		return 0;
	}

	public boolean isIbm() {
		return isIbm;
	}
}
