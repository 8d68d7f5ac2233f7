package telnerex.schedule.restore;

// SKELETON
public interface RestoreOptionsProvider {
}
