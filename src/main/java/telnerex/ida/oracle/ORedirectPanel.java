package telnerex.ida.oracle;

public class ORedirectPanel extends javax.swing.JPanel {
}
