package telnerex.features.logMonitoring;

public class CloudPolicyConfigurationDialog {
}
