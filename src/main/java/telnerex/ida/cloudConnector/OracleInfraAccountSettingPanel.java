package telnerex.ida.cloudConnector;

public class OracleInfraAccountSettingPanel extends javax.swing.JPanel {
}
