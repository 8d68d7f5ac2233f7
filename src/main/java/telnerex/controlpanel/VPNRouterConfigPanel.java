/*
 * Shows one list of VPN router rules as a titled four-column table with Add, Remove and Edit
 * buttons to its right. The constructor seeds the table model from the caller's list, then wires
 * the listeners. Add and Edit open a VPNRouterAccessControlDialog and read its result once
 * setVisible returns. Unless the dialog was cancelled, Add appends the returned rule as a new row,
 * and Edit copies it into the selected row's existing rule object. getVpnRouterList reports the
 * model's rows, while setEnabled looks only at the list given to the constructor.
 */
package telnerex.controlpanel;

import telnerex.components.StringBank;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.dialog.PDialog;
import telnerex.msgs.App.VpnRouterRules;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class VPNRouterConfigPanel extends JPanel {

	/**
	 * A value of 1 selects the allow-list label and title and any other value the deny-list ones;
	 * it is also passed on to every dialog this panel opens.
	 */
	private int listType;
	private NTable vpnRouterTable;
	private VPNRouterRuleTableModel vpnRouterModel;
	private JButton addBtn;
	private JButton removeBtn;
	private JButton editBtn;
	private JLabel securityActionLabel;
	private String panelTitle;

	/**
	 * The shown code never adds to or removes from this list. Edits to seeded rows still reach its
	 * objects, because the model's setValueAt changes each row's rule in place.
	 */
	private List<VpnRouterRules> vpnRouterList;
	private IContext context;
	private PDialog parent;

	public VPNRouterConfigPanel(int listType, IContext context, PDialog parent, List<VpnRouterRules> vpnRouterList) {
		this.listType = listType;
		this.context = context;
		this.parent = parent;
		this.vpnRouterList = vpnRouterList;
		// init has to run first, since installListener attaches to the buttons and table that init
		// creates.
		init();
		installListener();
	}

	private void init() {

		setLayout(new GridBagLayout());

		// list type 1 is the allow list, anything else the deny list
		if (listType == 1) {
			securityActionLabel = new JLabel(ControlpanelStringBank.routerWhiteListActionLabel.getI18n());
			panelTitle = ControlpanelStringBank.whitelistLabel.getI18n();
		} else {
			securityActionLabel = new JLabel(ControlpanelStringBank.routerBlackListActionLabel.getI18n());
 			panelTitle = ControlpanelStringBank.blacklistLabel.getI18n();
		}

		// The header order must match the column indexes 0 to 3 that
		// VPNRouterRuleTableModel.getValueAt switches on.
		Vector vpnRouterFields = new Vector();
		vpnRouterFields.add(ControlpanelStringBank.userOrGroup1.getI18n());
		vpnRouterFields.add(ControlpanelStringBank.clientOrGroupLabel.getI18n());
		vpnRouterFields.add(ControlpanelStringBank.destination.getI18n());
		vpnRouterFields.add(ControlpanelStringBank.destinationPorts.getI18n());

		// The model starts empty and is filled through addtoTable, so each seeded rule fires a
		// row-inserted event and null entries are skipped.
		vpnRouterModel = new VPNRouterRuleTableModel(vpnRouterFields, new Vector<VpnRouterRules>());
		vpnRouterTable = new NTable(vpnRouterModel);
		for (VpnRouterRules rule : vpnRouterList) {
			addtoTable(rule);
		}
		// Reordering stays off so each on-screen column keeps the model column index it shows.
		vpnRouterTable.getTable().getTableHeader().setReorderingAllowed(false);

		addBtn = new JButton(StringBank.ADD.getI18n());
		removeBtn = new JButton(StringBank.REMOVE.getI18n());
		editBtn = new JButton(StringBank.EDIT.getI18n());

		JPanel sideBtnPanel = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(sideBtnPanel, new JPanel(), true); // add top space
		LayoutUtils.addRow(sideBtnPanel, addBtn, true);
		LayoutUtils.addRow(sideBtnPanel, removeBtn, true);
		LayoutUtils.addRow(sideBtnPanel, editBtn, true);
		LayoutUtils.addRow(sideBtnPanel, new JPanel(), true); // add bottom space

		JPanel tablePanel = new JPanel(new BorderLayout());
		tablePanel.add(vpnRouterTable, BorderLayout.CENTER);
		tablePanel.add(sideBtnPanel, BorderLayout.EAST);

		LayoutUtils.addRow(this, securityActionLabel, true, false);
		LayoutUtils.addRow(this, tablePanel, true, true);

		setBorder(BorderFactory.createTitledBorder(panelTitle));
	}

	private void installListener() {

		addBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// No rule is passed here, unlike the Edit call. A null entry returned by the
				// dialog is dropped by addtoTable.
				VPNRouterAccessControlDialog ace = new VPNRouterAccessControlDialog(listType, context, parent, true,
						ControlpanelStringBank.vpnRouterACEntry.getI18n());
				ace.setResizable(false);
				ace.setVisible(true);

				if (!ace.isCancelled()) {
					addtoTable(ace.getVPNAceessControlEntry());
				}
			}
		});

		removeBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (vpnRouterTable.getSelectedRowCount() == 0) {
					return;
				}

				// Only the single row reported by getUnsortedSelectedRow is removed, even when
				// several rows are selected. Once the table is empty, Remove and Edit are turned
				// off.
				vpnRouterModel.removeRow(vpnRouterTable.getUnsortedSelectedRow());
				if (vpnRouterModel.getRowCount() == 0) {
					removeBtn.setEnabled(false);
					editBtn.setEnabled(false);
				}
			}
		});

		editBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				if (vpnRouterTable.getSelectedRowCount() == 0) {
					return;
				}

				// The row index is captured before the dialog opens so the result is written back
				// to the same model row.
				int selectRow = vpnRouterTable.getUnsortedSelectedRow();

				VpnRouterRules vpnACluleDialog = vpnRouterModel.getSelectedRowAt(selectRow);
				VPNRouterAccessControlDialog ace = new VPNRouterAccessControlDialog(listType, context, parent, true,
						ControlpanelStringBank.vpnRouterACEntry.getI18n(), vpnACluleDialog);
				ace.setResizable(false);
				ace.setVisible(true);

				if (!ace.isCancelled()) {

					VpnRouterRules vpnDialogAC = ace.getVPNAceessControlEntry();
					// The column argument is ignored by the model, which overwrites every field of
					// the row's rule.
					vpnRouterModel.setValueAt(vpnDialogAC, selectRow, 0);

				}

			}
		});

		// More than one selected row disables Edit and exactly one enables it. Zero rows leaves
		// Edit as it was, while Remove is enabled on any selection event, including a deselection.
		vpnRouterTable.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				int selCount = vpnRouterTable.getSelectedRowCount();
				if (selCount > 1) {
					editBtn.setEnabled(false);
				} else if (selCount == 1) {
					editBtn.setEnabled(true);
				}

				removeBtn.setEnabled(true);
			}
		});

	}

	protected void addtoTable(VpnRouterRules rule) {
		if(rule!=null) {
			vpnRouterModel.addRowNFresh(rule);
		}
	}

	/**
	 * This is based on the constructor's list, not the current rows. A panel seeded empty
	 * therefore keeps Remove and Edit disabled after this call even if rows were added.
	 */
	public void setEnabled() {
		if (!vpnRouterList.isEmpty()) {
			removeBtn.setEnabled(true);
			editBtn.setEnabled(true);
		} else {
			removeBtn.setEnabled(false);
			editBtn.setEnabled(false);
		}
	}

	/**
	 * This returns the model's own data vector, so later table edits show through the returned
	 * value.
	 */
	public List<VpnRouterRules> getVpnRouterList() {
		return vpnRouterModel.getData();
	}
}
