package telnerex.schedule.restore;

// SKELETON
public class RestoreDestinationPanel extends javax.swing.JPanel {
}
