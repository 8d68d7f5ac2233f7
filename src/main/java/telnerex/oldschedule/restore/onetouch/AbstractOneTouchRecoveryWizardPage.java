/*
 * Base one-touch recovery wizard page that holds the shared helper and returns the controller as a
 * OneTouchRecoveryWizardController. activated runs the subclass's actualActivatedAction only on
 * the first activation, using the activated-already flag, and input is valid by default.
 */
package telnerex.oldschedule.restore.onetouch;

import telnerex.cte.component.wizard.AbstractWizardPage;
import telnerex.dialog.WizardDialog;

public abstract class AbstractOneTouchRecoveryWizardPage extends AbstractWizardPage
{
  protected OneTouchRecoveryWizardHelper wizardHelper;

  public AbstractOneTouchRecoveryWizardPage(WizardDialog managingDialog, OneTouchRecoveryWizardHelper helper)
  {
    super(managingDialog);
    wizardHelper = helper;
  }

  public void activated()
  {
    if (!isActivatedAlreadyCalled())
    {
      actualActivatedAction();
      setActivatedAlreadyCalled(true);
    }
  }

  protected abstract void actualActivatedAction();

  public boolean isUserInputValid()
  {
    return true;
  }

  public OneTouchRecoveryWizardController getWizardController()
  {
    // The cast requires the managing wizard's controller to be a OneTouchRecoveryWizardController.
    return (OneTouchRecoveryWizardController) super.getWizardController();
  }
}
