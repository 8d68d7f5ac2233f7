package telnerex.newreports.chart;

// SKELETON
public class VSASubclientSummaryPanel extends javax.swing.JPanel {
}
