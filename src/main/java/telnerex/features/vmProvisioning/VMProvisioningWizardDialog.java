package telnerex.features.vmProvisioning;

public class VMProvisioningWizardDialog {
}
