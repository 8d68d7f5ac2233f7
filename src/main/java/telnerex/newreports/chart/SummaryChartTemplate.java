package telnerex.newreports.chart;

// SKELETON
public class SummaryChartTemplate {
}
