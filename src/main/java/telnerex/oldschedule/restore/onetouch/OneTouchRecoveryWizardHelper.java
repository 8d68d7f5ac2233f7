package telnerex.oldschedule.restore.onetouch;

public class OneTouchRecoveryWizardHelper {
}
