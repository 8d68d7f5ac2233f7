package telnerex.schedule.restore.filesystem;

// SKELETON
public class FileSystemLiveSyncPanel extends javax.swing.JPanel {
}
