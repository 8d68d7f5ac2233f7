package telnerex.ida.common.subclient.referencecopy;

public class RefCopyAssociationPanel extends javax.swing.JPanel {
}
