package telnerex.features.summary;

public class ExplorerNodeFeature {
}
