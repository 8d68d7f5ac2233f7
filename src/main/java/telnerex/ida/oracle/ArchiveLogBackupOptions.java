package telnerex.ida.oracle;

public class ArchiveLogBackupOptions {
}
