package telnerex.ida.oracle;

public class OConfigPanel extends javax.swing.JPanel {
}
