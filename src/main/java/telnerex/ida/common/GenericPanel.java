package telnerex.ida.common;

public class GenericPanel extends javax.swing.JPanel {
}
