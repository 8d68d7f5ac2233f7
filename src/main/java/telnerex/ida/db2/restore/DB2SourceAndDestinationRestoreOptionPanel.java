package telnerex.ida.db2.restore;

public class DB2SourceAndDestinationRestoreOptionPanel extends javax.swing.JPanel {
}
