package telnerex.ida.idas.vmw;

public class VSInstancePropertyDialog extends telnerex.dialog.PDialog {
}
