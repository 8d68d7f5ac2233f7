package telnerex.features.extendedsummary;

public class ExtendedSummaryWrapper {
}
