package telnerex.reports.chart;

// SKELETON
public class ChartPanelWrapper {
}
