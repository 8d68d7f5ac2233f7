/*
 * Edits a media movement policy held in a MediaMovementPolicyData object. The constructor copies
 * the policy's name, description, destination and enabled flag into the fields. OK copies the
 * edited values back into that same object and hands it to the GUI server together with the
 * caller's observer. Because the object is changed in place, the caller's reference sees the edits
 * whatever the server answers. A blank name stops the save before anything is written.
 */
package telnerex.dialog;

import telnerex.components.MediaMovementPolicyData;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The properties of a media movement (VaultTracker) policy: name, description, whether it is
 * enabled, and its destination. OK saves the policy; the reply goes to the given observer (the
 * policy's node, which refreshes).
 */
public class MediaMovementPolicyDetailDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final MediaMovementPolicyData data;
	/**
	 * Passed unchanged to setMediaMovementPolicy; this dialog never reads the server's reply
	 * itself.
	 */
	private final Observer listener;
	private final JTextField nameField = new JTextField(30);
	private final JTextField descriptionField = new JTextField(30);
	private final JCheckBox enabledBox = new JCheckBox(DialogStringBank.Enable_policy.getI18n());

	public MediaMovementPolicyDetailDialog(IContext context, MediaMovementPolicyData data, Observer listener) {
		super(context, Utilities.getActiveWindow(), DialogStringBank.Media_Movement_Policy_Properties.getI18n(), true);
		this.data = data;
		this.listener = listener;
		removeHelpButton();
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Name.getI18n()), nameField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Description.getI18n()), descriptionField);
		// Local, read-only field that OK never reads back, so the destination is shown but cannot
		// be changed here.
		JTextField destination = new JTextField(30);
		destination.setEditable(false);
		destination.setText(data.getDestination() == null ? "" : data.getDestination().toString());
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Destination.getI18n()), destination);
		GridbagHelper.addCheckBox(panel, enabledBox);
		getCenterPanel().add(panel, BorderLayout.CENTER);
		// A null policy id leaves the name blank; otherwise the id's name fills the field.
		nameField.setText(data.getPolicyId() == null ? "" : data.getPolicyId().getName());
		descriptionField.setText(data.getDescription() == null ? "" : data.getDescription());
		enabledBox.setSelected(data.getEnabled());
		pack();
		setLocationRelativeTo(getOwner());
	}

	@Override
	public boolean validateUserInput() {
		if (nameField.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.Please_enter_a_name.getI18n());
			return false;
		}
		return true;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		if (!validateUserInput()) {
			return;
		}
		// Keeps the existing id with the new trimmed name, or sends -1 as the id when the policy
		// has none yet; e.g. a policy with no id named " Weekly " goes out as (-1, "Weekly").
		data.setPolicyId(new IdNameItem(data.getPolicyId() == null ? -1 : data.getPolicyId().getId(),
				nameField.getText().trim()));
		data.setDescription(descriptionField.getText().trim());
		data.setEnabled(enabledBox.isSelected());
		// The listener receives the server's reply; no result is checked here before the base OK
		// handling runs.
		CommCellRuntimeContext.instance(getContext()).getGUIServer().setMediaMovementPolicy(data, listener);
		super.okButtonActionPerformed(e);
	}
}
