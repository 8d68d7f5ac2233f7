/*
 * Modal dialog that builds one name update request. The radio choice gives its name type, the two
 * text fields the old and new name, and the clients moved into the selected list the clients it
 * carries. The available list is filled with the client entities at construction, and the four
 * move buttons shift Client wrappers between the two list models. OK validates, sends the request
 * and closes only when the server accepts it.
 */
package telnerex.features.namechange;

import telnerex.bizdata.ClientsUtil;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.features.ServerRequest;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.UpdateNameReq;
import telnerex.msgs.CvEntities.ClientEntity;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Name management (control panel): changes the domain name, the CommServe host name, or the host
 * names of the clients picked, from the old name to the new one.
 */
public class NameManagementWizard extends PDialog {
	/** nameType of UpdateNameReq. */
	public static final int DOMAIN_NAME = 0, COMMSERVE_HOST_NAME = 1, CLIENT_HOST_NAME = 2;

	/**
	 * Domain name is selected at start, and the button group keeps one choice on.
	 */
	private final JRadioButton domain = new JRadioButton(NamechangeStringBank.Update_Domain_Name.getI18n(), true);
	private final JRadioButton commServe = new JRadioButton(NamechangeStringBank.Update_CommServe_Host_Name.getI18n());
	private final JRadioButton clientHost = new JRadioButton(NamechangeStringBank.Update_Client_Host_Names.getI18n());
	private final JTextField oldName = new JTextField(25);
	private final JTextField newName = new JTextField(25);
	/**
	 * The two models together hold each client wrapper once; moving takes a wrapper out of one
	 * model and puts it in the other.
	 */
	private final DefaultListModel available = new DefaultListModel();
	private final DefaultListModel selected = new DefaultListModel();
	private final JList availableList = new JList(available);
	private final JList selectedList = new JList(selected);

	public NameManagementWizard(IContext context) {
		super(context, BaseFrame.instance(), NamechangeStringBank.Name_Management.getI18n(), true);
		ButtonGroup group = new ButtonGroup();
		group.add(domain);
		group.add(commServe);
		group.add(clientHost);
		for (ClientEntity client : ClientsUtil.getInstance(context).getAllClientEntities(0))
			available.addElement(new Client(client));

		JPanel page = new JPanel(new GridBagLayout());
		page.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		LayoutUtils.addRow(page, domain);
		LayoutUtils.addRow(page, commServe);
		LayoutUtils.addRow(page, clientHost);
		LayoutUtils.addRow(page, new JLabel(NamechangeStringBank.Old_Name.getI18n()), oldName, true);
		LayoutUtils.addRow(page, new JLabel(NamechangeStringBank.New_Name.getI18n()), newName, true);
		JPanel mover = new JPanel(new BorderLayout(5, 5));
		mover.add(list(NamechangeStringBank.Available7.getI18n(), availableList), BorderLayout.WEST);
		JPanel buttons = new JPanel(new GridLayout(4, 1, 5, 5));
		buttons.add(move(NamechangeStringBank.Add_selected.getI18n(), availableList, available, selected, false));
		buttons.add(move(NamechangeStringBank.Add_all.getI18n(), availableList, available, selected, true));
		buttons.add(move(NamechangeStringBank.Remove_selected.getI18n(), selectedList, selected, available, false));
		buttons.add(move(NamechangeStringBank.Remove_all.getI18n(), selectedList, selected, available, true));
		JPanel center = new JPanel();
		center.add(buttons);
		mover.add(center, BorderLayout.CENTER);
		mover.add(list(NamechangeStringBank.Selected7.getI18n(), selectedList), BorderLayout.EAST);
		LayoutUtils.addRow(page, mover, true, true);
		tabbedPane.addTab(NamechangeStringBank.Name_Management.getI18n(), page);
		helpButton.setVisible(false);
		pack();
	}

	private static JComponent list(String title, JList list) {
		JScrollPane scroll = new JScrollPane(list);
		scroll.setPreferredSize(new Dimension(200, 160));
		scroll.setBorder(BorderFactory.createTitledBorder(title));
		return scroll;
	}

	/**
	 * Items are copied into an array first, because removing from the model while walking it or
	 * its live selection would shift positions and skip items. With all set, the whole source
	 * model moves, whatever is selected. Client keeps Object equality, so removeElement takes out
	 * that very wrapper.
	 */
	private JButton move(String text, final JList from, final DefaultListModel fromModel, final DefaultListModel toModel, final boolean all) {
		JButton button = new JButton(text);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Object[] items = all ? fromModel.toArray() : from.getSelectedValuesList().toArray();
				for (Object item : items) {
					fromModel.removeElement(item);
					toModel.addElement(item);
				}
			}
		});
		return button;
	}

	/**
	 * Maps the radio choice to the request codes; for example, CommServe host name chosen gives 1.
	 * With neither of the first two chosen, the result is client host names (2).
	 */
	private int nameType() {
		return domain.isSelected() ? DOMAIN_NAME : commServe.isSelected() ? COMMSERVE_HOST_NAME : CLIENT_HOST_NAME;
	}

	public boolean validateUserInput() {
		if (oldName.getText().trim().length() == 0 || newName.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, NamechangeStringBank.Enter_Old_And_New_Name.getI18n());
			return false;
		}
		// Clients are required only for client host names; the other two types pass with an empty
		// selected list.
		if (nameType() == CLIENT_HOST_NAME && selected.isEmpty()) {
			Utilities.showErrorMessage(this, NamechangeStringBank.Select_Clients.getI18n());
			return false;
		}
		return true;
	}

	public void okButtonActionPerformed(ActionEvent e) {
		if (!validateUserInput())
			return;
		UpdateNameReq req = new UpdateNameReq();
		req.setNameType(nameType());
		req.setOldName(oldName.getText().trim());
		req.setNewName(newName.getText().trim());
		// Every client in the selected list is sent whatever the name type, so clients left there
		// during a domain or CommServe change go with the request too.
		for (Object item : selected.toArray())
			req.getClients().add(((Client) item).entity);
		if (ServerRequest.succeeded(getContext(), req))
			super.okButtonActionPerformed(e);
	}

	/**
	 * List item wrapping a client entity, so the lists show its client name while the request
	 * still gets the whole entity.
	 */
	private static class Client {
		final ClientEntity entity;

		Client(ClientEntity entity) {
			this.entity = entity;
		}

		public String toString() {
			return entity.getClientName();
		}
	}
}
