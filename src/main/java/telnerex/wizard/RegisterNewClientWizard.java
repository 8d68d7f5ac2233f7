package telnerex.wizard;

// SKELETON
public class RegisterNewClientWizard {
}
