package telnerex.features.summary;

public class SummaryControlPanel {
}
