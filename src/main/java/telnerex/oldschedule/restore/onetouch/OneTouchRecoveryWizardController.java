/*
 * Narrows getData's return type to OneTouchRecoveryWizardData, a cast that fails if the controller
 * was given another kind of data.
 */
package telnerex.oldschedule.restore.onetouch;

import telnerex.cte.component.wizard.DefaultWizardController;

public class OneTouchRecoveryWizardController extends DefaultWizardController {

  public OneTouchRecoveryWizardController() {
    super();
  }

  public OneTouchRecoveryWizardController(int initialPage, Object data) {
    super(initialPage, data);
  }

  public OneTouchRecoveryWizardData getData() {
    return (OneTouchRecoveryWizardData) super.getData();
  }
}
