package telnerex.features.summary;

public class SummaryFeature {
}
