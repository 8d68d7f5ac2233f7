package telnerex.ida.wfs;

public class TTSubClientPropertyDialog extends telnerex.dialog.PDialog {
}
