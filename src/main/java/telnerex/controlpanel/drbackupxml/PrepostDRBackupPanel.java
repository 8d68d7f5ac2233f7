package telnerex.controlpanel.drbackupxml;

public class PrepostDRBackupPanel {
}
