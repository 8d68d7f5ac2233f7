package telnerex.ida.informix;

public class InfConfigPanel extends javax.swing.JPanel {
}
