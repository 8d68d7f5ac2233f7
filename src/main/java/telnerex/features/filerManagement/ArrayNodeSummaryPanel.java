package telnerex.features.filerManagement;

public class ArrayNodeSummaryPanel {
}
