package telnerex.wizard;

// SKELETON
public class RegisterNewClientWizardXML {
}
