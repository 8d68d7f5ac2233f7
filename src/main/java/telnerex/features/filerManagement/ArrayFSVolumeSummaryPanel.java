package telnerex.features.filerManagement;

public class ArrayFSVolumeSummaryPanel {
}
