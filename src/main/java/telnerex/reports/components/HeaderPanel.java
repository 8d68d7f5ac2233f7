package telnerex.reports.components;

// SKELETON
public class HeaderPanel extends javax.swing.JPanel {
}
