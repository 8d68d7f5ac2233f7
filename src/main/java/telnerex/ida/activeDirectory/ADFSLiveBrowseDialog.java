package telnerex.ida.activeDirectory;

public class ADFSLiveBrowseDialog extends telnerex.dialog.PDialog {
}
