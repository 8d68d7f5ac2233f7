package telnerex.ida.AnalyzerServers;

public class AnalyzerClientDialog extends telnerex.dialog.PDialog {
}
