package telnerex.jobmanager;

// SKELETON
public class HistoryDialog extends javax.swing.JDialog {
}
