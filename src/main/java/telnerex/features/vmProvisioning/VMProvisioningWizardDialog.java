package telnerex.features.vmProvisioning;

import telnerex.cte.component.wizard.DefaultWizardController;
import telnerex.cte.component.wizard.IWizardController;
import telnerex.dialog.WizardDialog;

import java.awt.Frame;
import java.awt.event.ActionEvent;

/**
 * The wizard of the virtual lab policies; Finish saves the policy through its controller and
 * closes only when the save went through.
 */
public class VMProvisioningWizardDialog extends WizardDialog {

	public VMProvisioningWizardDialog(Frame owner, String title, boolean modal, int width, int height) {
		super(owner, title, modal, width, height);
	}

	public void setWizardController(IWizardController controller) {
		// The controller must be a DefaultWizardController; any other kind throws
		// ClassCastException here.
		setWizardController((DefaultWizardController) controller);
	}

	public void finishButtonActionPerfomed(ActionEvent e) {
		// A failed check or save returns here, leaving the dialog open with the values entered.
		if (getWizardController() instanceof VMLabWizardController && !((VMLabWizardController) getWizardController()).finish())
			return;
		super.finishButtonActionPerfomed(e);
	}
}
