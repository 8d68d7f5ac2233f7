package telnerex.features.logMonitoring;

public class AbstractLMTableModel {
}
