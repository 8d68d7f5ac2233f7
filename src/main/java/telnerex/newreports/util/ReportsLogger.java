package telnerex.newreports.util;

// SKELETON
public class ReportsLogger {
}
