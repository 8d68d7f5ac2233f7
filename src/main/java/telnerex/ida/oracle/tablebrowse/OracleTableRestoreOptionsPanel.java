package telnerex.ida.oracle.tablebrowse;

public class OracleTableRestoreOptionsPanel extends javax.swing.JPanel {
}
