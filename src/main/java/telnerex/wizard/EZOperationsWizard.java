package telnerex.wizard;

// SKELETON
public class EZOperationsWizard {
}
