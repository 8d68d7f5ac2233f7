package telnerex.ida.oraclerac;

public class RACInstanceStreamPanel extends javax.swing.JPanel {
}
