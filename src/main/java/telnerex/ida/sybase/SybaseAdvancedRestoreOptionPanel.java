package telnerex.ida.sybase;

public class SybaseAdvancedRestoreOptionPanel extends javax.swing.JPanel {
}
