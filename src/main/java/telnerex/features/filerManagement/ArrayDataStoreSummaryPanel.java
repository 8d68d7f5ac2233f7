package telnerex.features.filerManagement;

public class ArrayDataStoreSummaryPanel {
}
