package telnerex.jobmanager;

// SKELETON
public class AdminJobHistoryClientFilterDialog extends javax.swing.JDialog {
}
