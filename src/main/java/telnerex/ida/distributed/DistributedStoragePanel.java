package telnerex.ida.distributed;

public class DistributedStoragePanel extends javax.swing.JPanel {
}
