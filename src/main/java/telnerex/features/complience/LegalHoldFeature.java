package telnerex.features.complience;

public class LegalHoldFeature {
}
