package telnerex.jobmanager;

// SKELETON
public class RestoreJobHistoryFilterDialog extends javax.swing.JDialog {
}
