package telnerex.ida.sharepointV2;

public class SPV2AbstractRestoreOptionsPanel extends javax.swing.JPanel {
}
