package telnerex.ida.unixfs;

public class OneTouchAdvancedRestoreOptionsDialog extends telnerex.dialog.PDialog {
}
