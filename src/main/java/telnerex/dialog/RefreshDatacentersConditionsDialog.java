/*
 * Offers the choices for a datacenter refresh as checkboxes preset from a discovery flag bitmask.
 * For the AMAZON vendor it adds an AMI checkbox and a text area of ids. The answer goes to the
 * callback once, guarded by the answered flag: this dialog on OK, or null on Cancel or window
 * close. The caller then reads the public fields. The constructor packs the dialog but does not
 * show it.
 */
package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.Common.VSVendor;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * What a datacenter refresh does: refresh the VMs, create clients for all VMs and, for Amazon,
 * discover the listed AMIs. OK hands this dialog to the observer (the caller reads the fields),
 * Cancel hands it null. The flags given are the stored discovery flags: 2 or 16 create clients,
 * 32 the AMIs, 64 the VMs.
 */
public class RefreshDatacentersConditionsDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	public final JCheckBox refreshVms = new JCheckBox(DialogStringBank.Refresh_virtual_machines.getI18n());
	public final JCheckBox createClientsForAllVms = new JCheckBox(DialogStringBank.Create_clients_for_all_VMs.getI18n());
	public final JCheckBox amazonAmiCheckBox = new JCheckBox(DialogStringBank.Discover_these_AMIs.getI18n());
	/** The AMI ids, one a line. */
	public final JTextArea userSpecifiedAMIsTA = new JTextArea(5, 30);

	private final Observer callback;
	/**
	 * This flag keeps the callback to one call, so for example a second OK, or a close after
	 * Cancel, notifies nothing more.
	 */
	private boolean answered;

	public RefreshDatacentersConditionsDialog(IContext context, JDialog owner, VSVendor vendor, int flags, String amiList,
			Observer callback) {
		super(context, owner, DialogStringBank.RefreshDatacenters.getI18n(), true);
		this.callback = callback;
		removeHelpButton();
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addCheckBox(panel, refreshVms);
		GridbagHelper.addCheckBox(panel, createClientsForAllVms);
		// Bit 6 is 64. Flags of 0 preselect both boxes as a default. For flags 18 (2|16), 18 & 64
		// is 0, so this box starts unchecked while the next one starts checked.
		refreshVms.setSelected((flags & (1 << 6)) != 0 || flags == 0);
		// The mask (1<<1)|(1<<4) is 2|16, so either of the two bits sets the box.
		createClientsForAllVms.setSelected((flags & ((1 << 1) | (1 << 4))) != 0 || flags == 0);
		if (vendor == VSVendor.AMAZON) {
			GridbagHelper.addCheckBox(panel, amazonAmiCheckBox);
			GridbagHelper.addPanel(panel, new JLabel(DialogStringBank.AMI_ids_one_a_line.getI18n()));
			GridbagHelper.addPanelStretched(panel, new JScrollPane(userSpecifiedAMIsTA));
			// Bit 5 is 32, and unlike the two boxes above it is not preselected when flags is 0.
			amazonAmiCheckBox.setSelected((flags & (1 << 5)) != 0);
			// The stored list is comma separated and the area wants one id a line, so "x,y"
			// becomes two lines.
			userSpecifiedAMIsTA.setText(amiList == null ? "" : amiList.replace(',', '\n'));
		}
		getCenterPanel().add(panel, BorderLayout.CENTER);
		pack();
	}

	@Override
	public boolean validateUserInput() {
		// The box is only added for the AMAZON vendor, so for other vendors it stays unselected
		// and this check never fails.
		if (amazonAmiCheckBox.isSelected() && userSpecifiedAMIsTA.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.AMI_ids_one_a_line.getI18n());
			return false;
		}
		return true;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// The superclass handles the click first. The callback gets this dialog only if
		// isOkButtonClicked then reports true.
		super.okButtonActionPerformed(e);
		if (isOkButtonClicked() && !answered) {
			answered = true;
			callback.update(null, this);
		}
	}

	@Override
	public void cancelButtonActionPerformed(ActionEvent e) {
		super.cancelButtonActionPerformed(e);
		cancelled();
	}

	@Override
	public void windowClosing(java.awt.event.WindowEvent e) {
		super.windowClosing(e);
		// Closing the window is reported to the callback the same way as Cancel.
		cancelled();
	}

	private void cancelled() {
		if (!answered) {
			answered = true;
			callback.update(null, null);
		}
	}
}
