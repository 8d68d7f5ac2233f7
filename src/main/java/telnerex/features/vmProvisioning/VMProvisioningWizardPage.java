package telnerex.features.vmProvisioning;

public class VMProvisioningWizardPage {
}
