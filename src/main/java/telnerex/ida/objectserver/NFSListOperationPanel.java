package telnerex.ida.objectserver;

public class NFSListOperationPanel extends javax.swing.JPanel {
}
