package telnerex.wizard;

// SKELETON
public class EZBackupWizard {
}
