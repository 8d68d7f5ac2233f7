/*
 * Collects a RAC instance's name, the client it belongs to (the node given, or a typed client
 * name) and a table of database instances, then sends them as one create request when OK is
 * pressed. The table model is the shared state: the add and remove buttons edit it,
 * isUserInputValid requires at least one row, and buildInstance turns each row into a database
 * instance entry. Subclasses can override buildInstance to change what is sent.
 */
package telnerex.ida.oraclerac;

import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.DataService;
import telnerex.client.ClientNode;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.ida.common.Utils;
import telnerex.ida.oracle.OracleStringBank;
import telnerex.msgs.App.CreateInstanceRequest;
import telnerex.msgs.App.InstanceInformation;
import telnerex.msgs.App.OracleRACInstance;
import telnerex.msgs.App.RACDBInstance;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.InstanceEntity;
import telnerex.net.IdNameItem;
import telnerex.net.XMLServerObject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Creates an Oracle RAC instance (and, from the client list, its RAC pseudo client): its name and
 * the database instances it is made of, each a client with its instance name.
 */
public class RACInstancePropertyXMLDialog extends PDialog {

	/**
	 * Application id written into every instance this dialog creates.
	 */
	protected static final int ORACLE_RAC_APP = 80;

	protected final ClientNode clientNode;
	protected final JTextField clientNameTf = new JTextField(25);
	protected final JTextField instanceNameTf = new JTextField(25);
	protected final JComboBox clientCombo = new JComboBox();
	protected final JTextField dbInstanceTf = new JTextField(15);
	/**
	 * Cells cannot be edited in place; rows change only through the add and remove buttons. Column
	 * 0 holds an IdNameItem and column 1 a trimmed String, and buildInstance casts them back to
	 * these types.
	 */
	protected final DefaultTableModel model = new DefaultTableModel(new Object[] { StringBank.CLIENT_COMPUTER.getI18n(),
			OracleStringBank.Instance_Name.getI18n() }, 0) {
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};

	/** Creation of a RAC pseudo client with its first instance. */
	public RACInstancePropertyXMLDialog(IContext context) {
		this(context, null, null, true);
	}

	/** A new instance of the RAC client given. */
	public RACInstancePropertyXMLDialog(IContext context, InstanceEntity entity, ClientNode clientNode, boolean isNew) {
		super(context);
		this.clientNode = clientNode;
		setTitle(OracleStringBank.Oracle_RAC_Instance.getI18n());
		JPanel p = new JPanel();
		// Without a client node the RAC client does not exist yet, so its name is typed in.
		if (clientNode == null) {
			Utils.addRow(p, new JLabel(StringBank.CLIENT_NAME.getI18n()), clientNameTf);
		}
		Utils.addRow(p, new JLabel(OracleStringBank.Instance_Name.getI18n()), instanceNameTf);
		// An entity only prefills the instance name.
		if (entity != null && entity.getInstanceName() != null) {
			instanceNameTf.setText(entity.getInstanceName());
		}
		// Every client of the data service is offered as a host of a database instance.
		for (IClient c : DataService.getInstance(context).getDataService().getAllClients()) {
			clientCombo.addItem(new IdNameItem(c.getId(), c.getName()));
		}
		JButton add = new JButton(StringBank.ADD.getI18n());
		JButton remove = new JButton(StringBank.DELETE.getI18n());
		final JTable table = new JTable(model);
		add.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A row needs a chosen client and a non-blank instance name. The field is cleared
				// after adding so the next instance can be typed.
				if (clientCombo.getSelectedItem() != null && dbInstanceTf.getText().trim().length() > 0) {
					model.addRow(new Object[] { clientCombo.getSelectedItem(), dbInstanceTf.getText().trim() });
					dbInstanceTf.setText("");
				}
			}
		});
		remove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int row = table.getSelectedRow();
				// With no row selected the row index is -1, so the button does nothing.
				if (row >= 0) {
					model.removeRow(row);
				}
			}
		});
		Utils.addRow(p, new JComponent[] { clientCombo, dbInstanceTf }, false);
		Utils.addRow(p, new JScrollPane(table), new JComponent[] { add, remove });
		add(p);
		pack();
		setLocationRelativeTo(getOwner());
	}

	/** The instance and its database instances as the create request carries them. */
	protected InstanceInformation buildInstance() {
		InstanceInformation info = new InstanceInformation();
		InstanceEntity instance = info.getInstance(true);
		instance.set_type_(EntityType.INSTANCE_ENTITY);
		instance.setApplicationId(ORACLE_RAC_APP);
		instance.setInstanceName(instanceNameTf.getText().trim());
		// The client id is set only for an existing client node; a new RAC client goes by name
		// alone.
		if (clientNode != null) {
			instance.setClientId(clientNode.getId());
			instance.setClientName(clientNode.toString());
		} else {
			instance.setClientName(clientNameTf.getText().trim());
		}
		OracleRACInstance rac = info.getOracleRACInstance(true);
		// Rows are sent in table order.
		for (int i = 0; i < model.getRowCount(); i++) {
			IdNameItem client = (IdNameItem) model.getValueAt(i, 0);
			RACDBInstance db = new RACDBInstance();
			ClientEntity ce = new ClientEntity();
			ce.setClientId(client.getId());
			ce.setClientName(client.getName());
			db.setInstanceClient(ce);
			db.setInstanceName((String) model.getValueAt(i, 1));
			rac.getRacDBInstance().add(db);
		}
		return info;
	}

	public boolean isUserInputValid() {
		// && binds tighter than ||, so the typed client name counts only when there is no client
		// node. For example, with a client node, instance name rac1 and one row, the check passes
		// even though the client name field is blank.
		if (clientNode == null && clientNameTf.getText().trim().length() == 0 || instanceNameTf.getText().trim().length() == 0
				|| model.getRowCount() == 0) {
			Utilities.showErrorMessage(this, OracleStringBank.Please_enter_the_name_and_at_least_one_database_instance.getI18n());
			return false;
		}
		return true;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		if (!isUserInputValid()) {
			return;
		}
		CreateInstanceRequest req = new CreateInstanceRequest();
		req.setInstanceProperties(buildInstance());
		// A failed request is logged and shown, and the method returns without calling the base OK
		// handling.
		try {
			XMLServerObject.getInstance(getContext()).requestServer(req);
		} catch (Exception ex) {
			Logger.instance().println(new Object[] { getClass().getName(), ": ", ex });
			Utilities.showErrorMessage(this, ex.getMessage());
			return;
		}
		// Only an existing client node is refreshed, and this happens before the base OK handling
		// runs.
		if (clientNode != null) {
			clientNode.gumRefresh();
		}
		super.okButtonActionPerformed(e);
	}
}
