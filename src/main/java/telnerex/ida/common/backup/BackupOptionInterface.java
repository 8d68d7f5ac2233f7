package telnerex.ida.common.backup;

public interface BackupOptionInterface {
}
