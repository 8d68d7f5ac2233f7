package telnerex.client;

public class NewClientPanel {
}
