package telnerex.wizard;

// SKELETON
public class EZVmwareBackupWizard {
}
