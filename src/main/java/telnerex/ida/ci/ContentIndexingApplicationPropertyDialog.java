package telnerex.ida.ci;

public class ContentIndexingApplicationPropertyDialog extends telnerex.dialog.PDialog {
}
