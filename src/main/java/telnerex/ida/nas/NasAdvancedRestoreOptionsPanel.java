package telnerex.ida.nas;

public class NasAdvancedRestoreOptionsPanel extends javax.swing.JPanel {
}
