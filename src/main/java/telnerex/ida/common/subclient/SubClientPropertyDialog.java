package telnerex.ida.common.subclient;

public class SubClientPropertyDialog extends telnerex.dialog.PDialog {
}
