package telnerex.reports.reportFrames.commnet;

// SKELETON
public class CNSummaryFrame extends javax.swing.JPanel {
}
