package telnerex.client;

public class TableBindingPanel {
}
