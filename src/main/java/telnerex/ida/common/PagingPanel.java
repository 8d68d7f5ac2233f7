package telnerex.ida.common;

public class PagingPanel extends javax.swing.JPanel {
}
