package telnerex.ida.idas.vmw;

public class UserPasswordPanel extends javax.swing.JPanel {
}
