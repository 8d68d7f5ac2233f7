package telnerex.jobmanager;

// SKELETON
public class JobControllerHeaderItems {
}
