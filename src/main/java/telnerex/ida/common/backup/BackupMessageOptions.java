package telnerex.ida.common.backup;

public class BackupMessageOptions {
}
