package telnerex.ida.activeDirectory.offline;

public class ADOfflineRestoreOptionsPanel extends javax.swing.JPanel {
}
