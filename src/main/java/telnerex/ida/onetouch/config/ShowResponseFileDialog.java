package telnerex.ida.onetouch.config;

public class ShowResponseFileDialog extends telnerex.dialog.PDialog {
}
