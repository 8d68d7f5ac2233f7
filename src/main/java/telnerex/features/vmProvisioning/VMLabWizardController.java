package telnerex.features.vmProvisioning;

public class VMLabWizardController {
}
