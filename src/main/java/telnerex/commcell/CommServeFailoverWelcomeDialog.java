/*
 * Asks the server for the CommServe failover state when constructed and decides whether this
 * dialog is needed. When the failover package is configured and neither the active nor the DR
 * instance configuration is pending, it cancels itself and opens the node selection dialog
 * instead; otherwise init fills a message panel. isDisplayable records the outcome for the caller,
 * since init builds and packs the dialog but does not show it. Server errors, a null reply and
 * exceptions all end with isDisplayable false and a message box.
 */
package telnerex.commcell;

import telnerex.components.LinkPanel;
import telnerex.components.StringBank;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.PropertyDialog;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.GetMonitoredNodesFailoverReq;
import telnerex.msgs.App.GetMonitoredNodesFailoverResp;
import telnerex.net.XMLServerObject;
import telnerex.sys.RuntimeContext;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class CommServeFailoverWelcomeDialog extends PropertyDialog {

	private IContext context;
	public boolean isOk = false;
	public boolean isDisplayable = false;
	private LinkPanel linkPanel;

	public CommServeFailoverWelcomeDialog(IContext context) {
		super(BaseFrame.instance(), ControlpanelStringBank.CommserveFailover, true);
		this.context = context;
		populateData();
	}

	protected void init(GetMonitoredNodesFailoverResp monitoredNodesResp) {
		okButton.setActionCommand("");
		JButton localOkButton = new JButton(StringBank.OK.getI18n());
		JComponent buttonPanel = (JComponent) helpButton.getParent();
		buttonPanel.setLayout(new FlowLayout());
		// All three standard buttons come off their shared parent and only cancel is put back; the
		// link's Notifier is what reaches okButtonActionPerformed.
		buttonPanel.remove(helpButton);
		buttonPanel.remove(okButton);
		buttonPanel.remove(cancelButton);
		buttonPanel.add(cancelButton);
		localOkButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okButtonActionPerformed(e);
			}
		});
		JPanel messagePanel = new JPanel(new GridBagLayout());
		String failoverPackageUrl = monitoredNodesResp.getCsFailoverConfigInfo().getCsLiveSyncPackageUrl();
		// Messages are chosen in this order: pending active instance setup, pending DR instance
		// setup, a nonblank package URL shown as a link, and otherwise the package message.
		if (monitoredNodesResp.getCsFailoverConfigInfo().getIsActiveInstanceConfigurationPending() == true) {
			LayoutUtils.addRow(messagePanel, new JLabel("         "), new JLabel(
					CommcellStringBank.CommServeFailoverActiveInstanceConfigPendingMessage.getI18n()));
			LayoutUtils.addRow(messagePanel, new JLabel("         "));
		} else if (monitoredNodesResp.getCsFailoverConfigInfo().getIsDRInstanceConfigurationPending() == true) {
			LayoutUtils.addRow(messagePanel, new JLabel("         "), new JLabel(
					CommcellStringBank.CommServeFailoverDRInstanceConfigPendingMessage.getI18n()));
			LayoutUtils.addRow(messagePanel, new JLabel("         "));
		} else if (failoverPackageUrl != null && failoverPackageUrl.trim().length() != 0) {
			LayoutUtils.addRow(messagePanel,
					new JLabel(CommcellStringBank.CommserveFailoverWelcomeMessage.getI18n()), true);

			linkPanel = new LinkPanel(CommcellStringBank.CommServeFailoverPackage.getI18n(),
					failoverPackageUrl != null && failoverPackageUrl.trim().length() != 0 ? failoverPackageUrl : "");
			// Clicking the package link runs the same handler as OK.
			linkPanel.setNotifier(new Notifier());
			LayoutUtils.addRow(messagePanel, new JLabel("        "), linkPanel);
		} else {
			LayoutUtils.addRow(messagePanel, new JLabel("         "),
					new JLabel(CommcellStringBank.CommServeFailoverPackageMessage.getI18n()));
			LayoutUtils.addRow(messagePanel, new JLabel("         "));
		}
		getContentPane().add(messagePanel);
		setSize(new Dimension(350, 200));
		setMinimumSize(new Dimension(350, 200));
		SwingUtilities.invokeLater(() -> setLocationRelativeTo(BaseFrame.instance()));
		pack();
	}

	/**
	 * Bridges LinkPanel clicks to okButtonActionPerformed with a null event.
	 */
	private class Notifier implements LinkPanel.INotifier {
		@Override
		public void notifyClick() {
			okButtonActionPerformed(null);
		}
	}

	@Override
	public void cancelButtonActionPerformed(ActionEvent evt) {
		super.cancelButtonActionPerformed(evt);
	}

	@Override
	public void okButtonActionPerformed(ActionEvent evt) {
		super.okButtonActionPerformed(evt);
	}

	/**
	 * Runs the failover request synchronously while the status bar shows indeterminate progress
	 * and the dialog shows a busy cursor. The finally block turns both off on every path,
	 * including the early return after a server error.
	 */
	private void populateData() {
		// show working cursor
		RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(true);
		this.setBusyCursor();
		try {
			GetMonitoredNodesFailoverReq getFailoverReq = new GetMonitoredNodesFailoverReq();
			XMLServerObject xmlServerObject = XMLServerObject.getInstance(context);
			GetMonitoredNodesFailoverResp monitoredNodesResp = (GetMonitoredNodesFailoverResp) xmlServerObject
					.requestServer(getFailoverReq);
			if (monitoredNodesResp != null) {
				// A positive error code shows the server's error string and returns before init,
				// leaving isDisplayable false from its initializer.
				if (monitoredNodesResp.getGenericResp() != null
						&& monitoredNodesResp.getGenericResp().getErrorCode() > 0) {
					JOptionPane.showMessageDialog(this, monitoredNodesResp.getGenericResp().getErrorString(),
							StringBank.MESSAGE_1.getI18n(), JOptionPane.PLAIN_MESSAGE);
					return;
				}
				// All three conditions must hold to skip this dialog; the node selection dialog is
				// queued on the event thread rather than created inside this constructor.
				if (monitoredNodesResp.getCsFailoverConfigInfo().getIsFailoverPackageConfigured()
						&& monitoredNodesResp.getCsFailoverConfigInfo().getIsDRInstanceConfigurationPending() == false
						&& monitoredNodesResp.getCsFailoverConfigInfo().getIsActiveInstanceConfigurationPending() == false) {
					this.isDisplayable = false;
					cancelButtonActionPerformed(null);
					SwingUtilities.invokeLater(
							() -> new ConfigureCommServeFailoverNodeSelectionDialog(context));
				} else {
					this.isDisplayable = true;
					init(monitoredNodesResp);
				}
			} else {
				this.isDisplayable = false;
				SwingUtilities
						.invokeLater(() -> JOptionPane.showMessageDialog(this, CommcellStringBank.NoDataReceived.getI18n(),
								StringBank.MESSAGE_1.getI18n(), JOptionPane.PLAIN_MESSAGE));
			}
		} catch (Exception e) {
			// On any exception the dialog cancels itself, and a queued message box shows the
			// exception's message.
			this.isDisplayable = false;
			cancelButtonActionPerformed(null);
			RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(false);
			this.resetCursor();
			e.printStackTrace();
			SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(this, e.getMessage(),
					StringBank.MESSAGE_1.getI18n(), JOptionPane.PLAIN_MESSAGE));
		} finally {
			this.resetCursor();
			RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(false);
		}
	}
}
