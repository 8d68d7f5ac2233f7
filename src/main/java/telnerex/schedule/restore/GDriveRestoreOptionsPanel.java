package telnerex.schedule.restore;

// SKELETON
public class GDriveRestoreOptionsPanel extends javax.swing.JPanel {
}
