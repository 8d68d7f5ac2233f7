package telnerex.ida.common.browse;

public class FilterBasePanel extends javax.swing.JPanel {
}
