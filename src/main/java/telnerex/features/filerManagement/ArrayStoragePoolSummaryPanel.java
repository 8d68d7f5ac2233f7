package telnerex.features.filerManagement;

public class ArrayStoragePoolSummaryPanel {
}
