package telnerex.jobmanager;

// SKELETON
public class BackupJobHistoryFilterDialog extends javax.swing.JDialog {
}
