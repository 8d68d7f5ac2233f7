package telnerex.features;

public class FeatureFactory {
}
