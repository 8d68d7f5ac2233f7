package telnerex.ida.IndexServers;

public class SolrIndexClientDialog extends telnerex.dialog.PDialog {
}
