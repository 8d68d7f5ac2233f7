package telnerex.features.summary;

public class NodePathUI {
}
