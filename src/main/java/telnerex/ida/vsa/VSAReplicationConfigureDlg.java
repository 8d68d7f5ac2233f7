/*
 * Dialog asking for a destination host, a datastore and a replica-name suffix; it also holds a
 * browse dialog and a vendor given by the caller. init shows the browse dialog, if any, and then
 * this dialog. The getters return trimmed field text.
 */
package telnerex.ida.vsa;

import telnerex.cte.component.dock.IContext;
import telnerex.databrowse.BrowseOptionDialogBeta;
import telnerex.dialog.PDialog;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.msgs.Common.VSVendor;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Configures the replication of virtual machines: the VMs are picked in the browse dialog given, then the destination of their replicas.
 */
public class VSAReplicationConfigureDlg extends PDialog {

	private final BrowseOptionDialogBeta browseDialog;
	private final VSVendor vendor;
	private final JTextField destinationHostTf = new JTextField(25);
	private final JTextField destinationDatastoreTf = new JTextField(25);
	/**
	 * Starts with the suffix _Replica, which the user may change or clear.
	 */
	private final JTextField suffixTf = new JTextField("_Replica", 15);

	public VSAReplicationConfigureDlg(IContext context, BrowseOptionDialogBeta browseDialog, VSVendor vendor) {
		super(context);
		this.browseDialog = browseDialog;
		this.vendor = vendor;
		setTitle(CommonStringBank.Configure_Replication.getI18n());
		JPanel p = new JPanel();
		Utils.addRow(p, new JLabel(CommonStringBank.Destination_host.getI18n()), destinationHostTf);
		Utils.addRow(p, new JLabel(CommonStringBank.Destination_datastore.getI18n()), destinationDatastoreTf);
		Utils.addRow(p, new JLabel(CommonStringBank.Replica_name_suffix.getI18n()), suffixTf);
		Utils.fillRemaining(p);
		add(p);
		pack();
		// Centres on the owner, or on the screen when there is no owner.
		setLocationRelativeTo(getOwner());
	}

	/** Shows the browse (the VMs to replicate are picked there), then the destination. */
	public void init() {
		if (browseDialog != null) {
			// If browseDialog is modal, this returns only after it closes, so the dialogs appear
			// one after the other. If it is not modal, both show together.
			browseDialog.setVisible(true);
		}
		setVisible(true);
	}

	public VSVendor getVendor() {
		return vendor;
	}

	public String getDestinationHost() {
		// Leading and trailing spaces are dropped, so a blank field gives an empty string.
		return destinationHostTf.getText().trim();
	}

	public String getDestinationDatastore() {
		return destinationDatastoreTf.getText().trim();
	}

	public String getReplicaSuffix() {
		return suffixTf.getText().trim();
	}
}
