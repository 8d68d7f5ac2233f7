package telnerex.features.filerManagement;

public class ArrayVolumeSummaryPanel {
}
