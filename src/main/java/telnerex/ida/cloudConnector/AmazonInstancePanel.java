package telnerex.ida.cloudConnector;

public class AmazonInstancePanel extends javax.swing.JPanel {
}
