package telnerex.ida.db2;

public class DB2BackupImagesPane extends javax.swing.JPanel {
}
