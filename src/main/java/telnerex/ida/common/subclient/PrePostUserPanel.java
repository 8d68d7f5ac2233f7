package telnerex.ida.common.subclient;

public class PrePostUserPanel extends javax.swing.JPanel {
}
