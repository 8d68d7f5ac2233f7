package telnerex.schedule.restore;

// SKELETON
public enum SQLIntendedRestoreType {
}
