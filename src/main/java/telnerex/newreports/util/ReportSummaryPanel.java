package telnerex.newreports.util;

// SKELETON
public class ReportSummaryPanel extends javax.swing.JPanel {
}
