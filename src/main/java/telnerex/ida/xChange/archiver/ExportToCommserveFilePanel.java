package telnerex.ida.xChange.archiver;

public class ExportToCommserveFilePanel extends javax.swing.JPanel {
}
