package telnerex.jobmanager;

// SKELETON
public class WorkflowJobHistoryFilterDialog extends javax.swing.JDialog {
}
