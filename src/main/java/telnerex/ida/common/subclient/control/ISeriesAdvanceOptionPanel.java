package telnerex.ida.common.subclient.control;

public class ISeriesAdvanceOptionPanel extends javax.swing.JPanel {
}
