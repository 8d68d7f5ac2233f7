package telnerex.ida.cloudConnector;

public class CloudApplicationInstancePropertyDialog extends telnerex.dialog.PDialog {
}
