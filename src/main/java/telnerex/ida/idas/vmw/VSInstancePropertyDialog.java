/*
 * Shows the name and vendor of a virtualization instance and, for a new one, creates it on the
 * server when OK is pressed. The constructor picks the mode: an instance with id 0 opened with
 * editable set is new and its fields can be filled in. Any other instance shows its name and the
 * vendor read from the server, with both fields locked. On OK a new instance is sent as a
 * CreateInstanceRequest and the parent node is refreshed.
 */
package telnerex.ida.idas.vmw;

import telnerex.ida.idas.IdasStringBank;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.util.EnumUtil;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.ida.common.Utils;
import telnerex.msgs.App.CreateInstanceRequest;
import telnerex.msgs.App.InstanceInformation;
import telnerex.msgs.Common.VSVendor;
import telnerex.msgs.CvEntities.InstanceEntity;
import telnerex.net.XMLServerObject;
import telnerex.treenode.VSInstanceNode;

import java.awt.event.ActionEvent;
import java.rmi.RemoteException;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Properties of a virtualization instance: its name and hypervisor vendor. A new instance is
 * created on OK.
 */
public class VSInstancePropertyDialog extends PDialog {

	private final VSInstanceNode instance;
	private final boolean isNew;
	private final JTextField nameTf = new JTextField(25);
	private final JComboBox vendorCombo = new JComboBox(VSVendor.values());

	/**
	 * @param editable Whether the caller holds the instance's lock (a new instance, id 0, is
	 *            created on OK).
	 * @throws RemoteException When the properties of an existing instance cannot be read.
	 */
	public VSInstancePropertyDialog(VSInstanceNode instance, boolean editable) throws RemoteException {
		super(instance.getContext());
		this.instance = instance;
		// An existing instance opened as editable is not new: its fields stay locked while OK is
		// enabled, and OK then only runs the base handling.
		this.isNew = editable && instance.getId() == 0;
		setTitle(IdasStringBank.Instance_Properties.getI18n());
		JPanel p = new JPanel();
		nameTf.setText(isNew ? "" : instance.toString());
		nameTf.setEditable(isNew);
		vendorCombo.setEnabled(isNew);
		okButton.setEnabled(editable);
		// The vendor is read from the server only for an instance with an id, and this call can
		// throw RemoteException out of the constructor. For a new instance the combo keeps its
		// first vendor.
		if (instance.getId() != 0) {
			vendorCombo.setSelectedItem(VMWIDAContext.getInstanceProperty(instance.getEntity()).getVendor());
		}
		Utils.addRow(p, new JLabel(StringBank.NAME.getI18n()), nameTf);
		Utils.addRow(p, new JLabel(IdasStringBank.Vendor.getI18n()), vendorCombo);
		Utils.fillRemaining(p);
		add(p);
		pack();
		setLocationRelativeTo(getOwner());
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		if (isNew) {
			if (nameTf.getText().trim().length() == 0) {
				Utilities.showErrorMessage(this, IdasStringBank.Please_enter_the_instance_name.getI18n());
				return;
			}
			InstanceInformation info = new InstanceInformation();
			InstanceEntity entity = VMWIDAContext.createInstanceEntity(instance.getEntity());
			// createInstanceEntity copies the instance id of the given entity, so it is reset to 0
			// here to ask for a new instance.
			entity.setInstanceId(0);
			entity.setInstanceName(nameTf.getText().trim());
			info.setInstance(entity);
			info.getVirtualServerInfo(true).setVendor((VSVendor) vendorCombo.getSelectedItem());
			CreateInstanceRequest req = new CreateInstanceRequest();
			req.setInstanceProperties(info);
			try {
				XMLServerObject.getInstance(getContext()).requestServer(req);
			} catch (Exception ex) {
				Logger.instance().println(new Object[] { "VSInstancePropertyDialog: ", ex });
				Utilities.showErrorMessage(this, ex.getMessage());
				return;
			}
			// With no parent node the refresh is skipped.
			if (instance.getParentNode() != null) {
				instance.getParentNode().gumRefresh();
			}
		}
		super.okButtonActionPerformed(e);
	}
}
