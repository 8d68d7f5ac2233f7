/*
 * Dialog that collects a client name and an availability group name, prefilled when an existing
 * instance is given. On OK it sends a create-instance request to the server with the SQL
 * application id. Validation, the request and error handling all happen in
 * okButtonActionPerformed. The dialog closes through the superclass only after the request goes
 * through without an exception.
 */
package telnerex.ida.sql;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.ida.common.Utils;
import telnerex.msgs.App.CreateInstanceRequest;
import telnerex.msgs.App.InstanceInformation;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.InstanceEntity;
import telnerex.net.XMLServerObject;

import java.awt.event.ActionEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Creates the pseudo client of a SQL Server Always On availability group, with the group as its
 * SQL instance; the agent finds the replicas.
 */
public class SqlAlwaysOnClientCreationDialog extends PDialog {

	private static final int SQL_APP = 81;

	private final InstanceEntity instance;
	private final boolean create;
	private final JTextField clientNameTf = new JTextField(25);
	private final JTextField groupNameTf = new JTextField(25);

	public SqlAlwaysOnClientCreationDialog(IContext context, InstanceEntity instance, boolean create) {
		super(context);
		this.instance = instance;
		this.create = create;
		JPanel p = new JPanel();
		Utils.addRow(p, new JLabel(StringBank.CLIENT_NAME.getI18n()), clientNameTf);
		Utils.addRow(p, new JLabel(SqlStringBank.Availability_Group.getI18n()), groupNameTf);
		Utils.fillRemaining(p);
		// With an existing instance the client name is fixed and only the group name can be
		// edited. That instance's client id is reused when OK is pressed.
		if (instance != null) {
			clientNameTf.setText(instance.getClientName());
			groupNameTf.setText(instance.getInstanceName());
			clientNameTf.setEditable(false);
		}
		add(p);
		pack();
		setLocationRelativeTo(getOwner());
	}

	public boolean isCreate() {
		return create;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// Both fields must be non-blank after trimming. Otherwise an error is shown and the dialog
		// stays open.
		if (clientNameTf.getText().trim().length() == 0 || groupNameTf.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, SqlStringBank.Please_enter_the_client_and_the_availability_group.getI18n());
			return;
		}
		InstanceInformation info = new InstanceInformation();
		InstanceEntity entity = info.getInstance(true);
		entity.set_type_(EntityType.INSTANCE_ENTITY);
		entity.setApplicationId(SQL_APP);
		entity.setClientName(clientNameTf.getText().trim());
		entity.setInstanceName(groupNameTf.getText().trim());
		// Only an existing instance supplies a client id. Without one, the entity is sent with the
		// client and group names alone.
		if (instance != null) {
			entity.setClientId(instance.getClientId());
		}
		CreateInstanceRequest req = new CreateInstanceRequest();
		req.setInstanceProperties(info);
		try {
			XMLServerObject.getInstance(getContext()).requestServer(req);
		} catch (Exception ex) {
			Logger.instance().println(new Object[] { "SqlAlwaysOnClientCreationDialog: ", ex });
			Utilities.showErrorMessage(this, ex.getMessage());
			return;
		}
		super.okButtonActionPerformed(e);
	}
}
