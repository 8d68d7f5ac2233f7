package telnerex.schedule.restore.filesystem;

// SKELETON
public class FileSystemLiveSyncConfigureDialog extends javax.swing.JDialog {
}
