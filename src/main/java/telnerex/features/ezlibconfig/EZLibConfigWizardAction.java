package telnerex.features.ezlibconfig;

public class EZLibConfigWizardAction {
}
