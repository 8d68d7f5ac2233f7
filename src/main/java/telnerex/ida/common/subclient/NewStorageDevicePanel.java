package telnerex.ida.common.subclient;

public class NewStorageDevicePanel extends javax.swing.JPanel {
}
