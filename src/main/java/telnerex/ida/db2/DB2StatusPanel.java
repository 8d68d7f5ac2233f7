package telnerex.ida.db2;

public class DB2StatusPanel extends javax.swing.JPanel {
}
