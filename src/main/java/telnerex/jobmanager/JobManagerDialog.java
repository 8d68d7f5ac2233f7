package telnerex.jobmanager;

// SKELETON
public class JobManagerDialog extends javax.swing.JDialog {
}
