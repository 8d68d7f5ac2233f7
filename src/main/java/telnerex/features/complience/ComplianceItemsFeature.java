/*
 * Shows one kind of compliance item, chosen by the itemType code its subclass passes, as a
 * two-column table of name and description. refresh asks the server for that type's items and
 * refills the shared items list, which the inner table model reads directly. actionPerformed turns
 * the Add and Delete commands into one operation request, and send reloads the list only when the
 * server reports success.
 */
package telnerex.features.complience;

import telnerex.components.StringBank;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.dock.TableFeature;
import telnerex.features.ServerRequest;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.Compliance.ComplianceItem;
import telnerex.msgs.Compliance.ComplianceItemOperationReq;
import telnerex.msgs.Compliance.GetComplianceItemsReq;
import telnerex.msgs.Compliance.GetComplianceItemsResp;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * A compliance list (legal holds, tags, record management policies) as a table document: loaded
 * from the server, Add asks for a name and creates the item, Delete removes the selected one.
 */
public abstract class ComplianceItemsFeature extends TableFeature {
	protected final IContext context;
	private final int itemType;
	/**
	 * Row indexes of the model are positions in this list; only refresh changes it, clearing and
	 * refilling it before firing the change event.
	 */
	private final List<ComplianceItem> items = new ArrayList<ComplianceItem>();
	private final ItemsModel model = new ItemsModel();
	private final JTable table = new JTable(model);

	protected ComplianceItemsFeature(IContext context, int itemType, String name, Icon icon) {
		super(FeatureType.TABLE, name, icon);
		this.context = context;
		this.itemType = itemType;
	}

	public Component createFeatureUI() {
		return new JScrollPane(table);
	}

	public void load() {
		refresh();
	}

	public void refresh() {
		items.clear();
		GetComplianceItemsReq req = new GetComplianceItemsReq();
		req.setItemType(itemType);
		// Any other reply leaves the table empty, because the list was already cleared above.
		Object reply = ServerRequest.send(context, req);
		if (reply instanceof GetComplianceItemsResp)
			items.addAll(((GetComplianceItemsResp) reply).getItems());
		model.fireTableDataChanged();
	}

	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		if (ADD.equals(command)) {
			String name = JOptionPane.showInputDialog(table, StringBank.NAME.getI18n(), getName(), JOptionPane.PLAIN_MESSAGE);
			// Cancel gives null and a blank name is ignored; a name such as "  Case 7 " is sent
			// trimmed as "Case 7".
			if (name == null || name.trim().length() == 0)
				return;
			ComplianceItem item = new ComplianceItem();
			item.setName(name.trim());
			send(OperationType.ADD, item);
		} else if (StringBank.DELETE.getI18n().equals(command)) {
			int row = table.getSelectedRow();
			if (row < 0) {
				Utilities.showErrorMessage(ComplienceStringBank.Select_An_Item.getI18n());
				return;
			}
			// The view row is converted to a model index first, so the right item is sent even if
			// the table view is sorted.
			send(OperationType.DELETE, items.get(table.convertRowIndexToModel(row)));
		}
	}

	private void send(OperationType operation, ComplianceItem item) {
		ComplianceItemOperationReq req = new ComplianceItemOperationReq();
		req.setOperation(operation);
		req.setItemType(itemType);
		req.setItem(item);
		// On failure nothing is reloaded and the table keeps its previous rows.
		if (ServerRequest.succeeded(context, req))
			refresh();
	}

	private class ItemsModel extends AbstractTableModel {
		public int getRowCount() {
			return items.size();
		}

		public int getColumnCount() {
			// Column 0 is the name and column 1 the description; getColumnName and getValueAt both
			// depend on this order.
			return 2;
		}

		public String getColumnName(int column) {
			return column == 0 ? StringBank.NAME.getI18n() : StringBank.DESCRIPTION_1.getI18n();
		}

		public Object getValueAt(int row, int column) {
			return column == 0 ? items.get(row).getName() : items.get(row).getDescription();
		}
	}
}
