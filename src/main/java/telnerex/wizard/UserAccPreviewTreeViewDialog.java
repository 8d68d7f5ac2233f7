package telnerex.wizard;

// SKELETON
public class UserAccPreviewTreeViewDialog extends javax.swing.JDialog {
}
