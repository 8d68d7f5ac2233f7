package telnerex.reports.reportFrames.commnet;

// SKELETON
public class CommNetNodeSummaryFrame extends javax.swing.JPanel {
}
