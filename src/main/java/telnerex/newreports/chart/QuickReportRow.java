package telnerex.newreports.chart;

// SKELETON
public interface QuickReportRow {
}
