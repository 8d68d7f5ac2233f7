package telnerex.ida.common.backup;

public class BackupTypeOptionPanel extends javax.swing.JPanel {
}
