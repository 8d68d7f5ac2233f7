package telnerex.ida.contentStore;

public class ContentStorePsuedoClientDialog extends telnerex.dialog.PDialog {
}
