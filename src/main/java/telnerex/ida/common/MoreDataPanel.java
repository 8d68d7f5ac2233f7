package telnerex.ida.common;

public class MoreDataPanel extends javax.swing.JPanel {
}
