package telnerex.ida.idas.vmw;

public class VMWSubclientPropertyDialog extends telnerex.dialog.PDialog {
}
