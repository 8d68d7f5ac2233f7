package telnerex.ida.xChange.db;

public class XdbLiveBrowseDialog extends telnerex.dialog.PDialog {
}
