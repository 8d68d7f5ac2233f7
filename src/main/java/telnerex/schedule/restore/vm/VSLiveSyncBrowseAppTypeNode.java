package telnerex.schedule.restore.vm;

// SKELETON
public class VSLiveSyncBrowseAppTypeNode {
}
