package telnerex.client;

public class GeneralInstancePanel {
}
