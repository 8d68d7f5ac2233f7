package telnerex.schedule.restore.xchange;

// SKELETON
public class ExchangeRestoreOptionPanel extends javax.swing.JPanel {
}
