package telnerex.ida.mySql;

public class MySqlAdvancedRestoreOptionPanel extends javax.swing.JPanel {
}
