/*
 * Looks up the wizard page to show for a step id.
 */
package telnerex.controlpanel.customquery;

import telnerex.cte.component.wizard.AbstractWizardPage;

public interface IQueryWizardController {
	public AbstractWizardPage getWizardPageForStep(String id);
}
