package telnerex.schedule.restore.vm.wizard;

// SKELETON
public class VSARestoreUtilities {
}
