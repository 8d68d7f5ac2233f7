package telnerex.jobmanager;

// SKELETON
public class FilterOptions {
}
