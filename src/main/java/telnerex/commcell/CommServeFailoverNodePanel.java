/*
 * Shows the CommServe live-sync failover nodes in a two-column table and lets the user switch live
 * sync on or off, choose the storage policy it uses and, when the server's auto-scale setting is
 * on, choose a hypervisor client. The constructor reads the auto-scale setting from the server
 * before building the layout, because the layout depends on it. populateGUI must be called with
 * the server response first, since most later methods read that stored response. It fills the
 * table, loads storage policies on a background worker and syncs the checkboxes. updateData copies
 * the user's choices back into a response, while isDataValid and isDataModified check the widgets
 * against the stored one.
 */
package telnerex.commcell;

import telnerex.components.LinkPanel;
import telnerex.components.SearchableComboFactory;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.SwingWorker;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.cte.net.IdNameItem;
import telnerex.dialog.PDialog;
import telnerex.ida.common.CommonStringBank;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.msgs.App.CSDRFailoverNode;
import telnerex.msgs.App.CSFailoverConfigStatus;
import telnerex.msgs.App.GetMonitoredNodesFailoverResp;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.StoragePolicyEntity;
import telnerex.msgs.MediaManager.MMConfigsParam;
import telnerex.msgs.MediaManager.MMConfigsParamReq;
import telnerex.msgs.MediaManager.MMConfigsParamResp;
import telnerex.net.XMLServerObject;
import telnerex.sys.RuntimeContext;
import telnerex.table.NTableModel;
import telnerex.wizard.AgcController;
import telnerex.wizard.Wizard;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Acts as one page of the failover dialog through ICommServeFailoverManager, and reports live-sync
 * checkbox changes to the dialog through the notifier it is given.
 */
public class CommServeFailoverNodePanel extends JPanel implements ICommServeFailoverManager 
{
	private IContext context;
	private NTable table = null;
	private NodeTableModel model = null;
	/**
	 * Searchable combo created in the constructor. After each policy load, its first entry is a
	 * placeholder with id -1 that stands for no policy.
	 */
	private JComboBox liveSyncPolicyCombo = null;
	/**
	 * Replaced by a new model on every policy load. Before the swap it still holds the previous
	 * list, which is what a reload after policy creation compares against.
	 */
	private SortedComboBoxModel liveSyncPolicyComboModel;
	private LinkPanel linkPanel;
	private JButton newStoragePolicyButton = new JButton(CommonStringBank.Create_Storage_Policy.getI18n());
	private JCheckBox enableCommServeLiveSyncCb = new JCheckBox(CommcellStringBank.EnableCommServeLiveSync.getI18n());
	private JCheckBox enableAutoScaleCb = new JCheckBox(CommcellStringBank.EnableAutoscale.getI18n());
	/**
	 * Filled only by populateHypervisorList, which runs only when the auto-scale setting is on.
	 */
	SortedComboBoxModel hyperVisorClientListModel = new SortedComboBoxModel();
	JComboBox hypervisorClientListcbo = new JComboBox(hyperVisorClientListModel);
	 JSLabel hyperVisorClientLabel = new JSLabel(CommcellStringBank.HypervisorClient.getI18n());

	private Wizard wizard;
	private AgcController agcController;
	/**
	 * Written by the background worker and read and cleared in finished() once the worker is done.
	 */
	private IdNameItem newCreatedPolicyItem = null;
	/**
	 * Response stored by populateGUI. The policy filter, the preselection and the change checks
	 * all read it, so it must be set before they run.
	 */
	private GetMonitoredNodesFailoverResp resp;
	/**
	 * Set to true when a newly created policy gets selected. The isDataModified() method does not
	 * read this field and works only from the widgets and resp.
	 */
	private boolean isDataModified = false;
	private boolean isConnectivityWarningShown = false;
	/**
	 * Live-sync status as loaded in populateGUI, kept so isFeatureNewlyEnabled can tell an
	 * off-to-on change.
	 */
	private boolean commServeLiveSyncInitialEnableStatus = false;
	/**
	 * Set only by loadMMConfig, which the constructor runs before initUI. It decides whether the
	 * auto-scale widgets are laid out, validated, compared and saved.
	 */
	private boolean isAutoScaleEnabled = false;
	private ConfigureCommServeFailoverNodeSelectionDialog.INotifier iNotifier;

	/**
	 * Order matters here. The combo must exist before initUI configures it, and loadMMConfig must
	 * run before initUI because initUI branches on isAutoScaleEnabled.
	 */
	public CommServeFailoverNodePanel(IContext context, PDialog dialogObj,ConfigureCommServeFailoverNodeSelectionDialog.INotifier iNotifier2) 
	{
		this.context = context;
		iNotifier = iNotifier2;
		liveSyncPolicyCombo = SearchableComboFactory.getSearchableCombo(true);
		loadMMConfig();
		initUI();
	}

	private void initUI() 
	{
		GridBagConstraints gbc;
		setLayout(new GridBagLayout());

		//Prepare table .

		Vector cNameVect = new Vector();
		cNameVect.addElement(CommcellStringBank.Nodes.getI18n());
		cNameVect.addElement(StringBank.STATUS.getI18n());
		model = new NodeTableModel(cNameVect, new Vector<NodeData>());
		table = new NTable(model);
		table.getScrollPane().setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		table.getTable().setPreferredScrollableViewportSize(new Dimension(550, 200));
		table.setColumnPreferredWidth(0, 160);
		table.setColumnPreferredWidth(1, 160);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.insets = new Insets(0, 0, 10, 5);
		JPanel backUPServerPanel = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(backUPServerPanel, enableCommServeLiveSyncCb);
		
		// The auto-scale checkbox, label and hypervisor combo are added, and the listener
		// attached, only when the server setting is on. Otherwise the widgets exist but never
		// appear.
		if (isAutoScaleEnabled) {
			LayoutUtils.addRow(backUPServerPanel, enableAutoScaleCb);
			hypervisorClientListcbo.setPreferredSize(new Dimension(250,21));
			LayoutUtils.addRow(backUPServerPanel, new JComponent[] { hyperVisorClientLabel, hypervisorClientListcbo },20, 0);
			enableAutoScaleCb.addActionListener(mAl);
		}
		
		LayoutUtils.addRow(this, backUPServerPanel);
		
		LayoutUtils.addRow(this, table, true);
		LayoutUtils.fillRemaining(this, table);

		JPanel southPanel = new JPanel(new GridBagLayout());
		southPanel.setBorder(BorderFactory.createTitledBorder(""));
		southPanel.add(getLiveSyncPolicyPanel());
		southPanel.add(newStoragePolicyButton);
		LayoutUtils.addRow(this, southPanel);
		// Closes the wizard and then reloads the policies in creation mode, so the policy the user
		// just made gets selected in the combo.
		ActionListener finishListener = (evt) -> {
			wizard.finish();
			populateStoragePolicy(true);
		};
		// Each click builds a new wizard. Its instance initializer removes every listener on the
		// wizard's finish button and installs finishListener in their place, so finishing also
		// refreshes the policy list here.
		newStoragePolicyButton.addActionListener(evt -> {
			wizard = new Wizard(context, CommonStringBank.Create_Storage_Policy_Wizard.getI18n(), true) 
			{
				{
					// Replace the default finish handling so the policy list gets refreshed
					ActionListener[] listItems = finishBtn.getActionListeners();
					for (Object eachActionListener : listItems) {
						finishBtn.removeActionListener((ActionListener) eachActionListener);
					}
					finishBtn.setActionCommand(CommonStringBank.Finish.getI18n());
					finishBtn.addActionListener(finishListener);
				}
			};

			agcController = new AgcController(context, wizard, true);
		});
		
		
	}

	/**
	 * Asks the server for a single media-management setting. If the call throws RemoteException,
	 * returns nothing or reports a nonzero error code, isAutoScaleEnabled stays false and the
	 * auto-scale UI stays hidden.
	 */
	private void loadMMConfig() 
	{
		MMConfigsParamReq mmConfigReq = new MMConfigsParamReq();
		mmConfigReq.getParamReqList().add("MMS2_CONFIG_ENABLE_AUTO_SCALE");
		MMConfigsParamResp mmConfigResp = null;
		try {
			mmConfigResp = (MMConfigsParamResp) XMLServerObject.getInstance(context).requestServer(mmConfigReq);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		if (mmConfigResp != null && mmConfigResp.getError().getErrorCode() == 0) {
			for (MMConfigsParam newParam : mmConfigResp.getParamRespList()) {
				// Set Auto Scale.
				if (newParam.getName().equals("MMS2_CONFIG_ENABLE_AUTO_SCALE")) {
					// Only a value of 1 turns the feature on, and any other value leaves it off.
					isAutoScaleEnabled = newParam.getValue() == 1;
					continue;
				}
			}
		}
	}

	/**
	 * Puts the label in column 0 and the policy combo in column 1. The combo gets weightx 1.0, so
	 * it takes any extra width.
	 */
	private JPanel getLiveSyncPolicyPanel() {
		JPanel panel = new JPanel(new GridBagLayout());
		liveSyncPolicyCombo.setEditable(false);
		liveSyncPolicyCombo.setPreferredSize(new Dimension(405, 21));
		liveSyncPolicyCombo.setMaximumRowCount(10);
		GridBagConstraints gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.gridx = 0;
		gc.gridy = 0;
		gc.insets = new Insets(0, 0, 0, 5);
		panel.add(new JLabel(CommcellStringBank.LivesyncStoragePolicy.getI18n()), gc);
		gc.insets = new Insets(0, 10, 0, 0);
		gc.gridx = 1;
		gc.weightx = 1.0;
		panel.add(liveSyncPolicyCombo, gc);
		liveSyncPolicyCombo.addActionListener(mAl);
		return panel;
	}

	/**
	 * Builds the table rows from the source and destination pairs, grouped by source client name.
	 * The first pair with a given source adds an Active row for the source and a Passive row for
	 * its destination. Later pairs with the same source add only the Passive destination row. For
	 * example, the pairs (A,B), (A,C), (D,E) give the rows A Active, B Passive, C Passive, D
	 * Active, E Passive.
	 */
	private Vector<NodeData> prepareData(List<CSDRFailoverNode> nodeList) 
	{
		
		Map uniqueNodeMap = new HashMap();
		Vector v = new Vector();
		for (CSDRFailoverNode failoverNode : nodeList) 
		{
			// Add master node details only once
			String masterNode = failoverNode.getSourceEntity().getClientName();
			// Source names are trimmed before grouping, so "A " and "A" count as one source.
			// Destination names are not trimmed.
			if (masterNode != null)
				masterNode = masterNode.trim();

			// A HashMap accepts a null key, so pairs whose source name is null are grouped
			// together like any other name.
			if (uniqueNodeMap.get(masterNode) == null) 
			{
				uniqueNodeMap.put(masterNode,masterNode);
				NodeData data = new NodeData();
				data.node1 = masterNode;
				data.status = StringBank.ACTIVE_1.getI18n();
				data.cSDRFailoverNode = failoverNode;
				data.state = 1;
				v.add(data);

				NodeData data1 = new NodeData();
				data1.node1 = failoverNode.getDestinationEntity().getClientName();
				data1.status = CommcellStringBank.Passive.getI18n();
				data1.state = 0;
				data1.cSDRFailoverNode = failoverNode;
				v.add(data1);
			} 
			else 
			{
				NodeData data1 = new NodeData();
				data1.node1 = failoverNode.getDestinationEntity().getClientName();
				data1.cSDRFailoverNode = failoverNode;
				data1.status = CommcellStringBank.Passive.getI18n();
				data1.state = 0;
				v.add(data1);
			}
		}
		return v;
	}

	/**
	 * Rebuilds the table from the stored response. Rows are appended without events and announced
	 * with one insert event, and the first row is selected when there is one.
	 */
	public void setData() {
		model.removeAllRows();
		Vector v = prepareData(resp.getCsFailoverConfigInfo().getFailoverNodes());
		int len = v.size();

		for (int i = 0; i < len; i++) {
			NodeData node = (NodeData) v.get(i);
			model.addRow(node);
		}
		model.fireTableRowsInserted(0, v.size() - 1);
		table.revalidate();
		table.repaint();
		if (table.getTable().getRowCount() > 0) 
		{
			table.setRowSelectionInterval(0, 0);
		}
		
		
	}

	/**
	 * Disables the policy combo and shows indeterminate progress, then loads the policy list on a
	 * background worker. populateGUI does not wait for this worker, so the combo is filled after
	 * populateGUI has returned.
	 */
	private void populateStoragePolicy(boolean isFromCreate) {
		RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(true);
		liveSyncPolicyCombo.setEnabled(false);

		SwingWorker sw = new SwingWorker() {

			@Override
			public Object construct() {
				try {
					newCreatedPolicyItem = null;
					Vector v = new Vector();
					Vector storageDevices = DevicesNode.instance(context).getStorageDevices();
					if (storageDevices == null) {
						return v;
					} else if (storageDevices.size() == 0) {
						return v;
					}

					for (int i = 0; i < storageDevices.size(); i++) {
						Object obj = storageDevices.get(i);
						// Entries that are not DeviceNode are skipped. Entries with flag bit
						// 0x10000 set are also skipped, unless they are the policy currently
						// configured for live sync.
						if (obj == null || !(obj instanceof DeviceNode)) {
							continue;
						} else if ((((DeviceNode) obj).getArchiveGroupFlags() & 0x10000) > 0 && !isSelectedPolicy((DeviceNode) obj)) {
							continue;
						}
						// A policy is listed if it is associated with a magnetic library or if it
						// is the configured one, so the existing choice stays selectable.
						if (((DeviceNode) obj).isMagnecticLibAssociatedStoragePolicy() || isSelectedPolicy((DeviceNode) obj)) {
							IdNameItem item = new IdNameItem();
							item.setId(((DeviceNode) obj).getId());
							item.setName(((DeviceNode) obj).getName());
							v.add(item);
						}
					}
					// In creation mode, any listed id that is missing from the old combo model
					// counts as the new policy. If several ids are missing, the last one in the
					// list wins.
					if (isFromCreate) {

						// The newly created policy is the one not yet present in the combo model
						int count = liveSyncPolicyComboModel.getSize();
						for (IdNameItem item : (Vector<IdNameItem>) v) {

							boolean exists = false;
							for (int i = 0; i < count; i++) {
								IdNameItem subItem = (IdNameItem) liveSyncPolicyComboModel.getElementAt(i);
								if (item.getId() == subItem.getId()) {
									exists = true;
									break;
								}
							}
							if (!exists) {
								newCreatedPolicyItem = item;
							}
						}
					}

					return v;
				} catch (Exception ex) {
					RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(false);
					ex.printStackTrace();
					return new Vector();
				} finally {
					// Runs on every path, including the exception path. It re-enables the combo on
					// the event thread and clears the progress indicator.
					SwingUtilities.invokeLater(() -> liveSyncPolicyCombo.setEnabled(true));
					RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(false);
				}
			}

			// Detaches mAl while the model is swapped, then inserts the id -1 placeholder at index
			// 0. A null result from the worker still produces a combo holding only the
			// placeholder.
			public void finished() {
				liveSyncPolicyCombo.removeActionListener(mAl);
				Vector spPolcies = (Vector) get();
				if (spPolcies == null) {
					liveSyncPolicyComboModel = new SortedComboBoxModel();
				} else {
					liveSyncPolicyComboModel = new SortedComboBoxModel(spPolcies);
				}
				liveSyncPolicyComboModel.insertElementAt(new IdNameItem(-1, ""), 0);
				liveSyncPolicyCombo.setModel(liveSyncPolicyComboModel);
				// In creation mode the new policy is selected, if one was found. Otherwise the
				// configured policy is selected through a fresh item built from its id and name.
				// With no configured policy, the selection is cleared with index -1.
				if (isFromCreate) {

					if (newCreatedPolicyItem != null) {
						liveSyncPolicyCombo.setSelectedItem(newCreatedPolicyItem);
						newCreatedPolicyItem = null;
						isDataModified = true;
					}
				} else if (resp.getCsFailoverConfigInfo().getBackupStoragePolicy(false) != null) {
					StoragePolicyEntity storageEntity = resp.getCsFailoverConfigInfo().getBackupStoragePolicy();
					IdNameItem item = new IdNameItem();
					item.setId(storageEntity.getStoragePolicyId());
					item.setName(storageEntity.getStoragePolicyName());
					liveSyncPolicyCombo.setSelectedItem(item);
				} else {
					liveSyncPolicyCombo.setSelectedIndex(-1);
				}
				liveSyncPolicyCombo.addActionListener(mAl);
			}
		};
		sw.start();
	}

	
	/**
	 * Appends the clients to the model. The given client is selected only when it equals one of
	 * the listed clients, and otherwise the selection is set to null.
	 */
	private void populateHypervisorList(List<ClientEntity> hyperVisorList,ClientEntity selectedClient) {
		
		hyperVisorClientListModel.addAll(hyperVisorList.toArray());
		ClientEntity temp =null;
		for(ClientEntity client : hyperVisorList) {
			if(client.equals(selectedClient)) {
				temp = selectedClient;
				break;
			}
		}
		hyperVisorClientListModel.setSelectedItem(temp);
	}
	
	/**
	 * True only when the response has a backup policy and its id equals the node's id. The call
	 * with false serves as the presence check before the policy is read.
	 */
	private boolean isSelectedPolicy(DeviceNode obj) {

		if (resp.getCsFailoverConfigInfo().getBackupStoragePolicy(false) == null)
			return false;
		return resp.getCsFailoverConfigInfo().getBackupStoragePolicy().getStoragePolicyId() == (obj.getId());
	}

	/**
	 * Shared by both checkboxes and the policy combo. Only the checkbox events do anything: the
	 * live-sync box runs changeState, and the auto-scale box enables or disables the hypervisor
	 * label and combo together.
	 */
	private ActionListener mAl = new ActionListener() 
	{
		@Override
		public void actionPerformed(ActionEvent e) 
		{
			if (e.getSource() == enableCommServeLiveSyncCb) 
			{
				 changeState();
			}
			if (e.getSource() == enableAutoScaleCb) 
			{
				hypervisorClientListcbo.setEnabled(enableAutoScaleCb.isSelected());
				hyperVisorClientLabel.setEnabled(enableAutoScaleCb.isSelected());
			}
		}
	};

	/**
	 * resp is stored first because the worker and setData read it. changeState is called directly
	 * to apply the loaded status, and the live-sync listener is attached only after the checkbox
	 * has been set.
	 */
	@Override
	public void populateGUI(GetMonitoredNodesFailoverResp resp) {
		this.resp = resp;
		populateStoragePolicy(false);
		setData();
		commServeLiveSyncInitialEnableStatus = resp.getCsFailoverConfigInfo().getConfigStatus() == CSFailoverConfigStatus.ON;
		enableCommServeLiveSyncCb.setSelected(commServeLiveSyncInitialEnableStatus);
		
		if (isAutoScaleEnabled) {
			enableAutoScaleCb.setSelected(resp.getCsFailoverConfigInfo().getIsAutoScaleEnabled());
			populateHypervisorList(resp.getCsFailoverConfigInfo().getHyperVisorClientList(),resp.getCsFailoverConfigInfo().getSelectedHyperVisorClient());
		}
		changeState();
		enableCommServeLiveSyncCb.addActionListener(mAl);
	}

	/**
	 * Writes a null policy when the combo is empty or on the placeholder. The auto-scale fields
	 * are written only when the server setting is on.
	 */
	@Override
	public void updateData(GetMonitoredNodesFailoverResp resp) 
	{
		StoragePolicyEntity spEntity = null;
		if (liveSyncPolicyCombo.getSelectedItem() != null) 
		{
			IdNameItem item = (IdNameItem) liveSyncPolicyCombo.getSelectedItem();
			if (item != null && item.getId() != -1) 
			{
				spEntity = new StoragePolicyEntity();
				spEntity.set_type_(EntityType.STORAGE_POLICY_ENTITY);
				spEntity.setStoragePolicyId(item.getId());
				spEntity.setStoragePolicyName(item.getName());
			}
		}
		resp.getCsFailoverConfigInfo().setBackupStoragePolicy(spEntity);
		resp.getCsFailoverConfigInfo().setConfigStatus(enableCommServeLiveSyncCb.isSelected() ? CSFailoverConfigStatus.ON : CSFailoverConfigStatus.OFF);
		
		if(isAutoScaleEnabled) 
		{
			resp.getCsFailoverConfigInfo().setIsAutoScaleEnabled(enableAutoScaleCb.isSelected());
			resp.getCsFailoverConfigInfo().setSelectedHyperVisorClient((ClientEntity) hypervisorClientListcbo.getSelectedItem());
		}
		
	}

	/**
	 * Passes when live sync is off. Otherwise a real policy is required, meaning an item with an
	 * id other than -1, and an error dialog is shown when none is selected.
	 */
	public boolean isStoragePolicySelected() {
		if(!enableCommServeLiveSyncCb.isSelected()) {
			return true;			
		}
		IdNameItem item = (IdNameItem) liveSyncPolicyCombo.getSelectedItem();
		if (item == null || item.getId() == -1) {
			Utilities.showErrorMessage(this, StringBank.PLEASE_SELECT_STORAGE_POLICY.getI18n());
			return false;
		}
		return true;
	}
	
	/**
	 * Checks anything only when both live sync and auto-scale are checked. It then requires a
	 * client whose id is not -1.
	 */
	public boolean isHypverVisorClientSelected() {
		
		if(!enableCommServeLiveSyncCb.isSelected() || !enableAutoScaleCb.isSelected()) {
			return true;			
		}
		ClientEntity item = (ClientEntity) hypervisorClientListcbo.getSelectedItem();
		if (item == null || item.getClientId() == -1) {
			Utilities.showErrorMessage(this, CommcellStringBank.Select_Hypervisor_Client.getI18n());
			return false;
		}
		return true;
	}
	
	/**
	 * The && short-circuits, so at most one error dialog appears, and the storage-policy message
	 * comes before the hypervisor one.
	 */
	@Override
	public boolean isDataValid()
	{
		if(isAutoScaleEnabled) {
			return isStoragePolicySelected() && isHypverVisorClientSelected();
		
		}
		return isStoragePolicySelected();
	
	}
	/**
	 * Compares the widgets with the stored response. A selected policy counts as a change only if
	 * its id differs from the stored one, so a placeholder selection does not count. For example,
	 * stored id 5 with id 7 selected gives true. The live-sync checkbox counts as changed when it
	 * differs from whether the stored status is ON.
	 */
	@Override
	public boolean isDataModified() {
		StoragePolicyEntity spEntity = null;
		if (liveSyncPolicyCombo.getSelectedItem() != null) {
			IdNameItem item = (IdNameItem) liveSyncPolicyCombo.getSelectedItem();
			if (item != null && item.getId() != -1) {
				spEntity = new StoragePolicyEntity();
				spEntity.set_type_(EntityType.STORAGE_POLICY_ENTITY);
				spEntity.setStoragePolicyId(item.getId());
				spEntity.setStoragePolicyName(item.getName());

			}
		}
		boolean modifed = false;
		if(isAutoScaleEnabled) {
			ClientEntity client = (ClientEntity) hypervisorClientListcbo.getSelectedItem();
			if ((spEntity !=null && spEntity.getStoragePolicyId() != resp.getCsFailoverConfigInfo().getBackupStoragePolicy().getStoragePolicyId())||
					(client != null && client.getClientId() != resp.getCsFailoverConfigInfo().getSelectedHyperVisorClient().getClientId()) ||
					enableAutoScaleCb.isSelected() != resp.getCsFailoverConfigInfo().getIsAutoScaleEnabled() ||
					(enableCommServeLiveSyncCb.isSelected() != (resp.getCsFailoverConfigInfo().getConfigStatus() == CSFailoverConfigStatus.ON))) {
				modifed = true;
			}
				
		} else 
		{
			if((spEntity !=null && spEntity.getStoragePolicyId()!= resp.getCsFailoverConfigInfo().getBackupStoragePolicy().getStoragePolicyId()) ||
					(enableCommServeLiveSyncCb.isSelected() != (resp.getCsFailoverConfigInfo().getConfigStatus() == CSFailoverConfigStatus.ON)))
			
				modifed = true;
		}
		return modifed;
	}
	/**
	 * Set by the caller once the warning has been shown. Nothing in this panel clears it again.
	 */
	public void setConnectivityWarningShown()
	{
		isConnectivityWarningShown = true;
	}
	public boolean isConnectivityWarningShown()
	{
		return isConnectivityWarningShown;
	}

	/**
	 * True only when live sync is checked now and the status loaded in populateGUI was not ON.
	 */
	public boolean isFeatureNewlyEnabled()
	{
		return enableCommServeLiveSyncCb.isSelected() && (commServeLiveSyncInitialEnableStatus == false);
	}
	
	/**
	 * Does nothing without a notifier. With one, it passes the live-sync state on, keeps the
	 * checkbox enabled, and greys out the table header renderer when live sync is unchecked.
	 */
	private void changeState() 
	{
		if(iNotifier != null) 
		{
			iNotifier.notify(enableCommServeLiveSyncCb.isSelected());
			enableCommServeLiveSyncCb.setEnabled(true);
			if (table.getTable().getTableHeader().getDefaultRenderer() instanceof JComponent) {
				JComponent component = (JComponent) table.getTable().getTableHeader().getDefaultRenderer();
				if (component != null) {
					component.setEnabled(enableCommServeLiveSyncCb.isSelected());
				}
			}
		}
		
		
	
}

public boolean isFeatureEnabled() {
	return enableCommServeLiveSyncCb.isSelected();
}
	/**
	 * One table row. state is 1 for the Active source row and 0 for a Passive destination row, and
	 * each row keeps the pair it came from.
	 */
	public static class NodeData {

		public String node1;
		public String node2;
		public String connectivity;
		public String status;
		public int state;
		public CSDRFailoverNode cSDRFailoverNode;
	}

	/**
	 * Read-only model in which every column is reported as String and setValueAt ignores edits.
	 */
	private class NodeTableModel extends NTableModel {
		public NodeTableModel() {
		}

		public NodeTableModel(Vector columnNames, Vector<NodeData> data) {
			super(columnNames, data);
		}

		public Class getColumnClass(int col) {
			return String.class;
		}

		public boolean isCellEditable(int row, int col) {
			return false;
		}

		/**
		 * Column 0 shows the node name and column 1 its status. Any other column falls back to the
		 * superclass.
		 */
		public Object getValueAt(int row, int col) {
			NodeData node = (NodeData) data.elementAt(row);
			switch (col) {
			case 0:
				return node.node1;

			case 1:
				return node.status;
			}
			return super.getValueAt(row, col);
		}

		public void setValueAt(Object cellValue, int row, int col) {
		}

		/**
		 * Appends without firing an event, so callers must announce the inserted rows, as setData
		 * does.
		 */
		public void addRow(NodeData obj) {
			data.addElement(obj);
		}

		public Vector getData() {
			return data;
		}

		public List<NodeData> getNodeData() {
			List<NodeData> list = new ArrayList<>();
			int len = data.size();
			for (int i = 0; i < len; i++) {
			}
			return list;
		}
	}
}
