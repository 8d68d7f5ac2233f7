/*
 * Keeps an ordered list of VPN client routing rules, copied from the list given, and shows it in a
 * two-column table through an inner model that renders each rule as a condition text and a
 * destination text. Add, Remove and Edit change that list: Add and Edit open the inner rule
 * dialog, which writes into the rule only on OK, and each change fires a table event so the table
 * redraws. The owner reads the result back through getVPNClients.
 */
package telnerex.controlpanel;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.dialog.PropertyDialogEx;
import telnerex.msgs.App.VpnClientRules;
import telnerex.msgs.CvEntities.GenericEntity;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/**
 * The routing rules of a VPN client, applied from top to bottom: a condition (the host resolves
 * locally, or matches a pattern) and where the matching hosts go (a VPN router, or directly).
 */
public class VPNClientRulesPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final IContext context;
	private final PDialog parent;
	/**
	 * The table's only data: the model reads rows straight from this list, and the table has no
	 * sorter, so a selected view row is also the index here.
	 */
	private final List<VpnClientRules> rules = new ArrayList<VpnClientRules>();
	private final RuleTableModel model = new RuleTableModel();
	private final JTable table = new JTable(model);

	public VPNClientRulesPanel(IContext context, PDialog parent, List<VpnClientRules> clientRules) {
		super(new GridBagLayout());
		this.context = context;
		this.parent = parent;
		// The list is copied, but the rule objects are shared with the caller, and Edit changes
		// them in place.
		rules.addAll(clientRules);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getTableHeader().setReorderingAllowed(false);

		JButton addBtn = new JButton(StringBank.ADD.getI18n());
		JButton removeBtn = new JButton(StringBank.REMOVE.getI18n());
		JButton editBtn = new JButton(StringBank.EDIT.getI18n());
		addBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A new rule starts as resolvable host with a direct connection and joins the list
				// only if the dialog ends with OK; Cancel discards it.
				VpnClientRules rule = new VpnClientRules();
				rule.setHostResolvable(true);
				rule.setConnectDirectly(true);
				if (new RuleDialog(rule).edit()) {
					rules.add(rule);
					model.fireTableDataChanged();
				}
			}
		});
		removeBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int row = table.getSelectedRow();
				// getSelectedRow gives -1 when nothing is selected, and the button then does
				// nothing.
				if (row >= 0) {
					rules.remove(row);
					model.fireTableDataChanged();
				}
			}
		});
		editBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int row = table.getSelectedRow();
				// The rule is edited in place, so only its own row needs redrawing.
				if (row >= 0 && new RuleDialog(rules.get(row)).edit())
					model.fireTableRowsUpdated(row, row);
			}
		});
		JPanel buttons = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(buttons, addBtn, true);
		LayoutUtils.addRow(buttons, removeBtn, true);
		LayoutUtils.addRow(buttons, editBtn, true);
		LayoutUtils.fillRemaining(buttons);
		JPanel tablePanel = new JPanel(new BorderLayout(5, 5));
		tablePanel.add(new JScrollPane(table), BorderLayout.CENTER);
		tablePanel.add(buttons, BorderLayout.EAST);
		LayoutUtils.addRow(this, tablePanel, true, true);
		setBorder(BorderFactory.createTitledBorder(ControlpanelStringBank.rules.getI18n()));
	}

	/** The rules as the table shows them, in their order. */
	public List<VpnClientRules> getVPNClients() {
		// A new list, so the caller's changes to it do not reach the table; the rule objects in it
		// are the same ones.
		return new ArrayList<VpnClientRules>(rules);
	}

	private static String conditionText(VpnClientRules rule) {
		// For a pattern rule the pattern follows the label after a space, so a pattern of *.corp
		// is shown as the label, a space and *.corp.
		return rule.getHostResolvable() ? ControlpanelStringBank.hostIsResolvable.getI18n()
				: ControlpanelStringBank.hostMatchesPattern.getI18n() + " " + rule.getHostPattern();
	}

	private static String routerText(VpnClientRules rule) {
		// A rule set to go through a router but with no router stored is shown as a direct
		// connection.
		return rule.getConnectDirectly() || rule.getRouter(false) == null ? ControlpanelStringBank.connectDirectly.getI18n()
				: ControlpanelStringBank.forwardToVPNRouter.getI18n() + " " + new ClientOrGroupItem(rule.getRouter());
	}

	private class RuleTableModel extends AbstractTableModel {
		private static final long serialVersionUID = 1L;

		public int getRowCount() {
			return rules.size();
		}

		public int getColumnCount() {
			return 2;
		}

		@Override
		public String getColumnName(int column) {
			// Column 0 is the condition; any other index gets the router header, as getColumnCount
			// gives only two columns.
			return column == 0 ? ControlpanelStringBank.condition.getI18n() : ControlpanelStringBank.router.getI18n();
		}

		public Object getValueAt(int row, int column) {
			return column == 0 ? conditionText(rules.get(row)) : routerText(rules.get(row));
		}
	}

	/** Edits one rule; the rule changes only on OK. */
	private class RuleDialog extends PropertyDialogEx {
		private static final long serialVersionUID = 1L;

		private final VpnClientRules rule;
		private final JRadioButton resolvable = new JRadioButton(ControlpanelStringBank.hostIsResolvable.getI18n());
		private final JRadioButton matches = new JRadioButton(ControlpanelStringBank.hostMatchesPattern.getI18n());
		private final JTextField pattern = new JTextField(25);
		private final JRadioButton viaRouter = new JRadioButton(ControlpanelStringBank.forwardToVPNRouter.getI18n());
		private final JRadioButton direct = new JRadioButton(ControlpanelStringBank.connectDirectly.getI18n());
		private final JComboBox routers;

		/**
		 * The dialog's buttons and fields are filled from the rule but stay separate from it until
		 * edit copies them back on OK.
		 */
		RuleDialog(VpnClientRules rule) {
			super(parent, ControlpanelStringBank.vpnClientConfiguration.getI18n(), true);
			this.rule = rule;
			ButtonGroup conditions = new ButtonGroup();
			conditions.add(resolvable);
			conditions.add(matches);
			ButtonGroup actions = new ButtonGroup();
			actions.add(viaRouter);
			actions.add(direct);
			// The router choices are fetched again each time a dialog is built.
			routers = new JComboBox(VPNUtils.getClientOrGroupsAsRouter(context).toArray());
			resolvable.setSelected(rule.getHostResolvable());
			matches.setSelected(!rule.getHostResolvable());
			pattern.setText(rule.getHostPattern() == null ? "" : rule.getHostPattern());
			direct.setSelected(rule.getConnectDirectly());
			viaRouter.setSelected(!rule.getConnectDirectly());
			// A non-editable combo box selects an item only when one in its list equals the given
			// one; otherwise the first router stays selected.
			if (rule.getRouter(false) != null)
				routers.setSelectedItem(new ClientOrGroupItem(rule.getRouter()));

			JPanel panel = new JPanel(new GridBagLayout());
			LayoutUtils.addRow(panel, notes(ControlpanelStringBank.conditionActionNotes.getI18n()), true);
			LayoutUtils.addRow(panel, resolvable, true);
			LayoutUtils.addRow(panel, matches, pattern, true);
			LayoutUtils.addRow(panel, notes(ControlpanelStringBank.routerActionNotes.getI18n()), true);
			LayoutUtils.addRow(panel, viaRouter, routers, true);
			LayoutUtils.addRow(panel, direct, true);
			getContentPane().add(panel, BorderLayout.CENTER);
			pack();
			setLocationRelativeTo(parent);
		}

		private JTextArea notes(String text) {
			JTextArea area = new JTextArea(text);
			area.setEditable(false);
			area.setOpaque(false);
			return area;
		}

		@Override
		public boolean validateUserInput() {
			// A pattern of only spaces counts as empty, matching the trim in edit.
			if (matches.isSelected() && pattern.getText().trim().length() == 0) {
				Utilities.showErrorMessage(this, ControlpanelStringBank.patternEmptyMsg.getI18n());
				return false;
			}
			// Null when no router is selected, as with an empty router list.
			if (viaRouter.isSelected() && routers.getSelectedItem() == null) {
				Utilities.showErrorMessage(this, ControlpanelStringBank.routerInvalidMsg.getI18n());
				return false;
			}
			return true;
		}

		/** Shows the dialog. @return Whether the rule was changed (OK). */
		boolean edit() {
			// The dialog is modal, so this call blocks until it closes.
			setVisible(true);
			if (!isOkButtonClicked())
				return false;
			rule.setHostResolvable(resolvable.isSelected());
			// The pattern is cleared for a resolvable-host rule and stored trimmed otherwise, so a
			// dialog reopened on a resolvable rule shows an empty field.
			rule.setHostPattern(matches.isSelected() ? pattern.getText().trim() : null);
			rule.setConnectDirectly(direct.isSelected());
			// The router is dropped for a direct rule; the cast needs the router items to be
			// GenericEntity objects.
			rule.setRouter(viaRouter.isSelected() ? (GenericEntity) routers.getSelectedItem() : null);
			return true;
		}
	}
}
