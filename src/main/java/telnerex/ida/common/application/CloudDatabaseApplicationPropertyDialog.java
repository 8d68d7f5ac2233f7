package telnerex.ida.common.application;

public class CloudDatabaseApplicationPropertyDialog extends telnerex.dialog.PDialog {
}
