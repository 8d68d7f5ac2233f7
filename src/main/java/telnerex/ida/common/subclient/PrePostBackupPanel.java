package telnerex.ida.common.subclient;

public class PrePostBackupPanel extends javax.swing.JPanel {
}
