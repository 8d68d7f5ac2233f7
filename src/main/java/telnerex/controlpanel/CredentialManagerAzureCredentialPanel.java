package telnerex.controlpanel;

public class CredentialManagerAzureCredentialPanel {
}
