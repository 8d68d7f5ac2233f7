package telnerex.ida.distributed;

public class MongoDBDetailsPanel extends javax.swing.JPanel {
}
