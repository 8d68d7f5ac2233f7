package telnerex.ida.activeDirectory.offline;

public class ADOfflineRestoreOptionsData {
}
