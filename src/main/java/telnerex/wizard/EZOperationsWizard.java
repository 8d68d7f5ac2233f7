/*
 * A modeless dialog with three stacked buttons. Each click builds a new wizard, and the dialog
 * keeps no state between clicks.
 */
package telnerex.wizard;

import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;

import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * The EZ operations window: starts the EZ backup, EZ restore and client registration wizards.
 */
public class EZOperationsWizard extends JDialog {

	private static final long serialVersionUID = 1L;

	public EZOperationsWizard(final IContext context) {
		// The owner is the main frame only once it exists, otherwise the dialog has none; being
		// modeless, it leaves the main window usable.
		super(BaseFrame.isCreated() ? (Window) BaseFrame.instance() : null, WizardStringBank.EZ_Operations.getI18n(),
				ModalityType.MODELESS);
		JPanel panel = new JPanel(new GridLayout(0, 1, 5, 5));
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		JButton backup = new JButton(WizardStringBank.EZ_Backup.getI18n());
		JButton restore = new JButton(WizardStringBank.EZ_Restore.getI18n());
		JButton addClient = new JButton(WizardStringBank.Add_New_Client.getI18n());
		// Client id 0 makes EZBackupWizard add its own client page, and its constructor shows the
		// wizard.
		backup.addActionListener(e -> new EZBackupWizard(context, 0, "", new Wizard3(context, false, true)));
		restore.addActionListener(e -> new EZRestoreWizard(context, 0, ""));
		addClient.addActionListener(e -> {
			Wizard3 wizard = new Wizard3(context, true);
			// The registration wizard only adds pages, so the wizard is shown here.
			new RegisterNewClientWizard(context, wizard);
			wizard.setVisible(true);
		});
		panel.add(backup);
		panel.add(restore);
		panel.add(addClient);
		getContentPane().add(panel);
		pack();
	}

}
