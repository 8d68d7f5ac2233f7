/*
 * Loads the share list from the agent in the constructor, blocking until it arrives, then shows it
 * in a two-column table where the user can add empty rows or remove the selected one. On OK every
 * row is sent back as one list, and the dialog waits for the answer before closing. Add and Delete
 * change only the table model; the agent sees them only when OK sends the whole list.
 */
package telnerex.ida.objectserver;

import telnerex.bizdata.impl.DataResponseObserver;
import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.ida.common.AgentRequest;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The 3dfs (network share) exports of a backup set or subclient: the shares and the clients allowed.
 */
public class Manage3dfsShareDialog extends PDialog {

	private final GenericEntity entity;
	private final JTable table;
	private final DefaultTableModel model = new DefaultTableModel(new Object[] { CommonStringBank.Share_name.getI18n(),
			CommonStringBank.Allowed_clients.getI18n() }, 0);

	public Manage3dfsShareDialog(IContext context, GenericEntity entity) {
		super(context);
		this.entity = entity;
		setTitle(CommonStringBank.Manage_3dfs_Shares.getI18n());
		DataResponseObserver observer = new DataResponseObserver(context, false) {
			protected void readItem(GUIMessageIterator it, int type) throws Exception {
				if (type == 2) {
					// Each item's name is the share and its clients joined by a tab; the appended
					// tab makes the split give at least two parts, so s1 becomes [s1, ""] and s1
					// TAB c1 becomes [s1, c1, ""]; any third tab-separated part is dropped.
					String[] p = (it.getIdNameItem().getName() + "\t").split("\t", -1);
					model.addRow(new Object[] { p[0], p[1] });
				} else {
					it.skip(it.getItemSize());
				}
			}
		};
		AgentRequest.send(context, "get3dfsShares", observer, entity.toString());
		observer.waitForReply();
		table = new JTable(model);
		JButton add = new JButton(StringBank.ADD.getI18n());
		JButton remove = new JButton(StringBank.DELETE.getI18n());
		add.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				model.addRow(new Object[] { "", "" });
			}
		});
		remove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Nothing happens when no row is selected, as getSelectedRow then returns -1.
				if (table.getSelectedRow() >= 0) {
					model.removeRow(table.getSelectedRow());
				}
			}
		});
		JPanel p = new JPanel();
		Utils.addRow(p, new JScrollPane(table), new javax.swing.JComponent[] { add, remove });
		add(p);
		pack();
		setLocationRelativeTo(getOwner());
	}

	public void showDialog() {
		setVisible(true);
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// A cell still being edited is committed to the model first, or its typed value would be
		// missing from the rows read below.
		if (table.isEditing()) {
			table.getCellEditor().stopCellEditing();
		}
		List<String> shares = new ArrayList<>();
		for (int i = 0; i < model.getRowCount(); i++) {
			// Each row goes back in the same tab-joined form it was read in; a new row left empty
			// goes as a lone tab.
			shares.add(model.getValueAt(i, 0) + "\t" + model.getValueAt(i, 1));
		}
		IdNameItem reply = new IdNameItem();
		ResponseItemObserver observer = new ResponseItemObserver(getContext(), reply);
		AgentRequest.send(getContext(), "set3dfsShares", observer, entity.toString(), shares);
		Utils.waitFor(observer);
		super.okButtonActionPerformed(e);
	}
}
