package telnerex.ida.common.subclient.control;

public class SparseRetentionPanel extends javax.swing.JPanel {
}
