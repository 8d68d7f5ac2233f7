package telnerex.ida.common.browse;

public class ArchiveQueryDetailsPanel extends javax.swing.JPanel {
}
