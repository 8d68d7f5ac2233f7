package telnerex.ida.common.subclient.path;

public class StringPathsInputDialog extends telnerex.dialog.PDialog {
}
