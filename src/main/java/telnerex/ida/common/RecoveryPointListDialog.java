package telnerex.ida.common;

public class RecoveryPointListDialog extends telnerex.dialog.PDialog {
}
