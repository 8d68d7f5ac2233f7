package telnerex.schedule.restore.vm.wizard;

// SKELETON
public class VSARestoreDialog extends javax.swing.JDialog {
}
