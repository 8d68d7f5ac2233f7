package telnerex.ida.sql;

public class CVSqlRestoreOptionsPanel extends javax.swing.JPanel {
}
