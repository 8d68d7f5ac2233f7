package telnerex.features.filerManagement;

public class ArrayMediaAgentSummaryPanel {
}
