package telnerex.mediamanagement.vaulttracker.wizard;

public class ExportMediaPolicyController {
}
