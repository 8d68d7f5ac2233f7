package telnerex.reports.util;

// SKELETON
public class DataColumn {
}
