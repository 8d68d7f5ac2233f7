/*
 * Dialog that edits a ClientInfo for an HAC cluster in place and sends it to the server. The
 * constructor fills the name and host fields from the info's client entity. It also lists every
 * non-cluster client as a ZooKeeper server candidate, preselecting those already in the cluster's
 * group association. OK validates the input and writes the fields and selection back into the same
 * ClientInfo. It then sends a pseudo-client creation request (ADD) or saves the existing cluster's
 * properties, and on success refreshes the clients and cluster tree nodes.
 */
package telnerex.clientgroup;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.Client;
import telnerex.bizdata.impl.DataService;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;
import telnerex.msgs.App.ClientInfo;
import telnerex.msgs.App.ClusterClientProperties;
import telnerex.msgs.App.CreatePseudoClientRequest;
import telnerex.msgs.App.ListOperationType;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.treenode.ClientsNode;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * Creates (OperationType.ADD) or edits an HAC cluster: its name, its host name and the clients
 * that are its ZooKeeper servers (the cluster's member clients). OK sends the pseudo client
 * creation request, or saves the changed properties of the cluster client.
 */
public class ZooKeeperPropertiesDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final ClientInfo info;
	private final OperationType operation;
	private final ZooKeeperClusterNode node;
	private final JTextField nameField = new JTextField(30);
	private final JTextField hostField = new JTextField(30);
	private final JList servers;
	/**
	 * Backs the list, so list index i is candidates.get(i); okButtonActionPerformed relies on this
	 * to map selected indices back to clients.
	 */
	private final Vector<IClient> candidates = new Vector<IClient>();

	public ZooKeeperPropertiesDialog(IContext context, ClientInfo info, OperationType operation, ZooKeeperClusterNode node) {
		super(context, Utilities.getActiveWindow(), (operation == OperationType.ADD ? ClientgroupStringBank.New_HAC_Cluster
				: ClientgroupStringBank.HAC_Cluster_Properties).getI18n(), true);
		this.info = info;
		this.operation = operation;
		this.node = node;
		removeHelpButton();
		// info.getClient() must be set even for ADD; a null name or host shows as an empty field.
		ClientEntity cluster = info.getClient().getClientEntity();
		nameField.setText(cluster.getClientName() == null ? "" : cluster.getClientName());
		hostField.setText(cluster.getHostName() == null ? "" : cluster.getHostName());
		// The name of an existing cluster is not changed here.
		nameField.setEditable(operation == OperationType.ADD);

		List<Integer> members = new ArrayList<Integer>();
		for (ClientEntity member : info.getClusterClientProperties().getClusterGroupAssociation())
			members.add(member.getClientId());
		// HAC cluster clients are left out, so a cluster cannot be picked as a server of itself or
		// of another cluster.
		for (IClient c : DataService.getInstance(context).getDataService().getAllClientsNoFilter()) {
			if (!(c instanceof Client && ((Client) c).isHACClusterClient()))
				candidates.add(c);
		}
		servers = new JList(candidates);
		servers.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		servers.setCellRenderer(new javax.swing.DefaultListCellRenderer() {
			private static final long serialVersionUID = 1L;

			public java.awt.Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
				return super.getListCellRendererComponent(list, ((IClient) value).getName(), index, selected, focus);
			}
		});
		List<Integer> selected = new ArrayList<Integer>();
		// Maps member ids to list indices: members {7, 12} over candidate ids [3, 7, 9, 12] select
		// indices [1, 3]. A member missing from the candidates is not selected, so the overwrite
		// on OK drops it.
		for (int i = 0; i < candidates.size(); i++) {
			if (members.contains(candidates.get(i).getId()))
				selected.add(i);
		}
		int[] indices = new int[selected.size()];
		for (int i = 0; i < indices.length; i++)
			indices[i] = selected.get(i);
		servers.setSelectedIndices(indices);

		JPanel content = new JPanel();
		content.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addLabelTextField(content, new JLabel(StringBank.CLIENT_NAME.getI18n()), nameField);
		GridbagHelper.addLabelTextField(content, new JLabel(StringBank.HOST_NAME_1.getI18n()), hostField);
		JScrollPane scroller = new JScrollPane(servers);
		scroller.setPreferredSize(new java.awt.Dimension(300, 180));
		GridbagHelper.addLabelTextField(content, new JLabel(ClientgroupStringBank.ZooKeeper_Servers.getI18n()), scroller);
		getCenterPanel().add(content, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(getOwner());
	}

	@Override
	public boolean validateUserInput() {
		if (nameField.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, ClientgroupStringBank.Please_enter_the_cluster_name.getI18n());
			return false;
		}
		if (hostField.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, ClientgroupStringBank.Please_enter_the_host_name.getI18n());
			return false;
		}
		if (servers.getSelectedIndices().length == 0) {
			Utilities.showErrorMessage(this, ClientgroupStringBank.Please_select_at_least_one_ZooKeeper_server.getI18n());
			return false;
		}
		return true;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		if (!validateUserInput())
			return;
		// The edits are written into the passed-in info before sending, so after a failed save
		// that object already holds them.
		ClientEntity cluster = info.getClient().getClientEntity();
		cluster.setClientName(nameField.getText().trim());
		cluster.setHostName(hostField.getText().trim());
		ClusterClientProperties props = info.getClusterClientProperties();
		// The association is rebuilt from the current selection and sent with OVERWRITE, so the
		// server's member list becomes exactly this selection.
		props.getClusterGroupAssociation().clear();
		for (int index : servers.getSelectedIndices()) {
			IClient c = candidates.get(index);
			props.getClusterGroupAssociation().add(ClientsUtil.getClientEntity(c.getId(), c.getName(), c.getHostName()));
		}
		props.setClusterGroupAssociationOperationType(ListOperationType.OVERWRITE);

		boolean saved;
		if (operation == OperationType.ADD) {
			CreatePseudoClientRequest request = new CreatePseudoClientRequest();
			GenericEntity entity = new GenericEntity();
			entity.setClientName(cluster.getClientName());
			entity.setHostName(cluster.getHostName());
			entity.set_type_(EntityType.CLIENT_ENTITY);
			request.setEntity(entity);
			request.setClientInfo(info);
			saved = ClientsUtil.sendNewClientCreationRequest(request, getContext());
		} else {
			// With no node, the cluster's id is taken from its client entity; the cache is
			// refreshed only after a successful save.
			saved = ClientPropertyDialogXML.saveClientProperties(getContext(), node == null ? cluster.getClientId() : node.getId(), info);
			if (saved)
				DataService.getInstance(getContext()).getDataService().updateClientCache();
		}
		// A failed save skips the node refreshes and the inherited OK handling.
		if (!saved)
			return;
		ClientsNode.instance(getContext()).refresh(null);
		// Setting virgin to true is the reverse of loadFromServer, which sets isVirgin to false,
		// so the cluster list is treated as not yet loaded.
		ZooKeeperClustersNode.instance(getContext()).setVirgin(true);
		super.okButtonActionPerformed(e);
	}
}
