/*
 * Asks for a VM policy and a mounted VM name, then sends a liveMountVM request for the client. The
 * constructor fills in a default VM name and makes the dialog visible at its end. On OK both
 * fields must be non-blank; otherwise an error is shown and the dialog stays open.
 */
package telnerex.ida.onetouch.config;

import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.client.ClientNode;
import telnerex.components.Utilities;
import telnerex.dialog.PDialog;
import telnerex.ida.common.AgentRequest;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.net.IdNameItem;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Mounts a backed up virtual machine of a client (live mount): the VM policy and the name of the mounted VM; shown when made.
 */
public class LiveMountWizard extends PDialog {

	private final ClientNode client;
	private final JTextField vmNameTf = new JTextField(25);
	private final JTextField policyTf = new JTextField(25);

	public LiveMountWizard(Frame owner, ClientNode client) {
		super(client.getContext(), owner, CommonStringBank.Live_Mount.getI18n(), true);
		this.client = client;
		// The default name is the client's display text plus _LM; for example, client web01 gives
		// web01_LM.
		vmNameTf.setText(client.toString() + "_LM");
		JPanel p = new JPanel();
		Utils.addRow(p, new JLabel(CommonStringBank.Virtual_machine_policy.getI18n()), policyTf);
		Utils.addRow(p, new JLabel(CommonStringBank.Mounted_VM_name.getI18n()), vmNameTf);
		Utils.fillRemaining(p);
		add(p);
		pack();
		setLocationRelativeTo(owner);
		setVisible(true);
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		if (policyTf.getText().trim().isEmpty() || vmNameTf.getText().trim().isEmpty()) {
			Utilities.showErrorMessage(this, CommonStringBank.Please_enter_the_policy_and_the_VM_name.getI18n());
			return;
		}
		IdNameItem reply = new IdNameItem();
		ResponseItemObserver observer = new ResponseItemObserver(getContext(), reply);
		// Trimmed values are sent, and the dialog closes through super only after waitFor returns.
		AgentRequest.send(getContext(), "liveMountVM", observer, client.getId(), policyTf.getText().trim(), vmNameTf.getText().trim());
		Utils.waitFor(observer);
		super.okButtonActionPerformed(e);
	}
}
