package telnerex.ida.common.subclient.control;

public class ISeriesSynchronizePanel extends javax.swing.JPanel {
}
