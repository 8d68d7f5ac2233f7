package telnerex.ida.onepass;

public class OnePassClientCreationDialog extends telnerex.dialog.PDialog {
}
