/*
 * Edits the list of R servers of the CommCell. The constructor loads the current servers with
 * GetRServersReq into a list model of ClientOrGroupItem entries, and the add and remove buttons
 * change only that model. saveChanges turns every model entry back into a ClientEntity and sends
 * them all in one SetRServersReq, which replaces the stored list. OK closes the dialog only when
 * this succeeds.
 */
package telnerex.controlpanel;

import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.DataService;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.net.XMLServerObject;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The R entry of the Control Panel: the clients the CommServe runs its R (statistics) scripts on,
 * which the user adds and removes; OK saves the list.
 */
public class RServersDialog extends PDialog {
	private static final long serialVersionUID = 1L;

	/** Lists the R servers of the CommCell. */
	@Id(214)
	@TagId(1)
	public static class GetRServersReq {
	}

	public static class GetRServersResp {
		private List<ClientEntity> servers = new ArrayList<ClientEntity>();
		public List<ClientEntity> getServers() { return servers; }
	}

	/** Replaces the R servers of the CommCell. */
	@Id(214)
	@TagId(2)
	public static class SetRServersReq {
		private List<ClientEntity> servers = new ArrayList<ClientEntity>();
		public List<ClientEntity> getServers() { return servers; }
	}

	public static class SetRServersResp {
		private int errorCode;
		private String errorMessage;
		public int getErrorCode() { return errorCode; }
		public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
		public String getErrorMessage() { return errorMessage; }
		public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
	}

	/**
	 * saveChanges casts each entry to ClientOrGroupItem, so nothing else may be added to this
	 * model.
	 */
	private final DefaultListModel serverModel = new DefaultListModel();
	private final JList serverList = new JList(serverModel);

	public RServersDialog(IContext context) {
		super(context, BaseFrame.instance(), ControlpanelStringBank.RServer.getI18n(), true);
		// A failed load is logged and shown, and the dialog still opens with whatever entries were
		// added before the failure.
		try {
			Object o = XMLServerObject.getInstance(context).requestServer(new GetRServersReq());
			if (o instanceof GetRServersResp) {
				for (ClientEntity server : ((GetRServersResp) o).getServers())
					serverModel.addElement(new ClientOrGroupItem(server));
			}
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "RServersDialog: ", e });
			Utilities.showErrorMessage(e.getMessage());
		}
		JButton add = new JButton(ControlpanelStringBank.addClient.getI18n());
		JButton remove = new JButton(StringBank.REMOVE.getI18n());
		add.addActionListener((ActionEvent e) -> addServers());
		remove.addActionListener((ActionEvent e) -> {
			// removeElement drops the first entry equal to each selected value.
			for (Object selected : serverList.getSelectedValuesList())
				serverModel.removeElement(selected);
		});
		JPanel page = new JPanel(new BorderLayout(5, 5));
		page.add(new JScrollPane(serverList), BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(add);
		buttons.add(remove);
		page.add(buttons, BorderLayout.SOUTH);
		tabbedPane.addTab(ControlpanelStringBank.RServer.getI18n(), page);
		setSize(420, 360);
	}

	private void addServers() {
		List<ClientOrGroupItem> clients = new ArrayList<ClientOrGroupItem>();
		// Offers every client of the CommCell, sorted with VPNUtils.ClientOrGroupComparator,
		// including those already in the list.
		for (IClient client : DataService.getInstance(getContext()).getDataService().getAllClients())
			clients.add(new ClientOrGroupItem(client));
		Collections.sort(clients, VPNUtils.ClientOrGroupComparator);
		AddEntityDialog dialog = new AddEntityDialog(clients, ControlpanelStringBank.addClient.getI18n(), ControlpanelStringBank.clientOrGroupLabel1.getI18n());
		dialog.setVisible(true);
		// The choice is read right after setVisible returns, so the picker must block until it is
		// closed; when OK was not pressed nothing changes.
		if (!dialog.isOkClicked())
			return;
		for (Object picked : dialog.getSelected()) {
			// contains compares with equals, so a pick already in the list is not added a second
			// time.
			if (!serverModel.contains(picked))
				serverModel.addElement(picked);
		}
	}

	@Override
	public boolean saveChanges() {
		SetRServersReq req = new SetRServersReq();
		// An empty model sends an empty servers list, which replaces the stored R servers with
		// none.
		for (Object item : serverModel.toArray()) {
			ClientOrGroupItem client = (ClientOrGroupItem) item;
			ClientEntity entity = new ClientEntity();
			entity.setClientId(client.getClientId());
			entity.setClientName(client.getClientName());
			// Each entry goes out as a client entity carrying only its id and name.
			entity.set_type_(EntityType.CLIENT_ENTITY);
			req.getServers().add(entity);
		}
		try {
			Object o = XMLServerObject.getInstance(getContext()).requestServer(req);
			// Only a SetRServersResp with a non-zero code is a failure; any other reply counts as
			// saved.
			if (o instanceof SetRServersResp && ((SetRServersResp) o).getErrorCode() != 0) {
				Utilities.showErrorMessage(this, ((SetRServersResp) o).getErrorMessage());
				return false;
			}
			return true;
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "RServersDialog: ", e });
			Utilities.showErrorMessage(this, e.getMessage());
			return false;
		}
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		if (saveChanges())
			super.okButtonActionPerformed(e);
	}
}
