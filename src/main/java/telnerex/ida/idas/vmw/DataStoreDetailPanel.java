package telnerex.ida.idas.vmw;

public class DataStoreDetailPanel extends javax.swing.JPanel {
}
