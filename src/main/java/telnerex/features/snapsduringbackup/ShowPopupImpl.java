package telnerex.features.snapsduringbackup;

public class ShowPopupImpl {
}
