package telnerex.ida.common.subclient.path;

public class StringPathListCellRenderer extends javax.swing.DefaultListCellRenderer {
}
