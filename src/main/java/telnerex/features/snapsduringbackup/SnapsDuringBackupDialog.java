package telnerex.features.snapsduringbackup;

public class SnapsDuringBackupDialog {
}
