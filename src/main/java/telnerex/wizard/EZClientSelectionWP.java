/*
 * Wizard page holding a client list that is fixed at construction, with the first client
 * preselected; validatePage requires a selection. The static helpers build such lists from the
 * ClientsNode of a context. The agent filter is built on the plain list, so it populates each
 * client before checking its agents.
 */
package telnerex.wizard;

import telnerex.client.ClientNode;
import telnerex.cte.component.dock.IContext;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Wizard page choosing the client of an EZ operation, from the clients of the CommCell (optionally
 * only those with a given agent).
 */
public class EZClientSelectionWP extends Wizard.Page {

	private static final long serialVersionUID = 1L;

	private final JList<CommNetTreeNode> clientList;

	public EZClientSelectionWP(List<CommNetTreeNode> clients) {
		super(WizardStringBank.Select_Client.getI18n());
		clientList = new JList<CommNetTreeNode>(clients.toArray(new CommNetTreeNode[0]));
		clientList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// With an empty list nothing is selected, and validatePage then refuses the page.
		if (!clients.isEmpty()) {
			clientList.setSelectedIndex(0);
		}
		add(new JScrollPane(clientList));
	}

	public CommNetTreeNode getSelectedClient() {
		return clientList.getSelectedValue();
	}

	public boolean validatePage() {
		if (getSelectedClient() == null) {
			JOptionPane.showMessageDialog(this, WizardStringBank.Select_Client.getI18n());
			return false;
		}
		return true;
	}

	/** The client nodes of the CommCell. */
	public static List<CommNetTreeNode> populateClientList(IContext context) {
		List<CommNetTreeNode> clients = new ArrayList<CommNetTreeNode>();
		ClientsNode clientsNode = ClientsNode.instance(context);
		// Populated first so that the row count and the children are current.
		clientsNode.populate();
		for (int i = 0; i < clientsNode.getRowCount(); i++) {
			CommNetTreeNode node = clientsNode.getLogicalChildAt(i);
			// Only ClientNode rows are kept; other kinds of rows under the clients node are
			// skipped.
			if (node instanceof ClientNode) {
				clients.add(node);
			}
		}
		return clients;
	}

	/** The client nodes that have the agent of the given application type. */
	public static List<CommNetTreeNode> populateClientsByAppType(IContext context, int appType) {
		List<CommNetTreeNode> clients = new ArrayList<CommNetTreeNode>();
		for (CommNetTreeNode client : populateClientList(context)) {
			// Each client is populated so its agent children can be read; a client is kept when it
			// has a child whose id is appType.
			client.populate();
			if (client.getChildOfId(appType) != null) {
				clients.add(client);
			}
		}
		return clients;
	}

}
