package telnerex.jobmanager;

// SKELETON
public class JobUpdateObserver {
}
