package telnerex.oldschedule.restore.onetouch;

public class StartWizardAction {
}
