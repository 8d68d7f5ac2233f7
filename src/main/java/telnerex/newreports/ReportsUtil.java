package telnerex.newreports;

// SKELETON
public class ReportsUtil {
}
