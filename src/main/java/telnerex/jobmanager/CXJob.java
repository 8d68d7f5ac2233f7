package telnerex.jobmanager;

// SKELETON
public class CXJob {
}
