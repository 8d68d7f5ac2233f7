package telnerex.ida.objectserver;

public class ManageSiteDialog extends telnerex.dialog.PDialog {
}
