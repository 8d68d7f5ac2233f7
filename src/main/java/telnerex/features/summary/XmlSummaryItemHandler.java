package telnerex.features.summary;

public class XmlSummaryItemHandler {
}
