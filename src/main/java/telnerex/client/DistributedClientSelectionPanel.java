package telnerex.client;

public class DistributedClientSelectionPanel {
}
