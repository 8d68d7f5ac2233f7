package telnerex.jobmanager;

// SKELETON
public class JobCompleteDialogAutoCloser {
}
