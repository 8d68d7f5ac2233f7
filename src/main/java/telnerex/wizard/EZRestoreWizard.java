package telnerex.wizard;

// SKELETON
public class EZRestoreWizard {
}
