package telnerex.ida.common.backup;

public class BackupOptionPanelFactory {
}
