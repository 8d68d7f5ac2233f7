package telnerex.ida.fsdm;

public class HSMApplicationPropertyDialog extends telnerex.dialog.PDialog {
}
