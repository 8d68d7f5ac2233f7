package telnerex.features.complience;

public class TagsFeature {
}
