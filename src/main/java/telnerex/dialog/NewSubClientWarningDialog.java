/*
 * Warns that a newly created subclient is not scheduled, with OK relabelled to offer a schedule
 * policy association and Cancel relabelled Close. Choosing OK runs the base OK handling first and
 * then opens a SchedulePolicyChooserDialog for the same subclient.
 */
package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.net.CvEntity;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Tells that a new subclient is not protected until it is scheduled; Associate opens the
 * schedule policy chooser for it.
 */
public class NewSubClientWarningDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	private final CvEntity subclient;

	public NewSubClientWarningDialog(CvEntity subclient) {
		super(subclient.getContext(), Utilities.getActiveWindow(), DialogStringBank.New_Subclient.getI18n(), true);
		this.subclient = subclient;
		removeHelpButton();
		okButton.setText(DialogStringBank.Associate_Schedule_Policy.getI18n());
		cancelButton.setText(DialogStringBank.Close.getI18n());
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		// The subclient's name, taken from its id-name item, fills placeholder 0 of the message.
		GridbagHelper.addPanel(panel, new JLabel(MessageFormat.format(DialogStringBank.Subclient_0_is_not_scheduled.getI18n(),
				subclient.getSubclientIdNameItem().getName())));
		getCenterPanel().add(panel, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(getOwner());
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		super.okButtonActionPerformed(e);
		// Opened only after the base OK handling has run, so the chooser follows this dialog's own
		// OK steps.
		new SchedulePolicyChooserDialog(subclient).setVisible(true);
	}
}
