package telnerex.features.vmProvisioning;

public class VMRestoreAsLabWizardController {
}
