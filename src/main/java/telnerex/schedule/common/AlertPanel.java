package telnerex.schedule.common;

// SKELETON
public class AlertPanel extends javax.swing.JPanel {
}
