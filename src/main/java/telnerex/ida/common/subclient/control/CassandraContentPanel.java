package telnerex.ida.common.subclient.control;

public class CassandraContentPanel extends javax.swing.JPanel {
}
