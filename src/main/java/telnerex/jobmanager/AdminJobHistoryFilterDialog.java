package telnerex.jobmanager;

// SKELETON
public class AdminJobHistoryFilterDialog extends javax.swing.JDialog {
}
