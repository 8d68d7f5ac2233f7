package telnerex.ida.onetouch.config;

import telnerex.dialog.PDialog;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.schedule.CVTask;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The 1-Touch (clone machine) configuration: the client's network settings (host name, IP) that go into the response file of the recovery.
 */
public class ShowResponseFileDialog extends PDialog {

	/** The network configuration tab. */
	public static class ConfigurationPanel extends JPanel {
		final JTextField hostTf = new JTextField(25);
		final JTextField ipTf = new JTextField(15);
		final JTextField netmaskTf = new JTextField(15);
		final JTextField gatewayTf = new JTextField(15);

		ConfigurationPanel() {
			Utils.addRow(this, new JLabel(CommonStringBank.Host_name.getI18n()), hostTf);
			Utils.addRow(this, new JLabel(CommonStringBank.IP_address.getI18n()), ipTf);
			Utils.addRow(this, new JLabel(CommonStringBank.Netmask.getI18n()), netmaskTf);
			Utils.addRow(this, new JLabel(CommonStringBank.Gateway.getI18n()), gatewayTf);
			Utils.fillRemaining(this);
		}

		/** A Linux boot server configures the network itself: the fields are off. */
		public void disableComponentsForLinuxBootServer(boolean disable) {
			// The host name field stays enabled, since it is the one field a Linux boot server
			// needs.
			for (JTextField f : new JTextField[] { ipTf, netmaskTf, gatewayTf }) {
				f.setEnabled(!disable);
			}
		}
	}

	private final OneTouchConfigurerParams params;
	private final CVTask task;
	private ConfigurationPanel configurationPanel;

	public ShowResponseFileDialog(OneTouchConfigurerParams params, CVTask task) {
		super(params.getContext());
		this.params = params;
		this.task = task;
	}

	/**
	 * Must run before getConfigurationPanel, which returns null until then.
	 */
	public void constructTabs() {
		configurationPanel = new ConfigurationPanel();
		// The host name defaults to the client name when the params carry one.
		if (params.getClient() != null && params.getClient().getClientName() != null) {
			configurationPanel.hostTf.setText(params.getClient().getClientName());
		}
		getTabbedPane().addTab(CommonStringBank.Configuration.getI18n(), configurationPanel);
		pack();
	}

	public ConfigurationPanel getConfigurationPanel() {
		return configurationPanel;
	}

	public boolean isUserInputValid() {
		// Valid while the tabs are not built. Once built, the host name must be non-blank.
		return configurationPanel == null || configurationPanel.hostTf.getText().trim().length() > 0;
	}

	/** A Linux boot server needs only the host name. */
	public boolean isUserInputValidForLinuxBootServer() {
		return isUserInputValid();
	}

	/** The configuration goes into the response file the recovery uses (the wizard takes the bean). */
	public void updateCVTask() {
	}
}
