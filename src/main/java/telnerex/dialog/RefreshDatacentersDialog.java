/*
 * Shows a modal dialog with the given message, an indeterminate progress bar and a Cancel button,
 * titled according to the vendor. The dialog never hides itself: the caller must hide it when the
 * work ends. Cancel sends a cancel request for the requests of the given SequenceIdManager and
 * then hides the dialog.
 */
package telnerex.dialog;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.Common.VSVendor;
import telnerex.net.CancelRequest;
import telnerex.net.SequenceIdManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Shown while the datacenters (regions, hosts) of a cloud or virtualization vendor are
 * refreshed; Cancel cancels the requests of the sequence id manager and closes it.
 */
public class RefreshDatacentersDialog extends JDialog {
	private static final long serialVersionUID = 1L;

	public RefreshDatacentersDialog(final IContext context, String message, final SequenceIdManager requests, JDialog owner,
			VSVendor vendor) {
		// The title comes from a static helper because the superclass call must be the
		// constructor's first statement.
		super(owner, title(vendor), true);
		JProgressBar bar = new JProgressBar();
		bar.setIndeterminate(true);
		JLabel label = new JLabel(message);
		JButton cancel = new JButton(DialogStringBank.Cancel.getI18n());
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The cancel request is sent before hiding, so control returns to whoever showed
				// the modal dialog only after the cancel request is sent.
				new CancelRequest(context, requests).sendCancelRequest();
				setVisible(false);
			}
		});
		JPanel content = new JPanel(new BorderLayout(0, 10));
		content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		content.add(label, BorderLayout.NORTH);
		content.add(bar, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(cancel);
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);
		// The close box is ignored, so Cancel, which also sends the cancel request, is the only
		// way for the user to leave.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		pack();
		setLocationRelativeTo(owner);
	}

	/**
	 * Any vendor not listed here, null included, falls through to the generic datacenter title.
	 */
	private static String title(VSVendor vendor) {
		if (vendor == VSVendor.AMAZON) {
			return DialogStringBank.RefreshAmazonRegions.getI18n();
		} else if (vendor == VSVendor.ORACLE_CLOUD) {
			return DialogStringBank.Refresh_Oracle_Cloud.getI18n();
		} else if (vendor == VSVendor.DOCKER) {
			return DialogStringBank.Refresh_Docker.getI18n();
		} else if (vendor == VSVendor.MICROSOFT) {
			return DialogStringBank.RefreshHyperVHosts.getI18n();
		} else if (vendor == VSVendor.AZURE) {
			return DialogStringBank.RefreshAzureDatacenters.getI18n();
		}
		return DialogStringBank.RefreshDatacenters.getI18n();
	}
}
