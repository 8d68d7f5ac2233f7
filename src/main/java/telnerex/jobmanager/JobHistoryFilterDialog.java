package telnerex.jobmanager;

// SKELETON
public class JobHistoryFilterDialog extends javax.swing.JDialog {
}
