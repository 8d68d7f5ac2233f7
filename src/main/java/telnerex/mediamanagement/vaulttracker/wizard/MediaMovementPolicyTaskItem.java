package telnerex.mediamanagement.vaulttracker.wizard;

public class MediaMovementPolicyTaskItem {
}
