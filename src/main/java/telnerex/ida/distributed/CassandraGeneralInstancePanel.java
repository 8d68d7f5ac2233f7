package telnerex.ida.distributed;

public class CassandraGeneralInstancePanel extends javax.swing.JPanel {
}
