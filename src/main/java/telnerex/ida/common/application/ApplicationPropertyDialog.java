package telnerex.ida.common.application;

public class ApplicationPropertyDialog extends telnerex.dialog.PDialog {
}
