package telnerex.ida.common.subclient.path;

public class StringPathInputDialog extends telnerex.dialog.PDialog {
}
