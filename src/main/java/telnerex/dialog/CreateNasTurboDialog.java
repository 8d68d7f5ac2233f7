package telnerex.dialog;

import telnerex.bizdata.impl.Client;
import telnerex.cte.common.GridbagHelper;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.TurboNAS;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Asks whether the NAS turbo file system agent is created on a client. "Do not show this again"
 * is kept for the session: the next time doNotDisplay is set and the dialog counts as OK.
 */
public class CreateNasTurboDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	/**
	 * Static, so the choice lasts for the session across all clients.
	 */
	private static boolean confirmationOff;

	/** Whether the question is not asked again this session (the answer is OK). */
	public boolean doNotDisplay;

	private final JCheckBox dontAskBox = new JCheckBox(DialogStringBank.Do_not_show_this_message_again.getI18n());
	private final TurboNAS properties;

	public CreateNasTurboDialog(Client client, TurboNAS properties) {
		super(client.getContext(), BaseFrame.instance(), DialogStringBank.Create_NAS_Turbo_Agent.getI18n(), true);
		this.properties = properties;
		removeHelpButton();
		// Once switched off the dialog is not built and reports OK at once; callers check
		// doNotDisplay instead of showing it.
		if (confirmationOff) {
			doNotDisplay = true;
			actionCommand = OK;
			return;
		}
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		GridbagHelper.addPanel(panel, new JLabel(MessageFormat.format(DialogStringBank.Create_NAS_Turbo_agent_on_0.getI18n(),
				client.getName())));
		GridbagHelper.addCheckBox(panel, dontAskBox);
		getCenterPanel().add(panel, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(getOwner());
	}

	/** @return The turbo NAS properties the agent is created with. */
	public TurboNAS getProperties() {
		return properties;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// Only OK records the box; once it is set the dialog is never shown again to clear it.
		confirmationOff = dontAskBox.isSelected();
		super.okButtonActionPerformed(e);
	}
}
