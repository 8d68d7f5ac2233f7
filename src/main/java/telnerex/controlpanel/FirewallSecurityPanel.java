/*
 * Shows one zoning list of clients and client groups, an allow list when listType is 1 and a deny
 * list otherwise, and lets the user add and remove entries. The starting entities are wrapped as
 * ClientOrGroupItem. The add buttons load every client or group from the data service, sort them,
 * offer them in an AddEntityDialog and append the picks not yet listed; Remove drops the selected
 * entries. getSelectedEntities returns the current contents as GenericEntity objects.
 */
package telnerex.controlpanel;

import telnerex.bizdata.IClient;
import telnerex.bizdata.IClientGroup;
import telnerex.bizdata.impl.DataService;
import telnerex.components.StringBank;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.GenericEntity;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * One list of network zoning: the clients and client groups traffic is allowed from (list type 1)
 * or denied from (list type 0), which the user adds and removes.
 */
public class FirewallSecurityPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final IContext context;
	private final int listType;
	/**
	 * Holds only ClientOrGroupItem objects, which are equal when they have the same kind and id.
	 */
	private final DefaultListModel listModel = new DefaultListModel();
	private final JList list = new JList(listModel);

	public FirewallSecurityPanel(IContext context, int listType, List<GenericEntity> entities) {
		super(new GridBagLayout());
		this.context = context;
		this.listType = listType;
		// A null entity list starts the panel empty.
		for (GenericEntity entity : entities == null ? new ArrayList<GenericEntity>() : entities)
			listModel.addElement(new ClientOrGroupItem(entity));

		JButton addClient = new JButton(ControlpanelStringBank.addClient.getI18n());
		JButton addGroup = new JButton(ControlpanelStringBank.addClientGroup.getI18n());
		JButton remove = new JButton(StringBank.REMOVE.getI18n());
		addClient.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				List<ClientOrGroupItem> clients = new ArrayList<ClientOrGroupItem>();
				// The clients are fetched again on each click, so the chooser shows the data
				// service as it is at that moment.
				for (IClient client : DataService.getInstance(FirewallSecurityPanel.this.context).getDataService().getAllClients())
					clients.add(new ClientOrGroupItem(client));
				pick(clients, ControlpanelStringBank.addClient.getI18n());
			}
		});
		addGroup.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				List<ClientOrGroupItem> groups = new ArrayList<ClientOrGroupItem>();
				for (IClientGroup group : DataService.getInstance(FirewallSecurityPanel.this.context).getDataService().getAllGroups())
					groups.add(new ClientOrGroupItem(group));
				pick(groups, ControlpanelStringBank.addClientGroup.getI18n());
			}
		});
		remove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Items in the model are unique, so removing the first equal element removes
				// exactly the selected one.
				for (Object selected : list.getSelectedValuesList())
					listModel.removeElement(selected);
			}
		});

		JPanel buttons = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(buttons, addClient, true);
		LayoutUtils.addRow(buttons, addGroup, true);
		LayoutUtils.addRow(buttons, remove, true);
		LayoutUtils.fillRemaining(buttons);
		JPanel listPanel = new JPanel(new BorderLayout(5, 5));
		listPanel.add(new JScrollPane(list), BorderLayout.CENTER);
		listPanel.add(buttons, BorderLayout.EAST);
		// Only type 1 gets the allow label and title; any other value gets the deny ones.
		LayoutUtils.addRow(this, new JLabel(listType == 1 ? ControlpanelStringBank.WhiteListActionLabel.getI18n()
				: ControlpanelStringBank.blackListActionLabel.getI18n()), true, false);
		LayoutUtils.addRow(this, listPanel, true, true);
		setBorder(BorderFactory.createTitledBorder(listType == 1 ? ControlpanelStringBank.whitelistLabel.getI18n()
				: ControlpanelStringBank.blacklistLabel.getI18n()));
	}

	/** Lets the user pick among the candidates; the picks not listed yet are added. */
	private void pick(List<ClientOrGroupItem> candidates, String title) {
		// Sorts the caller's candidate list in place before it is shown.
		Collections.sort(candidates, VPNUtils.ClientOrGroupComparator);
		AddEntityDialog dialog = new AddEntityDialog(candidates, title, ControlpanelStringBank.clientOrGroupLabel1.getI18n());
		dialog.setVisible(true);
		// Cancelling or closing the chooser leaves the list unchanged.
		if (!dialog.isOkClicked())
			return;
		for (Object picked : dialog.getSelected()) {
			// contains uses ClientOrGroupItem.equals, so a client and a group that both have id 12
			// are both kept, while picking client 12 twice adds it once.
			if (!listModel.contains(picked))
				listModel.addElement(picked);
		}
	}

	/** 1 for the allow list, 0 for the deny list. */
	public int getListType() {
		return listType;
	}

	/** The clients and groups of the list. */
	public List<GenericEntity> getSelectedEntities() {
		List<GenericEntity> entities = new ArrayList<GenericEntity>();
		// Every item is a ClientOrGroupItem, so the cast holds; each call returns a new list in
		// display order, and changing it does not change the panel.
		for (Object item : Arrays.asList(listModel.toArray()))
			entities.add((GenericEntity) item);
		return entities;
	}
}
