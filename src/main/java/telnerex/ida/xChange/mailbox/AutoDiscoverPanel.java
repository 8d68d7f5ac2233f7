package telnerex.ida.xChange.mailbox;

public class AutoDiscoverPanel extends javax.swing.JPanel {
}
